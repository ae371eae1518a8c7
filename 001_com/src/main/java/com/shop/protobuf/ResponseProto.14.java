/*
 * Builds responseMessage values on top of protobuf-lite: the nested Builder has one setter per
 * response payload, drawn from UserProto, ShopProto, EsProto, MerchandiseProto, InformationProto,
 * CommonProto, ChatProto, CommentProto, OrderProto, PushProto and EquipmentProto. Every setter
 * follows the same three steps. copyOnWrite() gives the builder a private working instance, a
 * static helper on responseMessage receives that instance and the caller's argument, and the
 * builder returns itself so calls can be chained. The only state the setters share is the
 * inherited instance field, which every one of them writes through. A Builder starts from
 * responseMessage.defaultInstanceForBuilder() and, because its constructor is private, only code
 * in this file can create one.
 */
package com.shop.protobuf;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Serves only as the enclosing class for responseMessage; it declares nothing else here and is
 * final, so it cannot be subclassed.
 */
public final class ResponseProto {

    /**
     * The two type arguments bind the lite base class to this message and its Builder, so
     * inherited methods such as toBuilder return Builder and Builder.build returns responseMessage
     * without casts.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, Builder> 
		    implements responseMessageOrBuilder  {
    
		/**
		 * Mutable companion of responseMessage; because it implements the same
		 * responseMessageOrBuilder interface as the message, callers can accept either a finished
		 * message or a builder still in progress through that one type.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<responseMessage, Builder> implements  responseMessageOrBuilder {
            public Builder setSignResponse(UserProto.SignResponse.Builder userSignResponse) {
                // copyOnWrite() must run before instance is touched. Once build() has handed out
                // the current instance, this call swaps in a fresh copy first. For example,
                // b.setSignResponse(x); m1 = b.build(); b.setCountryResponse(y) leaves m1 without
                // the country payload. Without this step, any later setter would change a message
                // that was already built and possibly shared.
                copyOnWrite();
                // instance is the builder's working message, inherited from
                // GeneratedMessageLite.Builder; it is passed in explicitly because the helper is a
                // static member of responseMessage, not of Builder.
                responseMessage.applySetSignResponseBuilder(instance, userSignResponse);
                // Returning this allows chains such as
                // builder.setSignResponse(a).setMyResponse(b).build() without an intermediate
                // variable; every setter below ends the same way.
                return this;
            }

            /**
             * Same three steps as setSignResponse, but this one takes a UserProto.SignInfoResponse
             * builder, despite the parameter name userRspHeadBuilder, and routes it to
             * applySetSignInfoResponseBuilder.
             */
            public Builder setSignInfoResponse(UserProto.SignInfoResponse.Builder userRspHeadBuilder) {
                copyOnWrite();
                responseMessage.applySetSignInfoResponseBuilder(instance, userRspHeadBuilder);
                return this;
            }

            /**
             * The helper here is assignSupplementarySignResponseBuilder. Helper names switch
             * between applySet...Builder, assign...Builder, set...FromBuilder and bare set...
             * forms, so a new setter must call the exact helper declared on responseMessage rather
             * than copy a neighbour's pattern.
             */
            public Builder setSupplementarySignResponse(UserProto.SupplementarySignResponse.Builder supplementarySignResponse) {
                copyOnWrite();
                responseMessage.assignSupplementarySignResponseBuilder(instance, supplementarySignResponse);
                return this;
            }

            /**
             * UserProto.MyResponse goes through its own helper, so it is a separate payload from
             * MyShopResponse and MyFollowResponse further down.
             */
            public Builder setMyResponse(UserProto.MyResponse.Builder myResponse) {
                copyOnWrite();
                responseMessage.applySetMyResponseBuilder(instance, myResponse);
                return this;
            }

            /**
             * CountryResponse is a ShopProto type, whereas setGetCountryResponse takes
             * UserProto.GetCountryResponse. They are two distinct payloads with two helpers and
             * cannot be swapped for each other.
             */
            public Builder setCountryResponse(ShopProto.CountryResponse.Builder country) {
                copyOnWrite();
                responseMessage.setCountryFromBuilder(instance, country);
                return this;
            }

