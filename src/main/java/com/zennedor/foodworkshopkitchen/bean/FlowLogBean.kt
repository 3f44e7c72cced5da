/*
 * Record of a name, creation time, type and money amount, all nullable strings.
 */
package com.zennedor.foodworkshopkitchen.bean

class FlowLogBean {
    var name: String? = null
    var createTime: String? = null
    var type: String? = null
    var money: String? = null
}
