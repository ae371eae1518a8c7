/*
 * Defines the wire messages for comment operations: a delete request carrying one comment id, a
 * save request with its id-only reply, a paged detail query, and a detail response holding
 * CommentArray records that each carry a list of Nodes replies. Each message keeps its values in
 * private fields, and a built message does not change. Callers change values through a Builder,
 * which copies its instance on first write and reaches the private mutators through public static
 * bridges. Serialization writes fields in field-number order and skips empty strings and zero
 * ints. Parsing runs the MERGE_FROM_STREAM loop in each dynamicMethod, dispatching on wire tags,
 * with parsers created lazily once per type and shared.
 */
package com.shop.protobuf;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested message types; the private constructor keeps the
 * holder from being instantiated, so every use goes through the nested classes.
 */
public final class CommentProto {
    private CommentProto() {
    }

    /** Argument types of the Builders' access constructors, which ignore them. */
    static final class Marker002 {
    }

    static final class Marker016 {
    }

    static final class Marker030 {
    }

    static final class Marker044 {
    }

    static final class Marker058 {
    }

    static final class MediaSaver {
    }

    static final class NodesBuilderMarker {
    }

    /**
     * Has nothing to add because no message here declares extensions, so callers may pass any
     * registry, including an empty one, and it is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Read-only view implemented by both DelCommentRequest and its Builder, so code that only
     * inspects the comment id can accept either a finished message or one still being built.
     */
    public interface DelCommentRequestOrBuilder extends MessageLiteOrBuilder {
        String getCommentId();

        /**
         * Returns the UTF-8 encoding of the same value getCommentId gives; both implementations
         * build a new ByteString on each call rather than caching one.
         */
        ByteString getCommentIdBytes();
    }
    /**
     * Read view of one comment record, implemented by CommentArray and its Builder: fourteen
     * string fields, each with a String and a UTF-8 ByteString accessor, plus the indexed
     * nextNodes list of Nodes replies.
     */
    public interface CommentArrayOrBuilder extends MessageLiteOrBuilder {

        String getAuthIcon();

        ByteString getAuthIconBytes();

        String getAvatar();

        ByteString getAvatarBytes();

        String getComment();

        ByteString getCommentBytes();

        String getCreatedTime();

        ByteString getCreatedTimeBytes();

        String getEnable();

        ByteString getEnableBytes();

        String getId();

        ByteString getIdBytes();

        String getLastId();

        ByteString getLastIdBytes();

        /**
         * The index must lie in 0 to getNextNodesCount() - 1; the implementations read the backing
         * list directly, so any other index throws IndexOutOfBoundsException.
         */
        CommentArray.Nodes getNextNodes(int i);

        int getNextNodesCount();

        /**
         * On a built CommentArray this is the frozen backing list itself; from a Builder it is an
         * unmodifiable wrapper, so in neither case can callers add replies through it.
         */
        List<CommentArray.Nodes> getNextNodesList();

        String getNickName();

        ByteString getNickNameBytes();

        String getReplyAvatar();

        ByteString getReplyAvatarBytes();

        String getStatus();

        ByteString getStatusBytes();

        String getToNickName();

        ByteString getToNickNameBytes();

        String getToUserId();

        ByteString getToUserIdBytes();

        String getTopicId();

        ByteString getTopicIdBytes();

        String getUserId();

        ByteString getUserIdBytes();
    }

    /**
     * Read view of the save reply, whose only content is an id string that reads as empty when the
     * sender left it unset.
     */
    public interface SaveCommentResponseOrBuilder extends MessageLiteOrBuilder {
        String getId();

        ByteString getIdBytes();
    }

    /**
     * Read view of the six string fields a save request carries, each in String and UTF-8
     * ByteString form; unset fields read as the empty string and never as null.
     */
    public interface SaveCommentRequestOrBuilder extends MessageLiteOrBuilder {
        String getComment();

        ByteString getCommentBytes();

        String getEvent();

        ByteString getEventBytes();

        String getLastId();

        ByteString getLastIdBytes();

        String getToUserId();

        ByteString getToUserIdBytes();

        String getTopicId();

        ByteString getTopicIdBytes();

        String getUserId();

        ByteString getUserIdBytes();
    }

    /**
     * Read view of a paged query: the topic id plus page and limit ints, both of which read 0 when
     * never set or when absent from the parsed bytes.
     */
    public interface CommentDetailRequestOrBuilder extends MessageLiteOrBuilder {
        int getLimit();

        int getPage();

        String getTopicId();

        ByteString getTopicIdBytes();
    }
    /**
     * Read view of the detail result, an ordered list of CommentArray records addressed by index
     * from 0 to getCommentResultCount() - 1.
     */
    public interface CommentDetailResponseOrBuilder extends MessageLiteOrBuilder {
        CommentArray getCommentResult(int i);

        int getCommentResultCount();

        List<CommentArray> getCommentResultList();
    }

    /**
     * Delete request holding one string, the comment id, as field 1. An empty id counts as absent:
     * getSerializedSize does not count it and writeTo does not write it, so an empty request
     * encodes to zero bytes.
     */
    public static final class DelCommentRequest extends GeneratedMessageLite<DelCommentRequest, DelCommentRequest.Builder> implements DelCommentRequestOrBuilder {
        /**
         * Field 1 sent length-delimited (wire type 2) gives the wire tag (1 << 3) | 2 = 10, the
         * value the parse loop in dynamicMethod matches.
         */
        public static final int COMMENTID_FIELD_NUMBER = 1;
        /**
         * Shared empty message: newBuilder, parser and clearCommentId all start from it, and the
         * static block freezes it before callers can reach it.
         */
        private static final DelCommentRequest DEFAULT_INSTANCE = new DelCommentRequest();
        /**
         * Created on the first GET_PARSER request; volatile so the double-checked lock there
         * publishes a fully constructed parser to other threads.
         */
        private static volatile Parser<DelCommentRequest> PARSER;
        /**
         * Never null: both setters refuse null and the parser stores only decoded strings, so the
         * empty string is the only marker for an unset id.
         */
        private String commentId_ = "";

