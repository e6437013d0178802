/*
 * Tests the hidden debug screen that opens when a device row on the Me tab is held. The tests
 * dispatch raw MotionEvents to the row and advance the main looper's clock to time the hold. They
 * check that the screen's buttons send frames to the test aid, that sent and received frames are
 * logged, and that the log can be copied and cleared. A second test checks that moving too far,
 * lifting early or a cancelled touch leaves the screen closed.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.hearingaid.ui.home.activity.TestActivity;

import org.junit.Test;

import java.time.Duration;

public class DebugScreenJobTest extends AppTest {

    /**
     * Starts at the view that shows the aid's name and climbs through parents to the whole row,
     * which is the view that takes the hold.
     */
    private static View deviceRow(MainActivity main, HearingAidStandIn aid) {
        View name = AppLauncher.find(main.getWindow().getDecorView(), aid.name);
        while (name.getId() != R.id.me_item_device_root_view) name = (View) name.getParent();
        return name;
    }

    /**
     * Presses without lifting and moves by moveBy px on y if that is non-zero. It then lets
     * duration pass on the looper clock, so a timer started by the press can fire.
     */
    private static void hold(View row, float moveBy, Duration duration) {
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        if (moveBy != 0) row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 20, 20 + moveBy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /**
     * Holding a device row for 10 s opens the debug screen; a button's request reaches the aid
     * and both the frame sent and the reply are logged.
     */
    @Test
    public void holdOpensDebugScreenWhichSendsAndLogs() throws Exception {
        MainActivity main = mainWithBothAids();
        openMe(main);
        // A 5 px move stays within the 15 px allowed, and the hold lasts the full 10 s.
        hold(deviceRow(main, HearingAidStandIn.left), 5, Duration.ofSeconds(10));
        TestActivity debug = next(main, TestActivity.class);
        // Counted before the click, so exactly one new frame can be checked.
        int before = HearingAidStandIn.left.received.size();
        ((RecyclerView) debug.findViewById(R.id.btnRecycler)).scrollToPosition(TestActivity.protocolList.indexOf("查询电池电量"));
        // Scrolling first makes the button a laid-out row before clickText looks for it.
        idle();
        AppLauncher.clickText(debug, "查询电池电量");
        assertTrue(await(() -> texts(debug).contains("receive: A125" + "50")));
        assertEquals(before + 1, HearingAidStandIn.left.received.size());
        assertTrue(texts(debug).contains("send: 424154" + "25FC050D0A"));
        AppLauncher.clickText(debug, "音量百分比");
        View bar = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_vp_control_seekBar);
        long t = SystemClock.uptimeMillis();
        // The press starts just above the bar's bottom, moves to three quarters of its height and
        // lifts at one quarter; that last position is the one the 75% below must match.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, bar.getHeight() - 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, bar.getHeight() * 0.75f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, bar.getHeight() * 0.25f, 0));
        idle();
        assertTrue(AppLauncher.shownTexts(bar.getRootView()).contains("75%"));
        View close = bar.getRootView().findViewById(R.id.dialog_vp_close);
        // Checks that the close button lies inside the dialog window before tapping it like a
        // finger.
        assertReachable(close);
        touch(close);
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The last frame the aid received is the volume request, and its byte 3 carries the
        // percentage.
        byte[] percent = HearingAidStandIn.left.received.get(HearingAidStandIn.left.received.size() - 1);
        assertEquals(86, HearingAidStandIn.code(percent));
        assertEquals(75, percent[3]);
        AppLauncher.clickText(debug, "Copy");
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("receive: A125"));
        AppLauncher.clickText(debug, "Clear");
        assertEquals(0, ((RecyclerView) debug.findViewById(R.id.logRecycler)).getAdapter().getItemCount());
    }

    /**
     * Moving more than 15 px, lifting the finger before 10 s, or a touch the list takes over
     * (cancelled), does not open it.
     */
    @Test
    public void moveOrEarlyLiftDoesNotOpenIt() throws Exception {
        MainActivity main = mainWithBothAids();
        openMe(main);
        View row = deviceRow(main, HearingAidStandIn.left);
        // A 20 px move goes past the allowance, so even 11 s of holding opens nothing.
        hold(row, 20, Duration.ofSeconds(11));
        assertNull(shadowOf(main).getNextStartedActivity());
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Lifted at 5 s; the further 6 s take the time past 10 s from the press.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The lift can count as a tap and start another screen, so only the debug screen's absence
        // is checked. String.valueOf turns a missing start into "null".
        String opened = String.valueOf(shadowOf(main).getNextStartedActivity());
        assertTrue(opened, !opened.contains("TestActivity"));
        t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // The cancel stands for the list taking over the gesture.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_CANCEL, 20, 20, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        opened = String.valueOf(shadowOf(main).getNextStartedActivity());
        assertTrue(opened, !opened.contains("TestActivity"));
    }
}
