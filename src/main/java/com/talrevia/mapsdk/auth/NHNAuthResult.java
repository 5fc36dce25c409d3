/*
 * Parsed response for the default request path. Gson maps a header object holding the code and
 * message, a top-level result string, and a data object with the style list and count, and the
 * AuthResult getters read through these.
 */
package com.talrevia.mapsdk.auth;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

public class NHNAuthResult implements AuthResult {

    @Keep
    private ResultHeader header;

    @Keep
    private String result;

    @Keep
    private Data data;

    @Override
    public int getCode() {
        return ResultHeader.getResultCode(header);
    }

    @Override
    public String getMessage() {
        return ResultHeader.getResultMessage(header);
    }

    @Override
    public String getResult() {
        return result;
    }

    @Override
    public List<AuthMapStyle> getStyleList() {
        // Either a missing data object or a missing list yields an empty list, so callers never
        // get null.
        if (data != null && data.styleList != null) {
            return data.styleList;
        }
        return Collections.emptyList();
    }

    public class ResultHeader {

        public static int getResultCode(ResultHeader resultHeader) {
            return resultHeader.resultCode;
        }

        public static String getResultMessage(ResultHeader resultHeader) {
            return resultHeader.resultMessage;
        }

        @Keep
        private int resultCode;

        @Keep
        private String resultMessage;

        @Keep
        private String isSuccessful;
    }

    public class Data {

        @Keep
        public List<AuthMapStyle> styleList;

        @Keep
        public int count;
    }
}
