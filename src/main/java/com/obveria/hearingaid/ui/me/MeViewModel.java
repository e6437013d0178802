/*
 * Supplies the profile screen with a two-section list, one section of devices read from the
 * database and one of fixed function entries, plus the stored user profile. The list is built in
 * the constructor and rebuilt by updateDeviceInfo, which also reloads the user; both reach
 * observers only as read-only LiveData.
 */
package com.obveria.hearingaid.ui.me;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class MeViewModel extends BaseViewModel {
    private final static String TAG = "Aid_MeViewModel";
    /**
     * One ModuleInfo per entry of moduleTitleIds, in that order, each holding its own rows.
     */
    private final MutableLiveData<List<ModuleInfo>> recyclerFunctionInfoList;
    private final MutableLiveData<UserInfo> userInfo;
    public static int[] moduleTitleIds = {
            R.string.fragment_me_module_title_device_manage,
            R.string.fragment_me_module_title_other,
    };
    /**
     * functionTitleIds and functionIconIds are paired by index in getData, so they must keep the
     * same length and order.
     */
    public static int[] functionTitleIds = {
            R.string.fragment_me_function_title_protocol_manager,
            R.string.fragment_me_function_title_about_us,
            R.string.fragment_me_function_title_settings
    };
    public static int[] functionIconIds = {
            R.mipmap.ic_protocol_manager,
            R.mipmap.ic_about_us,
            R.mipmap.ic_settings
    };

    public MeViewModel() {
        recyclerFunctionInfoList = new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
        // Only the list is loaded here; userInfo holds no value until updateDeviceInfo first runs.
        getData();
    }

    public void updateDeviceInfo() {
        getData();
        getUserInfoData();
    }

    public LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public LiveData<List<ModuleInfo>> getRecyclerFunctionInfoList() {
        return recyclerFunctionInfoList;
    }

    private void getUserInfoData() {
        // postValue delivers the user on a later main-thread pass, while the list from getData is
        // set at once, so after updateDeviceInfo the list observer fires before the user observer.
        userInfo.postValue(SPUtil.getUser());
    }

    private void getData() {
        List<ModuleInfo> moduleInfoList = new ArrayList<>();
        for (int moduleTitleId : moduleTitleIds) {
            ModuleInfo moduleInfo = new ModuleInfo();
            moduleInfo.moduleTitleId = moduleTitleId;
            moduleInfo.functionInfoList = new ArrayList<>();
            // Only the "other" section gets the fixed functions; every other title, here just
            // device management, gets one row per device returned by getDBDeviceInfo, and no rows
            // if none are stored.
            if (moduleTitleId == R.string.fragment_me_module_title_other) {
                for (int i = 0; i < functionTitleIds.length; i++) {
                    FunctionInfo functionInfo = new FunctionInfo();
                    functionInfo.functionTitleId = functionTitleIds[i];
                    functionInfo.functionIconId = functionIconIds[i];
                    moduleInfo.functionInfoList.add(functionInfo);
                }
            } else {
                List<DeviceDao.DeviceInfo> dbDeviceInfo = getDBDeviceInfo();
                for (DeviceDao.DeviceInfo deviceInfo : dbDeviceInfo) {
                    FunctionInfo functionInfo = new FunctionInfo();
                    functionInfo.deviceInfo = deviceInfo;
                    moduleInfo.functionInfoList.add(functionInfo);
                }
            }
            moduleInfoList.add(moduleInfo);
        }
        // setValue must be called on the main thread; each call replaces the whole list with
        // freshly built objects.
        recyclerFunctionInfoList.setValue(moduleInfoList);
    }

    public static class ModuleInfo {
        public int moduleTitleId;
        public List<FunctionInfo> functionInfoList;
    }

    public static class FunctionInfo {
        public int functionIconId;
        public int functionTitleId;
        public int functionDescId;
        public DeviceDao.DeviceInfo deviceInfo;
    }

    /**
     * A fresh UserInfo starts with these defaults; the empty avatarPath makes MeFragment skip
     * loading an avatar.
     */
    public static class UserInfo {
        public String name = "nickname";
        public String sex = "1";
        public String birth = "1998-8-8";
        public String avatarPath = "";
    }
}
