package com.obveria.hearingaid.bluetooth.util;

/**
 * Hex text of bytes: two upper-case digits a byte, e.g. -95 is "A1".
 */
public class HexString {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * The two hex digits of the low byte of value, so a byte and an int give the same text.
     */
    public static String hexifyByte(int value) {
        return new String(new char[]{DIGITS[(value >> 4) & 0x0F], DIGITS[value & 0x0F]});
    }

    public static String hexifyByteArray(byte[] bytes) {
        return parseStringHex(bytes);
    }

    /**
     * All bytes as hex text without separators; an empty string for null.
     */
    public static String parseStringHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(hexifyByte(b));
        }
        return text.toString();
    }
}
