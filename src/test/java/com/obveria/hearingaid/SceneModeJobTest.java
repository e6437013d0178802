package com.obveria.hearingaid;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.obveria.hearingaid.ui.home.activity.SceneModeActivity;
import com.obveria.hearingaid.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class SceneModeJobTest extends AppTest {

    /**
     * The scenes listed, each with "*" after it when checked.
     */
    private static List<String> scenes(SceneModeActivity screen) {
        // Only the child rows the RecyclerView has laid out are read, and the first text shown in
        // each row is taken as its name; all four scenes fit on screen here.
        RecyclerView list = screen.findViewById(R.id.change_scene_recycler);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            CheckBox check = list.getChildAt(i).findViewById(R.id.item_change_scene_check);
            shown.add(AppLauncher.shownTexts(list.getChildAt(i)).get(0) + (check.isChecked() ? "*" : ""));
        }
        return shown;
    }

    private static void pick(SceneModeActivity screen, String scene) {
        // Tapping a name only selects it; nothing is sent or stored until the confirm button is
        // clicked.
        AppLauncher.clickText(screen, scene);
        click(screen, R.id.change_scene_affirm);
    }

    /**
     * Pick a scene, confirm: every connected aid gets the mode and the stored code changes.
     */
    @Test
    public void confirmedSceneReachesBothAids() throws Exception {
        MainActivity main = mainWithBothAids();
        AppLauncher.clickText(main, app.getString(R.string.fragment_home_item_title_scene));
        SceneModeActivity screen = next(main, SceneModeActivity.class);
        assertEquals("[Indoor*, Outdoors, Noise reduction, Strong noise reduction]", scenes(screen).toString());
        // Noise reduction, third in the list, reaches both aids as scene 2 and changes only the
        // last two flags of the code, giving "11110010"; Outdoors then gives scene 1 and
        // "11110001".
        pick(screen, "Noise reduction");
        assertEquals("[Indoor, Outdoors, Noise reduction*, Strong noise reduction]", scenes(screen).toString());
        assertEquals(2, HearingAidStandIn.left.scene);
        assertEquals(2, HearingAidStandIn.right.scene);
        assertEquals("11110010", SPUtil.getCurrentSceneMode2());
        assertEquals(app.getString(R.string.activity_change_scene_switch_mode_success), ShadowToast.getTextOfLatestToast());
        pick(screen, "Outdoors");
        assertEquals(1, HearingAidStandIn.left.scene);
        assertEquals("11110001", SPUtil.getCurrentSceneMode2());
    }

    /**
     * The first four flags of the stored code choose the scenes listed, the last two the checked
     * one; a current scene not listed checks the first, and with none enabled nothing is listed.
     */
    @Test
    public void storedCodeChoosesListAndCheckedScene() {
        SPUtil.setCurrentSceneMode2("01010001");
        assertEquals("[Outdoors*, Strong noise reduction]", scenes(start(SceneModeActivity.class, null)).toString());
        // Here the last two flags "11" name Strong noise reduction, which is not enabled, so the
        // first listed scene, Indoor, gets the check; with "11110111" it is listed and checked.
        SPUtil.setCurrentSceneMode2("10100011");
        assertEquals("[Indoor*, Noise reduction]", scenes(start(SceneModeActivity.class, null)).toString());
        SPUtil.setCurrentSceneMode2("11110111");
        assertEquals("[Indoor, Outdoors, Noise reduction, Strong noise reduction*]", scenes(start(SceneModeActivity.class, null)).toString());
        SPUtil.setCurrentSceneMode2("10010011");
        assertEquals("[Indoor, Strong noise reduction*]", scenes(start(SceneModeActivity.class, null)).toString());
        SPUtil.setCurrentSceneMode2("00000000");
        assertEquals("[]", scenes(start(SceneModeActivity.class, null)).toString());
    }
}
