// A small stand-in for VersionCheckLib's DownloadBuilder (com.allenliu.versionchecklib) written for this app: shows the
// update dialog; its update button downloads the APK over OkHttp into the cache folder and hands it to the installer.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private final UIData uiData;
    private final RequestVersionBuilder versionRequest;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData, RequestVersionBuilder versionRequest) {
        this.uiData = uiData;
        this.versionRequest = versionRequest;
    }

    /** The update is required: the dialog can't be dismissed, and its cancel button calls the listener. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        forceUpdateListener = listener;
        return this;
    }

    public void executeMission(Context context) {
        if (versionRequest != null) versionRequest.run(context, this);
        else showDialog(context, uiData);
    }

    void showDialog(final Context context, final UIData data) {
        new AlertDialog.Builder(context)
                .setTitle(data.title)
                .setMessage(data.content)
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", (dialog, which) -> download(context, data.downloadUrl))
                .setNegativeButton("取消", (dialog, which) -> {
                    if (forceUpdateListener != null) forceUpdateListener.onShouldForceUpdate();
                })
                .show();
    }

    /**
     * The APK is fetched on a plain thread into a fixed update.apk in the cache folder, with only
     * toasts for feedback, unlike the library, which downloads in its own service, shows a
     * progress notification by default and lets the app set the download path.
     */
    private static void download(final Context context, final String url) {
        Toast.makeText(context, "正在下载新版本...", Toast.LENGTH_SHORT).show();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, "update.apk");
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.trim()).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                main.post(() -> context.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION)));
            } catch (Exception e) {
                e.printStackTrace();
                main.post(() -> Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
