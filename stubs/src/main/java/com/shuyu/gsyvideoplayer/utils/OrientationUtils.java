/* 替身(stand-in)：GSYVideoPlayer 的 OrientationUtils —— 监听设备方向，播放器允许自动旋转时跟着转屏；releaseListener() 停止监听。 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private final StandardGSYVideoPlayer player;
    private OrientationEventListener listener;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        listener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int degrees) {
                rotate(degrees);
            }
        };
        listener.enable();
    }

    private void rotate(int degrees) {
        if (degrees == OrientationEventListener.ORIENTATION_UNKNOWN || !player.isRotateViewAuto()) return;
        if (degrees > 60 && degrees < 120) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (degrees > 240 && degrees < 300) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if ((degrees < 30 || degrees > 330) && !player.isLockLand()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void releaseListener() {
        if (listener != null) {
            listener.disable();
            listener = null;
        }
    }
}
