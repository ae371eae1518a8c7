package com.privoro.seaeyes.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.UUID;

public class ParagraphBean implements Parcelable {
    private String value;
    private String key;
    private String notes;
    private int width;
    private int height;
    private int index;
    private String uuid;//唯一标识

    public static final Creator<ParagraphBean> CREATOR = new Creator<ParagraphBean>() {
        @Override
        public ParagraphBean createFromParcel(Parcel in) {
            return new ParagraphBean(in);
        }

        @Override
        public ParagraphBean[] newArray(int size) {
            return new ParagraphBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getIndex() {
        return index;
    }

    public String getKey() {
        return key;
    }

    public String getNotes() {
        return !TextUtils.isEmpty(notes) && !notes.equals("null") ? notes : "";
    }

    public String getValue() {
        return value;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public ParagraphBean(String value) {
        this.value = value;
    }

    public ParagraphBean(String value, int index) {
        this.value = value;
        this.index = index;
    }

    public ParagraphBean(String value, String key) {
        this.value = value;
        this.key = key;
        this.uuid = UUID.randomUUID().toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(key);
        dest.writeString(notes);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(index);
        dest.writeString(uuid);
    }

    public ParagraphBean(Parcel in) {
        value = in.readString();
        key = in.readString();
        notes = in.readString();
        width = in.readInt();
        height = in.readInt();
        index = in.readInt();
        uuid = in.readString();
    }
}
