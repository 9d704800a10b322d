/*
 * Builds a privacy-policy dialog that a back press or an outside touch can't close. showDialogTip
 * inflates item_dialog_version_private_new, finds the four text views, and links the policy text
 * to MyWebView. The ok, cancel and xieyi views are public fields that stay null until
 * showDialogTip has run; this class attaches no listener to them.
 */
package com.lormeria.yunma.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lormeria.yunma.R;
import com.lormeria.yunma.webview.MyWebView;

public class DialogVersionPrivateNewTip {
    public Dialog dialog;
    private Context context;
    private String privacy_prolicy_version;

    public TextView tv_private_ok;
    public TextView tv_private_cancel;
    private TextView tv_private_prolicy;
    public TextView tv_private_xieyi;

    public DialogVersionPrivateNewTip(Context context, String privacy_prolicy_version) {
        this.context = context;
        this.privacy_prolicy_version=privacy_prolicy_version;
    }

    public void showDialogTip() {
        dialog = new Dialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.item_dialog_version_private_new);
        // Both flags are false, so the dialog can be closed only by code that dismisses it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        tv_private_prolicy=dialog.findViewById(R.id.tv_private_prolicy);
        tv_private_ok=dialog.findViewById(R.id.tv_private_ok);
        tv_private_cancel=dialog.findViewById(R.id.tv_private_cancel);
        tv_private_xieyi=dialog.findViewById(R.id.tv_private_xieyi);

        // The Intent passes title, url and urlType extras to MyWebView. The title comes from the
        // app_private_title string resource, read at click time through the stored context.
        tv_private_prolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //webview
                Intent intent_quest = new Intent(context, MyWebView.class);
                intent_quest.putExtra("title", context.getResources().getString(R.string.app_private_title));
                intent_quest.putExtra("url", "http://app.example/privacyPolicy/agreement.html?title=隐私政策&code=ymzs_privacy_policy");
                intent_quest.putExtra("urlType", "data");
                context.startActivity(intent_quest);
            }
        });
    }


}
