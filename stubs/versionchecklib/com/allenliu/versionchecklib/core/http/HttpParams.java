// A small stand-in for VersionCheckLib's HttpParams (com.allenliu.versionchecklib) written for this app: the version request's parameters.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, Object> {
}
