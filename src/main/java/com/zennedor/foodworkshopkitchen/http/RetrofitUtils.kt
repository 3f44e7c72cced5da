/*
 * Builds one shared Retrofit HttpService the first time it is read. An OkHttp client with a 15 s
 * connect timeout and 30 s read and write timeouts adds signed headers to every request. Gson
 * converts JSON bodies to objects, and RxJava3 adapts calls into reactive types. The lazy block
 * runs once, and later reads return the same instance.
 */
package com.zennedor.foodworkshopkitchen.http

import com.zennedor.library.utils.MD5Utils
import com.zennedor.library.utils.SharedPreferencesUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit 请求工具
 */
object RetrofitUtils {

    /**
     * JvmName keeps the Kotlin property getter from clashing on the JVM with the explicit
     * getApiServer function below, which would otherwise have the same signature.
     */
    @get:JvmName("apiServerInstance")
    val apiServer: HttpService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                //请求头，与 OkHttpManager 一致
                val timestamp = System.currentTimeMillis().toString()
                // Timestamp and rand are new for each request and are sent beside apiSecret, which
                // is a double MD5 of both around a fixed string.
                val rand = Math.random().toString()
                val apiSecret = MD5Utils.MD5(MD5Utils.MD5(timestamp + "ccys" + rand))
                // The token is read on every request rather than once, so saving it at login or
                // clearing it takes effect on the next call; a missing or non-String value is sent
                // as an empty header.
                val token = SharedPreferencesUtils.getParam("token", "") as? String ?: ""
                chain.proceed(
                    chain.request().newBuilder()
                        .addHeader("api-version", "1")
                        .addHeader("apiSecret", apiSecret)
                        .addHeader("timestamp", timestamp)
                        .addHeader("rand", rand)
                        .addHeader("token", token)
                        .build()
                )
            }
            .build()
        // Retrofit rejects a base URL that does not end with a slash, so HttpUrls.API_HOST must
        // keep one.
        Retrofit.Builder()
            .baseUrl(HttpUrls.API_HOST)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(HttpService::class.java)
    }

    /**
     * Java callers use this name; Kotlin code can read apiServer directly.
     */
    fun getApiServer(): HttpService = apiServer
}
