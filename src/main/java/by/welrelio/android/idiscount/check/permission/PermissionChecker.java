/*
 * Contract for querying whether groups of runtime permissions are granted.
 */
package by.welrelio.android.idiscount.check.permission;

public interface PermissionChecker {

    boolean hasLocationPermission();

    boolean hasMediaPermissions();

    boolean hasCameraPermission();

    boolean hasStoragePermission();
}
