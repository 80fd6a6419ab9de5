// A small stand-in for VersionCheckLib's HttpRequestMethod (com.allenliu.versionchecklib) written for this app:
// GET puts the parameters in the query, POST in a form body, POSTJSON in a JSON body.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    GET, POST, POSTJSON
}
