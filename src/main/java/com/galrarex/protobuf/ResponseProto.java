/*
 * Holds a protocol-buffer-lite response envelope made of a code string (field 1), a message string
 * (field 2) and one payload picked from 77 sub-message kinds, numbered 3 to 79, held in a single
 * slot. The kinds come from UserProto, ShopProto, EquipmentProto, OrderProto, CommonProto,
 * CommentProto, EsProto, ChatProto, PushProto and InformationProto. The payload lives in data_ as a
 * plain Object, and its field number lives in dataCase_, so every path that writes one must write
 * the other: storing one kind replaces any other, and a reader has to check dataCase_ before
 * casting data_. Each typed getter casts data_ only when dataCase_ is its own number and otherwise
 * returns that type's default instance, never null, and changes no state. Each clear method resets
 * the pair only when its own case is the one held. Each merge method folds an incoming sub-message
 * into the current one through that type's builder when the same case already holds a non-default
 * value, and otherwise overwrites; each private setter builds or stores the sub-message and stamps
 * its number. getSerializedSize and writeTo take code and msg only when non-empty, then the single
 * payload, and the size is cached. All runtime behaviour runs through dynamicMethod, which the
 * runtime calls with a MethodToInvoke selector: it creates empty instances, hands out the shared
 * default instance, merges one message into another through a visitor, decodes wire bytes field by
 * field, and creates the one parser lazily. A shared immutable default instance, built once in a
 * static block, is the prototype of the static parseFrom and parseDelimitedFrom methods and
 * supplies the values that clearCode and clearMsg restore. The nested Builder wraps one message
 * instance: every change first runs copyOnWrite, forwards to the instance's method of the same name
 * and returns the builder for chaining, while reads forward without copying.
 */
package com.galrarex.protobuf;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.shop.protobuf.ChatProto;
import com.shop.protobuf.CommonProto;
import com.shop.protobuf.EquipmentProto;
import com.shop.protobuf.EsProto;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.OrderProto;
import com.shop.protobuf.ShopProto;
import com.shop.protobuf.UserProto;
import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder that only groups the response message type and its Builder, keeping their names
 * apart from the same-named types in the sibling proto holders; it has no state of its own.
 */
