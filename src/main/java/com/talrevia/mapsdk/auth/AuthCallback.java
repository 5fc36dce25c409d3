/*
 * Receives one authentication outcome: a result string with styles, or an error.
 */
package com.talrevia.mapsdk.auth;

import java.util.List;

public interface AuthCallback {

  void onAuthSuccess(String result, List<AuthMapStyle> styleList);

  void onAuthError(int code, String message, boolean byUser);
}
