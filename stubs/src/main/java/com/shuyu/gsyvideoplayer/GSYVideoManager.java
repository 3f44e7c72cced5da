/* 替身(stand-in)：GSYVideoPlayer 的 GSYVideoManager —— 记着最近开始播放的播放器，releaseAllVideos() 把它停掉并释放。 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static WeakReference<StandardGSYVideoPlayer> current;

    /** 播放器开始播放时登记自己 */
    public static void register(StandardGSYVideoPlayer player) {
        current = new WeakReference<>(player);
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = current != null ? current.get() : null;
        current = null;
        if (player != null) player.release();
    }
}
