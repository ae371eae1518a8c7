/*
 * Defines three protocol-buffer-lite messages for notification switch settings: a query request
 * holding a single userId string, and a query response and a set request that each hold the same
 * seven string switches under field numbers 1 to 7. Callers build a message through its Builder,
 * whose public setters copy the working instance and then call the message's private setters.
 * Callers serialize it with writeTo, which getSerializedSize sizes. Parsing runs through the
 * static parseFrom overloads into the protobuf runtime, which calls back into dynamicMethod with
 * MERGE_FROM_STREAM on a fresh mutable instance. Each message class shares a frozen
 * DEFAULT_INSTANCE and a lazily created PARSER, and the static initializer freezes the default
 * before any static method can hand it out.
 */
package com.galrarex.protobuf;

/**
 * Only an outer scope for the three message classes and their read interfaces; it declares no
 * fields and no state of its own.
 */
public final class PushProto {
  /**
   * The body is empty, so a registry passed here comes back unchanged; none of the messages
   * declare extensions to add.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Message with one string field, userId, number 1. The base class GeneratedMessageLite drives
   * parsing, building and merging by calling dynamicMethod with the operation it needs.
   */
  public  static final class QueryNotifySwitchRequest extends
      com.google.protobuf.GeneratedMessageLite<
          QueryNotifySwitchRequest, QueryNotifySwitchRequest.Builder> implements
          QueryNotifySwitchRequestOrBuilder {
    public QueryNotifySwitchRequest() {
      // Starting from the empty string keeps userId_ non-null, which the isEmpty checks in
      // writeTo, getSerializedSize and the visitor rely on; DEFAULT_INSTANCE and
      // NEW_MUTABLE_INSTANCE are both made through this constructor.
      userId_ = "";
    }
    /**
     * The parser's tag constant derives from this number: (1 << 3) | 2 = 10, where 2 is the
     * length-delimited wire type used for strings.
     */
    public static final int USERID_FIELD_NUMBER = 1;
    /**
     * Backing value for getUserId, written by the setters, the VISIT case and the parse loop. An
     * empty string means unset: writeTo skips it and the size counts nothing for it.
     */
    public java.lang.String userId_;
    /**
     * <code>string userId = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getUserId() {
      // Hands back the stored String itself; since Java strings are immutable, the caller cannot
      // change the message through it.
      return userId_;
    }
    /**
     * <code>string userId = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUserIdBytes() {
      // Encodes the string again on every call, so each call yields a new ByteString; for example
      // "ab" gives two bytes, and a character outside ASCII takes two to four bytes.
      return com.google.protobuf.ByteString.copyFromUtf8(userId_);
    }
    /**
     * <code>string userId = 1;</code>
     */
    private void setUserId(
        java.lang.String value) {
      // A null would break the non-null rule the isEmpty checks depend on, so it is refused here;
      // an empty string is accepted and then behaves exactly like an unset field.
      if (value == null) {
    throw new NullPointerException();
  }

      userId_ = value;
    }
    /**
     * <code>string userId = 1;</code>
     */
    private void clearUserId() {

      // Takes the value from the default instance, which the constructor set to the empty string,
      // so after a clear the field is omitted on the wire.
      userId_ = getDefaultInstance().getUserId();
    }
    /**
     * <code>string userId = 1;</code>
     */
    private void setUserIdBytes(
        com.google.protobuf.ByteString value) {
      // Null is refused for the same reason as in setUserId, before any decoding starts.
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8, so only well-formed text is decoded and the stored
  // string encodes back to the same bytes.
  checkByteStringIsUtf8(value);
      userId_ = value.toStringUtf8();
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype; the runtime
     * makes a new mutable message, fills it through MERGE_FROM_STREAM and reports malformed input
     * as InvalidProtocolBufferException.
     */
    public static QueryNotifySwitchRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * Same as the overload above, but the registry is passed on to the merge step, where it
     * arrives as arg1.
     */
    public static QueryNotifySwitchRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Parses a whole byte array as exactly one message; the array must hold nothing else.
     */
    public static QueryNotifySwitchRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryNotifySwitchRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Consumes the stream up to its end as one message, so a stream carrying several messages
     * needs parseDelimitedFrom instead.
     */
    public static QueryNotifySwitchRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryNotifySwitchRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream; a message of 6 bytes is preceded by the single byte 6.
     */
    public static QueryNotifySwitchRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryNotifySwitchRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the caller's CodedInputStream at its current position, letting one coded stream
     * be shared across several reads.
     */
    public static QueryNotifySwitchRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryNotifySwitchRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // toBuilder reaches the NEW_BUILDER case of dynamicMethod, which makes this class's Builder,
      // so the cast matches the object returned.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QueryNotifySwitchRequest prototype) {
      // Starts from the empty default and merges the prototype into it, so a non-empty userId in
      // the prototype is copied and an empty one leaves the builder empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front for the message: it keeps the working message in the inherited field instance
     * and changes it only through the message's private setters.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryNotifySwitchRequest, Builder> implements
        QueryNotifySwitchRequestOrBuilder {
      // Construct using com.galrarex.protobuf.PushProto.QueryNotifySwitchRequest.newBuilder()
      private Builder() {
        // The builder begins by pointing at the shared, frozen default; the first copyOnWrite
        // swaps in a private copy, so the default itself is never written by a builder.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string userId = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getUserId() {
        // Reads straight from the working instance, so it shows the last value set or cleared
        // through this builder.
        return instance.getUserId();
      }
      /**
       * <code>string userId = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUserIdBytes() {
        return instance.getUserIdBytes();
      }
      /**
       * <code>string userId = 1;</code>
       */
      public Builder setUserId(
          java.lang.String value) {
        // copyOnWrite has to run before the setter; without it the write would land on the shared
        // default or on a message already returned by build. A null value throws before the field
        // changes.
        copyOnWrite();
        instance.setUserId(value);
        return this;
      }
      /**
       * <code>string userId = 1;</code>
       */
      public Builder clearUserId() {
        // Same copy-then-change order as setUserId; afterwards the field is the empty string and
        // is left out of the encoding.
        copyOnWrite();
        instance.clearUserId();
        return this;
      }
      /**
       * <code>string userId = 1;</code>
       */
      public Builder setUserIdBytes(
          com.google.protobuf.ByteString value) {
        // Invalid UTF-8 or null is refused by the message setter after the copy was made, so the
        // builder keeps its previous value for this field.
        copyOnWrite();
        instance.setUserIdBytes(value);
        return this;
      }

    }
    /**
     * Single entry point the lite runtime calls for every generic operation; the method argument
     * picks the work, and arg0 and arg1 carry operation-specific inputs such as a visitor and
     * another message or an input stream and a registry.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A fresh message with userId_ set to the empty string, for the parser or a builder copy
          // to fill.
          return new QueryNotifySwitchRequest();
        }
        case IS_INITIALIZED: {
          // Returns a non-null object whatever userId_ holds, so the initialization check passes
          // for any content; the message has no required fields to inspect.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing needs freezing: the only field is a String, which is immutable already.
          return null;
        }
        case NEW_BUILDER: {
          // Builder construction goes through here, so the private Builder constructor is reached
          // from the runtime's toBuilder.
          return new Builder();
        }
        case VISIT: {
          // arg0 is the visitor and arg1 the other message of the same type; the result of
          // visitString is stored back into this message's field.
          Visitor visitor = (Visitor) arg0;
          QueryNotifySwitchRequest other = (QueryNotifySwitchRequest) arg1;
          // Presence is passed as non-empty, so an empty string on either side counts as unset; in
          // a merge, this "a" with other "b" ends as "b", while other "" leaves "a" in place.
          userId_ = visitor.visitString(
              !userId_.isEmpty(), userId_,
              !other.userId_.isEmpty(), other.userId_);
          // The merge visitor branch has no extra work here, because a single plain string needs
          // no bookkeeping beyond the visitString call above.
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          // Returns this message so the caller gets the visited result.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 is the stream to read and arg1 the extension registry passed by the parseFrom
          // overloads that take one.
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            // The loop reads one field per pass until the input ends or a tag cannot be skipped.
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input or of the current length limit, which the
              // next case uses to stop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Any tag other than 0 and 10 is read past and dropped, so unknown fields are not
                // stored; skipField returns false on an end-group tag, which also ends the loop.
                // For example, tag 16 (field 2, varint) would be skipped here.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Tag 10 is field 1 with the length-delimited wire type: 1 * 8 + 2.
                case 10: {
                  // Strings must be valid UTF-8 here; a bad sequence throws
                  // InvalidProtocolBufferException, caught below. If the field appears twice, the
                  // later value overwrites the earlier.
                  java.lang.String s = input.readStringRequireUtf8();

                  userId_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // dynamicMethod declares no checked exceptions, so the parse error travels inside a
            // RuntimeException, with the partly filled message attached as the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Any other IOException is turned into an InvalidProtocolBufferException with the same
            // message text, so callers see one error type for failed reads.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // MERGE_FROM_STREAM has no return of its own, so after a clean read control falls into
        // this case and returns DEFAULT_INSTANCE, which is why the method suppresses the
        // fallthrough warning.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked locking: the unlocked test avoids taking the class lock once PARSER
          // exists, the second test inside the lock stops two threads from both creating one, and
          // the volatile field makes the finished parser visible to other threads.
          if (PARSER == null) { synchronized (QueryNotifySwitchRequest.class) { if (PARSER == null) {
              // The parser is built around DEFAULT_INSTANCE, which it uses as the prototype for
              // the messages it parses.
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      // Operations not listed above are refused with UnsupportedOperationException.
      default: throw new UnsupportedOperationException();
    }
  }
  /**
   * Writes only non-empty fields, so a message whose userId is empty encodes to zero bytes.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
      if (!userId_.isEmpty()) {
        // With userId "u1" this writes the tag byte 10, the length byte 2, then the two UTF-8
        // bytes: four bytes in all.
        output.writeString(1, getUserId());
      }
  }
  /**
   * Computes the encoded length once and keeps it in memoizedSerializedSize, with -1 meaning not
   * yet computed; later calls return the stored number without recomputing.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!userId_.isEmpty()) {
      // computeStringSize counts the tag, the varint length and the UTF-8 bytes: "u1" gives 1 + 1
      // + 2 = 4, and a 200-byte string gives 1 + 2 + 200 = 203, since lengths of 128 or more need
      // a two-byte varint.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getUserId());
    }
    // Storing the result makes every later call return at the check above.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Shared empty message: the prototype for parsing, the starting point of every builder and the
   * source of values for the clear methods.
   */
  public static final com.galrarex.protobuf.PushProto.QueryNotifySwitchRequest DEFAULT_INSTANCE = new com.galrarex.protobuf.PushProto.QueryNotifySwitchRequest();
  /**
   * Left null until the first GET_PARSER request, which fills it under the class lock.
   */
  public static volatile com.google.protobuf.Parser<QueryNotifySwitchRequest> PARSER;

  static {
    // Runs during class initialization, so the default is frozen before any static method of this
    // class can return it or pass it to a builder.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.protobuf.Parser<QueryNotifySwitchRequest> parser() {
    // getParserForType reaches the GET_PARSER case, so this returns the same lazily created PARSER
    // that dynamicMethod hands out.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static com.galrarex.protobuf.PushProto.QueryNotifySwitchRequest getDefaultInstance() {
    // Every call returns the same shared object, so callers must treat it as read-only.
    return DEFAULT_INSTANCE;
  }


}

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads userId
   * can accept either one.
   */
  public interface QueryNotifySwitchRequestOrBuilder extends
           com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string userId = 1;</code>
         */
        java.lang.String getUserId();
        /**
         * <code>string userId = 1;</code>
         */
        com.google.protobuf.ByteString
            getUserIdBytes();
      }

