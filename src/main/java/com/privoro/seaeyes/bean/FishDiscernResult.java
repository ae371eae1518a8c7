/*
 * Holds a recognition reply whose data carries an ArrayList of ResultBean entries, each a score
 * and a name as strings. ResultBean is Parcelable: writeToParcel writes score then name, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.privoro.seaeyes.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class FishDiscernResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class ResultBean implements Parcelable {
        private String score;
        private String name;

        public String getScore() {
            return score;
        }

        public String getName() {
            return name;
        }

        public ResultBean() {
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        protected ResultBean(Parcel in) {
            // Swapping these two reads without changing writeToParcel would put the score into
            // name and the name into score.
            score = in.readString();
            name = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(score);
            dest.writeString(name);
        }

        @Override
        public int describeContents() {
            // Zero marks that the parcel holds no file descriptors.
            return 0;
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };
    }

    public static class DataBean {
        /**
         * This is an ArrayList of a Parcelable type, the kind of list that
         * Bundle.putParcelableArrayList takes; it is null when the key is absent.
         */
        private ArrayList<ResultBean> result;

        public ArrayList<ResultBean> getResult() {
            return result;
        }
    }
}
