/*
 * Defines the response envelope for a shop app as a protobuf-lite message. It carries a code
 * string, a msg string and one payload chosen from 111 typed responses drawn from UserProto,
 * OrderProto, ShopProto, MerchandiseProto, InformationProto and other proto classes.
 * responseMessageOrBuilder is the read side: callers call getDataCase() to learn which payload
 * slot is filled, then call the getter that matches it. DataCase maps each payload's slot number
 * (3 to 114, with 96 unused) to a constant, and maps 0 to DATA_NOT_SET. The Builder is the write
 * side: each setter calls copyOnWrite() and then passes its instance and the given payload builder
 * to a static apply method on responseMessage.
 */
package com.shop.protobuf;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * 返回信息统一入口
 */
public final class ResponseProto {


  /**
   * 返回信息
   */
  public  static final class responseMessage extends
          com.google.protobuf.GeneratedMessageLite<
                  responseMessage, responseMessage.Builder> implements
          responseMessageOrBuilder {

    /**
     * Mutable side of responseMessage; it implements the same read interface, so a half-filled
     * builder can be inspected before build(). Every setter follows the same three steps:
     * copyOnWrite(), a static responseMessage.applyX(instance, builder) call, and return this so
     * calls can be chained.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    responseMessage, responseMessage.Builder> implements
            responseMessageOrBuilder {

      /**
       * Fills the slot that pairs with TOPICSTATUSRESPONSE (72). In protobuf-lite, copyOnWrite()
       * makes sure the builder's instance is its own before it is changed, so a message already
       * returned by build() is not altered. Calling apply before copyOnWrite() would skip that
       * guard, so keep the order when adding setters.
       */
      public responseMessage.Builder setTopicStatusResponse(InformationProto.TopicStatusResponse.Builder builder) {
        copyOnWrite();
        responseMessage.applyTopicStatusResponse(instance, builder);
        return this;
      }

      /**
       * Pairs with UPDATECHATRESPONSE (27). The argument is the payload's Builder, not a built
       * message, and it is passed as-is to applyUpdateChatResponse together with the builder's own
       * instance.
       */
      public responseMessage.Builder setUpdateChatResponse(ChatProto.UpdateChatResponse.Builder builder) {
        copyOnWrite();
        responseMessage.applyUpdateChatResponse(instance, builder);
        return this;
      }

      /**
       * Pairs with USERECORDRESPONSE (49), an OrderProto payload. Like the other setters, it
       * returns the same Builder object, so it can be chained with further setters before build().
       */
      public responseMessage.Builder setUseRecordResponse(OrderProto.UseRecordResponse.Builder builder) {
        copyOnWrite();
        responseMessage.applyUseRecordResponse(instance, builder);
        return this;
      }

      /**
       * Pairs with USERCOMMENTCOUNTRESPONSE (103). Do not confuse it with setUserCommentResponse
       * below, which targets slot 104 and takes a different MerchandiseProto builder type.
       */
      public responseMessage.Builder setUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse.Builder builder) {
        copyOnWrite();
        responseMessage.applyUserCommentCountResponse(instance, builder);
        return this;
      }

