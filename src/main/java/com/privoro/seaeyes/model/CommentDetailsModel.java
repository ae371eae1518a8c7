/*
 * Holds a comment reply whose data is a list of CommentModel. It also defines NextNodesBean, the
 * reply node that CommentModel and the node's own nextNodes list hold. NextNodesBean is
 * Parcelable: writeToParcel and the Parcel constructor walk the same fields in the same order. The
 * child list is written and read through CREATOR, so each level recurses into the next.
 * createdTime stays a string and becomes a Date only when getCreatedTime is called.
 */
package com.privoro.seaeyes.model;

import android.os.Parcel;
import android.text.TextUtils;
import app.util.DateHelper;
import java.util.Date;
import android.os.Parcelable;
import com.privoro.seaeyes.bean.NetworkResult;
import java.util.List;

/**
 * A reply of the server as its screens read it: code and msg (NetworkResult) and data,
 * parsed by JsonUtil, with the fields that the callers read.
 */
public class CommentDetailsModel extends NetworkResult {
    private List<CommentModel> data;

    public List<CommentModel> getData() {
        return data;
    }

    /**
     * Node of a reply tree. nextNodes holds children of this same class, so the depth is limited
     * only by the data.
     */
    public static class NextNodesBean implements Parcelable {
        private String status;
        private String enable;
        private boolean reply;
        private List<NextNodesBean> nextNodes;
        private String userId;
        private String id;
        private String replyAvatar;
        private String nickName;
        private String createdTime;
        private String comment;
        private String toNickName;
        private String authIcon;

        public String getStatus() {
            return status;
        }

        public String getEnable() {
            return enable;
        }

        public boolean isReply() {
            return reply;
        }

        public void setReply(boolean reply) {
            this.reply = reply;
        }

        public List<NextNodesBean> getNextNodes() {
            return nextNodes;
        }

        public void setNextNodes(List<NextNodesBean> nextNodes) {
            this.nextNodes = nextNodes;
        }

        public String getUserId() {
            return userId;
        }

        public String getId() {
            return id;
        }

        public String getReplyAvatar() {
            return replyAvatar;
        }

        public String getNickName() {
            return nickName;
        }

        /**
         * Returns null for a null or empty string, and otherwise whatever DateHelper.parse gives.
         * The raw string, not the Date, is what gets parcelled.
         */
        public Date getCreatedTime() {
            return TextUtils.isEmpty(createdTime) ? null : DateHelper.parse(createdTime);
        }

        public String getComment() {
            return comment;
        }

        public String getToNickName() {
            return toNickName;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public NextNodesBean() {
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        protected NextNodesBean(Parcel in) {
            status = in.readString();
            enable = in.readString();
            // The boolean travels as one byte, 1 for true and 0 for false, matching writeToParcel.
            // Any non-zero byte reads back as true.
            reply = in.readByte() != 0;
            // Rebuilds each child node through CREATOR, recursing into its own children. A null
            // list written by writeTypedList comes back as null, not as an empty list.
            nextNodes = in.createTypedArrayList(NextNodesBean.CREATOR);
            userId = in.readString();
            id = in.readString();
            replyAvatar = in.readString();
            nickName = in.readString();
            createdTime = in.readString();
            comment = in.readString();
            toNickName = in.readString();
            authIcon = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(status);
            dest.writeString(enable);
            dest.writeByte((byte) (reply ? 1 : 0));
            // Its place in the sequence matters. The constructor reads this list fourth, right
            // after the reply byte, so moving or adding a write here needs the same change there.
            dest.writeTypedList(nextNodes);
            dest.writeString(userId);
            dest.writeString(id);
            dest.writeString(replyAvatar);
            dest.writeString(nickName);
            dest.writeString(createdTime);
            dest.writeString(comment);
            dest.writeString(toNickName);
            dest.writeString(authIcon);
        }

        @Override
        public int describeContents() {
            // The flattened form holds no file descriptors, so no content flags are reported.
            return 0;
        }

        /**
         * Android looks up this static field by name when it rebuilds a node from a Parcel.
         * createTypedArrayList also uses it above for the children.
         */
        public static final Parcelable.Creator<NextNodesBean> CREATOR = new Parcelable.Creator<NextNodesBean>() {
            @Override
            public NextNodesBean createFromParcel(Parcel source) {
                return new NextNodesBean(source);
            }

            @Override
            public NextNodesBean[] newArray(int size) {
                return new NextNodesBean[size];
            }
        };
    }
}
