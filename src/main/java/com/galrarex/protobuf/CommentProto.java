/*
 * Defines protocol-buffer lite messages whose fields are UTF-8 strings, int32 values and repeated
 * nested messages, and converts them to and from the binary wire format. Every message class pairs
 * a frozen shared DEFAULT_INSTANCE with a Builder that edits a private working copy through
 * copy-on-write. Creation, merging, stream parsing and parser lookup all go through one
 * dynamicMethod switch that the library base class calls. Serialization writes only non-empty
 * strings, non-zero numbers and list entries, in ascending field number. CommentDetailResponse
 * nests CommentArray records, which in turn nest Nodes, so encoding and parsing recurse through
 * those levels.
 */
package com.galrarex.protobuf;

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
 * Serves only as a namespace for the nested message and view types below; it has no fields and is
 * never instantiated by the shown code.
 */
public final class CommentProto {
    /**
     * The body is empty because none of the messages here declare extensions. A caller that
     * registers every schema's extensions the same way can still call it, and nothing is added to
     * the registry.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    /**
     * Read-only view implemented by both DelCommentRequest and its Builder, so code that only
     * needs to read commentId can accept either a finished message or one still being edited.
     */
    public interface DelCommentRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string commentId = 1;</code>
         */
        String getCommentId();
        /**
         * <code>string commentId = 1;</code>
         */
        ByteString
        getCommentIdBytes();
    }
    /**
     * Message with a single string field numbered 1. An empty string stands for the field being
     * unset, and writeTo leaves it off the wire in that case. Outside code cannot change an
     * instance directly because every mutator is private and is reached only through Builder,
     * which copies on write.
     */
    public  static final class DelCommentRequest extends
            GeneratedMessageLite<
                    DelCommentRequest, DelCommentRequest.Builder> implements
            DelCommentRequestOrBuilder {
        /**
         * Private, so new instances come only from the static initializer, from
         * NEW_MUTABLE_INSTANCE in dynamicMethod, and from builders and parsers that request that
         * case.
         */
        private DelCommentRequest() {
            // Starts from the empty string rather than null. This lets writeTo, getSerializedSize
            // and the VISIT merge call isEmpty on the field without any null check.
            commentId_ = "";
        }
        /**
         * Number of the commentId field in the schema. Combined with wire type 2 for
         * length-delimited data it yields the tag byte (1 << 3) | 2 = 10 that MERGE_FROM_STREAM
         * matches below.
         */
        public static final int COMMENTID_FIELD_NUMBER = 1;
        /**
         * Current value of field 1. The private setters reject null and parsing stores what
         * readStringRequireUtf8 returns, so the rest of the class treats it as non-null.
         */
        public String commentId_;
        /**
         * <code>string commentId = 1;</code>
         */
        public String getCommentId() {
            // Returns the stored String itself. Java strings are immutable, so handing the
            // reference out gives the caller nothing it could change.
            return commentId_;
        }
        /**
         * <code>string commentId = 1;</code>
         */
        public ByteString
        getCommentIdBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString, so a caller
            // that needs the bytes repeatedly should keep the result. For example "é1" is two
            // characters but three bytes.
            return ByteString.copyFromUtf8(commentId_);
        }
        /**
         * <code>string commentId = 1;</code>
         */
        private void setCommentId(
                String value) {
            // Null is refused so the field keeps its non-null invariant. To reset the value,
            // callers go through clearCommentId, which restores the empty string.
            if (value == null) {
                throw new NullPointerException();
            }

            // An empty value is legal here and simply means the field is omitted from the next
            // serialization.
            commentId_ = value;
        }
        /**
         * <code>string commentId = 1;</code>
         */
        private void clearCommentId() {

            // Takes the value from the frozen default instance, which is the empty string set in
            // the constructor, so after clearing writeTo emits nothing for this field.
            commentId_ = getDefaultInstance().getCommentId();
        }
        /**
         * <code>string commentId = 1;</code>
         */
        private void setCommentIdBytes(
                ByteString value) {
            // Checked before any decoding so that a null argument fails at once and the field
            // keeps its old value.
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws when the bytes are not valid UTF-8. Because this runs before the assignment
            // below, a failed call leaves the previous value in place.
            checkByteStringIsUtf8(value);

            // Stores the decoded text rather than the ByteString. Later getters then return the
            // String directly, and getCommentIdBytes re-encodes it on demand.
            commentId_ = value.toStringUtf8();
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty string is the schema default and is skipped. A message with no comment id
            // therefore serializes to zero bytes and parses back with commentId equal to "".
            if (!commentId_.isEmpty()) {
                // Writes tag 10, then a varint byte count, then the UTF-8 bytes. getSerializedSize
                // must count exactly these bytes, because a containing message writes that count
                // as this message's length prefix.
                output.writeString(1, getCommentId());
            }
        }

        public int getSerializedSize() {
            // The base class keeps -1 in this cache until a size has been computed, so any other
            // value is a finished result from an earlier call on this instance.
            int size = memoizedSerializedSize;
            // Returns the cached size, so the fields are measured only once per instance.
            if (size != -1) return size;

            size = 0;
            if (!commentId_.isEmpty()) {
                // Adds one tag byte, the varint length and the UTF-8 bytes. For commentId "c42"
                // that is 1 + 1 + 3 = 5 bytes. A 200-byte id takes 1 + 2 + 200 = 203, because
                // lengths of 128 or more need two varint bytes.
                size += CodedOutputStream
                        .computeStringSize(1, getCommentId());
            }
            // Stores the total so later calls skip the recount, including calls from writeMessage
            // when this message is embedded in another.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the library's static parse with DEFAULT_INSTANCE as the prototype. The
         * library creates a fresh instance through NEW_MUTABLE_INSTANCE and fills it through
         * MERGE_FROM_STREAM, throwing InvalidProtocolBufferException for malformed input.
         */
        public static DelCommentRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Same as the ByteString overload, except that the given extension registry is passed
         * through to the parse.
         */
        public static DelCommentRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * The array must hold exactly one message with no length prefix. If two encoded messages
         * were concatenated, they would be read as one, with the later field 1 overwriting the
         * earlier.
         */
        public static DelCommentRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Byte-array parse that also passes an extension registry through to the library.
         */
        public static DelCommentRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message, so nothing else may follow it in the
         * stream. Streams that carry several messages need parseDelimitedFrom instead.
         */
        public static DelCommentRequest parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Whole-stream parse with an extension registry; I/O failures surface as IOException
         * rather than being wrapped.
         */
        public static DelCommentRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream. Returns null when the stream is already at its end before the prefix.
         */
        public static DelCommentRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Delimited parse that also passes an extension registry through.
         */
        public static DelCommentRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * For callers that already hold a CodedInputStream, for instance when reading this message
         * from a larger stream they decode themselves.
         */
        public static DelCommentRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream parse with an extension registry; the stream position advances past
         * every byte consumed.
         */
        public static DelCommentRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Returns a builder whose working instance is a fresh mutable copy, so the shared default
         * instance is never touched by later setters.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from a default builder and merges the prototype into it. Under merge rules only
         * non-empty values are copied, which for this single field yields an exact copy.
         */
        public static Builder newBuilder(DelCommentRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end for DelCommentRequest. It holds a working instance and calls that
         * instance's private mutators after copyOnWrite, so messages already returned by build()
         * keep their values.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DelCommentRequest, Builder> implements
                DelCommentRequestOrBuilder {
            // Construct using com.galrarex.protobuf.CommentProto.DelCommentRequest.newBuilder()
            private Builder() {
                // Passes the default instance so the base builder can create its working copy from
                // it through NEW_MUTABLE_INSTANCE.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string commentId = 1;</code>
             */
            public String getCommentId() {
                // Reads from the working instance, so it reflects every setter called on this
                // builder so far.
                return instance.getCommentId();
            }
            /**
             * <code>string commentId = 1;</code>
             */
            public ByteString
            getCommentIdBytes() {
                // Performs the same UTF-8 encoding as the message getter, on the working instance.
                return instance.getCommentIdBytes();
            }
            /**
             * <code>string commentId = 1;</code>
             */
            public Builder setCommentId(
                    String value) {
                // If build() has already handed out the working instance, it is copied first, so
                // that earlier result keeps its old value.
                copyOnWrite();
                // A null value throws NullPointerException inside this call, after the copy above
                // but before the field changes.
                instance.setCommentId(value);
                // Returns the builder itself so calls can be chained before build().
                return this;
            }
            /**
             * <code>string commentId = 1;</code>
             */
            public Builder clearCommentId() {
                // Copies on write here too, so clearing after build() does not blank the message
                // that was already built.
                copyOnWrite();
                // Resets the field to "", which removes it from the next serialization.
                instance.clearCommentId();
                return this;
            }
            /**
             * <code>string commentId = 1;</code>
             */
            public Builder setCommentIdBytes(
                    ByteString value) {
                // The copy happens before the UTF-8 check, so an invalid value still leaves the
                // working copy detached but unchanged.
                copyOnWrite();
                instance.setCommentIdBytes(value);
                return this;
            }
        }
        /**
         * Single entry point through which the library base class asks this type for instances,
         * builders, merges, parsing and its parser. Each MethodToInvoke constant selects one case
         * below, and arg0 and arg1 are cast according to that case.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Used by builders and by parsing to get a blank instance whose field is "".
                case NEW_MUTABLE_INSTANCE: {
                    return new DelCommentRequest();
                }
                // Returning a non-null object reports the message as initialized. The field here
                // is a plain proto3 string with nothing required, so there is nothing to check.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // Nothing needs freezing because the only field is an immutable String. Compare
                // CommentArray, whose version of this case freezes its list.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Gives the base class a fresh Builder, which it then fills, for example in
                // toBuilder.
                case NEW_BUILDER: {
                    return new Builder();
                }
                // Shared case for merging and comparing. The visitor passed in decides what each
                // visit call returns, and this object is updated with those results.
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    DelCommentRequest other = (DelCommentRequest) arg1;
                    // Presence is judged by non-emptiness. When merging, a non-empty value in
                    // other replaces this one: merging "" into "a" keeps "a", while merging "b"
                    // into "a" gives "b".
                    commentId_ = visitor.visitString(!commentId_.isEmpty(), commentId_, !other.commentId_.isEmpty(), other.commentId_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    // Returns this so the caller receives the updated message.
                    return this;
                }
                // Fills this instance from the coded stream by reading tags until the stream
                // reports its end.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {

                        // Stays false until the end of input, or until a tag that skipField cannot
                        // skip, is reached.
                        boolean done = false;
                        while (!done) {
                            // A tag packs the field number and wire type as (number << 3) | type.
                            // readTag returns 0 at the end of the input or at the end of the
                            // current length limit.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // Zero is never a valid tag, so it marks the end of this
                                    // message.
                                    done = true;
                                    break;
                                // Listed before the known cases but still reached only for tags
                                // that match no case, because a switch picks by value, not by
                                // order.
                                default: {
                                    // Unknown or mismatched fields are skipped and dropped, so
                                    // they do not survive a parse followed by a re-serialize.
                                    // skipField returns false on an end-group tag, which also ends
                                    // the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                // Tag 10 is field 1 with wire type 2. The same field sent as a
                                // varint would arrive as tag 8 and fall to the default branch.
                                case 10: {
                                    // Fails with InvalidProtocolBufferException when the bytes are
                                    // not valid UTF-8, so a value stored here is always decodable
                                    // text.
                                    String s = input.readStringRequireUtf8();

                                    // If field 1 appears more than once, each occurrence
                                    // overwrites the previous one, so the last value read wins.
                                    commentId_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // The parse exception is wrapped in an unchecked exception because
                        // dynamicMethod declares no checked exceptions. The partly filled message
                        // is attached, so the caller can see what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures become an InvalidProtocolBufferException with the
                        // same message text and the partial message, then are wrapped the same
                        // way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // A successful MERGE_FROM_STREAM has no return of its own and continues into this
                // case, so it also returns DEFAULT_INSTANCE. The parsed values are in this
                // instance, not in the returned object.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked initialization: the unlocked check keeps the common path free
                    // of locking, and the second check inside the lock stops two threads from each
                    // creating a parser.
                    if (PARSER == null) {    synchronized (DelCommentRequest.class) {
                        if (PARSER == null) {
                            // The parser builds each result from DEFAULT_INSTANCE, going through
                            // NEW_MUTABLE_INSTANCE and MERGE_FROM_STREAM.
                            PARSER = new DefaultInstanceBasedParser<DelCommentRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value that has no case here, so a request for an
            // unsupported operation fails loudly instead of returning null.
            throw new UnsupportedOperationException();
        }


        /**
         * Shared, frozen empty message. Builders start from it, the parse methods use it as
         * prototype, and the clear methods read default values from it.
         */
        public static final DelCommentRequest DEFAULT_INSTANCE;
        static {
            // Created in the static initializer, so it exists before any static method of the
            // class can run.
            DEFAULT_INSTANCE = new DelCommentRequest();
            // Freezes the instance so nothing reached through this shared object can be altered.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Returns the same object on every call, so == against it tells whether a reference is the
         * shared default.
         */
        public static DelCommentRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Stays null until first requested through GET_PARSER. Declared volatile so a thread that
         * sees it non-null also sees the fully constructed parser.
         */
        public static volatile Parser<DelCommentRequest> PARSER;

        /**
         * Goes through getParserForType, which calls dynamicMethod with GET_PARSER, so the lazy
         * creation above runs on first use.
         */
        public static Parser<DelCommentRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of the six string fields, implemented by both SaveCommentRequest and its
     * Builder.
     */
    public interface SaveCommentRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         */
        String getUserId();
        /**
         * <code>string userId = 1;</code>
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string topicId = 2;</code>
         */
        String getTopicId();
        /**
         * <code>string topicId = 2;</code>
         */
        ByteString
        getTopicIdBytes();

        /**
         * <code>string comment = 3;</code>
         */
        String getComment();
        /**
         * <code>string comment = 3;</code>
         */
        ByteString
        getCommentBytes();

        /**
         * <code>string toUserId = 4;</code>
         */
        String getToUserId();
        /**
         * <code>string toUserId = 4;</code>
         */
        ByteString
        getToUserIdBytes();

        /**
         * <code>string lastId = 5;</code>
         */
        String getLastId();
        /**
         * <code>string lastId = 5;</code>
         */
        ByteString
        getLastIdBytes();

        /**
         * <code>string event = 6;</code>
         */
        String getEvent();
        /**
         * <code>string event = 6;</code>
         */
        ByteString
        getEventBytes();
    }
    /**
     * Message with six string fields numbered 1 to 6. Each behaves like the single field of
     * DelCommentRequest: the empty string means unset and is omitted from the wire. Field numbers
     * differ between messages that share a field name; userId is 1 here but 3 in CommentArray and
     * Nodes.
     */
    public  static final class SaveCommentRequest extends
            GeneratedMessageLite<
                    SaveCommentRequest, SaveCommentRequest.Builder> implements
            SaveCommentRequestOrBuilder {
        /**
         * Private; instances come from the static initializer, from NEW_MUTABLE_INSTANCE and from
         * builders.
         */
        private SaveCommentRequest() {
            // Every field starts as "", so the isEmpty checks in writeTo, getSerializedSize and
            // VISIT never meet null.
            userId_ = "";
            topicId_ = "";
            comment_ = "";
            toUserId_ = "";
            lastId_ = "";
            event_ = "";
        }
        /**
         * Field 1, length-delimited, which gives tag byte (1 << 3) | 2 = 10.
         */
        public static final int USERID_FIELD_NUMBER = 1;
        public String userId_;
        /**
         * <code>string userId = 1;</code>
         */
        public String getUserId() {
            // Returns the stored immutable String; no copy is made.
            return userId_;
        }
        /**
         * <code>string userId = 1;</code>
         */
        public ByteString
        getUserIdBytes() {
            // Encodes on every call. A 10-character ASCII user id gives 10 bytes, while each
            // character outside ASCII takes two to four bytes.
            return ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string userId = 1;</code>
         */
        private void setUserId(
                String value) {
            // Rejects null to keep the rule that all six fields are non-null.
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }
        /**
         * <code>string userId = 1;</code>
         */
        private void clearUserId() {

            // The default instance holds "", so clearing makes writeTo skip field 1.
            userId_ = getDefaultInstance().getUserId();
        }
        /**
         * <code>string userId = 1;</code>
         */
        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects non-UTF-8 bytes before the assignment, so a failed call leaves userId_
            // unchanged.
            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();
        }

        /**
         * Field 2 gives tag (2 << 3) | 2 = 18.
         */
        public static final int TOPICID_FIELD_NUMBER = 2;
        public String topicId_;
        /**
         * <code>string topicId = 2;</code>
         */
        public String getTopicId() {
            return topicId_;
        }
        /**
         * <code>string topicId = 2;</code>
         */
        public ByteString
        getTopicIdBytes() {
            // Re-encodes topicId_ to UTF-8 and returns a new ByteString each time.
            return ByteString.copyFromUtf8(topicId_);
        }
        /**
         * <code>string topicId = 2;</code>
         */
        private void setTopicId(
                String value) {
            // Null is refused; clearTopicId is the way to reset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            topicId_ = value;
        }
        /**
         * <code>string topicId = 2;</code>
         */
        private void clearTopicId() {

            // Restores "" from the default instance, removing tag 18 from the next serialization.
            topicId_ = getDefaultInstance().getTopicId();
        }
        /**
         * <code>string topicId = 2;</code>
         */
        private void setTopicIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 makes this call throw before topicId_ is touched.
            checkByteStringIsUtf8(value);

            topicId_ = value.toStringUtf8();
        }

        /**
         * Field 3 gives tag (3 << 3) | 2 = 26.
         */
        public static final int COMMENT_FIELD_NUMBER = 3;
        public String comment_;
        /**
         * <code>string comment = 3;</code>
         */
        public String getComment() {
            return comment_;
        }
        /**
         * <code>string comment = 3;</code>
         */
        public ByteString
        getCommentBytes() {
            // The comment text can be long. For example 300 bytes of UTF-8 is encoded afresh on
            // every call, so keep the result if it is needed more than once.
            return ByteString.copyFromUtf8(comment_);
        }
        /**
         * <code>string comment = 3;</code>
         */
        private void setComment(
                String value) {
            // Null is rejected here; an empty comment is accepted and serializes to nothing.
            if (value == null) {
                throw new NullPointerException();
            }

            comment_ = value;
        }
        /**
         * <code>string comment = 3;</code>
         */
        private void clearComment() {

            // Resets comment_ to "", matching the default instance.
            comment_ = getDefaultInstance().getComment();
        }
        /**
         * <code>string comment = 3;</code>
         */
        private void setCommentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // A ByteString with bytes that do not form valid UTF-8 is rejected, so comment_ always
            // holds decodable text.
            checkByteStringIsUtf8(value);

            comment_ = value.toStringUtf8();
        }

        /**
         * Field 4 gives tag (4 << 3) | 2 = 34.
         */
        public static final int TOUSERID_FIELD_NUMBER = 4;
        public String toUserId_;
        /**
         * <code>string toUserId = 4;</code>
         */
        public String getToUserId() {
            return toUserId_;
        }
        /**
         * <code>string toUserId = 4;</code>
         */
        public ByteString
        getToUserIdBytes() {
            return ByteString.copyFromUtf8(toUserId_);
        }
        /**
         * <code>string toUserId = 4;</code>
         */
        private void setToUserId(
                String value) {
            // Null check keeps toUserId_ non-null for the isEmpty calls elsewhere.
            if (value == null) {
                throw new NullPointerException();
            }

            toUserId_ = value;
        }
        /**
         * <code>string toUserId = 4;</code>
         */
        private void clearToUserId() {

            // Clearing sets "", which writeTo treats the same as never having set the field.
            toUserId_ = getDefaultInstance().getToUserId();
        }
        /**
         * <code>string toUserId = 4;</code>
         */
        private void setToUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validated as UTF-8 before storing, like the other byte setters.
            checkByteStringIsUtf8(value);

            toUserId_ = value.toStringUtf8();
        }

        /**
         * Field 5 gives tag (5 << 3) | 2 = 42.
         */
        public static final int LASTID_FIELD_NUMBER = 5;
        public String lastId_;
        /**
         * <code>string lastId = 5;</code>
         */
        public String getLastId() {
            return lastId_;
        }
        /**
         * <code>string lastId = 5;</code>
         */
        public ByteString
        getLastIdBytes() {
            return ByteString.copyFromUtf8(lastId_);
        }
        /**
         * <code>string lastId = 5;</code>
         */
        private void setLastId(
                String value) {
            // Null rejected; an empty lastId is valid and is simply not written.
            if (value == null) {
                throw new NullPointerException();
            }

            lastId_ = value;
        }
        /**
         * <code>string lastId = 5;</code>
         */
        private void clearLastId() {

            // Reads the default "", so the field drops out of the encoded form.
            lastId_ = getDefaultInstance().getLastId();
        }
        /**
         * <code>string lastId = 5;</code>
         */
        private void setLastIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects malformed UTF-8 before the assignment below.
            checkByteStringIsUtf8(value);

            lastId_ = value.toStringUtf8();
        }

        /**
         * Field 6 gives tag (6 << 3) | 2 = 50. All six tags fit in one byte because field numbers
         * up to 15 do.
         */
        public static final int EVENT_FIELD_NUMBER = 6;
        public String event_;
        /**
         * <code>string event = 6;</code>
         */
        public String getEvent() {
            return event_;
        }
        /**
         * <code>string event = 6;</code>
         */
        public ByteString
        getEventBytes() {
            return ByteString.copyFromUtf8(event_);
        }
        /**
         * <code>string event = 6;</code>
         */
        private void setEvent(
                String value) {
            // Null rejected to keep event_ non-null.
            if (value == null) {
                throw new NullPointerException();
            }

            event_ = value;
        }
        /**
         * <code>string event = 6;</code>
         */
        private void clearEvent() {

            // Restores "" from the default instance.
            event_ = getDefaultInstance().getEvent();
        }
        /**
         * <code>string event = 6;</code>
         */
        private void setEventBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws on invalid UTF-8 with event_ left as it was.
            checkByteStringIsUtf8(value);

            event_ = value.toStringUtf8();
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields go out in ascending field number and each is skipped when empty. A request
            // with only comment set serializes to tag 26, a length and the text, and nothing else.
            if (!userId_.isEmpty()) {
                // Tag 10, varint length, then userId's UTF-8 bytes.
                output.writeString(1, getUserId());
            }
            if (!topicId_.isEmpty()) {
                // Tag 18 for topicId, written after field 1 so output order follows field numbers.
                output.writeString(2, getTopicId());
            }
            if (!comment_.isEmpty()) {
                // Tag 26 for comment; a long comment gets a multi-byte length prefix.
                output.writeString(3, getComment());
            }
            if (!toUserId_.isEmpty()) {
                // Tag 34 for toUserId.
                output.writeString(4, getToUserId());
            }
            if (!lastId_.isEmpty()) {
                // Tag 42 for lastId.
                output.writeString(5, getLastId());
            }
            if (!event_.isEmpty()) {
                // Tag 50 for event, the last field written.
                output.writeString(6, getEvent());
            }
        }

        public int getSerializedSize() {
            // A value other than -1 means an earlier call already summed the fields.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each present field costs one tag byte, a varint length and its UTF-8 bytes. With
            // userId "u1", topicId "t9" and comment "hi" the total is 4 + 4 + 4 = 12 bytes.
            if (!userId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getUserId());
            }
            // Uses the same per-field rule as above, so the sum matches exactly what writeTo emits
            // for field 2.
            if (!topicId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTopicId());
            }
            // A 150-byte comment adds 1 + 2 + 150 = 153, because its length needs two varint
            // bytes.
            if (!comment_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getComment());
            }
            if (!toUserId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getToUserId());
            }
            if (!lastId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getLastId());
            }
            if (!event_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getEvent());
            }
            // Cached so containing messages and repeated writes reuse the total.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Delegates to the library with DEFAULT_INSTANCE as prototype; malformed input raises
         * InvalidProtocolBufferException.
         */
        public static SaveCommentRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveCommentRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * The array is read as exactly one message; repeated string fields in it overwrite earlier
         * ones.
         */
        public static SaveCommentRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveCommentRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as one message.
         */
        public static SaveCommentRequest parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveCommentRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a varint length first, so several requests can follow each other in one stream;
         * returns null at end of stream.
         */
        public static SaveCommentRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveCommentRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Parses from a CodedInputStream the caller already positioned.
         */
        public static SaveCommentRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveCommentRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Fresh builder over a mutable copy of the default instance.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Copies every non-empty field of the prototype, because merging skips empty strings.
         */
        public static Builder newBuilder(SaveCommentRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable front end whose setters call copyOnWrite and then the message's private setters,
         * so built messages are never changed afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SaveCommentRequest, Builder> implements
                SaveCommentRequestOrBuilder {
            // Construct using com.galrarex.protobuf.CommentProto.SaveCommentRequest.newBuilder()
            private Builder() {
                // The base builder creates its working instance from this default through
                // NEW_MUTABLE_INSTANCE.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string userId = 1;</code>
             */
            public String getUserId() {
                // Reads the working instance, reflecting every setter called so far.
                return instance.getUserId();
            }
            /**
             * <code>string userId = 1;</code>
             */
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
             * <code>string userId = 1;</code>
             */
            public Builder setUserId(
                    String value) {
                // Detaches the working instance from any previously built message before changing
                // it.
                copyOnWrite();
                // A null value throws here and leaves userId unchanged.
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>string userId = 1;</code>
             */
            public Builder clearUserId() {
                // Copy first so the cleared value does not leak into an already built message.
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
             * <code>string userId = 1;</code>
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Validates UTF-8 inside the message setter; on failure the builder keeps the old
                // value.
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string topicId = 2;</code>
             */
            public String getTopicId() {
                return instance.getTopicId();
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public ByteString
            getTopicIdBytes() {
                return instance.getTopicIdBytes();
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public Builder setTopicId(
                    String value) {
                // Copy-on-write protects earlier build() results from this change.
                copyOnWrite();
                instance.setTopicId(value);
                return this;
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public Builder clearTopicId() {
                // Clearing topicId on the builder leaves any earlier built request intact.
                copyOnWrite();
                instance.clearTopicId();
                return this;
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public Builder setTopicIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTopicIdBytes(value);
                return this;
            }

            /**
             * <code>string comment = 3;</code>
             */
            public String getComment() {
                return instance.getComment();
            }
            /**
             * <code>string comment = 3;</code>
             */
            public ByteString
            getCommentBytes() {
                return instance.getCommentBytes();
            }
            /**
             * <code>string comment = 3;</code>
             */
            public Builder setComment(
                    String value) {
                // Sets comment on a detached working copy.
                copyOnWrite();
                instance.setComment(value);
                return this;
            }
            /**
             * <code>string comment = 3;</code>
             */
            public Builder clearComment() {
                // Clears comment after detaching.
                copyOnWrite();
                instance.clearComment();
                return this;
            }
            /**
             * <code>string comment = 3;</code>
             */
            public Builder setCommentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCommentBytes(value);
                return this;
            }

            /**
             * <code>string toUserId = 4;</code>
             */
            public String getToUserId() {
                return instance.getToUserId();
            }
            /**
             * <code>string toUserId = 4;</code>
             */
            public ByteString
            getToUserIdBytes() {
                return instance.getToUserIdBytes();
            }
            /**
             * <code>string toUserId = 4;</code>
             */
            public Builder setToUserId(
                    String value) {
                // Sets toUserId after copy-on-write.
                copyOnWrite();
                instance.setToUserId(value);
                return this;
            }
            /**
             * <code>string toUserId = 4;</code>
             */
            public Builder clearToUserId() {
                copyOnWrite();
                instance.clearToUserId();
                return this;
            }
            /**
             * <code>string toUserId = 4;</code>
             */
            public Builder setToUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToUserIdBytes(value);
                return this;
            }

            /**
             * <code>string lastId = 5;</code>
             */
            public String getLastId() {
                return instance.getLastId();
            }
            /**
             * <code>string lastId = 5;</code>
             */
            public ByteString
            getLastIdBytes() {
                return instance.getLastIdBytes();
            }
            /**
             * <code>string lastId = 5;</code>
             */
            public Builder setLastId(
                    String value) {
                // Sets lastId after copy-on-write; null throws.
                copyOnWrite();
                instance.setLastId(value);
                return this;
            }
            /**
             * <code>string lastId = 5;</code>
             */
            public Builder clearLastId() {
                copyOnWrite();
                instance.clearLastId();
                return this;
            }
            /**
             * <code>string lastId = 5;</code>
             */
            public Builder setLastIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLastIdBytes(value);
                return this;
            }

            /**
             * <code>string event = 6;</code>
             */
            public String getEvent() {
                return instance.getEvent();
            }
            /**
             * <code>string event = 6;</code>
             */
            public ByteString
            getEventBytes() {
                return instance.getEventBytes();
            }
            /**
             * <code>string event = 6;</code>
             */
            public Builder setEvent(
                    String value) {
                // Sets event after copy-on-write.
                copyOnWrite();
                instance.setEvent(value);
                return this;
            }
            /**
             * <code>string event = 6;</code>
             */
            public Builder clearEvent() {
                copyOnWrite();
                instance.clearEvent();
                return this;
            }
            /**
             * <code>string event = 6;</code>
             */
            public Builder setEventBytes(
                    ByteString value) {
                copyOnWrite();
                // Checks UTF-8 then stores; invalid bytes throw and the field keeps its old value.
                instance.setEventBytes(value);
                return this;
            }
        }
        /**
         * Dispatch point for the library base class; the cases match those of DelCommentRequest,
         * applied here to six fields.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Blank instance with all six fields set to "".
                    return new SaveCommentRequest();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; none of these string fields is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // All fields are immutable Strings, so there is nothing to freeze.
                    return null;
                }
                case NEW_BUILDER: {
                    // Fresh builder for toBuilder and similar base-class paths.
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SaveCommentRequest other = (SaveCommentRequest) arg1;
                    // When merging, a non-empty userId in other wins; an empty one keeps this
                    // message's value.
                    userId_ = visitor.visitString(!userId_.isEmpty(), userId_, !other.userId_.isEmpty(), other.userId_);
                    // Same rule for topicId; the six fields merge independently, so other can
                    // update some fields and keep the rest.
                    topicId_ = visitor.visitString(!topicId_.isEmpty(), topicId_, !other.topicId_.isEmpty(), other.topicId_);
                    comment_ = visitor.visitString(!comment_.isEmpty(), comment_, !other.comment_.isEmpty(), other.comment_);
                    toUserId_ = visitor.visitString(!toUserId_.isEmpty(), toUserId_, !other.toUserId_.isEmpty(), other.toUserId_);
                    lastId_ = visitor.visitString(!lastId_.isEmpty(), lastId_, !other.lastId_.isEmpty(), other.lastId_);
                    // Last field visited; the order of these calls does not affect the result
                    // because each touches only its own field.
                    event_ = visitor.visitString(!event_.isEmpty(), event_, !other.event_.isEmpty(), other.event_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    // Returns the updated message to the base class.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {

                        boolean done = false;
                        while (!done) {
                            // Tags 10, 18, 26, 34, 42 and 50 are fields 1 to 6 with wire type 2;
                            // any other tag is skipped.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are discarded; an end-group tag stops the
                                    // loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Rejects invalid UTF-8 with InvalidProtocolBufferException.
                                    String s = input.readStringRequireUtf8();

                                    // Last occurrence of field 1 wins if it is repeated.
                                    userId_ = s;
                                    break;
                                }
                                case 18: {
                                    // Field 2; fields may arrive in any order, and the switch
                                    // handles each as it appears.
                                    String s = input.readStringRequireUtf8();

                                    topicId_ = s;
                                    break;
                                }
                                case 26: {
                                    // Field 3, the comment text.
                                    String s = input.readStringRequireUtf8();

                                    comment_ = s;
                                    break;
                                }
                                case 34: {
                                    // Field 4.
                                    String s = input.readStringRequireUtf8();

                                    toUserId_ = s;
                                    break;
                                }
                                case 42: {
                                    // Field 5.
                                    String s = input.readStringRequireUtf8();

                                    lastId_ = s;
                                    break;
                                }
                                case 50: {
                                    // Field 6.
                                    String s = input.readStringRequireUtf8();

                                    event_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped as unchecked with the partial message attached.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become InvalidProtocolBufferException with the partial
                        // message, then are wrapped.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // A finished parse continues into this case and returns the default instance; the
                // data is in this instance.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Lazy, double-checked creation of the one parser for this type.
                    if (PARSER == null) {    synchronized (SaveCommentRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<SaveCommentRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unsupported method constants fail with an exception.
            throw new UnsupportedOperationException();
        }


        /**
         * Frozen shared empty request used as prototype and default source.
         */
        public static final SaveCommentRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SaveCommentRequest();
            // Freezes the default so shared state cannot change.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SaveCommentRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile so the lazily created parser is fully visible to other threads.
         */
        public static volatile Parser<SaveCommentRequest> PARSER;

        /**
         * Triggers GET_PARSER through getParserForType.
         */
        public static Parser<SaveCommentRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of the id field, implemented by both message and builder.
     */
    public interface SaveCommentResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string id = 1;</code>
         */
        String getId();
        /**
         * <code>string id = 1;</code>
         */
        ByteString
        getIdBytes();
    }
    /**
     * Message with one string field numbered 1, following the same rules as DelCommentRequest:
     * empty means unset and is not written.
     */
    public  static final class SaveCommentResponse extends
            GeneratedMessageLite<
                    SaveCommentResponse, SaveCommentResponse.Builder> implements
            SaveCommentResponseOrBuilder {
        /**
         * Private; instances come from the static initializer, from NEW_MUTABLE_INSTANCE and from
         * builders.
         */
        private SaveCommentResponse() {
            // Non-null start so isEmpty checks need no null guard.
            id_ = "";
        }
        /**
         * Field 1, length-delimited, which gives tag 10.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public String id_;
        /**
         * <code>string id = 1;</code>
         */
        public String getId() {
            return id_;
        }
        /**
         * <code>string id = 1;</code>
         */
        public ByteString
        getIdBytes() {
            // New ByteString per call, holding id's UTF-8 bytes.
            return ByteString.copyFromUtf8(id_);
        }
        /**
         * <code>string id = 1;</code>
         */
        private void setId(
                String value) {
            // Null is rejected; reset through clearId instead.
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
        }
        /**
         * <code>string id = 1;</code>
         */
        private void clearId() {

            // Restores "" so the field is left out of the next serialization.
            id_ = getDefaultInstance().getId();
        }
        /**
         * <code>string id = 1;</code>
         */
        private void setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects non-UTF-8 bytes before the assignment.
            checkByteStringIsUtf8(value);

            id_ = value.toStringUtf8();
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // An empty id is skipped, so a response with no id is zero bytes long.
            if (!id_.isEmpty()) {
                output.writeString(1, getId());
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // For id "42" the size is 1 + 1 + 2 = 4 bytes.
            if (!id_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getId());
            }
            // Cached so the next call returns immediately.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Library parse with DEFAULT_INSTANCE as prototype.
         */
        public static SaveCommentResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveCommentResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SaveCommentResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SaveCommentResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static SaveCommentResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveCommentResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null when the stream is already exhausted.
         */
        public static SaveCommentResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveCommentResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static SaveCommentResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static SaveCommentResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over a fresh mutable copy of the default.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges the prototype; a non-empty id is copied.
         */
        public static Builder newBuilder(SaveCommentResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder whose setters copy on write and then call the private message setters.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SaveCommentResponse, Builder> implements
                SaveCommentResponseOrBuilder {
            // Construct using com.galrarex.protobuf.CommentProto.SaveCommentResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string id = 1;</code>
             */
            public String getId() {
                return instance.getId();
            }
            /**
             * <code>string id = 1;</code>
             */
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder setId(
                    String value) {
                // Detach before changing id, so built responses stay fixed.
                copyOnWrite();
                // Null throws here; the working copy keeps its old id.
                instance.setId(value);
                return this;
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder clearId() {
                // Clears after detaching.
                copyOnWrite();
                instance.clearId();
                return this;
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                // UTF-8 is validated in the message setter.
                instance.setIdBytes(value);
                return this;
            }
        }
        /**
         * Dispatch point for the library base class, with one string field to handle.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SaveCommentResponse();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; nothing is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze for a single String field.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SaveCommentResponse other = (SaveCommentResponse) arg1;
                    // When merging, a non-empty other.id_ replaces this one; an empty one leaves
                    // it.
                    id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {

                        boolean done = false;
                        while (!done) {
                            // Only tag 10 is recognized; anything else is skipped.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Requires valid UTF-8 or throws
                                    // InvalidProtocolBufferException.
                                    String s = input.readStringRequireUtf8();

                                    // The last field-1 value wins if it is repeated.
                                    id_ = s;
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Partial message attached to the wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Reached after a successful stream merge as well, by fallthrough.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy parser creation.
                    if (PARSER == null) {    synchronized (SaveCommentResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<SaveCommentResponse>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Unsupported constants throw.
            throw new UnsupportedOperationException();
        }


        public static final SaveCommentResponse DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new SaveCommentResponse();
            // Frozen so the shared default stays empty.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static SaveCommentResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Lazily assigned and volatile for safe cross-thread visibility.
         */
        public static volatile Parser<SaveCommentResponse> PARSER;

        public static Parser<SaveCommentResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of topicId, page and limit, shared by message and builder.
     */
    public interface CommentDetailRequestOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string topicId = 1;</code>
         */
        String getTopicId();
        /**
         * <code>string topicId = 1;</code>
         */
        ByteString
        getTopicIdBytes();

        /**
         * <code>int32 page = 2;</code>
         */
        int getPage();

        /**
         * <code>int32 limit = 3;</code>
         */
        int getLimit();
    }
    /**
     * Message with one string field and two int32 fields. Zero is the default for the numbers and,
     * like the empty string, is omitted from the wire, so a page of 0 cannot be told apart from no
     * page.
     */
    public  static final class CommentDetailRequest extends
            GeneratedMessageLite<
                    CommentDetailRequest, CommentDetailRequest.Builder> implements
            CommentDetailRequestOrBuilder {
        /**
         * Private; only topicId_ needs setting, since page_ and limit_ start at Java's int default
         * of 0, which is also the schema default.
         */
        private CommentDetailRequest() {
            topicId_ = "";
        }
        /**
         * Field 1, length-delimited, which gives tag 10.
         */
        public static final int TOPICID_FIELD_NUMBER = 1;
        public String topicId_;
        /**
         * <code>string topicId = 1;</code>
         */
        public String getTopicId() {
            return topicId_;
        }
        /**
         * <code>string topicId = 1;</code>
         */
        public ByteString
        getTopicIdBytes() {
            // UTF-8 bytes of topicId, new on every call.
            return ByteString.copyFromUtf8(topicId_);
        }
        /**
         * <code>string topicId = 1;</code>
         */
        private void setTopicId(
                String value) {
            // Null is rejected; clearTopicId restores "".
            if (value == null) {
                throw new NullPointerException();
            }

            topicId_ = value;
        }
        /**
         * <code>string topicId = 1;</code>
         */
        private void clearTopicId() {

            // Reads "" from the default instance.
            topicId_ = getDefaultInstance().getTopicId();
        }
        /**
         * <code>string topicId = 1;</code>
         */
        private void setTopicIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects invalid UTF-8 before the assignment.
            checkByteStringIsUtf8(value);

            topicId_ = value.toStringUtf8();
        }

        /**
         * Field 2 uses wire type 0 for varints, so its tag is (2 << 3) | 0 = 16.
         */
        public static final int PAGE_FIELD_NUMBER = 2;
        public int page_;
        /**
         * <code>int32 page = 2;</code>
         */
        public int getPage() {
            // Returns 0 when the field was never set or was sent as 0.
            return page_;
        }
        /**
         * <code>int32 page = 2;</code>
         */
        private void setPage(int value) {

            // Any int is accepted with no range check; negative values are legal but cost ten
            // bytes on the wire.
            page_ = value;
        }
        /**
         * <code>int32 page = 2;</code>
         */
        private void clearPage() {

            // Sets 0 directly, which equals the default instance's value for an int32 field.
            page_ = 0;
        }

        /**
         * Field 3 as a varint gives tag (3 << 3) | 0 = 24.
         */
        public static final int LIMIT_FIELD_NUMBER = 3;
        public int limit_;
        /**
         * <code>int32 limit = 3;</code>
         */
        public int getLimit() {
            // Returns 0 when absent, the same as an explicit 0.
            return limit_;
        }
        /**
         * <code>int32 limit = 3;</code>
         */
        private void setLimit(int value) {

            // Stores any int; nothing here enforces a positive limit.
            limit_ = value;
        }
        /**
         * <code>int32 limit = 3;</code>
         */
        private void clearLimit() {

            // Zero is the int32 default, so limit disappears from the next serialization.
            limit_ = 0;
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending order: topicId, then page, then limit.
            if (!topicId_.isEmpty()) {
                output.writeString(1, getTopicId());
            }
            // Zero is skipped, so page 0 and an absent page produce identical bytes.
            if (page_ != 0) {
                // writeInt32 writes a varint. A negative value is sign-extended to 64 bits and
                // always takes ten bytes.
                output.writeInt32(2, page_);
            }
            if (limit_ != 0) {
                // Limit follows page, under the same zero-skipping rule.
                output.writeInt32(3, limit_);
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached size when one has been computed.
            if (size != -1) return size;

            size = 0;
            // A topicId of "t1" adds 1 + 1 + 2 = 4 bytes.
            if (!topicId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getTopicId());
            }
            if (page_ != 0) {
                // Tag byte plus varint: page 5 costs 1 + 1 = 2 bytes, page 300 costs 1 + 2 = 3,
                // and page -1 costs 1 + 10 = 11.
                size += CodedOutputStream
                        .computeInt32Size(2, page_);
            }
            if (limit_ != 0) {
                // Same varint rule for limit: limit 20 costs 2 bytes, so topicId "t1", page 5 and
                // limit 20 total 4 + 2 + 2 = 8.
                size += CodedOutputStream
                        .computeInt32Size(3, limit_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Library parse with DEFAULT_INSTANCE as prototype.
         */
        public static CommentDetailRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommentDetailRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CommentDetailRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommentDetailRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CommentDetailRequest parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentDetailRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Reads a length prefix, then the message; returns null at end of stream.
         */
        public static CommentDetailRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentDetailRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CommentDetailRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentDetailRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over a fresh mutable copy.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merging copies only a non-empty topicId and non-zero page and limit from the prototype.
         */
        public static Builder newBuilder(CommentDetailRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder that copies on write before each change to the working request.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CommentDetailRequest, Builder> implements
                CommentDetailRequestOrBuilder {
            // Construct using com.galrarex.protobuf.CommentProto.CommentDetailRequest.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string topicId = 1;</code>
             */
            public String getTopicId() {
                return instance.getTopicId();
            }
            /**
             * <code>string topicId = 1;</code>
             */
            public ByteString
            getTopicIdBytes() {
                return instance.getTopicIdBytes();
            }
            /**
             * <code>string topicId = 1;</code>
             */
            public Builder setTopicId(
                    String value) {
                // Detach first so built requests keep their topicId.
                copyOnWrite();
                instance.setTopicId(value);
                return this;
            }
            /**
             * <code>string topicId = 1;</code>
             */
            public Builder clearTopicId() {
                copyOnWrite();
                instance.clearTopicId();
                return this;
            }
            /**
             * <code>string topicId = 1;</code>
             */
            public Builder setTopicIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTopicIdBytes(value);
                return this;
            }

            /**
             * <code>int32 page = 2;</code>
             */
            public int getPage() {
                // Reads page from the working instance.
                return instance.getPage();
            }
            /**
             * <code>int32 page = 2;</code>
             */
            public Builder setPage(int value) {
                // Copy-on-write, then store any int value.
                copyOnWrite();
                instance.setPage(value);
                return this;
            }
            /**
             * <code>int32 page = 2;</code>
             */
            public Builder clearPage() {
                // Detach, then reset page to 0.
                copyOnWrite();
                instance.clearPage();
                return this;
            }

            /**
             * <code>int32 limit = 3;</code>
             */
            public int getLimit() {
                // Reads limit from the working instance.
                return instance.getLimit();
            }
            /**
             * <code>int32 limit = 3;</code>
             */
            public Builder setLimit(int value) {
                // Copy-on-write, then store limit unchanged, including negative values.
                copyOnWrite();
                instance.setLimit(value);
                return this;
            }
            /**
             * <code>int32 limit = 3;</code>
             */
            public Builder clearLimit() {
                // Detach, then reset limit to 0.
                copyOnWrite();
                instance.clearLimit();
                return this;
            }
        }
        /**
         * Dispatch point for the library base class, covering one string and two int32 fields.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CommentDetailRequest();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; proto3 scalars are never required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // No lists to freeze; strings and ints are immutable.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CommentDetailRequest other = (CommentDetailRequest) arg1;
                    // When merging, a non-empty topicId in other replaces this one.
                    topicId_ = visitor.visitString(!topicId_.isEmpty(), topicId_, !other.topicId_.isEmpty(), other.topicId_);
                    // Presence is judged by non-zero. Merging other.page_ = 3 into page_ = 1 gives
                    // 3, but merging 0 keeps 1, so a merge cannot reset page to zero.
                    page_ = visitor.visitInt(page_ != 0, page_, other.page_ != 0, other.page_);
                    // The same rule applies to limit.
                    limit_ = visitor.visitInt(limit_ != 0, limit_, other.limit_ != 0, other.limit_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {

                        boolean done = false;
                        while (!done) {
                            // Tag 10 is the string, while 16 and 24 are the varint fields 2 and 3;
                            // other tags are skipped.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are dropped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Invalid UTF-8 throws InvalidProtocolBufferException.
                                    String s = input.readStringRequireUtf8();

                                    topicId_ = s;
                                    break;
                                }
                                // Field 2 as a varint; if the same field arrived length-delimited
                                // (tag 18) it would be skipped instead.
                                case 16: {

                                    // Reads a varint and keeps the low 32 bits, so a ten-byte
                                    // negative written by writeInt32 comes back as the same
                                    // negative int.
                                    page_ = input.readInt32();
                                    break;
                                }
                                case 24: {

                                    // Last occurrence of field 3 wins if repeated.
                                    limit_ = input.readInt32();
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Partial message attached to the wrapped parse exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Returned after a successful merge too, by fallthrough.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation of the parser.
                    if (PARSER == null) {    synchronized (CommentDetailRequest.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CommentDetailRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final CommentDetailRequest DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new CommentDetailRequest();
            // Frozen default with empty topicId and zero page and limit.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CommentDetailRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile, lazily assigned parser.
         */
        public static volatile Parser<CommentDetailRequest> PARSER;

        public static Parser<CommentDetailRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of CommentArray's fourteen strings and its list of Nodes, shared by message
     * and builder.
     */
    public interface CommentArrayOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string id = 1;</code>
         */
        String getId();
        /**
         * <code>string id = 1;</code>
         */
        ByteString
        getIdBytes();

        /**
         * <code>string topicId = 2;</code>
         */
        String getTopicId();
        /**
         * <code>string topicId = 2;</code>
         */
        ByteString
        getTopicIdBytes();

        /**
         * <code>string userId = 3;</code>
         */
        String getUserId();
        /**
         * <code>string userId = 3;</code>
         */
        ByteString
        getUserIdBytes();

        /**
         * <code>string comment = 4;</code>
         */
        String getComment();
        /**
         * <code>string comment = 4;</code>
         */
        ByteString
        getCommentBytes();

        /**
         * <code>string toUserId = 5;</code>
         */
        String getToUserId();
        /**
         * <code>string toUserId = 5;</code>
         */
        ByteString
        getToUserIdBytes();

        /**
         * <code>string lastId = 6;</code>
         */
        String getLastId();
        /**
         * <code>string lastId = 6;</code>
         */
        ByteString
        getLastIdBytes();

        /**
         * <code>string nickName = 7;</code>
         */
        String getNickName();
        /**
         * <code>string nickName = 7;</code>
         */
        ByteString
        getNickNameBytes();

        /**
         * <code>string avatar = 8;</code>
         */
        String getAvatar();
        /**
         * <code>string avatar = 8;</code>
         */
        ByteString
        getAvatarBytes();

        /**
         * <code>string toNickName = 9;</code>
         */
        String getToNickName();
        /**
         * <code>string toNickName = 9;</code>
         */
        ByteString
        getToNickNameBytes();

        /**
         * <code>string replyAvatar = 10;</code>
         */
        String getReplyAvatar();
        /**
         * <code>string replyAvatar = 10;</code>
         */
        ByteString
        getReplyAvatarBytes();

        /**
         * <code>string authIcon = 11;</code>
         */
        String getAuthIcon();
        /**
         * <code>string authIcon = 11;</code>
         */
        ByteString
        getAuthIconBytes();

        /**
         * <code>string status = 12;</code>
         */
        String getStatus();
        /**
         * <code>string status = 12;</code>
         */
        ByteString
        getStatusBytes();

        /**
         * <code>string enable = 13;</code>
         */
        String getEnable();
        /**
         * <code>string enable = 13;</code>
         */
        ByteString
        getEnableBytes();

        /**
         * <code>string createdTime = 14;</code>
         */
        String getCreatedTime();
        /**
         * <code>string createdTime = 14;</code>
         */
        ByteString
        getCreatedTimeBytes();

        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        List<CommentArray.Nodes>
        getNextNodesList();
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        CommentArray.Nodes getNextNodes(int index);
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        int getNextNodesCount();
    }
    /**
     * Message with fourteen string fields numbered 1 to 14 and a repeated Nodes field numbered 15.
     * The string fields use the same numbers as in Nodes, so encoded Nodes bytes parse as a
     * CommentArray with an empty list, and a CommentArray parsed as Nodes loses only field 15.
     */
    public  static final class CommentArray extends
            GeneratedMessageLite<
                    CommentArray, CommentArray.Builder> implements
            CommentArrayOrBuilder {
        /**
         * Private; instances come from the static initializer, from NEW_MUTABLE_INSTANCE and from
         * builders.
         */
        private CommentArray() {
            // All strings start as "" so isEmpty checks never meet null.
            id_ = "";
            topicId_ = "";
            userId_ = "";
            comment_ = "";
            toUserId_ = "";
            lastId_ = "";
            nickName_ = "";
            avatar_ = "";
            toNickName_ = "";
            replyAvatar_ = "";
            authIcon_ = "";
            status_ = "";
            enable_ = "";
            createdTime_ = "";
            // Starts with the library's shared empty list, which cannot be modified. Any add or
            // set first replaces it with a mutable copy through ensureNextNodesIsMutable.
            nextNodes_ = emptyProtobufList();
        }
        /**
         * Read-only view of the fourteen string fields of a Nodes entry.
         */
        public interface NodesOrBuilder extends
                MessageLiteOrBuilder {

            /**
             * <code>string id = 1;</code>
             */
            String getId();
            /**
             * <code>string id = 1;</code>
             */
            ByteString
            getIdBytes();

            /**
             * <code>string topicId = 2;</code>
             */
            String getTopicId();
            /**
             * <code>string topicId = 2;</code>
             */
            ByteString
            getTopicIdBytes();

            /**
             * <code>string userId = 3;</code>
             */
            String getUserId();
            /**
             * <code>string userId = 3;</code>
             */
            ByteString
            getUserIdBytes();

            /**
             * <code>string comment = 4;</code>
             */
            String getComment();
            /**
             * <code>string comment = 4;</code>
             */
            ByteString
            getCommentBytes();

            /**
             * <code>string toUserId = 5;</code>
             */
            String getToUserId();
            /**
             * <code>string toUserId = 5;</code>
             */
            ByteString
            getToUserIdBytes();

            /**
             * <code>string lastId = 6;</code>
             */
            String getLastId();
            /**
             * <code>string lastId = 6;</code>
             */
            ByteString
            getLastIdBytes();

            /**
             * <code>string nickName = 7;</code>
             */
            String getNickName();
            /**
             * <code>string nickName = 7;</code>
             */
            ByteString
            getNickNameBytes();

            /**
             * <code>string avatar = 8;</code>
             */
            String getAvatar();
            /**
             * <code>string avatar = 8;</code>
             */
            ByteString
            getAvatarBytes();

            /**
             * <code>string toNickName = 9;</code>
             */
            String getToNickName();
            /**
             * <code>string toNickName = 9;</code>
             */
            ByteString
            getToNickNameBytes();

            /**
             * <code>string replyAvatar = 10;</code>
             */
            String getReplyAvatar();
            /**
             * <code>string replyAvatar = 10;</code>
             */
            ByteString
            getReplyAvatarBytes();

            /**
             * <code>string authIcon = 11;</code>
             */
            String getAuthIcon();
            /**
             * <code>string authIcon = 11;</code>
             */
            ByteString
            getAuthIconBytes();

            /**
             * <code>string status = 12;</code>
             */
            String getStatus();
            /**
             * <code>string status = 12;</code>
             */
            ByteString
            getStatusBytes();

            /**
             * <code>string enable = 13;</code>
             */
            String getEnable();
            /**
             * <code>string enable = 13;</code>
             */
            ByteString
            getEnableBytes();

            /**
             * <code>string createdTime = 14;</code>
             */
            String getCreatedTime();
            /**
             * <code>string createdTime = 14;</code>
             */
            ByteString
            getCreatedTimeBytes();
        }
        /**
         * Nested message with the same fourteen string fields as CommentArray but no list, so a
         * Nodes entry cannot contain further nodes and the tree is at most two levels deep.
         */
        public  static final class Nodes extends
                GeneratedMessageLite<
                        Nodes, Nodes.Builder> implements
                NodesOrBuilder {
            /**
             * Private; instances come from the static initializer, from NEW_MUTABLE_INSTANCE and
             * from Nodes.Builder.
             */
            private Nodes() {
                // Every field starts as "", keeping the non-null invariant the isEmpty checks
                // depend on.
                id_ = "";
                topicId_ = "";
                userId_ = "";
                comment_ = "";
                toUserId_ = "";
                lastId_ = "";
                nickName_ = "";
                avatar_ = "";
                toNickName_ = "";
                replyAvatar_ = "";
                authIcon_ = "";
                status_ = "";
                enable_ = "";
                createdTime_ = "";
            }
            /**
             * Field 1, length-delimited, which gives tag 10.
             */
            public static final int ID_FIELD_NUMBER = 1;
            public String id_;
            /**
             * <code>string id = 1;</code>
             */
            public String getId() {
                return id_;
            }
            /**
             * <code>string id = 1;</code>
             */
            public ByteString
            getIdBytes() {
                // UTF-8 bytes of id, new on every call.
                return ByteString.copyFromUtf8(id_);
            }
            /**
             * <code>string id = 1;</code>
             */
            private void setId(
                    String value) {
                // Null is rejected; reset through clearId.
                if (value == null) {
                    throw new NullPointerException();
                }

                id_ = value;
            }
            /**
             * <code>string id = 1;</code>
             */
            private void clearId() {

                // Reads "" from the Nodes default instance.
                id_ = getDefaultInstance().getId();
            }
            /**
             * <code>string id = 1;</code>
             */
            private void setIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Rejects invalid UTF-8 before storing.
                checkByteStringIsUtf8(value);

                id_ = value.toStringUtf8();
            }

            /**
             * Field 2 gives tag 18.
             */
            public static final int TOPICID_FIELD_NUMBER = 2;
            public String topicId_;
            /**
             * <code>string topicId = 2;</code>
             */
            public String getTopicId() {
                return topicId_;
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public ByteString
            getTopicIdBytes() {
                return ByteString.copyFromUtf8(topicId_);
            }
            /**
             * <code>string topicId = 2;</code>
             */
            private void setTopicId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                topicId_ = value;
            }
            /**
             * <code>string topicId = 2;</code>
             */
            private void clearTopicId() {

                topicId_ = getDefaultInstance().getTopicId();
            }
            /**
             * <code>string topicId = 2;</code>
             */
            private void setTopicIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                topicId_ = value.toStringUtf8();
            }

            /**
             * Field 3 gives tag 26; userId has this number here, unlike SaveCommentRequest where
             * it is field 1.
             */
            public static final int USERID_FIELD_NUMBER = 3;
            public String userId_;
            /**
             * <code>string userId = 3;</code>
             */
            public String getUserId() {
                return userId_;
            }
            /**
             * <code>string userId = 3;</code>
             */
            public ByteString
            getUserIdBytes() {
                return ByteString.copyFromUtf8(userId_);
            }
            /**
             * <code>string userId = 3;</code>
             */
            private void setUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                userId_ = value;
            }
            /**
             * <code>string userId = 3;</code>
             */
            private void clearUserId() {

                userId_ = getDefaultInstance().getUserId();
            }
            /**
             * <code>string userId = 3;</code>
             */
            private void setUserIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                userId_ = value.toStringUtf8();
            }

            /**
             * Field 4 gives tag 34.
             */
            public static final int COMMENT_FIELD_NUMBER = 4;
            public String comment_;
            /**
             * <code>string comment = 4;</code>
             */
            public String getComment() {
                return comment_;
            }
            /**
             * <code>string comment = 4;</code>
             */
            public ByteString
            getCommentBytes() {
                return ByteString.copyFromUtf8(comment_);
            }
            /**
             * <code>string comment = 4;</code>
             */
            private void setComment(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                comment_ = value;
            }
            /**
             * <code>string comment = 4;</code>
             */
            private void clearComment() {

                comment_ = getDefaultInstance().getComment();
            }
            /**
             * <code>string comment = 4;</code>
             */
            private void setCommentBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                comment_ = value.toStringUtf8();
            }

            /**
             * Field 5 gives tag 42.
             */
            public static final int TOUSERID_FIELD_NUMBER = 5;
            public String toUserId_;
            /**
             * <code>string toUserId = 5;</code>
             */
            public String getToUserId() {
                return toUserId_;
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            public ByteString
            getToUserIdBytes() {
                return ByteString.copyFromUtf8(toUserId_);
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            private void setToUserId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                toUserId_ = value;
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            private void clearToUserId() {

                toUserId_ = getDefaultInstance().getToUserId();
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            private void setToUserIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                toUserId_ = value.toStringUtf8();
            }

            /**
             * Field 6 gives tag 50.
             */
            public static final int LASTID_FIELD_NUMBER = 6;
            public String lastId_;
            /**
             * <code>string lastId = 6;</code>
             */
            public String getLastId() {
                return lastId_;
            }
            /**
             * <code>string lastId = 6;</code>
             */
            public ByteString
            getLastIdBytes() {
                return ByteString.copyFromUtf8(lastId_);
            }
            /**
             * <code>string lastId = 6;</code>
             */
            private void setLastId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                lastId_ = value;
            }
            /**
             * <code>string lastId = 6;</code>
             */
            private void clearLastId() {

                lastId_ = getDefaultInstance().getLastId();
            }
            /**
             * <code>string lastId = 6;</code>
             */
            private void setLastIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                lastId_ = value.toStringUtf8();
            }

            /**
             * Field 7 gives tag (7 << 3) | 2 = 58.
             */
            public static final int NICKNAME_FIELD_NUMBER = 7;
            public String nickName_;
            /**
             * <code>string nickName = 7;</code>
             */
            public String getNickName() {
                return nickName_;
            }
            /**
             * <code>string nickName = 7;</code>
             */
            public ByteString
            getNickNameBytes() {
                return ByteString.copyFromUtf8(nickName_);
            }
            /**
             * <code>string nickName = 7;</code>
             */
            private void setNickName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                nickName_ = value;
            }
            /**
             * <code>string nickName = 7;</code>
             */
            private void clearNickName() {

                nickName_ = getDefaultInstance().getNickName();
            }
            /**
             * <code>string nickName = 7;</code>
             */
            private void setNickNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                nickName_ = value.toStringUtf8();
            }

            /**
             * Field 8 gives tag 66.
             */
            public static final int AVATAR_FIELD_NUMBER = 8;
            public String avatar_;
            /**
             * <code>string avatar = 8;</code>
             */
            public String getAvatar() {
                return avatar_;
            }
            /**
             * <code>string avatar = 8;</code>
             */
            public ByteString
            getAvatarBytes() {
                return ByteString.copyFromUtf8(avatar_);
            }
            /**
             * <code>string avatar = 8;</code>
             */
            private void setAvatar(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                avatar_ = value;
            }
            /**
             * <code>string avatar = 8;</code>
             */
            private void clearAvatar() {

                avatar_ = getDefaultInstance().getAvatar();
            }
            /**
             * <code>string avatar = 8;</code>
             */
            private void setAvatarBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                avatar_ = value.toStringUtf8();
            }

            /**
             * Field 9 gives tag 74.
             */
            public static final int TONICKNAME_FIELD_NUMBER = 9;
            public String toNickName_;
            /**
             * <code>string toNickName = 9;</code>
             */
            public String getToNickName() {
                return toNickName_;
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            public ByteString
            getToNickNameBytes() {
                return ByteString.copyFromUtf8(toNickName_);
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            private void setToNickName(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                toNickName_ = value;
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            private void clearToNickName() {

                toNickName_ = getDefaultInstance().getToNickName();
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            private void setToNickNameBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                toNickName_ = value.toStringUtf8();
            }

            /**
             * Field 10 gives tag 82.
             */
            public static final int REPLYAVATAR_FIELD_NUMBER = 10;
            public String replyAvatar_;
            /**
             * <code>string replyAvatar = 10;</code>
             */
            public String getReplyAvatar() {
                return replyAvatar_;
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            public ByteString
            getReplyAvatarBytes() {
                return ByteString.copyFromUtf8(replyAvatar_);
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            private void setReplyAvatar(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                replyAvatar_ = value;
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            private void clearReplyAvatar() {

                replyAvatar_ = getDefaultInstance().getReplyAvatar();
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            private void setReplyAvatarBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                replyAvatar_ = value.toStringUtf8();
            }

            /**
             * Field 11 gives tag 90.
             */
            public static final int AUTHICON_FIELD_NUMBER = 11;
            public String authIcon_;
            /**
             * <code>string authIcon = 11;</code>
             */
            public String getAuthIcon() {
                return authIcon_;
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            public ByteString
            getAuthIconBytes() {
                return ByteString.copyFromUtf8(authIcon_);
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            private void setAuthIcon(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                authIcon_ = value;
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            private void clearAuthIcon() {

                authIcon_ = getDefaultInstance().getAuthIcon();
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            private void setAuthIconBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                authIcon_ = value.toStringUtf8();
            }

            /**
             * Field 12 gives tag 98; status is kept as a string, so no numeric range is checked.
             */
            public static final int STATUS_FIELD_NUMBER = 12;
            public String status_;
            /**
             * <code>string status = 12;</code>
             */
            public String getStatus() {
                return status_;
            }
            /**
             * <code>string status = 12;</code>
             */
            public ByteString
            getStatusBytes() {
                return ByteString.copyFromUtf8(status_);
            }
            /**
             * <code>string status = 12;</code>
             */
            private void setStatus(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                status_ = value;
            }
            /**
             * <code>string status = 12;</code>
             */
            private void clearStatus() {

                status_ = getDefaultInstance().getStatus();
            }
            /**
             * <code>string status = 12;</code>
             */
            private void setStatusBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                status_ = value.toStringUtf8();
            }

            /**
             * Field 13 gives tag 106; enable is also a string field, not a boolean.
             */
            public static final int ENABLE_FIELD_NUMBER = 13;
            public String enable_;
            /**
             * <code>string enable = 13;</code>
             */
            public String getEnable() {
                return enable_;
            }
            /**
             * <code>string enable = 13;</code>
             */
            public ByteString
            getEnableBytes() {
                return ByteString.copyFromUtf8(enable_);
            }
            /**
             * <code>string enable = 13;</code>
             */
            private void setEnable(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                enable_ = value;
            }
            /**
             * <code>string enable = 13;</code>
             */
            private void clearEnable() {

                enable_ = getDefaultInstance().getEnable();
            }
            /**
             * <code>string enable = 13;</code>
             */
            private void setEnableBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                enable_ = value.toStringUtf8();
            }

            /**
             * Field 14 gives tag (14 << 3) | 2 = 114, the last string field.
             */
            public static final int CREATEDTIME_FIELD_NUMBER = 14;
            public String createdTime_;
            /**
             * <code>string createdTime = 14;</code>
             */
            public String getCreatedTime() {
                return createdTime_;
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            public ByteString
            getCreatedTimeBytes() {
                return ByteString.copyFromUtf8(createdTime_);
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            private void setCreatedTime(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }

                // An empty createdTime is accepted and is left off the wire.
                createdTime_ = value;
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            private void clearCreatedTime() {

                createdTime_ = getDefaultInstance().getCreatedTime();
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            private void setCreatedTimeBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                checkByteStringIsUtf8(value);

                // Stored as decoded text after the UTF-8 check above passes.
                createdTime_ = value.toStringUtf8();
            }

            public void writeTo(CodedOutputStream output)
                    throws IOException {
                // Fields are written in ascending order 1 to 14, each only when non-empty, so a
                // node with only id and comment set emits two fields.
                if (!id_.isEmpty()) {
                    output.writeString(1, getId());
                }
                if (!topicId_.isEmpty()) {
                    output.writeString(2, getTopicId());
                }
                if (!userId_.isEmpty()) {
                    output.writeString(3, getUserId());
                }
                if (!comment_.isEmpty()) {
                    output.writeString(4, getComment());
                }
                if (!toUserId_.isEmpty()) {
                    output.writeString(5, getToUserId());
                }
                if (!lastId_.isEmpty()) {
                    output.writeString(6, getLastId());
                }
                if (!nickName_.isEmpty()) {
                    output.writeString(7, getNickName());
                }
                if (!avatar_.isEmpty()) {
                    output.writeString(8, getAvatar());
                }
                if (!toNickName_.isEmpty()) {
                    output.writeString(9, getToNickName());
                }
                if (!replyAvatar_.isEmpty()) {
                    output.writeString(10, getReplyAvatar());
                }
                if (!authIcon_.isEmpty()) {
                    output.writeString(11, getAuthIcon());
                }
                if (!status_.isEmpty()) {
                    output.writeString(12, getStatus());
                }
                if (!enable_.isEmpty()) {
                    output.writeString(13, getEnable());
                }
                if (!createdTime_.isEmpty()) {
                    // Tag 114 for createdTime is the last field written.
                    output.writeString(14, getCreatedTime());
                }
            }

            public int getSerializedSize() {
                int size = memoizedSerializedSize;
                // A value other than -1 means the size was already summed for this node.
                if (size != -1) return size;

                size = 0;
                // Each present string costs one tag byte, a varint length and its bytes. Id "n1"
                // plus comment "ok" totals 4 + 4 = 8 bytes.
                if (!id_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(1, getId());
                }
                if (!topicId_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(2, getTopicId());
                }
                if (!userId_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(3, getUserId());
                }
                if (!comment_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(4, getComment());
                }
                if (!toUserId_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(5, getToUserId());
                }
                if (!lastId_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(6, getLastId());
                }
                if (!nickName_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(7, getNickName());
                }
                if (!avatar_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(8, getAvatar());
                }
                if (!toNickName_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(9, getToNickName());
                }
                if (!replyAvatar_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(10, getReplyAvatar());
                }
                if (!authIcon_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(11, getAuthIcon());
                }
                if (!status_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(12, getStatus());
                }
                if (!enable_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(13, getEnable());
                }
                if (!createdTime_.isEmpty()) {
                    size += CodedOutputStream
                            .computeStringSize(14, getCreatedTime());
                }
                // Cached; CommentArray's computeMessageSize and writeMessage read this value for
                // each node.
                memoizedSerializedSize = size;
                return size;
            }

            /**
             * Library parse with the Nodes default instance as prototype.
             */
            public static Nodes parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Nodes parseFrom(
                    ByteString data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Nodes parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Nodes parseFrom(
                    byte[] data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Nodes parseFrom(InputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Nodes parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            /**
             * Length-prefixed read; returns null at end of stream.
             */
            public static Nodes parseDelimitedFrom(InputStream input)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Nodes parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Nodes parseFrom(
                    CodedInputStream input)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Nodes parseFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            /**
             * Builder over a fresh mutable Nodes.
             */
            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }
            /**
             * Copies every non-empty field of the prototype through merging.
             */
            public static Builder newBuilder(Nodes prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            /**
             * Builder for a single node; each setter copies on write, then calls the private Nodes
             * setter.
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Nodes, Builder> implements
                    NodesOrBuilder {
                // Construct using com.galrarex.protobuf.CommentProto.CommentArray.Nodes.newBuilder()
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <code>string id = 1;</code>
                 */
                public String getId() {
                    return instance.getId();
                }
                /**
                 * <code>string id = 1;</code>
                 */
                public ByteString
                getIdBytes() {
                    return instance.getIdBytes();
                }
                /**
                 * <code>string id = 1;</code>
                 */
                public Builder setId(
                        String value) {
                    // Detach so a node already built, and possibly already added to a
                    // CommentArray, keeps its id.
                    copyOnWrite();
                    // A null id throws here with the working node unchanged.
                    instance.setId(value);
                    return this;
                }
                /**
                 * <code>string id = 1;</code>
                 */
                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }
                /**
                 * <code>string id = 1;</code>
                 */
                public Builder setIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setIdBytes(value);
                    return this;
                }

                /**
                 * <code>string topicId = 2;</code>
                 */
                public String getTopicId() {
                    return instance.getTopicId();
                }
                /**
                 * <code>string topicId = 2;</code>
                 */
                public ByteString
                getTopicIdBytes() {
                    return instance.getTopicIdBytes();
                }
                /**
                 * <code>string topicId = 2;</code>
                 */
                public Builder setTopicId(
                        String value) {
                    // Copy-on-write before changing topicId.
                    copyOnWrite();
                    instance.setTopicId(value);
                    return this;
                }
                /**
                 * <code>string topicId = 2;</code>
                 */
                public Builder clearTopicId() {
                    copyOnWrite();
                    instance.clearTopicId();
                    return this;
                }
                /**
                 * <code>string topicId = 2;</code>
                 */
                public Builder setTopicIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setTopicIdBytes(value);
                    return this;
                }

                /**
                 * <code>string userId = 3;</code>
                 */
                public String getUserId() {
                    return instance.getUserId();
                }
                /**
                 * <code>string userId = 3;</code>
                 */
                public ByteString
                getUserIdBytes() {
                    return instance.getUserIdBytes();
                }
                /**
                 * <code>string userId = 3;</code>
                 */
                public Builder setUserId(
                        String value) {
                    // Copy-on-write before changing userId.
                    copyOnWrite();
                    instance.setUserId(value);
                    return this;
                }
                /**
                 * <code>string userId = 3;</code>
                 */
                public Builder clearUserId() {
                    copyOnWrite();
                    instance.clearUserId();
                    return this;
                }
                /**
                 * <code>string userId = 3;</code>
                 */
                public Builder setUserIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setUserIdBytes(value);
                    return this;
                }

                /**
                 * <code>string comment = 4;</code>
                 */
                public String getComment() {
                    return instance.getComment();
                }
                /**
                 * <code>string comment = 4;</code>
                 */
                public ByteString
                getCommentBytes() {
                    return instance.getCommentBytes();
                }
                /**
                 * <code>string comment = 4;</code>
                 */
                public Builder setComment(
                        String value) {
                    // Copy-on-write before changing the comment text.
                    copyOnWrite();
                    instance.setComment(value);
                    return this;
                }
                /**
                 * <code>string comment = 4;</code>
                 */
                public Builder clearComment() {
                    copyOnWrite();
                    instance.clearComment();
                    return this;
                }
                /**
                 * <code>string comment = 4;</code>
                 */
                public Builder setCommentBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setCommentBytes(value);
                    return this;
                }

                /**
                 * <code>string toUserId = 5;</code>
                 */
                public String getToUserId() {
                    return instance.getToUserId();
                }
                /**
                 * <code>string toUserId = 5;</code>
                 */
                public ByteString
                getToUserIdBytes() {
                    return instance.getToUserIdBytes();
                }
                /**
                 * <code>string toUserId = 5;</code>
                 */
                public Builder setToUserId(
                        String value) {
                    copyOnWrite();
                    instance.setToUserId(value);
                    return this;
                }
                /**
                 * <code>string toUserId = 5;</code>
                 */
                public Builder clearToUserId() {
                    copyOnWrite();
                    instance.clearToUserId();
                    return this;
                }
                /**
                 * <code>string toUserId = 5;</code>
                 */
                public Builder setToUserIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setToUserIdBytes(value);
                    return this;
                }

                /**
                 * <code>string lastId = 6;</code>
                 */
                public String getLastId() {
                    return instance.getLastId();
                }
                /**
                 * <code>string lastId = 6;</code>
                 */
                public ByteString
                getLastIdBytes() {
                    return instance.getLastIdBytes();
                }
                /**
                 * <code>string lastId = 6;</code>
                 */
                public Builder setLastId(
                        String value) {
                    copyOnWrite();
                    instance.setLastId(value);
                    return this;
                }
                /**
                 * <code>string lastId = 6;</code>
                 */
                public Builder clearLastId() {
                    copyOnWrite();
                    instance.clearLastId();
                    return this;
                }
                /**
                 * <code>string lastId = 6;</code>
                 */
                public Builder setLastIdBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setLastIdBytes(value);
                    return this;
                }

                /**
                 * <code>string nickName = 7;</code>
                 */
                public String getNickName() {
                    return instance.getNickName();
                }
                /**
                 * <code>string nickName = 7;</code>
                 */
                public ByteString
                getNickNameBytes() {
                    return instance.getNickNameBytes();
                }
                /**
                 * <code>string nickName = 7;</code>
                 */
                public Builder setNickName(
                        String value) {
                    // Copy-on-write before changing nickName.
                    copyOnWrite();
                    instance.setNickName(value);
                    return this;
                }
                /**
                 * <code>string nickName = 7;</code>
                 */
                public Builder clearNickName() {
                    copyOnWrite();
                    instance.clearNickName();
                    return this;
                }
                /**
                 * <code>string nickName = 7;</code>
                 */
                public Builder setNickNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setNickNameBytes(value);
                    return this;
                }

                /**
                 * <code>string avatar = 8;</code>
                 */
                public String getAvatar() {
                    return instance.getAvatar();
                }
                /**
                 * <code>string avatar = 8;</code>
                 */
                public ByteString
                getAvatarBytes() {
                    return instance.getAvatarBytes();
                }
                /**
                 * <code>string avatar = 8;</code>
                 */
                public Builder setAvatar(
                        String value) {
                    // Copy-on-write before changing avatar.
                    copyOnWrite();
                    instance.setAvatar(value);
                    return this;
                }
                /**
                 * <code>string avatar = 8;</code>
                 */
                public Builder clearAvatar() {
                    copyOnWrite();
                    instance.clearAvatar();
                    return this;
                }
                /**
                 * <code>string avatar = 8;</code>
                 */
                public Builder setAvatarBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setAvatarBytes(value);
                    return this;
                }

                /**
                 * <code>string toNickName = 9;</code>
                 */
                public String getToNickName() {
                    return instance.getToNickName();
                }
                /**
                 * <code>string toNickName = 9;</code>
                 */
                public ByteString
                getToNickNameBytes() {
                    return instance.getToNickNameBytes();
                }
                /**
                 * <code>string toNickName = 9;</code>
                 */
                public Builder setToNickName(
                        String value) {
                    copyOnWrite();
                    instance.setToNickName(value);
                    return this;
                }
                /**
                 * <code>string toNickName = 9;</code>
                 */
                public Builder clearToNickName() {
                    copyOnWrite();
                    instance.clearToNickName();
                    return this;
                }
                /**
                 * <code>string toNickName = 9;</code>
                 */
                public Builder setToNickNameBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setToNickNameBytes(value);
                    return this;
                }

                /**
                 * <code>string replyAvatar = 10;</code>
                 */
                public String getReplyAvatar() {
                    return instance.getReplyAvatar();
                }
                /**
                 * <code>string replyAvatar = 10;</code>
                 */
                public ByteString
                getReplyAvatarBytes() {
                    return instance.getReplyAvatarBytes();
                }
                /**
                 * <code>string replyAvatar = 10;</code>
                 */
                public Builder setReplyAvatar(
                        String value) {
                    copyOnWrite();
                    instance.setReplyAvatar(value);
                    return this;
                }
                /**
                 * <code>string replyAvatar = 10;</code>
                 */
                public Builder clearReplyAvatar() {
                    copyOnWrite();
                    instance.clearReplyAvatar();
                    return this;
                }
                /**
                 * <code>string replyAvatar = 10;</code>
                 */
                public Builder setReplyAvatarBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setReplyAvatarBytes(value);
                    return this;
                }

                /**
                 * <code>string authIcon = 11;</code>
                 */
                public String getAuthIcon() {
                    return instance.getAuthIcon();
                }
                /**
                 * <code>string authIcon = 11;</code>
                 */
                public ByteString
                getAuthIconBytes() {
                    return instance.getAuthIconBytes();
                }
                /**
                 * <code>string authIcon = 11;</code>
                 */
                public Builder setAuthIcon(
                        String value) {
                    copyOnWrite();
                    instance.setAuthIcon(value);
                    return this;
                }
                /**
                 * <code>string authIcon = 11;</code>
                 */
                public Builder clearAuthIcon() {
                    copyOnWrite();
                    instance.clearAuthIcon();
                    return this;
                }
                /**
                 * <code>string authIcon = 11;</code>
                 */
                public Builder setAuthIconBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setAuthIconBytes(value);
                    return this;
                }

                /**
                 * <code>string status = 12;</code>
                 */
                public String getStatus() {
                    return instance.getStatus();
                }
                /**
                 * <code>string status = 12;</code>
                 */
                public ByteString
                getStatusBytes() {
                    return instance.getStatusBytes();
                }
                /**
                 * <code>string status = 12;</code>
                 */
                public Builder setStatus(
                        String value) {
                    // Copy-on-write before changing status.
                    copyOnWrite();
                    instance.setStatus(value);
                    return this;
                }
                /**
                 * <code>string status = 12;</code>
                 */
                public Builder clearStatus() {
                    copyOnWrite();
                    instance.clearStatus();
                    return this;
                }
                /**
                 * <code>string status = 12;</code>
                 */
                public Builder setStatusBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setStatusBytes(value);
                    return this;
                }

                /**
                 * <code>string enable = 13;</code>
                 */
                public String getEnable() {
                    return instance.getEnable();
                }
                /**
                 * <code>string enable = 13;</code>
                 */
                public ByteString
                getEnableBytes() {
                    return instance.getEnableBytes();
                }
                /**
                 * <code>string enable = 13;</code>
                 */
                public Builder setEnable(
                        String value) {
                    copyOnWrite();
                    instance.setEnable(value);
                    return this;
                }
                /**
                 * <code>string enable = 13;</code>
                 */
                public Builder clearEnable() {
                    copyOnWrite();
                    instance.clearEnable();
                    return this;
                }
                /**
                 * <code>string enable = 13;</code>
                 */
                public Builder setEnableBytes(
                        ByteString value) {
                    copyOnWrite();
                    instance.setEnableBytes(value);
                    return this;
                }

                /**
                 * <code>string createdTime = 14;</code>
                 */
                public String getCreatedTime() {
                    return instance.getCreatedTime();
                }
                /**
                 * <code>string createdTime = 14;</code>
                 */
                public ByteString
                getCreatedTimeBytes() {
                    return instance.getCreatedTimeBytes();
                }
                /**
                 * <code>string createdTime = 14;</code>
                 */
                public Builder setCreatedTime(
                        String value) {
                    // Copy-on-write before changing createdTime.
                    copyOnWrite();
                    instance.setCreatedTime(value);
                    return this;
                }
                /**
                 * <code>string createdTime = 14;</code>
                 */
                public Builder clearCreatedTime() {
                    copyOnWrite();
                    instance.clearCreatedTime();
                    return this;
                }
                /**
                 * <code>string createdTime = 14;</code>
                 */
                public Builder setCreatedTimeBytes(
                        ByteString value) {
                    copyOnWrite();
                    // The UTF-8 check inside the message setter throws on bad bytes.
                    instance.setCreatedTimeBytes(value);
                    return this;
                }
            }
            /**
             * Dispatch point for the library base class, covering fourteen string fields and no
             * lists.
             */
            @Override
            @SuppressWarnings({"unchecked", "fallthrough"})
            public final Object dynamicMethod(
                    MethodToInvoke method,
                    Object arg0, Object arg1) {
                switch (method) {
                    case NEW_MUTABLE_INSTANCE: {
                        return new Nodes();
                    }
                    case IS_INITIALIZED: {
                        // Non-null means initialized; none of the fields is required.
                        return DEFAULT_INSTANCE;
                    }
                    case MAKE_IMMUTABLE: {
                        // Nothing to freeze; every field is an immutable String.
                        return null;
                    }
                    case NEW_BUILDER: {
                        return new Builder();
                    }
                    case VISIT: {
                        Visitor visitor = (Visitor) arg0;
                        Nodes other = (Nodes) arg1;
                        // When merging, a non-empty id in other replaces this one.
                        id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                        topicId_ = visitor.visitString(!topicId_.isEmpty(), topicId_, !other.topicId_.isEmpty(), other.topicId_);
                        userId_ = visitor.visitString(!userId_.isEmpty(), userId_, !other.userId_.isEmpty(), other.userId_);
                        comment_ = visitor.visitString(!comment_.isEmpty(), comment_, !other.comment_.isEmpty(), other.comment_);
                        toUserId_ = visitor.visitString(!toUserId_.isEmpty(), toUserId_, !other.toUserId_.isEmpty(), other.toUserId_);
                        lastId_ = visitor.visitString(!lastId_.isEmpty(), lastId_, !other.lastId_.isEmpty(), other.lastId_);
                        // Same rule for nickName; each of the fourteen fields is merged on its
                        // own.
                        nickName_ = visitor.visitString(!nickName_.isEmpty(), nickName_, !other.nickName_.isEmpty(), other.nickName_);
                        avatar_ = visitor.visitString(!avatar_.isEmpty(), avatar_, !other.avatar_.isEmpty(), other.avatar_);
                        toNickName_ = visitor.visitString(!toNickName_.isEmpty(), toNickName_, !other.toNickName_.isEmpty(), other.toNickName_);
                        replyAvatar_ = visitor.visitString(!replyAvatar_.isEmpty(), replyAvatar_, !other.replyAvatar_.isEmpty(), other.replyAvatar_);
                        authIcon_ = visitor.visitString(!authIcon_.isEmpty(), authIcon_, !other.authIcon_.isEmpty(), other.authIcon_);
                        status_ = visitor.visitString(!status_.isEmpty(), status_, !other.status_.isEmpty(), other.status_);
                        enable_ = visitor.visitString(!enable_.isEmpty(), enable_, !other.enable_.isEmpty(), other.enable_);
                        // Last field merged; the call order does not change the outcome.
                        createdTime_ = visitor.visitString(!createdTime_.isEmpty(), createdTime_, !other.createdTime_.isEmpty(), other.createdTime_);
                        MergeFromVisitor mergeFromVisitor =
                                MergeFromVisitor.INSTANCE;
                        return this;
                    }
                    case MERGE_FROM_STREAM: {
                        CodedInputStream input = (CodedInputStream) arg0;
                        ExtensionRegistryLite extensionRegistry =
                                (ExtensionRegistryLite) arg1;
                        try {

                            boolean done = false;
                            while (!done) {
                                // Tags 10 through 114 in steps of 8 are fields 1 to 14 with wire
                                // type 2; any other tag is skipped.
                                int tag = input.readTag();
                                switch (tag) {
                                    case 0:
                                        done = true;
                                        break;
                                    default: {
                                        // Unknown fields, including a CommentArray's tag 122 list
                                        // entries, are dropped here.
                                        if (!input.skipField(tag)) {
                                            done = true;
                                        }
                                        break;
                                    }
                                    case 10: {
                                        // Requires valid UTF-8 or throws
                                        // InvalidProtocolBufferException.
                                        String s = input.readStringRequireUtf8();

                                        // Last occurrence of field 1 wins if repeated.
                                        id_ = s;
                                        break;
                                    }
                                    case 18: {
                                        String s = input.readStringRequireUtf8();

                                        topicId_ = s;
                                        break;
                                    }
                                    case 26: {
                                        String s = input.readStringRequireUtf8();

                                        userId_ = s;
                                        break;
                                    }
                                    case 34: {
                                        String s = input.readStringRequireUtf8();

                                        comment_ = s;
                                        break;
                                    }
                                    case 42: {
                                        String s = input.readStringRequireUtf8();

                                        toUserId_ = s;
                                        break;
                                    }
                                    case 50: {
                                        String s = input.readStringRequireUtf8();

                                        lastId_ = s;
                                        break;
                                    }
                                    case 58: {
                                        String s = input.readStringRequireUtf8();

                                        // Field 7, tag 58.
                                        nickName_ = s;
                                        break;
                                    }
                                    case 66: {
                                        String s = input.readStringRequireUtf8();

                                        avatar_ = s;
                                        break;
                                    }
                                    case 74: {
                                        String s = input.readStringRequireUtf8();

                                        toNickName_ = s;
                                        break;
                                    }
                                    case 82: {
                                        String s = input.readStringRequireUtf8();

                                        replyAvatar_ = s;
                                        break;
                                    }
                                    case 90: {
                                        String s = input.readStringRequireUtf8();

                                        authIcon_ = s;
                                        break;
                                    }
                                    case 98: {
                                        String s = input.readStringRequireUtf8();

                                        status_ = s;
                                        break;
                                    }
                                    case 106: {
                                        String s = input.readStringRequireUtf8();

                                        enable_ = s;
                                        break;
                                    }
                                    case 114: {
                                        String s = input.readStringRequireUtf8();

                                        // Field 14, tag 114.
                                        createdTime_ = s;
                                        break;
                                    }
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Partial node attached to the wrapped parse exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    case GET_DEFAULT_INSTANCE: {
                        // Also reached after a successful merge, by fallthrough.
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        // Double-checked lazy parser creation; CommentArray parsing reaches it
                        // through Nodes.parser() for each list entry.
                        if (PARSER == null) {    synchronized (Nodes.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<Nodes>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                        }
                        return PARSER;
                    }
                }
                throw new UnsupportedOperationException();
            }


            public static final Nodes DEFAULT_INSTANCE;
            static {
                // Built once in the static initializer and then frozen.
                DEFAULT_INSTANCE = new Nodes();
                DEFAULT_INSTANCE.makeImmutable();
            }

            public static Nodes getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            /**
             * Volatile, lazily assigned parser.
             */
            public static volatile Parser<Nodes> PARSER;

            /**
             * Called by CommentArray's MERGE_FROM_STREAM for every tag-122 entry it reads.
             */
            public static Parser<Nodes> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        public int bitField0_;
        /**
         * Field 1, length-delimited, which gives tag 10, the same as in Nodes.
         */
        public static final int ID_FIELD_NUMBER = 1;
        public String id_;
        /**
         * <code>string id = 1;</code>
         */
        public String getId() {
            return id_;
        }
        /**
         * <code>string id = 1;</code>
         */
        public ByteString
        getIdBytes() {
            // New ByteString per call.
            return ByteString.copyFromUtf8(id_);
        }
        /**
         * <code>string id = 1;</code>
         */
        private void setId(
                String value) {
            // Null is rejected to keep id_ non-null.
            if (value == null) {
                throw new NullPointerException();
            }

            id_ = value;
        }
        /**
         * <code>string id = 1;</code>
         */
        private void clearId() {

            // Reads "" from the CommentArray default instance.
            id_ = getDefaultInstance().getId();
        }
        /**
         * <code>string id = 1;</code>
         */
        private void setIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws on invalid UTF-8 before the assignment.
            checkByteStringIsUtf8(value);

            id_ = value.toStringUtf8();
        }

        /**
         * Field 2 gives tag 18.
         */
        public static final int TOPICID_FIELD_NUMBER = 2;
        public String topicId_;
        /**
         * <code>string topicId = 2;</code>
         */
        public String getTopicId() {
            return topicId_;
        }
        /**
         * <code>string topicId = 2;</code>
         */
        public ByteString
        getTopicIdBytes() {
            return ByteString.copyFromUtf8(topicId_);
        }
        /**
         * <code>string topicId = 2;</code>
         */
        private void setTopicId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            topicId_ = value;
        }
        /**
         * <code>string topicId = 2;</code>
         */
        private void clearTopicId() {

            topicId_ = getDefaultInstance().getTopicId();
        }
        /**
         * <code>string topicId = 2;</code>
         */
        private void setTopicIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            topicId_ = value.toStringUtf8();
        }

        /**
         * Field 3 gives tag 26.
         */
        public static final int USERID_FIELD_NUMBER = 3;
        public String userId_;
        /**
         * <code>string userId = 3;</code>
         */
        public String getUserId() {
            return userId_;
        }
        /**
         * <code>string userId = 3;</code>
         */
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string userId = 3;</code>
         */
        private void setUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userId_ = value;
        }
        /**
         * <code>string userId = 3;</code>
         */
        private void clearUserId() {

            userId_ = getDefaultInstance().getUserId();
        }
        /**
         * <code>string userId = 3;</code>
         */
        private void setUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            userId_ = value.toStringUtf8();
        }

        /**
         * Field 4 gives tag 34.
         */
        public static final int COMMENT_FIELD_NUMBER = 4;
        public String comment_;
        /**
         * <code>string comment = 4;</code>
         */
        public String getComment() {
            return comment_;
        }
        /**
         * <code>string comment = 4;</code>
         */
        public ByteString
        getCommentBytes() {
            return ByteString.copyFromUtf8(comment_);
        }
        /**
         * <code>string comment = 4;</code>
         */
        private void setComment(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            comment_ = value;
        }
        /**
         * <code>string comment = 4;</code>
         */
        private void clearComment() {

            comment_ = getDefaultInstance().getComment();
        }
        /**
         * <code>string comment = 4;</code>
         */
        private void setCommentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            comment_ = value.toStringUtf8();
        }

        /**
         * Field 5 gives tag 42.
         */
        public static final int TOUSERID_FIELD_NUMBER = 5;
        public String toUserId_;
        /**
         * <code>string toUserId = 5;</code>
         */
        public String getToUserId() {
            return toUserId_;
        }
        /**
         * <code>string toUserId = 5;</code>
         */
        public ByteString
        getToUserIdBytes() {
            return ByteString.copyFromUtf8(toUserId_);
        }
        /**
         * <code>string toUserId = 5;</code>
         */
        private void setToUserId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            toUserId_ = value;
        }
        /**
         * <code>string toUserId = 5;</code>
         */
        private void clearToUserId() {

            toUserId_ = getDefaultInstance().getToUserId();
        }
        /**
         * <code>string toUserId = 5;</code>
         */
        private void setToUserIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            toUserId_ = value.toStringUtf8();
        }

        /**
         * Field 6 gives tag 50.
         */
        public static final int LASTID_FIELD_NUMBER = 6;
        public String lastId_;
        /**
         * <code>string lastId = 6;</code>
         */
        public String getLastId() {
            return lastId_;
        }
        /**
         * <code>string lastId = 6;</code>
         */
        public ByteString
        getLastIdBytes() {
            return ByteString.copyFromUtf8(lastId_);
        }
        /**
         * <code>string lastId = 6;</code>
         */
        private void setLastId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            lastId_ = value;
        }
        /**
         * <code>string lastId = 6;</code>
         */
        private void clearLastId() {

            lastId_ = getDefaultInstance().getLastId();
        }
        /**
         * <code>string lastId = 6;</code>
         */
        private void setLastIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            lastId_ = value.toStringUtf8();
        }

        /**
         * Field 7 gives tag 58.
         */
        public static final int NICKNAME_FIELD_NUMBER = 7;
        public String nickName_;
        /**
         * <code>string nickName = 7;</code>
         */
        public String getNickName() {
            return nickName_;
        }
        /**
         * <code>string nickName = 7;</code>
         */
        public ByteString
        getNickNameBytes() {
            return ByteString.copyFromUtf8(nickName_);
        }
        /**
         * <code>string nickName = 7;</code>
         */
        private void setNickName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            nickName_ = value;
        }
        /**
         * <code>string nickName = 7;</code>
         */
        private void clearNickName() {

            nickName_ = getDefaultInstance().getNickName();
        }
        /**
         * <code>string nickName = 7;</code>
         */
        private void setNickNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            nickName_ = value.toStringUtf8();
        }

        /**
         * Field 8 gives tag 66.
         */
        public static final int AVATAR_FIELD_NUMBER = 8;
        public String avatar_;
        /**
         * <code>string avatar = 8;</code>
         */
        public String getAvatar() {
            return avatar_;
        }
        /**
         * <code>string avatar = 8;</code>
         */
        public ByteString
        getAvatarBytes() {
            return ByteString.copyFromUtf8(avatar_);
        }
        /**
         * <code>string avatar = 8;</code>
         */
        private void setAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            avatar_ = value;
        }
        /**
         * <code>string avatar = 8;</code>
         */
        private void clearAvatar() {

            avatar_ = getDefaultInstance().getAvatar();
        }
        /**
         * <code>string avatar = 8;</code>
         */
        private void setAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            avatar_ = value.toStringUtf8();
        }

        /**
         * Field 9 gives tag 74.
         */
        public static final int TONICKNAME_FIELD_NUMBER = 9;
        public String toNickName_;
        /**
         * <code>string toNickName = 9;</code>
         */
        public String getToNickName() {
            return toNickName_;
        }
        /**
         * <code>string toNickName = 9;</code>
         */
        public ByteString
        getToNickNameBytes() {
            return ByteString.copyFromUtf8(toNickName_);
        }
        /**
         * <code>string toNickName = 9;</code>
         */
        private void setToNickName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            toNickName_ = value;
        }
        /**
         * <code>string toNickName = 9;</code>
         */
        private void clearToNickName() {

            toNickName_ = getDefaultInstance().getToNickName();
        }
        /**
         * <code>string toNickName = 9;</code>
         */
        private void setToNickNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            toNickName_ = value.toStringUtf8();
        }

        /**
         * Field 10 gives tag 82.
         */
        public static final int REPLYAVATAR_FIELD_NUMBER = 10;
        public String replyAvatar_;
        /**
         * <code>string replyAvatar = 10;</code>
         */
        public String getReplyAvatar() {
            return replyAvatar_;
        }
        /**
         * <code>string replyAvatar = 10;</code>
         */
        public ByteString
        getReplyAvatarBytes() {
            return ByteString.copyFromUtf8(replyAvatar_);
        }
        /**
         * <code>string replyAvatar = 10;</code>
         */
        private void setReplyAvatar(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            replyAvatar_ = value;
        }
        /**
         * <code>string replyAvatar = 10;</code>
         */
        private void clearReplyAvatar() {

            replyAvatar_ = getDefaultInstance().getReplyAvatar();
        }
        /**
         * <code>string replyAvatar = 10;</code>
         */
        private void setReplyAvatarBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            replyAvatar_ = value.toStringUtf8();
        }

        /**
         * Field 11 gives tag 90.
         */
        public static final int AUTHICON_FIELD_NUMBER = 11;
        public String authIcon_;
        /**
         * <code>string authIcon = 11;</code>
         */
        public String getAuthIcon() {
            return authIcon_;
        }
        /**
         * <code>string authIcon = 11;</code>
         */
        public ByteString
        getAuthIconBytes() {
            return ByteString.copyFromUtf8(authIcon_);
        }
        /**
         * <code>string authIcon = 11;</code>
         */
        private void setAuthIcon(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            authIcon_ = value;
        }
        /**
         * <code>string authIcon = 11;</code>
         */
        private void clearAuthIcon() {

            authIcon_ = getDefaultInstance().getAuthIcon();
        }
        /**
         * <code>string authIcon = 11;</code>
         */
        private void setAuthIconBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            authIcon_ = value.toStringUtf8();
        }

        /**
         * Field 12 gives tag 98.
         */
        public static final int STATUS_FIELD_NUMBER = 12;
        public String status_;
        /**
         * <code>string status = 12;</code>
         */
        public String getStatus() {
            return status_;
        }
        /**
         * <code>string status = 12;</code>
         */
        public ByteString
        getStatusBytes() {
            return ByteString.copyFromUtf8(status_);
        }
        /**
         * <code>string status = 12;</code>
         */
        private void setStatus(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            status_ = value;
        }
        /**
         * <code>string status = 12;</code>
         */
        private void clearStatus() {

            status_ = getDefaultInstance().getStatus();
        }
        /**
         * <code>string status = 12;</code>
         */
        private void setStatusBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            status_ = value.toStringUtf8();
        }

        /**
         * Field 13 gives tag 106.
         */
        public static final int ENABLE_FIELD_NUMBER = 13;
        public String enable_;
        /**
         * <code>string enable = 13;</code>
         */
        public String getEnable() {
            return enable_;
        }
        /**
         * <code>string enable = 13;</code>
         */
        public ByteString
        getEnableBytes() {
            return ByteString.copyFromUtf8(enable_);
        }
        /**
         * <code>string enable = 13;</code>
         */
        private void setEnable(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            enable_ = value;
        }
        /**
         * <code>string enable = 13;</code>
         */
        private void clearEnable() {

            enable_ = getDefaultInstance().getEnable();
        }
        /**
         * <code>string enable = 13;</code>
         */
        private void setEnableBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            enable_ = value.toStringUtf8();
        }

        /**
         * Field 14 gives tag 114.
         */
        public static final int CREATEDTIME_FIELD_NUMBER = 14;
        public String createdTime_;
        /**
         * <code>string createdTime = 14;</code>
         */
        public String getCreatedTime() {
            return createdTime_;
        }
        /**
         * <code>string createdTime = 14;</code>
         */
        public ByteString
        getCreatedTimeBytes() {
            return ByteString.copyFromUtf8(createdTime_);
        }
        /**
         * <code>string createdTime = 14;</code>
         */
        private void setCreatedTime(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            createdTime_ = value;
        }
        /**
         * <code>string createdTime = 14;</code>
         */
        private void clearCreatedTime() {

            createdTime_ = getDefaultInstance().getCreatedTime();
        }
        /**
         * <code>string createdTime = 14;</code>
         */
        private void setCreatedTimeBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            createdTime_ = value.toStringUtf8();
        }

        /**
         * The repeated message field uses wire type 2, so its tag is (15 << 3) | 2 = 122. Field 15
         * is the highest number that still fits in a one-byte tag.
         */
        public static final int NEXTNODES_FIELD_NUMBER = 15;
        /**
         * Holds the child nodes in insertion order. It is replaced, not edited, when it must
         * change from the shared empty list or from a frozen list.
         */
        public Internal.ProtobufList<Nodes> nextNodes_;
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        public List<Nodes> getNextNodesList() {
            // Returns the list itself, not a copy. On a built message it has been frozen by
            // MAKE_IMMUTABLE, so attempts to modify it throw.
            return nextNodes_;
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        public List<? extends NodesOrBuilder>
        getNextNodesOrBuilderList() {
            // Returns the same list typed as read-only views, for callers that accept either a
            // message or a builder element.
            return nextNodes_;
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        public int getNextNodesCount() {
            // Zero for a fresh message, since the shared empty list has no entries.
            return nextNodes_.size();
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        public Nodes getNextNodes(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to getNextNodesCount() - 1.
            return nextNodes_.get(index);
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        public NodesOrBuilder getNextNodesOrBuilder(
                int index) {
            return nextNodes_.get(index);
        }
        /**
         * Needed before every in-place change, because the list may be the shared empty list or a
         * list frozen by makeImmutable, and changing either would throw.
         */
        private void ensureNextNodesIsMutable() {
            if (!nextNodes_.isModifiable()) {
                // mutableCopy gives a growable list holding the same node references, so later
                // adds do not affect the list it came from.
                nextNodes_ =
                        GeneratedMessageLite.mutableCopy(nextNodes_);
            }
        }

        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void setNextNodes(
                int index, Nodes value) {
            // A null node is refused, so the list never contains null.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNextNodesIsMutable();
            // Replaces the entry at index; an index equal to the size is out of range here, unlike
            // add.
            nextNodes_.set(index, value);
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void setNextNodes(
                int index, Nodes.Builder builderForValue) {
            // The builder is built at this moment, so later changes to it do not reach the stored
            // node.
            ensureNextNodesIsMutable();
            nextNodes_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void addNextNodes(Nodes value) {
            // Null nodes are rejected before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNextNodesIsMutable();
            // Appends at the end, so insertion order is the order written to the wire.
            nextNodes_.add(value);
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void addNextNodes(
                int index, Nodes value) {
            // Null check comes first, so a rejected call does not trigger a list copy.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureNextNodesIsMutable();
            // Inserts at index and shifts later nodes up. An index equal to the size appends; a
            // larger one throws.
            nextNodes_.add(index, value);
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void addNextNodes(
                Nodes.Builder builderForValue) {
            ensureNextNodesIsMutable();
            // Builds the node now and appends the result.
            nextNodes_.add(builderForValue.build());
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void addNextNodes(
                int index, Nodes.Builder builderForValue) {
            ensureNextNodesIsMutable();
            // Builds the node now and inserts it at index.
            nextNodes_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void addAllNextNodes(
                Iterable<? extends Nodes> values) {
            // Made mutable first, because addAll writes into the list in place.
            ensureNextNodesIsMutable();
            // Appends the values in iteration order and throws NullPointerException on a null
            // element.
            AbstractMessageLite.addAll(
                    values, nextNodes_);
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void clearNextNodes() {
            // Swaps in the shared empty list instead of clearing in place, so a list frozen on a
            // built message is never modified.
            nextNodes_ = emptyProtobufList();
        }
        /**
         * <code>repeated Nodes nextNodes = 15;</code>
         */
        private void removeNextNodes(int index) {
            // Made mutable first, so removing from a frozen list does not throw.
            ensureNextNodesIsMutable();
            // Removes by position and shifts later nodes down; an out-of-range index throws.
            nextNodes_.remove(index);
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // The fourteen strings are written first in ascending field order, each only when
            // non-empty.
            if (!id_.isEmpty()) {
                output.writeString(1, getId());
            }
            if (!topicId_.isEmpty()) {
                output.writeString(2, getTopicId());
            }
            if (!userId_.isEmpty()) {
                output.writeString(3, getUserId());
            }
            if (!comment_.isEmpty()) {
                output.writeString(4, getComment());
            }
            if (!toUserId_.isEmpty()) {
                output.writeString(5, getToUserId());
            }
            if (!lastId_.isEmpty()) {
                output.writeString(6, getLastId());
            }
            if (!nickName_.isEmpty()) {
                output.writeString(7, getNickName());
            }
            if (!avatar_.isEmpty()) {
                output.writeString(8, getAvatar());
            }
            if (!toNickName_.isEmpty()) {
                output.writeString(9, getToNickName());
            }
            if (!replyAvatar_.isEmpty()) {
                output.writeString(10, getReplyAvatar());
            }
            if (!authIcon_.isEmpty()) {
                output.writeString(11, getAuthIcon());
            }
            if (!status_.isEmpty()) {
                output.writeString(12, getStatus());
            }
            if (!enable_.isEmpty()) {
                output.writeString(13, getEnable());
            }
            if (!createdTime_.isEmpty()) {
                // Tag 114 is the last string; the list entries follow.
                output.writeString(14, getCreatedTime());
            }
            // Each node becomes its own field-15 entry, and list order is preserved. An empty list
            // writes nothing, so an absent list and an empty one look the same.
            for (int i = 0; i < nextNodes_.size(); i++) {
                // Writes tag 122, then the node's getSerializedSize as a varint, then the node's
                // own fields, which is why the node's size must match its writeTo exactly.
                output.writeMessage(15, nextNodes_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value other than -1 is a previously computed total.
            if (size != -1) return size;

            size = 0;
            // Each present string costs one tag byte, a varint length and its bytes.
            if (!id_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(1, getId());
            }
            if (!topicId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(2, getTopicId());
            }
            if (!userId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(3, getUserId());
            }
            if (!comment_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(4, getComment());
            }
            if (!toUserId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(5, getToUserId());
            }
            if (!lastId_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(6, getLastId());
            }
            if (!nickName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(7, getNickName());
            }
            if (!avatar_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(8, getAvatar());
            }
            if (!toNickName_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(9, getToNickName());
            }
            if (!replyAvatar_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(10, getReplyAvatar());
            }
            if (!authIcon_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(11, getAuthIcon());
            }
            if (!status_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(12, getStatus());
            }
            if (!enable_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(13, getEnable());
            }
            if (!createdTime_.isEmpty()) {
                size += CodedOutputStream
                        .computeStringSize(14, getCreatedTime());
            }
            // Adds every node's framed size: a node of 12 bytes adds 1 + 1 + 12 = 14, and one of
            // 200 bytes adds 1 + 2 + 200 = 203.
            for (int i = 0; i < nextNodes_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(15, nextNodes_.get(i));
            }
            // Cached; CommentDetailResponse reads it when framing this record.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Library parse with the CommentArray default instance as prototype; nested nodes are
         * parsed too.
         */
        public static CommentArray parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommentArray parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CommentArray parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommentArray parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CommentArray parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentArray parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null at end of stream.
         */
        public static CommentArray parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentArray parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CommentArray parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentArray parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over a fresh mutable CommentArray with an empty node list.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merging copies non-empty strings and appends the prototype's nodes.
         */
        public static Builder newBuilder(CommentArray prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder whose setters copy on write, then call the private message mutators, covering
         * both the strings and the node list.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CommentArray, Builder> implements
                CommentArrayOrBuilder {
            // Construct using com.galrarex.protobuf.CommentProto.CommentArray.newBuilder()
            private Builder() {
                // The working instance is created from this default through NEW_MUTABLE_INSTANCE.
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string id = 1;</code>
             */
            public String getId() {
                return instance.getId();
            }
            /**
             * <code>string id = 1;</code>
             */
            public ByteString
            getIdBytes() {
                return instance.getIdBytes();
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder setId(
                    String value) {
                // Detach so an already built record keeps its id.
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }
            /**
             * <code>string id = 1;</code>
             */
            public Builder setIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIdBytes(value);
                return this;
            }

            /**
             * <code>string topicId = 2;</code>
             */
            public String getTopicId() {
                return instance.getTopicId();
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public ByteString
            getTopicIdBytes() {
                return instance.getTopicIdBytes();
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public Builder setTopicId(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set topicId.
                instance.setTopicId(value);
                return this;
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public Builder clearTopicId() {
                copyOnWrite();
                instance.clearTopicId();
                return this;
            }
            /**
             * <code>string topicId = 2;</code>
             */
            public Builder setTopicIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setTopicIdBytes(value);
                return this;
            }

            /**
             * <code>string userId = 3;</code>
             */
            public String getUserId() {
                return instance.getUserId();
            }
            /**
             * <code>string userId = 3;</code>
             */
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }
            /**
             * <code>string userId = 3;</code>
             */
            public Builder setUserId(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set userId.
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>string userId = 3;</code>
             */
            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
             * <code>string userId = 3;</code>
             */
            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            /**
             * <code>string comment = 4;</code>
             */
            public String getComment() {
                return instance.getComment();
            }
            /**
             * <code>string comment = 4;</code>
             */
            public ByteString
            getCommentBytes() {
                return instance.getCommentBytes();
            }
            /**
             * <code>string comment = 4;</code>
             */
            public Builder setComment(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set the comment text.
                instance.setComment(value);
                return this;
            }
            /**
             * <code>string comment = 4;</code>
             */
            public Builder clearComment() {
                copyOnWrite();
                instance.clearComment();
                return this;
            }
            /**
             * <code>string comment = 4;</code>
             */
            public Builder setCommentBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCommentBytes(value);
                return this;
            }

            /**
             * <code>string toUserId = 5;</code>
             */
            public String getToUserId() {
                return instance.getToUserId();
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            public ByteString
            getToUserIdBytes() {
                return instance.getToUserIdBytes();
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            public Builder setToUserId(
                    String value) {
                copyOnWrite();
                instance.setToUserId(value);
                return this;
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            public Builder clearToUserId() {
                copyOnWrite();
                instance.clearToUserId();
                return this;
            }
            /**
             * <code>string toUserId = 5;</code>
             */
            public Builder setToUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToUserIdBytes(value);
                return this;
            }

            /**
             * <code>string lastId = 6;</code>
             */
            public String getLastId() {
                return instance.getLastId();
            }
            /**
             * <code>string lastId = 6;</code>
             */
            public ByteString
            getLastIdBytes() {
                return instance.getLastIdBytes();
            }
            /**
             * <code>string lastId = 6;</code>
             */
            public Builder setLastId(
                    String value) {
                copyOnWrite();
                instance.setLastId(value);
                return this;
            }
            /**
             * <code>string lastId = 6;</code>
             */
            public Builder clearLastId() {
                copyOnWrite();
                instance.clearLastId();
                return this;
            }
            /**
             * <code>string lastId = 6;</code>
             */
            public Builder setLastIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setLastIdBytes(value);
                return this;
            }

            /**
             * <code>string nickName = 7;</code>
             */
            public String getNickName() {
                return instance.getNickName();
            }
            /**
             * <code>string nickName = 7;</code>
             */
            public ByteString
            getNickNameBytes() {
                return instance.getNickNameBytes();
            }
            /**
             * <code>string nickName = 7;</code>
             */
            public Builder setNickName(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set nickName.
                instance.setNickName(value);
                return this;
            }
            /**
             * <code>string nickName = 7;</code>
             */
            public Builder clearNickName() {
                copyOnWrite();
                instance.clearNickName();
                return this;
            }
            /**
             * <code>string nickName = 7;</code>
             */
            public Builder setNickNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNickNameBytes(value);
                return this;
            }

            /**
             * <code>string avatar = 8;</code>
             */
            public String getAvatar() {
                return instance.getAvatar();
            }
            /**
             * <code>string avatar = 8;</code>
             */
            public ByteString
            getAvatarBytes() {
                return instance.getAvatarBytes();
            }
            /**
             * <code>string avatar = 8;</code>
             */
            public Builder setAvatar(
                    String value) {
                copyOnWrite();
                instance.setAvatar(value);
                return this;
            }
            /**
             * <code>string avatar = 8;</code>
             */
            public Builder clearAvatar() {
                copyOnWrite();
                instance.clearAvatar();
                return this;
            }
            /**
             * <code>string avatar = 8;</code>
             */
            public Builder setAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAvatarBytes(value);
                return this;
            }

            /**
             * <code>string toNickName = 9;</code>
             */
            public String getToNickName() {
                return instance.getToNickName();
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            public ByteString
            getToNickNameBytes() {
                return instance.getToNickNameBytes();
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            public Builder setToNickName(
                    String value) {
                copyOnWrite();
                instance.setToNickName(value);
                return this;
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            public Builder clearToNickName() {
                copyOnWrite();
                instance.clearToNickName();
                return this;
            }
            /**
             * <code>string toNickName = 9;</code>
             */
            public Builder setToNickNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setToNickNameBytes(value);
                return this;
            }

            /**
             * <code>string replyAvatar = 10;</code>
             */
            public String getReplyAvatar() {
                return instance.getReplyAvatar();
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            public ByteString
            getReplyAvatarBytes() {
                return instance.getReplyAvatarBytes();
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            public Builder setReplyAvatar(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set replyAvatar.
                instance.setReplyAvatar(value);
                return this;
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            public Builder clearReplyAvatar() {
                copyOnWrite();
                instance.clearReplyAvatar();
                return this;
            }
            /**
             * <code>string replyAvatar = 10;</code>
             */
            public Builder setReplyAvatarBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setReplyAvatarBytes(value);
                return this;
            }

            /**
             * <code>string authIcon = 11;</code>
             */
            public String getAuthIcon() {
                return instance.getAuthIcon();
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            public ByteString
            getAuthIconBytes() {
                return instance.getAuthIconBytes();
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            public Builder setAuthIcon(
                    String value) {
                copyOnWrite();
                instance.setAuthIcon(value);
                return this;
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            public Builder clearAuthIcon() {
                copyOnWrite();
                instance.clearAuthIcon();
                return this;
            }
            /**
             * <code>string authIcon = 11;</code>
             */
            public Builder setAuthIconBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAuthIconBytes(value);
                return this;
            }

            /**
             * <code>string status = 12;</code>
             */
            public String getStatus() {
                return instance.getStatus();
            }
            /**
             * <code>string status = 12;</code>
             */
            public ByteString
            getStatusBytes() {
                return instance.getStatusBytes();
            }
            /**
             * <code>string status = 12;</code>
             */
            public Builder setStatus(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set status.
                instance.setStatus(value);
                return this;
            }
            /**
             * <code>string status = 12;</code>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }
            /**
             * <code>string status = 12;</code>
             */
            public Builder setStatusBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setStatusBytes(value);
                return this;
            }

            /**
             * <code>string enable = 13;</code>
             */
            public String getEnable() {
                return instance.getEnable();
            }
            /**
             * <code>string enable = 13;</code>
             */
            public ByteString
            getEnableBytes() {
                return instance.getEnableBytes();
            }
            /**
             * <code>string enable = 13;</code>
             */
            public Builder setEnable(
                    String value) {
                copyOnWrite();
                instance.setEnable(value);
                return this;
            }
            /**
             * <code>string enable = 13;</code>
             */
            public Builder clearEnable() {
                copyOnWrite();
                instance.clearEnable();
                return this;
            }
            /**
             * <code>string enable = 13;</code>
             */
            public Builder setEnableBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEnableBytes(value);
                return this;
            }

            /**
             * <code>string createdTime = 14;</code>
             */
            public String getCreatedTime() {
                return instance.getCreatedTime();
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            public ByteString
            getCreatedTimeBytes() {
                return instance.getCreatedTimeBytes();
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            public Builder setCreatedTime(
                    String value) {
                copyOnWrite();
                // Copy-on-write, then set createdTime.
                instance.setCreatedTime(value);
                return this;
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            public Builder clearCreatedTime() {
                copyOnWrite();
                instance.clearCreatedTime();
                return this;
            }
            /**
             * <code>string createdTime = 14;</code>
             */
            public Builder setCreatedTimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCreatedTimeBytes(value);
                return this;
            }

            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public List<Nodes> getNextNodesList() {
                // Wrapped as unmodifiable so callers cannot change the builder's nodes except
                // through its own methods, which copy on write first.
                return Collections.unmodifiableList(
                        ((CommentArray) instance).getNextNodesList());
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public int getNextNodesCount() {
                // Count read from the working instance.
                return instance.getNextNodesCount();
            }/**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Nodes getNextNodes(int index) {
                // Same bounds rule as the message getter.
                return instance.getNextNodes(index);
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder setNextNodes(
                    int index, Nodes value) {
                // Detach first, so replacing a node does not change the list of an already built
                // record.
                copyOnWrite();
                // A null node throws inside the message setter, after the copy.
                instance.setNextNodes(index, value);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder setNextNodes(
                    int index, Nodes.Builder builderForValue) {
                // Detach, then build the given builder and store its result at index.
                copyOnWrite();
                instance.setNextNodes(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder addNextNodes(Nodes value) {
                // Copy-on-write, then append; a null node throws.
                copyOnWrite();
                instance.addNextNodes(value);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder addNextNodes(
                    int index, Nodes value) {
                // Copy-on-write, then insert at index.
                copyOnWrite();
                instance.addNextNodes(index, value);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder addNextNodes(
                    Nodes.Builder builderForValue) {
                // The node builder is built at this point; later changes to it are not reflected.
                copyOnWrite();
                instance.addNextNodes(builderForValue);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder addNextNodes(
                    int index, Nodes.Builder builderForValue) {
                copyOnWrite();
                instance.addNextNodes(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder addAllNextNodes(
                    Iterable<? extends Nodes> values) {
                // Copy-on-write, then append every value in order.
                copyOnWrite();
                instance.addAllNextNodes(values);
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder clearNextNodes() {
                // Detach, then swap in the shared empty list.
                copyOnWrite();
                instance.clearNextNodes();
                return this;
            }
            /**
             * <code>repeated Nodes nextNodes = 15;</code>
             */
            public Builder removeNextNodes(int index) {
                // Detach, then remove the node at index.
                copyOnWrite();
                instance.removeNextNodes(index);
                return this;
            }
        }
        /**
         * Dispatch point for the library base class; unlike the other types it also freezes and
         * merges a list.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Blank record with empty strings and the shared empty node list.
                    return new CommentArray();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; nothing is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the node list so a built record, and the default instance, reject
                    // later changes to it.
                    nextNodes_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CommentArray other = (CommentArray) arg1;
                    // When merging, a non-empty id in other replaces this one; empty strings never
                    // overwrite.
                    id_ = visitor.visitString(!id_.isEmpty(), id_, !other.id_.isEmpty(), other.id_);
                    topicId_ = visitor.visitString(!topicId_.isEmpty(), topicId_, !other.topicId_.isEmpty(), other.topicId_);
                    userId_ = visitor.visitString(!userId_.isEmpty(), userId_, !other.userId_.isEmpty(), other.userId_);
                    comment_ = visitor.visitString(!comment_.isEmpty(), comment_, !other.comment_.isEmpty(), other.comment_);
                    toUserId_ = visitor.visitString(!toUserId_.isEmpty(), toUserId_, !other.toUserId_.isEmpty(), other.toUserId_);
                    lastId_ = visitor.visitString(!lastId_.isEmpty(), lastId_, !other.lastId_.isEmpty(), other.lastId_);
                    nickName_ = visitor.visitString(!nickName_.isEmpty(), nickName_, !other.nickName_.isEmpty(), other.nickName_);
                    avatar_ = visitor.visitString(!avatar_.isEmpty(), avatar_, !other.avatar_.isEmpty(), other.avatar_);
                    toNickName_ = visitor.visitString(!toNickName_.isEmpty(), toNickName_, !other.toNickName_.isEmpty(), other.toNickName_);
                    replyAvatar_ = visitor.visitString(!replyAvatar_.isEmpty(), replyAvatar_, !other.replyAvatar_.isEmpty(), other.replyAvatar_);
                    authIcon_ = visitor.visitString(!authIcon_.isEmpty(), authIcon_, !other.authIcon_.isEmpty(), other.authIcon_);
                    status_ = visitor.visitString(!status_.isEmpty(), status_, !other.status_.isEmpty(), other.status_);
                    enable_ = visitor.visitString(!enable_.isEmpty(), enable_, !other.enable_.isEmpty(), other.enable_);
                    // Last string field merged under the same non-empty rule.
                    createdTime_ = visitor.visitString(!createdTime_.isEmpty(), createdTime_, !other.createdTime_.isEmpty(), other.createdTime_);
                    // When merging, other's nodes are appended after this record's own, so merging
                    // [A] with [B, C] gives [A, B, C]; lists are never replaced wholesale.
                    nextNodes_= visitor.visitList(nextNodes_, other.nextNodes_);
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        bitField0_ |= other.bitField0_;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {

                        boolean done = false;
                        while (!done) {
                            // Tags 10 to 114 are the strings, and 122 is a node entry; other tags
                            // are skipped.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are dropped; an end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // Requires valid UTF-8 or throws.
                                    String s = input.readStringRequireUtf8();

                                    // Last occurrence of field 1 wins.
                                    id_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    topicId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    userId_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    comment_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    toUserId_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    lastId_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    // Field 7, tag 58.
                                    nickName_ = s;
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    avatar_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    toNickName_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.readStringRequireUtf8();

                                    replyAvatar_ = s;
                                    break;
                                }
                                case 90: {
                                    String s = input.readStringRequireUtf8();

                                    authIcon_ = s;
                                    break;
                                }
                                case 98: {
                                    String s = input.readStringRequireUtf8();

                                    status_ = s;
                                    break;
                                }
                                case 106: {
                                    String s = input.readStringRequireUtf8();

                                    enable_ = s;
                                    break;
                                }
                                case 114: {
                                    String s = input.readStringRequireUtf8();

                                    // Field 14, tag 114.
                                    createdTime_ = s;
                                    break;
                                }
                                // Tag 122 marks a length-delimited Nodes entry.
                                case 122: {
                                    // The first entry replaces the shared empty or frozen list
                                    // with a mutable copy; later entries reuse it.
                                    if (!nextNodes_.isModifiable()) {
                                        nextNodes_ =
                                                GeneratedMessageLite.mutableCopy(nextNodes_);
                                    }
                                    // readMessage reads the length, parses exactly that many bytes
                                    // as one Nodes through its parser, and the result is appended,
                                    // so repeated tags accumulate rather than overwrite.
                                    nextNodes_.add(
                                            input.readMessage(Nodes.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Partial record, including any nodes read so far, is attached to the
                        // wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                // Also reached after a successful merge, by fallthrough.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy parser creation; CommentDetailResponse reaches it for
                    // each record it parses.
                    if (PARSER == null) {    synchronized (CommentArray.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CommentArray>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final CommentArray DEFAULT_INSTANCE;
        static {
            // Built once and frozen, which also freezes its empty node list.
            DEFAULT_INSTANCE = new CommentArray();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CommentArray getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile, lazily assigned parser.
         */
        public static volatile Parser<CommentArray> PARSER;

        /**
         * Called by CommentDetailResponse's MERGE_FROM_STREAM for every record it reads.
         */
        public static Parser<CommentArray> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * Read-only view of the list of CommentArray records, shared by message and builder.
     */
    public interface CommentDetailResponseOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        List<CommentArray>
        getCommentResultList();
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        CommentArray getCommentResult(int index);
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        int getCommentResultCount();
    }
    /**
     * Message holding only a repeated list of CommentArray records under field 1. An empty list
     * encodes to zero bytes.
     */
    public  static final class CommentDetailResponse extends
            GeneratedMessageLite<
                    CommentDetailResponse, CommentDetailResponse.Builder> implements
            CommentDetailResponseOrBuilder {
        private CommentDetailResponse() {
            // Starts with the shared empty list, which cannot be modified until replaced by a
            // mutable copy.
            commentResult_ = emptyProtobufList();
        }


        /**
         * Field 1 with wire type 2 gives tag 10, the same byte a string field 1 would use
         * elsewhere.
         */
        public static final int COMMENTRESULT_FIELD_NUMBER = 1;
        /**
         * Holds the records in insertion order; it is replaced rather than edited when frozen or
         * shared.
         */
        public Internal.ProtobufList<CommentArray> commentResult_;
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        public List<CommentArray> getCommentResultList() {
            // Returns the list itself; on a built message it is frozen, so changes throw.
            return commentResult_;
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        public List<? extends CommentArrayOrBuilder>
        getCommentResultOrBuilderList() {
            // Same list typed as read-only views.
            return commentResult_;
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        public int getCommentResultCount() {
            // Zero for a fresh response.
            return commentResult_.size();
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        public CommentArray getCommentResult(int index) {
            // Throws IndexOutOfBoundsException outside 0 to getCommentResultCount() - 1.
            return commentResult_.get(index);
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        public CommentArrayOrBuilder getCommentResultOrBuilder(
                int index) {
            return commentResult_.get(index);
        }
        /**
         * Needed before every in-place change, because the shared empty list and frozen lists both
         * throw on modification.
         */
        private void ensureCommentResultIsMutable() {
            if (!commentResult_.isModifiable()) {
                // A growable copy holding the same record references.
                commentResult_ =
                        GeneratedMessageLite.mutableCopy(commentResult_);
            }
        }

        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void setCommentResult(
                int index, CommentArray value) {
            // Null records are refused, so the list never holds null.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCommentResultIsMutable();
            // Replaces the record at index; the index must already exist.
            commentResult_.set(index, value);
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void setCommentResult(
                int index, CommentArray.Builder builderForValue) {
            ensureCommentResultIsMutable();
            // Builds the record at call time, so later builder changes are not stored.
            commentResult_.set(index, builderForValue.build());
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void addCommentResult(CommentArray value) {
            // Null check before the list is touched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCommentResultIsMutable();
            // Appends; list order is the order written to the wire.
            commentResult_.add(value);
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void addCommentResult(
                int index, CommentArray value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureCommentResultIsMutable();
            // Inserts at index; an index equal to the size appends.
            commentResult_.add(index, value);
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void addCommentResult(
                CommentArray.Builder builderForValue) {
            ensureCommentResultIsMutable();
            // Builds, then appends.
            commentResult_.add(builderForValue.build());
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void addCommentResult(
                int index, CommentArray.Builder builderForValue) {
            ensureCommentResultIsMutable();
            // Builds, then inserts at index.
            commentResult_.add(index, builderForValue.build());
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void addAllCommentResult(
                Iterable<? extends CommentArray> values) {
            ensureCommentResultIsMutable();
            // Appends in iteration order; a null element throws NullPointerException.
            AbstractMessageLite.addAll(
                    values, commentResult_);
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void clearCommentResult() {
            // Swaps in the shared empty list rather than clearing a possibly frozen list.
            commentResult_ = emptyProtobufList();
        }
        /**
         * <code>repeated CommentArray commentResult = 1;</code>
         */
        private void removeCommentResult(int index) {
            ensureCommentResultIsMutable();
            // Removes by position; an out-of-range index throws.
            commentResult_.remove(index);
        }

        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Each record becomes its own field-1 entry, in list order; an empty list writes
            // nothing.
            for (int i = 0; i < commentResult_.size(); i++) {
                // Writes tag 10, the record's getSerializedSize as a varint, and then the record,
                // which in turn writes its own nodes.
                output.writeMessage(1, commentResult_.get(i));
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // A value other than -1 is a cached total.
            if (size != -1) return size;

            size = 0;
            for (int i = 0; i < commentResult_.size(); i++) {
                // Adds each record's framed size: a record of 30 bytes adds 1 + 1 + 30 = 32, so
                // two such records give 64.
                size += CodedOutputStream
                        .computeMessageSize(1, commentResult_.get(i));
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Library parse; records and their nodes are parsed recursively.
         */
        public static CommentDetailResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommentDetailResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CommentDetailResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static CommentDetailResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static CommentDetailResponse parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentDetailResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Length-prefixed read; returns null at end of stream.
         */
        public static CommentDetailResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentDetailResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static CommentDetailResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static CommentDetailResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder over a fresh response with an empty list.
         */
        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merging appends the prototype's records to the empty list, giving a copy of its entries.
         */
        public static Builder newBuilder(CommentDetailResponse prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Builder whose list operations copy on write and then call the private message mutators.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CommentDetailResponse, Builder> implements
                CommentDetailResponseOrBuilder {
            // Construct using com.galrarex.protobuf.CommentProto.CommentDetailResponse.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public List<CommentArray> getCommentResultList() {
                // Unmodifiable wrapper, so callers change the list only through the builder
                // methods, which copy on write.
                return Collections.unmodifiableList(
                        instance.getCommentResultList());
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public int getCommentResultCount() {
                // Count read from the working instance.
                return instance.getCommentResultCount();
            }/**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public CommentArray getCommentResult(int index) {
                return instance.getCommentResult(index);
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder setCommentResult(
                    int index, CommentArray value) {
                // Detach so already built responses keep their records.
                copyOnWrite();
                instance.setCommentResult(index, value);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder setCommentResult(
                    int index, CommentArray.Builder builderForValue) {
                copyOnWrite();
                instance.setCommentResult(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder addCommentResult(CommentArray value) {
                // Copy-on-write, then append; a null record throws.
                copyOnWrite();
                instance.addCommentResult(value);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder addCommentResult(
                    int index, CommentArray value) {
                copyOnWrite();
                instance.addCommentResult(index, value);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder addCommentResult(
                    CommentArray.Builder builderForValue) {
                copyOnWrite();
                // Builds the record builder now and appends the result.
                instance.addCommentResult(builderForValue);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder addCommentResult(
                    int index, CommentArray.Builder builderForValue) {
                copyOnWrite();
                instance.addCommentResult(index, builderForValue);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder addAllCommentResult(
                    Iterable<? extends CommentArray> values) {
                // Copy-on-write, then append every value in order.
                copyOnWrite();
                instance.addAllCommentResult(values);
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder clearCommentResult() {
                copyOnWrite();
                // Detach, then swap in the shared empty list.
                instance.clearCommentResult();
                return this;
            }
            /**
             * <code>repeated CommentArray commentResult = 1;</code>
             */
            public Builder removeCommentResult(int index) {
                copyOnWrite();
                // Detach, then remove the record at index.
                instance.removeCommentResult(index);
                return this;
            }
        }
        /**
         * Dispatch point for the library base class, handling one repeated message field.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new CommentDetailResponse();
                }
                case IS_INITIALIZED: {
                    // Non-null means initialized; nothing is required.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes the record list so built responses and the default reject changes.
                    commentResult_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    CommentDetailResponse other = (CommentDetailResponse) arg1;
                    // When merging, other's records are appended after this response's own; the
                    // records themselves are not merged field by field.
                    commentResult_= visitor.visitList(commentResult_, other.commentResult_);
                    MergeFromVisitor mergeFromVisitor =
                            MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    try {

                        boolean done = false;
                        while (!done) {
                            // Only tag 10 is recognized, as a length-delimited record; other tags
                            // are skipped.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                default: {
                                    // Unknown fields are dropped; an end-group tag ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                                case 10: {
                                    // The first record replaces the shared empty or frozen list
                                    // with a mutable copy.
                                    if (!commentResult_.isModifiable()) {
                                        commentResult_ =
                                                GeneratedMessageLite.mutableCopy(commentResult_);
                                    }
                                    // Reads the length, parses exactly that many bytes as one
                                    // CommentArray, including its nested nodes, and appends it;
                                    // repeated tags accumulate.
                                    commentResult_.add(
                                            input.readMessage(CommentArray.parser(), extensionRegistry));
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Partial response, including records read so far, is attached to the
                        // wrapped exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also reached after a successful merge, by fallthrough.
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy parser creation.
                    if (PARSER == null) {    synchronized (CommentDetailResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<CommentDetailResponse>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final CommentDetailResponse DEFAULT_INSTANCE;
        static {
            // Built once in the static initializer.
            DEFAULT_INSTANCE = new CommentDetailResponse();
            // Freezes the default, including its empty record list.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static CommentDetailResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Volatile, lazily assigned parser.
         */
        public static volatile Parser<CommentDetailResponse> PARSER;

        public static Parser<CommentDetailResponse> parser() {
            // Goes through GET_PARSER, creating the parser on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
