/* 替身(stand-in)：GSYVideoPlayer 的 GSYVideoType —— 记下全局画面显示方式，播放器布局画面时读取。 */
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    /** 默认：按视频比例居中 */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    /** 铺满播放器 */
    public static final int SCREEN_TYPE_FULL = 4;

    private static int showType = SCREEN_TYPE_DEFAULT;

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
