/*
 * Wraps the item_auth_history view tree: a LinearLayout root and four TextViews found by id.
 * llItem is not looked up; bind reuses the root for it, so llItem and getRoot() return the same
 * object. inflate builds the tree without attaching through the inflater, adds it to a parent if
 * asked, and passes it to bind. bind fails with the resource name of the first TextView it cannot
 * find.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ItemAuthHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvChejiahao;

  @NonNull
  public final TextView tvDot;

  @NonNull
  public final TextView tvKaishishijian;

  @NonNull
  public final TextView tvShouquanzhuangtai;

  private ItemAuthHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvChejiahao, @NonNull TextView tvDot, @NonNull TextView tvKaishishijian,
      @NonNull TextView tvShouquanzhuangtai) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvChejiahao = tvChejiahao;
    this.tvDot = tvDot;
    this.tvKaishishijian = tvKaishishijian;
    this.tvShouquanzhuangtai = tvShouquanzhuangtai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAuthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAuthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root itself reaches bind; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_auth_history, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAuthHistoryBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast instead of searched for, so a root that is not a LinearLayout throws
      // ClassCastException here before any lookup runs. id is assigned below before any break, so
      // it always holds a value when the block is left.
      LinearLayout llItem = (LinearLayout) rootView;

      // The lookup order is tv_chejiahao, tv_dot, tv_kaishishijian, tv_shouquanzhuangtai. If
      // tv_dot and tv_shouquanzhuangtai are both absent, the message names only tv_dot.
      id = R.id.tv_chejiahao;
      TextView tvChejiahao = ViewBindings.findChildViewById(rootView, id);
      if (tvChejiahao == null) {
        break missingId;
      }

      id = R.id.tv_dot;
      TextView tvDot = ViewBindings.findChildViewById(rootView, id);
      if (tvDot == null) {
        break missingId;
      }

      id = R.id.tv_kaishishijian;
      TextView tvKaishishijian = ViewBindings.findChildViewById(rootView, id);
      if (tvKaishishijian == null) {
        break missingId;
      }

      id = R.id.tv_shouquanzhuangtai;
      TextView tvShouquanzhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (tvShouquanzhuangtai == null) {
        break missingId;
      }

      // rootView and llItem are the same object here, so the binding stores the root twice under
      // two fields.
      return new ItemAuthHistoryBinding((LinearLayout) rootView, llItem, tvChejiahao, tvDot,
          tvKaishishijian, tvShouquanzhuangtai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
