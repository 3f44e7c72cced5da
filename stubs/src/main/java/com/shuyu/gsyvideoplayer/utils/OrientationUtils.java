/* 替身(stand-in)：GSYVideoPlayer 的 OrientationUtils —— 替身的播放器不随设备方向自动旋转（VideoActivity 也关掉了
 * rotateViewAuto），所以不监听方向；releaseListener() 无事可做。 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
    }

    public void releaseListener() {
    }
}
