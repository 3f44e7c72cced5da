/* 替身(stand-in)：GSYVideoPlayer 的播放回调接口 —— 替身不回调播放事件，只作 setVideoAllCallBack 的参数类型。 */
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
