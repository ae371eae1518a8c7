/*
 * One comment as held in CommentDetailsModel's data list: author display fields, text, a raw time
 * string, like counts and flags, plus a list of reply nodes of type
 * CommentDetailsModel.NextNodesBean. Four fields, showCount, unfold, replyNotMore and nextCounts,
 * have setters, so a caller can change them on a comment it holds. The whole object, reply list
 * included, is Parcelable, and writeToParcel and the Parcel constructor must walk the fields in
 * one order. The class also nests its own NextNodesBean and, inside that, NextNodesBean1. Both are
 * Parcelable by the same pattern, and the nested NextNodesBean holds its children as
 * CommentDetailsModel.NextNodesBean, not as itself.
 */
package com.privoro.seaeyes.model;

import android.text.TextUtils;
import app.util.DateHelper;
import java.util.Date;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Data bean with the fields that its callers read, named as the JSON keys it is parsed from.
 */
public class CommentModel implements Parcelable {
    /**
     * Has a setter, so a caller can change how many of the replies it counts as shown. It is
     * parcelled first, as an int.
     */
    private int showCount;
    private String avatar;
    /**
     * Reply nodes use the CommentDetailsModel node class, not this file's nested NextNodesBean,
     * and are parcelled through that class's CREATOR.
     */
    private List<CommentDetailsModel.NextNodesBean> nextNodes;
    private String nickName;
    private String comment;
    /**
     * Raw string kept as received. getCreatedTime turns it into a Date on each call.
     */
    private String createdTime;
    private String authIcon;
    private String status;
    private String enable;
    /**
     * Changed by callers through setUnfold, and parcelled as one byte, so its value survives a
     * round trip through a Parcel.
     */
    private boolean unfold;
    private int nextNodesSize;
    private String nodeId;
    private String id;
    private String userId;
    private String nextReplyName;
    /**
     * A primitive count that reads 0 when never set. likes, the next field, is a string, not a
     * number.
     */
    private int likeNum;
    private String likes;
    private int isGood;
    private String topping;
    /**
     * Changed through setReplyNotMore, and parcelled as one byte like unfold.
     */
    private boolean replyNotMore;
    /**
     * Set only through setNextCounts in this class, and carried as the last int in both parcel
     * methods.
     */
    private int nextCounts;

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<CommentDetailsModel.NextNodesBean> getNextNodes() {
        return nextNodes;
    }

    public String getNickName() {
        return nickName;
    }

    public String getComment() {
        return comment;
    }

    /**
     * Parses again on every call rather than caching. A null or empty string returns null before
     * DateHelper is reached.
     */
    public Date getCreatedTime() {
        return TextUtils.isEmpty(createdTime) ? null : DateHelper.parse(createdTime);
    }

    public String getAuthIcon() {
        return authIcon;
    }

    public String getStatus() {
        return status;
    }

