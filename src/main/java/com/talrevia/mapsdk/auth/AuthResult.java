/*
 * Common view of parsed authentication responses: code, message, result, styles.
 */
package com.talrevia.mapsdk.auth;

import java.util.List;

public interface AuthResult {

  int getCode();

  String getMessage();

  String getResult();

  List<AuthMapStyle> getStyleList();
}
