/*
 * Builds one response envelope that can carry many different kinds of payload: order, comment,
 * user, chat, shop, information, search, merchandise, equipment, push and common system-config
 * results. The outer ResponseProto class only holds responseMessage, and responseMessage is filled
 * through its nested Builder. Every Builder method has the same two steps: copyOnWrite() makes
 * sure the builder's `instance` is mutable and not shared with a message already returned by
 * build(), and then a static helper on the message applies the change to that instance. Because
 * each method returns the same Builder, calls can be chained, and build() ends the chain.
 */
package com.shop.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds only the nested message type. It has no state or methods of its own, so all behaviour for
 * the envelope lives in responseMessage and its Builder.
 */
public final class ResponseProto {

    /**
     * Uses the self-typed GeneratedMessageLite pattern, so library methods such as toBuilder() and
     * parse results return responseMessage and Builder rather than raw types. Implementing
     * responseMessageOrBuilder lets read-only code accept either a finished message or a builder
     * still being filled.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, Builder> implements responseMessageOrBuilder {

        /**
         * Holds no fields of its own. The message being filled is the inherited `instance`, and
         * every setter below reaches it only after copyOnWrite(), so a message already returned by
         * build() is never changed by later calls on this builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<responseMessage, Builder> implements responseMessageOrBuilder {

            /**
             * Takes an OrderProto.TicketResponse. Each setter has a merge counterpart only where
             * one appears in this class, and this one pairs with mergeTicketResponse below.
             */
            public Builder setTicketResponse(OrderProto.TicketResponse response) {
                // This must come before the helper call. If a message was already built from this
                // builder, the library first copies `instance` so that message keeps its values.
                // For example, build() then setTicketResponse(t2) leaves the first built message
                // unchanged and puts t2 only in the fresh copy.
                copyOnWrite();
                // The static helper takes the target instance as an explicit argument and does the
                // actual work. Any null check or clearing of other payloads happens there, not in
                // this method.
                setTicket(instance, response);
                // Returning the builder allows chains such as
                // setCode(c).setMsg(m).setTicketResponse(t). After the first call in a chain the
                // instance is already private, so later copyOnWrite() calls do not copy again.
                return this;
            }

            /**
             * Goes through applyMergeTicketResponse instead of setTicket. How the incoming value
             * is combined with what the instance already holds is decided entirely inside that
             * helper.
             */
            public Builder mergeTicketResponse(OrderProto.TicketResponse response) {
                copyOnWrite();
                // Gets the same copyOnWrite() guard as the setter above, so merging into a builder
                // whose message was already built changes only the new copy.
                applyMergeTicketResponse(instance, response);
                return this;
            }

            /**
             * The helper names differ between methods (set…, assign…, applySet…), but callers see
             * the same contract every time: mutate a private instance, then return this builder.
             */
            public Builder setShopDetailResponse(OrderProto.ShopDetailResponse response) {
                copyOnWrite();
                assignShopDetailResponse(instance, response);
                return this;
            }

            /**
             * A second shop-related payload from OrderProto. This one is separate from
             * setShopDetailResponse, and each goes through its own helper, so setting one does not
             * go through the other's code path.
             */
            public Builder setShopInfoResponse(OrderProto.ShopInfoResponse response) {
                copyOnWrite();
                assignShopInfoResponse(instance, response);
                return this;
            }

            /**
             * Takes OrderProto.GetTicketResponse, which is a different type from the
             * TicketResponse accepted by setTicketResponse, and it goes through
             * assignGetTicketResponse.
             */
            public Builder setGetTicketResponse(OrderProto.GetTicketResponse response) {
                copyOnWrite();
                assignGetTicketResponse(instance, response);
                return this;
            }

            /**
             * Payment results from OrderProto go through assignPayResponse. As with every method
             * here, nothing is checked in the builder itself before the helper runs.
             */
            public Builder setPayResponse(OrderProto.PayResponse response) {
                copyOnWrite();
                assignPayResponse(instance, response);
                return this;
            }

            /**
             * Refund information goes through setRefundInfo on the message, one of the helpers
             * that uses the plain set… naming.
             */
            public Builder setRefundInfoResponse(OrderProto.RefundInfoResponse response) {
                copyOnWrite();
                setRefundInfo(instance, response);
                return this;
            }

