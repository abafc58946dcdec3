/*
 * Gives typed access to the views of the activity_setting1_layout resource, whose root must be a
 * LinearLayout. Both inflate methods inflate the resource and end in bind, and bind can also take
 * a tree inflated elsewhere. bind looks up four child views by id in a fixed order and stops at
 * the first one it cannot find. The binding keeps final references, so it belongs to the one view
 * tree it was built from.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivitySetting1LayoutBinding implements ViewBinding {
    /**
     * getRoot returns this view. bind stores it only after casting, so the layout root has to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvDestroy;

    @NonNull
    public final TextView tvTitle;

    private ActivitySetting1LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvDestroy, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rlTitle = rlTitle;
        this.tvDestroy = tvDestroy;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetting1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetting1LayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent but attachToRoot is always false. Layout params can then come
        // from parent without the view being added, so bind always receives the layout root
        // itself. When attachToParent is true, parent must be non-null because addView is called
        // on it.
        View root = inflater.inflate(R.layout.activity_setting1_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetting1LayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Each break leaves this block, skips the return and falls through to the throw, with id
        // set to the view that was not found.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_destroy;
            TextView tvDestroy = ViewBindings.findChildViewById(rootView, id);
            if (tvDestroy == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new ActivitySetting1LayoutBinding((LinearLayout) rootView, imgBack, rlTitle,
                    tvDestroy, tvTitle);
        }
        // If img_back and rl_title are found but tv_destroy is not, id is still R.id.tv_destroy
        // here. The message then ends with id/tv_destroy, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