            /**
             * ProvinceResponse here is ShopProto; the UserProto GetProvinceResponse has its own
             * setter further down with the assign...Builder helper.
             */
            public Builder setProvinceResponse(ShopProto.ProvinceResponse.Builder province) {
                copyOnWrite();
                responseMessage.applySetProvinceResponseBuilder(instance, province);
                return this;
            }

            /**
             * ShopProto.CityResponse here and UserProto.GetCityResponse in setGetCityResponse are
             * separate message types, each written by its own helper.
             */
            public Builder setCityResponse(ShopProto.CityResponse.Builder city) {
                copyOnWrite();
                responseMessage.applySetCityResponseBuilder(instance, city);
                return this;
            }

            /**
             * First of the four UserProto Get... location setters; all four use assign...Builder
             * helpers rather than the applySet... form of the ShopProto ones above.
             */
            public Builder setGetCityResponse(UserProto.GetCityResponse.Builder getCity) {
                copyOnWrite();
                responseMessage.assignGetCityBuilder(instance, getCity);
                return this;
            }

            public Builder setGetCountryResponse(UserProto.GetCountryResponse.Builder getCountry) {
                copyOnWrite();
                responseMessage.assignGetCountryBuilder(instance, getCountry);
                return this;
            }

            public Builder setGetProvinceResponse(UserProto.GetProvinceResponse.Builder getProvince) {
                copyOnWrite();
                responseMessage.assignGetProvinceBuilder(instance, getProvince);
                return this;
            }

            /**
             * GetAreaResponse has no ShopProto counterpart in this builder, so area data can only
             * be set through this UserProto form.
             */
            public Builder setGetAreaResponse(UserProto.GetAreaResponse.Builder getArea) {
                copyOnWrite();
                responseMessage.assignGetAreaBuilder(instance, getArea);
                return this;
            }

            /**
             * The three EsProto payloads (hot keywords, search, search results) each have their
             * own setter and helper; nothing merges them.
             */
            public Builder setHotKeywordResponse(EsProto.HotKeywordResponse.Builder hotKeyword) {
                copyOnWrite();
                responseMessage.applySetHotKeywordResponseBuilder(instance, hotKeyword);
                return this;
            }

            public Builder setSearchResponse(EsProto.SearchResponse.Builder search) {
                copyOnWrite();
                responseMessage.applySetSearchResponseBuilder(instance, search);
                return this;
            }

            /**
             * The parameter reuses the name search from setSearchResponse, but the type is
             * EsProto.SearchResultResponse and the helper is assignSearchResultBuilder, so the two
             * setters fill different payloads.
             */
            public Builder setSearchResultResponse(EsProto.SearchResultResponse.Builder search) {
                copyOnWrite();
                responseMessage.assignSearchResultBuilder(instance, search);
                return this;
            }

            /**
             * Takes a UserProto.DraftsResponse builder; topic drafts use the separate
             * InformationProto TopicDraftsDetailResponse setter instead.
             */
            public Builder setDraftsResponse(UserProto.DraftsResponse.Builder userDraftsResponse) {
                copyOnWrite();
                responseMessage.applySetDraftsResponseBuilder(instance, userDraftsResponse);
                return this;
            }

            /**
             * AfterSalesListResponse and the AfterSalesListV2Response set further down are
             * distinct MerchandiseProto types, so picking the wrong setter fills the other
             * payload.
             */
            public Builder setAfterSalesListResponse(MerchandiseProto.AfterSalesListResponse.Builder productAfterSalesList) {
                copyOnWrite();
                responseMessage.applySetAfterSalesListResponseBuilder(instance, productAfterSalesList);
                return this;
            }

            /**
             * MyShopResponse comes from ShopProto, while the order-related MyShopOrderResponse and
             * MyShopOrderV1Response come from MerchandiseProto and have their own setters.
             */
            public Builder setMyShopResponse(ShopProto.MyShopResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignMyShopBuilder(instance, response);
                return this;
            }

            /**
             * Cart count and cart list are two separate MerchandiseProto payloads, set through
             * assignCartCountBuilder and assignCartListBuilder respectively.
             */
            public Builder setCartCountResponse(MerchandiseProto.CartCountResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignCartCountBuilder(instance, response);
                return this;
            }

            public Builder setCartListResponse(MerchandiseProto.CartListResponse.Builder cartList) {
                copyOnWrite();
                responseMessage.assignCartListBuilder(instance, cartList);
                return this;
            }

