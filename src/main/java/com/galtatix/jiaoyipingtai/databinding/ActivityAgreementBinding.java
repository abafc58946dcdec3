/*
 * Binds the activity_agreement layout. inflate builds the tree and passes its root to bind, which
 * finds six required descendants by ID, among them a WebView and a ContentLoadingProgressBar. It
 * stores them in final fields of a new instance, or throws naming the first ID it cannot find.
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

public final class ActivityAgreementBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before storing it, so a layout whose top element has
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  public final ImageView imgBack;

  public final LinearLayout llDestroy;

  public final ContentLoadingProgressBar loading;

  public final RelativeLayout rlTitle;

  public final TextView tvTitle;

  public final WebView webAgreement;

  private ActivityAgreementBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout llDestroy, @NonNull ContentLoadingProgressBar loading,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull WebView webAgreement) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llDestroy = llDestroy;
    this.loading = loading;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
    this.webAgreement = webAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always gets the layout's own root. A non-null parent only
    // lends layout parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Order matters only for the error: with img_back and web_agreement both absent, the message
    // names img_back alone.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ll_destroy;
      LinearLayout llDestroy = ViewBindings.findChildViewById(rootView, id);
      if (llDestroy == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_agreement;
      WebView webAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webAgreement == null) {
        break missingId;
      }

      // All six lookups found a view, so every field of the new instance is non-null.
      return new ActivityAgreementBinding((LinearLayout) rootView, imgBack, llDestroy, loading,
          rlTitle, tvTitle, webAgreement);
    }
    // Turns the integer in id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
