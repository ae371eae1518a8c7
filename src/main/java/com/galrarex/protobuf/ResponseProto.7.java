/*
 * Defines a protobuf-lite response envelope whose payload is a oneof. A single Object field holds
 * whichever typed response was stored, and an int tag records which kind it is. Messages come
 * either from the static parseFrom methods, which use a shared default instance as the parsing
 * prototype, or from the nested Builder. The Builder wraps one message instance. Every mutating
 * call first runs copyOnWrite and then forwards to the instance's method of the same name, while
 * reads forward without copying. Besides the payload, the envelope carries code and msg string
 * fields that sit outside the oneof.
 */
package com.galrarex.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class with no state of its own; it only namespaces the message type and its Builder
 * so other code refers to them as ResponseProto.responseMessage.
 */
public final class ResponseProto {

    /**
     * Message type for the envelope. The same class serves both as the immutable result and as the
     * mutable instance a Builder edits. The Builder keeps the two roles apart by copying before it
     * writes.
     */
    public static final class responseMessage extends com.google.protobuf.GeneratedMessageLite<responseMessage, responseMessage.Builder> implements responseMessageOrBuilder {
        /**
         * Shared empty message handed to GeneratedMessageLite.parseFrom as the prototype from
         * which new instances are created. It is never passed to a mutating call here, so every
         * parse starts from the same blank state.
         */
        public static final responseMessage DEFAULT_INSTANCE = new responseMessage();
        /**
         * Storage for the oneof payload. It holds at most one built message at a time, and its
         * concrete type can only be known by reading dataCase_ alongside it. Storing a new member
         * overwrites the previous one, whatever its type.
         */
        public Object data_;
        /**
         * Tag telling which kind of object data_ currently holds; 0 means nothing has been stored.
         * Each private setter below writes its own distinct value here, in the same step as data_,
         * so the two never disagree. Any new setter must also write both fields.
         */
        public int dataCase_ = 0;

        /**
         * Stores a topic-detail payload as a snapshot built at call time, so later edits to the
         * caller's builder do not reach this message. Example: if the payload held a chat update
         * with tag 27, it is replaced and the tag becomes 71.
         */
        private void setTopicDetailResponse(InformationProto.TopicDetailResponse.Builder builder) {
            // build() runs before the tag is written; if it threw, neither field would change.
            this.data_ = builder.build();
            this.dataCase_ = 71;
        }

        /**
         * Same pattern as the topic-detail setter, but with its own tag, 73. Because data_ is
         * shared by every member, calling this after setTopicDetailResponse discards that earlier
         * payload.
         */
        private void setTopicResponse(InformationProto.TopicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 73;
        }

        /**
         * Stores a topic-status payload built from the given builder and tags it 72. Tag values
         * need not follow the order in which the setters appear; 72 sits between the 71 and 73
         * used above.
         */
        private void setTopicStatusResponse(InformationProto.TopicStatusResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 72;
        }

        /**
         * Chat-update variant of the shared-slot setter, tagged 27. Any payload stored earlier, of
         * whatever type, is dropped.
         */
        private void setUpdateChatResponse(ChatProto.UpdateChatResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 27;
        }

        /**
         * Use-record variant, tagged 49. It is private like the other setters, so outside code
         * changes the payload only through the Builder.
         */
        private void setUseRecordResponse(OrderProto.UseRecordResponse.Builder builder) {
            // The built message is stored as a plain Object; type safety depends on the tag
            // written on the next line matching what the readers of data_ expect for that value.
            this.data_ = builder.build();
            this.dataCase_ = 49;
        }

        /**
         * Parses one whole message from the stream through the library's generic parser, using
         * DEFAULT_INSTANCE as the prototype. Malformed bytes surface as an IOException; the
         * library's InvalidProtocolBufferException is a subclass of it.
         */
        public static responseMessage parseFrom(InputStream inputStream) throws IOException {
            // The cast narrows the library's generic return to this concrete type.
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Same as the single-argument stream parse, but the registry lets the parser recognise
         * extension fields rather than treat them as unknown data.
         */
        public static responseMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads from a CodedInputStream the caller has already set up, which allows parsing from a
         * position other than the start of a source or under the caller's own size limits.
         */
        public static responseMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        /**
         * CodedInputStream parse with an extension registry. All four parse overloads differ only
         * in input kind and in whether a registry is supplied; none of them touches the builder
         * path.
         */
        public static responseMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable front end for building a message. It owns one responseMessage held in the
         * inherited instance field. Setters and clears mutate that instance only after
         * copyOnWrite, so a message already returned by build() stays unchanged when the builder
         * is reused. The getters read the same instance, so they always show the builder's current
         * state.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<responseMessage, Builder> implements responseMessageOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * Clears the address-info member of the payload on the builder's instance. It returns
             * this so calls can be chained, the same contract every clear method below keeps.
             */
            public Builder clearAddressInfoResponse() {
                // Must precede the forwarded call: without it the edit could land on an instance
                // already handed out by build(), silently changing a message callers treat as
                // immutable.
                copyOnWrite();
                ((responseMessage) this.instance).clearAddressInfoResponse();
                return this;
            }

            public Builder clearArticleDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearArticleDetailResponse();
                return this;
            }

