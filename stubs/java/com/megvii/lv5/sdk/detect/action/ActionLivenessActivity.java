/*
 * Stand-in for the Megvii liveness screen, which no registry serves and which needs a camera: it
 * shows the prompt and face frame, then passes as live: it returns its input's extras with
 * result "LIVE".
 */
package com.megvii.lv5.sdk.detect.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.megvii.lv5.b0;

public class ActionLivenessActivity extends Activity {
    public View h;
    public TextView i;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        i = new TextView(this);
        i.setText("请正对屏幕");
        h = new View(this);
        root.addView(i);
        root.addView(h, new FrameLayout.LayoutParams(0, 0));
        setContentView(root);
        new b0(this).run();
        Intent result = new Intent(getIntent());
        result.putExtra("result", "LIVE");
        setResult(RESULT_OK, result);
        finish();
    }
}
