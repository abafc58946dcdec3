/*
 * Pins single rules of the login SDK, the TLV parser, the encrypted file store and the preference
 * helper under Robolectric. Each test builds its objects from the Robolectric application or from
 * an activity it builds, then asserts on returned values, toasts, started activities or stored
 * files.
 */
package com.galtatix.jiaoyipingtai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.helper.EncryptedFileStore;
import app.uaf.tlv.TlvMap;
import app.uaf.tlv.TlvParser;

import cn.galtatix.mianmi.sdk.api.IPFLoginAPI;
import cn.galtatix.mianmi.sdk.api.PFLoginAPIFactory;

import com.galtatix.jiaoyipingtai.util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The rules the jobs rest on, where a job test does not reach every branch. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void authenticationSucceedsOnlyOnFirstStatusSuccess() {
        // Only a JSON array whose first element has status SUCCESS is accepted. A failed status, a
        // missing status, an empty array and text that is not JSON must all return false, and must
        // not throw.
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(RuntimeEnvironment.getApplication());
        assertTrue(api.processAuthenticationResponse("[{\"status\":\"SUCCESS\"}]"));
        assertFalse(api.processAuthenticationResponse("[{\"status\":\"FAILED\"}]"));
        assertFalse(api.processAuthenticationResponse("[{}]"));
        assertFalse(api.processAuthenticationResponse("[]"));
        assertFalse(api.processAuthenticationResponse("not json"));
    }

    @Test
    public void malformedRegistrationMessageStartsNothing() {
        // A built activity is used so its shadow can report whether any activity was started after
        // the call.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IPFLoginAPI api = PFLoginAPIFactory.createPFLoginAPI(activity);
        // The first argument is not a JSON array, so the call must stop at the exact toast text
        // and start no activity.
        api.createRegistrationResponse("{not an array", "name", "id", "");
        assertEquals("注册消息格式错误！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tlvParserReadsNestedRecordsAndRejectsTruncatedOnes() {
        // 3E02 { 2E0B "AB", 2E09 "K" } little-endian tags and lengths, base64url without padding
        byte[] bytes = {0x02, 0x3E, 11, 0, 0x0B, 0x2E, 2, 0, 'A', 'B', 0x09, 0x2E, 1, 0, 'K'};
        // The outer record's length 11 covers both inner records, each a four-byte tag and length
        // header plus its data: 4+2 plus 4+1.
        TlvMap map = new TlvParser().parse(app.crypto.Base64Codec.encodeBase64(bytes));
        assertEquals("AB", new String(map.getEntries().get(0x2E0B).data));
        assertEquals("K", new String(map.getEntries().get(0x2E09).data));
        // Inner tags are looked up in the same entries map as the outer one, while the outer entry
        // keeps its own length.
        assertEquals(11, map.getEntries().get(0x3E02).length);
        try {
            // This record's length field promises more data than follows, so parse must throw
            // IllegalArgumentException. A normal return fails the test.
            new TlvParser().parse(app.crypto.Base64Codec.encodeBase64(new byte[]{0x0B, 0x2E, 5, 0, 'A'}));
            throw new AssertionError("truncated record parsed");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void encryptedFileStoreRoundTripsAndInitializeClears() throws Exception {
        // Both instances name the file facet in the application's files directory, so the second
        // one reads what the first one saved.
        EncryptedFileStore store = new EncryptedFileStore(RuntimeEnvironment.getApplication(), "facet");
        store.load();
        store.put("wbkey", "secret-key-value");
        store.save();
        assertFalse(new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), "facet").toPath())).contains("secret-key-value"));
        EncryptedFileStore again = new EncryptedFileStore(RuntimeEnvironment.getApplication(), "facet");
        again.load();
        assertEquals("secret-key-value", again.get("wbkey"));
        // After initialize clears the file through one instance, the other instance sees the
        // change only once load reads the file again.
        again.initialize();
        store.load();
        assertEquals(null, store.get("wbkey"));
    }

    @Test
    public void loggedInOnlyWithTokenSuccess() {
        SPUtil sp = SPUtil.getInstance(RuntimeEnvironment.getApplication());
        // Clearing first makes the check start with no stored token.
        sp.clearUserData();
        assertFalse(sp.isLogin());
        // Any token other than the exact value SUCCESS still counts as logged out.
        sp.saveValue(SPUtil.TOKEN, "token-from-elsewhere");
        assertFalse(sp.isLogin());
        sp.saveValue(SPUtil.TOKEN, "SUCCESS");
        assertTrue(sp.isLogin());
    }
}
