/*
 * Builds a loading dialog from item_dialog_loading and shows it. Each showDialogTip call creates a
 * new Dialog, stores it in the public dialog field, and lets a back press or an outside touch
 * close it.
 */
package com.lormeria.yunma.dialog;

import android.app.Dialog;
import android.content.Context;

import com.lormeria.yunma.R;

//网络连接等待框
public class DialogLoading {
    public Dialog dialog;
    private Context context;

    public DialogLoading(Context context) {
        this.context = context;
    }

    public void showDialogTip(String msg) {
        dialog = new Dialog(context, R.style.MyDialog2);
        dialog.setContentView(R.layout.item_dialog_loading);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


}
