/*
 * Binds the activity_cun_zheng_result_acitivity layout, whose root is a RelativeLayout rather than
 * a LinearLayout. inflate builds the tree and hands its root to bind, which finds five required
 * descendants by ID, including a WebView and a ContentLoadingProgressBar. It stores them in final
 * fields of a new instance, or throws naming the first ID it cannot find.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivityCunZhengResultAcitivityBinding implements ViewBinding {
    /**
     * Typed RelativeLayout because bind casts the root to that class. Both this field and rlTitle
     * are RelativeLayouts, but rlTitle is a descendant found by ID, not the root.
     */
    @NonNull
    private final RelativeLayout rootView;

    public final ImageView imgBack;

    public final ImageView imgCunzheng;

    public final ContentLoadingProgressBar loading;

    public final RelativeLayout rlTitle;

    public final WebView webCunzheng;

    private ActivityCunZhengResultAcitivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBack, @NonNull ImageView imgCunzheng,
            @NonNull ContentLoadingProgressBar loading, @NonNull RelativeLayout rlTitle,
            @NonNull WebView webCunzheng) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.imgCunzheng = imgCunzheng;
        this.loading = loading;
        this.rlTitle = rlTitle;
        this.webCunzheng = webCunzheng;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCunZhengResultAcitivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCunZhengResultAcitivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the root, not the parent, comes back for bind. The parent only
        // supplies layout parameters, and the manual add below requires it to be non-null.
        View root = inflater.inflate(R.layout.activity_cun_zheng_result_acitivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCunZhengResultAcitivityBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names that view.
        int id;
        // With img_cunzheng and web_cunzheng both absent, only img_cunzheng is named in the
        // exception, since it is looked up first.
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_cunzheng;
            ImageView imgCunzheng = ViewBindings.findChildViewById(rootView, id);
            if (imgCunzheng == null) {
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

            id = R.id.web_cunzheng;
            WebView webCunzheng = ViewBindings.findChildViewById(rootView, id);
            if (webCunzheng == null) {
                break missingId;
            }

            // Every lookup succeeded here; the cast throws ClassCastException if the root is not a
            // RelativeLayout.
            return new ActivityCunZhengResultAcitivityBinding((RelativeLayout) rootView, imgBack,
                    imgCunzheng, loading, rlTitle, webCunzheng);
        }
        // getResourceName renders id as package:type/entry, so the message names the layout entry,
        // not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
