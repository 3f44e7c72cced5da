package com.zennedor.library.http.okhttp;

/**
 * 网络请求返回的状态接口
 */
public interface HttpCallBack<T> {
    /**
     * 请求成功时的回调
     *
     * @param result 网络请求响应的原始字符串
     */
    void onSuccess(T result);

    /**
     * 请求失败之后的回调
     *
     * @param e
     */
    void onError(Exception e);

    /**
     * 无网络
     */
    void notNet();
}
