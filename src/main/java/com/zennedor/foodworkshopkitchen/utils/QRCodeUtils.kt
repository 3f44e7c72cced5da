package com.zennedor.foodworkshopkitchen.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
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
     * @param logoBitmap 中间 logo（null 时不加）
     * @param logoPercent logo 占二维码的比例（0-1）
     * @param blackBitmap 代替黑色色块的图片（null 时不代替）
     */
    fun createQRCodeBitmap(
        content: String, width: Int, height: Int, characterSet: String, errorCorrection: String,
        margin: String, colorBlack: Int, colorWhite: Int, logoBitmap: Bitmap?, logoPercent: Float,
        blackBitmap: Bitmap?
    ): Bitmap {
        val hints = HashMap<EncodeHintType, Any>()
        if (!TextUtils.isEmpty(characterSet)) hints[EncodeHintType.CHARACTER_SET] = characterSet
        if (!TextUtils.isEmpty(errorCorrection)) hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.valueOf(errorCorrection)
        if (!TextUtils.isEmpty(margin)) hints[EncodeHintType.MARGIN] = margin.toInt()
        val bitMatrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)

        val black = blackBitmap?.let { Bitmap.createScaledBitmap(it, width, height, false) }
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (bitMatrix[x, y]) black?.getPixel(x, y) ?: colorBlack else colorWhite
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return if (logoBitmap == null) bitmap else addLogo(bitmap, logoBitmap, logoPercent)
    }

    /**
     * 在二维码中间添加 logo
     */
    private fun addLogo(src: Bitmap, logo: Bitmap, logoPercent: Float): Bitmap {
        val percent = if (logoPercent < 0f || logoPercent > 1f) 0.2f else logoPercent
        val srcWidth = src.width
        val srcHeight = src.height
        val scaleWidth = srcWidth * percent / logo.width
        val scaleHeight = srcHeight * percent / logo.height
        val bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(src, 0f, 0f, null)
        canvas.scale(scaleWidth, scaleHeight, srcWidth / 2f, srcHeight / 2f)
        canvas.drawBitmap(logo, srcWidth / 2f - logo.width / 2f, srcHeight / 2f - logo.height / 2f, null)
        return bitmap
    }

    /**
     * 保存图片到相册
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap, fileName: String) {
        val name = "$fileName.jpg"
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name)
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val out = uri?.let { context.contentResolver.openOutputStream(it) }
                if (out == null) {
                    IToastUtils.showToast("保存失败")
                    return
                }
                out.use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            } else {
                val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!dir.exists()) dir.mkdirs()
                val file = File(dir, name)
                FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            }
            IToastUtils.showToast("保存成功")
        } catch (e: Exception) {
            IToastUtils.showToast("保存失败")
        }
    }
}