    public String getEnable() {
        return enable;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public int getNextNodesSize() {
        return nextNodesSize;
    }

    public String getNodeId() {
        return nodeId;
    }

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getNextReplyName() {
        return nextReplyName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getLikes() {
        return likes;
    }

    public int getIsGood() {
        return isGood;
    }

    public String getTopping() {
        return topping;
    }

    public boolean isReplyNotMore() {
        return replyNotMore;
    }

    public void setReplyNotMore(boolean replyNotMore) {
        this.replyNotMore = replyNotMore;
    }

    public void setNextCounts(int nextCounts) {
        this.nextCounts = nextCounts;
    }

    public CommentModel() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them.
     */
    protected CommentModel(Parcel in) {
        // The reads must match the write order in writeToParcel exactly. A Parcel carries no field
        // names, so two swapped strings would land in the wrong fields without error, and a
        // swapped int and string would misread everything after them.
        showCount = in.readInt();
        avatar = in.readString();
        // A null reply list written by writeTypedList reads back as null, not as an empty list.
        // Each child is rebuilt, recursively, by the CommentDetailsModel node's CREATOR.
        nextNodes = in.createTypedArrayList(CommentDetailsModel.NextNodesBean.CREATOR);
        nickName = in.readString();
        comment = in.readString();
        createdTime = in.readString();
        authIcon = in.readString();
        status = in.readString();
        enable = in.readString();
        // Booleans travel as a byte: 1 for true, 0 for false. When read back, any non-zero byte is
        // true.
        unfold = in.readByte() != 0;
        nextNodesSize = in.readInt();
        nodeId = in.readString();
        id = in.readString();
        userId = in.readString();
        nextReplyName = in.readString();
        likeNum = in.readInt();
        likes = in.readString();
        isGood = in.readInt();
        topping = in.readString();
        replyNotMore = in.readByte() != 0;
        // The last value read, so it must stay the last write in writeToParcel.
        nextCounts = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example of the order: a showCount of 3 goes first as an int, then avatar as a string.
        // The constructor therefore reads an int first and a string second to get them back.
        dest.writeInt(showCount);
        dest.writeString(avatar);
        // Each child writes itself through CommentDetailsModel.NextNodesBean.writeToParcel, which
        // in turn writes its own child list, so the whole reply tree is flattened here.
        dest.writeTypedList(nextNodes);
        dest.writeString(nickName);
        dest.writeString(comment);
        dest.writeString(createdTime);
        dest.writeString(authIcon);
        dest.writeString(status);
        dest.writeString(enable);
        // Writes 1 when unfold is true and 0 otherwise. The constructor's readByte() != 0 reverses
        // this.
        dest.writeByte((byte) (unfold ? 1 : 0));
        dest.writeInt(nextNodesSize);
        dest.writeString(nodeId);
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(nextReplyName);
        dest.writeInt(likeNum);
        dest.writeString(likes);
        dest.writeInt(isGood);
        dest.writeString(topping);
        dest.writeByte((byte) (replyNotMore ? 1 : 0));
        dest.writeInt(nextCounts);
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by name when rebuilding a comment from a Parcel. Without it,
     * unparcelling this class fails.
     */
    public static final Parcelable.Creator<CommentModel> CREATOR = new Parcelable.Creator<CommentModel>() {
        @Override
        public CommentModel createFromParcel(Parcel source) {
            return new CommentModel(source);
        }

        @Override
        public CommentModel[] newArray(int size) {
            return new CommentModel[size];
        }
    };

    /**
     * A second node class, separate from CommentDetailsModel.NextNodesBean. It has like and
     * topping fields but no nickname, and its children are CommentDetailsModel nodes rather than
     * its own type, so such a tree mixes two classes.
     */
    public static class NextNodesBean implements Parcelable {
        private String nextReplyName;
        private String comment;
        private String likes;
        private int nextNodesSize;
        private boolean replyNotMore;
        private int isGood;
        private String topping;
        private int likeNum;
        private String createdTime;
        private String avatar;
        private String userId;
        private String id;
        private String nodeId;
        /**
         * Children parcel through CommentDetailsModel.NextNodesBean.CREATOR, not through this
         * class's own CREATOR.
         */
        private List<CommentDetailsModel.NextNodesBean> nextNodes;

        public String getNextReplyName() {
            return nextReplyName;
        }

        public String getComment() {
            return comment;
        }

        public String getLikes() {
            return likes;
        }

        public int getNextNodesSize() {
            return nextNodesSize;
        }

        public boolean isReplyNotMore() {
            return replyNotMore;
        }

        /**
         * Like the outer comment's setter, this lets a caller change the flag on a node it holds.
         * The new value is kept when the node is parcelled.
         */
        public void setReplyNotMore(boolean replyNotMore) {
            this.replyNotMore = replyNotMore;
        }

        public int getIsGood() {
            return isGood;
        }

        public String getTopping() {
            return topping;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * Same rule as the outer class: null for a null or empty string, otherwise
         * DateHelper.parse of the raw string.
         */
        public Date getCreatedTime() {
            return TextUtils.isEmpty(createdTime) ? null : DateHelper.parse(createdTime);
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUserId() {
            return userId;
        }

        public String getId() {
            return id;
        }

        public String getNodeId() {
            return nodeId;
        }

        public List<CommentDetailsModel.NextNodesBean> getNextNodes() {
            return nextNodes;
        }

        public void setNextNodes(List<CommentDetailsModel.NextNodesBean> nextNodes) {
            this.nextNodes = nextNodes;
        }

        public NextNodesBean() {
        }

        /**
         * Reads the fields back in the order writeToParcel wrote them.
         */
        protected NextNodesBean(Parcel in) {
            // Reads in the same order as writeToParcel below. Unlike CommentDetailsModel's node,
            // the child list comes last here, so the parcel layouts of the two node classes cannot
            // be swapped for each other.
            nextReplyName = in.readString();
            comment = in.readString();
            likes = in.readString();
            nextNodesSize = in.readInt();
            // One byte for the boolean, where non-zero means true, matching the (byte) 1 or 0
            // written below.
            replyNotMore = in.readByte() != 0;
            isGood = in.readInt();
            topping = in.readString();
            likeNum = in.readInt();
            createdTime = in.readString();
            avatar = in.readString();
            userId = in.readString();
            id = in.readString();
            nodeId = in.readString();
            // A null child list stays null after the round trip. Each child is rebuilt,
            // recursively, by the other node class's CREATOR.
            nextNodes = in.createTypedArrayList(CommentDetailsModel.NextNodesBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(nextReplyName);
            dest.writeString(comment);
            dest.writeString(likes);
            dest.writeInt(nextNodesSize);
            dest.writeByte((byte) (replyNotMore ? 1 : 0));
            dest.writeInt(isGood);
            dest.writeString(topping);
            dest.writeInt(likeNum);
            dest.writeString(createdTime);
            dest.writeString(avatar);
            dest.writeString(userId);
            dest.writeString(id);
            dest.writeString(nodeId);
            // Written last, matching the constructor, which reads the child list after nodeId.
            dest.writeTypedList(nextNodes);
        }

        @Override
        public int describeContents() {
            // No file descriptors, so the content flags are zero.
            return 0;
        }

        /**
         * Android finds this static field by name when unparcelling this nested class. It is
         * separate from the outer CommentModel.CREATOR.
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

        /**
         * Leaf node with no child list, so its parcel is a flat run of eight strings and two ints.
         */
        public static class NextNodesBean1 implements Parcelable {
            private String nextReplyName;
            private String comment;
            private int isGood;
            private String nickName;
            private int likeNum;
            private String createdTime;
            private String avatar;
            private String userId;
            private String id;
            private String nodeId;

            public String getNextReplyName() {
                return nextReplyName;
            }

            public String getComment() {
                return comment;
            }

            public int getIsGood() {
                return isGood;
            }

            public String getNickName() {
                return nickName;
            }

            public int getLikeNum() {
                return likeNum;
            }

            /**
             * Null for a null or empty string, otherwise the Date that DateHelper.parse returns.
             */
            public Date getCreatedTime() {
                return TextUtils.isEmpty(createdTime) ? null : DateHelper.parse(createdTime);
            }

            public String getAvatar() {
                return avatar;
            }

            public String getUserId() {
                return userId;
            }

            public String getId() {
                return id;
            }

            public String getNodeId() {
                return nodeId;
            }

            public NextNodesBean1() {
            }

            /**
             * Reads the fields back in the order writeToParcel wrote them.
             */
            protected NextNodesBean1(Parcel in) {
                // Reads strings and ints in the exact order writeToParcel uses: string, string,
                // int, string, int, then five strings. Any change to either method must keep this
                // order in both.
                nextReplyName = in.readString();
                comment = in.readString();
                isGood = in.readInt();
                nickName = in.readString();
                likeNum = in.readInt();
                createdTime = in.readString();
                avatar = in.readString();
                userId = in.readString();
                id = in.readString();
                nodeId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Same order as the constructor above. Adding a field means adding a write here
                // and a read there at the same position.
                dest.writeString(nextReplyName);
                dest.writeString(comment);
                dest.writeInt(isGood);
                dest.writeString(nickName);
                dest.writeInt(likeNum);
                dest.writeString(createdTime);
                dest.writeString(avatar);
                dest.writeString(userId);
                dest.writeString(id);
                dest.writeString(nodeId);
            }

            @Override
            public int describeContents() {
                // Nothing here holds a file descriptor, so zero is returned.
                return 0;
            }

            /**
             * Android finds this static field by name when rebuilding a NextNodesBean1 from a
             * Parcel.
             */
            public static final Parcelable.Creator<NextNodesBean1> CREATOR = new Parcelable.Creator<NextNodesBean1>() {
                @Override
                public NextNodesBean1 createFromParcel(Parcel source) {
                    return new NextNodesBean1(source);
                }

                @Override
                public NextNodesBean1[] newArray(int size) {
                    return new NextNodesBean1[size];
                }
            };
        }
    }
}
