/*
 * Binds the activity_update_personal_info resource, with a RelativeLayout root, to six children:
 * an EditText, a back ImageView, a ContentLoadingProgressBar, a title RelativeLayout and two
 * TextViews. Callers either inflate through the two inflate methods or pass a ready-made root to
 * bind, and both routes go through bind. bind checks the ids one after another and gives up at the
 * first null. So a binding exists only when the tree has every listed id with a matching view
 * class.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivityUpdatePersonalInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * et_user_name is the first id bind checks, so a layout without it fails before any other view
     * is looked up.
     */
    @NonNull
    public final EditText etUserName;

    @NonNull
    public final ImageView imgBack;

    /**
     * Same progress-bar class and id as in other layouts. The lookup is scoped to this root, so
     * each binding gets its own instance.
     */
    @NonNull
    public final ContentLoadingProgressBar loading;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvSubmit;

    @NonNull
    public final TextView tvTips;

    /**
     * The constructor is private and is reached only from bind, after all six views have passed
     * the null checks.
     */
    private ActivityUpdatePersonalInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull EditText etUserName, @NonNull ImageView imgBack,
            @NonNull ContentLoadingProgressBar loading, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvSubmit, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.etUserName = etUserName;
        this.imgBack = imgBack;
        this.loading = loading;
        this.rlTitle = rlTitle;
        this.tvSubmit = tvSubmit;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching. The root gets default layout params when it is later
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUpdatePersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the resource's root and not parent,
        // and bind casts that root. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.activity_update_personal_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUpdatePersonalInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // This block orders the checks as et_user_name, img_back, loading, rl_title, tv_submit,
        // tv_tips. Any break skips the constructor call.
        missingId: {
            id = R.id.et_user_name;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.loading;
            ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout root and throws ClassCastException
            // otherwise.
            return new ActivityUpdatePersonalInfoBinding((RelativeLayout) rootView, etUserName,
                    imgBack, loading, rlTitle, tvSubmit, tvTips);
        }
        // If tv_submit is absent, id is R.id.tv_submit here and tv_tips is never checked. The
        // message ends with id/tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
