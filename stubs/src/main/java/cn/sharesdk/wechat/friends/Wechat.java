/* 替身(stand-in)：ShareSDK 的微信平台 —— 授权用户由测试通过 setAuthorizedOpenId(openid) 设置（null 表示无人授权）。 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    private static volatile String authorizedOpenId;

    /** 测试钩子：设置（或用 null 清除）已授权微信用户的 openid */
    public static void setAuthorizedOpenId(String openId) {
        authorizedOpenId = openId;
    }

    @Override
    protected String authorizedOpenId() {
        return authorizedOpenId;
    }
}
