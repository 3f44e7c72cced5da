package com.zennedor.foodworkshopkitchen.http

object HttpUrls {

    const val API_HOST = "https://admin.kitchen-api.example/"
    const val API_APP_UPDATE = "https://admin.kitchen-api.example/distribution/common/checkUpdate"


}
