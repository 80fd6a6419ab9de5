// A small stand-in for VersionCheckLib's ForceUpdateListener (com.allenliu.versionchecklib) written for this app:
// called when the user turns down an update that is required.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