            /**
             * Order detail payload. Together with the other OrderProto setters above, it keeps all
             * order results in this one envelope type.
             */
            public Builder setOrderDetailResponse(OrderProto.OrderDetailResponse response) {
                copyOnWrite();
                assignOrderDetailResponse(instance, response);
                return this;
            }

            /**
             * The first setter that takes a CommentProto type. Comment detail goes through
             * setCommentDetail.
             */
            public Builder setCommentDetailResponse(CommentProto.CommentDetailResponse response) {
                copyOnWrite();
                setCommentDetail(instance, response);
                return this;
            }

            /**
             * User lookup results from UserProto go through assignGetUserInfoResponse.
             */
            public Builder setGetUserInfoResponse(UserProto.GetUserInfoResponse response) {
                copyOnWrite();
                assignGetUserInfoResponse(instance, response);
                return this;
            }

            /**
             * Takes the OrderProto save-order result. It differs from setAddOrderV1Response and
             * setAddOrderV2Response below, which take MerchandiseProto types.
             */
            public Builder setSaveOrderResponse(OrderProto.SaveOrderResponse response) {
                copyOnWrite();
                setSaveOrder(instance, response);
                return this;
            }

            public Builder setSaveCommentResponse(CommentProto.SaveCommentResponse response) {
                copyOnWrite();
                setSaveComment(instance, response);
                return this;
            }

            /**
             * Two separate login setters follow, third-party and mobile, and setLoginResponse
             * appears further down. Each takes its own UserProto type and calls its own helper.
             */
            public Builder setThirdLoginResponse(UserProto.ThirdLoginResponse response) {
                copyOnWrite();
                setThirdLogin(instance, response);
                return this;
            }

            public Builder setMobileLoginResponse(UserProto.MobileLoginResponse response) {
                copyOnWrite();
                setMobileLogin(instance, response);
                return this;
            }

            public Builder setIsBlacklistResponse(UserProto.IsBlacklistResponse response) {
                copyOnWrite();
                setIsBlacklist(instance, response);
                return this;
            }

            public Builder setCommodityDetailResponse(UserProto.CommodityDetailResponse response) {
                copyOnWrite();
                setCommodityDetail(instance, response);
                return this;
            }

            /**
             * The first ChatProto payload. Chat list, sync and the merge-only UpdateChatResponse
             * are handled by separate methods further down.
             */
            public Builder setChatMsgResponse(ChatProto.ChatMsgResponse response) {
                copyOnWrite();
                applySetChatMsgResponse(instance, response);
                return this;
            }

            /**
             * ShopProto region payloads come in the order country, province, city. UserProto has
             * its own GetCountry, GetProvince, GetCity and GetArea setters, and those are distinct
             * types.
             */
            public Builder setCountryResponse(ShopProto.CountryResponse response) {
                copyOnWrite();
                setCountry(instance, response);
                return this;
            }

            /**
             * Province goes through applySetProvinceResponse, while the country setter just above
             * calls setCountry. Only the helper naming differs, not the call pattern.
             */
            public Builder setProvinceResponse(ShopProto.ProvinceResponse response) {
                copyOnWrite();
                applySetProvinceResponse(instance, response);
                return this;
            }

            /**
             * City result. Nothing here links it to the country or province payloads, so a caller
             * may set any of them on its own.
             */
            public Builder setCityResponse(ShopProto.CityResponse response) {
                copyOnWrite();
                applySetCityResponse(instance, response);
                return this;
            }

            public Builder setChatListResponse(ChatProto.ChatListResponse response) {
                copyOnWrite();
                assignChatListResponse(instance, response);
                return this;
            }

            public Builder setSyncResponse(ChatProto.SyncResponse response) {
                copyOnWrite();
                setSync(instance, response);
                return this;
            }

            /**
             * ShopProto recommendation payload. setShopRecommendResponse further down takes a
             * MerchandiseProto type, and the two are not interchangeable.
             */
            public Builder setRecommendResponse(ShopProto.RecommendResponse response) {
                copyOnWrite();
                setRecommend(instance, response);
                return this;
            }

