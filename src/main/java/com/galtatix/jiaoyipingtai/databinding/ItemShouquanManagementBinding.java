/*
 * Wraps the item_shouquan_management view tree: a LinearLayout root with thirteen required
 * children, namely one ImageView, two LinearLayouts, nine TextViews and one plain View. Both
 * inflate overloads produce the tree and pass it to bind. bind resolves every child in a fixed
 * order and builds the instance only after all thirteen are found. Every field is final and
 * assigned once in the private constructor, so a binding refers to one tree and holds no null
 * child.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ItemShouquanManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgJiantou;

  @NonNull
  public final LinearLayout llQuequan;

  @NonNull
  public final LinearLayout llQuequanResult;

  @NonNull
  public final TextView tvChejiahao;

  @NonNull
  public final TextView tvCunzheng;

  @NonNull
  public final TextView tvJieshu;

  @NonNull
  public final TextView tvKaishishijian;

  @NonNull
  public final TextView tvQuequan;

  @NonNull
  public final TextView tvQuequanResult;

  @NonNull
  public final TextView tvQuequanStatus;

  @NonNull
  public final TextView tvQuxiao;

  @NonNull
  public final TextView tvShouquanzhuangtai;

  /**
   * Declared as View, so the lookup for v1 accepts a view of any class; only its absence fails.
   */
  @NonNull
  public final View v1;

  /**
   * The parameters follow the lookup order in bind. Nine of them share the TextView type, so
   * swapping two arguments would still compile and bind the wrong views to the fields.
   */
  private ItemShouquanManagementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgJiantou, @NonNull LinearLayout llQuequan,
      @NonNull LinearLayout llQuequanResult, @NonNull TextView tvChejiahao,
      @NonNull TextView tvCunzheng, @NonNull TextView tvJieshu, @NonNull TextView tvKaishishijian,
      @NonNull TextView tvQuequan, @NonNull TextView tvQuequanResult,
      @NonNull TextView tvQuequanStatus, @NonNull TextView tvQuxiao,
      @NonNull TextView tvShouquanzhuangtai, @NonNull View v1) {
    this.rootView = rootView;
    this.imgJiantou = imgJiantou;
    this.llQuequan = llQuequan;
    this.llQuequanResult = llQuequanResult;
    this.tvChejiahao = tvChejiahao;
    this.tvCunzheng = tvCunzheng;
    this.tvJieshu = tvJieshu;
    this.tvKaishishijian = tvKaishishijian;
    this.tvQuequan = tvQuequan;
    this.tvQuequanResult = tvQuequanResult;
    this.tvQuequanStatus = tvQuequanStatus;
    this.tvQuxiao = tvQuxiao;
    this.tvShouquanzhuangtai = tvShouquanzhuangtai;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShouquanManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShouquanManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always off, so bind receives the item root itself rather
    // than the parent.
    View root = inflater.inflate(R.layout.item_shouquan_management, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShouquanManagementBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // The thirteen lookups stop at the first miss, so each failure reports a single id. For
    // example, a layout lacking both tv_quxiao and v1 reports tv_quxiao, and v1 is reported only
    // once tv_quxiao is restored.
    missingId: {
      id = R.id.img_jiantou;
      // Each result takes its type from the assignment, so a child with a matching id but another
      // class throws ClassCastException, not the missing-view message.
      ImageView imgJiantou = ViewBindings.findChildViewById(rootView, id);
      if (imgJiantou == null) {
        break missingId;
      }

      id = R.id.ll_quequan;
      // ll_quequan and ll_quequan_result must both be LinearLayouts; any other class with those
      // ids fails at these assignments.
      LinearLayout llQuequan = ViewBindings.findChildViewById(rootView, id);
      if (llQuequan == null) {
        break missingId;
      }

      id = R.id.ll_quequan_result;
      LinearLayout llQuequanResult = ViewBindings.findChildViewById(rootView, id);
      if (llQuequanResult == null) {
        break missingId;
      }

      id = R.id.tv_chejiahao;
      TextView tvChejiahao = ViewBindings.findChildViewById(rootView, id);
      if (tvChejiahao == null) {
        break missingId;
      }

      id = R.id.tv_cunzheng;
      TextView tvCunzheng = ViewBindings.findChildViewById(rootView, id);
      if (tvCunzheng == null) {
        break missingId;
      }

      id = R.id.tv_jieshu;
      TextView tvJieshu = ViewBindings.findChildViewById(rootView, id);
      if (tvJieshu == null) {
        break missingId;
      }

      id = R.id.tv_kaishishijian;
      TextView tvKaishishijian = ViewBindings.findChildViewById(rootView, id);
      if (tvKaishishijian == null) {
        break missingId;
      }

      id = R.id.tv_quequan;
      TextView tvQuequan = ViewBindings.findChildViewById(rootView, id);
      if (tvQuequan == null) {
        break missingId;
      }

      id = R.id.tv_quequan_result;
      TextView tvQuequanResult = ViewBindings.findChildViewById(rootView, id);
      if (tvQuequanResult == null) {
        break missingId;
      }

      id = R.id.tv_quequan_status;
      TextView tvQuequanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvQuequanStatus == null) {
        break missingId;
      }

      id = R.id.tv_quxiao;
      TextView tvQuxiao = ViewBindings.findChildViewById(rootView, id);
      if (tvQuxiao == null) {
        break missingId;
      }

      id = R.id.tv_shouquanzhuangtai;
      TextView tvShouquanzhuangtai = ViewBindings.findChildViewById(rootView, id);
      if (tvShouquanzhuangtai == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 is the last lookup, so it is reported only when the twelve children before it all
      // exist.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The root cast is the final check
      // and throws ClassCastException when the root is not a LinearLayout.
      return new ItemShouquanManagementBinding((LinearLayout) rootView, imgJiantou, llQuequan,
          llQuequanResult, tvChejiahao, tvCunzheng, tvJieshu, tvKaishishijian, tvQuequan,
          tvQuequanResult, tvQuequanStatus, tvQuxiao, tvShouquanzhuangtai, v1);
    }
    // getResourceName turns the int id back into its package:type/entry form, so the message names
    // the child as written in the layout instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
