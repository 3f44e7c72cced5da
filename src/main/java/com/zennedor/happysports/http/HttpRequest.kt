/*
 * Applies the RxHelper.observableIO2Main(context) transformer to the observable, then subscribes
 * the given observer.
 */
package com.zennedor.happysports.http

import android.content.Context
import com.zennedor.library.http.RxHelper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer

/**
 * 网络请求帮助类
 */
object HttpRequest {

    fun <T> send(context: Context, observable: Observable<T>, observer: Observer<T>) {
        observable.compose(RxHelper.observableIO2Main(context)).subscribe(observer)
    }
}
