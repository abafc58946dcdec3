/*
 * Wraps the fragment_shouye view tree and exposes its LinearLayout root, a LinearLayout child and
 * a child typed only as View. bind is the one place instances are built. The inflate overloads
 * only produce the tree and, when asked, add it to a parent first.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class FragmentShouyeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSaoyisao;

  @NonNull
  public final View vt;

  private FragmentShouyeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSaoyisao, @NonNull View vt) {
    this.rootView = rootView;
    this.llSaoyisao = llSaoyisao;
    this.vt = vt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShouyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShouyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout root; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_shouye, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShouyeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // ll_saoyisao is checked first, so it is the name reported when both children are absent.
      id = R.id.ll_saoyisao;
      LinearLayout llSaoyisao = ViewBindings.findChildViewById(rootView, id);
      if (llSaoyisao == null) {
        break missingId;
      }

      id = R.id.vt;
      // vt is held as a plain View, so a view of any class with that id passes; only its absence
      // fails.
      View vt = ViewBindings.findChildViewById(rootView, id);
      if (vt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentShouyeBinding((LinearLayout) rootView, llSaoyisao, vt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