            public Builder setSaveArticleResponse(InformationProto.SaveArticleResponse response) {
                copyOnWrite();
                setSaveArticle(instance, response);
                return this;
            }

            public Builder setHotUserDetailResponse(InformationProto.HotUserDetailResponse response) {
                copyOnWrite();
                setHotUserDetail(instance, response);
                return this;
            }

            /**
             * Topic payload with a merge counterpart just below. Topic, topic detail, topic status
             * and topic drafts detail are the InformationProto types that have both set and merge
             * methods.
             */
            public Builder setTopicResponse(InformationProto.TopicResponse response) {
                copyOnWrite();
                setTopic(instance, response);
                return this;
            }

            /**
             * Passes the argument to applyMergeTopicResponse. Use this instead of setTopicResponse
             * when the helper's combining behaviour is wanted rather than a plain set.
             */
            public Builder mergeTopicResponse(InformationProto.TopicResponse response) {
                copyOnWrite();
                applyMergeTopicResponse(instance, response);
                return this;
            }

            /**
             * Topic detail setter, paired with mergeTopicDetailResponse below.
             */
            public Builder setTopicDetailResponse(InformationProto.TopicDetailResponse response) {
                copyOnWrite();
                setTopicDetail(instance, response);
                return this;
            }

            /**
             * Merge path for topic detail. It routes to applyMergeTopicDetailResponse, following
             * the same copy-then-delegate pattern as the set path.
             */
            public Builder mergeTopicDetailResponse(InformationProto.TopicDetailResponse response) {
                copyOnWrite();
                applyMergeTopicDetailResponse(instance, response);
                return this;
            }

            public Builder setClickResponse(InformationProto.ClickResponse response) {
                copyOnWrite();
                assignClickResponse(instance, response);
                return this;
            }

            public Builder setAddressInfoResponse(UserProto.AddressInfoResponse response) {
                copyOnWrite();
                setAddressInfo(instance, response);
                return this;
            }

            /**
             * The first EsProto payload, for hot keywords. The search and search-result setters
             * further down also take EsProto types.
             */
            public Builder setHotKeywordResponse(EsProto.HotKeywordResponse response) {
                copyOnWrite();
                applySetHotKeywordResponse(instance, response);
                return this;
            }

            public Builder setHotNotesResponse(InformationProto.HotNotesResponse response) {
                copyOnWrite();
                applySetHotNotesResponse(instance, response);
                return this;
            }

            public Builder setArticleDetailResponse(InformationProto.ArticleDetailResponse response) {
                copyOnWrite();
                applySetArticleDetailResponse(instance, response);
                return this;
            }

            public Builder setContentResponse(MerchandiseProto.ContentResponse response) {
                copyOnWrite();
                setContent(instance, response);
                return this;
            }

            public Builder setCartListResponse(MerchandiseProto.CartListResponse response) {
                copyOnWrite();
                assignCartListResponse(instance, response);
                return this;
            }

            public Builder setCartCountResponse(MerchandiseProto.CartCountResponse response) {
                copyOnWrite();
                assignCartCountResponse(instance, response);
                return this;
            }

            /**
             * V1 and V2 add-order results are separate types with separate helpers, setAddOrderV1
             * and setAddOrderV2. A caller chooses the setter that matches the response type it
             * holds.
             */
            public Builder setAddOrderV1Response(MerchandiseProto.AddOrderV1Response response) {
                copyOnWrite();
                setAddOrderV1(instance, response);
                return this;
            }

            public Builder setAddOrderV2Response(MerchandiseProto.AddOrderV2Response response) {
                copyOnWrite();
                setAddOrderV2(instance, response);
                return this;
            }

            public Builder setShopConfigResponse(ShopProto.ShopConfigResponse response) {
                copyOnWrite();
                assignShopConfigResponse(instance, response);
                return this;
            }

            /**
             * Shop translation result from ShopProto goes through applySetShopTranslateResponse.
             */
            public Builder setShopTranslateResponse(ShopProto.ShopTranslateResponse response) {
                copyOnWrite();
                applySetShopTranslateResponse(instance, response);
                return this;
            }

