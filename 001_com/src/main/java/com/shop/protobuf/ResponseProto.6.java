/*
 * Holds one response message whose payload is a one-of: it stores exactly one sub-response at a
 * time, drawn from the search, chat, user, order, information, shop and merchandise message sets.
 * The field pair dataCase_ and data_ carries that state. dataCase_ says which member is present,
 * and data_ holds the object. Private merge helpers fold an incoming sub-response into the stored
 * one, and public static forwarders expose set, merge and clear operations on a given instance.
 * Builders and parsing all start from one shared default instance.
 */
package com.shop.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer container that only nests the message type and declares no state of its own.
 */
public final class ResponseProto  {
  /**
   * Callers normally get instances through newBuilder or the parse methods, which all begin from
   * DEFAULT_INSTANCE. After that, the message changes only through the private helpers and the
   * static forwarders below.
   */
  public static final class responseMessage extends
      com.google.protobuf.GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      responseMessageOrBuilder {
    /**
     * Shared empty prototype built once at class load. newBuilder copies from it through
     * toBuilder, and the parse methods pass it as the type to parse into, so it must stay
     * unmodified.
     */
    private static final responseMessage DEFAULT_INSTANCE;
    static {
      // Built in a static block so it exists before any static method such as newBuilder, parser
      // or parseFrom reads it.
      DEFAULT_INSTANCE = new responseMessage();
    }
    /**
     * Zero means no payload member is set. Any other value is the case number the code pairs with
     * the type now held in data_, and every merge helper writes it after updating data_.
     */
    private int dataCase_ = 0;
    /**
     * Typed as Object because it holds whichever sub-response matches dataCase_. The casts in the
     * merge helpers are valid only while this field and dataCase_ agree.
     */
    private Object data_;

    // Each merge helper merges into data_ only when it already holds the same case and is not
    // the default instance; otherwise the given value replaces it.
    private void mergeSearchResultResponse(EsProto.SearchResultResponse value) {
      // There are two reasons to replace rather than merge. Either the stored payload belongs to
      // another case, so casting it would fail, or it is the shared default instance, which is
      // compared by reference. Example: while dataCase_ is 24 and holds a SearchResponse, calling
      // this sets data_ to value and dataCase_ to 23, dropping the search response.
      if (dataCase_ != 23 ||
          this.data_ == EsProto.SearchResultResponse.getDefaultInstance()) {
        // The incoming message object is stored directly as the new payload.
        this.data_ = value;
      } else {
         // A builder seeded from the stored message takes value's fields on top. Under protobuf
         // merge rules, singular fields set in value overwrite and repeated fields are appended.
         // buildPartial produces the result without the required-field check that build performs.
         this.data_ = EsProto.SearchResultResponse.newBuilder((EsProto.SearchResultResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      // Assigned after data_ so both branches leave the pair consistent. In the replace branch,
      // this is what switches the one-of over to the new member.
      this.dataCase_ = 23;
    }

    /**
     * Same pattern for case 24. Merging a SearchResponse while a SearchResultResponse (case 23) is
     * stored discards the stored one entirely instead of combining them.
     */
    private void mergeSearchResponse(EsProto.SearchResponse value) {
      if (dataCase_ != 24 ||
          this.data_ == EsProto.SearchResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = EsProto.SearchResponse.newBuilder((EsProto.SearchResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 24;
    }

    /**
     * Case 27. If a non-default UpdateChatResponse is already present, the two are combined field
     * by field, so a second call adds repeated entries and its set singular values win.
     */
    private void mergeUpdateChatResponse(ChatProto.UpdateChatResponse value) {
      if (dataCase_ != 27 ||
          this.data_ == ChatProto.UpdateChatResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = ChatProto.UpdateChatResponse.newBuilder((ChatProto.UpdateChatResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 27;
    }

    /**
     * Case 28. Example: a stored default SyncResponse with dataCase_ 28 matches the reference
     * check, so value replaces it outright instead of going through a builder.
     */
    private void mergeSyncResponse(ChatProto.SyncResponse value) {
      if (dataCase_ != 28 ||
          this.data_ == ChatProto.SyncResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = ChatProto.SyncResponse.newBuilder((ChatProto.SyncResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 28;
    }

    /**
     * Case numbers do not follow the type groups. ThirdLoginResponse uses 10 while the sign
     * helpers below use 51 to 53, so each helper's check and final assignment must name the same
     * number.
     */
    private void mergeThirdLoginResponse(UserProto.ThirdLoginResponse value) {
      if (dataCase_ != 10 ||
          this.data_ == UserProto.ThirdLoginResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.ThirdLoginResponse.newBuilder((UserProto.ThirdLoginResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 10;
    }

    /**
     * Cases 51, 52 and 53 cover the sign, supplementary sign and sign info responses. Each merges
     * only with a stored value of its own type.
     */
    private void mergeSignResponse(UserProto.SignResponse value) {
      if (dataCase_ != 51 ||
          this.data_ == UserProto.SignResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.SignResponse.newBuilder((UserProto.SignResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 51;
    }

    private void mergeSupplementarySignResponse(UserProto.SupplementarySignResponse value) {
      if (dataCase_ != 52 ||
          this.data_ == UserProto.SupplementarySignResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.SupplementarySignResponse.newBuilder((UserProto.SupplementarySignResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 52;
    }

    private void mergeSignInfoResponse(UserProto.SignInfoResponse value) {
      if (dataCase_ != 53 ||
          this.data_ == UserProto.SignInfoResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.SignInfoResponse.newBuilder((UserProto.SignInfoResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 53;
    }

    /**
     * Order responses use 43 here and 49 below. If a helper's check number differed from the
     * number it assigns, later calls would either always replace or cast data_ held for another
     * type.
     */
    private void mergeTicketResponse(OrderProto.TicketResponse value) {
      if (dataCase_ != 43 ||
          this.data_ == OrderProto.TicketResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = OrderProto.TicketResponse.newBuilder((OrderProto.TicketResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 43;
    }

    private void mergeUseRecordResponse(OrderProto.UseRecordResponse value) {
      if (dataCase_ != 49 ||
          this.data_ == OrderProto.UseRecordResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = OrderProto.UseRecordResponse.newBuilder((OrderProto.UseRecordResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 49;
    }

    /**
     * Case 58. The cast in the else branch is reached only when dataCase_ is already 58, which
     * depends on every writer of data_ keeping the case in step.
     */
    private void mergeSectionResponse(UserProto.SectionResponse value) {
      if (dataCase_ != 58 ||
          this.data_ == UserProto.SectionResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.SectionResponse.newBuilder((UserProto.SectionResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 58;
    }

    /**
     * Case 15 for scores and 59 for score commodities. Storing a commodity response after a score
     * response replaces it, and dataCase_ moves from 15 to 59.
     */
    private void mergeScoreResponse(UserProto.ScoreResponse value) {
      if (dataCase_ != 15 ||
          this.data_ == UserProto.ScoreResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.ScoreResponse.newBuilder((UserProto.ScoreResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 15;
    }

    private void mergeScoreCommodityResponse(UserProto.ScoreCommodityResponse value) {
      if (dataCase_ != 59 ||
          this.data_ == UserProto.ScoreCommodityResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.ScoreCommodityResponse.newBuilder((UserProto.ScoreCommodityResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 59;
    }

    /**
     * Cases 46 and 47 are separate members for shop info and shop detail, so one never merges into
     * the other.
     */
    private void mergeShopInfoResponse(OrderProto.ShopInfoResponse value) {
      if (dataCase_ != 46 ||
          this.data_ == OrderProto.ShopInfoResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = OrderProto.ShopInfoResponse.newBuilder((OrderProto.ShopInfoResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 46;
    }

    private void mergeShopDetailResponse(OrderProto.ShopDetailResponse value) {
      if (dataCase_ != 47 ||
          this.data_ == OrderProto.ShopDetailResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = OrderProto.ShopDetailResponse.newBuilder((OrderProto.ShopDetailResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 47;
    }

    private void mergeScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse value) {
      if (dataCase_ != 63 ||
          this.data_ == UserProto.ScoreOrderDetailResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.ScoreOrderDetailResponse.newBuilder((UserProto.ScoreOrderDetailResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 63;
    }

    /**
     * Information topic responses take 71 to 73 and 80. The helpers here are not in number order,
     * so find a case by its number rather than its position.
     */
    private void mergeTopicResponse(InformationProto.TopicResponse value) {
      if (dataCase_ != 73 ||
          this.data_ == InformationProto.TopicResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = InformationProto.TopicResponse.newBuilder((InformationProto.TopicResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 73;
    }

    private void mergeTopicStatusResponse(InformationProto.TopicStatusResponse value) {
      if (dataCase_ != 72 ||
          this.data_ == InformationProto.TopicStatusResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = InformationProto.TopicStatusResponse.newBuilder((InformationProto.TopicStatusResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 72;
    }

    private void mergeTopicDetailResponse(InformationProto.TopicDetailResponse value) {
      if (dataCase_ != 71 ||
          this.data_ == InformationProto.TopicDetailResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = InformationProto.TopicDetailResponse.newBuilder((InformationProto.TopicDetailResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 71;
    }

    private void mergeTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse value) {
      if (dataCase_ != 80 ||
          this.data_ == InformationProto.TopicDraftsDetailResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = InformationProto.TopicDraftsDetailResponse.newBuilder((InformationProto.TopicDraftsDetailResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 80;
    }

    private void mergeScreenedlistResponse(UserProto.ScreenedlistResponse value) {
      if (dataCase_ != 82 ||
          this.data_ == UserProto.ScreenedlistResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = UserProto.ScreenedlistResponse.newBuilder((UserProto.ScreenedlistResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 82;
    }

    /**
     * ShopTranslateResponse is 85 and ShopConfigResponse is 84. Each helper checks its own number
     * before casting data_.
     */
    private void mergeShopTranslateResponse(ShopProto.ShopTranslateResponse value) {
      if (dataCase_ != 85 ||
          this.data_ == ShopProto.ShopTranslateResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = ShopProto.ShopTranslateResponse.newBuilder((ShopProto.ShopTranslateResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 85;
    }

    private void mergeShopConfigResponse(ShopProto.ShopConfigResponse value) {
      if (dataCase_ != 84 ||
          this.data_ == ShopProto.ShopConfigResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = ShopProto.ShopConfigResponse.newBuilder((ShopProto.ShopConfigResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 84;
    }

    /**
     * Merchandise shop responses use cases 88 to 90, each checked and assigned on its own.
     */
    private void mergeShopRecommendResponse(MerchandiseProto.ShopRecommendResponse value) {
      if (dataCase_ != 89 ||
          this.data_ == MerchandiseProto.ShopRecommendResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.ShopRecommendResponse.newBuilder((MerchandiseProto.ShopRecommendResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 89;
    }

    private void mergeShopSeachResponse(MerchandiseProto.ShopSeachResponse value) {
      if (dataCase_ != 90 ||
          this.data_ == MerchandiseProto.ShopSeachResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.ShopSeachResponse.newBuilder((MerchandiseProto.ShopSeachResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 90;
    }

    /**
     * Case 88. The builder-and-merge path creates a new message on each call, so data_ ends up
     * pointing at a fresh object rather than at the one merged into.
     */
    private void mergeShopDetailsResponse(MerchandiseProto.ShopDetailsResponse value) {
      if (dataCase_ != 88 ||
          this.data_ == MerchandiseProto.ShopDetailsResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.ShopDetailsResponse.newBuilder((MerchandiseProto.ShopDetailsResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 88;
    }

    /**
     * UserCommentCountResponse (103) and UserCommentResponse (104) are distinct cases. Merging one
     * while the other is stored replaces it instead of combining.
     */
    private void mergeUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse value) {
      if (dataCase_ != 103 ||
          this.data_ == MerchandiseProto.UserCommentCountResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.UserCommentCountResponse.newBuilder((MerchandiseProto.UserCommentCountResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 103;
    }

    private void mergeShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse value) {
      if (dataCase_ != 97 ||
          this.data_ == MerchandiseProto.ShopOrderInfoResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.ShopOrderInfoResponse.newBuilder((MerchandiseProto.ShopOrderInfoResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 97;
    }

    /**
     * The V1 order info response has its own case, 100, separate from ShopOrderInfoResponse at 97,
     * so a value of one type never merges into the other.
     */
    private void mergeShopOrderInfoV1Response(MerchandiseProto.ShopOrderInfoV1Response value) {
      if (dataCase_ != 100 ||
          this.data_ == MerchandiseProto.ShopOrderInfoV1Response.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.ShopOrderInfoV1Response.newBuilder((MerchandiseProto.ShopOrderInfoV1Response) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 100;
    }

    private void mergeUserCommentResponse(MerchandiseProto.UserCommentResponse value) {
      if (dataCase_ != 104 ||
          this.data_ == MerchandiseProto.UserCommentResponse.getDefaultInstance()) {
        this.data_ = value;
      } else {
         this.data_ = MerchandiseProto.UserCommentResponse.newBuilder((MerchandiseProto.UserCommentResponse) this.data_).mergeFrom(value)
             .buildPartial();
      }
      this.dataCase_ = 104;
    }

    // Static forwarders to the private mutators of a message instance.
    public static void setSync(
        responseMessage instance, ChatProto.SyncResponse value) {
      // Each forwarder only delegates to the instance method of the matching name and adds no null
      // check of its own, so a null value gets whatever handling that instance method gives it.
      instance.setSyncResponse(value);
    }
    /**
     * The FromBuilder forms pass a Builder rather than a finished message to the same-named
     * instance method.
     */
    public static void setSyncFromBuilder(
        responseMessage instance, ChatProto.SyncResponse.Builder builderForValue) {
      instance.setSyncResponse(builderForValue);
    }
    /**
     * Reaches mergeUpdateChatResponse above. When case 27 already holds a non-default chat update,
     * the value is combined into it. From any other case it replaces the payload, and dataCase_
     * becomes 27.
     */
    public static void mergeUpdateChat(
        responseMessage instance, ChatProto.UpdateChatResponse value) {
      instance.mergeUpdateChatResponse(value);
    }
    public static void setThirdLogin(
        responseMessage instance, UserProto.ThirdLoginResponse value) {
      instance.setThirdLoginResponse(value);
    }
    public static void setThirdLoginFromBuilder(
        responseMessage instance, UserProto.ThirdLoginResponse.Builder builderForValue) {
      instance.setThirdLoginResponse(builderForValue);
    }
    /**
     * Lands in the case 49 helper. Example: after setThirdLogin has stored case 10, this call
     * discards the login response and leaves dataCase_ at 49.
     */
    public static void mergeUseRecord(
        responseMessage instance, OrderProto.UseRecordResponse value) {
      instance.mergeUseRecordResponse(value);
    }
    public static void setRecommend(
        responseMessage instance, ShopProto.RecommendResponse value) {
      instance.setRecommendResponse(value);
    }
    public static void setRecommendFromBuilder(
        responseMessage instance, ShopProto.RecommendResponse.Builder builderForValue) {
      instance.setRecommendResponse(builderForValue);
    }
    /**
     * Routed to the case 103 helper, so a stored case 104 user comment response is replaced rather
     * than merged.
     */
    public static void mergeUserCommentCount(
        responseMessage instance, MerchandiseProto.UserCommentCountResponse value) {
      instance.mergeUserCommentCountResponse(value);
    }
    public static void setTicketFromBuilder(
        responseMessage instance, OrderProto.TicketResponse.Builder builderForValue) {
      instance.setTicketResponse(builderForValue);
    }
    public static void setRefundInfo(
        responseMessage instance, OrderProto.RefundInfoResponse value) {
      instance.setRefundInfoResponse(value);
    }
    public static void setRefundInfoFromBuilder(
        responseMessage instance, OrderProto.RefundInfoResponse.Builder builderForValue) {
      instance.setRefundInfoResponse(builderForValue);
    }
    public static void mergeAfterSalesList(
        responseMessage instance, MerchandiseProto.AfterSalesListResponse value) {
      instance.mergeAfterSalesListResponse(value);
    }
    public static void mergeMyShopOrder(
        responseMessage instance, MerchandiseProto.MyShopOrderResponse value) {
      instance.mergeMyShopOrderResponse(value);
    }
    public static void setCommentDetailFromBuilder(
        responseMessage instance, CommentProto.CommentDetailResponse.Builder builderForValue) {
      instance.setCommentDetailResponse(builderForValue);
    }
    public static void setCommodityDetailFromBuilder(
        responseMessage instance, UserProto.CommodityDetailResponse.Builder builderForValue) {
      instance.setCommodityDetailResponse(builderForValue);
    }
    public static void mergeAfterSalesInfo(
        responseMessage instance, MerchandiseProto.AfterSalesInfoResponse value) {
      instance.mergeAfterSalesInfoResponse(value);
    }
    /**
     * Clear forwarders take only the instance and call its matching clear method, with no value
     * involved.
     */
    public static void clearCertDetail(
        responseMessage instance) {
      instance.clearCertDetailResponse();
    }
    public static void setRegisterFromBuilder(
        responseMessage instance, UserProto.RegisterResponse.Builder builderForValue) {
      instance.setRegisterResponse(builderForValue);
    }
    public static void setIsBlacklistFromBuilder(
        responseMessage instance, UserProto.IsBlacklistResponse.Builder builderForValue) {
      instance.setIsBlacklistResponse(builderForValue);
    }
    public static void setAddOrderV1FromBuilder(
        responseMessage instance, MerchandiseProto.AddOrderV1Response.Builder builderForValue) {
      instance.setAddOrderV1Response(builderForValue);
    }
    public static void clearCertList(
        responseMessage instance) {
      instance.clearCertListResponse();
    }
    public static void setLevelNameFromBuilder(
        responseMessage instance, UserProto.LevelNameResponse.Builder builderForValue) {
      instance.setLevelNameResponse(builderForValue);
    }
    public static void clearChannelInfo(
        responseMessage instance) {
      instance.clearChannelInfoResponse();
    }
    public static void clearCartList(
        responseMessage instance) {
      instance.clearCartListResponse();
    }
    public static void clearNearbyInfo(
        responseMessage instance) {
      instance.clearNearbyInfoResponse();
    }
    public static void mergeMsg(
        responseMessage instance, UserProto.MsgResponse value) {
      instance.mergeMsgResponse(value);
    }
    public static void setCodeValue(
        responseMessage instance, String value) {
      instance.setCode(value);
    }
    public static void setHotUserDetailFromBuilder(
        responseMessage instance, InformationProto.HotUserDetailResponse.Builder builderForValue) {
      instance.setHotUserDetailResponse(builderForValue);
    }
    /**
     * Returns a new builder started from the shared empty message, so every builder begins with
     * dataCase_ 0 and no payload. The default instance itself stays as it was.
     */
    public static responseMessage.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static void clearOrderCommentInfo(
        responseMessage instance) {
      instance.clearOrderCommentInfoResponse();
    }
    /**
     * Kept apart from mergeAfterSalesInfo. The V2 value is passed to its own instance method,
     * mergeAfterSalesInfoV2Response.
     */
    public static void mergeAfterSalesInfoV2(
        responseMessage instance, MerchandiseProto.AfterSalesInfoV2Response value) {
      instance.mergeAfterSalesInfoV2Response(value);
    }
    public static void mergeMyFollow(
        responseMessage instance, InformationProto.MyFollowResponse value) {
      instance.mergeMyFollowResponse(value);
    }
    public static void setCodeValueBytes(
        responseMessage instance, ByteString value) {
      instance.setCodeBytes(value);
    }
    public static void setHotUserDetail(
        responseMessage instance, InformationProto.HotUserDetailResponse value) {
      instance.setHotUserDetailResponse(value);
    }
    public static void clearOrderComment(
        responseMessage instance) {
      instance.clearOrderCommentResponse();
    }
    public static void mergeMy(
        responseMessage instance, UserProto.MyResponse value) {
      instance.mergeMyResponse(value);
    }
    /**
     * Reads one length-prefixed message from the stream, so several messages written back to back
     * can be read one per call. Parse and read failures surface as IOException.
     */
    public static responseMessage parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    /**
     * Parses the whole ByteString as one message. Malformed bytes raise
     * InvalidProtocolBufferException instead of yielding a partial message.
     */
    public static responseMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    /**
     * Parser tied to the default instance, for callers that need a Parser object to hand to
     * generic reading code.
     */
    public static Parser<responseMessage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    /**
     * Distinct from clearOrderComment above. Each calls its own clear method on the instance.
     */
    public static void clearOrderCommentV2(
        responseMessage instance) {
      instance.clearOrderCommentV2Response();
    }
    public static void mergeAfterSalesListV2(
        responseMessage instance, MerchandiseProto.AfterSalesListV2Response value) {
      instance.mergeAfterSalesListV2Response(value);
    }
    public static void mergeMyShopCollect(
        responseMessage instance, MerchandiseProto.MyShopCollectResponse value) {
      instance.mergeMyShopCollectResponse(value);
    }
    public static void mergeUserComment(
        responseMessage instance, MerchandiseProto.UserCommentResponse value) {
      instance.mergeUserCommentResponse(value);
    }
    public static void setCommentDetail(
        responseMessage instance, CommentProto.CommentDetailResponse value) {
      instance.setCommentDetailResponse(value);
    }
    public static void setIsBlacklist(
        responseMessage instance, UserProto.IsBlacklistResponse value) {
      instance.setIsBlacklistResponse(value);
    }
    public static void clearChannel(
        responseMessage instance) {
      instance.clearChannelResponse();
    }
    public static void clearOrderDetail(
        responseMessage instance) {
      instance.clearOrderDetailResponse();
    }
    /**
     * Delegates to mergeArticleDetailResponse on the given instance and changes it in place, so
     * every holder of that reference sees the merged payload.
     */
    public static void mergeArticleDetail(
        responseMessage instance, InformationProto.ArticleDetailResponse value) {
      instance.mergeArticleDetailResponse(value);
    }

  }
}
