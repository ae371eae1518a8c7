/*
 * Holds and serializes a protobuf-lite response envelope made of two string fields, code_ and
 * msg_, plus one payload whose concrete message type is chosen by the integer dataCase_. The
 * static parseFrom and parseDelimitedFrom methods turn bytes into instances, using
 * DEFAULT_INSTANCE as the schema prototype. Each private setter builds a sub-message, stores it in
 * data_ and records its field number in dataCase_. writeTo emits code and msg when they are
 * non-empty, then the single payload whose number equals dataCase_, casting data_ to the type
 * paired with that number. Setter numbers and writeTo branches must agree, because a stored type
 * that does not match its case makes the cast fail.
 */
package com.galrarex.protobuf;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder that only groups the nested message type; being final, it cannot be subclassed.
 */
public final class ResponseProto {

    /**
     * Extends GeneratedMessageLite parameterized on itself and its Builder, so the library's
     * static parse helpers return responseMessage directly. writeTo reads the strings through
     * getCode and getMsg rather than through the fields. Only one payload at a time is
     * represented, through the data_ and dataCase_ pair, so every writer of data_ must also set
     * dataCase_ to the number writeTo pairs with that type.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, responseMessage.Builder>
            implements responseMessageOrBuilder {

        /**
         * Shared prototype passed to every parse call and to newBuilder; it is constructed with
         * the field defaults, meaning empty strings and dataCase_ 0, so it carries no payload.
         */
        public static final responseMessage DEFAULT_INSTANCE = new responseMessage();

        // data_ holds the oneof payload whose field number is dataCase_ (0 when unset)
        public Object data_;
        /**
         * Zero means no payload; otherwise it is the field number whose branch in writeTo decides
         * how data_ is cast. The object in data_ must be exactly the message type that writeTo
         * casts for this number, or serialization throws ClassCastException.
         */
        public int dataCase_ = 0;

        /**
         * Field 1 on the wire. It must stay non-null because writeTo calls isEmpty on it. With the
         * empty default, a fresh message writes no code at all.
         */
        public String code_ = "";

        /**
         * Field 2 on the wire, with the same non-null rule and empty-means-omitted behavior as
         * code_.
         */
        public String msg_ = "";

        /**
         * Parses one complete serialized message from the whole array by delegating to the library
         * with DEFAULT_INSTANCE as the type prototype. Malformed or truncated bytes raise
         * InvalidProtocolBufferException instead of returning a partly filled object.
         */
        public static responseMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same parsing as the single-argument form, but the registry lets the parser resolve
         * extension fields found in the bytes.
         */
        public static responseMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Variant that takes a ByteString plus a registry; the parsing and failure rules are the
         * same as for the array forms.
         */
        public static responseMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, meaning a varint byte count followed by that many
         * bytes, which lets several messages share one stream. The library returns null when the
         * stream is already at its end before the prefix, and read failures surface as
         * IOException.
         */
        public static responseMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds the sub-message from the given builder and stores it as the payload under number
         * 3. Setting data_ and dataCase_ together replaces whatever payload was there before,
         * which is how at most one payload stays live.
         */
        private void setRegisterResponse(UserProto.RegisterResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 3;
        }

        /**
         * Number 4 pairs with the LoginResponse branch in writeTo. Changing the number here
         * without changing that branch breaks serialization of this case.
         */
        private void setLoginResponse(UserProto.LoginResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 4;
        }

