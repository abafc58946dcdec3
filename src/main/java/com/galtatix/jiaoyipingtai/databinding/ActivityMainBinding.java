/*
 * Turns the activity_main layout into typed references to its RelativeLayout root and fourteen
 * child views, among them a ContentLoadingProgressBar and three tab-like groups (shouye, shouquan,
 * wode), each made of an image, a label and a LinearLayout. Either inflate overload builds the
 * tree from the layout resource and passes the root to bind. bind finds each view by ID in a fixed
 * order and builds the instance only if all fourteen exist. The first missing ID ends the search
 * with a NullPointerException naming it. The public fields are final, so they keep pointing at the
 * views of the tree that was bound.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Only bind can create instances, so every field is checked as non-null before the private
 * constructor runs.
 */
public final class ActivityMainBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final LinearLayout container;
   @NonNull
   public final FrameLayout flMain;
   @NonNull
   public final LinearLayout flTabs;
   @NonNull
   public final ImageView imgShouquan;
   @NonNull
   public final ImageView imgShouye;
   @NonNull
   public final ImageView imgWode;
   @NonNull
   public final LinearLayout llShouquan;
   @NonNull
   public final LinearLayout llShouye;
   @NonNull
   public final LinearLayout llWode;
   @NonNull
   public final ContentLoadingProgressBar loading;
   @NonNull
   public final TextView tvShouquan;
   @NonNull
   public final TextView tvShouye;
   @NonNull
   public final TextView tvUnreadCount;
   @NonNull
   public final TextView tvWode;

   private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout container, @NonNull FrameLayout flMain, @NonNull LinearLayout flTabs, @NonNull ImageView imgShouquan, @NonNull ImageView imgShouye, @NonNull ImageView imgWode, @NonNull LinearLayout llShouquan, @NonNull LinearLayout llShouye, @NonNull LinearLayout llWode, @NonNull ContentLoadingProgressBar loading, @NonNull TextView tvShouquan, @NonNull TextView tvShouye, @NonNull TextView tvUnreadCount, @NonNull TextView tvWode) {
      this.rootView = rootView;
      this.container = container;
      this.flMain = flMain;
      this.flTabs = flTabs;
      this.imgShouquan = imgShouquan;
      this.imgShouye = imgShouye;
      this.imgWode = imgWode;
      this.llShouquan = llShouquan;
      this.llShouye = llShouye;
      this.llWode = llWode;
      this.loading = loading;
      this.tvShouquan = tvShouquan;
      this.tvShouye = tvShouye;
      this.tvUnreadCount = tvUnreadCount;
      this.tvWode = tvWode;
   }

   @NonNull
   @Override
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater){
      // With no parent and no attaching, the root layout attributes in activity_main get no parent
      // to build parameters from. The caller then adds or sets the returned root itself.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
      // Inflating with attach set to false returns the layout's own root rather than parent, which
      // bind needs as its starting point.
      View root = inflater.inflate(R.layout.activity_main, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // Lookups run in this fixed order, so when several views are missing the exception names
         // the first in the sequence. For example, with both fl_tabs and tv_wode absent, id holds
         // R.id.fl_tabs at the break.
         id = R.id.container;
         // findChildViewById searches the root's descendants and returns null instead of throwing.
         // If rootView is not a ViewGroup, this first lookup already fails and the message names
         // container.
         LinearLayout container = ViewBindings.findChildViewById(rootView, id);
         if (container == null) {
            break missingId;
         }

         id = R.id.fl_main;
         FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
         if (flMain == null) {
            break missingId;
         }

         id = R.id.fl_tabs;
         LinearLayout flTabs = ViewBindings.findChildViewById(rootView, id);
         if (flTabs == null) {
            break missingId;
         }

         id = R.id.img_shouquan;
         ImageView imgShouquan = ViewBindings.findChildViewById(rootView, id);
         if (imgShouquan == null) {
            break missingId;
         }

         id = R.id.img_shouye;
         ImageView imgShouye = ViewBindings.findChildViewById(rootView, id);
         if (imgShouye == null) {
            break missingId;
         }

         id = R.id.img_wode;
         ImageView imgWode = ViewBindings.findChildViewById(rootView, id);
         if (imgWode == null) {
            break missingId;
         }

         id = R.id.ll_shouquan;
         LinearLayout llShouquan = ViewBindings.findChildViewById(rootView, id);
         if (llShouquan == null) {
            break missingId;
         }

         id = R.id.ll_shouye;
         LinearLayout llShouye = ViewBindings.findChildViewById(rootView, id);
         if (llShouye == null) {
            break missingId;
         }

         id = R.id.ll_wode;
         LinearLayout llWode = ViewBindings.findChildViewById(rootView, id);
         if (llWode == null) {
            break missingId;
         }

         id = R.id.loading;
         // The generic lookup is checked only by this assignment. A view with this ID that is not
         // a ContentLoadingProgressBar throws ClassCastException here and is not reported as
         // missing.
         ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
         if (loading == null) {
            break missingId;
         }

         id = R.id.tv_shouquan;
         TextView tvShouquan = ViewBindings.findChildViewById(rootView, id);
         if (tvShouquan == null) {
            break missingId;
         }

         id = R.id.tv_shouye;
         TextView tvShouye = ViewBindings.findChildViewById(rootView, id);
         if (tvShouye == null) {
            break missingId;
         }

         id = R.id.tv_unread_count;
         TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
         if (tvUnreadCount == null) {
            break missingId;
         }

         id = R.id.tv_wode;
         TextView tvWode = ViewBindings.findChildViewById(rootView, id);
         if (tvWode == null) {
            break missingId;
         }

         // Reached only when all fourteen lookups succeed. The cast throws ClassCastException if
         // the inflated root is not a RelativeLayout.
         return new ActivityMainBinding((RelativeLayout) rootView, container, flMain, flTabs,
             imgShouquan, imgShouye, imgWode, llShouquan, llShouye, llWode, loading, tvShouquan,
             tvShouye, tvUnreadCount, tvWode);
      }
      // Reached by any break. id holds the first ID that was not found, and getResourceName turns
      // it into readable text, for example one ending in id/tv_unread_count.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
