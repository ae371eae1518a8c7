/*
 * Defines a response envelope for the protobuf lite runtime: two strings, code_ and msg_, plus one
 * payload kept in data_, whose kind is given by the integer dataCase_. Each typed getter compares
 * dataCase_ with its own field number. On a match it casts data_; otherwise it returns that type's
 * default instance, so callers never get null. getSerializedSize walks the same field numbers to
 * work out the encoded length. It adds each string only when it is non-empty, adds at most one
 * payload, and caches the total. dataCase_ and data_ are shared by every method and must agree,
 * because the number alone decides which cast is applied to data_.
 */
package com.galrarex.protobuf;

/**
 * Holds the nested message type; in this listing it declares no members of its own.
 */
public final class ResponseProto {


  /**
   * Message whose payload is a one-of. Field numbers 3 through 79 each stand for a different
   * response type, and dataCase_ records which one, if any, data_ currently holds.
   */
  public static final class responseMessage extends
          com.google.protobuf.GeneratedMessageLite<responseMessage, responseMessage.Builder> implements
          responseMessageOrBuilder {

    /**
     * Returns data_ only when dataCase_ is 47, the same number getSerializedSize uses for this
     * type. For any other case, including 0 when no payload is set, it returns the shared default
     * instance instead of null.
     */
    @Override
    public OrderProto.ShopDetailResponse getShopDetailResponse() {
      if (dataCase_ == 47) {
        // The cast assumes that whoever set dataCase_ to 47 stored a ShopDetailResponse in data_;
        // any other object here throws ClassCastException.
        return (OrderProto.ShopDetailResponse) data_;
      }
      return OrderProto.ShopDetailResponse.getDefaultInstance();
    }

    /**
     * Same pattern keyed on 46. The getters are not declared in field-number order, so check each
     * getter's constant against its branch in getSerializedSize, not against its position in the
     * class.
     */
    @Override
    public OrderProto.ShopInfoResponse getShopInfoResponse() {
      if (dataCase_ == 46) {
        // Safe only while 46 and ShopInfoResponse stay paired here and in the size branch that
        // casts to the same type.
        return (OrderProto.ShopInfoResponse) data_;
      }
      return OrderProto.ShopInfoResponse.getDefaultInstance();
    }

    /**
     * Keyed on 53. The sign-related getters use 51, 52 and 53, so swapping any two constants would
     * cast data_ to the wrong class at run time.
     */
    @Override
    public UserProto.SignInfoResponse getSignInfoResponse() {
      if (dataCase_ == 53) {
        return (UserProto.SignInfoResponse)data_;
      }
      return UserProto.SignInfoResponse.getDefaultInstance();
    }

    /**
     * Keyed on 51; a message whose case is 52 or 53 yields the default SignResponse here, not an
     * exception.
     */
    @Override
    public UserProto.SignResponse getSignResponse() {
      if (dataCase_ == 51) {
        return (UserProto.SignResponse)data_;
      }
      return UserProto.SignResponse.getDefaultInstance();
    }

    /**
     * Keyed on 52, the number between SignResponse and SignInfoResponse.
     */
    @Override
    public UserProto.SupplementarySignResponse getSupplementarySignResponse() {
      if (dataCase_ == 52) {
        return (UserProto.SupplementarySignResponse)data_;
      }
      return UserProto.SupplementarySignResponse.getDefaultInstance();
    }

    /**
     * Keyed on 28. Every field number below 16, such as 10 below, encodes its tag in one byte; 28
     * needs two.
     */
    @Override
    public ChatProto.SyncResponse getSyncResponse() {
      if (dataCase_ == 28) {
        return (ChatProto.SyncResponse) data_;
      }
      return ChatProto.SyncResponse.getDefaultInstance();
    }

    /**
     * Keyed on 10, one of the low numbers whose tag fits in a single byte on the wire.
     */
    @Override
    public UserProto.ThirdLoginResponse getThirdLoginResponse() {
      if (dataCase_ == 10) {
        return (UserProto.ThirdLoginResponse) data_;
      }
      return UserProto.ThirdLoginResponse.getDefaultInstance();
    }

    /**
     * Keyed on 43; getSerializedSize casts to the same TicketResponse type under this number.
     */
    @Override
    public OrderProto.TicketResponse getTicketResponse() {
      if (dataCase_ == 43) {
        return (OrderProto.TicketResponse)data_;
      }
      return OrderProto.TicketResponse.getDefaultInstance();
    }

    /**
     * Keyed on 71. The three topic getters use 71, 72 and 73, which are declared here in the order
     * 71, 73, 72.
     */
    @Override
    public InformationProto.TopicDetailResponse getTopicDetailResponse() {
      if (dataCase_ == 71) {
        return (InformationProto.TopicDetailResponse)data_;
      }
      return InformationProto.TopicDetailResponse.getDefaultInstance();
    }

    /**
     * Keyed on 73. Asking for the topic list while dataCase_ holds 71 returns the empty default,
     * not the detail payload.
     */
    @Override
    public InformationProto.TopicResponse getTopicResponse() {
      if (dataCase_ == 73) {
        return (InformationProto.TopicResponse)data_;
      }
      return InformationProto.TopicResponse.getDefaultInstance();
    }

    /**
     * Keyed on 72, the middle number of the topic group.
     */
    @Override
    public InformationProto.TopicStatusResponse getTopicStatusResponse() {
      if (dataCase_ == 72) {
        return (InformationProto.TopicStatusResponse)data_;
      }
      return InformationProto.TopicStatusResponse.getDefaultInstance();
    }

    /**
     * Keyed on 27, one below SyncResponse; both belong to the chat group from 25 to 28.
     */
    @Override
    public ChatProto.UpdateChatResponse getUpdateChatResponse() {
      if (dataCase_ == 27) {
        return (ChatProto.UpdateChatResponse) data_;
      }
      return ChatProto.UpdateChatResponse.getDefaultInstance();
    }

    /**
     * Keyed on 49, the last order payload before 50 switches to CommonProto.
     */
    @Override
    public OrderProto.UseRecordResponse getUseRecordResponse() {
      if (dataCase_ == 49) {
        return (OrderProto.UseRecordResponse)data_;
      }
      return OrderProto.UseRecordResponse.getDefaultInstance();
    }

    /**
     * Computes the encoded byte length by summing the tag, length prefix and body of each present
     * field. It reads and writes the memoizedSerializedSize field inherited from
     * GeneratedMessageLite, so the work runs once per instance.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // -1 marks a size that has not been computed yet; any other value is returned as is,
      // whatever the fields hold now.
      if (size != -1) return size;

      size = 0;
      // An empty string is the default and is left off the wire. For code_ = "OK",
      // computeStringSize(1, ...) gives 1 tag byte, 1 length byte and 2 data bytes, for a total of
      // 4.
      if (!code_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
                .computeStringSize(1, getCode());
      }
      // Field 2 follows the same rule, so a message with both strings empty and dataCase_ 0 has
      // size 0.
      if (!msg_.isEmpty()) {
        size += com.google.protobuf.CodedOutputStream
                .computeStringSize(2, getMsg());
      }
      // The branches are separate ifs rather than else-ifs, but dataCase_ holds a single value, so
      // at most one adds to size. Their order has no effect on the sum.
      if (dataCase_ == 3) {
        // computeMessageSize adds tag size, the varint length of the body and the body size. For a
        // 10-byte RegisterResponse under field 3 that is 1 + 1 + 10 = 12.
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(3, (UserProto.RegisterResponse) data_);
      }
      if (dataCase_ == 4) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(4, (com.galrarex.protobuf.UserProto.LoginResponse) data_);
      }
      if (dataCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(5, (com.galrarex.protobuf.UserProto.GetUserInfoResponse) data_);
      }
      if (dataCase_ == 6) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(6, (com.galrarex.protobuf.UserProto.MyResponse) data_);
      }
      if (dataCase_ == 7) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(7, (com.galrarex.protobuf.UserProto.GetCountryResponse) data_);
      }
      if (dataCase_ == 8) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(8, (com.galrarex.protobuf.UserProto.MsgResponse) data_);
      }
      if (dataCase_ == 9) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(9, (com.galrarex.protobuf.UserProto.CheckVersionResponse) data_);
      }
      // Field 10 is the ThirdLoginResponse case that getThirdLoginResponse reads; its tag is still
      // one byte.
      if (dataCase_ == 10) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(10, (com.galrarex.protobuf.UserProto.ThirdLoginResponse) data_);
      }
      if (dataCase_ == 11) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(11, (com.galrarex.protobuf.UserProto.MobileLoginResponse) data_);
      }
      if (dataCase_ == 12) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(12, (com.galrarex.protobuf.UserProto.BlacklistResponse) data_);
      }
      if (dataCase_ == 13) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(13, (com.galrarex.protobuf.UserProto.IsBlacklistResponse) data_);
      }
      if (dataCase_ == 14) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(14, (com.galrarex.protobuf.UserProto.DraftsResponse) data_);
      }
      if (dataCase_ == 15) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(15, (com.galrarex.protobuf.UserProto.ScoreResponse) data_);
      }
      // From 16 onward the tag needs two bytes, so a 10-byte OrgNameResponse here costs 2 + 1 + 10
      // = 13 bytes.
      if (dataCase_ == 16) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(16, (com.galrarex.protobuf.UserProto.OrgNameResponse) data_);
      }
      if (dataCase_ == 17) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(17, (com.galrarex.protobuf.UserProto.LevelNameResponse) data_);
      }
      if (dataCase_ == 18) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(18, (com.galrarex.protobuf.UserProto.CertListResponse) data_);
      }
      if (dataCase_ == 19) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(19, (com.galrarex.protobuf.UserProto.CertDetailResponse) data_);
      }
      if (dataCase_ == 20) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(20, (com.galrarex.protobuf.UserProto.MsgListResponse) data_);
      }
      // Field 21 comes from CommentProto, not UserProto, so the cast type changes with the number
      // and not with the position in this chain.
      if (dataCase_ == 21) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(21, (com.galrarex.protobuf.CommentProto.CommentDetailResponse) data_);
      }
      if (dataCase_ == 22) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(22, (com.galrarex.protobuf.EsProto.HotKeywordResponse) data_);
      }
      if (dataCase_ == 23) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(23, (com.galrarex.protobuf.EsProto.SearchResultResponse) data_);
      }
      if (dataCase_ == 24) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(24, (com.galrarex.protobuf.EsProto.SearchResponse) data_);
      }
      if (dataCase_ == 25) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(25, (com.galrarex.protobuf.ChatProto.ChatListResponse) data_);
      }
      if (dataCase_ == 26) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(26, (com.galrarex.protobuf.ChatProto.ChatMsgResponse) data_);
      }
      // Cases 27 and 28 must cast to the same types that getUpdateChatResponse and getSyncResponse
      // return, or a well-formed message would fail here.
      if (dataCase_ == 27) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(27, (com.galrarex.protobuf.ChatProto.UpdateChatResponse) data_);
      }
      if (dataCase_ == 28) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(28, (com.galrarex.protobuf.ChatProto.SyncResponse) data_);
      }
      if (dataCase_ == 29) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(29, (com.galrarex.protobuf.PushProto.QueryNotifySwitchResponse) data_);
      }
      if (dataCase_ == 30) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(30, (com.galrarex.protobuf.EquipmentProto.BrandListResponse) data_);
      }
      if (dataCase_ == 31) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(31, (com.galrarex.protobuf.EquipmentProto.BrandDetailResponse) data_);
      }
      if (dataCase_ == 32) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(32, (com.galrarex.protobuf.EquipmentProto.ProductListResponse) data_);
      }
      if (dataCase_ == 33) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(33, (com.galrarex.protobuf.EquipmentProto.ProductDetailResponse) data_);
      }
      if (dataCase_ == 34) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(34, (com.galrarex.protobuf.EquipmentProto.ProductCategoryResponse) data_);
      }
      if (dataCase_ == 35) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(35, (com.galrarex.protobuf.ShopProto.DivingShopListResponse) data_);
      }
      if (dataCase_ == 36) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(36, (com.galrarex.protobuf.ShopProto.DivingDetailResponse) data_);
      }
      if (dataCase_ == 37) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(37, (com.galrarex.protobuf.ShopProto.CountryResponse) data_);
      }
      if (dataCase_ == 38) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(38, (com.galrarex.protobuf.ShopProto.ProvinceResponse) data_);
      }
      if (dataCase_ == 39) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(39, (com.galrarex.protobuf.ShopProto.CityResponse) data_);
      }
      if (dataCase_ == 40) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(40, (com.galrarex.protobuf.ShopProto.RecommendResponse) data_);
      }
      if (dataCase_ == 41) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(41, (com.galrarex.protobuf.OrderProto.SaveOrderResponse) data_);
      }
      if (dataCase_ == 42) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(42, (com.galrarex.protobuf.OrderProto.PayResponse) data_);
      }
      // Cases 43 to 49 pair with the order getters above: 43 TicketResponse, 46 ShopInfoResponse,
      // 47 ShopDetailResponse, 49 UseRecordResponse.
      if (dataCase_ == 43) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(43, (OrderProto.TicketResponse) data_);
      }
      if (dataCase_ == 44) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(44, (com.galrarex.protobuf.OrderProto.OrderDetailResponse) data_);
      }
      if (dataCase_ == 45) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(45, (OrderProto.RefundInfoResponse) data_);
      }
      if (dataCase_ == 46) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(46, (OrderProto.ShopInfoResponse) data_);
      }
      if (dataCase_ == 47) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(47, (OrderProto.ShopDetailResponse) data_);
      }
      if (dataCase_ == 48) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(48, (com.galrarex.protobuf.OrderProto.GetTicketResponse) data_);
      }
      if (dataCase_ == 49) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(49, (OrderProto.UseRecordResponse) data_);
      }
      if (dataCase_ == 50) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(50, (CommonProto.GetSystemConfigResponse) data_);
      }
      // 51 to 53 match getSignResponse, getSupplementarySignResponse and getSignInfoResponse in
      // that order.
      if (dataCase_ == 51) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(51, (UserProto.SignResponse) data_);
      }
      if (dataCase_ == 52) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(52, (UserProto.SupplementarySignResponse) data_);
      }
      if (dataCase_ == 53) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(53, (UserProto.SignInfoResponse) data_);
      }
      if (dataCase_ == 54) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(54, (com.galrarex.protobuf.UserProto.GetProvinceResponse) data_);
      }
      if (dataCase_ == 55) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(55, (com.galrarex.protobuf.UserProto.GetCityResponse) data_);
      }
      if (dataCase_ == 56) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(56, (com.galrarex.protobuf.UserProto.GetAreaResponse) data_);
      }
      if (dataCase_ == 57) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(57, (com.galrarex.protobuf.UserProto.AddressInfoResponse) data_);
      }
      if (dataCase_ == 58) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(58, (com.galrarex.protobuf.UserProto.SectionResponse) data_);
      }
      if (dataCase_ == 59) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(59, (com.galrarex.protobuf.UserProto.ScoreCommodityResponse) data_);
      }
      if (dataCase_ == 60) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(60, (com.galrarex.protobuf.UserProto.CommodityDetailResponse) data_);
      }
      if (dataCase_ == 61) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(61, (com.galrarex.protobuf.UserProto.ExchangeCommodityResponse) data_);
      }
      if (dataCase_ == 62) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(62, (com.galrarex.protobuf.UserProto.ExchangeRecordResponse) data_);
      }
      if (dataCase_ == 63) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(63, (com.galrarex.protobuf.UserProto.ScoreOrderDetailResponse) data_);
      }
      if (dataCase_ == 64) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(64, (com.galrarex.protobuf.InformationProto.ClickResponse) data_);
      }
      if (dataCase_ == 65) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(65, (com.galrarex.protobuf.InformationProto.HotRecommendNotesResponse) data_);
      }
      if (dataCase_ == 66) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(66, (com.galrarex.protobuf.InformationProto.HotNotesResponse) data_);
      }
      if (dataCase_ == 67) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(67, (com.galrarex.protobuf.InformationProto.HotUserDetailResponse) data_);
      }
      if (dataCase_ == 68) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(68, (com.galrarex.protobuf.InformationProto.MyFollowResponse) data_);
      }
      if (dataCase_ == 69) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(69, (com.galrarex.protobuf.InformationProto.HomeFollowResponse) data_);
      }
      if (dataCase_ == 70) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(70, (com.galrarex.protobuf.InformationProto.NearbyInfoResponse) data_);
      }
      // 71 to 73 are the topic payloads returned by getTopicDetailResponse, getTopicStatusResponse
      // and getTopicResponse.
      if (dataCase_ == 71) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(71, (InformationProto.TopicDetailResponse) data_);
      }
      if (dataCase_ == 72) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(72, (InformationProto.TopicStatusResponse) data_);
      }
      if (dataCase_ == 73) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(73, (InformationProto.TopicResponse) data_);
      }
      if (dataCase_ == 74) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(74, (com.galrarex.protobuf.InformationProto.ChannelInfoResponse) data_);
      }
      if (dataCase_ == 75) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(75, (com.galrarex.protobuf.InformationProto.ArticleDetailResponse) data_);
      }
      if (dataCase_ == 76) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(76, (com.galrarex.protobuf.InformationProto.SaveArticleResponse) data_);
      }
      if (dataCase_ == 77) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(77, (com.galrarex.protobuf.InformationProto.ArticleStatusResponse) data_);
      }
      if (dataCase_ == 78) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(78, (com.galrarex.protobuf.InformationProto.ChannelResponse) data_);
      }
      // 79 is the highest case handled. A dataCase_ above it, or any nonzero value below 3, adds
      // nothing, so the payload would be missing from the size.
      if (dataCase_ == 79) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(79, (com.galrarex.protobuf.CommentProto.SaveCommentResponse) data_);
      }
      // Once this value is cached, later assignments to the public fields leave it unchanged, so
      // the fields are expected to stay fixed after the first size request.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * 0 means no payload is set; the getters then return defaults and getSerializedSize adds
     * nothing for data_.
     */
    public int dataCase_ = 0;
    /**
     * Holds whichever payload dataCase_ names. Its declared type is Object, so nothing but the
     * case number keeps the value and the casts in line.
     */
    public Object data_;

    /**
     * Starts as "" rather than null because getSerializedSize calls isEmpty on it directly, and a
     * null here would throw NullPointerException.
     */
    public String code_ = "";
    /**
     * Same rule as code_: it must stay non-null, and an empty value is left out of the size.
     */
    public String msg_ = "";


  }
}
