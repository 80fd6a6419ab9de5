// A small stand-in for VersionCheckLib's UIData (com.allenliu.versionchecklib) written for this app: what the update dialog shows and downloads.
package com.allenliu.versionchecklib.v2.builder;

import android.os.Bundle;

public class UIData {
    String title, content, downloadUrl;
    private final Bundle versionBundle = new Bundle();

    public static UIData create() {
        return new UIData();
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /** Free extra data of the caller's. */
    public Bundle getVersionBundle() {
        return versionBundle;
    }
}