  /**
   * Message with seven string switches, numbered 1 to 7. Its field numbers and types match
   * SetNotifySwitchRequest one for one, so bytes written by one parse as the other with every
   * value kept.
   */
  public  static final class QueryNotifySwitchResponse extends
      com.google.protobuf.GeneratedMessageLite<
          QueryNotifySwitchResponse, QueryNotifySwitchResponse.Builder> implements
          QueryNotifySwitchResponseOrBuilder {
    public QueryNotifySwitchResponse() {
      // All seven fields start as the empty string, so each isEmpty check in writeTo,
      // getSerializedSize and the visitor can run without a null test.
      wholeSwitch_ = "";
      newFansSwitch_ = "";
      commentSwitch_ = "";
      clickSwitch_ = "";
      followNewTopicSwitch_ = "";
      officialSwitch_ = "";
      privateLetterSwitch_ = "";
    }
    /**
     * Each field number n becomes the parse tag n * 8 + 2: field 1 gives 10, field 2 gives 18, up
     * to field 7 giving 58.
     */
    public static final int WHOLESWITCH_FIELD_NUMBER = 1;
    /**
     * Empty means unset for this switch, as for every string field here: it is neither written nor
     * counted in the size.
     */
    public java.lang.String wholeSwitch_;
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getWholeSwitch() {
      return wholeSwitch_;
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWholeSwitchBytes() {
      // Builds a new UTF-8 ByteString on each call rather than caching one.
      return com.google.protobuf.ByteString.copyFromUtf8(wholeSwitch_);
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    private void setWholeSwitch(
        java.lang.String value) {
      // Null is refused so the field keeps its non-null rule; the empty string is allowed and acts
      // as unset.
      if (value == null) {
    throw new NullPointerException();
  }

      wholeSwitch_ = value;
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    private void clearWholeSwitch() {

      // Clearing takes the default's value, the empty string, so the switch drops out of the
      // encoding.
      wholeSwitch_ = getDefaultInstance().getWholeSwitch();
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    private void setWholeSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Bytes that are not valid UTF-8 are rejected before toStringUtf8 decodes them.
  checkByteStringIsUtf8(value);
      wholeSwitch_ = value.toStringUtf8();
    }

    public static final int NEWFANSSWITCH_FIELD_NUMBER = 2;
    /**
     * Stored and checked exactly like wholeSwitch_, under field number 2 and tag 18.
     */
    public java.lang.String newFansSwitch_;
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getNewFansSwitch() {
      return newFansSwitch_;
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNewFansSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(newFansSwitch_);
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    private void setNewFansSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Assignment happens only after the null check, so a failed call leaves the old value.
      newFansSwitch_ = value;
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    private void clearNewFansSwitch() {

      newFansSwitch_ = getDefaultInstance().getNewFansSwitch();
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    private void setNewFansSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      newFansSwitch_ = value.toStringUtf8();
    }

    public static final int COMMENTSWITCH_FIELD_NUMBER = 3;
    /**
     * Field 3, read from tag 26 in the parse loop.
     */
    public java.lang.String commentSwitch_;
    /**
     * <code>string commentSwitch = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getCommentSwitch() {
      return commentSwitch_;
    }
    /**
     * <code>string commentSwitch = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCommentSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(commentSwitch_);
    }
    /**
     * <code>string commentSwitch = 3;</code>
     */
    private void setCommentSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setCommentSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      commentSwitch_ = value.toStringUtf8();
    }

    public static final int CLICKSWITCH_FIELD_NUMBER = 4;
    /**
     * Field 4, read from tag 34 in the parse loop.
     */
    public java.lang.String clickSwitch_;
    /**
     * <code>string clickSwitch = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getClickSwitch() {
      return clickSwitch_;
    }
    /**
     * <code>string clickSwitch = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClickSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clickSwitch_);
    }
    /**
     * <code>string clickSwitch = 4;</code>
     */
    private void setClickSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setClickSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      clickSwitch_ = value.toStringUtf8();
    }

    public static final int FOLLOWNEWTOPICSWITCH_FIELD_NUMBER = 5;
    /**
     * Field 5, read from tag 42 in the parse loop.
     */
    public java.lang.String followNewTopicSwitch_;
    /**
     * <code>string followNewTopicSwitch = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getFollowNewTopicSwitch() {
      return followNewTopicSwitch_;
    }
    /**
     * <code>string followNewTopicSwitch = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFollowNewTopicSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(followNewTopicSwitch_);
    }
    /**
     * <code>string followNewTopicSwitch = 5;</code>
     */
    private void setFollowNewTopicSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setFollowNewTopicSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      followNewTopicSwitch_ = value.toStringUtf8();
    }

    public static final int OFFICIALSWITCH_FIELD_NUMBER = 6;
    /**
     * Field 6, read from tag 50 in the parse loop.
     */
    public java.lang.String officialSwitch_;
    /**
     * <code>string officialSwitch = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getOfficialSwitch() {
      return officialSwitch_;
    }
    /**
     * <code>string officialSwitch = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOfficialSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(officialSwitch_);
    }
    /**
     * <code>string officialSwitch = 6;</code>
     */
    private void setOfficialSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setOfficialSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      officialSwitch_ = value.toStringUtf8();
    }

    public static final int PRIVATELETTERSWITCH_FIELD_NUMBER = 7;
    /**
     * Field 7, the highest number in this message, read from tag 58.
     */
    public java.lang.String privateLetterSwitch_;
    /**
     * <code>string privateLetterSwitch = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getPrivateLetterSwitch() {
      return privateLetterSwitch_;
    }
    /**
     * <code>string privateLetterSwitch = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrivateLetterSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(privateLetterSwitch_);
    }
    /**
     * <code>string privateLetterSwitch = 7;</code>
     */
    private void setPrivateLetterSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setPrivateLetterSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      // Like the other byte setters, it stores a decoded String, not the ByteString, so later
      // getters read the String form.
      privateLetterSwitch_ = value.toStringUtf8();
    }

