package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for Android Image Cropper's CropImageOptions (com.theartofdev.edmodo:android-image-
 * cropper): no registry here serves it. The settings CropImageActivity takes: whether the crop
 * window shows guidelines, whether it zooms in on the crop area, and whether two fingers can resize it.
 */
public class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.OFF;
    public boolean autoZoomEnabled = true;
    public boolean multiTouchEnabled;

    public CropImageOptions() {
    }

    /** Throws when a setting is missing. */
    public void validate() {
        if (guidelines == null) throw new IllegalArgumentException("guidelines must be set");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guidelines.name());
        dest.writeInt(autoZoomEnabled ? 1 : 0);
        dest.writeInt(multiTouchEnabled ? 1 : 0);
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.valueOf(in.readString());
            options.autoZoomEnabled = in.readInt() != 0;
            options.multiTouchEnabled = in.readInt() != 0;
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
