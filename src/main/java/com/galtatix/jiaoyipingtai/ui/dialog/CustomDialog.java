/*
 * The app's confirm dialog (dialog_custom_alert_layout): a title, a message, a confirm button
 * (its text when one is given) and, unless turned off, a cancel button.
 */
package com.galtatix.jiaoyipingtai.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.galtatix.jiaoyipingtai.databinding.DialogCustomAlertLayoutBinding;

public class CustomDialog extends Dialog {

    public CustomDialog(Context context, String title, String message, String confirmText,
                        View.OnClickListener cancelListener, View.OnClickListener confirmListener) {
        // Delegates with showCancel true; the other constructor sets binding before this line, so
        // the cancel listener can be attached here.
        this(context, title, message, confirmText, true, confirmListener);
        binding.btnNegativeCustomDialog.setOnClickListener(cancelListener);
    }

    public CustomDialog(Context context, String title, String message, String confirmText,
                        boolean showCancel, View.OnClickListener confirmListener) {
        super(context);
        // After super(context), the dialog's own inflater is used with the dialog's context.
        binding = DialogCustomAlertLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(message);
        // confirmText must not be null; an empty string keeps the button text from the layout.
        if (!confirmText.isEmpty()) {
            binding.btnPositiveCustomDialog.setText(confirmText);
        }
        // GONE rather than INVISIBLE, so a hidden cancel button takes no space.
        binding.btnNegativeCustomDialog.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        binding.btnPositiveCustomDialog.setOnClickListener(confirmListener);
    }

    /**
     * Although declared after the constructors, it is assigned only in the second constructor,
     * which every instance runs.
     */
    private DialogCustomAlertLayoutBinding binding;
}
