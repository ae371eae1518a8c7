/*
 * Holds the envelope returned for a request: a code string, a msg string and exactly one typed
 * payload chosen from many response kinds. The payload sits in a single Object slot, data_, and
 * its meaning comes from dataCase_, which is the field number of the payload that is set, or 0
 * when none is. Each typed getter compares dataCase_ with its own field number before casting, so
 * asking for the wrong kind gives an empty default instead of a cast failure. getSerializedSize
 * uses the same numbering to count the wire bytes of the two strings plus the set payload, and
 * keeps the total in the inherited memoizedSerializedSize.
 */
package com.shop.protobuf;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Final outer class that only nests responseMessage and keeps no state of its own.
 */
public final class ResponseProto {
  public  static final class responseMessage extends
      GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      responseMessageOrBuilder {
    /**
     * Tells which payload is set. 0 means none; any other value equals the field number of the
     * payload in data_, for example 15 for ScoreResponse or 84 for ShopConfigResponse. Every
     * getter and the size computation branch on it, so it must always change together with data_.
     */
    private int dataCase_ = 0;
    /**
     * One slot shared by every payload kind, null by default while dataCase_ is 0. Its runtime
     * class must match dataCase_, because the getters and getSerializedSize cast it without an
     * instanceof check and would throw ClassCastException on a mismatch.
     */
    private java.lang.Object data_;
    /**
     * Field 1. It starts empty, and while it stays empty it adds nothing to the serialized size.
     */
    private java.lang.String code_ = "";
    /**
     * Field 2, with the same rule as code_: an empty value is left out of the size.
     */
    private java.lang.String msg_ = "";

    /**
     * Returns data_ as ScoreResponse only when dataCase_ is 15. For any other case, including 0,
     * it returns the shared default instance rather than null, so a caller cannot tell an unset
     * payload from an empty one without consulting dataCase_.
     */
    @java.lang.Override
    public com.shop.protobuf.UserProto.ScoreResponse getScoreResponse() {
      if (dataCase_ == 15) {
         return (com.shop.protobuf.UserProto.ScoreResponse) data_;
      }
      return com.shop.protobuf.UserProto.ScoreResponse.getDefaultInstance();
    }


    /**
     * Same pattern for field 59. A message whose dataCase_ is 58 (SectionResponse) gets the empty
     * default ScoreCommodityResponse here, not the section data.
     */
    @java.lang.Override
    public com.shop.protobuf.UserProto.ScoreCommodityResponse getScoreCommodityResponse() {
      if (dataCase_ == 59) {
         return (com.shop.protobuf.UserProto.ScoreCommodityResponse) data_;
      }
      return com.shop.protobuf.UserProto.ScoreCommodityResponse.getDefaultInstance();
    }


    /**
     * Field 63. The cast runs only after the case check, so a data_ holding some other kind is
     * never cast to ScoreOrderDetailResponse here.
     */
    @java.lang.Override
    public com.shop.protobuf.UserProto.ScoreOrderDetailResponse getScoreOrderDetailResponse() {
      if (dataCase_ == 63) {
         return (com.shop.protobuf.UserProto.ScoreOrderDetailResponse) data_;
      }
      return com.shop.protobuf.UserProto.ScoreOrderDetailResponse.getDefaultInstance();
    }


    /**
     * Field 82, whose type comes from UserProto like fields 3 through 20. The case number, not the
     * package, decides which getter returns real data.
     */
    @java.lang.Override
    public com.shop.protobuf.UserProto.ScreenedlistResponse getScreenedlistResponse() {
      if (dataCase_ == 82) {
         return (com.shop.protobuf.UserProto.ScreenedlistResponse) data_;
      }
      return com.shop.protobuf.UserProto.ScreenedlistResponse.getDefaultInstance();
    }


    /**
     * Fields 23 and 24 are both search payloads from EsProto but are separate cases. A message
     * carrying SearchResponse therefore gets the empty default here.
     */
    @java.lang.Override
    public com.shop.protobuf.EsProto.SearchResultResponse getSearchResultResponse() {
      if (dataCase_ == 23) {
         return (com.shop.protobuf.EsProto.SearchResultResponse) data_;
      }
      return com.shop.protobuf.EsProto.SearchResultResponse.getDefaultInstance();
    }


    /**
     * Returns data_ as SearchResponse when dataCase_ is 24, and the default instance otherwise.
     * Only one case can be set, so at most one of this getter and getSearchResultResponse yields
     * real content.
     */
    @java.lang.Override
    public com.shop.protobuf.EsProto.SearchResponse getSearchResponse() {
      if (dataCase_ == 24) {
         return (com.shop.protobuf.EsProto.SearchResponse) data_;
      }
      return com.shop.protobuf.EsProto.SearchResponse.getDefaultInstance();
    }


    /**
     * Field 58, SectionResponse, between fields 57 and 59 in the numbering that getSerializedSize
     * walks. It follows the same check-then-cast rule.
     */
    @java.lang.Override
    public com.shop.protobuf.UserProto.SectionResponse getSectionResponse() {
      if (dataCase_ == 58) {
         return (com.shop.protobuf.UserProto.SectionResponse) data_;
      }
      return com.shop.protobuf.UserProto.SectionResponse.getDefaultInstance();
    }


    /**
     * Size of the code and msg strings plus whichever data message is set;
     * cached after the first computation.
     */
    @java.lang.Override
    public int getSerializedSize() {
      // memoizedSerializedSize is -1 until the first computation. Any other value, including 0, is
      // returned as it is, so later calls skip the whole chain below.
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      // Starts the sum at zero, replacing the -1 sentinel.
      size = 0;
      // computeStringSize counts the tag, a length varint and the UTF-8 bytes. For a code of "200"
      // that is 1 tag byte, 1 length byte and 3 data bytes, 5 in all. An empty string is skipped,
      // as proto3 does not write a field holding its default value.
      if (!code_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(1, getCode());
      }
      // Same rule for field 2. Characters outside ASCII take several bytes in UTF-8, so a msg of
      // two characters that each encode to three bytes costs 1 + 1 + 6 = 8 bytes.
      if (!msg_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(2, getMsg());
      }
      // The branches below are separate ifs, but dataCase_ holds one value, so at most one of them
      // adds anything. Each computeMessageSize call counts the tag, the length varint and the
      // nested message's own serialized size. The cast in each branch must match the kind stored
      // under that number.
      if (dataCase_ == 3) {
        size += CodedOutputStream.computeMessageSize(3, (com.shop.protobuf.UserProto.RegisterResponse) data_);
      }
      if (dataCase_ == 4) {
        size += CodedOutputStream.computeMessageSize(4, (com.shop.protobuf.UserProto.LoginResponse) data_);
      }
      if (dataCase_ == 5) {
        size += CodedOutputStream.computeMessageSize(5, (com.shop.protobuf.UserProto.GetUserInfoResponse) data_);
      }
      if (dataCase_ == 6) {
        size += CodedOutputStream.computeMessageSize(6, (com.shop.protobuf.UserProto.MyResponse) data_);
      }
      if (dataCase_ == 7) {
        size += CodedOutputStream.computeMessageSize(7, (com.shop.protobuf.UserProto.GetCountryResponse) data_);
      }
      if (dataCase_ == 8) {
        size += CodedOutputStream.computeMessageSize(8, (com.shop.protobuf.UserProto.MsgResponse) data_);
      }
      if (dataCase_ == 9) {
        size += CodedOutputStream.computeMessageSize(9, (com.shop.protobuf.UserProto.CheckVersionResponse) data_);
      }
      if (dataCase_ == 10) {
        size += CodedOutputStream.computeMessageSize(10, (com.shop.protobuf.UserProto.ThirdLoginResponse) data_);
      }
      if (dataCase_ == 11) {
        size += CodedOutputStream.computeMessageSize(11, (com.shop.protobuf.UserProto.MobileLoginResponse) data_);
      }
      if (dataCase_ == 12) {
        size += CodedOutputStream.computeMessageSize(12, (com.shop.protobuf.UserProto.BlacklistResponse) data_);
      }
      if (dataCase_ == 13) {
        size += CodedOutputStream.computeMessageSize(13, (com.shop.protobuf.UserProto.IsBlacklistResponse) data_);
      }
      if (dataCase_ == 14) {
        size += CodedOutputStream.computeMessageSize(14, (com.shop.protobuf.UserProto.DraftsResponse) data_);
      }
      // The tag is the field number shifted left by three plus the wire type. Field 15 gives 122,
      // which fits in one byte, while field 16 gives 130, which is over 127 and needs two. So a
      // 10-byte ScoreResponse costs 1 + 1 + 10 = 12 bytes, while the same body at field 16 would
      // cost 13.
      if (dataCase_ == 15) {
        size += CodedOutputStream.computeMessageSize(15, (com.shop.protobuf.UserProto.ScoreResponse) data_);
      }
      if (dataCase_ == 16) {
        size += CodedOutputStream.computeMessageSize(16, (com.shop.protobuf.UserProto.OrgNameResponse) data_);
      }
      if (dataCase_ == 17) {
        size += CodedOutputStream.computeMessageSize(17, (com.shop.protobuf.UserProto.LevelNameResponse) data_);
      }
      if (dataCase_ == 18) {
        size += CodedOutputStream.computeMessageSize(18, (com.shop.protobuf.UserProto.CertListResponse) data_);
      }
      if (dataCase_ == 19) {
        size += CodedOutputStream.computeMessageSize(19, (com.shop.protobuf.UserProto.CertDetailResponse) data_);
      }
      if (dataCase_ == 20) {
        size += CodedOutputStream.computeMessageSize(20, (com.shop.protobuf.UserProto.MsgListResponse) data_);
      }
      // Payload kinds from several packages (CommentProto, EsProto, ChatProto and others) share
      // this one numbering. Each number maps to exactly one type, whichever package defines it.
      if (dataCase_ == 21) {
        size += CodedOutputStream.computeMessageSize(21, (com.shop.protobuf.CommentProto.CommentDetailResponse) data_);
      }
      if (dataCase_ == 22) {
        size += CodedOutputStream.computeMessageSize(22, (com.shop.protobuf.EsProto.HotKeywordResponse) data_);
      }
      if (dataCase_ == 23) {
        size += CodedOutputStream.computeMessageSize(23, (com.shop.protobuf.EsProto.SearchResultResponse) data_);
      }
      if (dataCase_ == 24) {
        size += CodedOutputStream.computeMessageSize(24, (com.shop.protobuf.EsProto.SearchResponse) data_);
      }
      if (dataCase_ == 25) {
        size += CodedOutputStream.computeMessageSize(25, (com.shop.protobuf.ChatProto.ChatListResponse) data_);
      }
      if (dataCase_ == 26) {
        size += CodedOutputStream.computeMessageSize(26, (com.shop.protobuf.ChatProto.ChatMsgResponse) data_);
      }
      if (dataCase_ == 27) {
        size += CodedOutputStream.computeMessageSize(27, (com.shop.protobuf.ChatProto.UpdateChatResponse) data_);
      }
      if (dataCase_ == 28) {
        size += CodedOutputStream.computeMessageSize(28, (com.shop.protobuf.ChatProto.SyncResponse) data_);
      }
      if (dataCase_ == 29) {
        size += CodedOutputStream.computeMessageSize(29, (com.shop.protobuf.PushProto.QueryNotifySwitchResponse) data_);
      }
      if (dataCase_ == 30) {
        size += CodedOutputStream.computeMessageSize(30, (com.shop.protobuf.EquipmentProto.BrandListResponse) data_);
      }
      if (dataCase_ == 31) {
        size += CodedOutputStream.computeMessageSize(31, (com.shop.protobuf.EquipmentProto.BrandDetailResponse) data_);
      }
      if (dataCase_ == 32) {
        size += CodedOutputStream.computeMessageSize(32, (com.shop.protobuf.EquipmentProto.ProductListResponse) data_);
      }
      if (dataCase_ == 33) {
        size += CodedOutputStream.computeMessageSize(33, (com.shop.protobuf.EquipmentProto.ProductDetailResponse) data_);
      }
      if (dataCase_ == 34) {
        size += CodedOutputStream.computeMessageSize(34, (com.shop.protobuf.EquipmentProto.ProductCategoryResponse) data_);
      }
      if (dataCase_ == 35) {
        size += CodedOutputStream.computeMessageSize(35, (com.shop.protobuf.ShopProto.DivingShopListResponse) data_);
      }
      if (dataCase_ == 36) {
        size += CodedOutputStream.computeMessageSize(36, (com.shop.protobuf.ShopProto.DivingDetailResponse) data_);
      }
      if (dataCase_ == 37) {
        size += CodedOutputStream.computeMessageSize(37, (com.shop.protobuf.ShopProto.CountryResponse) data_);
      }
      if (dataCase_ == 38) {
        size += CodedOutputStream.computeMessageSize(38, (com.shop.protobuf.ShopProto.ProvinceResponse) data_);
      }
      if (dataCase_ == 39) {
        size += CodedOutputStream.computeMessageSize(39, (com.shop.protobuf.ShopProto.CityResponse) data_);
      }
      if (dataCase_ == 40) {
        size += CodedOutputStream.computeMessageSize(40, (com.shop.protobuf.ShopProto.RecommendResponse) data_);
      }
      // The length prefix is one byte for bodies of up to 127 bytes and two bytes for 128 to
      // 16383. A 200-byte SaveOrderResponse at field 41 (tag 330, two bytes) therefore costs 2 + 2
      // + 200 = 204 bytes.
      if (dataCase_ == 41) {
        size += CodedOutputStream.computeMessageSize(41, (com.shop.protobuf.OrderProto.SaveOrderResponse) data_);
      }
      if (dataCase_ == 42) {
        size += CodedOutputStream.computeMessageSize(42, (com.shop.protobuf.OrderProto.PayResponse) data_);
      }
      if (dataCase_ == 43) {
        size += CodedOutputStream.computeMessageSize(43, (com.shop.protobuf.OrderProto.TicketResponse) data_);
      }
      if (dataCase_ == 44) {
        size += CodedOutputStream.computeMessageSize(44, (com.shop.protobuf.OrderProto.OrderDetailResponse) data_);
      }
      if (dataCase_ == 45) {
        size += CodedOutputStream.computeMessageSize(45, (com.shop.protobuf.OrderProto.RefundInfoResponse) data_);
      }
      if (dataCase_ == 46) {
        size += CodedOutputStream.computeMessageSize(46, (com.shop.protobuf.OrderProto.ShopInfoResponse) data_);
      }
      if (dataCase_ == 47) {
        size += CodedOutputStream.computeMessageSize(47, (com.shop.protobuf.OrderProto.ShopDetailResponse) data_);
      }
      if (dataCase_ == 48) {
        size += CodedOutputStream.computeMessageSize(48, (com.shop.protobuf.OrderProto.GetTicketResponse) data_);
      }
      if (dataCase_ == 49) {
        size += CodedOutputStream.computeMessageSize(49, (com.shop.protobuf.OrderProto.UseRecordResponse) data_);
      }
      if (dataCase_ == 50) {
        size += CodedOutputStream.computeMessageSize(50, (com.shop.protobuf.CommonProto.GetSystemConfigResponse) data_);
      }
      if (dataCase_ == 51) {
        size += CodedOutputStream.computeMessageSize(51, (com.shop.protobuf.UserProto.SignResponse) data_);
      }
      if (dataCase_ == 52) {
        size += CodedOutputStream.computeMessageSize(52, (com.shop.protobuf.UserProto.SupplementarySignResponse) data_);
      }
      if (dataCase_ == 53) {
        size += CodedOutputStream.computeMessageSize(53, (com.shop.protobuf.UserProto.SignInfoResponse) data_);
      }
      if (dataCase_ == 54) {
        size += CodedOutputStream.computeMessageSize(54, (com.shop.protobuf.UserProto.GetProvinceResponse) data_);
      }
      if (dataCase_ == 55) {
        size += CodedOutputStream.computeMessageSize(55, (com.shop.protobuf.UserProto.GetCityResponse) data_);
      }
      if (dataCase_ == 56) {
        size += CodedOutputStream.computeMessageSize(56, (com.shop.protobuf.UserProto.GetAreaResponse) data_);
      }
      if (dataCase_ == 57) {
        size += CodedOutputStream.computeMessageSize(57, (com.shop.protobuf.UserProto.AddressInfoResponse) data_);
      }
      if (dataCase_ == 58) {
        size += CodedOutputStream.computeMessageSize(58, (com.shop.protobuf.UserProto.SectionResponse) data_);
      }
      if (dataCase_ == 59) {
        size += CodedOutputStream.computeMessageSize(59, (com.shop.protobuf.UserProto.ScoreCommodityResponse) data_);
      }
      if (dataCase_ == 60) {
        size += CodedOutputStream.computeMessageSize(60, (com.shop.protobuf.UserProto.CommodityDetailResponse) data_);
      }
      if (dataCase_ == 61) {
        size += CodedOutputStream.computeMessageSize(61, (com.shop.protobuf.UserProto.ExchangeCommodityResponse) data_);
      }
      if (dataCase_ == 62) {
        size += CodedOutputStream.computeMessageSize(62, (com.shop.protobuf.UserProto.ExchangeRecordResponse) data_);
      }
      if (dataCase_ == 63) {
        size += CodedOutputStream.computeMessageSize(63, (com.shop.protobuf.UserProto.ScoreOrderDetailResponse) data_);
      }
      if (dataCase_ == 64) {
        size += CodedOutputStream.computeMessageSize(64, (com.shop.protobuf.InformationProto.ClickResponse) data_);
      }
      if (dataCase_ == 65) {
        size += CodedOutputStream.computeMessageSize(65, (com.shop.protobuf.InformationProto.HotRecommendNotesResponse) data_);
      }
      if (dataCase_ == 66) {
        size += CodedOutputStream.computeMessageSize(66, (com.shop.protobuf.InformationProto.HotNotesResponse) data_);
      }
      if (dataCase_ == 67) {
        size += CodedOutputStream.computeMessageSize(67, (com.shop.protobuf.InformationProto.HotUserDetailResponse) data_);
      }
      if (dataCase_ == 68) {
        size += CodedOutputStream.computeMessageSize(68, (com.shop.protobuf.InformationProto.MyFollowResponse) data_);
      }
      if (dataCase_ == 69) {
        size += CodedOutputStream.computeMessageSize(69, (com.shop.protobuf.InformationProto.HomeFollowResponse) data_);
      }
      if (dataCase_ == 70) {
        size += CodedOutputStream.computeMessageSize(70, (com.shop.protobuf.InformationProto.NearbyInfoResponse) data_);
      }
      if (dataCase_ == 71) {
        size += CodedOutputStream.computeMessageSize(71, (com.shop.protobuf.InformationProto.TopicDetailResponse) data_);
      }
      if (dataCase_ == 72) {
        size += CodedOutputStream.computeMessageSize(72, (com.shop.protobuf.InformationProto.TopicStatusResponse) data_);
      }
      if (dataCase_ == 73) {
        size += CodedOutputStream.computeMessageSize(73, (com.shop.protobuf.InformationProto.TopicResponse) data_);
      }
      if (dataCase_ == 74) {
        size += CodedOutputStream.computeMessageSize(74, (com.shop.protobuf.InformationProto.ChannelInfoResponse) data_);
      }
      if (dataCase_ == 75) {
        size += CodedOutputStream.computeMessageSize(75, (com.shop.protobuf.InformationProto.ArticleDetailResponse) data_);
      }
      if (dataCase_ == 76) {
        size += CodedOutputStream.computeMessageSize(76, (com.shop.protobuf.InformationProto.SaveArticleResponse) data_);
      }
      if (dataCase_ == 77) {
        size += CodedOutputStream.computeMessageSize(77, (com.shop.protobuf.InformationProto.ArticleStatusResponse) data_);
      }
      if (dataCase_ == 78) {
        size += CodedOutputStream.computeMessageSize(78, (com.shop.protobuf.InformationProto.ChannelResponse) data_);
      }
      if (dataCase_ == 79) {
        size += CodedOutputStream.computeMessageSize(79, (com.shop.protobuf.CommentProto.SaveCommentResponse) data_);
      }
      if (dataCase_ == 80) {
        size += CodedOutputStream.computeMessageSize(80, (com.shop.protobuf.InformationProto.TopicDraftsDetailResponse) data_);
      }
      if (dataCase_ == 81) {
        size += CodedOutputStream.computeMessageSize(81, (com.shop.protobuf.InformationProto.SaveTopicResponse) data_);
      }
      if (dataCase_ == 82) {
        size += CodedOutputStream.computeMessageSize(82, (com.shop.protobuf.UserProto.ScreenedlistResponse) data_);
      }
      if (dataCase_ == 83) {
        size += CodedOutputStream.computeMessageSize(83, (com.shop.protobuf.ShopProto.MyShopResponse) data_);
      }
      if (dataCase_ == 84) {
        size += CodedOutputStream.computeMessageSize(84, (com.shop.protobuf.ShopProto.ShopConfigResponse) data_);
      }
      if (dataCase_ == 85) {
        size += CodedOutputStream.computeMessageSize(85, (com.shop.protobuf.ShopProto.ShopTranslateResponse) data_);
      }
      if (dataCase_ == 86) {
        size += CodedOutputStream.computeMessageSize(86, (com.shop.protobuf.InformationProto.HotNotesDynamicResponse) data_);
      }
      if (dataCase_ == 87) {
        size += CodedOutputStream.computeMessageSize(87, (com.shop.protobuf.MerchandiseProto.ContentResponse) data_);
      }
      if (dataCase_ == 88) {
        size += CodedOutputStream.computeMessageSize(88, (com.shop.protobuf.MerchandiseProto.ShopDetailsResponse) data_);
      }
      if (dataCase_ == 89) {
        size += CodedOutputStream.computeMessageSize(89, (com.shop.protobuf.MerchandiseProto.ShopRecommendResponse) data_);
      }
      if (dataCase_ == 90) {
        size += CodedOutputStream.computeMessageSize(90, (com.shop.protobuf.MerchandiseProto.ShopSeachResponse) data_);
      }
      if (dataCase_ == 91) {
        size += CodedOutputStream.computeMessageSize(91, (com.shop.protobuf.MerchandiseProto.CartListResponse) data_);
      }
      if (dataCase_ == 92) {
        size += CodedOutputStream.computeMessageSize(92, (com.shop.protobuf.MerchandiseProto.CheckAddressFreeResponse) data_);
      }
      if (dataCase_ == 93) {
        size += CodedOutputStream.computeMessageSize(93, (com.shop.protobuf.MerchandiseProto.MyShopCollectResponse) data_);
      }
      if (dataCase_ == 94) {
        size += CodedOutputStream.computeMessageSize(94, (com.shop.protobuf.MerchandiseProto.CartCountResponse) data_);
      }
      if (dataCase_ == 95) {
        size += CodedOutputStream.computeMessageSize(95, (com.shop.protobuf.MerchandiseProto.MyShopOrderResponse) data_);
      }
      // The numbering skips 96: field 95 is followed by 97, and no branch here handles a dataCase_
      // of 96.
      if (dataCase_ == 97) {
        size += CodedOutputStream.computeMessageSize(97, (com.shop.protobuf.MerchandiseProto.ShopOrderInfoResponse) data_);
      }
      if (dataCase_ == 98) {
        size += CodedOutputStream.computeMessageSize(98, (com.shop.protobuf.MerchandiseProto.MyShopOrderV1Response) data_);
      }
      if (dataCase_ == 99) {
        size += CodedOutputStream.computeMessageSize(99, (com.shop.protobuf.MerchandiseProto.AddOrderV1Response) data_);
      }
      if (dataCase_ == 100) {
        size += CodedOutputStream.computeMessageSize(100, (com.shop.protobuf.MerchandiseProto.ShopOrderInfoV1Response) data_);
      }
      if (dataCase_ == 101) {
        size += CodedOutputStream.computeMessageSize(101, (com.shop.protobuf.MerchandiseProto.OrderCommentResponse) data_);
      }
      if (dataCase_ == 102) {
        size += CodedOutputStream.computeMessageSize(102, (com.shop.protobuf.MerchandiseProto.OrderCommentInfoResponse) data_);
      }
      if (dataCase_ == 103) {
        size += CodedOutputStream.computeMessageSize(103, (com.shop.protobuf.MerchandiseProto.UserCommentCountResponse) data_);
      }
      if (dataCase_ == 104) {
        size += CodedOutputStream.computeMessageSize(104, (com.shop.protobuf.MerchandiseProto.UserCommentResponse) data_);
      }
      if (dataCase_ == 105) {
        size += CodedOutputStream.computeMessageSize(105, (com.shop.protobuf.MerchandiseProto.AfterSalesListResponse) data_);
      }
      if (dataCase_ == 106) {
        size += CodedOutputStream.computeMessageSize(106, (com.shop.protobuf.MerchandiseProto.AfterSalesInfoResponse) data_);
      }
      if (dataCase_ == 107) {
        size += CodedOutputStream.computeMessageSize(107, (com.shop.protobuf.MerchandiseProto.FindCustomerPhoneResponse) data_);
      }
      if (dataCase_ == 108) {
        size += CodedOutputStream.computeMessageSize(108, (com.shop.protobuf.MerchandiseProto.AddOrderV2Response) data_);
      }
      if (dataCase_ == 109) {
        size += CodedOutputStream.computeMessageSize(109, (com.shop.protobuf.MerchandiseProto.OrderCommentV2Response) data_);
      }
      if (dataCase_ == 110) {
        size += CodedOutputStream.computeMessageSize(110, (com.shop.protobuf.MerchandiseProto.AfterSalesListV2Response) data_);
      }
      if (dataCase_ == 111) {
        size += CodedOutputStream.computeMessageSize(111, (com.shop.protobuf.MerchandiseProto.AfterSalesInfoV2Response) data_);
      }
      if (dataCase_ == 112) {
        size += CodedOutputStream.computeMessageSize(112, (com.shop.protobuf.MerchandiseProto.FindCusQuestionResponse) data_);
      }
      if (dataCase_ == 113) {
        size += CodedOutputStream.computeMessageSize(113, (com.shop.protobuf.MerchandiseProto.FindCusJiqirenResponse) data_);
      }
      // Field 114 is the highest number counted here. Its tag of 914 still fits in two bytes, so
      // no payload tag in this message takes more than two.
      if (dataCase_ == 114) {
        size += CodedOutputStream.computeMessageSize(114, (com.shop.protobuf.MerchandiseProto.FindCusKaichanResponse) data_);
      }
      // Stores the total so later calls return at once. An empty envelope stores 0, which still
      // differs from the -1 sentinel and so is reused too.
      memoizedSerializedSize = size;
      return size;
    }


    /**
     * Field 84, ShopConfigResponse from ShopProto. It returns the shared default whenever another
     * case is set.
     */
    @java.lang.Override
    public com.shop.protobuf.ShopProto.ShopConfigResponse getShopConfigResponse() {
      if (dataCase_ == 84) {
         return (com.shop.protobuf.ShopProto.ShopConfigResponse) data_;
      }
      return com.shop.protobuf.ShopProto.ShopConfigResponse.getDefaultInstance();
    }


    /**
     * Field 47 returns OrderProto.ShopDetailResponse, a different type from
     * MerchandiseProto.ShopDetailsResponse at field 88. The names differ by one letter, but the
     * two never share a case.
     */
    @java.lang.Override
    public com.shop.protobuf.OrderProto.ShopDetailResponse getShopDetailResponse() {
      if (dataCase_ == 47) {
         return (com.shop.protobuf.OrderProto.ShopDetailResponse) data_;
      }
      return com.shop.protobuf.OrderProto.ShopDetailResponse.getDefaultInstance();
    }


    /**
     * Returns data_ only for case 88. A message carrying field 47 gets the empty
     * ShopDetailsResponse default here.
     */
    @java.lang.Override
    public com.shop.protobuf.MerchandiseProto.ShopDetailsResponse getShopDetailsResponse() {
      if (dataCase_ == 88) {
         return (com.shop.protobuf.MerchandiseProto.ShopDetailsResponse) data_;
      }
      return com.shop.protobuf.MerchandiseProto.ShopDetailsResponse.getDefaultInstance();
    }


    /**
     * Field 46, ShopInfoResponse from OrderProto, just before field 47 in the numbering.
     */
    @java.lang.Override
    public com.shop.protobuf.OrderProto.ShopInfoResponse getShopInfoResponse() {
      if (dataCase_ == 46) {
         return (com.shop.protobuf.OrderProto.ShopInfoResponse) data_;
      }
      return com.shop.protobuf.OrderProto.ShopInfoResponse.getDefaultInstance();
    }


    /**
     * Field 97 holds ShopOrderInfoResponse and field 100 holds ShopOrderInfoV1Response. They
     * cannot both be set, so reading one while the other is set gives an empty default.
     */
    @java.lang.Override
    public com.shop.protobuf.MerchandiseProto.ShopOrderInfoResponse getShopOrderInfoResponse() {
      if (dataCase_ == 97) {
         return (com.shop.protobuf.MerchandiseProto.ShopOrderInfoResponse) data_;
      }
      return com.shop.protobuf.MerchandiseProto.ShopOrderInfoResponse.getDefaultInstance();
    }


    /**
     * Case 100. The dataCase_ check guards the cast just as in the other getters.
     */
    @java.lang.Override
    public com.shop.protobuf.MerchandiseProto.ShopOrderInfoV1Response getShopOrderInfoV1Response() {
      if (dataCase_ == 100) {
         return (com.shop.protobuf.MerchandiseProto.ShopOrderInfoV1Response) data_;
      }
      return com.shop.protobuf.MerchandiseProto.ShopOrderInfoV1Response.getDefaultInstance();
    }


    /**
     * Field 89 from MerchandiseProto, following the same default-instance rule.
     */
    @java.lang.Override
    public com.shop.protobuf.MerchandiseProto.ShopRecommendResponse getShopRecommendResponse() {
      if (dataCase_ == 89) {
         return (com.shop.protobuf.MerchandiseProto.ShopRecommendResponse) data_;
      }
      return com.shop.protobuf.MerchandiseProto.ShopRecommendResponse.getDefaultInstance();
    }


    /**
     * Case 90, ShopSeachResponse. Every other case, including 0, returns the default instance.
     */
    @java.lang.Override
    public com.shop.protobuf.MerchandiseProto.ShopSeachResponse getShopSeachResponse() {
      if (dataCase_ == 90) {
         return (com.shop.protobuf.MerchandiseProto.ShopSeachResponse) data_;
      }
      return com.shop.protobuf.MerchandiseProto.ShopSeachResponse.getDefaultInstance();
    }


    /**
     * Field 85, ShopTranslateResponse, from ShopProto like fields 83 and 84.
     */
    @java.lang.Override
    public com.shop.protobuf.ShopProto.ShopTranslateResponse getShopTranslateResponse() {
      if (dataCase_ == 85) {
         return (com.shop.protobuf.ShopProto.ShopTranslateResponse) data_;
      }
      return com.shop.protobuf.ShopProto.ShopTranslateResponse.getDefaultInstance();
    }


    /**
     * Field 53, the last of the neighbouring cases 51 to 53, which come from UserProto. Only 53 is
     * read here, and cases 51 and 52 give the default.
     */
    @java.lang.Override
    public com.shop.protobuf.UserProto.SignInfoResponse getSignInfoResponse() {
      if (dataCase_ == 53) {
         return (com.shop.protobuf.UserProto.SignInfoResponse) data_;
      }
      return com.shop.protobuf.UserProto.SignInfoResponse.getDefaultInstance();
    }
  }


}
