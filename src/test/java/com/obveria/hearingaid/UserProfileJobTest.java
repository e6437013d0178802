/*
 * Runs the profile editor end to end against SPUtil's stored user and the Me tab header. Name,
 * sex, birthday and avatar are changed through the editor's field, dialogs, a date wheel picker
 * and the image picker's grid, then saved and read back. Other tests cover leaving without saving,
 * cancelling the picker, and how saving merges empty values with stored ones.
 */
package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.contrarywind.view.WheelView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.obveria.hearingaid.ui.me.MeViewModel;
import com.obveria.hearingaid.ui.me.activity.UserInfoActivity;
import com.obveria.hearingaid.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class UserProfileJobTest extends AppTest {

    /**
     * Walks the view tree depth first and collects WheelViews in layout order, so for the date
     * picker index 0 is the year wheel, then month, then day.
     */
    private static void wheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) found.add((WheelView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Writes one 40 by 40 red PNG into the public Pictures folder so the image grid has exactly
     * one picture, and its path can be compared with the saved avatar path.
     */
    private static File pictureOnThePhone() throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        File file = new File(folder, "me.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Edit name, sex, birthday and avatar, save: they are stored and Me's header shows them.
     */
    @Test
    public void editedProfileIsSavedAndShownOnMe() throws Exception {
        File picture = pictureOnThePhone();
        MainActivity main = start(MainActivity.class, null);
        openMe(main);
        AppLauncher.clickText(main, "nickname");
        UserInfoActivity profile = next(main, UserInfoActivity.class);

        ((EditText) profile.findViewById(R.id.user_info_name)).setText("Ada");
        click(profile, R.id.user_info_sex_click);
        assertReachable(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_dismiss));
        clickInDialog(app.getString(R.string.activity_user_info_sex_woman));

        click(profile, R.id.user_info_age_click);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> found = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), found);
        assertEquals(3, found.size());
        assertEquals(1920, found.get(0).getItems().get(0));
        // The year wheel starts at 1920, so index 70 picks 1990; month index 4 and day index 16
        // give 05 and 17, which is why the stored birthday is "1990-05-17".
        found.get(0).setCurrentItem(1990 - 1920);
        found.get(1).setCurrentItem(4);
        found.get(2).setCurrentItem(16);
        AppLauncher.clickText(picker.getWindow().getDecorView(), app.getString(R.string.dialog_click_ok));

        click(profile, R.id.user_info_avatar_click);
        clickInDialog(app.getString(R.string.activity_user_info_album));
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        // The grid is started from the very intent the profile screen sent, so it gets the same
        // picker options.
        ImageGridActivity grid = start(ImageGridActivity.class, request.intent);
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, list.getCount());
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(ImagePicker.RESULT_CODE_ITEMS, shadowOf(grid).getResultCode());
        // The grid's result is passed back to the profile screen by hand, using the intent the
        // profile screen sent as the request.
        shadowOf(profile).receiveResult(request.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertNotNull(((ImageView) profile.findViewById(R.id.user_info_avatar)).getDrawable());

        click(profile, R.id.user_info_save);
        assertEquals(app.getString(R.string.activity_user_info_save_success), ShadowToast.getTextOfLatestToast());
        MeViewModel.UserInfo saved = SPUtil.getUser();
        assertEquals("Ada", saved.name);
        // Choosing woman stores sex "0"; the default user has "1".
        assertEquals("0", saved.sex);
        assertEquals("1990-05-17", saved.birth);
        assertEquals(picture.getPath(), saved.avatarPath);

        profile.finish();
        MainActivity again = start(MainActivity.class, null);
        openMe(again);
        assertTrue(await(() -> texts(again).contains("Ada") && texts(again).contains("1990-05-17")));
    }

    /**
     * Leaving without saving drops the change; leaving the picker without a pick says so.
     */
    @Test
    public void unsavedChangeAndMissingPickChangeNothing() {
        UserInfoActivity profile = start(UserInfoActivity.class, null);
        ((EditText) profile.findViewById(R.id.user_info_name)).setText("Bob");
        click(profile, R.id.user_info_avatar_click);
        clickInDialog(app.getString(R.string.activity_user_info_camera));
        ShadowActivity.IntentForResult request = shadowOf(profile).getNextStartedActivityForResult();
        // The camera option is a request to the same grid activity with EXTRAS_TAKE_PICKERS set to
        // true.
        assertTrue(request.intent.getBooleanExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, false));
        shadowOf(profile).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertEquals(app.getString(R.string.activity_user_info_get_img_failure), ShadowToast.getTextOfLatestToast());
        click(profile, R.id.toolbar_base_left);
        // The name typed before leaving is dropped, so the stored name is still the default.
        assertEquals("nickname", SPUtil.getUser().name);
    }

    /**
     * Empty values keep what is stored; nothing stored gives the defaults.
     */
    @Test
    public void storedUserRules() {
        MeViewModel.UserInfo defaults = SPUtil.getUser();
        assertEquals("nickname", defaults.name);
        assertEquals("1", defaults.sex);
        assertEquals("1998-8-8", defaults.birth);
        assertEquals("", defaults.avatarPath);
        MeViewModel.UserInfo user = new MeViewModel.UserInfo();
        user.name = "Ada";
        user.birth = "2000-01-02";
        user.avatarPath = "/sdcard/a.png";
        SPUtil.saveUser(user);
        // The second save has empty name, birth and avatar, so those keep the first save's values,
        // while sex, which is not empty, is replaced by "0".
        user.name = "";
        user.birth = "";
        user.sex = "0";
        user.avatarPath = "";
        SPUtil.saveUser(user);
        MeViewModel.UserInfo stored = SPUtil.getUser();
        assertEquals("Ada", stored.name);
        assertEquals("2000-01-02", stored.birth);
        assertEquals("0", stored.sex);
        assertEquals("/sdcard/a.png", stored.avatarPath);
    }
}
