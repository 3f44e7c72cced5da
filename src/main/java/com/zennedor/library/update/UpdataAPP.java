/*
 * Looks for a newer build of the app and, if there is one, offers it in a modal dialog that
 * downloads the APK and installs it. checkUpdata sends the GET request on a shared OkHttpClient
 * that is created on first use. OkHttp runs its callback on a worker thread, where the reply is
 * parsed and filtered; showDialog is then posted to the main looper. The dialog's buttons hand the
 * download to DownLoadUtils and pass the finished file to installApk. The listeners share a
 * one-element flag that tells the close views whether a running download must be cancelled.
 */
package com.zennedor.library.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennedor.library.R;
import com.zennedor.library.http.okhttp.DownLoadUtils;
import com.zennedor.library.utils.IToastUtils;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 版本更新
 * <p>
 * 检查更新接口（GET url）返回：
 * {"code":200,"msg":"","data":{"versionCode":2,"versionName":"1.0.1","content":"更新说明","url":"apk下载地址"}}
 * data 字段：versionCode（int，与已安装版本号比较）、versionName、content（更新说明）、url（apk 下载地址）
 * code 为 200（数字或字符串）时有效；服务器版本号大于已安装版本号时弹出升级弹窗。
 * 安装使用 FileProvider，authority 为 包名 + ".fileprovider"（路径见 xml/file_paths）。
 */
public class UpdataAPP {

    private static final String TAG = "UpdataAPP";
    /**
     * Created on the first check and reused by every later one; nothing ever replaces it.
     */
    private static OkHttpClient client;

    public static void checkUpdata(final Activity activity, String url) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a malformed or non-HTTP(S)
            // address, so a bad url only logs and skips the check.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "更新地址无效: " + url);
            return;
        }
        if (client == null) {
            client = new OkHttpClient();
        }
        // Bound to the main looper because the OkHttp callbacks below run on a worker thread, and
        // the dialog has to be built on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.w(TAG, "检查更新失败", e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every exit, including each early return
                // below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        return;
                    }
                    JsonObject json = JsonParser.parseString(body.string()).getAsJsonObject();
                    JsonElement code = json.get("code");
                    // getAsString turns both a numeric 200 and the string "200" into "200", so
                    // either form passes; an object or array here throws into the catch below.
                    if (code == null || !"200".equals(code.getAsString())) {
                        return;
                    }
                    JsonElement dataEl = json.get("data");
                    if (dataEl == null || !dataEl.isJsonObject()) {
                        return;
                    }
                    JsonObject data = dataEl.getAsJsonObject();
                    // versionCode is required: when it is absent, get returns null and the call
                    // throws into the catch, while the three string fields fall back to "" through
                    // getString.
                    final int versionCode = data.get("versionCode").getAsInt();
                    final String versionName = getString(data, "versionName");
                    final String content = getString(data, "content");
                    final String apkUrl = getString(data, "url");
                    // Only a strictly newer build prompts: server 3 against installed 2 shows the
                    // dialog, server 2 against installed 2 does not.
                    if (versionCode <= getVersionCode(activity)) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The reply can arrive after the activity has gone away, and a Dialog
                            // cannot be shown on a finishing or destroyed activity, so the prompt
                            // is dropped.
                            if (!activity.isFinishing() && !activity.isDestroyed()) {
                                showDialog(activity, versionCode, versionName, content, apkUrl);
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.w(TAG, "检查更新数据错误", e);
                }
            }
        });
    }

    private static String getString(JsonObject data, String key) {
        JsonElement el = data.get(key);
        return el == null || el.isJsonNull() ? "" : el.getAsString();
    }

    private static long getVersionCode(Activity activity) {
        try {
            // PackageInfoCompat returns the long version code on every API level, so the int from
            // the server is widened for the comparison.
            return PackageInfoCompat.getLongVersionCode(
                    activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // Returning 0 makes any positive server versionCode count as newer.
            return 0;
        }
    }

    /**
     * 升级弹窗
     */
    private static void showDialog(final Activity activity, int versionCode, String versionName,
                                   String content, final String apkUrl) {
        final Dialog dialog = new Dialog(activity, R.style.UpdateAppDialog);
        dialog.setContentView(R.layout.lib_update_app_dialog);
        // Neither the back key nor a touch outside closes it; only the ignore view, the close view
        // or a finished download dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvInfo = dialog.findViewById(R.id.tv_update_info);
        final TextView btnOk = dialog.findViewById(R.id.btn_ok);
        final NumberProgressBar npb = dialog.findViewById(R.id.npb);
        final TextView tvIgnore = dialog.findViewById(R.id.tv_ignore);
        View llClose = dialog.findViewById(R.id.ll_close);

        tvTitle.setText("是否升级到" + versionName + "版本？");
        tvInfo.setText(content);
        npb.setVisibility(View.GONE);

        // A one-element array lets every anonymous listener below read and change the same flag,
        // which a captured local boolean would not allow.
        final boolean[] downloading = {false};
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloading[0]) {
                    // A download is cancelled only while one is running, so closing an idle dialog
                    // leaves DownLoadUtils alone.
                    DownLoadUtils.getInstance().cancelDownLoad();
                }
                dialog.dismiss();
            }
        };
        tvIgnore.setOnClickListener(close);
        llClose.setOnClickListener(close);

        // Named after the offered version: versionCode 3 downloads to update_3.apk.
        final String fileName = "update_" + versionCode + ".apk";
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // getExternalFilesDir returns null when shared storage is unavailable, so the APK
                // goes to a folder under the cache directory instead.
                if (dir == null) {
                    dir = new File(activity.getCacheDir(), "download");
                }
                downloading[0] = true;
                // Hiding the accept and ignore views stops a second download from starting; the
                // close view stays visible and cancels the running one.
                btnOk.setVisibility(View.GONE);
                tvIgnore.setVisibility(View.GONE);
                npb.setVisibility(View.VISIBLE);
                npb.setProgress(0);
                DownLoadUtils.getInstance().download(apkUrl, dir.getAbsolutePath(), fileName,
                        new DownLoadUtils.OnDownloadListener() {
                            @Override
                            public void onBefore() {
                            }

                            @Override
                            public void onResponse(File file) {
                                downloading[0] = false;
                                // The bar is set to full whatever the last progress callback
                                // reported, then the dialog closes and installation starts.
                                npb.setProgress(npb.getMax());
                                dialog.dismiss();
                                installApk(activity, file);
                            }

                            @Override
                            public void onError(Exception exception) {
                                downloading[0] = false;
                                npb.setVisibility(View.GONE);
                                btnOk.setVisibility(View.VISIBLE);
                                tvIgnore.setVisibility(View.VISIBLE);
                                IToastUtils.showToast("下载失败，请重试");
                            }

                            @Override
                            public void onProgress(float progress, long total) {
                                // progress is used as a fraction of the whole: 0.25 on a bar whose
                                // max is 100 gives 25.
                                npb.setProgress((int) (progress * npb.getMax()));
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * 通过 FileProvider 安装 apk
     */
    private static void installApk(Activity activity, File file) {
        try {
            // The authority is the package name plus .fileprovider. getUriForFile throws
            // IllegalArgumentException when the file lies outside that provider's configured
            // paths, and that ends in the catch below.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the package installer open the content URI; NEW_TASK starts it
            // in a task of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.w(TAG, "安装失败", e);
            IToastUtils.showToast("安装失败");
        }
    }
}
