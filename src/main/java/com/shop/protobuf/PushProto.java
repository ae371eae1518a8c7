/*
 * Defines three lite protocol-buffer message types. One carries a single userId string; the other
 * two each carry the same seven string fields, numbered 1 to 7. Each message class keeps its
 * fields as private Strings that start as "" and owns one immutable DEFAULT_INSTANCE, which serves
 * as the prototype for builders and parsers and as the source of reset values. Only non-empty
 * fields are written, in ascending field-number order. Builders wrap a mutable instance and call
 * copyOnWrite before every change, then write through the private setters or the static ...Of
 * helpers. The protobuf-lite runtime reaches creation, freezing, merging, stream parsing and
 * parser lookup through each class's dynamicMethod switch, so those cases must stay in step with
 * getSerializedSize and writeTo.
 */
package com.shop.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder that only groups the nested message classes and their read interfaces; it keeps no
 * state of its own.
 */
public final class PushProto {
    /**
     * Private so the holder is never instantiated; everything useful in it is a static nested
     * type.
     */
    private PushProto() {
    }

    /**
     * Empty because none of the messages declare extensions; passing a registry here has no effect
     * on anything.
     */
    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Message holding one string field, userId, at field number 1. Instances are changed only
     * through the private setters, which are reached from the Builder or the static ...Of helpers.
     */
    public static  final class QueryNotifySwitchRequest extends
            GeneratedMessageLite<
                    QueryNotifySwitchRequest, QueryNotifySwitchRequest.Builder> implements
            QueryNotifySwitchRequestOrBuilder {
        /**
         * Starts userId_ at "" rather than null, so every isEmpty() test in the size, write and
         * visit code can use the field without a null check.
         */
        private QueryNotifySwitchRequest() {
            userId_ = "";
        }
        /**
         * Wire field number for userId. It must agree with tag 10 in MERGE_FROM_STREAM and with
         * the 1 passed to computeStringSize and writeString, or parsed data would land in no
         * field.
         */
        public static final int USERID_FIELD_NUMBER = 1;
        /**
         * Never null: the constructor sets "", the setters reject null, and parsing assigns only
         * strings read from the stream.
         */
        private String userId_;
        /**
         * <code>string userId = 1;</code>
         * @return The userId.
         */
        @Override
        public String getUserId() {
            // Returns the stored reference as is; a field never set and a field set to "" both
            // read back as "", since there is no separate presence flag.
            return userId_;
        }
        /**
         * <code>string userId = 1;</code>
         * @return The bytes for userId.
         */
        @Override
        public ByteString
        getUserIdBytes() {
            // Encodes the string to UTF-8 on every call and returns a new ByteString, with no
            // caching, so a caller that needs the bytes repeatedly should keep the result.
            return ByteString.copyFromUtf8(userId_);
        }
        /**
         * <code>string userId = 1;</code>
         * @param value The userId to set.
         */
        private void setUserId(
                String value) {
            // Calling getClass() on the argument throws NullPointerException when value is null,
            // before the field changes, so null can never replace the current value.
            value.getClass();

            // Any non-null string is accepted, including "", which makes the field count as unset
            // and drops it from the encoding.
            userId_ = value;
        }
        /**
         * <code>string userId = 1;</code>
         */
        private void clearUserId() {

            // Takes the reset value from the default instance, whose constructor set "", so after
            // clearing, userId is omitted from the encoded output.
            userId_ = getDefaultInstance().getUserId();
        }
        /**
         * <code>string userId = 1;</code>
         * @param value The bytes for userId to set.
         */
        private void setUserIdBytes(
                ByteString value) {
            // Rejects bytes that are not valid UTF-8 before anything is stored, so the String kept
            // here always encodes back to exactly these bytes and later parsing with
            // readStringRequireUtf8 cannot fail on it.
            checkByteStringIsUtf8(value);
            // Only reached after the check passed; when the check throws, the previous userId
            // stays in place.
            userId_ = value.toStringUtf8();

        }

        /**
         * Static route to the private setter for callers outside the instance. It writes into
         * target in place with no copy, so the caller must own target exclusively, as the Builder
         * does after copyOnWrite.
         */
        public static void setUserIdOf(QueryNotifySwitchRequest target,
                                       String value){
            target.setUserId(value);
        }

        /**
         * In-place byte variant; it carries the UTF-8 check of setUserIdBytes, so invalid input
         * throws and target keeps its old value.
         */
        public static void setUserIdBytesOf(QueryNotifySwitchRequest target,
                                            ByteString value){
            target.setUserIdBytes(value);
        }

        /**
         * Resets target's userId to "" in place, under the same ownership rule as the other ...Of
         * helpers.
         */
        public static void clearUserIdOf(QueryNotifySwitchRequest target){
            target.clearUserId();
        }

        /**
         * Parses one complete message from data, using DEFAULT_INSTANCE as the prototype. Absent
         * fields stay "", and when field 1 appears twice the later value wins.
         */
        public static QueryNotifySwitchRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }



        /**
         * Shared immutable instance with userId ""; clearUserId reads its reset value from here.
         */
        public static QueryNotifySwitchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns the parser held in PARSER, which dynamicMethod's GET_PARSER case creates on
         * first request.
         */
        public static Parser<QueryNotifySwitchRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Assigned once in the static block below and never changed; it is the prototype for
         * builders and parsers and the source of default values.
         */
        private static final QueryNotifySwitchRequest DEFAULT_INSTANCE;
        static {
            // The object is fully constructed in a local before it is published through the final
            // field.
            QueryNotifySwitchRequest defaultInstance = new QueryNotifySwitchRequest();
            DEFAULT_INSTANCE = defaultInstance;
            // Freezes the shared default. The MAKE_IMMUTABLE case in dynamicMethod has nothing to
            // do here, because the only field is an immutable String.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Supplies the starting instance to Builder's constructor; builders share it until their
         * first write copies it.
         */
        public static QueryNotifySwitchRequest getBuilderBaseInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Returns how many bytes writeTo will produce and caches the result in
         * memoizedSerializedSize, so repeated calls skip the computation.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Any value other than -1 is treated as an already computed size and returned at once.
            if (size != -1) return size;

            size = 0;
            // An empty userId adds nothing. This test must match the one in writeTo, or the
            // declared size and the bytes actually written would disagree.
            if (!userId_.isEmpty()) {
                // Field 1 costs one tag byte, then a varint length, then the UTF-8 bytes. For
                // userId "u42" that is 1 + 1 + 3 = 5 bytes; a 200-character ASCII id needs a
                // two-byte length, giving 1 + 2 + 200 = 203.
                size += CodedOutputStream.computeStringSize(1, getUserId());
            }
            // Stored before returning so the next call takes the early exit above.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes tag 10, the length and the bytes, or nothing at all when userId is "". A
            // default message therefore encodes to zero bytes, which agrees with getSerializedSize
            // returning 0.
            if (!userId_.isEmpty()) {
                output.writeString(1, getUserId());
            }
        }

