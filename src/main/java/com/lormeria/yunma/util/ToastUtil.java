package com.lormeria.yunma.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts on the context given to init, normally the application context.
 */
public class ToastUtil {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
