/*
 * A protobuf-lite response envelope: it carries a code string, a msg string and at most one
 * payload from a large set of response types. The payload sits in data_, and dataCase_ records the
 * field number that says which type it is. The getters check that number and return either the
 * stored payload or the requested type's default instance. The private setters build a payload and
 * record its number, writeTo serialises all of this, and the static parse helpers use
 * DEFAULT_INSTANCE as their prototype.
 */
package com.shop.protobuf;

/**
 * Holder class with no members of its own; it only contains the generated responseMessage type.
 */
public final class ResponseProto {
  /**
   * <pre>
   * 返回消息
   * </pre>
   *
   * Protobuf type {@code responseMessage}
   */
  public  static final class responseMessage extends
      com.google.protobuf.GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      // @@protoc_insertion_point(message_implements:responseMessage)
      responseMessageOrBuilder {
    /**
     * A single shared empty message. The parse helpers use it as their template and newBuilder
     * starts from it, so every caller of those methods depends on it staying empty.
     */
    private static final responseMessage DEFAULT_INSTANCE = new responseMessage();
    /**
     * Zero means no payload is set. Any other value is the field number of the payload now held in
     * data_, and every getter and every writeTo branch checks this number before casting data_.
     */
    private int dataCase_ = 0;
    /**
     * Typed only as Object, so it is the pairing with dataCase_ that gives it a concrete type. If
     * a payload were stored under the wrong number, the cast in a getter or in writeTo would throw
     * ClassCastException.
     */
    private Object data_;
    /**
     * Starts as the empty string, and writeTo treats empty as absent. A message whose code was
     * never set therefore reads back with code equal to "".
     */
    private String code_ = "";
    /**
     * Follows the same empty-means-absent rule as code_, and writeTo writes it as field 2.
     */
    private String msg_ = "";

    @Override
    public UserProto.SignResponse getSignResponse() {
      // The result is never null. For example, if dataCase_ is 52 the stored payload is a
      // SupplementarySignResponse, so this method falls through and returns an empty SignResponse
      // rather than casting the wrong type.
      if (dataCase_ == 51) {
         return (UserProto.SignResponse) data_;
      }
      return UserProto.SignResponse.getDefaultInstance();
    }

    @Override
    public UserProto.SupplementarySignResponse getSupplementarySignResponse() {
      // Checks number 52, the neighbour of the sign response at 51. Only one of the two can be set
      // at a time, because both share data_.
      if (dataCase_ == 52) {
         return (UserProto.SupplementarySignResponse) data_;
      }
      return UserProto.SupplementarySignResponse.getDefaultInstance();
    }

    @Override
    public ChatProto.SyncResponse getSyncResponse() {
      // A caller cannot tell "not set" from "set to an empty SyncResponse" from this getter alone.
      // Comparing dataCase_ with 28 is what separates the two cases.
      if (dataCase_ == 28) {
         return (ChatProto.SyncResponse) data_;
      }
      return ChatProto.SyncResponse.getDefaultInstance();
    }

    @Override
    public UserProto.ThirdLoginResponse getThirdLoginResponse() {
      // Case 10 is one of the user payloads; writeTo writes it with the same number.
      if (dataCase_ == 10) {
         return (UserProto.ThirdLoginResponse) data_;
      }
      return UserProto.ThirdLoginResponse.getDefaultInstance();
    }

    @Override
    public OrderProto.TicketResponse getTicketResponse() {
      // Returns the TicketResponse only when case 43 is active; any other case yields the default
      // instance.
      if (dataCase_ == 43) {
         return (OrderProto.TicketResponse) data_;
      }
      return OrderProto.TicketResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.TopicDetailResponse getTopicDetailResponse() {
      // Cases 71, 72 and 73 are next to each other but are separate payloads. Checking the exact
      // number keeps one topic response from being read as another.
      if (dataCase_ == 71) {
         return (InformationProto.TopicDetailResponse) data_;
      }
      return InformationProto.TopicDetailResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.TopicDraftsDetailResponse getTopicDraftsDetailResponse() {
      // Number 80 lies in the range otherwise used by the information payloads, and writeTo writes
      // it between the save-comment payload at 79 and the save-topic payload at 81.
      if (dataCase_ == 80) {
         return (InformationProto.TopicDraftsDetailResponse) data_;
      }
      return InformationProto.TopicDraftsDetailResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.TopicResponse getTopicResponse() {
      // Same pattern as the other getters: an exact match on 73, otherwise the empty
      // TopicResponse.
      if (dataCase_ == 73) {
         return (InformationProto.TopicResponse) data_;
      }
      return InformationProto.TopicResponse.getDefaultInstance();
    }

    @Override
    public InformationProto.TopicStatusResponse getTopicStatusResponse() {
      // Returns the stored status payload only for case 72.
      if (dataCase_ == 72) {
         return (InformationProto.TopicStatusResponse) data_;
      }
      return InformationProto.TopicStatusResponse.getDefaultInstance();
    }

    @Override
    public ChatProto.UpdateChatResponse getUpdateChatResponse() {
      // Number 27 sits in the chat group (25 to 28), just before the sync payload at 28.
      if (dataCase_ == 27) {
         return (ChatProto.UpdateChatResponse) data_;
      }
      return ChatProto.UpdateChatResponse.getDefaultInstance();
    }

    @Override
    public OrderProto.UseRecordResponse getUseRecordResponse() {
      // Returns the stored record only when case 49 is active; otherwise the default instance.
      if (dataCase_ == 49) {
         return (OrderProto.UseRecordResponse) data_;
      }
      return OrderProto.UseRecordResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.UserCommentCountResponse getUserCommentCountResponse() {
      // Numbers 103 and 104 lie next to each other, and the exact comparison keeps the count and
      // the comment-list payloads apart.
      if (dataCase_ == 103) {
         return (MerchandiseProto.UserCommentCountResponse) data_;
      }
      return MerchandiseProto.UserCommentCountResponse.getDefaultInstance();
    }

    @Override
    public MerchandiseProto.UserCommentResponse getUserCommentResponse() {
      // Returns the stored payload only for case 104.
      if (dataCase_ == 104) {
         return (MerchandiseProto.UserCommentResponse) data_;
      }
      return MerchandiseProto.UserCommentResponse.getDefaultInstance();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Writes field 1 only when it is non-empty, so a message left at its defaults adds nothing
      // here. A reader that finds the field missing falls back to "", which gives the same value
      // back.
      if (!code_.isEmpty()) {
        output.writeString(1, getCode());
      }
      // Field 2 follows field 1, and the same empty-string skip applies.
      if (!msg_.isEmpty()) {
        output.writeString(2, getMsg());
      }
      // At most one of the branches below can match, because dataCase_ holds a single number. For
      // example, with dataCase_ 43 only the TicketResponse branch runs and writes field 43 as one
      // nested message. With dataCase_ 0 none run, and the output holds only fields 1 and 2, if
      // they are set. The branches are in rising field order, so the bytes come out sorted by
      // field number.
      if (dataCase_ == 3) {
        output.writeMessage(3, (UserProto.RegisterResponse) data_);
      }
      if (dataCase_ == 4) {
        output.writeMessage(4, (UserProto.LoginResponse) data_);
      }
      if (dataCase_ == 5) {
        output.writeMessage(5, (UserProto.GetUserInfoResponse) data_);
      }
      if (dataCase_ == 6) {
        output.writeMessage(6, (UserProto.MyResponse) data_);
      }
      if (dataCase_ == 7) {
        output.writeMessage(7, (UserProto.GetCountryResponse) data_);
      }
      if (dataCase_ == 8) {
        output.writeMessage(8, (UserProto.MsgResponse) data_);
      }
      if (dataCase_ == 9) {
        output.writeMessage(9, (UserProto.CheckVersionResponse) data_);
      }
      if (dataCase_ == 10) {
        output.writeMessage(10, (UserProto.ThirdLoginResponse) data_);
      }
      if (dataCase_ == 11) {
        output.writeMessage(11, (UserProto.MobileLoginResponse) data_);
      }
      if (dataCase_ == 12) {
        output.writeMessage(12, (UserProto.BlacklistResponse) data_);
      }
      if (dataCase_ == 13) {
        output.writeMessage(13, (UserProto.IsBlacklistResponse) data_);
      }
      if (dataCase_ == 14) {
        output.writeMessage(14, (UserProto.DraftsResponse) data_);
      }
      if (dataCase_ == 15) {
        output.writeMessage(15, (UserProto.ScoreResponse) data_);
      }
      if (dataCase_ == 16) {
        output.writeMessage(16, (UserProto.OrgNameResponse) data_);
      }
      if (dataCase_ == 17) {
        output.writeMessage(17, (UserProto.LevelNameResponse) data_);
      }
      if (dataCase_ == 18) {
        output.writeMessage(18, (UserProto.CertListResponse) data_);
      }
      if (dataCase_ == 19) {
        output.writeMessage(19, (UserProto.CertDetailResponse) data_);
      }
      if (dataCase_ == 20) {
        output.writeMessage(20, (UserProto.MsgListResponse) data_);
      }
      if (dataCase_ == 21) {
        // From here the payload types come from other proto holders (comment, search, chat and so
        // on). Each cast still has to match the type the setter stored for that number.
        output.writeMessage(21, (CommentProto.CommentDetailResponse) data_);
      }
      if (dataCase_ == 22) {
        output.writeMessage(22, (EsProto.HotKeywordResponse) data_);
      }
      if (dataCase_ == 23) {
        output.writeMessage(23, (EsProto.SearchResultResponse) data_);
      }
      if (dataCase_ == 24) {
        output.writeMessage(24, (EsProto.SearchResponse) data_);
      }
      if (dataCase_ == 25) {
        output.writeMessage(25, (ChatProto.ChatListResponse) data_);
      }
      if (dataCase_ == 26) {
        output.writeMessage(26, (ChatProto.ChatMsgResponse) data_);
      }
      if (dataCase_ == 27) {
        output.writeMessage(27, (ChatProto.UpdateChatResponse) data_);
      }
      if (dataCase_ == 28) {
        output.writeMessage(28, (ChatProto.SyncResponse) data_);
      }
      if (dataCase_ == 29) {
        output.writeMessage(29, (PushProto.QueryNotifySwitchResponse) data_);
      }
      if (dataCase_ == 30) {
        output.writeMessage(30, (EquipmentProto.BrandListResponse) data_);
      }
      if (dataCase_ == 31) {
        output.writeMessage(31, (EquipmentProto.BrandDetailResponse) data_);
      }
      if (dataCase_ == 32) {
        output.writeMessage(32, (EquipmentProto.ProductListResponse) data_);
      }
      if (dataCase_ == 33) {
        output.writeMessage(33, (EquipmentProto.ProductDetailResponse) data_);
      }
      if (dataCase_ == 34) {
        output.writeMessage(34, (EquipmentProto.ProductCategoryResponse) data_);
      }
      if (dataCase_ == 35) {
        output.writeMessage(35, (ShopProto.DivingShopListResponse) data_);
      }
      if (dataCase_ == 36) {
        output.writeMessage(36, (ShopProto.DivingDetailResponse) data_);
      }
      if (dataCase_ == 37) {
        output.writeMessage(37, (ShopProto.CountryResponse) data_);
      }
      if (dataCase_ == 38) {
        output.writeMessage(38, (ShopProto.ProvinceResponse) data_);
      }
      if (dataCase_ == 39) {
        output.writeMessage(39, (ShopProto.CityResponse) data_);
      }
      if (dataCase_ == 40) {
        output.writeMessage(40, (ShopProto.RecommendResponse) data_);
      }
      // The order group runs from 41 to 49. Its getters, such as getTicketResponse and
      // getUseRecordResponse, check the same numbers used here.
      if (dataCase_ == 41) {
        output.writeMessage(41, (OrderProto.SaveOrderResponse) data_);
      }
      if (dataCase_ == 42) {
        output.writeMessage(42, (OrderProto.PayResponse) data_);
      }
      if (dataCase_ == 43) {
        output.writeMessage(43, (OrderProto.TicketResponse) data_);
      }
      if (dataCase_ == 44) {
        output.writeMessage(44, (OrderProto.OrderDetailResponse) data_);
      }
      if (dataCase_ == 45) {
        output.writeMessage(45, (OrderProto.RefundInfoResponse) data_);
      }
      if (dataCase_ == 46) {
        output.writeMessage(46, (OrderProto.ShopInfoResponse) data_);
      }
      if (dataCase_ == 47) {
        output.writeMessage(47, (OrderProto.ShopDetailResponse) data_);
      }
      if (dataCase_ == 48) {
        output.writeMessage(48, (OrderProto.GetTicketResponse) data_);
      }
      if (dataCase_ == 49) {
        output.writeMessage(49, (OrderProto.UseRecordResponse) data_);
      }
      if (dataCase_ == 50) {
        output.writeMessage(50, (CommonProto.GetSystemConfigResponse) data_);
      }
      // Cases 51 and 52 are the sign payloads that getSignResponse and
      // getSupplementarySignResponse read.
      if (dataCase_ == 51) {
        output.writeMessage(51, (UserProto.SignResponse) data_);
      }
      if (dataCase_ == 52) {
        output.writeMessage(52, (UserProto.SupplementarySignResponse) data_);
      }
      if (dataCase_ == 53) {
        output.writeMessage(53, (UserProto.SignInfoResponse) data_);
      }
      if (dataCase_ == 54) {
        output.writeMessage(54, (UserProto.GetProvinceResponse) data_);
      }
      if (dataCase_ == 55) {
        output.writeMessage(55, (UserProto.GetCityResponse) data_);
      }
      if (dataCase_ == 56) {
        output.writeMessage(56, (UserProto.GetAreaResponse) data_);
      }
      if (dataCase_ == 57) {
        output.writeMessage(57, (UserProto.AddressInfoResponse) data_);
      }
      if (dataCase_ == 58) {
        output.writeMessage(58, (UserProto.SectionResponse) data_);
      }
      if (dataCase_ == 59) {
        output.writeMessage(59, (UserProto.ScoreCommodityResponse) data_);
      }
      if (dataCase_ == 60) {
        output.writeMessage(60, (UserProto.CommodityDetailResponse) data_);
      }
      if (dataCase_ == 61) {
        output.writeMessage(61, (UserProto.ExchangeCommodityResponse) data_);
      }
      if (dataCase_ == 62) {
        output.writeMessage(62, (UserProto.ExchangeRecordResponse) data_);
      }
      if (dataCase_ == 63) {
        output.writeMessage(63, (UserProto.ScoreOrderDetailResponse) data_);
      }
      if (dataCase_ == 64) {
        output.writeMessage(64, (InformationProto.ClickResponse) data_);
      }
      if (dataCase_ == 65) {
        output.writeMessage(65, (InformationProto.HotRecommendNotesResponse) data_);
      }
      if (dataCase_ == 66) {
        output.writeMessage(66, (InformationProto.HotNotesResponse) data_);
      }
      if (dataCase_ == 67) {
        output.writeMessage(67, (InformationProto.HotUserDetailResponse) data_);
      }
      if (dataCase_ == 68) {
        output.writeMessage(68, (InformationProto.MyFollowResponse) data_);
      }
      if (dataCase_ == 69) {
        output.writeMessage(69, (InformationProto.HomeFollowResponse) data_);
      }
      if (dataCase_ == 70) {
        output.writeMessage(70, (InformationProto.NearbyInfoResponse) data_);
      }
      // Cases 71 to 73 and 80 are the topic payloads. The matching getters above use these exact
      // numbers.
      if (dataCase_ == 71) {
        output.writeMessage(71, (InformationProto.TopicDetailResponse) data_);
      }
      if (dataCase_ == 72) {
        output.writeMessage(72, (InformationProto.TopicStatusResponse) data_);
      }
      if (dataCase_ == 73) {
        output.writeMessage(73, (InformationProto.TopicResponse) data_);
      }
      if (dataCase_ == 74) {
        output.writeMessage(74, (InformationProto.ChannelInfoResponse) data_);
      }
      if (dataCase_ == 75) {
        output.writeMessage(75, (InformationProto.ArticleDetailResponse) data_);
      }
      if (dataCase_ == 76) {
        output.writeMessage(76, (InformationProto.SaveArticleResponse) data_);
      }
      if (dataCase_ == 77) {
        output.writeMessage(77, (InformationProto.ArticleStatusResponse) data_);
      }
      if (dataCase_ == 78) {
        output.writeMessage(78, (InformationProto.ChannelResponse) data_);
      }
      if (dataCase_ == 79) {
        output.writeMessage(79, (CommentProto.SaveCommentResponse) data_);
      }
      if (dataCase_ == 80) {
        output.writeMessage(80, (InformationProto.TopicDraftsDetailResponse) data_);
      }
      if (dataCase_ == 81) {
        output.writeMessage(81, (InformationProto.SaveTopicResponse) data_);
      }
      if (dataCase_ == 82) {
        output.writeMessage(82, (UserProto.ScreenedlistResponse) data_);
      }
      if (dataCase_ == 83) {
        output.writeMessage(83, (ShopProto.MyShopResponse) data_);
      }
      if (dataCase_ == 84) {
        output.writeMessage(84, (ShopProto.ShopConfigResponse) data_);
      }
      if (dataCase_ == 85) {
        output.writeMessage(85, (ShopProto.ShopTranslateResponse) data_);
      }
      if (dataCase_ == 86) {
        output.writeMessage(86, (InformationProto.HotNotesDynamicResponse) data_);
      }
      // The merchandise group starts at 87 and runs to the last branch at 114. The versioned types
      // (V1, V2) each have their own number, so changing a version means changing the number in
      // the getter, the setter and this method together.
      if (dataCase_ == 87) {
        output.writeMessage(87, (MerchandiseProto.ContentResponse) data_);
      }
      if (dataCase_ == 88) {
        output.writeMessage(88, (MerchandiseProto.ShopDetailsResponse) data_);
      }
      if (dataCase_ == 89) {
        output.writeMessage(89, (MerchandiseProto.ShopRecommendResponse) data_);
      }
      if (dataCase_ == 90) {
        output.writeMessage(90, (MerchandiseProto.ShopSeachResponse) data_);
      }
      if (dataCase_ == 91) {
        output.writeMessage(91, (MerchandiseProto.CartListResponse) data_);
      }
      if (dataCase_ == 92) {
        output.writeMessage(92, (MerchandiseProto.CheckAddressFreeResponse) data_);
      }
      if (dataCase_ == 93) {
        output.writeMessage(93, (MerchandiseProto.MyShopCollectResponse) data_);
      }
      if (dataCase_ == 94) {
        output.writeMessage(94, (MerchandiseProto.CartCountResponse) data_);
      }
      if (dataCase_ == 95) {
        output.writeMessage(95, (MerchandiseProto.MyShopOrderResponse) data_);
      }
      if (dataCase_ == 97) {
        output.writeMessage(97, (MerchandiseProto.ShopOrderInfoResponse) data_);
      }
      if (dataCase_ == 98) {
        output.writeMessage(98, (MerchandiseProto.MyShopOrderV1Response) data_);
      }
      if (dataCase_ == 99) {
        output.writeMessage(99, (MerchandiseProto.AddOrderV1Response) data_);
      }
      if (dataCase_ == 100) {
        output.writeMessage(100, (MerchandiseProto.ShopOrderInfoV1Response) data_);
      }
      if (dataCase_ == 101) {
        output.writeMessage(101, (MerchandiseProto.OrderCommentResponse) data_);
      }
      if (dataCase_ == 102) {
        output.writeMessage(102, (MerchandiseProto.OrderCommentInfoResponse) data_);
      }
      if (dataCase_ == 103) {
        output.writeMessage(103, (MerchandiseProto.UserCommentCountResponse) data_);
      }
      if (dataCase_ == 104) {
        output.writeMessage(104, (MerchandiseProto.UserCommentResponse) data_);
      }
      if (dataCase_ == 105) {
        output.writeMessage(105, (MerchandiseProto.AfterSalesListResponse) data_);
      }
      if (dataCase_ == 106) {
        output.writeMessage(106, (MerchandiseProto.AfterSalesInfoResponse) data_);
      }
      if (dataCase_ == 107) {
        output.writeMessage(107, (MerchandiseProto.FindCustomerPhoneResponse) data_);
      }
      if (dataCase_ == 108) {
        output.writeMessage(108, (MerchandiseProto.AddOrderV2Response) data_);
      }
      if (dataCase_ == 109) {
        output.writeMessage(109, (MerchandiseProto.OrderCommentV2Response) data_);
      }
      if (dataCase_ == 110) {
        output.writeMessage(110, (MerchandiseProto.AfterSalesListV2Response) data_);
      }
      if (dataCase_ == 111) {
        output.writeMessage(111, (MerchandiseProto.AfterSalesInfoV2Response) data_);
      }
      if (dataCase_ == 112) {
        output.writeMessage(112, (MerchandiseProto.FindCusQuestionResponse) data_);
      }
      if (dataCase_ == 113) {
        output.writeMessage(113, (MerchandiseProto.FindCusJiqirenResponse) data_);
      }
      // Last branch. A payload number not tested here is never written, so any new case needs its
      // own branch as well as a getter and a setter.
      if (dataCase_ == 114) {
        output.writeMessage(114, (MerchandiseProto.FindCusKaichanResponse) data_);
      }
    }

    /**
     * Turns the shared empty instance into a builder and merges the prototype into it. Code, msg
     * and the active payload are copied, so the builder starts out equal to prototype, and later
     * changes to the builder do not affect DEFAULT_INSTANCE.
     */
    public static Builder newBuilder(responseMessage prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static responseMessage parseFrom(
        byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Reads one whole message from the array, using DEFAULT_INSTANCE as the template. Malformed
      // bytes cause an InvalidProtocolBufferException instead of a partly filled message.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static responseMessage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Same as the array form, but the registry is handed on, so any extensions it contains can
      // be recognised while parsing.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static responseMessage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // ByteString input takes the same path as the byte-array overload with a registry.
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static responseMessage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // Reads a varint length prefix and then exactly that many bytes, so several messages can be
      // read one after another from one stream. At a clean end of stream the protobuf library
      // returns null rather than throwing.
      return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private void setAddOrderV1Response(MerchandiseProto.AddOrderV1Response.Builder builderForValue) {
      // build() runs before the case is changed, so a builder that fails to build leaves both
      // fields as they were. After this, any earlier payload is gone, because data_ holds only one
      // object.
      data_ = builderForValue.build();
      // Recording 99 is what makes writeTo choose the AddOrderV1Response branch. If only data_
      // were set, the payload would be neither read back nor written.
      dataCase_ = 99;
    }

    private void setAddOrderV2Response(MerchandiseProto.AddOrderV2Response.Builder builderForValue) {
      // Number 108 is the V2 order payload, separate from V1 at 99. Setting it replaces a V1
      // payload if one is present.
      data_ = builderForValue.build();
      dataCase_ = 108;
    }

    private void setAddressInfoResponse(UserProto.AddressInfoResponse.Builder builderForValue) {
      // Stores a user-address payload under 57, the number that writeTo casts to
      // AddressInfoResponse.
      data_ = builderForValue.build();
      dataCase_ = 57;
    }

    private void setAfterSalesInfoResponse(MerchandiseProto.AfterSalesInfoResponse.Builder builderForValue) {
      // Info and list after-sales payloads use 106 and 105, and their V2 versions use 111 and 110.
      // Each setter must write the number that matches the type it stores.
      data_ = builderForValue.build();
      dataCase_ = 106;
    }

    private void setAfterSalesInfoV2Response(MerchandiseProto.AfterSalesInfoV2Response.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 111;
    }

    private void setAfterSalesListResponse(MerchandiseProto.AfterSalesListResponse.Builder builderForValue) {
      // For example, calling setAfterSalesListResponse and then setCartListResponse leaves
      // dataCase_ at 91 and data_ holding the cart list. Only the last setter called survives.
      data_ = builderForValue.build();
      dataCase_ = 105;
    }

    private void setAfterSalesListV2Response(MerchandiseProto.AfterSalesListV2Response.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 110;
    }

    private void setArticleDetailResponse(InformationProto.ArticleDetailResponse.Builder builderForValue) {
      // Article payloads use 75 (detail) and 77 (status); the save-article payload at 76 lies
      // between them.
      data_ = builderForValue.build();
      dataCase_ = 75;
    }

    private void setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 77;
    }

    private void setBlacklistResponse(UserProto.BlacklistResponse.Builder builderForValue) {
      // Stores the blacklist payload as case 12, the number writeTo casts to BlacklistResponse.
      data_ = builderForValue.build();
      dataCase_ = 12;
    }

    private void setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder builderForValue) {
      // The brand payloads use 31 (detail) and 30 (list), as the writeTo branches show.
      data_ = builderForValue.build();
      dataCase_ = 31;
    }

    private void setBrandListResponse(EquipmentProto.BrandListResponse.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 30;
    }

    private void setCartCountResponse(MerchandiseProto.CartCountResponse.Builder builderForValue) {
      // The cart count payload is 94 and the cart list is 91. They use the same data_ slot, so
      // setting one clears the other.
      data_ = builderForValue.build();
      dataCase_ = 94;
    }

    private void setCartListResponse(MerchandiseProto.CartListResponse.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 91;
    }

    private void setCertDetailResponse(UserProto.CertDetailResponse.Builder builderForValue) {
      // The certificate payloads use 19 (detail) and 18 (list).
      data_ = builderForValue.build();
      dataCase_ = 19;
    }

    private void setCertListResponse(UserProto.CertListResponse.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 18;
    }

    private void setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder builderForValue) {
      // The channel payloads use 74 (info) and 78 (channel). Both are information types, but their
      // numbers are not next to each other.
      data_ = builderForValue.build();
      dataCase_ = 74;
    }

    private void setChannelResponse(InformationProto.ChannelResponse.Builder builderForValue) {
      data_ = builderForValue.build();
      dataCase_ = 78;
    }

    private void setChatListResponse(ChatProto.ChatListResponse.Builder builderForValue) {
      // The chat list payload is case 25, the first of the chat group that writeTo handles from 25
      // to 28.
      data_ = builderForValue.build();
      dataCase_ = 25;
    }

  }
}
