/*
 * Groups customer-service entries, each with a number, remark and type, under one outer type;
 * every field is nullable and starts as null.
 */
package com.zennedor.foodworkshopkitchen.bean

class CustomerServiceBean {
    var type: String? = null
    var customerServiceList: List<CustomerServiceListBean>? = null

    class CustomerServiceListBean {
        var number: String? = null
        var remark: String? = null
        var type: String? = null
    }
}
