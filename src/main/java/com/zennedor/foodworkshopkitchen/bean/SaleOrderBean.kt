/*
 * Mutable Serializable record whose fields all start as null. It shares most field names with
 * PurchaseOrderBean but lacks startTime, endTime and totalPriceSort and adds userIdRegionAgent,
 * regionAgentName and regionAgentPhone.
 */
package com.zennedor.foodworkshopkitchen.bean

import java.io.Serializable

class SaleOrderBean : Serializable {
    var totalPrice: String? = null
    var userId: String? = null
    var state: String? = null
    var remark: String? = null
    var payPrice: String? = null
    var userIdAdmin: String? = null
    /**
     * Nullable Long, the only non-String field; createTime is a String.
     */
    var createTimeUtc: Long? = null
    var createTime: String? = null
    var tradeNum: String? = null
    var userIdRegionAgent: String? = null
    var userIdOut: String? = null
    var createUserName: String? = null
    var indentNum: String? = null
    var payType: String? = null
    var id: String? = null
    var cookId: String? = null
    var regionAgentName: String? = null
    var regionAgentPhone: String? = null
    var cookName: String? = null
    var payState: String? = null
    var batchNum: String? = null
    var cookPhone: String? = null
}
