package com.talrevia.mapsdk.auth;

import android.content.Context;

import com.talrevia.mapsdk.constants.MapUrls;

public class ProdAuthRequest extends AuthRequest {


  public ProdAuthRequest(AuthCallback callback, Context context) {
    super(callback, context);
  }

  /**
   * Builds the authentication URL from the app key, platform, product code and app/SDK versions.
   */
  @Override
  public String getAuthUrl() {
    // The seven arguments fill the SDK URL template by position, so reordering them misplaces the
    // values.
    String result = String.format(MapUrls.getSdkUrl(),
        getAppKey2(), getPlatform(), getProductCode(),
        getPackageName(), getVersionName(), getSdkVersion(), getVersionCode());

    // The formatted key-kind URL is built but not used.
    String.format(MapUrls.getSdkUrlWithKeyKind(),
        getAppKey2(), getPlatform());
    return result;
  }
}
