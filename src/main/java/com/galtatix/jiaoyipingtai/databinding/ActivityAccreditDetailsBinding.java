/*
 * Holds typed references to the views of the activity_accredit_details layout so callers reach
 * them without repeated lookups. A caller gets an instance from either inflate method, which
 * builds the view tree and hands its root to bind, or calls bind directly on a tree it already
 * has. bind looks up thirty-one required descendants by ID in a fixed order. It either passes them
 * all to the private constructor or throws on the first one it cannot find. Every field is final,
 * so one instance stays tied to one view tree for its whole life.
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
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivityAccreditDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it was given to LinearLayout before it lands here,
   * so getRoot returns the very object passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a descendant of rootView found by the matching R.id in bind. None is
   * null once construction succeeds, because bind throws before calling the constructor if any
   * lookup fails.
   */
  public final LinearLayout carAuthenLayout;

  public final LinearLayout carBrandLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under car_info_line; code that needs a
   * subclass must cast it.
   */
  public final View carInfoLine;

  public final LinearLayout carModelLayout;

  public final TextView dataTitleTv;

  public final ImageView imgBack;

  public final ImageView imgJiantou;

  public final LinearLayout llAgreement;

  public final LinearLayout llQuequan;

  public final LinearLayout llQuequanResult;

  public final LinearLayout llZhengshu;

  public final ContentLoadingProgressBar loading;

  public final RelativeLayout rlTitle;

  public final RecyclerView rv;

  public final LinearLayout timeLayout;

  public final TextView tvBrand;

  public final TextView tvChejiahao;

  public final TextView tvCunzheng;

  public final TextView tvDataType;

  public final TextView tvDiagnosticTime;

  public final TextView tvJieshu;

  public final TextView tvKaishishijian;

  public final TextView tvModel;

  public final TextView tvQuequan;

  public final TextView tvQuequanResult;

  public final TextView tvQuequanStatus;

  public final TextView tvQuxiao;

  public final TextView tvShouquanzhuangtai;

  public final TextView tvThirdParty;

  public final TextView tvTitle;

  public final TextView tvUse;

  /**
   * Reachable only through bind, which passes views in field order. Adding a view to the binding
   * means extending this parameter list, the assignments and the lookup sequence in bind together.
   */
  private ActivityAccreditDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carAuthenLayout, @NonNull LinearLayout carBrandLayout,
      @NonNull View carInfoLine, @NonNull LinearLayout carModelLayout,
      @NonNull TextView dataTitleTv, @NonNull ImageView imgBack, @NonNull ImageView imgJiantou,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llQuequan,
      @NonNull LinearLayout llQuequanResult, @NonNull LinearLayout llZhengshu,
      @NonNull ContentLoadingProgressBar loading, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rv, @NonNull LinearLayout timeLayout, @NonNull TextView tvBrand,
      @NonNull TextView tvChejiahao, @NonNull TextView tvCunzheng, @NonNull TextView tvDataType,
      @NonNull TextView tvDiagnosticTime, @NonNull TextView tvJieshu,
      @NonNull TextView tvKaishishijian, @NonNull TextView tvModel, @NonNull TextView tvQuequan,
      @NonNull TextView tvQuequanResult, @NonNull TextView tvQuequanStatus,
      @NonNull TextView tvQuxiao, @NonNull TextView tvShouquanzhuangtai,
      @NonNull TextView tvThirdParty, @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.carAuthenLayout = carAuthenLayout;
    this.carBrandLayout = carBrandLayout;
    this.carInfoLine = carInfoLine;
    this.carModelLayout = carModelLayout;
    this.dataTitleTv = dataTitleTv;
    this.imgBack = imgBack;
    this.imgJiantou = imgJiantou;
    this.llAgreement = llAgreement;
    this.llQuequan = llQuequan;
    this.llQuequanResult = llQuequanResult;
    this.llZhengshu = llZhengshu;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.rv = rv;
    this.timeLayout = timeLayout;
    this.tvBrand = tvBrand;
    this.tvChejiahao = tvChejiahao;
    this.tvCunzheng = tvCunzheng;
    this.tvDataType = tvDataType;
    this.tvDiagnosticTime = tvDiagnosticTime;
    this.tvJieshu = tvJieshu;
    this.tvKaishishijian = tvKaishishijian;
    this.tvModel = tvModel;
    this.tvQuequan = tvQuequan;
    this.tvQuequanResult = tvQuequanResult;
    this.tvQuequanStatus = tvQuequanStatus;
    this.tvQuxiao = tvQuxiao;
    this.tvShouquanzhuangtai = tvShouquanzhuangtai;
    this.tvThirdParty = tvThirdParty;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not resolved against any
   * container, and the result is never attached.
   */
  @NonNull
  public static ActivityAccreditDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccreditDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters for the
    // root. Attaching is done by hand below so that bind always receives the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_accredit_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception leaves root already
    // added to parent.
    return bind(root);
  }

  /**
   * Needs rootView to be a LinearLayout with every listed ID among its descendants.
   * findChildViewById skips rootView itself, so an ID set only on the root does not satisfy a
   * lookup.
   */
  @NonNull
  public static ActivityAccreditDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // With both car_authen_layout and tv_use absent, only car_authen_layout would be reported, and
    // fixing it would surface tv_use on the next run; the lookup order decides which one comes
    // first.
    missingId: {
      id = R.id.car_authen_layout;
      LinearLayout carAuthenLayout = ViewBindings.findChildViewById(rootView, id);
      if (carAuthenLayout == null) {
        break missingId;
      }

      id = R.id.car_brand_layout;
      LinearLayout carBrandLayout = ViewBindings.findChildViewById(rootView, id);
      if (carBrandLayout == null) {
        break missingId;
      }

      id = R.id.car_info_line;
      View carInfoLine = ViewBindings.findChildViewById(rootView, id);
      if (carInfoLine == null) {
        break missingId;
      }

      id = R.id.car_model_layout;
      LinearLayout carModelLayout = ViewBindings.findChildViewById(rootView, id);
      if (carModelLayout == null) {
        break missingId;
      }

      id = R.id.data_title_tv;
      TextView dataTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTitleTv == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_jiantou;
      ImageView imgJiantou = ViewBindings.findChildViewById(rootView, id);
      if (imgJiantou == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_quequan;
      LinearLayout llQuequan = ViewBindings.findChildViewById(rootView, id);
      if (llQuequan == null) {
        break missingId;
      }

      id = R.id.ll_quequan_result;
      LinearLayout llQuequanResult = ViewBindings.findChildViewById(rootView, id);
      if (llQuequanResult == null) {
        break missingId;
      }

      id = R.id.ll_zhengshu;
      LinearLayout llZhengshu = ViewBindings.findChildViewById(rootView, id);
      if (llZhengshu == null) {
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

      id = R.id.rv;
      // Nothing here sets an adapter on rv; that is left to whoever holds the binding.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.time_layout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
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

      id = R.id.tv_data_type;
      TextView tvDataType = ViewBindings.findChildViewById(rootView, id);
      if (tvDataType == null) {
        break missingId;
      }

      id = R.id.tv_diagnostic_time;
      TextView tvDiagnosticTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosticTime == null) {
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

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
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

      id = R.id.tv_third_party;
      TextView tvThirdParty = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdParty == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeeded. The cast to LinearLayout is the final
      // check and fails with ClassCastException, not the NullPointerException below, if the root
      // has another type.
      return new ActivityAccreditDetailsBinding((LinearLayout) rootView, carAuthenLayout,
          carBrandLayout, carInfoLine, carModelLayout, dataTitleTv, imgBack, imgJiantou,
          llAgreement, llQuequan, llQuequanResult, llZhengshu, loading, rlTitle, rv, timeLayout,
          tvBrand, tvChejiahao, tvCunzheng, tvDataType, tvDiagnosticTime, tvJieshu, tvKaishishijian,
          tvModel, tvQuequan, tvQuequanResult, tvQuequanStatus, tvQuxiao, tvShouquanzhuangtai,
          tvThirdParty, tvTitle, tvUse);
    }
    // getResourceName returns the full resource name in package:type/entry form, for example one
    // ending in id/tv_use when that view was the first missing. This makes the message more useful
    // than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException, so a caller that wants to recover from a layout
    // without these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
