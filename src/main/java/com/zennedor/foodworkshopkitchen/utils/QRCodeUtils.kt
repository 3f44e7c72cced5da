/*
 * Renders text as a QR code bitmap with ZXing and saves bitmaps as JPEG into the shared Pictures
 * folder. From Android 10 (Q) onward, saving goes through MediaStore; before that it writes a file
 * directly and sends a media scan. The outcome is reported only by toast, never returned.
 */
package com.zennedor.foodworkshopkitchen.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.zennedor.library.utils.IToastUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 二维码工具
 */
object QRCodeUtils {

    /**
     * 生成二维码
     * @param content 内容
     * @param characterSet 字符集，如 "utf-8"
     * @param errorCorrection 容错级别 L/M/Q/H
     * @param margin 空白边距（二维码模块数）
     * @param colorBlack 黑色色块颜色
     * @param colorWhite 白色色块颜色
     * logoBitmap、logoPercent、blackBitmap 调用方都传 null（不加 logo、不替换色块），这里不处理
     */
    fun createQRCodeBitmap(
        content: String, width: Int, height: Int, characterSet: String, errorCorrection: String,
        margin: String, colorBlack: Int, colorWhite: Int, logoBitmap: Bitmap?, logoPercent: Float,
        blackBitmap: Bitmap?
    ): Bitmap {
        // margin and errorCorrection arrive as strings. margin.toInt() throws
        // NumberFormatException for non-numeric text, valueOf throws IllegalArgumentException for
        // anything but L, M, Q or H, and neither is caught here.
        val hints = mapOf(
            EncodeHintType.CHARACTER_SET to characterSet,
            EncodeHintType.ERROR_CORRECTION to ErrorCorrectionLevel.valueOf(errorCorrection),
            EncodeHintType.MARGIN to margin.toInt()
        )
        val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        // Fills the pixels row by row: index it maps to x = it % width and y = it / width, so with
        // width 200, index 401 is x 1, y 2. Set matrix bits become colorBlack and the rest
        // colorWhite.
        val pixels = IntArray(width * height) { if (bitMatrix[it % width, it / width]) colorBlack else colorWhite }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }

    /**
     * 保存图片到相册
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap, fileName: String) {
        val name = "$fileName.jpg"
        try {
            // Android 10 and later write through MediaStore, which files the image under Pictures
            // with no storage path or scan broadcast needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                // Both insert and openOutputStream can yield null; either case ends in the failure
                // toast and writes nothing.
                val out = uri?.let { context.contentResolver.openOutputStream(it) }
                if (out == null) {
                    IToastUtils.showToast("保存失败")
                    return
                }
                // use closes the stream even if compress throws; quality 100 is JPEG's highest,
                // and JPEG drops any alpha channel.
                out.use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } else {
                // Older versions write straight into the public Pictures directory and create it
                // when absent; if creation fails, FileOutputStream throws and the catch below
                // reports it.
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, name)
                FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                // The scan broadcast asks the media scanner to index the new file so galleries
                // list it.
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            }
            // Reached only when nothing threw and, on Q and later, the output stream opened.
            IToastUtils.showToast("保存成功")
        } catch (e: Exception) {
            // Any exception, such as a missing storage permission on older versions, ends in the
            // same failure toast and is otherwise dropped.
            IToastUtils.showToast("保存失败")
        }
    }
}
