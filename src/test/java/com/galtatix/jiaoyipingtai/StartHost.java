package com.galtatix.jiaoyipingtai;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.StubServer;

/**
 * The start (README): Robolectric as host starts the server stand-in, launches MainActivity with
 * MyApplication and prints the texts the home screen shows. Run only on request (-Dtest=StartHost).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHost {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer().start();
        ShadowEnvironment.addExternalDir("sdcard");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StringBuilder shown = new StringBuilder();
        print(activity.getWindow().getDecorView(), shown);
        System.out.println("server stand-in at " + System.getProperty("server.url") + "\nhome screen:" + shown);
        server.stop();
    }

    private static void print(View view, StringBuilder shown) {
        // Depth-first walk: a visible TextView with text adds its text in brackets, which includes
        // subclasses such as buttons. Any other view group recurses into each child in order.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            shown.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
