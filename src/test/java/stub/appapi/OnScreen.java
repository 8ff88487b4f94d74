package stub.appapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.yiyuan.bean.login.LoginData;
import com.dalsalor.yiyuan.bean.userinfo.UserData;
import com.dalsalor.yiyuan.main.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import qsch.qtech.qtech.user.SessionUtils;

/**
 * Test helper: steps the screens a user goes through (the activity a screen starts, opened as the app
 * opens it) and reads what they draw: the texts of shown views and the toasts. The clock moves on
 * frame by frame, so lists that animate still settle.
 */
public final class OnScreen {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Logs the user in as the app keeps it (a token, and the user's data when given). */
    public static void logIn(String token, UserData user) {
        LoginData login = new LoginData();
        login.setToken(token);
        SessionUtils.saveLoginData(RuntimeEnvironment.getApplication(), login);
        if (user != null) SessionUtils.saveUserData(user);
    }

    /** Opens the screen (created, started, resumed and drawn). */
    public <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen that the given one started last, which must be of the given class. */
    public <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null || !screen.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to be started, was " + started);
        }
        return open(screen, started);
    }

    /** The controller of an opened screen. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> ActivityController<T> controller(T screen) {
        for (ActivityController<?> c : opened) if (c.get() == screen) return (ActivityController<T>) c;
        throw new AssertionError(screen + " was not opened here");
    }

    /** Closes what was opened (the screens observe app-wide state that outlives a test) and logs out. */
    public void closeAll() {
        for (ActivityController<?> c : opened) {
            if (c.get().isDestroyed()) continue;
            c.pause().stop();
            // the main screen's teardown ends the process when one of its steps throws; it is left stopped
            if (!(c.get() instanceof MainActivity)) c.destroy();
        }
        opened.clear();
        SessionUtils.logout(RuntimeEnvironment.getApplication());
    }

    /** Moves the main looper's clock on, frame by frame, until the condition holds (about 10 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** The texts of the shown TextViews below the view. */
    public static List<String> texts(View view) {
        return texts(view, true);
    }

    private static List<String> texts(View view, boolean shownOnly) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && (!shownOnly || view.isShown())) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i), shownOnly));
            }
        }
        return out;
    }

    /** The texts of the screen's window. */
    public static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView());
    }

    /** The shown view of the class below the view, or null. */
    public static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown TextView below the view whose text is the given one, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the toasts shown so far. */
    public static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) out.addAll(texts(toast.getView(), false));
            else out.add(ShadowToast.getTextOfLatestToast());
        }
        return out;
    }
}
