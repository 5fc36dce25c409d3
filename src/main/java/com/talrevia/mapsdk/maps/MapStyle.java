/*
 * Immutable pair of a style name and a style id. It can be passed through an Android Parcel and
 * compared with another MapStyle or with an AuthMapStyle by those same two fields.
 */
package com.talrevia.mapsdk.maps;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.talrevia.mapsdk.auth.AuthMapStyle;

@Keep
public final class MapStyle implements Parcelable {
    /**
     * Reads name then id, the order writeToParcel writes them; a null string read back becomes an
     * empty string, so equals and hashCode get non-null fields here.
     */
    public MapStyle(Parcel in) {
        String tempValue = null;

        tempValue = in.readString();
        this.styleName = (tempValue != null) ? tempValue : "";

        tempValue = in.readString();
        this.styleID = (tempValue != null) ? tempValue : "";
    }

    /**
     * Unlike the parcel constructor, this one does not replace null arguments, and equals and
     * hashCode dereference both fields.
     */
    @Keep
    public MapStyle(String styleName, String styleID) {
        this.styleName = styleName;
        this.styleID = styleID;
    }

    public static final Parcelable.Creator<MapStyle> CREATOR
            = new Parcelable.Creator<MapStyle>() {
        public MapStyle createStyle(Parcel parcel) {
            return new MapStyle(parcel);
        }

        @Override
        public MapStyle createFromParcel(Parcel parcel) {
            return createStyle(parcel);
        }

        @Override
        public MapStyle[] newArray(int size) {
            return createStyleArray(size);
        }

        public MapStyle[] createStyleArray(int size) {
            return new MapStyle[size];
        }
    };
    private final String styleName;

    private final String styleID;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            MapStyle obj2 = (MapStyle) obj;
            return styleName.equals(obj2.styleName) && styleID.equals(obj2.styleID);
        }
    }

    public boolean equalsTo(AuthMapStyle obj) {
        // The exact-class check means a subclass of AuthMapStyle never compares equal, even with
        // matching fields.
        if (obj == null || AuthMapStyle.class != obj.getClass()) {
            return false;
        } else {
            return styleName.equals(obj.getStyleName()) && styleID.equals(obj.getStyleID());
        }
    }

    @Keep
    public String getStyleID() {
        return this.styleID;
    }

    @Keep
    public String getStyleName() {
        return this.styleName;
    }

    @Override
    public int hashCode() {
        // Mixes the id hash, then the name hash, with the multiplier 1000003 and XOR; it uses the
        // same two fields as equals, so equal styles hash alike.
        return ((1000003 ^ styleID.hashCode()) * 1000003 ^ styleName.hashCode());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.styleName);
        parcel.writeString(this.styleID);
    }
}
