/*
 * Base of the authentication requests. A subclass builds the endpoint in getAuthUrl from the app
 * and SDK values exposed here, and the HTTP layer hands the response body to onResponse. There the
 * body is decoded and parsed by the overridable parseResult into an AuthResult. The result then
 * becomes one AuthCallback call, which is success only when the code is 0 and the result is
 * non-empty.
 */
package com.talrevia.mapsdk.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talrevia.mapsdk.http.HttpCallback;
import com.talrevia.mapsdk.maps.InaviMapSdk;

import java.util.List;

public abstract class AuthRequest implements HttpCallback {

    private AuthCallback callback;
    private Context context;

    public AuthRequest(AuthCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    public abstract String getAuthUrl();

    @Override
    public void onResponse(int statusCode, String contentType, String date, String connection, String age, String lastModified, String eTag, byte[] data) {
        String result = new String(data);
        AuthResult authResult = parseResult(result);
        // A body that Gson can't parse, or that yields no object, is reported as code -1 with no
        // message.
        if (authResult == null) {
            callback.onAuthError(-1, null, true);
            return;
        }
        int authCode = authResult.getCode();
        if (authCode != 0) {
            String authMessage = authResult.getMessage();
            callback.onAuthError(authCode, authMessage, true);
            return;
        }
        // Code 0 alone isn't success; an empty or missing result string is still an error,
        // reported with code 0.
        String authResultValue = authResult.getResult();
        if (authResultValue == null || authResultValue.isEmpty()) {
            String authMessage = authResult.getMessage();
            callback.onAuthError(authCode, authMessage, true);
            return;
        }
        List<AuthMapStyle> authStyleList = authResult.getStyleList();
        callback.onAuthSuccess(authResultValue, authStyleList);
    }

    /**
     * Transport failures produce no AuthCallback call here.
     */
    @Override
    public void handleFailure(int statusCode, String responseDate) {
        // no-op
    }

    @Override
    public int getFailureType(Exception exception) {
        return 0;
    }

    /**
     * Subclasses override this to pick the result type; the base reads the NHNAuthResult JSON
     * shape.
     */
    public AuthResult parseResult(String data) {
        AuthResult result = null;
        try {
            Gson gson = new Gson();
            result = gson.fromJson(data, NHNAuthResult.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null when the package manager doesn't know this app, and the version getters then
     * return an empty string.
     */
    private PackageInfo getPackageInfo2(){
      try {
        return context.getPackageManager().getPackageInfo(context.getPackageName(),0);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      return null;
    }

    public String getPackageName(){
      return context.getPackageName();
    }

    public String getVersionName() {
      PackageInfo pi = getPackageInfo2();
      if (pi != null) {
        return pi.versionName;
      } else {
        return "";
      }
    }

    public String getVersionCode() {
      PackageInfo pi = getPackageInfo2();
      if (pi != null) {
        return String.valueOf(pi.versionCode);
      } else {
        return "";
      }
    }

    public String getAppKey2() {
      return InaviMapSdk.getInstance(context).getAppKey();
    }

    public String getSdkVersion(){
      return "0.7.1";
    }

    public String getProductCode(){
      return "M";
    }
    public String getPlatform(){
      return "A";
    }
}
