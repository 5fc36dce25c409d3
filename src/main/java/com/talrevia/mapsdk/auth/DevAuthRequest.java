/*
 * Variant of the authentication request that parses responses as DevAuthResult. Its URL fills the
 * mobile API template with product code, app version name, SDK version and version code, in that
 * order, which the template's placeholders must match.
 */
package com.talrevia.mapsdk.auth;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talrevia.mapsdk.constants.MapUrls;

public class DevAuthRequest extends AuthRequest {

  public DevAuthRequest(AuthCallback callback, Context context) {
    super(callback, context);
  }

  @Override
  public AuthResult parseResult(String data) {
    AuthResult result = null;
    try {
      Gson gson = new Gson();
      result = gson.fromJson(data, DevAuthResult.class);
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
    return result;
  }

  @Override
  public String getAuthUrl() {
    return String.format(MapUrls.getMobileApiUrl(),
        getProductCode(), getVersionName(), getSdkVersion(), getVersionCode());
  }
}
