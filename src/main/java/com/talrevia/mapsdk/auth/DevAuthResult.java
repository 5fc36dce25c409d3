/*
 * Parsed development-server response: Gson fills resCode, resMsg and resValue from matching JSON
 * keys, and getResult prefixes resValue with the development base URL. No map styles are ever
 * supplied.
 */
package com.talrevia.mapsdk.auth;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.talrevia.mapsdk.constants.MapUrls;

import java.util.Collections;
import java.util.List;

public class DevAuthResult implements AuthResult {

    @Expose
    @Keep
    private int resCode;

    @Expose
    @Keep
    private String resMsg;

    @Expose
    @Keep
    private String resValue;

    @Override
    public int getCode() {
        return resCode;
    }

    @Override
    public String getMessage() {
        return resMsg;
    }

    @Override
    public String getResult() {
        return MapUrls.getDevBaseUrl() + resValue;
    }

    @Override
    public List<AuthMapStyle> getStyleList() {
        return Collections.emptyList();
    }
}