    /**
     * Delegates to the runtime with DEFAULT_INSTANCE as the prototype; switches missing from the
     * input stay as the empty string.
     */
    public static QueryNotifySwitchResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryNotifySwitchResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QueryNotifySwitchResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static QueryNotifySwitchResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Treats the rest of the stream as one message; use parseDelimitedFrom when messages are laid
     * end to end.
     */
    public static QueryNotifySwitchResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryNotifySwitchResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length before the message bytes, as written by writeDelimitedTo.
     */
    public static QueryNotifySwitchResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QueryNotifySwitchResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QueryNotifySwitchResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static QueryNotifySwitchResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // The returned builder still points at the shared default until its first setter makes a
      // private copy.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QueryNotifySwitchResponse prototype) {
      // Merges the prototype into an empty builder: its non-empty switches are copied and its
      // empty ones stay empty.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the response; each setter copies the working instance first, then changes one
     * switch and returns this, so calls can be chained.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          QueryNotifySwitchResponse, Builder> implements
        QueryNotifySwitchResponseOrBuilder {
      // Construct using com.galrarex.protobuf.PushProto.QueryNotifySwitchResponse.newBuilder()
      private Builder() {
        // Shares the frozen default until the first change triggers copyOnWrite.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string wholeSwitch = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getWholeSwitch() {
        return instance.getWholeSwitch();
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWholeSwitchBytes() {
        return instance.getWholeSwitchBytes();
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      public Builder setWholeSwitch(
          java.lang.String value) {
        // Copy first, then set; reversing the two would write into a message that may already have
        // been handed out by build.
        copyOnWrite();
        instance.setWholeSwitch(value);
        return this;
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      public Builder clearWholeSwitch() {
        // Resets only wholeSwitch; the other six switches keep their values.
        copyOnWrite();
        instance.clearWholeSwitch();
        return this;
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      public Builder setWholeSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWholeSwitchBytes(value);
        return this;
      }

      /**
       * <code>string newFansSwitch = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getNewFansSwitch() {
        return instance.getNewFansSwitch();
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNewFansSwitchBytes() {
        return instance.getNewFansSwitchBytes();
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      public Builder setNewFansSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setNewFansSwitch(value);
        return this;
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      public Builder clearNewFansSwitch() {
        copyOnWrite();
        instance.clearNewFansSwitch();
        return this;
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      public Builder setNewFansSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNewFansSwitchBytes(value);
        return this;
      }

      /**
       * <code>string commentSwitch = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getCommentSwitch() {
        return instance.getCommentSwitch();
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCommentSwitchBytes() {
        return instance.getCommentSwitchBytes();
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      public Builder setCommentSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setCommentSwitch(value);
        return this;
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      public Builder clearCommentSwitch() {
        copyOnWrite();
        instance.clearCommentSwitch();
        return this;
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      public Builder setCommentSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCommentSwitchBytes(value);
        return this;
      }

      /**
       * <code>string clickSwitch = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getClickSwitch() {
        return instance.getClickSwitch();
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getClickSwitchBytes() {
        return instance.getClickSwitchBytes();
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      public Builder setClickSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setClickSwitch(value);
        return this;
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      public Builder clearClickSwitch() {
        copyOnWrite();
        instance.clearClickSwitch();
        return this;
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      public Builder setClickSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClickSwitchBytes(value);
        return this;
      }

      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getFollowNewTopicSwitch() {
        return instance.getFollowNewTopicSwitch();
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFollowNewTopicSwitchBytes() {
        return instance.getFollowNewTopicSwitchBytes();
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      public Builder setFollowNewTopicSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setFollowNewTopicSwitch(value);
        return this;
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      public Builder clearFollowNewTopicSwitch() {
        copyOnWrite();
        instance.clearFollowNewTopicSwitch();
        return this;
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      public Builder setFollowNewTopicSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFollowNewTopicSwitchBytes(value);
        return this;
      }

      /**
       * <code>string officialSwitch = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getOfficialSwitch() {
        return instance.getOfficialSwitch();
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOfficialSwitchBytes() {
        return instance.getOfficialSwitchBytes();
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      public Builder setOfficialSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setOfficialSwitch(value);
        return this;
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      public Builder clearOfficialSwitch() {
        copyOnWrite();
        instance.clearOfficialSwitch();
        return this;
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      public Builder setOfficialSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOfficialSwitchBytes(value);
        return this;
      }

      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      @java.lang.Override
      public java.lang.String getPrivateLetterSwitch() {
        return instance.getPrivateLetterSwitch();
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPrivateLetterSwitchBytes() {
        return instance.getPrivateLetterSwitchBytes();
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      public Builder setPrivateLetterSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setPrivateLetterSwitch(value);
        return this;
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      public Builder clearPrivateLetterSwitch() {
        copyOnWrite();
        instance.clearPrivateLetterSwitch();
        return this;
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      public Builder setPrivateLetterSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPrivateLetterSwitchBytes(value);
        return this;
      }

    }
    /**
     * Same dispatch as in the request class, extended to seven fields in the visitor, the parse
     * loop and the serializer.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new response with all seven switches empty.
          return new QueryNotifySwitchResponse();
        }
        case IS_INITIALIZED: {
          // Returns a non-null object for any field values, since none of the seven fields is
          // required.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // All seven fields are immutable Strings, so there is nothing to freeze and null is
          // returned.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Each field is visited in turn and written back; the fields are independent, so the
          // order of these calls does not change the result.
          Visitor visitor = (Visitor) arg0;
          QueryNotifySwitchResponse other = (QueryNotifySwitchResponse) arg1;
          // An empty string on either side is passed as unset; merging other "1" into this "0"
          // gives "1", and merging other "" keeps "0".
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
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Reads tags one at a time; the seven known tags each fill one field, and anything
              // else goes to the default case.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown or differently typed fields are skipped and dropped, for example a
                // varint under field number 1 (tag 8), which does not match the string tag 10.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 with wire type 2: 1 * 8 + 2 = 10.
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  wholeSwitch_ = s;
                  break;
                }
                // Field 2: 2 * 8 + 2 = 18.
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  newFansSwitch_ = s;
                  break;
                }
                // Field 3: 3 * 8 + 2 = 26.
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  commentSwitch_ = s;
                  break;
                }
                // Field 4: 4 * 8 + 2 = 34.
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  clickSwitch_ = s;
                  break;
                }
                // Field 5: 5 * 8 + 2 = 42.
                case 42: {
                  java.lang.String s = input.readStringRequireUtf8();

                  followNewTopicSwitch_ = s;
                  break;
                }
                // Field 6: 6 * 8 + 2 = 50.
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();

                  officialSwitch_ = s;
                  break;
                }
                // Field 7: 7 * 8 + 2 = 58; if it occurs twice, the later string is kept.
                case 58: {
                  java.lang.String s = input.readStringRequireUtf8();

                  privateLetterSwitch_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled response travels with the error, so fields read before the bad
            // byte are available from the unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // Reached by the fallthrough from MERGE_FROM_STREAM after a successful read, as well as by
        // direct requests for the default.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Only the first callers take the lock; once the volatile PARSER is set, later calls
          // return it after one unlocked read.
          if (PARSER == null) { synchronized (QueryNotifySwitchResponse.class) { if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: throw new UnsupportedOperationException();
    }
  }
  /**
   * Writes the non-empty switches in rising field order; the parse loop accepts fields in any
   * order, so this order only fixes the byte layout.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
      if (!wholeSwitch_.isEmpty()) {
        // For wholeSwitch "1" this writes three bytes: tag 10, length 1, and the character itself.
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
  @java.lang.Override
  public int getSerializedSize() {
    // A cached value other than -1 is returned at once; otherwise the total is summed below and
    // stored.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // Each non-empty one-byte switch adds 3 bytes, so seven one-byte switches give 21 bytes, and a
    // message with only wholeSwitch "1" set gives 3.
    if (!wholeSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getWholeSwitch());
    }
    if (!newFansSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getNewFansSwitch());
    }
    if (!commentSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getCommentSwitch());
    }
    if (!clickSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getClickSwitch());
    }
    if (!followNewTopicSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getFollowNewTopicSwitch());
    }
    if (!officialSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getOfficialSwitch());
    }
    if (!privateLetterSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getPrivateLetterSwitch());
    }
    // Later calls return this stored total without recounting.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Shared empty response used as the parsing prototype, builder start and clear source.
   */
  public static final com.galrarex.protobuf.PushProto.QueryNotifySwitchResponse DEFAULT_INSTANCE = new com.galrarex.protobuf.PushProto.QueryNotifySwitchResponse();
  /**
   * Set on the first GET_PARSER request and read without locking afterwards.
   */
  public static volatile com.google.protobuf.Parser<QueryNotifySwitchResponse> PARSER;

  static {
    // Class initialization finishes this call before DEFAULT_INSTANCE can be returned by any
    // static method here.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.protobuf.Parser<QueryNotifySwitchResponse> parser() {
    // Returns the PARSER held in the static field, creating it on the first call through
    // GET_PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static com.galrarex.protobuf.PushProto.QueryNotifySwitchResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


}

  /**
   * Read-only view shared by the response and its builder, covering each switch both as a String
   * and as UTF-8 bytes.
   */
  public interface QueryNotifySwitchResponseOrBuilder extends
           com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string wholeSwitch = 1;</code>
         */
        java.lang.String getWholeSwitch();
        /**
         * <code>string wholeSwitch = 1;</code>
         */
        com.google.protobuf.ByteString
            getWholeSwitchBytes();

        /**
         * <code>string newFansSwitch = 2;</code>
         */
        java.lang.String getNewFansSwitch();
        /**
         * <code>string newFansSwitch = 2;</code>
         */
        com.google.protobuf.ByteString
            getNewFansSwitchBytes();

        /**
         * <code>string commentSwitch = 3;</code>
         */
        java.lang.String getCommentSwitch();
        /**
         * <code>string commentSwitch = 3;</code>
         */
        com.google.protobuf.ByteString
            getCommentSwitchBytes();

        /**
         * <code>string clickSwitch = 4;</code>
         */
        java.lang.String getClickSwitch();
        /**
         * <code>string clickSwitch = 4;</code>
         */
        com.google.protobuf.ByteString
            getClickSwitchBytes();

        /**
         * <code>string followNewTopicSwitch = 5;</code>
         */
        java.lang.String getFollowNewTopicSwitch();
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         */
        com.google.protobuf.ByteString
            getFollowNewTopicSwitchBytes();

        /**
         * <code>string officialSwitch = 6;</code>
         */
        java.lang.String getOfficialSwitch();
        /**
         * <code>string officialSwitch = 6;</code>
         */
        com.google.protobuf.ByteString
            getOfficialSwitchBytes();

        /**
         * <code>string privateLetterSwitch = 7;</code>
         */
        java.lang.String getPrivateLetterSwitch();
        /**
         * <code>string privateLetterSwitch = 7;</code>
         */
        com.google.protobuf.ByteString
            getPrivateLetterSwitchBytes();
      }

  /**
   * Message that carries the same seven string switches, with the same numbers, as
   * QueryNotifySwitchResponse; it has no userId field of its own, so nothing in these bytes names
   * a user.
   */
  public  static final class SetNotifySwitchRequest extends
      com.google.protobuf.GeneratedMessageLite<
          SetNotifySwitchRequest, SetNotifySwitchRequest.Builder> implements
          SetNotifySwitchRequestOrBuilder {
    public SetNotifySwitchRequest() {
      // All seven switches start empty, so a new request sets none of them until a builder fills
      // them in.
      wholeSwitch_ = "";
      newFansSwitch_ = "";
      commentSwitch_ = "";
      clickSwitch_ = "";
      followNewTopicSwitch_ = "";
      officialSwitch_ = "";
      privateLetterSwitch_ = "";
    }
    /**
     * Field number 1, parsed from tag 10; the other six follow as n * 8 + 2.
     */
    public static final int WHOLESWITCH_FIELD_NUMBER = 1;
    /**
     * Empty means unset: writeTo leaves this switch out and a receiver parsing the bytes sees the
     * empty string.
     */
    public java.lang.String wholeSwitch_;
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getWholeSwitch() {
      return wholeSwitch_;
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWholeSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(wholeSwitch_);
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    private void setWholeSwitch(
        java.lang.String value) {
      // Null is refused before assignment, keeping the field non-null for the isEmpty checks.
      if (value == null) {
    throw new NullPointerException();
  }

      wholeSwitch_ = value;
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    private void clearWholeSwitch() {

      // Takes the default's empty string, so this switch is omitted from the next encoding.
      wholeSwitch_ = getDefaultInstance().getWholeSwitch();
    }
    /**
     * <code>string wholeSwitch = 1;</code>
     */
    private void setWholeSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws here, before the field is touched.
  checkByteStringIsUtf8(value);
      wholeSwitch_ = value.toStringUtf8();
    }

    public static final int NEWFANSSWITCH_FIELD_NUMBER = 2;
    /**
     * Field 2, tag 18.
     */
    public java.lang.String newFansSwitch_;
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    @java.lang.Override
    public java.lang.String getNewFansSwitch() {
      return newFansSwitch_;
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNewFansSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(newFansSwitch_);
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    private void setNewFansSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      newFansSwitch_ = value;
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    private void clearNewFansSwitch() {

      newFansSwitch_ = getDefaultInstance().getNewFansSwitch();
    }
    /**
     * <code>string newFansSwitch = 2;</code>
     */
    private void setNewFansSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      newFansSwitch_ = value.toStringUtf8();
    }

    public static final int COMMENTSWITCH_FIELD_NUMBER = 3;
    /**
     * Field 3, tag 26.
     */
    public java.lang.String commentSwitch_;
    /**
     * <code>string commentSwitch = 3;</code>
     */
    @java.lang.Override
    public java.lang.String getCommentSwitch() {
      return commentSwitch_;
    }
    /**
     * <code>string commentSwitch = 3;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCommentSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(commentSwitch_);
    }
    /**
     * <code>string commentSwitch = 3;</code>
     */
    private void setCommentSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setCommentSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      commentSwitch_ = value.toStringUtf8();
    }

    public static final int CLICKSWITCH_FIELD_NUMBER = 4;
    /**
     * Field 4, tag 34.
     */
    public java.lang.String clickSwitch_;
    /**
     * <code>string clickSwitch = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getClickSwitch() {
      return clickSwitch_;
    }
    /**
     * <code>string clickSwitch = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getClickSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(clickSwitch_);
    }
    /**
     * <code>string clickSwitch = 4;</code>
     */
    private void setClickSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setClickSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      clickSwitch_ = value.toStringUtf8();
    }

    public static final int FOLLOWNEWTOPICSWITCH_FIELD_NUMBER = 5;
    /**
     * Field 5, tag 42.
     */
    public java.lang.String followNewTopicSwitch_;
    /**
     * <code>string followNewTopicSwitch = 5;</code>
     */
    @java.lang.Override
    public java.lang.String getFollowNewTopicSwitch() {
      return followNewTopicSwitch_;
    }
    /**
     * <code>string followNewTopicSwitch = 5;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFollowNewTopicSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(followNewTopicSwitch_);
    }
    /**
     * <code>string followNewTopicSwitch = 5;</code>
     */
    private void setFollowNewTopicSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setFollowNewTopicSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      followNewTopicSwitch_ = value.toStringUtf8();
    }

    public static final int OFFICIALSWITCH_FIELD_NUMBER = 6;
    /**
     * Field 6, tag 50.
     */
    public java.lang.String officialSwitch_;
    /**
     * <code>string officialSwitch = 6;</code>
     */
    @java.lang.Override
    public java.lang.String getOfficialSwitch() {
      return officialSwitch_;
    }
    /**
     * <code>string officialSwitch = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getOfficialSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(officialSwitch_);
    }
    /**
     * <code>string officialSwitch = 6;</code>
     */
    private void setOfficialSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setOfficialSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      officialSwitch_ = value.toStringUtf8();
    }

    public static final int PRIVATELETTERSWITCH_FIELD_NUMBER = 7;
    /**
     * Field 7, tag 58.
     */
    public java.lang.String privateLetterSwitch_;
    /**
     * <code>string privateLetterSwitch = 7;</code>
     */
    @java.lang.Override
    public java.lang.String getPrivateLetterSwitch() {
      return privateLetterSwitch_;
    }
    /**
     * <code>string privateLetterSwitch = 7;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getPrivateLetterSwitchBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(privateLetterSwitch_);
    }
    /**
     * <code>string privateLetterSwitch = 7;</code>
     */
    private void setPrivateLetterSwitch(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }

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
     */
    private void setPrivateLetterSwitchBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      // Stores the decoded String; getPrivateLetterSwitchBytes will later encode it again rather
      // than return these bytes.
      privateLetterSwitch_ = value.toStringUtf8();
    }

