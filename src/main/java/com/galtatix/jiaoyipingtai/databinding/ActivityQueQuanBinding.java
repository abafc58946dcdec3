/*
 * Turns the activity_que_quan layout into typed references to a LinearLayout root and five child
 * views: a title bar with back image and title text, a ContentLoadingProgressBar, and the WebView
 * webQuequan. The inflate overloads build the view tree and pass the root to bind. bind finds each
 * view by ID in a fixed order and returns an instance only if none is missing. Callers then drive
 * the WebView and the progress bar through the public final fields.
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

public final class ActivityQueQuanBinding implements ViewBinding {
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
   public final WebView webQuequan;

   private ActivityQueQuanBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack, @NonNull ContentLoadingProgressBar loading, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull WebView webQuequan) {
      this.rootView = rootView;
      this.imgBack = imgBack;
      this.loading = loading;
      this.rlTitle = rlTitle;
      this.tvTitle = tvTitle;
      this.webQuequan = webQuequan;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityQueQuanBinding inflate(@NonNull LayoutInflater inflater){
      // No parent and no attaching, so the returned root is placed by the caller, for example as
      // activity content.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityQueQuanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent){
      // attachToRoot is false so that inflate returns the layout root for bind. Attaching happens
      // by hand next, and needs a non-null parent when the flag is true.
      View root = inflater.inflate(R.layout.activity_que_quan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityQueQuanBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // id is set before each lookup so that a break leaves the failed ID behind. For example,
         // if img_back and loading are found but rl_title is not, the message names rl_title.
         id = R.id.img_back;
         ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
         if (imgBack == null) {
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

         id = R.id.web_quequan;
         // Typed as WebView by this assignment. A view with web_quequan of another type throws
         // ClassCastException rather than being reported as missing.
         WebView webQuequan = ViewBindings.findChildViewById(rootView, id);
         if (webQuequan == null) {
            break missingId;
         }

         // Reached only when all five views were found. The cast fails if the layout root is not a
         // LinearLayout.
         return new ActivityQueQuanBinding((LinearLayout) rootView, imgBack, loading, rlTitle,
             tvTitle, webQuequan);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
