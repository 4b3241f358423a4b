/*
 * Null-safe emptiness check: true for null or zero-length text.
 */
package by.welrelio.android.idiscount.util;

public class StringUtils {

	public static boolean isEmpty(CharSequence string) {
		return string == null || string.length() == 0; 
	}
}
