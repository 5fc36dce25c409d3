// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: the SDK's
// per-process settings; the app key the auth request sends.
package com.talrevia.mapsdk.maps;

import android.content.Context;

public final class InaviMapSdk {
    private static InaviMapSdk instance;

    private String appKey = "";

    private InaviMapSdk() {
    }

    public static synchronized InaviMapSdk getInstance(Context context) {
        if (instance == null) {
            instance = new InaviMapSdk();
        }
        return instance;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey == null ? "" : appKey;
    }
}
