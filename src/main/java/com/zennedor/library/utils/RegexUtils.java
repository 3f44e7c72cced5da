/*
 * Checks for an 11-digit mobile number that starts with 1 followed by a digit from 3 to 9, after
 * trimming, and masks the middle digits of a number with asterisks.
 */
package com.zennedor.library.utils;

import java.util.regex.Pattern;

/**
 * 正则校验
 */
public class RegexUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号
     */
    public static boolean isMobileNum(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    /**
     * 隐藏手机号中间4位
     */
    public static String shieldTel(String tel) {
        if (tel == null || tel.length() < 11) {
            return tel == null ? "" : tel;
        }
        // For example, "13812345678" becomes "138****5678"; shorter strings come back unmasked,
        // and longer ones keep everything from index 7 on.
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
