/* 替身(stand-in)：MobSDK 的 StringDecoder —— 解开 DeviceInfoProvider 里的混淆字符串。
 * 格式：前 3 位是明文长度；a~j 代表数字 0~9；其他字符是分隔符，
 * 每遇到一个就在“两位一组”和“一位一组”之间切换（开头先切到两位）；每组数字是下面码表里的下标。 */
package com.mob.commons;

public class StringDecoder {
    /** 码表：下标 -> 字符（只含已知的下标，未知处为 0） */
    private static final char[] TABLE = new char[100];

    static {
        String known = "1t2p5d6e7v8q9m10u11_12i13a14c15r16y17k18n20o21l22g24U25N26I27S28T29A30L31.32b33w35s36D39O41E42R45P51H57K";
        int i = 0;
        while (i < known.length()) {
            int j = i;
            while (Character.isDigit(known.charAt(j))) j++;
            TABLE[Integer.parseInt(known.substring(i, j))] = known.charAt(j);
            i = j + 1;
        }
    }

    /** 解码；格式不对或含未知下标时抛 IllegalArgumentException */
    public static String decode(String encoded) {
        if (encoded == null || encoded.length() < 3) {
            throw new IllegalArgumentException("bad encoded string");
        }
        int length = Integer.parseInt(encoded.substring(0, 3));
        StringBuilder out = new StringBuilder(length);
        boolean pairs = false;
        int pending = -1;
        for (int i = 3; i < encoded.length(); i++) {
            char c = encoded.charAt(i);
            if (c < 'a' || c > 'j') {
                pairs = !pairs;
                pending = -1;
                continue;
            }
            int digit = c - 'a';
            int index;
            if (pairs) {
                if (pending < 0) {
                    pending = digit;
                    continue;
                }
                index = pending * 10 + digit;
                pending = -1;
            } else {
                index = digit;
            }
            if (TABLE[index] == 0) {
                throw new IllegalArgumentException("unknown code " + index);
            }
            out.append(TABLE[index]);
        }
        if (out.length() != length) {
            throw new IllegalArgumentException("length mismatch: " + out);
        }
        return out.toString();
    }
}
