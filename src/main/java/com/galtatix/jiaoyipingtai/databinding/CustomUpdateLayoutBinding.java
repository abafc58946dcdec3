/*
 * Binds the custom_update_layout resource to a RelativeLayout root and ten children. These are
 * three Buttons, a FlexboxLayout, two more RelativeLayouts, a LinearLayout, two TextViews and a
 * FlikerProgressBar from the app's ui.dialog package. Both inflate methods turn the resource into
 * a root and pass it to bind. bind resolves the ten ids in field order, checks each for null, and
 * builds the binding only if every view is present. The first absent id ends the process with an
 * exception naming it, so callers never receive a binding with an empty field.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;
import com.galtatix.jiaoyipingtai.ui.dialog.FlikerProgressBar;
import com.google.android.flexbox.FlexboxLayout;

public final class CustomUpdateLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this view. It has to be a RelativeLayout, or the cast in bind fails.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A RelativeLayout child separate from the root, looked up by bottom_box. The binding holds
     * only the reference and does not change the view.
     */
    @NonNull
    public final RelativeLayout bottomBox;

    /**
     * Typed as the FlexboxLayout class from the Google flexbox library. If the view under
     * button_layout is another class, bind throws ClassCastException at assignment.
     */
    @NonNull
    public final FlexboxLayout buttonLayout;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RelativeLayout contentLayout;

    /**
     * The view under flikerbar must be an instance of the app's FlikerProgressBar. bind only
     * stores the reference and calls no method on it.
     */
    @NonNull
    public final FlikerProgressBar flikerbar;

    @NonNull
    public final Button forceButton;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final Button sureButton;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView updateContent;

    /**
     * The constructor is private with eleven parameters, root first and then children in the same
     * order bind finds them. Only bind calls it, after ten null checks.
     */
    private CustomUpdateLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bottomBox, @NonNull FlexboxLayout buttonLayout,
            @NonNull Button cancelButton, @NonNull RelativeLayout contentLayout,
            @NonNull FlikerProgressBar flikerbar, @NonNull Button forceButton,
            @NonNull LinearLayout progressLayout, @NonNull Button sureButton,
            @NonNull TextView titleTv, @NonNull TextView updateContent) {
        this.rootView = rootView;
        this.bottomBox = bottomBox;
        this.buttonLayout = buttonLayout;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.flikerbar = flikerbar;
        this.forceButton = forceButton;
        this.progressLayout = progressLayout;
        this.sureButton = sureButton;
        this.titleTv = titleTv;
        this.updateContent = updateContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so there are no container layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false means the inflater returns this resource's root, not parent, and the
        // optional addView happens afterwards. attachToParent true with a null parent fails on
        // that addView.
        View root = inflater.inflate(R.layout.custom_update_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomUpdateLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The ten checks run from bottom_box to update_content in field order, and each null
        // breaks straight to the exception code.
        missingId: {
            id = R.id.bottom_box;
            RelativeLayout bottomBox = ViewBindings.findChildViewById(rootView, id);
            if (bottomBox == null) {
                break missingId;
            }

            id = R.id.button_layout;
            FlexboxLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.content_layout;
            RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.flikerbar;
            FlikerProgressBar flikerbar = ViewBindings.findChildViewById(rootView, id);
            if (flikerbar == null) {
                break missingId;
            }

            id = R.id.force_button;
            Button forceButton = ViewBindings.findChildViewById(rootView, id);
            if (forceButton == null) {
                break missingId;
            }

            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.sure_button;
            Button sureButton = ViewBindings.findChildViewById(rootView, id);
            if (sureButton == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.update_content;
            TextView updateContent = ViewBindings.findChildViewById(rootView, id);
            if (updateContent == null) {
                break missingId;
            }

            // All ten views are non-null here. The cast is the last check and throws if the root
            // is not a RelativeLayout.
            return new CustomUpdateLayoutBinding((RelativeLayout) rootView, bottomBox, buttonLayout,
                    cancelButton, contentLayout, flikerbar, forceButton, progressLayout, sureButton,
                    titleTv, updateContent);
        }
        // If the first six views are found but progress_layout is not, id is R.id.progress_layout.
        // The message ends with id/progress_layout, and sure_button, title_tv and update_content
        // are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
