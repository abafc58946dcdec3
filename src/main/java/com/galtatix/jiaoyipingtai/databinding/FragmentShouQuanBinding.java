/*
 * Wraps the fragment_shou_quan view tree: a LinearLayout root with an ImageView, a
 * ContentLoadingProgressBar, a RelativeLayout, a TextView and a WebView. inflate creates the tree
 * and passes it to bind. bind resolves the five children in a fixed order and calls the private
 * constructor only after that, so a constructed binding never holds a null field. The binding only
 * keeps references: it sets no listeners and loads nothing into the WebView.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class FragmentShouQuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webShouquan;

  private FragmentShouQuanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull ContentLoadingProgressBar loading, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvTitle, @NonNull WebView webShouquan) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webShouquan = webShouquan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShouQuanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShouQuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root of the layout, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.fragment_shou_quan, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShouQuanBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups run img_back, loading, rl_title, tv_title, web_shouquan and stop at the first miss.
    // For example, if loading and web_shouquan are both absent, only loading is reported;
    // web_shouquan is reported only once loading exists.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.loading;
      // The generic lookup takes its type from this assignment, so a view with id loading of
      // another class throws ClassCastException here instead of the missing-view error.
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_shouquan;
      WebView webShouquan = ViewBindings.findChildViewById(rootView, id);
      if (webShouquan == null) {
        break missingId;
      }

      // All five children are present at this point; the root cast is the last check and throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentShouQuanBinding((LinearLayout) rootView, imgBack, loading, rlTitle,
          tvTitle, webShouquan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
