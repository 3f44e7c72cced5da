/*
 * Shows a QR code generated from a given string in a centred popup that slides in from the top,
 * with a button that saves the image to the gallery. The constructor configures the window and
 * layout, and onViewCreated binds the image and save views. showPop then builds the bitmap,
 * rewires the save button and toggles visibility.
 */
package com.zennedor.foodworkshopkitchen.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView

import com.zennedor.foodworkshopkitchen.R
import com.zennedor.foodworkshopkitchen.utils.QRCodeUtils
import com.zennedor.library.utils.ScreenUtil
import com.qmuiteam.qmui.layout.QMUIButton

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupQRcode(context: Context) : BasePopupWindow(context) {
    private lateinit var ivQRcode: ImageView//二维码
    private lateinit var btnSave: QMUIButton//保存
    /**
     * Holds the latest bitmap from showPop, and the save listener reads this field when it is
     * clicked.
     */
    private lateinit var QRbitmap: Bitmap
    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setAlignBackground(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.layout_popup_qrcode)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        ivQRcode =contentView.findViewById(R.id.ivQRcode)
        btnSave =contentView.findViewById(R.id.btnSave)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_TOP)
                .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_TOP)
                .toShow()
    }

    /**
     * 展示二维码
     * */
    fun showPop( code: String) {
        // The side length is the first screen-size value divided by 1.2. For example, 1080 gives
        // 900, and the value is truncated to Int when passed for both width and height.
        var widthAndHeight=  ScreenUtil.getScreenSize(context)[0]/1.2
        //生成二维码
         QRbitmap = QRCodeUtils.createQRCodeBitmap(code,  widthAndHeight.toInt(),  widthAndHeight.toInt(), "utf-8", "M",
                "1", Color.parseColor("#000000"),  Color.parseColor("#FFFFFF"), null, 0.2f, null)

        ivQRcode.setImageBitmap(QRbitmap)
        btnSave.setOnClickListener {
            QRCodeUtils.saveImageToGallery(context, QRbitmap, code)
        }
        // A call while the popup is open dismisses it instead of redisplaying it, even though the
        // image has already been replaced.
        if(isShowing){
            dismiss()
        }else{
            showPopupWindow()
        }
    }

}
