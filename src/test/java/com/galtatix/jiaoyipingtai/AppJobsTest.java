/*
 * Drives the app end to end under Robolectric: each test starts a fresh MainActivity, taps
 * controls the way a user would, and follows the screens the app starts, handing their results
 * back by hand. One StubServer, started once for the class, answers the network calls, and tests
 * read its records list directly to see what the app changed there. tap lays out the screen and
 * checks that the control can be seen before clicking it; nextRequest and open take started
 * intents from the caller's shadow; runForResult builds the next screen, runs a step, waits for it
 * to finish and returns its result; waitFor idles the main looper while replies arrive on other
 * threads. register and logIn build the signed-in state that most tests start from, and setUp
 * clears stored files and user data so each test begins unregistered.
 */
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
import android.view.View;
import android.view.ViewGroup;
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
    /**
     * Static so the one server started in startServer serves every test of the class.
     */
    static StubServer server;
    /**
     * Rebuilt in setUp for each test and unregistered from EventBus in tearDown.
     */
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
        // Registers an external storage directory so the app and SDK have somewhere to write
        // shared files.
        ShadowEnvironment.addExternalDir("sdcard");
        // As on a device, the JVM's own BouncyCastle provider is not installed; the SDK brings SpongyCastle.
        java.security.Security.removeProvider("BC");
        Application app = RuntimeEnvironment.getApplication();
        // Deletes each top-level file so a registration saved by an earlier test does not carry
        // over; File.delete leaves a non-empty directory in place.
        for (java.io.File file : app.getFilesDir().listFiles()) {
            file.delete();
        }
        // Starts every test logged out.
        SPUtil.getInstance(app).clearUserData();
        // Grants the app's permissions up front, so its permission requests succeed without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // setup runs create, start and resume, so the home tabs are on screen.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Reports fingerprint hardware with one enrolled finger, so the fingerprint flows can
        // start and touchSensor can report success.
        fingerprints = org.robolectric.shadow.api.Shadow.extract(main.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
    }

    /**
     * Set in setUp from the shadow of main's FingerprintManager.
     */
    ShadowFingerprintManager fingerprints;

    /** The user lays a finger on the sensor while FidoUafActivity asks for it. */
    void touchSensor(Activity fido) {
        // Idles 300 ms of looper time first, so the fingerprint screen's pending main-thread work
        // runs before success is reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        fingerprints.authenticationSucceeds();
    }

    /** Hands the caller's pending request (such as the camera scan) the given answer. */
    static void answer(Activity caller, int resultCode, Intent data) {
        // Takes the caller's next for-result request and delivers the given result to the caller's
        // onActivityResult for it.
        shadowOf(caller).receiveResult(nextRequest(caller).intent, resultCode, data);
    }

    /** The next activity the caller started for a result (plain starts, request code -1, are passed over). */
    static org.robolectric.shadows.ShadowActivity.IntentForResult nextRequest(Activity caller) {
        // Drops plain starts (request code -1) from the front of the queue until a start with a
        // request code is next; inside waitFor, so it keeps checking while such a start is still
        // to come.
        waitFor(() -> {
            while (shadowOf(caller).peekNextStartedActivityForResult() != null
                    && shadowOf(caller).peekNextStartedActivityForResult().requestCode < 0) {
                shadowOf(caller).getNextStartedActivityForResult();
            }
            return shadowOf(caller).peekNextStartedActivityForResult() != null;
        });
        // Removes the request from the queue, so the following call sees the next one.
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /** The camera screen opened by "扫一扫" reads the given QR code text. */
    void scan(String text) {
        // Only the Result's text is used by the test; the image bytes are empty. runForResult then
        // waits for the camera screen to finish and hands its result to main.
        runForResult(main, capture -> ((com.galtatix.jiaoyipingtai.ui.CaptureNewActivity) capture).onScanResultCallback(
                new com.king.camera.scan.AnalyzeResult<>(new byte[0], 0, null, new com.google.zxing.Result(text, null, null, null))));
    }

    static String post(String path, String body) {
        // Posts straight to the server at the "server.url" system property through the SDK's Curl
        // rather than RxOkHttpUtils, to fetch request payloads a real user would get from
        // elsewhere.
        return cn.galtatix.mianmi.sdk.curl.Curl.postInSeparateThread(System.getProperty("server.url") + path, "Content-Type:Application/json", body);
    }

    /** Opens the screen the caller started last of the given type. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // One-element array, so the lambda can set the match.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Consumes started intents in order until one names the wanted class; non-matching
            // starts taken on the way are lost from the queue.
            for (Intent next; found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(next.getComponent().getClassName()) ? next : null;
            }
            return found[0] != null;
        });
        // Builds the matched screen with its own intent and brings it to resumed.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /**
     * Taps the control as a user would: its screen laid out at 1080x1920, the control and each of its
     * parents shown with a size, the control showing a word or an image.
     */
    static void tap(View control) {
        View screen = control.getRootView();
        // Robolectric does no layout unless asked, so the root is measured and laid out at exactly
        // 1080x1920 to give real widths and heights for the checks below.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        // The control needs an id; getResourceEntryName throws for a view without one.
        String name = control.getResources().getResourceEntryName(control.getId());
        // Walks from the control up to the root and fails on the first view that is hidden or has
        // zero size, since a user could not tap it.
        for (View view = control; view != screen; view = (View) view.getParent()) {
            assertTrue(name + " or a parent has no size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
        assertTrue(name + " shows neither a word nor an image", shows(control));
        // performClick runs the click listener at once, on the test thread.
        control.performClick();
    }

    static boolean shows(View view) {
        // True when this view, or any of its descendants, is shown with a size and has non-empty
        // text or a drawable; for example, a layout whose only child is an ImageView with a
        // drawable passes through that child.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) {
            return true;
        }
        // The instanceof test in the loop condition makes plain views skip the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    static void confirmDialog() {
        // Taps the confirm button of the most recent dialog, which therefore has to be showing and
        // laid out.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive_custom_dialog));
    }

    @After
    public void tearDown() {
        // Unregisters main so that later tests' MainActivity instances are the only ones receiving
        // posted events.
        EventBus.getDefault().unregister(main);
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 50 ms of looper time plus 20 ms of real sleep: about 10 s of
        // looper time and at least 4 s of wall time before the timeout.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more after the loop, so a condition that became true in the last round still
        // passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Starts the activity the caller asked for a result from, lets it finish and hands its result back. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T runForResult(Activity caller) {
        // Uses a step that does nothing while the screen is open.
        return runForResult(caller, activity -> { });
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T runForResult(Activity caller, java.util.function.Consumer<Activity> whileOpen) {
        org.robolectric.shadows.ShadowActivity.IntentForResult next = nextRequest(caller);
        Class<T> type;
        try {
            // Unchecked cast: the caller chooses T, so a mismatch surfaces as a ClassCastException
            // where the caller assigns the result.
            type = (Class<T>) Class.forName(next.intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        // Built with the same intent the caller sent, so the screen sees its extras.
        T activity = Robolectric.buildActivity(type, next.intent).setup().get();
        whileOpen.accept(activity);
        // The step must lead the screen to finish, or waitFor times out.
        waitFor(activity::isFinishing);
        // Passes the finished screen's result code and intent back to the caller, as the system
        // would.
        shadowOf(caller).receiveResult(next.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return activity;
    }

    static boolean logged(String text) {
        // Searches every Robolectric log message so far; tests use it to check that a given value
        // never reached the log.
        return org.robolectric.shadows.ShadowLog.getLogs().stream().anyMatch(log -> String.valueOf(log.msg).contains(text));
    }

    static String toast() {
        // Text of the latest toast, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Job 2: the home "扫一扫" without a certificate leads through registration. */
    void register() {
        // With no certificate, the home scan button starts RegisterWarnActivity as a plain start.
        tap(main.findViewById(R.id.ll_saoyisao));
        Intent warn = shadowOf(main).getNextStartedActivity();
        Activity warnActivity = Robolectric.buildActivity(com.galtatix.jiaoyipingtai.ui.RegisterWarnActivity.class, warn).setup().get();
        // Agreeing first, since "next" only shows a toast without it.
        tap(warnActivity.findViewById(R.id.iv_agree));
        tap(warnActivity.findViewById(R.id.tv_next));
        // On the SDK's information screen, fills in name and ID number, ticks its radio button and
        // submits; the result returns to warnActivity as the first registration step.
        runForResult(warnActivity, register -> {
            ((EditText) register.findViewById(cn.galtatix.mianmi.sdk.R.id.register_name)).setText(NAME);
            ((EditText) register.findViewById(cn.galtatix.mianmi.sdk.R.id.register_idcard)).setText(ID_CARD);
            tap(register.findViewById(cn.galtatix.mianmi.sdk.R.id.radioButton));
            tap(register.findViewById(cn.galtatix.mianmi.sdk.R.id.btn_register));
        });
        // Runs the SDK screen started by createRegistrationResponse; its REG_ACTIVITY_RES_3 result
        // triggers the final post to the server.
        runForResult(warnActivity);
        // The toast appears only after processRegistrationResponse accepts the server's reply.
        waitFor(() -> "注册成功".equals(toast()));
    }

    @Test
    public void startShowsHomeTabs() {
        assertTrue(main.findViewById(R.id.ll_saoyisao).isShown());
        tap(main.findViewById(R.id.ll_wode));
        // The "mine" tab shows the login prompt while logged out.
        assertTrue(main.findViewById(R.id.tv_login).isShown());
        // a tab's view made again (as on return from the back stack) keeps the tab working
        for (androidx.fragment.app.Fragment tab : main.getSupportFragmentManager().getFragments()) {
            main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
            main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        }
        // The login prompt is still shown after every tab's view has been rebuilt.
        assertTrue(main.findViewById(R.id.tv_login).isShown());
    }

    @Test
    public void registerThenLogIn() {
        register();
        // A fresh SDK instance with init reads the registration stored by register().
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(main);
        api.init();
        assertTrue(api.hasCertification());
        logIn();
        assertTrue(SPUtil.getInstance(main).isLogin());
    }

    /** Job 3: the home "扫一扫" when registered but not logged in posts 110, which logs in with the fingerprint. */
    void logIn() {
        tap(main.findViewById(R.id.ll_saoyisao));
        // The fingerprint screen is passed to touchSensor while it is open; its result then goes
        // back to main.
        runForResult(main, this::touchSensor);
        waitFor(() -> SPUtil.getInstance(main).isLogin());
    }

    void registerAndLogIn() {
        register();
        logIn();
    }

    @Test
    public void scanWebAuthorisationThenLivenessAndSigning() {
        registerAndLogIn();
        tap(main.findViewById(R.id.ll_saoyisao));
        // The QR text carries oneId and a page address ending in "oneId="; the expected URL below
        // is that address plus ONE1 plus "&token=SUCCESS", the token stored at login.
        scan("{\"oneId\":\"ONE1\",\"url\":\"http://127.0.0.1/web/auth?oneId=\"}");
        android.webkit.WebView page = main.findViewById(R.id.web_shouquan);
        assertEquals("http://127.0.0.1/web/auth?oneId=ONE1&token=SUCCESS", shadowOf(page).getLastLoadedUrl());

        // Event 500 starts the liveness screen; its result goes back into the page as
        // livenessCheckSuccessfully('true', '').
        EventBus.getDefault().post(new MessageEvent(500, "实人认证"));
        com.megvii.lv5.sdk.detect.action.ActionLivenessActivity liveness = runForResult(main);
        assertTrue(liveness.h.getLayoutParams().height > 0);
        assertEquals("javascript:livenessCheckSuccessfully('true', '')", shadowOf(page).getLastEvaluatedJavascript());

        // Event 66 asks for a fingerprint signature; the page then receives a string of at least
        // 60 word characters or dashes as the first argument.
        EventBus.getDefault().post(new MessageEvent(66, "实人认证"));
        runForResult(main, this::touchSensor);
        String js = shadowOf(page).getLastEvaluatedJavascript();
        assertTrue(js, js.matches("javascript:livenessCheckSuccessfully\\('[\\w-]{60,}', ''\\)"));

        // Event 400 returns to the home tabs.
        EventBus.getDefault().post(new MessageEvent(400, "授权成功"));
        assertTrue(main.findViewById(R.id.ll_saoyisao).isShown());

        // back on the page's first page leaves it
        tap(main.findViewById(R.id.ll_saoyisao));
        scan("{\"oneId\":\"ONE2\",\"url\":\"http://127.0.0.1/web/auth?oneId=\"}");
        // Back on the web page's first page finishes the main screen itself.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void scanQrLoginSignsTheScannedRequest() {
        registerAndLogIn();
        // Fetches an authentication request from the server and takes the first element of the
        // array in its data field as the QR text.
        String request = com.google.gson.JsonParser.parseString(post("/mianmi/authentication/request", "{}")).getAsJsonObject().get("data").getAsString();
        String scanned = com.google.gson.JsonParser.parseString(request).getAsJsonArray().get(0).toString();
        tap(main.findViewById(R.id.ll_saoyisao));
        scan(scanned);
        // The fingerprint screen first asks for its own scan, answered here with an HmsScan of the
        // same text, and then waits for the finger.
        runForResult(main, fido -> {
            answer(fido, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new com.huawei.hms.ml.scan.HmsScan(scanned)));
            touchSensor(fido);
        });
        waitFor(() -> "扫码登录成功".equals(toast()));
    }

    @Test
    public void recordsListPagesWithStatusAndMaskedVin() {
        registerAndLogIn();
        tap(main.findViewById(R.id.ll_shouquan));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rv_shouquanguanli);
        // Waits until the first load gives exactly 10 rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // measure(0, 0) is unspecified in both directions, and the 4000 px layout height leaves
        // room for at least the four rows checked below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        android.view.View first = list.getChildAt(0);
        assertEquals("已授权", ((TextView) first.findViewById(R.id.tv_shouquanzhuangtai)).getText().toString());
        // Expects the first four and last four characters of the VIN with six asterisks between
        // them.
        assertEquals("LSVA******0001", ((TextView) first.findViewById(R.id.tv_chejiahao)).getText().toString());
        // Row 3 is expected to show the expired status.
        assertEquals("授权过期", ((TextView) list.getChildAt(3).findViewById(R.id.tv_shouquanzhuangtai)).getText().toString());
    }

    @Test
    public void tapRecordOrdersReportAndPayStaysUnpaid() {
        registerAndLogIn();
        tap(main.findViewById(R.id.ll_shouquan));
        androidx.recyclerview.widget.RecyclerView list = main.findViewById(R.id.rv_shouquanguanli);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        tap(list.getChildAt(0).findViewById(R.id.ll_item));
        Activity pay = open(main, com.galtatix.jiaoyipingtai.wxapi.PaymentConfirmActivity.class);
        // The pay screen is expected to receive a prepayId starting with "wx" in its intent.
        assertTrue(pay.getIntent().getStringExtra("prepayId").startsWith("wx"));
        tap(pay.findViewById(R.id.btn_pay));
        // After tapping pay, the screen stays open and starts nothing, so the order stays unpaid.
        assertFalse(pay.isFinishing());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
    }

    com.galtatix.jiaoyipingtai.response.RetListBean record(int index) {
        // Converts the server's stored record at index into the RetListBean the list screen would
        // pass in its "data" extra.
        return new com.google.gson.Gson().fromJson(server.records.get(index), com.galtatix.jiaoyipingtai.response.RetListBean.class);
    }

    @Test
    public void detailsShowMarkReadCancelAndConfirmRights() {
        registerAndLogIn();
        Activity details = Robolectric.buildActivity(com.galtatix.jiaoyipingtai.ui.shouquan.AccreditDetailsActivity.class,
                new Intent().putExtra("data", record(2))).setup().get();
        // Opening the details must both mark the record read on the server ("red" false) and fill
        // in the brand.
        waitFor(() -> !server.records.get(2).get("red").getAsBoolean() && ((TextView) details.findViewById(R.id.tv_brand)).getText().length() > 0);
        tap(details.findViewById(R.id.ll_agreement));
        // The agreement row opens WebViewActivity.
        assertEquals(com.galtatix.jiaoyipingtai.ui.WebViewActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        tap(details.findViewById(R.id.tv_quequan));
        // Calls confirmRights directly, as the page's button would through the JavaScript bridge;
        // the screen's result code 25 goes back to the details screen.
        runForResult(details, page -> ((com.galtatix.jiaoyipingtai.ui.QueQuanActivity) page).confirmRights());
        // The server record now has rightStatus 1.
        assertEquals(1, server.records.get(2).get("rightStatus").getAsInt());
        tap(details.findViewById(R.id.tv_quxiao));
        confirmDialog();
        // Cancelling and confirming the dialog sets the record's status to "-1" on the server.
        waitFor(() -> "-1".equals(server.records.get(2).get("status").getAsString()));

        // a record the server no longer has: the loading popup closes on its error replies
        com.galtatix.jiaoyipingtai.response.RetListBean gone = record(1);
        // An id the server does not know, so its replies are errors.
        gone.setOneId("NO-SUCH-RECORD");
        Robolectric.buildActivity(com.galtatix.jiaoyipingtai.ui.shouquan.AccreditDetailsActivity.class, new Intent().putExtra("data", gone)).setup();
        // Right after setup, the latest dialog is the loading popup.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing() && ShadowToast.showedToast("获取车况历史失败"));
    }

    @Test
    public void evidenceOpensInPdfViewer() throws Exception {
        registerAndLogIn();
        Activity details = Robolectric.buildActivity(com.galtatix.jiaoyipingtai.ui.shouquan.AccreditDetailsActivity.class,
                new Intent().putExtra("data", record(0))).setup().get();
        tap(details.findViewById(R.id.tv_cunzheng));
        Activity evidence = open(details, com.galtatix.jiaoyipingtai.ui.CunZhengResultAcitivity.class);
        // The evidence screen gets the user's registered name in its "name" extra.
        assertEquals(NAME, evidence.getIntent().getStringExtra("name"));
        android.webkit.WebView web = evidence.findViewById(R.id.web_cunzheng);
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("?file="));
        String file = shadowOf(web).getLastLoadedUrl().split("\\?file=")[1];
        // The viewer URL's file parameter is the base64 of a local path ending in
        // files/evidence-<VIN>.pdf.
        assertTrue(new String(android.util.Base64.decode(file, android.util.Base64.DEFAULT)).endsWith("/files/evidence-LSVAB12345670001.pdf"));
        // every script viewer.html loads (pdf.js and its worker) is among the app's assets
        java.util.Scanner viewer = new java.util.Scanner(evidence.getAssets().open("pdfjs/web/viewer.html")).useDelimiter("\\A");
        java.util.List<String> scripts = new java.util.ArrayList<>();
        // Captures each quoted "../build/<name>.js" path in viewer.html; each one must open from
        // the assets and yield a byte, and the list must be exactly the two expected files.
        java.util.regex.Matcher script = java.util.regex.Pattern.compile("\"\\.\\./(build/[\\w.]+\\.js)\"").matcher(viewer.next());
        while (script.find()) {
            scripts.add(script.group(1));
            assertTrue(evidence.getAssets().open("pdfjs/" + script.group(1)).read() >= 0);
        }
        assertEquals(java.util.Arrays.asList("build/pdf.min.js", "build/pdf.worker.min.js"), scripts);
    }

    @Test
    public void mineShowsUserAfterLogin() {
        registerAndLogIn();
        tap(main.findViewById(R.id.ll_wode));
        String userId = (String) SPUtil.getInstance(main).getValue("userid", "");
        // With no nickname, the mine tab shows the first six characters of the user id followed by
        // "...".
        waitFor(() -> (userId.substring(0, 6) + "...").equals(((TextView) main.findViewById(R.id.tv_login)).getText().toString()));
    }

    @Test
    public void editNicknameChecksEmptyAndLengthThenSaves() {
        registerAndLogIn();
        tap(main.findViewById(R.id.ll_wode));
        tap(main.findViewById(R.id.ll_login));
        Activity edit = open(main, com.galtatix.jiaoyipingtai.ui.mine.UpdatePersonInfoActivity.class);
        EditText name = edit.findViewById(R.id.et_user_name);
        name.setText("");
        tap(edit.findViewById(R.id.tv_submit));
        // An empty nickname gives this toast and is not saved.
        assertEquals("请填写昵称", toast());
        name.setText("一二三四五六七八九");
        tap(edit.findViewById(R.id.tv_submit));
        // Nine characters is more than the limit of 8, so this toast appears.
        assertEquals("所填写的昵称长度不能超过8个字符", toast());
        name.setText("小张");
        tap(edit.findViewById(R.id.tv_submit));
        // Two characters are accepted, and the saved name shows on the mine tab.
        waitFor(() -> "小张".equals(((TextView) main.findViewById(R.id.tv_login)).getText().toString()));
    }

    @Test
    public void certificateShownAfterItArrives() {
        registerAndLogIn();
        // Advances the main looper by 9 s, so the certificate details are available before the
        // screen reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        tap(main.findViewById(R.id.ll_wode));
        tap(main.findViewById(R.id.rl_person_info));
        Activity certificate = open(main, com.galtatix.jiaoyipingtai.ui.ZhengShuActivity.class);
        // The issuer text names the CA, which shows the certificate JSON was read.
        assertTrue(((TextView) certificate.findViewById(R.id.tv_zhengshu)).getText().toString().contains("mianmi CA"));
    }

    @Test
    public void aboutUsOpens() {
        tap(main.findViewById(R.id.ll_wode));
        tap(main.findViewById(R.id.rl_guanyu_d));
        // About Us opens and shows its record number row.
        assertTrue(open(main, com.galtatix.jiaoyipingtai.ui.mine.AboutUsActivity.class).findViewById(R.id.ll_record_num).isShown());
    }

    @Test
    public void settingsLogOut() {
        registerAndLogIn();
        tap(main.findViewById(R.id.ll_wode));
        tap(main.findViewById(R.id.rl_setting));
        Activity settings = open(main, com.galtatix.jiaoyipingtai.ui.mine.SettingActivity.class);
        tap(settings.findViewById(R.id.tv_out_login));
        confirmDialog();
        // Confirming the log-out dialog ends the login.
        assertFalse(SPUtil.getInstance(main).isLogin());
    }

    @Test
    public void deregisterClearsTheCertificate() {
        registerAndLogIn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        tap(main.findViewById(R.id.ll_wode));
        tap(main.findViewById(R.id.rl_setting));
        Activity settings = open(main, com.galtatix.jiaoyipingtai.ui.mine.SettingActivity.class);
        tap(settings.findViewById(R.id.rl_login_password));
        Activity account = open(settings, com.galtatix.jiaoyipingtai.ui.mine.Setting1Activity.class);
        // Deregistering needs the confirm dialog and then a fingerprint; the account screen
        // finishes afterwards.
        tap(account.findViewById(R.id.tv_destroy));
        confirmDialog();
        runForResult(account, this::touchSensor);
        waitFor(account::isFinishing);
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(main);
        api.init();
        // A new SDK instance finds no certificate, and getCertification returns null.
        assertFalse(api.hasCertification());
        assertEquals(null, api.getCertification(app.helper.ApiUrls.certificateUrl(), ID_CARD));
    }

    @Test
    public void faceReregistrationByQrCode() {
        registerAndLogIn();
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(main);
        // Asks the server for a reregistration request for this user's anmi id.
        String request = com.google.gson.JsonParser.parseString(post("/mianmi/reregistration/request", "{\"userId\":\"" + api.getAnmiId() + "\"}"))
                .getAsJsonObject().get("data").getAsString();
        api.startReregistration(System.getProperty("server.url") + "/mianmi/reregistration/query", request);
        // The SDK's QR screen started by startReregistration must finish with RESULT_OK and a
        // message.
        Activity qr = runForResult(main);
        assertEquals(Activity.RESULT_OK, shadowOf(qr).getResultCode());
        api.createReregistrationResponse(shadowOf(qr).getResultIntent().getStringExtra("message"));
        Activity fido = runForResult(main, this::touchSensor);
        // The fingerprint screen's reply message contains the "UAFV1TLV" marker.
        assertTrue(shadowOf(fido).getResultIntent().getStringExtra("message").contains("UAFV1TLV"));
    }

    @Test
    public void personVerificationChecksIdentity() {
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(main);
        api.init();
        // The face image string passed here must not appear in any log.
        api.personVerification(NAME, ID_CARD, null, "face-image");
        Activity fido = runForResult(main);
        assertEquals(Activity.RESULT_OK, shadowOf(fido).getResultCode());
        // The reply names a businessSerialNumber.
        assertTrue(shadowOf(fido).getResultIntent().getStringExtra("message").contains("businessSerialNumber"));
        assertFalse(logged("face-image"));
    }

    @Test
    public void sdkQueriesAnswerFromTheStoredRegistration() throws Exception {
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(main);
        api.init();
        String certificateUrl = app.helper.ApiUrls.certificateUrl();
        // Before registration: no certificate, an empty anmi id and a null certificate.
        assertFalse(api.hasCertification());
        assertEquals("", api.getAnmiId());
        assertEquals(null, api.getCertification(certificateUrl, ID_CARD));
        register();
        api = PFLoginAPIFactory.createPFLoginAPI(main);
        api.init();
        assertTrue(api.hasCertification());
        // The value stored under "wbkey" must never appear in the logs.
        assertFalse(logged(app.helper.SecurePrefs.getValue("wbkey", false)));
        // The facet id is "android:package:" followed by the app's package name.
        assertEquals("android:package:com.galtatix.jiaoyipingtai", api.getFacetID());
        // Right after registration the certificate JSON holds a PEM certificate; after 9 s of
        // looper time it also has an issuerDN naming the CA.
        assertTrue(new org.json.JSONObject(api.getCertification(certificateUrl, ID_CARD)).getString("cert").startsWith("-----BEGIN CERTIFICATE-----"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(new org.json.JSONObject(api.getCertification(certificateUrl, ID_CARD)).getString("issuerDN").contains("mianmi CA"));

        // With auth method 1, WbSign starts a signing screen whose message is the signature.
        api.setAuthMethod(1);
        api.WbSign("待签名的网页请求");
        Activity signer = runForResult(main);
        String signature = shadowOf(signer).getResultIntent().getStringExtra("message");
        // The signature verifies for the same text and fails for changed text.
        assertTrue(api.verifyWbSign("待签名的网页请求", signature));
        assertFalse(api.verifyWbSign("被篡改的网页请求", signature));
    }

    @Test
    public void replacedTokenSignsOut() {
        registerAndLogIn();
        // Replaces the stored token with one the server does not know; after event 100, the test
        // expects the login to end and a dialog to be showing.
        SPUtil.getInstance(main).saveValue(SPUtil.TOKEN1, "token-replaced-by-another-login");
        EventBus.getDefault().post(new MessageEvent(100, "登录成功"));
        waitFor(() -> !SPUtil.getInstance(main).isLogin());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }
}
