package com.galtatix.jiaoyipingtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.bean.MessageEvent;
import com.galtatix.jiaoyipingtai.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** One test a job, through MainActivity and the screens as the app joins them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    static final String NAME = "张三";
    static final String ID_CARD = "11010519491231002X";
    static StubServer server;
    MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer().start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        ShadowEnvironment.addExternalDir("sdcard");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(main);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the activity the caller asked for a result from, lets it finish and hands its result back. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T runForResult(Activity caller) {
        return runForResult(caller, activity -> { });
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T runForResult(Activity caller, java.util.function.Consumer<Activity> whileOpen) {
        waitFor(() -> {
            while (shadowOf(caller).peekNextStartedActivityForResult() != null
                    && shadowOf(caller).peekNextStartedActivityForResult().requestCode < 0) {
                shadowOf(caller).getNextStartedActivityForResult();
            }
            return shadowOf(caller).peekNextStartedActivityForResult() != null;
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult next = shadowOf(caller).getNextStartedActivityForResult();
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(next.intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        T activity = Robolectric.buildActivity(type, next.intent).setup().get();
        whileOpen.accept(activity);
        waitFor(activity::isFinishing);
        shadowOf(caller).receiveResult(next.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Job 2: the home "扫一扫" without a certificate leads through registration. */
    void register() {
        main.findViewById(R.id.ll_saoyisao).performClick();
        Intent warn = shadowOf(main).getNextStartedActivity();
        Activity warnActivity = Robolectric.buildActivity(com.galtatix.jiaoyipingtai.ui.RegisterWarnActivity.class, warn).setup().get();
        warnActivity.findViewById(R.id.iv_agree).performClick();
        warnActivity.findViewById(R.id.tv_next).performClick();
        runForResult(warnActivity, register -> {
            ((EditText) register.findViewById(cn.galtatix.mianmi.sdk.R.id.register_name)).setText(NAME);
            ((EditText) register.findViewById(cn.galtatix.mianmi.sdk.R.id.register_idcard)).setText(ID_CARD);
            ((android.widget.RadioButton) register.findViewById(cn.galtatix.mianmi.sdk.R.id.radioButton)).setChecked(true);
            register.findViewById(cn.galtatix.mianmi.sdk.R.id.btn_register).performClick();
        });
        runForResult(warnActivity);
        waitFor(() -> "注册成功".equals(toast()));
    }

    @Test
    public void startShowsHomeTabs() {
        assertTrue(main.findViewById(R.id.ll_saoyisao).isShown());
        main.findViewById(R.id.ll_wode).performClick();
        assertTrue(main.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void registerThenLogIn() {
        register();
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(main);
        api.init();
        assertTrue(api.hasCertification());
        logIn();
        assertTrue(SPUtil.getInstance(main).isLogin());
    }

    /** Job 3: MessageEvent 110 logs in with the fingerprint. */
    void logIn() {
        ShadowFingerprintManager fingerprints = org.robolectric.shadow.api.Shadow.extract(main.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        EventBus.getDefault().post(new MessageEvent(110, "进行登录请求"));
        runForResult(main, fido -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            fingerprints.authenticationSucceeds();
        });
        waitFor(() -> SPUtil.getInstance(main).isLogin());
    }
}
