/*
 * Base for the app's Robolectric tests. Before each test it clears the app's static singletons:
 * both DAOs and their database fields, SPUtil's preferences, the Bluetooth manager and callback,
 * and the application's LiveData. It then reruns the application's onCreate, prepares the phone
 * and switches both test aids on. Helpers drive the UI as a user would: they start or follow
 * activities, tap, touch, idle the main looper, or poll a condition with await. connect combines
 * them into the full add-device flow.
 */
package com.obveria.hearingaid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import com.obveria.hearingaid.application.AidApplication;
import com.obveria.hearingaid.bluetooth.ble.BleBluetoothManager;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.db.MatchingDao;
import com.obveria.hearingaid.ui.home.activity.ScanningActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * The phone as the launcher prepares it, with both stand-in aids switched on, on a tall screen
 * drawn for real. The app keeps
 * process-wide singletons, which a new process would not have: they are cleared before each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h900dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected AidApplication app;

    /**
     * The fields are cleared before app.onCreate, so the application builds its state afresh
     * instead of reusing the previous test's objects.
     */
    @Before
    public void phone() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        for (Class<?> c : new Class<?>[]{DeviceDao.class, MatchingDao.class}) {
            // Each DAO class keeps its instance under its own field name, next to the fields
            // aidSQLite and db that both classes have.
            String instance = c == DeviceDao.class ? "deviceDao" : "matchingDao";
            for (String name : new String[]{instance, "aidSQLite", "db"}) {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        }
        Field sp = com.obveria.hearingaid.utils.SPUtil.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
        BleBluetoothManager.bleBluetoothManager = null;
        BleBluetoothManager.bleGattCallback = null;
        AidApplication.bluetoothStatusMutableLiveData = null;
        AidApplication.bluetoothDeviceDataMutableLiveData = null;
        app.onCreate();
        AppLauncher.preparePhone();
        HearingAidStandIn.switchOn();
    }

    /**
     * Runs the main looper, letting real time pass, until the condition holds or 10 s are over.
     */
    protected static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Idles before each check so posted work runs first; a condition that already holds
            // returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            // The pause lets work on other threads move on between idles.
            Thread.sleep(50);
        }
        return false;
    }

    /**
     * Connects the aid as the user does: Home's "add device", tap the aid in the scan list, and
     * the scan screen's result handed back to Home.
     */
    protected void connect(MainActivity main, HearingAidStandIn aid) throws InterruptedException {
        click(main, R.id.navigation_home);
        click(main, R.id.home_add_device);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ScanningActivity scanning = start(ScanningActivity.class, request.intent);
        RecyclerView list = scanning.findViewById(R.id.scanning_recycler);
        View row = null;
        // Only rows currently laid out as children are searched; if more than one shows the MAC,
        // the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppLauncher.shownTexts(list.getChildAt(i)).contains(aid.mac)) row = list.getChildAt(i);
        }
        if (row == null) throw new AssertionError(aid.name + " is not listed: " + texts(scanning));
        row.performClick();
        // The scan screen finishing is taken as the sign that the connection went through.
        if (!await(scanning::isFinishing)) throw new AssertionError(aid.name + " did not connect");
        // The two activities were built separately, so the scan screen's result code and intent
        // are handed to Home directly.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());
        // Waits for a stored device with both this aid's MAC and its ear.
        if (!await(() -> DeviceDao.getInstance(app).queryAll().stream().anyMatch(d -> d.mac.equals(aid.mac) && d.ear == aid.ear))) {
            throw new AssertionError(aid.name + " sent no connect reply");
        }
        // Drops the starts Home has recorded, so a later next(main, ...) sees only activities
        // started after connecting.
        shadowOf(main).clearNextStartedActivities();
    }

    protected MainActivity mainWithBothAids() throws InterruptedException {
        MainActivity main = start(MainActivity.class, null);
        connect(main, HearingAidStandIn.left);
        connect(main, HearingAidStandIn.right);
        return main;
    }

    protected static byte[] toBytes(int... values) {
        byte[] bytes = new byte[values.length];
        // Each value keeps only its low 8 bits, so 0xA1 becomes -95 and 256 becomes 0.
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String texts(Activity activity) {
        return AppLauncher.shownTexts(activity.getWindow().getDecorView()).toString();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible; idle
        // then runs what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Builds the activity that the given one started last.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded start, so each call moves on to the next
        // one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return start(type, intent);
    }

    /**
     * A finger's tap on the view: pressed, then released.
     */
    protected static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 50 ms after the down in event time, which makes it a short tap rather than
        // a long press.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Me's tab, as the user opens it from the bottom navigation.
     */
    protected static void openMe(MainActivity main) {
        main.findViewById(R.id.navigation_me).performClick();
        idle();
    }

    /**
     * Taps the text in the dialog shown last.
     */
    protected static void clickInDialog(String text) {
        AppLauncher.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * Fails unless the view is shown inside its window with a size a finger can tap.
     */
    protected static void assertReachable(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        // The view must be shown, have a non-zero size and lie wholly inside its root view. The
        // message gives its size, its position and the window size.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > window.getWidth() || at[1] + view.getHeight() > window.getHeight()) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId()) + " is not reachable: "
                    + view.getWidth() + "x" + view.getHeight() + " at " + at[0] + "," + at[1] + " in " + window.getWidth() + "x" + window.getHeight());
        }
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Idles after the click so posted work, such as an activity start or a dialog, has run
        // before the test checks.
        view.performClick();
        idle();
    }
}
