/*
 * Binds the activity_capture layout, which holds a CameraX PreviewView, a ViewfinderView and four
 * other views. inflate builds the tree and passes its root to bind. bind finds six required
 * descendants by ID and stores them in final fields of a new instance, or throws naming the first
 * missing ID.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;
import com.king.view.viewfinderview.ViewfinderView;

public final class ActivityCaptureBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout before it lands here; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  public final ImageView camera;

  public final ImageView imgBack;

  public final ImageView ivFlashlight;

  public final LinearLayout llBack;

  public final PreviewView previewView;

  public final ViewfinderView viewfinderView;

  private ActivityCaptureBinding(@NonNull LinearLayout rootView, @NonNull ImageView camera,
      @NonNull ImageView imgBack, @NonNull ImageView ivFlashlight, @NonNull LinearLayout llBack,
      @NonNull PreviewView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.camera = camera;
    this.imgBack = imgBack;
    this.ivFlashlight = ivFlashlight;
    this.llBack = llBack;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root, not the parent. The parent only
    // lends layout parameters, and attaching happens by hand below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // ID names here mix styles, ivFlashlight and previewView beside img_back and ll_back. Each
    // R.id name must match the layout's android:id exactly, or that view counts as missing.
    missingId: {
      id = R.id.camera;
      ImageView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivFlashlight;
      ImageView ivFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashlight == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; a root that is not a LinearLayout fails at
      // this cast with ClassCastException.
      return new ActivityCaptureBinding((LinearLayout) rootView, camera, imgBack, ivFlashlight,
          llBack, previewView, viewfinderView);
    }
    // id holds the first ID not found, for example R.id.camera when the camera view is absent.
    // getResourceName turns it into a readable package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
