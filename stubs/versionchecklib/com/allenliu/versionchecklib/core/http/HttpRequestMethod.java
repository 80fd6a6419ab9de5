// A small stand-in for VersionCheckLib's HttpRequestMethod (com.allenliu.versionchecklib) written for this app:
// POSTJSON (the one the app names) posts the parameters as a JSON body.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    POSTJSON
}
