/*
 * Checks runtime permissions and asks for all the missing ones in a single system request. The
 * user's answer returns to the activity's onRequestPermissionsResult with request code 1.
 */
package com.lormeria.yunma.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtils {

    /**
     * Every request uses this same code, so a result can't tell which call asked.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * Requests those of the permissions that are not granted yet; nothing when all are.
     */
    public static void addPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!getCheckPerssion(activity, permission)) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * True only when the permission has already been granted.
     */
    public static boolean getCheckPerssion(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
