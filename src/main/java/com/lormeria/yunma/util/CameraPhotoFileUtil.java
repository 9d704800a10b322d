package com.lormeria.yunma.util;

import android.net.Uri;

/**
 * Holds the uri that a camera capture writes to, read back when the result arrives.
 */
public class CameraPhotoFileUtil {

    public static Uri imageUri;
}
