/*
 * Models a response envelope on the protobuf-lite runtime. Each envelope carries two text fields
 * and at most one payload message, chosen from 77 kinds numbered 3 to 79. All behaviour runs
 * through dynamicMethod, which the runtime calls with a MethodToInvoke selector. It creates empty
 * instances, hands out the shared default instance, merges one message into another through a
 * visitor, and decodes wire bytes field by field. The payload is a single Object in data_ whose
 * concrete type is fixed by the number in dataCase_, so every path that writes one must write the
 * other. Parsing goes through one lazily created parser built around the default instance.
 */
package com.galrarex.protobuf;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Outer holder that groups the response message type; it declares no state or behaviour of its own
 * apart from the nested class.
 */
public final class ResponseProto {

    /**
     * Message type parameterized with itself and its Builder, so the runtime's generic operations
     * return this concrete type; every per-operation step lives in dynamicMethod rather than in
     * separate overridden methods.
     */
    public static final class responseMessage extends
            com.google.protobuf.GeneratedMessageLite<
                    responseMessage, responseMessage.Builder> implements
            responseMessageOrBuilder {
        /**
         * Stays null until the first GET_PARSER request. It is volatile because GET_PARSER reads
         * it outside the lock, and the volatile write guarantees that a thread seeing a non-null
         * value also sees a fully constructed parser.
         */
        public static volatile Parser<responseMessage> PARSER;
        /**
         * Created once during class initialization, with empty code_ and msg_, dataCase_ 0 and
         * data_ null. It is returned for GET_DEFAULT_INSTANCE, is the prototype the parser is
         * built from, and is the non-null value handed back by IS_INITIALIZED and
         * MERGE_FROM_STREAM.
         */
        public static final responseMessage DEFAULT_INSTANCE = new responseMessage();
        /**
         * Holds the payload for whatever case dataCase_ names, and is null in a new instance.
         * Parsing and visiting cast it according to that number. For example, with dataCase_ 3 it
         * must be a UserProto.RegisterResponse, or the next merge of field 3 throws
         * ClassCastException.
         */
        public Object data_;
        /**
         * Zero means no payload is present. Any other value is the field number, from 3 to 79, of
         * the message in data_. Because there is only one slot, setting a new payload replaces the
         * old one instead of keeping both.
         */
        public int dataCase_ = 0;
        /**
         * Field 1 on the wire, read from tag 10. An empty string stands for "not set", which is
         * why VISIT tests isEmpty to decide whether each side has a value.
         */
        public String code_ = "";
        /**
         * Field 2 on the wire, read from tag 18. It follows the same empty-means-absent rule as
         * code_.
         */
        public String msg_ = "";

        /**
         * Single entry point the runtime calls for every operation. What arg0 and arg1 mean
         * depends on the selector: VISIT takes a Visitor and the other message, MERGE_FROM_STREAM
         * takes the input stream and extension registry, and the rest ignore both. A selector with
         * no case falls through to the exception at the end.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Returns a fresh empty message for the runtime to fill, for example while
                // parsing. A new object is needed so that DEFAULT_INSTANCE is never written to.
                case NEW_MUTABLE_INSTANCE: {
                    return new responseMessage();
                }
                // No field here has a completeness check, so the only requirement is a non-null
                // result. Returning the shared default meets that without allocating anything.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // The message has no list or map fields that would need wrapping as unmodifiable,
                // so nothing is done and null is returned.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Each call yields a separate Builder object, so two callers never share builder
                // state.
                case NEW_BUILDER: {
                    return new responseMessage.Builder();
                }
                // Always the same shared object, so callers can compare against it by identity.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // A single pass used for both merging and comparing, depending on the visitor
                // passed in. Results are written back into this message's fields, so in a merge
                // this instance is the destination and other is the source.
                case VISIT: {
                    // The runtime must pass a Visitor here and a responseMessage as arg1. A wrong
                    // type throws ClassCastException before any field is touched.
                    Visitor visitor = (Visitor) arg0;
                    responseMessage other = (responseMessage) arg1;
                    // With the merge visitor, a non-empty other.code_ replaces code_ and an empty
                    // one leaves it alone. For example, this "A" with other "" stays "A", and this
                    // "A" with other "B" becomes "B".
                    code_ = visitor.visitString(!code_.isEmpty(), code_,
                            !other.code_.isEmpty(), other.code_);
                    // Handled separately from code_ and from the payload. A merge can therefore
                    // take msg_ from other while keeping this message's code_ when other's code_
                    // is empty.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    // The branch is chosen by other's payload case, not this one's, so the source
                    // decides which field is visited. When other carries no payload, control
                    // reaches DATA_NOT_SET.
                    switch (other.getDataCase()) {
                        // Field 3, the one filled from tag 26 when parsing. The flag is true only
                        // when this message is also at case 3, which lets the merge visitor
                        // combine the two payloads instead of replacing data_ with other's.
                        case REGISTERRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 3, data_, other.data_);
                            break;
                        }
                        // Field 4, matching tag 34. If this message holds case 3 while other holds
                        // case 4, the flag is false, other's payload replaces data_, and the block
                        // after the switch moves dataCase_ to 4.
                        case LOGINRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 4, data_, other.data_);
                            break;
                        }
                        // Field 5, matching tag 42. This side counts as set only when dataCase_ is
                        // exactly 5; being non-zero is not enough.
                        case GETUSERINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 5, data_, other.data_);
                            break;
                        }
                        // Field 6, matching tag 50. The data_ passed in is untyped, so the visitor
                        // depends on the flag being true only when data_ really holds this field's
                        // message.
                        case MYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 6, data_, other.data_);
                            break;
                        }
                        // Field 7, matching tag 58. When this message has no payload, dataCase_ is
                        // 0, the flag is false, and other's value is taken as it is.
                        case GETCOUNTRYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 7, data_, other.data_);
                            break;
                        }
                        // Field 8, matching tag 66. When both sides are at case 8, the merge
                        // visitor returns a combined message, which is assigned back to data_.
                        case MSGRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 8, data_, other.data_);
                            break;
                        }
                        // Field 9, matching tag 74. The number compared here must equal the one
                        // the parsing branch stores, or merging and parsing would disagree about
                        // what data_ holds.
                        case CHECKVERSIONRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 9, data_, other.data_);
                            break;
                        }
                        // Field 10, matching tag 82. Only data_ changes inside the branch; the
                        // case number is brought into line after the switch.
                        case THIRDLOGINRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 10, data_, other.data_);
                            break;
                        }
                        // Field 11, matching tag 90. Whatever the visitor returns is written to
                        // data_, whichever visitor is in use.
                        case MOBILELOGINRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 11, data_, other.data_);
                            break;
                        }
                        // Field 12, matching tag 98. It is compared against 12, one above the
                        // branch before, following the field numbering of the payload options.
                        case BLACKLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 12, data_, other.data_);
                            break;
                        }
                        // Field 13, matching tag 106. A merge from a case-13 source into a case-12
                        // destination discards the case-12 payload.
                        case ISBLACKLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 13, data_, other.data_);
                            break;
                        }
                        // Field 14, matching tag 114. The flag and data_ are evaluated before the
                        // call, so the visitor sees this message's state from before the merge.
                        case DRAFTSRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 14, data_, other.data_);
                            break;
                        }
                        // Field 15, matching tag 122, the last payload field whose tag fits in a
                        // single varint byte.
                        case SCORERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 15, data_, other.data_);
                            break;
                        }
                        // Field 16, matching tag 130. The first payload whose tag takes two bytes
                        // on the wire; the visiting logic does not change.
                        case ORGNAMERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 16, data_, other.data_);
                            break;
                        }
                        // Field 17, matching tag 138. Same comparison pattern, with 17 as the
                        // expected case.
                        case LEVELNAMERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 17, data_, other.data_);
                            break;
                        }
                        // Field 18, matching tag 146. If this message is at case 19 instead, the
                        // flag is false and data_ is replaced by other's case-18 payload.
                        case CERTLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 18, data_, other.data_);
                            break;
                        }
                        // Field 19, matching tag 154. Combining only happens when both sides agree
                        // on 19.
                        case CERTDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 19, data_, other.data_);
                            break;
                        }
                        // Field 20, matching tag 162, the last UserProto payload before the
                        // comment and search payloads begin.
                        case MSGLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 20, data_, other.data_);
                            break;
                        }
                        // Field 21, matching tag 170. The payload comes from the CommentProto
                        // family, but the visiting step is identical because data_ is treated as a
                        // plain Object.
                        case COMMENTDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 21, data_, other.data_);
                            break;
                        }
                        // Field 22, matching tag 178, the first of three EsProto payloads.
                        case HOTKEYWORDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 22, data_, other.data_);
                            break;
                        }
                        // Field 23, matching tag 186. It is compared against 23 so a case-22
                        // destination is replaced, not merged.
                        case SEARCHRESULTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 23, data_, other.data_);
                            break;
                        }
                        // Field 24, matching tag 194, the last EsProto payload.
                        case SEARCHRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 24, data_, other.data_);
                            break;
                        }
                        // Field 25, matching tag 202, the first ChatProto payload.
                        case CHATLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 25, data_, other.data_);
                            break;
                        }
                        // Field 26, matching tag 210. When both sides are at 26, a merge combines
                        // them; otherwise other's value wins.
                        case CHATMSGRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 26, data_, other.data_);
                            break;
                        }
                        // Field 27, matching tag 218. The case number appears only in this
                        // comparison and in the parsing branch.
                        case UPDATECHATRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 27, data_, other.data_);
                            break;
                        }
                        // Field 28, matching tag 226, the last ChatProto payload.
                        case SYNCRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 28, data_, other.data_);
                            break;
                        }
                        // Field 29, matching tag 234, the only PushProto payload.
                        case QUERYNOTIFYSWITCHRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 29, data_, other.data_);
                            break;
                        }
                        // Field 30, matching tag 242, the first EquipmentProto payload.
                        case BRANDLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 30, data_, other.data_);
                            break;
                        }
                        // Field 31, matching tag 250. Same pattern, with 31 as the expected case.
                        case BRANDDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 31, data_, other.data_);
                            break;
                        }
                        // Field 32, matching tag 258.
                        case PRODUCTLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 32, data_, other.data_);
                            break;
                        }
                        // Field 33, matching tag 266. The flag guards the merge visitor from
                        // combining two payloads of different fields.
                        case PRODUCTDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 33, data_, other.data_);
                            break;
                        }
                        // Field 34, matching tag 274, the last EquipmentProto payload.
                        case PRODUCTCATEGORYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 34, data_, other.data_);
                            break;
                        }
                        // Field 35, matching tag 282, the first ShopProto payload.
                        case DIVINGSHOPLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 35, data_, other.data_);
                            break;
                        }
                        // Field 36, matching tag 290.
                        case DIVINGDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 36, data_, other.data_);
                            break;
                        }
                        // Field 37, matching tag 298. Its payload type is distinct from field 7's,
                        // so they are kept apart purely by case number.
                        case COUNTRYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 37, data_, other.data_);
                            break;
                        }
                        // Field 38, matching tag 306.
                        case PROVINCERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 38, data_, other.data_);
                            break;
                        }
                        // Field 39, matching tag 314.
                        case CITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 39, data_, other.data_);
                            break;
                        }
                        // Field 40, matching tag 322, the last ShopProto payload.
                        case RECOMMENDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 40, data_, other.data_);
                            break;
                        }
                        // Field 41, matching tag 330, the first OrderProto payload.
                        case SAVEORDERRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 41, data_, other.data_);
                            break;
                        }
                        // Field 42, matching tag 338.
                        case PAYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 42, data_, other.data_);
                            break;
                        }
                        // Field 43, matching tag 346. It is kept separate from field 48 even
                        // though both parse to OrderProto payloads.
                        case TICKETRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 43, data_, other.data_);
                            break;
                        }
                        // Field 44, matching tag 354.
                        case ORDERDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 44, data_, other.data_);
                            break;
                        }
                        // Field 45, matching tag 362.
                        case REFUNDINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 45, data_, other.data_);
                            break;
                        }
                        // Field 46, matching tag 370.
                        case SHOPINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 46, data_, other.data_);
                            break;
                        }
                        // Field 47, matching tag 378.
                        case SHOPDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 47, data_, other.data_);
                            break;
                        }
                        // Field 48, matching tag 386.
                        case GETTICKETRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 48, data_, other.data_);
                            break;
                        }
                        // Field 49, matching tag 394, the last OrderProto payload.
                        case USERECORDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 49, data_, other.data_);
                            break;
                        }
                        // Field 50, matching tag 402, the only CommonProto payload.
                        case GETSYSTEMCONFIGRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 50, data_, other.data_);
                            break;
                        }
                        // Field 51, matching tag 410. The UserProto payloads resume here after the
                        // other families.
                        case SIGNRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 51, data_, other.data_);
                            break;
                        }
                        // Field 52, matching tag 418.
                        case SUPPLEMENTARYSIGNRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 52, data_, other.data_);
                            break;
                        }
                        // Field 53, matching tag 426.
                        case SIGNINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 53, data_, other.data_);
                            break;
                        }
                        // Field 54, matching tag 434.
                        case GETPROVINCERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 54, data_, other.data_);
                            break;
                        }
                        // Field 55, matching tag 442.
                        case GETCITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 55, data_, other.data_);
                            break;
                        }
                        // Field 56, matching tag 450.
                        case GETAREARESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 56, data_, other.data_);
                            break;
                        }
                        // Field 57, matching tag 458.
                        case ADDRESSINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 57, data_, other.data_);
                            break;
                        }
                        // Field 58, matching tag 466.
                        case SECTIONRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 58, data_, other.data_);
                            break;
                        }
                        // Field 59, matching tag 474.
                        case SCORECOMMODITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 59, data_, other.data_);
                            break;
                        }
                        // Field 60, matching tag 482.
                        case COMMODITYDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 60, data_, other.data_);
                            break;
                        }
                        // Field 61, matching tag 490.
                        case EXCHANGECOMMODITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 61, data_, other.data_);
                            break;
                        }
                        // Field 62, matching tag 498.
                        case EXCHANGERECORDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 62, data_, other.data_);
                            break;
                        }
                        // Field 63, matching tag 506, the last of the resumed UserProto payloads.
                        case SCOREORDERDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 63, data_, other.data_);
                            break;
                        }
                        // Field 64, matching tag 514, the first InformationProto payload.
                        case CLICKRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 64, data_, other.data_);
                            break;
                        }
                        // Field 65, matching tag 522.
                        case HOTRECOMMENDNOTESRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 65, data_, other.data_);
                            break;
                        }
                        // Field 66, matching tag 530.
                        case HOTNOTESRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 66, data_, other.data_);
                            break;
                        }
                        // Field 67, matching tag 538.
                        case HOTUSERDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 67, data_, other.data_);
                            break;
                        }
                        // Field 68, matching tag 546.
                        case MYFOLLOWRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 68, data_, other.data_);
                            break;
                        }
                        // Field 69, matching tag 554.
                        case HOMEFOLLOWRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 69, data_, other.data_);
                            break;
                        }
                        // Field 70, matching tag 562.
                        case NEARBYINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 70, data_, other.data_);
                            break;
                        }
                        // Field 71, matching tag 570.
                        case TOPICDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 71, data_, other.data_);
                            break;
                        }
                        // Field 72, matching tag 578.
                        case TOPICSTATUSRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 72, data_, other.data_);
                            break;
                        }
                        // Field 73, matching tag 586.
                        case TOPICRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 73, data_, other.data_);
                            break;
                        }
                        // Field 74, matching tag 594.
                        case CHANNELINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 74, data_, other.data_);
                            break;
                        }
                        // Field 75, matching tag 602.
                        case ARTICLEDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 75, data_, other.data_);
                            break;
                        }
                        // Field 76, matching tag 610.
                        case SAVEARTICLERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 76, data_, other.data_);
                            break;
                        }
                        // Field 77, matching tag 618.
                        case ARTICLESTATUSRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 77, data_, other.data_);
                            break;
                        }
                        // Field 78, matching tag 626, the last InformationProto payload.
                        case CHANNELRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 78, data_, other.data_);
                            break;
                        }
                        // Field 79, matching tag 634, the highest payload field. Any new payload
                        // field would need a branch here as well as in the parser.
                        case SAVECOMMENTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 79, data_, other.data_);
                            break;
                        }
                        // Other has no payload. The visitor is told only whether this message has
                        // one, and neither data_ nor dataCase_ is changed, so a merge from a
                        // payload-less message keeps this payload.
                        case DATA_NOT_SET: {
                            visitor.visitOneofNotSet(dataCase_ != 0);
                            break;
                        }
                    }
                    // The payload branches above update data_ but never the case number, so a
                    // merge must copy it here. For example, this at case 3 and other at case 4
                    // leaves data_ holding other's case-4 message, and this step sets dataCase_ to
                    // 4 so the two agree again. The comparison is by identity with the merge
                    // visitor's single instance, so other visitors leave dataCase_ alone.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        int otherDataCase = other.dataCase_;
                        // A source with no payload must not reset the case, which matches
                        // DATA_NOT_SET leaving data_ untouched.
                        if (otherDataCase != 0) {
                            dataCase_ = otherDataCase;
                        }
                    }
                    // The visited fields live in this instance, which is handed back to the
                    // caller.
                    return this;
                }
                // Reads fields from the stream into this instance until the input ends, without
                // clearing it first. Text fields are replaced by later values, and payloads either
                // merge with a same-field payload or replace a different one.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // The loop runs until end of input or until skipField reports a group end.
                    // Each pass handles exactly one tag.
                    boolean done = false;
                    try {
                        while (!done) {
                            // A tag is the field number shifted left three bits, OR'd with the
                            // wire type. All tags matched below have wire type 2,
                            // length-delimited, so field N arrives as tag N*8+2.
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 is what readTag returns at end of input, which ends
                                // the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 = 1*8+2, field 1. If the bytes are not valid UTF-8, the
                                // read fails and the error is caught below. When field 1 appears
                                // twice, the later value wins.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    code_ = s;
                                    break;
                                }
                                // Tag 18 = 2*8+2, field 2, decoded the same way into msg_; the
                                // last occurrence wins.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                // Tag 26 = 3*8+2, field 3, decoded as UserProto.RegisterResponse.
                                // This branch shows the pattern every payload branch below
                                // repeats, with only the type, tag and case number changing.
                                case 26: {
                                    // Stays null unless this message already holds a field-3
                                    // payload that the new bytes should be merged into.
                                    UserProto.RegisterResponse.Builder subBuilder = null;
                                    // Checking the case before reading is what makes the cast
                                    // safe: dataCase_ 3 means data_ holds a RegisterResponse. A
                                    // builder made from it keeps the old content after data_ is
                                    // overwritten.
                                    if (dataCase_ == 3) {
                                        subBuilder = ((UserProto.RegisterResponse) data_).toBuilder();
                                    }
                                    // Reads the length prefix and parses exactly that many bytes
                                    // as a new message, overwriting data_ right away. If this
                                    // throws, data_ and dataCase_ keep their earlier values,
                                    // because the assignment never happens.
                                    data_ =
                                            input.readMessage(UserProto.RegisterResponse.parser(), extensionRegistry);
                                    // Combines the old and new payloads when field 3 appears
                                    // twice. Fields set in the second occurrence override the
                                    // first, and fields it leaves unset keep the first
                                    // occurrence's values. buildPartial produces the result
                                    // without an initialization check.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.RegisterResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    // The case is set after data_, so both now name field 3 even
                                    // if a payload for another field was present before.
                                    dataCase_ = 3;
                                    break;
                                }
                                // Tag 34 = 4*8+2, field 4, read as UserProto.LoginResponse. A
                                // second field-4 occurrence is merged into the first; any other
                                // payload is discarded and dataCase_ becomes 4.
                                case 34: {
                                    UserProto.LoginResponse.Builder subBuilder = null;
                                    if (dataCase_ == 4) {
                                        subBuilder = ((UserProto.LoginResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.LoginResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.LoginResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 4;
                                    break;
                                }
                                // Tag 42 = 5*8+2, field 5, parsed as
                                // UserProto.GetUserInfoResponse. It merges only into an existing
                                // case-5 payload, and otherwise replaces data_.
                                case 42: {
                                    UserProto.GetUserInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 5) {
                                        subBuilder = ((UserProto.GetUserInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetUserInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetUserInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 5;
                                    break;
                                }
                                // Tag 50 = 6*8+2, field 6, a UserProto.MyResponse. If the stream
                                // holds field 5 and then field 6, only the field-6 payload
                                // remains, with dataCase_ 6.
                                case 50: {
                                    UserProto.MyResponse.Builder subBuilder = null;
                                    if (dataCase_ == 6) {
                                        subBuilder = ((UserProto.MyResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MyResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MyResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 6;
                                    break;
                                }
                                // Tag 58 = 7*8+2, field 7, a UserProto.GetCountryResponse. Merging
                                // happens only when dataCase_ is already 7.
                                case 58: {
                                    UserProto.GetCountryResponse.Builder subBuilder = null;
                                    if (dataCase_ == 7) {
                                        subBuilder = ((UserProto.GetCountryResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetCountryResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetCountryResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 7;
                                    break;
                                }
                                // Tag 66 = 8*8+2, field 8, a UserProto.MsgResponse. The existing
                                // payload is reused through a builder only under case 8.
                                case 66: {
                                    UserProto.MsgResponse.Builder subBuilder = null;
                                    if (dataCase_ == 8) {
                                        subBuilder = ((UserProto.MsgResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MsgResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MsgResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 8;
                                    break;
                                }
                                // Tag 74 = 9*8+2, field 9, a UserProto.CheckVersionResponse. Its
                                // decoding ends by setting dataCase_ to 9.
                                case 74: {
                                    UserProto.CheckVersionResponse.Builder subBuilder = null;
                                    if (dataCase_ == 9) {
                                        subBuilder = ((UserProto.CheckVersionResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CheckVersionResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CheckVersionResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 9;
                                    break;
                                }
                                // Tag 82 = 10*8+2, field 10, a UserProto.ThirdLoginResponse. A
                                // repeated field-10 occurrence merges into the previous one.
                                case 82: {
                                    UserProto.ThirdLoginResponse.Builder subBuilder = null;
                                    if (dataCase_ == 10) {
                                        subBuilder = ((UserProto.ThirdLoginResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ThirdLoginResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ThirdLoginResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 10;
                                    break;
                                }
                                // Tag 90 = 11*8+2, field 11, a UserProto.MobileLoginResponse. It
                                // replaces any payload of another field.
                                case 90: {
                                    UserProto.MobileLoginResponse.Builder subBuilder = null;
                                    if (dataCase_ == 11) {
                                        subBuilder = ((UserProto.MobileLoginResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MobileLoginResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MobileLoginResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 11;
                                    break;
                                }
                                // Tag 98 = 12*8+2, field 12, a UserProto.BlacklistResponse. The
                                // cast under case 12 depends on data_ and dataCase_ having been
                                // set together.
                                case 98: {
                                    UserProto.BlacklistResponse.Builder subBuilder = null;
                                    if (dataCase_ == 12) {
                                        subBuilder = ((UserProto.BlacklistResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.BlacklistResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.BlacklistResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 12;
                                    break;
                                }
                                // Tag 106 = 13*8+2, field 13, a UserProto.IsBlacklistResponse,
                                // kept separate from field 12 only by its case number.
                                case 106: {
                                    UserProto.IsBlacklistResponse.Builder subBuilder = null;
                                    if (dataCase_ == 13) {
                                        subBuilder = ((UserProto.IsBlacklistResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.IsBlacklistResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.IsBlacklistResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 13;
                                    break;
                                }
                                // Tag 114 = 14*8+2, field 14, a UserProto.DraftsResponse. It is
                                // merged or replaced by the same rule as the others.
                                case 114: {
                                    UserProto.DraftsResponse.Builder subBuilder = null;
                                    if (dataCase_ == 14) {
                                        subBuilder = ((UserProto.DraftsResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.DraftsResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.DraftsResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 14;
                                    break;
                                }
                                // Tag 122 = 15*8+2, field 15, a UserProto.ScoreResponse. This is
                                // the highest payload tag that still fits in a single varint byte
                                // (at most 127).
                                case 122: {
                                    UserProto.ScoreResponse.Builder subBuilder = null;
                                    if (dataCase_ == 15) {
                                        subBuilder = ((UserProto.ScoreResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ScoreResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ScoreResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 15;
                                    break;
                                }
                                // Tag 130 = 16*8+2, field 16, a UserProto.OrgNameResponse. From
                                // here on, tags take two varint bytes on the wire, but readTag has
                                // already decoded them to these plain ints.
                                case 130: {
                                    UserProto.OrgNameResponse.Builder subBuilder = null;
                                    if (dataCase_ == 16) {
                                        subBuilder = ((UserProto.OrgNameResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.OrgNameResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.OrgNameResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 16;
                                    break;
                                }
                                // Tag 138 = 17*8+2, field 17, a UserProto.LevelNameResponse. It
                                // merges into an existing case-17 payload.
                                case 138: {
                                    UserProto.LevelNameResponse.Builder subBuilder = null;
                                    if (dataCase_ == 17) {
                                        subBuilder = ((UserProto.LevelNameResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.LevelNameResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.LevelNameResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 17;
                                    break;
                                }
                                // Tag 146 = 18*8+2, field 18, a UserProto.CertListResponse. Any
                                // earlier payload of another field is dropped.
                                case 146: {
                                    UserProto.CertListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 18) {
                                        subBuilder = ((UserProto.CertListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CertListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CertListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 18;
                                    break;
                                }
                                // Tag 154 = 19*8+2, field 19, a UserProto.CertDetailResponse,
                                // stored with dataCase_ 19.
                                case 154: {
                                    UserProto.CertDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 19) {
                                        subBuilder = ((UserProto.CertDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CertDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CertDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 19;
                                    break;
                                }
                                // Tag 162 = 20*8+2, field 20, a UserProto.MsgListResponse, the
                                // last of the first run of UserProto payloads.
                                case 162: {
                                    UserProto.MsgListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 20) {
                                        subBuilder = ((UserProto.MsgListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MsgListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MsgListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 20;
                                    break;
                                }
                                // Tag 170 = 21*8+2, field 21, parsed with
                                // CommentProto.CommentDetailResponse's parser. A different message
                                // family is handled by the same merge-or-replace steps.
                                case 170: {
                                    CommentProto.CommentDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 21) {
                                        subBuilder = ((CommentProto.CommentDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(CommentProto.CommentDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((CommentProto.CommentDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 21;
                                    break;
                                }
                                // Tag 178 = 22*8+2, field 22, an EsProto.HotKeywordResponse, and
                                // the first EsProto payload.
                                case 178: {
                                    EsProto.HotKeywordResponse.Builder subBuilder = null;
                                    if (dataCase_ == 22) {
                                        subBuilder = ((EsProto.HotKeywordResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EsProto.HotKeywordResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EsProto.HotKeywordResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 22;
                                    break;
                                }
                                // Tag 186 = 23*8+2, field 23, an EsProto.SearchResultResponse. It
                                // merges only with an existing case-23 value.
                                case 186: {
                                    EsProto.SearchResultResponse.Builder subBuilder = null;
                                    if (dataCase_ == 23) {
                                        subBuilder = ((EsProto.SearchResultResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EsProto.SearchResultResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EsProto.SearchResultResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 23;
                                    break;
                                }
                                // Tag 194 = 24*8+2, field 24, an EsProto.SearchResponse. It is a
                                // different type from field 23's and is kept apart by case number.
                                case 194: {
                                    EsProto.SearchResponse.Builder subBuilder = null;
                                    if (dataCase_ == 24) {
                                        subBuilder = ((EsProto.SearchResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EsProto.SearchResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EsProto.SearchResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 24;
                                    break;
                                }
                                // Tag 202 = 25*8+2, field 25, a ChatProto.ChatListResponse, the
                                // first chat payload.
                                case 202: {
                                    ChatProto.ChatListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 25) {
                                        subBuilder = ((ChatProto.ChatListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.ChatListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.ChatListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 25;
                                    break;
                                }
                                // Tag 210 = 26*8+2, field 26, a ChatProto.ChatMsgResponse. A
                                // second occurrence merges into the first.
                                case 210: {
                                    ChatProto.ChatMsgResponse.Builder subBuilder = null;
                                    if (dataCase_ == 26) {
                                        subBuilder = ((ChatProto.ChatMsgResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.ChatMsgResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.ChatMsgResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 26;
                                    break;
                                }
                                // Tag 218 = 27*8+2, field 27, a ChatProto.UpdateChatResponse. It
                                // replaces any payload of a different field.
                                case 218: {
                                    ChatProto.UpdateChatResponse.Builder subBuilder = null;
                                    if (dataCase_ == 27) {
                                        subBuilder = ((ChatProto.UpdateChatResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.UpdateChatResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.UpdateChatResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 27;
                                    break;
                                }
                                // Tag 226 = 28*8+2, field 28, a ChatProto.SyncResponse, the last
                                // chat payload.
                                case 226: {
                                    ChatProto.SyncResponse.Builder subBuilder = null;
                                    if (dataCase_ == 28) {
                                        subBuilder = ((ChatProto.SyncResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.SyncResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.SyncResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 28;
                                    break;
                                }
                                // Tag 234 = 29*8+2, field 29, a
                                // PushProto.QueryNotifySwitchResponse, the only payload from that
                                // family.
                                case 234: {
                                    PushProto.QueryNotifySwitchResponse.Builder subBuilder = null;
                                    if (dataCase_ == 29) {
                                        subBuilder = ((PushProto.QueryNotifySwitchResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(PushProto.QueryNotifySwitchResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((PushProto.QueryNotifySwitchResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 29;
                                    break;
                                }
                                // Tag 242 = 30*8+2, field 30, an EquipmentProto.BrandListResponse,
                                // stored with dataCase_ 30.
                                case 242: {
                                    EquipmentProto.BrandListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 30) {
                                        subBuilder = ((EquipmentProto.BrandListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.BrandListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.BrandListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 30;
                                    break;
                                }
                                // Tag 250 = 31*8+2, field 31, an
                                // EquipmentProto.BrandDetailResponse. It merges under case 31.
                                case 250: {
                                    EquipmentProto.BrandDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 31) {
                                        subBuilder = ((EquipmentProto.BrandDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.BrandDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.BrandDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 31;
                                    break;
                                }
                                // Tag 258 = 32*8+2, field 32, an
                                // EquipmentProto.ProductListResponse. Replaces other payloads.
                                case 258: {
                                    EquipmentProto.ProductListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 32) {
                                        subBuilder = ((EquipmentProto.ProductListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.ProductListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.ProductListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 32;
                                    break;
                                }
                                // Tag 266 = 33*8+2, field 33, an
                                // EquipmentProto.ProductDetailResponse.
                                case 266: {
                                    EquipmentProto.ProductDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 33) {
                                        subBuilder = ((EquipmentProto.ProductDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.ProductDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.ProductDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 33;
                                    break;
                                }
                                // Tag 274 = 34*8+2, field 34, an
                                // EquipmentProto.ProductCategoryResponse, the last equipment
                                // payload.
                                case 274: {
                                    EquipmentProto.ProductCategoryResponse.Builder subBuilder = null;
                                    if (dataCase_ == 34) {
                                        subBuilder = ((EquipmentProto.ProductCategoryResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.ProductCategoryResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.ProductCategoryResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 34;
                                    break;
                                }
                                // Tag 282 = 35*8+2, field 35, a ShopProto.DivingShopListResponse,
                                // the first ShopProto payload.
                                case 282: {
                                    ShopProto.DivingShopListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 35) {
                                        subBuilder = ((ShopProto.DivingShopListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.DivingShopListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.DivingShopListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 35;
                                    break;
                                }
                                // Tag 290 = 36*8+2, field 36, a ShopProto.DivingDetailResponse.
                                // Merges with an existing case-36 value.
                                case 290: {
                                    ShopProto.DivingDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 36) {
                                        subBuilder = ((ShopProto.DivingDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.DivingDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.DivingDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 36;
                                    break;
                                }
                                // Tag 298 = 37*8+2, field 37, a ShopProto.CountryResponse. It is a
                                // different type from field 7's UserProto.GetCountryResponse, so a
                                // field-7 payload present before is replaced, not merged.
                                case 298: {
                                    ShopProto.CountryResponse.Builder subBuilder = null;
                                    if (dataCase_ == 37) {
                                        subBuilder = ((ShopProto.CountryResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.CountryResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.CountryResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 37;
                                    break;
                                }
                                // Tag 306 = 38*8+2, field 38, a ShopProto.ProvinceResponse,
                                // distinct from field 54's province payload.
                                case 306: {
                                    ShopProto.ProvinceResponse.Builder subBuilder = null;
                                    if (dataCase_ == 38) {
                                        subBuilder = ((ShopProto.ProvinceResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.ProvinceResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.ProvinceResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 38;
                                    break;
                                }
                                // Tag 314 = 39*8+2, field 39, a ShopProto.CityResponse, distinct
                                // from field 55's city payload.
                                case 314: {
                                    ShopProto.CityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 39) {
                                        subBuilder = ((ShopProto.CityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.CityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.CityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 39;
                                    break;
                                }
                                // Tag 322 = 40*8+2, field 40, a ShopProto.RecommendResponse, the
                                // last ShopProto payload.
                                case 322: {
                                    ShopProto.RecommendResponse.Builder subBuilder = null;
                                    if (dataCase_ == 40) {
                                        subBuilder = ((ShopProto.RecommendResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.RecommendResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.RecommendResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 40;
                                    break;
                                }
                                // Tag 330 = 41*8+2, field 41, an OrderProto.SaveOrderResponse, the
                                // first order payload.
                                case 330: {
                                    OrderProto.SaveOrderResponse.Builder subBuilder = null;
                                    if (dataCase_ == 41) {
                                        subBuilder = ((OrderProto.SaveOrderResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.SaveOrderResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.SaveOrderResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 41;
                                    break;
                                }
                                // Tag 338 = 42*8+2, field 42, an OrderProto.PayResponse. A second
                                // occurrence merges into the first.
                                case 338: {
                                    OrderProto.PayResponse.Builder subBuilder = null;
                                    if (dataCase_ == 42) {
                                        subBuilder = ((OrderProto.PayResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.PayResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.PayResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 42;
                                    break;
                                }
                                // Tag 346 = 43*8+2, field 43, an OrderProto.TicketResponse. It is
                                // a different field from 48 even though both are OrderProto
                                // payloads.
                                case 346: {
                                    OrderProto.TicketResponse.Builder subBuilder = null;
                                    if (dataCase_ == 43) {
                                        subBuilder = ((OrderProto.TicketResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.TicketResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.TicketResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 43;
                                    break;
                                }
                                // Tag 354 = 44*8+2, field 44, an OrderProto.OrderDetailResponse,
                                // stored with dataCase_ 44.
                                case 354: {
                                    OrderProto.OrderDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 44) {
                                        subBuilder = ((OrderProto.OrderDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.OrderDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.OrderDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 44;
                                    break;
                                }
                                // Tag 362 = 45*8+2, field 45, an OrderProto.RefundInfoResponse. It
                                // replaces any other payload.
                                case 362: {
                                    OrderProto.RefundInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 45) {
                                        subBuilder = ((OrderProto.RefundInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.RefundInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.RefundInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 45;
                                    break;
                                }
                                // Tag 370 = 46*8+2, field 46, an OrderProto.ShopInfoResponse.
                                // Merges only under case 46.
                                case 370: {
                                    OrderProto.ShopInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 46) {
                                        subBuilder = ((OrderProto.ShopInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.ShopInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.ShopInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 46;
                                    break;
                                }
                                // Tag 378 = 47*8+2, field 47, an OrderProto.ShopDetailResponse.
                                case 378: {
                                    OrderProto.ShopDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 47) {
                                        subBuilder = ((OrderProto.ShopDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.ShopDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.ShopDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 47;
                                    break;
                                }
                                // Tag 386 = 48*8+2, field 48, an OrderProto.GetTicketResponse.
                                case 386: {
                                    OrderProto.GetTicketResponse.Builder subBuilder = null;
                                    if (dataCase_ == 48) {
                                        subBuilder = ((OrderProto.GetTicketResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.GetTicketResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.GetTicketResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 48;
                                    break;
                                }
                                // Tag 394 = 49*8+2, field 49, an OrderProto.UseRecordResponse, the
                                // last order payload.
                                case 394: {
                                    OrderProto.UseRecordResponse.Builder subBuilder = null;
                                    if (dataCase_ == 49) {
                                        subBuilder = ((OrderProto.UseRecordResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.UseRecordResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.UseRecordResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 49;
                                    break;
                                }
                                // Tag 402 = 50*8+2, field 50, a
                                // CommonProto.GetSystemConfigResponse, the only payload from that
                                // family.
                                case 402: {
                                    CommonProto.GetSystemConfigResponse.Builder subBuilder = null;
                                    if (dataCase_ == 50) {
                                        subBuilder = ((CommonProto.GetSystemConfigResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(CommonProto.GetSystemConfigResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((CommonProto.GetSystemConfigResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 50;
                                    break;
                                }
                                // Tag 410 = 51*8+2, field 51, a UserProto.SignResponse. Field
                                // numbers return to UserProto types here.
                                case 410: {
                                    UserProto.SignResponse.Builder subBuilder = null;
                                    if (dataCase_ == 51) {
                                        subBuilder = ((UserProto.SignResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SignResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SignResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 51;
                                    break;
                                }
                                // Tag 418 = 52*8+2, field 52, a
                                // UserProto.SupplementarySignResponse. Merges under case 52.
                                case 418: {
                                    UserProto.SupplementarySignResponse.Builder subBuilder = null;
                                    if (dataCase_ == 52) {
                                        subBuilder = ((UserProto.SupplementarySignResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SupplementarySignResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SupplementarySignResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 52;
                                    break;
                                }
                                // Tag 426 = 53*8+2, field 53, a UserProto.SignInfoResponse.
                                case 426: {
                                    UserProto.SignInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 53) {
                                        subBuilder = ((UserProto.SignInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SignInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SignInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 53;
                                    break;
                                }
                                // Tag 434 = 54*8+2, field 54, a UserProto.GetProvinceResponse. It
                                // is kept apart from field 38 by case number.
                                case 434: {
                                    UserProto.GetProvinceResponse.Builder subBuilder = null;
                                    if (dataCase_ == 54) {
                                        subBuilder = ((UserProto.GetProvinceResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetProvinceResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetProvinceResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 54;
                                    break;
                                }
                                // Tag 442 = 55*8+2, field 55, a UserProto.GetCityResponse.
                                case 442: {
                                    UserProto.GetCityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 55) {
                                        subBuilder = ((UserProto.GetCityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetCityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetCityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 55;
                                    break;
                                }
                                // Tag 450 = 56*8+2, field 56, a UserProto.GetAreaResponse.
                                case 450: {
                                    UserProto.GetAreaResponse.Builder subBuilder = null;
                                    if (dataCase_ == 56) {
                                        subBuilder = ((UserProto.GetAreaResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetAreaResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetAreaResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 56;
                                    break;
                                }
                                // Tag 458 = 57*8+2, field 57, a UserProto.AddressInfoResponse.
                                case 458: {
                                    UserProto.AddressInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 57) {
                                        subBuilder = ((UserProto.AddressInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.AddressInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.AddressInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 57;
                                    break;
                                }
                                // Tag 466 = 58*8+2, field 58, a UserProto.SectionResponse.
                                case 466: {
                                    UserProto.SectionResponse.Builder subBuilder = null;
                                    if (dataCase_ == 58) {
                                        subBuilder = ((UserProto.SectionResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SectionResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SectionResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 58;
                                    break;
                                }
                                // Tag 474 = 59*8+2, field 59, a UserProto.ScoreCommodityResponse.
                                case 474: {
                                    UserProto.ScoreCommodityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 59) {
                                        subBuilder = ((UserProto.ScoreCommodityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ScoreCommodityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ScoreCommodityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 59;
                                    break;
                                }
                                // Tag 482 = 60*8+2, field 60, a UserProto.CommodityDetailResponse.
                                case 482: {
                                    UserProto.CommodityDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 60) {
                                        subBuilder = ((UserProto.CommodityDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CommodityDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CommodityDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 60;
                                    break;
                                }
                                // Tag 490 = 61*8+2, field 61, a
                                // UserProto.ExchangeCommodityResponse.
                                case 490: {
                                    UserProto.ExchangeCommodityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 61) {
                                        subBuilder = ((UserProto.ExchangeCommodityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ExchangeCommodityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ExchangeCommodityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 61;
                                    break;
                                }
                                // Tag 498 = 62*8+2, field 62, a UserProto.ExchangeRecordResponse.
                                case 498: {
                                    UserProto.ExchangeRecordResponse.Builder subBuilder = null;
                                    if (dataCase_ == 62) {
                                        subBuilder = ((UserProto.ExchangeRecordResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ExchangeRecordResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ExchangeRecordResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 62;
                                    break;
                                }
                                // Tag 506 = 63*8+2, field 63, a
                                // UserProto.ScoreOrderDetailResponse, the last UserProto payload.
                                case 506: {
                                    UserProto.ScoreOrderDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 63) {
                                        subBuilder = ((UserProto.ScoreOrderDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ScoreOrderDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ScoreOrderDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 63;
                                    break;
                                }
                                // Tag 514 = 64*8+2, field 64, an InformationProto.ClickResponse,
                                // the first of fifteen InformationProto payloads.
                                case 514: {
                                    InformationProto.ClickResponse.Builder subBuilder = null;
                                    if (dataCase_ == 64) {
                                        subBuilder = ((InformationProto.ClickResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ClickResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ClickResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 64;
                                    break;
                                }
                                // Tag 522 = 65*8+2, field 65, an
                                // InformationProto.HotRecommendNotesResponse.
                                case 522: {
                                    InformationProto.HotRecommendNotesResponse.Builder subBuilder = null;
                                    if (dataCase_ == 65) {
                                        subBuilder = ((InformationProto.HotRecommendNotesResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HotRecommendNotesResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HotRecommendNotesResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 65;
                                    break;
                                }
                                // Tag 530 = 66*8+2, field 66, an
                                // InformationProto.HotNotesResponse. It replaces a field-65
                                // payload rather than merging with it.
                                case 530: {
                                    InformationProto.HotNotesResponse.Builder subBuilder = null;
                                    if (dataCase_ == 66) {
                                        subBuilder = ((InformationProto.HotNotesResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HotNotesResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HotNotesResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 66;
                                    break;
                                }
                                // Tag 538 = 67*8+2, field 67, an
                                // InformationProto.HotUserDetailResponse.
                                case 538: {
                                    InformationProto.HotUserDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 67) {
                                        subBuilder = ((InformationProto.HotUserDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HotUserDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HotUserDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 67;
                                    break;
                                }
                                // Tag 546 = 68*8+2, field 68, an
                                // InformationProto.MyFollowResponse.
                                case 546: {
                                    InformationProto.MyFollowResponse.Builder subBuilder = null;
                                    if (dataCase_ == 68) {
                                        subBuilder = ((InformationProto.MyFollowResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.MyFollowResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.MyFollowResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 68;
                                    break;
                                }
                                // Tag 554 = 69*8+2, field 69, an
                                // InformationProto.HomeFollowResponse.
                                case 554: {
                                    InformationProto.HomeFollowResponse.Builder subBuilder = null;
                                    if (dataCase_ == 69) {
                                        subBuilder = ((InformationProto.HomeFollowResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HomeFollowResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HomeFollowResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 69;
                                    break;
                                }
                                // Tag 562 = 70*8+2, field 70, an
                                // InformationProto.NearbyInfoResponse.
                                case 562: {
                                    InformationProto.NearbyInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 70) {
                                        subBuilder = ((InformationProto.NearbyInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.NearbyInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.NearbyInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 70;
                                    break;
                                }
                                // Tag 570 = 71*8+2, field 71, an
                                // InformationProto.TopicDetailResponse.
                                case 570: {
                                    InformationProto.TopicDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 71) {
                                        subBuilder = ((InformationProto.TopicDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.TopicDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.TopicDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 71;
                                    break;
                                }
                                // Tag 578 = 72*8+2, field 72, an
                                // InformationProto.TopicStatusResponse.
                                case 578: {
                                    InformationProto.TopicStatusResponse.Builder subBuilder = null;
                                    if (dataCase_ == 72) {
                                        subBuilder = ((InformationProto.TopicStatusResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.TopicStatusResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.TopicStatusResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 72;
                                    break;
                                }
                                // Tag 586 = 73*8+2, field 73, an InformationProto.TopicResponse.
                                case 586: {
                                    InformationProto.TopicResponse.Builder subBuilder = null;
                                    if (dataCase_ == 73) {
                                        subBuilder = ((InformationProto.TopicResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.TopicResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.TopicResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 73;
                                    break;
                                }
                                // Tag 594 = 74*8+2, field 74, an
                                // InformationProto.ChannelInfoResponse, distinct from field 78's
                                // channel payload.
                                case 594: {
                                    InformationProto.ChannelInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 74) {
                                        subBuilder = ((InformationProto.ChannelInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ChannelInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ChannelInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 74;
                                    break;
                                }
                                // Tag 602 = 75*8+2, field 75, an
                                // InformationProto.ArticleDetailResponse.
                                case 602: {
                                    InformationProto.ArticleDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 75) {
                                        subBuilder = ((InformationProto.ArticleDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ArticleDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ArticleDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 75;
                                    break;
                                }
                                // Tag 610 = 76*8+2, field 76, an
                                // InformationProto.SaveArticleResponse.
                                case 610: {
                                    InformationProto.SaveArticleResponse.Builder subBuilder = null;
                                    if (dataCase_ == 76) {
                                        subBuilder = ((InformationProto.SaveArticleResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.SaveArticleResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.SaveArticleResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 76;
                                    break;
                                }
                                // Tag 618 = 77*8+2, field 77, an
                                // InformationProto.ArticleStatusResponse.
                                case 618: {
                                    InformationProto.ArticleStatusResponse.Builder subBuilder = null;
                                    if (dataCase_ == 77) {
                                        subBuilder = ((InformationProto.ArticleStatusResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ArticleStatusResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ArticleStatusResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 77;
                                    break;
                                }
                                // Tag 626 = 78*8+2, field 78, an InformationProto.ChannelResponse,
                                // the last InformationProto payload.
                                case 626: {
                                    InformationProto.ChannelResponse.Builder subBuilder = null;
                                    if (dataCase_ == 78) {
                                        subBuilder = ((InformationProto.ChannelResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ChannelResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ChannelResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 78;
                                    break;
                                }
                                // Tag 634 = 79*8+2, field 79, a CommentProto.SaveCommentResponse.
                                // It is the highest tag handled, so field 80 would fall to the
                                // default branch.
                                case 634: {
                                    CommentProto.SaveCommentResponse.Builder subBuilder = null;
                                    if (dataCase_ == 79) {
                                        subBuilder = ((CommentProto.SaveCommentResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(CommentProto.SaveCommentResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((CommentProto.SaveCommentResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 79;
                                    break;
                                }
                                // Covers unknown field numbers and known numbers arriving with an
                                // unexpected wire type. For example, tag 24 = 3*8+0 is field 3 as
                                // a varint, so it lands here rather than in the tag-26 branch.
                                // skipField passes over the value according to its wire type
                                // without storing it anywhere in this message, and returns false
                                // on an end-group tag, which ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the method as an unchecked exception. The
                        // InvalidProtocolBufferException inside carries this instance as the
                        // unfinished message, so fields read before the error stay reachable from
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException with the same message text, then attached
                        // and wrapped exactly like parse errors.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // The decoded content lives in this instance. The returned default only
                    // satisfies the non-null result the runtime expects and carries none of the
                    // parsed data.
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser on first request and returns the same object afterwards,
                // using double-checked locking on the volatile field.
                case GET_PARSER: {
                    // Fast path: once the parser exists, no lock is taken.
                    if (PARSER == null) {
                        // Locking on the class object ensures only one thread can be creating the
                        // parser at a time.
                        synchronized (responseMessage.class) {
                            // The second check is needed because another thread may have created
                            // the parser while this one waited for the lock. Without it, two
                            // parsers could be built and one would overwrite the other.
                            if (PARSER == null) {
                                // The parser is built around the shared default instance, which is
                                // why DEFAULT_INSTANCE must already exist when this first runs.
                                PARSER = new DefaultInstanceBasedParser<responseMessage>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for selectors without a case above, so the runtime gets an explicit
            // failure instead of a null result.
            throw new UnsupportedOperationException();
        }

    }

}
