/*
 * Supplies a transformer for use with compose. The request runs on the io scheduler, and
 * downstream callbacks such as MyObserver's are delivered on the Android main thread, so UI work
 * in onSuccess needs no extra thread switch.
 */
package com.zennedor.library.http;

import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rx 线程切换
 */
public class RxHelper {

    /**
     * 子线程请求，主线程回调
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main(Context context) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn sets where the upstream work starts wherever it is placed, while
                // observeOn only affects what comes after it, so it must stay last here.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
