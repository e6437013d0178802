/*
 * Drives the Splash, About us, protocol and Settings screens through Robolectric, using the
 * launch, click and lookup helpers inherited from AppTest. Each test checks what the user sees or
 * what gets started: timed navigation, the asset pages, the hidden log window and the saved font
 * size. The log-window tests share the FloatWindow window with the app, so the @After step removes
 * it after every test.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.hearingaid.ui.me.activity.AboutUsActivity;
import com.obveria.hearingaid.ui.me.activity.PrivacyPolicyActivity;
import com.obveria.hearingaid.ui.me.activity.ProtocolManagerActivity;
import com.obveria.hearingaid.ui.me.activity.SettingsActivity;
import com.obveria.hearingaid.ui.me.activity.UserProtocolActivity;
import com.obveria.hearingaid.utils.SPUtil;
import com.yhao.floatwindow.FloatWindow;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class OtherScreensJobTest extends AppTest {

    /**
     * FloatWindow.get() is a static lookup, so a window opened by one test would still be found by
     * the next test's assertNull checks unless it is destroyed here.
     */
    @After
    public void removeWindow() {
        FloatWindow.destroy();
    }

    /**
     * Opens the Me tab of the given Main screen, taps the entry whose text is the given string
     * resource, and returns the started screen as next gives it with the requested type.
     */
    private <T extends android.app.Activity> T fromMe(MainActivity main, int title, Class<T> type) {
        openMe(main);
        AppLauncher.clickText(main, app.getString(title));
        return next(main, type);
    }

    /**
     * The splash opens Home after 2 s; left before that, it opens nothing.
     */
    @Test
    public void splashOpensHomeUnlessLeft() {
        // The splash is taken through its whole life and destroyed at once, then the clock runs 3
        // s, past the 2 s delay; no start means leaving cancels the pending jump to Home.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(app).getNextStartedActivity());
        // A splash left running instead needs only the 2 s idle for Main to be started from it.
        SplashActivity splash = start(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        next(splash, MainActivity.class);
    }

    /**
     * Each protocol page loads its document from the assets.
     */
    @Test
    public void protocolPagesLoadTheirDocuments() {
        MainActivity main = start(MainActivity.class, null);
        ProtocolManagerActivity protocols = fromMe(main, R.string.fragment_me_function_title_protocol_manager, ProtocolManagerActivity.class);
        // Both documents are opened from the same protocol manager screen, so each next call reads
        // the screen started by the click just before it.
        click(protocols, R.id.protocol_manager_user_protocol);
        WebView user = next(protocols, UserProtocolActivity.class).findViewById(R.id.privacy_policy_web);
        assertEquals("file:///android_asset/html/UserProtocol.html", shadowOf(user).getLastLoadedUrl());
        click(protocols, R.id.protocol_manager_privacy_policy);
        WebView privacy = next(protocols, PrivacyPolicyActivity.class).findViewById(R.id.privacy_policy_web);
        assertEquals("file:///android_asset/html/PrivacyPolicy.html", shadowOf(privacy).getLastLoadedUrl());
    }

    /**
     * About us shows the version; the fifth tap on the logo opens the log window, which lists the
     * frames sent and received, copies them and clears them.
     */
    @Test
    public void logWindowListsFrames() throws Exception {
        // With drawing over other apps allowed, the fifth tap can open the window directly rather
        // than asking for the permission, as the next test does.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity main = start(MainActivity.class, null);
        AboutUsActivity about = fromMe(main, R.string.fragment_me_function_title_about_us, AboutUsActivity.class);
        assertTrue(texts(about).contains("V 1.1.0"));
        click(about, R.id.about_us_version_update);
        assertEquals(app.getString(R.string.activity_about_us_not_version_update), ShadowToast.getTextOfLatestToast());
        assertReachable(about.findViewById(R.id.about_us_logo));
        // Four taps leave no window; the fifth shows it and finishes About us, so the count has to
        // reach exactly five.
        for (int i = 0; i < 4; i++) click(about, R.id.about_us_logo);
        assertNull(FloatWindow.get());
        click(about, R.id.about_us_logo);
        assertTrue(about.isFinishing());
        assertTrue(FloatWindow.get().isShowing());

        connect(main, HearingAidStandIn.left);
        RecyclerView log = FloatWindow.get().getView().findViewById(R.id.recycler);
        String lines = AppLauncher.shownTexts(log).toString();
        assertTrue(lines, lines.contains("send: 484144431005" + "0D0A"));
        assertTrue(lines, lines.contains("receive: A143"));
        // Forty extra lines push the list past one screen, and idle lets them reach the adapter
        // before the buttons are checked as reachable above the longer list.
        for (int i = 0; i < 40; i++) com.obveria.hearingaid.utils.LogUtil.e(2, "line " + i);
        idle();
        assertReachable(FloatWindow.get().getView().findViewById(R.id.clearLog));
        assertReachable(FloatWindow.get().getView().findViewById(R.id.copyLog));
        FloatWindow.get().getView().findViewById(R.id.copyLog).performClick();
        String copied = ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.contains("send: 484144431005" + "0D0A"));
        // Clearing empties the adapter only after the main looper runs, hence the idle before the
        // count is read.
        FloatWindow.get().getView().findViewById(R.id.clearLog).performClick();
        idle();
        assertEquals(0, log.getAdapter().getItemCount());

        AboutUsActivity again = fromMe(main, R.string.fragment_me_function_title_about_us, AboutUsActivity.class);
        // A long press on the logo of a newly opened About us closes the window, which get() then
        // reports as null.
        again.findViewById(R.id.about_us_logo).performLongClick();
        assertNull(FloatWindow.get());
    }

    /**
     * Without the overlay permission the fifth tap asks for it instead.
     */
    @Test
    public void logWindowAsksForTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        AboutUsActivity about = start(AboutUsActivity.class, null);
        for (int i = 0; i < 5; i++) click(about, R.id.about_us_logo);
        assertNull(FloatWindow.get());
        // The permission screen is the only activity started, and About us stays open so the user
        // returns to it.
        Intent asked = shadowOf(about).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertFalse(about.isFinishing());
    }

    /**
     * The slider grows the preview; "complete" saves the size, applies it and reopens Main.
     */
    @Test
    public void fontSizeIsSavedAndApplied() {
        MainActivity main = start(MainActivity.class, null);
        SettingsActivity settings = fromMe(main, R.string.fragment_me_function_title_settings, SettingsActivity.class);
        click(settings, R.id.settings_font_size);
        TextView preview = settings.findViewById(R.id.settings_font_size_preview_title);
        float normal = preview.getTextSize();
        SeekBar slider = settings.findViewById(R.id.settings_font_size_view_seek);
        // Progress 2 scales the preview text by 1.3 and progress 1 by 1.15, each measured from the
        // size read before the slider moved.
        slider.setProgress(2);
        assertEquals(normal * 1.3f, preview.getTextSize(), 0.01f);
        slider.setProgress(1);
        assertEquals(normal * 1.15f, preview.getTextSize(), 0.01f);
        // The left toolbar button leaves the font panel for the settings list without saving or
        // closing Settings.
        click(settings, R.id.toolbar_base_left);
        assertTrue(texts(settings).contains(app.getString(R.string.activity_settings_font_size)));
        assertFalse(settings.isFinishing());
        click(settings, R.id.settings_font_size);
        // The right toolbar button commits the last slider position: index 1 is stored, the
        // configuration font scale becomes 1.15, and Main is started again with CLEAR_TOP.
        click(settings, R.id.toolbar_base_right);
        assertEquals(1, SPUtil.getFontSize());
        assertEquals(1.15f, settings.getResources().getConfiguration().fontScale, 0.001f);
        Intent reopened = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        com.obveria.hearingaid.ui.home.activity.MatchingActivity matching = start(com.obveria.hearingaid.ui.home.activity.MatchingActivity.class, null);
        TextView right = matching.findViewById(R.id.toolbar_base_right);
        // A screen started after saving still shows its toolbar text at 12 sp, converted with that
        // screen's own scaledDensity.
        assertEquals(12 * matching.getResources().getDisplayMetrics().scaledDensity, right.getTextSize(), 0.01f);
    }
}
