/*
 * Holds the byte frames exchanged with the earpiece's Bluetooth module: prebuilt command arrays,
 * single-byte type codes, and static builders for frames that carry parameters. The builder frames
 * start with three header bytes and a command byte, then any payload, a checksum byte, a length
 * byte, and the closing bytes 13, 10. The checksum is the sum of the header and payload bytes,
 * truncated to a byte so it wraps modulo 256. Every member is static, and no state is shared
 * between calls.
 */
package com.obveria.hearingaid.utils;

/**
 * Bluetooth传输数据格式工具类
 */

public class BTPUtil {

    //控制命令 HAD + A/C/F/I/T/M/R + cksm + len

    public static final byte[] HAD_CONNECTED = {72, 65, 68, 67, 16, 5, 13, 10};// 1 HADC	耳机已上线通知耳机
    public static final byte HAD_C = 67;

    public static final byte[] HAD_SHUTDOWN = {72, 65, 68, 70, 19, 5, 13, 10};// 2 HADF	关机
    public static final byte HAD_F = 70;

    public static final byte[] HAD_INIT_AUDITORY_SENSATION_CURVE = {72, 65, 68, 73, 22, 5, 13, 10};// 3 HADI	初始化听觉感受曲线

    public static final byte HAD_I = 73;

    public static final byte[] HAD_MUTE = {72, 65, 68, 77, 26, 5, 13, 10};// 4 HADM	静音

    public static final byte HAD_M = 77;

    public static final byte[] HAD_RECOVER = {72, 65, 68, 82, 31, 5, 13, 10};// 5 HADR	恢复

    public static final byte HAD_R = 82;

    public static final byte[] VOI_VOLUME_INCREASE = {86, 79, 73, 106, 88, 5, 13, 10};//音量加

    public static final byte VOI_V = 86;//音量

    public static final byte[] VOI_VOLUME_DECREASE = {86, 79, 73, 105, 87, 5, 13, 10};//音量减

    @Deprecated
    public static final byte[] WVB_START_AUDIOMETRY = {87, 86, 66, 69, 52, 5, 13, 10};//开始听测试

    @Deprecated
    public static final byte WVB_B = 66;//开始听测试

    public static final byte[] WVQ_QUIT_AUDIOMETRY = {87, 86, 81, 0, -2, 5, 13, 10};//退出听力测试

    @Deprecated
    public static final byte[] WVH_DISCONTINUE_AUDIOMETRY = {87, 86, 72, 0, -11, 5, 13, 10};//废弃听力测试

    public static final byte[] BAT_QUERY_ELECTRIC_QUANTITY = {66, 65, 84, 37, -4, 5, 13, 10};//查询耳机电量

    /**
     * 耳机传送自己电量给蓝牙模块时 耳机左右通道，第0位数据为L，第一位为R
     */
    public static final byte EAR_L = (byte) 161;
    /**
     * 161 and 162 do not fit in a signed byte, so they are stored as -95 and -94. Incoming data
     * must be compared as bytes, not as ints, for a match.
     */
    public static final byte EAR_R = (byte) 162;

    public static final byte[] HIS_QUERY_RECORD = {72, 73, 83, 63, 35, 5, 13, 10};//查询记录

    public static final byte[] SNS_SERIAL_NUMBER_QUERY = {83, 47, 78, 58, 10, 5, 13, 10};//查询序列号

    public static final byte[] VER_QUERY_VERSION = {86, 69, 82, 124, 105, 5, 13, 10};//查询版本号

    public static final byte VER_V = 124;

    public static final byte[] ENL_QUERY_NOISE_DETECTION = {69, 78, 76, 38, 5, 5, 13, 10};//查询噪音检测

    //蓝牙模块上传电量  BAT + QUA0-QUA3 + CKSM + len 	0 9字节

    public static final byte BAT_P = 37;//电量
    //蓝牙模块向耳机上传控制命令  ENL + A/C + cksm + len 	0 8字节

    public static final byte ENL_A = 38;//耳机请求环境噪音

    public static final byte HAD_A = 65;//耳机初始化听觉感受曲线

    public static final byte HAD_T = 84;//耳机向蓝牙模块回复初始化听觉感受曲线成功

    /**
     * HAD + A + 8位数据类型 + cksm + len
     * 0						15字节
     */
    public static byte[] HAD_AUDITION(byte[] bytes) {
        // 校验和从帧头 "HADA" 各字节之和开始
        byte cksm = (byte) (72 + 65 + 68 + HAD_A);
        // The sum wraps with byte arithmetic. The header alone is 72+65+68+65 = 270, which becomes
        // 14 before the payload bytes are added.
        for (byte mByte : bytes) {
            cksm += mByte;
        }
        // There are four header bytes and four trailer bytes, so 8 payload bytes give a 16-byte
        // frame with length byte 13.
        byte[] result = new byte[8 + bytes.length];
        result[0] = 72;
        result[1] = 65;
        result[2] = 68;
        result[3] = HAD_A;
        System.arraycopy(bytes, 0, result, 4, bytes.length);
        result[bytes.length + 4] = cksm;
        result[bytes.length + 4 + 1] = (byte) (result.length - 3);
        result[bytes.length + 4 + 2] = 13;
        result[bytes.length + 4 + 3] = 10;

        return result;
    }

