/*
 * Answers permission queries by asking ContextCompat whether the stored Context holds each Android
 * runtime permission. A group counts as granted only when every permission in it is granted.
 */
package by.welrelio.android.idiscount.check.permission;

import android.Manifest.permission;
import android.content.Context;
import android.support.v4.content.ContextCompat;

public class AndroidPermissionChecker implements PermissionChecker {

    private final Context context;

    public AndroidPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasLocationPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED, and both fine and coarse location must be
        // granted.
        return ContextCompat.checkSelfPermission(context, permission.ACCESS_FINE_LOCATION) == 0 &&
                ContextCompat.checkSelfPermission(context, permission.ACCESS_COARSE_LOCATION) == 0;
    }

    @Override
    public boolean hasMediaPermissions() {
        // Media means both storage permissions plus camera, so it equals the storage and camera
        // checks combined.
        return ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(context, permission.READ_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(context, permission.CAMERA) == 0;
    }

    @Override
    public boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(context, permission.CAMERA) == 0;
    }

    @Override
    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(context, permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                ContextCompat.checkSelfPermission(context, permission.READ_EXTERNAL_STORAGE) == 0;
    }
}
