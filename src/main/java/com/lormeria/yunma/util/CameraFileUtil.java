/*
 * Handles gallery and camera images: it turns a content uri into a file path, reads the EXIF
 * rotation, rotates a bitmap and writes a bitmap out as a JPEG. The methods can be chained, since
 * the path feeds readPictureDegree, its angle feeds rotaingImageView and the rotated bitmap feeds
 * saveBitmap2file; none of them keeps state.
 */
package com.lormeria.yunma.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 相册、拍照图片处理
 */
public class CameraFileUtil {

    /**
     * The file path behind a content uri, or the uri's own path when the provider has none.
     */
    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor when it exits, and a null cursor is allowed there.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                // index is -1 when the provider has no DATA column; that case and a null value
                // both fall through to uri.getPath().
                if (index >= 0 && cursor.getString(index) != null) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            // Provider errors such as a SecurityException are logged rather than thrown, and the
            // uri's own path is returned.
            L.e("getRealPathFromURI: " + e);
        }
        return uri.getPath();
    }

    /**
     * The rotation in degrees that the picture's EXIF orientation asks for; 0 when unreadable.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL and so gives 0; mirrored orientations also
            // give 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Rotates clockwise by angle degrees into a new bitmap sized to the rotated bounds; for
     * example, a 400×300 bitmap at 90 becomes 300×400. Null in gives null out.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as JPEG to path; null when there is no bitmap or the write fails.
     */
    public static File saveBitmap2file(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality, and an existing file at path is
            // overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file;
        } catch (IOException e) {
            L.e("saveBitmap2file: " + e);
            return null;
        }
    }
}
