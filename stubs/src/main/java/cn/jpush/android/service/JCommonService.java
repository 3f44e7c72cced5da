/* 替身(stand-in)：JPush 的 JCommonService —— 应用继承它声明推送服务；替身不提供绑定接口。 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
