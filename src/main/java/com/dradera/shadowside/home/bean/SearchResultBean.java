package com.dradera.shadowside.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.ipc.LatLngPoint;

/**
 * A picked search result: its name and location.
 */
public class SearchResultBean implements Parcelable {
    public String name;
    public LatLngPoint latLng;

    public SearchResultBean() {
    }

    protected SearchResultBean(Parcel in) {
        name = in.readString();
        latLng = new LatLngPoint(in.readDouble(), in.readDouble());
        latLng.coordType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeDouble(latLng.latitude);
        dest.writeDouble(latLng.longitude);
        dest.writeInt(latLng.coordType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchResultBean> CREATOR = new Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel in) {
            return new SearchResultBean(in);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
