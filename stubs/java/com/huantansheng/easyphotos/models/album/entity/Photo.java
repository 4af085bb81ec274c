// Stand-in for EasyPhotos: one picked photo, returned to the caller in the result's photo list.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class Photo implements Parcelable {

    /** The photo's file path. */
    public String path;
    /** The photo's content or file uri. */
    public Uri uri;

    public Photo(String path, Uri uri) {
        this.path = path;
        this.uri = uri;
    }

    private Photo(Parcel in) {
        path = in.readString();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeParcelable(uri, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
