// Stand-in for the part of the in-tree map SDK (com.talrevia.mapsdk) that is missing: what the
// SDK's HTTP layer calls back with (the auth request implements it).
package com.talrevia.mapsdk.http;

public interface HttpCallback {
    void onResponse(int statusCode, String contentType, String date, String connection, String age,
                    String lastModified, String eTag, byte[] data);

    void handleFailure(int statusCode, String responseDate);

    int getFailureType(Exception exception);
}
