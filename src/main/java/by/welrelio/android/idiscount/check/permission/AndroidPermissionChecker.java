package by.welrelio.android.idiscount.check.permission;

import android.Manifest.permission;
import android.content.Context;
import android.support.v4.c.b_2;

public class AndroidPermissionChecker implements PermissionChecker {

    private final Context context;

    public AndroidPermissionChecker(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasLocationPermission() {
        return b_2.a(context, permission.ACCESS_FINE_LOCATION) == 0 &&
                b_2.a(context, permission.ACCESS_COARSE_LOCATION) == 0;
    }

    @Override
    public boolean hasMediaPermissions() {
        return b_2.a(context, permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                b_2.a(context, permission.READ_EXTERNAL_STORAGE) == 0 &&
                b_2.a(context, permission.CAMERA) == 0;
    }

    @Override
    public boolean hasCameraPermission() {
        return b_2.a(context, permission.CAMERA) == 0;
    }

    @Override
    public boolean hasStoragePermission() {
        return b_2.a(context, permission.WRITE_EXTERNAL_STORAGE) == 0 &&
                b_2.a(context, permission.READ_EXTERNAL_STORAGE) == 0;
    }
}
