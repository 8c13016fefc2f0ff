/*
 * Carries a single string, titleAr, across Android Parcel boundaries: writeToParcel writes it, and
 * the protected constructor, reached through CREATOR, reads it back.
 */
package com.evvedex.ezee4sale.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CityParent implements Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; with one string that is simple,
     * but any added field must be read and written in matching order on both sides.
     */
    protected CityParent(Parcel in) {
        this.titleAr = in.readString();
    }

    public String getTitleAr() {
        return titleAr;
    }

    public void setTitleAr(String titleAr) {
        this.titleAr = titleAr;
    }

    private String titleAr;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.titleAr);
    }

    public static final Creator<CityParent> CREATOR = new Creator<CityParent>() {
        @Override
        public CityParent createFromParcel(Parcel in) {
            return new CityParent(in);
        }

        @Override
        public CityParent[] newArray(int size) {
            return new CityParent[size];
        }
    };

}
