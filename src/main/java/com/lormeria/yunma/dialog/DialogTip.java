/*
 * Builds a tip dialog from item_dialog_tip. Each showDialogTip call shows a new Dialog and looks
 * up its title and content views. The content view is exposed as a public field, so callers can
 * set its text after the call.
 */
package com.lormeria.yunma.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.lormeria.yunma.R;

public class DialogTip {
    public Dialog dialog;
    private Context context;
    public TextView dialog_content;
    private TextView dialog_title;
    private Integer isForceUpdate;

    public DialogTip(Context context) {
        this.context = context;
    }

    public DialogTip(Context context,Integer isForceUpdate) {
        this.context = context;
        this.isForceUpdate=isForceUpdate;
    }

    public void showDialogTip(String msg) {
        dialog = new Dialog(context, R.style.MyDialog2);
        dialog.setContentView(R.layout.item_dialog_tip);
        // Checking for null first keeps the unboxing in ==1 safe. With the one-argument
        // constructor the flag is null, so the dialog stays cancelable; only 1 locks it.
        if(isForceUpdate!=null && isForceUpdate==1){
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }else {
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.show();
        dialog_title = dialog.findViewById(R.id.dialog_title);
        dialog_content = dialog.findViewById(R.id.dialog_content);
    }
}
