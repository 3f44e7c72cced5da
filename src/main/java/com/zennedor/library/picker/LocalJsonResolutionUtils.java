/*
 * Reads a named asset as UTF-8 and returns its lines joined with the line breaks removed. An
 * IOException is printed, and whatever text was read before it is returned, so a file that cannot
 * be opened gives an empty string.
 */
package com.zennedor.library.picker;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 解析本地json文件的工具类
 */
public class LocalJsonResolutionUtils {

    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(fileName), "utf-8"))) {
            String line;

            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
