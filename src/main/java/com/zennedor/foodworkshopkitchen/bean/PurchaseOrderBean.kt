/*
 * Mutable record whose fields all start as null, so an instance can be filled in one property at a
 * time. It implements Serializable, so instances can go through Java serialization.
 */
package com.zennedor.foodworkshopkitchen.bean

import java.io.Serializable

class PurchaseOrderBean : Serializable {
    var endTime: String? = null
    var state: String? = null
    var tradeNum: String? = null
    var payState: String? = null
    var userId: String? = null
    var batchNum: String? = null
    var payPrice: String? = null
    var createTime: String? = null
    var userIdAdmin: String? = null
    var payType: String? = null
    var userIdOut: String? = null
    var id: String? = null
    var createUserName: String? = null
    var cookId: String? = null
    var totalPriceSort: String? = null
    var cookName: String? = null
    var indentNum: String? = null
    var totalPrice: String? = null
    var startTime: String? = null
    var remark: String? = null
    var cookPhone: String? = null
    /**
     * The only non-String field here; a nullable Long, while createTime is a String.
     */
    var createTimeUtc: Long? = null
}
