/*
 * Mutable holder for one goods item, with every field nullable and null by default. Prices, counts
 * and quantities are kept as strings rather than numbers, so any arithmetic needs parsing first.
 * createTimeUtc is the only numeric field, a Long.
 */
package com.zennedor.foodworkshopkitchen.bean

class GoodsBean {
    var goodsId: String? = null
    var number: String? = null
    var name: String? = null
    var constantName: String? = null
    var saleNum: String? = null
    var counts: String? = null
    var price: String? = null
    var promotionCounts: String? = null
    var promotionPrice: String? = null
    var saleUpdatePrice: String? = null
    var salePromotionPrice: String? = null
    var remarks: String? = null
    var img: String? = null
    var video: String? = null
    var videoImg: String? = null
    var description: String? = null
    var content: String? = null
    var coverImg: String? = null
    var num: String? = null
    var createUserName: String? = null
    var createTimeUtc: Long? = null
    var productNumber: String? = null
    var cookGoodsProductNumber: String? = null
    var expireTime: String? = null
}
