/*
 * Pair of a nullable id and token, both null by default.
 */
package com.zennedor.foodworkshopkitchen.bean

class LoginInfoBean {
    var id: String? = null
    var token: String? = null
}
