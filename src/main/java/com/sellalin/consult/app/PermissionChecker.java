/*
 * Tests whether runtime permissions have been granted, using the application context so that no
 * activity is held.
 */
package com.sellalin.consult.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionChecker {

    private final Context context;

    public PermissionChecker(Context context) {
        // Taking the application context means a passed activity is not retained by this object.
        this.context = context.getApplicationContext();
    }

    // Returns true if at least one of the given permissions is denied.
    public boolean lacksPermissions(String... permissions) {
        // Stops at the first denied permission. An empty argument list returns false.
        for (String permission : permissions) {
            if (isPermissionDenied(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean isPermissionDenied(String permission) {
        // Counts a permission as lacking only when the result equals PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

}