        static {
            // Freezing the default means no code path can change the state that every new builder
            // and every parse starts from.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private so instances come only from the default, from a builder's copy or from a parse.
         */
        private DelCommentRequest() {
        }

        /**
         * Public static bridge from Builder to the private clearCommentId; it makes no copy
         * itself, and Builder calls copyOnWrite first so that only the builder's own instance
         * changes.
         */
        public static void clearCommentId2(DelCommentRequest delCommentRequest) {
            delCommentRequest.clearCommentId();
        }

        /**
         * Bridge to the private setter; the null check stays in setCommentId and the
         * copy-before-write step stays in Builder.
         */
        public static void setCommentId2(DelCommentRequest delCommentRequest, String str) {
            delCommentRequest.setCommentId(str);
        }

        /**
         * Bridge to setCommentIdBytes, which carries the UTF-8 check, so invalid bytes throw
         * before anything is stored.
         */
        public static void setCommentIdBytes2(DelCommentRequest delCommentRequest, ByteString byteString) {
            delCommentRequest.setCommentIdBytes(byteString);
        }

        /**
         * Takes the value from the default instance, the empty string, so after clearing the field
         * is omitted on the wire exactly as if it had never been set.
         */
        private void clearCommentId() {
            this.commentId_ = getDefaultInstance().getCommentId();
        }

        /**
         * Same object as getDefaultInstance; Builder's private constructor uses this name to get
         * its starting message.
         */
        public static DelCommentRequest defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static DelCommentRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * A new builder starts as a copy of the default with every field empty; the cast narrows
         * the base builder type that toBuilder declares.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages
         * written with writeDelimitedTo can be read one after another from the same stream.
         */
        public static DelCommentRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (DelCommentRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * The ByteString must hold one whole message; malformed data or a non-UTF-8 id raises
         * InvalidProtocolBufferException instead of returning a partial result.
         */
        public static DelCommentRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        /**
         * Returns the lazily created parser from GET_PARSER; every caller receives the same
         * object.
         */
        public static Parser<DelCommentRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Null is refused with a NullPointerException and the old value kept; an empty string is
         * accepted and has the same effect as clearing.
         */
        private void setCommentId(String str) {
            if (str != null) {
                this.commentId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * The UTF-8 check runs before the assignment, so bytes that are not valid UTF-8 throw and
         * leave commentId_ unchanged; valid bytes are decoded and stored as a String.
         */
        private void setCommentIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.commentId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Single dispatch through which the GeneratedMessageLite base class asks for a new
         * instance, a builder, an initialization check, freezing, a field visit, a stream merge or
         * the parser; each case answers one of those requests.
         */
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                // A blank mutable instance, used as the copy target when a builder copies before
                // writing and as the target of a parse.
                case NEW_MUTABLE_INSTANCE:
                    return new DelCommentRequest();
                // A non-null reply tells the base class the message is complete; no field here is
                // required, so the check always passes.
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze: the only field is a String, which is already immutable.
                case MAKE_IMMUTABLE:
                    return null;
                // The Marker030 argument is passed as null; the constructor it reaches defers to
                // the private one, which starts from the default instance.
                case NEW_BUILDER:
                    return new Builder((Marker030) null);
                // The visitor decides what to do with each pair of values; the booleans report
                // whether this side and the other side hold a non-empty id.
                case VISIT:
                    Visitor visitor = (Visitor) obj;
                    DelCommentRequest delCommentRequest = (DelCommentRequest) obj2;
                    // Under a merge a non-empty id in the other message replaces this one and an
                    // empty one keeps it: merging {commentId:'7'} into {commentId:'3'} gives '7',
                    // while merging {commentId:''} leaves '3'.
                    this.commentId_ = visitor.visitString(!this.commentId_.isEmpty(), this.commentId_, true ^ delCommentRequest.commentId_.isEmpty(), delCommentRequest.commentId_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Fills this instance in place from a CodedInputStream, one tag at a time, until
                // end of input or an end-group tag.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z = false;
                    // z becomes true only on tag 0 or when skipField reports an end-group tag;
                    // every other tag keeps the loop running.
                    while (!z) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // readTag returns 0 once the input, or the current length limit of an
                            // enclosing message, is used up, which ends the message normally.
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag != 10) {
                                // Tags other than 10, such as fields from a newer sender, are
                                // skipped and not kept; skipField returns false on an end-group
                                // tag, which also ends the loop.
                                if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                // A repeated tag 10 overwrites the earlier value, so the last
                                // occurrence wins; bytes that are not valid UTF-8 throw
                                // InvalidProtocolBufferException here.
                                this.commentId_ = codedInputStream.readStringRequireUtf8();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so the failure leaves
                            // wrapped in a RuntimeException that carries this partly filled
                            // message as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Other I/O failures are first turned into an
                            // InvalidProtocolBufferException with the same text, so every read
                            // problem leaves as the same exception type.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            // Anything else, such as a RuntimeException or an Error, propagates
                            // unchanged.
                            throw th;
                        }
                    }
                    // Falls through to the shared return of the default instance; the parsed
                    // values were already written into this instance.
                    break;
                // Also answered by the shared return at the end of the method.
                case GET_DEFAULT_INSTANCE:
                    break;
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                // Double-checked locking: the unlocked read avoids taking the lock once the parser
                // exists, and the second check inside the lock stops two threads from each
                // creating one.
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (DelCommentRequest.class) {
                            if (PARSER == null) {
                                // The parser builds each result by asking the default instance for
                                // a fresh mutable instance and running MERGE_FROM_STREAM on it.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                // Any request kind not listed above is rejected with
                // UnsupportedOperationException.
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public String getCommentId() {
            return this.commentId_;
        }

        /**
         * Encodes on every call and returns a new ByteString, so callers never hold the stored
         * String through it; for the id 'abc' the result is 3 bytes long.
         */
        public ByteString getCommentIdBytes() {
            return ByteString.copyFromUtf8(this.commentId_);
        }

        /**
         * Memoized: memoizedSerializedSize holds -1 until first computed, and later calls return
         * the stored value without walking the fields again.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // An empty id adds nothing; otherwise the size is tag byte plus length prefix plus
            // UTF-8 bytes, so 'abc' costs 1 + 1 + 3 = 5 bytes and an empty request 0.
            int computeStringSize = !this.commentId_.isEmpty() ? CodedOutputStream.computeStringSize(1, getCommentId()) + 0 : 0;
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        /**
         * Uses the same emptiness test as getSerializedSize, so the bytes written always match the
         * size reported; length-prefixed output depends on the two agreeing.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.commentId_.isEmpty()) {
                codedOutputStream.writeString(1, getCommentId());
            }
        }

        /**
         * Starts from an empty builder and merges the given message in, which under the visit
         * rules copies every non-empty field, here only the comment id.
         */
        public static Builder newBuilder(DelCommentRequest delCommentRequest) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(delCommentRequest);
        }

        /**
         * Like the one-argument form but passes the registry along; with no extensions and no
         * nested messages here, the registry does not change the result.
         */
        public static DelCommentRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (DelCommentRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static DelCommentRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * Treats the whole array as one message; any bytes after a complete set of fields are read
         * as more fields rather than ignored.
         */
        public static DelCommentRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static DelCommentRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one message; parseDelimitedFrom is the form for streams
         * that carry more data afterwards.
         */
        public static DelCommentRequest parseFrom(InputStream inputStream) throws IOException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static DelCommentRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads until the coded stream reports end of input, so when other data follows the caller
         * must bound it, for example with a push limit.
         */
        public static DelCommentRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static DelCommentRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (DelCommentRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable front end for DelCommentRequest: every change first calls copyOnWrite, so a
         * message already returned by build is never altered by later edits on the same builder.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<DelCommentRequest, Builder> implements DelCommentRequestOrBuilder {
            public Builder(Marker030 marker030) {
                this();
            }

            /**
             * copyOnWrite must come first: it swaps in a private copy whenever the current
             * instance may belong to a built message, so clearing never touches that message.
             */
            public Builder clearCommentId() {
                copyOnWrite();
                DelCommentRequest.clearCommentId2((DelCommentRequest) this.instance);
                return this;
            }

            /**
             * Reads straight from the current instance without copying, so reads are cheap and
             * never detach the builder from a built message.
             */
            public String getCommentId() {
                return ((DelCommentRequest) this.instance).getCommentId();
            }

            public ByteString getCommentIdBytes() {
                return ((DelCommentRequest) this.instance).getCommentIdBytes();
            }

            /**
             * A null argument still throws NullPointerException from the message's setter, but
             * only after copyOnWrite has run, so a copy is made while the value stays the same.
             */
            public Builder setCommentId(String str) {
                copyOnWrite();
                DelCommentRequest.setCommentId2((DelCommentRequest) this.instance, str);
                return this;
            }

            /**
             * Invalid UTF-8 throws from the message's setter and leaves the builder's value as it
             * was.
             */
            public Builder setCommentIdBytes(ByteString byteString) {
                copyOnWrite();
                DelCommentRequest.setCommentIdBytes2((DelCommentRequest) this.instance, byteString);
                return this;
            }

            /**
             * Every builder starts from the frozen default instance, so nothing set on one builder
             * leaks into another.
             */
            private Builder() {
                super(DelCommentRequest.defaultInstance());
            }
        }
    }
    /**
     * One comment record: fourteen strings with field numbers 1 to 14 and repeated field 15
     * holding Nodes replies. Strings follow the empty-means-unset rule, while nextNodes_ is an
     * Internal.ProtobufList that MAKE_IMMUTABLE freezes and ensureNextNodesIsMutable copies before
     * any change.
     */
    public static final class CommentArray extends GeneratedMessageLite<CommentArray, CommentArray.Builder> implements CommentArrayOrBuilder {
        /**
         * Field 11 sent length-delimited gives tag (11 << 3) | 2 = 90, matched by case 90 of the
         * parse switch.
         */
        public static final int AUTHICON_FIELD_NUMBER = 11;
        public static final int AVATAR_FIELD_NUMBER = 8;
        public static final int COMMENT_FIELD_NUMBER = 4;
        /**
         * Field 14 gives tag 114; every tag in this record stays below 128, so each costs a single
         * byte on the wire.
         */
        public static final int CREATEDTIME_FIELD_NUMBER = 14;
        public static final int ENABLE_FIELD_NUMBER = 13;
        /**
         * Numbers run id 1, topicId 2, userId 3, comment 4, toUserId 5, lastId 6, nickName 7 and
         * on to createdTime 14; the tag for string field n is 8n + 2, so id is 10.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public static final int LASTID_FIELD_NUMBER = 6;
        /**
         * Repeated message field: each reply appears as its own tag 122 = (15 << 3) | 2, followed
         * by that Nodes message's length and bytes.
         */
        public static final int NEXTNODES_FIELD_NUMBER = 15;
        public static final int NICKNAME_FIELD_NUMBER = 7;
        /**
         * Frozen shared empty record from which builders, the parser and every clear method take
         * their starting values.
         */
        private static final CommentArray DEFAULT_INSTANCE = new CommentArray();
        public static final int REPLYAVATAR_FIELD_NUMBER = 10;
        public static final int STATUS_FIELD_NUMBER = 12;
        public static final int TONICKNAME_FIELD_NUMBER = 9;
        public static final int TOPICID_FIELD_NUMBER = 2;
        public static final int TOUSERID_FIELD_NUMBER = 5;
        public static final int USERID_FIELD_NUMBER = 3;
        /**
         * Lazily created under the class lock in GET_PARSER and shared by every parse afterwards.
         */
        private static volatile Parser<CommentArray> PARSER;
        private String authIcon_ = "";
        private String avatar_ = "";
        /**
         * Written only by the VISIT case, which ORs in the other record's bits during a merge.
         */
        private int bitField0_;
        private String comment_ = "";
        private String createdTime_ = "";
        private String enable_ = "";
        private String id_ = "";
        private String lastId_ = "";
        /**
         * Starts as the shared empty list, which cannot be modified; every mutator calls
         * ensureNextNodesIsMutable first, so the first change copies it into a private list.
         */
        private Internal.ProtobufList<Nodes> nextNodes_ = emptyProtobufList();
        private String nickName_ = "";
        private String replyAvatar_ = "";
        private String status_ = "";
        private String toNickName_ = "";
        private String toUserId_ = "";
        private String topicId_ = "";
        private String userId_ = "";

        /**
         * One reply record: the same fourteen string fields with the same numbers as CommentArray
         * but without a nested list, so a reply cannot carry further replies of its own. Its
         * setters, clears and encoding follow the same empty-means-unset rules as the record that
         * holds it.
         */
        public static final class Nodes extends GeneratedMessageLite<Nodes, Nodes.Builder> implements NodesOrBuilder {
            public static final int AUTHICON_FIELD_NUMBER = 11;
            public static final int AVATAR_FIELD_NUMBER = 8;
            public static final int COMMENT_FIELD_NUMBER = 4;
            public static final int CREATEDTIME_FIELD_NUMBER = 14;
            public static final int ENABLE_FIELD_NUMBER = 13;
            /**
             * Numbers match CommentArray's, so tag 10 means id and tag 114 means createdTime in
             * both parse loops; a CommentArray's bytes parse as a Nodes with field 15 skipped.
             */
            public static final int ID_FIELD_NUMBER = 1;
            public static final int LASTID_FIELD_NUMBER = 6;
            public static final int NICKNAME_FIELD_NUMBER = 7;
            /**
             * Frozen empty reply used by newBuilder, the parser and every clear method.
             */
            private static final Nodes DEFAULT_INSTANCE = new Nodes();
            public static final int REPLYAVATAR_FIELD_NUMBER = 10;
            public static final int STATUS_FIELD_NUMBER = 12;
            public static final int TONICKNAME_FIELD_NUMBER = 9;
            public static final int TOPICID_FIELD_NUMBER = 2;
            public static final int TOUSERID_FIELD_NUMBER = 5;
            public static final int USERID_FIELD_NUMBER = 3;
            private static volatile Parser<Nodes> PARSER;
            private String authIcon_ = "";
            private String avatar_ = "";
            private String comment_ = "";
            private String createdTime_ = "";
            private String enable_ = "";
            private String id_ = "";
            private String lastId_ = "";
            private String nickName_ = "";
            private String replyAvatar_ = "";
            private String status_ = "";
            private String toNickName_ = "";
            private String toUserId_ = "";
            private String topicId_ = "";
            private String userId_ = "";

            /**
             * Mutable front end for Nodes; each setter or clear runs copyOnWrite before reaching
             * the message's private mutator through a static bridge such as setAuthIcon3.
             */
            public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Nodes, Builder> implements NodesOrBuilder {
                public Builder(NodesBuilderMarker nodesBuilderMarker) {
                    this();
                }

                /**
                 * Resets authIcon to the empty string on the builder's own copy; a Nodes already
                 * built from this builder keeps its old value.
                 */
                public Builder clearAuthIcon() {
                    copyOnWrite();
                    clearAuthIcon3((Nodes) this.instance);
                    return this;
                }

                public Builder clearAvatar() {
                    copyOnWrite();
                    clearAvatar3((Nodes) this.instance);
                    return this;
                }

                public Builder clearComment() {
                    copyOnWrite();
                    clearComment3((Nodes) this.instance);
                    return this;
                }

                public Builder clearCreatedTime() {
                    copyOnWrite();
                    clearCreatedTime3((Nodes) this.instance);
                    return this;
                }

                public Builder clearEnable() {
                    copyOnWrite();
                    clearEnable3((Nodes) this.instance);
                    return this;
                }

                public Builder clearId() {
                    copyOnWrite();
                    clearId3((Nodes) this.instance);
                    return this;
                }

                public Builder clearLastId() {
                    copyOnWrite();
                    clearLastId3((Nodes) this.instance);
                    return this;
                }

                public Builder clearNickName() {
                    copyOnWrite();
                    clearNickName3((Nodes) this.instance);
                    return this;
                }

                public Builder clearReplyAvatar() {
                    copyOnWrite();
                    clearReplyAvatar3((Nodes) this.instance);
                    return this;
                }

                public Builder clearStatus() {
                    copyOnWrite();
                    clearStatus3((Nodes) this.instance);
                    return this;
                }

                public Builder clearToNickName() {
                    copyOnWrite();
                    clearToNickName3((Nodes) this.instance);
                    return this;
                }

                public Builder clearToUserId() {
                    copyOnWrite();
                    clearToUserId3((Nodes) this.instance);
                    return this;
                }

                public Builder clearTopicId() {
                    copyOnWrite();
                    clearTopicId3((Nodes) this.instance);
                    return this;
                }

                public Builder clearUserId() {
                    copyOnWrite();
                    clearUserId3((Nodes) this.instance);
                    return this;
                }

                /**
                 * Getters forward to the current instance and never copy, so calling them between
                 * setters costs nothing extra.
                 */
                public String getAuthIcon() {
                    return ((Nodes) this.instance).getAuthIcon();
                }

                /**
                 * Produces a fresh UTF-8 ByteString from the current value on each call.
                 */
                public ByteString getAuthIconBytes() {
                    return ((Nodes) this.instance).getAuthIconBytes();
                }

                public String getAvatar() {
                    return ((Nodes) this.instance).getAvatar();
                }

                public ByteString getAvatarBytes() {
                    return ((Nodes) this.instance).getAvatarBytes();
                }

                public String getComment() {
                    return ((Nodes) this.instance).getComment();
                }

                public ByteString getCommentBytes() {
                    return ((Nodes) this.instance).getCommentBytes();
                }

                public String getCreatedTime() {
                    return ((Nodes) this.instance).getCreatedTime();
                }

                public ByteString getCreatedTimeBytes() {
                    return ((Nodes) this.instance).getCreatedTimeBytes();
                }

                public String getEnable() {
                    return ((Nodes) this.instance).getEnable();
                }

                public ByteString getEnableBytes() {
                    return ((Nodes) this.instance).getEnableBytes();
                }

                public String getId() {
                    return ((Nodes) this.instance).getId();
                }

                public ByteString getIdBytes() {
                    return ((Nodes) this.instance).getIdBytes();
                }

                public String getLastId() {
                    return ((Nodes) this.instance).getLastId();
                }

                public ByteString getLastIdBytes() {
                    return ((Nodes) this.instance).getLastIdBytes();
                }

                public String getNickName() {
                    return ((Nodes) this.instance).getNickName();
                }

                public ByteString getNickNameBytes() {
                    return ((Nodes) this.instance).getNickNameBytes();
                }

                public String getReplyAvatar() {
                    return ((Nodes) this.instance).getReplyAvatar();
                }

                public ByteString getReplyAvatarBytes() {
                    return ((Nodes) this.instance).getReplyAvatarBytes();
                }

                public String getStatus() {
                    return ((Nodes) this.instance).getStatus();
                }

                public ByteString getStatusBytes() {
                    return ((Nodes) this.instance).getStatusBytes();
                }

                public String getToNickName() {
                    return ((Nodes) this.instance).getToNickName();
                }

                public ByteString getToNickNameBytes() {
                    return ((Nodes) this.instance).getToNickNameBytes();
                }

                public String getToUserId() {
                    return ((Nodes) this.instance).getToUserId();
                }

                public ByteString getToUserIdBytes() {
                    return ((Nodes) this.instance).getToUserIdBytes();
                }

                public String getTopicId() {
                    return ((Nodes) this.instance).getTopicId();
                }

                public ByteString getTopicIdBytes() {
                    return ((Nodes) this.instance).getTopicIdBytes();
                }

                public String getUserId() {
                    return ((Nodes) this.instance).getUserId();
                }

                public ByteString getUserIdBytes() {
                    return ((Nodes) this.instance).getUserIdBytes();
                }

                /**
                 * A null argument throws NullPointerException from setAuthIcon after copyOnWrite
                 * has already run, leaving the value unchanged.
                 */
                public Builder setAuthIcon(String str) {
                    copyOnWrite();
                    setAuthIcon3((Nodes) this.instance, str);
                    return this;
                }

                /**
                 * Bytes are checked as UTF-8 and decoded into a String before storing; invalid
                 * input throws and stores nothing.
                 */
                public Builder setAuthIconBytes(ByteString byteString) {
                    copyOnWrite();
                    setAuthIconBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setAvatar(String str) {
                    copyOnWrite();
                    setAvatar3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setAvatarBytes(ByteString byteString) {
                    copyOnWrite();
                    setAvatarBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setComment(String str) {
                    copyOnWrite();
                    setComment3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setCommentBytes(ByteString byteString) {
                    copyOnWrite();
                    setCommentBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setCreatedTime(String str) {
                    copyOnWrite();
                    setCreatedTime3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setCreatedTimeBytes(ByteString byteString) {
                    copyOnWrite();
                    setCreatedTimeBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setEnable(String str) {
                    copyOnWrite();
                    setEnable3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setEnableBytes(ByteString byteString) {
                    copyOnWrite();
                    setEnableBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                /**
                 * Any non-null string is stored as given; the empty string drops the id from the
                 * encoded form, the same as clearId.
                 */
                public Builder setId(String str) {
                    copyOnWrite();
                    setId3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setIdBytes(ByteString byteString) {
                    copyOnWrite();
                    setIdBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setLastId(String str) {
                    copyOnWrite();
                    setLastId3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setLastIdBytes(ByteString byteString) {
                    copyOnWrite();
                    setLastIdBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setNickName(String str) {
                    copyOnWrite();
                    setNickName3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setNickNameBytes(ByteString byteString) {
                    copyOnWrite();
                    setNickNameBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setReplyAvatar(String str) {
                    copyOnWrite();
                    setReplyAvatar3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setReplyAvatarBytes(ByteString byteString) {
                    copyOnWrite();
                    setReplyAvatarBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setStatus(String str) {
                    copyOnWrite();
                    setStatus3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setStatusBytes(ByteString byteString) {
                    copyOnWrite();
                    setStatusBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                /**
                 * Reaches the message through setToNickName2 rather than a name ending in 3; the
                 * effect matches the other setters: copy, null check, store.
                 */
                public Builder setToNickName(String str) {
                    copyOnWrite();
                    setToNickName2((Nodes) this.instance, str);
                    return this;
                }

                public Builder setToNickNameBytes(ByteString byteString) {
                    copyOnWrite();
                    setToNickNameBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setToUserId(String str) {
                    copyOnWrite();
                    setToUserId3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setToUserIdBytes(ByteString byteString) {
                    copyOnWrite();
                    setToUserIdBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setTopicId(String str) {
                    copyOnWrite();
                    setTopicId3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setTopicIdBytes(ByteString byteString) {
                    copyOnWrite();
                    setTopicIdBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                public Builder setUserId(String str) {
                    copyOnWrite();
                    setUserId3((Nodes) this.instance, str);
                    return this;
                }

                public Builder setUserIdBytes(ByteString byteString) {
                    copyOnWrite();
                    setUserIdBytes3((Nodes) this.instance, byteString);
                    return this;
                }

                /**
                 * Starts from the frozen default reply, so a new builder's fields all read as
                 * empty strings.
                 */
                private Builder() {
                    super(Nodes.defaultInstance());
                }
            }

            static {
                // Freezes the shared default reply before any caller can reach it.
                DEFAULT_INSTANCE.makeImmutable();
            }

            private Nodes() {
            }

            /**
             * Public static bridge used by Builder to reach the private setter once copyOnWrite
             * has given the builder its own instance; it does no copying itself.
             */
            public static void setLastId3(Nodes nodes, String str) {
                nodes.setLastId(str);
            }

            public static void setLastIdBytes3(Nodes nodes, ByteString byteString) {
                nodes.setLastIdBytes(byteString);
            }

            public static void setNickName3(Nodes nodes, String str) {
                nodes.setNickName(str);
            }

            public static void setNickNameBytes3(Nodes nodes, ByteString byteString) {
                nodes.setNickNameBytes(byteString);
            }

            public static void setReplyAvatar3(Nodes nodes, String str) {
                nodes.setReplyAvatar(str);
            }

            public static void setReplyAvatarBytes3(Nodes nodes, ByteString byteString) {
                nodes.setReplyAvatarBytes(byteString);
            }

            public static void setStatus3(Nodes nodes, String str) {
                nodes.setStatus(str);
            }

            public static void setStatusBytes3(Nodes nodes, ByteString byteString) {
                nodes.setStatusBytes(byteString);
            }

            public static void setToNickName2(Nodes nodes, String str) {
                nodes.setToNickName(str);
            }

            public static void setToNickNameBytes3(Nodes nodes, ByteString byteString) {
                nodes.setToNickNameBytes(byteString);
            }

            public static void setToUserId3(Nodes nodes, String str) {
                nodes.setToUserId(str);
            }

            public static void setToUserIdBytes3(Nodes nodes, ByteString byteString) {
                nodes.setToUserIdBytes(byteString);
            }

            public static void setTopicId3(Nodes nodes, String str) {
                nodes.setTopicId(str);
            }

            public static void setTopicIdBytes3(Nodes nodes, ByteString byteString) {
                nodes.setTopicIdBytes(byteString);
            }

            public static void setUserId3(Nodes nodes, String str) {
                nodes.setUserId(str);
            }

            public static void setUserIdBytes3(Nodes nodes, ByteString byteString) {
                nodes.setUserIdBytes(byteString);
            }

            /**
             * Same object as getDefaultInstance; the Builder's private constructor starts from it.
             */
            public static Nodes defaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static void clearAuthIcon3(Nodes nodes) {
                nodes.clearAuthIcon();
            }

            public static void clearAvatar3(Nodes nodes) {
                nodes.clearAvatar();
            }

            public static void clearComment3(Nodes nodes) {
                nodes.clearComment();
            }

            /**
             * Copies the default's value, the empty string, rather than assigning a literal, so a
             * clear always agrees with what an unset field reads as.
             */
            private void clearAuthIcon() {
                this.authIcon_ = getDefaultInstance().getAuthIcon();
            }

            private void clearAvatar() {
                this.avatar_ = getDefaultInstance().getAvatar();
            }

            private void clearComment() {
                this.comment_ = getDefaultInstance().getComment();
            }

            private void clearCreatedTime() {
                this.createdTime_ = getDefaultInstance().getCreatedTime();
            }

            private void clearEnable() {
                this.enable_ = getDefaultInstance().getEnable();
            }

            private void clearId() {
                this.id_ = getDefaultInstance().getId();
            }

            private void clearLastId() {
                this.lastId_ = getDefaultInstance().getLastId();
            }

            private void clearNickName() {
                this.nickName_ = getDefaultInstance().getNickName();
            }

            private void clearReplyAvatar() {
                this.replyAvatar_ = getDefaultInstance().getReplyAvatar();
            }

            private void clearStatus() {
                this.status_ = getDefaultInstance().getStatus();
            }

            private void clearToNickName() {
                this.toNickName_ = getDefaultInstance().getToNickName();
            }

            private void clearToUserId() {
                this.toUserId_ = getDefaultInstance().getToUserId();
            }

            private void clearTopicId() {
                this.topicId_ = getDefaultInstance().getTopicId();
            }

            private void clearUserId() {
                this.userId_ = getDefaultInstance().getUserId();
            }

            public static void clearCreatedTime3(Nodes nodes) {
                nodes.clearCreatedTime();
            }

            public static void clearEnable3(Nodes nodes) {
                nodes.clearEnable();
            }

            public static void clearId3(Nodes nodes) {
                nodes.clearId();
            }

            public static void clearLastId3(Nodes nodes) {
                nodes.clearLastId();
            }

            /**
             * Shared frozen empty reply; every clear method reads its reset value from it.
             */
            public static Nodes getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static void clearNickName3(Nodes nodes) {
                nodes.clearNickName();
            }

            public static void clearReplyAvatar3(Nodes nodes) {
                nodes.clearReplyAvatar();
            }

            public static void clearStatus3(Nodes nodes) {
                nodes.clearStatus();
            }

            public static void clearToNickName3(Nodes nodes) {
                nodes.clearToNickName();
            }

            public static void clearToUserId3(Nodes nodes) {
                nodes.clearToUserId();
            }

            public static void clearTopicId3(Nodes nodes) {
                nodes.clearTopicId();
            }

            public static void clearUserId3(Nodes nodes) {
                nodes.clearUserId();
            }

            /**
             * Fresh builder whose fields all read as empty strings until set.
             */
            public static Builder newBuilder() {
                return (Builder) DEFAULT_INSTANCE.toBuilder();
            }

            public static void setAuthIcon3(Nodes nodes, String str) {
                nodes.setAuthIcon(str);
            }

            public static void setAuthIconBytes3(Nodes nodes, ByteString byteString) {
                nodes.setAuthIconBytes(byteString);
            }

            /**
             * Reads one length-prefixed reply and leaves the stream positioned after it for the
             * next read.
             */
            public static Nodes parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (Nodes) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Nodes parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, byteString);
            }

            /**
             * Returns the same shared parser that CommentArray's parse loop uses for each tag 122
             * entry.
             */
            public static Parser<Nodes> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }

            public static void setAvatar3(Nodes nodes, String str) {
                nodes.setAvatar(str);
            }

            public static void setAvatarBytes3(Nodes nodes, ByteString byteString) {
                nodes.setAvatarBytes(byteString);
            }

            public static void setComment3(Nodes nodes, String str) {
                nodes.setComment(str);
            }

            /**
             * Keeps the non-null rule: null throws NullPointerException and the previous value
             * stays.
             */
            private void setAuthIcon(String str) {
                if (str != null) {
                    this.authIcon_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Validates the bytes as UTF-8 before decoding, so a failed call changes nothing.
             */
            private void setAuthIconBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.authIcon_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setAvatar(String str) {
                if (str != null) {
                    this.avatar_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setAvatarBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.avatar_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setComment(String str) {
                if (str != null) {
                    this.comment_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setCommentBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.comment_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Stores any non-null string, with no check of its format.
             */
            private void setCreatedTime(String str) {
                if (str != null) {
                    this.createdTime_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setCreatedTimeBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.createdTime_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setEnable(String str) {
                if (str != null) {
                    this.enable_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setEnableBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.enable_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * The empty string makes getSerializedSize skip field 1 entirely, so an id of ''
             * cannot be told apart from an unset id after a round trip.
             */
            private void setId(String str) {
                if (str != null) {
                    this.id_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setIdBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.id_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setLastId(String str) {
                if (str != null) {
                    this.lastId_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setLastIdBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.lastId_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setNickName(String str) {
                if (str != null) {
                    this.nickName_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setNickNameBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.nickName_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setReplyAvatar(String str) {
                if (str != null) {
                    this.replyAvatar_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setReplyAvatarBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.replyAvatar_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setStatus(String str) {
                if (str != null) {
                    this.status_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setStatusBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.status_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setToNickName(String str) {
                if (str != null) {
                    this.toNickName_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setToNickNameBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.toNickName_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setToUserId(String str) {
                if (str != null) {
                    this.toUserId_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setToUserIdBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.toUserId_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setTopicId(String str) {
                if (str != null) {
                    this.topicId_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setTopicIdBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.topicId_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            private void setUserId(String str) {
                if (str != null) {
                    this.userId_ = str;
                    return;
                }
                throw new NullPointerException();
            }

            private void setUserIdBytes(ByteString byteString) {
                if (byteString != null) {
                    checkByteStringIsUtf8(byteString);
                    this.userId_ = byteString.toStringUtf8();
                    return;
                }
                throw new NullPointerException();
            }

            /**
             * Bridge to setCommentBytes, reached by Builder.setCommentBytes after copyOnWrite.
             */
            public static void setCommentBytes3(Nodes nodes, ByteString byteString) {
                nodes.setCommentBytes(byteString);
            }

            public static void setCreatedTime3(Nodes nodes, String str) {
                nodes.setCreatedTime(str);
            }

            public static void setCreatedTimeBytes3(Nodes nodes, ByteString byteString) {
                nodes.setCreatedTimeBytes(byteString);
            }

            public static void setEnable3(Nodes nodes, String str) {
                nodes.setEnable(str);
            }

            public static void setEnableBytes3(Nodes nodes, ByteString byteString) {
                nodes.setEnableBytes(byteString);
            }

            public static void setId3(Nodes nodes, String str) {
                nodes.setId(str);
            }

            public static void setIdBytes3(Nodes nodes, ByteString byteString) {
                nodes.setIdBytes(byteString);
            }

            /**
             * Dispatch point for the GeneratedMessageLite base class with the same cases as the
             * other messages; only VISIT and MERGE_FROM_STREAM differ, walking all fourteen
             * fields.
             */
            public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
                switch (methodToInvoke) {
                    case NEW_MUTABLE_INSTANCE:
                        // Blank reply used as the copy target for builders and as the target of a
                        // parse.
                        return new Nodes();
                    case IS_INITIALIZED:
                        return DEFAULT_INSTANCE;
                    // Nothing to freeze: every field is an immutable String.
                    case MAKE_IMMUTABLE:
                        return null;
                    case NEW_BUILDER:
                        // The NodesBuilderMarker argument is passed as null; the constructor it
                        // reaches defers to the private one.
                        return new Builder((NodesBuilderMarker) null);
                    // One visitString per field in field-number order; under a merge each
                    // non-empty field of the other reply replaces this one's, and empty ones leave
                    // it as it is.
                    case VISIT:
                        Visitor visitor = (Visitor) obj;
                        Nodes nodes = (Nodes) obj2;
                        // true ^ x equals !x; both forms appear in this case and mean the other
                        // side holds a non-empty value.
                        this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, true ^ nodes.id_.isEmpty(), nodes.id_);
                        this.topicId_ = visitor.visitString(!this.topicId_.isEmpty(), this.topicId_, !nodes.topicId_.isEmpty(), nodes.topicId_);
                        this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !nodes.userId_.isEmpty(), nodes.userId_);
                        this.comment_ = visitor.visitString(!this.comment_.isEmpty(), this.comment_, !nodes.comment_.isEmpty(), nodes.comment_);
                        this.toUserId_ = visitor.visitString(!this.toUserId_.isEmpty(), this.toUserId_, !nodes.toUserId_.isEmpty(), nodes.toUserId_);
                        this.lastId_ = visitor.visitString(!this.lastId_.isEmpty(), this.lastId_, !nodes.lastId_.isEmpty(), nodes.lastId_);
                        this.nickName_ = visitor.visitString(!this.nickName_.isEmpty(), this.nickName_, !nodes.nickName_.isEmpty(), nodes.nickName_);
                        this.avatar_ = visitor.visitString(!this.avatar_.isEmpty(), this.avatar_, !nodes.avatar_.isEmpty(), nodes.avatar_);
                        this.toNickName_ = visitor.visitString(!this.toNickName_.isEmpty(), this.toNickName_, !nodes.toNickName_.isEmpty(), nodes.toNickName_);
                        this.replyAvatar_ = visitor.visitString(!this.replyAvatar_.isEmpty(), this.replyAvatar_, !nodes.replyAvatar_.isEmpty(), nodes.replyAvatar_);
                        this.authIcon_ = visitor.visitString(!this.authIcon_.isEmpty(), this.authIcon_, !nodes.authIcon_.isEmpty(), nodes.authIcon_);
                        this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !nodes.status_.isEmpty(), nodes.status_);
                        this.enable_ = visitor.visitString(!this.enable_.isEmpty(), this.enable_, !nodes.enable_.isEmpty(), nodes.enable_);
                        // createdTime merges like the rest: with this = {createdTime:'a'} and
                        // other = {createdTime:''}, the result keeps 'a'.
                        this.createdTime_ = visitor.visitString(!this.createdTime_.isEmpty(), this.createdTime_, true ^ nodes.createdTime_.isEmpty(), nodes.createdTime_);
                        MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                        return this;
                    // Reads tags until end of input or an end-group tag, assigning each known
                    // string field by its tag and skipping the rest.
                    case MERGE_FROM_STREAM:
                        CodedInputStream codedInputStream = (CodedInputStream) obj;
                        ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                        boolean z = false;
                        while (!z) {
                            try {
                                int readTag = codedInputStream.readTag();
                                if (readTag == 0) {
                                    // Tag 0 marks the end of input, or the end of the enclosing
                                    // length limit when this reply sits inside a CommentArray.
                                    z = true;
                                } else if (readTag == 10) {
                                    // Tag 10 is field 1, the id; each following branch adds 8, one
                                    // field number, up to 114 for createdTime.
                                    this.id_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 18) {
                                    this.topicId_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 26) {
                                    this.userId_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 34) {
                                    // Tag 34 = (4 << 3) | 2, the comment text; a later duplicate
                                    // overwrites the earlier one.
                                    this.comment_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 42) {
                                    this.toUserId_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 50) {
                                    this.lastId_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 58) {
                                    this.nickName_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 66) {
                                    this.avatar_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 74) {
                                    this.toNickName_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 82) {
                                    this.replyAvatar_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 90) {
                                    this.authIcon_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 98) {
                                    this.status_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag == 106) {
                                    // Tag 106 is field 13; readStringRequireUtf8 throws
                                    // InvalidProtocolBufferException on invalid UTF-8 here as in
                                    // every branch.
                                    this.enable_ = codedInputStream.readStringRequireUtf8();
                                } else if (readTag != 114) {
                                    // Reached for any tag not listed, including field 15 if
                                    // present; the field is skipped and its data dropped, while an
                                    // end-group tag makes skipField return false and ends the
                                    // loop.
                                    if (!codedInputStream.skipField(readTag)) {
                                        z = true;
                                    }
                                } else {
                                    // The remaining case, tag 114, field 14.
                                    this.createdTime_ = codedInputStream.readStringRequireUtf8();
                                }
                            } catch (InvalidProtocolBufferException e) {
                                // The partly filled reply travels inside the wrapped exception as
                                // the unfinished message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e2) {
                                throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                            } catch (Throwable th) {
                                throw th;
                            }
                        }
                        break;
                    case GET_DEFAULT_INSTANCE:
                        break;
                    // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                    // required fields, so they are always initialized and nothing needs storing.
                    case GET_MEMOIZED_IS_INITIALIZED:
                        return (byte) 1;
                    case SET_MEMOIZED_IS_INITIALIZED:
                        return null;
                    // Same double-checked creation as the other messages: at most one parser is
                    // made and stored for the class.
                    case GET_PARSER:
                        if (PARSER == null) {
                            synchronized (Nodes.class) {
                                if (PARSER == null) {
                                    PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                }
                            }
                        }
                        return PARSER;
                    default:
                        throw new UnsupportedOperationException();
                }
                return DEFAULT_INSTANCE;
            }

            public String getAuthIcon() {
                return this.authIcon_;
            }

            /**
             * Encodes the stored String as UTF-8 on each call; for an ASCII string the byte count
             * equals its length.
             */
            public ByteString getAuthIconBytes() {
                return ByteString.copyFromUtf8(this.authIcon_);
            }

            public String getAvatar() {
                return this.avatar_;
            }

            public ByteString getAvatarBytes() {
                return ByteString.copyFromUtf8(this.avatar_);
            }

            public String getComment() {
                return this.comment_;
            }

            public ByteString getCommentBytes() {
                return ByteString.copyFromUtf8(this.comment_);
            }

            public String getCreatedTime() {
                return this.createdTime_;
            }

            public ByteString getCreatedTimeBytes() {
                return ByteString.copyFromUtf8(this.createdTime_);
            }

            public String getEnable() {
                return this.enable_;
            }

            public ByteString getEnableBytes() {
                return ByteString.copyFromUtf8(this.enable_);
            }

            public String getId() {
                return this.id_;
            }

            public ByteString getIdBytes() {
                return ByteString.copyFromUtf8(this.id_);
            }

            public String getLastId() {
                return this.lastId_;
            }

            public ByteString getLastIdBytes() {
                return ByteString.copyFromUtf8(this.lastId_);
            }

            public String getNickName() {
                return this.nickName_;
            }

            public ByteString getNickNameBytes() {
                return ByteString.copyFromUtf8(this.nickName_);
            }

            public String getReplyAvatar() {
                return this.replyAvatar_;
            }

            public ByteString getReplyAvatarBytes() {
                return ByteString.copyFromUtf8(this.replyAvatar_);
            }

            /**
             * Computed once and stored in memoizedSerializedSize, where -1 means not yet computed.
             * With id 'c1' and comment 'hi' set, the size is (1 + 1 + 2) + (1 + 1 + 2) = 8 bytes.
             */
            public int getSerializedSize() {
                int i = this.memoizedSerializedSize;
                if (i != -1) {
                    return i;
                }
                // The total starts with field 1 or 0; each non-empty field adds tag byte, length
                // varint and UTF-8 bytes, so a 200-byte comment adds 1 + 2 + 200 = 203.
                int computeStringSize = !this.id_.isEmpty() ? CodedOutputStream.computeStringSize(1, getId()) + 0 : 0;
                if (!this.topicId_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(2, getTopicId());
                }
                if (!this.userId_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(3, getUserId());
                }
                if (!this.comment_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(4, getComment());
                }
                if (!this.toUserId_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(5, getToUserId());
                }
                if (!this.lastId_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(6, getLastId());
                }
                if (!this.nickName_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(7, getNickName());
                }
                if (!this.avatar_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(8, getAvatar());
                }
                if (!this.toNickName_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(9, getToNickName());
                }
                if (!this.replyAvatar_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(10, getReplyAvatar());
                }
                if (!this.authIcon_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(11, getAuthIcon());
                }
                if (!this.status_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(12, getStatus());
                }
                if (!this.enable_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(13, getEnable());
                }
                if (!this.createdTime_.isEmpty()) {
                    computeStringSize += CodedOutputStream.computeStringSize(14, getCreatedTime());
                }
                // Stored so later calls, such as the computeMessageSize that CommentArray runs on
                // each reply, return at once.
                this.memoizedSerializedSize = computeStringSize;
                return computeStringSize;
            }

            public String getStatus() {
                return this.status_;
            }

            public ByteString getStatusBytes() {
                return ByteString.copyFromUtf8(this.status_);
            }

            public String getToNickName() {
                return this.toNickName_;
            }

            public ByteString getToNickNameBytes() {
                return ByteString.copyFromUtf8(this.toNickName_);
            }

            public String getToUserId() {
                return this.toUserId_;
            }

            public ByteString getToUserIdBytes() {
                return ByteString.copyFromUtf8(this.toUserId_);
            }

            public String getTopicId() {
                return this.topicId_;
            }

            public ByteString getTopicIdBytes() {
                return ByteString.copyFromUtf8(this.topicId_);
            }

            public String getUserId() {
                return this.userId_;
            }

            public ByteString getUserIdBytes() {
                return ByteString.copyFromUtf8(this.userId_);
            }

            /**
             * Writes non-empty fields in ascending number order with exactly the tests
             * getSerializedSize uses; length-prefixed output depends on the two agreeing.
             */
            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                if (!this.id_.isEmpty()) {
                    codedOutputStream.writeString(1, getId());
                }
                if (!this.topicId_.isEmpty()) {
                    codedOutputStream.writeString(2, getTopicId());
                }
                if (!this.userId_.isEmpty()) {
                    codedOutputStream.writeString(3, getUserId());
                }
                if (!this.comment_.isEmpty()) {
                    codedOutputStream.writeString(4, getComment());
                }
                if (!this.toUserId_.isEmpty()) {
                    codedOutputStream.writeString(5, getToUserId());
                }
                if (!this.lastId_.isEmpty()) {
                    codedOutputStream.writeString(6, getLastId());
                }
                if (!this.nickName_.isEmpty()) {
                    codedOutputStream.writeString(7, getNickName());
                }
                if (!this.avatar_.isEmpty()) {
                    codedOutputStream.writeString(8, getAvatar());
                }
                if (!this.toNickName_.isEmpty()) {
                    codedOutputStream.writeString(9, getToNickName());
                }
                if (!this.replyAvatar_.isEmpty()) {
                    codedOutputStream.writeString(10, getReplyAvatar());
                }
                if (!this.authIcon_.isEmpty()) {
                    codedOutputStream.writeString(11, getAuthIcon());
                }
                if (!this.status_.isEmpty()) {
                    codedOutputStream.writeString(12, getStatus());
                }
                if (!this.enable_.isEmpty()) {
                    codedOutputStream.writeString(13, getEnable());
                }
                if (!this.createdTime_.isEmpty()) {
                    codedOutputStream.writeString(14, getCreatedTime());
                }
            }

            /**
             * Builder preloaded with every non-empty field of the given reply, taken through the
             * VISIT merge.
             */
            public static Builder newBuilder(Nodes nodes) {
                return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(nodes);
            }

            /**
             * Reads one length-prefixed reply with the given registry; with no extensions here,
             * the registry does not affect the result.
             */
            public static Nodes parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (Nodes) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static Nodes parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
            }

            /**
             * Parses the whole array as a single reply; unknown fields, including a field 15, are
             * skipped.
             */
            public static Nodes parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, bArr);
            }

            public static Nodes parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
            }

            public static Nodes parseFrom(InputStream inputStream) throws IOException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, inputStream);
            }

            public static Nodes parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
            }

            public static Nodes parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, codedInputStream);
            }

            public static Nodes parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (Nodes) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
            }
        }

        /**
         * Read view shared by Nodes and Nodes.Builder: the fourteen string fields, each available
         * as a String and as UTF-8 bytes.
         */
        public interface NodesOrBuilder extends MessageLiteOrBuilder {
            String getAuthIcon();

            ByteString getAuthIconBytes();

            String getAvatar();

            ByteString getAvatarBytes();

            String getComment();

            ByteString getCommentBytes();

            String getCreatedTime();

            ByteString getCreatedTimeBytes();

            String getEnable();

            ByteString getEnableBytes();

            String getId();

            ByteString getIdBytes();

            String getLastId();

            ByteString getLastIdBytes();

            String getNickName();

            ByteString getNickNameBytes();

            String getReplyAvatar();

            ByteString getReplyAvatarBytes();

            String getStatus();

            ByteString getStatusBytes();

            String getToNickName();

            ByteString getToNickNameBytes();

            String getToUserId();

            ByteString getToUserIdBytes();

            String getTopicId();

            ByteString getTopicIdBytes();

            String getUserId();

            ByteString getUserIdBytes();
        }

        /**
         * Mutable front end for CommentArray. Each change runs copyOnWrite first, and list changes
         * then go through ensureNextNodesIsMutable on the builder's copy, so a built CommentArray
         * and its frozen list never change.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CommentArray, Builder> implements CommentArrayOrBuilder {
            public Builder(MediaSaver carouselImg) {
                this();
            }

            /**
             * Appends every element of the iterable in order after copyOnWrite; the list is made
             * modifiable before AbstractMessageLite.addAll copies the elements in.
             */
            public Builder addAllNextNodes(Iterable<? extends Nodes> iterable) {
                copyOnWrite();
                addAllNextNodes2((CommentArray) this.instance, iterable);
                return this;
            }

            /**
             * Appends one reply at the end; a null reply throws NullPointerException after the
             * copy but before the list changes.
             */
            public Builder addNextNodes(Nodes nodes) {
                copyOnWrite();
                addNextNodes2((CommentArray) this.instance, nodes);
                return this;
            }

            public Builder clearAuthIcon() {
                copyOnWrite();
                clearAuthIcon2((CommentArray) this.instance);
                return this;
            }

            public Builder clearAvatar() {
                copyOnWrite();
                clearAvatar2((CommentArray) this.instance);
                return this;
            }

            public Builder clearComment() {
                copyOnWrite();
                clearComment2((CommentArray) this.instance);
                return this;
            }

            public Builder clearCreatedTime() {
                copyOnWrite();
                clearCreatedTime2((CommentArray) this.instance);
                return this;
            }

            public Builder clearEnable() {
                copyOnWrite();
                clearEnable2((CommentArray) this.instance);
                return this;
            }

            /**
             * Resets the record id to the empty string on the builder's copy only.
             */
            public Builder clearId() {
                copyOnWrite();
                clearId2((CommentArray) this.instance);
                return this;
            }

            public Builder clearLastId() {
                copyOnWrite();
                clearLastId2((CommentArray) this.instance);
                return this;
            }

            /**
             * Drops all replies by replacing the list with the shared empty one, so
             * getNextNodesCount reads 0 afterwards.
             */
            public Builder clearNextNodes() {
                copyOnWrite();
                clearNextNodes2((CommentArray) this.instance);
                return this;
            }

            public Builder clearNickName() {
                copyOnWrite();
                clearNickName2((CommentArray) this.instance);
                return this;
            }

            public Builder clearReplyAvatar() {
                copyOnWrite();
                clearReplyAvatar2((CommentArray) this.instance);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                clearStatus2((CommentArray) this.instance);
                return this;
            }

            public Builder clearToNickName() {
                copyOnWrite();
                clearToNickName2((CommentArray) this.instance);
                return this;
            }

            public Builder clearToUserId() {
                copyOnWrite();
                clearToUserId2((CommentArray) this.instance);
                return this;
            }

            public Builder clearTopicId() {
                copyOnWrite();
                clearTopicId2((CommentArray) this.instance);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                clearUserId2((CommentArray) this.instance);
                return this;
            }

            public String getAuthIcon() {
                return ((CommentArray) this.instance).getAuthIcon();
            }

            public ByteString getAuthIconBytes() {
                return ((CommentArray) this.instance).getAuthIconBytes();
            }

            public String getAvatar() {
                return ((CommentArray) this.instance).getAvatar();
            }

            public ByteString getAvatarBytes() {
                return ((CommentArray) this.instance).getAvatarBytes();
            }

            public String getComment() {
                return ((CommentArray) this.instance).getComment();
            }

            public ByteString getCommentBytes() {
                return ((CommentArray) this.instance).getCommentBytes();
            }

            public String getCreatedTime() {
                return ((CommentArray) this.instance).getCreatedTime();
            }

            public ByteString getCreatedTimeBytes() {
                return ((CommentArray) this.instance).getCreatedTimeBytes();
            }

            public String getEnable() {
                return ((CommentArray) this.instance).getEnable();
            }

            public ByteString getEnableBytes() {
                return ((CommentArray) this.instance).getEnableBytes();
            }

            public String getId() {
                return ((CommentArray) this.instance).getId();
            }

            public ByteString getIdBytes() {
                return ((CommentArray) this.instance).getIdBytes();
            }

            public String getLastId() {
                return ((CommentArray) this.instance).getLastId();
            }

            public ByteString getLastIdBytes() {
                return ((CommentArray) this.instance).getLastIdBytes();
            }

            /**
             * Index must be in 0 to getNextNodesCount() - 1; any other value makes the list throw
             * IndexOutOfBoundsException.
             */
            public Nodes getNextNodes(int i) {
                return ((CommentArray) this.instance).getNextNodes(i);
            }

            /**
             * Number of replies currently held; 0 for a new builder.
             */
            public int getNextNodesCount() {
                return ((CommentArray) this.instance).getNextNodesCount();
            }

            /**
             * Wrapped because the builder's instance may hold its own modifiable list; callers get
             * a read-only view of the current replies.
             */
            public List<Nodes> getNextNodesList() {
                return Collections.unmodifiableList(((CommentArray) this.instance).getNextNodesList());
            }

            public String getNickName() {
                return ((CommentArray) this.instance).getNickName();
            }

            public ByteString getNickNameBytes() {
                return ((CommentArray) this.instance).getNickNameBytes();
            }

            public String getReplyAvatar() {
                return ((CommentArray) this.instance).getReplyAvatar();
            }

            public ByteString getReplyAvatarBytes() {
                return ((CommentArray) this.instance).getReplyAvatarBytes();
            }

            public String getStatus() {
                return ((CommentArray) this.instance).getStatus();
            }

            public ByteString getStatusBytes() {
                return ((CommentArray) this.instance).getStatusBytes();
            }

            public String getToNickName() {
                return ((CommentArray) this.instance).getToNickName();
            }

            public ByteString getToNickNameBytes() {
                return ((CommentArray) this.instance).getToNickNameBytes();
            }

            public String getToUserId() {
                return ((CommentArray) this.instance).getToUserId();
            }

            public ByteString getToUserIdBytes() {
                return ((CommentArray) this.instance).getToUserIdBytes();
            }

            public String getTopicId() {
                return ((CommentArray) this.instance).getTopicId();
            }

            public ByteString getTopicIdBytes() {
                return ((CommentArray) this.instance).getTopicIdBytes();
            }

            public String getUserId() {
                return ((CommentArray) this.instance).getUserId();
            }

            public ByteString getUserIdBytes() {
                return ((CommentArray) this.instance).getUserIdBytes();
            }

            /**
             * Removes the reply at index i and shifts later ones down one place: removing 1 from
             * [a, b, c] leaves [a, c]. An index outside 0 to count - 1 throws after copyOnWrite
             * has run.
             */
            public Builder removeNextNodes(int i) {
                copyOnWrite();
                removeNextNodes2((CommentArray) this.instance, i);
                return this;
            }

            public Builder setAuthIcon(String str) {
                copyOnWrite();
                setAuthIcon2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setAuthIconBytes(ByteString byteString) {
                copyOnWrite();
                setAuthIconBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setAvatar(String str) {
                copyOnWrite();
                setAvatar2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setAvatarBytes(ByteString byteString) {
                copyOnWrite();
                setAvatarBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setComment(String str) {
                copyOnWrite();
                setComment2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setCommentBytes(ByteString byteString) {
                copyOnWrite();
                setCommentBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setCreatedTime(String str) {
                copyOnWrite();
                setCreatedTime2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setCreatedTimeBytes(ByteString byteString) {
                copyOnWrite();
                setCreatedTimeBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setEnable(String str) {
                copyOnWrite();
                setEnable2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setEnableBytes(ByteString byteString) {
                copyOnWrite();
                setEnableBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setId(String str) {
                copyOnWrite();
                setId2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setIdBytes(ByteString byteString) {
                copyOnWrite();
                setIdBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setLastId(String str) {
                copyOnWrite();
                setLastId2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setLastIdBytes(ByteString byteString) {
                copyOnWrite();
                setLastIdBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            /**
             * Replaces the reply at index i, which must already exist; null throws
             * NullPointerException before the list is touched.
             */
            public Builder setNextNodes(int i, Nodes nodes) {
                copyOnWrite();
                setNextNodes2((CommentArray) this.instance, i, nodes);
                return this;
            }

            public Builder setNickName(String str) {
                copyOnWrite();
                setNickName2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setNickNameBytes(ByteString byteString) {
                copyOnWrite();
                setNickNameBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setReplyAvatar(String str) {
                copyOnWrite();
                setReplyAvatar2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setReplyAvatarBytes(ByteString byteString) {
                copyOnWrite();
                setReplyAvatarBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setStatus(String str) {
                copyOnWrite();
                setStatus2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setStatusBytes(ByteString byteString) {
                copyOnWrite();
                setStatusBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setToNickName(String str) {
                copyOnWrite();
                setToNickName2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setToNickNameBytes(ByteString byteString) {
                copyOnWrite();
                setToNickNameBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setToUserId(String str) {
                copyOnWrite();
                setToUserId2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setToUserIdBytes(ByteString byteString) {
                copyOnWrite();
                setToUserIdBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setTopicId(String str) {
                copyOnWrite();
                setTopicId2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setTopicIdBytes(ByteString byteString) {
                copyOnWrite();
                setTopicIdBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            public Builder setUserId(String str) {
                copyOnWrite();
                setUserId2((CommentArray) this.instance, str);
                return this;
            }

            public Builder setUserIdBytes(ByteString byteString) {
                copyOnWrite();
                setUserIdBytes2((CommentArray) this.instance, byteString);
                return this;
            }

            /**
             * Starts from the frozen default record, so both the strings and the reply list begin
             * empty.
             */
            private Builder() {
                super(CommentArray.defaultInstance());
            }

            /**
             * Inserts at index i and shifts later replies right; i may equal the count to append,
             * and inserting at 1 into [a, b] gives [a, new, b].
             */
            public Builder addNextNodes(int i, Nodes nodes) {
                copyOnWrite();
                CommentArray.addNextNodes4((CommentArray) this.instance, i, nodes);
                return this;
            }

            /**
             * Stores builder.build(), a snapshot; changes made to that Nodes.Builder afterwards do
             * not reach the stored reply.
             */
            public Builder setNextNodes(int i, Nodes.Builder builder) {
                copyOnWrite();
                CommentArray.setNextNodes3((CommentArray) this.instance, i, builder);
                return this;
            }

            /**
             * Appends builder.build(), taken at call time; a null builder throws
             * NullPointerException from that call.
             */
            public Builder addNextNodes(Nodes.Builder builder) {
                copyOnWrite();
                CommentArray.addNextNodes3((CommentArray) this.instance, builder);
                return this;
            }

            /**
             * Inserts a snapshot of the builder's current state at index i, with the same 0 to
             * count range as the message form.
             */
            public Builder addNextNodes(int i, Nodes.Builder builder) {
                copyOnWrite();
                CommentArray.addNextNodes5((CommentArray) this.instance, i, builder);
                return this;
            }
        }

        static {
            // Freezes the shared default, including its empty reply list, so builders copying from
            // it must make a modifiable list before adding.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CommentArray() {
        }

        /**
         * Bridge from Builder.setCommentBytes to the private setter; the UTF-8 check lives in
         * setCommentBytes.
         */
        public static void setCommentBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setCommentBytes(byteString);
        }

        public static void setCreatedTime2(CommentArray commentArray, String str) {
            commentArray.setCreatedTime(str);
        }

        public static void setCreatedTimeBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setCreatedTimeBytes(byteString);
        }

        public static void setEnable2(CommentArray commentArray, String str) {
            commentArray.setEnable(str);
        }

        public static void setEnableBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setEnableBytes(byteString);
        }

        public static void setId2(CommentArray commentArray, String str) {
            commentArray.setId(str);
        }

        public static void setIdBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setIdBytes(byteString);
        }

        public static void setLastId2(CommentArray commentArray, String str) {
            commentArray.setLastId(str);
        }

        public static void setLastIdBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setLastIdBytes(byteString);
        }

        /**
         * Bridge for setting a reply from a Nodes.Builder; the build call happens inside
         * setNextNodes.
         */
        public static void setNextNodes3(CommentArray commentArray, int i, Nodes.Builder builder) {
            commentArray.setNextNodes(i, builder);
        }

        public static void setNextNodes2(CommentArray commentArray, int i, Nodes nodes) {
            commentArray.setNextNodes(i, nodes);
        }

        public static void setNickName2(CommentArray commentArray, String str) {
            commentArray.setNickName(str);
        }

        public static void setNickNameBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setNickNameBytes(byteString);
        }

        public static void setReplyAvatar2(CommentArray commentArray, String str) {
            commentArray.setReplyAvatar(str);
        }

        public static void setReplyAvatarBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setReplyAvatarBytes(byteString);
        }

        public static void setStatus2(CommentArray commentArray, String str) {
            commentArray.setStatus(str);
        }

        public static void setStatusBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setStatusBytes(byteString);
        }

        public static void setToNickName2(CommentArray commentArray, String str) {
            commentArray.setToNickName(str);
        }

        public static void setToNickNameBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setToNickNameBytes(byteString);
        }

        public static void setToUserId2(CommentArray commentArray, String str) {
            commentArray.setToUserId(str);
        }

        public static void setToUserIdBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setToUserIdBytes(byteString);
        }

        public static void setTopicId2(CommentArray commentArray, String str) {
            commentArray.setTopicId(str);
        }

        public static void setTopicIdBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setTopicIdBytes(byteString);
        }

        public static void setUserId2(CommentArray commentArray, String str) {
            commentArray.setUserId(str);
        }

        public static void setUserIdBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setUserIdBytes(byteString);
        }

        public static CommentArray defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Accepts a raw Iterable and hands it to the private addAllNextNodes, which appends its
         * elements in iteration order.
         */
        public static void addAllNextNodes2(CommentArray commentArray, Iterable iterable) {
            commentArray.addAllNextNodes(iterable);
        }

        /**
         * Ensures a private modifiable list first, because the current one may be the frozen empty
         * list or one shared with a built record; then appends every element in iteration order.
         */
        private void addAllNextNodes(Iterable<? extends Nodes> iterable) {
            ensureNextNodesIsMutable();
            AbstractMessageLite.addAll(iterable, this.nextNodes_);
        }

        /**
         * The null check comes before the copy, so a refused call does not replace the list.
         */
        private void addNextNodes(Nodes nodes) {
            if (nodes != null) {
                ensureNextNodesIsMutable();
                this.nextNodes_.add(nodes);
                return;
            }
            throw new NullPointerException();
        }

        public static void addNextNodes5(CommentArray commentArray, int i, Nodes.Builder builder) {
            commentArray.addNextNodes(i, builder);
        }

        public static void addNextNodes4(CommentArray commentArray, int i, Nodes nodes) {
            commentArray.addNextNodes(i, nodes);
        }

        private void clearAuthIcon() {
            this.authIcon_ = getDefaultInstance().getAuthIcon();
        }

        private void clearAvatar() {
            this.avatar_ = getDefaultInstance().getAvatar();
        }

        private void clearComment() {
            this.comment_ = getDefaultInstance().getComment();
        }

        private void clearCreatedTime() {
            this.createdTime_ = getDefaultInstance().getCreatedTime();
        }

        private void clearEnable() {
            this.enable_ = getDefaultInstance().getEnable();
        }

        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        private void clearLastId() {
            this.lastId_ = getDefaultInstance().getLastId();
        }

        /**
         * Assigns the shared empty list instead of clearing in place; this needs no copy and
         * leaves untouched any list still held by a built record.
         */
        private void clearNextNodes() {
            this.nextNodes_ = emptyProtobufList();
        }

        private void clearNickName() {
            this.nickName_ = getDefaultInstance().getNickName();
        }

        private void clearReplyAvatar() {
            this.replyAvatar_ = getDefaultInstance().getReplyAvatar();
        }

        private void clearStatus() {
            this.status_ = getDefaultInstance().getStatus();
        }

        private void clearToNickName() {
            this.toNickName_ = getDefaultInstance().getToNickName();
        }

        private void clearToUserId() {
            this.toUserId_ = getDefaultInstance().getToUserId();
        }

        private void clearTopicId() {
            this.topicId_ = getDefaultInstance().getTopicId();
        }

        private void clearUserId() {
            this.userId_ = getDefaultInstance().getUserId();
        }

        public static void addNextNodes3(CommentArray commentArray, Nodes.Builder builder) {
            commentArray.addNextNodes(builder);
        }

        public static void addNextNodes2(CommentArray commentArray, Nodes nodes) {
            commentArray.addNextNodes(nodes);
        }

        public static void clearAuthIcon2(CommentArray commentArray) {
            commentArray.clearAuthIcon();
        }

        public static void clearAvatar2(CommentArray commentArray) {
            commentArray.clearAvatar();
        }

        /**
         * Shared frozen empty record; toBuilder on it yields every new builder.
         */
        public static CommentArray getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void clearComment2(CommentArray commentArray) {
            commentArray.clearComment();
        }

        public static void clearCreatedTime2(CommentArray commentArray) {
            commentArray.clearCreatedTime();
        }

        public static void clearEnable2(CommentArray commentArray) {
            commentArray.clearEnable();
        }

        public static void clearId2(CommentArray commentArray) {
            commentArray.clearId();
        }

        public static void clearLastId2(CommentArray commentArray) {
            commentArray.clearLastId();
        }

        public static void clearNextNodes2(CommentArray commentArray) {
            commentArray.clearNextNodes();
        }

        public static void clearNickName2(CommentArray commentArray) {
            commentArray.clearNickName();
        }

        /**
         * New builder with empty strings and no replies.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static void clearReplyAvatar2(CommentArray commentArray) {
            commentArray.clearReplyAvatar();
        }

        public static void clearStatus2(CommentArray commentArray) {
            commentArray.clearStatus();
        }

        /**
         * Reads one length-prefixed record with its nested replies, leaving the stream at the
         * start of the next record.
         */
        public static CommentArray parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (CommentArray) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentArray parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        /**
         * Shared parser, the same one CommentDetailResponse uses for each of its tag 10 entries.
         */
        public static Parser<CommentArray> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void clearToNickName2(CommentArray commentArray) {
            commentArray.clearToNickName();
        }

        public static void clearToUserId2(CommentArray commentArray) {
            commentArray.clearToUserId();
        }

        /**
         * Makes the list private and modifiable before removing, since a frozen list rejects
         * removal.
         */
        private void removeNextNodes(int i) {
            ensureNextNodesIsMutable();
            this.nextNodes_.remove(i);
        }

        public static void clearTopicId2(CommentArray commentArray) {
            commentArray.clearTopicId();
        }

        private void setAuthIcon(String str) {
            if (str != null) {
                this.authIcon_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setAuthIconBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.authIcon_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setAvatar(String str) {
            if (str != null) {
                this.avatar_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setAvatarBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.avatar_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setComment(String str) {
            if (str != null) {
                this.comment_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setCommentBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.comment_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setCreatedTime(String str) {
            if (str != null) {
                this.createdTime_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setCreatedTimeBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.createdTime_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setEnable(String str) {
            if (str != null) {
                this.enable_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setEnableBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.enable_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * The id is stored as given; an empty id is dropped from the encoded form like any other
         * empty field.
         */
        private void setId(String str) {
            if (str != null) {
                this.id_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.id_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setLastId(String str) {
            if (str != null) {
                this.lastId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setLastIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.lastId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Replaces an existing reply; null is refused before ensureNextNodesIsMutable, so a
         * rejected call does not copy the list.
         */
        private void setNextNodes(int i, Nodes nodes) {
            if (nodes != null) {
                ensureNextNodesIsMutable();
                this.nextNodes_.set(i, nodes);
                return;
            }
            throw new NullPointerException();
        }

        private void setNickName(String str) {
            if (str != null) {
                this.nickName_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setNickNameBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.nickName_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setReplyAvatar(String str) {
            if (str != null) {
                this.replyAvatar_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setReplyAvatarBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.replyAvatar_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setStatus(String str) {
            if (str != null) {
                this.status_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setStatusBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.status_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setToNickName(String str) {
            if (str != null) {
                this.toNickName_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setToNickNameBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.toNickName_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setToUserId(String str) {
            if (str != null) {
                this.toUserId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setToUserIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.toUserId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setTopicId(String str) {
            if (str != null) {
                this.topicId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setTopicIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.topicId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setUserId(String str) {
            if (str != null) {
                this.userId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setUserIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.userId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public static void clearUserId2(CommentArray commentArray) {
            commentArray.clearUserId();
        }

        public static void removeNextNodes2(CommentArray commentArray, int i) {
            commentArray.removeNextNodes(i);
        }

        public static void setAuthIcon2(CommentArray commentArray, String str) {
            commentArray.setAuthIcon(str);
        }

        public static void setAuthIconBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setAuthIconBytes(byteString);
        }

        public static void setAvatar2(CommentArray commentArray, String str) {
            commentArray.setAvatar(str);
        }

        public static void setAvatarBytes2(CommentArray commentArray, ByteString byteString) {
            commentArray.setAvatarBytes(byteString);
        }

        public static void setComment2(CommentArray commentArray, String str) {
            commentArray.setComment(str);
        }

        /**
         * Dispatch point for the base class; compared with the string-only messages it also
         * freezes the reply list, merges it with visitList and parses tag 122 entries as nested
         * Nodes.
         */
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank record whose reply list is the shared empty one until something is
                    // added.
                    return new CommentArray();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezing the list stops later add, set or remove calls on a built record from
                // changing it; a builder copies the list first instead.
                case MAKE_IMMUTABLE:
                    this.nextNodes_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    // The MediaSaver argument is passed as null; the constructor it reaches defers
                    // to the private one.
                    return new Builder((MediaSaver) null);
                // Visits all fourteen strings, then the list; under a merge the non-empty strings
                // of the other record win.
                case VISIT:
                    Visitor visitor = (Visitor) obj;
                    CommentArray commentArray = (CommentArray) obj2;
                    // Field 1 merges like the others: a non-empty other id replaces this one, an
                    // empty other id keeps it.
                    this.id_ = visitor.visitString(!this.id_.isEmpty(), this.id_, true ^ commentArray.id_.isEmpty(), commentArray.id_);
                    this.topicId_ = visitor.visitString(!this.topicId_.isEmpty(), this.topicId_, !commentArray.topicId_.isEmpty(), commentArray.topicId_);
                    this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !commentArray.userId_.isEmpty(), commentArray.userId_);
                    this.comment_ = visitor.visitString(!this.comment_.isEmpty(), this.comment_, !commentArray.comment_.isEmpty(), commentArray.comment_);
                    this.toUserId_ = visitor.visitString(!this.toUserId_.isEmpty(), this.toUserId_, !commentArray.toUserId_.isEmpty(), commentArray.toUserId_);
                    this.lastId_ = visitor.visitString(!this.lastId_.isEmpty(), this.lastId_, !commentArray.lastId_.isEmpty(), commentArray.lastId_);
                    this.nickName_ = visitor.visitString(!this.nickName_.isEmpty(), this.nickName_, !commentArray.nickName_.isEmpty(), commentArray.nickName_);
                    this.avatar_ = visitor.visitString(!this.avatar_.isEmpty(), this.avatar_, !commentArray.avatar_.isEmpty(), commentArray.avatar_);
                    this.toNickName_ = visitor.visitString(!this.toNickName_.isEmpty(), this.toNickName_, !commentArray.toNickName_.isEmpty(), commentArray.toNickName_);
                    this.replyAvatar_ = visitor.visitString(!this.replyAvatar_.isEmpty(), this.replyAvatar_, !commentArray.replyAvatar_.isEmpty(), commentArray.replyAvatar_);
                    this.authIcon_ = visitor.visitString(!this.authIcon_.isEmpty(), this.authIcon_, !commentArray.authIcon_.isEmpty(), commentArray.authIcon_);
                    this.status_ = visitor.visitString(!this.status_.isEmpty(), this.status_, !commentArray.status_.isEmpty(), commentArray.status_);
                    this.enable_ = visitor.visitString(!this.enable_.isEmpty(), this.enable_, !commentArray.enable_.isEmpty(), commentArray.enable_);
                    this.createdTime_ = visitor.visitString(!this.createdTime_.isEmpty(), this.createdTime_, true ^ commentArray.createdTime_.isEmpty(), commentArray.createdTime_);
                    // Under a merge the other record's replies are appended after this record's:
                    // [a, b] merged with [c] gives [a, b, c], and replies are never deduplicated.
                    this.nextNodes_ = visitor.visitList(this.nextNodes_, commentArray.nextNodes_);
                    // The bit field is combined only for a merge, never for other visitor kinds.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        this.bitField0_ |= commentArray.bitField0_;
                    }
                    return this;
                // Reads tags until end of input or an end-group tag; string tags overwrite their
                // field, tag 122 appends a reply.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z = false;
                    while (!z) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Each string field n arrives as tag 8n + 2 with the length-delimited
                            // wire type, so 10 through 114 cover fields 1 to 14.
                            switch (readTag) {
                                // End of input, or the end of the enclosing limit when this record
                                // sits inside a CommentDetailResponse.
                                case 0:
                                    z = true;
                                    break;
                                case 10:
                                    this.id_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 18:
                                    this.topicId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.userId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 34:
                                    // Tag 34, field 4, the comment text; a duplicate overwrites
                                    // the earlier text.
                                    this.comment_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.toUserId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.lastId_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.nickName_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.avatar_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 74:
                                    this.toNickName_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 82:
                                    this.replyAvatar_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 90:
                                    this.authIcon_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 98:
                                    this.status_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 106:
                                    this.enable_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                case 114:
                                    this.createdTime_ = codedInputStream.readStringRequireUtf8();
                                    break;
                                // Tag 122, field 15: one reply per occurrence, appended in stream
                                // order, so three such entries yield three replies.
                                case 122:
                                    // The list may still be the frozen empty one from
                                    // construction, so it is copied before the first append.
                                    if (!this.nextNodes_.isModifiable()) {
                                        this.nextNodes_ = GeneratedMessageLite.mutableCopy(this.nextNodes_);
                                    }
                                    // readMessage reads the length prefix, limits the stream to
                                    // that many bytes and runs Nodes' own parse loop inside it, so
                                    // a reply cannot read past its own bytes.
                                    this.nextNodes_.add((Nodes) codedInputStream.readMessage(Nodes.parser(), extensionRegistryLite));
                                    break;
                                default:
                                    // Unknown tags are skipped and dropped; false from skipField
                                    // means an end-group tag, which ends the loop.
                                    if (codedInputStream.skipField(readTag)) {
                                        break;
                                    } else {
                                        z = true;
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partly filled record, including replies already appended, is
                            // attached to the wrapped exception as the unfinished message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER:
                    // Created at most once under the class lock and then reused by every parse.
                    if (PARSER == null) {
                        synchronized (CommentArray.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public String getAuthIcon() {
            return this.authIcon_;
        }

        public ByteString getAuthIconBytes() {
            return ByteString.copyFromUtf8(this.authIcon_);
        }

        public String getAvatar() {
            return this.avatar_;
        }

        public ByteString getAvatarBytes() {
            return ByteString.copyFromUtf8(this.avatar_);
        }

        public String getComment() {
            return this.comment_;
        }

        public ByteString getCommentBytes() {
            return ByteString.copyFromUtf8(this.comment_);
        }

        public String getCreatedTime() {
            return this.createdTime_;
        }

        public ByteString getCreatedTimeBytes() {
            return ByteString.copyFromUtf8(this.createdTime_);
        }

        public String getEnable() {
            return this.enable_;
        }

        public ByteString getEnableBytes() {
            return ByteString.copyFromUtf8(this.enable_);
        }

        public String getId() {
            return this.id_;
        }

        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        public String getLastId() {
            return this.lastId_;
        }

        public ByteString getLastIdBytes() {
            return ByteString.copyFromUtf8(this.lastId_);
        }

        /**
         * Index must be in 0 to getNextNodesCount() - 1; other values throw
         * IndexOutOfBoundsException from the list.
         */
        public Nodes getNextNodes(int i) {
            return (Nodes) this.nextNodes_.get(i);
        }

        public int getNextNodesCount() {
            return this.nextNodes_.size();
        }

        /**
         * Returns the field itself; on a built record it is frozen, so attempts to change it
         * through this reference fail.
         */
        public List<Nodes> getNextNodesList() {
            return this.nextNodes_;
        }

        /**
         * The same element as getNextNodes, typed as the read view.
         */
        public NodesOrBuilder getNextNodesOrBuilder(int i) {
            return (NodesOrBuilder) this.nextNodes_.get(i);
        }

        public List<? extends NodesOrBuilder> getNextNodesOrBuilderList() {
            return this.nextNodes_;
        }

        public String getNickName() {
            return this.nickName_;
        }

        public ByteString getNickNameBytes() {
            return ByteString.copyFromUtf8(this.nickName_);
        }

        public String getReplyAvatar() {
            return this.replyAvatar_;
        }

        public ByteString getReplyAvatarBytes() {
            return ByteString.copyFromUtf8(this.replyAvatar_);
        }

        /**
         * Memoized like the other messages: computed once, then read from memoizedSerializedSize,
         * where -1 means not yet computed.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Each non-empty string adds tag byte, length varint and bytes; with id 'x1' the total
            // starts at 1 + 1 + 2 = 4.
            int computeStringSize = !this.id_.isEmpty() ? CodedOutputStream.computeStringSize(1, getId()) + 0 : 0;
            if (!this.topicId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getTopicId());
            }
            if (!this.userId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(3, getUserId());
            }
            if (!this.comment_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(4, getComment());
            }
            if (!this.toUserId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(5, getToUserId());
            }
            if (!this.lastId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(6, getLastId());
            }
            if (!this.nickName_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(7, getNickName());
            }
            if (!this.avatar_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(8, getAvatar());
            }
            if (!this.toNickName_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(9, getToNickName());
            }
            if (!this.replyAvatar_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(10, getReplyAvatar());
            }
            if (!this.authIcon_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(11, getAuthIcon());
            }
            if (!this.status_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(12, getStatus());
            }
            if (!this.enable_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(13, getEnable());
            }
            if (!this.createdTime_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(14, getCreatedTime());
            }
            // Each reply costs its tag byte, a varint of its size and the size itself: a 10-byte
            // reply adds 1 + 1 + 10 = 12, and its own size is memoized inside it.
            for (int i2 = 0; i2 < this.nextNodes_.size(); i2++) {
                computeStringSize += CodedOutputStream.computeMessageSize(15, this.nextNodes_.get(i2));
            }
            // Stored so that CommentDetailResponse, which asks each record's size while sizing
            // itself, does not recompute it.
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        public String getStatus() {
            return this.status_;
        }

        public ByteString getStatusBytes() {
            return ByteString.copyFromUtf8(this.status_);
        }

        public String getToNickName() {
            return this.toNickName_;
        }

        public ByteString getToNickNameBytes() {
            return ByteString.copyFromUtf8(this.toNickName_);
        }

        public String getToUserId() {
            return this.toUserId_;
        }

        public ByteString getToUserIdBytes() {
            return ByteString.copyFromUtf8(this.toUserId_);
        }

        public String getTopicId() {
            return this.topicId_;
        }

        public ByteString getTopicIdBytes() {
            return ByteString.copyFromUtf8(this.topicId_);
        }

        public String getUserId() {
            return this.userId_;
        }

        public ByteString getUserIdBytes() {
            return ByteString.copyFromUtf8(this.userId_);
        }

        /**
         * Writes strings 1 to 14 in order, then every reply as field 15, with the same emptiness
         * tests and order as getSerializedSize.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.id_.isEmpty()) {
                codedOutputStream.writeString(1, getId());
            }
            if (!this.topicId_.isEmpty()) {
                codedOutputStream.writeString(2, getTopicId());
            }
            if (!this.userId_.isEmpty()) {
                codedOutputStream.writeString(3, getUserId());
            }
            if (!this.comment_.isEmpty()) {
                codedOutputStream.writeString(4, getComment());
            }
            if (!this.toUserId_.isEmpty()) {
                codedOutputStream.writeString(5, getToUserId());
            }
            if (!this.lastId_.isEmpty()) {
                codedOutputStream.writeString(6, getLastId());
            }
            if (!this.nickName_.isEmpty()) {
                codedOutputStream.writeString(7, getNickName());
            }
            if (!this.avatar_.isEmpty()) {
                codedOutputStream.writeString(8, getAvatar());
            }
            if (!this.toNickName_.isEmpty()) {
                codedOutputStream.writeString(9, getToNickName());
            }
            if (!this.replyAvatar_.isEmpty()) {
                codedOutputStream.writeString(10, getReplyAvatar());
            }
            if (!this.authIcon_.isEmpty()) {
                codedOutputStream.writeString(11, getAuthIcon());
            }
            if (!this.status_.isEmpty()) {
                codedOutputStream.writeString(12, getStatus());
            }
            if (!this.enable_.isEmpty()) {
                codedOutputStream.writeString(13, getEnable());
            }
            if (!this.createdTime_.isEmpty()) {
                codedOutputStream.writeString(14, getCreatedTime());
            }
            // Each writeMessage writes tag 122, the reply's size and then its bytes, keeping list
            // order.
            for (int i = 0; i < this.nextNodes_.size(); i++) {
                codedOutputStream.writeMessage(15, this.nextNodes_.get(i));
            }
        }

        /**
         * Builder preloaded with the given record's non-empty strings and its replies, appended
         * through the VISIT merge.
         */
        public static Builder newBuilder(CommentArray commentArray) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(commentArray);
        }

        public static CommentArray parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentArray) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentArray parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        /**
         * Parses the whole array as one record including its nested replies; malformed bytes throw
         * InvalidProtocolBufferException.
         */
        public static CommentArray parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        /**
         * Inserts at index i, which may range from 0 to the current count; null is refused before
         * the list is copied.
         */
        private void addNextNodes(int i, Nodes nodes) {
            if (nodes != null) {
                ensureNextNodesIsMutable();
                this.nextNodes_.add(i, nodes);
                return;
            }
            throw new NullPointerException();
        }

        public static CommentArray parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * Builds the given Nodes.Builder and stores the snapshot at index i, which must already
         * exist.
         */
        private void setNextNodes(int i, Nodes.Builder builder) {
            ensureNextNodesIsMutable();
            this.nextNodes_.set(i, builder.build());
        }

        public static CommentArray parseFrom(InputStream inputStream) throws IOException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentArray parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Appends builder.build(); the modifiable copy is made before build runs.
         */
        private void addNextNodes(Nodes.Builder builder) {
            ensureNextNodesIsMutable();
            this.nextNodes_.add(builder.build());
        }

        public static CommentArray parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CommentArray parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentArray) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Inserts a built snapshot at index i, shifting later replies right.
         */
        private void addNextNodes(int i, Nodes.Builder builder) {
            ensureNextNodesIsMutable();
            this.nextNodes_.add(i, builder.build());
        }

        /**
         * Copies the list only when it cannot be modified, such as the shared empty list or one
         * frozen by MAKE_IMMUTABLE; a list already private is used as it is, so a run of edits
         * copies at most once.
         */
        private void ensureNextNodesIsMutable() {
            if (!this.nextNodes_.isModifiable()) {
                this.nextNodes_ = GeneratedMessageLite.mutableCopy(this.nextNodes_);
            }
        }
    }

    /**
     * Paged query: topic id as string field 1, page and limit as int32 fields 2 and 3. Zero ints
     * and an empty topic id count as unset and are omitted on the wire.
     */
    public static final class CommentDetailRequest extends GeneratedMessageLite<CommentDetailRequest, CommentDetailRequest.Builder> implements CommentDetailRequestOrBuilder {
        /**
         * Field 3 with the varint wire type 0 gives tag (3 << 3) | 0 = 24, the tag the parse loop
         * reads into limit_.
         */
        public static final int LIMIT_FIELD_NUMBER = 3;
        /**
         * Field 2 with the varint wire type gives tag 16.
         */
        public static final int PAGE_FIELD_NUMBER = 2;
        private static final CommentDetailRequest DEFAULT_INSTANCE = new CommentDetailRequest();
        private static volatile Parser<CommentDetailRequest> PARSER = null;
        /**
         * String field 1, length-delimited, tag 10.
         */
        public static final int TOPICID_FIELD_NUMBER = 1;
        /**
         * Reads 0 both when unset and when explicitly set to 0; the two cannot be told apart after
         * encoding.
         */
        private int limit_;
        private int page_;
        private String topicId_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CommentDetailRequest() {
        }

        /**
         * Zero is the unset value, so a cleared limit is left out of the encoding entirely.
         */
        private void clearLimit() {
            this.limit_ = 0;
        }

        private void clearPage() {
            this.page_ = 0;
        }

        private void clearTopicId() {
            this.topicId_ = getDefaultInstance().getTopicId();
        }

        public static void clearLimit2(CommentDetailRequest commentDetailRequest) {
            commentDetailRequest.clearLimit();
        }

        public static void clearPage2(CommentDetailRequest commentDetailRequest) {
            commentDetailRequest.clearPage();
        }

        public static void clearTopicId4(CommentDetailRequest commentDetailRequest) {
            commentDetailRequest.clearTopicId();
        }

        /**
         * Stores any int, including negatives; a negative value costs 10 bytes as an int32 varint
         * plus its tag byte.
         */
        private void setLimit(int i) {
            this.limit_ = i;
        }

        /**
         * Any int is stored; page 0 is omitted when writing, so it reads back as 0.
         */
        private void setPage(int i) {
            this.page_ = i;
        }

        /**
         * Null throws NullPointerException and keeps the old topic id.
         */
        private void setTopicId(String str) {
            if (str != null) {
                this.topicId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setTopicIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.topicId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Bridge used by Builder.setLimit after copyOnWrite.
         */
        public static void setLimit2(CommentDetailRequest commentDetailRequest, int i) {
            commentDetailRequest.setLimit(i);
        }

        public static void setPage2(CommentDetailRequest commentDetailRequest, int i) {
            commentDetailRequest.setPage(i);
        }

        public static void setTopicId4(CommentDetailRequest commentDetailRequest, String str) {
            commentDetailRequest.setTopicId(str);
        }

        public static void setTopicIdBytes4(CommentDetailRequest commentDetailRequest, ByteString byteString) {
            commentDetailRequest.setTopicIdBytes(byteString);
        }

        public static CommentDetailRequest defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CommentDetailRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static CommentDetailRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (CommentDetailRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentDetailRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<CommentDetailRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch point for the base class; besides the usual cases it merges two ints with
         * visitInt and reads them as varints.
         */
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            // Stays false and serves only as the false branch in the limit visit.
            boolean z = false;
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CommentDetailRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder((Marker002) null);
                case VISIT:
                    Visitor visitor = (Visitor) obj;
                    CommentDetailRequest commentDetailRequest = (CommentDetailRequest) obj2;
                    // A non-empty other topic id replaces this one under a merge.
                    this.topicId_ = visitor.visitString(!this.topicId_.isEmpty(), this.topicId_, !commentDetailRequest.topicId_.isEmpty(), commentDetailRequest.topicId_);
                    // A non-zero other page replaces this one: merging page 0 into page 3 keeps 3,
                    // while merging 5 gives 5.
                    this.page_ = visitor.visitInt(this.page_ != 0, this.page_, commentDetailRequest.page_ != 0, commentDetailRequest.page_);
                    // The conditionals reduce to limit_ != 0 because z is false, so limit merges
                    // exactly like page.
                    this.limit_ = visitor.visitInt(this.limit_ != 0 ? true : z, this.limit_, commentDetailRequest.limit_ != 0 ? true : z, commentDetailRequest.limit_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    // Separate loop flag, set by tag 0 or by an end-group tag from skipField.
                    boolean z2 = false;
                    while (!z2) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                z2 = true;
                            } else if (readTag == 10) {
                                // Tag 10, field 1, the topic id as UTF-8 text.
                                this.topicId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 16) {
                                // Tag 16, field 2, read as a varint; a page of 300 arrives as the
                                // two bytes 0xAC 0x02 after its tag.
                                this.page_ = codedInputStream.readInt32();
                            } else if (readTag != 24) {
                                // Tags other than 10, 16 and 24 are skipped; a field 3 sent
                                // length-delimited would arrive as tag 26 and be dropped here.
                                if (!codedInputStream.skipField(readTag)) {
                                    z2 = true;
                                }
                            } else {
                                // Tag 24, field 3, the limit.
                                this.limit_ = codedInputStream.readInt32();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (CommentDetailRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public int getLimit() {
            return this.limit_;
        }

        public int getPage() {
            return this.page_;
        }

        /**
         * Memoized once computed. With topic 't1', page 2 and limit 20 the size is (1 + 1 + 2) +
         * (1 + 1) + (1 + 1) = 8; a page of -1 alone costs 1 + 10 = 11.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // The topic id adds tag, length and bytes only when non-empty.
            int computeStringSize = !this.topicId_.isEmpty() ? CodedOutputStream.computeStringSize(1, getTopicId()) + 0 : 0;
            int i2 = this.page_;
            // Zero ints add nothing; computeInt32Size counts the tag byte plus the varint of the
            // value.
            if (i2 != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(2, i2);
            }
            int i3 = this.limit_;
            if (i3 != 0) {
                computeStringSize += CodedOutputStream.computeInt32Size(3, i3);
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        public String getTopicId() {
            return this.topicId_;
        }

        public ByteString getTopicIdBytes() {
            return ByteString.copyFromUtf8(this.topicId_);
        }

        /**
         * Mirrors getSerializedSize field by field and in the same order, so the written length
         * always equals the reported size.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.topicId_.isEmpty()) {
                codedOutputStream.writeString(1, getTopicId());
            }
            int i = this.page_;
            if (i != 0) {
                codedOutputStream.writeInt32(2, i);
            }
            int i2 = this.limit_;
            if (i2 != 0) {
                codedOutputStream.writeInt32(3, i2);
            }
        }

        /**
         * Builder preloaded with the given request's non-empty topic and non-zero page and limit.
         */
        public static Builder newBuilder(CommentDetailRequest commentDetailRequest) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(commentDetailRequest);
        }

        public static CommentDetailRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentDetailRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentDetailRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static CommentDetailRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static CommentDetailRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static CommentDetailRequest parseFrom(InputStream inputStream) throws IOException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentDetailRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentDetailRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CommentDetailRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentDetailRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable front end for the paged query; each setter copies before writing, so built
         * requests keep their values.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CommentDetailRequest, Builder> implements CommentDetailRequestOrBuilder {
            public Builder(Marker002 marker002) {
                this();
            }

            /**
             * Resets limit to 0, which drops it from the encoding.
             */
            public Builder clearLimit() {
                copyOnWrite();
                clearLimit2((CommentDetailRequest) this.instance);
                return this;
            }

            public Builder clearPage() {
                copyOnWrite();
                clearPage2((CommentDetailRequest) this.instance);
                return this;
            }

            public Builder clearTopicId() {
                copyOnWrite();
                clearTopicId4((CommentDetailRequest) this.instance);
                return this;
            }

            public int getLimit() {
                return ((CommentDetailRequest) this.instance).getLimit();
            }

            public int getPage() {
                return ((CommentDetailRequest) this.instance).getPage();
            }

            public String getTopicId() {
                return ((CommentDetailRequest) this.instance).getTopicId();
            }

            public ByteString getTopicIdBytes() {
                return ((CommentDetailRequest) this.instance).getTopicIdBytes();
            }

            /**
             * No range check: 0 and negatives are accepted as they are.
             */
            public Builder setLimit(int i) {
                copyOnWrite();
                setLimit2((CommentDetailRequest) this.instance, i);
                return this;
            }

            public Builder setPage(int i) {
                copyOnWrite();
                setPage2((CommentDetailRequest) this.instance, i);
                return this;
            }

            public Builder setTopicId(String str) {
                copyOnWrite();
                setTopicId4((CommentDetailRequest) this.instance, str);
                return this;
            }

            public Builder setTopicIdBytes(ByteString byteString) {
                copyOnWrite();
                setTopicIdBytes4((CommentDetailRequest) this.instance, byteString);
                return this;
            }

            /**
             * Starts with an empty topic id and both ints at 0.
             */
            private Builder() {
                super(CommentDetailRequest.defaultInstance());
            }
        }
    }
    /**
     * Detail result: repeated field 1 of CommentArray records, each with its own nested replies.
     * The list follows the same frozen-then-copy rule as CommentArray's reply list.
     */
    public static final class CommentDetailResponse extends GeneratedMessageLite<CommentDetailResponse, CommentDetailResponse.Builder> implements CommentDetailResponseOrBuilder {
        /**
         * Field 1, length-delimited, tag 10 before each record.
         */
        public static final int COMMENTRESULT_FIELD_NUMBER = 1;
        private static final CommentDetailResponse DEFAULT_INSTANCE = new CommentDetailResponse();
        private static volatile Parser<CommentDetailResponse> PARSER;
        /**
         * The shared frozen empty list at first; ensureCommentResultIsMutable copies it before any
         * change.
         */
        private Internal.ProtobufList<CommentArray> commentResult_ = emptyProtobufList();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private CommentDetailResponse() {
        }

        /**
         * Bridge from Builder.addAllCommentResult; accepts a raw Iterable and passes it to the
         * typed private method.
         */
        public static void addAllCommentResult2(CommentDetailResponse commentDetailResponse, Iterable iterable) {
            commentDetailResponse.addAllCommentResult(iterable);
        }

        /**
         * Makes the list private first, then appends every record in iteration order.
         */
        private void addAllCommentResult(Iterable<? extends CommentArray> iterable) {
            ensureCommentResultIsMutable();
            AbstractMessageLite.addAll(iterable, this.commentResult_);
        }

        /**
         * Null is refused before the list is copied; otherwise the record is appended at the end.
         */
        private void addCommentResult(CommentArray commentArray) {
            if (commentArray != null) {
                ensureCommentResultIsMutable();
                this.commentResult_.add(commentArray);
                return;
            }
            throw new NullPointerException();
        }

        public static void addCommentResult5(CommentDetailResponse commentDetailResponse, int i, CommentArray.Builder builder) {
            commentDetailResponse.addCommentResult(i, builder);
        }

        public static void addCommentResult4(CommentDetailResponse commentDetailResponse, int i, CommentArray commentArray) {
            commentDetailResponse.addCommentResult(i, commentArray);
        }

        /**
         * Replaces the list with the shared empty one rather than clearing in place, which needs
         * no copy.
         */
        private void clearCommentResult() {
            this.commentResult_ = emptyProtobufList();
        }

        public static void addCommentResult3(CommentDetailResponse commentDetailResponse, CommentArray.Builder builder) {
            commentDetailResponse.addCommentResult(builder);
        }

        public static void addCommentResult2(CommentDetailResponse commentDetailResponse, CommentArray commentArray) {
            commentDetailResponse.addCommentResult(commentArray);
        }

        /**
         * Copies only when the list is not modifiable, so a run of additions on one builder copies
         * at most once.
         */
        private void ensureCommentResultIsMutable() {
            if (!this.commentResult_.isModifiable()) {
                this.commentResult_ = GeneratedMessageLite.mutableCopy(this.commentResult_);
            }
        }

        public static void clearCommentResult2(CommentDetailResponse commentDetailResponse) {
            commentDetailResponse.clearCommentResult();
        }

        public static void removeCommentResult2(CommentDetailResponse commentDetailResponse, int i) {
            commentDetailResponse.removeCommentResult(i);
        }

        public static CommentDetailResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void setCommentResult3(CommentDetailResponse commentDetailResponse, int i, CommentArray.Builder builder) {
            commentDetailResponse.setCommentResult(i, builder);
        }

        public static void setCommentResult2(CommentDetailResponse commentDetailResponse, int i, CommentArray commentArray) {
            commentDetailResponse.setCommentResult(i, commentArray);
        }

        public static CommentDetailResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static CommentDetailResponse.Builder newBuilder() {
            return (CommentDetailResponse.Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static CommentDetailResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (CommentDetailResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentDetailResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<CommentDetailResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Removes the record at index i, shifting later ones down; the index must be in 0 to count
         * - 1.
         */
        private void removeCommentResult(int i) {
            ensureCommentResultIsMutable();
            this.commentResult_.remove(i);
        }

        /**
         * Replaces an existing record at index i; null throws before the list is copied.
         */
        private void setCommentResult(int i, CommentArray commentArray) {
            if (commentArray != null) {
                ensureCommentResultIsMutable();
                this.commentResult_.set(i, commentArray);
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Dispatch point for the base class: like CommentArray it freezes and merges a list, here
         * of whole records, and parses each tag 10 entry as a nested CommentArray.
         */
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new CommentDetailResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the record list so a built response cannot be changed through
                    // getCommentResultList.
                    this.commentResult_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    // The Marker016 argument is passed as null; the constructor it reaches defers
                    // to the private one.
                    return new CommentDetailResponse.Builder((Marker016) null);
                case VISIT:
                    // Under a merge the other response's records are appended after this one's, in
                    // order, with no deduplication.
                    this.commentResult_ = ((Visitor) obj).visitList(this.commentResult_, ((CommentDetailResponse) obj2).commentResult_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Reads records until end of input or an end-group tag; each tag 10 adds one
                // record.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z = false;
                    while (!z) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag != 10) {
                                // Tags other than 10 are skipped and their data dropped.
                                if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                // The initial list is the frozen shared one, so the first record
                                // forces a copy.
                                if (!this.commentResult_.isModifiable()) {
                                    this.commentResult_ = GeneratedMessageLite.mutableCopy(this.commentResult_);
                                }
                                // readMessage bounds the stream to the record's length and runs
                                // CommentArray's parse loop inside it, which in turn reads each
                                // reply through Nodes.parser, so one response nests three message
                                // levels.
                                this.commentResult_.add(codedInputStream.readMessage(CommentArray.parser(), extensionRegistryLite));
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (CommentDetailResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        /**
         * Index must be in 0 to getCommentResultCount() - 1.
         */
        public CommentArray getCommentResult(int i) {
            return (CommentArray) this.commentResult_.get(i);
        }

        public int getCommentResultCount() {
            return this.commentResult_.size();
        }

        /**
         * The field itself; frozen once built.
         */
        public List<CommentArray> getCommentResultList() {
            return this.commentResult_;
        }

        /**
         * Same element as getCommentResult, typed as the read view.
         */
        public CommentArrayOrBuilder getCommentResultOrBuilder(int i) {
            return (CommentArrayOrBuilder) this.commentResult_.get(i);
        }

        public List<? extends CommentArrayOrBuilder> getCommentResultOrBuilderList() {
            return this.commentResult_;
        }

        /**
         * Memoized sum over records; each adds tag byte, length varint and the record's own size,
         * so records of 20 and 150 bytes give (1 + 1 + 20) + (1 + 2 + 150) = 175.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // An empty list gives size 0, so an empty response encodes to no bytes.
            int i2 = 0;
            for (int i3 = 0; i3 < this.commentResult_.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(1, this.commentResult_.get(i3));
            }
            this.memoizedSerializedSize = i2;
            return i2;
        }

        /**
         * Writes each record as tag 10, its size and its bytes, in list order, matching
         * getSerializedSize.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            for (int i = 0; i < this.commentResult_.size(); i++) {
                codedOutputStream.writeMessage(1, this.commentResult_.get(i));
            }
        }

        /**
         * Builder preloaded with the given response's records through the VISIT merge.
         */
        public static CommentDetailResponse.Builder newBuilder(CommentDetailResponse commentDetailResponse) {
            return (CommentDetailResponse.Builder) ((CommentDetailResponse.Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(commentDetailResponse);
        }

        public static CommentDetailResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentDetailResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static CommentDetailResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static CommentDetailResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        /**
         * Inserts at index i in 0 to count, shifting later records right; null is refused first.
         */
        private void addCommentResult(int i, CommentArray commentArray) {
            if (commentArray != null) {
                ensureCommentResultIsMutable();
                this.commentResult_.add(i, commentArray);
                return;
            }
            throw new NullPointerException();
        }

        public static CommentDetailResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        /**
         * Stores a snapshot built from the CommentArray.Builder at the existing index i.
         */
        private void setCommentResult(int i, CommentArray.Builder builder) {
            ensureCommentResultIsMutable();
            this.commentResult_.set(i, builder.build());
        }

        public static CommentDetailResponse parseFrom(InputStream inputStream) throws IOException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static CommentDetailResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Appends a snapshot of the builder; later edits to that builder do not affect the stored
         * record.
         */
        private void addCommentResult(CommentArray.Builder builder) {
            ensureCommentResultIsMutable();
            this.commentResult_.add(builder.build());
        }

        public static CommentDetailResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static CommentDetailResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (CommentDetailResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Inserts a built snapshot at index i.
         */
        private void addCommentResult(int i, CommentArray.Builder builder) {
            ensureCommentResultIsMutable();
            this.commentResult_.add(i, builder.build());
        }

        /**
         * Mutable front end for the response; every change copies first, then edits the builder's
         * private list.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<CommentDetailResponse, Builder> implements CommentDetailResponseOrBuilder {
            public Builder(Marker016 marker016) {
                this();
            }

            public Builder addAllCommentResult(Iterable<? extends CommentArray> iterable) {
                copyOnWrite();
                addAllCommentResult2((CommentDetailResponse) this.instance, iterable);
                return this;
            }

            public Builder addCommentResult(CommentArray commentArray) {
                copyOnWrite();
                addCommentResult2((CommentDetailResponse) this.instance, commentArray);
                return this;
            }

            public Builder clearCommentResult() {
                copyOnWrite();
                clearCommentResult2((CommentDetailResponse) this.instance);
                return this;
            }

            public CommentArray getCommentResult(int i) {
                return ((CommentDetailResponse) this.instance).getCommentResult(i);
            }

            public int getCommentResultCount() {
                return ((CommentDetailResponse) this.instance).getCommentResultCount();
            }

            /**
             * Read-only view of the builder's current record list.
             */
            public List<CommentArray> getCommentResultList() {
                return Collections.unmodifiableList(((CommentDetailResponse) this.instance).getCommentResultList());
            }

            /**
             * An index outside 0 to count - 1 throws, after copyOnWrite has already run.
             */
            public Builder removeCommentResult(int i) {
                copyOnWrite();
                removeCommentResult2((CommentDetailResponse) this.instance, i);
                return this;
            }

            /**
             * Replaces the record at an existing index; null throws from the message's setter.
             */
            public Builder setCommentResult(int i, CommentArray commentArray) {
                copyOnWrite();
                setCommentResult2((CommentDetailResponse) this.instance, i, commentArray);
                return this;
            }

            /**
             * Starts with an empty record list.
             */
            private Builder() {
                super(CommentDetailResponse.defaultInstance());
            }

            public Builder addCommentResult(int i, CommentArray commentArray) {
                copyOnWrite();
                addCommentResult4((CommentDetailResponse) this.instance, i, commentArray);
                return this;
            }

            public Builder setCommentResult(int i, CommentArray.Builder builder) {
                copyOnWrite();
                setCommentResult3((CommentDetailResponse) this.instance, i, builder);
                return this;
            }

            public Builder addCommentResult(CommentArray.Builder builder) {
                copyOnWrite();
                addCommentResult3((CommentDetailResponse) this.instance, builder);
                return this;
            }

            /**
             * Inserts a snapshot of the given builder at index i.
             */
            public Builder addCommentResult(int i, CommentArray.Builder builder) {
                copyOnWrite();
                addCommentResult5((CommentDetailResponse) this.instance, i, builder);
                return this;
            }
        }
    }

    /**
     * Save request of six strings: userId 1, topicId 2, comment 3, toUserId 4, lastId 5 and event
     * 6. The numbering differs from CommentArray's, so one tag means different fields in each: tag
     * 26 is the comment here but the user id in a CommentArray.
     */
    public static final class SaveCommentRequest extends GeneratedMessageLite<SaveCommentRequest, SaveCommentRequest.Builder> implements SaveCommentRequestOrBuilder {
        /**
         * Field 3, tag (3 << 3) | 2 = 26.
         */
        public static final int COMMENT_FIELD_NUMBER = 3;
        private static final SaveCommentRequest DEFAULT_INSTANCE = new SaveCommentRequest();
        /**
         * Field 6, tag 50, the last field both written and read.
         */
        public static final int EVENT_FIELD_NUMBER = 6;
        public static final int LASTID_FIELD_NUMBER = 5;
        private static volatile Parser<SaveCommentRequest> PARSER = null;
        public static final int TOPICID_FIELD_NUMBER = 2;
        public static final int TOUSERID_FIELD_NUMBER = 4;
        /**
         * Field 1, tag 10, the first field written.
         */
        public static final int USERID_FIELD_NUMBER = 1;
        /**
         * Each string field is never null and reads as empty when unset; an empty value is left
         * out of the encoding.
         */
        private String comment_ = "";
        private String event_ = "";
        private String lastId_ = "";
        private String toUserId_ = "";
        private String topicId_ = "";
        private String userId_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private SaveCommentRequest() {
        }

        /**
         * Resets comment to the default's empty string, so it disappears from the encoding.
         */
        private void clearComment() {
            this.comment_ = getDefaultInstance().getComment();
        }

        private void clearEvent() {
            this.event_ = getDefaultInstance().getEvent();
        }

        private void clearLastId() {
            this.lastId_ = getDefaultInstance().getLastId();
        }

        private void clearToUserId() {
            this.toUserId_ = getDefaultInstance().getToUserId();
        }

        private void clearTopicId() {
            this.topicId_ = getDefaultInstance().getTopicId();
        }

        private void clearUserId() {
            this.userId_ = getDefaultInstance().getUserId();
        }

        /**
         * Bridge used by Builder.clearComment after copyOnWrite; it does no copying itself.
         */
        public static void clearComment4(SaveCommentRequest saveCommentRequest) {
            saveCommentRequest.clearComment();
        }

        public static void clearEvent2(SaveCommentRequest saveCommentRequest) {
            saveCommentRequest.clearEvent();
        }

        public static void clearLastId4(SaveCommentRequest saveCommentRequest) {
            saveCommentRequest.clearLastId();
        }

        public static void clearToUserId4(SaveCommentRequest saveCommentRequest) {
            saveCommentRequest.clearToUserId();
        }

        public static void clearTopicId5(SaveCommentRequest saveCommentRequest) {
            saveCommentRequest.clearTopicId();
        }

        public static void clearUserId4(SaveCommentRequest saveCommentRequest) {
            saveCommentRequest.clearUserId();
        }

        /**
         * Bridge from Builder.setComment to the private setter, which holds the null check.
         */
        public static void setComment4(SaveCommentRequest saveCommentRequest, String str) {
            saveCommentRequest.setComment(str);
        }

        public static SaveCommentRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * UTF-8 is checked before the value changes, so invalid bytes throw and keep the old
         * comment.
         */
        private void setCommentBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.comment_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Any non-null string is stored; null throws NullPointerException.
         */
        private void setEvent(String str) {
            if (str != null) {
                this.event_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setEventBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.event_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setLastId(String str) {
            if (str != null) {
                this.lastId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setLastIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.lastId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setToUserId(String str) {
            if (str != null) {
                this.toUserId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setToUserIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.toUserId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setTopicId(String str) {
            if (str != null) {
                this.topicId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setTopicIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.topicId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        private void setUserId(String str) {
            if (str != null) {
                this.userId_ = str;
                return;
            }
            throw new NullPointerException();
        }

        private void setUserIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.userId_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public static void setCommentBytes4(SaveCommentRequest saveCommentRequest, ByteString byteString) {
            saveCommentRequest.setCommentBytes(byteString);
        }

        public static void setEvent2(SaveCommentRequest saveCommentRequest, String str) {
            saveCommentRequest.setEvent(str);
        }

        public static void setEventBytes2(SaveCommentRequest saveCommentRequest, ByteString byteString) {
            saveCommentRequest.setEventBytes(byteString);
        }

        public static void setLastId4(SaveCommentRequest saveCommentRequest, String str) {
            saveCommentRequest.setLastId(str);
        }

        public static void setLastIdBytes4(SaveCommentRequest saveCommentRequest, ByteString byteString) {
            saveCommentRequest.setLastIdBytes(byteString);
        }

        /**
         * New builder with all six strings empty.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static void setToUserId4(SaveCommentRequest saveCommentRequest, String str) {
            saveCommentRequest.setToUserId(str);
        }

        public static void setToUserIdBytes4(SaveCommentRequest saveCommentRequest, ByteString byteString) {
            saveCommentRequest.setToUserIdBytes(byteString);
        }

        public static void setTopicId5(SaveCommentRequest saveCommentRequest, String str) {
            saveCommentRequest.setTopicId(str);
        }

        public static void setTopicIdBytes5(SaveCommentRequest saveCommentRequest, ByteString byteString) {
            saveCommentRequest.setTopicIdBytes(byteString);
        }

        /**
         * Reads one length-prefixed request and stops after its bytes.
         */
        public static SaveCommentRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (SaveCommentRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SaveCommentRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<SaveCommentRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static void setUserId4(SaveCommentRequest saveCommentRequest, String str) {
            saveCommentRequest.setUserId(str);
        }

        public static void setUserIdBytes4(SaveCommentRequest saveCommentRequest, ByteString byteString) {
            saveCommentRequest.setUserIdBytes(byteString);
        }

        public static SaveCommentRequest defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null throws NullPointerException and keeps the old comment; the empty string is accepted
         * and acts as clearing.
         */
        private void setComment(String str) {
            if (str != null) {
                this.comment_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Dispatch point for the base class with the same cases as DelCommentRequest, covering six
         * strings in VISIT and MERGE_FROM_STREAM.
         */
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new SaveCommentRequest();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Nothing to freeze; all fields are Strings.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    // The Marker044 argument is passed as null; the constructor it reaches defers
                    // to the private one.
                    return new Builder((Marker044) null);
                case VISIT:
                    Visitor visitor = (Visitor) obj;
                    SaveCommentRequest saveCommentRequest = (SaveCommentRequest) obj2;
                    // Visits fields in number order; under a merge a non-empty other value
                    // replaces each one, so merging {event:'e'} into {userId:'u'} gives a request
                    // with both.
                    this.userId_ = visitor.visitString(!this.userId_.isEmpty(), this.userId_, !saveCommentRequest.userId_.isEmpty(), saveCommentRequest.userId_);
                    this.topicId_ = visitor.visitString(!this.topicId_.isEmpty(), this.topicId_, !saveCommentRequest.topicId_.isEmpty(), saveCommentRequest.topicId_);
                    this.comment_ = visitor.visitString(!this.comment_.isEmpty(), this.comment_, !saveCommentRequest.comment_.isEmpty(), saveCommentRequest.comment_);
                    this.toUserId_ = visitor.visitString(!this.toUserId_.isEmpty(), this.toUserId_, !saveCommentRequest.toUserId_.isEmpty(), saveCommentRequest.toUserId_);
                    this.lastId_ = visitor.visitString(!this.lastId_.isEmpty(), this.lastId_, !saveCommentRequest.lastId_.isEmpty(), saveCommentRequest.lastId_);
                    this.event_ = visitor.visitString(!this.event_.isEmpty(), this.event_, !saveCommentRequest.event_.isEmpty(), saveCommentRequest.event_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                // Reads tags until end of input or an end-group tag; each known tag overwrites its
                // field, so the last occurrence wins.
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z = false;
                    while (!z) {
                        try {
                            int readTag = codedInputStream.readTag();
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag == 10) {
                                // Tag 10, field 1, the user id.
                                this.userId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 18) {
                                this.topicId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 26) {
                                // Tag 26, field 3, the comment text.
                                this.comment_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 34) {
                                this.toUserId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag == 42) {
                                // Tag 42, field 5, lastId.
                                this.lastId_ = codedInputStream.readStringRequireUtf8();
                            } else if (readTag != 50) {
                                // Tags other than 10 through 50 in steps of 8 are skipped and
                                // dropped.
                                if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                // Tag 50, field 6, event.
                                this.event_ = codedInputStream.readStringRequireUtf8();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped, with the partly filled request attached as the unfinished
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER:
                    // Double-checked lazy creation under the class lock; the parser is shared
                    // afterwards.
                    if (PARSER == null) {
                        synchronized (SaveCommentRequest.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public String getComment() {
            return this.comment_;
        }

        public ByteString getCommentBytes() {
            return ByteString.copyFromUtf8(this.comment_);
        }

        public String getEvent() {
            return this.event_;
        }

        public ByteString getEventBytes() {
            return ByteString.copyFromUtf8(this.event_);
        }

        public String getLastId() {
            return this.lastId_;
        }

        public ByteString getLastIdBytes() {
            return ByteString.copyFromUtf8(this.lastId_);
        }

        /**
         * Memoized once computed. With userId 'u1' and comment 'hello' set, the size is (1 + 1 +
         * 2) + (1 + 1 + 5) = 11; the four empty fields add nothing.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            // Starts with field 1 or 0 and adds each non-empty field in number order.
            int computeStringSize = !this.userId_.isEmpty() ? CodedOutputStream.computeStringSize(1, getUserId()) + 0 : 0;
            if (!this.topicId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(2, getTopicId());
            }
            if (!this.comment_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(3, getComment());
            }
            if (!this.toUserId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(4, getToUserId());
            }
            if (!this.lastId_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(5, getLastId());
            }
            if (!this.event_.isEmpty()) {
                computeStringSize += CodedOutputStream.computeStringSize(6, getEvent());
            }
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        public String getToUserId() {
            return this.toUserId_;
        }

        public ByteString getToUserIdBytes() {
            return ByteString.copyFromUtf8(this.toUserId_);
        }

        public String getTopicId() {
            return this.topicId_;
        }

        public ByteString getTopicIdBytes() {
            return ByteString.copyFromUtf8(this.topicId_);
        }

        public String getUserId() {
            return this.userId_;
        }

        public ByteString getUserIdBytes() {
            return ByteString.copyFromUtf8(this.userId_);
        }

        /**
         * Writes non-empty fields in number order with the same tests as getSerializedSize, so the
         * two always agree.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.userId_.isEmpty()) {
                codedOutputStream.writeString(1, getUserId());
            }
            if (!this.topicId_.isEmpty()) {
                codedOutputStream.writeString(2, getTopicId());
            }
            if (!this.comment_.isEmpty()) {
                codedOutputStream.writeString(3, getComment());
            }
            if (!this.toUserId_.isEmpty()) {
                codedOutputStream.writeString(4, getToUserId());
            }
            if (!this.lastId_.isEmpty()) {
                codedOutputStream.writeString(5, getLastId());
            }
            if (!this.event_.isEmpty()) {
                codedOutputStream.writeString(6, getEvent());
            }
        }

        /**
         * Builder preloaded with every non-empty field of the given request.
         */
        public static Builder newBuilder(SaveCommentRequest saveCommentRequest) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(saveCommentRequest);
        }

        public static SaveCommentRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SaveCommentRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static SaveCommentRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static SaveCommentRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static SaveCommentRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static SaveCommentRequest parseFrom(InputStream inputStream) throws IOException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SaveCommentRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static SaveCommentRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static SaveCommentRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SaveCommentRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable front end for the save request; each change copies first, so built requests stay
         * unchanged.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SaveCommentRequest, Builder> implements SaveCommentRequestOrBuilder {
            public Builder(Marker044 marker044) {
                this();
            }

            /**
             * Clears only the builder's own copy.
             */
            public Builder clearComment() {
                copyOnWrite();
                clearComment4((SaveCommentRequest) this.instance);
                return this;
            }

            public Builder clearEvent() {
                copyOnWrite();
                clearEvent2((SaveCommentRequest) this.instance);
                return this;
            }

            public Builder clearLastId() {
                copyOnWrite();
                clearLastId4((SaveCommentRequest) this.instance);
                return this;
            }

            public Builder clearToUserId() {
                copyOnWrite();
                clearToUserId4((SaveCommentRequest) this.instance);
                return this;
            }

            public Builder clearTopicId() {
                copyOnWrite();
                clearTopicId5((SaveCommentRequest) this.instance);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                clearUserId4((SaveCommentRequest) this.instance);
                return this;
            }

            public String getComment() {
                return ((SaveCommentRequest) this.instance).getComment();
            }

            public ByteString getCommentBytes() {
                return ((SaveCommentRequest) this.instance).getCommentBytes();
            }

            public String getEvent() {
                return ((SaveCommentRequest) this.instance).getEvent();
            }

            public ByteString getEventBytes() {
                return ((SaveCommentRequest) this.instance).getEventBytes();
            }

            public String getLastId() {
                return ((SaveCommentRequest) this.instance).getLastId();
            }

            public ByteString getLastIdBytes() {
                return ((SaveCommentRequest) this.instance).getLastIdBytes();
            }

            public String getToUserId() {
                return ((SaveCommentRequest) this.instance).getToUserId();
            }

            public ByteString getToUserIdBytes() {
                return ((SaveCommentRequest) this.instance).getToUserIdBytes();
            }

            public String getTopicId() {
                return ((SaveCommentRequest) this.instance).getTopicId();
            }

            public ByteString getTopicIdBytes() {
                return ((SaveCommentRequest) this.instance).getTopicIdBytes();
            }

            public String getUserId() {
                return ((SaveCommentRequest) this.instance).getUserId();
            }

            public ByteString getUserIdBytes() {
                return ((SaveCommentRequest) this.instance).getUserIdBytes();
            }

            /**
             * Null throws NullPointerException from the message's setter after copyOnWrite,
             * leaving the comment as it was.
             */
            public Builder setComment(String str) {
                copyOnWrite();
                setComment4((SaveCommentRequest) this.instance, str);
                return this;
            }

            /**
             * Invalid UTF-8 throws from the message's setter and stores nothing.
             */
            public Builder setCommentBytes(ByteString byteString) {
                copyOnWrite();
                setCommentBytes4((SaveCommentRequest) this.instance, byteString);
                return this;
            }

            /**
             * Accepts any non-null string, with no check of its content.
             */
            public Builder setEvent(String str) {
                copyOnWrite();
                setEvent2((SaveCommentRequest) this.instance, str);
                return this;
            }

            public Builder setEventBytes(ByteString byteString) {
                copyOnWrite();
                setEventBytes2((SaveCommentRequest) this.instance, byteString);
                return this;
            }

            public Builder setLastId(String str) {
                copyOnWrite();
                setLastId4((SaveCommentRequest) this.instance, str);
                return this;
            }

            public Builder setLastIdBytes(ByteString byteString) {
                copyOnWrite();
                setLastIdBytes4((SaveCommentRequest) this.instance, byteString);
                return this;
            }

            public Builder setToUserId(String str) {
                copyOnWrite();
                setToUserId4((SaveCommentRequest) this.instance, str);
                return this;
            }

            public Builder setToUserIdBytes(ByteString byteString) {
                copyOnWrite();
                setToUserIdBytes4((SaveCommentRequest) this.instance, byteString);
                return this;
            }

            public Builder setTopicId(String str) {
                copyOnWrite();
                setTopicId5((SaveCommentRequest) this.instance, str);
                return this;
            }

            public Builder setTopicIdBytes(ByteString byteString) {
                copyOnWrite();
                setTopicIdBytes5((SaveCommentRequest) this.instance, byteString);
                return this;
            }

            public Builder setUserId(String str) {
                copyOnWrite();
                setUserId4((SaveCommentRequest) this.instance, str);
                return this;
            }

            public Builder setUserIdBytes(ByteString byteString) {
                copyOnWrite();
                setUserIdBytes4((SaveCommentRequest) this.instance, byteString);
                return this;
            }

            /**
             * Starts with all six strings empty.
             */
            private Builder() {
                super(SaveCommentRequest.defaultInstance());
            }
        }
    }
    /**
     * Save reply carrying a single string, the id, as field 1; an empty id encodes to zero bytes.
     */
    public static final class SaveCommentResponse extends GeneratedMessageLite<SaveCommentResponse, SaveCommentResponse.Builder> implements SaveCommentResponseOrBuilder {
        private static final SaveCommentResponse DEFAULT_INSTANCE = new SaveCommentResponse();
        /**
         * Field 1, length-delimited, tag 10.
         */
        public static final int ID_FIELD_NUMBER = 1;
        private static volatile Parser<SaveCommentResponse> PARSER;
        /**
         * Never null; the empty string means unset.
         */
        private String id_ = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private SaveCommentResponse() {
        }

        /**
         * Resets to the empty string of the default instance.
         */
        private void clearId() {
            this.id_ = getDefaultInstance().getId();
        }

        public static void clearId4(SaveCommentResponse saveCommentResponse) {
            saveCommentResponse.clearId();
        }

        public static SaveCommentResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Null throws NullPointerException and keeps the previous id.
         */
        private void setId(String str) {
            if (str != null) {
                this.id_ = str;
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Checked as UTF-8 before decoding, so invalid bytes throw without changing the id.
         */
        private void setIdBytes(ByteString byteString) {
            if (byteString != null) {
                checkByteStringIsUtf8(byteString);
                this.id_ = byteString.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        /**
         * Bridge from Builder.setId, which runs copyOnWrite before calling it.
         */
        public static void setId4(SaveCommentResponse saveCommentResponse, String str) {
            saveCommentResponse.setId(str);
        }

        public static void setIdBytes4(SaveCommentResponse saveCommentResponse, ByteString byteString) {
            saveCommentResponse.setIdBytes(byteString);
        }

        public static SaveCommentResponse defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * New builder whose id reads as the empty string.
         */
        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * Reads one length-prefixed reply from the stream.
         */
        public static SaveCommentResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (SaveCommentResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SaveCommentResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static Parser<SaveCommentResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Dispatch point for the base class, handling one string field in VISIT and
         * MERGE_FROM_STREAM.
         */
        public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new SaveCommentResponse();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    // The Marker058 argument is passed as null; the constructor it reaches defers
                    // to the private one.
                    return new Builder((Marker058) null);
                case VISIT:
                    SaveCommentResponse saveCommentResponse = (SaveCommentResponse) obj2;
                    // Under a merge a non-empty other id replaces this one, and an empty one
                    // leaves it.
                    this.id_ = ((Visitor) obj).visitString(!this.id_.isEmpty(), this.id_, true ^ saveCommentResponse.id_.isEmpty(), saveCommentResponse.id_);
                    MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    CodedInputStream codedInputStream = (CodedInputStream) obj;
                    ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) obj2;
                    boolean z = false;
                    while (!z) {
                        try {
                            int readTag = codedInputStream.readTag();
                            // Tag 0 ends the reply at end of input.
                            if (readTag == 0) {
                                z = true;
                            } else if (readTag != 10) {
                                // Tags other than 10 are skipped and dropped; false from
                                // skipField, meaning an end-group tag, ends the loop.
                                if (!codedInputStream.skipField(readTag)) {
                                    z = true;
                                }
                            } else {
                                // Tag 10, field 1; a later duplicate overwrites the earlier id.
                                this.id_ = codedInputStream.readStringRequireUtf8();
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped, with the partly filled reply attached as the unfinished
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    break;
                case GET_DEFAULT_INSTANCE:
                    break;
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER:
                    // Created once under the class lock, then reused.
                    if (PARSER == null) {
                        synchronized (SaveCommentResponse.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        public String getId() {
            return this.id_;
        }

        /**
         * Fresh UTF-8 ByteString on each call.
         */
        public ByteString getIdBytes() {
            return ByteString.copyFromUtf8(this.id_);
        }

        /**
         * Memoized once computed. A 24-character ASCII id costs 1 + 1 + 24 = 26 bytes; an id of
         * 200 ASCII characters needs a two-byte length, giving 1 + 2 + 200 = 203.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int computeStringSize = !this.id_.isEmpty() ? CodedOutputStream.computeStringSize(1, getId()) + 0 : 0;
            this.memoizedSerializedSize = computeStringSize;
            return computeStringSize;
        }

        /**
         * Writes the id only when non-empty, matching getSerializedSize.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            if (!this.id_.isEmpty()) {
                codedOutputStream.writeString(1, getId());
            }
        }

        /**
         * Builder preloaded with the given reply's id when it is non-empty.
         */
        public static Builder newBuilder(SaveCommentResponse saveCommentResponse) {
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(saveCommentResponse);
        }

        public static SaveCommentResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SaveCommentResponse) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static SaveCommentResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static SaveCommentResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, bArr);
        }

        public static SaveCommentResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
        }

        public static SaveCommentResponse parseFrom(InputStream inputStream) throws IOException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static SaveCommentResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static SaveCommentResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static SaveCommentResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (SaveCommentResponse) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable front end for the save reply; setId and clearId copy before writing.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<SaveCommentResponse, Builder> implements SaveCommentResponseOrBuilder {
            public Builder(Marker058 marker058) {
                this();
            }

            /**
             * Clears only the builder's copy; replies already built keep their id.
             */
            public Builder clearId() {
                copyOnWrite();
                clearId4((SaveCommentResponse) this.instance);
                return this;
            }

            public String getId() {
                return ((SaveCommentResponse) this.instance).getId();
            }

            public ByteString getIdBytes() {
                return ((SaveCommentResponse) this.instance).getIdBytes();
            }

            /**
             * Null throws NullPointerException after copyOnWrite, with the id unchanged.
             */
            public Builder setId(String str) {
                copyOnWrite();
                setId4((SaveCommentResponse) this.instance, str);
                return this;
            }

            public Builder setIdBytes(ByteString byteString) {
                copyOnWrite();
                setIdBytes4((SaveCommentResponse) this.instance, byteString);
                return this;
            }

            /**
             * Starts from the frozen default with an empty id.
             */
            private Builder() {
                super(SaveCommentResponse.defaultInstance());
            }
        }
    }
}
