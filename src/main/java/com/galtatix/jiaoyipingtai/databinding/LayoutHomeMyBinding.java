/*
 * Wraps one inflated home "my" layout and holds typed references to fifteen of its child views
 * plus the root, so callers need no findViewById calls. Both inflate overloads lead to bind, which
 * looks up every required id under the root. It then either builds the binding or throws, naming
 * the first id it could not find. Once built, the instance cannot change: callers reach the views
 * through the public final fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class LayoutHomeMyBinding implements ViewBinding {
  /**
   * The inflated top-level view; getRoot returns it, and clHome refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardTouxiang;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same instance that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHome;

  @NonNull
  public final ImageView imgGuanyu;

  @NonNull
  public final ImageView imgPersonArr;

  @NonNull
  public final ImageView imgPersonInfo;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ImageView imgTouxiang;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final RelativeLayout rlGuanyuD;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final RelativeLayout rlPersonInfo;

  @NonNull
  public final RelativeLayout rlSetting;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvGuanyuD;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOutLogin;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutHomeMyBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardTouxiang,
      @NonNull ConstraintLayout clHome, @NonNull ImageView imgGuanyu,
      @NonNull ImageView imgPersonArr, @NonNull ImageView imgPersonInfo,
      @NonNull ImageView imgSetting, @NonNull ImageView imgTouxiang,
      @NonNull LinearLayout llLogin, @NonNull RelativeLayout rlGuanyuD,
      @NonNull RelativeLayout rlLogin, @NonNull RelativeLayout rlPersonInfo,
      @NonNull RelativeLayout rlSetting, @NonNull TextView tvEdit, @NonNull TextView tvGuanyuD,
      @NonNull TextView tvLogin, @NonNull TextView tvOutLogin) {
    this.rootView = rootView;
    this.cardTouxiang = cardTouxiang;
    this.clHome = clHome;
    this.imgGuanyu = imgGuanyu;
    this.imgPersonArr = imgPersonArr;
    this.imgPersonInfo = imgPersonInfo;
    this.imgSetting = imgSetting;
    this.imgTouxiang = imgTouxiang;
    this.llLogin = llLogin;
    this.rlGuanyuD = rlGuanyuD;
    this.rlLogin = rlLogin;
    this.rlPersonInfo = rlPersonInfo;
    this.rlSetting = rlSetting;
    this.tvEdit = tvEdit;
    this.tvGuanyuD = tvGuanyuD;
    this.tvLogin = tvLogin;
    this.tvOutLogin = tvOutLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and stays
    // detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout's
    // own root rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_home_my, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so parent must be non-null whenever
      // attachToParent is true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // missing view in this order, and the later views are not searched.
    missingId: {
      id = R.id.card_touxiang;
      CardView cardTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (cardTouxiang == null) {
        break missingId;
      }

      // The root is cast rather than searched, so the layout's top element must be a
      // ConstraintLayout or this throws ClassCastException.
      ConstraintLayout clHome = (ConstraintLayout) rootView;

      id = R.id.img_guanyu;
      ImageView imgGuanyu = ViewBindings.findChildViewById(rootView, id);
      if (imgGuanyu == null) {
        break missingId;
      }

      id = R.id.img_person_arr;
      ImageView imgPersonArr = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonArr == null) {
        break missingId;
      }

      id = R.id.img_person_info;
      ImageView imgPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgPersonInfo == null) {
        break missingId;
      }

      id = R.id.img_setting;
      ImageView imgSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgSetting == null) {
        break missingId;
      }

      id = R.id.img_touxiang;
      ImageView imgTouxiang = ViewBindings.findChildViewById(rootView, id);
      if (imgTouxiang == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.rl_guanyu_d;
      RelativeLayout rlGuanyuD = ViewBindings.findChildViewById(rootView, id);
      if (rlGuanyuD == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.rl_person_info;
      RelativeLayout rlPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonInfo == null) {
        break missingId;
      }

      id = R.id.rl_setting;
      RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_guanyu_d;
      TextView tvGuanyuD = ViewBindings.findChildViewById(rootView, id);
      if (tvGuanyuD == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      TextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLogin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new LayoutHomeMyBinding((ConstraintLayout) rootView, cardTouxiang, clHome, imgGuanyu,
          imgPersonArr, imgPersonInfo, imgSetting, imgTouxiang, llLogin, rlGuanyuD, rlLogin,
          rlPersonInfo, rlSetting, tvEdit, tvGuanyuD, tvLogin, tvOutLogin);
    }
    // Turns the numeric id into its resource name for a readable message, for example
    // com.galtatix.jiaoyipingtai:id/tv_login when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
