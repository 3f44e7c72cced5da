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
     * 按值的类型保存，null 则删除该键
     */
    public static void setParam(String key, Object value) {
        SharedPreferences.Editor editor = getSp().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getSp();
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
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