      /**
       * Pairs with USERCOMMENTRESPONSE (104). copyOnWrite() runs on every call, so a builder can
       * be reused after build() and set again without touching the earlier message.
       */
      public responseMessage.Builder setUserCommentResponse(MerchandiseProto.UserCommentResponse.Builder builder) {
        copyOnWrite();
        responseMessage.applyUserCommentResponse(instance, builder);
        return this;
      }
    }

    /**
     * Names the payload the message carries. Each constant stores the number of its payload slot,
     * and DATA_NOT_SET (0) means no payload is set. It implements Internal.EnumLite, so
     * protobuf-lite code reads the number through getNumber() instead of the declaration order.
     */
    public enum DataCase
            implements com.google.protobuf.Internal.EnumLite {
      /**
       * Payload numbers start at 3; no constant uses 1 or 2.
       */
      REGISTERRESPONSE(3),
      LOGINRESPONSE(4),
      GETUSERINFORESPONSE(5),
      MYRESPONSE(6),
      GETCOUNTRYRESPONSE(7),
      MSGRESPONSE(8),
      CHECKVERSIONRESPONSE(9),
      THIRDLOGINRESPONSE(10),
      MOBILELOGINRESPONSE(11),
      BLACKLISTRESPONSE(12),
      ISBLACKLISTRESPONSE(13),
      DRAFTSRESPONSE(14),
      SCORERESPONSE(15),
      ORGNAMERESPONSE(16),
      LEVELNAMERESPONSE(17),
      CERTLISTRESPONSE(18),
      CERTDETAILRESPONSE(19),
      MSGLISTRESPONSE(20),
      COMMENTDETAILRESPONSE(21),
      HOTKEYWORDRESPONSE(22),
      SEARCHRESULTRESPONSE(23),
      SEARCHRESPONSE(24),
      CHATLISTRESPONSE(25),
      CHATMSGRESPONSE(26),
      UPDATECHATRESPONSE(27),
      SYNCRESPONSE(28),
      QUERYNOTIFYSWITCHRESPONSE(29),
      BRANDLISTRESPONSE(30),
      BRANDDETAILRESPONSE(31),
      PRODUCTLISTRESPONSE(32),
      PRODUCTDETAILRESPONSE(33),
      PRODUCTCATEGORYRESPONSE(34),
      DIVINGSHOPLISTRESPONSE(35),
      DIVINGDETAILRESPONSE(36),
      COUNTRYRESPONSE(37),
      PROVINCERESPONSE(38),
      CITYRESPONSE(39),
      RECOMMENDRESPONSE(40),
      SAVEORDERRESPONSE(41),
      PAYRESPONSE(42),
      TICKETRESPONSE(43),
      ORDERDETAILRESPONSE(44),
      REFUNDINFORESPONSE(45),
      SHOPINFORESPONSE(46),
      SHOPDETAILRESPONSE(47),
      GETTICKETRESPONSE(48),
      USERECORDRESPONSE(49),
      GETSYSTEMCONFIGRESPONSE(50),
      SIGNRESPONSE(51),
      SUPPLEMENTARYSIGNRESPONSE(52),
      SIGNINFORESPONSE(53),
      GETPROVINCERESPONSE(54),
      GETCITYRESPONSE(55),
      GETAREARESPONSE(56),
      ADDRESSINFORESPONSE(57),
      SECTIONRESPONSE(58),
      SCORECOMMODITYRESPONSE(59),
      COMMODITYDETAILRESPONSE(60),
      EXCHANGECOMMODITYRESPONSE(61),
      EXCHANGERECORDRESPONSE(62),
      SCOREORDERDETAILRESPONSE(63),
      CLICKRESPONSE(64),
      HOTRECOMMENDNOTESRESPONSE(65),
      HOTNOTESRESPONSE(66),
      HOTUSERDETAILRESPONSE(67),
      MYFOLLOWRESPONSE(68),
      HOMEFOLLOWRESPONSE(69),
      NEARBYINFORESPONSE(70),
      TOPICDETAILRESPONSE(71),
      TOPICSTATUSRESPONSE(72),
      TOPICRESPONSE(73),
      CHANNELINFORESPONSE(74),
      ARTICLEDETAILRESPONSE(75),
      SAVEARTICLERESPONSE(76),
      ARTICLESTATUSRESPONSE(77),
      CHANNELRESPONSE(78),
      SAVECOMMENTRESPONSE(79),
      TOPICDRAFTSDETAILRESPONSE(80),
      SAVETOPICRESPONSE(81),
      SCREENEDLISTRESPONSE(82),
      MYSHOPRESPONSE(83),
      SHOPCONFIGRESPONSE(84),
      SHOPTRANSLATERESPONSE(85),
      HOTNOTESDYNAMICRESPONSE(86),
      CONTENTRESPONSE(87),
      SHOPDETAILSRESPONSE(88),
      SHOPRECOMMENDRESPONSE(89),
      SHOPSEACHRESPONSE(90),
      CARTLISTRESPONSE(91),
      CHECKADDRESSFREERESPONSE(92),
      MYSHOPCOLLECTRESPONSE(93),
      CARTCOUNTRESPONSE(94),
      MYSHOPORDERRESPONSE(95),
      /**
       * The numbers jump from 95 to 97. No constant holds 96, so forNumber(96) returns null
       * instead of a constant.
       */
      SHOPORDERINFORESPONSE(97),
      MYSHOPORDERV1RESPONSE(98),
      ADDORDERV1RESPONSE(99),
      SHOPORDERINFOV1RESPONSE(100),
      ORDERCOMMENTRESPONSE(101),
      ORDERCOMMENTINFORESPONSE(102),
      USERCOMMENTCOUNTRESPONSE(103),
      USERCOMMENTRESPONSE(104),
      AFTERSALESLISTRESPONSE(105),
      AFTERSALESINFORESPONSE(106),
      FINDCUSTOMERPHONERESPONSE(107),
      ADDORDERV2RESPONSE(108),
      ORDERCOMMENTV2RESPONSE(109),
      AFTERSALESLISTV2RESPONSE(110),
      AFTERSALESINFOV2RESPONSE(111),
      FINDCUSQUESTIONRESPONSE (112),
      FINDCUSJIQIRENRESPONSE(113),
      FINDCUSKAICHANRESPONSE(114),
      /**
       * DATA_NOT_SET is declared last but stores 0. Its ordinal() is 111 while getNumber() is 0,
       * and REGISTERRESPONSE has ordinal 0 but number 3. Always use getNumber() or forNumber(),
       * never ordinal(), when converting to or from numbers.
       */
      DATA_NOT_SET(0);
      /**
       * Set once by the constructor and returned by getNumber(). It is the only per-constant
       * state.
       */
      private final int value;
      private DataCase(int value) {
        this.value = value;
      }
      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static DataCase valueOf(int value) {
        // Kept only as a deprecated alias. It delegates to forNumber, so it has the same null
        // result for unknown numbers.
        return forNumber(value);
      }

      /**
       * Maps a slot number back to its constant with a switch. For example, forNumber(72) gives
       * TOPICSTATUSRESPONSE and forNumber(0) gives DATA_NOT_SET. forNumber(96), any negative
       * number or anything above 114 falls to default and gives null, so callers must check for
       * null. A new constant needs its own case here, otherwise forNumber returns null for its
       * number even though the enum holds it.
       */
      public static DataCase forNumber(int value) {
        switch (value) {
          case 3: return REGISTERRESPONSE;
          case 4: return LOGINRESPONSE;
          case 5: return GETUSERINFORESPONSE;
          case 6: return MYRESPONSE;
          case 7: return GETCOUNTRYRESPONSE;
          case 8: return MSGRESPONSE;
          case 9: return CHECKVERSIONRESPONSE;
          case 10: return THIRDLOGINRESPONSE;
          case 11: return MOBILELOGINRESPONSE;
          case 12: return BLACKLISTRESPONSE;
          case 13: return ISBLACKLISTRESPONSE;
          case 14: return DRAFTSRESPONSE;
          case 15: return SCORERESPONSE;
          case 16: return ORGNAMERESPONSE;
          case 17: return LEVELNAMERESPONSE;
          case 18: return CERTLISTRESPONSE;
          case 19: return CERTDETAILRESPONSE;
          case 20: return MSGLISTRESPONSE;
          case 21: return COMMENTDETAILRESPONSE;
          case 22: return HOTKEYWORDRESPONSE;
          case 23: return SEARCHRESULTRESPONSE;
          case 24: return SEARCHRESPONSE;
          case 25: return CHATLISTRESPONSE;
          case 26: return CHATMSGRESPONSE;
          case 27: return UPDATECHATRESPONSE;
          case 28: return SYNCRESPONSE;
          case 29: return QUERYNOTIFYSWITCHRESPONSE;
          case 30: return BRANDLISTRESPONSE;
          case 31: return BRANDDETAILRESPONSE;
          case 32: return PRODUCTLISTRESPONSE;
          case 33: return PRODUCTDETAILRESPONSE;
          case 34: return PRODUCTCATEGORYRESPONSE;
          case 35: return DIVINGSHOPLISTRESPONSE;
          case 36: return DIVINGDETAILRESPONSE;
          case 37: return COUNTRYRESPONSE;
          case 38: return PROVINCERESPONSE;
          case 39: return CITYRESPONSE;
          case 40: return RECOMMENDRESPONSE;
          case 41: return SAVEORDERRESPONSE;
          case 42: return PAYRESPONSE;
          case 43: return TICKETRESPONSE;
          case 44: return ORDERDETAILRESPONSE;
          case 45: return REFUNDINFORESPONSE;
          case 46: return SHOPINFORESPONSE;
          case 47: return SHOPDETAILRESPONSE;
          case 48: return GETTICKETRESPONSE;
          case 49: return USERECORDRESPONSE;
          case 50: return GETSYSTEMCONFIGRESPONSE;
          case 51: return SIGNRESPONSE;
          case 52: return SUPPLEMENTARYSIGNRESPONSE;
          case 53: return SIGNINFORESPONSE;
          case 54: return GETPROVINCERESPONSE;
          case 55: return GETCITYRESPONSE;
          case 56: return GETAREARESPONSE;
          case 57: return ADDRESSINFORESPONSE;
          case 58: return SECTIONRESPONSE;
          case 59: return SCORECOMMODITYRESPONSE;
          case 60: return COMMODITYDETAILRESPONSE;
          case 61: return EXCHANGECOMMODITYRESPONSE;
          case 62: return EXCHANGERECORDRESPONSE;
          case 63: return SCOREORDERDETAILRESPONSE;
          case 64: return CLICKRESPONSE;
          case 65: return HOTRECOMMENDNOTESRESPONSE;
          case 66: return HOTNOTESRESPONSE;
          case 67: return HOTUSERDETAILRESPONSE;
          case 68: return MYFOLLOWRESPONSE;
          case 69: return HOMEFOLLOWRESPONSE;
          case 70: return NEARBYINFORESPONSE;
          case 71: return TOPICDETAILRESPONSE;
          case 72: return TOPICSTATUSRESPONSE;
          case 73: return TOPICRESPONSE;
          case 74: return CHANNELINFORESPONSE;
          case 75: return ARTICLEDETAILRESPONSE;
          case 76: return SAVEARTICLERESPONSE;
          case 77: return ARTICLESTATUSRESPONSE;
          case 78: return CHANNELRESPONSE;
          case 79: return SAVECOMMENTRESPONSE;
          case 80: return TOPICDRAFTSDETAILRESPONSE;
          case 81: return SAVETOPICRESPONSE;
          case 82: return SCREENEDLISTRESPONSE;
          case 83: return MYSHOPRESPONSE;
          case 84: return SHOPCONFIGRESPONSE;
          case 85: return SHOPTRANSLATERESPONSE;
          case 86: return HOTNOTESDYNAMICRESPONSE;
          case 87: return CONTENTRESPONSE;
          case 88: return SHOPDETAILSRESPONSE;
          case 89: return SHOPRECOMMENDRESPONSE;
          case 90: return SHOPSEACHRESPONSE;
          case 91: return CARTLISTRESPONSE;
          case 92: return CHECKADDRESSFREERESPONSE;
          case 93: return MYSHOPCOLLECTRESPONSE;
          case 94: return CARTCOUNTRESPONSE;
          case 95: return MYSHOPORDERRESPONSE;
          case 97: return SHOPORDERINFORESPONSE;
          case 98: return MYSHOPORDERV1RESPONSE;
          case 99: return ADDORDERV1RESPONSE;
          case 100: return SHOPORDERINFOV1RESPONSE;
          case 101: return ORDERCOMMENTRESPONSE;
          case 102: return ORDERCOMMENTINFORESPONSE;
          case 103: return USERCOMMENTCOUNTRESPONSE;
          case 104: return USERCOMMENTRESPONSE;
          case 105: return AFTERSALESLISTRESPONSE;
          case 106: return AFTERSALESINFORESPONSE;
          case 107: return FINDCUSTOMERPHONERESPONSE;
          case 108: return ADDORDERV2RESPONSE;
          case 109: return ORDERCOMMENTV2RESPONSE;
          case 110: return AFTERSALESLISTV2RESPONSE;
          case 111: return AFTERSALESINFOV2RESPONSE;
          case 112: return FINDCUSQUESTIONRESPONSE;
          case 113: return FINDCUSJIQIRENRESPONSE;
          case 114: return  FINDCUSKAICHANRESPONSE;
          case 0: return DATA_NOT_SET;
          default: return null;
        }
      }
      /**
       * Returns the stored slot number, for example 49 for USERECORDRESPONSE, and never the
       * ordinal.
       */
      @Override
      public int getNumber() {
        return this.value;
      }
    }
  }

  /**
   * Read-only view that both responseMessage and its Builder implement, so code that only reads a
   * response can accept either one. Each payload getter below corresponds to one DataCase
   * constant. Only the getter matching getDataCase() refers to the payload actually set.
   */
  public interface responseMessageOrBuilder extends
          com.google.protobuf.MessageLiteOrBuilder {

    /**
     * 响应编号
     */
    java.lang.String getCode();
    /**
     * 响应编号
     */
    com.google.protobuf.ByteString
    getCodeBytes();

    /**
     * 响应消息
     */
    java.lang.String getMsg();
    /**
     * 响应消息
     */
    com.google.protobuf.ByteString
    getMsgBytes();

    /**
     * The getters from here to getMsgListResponse return UserProto payloads for cases 3 to 20, in
     * numeric order. This one pairs with REGISTERRESPONSE (3).
     */
    UserProto.RegisterResponse getRegisterResponse();

    UserProto.LoginResponse getLoginResponse();

    UserProto.GetUserInfoResponse getGetUserInfoResponse();

    UserProto.MyResponse getMyResponse();

    /**
     * Pairs with GETCOUNTRYRESPONSE (7), a UserProto type. It is distinct from getCountryResponse,
     * which returns ShopProto.CountryResponse for case 37.
     */
    UserProto.GetCountryResponse getGetCountryResponse();

    /**
     * Returns the MSGRESPONSE (8) payload object. It is unrelated to getMsg(), which returns the
     * envelope's plain message string.
     */
    UserProto.MsgResponse getMsgResponse();

    UserProto.CheckVersionResponse getCheckVersionResponse();

    UserProto.ThirdLoginResponse getThirdLoginResponse();

    UserProto.MobileLoginResponse getMobileLoginResponse();

    UserProto.BlacklistResponse getBlacklistResponse();

    UserProto.IsBlacklistResponse getIsBlacklistResponse();

    UserProto.DraftsResponse getDraftsResponse();

    UserProto.ScoreResponse getScoreResponse();

    UserProto.OrgNameResponse getOrgNameResponse();

    UserProto.LevelNameResponse getLevelNameResponse();

    UserProto.CertListResponse getCertListResponse();

    UserProto.CertDetailResponse getCertDetailResponse();

    UserProto.MsgListResponse getMsgListResponse();

    /**
     * Cases 21 to 24 switch source classes: CommentProto for this one (21), then EsProto for the
     * hot keyword, search result and search payloads (22 to 24).
     */
    CommentProto.CommentDetailResponse getCommentDetailResponse();

    EsProto.HotKeywordResponse getHotKeywordResponse();

    EsProto.SearchResultResponse getSearchResultResponse();

    EsProto.SearchResponse getSearchResponse();

    /**
     * ChatProto payloads cover cases 25 to 28. Case 27 is the one the Builder sets through
     * setUpdateChatResponse.
     */
    ChatProto.ChatListResponse getChatListResponse();

    ChatProto.ChatMsgResponse getChatMsgResponse();

    ChatProto.UpdateChatResponse getUpdateChatResponse();

    ChatProto.SyncResponse getSyncResponse();

    /**
     * The only PushProto payload, case 29. Cases 30 to 34 that follow come from EquipmentProto.
     */
    PushProto.QueryNotifySwitchResponse getQueryNotifySwitchResponse();

    EquipmentProto.BrandListResponse getBrandListResponse();

    EquipmentProto.BrandDetailResponse getBrandDetailResponse();

    EquipmentProto.ProductListResponse getProductListResponse();

    EquipmentProto.ProductDetailResponse getProductDetailResponse();

    EquipmentProto.ProductCategoryResponse getProductCategoryResponse();

    /**
     * ShopProto payloads for cases 35 to 40. getProvinceResponse (38) and getCityResponse (39)
     * differ from getGetProvinceResponse (54) and getGetCityResponse (55), which return UserProto
     * types.
     */
    ShopProto.DivingShopListResponse getDivingShopListResponse();

    ShopProto.DivingDetailResponse getDivingDetailResponse();

    ShopProto.CountryResponse getCountryResponse();

    ShopProto.ProvinceResponse getProvinceResponse();

    ShopProto.CityResponse getCityResponse();

    ShopProto.RecommendResponse getRecommendResponse();

    /**
     * OrderProto payloads for cases 41 to 49. getShopDetailResponse (47) returns
     * OrderProto.ShopDetailResponse, while getShopDetailsResponse (88) returns a MerchandiseProto
     * type.
     */
    OrderProto.SaveOrderResponse getSaveOrderResponse();

    OrderProto.PayResponse getPayResponse();

    OrderProto.TicketResponse getTicketResponse();

    OrderProto.OrderDetailResponse getOrderDetailResponse();

    OrderProto.RefundInfoResponse getRefundInfoResponse();

    OrderProto.ShopInfoResponse getShopInfoResponse();

    OrderProto.ShopDetailResponse getShopDetailResponse();

    OrderProto.GetTicketResponse getGetTicketResponse();

    OrderProto.UseRecordResponse getUseRecordResponse();

    /**
     * The only CommonProto payload, case 50. After it, cases 51 to 63 return to UserProto.
     */
    CommonProto.GetSystemConfigResponse getGetSystemConfigResponse();

    UserProto.SignResponse getSignResponse();

    UserProto.SupplementarySignResponse getSupplementarySignResponse();

    UserProto.SignInfoResponse getSignInfoResponse();

    UserProto.GetProvinceResponse getGetProvinceResponse();

    UserProto.GetCityResponse getGetCityResponse();

    UserProto.GetAreaResponse getGetAreaResponse();

    UserProto.AddressInfoResponse getAddressInfoResponse();

    UserProto.SectionResponse getSectionResponse();

    UserProto.ScoreCommodityResponse getScoreCommodityResponse();

    UserProto.CommodityDetailResponse getCommodityDetailResponse();

    UserProto.ExchangeCommodityResponse getExchangeCommodityResponse();

    UserProto.ExchangeRecordResponse getExchangeRecordResponse();

    UserProto.ScoreOrderDetailResponse getScoreOrderDetailResponse();

    /**
     * InformationProto payloads for cases 64 to 78. Case 72, topic status, is the one the Builder
     * sets through setTopicStatusResponse.
     */
    InformationProto.ClickResponse getClickResponse();

    InformationProto.HotRecommendNotesResponse getHotRecommendNotesResponse();

    InformationProto.HotNotesResponse getHotNotesResponse();

    InformationProto.HotUserDetailResponse getHotUserDetailResponse();

    InformationProto.MyFollowResponse getMyFollowResponse();

    InformationProto.HomeFollowResponse getHomeFollowResponse();

    InformationProto.NearbyInfoResponse getNearbyInfoResponse();

    InformationProto.TopicDetailResponse getTopicDetailResponse();

    InformationProto.TopicStatusResponse getTopicStatusResponse();

    InformationProto.TopicResponse getTopicResponse();

    InformationProto.ChannelInfoResponse getChannelInfoResponse();

    InformationProto.ArticleDetailResponse getArticleDetailResponse();

    InformationProto.SaveArticleResponse getSaveArticleResponse();

    InformationProto.ArticleStatusResponse getArticleStatusResponse();

    InformationProto.ChannelResponse getChannelResponse();

    /**
     * Case 79 comes from CommentProto and sits between InformationProto payloads. Cases 80 and 81
     * that follow are InformationProto again.
     */
    CommentProto.SaveCommentResponse getSaveCommentResponse();

    InformationProto.TopicDraftsDetailResponse getTopicDraftsDetailResponse();

    InformationProto.SaveTopicResponse getSaveTopicResponse();

    /**
     * Case 82 returns UserProto.ScreenedlistResponse. Note the lowercase l in the name, which the
     * matching DataCase constant SCREENEDLISTRESPONSE does not show.
     */
    UserProto.ScreenedlistResponse getScreenedlistResponse();

    /**
     * ShopProto payloads for cases 83 to 85, followed by InformationProto's
     * HotNotesDynamicResponse at 86.
     */
    ShopProto.MyShopResponse getMyShopResponse();

    ShopProto.ShopConfigResponse getShopConfigResponse();

    ShopProto.ShopTranslateResponse getShopTranslateResponse();

    InformationProto.HotNotesDynamicResponse getHotNotesDynamicResponse();

    /**
     * MerchandiseProto payloads run from here, case 87, to the end at 114. Case 96 has no getter.
     */
    MerchandiseProto.ContentResponse getContentResponse();

    MerchandiseProto.ShopDetailsResponse getShopDetailsResponse();

    MerchandiseProto.ShopRecommendResponse getShopRecommendResponse();

    MerchandiseProto.ShopSeachResponse getShopSeachResponse();

    MerchandiseProto.CartListResponse getCartListResponse();

    MerchandiseProto.CheckAddressFreeResponse getCheckAddressFreeResponse();

    MerchandiseProto.MyShopCollectResponse getMyShopCollectResponse();

    MerchandiseProto.CartCountResponse getCartCountResponse();

    MerchandiseProto.MyShopOrderResponse getMyShopOrderResponse();

    MerchandiseProto.ShopOrderInfoResponse getShopOrderInfoResponse();

    /**
     * The V1 and V2 variants are separate payloads with their own numbers. For example,
     * MyShopOrderV1Response is 98 while MyShopOrderResponse is 95, so setting one does not fill
     * the other.
     */
    MerchandiseProto.MyShopOrderV1Response getMyShopOrderV1Response();

    MerchandiseProto.AddOrderV1Response getAddOrderV1Response();

    MerchandiseProto.ShopOrderInfoV1Response getShopOrderInfoV1Response();

    MerchandiseProto.OrderCommentResponse getOrderCommentResponse();

    MerchandiseProto.OrderCommentInfoResponse getOrderCommentInfoResponse();

    MerchandiseProto.UserCommentCountResponse getUserCommentCountResponse();

    MerchandiseProto.UserCommentResponse getUserCommentResponse();

    MerchandiseProto.AfterSalesListResponse getAfterSalesListResponse();

    MerchandiseProto.AfterSalesInfoResponse getAfterSalesInfoResponse();

    MerchandiseProto.FindCustomerPhoneResponse getFindCustomerPhoneResponse();

    MerchandiseProto.AddOrderV2Response getAddOrderV2Response();

    MerchandiseProto.OrderCommentV2Response getOrderCommentV2Response();

    MerchandiseProto.AfterSalesListV2Response getAfterSalesListV2Response();

    MerchandiseProto.AfterSalesInfoV2Response getAfterSalesInfoV2Response();

    /**
     * The last three payloads, cases 112 to 114. Their names are matched by the DataCase constants
     * FINDCUSQUESTIONRESPONSE, FINDCUSJIQIRENRESPONSE and FINDCUSKAICHANRESPONSE.
     */
    MerchandiseProto.FindCusQuestionResponse getFindCusQuestionResponse();

    MerchandiseProto.FindCusJiqirenResponse getFindCusJiqirenResponse();

    MerchandiseProto.FindCusKaichanResponse getFindCusKaichanResponse();

    /**
     * Reports which payload slot is filled, as a DataCase constant. DATA_NOT_SET means the
     * response carries only code and msg. Check this value before reading any payload getter.
     */
    responseMessage.DataCase getDataCase();
  }

}
