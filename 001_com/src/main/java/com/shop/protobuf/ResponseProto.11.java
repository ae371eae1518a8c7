/*
 * Defines a lite protobuf response envelope whose payload is a oneof: at most one of many response
 * messages from the chat, user, shop, order, merchandise, information, search and other protos is
 * held at a time. The message keeps that payload in a single Object field next to an integer case
 * tag. Every private setter builds the given builder, stores the result and writes that member's
 * tag, so the last setter called wins. Parsing goes through the static parseFrom overloads, which
 * hand the shared default instance to GeneratedMessageLite as the prototype. The nested Builder
 * changes its own copy of the message: each clear method calls copyOnWrite, passes its instance to
 * a static helper of the message and returns itself for chaining.
 */
package com.shop.protobuf;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder class for the generated types of this proto; it is final and, in the code here, has
 * no state of its own, only the nested message.
 */
public final class ResponseProto {

    /**
     * Response envelope shared by all endpoints. Both it and its Builder implement
     * responseMessageOrBuilder, so read access works the same on built messages and on builders.
     * The message changes only through its private setters and the static helpers, and the Builder
     * reaches those helpers only after copyOnWrite.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, Builder> implements responseMessageOrBuilder {
        /**
         * Single shared empty message, used as the parsing prototype by every parseFrom overload;
         * because all parses start from it, it must never be changed in place.
         */
        private static final responseMessage DEFAULT_INSTANCE = new responseMessage();
        /**
         * Holds the oneof member that is set, as a built message of whatever type dataCase_ names.
         * It is typed Object because the members come from unrelated proto classes, so code
         * reading it must check dataCase_ before casting.
         */
        private Object data_;
        /**
         * Tag of the member stored in data_. Zero means no member is set, which is the state of a
         * new or default message. Every setter writes data_ and this tag together, so the two
         * always change as a pair.
         */
        private int dataCase_ = 0;

        /**
         * Makes the built chat message response the oneof value under tag 26 and drops any member
         * set before it. For example, after setLoginResponse (tag 4), this call leaves dataCase_
         * at 26, so a reader testing for tag 4 finds nothing.
         */
        private void setChatMsgResponse(ChatProto.ChatMsgResponse.Builder builder) {
            // The builder is turned into a message at set time rather than kept as a builder, so
            // data_ only ever holds built messages that can be cast directly.
            this.data_ = builder.build();
            // The tag is written right after data_. If either assignment were left out, dataCase_
            // would name a type that data_ does not hold, and a reader's cast would fail.
            this.dataCase_ = 26;
        }

