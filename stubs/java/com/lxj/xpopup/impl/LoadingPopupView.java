/*
 * Stand-in for XPopup's LoadingPopupView: a dialog showing the loading text.
 */
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public class LoadingPopupView {
    private final Dialog dialog;

    public LoadingPopupView(Context context, CharSequence title) {
        dialog = new Dialog(context);
        TextView text = new TextView(context);
        text.setText(title);
        dialog.setContentView(text);
    }

    public LoadingPopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
