/*
 * Keeps the hearing-aid app's small persistent state in one private SharedPreferences file: the
 * current device's MAC address and scene mode, a volume level per device MAC, a font size, and the
 * user's profile fields. setSharedPreferences must run before any other method, because every
 * accessor goes through the static sp and throws NullPointerException while it is null. Profile
 * writes from a JSON object or from a UserInfo both go through editPutString, and getUser reads
 * the same keys back.
 */
package com.obveria.hearingaid.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obveria.hearingaid.ui.me.MeViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SPUtil {

    private static final String NAME = "HearingAid.shared";

    private static SharedPreferences sp;
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_DEVICE_MAC = "device_mac_";
    private static final String KEY_DEVICE_SCENE_MODE = "device_scene_mode_";
    private static final String KEY_DEVICE_VOLUME = "device_volume";

    /**
     * Only the first call opens the file; later calls keep that instance whatever context they
     * pass.
     */
    public static void setSharedPreferences(Context context){
        if (sp == null){
            sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        }
    }

    /**
     * 获取当前篇设备的 Mac 地址
     */
    public static String getCurrentDeviceMac() {
        return sp.getString(KEY_DEVICE_MAC, "");
    }

    /**
     * 记录当前篇设备的 Mac 地址
     */
    public static void setCurrentDeviceMac(String deviceMacAddress){
        sp.edit().putString(KEY_DEVICE_MAC, deviceMacAddress).apply();
    }

    /**
     * 获取当前篇设备的 模式
     */
    public static int getCurrentSceneMode() {
        return sp.getInt(KEY_DEVICE_SCENE_MODE, 1);
    }

    /**
     * 记录当前篇设备的 模式
     */
    public static void setCurrentSceneMode(int  sceneMode){
        sp.edit().putInt(KEY_DEVICE_SCENE_MODE, sceneMode).apply();
    }

    /**
     * 获取当前篇设备的 模式
     */
    public static String getCurrentSceneMode2() {
        return sp.getString(KEY_DEVICE_SCENE_MODE, "11000000");
    }

    /**
     * 记录当前篇设备的 模式
     */
    public static void setCurrentSceneMode2(String  sceneMode){
        sp.edit().putString(KEY_DEVICE_SCENE_MODE, sceneMode).apply();
    }


    /**
     * 获取 mac 地址设备的 音量 level
     */
    public static int getDeviceVolume(String mac) {
        return sp.getInt(KEY_DEVICE_VOLUME+mac, 0);
    }

    /**
     * 记录 Mac 地址设备的 音量 level
     */
    public static void setDeviceVolume(String mac, int volumeLevel){
        sp.edit().putInt(KEY_DEVICE_VOLUME+mac, volumeLevel).apply();
    }

    public static int getFontSize() {
        return sp.getInt(KEY_FONT_SIZE, 0);
    }

    public static void setFontSize(int fontSize) {
        sp.edit().putInt(KEY_FONT_SIZE, fontSize).apply();
    }

    /**
     * An empty argument is skipped so the stored value stays, and a null one throws
     * NullPointerException. With type 0 the avatar arrives as a hex string that FileUtil turns
     * into a file, only that file's path is saved, and "n" saves nothing; any other type stores
     * the path as given.
     */
    private static void editPutString(String name, String sex, String birth, String avatarPath, int type) {
        SharedPreferences.Editor editor = sp.edit();
        if (!name.isEmpty()) {
            editor.putString("username", name);
        }
        if (!sex.isEmpty()) {
            editor.putString("usersex", sex);
        }
        if (!birth.isEmpty()) {
            editor.putString("userbirth", birth);
        }
        if (!avatarPath.isEmpty()){
            if (type == 0){
                if (!avatarPath.equals("n")){
                    editor.putString("useravatarPath", FileUtil.getFileFromBytes(FileUtil.hexStringToBytes(avatarPath)).getPath());
                }
            }else {
                editor.putString("useravatarPath", avatarPath);
            }
        }
        editor.apply();
    }

    /**
     * All four keys must be present: if any is missing, getString throws JSONException before
     * editPutString runs, so nothing at all is saved.
     */
    public static void saveUser(JSONObject user){
        try {
            editPutString(user.getString("username"),
                    user.getString("usersex"),
                    user.getString("userbirth"),
                    user.getString("userpic"), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void saveUser(MeViewModel.UserInfo userInfo){
        editPutString(userInfo.name, userInfo.sex, userInfo.birth, userInfo.avatarPath, 1);
    }

    /**
     * A key that is absent or stored empty keeps the value the UserInfo constructor set.
     */
    public static MeViewModel.UserInfo getUser(){
        MeViewModel.UserInfo userInfo = new MeViewModel.UserInfo();
        String name = sp.getString("username", "");
        userInfo.name = name.equals("") ? userInfo.name : name;

        String sex = sp.getString("usersex", "");
        userInfo.sex = sex.equals("") ? userInfo.sex : sex;

        String birth = sp.getString("userbirth", "");
        userInfo.birth = birth.equals("") ? userInfo.birth : birth;

        String avatar = sp.getString("useravatarPath", "");
        userInfo.avatarPath = avatar.equals("") ? userInfo.avatarPath : avatar;

        return userInfo;
    }
}