        /**
         * Address-free check result under tag 92. Tags do not follow the order of the methods or
         * their names, so the number alone identifies the member.
         */
        private void setCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 92;
        }

        /**
         * Version check result under tag 9, one of the low tags also used by user-account members
         * such as register (3), login (4) and user info (5).
         */
        private void setCheckVersionResponse(UserProto.CheckVersionResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 9;
        }

        /**
         * Shop city list under tag 39. This is a different member from setGetCityResponse, which
         * takes a UserProto type under tag 55, so code reading the city must check the right tag.
         */
        private void setCityResponse(ShopProto.CityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 39;
        }

        /**
         * Click result under tag 64. Like every setter here, it replaces any member set before it
         * rather than adding to it.
         */
        private void setClickResponse(InformationProto.ClickResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 64;
        }

        /**
         * Comment detail under tag 21, which is separate from the save-comment result under tag
         * 79.
         */
        private void setCommentDetailResponse(CommentProto.CommentDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 21;
        }

        /**
         * Commodity detail under tag 60. Exchange commodity (61) and exchange record (62) sit next
         * to it but are separate members, so setting one removes the others.
         */
        private void setCommodityDetailResponse(UserProto.CommodityDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 60;
        }

        /**
         * Merchandise content under tag 87.
         */
        private void setContentResponse(MerchandiseProto.ContentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 87;
        }

        /**
         * Shop country list under tag 37. Despite the similar name it is not the UserProto country
         * member set by setGetCountryResponse under tag 7.
         */
        private void setCountryResponse(ShopProto.CountryResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 37;
        }

        /**
         * Diving detail under tag 36, next to the diving shop list under tag 35.
         */
        private void setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 36;
        }

        private void setDivingShopListResponse(ShopProto.DivingShopListResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 35;
        }

        /**
         * User drafts under tag 14. It is a different member from the topic drafts detail, which
         * is stored under tag 80.
         */
        private void setDraftsResponse(UserProto.DraftsResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 14;
        }

        private void setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 61;
        }

        private void setExchangeRecordResponse(UserProto.ExchangeRecordResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 62;
        }

        /**
         * Tag 113. The three FindCus members use tags 112, 113 and 114, but not in the order the
         * methods appear: the question response takes 112.
         */
        private void setFindCusJiqirenResponse(MerchandiseProto.FindCusJiqirenResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 113;
        }

        /**
         * Tag 114, the highest tag any setter in the message writes.
         */
        private void setFindCusKaichanResponse(MerchandiseProto.FindCusKaichanResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 114;
        }

        private void setFindCusQuestionResponse(MerchandiseProto.FindCusQuestionResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 112;
        }

        /**
         * Customer phone lookup under tag 107.
         */
        private void setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 107;
        }

        /**
         * Area list under tag 56. The UserProto location members use province 54, city 55 and area
         * 56, while country takes tag 7.
         */
        private void setGetAreaResponse(UserProto.GetAreaResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 56;
        }

        private void setGetCityResponse(UserProto.GetCityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 55;
        }

        /**
         * UserProto country list under tag 7, which is separate from the ShopProto country member
         * under tag 37.
         */
        private void setGetCountryResponse(UserProto.GetCountryResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 7;
        }

        private void setGetProvinceResponse(UserProto.GetProvinceResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 54;
        }

        /**
         * System configuration under tag 50.
         */
        private void setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 50;
        }

        /**
         * Ticket fetch result under tag 48. It is distinct from the ticket result set by
         * setTicketResponse under tag 43.
         */
        private void setGetTicketResponse(OrderProto.GetTicketResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 48;
        }

        private void setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 5;
        }

        /**
         * Home follow feed under tag 69. It is a separate member from my-follow under tag 68.
         */
        private void setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 69;
        }

        /**
         * Search hot keywords under tag 22. The other search-proto members take tags 23 and 24.
         */
        private void setHotKeywordResponse(EsProto.HotKeywordResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 22;
        }

        /**
         * Dynamic hot notes under tag 86. Plain hot notes (66) and recommended hot notes (65) are
         * separate members.
         */
        private void setHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 86;
        }

        private void setHotNotesResponse(InformationProto.HotNotesResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 66;
        }

        private void setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 65;
        }

        private void setHotUserDetailResponse(InformationProto.HotUserDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 67;
        }

        /**
         * Blacklist check result under tag 13.
         */
        private void setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 13;
        }

        private void setLevelNameResponse(UserProto.LevelNameResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 17;
        }

        /**
         * Login result under tag 4. Mobile login (11) and third-party login (10) are separate
         * members, so a caller reading a login outcome must check all three tags if it accepts any
         * of them.
         */
        private void setLoginResponse(UserProto.LoginResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 4;
        }

        private void setMobileLoginResponse(UserProto.MobileLoginResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 11;
        }

        /**
         * Message list under tag 20. The single message response is stored under tag 8.
         */
        private void setMsgListResponse(UserProto.MsgListResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 20;
        }

        private void setMsgResponse(UserProto.MsgResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 8;
        }

        private void setMyFollowResponse(InformationProto.MyFollowResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 68;
        }

        /**
         * My page data under tag 6, separate from the my-shop member under tag 83.
         */
        private void setMyResponse(UserProto.MyResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 6;
        }

        private void setMyShopCollectResponse(MerchandiseProto.MyShopCollectResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 93;
        }

        private void setMyShopOrderResponse(MerchandiseProto.MyShopOrderResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 95;
        }

        /**
         * Version-one shop order list under tag 98. It does not overlay the plain shop order list
         * under tag 95; whichever is set last is the only one held.
         */
        private void setMyShopOrderV1Response(MerchandiseProto.MyShopOrderV1Response.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 98;
        }

        private void setMyShopResponse(ShopProto.MyShopResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 83;
        }

        /**
         * Nearby information under tag 70.
         */
        private void setNearbyInfoResponse(InformationProto.NearbyInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 70;
        }

        private void setOrderCommentInfoResponse(MerchandiseProto.OrderCommentInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 102;
        }

        private void setOrderCommentResponse(MerchandiseProto.OrderCommentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 101;
        }

        /**
         * Version-two order comment under tag 109. Order comment (101) and order comment info
         * (102) are separate members.
         */
        private void setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 109;
        }

        /**
         * Order detail under tag 44. Pay (42), save order (41) and refund info (45) sit next to it
         * as separate members.
         */
        private void setOrderDetailResponse(OrderProto.OrderDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 44;
        }

        private void setOrgNameResponse(UserProto.OrgNameResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 16;
        }

        private void setPayResponse(OrderProto.PayResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 42;
        }

        /**
         * Equipment product category under tag 34. Detail uses 33 and list uses 32.
         */
        private void setProductCategoryResponse(EquipmentProto.ProductCategoryResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 34;
        }

        private void setProductDetailResponse(EquipmentProto.ProductDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 33;
        }

        private void setProductListResponse(EquipmentProto.ProductListResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 32;
        }

        /**
         * Shop province list under tag 38. It is separate from the UserProto province member under
         * tag 54.
         */
        private void setProvinceResponse(ShopProto.ProvinceResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 38;
        }

        /**
         * Push notification switch query under tag 29.
         */
        private void setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 29;
        }

        private void setRecommendResponse(ShopProto.RecommendResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 40;
        }

        private void setRefundInfoResponse(OrderProto.RefundInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 45;
        }

        /**
         * Register result under tag 3, the lowest tag any setter writes. Tag 0 is never written by
         * a setter, which is why 0 can mean that no member is set.
         */
        private void setRegisterResponse(UserProto.RegisterResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 3;
        }

        private void setSaveArticleResponse(InformationProto.SaveArticleResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 76;
        }

        private void setSaveCommentResponse(CommentProto.SaveCommentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 79;
        }

        /**
         * Saved order result under tag 41.
         */
        private void setSaveOrderResponse(OrderProto.SaveOrderResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 41;
        }

        private void setSaveTopicResponse(InformationProto.SaveTopicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 81;
        }

        /**
         * Score commodity list under tag 59. The score order detail (63) and score (15) are
         * separate members.
         */
        private void setScoreCommodityResponse(UserProto.ScoreCommodityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 59;
        }

        private void setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 63;
        }

        private void setScoreResponse(UserProto.ScoreResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 15;
        }

        private void setScreenedlistResponse(UserProto.ScreenedlistResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 82;
        }

        /**
         * Search response under tag 24. It is one below the search result response at 23, not one
         * above.
         */
        private void setSearchResponse(EsProto.SearchResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 24;
        }

        private void setSearchResultResponse(EsProto.SearchResultResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 23;
        }

        private void setSectionResponse(UserProto.SectionResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 58;
        }

        /**
         * Shop configuration under tag 84. The shop translation member uses tag 85.
         */
        private void setShopConfigResponse(ShopProto.ShopConfigResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 84;
        }

        /**
         * Shop detail from OrderProto under tag 47. It is a different member from the
         * MerchandiseProto shop details under tag 88, despite the near-identical name.
         */
        private void setShopDetailResponse(OrderProto.ShopDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 47;
        }

        private void setShopDetailsResponse(MerchandiseProto.ShopDetailsResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 88;
        }

        private void setShopInfoResponse(OrderProto.ShopInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 46;
        }

        private void setShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 97;
        }

        /**
         * Version-one shop order info under tag 100. It is separate from the plain shop order info
         * under tag 97.
         */
        private void setShopOrderInfoV1Response(MerchandiseProto.ShopOrderInfoV1Response.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 100;
        }

        private void setShopRecommendResponse(MerchandiseProto.ShopRecommendResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 89;
        }

        /**
         * Shop search under tag 90. The method name is used as it stands.
         */
        private void setShopSeachResponse(MerchandiseProto.ShopSeachResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 90;
        }

        private void setShopTranslateResponse(ShopProto.ShopTranslateResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 85;
        }

        /**
         * Sign-in info under tag 53. Sign uses 51 and supplementary sign uses 52.
         */
        private void setSignInfoResponse(UserProto.SignInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 53;
        }

        private void setSignResponse(UserProto.SignResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 51;
        }

        private void setSupplementarySignResponse(UserProto.SupplementarySignResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 52;
        }

        /**
         * Chat sync result under tag 28. The chat members also include message (26) and update
         * chat (27).
         */
        private void setSyncResponse(ChatProto.SyncResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 28;
        }

        private void setThirdLoginResponse(UserProto.ThirdLoginResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 10;
        }

        private void setTicketResponse(OrderProto.TicketResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 43;
        }

        /**
         * Topic detail under tag 71. Topic status (72) and topic (73) are separate members.
         */
        private void setTopicDetailResponse(InformationProto.TopicDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 71;
        }

        private void setTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 80;
        }

        private void setTopicResponse(InformationProto.TopicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 73;
        }

        private void setTopicStatusResponse(InformationProto.TopicStatusResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 72;
        }

        private void setUpdateChatResponse(ChatProto.UpdateChatResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 27;
        }

        /**
         * Use record under tag 49.
         */
        private void setUseRecordResponse(OrderProto.UseRecordResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 49;
        }

        /**
         * User comment count under tag 103. The user comment list under tag 104 is a separate
         * member.
         */
        private void setUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 103;
        }

        private void setUserCommentResponse(MerchandiseProto.UserCommentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 104;
        }

        /**
         * Parses a whole message from the stream, with DEFAULT_INSTANCE as the prototype. The
         * stream is read to its end as one message, so it does not split several messages that
         * were written back to back. Bytes that are not valid protobuf raise an IOException.
         */
        public static responseMessage parseFrom(InputStream inputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Same as the one-argument form, but extension fields are resolved against the given
         * registry instead of being kept as unknown data.
         */
        public static responseMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Parses from a CodedInputStream the caller already holds, so stream setup such as size
         * limits is left to the caller.
         */
        public static responseMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        /**
         * The CodedInputStream form, with extensions resolved against the given registry.
         */
        public static responseMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable companion of the message. Each mutator shown follows the same three steps:
         * copyOnWrite, then a static helper of responseMessage applied to the builder's instance,
         * then return this so that calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<responseMessage, Builder> implements responseMessageOrBuilder {
            // Access constructor; the marker argument is not used.
            public Builder(BuilderAccessMarker marker) {
                this();
            }

            /**
             * copyOnWrite comes first so that a message already returned by build() keeps its
             * value. Without it, the helper would change an instance that other code may still
             * hold.
             */
            public Builder clearAddOrderV1Response() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAddOrderV1Response(this.instance);
                return this;
            }

            public Builder clearAddOrderV2Response() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAddOrderV2Response(this.instance);
                return this;
            }

            public Builder clearAddressInfoResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAddressInfoResponse(this.instance);
                return this;
            }

            public Builder clearAfterSalesInfoResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesInfoResponse(this.instance);
                return this;
            }

            /**
             * Passes the instance to resetAfterSalesInfoV2. Helper names do not always match the
             * clear method's name, so find the helper by the call, not by the method name.
             */
            public Builder clearAfterSalesInfoV2Response() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesInfoV2(this.instance);
                return this;
            }

            public Builder clearAfterSalesListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesList(this.instance);
                return this;
            }

            public Builder clearAfterSalesListV2Response() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesListV2(this.instance);
                return this;
            }

            public Builder clearArticleDetailResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetArticleDetail(this.instance);
                return this;
            }

            public Builder clearArticleStatusResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetArticleStatus(this.instance);
                return this;
            }

            public Builder clearBlacklistResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetBlacklist(this.instance);
                return this;
            }

            public Builder clearBrandDetailResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetBrandDetail(this.instance);
                return this;
            }

            public Builder clearBrandListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetBrandList(this.instance);
                return this;
            }

            public Builder clearCartCountResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetCartCountResponse(this.instance);
                return this;
            }

            /**
             * From here the helpers are named clearX on the message rather than resetX. The steps
             * are the same: copy first, then call the helper.
             */
            public Builder clearCartListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCartList(this.instance);
                return this;
            }

            public Builder clearCertDetailResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCertDetail(this.instance);
                return this;
            }

            public Builder clearCertListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCertList(this.instance);
                return this;
            }

            public Builder clearChannelInfoResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearChannelInfo(this.instance);
                return this;
            }

            public Builder clearChannelResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearChannel(this.instance);
                return this;
            }

            public Builder clearChatListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearChatList(this.instance);
                return this;
            }

            public Builder clearChatMsgResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearChatMsg(this.instance);
                return this;
            }

            public Builder clearCheckAddressFreeResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCheckAddressFree(this.instance);
                return this;
            }

            public Builder clearCheckVersionResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCheckVersion(this.instance);
                return this;
            }

            public Builder clearCityResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCity(this.instance);
                return this;
            }

            public Builder clearClickResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearClick(this.instance);
                return this;
            }

            /**
             * Delegates to clearCode2 on the message instance, after the same copy step as the
             * oneof clears.
             */
            public Builder clearCode() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCode2(this.instance);
                return this;
            }

            public Builder clearCommentDetailResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCommentDetail(this.instance);
                return this;
            }

            /**
             * From here the helpers are named applyClearX. The copy-then-delegate order does not
             * change.
             */
            public Builder clearCommodityDetailResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearCommodityDetailResponse(this.instance);
                return this;
            }

            public Builder clearContentResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearContentResponse(this.instance);
                return this;
            }

            public Builder clearCountryResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearCountryResponse(this.instance);
                return this;
            }

            /**
             * Clears through applyClearData. Because the setters always write data_ and dataCase_
             * together, any helper that empties the payload must keep the two in step as well.
             */
            public Builder clearData() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearData(this.instance);
                return this;
            }

            public Builder clearDivingDetailResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearDivingDetailResponse(this.instance);
                return this;
            }

            public Builder clearDivingShopListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearDivingShopListResponse(this.instance);
                return this;
            }

            public Builder clearDraftsResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearDraftsResponse(this.instance);
                return this;
            }

            public Builder clearExchangeCommodityResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearExchangeCommodityResponse(this.instance);
                return this;
            }

            public Builder clearExchangeRecordResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearExchangeRecordResponse(this.instance);
                return this;
            }

            public Builder clearFindCusJiqirenResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearFindCusJiqirenResponse(this.instance);
                return this;
            }

            public Builder clearFindCusKaichanResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearFindCusKaichanResponse(this.instance);
                return this;
            }

            /**
             * From here the helpers go back to resetX names. The copy step is still required
             * before each call.
             */
            public Builder clearFindCusQuestionResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetFindCusQuestionResponse(this.instance);
                return this;
            }

            public Builder clearFindCustomerPhoneResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetFindCustomerPhoneResponse(this.instance);
                return this;
            }

            public Builder clearGetAreaResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetAreaResponse(this.instance);
                return this;
            }

            public Builder clearGetCityResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetCityResponse(this.instance);
                return this;
            }

            /**
             * Clears through the helper for the UserProto country member, the one stored under tag
             * 7, not the ShopProto country member under tag 37.
             */
            public Builder clearGetCountryResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetCountryResponse(this.instance);
                return this;
            }

            public Builder clearGetProvinceResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetProvinceResponse(this.instance);
                return this;
            }

            public Builder clearGetSystemConfigResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetSystemConfigResponse(this.instance);
                return this;
            }

            public Builder clearGetTicketResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetTicketResponse(this.instance);
                return this;
            }

            public Builder clearGetUserInfoResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetGetUserInfoResponse(this.instance);
                return this;
            }

            /**
             * Last clear shown, for the home follow feed stored under tag 69. It copies, delegates
             * and returns this like the others.
             */
            public Builder clearHomeFollowResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetHomeFollowResponse(this.instance);
                return this;
            }
        }
    }
}
