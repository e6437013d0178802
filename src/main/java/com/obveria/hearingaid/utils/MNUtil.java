/*
 * Maps a device model code to its display name and to three image resource ids, and maps a channel
 * count to frequency labels. Model codes arrive as ints and are compared with byte constants;
 * every constant is below 0x80, so a byte value passed in after sign extension still matches, e.g.
 * 0x71 arrives as 113.
 */
package com.obveria.hearingaid.utils;

import com.obveria.hearingaid.R;

public class MNUtil {
    public static final byte KD_15 = 0x15;
    public static final byte KD_16 = 0x16;
    public static final byte KD_17 = 0x17;
    public static final byte KD_18 = 0x18;
    public static final byte KD_25 = 0x25;
    public static final byte KD_26 = 0x26;
    public static final byte KD_27 = 0x27;
    public static final byte KD_35 = 0x35;
    public static final byte KD_55 = 0x55;
    public static final byte KD_57 = 0x57;
    public static final byte KG_71 = 0x71;
    public static final byte KG_72 = 0x72;
    public static final byte KG_73 = 0x73;
    public static final byte KG_74 = 0x74;
    public static final byte KG_75 = 0x75;
    public static final byte KG_78 = 0x78;

    /**
     * 商品编号图片
     */
    public static int[] getDeviceModelIcons(int deviceMN) {

        // An unknown code falls through with pic and pic_e left at 0, which is not a valid
        // resource id, and pic_b at the KD-15 default.
        int pic = 0;
        int pic_b = R.mipmap.img_kd_15b;
        int pic_e = 0;

        // Index 0 of the result is the main picture, index 1 the b variant and index 2 the e
        // variant. KD-16 and KD-17/18 have their own b image, the other KD models reuse the KD-15
        // one, and every KG model reuses the KG-71/72 one.
        if (deviceMN == KD_15) {//KD-15
            pic = R.mipmap.img_kd_15;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_15e;

        } else if (deviceMN == KD_16) {//KD-16
            pic = R.mipmap.img_kd_16;
            pic_b = R.mipmap.img_kd_16b;
            pic_e = R.mipmap.img_kd_16e;

        } else if (deviceMN == KD_17 || deviceMN == KD_18) {//KD-17、KD-18
            pic = R.mipmap.img_kd_17_18;
            pic_b = R.mipmap.img_kd_17_18b;
            pic_e = R.mipmap.img_kd_17_18e;

        } else if (deviceMN == KD_25) {//KD-25
            pic = R.mipmap.img_kd_25;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_25e;

        } else if (deviceMN == KD_26) {//KD-26
            pic = R.mipmap.img_kd_26;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_26e;

        } else if (deviceMN == KD_27) {//KD-27
            pic = R.mipmap.img_kd_27;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_27e;

        } else if (deviceMN == KD_35) {//KD-35
            pic = R.mipmap.img_kd_35;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_35e;

        } else if (deviceMN == KD_55) {//KD-55
            pic = R.mipmap.img_kd_55;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_55e;

        } else if (deviceMN == KD_57) {//KD-57
            pic = R.mipmap.img_kd_57;
            pic_b = R.mipmap.img_kd_15b;
            pic_e = R.mipmap.img_kd_57e;

        } else if (deviceMN == KG_71 || deviceMN == KG_72) {//KG-71、KG-72
            pic = R.mipmap.img_kg_71_72;
            pic_b = R.mipmap.img_kg_71_72b;
            pic_e = R.mipmap.img_kg_71_72e;

        } else if (deviceMN == KG_73 || deviceMN == KG_74 || deviceMN == KG_75) {//KG-73、KG-74、KG-75
            pic = R.mipmap.img_kg_73_74_75;
            pic_b = R.mipmap.img_kg_71_72b;
            pic_e = R.mipmap.img_kg_73_74_75e;

        } else if (deviceMN == KG_78) {//KG-78
            pic = R.mipmap.img_kg_78;
            pic_b = R.mipmap.img_kg_71_72b;
            pic_e = R.mipmap.img_kg_78e;

        }
        return new int[]{pic, pic_b, pic_e};
    }

    /**
     * 获取频率单位
     */
    public static String[] getHz(int channelNum) {

        // Each known count returns exactly that many labels, e.g. 12 gives twelve labels from 250
        // to 5K; any other value, including 0, gets the default list.
        if (channelNum == 4) {
            return new String[]{"500", "1K", "2K", "4K"};
        } else if (channelNum == 12) {
            return new String[]{"250", "500", "750", "1K", "1.5K", "2K", "2.5K", "3K", "3.5K", "4K", "4.5K", "5K"};
        } else if (channelNum == 16) {
            return new String[]{"250", "500", "750", "1K", "1.25K", "1.5K",
                    "1.75K", "2K", "2.5K", "3K", "3.5K", "4K", "4.5K", "5K", "5.5K", "6K",};
        } else {
            // The default list always has 8 entries whatever channelNum is, e.g. 6 still gets 8
            // labels.
            return new String[]{"250", "500", "750", "1K", "1.5K", "2K", "3K", "4K"};
        }
    }

    /**
     * 返回设备名称
     */
    public static String getDeviceModelNumber(int deviceMN) {
        // An unlisted code gives an empty string. Unlike the icon lookup, every model gets its own
        // name, e.g. KD-17 and KD-18 differ here although they share images; 0x71, i.e. 113, gives
        // "KG-71".
        String modelNumber = "";
        if (deviceMN == KD_15) {
            modelNumber = "KD-15";
        } else if (deviceMN == KD_16) {
            modelNumber = "KD-16";
        } else if (deviceMN == KD_17) {
            modelNumber = "KD-17";
        } else if (deviceMN == KD_18) {
            modelNumber = "KD-18";
        } else if (deviceMN == KD_25) {
            modelNumber = "KD-25";
        } else if (deviceMN == KD_26) {
            modelNumber = "KD-26";
        } else if (deviceMN == KD_27) {
            modelNumber = "KD-27";
        } else if (deviceMN == KD_35) {
            modelNumber = "KD-35";
        } else if (deviceMN == KD_55) {
            modelNumber = "KD-55";
        } else if (deviceMN == KD_57) {
            modelNumber = "KD-57";
        } else if (deviceMN == KG_71) {
            modelNumber = "KG-71";
        } else if (deviceMN == KG_72) {
            modelNumber = "KG-72";
        } else if (deviceMN == KG_73) {
            modelNumber = "KG-73";
        } else if (deviceMN == KG_74) {
            modelNumber = "KG-74";
        } else if (deviceMN == KG_75) {
            modelNumber = "KG-75";
        } else if (deviceMN == KG_78) {
            modelNumber = "KG-78";
        }
        return modelNumber;
    }
}
