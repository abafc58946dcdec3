/*
 * Turns the activity_face_warn layout into typed view references. inflate builds the view tree and
 * passes its root to bind, which finds five required child views by ID and stores them in final
 * fields of a new instance. A caller either inflates through this class or binds a root it already
 * has, then reads the public fields and shows getRoot(). A missing view, or a root that is not a
 * LinearLayout, ends construction with an exception, so an instance never holds a null reference.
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

public final class ActivityFaceWarnBinding implements ViewBinding {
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

   private ActivityFaceWarnBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ImageView ivAgree, @NonNull RelativeLayout rlTitle, @NonNull TextView tvHandleRule, @NonNull TextView tvNext) {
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
   public static ActivityFaceWarnBinding inflate(@NonNull LayoutInflater inflater){
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityFaceWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
      // Passing parent with attach set to false lets the inflater build the root's layout
      // parameters from parent without adding the root to it. Attaching, when asked for, is done
      // by hand just below.
      View root = inflater.inflate(R.layout.activity_face_warn, parent, false);
      // A true attachToParent needs a non-null parent; with null, addView throws
      // NullPointerException.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityFaceWarnBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // id is set before each lookup so that after a break it still names the view that was not
         // found. For example, if img_back is found and iv_agree is not, control leaves the block
         // with id equal to R.id.iv_agree.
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

         return new ActivityFaceWarnBinding((LinearLayout) rootView, imgBack, ivAgree, rlTitle,
             tvHandleRule, tvNext);
      }
      // getResourceName gives a package:type/entry string, for example one ending in id/iv_agree,
      // so the message names the missing view and not a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