    public static final byte SNS_Q = 58;//耳机查询序列号

    public static final byte SNS_S = 83;//耳机传送序列号给蓝牙模块

    /**
     * Each int is cut to its low byte, so 300 is sent as 44. The checksum covers the three leading
     * bytes and the four values, and the length byte is fixed at 8.
     */
    public static byte[] SNS_SERIAL_NUMBER_SET(int index1, int index2, int index3, int index4) {
        byte i1, i2, i3, i4;
        i1 = (byte) index1;
        i2 = (byte) index2;
        i3 = (byte) index3;
        i4 = (byte) index4;

        return new byte[]{SNS_S, 73, 83, i1, i2, i3, i4, (byte) (SNS_S + 73 + 83 + i1 + i2 + i3 + i4), 8, 13, 10};
    }

    public static final byte WAR = 87;

    public static final byte WAR_N = 78;

    public static final byte WAR_E = 69;

    /**
     * HAD + T + cksm + len
     */
    public static byte[] HAD_REGULATE_GAIN_OVER(byte[] bytes) {
        // 校验和从帧头 "HADT" 各字节之和开始
        byte cksm = (byte) (72 + 65 + 68 + HAD_T);
        // The header sum is 72+65+68+84 = 289, which wraps to 33 before the payload is added.
        for (byte mByte : bytes) {
            cksm += mByte;
        }
        // The layout matches HAD_AUDITION, and the result length depends only on the payload size.
        byte[] result = new byte[8 + bytes.length];
        result[0] = 72;
        result[1] = 65;
        result[2] = 68;
        result[3] = HAD_T;

        System.arraycopy(bytes, 0, result, 4, bytes.length);
        result[bytes.length + 4] = cksm;
        result[bytes.length + 4 + 1] = (byte) (result.length - 3);
        result[bytes.length + 4 + 2] = 13;
        result[bytes.length + 4 + 3] = 10;
        return result;
    }

    public static final byte WVO_O = 79;
    public static final byte WVQ_Q = 81;//耳机已结束测听

    @Deprecated
    public static final byte WVH_ = 0;//结束测听
    public static final byte WVS_S = 83;//设置单频

    /**
     * WVO+ cksm + len  测听调节应答
     *
     * @param bytes 此处填Y或N
     */
    public static byte[] WVO_OVER_AUDIOMETRY(byte[] bytes) {
        // 校验和从帧头 "WVO" 各字节之和开始
        byte cksm = (byte) (87 + 86 + WVO_O);
        // The header sum is 87+86+79 = 252, which is -4 as a byte.
        for (byte mByte : bytes) {
            cksm += mByte;
        }
        // This frame has only three header bytes, so the frame is the payload length plus 7.
        byte[] result = new byte[7 + bytes.length];
        result[0] = 87;
        result[1] = 86;
        result[2] = WVO_O;

        System.arraycopy(bytes, 0, result, 3, bytes.length);
        result[bytes.length + 3] = cksm;
        // The length byte counts the frame less 3, as in the other frames: 12 for 8 channels.
        result[bytes.length + 3 + 1] = (byte) (result.length - 3);
        result[bytes.length + 3 + 2] = 13;
        result[bytes.length + 3 + 3] = 10;
        return result;
    }


    /**
     * WVS+ cksm + len  设置单频
     *
     * @param f 频率
     * @param g 带调节的增益值（0.5db一步）
     */
    public static byte[] WVS_SET_PURE_TONE(int f, int g) {
        // 87+86+83 = 256 wraps to 0, so the checksum equals ff+gg. For example, f=5 and g=10 give
        // 15.
        byte cksm = (byte) (87 + 86 + WVS_S);

        byte ff, gg;
        ff = (byte) f;
        gg = (byte) g;


        // f and g each lose everything above their low byte, and the length byte is fixed at 6.
        return new byte[]{87, 86, WVS_S, ff, gg, (byte) (cksm + ff + gg), 6, 13, 10};
    }


