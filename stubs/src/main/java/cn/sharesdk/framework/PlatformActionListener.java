/* 替身(stand-in)：ShareSDK 的 PlatformActionListener —— 平台操作（如获取用户资料）的结果回调。 */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
