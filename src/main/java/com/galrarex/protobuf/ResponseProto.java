/*
 * Holds a protocol-buffer-lite response envelope made of a code string, a message string and one
 * payload picked from many sub-message kinds held in a single slot. The payload lives in data_ as
 * a plain Object, and its field number lives in dataCase_. Storing one kind therefore replaces any
 * other kind, and a reader has to check dataCase_ before casting data_. Each clear method resets
 * that pair only when its own case is the one held. The merge methods fold an incoming sub-message
 * into the current one when the same case is already present. A shared immutable default instance,
 * built once in a static block, supplies the values that clearCode and clearMsg restore.
 */
package com.galrarex.protobuf;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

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
   * base class handles the message's generic behaviour. Every state change shown here is a private
   * method working on the public fields below.
   */
  public static final class responseMessage extends
      GeneratedMessageLite<
          responseMessage, responseMessage.Builder> implements
      responseMessageOrBuilder {
    // Oneof storage: data_ holds the message of the field whose number is in dataCase_ (0 when none is set).
    public int dataCase_ = 0;
    /**
     * Typed as Object because the cases use different message classes from UserProto,
     * EquipmentProto, InformationProto and others. A cast is valid only for the class that matches
     * the current dataCase_, which is why every merge method tests the case before casting.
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
    public String code_ = "";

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
    public String msg_ = "";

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
     * Starts null here. Because it is volatile, a parser assigned by one thread is visible to
     * other threads that read the field afterwards.
     */
    public static volatile Parser<responseMessage> PARSER;

    /**
     * Constructed with the initial field values: dataCase_ 0, data_ null, and empty code_ and
     * msg_. These are the values the clear methods for code and msg copy back.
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

  }
}
