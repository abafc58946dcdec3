/*
 * Binds the activity_zheng_shu resource, with a LinearLayout root, to a back ImageView, a title
 * RelativeLayout and three TextViews. The inflate methods only turn the resource into a root and
 * defer to bind. bind resolves the five children by id in declaration order and returns a binding
 * with all fields non-null, or throws. Nothing is refreshed later, so the fields always point to
 * the views found at bind time.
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

public final class ActivityZhengShuBinding implements ViewBinding {
    /**
     * This is the object getRoot returns. Its LinearLayout type relies on the cast in bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final TextView tvXuliehao;

    @NonNull
    public final TextView tvYouxiaoqi;

    @NonNull
    public final TextView tvZhengshu;

    /**
     * The constructor is private, and bind calls it only once every argument has been checked
     * against null.
     */
    private ActivityZhengShuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
            @NonNull RelativeLayout rlTitle, @NonNull TextView tvXuliehao,
            @NonNull TextView tvYouxiaoqi, @NonNull TextView tvZhengshu) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.rlTitle = rlTitle;
        this.tvXuliehao = tvXuliehao;
        this.tvYouxiaoqi = tvYouxiaoqi;
        this.tvZhengshu = tvZhengshu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityZhengShuBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityZhengShuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so root is the layout's own root view and is
        // attached below only when asked. That path calls addView on parent, so parent must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_zheng_shu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityZhengShuBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The lookup order is img_back, rl_title, tv_xuliehao, tv_youxiaoqi, tv_zhengshu. The
        // first failure decides which id the exception reports.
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

            id = R.id.tv_xuliehao;
            TextView tvXuliehao = ViewBindings.findChildViewById(rootView, id);
            if (tvXuliehao == null) {
                break missingId;
            }

            id = R.id.tv_youxiaoqi;
            TextView tvYouxiaoqi = ViewBindings.findChildViewById(rootView, id);
            if (tvYouxiaoqi == null) {
                break missingId;
            }

            id = R.id.tv_zhengshu;
            TextView tvZhengshu = ViewBindings.findChildViewById(rootView, id);
            if (tvZhengshu == null) {
                break missingId;
            }

            // This is reached only with all five views found. The cast still throws if the root is
            // not a LinearLayout.
            return new ActivityZhengShuBinding((LinearLayout) rootView, imgBack, rlTitle,
                    tvXuliehao, tvYouxiaoqi, tvZhengshu);
        }
        // If tv_youxiaoqi is missing, the break leaves id equal to R.id.tv_youxiaoqi and the
        // message ends with id/tv_youxiaoqi. tv_zhengshu is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
