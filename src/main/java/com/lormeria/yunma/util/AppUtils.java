package com.lormeria.yunma.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息
 */
public class AppUtils {

    /**
     * The versionName of the manifest, or an empty string when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