        /**
         * For example, after this call dataCase_ is 5, so writeTo skips every payload branch
         * except the one testing 5 and writes data_ as a GetUserInfoResponse under tag 5.
         */
        private void setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 5;
        }

        private void setMyResponse(UserProto.MyResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 6;
        }

        private void setGetCountryResponse(UserProto.GetCountryResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 7;
        }

        private void setMsgResponse(UserProto.MsgResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 8;
        }

        private void setCheckVersionResponse(UserProto.CheckVersionResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 9;
        }

        private void setThirdLoginResponse(UserProto.ThirdLoginResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 10;
        }

        private void setMobileLoginResponse(UserProto.MobileLoginResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 11;
        }

        private void setBlacklistResponse(UserProto.BlacklistResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 12;
        }

        private void setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 13;
        }

        private void setDraftsResponse(UserProto.DraftsResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 14;
        }

        private void setScoreResponse(UserProto.ScoreResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 15;
        }

        private void setOrgNameResponse(UserProto.OrgNameResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 16;
        }

        private void setLevelNameResponse(UserProto.LevelNameResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 17;
        }

        private void setCertListResponse(UserProto.CertListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 18;
        }

        private void setCertDetailResponse(UserProto.CertDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 19;
        }

        private void setMsgListResponse(UserProto.MsgListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 20;
        }

        /**
         * Payload types come from several sibling proto classes. Here CommentProto supplies field
         * 21, so the parameter's type must match the cast in writeTo's branch for 21.
         */
        private void setCommentDetailResponse(CommentProto.CommentDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 21;
        }

        /**
         * EsProto search types occupy numbers 22 through 24; each setter's number must equal the
         * tag its writeTo branch uses.
         */
        private void setHotKeywordResponse(EsProto.HotKeywordResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 22;
        }

        private void setSearchResultResponse(EsProto.SearchResultResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 23;
        }

        private void setSearchResponse(EsProto.SearchResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 24;
        }

        /**
         * ChatProto payloads are stored under the numbers writeTo tests for chat types, here 25.
         */
        private void setChatListResponse(ChatProto.ChatListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 25;
        }

        private void setChatMsgResponse(ChatProto.ChatMsgResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 26;
        }

        /**
         * Stored under 28, which is the number of writeTo's SyncResponse branch; the pairing comes
         * from writeTo, not from the order of the setters.
         */
        private void setSyncResponse(ChatProto.SyncResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 28;
        }

        /**
         * PushProto's notify-switch payload uses number 29.
         */
        private void setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 29;
        }

        /**
         * EquipmentProto payloads take numbers 30 through 34, one setter per type, each matched by
         * a writeTo branch that casts to the same class.
         */
        private void setBrandListResponse(EquipmentProto.BrandListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 30;
        }

        private void setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 31;
        }

        private void setProductListResponse(EquipmentProto.ProductListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 32;
        }

        private void setProductDetailResponse(EquipmentProto.ProductDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 33;
        }

        private void setProductCategoryResponse(EquipmentProto.ProductCategoryResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 34;
        }

        /**
         * ShopProto payloads take numbers 35 through 40; replacing the payload also discards any
         * earlier one, whatever proto class it came from.
         */
        private void setDivingShopListResponse(ShopProto.DivingShopListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 35;
        }

        private void setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 36;
        }

        private void setCountryResponse(ShopProto.CountryResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 37;
        }

        private void setProvinceResponse(ShopProto.ProvinceResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 38;
        }

        private void setCityResponse(ShopProto.CityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 39;
        }

        private void setRecommendResponse(ShopProto.RecommendResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 40;
        }

        /**
         * OrderProto payloads start at 41. The builder is consumed through build(), so the stored
         * message is the one built at this moment, not the live builder.
         */
        private void setSaveOrderResponse(OrderProto.SaveOrderResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 41;
        }

        private void setPayResponse(OrderProto.PayResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 42;
        }

        private void setTicketResponse(OrderProto.TicketResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 43;
        }

        private void setOrderDetailResponse(OrderProto.OrderDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 44;
        }

        private void setRefundInfoResponse(OrderProto.RefundInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 45;
        }

        private void setShopInfoResponse(OrderProto.ShopInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 46;
        }

        private void setShopDetailResponse(OrderProto.ShopDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 47;
        }

        private void setGetTicketResponse(OrderProto.GetTicketResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 48;
        }

        /**
         * Number 50 maps to CommonProto.GetSystemConfigResponse in writeTo. Numbers must be read
         * from writeTo's branches rather than inferred from the order of neighboring setters.
         */
        private void setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 50;
        }

        /**
         * The UserProto sign and address payloads run from 51 to 63, each paired with a
         * same-numbered writeTo branch.
         */
        private void setSignResponse(UserProto.SignResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 51;
        }

        private void setSupplementarySignResponse(UserProto.SupplementarySignResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 52;
        }

        private void setSignInfoResponse(UserProto.SignInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 53;
        }

        private void setGetProvinceResponse(UserProto.GetProvinceResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 54;
        }

        private void setGetCityResponse(UserProto.GetCityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 55;
        }

        private void setGetAreaResponse(UserProto.GetAreaResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 56;
        }

        private void setAddressInfoResponse(UserProto.AddressInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 57;
        }

        private void setSectionResponse(UserProto.SectionResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 58;
        }

        private void setScoreCommodityResponse(UserProto.ScoreCommodityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 59;
        }

        private void setCommodityDetailResponse(UserProto.CommodityDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 60;
        }

        private void setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 61;
        }

        private void setExchangeRecordResponse(UserProto.ExchangeRecordResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 62;
        }

        private void setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 63;
        }

        /**
         * InformationProto payloads begin at 64; as with all setters, data_ and dataCase_ are
         * written together so they cannot disagree afterwards.
         */
        private void setClickResponse(InformationProto.ClickResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 64;
        }

        private void setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 65;
        }

        private void setHotNotesResponse(InformationProto.HotNotesResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 66;
        }

        private void setHotUserDetailResponse(InformationProto.HotUserDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 67;
        }

        private void setMyFollowResponse(InformationProto.MyFollowResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 68;
        }

        private void setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 69;
        }

        private void setNearbyInfoResponse(InformationProto.NearbyInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 70;
        }

        /**
         * Number 74 pairs with InformationProto.ChannelInfoResponse in writeTo.
         */
        private void setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 74;
        }

        private void setArticleDetailResponse(InformationProto.ArticleDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 75;
        }

        private void setSaveArticleResponse(InformationProto.SaveArticleResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 76;
        }

        private void setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 77;
        }

        private void setChannelResponse(InformationProto.ChannelResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 78;
        }

        /**
         * Number 79 is the highest payload number writeTo handles; any setter added later needs a
         * matching branch there.
         */
        private void setSaveCommentResponse(CommentProto.SaveCommentResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 79;
        }

        /**
         * Serializes in ascending field-number order: first the two strings, then at most one
         * payload, since dataCase_ holds a single value and each branch tests a different number.
         * For example, code "200", msg "" and dataCase_ 4 write only a string under tag 1 and a
         * length-delimited LoginResponse under tag 4. A dataCase_ of 0, or any number without a
         * branch, writes no payload.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty strings are the proto3 default and are skipped, so a reader cannot tell an
            // empty code from an absent one. A null code_ would throw NullPointerException here.
            if (!this.code_.isEmpty()) {
                output.writeString(1, getCode());
            }
            // Same rule for msg: an empty string is left off the wire entirely.
            if (!this.msg_.isEmpty()) {
                output.writeString(2, getMsg());
            }
            // Each branch casts data_ to the type paired with its number. If something stored a
            // different type under this case, the cast throws ClassCastException before any
            // payload bytes are written, although the strings above have already gone out.
            if (this.dataCase_ == 3) {
                output.writeMessage(3, (UserProto.RegisterResponse) this.data_);
            }
            if (this.dataCase_ == 4) {
                output.writeMessage(4, (UserProto.LoginResponse) this.data_);
            }
            if (this.dataCase_ == 5) {
                output.writeMessage(5, (UserProto.GetUserInfoResponse) this.data_);
            }
            if (this.dataCase_ == 6) {
                output.writeMessage(6, (UserProto.MyResponse) this.data_);
            }
            if (this.dataCase_ == 7) {
                output.writeMessage(7, (UserProto.GetCountryResponse) this.data_);
            }
            if (this.dataCase_ == 8) {
                output.writeMessage(8, (UserProto.MsgResponse) this.data_);
            }
            if (this.dataCase_ == 9) {
                output.writeMessage(9, (UserProto.CheckVersionResponse) this.data_);
            }
            if (this.dataCase_ == 10) {
                output.writeMessage(10, (UserProto.ThirdLoginResponse) this.data_);
            }
            if (this.dataCase_ == 11) {
                output.writeMessage(11, (UserProto.MobileLoginResponse) this.data_);
            }
            if (this.dataCase_ == 12) {
                output.writeMessage(12, (UserProto.BlacklistResponse) this.data_);
            }
            if (this.dataCase_ == 13) {
                output.writeMessage(13, (UserProto.IsBlacklistResponse) this.data_);
            }
            if (this.dataCase_ == 14) {
                output.writeMessage(14, (UserProto.DraftsResponse) this.data_);
            }
            if (this.dataCase_ == 15) {
                output.writeMessage(15, (UserProto.ScoreResponse) this.data_);
            }
            if (this.dataCase_ == 16) {
                output.writeMessage(16, (UserProto.OrgNameResponse) this.data_);
            }
            if (this.dataCase_ == 17) {
                output.writeMessage(17, (UserProto.LevelNameResponse) this.data_);
            }
            if (this.dataCase_ == 18) {
                output.writeMessage(18, (UserProto.CertListResponse) this.data_);
            }
            if (this.dataCase_ == 19) {
                output.writeMessage(19, (UserProto.CertDetailResponse) this.data_);
            }
            if (this.dataCase_ == 20) {
                output.writeMessage(20, (UserProto.MsgListResponse) this.data_);
            }
            if (this.dataCase_ == 21) {
                output.writeMessage(21, (CommentProto.CommentDetailResponse) this.data_);
            }
            if (this.dataCase_ == 22) {
                output.writeMessage(22, (EsProto.HotKeywordResponse) this.data_);
            }
            if (this.dataCase_ == 23) {
                output.writeMessage(23, (EsProto.SearchResultResponse) this.data_);
            }
            if (this.dataCase_ == 24) {
                output.writeMessage(24, (EsProto.SearchResponse) this.data_);
            }
            if (this.dataCase_ == 25) {
                output.writeMessage(25, (ChatProto.ChatListResponse) this.data_);
            }
            if (this.dataCase_ == 26) {
                output.writeMessage(26, (ChatProto.ChatMsgResponse) this.data_);
            }
            // Branch 27 writes a ChatProto.UpdateChatResponse, so data_ must hold that type
            // whenever dataCase_ is 27.
            if (this.dataCase_ == 27) {
                output.writeMessage(27, (ChatProto.UpdateChatResponse) this.data_);
            }
            if (this.dataCase_ == 28) {
                output.writeMessage(28, (ChatProto.SyncResponse) this.data_);
            }
            if (this.dataCase_ == 29) {
                output.writeMessage(29, (PushProto.QueryNotifySwitchResponse) this.data_);
            }
            if (this.dataCase_ == 30) {
                output.writeMessage(30, (EquipmentProto.BrandListResponse) this.data_);
            }
            if (this.dataCase_ == 31) {
                output.writeMessage(31, (EquipmentProto.BrandDetailResponse) this.data_);
            }
            if (this.dataCase_ == 32) {
                output.writeMessage(32, (EquipmentProto.ProductListResponse) this.data_);
            }
            if (this.dataCase_ == 33) {
                output.writeMessage(33, (EquipmentProto.ProductDetailResponse) this.data_);
            }
            if (this.dataCase_ == 34) {
                output.writeMessage(34, (EquipmentProto.ProductCategoryResponse) this.data_);
            }
            if (this.dataCase_ == 35) {
                output.writeMessage(35, (ShopProto.DivingShopListResponse) this.data_);
            }
            if (this.dataCase_ == 36) {
                output.writeMessage(36, (ShopProto.DivingDetailResponse) this.data_);
            }
            if (this.dataCase_ == 37) {
                output.writeMessage(37, (ShopProto.CountryResponse) this.data_);
            }
            if (this.dataCase_ == 38) {
                output.writeMessage(38, (ShopProto.ProvinceResponse) this.data_);
            }
            if (this.dataCase_ == 39) {
                output.writeMessage(39, (ShopProto.CityResponse) this.data_);
            }
            if (this.dataCase_ == 40) {
                output.writeMessage(40, (ShopProto.RecommendResponse) this.data_);
            }
            if (this.dataCase_ == 41) {
                output.writeMessage(41, (OrderProto.SaveOrderResponse) this.data_);
            }
            if (this.dataCase_ == 42) {
                output.writeMessage(42, (OrderProto.PayResponse) this.data_);
            }
            if (this.dataCase_ == 43) {
                output.writeMessage(43, (OrderProto.TicketResponse) this.data_);
            }
            if (this.dataCase_ == 44) {
                output.writeMessage(44, (OrderProto.OrderDetailResponse) this.data_);
            }
            if (this.dataCase_ == 45) {
                output.writeMessage(45, (OrderProto.RefundInfoResponse) this.data_);
            }
            if (this.dataCase_ == 46) {
                output.writeMessage(46, (OrderProto.ShopInfoResponse) this.data_);
            }
            if (this.dataCase_ == 47) {
                output.writeMessage(47, (OrderProto.ShopDetailResponse) this.data_);
            }
            if (this.dataCase_ == 48) {
                output.writeMessage(48, (OrderProto.GetTicketResponse) this.data_);
            }
            // Branch 49 casts to OrderProto.UseRecordResponse; the same type-matching rule
            // applies.
            if (this.dataCase_ == 49) {
                output.writeMessage(49, (OrderProto.UseRecordResponse) this.data_);
            }
            if (this.dataCase_ == 50) {
                output.writeMessage(50, (CommonProto.GetSystemConfigResponse) this.data_);
            }
            if (this.dataCase_ == 51) {
                output.writeMessage(51, (UserProto.SignResponse) this.data_);
            }
            if (this.dataCase_ == 52) {
                output.writeMessage(52, (UserProto.SupplementarySignResponse) this.data_);
            }
            if (this.dataCase_ == 53) {
                output.writeMessage(53, (UserProto.SignInfoResponse) this.data_);
            }
            if (this.dataCase_ == 54) {
                output.writeMessage(54, (UserProto.GetProvinceResponse) this.data_);
            }
            if (this.dataCase_ == 55) {
                output.writeMessage(55, (UserProto.GetCityResponse) this.data_);
            }
            if (this.dataCase_ == 56) {
                output.writeMessage(56, (UserProto.GetAreaResponse) this.data_);
            }
            if (this.dataCase_ == 57) {
                output.writeMessage(57, (UserProto.AddressInfoResponse) this.data_);
            }
            if (this.dataCase_ == 58) {
                output.writeMessage(58, (UserProto.SectionResponse) this.data_);
            }
            if (this.dataCase_ == 59) {
                output.writeMessage(59, (UserProto.ScoreCommodityResponse) this.data_);
            }
            if (this.dataCase_ == 60) {
                output.writeMessage(60, (UserProto.CommodityDetailResponse) this.data_);
            }
            if (this.dataCase_ == 61) {
                output.writeMessage(61, (UserProto.ExchangeCommodityResponse) this.data_);
            }
            if (this.dataCase_ == 62) {
                output.writeMessage(62, (UserProto.ExchangeRecordResponse) this.data_);
            }
            if (this.dataCase_ == 63) {
                output.writeMessage(63, (UserProto.ScoreOrderDetailResponse) this.data_);
            }
            if (this.dataCase_ == 64) {
                output.writeMessage(64, (InformationProto.ClickResponse) this.data_);
            }
            if (this.dataCase_ == 65) {
                output.writeMessage(65, (InformationProto.HotRecommendNotesResponse) this.data_);
            }
            if (this.dataCase_ == 66) {
                output.writeMessage(66, (InformationProto.HotNotesResponse) this.data_);
            }
            if (this.dataCase_ == 67) {
                output.writeMessage(67, (InformationProto.HotUserDetailResponse) this.data_);
            }
            if (this.dataCase_ == 68) {
                output.writeMessage(68, (InformationProto.MyFollowResponse) this.data_);
            }
            if (this.dataCase_ == 69) {
                output.writeMessage(69, (InformationProto.HomeFollowResponse) this.data_);
            }
            if (this.dataCase_ == 70) {
                output.writeMessage(70, (InformationProto.NearbyInfoResponse) this.data_);
            }
            // Numbers 71 to 73 carry the InformationProto topic responses, each cast to its own
            // class.
            if (this.dataCase_ == 71) {
                output.writeMessage(71, (InformationProto.TopicDetailResponse) this.data_);
            }
            if (this.dataCase_ == 72) {
                output.writeMessage(72, (InformationProto.TopicStatusResponse) this.data_);
            }
            if (this.dataCase_ == 73) {
                output.writeMessage(73, (InformationProto.TopicResponse) this.data_);
            }
            if (this.dataCase_ == 74) {
                output.writeMessage(74, (InformationProto.ChannelInfoResponse) this.data_);
            }
            if (this.dataCase_ == 75) {
                output.writeMessage(75, (InformationProto.ArticleDetailResponse) this.data_);
            }
            if (this.dataCase_ == 76) {
                output.writeMessage(76, (InformationProto.SaveArticleResponse) this.data_);
            }
            if (this.dataCase_ == 77) {
                output.writeMessage(77, (InformationProto.ArticleStatusResponse) this.data_);
            }
            if (this.dataCase_ == 78) {
                output.writeMessage(78, (InformationProto.ChannelResponse) this.data_);
            }
            // Last branch. A dataCase_ above 79 fails every test, so the method ends after writing
            // only the strings.
            if (this.dataCase_ == 79) {
                output.writeMessage(79, (CommentProto.SaveCommentResponse) this.data_);
            }
        }

        /**
         * Starts from a builder of the empty DEFAULT_INSTANCE and merges the prototype into it, so
         * the builder begins as a copy of the prototype's set fields. Non-empty strings overwrite
         * the empty defaults, and the prototype's payload case becomes the builder's case.
         */
        public static responseMessage.Builder newBuilder(responseMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
    }
}
