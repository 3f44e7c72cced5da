/*
 * Reads a whole asset file into memory in 4 KB chunks and decodes it as UTF-8. An open or read
 * error is printed and yields an empty string, so callers cannot tell a missing file from an empty
 * one.
 */
package com.zennedor.library.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 读取 assets 中的文件内容
     */
    public static String getContent(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            // Decoding once, after all bytes are collected, keeps multi-byte characters that are
            // split across chunk boundaries intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
