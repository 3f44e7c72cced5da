/* 替身(stand-in)：ShareSDK 的 Platform —— 不联网的登录平台：showUser 时若已有授权用户（测试用静态方法设置的 openid）
 * 就把资料写进 db 并回调 onComplete，否则回调 onCancel（等同用户取消授权）。 */
package cn.sharesdk.framework;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_USER_INFOR = 8;

    private PlatformActionListener platformActionListener;
    private final PlatformDb db = new PlatformDb();

    /** 当前已授权用户的 openid，没有则为 null */
    protected abstract String authorizedOpenId();

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** 获取当前授权用户的资料（应用只传 null，即当前用户） */
    public void showUser(String account) {
        // Callbacks fire at once on the caller's thread here, while real ShareSDK authorizes first
        // if needed and answers later off the main thread.
        PlatformActionListener listener = platformActionListener;
        String openId = authorizedOpenId();
        if (openId == null) {
            if (listener != null) listener.onCancel(this, ACTION_USER_INFOR);
            return;
        }
        db.put("openid", openId);
        if (listener != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("openid", openId);
            listener.onComplete(this, ACTION_USER_INFOR, res);
        }
    }
}
