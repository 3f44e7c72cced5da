/*
 * Nullable profile fields for an account: the balance and the in and out totals are strings, and
 * the message count msgNum is the only Int.
 */
package com.zennedor.foodworkshopkitchen.bean

class HomeInfoBean {
    var id: String? = null
    var name: String? = null
    var account: String? = null
    var masterName: String? = null
    var linkPhone: String? = null
    var areaName: String? = null
    var address: String? = null
    var balance: String? = null
    var msgNum: Int? = null
    var inTotalSum: String? = null
    var outTotalSum: String? = null
    var openIdApp: String? = null
}
