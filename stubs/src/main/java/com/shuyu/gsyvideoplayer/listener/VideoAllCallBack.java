/* 替身(stand-in)：GSYVideoPlayer 的播放回调接口，StandardGSYVideoPlayer 在准备好、播完和出错时回调。 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
    void onPrepared(String url, Object... objects);

    void onAutoComplete(String url, Object... objects);

    void onPlayError(String url, Object... objects);
}
