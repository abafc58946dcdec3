/*
 * Binds the dialog_custom_alert_layout resource, with a LinearLayout root, to two
 * AppCompatTextViews and three TextViews. inflate creates the tree and passes it to bind, and bind
 * also accepts a tree inflated elsewhere. bind looks the five ids up in a fixed order and
 * constructs the binding only if all are found. Otherwise it throws with the first missing id, so
 * both message views and both AppCompatTextViews are required even if a caller uses only some of
 * them.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class DialogCustomAlertLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed AppCompatTextView, so the view under btn_negative_custom_dialog must be that class or
     * a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnNegativeCustomDialog;

    @NonNull
    public final AppCompatTextView btnPositiveCustomDialog;

    @NonNull
    public final TextView tvMessage;

    /**
     * A separate required view from tvMessage. A layout with only tv_message still fails bind at
     * tv_message_custom_dialog.
     */
    @NonNull
    public final TextView tvMessageCustomDialog;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private and called only by bind, which passes views already checked for
     * null.
     */
    private DialogCustomAlertLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView btnNegativeCustomDialog,
            @NonNull AppCompatTextView btnPositiveCustomDialog, @NonNull TextView tvMessage,
            @NonNull TextView tvMessageCustomDialog, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNegativeCustomDialog = btnNegativeCustomDialog;
        this.btnPositiveCustomDialog = btnPositiveCustomDialog;
        this.tvMessage = tvMessage;
        this.tvMessageCustomDialog = tvMessageCustomDialog;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives layout params from parent but returns this
        // resource's root. Attaching happens below only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_custom_alert_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomAlertLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The order is btn_negative_custom_dialog, btn_positive_custom_dialog, tv_message,
        // tv_message_custom_dialog, tv_title, and the first null breaks out.
        missingId: {
            id = R.id.btn_negative_custom_dialog;
            AppCompatTextView btnNegativeCustomDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnNegativeCustomDialog == null) {
                break missingId;
            }

            id = R.id.btn_positive_custom_dialog;
            AppCompatTextView btnPositiveCustomDialog = ViewBindings.findChildViewById(rootView, id);
            if (btnPositiveCustomDialog == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_message_custom_dialog;
            TextView tvMessageCustomDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvMessageCustomDialog == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is reached with all five views found. The root cast throws if the root is not a
            // LinearLayout.
            return new DialogCustomAlertLayoutBinding((LinearLayout) rootView,
                    btnNegativeCustomDialog, btnPositiveCustomDialog, tvMessage,
                    tvMessageCustomDialog, tvTitle);
        }
        // If both buttons and tv_message exist but tv_message_custom_dialog does not, id holds
        // that id. The message ends with id/tv_message_custom_dialog and tv_title is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
