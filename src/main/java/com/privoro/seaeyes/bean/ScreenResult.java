/*
 * Response wrapper holding a list of ScreenBean entries, each with media links, a duration, type
 * codes, an address, a start time and a weight. ScreenBean implements Parcelable so it can travel
 * in an Intent or Bundle, and writeToParcel and the Parcel constructor must handle the same ten
 * fields in the same order. startTime stays a raw String inside the bean and becomes a Date only
 * when getStartTime is called.
 */
package com.privoro.seaeyes.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Date;
import java.util.List;

import app.util.DateHelper;

public class ScreenResult extends NetworkResult {

    private List<ScreenBean> data;

    public List<ScreenBean> getData() {
        return data;
    }

    public static class ScreenBean implements Parcelable {
        private int id;
        private int duration;
        private String name;
        private int screenType;
        private String pic;
        private String video;
        private int type;

        private String address;
        private String startTime;
        private int weight;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: int, int, String, int,
         * String, String, int, String, String, int. Adding or moving a field on only one side
         * would shift every later read.
         */
        public ScreenBean(Parcel source) {
            id = source.readInt();
            duration = source.readInt();
            name = source.readString();
            screenType = source.readInt();
            pic = source.readString();
            video = source.readString();
            type = source.readInt();
            address = source.readString();
            startTime = source.readString();
            weight = source.readInt();
        }

        public int getId() {
            return id;
        }

        public int getDuration() {
            return duration;
        }

        public String getName() {
            return name;
        }

        public int getScreenType() {
            return screenType;
        }

        public String getPic() {
            return pic;
        }

        public String getVideo() {
            return video;
        }

        public int getType() {
            return type;
        }

        public String getAddress() {
            return address;
        }

        public Date getStartTime() {
            // Both null and "" yield null, so callers must check for null before using the Date;
            // any other string is passed to DateHelper.toDate.
            if (TextUtils.isEmpty(startTime)) {
                return null;
            }
            return DateHelper.parse(startTime);
        }

        public int getWeight() {
            return weight;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setScreenType(int screenType) {
            this.screenType = screenType;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(duration);
            dest.writeString(name);
            dest.writeInt(screenType);
            dest.writeString(pic);
            dest.writeString(video);
            dest.writeInt(type);
            dest.writeString(address);
            dest.writeString(startTime);
            dest.writeInt(weight);
        }

        /**
         * Android looks up this static field by the name CREATOR when unparceling, and
         * createFromParcel hands the work to the Parcel constructor.
         */
        public static final Creator<ScreenBean> CREATOR = new Creator<ScreenBean>() {
            @Override
            public ScreenBean createFromParcel(Parcel source) {
                return new ScreenBean(source);
            }

            @Override
            public ScreenBean[] newArray(int size) {
                return new ScreenBean[size];
            }
        };
    }
}
