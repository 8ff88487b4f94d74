package qsch.qtech.qtech.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.manager.UserManager;

import java.util.HashMap;
import java.util.Map;

import store.data.local.cache.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login state is kept in KeyValueStore, so a new UserManager (a new process) finds it again; records kept
 * through PrefsStore come back with the values they were written with.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionUtilsTest {

    @Test
    public void loginStateOutlivesTheInstanceAndLogoutClearsIt() {
        Application app = RuntimeEnvironment.getApplication();
        LoginData data = new LoginData();
        data.setToken("token-1");
        data.setYyToken("yy-1");

        SessionUtils.saveLoginData(app, data);
        assertTrue(SessionUtils.isLoggedIn());
        assertEquals("yy-1", new UserManager().getLoginData().getYyToken());
        assertTrue(new UserManager().hasValidToken());

        SessionUtils.logout(app);
        // the user data's LiveData is process-wide: its posted clearing must run, or later posts never arrive
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SessionUtils.isLoggedIn());
        assertEquals("", SessionUtils.getToken());
        assertNull(new UserManager().getLoginData());
    }

    @Test
    public void aLongKeptInTheCacheIsReadBackAsALong() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cache-test", Context.MODE_PRIVATE);
        Bundle record = new Bundle();
        record.putLong("savedAt", 1234L);
        record.putInt("count", 2);
        record.putString("changeTime", "1700000000000");
        Map<String, Bundle> records = new HashMap<>();
        records.put("phone-1", record);
        PrefsStore.getInstance().writeCache(prefs, "records", records);

        Bundle back = PrefsStore.getInstance().readCache(prefs, "records").get("phone-1");
        assertEquals(1234L, back.getLong("savedAt"));
        assertEquals(2, back.getInt("count"));
        assertEquals("1700000000000", back.getString("changeTime"));
    }
}
