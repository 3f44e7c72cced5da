/* 替身(stand-in)：ShareSDK 的 PlatformDb —— 保存授权用户的资料，exportData() 导出为 JSON 字符串。 */
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlatformDb {
    private final Map<String, String> data = new LinkedHashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }
}