    /**
     * Parses with DEFAULT_INSTANCE as the prototype; input written from a
     * QueryNotifySwitchResponse parses here too, because the numbers and types match.
     */
    public static SetNotifySwitchRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SetNotifySwitchRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SetNotifySwitchRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static SetNotifySwitchRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static SetNotifySwitchRequest parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SetNotifySwitchRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed request, leaving the stream positioned at the next message.
     */
    public static SetNotifySwitchRequest parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static SetNotifySwitchRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static SetNotifySwitchRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static SetNotifySwitchRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      // toBuilder goes through NEW_BUILDER, so the result is this class's Builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(SetNotifySwitchRequest prototype) {
      // Copies the prototype's non-empty switches into a fresh builder; an all-empty prototype
      // gives an empty builder.
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the set request; since the message setters are private, these chained setters
     * are the public way to fill a request.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          SetNotifySwitchRequest, Builder> implements
        SetNotifySwitchRequestOrBuilder {
      // Construct using com.galrarex.protobuf.PushProto.SetNotifySwitchRequest.newBuilder()
      private Builder() {
        // Begins on the frozen default and copies it on the first write.
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string wholeSwitch = 1;</code>
       */
      @java.lang.Override
      public java.lang.String getWholeSwitch() {
        return instance.getWholeSwitch();
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWholeSwitchBytes() {
        return instance.getWholeSwitchBytes();
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      public Builder setWholeSwitch(
          java.lang.String value) {
        // The copy made here belongs to this builder alone, so a request built earlier keeps its
        // values.
        copyOnWrite();
        instance.setWholeSwitch(value);
        return this;
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      public Builder clearWholeSwitch() {
        // Clearing goes through the same copy step, so the default instance stays empty.
        copyOnWrite();
        instance.clearWholeSwitch();
        return this;
      }
      /**
       * <code>string wholeSwitch = 1;</code>
       */
      public Builder setWholeSwitchBytes(
          com.google.protobuf.ByteString value) {
        // Bad UTF-8 leaves this switch unchanged in the builder.
        copyOnWrite();
        instance.setWholeSwitchBytes(value);
        return this;
      }

      /**
       * <code>string newFansSwitch = 2;</code>
       */
      @java.lang.Override
      public java.lang.String getNewFansSwitch() {
        return instance.getNewFansSwitch();
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNewFansSwitchBytes() {
        return instance.getNewFansSwitchBytes();
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      public Builder setNewFansSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setNewFansSwitch(value);
        return this;
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      public Builder clearNewFansSwitch() {
        copyOnWrite();
        instance.clearNewFansSwitch();
        return this;
      }
      /**
       * <code>string newFansSwitch = 2;</code>
       */
      public Builder setNewFansSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNewFansSwitchBytes(value);
        return this;
      }

      /**
       * <code>string commentSwitch = 3;</code>
       */
      @java.lang.Override
      public java.lang.String getCommentSwitch() {
        return instance.getCommentSwitch();
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCommentSwitchBytes() {
        return instance.getCommentSwitchBytes();
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      public Builder setCommentSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setCommentSwitch(value);
        return this;
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      public Builder clearCommentSwitch() {
        copyOnWrite();
        instance.clearCommentSwitch();
        return this;
      }
      /**
       * <code>string commentSwitch = 3;</code>
       */
      public Builder setCommentSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCommentSwitchBytes(value);
        return this;
      }

      /**
       * <code>string clickSwitch = 4;</code>
       */
      @java.lang.Override
      public java.lang.String getClickSwitch() {
        return instance.getClickSwitch();
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getClickSwitchBytes() {
        return instance.getClickSwitchBytes();
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      public Builder setClickSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setClickSwitch(value);
        return this;
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      public Builder clearClickSwitch() {
        copyOnWrite();
        instance.clearClickSwitch();
        return this;
      }
      /**
       * <code>string clickSwitch = 4;</code>
       */
      public Builder setClickSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setClickSwitchBytes(value);
        return this;
      }

      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      @java.lang.Override
      public java.lang.String getFollowNewTopicSwitch() {
        return instance.getFollowNewTopicSwitch();
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFollowNewTopicSwitchBytes() {
        return instance.getFollowNewTopicSwitchBytes();
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      public Builder setFollowNewTopicSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setFollowNewTopicSwitch(value);
        return this;
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      public Builder clearFollowNewTopicSwitch() {
        copyOnWrite();
        instance.clearFollowNewTopicSwitch();
        return this;
      }
      /**
       * <code>string followNewTopicSwitch = 5;</code>
       */
      public Builder setFollowNewTopicSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFollowNewTopicSwitchBytes(value);
        return this;
      }

      /**
       * <code>string officialSwitch = 6;</code>
       */
      @java.lang.Override
      public java.lang.String getOfficialSwitch() {
        return instance.getOfficialSwitch();
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getOfficialSwitchBytes() {
        return instance.getOfficialSwitchBytes();
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      public Builder setOfficialSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setOfficialSwitch(value);
        return this;
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      public Builder clearOfficialSwitch() {
        copyOnWrite();
        instance.clearOfficialSwitch();
        return this;
      }
      /**
       * <code>string officialSwitch = 6;</code>
       */
      public Builder setOfficialSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setOfficialSwitchBytes(value);
        return this;
      }

      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      @java.lang.Override
      public java.lang.String getPrivateLetterSwitch() {
        return instance.getPrivateLetterSwitch();
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getPrivateLetterSwitchBytes() {
        return instance.getPrivateLetterSwitchBytes();
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      public Builder setPrivateLetterSwitch(
          java.lang.String value) {
        copyOnWrite();
        instance.setPrivateLetterSwitch(value);
        return this;
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      public Builder clearPrivateLetterSwitch() {
        copyOnWrite();
        instance.clearPrivateLetterSwitch();
        return this;
      }
      /**
       * <code>string privateLetterSwitch = 7;</code>
       */
      public Builder setPrivateLetterSwitchBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setPrivateLetterSwitchBytes(value);
        return this;
      }

    }
    /**
     * Dispatch for the set request, matching the response's cases field for field.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // A new request with seven empty switches, for the parser or copyOnWrite.
          return new SetNotifySwitchRequest();
        }
        case IS_INITIALIZED: {
          // No required fields, so a non-null object is returned whatever the switches hold.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Strings need no freezing, so nothing happens here.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          SetNotifySwitchRequest other = (SetNotifySwitchRequest) arg1;
          // Presence is passed as non-empty; in a merge, a non-empty switch in the other request
          // replaces this one's value, and an empty one leaves it alone.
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
          if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {

          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.google.protobuf.CodedInputStream input =
              (com.google.protobuf.CodedInputStream) arg0;
          com.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // Each pass reads one tag and dispatches on it; 0 ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                // Unknown tags are skipped and not kept, so re-encoding a parsed request writes
                // only its seven switches.
                default: {
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Field 1 string: tag 10.
                case 10: {
                  java.lang.String s = input.readStringRequireUtf8();

                  wholeSwitch_ = s;
                  break;
                }
                case 18: {
                  java.lang.String s = input.readStringRequireUtf8();

                  newFansSwitch_ = s;
                  break;
                }
                case 26: {
                  java.lang.String s = input.readStringRequireUtf8();

                  commentSwitch_ = s;
                  break;
                }
                case 34: {
                  java.lang.String s = input.readStringRequireUtf8();

                  clickSwitch_ = s;
                  break;
                }
                case 42: {
                  java.lang.String s = input.readStringRequireUtf8();

                  followNewTopicSwitch_ = s;
                  break;
                }
                case 50: {
                  java.lang.String s = input.readStringRequireUtf8();

                  officialSwitch_ = s;
                  break;
                }
                // Field 7 string: tag 58, the last known tag.
                case 58: {
                  java.lang.String s = input.readStringRequireUtf8();

                  privateLetterSwitch_ = s;
                  break;
                }
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The error carries the partly parsed request as its unfinished message.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Read failures other than bad protocol data reach callers as
            // InvalidProtocolBufferException with the original message text.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        // A successful read falls through from MERGE_FROM_STREAM into this case.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation of the shared parser, guarded by the class lock and made
          // visible through the volatile field.
          if (PARSER == null) { synchronized (SetNotifySwitchRequest.class) { if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default: throw new UnsupportedOperationException();
    }
  }
  /**
   * Empty switches produce no bytes, so a request with nothing set encodes to zero bytes.
   */
  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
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
  @java.lang.Override
  public int getSerializedSize() {
    // Returns the cached size when it is not -1; otherwise sums the non-empty switches and caches
    // the total.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!wholeSwitch_.isEmpty()) {
      // A 130-byte switch value adds 1 + 2 + 130 = 133 bytes, since its length needs a two-byte
      // varint.
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(1, getWholeSwitch());
    }
    if (!newFansSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(2, getNewFansSwitch());
    }
    if (!commentSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(3, getCommentSwitch());
    }
    if (!clickSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getClickSwitch());
    }
    if (!followNewTopicSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(5, getFollowNewTopicSwitch());
    }
    if (!officialSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(6, getOfficialSwitch());
    }
    if (!privateLetterSwitch_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getPrivateLetterSwitch());
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Shared empty request used by parsing, builders and the clear methods.
   */
  public static final com.galrarex.protobuf.PushProto.SetNotifySwitchRequest DEFAULT_INSTANCE = new com.galrarex.protobuf.PushProto.SetNotifySwitchRequest();
  public static volatile com.google.protobuf.Parser<SetNotifySwitchRequest> PARSER;

  static {
    // Frozen during class initialization, before any method of this class can return it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static com.google.protobuf.Parser<SetNotifySwitchRequest> parser() {
    // Goes through GET_PARSER, so it returns the single shared PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static com.galrarex.protobuf.PushProto.SetNotifySwitchRequest getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }


}

  /**
   * Read-only view implemented by both the set request and its builder, so code that only reads
   * the switches can take either.
   */
  public interface SetNotifySwitchRequestOrBuilder extends
           com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <code>string wholeSwitch = 1;</code>
         */
        java.lang.String getWholeSwitch();
        /**
         * <code>string wholeSwitch = 1;</code>
         */
        com.google.protobuf.ByteString
            getWholeSwitchBytes();

        /**
         * <code>string newFansSwitch = 2;</code>
         */
        java.lang.String getNewFansSwitch();
        /**
         * <code>string newFansSwitch = 2;</code>
         */
        com.google.protobuf.ByteString
            getNewFansSwitchBytes();

        /**
         * <code>string commentSwitch = 3;</code>
         */
        java.lang.String getCommentSwitch();
        /**
         * <code>string commentSwitch = 3;</code>
         */
        com.google.protobuf.ByteString
            getCommentSwitchBytes();

        /**
         * <code>string clickSwitch = 4;</code>
         */
        java.lang.String getClickSwitch();
        /**
         * <code>string clickSwitch = 4;</code>
         */
        com.google.protobuf.ByteString
            getClickSwitchBytes();

        /**
         * <code>string followNewTopicSwitch = 5;</code>
         */
        java.lang.String getFollowNewTopicSwitch();
        /**
         * <code>string followNewTopicSwitch = 5;</code>
         */
        com.google.protobuf.ByteString
            getFollowNewTopicSwitchBytes();

        /**
         * <code>string officialSwitch = 6;</code>
         */
        java.lang.String getOfficialSwitch();
        /**
         * <code>string officialSwitch = 6;</code>
         */
        com.google.protobuf.ByteString
            getOfficialSwitchBytes();

        /**
         * <code>string privateLetterSwitch = 7;</code>
         */
        java.lang.String getPrivateLetterSwitch();
        /**
         * <code>string privateLetterSwitch = 7;</code>
         */
        com.google.protobuf.ByteString
            getPrivateLetterSwitchBytes();
      }

}
