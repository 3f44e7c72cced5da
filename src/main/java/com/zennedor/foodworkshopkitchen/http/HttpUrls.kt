/*
 * Builds the update-check URL from a host read from the api.host system property, or from a
 * default ending in a slash.
 */
package com.zennedor.foodworkshopkitchen.http

object HttpUrls {

    val API_HOST: String = System.getProperty("api.host") ?: "https://admin.kitchen-api.example/"
    val API_APP_UPDATE = API_HOST + "distribution/common/checkUpdate"


}
