/*
 * Holds payment fields that Gson fills from the server response; every field is nullable and stays
 * null when its key is absent.
 */
package com.zennedor.library.payment

import com.google.gson.annotations.SerializedName

/**
 * 支付数据
 */
class PayBean {
        //这里得跟服务器端约定好字段
        var appid: String? = null //应用id
        var noncestr: String? = null //随机数
        var partnerid: String? = null //微信支付商户号
        var prepayid: String? = null //预支付码
        var timestamp: String? = null //时间戳
        var sign: String? = null //签名
        var id: String? = null //订单id
        /**
         * Gson reads the JSON key package into packagewx.
         */
        @SerializedName("package")
        var packagewx:String? = null  //扩展字段


        var alipay:String? =null

}
