/*
 * Parcelable event wrapping a list of images, each a BitmapBean holding a bitmap, a file path and
 * a content Uri. The outer writeToParcel writes the list as a typed list, and the Parcel
 * constructor rebuilds it through BitmapBean.CREATOR, so both classes must keep their field order
 * in step. getBitmapList hides a null list from readers.
 */
package com.privoro.seaeyes.event;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PhotoPreviewBeanEvent implements Parcelable {

    private ArrayList<BitmapBean> bitmapList;

    public PhotoPreviewBeanEvent(ArrayList<BitmapBean> bitmapList) {
        this.bitmapList = bitmapList;
    }

    /**
     * Returns the stored list itself, not a copy, or a fresh empty list when none was set; adding
     * to that empty list does not change the event.
     */
    public ArrayList<BitmapBean> getBitmapList() {
        ArrayList<BitmapBean> bitmapList = this.bitmapList;
        return bitmapList == null ? new ArrayList<>() : bitmapList;
    }

    public static class BitmapBean implements Parcelable {

        Bitmap bitmap;
        String imagePath;
        Uri imageUri;

        public BitmapBean(Bitmap bitmap, String imagePath, Uri imageUri) {
            this.bitmap = bitmap;
            this.imagePath = imagePath;
            this.imageUri = imageUri;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getImagePath() {
            return imagePath;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order here, bitmap then path then Uri, must match the reads in BitmapBean(Parcel); a
            // mismatch reads fields into the wrong slots.
            dest.writeParcelable(this.bitmap, flags);
            dest.writeString(this.imagePath);
            dest.writeParcelable(this.imageUri, flags);
        }

        public BitmapBean(Parcel in) {
            this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
            this.imagePath = in.readString();
            this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        }

        public static final Creator<BitmapBean> CREATOR = new Creator<BitmapBean>() {
            @Override
            public BitmapBean createFromParcel(Parcel source) {
                return new BitmapBean(source);
            }

            @Override
            public BitmapBean[] newArray(int size) {
                return new BitmapBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker and comes back null from createTypedArrayList,
        // which getBitmapList then turns into an empty list.
        dest.writeTypedList(this.bitmapList);
    }

    public PhotoPreviewBeanEvent(Parcel in) {
        this.bitmapList = in.createTypedArrayList(BitmapBean.CREATOR);
    }

    public static final Parcelable.Creator<PhotoPreviewBeanEvent> CREATOR = new Parcelable.Creator<PhotoPreviewBeanEvent>() {
        @Override
        public PhotoPreviewBeanEvent createFromParcel(Parcel source) {
            return new PhotoPreviewBeanEvent(source);
        }

        @Override
        public PhotoPreviewBeanEvent[] newArray(int size) {
            return new PhotoPreviewBeanEvent[size];
        }
    };
}
