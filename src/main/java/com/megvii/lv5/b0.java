/*
 * Runnable that sizes and places field h of ActionLivenessActivity from the height of field i. It
 * sets i's text to 15 sp, measures it with unconstrained specs to get its natural height, and then
 * passes that height to q.J.a for h's Y and to q.J.b for h's width and height.
 */
package com.megvii.lv5;

import android.view.ViewGroup;

import com.megvii.lv5.sdk.detect.action.ActionLivenessActivity;

public class b0 implements Runnable {

    public final ActionLivenessActivity a;

    public b0(ActionLivenessActivity activity) {
        this.a = activity;
    }

    @Override
    public void run() {
        try {
            this.a.i.setTextSize(2, 15.0F);
            this.a.i.measure(0, 0);
            int measuredHeight = this.a.i.getMeasuredHeight();
            this.a.h.setY(q.J.a(measuredHeight));
            ViewGroup.LayoutParams layoutParams = this.a.h.getLayoutParams();
            layoutParams.width = (int) q.J.b(measuredHeight);
            layoutParams.height = (int) q.J.b(measuredHeight);
            this.a.h.setLayoutParams(layoutParams);
        } catch (Throwable th) {
            th.printStackTrace();
        }

    }
}