public final class ResponseProto {
  /**
   * The body is empty, so calling this leaves the given registry exactly as it was; callers can
   * still invoke it uniformly alongside other generated classes.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  /**
   * Extends GeneratedMessageLite, parameterised with itself and its nested Builder, so the runtime
   * base class handles the message's generic behaviour and its builder, parsing and toBuilder or
   * build calls return responseMessage and its Builder without casts; every per-operation step
   * lives in dynamicMethod rather than in separate overridden methods. The same class serves both
   * as the immutable result and as the mutable instance a Builder edits, and the Builder keeps the
   * two roles apart by copying before it writes. Every state change is a private method working on
   * the public fields below; every read goes straight to the four fields, with no caching or lazy
   * parsing, and writeTo reads the strings through getCode and getMsg.
   */
  public static final class responseMessage extends
      GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      responseMessageOrBuilder {
    /**
     * Zero means no payload is present. Any other value is the field number, from 3 to 79, of
     * the message in data_. Because there is only one slot, setting a new payload replaces the
     * old one instead of keeping both.
     */
    public int dataCase_ = 0;
    /**
     * Holds the payload for whatever case dataCase_ names, and is null in a new instance.
     * Parsing and visiting cast it according to that number. For example, with dataCase_ 3 it
     * must be a UserProto.RegisterResponse, or the next merge of field 3 throws
     * ClassCastException.
     */
    public Object data_;

    /**
     * Resets the payload whatever case is set: with dataCase_ at 57 and an address payload held,
     * both become 0 and null. The per-case clear methods below reset only their own case.
     */
    private void clearData() {
      dataCase_ = 0;
      data_ = null;
    }

    /**
     * Field numbers are the protobuf tags that identify each field on the wire; code is tag 1 and
     * msg is tag 2, and the payload cases start at 3.
     */
    public static final int CODE_FIELD_NUMBER = 1;
    /**
     * Field 1 on the wire, read from tag 10. An empty string stands for "not set", which is
     * why VISIT tests isEmpty to decide whether each side has a value.
     */
    public String code_ = "";

    /**
     * Hands back the stored String itself; no conversion happens on this path.
     */
    @Override
    public String getCode() {
      return code_;
    }

    private void clearCode() {
      
      // Takes the value from the shared default instance rather than writing a literal. The
      // cleared field then always equals whatever a fresh message holds, which is the empty string
      // that DEFAULT_INSTANCE is constructed with.
      code_ = getDefaultInstance().getCode();
    }

    public static final int MSG_FIELD_NUMBER = 2;
    /**
     * Field 2 on the wire, read from tag 18. It follows the same empty-means-absent rule as
     * code_.
     */
    public String msg_ = "";

    @Override
    public String getMsg() {
      return msg_;
    }

    /**
     * Same pattern as clearCode: msg_ goes back to the default instance's value, not to null, so
     * readers never see null after a clear.
     */
    private void clearMsg() {
      
      msg_ = getDefaultInstance().getMsg();
    }

    /**
     * Declaration order does not follow tag order here: login is tag 4 but is declared before
     * register at tag 3. Only the number stored in dataCase_ identifies which case is held.
     */
    public static final int LOGINRESPONSE_FIELD_NUMBER = 4;

    private void clearLoginResponse() {
      // The guard keeps a clear of one case from wiping a payload of another. If dataCase_ is 3
      // because a register payload is held, this method leaves both fields untouched.
      if (dataCase_ == 4) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int REGISTERRESPONSE_FIELD_NUMBER = 3;

    /**
     * Worked case: with dataCase_ 3 the pair becomes 0 and null. With dataCase_ 4 nothing changes,
     * so the login payload survives.
     */
    private void clearRegisterResponse() {
      if (dataCase_ == 3) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETUSERINFORESPONSE_FIELD_NUMBER = 5;

    private void clearGetUserInfoResponse() {
      if (dataCase_ == 5) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int MYRESPONSE_FIELD_NUMBER = 6;

    private void clearMyResponse() {
      if (dataCase_ == 6) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETCOUNTRYRESPONSE_FIELD_NUMBER = 7;

    private void clearGetCountryResponse() {
      if (dataCase_ == 7) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int MSGRESPONSE_FIELD_NUMBER = 8;

    private void clearMsgResponse() {
      if (dataCase_ == 8) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CHECKVERSIONRESPONSE_FIELD_NUMBER = 9;

    private void clearCheckVersionResponse() {
      if (dataCase_ == 9) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int THIRDLOGINRESPONSE_FIELD_NUMBER = 10;

    private void clearThirdLoginResponse() {
      if (dataCase_ == 10) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int MOBILELOGINRESPONSE_FIELD_NUMBER = 11;

    private void clearMobileLoginResponse() {
      if (dataCase_ == 11) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    /**
     * Tag 12 is one of the few cases with a merge method; the same merge pattern repeats for tags
     * 18, 19, 30, 31, 57, 75 and 77.
     */
    public static final int BLACKLISTRESPONSE_FIELD_NUMBER = 12;

    @SuppressWarnings("ReferenceEquality")
    private void mergeBlacklistResponse(UserProto.BlacklistResponse value) {
      // Merging combines fields only when this case is already held and the held object is not the
      // shared default instance. The comparison is by reference, hence the suppressed warning; any
      // other state skips straight to storing value.
      if (dataCase_ == 12 &&
          data_ != UserProto.BlacklistResponse.getDefaultInstance()) {
        // Builds a new message from the held payload and layers value on top with the library's
        // mergeFrom. buildPartial produces the result without the initialization check that build
        // would apply. The held object itself is not modified; data_ is repointed at the new one.
        data_ = UserProto.BlacklistResponse.newBuilder((UserProto.BlacklistResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        // Reached when a different case, no case, or the default instance is held. Value is stored
        // as is, and any payload of another case is dropped, so a merge here acts like a set.
        data_ = value;
      }
      // The case is written after data_ on both branches, so the two fields agree once the method
      // returns.
      dataCase_ = 12;
    }

    private void clearBlacklistResponse() {
      if (dataCase_ == 12) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    /**
     * Tag 18 is declared between tags 12 and 13. The cert cases take 18 and 19, while 13 to 17
     * appear further down.
     */
    public static final int CERTLISTRESPONSE_FIELD_NUMBER = 18;

    @SuppressWarnings("ReferenceEquality")
    private void mergeCertListResponse(UserProto.CertListResponse value) {
      // Same merge rule as the blacklist case, keyed on tag 18: fields are combined only when a
      // non-default CertListResponse is already held.
      if (dataCase_ == 18 &&
          data_ != UserProto.CertListResponse.getDefaultInstance()) {
        data_ = UserProto.CertListResponse.newBuilder((UserProto.CertListResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 18;
    }

    private void clearCertListResponse() {
      if (dataCase_ == 18) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CERTDETAILRESPONSE_FIELD_NUMBER = 19;

    @SuppressWarnings("ReferenceEquality")
    private void mergeCertDetailResponse(UserProto.CertDetailResponse value) {
      // Keyed on tag 19. Traced: with dataCase_ at 18 this takes the else branch, stores value,
      // and the cert-list payload is discarded.
      if (dataCase_ == 19 &&
          data_ != UserProto.CertDetailResponse.getDefaultInstance()) {
        data_ = UserProto.CertDetailResponse.newBuilder((UserProto.CertDetailResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 19;
    }

    private void clearCertDetailResponse() {
      if (dataCase_ == 19) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int ISBLACKLISTRESPONSE_FIELD_NUMBER = 13;

    private void clearIsBlacklistResponse() {
      if (dataCase_ == 13) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int DRAFTSRESPONSE_FIELD_NUMBER = 14;

    private void clearDraftsResponse() {
      if (dataCase_ == 14) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SCORERESPONSE_FIELD_NUMBER = 15;

    private void clearScoreResponse() {
      if (dataCase_ == 15) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int ORGNAMERESPONSE_FIELD_NUMBER = 16;

    private void clearOrgNameResponse() {
      if (dataCase_ == 16) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int LEVELNAMERESPONSE_FIELD_NUMBER = 17;

    private void clearLevelNameResponse() {
      if (dataCase_ == 17) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    /**
     * Tag 20 continues after 17; the cases at 18 and 19 are the cert responses declared earlier.
     */
    public static final int MSGLISTRESPONSE_FIELD_NUMBER = 20;

    private void clearMsgListResponse() {
      if (dataCase_ == 20) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int COMMENTDETAILRESPONSE_FIELD_NUMBER = 21;

    private void clearCommentDetailResponse() {
      if (dataCase_ == 21) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int HOTKEYWORDRESPONSE_FIELD_NUMBER = 22;

    private void clearHotKeywordResponse() {
      if (dataCase_ == 22) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SEARCHRESULTRESPONSE_FIELD_NUMBER = 23;

    private void clearSearchResultResponse() {
      if (dataCase_ == 23) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SEARCHRESPONSE_FIELD_NUMBER = 24;

    private void clearSearchResponse() {
      if (dataCase_ == 24) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CHATLISTRESPONSE_FIELD_NUMBER = 25;

    private void clearChatListResponse() {
      if (dataCase_ == 25) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CHATMSGRESPONSE_FIELD_NUMBER = 26;

    private void clearChatMsgResponse() {
      if (dataCase_ == 26) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int UPDATECHATRESPONSE_FIELD_NUMBER = 27;

    private void clearUpdateChatResponse() {
      if (dataCase_ == 27) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SYNCRESPONSE_FIELD_NUMBER = 28;

    private void clearSyncResponse() {
      if (dataCase_ == 28) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int QUERYNOTIFYSWITCHRESPONSE_FIELD_NUMBER = 29;

    private void clearQueryNotifySwitchResponse() {
      if (dataCase_ == 29) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int BRANDLISTRESPONSE_FIELD_NUMBER = 30;

    /**
     * Same merge pattern with EquipmentProto types, keyed on tag 30. The cast in the next line is
     * only reached after the case check proves data_ holds a BrandListResponse.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeBrandListResponse(EquipmentProto.BrandListResponse value) {
      if (dataCase_ == 30 &&
          data_ != EquipmentProto.BrandListResponse.getDefaultInstance()) {
        data_ = EquipmentProto.BrandListResponse.newBuilder((EquipmentProto.BrandListResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 30;
    }

    private void clearBrandListResponse() {
      if (dataCase_ == 30) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int BRANDDETAILRESPONSE_FIELD_NUMBER = 31;

    @SuppressWarnings("ReferenceEquality")
    private void mergeBrandDetailResponse(EquipmentProto.BrandDetailResponse value) {
      // Keyed on tag 31. If a brand list at tag 30 is held, the else branch replaces it with value
      // and sets the case to 31.
      if (dataCase_ == 31 &&
          data_ != EquipmentProto.BrandDetailResponse.getDefaultInstance()) {
        data_ = EquipmentProto.BrandDetailResponse.newBuilder((EquipmentProto.BrandDetailResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 31;
    }

    private void clearBrandDetailResponse() {
      if (dataCase_ == 31) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int PRODUCTLISTRESPONSE_FIELD_NUMBER = 32;

    private void clearProductListResponse() {
      if (dataCase_ == 32) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int PRODUCTDETAILRESPONSE_FIELD_NUMBER = 33;

    private void clearProductDetailResponse() {
      if (dataCase_ == 33) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int PRODUCTCATEGORYRESPONSE_FIELD_NUMBER = 34;

    private void clearProductCategoryResponse() {
      if (dataCase_ == 34) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int DIVINGSHOPLISTRESPONSE_FIELD_NUMBER = 35;

    private void clearDivingShopListResponse() {
      if (dataCase_ == 35) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int DIVINGDETAILRESPONSE_FIELD_NUMBER = 36;

    private void clearDivingDetailResponse() {
      if (dataCase_ == 36) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int COUNTRYRESPONSE_FIELD_NUMBER = 37;

    private void clearCountryResponse() {
      if (dataCase_ == 37) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int PROVINCERESPONSE_FIELD_NUMBER = 38;

    private void clearProvinceResponse() {
      if (dataCase_ == 38) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CITYRESPONSE_FIELD_NUMBER = 39;

    private void clearCityResponse() {
      if (dataCase_ == 39) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int RECOMMENDRESPONSE_FIELD_NUMBER = 40;

    private void clearRecommendResponse() {
      if (dataCase_ == 40) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SAVEORDERRESPONSE_FIELD_NUMBER = 41;

    private void clearSaveOrderResponse() {
      if (dataCase_ == 41) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int PAYRESPONSE_FIELD_NUMBER = 42;

    private void clearPayResponse() {
      if (dataCase_ == 42) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int TICKETRESPONSE_FIELD_NUMBER = 43;

    private void clearTicketResponse() {
      if (dataCase_ == 43) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int ORDERDETAILRESPONSE_FIELD_NUMBER = 44;

    private void clearOrderDetailResponse() {
      if (dataCase_ == 44) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int REFUNDINFORESPONSE_FIELD_NUMBER = 45;

    private void clearRefundInfoResponse() {
      if (dataCase_ == 45) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SHOPINFORESPONSE_FIELD_NUMBER = 46;

    private void clearShopInfoResponse() {
      if (dataCase_ == 46) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SHOPDETAILRESPONSE_FIELD_NUMBER = 47;

    private void clearShopDetailResponse() {
      if (dataCase_ == 47) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETTICKETRESPONSE_FIELD_NUMBER = 48;

    private void clearGetTicketResponse() {
      if (dataCase_ == 48) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int USERECORDRESPONSE_FIELD_NUMBER = 49;

    private void clearUseRecordResponse() {
      if (dataCase_ == 49) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETSYSTEMCONFIGRESPONSE_FIELD_NUMBER = 50;

    private void clearGetSystemConfigResponse() {
      if (dataCase_ == 50) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SIGNRESPONSE_FIELD_NUMBER = 51;

    private void clearSignResponse() {
      if (dataCase_ == 51) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SUPPLEMENTARYSIGNRESPONSE_FIELD_NUMBER = 52;

    private void clearSupplementarySignResponse() {
      if (dataCase_ == 52) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SIGNINFORESPONSE_FIELD_NUMBER = 53;

    private void clearSignInfoResponse() {
      if (dataCase_ == 53) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETPROVINCERESPONSE_FIELD_NUMBER = 54;

    private void clearGetProvinceResponse() {
      if (dataCase_ == 54) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETCITYRESPONSE_FIELD_NUMBER = 55;

    private void clearGetCityResponse() {
      if (dataCase_ == 55) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int GETAREARESPONSE_FIELD_NUMBER = 56;

    private void clearGetAreaResponse() {
      if (dataCase_ == 56) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int ADDRESSINFORESPONSE_FIELD_NUMBER = 57;

    /**
     * Address payloads use tag 57 with UserProto types and follow the same rule. If the held
     * payload is the shared default instance, value is stored directly instead of building a
     * merged copy.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeAddressInfoResponse(UserProto.AddressInfoResponse value) {
      if (dataCase_ == 57 &&
          data_ != UserProto.AddressInfoResponse.getDefaultInstance()) {
        data_ = UserProto.AddressInfoResponse.newBuilder((UserProto.AddressInfoResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 57;
    }

    /**
     * After this clear runs, the case is 0, so a following mergeAddressInfoResponse takes the else
     * branch and simply stores its argument.
     */
    private void clearAddressInfoResponse() {
      if (dataCase_ == 57) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SECTIONRESPONSE_FIELD_NUMBER = 58;

    private void clearSectionResponse() {
      if (dataCase_ == 58) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SCORECOMMODITYRESPONSE_FIELD_NUMBER = 59;

    private void clearScoreCommodityResponse() {
      if (dataCase_ == 59) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int COMMODITYDETAILRESPONSE_FIELD_NUMBER = 60;

    private void clearCommodityDetailResponse() {
      if (dataCase_ == 60) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int EXCHANGECOMMODITYRESPONSE_FIELD_NUMBER = 61;

    private void clearExchangeCommodityResponse() {
      if (dataCase_ == 61) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int EXCHANGERECORDRESPONSE_FIELD_NUMBER = 62;

    private void clearExchangeRecordResponse() {
      if (dataCase_ == 62) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SCOREORDERDETAILRESPONSE_FIELD_NUMBER = 63;

    private void clearScoreOrderDetailResponse() {
      if (dataCase_ == 63) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CLICKRESPONSE_FIELD_NUMBER = 64;

    private void clearClickResponse() {
      if (dataCase_ == 64) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int HOTRECOMMENDNOTESRESPONSE_FIELD_NUMBER = 65;

    private void clearHotRecommendNotesResponse() {
      if (dataCase_ == 65) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int HOTNOTESRESPONSE_FIELD_NUMBER = 66;

    private void clearHotNotesResponse() {
      if (dataCase_ == 66) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int HOTUSERDETAILRESPONSE_FIELD_NUMBER = 67;

    private void clearHotUserDetailResponse() {
      if (dataCase_ == 67) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int MYFOLLOWRESPONSE_FIELD_NUMBER = 68;

    private void clearMyFollowResponse() {
      if (dataCase_ == 68) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int HOMEFOLLOWRESPONSE_FIELD_NUMBER = 69;

    private void clearHomeFollowResponse() {
      if (dataCase_ == 69) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int NEARBYINFORESPONSE_FIELD_NUMBER = 70;

    private void clearNearbyInfoResponse() {
      if (dataCase_ == 70) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int TOPICDETAILRESPONSE_FIELD_NUMBER = 71;

    private void clearTopicDetailResponse() {
      if (dataCase_ == 71) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int TOPICSTATUSRESPONSE_FIELD_NUMBER = 72;

    private void clearTopicStatusResponse() {
      if (dataCase_ == 72) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int TOPICRESPONSE_FIELD_NUMBER = 73;

    private void clearTopicResponse() {
      if (dataCase_ == 73) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CHANNELINFORESPONSE_FIELD_NUMBER = 74;

    private void clearChannelInfoResponse() {
      if (dataCase_ == 74) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int ARTICLEDETAILRESPONSE_FIELD_NUMBER = 75;

    /**
     * Article detail at tag 75 uses InformationProto types and follows the same merge rule as the
     * other cases.
     */
    @SuppressWarnings("ReferenceEquality")
    private void mergeArticleDetailResponse(InformationProto.ArticleDetailResponse value) {
      if (dataCase_ == 75 &&
          data_ != InformationProto.ArticleDetailResponse.getDefaultInstance()) {
        data_ = InformationProto.ArticleDetailResponse.newBuilder((InformationProto.ArticleDetailResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 75;
    }

    private void clearArticleDetailResponse() {
      if (dataCase_ == 75) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SAVEARTICLERESPONSE_FIELD_NUMBER = 76;

    private void clearSaveArticleResponse() {
      if (dataCase_ == 76) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int ARTICLESTATUSRESPONSE_FIELD_NUMBER = 77;

    @SuppressWarnings("ReferenceEquality")
    private void mergeArticleStatusResponse(InformationProto.ArticleStatusResponse value) {
      // Keyed on tag 77. Merging a status while tag 75 is held replaces the article detail rather
      // than combining the two.
      if (dataCase_ == 77 &&
          data_ != InformationProto.ArticleStatusResponse.getDefaultInstance()) {
        data_ = InformationProto.ArticleStatusResponse.newBuilder((InformationProto.ArticleStatusResponse) data_)
            .mergeFrom(value).buildPartial();
      } else {
        data_ = value;
      }
      dataCase_ = 77;
    }

    private void clearArticleStatusResponse() {
      if (dataCase_ == 77) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int CHANNELRESPONSE_FIELD_NUMBER = 78;

    private void clearChannelResponse() {
      if (dataCase_ == 78) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    public static final int SAVECOMMENTRESPONSE_FIELD_NUMBER = 79;

    /**
     * Tag 79 is the highest case in this message, so dataCase_ ranges over 0 and 3 through 79.
     */
    private void clearSaveCommentResponse() {
      if (dataCase_ == 79) {
        dataCase_ = 0;
        data_ = null;
      }
    }

    /**
     * Stays null until the first GET_PARSER request. It is volatile because GET_PARSER reads
     * it outside the lock, and the volatile write guarantees that a thread seeing a non-null
     * value also sees a fully constructed parser.
     */
    public static volatile Parser<responseMessage> PARSER;

    /**
     * Created once during class initialization, with empty code_ and msg_, dataCase_ 0 and
     * data_ null. It is returned for GET_DEFAULT_INSTANCE, is the prototype the parser is
     * built from, and is the non-null value handed back by IS_INITIALIZED and
     * MERGE_FROM_STREAM.
     */
    public static final responseMessage DEFAULT_INSTANCE = new responseMessage();

    static {
      // Runs once during class initialization, so the shared default is marked immutable before
      // getDefaultInstance can hand it out.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Always returns the same object. The merge methods compare against such defaults by
     * reference, which depends on this single shared instance.
     */
    public static responseMessage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

        // Each helper merges into the current payload when the oneof already holds a
        // non-default value of the same case; otherwise it replaces the payload.
        private void mergeProvinceResponse(ShopProto.ProvinceResponse value) {
            // The check reads dataCase_ before it is overwritten below, so it sees the previous
            // case. The default test uses reference identity, so only the shared singleton is
            // excluded. Example: after mergeCountryResponse has left dataCase_ at 37, 37 differs
            // from 38 and the country payload is dropped.
            if (dataCase_ == 38 && data_ != ShopProto.ProvinceResponse.getDefaultInstance()) {
                // The cast holds only because case 38 is always stamped together with a
                // ProvinceResponse. The builder starts from the stored message, and mergeFrom
                // applies protobuf merge rules: singular fields set in value overwrite, repeated
                // fields append and nested messages merge recursively. buildPartial returns the
                // result without checking required fields.
                data_ = ShopProto.ProvinceResponse.newBuilder((ShopProto.ProvinceResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                // Stores value itself, not a copy. This branch covers both an empty slot
                // (dataCase_ 0) and a slot holding another case, and any old payload is simply
                // discarded.
                data_ = value;
            }
            // Runs on both branches and after data_ is written, so every call ends with a
            // ProvinceResponse under case 38.
            dataCase_ = 38;
        }

        /**
         * Case 37. A second call in a row takes the merge branch, so fields set in the second
         * value layer onto the first instead of replacing it.
         */
        private void mergeCountryResponse(ShopProto.CountryResponse value) {
            if (dataCase_ == 37 && data_ != ShopProto.CountryResponse.getDefaultInstance()) {
                data_ = ShopProto.CountryResponse.newBuilder((ShopProto.CountryResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 37;
        }

        /**
         * Case 39. Called right after mergeProvinceResponse, 38 differs from 39, so the province
         * payload is replaced by value.
         */
        private void mergeCityResponse(ShopProto.CityResponse value) {
            if (dataCase_ == 39 && data_ != ShopProto.CityResponse.getDefaultInstance()) {
                data_ = ShopProto.CityResponse.newBuilder((ShopProto.CityResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 39;
        }

        /**
         * Case 35. The merge path builds a new message from the stored one rather than mutating
         * it, and the new message then takes the place of the old one in data_.
         */
        private void mergeDivingShopListResponse(ShopProto.DivingShopListResponse value) {
            if (dataCase_ == 35 && data_ != ShopProto.DivingShopListResponse.getDefaultInstance()) {
                data_ = ShopProto.DivingShopListResponse.newBuilder((ShopProto.DivingShopListResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 35;
        }

        /**
         * Case 36. If data_ is the DivingDetailResponse default instance itself, the else branch
         * runs and value replaces it, which gives the same content a merge into an empty message
         * would.
         */
        private void mergeDivingDetailResponse(ShopProto.DivingDetailResponse value) {
            if (dataCase_ == 36 && data_ != ShopProto.DivingDetailResponse.getDefaultInstance()) {
                data_ = ShopProto.DivingDetailResponse.newBuilder((ShopProto.DivingDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 36;
        }

        /**
         * Case 32, the lowest of the EquipmentProto cases here. On the merge path, any repeated
         * fields are concatenated, so calling it twice with one list entry each leaves two
         * entries.
         */
        private void mergeProductListResponse(EquipmentProto.ProductListResponse value) {
            if (dataCase_ == 32 && data_ != EquipmentProto.ProductListResponse.getDefaultInstance()) {
                data_ = EquipmentProto.ProductListResponse.newBuilder((EquipmentProto.ProductListResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 32;
        }

        /**
         * Case 33. The check compares only against 33, so a product-list payload under case 32 is
         * replaced, not merged.
         */
        private void mergeProductDetailResponse(EquipmentProto.ProductDetailResponse value) {
            if (dataCase_ == 33 && data_ != EquipmentProto.ProductDetailResponse.getDefaultInstance()) {
                data_ = EquipmentProto.ProductDetailResponse.newBuilder((EquipmentProto.ProductDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 33;
        }

        /**
         * Case 34. Like every helper it returns nothing and does not report the prior case, so a
         * caller needing the old payload must read data_ and dataCase_ first.
         */
        private void mergeProductCategoryResponse(EquipmentProto.ProductCategoryResponse value) {
            if (dataCase_ == 34 && data_ != EquipmentProto.ProductCategoryResponse.getDefaultInstance()) {
                data_ = EquipmentProto.ProductCategoryResponse.newBuilder((EquipmentProto.ProductCategoryResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 34;
        }

        /**
         * Case 42 for OrderProto.PayResponse. Because the result comes from buildPartial, a merged
         * message lacking required fields is still stored.
         */
        private void mergePayResponse(OrderProto.PayResponse value) {
            if (dataCase_ == 42 && data_ != OrderProto.PayResponse.getDefaultInstance()) {
                data_ = OrderProto.PayResponse.newBuilder((OrderProto.PayResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 42;
        }

        /**
         * Case 44. After a mergePayResponse call, 42 differs from 44, so the pay payload is
         * overwritten.
         */
        private void mergeOrderDetailResponse(OrderProto.OrderDetailResponse value) {
            if (dataCase_ == 44 && data_ != OrderProto.OrderDetailResponse.getDefaultInstance()) {
                data_ = OrderProto.OrderDetailResponse.newBuilder((OrderProto.OrderDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 44;
        }

        /**
         * Case 48. On the replace branch, data_ and the caller's GetTicketResponse refer to the
         * same message object.
         */
        private void mergeGetTicketResponse(OrderProto.GetTicketResponse value) {
            if (dataCase_ == 48 && data_ != OrderProto.GetTicketResponse.getDefaultInstance()) {
                data_ = OrderProto.GetTicketResponse.newBuilder((OrderProto.GetTicketResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 48;
        }

        /**
         * Case 50, the only CommonProto payload handled here; it follows the same merge-or-replace
         * rule.
         */
        private void mergeGetSystemConfigResponse(CommonProto.GetSystemConfigResponse value) {
            if (dataCase_ == 50 && data_ != CommonProto.GetSystemConfigResponse.getDefaultInstance()) {
                data_ = CommonProto.GetSystemConfigResponse.newBuilder((CommonProto.GetSystemConfigResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 50;
        }

        /**
         * Case 5. On a fresh message dataCase_ is 0, which equals no helper's case, so the first
         * call of any helper always replaces.
         */
        private void mergeGetUserInfoResponse(UserProto.GetUserInfoResponse value) {
            if (dataCase_ == 5 && data_ != UserProto.GetUserInfoResponse.getDefaultInstance()) {
                data_ = UserProto.GetUserInfoResponse.newBuilder((UserProto.GetUserInfoResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 5;
        }

        /**
         * Case 4. Merging LoginResponse A and then B leaves a message where fields set in B win
         * and A's other fields survive.
         */
        private void mergeLoginResponse(UserProto.LoginResponse value) {
            if (dataCase_ == 4 && data_ != UserProto.LoginResponse.getDefaultInstance()) {
                data_ = UserProto.LoginResponse.newBuilder((UserProto.LoginResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 4;
        }

        /**
         * Case 6. The one-line merge is the same newBuilder, mergeFrom and buildPartial chain that
         * the other helpers split across lines.
         */
        private void mergeMyResponse(UserProto.MyResponse value) {
            if (dataCase_ == 6 && data_ != UserProto.MyResponse.getDefaultInstance()) {
                data_ = UserProto.MyResponse.newBuilder((UserProto.MyResponse) data_).mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 6;
        }

        /**
         * Case 7 for UserProto.GetCountryResponse, distinct from case 37 for
         * ShopProto.CountryResponse, so the two types never merge with each other.
         */
        private void mergeGetCountryResponse(UserProto.GetCountryResponse value) {
            if (dataCase_ == 7 && data_ != UserProto.GetCountryResponse.getDefaultInstance()) {
                data_ = UserProto.GetCountryResponse.newBuilder((UserProto.GetCountryResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 7;
        }

        /**
         * Case 9. The cast in the merge branch relies on case 9 only ever being stamped alongside
         * a CheckVersionResponse.
         */
        private void mergeCheckVersionResponse(UserProto.CheckVersionResponse value) {
            if (dataCase_ == 9 && data_ != UserProto.CheckVersionResponse.getDefaultInstance()) {
                data_ = UserProto.CheckVersionResponse.newBuilder((UserProto.CheckVersionResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 9;
        }

        /**
         * Case 8. Numbers do not follow declaration order (9 precedes 8 here), so only the stored
         * value selects the branch.
         */
        private void mergeMsgResponse(UserProto.MsgResponse value) {
            if (dataCase_ == 8 && data_ != UserProto.MsgResponse.getDefaultInstance()) {
                data_ = UserProto.MsgResponse.newBuilder((UserProto.MsgResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 8;
        }

        /**
         * Case 11. A MobileLoginResponse does not merge with a LoginResponse held under case 4; it
         * replaces it.
         */
        private void mergeMobileLoginResponse(UserProto.MobileLoginResponse value) {
            if (dataCase_ == 11 && data_ != UserProto.MobileLoginResponse.getDefaultInstance()) {
                data_ = UserProto.MobileLoginResponse.newBuilder((UserProto.MobileLoginResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 11;
        }

        /**
         * Case 13. A separately built empty IsBlacklistResponse is not the default singleton, so
         * it still takes the merge path, and the merge leaves the content unchanged.
         */
        private void mergeIsBlacklistResponse(UserProto.IsBlacklistResponse value) {
            if (dataCase_ == 13 && data_ != UserProto.IsBlacklistResponse.getDefaultInstance()) {
                data_ = UserProto.IsBlacklistResponse.newBuilder((UserProto.IsBlacklistResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 13;
        }

        /**
         * Case 14. The check, the payload write and the case stamp are separate steps, so calls on
         * one instance must not overlap across threads.
         */
        private void mergeDraftsResponse(UserProto.DraftsResponse value) {
            if (dataCase_ == 14 && data_ != UserProto.DraftsResponse.getDefaultInstance()) {
                data_ = UserProto.DraftsResponse.newBuilder((UserProto.DraftsResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 14;
        }

        /**
         * Case 16. It replaces any payload from another case, including every UserProto case,
         * rather than merging across types.
         */
        private void mergeOrgNameResponse(UserProto.OrgNameResponse value) {
            if (dataCase_ == 16 && data_ != UserProto.OrgNameResponse.getDefaultInstance()) {
                data_ = UserProto.OrgNameResponse.newBuilder((UserProto.OrgNameResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 16;
        }

        /**
         * Case 17. Merges with a stored LevelNameResponse only when the previous call also left
         * case 17.
         */
        private void mergeLevelNameResponse(UserProto.LevelNameResponse value) {
            if (dataCase_ == 17 && data_ != UserProto.LevelNameResponse.getDefaultInstance()) {
                data_ = UserProto.LevelNameResponse.newBuilder((UserProto.LevelNameResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 17;
        }

        /**
         * Case 20. Any repeated fields are appended on merge, so repeated calls accumulate entries
         * rather than resetting them.
         */
        private void mergeMsgListResponse(UserProto.MsgListResponse value) {
            if (dataCase_ == 20 && data_ != UserProto.MsgListResponse.getDefaultInstance()) {
                data_ = UserProto.MsgListResponse.newBuilder((UserProto.MsgListResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 20;
        }

        /**
         * Case 21, the only CommentProto payload handled here.
         */
        private void mergeCommentDetailResponse(CommentProto.CommentDetailResponse value) {
            if (dataCase_ == 21 && data_ != CommentProto.CommentDetailResponse.getDefaultInstance()) {
                data_ = CommentProto.CommentDetailResponse.newBuilder((CommentProto.CommentDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 21;
        }

        /**
         * Case 22, the only EsProto payload handled here.
         */
        private void mergeHotKeywordResponse(EsProto.HotKeywordResponse value) {
            if (dataCase_ == 22 && data_ != EsProto.HotKeywordResponse.getDefaultInstance()) {
                data_ = EsProto.HotKeywordResponse.newBuilder((EsProto.HotKeywordResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 22;
        }

        /**
         * Case 25. Repeated calls merge successive ChatListResponse values into one stored
         * message.
         */
        private void mergeChatListResponse(ChatProto.ChatListResponse value) {
            if (dataCase_ == 25 && data_ != ChatProto.ChatListResponse.getDefaultInstance()) {
                data_ = ChatProto.ChatListResponse.newBuilder((ChatProto.ChatListResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 25;
        }

        /**
         * Case 26. A ChatMsgResponse replaces a ChatListResponse held under case 25, and a later
         * list replaces it in turn.
         */
        private void mergeChatMsgResponse(ChatProto.ChatMsgResponse value) {
            if (dataCase_ == 26 && data_ != ChatProto.ChatMsgResponse.getDefaultInstance()) {
                data_ = ChatProto.ChatMsgResponse.newBuilder((ChatProto.ChatMsgResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 26;
        }

        /**
         * Case 60. It shares no number with the exchange helpers at 61 and 62, so each of the
         * three keeps its own slot identity.
         */
        private void mergeCommodityDetailResponse(UserProto.CommodityDetailResponse value) {
            if (dataCase_ == 60 && data_ != UserProto.CommodityDetailResponse.getDefaultInstance()) {
                data_ = UserProto.CommodityDetailResponse.newBuilder((UserProto.CommodityDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 60;
        }

        /**
         * Case 56. GetProvinceResponse, GetCityResponse and GetAreaResponse use 54, 55 and 56,
         * separate from ShopProto's 38, 39 and 37.
         */
        private void mergeGetAreaResponse(UserProto.GetAreaResponse value) {
            if (dataCase_ == 56 && data_ != UserProto.GetAreaResponse.getDefaultInstance()) {
                data_ = UserProto.GetAreaResponse.newBuilder((UserProto.GetAreaResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 56;
        }

        /**
         * Case 54. A province payload under ShopProto case 38 does not match, so value replaces
         * it.
         */
        private void mergeGetProvinceResponse(UserProto.GetProvinceResponse value) {
            if (dataCase_ == 54 && data_ != UserProto.GetProvinceResponse.getDefaultInstance()) {
                data_ = UserProto.GetProvinceResponse.newBuilder((UserProto.GetProvinceResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 54;
        }

        /**
         * Case 55. It sits between the province and area cases, and each of those still replaces
         * the others.
         */
        private void mergeGetCityResponse(UserProto.GetCityResponse value) {
            if (dataCase_ == 55 && data_ != UserProto.GetCityResponse.getDefaultInstance()) {
                data_ = UserProto.GetCityResponse.newBuilder((UserProto.GetCityResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 55;
        }

        /**
         * Case 61. Merges only with a stored ExchangeCommodityResponse.
         */
        private void mergeExchangeCommodityResponse(UserProto.ExchangeCommodityResponse value) {
            if (dataCase_ == 61 && data_ != UserProto.ExchangeCommodityResponse.getDefaultInstance()) {
                data_ = UserProto.ExchangeCommodityResponse.newBuilder((UserProto.ExchangeCommodityResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 61;
        }

        /**
         * Case 62. Repeated calls merge into one stored ExchangeRecordResponse.
         */
        private void mergeExchangeRecordResponse(UserProto.ExchangeRecordResponse value) {
            if (dataCase_ == 62 && data_ != UserProto.ExchangeRecordResponse.getDefaultInstance()) {
                data_ = UserProto.ExchangeRecordResponse.newBuilder((UserProto.ExchangeRecordResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 62;
        }

        /**
         * Case 65. The InformationProto helpers use 64 to 70 plus 74 and 78, each with its own
         * merge branch.
         */
        private void mergeHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse value) {
            if (dataCase_ == 65 && data_ != InformationProto.HotRecommendNotesResponse.getDefaultInstance()) {
                data_ = InformationProto.HotRecommendNotesResponse.newBuilder((InformationProto.HotRecommendNotesResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 65;
        }

        /**
         * Case 67. Following mergeHotNotesResponse at 66, the notes payload is replaced.
         */
        private void mergeHotUserDetailResponse(InformationProto.HotUserDetailResponse value) {
            if (dataCase_ == 67 && data_ != InformationProto.HotUserDetailResponse.getDefaultInstance()) {
                data_ = InformationProto.HotUserDetailResponse.newBuilder((InformationProto.HotUserDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 67;
        }

        /**
         * Case 69. Merges only when the prior call also stamped 69.
         */
        private void mergeHomeFollowResponse(InformationProto.HomeFollowResponse value) {
            if (dataCase_ == 69 && data_ != InformationProto.HomeFollowResponse.getDefaultInstance()) {
                data_ = InformationProto.HomeFollowResponse.newBuilder((InformationProto.HomeFollowResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 69;
        }

        /**
         * Case 66. It is declared after case 69 here, but the branch is chosen by the stored
         * number alone.
         */
        private void mergeHotNotesResponse(InformationProto.HotNotesResponse value) {
            if (dataCase_ == 66 && data_ != InformationProto.HotNotesResponse.getDefaultInstance()) {
                data_ = InformationProto.HotNotesResponse.newBuilder((InformationProto.HotNotesResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 66;
        }

        /**
         * Case 68. A MyFollowResponse does not merge into a HomeFollowResponse under case 69.
         */
        private void mergeMyFollowResponse(InformationProto.MyFollowResponse value) {
            if (dataCase_ == 68 && data_ != InformationProto.MyFollowResponse.getDefaultInstance()) {
                data_ = InformationProto.MyFollowResponse.newBuilder((InformationProto.MyFollowResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 68;
        }

        /**
         * Case 70. Same rule as the other helpers: merge into a matching non-default payload,
         * otherwise replace it.
         */
        private void mergeNearbyInfoResponse(InformationProto.NearbyInfoResponse value) {
            if (dataCase_ == 70 && data_ != InformationProto.NearbyInfoResponse.getDefaultInstance()) {
                data_ = InformationProto.NearbyInfoResponse.newBuilder((InformationProto.NearbyInfoResponse) data_)
                        .mergeFrom(value).buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 70;
        }

        /**
         * Case 64, the lowest of the InformationProto cases.
         */
        private void mergeClickResponse(InformationProto.ClickResponse value) {
            if (dataCase_ == 64 && data_ != InformationProto.ClickResponse.getDefaultInstance()) {
                data_ = InformationProto.ClickResponse.newBuilder((InformationProto.ClickResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 64;
        }

        /**
         * Case 78, the highest case number among these helpers.
         */
        private void mergeChannelResponse(InformationProto.ChannelResponse value) {
            if (dataCase_ == 78 && data_ != InformationProto.ChannelResponse.getDefaultInstance()) {
                data_ = InformationProto.ChannelResponse.newBuilder((InformationProto.ChannelResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 78;
        }

        /**
         * Case 74. A new helper must use one number not taken by any other helper, in both the
         * check and the final stamp. If the two disagree, the next call's cast can fail.
         */
        private void mergeChannelInfoResponse(InformationProto.ChannelInfoResponse value) {
            if (dataCase_ == 74 && data_ != InformationProto.ChannelInfoResponse.getDefaultInstance()) {
                data_ = InformationProto.ChannelInfoResponse.newBuilder((InformationProto.ChannelInfoResponse) data_).mergeFrom(value)
                        .buildPartial();
            } else {
                data_ = value;
            }
            dataCase_ = 74;
        }

        /**
         * Single entry point the runtime calls for every operation. What arg0 and arg1 mean
         * depends on the selector: VISIT takes a Visitor and the other message, MERGE_FROM_STREAM
         * takes the input stream and extension registry, and the rest ignore both. A selector with
         * no case falls through to the exception at the end.
         */
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                // Returns a fresh empty message for the runtime to fill, for example while
                // parsing. A new object is needed so that DEFAULT_INSTANCE is never written to.
                case NEW_MUTABLE_INSTANCE: {
                    return new responseMessage();
                }
                // No field here has a completeness check, so the only requirement is a non-null
                // result. Returning the shared default meets that without allocating anything.
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                // The message has no list or map fields that would need wrapping as unmodifiable,
                // so nothing is done and null is returned.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                // Each call yields a separate Builder object, so two callers never share builder
                // state.
                case NEW_BUILDER: {
                    return new responseMessage.Builder();
                }
                // Always the same shared object, so callers can compare against it by identity.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                // A single pass used for both merging and comparing, depending on the visitor
                // passed in. Results are written back into this message's fields, so in a merge
                // this instance is the destination and other is the source.
                case VISIT: {
                    // The runtime must pass a Visitor here and a responseMessage as arg1. A wrong
                    // type throws ClassCastException before any field is touched.
                    Visitor visitor = (Visitor) arg0;
                    responseMessage other = (responseMessage) arg1;
                    // With the merge visitor, a non-empty other.code_ replaces code_ and an empty
                    // one leaves it alone. For example, this "A" with other "" stays "A", and this
                    // "A" with other "B" becomes "B".
                    code_ = visitor.visitString(!code_.isEmpty(), code_,
                            !other.code_.isEmpty(), other.code_);
                    // Handled separately from code_ and from the payload. A merge can therefore
                    // take msg_ from other while keeping this message's code_ when other's code_
                    // is empty.
                    msg_ = visitor.visitString(!msg_.isEmpty(), msg_,
                            !other.msg_.isEmpty(), other.msg_);
                    // The branch is chosen by other's payload case, not this one's, so the source
                    // decides which field is visited. When other carries no payload, control
                    // reaches DATA_NOT_SET.
                    switch (other.getDataCase()) {
                        // Field 3, the one filled from tag 26 when parsing. The flag is true only
                        // when this message is also at case 3, which lets the merge visitor
                        // combine the two payloads instead of replacing data_ with other's.
                        case REGISTERRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 3, data_, other.data_);
                            break;
                        }
                        // Field 4, matching tag 34. If this message holds case 3 while other holds
                        // case 4, the flag is false, other's payload replaces data_, and the block
                        // after the switch moves dataCase_ to 4.
                        case LOGINRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 4, data_, other.data_);
                            break;
                        }
                        // Field 5, matching tag 42. This side counts as set only when dataCase_ is
                        // exactly 5; being non-zero is not enough.
                        case GETUSERINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 5, data_, other.data_);
                            break;
                        }
                        // Field 6, matching tag 50. The data_ passed in is untyped, so the visitor
                        // depends on the flag being true only when data_ really holds this field's
                        // message.
                        case MYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 6, data_, other.data_);
                            break;
                        }
                        // Field 7, matching tag 58. When this message has no payload, dataCase_ is
                        // 0, the flag is false, and other's value is taken as it is.
                        case GETCOUNTRYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 7, data_, other.data_);
                            break;
                        }
                        // Field 8, matching tag 66. When both sides are at case 8, the merge
                        // visitor returns a combined message, which is assigned back to data_.
                        case MSGRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 8, data_, other.data_);
                            break;
                        }
                        // Field 9, matching tag 74. The number compared here must equal the one
                        // the parsing branch stores, or merging and parsing would disagree about
                        // what data_ holds.
                        case CHECKVERSIONRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 9, data_, other.data_);
                            break;
                        }
                        // Field 10, matching tag 82. Only data_ changes inside the branch; the
                        // case number is brought into line after the switch.
                        case THIRDLOGINRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 10, data_, other.data_);
                            break;
                        }
                        // Field 11, matching tag 90. Whatever the visitor returns is written to
                        // data_, whichever visitor is in use.
                        case MOBILELOGINRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 11, data_, other.data_);
                            break;
                        }
                        // Field 12, matching tag 98. It is compared against 12, one above the
                        // branch before, following the field numbering of the payload options.
                        case BLACKLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 12, data_, other.data_);
                            break;
                        }
                        // Field 13, matching tag 106. A merge from a case-13 source into a case-12
                        // destination discards the case-12 payload.
                        case ISBLACKLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 13, data_, other.data_);
                            break;
                        }
                        // Field 14, matching tag 114. The flag and data_ are evaluated before the
                        // call, so the visitor sees this message's state from before the merge.
                        case DRAFTSRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 14, data_, other.data_);
                            break;
                        }
                        // Field 15, matching tag 122, the last payload field whose tag fits in a
                        // single varint byte.
                        case SCORERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 15, data_, other.data_);
                            break;
                        }
                        // Field 16, matching tag 130. The first payload whose tag takes two bytes
                        // on the wire; the visiting logic does not change.
                        case ORGNAMERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 16, data_, other.data_);
                            break;
                        }
                        // Field 17, matching tag 138. Same comparison pattern, with 17 as the
                        // expected case.
                        case LEVELNAMERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 17, data_, other.data_);
                            break;
                        }
                        // Field 18, matching tag 146. If this message is at case 19 instead, the
                        // flag is false and data_ is replaced by other's case-18 payload.
                        case CERTLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 18, data_, other.data_);
                            break;
                        }
                        // Field 19, matching tag 154. Combining only happens when both sides agree
                        // on 19.
                        case CERTDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 19, data_, other.data_);
                            break;
                        }
                        // Field 20, matching tag 162, the last UserProto payload before the
                        // comment and search payloads begin.
                        case MSGLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 20, data_, other.data_);
                            break;
                        }
                        // Field 21, matching tag 170. The payload comes from the CommentProto
                        // family, but the visiting step is identical because data_ is treated as a
                        // plain Object.
                        case COMMENTDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 21, data_, other.data_);
                            break;
                        }
                        // Field 22, matching tag 178, the first of three EsProto payloads.
                        case HOTKEYWORDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 22, data_, other.data_);
                            break;
                        }
                        // Field 23, matching tag 186. It is compared against 23 so a case-22
                        // destination is replaced, not merged.
                        case SEARCHRESULTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 23, data_, other.data_);
                            break;
                        }
                        // Field 24, matching tag 194, the last EsProto payload.
                        case SEARCHRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 24, data_, other.data_);
                            break;
                        }
                        // Field 25, matching tag 202, the first ChatProto payload.
                        case CHATLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 25, data_, other.data_);
                            break;
                        }
                        // Field 26, matching tag 210. When both sides are at 26, a merge combines
                        // them; otherwise other's value wins.
                        case CHATMSGRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 26, data_, other.data_);
                            break;
                        }
                        // Field 27, matching tag 218. The case number appears only in this
                        // comparison and in the parsing branch.
                        case UPDATECHATRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 27, data_, other.data_);
                            break;
                        }
                        // Field 28, matching tag 226, the last ChatProto payload.
                        case SYNCRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 28, data_, other.data_);
                            break;
                        }
                        // Field 29, matching tag 234, the only PushProto payload.
                        case QUERYNOTIFYSWITCHRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 29, data_, other.data_);
                            break;
                        }
                        // Field 30, matching tag 242, the first EquipmentProto payload.
                        case BRANDLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 30, data_, other.data_);
                            break;
                        }
                        // Field 31, matching tag 250. Same pattern, with 31 as the expected case.
                        case BRANDDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 31, data_, other.data_);
                            break;
                        }
                        // Field 32, matching tag 258.
                        case PRODUCTLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 32, data_, other.data_);
                            break;
                        }
                        // Field 33, matching tag 266. The flag guards the merge visitor from
                        // combining two payloads of different fields.
                        case PRODUCTDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 33, data_, other.data_);
                            break;
                        }
                        // Field 34, matching tag 274, the last EquipmentProto payload.
                        case PRODUCTCATEGORYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 34, data_, other.data_);
                            break;
                        }
                        // Field 35, matching tag 282, the first ShopProto payload.
                        case DIVINGSHOPLISTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 35, data_, other.data_);
                            break;
                        }
                        // Field 36, matching tag 290.
                        case DIVINGDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 36, data_, other.data_);
                            break;
                        }
                        // Field 37, matching tag 298. Its payload type is distinct from field 7's,
                        // so they are kept apart purely by case number.
                        case COUNTRYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 37, data_, other.data_);
                            break;
                        }
                        // Field 38, matching tag 306.
                        case PROVINCERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 38, data_, other.data_);
                            break;
                        }
                        // Field 39, matching tag 314.
                        case CITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 39, data_, other.data_);
                            break;
                        }
                        // Field 40, matching tag 322, the last ShopProto payload.
                        case RECOMMENDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 40, data_, other.data_);
                            break;
                        }
                        // Field 41, matching tag 330, the first OrderProto payload.
                        case SAVEORDERRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 41, data_, other.data_);
                            break;
                        }
                        // Field 42, matching tag 338.
                        case PAYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 42, data_, other.data_);
                            break;
                        }
                        // Field 43, matching tag 346. It is kept separate from field 48 even
                        // though both parse to OrderProto payloads.
                        case TICKETRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 43, data_, other.data_);
                            break;
                        }
                        // Field 44, matching tag 354.
                        case ORDERDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 44, data_, other.data_);
                            break;
                        }
                        // Field 45, matching tag 362.
                        case REFUNDINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 45, data_, other.data_);
                            break;
                        }
                        // Field 46, matching tag 370.
                        case SHOPINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 46, data_, other.data_);
                            break;
                        }
                        // Field 47, matching tag 378.
                        case SHOPDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 47, data_, other.data_);
                            break;
                        }
                        // Field 48, matching tag 386.
                        case GETTICKETRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 48, data_, other.data_);
                            break;
                        }
                        // Field 49, matching tag 394, the last OrderProto payload.
                        case USERECORDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 49, data_, other.data_);
                            break;
                        }
                        // Field 50, matching tag 402, the only CommonProto payload.
                        case GETSYSTEMCONFIGRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 50, data_, other.data_);
                            break;
                        }
                        // Field 51, matching tag 410. The UserProto payloads resume here after the
                        // other families.
                        case SIGNRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 51, data_, other.data_);
                            break;
                        }
                        // Field 52, matching tag 418.
                        case SUPPLEMENTARYSIGNRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 52, data_, other.data_);
                            break;
                        }
                        // Field 53, matching tag 426.
                        case SIGNINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 53, data_, other.data_);
                            break;
                        }
                        // Field 54, matching tag 434.
                        case GETPROVINCERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 54, data_, other.data_);
                            break;
                        }
                        // Field 55, matching tag 442.
                        case GETCITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 55, data_, other.data_);
                            break;
                        }
                        // Field 56, matching tag 450.
                        case GETAREARESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 56, data_, other.data_);
                            break;
                        }
                        // Field 57, matching tag 458.
                        case ADDRESSINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 57, data_, other.data_);
                            break;
                        }
                        // Field 58, matching tag 466.
                        case SECTIONRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 58, data_, other.data_);
                            break;
                        }
                        // Field 59, matching tag 474.
                        case SCORECOMMODITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 59, data_, other.data_);
                            break;
                        }
                        // Field 60, matching tag 482.
                        case COMMODITYDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 60, data_, other.data_);
                            break;
                        }
                        // Field 61, matching tag 490.
                        case EXCHANGECOMMODITYRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 61, data_, other.data_);
                            break;
                        }
                        // Field 62, matching tag 498.
                        case EXCHANGERECORDRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 62, data_, other.data_);
                            break;
                        }
                        // Field 63, matching tag 506, the last of the resumed UserProto payloads.
                        case SCOREORDERDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 63, data_, other.data_);
                            break;
                        }
                        // Field 64, matching tag 514, the first InformationProto payload.
                        case CLICKRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 64, data_, other.data_);
                            break;
                        }
                        // Field 65, matching tag 522.
                        case HOTRECOMMENDNOTESRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 65, data_, other.data_);
                            break;
                        }
                        // Field 66, matching tag 530.
                        case HOTNOTESRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 66, data_, other.data_);
                            break;
                        }
                        // Field 67, matching tag 538.
                        case HOTUSERDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 67, data_, other.data_);
                            break;
                        }
                        // Field 68, matching tag 546.
                        case MYFOLLOWRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 68, data_, other.data_);
                            break;
                        }
                        // Field 69, matching tag 554.
                        case HOMEFOLLOWRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 69, data_, other.data_);
                            break;
                        }
                        // Field 70, matching tag 562.
                        case NEARBYINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 70, data_, other.data_);
                            break;
                        }
                        // Field 71, matching tag 570.
                        case TOPICDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 71, data_, other.data_);
                            break;
                        }
                        // Field 72, matching tag 578.
                        case TOPICSTATUSRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 72, data_, other.data_);
                            break;
                        }
                        // Field 73, matching tag 586.
                        case TOPICRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 73, data_, other.data_);
                            break;
                        }
                        // Field 74, matching tag 594.
                        case CHANNELINFORESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 74, data_, other.data_);
                            break;
                        }
                        // Field 75, matching tag 602.
                        case ARTICLEDETAILRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 75, data_, other.data_);
                            break;
                        }
                        // Field 76, matching tag 610.
                        case SAVEARTICLERESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 76, data_, other.data_);
                            break;
                        }
                        // Field 77, matching tag 618.
                        case ARTICLESTATUSRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 77, data_, other.data_);
                            break;
                        }
                        // Field 78, matching tag 626, the last InformationProto payload.
                        case CHANNELRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 78, data_, other.data_);
                            break;
                        }
                        // Field 79, matching tag 634, the highest payload field. Any new payload
                        // field would need a branch here as well as in the parser.
                        case SAVECOMMENTRESPONSE: {
                            data_ = visitor.visitOneofMessage(
                                    dataCase_ == 79, data_, other.data_);
                            break;
                        }
                        // Other has no payload. The visitor is told only whether this message has
                        // one, and neither data_ nor dataCase_ is changed, so a merge from a
                        // payload-less message keeps this payload.
                        case DATA_NOT_SET: {
                            visitor.visitOneofNotSet(dataCase_ != 0);
                            break;
                        }
                    }
                    // The payload branches above update data_ but never the case number, so a
                    // merge must copy it here. For example, this at case 3 and other at case 4
                    // leaves data_ holding other's case-4 message, and this step sets dataCase_ to
                    // 4 so the two agree again. The comparison is by identity with the merge
                    // visitor's single instance, so other visitors leave dataCase_ alone.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        int otherDataCase = other.dataCase_;
                        // A source with no payload must not reset the case, which matches
                        // DATA_NOT_SET leaving data_ untouched.
                        if (otherDataCase != 0) {
                            dataCase_ = otherDataCase;
                        }
                    }
                    // The visited fields live in this instance, which is handed back to the
                    // caller.
                    return this;
                }
                // Reads fields from the stream into this instance until the input ends, without
                // clearing it first. Text fields are replaced by later values, and payloads either
                // merge with a same-field payload or replace a different one.
                case MERGE_FROM_STREAM: {
                    com.google.protobuf.CodedInputStream input =
                            (com.google.protobuf.CodedInputStream) arg0;
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                            (com.google.protobuf.ExtensionRegistryLite) arg1;
                    // The loop runs until end of input or until skipField reports a group end.
                    // Each pass handles exactly one tag.
                    boolean done = false;
                    try {
                        while (!done) {
                            // A tag is the field number shifted left three bits, OR'd with the
                            // wire type. All tags matched below have wire type 2,
                            // length-delimited, so field N arrives as tag N*8+2.
                            int tag = input.readTag();
                            switch (tag) {
                                // A tag of 0 is what readTag returns at end of input, which ends
                                // the loop normally.
                                case 0:
                                    done = true;
                                    break;
                                // Tag 10 = 1*8+2, field 1. If the bytes are not valid UTF-8, the
                                // read fails and the error is caught below. When field 1 appears
                                // twice, the later value wins.
                                case 10: {
                                    String s = input.readStringRequireUtf8();

                                    code_ = s;
                                    break;
                                }
                                // Tag 18 = 2*8+2, field 2, decoded the same way into msg_; the
                                // last occurrence wins.
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    msg_ = s;
                                    break;
                                }
                                // Tag 26 = 3*8+2, field 3, decoded as UserProto.RegisterResponse.
                                // This branch shows the pattern every payload branch below
                                // repeats, with only the type, tag and case number changing.
                                case 26: {
                                    // Stays null unless this message already holds a field-3
                                    // payload that the new bytes should be merged into.
                                    UserProto.RegisterResponse.Builder subBuilder = null;
                                    // Checking the case before reading is what makes the cast
                                    // safe: dataCase_ 3 means data_ holds a RegisterResponse. A
                                    // builder made from it keeps the old content after data_ is
                                    // overwritten.
                                    if (dataCase_ == 3) {
                                        subBuilder = ((UserProto.RegisterResponse) data_).toBuilder();
                                    }
                                    // Reads the length prefix and parses exactly that many bytes
                                    // as a new message, overwriting data_ right away. If this
                                    // throws, data_ and dataCase_ keep their earlier values,
                                    // because the assignment never happens.
                                    data_ =
                                            input.readMessage(UserProto.RegisterResponse.parser(), extensionRegistry);
                                    // Combines the old and new payloads when field 3 appears
                                    // twice. Fields set in the second occurrence override the
                                    // first, and fields it leaves unset keep the first
                                    // occurrence's values. buildPartial produces the result
                                    // without an initialization check.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.RegisterResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    // The case is set after data_, so both now name field 3 even
                                    // if a payload for another field was present before.
                                    dataCase_ = 3;
                                    break;
                                }
                                // Tag 34 = 4*8+2, field 4, read as UserProto.LoginResponse. A
                                // second field-4 occurrence is merged into the first; any other
                                // payload is discarded and dataCase_ becomes 4.
                                case 34: {
                                    UserProto.LoginResponse.Builder subBuilder = null;
                                    if (dataCase_ == 4) {
                                        subBuilder = ((UserProto.LoginResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.LoginResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.LoginResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 4;
                                    break;
                                }
                                // Tag 42 = 5*8+2, field 5, parsed as
                                // UserProto.GetUserInfoResponse. It merges only into an existing
                                // case-5 payload, and otherwise replaces data_.
                                case 42: {
                                    UserProto.GetUserInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 5) {
                                        subBuilder = ((UserProto.GetUserInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetUserInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetUserInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 5;
                                    break;
                                }
                                // Tag 50 = 6*8+2, field 6, a UserProto.MyResponse. If the stream
                                // holds field 5 and then field 6, only the field-6 payload
                                // remains, with dataCase_ 6.
                                case 50: {
                                    UserProto.MyResponse.Builder subBuilder = null;
                                    if (dataCase_ == 6) {
                                        subBuilder = ((UserProto.MyResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MyResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MyResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 6;
                                    break;
                                }
                                // Tag 58 = 7*8+2, field 7, a UserProto.GetCountryResponse. Merging
                                // happens only when dataCase_ is already 7.
                                case 58: {
                                    UserProto.GetCountryResponse.Builder subBuilder = null;
                                    if (dataCase_ == 7) {
                                        subBuilder = ((UserProto.GetCountryResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetCountryResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetCountryResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 7;
                                    break;
                                }
                                // Tag 66 = 8*8+2, field 8, a UserProto.MsgResponse. The existing
                                // payload is reused through a builder only under case 8.
                                case 66: {
                                    UserProto.MsgResponse.Builder subBuilder = null;
                                    if (dataCase_ == 8) {
                                        subBuilder = ((UserProto.MsgResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MsgResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MsgResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 8;
                                    break;
                                }
                                // Tag 74 = 9*8+2, field 9, a UserProto.CheckVersionResponse. Its
                                // decoding ends by setting dataCase_ to 9.
                                case 74: {
                                    UserProto.CheckVersionResponse.Builder subBuilder = null;
                                    if (dataCase_ == 9) {
                                        subBuilder = ((UserProto.CheckVersionResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CheckVersionResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CheckVersionResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 9;
                                    break;
                                }
                                // Tag 82 = 10*8+2, field 10, a UserProto.ThirdLoginResponse. A
                                // repeated field-10 occurrence merges into the previous one.
                                case 82: {
                                    UserProto.ThirdLoginResponse.Builder subBuilder = null;
                                    if (dataCase_ == 10) {
                                        subBuilder = ((UserProto.ThirdLoginResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ThirdLoginResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ThirdLoginResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 10;
                                    break;
                                }
                                // Tag 90 = 11*8+2, field 11, a UserProto.MobileLoginResponse. It
                                // replaces any payload of another field.
                                case 90: {
                                    UserProto.MobileLoginResponse.Builder subBuilder = null;
                                    if (dataCase_ == 11) {
                                        subBuilder = ((UserProto.MobileLoginResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MobileLoginResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MobileLoginResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 11;
                                    break;
                                }
                                // Tag 98 = 12*8+2, field 12, a UserProto.BlacklistResponse. The
                                // cast under case 12 depends on data_ and dataCase_ having been
                                // set together.
                                case 98: {
                                    UserProto.BlacklistResponse.Builder subBuilder = null;
                                    if (dataCase_ == 12) {
                                        subBuilder = ((UserProto.BlacklistResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.BlacklistResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.BlacklistResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 12;
                                    break;
                                }
                                // Tag 106 = 13*8+2, field 13, a UserProto.IsBlacklistResponse,
                                // kept separate from field 12 only by its case number.
                                case 106: {
                                    UserProto.IsBlacklistResponse.Builder subBuilder = null;
                                    if (dataCase_ == 13) {
                                        subBuilder = ((UserProto.IsBlacklistResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.IsBlacklistResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.IsBlacklistResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 13;
                                    break;
                                }
                                // Tag 114 = 14*8+2, field 14, a UserProto.DraftsResponse. It is
                                // merged or replaced by the same rule as the others.
                                case 114: {
                                    UserProto.DraftsResponse.Builder subBuilder = null;
                                    if (dataCase_ == 14) {
                                        subBuilder = ((UserProto.DraftsResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.DraftsResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.DraftsResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 14;
                                    break;
                                }
                                // Tag 122 = 15*8+2, field 15, a UserProto.ScoreResponse. This is
                                // the highest payload tag that still fits in a single varint byte
                                // (at most 127).
                                case 122: {
                                    UserProto.ScoreResponse.Builder subBuilder = null;
                                    if (dataCase_ == 15) {
                                        subBuilder = ((UserProto.ScoreResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ScoreResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ScoreResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 15;
                                    break;
                                }
                                // Tag 130 = 16*8+2, field 16, a UserProto.OrgNameResponse. From
                                // here on, tags take two varint bytes on the wire, but readTag has
                                // already decoded them to these plain ints.
                                case 130: {
                                    UserProto.OrgNameResponse.Builder subBuilder = null;
                                    if (dataCase_ == 16) {
                                        subBuilder = ((UserProto.OrgNameResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.OrgNameResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.OrgNameResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 16;
                                    break;
                                }
                                // Tag 138 = 17*8+2, field 17, a UserProto.LevelNameResponse. It
                                // merges into an existing case-17 payload.
                                case 138: {
                                    UserProto.LevelNameResponse.Builder subBuilder = null;
                                    if (dataCase_ == 17) {
                                        subBuilder = ((UserProto.LevelNameResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.LevelNameResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.LevelNameResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 17;
                                    break;
                                }
                                // Tag 146 = 18*8+2, field 18, a UserProto.CertListResponse. Any
                                // earlier payload of another field is dropped.
                                case 146: {
                                    UserProto.CertListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 18) {
                                        subBuilder = ((UserProto.CertListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CertListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CertListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 18;
                                    break;
                                }
                                // Tag 154 = 19*8+2, field 19, a UserProto.CertDetailResponse,
                                // stored with dataCase_ 19.
                                case 154: {
                                    UserProto.CertDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 19) {
                                        subBuilder = ((UserProto.CertDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CertDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CertDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 19;
                                    break;
                                }
                                // Tag 162 = 20*8+2, field 20, a UserProto.MsgListResponse, the
                                // last of the first run of UserProto payloads.
                                case 162: {
                                    UserProto.MsgListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 20) {
                                        subBuilder = ((UserProto.MsgListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.MsgListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.MsgListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 20;
                                    break;
                                }
                                // Tag 170 = 21*8+2, field 21, parsed with
                                // CommentProto.CommentDetailResponse's parser. A different message
                                // family is handled by the same merge-or-replace steps.
                                case 170: {
                                    CommentProto.CommentDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 21) {
                                        subBuilder = ((CommentProto.CommentDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(CommentProto.CommentDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((CommentProto.CommentDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 21;
                                    break;
                                }
                                // Tag 178 = 22*8+2, field 22, an EsProto.HotKeywordResponse, and
                                // the first EsProto payload.
                                case 178: {
                                    EsProto.HotKeywordResponse.Builder subBuilder = null;
                                    if (dataCase_ == 22) {
                                        subBuilder = ((EsProto.HotKeywordResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EsProto.HotKeywordResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EsProto.HotKeywordResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 22;
                                    break;
                                }
                                // Tag 186 = 23*8+2, field 23, an EsProto.SearchResultResponse. It
                                // merges only with an existing case-23 value.
                                case 186: {
                                    EsProto.SearchResultResponse.Builder subBuilder = null;
                                    if (dataCase_ == 23) {
                                        subBuilder = ((EsProto.SearchResultResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EsProto.SearchResultResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EsProto.SearchResultResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 23;
                                    break;
                                }
                                // Tag 194 = 24*8+2, field 24, an EsProto.SearchResponse. It is a
                                // different type from field 23's and is kept apart by case number.
                                case 194: {
                                    EsProto.SearchResponse.Builder subBuilder = null;
                                    if (dataCase_ == 24) {
                                        subBuilder = ((EsProto.SearchResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EsProto.SearchResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EsProto.SearchResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 24;
                                    break;
                                }
                                // Tag 202 = 25*8+2, field 25, a ChatProto.ChatListResponse, the
                                // first chat payload.
                                case 202: {
                                    ChatProto.ChatListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 25) {
                                        subBuilder = ((ChatProto.ChatListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.ChatListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.ChatListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 25;
                                    break;
                                }
                                // Tag 210 = 26*8+2, field 26, a ChatProto.ChatMsgResponse. A
                                // second occurrence merges into the first.
                                case 210: {
                                    ChatProto.ChatMsgResponse.Builder subBuilder = null;
                                    if (dataCase_ == 26) {
                                        subBuilder = ((ChatProto.ChatMsgResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.ChatMsgResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.ChatMsgResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 26;
                                    break;
                                }
                                // Tag 218 = 27*8+2, field 27, a ChatProto.UpdateChatResponse. It
                                // replaces any payload of a different field.
                                case 218: {
                                    ChatProto.UpdateChatResponse.Builder subBuilder = null;
                                    if (dataCase_ == 27) {
                                        subBuilder = ((ChatProto.UpdateChatResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.UpdateChatResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.UpdateChatResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 27;
                                    break;
                                }
                                // Tag 226 = 28*8+2, field 28, a ChatProto.SyncResponse, the last
                                // chat payload.
                                case 226: {
                                    ChatProto.SyncResponse.Builder subBuilder = null;
                                    if (dataCase_ == 28) {
                                        subBuilder = ((ChatProto.SyncResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ChatProto.SyncResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ChatProto.SyncResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 28;
                                    break;
                                }
                                // Tag 234 = 29*8+2, field 29, a
                                // PushProto.QueryNotifySwitchResponse, the only payload from that
                                // family.
                                case 234: {
                                    PushProto.QueryNotifySwitchResponse.Builder subBuilder = null;
                                    if (dataCase_ == 29) {
                                        subBuilder = ((PushProto.QueryNotifySwitchResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(PushProto.QueryNotifySwitchResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((PushProto.QueryNotifySwitchResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 29;
                                    break;
                                }
                                // Tag 242 = 30*8+2, field 30, an EquipmentProto.BrandListResponse,
                                // stored with dataCase_ 30.
                                case 242: {
                                    EquipmentProto.BrandListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 30) {
                                        subBuilder = ((EquipmentProto.BrandListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.BrandListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.BrandListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 30;
                                    break;
                                }
                                // Tag 250 = 31*8+2, field 31, an
                                // EquipmentProto.BrandDetailResponse. It merges under case 31.
                                case 250: {
                                    EquipmentProto.BrandDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 31) {
                                        subBuilder = ((EquipmentProto.BrandDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.BrandDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.BrandDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 31;
                                    break;
                                }
                                // Tag 258 = 32*8+2, field 32, an
                                // EquipmentProto.ProductListResponse. Replaces other payloads.
                                case 258: {
                                    EquipmentProto.ProductListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 32) {
                                        subBuilder = ((EquipmentProto.ProductListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.ProductListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.ProductListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 32;
                                    break;
                                }
                                // Tag 266 = 33*8+2, field 33, an
                                // EquipmentProto.ProductDetailResponse.
                                case 266: {
                                    EquipmentProto.ProductDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 33) {
                                        subBuilder = ((EquipmentProto.ProductDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.ProductDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.ProductDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 33;
                                    break;
                                }
                                // Tag 274 = 34*8+2, field 34, an
                                // EquipmentProto.ProductCategoryResponse, the last equipment
                                // payload.
                                case 274: {
                                    EquipmentProto.ProductCategoryResponse.Builder subBuilder = null;
                                    if (dataCase_ == 34) {
                                        subBuilder = ((EquipmentProto.ProductCategoryResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(EquipmentProto.ProductCategoryResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((EquipmentProto.ProductCategoryResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 34;
                                    break;
                                }
                                // Tag 282 = 35*8+2, field 35, a ShopProto.DivingShopListResponse,
                                // the first ShopProto payload.
                                case 282: {
                                    ShopProto.DivingShopListResponse.Builder subBuilder = null;
                                    if (dataCase_ == 35) {
                                        subBuilder = ((ShopProto.DivingShopListResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.DivingShopListResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.DivingShopListResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 35;
                                    break;
                                }
                                // Tag 290 = 36*8+2, field 36, a ShopProto.DivingDetailResponse.
                                // Merges with an existing case-36 value.
                                case 290: {
                                    ShopProto.DivingDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 36) {
                                        subBuilder = ((ShopProto.DivingDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.DivingDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.DivingDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 36;
                                    break;
                                }
                                // Tag 298 = 37*8+2, field 37, a ShopProto.CountryResponse. It is a
                                // different type from field 7's UserProto.GetCountryResponse, so a
                                // field-7 payload present before is replaced, not merged.
                                case 298: {
                                    ShopProto.CountryResponse.Builder subBuilder = null;
                                    if (dataCase_ == 37) {
                                        subBuilder = ((ShopProto.CountryResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.CountryResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.CountryResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 37;
                                    break;
                                }
                                // Tag 306 = 38*8+2, field 38, a ShopProto.ProvinceResponse,
                                // distinct from field 54's province payload.
                                case 306: {
                                    ShopProto.ProvinceResponse.Builder subBuilder = null;
                                    if (dataCase_ == 38) {
                                        subBuilder = ((ShopProto.ProvinceResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.ProvinceResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.ProvinceResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 38;
                                    break;
                                }
                                // Tag 314 = 39*8+2, field 39, a ShopProto.CityResponse, distinct
                                // from field 55's city payload.
                                case 314: {
                                    ShopProto.CityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 39) {
                                        subBuilder = ((ShopProto.CityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.CityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.CityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 39;
                                    break;
                                }
                                // Tag 322 = 40*8+2, field 40, a ShopProto.RecommendResponse, the
                                // last ShopProto payload.
                                case 322: {
                                    ShopProto.RecommendResponse.Builder subBuilder = null;
                                    if (dataCase_ == 40) {
                                        subBuilder = ((ShopProto.RecommendResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(ShopProto.RecommendResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((ShopProto.RecommendResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 40;
                                    break;
                                }
                                // Tag 330 = 41*8+2, field 41, an OrderProto.SaveOrderResponse, the
                                // first order payload.
                                case 330: {
                                    OrderProto.SaveOrderResponse.Builder subBuilder = null;
                                    if (dataCase_ == 41) {
                                        subBuilder = ((OrderProto.SaveOrderResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.SaveOrderResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.SaveOrderResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 41;
                                    break;
                                }
                                // Tag 338 = 42*8+2, field 42, an OrderProto.PayResponse. A second
                                // occurrence merges into the first.
                                case 338: {
                                    OrderProto.PayResponse.Builder subBuilder = null;
                                    if (dataCase_ == 42) {
                                        subBuilder = ((OrderProto.PayResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.PayResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.PayResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 42;
                                    break;
                                }
                                // Tag 346 = 43*8+2, field 43, an OrderProto.TicketResponse. It is
                                // a different field from 48 even though both are OrderProto
                                // payloads.
                                case 346: {
                                    OrderProto.TicketResponse.Builder subBuilder = null;
                                    if (dataCase_ == 43) {
                                        subBuilder = ((OrderProto.TicketResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.TicketResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.TicketResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 43;
                                    break;
                                }
                                // Tag 354 = 44*8+2, field 44, an OrderProto.OrderDetailResponse,
                                // stored with dataCase_ 44.
                                case 354: {
                                    OrderProto.OrderDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 44) {
                                        subBuilder = ((OrderProto.OrderDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.OrderDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.OrderDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 44;
                                    break;
                                }
                                // Tag 362 = 45*8+2, field 45, an OrderProto.RefundInfoResponse. It
                                // replaces any other payload.
                                case 362: {
                                    OrderProto.RefundInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 45) {
                                        subBuilder = ((OrderProto.RefundInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.RefundInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.RefundInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 45;
                                    break;
                                }
                                // Tag 370 = 46*8+2, field 46, an OrderProto.ShopInfoResponse.
                                // Merges only under case 46.
                                case 370: {
                                    OrderProto.ShopInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 46) {
                                        subBuilder = ((OrderProto.ShopInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.ShopInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.ShopInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 46;
                                    break;
                                }
                                // Tag 378 = 47*8+2, field 47, an OrderProto.ShopDetailResponse.
                                case 378: {
                                    OrderProto.ShopDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 47) {
                                        subBuilder = ((OrderProto.ShopDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.ShopDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.ShopDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 47;
                                    break;
                                }
                                // Tag 386 = 48*8+2, field 48, an OrderProto.GetTicketResponse.
                                case 386: {
                                    OrderProto.GetTicketResponse.Builder subBuilder = null;
                                    if (dataCase_ == 48) {
                                        subBuilder = ((OrderProto.GetTicketResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.GetTicketResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.GetTicketResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 48;
                                    break;
                                }
                                // Tag 394 = 49*8+2, field 49, an OrderProto.UseRecordResponse, the
                                // last order payload.
                                case 394: {
                                    OrderProto.UseRecordResponse.Builder subBuilder = null;
                                    if (dataCase_ == 49) {
                                        subBuilder = ((OrderProto.UseRecordResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(OrderProto.UseRecordResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((OrderProto.UseRecordResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 49;
                                    break;
                                }
                                // Tag 402 = 50*8+2, field 50, a
                                // CommonProto.GetSystemConfigResponse, the only payload from that
                                // family.
                                case 402: {
                                    CommonProto.GetSystemConfigResponse.Builder subBuilder = null;
                                    if (dataCase_ == 50) {
                                        subBuilder = ((CommonProto.GetSystemConfigResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(CommonProto.GetSystemConfigResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((CommonProto.GetSystemConfigResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 50;
                                    break;
                                }
                                // Tag 410 = 51*8+2, field 51, a UserProto.SignResponse. Field
                                // numbers return to UserProto types here.
                                case 410: {
                                    UserProto.SignResponse.Builder subBuilder = null;
                                    if (dataCase_ == 51) {
                                        subBuilder = ((UserProto.SignResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SignResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SignResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 51;
                                    break;
                                }
                                // Tag 418 = 52*8+2, field 52, a
                                // UserProto.SupplementarySignResponse. Merges under case 52.
                                case 418: {
                                    UserProto.SupplementarySignResponse.Builder subBuilder = null;
                                    if (dataCase_ == 52) {
                                        subBuilder = ((UserProto.SupplementarySignResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SupplementarySignResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SupplementarySignResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 52;
                                    break;
                                }
                                // Tag 426 = 53*8+2, field 53, a UserProto.SignInfoResponse.
                                case 426: {
                                    UserProto.SignInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 53) {
                                        subBuilder = ((UserProto.SignInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SignInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SignInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 53;
                                    break;
                                }
                                // Tag 434 = 54*8+2, field 54, a UserProto.GetProvinceResponse. It
                                // is kept apart from field 38 by case number.
                                case 434: {
                                    UserProto.GetProvinceResponse.Builder subBuilder = null;
                                    if (dataCase_ == 54) {
                                        subBuilder = ((UserProto.GetProvinceResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetProvinceResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetProvinceResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 54;
                                    break;
                                }
                                // Tag 442 = 55*8+2, field 55, a UserProto.GetCityResponse.
                                case 442: {
                                    UserProto.GetCityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 55) {
                                        subBuilder = ((UserProto.GetCityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetCityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetCityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 55;
                                    break;
                                }
                                // Tag 450 = 56*8+2, field 56, a UserProto.GetAreaResponse.
                                case 450: {
                                    UserProto.GetAreaResponse.Builder subBuilder = null;
                                    if (dataCase_ == 56) {
                                        subBuilder = ((UserProto.GetAreaResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.GetAreaResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.GetAreaResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 56;
                                    break;
                                }
                                // Tag 458 = 57*8+2, field 57, a UserProto.AddressInfoResponse.
                                case 458: {
                                    UserProto.AddressInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 57) {
                                        subBuilder = ((UserProto.AddressInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.AddressInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.AddressInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 57;
                                    break;
                                }
                                // Tag 466 = 58*8+2, field 58, a UserProto.SectionResponse.
                                case 466: {
                                    UserProto.SectionResponse.Builder subBuilder = null;
                                    if (dataCase_ == 58) {
                                        subBuilder = ((UserProto.SectionResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.SectionResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.SectionResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 58;
                                    break;
                                }
                                // Tag 474 = 59*8+2, field 59, a UserProto.ScoreCommodityResponse.
                                case 474: {
                                    UserProto.ScoreCommodityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 59) {
                                        subBuilder = ((UserProto.ScoreCommodityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ScoreCommodityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ScoreCommodityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 59;
                                    break;
                                }
                                // Tag 482 = 60*8+2, field 60, a UserProto.CommodityDetailResponse.
                                case 482: {
                                    UserProto.CommodityDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 60) {
                                        subBuilder = ((UserProto.CommodityDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.CommodityDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.CommodityDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 60;
                                    break;
                                }
                                // Tag 490 = 61*8+2, field 61, a
                                // UserProto.ExchangeCommodityResponse.
                                case 490: {
                                    UserProto.ExchangeCommodityResponse.Builder subBuilder = null;
                                    if (dataCase_ == 61) {
                                        subBuilder = ((UserProto.ExchangeCommodityResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ExchangeCommodityResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ExchangeCommodityResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 61;
                                    break;
                                }
                                // Tag 498 = 62*8+2, field 62, a UserProto.ExchangeRecordResponse.
                                case 498: {
                                    UserProto.ExchangeRecordResponse.Builder subBuilder = null;
                                    if (dataCase_ == 62) {
                                        subBuilder = ((UserProto.ExchangeRecordResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ExchangeRecordResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ExchangeRecordResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 62;
                                    break;
                                }
                                // Tag 506 = 63*8+2, field 63, a
                                // UserProto.ScoreOrderDetailResponse, the last UserProto payload.
                                case 506: {
                                    UserProto.ScoreOrderDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 63) {
                                        subBuilder = ((UserProto.ScoreOrderDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(UserProto.ScoreOrderDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((UserProto.ScoreOrderDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 63;
                                    break;
                                }
                                // Tag 514 = 64*8+2, field 64, an InformationProto.ClickResponse,
                                // the first of fifteen InformationProto payloads.
                                case 514: {
                                    InformationProto.ClickResponse.Builder subBuilder = null;
                                    if (dataCase_ == 64) {
                                        subBuilder = ((InformationProto.ClickResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ClickResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ClickResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 64;
                                    break;
                                }
                                // Tag 522 = 65*8+2, field 65, an
                                // InformationProto.HotRecommendNotesResponse.
                                case 522: {
                                    InformationProto.HotRecommendNotesResponse.Builder subBuilder = null;
                                    if (dataCase_ == 65) {
                                        subBuilder = ((InformationProto.HotRecommendNotesResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HotRecommendNotesResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HotRecommendNotesResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 65;
                                    break;
                                }
                                // Tag 530 = 66*8+2, field 66, an
                                // InformationProto.HotNotesResponse. It replaces a field-65
                                // payload rather than merging with it.
                                case 530: {
                                    InformationProto.HotNotesResponse.Builder subBuilder = null;
                                    if (dataCase_ == 66) {
                                        subBuilder = ((InformationProto.HotNotesResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HotNotesResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HotNotesResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 66;
                                    break;
                                }
                                // Tag 538 = 67*8+2, field 67, an
                                // InformationProto.HotUserDetailResponse.
                                case 538: {
                                    InformationProto.HotUserDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 67) {
                                        subBuilder = ((InformationProto.HotUserDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HotUserDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HotUserDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 67;
                                    break;
                                }
                                // Tag 546 = 68*8+2, field 68, an
                                // InformationProto.MyFollowResponse.
                                case 546: {
                                    InformationProto.MyFollowResponse.Builder subBuilder = null;
                                    if (dataCase_ == 68) {
                                        subBuilder = ((InformationProto.MyFollowResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.MyFollowResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.MyFollowResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 68;
                                    break;
                                }
                                // Tag 554 = 69*8+2, field 69, an
                                // InformationProto.HomeFollowResponse.
                                case 554: {
                                    InformationProto.HomeFollowResponse.Builder subBuilder = null;
                                    if (dataCase_ == 69) {
                                        subBuilder = ((InformationProto.HomeFollowResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.HomeFollowResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.HomeFollowResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 69;
                                    break;
                                }
                                // Tag 562 = 70*8+2, field 70, an
                                // InformationProto.NearbyInfoResponse.
                                case 562: {
                                    InformationProto.NearbyInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 70) {
                                        subBuilder = ((InformationProto.NearbyInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.NearbyInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.NearbyInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 70;
                                    break;
                                }
                                // Tag 570 = 71*8+2, field 71, an
                                // InformationProto.TopicDetailResponse.
                                case 570: {
                                    InformationProto.TopicDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 71) {
                                        subBuilder = ((InformationProto.TopicDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.TopicDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.TopicDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 71;
                                    break;
                                }
                                // Tag 578 = 72*8+2, field 72, an
                                // InformationProto.TopicStatusResponse.
                                case 578: {
                                    InformationProto.TopicStatusResponse.Builder subBuilder = null;
                                    if (dataCase_ == 72) {
                                        subBuilder = ((InformationProto.TopicStatusResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.TopicStatusResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.TopicStatusResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 72;
                                    break;
                                }
                                // Tag 586 = 73*8+2, field 73, an InformationProto.TopicResponse.
                                case 586: {
                                    InformationProto.TopicResponse.Builder subBuilder = null;
                                    if (dataCase_ == 73) {
                                        subBuilder = ((InformationProto.TopicResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.TopicResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.TopicResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 73;
                                    break;
                                }
                                // Tag 594 = 74*8+2, field 74, an
                                // InformationProto.ChannelInfoResponse, distinct from field 78's
                                // channel payload.
                                case 594: {
                                    InformationProto.ChannelInfoResponse.Builder subBuilder = null;
                                    if (dataCase_ == 74) {
                                        subBuilder = ((InformationProto.ChannelInfoResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ChannelInfoResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ChannelInfoResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 74;
                                    break;
                                }
                                // Tag 602 = 75*8+2, field 75, an
                                // InformationProto.ArticleDetailResponse.
                                case 602: {
                                    InformationProto.ArticleDetailResponse.Builder subBuilder = null;
                                    if (dataCase_ == 75) {
                                        subBuilder = ((InformationProto.ArticleDetailResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ArticleDetailResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ArticleDetailResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 75;
                                    break;
                                }
                                // Tag 610 = 76*8+2, field 76, an
                                // InformationProto.SaveArticleResponse.
                                case 610: {
                                    InformationProto.SaveArticleResponse.Builder subBuilder = null;
                                    if (dataCase_ == 76) {
                                        subBuilder = ((InformationProto.SaveArticleResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.SaveArticleResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.SaveArticleResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 76;
                                    break;
                                }
                                // Tag 618 = 77*8+2, field 77, an
                                // InformationProto.ArticleStatusResponse.
                                case 618: {
                                    InformationProto.ArticleStatusResponse.Builder subBuilder = null;
                                    if (dataCase_ == 77) {
                                        subBuilder = ((InformationProto.ArticleStatusResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ArticleStatusResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ArticleStatusResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 77;
                                    break;
                                }
                                // Tag 626 = 78*8+2, field 78, an InformationProto.ChannelResponse,
                                // the last InformationProto payload.
                                case 626: {
                                    InformationProto.ChannelResponse.Builder subBuilder = null;
                                    if (dataCase_ == 78) {
                                        subBuilder = ((InformationProto.ChannelResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(InformationProto.ChannelResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((InformationProto.ChannelResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 78;
                                    break;
                                }
                                // Tag 634 = 79*8+2, field 79, a CommentProto.SaveCommentResponse.
                                // It is the highest tag handled, so field 80 would fall to the
                                // default branch.
                                case 634: {
                                    CommentProto.SaveCommentResponse.Builder subBuilder = null;
                                    if (dataCase_ == 79) {
                                        subBuilder = ((CommentProto.SaveCommentResponse) data_).toBuilder();
                                    }
                                    data_ =
                                            input.readMessage(CommentProto.SaveCommentResponse.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((CommentProto.SaveCommentResponse) data_);
                                        data_ = subBuilder.buildPartial();
                                    }
                                    dataCase_ = 79;
                                    break;
                                }
                                // Covers unknown field numbers and known numbers arriving with an
                                // unexpected wire type. For example, tag 24 = 3*8+0 is field 3 as
                                // a varint, so it lands here rather than in the tag-26 branch.
                                // skipField passes over the value according to its wire type
                                // without storing it anywhere in this message, and returns false
                                // on an end-group tag, which ends the loop.
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the method as an unchecked exception. The
                        // InvalidProtocolBufferException inside carries this instance as the
                        // unfinished message, so fields read before the error stay reachable from
                        // the exception.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are first turned into an
                        // InvalidProtocolBufferException with the same message text, then attached
                        // and wrapped exactly like parse errors.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                    // The decoded content lives in this instance. The returned default only
                    // satisfies the non-null result the runtime expects and carries none of the
                    // parsed data.
                    return DEFAULT_INSTANCE;
                }
                // Creates the parser on first request and returns the same object afterwards,
                // using double-checked locking on the volatile field.
                case GET_PARSER: {
                    // Fast path: once the parser exists, no lock is taken.
                    if (PARSER == null) {
                        // Locking on the class object ensures only one thread can be creating the
                        // parser at a time.
                        synchronized (responseMessage.class) {
                            // The second check is needed because another thread may have created
                            // the parser while this one waited for the lock. Without it, two
                            // parsers could be built and one would overwrite the other.
                            if (PARSER == null) {
                                // The parser is built around the shared default instance, which is
                                // why DEFAULT_INSTANCE must already exist when this first runs.
                                PARSER = new DefaultInstanceBasedParser<responseMessage>(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached only for selectors without a case above, so the runtime gets an explicit
            // failure instead of a null result.
            throw new UnsupportedOperationException();
        }

        /**
         * Builds a new ByteString on every call by UTF-8 encoding code_, so repeated calls
         * allocate again. "ok" gives 2 bytes, while each non-ASCII character takes 2 to 4 bytes.
         */
        @Override
        public ByteString getCodeBytes() {
            return ByteString.copyFromUtf8(this.code_);
        }

        /**
         * Applies the same per-call UTF-8 conversion to msg_; an empty msg_ gives an empty
         * ByteString.
         */
        @Override
        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        /**
         * Maps the raw number through DataCase.forNumber, so callers can branch on an enum
         * constant instead of comparing integers the way the typed getters below do.
         */
        @Override
        public DataCase getDataCase() {
            return DataCase.forNumber(this.dataCase_);
        }

        /**
         * Reads case 7. Every typed getter follows the same pattern: match the number, cast, or
         * fall back to the default.
         */
        @Override
        public UserProto.GetCountryResponse getGetCountryResponse() {
            // Only the number is checked before the cast. If data_ holds a type other than the one
            // this case expects, the cast throws ClassCastException.
            if (this.dataCase_ == 7) {
                return (UserProto.GetCountryResponse) this.data_;
            }
            // The default instance is never null, so callers can chain field reads without a null
            // check even when another payload, or none, is set.
            return UserProto.GetCountryResponse.getDefaultInstance();
        }

        /**
         * Reads case 5. If dataCase_ is 5, this returns the stored object, while getLoginResponse
         * (case 4) returns an empty LoginResponse.
         */
        @Override
        public UserProto.GetUserInfoResponse getGetUserInfoResponse() {
            if (this.dataCase_ == 5) {
                return (UserProto.GetUserInfoResponse) this.data_;
            }
            return UserProto.GetUserInfoResponse.getDefaultInstance();
        }

        /**
         * Reads case 6. Declaration order does not matter: only the number decides which getter
         * matches.
         */
        @Override
        public UserProto.MyResponse getMyResponse() {
            if (this.dataCase_ == 6) {
                return (UserProto.MyResponse) this.data_;
            }
            return UserProto.MyResponse.getDefaultInstance();
        }

        /**
         * Reads case 4. On a fresh message, with dataCase_ at 0, this yields the LoginResponse
         * default.
         */
        @Override
        public UserProto.LoginResponse getLoginResponse() {
            if (this.dataCase_ == 4) {
                return (UserProto.LoginResponse) this.data_;
            }
            return UserProto.LoginResponse.getDefaultInstance();
        }

        /**
         * Reads case 3, the lowest number any getter here checks. Values 1 and 2 therefore match
         * nothing.
         */
        @Override
        public UserProto.RegisterResponse getRegisterResponse() {
            if (this.dataCase_ == 3) {
                return (UserProto.RegisterResponse) this.data_;
            }
            return UserProto.RegisterResponse.getDefaultInstance();
        }

        /**
         * Reads case 44. The OrderProto getters use 41, 42, 44, 45 and 48, so 43, 46 and 47 reach
         * none of them.
         */
        @Override
        public OrderProto.OrderDetailResponse getOrderDetailResponse() {
            if (this.dataCase_ == 44) {
                return (OrderProto.OrderDetailResponse) this.data_;
            }
            return OrderProto.OrderDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 45. On a message tagged 44, this returns an empty RefundInfoResponse rather
         * than the stored order detail.
         */
        @Override
        public OrderProto.RefundInfoResponse getRefundInfoResponse() {
            if (this.dataCase_ == 45) {
                return (OrderProto.RefundInfoResponse) this.data_;
            }
            return OrderProto.RefundInfoResponse.getDefaultInstance();
        }

        /**
         * Reads case 42. It shares the slot with every other payload, so storing a payment
         * response displaces whatever was there.
         */
        @Override
        public OrderProto.PayResponse getPayResponse() {
            if (this.dataCase_ == 42) {
                return (OrderProto.PayResponse) this.data_;
            }
            return OrderProto.PayResponse.getDefaultInstance();
        }

        /**
         * Reads case 41, the lowest of the OrderProto numbers.
         */
        @Override
        public OrderProto.SaveOrderResponse getSaveOrderResponse() {
            if (this.dataCase_ == 41) {
                return (OrderProto.SaveOrderResponse) this.data_;
            }
            return OrderProto.SaveOrderResponse.getDefaultInstance();
        }

        /**
         * Reads case 40. The ShopProto getters run from 40 down to 35 in this listing.
         */
        @Override
        public ShopProto.RecommendResponse getRecommendResponse() {
            if (this.dataCase_ == 40) {
                return (ShopProto.RecommendResponse) this.data_;
            }
            return ShopProto.RecommendResponse.getDefaultInstance();
        }

        /**
         * Reads case 39. A CityResponse is returned as stored only while dataCase_ is exactly 39.
         */
        @Override
        public ShopProto.CityResponse getCityResponse() {
            if (this.dataCase_ == 39) {
                return (ShopProto.CityResponse) this.data_;
            }
            return ShopProto.CityResponse.getDefaultInstance();
        }

        /**
         * Reads case 38. It falls back to the ProvinceResponse default otherwise.
         */
        @Override
        public ShopProto.ProvinceResponse getProvinceResponse() {
            if (this.dataCase_ == 38) {
                return (ShopProto.ProvinceResponse) this.data_;
            }
            return ShopProto.ProvinceResponse.getDefaultInstance();
        }

        /**
         * Reads case 37. Its type and number differ from getGetCountryResponse (7), so at most one
         * of the two returns a stored payload at a time.
         */
        @Override
        public ShopProto.CountryResponse getCountryResponse() {
            if (this.dataCase_ == 37) {
                return (ShopProto.CountryResponse) this.data_;
            }
            return ShopProto.CountryResponse.getDefaultInstance();
        }

        /**
         * Reads case 36. Any other tag yields the empty DivingDetailResponse.
         */
        @Override
        public ShopProto.DivingDetailResponse getDivingDetailResponse() {
            if (this.dataCase_ == 36) {
                return (ShopProto.DivingDetailResponse) this.data_;
            }
            return ShopProto.DivingDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 35, the lowest ShopProto number.
         */
        @Override
        public ShopProto.DivingShopListResponse getDivingShopListResponse() {
            if (this.dataCase_ == 35) {
                return (ShopProto.DivingShopListResponse) this.data_;
            }
            return ShopProto.DivingShopListResponse.getDefaultInstance();
        }

        /**
         * Reads case 34. The EquipmentProto getters occupy 30 through 34.
         */
        @Override
        public EquipmentProto.ProductCategoryResponse getProductCategoryResponse() {
            if (this.dataCase_ == 34) {
                return (EquipmentProto.ProductCategoryResponse) this.data_;
            }
            return EquipmentProto.ProductCategoryResponse.getDefaultInstance();
        }

        /**
         * Reads case 33. It returns the ProductDetailResponse default for every other number.
         */
        @Override
        public EquipmentProto.ProductDetailResponse getProductDetailResponse() {
            if (this.dataCase_ == 33) {
                return (EquipmentProto.ProductDetailResponse) this.data_;
            }
            return EquipmentProto.ProductDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 32. A message tagged 33 returns its detail here only as an empty list
         * response.
         */
        @Override
        public EquipmentProto.ProductListResponse getProductListResponse() {
            if (this.dataCase_ == 32) {
                return (EquipmentProto.ProductListResponse) this.data_;
            }
            return EquipmentProto.ProductListResponse.getDefaultInstance();
        }

        /**
         * Reads case 31. It falls back to the BrandDetailResponse default otherwise.
         */
        @Override
        public EquipmentProto.BrandDetailResponse getBrandDetailResponse() {
            if (this.dataCase_ == 31) {
                return (EquipmentProto.BrandDetailResponse) this.data_;
            }
            return EquipmentProto.BrandDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 30, the lowest EquipmentProto number.
         */
        @Override
        public EquipmentProto.BrandListResponse getBrandListResponse() {
            if (this.dataCase_ == 30) {
                return (EquipmentProto.BrandListResponse) this.data_;
            }
            return EquipmentProto.BrandListResponse.getDefaultInstance();
        }

        /**
         * Reads case 29. Values 27 and 28 match no getter in this class, so messages tagged with
         * them expose no payload.
         */
        @Override
        public PushProto.QueryNotifySwitchResponse getQueryNotifySwitchResponse() {
            if (this.dataCase_ == 29) {
                return (PushProto.QueryNotifySwitchResponse) this.data_;
            }
            return PushProto.QueryNotifySwitchResponse.getDefaultInstance();
        }

        /**
         * Reads case 17. The UserProto getters cover 3 to 9, 11 to 20 and 54 to 63, skipping 10
         * and several others.
         */
        @Override
        public UserProto.LevelNameResponse getLevelNameResponse() {
            if (this.dataCase_ == 17) {
                return (UserProto.LevelNameResponse) this.data_;
            }
            return UserProto.LevelNameResponse.getDefaultInstance();
        }

        /**
         * Reads case 16. It returns the OrgNameResponse default otherwise.
         */
        @Override
        public UserProto.OrgNameResponse getOrgNameResponse() {
            if (this.dataCase_ == 16) {
                return (UserProto.OrgNameResponse) this.data_;
            }
            return UserProto.OrgNameResponse.getDefaultInstance();
        }

        /**
         * Reads case 15. It is unrelated to getScoreCommodityResponse (59) and
         * getScoreOrderDetailResponse (63), which use their own numbers.
         */
        @Override
        public UserProto.ScoreResponse getScoreResponse() {
            if (this.dataCase_ == 15) {
                return (UserProto.ScoreResponse) this.data_;
            }
            return UserProto.ScoreResponse.getDefaultInstance();
        }

        /**
         * Reads case 14. Any other value returns the empty DraftsResponse.
         */
        @Override
        public UserProto.DraftsResponse getDraftsResponse() {
            if (this.dataCase_ == 14) {
                return (UserProto.DraftsResponse) this.data_;
            }
            return UserProto.DraftsResponse.getDefaultInstance();
        }

        /**
         * Reads case 13. It is distinct from getBlacklistResponse at 12, so only one of the two
         * ever returns a stored object.
         */
        @Override
        public UserProto.IsBlacklistResponse getIsBlacklistResponse() {
            if (this.dataCase_ == 13) {
                return (UserProto.IsBlacklistResponse) this.data_;
            }
            return UserProto.IsBlacklistResponse.getDefaultInstance();
        }

        /**
         * Reads case 12. It falls back to the BlacklistResponse default otherwise.
         */
        @Override
        public UserProto.BlacklistResponse getBlacklistResponse() {
            if (this.dataCase_ == 12) {
                return (UserProto.BlacklistResponse) this.data_;
            }
            return UserProto.BlacklistResponse.getDefaultInstance();
        }

        /**
         * Reads case 11, which is separate from getLoginResponse at 4.
         */
        @Override
        public UserProto.MobileLoginResponse getMobileLoginResponse() {
            if (this.dataCase_ == 11) {
                return (UserProto.MobileLoginResponse) this.data_;
            }
            return UserProto.MobileLoginResponse.getDefaultInstance();
        }

        /**
         * Reads case 9. Value 10 sits between this and case 11 yet matches nothing.
         */
        @Override
        public UserProto.CheckVersionResponse getCheckVersionResponse() {
            if (this.dataCase_ == 9) {
                return (UserProto.CheckVersionResponse) this.data_;
            }
            return UserProto.CheckVersionResponse.getDefaultInstance();
        }

        /**
         * Reads case 8. It is separate from getMsgListResponse (20) and from the msg_ string
         * field.
         */
        @Override
        public UserProto.MsgResponse getMsgResponse() {
            if (this.dataCase_ == 8) {
                return (UserProto.MsgResponse) this.data_;
            }
            return UserProto.MsgResponse.getDefaultInstance();
        }

        /**
         * Reads case 19. It is listed before 18, which has no effect on matching.
         */
        @Override
        public UserProto.CertDetailResponse getCertDetailResponse() {
            if (this.dataCase_ == 19) {
                return (UserProto.CertDetailResponse) this.data_;
            }
            return UserProto.CertDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 18. It returns the CertListResponse default otherwise.
         */
        @Override
        public UserProto.CertListResponse getCertListResponse() {
            if (this.dataCase_ == 18) {
                return (UserProto.CertListResponse) this.data_;
            }
            return UserProto.CertListResponse.getDefaultInstance();
        }

        /**
         * Reads case 21. It is a CommentProto type placed among the user numbers; the other
         * CommentProto case is 79.
         */
        @Override
        public CommentProto.CommentDetailResponse getCommentDetailResponse() {
            if (this.dataCase_ == 21) {
                return (CommentProto.CommentDetailResponse) this.data_;
            }
            return CommentProto.CommentDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 20. It returns the MsgListResponse default otherwise.
         */
        @Override
        public UserProto.MsgListResponse getMsgListResponse() {
            if (this.dataCase_ == 20) {
                return (UserProto.MsgListResponse) this.data_;
            }
            return UserProto.MsgListResponse.getDefaultInstance();
        }

        /**
         * Reads case 22. The EsProto getters use 22, 23 and 24.
         */
        @Override
        public EsProto.HotKeywordResponse getHotKeywordResponse() {
            if (this.dataCase_ == 22) {
                return (EsProto.HotKeywordResponse) this.data_;
            }
            return EsProto.HotKeywordResponse.getDefaultInstance();
        }

        /**
         * Reads case 23. A message tagged 24 returns an empty SearchResultResponse here.
         */
        @Override
        public EsProto.SearchResultResponse getSearchResultResponse() {
            if (this.dataCase_ == 23) {
                return (EsProto.SearchResultResponse) this.data_;
            }
            return EsProto.SearchResultResponse.getDefaultInstance();
        }

        /**
         * Reads case 24, the last of the EsProto numbers.
         */
        @Override
        public EsProto.SearchResponse getSearchResponse() {
            if (this.dataCase_ == 24) {
                return (EsProto.SearchResponse) this.data_;
            }
            return EsProto.SearchResponse.getDefaultInstance();
        }

        /**
         * Reads case 25. The ChatProto getters use 25 and 26.
         */
        @Override
        public ChatProto.ChatListResponse getChatListResponse() {
            if (this.dataCase_ == 25) {
                return (ChatProto.ChatListResponse) this.data_;
            }
            return ChatProto.ChatListResponse.getDefaultInstance();
        }

        /**
         * Reads case 26. It returns the ChatMsgResponse default otherwise.
         */
        @Override
        public ChatProto.ChatMsgResponse getChatMsgResponse() {
            if (this.dataCase_ == 26) {
                return (ChatProto.ChatMsgResponse) this.data_;
            }
            return ChatProto.ChatMsgResponse.getDefaultInstance();
        }

        /**
         * Reads case 50. Values 49 and 51 to 53 match no getter here.
         */
        @Override
        public CommonProto.GetSystemConfigResponse getGetSystemConfigResponse() {
            if (this.dataCase_ == 50) {
                return (CommonProto.GetSystemConfigResponse) this.data_;
            }
            return CommonProto.GetSystemConfigResponse.getDefaultInstance();
        }

        /**
         * Reads case 48, the highest OrderProto number.
         */
        @Override
        public OrderProto.GetTicketResponse getGetTicketResponse() {
            if (this.dataCase_ == 48) {
                return (OrderProto.GetTicketResponse) this.data_;
            }
            return OrderProto.GetTicketResponse.getDefaultInstance();
        }

        /**
         * Reads case 77. It is listed before the other InformationProto getters but matched only
         * by its number.
         */
        @Override
        public InformationProto.ArticleStatusResponse getArticleStatusResponse() {
            if (this.dataCase_ == 77) {
                return (InformationProto.ArticleStatusResponse) this.data_;
            }
            return InformationProto.ArticleStatusResponse.getDefaultInstance();
        }

        /**
         * Reads case 57. The address-related getters use 54 to 57.
         */
        @Override
        public UserProto.AddressInfoResponse getAddressInfoResponse() {
            if (this.dataCase_ == 57) {
                return (UserProto.AddressInfoResponse) this.data_;
            }
            return UserProto.AddressInfoResponse.getDefaultInstance();
        }

        /**
         * Reads case 54. It is distinct from getProvinceResponse at 38, which returns a different
         * type.
         */
        @Override
        public UserProto.GetProvinceResponse getGetProvinceResponse() {
            if (this.dataCase_ == 54) {
                return (UserProto.GetProvinceResponse) this.data_;
            }
            return UserProto.GetProvinceResponse.getDefaultInstance();
        }

        /**
         * Reads case 55. It is distinct from getCityResponse at 39.
         */
        @Override
        public UserProto.GetCityResponse getGetCityResponse() {
            if (this.dataCase_ == 55) {
                return (UserProto.GetCityResponse) this.data_;
            }
            return UserProto.GetCityResponse.getDefaultInstance();
        }

        /**
         * Reads case 56. It returns the GetAreaResponse default otherwise.
         */
        @Override
        public UserProto.GetAreaResponse getGetAreaResponse() {
            if (this.dataCase_ == 56) {
                return (UserProto.GetAreaResponse) this.data_;
            }
            return UserProto.GetAreaResponse.getDefaultInstance();
        }

        /**
         * Reads case 60. Cases 58 to 63 form the remaining UserProto run.
         */
        @Override
        public UserProto.CommodityDetailResponse getCommodityDetailResponse() {
            if (this.dataCase_ == 60) {
                return (UserProto.CommodityDetailResponse) this.data_;
            }
            return UserProto.CommodityDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 61. Any other tag yields the empty ExchangeCommodityResponse.
         */
        @Override
        public UserProto.ExchangeCommodityResponse getExchangeCommodityResponse() {
            if (this.dataCase_ == 61) {
                return (UserProto.ExchangeCommodityResponse) this.data_;
            }
            return UserProto.ExchangeCommodityResponse.getDefaultInstance();
        }

        /**
         * Reads case 62. It returns the ExchangeRecordResponse default otherwise.
         */
        @Override
        public UserProto.ExchangeRecordResponse getExchangeRecordResponse() {
            if (this.dataCase_ == 62) {
                return (UserProto.ExchangeRecordResponse) this.data_;
            }
            return UserProto.ExchangeRecordResponse.getDefaultInstance();
        }

        /**
         * Reads case 63, the highest UserProto number.
         */
        @Override
        public UserProto.ScoreOrderDetailResponse getScoreOrderDetailResponse() {
            if (this.dataCase_ == 63) {
                return (UserProto.ScoreOrderDetailResponse) this.data_;
            }
            return UserProto.ScoreOrderDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 59. It is declared after 63, which has no effect on matching.
         */
        @Override
        public UserProto.ScoreCommodityResponse getScoreCommodityResponse() {
            if (this.dataCase_ == 59) {
                return (UserProto.ScoreCommodityResponse) this.data_;
            }
            return UserProto.ScoreCommodityResponse.getDefaultInstance();
        }

        /**
         * Reads case 58. It returns the SectionResponse default otherwise.
         */
        @Override
        public UserProto.SectionResponse getSectionResponse() {
            if (this.dataCase_ == 58) {
                return (UserProto.SectionResponse) this.data_;
            }
            return UserProto.SectionResponse.getDefaultInstance();
        }

        /**
         * Reads case 64. The InformationProto getters cover 64 to 70 and 74 to 78, leaving 71 to
         * 73 unmatched.
         */
        @Override
        public InformationProto.ClickResponse getClickResponse() {
            if (this.dataCase_ == 64) {
                return (InformationProto.ClickResponse) this.data_;
            }
            return InformationProto.ClickResponse.getDefaultInstance();
        }

        /**
         * Reads case 65. It is distinct from getHotNotesResponse at 66.
         */
        @Override
        public InformationProto.HotRecommendNotesResponse getHotRecommendNotesResponse() {
            if (this.dataCase_ == 65) {
                return (InformationProto.HotRecommendNotesResponse) this.data_;
            }
            return InformationProto.HotRecommendNotesResponse.getDefaultInstance();
        }

        /**
         * Reads case 66. It returns the HotNotesResponse default otherwise.
         */
        @Override
        public InformationProto.HotNotesResponse getHotNotesResponse() {
            if (this.dataCase_ == 66) {
                return (InformationProto.HotNotesResponse) this.data_;
            }
            return InformationProto.HotNotesResponse.getDefaultInstance();
        }

        /**
         * Reads case 67. Any other value yields the empty HotUserDetailResponse.
         */
        @Override
        public InformationProto.HotUserDetailResponse getHotUserDetailResponse() {
            if (this.dataCase_ == 67) {
                return (InformationProto.HotUserDetailResponse) this.data_;
            }
            return InformationProto.HotUserDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 68. It is distinct from getHomeFollowResponse at 69.
         */
        @Override
        public InformationProto.MyFollowResponse getMyFollowResponse() {
            if (this.dataCase_ == 68) {
                return (InformationProto.MyFollowResponse) this.data_;
            }
            return InformationProto.MyFollowResponse.getDefaultInstance();
        }

        /**
         * Reads case 69. It returns the HomeFollowResponse default otherwise.
         */
        @Override
        public InformationProto.HomeFollowResponse getHomeFollowResponse() {
            if (this.dataCase_ == 69) {
                return (InformationProto.HomeFollowResponse) this.data_;
            }
            return InformationProto.HomeFollowResponse.getDefaultInstance();
        }

        /**
         * Reads case 70, the end of the first InformationProto run.
         */
        @Override
        public InformationProto.NearbyInfoResponse getNearbyInfoResponse() {
            if (this.dataCase_ == 70) {
                return (InformationProto.NearbyInfoResponse) this.data_;
            }
            return InformationProto.NearbyInfoResponse.getDefaultInstance();
        }

        /**
         * Reads case 76. Cases 76, 75 and 74 are declared in descending order.
         */
        @Override
        public InformationProto.SaveArticleResponse getSaveArticleResponse() {
            if (this.dataCase_ == 76) {
                return (InformationProto.SaveArticleResponse) this.data_;
            }
            return InformationProto.SaveArticleResponse.getDefaultInstance();
        }

        /**
         * Reads case 75. It returns the ArticleDetailResponse default otherwise.
         */
        @Override
        public InformationProto.ArticleDetailResponse getArticleDetailResponse() {
            if (this.dataCase_ == 75) {
                return (InformationProto.ArticleDetailResponse) this.data_;
            }
            return InformationProto.ArticleDetailResponse.getDefaultInstance();
        }

        /**
         * Reads case 74. It is distinct from getChannelResponse at 78.
         */
        @Override
        public InformationProto.ChannelInfoResponse getChannelInfoResponse() {
            if (this.dataCase_ == 74) {
                return (InformationProto.ChannelInfoResponse) this.data_;
            }
            return InformationProto.ChannelInfoResponse.getDefaultInstance();
        }

        /**
         * Reads case 78. It returns the ChannelResponse default otherwise.
         */
        @Override
        public InformationProto.ChannelResponse getChannelResponse() {
            if (this.dataCase_ == 78) {
                return (InformationProto.ChannelResponse) this.data_;
            }
            return InformationProto.ChannelResponse.getDefaultInstance();
        }

        /**
         * Reads case 79, the highest number checked anywhere here. Any larger dataCase_ matches no
         * getter, so every getter returns its default.
         */
        @Override
        public CommentProto.SaveCommentResponse getSaveCommentResponse() {
            if (this.dataCase_ == 79) {
                return (CommentProto.SaveCommentResponse) this.data_;
            }
            return CommentProto.SaveCommentResponse.getDefaultInstance();
        }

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
                .computeMessageSize(4, (UserProto.LoginResponse) data_);
      }
      if (dataCase_ == 5) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(5, (UserProto.GetUserInfoResponse) data_);
      }
      if (dataCase_ == 6) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(6, (UserProto.MyResponse) data_);
      }
      if (dataCase_ == 7) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(7, (UserProto.GetCountryResponse) data_);
      }
      if (dataCase_ == 8) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(8, (UserProto.MsgResponse) data_);
      }
      if (dataCase_ == 9) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(9, (UserProto.CheckVersionResponse) data_);
      }
      // Field 10 is the ThirdLoginResponse case that getThirdLoginResponse reads; its tag is still
      // one byte.
      if (dataCase_ == 10) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(10, (UserProto.ThirdLoginResponse) data_);
      }
      if (dataCase_ == 11) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(11, (UserProto.MobileLoginResponse) data_);
      }
      if (dataCase_ == 12) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(12, (UserProto.BlacklistResponse) data_);
      }
      if (dataCase_ == 13) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(13, (UserProto.IsBlacklistResponse) data_);
      }
      if (dataCase_ == 14) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(14, (UserProto.DraftsResponse) data_);
      }
      if (dataCase_ == 15) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(15, (UserProto.ScoreResponse) data_);
      }
      // From 16 onward the tag needs two bytes, so a 10-byte OrgNameResponse here costs 2 + 1 + 10
      // = 13 bytes.
      if (dataCase_ == 16) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(16, (UserProto.OrgNameResponse) data_);
      }
      if (dataCase_ == 17) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(17, (UserProto.LevelNameResponse) data_);
      }
      if (dataCase_ == 18) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(18, (UserProto.CertListResponse) data_);
      }
      if (dataCase_ == 19) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(19, (UserProto.CertDetailResponse) data_);
      }
      if (dataCase_ == 20) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(20, (UserProto.MsgListResponse) data_);
      }
      // Field 21 comes from CommentProto, not UserProto, so the cast type changes with the number
      // and not with the position in this chain.
      if (dataCase_ == 21) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(21, (com.galrarex.protobuf.CommentProto.CommentDetailResponse) data_);
      }
      if (dataCase_ == 22) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(22, (EsProto.HotKeywordResponse) data_);
      }
      if (dataCase_ == 23) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(23, (EsProto.SearchResultResponse) data_);
      }
      if (dataCase_ == 24) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(24, (EsProto.SearchResponse) data_);
      }
      if (dataCase_ == 25) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(25, (ChatProto.ChatListResponse) data_);
      }
      if (dataCase_ == 26) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(26, (ChatProto.ChatMsgResponse) data_);
      }
      // Cases 27 and 28 must cast to the same types that getUpdateChatResponse and getSyncResponse
      // return, or a well-formed message would fail here.
      if (dataCase_ == 27) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(27, (ChatProto.UpdateChatResponse) data_);
      }
      if (dataCase_ == 28) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(28, (ChatProto.SyncResponse) data_);
      }
      if (dataCase_ == 29) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(29, (com.galrarex.protobuf.PushProto.QueryNotifySwitchResponse) data_);
      }
      if (dataCase_ == 30) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(30, (EquipmentProto.BrandListResponse) data_);
      }
      if (dataCase_ == 31) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(31, (EquipmentProto.BrandDetailResponse) data_);
      }
      if (dataCase_ == 32) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(32, (EquipmentProto.ProductListResponse) data_);
      }
      if (dataCase_ == 33) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(33, (EquipmentProto.ProductDetailResponse) data_);
      }
      if (dataCase_ == 34) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(34, (EquipmentProto.ProductCategoryResponse) data_);
      }
      if (dataCase_ == 35) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(35, (ShopProto.DivingShopListResponse) data_);
      }
      if (dataCase_ == 36) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(36, (ShopProto.DivingDetailResponse) data_);
      }
      if (dataCase_ == 37) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(37, (ShopProto.CountryResponse) data_);
      }
      if (dataCase_ == 38) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(38, (ShopProto.ProvinceResponse) data_);
      }
      if (dataCase_ == 39) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(39, (ShopProto.CityResponse) data_);
      }
      if (dataCase_ == 40) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(40, (ShopProto.RecommendResponse) data_);
      }
      if (dataCase_ == 41) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(41, (OrderProto.SaveOrderResponse) data_);
      }
      if (dataCase_ == 42) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(42, (OrderProto.PayResponse) data_);
      }
      // Cases 43 to 49 pair with the order getters above: 43 TicketResponse, 46 ShopInfoResponse,
      // 47 ShopDetailResponse, 49 UseRecordResponse.
      if (dataCase_ == 43) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(43, (OrderProto.TicketResponse) data_);
      }
      if (dataCase_ == 44) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(44, (OrderProto.OrderDetailResponse) data_);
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
                .computeMessageSize(48, (OrderProto.GetTicketResponse) data_);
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
                .computeMessageSize(54, (UserProto.GetProvinceResponse) data_);
      }
      if (dataCase_ == 55) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(55, (UserProto.GetCityResponse) data_);
      }
      if (dataCase_ == 56) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(56, (UserProto.GetAreaResponse) data_);
      }
      if (dataCase_ == 57) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(57, (UserProto.AddressInfoResponse) data_);
      }
      if (dataCase_ == 58) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(58, (UserProto.SectionResponse) data_);
      }
      if (dataCase_ == 59) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(59, (UserProto.ScoreCommodityResponse) data_);
      }
      if (dataCase_ == 60) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(60, (UserProto.CommodityDetailResponse) data_);
      }
      if (dataCase_ == 61) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(61, (UserProto.ExchangeCommodityResponse) data_);
      }
      if (dataCase_ == 62) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(62, (UserProto.ExchangeRecordResponse) data_);
      }
      if (dataCase_ == 63) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(63, (UserProto.ScoreOrderDetailResponse) data_);
      }
      if (dataCase_ == 64) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(64, (InformationProto.ClickResponse) data_);
      }
      if (dataCase_ == 65) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(65, (InformationProto.HotRecommendNotesResponse) data_);
      }
      if (dataCase_ == 66) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(66, (InformationProto.HotNotesResponse) data_);
      }
      if (dataCase_ == 67) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(67, (InformationProto.HotUserDetailResponse) data_);
      }
      if (dataCase_ == 68) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(68, (InformationProto.MyFollowResponse) data_);
      }
      if (dataCase_ == 69) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(69, (InformationProto.HomeFollowResponse) data_);
      }
      if (dataCase_ == 70) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(70, (InformationProto.NearbyInfoResponse) data_);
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
                .computeMessageSize(74, (InformationProto.ChannelInfoResponse) data_);
      }
      if (dataCase_ == 75) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(75, (InformationProto.ArticleDetailResponse) data_);
      }
      if (dataCase_ == 76) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(76, (InformationProto.SaveArticleResponse) data_);
      }
      if (dataCase_ == 77) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(77, (InformationProto.ArticleStatusResponse) data_);
      }
      if (dataCase_ == 78) {
        size += com.google.protobuf.CodedOutputStream
                .computeMessageSize(78, (InformationProto.ChannelResponse) data_);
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
         * Parses one complete serialized message from the whole array by delegating to the library
         * with DEFAULT_INSTANCE as the type prototype. Malformed or truncated bytes raise
         * InvalidProtocolBufferException instead of returning a partly filled object.
         */
        public static responseMessage parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Same parsing as the single-argument form, but the registry lets the parser resolve
         * extension fields found in the bytes.
         */
        public static responseMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Variant that takes a ByteString plus a registry; the parsing and failure rules are the
         * same as for the array forms.
         */
        public static responseMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Reads one length-prefixed message, meaning a varint byte count followed by that many
         * bytes, which lets several messages share one stream. The library returns null when the
         * stream is already at its end before the prefix, and read failures surface as
         * IOException.
         */
        public static responseMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Builds the sub-message from the given builder and stores it as the payload under number
         * 3. Setting data_ and dataCase_ together replaces whatever payload was there before,
         * which is how at most one payload stays live.
         */
        private void setRegisterResponse(UserProto.RegisterResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 3;
        }

        /**
         * Number 4 pairs with the LoginResponse branch in writeTo. Changing the number here
         * without changing that branch breaks serialization of this case.
         */
        private void setLoginResponse(UserProto.LoginResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 4;
        }

        /**
         * For example, after this call dataCase_ is 5, so writeTo skips every payload branch
         * except the one testing 5 and writes data_ as a GetUserInfoResponse under tag 5.
         */
        private void setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 5;
        }

        private void setMyResponse(UserProto.MyResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 6;
        }

        private void setGetCountryResponse(UserProto.GetCountryResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 7;
        }

        private void setMsgResponse(UserProto.MsgResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 8;
        }

        private void setCheckVersionResponse(UserProto.CheckVersionResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 9;
        }

        private void setThirdLoginResponse(UserProto.ThirdLoginResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 10;
        }

        private void setMobileLoginResponse(UserProto.MobileLoginResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 11;
        }

        private void setBlacklistResponse(UserProto.BlacklistResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 12;
        }

        private void setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 13;
        }

        private void setDraftsResponse(UserProto.DraftsResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 14;
        }

        private void setScoreResponse(UserProto.ScoreResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 15;
        }

        private void setOrgNameResponse(UserProto.OrgNameResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 16;
        }

        private void setLevelNameResponse(UserProto.LevelNameResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 17;
        }

        private void setCertListResponse(UserProto.CertListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 18;
        }

        private void setCertDetailResponse(UserProto.CertDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 19;
        }

        private void setMsgListResponse(UserProto.MsgListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 20;
        }

        /**
         * Payload types come from several sibling proto classes. Here CommentProto supplies field
         * 21, so the parameter's type must match the cast in writeTo's branch for 21.
         */
        private void setCommentDetailResponse(CommentProto.CommentDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 21;
        }

        /**
         * EsProto search types occupy numbers 22 through 24; each setter's number must equal the
         * tag its writeTo branch uses.
         */
        private void setHotKeywordResponse(EsProto.HotKeywordResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 22;
        }

        private void setSearchResultResponse(EsProto.SearchResultResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 23;
        }

        private void setSearchResponse(EsProto.SearchResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 24;
        }

        /**
         * ChatProto payloads are stored under the numbers writeTo tests for chat types, here 25.
         */
        private void setChatListResponse(ChatProto.ChatListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 25;
        }

        private void setChatMsgResponse(ChatProto.ChatMsgResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 26;
        }

        /**
         * Stored under 28, which is the number of writeTo's SyncResponse branch; the pairing comes
         * from writeTo, not from the order of the setters.
         */
        private void setSyncResponse(ChatProto.SyncResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 28;
        }

        /**
         * PushProto's notify-switch payload uses number 29.
         */
        private void setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 29;
        }

        /**
         * EquipmentProto payloads take numbers 30 through 34, one setter per type, each matched by
         * a writeTo branch that casts to the same class.
         */
        private void setBrandListResponse(EquipmentProto.BrandListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 30;
        }

        private void setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 31;
        }

        private void setProductListResponse(EquipmentProto.ProductListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 32;
        }

        private void setProductDetailResponse(EquipmentProto.ProductDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 33;
        }

        private void setProductCategoryResponse(EquipmentProto.ProductCategoryResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 34;
        }

        /**
         * ShopProto payloads take numbers 35 through 40; replacing the payload also discards any
         * earlier one, whatever proto class it came from.
         */
        private void setDivingShopListResponse(ShopProto.DivingShopListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 35;
        }

        private void setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 36;
        }

        private void setCountryResponse(ShopProto.CountryResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 37;
        }

        private void setProvinceResponse(ShopProto.ProvinceResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 38;
        }

        private void setCityResponse(ShopProto.CityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 39;
        }

        private void setRecommendResponse(ShopProto.RecommendResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 40;
        }

        /**
         * OrderProto payloads start at 41. The builder is consumed through build(), so the stored
         * message is the one built at this moment, not the live builder.
         */
        private void setSaveOrderResponse(OrderProto.SaveOrderResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 41;
        }

        private void setPayResponse(OrderProto.PayResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 42;
        }

        private void setTicketResponse(OrderProto.TicketResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 43;
        }

        private void setOrderDetailResponse(OrderProto.OrderDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 44;
        }

        private void setRefundInfoResponse(OrderProto.RefundInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 45;
        }

        private void setShopInfoResponse(OrderProto.ShopInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 46;
        }

        private void setShopDetailResponse(OrderProto.ShopDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 47;
        }

        private void setGetTicketResponse(OrderProto.GetTicketResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 48;
        }

        /**
         * Number 50 maps to CommonProto.GetSystemConfigResponse in writeTo. Numbers must be read
         * from writeTo's branches rather than inferred from the order of neighboring setters.
         */
        private void setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 50;
        }

        /**
         * The UserProto sign and address payloads run from 51 to 63, each paired with a
         * same-numbered writeTo branch.
         */
        private void setSignResponse(UserProto.SignResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 51;
        }

        private void setSupplementarySignResponse(UserProto.SupplementarySignResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 52;
        }

        private void setSignInfoResponse(UserProto.SignInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 53;
        }

        private void setGetProvinceResponse(UserProto.GetProvinceResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 54;
        }

        private void setGetCityResponse(UserProto.GetCityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 55;
        }

        private void setGetAreaResponse(UserProto.GetAreaResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 56;
        }

        private void setAddressInfoResponse(UserProto.AddressInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 57;
        }

        private void setSectionResponse(UserProto.SectionResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 58;
        }

        private void setScoreCommodityResponse(UserProto.ScoreCommodityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 59;
        }

        private void setCommodityDetailResponse(UserProto.CommodityDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 60;
        }

        private void setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 61;
        }

        private void setExchangeRecordResponse(UserProto.ExchangeRecordResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 62;
        }

        private void setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 63;
        }

        /**
         * InformationProto payloads begin at 64; as with all setters, data_ and dataCase_ are
         * written together so they cannot disagree afterwards.
         */
        private void setClickResponse(InformationProto.ClickResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 64;
        }

        private void setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 65;
        }

        private void setHotNotesResponse(InformationProto.HotNotesResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 66;
        }

        private void setHotUserDetailResponse(InformationProto.HotUserDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 67;
        }

        private void setMyFollowResponse(InformationProto.MyFollowResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 68;
        }

        private void setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 69;
        }

        private void setNearbyInfoResponse(InformationProto.NearbyInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 70;
        }

        /**
         * Number 74 pairs with InformationProto.ChannelInfoResponse in writeTo.
         */
        private void setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 74;
        }

        private void setArticleDetailResponse(InformationProto.ArticleDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 75;
        }

        private void setSaveArticleResponse(InformationProto.SaveArticleResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 76;
        }

        private void setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 77;
        }

        private void setChannelResponse(InformationProto.ChannelResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 78;
        }

        /**
         * Number 79 is the highest payload number writeTo handles; any setter added later needs a
         * matching branch there.
         */
        private void setSaveCommentResponse(CommentProto.SaveCommentResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 79;
        }

        /**
         * Serializes in ascending field-number order: first the two strings, then at most one
         * payload, since dataCase_ holds a single value and each branch tests a different number.
         * For example, code "200", msg "" and dataCase_ 4 write only a string under tag 1 and a
         * length-delimited LoginResponse under tag 4. A dataCase_ of 0, or any number without a
         * branch, writes no payload.
         */
        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Empty strings are the proto3 default and are skipped, so a reader cannot tell an
            // empty code from an absent one. A null code_ would throw NullPointerException here.
            if (!this.code_.isEmpty()) {
                output.writeString(1, getCode());
            }
            // Same rule for msg: an empty string is left off the wire entirely.
            if (!this.msg_.isEmpty()) {
                output.writeString(2, getMsg());
            }
            // Each branch casts data_ to the type paired with its number. If something stored a
            // different type under this case, the cast throws ClassCastException before any
            // payload bytes are written, although the strings above have already gone out.
            if (this.dataCase_ == 3) {
                output.writeMessage(3, (UserProto.RegisterResponse) this.data_);
            }
            if (this.dataCase_ == 4) {
                output.writeMessage(4, (UserProto.LoginResponse) this.data_);
            }
            if (this.dataCase_ == 5) {
                output.writeMessage(5, (UserProto.GetUserInfoResponse) this.data_);
            }
            if (this.dataCase_ == 6) {
                output.writeMessage(6, (UserProto.MyResponse) this.data_);
            }
            if (this.dataCase_ == 7) {
                output.writeMessage(7, (UserProto.GetCountryResponse) this.data_);
            }
            if (this.dataCase_ == 8) {
                output.writeMessage(8, (UserProto.MsgResponse) this.data_);
            }
            if (this.dataCase_ == 9) {
                output.writeMessage(9, (UserProto.CheckVersionResponse) this.data_);
            }
            if (this.dataCase_ == 10) {
                output.writeMessage(10, (UserProto.ThirdLoginResponse) this.data_);
            }
            if (this.dataCase_ == 11) {
                output.writeMessage(11, (UserProto.MobileLoginResponse) this.data_);
            }
            if (this.dataCase_ == 12) {
                output.writeMessage(12, (UserProto.BlacklistResponse) this.data_);
            }
            if (this.dataCase_ == 13) {
                output.writeMessage(13, (UserProto.IsBlacklistResponse) this.data_);
            }
            if (this.dataCase_ == 14) {
                output.writeMessage(14, (UserProto.DraftsResponse) this.data_);
            }
            if (this.dataCase_ == 15) {
                output.writeMessage(15, (UserProto.ScoreResponse) this.data_);
            }
            if (this.dataCase_ == 16) {
                output.writeMessage(16, (UserProto.OrgNameResponse) this.data_);
            }
            if (this.dataCase_ == 17) {
                output.writeMessage(17, (UserProto.LevelNameResponse) this.data_);
            }
            if (this.dataCase_ == 18) {
                output.writeMessage(18, (UserProto.CertListResponse) this.data_);
            }
            if (this.dataCase_ == 19) {
                output.writeMessage(19, (UserProto.CertDetailResponse) this.data_);
            }
            if (this.dataCase_ == 20) {
                output.writeMessage(20, (UserProto.MsgListResponse) this.data_);
            }
            if (this.dataCase_ == 21) {
                output.writeMessage(21, (CommentProto.CommentDetailResponse) this.data_);
            }
            if (this.dataCase_ == 22) {
                output.writeMessage(22, (EsProto.HotKeywordResponse) this.data_);
            }
            if (this.dataCase_ == 23) {
                output.writeMessage(23, (EsProto.SearchResultResponse) this.data_);
            }
            if (this.dataCase_ == 24) {
                output.writeMessage(24, (EsProto.SearchResponse) this.data_);
            }
            if (this.dataCase_ == 25) {
                output.writeMessage(25, (ChatProto.ChatListResponse) this.data_);
            }
            if (this.dataCase_ == 26) {
                output.writeMessage(26, (ChatProto.ChatMsgResponse) this.data_);
            }
            // Branch 27 writes a ChatProto.UpdateChatResponse, so data_ must hold that type
            // whenever dataCase_ is 27.
            if (this.dataCase_ == 27) {
                output.writeMessage(27, (ChatProto.UpdateChatResponse) this.data_);
            }
            if (this.dataCase_ == 28) {
                output.writeMessage(28, (ChatProto.SyncResponse) this.data_);
            }
            if (this.dataCase_ == 29) {
                output.writeMessage(29, (PushProto.QueryNotifySwitchResponse) this.data_);
            }
            if (this.dataCase_ == 30) {
                output.writeMessage(30, (EquipmentProto.BrandListResponse) this.data_);
            }
            if (this.dataCase_ == 31) {
                output.writeMessage(31, (EquipmentProto.BrandDetailResponse) this.data_);
            }
            if (this.dataCase_ == 32) {
                output.writeMessage(32, (EquipmentProto.ProductListResponse) this.data_);
            }
            if (this.dataCase_ == 33) {
                output.writeMessage(33, (EquipmentProto.ProductDetailResponse) this.data_);
            }
            if (this.dataCase_ == 34) {
                output.writeMessage(34, (EquipmentProto.ProductCategoryResponse) this.data_);
            }
            if (this.dataCase_ == 35) {
                output.writeMessage(35, (ShopProto.DivingShopListResponse) this.data_);
            }
            if (this.dataCase_ == 36) {
                output.writeMessage(36, (ShopProto.DivingDetailResponse) this.data_);
            }
            if (this.dataCase_ == 37) {
                output.writeMessage(37, (ShopProto.CountryResponse) this.data_);
            }
            if (this.dataCase_ == 38) {
                output.writeMessage(38, (ShopProto.ProvinceResponse) this.data_);
            }
            if (this.dataCase_ == 39) {
                output.writeMessage(39, (ShopProto.CityResponse) this.data_);
            }
            if (this.dataCase_ == 40) {
                output.writeMessage(40, (ShopProto.RecommendResponse) this.data_);
            }
            if (this.dataCase_ == 41) {
                output.writeMessage(41, (OrderProto.SaveOrderResponse) this.data_);
            }
            if (this.dataCase_ == 42) {
                output.writeMessage(42, (OrderProto.PayResponse) this.data_);
            }
            if (this.dataCase_ == 43) {
                output.writeMessage(43, (OrderProto.TicketResponse) this.data_);
            }
            if (this.dataCase_ == 44) {
                output.writeMessage(44, (OrderProto.OrderDetailResponse) this.data_);
            }
            if (this.dataCase_ == 45) {
                output.writeMessage(45, (OrderProto.RefundInfoResponse) this.data_);
            }
            if (this.dataCase_ == 46) {
                output.writeMessage(46, (OrderProto.ShopInfoResponse) this.data_);
            }
            if (this.dataCase_ == 47) {
                output.writeMessage(47, (OrderProto.ShopDetailResponse) this.data_);
            }
            if (this.dataCase_ == 48) {
                output.writeMessage(48, (OrderProto.GetTicketResponse) this.data_);
            }
            // Branch 49 casts to OrderProto.UseRecordResponse; the same type-matching rule
            // applies.
            if (this.dataCase_ == 49) {
                output.writeMessage(49, (OrderProto.UseRecordResponse) this.data_);
            }
            if (this.dataCase_ == 50) {
                output.writeMessage(50, (CommonProto.GetSystemConfigResponse) this.data_);
            }
            if (this.dataCase_ == 51) {
                output.writeMessage(51, (UserProto.SignResponse) this.data_);
            }
            if (this.dataCase_ == 52) {
                output.writeMessage(52, (UserProto.SupplementarySignResponse) this.data_);
            }
            if (this.dataCase_ == 53) {
                output.writeMessage(53, (UserProto.SignInfoResponse) this.data_);
            }
            if (this.dataCase_ == 54) {
                output.writeMessage(54, (UserProto.GetProvinceResponse) this.data_);
            }
            if (this.dataCase_ == 55) {
                output.writeMessage(55, (UserProto.GetCityResponse) this.data_);
            }
            if (this.dataCase_ == 56) {
                output.writeMessage(56, (UserProto.GetAreaResponse) this.data_);
            }
            if (this.dataCase_ == 57) {
                output.writeMessage(57, (UserProto.AddressInfoResponse) this.data_);
            }
            if (this.dataCase_ == 58) {
                output.writeMessage(58, (UserProto.SectionResponse) this.data_);
            }
            if (this.dataCase_ == 59) {
                output.writeMessage(59, (UserProto.ScoreCommodityResponse) this.data_);
            }
            if (this.dataCase_ == 60) {
                output.writeMessage(60, (UserProto.CommodityDetailResponse) this.data_);
            }
            if (this.dataCase_ == 61) {
                output.writeMessage(61, (UserProto.ExchangeCommodityResponse) this.data_);
            }
            if (this.dataCase_ == 62) {
                output.writeMessage(62, (UserProto.ExchangeRecordResponse) this.data_);
            }
            if (this.dataCase_ == 63) {
                output.writeMessage(63, (UserProto.ScoreOrderDetailResponse) this.data_);
            }
            if (this.dataCase_ == 64) {
                output.writeMessage(64, (InformationProto.ClickResponse) this.data_);
            }
            if (this.dataCase_ == 65) {
                output.writeMessage(65, (InformationProto.HotRecommendNotesResponse) this.data_);
            }
            if (this.dataCase_ == 66) {
                output.writeMessage(66, (InformationProto.HotNotesResponse) this.data_);
            }
            if (this.dataCase_ == 67) {
                output.writeMessage(67, (InformationProto.HotUserDetailResponse) this.data_);
            }
            if (this.dataCase_ == 68) {
                output.writeMessage(68, (InformationProto.MyFollowResponse) this.data_);
            }
            if (this.dataCase_ == 69) {
                output.writeMessage(69, (InformationProto.HomeFollowResponse) this.data_);
            }
            if (this.dataCase_ == 70) {
                output.writeMessage(70, (InformationProto.NearbyInfoResponse) this.data_);
            }
            // Numbers 71 to 73 carry the InformationProto topic responses, each cast to its own
            // class.
            if (this.dataCase_ == 71) {
                output.writeMessage(71, (InformationProto.TopicDetailResponse) this.data_);
            }
            if (this.dataCase_ == 72) {
                output.writeMessage(72, (InformationProto.TopicStatusResponse) this.data_);
            }
            if (this.dataCase_ == 73) {
                output.writeMessage(73, (InformationProto.TopicResponse) this.data_);
            }
            if (this.dataCase_ == 74) {
                output.writeMessage(74, (InformationProto.ChannelInfoResponse) this.data_);
            }
            if (this.dataCase_ == 75) {
                output.writeMessage(75, (InformationProto.ArticleDetailResponse) this.data_);
            }
            if (this.dataCase_ == 76) {
                output.writeMessage(76, (InformationProto.SaveArticleResponse) this.data_);
            }
            if (this.dataCase_ == 77) {
                output.writeMessage(77, (InformationProto.ArticleStatusResponse) this.data_);
            }
            if (this.dataCase_ == 78) {
                output.writeMessage(78, (InformationProto.ChannelResponse) this.data_);
            }
            // Last branch. A dataCase_ above 79 fails every test, so the method ends after writing
            // only the strings.
            if (this.dataCase_ == 79) {
                output.writeMessage(79, (CommentProto.SaveCommentResponse) this.data_);
            }
        }

        /**
         * Starts from a builder of the empty DEFAULT_INSTANCE and merges the prototype into it, so
         * the builder begins as a copy of the prototype's set fields. Non-empty strings overwrite
         * the empty defaults, and the prototype's payload case becomes the builder's case.
         */
        public static responseMessage.Builder newBuilder(responseMessage prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Stores a topic-detail payload as a snapshot built at call time, so later edits to the
         * caller's builder do not reach this message. Example: if the payload held a chat update
         * with tag 27, it is replaced and the tag becomes 71.
         */
        private void setTopicDetailResponse(InformationProto.TopicDetailResponse.Builder builder) {
            // build() runs before the tag is written; if it threw, neither field would change.
            this.data_ = builder.build();
            this.dataCase_ = 71;
        }

        /**
         * Same pattern as the topic-detail setter, but with its own tag, 73. Because data_ is
         * shared by every member, calling this after setTopicDetailResponse discards that earlier
         * payload.
         */
        private void setTopicResponse(InformationProto.TopicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 73;
        }

        /**
         * Stores a topic-status payload built from the given builder and tags it 72. Tag values
         * need not follow the order in which the setters appear; 72 sits between the 71 and 73
         * used above.
         */
        private void setTopicStatusResponse(InformationProto.TopicStatusResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 72;
        }

        /**
         * Chat-update variant of the shared-slot setter, tagged 27. Any payload stored earlier, of
         * whatever type, is dropped.
         */
        private void setUpdateChatResponse(ChatProto.UpdateChatResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 27;
        }

        /**
         * Use-record variant, tagged 49. It is private like the other setters, so outside code
         * changes the payload only through the Builder.
         */
        private void setUseRecordResponse(OrderProto.UseRecordResponse.Builder builder) {
            // The built message is stored as a plain Object; type safety depends on the tag
            // written on the next line matching what the readers of data_ expect for that value.
            this.data_ = builder.build();
            this.dataCase_ = 49;
        }

        /**
         * Parses one whole message from the stream through the library's generic parser, using
         * DEFAULT_INSTANCE as the prototype. Malformed bytes surface as an IOException; the
         * library's InvalidProtocolBufferException is a subclass of it.
         */
        public static responseMessage parseFrom(InputStream inputStream) throws IOException {
            // The cast narrows the library's generic return to this concrete type.
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        /**
         * Same as the single-argument stream parse, but the registry lets the parser recognise
         * extension fields rather than treat them as unknown data.
         */
        public static responseMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        /**
         * Reads from a CodedInputStream the caller has already set up, which allows parsing from a
         * position other than the start of a source or under the caller's own size limits.
         */
        public static responseMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        /**
         * CodedInputStream parse with an extension registry. All four parse overloads differ only
         * in input kind and in whether a registry is supplied; none of them touches the builder
         * path.
         */
        public static responseMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (responseMessage) com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        /**
         * Mutable front end for building a message. It owns one responseMessage held in the
         * inherited instance field. Setters and clears mutate that instance only after
         * copyOnWrite, so a message already returned by build() stays unchanged when the builder
         * is reused. The getters read the same instance, so they always show the builder's current
         * state.
         * Implementing the same read interface as the message lets code that accepts a
         * responseMessageOrBuilder read from a builder that is still being filled as well as from
         * a finished message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<responseMessage, Builder> implements responseMessageOrBuilder {

            /**
             * Private, so a Builder can only be created from code inside responseMessage's scope,
             * where the library's usual newBuilder and toBuilder paths live.
             */
            private Builder() {
                // The library constructor derives the builder's working instance from the default
                // instance, so a fresh builder starts with every field at its default and
                // DEFAULT_INSTANCE itself is never the object being written.
                super(DEFAULT_INSTANCE);
            }

            /**
             * Clears the address-info member of the payload on the builder's instance. It returns
             * this so calls can be chained, the same contract every clear method below keeps.
             */
            public Builder clearAddressInfoResponse() {
                // Must precede the forwarded call: without it the edit could land on an instance
                // already handed out by build(), silently changing a message callers treat as
                // immutable.
                copyOnWrite();
                ((responseMessage) this.instance).clearAddressInfoResponse();
                return this;
            }

            public Builder clearArticleDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearArticleDetailResponse();
                return this;
            }

            public Builder clearArticleStatusResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearArticleStatusResponse();
                return this;
            }

            public Builder clearBlacklistResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearBlacklistResponse();
                return this;
            }

            public Builder clearBrandDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearBrandDetailResponse();
                return this;
            }

            public Builder clearBrandListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearBrandListResponse();
                return this;
            }

            public Builder clearCertDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCertDetailResponse();
                return this;
            }

            public Builder clearCertListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCertListResponse();
                return this;
            }

            public Builder clearChannelInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChannelInfoResponse();
                return this;
            }

            public Builder clearChannelResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChannelResponse();
                return this;
            }

            public Builder clearChatListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChatListResponse();
                return this;
            }

            public Builder clearChatMsgResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearChatMsgResponse();
                return this;
            }

            public Builder clearCheckVersionResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCheckVersionResponse();
                return this;
            }

            public Builder clearCityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCityResponse();
                return this;
            }

            public Builder clearClickResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearClickResponse();
                return this;
            }

            /**
             * Resets the code string field, which lies outside the oneof. Calling it leaves data_
             * and dataCase_ alone.
             */
            public Builder clearCode() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCode();
                return this;
            }

            public Builder clearCommentDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCommentDetailResponse();
                return this;
            }

            public Builder clearCommodityDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCommodityDetailResponse();
                return this;
            }

            public Builder clearCountryResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearCountryResponse();
                return this;
            }

            /**
             * Clears the whole oneof at once, whichever member is set, rather than one named
             * member. It is the only clear here that does not depend on knowing the current
             * payload type.
             */
            public Builder clearData() {
                // As in every mutator, the copy happens before the delegated clear so earlier
                // built messages keep their payload.
                copyOnWrite();
                ((responseMessage) this.instance).clearData();
                return this;
            }

            public Builder clearDivingDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearDivingDetailResponse();
                return this;
            }

            public Builder clearDivingShopListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearDivingShopListResponse();
                return this;
            }

            public Builder clearDraftsResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearDraftsResponse();
                return this;
            }

            public Builder clearExchangeCommodityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearExchangeCommodityResponse();
                return this;
            }

            public Builder clearExchangeRecordResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearExchangeRecordResponse();
                return this;
            }

            public Builder clearGetAreaResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetAreaResponse();
                return this;
            }

            public Builder clearGetCityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetCityResponse();
                return this;
            }

            public Builder clearGetCountryResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetCountryResponse();
                return this;
            }

            public Builder clearGetProvinceResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetProvinceResponse();
                return this;
            }

            public Builder clearGetSystemConfigResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetSystemConfigResponse();
                return this;
            }

            public Builder clearGetTicketResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetTicketResponse();
                return this;
            }

            public Builder clearGetUserInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearGetUserInfoResponse();
                return this;
            }

            public Builder clearHomeFollowResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHomeFollowResponse();
                return this;
            }

            public Builder clearHotKeywordResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotKeywordResponse();
                return this;
            }

            public Builder clearHotNotesResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotNotesResponse();
                return this;
            }

            public Builder clearHotRecommendNotesResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotRecommendNotesResponse();
                return this;
            }

            public Builder clearHotUserDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearHotUserDetailResponse();
                return this;
            }

            public Builder clearIsBlacklistResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearIsBlacklistResponse();
                return this;
            }

            public Builder clearLevelNameResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearLevelNameResponse();
                return this;
            }

            public Builder clearLoginResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearLoginResponse();
                return this;
            }

            public Builder clearMobileLoginResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMobileLoginResponse();
                return this;
            }

            /**
             * Resets the msg string, the second scalar field next to code. Like clearCode, it is
             * independent of the payload slot.
             */
            public Builder clearMsg() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMsg();
                return this;
            }

            public Builder clearMsgListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMsgListResponse();
                return this;
            }

            public Builder clearMsgResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMsgResponse();
                return this;
            }

            public Builder clearMyFollowResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMyFollowResponse();
                return this;
            }

            public Builder clearMyResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearMyResponse();
                return this;
            }

            public Builder clearNearbyInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearNearbyInfoResponse();
                return this;
            }

            public Builder clearOrderDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearOrderDetailResponse();
                return this;
            }

            public Builder clearOrgNameResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearOrgNameResponse();
                return this;
            }

            public Builder clearPayResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearPayResponse();
                return this;
            }

            public Builder clearProductCategoryResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProductCategoryResponse();
                return this;
            }

            public Builder clearProductDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProductDetailResponse();
                return this;
            }

            public Builder clearProductListResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProductListResponse();
                return this;
            }

            public Builder clearProvinceResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearProvinceResponse();
                return this;
            }

            public Builder clearQueryNotifySwitchResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearQueryNotifySwitchResponse();
                return this;
            }

            public Builder clearRecommendResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearRecommendResponse();
                return this;
            }

            public Builder clearRefundInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearRefundInfoResponse();
                return this;
            }

            public Builder clearRegisterResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearRegisterResponse();
                return this;
            }

            public Builder clearSaveArticleResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSaveArticleResponse();
                return this;
            }

            public Builder clearSaveCommentResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSaveCommentResponse();
                return this;
            }

            public Builder clearSaveOrderResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSaveOrderResponse();
                return this;
            }

            public Builder clearScoreCommodityResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearScoreCommodityResponse();
                return this;
            }

            public Builder clearScoreOrderDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearScoreOrderDetailResponse();
                return this;
            }

            public Builder clearScoreResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearScoreResponse();
                return this;
            }

            public Builder clearSearchResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSearchResponse();
                return this;
            }

            public Builder clearSearchResultResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSearchResultResponse();
                return this;
            }

            public Builder clearSectionResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSectionResponse();
                return this;
            }

            public Builder clearShopDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearShopDetailResponse();
                return this;
            }

            public Builder clearShopInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearShopInfoResponse();
                return this;
            }

            public Builder clearSignInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSignInfoResponse();
                return this;
            }

            public Builder clearSignResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSignResponse();
                return this;
            }

            public Builder clearSupplementarySignResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSupplementarySignResponse();
                return this;
            }

            public Builder clearSyncResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearSyncResponse();
                return this;
            }

            public Builder clearThirdLoginResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearThirdLoginResponse();
                return this;
            }

            public Builder clearTicketResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTicketResponse();
                return this;
            }

            /**
             * Clear for the topic-detail member, the one stored under tag 71 by the private
             * setter. The work happens in the instance method; the builder only ensures the
             * instance is private first.
             */
            public Builder clearTopicDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTopicDetailResponse();
                return this;
            }

            public Builder clearTopicResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTopicResponse();
                return this;
            }

            public Builder clearTopicStatusResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearTopicStatusResponse();
                return this;
            }

            /**
             * Clear for the chat-update member stored under tag 27. The pattern is the same as the
             * other clears: copy, forward, return this.
             */
            public Builder clearUpdateChatResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearUpdateChatResponse();
                return this;
            }

            /**
             * Last of the per-member clears, for the use-record payload tagged 49. Any new oneof
             * member needs a matching clear here that keeps the copy-then-forward order.
             */
            public Builder clearUseRecordResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearUseRecordResponse();
                return this;
            }

            /**
             * Read-only accessor. It forwards to the instance without copyOnWrite because reading
             * cannot disturb messages already built. Whatever the instance returns when another
             * member is active, the builder passes back unchanged.
             */
            @Override
            public UserProto.AddressInfoResponse getAddressInfoResponse() {
                // The cast is needed because the inherited instance field is typed generically.
                return ((responseMessage) this.instance).getAddressInfoResponse();
            }

            @Override
            public InformationProto.ArticleDetailResponse getArticleDetailResponse() {
                return ((responseMessage) this.instance).getArticleDetailResponse();
            }

            @Override
            public InformationProto.ArticleStatusResponse getArticleStatusResponse() {
                return ((responseMessage) this.instance).getArticleStatusResponse();
            }

            @Override
            public UserProto.BlacklistResponse getBlacklistResponse() {
                return ((responseMessage) this.instance).getBlacklistResponse();
            }

            @Override
            public EquipmentProto.BrandDetailResponse getBrandDetailResponse() {
                return ((responseMessage) this.instance).getBrandDetailResponse();
            }

            @Override
            public EquipmentProto.BrandListResponse getBrandListResponse() {
                return ((responseMessage) this.instance).getBrandListResponse();
            }

            @Override
            public UserProto.CertDetailResponse getCertDetailResponse() {
                return ((responseMessage) this.instance).getCertDetailResponse();
            }

            @Override
            public UserProto.CertListResponse getCertListResponse() {
                return ((responseMessage) this.instance).getCertListResponse();
            }

            @Override
            public InformationProto.ChannelInfoResponse getChannelInfoResponse() {
                return ((responseMessage) this.instance).getChannelInfoResponse();
            }

            @Override
            public InformationProto.ChannelResponse getChannelResponse() {
                return ((responseMessage) this.instance).getChannelResponse();
            }

            @Override
            public ChatProto.ChatListResponse getChatListResponse() {
                return ((responseMessage) this.instance).getChatListResponse();
            }

            @Override
            public ChatProto.ChatMsgResponse getChatMsgResponse() {
                return ((responseMessage) this.instance).getChatMsgResponse();
            }

            @Override
            public UserProto.CheckVersionResponse getCheckVersionResponse() {
                return ((responseMessage) this.instance).getCheckVersionResponse();
            }

            @Override
            public ShopProto.CityResponse getCityResponse() {
                return ((responseMessage) this.instance).getCityResponse();
            }

            @Override
            public InformationProto.ClickResponse getClickResponse() {
                return ((responseMessage) this.instance).getClickResponse();
            }

            /**
             * Returns the code text as the instance holds it; no copy is made, since strings are
             * immutable.
             */
            @Override
            public String getCode() {
                return ((responseMessage) this.instance).getCode();
            }

            /**
             * Byte form of code. Protobuf string fields expose this as UTF-8 bytes, which allows
             * comparing or forwarding the value without decoding it again.
             */
            @Override
            public ByteString getCodeBytes() {
                return ((responseMessage) this.instance).getCodeBytes();
            }

            @Override
            public CommentProto.CommentDetailResponse getCommentDetailResponse() {
                return ((responseMessage) this.instance).getCommentDetailResponse();
            }

            @Override
            public UserProto.CommodityDetailResponse getCommodityDetailResponse() {
                return ((responseMessage) this.instance).getCommodityDetailResponse();
            }

            @Override
            public ShopProto.CountryResponse getCountryResponse() {
                return ((responseMessage) this.instance).getCountryResponse();
            }

            /**
             * Reports which oneof member is present, as a DataCase value derived by the instance
             * from dataCase_. Check it before calling a typed getter to avoid reading the wrong
             * member.
             */
            @Override
            public DataCase getDataCase() {
                return ((responseMessage) this.instance).getDataCase();
            }

            @Override
            public ShopProto.DivingDetailResponse getDivingDetailResponse() {
                return ((responseMessage) this.instance).getDivingDetailResponse();
            }

            @Override
            public ShopProto.DivingShopListResponse getDivingShopListResponse() {
                return ((responseMessage) this.instance).getDivingShopListResponse();
            }

            @Override
            public UserProto.DraftsResponse getDraftsResponse() {
                return ((responseMessage) this.instance).getDraftsResponse();
            }

            @Override
            public UserProto.ExchangeCommodityResponse getExchangeCommodityResponse() {
                return ((responseMessage) this.instance).getExchangeCommodityResponse();
            }

            @Override
            public UserProto.ExchangeRecordResponse getExchangeRecordResponse() {
                return ((responseMessage) this.instance).getExchangeRecordResponse();
            }

            @Override
            public UserProto.GetAreaResponse getGetAreaResponse() {
                return ((responseMessage) this.instance).getGetAreaResponse();
            }

            @Override
            public UserProto.GetCityResponse getGetCityResponse() {
                return ((responseMessage) this.instance).getGetCityResponse();
            }

            @Override
            public UserProto.GetCountryResponse getGetCountryResponse() {
                return ((responseMessage) this.instance).getGetCountryResponse();
            }

            @Override
            public UserProto.GetProvinceResponse getGetProvinceResponse() {
                return ((responseMessage) this.instance).getGetProvinceResponse();
            }

            @Override
            public CommonProto.GetSystemConfigResponse getGetSystemConfigResponse() {
                return ((responseMessage) this.instance).getGetSystemConfigResponse();
            }

            @Override
            public OrderProto.GetTicketResponse getGetTicketResponse() {
                return ((responseMessage) this.instance).getGetTicketResponse();
            }

            @Override
            public UserProto.GetUserInfoResponse getGetUserInfoResponse() {
                return ((responseMessage) this.instance).getGetUserInfoResponse();
            }

            @Override
            public InformationProto.HomeFollowResponse getHomeFollowResponse() {
                return ((responseMessage) this.instance).getHomeFollowResponse();
            }

            @Override
            public EsProto.HotKeywordResponse getHotKeywordResponse() {
                return ((responseMessage) this.instance).getHotKeywordResponse();
            }

            @Override
            public InformationProto.HotNotesResponse getHotNotesResponse() {
                return ((responseMessage) this.instance).getHotNotesResponse();
            }

            @Override
            public InformationProto.HotRecommendNotesResponse getHotRecommendNotesResponse() {
                return ((responseMessage) this.instance).getHotRecommendNotesResponse();
            }

            @Override
            public InformationProto.HotUserDetailResponse getHotUserDetailResponse() {
                return ((responseMessage) this.instance).getHotUserDetailResponse();
            }

            @Override
            public UserProto.IsBlacklistResponse getIsBlacklistResponse() {
                return ((responseMessage) this.instance).getIsBlacklistResponse();
            }

            @Override
            public UserProto.LevelNameResponse getLevelNameResponse() {
                return ((responseMessage) this.instance).getLevelNameResponse();
            }

            @Override
            public UserProto.LoginResponse getLoginResponse() {
                return ((responseMessage) this.instance).getLoginResponse();
            }

            @Override
            public UserProto.MobileLoginResponse getMobileLoginResponse() {
                return ((responseMessage) this.instance).getMobileLoginResponse();
            }

            /**
             * Returns the msg string from the current instance. It reflects any setter or clear
             * already applied to this builder.
             */
            @Override
            public String getMsg() {
                return ((responseMessage) this.instance).getMsg();
            }

            /**
             * UTF-8 byte view of msg, matching getCodeBytes for the code field.
             */
            @Override
            public ByteString getMsgBytes() {
                return ((responseMessage) this.instance).getMsgBytes();
            }

            @Override
            public UserProto.MsgListResponse getMsgListResponse() {
                return ((responseMessage) this.instance).getMsgListResponse();
            }

            @Override
            public UserProto.MsgResponse getMsgResponse() {
                return ((responseMessage) this.instance).getMsgResponse();
            }

            @Override
            public InformationProto.MyFollowResponse getMyFollowResponse() {
                return ((responseMessage) this.instance).getMyFollowResponse();
            }

            @Override
            public UserProto.MyResponse getMyResponse() {
                return ((responseMessage) this.instance).getMyResponse();
            }

            @Override
            public InformationProto.NearbyInfoResponse getNearbyInfoResponse() {
                return ((responseMessage) this.instance).getNearbyInfoResponse();
            }

            /**
             * Typed accessor for the order-detail member. Like the other getters it only forwards,
             * so it sees edits made through this builder but not edits made later to messages it
             * has already built.
             */
            @Override
            public OrderProto.OrderDetailResponse getOrderDetailResponse() {
                return ((responseMessage) this.instance).getOrderDetailResponse();
            }

            @Override
            public UserProto.OrgNameResponse getOrgNameResponse() {
                return ((responseMessage) this.instance).getOrgNameResponse();
            }

            @Override
            public OrderProto.PayResponse getPayResponse() {
                return ((responseMessage) this.instance).getPayResponse();
            }

            @Override
            public EquipmentProto.ProductCategoryResponse getProductCategoryResponse() {
                return ((responseMessage) this.instance).getProductCategoryResponse();
            }

            @Override
            public EquipmentProto.ProductDetailResponse getProductDetailResponse() {
                return ((responseMessage) this.instance).getProductDetailResponse();
            }

            @Override
            public EquipmentProto.ProductListResponse getProductListResponse() {
                return ((responseMessage) this.instance).getProductListResponse();
            }

            @Override
            public ShopProto.ProvinceResponse getProvinceResponse() {
                return ((responseMessage) this.instance).getProvinceResponse();
            }

            /**
             * Accessor for the notify-switch query member. It is one of several payload types
             * drawn from different proto files, all sharing the single data_ slot.
             */
            @Override
            public PushProto.QueryNotifySwitchResponse getQueryNotifySwitchResponse() {
                return ((responseMessage) this.instance).getQueryNotifySwitchResponse();
            }

            @Override
            public ShopProto.RecommendResponse getRecommendResponse() {
                return ((responseMessage) this.instance).getRecommendResponse();
            }

            /**
             * Final accessor in the builder, for the refund-info payload. Each getter here mirrors
             * one member of the message-or-builder interface, so adding a oneof member means
             * adding a forwarding override like this one.
             */
            @Override
            public OrderProto.RefundInfoResponse getRefundInfoResponse() {
                return ((responseMessage) this.instance).getRefundInfoResponse();
            }

            /**
             * First of the setters that take a finished sub-message. All of them share one shape:
             * guard, cast, delegate, return. The cast is needed because the inherited instance
             * field is typed by the library's generic parameter. The actual storing, including any
             * null handling, belongs to responseMessage's own setter.
             */
            public Builder setCommentDetailResponse(CommentProto.CommentDetailResponse value) {
                // Must come before the write. If b.build() has already returned message m1 and the
                // caller then calls this setter, copyOnWrite() gives the builder a fresh copy
                // first. Without it, m1, which may already be shared or cached, would change under
                // its holders.
                copyOnWrite();
                ((responseMessage) this.instance).setCommentDetailResponse(value);
                // Returning the same builder allows chains such as
                // setCode(c).setMsg(m).setLoginResponse(r) followed by build(), with every call
                // writing into the one instance.
                return this;
            }

            /**
             * UserProto.CommodityDetailResponse is a different type from the comment and order
             * detail replies, so each has its own setter name. Callers pick the slot by the method
             * they call, not by the argument's runtime type.
             */
            public Builder setCommodityDetailResponse(UserProto.CommodityDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setCommodityDetailResponse(value);
                return this;
            }

            /**
             * GetTicketResponse and the later setTicketResponse take different OrderProto types,
             * and each delegates to its own instance setter, so filling one does not go through
             * the other.
             */
            public Builder setGetTicketResponse(OrderProto.GetTicketResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetTicketResponse(value);
                return this;
            }

            /**
             * Same guard-then-delegate path. Skipping the copyOnWrite() call in any one of these
             * setters would let that single field leak into messages already built from this
             * builder.
             */
            public Builder setGetUserInfoResponse(UserProto.GetUserInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetUserInfoResponse(value);
                return this;
            }

            /**
             * Takes the IsBlacklist reply. The similarly named setBlacklistResponse further down
             * accepts a UserProto.BlacklistResponse builder, a separate type and setter.
             */
            public Builder setIsBlacklistResponse(UserProto.IsBlacklistResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setIsBlacklistResponse(value);
                return this;
            }

            public Builder setRegisterResponse(UserProto.RegisterResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setRegisterResponse(value);
                return this;
            }

            /**
             * ShopInfoResponse and ShopDetailResponse both come from OrderProto but are separate
             * types with separate setters, so a shop reply must be placed through the setter
             * matching its exact type.
             */
            public Builder setShopInfoResponse(OrderProto.ShopInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setShopInfoResponse(value);
                return this;
            }

            public Builder setGetProvinceResponse(UserProto.GetProvinceResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetProvinceResponse(value);
                return this;
            }

            /**
             * Like every value setter here, it passes the caller's object through unchanged. Any
             * copying or null check is up to responseMessage's setter, not this builder.
             */
            public Builder setRefundInfoResponse(OrderProto.RefundInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setRefundInfoResponse(value);
                return this;
            }

            public Builder setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setExchangeCommodityResponse(value);
                return this;
            }

            public Builder setSaveCommentResponse(CommentProto.SaveCommentResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSaveCommentResponse(value);
                return this;
            }

            public Builder setExchangeRecordResponse(UserProto.ExchangeRecordResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setExchangeRecordResponse(value);
                return this;
            }

            public Builder setGetAreaResponse(UserProto.GetAreaResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetAreaResponse(value);
                return this;
            }

            public Builder setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setScoreOrderDetailResponse(value);
                return this;
            }

            /**
             * ScoreResponse, ScoreCommodityResponse and ScoreOrderDetailResponse are three
             * UserProto types, each reaching its own instance setter. Only the name prefix links
             * them.
             */
            public Builder setScoreResponse(UserProto.ScoreResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setScoreResponse(value);
                return this;
            }

            public Builder setTopicStatusResponse(InformationProto.TopicStatusResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setTopicStatusResponse(value);
                return this;
            }

            /**
             * Takes ShopProto.CountryResponse. setGetCountryResponse takes
             * UserProto.GetCountryResponse instead, so the two country replies come from different
             * holders and cannot be swapped.
             */
            public Builder setCountryResponse(ShopProto.CountryResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setCountryResponse(value);
                return this;
            }

            /**
             * Payment reply from OrderProto. It follows the same copy-then-write order so that an
             * order message built earlier keeps its original pay result.
             */
            public Builder setPayResponse(OrderProto.PayResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setPayResponse(value);
                return this;
            }

            public Builder setMyResponse(UserProto.MyResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMyResponse(value);
                return this;
            }

            public Builder setScoreCommodityResponse(UserProto.ScoreCommodityResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setScoreCommodityResponse(value);
                return this;
            }

            public Builder setSectionResponse(UserProto.SectionResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSectionResponse(value);
                return this;
            }

            /**
             * One of three login setters, alongside setMobileLoginResponse and
             * setThirdLoginResponse. Each takes its own UserProto type and forwards to its own
             * instance setter.
             */
            public Builder setLoginResponse(UserProto.LoginResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setLoginResponse(value);
                return this;
            }

            public Builder setGetCityResponse(UserProto.GetCityResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetCityResponse(value);
                return this;
            }

            public Builder setMobileLoginResponse(UserProto.MobileLoginResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMobileLoginResponse(value);
                return this;
            }

            public Builder setGetCountryResponse(UserProto.GetCountryResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetCountryResponse(value);
                return this;
            }

            /**
             * CommonProto.GetSystemConfigResponse is the only type taken from CommonProto.
             * Otherwise it is handled exactly like the other sub-response setters.
             */
            public Builder setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetSystemConfigResponse(value);
                return this;
            }

            /**
             * String form of the msg setter. Together with setMsgBytes it is one of two scalar
             * text setters, the other pair being setCode and setCodeBytes.
             */
            public Builder setMsg(String value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsg(value);
                return this;
            }

            /**
             * ByteString form of msg, for callers that already hold encoded bytes. Whatever checks
             * apply to those bytes happen in responseMessage's setMsgBytes, not in this builder.
             */
            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsgBytes(value);
                return this;
            }

            /**
             * SignResponse, SupplementarySignResponse and SignInfoResponse are separate UserProto
             * types with separate setters. Each call touches only the setter it names.
             */
            public Builder setSignResponse(UserProto.SignResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSignResponse(value);
                return this;
            }

            public Builder setHotKeywordResponse(EsProto.HotKeywordResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotKeywordResponse(value);
                return this;
            }

            public Builder setSupplementarySignResponse(UserProto.SupplementarySignResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSupplementarySignResponse(value);
                return this;
            }

            public Builder setLevelNameResponse(UserProto.LevelNameResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setLevelNameResponse(value);
                return this;
            }

            public Builder setUseRecordResponse(OrderProto.UseRecordResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setUseRecordResponse(value);
                return this;
            }

            public Builder setRecommendResponse(ShopProto.RecommendResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setRecommendResponse(value);
                return this;
            }

            /**
             * The only setter taking a PushProto type. It still goes through copyOnWrite() before
             * the write, like every other setter.
             */
            public Builder setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setQueryNotifySwitchResponse(value);
                return this;
            }

            public Builder setThirdLoginResponse(UserProto.ThirdLoginResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setThirdLoginResponse(value);
                return this;
            }

            public Builder setSearchResultResponse(EsProto.SearchResultResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSearchResultResponse(value);
                return this;
            }

            public Builder setNearbyInfoResponse(InformationProto.NearbyInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setNearbyInfoResponse(value);
                return this;
            }

            public Builder setOrderDetailResponse(OrderProto.OrderDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setOrderDetailResponse(value);
                return this;
            }

            /**
             * EsProto supplies three reply types here: SearchResponse, SearchResultResponse and
             * HotKeywordResponse. Overload resolution on the static type sends each to its own
             * setter.
             */
            public Builder setSearchResponse(EsProto.SearchResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSearchResponse(value);
                return this;
            }

            public Builder setOrgNameResponse(UserProto.OrgNameResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setOrgNameResponse(value);
                return this;
            }

            /**
             * One of two ChatProto value setters, with setSyncResponse. The chat list and chat
             * message replies are set later through their Builder overloads.
             */
            public Builder setUpdateChatResponse(ChatProto.UpdateChatResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setUpdateChatResponse(value);
                return this;
            }

            public Builder setSyncResponse(ChatProto.SyncResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSyncResponse(value);
                return this;
            }

            /**
             * String form of the code setter. Paired with setCodeBytes, it mirrors the msg pair:
             * the builder adds only the copy-on-write guard and chaining.
             */
            public Builder setCode(String value) {
                copyOnWrite();
                ((responseMessage) this.instance).setCode(value);
                return this;
            }

            /**
             * ByteString form of code. Calling it and then setCode means two separate forwarded
             * calls on the same instance, and the instance's setters decide what each one stores.
             */
            public Builder setCodeBytes(ByteString value) {
                copyOnWrite();
                ((responseMessage) this.instance).setCodeBytes(value);
                return this;
            }

            /**
             * ShopProto diving-detail reply. It also has a Builder overload further down, and Java
             * picks between the two by the argument's declared type.
             */
            public Builder setDivingDetailResponse(ShopProto.DivingDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setDivingDetailResponse(value);
                return this;
            }

            public Builder setDivingShopListResponse(ShopProto.DivingShopListResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setDivingShopListResponse(value);
                return this;
            }

            public Builder setDraftsResponse(UserProto.DraftsResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setDraftsResponse(value);
                return this;
            }

            public Builder setHomeFollowResponse(InformationProto.HomeFollowResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setHomeFollowResponse(value);
                return this;
            }

            public Builder setHotNotesResponse(InformationProto.HotNotesResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotNotesResponse(value);
                return this;
            }

            public Builder setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotRecommendNotesResponse(value);
                return this;
            }

            public Builder setHotUserDetailResponse(InformationProto.HotUserDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotUserDetailResponse(value);
                return this;
            }

            /**
             * MsgListResponse and MsgResponse are distinct UserProto types, and neither relates to
             * the plain-text setMsg. The three setters forward to three different instance
             * methods.
             */
            public Builder setMsgListResponse(UserProto.MsgListResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsgListResponse(value);
                return this;
            }

            /**
             * Takes a UserProto.MsgResponse message, whereas setMsg takes a String. Despite the
             * shared stem, they are different methods with different parameter types.
             */
            public Builder setMsgResponse(UserProto.MsgResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsgResponse(value);
                return this;
            }

            public Builder setMyFollowResponse(InformationProto.MyFollowResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMyFollowResponse(value);
                return this;
            }

            public Builder setProductCategoryResponse(EquipmentProto.ProductCategoryResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setProductCategoryResponse(value);
                return this;
            }

            public Builder setProductDetailResponse(EquipmentProto.ProductDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setProductDetailResponse(value);
                return this;
            }

            public Builder setProductListResponse(EquipmentProto.ProductListResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setProductListResponse(value);
                return this;
            }

            /**
             * ShopProto.ProvinceResponse is a different type from UserProto.GetProvinceResponse,
             * so a province reply must be passed to the setter matching its holder class.
             */
            public Builder setProvinceResponse(ShopProto.ProvinceResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setProvinceResponse(value);
                return this;
            }

            public Builder setSaveArticleResponse(InformationProto.SaveArticleResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSaveArticleResponse(value);
                return this;
            }

            public Builder setSaveOrderResponse(OrderProto.SaveOrderResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSaveOrderResponse(value);
                return this;
            }

            public Builder setShopDetailResponse(OrderProto.ShopDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setShopDetailResponse(value);
                return this;
            }

            public Builder setSignInfoResponse(UserProto.SignInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSignInfoResponse(value);
                return this;
            }

            /**
             * Last OrderProto value setter in this group. It writes through the same guarded
             * instance as setGetTicketResponse but calls a different instance method.
             */
            public Builder setTicketResponse(OrderProto.TicketResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setTicketResponse(value);
                return this;
            }

            public Builder setTopicDetailResponse(InformationProto.TopicDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setTopicDetailResponse(value);
                return this;
            }

            /**
             * Ends the value-taking setters. From here on, each overload accepts the nested type's
             * Builder instead of a finished message.
             */
            public Builder setTopicResponse(InformationProto.TopicResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setTopicResponse(value);
                return this;
            }

            /**
             * Builder-taking overload. The builderForValue object itself is passed to
             * responseMessage's setter, and this class never calls build() on it. Converting it
             * into a stored value is left to that setter.
             */
            public Builder setAddressInfoResponse(UserProto.AddressInfoResponse.Builder builderForValue) {
                // The guard still matters here. Without it, building from builderForValue would
                // write into an instance an earlier build() may already have returned.
                copyOnWrite();
                ((responseMessage) this.instance).setAddressInfoResponse(builderForValue);
                return this;
            }

            /**
             * Same Builder-taking path for an InformationProto type. Compared with the value
             * overloads, only the parameter type changes.
             */
            public Builder setArticleDetailResponse(InformationProto.ArticleDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setArticleDetailResponse(builderForValue);
                return this;
            }

            public Builder setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setArticleStatusResponse(builderForValue);
                return this;
            }

            public Builder setBlacklistResponse(UserProto.BlacklistResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setBlacklistResponse(builderForValue);
                return this;
            }

            public Builder setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setBrandDetailResponse(builderForValue);
                return this;
            }

            public Builder setBrandListResponse(EquipmentProto.BrandListResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setBrandListResponse(builderForValue);
                return this;
            }

            public Builder setCertDetailResponse(UserProto.CertDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCertDetailResponse(builderForValue);
                return this;
            }

            public Builder setCertListResponse(UserProto.CertListResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCertListResponse(builderForValue);
                return this;
            }

            public Builder setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setChannelInfoResponse(builderForValue);
                return this;
            }

            public Builder setChannelResponse(InformationProto.ChannelResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setChannelResponse(builderForValue);
                return this;
            }

            /**
             * Chat list reply, accepted only as a ChatProto.ChatListResponse.Builder in this
             * class. It still returns this, so it can be mixed into a chain with the value
             * setters.
             */
            public Builder setChatListResponse(ChatProto.ChatListResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setChatListResponse(builderForValue);
                return this;
            }

            public Builder setChatMsgResponse(ChatProto.ChatMsgResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setChatMsgResponse(builderForValue);
                return this;
            }

            public Builder setCheckVersionResponse(UserProto.CheckVersionResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCheckVersionResponse(builderForValue);
                return this;
            }

            public Builder setCityResponse(ShopProto.CityResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCityResponse(builderForValue);
                return this;
            }

            public Builder setClickResponse(InformationProto.ClickResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setClickResponse(builderForValue);
                return this;
            }

            /**
             * Overload of the earlier setCommentDetailResponse. A literal null argument would not
             * compile, because both overloads apply and neither parameter type is more specific. A
             * typed variable selects exactly one.
             */
            public Builder setCommentDetailResponse(CommentProto.CommentDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCommentDetailResponse(builderForValue);
                return this;
            }

            /**
             * Builder variant of the commodity-detail setter. The static type of the argument,
             * message or builder, decides which instance overload receives it.
             */
            public Builder setCommodityDetailResponse(UserProto.CommodityDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCommodityDetailResponse(builderForValue);
                return this;
            }

            /**
             * Builder variant of setCountryResponse for the ShopProto type. It still cannot accept
             * a UserProto.GetCountryResponse builder, which has its own setter.
             */
            public Builder setCountryResponse(ShopProto.CountryResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setCountryResponse(builderForValue);
                return this;
            }

            public Builder setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setDivingDetailResponse(builderForValue);
                return this;
            }

            public Builder setDivingShopListResponse(ShopProto.DivingShopListResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setDivingShopListResponse(builderForValue);
                return this;
            }

            public Builder setDraftsResponse(UserProto.DraftsResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setDraftsResponse(builderForValue);
                return this;
            }

            /**
             * The exchange setters come in pairs, value and Builder, for both
             * ExchangeCommodityResponse and ExchangeRecordResponse, giving four methods that reach
             * four instance setter calls.
             */
            public Builder setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setExchangeCommodityResponse(builderForValue);
                return this;
            }

            public Builder setExchangeRecordResponse(UserProto.ExchangeRecordResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setExchangeRecordResponse(builderForValue);
                return this;
            }

            public Builder setGetAreaResponse(UserProto.GetAreaResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetAreaResponse(builderForValue);
                return this;
            }

            public Builder setGetCityResponse(UserProto.GetCityResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetCityResponse(builderForValue);
                return this;
            }

            public Builder setGetCountryResponse(UserProto.GetCountryResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetCountryResponse(builderForValue);
                return this;
            }

            public Builder setGetProvinceResponse(UserProto.GetProvinceResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetProvinceResponse(builderForValue);
                return this;
            }

            /**
             * Builder variant for the single CommonProto type. Like the rest, it does no
             * validation of its own before forwarding.
             */
            public Builder setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetSystemConfigResponse(builderForValue);
                return this;
            }

            public Builder setGetTicketResponse(OrderProto.GetTicketResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetTicketResponse(builderForValue);
                return this;
            }

            public Builder setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetUserInfoResponse(builderForValue);
                return this;
            }

            public Builder setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setHomeFollowResponse(builderForValue);
                return this;
            }

            /**
             * Builder variant for the EsProto hot-keyword reply. The search and search-result
             * replies are taken here only as finished messages.
             */
            public Builder setHotKeywordResponse(EsProto.HotKeywordResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotKeywordResponse(builderForValue);
                return this;
            }

            public Builder setHotNotesResponse(InformationProto.HotNotesResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotNotesResponse(builderForValue);
                return this;
            }

            public Builder setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotRecommendNotesResponse(builderForValue);
                return this;
            }

            public Builder setHotUserDetailResponse(InformationProto.HotUserDetailResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setHotUserDetailResponse(builderForValue);
                return this;
            }

            /**
             * Builder variant of setIsBlacklistResponse. It differs from setBlacklistResponse in
             * both name and type, so the two cannot be confused at compile time.
             */
            public Builder setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setIsBlacklistResponse(builderForValue);
                return this;
            }

            public Builder setLevelNameResponse(UserProto.LevelNameResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setLevelNameResponse(builderForValue);
                return this;
            }

            /**
             * Builder variant of setLoginResponse. A caller may fill the UserProto.LoginResponse
             * builder and pass it without calling build() first.
             */
            public Builder setLoginResponse(UserProto.LoginResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setLoginResponse(builderForValue);
                return this;
            }

            public Builder setMobileLoginResponse(UserProto.MobileLoginResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setMobileLoginResponse(builderForValue);
                return this;
            }

            /**
             * Last setter. It takes a MsgListResponse builder and follows the same copyOnWrite,
             * delegate and return sequence as every method above, so adding a field means
             * repeating those three steps in that order.
             */
            public Builder setMsgListResponse(UserProto.MsgListResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsgListResponse(builderForValue);
                return this;
            }
        }

  }
}