        /**
         * Returns a builder still pointing at the default instance; its first setter copies that
         * instance, so the default itself is never touched.
         */
        public static QueryNotifySwitchRequest.Builder newBuilder() {
            return (QueryNotifySwitchRequest.Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Starts from the all-empty default and merges other in. Since every starting value is "",
         * the builder ends up holding each non-empty field of other.
         */
        public static QueryNotifySwitchRequest.Builder newBuilder(QueryNotifySwitchRequest other) {
            return (QueryNotifySwitchRequest.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(other);
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes as one message, so several
         * messages can follow one another on a single stream. It returns null when the stream is
         * already at its end.
         */
        public static QueryNotifySwitchRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        /**
         * Delimited read as above. The registry is handed on, but none of these messages uses
         * extensions.
         */
        public static QueryNotifySwitchRequest parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Same as the one-argument ByteString form; the registry changes nothing for these
         * extension-free messages.
         */
        public static QueryNotifySwitchRequest parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Treats the whole array as one message; unknown fields inside it are skipped by the
         * default case of MERGE_FROM_STREAM.
         */
        public static QueryNotifySwitchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        /**
         * Array form with a registry; parsing still runs through the tag loop in dynamicMethod.
         */
        public static QueryNotifySwitchRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes the stream to its end as one message, so it must not be used where other data
         * follows on the same stream; parseDelimitedFrom is the form for that.
         */
        public static QueryNotifySwitchRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * Stream form with a registry; like the one-argument version it reads all remaining input.
         */
        public static QueryNotifySwitchRequest parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a CodedInputStream that is already positioned, reading tags until readTag
         * returns 0 or skipField meets an end-group tag.
         */
        public static QueryNotifySwitchRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        /**
         * CodedInputStream form with a registry, which reaches the same tag loop.
         */
        public static QueryNotifySwitchRequest parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Mutable front end for building a QueryNotifySwitchRequest. The message under
         * construction lives in the inherited instance field and is copied before each change, so
         * messages already built are never altered afterwards.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QueryNotifySwitchRequest, QueryNotifySwitchRequest.Builder> implements
                QueryNotifySwitchRequestOrBuilder {
            private Builder() {
                // Starts out pointing at the shared default instance; copyOnWrite swaps in a
                // private mutable copy before the first modification.
                super(QueryNotifySwitchRequest.getBuilderBaseInstance());
            }


            /**
             * <code>string userId = 1;</code>
             * @return The userId.
             */
            @Override
            public String getUserId() {
                // Reads straight from the instance under construction, so it reflects every setter
                // called on this builder so far.
                return instance.getUserId();
            }
            /**
             * <code>string userId = 1;</code>
             * @return The bytes for userId.
             */
            @Override
            public ByteString
            getUserIdBytes() {
                // Delegates to the message, which encodes a fresh ByteString on each call.
                return instance.getUserIdBytes();
            }
            /**
             * <code>string userId = 1;</code>
             * @param value The userId to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchRequest.Builder setUserId(
                    String value) {
                // Must run before the write. Without it, the change could land in the shared
                // default instance or in a message already returned from this builder.
                copyOnWrite();
                // Inherits the private setter's null check, which throws before anything is
                // stored; the builder returns itself only after a successful write.
                instance.setUserId(value);
                return this;
            }
            /**
             * <code>string userId = 1;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchRequest.Builder clearUserId() {
                // Copies first, then resets userId to "" so it drops out of the encoding.
                copyOnWrite();
                instance.clearUserId();
                return this;
            }
            /**
             * <code>string userId = 1;</code>
             * @param value The bytes for userId to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchRequest.Builder setUserIdBytes(
                    ByteString value) {
                // Copies first. Bytes that are not valid UTF-8 make the message setter throw, and
                // the field keeps its old value.
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

        }
        /**
         * Single dispatch point the protobuf-lite runtime uses to create instances and builders,
         * freeze, merge, parse and fetch the parser. Each case returns what that step needs; an
         * unhandled MethodToInvoke value ends in UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // Fresh instance with userId "", which the runtime uses as the target when
                    // parsing or copying.
                    return new QueryNotifySwitchRequest();
                }
                case IS_INITIALIZED: {
                    // All fields are optional strings, so no field is inspected and
                    // DEFAULT_INSTANCE is returned whatever the values are.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze: the only field is an immutable String, and there are no
                    // lists or nested messages.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder requested by the runtime, for example through toBuilder in
                    // newBuilder; it starts from the default instance.
                    return new QueryNotifySwitchRequest.Builder();
                }
                case VISIT: {
                    // arg0 is the visitor and arg1 is the message whose values are combined into
                    // this one.
                    Visitor visitor = (Visitor) arg0;
                    QueryNotifySwitchRequest other = (QueryNotifySwitchRequest) arg1;
                    // The flags tell the visitor which side holds a non-empty value. Under a
                    // merge, a non-empty other.userId_ replaces the current value and an empty one
                    // leaves it; the result is written back into this instance.
                    userId_ = visitor.visitString(
                            !userId_.isEmpty(), userId_,
                            !other.userId_.isEmpty(), other.userId_);
                    // Only a merge could need extra work, and this message keeps no state beyond
                    // its field, so the branch is empty.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // no extra state to merge
                    }
                    // Hands the visited message back to the runtime.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the input and arg1 the registry; the loop never consults the
                    // registry, because no field is an extension.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        // Reads one tag per pass until end of input or an end-group tag. Each
                        // known tag assigns its field, so input order does not matter and a
                        // repeated field keeps the last value read.
                        while (!done) {
                            // A tag packs the field number and wire type as (number << 3) | type;
                            // readTag returns 0 at end of input.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // Tag 0 means there is no more data, so the loop stops with
                                    // whatever fields have been read.
                                    done = true;
                                    break;
                                // 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2 =
                                // 10. A field 1 sent with any other wire type produces a different
                                // tag, falls to the default case and is skipped.
                                case 10: {
                                    // Throws InvalidProtocolBufferException when the bytes are not
                                    // valid UTF-8, so userId_ never holds a wrongly decoded
                                    // string.
                                    String s = input.readStringRequireUtf8();

                                    // Overwrites rather than appends, so a second occurrence of
                                    // field 1 replaces the first.
                                    userId_ = s;
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped without being kept, so they
                                    // vanish if the message is encoded again. skipField returns
                                    // false for an end-group tag, and that ends the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so the parse error is
                        // wrapped in a RuntimeException; attaching this passes the partly filled
                        // message to whoever unwraps it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // A plain I/O failure is first turned into an
                        // InvalidProtocolBufferException with the same text and the partial
                        // message, then wrapped the same way.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also reached when the MERGE_FROM_STREAM loop finishes normally: that case
                    // has no return of its own and falls through to here, which is why the method
                    // suppresses the fallthrough warning.
                    return DEFAULT_INSTANCE;
                }
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER: {
                    // Double-checked creation: the unlocked test skips the lock once PARSER
                    // exists, and the lock is taken only while it is still null.
                    if (PARSER == null) {    synchronized (QueryNotifySwitchRequest.class) {
                        // Checked again under the class lock, so two threads that both passed the
                        // first test still create only one parser.
                        if (PARSER == null) {
                            // The parser builds new instances from DEFAULT_INSTANCE and fills them
                            // through MERGE_FROM_STREAM.
                            PARSER = new DefaultInstanceBasedParser<QueryNotifySwitchRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke value not listed above.
            throw new UnsupportedOperationException();
        }
        /**
         * Written once by GET_PARSER. Being volatile lets the unlocked read there see a fully
         * constructed parser.
         */
        private static volatile Parser<QueryNotifySwitchRequest> PARSER;
    }
    /**
     * Read-only view implemented by both the message and its builder, so code that only reads
     * userId can accept either one.
     */
    public interface QueryNotifySwitchRequestOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         * @return The userId.
         */
        String getUserId();
        /**
         * <code>string userId = 1;</code>
         * @return The bytes for userId.
         */
        ByteString
        getUserIdBytes();
    }

    /**
     * Message with seven independent string fields numbered 1 to 7. Each field follows the same
     * pattern: getter, bytes getter, private setters, clear and static ...Of helpers. All seven
     * take part in sizing, writing, visiting and parsing, and any new field must be added to each
     * of those paths.
     */
    public static  final class SetNotifySwitchRequest extends
            GeneratedMessageLite<
                    SetNotifySwitchRequest, SetNotifySwitchRequest.Builder> implements
            SetNotifySwitchRequestOrBuilder {
        /**
         * All seven start as "". This keeps the isEmpty() checks null-safe everywhere and makes a
         * new message encode to zero bytes.
         */
        private SetNotifySwitchRequest() {
            wholeSwitch_ = "";
            newFansSwitch_ = "";
            commentSwitch_ = "";
            clickSwitch_ = "";
            followNewTopicSwitch_ = "";
            officialSwitch_ = "";
            privateLetterSwitch_ = "";
        }
        /**
         * Field number 1, which must match tag 10 in the parser and the 1 used in
         * getSerializedSize and writeTo.
         */
        public static final int WHOLESWITCH_FIELD_NUMBER = 1;
        /**
         * Never null; "" stands for unset and is left out of the encoding.
         */
        private String wholeSwitch_;
        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The wholeSwitch.
         */
        @Override
        public String getWholeSwitch() {
            // Unset and explicitly empty both read as ""; nothing records whether the field was
            // ever assigned.
            return wholeSwitch_;
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The bytes for wholeSwitch.
         */
        @Override
        public ByteString
        getWholeSwitchBytes() {
            // Encodes a new ByteString from the current string on each call; repeated calls repeat
            // the work.
            return ByteString.copyFromUtf8(wholeSwitch_);
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         * @param value The wholeSwitch to set.
         */
        private void setWholeSwitch(
                String value) {
            // getClass() on a null value throws NullPointerException before wholeSwitch_ is
            // assigned.
            value.getClass();

            wholeSwitch_ = value;
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         */
        private void clearWholeSwitch() {

            // Takes "" from the default instance, which removes field 1 from later encodings.
            wholeSwitch_ = getDefaultInstance().getWholeSwitch();
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         * @param value The bytes for wholeSwitch to set.
         */
        private void setWholeSwitchBytes(
                ByteString value) {
            // Rejects invalid UTF-8, and the old value stays when the check throws.
            checkByteStringIsUtf8(value);
            wholeSwitch_ = value.toStringUtf8();

        }

        /**
         * Writes into target in place without copying. The Builder calls it only after
         * copyOnWrite; any other caller must likewise own target alone.
         */
        public static void setWholeSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setWholeSwitch(value);
        }

        /**
         * Byte form of the helper; a UTF-8 failure throws before target changes.
         */
        public static void setWholeSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setWholeSwitchBytes(value);
        }

        /**
         * Resets target's wholeSwitch to "" directly on that instance.
         */
        public static void clearWholeSwitchOf(SetNotifySwitchRequest target){
            target.clearWholeSwitch();
        }

        /**
         * Field number 2, read by the parser under tag (2 << 3) | 2 = 18.
         */
        public static final int NEWFANSSWITCH_FIELD_NUMBER = 2;
        /**
         * Same invariant as every field here: non-null, with "" meaning unset.
         */
        private String newFansSwitch_;
        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The newFansSwitch.
         */
        @Override
        public String getNewFansSwitch() {
            // Returns whatever the last setter, clear or parsed occurrence of field 2 left behind.
            return newFansSwitch_;
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The bytes for newFansSwitch.
         */
        @Override
        public ByteString
        getNewFansSwitchBytes() {
            return ByteString.copyFromUtf8(newFansSwitch_);
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         * @param value The newFansSwitch to set.
         */
        private void setNewFansSwitch(
                String value) {
            // Null is refused through getClass() before the assignment, so newFansSwitch_ stays
            // non-null.
            value.getClass();

            newFansSwitch_ = value;
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         */
        private void clearNewFansSwitch() {

            // Resets to "", so field 2 no longer adds the bytes computeStringSize(2, ...) would
            // count.
            newFansSwitch_ = getDefaultInstance().getNewFansSwitch();
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         * @param value The bytes for newFansSwitch to set.
         */
        private void setNewFansSwitchBytes(
                ByteString value) {
            // The UTF-8 check runs before the field is replaced.
            checkByteStringIsUtf8(value);
            newFansSwitch_ = value.toStringUtf8();

        }

        /**
         * In-place write without copyOnWrite; the Builder's setNewFansSwitch copies first and then
         * calls this.
         */
        public static void setNewFansSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setNewFansSwitch(value);
        }

        public static void setNewFansSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setNewFansSwitchBytes(value);
        }

        public static void clearNewFansSwitchOf(SetNotifySwitchRequest target){
            target.clearNewFansSwitch();
        }

        /**
         * Field number 3, read by the parser under tag 26, which is 3 * 8 + 2.
         */
        public static final int COMMENTSWITCH_FIELD_NUMBER = 3;
        /**
         * Non-null; "" is the unset state.
         */
        private String commentSwitch_;
        /**
         * <code>string commentSwitch = 3;</code>
         * @return The commentSwitch.
         */
        @Override
        public String getCommentSwitch() {
            return commentSwitch_;
        }
        /**
         * <code>string commentSwitch = 3;</code>
         * @return The bytes for commentSwitch.
         */
        @Override
        public ByteString
        getCommentSwitchBytes() {
            return ByteString.copyFromUtf8(commentSwitch_);
        }
        /**
         * <code>string commentSwitch = 3;</code>
         * @param value The commentSwitch to set.
         */
        private void setCommentSwitch(
                String value) {
            // Throws NullPointerException for null, before commentSwitch_ is touched.
            value.getClass();

            commentSwitch_ = value;
        }
        /**
         * <code>string commentSwitch = 3;</code>
         */
        private void clearCommentSwitch() {

            // Reset value comes from the default instance and is "".
            commentSwitch_ = getDefaultInstance().getCommentSwitch();
        }
        /**
         * <code>string commentSwitch = 3;</code>
         * @param value The bytes for commentSwitch to set.
         */
        private void setCommentSwitchBytes(
                ByteString value) {
            // Invalid UTF-8 is refused here, so the stored string always round-trips through the
            // parser.
            checkByteStringIsUtf8(value);
            commentSwitch_ = value.toStringUtf8();

        }

        /**
         * Mutates target in place; the caller must own it.
         */
        public static void setCommentSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setCommentSwitch(value);
        }

        public static void setCommentSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setCommentSwitchBytes(value);
        }

        public static void clearCommentSwitchOf(SetNotifySwitchRequest target){
            target.clearCommentSwitch();
        }

        /**
         * Field number 4, parsed under tag 34 = 4 * 8 + 2.
         */
        public static final int CLICKSWITCH_FIELD_NUMBER = 4;
        private String clickSwitch_;
        /**
         * <code>string clickSwitch = 4;</code>
         * @return The clickSwitch.
         */
        @Override
        public String getClickSwitch() {
            return clickSwitch_;
        }
        /**
         * <code>string clickSwitch = 4;</code>
         * @return The bytes for clickSwitch.
         */
        @Override
        public ByteString
        getClickSwitchBytes() {
            return ByteString.copyFromUtf8(clickSwitch_);
        }
        /**
         * <code>string clickSwitch = 4;</code>
         * @param value The clickSwitch to set.
         */
        private void setClickSwitch(
                String value) {
            // The getClass() call rejects null before the assignment below.
            value.getClass();

            clickSwitch_ = value;
        }
        /**
         * <code>string clickSwitch = 4;</code>
         */
        private void clearClickSwitch() {

            // After clearing, clickSwitch no longer appears in writeTo output.
            clickSwitch_ = getDefaultInstance().getClickSwitch();
        }
        /**
         * <code>string clickSwitch = 4;</code>
         * @param value The bytes for clickSwitch to set.
         */
        private void setClickSwitchBytes(
                ByteString value) {
            // Checked before conversion, so a failed check leaves clickSwitch_ unchanged.
            checkByteStringIsUtf8(value);
            clickSwitch_ = value.toStringUtf8();

        }

        /**
         * No copy is made; the Builder copies first via copyOnWrite before calling this.
         */
        public static void setClickSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setClickSwitch(value);
        }

        public static void setClickSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setClickSwitchBytes(value);
        }

        public static void clearClickSwitchOf(SetNotifySwitchRequest target){
            target.clearClickSwitch();
        }

        /**
         * Field number 5, parsed under tag 42 = 5 * 8 + 2.
         */
        public static final int FOLLOWNEWTOPICSWITCH_FIELD_NUMBER = 5;
        private String followNewTopicSwitch_;
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The followNewTopicSwitch.
         */
        @Override
        public String getFollowNewTopicSwitch() {
            return followNewTopicSwitch_;
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The bytes for followNewTopicSwitch.
         */
        @Override
        public ByteString
        getFollowNewTopicSwitchBytes() {
            return ByteString.copyFromUtf8(followNewTopicSwitch_);
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @param value The followNewTopicSwitch to set.
         */
        private void setFollowNewTopicSwitch(
                String value) {
            // Null is rejected with NullPointerException before followNewTopicSwitch_ changes.
            value.getClass();

            followNewTopicSwitch_ = value;
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         */
        private void clearFollowNewTopicSwitch() {

            // Resets field 5 to "", so it is skipped by both size and write.
            followNewTopicSwitch_ = getDefaultInstance().getFollowNewTopicSwitch();
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @param value The bytes for followNewTopicSwitch to set.
         */
        private void setFollowNewTopicSwitchBytes(
                ByteString value) {
            // Non-UTF-8 bytes throw here and the field keeps its value.
            checkByteStringIsUtf8(value);
            followNewTopicSwitch_ = value.toStringUtf8();

        }

        /**
         * In-place helper; it carries the setter's null check and does no copy of its own.
         */
        public static void setFollowNewTopicSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setFollowNewTopicSwitch(value);
        }

        public static void setFollowNewTopicSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setFollowNewTopicSwitchBytes(value);
        }

        public static void clearFollowNewTopicSwitchOf(SetNotifySwitchRequest target){
            target.clearFollowNewTopicSwitch();
        }

        /**
         * Field number 6, parsed under tag 50 = 6 * 8 + 2.
         */
        public static final int OFFICIALSWITCH_FIELD_NUMBER = 6;
        private String officialSwitch_;
        /**
         * <code>string officialSwitch = 6;</code>
         * @return The officialSwitch.
         */
        @Override
        public String getOfficialSwitch() {
            return officialSwitch_;
        }
        /**
         * <code>string officialSwitch = 6;</code>
         * @return The bytes for officialSwitch.
         */
        @Override
        public ByteString
        getOfficialSwitchBytes() {
            return ByteString.copyFromUtf8(officialSwitch_);
        }
        /**
         * <code>string officialSwitch = 6;</code>
         * @param value The officialSwitch to set.
         */
        private void setOfficialSwitch(
                String value) {
            // Null check through getClass(), performed ahead of the assignment.
            value.getClass();

            officialSwitch_ = value;
        }
        /**
         * <code>string officialSwitch = 6;</code>
         */
        private void clearOfficialSwitch() {

            // Default value "" is copied in, dropping field 6 from the encoding.
            officialSwitch_ = getDefaultInstance().getOfficialSwitch();
        }
        /**
         * <code>string officialSwitch = 6;</code>
         * @param value The bytes for officialSwitch to set.
         */
        private void setOfficialSwitchBytes(
                ByteString value) {
            // The UTF-8 check guards the conversion below.
            checkByteStringIsUtf8(value);
            officialSwitch_ = value.toStringUtf8();

        }

        /**
         * Changes target directly; the caller is responsible for owning it.
         */
        public static void setOfficialSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setOfficialSwitch(value);
        }

        public static void setOfficialSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setOfficialSwitchBytes(value);
        }

        public static void clearOfficialSwitchOf(SetNotifySwitchRequest target){
            target.clearOfficialSwitch();
        }

        /**
         * Field number 7, parsed under tag 58 = 7 * 8 + 2. Like every number below 16, its tag
         * still fits in one byte.
         */
        public static final int PRIVATELETTERSWITCH_FIELD_NUMBER = 7;
        private String privateLetterSwitch_;
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The privateLetterSwitch.
         */
        @Override
        public String getPrivateLetterSwitch() {
            return privateLetterSwitch_;
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The bytes for privateLetterSwitch.
         */
        @Override
        public ByteString
        getPrivateLetterSwitchBytes() {
            return ByteString.copyFromUtf8(privateLetterSwitch_);
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @param value The privateLetterSwitch to set.
         */
        private void setPrivateLetterSwitch(
                String value) {
            value.getClass();

            // Reached only after getClass() has confirmed value is not null.
            privateLetterSwitch_ = value;
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         */
        private void clearPrivateLetterSwitch() {

            // Resets to "", so an all-cleared message encodes to zero bytes.
            privateLetterSwitch_ = getDefaultInstance().getPrivateLetterSwitch();
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @param value The bytes for privateLetterSwitch to set.
         */
        private void setPrivateLetterSwitchBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            // Stored only when the bytes passed the UTF-8 check above.
            privateLetterSwitch_ = value.toStringUtf8();

        }

        /**
         * Last of the in-place helpers; same ownership rule as the others.
         */
        public static void setPrivateLetterSwitchOf(SetNotifySwitchRequest target,
        String value){
            target.setPrivateLetterSwitch(value);
        }

        public static void setPrivateLetterSwitchBytesOf(SetNotifySwitchRequest target,
        ByteString value){
            target.setPrivateLetterSwitchBytes(value);
        }

        public static void clearPrivateLetterSwitchOf(SetNotifySwitchRequest target){
            target.clearPrivateLetterSwitch();
        }

        /**
         * Parses one complete message; any of the seven fields missing from data reads as "".
         */
        public static SetNotifySwitchRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }



        /**
         * Shared frozen instance with all seven fields "", used as the reset source by every clear
         * method.
         */
        public static SetNotifySwitchRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Parser is created lazily by the GET_PARSER case.
         */
        public static Parser<SetNotifySwitchRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Assigned once by the static block and then frozen; builders share it until their first
         * write.
         */
        private static final SetNotifySwitchRequest DEFAULT_INSTANCE;
        static {
            SetNotifySwitchRequest defaultInstance = new SetNotifySwitchRequest();
            DEFAULT_INSTANCE = defaultInstance;
            // Freezing calls into MAKE_IMMUTABLE, which has nothing to do because all seven fields
            // are immutable Strings.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Starting instance for Builder; never written to, because copyOnWrite runs before every
         * builder change.
         */
        public static SetNotifySwitchRequest getBuilderBaseInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Cached size from an earlier call; -1 means it has not been computed yet.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each field adds to the total only when non-empty. For example, wholeSwitch "1" and
            // commentSwitch "0" with the rest empty give (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes; all
            // seven set to one character give 21.
            if (!wholeSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getWholeSwitch());
            }
            if (!newFansSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getNewFansSwitch());
            }
            if (!commentSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getCommentSwitch());
            }
            if (!clickSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getClickSwitch());
            }
            if (!followNewTopicSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getFollowNewTopicSwitch());
            }
            if (!officialSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getOfficialSwitch());
            }
            if (!privateLetterSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getPrivateLetterSwitch());
            }
            // Cached so writeTo callers and later size queries do not walk the fields again.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fields are written in ascending number order. The skip test for each must be the
            // same as in getSerializedSize, so the written length equals the computed size.
            if (!wholeSwitch_.isEmpty()) {
                output.writeString(1, getWholeSwitch());
            }
            if (!newFansSwitch_.isEmpty()) {
                output.writeString(2, getNewFansSwitch());
            }
            if (!commentSwitch_.isEmpty()) {
                output.writeString(3, getCommentSwitch());
            }
            if (!clickSwitch_.isEmpty()) {
                output.writeString(4, getClickSwitch());
            }
            if (!followNewTopicSwitch_.isEmpty()) {
                output.writeString(5, getFollowNewTopicSwitch());
            }
            if (!officialSwitch_.isEmpty()) {
                output.writeString(6, getOfficialSwitch());
            }
            if (!privateLetterSwitch_.isEmpty()) {
                // Field 7 comes last, matching the order in getSerializedSize; a message with only
                // privateLetterSwitch "x" encodes as tag 58, length 1, then the byte for x.
                output.writeString(7, getPrivateLetterSwitch());
            }
        }

        /**
         * Builder still sharing the default instance until its first setter copies it.
         */
        public static SetNotifySwitchRequest.Builder newBuilder() {
            return (SetNotifySwitchRequest.Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merging other into an all-empty start copies every non-empty field of other into the
         * builder.
         */
        public static SetNotifySwitchRequest.Builder newBuilder(SetNotifySwitchRequest other) {
            return (SetNotifySwitchRequest.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(other);
        }

        /**
         * Length-prefixed read that allows several messages on one stream; it returns null when
         * the stream is already at its end.
         */
        public static SetNotifySwitchRequest parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static SetNotifySwitchRequest parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        /**
         * Registry variant; it has no effect, because no extensions are declared.
         */
        public static SetNotifySwitchRequest parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Whole-array parse; unknown fields are skipped and not kept.
         */
        public static SetNotifySwitchRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static SetNotifySwitchRequest parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Consumes everything left on the stream as one message.
         */
        public static SetNotifySwitchRequest parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SetNotifySwitchRequest parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from a positioned CodedInputStream until tag 0 or an end-group tag.
         */
        public static SetNotifySwitchRequest parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static SetNotifySwitchRequest parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for SetNotifySwitchRequest. Every setter and clear calls copyOnWrite before
         * writing through the static ...Of helpers, so instances already handed out stay
         * unchanged.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SetNotifySwitchRequest, SetNotifySwitchRequest.Builder> implements
                SetNotifySwitchRequestOrBuilder {
            private Builder() {
                // Begins on the shared default instance, which copyOnWrite replaces with a private
                // copy at the first change.
                super(SetNotifySwitchRequest.getBuilderBaseInstance());
            }


            /**
             * <code>string wholeSwitch = 1;</code>
             * @return The wholeSwitch.
             */
            @Override
            public String getWholeSwitch() {
                // Reads the in-progress instance, reflecting all earlier setter calls.
                return instance.getWholeSwitch();
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @return The bytes for wholeSwitch.
             */
            @Override
            public ByteString
            getWholeSwitchBytes() {
                return instance.getWholeSwitchBytes();
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @param value The wholeSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setWholeSwitch(
                    String value) {
                // The copy must come first, because setWholeSwitchOf writes in place with no copy
                // of its own.
                copyOnWrite();
                SetNotifySwitchRequest.setWholeSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearWholeSwitch() {
                // Copies, then resets field 1 to "".
                copyOnWrite();
                SetNotifySwitchRequest.clearWholeSwitchOf(instance);
                return this;
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @param value The bytes for wholeSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setWholeSwitchBytes(
                    ByteString value) {
                // Copies first; invalid UTF-8 throws inside the helper and leaves the field
                // unchanged.
                copyOnWrite();
                SetNotifySwitchRequest.setWholeSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string newFansSwitch = 2;</code>
             * @return The newFansSwitch.
             */
            @Override
            public String getNewFansSwitch() {
                return instance.getNewFansSwitch();
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @return The bytes for newFansSwitch.
             */
            @Override
            public ByteString
            getNewFansSwitchBytes() {
                return instance.getNewFansSwitchBytes();
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @param value The newFansSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setNewFansSwitch(
                    String value) {
                // Copy then write; a null value throws NullPointerException from the message
                // setter.
                copyOnWrite();
                SetNotifySwitchRequest.setNewFansSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearNewFansSwitch() {
                // Copies, then clears field 2 so it is left out of the encoding.
                copyOnWrite();
                SetNotifySwitchRequest.clearNewFansSwitchOf(instance);
                return this;
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @param value The bytes for newFansSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setNewFansSwitchBytes(
                    ByteString value) {
                // Copies before the checked byte write to field 2.
                copyOnWrite();
                SetNotifySwitchRequest.setNewFansSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string commentSwitch = 3;</code>
             * @return The commentSwitch.
             */
            @Override
            public String getCommentSwitch() {
                return instance.getCommentSwitch();
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @return The bytes for commentSwitch.
             */
            @Override
            public ByteString
            getCommentSwitchBytes() {
                return instance.getCommentSwitchBytes();
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @param value The commentSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setCommentSwitch(
                    String value) {
                // Copy before writing field 3; once an instance is private, repeated calls copy
                // nothing further.
                copyOnWrite();
                SetNotifySwitchRequest.setCommentSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearCommentSwitch() {
                // Clearing also copies first, so a cleared builder never affects a message built
                // earlier.
                copyOnWrite();
                SetNotifySwitchRequest.clearCommentSwitchOf(instance);
                return this;
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @param value The bytes for commentSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setCommentSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                SetNotifySwitchRequest.setCommentSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string clickSwitch = 4;</code>
             * @return The clickSwitch.
             */
            @Override
            public String getClickSwitch() {
                return instance.getClickSwitch();
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @return The bytes for clickSwitch.
             */
            @Override
            public ByteString
            getClickSwitchBytes() {
                return instance.getClickSwitchBytes();
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @param value The clickSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setClickSwitch(
                    String value) {
                // Copies, then sets field 4 through the in-place helper.
                copyOnWrite();
                SetNotifySwitchRequest.setClickSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearClickSwitch() {
                copyOnWrite();
                SetNotifySwitchRequest.clearClickSwitchOf(instance);
                return this;
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @param value The bytes for clickSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setClickSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                SetNotifySwitchRequest.setClickSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @return The followNewTopicSwitch.
             */
            @Override
            public String getFollowNewTopicSwitch() {
                return instance.getFollowNewTopicSwitch();
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @return The bytes for followNewTopicSwitch.
             */
            @Override
            public ByteString
            getFollowNewTopicSwitchBytes() {
                return instance.getFollowNewTopicSwitchBytes();
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @param value The followNewTopicSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setFollowNewTopicSwitch(
                    String value) {
                // Copies, then sets field 5; a chain such as
                // setWholeSwitch("1").setFollowNewTopicSwitch("0") works because each call returns
                // this.
                copyOnWrite();
                SetNotifySwitchRequest.setFollowNewTopicSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearFollowNewTopicSwitch() {
                copyOnWrite();
                SetNotifySwitchRequest.clearFollowNewTopicSwitchOf(instance);
                return this;
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @param value The bytes for followNewTopicSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setFollowNewTopicSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                SetNotifySwitchRequest.setFollowNewTopicSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string officialSwitch = 6;</code>
             * @return The officialSwitch.
             */
            @Override
            public String getOfficialSwitch() {
                return instance.getOfficialSwitch();
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @return The bytes for officialSwitch.
             */
            @Override
            public ByteString
            getOfficialSwitchBytes() {
                return instance.getOfficialSwitchBytes();
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @param value The officialSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setOfficialSwitch(
                    String value) {
                // Copies, then sets field 6.
                copyOnWrite();
                SetNotifySwitchRequest.setOfficialSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearOfficialSwitch() {
                copyOnWrite();
                SetNotifySwitchRequest.clearOfficialSwitchOf(instance);
                return this;
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @param value The bytes for officialSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setOfficialSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                SetNotifySwitchRequest.setOfficialSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @return The privateLetterSwitch.
             */
            @Override
            public String getPrivateLetterSwitch() {
                return instance.getPrivateLetterSwitch();
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @return The bytes for privateLetterSwitch.
             */
            @Override
            public ByteString
            getPrivateLetterSwitchBytes() {
                return instance.getPrivateLetterSwitchBytes();
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @param value The privateLetterSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setPrivateLetterSwitch(
                    String value) {
                // Copies, then sets field 7, the last field in wire order.
                copyOnWrite();
                SetNotifySwitchRequest.setPrivateLetterSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder clearPrivateLetterSwitch() {
                // Copies, then resets field 7 to "".
                copyOnWrite();
                SetNotifySwitchRequest.clearPrivateLetterSwitchOf(instance);
                return this;
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @param value The bytes for privateLetterSwitch to set.
             * @return This builder for chaining.
             */
            public SetNotifySwitchRequest.Builder setPrivateLetterSwitchBytes(
                    ByteString value) {
                // Copies before the checked byte write to field 7.
                copyOnWrite();
                SetNotifySwitchRequest.setPrivateLetterSwitchBytesOf(instance, value);
                return this;
            }

        }
        /**
         * Runtime dispatch for SetNotifySwitchRequest, matching the request above case for case
         * but carrying seven fields in the visit and parse steps.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // New instance with all seven fields "", used as a parse or copy target.
                    return new SetNotifySwitchRequest();
                }
                case IS_INITIALIZED: {
                    // None of the fields is required, so nothing is checked and DEFAULT_INSTANCE
                    // is returned.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // All state is immutable Strings, so freezing needs no work.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder for the runtime's toBuilder path.
                    return new SetNotifySwitchRequest.Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SetNotifySwitchRequest other = (SetNotifySwitchRequest) arg1;
                    // Each of the seven visitString calls is independent. Under a merge, only
                    // fields that are non-empty in other overwrite this one, so merging other =
                    // {clickSwitch "1"} into {clickSwitch "0", officialSwitch "1"} gives
                    // clickSwitch "1" and keeps officialSwitch "1".
                    wholeSwitch_ = visitor.visitString(
                            !wholeSwitch_.isEmpty(), wholeSwitch_,
                            !other.wholeSwitch_.isEmpty(), other.wholeSwitch_);
                    newFansSwitch_ = visitor.visitString(
                            !newFansSwitch_.isEmpty(), newFansSwitch_,
                            !other.newFansSwitch_.isEmpty(), other.newFansSwitch_);
                    commentSwitch_ = visitor.visitString(
                            !commentSwitch_.isEmpty(), commentSwitch_,
                            !other.commentSwitch_.isEmpty(), other.commentSwitch_);
                    clickSwitch_ = visitor.visitString(
                            !clickSwitch_.isEmpty(), clickSwitch_,
                            !other.clickSwitch_.isEmpty(), other.clickSwitch_);
                    followNewTopicSwitch_ = visitor.visitString(
                            !followNewTopicSwitch_.isEmpty(), followNewTopicSwitch_,
                            !other.followNewTopicSwitch_.isEmpty(), other.followNewTopicSwitch_);
                    officialSwitch_ = visitor.visitString(
                            !officialSwitch_.isEmpty(), officialSwitch_,
                            !other.officialSwitch_.isEmpty(), other.officialSwitch_);
                    privateLetterSwitch_ = visitor.visitString(
                            !privateLetterSwitch_.isEmpty(), privateLetterSwitch_,
                            !other.privateLetterSwitch_.isEmpty(), other.privateLetterSwitch_);
                    // Nothing beyond the seven fields is merged, so the branch is empty.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // no extra state to merge
                    }
                    // Returns the visited message back to the runtime.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        // Fields may arrive in any order and may repeat; each known tag overwrites
                        // its field, so the last value wins.
                        while (!done) {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // readTag returned 0, meaning end of input, so the loop stops.
                                    done = true;
                                    break;
                                // (1 << 3) | 2 = 10: field 1, length-delimited.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    wholeSwitch_ = s;
                                    break;
                                }
                                // (2 << 3) | 2 = 18: field 2, length-delimited.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    newFansSwitch_ = s;
                                    break;
                                }
                                // 3 * 8 + 2 = 26: field 3.
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    commentSwitch_ = s;
                                    break;
                                }
                                // 4 * 8 + 2 = 34: field 4.
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    clickSwitch_ = s;
                                    break;
                                }
                                // 5 * 8 + 2 = 42: field 5.
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    followNewTopicSwitch_ = s;
                                    break;
                                }
                                // 6 * 8 + 2 = 50: field 6.
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    officialSwitch_ = s;
                                    break;
                                }
                                // 7 * 8 + 2 = 58: field 7. A field number or wire type not listed
                                // here produces some other tag and goes to the default case.
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    privateLetterSwitch_ = s;
                                    break;
                                }
                                default: {
                                    // Unknown or wrongly typed fields are skipped and not stored;
                                    // false from skipField marks an end-group tag and ends
                                    // parsing.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // message as filled so far is attached to the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O errors are first converted to InvalidProtocolBufferException
                        // carrying the partial message, then wrapped.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also the exit of a successful MERGE_FROM_STREAM, which falls through to
                    // here.
                    return DEFAULT_INSTANCE;
                }
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER: {
                    // Lock-free fast path once the parser exists; the lock is taken only while
                    // PARSER is still null.
                    if (PARSER == null) {    synchronized (SetNotifySwitchRequest.class) {
                        // Rechecked under the lock, so only one parser is ever stored.
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<SetNotifySwitchRequest>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Any MethodToInvoke value not handled above ends here.
            throw new UnsupportedOperationException();
        }
        /**
         * Volatile so other threads see the parser only after it is fully built.
         */
        private static volatile Parser<SetNotifySwitchRequest> PARSER;
    }
    /**
     * Read-only view of the seven fields, implemented by both the message and its builder.
     */
    public interface SetNotifySwitchRequestOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The wholeSwitch.
         */
        String getWholeSwitch();
        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The bytes for wholeSwitch.
         */
        ByteString
        getWholeSwitchBytes();

        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The newFansSwitch.
         */
        String getNewFansSwitch();
        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The bytes for newFansSwitch.
         */
        ByteString
        getNewFansSwitchBytes();

        /**
         * <code>string commentSwitch = 3;</code>
         * @return The commentSwitch.
         */
        String getCommentSwitch();
        /**
         * <code>string commentSwitch = 3;</code>
         * @return The bytes for commentSwitch.
         */
        ByteString
        getCommentSwitchBytes();

        /**
         * <code>string clickSwitch = 4;</code>
         * @return The clickSwitch.
         */
        String getClickSwitch();
        /**
         * <code>string clickSwitch = 4;</code>
         * @return The bytes for clickSwitch.
         */
        ByteString
        getClickSwitchBytes();

        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The followNewTopicSwitch.
         */
        String getFollowNewTopicSwitch();
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The bytes for followNewTopicSwitch.
         */
        ByteString
        getFollowNewTopicSwitchBytes();

        /**
         * <code>string officialSwitch = 6;</code>
         * @return The officialSwitch.
         */
        String getOfficialSwitch();
        /**
         * <code>string officialSwitch = 6;</code>
         * @return The bytes for officialSwitch.
         */
        ByteString
        getOfficialSwitchBytes();

        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The privateLetterSwitch.
         */
        String getPrivateLetterSwitch();
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The bytes for privateLetterSwitch.
         */
        ByteString
        getPrivateLetterSwitchBytes();
    }

    /**
     * Message with the same seven string fields and field numbers as SetNotifySwitchRequest.
     * Because the wire layout is identical, bytes written by one parse field for field into the
     * other.
     */
    public static  final class QueryNotifySwitchResponse extends
            GeneratedMessageLite<
                    QueryNotifySwitchResponse, QueryNotifySwitchResponse.Builder> implements
            QueryNotifySwitchResponseOrBuilder {
        /**
         * All seven fields start as "", so an empty message encodes to zero bytes and no field is
         * ever null.
         */
        private QueryNotifySwitchResponse() {
            wholeSwitch_ = "";
            newFansSwitch_ = "";
            commentSwitch_ = "";
            clickSwitch_ = "";
            followNewTopicSwitch_ = "";
            officialSwitch_ = "";
            privateLetterSwitch_ = "";
        }
        /**
         * Field number 1, paired with tag 10 in this class's parser.
         */
        public static final int WHOLESWITCH_FIELD_NUMBER = 1;
        /**
         * Non-null; "" is the unset state.
         */
        private String wholeSwitch_;
        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The wholeSwitch.
         */
        @Override
        public String getWholeSwitch() {
            // Returns "" both when field 1 was absent from the parsed input and when it was
            // cleared.
            return wholeSwitch_;
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The bytes for wholeSwitch.
         */
        @Override
        public ByteString
        getWholeSwitchBytes() {
            // Builds a new UTF-8 ByteString on every call.
            return ByteString.copyFromUtf8(wholeSwitch_);
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         * @param value The wholeSwitch to set.
         */
        private void setWholeSwitch(
                String value) {
            // getClass() throws NullPointerException for null before any assignment.
            value.getClass();

            wholeSwitch_ = value;
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         */
        private void clearWholeSwitch() {

            // Resets from the default instance's "".
            wholeSwitch_ = getDefaultInstance().getWholeSwitch();
        }
        /**
         * <code>string wholeSwitch = 1;</code>
         * @param value The bytes for wholeSwitch to set.
         */
        private void setWholeSwitchBytes(
                ByteString value) {
            // Invalid UTF-8 throws and leaves the old value.
            checkByteStringIsUtf8(value);
            wholeSwitch_ = value.toStringUtf8();

        }

        /**
         * In-place write used by the Builder after copyOnWrite; other callers must own target.
         */
        public static void setWholeSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setWholeSwitch(value);
        }

        public static void setWholeSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setWholeSwitchBytes(value);
        }

        public static void clearWholeSwitchOf(QueryNotifySwitchResponse target){
            target.clearWholeSwitch();
        }

        /**
         * Field number 2, tag 18.
         */
        public static final int NEWFANSSWITCH_FIELD_NUMBER = 2;
        private String newFansSwitch_;
        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The newFansSwitch.
         */
        @Override
        public String getNewFansSwitch() {
            return newFansSwitch_;
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The bytes for newFansSwitch.
         */
        @Override
        public ByteString
        getNewFansSwitchBytes() {
            return ByteString.copyFromUtf8(newFansSwitch_);
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         * @param value The newFansSwitch to set.
         */
        private void setNewFansSwitch(
                String value) {
            // Null is rejected ahead of the assignment.
            value.getClass();

            newFansSwitch_ = value;
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         */
        private void clearNewFansSwitch() {

            // Field 2 drops out of the encoding after this reset.
            newFansSwitch_ = getDefaultInstance().getNewFansSwitch();
        }
        /**
         * <code>string newFansSwitch = 2;</code>
         * @param value The bytes for newFansSwitch to set.
         */
        private void setNewFansSwitchBytes(
                ByteString value) {
            // Checked before conversion.
            checkByteStringIsUtf8(value);
            newFansSwitch_ = value.toStringUtf8();

        }

        public static void setNewFansSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setNewFansSwitch(value);
        }

        public static void setNewFansSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setNewFansSwitchBytes(value);
        }

        public static void clearNewFansSwitchOf(QueryNotifySwitchResponse target){
            target.clearNewFansSwitch();
        }

        /**
         * Field number 3, tag 26.
         */
        public static final int COMMENTSWITCH_FIELD_NUMBER = 3;
        private String commentSwitch_;
        /**
         * <code>string commentSwitch = 3;</code>
         * @return The commentSwitch.
         */
        @Override
        public String getCommentSwitch() {
            return commentSwitch_;
        }
        /**
         * <code>string commentSwitch = 3;</code>
         * @return The bytes for commentSwitch.
         */
        @Override
        public ByteString
        getCommentSwitchBytes() {
            return ByteString.copyFromUtf8(commentSwitch_);
        }
        /**
         * <code>string commentSwitch = 3;</code>
         * @param value The commentSwitch to set.
         */
        private void setCommentSwitch(
                String value) {
            // Null check before commentSwitch_ changes.
            value.getClass();

            commentSwitch_ = value;
        }
        /**
         * <code>string commentSwitch = 3;</code>
         */
        private void clearCommentSwitch() {

            commentSwitch_ = getDefaultInstance().getCommentSwitch();
        }
        /**
         * <code>string commentSwitch = 3;</code>
         * @param value The bytes for commentSwitch to set.
         */
        private void setCommentSwitchBytes(
                ByteString value) {
            // The UTF-8 check guards the stored string.
            checkByteStringIsUtf8(value);
            commentSwitch_ = value.toStringUtf8();

        }

        public static void setCommentSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setCommentSwitch(value);
        }

        public static void setCommentSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setCommentSwitchBytes(value);
        }

        public static void clearCommentSwitchOf(QueryNotifySwitchResponse target){
            target.clearCommentSwitch();
        }

        /**
         * Field number 4, tag 34.
         */
        public static final int CLICKSWITCH_FIELD_NUMBER = 4;
        private String clickSwitch_;
        /**
         * <code>string clickSwitch = 4;</code>
         * @return The clickSwitch.
         */
        @Override
        public String getClickSwitch() {
            return clickSwitch_;
        }
        /**
         * <code>string clickSwitch = 4;</code>
         * @return The bytes for clickSwitch.
         */
        @Override
        public ByteString
        getClickSwitchBytes() {
            return ByteString.copyFromUtf8(clickSwitch_);
        }
        /**
         * <code>string clickSwitch = 4;</code>
         * @param value The clickSwitch to set.
         */
        private void setClickSwitch(
                String value) {
            // NullPointerException for null, thrown before assignment.
            value.getClass();

            clickSwitch_ = value;
        }
        /**
         * <code>string clickSwitch = 4;</code>
         */
        private void clearClickSwitch() {

            clickSwitch_ = getDefaultInstance().getClickSwitch();
        }
        /**
         * <code>string clickSwitch = 4;</code>
         * @param value The bytes for clickSwitch to set.
         */
        private void setClickSwitchBytes(
                ByteString value) {
            // Checked conversion, so the value always round-trips.
            checkByteStringIsUtf8(value);
            clickSwitch_ = value.toStringUtf8();

        }

        public static void setClickSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setClickSwitch(value);
        }

        public static void setClickSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setClickSwitchBytes(value);
        }

        public static void clearClickSwitchOf(QueryNotifySwitchResponse target){
            target.clearClickSwitch();
        }

        /**
         * Field number 5, tag 42.
         */
        public static final int FOLLOWNEWTOPICSWITCH_FIELD_NUMBER = 5;
        private String followNewTopicSwitch_;
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The followNewTopicSwitch.
         */
        @Override
        public String getFollowNewTopicSwitch() {
            return followNewTopicSwitch_;
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The bytes for followNewTopicSwitch.
         */
        @Override
        public ByteString
        getFollowNewTopicSwitchBytes() {
            return ByteString.copyFromUtf8(followNewTopicSwitch_);
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @param value The followNewTopicSwitch to set.
         */
        private void setFollowNewTopicSwitch(
                String value) {
            // Null is rejected before followNewTopicSwitch_ changes.
            value.getClass();

            followNewTopicSwitch_ = value;
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         */
        private void clearFollowNewTopicSwitch() {

            followNewTopicSwitch_ = getDefaultInstance().getFollowNewTopicSwitch();
        }
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @param value The bytes for followNewTopicSwitch to set.
         */
        private void setFollowNewTopicSwitchBytes(
                ByteString value) {
            // Invalid bytes throw here and the field keeps its prior value.
            checkByteStringIsUtf8(value);
            followNewTopicSwitch_ = value.toStringUtf8();

        }

        public static void setFollowNewTopicSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setFollowNewTopicSwitch(value);
        }

        public static void setFollowNewTopicSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setFollowNewTopicSwitchBytes(value);
        }

        public static void clearFollowNewTopicSwitchOf(QueryNotifySwitchResponse target){
            target.clearFollowNewTopicSwitch();
        }

        /**
         * Field number 6, tag 50.
         */
        public static final int OFFICIALSWITCH_FIELD_NUMBER = 6;
        private String officialSwitch_;
        /**
         * <code>string officialSwitch = 6;</code>
         * @return The officialSwitch.
         */
        @Override
        public String getOfficialSwitch() {
            return officialSwitch_;
        }
        /**
         * <code>string officialSwitch = 6;</code>
         * @return The bytes for officialSwitch.
         */
        @Override
        public ByteString
        getOfficialSwitchBytes() {
            return ByteString.copyFromUtf8(officialSwitch_);
        }
        /**
         * <code>string officialSwitch = 6;</code>
         * @param value The officialSwitch to set.
         */
        private void setOfficialSwitch(
                String value) {
            // Null check precedes the write.
            value.getClass();

            officialSwitch_ = value;
        }
        /**
         * <code>string officialSwitch = 6;</code>
         */
        private void clearOfficialSwitch() {

            officialSwitch_ = getDefaultInstance().getOfficialSwitch();
        }
        /**
         * <code>string officialSwitch = 6;</code>
         * @param value The bytes for officialSwitch to set.
         */
        private void setOfficialSwitchBytes(
                ByteString value) {
            // UTF-8 check before storing.
            checkByteStringIsUtf8(value);
            officialSwitch_ = value.toStringUtf8();

        }

        public static void setOfficialSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setOfficialSwitch(value);
        }

        public static void setOfficialSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setOfficialSwitchBytes(value);
        }

        public static void clearOfficialSwitchOf(QueryNotifySwitchResponse target){
            target.clearOfficialSwitch();
        }

        /**
         * Field number 7, tag 58.
         */
        public static final int PRIVATELETTERSWITCH_FIELD_NUMBER = 7;
        private String privateLetterSwitch_;
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The privateLetterSwitch.
         */
        @Override
        public String getPrivateLetterSwitch() {
            return privateLetterSwitch_;
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The bytes for privateLetterSwitch.
         */
        @Override
        public ByteString
        getPrivateLetterSwitchBytes() {
            return ByteString.copyFromUtf8(privateLetterSwitch_);
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @param value The privateLetterSwitch to set.
         */
        private void setPrivateLetterSwitch(
                String value) {
            // Rejects null before the assignment.
            value.getClass();

            privateLetterSwitch_ = value;
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         */
        private void clearPrivateLetterSwitch() {

            privateLetterSwitch_ = getDefaultInstance().getPrivateLetterSwitch();
        }
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @param value The bytes for privateLetterSwitch to set.
         */
        private void setPrivateLetterSwitchBytes(
                ByteString value) {
            // Checked before the field is replaced.
            checkByteStringIsUtf8(value);
            privateLetterSwitch_ = value.toStringUtf8();

        }

        public static void setPrivateLetterSwitchOf(QueryNotifySwitchResponse target,
        String value){
            target.setPrivateLetterSwitch(value);
        }

        public static void setPrivateLetterSwitchBytesOf(QueryNotifySwitchResponse target,
        ByteString value){
            target.setPrivateLetterSwitchBytes(value);
        }

        public static void clearPrivateLetterSwitchOf(QueryNotifySwitchResponse target){
            target.clearPrivateLetterSwitch();
        }

        /**
         * Parses one complete response; absent fields read as "".
         */
        public static QueryNotifySwitchResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }



        /**
         * Frozen all-empty instance; the reset source for every clear method of this class.
         */
        public static QueryNotifySwitchResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<QueryNotifySwitchResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        /**
         * Assigned once in the static block and frozen there.
         */
        private static final QueryNotifySwitchResponse DEFAULT_INSTANCE;
        static {
            QueryNotifySwitchResponse defaultInstance = new QueryNotifySwitchResponse();
            DEFAULT_INSTANCE = defaultInstance;
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Shared starting point for builders; copyOnWrite copies it before any change.
         */
        public static QueryNotifySwitchResponse getBuilderBaseInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached size unless it is still -1.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Only non-empty fields count. For instance, newFansSwitch "10" alone gives 1 tag byte
            // + 1 length byte + 2 bytes = 4.
            if (!wholeSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getWholeSwitch());
            }
            if (!newFansSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getNewFansSwitch());
            }
            if (!commentSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getCommentSwitch());
            }
            if (!clickSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getClickSwitch());
            }
            if (!followNewTopicSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getFollowNewTopicSwitch());
            }
            if (!officialSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getOfficialSwitch());
            }
            if (!privateLetterSwitch_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getPrivateLetterSwitch());
            }
            // Cached so later calls return at once.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same ascending order and same emptiness tests as getSerializedSize, so the byte
            // count matches the computed size.
            if (!wholeSwitch_.isEmpty()) {
                output.writeString(1, getWholeSwitch());
            }
            if (!newFansSwitch_.isEmpty()) {
                output.writeString(2, getNewFansSwitch());
            }
            if (!commentSwitch_.isEmpty()) {
                output.writeString(3, getCommentSwitch());
            }
            if (!clickSwitch_.isEmpty()) {
                output.writeString(4, getClickSwitch());
            }
            if (!followNewTopicSwitch_.isEmpty()) {
                output.writeString(5, getFollowNewTopicSwitch());
            }
            if (!officialSwitch_.isEmpty()) {
                output.writeString(6, getOfficialSwitch());
            }
            if (!privateLetterSwitch_.isEmpty()) {
                output.writeString(7, getPrivateLetterSwitch());
            }
        }

        /**
         * Builder on the default instance, copied at its first write.
         */
        public static QueryNotifySwitchResponse.Builder newBuilder() {
            return (QueryNotifySwitchResponse.Builder) DEFAULT_INSTANCE.toBuilder();
        }
        /**
         * Merges other into an all-empty start, taking every non-empty field of other.
         */
        public static QueryNotifySwitchResponse.Builder newBuilder(QueryNotifySwitchResponse other) {
            return (QueryNotifySwitchResponse.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(other);
        }

        /**
         * Length-prefixed read; returns null when the stream is already at its end.
         */
        public static QueryNotifySwitchResponse parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static QueryNotifySwitchResponse parseDelimitedFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static QueryNotifySwitchResponse parseFrom(
                ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Whole-array parse; unknown fields are skipped.
         */
        public static QueryNotifySwitchResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static QueryNotifySwitchResponse parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as a single message.
         */
        public static QueryNotifySwitchResponse parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QueryNotifySwitchResponse parseFrom(
                InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads until tag 0 or an end-group tag.
         */
        public static QueryNotifySwitchResponse parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static QueryNotifySwitchResponse parseFrom(
                CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builder for QueryNotifySwitchResponse; every change is preceded by copyOnWrite and goes
         * through the static ...Of helpers.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        QueryNotifySwitchResponse, QueryNotifySwitchResponse.Builder> implements
                QueryNotifySwitchResponseOrBuilder {
            private Builder() {
                // Shares the default instance until the first change copies it.
                super(QueryNotifySwitchResponse.getBuilderBaseInstance());
            }


            /**
             * <code>string wholeSwitch = 1;</code>
             * @return The wholeSwitch.
             */
            @Override
            public String getWholeSwitch() {
                return instance.getWholeSwitch();
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @return The bytes for wholeSwitch.
             */
            @Override
            public ByteString
            getWholeSwitchBytes() {
                return instance.getWholeSwitchBytes();
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @param value The wholeSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setWholeSwitch(
                    String value) {
                // The copy must come before the helper, which writes in place.
                copyOnWrite();
                QueryNotifySwitchResponse.setWholeSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearWholeSwitch() {
                // Copies, then resets field 1.
                copyOnWrite();
                QueryNotifySwitchResponse.clearWholeSwitchOf(instance);
                return this;
            }
            /**
             * <code>string wholeSwitch = 1;</code>
             * @param value The bytes for wholeSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setWholeSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                QueryNotifySwitchResponse.setWholeSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string newFansSwitch = 2;</code>
             * @return The newFansSwitch.
             */
            @Override
            public String getNewFansSwitch() {
                return instance.getNewFansSwitch();
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @return The bytes for newFansSwitch.
             */
            @Override
            public ByteString
            getNewFansSwitchBytes() {
                return instance.getNewFansSwitchBytes();
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @param value The newFansSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setNewFansSwitch(
                    String value) {
                // Copy then write field 2; null throws from the message setter.
                copyOnWrite();
                QueryNotifySwitchResponse.setNewFansSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearNewFansSwitch() {
                copyOnWrite();
                QueryNotifySwitchResponse.clearNewFansSwitchOf(instance);
                return this;
            }
            /**
             * <code>string newFansSwitch = 2;</code>
             * @param value The bytes for newFansSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setNewFansSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                QueryNotifySwitchResponse.setNewFansSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string commentSwitch = 3;</code>
             * @return The commentSwitch.
             */
            @Override
            public String getCommentSwitch() {
                return instance.getCommentSwitch();
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @return The bytes for commentSwitch.
             */
            @Override
            public ByteString
            getCommentSwitchBytes() {
                return instance.getCommentSwitchBytes();
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @param value The commentSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setCommentSwitch(
                    String value) {
                // Copy then write field 3.
                copyOnWrite();
                QueryNotifySwitchResponse.setCommentSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearCommentSwitch() {
                copyOnWrite();
                QueryNotifySwitchResponse.clearCommentSwitchOf(instance);
                return this;
            }
            /**
             * <code>string commentSwitch = 3;</code>
             * @param value The bytes for commentSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setCommentSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                QueryNotifySwitchResponse.setCommentSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string clickSwitch = 4;</code>
             * @return The clickSwitch.
             */
            @Override
            public String getClickSwitch() {
                return instance.getClickSwitch();
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @return The bytes for clickSwitch.
             */
            @Override
            public ByteString
            getClickSwitchBytes() {
                return instance.getClickSwitchBytes();
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @param value The clickSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setClickSwitch(
                    String value) {
                // Copy then write field 4.
                copyOnWrite();
                QueryNotifySwitchResponse.setClickSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearClickSwitch() {
                copyOnWrite();
                QueryNotifySwitchResponse.clearClickSwitchOf(instance);
                return this;
            }
            /**
             * <code>string clickSwitch = 4;</code>
             * @param value The bytes for clickSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setClickSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                QueryNotifySwitchResponse.setClickSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @return The followNewTopicSwitch.
             */
            @Override
            public String getFollowNewTopicSwitch() {
                return instance.getFollowNewTopicSwitch();
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @return The bytes for followNewTopicSwitch.
             */
            @Override
            public ByteString
            getFollowNewTopicSwitchBytes() {
                return instance.getFollowNewTopicSwitchBytes();
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @param value The followNewTopicSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setFollowNewTopicSwitch(
                    String value) {
                // Copy then write field 5.
                copyOnWrite();
                QueryNotifySwitchResponse.setFollowNewTopicSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearFollowNewTopicSwitch() {
                copyOnWrite();
                QueryNotifySwitchResponse.clearFollowNewTopicSwitchOf(instance);
                return this;
            }
            /**
             * <code>string followNewTopicSwitch = 5;</code>
             * @param value The bytes for followNewTopicSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setFollowNewTopicSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                QueryNotifySwitchResponse.setFollowNewTopicSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string officialSwitch = 6;</code>
             * @return The officialSwitch.
             */
            @Override
            public String getOfficialSwitch() {
                return instance.getOfficialSwitch();
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @return The bytes for officialSwitch.
             */
            @Override
            public ByteString
            getOfficialSwitchBytes() {
                return instance.getOfficialSwitchBytes();
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @param value The officialSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setOfficialSwitch(
                    String value) {
                // Copy then write field 6.
                copyOnWrite();
                QueryNotifySwitchResponse.setOfficialSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearOfficialSwitch() {
                copyOnWrite();
                QueryNotifySwitchResponse.clearOfficialSwitchOf(instance);
                return this;
            }
            /**
             * <code>string officialSwitch = 6;</code>
             * @param value The bytes for officialSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setOfficialSwitchBytes(
                    ByteString value) {
                copyOnWrite();
                QueryNotifySwitchResponse.setOfficialSwitchBytesOf(instance, value);
                return this;
            }

            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @return The privateLetterSwitch.
             */
            @Override
            public String getPrivateLetterSwitch() {
                return instance.getPrivateLetterSwitch();
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @return The bytes for privateLetterSwitch.
             */
            @Override
            public ByteString
            getPrivateLetterSwitchBytes() {
                return instance.getPrivateLetterSwitchBytes();
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @param value The privateLetterSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setPrivateLetterSwitch(
                    String value) {
                // Copy then write field 7.
                copyOnWrite();
                QueryNotifySwitchResponse.setPrivateLetterSwitchOf(instance, value);
                return this;
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder clearPrivateLetterSwitch() {
                copyOnWrite();
                QueryNotifySwitchResponse.clearPrivateLetterSwitchOf(instance);
                return this;
            }
            /**
             * <code>string privateLetterSwitch = 7;</code>
             * @param value The bytes for privateLetterSwitch to set.
             * @return This builder for chaining.
             */
            public QueryNotifySwitchResponse.Builder setPrivateLetterSwitchBytes(
                    ByteString value) {
                // Copies before the checked byte write; invalid UTF-8 throws and the field stays
                // unchanged.
                copyOnWrite();
                QueryNotifySwitchResponse.setPrivateLetterSwitchBytesOf(instance, value);
                return this;
            }

        }
        /**
         * Runtime dispatch for the response, with the same cases and the same seven-field visit
         * and parse logic as the request type.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // New all-empty instance used as a parse or copy target.
                    return new QueryNotifySwitchResponse();
                }
                case IS_INITIALIZED: {
                    // No field is inspected; DEFAULT_INSTANCE is returned.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Nothing to freeze, since every field is an immutable String.
                    return null;
                }
                case NEW_BUILDER: {
                    return new QueryNotifySwitchResponse.Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    QueryNotifySwitchResponse other = (QueryNotifySwitchResponse) arg1;
                    // A merge takes each field from other only when other's value is non-empty;
                    // otherwise the current value stays.
                    wholeSwitch_ = visitor.visitString(
                            !wholeSwitch_.isEmpty(), wholeSwitch_,
                            !other.wholeSwitch_.isEmpty(), other.wholeSwitch_);
                    newFansSwitch_ = visitor.visitString(
                            !newFansSwitch_.isEmpty(), newFansSwitch_,
                            !other.newFansSwitch_.isEmpty(), other.newFansSwitch_);
                    commentSwitch_ = visitor.visitString(
                            !commentSwitch_.isEmpty(), commentSwitch_,
                            !other.commentSwitch_.isEmpty(), other.commentSwitch_);
                    clickSwitch_ = visitor.visitString(
                            !clickSwitch_.isEmpty(), clickSwitch_,
                            !other.clickSwitch_.isEmpty(), other.clickSwitch_);
                    followNewTopicSwitch_ = visitor.visitString(
                            !followNewTopicSwitch_.isEmpty(), followNewTopicSwitch_,
                            !other.followNewTopicSwitch_.isEmpty(), other.followNewTopicSwitch_);
                    officialSwitch_ = visitor.visitString(
                            !officialSwitch_.isEmpty(), officialSwitch_,
                            !other.officialSwitch_.isEmpty(), other.officialSwitch_);
                    privateLetterSwitch_ = visitor.visitString(
                            !privateLetterSwitch_.isEmpty(), privateLetterSwitch_,
                            !other.privateLetterSwitch_.isEmpty(), other.privateLetterSwitch_);
                    // No extra state to merge beyond the seven fields.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                        // no extra state to merge
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    try {
                        while (!done) {
                            // A repeated tag overwrites its field, so the last value in the input
                            // wins.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // End of input ends the loop.
                                    done = true;
                                    break;
                                // Tags 10 through 58 step by 8, one per field number 1 to 7, each
                                // with wire type 2.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    wholeSwitch_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    newFansSwitch_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    commentSwitch_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    clickSwitch_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    followNewTopicSwitch_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    officialSwitch_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    privateLetterSwitch_ = s;
                                    break;
                                }
                                // Unknown tags are skipped and dropped; an end-group tag stops the
                                // loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped with the partial message, because dynamicMethod declares no
                        // checked exceptions.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // I/O failures become InvalidProtocolBufferException carrying the partial
                        // message, then are wrapped.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                case GET_DEFAULT_INSTANCE: {
                    // Also reached by fallthrough after a successful stream merge.
                    return DEFAULT_INSTANCE;
                }
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case GET_PARSER: {
                    // Double-checked locking on the class, so only one parser is created.
                    if (PARSER == null) {    synchronized (QueryNotifySwitchResponse.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<QueryNotifySwitchResponse>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                    }
                    return PARSER;
                }
            }
            // Reached for any unhandled MethodToInvoke value.
            throw new UnsupportedOperationException();
        }
        /**
         * Volatile so other threads see the parser only after it is fully constructed.
         */
        private static volatile Parser<QueryNotifySwitchResponse> PARSER;
    }
    /**
     * Read-only view of the response fields, implemented by both the message and its builder.
     */
    public interface QueryNotifySwitchResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The wholeSwitch.
         */
        String getWholeSwitch();
        /**
         * <code>string wholeSwitch = 1;</code>
         * @return The bytes for wholeSwitch.
         */
        ByteString
        getWholeSwitchBytes();

        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The newFansSwitch.
         */
        String getNewFansSwitch();
        /**
         * <code>string newFansSwitch = 2;</code>
         * @return The bytes for newFansSwitch.
         */
        ByteString
        getNewFansSwitchBytes();

        /**
         * <code>string commentSwitch = 3;</code>
         * @return The commentSwitch.
         */
        String getCommentSwitch();
        /**
         * <code>string commentSwitch = 3;</code>
         * @return The bytes for commentSwitch.
         */
        ByteString
        getCommentSwitchBytes();

        /**
         * <code>string clickSwitch = 4;</code>
         * @return The clickSwitch.
         */
        String getClickSwitch();
        /**
         * <code>string clickSwitch = 4;</code>
         * @return The bytes for clickSwitch.
         */
        ByteString
        getClickSwitchBytes();

        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The followNewTopicSwitch.
         */
        String getFollowNewTopicSwitch();
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         * @return The bytes for followNewTopicSwitch.
         */
        ByteString
        getFollowNewTopicSwitchBytes();

        /**
         * <code>string officialSwitch = 6;</code>
         * @return The officialSwitch.
         */
        String getOfficialSwitch();
        /**
         * <code>string officialSwitch = 6;</code>
         * @return The bytes for officialSwitch.
         */
        ByteString
        getOfficialSwitchBytes();

        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The privateLetterSwitch.
         */
        String getPrivateLetterSwitch();
        /**
         * <code>string privateLetterSwitch = 7;</code>
         * @return The bytes for privateLetterSwitch.
         */
        ByteString
        getPrivateLetterSwitchBytes();
    }

}
