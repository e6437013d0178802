/*
 * Builds the home feature entries from three parallel static arrays and publishes them through
 * LiveData. The fragment calls setRecyclerInfoList to rebuild the entries and observes
 * getRecyclerInfoList. The matching entry appears only when some stored device reports matchingFun
 * 1, and its image then comes from that device's model.
 */
package com.obveria.hearingaid.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.obveria.hearingaid.BaseViewModel;
import com.obveria.hearingaid.R;
import com.obveria.hearingaid.db.DeviceDao;
import com.obveria.hearingaid.utils.MNUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeViewModel extends BaseViewModel {

    /**
     * These three arrays are read together at index i, so they must keep the same length and
     * order. A shorter desc or image array makes getData throw ArrayIndexOutOfBoundsException.
     */
    public static int[] itemTitleIds = {R.string.fragment_home_item_title_matching,R.string.fragment_home_item_title_scene,R.string.fragment_home_item_title_voice_control};
    public static int[] itemDescIds = {R.string.fragment_home_item_desc_matching,R.string.fragment_home_item_desc_scene,R.string.fragment_home_item_desc_voice_control};
    public static int[] itemImgIds = {R.mipmap.img_home_matching,R.mipmap.img_home_scene,R.mipmap.img_home_voice_control};



    private final MutableLiveData<List<Info>> recyclerInfoList;

    public HomeViewModel() {
        recyclerInfoList = new MutableLiveData<>();
    }

    public void setRecyclerInfoList(){
        getData();
    }

    public LiveData<List<Info>> getRecyclerInfoList() {
        return recyclerInfoList;
    }


    /**
     * setValue requires the main thread, so this must be called from the UI thread, as the
     * fragment does.
     */
    private void getData() {
        List<Info> list = new ArrayList<>();
        List<DeviceDao.DeviceInfo> deviceDaoList = getDBDeviceInfo();
        for (int i = 0; i < itemTitleIds.length; i++) {

            boolean isDevice = false;
            // The result does not depend on i; one device with matchingFun 1 anywhere in the list
            // is enough.
            for (DeviceDao.DeviceInfo deviceInfo : getDBDeviceInfo()) {
                if (deviceInfo.matchingFun ==1){
                    isDevice =true;
                }
            }


            // 耳机配色 需要判断是否支持耳机变色子模组
            if (itemTitleIds[i] == R.string.fragment_home_item_title_matching && !isDevice){
                continue;
            }
            Info info = new Info();
            info.title = itemTitleIds[i];
            info.desc = itemDescIds[i];
            info.img = itemImgIds[i];

            // 设置耳机变色图片
            if (itemTitleIds[i] == R.string.fragment_home_item_title_matching){
                // The last stored device wins; the code uses element 0 of its model's icon array.
                for (DeviceDao.DeviceInfo deviceInfo : deviceDaoList) {
                    info.img = MNUtil.getDeviceModelIcons(deviceInfo.modeVersion)[0];
                }
            }

            list.add(info);
        }
        recyclerInfoList.setValue(list);
    }


    /**
     * All three fields hold resource ids, not text or bitmaps.
     */
    public static class Info {
        public int title;
        public int desc;
        public int img;

    }
}
