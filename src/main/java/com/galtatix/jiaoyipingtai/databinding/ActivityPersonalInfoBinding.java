/*
 * Turns the activity_personal_info layout into typed references to a LinearLayout root and six
 * child views: the avatar frame and image, the user name row and text, and the title bar with its
 * back image. inflate builds the tree from the layout resource and passes the root to bind. bind
 * finds each view by ID in turn and builds an instance only when all six are present. A missing
 * view stops binding with a NullPointerException that names its ID. The public fields are final,
 * so they keep pointing at the views of the one tree that was bound.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivityPersonalInfoBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final FrameLayout flAvatar;
   @NonNull
   public final ImageView imgBack;
   @NonNull
   public final ImageView ivAvatar;
   @NonNull
   public final LinearLayout llUserName;
   @NonNull
   public final RelativeLayout rlTitle;
   @NonNull
   public final TextView tvUserName;

   private ActivityPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flAvatar, @NonNull ImageView imgBack, @NonNull ImageView ivAvatar, @NonNull LinearLayout llUserName, @NonNull RelativeLayout rlTitle, @NonNull TextView tvUserName) {
      this.rootView = rootView;
      this.flAvatar = flAvatar;
      this.imgBack = imgBack;
      this.ivAvatar = ivAvatar;
      this.llUserName = llUserName;
      this.rlTitle = rlTitle;
      this.tvUserName = tvUserName;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater){
      // Inflates with no parent and no attaching, so the caller decides where the returned root
      // goes.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
      // A non-null parent is used here only to build the root's layout parameters. The root joins
      // parent only through the addView below, which needs a non-null parent when attaching.
      View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // The first failed lookup ends the block with id still set to that view's ID. For
         // example, if fl_avatar and img_back are found but iv_avatar is not, the exception names
         // iv_avatar.
         id = R.id.fl_avatar;
         FrameLayout flAvatar = ViewBindings.findChildViewById(rootView, id);
         if (flAvatar == null) {
            break missingId;
         }

         id = R.id.img_back;
         ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
         if (imgBack == null) {
            break missingId;
         }

         id = R.id.iv_avatar;
         ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
         if (ivAvatar == null) {
            break missingId;
         }

         id = R.id.ll_user_name;
         LinearLayout llUserName = ViewBindings.findChildViewById(rootView, id);
         if (llUserName == null) {
            break missingId;
         }

         id = R.id.rl_title;
         RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
         if (rlTitle == null) {
            break missingId;
         }

         id = R.id.tv_user_name;
         TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
         if (tvUserName == null) {
            break missingId;
         }

         // Runs only after all six lookups succeed. The cast throws ClassCastException if the root
         // of the layout is not a LinearLayout.
         return new ActivityPersonalInfoBinding((LinearLayout) rootView, flAvatar, imgBack, ivAvatar,
             llUserName, rlTitle, tvUserName);
      }
      // id is the ID that was not found. getResourceName turns it into a readable
      // package:type/entry name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
