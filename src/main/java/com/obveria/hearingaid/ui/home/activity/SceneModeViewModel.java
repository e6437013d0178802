/*
 * Builds the list of scene cards for SceneModeActivity from the stored scene string. Flag
 * characters 0 to 3 of that string decide which scenes appear, and its last two characters give
 * the scene checked by default. updateSceneInfo rebuilds the whole list with a different scene
 * checked, and observers receive each new list through the LiveData.
 */
package com.obveria.hearingaid.ui.home.activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.utils.LogUtil;
import com.obveria.hearingaid.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class SceneModeViewModel extends BaseViewModel {

    private final static String TAG = "Aid_" + SceneModeViewModel.class.getSimpleName();

    /**
     * Indexed by flag position in the stored string. The loop in getData reads only the first
     * four entries.
     */
    public static final int[] titleIds = {
            R.string.activity_change_scene_item_title_indoor
            , R.string.activity_change_scene_item_title_outdoors
            , R.string.activity_change_scene_item_title_noise_reduction
            , R.string.activity_change_scene_item_title_strong_noise_reduction
            , R.string.activity_change_scene_item_title_general
            , R.string.activity_change_scene_item_title_custom
    };
    public static final int[] imgIds = {
            R.mipmap.img_change_scene_indoor
            , R.mipmap.img_change_scene_outdoors
            , R.mipmap.img_change_scene_noise_reduction
            , R.mipmap.img_change_scene_strong_noise_reduction
            , R.mipmap.img_change_scene_general
    , R.mipmap.img_change_scene_custom
    };

    /**
     * Holds a new list after each rebuild; setValue is used, so rebuilds have to run on the main
     * thread.
     */
    private final MutableLiveData<List<Info>> recyclerInfoList = new MutableLiveData<>();

    public SceneModeViewModel() {
        // Passing -1 checks the stored current scene instead of a chosen one.
        getData(-1);
    }

    /**
     * Only the displayed checks change; the stored string is updated by the activity when the user
     * confirms.
     */
    public void updateSceneInfo(int scene) {
        getData(scene);
    }
    public LiveData<List<Info>> getRecyclerInfoList() {
        return recyclerInfoList;
    }

    private void getData(int scene) {
        List<Info> infoList = new ArrayList<>();
        String sceneModeS = SPUtil.getCurrentSceneMode2();
        String currentModeS = sceneModeS.substring(6, 8);
        LogUtil.d(TAG, "sceneModeS= " + sceneModeS);
        LogUtil.d(TAG, "currentModeS= " + currentModeS);
        StringBuilder currentModeSBinary = new StringBuilder(currentModeS);
        while (currentModeSBinary.length() < 8) {
            currentModeSBinary.insert(0, "0");
        }
        // Parsed the same way as in SceneModeActivity.initData, so "11" gives index 3.
        int currentIndex = Integer.valueOf(currentModeSBinary.toString(), 2);
        LogUtil.d(TAG, "currentMode index= " + currentIndex);
        int currentMode = currentIndex + 1;
        LogUtil.d(TAG, "currentMode= " + currentMode);
        // A scene is listed only when its flag is '1', for example "110100" lists scenes 0, 1 and
        // 3.
        char[] sceneCharArray = sceneModeS.substring(0, 6).toCharArray();
        for (int i = 0; i < sceneCharArray.length - 2; i++) {
            Info info = new Info();
            if (sceneCharArray[i] == '1') {
                info.title = titleIds[i];
                info.img = imgIds[i];
                info.scene = i;
                info.isChecked = i == currentIndex;
                // A chosen scene replaces the stored index when deciding which item is checked.
                if (scene > -1){
                    info.isChecked = scene == i;
                    LogUtil.d(TAG, "currentMode update index= " + scene);
                    LogUtil.d(TAG, "currentMode update = " + (scene + 1));
                }
                infoList.add(info);
            }
        }
        // If the current (or selected) scene is not listed, the first item is checked instead. For
        // example, code "11" gives scene 3, so with only scenes 0 and 1 enabled scene 0 is marked.
        if (!infoList.isEmpty() && infoList.stream().noneMatch(info -> info.isChecked)) {
            infoList.get(0).isChecked = true;
        }
        recyclerInfoList.setValue(infoList);
    }


    /**
     * title and img are resource ids taken from the arrays above, and scene is the flag position,
     * which the activity turns into a mode code.
     */
    public static class Info {
        public int title;
        public int img;
        public boolean isChecked;
        public int scene;
    }
}
