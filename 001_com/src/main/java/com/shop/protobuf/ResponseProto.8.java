/*
 * Holds one response envelope, responseMessage, which carries a string code, a string msg and at
 * most one payload. The payload can be any of many message types from the User, Merchandise,
 * Information, Shop, Equipment, Order, Chat, Comment, Push, Common and Es proto classes. The
 * payload sits in a single untyped slot paired with an integer tag, and every typed getter
 * compares that tag with its own fixed number before casting. A caller therefore asks getDataCase
 * first, or already knows the tag, and then calls the matching getter. A getter whose number does
 * not match returns its type's default instance instead of null, so reading through the wrong
 * getter gives an empty message, not an exception.
 */
package com.shop.protobuf;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Acts only as an enclosing namespace for responseMessage and declares no state of its own.
 */
public final class ResponseProto {

  public static final class responseMessage extends
      GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      responseMessageOrBuilder {

    /**
     * Is the single shared slot for whichever payload is present; it is typed Object because it
     * must hold any of the payload classes, and its real runtime type is known only through
     * dataCase_.
     */
    private Object data_;
    /**
     * Starts at 0, and no getter tests for 0, so on a fresh message every typed getter falls
     * through to its default instance; this tag and data_ must always be written as a pair,
     * because the getters trust the tag when they cast.
     */
    private int dataCase_ = 0;
    /**
     * Starts as an empty string rather than null, so getCode and getCodeBytes return a usable
     * value on a message whose code was never set.
     */
    private String code_ = "";
    /**
     * Has the same empty-string start as code_, so getMsg and getMsgBytes never see null unless
     * something assigns it; it is unrelated to the payload getters whose names begin with Msg.
     */
    private String msg_ = "";

    @Override
    public MerchandiseProto.AddOrderV1Response getAddOrderV1Response() {
      // Worked case: with dataCase_ at 99 and data_ holding an AddOrderV1Response, the stored
      // object comes back; with dataCase_ at 108 or 0, control skips to the default instance.
      if (dataCase_ == 99) {
        // The cast succeeds only if whatever set dataCase_ to 99 also stored an
        // AddOrderV1Response; a tag and payload that disagree would throw ClassCastException here.
        return (MerchandiseProto.AddOrderV1Response) data_;
      }
      // Returning the shared default instance means callers must not use a null check to tell
      // whether this payload was present; compare getDataCase instead.
      return MerchandiseProto.AddOrderV1Response.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.AddOrderV2Response getAddOrderV2Response() {
      // The V2 variant has its own number, 108, so the V1 and V2 add-order getters can never both
      // return a real payload from the same message.
      if (dataCase_ == 108) {
        return (MerchandiseProto.AddOrderV2Response) data_;
      }
      return MerchandiseProto.AddOrderV2Response.getDefaultInstance();
    }

    @Override
    public UserProto.AddressInfoResponse getAddressInfoResponse() {
      if (dataCase_ == 57) {
         return (UserProto.AddressInfoResponse) data_;
      }
      return UserProto.AddressInfoResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.AfterSalesInfoResponse getAfterSalesInfoResponse() {
      // Number 106 belongs to the original after-sales info type, while the V2 info type below
      // checks 111; a payload set under one never shows through the other getter.
      if (dataCase_ == 106) {
        return (MerchandiseProto.AfterSalesInfoResponse) data_;
      }
      return MerchandiseProto.AfterSalesInfoResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.AfterSalesInfoV2Response getAfterSalesInfoV2Response() {
      if (dataCase_ == 111) {
        return (MerchandiseProto.AfterSalesInfoV2Response) data_;
      }
      return MerchandiseProto.AfterSalesInfoV2Response.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.AfterSalesListResponse getAfterSalesListResponse() {
      // The list getters follow the same split, 105 for the original and 110 for V2, so a caller
      // that handles both versions must branch on the case before picking a getter.
      if (dataCase_ == 105) {
        return (MerchandiseProto.AfterSalesListResponse) data_;
      }
      return MerchandiseProto.AfterSalesListResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.AfterSalesListV2Response getAfterSalesListV2Response() {
      if (dataCase_ == 110) {
        return (MerchandiseProto.AfterSalesListV2Response) data_;
      }
      return MerchandiseProto.AfterSalesListV2Response.getDefaultInstance();
    }

    @Override
    public InformationProto.ArticleDetailResponse getArticleDetailResponse() {
      if (dataCase_ == 75) {
        return ((InformationProto.ArticleDetailResponse) data_);
      }
      return InformationProto.ArticleDetailResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.ArticleStatusResponse getArticleStatusResponse() {
      if (dataCase_ == 77) {
        return ((InformationProto.ArticleStatusResponse) data_);
      }
      return InformationProto.ArticleStatusResponse.getDefaultInstance();
    }

    @Override
    public UserProto.BlacklistResponse getBlacklistResponse() {
      // The blacklist payload (12) and the is-blacklist payload (13) are separate cases, so at
      // most one of the two getters returns real data at a time.
      if (dataCase_ == 12) {
        return (UserProto.BlacklistResponse) data_;
      }
      return UserProto.BlacklistResponse.getDefaultInstance();
    }

    @Override
    public EquipmentProto.BrandDetailResponse getBrandDetailResponse() {
      // Brand detail is 31 and brand list is 30; the getters are ordered by name rather than by
      // number, so the number, not the position in the class, links a getter to its case.
      if (dataCase_ == 31) {
        return (EquipmentProto.BrandDetailResponse) data_;
      }
      return EquipmentProto.BrandDetailResponse.getDefaultInstance();
    }

    @Override
    public EquipmentProto.BrandListResponse getBrandListResponse() {
      if (dataCase_ == 30) {
        return (EquipmentProto.BrandListResponse) data_;
      }
      return EquipmentProto.BrandListResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.CartCountResponse getCartCountResponse() {
      if (dataCase_ == 94) {
        return (MerchandiseProto.CartCountResponse) data_;
      }
      return MerchandiseProto.CartCountResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.CartListResponse getCartListResponse() {
      if (dataCase_ == 91) {
        return (MerchandiseProto.CartListResponse) data_;
      }
      return MerchandiseProto.CartListResponse.getDefaultInstance();
    }

    @Override
    public UserProto.CertDetailResponse getCertDetailResponse() {
      if (dataCase_ == 19) {
         return (UserProto.CertDetailResponse) data_;
      }
      return UserProto.CertDetailResponse.getDefaultInstance();
    }

    @Override
    public UserProto.CertListResponse getCertListResponse() {
      if (dataCase_ == 18) {
         return (UserProto.CertListResponse) data_;
      }
      return UserProto.CertListResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.ChannelInfoResponse getChannelInfoResponse() {
      if (dataCase_ == 74) {
        // Channel info is 74 and the plain channel payload is 78; both come from InformationProto
        // but hold different types, so each getter answers only its own number.
        return ((InformationProto.ChannelInfoResponse) data_);
      }
      return InformationProto.ChannelInfoResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.ChannelResponse getChannelResponse() {
      if (dataCase_ == 78) {
        return ((InformationProto.ChannelResponse) data_);
      }
      return InformationProto.ChannelResponse.getDefaultInstance();
    }

    @Override
    public ChatProto.ChatListResponse getChatListResponse() {
      // Chat list (25) and chat message (26) are adjacent numbers but distinct cases; a message
      // carrying one returns the default instance for the other.
      if (dataCase_ == 25) {
        return (ChatProto.ChatListResponse) data_;
      }
      return ChatProto.ChatListResponse.getDefaultInstance();
    }

    @Override
    public ChatProto.ChatMsgResponse getChatMsgResponse() {
      if (dataCase_ == 26) {
         return (ChatProto.ChatMsgResponse) data_;
      }
      return ChatProto.ChatMsgResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.CheckAddressFreeResponse getCheckAddressFreeResponse() {
      if (dataCase_ == 92) {
        return (MerchandiseProto.CheckAddressFreeResponse) data_;
      }
      return MerchandiseProto.CheckAddressFreeResponse.getDefaultInstance();
    }

    @Override
    public UserProto.CheckVersionResponse getCheckVersionResponse() {
      if (dataCase_ == 9) {
        return (UserProto.CheckVersionResponse) data_;
      }
      return UserProto.CheckVersionResponse.getDefaultInstance();
    }

    @Override
    public ShopProto.CityResponse getCityResponse() {
      // ShopProto.CityResponse uses 39, while UserProto.GetCityResponse further down uses 55;
      // despite the similar names, a message tagged 55 returns the default here.
      if (dataCase_ == 39) {
        return (ShopProto.CityResponse) data_;
      }
      return ShopProto.CityResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.ClickResponse getClickResponse() {
      if (dataCase_ == 64) {
        return ((InformationProto.ClickResponse) data_);
      }
      return InformationProto.ClickResponse.getDefaultInstance();
    }

    @Override
    public String getCode() {
      return code_;
    }

    @Override
    public ByteString
        getCodeBytes() {
      // Encodes code_ as UTF-8 into a new ByteString on every call, so repeated calls repeat the
      // encoding; the byte count can exceed the character count, for example a one-character "é"
      // gives two bytes.
      return ByteString.copyFromUtf8(code_);
    }

    @Override
    public CommentProto.CommentDetailResponse getCommentDetailResponse() {
      if (dataCase_ == 21) {
        return (CommentProto.CommentDetailResponse) data_;
      }
      return CommentProto.CommentDetailResponse.getDefaultInstance();
    }

    @Override
    public UserProto.CommodityDetailResponse getCommodityDetailResponse() {
      // Commodity detail (60), exchange commodity (61) and exchange record (62) are three
      // neighbouring cases, each read only through its own getter.
      if (dataCase_ == 60) {
        return (UserProto.CommodityDetailResponse) data_;
      }
      return UserProto.CommodityDetailResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.ContentResponse getContentResponse() {
      if (dataCase_ == 87) {
        return ((MerchandiseProto.ContentResponse) data_);
      }
      return MerchandiseProto.ContentResponse.getDefaultInstance();
    }

    @Override
    public ShopProto.CountryResponse getCountryResponse() {
      if (dataCase_ == 37) {
        return (ShopProto.CountryResponse) data_;
      }
      return ShopProto.CountryResponse.getDefaultInstance();
    }

    @Override
    public DataCase
    getDataCase() {
      return DataCase.forNumber(dataCase_);
    }

    @Override
    public ShopProto.DivingDetailResponse getDivingDetailResponse() {
      if (dataCase_ == 36) {
        return (ShopProto.DivingDetailResponse) data_;
      }
      return ShopProto.DivingDetailResponse.getDefaultInstance();
    }

    @Override
    public ShopProto.DivingShopListResponse getDivingShopListResponse() {
      if (dataCase_ == 35) {
        return (ShopProto.DivingShopListResponse) data_;
      }
      return ShopProto.DivingShopListResponse.getDefaultInstance();
    }

    @Override
    public UserProto.DraftsResponse getDraftsResponse() {
      if (dataCase_ == 14) {
        return (UserProto.DraftsResponse) data_;
      }
      return UserProto.DraftsResponse.getDefaultInstance();
    }

    @Override
    public UserProto.ExchangeCommodityResponse getExchangeCommodityResponse() {
      if (dataCase_ == 61) {
        return (UserProto.ExchangeCommodityResponse) data_;
      }
      return UserProto.ExchangeCommodityResponse.getDefaultInstance();
    }

    @Override
    public UserProto.ExchangeRecordResponse getExchangeRecordResponse() {
      if (dataCase_ == 62) {
        return (UserProto.ExchangeRecordResponse) data_;
      }
      return UserProto.ExchangeRecordResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.FindCusJiqirenResponse getFindCusJiqirenResponse() {
      if (dataCase_ == 113) {
        return (MerchandiseProto.FindCusJiqirenResponse) data_;
      }
      return MerchandiseProto.FindCusJiqirenResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.FindCusKaichanResponse getFindCusKaichanResponse() {
      if (dataCase_ == 114) {
        return (MerchandiseProto.FindCusKaichanResponse) data_;
      }
      return MerchandiseProto.FindCusKaichanResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.FindCusQuestionResponse getFindCusQuestionResponse() {
      if (dataCase_ == 112) {
        return (MerchandiseProto.FindCusQuestionResponse) data_;
      }
      return MerchandiseProto.FindCusQuestionResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.FindCustomerPhoneResponse getFindCustomerPhoneResponse() {
      if (dataCase_ == 107) {
        return (MerchandiseProto.FindCustomerPhoneResponse) data_;
      }
      return MerchandiseProto.FindCustomerPhoneResponse.getDefaultInstance();
    }

    @Override
    public UserProto.GetAreaResponse getGetAreaResponse() {
      if (dataCase_ == 56) {
        return (UserProto.GetAreaResponse) data_;
      }
      return UserProto.GetAreaResponse.getDefaultInstance();
    }

    @Override
    public UserProto.GetCityResponse getGetCityResponse() {
      if (dataCase_ == 55) {
        return (UserProto.GetCityResponse) data_;
      }
      return UserProto.GetCityResponse.getDefaultInstance();
    }

    @Override
    public UserProto.GetCountryResponse getGetCountryResponse() {
      if (dataCase_ == 7) {
        return (UserProto.GetCountryResponse) data_;
      }
      return UserProto.GetCountryResponse.getDefaultInstance();
    }

    @Override
    public UserProto.GetProvinceResponse getGetProvinceResponse() {
      // Province follows the same split as country and city: the UserProto getter checks 54, the
      // ShopProto.ProvinceResponse getter further down checks 38.
      if (dataCase_ == 54) {
        return (UserProto.GetProvinceResponse) data_;
      }
      return UserProto.GetProvinceResponse.getDefaultInstance();
    }

    @Override
    public CommonProto.GetSystemConfigResponse getGetSystemConfigResponse() {
      if (dataCase_ == 50) {
        return (CommonProto.GetSystemConfigResponse) data_;
      }
      return CommonProto.GetSystemConfigResponse.getDefaultInstance();
    }

    @Override
    public OrderProto.GetTicketResponse getGetTicketResponse() {
      if (dataCase_ == 48) {
        return (OrderProto.GetTicketResponse) data_;
      }
      return OrderProto.GetTicketResponse.getDefaultInstance();
    }

    @Override
    public UserProto.GetUserInfoResponse getGetUserInfoResponse() {
      if (dataCase_ == 5) {
        return (UserProto.GetUserInfoResponse) data_;
      }
      return UserProto.GetUserInfoResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.HomeFollowResponse getHomeFollowResponse() {
      if (dataCase_ == 69) {
        return ((InformationProto.HomeFollowResponse) data_);
      }
      return InformationProto.HomeFollowResponse.getDefaultInstance();
    }

    @Override
    public EsProto.HotKeywordResponse getHotKeywordResponse() {
      if (dataCase_ == 22) {
        return (EsProto.HotKeywordResponse) data_;
      }
      return EsProto.HotKeywordResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.HotNotesDynamicResponse getHotNotesDynamicResponse() {
      if (dataCase_ == 86) {
        return ((InformationProto.HotNotesDynamicResponse) data_);
      }
      return InformationProto.HotNotesDynamicResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.HotNotesResponse getHotNotesResponse() {
      if (dataCase_ == 66) {
        return ((InformationProto.HotNotesResponse) data_);
      }
      return InformationProto.HotNotesResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.HotRecommendNotesResponse getHotRecommendNotesResponse() {
      if (dataCase_ == 65) {
        return ((InformationProto.HotRecommendNotesResponse) data_);
      }
      return InformationProto.HotRecommendNotesResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.HotUserDetailResponse getHotUserDetailResponse() {
      if (dataCase_ == 67) {
        return ((InformationProto.HotUserDetailResponse) data_);
      }
      return InformationProto.HotUserDetailResponse.getDefaultInstance();
    }

    @Override
    public UserProto.IsBlacklistResponse getIsBlacklistResponse() {
      if (dataCase_ == 13) {
        return (UserProto.IsBlacklistResponse) data_;
      }
      return UserProto.IsBlacklistResponse.getDefaultInstance();
    }

    @Override
    public UserProto.LevelNameResponse getLevelNameResponse() {
      if (dataCase_ == 17) {
         return (UserProto.LevelNameResponse) data_;
      }
      return UserProto.LevelNameResponse.getDefaultInstance();
    }

    @Override
    public UserProto.LoginResponse getLoginResponse() {
      if (dataCase_ == 4) {
        return (UserProto.LoginResponse) data_;
      }
      return UserProto.LoginResponse.getDefaultInstance();
    }

    @Override
    public UserProto.MobileLoginResponse getMobileLoginResponse() {
      if (dataCase_ == 11) {
        return (UserProto.MobileLoginResponse) data_;
      }
      return UserProto.MobileLoginResponse.getDefaultInstance();
    }

    @Override
    public String getMsg() {
      return msg_;
    }

    @Override
    public ByteString
        getMsgBytes() {
      // Like getCodeBytes, builds a new UTF-8 ByteString on each call from the current msg_, so an
      // empty msg_ gives a zero-length ByteString.
      return ByteString.copyFromUtf8(msg_);
    }

    @Override
    public UserProto.MsgListResponse getMsgListResponse() {
      if (dataCase_ == 20) {
         return (UserProto.MsgListResponse) data_;
      }
      return UserProto.MsgListResponse.getDefaultInstance();
    }

    @Override
    public UserProto.MsgResponse getMsgResponse() {
      // This payload getter shares its name prefix with getMsg but checks tag 8 and reads data_,
      // not msg_.
      if (dataCase_ == 8) {
        return (UserProto.MsgResponse) data_;
      }
      return UserProto.MsgResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.MyFollowResponse getMyFollowResponse() {
      if (dataCase_ == 68) {
        return ((InformationProto.MyFollowResponse) data_);
      }
      return InformationProto.MyFollowResponse.getDefaultInstance();
    }

    @Override
    public UserProto.MyResponse getMyResponse() {
      if (dataCase_ == 6) {
        return (UserProto.MyResponse) data_;
      }
      return UserProto.MyResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.MyShopCollectResponse getMyShopCollectResponse() {
      if (dataCase_ == 93) {
        return (MerchandiseProto.MyShopCollectResponse) data_;
      }
      return MerchandiseProto.MyShopCollectResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.MyShopOrderResponse getMyShopOrderResponse() {
      // The shop-order payloads are 95 for the original and 98 for V1, so the original and V1
      // order lists never both return real data from the same message.
      if (dataCase_ == 95) {
        return (MerchandiseProto.MyShopOrderResponse) data_;
      }
      return MerchandiseProto.MyShopOrderResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.MyShopOrderV1Response getMyShopOrderV1Response() {
      if (dataCase_ == 98) {
        return (MerchandiseProto.MyShopOrderV1Response) data_;
      }
      return MerchandiseProto.MyShopOrderV1Response.getDefaultInstance();
    }

    @Override
    public ShopProto.MyShopResponse getMyShopResponse() {
      if (dataCase_ == 83) {
        return ((ShopProto.MyShopResponse) data_);
      }
      return ShopProto.MyShopResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.NearbyInfoResponse getNearbyInfoResponse() {
      if (dataCase_ == 70) {
        return ((InformationProto.NearbyInfoResponse) data_);
      }
      return InformationProto.NearbyInfoResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.OrderCommentInfoResponse getOrderCommentInfoResponse() {
      if (dataCase_ == 102) {
        return (MerchandiseProto.OrderCommentInfoResponse) data_;
      }
      return MerchandiseProto.OrderCommentInfoResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.OrderCommentResponse getOrderCommentResponse() {
      // Order comments span three cases, 101 for the comment list, 102 for comment info and 109
      // for V2, each cast only when its exact number matches.
      if (dataCase_ == 101) {
        return (MerchandiseProto.OrderCommentResponse) data_;
      }
      return MerchandiseProto.OrderCommentResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.OrderCommentV2Response getOrderCommentV2Response() {
      if (dataCase_ == 109) {
        return (MerchandiseProto.OrderCommentV2Response) data_;
      }
      return MerchandiseProto.OrderCommentV2Response.getDefaultInstance();
    }

    @Override
    public OrderProto.OrderDetailResponse getOrderDetailResponse() {
      if (dataCase_ == 44) {
        return (OrderProto.OrderDetailResponse) data_;
      }
      return OrderProto.OrderDetailResponse.getDefaultInstance();
    }

    @Override
    public UserProto.OrgNameResponse getOrgNameResponse() {
      if (dataCase_ == 16) {
         return (UserProto.OrgNameResponse) data_;
      }
      return UserProto.OrgNameResponse.getDefaultInstance();
    }

    @Override
    public OrderProto.PayResponse getPayResponse() {
      // Pay (42), save order (41), order detail (44) and refund info (45) are separate OrderProto
      // cases, so one response carries at most one order-stage payload.
      if (dataCase_ == 42) {
         return (OrderProto.PayResponse) data_;
      }
      return OrderProto.PayResponse.getDefaultInstance();
    }

    @Override
    public EquipmentProto.ProductCategoryResponse getProductCategoryResponse() {
      if (dataCase_ == 34) {
        return (EquipmentProto.ProductCategoryResponse) data_;
      }
      return EquipmentProto.ProductCategoryResponse.getDefaultInstance();
    }

    @Override
    public EquipmentProto.ProductDetailResponse getProductDetailResponse() {
      if (dataCase_ == 33) {
        return (EquipmentProto.ProductDetailResponse) data_;
      }
      return EquipmentProto.ProductDetailResponse.getDefaultInstance();
    }

    @Override
    public EquipmentProto.ProductListResponse getProductListResponse() {
      if (dataCase_ == 32) {
        return (EquipmentProto.ProductListResponse) data_;
      }
      return EquipmentProto.ProductListResponse.getDefaultInstance();
    }

    @Override
    public ShopProto.ProvinceResponse getProvinceResponse() {
      if (dataCase_ == 38) {
        return (ShopProto.ProvinceResponse) data_;
      }
      return ShopProto.ProvinceResponse.getDefaultInstance();
    }

    @Override
    public PushProto.QueryNotifySwitchResponse getQueryNotifySwitchResponse() {
      // The only PushProto payload here answers to 29; like the rest, it returns the default
      // instance whenever the tag differs.
      if (dataCase_ == 29) {
        return (PushProto.QueryNotifySwitchResponse) data_;
      }
      return PushProto.QueryNotifySwitchResponse.getDefaultInstance();
    }

    @Override
    public ShopProto.RecommendResponse getRecommendResponse() {
      if (dataCase_ == 40) {
        return (ShopProto.RecommendResponse) data_;
      }
      return ShopProto.RecommendResponse.getDefaultInstance();
    }

    @Override
    public OrderProto.RefundInfoResponse getRefundInfoResponse() {
      if (dataCase_ == 45) {
        return (OrderProto.RefundInfoResponse) data_;
      }
      return OrderProto.RefundInfoResponse.getDefaultInstance();
    }

    @Override
    public UserProto.RegisterResponse getRegisterResponse() {
      // Register uses 3, the lowest tag any getter here checks; with the tag still at 0 this
      // getter, like all others, yields the default.
      if (dataCase_ == 3) {
        return (UserProto.RegisterResponse) data_;
      }
      return UserProto.RegisterResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.SaveArticleResponse getSaveArticleResponse() {
      if (dataCase_ == 76) {
        return ((InformationProto.SaveArticleResponse) data_);
      }
      return InformationProto.SaveArticleResponse.getDefaultInstance();
    }

    @Override
    public CommentProto.SaveCommentResponse getSaveCommentResponse() {
      // The save-comment payload (79) is distinct from CommentProto's detail payload (21), even
      // though both come from the same proto class.
      if (dataCase_ == 79) {
        return ((CommentProto.SaveCommentResponse) data_);
      }
      return CommentProto.SaveCommentResponse.getDefaultInstance();
    }

    @Override
    public OrderProto.SaveOrderResponse getSaveOrderResponse() {
      if (dataCase_ == 41) {
         return (OrderProto.SaveOrderResponse) data_;
      }
      return OrderProto.SaveOrderResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.SaveTopicResponse getSaveTopicResponse() {
      // Save topic (81) is the last payload getter and follows the same rule as all the others:
      // the stored object only on an exact tag match, otherwise the shared default instance.
      if (dataCase_ == 81) {
        return ((InformationProto.SaveTopicResponse) data_);
      }
      return InformationProto.SaveTopicResponse.getDefaultInstance();
    }
  }
}