            public Builder setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse response) {
                copyOnWrite();
                applySetScoreOrderDetailResponse(instance, response);
                return this;
            }

            public Builder setAfterSalesListResponse(MerchandiseProto.AfterSalesListResponse response) {
                copyOnWrite();
                applySetAfterSalesListResponse(instance, response);
                return this;
            }

            public Builder setShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse response) {
                copyOnWrite();
                assignShopOrderInfoResponse(instance, response);
                return this;
            }

            public Builder setAfterSalesInfoResponse(MerchandiseProto.AfterSalesInfoResponse response) {
                copyOnWrite();
                setAfterSalesInfo(instance, response);
                return this;
            }

            public Builder setMyShopOrderResponse(MerchandiseProto.MyShopOrderResponse response) {
                copyOnWrite();
                assignMyShopOrderResponse(instance, response);
                return this;
            }

            public Builder setMsgResponse(UserProto.MsgResponse response) {
                copyOnWrite();
                applySetMsgResponse(instance, response);
                return this;
            }

            public Builder setMsgListResponse(UserProto.MsgListResponse response) {
                copyOnWrite();
                applySetMsgListResponse(instance, response);
                return this;
            }

            public Builder setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse response) {
                copyOnWrite();
                assignGetSystemConfigResponse(instance, response);
                return this;
            }

            public Builder setSignResponse(UserProto.SignResponse response) {
                copyOnWrite();
                applySetSignResponse(instance, response);
                return this;
            }

            public Builder setDraftsResponse(UserProto.DraftsResponse response) {
                copyOnWrite();
                applySetDraftsResponse(instance, response);
                return this;
            }

            /**
             * EquipmentProto payloads (product category, brand list, product list, product detail,
             * brand detail) each have a setter here and no merge method.
             */
            public Builder setProductCategoryResponse(EquipmentProto.ProductCategoryResponse response) {
                copyOnWrite();
                applySetProductCategoryResponse(instance, response);
                return this;
            }

            public Builder setBrandListResponse(EquipmentProto.BrandListResponse response) {
                copyOnWrite();
                assignBrandListResponse(instance, response);
                return this;
            }

            public Builder setProductListResponse(EquipmentProto.ProductListResponse response) {
                copyOnWrite();
                applySetProductListResponse(instance, response);
                return this;
            }

            public Builder setProductDetailResponse(EquipmentProto.ProductDetailResponse response) {
                copyOnWrite();
                applySetProductDetailResponse(instance, response);
                return this;
            }

            public Builder setBrandDetailResponse(EquipmentProto.BrandDetailResponse response) {
                copyOnWrite();
                assignBrandDetailResponse(instance, response);
                return this;
            }

            /**
             * Diving detail and diving shop list are separate ShopProto types with their own
             * helpers, setDivingDetail and applySetDivingShopListResponse.
             */
            public Builder setDivingDetailResponse(ShopProto.DivingDetailResponse response) {
                copyOnWrite();
                setDivingDetail(instance, response);
                return this;
            }

            public Builder setDivingShopListResponse(ShopProto.DivingShopListResponse response) {
                copyOnWrite();
                applySetDivingShopListResponse(instance, response);
                return this;
            }

            public Builder setMyShopResponse(ShopProto.MyShopResponse response) {
                copyOnWrite();
                assignMyShopResponse(instance, response);
                return this;
            }

            /**
             * The V2 after-sales types are separate from the unversioned AfterSalesInfoResponse
             * and AfterSalesListResponse setters above, so both generations can be passed to this
             * builder.
             */
            public Builder setAfterSalesInfoV2Response(MerchandiseProto.AfterSalesInfoV2Response response) {
                copyOnWrite();
                applySetAfterSalesInfoV2Response(instance, response);
                return this;
            }

            public Builder setAfterSalesListV2Response(MerchandiseProto.AfterSalesListV2Response response) {
                copyOnWrite();
                applySetAfterSalesListV2Response(instance, response);
                return this;
            }

            /**
             * The V1 shop-order types follow the same pattern as the after-sales V2 setters. They
             * are distinct from ShopOrderInfoResponse and MyShopOrderResponse, and each has its
             * own assign… helper.
             */
            public Builder setShopOrderInfoV1Response(MerchandiseProto.ShopOrderInfoV1Response response) {
                copyOnWrite();
                assignShopOrderInfoV1Response(instance, response);
                return this;
            }

            public Builder setMyShopOrderV1Response(MerchandiseProto.MyShopOrderV1Response response) {
                copyOnWrite();
                assignMyShopOrderV1Response(instance, response);
                return this;
            }

            public Builder setSectionResponse(UserProto.SectionResponse response) {
                copyOnWrite();
                assignSectionResponse(instance, response);
                return this;
            }

            /**
             * UserProto region lookups (country, province, city, area) are separate from the
             * ShopProto country, province and city setters earlier in the class.
             */
            public Builder setGetCountryResponse(UserProto.GetCountryResponse response) {
                copyOnWrite();
                assignGetCountryResponse(instance, response);
                return this;
            }

            public Builder setGetProvinceResponse(UserProto.GetProvinceResponse response) {
                copyOnWrite();
                assignGetProvinceResponse(instance, response);
                return this;
            }

            public Builder setGetCityResponse(UserProto.GetCityResponse response) {
                copyOnWrite();
                assignGetCityResponse(instance, response);
                return this;
            }

            public Builder setGetAreaResponse(UserProto.GetAreaResponse response) {
                copyOnWrite();
                assignGetAreaResponse(instance, response);
                return this;
            }

            /**
             * Takes UserProto.MyResponse and goes through applySetMyResponse. It is unrelated to
             * setMyShopResponse, which takes a ShopProto type.
             */
            public Builder setMyResponse(UserProto.MyResponse response) {
                copyOnWrite();
                applySetMyResponse(instance, response);
                return this;
            }

            /**
             * Plain login result. The third-party and mobile login setters earlier take different
             * UserProto types.
             */
            public Builder setLoginResponse(UserProto.LoginResponse response) {
                copyOnWrite();
                setLogin(instance, response);
                return this;
            }

            public Builder setRegisterResponse(UserProto.RegisterResponse response) {
                copyOnWrite();
                setRegister(instance, response);
                return this;
            }

            public Builder setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse response) {
                copyOnWrite();
                applySetExchangeCommodityResponse(instance, response);
                return this;
            }

            public Builder setScoreResponse(UserProto.ScoreResponse response) {
                copyOnWrite();
                applySetScoreResponse(instance, response);
                return this;
            }

            public Builder setExchangeRecordResponse(UserProto.ExchangeRecordResponse response) {
                copyOnWrite();
                applySetExchangeRecordResponse(instance, response);
                return this;
            }

            public Builder setScoreCommodityResponse(UserProto.ScoreCommodityResponse response) {
                copyOnWrite();
                applySetScoreCommodityResponse(instance, response);
                return this;
            }

            public Builder setCertListResponse(UserProto.CertListResponse response) {
                copyOnWrite();
                assignCertListResponse(instance, response);
                return this;
            }

            public Builder setCertDetailResponse(UserProto.CertDetailResponse response) {
                copyOnWrite();
                assignCertDetailResponse(instance, response);
                return this;
            }

            /**
             * Screened-list and blacklist results are separate payloads. setIsBlacklistResponse
             * earlier takes a third, distinct type.
             */
            public Builder setScreenedlistResponse(UserProto.ScreenedlistResponse response) {
                copyOnWrite();
                applySetScreenedlistResponse(instance, response);
                return this;
            }

            public Builder setBlacklistResponse(UserProto.BlacklistResponse response) {
                copyOnWrite();
                applySetBlacklistResponse(instance, response);
                return this;
            }

            public Builder setCheckVersionResponse(UserProto.CheckVersionResponse response) {
                copyOnWrite();
                applySetCheckVersionResponse(instance, response);
                return this;
            }

            /**
             * Search and search-result are two EsProto types with their own assign… helpers.
             */
            public Builder setSearchResponse(EsProto.SearchResponse response) {
                copyOnWrite();
                assignSearchResponse(instance, response);
                return this;
            }

            public Builder setSearchResultResponse(EsProto.SearchResultResponse response) {
                copyOnWrite();
                assignSearchResultResponse(instance, response);
                return this;
            }

            public Builder setShopRecommendResponse(MerchandiseProto.ShopRecommendResponse response) {
                copyOnWrite();
                assignShopRecommendResponse(instance, response);
                return this;
            }

            /**
             * The method and type names are used exactly as declared in MerchandiseProto, so
             * callers must match that spelling.
             */
            public Builder setShopSeachResponse(MerchandiseProto.ShopSeachResponse response) {
                copyOnWrite();
                applySetShopSeachResponse(instance, response);
                return this;
            }

            public Builder setShopDetailsResponse(MerchandiseProto.ShopDetailsResponse response) {
                copyOnWrite();
                assignShopDetailsResponse(instance, response);
                return this;
            }

            /**
             * Customer-lookup setters follow, each taking its own MerchandiseProto type. Callers
             * use the names exactly as declared.
             */
            public Builder setFindCusJiqirenResponse(MerchandiseProto.FindCusJiqirenResponse response) {
                copyOnWrite();
                applySetFindCusJiqirenResponse(instance, response);
                return this;
            }

            public Builder setFindCusKaichanResponse(MerchandiseProto.FindCusKaichanResponse response) {
                copyOnWrite();
                applySetFindCusKaichanResponse(instance, response);
                return this;
            }

            public Builder setFindCusQuestionResponse(MerchandiseProto.FindCusQuestionResponse response) {
                copyOnWrite();
                assignFindCusQuestionResponse(instance, response);
                return this;
            }

            public Builder setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse response) {
                copyOnWrite();
                assignFindCustomerPhoneResponse(instance, response);
                return this;
            }

            public Builder setMyShopCollectResponse(MerchandiseProto.MyShopCollectResponse response) {
                copyOnWrite();
                applySetMyShopCollectResponse(instance, response);
                return this;
            }

            public Builder setMyFollowResponse(InformationProto.MyFollowResponse response) {
                copyOnWrite();
                applySetMyFollowResponse(instance, response);
                return this;
            }

            public Builder setHomeFollowResponse(InformationProto.HomeFollowResponse response) {
                copyOnWrite();
                applySetHomeFollowResponse(instance, response);
                return this;
            }

            public Builder setTopicStatusResponse(InformationProto.TopicStatusResponse response) {
                copyOnWrite();
                applySetTopicStatusResponse(instance, response);
                return this;
            }

            /**
             * The only merge method here that calls a helper named combine…. Like the other merges
             * it uses copyOnWrite first and returns this builder.
             */
            public Builder mergeTopicStatusResponse(InformationProto.TopicStatusResponse response) {
                copyOnWrite();
                combineTopicStatusResponse(instance, response);
                return this;
            }

            public Builder setNearbyInfoResponse(InformationProto.NearbyInfoResponse response) {
                copyOnWrite();
                assignNearbyInfoResponse(instance, response);
                return this;
            }

            public Builder setHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse response) {
                copyOnWrite();
                applySetHotNotesDynamicResponse(instance, response);
                return this;
            }

            public Builder setArticleStatusResponse(InformationProto.ArticleStatusResponse response) {
                copyOnWrite();
                applySetArticleStatusResponse(instance, response);
                return this;
            }

            public Builder setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse response) {
                copyOnWrite();
                assignHotRecommendNotesResponse(instance, response);
                return this;
            }

            public Builder setSaveTopicResponse(InformationProto.SaveTopicResponse response) {
                copyOnWrite();
                applySetSaveTopicResponse(instance, response);
                return this;
            }

            /**
             * Topic drafts detail setter. Its merge counterpart follows directly.
             */
            public Builder setTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse response) {
                copyOnWrite();
                setTopicDraftsDetail(instance, response);
                return this;
            }

            /**
             * Merge path for topic drafts detail. It is the last paired set/merge in the class.
             */
            public Builder mergeTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse response) {
                copyOnWrite();
                applyMergeTopicDraftsDetailResponse(instance, response);
                return this;
            }

            /**
             * The only PushProto payload in the envelope, holding a notification-switch query
             * result.
             */
            public Builder setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse response) {
                copyOnWrite();
                assignQueryNotifySwitchResponse(instance, response);
                return this;
            }

            public Builder setLevelNameResponse(UserProto.LevelNameResponse response) {
                copyOnWrite();
                setLevelName(instance, response);
                return this;
            }

            public Builder setSupplementarySignResponse(UserProto.SupplementarySignResponse response) {
                copyOnWrite();
                assignSupplementarySignResponse(instance, response);
                return this;
            }

            public Builder setChannelResponse(InformationProto.ChannelResponse response) {
                copyOnWrite();
                assignChannelResponse(instance, response);
                return this;
            }

            public Builder setChannelInfoResponse(InformationProto.ChannelInfoResponse response) {
                copyOnWrite();
                assignChannelInfoResponse(instance, response);
                return this;
            }

            public Builder setSignInfoResponse(UserProto.SignInfoResponse response) {
                copyOnWrite();
                applySetSignInfoResponse(instance, response);
                return this;
            }

            public Builder setOrderCommentInfoResponse(MerchandiseProto.OrderCommentInfoResponse response) {
                copyOnWrite();
                assignOrderCommentInfoResponse(instance, response);
                return this;
            }

            public Builder setOrderCommentResponse(MerchandiseProto.OrderCommentResponse response) {
                copyOnWrite();
                assignOrderCommentResponse(instance, response);
                return this;
            }

            public Builder setOrgNameResponse(UserProto.OrgNameResponse response) {
                copyOnWrite();
                assignOrgNameResponse(instance, response);
                return this;
            }

            public Builder setCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse response) {
                copyOnWrite();
                applySetCheckAddressFreeResponse(instance, response);
                return this;
            }

            /**
             * Takes MerchandiseProto.OrderCommentV2Response. It sits alongside
             * setOrderCommentResponse and setOrderCommentInfoResponse rather than replacing either
             * of them.
             */
            public Builder setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response response) {
                copyOnWrite();
                assignOrderCommentV2Response(instance, response);
                return this;
            }

            /**
             * The text setter for the code value. setCodeBytes below is the alternative for
             * callers that already hold a ByteString, and each goes through its own helper.
             */
            public Builder setCode(String value) {
                copyOnWrite();
                // Any null handling or text validation for the String form happens in
                // setCodeValue, not in this builder method.
                setCodeValue(instance, value);
                return this;
            }

            /**
             * The ByteString form goes through setCodeFromBytes. Whether or how the bytes are
             * checked as text is decided in that helper.
             */
            public Builder setCodeBytes(ByteString value) {
                copyOnWrite();
                setCodeFromBytes(instance, value);
                return this;
            }

            /**
             * Sets the message text from a String through setMsgText. Together with setCode, these
             * are the only non-payload values this builder sets.
             */
            public Builder setMsg(String value) {
                copyOnWrite();
                setMsgText(instance, value);
                return this;
            }

            /**
             * The ByteString counterpart of setMsg, routed to setMsgFromBytes.
             */
            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                setMsgFromBytes(instance, value);
                return this;
            }

            /**
             * The first of four merge-only methods. UseRecordResponse has no set… method in this
             * builder, so merging is the only way to supply it here.
             */
            public Builder mergeUseRecordResponse(OrderProto.UseRecordResponse response) {
                copyOnWrite();
                mergeUseRecord(instance, response);
                return this;
            }

            /**
             * Merge-only as well, since no setUpdateChatResponse appears in this class. It goes
             * through mergeUpdateChat.
             */
            public Builder mergeUpdateChatResponse(ChatProto.UpdateChatResponse response) {
                copyOnWrite();
                mergeUpdateChat(instance, response);
                return this;
            }

            /**
             * Merge-only entry for the user comment count. It routes to mergeUserCommentCount
             * after the usual copyOnWrite() guard.
             */
            public Builder mergeUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse response) {
                copyOnWrite();
                mergeUserCommentCount(instance, response);
                return this;
            }

            /**
             * The last merge-only method, for user comments, routed to mergeUserComment. As with
             * every method here, it returns this builder so the chain can end with build().
             */
            public Builder mergeUserCommentResponse(MerchandiseProto.UserCommentResponse response) {
                copyOnWrite();
                mergeUserComment(instance, response);
                return this;
            }
        }
    }

}