    /**
     * WVG+ cksm + len 测听完成应答
     * 此处的gain数据帧类型，如果是HEX，则格式见耳机到蓝牙模块的typedef定义。
     */
    public static byte[] WVG_GAIN_AUDIOMETRY(byte[] bytes) {
        // 校验和从帧头 "WVG" 各字节之和开始
        byte cksm = (byte) (87 + 86 + WVG_G);
        // WVG_G is a compile-time constant declared further down. The header sum 87+86+71 = 244 is
        // -12 as a byte.
        for (byte mByte : bytes) {
            cksm += mByte;
        }
        byte[] result = new byte[7 + bytes.length];
        result[0] = 87;
        result[1] = 86;
        result[2] = WVG_G;

        System.arraycopy(bytes, 0, result, 3, bytes.length);
        result[bytes.length + 3] = cksm;
        // The length byte is fixed at 12 whatever the payload size, unlike the computed value in
        // WVO_OVER_AUDIOMETRY.
        result[bytes.length + 3 + 1] = 12;
        result[bytes.length + 3 + 2] = 13;
        result[bytes.length + 3 + 3] = 10;
        return result;
    }

    public static final byte WVG_G = 71;

    public static final byte MOD_ = 0;

    /**
     * MOD + C/N/D + cksm + len
     */
    public static byte[] MOD_MODE_SWITCH(byte mode) {
        // For example, mode 67 gives 77+79+68+67 = 291, which wraps to a checksum of 35.
        return new byte[]{77, 79, 68, mode, (byte) (77 + 79 + 68 + mode), 5, 13, 10};
    }


    public static final byte FSH_H = 72;
    public static final byte FSB_B = 66;
    public static final byte FSE_E = 69;
    public static final byte FSN_N = 78;
    public static final byte FSW_W = 87;

    /**
     * FSB+ 1/0 + cksm + len
     *
     * @param b 1/0
     */
    public static byte[] FSH_BT(int b) {
        // All five FS builders share this layout and differ only in the third byte. With b=1 the
        // checksum is 70+83+66+1 = 220, stored as -36.
        byte BB = (byte) b;
        return new byte[]{70, 83, FSB_B, BB, (byte) (BB + FSB_B + 70 + 83), 5, 13, 10};
    }

    /**
     * FSE+ 1/0 + cksm + len
     *
     * @param b 1/0
     */
    public static byte[] FSE_IN_EAR_DETECTION(int b) {
        // 70+83+69 = 222, plus b.
        byte BB = (byte) b;
        return new byte[]{70, 83, FSE_E, BB, (byte) (BB + FSE_E + 70 + 83), 5, 13, 10};
    }

    /**
     * FSH+ 1/0 + cksm + len
     *
     * @param b 1/0
     */
    public static byte[] FSH_SQUEAL_SUPPRESSION(int b) {
        // 70+83+72 = 225, plus b.
        byte BB = (byte) b;
        return new byte[]{70, 83, FSH_H, BB, (byte) (BB + FSH_H + 70 + 83), 5, 13, 10};
    }

    /**
     * FSN+ 1/0 + cksm + len
     *
     * @param b 1/0
     */
    public static byte[] FSN_NOISE_DETECTION(int b) {
        // 70+83+78 = 231, plus b.
        byte BB = (byte) b;
        return new byte[]{70, 83, FSN_N, BB, (byte) (BB + FSN_N + 70 + 83), 5, 13, 10};
    }

    /**
     * FSW_AID_Wind_Noise+ 1/0 + cksm + len
     *
     * @param b 1/0
     */
    public static byte[] FSH_WIND_NOISE_SUPPRESSION(int b) {
        // 70+83+87 = 240, plus b.
        byte BB = (byte) b;
        return new byte[]{70, 83, FSW_W, BB, (byte) (BB + FSW_W + 70 + 83), 5, 13, 10};
    }

    /**
     * LED + N/A/O/D + cksm + len
     */
    public static byte[] MOD_SWITCH_OR_FLICKER(byte mode, byte realValue) {
        // When mode is non-zero, realValue is ignored. The mode byte is sent with a fixed checksum
        // byte of 36, or 27 when mode is 70.
        if (mode != 0) {
            byte b = 36;
            if (mode == (byte) 70) {
                b = 27;
            }
            return new byte[]{76, 69, 68, mode, b, 5, 13, 10};
        }
        // When mode is 0, realValue takes the command slot, and the checksum is 76+69+68 = 213
        // plus realValue.
        return new byte[]{76, 69, 68, realValue, (byte) (realValue + 76 + 69 + 68), 5, 13, 10};
    }


    /**
     * VOI+A/B+ cksm + len
     *
     * @param s 音量百分比
     */
    public static byte[] VOI_VOLUME_PERCENT(int s) {
        // A volume of 50 gives a checksum of 50+86+79+73 = 288, which wraps to 32.
        byte ss = (byte) s;

        return new byte[]{VOI_V, 79, 73, ss, (byte) (ss + VOI_V + 79 + 73), 5, 13, 10};
    }

    public static final byte HIS_W = 63;

}
