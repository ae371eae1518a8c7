/*
 * Holds the builder for responseMessage, a protobuf-lite message whose fields are typed responses
 * taken from MerchandiseProto, UserProto, InformationProto, ShopProto, OrderProto, EsProto and
 * other message classes, along with code and msg strings. The Builder keeps the responseMessage it
 * is filling in the inherited instance field. Each clear method calls copyOnWrite, passes instance
 * to a static helper on responseMessage, and returns the builder. Each getter reads instance
 * directly. Builder and responseMessage both implement responseMessageOrBuilder, so read-only code
 * can take either one.
 */
package com.shop.protobuf;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Has no state or behaviour of its own here and only scopes the nested types, so other code refers
 * to them as ResponseProto.responseMessage and ResponseProto.responseMessage.Builder.
 */
public final class ResponseProto {

  /**
   * The message is never edited directly: the Builder changes it by calling static helpers on this
   * class, such as resetHotKeywordResponse, clearNearbyInfo and applyClearSearchResponse, and
   * passing its own instance as the argument.
   */
  public static final class responseMessage extends
      GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      responseMessageOrBuilder {

    /**
     * The helpers use three naming styles (reset..., clear... and applyClear...), and some drop
     * words from the builder method's name. The builder method's name therefore does not tell you
     * which helper it calls. When you add or rename a field, match the helper on the middle line
     * of the method.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          responseMessage, Builder> implements
        responseMessageOrBuilder {

      /**
       * The order of steps matters. If build() has already returned a message that shares
       * instance, copyOnWrite first gives the builder its own copy. The helper then changes only
       * the builder's copy, and the message handed out earlier keeps its hot-keyword payload.
       */
      public Builder clearHotKeywordResponse() {
        // copyOnWrite copies only when the current instance has already been handed out. On a
        // builder that has not been built since its last copy, repeated clears reuse the same
        // object and cost no extra copies.
        copyOnWrite();
        // The helper is static and acts on whatever instance refers to after copyOnWrite. A
        // reference to instance taken before copyOnWrite could still point at the shared message.
        responseMessage.resetHotKeywordResponse(instance);
        // Returning the builder allows chains such as
        // clearHotKeywordResponse().clearHotNotesResponse().build(). With no build() between them,
        // both clears change the same builder-owned instance.
        return this;
      }

      public Builder clearHotNotesDynamicResponse() {
        copyOnWrite();
        // Uses its own helper. This call resets only the dynamic hot-notes payload and leaves the
        // payload cleared by clearHotNotesResponse to that method.
        responseMessage.resetHotNotesDynamicResponse(instance);
        return this;
      }

      public Builder clearHotNotesResponse() {
        copyOnWrite();
        responseMessage.resetHotNotesResponse(instance);
        return this;
      }

      public Builder clearHotRecommendNotesResponse() {
        copyOnWrite();
        // This recommend-notes payload has a separate helper from the one behind
        // clearRecommendResponse further down, which reads as a ShopProto type.
        responseMessage.resetHotRecommendNotesResponse(instance);
        return this;
      }

      public Builder clearHotUserDetailResponse() {
        copyOnWrite();
        responseMessage.resetHotUserDetailResponse(instance);
        return this;
      }

      public Builder clearIsBlacklistResponse() {
        copyOnWrite();
        // Acts only on the IsBlacklist payload, which getIsBlacklistResponse returns as
        // UserProto.IsBlacklistResponse. This is a different type from the one returned by
        // getBlacklistResponse.
        responseMessage.resetIsBlacklistResponse(instance);
        return this;
      }

      public Builder clearLevelNameResponse() {
        copyOnWrite();
        responseMessage.resetLevelNameResponse(instance);
        return this;
      }

      public Builder clearLoginResponse() {
        copyOnWrite();
        // Clears the login payload only. clearMobileLoginResponse and clearThirdLoginResponse use
        // their own helpers.
        responseMessage.resetLoginResponse(instance);
        return this;
      }

      public Builder clearMobileLoginResponse() {
        copyOnWrite();
        // The helper is named resetMobileLogin, which is shorter than the method name. The same
        // shortened helper names appear for MsgList, MyFollow, My, MyShopCollect and both
        // MyShopOrder variants.
        responseMessage.resetMobileLogin(instance);
        return this;
      }

      public Builder clearMsg() {
        copyOnWrite();
        // Clears msg through resetMsgText. getMsg and getMsgBytes then read the same instance, so
        // they show whatever state that helper leaves.
        responseMessage.resetMsgText(instance);
        return this;
      }

      public Builder clearMsgListResponse() {
        copyOnWrite();
        // The message-list payload (getMsgListResponse) is cleared separately from the
        // single-message payload (getMsgResponse), and each has its own helper.
        responseMessage.resetMsgList(instance);
        return this;
      }

      public Builder clearMsgResponse() {
        copyOnWrite();
        responseMessage.resetMsgResponse(instance);
        return this;
      }

      public Builder clearMyFollowResponse() {
        copyOnWrite();
        responseMessage.resetMyFollow(instance);
        return this;
      }

      public Builder clearMyResponse() {
        copyOnWrite();
        responseMessage.resetMy(instance);
        return this;
      }

      public Builder clearMyShopCollectResponse() {
        copyOnWrite();
        responseMessage.resetMyShopCollect(instance);
        return this;
      }

      public Builder clearMyShopOrderResponse() {
        copyOnWrite();
        // The MyShopOrder payload and its V1 variant are separate fields with separate helpers,
        // and clearing one does nothing to the other. Code that moves from one to the other has to
        // change both the clear call and the matching getter.
        responseMessage.resetMyShopOrder(instance);
        return this;
      }

      public Builder clearMyShopOrderV1Response() {
        copyOnWrite();
        responseMessage.resetMyShopOrderV1(instance);
        return this;
      }

      public Builder clearMyShopResponse() {
        copyOnWrite();
        // Clears the ShopProto.MyShopResponse payload. This is a different type from the
        // MerchandiseProto shop-collect and shop-order payloads above.
        responseMessage.resetMyShopResponse(instance);
        return this;
      }

      public Builder clearNearbyInfoResponse() {
        copyOnWrite();
        // From here to clearRecommendResponse the helpers use the clear... prefix, but the call
        // sequence is the same as before.
        responseMessage.clearNearbyInfo(instance);
        return this;
      }

      public Builder clearOrderCommentInfoResponse() {
        copyOnWrite();
        // Three related order-comment payloads each have their own helper: Info here, the plain
        // one next, then V2. Their getters return three distinct MerchandiseProto types.
        responseMessage.clearOrderCommentInfo(instance);
        return this;
      }

      public Builder clearOrderCommentResponse() {
        copyOnWrite();
        responseMessage.clearOrderComment(instance);
        return this;
      }

      public Builder clearOrderCommentV2Response() {
        copyOnWrite();
        responseMessage.clearOrderCommentV2(instance);
        return this;
      }

      public Builder clearOrderDetailResponse() {
        copyOnWrite();
        // Clears the payload that getOrderDetailResponse returns as
        // OrderProto.OrderDetailResponse.
        responseMessage.clearOrderDetail(instance);
        return this;
      }

      public Builder clearOrgNameResponse() {
        copyOnWrite();
        responseMessage.clearOrgName(instance);
        return this;
      }

      public Builder clearPayResponse() {
        copyOnWrite();
        // Clears the pay payload, which getPayResponse returns as OrderProto.PayResponse from the
        // same instance.
        responseMessage.clearPay(instance);
        return this;
      }

      public Builder clearProductCategoryResponse() {
        copyOnWrite();
        responseMessage.clearProductCategory(instance);
        return this;
      }

      public Builder clearProductDetailResponse() {
        copyOnWrite();
        responseMessage.clearProductDetail(instance);
        return this;
      }

      public Builder clearProductListResponse() {
        copyOnWrite();
        responseMessage.clearProductList(instance);
        return this;
      }

      public Builder clearProvinceResponse() {
        copyOnWrite();
        // The province payload cleared here is read as ShopProto.ProvinceResponse. It is a
        // different type from UserProto.GetProvinceResponse, which comes from
        // getGetProvinceResponse.
        responseMessage.clearProvince(instance);
        return this;
      }

      public Builder clearQueryNotifySwitchResponse() {
        copyOnWrite();
        responseMessage.clearQueryNotifySwitch(instance);
        return this;
      }

      public Builder clearRecommendResponse() {
        copyOnWrite();
        responseMessage.clearRecommend(instance);
        return this;
      }

      public Builder clearRefundInfoResponse() {
        copyOnWrite();
        // The applyClear... naming starts here. The helper is still static and still takes the
        // builder's instance after copyOnWrite.
        responseMessage.applyClearRefundInfoResponse(instance);
        return this;
      }

      public Builder clearRegisterResponse() {
        copyOnWrite();
        responseMessage.applyClearRegisterResponse(instance);
        return this;
      }

      public Builder clearSaveArticleResponse() {
        copyOnWrite();
        responseMessage.applyClearSaveArticleResponse(instance);
        return this;
      }

      public Builder clearSaveCommentResponse() {
        copyOnWrite();
        // Clears the comment-save payload, whose getter returns CommentProto.SaveCommentResponse.
        // The article, order and topic save payloads each have their own helper.
        responseMessage.applyClearSaveCommentResponse(instance);
        return this;
      }

      public Builder clearSaveOrderResponse() {
        copyOnWrite();
        responseMessage.applyClearSaveOrderResponse(instance);
        return this;
      }

      public Builder clearSaveTopicResponse() {
        copyOnWrite();
        responseMessage.applyClearSaveTopicResponse(instance);
        return this;
      }

      public Builder clearScoreCommodityResponse() {
        copyOnWrite();
        responseMessage.applyClearScoreCommodityResponse(instance);
        return this;
      }

      public Builder clearScoreOrderDetailResponse() {
        copyOnWrite();
        // Score order detail, score commodity and plain score are three separate payloads, and
        // each clear method resets only its own.
        responseMessage.applyClearScoreOrderDetailResponse(instance);
        return this;
      }

      public Builder clearScoreResponse() {
        copyOnWrite();
        responseMessage.applyClearScoreResponse(instance);
        return this;
      }

      public Builder clearScreenedlistResponse() {
        copyOnWrite();
        // The name Screenedlist is spelled this way in the builder method, the helper and the
        // getter, so callers must use that exact spelling.
        responseMessage.applyClearScreenedlistResponse(instance);
        return this;
      }

      public Builder clearSearchResponse() {
        copyOnWrite();
        // Search and SearchResult are separate EsProto payloads. This method uses an applyClear
        // helper and the next one uses a reset helper.
        responseMessage.applyClearSearchResponse(instance);
        return this;
      }

      public Builder clearSearchResultResponse() {
        copyOnWrite();
        // The reset... naming comes back here and is used to the end of the clear methods.
        responseMessage.resetSearchResultResponse(instance);
        return this;
      }

      public Builder clearSectionResponse() {
        copyOnWrite();
        responseMessage.resetSectionResponse(instance);
        return this;
      }

      public Builder clearShopConfigResponse() {
        copyOnWrite();
        responseMessage.resetShopConfigResponse(instance);
        return this;
      }

      public Builder clearShopDetailResponse() {
        copyOnWrite();
        // ShopDetail and ShopDetails are different fields. getShopDetailResponse returns an
        // OrderProto type and getShopDetailsResponse returns a MerchandiseProto type, so the
        // singular and plural forms are not interchangeable.
        responseMessage.resetShopDetailResponse(instance);
        return this;
      }

      public Builder clearShopDetailsResponse() {
        copyOnWrite();
        responseMessage.resetShopDetailsResponse(instance);
        return this;
      }

      public Builder clearShopInfoResponse() {
        copyOnWrite();
        responseMessage.resetShopInfoResponse(instance);
        return this;
      }

      public Builder clearShopOrderInfoResponse() {
        copyOnWrite();
        responseMessage.resetShopOrderInfoResponse(instance);
        return this;
      }

      public Builder clearShopOrderInfoV1Response() {
        copyOnWrite();
        // The V1 shop order info payload has its own helper and is separate from
        // clearShopOrderInfoResponse above.
        responseMessage.resetShopOrderInfoV1Response(instance);
        return this;
      }

      public Builder clearShopRecommendResponse() {
        copyOnWrite();
        responseMessage.resetShopRecommendResponse(instance);
        return this;
      }

      public Builder clearShopSeachResponse() {
        copyOnWrite();
        // The spelling ShopSeach is part of both the method name and the helper name, and callers
        // must use it exactly.
        responseMessage.resetShopSeachResponse(instance);
        return this;
      }

      public Builder clearShopTranslateResponse() {
        copyOnWrite();
        responseMessage.resetShopTranslateResponse(instance);
        return this;
      }

      public Builder clearSignInfoResponse() {
        copyOnWrite();
        responseMessage.resetSignInfoResponse(instance);
        return this;
      }

      public Builder clearSignResponse() {
        copyOnWrite();
        responseMessage.resetSignResponse(instance);
        return this;
      }

      public Builder clearSupplementarySignResponse() {
        copyOnWrite();
        // Supplementary sign has its own helper, separate from clearSignResponse and
        // clearSignInfoResponse, so clearing one sign payload leaves the other two untouched.
        responseMessage.resetSupplementarySignResponse(instance);
        return this;
      }

      public Builder clearSyncResponse() {
        copyOnWrite();
        responseMessage.resetSyncResponse(instance);
        return this;
      }

      public Builder clearThirdLoginResponse() {
        copyOnWrite();
        responseMessage.resetThirdLoginResponse(instance);
        return this;
      }

      public Builder clearTicketResponse() {
        copyOnWrite();
        responseMessage.resetTicketResponse(instance);
        return this;
      }

      public Builder clearTopicDetailResponse() {
        copyOnWrite();
        responseMessage.resetTopicDetailResponse(instance);
        return this;
      }

      public Builder clearTopicDraftsDetailResponse() {
        copyOnWrite();
        // The helper is resetTopicDraftsDetail. The topic, topic detail and topic status payloads
        // around it are cleared by their own methods.
        responseMessage.resetTopicDraftsDetail(instance);
        return this;
      }

      public Builder clearTopicResponse() {
        copyOnWrite();
        responseMessage.resetTopicResponse(instance);
        return this;
      }

      public Builder clearTopicStatusResponse() {
        copyOnWrite();
        responseMessage.resetTopicStatus(instance);
        return this;
      }

      public Builder clearUpdateChatResponse() {
        copyOnWrite();
        responseMessage.resetUpdateChatResponse(instance);
        return this;
      }

      public Builder clearUseRecordResponse() {
        copyOnWrite();
        responseMessage.resetUseRecord(instance);
        return this;
      }

      public Builder clearUserCommentCountResponse() {
        copyOnWrite();
        responseMessage.resetUserCommentCount(instance);
        return this;
      }

      public Builder clearUserCommentResponse() {
        copyOnWrite();
        // User comment and user comment count are independent fields. Each clear method calls only
        // its own helper.
        responseMessage.resetUserComment(instance);
        return this;
      }

      /**
       * Getters do not call copyOnWrite because reading changes nothing. They never force a copy
       * and always show the builder's current state, including any clears made earlier.
       */
      @Override
      public MerchandiseProto.AddOrderV1Response getAddOrderV1Response() {
        return instance.getAddOrderV1Response();
      }

      /**
       * The V1 and V2 add-order payloads are separate MerchandiseProto types, each with its own
       * getter.
       */
      @Override
      public MerchandiseProto.AddOrderV2Response getAddOrderV2Response() {
        return instance.getAddOrderV2Response();
      }

      @Override
      public UserProto.AddressInfoResponse getAddressInfoResponse() {
        return instance.getAddressInfoResponse();
      }

      /**
       * After-sales info, after-sales list and their V2 forms are four separate fields, and each
       * getter returns its own type.
       */
      @Override
      public MerchandiseProto.AfterSalesInfoResponse getAfterSalesInfoResponse() {
        return instance.getAfterSalesInfoResponse();
      }

      @Override
      public MerchandiseProto.AfterSalesInfoV2Response getAfterSalesInfoV2Response() {
        return instance.getAfterSalesInfoV2Response();
      }

      @Override
      public MerchandiseProto.AfterSalesListResponse getAfterSalesListResponse() {
        return instance.getAfterSalesListResponse();
      }

      @Override
      public MerchandiseProto.AfterSalesListV2Response getAfterSalesListV2Response() {
        return instance.getAfterSalesListV2Response();
      }

      @Override
      public InformationProto.ArticleDetailResponse getArticleDetailResponse() {
        return instance.getArticleDetailResponse();
      }

      @Override
      public InformationProto.ArticleStatusResponse getArticleStatusResponse() {
        return instance.getArticleStatusResponse();
      }

      /**
       * Returns UserProto.BlacklistResponse. getIsBlacklistResponse further down returns a
       * different type.
       */
      @Override
      public UserProto.BlacklistResponse getBlacklistResponse() {
        return instance.getBlacklistResponse();
      }

      @Override
      public EquipmentProto.BrandDetailResponse getBrandDetailResponse() {
        return instance.getBrandDetailResponse();
      }

      @Override
      public EquipmentProto.BrandListResponse getBrandListResponse() {
        return instance.getBrandListResponse();
      }

      @Override
      public MerchandiseProto.CartCountResponse getCartCountResponse() {
        return instance.getCartCountResponse();
      }

      @Override
      public MerchandiseProto.CartListResponse getCartListResponse() {
        return instance.getCartListResponse();
      }

      @Override
      public UserProto.CertDetailResponse getCertDetailResponse() {
        return instance.getCertDetailResponse();
      }

      @Override
      public UserProto.CertListResponse getCertListResponse() {
        return instance.getCertListResponse();
      }

      @Override
      public InformationProto.ChannelInfoResponse getChannelInfoResponse() {
        return instance.getChannelInfoResponse();
      }

      @Override
      public InformationProto.ChannelResponse getChannelResponse() {
        return instance.getChannelResponse();
      }

      @Override
      public ChatProto.ChatListResponse getChatListResponse() {
        return instance.getChatListResponse();
      }

      @Override
      public ChatProto.ChatMsgResponse getChatMsgResponse() {
        return instance.getChatMsgResponse();
      }

      @Override
      public MerchandiseProto.CheckAddressFreeResponse getCheckAddressFreeResponse() {
        return instance.getCheckAddressFreeResponse();
      }

      @Override
      public UserProto.CheckVersionResponse getCheckVersionResponse() {
        return instance.getCheckVersionResponse();
      }

      /**
       * Returns ShopProto.CityResponse, which is separate from UserProto.GetCityResponse returned
       * by getGetCityResponse. The same split applies to country and province.
       */
      @Override
      public ShopProto.CityResponse getCityResponse() {
        return instance.getCityResponse();
      }

      @Override
      public InformationProto.ClickResponse getClickResponse() {
        return instance.getClickResponse();
      }

      /**
       * Returns the code field as a String. getCodeBytes reads the same field from the same
       * instance.
       */
      @Override
      public String getCode() {
        return instance.getCode();
      }

      /**
       * Protobuf string fields hold UTF-8, so this returns the UTF-8 bytes of the same value that
       * getCode returns.
       */
      @Override
      public ByteString getCodeBytes() {
        return instance.getCodeBytes();
      }

      @Override
      public CommentProto.CommentDetailResponse getCommentDetailResponse() {
        return instance.getCommentDetailResponse();
      }

      @Override
      public UserProto.CommodityDetailResponse getCommodityDetailResponse() {
        return instance.getCommodityDetailResponse();
      }

      @Override
      public MerchandiseProto.ContentResponse getContentResponse() {
        return instance.getContentResponse();
      }

      @Override
      public ShopProto.CountryResponse getCountryResponse() {
        return instance.getCountryResponse();
      }

      /**
       * Reports which payload case instance currently holds. Check it before calling a specific
       * payload getter, because the builder's getters do no checking of their own and simply
       * forward to instance.
       */
      @Override
      public DataCase getDataCase() {
        return instance.getDataCase();
      }

      @Override
      public ShopProto.DivingDetailResponse getDivingDetailResponse() {
        return instance.getDivingDetailResponse();
      }

      @Override
      public ShopProto.DivingShopListResponse getDivingShopListResponse() {
        return instance.getDivingShopListResponse();
      }

      @Override
      public UserProto.DraftsResponse getDraftsResponse() {
        return instance.getDraftsResponse();
      }

      @Override
      public UserProto.ExchangeCommodityResponse getExchangeCommodityResponse() {
        return instance.getExchangeCommodityResponse();
      }

      @Override
      public UserProto.ExchangeRecordResponse getExchangeRecordResponse() {
        return instance.getExchangeRecordResponse();
      }

      /**
       * The Jiqiren, Kaichan, Question and CustomerPhone lookups are four separate
       * MerchandiseProto payloads with their own getters.
       */
      @Override
      public MerchandiseProto.FindCusJiqirenResponse getFindCusJiqirenResponse() {
        return instance.getFindCusJiqirenResponse();
      }

      @Override
      public MerchandiseProto.FindCusKaichanResponse getFindCusKaichanResponse() {
        return instance.getFindCusKaichanResponse();
      }

      @Override
      public MerchandiseProto.FindCusQuestionResponse getFindCusQuestionResponse() {
        return instance.getFindCusQuestionResponse();
      }

      @Override
      public MerchandiseProto.FindCustomerPhoneResponse getFindCustomerPhoneResponse() {
        return instance.getFindCustomerPhoneResponse();
      }

      /**
       * The double Get appears because the payload's own name begins with Get. getGetAreaResponse
       * and the accessors after it are ordinary getters.
       */
      @Override
      public UserProto.GetAreaResponse getGetAreaResponse() {
        return instance.getGetAreaResponse();
      }

      @Override
      public UserProto.GetCityResponse getGetCityResponse() {
        return instance.getGetCityResponse();
      }

      @Override
      public UserProto.GetCountryResponse getGetCountryResponse() {
        return instance.getGetCountryResponse();
      }

      @Override
      public UserProto.GetProvinceResponse getGetProvinceResponse() {
        return instance.getGetProvinceResponse();
      }

      @Override
      public CommonProto.GetSystemConfigResponse getGetSystemConfigResponse() {
        return instance.getGetSystemConfigResponse();
      }

      /**
       * Returns OrderProto.GetTicketResponse. Do not confuse it with the ticket payload that
       * clearTicketResponse resets.
       */
      @Override
      public OrderProto.GetTicketResponse getGetTicketResponse() {
        return instance.getGetTicketResponse();
      }

      @Override
      public UserProto.GetUserInfoResponse getGetUserInfoResponse() {
        return instance.getGetUserInfoResponse();
      }

      @Override
      public InformationProto.HomeFollowResponse getHomeFollowResponse() {
        return instance.getHomeFollowResponse();
      }

      /**
       * The hot-keyword payload is an EsProto type. Its clear method comes first in this builder,
       * and reading it here does not call copyOnWrite.
       */
      @Override
      public EsProto.HotKeywordResponse getHotKeywordResponse() {
        return instance.getHotKeywordResponse();
      }

      @Override
      public InformationProto.HotNotesDynamicResponse getHotNotesDynamicResponse() {
        return instance.getHotNotesDynamicResponse();
      }

      @Override
      public InformationProto.HotNotesResponse getHotNotesResponse() {
        return instance.getHotNotesResponse();
      }

      @Override
      public InformationProto.HotRecommendNotesResponse getHotRecommendNotesResponse() {
        return instance.getHotRecommendNotesResponse();
      }

      @Override
      public InformationProto.HotUserDetailResponse getHotUserDetailResponse() {
        return instance.getHotUserDetailResponse();
      }

      @Override
      public UserProto.IsBlacklistResponse getIsBlacklistResponse() {
        return instance.getIsBlacklistResponse();
      }

      @Override
      public UserProto.LevelNameResponse getLevelNameResponse() {
        return instance.getLevelNameResponse();
      }

      @Override
      public UserProto.LoginResponse getLoginResponse() {
        return instance.getLoginResponse();
      }

      @Override
      public UserProto.MobileLoginResponse getMobileLoginResponse() {
        return instance.getMobileLoginResponse();
      }

      /**
       * Returns the msg field. This is the only string field that has a clear method here
       * (clearMsg), so it can reflect a cleared state.
       */
      @Override
      public String getMsg() {
        return instance.getMsg();
      }

      /**
       * Returns the UTF-8 bytes of msg, read from the same instance as getMsg.
       */
      @Override
      public ByteString getMsgBytes() {
        return instance.getMsgBytes();
      }

      @Override
      public UserProto.MsgListResponse getMsgListResponse() {
        return instance.getMsgListResponse();
      }

      @Override
      public UserProto.MsgResponse getMsgResponse() {
        return instance.getMsgResponse();
      }

      @Override
      public InformationProto.MyFollowResponse getMyFollowResponse() {
        return instance.getMyFollowResponse();
      }

      @Override
      public UserProto.MyResponse getMyResponse() {
        return instance.getMyResponse();
      }

      @Override
      public MerchandiseProto.MyShopCollectResponse getMyShopCollectResponse() {
        return instance.getMyShopCollectResponse();
      }

      @Override
      public MerchandiseProto.MyShopOrderResponse getMyShopOrderResponse() {
        return instance.getMyShopOrderResponse();
      }

      /**
       * Pairs with clearMyShopOrderV1Response. The non-V1 getter just above returns a different
       * MerchandiseProto type.
       */
      @Override
      public MerchandiseProto.MyShopOrderV1Response getMyShopOrderV1Response() {
        return instance.getMyShopOrderV1Response();
      }

      @Override
      public ShopProto.MyShopResponse getMyShopResponse() {
        return instance.getMyShopResponse();
      }

      @Override
      public InformationProto.NearbyInfoResponse getNearbyInfoResponse() {
        return instance.getNearbyInfoResponse();
      }

      @Override
      public MerchandiseProto.OrderCommentInfoResponse getOrderCommentInfoResponse() {
        return instance.getOrderCommentInfoResponse();
      }

      @Override
      public MerchandiseProto.OrderCommentResponse getOrderCommentResponse() {
        return instance.getOrderCommentResponse();
      }

      @Override
      public MerchandiseProto.OrderCommentV2Response getOrderCommentV2Response() {
        return instance.getOrderCommentV2Response();
      }

      @Override
      public OrderProto.OrderDetailResponse getOrderDetailResponse() {
        return instance.getOrderDetailResponse();
      }

      @Override
      public UserProto.OrgNameResponse getOrgNameResponse() {
        return instance.getOrgNameResponse();
      }

      @Override
      public OrderProto.PayResponse getPayResponse() {
        return instance.getPayResponse();
      }

      @Override
      public EquipmentProto.ProductCategoryResponse getProductCategoryResponse() {
        return instance.getProductCategoryResponse();
      }

      @Override
      public EquipmentProto.ProductDetailResponse getProductDetailResponse() {
        return instance.getProductDetailResponse();
      }

      @Override
      public EquipmentProto.ProductListResponse getProductListResponse() {
        return instance.getProductListResponse();
      }

      @Override
      public ShopProto.ProvinceResponse getProvinceResponse() {
        return instance.getProvinceResponse();
      }

      /**
       * The notify-switch payload is a PushProto type and has its own clear method earlier in the
       * builder.
       */
      @Override
      public PushProto.QueryNotifySwitchResponse getQueryNotifySwitchResponse() {
        return instance.getQueryNotifySwitchResponse();
      }

      @Override
      public ShopProto.RecommendResponse getRecommendResponse() {
        return instance.getRecommendResponse();
      }

      @Override
      public OrderProto.RefundInfoResponse getRefundInfoResponse() {
        return instance.getRefundInfoResponse();
      }

      @Override
      public UserProto.RegisterResponse getRegisterResponse() {
        return instance.getRegisterResponse();
      }

      @Override
      public InformationProto.SaveArticleResponse getSaveArticleResponse() {
        return instance.getSaveArticleResponse();
      }

      @Override
      public CommentProto.SaveCommentResponse getSaveCommentResponse() {
        return instance.getSaveCommentResponse();
      }

      @Override
      public OrderProto.SaveOrderResponse getSaveOrderResponse() {
        return instance.getSaveOrderResponse();
      }

      @Override
      public InformationProto.SaveTopicResponse getSaveTopicResponse() {
        return instance.getSaveTopicResponse();
      }

      @Override
      public UserProto.ScoreCommodityResponse getScoreCommodityResponse() {
        return instance.getScoreCommodityResponse();
      }

      @Override
      public UserProto.ScoreOrderDetailResponse getScoreOrderDetailResponse() {
        return instance.getScoreOrderDetailResponse();
      }

      @Override
      public UserProto.ScoreResponse getScoreResponse() {
        return instance.getScoreResponse();
      }

      @Override
      public UserProto.ScreenedlistResponse getScreenedlistResponse() {
        return instance.getScreenedlistResponse();
      }

      @Override
      public EsProto.SearchResponse getSearchResponse() {
        return instance.getSearchResponse();
      }

      /**
       * Returns the result-list payload. getSearchResponse above returns a separate EsProto type.
       */
      @Override
      public EsProto.SearchResultResponse getSearchResultResponse() {
        return instance.getSearchResultResponse();
      }

      @Override
      public UserProto.SectionResponse getSectionResponse() {
        return instance.getSectionResponse();
      }

      @Override
      public ShopProto.ShopConfigResponse getShopConfigResponse() {
        return instance.getShopConfigResponse();
      }

      /**
       * Returns the OrderProto shop detail payload. Compare getShopDetailsResponse below, which
       * reads a different field.
       */
      @Override
      public OrderProto.ShopDetailResponse getShopDetailResponse() {
        return instance.getShopDetailResponse();
      }

      /**
       * Returns the MerchandiseProto plural shop-details payload. Like every getter here, it
       * forwards to instance without copying.
       */
      @Override
      public MerchandiseProto.ShopDetailsResponse getShopDetailsResponse() {
        return instance.getShopDetailsResponse();
      }
    }
  }
}
