package com.zennedor.foodworkshopkitchen.bean

import java.io.Serializable

/**
 * Mutable Serializable record whose fields all default to null, so it can be filled one property
 * at a time. Every field is a nullable String except createTimeUtc.
 */
class StockBean : Serializable {
    var cookRegionAgentGoodsIndentNum: String? = null
    var buyUserName: String? = null
    var inWarehousingTime: String? = null
    var regionAgentName: String? = null
    var regionAgentPhone: String? = null
    var buyIndentNumber: String? = null
    /**
     * A nullable Long, unlike createTime and inWarehousingTime, which are Strings.
     */
    var createTimeUtc: Long? = null
    var stockIndentId: String? = null
    var stockId: String? = null
    var factory: String? = null
    var id: String? = null
    var purchaseName: String? = null
    var operationUserName: String? = null
    var totalPrice: String? = null
    var indentNum: String? = null
    var userId: String? = null
    var createTime: String? = null
    var userIdAdmin: String? = null
}