            /**
             * ChannelInfoResponse and ChannelResponse are two separate InformationProto payloads
             * with two helpers, assignChannelInfoBuilder and assignChannelBuilder.
             */
            public Builder setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder channelBuilder) {
                copyOnWrite();
                responseMessage.assignChannelInfoBuilder(instance, channelBuilder);
                return this;
            }

            public Builder setChannelResponse(InformationProto.ChannelResponse.Builder channel) {
                copyOnWrite();
                responseMessage.assignChannelBuilder(instance, channel);
                return this;
            }

            /**
             * Exchange records and exchange commodities are separate UserProto payloads;
             * setExchangeCommodityResponse further down uses
             * applySetExchangeCommodityResponseBuilder.
             */
            public Builder setExchangeRecordResponse(UserProto.ExchangeRecordResponse.Builder userExchangeRecordResponse) {
                copyOnWrite();
                responseMessage.applySetExchangeRecordResponseBuilder(instance, userExchangeRecordResponse);
                return this;
            }

            /**
             * Takes a UserProto.GetUserInfoResponse builder and hands it to
             * assignGetUserInfoBuilder along with the working instance.
             */
            public Builder setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder getUserInfo) {
                copyOnWrite();
                responseMessage.assignGetUserInfoBuilder(instance, getUserInfo);
                return this;
            }

            /**
             * The only CommonProto payload this builder accepts; it is passed to
             * assignGetSystemConfigBuilder.
             */
            public Builder setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.Builder config) {
                copyOnWrite();
                responseMessage.assignGetSystemConfigBuilder(instance, config);
                return this;
            }

            /**
             * ChatProto payloads go through several differently named helpers (setSyncFromBuilder,
             * applySetChatMsgResponseBuilder, applySetUpdateChatResponse, assignChatListBuilder),
             * not one shared chat helper.
             */
            public Builder setSyncResponse(ChatProto.SyncResponse.Builder sync) {
                copyOnWrite();
                responseMessage.setSyncFromBuilder(instance, sync);
                return this;
            }

            /**
             * CommentDetailResponse and SaveCommentResponse come from CommentProto, while the
             * order and user comment payloads below come from MerchandiseProto.
             */
            public Builder setCommentDetailResponse(CommentProto.CommentDetailResponse.Builder commentsBuilder) {
                copyOnWrite();
                responseMessage.setCommentDetailFromBuilder(instance, commentsBuilder);
                return this;
            }

            /**
             * Takes an InformationProto.ClickResponse builder and hands it to assignClickBuilder.
             */
            public Builder setClickResponse(InformationProto.ClickResponse.Builder click) {
                copyOnWrite();
                responseMessage.assignClickBuilder(instance, click);
                return this;
            }

            /**
             * TicketResponse and GetTicketResponse are separate OrderProto payloads; this one uses
             * setTicketFromBuilder, the other assignGetTicketBuilder.
             */
            public Builder setTicketResponse(OrderProto.TicketResponse.Builder ticket) {
                copyOnWrite();
                responseMessage.setTicketFromBuilder(instance, ticket);
                return this;
            }

            /**
             * Takes an OrderProto.SaveOrderResponse builder; the MerchandiseProto AddOrderV1 and
             * AddOrderV2 payloads have their own setters.
             */
            public Builder setSaveOrderResponse(OrderProto.SaveOrderResponse.Builder saveOrder) {
                copyOnWrite();
                responseMessage.setSaveOrderFromBuilder(instance, saveOrder);
                return this;
            }

            public Builder setGetTicketResponse(OrderProto.GetTicketResponse.Builder ticket) {
                copyOnWrite();
                responseMessage.assignGetTicketBuilder(instance, ticket);
                return this;
            }

            public Builder setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.Builder userExchangeCommodityResponse) {
                copyOnWrite();
                responseMessage.applySetExchangeCommodityResponseBuilder(instance, userExchangeCommodityResponse);
                return this;
            }

            /**
             * MsgListResponse and the MsgResponse set near the end are separate UserProto payloads
             * with different helpers.
             */
            public Builder setMsgListResponse(UserProto.MsgListResponse.Builder msg) {
                copyOnWrite();
                responseMessage.setMsgListFromBuilder(instance, msg);
                return this;
            }

            /**
             * Takes a MerchandiseProto builder and passes it to assignFindCustomerPhoneBuilder
             * along with the working instance.
             */
            public Builder setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse.Builder customer) {
                copyOnWrite();
                responseMessage.assignFindCustomerPhoneBuilder(instance, customer);
                return this;
            }

            /**
             * The V1 after-sales info payload; AfterSalesInfoV2Response further down uses
             * setAfterSalesInfoV2FromBuilder.
             */
            public Builder setAfterSalesInfoResponse(MerchandiseProto.AfterSalesInfoResponse.Builder afterSalesInfo) {
                copyOnWrite();
                responseMessage.setAfterSalesInfoFromBuilder(instance, afterSalesInfo);
                return this;
            }

            /**
             * CommodityDetailResponse is a UserProto type, separate from the EquipmentProto
             * ProductDetailResponse further down.
             */
            public Builder setCommodityDetailResponse(UserProto.CommodityDetailResponse.Builder detail) {
                copyOnWrite();
                responseMessage.setCommodityDetailFromBuilder(instance, detail);
                return this;
            }

            /**
             * AddressInfoResponse is a UserProto payload; the address check in
             * setCheckAddressFreeResponse uses a MerchandiseProto type instead.
             */
            public Builder setAddressInfoResponse(UserProto.AddressInfoResponse.Builder address) {
                copyOnWrite();
                responseMessage.setAddressInfoFromBuilder(instance, address);
                return this;
            }

            /**
             * Takes an OrderProto.RefundInfoResponse builder and routes it through
             * setRefundInfoFromBuilder.
             */
            public Builder setRefundInfoResponse(OrderProto.RefundInfoResponse.Builder refundInfo) {
                copyOnWrite();
                responseMessage.setRefundInfoFromBuilder(instance, refundInfo);
                return this;
            }

            /**
             * The login payloads are separate UserProto types with separate setters:
             * MobileLoginResponse here, ThirdLoginResponse and LoginResponse further down.
             */
            public Builder setMobileLoginResponse(UserProto.MobileLoginResponse.Builder response) {
                copyOnWrite();
                responseMessage.setMobileLoginFromBuilder(instance, response);
                return this;
            }

            /**
             * Takes a MerchandiseProto builder; the V1 form of this payload has its own setter,
             * setMyShopOrderV1Response.
             */
            public Builder setMyShopOrderResponse(MerchandiseProto.MyShopOrderResponse.Builder order) {
                copyOnWrite();
                responseMessage.applySetMyShopOrderResponseBuilder(instance, order);
                return this;
            }

            /**
             * FindCusJiqiren, FindCusQuestion and FindCusKaichan are three MerchandiseProto
             * payloads, each routed to its own helper.
             */
            public Builder setFindCusJiqirenResponse(MerchandiseProto.FindCusJiqirenResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetFindCusJiqirenResponseBuilder(instance, response);
                return this;
            }

            public Builder setFindCusQuestionResponse(MerchandiseProto.FindCusQuestionResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignFindCusQuestionBuilder(instance, response);
                return this;
            }

            public Builder setFindCusKaichanResponse(MerchandiseProto.FindCusKaichanResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetFindCusKaichanResponseBuilder(instance, response);
                return this;
            }

            /**
             * Hot notes come in three separate InformationProto payloads: HotNotes here,
             * HotRecommendNotes next and HotNotesDynamic near the end.
             */
            public Builder setHotNotesResponse(InformationProto.HotNotesResponse.Builder note) {
                copyOnWrite();
                responseMessage.applySetHotNotesResponseBuilder(instance, note);
                return this;
            }

            public Builder setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse.Builder hotRecommendNotesResponse) {
                copyOnWrite();
                responseMessage.applySetHotRecommendNotesResponseBuilder(instance, hotRecommendNotesResponse);
                return this;
            }

            /**
             * The helper is the bare setSaveArticle, with no FromBuilder or Builder suffix, though
             * it still receives a builder.
             */
            public Builder setSaveArticleResponse(InformationProto.SaveArticleResponse.Builder article) {
                copyOnWrite();
                responseMessage.setSaveArticle(instance, article);
                return this;
            }

            /**
             * Nearby info and home follow are separate InformationProto payloads, each passed with
             * the working instance to its own helper.
             */
            public Builder setNearbyInfoResponse(InformationProto.NearbyInfoResponse.Builder informationNearbyInfoResponse) {
                copyOnWrite();
                responseMessage.assignNearbyInfoBuilder(instance, informationNearbyInfoResponse);
                return this;
            }

            public Builder setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder informationHomeFollowResponse) {
                copyOnWrite();
                responseMessage.applySetHomeFollowResponseBuilder(instance, informationHomeFollowResponse);
                return this;
            }

            /**
             * Article detail and article status are distinct InformationProto payloads; each has
             * its own applySet...Builder helper.
             */
            public Builder setArticleDetailResponse(InformationProto.ArticleDetailResponse.Builder article) {
                copyOnWrite();
                responseMessage.applySetArticleDetailResponseBuilder(instance, article);
                return this;
            }

            public Builder setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder status) {
                copyOnWrite();
                responseMessage.applySetArticleStatusResponseBuilder(instance, status);
                return this;
            }

            /**
             * Another helper without a suffix, setTopicDetail. It differs from setTopicFromBuilder
             * and setTopicDraftsDetailFromBuilder used for the other topic payloads.
             */
            public Builder setTopicDetailResponse(InformationProto.TopicDetailResponse.Builder topicDetail) {
                copyOnWrite();
                responseMessage.setTopicDetail(instance, topicDetail);
                return this;
            }

            /**
             * AddOrderV1Response and AddOrderV2Response are separate MerchandiseProto types; V2
             * uses the bare setAddOrderV2 helper.
             */
            public Builder setAddOrderV1Response(MerchandiseProto.AddOrderV1Response.Builder response) {
                copyOnWrite();
                responseMessage.setAddOrderV1FromBuilder(instance, response);
                return this;
            }

            /**
             * Takes a UserProto.LevelNameResponse builder and routes it through
             * setLevelNameFromBuilder.
             */
            public Builder setLevelNameResponse(UserProto.LevelNameResponse.Builder levelName) {
                copyOnWrite();
                responseMessage.setLevelNameFromBuilder(instance, levelName);
                return this;
            }

            public Builder setChatMsgResponse(ChatProto.ChatMsgResponse.Builder chat) {
                copyOnWrite();
                responseMessage.applySetChatMsgResponseBuilder(instance, chat);
                return this;
            }

            /**
             * Unlike most setters, this one takes a built ChatProto.UpdateChatResponse rather than
             * its Builder, so a caller holding a builder must call build() on it first.
             */
            public Builder setUpdateChatResponse(ChatProto.UpdateChatResponse update) {
                copyOnWrite();
                responseMessage.applySetUpdateChatResponse(instance, update);
                return this;
            }

            /**
             * Also takes a finished OrderProto.UseRecordResponse message rather than a builder,
             * and passes it to applySetUseRecordResponse.
             */
            public Builder setUseRecordResponse(OrderProto.UseRecordResponse useRecord) {
                copyOnWrite();
                responseMessage.applySetUseRecordResponse(instance, useRecord);
                return this;
            }

            /**
             * Takes a CommentProto.SaveCommentResponse builder and routes it through
             * setSaveCommentFromBuilder.
             */
            public Builder setSaveCommentResponse(CommentProto.SaveCommentResponse.Builder save) {
                copyOnWrite();
                responseMessage.setSaveCommentFromBuilder(instance, save);
                return this;
            }

            public Builder setChatListResponse(ChatProto.ChatListResponse.Builder chat) {
                copyOnWrite();
                responseMessage.assignChatListBuilder(instance, chat);
                return this;
            }

            /**
             * The only PushProto payload this builder accepts.
             */
            public Builder setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.Builder query) {
                copyOnWrite();
                responseMessage.applySetQueryNotifySwitchResponseBuilder(instance, query);
                return this;
            }

            /**
             * Score, score order detail and score commodity are three separate UserProto payloads,
             * each with its own helper.
             */
            public Builder setScoreResponse(UserProto.ScoreResponse.Builder score) {
                copyOnWrite();
                responseMessage.applySetScoreResponseBuilder(instance, score);
                return this;
            }

            /**
             * Takes a UserProto.ScreenedlistResponse builder and passes it to
             * assignScreenedlistBuilder.
             */
            public Builder setScreenedlistResponse(UserProto.ScreenedlistResponse.Builder screenedlist) {
                copyOnWrite();
                responseMessage.assignScreenedlistBuilder(instance, screenedlist);
                return this;
            }

            /**
             * Takes a UserProto.CheckVersionResponse builder and passes it to
             * applySetCheckVersionResponseBuilder.
             */
            public Builder setCheckVersionResponse(UserProto.CheckVersionResponse.Builder checkVersion) {
                copyOnWrite();
                responseMessage.applySetCheckVersionResponseBuilder(instance, checkVersion);
                return this;
            }

            public Builder setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse.Builder score) {
                copyOnWrite();
                responseMessage.applySetScoreOrderDetailResponseBuilder(instance, score);
                return this;
            }

            /**
             * ShopProto.RecommendResponse here is distinct from
             * MerchandiseProto.ShopRecommendResponse further down.
             */
            public Builder setRecommendResponse(ShopProto.RecommendResponse.Builder recommend) {
                copyOnWrite();
                responseMessage.setRecommendFromBuilder(instance, recommend);
                return this;
            }

            /**
             * Follow data uses InformationProto.MyFollowResponse, separate from HomeFollowResponse
             * above.
             */
            public Builder setMyFollowResponse(InformationProto.MyFollowResponse.Builder follow) {
                copyOnWrite();
                responseMessage.applySetMyFollowResponseBuilder(instance, follow);
                return this;
            }

            public Builder setMyShopOrderV1Response(MerchandiseProto.MyShopOrderV1Response.Builder myShopOrderV1Response) {
                copyOnWrite();
                responseMessage.assignMyShopOrderV1Builder(instance, myShopOrderV1Response);
                return this;
            }

            /**
             * Takes an InformationProto builder for topic drafts, which is separate from the
             * UserProto DraftsResponse set earlier.
             */
            public Builder setTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.setTopicDraftsDetailFromBuilder(instance, response);
                return this;
            }

            public Builder setAddOrderV2Response(MerchandiseProto.AddOrderV2Response.Builder response) {
                copyOnWrite();
                responseMessage.setAddOrderV2(instance, response);
                return this;
            }

            /**
             * Takes a MerchandiseProto.CheckAddressFreeResponse builder and passes it to
             * applySetCheckAddressFreeResponseBuilder.
             */
            public Builder setCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetCheckAddressFreeResponseBuilder(instance, response);
                return this;
            }

            /**
             * Saving a topic and saving an article are separate InformationProto payloads with
             * different helpers.
             */
            public Builder setSaveTopicResponse(InformationProto.SaveTopicResponse.Builder response) {
                copyOnWrite();
                responseMessage.setSaveTopicFromBuilder(instance, response);
                return this;
            }

            public Builder setThirdLoginResponse(UserProto.ThirdLoginResponse.Builder response) {
                copyOnWrite();
                responseMessage.setThirdLoginFromBuilder(instance, response);
                return this;
            }

            /**
             * The ShopProto translate payload, passed to applySetShopTranslateResponseBuilder.
             */
            public Builder setShopTranslateResponse(ShopProto.ShopTranslateResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetShopTranslateResponseBuilder(instance, response);
                return this;
            }

            public Builder setAfterSalesListV2Response(MerchandiseProto.AfterSalesListV2Response.Builder response) {
                copyOnWrite();
                responseMessage.applySetAfterSalesListV2ResponseBuilder(instance, response);
                return this;
            }

            /**
             * The V2 after-sales info payload, separate from the V1 AfterSalesInfoResponse set
             * earlier.
             */
            public Builder setAfterSalesInfoV2Response(MerchandiseProto.AfterSalesInfoV2Response.Builder response) {
                copyOnWrite();
                responseMessage.setAfterSalesInfoV2FromBuilder(instance, response);
                return this;
            }

            /**
             * IsBlacklistResponse and BlacklistResponse are separate UserProto types; this one
             * uses setIsBlacklistFromBuilder, the next one assignBlacklistBuilder.
             */
            public Builder setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder response) {
                copyOnWrite();
                responseMessage.setIsBlacklistFromBuilder(instance, response);
                return this;
            }

            public Builder setBlacklistResponse(UserProto.BlacklistResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignBlacklistBuilder(instance, response);
                return this;
            }

            /**
             * Takes an OrderProto.OrderDetailResponse builder and passes it to
             * assignOrderDetailBuilder.
             */
            public Builder setOrderDetailResponse(OrderProto.OrderDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignOrderDetailBuilder(instance, response);
                return this;
            }

            /**
             * Cert list, cert detail and org name are three UserProto payloads, each assigned
             * through its own assign...Builder helper.
             */
            public Builder setCertListResponse(UserProto.CertListResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignCertListBuilder(instance, response);
                return this;
            }

            public Builder setCertDetailResponse(UserProto.CertDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignCertDetailBuilder(instance, response);
                return this;
            }

            public Builder setOrgNameResponse(UserProto.OrgNameResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignOrgNameBuilder(instance, response);
                return this;
            }

            /**
             * First of the EquipmentProto payloads; brand list, brand detail, product category and
             * product list follow further down with their own helpers.
             */
            public Builder setProductDetailResponse(EquipmentProto.ProductDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetProductDetailResponseBuilder(instance, response);
                return this;
            }

            /**
             * ShopDetailsResponse from MerchandiseProto and ShopDetailResponse from OrderProto
             * differ by one letter but are distinct types with distinct setters.
             */
            public Builder setShopDetailsResponse(MerchandiseProto.ShopDetailsResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignShopDetailsBuilder(instance, response);
                return this;
            }

            /**
             * The helper is the bare setContent, although it receives a
             * MerchandiseProto.ContentResponse builder.
             */
            public Builder setContentResponse(MerchandiseProto.ContentResponse.Builder response) {
                copyOnWrite();
                responseMessage.setContent(instance, response);
                return this;
            }

            /**
             * Takes an InformationProto.TopicResponse builder and routes it through
             * setTopicFromBuilder.
             */
            public Builder setTopicResponse(InformationProto.TopicResponse.Builder response) {
                copyOnWrite();
                responseMessage.setTopicFromBuilder(instance, response);
                return this;
            }

            /**
             * Takes a MerchandiseProto builder; ShopProto.RecommendResponse has its own setter,
             * setRecommendResponse.
             */
            public Builder setShopRecommendResponse(MerchandiseProto.ShopRecommendResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignShopRecommendBuilder(instance, response);
                return this;
            }

            /**
             * ShopInfoResponse is an OrderProto type, unlike ShopConfigResponse next, which is
             * ShopProto.
             */
            public Builder setShopInfoResponse(OrderProto.ShopInfoResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignShopInfoBuilder(instance, response);
                return this;
            }

            public Builder setShopConfigResponse(ShopProto.ShopConfigResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignShopConfigBuilder(instance, response);
                return this;
            }

            /**
             * Takes a MerchandiseProto.MyShopCollectResponse builder and passes it to
             * applySetMyShopCollectResponseBuilder.
             */
            public Builder setMyShopCollectResponse(MerchandiseProto.MyShopCollectResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetMyShopCollectResponseBuilder(instance, response);
                return this;
            }

            /**
             * Order comment info, order comment and order comment V2 are three separate
             * MerchandiseProto payloads, each with its own assign...Builder helper.
             */
            public Builder setOrderCommentInfoResponse(MerchandiseProto.OrderCommentInfoResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignOrderCommentInfoBuilder(instance, response);
                return this;
            }

            public Builder setOrderCommentResponse(MerchandiseProto.OrderCommentResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignOrderCommentBuilder(instance, response);
                return this;
            }

            public Builder setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response.Builder response) {
                copyOnWrite();
                responseMessage.assignOrderCommentV2Builder(instance, response);
                return this;
            }

            /**
             * The OrderProto shop detail payload; see setShopDetailsResponse for the
             * MerchandiseProto one.
             */
            public Builder setShopDetailResponse(OrderProto.ShopDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignShopDetailBuilder(instance, response);
                return this;
            }

            /**
             * Takes a finished MerchandiseProto.UserCommentResponse rather than a builder, so the
             * caller builds it first.
             */
            public Builder setUserCommentResponse(MerchandiseProto.UserCommentResponse response) {
                copyOnWrite();
                responseMessage.applySetUserCommentResponse(instance, response);
                return this;
            }

            /**
             * Likewise takes a built UserCommentCountResponse, and its helper name drops the
             * Builder suffix.
             */
            public Builder setUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse response) {
                copyOnWrite();
                responseMessage.applySetUserCommentCountResponse(instance, response);
                return this;
            }

            /**
             * The helper is the bare setLogin; RegisterResponse next uses setRegisterFromBuilder.
             */
            public Builder setLoginResponse(UserProto.LoginResponse.Builder response) {
                copyOnWrite();
                responseMessage.setLogin(instance, response);
                return this;
            }

            public Builder setRegisterResponse(UserProto.RegisterResponse.Builder response) {
                copyOnWrite();
                responseMessage.setRegisterFromBuilder(instance, response);
                return this;
            }

            /**
             * ShopOrderInfoV1Response and ShopOrderInfoResponse further down are separate
             * MerchandiseProto types with separate helpers.
             */
            public Builder setShopOrderInfoV1Response(MerchandiseProto.ShopOrderInfoV1Response.Builder response) {
                copyOnWrite();
                responseMessage.assignShopOrderInfoV1Builder(instance, response);
                return this;
            }

            public Builder setBrandListResponse(EquipmentProto.BrandListResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignBrandListBuilder(instance, response);
                return this;
            }

            public Builder setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignBrandDetailBuilder(instance, response);
                return this;
            }

            public Builder setProductCategoryResponse(EquipmentProto.ProductCategoryResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetProductCategoryResponseBuilder(instance, response);
                return this;
            }

            public Builder setProductListResponse(EquipmentProto.ProductListResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetProductListResponseBuilder(instance, response);
                return this;
            }

            /**
             * Takes an OrderProto.PayResponse builder and passes it to assignPayBuilder.
             */
            public Builder setPayResponse(OrderProto.PayResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignPayBuilder(instance, response);
                return this;
            }

            /**
             * Takes a UserProto.SectionResponse builder and passes it to assignSectionBuilder.
             */
            public Builder setSectionResponse(UserProto.SectionResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignSectionBuilder(instance, response);
                return this;
            }

            /**
             * Takes an InformationProto builder and routes it through setHotUserDetailFromBuilder.
             */
            public Builder setHotUserDetailResponse(InformationProto.HotUserDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.setHotUserDetailFromBuilder(instance, response);
                return this;
            }

            /**
             * Diving shop list and diving detail are two ShopProto payloads, each with its own
             * set...FromBuilder helper.
             */
            public Builder setDivingShopListResponse(ShopProto.DivingShopListResponse.Builder response) {
                copyOnWrite();
                responseMessage.setDivingShopListFromBuilder(instance, response);
                return this;
            }

            public Builder setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder response) {
                copyOnWrite();
                responseMessage.setDivingDetailFromBuilder(instance, response);
                return this;
            }

            public Builder setHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse.Builder hotNotesDynamicResponse) {
                copyOnWrite();
                responseMessage.applySetHotNotesDynamicResponseBuilder(instance, hotNotesDynamicResponse);
                return this;
            }

            public Builder setShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse.Builder response) {
                copyOnWrite();
                responseMessage.assignShopOrderInfoBuilder(instance, response);
                return this;
            }

            /**
             * The method and type names use ShopSeach as written, so calls must match that
             * spelling exactly.
             */
            public Builder setShopSeachResponse(MerchandiseProto.ShopSeachResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetShopSeachResponseBuilder(instance, response);
                return this;
            }

            public Builder setMsgResponse(UserProto.MsgResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetMsgResponseBuilder(instance, response);
                return this;
            }

            /**
             * Last setter; like the others it calls copyOnWrite() before writing and returns this
             * for chaining.
             */
            public Builder setScoreCommodityResponse(UserProto.ScoreCommodityResponse.Builder response) {
                copyOnWrite();
                responseMessage.applySetScoreCommodityResponseBuilder(instance, response);
                return this;
            }

            /**
             * Private, so only code inside ResponseProto can create a Builder. The super
             * constructor receives defaultInstanceForBuilder() as the default message this builder
             * starts from.
             */
            private Builder() {
                super(responseMessage.defaultInstanceForBuilder());
            }

        }

    }
}
