/*
 * Each instance wraps one Context's resources, while all instances share the single static
 * UploadManager, which is built lazily on the first queue. queue makes a unique key, signs a fresh
 * one-hour token from the resource keys and sends the file. The listener then gets the full URL on
 * success or the HTTP status code on failure.
 */
package com.zk.nurturetongqu.utils;

import android.content.Context;
import android.content.res.Resources;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.utils.UrlSafeBase64;
import com.zk.nurturetongqu.R;

import org.json.JSONObject;

import java.io.File;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uploads a file to Qiniu storage (form upload over plain http) and hands back its download URL.
 * Upload host, keys, bucket and download domain are the qiniu_* settings in res/values/widget.xml.
 */
public class QiniuUtils {
    public interface UploadListener {
        void onSuccess(File file, String url);

        void onError(int errorCode);
    }

    /**
     * Shared by every instance, so its upload host comes from the resources of whichever instance
     * built it first.
     */
    private static UploadManager uploadManager;
    private final Resources res;

    private QiniuUtils(Context context) {
        res = context.getResources();
    }

    public static QiniuUtils from(Context context) {
        return new QiniuUtils(context);
    }

    public void queue(final File file, final UploadListener listener) {
        // The key is unique per millisecond. photo.jpg queued at millisecond T is stored as
        // headimg/T_photo.jpg.
        String key = "headimg/" + System.currentTimeMillis() + "_" + file.getName();
        manager().put(file, key, token(), new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    // The URL is the configured domain followed by the key the server reports, or
                    // the requested key when the reply lacks one.
                    listener.onSuccess(file, res.getString(R.string.qiniu_domain) + response.optString("key", key));
                } else {
                    listener.onError(info.statusCode);
                }
            }
        }, null);
    }

    private synchronized UploadManager manager() {
        if (uploadManager == null) {
            // Turns off the SDK's upload-record collection before the manager is created.
            com.qiniu.android.collect.Config.isRecord = false;
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{res.getString(R.string.qiniu_up_host)}))
                    .useHttps(false).build());
        }
        return uploadManager;
    }

    /** An upload token as Qiniu signs it: accessKey:base64(hmacSha1(policy)):base64(policy). */
    private String token() {
        // Deadline in Unix seconds, one hour ahead. A current time of 1000000 s gives 1003600.
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        // The policy JSON scopes the token to the bucket until the deadline. Its URL-safe Base64
        // form is both signed and appended to the token.
        String policy = UrlSafeBase64.encodeToString("{\"scope\":\"" + res.getString(R.string.qiniu_bucket)
                + "\",\"deadline\":" + deadline + "}");
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(res.getString(R.string.qiniu_secret_key).getBytes("UTF-8"), "HmacSHA1"));
            String sign = UrlSafeBase64.encodeToString(mac.doFinal(policy.getBytes("UTF-8")));
            return res.getString(R.string.qiniu_access_key) + ":" + sign + ":" + policy;
        } catch (Exception e) {
            // A missing HmacSHA1 algorithm or UTF-8 charset becomes an unchecked exception, so
            // queue fails before any upload starts.
            throw new IllegalStateException(e);
        }
    }
}
