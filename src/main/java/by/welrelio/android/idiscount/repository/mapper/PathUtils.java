/*
 * Gives the part of a slash-separated path after its last slash.
 */
package by.welrelio.android.idiscount.repository.mapper;

public class PathUtils {

    public static  String lastPathSegment(String path) {
        // For "a/b/c" this gives "c"; with no slash, lastIndexOf returns -1, so the whole string
        // is returned; a trailing slash gives "".
        return path.substring(path.lastIndexOf("/") + 1);
    }
}
