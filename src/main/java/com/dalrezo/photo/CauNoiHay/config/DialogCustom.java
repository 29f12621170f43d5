/*
 * Builds a one-message dialog from the dialog_cusstom layout, with both text views scaled through
 * MyTypeText. dialogApply is self-contained: the local dialog shadows the static field, and its
 * yes button dismisses it. dialogApplyApply instead stores the dialog and its button in the static
 * fields and attaches no listener, so the caller must afterwards set DialogCustom.button's click
 * handler and close DialogCustom.dialog. Each call overwrites the references left by the previous
 * one.
 */
package com.dalrezo.photo.CauNoiHay.config;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dalrezo.photo.CauNoiHay.R;

public class DialogCustom {

    public static Dialog dialog;
    public static TextView button;

    public static void dialogApply(final Context context, String mgs) {
        // Local variable shadows the static dialog field, which this method leaves untouched.
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_cusstom);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView tv_mss = dialog.getWindow().findViewById(R.id.tv_mss);
        tv_mss.setText(mgs);
        MyTypeText.init(context, tv_mss, 1.1f, false);

        TextView button = dialog.getWindow().findViewById(R.id.button_yes);
        MyTypeText.init(context, button, 1.1f, false);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    public static void dialogApplyApply(final Context context, String mgs) {
        // Assigned to the static field so the caller can reach this dialog after the method
        // returns.
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_cusstom);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        TextView tv_mss = dialog.getWindow().findViewById(R.id.tv_mss);
        tv_mss.setText(mgs);
        MyTypeText.init(context, tv_mss, 1.0f, false);

        // No click listener is set here; until the caller adds one, tapping the button does
        // nothing.
        button = dialog.getWindow().findViewById(R.id.button_yes);
        MyTypeText.init(context, button, 1.0f, false);

        dialog.show();
    }


}
