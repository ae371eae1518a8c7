/*
 * Carries a subject's id and name and lets Android pass it between components as a Parcelable,
 * writing and reading the two strings in one fixed order.
 */
package com.privoro.seaeyes.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectBean implements Parcelable {
    private String subjectId;
    private String subjectName;

    public SubjectBean(String subjectId, String subjectName) {
        this.subjectId = subjectId;
        this.subjectName = subjectName;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // subjectId must be written first because the Parcel constructor reads it back first;
        // swapping either side would put the name into the id.
        dest.writeString(this.subjectId);
        dest.writeString(this.subjectName);
    }

    public SubjectBean(Parcel in) {
        this.subjectId = in.readString();
        this.subjectName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the given size.
     */
    public static final Parcelable.Creator<SubjectBean> CREATOR = new Parcelable.Creator<SubjectBean>() {
        @Override
        public SubjectBean createFromParcel(Parcel source) {
            return new SubjectBean(source);
        }

        @Override
        public SubjectBean[] newArray(int size) {
            return new SubjectBean[size];
        }
    };
}
