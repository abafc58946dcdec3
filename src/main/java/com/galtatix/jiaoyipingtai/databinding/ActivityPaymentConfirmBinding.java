/*
 * Turns the activity_payment_confirm layout into typed references to a LinearLayout root and
 * eleven child views: title bar parts, product, merchant and amount text, a payment method row
 * with its icons and label, and the btnPay button. The inflate overloads build the tree and hand
 * the root to bind. bind finds every view by ID and builds an instance only when none is missing.
 * Callers read or set the public fields after binding, for example to fill in the amount text or
 * to listen on btnPay. The fields are final, so rebinding means calling bind again on a root.
 */
package com.galtatix.jiaoyipingtai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatix.jiaoyipingtai.R;

public final class ActivityPaymentConfirmBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;
   @NonNull
   public final TextView amount;
   @NonNull
   public final Button btnPay;
   @NonNull
   public final ImageView imgBack;
   @NonNull
   public final ImageView ivWechat;
   @NonNull
   public final ImageView ivWechatSelected;
   @NonNull
   public final TextView merchantName;
   @NonNull
   public final RelativeLayout paymentMethodWechat;
   @NonNull
   public final TextView productName;
   @NonNull
   public final RelativeLayout rlTitle;
   @NonNull
   public final TextView tvTitle;
   @NonNull
   public final TextView tvWechat;

   /**
    * Private, so instances come only from bind after each reference has been checked as non-null.
    */
   private ActivityPaymentConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView amount, @NonNull Button btnPay, @NonNull ImageView imgBack, @NonNull ImageView ivWechat, @NonNull ImageView ivWechatSelected, @NonNull TextView merchantName, @NonNull RelativeLayout paymentMethodWechat, @NonNull TextView productName, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle, @NonNull TextView tvWechat) {
      this.rootView = rootView;
      this.amount = amount;
      this.btnPay = btnPay;
      this.imgBack = imgBack;
      this.ivWechat = ivWechat;
      this.ivWechatSelected = ivWechatSelected;
      this.merchantName = merchantName;
      this.paymentMethodWechat = paymentMethodWechat;
      this.productName = productName;
      this.rlTitle = rlTitle;
      this.tvTitle = tvTitle;
      this.tvWechat = tvWechat;
   }

   @NonNull
   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ActivityPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating without a parent and without attaching. The caller places the
      // returned root, for example as activity content.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityPaymentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the call returns the layout's root, which bind needs, and not
      // parent. A given parent still supplies the root's layout parameters.
      View root = inflater.inflate(R.layout.activity_payment_confirm, parent, false);
      // Attaching is done by hand after inflation. A true flag with a null parent throws
      // NullPointerException at addView.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ActivityPaymentConfirmBinding bind(@NonNull View rootView) {
      // The body of this method is generated in a way you would not otherwise write.
      int id;
      missingId: {
         // id is updated before each lookup so that after a break it names the view that was not
         // found. For example, if amount is found and btn_pay is not, the exception reports
         // btn_pay, and the later IDs are never looked up.
         id = R.id.amount;
         TextView amount = ViewBindings.findChildViewById(rootView, id);
         if (amount == null) {
            break missingId;
         }

         id = R.id.btn_pay;
         // Button is assigned from the generic lookup. A view with this ID that is not a Button
         // throws ClassCastException instead of giving the missing-view message.
         Button btnPay = ViewBindings.findChildViewById(rootView, id);
         if (btnPay == null) {
            break missingId;
         }

         id = R.id.img_back;
         ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
         if (imgBack == null) {
            break missingId;
         }

         id = R.id.iv_wechat;
         ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
         if (ivWechat == null) {
            break missingId;
         }

         id = R.id.iv_wechat_selected;
         ImageView ivWechatSelected = ViewBindings.findChildViewById(rootView, id);
         if (ivWechatSelected == null) {
            break missingId;
         }

         id = R.id.merchant_name;
         TextView merchantName = ViewBindings.findChildViewById(rootView, id);
         if (merchantName == null) {
            break missingId;
         }

         id = R.id.payment_method_wechat;
         RelativeLayout paymentMethodWechat = ViewBindings.findChildViewById(rootView, id);
         if (paymentMethodWechat == null) {
            break missingId;
         }

         id = R.id.product_name;
         TextView productName = ViewBindings.findChildViewById(rootView, id);
         if (productName == null) {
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

         id = R.id.tv_wechat;
         TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
         if (tvWechat == null) {
            break missingId;
         }

         // Runs only when all eleven lookups found a view. The cast throws ClassCastException if
         // the inflated root is not a LinearLayout.
         return new ActivityPaymentConfirmBinding((LinearLayout) rootView, amount, btnPay, imgBack,
             ivWechat, ivWechatSelected, merchantName, paymentMethodWechat, productName, rlTitle,
             tvTitle, tvWechat);
      }
      // Reached only through a break. getResourceName turns the remembered id into a
      // package:type/entry name for the exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
