/*
 * Carries one map style's name, ID and URL. Gson fills it from an authentication response's style
 * list, and Android passes it between components as a Parcelable, so the Parcel constructor and
 * writeToParcel must stay in step.
 */
package com.talrevia.mapsdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

public class AuthMapStyle implements Parcelable {

    public static final Creator<AuthMapStyle> CREATOR = new Creator<AuthMapStyle>() {
        @Override
        public AuthMapStyle createFromParcel(Parcel in) {
            return new AuthMapStyle(in);
        }

        @Override
        public AuthMapStyle[] newArray(int size) {
            return new AuthMapStyle[size];
        }
    };
    @Keep
    private String styleName;
    @Keep
    private String styleID;
    @Keep
    private String styleURL;

    public AuthMapStyle(Parcel in) {
        styleName = in.readString();
        styleID = in.readString();
        styleURL = in.readString();
    }

    public String getStyleName() {
        return styleName;
    }

    public String getStyleID() {
        return styleID;
    }

    public String getStyleURL() {
        return styleURL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "AuthMapStyle{" +
                "styleName='" + styleName + '\'' +
                ", styleID='" + styleID + '\'' +
                ", styleURL='" + styleURL + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Written in the same name, ID, URL order that the Parcel constructor reads; reordering
        // one side swaps the values.
        dest.writeString(styleName);
        dest.writeString(styleID);
        dest.writeString(styleURL);
    }
}
