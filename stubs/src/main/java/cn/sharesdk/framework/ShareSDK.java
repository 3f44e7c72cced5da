/* 替身(stand-in)：ShareSDK 的入口 —— getPlatform(name) 按名字给出平台对象（目前只有微信）。 */
package cn.sharesdk.framework;

import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        // Only the Wechat name is known here, while real ShareSDK returns any platform it has
        // registered.
        return null;
    }
}
