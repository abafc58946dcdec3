/*
 * Binds the activity_setting_layout resource to a LinearLayout root and seven named children:
 * three ImageViews, two RelativeLayouts and two TextViews. The inflate methods only inflate the
 * resource and pass its root to bind, and all child lookups happen in bind. bind checks the ids in
 * the order the fields are declared. The first null ends construction with an exception that names
 * that id, so any binding that is returned has every field set.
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

public final class ActivitySettingLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as LinearLayout because of the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgFuwuxieyi;

    @NonNull
    public final ImageView ivJiantou1;

    @NonNull
    public final RelativeLayout rlLoginPassword;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvOutLogin;

    @NonNull
    public final TextView tvTitle;

    /**
     * The constructor is private, so bind is the only caller, and bind passes each view only after
     * checking it is non-null.
     */
    private ActivitySettingLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull ImageView imgFuwuxieyi, @NonNull ImageView ivJiantou1,
            @NonNull RelativeLayout rlLoginPassword, @NonNull RelativeLayout rlTitle,
            @NonNull TextView tvOutLogin, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgFuwuxieyi = imgFuwuxieyi;
        this.ivJiantou1 = ivJiantou1;
        this.rlLoginPassword = rlLoginPassword;
        this.rlTitle = rlTitle;
        this.tvOutLogin = tvOutLogin;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so the returned root is the layout's own root view and
        // not parent. Adding it to parent is done separately and only on request, and it needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // This labeled block gives one exit for all seven checks. Any break jumps past the return
        // to the exception code with id still holding the failed lookup.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_fuwuxieyi;
            ImageView imgFuwuxieyi = ViewBindings.findChildViewById(rootView, id);
            if (imgFuwuxieyi == null) {
                break missingId;
            }

            id = R.id.iv_jiantou1;
            ImageView ivJiantou1 = ViewBindings.findChildViewById(rootView, id);
            if (ivJiantou1 == null) {
                break missingId;
            }

            id = R.id.rl_login_password;
            RelativeLayout rlLoginPassword = ViewBindings.findChildViewById(rootView, id);
            if (rlLoginPassword == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.tv_out_login;
            TextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvOutLogin == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Even when all seven children are found, this cast throws ClassCastException if the
            // root passed in is not a LinearLayout.
            return new ActivitySettingLayoutBinding((LinearLayout) rootView, imgBack, imgFuwuxieyi,
                    ivJiantou1, rlLoginPassword, rlTitle, tvOutLogin, tvTitle);
        }
        // Suppose img_back and img_fuwuxieyi are found but iv_jiantou1 is not. Then id is
        // R.id.iv_jiantou1, the message ends with id/iv_jiantou1, and the four later ids are never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
