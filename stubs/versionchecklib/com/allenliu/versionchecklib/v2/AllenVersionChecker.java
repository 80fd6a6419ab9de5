// A small stand-in for VersionCheckLib's AllenVersionChecker (com.allenliu.versionchecklib) written for this app: members the app calls only.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** An update dialog for a version the app already knows of. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData, null);
    }

    /** Asks a server for the version first; its listener makes the dialog's data from the answer. */
    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
