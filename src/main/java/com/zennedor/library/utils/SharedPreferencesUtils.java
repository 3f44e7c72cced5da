/*
 * Stores values as strings in one private preferences file reached through
 * BaseApplication.context, which must be set before any call. setParam writes the value's toString
 * or removes the key for null. getParam returns the stored String or the default's toString, typed
 * as Object, so callers parse numbers and booleans themselves. Writes use apply, which writes to
 * disk asynchronously.
 */
package com.zennedor.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennedor.library.BaseApplication;

/**
 * SharedPreferences 存取（独立文件，不与其他配置共用）
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "library_sp";

    private static SharedPreferences getSp() {
        return BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 以字符串保存，null 则删除该键
     */
    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 以字符串读取
     */
    public static Object getParam(String key, Object defaultObject) {
        return getSp().getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * 清除全部
     */
    public static void clearData() {
        getSp().edit().clear().apply();
    }

    /**
     * 清除指定键
     */
    public static void clearData(String key) {
        getSp().edit().remove(key).apply();
    }
}
