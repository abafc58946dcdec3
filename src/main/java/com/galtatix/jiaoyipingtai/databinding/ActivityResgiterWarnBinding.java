/*
 * Turns the activity_resgiter_warn layout into typed references to a LinearLayout root and five
 * child views: the back image, the ivAgree image, the title bar, and the tvHandleRule and tvNext
 * texts. The field set matches ActivityFaceWarnBinding, but the views come from a different layout
 * resource, so the two classes are separate types and neither can be used in place of the other.
 * inflate builds the tree and passes its root to bind. bind builds an instance only when every
 * view is found, and otherwise throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivityResgiterWarnBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final ImageView imgBack;
   @NonNull
   public final ImageView ivAgree;
   @NonNull
   public final RelativeLayout rlTitle;
   @NonNull
   public final TextView tvHandleRule;
   @NonNull
   public final TextView tvNext;

   private ActivityResgiterWarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView ivAgree, @NonNull RelativeLayout rlTitle, @NonNull TextView tvHandleRule, @NonNull TextView tvNext) {
      this.rootView = rootView;
      this.imgBack = imgBack;
      this.ivAgree = ivAgree;
      this.rlTitle = rlTitle;
      this.tvHandleRule = tvHandleRule;
      this.tvNext = tvNext;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityResgiterWarnBinding inflate(@NonNull LayoutInflater inflater){
      // Inflates without a parent and without attaching, so the caller places the returned root.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityResgiterWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
      // Returns the layout's own root because attaching is left false. A true attachToParent then
      // adds it by hand and needs a non-null parent.
      View root = inflater.inflate(R.layout.activity_resgiter_warn, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityResgiterWarnBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // The lookups run in order, and id is set first each time. If img_back exists but
         // iv_agree does not, the break leaves id as R.id.iv_agree and the exception names it.
         id = R.id.img_back;
         ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
         if (imgBack == null) {
            break missingId;
         }

         id = R.id.iv_agree;
         ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
         if (ivAgree == null) {
            break missingId;
         }

         id = R.id.rl_title;
         RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
         if (rlTitle == null) {
            break missingId;
         }

         id = R.id.tv_handle_rule;
         TextView tvHandleRule = ViewBindings.findChildViewById(rootView, id);
         if (tvHandleRule == null) {
            break missingId;
         }

         id = R.id.tv_next;
         TextView tvNext = ViewBindings.findChildViewById(rootView, id);
         if (tvNext == null) {
            break missingId;
         }

         // Only reached when all five lookups succeed. The cast throws ClassCastException if the
         // layout root is not a LinearLayout.
         return new ActivityResgiterWarnBinding((LinearLayout) rootView, imgBack, ivAgree, rlTitle,
             tvHandleRule, tvNext);
      }
      // getResourceName turns the remembered id into a package:type/entry name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
