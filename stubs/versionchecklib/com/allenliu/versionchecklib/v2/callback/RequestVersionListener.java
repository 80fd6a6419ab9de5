// A small stand-in for VersionCheckLib's RequestVersionListener (com.allenliu.versionchecklib) written for this app:
// turns the version request's answer into the dialog's data (null: no dialog).
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
