/*
 * Binds the activity_shou_quan_guan_li resource, whose root must be a RelativeLayout, to five
 * children. These are a back ImageView, a ContentLoadingProgressBar, a title RelativeLayout, a
 * RecyclerView and a SmartRefreshLayout. The inflate methods produce a root and hand it to bind.
 * bind looks up each child by id in turn and builds the binding only when all five are found.
 * Otherwise it throws and names the first missing id.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityShouQuanGuanLiBinding implements ViewBinding {
    /**
     * Typed RelativeLayout to match the cast in bind, and returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    /**
     * This is a ContentLoadingProgressBar, so its show and hide apply a minimum delay and a
     * minimum display time, unlike a plain ProgressBar.
     */
    @NonNull
    public final ContentLoadingProgressBar loading;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RecyclerView rvShouquanguanli;

    /**
     * The field is typed as the SmartRefreshLayout library class even though the id is
     * swipeRefreshLayout. If a view of another class has that id, bind throws ClassCastException
     * when it assigns the lookup result.
     */
    @NonNull
    public final SmartRefreshLayout swipeRefreshLayout;

    private ActivityShouQuanGuanLiBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgBack, @NonNull ContentLoadingProgressBar loading,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvShouquanguanli,
            @NonNull SmartRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.loading = loading;
        this.rlTitle = rlTitle;
        this.rvShouquanguanli = rvShouquanguanli;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShouQuanGuanLiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShouQuanGuanLiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent shape the layout params while bind
        // still gets the resource's root. Attaching happens below only when asked for, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_shou_quan_guan_li, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShouQuanGuanLiBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The checks run in the field order: img_back, loading, rl_title, rv_shouquanguanli,
        // swipeRefreshLayout. Any null breaks out to the exception code.
        missingId: {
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

            id = R.id.rv_shouquanguanli;
            RecyclerView rvShouquanguanli = ViewBindings.findChildViewById(rootView, id);
            if (rvShouquanguanli == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // This point is reached only after all five lookups have returned non-null. The root
            // cast throws if the layout root is not a RelativeLayout.
            return new ActivityShouQuanGuanLiBinding((RelativeLayout) rootView, imgBack, loading,
                    rlTitle, rvShouquanguanli, swipeRefreshLayout);
        }
        // If only rv_shouquanguanli is missing, id holds it here and the message ends with
        // id/rv_shouquanguanli.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