            public Builder clearArticleStatusResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearArticleStatusResponse();
                return this;
            }

            public Builder clearBlacklistResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearBlacklistResponse();
                return this;
            }

            public Builder clearBrandDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearBrandDetailResponse();
                return this;
            }

            public Builder clearBrandListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearBrandListResponse();
                return this;
            }

            public Builder clearCertDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCertDetailResponse();
                return this;
            }

            public Builder clearCertListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCertListResponse();
                return this;
            }

            public Builder clearChannelInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChannelInfoResponse();
                return this;
            }

            public Builder clearChannelResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChannelResponse();
                return this;
            }

            public Builder clearChatListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChatListResponse();
                return this;
            }

            public Builder clearChatMsgResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChatMsgResponse();
                return this;
            }

            public Builder clearCheckVersionResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCheckVersionResponse();
                return this;
            }

            public Builder clearCityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCityResponse();
                return this;
            }

            public Builder clearClickResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearClickResponse();
                return this;
            }

            /**
             * Resets the code string field, which lies outside the oneof. Calling it leaves data_
             * and dataCase_ alone.
             */
            public Builder clearCode() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCode();
                return this;
            }

            public Builder clearCommentDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCommentDetailResponse();
                return this;
            }

            public Builder clearCommodityDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCommodityDetailResponse();
                return this;
            }

            public Builder clearCountryResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCountryResponse();
                return this;
            }

            /**
             * Clears the whole oneof at once, whichever member is set, rather than one named
             * member. It is the only clear here that does not depend on knowing the current
             * payload type.
             */
            public Builder clearData() {
                // As in every mutator, the copy happens before the delegated clear so earlier
                // built messages keep their payload.
                copyOnWrite();
                ((responseMessage) this.instance).clearData();
                return this;
            }

            public Builder clearDivingDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearDivingDetailResponse();
                return this;
            }

            public Builder clearDivingShopListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearDivingShopListResponse();
                return this;
            }

            public Builder clearDraftsResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearDraftsResponse();
                return this;
            }

            public Builder clearExchangeCommodityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearExchangeCommodityResponse();
                return this;
            }

            public Builder clearExchangeRecordResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearExchangeRecordResponse();
                return this;
            }

            public Builder clearGetAreaResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetAreaResponse();
                return this;
            }

            public Builder clearGetCityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetCityResponse();
                return this;
            }

            public Builder clearGetCountryResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetCountryResponse();
                return this;
            }

            public Builder clearGetProvinceResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetProvinceResponse();
                return this;
            }

            public Builder clearGetSystemConfigResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetSystemConfigResponse();
                return this;
            }

            public Builder clearGetTicketResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetTicketResponse();
                return this;
            }

            public Builder clearGetUserInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetUserInfoResponse();
                return this;
            }

            public Builder clearHomeFollowResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHomeFollowResponse();
                return this;
            }

            public Builder clearHotKeywordResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotKeywordResponse();
                return this;
            }

            public Builder clearHotNotesResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotNotesResponse();
                return this;
            }

            public Builder clearHotRecommendNotesResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotRecommendNotesResponse();
                return this;
            }

            public Builder clearHotUserDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotUserDetailResponse();
                return this;
            }

            public Builder clearIsBlacklistResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearIsBlacklistResponse();
                return this;
            }

            public Builder clearLevelNameResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearLevelNameResponse();
                return this;
            }

            public Builder clearLoginResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearLoginResponse();
                return this;
            }

            public Builder clearMobileLoginResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMobileLoginResponse();
                return this;
            }

            /**
             * Resets the msg string, the second scalar field next to code. Like clearCode, it is
             * independent of the payload slot.
             */
            public Builder clearMsg() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMsg();
                return this;
            }

            public Builder clearMsgListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMsgListResponse();
                return this;
            }

            public Builder clearMsgResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMsgResponse();
                return this;
            }

            public Builder clearMyFollowResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMyFollowResponse();
                return this;
            }

            public Builder clearMyResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMyResponse();
                return this;
            }

            public Builder clearNearbyInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearNearbyInfoResponse();
                return this;
            }

            public Builder clearOrderDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearOrderDetailResponse();
                return this;
            }

            public Builder clearOrgNameResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearOrgNameResponse();
                return this;
            }

            public Builder clearPayResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearPayResponse();
                return this;
            }

            public Builder clearProductCategoryResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProductCategoryResponse();
                return this;
            }

            public Builder clearProductDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProductDetailResponse();
                return this;
            }

            public Builder clearProductListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProductListResponse();
                return this;
            }

            public Builder clearProvinceResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProvinceResponse();
                return this;
            }

            public Builder clearQueryNotifySwitchResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearQueryNotifySwitchResponse();
                return this;
            }

            public Builder clearRecommendResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearRecommendResponse();
                return this;
            }

            public Builder clearRefundInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearRefundInfoResponse();
                return this;
            }

            public Builder clearRegisterResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearRegisterResponse();
                return this;
            }

            public Builder clearSaveArticleResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSaveArticleResponse();
                return this;
            }

            public Builder clearSaveCommentResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSaveCommentResponse();
                return this;
            }

            public Builder clearSaveOrderResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSaveOrderResponse();
                return this;
            }

            public Builder clearScoreCommodityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearScoreCommodityResponse();
                return this;
            }

            public Builder clearScoreOrderDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearScoreOrderDetailResponse();
                return this;
            }

            public Builder clearScoreResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearScoreResponse();
                return this;
            }

            public Builder clearSearchResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSearchResponse();
                return this;
            }

            public Builder clearSearchResultResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSearchResultResponse();
                return this;
            }

            public Builder clearSectionResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSectionResponse();
                return this;
            }

            public Builder clearShopDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearShopDetailResponse();
                return this;
            }

            public Builder clearShopInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearShopInfoResponse();
                return this;
            }

            public Builder clearSignInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSignInfoResponse();
                return this;
            }

            public Builder clearSignResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSignResponse();
                return this;
            }

            public Builder clearSupplementarySignResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSupplementarySignResponse();
                return this;
            }

            public Builder clearSyncResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSyncResponse();
                return this;
            }

            public Builder clearThirdLoginResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearThirdLoginResponse();
                return this;
            }

            public Builder clearTicketResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTicketResponse();
                return this;
            }

            /**
             * Clear for the topic-detail member, the one stored under tag 71 by the private
             * setter. The work happens in the instance method; the builder only ensures the
             * instance is private first.
             */
            public Builder clearTopicDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTopicDetailResponse();
                return this;
            }

            public Builder clearTopicResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTopicResponse();
                return this;
            }

            public Builder clearTopicStatusResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTopicStatusResponse();
                return this;
            }

            /**
             * Clear for the chat-update member stored under tag 27. The pattern is the same as the
             * other clears: copy, forward, return this.
             */
            public Builder clearUpdateChatResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearUpdateChatResponse();
                return this;
            }

            /**
             * Last of the per-member clears, for the use-record payload tagged 49. Any new oneof
             * member needs a matching clear here that keeps the copy-then-forward order.
             */
            public Builder clearUseRecordResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearUseRecordResponse();
                return this;
            }

            /**
             * Read-only accessor. It forwards to the instance without copyOnWrite because reading
             * cannot disturb messages already built. Whatever the instance returns when another
             * member is active, the builder passes back unchanged.
             */
            @Override
            public UserProto.AddressInfoResponse getAddressInfoResponse() {
                // The cast is needed because the inherited instance field is typed generically.
                return ((responseMessage) this.instance).getAddressInfoResponse();
            }

            @Override
            public InformationProto.ArticleDetailResponse getArticleDetailResponse() {
                return ((responseMessage) this.instance).getArticleDetailResponse();
            }

            @Override
            public InformationProto.ArticleStatusResponse getArticleStatusResponse() {
                return ((responseMessage) this.instance).getArticleStatusResponse();
            }

            @Override
            public UserProto.BlacklistResponse getBlacklistResponse() {
                return ((responseMessage) this.instance).getBlacklistResponse();
            }

            @Override
            public EquipmentProto.BrandDetailResponse getBrandDetailResponse() {
                return ((responseMessage) this.instance).getBrandDetailResponse();
            }

            @Override
            public EquipmentProto.BrandListResponse getBrandListResponse() {
                return ((responseMessage) this.instance).getBrandListResponse();
            }

            @Override
            public UserProto.CertDetailResponse getCertDetailResponse() {
                return ((responseMessage) this.instance).getCertDetailResponse();
            }

            @Override
            public UserProto.CertListResponse getCertListResponse() {
                return ((responseMessage) this.instance).getCertListResponse();
            }

            @Override
            public InformationProto.ChannelInfoResponse getChannelInfoResponse() {
                return ((responseMessage) this.instance).getChannelInfoResponse();
            }

            @Override
            public InformationProto.ChannelResponse getChannelResponse() {
                return ((responseMessage) this.instance).getChannelResponse();
            }

            @Override
            public ChatProto.ChatListResponse getChatListResponse() {
                return ((responseMessage) this.instance).getChatListResponse();
            }

            @Override
            public ChatProto.ChatMsgResponse getChatMsgResponse() {
                return ((responseMessage) this.instance).getChatMsgResponse();
            }

            @Override
            public UserProto.CheckVersionResponse getCheckVersionResponse() {
                return ((responseMessage) this.instance).getCheckVersionResponse();
            }

            @Override
            public ShopProto.CityResponse getCityResponse() {
                return ((responseMessage) this.instance).getCityResponse();
            }

            @Override
            public InformationProto.ClickResponse getClickResponse() {
                return ((responseMessage) this.instance).getClickResponse();
            }

            /**
             * Returns the code text as the instance holds it; no copy is made, since strings are
             * immutable.
             */
            @Override
            public String getCode() {
                return ((responseMessage) this.instance).getCode();
            }

            /**
             * Byte form of code. Protobuf string fields expose this as UTF-8 bytes, which allows
             * comparing or forwarding the value without decoding it again.
             */
            @Override
            public ByteString getCodeBytes() {
                return ((responseMessage) this.instance).getCodeBytes();
            }

            @Override
            public CommentProto.CommentDetailResponse getCommentDetailResponse() {
                return ((responseMessage) this.instance).getCommentDetailResponse();
            }

            @Override
            public UserProto.CommodityDetailResponse getCommodityDetailResponse() {
                return ((responseMessage) this.instance).getCommodityDetailResponse();
            }

            @Override
            public ShopProto.CountryResponse getCountryResponse() {
                return ((responseMessage) this.instance).getCountryResponse();
            }

            /**
             * Reports which oneof member is present, as a DataCase value derived by the instance
             * from dataCase_. Check it before calling a typed getter to avoid reading the wrong
             * member.
             */
            @Override
            public DataCase getDataCase() {
                return ((responseMessage) this.instance).getDataCase();
            }

            @Override
            public ShopProto.DivingDetailResponse getDivingDetailResponse() {
                return ((responseMessage) this.instance).getDivingDetailResponse();
            }

            @Override
            public ShopProto.DivingShopListResponse getDivingShopListResponse() {
                return ((responseMessage) this.instance).getDivingShopListResponse();
            }

            @Override
            public UserProto.DraftsResponse getDraftsResponse() {
                return ((responseMessage) this.instance).getDraftsResponse();
            }

            @Override
            public UserProto.ExchangeCommodityResponse getExchangeCommodityResponse() {
                return ((responseMessage) this.instance).getExchangeCommodityResponse();
            }

            @Override
            public UserProto.ExchangeRecordResponse getExchangeRecordResponse() {
                return ((responseMessage) this.instance).getExchangeRecordResponse();
            }

            @Override
            public UserProto.GetAreaResponse getGetAreaResponse() {
                return ((responseMessage) this.instance).getGetAreaResponse();
            }

            @Override
            public UserProto.GetCityResponse getGetCityResponse() {
                return ((responseMessage) this.instance).getGetCityResponse();
            }

            @Override
            public UserProto.GetCountryResponse getGetCountryResponse() {
                return ((responseMessage) this.instance).getGetCountryResponse();
            }

            @Override
            public UserProto.GetProvinceResponse getGetProvinceResponse() {
                return ((responseMessage) this.instance).getGetProvinceResponse();
            }

            @Override
            public CommonProto.GetSystemConfigResponse getGetSystemConfigResponse() {
                return ((responseMessage) this.instance).getGetSystemConfigResponse();
            }

            @Override
            public OrderProto.GetTicketResponse getGetTicketResponse() {
                return ((responseMessage) this.instance).getGetTicketResponse();
            }

            @Override
            public UserProto.GetUserInfoResponse getGetUserInfoResponse() {
                return ((responseMessage) this.instance).getGetUserInfoResponse();
            }

            @Override
            public InformationProto.HomeFollowResponse getHomeFollowResponse() {
                return ((responseMessage) this.instance).getHomeFollowResponse();
            }

            @Override
            public EsProto.HotKeywordResponse getHotKeywordResponse() {
                return ((responseMessage) this.instance).getHotKeywordResponse();
            }

            @Override
            public InformationProto.HotNotesResponse getHotNotesResponse() {
                return ((responseMessage) this.instance).getHotNotesResponse();
            }

            @Override
            public InformationProto.HotRecommendNotesResponse getHotRecommendNotesResponse() {
                return ((responseMessage) this.instance).getHotRecommendNotesResponse();
            }

            @Override
            public InformationProto.HotUserDetailResponse getHotUserDetailResponse() {
                return ((responseMessage) this.instance).getHotUserDetailResponse();
            }

            @Override
            public UserProto.IsBlacklistResponse getIsBlacklistResponse() {
                return ((responseMessage) this.instance).getIsBlacklistResponse();
            }

            @Override
            public UserProto.LevelNameResponse getLevelNameResponse() {
                return ((responseMessage) this.instance).getLevelNameResponse();
            }

            @Override
            public UserProto.LoginResponse getLoginResponse() {
                return ((responseMessage) this.instance).getLoginResponse();
            }

            @Override
            public UserProto.MobileLoginResponse getMobileLoginResponse() {
                return ((responseMessage) this.instance).getMobileLoginResponse();
            }

            /**
             * Returns the msg string from the current instance. It reflects any setter or clear
             * already applied to this builder.
             */
            @Override
            public String getMsg() {
                return ((responseMessage) this.instance).getMsg();
            }

            /**
             * UTF-8 byte view of msg, matching getCodeBytes for the code field.
             */
            @Override
            public ByteString getMsgBytes() {
                return ((responseMessage) this.instance).getMsgBytes();
            }

            @Override
            public UserProto.MsgListResponse getMsgListResponse() {
                return ((responseMessage) this.instance).getMsgListResponse();
            }

            @Override
            public UserProto.MsgResponse getMsgResponse() {
                return ((responseMessage) this.instance).getMsgResponse();
            }

            @Override
            public InformationProto.MyFollowResponse getMyFollowResponse() {
                return ((responseMessage) this.instance).getMyFollowResponse();
            }

            @Override
            public UserProto.MyResponse getMyResponse() {
                return ((responseMessage) this.instance).getMyResponse();
            }

            @Override
            public InformationProto.NearbyInfoResponse getNearbyInfoResponse() {
                return ((responseMessage) this.instance).getNearbyInfoResponse();
            }

            /**
             * Typed accessor for the order-detail member. Like the other getters it only forwards,
             * so it sees edits made through this builder but not edits made later to messages it
             * has already built.
             */
            @Override
            public OrderProto.OrderDetailResponse getOrderDetailResponse() {
                return ((responseMessage) this.instance).getOrderDetailResponse();
            }

            @Override
            public UserProto.OrgNameResponse getOrgNameResponse() {
                return ((responseMessage) this.instance).getOrgNameResponse();
            }

            @Override
            public OrderProto.PayResponse getPayResponse() {
                return ((responseMessage) this.instance).getPayResponse();
            }

            @Override
            public EquipmentProto.ProductCategoryResponse getProductCategoryResponse() {
                return ((responseMessage) this.instance).getProductCategoryResponse();
            }

            @Override
            public EquipmentProto.ProductDetailResponse getProductDetailResponse() {
                return ((responseMessage) this.instance).getProductDetailResponse();
            }

            @Override
            public EquipmentProto.ProductListResponse getProductListResponse() {
                return ((responseMessage) this.instance).getProductListResponse();
            }

            @Override
            public ShopProto.ProvinceResponse getProvinceResponse() {
                return ((responseMessage) this.instance).getProvinceResponse();
            }

            /**
             * Accessor for the notify-switch query member. It is one of several payload types
             * drawn from different proto files, all sharing the single data_ slot.
             */
            @Override
            public PushProto.QueryNotifySwitchResponse getQueryNotifySwitchResponse() {
                return ((responseMessage) this.instance).getQueryNotifySwitchResponse();
            }

            @Override
            public ShopProto.RecommendResponse getRecommendResponse() {
                return ((responseMessage) this.instance).getRecommendResponse();
            }

            /**
             * Final accessor in the builder, for the refund-info payload. Each getter here mirrors
             * one member of the message-or-builder interface, so adding a oneof member means
             * adding a forwarding override like this one.
             */
            @Override
            public OrderProto.RefundInfoResponse getRefundInfoResponse() {
                return ((responseMessage) this.instance).getRefundInfoResponse();
            }
        }
    }
}
