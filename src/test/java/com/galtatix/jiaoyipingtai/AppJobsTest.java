package com.galtatix.jiaoyipingtai;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("sdcard");
    }

    @Test
    public void startShowsHomeTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.ll_saoyisao).isShown());
        activity.findViewById(R.id.ll_wode).performClick();
        assertTrue(activity.findViewById(R.id.tv_login).isShown());
    }
}
