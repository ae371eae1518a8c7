/*
 * Defines a protobuf-lite response envelope, responseMessage, which holds two strings, code_ and
 * msg_, and one payload slot made of data_ plus the int dataCase_, with a public field-number
 * constant for each payload kind. A single DEFAULT_INSTANCE is built and frozen while the class
 * initializes, and defaultInstance() hands it out. The many static apply* methods take a message
 * and forward to one of its clear, merge or set methods for a single payload kind, so every change
 * still runs through the message's own instance methods. Set forwarders come in two forms: one
 * takes a built payload and one takes that payload's Builder.
 */
package com.shop.protobuf;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.io.IOException;
import java.io.InputStream;
/**
 * Outer holder for the response message type; it keeps no state of its own, and everything of use
 * lives in the nested class.
 */
public final class ResponseProto {
    /** Argument type of the Builder's access constructor, which ignores it. */
    static final class BuilderAccessMarker {
    }

    /**
     * Private and empty, so no ResponseProto object can be created from outside, and this class
     * never creates one itself.
     */
    private ResponseProto() {
    }
  /**
   * The body is empty, so calling this leaves the given registry exactly as it was; callers can
   * still invoke it uniformly alongside other generated classes.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

    /**
     * Extends GeneratedMessageLite typed on itself and its own Builder, so the library's generic
     * methods return responseMessage and its builder type rather than a base type.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, responseMessage.Builder> implements responseMessageOrBuilder {
        /**
         * On the wire protobuf writes a length-delimited field's key as (number << 3) | 2. Field
         * 99 therefore gets key 794, a two-byte varint. Readers of already encoded data depend on
         * these numbers, so changing one stops that data from reading back into the same field.
         */
        public static final int ADDORDERV1RESPONSE_FIELD_NUMBER = 99;
        /**
         * Key for 108 is (108 << 3) | 2 = 866, so like 99 above it still needs two varint bytes.
         */
        public static final int ADDORDERV2RESPONSE_FIELD_NUMBER = 108;
        public static final int ADDRESSINFORESPONSE_FIELD_NUMBER = 57;
        public static final int AFTERSALESINFORESPONSE_FIELD_NUMBER = 106;
        public static final int AFTERSALESINFOV2RESPONSE_FIELD_NUMBER = 111;
        public static final int AFTERSALESLISTRESPONSE_FIELD_NUMBER = 105;
        public static final int AFTERSALESLISTV2RESPONSE_FIELD_NUMBER = 110;
        public static final int ARTICLEDETAILRESPONSE_FIELD_NUMBER = 75;
        public static final int ARTICLESTATUSRESPONSE_FIELD_NUMBER = 77;

    /**
     * Tag 12 is one of the few cases with a merge method; the same merge pattern repeats for tags
     * 18, 19, 30, 31, 57, 75 and 77.
     */
    public static final int BLACKLISTRESPONSE_FIELD_NUMBER = 12;
        public static final int BRANDDETAILRESPONSE_FIELD_NUMBER = 31;
        /**
         * 30 gives key 242, which is at least 128, so the varint spills into a second byte (0xF2
         * 0x01).
         */
        public static final int BRANDLISTRESPONSE_FIELD_NUMBER = 30;
        public static final int CARTCOUNTRESPONSE_FIELD_NUMBER = 94;
        public static final int CARTLISTRESPONSE_FIELD_NUMBER = 91;
        public static final int CERTDETAILRESPONSE_FIELD_NUMBER = 19;

    /**
     * Tag 18 is declared between tags 12 and 13. The cert cases take 18 and 19, while 13 to 17
     * appear further down.
     */
    public static final int CERTLISTRESPONSE_FIELD_NUMBER = 18;
        public static final int CHANNELINFORESPONSE_FIELD_NUMBER = 74;
        public static final int CHANNELRESPONSE_FIELD_NUMBER = 78;
        public static final int CHATLISTRESPONSE_FIELD_NUMBER = 25;
        public static final int CHATMSGRESPONSE_FIELD_NUMBER = 26;
        public static final int CHECKADDRESSFREERESPONSE_FIELD_NUMBER = 92;
        public static final int CHECKVERSIONRESPONSE_FIELD_NUMBER = 9;
        public static final int CITYRESPONSE_FIELD_NUMBER = 39;
        public static final int CLICKRESPONSE_FIELD_NUMBER = 64;
        /**
         * code_ uses number 1, so its string key is (1 << 3) | 2 = 10. It shares the number space
         * with the payload kinds, so no payload constant may also use 1.
         */
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int COMMENTDETAILRESPONSE_FIELD_NUMBER = 21;
        public static final int COMMODITYDETAILRESPONSE_FIELD_NUMBER = 60;
        public static final int CONTENTRESPONSE_FIELD_NUMBER = 87;
        public static final int COUNTRYRESPONSE_FIELD_NUMBER = 37;
        public static final int DIVINGDETAILRESPONSE_FIELD_NUMBER = 36;
        public static final int DIVINGSHOPLISTRESPONSE_FIELD_NUMBER = 35;
        public static final int DRAFTSRESPONSE_FIELD_NUMBER = 14;
        public static final int EXCHANGECOMMODITYRESPONSE_FIELD_NUMBER = 61;
        public static final int EXCHANGERECORDRESPONSE_FIELD_NUMBER = 62;
        public static final int FINDCUSJIQIRENRESPONSE_FIELD_NUMBER = 113;
        /**
         * 114 is the highest number here. Its key, 914, is still below 16384, so no key in this
         * message needs more than two varint bytes.
         */
        public static final int FINDCUSKAICHANRESPONSE_FIELD_NUMBER = 114;
        public static final int FINDCUSQUESTIONRESPONSE_FIELD_NUMBER = 112;
        public static final int FINDCUSTOMERPHONERESPONSE_FIELD_NUMBER = 107;
        public static final int GETAREARESPONSE_FIELD_NUMBER = 56;
        public static final int GETCITYRESPONSE_FIELD_NUMBER = 55;
        public static final int GETCOUNTRYRESPONSE_FIELD_NUMBER = 7;
        public static final int GETPROVINCERESPONSE_FIELD_NUMBER = 54;
        public static final int GETSYSTEMCONFIGRESPONSE_FIELD_NUMBER = 50;
        public static final int GETTICKETRESPONSE_FIELD_NUMBER = 48;
        public static final int GETUSERINFORESPONSE_FIELD_NUMBER = 5;
        public static final int HOMEFOLLOWRESPONSE_FIELD_NUMBER = 69;
        public static final int HOTKEYWORDRESPONSE_FIELD_NUMBER = 22;
        public static final int HOTNOTESDYNAMICRESPONSE_FIELD_NUMBER = 86;
        public static final int HOTNOTESRESPONSE_FIELD_NUMBER = 66;
        public static final int HOTRECOMMENDNOTESRESPONSE_FIELD_NUMBER = 65;
        public static final int HOTUSERDETAILRESPONSE_FIELD_NUMBER = 67;
        public static final int ISBLACKLISTRESPONSE_FIELD_NUMBER = 13;
        public static final int LEVELNAMERESPONSE_FIELD_NUMBER = 17;

    /**
     * Declaration order does not follow tag order here: login is tag 4 but is declared before
     * register at tag 3. Only the number stored in dataCase_ identifies which case is held.
     */
    public static final int LOGINRESPONSE_FIELD_NUMBER = 4;
        /**
         * Shared empty prototype of the message, built once when the class loads. Every Builder
         * hands it to the library constructor as its starting point. The builder setters here
         * write only to the builder's own instance field, after copyOnWrite(), so no setter call
         * on a Builder changes this shared object.
         */
        public static final responseMessage DEFAULT_INSTANCE = new responseMessage();
        /**
         * Starts null. Being volatile, a parser stored here by one thread is seen by other threads
         * without extra locking.
         */
        private static volatile Parser<responseMessage> PARSER = null;
        public static final int MOBILELOGINRESPONSE_FIELD_NUMBER = 11;

    /**
     * Tag 20 continues after 17; the cases at 18 and 19 are the cert responses declared earlier.
     */
    public static final int MSGLISTRESPONSE_FIELD_NUMBER = 20;
        public static final int MSGRESPONSE_FIELD_NUMBER = 8;
        /**
         * msg_ uses number 2, so its key is (2 << 3) | 2 = 18, one byte.
         */
        public static final int MSG_FIELD_NUMBER = 2;
        public static final int MYFOLLOWRESPONSE_FIELD_NUMBER = 68;
        public static final int MYRESPONSE_FIELD_NUMBER = 6;
        public static final int MYSHOPCOLLECTRESPONSE_FIELD_NUMBER = 93;
        public static final int MYSHOPORDERRESPONSE_FIELD_NUMBER = 95;
        public static final int MYSHOPORDERV1RESPONSE_FIELD_NUMBER = 98;
        public static final int MYSHOPRESPONSE_FIELD_NUMBER = 83;
        public static final int NEARBYINFORESPONSE_FIELD_NUMBER = 70;
        public static final int ORDERCOMMENTINFORESPONSE_FIELD_NUMBER = 102;
        public static final int ORDERCOMMENTRESPONSE_FIELD_NUMBER = 101;
        public static final int ORDERCOMMENTV2RESPONSE_FIELD_NUMBER = 109;
        public static final int ORDERDETAILRESPONSE_FIELD_NUMBER = 44;
        /**
         * 16 is the first number past the one-byte range: its key is (16 << 3) | 2 = 130, which
         * takes two bytes.
         */
        public static final int ORGNAMERESPONSE_FIELD_NUMBER = 16;
        public static final int PAYRESPONSE_FIELD_NUMBER = 42;
        public static final int PRODUCTCATEGORYRESPONSE_FIELD_NUMBER = 34;
        public static final int PRODUCTDETAILRESPONSE_FIELD_NUMBER = 33;
        public static final int PRODUCTLISTRESPONSE_FIELD_NUMBER = 32;
        public static final int PROVINCERESPONSE_FIELD_NUMBER = 38;
        public static final int QUERYNOTIFYSWITCHRESPONSE_FIELD_NUMBER = 29;
        public static final int RECOMMENDRESPONSE_FIELD_NUMBER = 40;
        public static final int REFUNDINFORESPONSE_FIELD_NUMBER = 45;
        public static final int REGISTERRESPONSE_FIELD_NUMBER = 3;
        public static final int SAVEARTICLERESPONSE_FIELD_NUMBER = 76;
        public static final int SAVECOMMENTRESPONSE_FIELD_NUMBER = 79;
        public static final int SAVEORDERRESPONSE_FIELD_NUMBER = 41;
        public static final int SAVETOPICRESPONSE_FIELD_NUMBER = 81;
        public static final int SCORECOMMODITYRESPONSE_FIELD_NUMBER = 59;
        public static final int SCOREORDERDETAILRESPONSE_FIELD_NUMBER = 63;
        /**
         * 15 is the last number whose key fits one byte: (15 << 3) | 2 = 122, just under 128.
         */
        public static final int SCORERESPONSE_FIELD_NUMBER = 15;
        public static final int SCREENEDLISTRESPONSE_FIELD_NUMBER = 82;
        public static final int SEARCHRESPONSE_FIELD_NUMBER = 24;
        public static final int SEARCHRESULTRESPONSE_FIELD_NUMBER = 23;
        public static final int SECTIONRESPONSE_FIELD_NUMBER = 58;
        public static final int SHOPCONFIGRESPONSE_FIELD_NUMBER = 84;
        public static final int SHOPDETAILRESPONSE_FIELD_NUMBER = 47;
        public static final int SHOPDETAILSRESPONSE_FIELD_NUMBER = 88;
        public static final int SHOPINFORESPONSE_FIELD_NUMBER = 46;
        public static final int SHOPORDERINFORESPONSE_FIELD_NUMBER = 97;
        public static final int SHOPORDERINFOV1RESPONSE_FIELD_NUMBER = 100;
        public static final int SHOPRECOMMENDRESPONSE_FIELD_NUMBER = 89;
        public static final int SHOPSEACHRESPONSE_FIELD_NUMBER = 90;
        public static final int SHOPTRANSLATERESPONSE_FIELD_NUMBER = 85;
        public static final int SIGNINFORESPONSE_FIELD_NUMBER = 53;
        public static final int SIGNRESPONSE_FIELD_NUMBER = 51;
        public static final int SUPPLEMENTARYSIGNRESPONSE_FIELD_NUMBER = 52;
        public static final int SYNCRESPONSE_FIELD_NUMBER = 28;
        public static final int THIRDLOGINRESPONSE_FIELD_NUMBER = 10;
        public static final int TICKETRESPONSE_FIELD_NUMBER = 43;
        public static final int TOPICDETAILRESPONSE_FIELD_NUMBER = 71;
        public static final int TOPICDRAFTSDETAILRESPONSE_FIELD_NUMBER = 80;
        public static final int TOPICRESPONSE_FIELD_NUMBER = 73;
        public static final int TOPICSTATUSRESPONSE_FIELD_NUMBER = 72;
        public static final int UPDATECHATRESPONSE_FIELD_NUMBER = 27;
        public static final int USERCOMMENTCOUNTRESPONSE_FIELD_NUMBER = 103;
        public static final int USERCOMMENTRESPONSE_FIELD_NUMBER = 104;
        public static final int USERECORDRESPONSE_FIELD_NUMBER = 49;
        /**
         * Zero means no case is set, and every helper stamps a nonzero number such as 38 or 4. Any
         * code that writes one of these two public fields must set the other to match. Otherwise a
         * later merge would cast data_ to the wrong type and throw ClassCastException.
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
         * Field 1 on the wire, read from tag 10. An empty string stands for "not set", which is
         * why VISIT tests isEmpty to decide whether each side has a value.
         */
        public String code_ = "";
    /**
     * Has the same empty-string start as code_, so getMsg and getMsgBytes never see null unless
     * something assigns it; it is unrelated to the payload getters whose names begin with Msg.
     */
    private String msg_ = "";

        static {
            // Freezes the shared default right after it is built. This runs once as the class
            // initializes, which finishes before any static method such as defaultInstance() can
            // return the object.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private, so new messages come only from inside this class. It sets nothing beyond the
         * field initializers, leaving both strings empty and dataCase_ at 0.
         */
        private responseMessage() {
        }

        /**
         * Static forwarder: it takes the target message as a parameter and makes one instance call
         * on it. A null message therefore throws NullPointerException before anything changes.
         */
        public static void applyClearCommodityDetailResponse(responseMessage message) {
            message.clearCommodityDetailResponse();
        }

        public static void applyClearRefundInfoResponse(responseMessage message) {
            message.clearRefundInfoResponse();
        }

        /**
         * Merge form: value is passed through untouched, and how it combines with a payload the
         * message already holds is decided inside mergeChannelInfoResponse, not here.
         */
        public static void applyMergeChannelInfoResponse(responseMessage message, InformationProto.ChannelInfoResponse value) {
            message.mergeChannelInfoResponse(value);
        }

        public static void applyMergePayResponse(responseMessage message, OrderProto.PayResponse value) {
            message.mergePayResponse(value);
        }

        /**
         * Set form for a payload that is already built. The message is changed in place and
         * nothing is returned, so callers go on using their own reference to it.
         */
        public static void applySetAfterSalesInfoV2Response(responseMessage message, MerchandiseProto.AfterSalesInfoV2Response value) {
            message.setAfterSalesInfoV2Response(value.toBuilder());
        }

        public static void applySetDivingShopListResponse(responseMessage message, ShopProto.DivingShopListResponse value) {
            message.setDivingShopListResponse(value.toBuilder());
        }

        public static void applySetMsgListResponse(responseMessage message, UserProto.MsgListResponse value) {
            message.setMsgListResponse(value.toBuilder());
        }

        public static void applySetSaveTopicResponse(responseMessage message, InformationProto.SaveTopicResponse value) {
            message.setSaveTopicResponse(value.toBuilder());
        }

        public static void applySetTopicStatusResponse(responseMessage message, InformationProto.TopicStatusResponse value) {
            message.setTopicStatusResponse(value.toBuilder());
        }
        /**
         * Clear forms take only the message, so a caller needs no payload object to undo an
         * earlier set of this kind.
         */
        public static void applyClearContentResponse(responseMessage message) {
            message.clearContentResponse();
        }

        public static void applyClearRegisterResponse(responseMessage message) {
            message.clearRegisterResponse();
        }

        public static void applyMergeChannelResponse(responseMessage message, InformationProto.ChannelResponse value) {
            message.mergeChannelResponse(value);
        }

        public static void applyMergeProductCategoryResponse(responseMessage message, EquipmentProto.ProductCategoryResponse value) {
            message.mergeProductCategoryResponse(value);
        }

        /**
         * Builder form: the builder itself is handed to setAfterSalesListResponse. Building it
         * happens there, not in this method.
         */
        public static void applySetAfterSalesListResponseBuilder(responseMessage message, MerchandiseProto.AfterSalesListResponse.Builder builderForValue) {
            message.setAfterSalesListResponse(builderForValue);
        }

        public static void applySetDraftsResponseBuilder(responseMessage message, UserProto.DraftsResponse.Builder builderForValue) {
            message.setDraftsResponse(builderForValue);
        }

        public static void applySetMsgResponseBuilder(responseMessage message, UserProto.MsgResponse.Builder builderForValue) {
            message.setMsgResponse(builderForValue);
        }

        public static void applySetScoreCommodityResponseBuilder(responseMessage message, UserProto.ScoreCommodityResponse.Builder builderForValue) {
            message.setScoreCommodityResponse(builderForValue);
        }

        public static void applySetUpdateChatResponseBuilder(responseMessage message, ChatProto.UpdateChatResponse.Builder builderForValue) {
            message.setUpdateChatResponse(builderForValue);
        }
        public static void applyClearCountryResponse(responseMessage message) {
            message.clearCountryResponse();
        }

        public static void applyClearSaveArticleResponse(responseMessage message) {
            message.clearSaveArticleResponse();
        }

        /**
         * Payload types come from several holder classes. Each forwarder ties one exact type to
         * one field method, so passing the wrong payload type fails at compile time instead of at
         * run time.
         */
        public static void applyMergeChatListResponse(responseMessage message, ChatProto.ChatListResponse value) {
            message.mergeChatListResponse(value);
        }

        public static void applyMergeProductDetailResponse(responseMessage message, EquipmentProto.ProductDetailResponse value) {
            message.mergeProductDetailResponse(value);
        }

        /**
         * Paired with applySetAfterSalesListResponseBuilder above: both reach the same setter, and
         * this one receives the payload already built.
         */
        public static void applySetAfterSalesListResponse(responseMessage message, MerchandiseProto.AfterSalesListResponse value) {
            message.setAfterSalesListResponse(value.toBuilder());
        }

        public static void applySetDraftsResponse(responseMessage message, UserProto.DraftsResponse value) {
            message.setDraftsResponse(value.toBuilder());
        }

        public static void applySetMsgResponse(responseMessage message, UserProto.MsgResponse value) {
            message.setMsgResponse(value.toBuilder());
        }

        public static void applySetScoreCommodityResponse(responseMessage message, UserProto.ScoreCommodityResponse value) {
            message.setScoreCommodityResponse(value.toBuilder());
        }

        public static void applySetUpdateChatResponse(responseMessage message, ChatProto.UpdateChatResponse value) {
            message.setUpdateChatResponse(value.toBuilder());
        }
        /**
         * Goes through clearData, which is named for the whole payload slot rather than one kind,
         * so the caller need not know which kind the message currently holds.
         */
        public static void applyClearData(responseMessage message) {
            message.clearData();
        }

        public static void applyClearSaveCommentResponse(responseMessage message) {
            message.clearSaveCommentResponse();
        }

        public static void applyMergeChatMsgResponse(responseMessage message, ChatProto.ChatMsgResponse value) {
            message.mergeChatMsgResponse(value);
        }

        public static void applyMergeProductListResponse(responseMessage message, EquipmentProto.ProductListResponse value) {
            message.mergeProductListResponse(value);
        }

        /**
         * The V2 list has its own field method, separate from the unversioned one above, so
         * setting one form goes through a different method than the other.
         */
        public static void applySetAfterSalesListV2ResponseBuilder(responseMessage message, MerchandiseProto.AfterSalesListV2Response.Builder builderForValue) {
            message.setAfterSalesListV2Response(builderForValue);
        }

        public static void applySetExchangeCommodityResponseBuilder(responseMessage message, UserProto.ExchangeCommodityResponse.Builder builderForValue) {
            message.setExchangeCommodityResponse(builderForValue);
        }

        public static void applySetMyFollowResponseBuilder(responseMessage message, InformationProto.MyFollowResponse.Builder builderForValue) {
            message.setMyFollowResponse(builderForValue);
        }

        public static void applySetScoreOrderDetailResponseBuilder(responseMessage message, UserProto.ScoreOrderDetailResponse.Builder builderForValue) {
            message.setScoreOrderDetailResponse(builderForValue);
        }

        public static void applySetUseRecordResponseBuilder(responseMessage message, OrderProto.UseRecordResponse.Builder builderForValue) {
            message.setUseRecordResponse(builderForValue);
        }
        public static void applyClearDivingDetailResponse(responseMessage message) {
            message.clearDivingDetailResponse();
        }

        public static void applyClearSaveOrderResponse(responseMessage message) {
            message.clearSaveOrderResponse();
        }

        public static void applyMergeCheckAddressFreeResponse(responseMessage message, MerchandiseProto.CheckAddressFreeResponse value) {
            message.mergeCheckAddressFreeResponse(value);
        }

        public static void applyMergeProvinceResponse(responseMessage message, ShopProto.ProvinceResponse value) {
            message.mergeProvinceResponse(value);
        }

        /**
         * Built-payload twin of the V2 builder forwarder above; the two forms differ only in the
         * argument type passed to setAfterSalesListV2Response.
         */
        public static void applySetAfterSalesListV2Response(responseMessage message, MerchandiseProto.AfterSalesListV2Response value) {
            message.setAfterSalesListV2Response(value.toBuilder());
        }

        public static void applySetExchangeCommodityResponse(responseMessage message, UserProto.ExchangeCommodityResponse value) {
            message.setExchangeCommodityResponse(value.toBuilder());
        }

        public static void applySetMyFollowResponse(responseMessage message, InformationProto.MyFollowResponse value) {
            message.setMyFollowResponse(value.toBuilder());
        }

        public static void applySetScoreOrderDetailResponse(responseMessage message, UserProto.ScoreOrderDetailResponse value) {
            message.setScoreOrderDetailResponse(value.toBuilder());
        }

        public static void applySetUseRecordResponse(responseMessage message, OrderProto.UseRecordResponse value) {
            message.setUseRecordResponse(value.toBuilder());
        }
        public static void applyClearDivingShopListResponse(responseMessage message) {
            message.clearDivingShopListResponse();
        }

        public static void applyClearSaveTopicResponse(responseMessage message) {
            message.clearSaveTopicResponse();
        }

        public static void applyMergeCheckVersionResponse(responseMessage message, UserProto.CheckVersionResponse value) {
            message.mergeCheckVersionResponse(value);
        }

        /**
         * Merge forwarder for a PushProto type. Like every merge form it adds no checks, so any
         * rule about null or an existing payload lives in mergeQueryNotifySwitchResponse.
         */
        public static void applyMergeQueryNotifySwitchResponse(responseMessage message, PushProto.QueryNotifySwitchResponse value) {
            message.mergeQueryNotifySwitchResponse(value);
        }

        public static void applySetArticleDetailResponseBuilder(responseMessage message, InformationProto.ArticleDetailResponse.Builder builderForValue) {
            message.setArticleDetailResponse(builderForValue);
        }

        public static void applySetExchangeRecordResponseBuilder(responseMessage message, UserProto.ExchangeRecordResponse.Builder builderForValue) {
            message.setExchangeRecordResponse(builderForValue);
        }

        /**
         * Builder form for the MyResponse payload; the caller's builder object is what
         * setMyResponse receives.
         */
        public static void applySetMyResponseBuilder(responseMessage message, UserProto.MyResponse.Builder builderForValue) {
            message.setMyResponse(builderForValue);
        }

        public static void applySetScoreResponseBuilder(responseMessage message, UserProto.ScoreResponse.Builder builderForValue) {
            message.setScoreResponse(builderForValue);
        }

        public static void applySetUserCommentCountResponseBuilder(responseMessage message, MerchandiseProto.UserCommentCountResponse.Builder builderForValue) {
            message.setUserCommentCountResponse(builderForValue);
        }
        public static void applyClearDraftsResponse(responseMessage message) {
            message.clearDraftsResponse();
        }

        public static void applyClearScoreCommodityResponse(responseMessage message) {
            message.clearScoreCommodityResponse();
        }

        public static void applyMergeCityResponse(responseMessage message, ShopProto.CityResponse value) {
            message.mergeCityResponse(value);
        }

        public static void applyMergeRecommendResponse(responseMessage message, ShopProto.RecommendResponse value) {
            message.mergeRecommendResponse(value);
        }

        public static void applySetArticleDetailResponse(responseMessage message, InformationProto.ArticleDetailResponse value) {
            message.setArticleDetailResponse(value.toBuilder());
        }

        public static void applySetExchangeRecordResponse(responseMessage message, UserProto.ExchangeRecordResponse value) {
            message.setExchangeRecordResponse(value.toBuilder());
        }

        /**
         * Built form of the MyResponse setter just above it; both forwarders resolve to the same
         * instance method name.
         */
        public static void applySetMyResponse(responseMessage message, UserProto.MyResponse value) {
            message.setMyResponse(value.toBuilder());
        }

        public static void applySetScoreResponse(responseMessage message, UserProto.ScoreResponse value) {
            message.setScoreResponse(value.toBuilder());
        }

        public static void applySetUserCommentCountResponse(responseMessage message, MerchandiseProto.UserCommentCountResponse value) {
            message.setUserCommentCountResponse(value.toBuilder());
        }
        public static void applyClearExchangeCommodityResponse(responseMessage message) {
            message.clearExchangeCommodityResponse();
        }

        public static void applyClearScoreOrderDetailResponse(responseMessage message) {
            message.clearScoreOrderDetailResponse();
        }

        public static void applyMergeClickResponse(responseMessage message, InformationProto.ClickResponse value) {
            message.mergeClickResponse(value);
        }

        public static void applyMergeRefundInfoResponse(responseMessage message, OrderProto.RefundInfoResponse value) {
            message.mergeRefundInfoResponse(value);
        }

        public static void applySetArticleStatusResponseBuilder(responseMessage message, InformationProto.ArticleStatusResponse.Builder builderForValue) {
            message.setArticleStatusResponse(builderForValue);
        }

        public static void applySetFindCusJiqirenResponseBuilder(responseMessage message, MerchandiseProto.FindCusJiqirenResponse.Builder builderForValue) {
            message.setFindCusJiqirenResponse(builderForValue);
        }

        public static void applySetMyShopCollectResponseBuilder(responseMessage message, MerchandiseProto.MyShopCollectResponse.Builder builderForValue) {
            message.setMyShopCollectResponse(builderForValue);
        }

        /**
         * The forwarder keeps the setter's spelling, setScreenedlistResponse, so a search for the
         * field method finds this wrapper too.
         */
        public static void applySetScreenedlistResponseBuilder(responseMessage message, UserProto.ScreenedlistResponse.Builder builderForValue) {
            message.setScreenedlistResponse(builderForValue);
        }

        public static void applySetUserCommentResponseBuilder(responseMessage message, MerchandiseProto.UserCommentResponse.Builder builderForValue) {
            message.setUserCommentResponse(builderForValue);
        }
        public static void applyClearExchangeRecordResponse(responseMessage message) {
            message.clearExchangeRecordResponse();
        }

        public static void applyClearScoreResponse(responseMessage message) {
            message.clearScoreResponse();
        }

        public static void applyMergeCommentDetailResponse(responseMessage message, CommentProto.CommentDetailResponse value) {
            message.mergeCommentDetailResponse(value);
        }

        public static void applyMergeRegisterResponse(responseMessage message, UserProto.RegisterResponse value) {
            message.mergeRegisterResponse(value);
        }

        public static void applySetArticleStatusResponse(responseMessage message, InformationProto.ArticleStatusResponse value) {
            message.setArticleStatusResponse(value.toBuilder());
        }

        public static void applySetFindCusJiqirenResponse(responseMessage message, MerchandiseProto.FindCusJiqirenResponse value) {
            message.setFindCusJiqirenResponse(value.toBuilder());
        }

        public static void applySetMyShopCollectResponse(responseMessage message, MerchandiseProto.MyShopCollectResponse value) {
            message.setMyShopCollectResponse(value.toBuilder());
        }

        public static void applySetScreenedlistResponse(responseMessage message, UserProto.ScreenedlistResponse value) {
            message.setScreenedlistResponse(value.toBuilder());
        }

        public static void applySetUserCommentResponse(responseMessage message, MerchandiseProto.UserCommentResponse value) {
            message.setUserCommentResponse(value.toBuilder());
        }
        /**
         * Clear form for the FindCusJiqiren payload. Its set counterparts appear earlier, at 407
         * and 442.
         */
        public static void applyClearFindCusJiqirenResponse(responseMessage message) {
            message.clearFindCusJiqirenResponse();
        }

        public static void applyClearScreenedlistResponse(responseMessage message) {
            message.clearScreenedlistResponse();
        }

        public static void applyMergeCommodityDetailResponse(responseMessage message, UserProto.CommodityDetailResponse value) {
            message.mergeCommodityDetailResponse(value);
        }

        public static void applyMergeSaveArticleResponse(responseMessage message, InformationProto.SaveArticleResponse value) {
            message.mergeSaveArticleResponse(value);
        }

        public static void applySetBlacklistResponseBuilder(responseMessage message, UserProto.BlacklistResponse.Builder builderForValue) {
            message.setBlacklistResponse(builderForValue);
        }

        public static void applySetFindCusKaichanResponseBuilder(responseMessage message, MerchandiseProto.FindCusKaichanResponse.Builder builderForValue) {
            message.setFindCusKaichanResponse(builderForValue);
        }

        public static void applySetMyShopOrderResponseBuilder(responseMessage message, MerchandiseProto.MyShopOrderResponse.Builder builderForValue) {
            message.setMyShopOrderResponse(builderForValue);
        }

        /**
         * Builder form for an EsProto type. It is passed through exactly like the local payload
         * types, with nothing special about where the type comes from.
         */
        public static void applySetSearchResponseBuilder(responseMessage message, EsProto.SearchResponse.Builder builderForValue) {
            message.setSearchResponse(builderForValue);
        }
        /**
         * Returns the same frozen object on every call. Callers get no fresh message from it and
         * can compare against it by identity.
         */
        public static responseMessage defaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void applyClearFindCusKaichanResponse(responseMessage message) {
            message.clearFindCusKaichanResponse();
        }

        public static void applyClearSearchResponse(responseMessage message) {
            message.clearSearchResponse();
        }

        /**
         * Merge form for ContentResponse. The clear form for the same field,
         * applyClearContentResponse, is defined earlier.
         */
        public static void applyMergeContentResponse(responseMessage message, MerchandiseProto.ContentResponse value) {
            message.mergeContentResponse(value);
        }

        public static void applyMergeSaveCommentResponse(responseMessage message, CommentProto.SaveCommentResponse value) {
            message.mergeSaveCommentResponse(value);
        }

        public static void applySetBlacklistResponse(responseMessage message, UserProto.BlacklistResponse value) {
            message.setBlacklistResponse(value.toBuilder());
        }

        /**
         * Last set forwarder. It does no null check of its own, so what a null value does depends
         * entirely on setFindCusKaichanResponse.
         */
        public static void applySetFindCusKaichanResponse(responseMessage message, MerchandiseProto.FindCusKaichanResponse value) {
            message.setFindCusKaichanResponse(value.toBuilder());
        }

        private void clearAddOrderV1Response() {
            // The guard keeps unrelated payloads intact: with dataCase_ at 108, calling this
            // method changes nothing, because 108 belongs to the V2 response.
            if (dataCase_ == 99) {
                // Case and payload are reset together, so a case of 0 always goes with a null
                // payload in these methods.
                dataCase_ = 0;
                // Dropping the reference releases the old payload object rather than leaving it
                // reachable behind a zero case.
                data_ = null;
            }
        }

        private void clearAddOrderV2Response() {
            if (dataCase_ == 108) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        /**
         * Field numbers are not in declaration order: 57 here follows 108. Each method must
         * compare against its own field's number, not against its position in the class.
         */
        private void clearAddressInfoResponse() {
            if (dataCase_ == 57) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesInfoResponse() {
            if (dataCase_ == 106) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesInfoV2Response() {
            if (dataCase_ == 111) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesListResponse() {
            if (dataCase_ == 105) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearAfterSalesListV2Response() {
            if (dataCase_ == 110) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearArticleDetailResponse() {
            if (dataCase_ == 75) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearArticleStatusResponse() {
            if (dataCase_ == 77) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearBlacklistResponse() {
            // Same guard pattern with field 12. A wrong number here would clear some other
            // member's payload.
            if (dataCase_ == 12) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearBrandDetailResponse() {
            if (dataCase_ == 31) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearBrandListResponse() {
            if (dataCase_ == 30) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCartCountResponse() {
            if (dataCase_ == 94) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCartListResponse() {
            if (dataCase_ == 91) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCertDetailResponse() {
            if (dataCase_ == 19) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCertListResponse() {
            if (dataCase_ == 18) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChannelInfoResponse() {
            if (dataCase_ == 74) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChannelResponse() {
            if (dataCase_ == 78) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChatListResponse() {
            if (dataCase_ == 25) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearChatMsgResponse() {
            if (dataCase_ == 26) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCheckAddressFreeResponse() {
            if (dataCase_ == 92) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCheckVersionResponse() {
            // Field 9 is the smallest case number in this block. Any positive value marks a set
            // member, and only 0 means empty.
            if (dataCase_ == 9) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCityResponse() {
            if (dataCase_ == 39) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearClickResponse() {
            if (dataCase_ == 64) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        private void clearCode() {
            // Reads the default instance's code instead of writing a literal, so a cleared code
            // always equals whatever an unset message reports.
            code_ = getDefaultInstance().getCode();
        }

        private void setCode(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            code_ = value;
        }

        private void setCodeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            code_ = value.toStringUtf8();
        }

        private void setMsg(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            msg_ = value;
        }

        private void setMsgBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            msg_ = value.toStringUtf8();
        }

        private void clearCommentDetailResponse() {
            // Last oneof clear shown. It follows the same compare-then-reset rule for field 21.
            if (dataCase_ == 21) {
                dataCase_ = 0;
                data_ = null;
            }
        }

        /**
         * Clears only when the slot holds kind 60. For example, with dataCase_ at 87 the test 87
         * == 60 fails and data_ is kept, so clearing a kind that is not active never destroys
         * another kind's payload.
         */
        private void clearCommodityDetailResponse() {
            if (this.dataCase_ == 60) {
                this.dataCase_ = 0;
                // Nulling data_ as well as resetting the case keeps the slot consistent: a case of
                // 0 with an object still referenced would leave data_ holding a payload that no
                // case number describes.
                this.data_ = null;
            }
        }

        /**
         * Same guarded reset for kind 87. A second call is harmless, because it finds dataCase_
         * already at 0 and the test fails.
         */
        private void clearContentResponse() {
            if (this.dataCase_ == 87) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * The guard on 37 makes this a no-op while kind 7 is set, even though
         * clearGetCountryResponse, which checks 7, also concerns countries.
         */
        private void clearCountryResponse() {
            if (this.dataCase_ == 37) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Resets the whole slot whatever kind is active. Unlike the per-kind clears it needs no
         * matching number, and it always leaves dataCase_ at 0 and data_ at null.
         */
        private void clearData() {
            this.dataCase_ = 0;
            this.data_ = null;
        }

        /**
         * Acts only for kind 36. Kind 35, checked by clearDivingShopListResponse, is a separate
         * case even though the numbers sit next to each other, so each must be cleared by its own
         * method.
         */
        private void clearDivingDetailResponse() {
            if (this.dataCase_ == 36) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 35; while kind 36 is set, this leaves the diving detail payload in place.
         */
        private void clearDivingShopListResponse() {
            if (this.dataCase_ == 35) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 14. When dataCase_ is already 0 the test fails and nothing changes, so clearing an
         * empty message is a no-op.
         */
        private void clearDraftsResponse() {
            if (this.dataCase_ == 14) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 61. Its neighbours 60 and 62 belong to the commodity detail and exchange record
         * clears, and each clear matches exactly one number, never a range.
         */
        private void clearExchangeCommodityResponse() {
            if (this.dataCase_ == 61) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 62; with an exchange commodity payload (61) active, this leaves the slot unchanged.
         */
        private void clearExchangeRecordResponse() {
            if (this.dataCase_ == 62) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 113. The numbers used for dataCase_ are not contiguous and run from 3 to past 100,
         * so no check here relies on an ordered or bounded range.
         */
        private void clearFindCusJiqirenResponse() {
            if (this.dataCase_ == 113) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 114, the highest number any clear here checks.
         */
        private void clearFindCusKaichanResponse() {
            if (this.dataCase_ == 114) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 112. The three FindCus clears use 112, 113 and 114, so clearing one never removes
         * another.
         */
        private void clearFindCusQuestionResponse() {
            if (this.dataCase_ == 112) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 107; it matches no other clear, so only a phone lookup payload is removed.
         */
        private void clearFindCustomerPhoneResponse() {
            if (this.dataCase_ == 107) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 56. The area, city and province lookups use 56, 55 and 54, while
         * clearProvinceResponse uses 38, so the two province clears never touch each other's
         * payload.
         */
        private void clearGetAreaResponse() {
            if (this.dataCase_ == 56) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 55; an area payload (56) or province payload (54) in the slot survives this call.
         */
        private void clearGetCityResponse() {
            if (this.dataCase_ == 55) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 7, which differs from the 37 checked by clearCountryResponse; a message holding
         * either country payload needs the matching clear.
         */
        private void clearGetCountryResponse() {
            if (this.dataCase_ == 7) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 54, paired with the city and area lookups at 55 and 56.
         */
        private void clearGetProvinceResponse() {
            if (this.dataCase_ == 54) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 50; only a system config payload is removed.
         */
        private void clearGetSystemConfigResponse() {
            if (this.dataCase_ == 50) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 48. clearTicketResponse checks 43, so the two ticket clears are independent.
         */
        private void clearGetTicketResponse() {
            if (this.dataCase_ == 48) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 5; any other kind in the slot is left as it is.
         */
        private void clearGetUserInfoResponse() {
            if (this.dataCase_ == 5) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 69, which sits next to clearMyFollowResponse at 68 and clearNearbyInfoResponse at
         * 70.
         */
        private void clearHomeFollowResponse() {
            if (this.dataCase_ == 69) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 22; search kinds 23 and 24 are cleared by their own methods.
         */
        private void clearHotKeywordResponse() {
            if (this.dataCase_ == 22) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 86. The hot notes family uses 65, 66, 67 and 86, each with its own guard.
         */
        private void clearHotNotesDynamicResponse() {
            if (this.dataCase_ == 86) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 66; a hot recommend payload (65) is not affected.
         */
        private void clearHotNotesResponse() {
            if (this.dataCase_ == 66) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 65.
         */
        private void clearHotRecommendNotesResponse() {
            if (this.dataCase_ == 65) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 67.
         */
        private void clearHotUserDetailResponse() {
            if (this.dataCase_ == 67) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 13; only the blacklist check payload is dropped.
         */
        private void clearIsBlacklistResponse() {
            if (this.dataCase_ == 13) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 17, next to clearOrgNameResponse at 16.
         */
        private void clearLevelNameResponse() {
            if (this.dataCase_ == 17) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 4. A message holding a mobile login payload (11) or a third-party login payload
         * (10) is left unchanged by this method.
         */
        private void clearLoginResponse() {
            if (this.dataCase_ == 4) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 11.
         */
        private void clearMobileLoginResponse() {
            if (this.dataCase_ == 11) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Restores the text from the shared default instance rather than from a literal, so after
         * this call msg_ equals whatever getMsg reports on DEFAULT_INSTANCE; data_ and dataCase_
         * are not touched.
         */
        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        /**
         * Kind 20; clearing a message list does nothing to the text in msg_.
         */
        private void clearMsgListResponse() {
            if (this.dataCase_ == 20) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 8. This is separate from clearMsg, which resets the text field, and from
         * clearMsgListResponse, which checks 20.
         */
        private void clearMsgResponse() {
            if (this.dataCase_ == 8) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 68.
         */
        private void clearMyFollowResponse() {
            if (this.dataCase_ == 68) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 6.
         */
        private void clearMyResponse() {
            if (this.dataCase_ == 6) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 93.
         */
        private void clearMyShopCollectResponse() {
            if (this.dataCase_ == 93) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 95. The V1 variant checks 98, so clearing one order list kind leaves the other in
         * place.
         */
        private void clearMyShopOrderResponse() {
            if (this.dataCase_ == 95) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 98; a plain order list payload (95) survives this call.
         */
        private void clearMyShopOrderV1Response() {
            if (this.dataCase_ == 98) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 83.
         */
        private void clearMyShopResponse() {
            if (this.dataCase_ == 83) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 70.
         */
        private void clearNearbyInfoResponse() {
            if (this.dataCase_ == 70) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 102. The order comment clears use 101, 102 and 109, all independent of one another.
         */
        private void clearOrderCommentInfoResponse() {
            if (this.dataCase_ == 102) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 101.
         */
        private void clearOrderCommentResponse() {
            if (this.dataCase_ == 101) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 109; the V2 number is not adjacent to 101 and 102, so nothing can be inferred from
         * the order of the numbers.
         */
        private void clearOrderCommentV2Response() {
            if (this.dataCase_ == 109) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 44. clearShopOrderInfoResponse uses 97, so the two order detail clears never
         * overlap.
         */
        private void clearOrderDetailResponse() {
            if (this.dataCase_ == 44) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 16.
         */
        private void clearOrgNameResponse() {
            if (this.dataCase_ == 16) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 42, which lies between clearSaveOrderResponse at 41 and clearTicketResponse at 43.
         */
        private void clearPayResponse() {
            if (this.dataCase_ == 42) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 34. The product clears use 32, 33 and 34, one number each.
         */
        private void clearProductCategoryResponse() {
            if (this.dataCase_ == 34) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 33.
         */
        private void clearProductDetailResponse() {
            if (this.dataCase_ == 33) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 32.
         */
        private void clearProductListResponse() {
            if (this.dataCase_ == 32) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 38, distinct from clearGetProvinceResponse at 54.
         */
        private void clearProvinceResponse() {
            if (this.dataCase_ == 38) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 29.
         */
        private void clearQueryNotifySwitchResponse() {
            if (this.dataCase_ == 29) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 40. clearShopRecommendResponse checks 89, so the two recommend payloads are cleared
         * separately.
         */
        private void clearRecommendResponse() {
            if (this.dataCase_ == 40) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 45.
         */
        private void clearRefundInfoResponse() {
            if (this.dataCase_ == 45) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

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

        /**
         * Kind 76. The save clears use 41, 76, 79 and 81, each guarding only its own payload.
         */
        private void clearSaveArticleResponse() {
            if (this.dataCase_ == 76) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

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
         * Kind 41.
         */
        private void clearSaveOrderResponse() {
            if (this.dataCase_ == 41) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 81.
         */
        private void clearSaveTopicResponse() {
            if (this.dataCase_ == 81) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 59. The score related clears use 15, 59 and 63.
         */
        private void clearScoreCommodityResponse() {
            if (this.dataCase_ == 59) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 63.
         */
        private void clearScoreOrderDetailResponse() {
            if (this.dataCase_ == 63) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 15.
         */
        private void clearScoreResponse() {
            if (this.dataCase_ == 15) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 82.
         */
        private void clearScreenedlistResponse() {
            if (this.dataCase_ == 82) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 24. clearSearchResultResponse checks 23, so one search payload never removes the
         * other.
         */
        private void clearSearchResponse() {
            if (this.dataCase_ == 24) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 23.
         */
        private void clearSearchResultResponse() {
            if (this.dataCase_ == 23) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 58.
         */
        private void clearSectionResponse() {
            if (this.dataCase_ == 58) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 84.
         */
        private void clearShopConfigResponse() {
            if (this.dataCase_ == 84) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 47. clearShopDetailsResponse checks 88, so the singular and plural names refer to
         * different kinds.
         */
        private void clearShopDetailResponse() {
            if (this.dataCase_ == 47) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 88.
         */
        private void clearShopDetailsResponse() {
            if (this.dataCase_ == 88) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 46.
         */
        private void clearShopInfoResponse() {
            if (this.dataCase_ == 46) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 97. The V1 variant checks 100, so each shop order info kind needs its own clear.
         */
        private void clearShopOrderInfoResponse() {
            if (this.dataCase_ == 97) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 100.
         */
        private void clearShopOrderInfoV1Response() {
            if (this.dataCase_ == 100) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 89.
         */
        private void clearShopRecommendResponse() {
            if (this.dataCase_ == 89) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 90.
         */
        private void clearShopSeachResponse() {
            if (this.dataCase_ == 90) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 85.
         */
        private void clearShopTranslateResponse() {
            if (this.dataCase_ == 85) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 53. The sign clears use 51, 52 and 53, one number apiece.
         */
        private void clearSignInfoResponse() {
            if (this.dataCase_ == 53) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 51.
         */
        private void clearSignResponse() {
            if (this.dataCase_ == 51) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 52.
         */
        private void clearSupplementarySignResponse() {
            if (this.dataCase_ == 52) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 28, next to clearUpdateChatResponse at 27.
         */
        private void clearSyncResponse() {
            if (this.dataCase_ == 28) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 10.
         */
        private void clearThirdLoginResponse() {
            if (this.dataCase_ == 10) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 43.
         */
        private void clearTicketResponse() {
            if (this.dataCase_ == 43) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 71. The topic clears use 71, 72, 73 and 80.
         */
        private void clearTopicDetailResponse() {
            if (this.dataCase_ == 71) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 80.
         */
        private void clearTopicDraftsDetailResponse() {
            if (this.dataCase_ == 80) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 73.
         */
        private void clearTopicResponse() {
            if (this.dataCase_ == 73) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 72.
         */
        private void clearTopicStatusResponse() {
            if (this.dataCase_ == 72) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 27.
         */
        private void clearUpdateChatResponse() {
            if (this.dataCase_ == 27) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 49.
         */
        private void clearUseRecordResponse() {
            if (this.dataCase_ == 49) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 103. clearUserCommentResponse checks 104, so clearing the count keeps a comment
         * list payload and the other way round.
         */
        private void clearUserCommentCountResponse() {
            if (this.dataCase_ == 103) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Kind 104.
         */
        private void clearUserCommentResponse() {
            if (this.dataCase_ == 104) {
                this.dataCase_ = 0;
                this.data_ = null;
            }
        }

        /**
         * Public static entry point that forwards to the instance clear for the same payload,
         * since this class keeps its clear methods private. message is dereferenced at once, so
         * passing null throws NullPointerException.
         */
        public static void resetAfterSalesInfoResponse(responseMessage message) {
            message.clearAfterSalesInfoResponse();
        }

        /**
         * Forwards to clearMobileLoginResponse, so the slot is emptied only when dataCase_ is 11.
         */
        public static void resetMobileLogin(responseMessage message) {
            message.clearMobileLoginResponse();
        }

        /**
         * Forwards to clearTopicDraftsDetailResponse; nothing changes unless dataCase_ is 80.
         */
        public static void resetTopicDraftsDetail(responseMessage message) {
            message.clearTopicDraftsDetailResponse();
        }

        /**
         * Passes value straight to mergeHotKeywordResponse on message. Nothing is checked or
         * copied here, so what happens on null depends on that method.
         */
        public static void applyMergeHotKeywordResponse(responseMessage message, EsProto.HotKeywordResponse value) {
            message.mergeHotKeywordResponse(value);
        }

        /**
         * Straight pass-through to mergeSignInfoResponse with no checks of its own.
         */
        public static void applyMergeSignInfoResponse(responseMessage message, UserProto.SignInfoResponse value) {
            message.mergeSignInfoResponse(value);
        }

        /**
         * Builder overload: passes the builder itself, not a built message, to setChatMsgResponse.
         * applySetChatMsgResponse is the matching overload for a built ChatMsgResponse.
         */
        public static void applySetChatMsgResponseBuilder(responseMessage message, ChatProto.ChatMsgResponse.Builder builderForValue) {
            message.setChatMsgResponse(builderForValue);
        }

        /**
         * Builder overload of applySetHomeFollowResponse; the payload kind it concerns is cleared
         * by clearHomeFollowResponse at 69.
         */
        public static void applySetHomeFollowResponseBuilder(responseMessage message, InformationProto.HomeFollowResponse.Builder builderForValue) {
            message.setHomeFollowResponse(builderForValue);
        }

        /**
         * Builder overload; the product category kind it sets is cleared by
         * clearProductCategoryResponse at 34.
         */
        public static void applySetProductCategoryResponseBuilder(responseMessage message, EquipmentProto.ProductCategoryResponse.Builder builderForValue) {
            message.setProductCategoryResponse(builderForValue);
        }

        /**
         * Builder overload for the shop search payload, whose clear checks kind 90.
         */
        public static void applySetShopSeachResponseBuilder(responseMessage message, MerchandiseProto.ShopSeachResponse.Builder builderForValue) {
            message.setShopSeachResponse(builderForValue);
        }

        /**
         * Forwards to the V2 after-sales info clear; it is separate from
         * resetAfterSalesInfoResponse.
         */
        public static void resetAfterSalesInfoV2(responseMessage message) {
            message.clearAfterSalesInfoV2Response();
        }

        /**
         * Resets only the text field through clearMsg; any payload in data_ stays set.
         */
        public static void resetMsgText(responseMessage message) {
            message.clearMsg();
        }

        /**
         * Forwards to clearTopicResponse, which acts only for kind 73, so kinds 71, 72 and 80 are
         * kept.
         */
        public static void resetTopic(responseMessage message) {
            message.clearTopicResponse();
        }

        /**
         * Pass-through to mergeHotNotesDynamicResponse; the clear for this kind checks 86.
         */
        public static void applyMergeHotNotesDynamicResponse(responseMessage message, InformationProto.HotNotesDynamicResponse value) {
            message.mergeHotNotesDynamicResponse(value);
        }

        public static void applyMergeSignResponse(responseMessage message, UserProto.SignResponse value) {
            message.mergeSignResponse(value);
        }

        /**
         * Direct overload that takes an already built ChatMsgResponse instead of a builder.
         */
        public static void applySetChatMsgResponse(responseMessage message, ChatProto.ChatMsgResponse value) {
            message.setChatMsgResponse(value.toBuilder());
        }

        public static void applySetHomeFollowResponse(responseMessage message, InformationProto.HomeFollowResponse value) {
            message.setHomeFollowResponse(value.toBuilder());
        }

        public static void applySetProductCategoryResponse(responseMessage message, EquipmentProto.ProductCategoryResponse value) {
            message.setProductCategoryResponse(value.toBuilder());
        }

        public static void applySetShopSeachResponse(responseMessage message, MerchandiseProto.ShopSeachResponse value) {
            message.setShopSeachResponse(value.toBuilder());
        }

        /**
         * Forwards to the after-sales list clear; the V2 list has its own reset.
         */
        public static void resetAfterSalesList(responseMessage message) {
            message.clearAfterSalesListResponse();
        }

        /**
         * Forwards to clearMsgListResponse, which acts only for kind 20.
         */
        public static void resetMsgList(responseMessage message) {
            message.clearMsgListResponse();
        }

        /**
         * Forwards to clearTopicStatusResponse, which acts only for kind 72.
         */
        public static void resetTopicStatus(responseMessage message) {
            message.clearTopicStatusResponse();
        }

        public static void applyMergeHotNotesResponse(responseMessage message, InformationProto.HotNotesResponse value) {
            message.mergeHotNotesResponse(value);
        }

        public static void applyMergeSupplementarySignResponse(responseMessage message, UserProto.SupplementarySignResponse value) {
            message.mergeSupplementarySignResponse(value);
        }

        /**
         * Builder overload for the address check payload; applySetCheckAddressFreeResponse takes
         * the built form.
         */
        public static void applySetCheckAddressFreeResponseBuilder(responseMessage message, MerchandiseProto.CheckAddressFreeResponse.Builder builderForValue) {
            message.setCheckAddressFreeResponse(builderForValue);
        }

        public static void applySetHotKeywordResponseBuilder(responseMessage message, EsProto.HotKeywordResponse.Builder builderForValue) {
            message.setHotKeywordResponse(builderForValue);
        }

        public static void applySetProductDetailResponseBuilder(responseMessage message, EquipmentProto.ProductDetailResponse.Builder builderForValue) {
            message.setProductDetailResponse(builderForValue);
        }

        public static void applySetShopTranslateResponseBuilder(responseMessage message, ShopProto.ShopTranslateResponse.Builder builderForValue) {
            message.setShopTranslateResponse(builderForValue);
        }

        /**
         * Forwards to the V2 after-sales list clear; the non-V2 list is untouched unless
         * resetAfterSalesList is also called.
         */
        public static void resetAfterSalesListV2(responseMessage message) {
            message.clearAfterSalesListV2Response();
        }

        /**
         * Clears the payload of kind 8, unlike resetMsgText, which clears the text field; the two
         * names are easy to confuse.
         */
        public static void resetMsgResponse(responseMessage message) {
            message.clearMsgResponse();
        }

        /**
         * Forwards to clearUpdateChatResponse, which acts only for kind 27.
         */
        public static void resetUpdateChat(responseMessage message) {
            message.clearUpdateChatResponse();
        }

        public static void applyMergeHotRecommendNotesResponse(responseMessage message, InformationProto.HotRecommendNotesResponse value) {
            message.mergeHotRecommendNotesResponse(value);
        }

        /**
         * Pass-through to mergeSyncResponse; the clear for this kind checks 28.
         */
        public static void applyMergeSyncResponse(responseMessage message, ChatProto.SyncResponse value) {
            message.mergeSyncResponse(value);
        }

        public static void applySetCheckAddressFreeResponse(responseMessage message, MerchandiseProto.CheckAddressFreeResponse value) {
            message.setCheckAddressFreeResponse(value.toBuilder());
        }

        public static void applySetHotKeywordResponse(responseMessage message, EsProto.HotKeywordResponse value) {
            message.setHotKeywordResponse(value.toBuilder());
        }

        public static void applySetProductDetailResponse(responseMessage message, EquipmentProto.ProductDetailResponse value) {
            message.setProductDetailResponse(value.toBuilder());
        }

        public static void applySetShopTranslateResponse(responseMessage message, ShopProto.ShopTranslateResponse value) {
            message.setShopTranslateResponse(value.toBuilder());
        }

        /**
         * Returns the one DEFAULT_INSTANCE every time, never a fresh object. The static reset and
         * apply methods mutate whatever message they receive, so passing this instance to them
         * would change it for every caller and for clearMsg.
         */
        public static responseMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static void resetArticleDetail(responseMessage message) {
            message.clearArticleDetailResponse();
        }

        /**
         * Forwards to clearMyFollowResponse, which acts only for kind 68.
         */
        public static void resetMyFollow(responseMessage message) {
            message.clearMyFollowResponse();
        }

        /**
         * Forwards to clearUseRecordResponse, which acts only for kind 49.
         */
        public static void resetUseRecord(responseMessage message) {
            message.clearUseRecordResponse();
        }

        public static void applyMergeHotUserDetailResponse(responseMessage message, InformationProto.HotUserDetailResponse value) {
            message.mergeHotUserDetailResponse(value);
        }

        public static void applyMergeThirdLoginResponse(responseMessage message, UserProto.ThirdLoginResponse value) {
            message.mergeThirdLoginResponse(value);
        }

        /**
         * Builder overload for the version check payload; applySetCheckVersionResponse takes the
         * built form.
         */
        public static void applySetCheckVersionResponseBuilder(responseMessage message, UserProto.CheckVersionResponse.Builder builderForValue) {
            message.setCheckVersionResponse(builderForValue);
        }

        public static void applySetHotNotesDynamicResponseBuilder(responseMessage message, InformationProto.HotNotesDynamicResponse.Builder builderForValue) {
            message.setHotNotesDynamicResponse(builderForValue);
        }

        public static void applySetProductListResponseBuilder(responseMessage message, EquipmentProto.ProductListResponse.Builder builderForValue) {
            message.setProductListResponse(builderForValue);
        }

        public static void applySetSignInfoResponseBuilder(responseMessage message, UserProto.SignInfoResponse.Builder builderForValue) {
            message.setSignInfoResponse(builderForValue);
        }

        public static void resetArticleStatus(responseMessage message) {
            message.clearArticleStatusResponse();
        }

        /**
         * Forwards to clearMyResponse, which acts only for kind 6.
         */
        public static void resetMy(responseMessage message) {
            message.clearMyResponse();
        }

        /**
         * Forwards to clearUserCommentCountResponse for kind 103; a comment list payload at 104 is
         * left alone.
         */
        public static void resetUserCommentCount(responseMessage message) {
            message.clearUserCommentCountResponse();
        }

        public static void applyMergeIsBlacklistResponse(responseMessage message, UserProto.IsBlacklistResponse value) {
            message.mergeIsBlacklistResponse(value);
        }

        /**
         * Pass-through to mergeTicketResponse; the clear for this kind checks 43, not the 48 of
         * the ticket lookup.
         */
        public static void applyMergeTicketResponse(responseMessage message, OrderProto.TicketResponse value) {
            message.mergeTicketResponse(value);
        }

        public static void applySetCheckVersionResponse(responseMessage message, UserProto.CheckVersionResponse value) {
            message.setCheckVersionResponse(value.toBuilder());
        }

        public static void applySetHotNotesDynamicResponse(responseMessage message, InformationProto.HotNotesDynamicResponse value) {
            message.setHotNotesDynamicResponse(value.toBuilder());
        }

        public static void applySetProductListResponse(responseMessage message, EquipmentProto.ProductListResponse value) {
            message.setProductListResponse(value.toBuilder());
        }

        public static void applySetSignInfoResponse(responseMessage message, UserProto.SignInfoResponse value) {
            message.setSignInfoResponse(value.toBuilder());
        }

        public static void resetBlacklist(responseMessage message) {
            message.clearBlacklistResponse();
        }

        /**
         * Forwards to clearMyShopCollectResponse, which acts only for kind 93.
         */
        public static void resetMyShopCollect(responseMessage message) {
            message.clearMyShopCollectResponse();
        }

        /**
         * Forwards to clearUserCommentResponse, which acts only for kind 104.
         */
        public static void resetUserComment(responseMessage message) {
            message.clearUserCommentResponse();
        }

        public static void applyMergeLevelNameResponse(responseMessage message, UserProto.LevelNameResponse value) {
            message.mergeLevelNameResponse(value);
        }

        public static void applyMergeTopicDetailResponse(responseMessage message, InformationProto.TopicDetailResponse value) {
            message.mergeTopicDetailResponse(value);
        }

        /**
         * Builder overload for the city payload; applySetCityResponse takes the built form.
         */
        public static void applySetCityResponseBuilder(responseMessage message, ShopProto.CityResponse.Builder builderForValue) {
            message.setCityResponse(builderForValue);
        }

        public static void applySetHotNotesResponseBuilder(responseMessage message, InformationProto.HotNotesResponse.Builder builderForValue) {
            message.setHotNotesResponse(builderForValue);
        }

        public static void applySetProvinceResponseBuilder(responseMessage message, ShopProto.ProvinceResponse.Builder builderForValue) {
            message.setProvinceResponse(builderForValue);
        }

        public static void applySetSignResponseBuilder(responseMessage message, UserProto.SignResponse.Builder builderForValue) {
            message.setSignResponse(builderForValue);
        }

        public static void resetBrandDetail(responseMessage message) {
            message.clearBrandDetailResponse();
        }

        /**
         * Forwards to clearMyShopOrderResponse for kind 95; a V1 order list at 98 is kept.
         */
        public static void resetMyShopOrder(responseMessage message) {
            message.clearMyShopOrderResponse();
        }

        /**
         * Pass-through to mergeAddOrderV1Response; applyMergeAddOrderV2Response is the separate V2
         * form.
         */
        public static void applyMergeAddOrderV1Response(responseMessage message, MerchandiseProto.AddOrderV1Response value) {
            message.mergeAddOrderV1Response(value);
        }

        /**
         * Pass-through to mergeLoginResponse; the clear for this kind checks 4.
         */
        public static void applyMergeLoginResponse(responseMessage message, UserProto.LoginResponse value) {
            message.mergeLoginResponse(value);
        }

        public static void applyMergeTopicDraftsDetailResponse(responseMessage message, InformationProto.TopicDraftsDetailResponse value) {
            message.mergeTopicDraftsDetailResponse(value);
        }

        public static void applySetCityResponse(responseMessage message, ShopProto.CityResponse value) {
            message.setCityResponse(value.toBuilder());
        }

        public static void applySetHotNotesResponse(responseMessage message, InformationProto.HotNotesResponse value) {
            message.setHotNotesResponse(value.toBuilder());
        }

        public static void applySetProvinceResponse(responseMessage message, ShopProto.ProvinceResponse value) {
            message.setProvinceResponse(value.toBuilder());
        }

        public static void applySetSignResponse(responseMessage message, UserProto.SignResponse value) {
            message.setSignResponse(value.toBuilder());
        }

        public static void resetBrandList(responseMessage message) {
            message.clearBrandListResponse();
        }

        /**
         * Forwards to clearMyShopOrderV1Response, which acts only for kind 98.
         */
        public static void resetMyShopOrderV1(responseMessage message) {
            message.clearMyShopOrderV1Response();
        }

        public static void applyMergeAddOrderV2Response(responseMessage message, MerchandiseProto.AddOrderV2Response value) {
            message.mergeAddOrderV2Response(value);
        }

        /**
         * Pass-through to mergeMobileLoginResponse; resetMobileLogin clears the same kind, 11.
         */
        public static void applyMergeMobileLoginResponse(responseMessage message, UserProto.MobileLoginResponse value) {
            message.mergeMobileLoginResponse(value);
        }

        /**
         * Pass-through to mergeTopicResponse; resetTopic clears the same kind, 73.
         */
        public static void applyMergeTopicResponse(responseMessage message, InformationProto.TopicResponse value) {
            message.mergeTopicResponse(value);
        }

        public static void applySetClickResponseBuilder(responseMessage message, InformationProto.ClickResponse.Builder builderForValue) {
            message.setClickResponse(builderForValue);
        }

        public static void applySetHotRecommendNotesResponseBuilder(responseMessage message, InformationProto.HotRecommendNotesResponse.Builder builderForValue) {
            message.setHotRecommendNotesResponse(builderForValue);
        }

        /**
         * Builder overload for the notify switch payload, whose clear,
         * clearQueryNotifySwitchResponse, checks kind 29.
         */
        public static void applySetQueryNotifySwitchResponseBuilder(responseMessage message, PushProto.QueryNotifySwitchResponse.Builder builderForValue) {
            message.setQueryNotifySwitchResponse(builderForValue);
        }

            /**
             * Takes a builder rather than a built message and hands it to the instance setter, so
             * code outside the message can fill the SupplementarySignResponse slot without
             * reaching data_ directly.
             */
            public static void assignSupplementarySignResponseBuilder(responseMessage message,
                                                                      UserProto.SupplementarySignResponse.Builder builderForValue) {
                message.setSupplementarySignResponse(builderForValue);
            }

            /**
             * Forwards to the instance clear method for the CartCountResponse payload, so code
             * that holds only the message reference can reset that slot.
             */
            public static void resetCartCountResponse(responseMessage message) {
                message.clearCartCountResponse();
            }

            /**
             * Same forwarding pattern as the cart count reset, applied to the MyShopResponse
             * payload.
             */
            public static void resetMyShopResponse(responseMessage message) {
                message.clearMyShopResponse();
            }

            /**
             * Merges rather than replaces. It routes to mergeAddressInfoResponse below, so an
             * address payload already stored under tag 57 is combined with value instead of being
             * discarded.
             */
            public static void combineAddressInfoResponse(responseMessage message,
                                                          UserProto.AddressInfoResponse value) {
                message.mergeAddressInfoResponse(value);
            }

            /**
             * Forwards value to the instance merge for the MsgListResponse payload.
             */
            public static void combineMsgListResponse(responseMessage message,
                                                      UserProto.MsgListResponse value) {
                message.mergeMsgListResponse(value);
            }

            /**
             * Forwards value to the instance merge for the TopicStatusResponse payload.
             */
            public static void combineTopicStatusResponse(responseMessage message,
                                                          InformationProto.TopicStatusResponse value) {
                message.mergeTopicStatusResponse(value);
            }

            /**
             * Forwards value to the setter for the ClickResponse payload; the merge path for the
             * same payload is mergeClickResponse further down.
             */
            public static void assignClickResponse(responseMessage message,
                                                   InformationProto.ClickResponse value) {
                message.setClickResponse(value.toBuilder());
            }

            /**
             * Forwards value to the setter for the HotRecommendNotesResponse payload.
             */
            public static void assignHotRecommendNotesResponse(responseMessage message,
                                                               InformationProto.HotRecommendNotesResponse value) {
                message.setHotRecommendNotesResponse(value.toBuilder());
            }

            /**
             * Forwards value to the setter for the QueryNotifySwitchResponse payload.
             */
            public static void assignQueryNotifySwitchResponse(responseMessage message,
                                                               PushProto.QueryNotifySwitchResponse value) {
                message.setQueryNotifySwitchResponse(value.toBuilder());
            }

            /**
             * Counterpart of the builder-taking helper above; it passes an already built
             * SupplementarySignResponse instead of a builder.
             */
            public static void assignSupplementarySignResponse(responseMessage message,
                                                               UserProto.SupplementarySignResponse value) {
                message.setSupplementarySignResponse(value.toBuilder());
            }

            /**
             * Merges an AddOrderV1Response into the slot under tag 99. For example, if the slot
             * already holds order X under tag 99, the result is a new message built from X with
             * value's set fields merged over it. If the slot holds another tag, such as 108, value
             * simply replaces it and the previous payload is dropped.
             */
            private void mergeAddOrderV1Response(MerchandiseProto.AddOrderV1Response value) {
                // Both tests are needed. The tag proves data_ is an AddOrderV1Response, which
                // makes the cast below valid. The identity comparison with the shared default
                // instance skips a builder round trip when there is nothing to keep, because
                // merging into an empty default would give the same fields as value.
                if (dataCase_ == 99 &&
                    data_ != MerchandiseProto.AddOrderV1Response.getDefaultInstance()) {
                    // Copies the stored message into a new builder and merges value over it. Under
                    // protobuf merge rules, scalar fields set in value overwrite, repeated fields
                    // are appended and sub-messages merge recursively. buildPartial returns the
                    // result without the required-field check that build performs.
                    data_ = MerchandiseProto.AddOrderV1Response.newBuilder(
                    (MerchandiseProto.AddOrderV1Response) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    // Taken when no payload, a different payload or the default instance is
                    // stored; value is kept by reference and nothing from the old slot survives.
                    data_ = value;
                }
                // Written in both branches and after data_ is assigned, so after any merge the tag
                // and the stored object agree.
                dataCase_ = 99;
            }

            /**
             * Same merge shape as the V1 order merge, but under tag 108. A V1 payload stored under
             * 99 is replaced here, not converted, because the tags differ.
             */
            private void mergeAddOrderV2Response(MerchandiseProto.AddOrderV2Response value) {
                if (dataCase_ == 108 &&
                    data_ != MerchandiseProto.AddOrderV2Response.getDefaultInstance()) {
                    data_ = MerchandiseProto.AddOrderV2Response.newBuilder(
                    (MerchandiseProto.AddOrderV2Response) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 108;
            }

            /**
             * Merge target of combineAddressInfoResponse, under tag 57. With tag 57 and a stored
             * non-default address A, a call with B yields A merged with B. On a fresh message with
             * tag 0, data_ becomes B and the tag becomes 57.
             */
            private void mergeAddressInfoResponse(UserProto.AddressInfoResponse value) {
                if (dataCase_ == 57 &&
                    data_ != UserProto.AddressInfoResponse.getDefaultInstance()) {
                    data_ = UserProto.AddressInfoResponse.newBuilder(
                    (UserProto.AddressInfoResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 57;
            }

            /**
             * AfterSalesInfoResponse uses tag 106 while its V2 variant uses 111, so the two
             * versions occupy separate cases and never merge into each other.
             */
            private void mergeAfterSalesInfoResponse(MerchandiseProto.AfterSalesInfoResponse value) {
                if (dataCase_ == 106 &&
                    data_ != MerchandiseProto.AfterSalesInfoResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.AfterSalesInfoResponse.newBuilder(
                    (MerchandiseProto.AfterSalesInfoResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 106;
            }

            /**
             * V2 after-sales info under tag 111; a payload stored under tag 106 is replaced
             * outright by this call.
             */
            private void mergeAfterSalesInfoV2Response(MerchandiseProto.AfterSalesInfoV2Response value) {
                if (dataCase_ == 111 &&
                    data_ != MerchandiseProto.AfterSalesInfoV2Response.getDefaultInstance()) {
                    data_ = MerchandiseProto.AfterSalesInfoV2Response.newBuilder(
                    (MerchandiseProto.AfterSalesInfoV2Response) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 111;
            }

            /**
             * After-sales list under tag 105; its V2 counterpart uses 110, so switching between
             * versions discards the previous list.
             */
            private void mergeAfterSalesListResponse(MerchandiseProto.AfterSalesListResponse value) {
                if (dataCase_ == 105 &&
                    data_ != MerchandiseProto.AfterSalesListResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.AfterSalesListResponse.newBuilder(
                    (MerchandiseProto.AfterSalesListResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 105;
            }

            /**
             * V2 after-sales list under tag 110. A repeat call while tag 110 holds a non-default
             * list appends value's repeated entries to the stored ones rather than replacing them.
             */
            private void mergeAfterSalesListV2Response(MerchandiseProto.AfterSalesListV2Response value) {
                if (dataCase_ == 110 &&
                    data_ != MerchandiseProto.AfterSalesListV2Response.getDefaultInstance()) {
                    data_ = MerchandiseProto.AfterSalesListV2Response.newBuilder(
                    (MerchandiseProto.AfterSalesListV2Response) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 110;
            }

            /**
             * Article detail under tag 75; the cast inside the builder call relies on tag 75 only
             * ever being written alongside an ArticleDetailResponse.
             */
            private void mergeArticleDetailResponse(InformationProto.ArticleDetailResponse value) {
                if (dataCase_ == 75 &&
                    data_ != InformationProto.ArticleDetailResponse.getDefaultInstance()) {
                    data_ = InformationProto.ArticleDetailResponse.newBuilder(
                    (InformationProto.ArticleDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 75;
            }

            /**
             * Article status under tag 77. If data_ is exactly the shared default instance, the
             * else branch stores value even though the tag already matches.
             */
            private void mergeArticleStatusResponse(InformationProto.ArticleStatusResponse value) {
                if (dataCase_ == 77 &&
                    data_ != InformationProto.ArticleStatusResponse.getDefaultInstance()) {
                    data_ = InformationProto.ArticleStatusResponse.newBuilder(
                    (InformationProto.ArticleStatusResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 77;
            }

            /**
             * Blacklist payload under tag 12. For example, merging into a message whose tag is 57
             * replaces the address payload with value and sets the tag to 12.
             */
            private void mergeBlacklistResponse(UserProto.BlacklistResponse value) {
                if (dataCase_ == 12 &&
                    data_ != UserProto.BlacklistResponse.getDefaultInstance()) {
                    data_ = UserProto.BlacklistResponse.newBuilder(
                    (UserProto.BlacklistResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 12;
            }

            /**
             * Brand detail under tag 31, next to brand list at 30. Each keeps its own case, so a
             * stored brand list is replaced, not merged, by this call.
             */
            private void mergeBrandDetailResponse(EquipmentProto.BrandDetailResponse value) {
                if (dataCase_ == 31 &&
                    data_ != EquipmentProto.BrandDetailResponse.getDefaultInstance()) {
                    data_ = EquipmentProto.BrandDetailResponse.newBuilder(
                    (EquipmentProto.BrandDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 31;
            }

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

            /**
             * Cart count under tag 94; resetCartCountResponse above clears this payload through a
             * separate instance method.
             */
            private void mergeCartCountResponse(MerchandiseProto.CartCountResponse value) {
                if (dataCase_ == 94 &&
                    data_ != MerchandiseProto.CartCountResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.CartCountResponse.newBuilder(
                    (MerchandiseProto.CartCountResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 94;
            }

            /**
             * Cart list under tag 91. In the else branch value is stored by reference, so the
             * caller's object and the stored payload are the same instance.
             */
            private void mergeCartListResponse(MerchandiseProto.CartListResponse value) {
                if (dataCase_ == 91 &&
                    data_ != MerchandiseProto.CartListResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.CartListResponse.newBuilder(
                    (MerchandiseProto.CartListResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 91;
            }

            /**
             * Cert detail under tag 19; its list counterpart uses 18, so detail and list replace
             * each other.
             */
            private void mergeCertDetailResponse(UserProto.CertDetailResponse value) {
                if (dataCase_ == 19 &&
                    data_ != UserProto.CertDetailResponse.getDefaultInstance()) {
                    data_ = UserProto.CertDetailResponse.newBuilder(
                    (UserProto.CertDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 19;
            }

            private void mergeCertListResponse(UserProto.CertListResponse value) {
                if (dataCase_ == 18 &&
                    data_ != UserProto.CertListResponse.getDefaultInstance()) {
                    data_ = UserProto.CertListResponse.newBuilder(
                    (UserProto.CertListResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 18;
            }

            /**
             * Channel info under tag 74, distinct from the plain channel payload at 78; a merge
             * never crosses between them.
             */
            private void mergeChannelInfoResponse(InformationProto.ChannelInfoResponse value) {
                if (dataCase_ == 74 &&
                    data_ != InformationProto.ChannelInfoResponse.getDefaultInstance()) {
                    data_ = InformationProto.ChannelInfoResponse.newBuilder(
                    (InformationProto.ChannelInfoResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 74;
            }

            private void mergeChannelResponse(InformationProto.ChannelResponse value) {
                if (dataCase_ == 78 &&
                    data_ != InformationProto.ChannelResponse.getDefaultInstance()) {
                    data_ = InformationProto.ChannelResponse.newBuilder(
                    (InformationProto.ChannelResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 78;
            }

            /**
             * Chat list under tag 25 and chat message under 26 below; calling one after the other
             * leaves only the second payload.
             */
            private void mergeChatListResponse(ChatProto.ChatListResponse value) {
                if (dataCase_ == 25 &&
                    data_ != ChatProto.ChatListResponse.getDefaultInstance()) {
                    data_ = ChatProto.ChatListResponse.newBuilder(
                    (ChatProto.ChatListResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 25;
            }

            private void mergeChatMsgResponse(ChatProto.ChatMsgResponse value) {
                if (dataCase_ == 26 &&
                    data_ != ChatProto.ChatMsgResponse.getDefaultInstance()) {
                    data_ = ChatProto.ChatMsgResponse.newBuilder(
                    (ChatProto.ChatMsgResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 26;
            }

            /**
             * Tag 92; merging two CheckAddressFreeResponse values overwrites scalar fields with
             * those set in value.
             */
            private void mergeCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse value) {
                if (dataCase_ == 92 &&
                    data_ != MerchandiseProto.CheckAddressFreeResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.CheckAddressFreeResponse.newBuilder(
                    (MerchandiseProto.CheckAddressFreeResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 92;
            }

            /**
             * Check version uses tag 9, the lowest tag among these merge methods; it still follows
             * the same tag-and-default test.
             */
            private void mergeCheckVersionResponse(UserProto.CheckVersionResponse value) {
                if (dataCase_ == 9 &&
                    data_ != UserProto.CheckVersionResponse.getDefaultInstance()) {
                    data_ = UserProto.CheckVersionResponse.newBuilder(
                    (UserProto.CheckVersionResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 9;
            }

            /**
             * ShopProto.CityResponse uses tag 39, while UserProto.GetCityResponse further down
             * uses 55. They are different types in separate cases.
             */
            private void mergeCityResponse(ShopProto.CityResponse value) {
                if (dataCase_ == 39 &&
                    data_ != ShopProto.CityResponse.getDefaultInstance()) {
                    data_ = ShopProto.CityResponse.newBuilder(
                    (ShopProto.CityResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 39;
            }

            /**
             * Merge path for the ClickResponse payload under tag 64, the counterpart of
             * assignClickResponse above.
             */
            private void mergeClickResponse(InformationProto.ClickResponse value) {
                if (dataCase_ == 64 &&
                    data_ != InformationProto.ClickResponse.getDefaultInstance()) {
                    data_ = InformationProto.ClickResponse.newBuilder(
                    (InformationProto.ClickResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 64;
            }

            /**
             * Comment detail under tag 21; a stored default instance under that tag is replaced
             * rather than merged.
             */
            private void mergeCommentDetailResponse(CommentProto.CommentDetailResponse value) {
                if (dataCase_ == 21 &&
                    data_ != CommentProto.CommentDetailResponse.getDefaultInstance()) {
                    data_ = CommentProto.CommentDetailResponse.newBuilder(
                    (CommentProto.CommentDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 21;
            }

            /**
             * UserProto.CommodityDetailResponse under tag 60, beside the exchange payloads at 61
             * and 62.
             */
            private void mergeCommodityDetailResponse(UserProto.CommodityDetailResponse value) {
                if (dataCase_ == 60 &&
                    data_ != UserProto.CommodityDetailResponse.getDefaultInstance()) {
                    data_ = UserProto.CommodityDetailResponse.newBuilder(
                    (UserProto.CommodityDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 60;
            }

            /**
             * Content payload under tag 87; the new message comes from buildPartial, so a merged
             * result with unset required fields is still stored.
             */
            private void mergeContentResponse(MerchandiseProto.ContentResponse value) {
                if (dataCase_ == 87 &&
                    data_ != MerchandiseProto.ContentResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.ContentResponse.newBuilder(
                    (MerchandiseProto.ContentResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 87;
            }

            /**
             * Country under tag 37 and city under 39 are separate cases, so storing one drops the
             * other.
             */
            private void mergeCountryResponse(ShopProto.CountryResponse value) {
                if (dataCase_ == 37 &&
                    data_ != ShopProto.CountryResponse.getDefaultInstance()) {
                    data_ = ShopProto.CountryResponse.newBuilder(
                    (ShopProto.CountryResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 37;
            }

            /**
             * Diving detail under tag 36; the diving shop list below uses 35, and each replaces
             * the other.
             */
            private void mergeDivingDetailResponse(ShopProto.DivingDetailResponse value) {
                if (dataCase_ == 36 &&
                    data_ != ShopProto.DivingDetailResponse.getDefaultInstance()) {
                    data_ = ShopProto.DivingDetailResponse.newBuilder(
                    (ShopProto.DivingDetailResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 36;
            }

            private void mergeDivingShopListResponse(ShopProto.DivingShopListResponse value) {
                if (dataCase_ == 35 &&
                    data_ != ShopProto.DivingShopListResponse.getDefaultInstance()) {
                    data_ = ShopProto.DivingShopListResponse.newBuilder(
                    (ShopProto.DivingShopListResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 35;
            }

            /**
             * Drafts payload under tag 14.
             */
            private void mergeDraftsResponse(UserProto.DraftsResponse value) {
                if (dataCase_ == 14 &&
                    data_ != UserProto.DraftsResponse.getDefaultInstance()) {
                    data_ = UserProto.DraftsResponse.newBuilder(
                    (UserProto.DraftsResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 14;
            }

            /**
             * Exchange commodity under tag 61; merging into a stored exchange record under tag 62
             * replaces it instead.
             */
            private void mergeExchangeCommodityResponse(UserProto.ExchangeCommodityResponse value) {
                if (dataCase_ == 61 &&
                    data_ != UserProto.ExchangeCommodityResponse.getDefaultInstance()) {
                    data_ = UserProto.ExchangeCommodityResponse.newBuilder(
                    (UserProto.ExchangeCommodityResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 61;
            }

            private void mergeExchangeRecordResponse(UserProto.ExchangeRecordResponse value) {
                if (dataCase_ == 62 &&
                    data_ != UserProto.ExchangeRecordResponse.getDefaultInstance()) {
                    data_ = UserProto.ExchangeRecordResponse.newBuilder(
                    (UserProto.ExchangeRecordResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 62;
            }

            /**
             * FindCusJiqirenResponse under tag 113; the FindCus group spans tags 112 to 114, with
             * the phone lookup at 107.
             */
            private void mergeFindCusJiqirenResponse(MerchandiseProto.FindCusJiqirenResponse value) {
                if (dataCase_ == 113 &&
                    data_ != MerchandiseProto.FindCusJiqirenResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.FindCusJiqirenResponse.newBuilder(
                    (MerchandiseProto.FindCusJiqirenResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 113;
            }

            /**
             * FindCusKaichanResponse under tag 114, the highest tag among these merge methods.
             */
            private void mergeFindCusKaichanResponse(MerchandiseProto.FindCusKaichanResponse value) {
                if (dataCase_ == 114 &&
                    data_ != MerchandiseProto.FindCusKaichanResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.FindCusKaichanResponse.newBuilder(
                    (MerchandiseProto.FindCusKaichanResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 114;
            }

            /**
             * FindCusQuestionResponse under tag 112; a stored tag-113 or tag-114 payload is
             * replaced, not merged.
             */
            private void mergeFindCusQuestionResponse(MerchandiseProto.FindCusQuestionResponse value) {
                if (dataCase_ == 112 &&
                    data_ != MerchandiseProto.FindCusQuestionResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.FindCusQuestionResponse.newBuilder(
                    (MerchandiseProto.FindCusQuestionResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 112;
            }

            /**
             * Customer phone lookup under tag 107, between the after-sales info at 106 and the V2
             * order at 108.
             */
            private void mergeFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse value) {
                if (dataCase_ == 107 &&
                    data_ != MerchandiseProto.FindCustomerPhoneResponse.getDefaultInstance()) {
                    data_ = MerchandiseProto.FindCustomerPhoneResponse.newBuilder(
                    (MerchandiseProto.FindCustomerPhoneResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 107;
            }

            /**
             * Area lookup under tag 56, next to the city lookup at 55.
             */
            private void mergeGetAreaResponse(UserProto.GetAreaResponse value) {
                if (dataCase_ == 56 &&
                    data_ != UserProto.GetAreaResponse.getDefaultInstance()) {
                    data_ = UserProto.GetAreaResponse.newBuilder(
                    (UserProto.GetAreaResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 56;
            }

            /**
             * GetCityResponse under tag 55. When tag 55 holds a non-default city, value is merged
             * over it; otherwise value replaces whatever payload was stored.
             */
            private void mergeGetCityResponse(UserProto.GetCityResponse value) {
                if (dataCase_ == 55 &&
                    data_ != UserProto.GetCityResponse.getDefaultInstance()) {
                    data_ = UserProto.GetCityResponse.newBuilder(
                    (UserProto.GetCityResponse) data_)
                        .mergeFrom(value).buildPartial();
                } else {
                    data_ = value;
                }
                dataCase_ = 55;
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
         * Case 3, register response. Example: two calls with non-default values give one merged
         * message in which scalar fields set by the second call win.
         */
        private void mergeRegisterResponse(UserProto.RegisterResponse value) {
            if (this.dataCase_ != 3 || this.data_ == UserProto.RegisterResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.RegisterResponse.newBuilder((UserProto.RegisterResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 3;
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
         * Case 29, notify-switch query result from the push group.
         */
        private void mergeQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse value) {
            if (this.dataCase_ != 29 || this.data_ == PushProto.QueryNotifySwitchResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = PushProto.QueryNotifySwitchResponse.newBuilder((PushProto.QueryNotifySwitchResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 29;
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
         * Case 40, recommend response.
         */
        private void mergeRecommendResponse(ShopProto.RecommendResponse value) {
            if (this.dataCase_ != 40 || this.data_ == ShopProto.RecommendResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = ShopProto.RecommendResponse.newBuilder((ShopProto.RecommendResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 40;
        }

        /**
         * Case 41, save order response.
         */
        private void mergeSaveOrderResponse(OrderProto.SaveOrderResponse value) {
            if (this.dataCase_ != 41 || this.data_ == OrderProto.SaveOrderResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = OrderProto.SaveOrderResponse.newBuilder((OrderProto.SaveOrderResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 41;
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
         * Case 45, refund info response.
         */
        private void mergeRefundInfoResponse(OrderProto.RefundInfoResponse value) {
            if (this.dataCase_ != 45 || this.data_ == OrderProto.RefundInfoResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = OrderProto.RefundInfoResponse.newBuilder((OrderProto.RefundInfoResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 45;
        }

        /**
         * Case 81, save topic response from the information group.
         */
        private void mergeSaveTopicResponse(InformationProto.SaveTopicResponse value) {
            if (this.dataCase_ != 81 || this.data_ == InformationProto.SaveTopicResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.SaveTopicResponse.newBuilder((InformationProto.SaveTopicResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 81;
        }

        /**
         * Case 83, MyShopResponse from the shop group.
         */
        private void mergeMyShopResponse(ShopProto.MyShopResponse value) {
            if (this.dataCase_ != 83 || this.data_ == ShopProto.MyShopResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = ShopProto.MyShopResponse.newBuilder((ShopProto.MyShopResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 83;
        }

        /**
         * Case 79, save comment response, the only CommentProto alternative.
         */
        private void mergeSaveCommentResponse(CommentProto.SaveCommentResponse value) {
            if (this.dataCase_ != 79 || this.data_ == CommentProto.SaveCommentResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = CommentProto.SaveCommentResponse.newBuilder((CommentProto.SaveCommentResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 79;
        }

        /**
         * Case 86, hot notes dynamic response.
         */
        private void mergeHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse value) {
            if (this.dataCase_ != 86 || this.data_ == InformationProto.HotNotesDynamicResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.HotNotesDynamicResponse.newBuilder((InformationProto.HotNotesDynamicResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 86;
        }

        /**
         * Case 76, save article response.
         */
        private void mergeSaveArticleResponse(InformationProto.SaveArticleResponse value) {
            if (this.dataCase_ != 76 || this.data_ == InformationProto.SaveArticleResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.SaveArticleResponse.newBuilder((InformationProto.SaveArticleResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 76;
        }

        /**
         * Case 95, MyShopOrderResponse; separate from the V1 variant under 98, so the two forms
         * never merge.
         */
        private void mergeMyShopOrderResponse(MerchandiseProto.MyShopOrderResponse value) {
            if (this.dataCase_ != 95 || this.data_ == MerchandiseProto.MyShopOrderResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = MerchandiseProto.MyShopOrderResponse.newBuilder((MerchandiseProto.MyShopOrderResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 95;
        }

        /**
         * Case 98, MyShopOrderV1Response, the V1 variant of the case 95 message.
         */
        private void mergeMyShopOrderV1Response(MerchandiseProto.MyShopOrderV1Response value) {
            if (this.dataCase_ != 98 || this.data_ == MerchandiseProto.MyShopOrderV1Response.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = MerchandiseProto.MyShopOrderV1Response.newBuilder((MerchandiseProto.MyShopOrderV1Response) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 98;
        }

        /**
         * Case 93, MyShopCollectResponse.
         */
        private void mergeMyShopCollectResponse(MerchandiseProto.MyShopCollectResponse value) {
            if (this.dataCase_ != 93 || this.data_ == MerchandiseProto.MyShopCollectResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = MerchandiseProto.MyShopCollectResponse.newBuilder((MerchandiseProto.MyShopCollectResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 93;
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
         * Case 101, order comment response.
         */
        private void mergeOrderCommentResponse(MerchandiseProto.OrderCommentResponse value) {
            if (this.dataCase_ != 101 || this.data_ == MerchandiseProto.OrderCommentResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = MerchandiseProto.OrderCommentResponse.newBuilder((MerchandiseProto.OrderCommentResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 101;
        }

        /**
         * Case 102, order comment info response.
         */
        private void mergeOrderCommentInfoResponse(MerchandiseProto.OrderCommentInfoResponse value) {
            if (this.dataCase_ != 102 || this.data_ == MerchandiseProto.OrderCommentInfoResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = MerchandiseProto.OrderCommentInfoResponse.newBuilder((MerchandiseProto.OrderCommentInfoResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 102;
        }

        /**
         * Case 109, OrderCommentV2Response, the highest case number among these helpers; it is
         * distinct from case 101 and never merges with it.
         */
        private void mergeOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response value) {
            if (this.dataCase_ != 109 || this.data_ == MerchandiseProto.OrderCommentV2Response.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = MerchandiseProto.OrderCommentV2Response.newBuilder((MerchandiseProto.OrderCommentV2Response) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 109;
        }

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
      instance.setSyncResponse(value.toBuilder());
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
      instance.setThirdLoginResponse(value.toBuilder());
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
      instance.setRecommendResponse(value.toBuilder());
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
      instance.setRefundInfoResponse(value.toBuilder());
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
      instance.setHotUserDetailResponse(value.toBuilder());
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
      instance.setCommentDetailResponse(value.toBuilder());
    }
    public static void setIsBlacklist(
        responseMessage instance, UserProto.IsBlacklistResponse value) {
      instance.setIsBlacklistResponse(value.toBuilder());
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

        // Static accessors that let code outside the message reach its private mutators.

        public static void accessMergeNearbyInfoResponse(responseMessage message, InformationProto.NearbyInfoResponse response) {
            // Merge form: the response goes to the message's merge method instead of being
            // assigned directly, so that method decides how it combines with existing content. A
            // null message throws NullPointerException before anything is forwarded.
            message.mergeNearbyInfoResponse(response);
        }

        public static void accessSetAddOrderV2Response(responseMessage message, MerchandiseProto.AddOrderV2Response response) {
            // Set form that takes a built message. The argument is passed through unchanged, so
            // any null handling is left to setAddOrderV2Response.
            message.setAddOrderV2Response(response.toBuilder());
        }

        public static void accessSetContentResponse(responseMessage message, MerchandiseProto.ContentResponse response) {
            message.setContentResponse(response.toBuilder());
        }

        public static void accessSetLoginResponse(responseMessage message, UserProto.LoginResponse response) {
            message.setLoginResponse(response.toBuilder());
        }

        public static void accessSetSaveArticleResponse(responseMessage message, InformationProto.SaveArticleResponse response) {
            message.setSaveArticleResponse(response.toBuilder());
        }

        public static void accessSetTopicDetailResponse(responseMessage message, InformationProto.TopicDetailResponse response) {
            message.setTopicDetailResponse(response.toBuilder());
        }

        public static void accessClearCheckVersionResponse(responseMessage message) {
            // Clear forms take only the message, so the forwarder has no input of its own to
            // check.
            message.clearCheckVersionResponse();
        }

        public static void accessClearProductDetailResponse(responseMessage message) {
            message.clearProductDetailResponse();
        }

        public static void accessMergeBrandListResponse(responseMessage message, EquipmentProto.BrandListResponse response) {
            // Same pattern as accessMergeNearbyInfoResponse. Only the payload type and the target
            // method differ.
            message.mergeBrandListResponse(response);
        }

        public static void accessMergeOrderCommentInfoResponse(responseMessage message, MerchandiseProto.OrderCommentInfoResponse response) {
            message.mergeOrderCommentInfoResponse(response);
        }

        public static void accessSetAddressInfoResponseBuilder(responseMessage message, UserProto.AddressInfoResponse.Builder builder) {
            // Builder overloads share the target's name. Java picks the Builder overload of
            // setAddressInfoResponse at compile time from the argument's declared type.
            message.setAddressInfoResponse(builder);
        }

        public static void accessSetCountryResponseBuilder(responseMessage message, ShopProto.CountryResponse.Builder builder) {
            message.setCountryResponse(builder);
        }

        public static void accessSetMobileLoginResponseBuilder(responseMessage message, UserProto.MobileLoginResponse.Builder builder) {
            message.setMobileLoginResponse(builder);
        }

        public static void accessSetSaveCommentResponseBuilder(responseMessage message, CommentProto.SaveCommentResponse.Builder builder) {
            message.setSaveCommentResponse(builder);
        }

        public static void accessSetTopicDraftsDetailResponseBuilder(responseMessage message, InformationProto.TopicDraftsDetailResponse.Builder builder) {
            message.setTopicDraftsDetailResponse(builder);
        }

        public static void accessClearCityResponse(responseMessage message) {
            message.clearCityResponse();
        }

        public static void accessClearProductListResponse(responseMessage message) {
            message.clearProductListResponse();
        }

        public static void accessMergeCartCountResponse(responseMessage message, MerchandiseProto.CartCountResponse response) {
            message.mergeCartCountResponse(response);
        }

        public static void accessMergeOrderCommentResponse(responseMessage message, MerchandiseProto.OrderCommentResponse response) {
            message.mergeOrderCommentResponse(response);
        }

        public static void accessSetAddressInfoResponse(responseMessage message, UserProto.AddressInfoResponse response) {
            // Pairs with accessSetAddressInfoResponseBuilder. Both call setAddressInfoResponse,
            // and the argument type alone selects the overload.
            message.setAddressInfoResponse(response.toBuilder());
        }

        public static void accessSetCountryResponse(responseMessage message, ShopProto.CountryResponse response) {
            message.setCountryResponse(response.toBuilder());
        }

        public static void accessSetMobileLoginResponse(responseMessage message, UserProto.MobileLoginResponse response) {
            // Same pairing as the address-info forwarders, this time with
            // UserProto.MobileLoginResponse and its Builder.
            message.setMobileLoginResponse(response.toBuilder());
        }

        public static void accessSetSaveCommentResponse(responseMessage message, CommentProto.SaveCommentResponse response) {
            message.setSaveCommentResponse(response.toBuilder());
        }

        public static void accessSetTopicDraftsDetailResponse(responseMessage message, InformationProto.TopicDraftsDetailResponse response) {
            message.setTopicDraftsDetailResponse(response.toBuilder());
        }

        public static void accessClearClickResponse(responseMessage message) {
            message.clearClickResponse();
        }

        public static void accessClearProvinceResponse(responseMessage message) {
            message.clearProvinceResponse();
        }

        public static void accessMergeCartListResponse(responseMessage message, MerchandiseProto.CartListResponse response) {
            // Merge forwarder for MerchandiseProto.CartListResponse. The message is still required
            // to be non-null for the call to reach mergeCartListResponse.
            message.mergeCartListResponse(response);
        }

        public static void accessMergeOrderCommentV2Response(responseMessage message, MerchandiseProto.OrderCommentV2Response response) {
            message.mergeOrderCommentV2Response(response);
        }

        public static void accessSetAfterSalesInfoResponseBuilder(responseMessage message, MerchandiseProto.AfterSalesInfoResponse.Builder builder) {
            // Builder form for MerchandiseProto.AfterSalesInfoResponse. Its instance counterpart,
            // accessSetAfterSalesInfoResponse, appears further down.
            message.setAfterSalesInfoResponse(builder);
        }

        public static void accessSetDivingDetailResponseBuilder(responseMessage message, ShopProto.DivingDetailResponse.Builder builder) {
            message.setDivingDetailResponse(builder);
        }

        public static void accessSetMsg(responseMessage message, String value) {
            // Takes a Java String. accessSetMsgBytes is the ByteString-typed counterpart and
            // forwards to setMsgBytes instead.
            message.setMsg(value);
        }

        public static void accessSetSaveOrderResponseBuilder(responseMessage message, OrderProto.SaveOrderResponse.Builder builder) {
            message.setSaveOrderResponse(builder);
        }

        public static void accessSetTopicResponseBuilder(responseMessage message, InformationProto.TopicResponse.Builder builder) {
            message.setTopicResponse(builder);
        }

        public static void accessClearCode(responseMessage message) {
            // clearCode takes no value. The msg field, by contrast, is written through
            // accessSetMsg or accessSetMsgBytes.
            message.clearCode();
        }

        public static void accessClearQueryNotifySwitchResponse(responseMessage message) {
            message.clearQueryNotifySwitchResponse();
        }

        public static void accessMergeCertDetailResponse(responseMessage message, UserProto.CertDetailResponse response) {
            // Merge form for UserProto.CertDetailResponse. The payload reference goes straight to
            // mergeCertDetailResponse with no copy made here.
            message.mergeCertDetailResponse(response);
        }

        public static void accessMergeOrderDetailResponse(responseMessage message, OrderProto.OrderDetailResponse response) {
            message.mergeOrderDetailResponse(response);
        }

        public static void accessSetAfterSalesInfoResponse(responseMessage message, MerchandiseProto.AfterSalesInfoResponse response) {
            message.setAfterSalesInfoResponse(response.toBuilder());
        }

        public static void accessSetDivingDetailResponse(responseMessage message, ShopProto.DivingDetailResponse response) {
            message.setDivingDetailResponse(response.toBuilder());
        }

        public static void accessSetMsgBytes(responseMessage message, ByteString bytes) {
            // The bytes are forwarded as given. Any requirement on their encoding belongs to
            // setMsgBytes, not to this method.
            message.setMsgBytes(bytes);
        }

        public static void accessSetSaveOrderResponse(responseMessage message, OrderProto.SaveOrderResponse response) {
            // Instance form for OrderProto.SaveOrderResponse, paired with
            // accessSetSaveOrderResponseBuilder. The two differ only in the argument type passed
            // to setSaveOrderResponse.
            message.setSaveOrderResponse(response.toBuilder());
        }

        public static void accessSetTopicResponse(responseMessage message, InformationProto.TopicResponse response) {
            message.setTopicResponse(response.toBuilder());
        }

        public static void accessClearCommentDetailResponse(responseMessage message) {
            message.clearCommentDetailResponse();
        }

        public static void accessClearRecommendResponse(responseMessage message) {
            message.clearRecommendResponse();
        }

        public static void accessMergeCertListResponse(responseMessage message, UserProto.CertListResponse response) {
            // Merge form for UserProto.CertListResponse, following the same message-first argument
            // order as every other forwarder.
            message.mergeCertListResponse(response);
        }

        public static void accessMergeOrgNameResponse(responseMessage message, UserProto.OrgNameResponse response) {
            message.mergeOrgNameResponse(response);
        }

        public static void accessSetAfterSalesInfoV2ResponseBuilder(responseMessage message, MerchandiseProto.AfterSalesInfoV2Response.Builder builder) {
            // Builder form for MerchandiseProto.AfterSalesInfoV2Response. It has no instance-typed
            // counterpart in this class.
            message.setAfterSalesInfoV2Response(builder);
        }

        public static void accessSetDivingShopListResponseBuilder(responseMessage message, ShopProto.DivingShopListResponse.Builder builder) {
            message.setDivingShopListResponse(builder);
        }

        public static void accessSetMsgListResponseBuilder(responseMessage message, UserProto.MsgListResponse.Builder builder) {
            // Builder form for UserProto.MsgListResponse. Because it is static, the message must
            // always be passed explicitly as the first argument.
            message.setMsgListResponse(builder);
        }

        public static void accessSetSaveTopicResponseBuilder(responseMessage message, InformationProto.SaveTopicResponse.Builder builder) {
            message.setSaveTopicResponse(builder);
        }

        public static void accessSetTopicStatusResponseBuilder(responseMessage message, InformationProto.TopicStatusResponse.Builder builder) {
            // Builder form for InformationProto.TopicStatusResponse. Like every forwarder here it
            // returns nothing, so callers keep their own reference to the changed message.
            message.setTopicStatusResponse(builder);
        }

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

    @Override
    public MerchandiseProto.CheckAddressFreeResponse getCheckAddressFreeResponse() {
      if (dataCase_ == 92) {
        return (MerchandiseProto.CheckAddressFreeResponse) data_;
      }
      return MerchandiseProto.CheckAddressFreeResponse.getDefaultInstance();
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
         * Hands back the stored String itself; no conversion happens on this path.
         */
        @Override
        public String getCode() {
            return this.code_;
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
         * Reads case 60. Cases 58 to 63 form the remaining UserProto run.
         */
        @Override
        public UserProto.CommodityDetailResponse getCommodityDetailResponse() {
            if (this.dataCase_ == 60) {
                return (UserProto.CommodityDetailResponse) this.data_;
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
         * Maps the raw number through DataCase.forNumber, so callers can branch on an enum
         * constant instead of comparing integers the way the typed getters below do.
         */
        @Override
        public DataCase getDataCase() {
            return DataCase.forNumber(this.dataCase_);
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
         * Reads case 22. The EsProto getters use 22, 23 and 24.
         */
        @Override
        public EsProto.HotKeywordResponse getHotKeywordResponse() {
            if (this.dataCase_ == 22) {
                return (EsProto.HotKeywordResponse) this.data_;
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
         * Reads case 11, which is separate from getLoginResponse at 4.
         */
        @Override
        public UserProto.MobileLoginResponse getMobileLoginResponse() {
            if (this.dataCase_ == 11) {
                return (UserProto.MobileLoginResponse) this.data_;
            }
            return UserProto.MobileLoginResponse.getDefaultInstance();
        }

        @Override
        public String getMsg() {
            return this.msg_;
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
         * Reads case 41, the lowest of the OrderProto numbers.
         */
        @Override
        public OrderProto.SaveOrderResponse getSaveOrderResponse() {
            if (this.dataCase_ == 41) {
                return (OrderProto.SaveOrderResponse) this.data_;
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
    /**
     * Default instance of the payload that the later fields carry under the given number.
     */
    private static com.google.protobuf.MessageLite payloadDefault(int number) {
      switch (number) {
        case 80: return InformationProto.TopicDraftsDetailResponse.getDefaultInstance();
        case 81: return InformationProto.SaveTopicResponse.getDefaultInstance();
        case 82: return UserProto.ScreenedlistResponse.getDefaultInstance();
        case 83: return ShopProto.MyShopResponse.getDefaultInstance();
        case 84: return ShopProto.ShopConfigResponse.getDefaultInstance();
        case 85: return ShopProto.ShopTranslateResponse.getDefaultInstance();
        case 86: return InformationProto.HotNotesDynamicResponse.getDefaultInstance();
        case 87: return MerchandiseProto.ContentResponse.getDefaultInstance();
        case 88: return MerchandiseProto.ShopDetailsResponse.getDefaultInstance();
        case 89: return MerchandiseProto.ShopRecommendResponse.getDefaultInstance();
        case 90: return MerchandiseProto.ShopSeachResponse.getDefaultInstance();
        case 91: return MerchandiseProto.CartListResponse.getDefaultInstance();
        case 92: return MerchandiseProto.CheckAddressFreeResponse.getDefaultInstance();
        case 93: return MerchandiseProto.MyShopCollectResponse.getDefaultInstance();
        case 94: return MerchandiseProto.CartCountResponse.getDefaultInstance();
        case 95: return MerchandiseProto.MyShopOrderResponse.getDefaultInstance();
        case 97: return MerchandiseProto.ShopOrderInfoResponse.getDefaultInstance();
        case 98: return MerchandiseProto.MyShopOrderV1Response.getDefaultInstance();
        case 99: return MerchandiseProto.AddOrderV1Response.getDefaultInstance();
        case 100: return MerchandiseProto.ShopOrderInfoV1Response.getDefaultInstance();
        case 101: return MerchandiseProto.OrderCommentResponse.getDefaultInstance();
        case 102: return MerchandiseProto.OrderCommentInfoResponse.getDefaultInstance();
        case 103: return MerchandiseProto.UserCommentCountResponse.getDefaultInstance();
        case 104: return MerchandiseProto.UserCommentResponse.getDefaultInstance();
        case 105: return MerchandiseProto.AfterSalesListResponse.getDefaultInstance();
        case 106: return MerchandiseProto.AfterSalesInfoResponse.getDefaultInstance();
        case 107: return MerchandiseProto.FindCustomerPhoneResponse.getDefaultInstance();
        case 108: return MerchandiseProto.AddOrderV2Response.getDefaultInstance();
        case 109: return MerchandiseProto.OrderCommentV2Response.getDefaultInstance();
        case 110: return MerchandiseProto.AfterSalesListV2Response.getDefaultInstance();
        case 111: return MerchandiseProto.AfterSalesInfoV2Response.getDefaultInstance();
        case 112: return MerchandiseProto.FindCusQuestionResponse.getDefaultInstance();
        case 113: return MerchandiseProto.FindCusJiqirenResponse.getDefaultInstance();
        case 114: return MerchandiseProto.FindCusKaichanResponse.getDefaultInstance();
        default: throw new IllegalArgumentException("no payload " + number);
      }
    }

    /**
     * Reads one length-delimited payload of the given number into data_, merging it into the one
     * held when this message already holds that number, as protobuf merges a repeated field.
     */
    private void mergePayloadFrom(com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry, int number) throws java.io.IOException {
      com.google.protobuf.MessageLite.Builder builder = dataCase_ == number
          ? ((com.google.protobuf.MessageLite) data_).toBuilder() : payloadDefault(number).newBuilderForType();
      input.readMessage(builder, extensionRegistry);
      data_ = builder.buildPartial();
      dataCase_ = number;
    }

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
         * Starts from a builder of the empty DEFAULT_INSTANCE and merges the prototype into it, so
         * the builder begins as a copy of the prototype's set fields. Non-empty strings overwrite
         * the empty defaults, and the prototype's payload case becomes the builder's case.
         */
        public static responseMessage.Builder newBuilder(responseMessage prototype) {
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
            data_ = builderForValue.build();
            dataCase_ = 75;
        }

        private void setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 77;
        }

        private void setBlacklistResponse(UserProto.BlacklistResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 12;
        }

        private void setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 31;
        }

        /**
         * EquipmentProto payloads take numbers 30 through 34, one setter per type, each matched by
         * a writeTo branch that casts to the same class.
         */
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
            data_ = builderForValue.build();
            dataCase_ = 19;
        }

        private void setCertListResponse(UserProto.CertListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 18;
        }

        /**
         * Number 74 pairs with InformationProto.ChannelInfoResponse in writeTo.
         */
        private void setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 74;
        }

        private void setChannelResponse(InformationProto.ChannelResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 78;
        }

        /**
         * ChatProto payloads are stored under the numbers writeTo tests for chat types, here 25.
         */
        private void setChatListResponse(ChatProto.ChatListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 25;
        }

        /**
         * Makes the built chat message response the oneof value under tag 26 and drops any member
         * set before it. For example, after setLoginResponse (tag 4), this call leaves dataCase_
         * at 26, so a reader testing for tag 4 finds nothing.
         */
        private void setChatMsgResponse(ChatProto.ChatMsgResponse.Builder builder) {
            // The builder is turned into a message at set time rather than kept as a builder, so
            // data_ only ever holds built messages that can be cast directly.
            this.data_ = builder.build();
            // The tag is written right after data_. If either assignment were left out, dataCase_
            // would name a type that data_ does not hold, and a reader's cast would fail.
            this.dataCase_ = 26;
        }

        /**
         * Address-free check result under tag 92. Tags do not follow the order of the methods or
         * their names, so the number alone identifies the member.
         */
        private void setCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 92;
        }

        /**
         * Version check result under tag 9, one of the low tags also used by user-account members
         * such as register (3), login (4) and user info (5).
         */
        private void setCheckVersionResponse(UserProto.CheckVersionResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 9;
        }

        /**
         * Shop city list under tag 39. This is a different member from setGetCityResponse, which
         * takes a UserProto type under tag 55, so code reading the city must check the right tag.
         */
        private void setCityResponse(ShopProto.CityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 39;
        }

        /**
         * InformationProto payloads begin at 64; as with all setters, data_ and dataCase_ are
         * written together so they cannot disagree afterwards.
         */
        private void setClickResponse(InformationProto.ClickResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 64;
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
         * Commodity detail under tag 60. Exchange commodity (61) and exchange record (62) sit next
         * to it but are separate members, so setting one removes the others.
         */
        private void setCommodityDetailResponse(UserProto.CommodityDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 60;
        }

        /**
         * Merchandise content under tag 87.
         */
        private void setContentResponse(MerchandiseProto.ContentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 87;
        }

        /**
         * Shop country list under tag 37. Despite the similar name it is not the UserProto country
         * member set by setGetCountryResponse under tag 7.
         */
        private void setCountryResponse(ShopProto.CountryResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 37;
        }

        /**
         * Diving detail under tag 36, next to the diving shop list under tag 35.
         */
        private void setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 36;
        }

        /**
         * ShopProto payloads take numbers 35 through 40; replacing the payload also discards any
         * earlier one, whatever proto class it came from.
         */
        private void setDivingShopListResponse(ShopProto.DivingShopListResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 35;
        }

        /**
         * User drafts under tag 14. It is a different member from the topic drafts detail, which
         * is stored under tag 80.
         */
        private void setDraftsResponse(UserProto.DraftsResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 14;
        }

        private void setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 61;
        }

        private void setExchangeRecordResponse(UserProto.ExchangeRecordResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 62;
        }

        /**
         * Tag 113. The three FindCus members use tags 112, 113 and 114, but not in the order the
         * methods appear: the question response takes 112.
         */
        private void setFindCusJiqirenResponse(MerchandiseProto.FindCusJiqirenResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 113;
        }

        /**
         * Tag 114, the highest tag any setter in the message writes.
         */
        private void setFindCusKaichanResponse(MerchandiseProto.FindCusKaichanResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 114;
        }

        private void setFindCusQuestionResponse(MerchandiseProto.FindCusQuestionResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 112;
        }

        /**
         * Customer phone lookup under tag 107.
         */
        private void setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 107;
        }

        /**
         * Area list under tag 56. The UserProto location members use province 54, city 55 and area
         * 56, while country takes tag 7.
         */
        private void setGetAreaResponse(UserProto.GetAreaResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 56;
        }

        private void setGetCityResponse(UserProto.GetCityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 55;
        }

        /**
         * UserProto country list under tag 7, which is separate from the ShopProto country member
         * under tag 37.
         */
        private void setGetCountryResponse(UserProto.GetCountryResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 7;
        }

        private void setGetProvinceResponse(UserProto.GetProvinceResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 54;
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
         * Ticket fetch result under tag 48. It is distinct from the ticket result set by
         * setTicketResponse under tag 43.
         */
        private void setGetTicketResponse(OrderProto.GetTicketResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 48;
        }

        /**
         * For example, after this call dataCase_ is 5, so writeTo skips every payload branch
         * except the one testing 5 and writes data_ as a GetUserInfoResponse under tag 5.
         */
        private void setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 5;
        }

        /**
         * Home follow feed under tag 69. It is a separate member from my-follow under tag 68.
         */
        private void setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 69;
        }

        /**
         * EsProto search types occupy numbers 22 through 24; each setter's number must equal the
         * tag its writeTo branch uses.
         */
        private void setHotKeywordResponse(EsProto.HotKeywordResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 22;
        }

        /**
         * Dynamic hot notes under tag 86. Plain hot notes (66) and recommended hot notes (65) are
         * separate members.
         */
        private void setHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 86;
        }

        private void setHotNotesResponse(InformationProto.HotNotesResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 66;
        }

        private void setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 65;
        }

        private void setHotUserDetailResponse(InformationProto.HotUserDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 67;
        }

        /**
         * Blacklist check result under tag 13.
         */
        private void setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 13;
        }

        private void setLevelNameResponse(UserProto.LevelNameResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 17;
        }

        /**
         * Login result under tag 4. Mobile login (11) and third-party login (10) are separate
         * members, so a caller reading a login outcome must check all three tags if it accepts any
         * of them.
         */
        private void setLoginResponse(UserProto.LoginResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 4;
        }

        private void setMobileLoginResponse(UserProto.MobileLoginResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 11;
        }

        /**
         * Message list under tag 20. The single message response is stored under tag 8.
         */
        private void setMsgListResponse(UserProto.MsgListResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 20;
        }

        private void setMsgResponse(UserProto.MsgResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 8;
        }

        private void setMyFollowResponse(InformationProto.MyFollowResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 68;
        }

        /**
         * My page data under tag 6, separate from the my-shop member under tag 83.
         */
        private void setMyResponse(UserProto.MyResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 6;
        }

        private void setMyShopCollectResponse(MerchandiseProto.MyShopCollectResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 93;
        }

        private void setMyShopOrderResponse(MerchandiseProto.MyShopOrderResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 95;
        }

        /**
         * Version-one shop order list under tag 98. It does not overlay the plain shop order list
         * under tag 95; whichever is set last is the only one held.
         */
        private void setMyShopOrderV1Response(MerchandiseProto.MyShopOrderV1Response.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 98;
        }

        private void setMyShopResponse(ShopProto.MyShopResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 83;
        }

        /**
         * Nearby information under tag 70.
         */
        private void setNearbyInfoResponse(InformationProto.NearbyInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 70;
        }

        private void setOrderCommentInfoResponse(MerchandiseProto.OrderCommentInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 102;
        }

        private void setOrderCommentResponse(MerchandiseProto.OrderCommentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 101;
        }

        /**
         * Version-two order comment under tag 109. Order comment (101) and order comment info
         * (102) are separate members.
         */
        private void setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 109;
        }

        /**
         * Order detail under tag 44. Pay (42), save order (41) and refund info (45) sit next to it
         * as separate members.
         */
        private void setOrderDetailResponse(OrderProto.OrderDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 44;
        }

        private void setOrgNameResponse(UserProto.OrgNameResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 16;
        }

        private void setPayResponse(OrderProto.PayResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 42;
        }

        /**
         * Equipment product category under tag 34. Detail uses 33 and list uses 32.
         */
        private void setProductCategoryResponse(EquipmentProto.ProductCategoryResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 34;
        }

        private void setProductDetailResponse(EquipmentProto.ProductDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 33;
        }

        private void setProductListResponse(EquipmentProto.ProductListResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 32;
        }

        /**
         * Shop province list under tag 38. It is separate from the UserProto province member under
         * tag 54.
         */
        private void setProvinceResponse(ShopProto.ProvinceResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 38;
        }

        /**
         * PushProto's notify-switch payload uses number 29.
         */
        private void setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 29;
        }

        private void setRecommendResponse(ShopProto.RecommendResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 40;
        }

        private void setRefundInfoResponse(OrderProto.RefundInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 45;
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

        private void setSaveArticleResponse(InformationProto.SaveArticleResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 76;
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
         * OrderProto payloads start at 41. The builder is consumed through build(), so the stored
         * message is the one built at this moment, not the live builder.
         */
        private void setSaveOrderResponse(OrderProto.SaveOrderResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 41;
        }

        private void setSaveTopicResponse(InformationProto.SaveTopicResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 81;
        }

        /**
         * Score commodity list under tag 59. The score order detail (63) and score (15) are
         * separate members.
         */
        private void setScoreCommodityResponse(UserProto.ScoreCommodityResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 59;
        }

        private void setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 63;
        }

        private void setScoreResponse(UserProto.ScoreResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 15;
        }

        private void setScreenedlistResponse(UserProto.ScreenedlistResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 82;
        }

        /**
         * Search response under tag 24. It is one below the search result response at 23, not one
         * above.
         */
        private void setSearchResponse(EsProto.SearchResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 24;
        }

        private void setSearchResultResponse(EsProto.SearchResultResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 23;
        }

        private void setSectionResponse(UserProto.SectionResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 58;
        }

        /**
         * Shop configuration under tag 84. The shop translation member uses tag 85.
         */
        private void setShopConfigResponse(ShopProto.ShopConfigResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 84;
        }

        /**
         * Shop detail from OrderProto under tag 47. It is a different member from the
         * MerchandiseProto shop details under tag 88, despite the near-identical name.
         */
        private void setShopDetailResponse(OrderProto.ShopDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 47;
        }

        private void setShopDetailsResponse(MerchandiseProto.ShopDetailsResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 88;
        }

        private void setShopInfoResponse(OrderProto.ShopInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 46;
        }

        private void setShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 97;
        }

        /**
         * Version-one shop order info under tag 100. It is separate from the plain shop order info
         * under tag 97.
         */
        private void setShopOrderInfoV1Response(MerchandiseProto.ShopOrderInfoV1Response.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 100;
        }

        private void setShopRecommendResponse(MerchandiseProto.ShopRecommendResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 89;
        }

        /**
         * Shop search under tag 90. The method name is used as it stands.
         */
        private void setShopSeachResponse(MerchandiseProto.ShopSeachResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 90;
        }

        private void setShopTranslateResponse(ShopProto.ShopTranslateResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 85;
        }

        /**
         * Sign-in info under tag 53. Sign uses 51 and supplementary sign uses 52.
         */
        private void setSignInfoResponse(UserProto.SignInfoResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 53;
        }

        /**
         * The UserProto sign and address payloads run from 51 to 63, each paired with a
         * same-numbered writeTo branch.
         */
        private void setSignResponse(UserProto.SignResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 51;
        }

        private void setSupplementarySignResponse(UserProto.SupplementarySignResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 52;
        }

        /**
         * Stored under 28, which is the number of writeTo's SyncResponse branch; the pairing comes
         * from writeTo, not from the order of the setters.
         */
        private void setSyncResponse(ChatProto.SyncResponse.Builder builderForValue) {
            data_ = builderForValue.build();
            dataCase_ = 28;
        }

        private void setThirdLoginResponse(UserProto.ThirdLoginResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 10;
        }

        private void setTicketResponse(OrderProto.TicketResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 43;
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

        private void setTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 80;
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
         * User comment count under tag 103. The user comment list under tag 104 is a separate
         * member.
         */
        private void setUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 103;
        }

        private void setUserCommentResponse(MerchandiseProto.UserCommentResponse.Builder builder) {
            this.data_ = builder.build();
            this.dataCase_ = 104;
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
         * Mutable companion of the message. Each mutator shown follows the same three steps:
         * copyOnWrite, then a static helper of responseMessage applied to the builder's instance,
         * then return this so that calls can be chained.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<responseMessage, Builder> implements responseMessageOrBuilder {
            // Access constructor; the marker argument is not used.
            public Builder(BuilderAccessMarker marker) {
                this();
            }

            /**
             * copyOnWrite comes first so that a message already returned by build() keeps its
             * value. Without it, the helper would change an instance that other code may still
             * hold.
             */
            public Builder clearAddOrderV1Response() {
                copyOnWrite();
                instance.clearAddOrderV1Response();
                return this;
            }

            public Builder clearAddOrderV2Response() {
                copyOnWrite();
                instance.clearAddOrderV2Response();
                return this;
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

            public Builder clearAfterSalesInfoResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesInfoResponse(this.instance);
                return this;
            }

            /**
             * Passes the instance to resetAfterSalesInfoV2. Helper names do not always match the
             * clear method's name, so find the helper by the call, not by the method name.
             */
            public Builder clearAfterSalesInfoV2Response() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesInfoV2(this.instance);
                return this;
            }

            public Builder clearAfterSalesListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesList(this.instance);
                return this;
            }

            public Builder clearAfterSalesListV2Response() {
                copyOnWrite();
                ResponseProto.responseMessage.resetAfterSalesListV2(this.instance);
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

            public Builder clearCartCountResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.resetCartCountResponse(this.instance);
                return this;
            }

            /**
             * From here the helpers are named clearX on the message rather than resetX. The steps
             * are the same: copy first, then call the helper.
             */
            public Builder clearCartListResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.clearCartList(this.instance);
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

            public Builder clearCheckAddressFreeResponse() {
                copyOnWrite();
                instance.clearCheckAddressFreeResponse();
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

            public Builder clearContentResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearContentResponse(this.instance);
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

            public Builder clearFindCusJiqirenResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearFindCusJiqirenResponse(this.instance);
                return this;
            }

            public Builder clearFindCusKaichanResponse() {
                copyOnWrite();
                ResponseProto.responseMessage.applyClearFindCusKaichanResponse(this.instance);
                return this;
            }

            /**
             * From here the helpers go back to resetX names. The copy step is still required
             * before each call.
             */
            public Builder clearFindCusQuestionResponse() {
                copyOnWrite();
                instance.clearFindCusQuestionResponse();
                return this;
            }

            public Builder clearFindCustomerPhoneResponse() {
                copyOnWrite();
                instance.clearFindCustomerPhoneResponse();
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

      public Builder clearHotNotesDynamicResponse() {
        copyOnWrite();
        // Uses its own helper. This call resets only the dynamic hot-notes payload and leaves the
        // payload cleared by clearHotNotesResponse to that method.
        instance.clearHotNotesDynamicResponse();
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
                ((responseMessage) this.instance).clearNearbyInfoResponse();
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

      public Builder clearSaveTopicResponse() {
        copyOnWrite();
        responseMessage.applyClearSaveTopicResponse(instance);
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

      public Builder clearScreenedlistResponse() {
        copyOnWrite();
        // The name Screenedlist is spelled this way in the builder method, the helper and the
        // getter, so callers must use that exact spelling.
        responseMessage.applyClearScreenedlistResponse(instance);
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

      public Builder clearShopConfigResponse() {
        copyOnWrite();
        instance.clearShopConfigResponse();
        return this;
      }

            public Builder clearShopDetailResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearShopDetailResponse();
                return this;
            }

      public Builder clearShopDetailsResponse() {
        copyOnWrite();
        instance.clearShopDetailsResponse();
        return this;
      }

            public Builder clearShopInfoResponse() {
                copyOnWrite();
                ((responseMessage) this.instance).clearShopInfoResponse();
                return this;
            }

      public Builder clearShopOrderInfoResponse() {
        copyOnWrite();
        instance.clearShopOrderInfoResponse();
        return this;
      }

      public Builder clearShopOrderInfoV1Response() {
        copyOnWrite();
        // The V1 shop order info payload has its own helper and is separate from
        // clearShopOrderInfoResponse above.
        instance.clearShopOrderInfoV1Response();
        return this;
      }

      public Builder clearShopRecommendResponse() {
        copyOnWrite();
        instance.clearShopRecommendResponse();
        return this;
      }

      public Builder clearShopSeachResponse() {
        copyOnWrite();
        // The spelling ShopSeach is part of both the method name and the helper name, and callers
        // must use it exactly.
        instance.clearShopSeachResponse();
        return this;
      }

      public Builder clearShopTranslateResponse() {
        copyOnWrite();
        instance.clearShopTranslateResponse();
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

      public Builder clearTopicDraftsDetailResponse() {
        copyOnWrite();
        // The helper is resetTopicDraftsDetail. The topic, topic detail and topic status payloads
        // around it are cleared by their own methods.
        responseMessage.resetTopicDraftsDetail(instance);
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
      public MerchandiseProto.CartCountResponse getCartCountResponse() {
        return instance.getCartCountResponse();
      }

      @Override
      public MerchandiseProto.CartListResponse getCartListResponse() {
        return instance.getCartListResponse();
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
      public MerchandiseProto.CheckAddressFreeResponse getCheckAddressFreeResponse() {
        return instance.getCheckAddressFreeResponse();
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
      public MerchandiseProto.ContentResponse getContentResponse() {
        return instance.getContentResponse();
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
      public InformationProto.HotNotesDynamicResponse getHotNotesDynamicResponse() {
        return instance.getHotNotesDynamicResponse();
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
                return ((responseMessage) this.instance).getNearbyInfoResponse();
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

            /**
             * Takes an OrderProto.TicketResponse. Each setter has a merge counterpart only where
             * one appears in this class, and this one pairs with mergeTicketResponse below.
             */
            public Builder setTicketResponse(OrderProto.TicketResponse response) {
                // This must come before the helper call. If a message was already built from this
                // builder, the library first copies `instance` so that message keeps its values.
                // For example, build() then setTicketResponse(t2) leaves the first built message
                // unchanged and puts t2 only in the fresh copy.
                copyOnWrite();
                // The static helper takes the target instance as an explicit argument and does the
                // actual work. Any null check or clearing of other payloads happens there, not in
                // this method.
                instance.setTicketResponse(response.toBuilder());
                // Returning the builder allows chains such as
                // setCode(c).setMsg(m).setTicketResponse(t). After the first call in a chain the
                // instance is already private, so later copyOnWrite() calls do not copy again.
                return this;
            }

            /**
             * Goes through applyMergeTicketResponse instead of setTicketResponse. How the incoming value
             * is combined with what the instance already holds is decided entirely inside that
             * helper.
             */
            public Builder mergeTicketResponse(OrderProto.TicketResponse response) {
                copyOnWrite();
                // Gets the same copyOnWrite() guard as the setter above, so merging into a builder
                // whose message was already built changes only the new copy.
                applyMergeTicketResponse(instance, response);
                return this;
            }

            /**
             * Like every setter here: copy the message if it was built, set the payload on the
             * builder's own instance, then return this builder.
             */
            public Builder setShopDetailResponse(OrderProto.ShopDetailResponse response) {
                copyOnWrite();
                instance.setShopDetailResponse(response.toBuilder());
                return this;
            }

            /**
             * A second shop-related payload from OrderProto. This one is separate from
             * setShopDetailResponse, and each goes through its own helper, so setting one does not
             * go through the other's code path.
             */
            public Builder setShopInfoResponse(OrderProto.ShopInfoResponse response) {
                copyOnWrite();
                instance.setShopInfoResponse(response.toBuilder());
                return this;
            }

            /**
             * GetTicketResponse and the later setTicketResponse take different OrderProto types,
             * and each delegates to its own instance setter, so filling one does not go through
             * the other.
             */
            public Builder setGetTicketResponse(OrderProto.GetTicketResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetTicketResponse(value.toBuilder());
                return this;
            }

            /**
             * Payment results from OrderProto go through setPayResponse. As with every method
             * here, nothing is checked in the builder itself before the helper runs.
             */
            public Builder setPayResponse(OrderProto.PayResponse response) {
                copyOnWrite();
                instance.setPayResponse(response.toBuilder());
                return this;
            }

            /**
             * Like every value setter here, it passes the caller's object through unchanged. Any
             * copying or null check is up to responseMessage's setter, not this builder.
             */
            public Builder setRefundInfoResponse(OrderProto.RefundInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setRefundInfoResponse(value.toBuilder());
                return this;
            }

            /**
             * Order detail payload. Together with the other OrderProto setters above, it keeps all
             * order results in this one envelope type.
             */
            public Builder setOrderDetailResponse(OrderProto.OrderDetailResponse response) {
                copyOnWrite();
                instance.setOrderDetailResponse(response.toBuilder());
                return this;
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
                ((responseMessage) this.instance).setCommentDetailResponse(value.toBuilder());
                // Returning the same builder allows chains such as
                // setCode(c).setMsg(m).setLoginResponse(r) followed by build(), with every call
                // writing into the one instance.
                return this;
            }

            /**
             * Same guard-then-delegate path. Skipping the copyOnWrite() call in any one of these
             * setters would let that single field leak into messages already built from this
             * builder.
             */
            public Builder setGetUserInfoResponse(UserProto.GetUserInfoResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetUserInfoResponse(value.toBuilder());
                return this;
            }

            /**
             * Takes the OrderProto save-order result. It differs from setAddOrderV1Response and
             * setAddOrderV2Response below, which take MerchandiseProto types.
             */
            public Builder setSaveOrderResponse(OrderProto.SaveOrderResponse response) {
                copyOnWrite();
                instance.setSaveOrderResponse(response.toBuilder());
                return this;
            }

            public Builder setSaveCommentResponse(CommentProto.SaveCommentResponse response) {
                copyOnWrite();
                instance.setSaveCommentResponse(response.toBuilder());
                return this;
            }

            /**
             * Two separate login setters follow, third-party and mobile, and setLoginResponse
             * appears further down. Each takes its own UserProto type and calls its own helper.
             */
            public Builder setThirdLoginResponse(UserProto.ThirdLoginResponse response) {
                copyOnWrite();
                setThirdLogin(instance, response);
                return this;
            }

            public Builder setMobileLoginResponse(UserProto.MobileLoginResponse response) {
                copyOnWrite();
                instance.setMobileLoginResponse(response.toBuilder());
                return this;
            }

            /**
             * Takes the IsBlacklist reply. The similarly named setBlacklistResponse further down
             * accepts a UserProto.BlacklistResponse builder, a separate type and setter.
             */
            public Builder setIsBlacklistResponse(UserProto.IsBlacklistResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setIsBlacklistResponse(value.toBuilder());
                return this;
            }

            /**
             * UserProto.CommodityDetailResponse is a different type from the comment and order
             * detail replies, so each has its own setter name. Callers pick the slot by the method
             * they call, not by the argument's runtime type.
             */
            public Builder setCommodityDetailResponse(UserProto.CommodityDetailResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setCommodityDetailResponse(value.toBuilder());
                return this;
            }

            /**
             * The first ChatProto payload. Chat list, sync and the merge-only UpdateChatResponse
             * are handled by separate methods further down.
             */
            public Builder setChatMsgResponse(ChatProto.ChatMsgResponse response) {
                copyOnWrite();
                applySetChatMsgResponse(instance, response);
                return this;
            }

            /**
             * Takes ShopProto.CountryResponse. setGetCountryResponse takes
             * UserProto.GetCountryResponse instead, so the two country replies come from different
             * holders and cannot be swapped.
             */
            public Builder setCountryResponse(ShopProto.CountryResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setCountryResponse(value.toBuilder());
                return this;
            }

            /**
             * ShopProto.ProvinceResponse is a different type from UserProto.GetProvinceResponse,
             * so a province reply must be passed to the setter matching its holder class.
             */
            public Builder setProvinceResponse(ShopProto.ProvinceResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setProvinceResponse(value.toBuilder());
                return this;
            }

            /**
             * City result. Nothing here links it to the country or province payloads, so a caller
             * may set any of them on its own.
             */
            public Builder setCityResponse(ShopProto.CityResponse response) {
                copyOnWrite();
                applySetCityResponse(instance, response);
                return this;
            }

            public Builder setChatListResponse(ChatProto.ChatListResponse response) {
                copyOnWrite();
                instance.setChatListResponse(response.toBuilder());
                return this;
            }

            public Builder setSyncResponse(ChatProto.SyncResponse response) {
                copyOnWrite();
                setSync(instance, response);
                return this;
            }

            /**
             * ShopProto recommendation payload. setShopRecommendResponse further down takes a
             * MerchandiseProto type, and the two are not interchangeable.
             */
            public Builder setRecommendResponse(ShopProto.RecommendResponse response) {
                copyOnWrite();
                setRecommend(instance, response);
                return this;
            }

            public Builder setSaveArticleResponse(InformationProto.SaveArticleResponse response) {
                copyOnWrite();
                instance.setSaveArticleResponse(response.toBuilder());
                return this;
            }

            public Builder setHotUserDetailResponse(InformationProto.HotUserDetailResponse response) {
                copyOnWrite();
                setHotUserDetail(instance, response);
                return this;
            }

            /**
             * Topic payload with a merge counterpart just below. Topic, topic detail, topic status
             * and topic drafts detail are the InformationProto types that have both set and merge
             * methods.
             */
            public Builder setTopicResponse(InformationProto.TopicResponse response) {
                copyOnWrite();
                instance.setTopicResponse(response.toBuilder());
                return this;
            }

            /**
             * Passes the argument to applyMergeTopicResponse. Use this instead of setTopicResponse
             * when the helper's combining behaviour is wanted rather than a plain set.
             */
            public Builder mergeTopicResponse(InformationProto.TopicResponse response) {
                copyOnWrite();
                applyMergeTopicResponse(instance, response);
                return this;
            }

            /**
             * Topic detail setter, paired with mergeTopicDetailResponse below.
             */
            public Builder setTopicDetailResponse(InformationProto.TopicDetailResponse response) {
                copyOnWrite();
                instance.setTopicDetailResponse(response.toBuilder());
                return this;
            }

            /**
             * Merge path for topic detail. It routes to applyMergeTopicDetailResponse, following
             * the same copy-then-delegate pattern as the set path.
             */
            public Builder mergeTopicDetailResponse(InformationProto.TopicDetailResponse response) {
                copyOnWrite();
                applyMergeTopicDetailResponse(instance, response);
                return this;
            }

            public Builder setClickResponse(InformationProto.ClickResponse response) {
                copyOnWrite();
                assignClickResponse(instance, response);
                return this;
            }

            public Builder setAddressInfoResponse(UserProto.AddressInfoResponse response) {
                copyOnWrite();
                instance.setAddressInfoResponse(response.toBuilder());
                return this;
            }

            /**
             * The first EsProto payload, for hot keywords. The search and search-result setters
             * further down also take EsProto types.
             */
            public Builder setHotKeywordResponse(EsProto.HotKeywordResponse response) {
                copyOnWrite();
                applySetHotKeywordResponse(instance, response);
                return this;
            }

            public Builder setHotNotesResponse(InformationProto.HotNotesResponse response) {
                copyOnWrite();
                applySetHotNotesResponse(instance, response);
                return this;
            }

            public Builder setArticleDetailResponse(InformationProto.ArticleDetailResponse response) {
                copyOnWrite();
                applySetArticleDetailResponse(instance, response);
                return this;
            }

            public Builder setContentResponse(MerchandiseProto.ContentResponse response) {
                copyOnWrite();
                instance.setContentResponse(response.toBuilder());
                return this;
            }

            public Builder setCartListResponse(MerchandiseProto.CartListResponse response) {
                copyOnWrite();
                instance.setCartListResponse(response.toBuilder());
                return this;
            }

            public Builder setCartCountResponse(MerchandiseProto.CartCountResponse response) {
                copyOnWrite();
                instance.setCartCountResponse(response.toBuilder());
                return this;
            }

            /**
             * V1 and V2 add-order results are separate types with separate helpers, setAddOrderV1Response
             * and setAddOrderV2Response. A caller chooses the setter that matches the response type it
             * holds.
             */
            public Builder setAddOrderV1Response(MerchandiseProto.AddOrderV1Response response) {
                copyOnWrite();
                instance.setAddOrderV1Response(response.toBuilder());
                return this;
            }

            public Builder setAddOrderV2Response(MerchandiseProto.AddOrderV2Response response) {
                copyOnWrite();
                instance.setAddOrderV2Response(response.toBuilder());
                return this;
            }

            public Builder setShopConfigResponse(ShopProto.ShopConfigResponse response) {
                copyOnWrite();
                instance.setShopConfigResponse(response.toBuilder());
                return this;
            }

            /**
             * Shop translation result from ShopProto goes through applySetShopTranslateResponse.
             */
            public Builder setShopTranslateResponse(ShopProto.ShopTranslateResponse response) {
                copyOnWrite();
                applySetShopTranslateResponse(instance, response);
                return this;
            }

            public Builder setScoreOrderDetailResponse(UserProto.ScoreOrderDetailResponse response) {
                copyOnWrite();
                applySetScoreOrderDetailResponse(instance, response);
                return this;
            }

            public Builder setAfterSalesListResponse(MerchandiseProto.AfterSalesListResponse response) {
                copyOnWrite();
                applySetAfterSalesListResponse(instance, response);
                return this;
            }

            public Builder setShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse response) {
                copyOnWrite();
                instance.setShopOrderInfoResponse(response.toBuilder());
                return this;
            }

            public Builder setAfterSalesInfoResponse(MerchandiseProto.AfterSalesInfoResponse response) {
                copyOnWrite();
                instance.setAfterSalesInfoResponse(response.toBuilder());
                return this;
            }

            public Builder setMyShopOrderResponse(MerchandiseProto.MyShopOrderResponse response) {
                copyOnWrite();
                instance.setMyShopOrderResponse(response.toBuilder());
                return this;
            }

            /**
             * Takes a UserProto.MsgResponse message, whereas setMsg takes a String. Despite the
             * shared stem, they are different methods with different parameter types.
             */
            public Builder setMsgResponse(UserProto.MsgResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsgResponse(value.toBuilder());
                return this;
            }

            /**
             * MsgListResponse and MsgResponse are distinct UserProto types, and neither relates to
             * the plain-text setMsg. The three setters forward to three different instance
             * methods.
             */
            public Builder setMsgListResponse(UserProto.MsgListResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setMsgListResponse(value.toBuilder());
                return this;
            }

            /**
             * CommonProto.GetSystemConfigResponse is the only type taken from CommonProto.
             * Otherwise it is handled exactly like the other sub-response setters.
             */
            public Builder setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setGetSystemConfigResponse(value.toBuilder());
                return this;
            }

            /**
             * SignResponse, SupplementarySignResponse and SignInfoResponse are separate UserProto
             * types with separate setters. Each call touches only the setter it names.
             */
            public Builder setSignResponse(UserProto.SignResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSignResponse(value.toBuilder());
                return this;
            }

            public Builder setDraftsResponse(UserProto.DraftsResponse response) {
                copyOnWrite();
                applySetDraftsResponse(instance, response);
                return this;
            }

            /**
             * EquipmentProto payloads (product category, brand list, product list, product detail,
             * brand detail) each have a setter here and no merge method.
             */
            public Builder setProductCategoryResponse(EquipmentProto.ProductCategoryResponse response) {
                copyOnWrite();
                applySetProductCategoryResponse(instance, response);
                return this;
            }

            public Builder setBrandListResponse(EquipmentProto.BrandListResponse response) {
                copyOnWrite();
                instance.setBrandListResponse(response.toBuilder());
                return this;
            }

            public Builder setProductListResponse(EquipmentProto.ProductListResponse response) {
                copyOnWrite();
                applySetProductListResponse(instance, response);
                return this;
            }

            public Builder setProductDetailResponse(EquipmentProto.ProductDetailResponse response) {
                copyOnWrite();
                applySetProductDetailResponse(instance, response);
                return this;
            }

            public Builder setBrandDetailResponse(EquipmentProto.BrandDetailResponse response) {
                copyOnWrite();
                instance.setBrandDetailResponse(response.toBuilder());
                return this;
            }

            /**
             * Diving detail and diving shop list are separate ShopProto types with their own
             * helpers, setDivingDetailResponse and applySetDivingShopListResponse.
             */
            public Builder setDivingDetailResponse(ShopProto.DivingDetailResponse response) {
                copyOnWrite();
                instance.setDivingDetailResponse(response.toBuilder());
                return this;
            }

            public Builder setDivingShopListResponse(ShopProto.DivingShopListResponse response) {
                copyOnWrite();
                applySetDivingShopListResponse(instance, response);
                return this;
            }

            public Builder setMyShopResponse(ShopProto.MyShopResponse response) {
                copyOnWrite();
                instance.setMyShopResponse(response.toBuilder());
                return this;
            }

            /**
             * The V2 after-sales types are separate from the unversioned AfterSalesInfoResponse
             * and AfterSalesListResponse setters above, so both generations can be passed to this
             * builder.
             */
            public Builder setAfterSalesInfoV2Response(MerchandiseProto.AfterSalesInfoV2Response response) {
                copyOnWrite();
                applySetAfterSalesInfoV2Response(instance, response);
                return this;
            }

            public Builder setAfterSalesListV2Response(MerchandiseProto.AfterSalesListV2Response response) {
                copyOnWrite();
                applySetAfterSalesListV2Response(instance, response);
                return this;
            }

            /**
             * The V1 shop-order types follow the same pattern as the after-sales V2 setters. They
             * are distinct from ShopOrderInfoResponse and MyShopOrderResponse, and each has its
             * own assign… helper.
             */
            public Builder setShopOrderInfoV1Response(MerchandiseProto.ShopOrderInfoV1Response response) {
                copyOnWrite();
                instance.setShopOrderInfoV1Response(response.toBuilder());
                return this;
            }

            public Builder setMyShopOrderV1Response(MerchandiseProto.MyShopOrderV1Response response) {
                copyOnWrite();
                instance.setMyShopOrderV1Response(response.toBuilder());
                return this;
            }

            public Builder setSectionResponse(UserProto.SectionResponse response) {
                copyOnWrite();
                instance.setSectionResponse(response.toBuilder());
                return this;
            }

            /**
             * UserProto region lookups (country, province, city, area) are separate from the
             * ShopProto country, province and city setters earlier in the class.
             */
            public Builder setGetCountryResponse(UserProto.GetCountryResponse response) {
                copyOnWrite();
                instance.setGetCountryResponse(response.toBuilder());
                return this;
            }

            public Builder setGetProvinceResponse(UserProto.GetProvinceResponse response) {
                copyOnWrite();
                instance.setGetProvinceResponse(response.toBuilder());
                return this;
            }

            public Builder setGetCityResponse(UserProto.GetCityResponse response) {
                copyOnWrite();
                instance.setGetCityResponse(response.toBuilder());
                return this;
            }

            public Builder setGetAreaResponse(UserProto.GetAreaResponse response) {
                copyOnWrite();
                instance.setGetAreaResponse(response.toBuilder());
                return this;
            }

            /**
             * Takes UserProto.MyResponse and goes through applySetMyResponse. It is unrelated to
             * setMyShopResponse, which takes a ShopProto type.
             */
            public Builder setMyResponse(UserProto.MyResponse response) {
                copyOnWrite();
                applySetMyResponse(instance, response);
                return this;
            }

            /**
             * One of three login setters, alongside setMobileLoginResponse and
             * setThirdLoginResponse. Each takes its own UserProto type and forwards to its own
             * instance setter.
             */
            public Builder setLoginResponse(UserProto.LoginResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setLoginResponse(value.toBuilder());
                return this;
            }

            public Builder setRegisterResponse(UserProto.RegisterResponse response) {
                copyOnWrite();
                instance.setRegisterResponse(response.toBuilder());
                return this;
            }

            public Builder setExchangeCommodityResponse(UserProto.ExchangeCommodityResponse response) {
                copyOnWrite();
                applySetExchangeCommodityResponse(instance, response);
                return this;
            }

            /**
             * ScoreResponse, ScoreCommodityResponse and ScoreOrderDetailResponse are three
             * UserProto types, each reaching its own instance setter. Only the name prefix links
             * them.
             */
            public Builder setScoreResponse(UserProto.ScoreResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setScoreResponse(value.toBuilder());
                return this;
            }

            public Builder setExchangeRecordResponse(UserProto.ExchangeRecordResponse response) {
                copyOnWrite();
                applySetExchangeRecordResponse(instance, response);
                return this;
            }

            public Builder setScoreCommodityResponse(UserProto.ScoreCommodityResponse response) {
                copyOnWrite();
                applySetScoreCommodityResponse(instance, response);
                return this;
            }

            public Builder setCertListResponse(UserProto.CertListResponse response) {
                copyOnWrite();
                instance.setCertListResponse(response.toBuilder());
                return this;
            }

            public Builder setCertDetailResponse(UserProto.CertDetailResponse response) {
                copyOnWrite();
                instance.setCertDetailResponse(response.toBuilder());
                return this;
            }

            /**
             * Screened-list and blacklist results are separate payloads. setIsBlacklistResponse
             * earlier takes a third, distinct type.
             */
            public Builder setScreenedlistResponse(UserProto.ScreenedlistResponse response) {
                copyOnWrite();
                applySetScreenedlistResponse(instance, response);
                return this;
            }

            public Builder setBlacklistResponse(UserProto.BlacklistResponse response) {
                copyOnWrite();
                applySetBlacklistResponse(instance, response);
                return this;
            }

            public Builder setCheckVersionResponse(UserProto.CheckVersionResponse response) {
                copyOnWrite();
                applySetCheckVersionResponse(instance, response);
                return this;
            }

            /**
             * EsProto supplies three reply types here: SearchResponse, SearchResultResponse and
             * HotKeywordResponse. Overload resolution on the static type sends each to its own
             * setter.
             */
            public Builder setSearchResponse(EsProto.SearchResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setSearchResponse(value.toBuilder());
                return this;
            }

            public Builder setSearchResultResponse(EsProto.SearchResultResponse response) {
                copyOnWrite();
                instance.setSearchResultResponse(response.toBuilder());
                return this;
            }

            public Builder setShopRecommendResponse(MerchandiseProto.ShopRecommendResponse response) {
                copyOnWrite();
                instance.setShopRecommendResponse(response.toBuilder());
                return this;
            }

            /**
             * The method and type names are used exactly as declared in MerchandiseProto, so
             * callers must match that spelling.
             */
            public Builder setShopSeachResponse(MerchandiseProto.ShopSeachResponse response) {
                copyOnWrite();
                applySetShopSeachResponse(instance, response);
                return this;
            }

            public Builder setShopDetailsResponse(MerchandiseProto.ShopDetailsResponse response) {
                copyOnWrite();
                instance.setShopDetailsResponse(response.toBuilder());
                return this;
            }

            /**
             * Customer-lookup setters follow, each taking its own MerchandiseProto type. Callers
             * use the names exactly as declared.
             */
            public Builder setFindCusJiqirenResponse(MerchandiseProto.FindCusJiqirenResponse response) {
                copyOnWrite();
                applySetFindCusJiqirenResponse(instance, response);
                return this;
            }

            public Builder setFindCusKaichanResponse(MerchandiseProto.FindCusKaichanResponse response) {
                copyOnWrite();
                applySetFindCusKaichanResponse(instance, response);
                return this;
            }

            public Builder setFindCusQuestionResponse(MerchandiseProto.FindCusQuestionResponse response) {
                copyOnWrite();
                instance.setFindCusQuestionResponse(response.toBuilder());
                return this;
            }

            public Builder setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse response) {
                copyOnWrite();
                instance.setFindCustomerPhoneResponse(response.toBuilder());
                return this;
            }

            public Builder setMyShopCollectResponse(MerchandiseProto.MyShopCollectResponse response) {
                copyOnWrite();
                applySetMyShopCollectResponse(instance, response);
                return this;
            }

            public Builder setMyFollowResponse(InformationProto.MyFollowResponse response) {
                copyOnWrite();
                applySetMyFollowResponse(instance, response);
                return this;
            }

            public Builder setHomeFollowResponse(InformationProto.HomeFollowResponse response) {
                copyOnWrite();
                applySetHomeFollowResponse(instance, response);
                return this;
            }

            public Builder setTopicStatusResponse(InformationProto.TopicStatusResponse response) {
                copyOnWrite();
                applySetTopicStatusResponse(instance, response);
                return this;
            }

            /**
             * The only merge method here that calls a helper named combine…. Like the other merges
             * it uses copyOnWrite first and returns this builder.
             */
            public Builder mergeTopicStatusResponse(InformationProto.TopicStatusResponse response) {
                copyOnWrite();
                combineTopicStatusResponse(instance, response);
                return this;
            }

            public Builder setNearbyInfoResponse(InformationProto.NearbyInfoResponse response) {
                copyOnWrite();
                instance.setNearbyInfoResponse(response.toBuilder());
                return this;
            }

            public Builder setHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse response) {
                copyOnWrite();
                applySetHotNotesDynamicResponse(instance, response);
                return this;
            }

            public Builder setArticleStatusResponse(InformationProto.ArticleStatusResponse response) {
                copyOnWrite();
                applySetArticleStatusResponse(instance, response);
                return this;
            }

            public Builder setHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse response) {
                copyOnWrite();
                assignHotRecommendNotesResponse(instance, response);
                return this;
            }

            public Builder setSaveTopicResponse(InformationProto.SaveTopicResponse response) {
                copyOnWrite();
                applySetSaveTopicResponse(instance, response);
                return this;
            }

            /**
             * Topic drafts detail setter. Its merge counterpart follows directly.
             */
            public Builder setTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse response) {
                copyOnWrite();
                instance.setTopicDraftsDetailResponse(response.toBuilder());
                return this;
            }

            /**
             * Merge path for topic drafts detail. It is the last paired set/merge in the class.
             */
            public Builder mergeTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse response) {
                copyOnWrite();
                applyMergeTopicDraftsDetailResponse(instance, response);
                return this;
            }

            /**
             * The only setter taking a PushProto type. It still goes through copyOnWrite() before
             * the write, like every other setter.
             */
            public Builder setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse value) {
                copyOnWrite();
                ((responseMessage) this.instance).setQueryNotifySwitchResponse(value.toBuilder());
                return this;
            }

            public Builder setLevelNameResponse(UserProto.LevelNameResponse response) {
                copyOnWrite();
                instance.setLevelNameResponse(response.toBuilder());
                return this;
            }

            public Builder setSupplementarySignResponse(UserProto.SupplementarySignResponse response) {
                copyOnWrite();
                assignSupplementarySignResponse(instance, response);
                return this;
            }

            public Builder setChannelResponse(InformationProto.ChannelResponse response) {
                copyOnWrite();
                instance.setChannelResponse(response.toBuilder());
                return this;
            }

            public Builder setChannelInfoResponse(InformationProto.ChannelInfoResponse response) {
                copyOnWrite();
                instance.setChannelInfoResponse(response.toBuilder());
                return this;
            }

            public Builder setSignInfoResponse(UserProto.SignInfoResponse response) {
                copyOnWrite();
                applySetSignInfoResponse(instance, response);
                return this;
            }

            public Builder setOrderCommentInfoResponse(MerchandiseProto.OrderCommentInfoResponse response) {
                copyOnWrite();
                instance.setOrderCommentInfoResponse(response.toBuilder());
                return this;
            }

            public Builder setOrderCommentResponse(MerchandiseProto.OrderCommentResponse response) {
                copyOnWrite();
                instance.setOrderCommentResponse(response.toBuilder());
                return this;
            }

            public Builder setOrgNameResponse(UserProto.OrgNameResponse response) {
                copyOnWrite();
                instance.setOrgNameResponse(response.toBuilder());
                return this;
            }

            public Builder setCheckAddressFreeResponse(MerchandiseProto.CheckAddressFreeResponse response) {
                copyOnWrite();
                applySetCheckAddressFreeResponse(instance, response);
                return this;
            }

            /**
             * Takes MerchandiseProto.OrderCommentV2Response. It sits alongside
             * setOrderCommentResponse and setOrderCommentInfoResponse rather than replacing either
             * of them.
             */
            public Builder setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response response) {
                copyOnWrite();
                instance.setOrderCommentV2Response(response.toBuilder());
                return this;
            }

            /**
             * The text setter for the code value. setCodeBytes below is the alternative for
             * callers that already hold a ByteString, and each goes through its own helper.
             */
            public Builder setCode(String value) {
                copyOnWrite();
                // Any null handling or text validation for the String form happens in
                // setCodeValue, not in this builder method.
                setCodeValue(instance, value);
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
             * The first of four merge-only methods. UseRecordResponse has no set… method in this
             * builder, so merging is the only way to supply it here.
             */
            public Builder mergeUseRecordResponse(OrderProto.UseRecordResponse response) {
                copyOnWrite();
                mergeUseRecord(instance, response);
                return this;
            }

            /**
             * Merge-only as well, since no setUpdateChatResponse appears in this class. It goes
             * through mergeUpdateChat.
             */
            public Builder mergeUpdateChatResponse(ChatProto.UpdateChatResponse response) {
                copyOnWrite();
                mergeUpdateChat(instance, response);
                return this;
            }

            /**
             * Merge-only entry for the user comment count. It routes to mergeUserCommentCount
             * after the usual copyOnWrite() guard.
             */
            public Builder mergeUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse response) {
                copyOnWrite();
                mergeUserCommentCount(instance, response);
                return this;
            }

            /**
             * The last merge-only method, for user comments, routed to mergeUserComment. As with
             * every method here, it returns this builder so the chain can end with build().
             */
            public Builder mergeUserCommentResponse(MerchandiseProto.UserCommentResponse response) {
                copyOnWrite();
                mergeUserComment(instance, response);
                return this;
            }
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
             * Sets the supplementary-sign payload through the message's own
             * setSupplementarySignResponse.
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
                instance.setCountryResponse(country);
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
             * First of the four UserProto Get... location setters; each sets its payload through the
             * message's own setter of the same name.
             */
            public Builder setGetCityResponse(UserProto.GetCityResponse.Builder getCity) {
                copyOnWrite();
                instance.setGetCityResponse(getCity);
                return this;
            }

            public Builder setGetCountryResponse(UserProto.GetCountryResponse.Builder getCountry) {
                copyOnWrite();
                instance.setGetCountryResponse(getCountry);
                return this;
            }

            public Builder setGetProvinceResponse(UserProto.GetProvinceResponse.Builder getProvince) {
                copyOnWrite();
                instance.setGetProvinceResponse(getProvince);
                return this;
            }

            /**
             * GetAreaResponse has no ShopProto counterpart in this builder, so area data can only
             * be set through this UserProto form.
             */
            public Builder setGetAreaResponse(UserProto.GetAreaResponse.Builder getArea) {
                copyOnWrite();
                instance.setGetAreaResponse(getArea);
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

            public Builder setSearchResponse(EsProto.SearchResponse.Builder search) {
                copyOnWrite();
                responseMessage.applySetSearchResponseBuilder(instance, search);
                return this;
            }

            /**
             * The parameter reuses the name search from setSearchResponse, but the type is
             * EsProto.SearchResultResponse and the helper is setSearchResultResponse, so the two
             * setters fill different payloads.
             */
            public Builder setSearchResultResponse(EsProto.SearchResultResponse.Builder search) {
                copyOnWrite();
                instance.setSearchResultResponse(search);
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
                instance.setMyShopResponse(response);
                return this;
            }

            /**
             * Cart count and cart list are two separate MerchandiseProto payloads, set through
             * setCartCountResponse and setCartListResponse respectively.
             */
            public Builder setCartCountResponse(MerchandiseProto.CartCountResponse.Builder response) {
                copyOnWrite();
                instance.setCartCountResponse(response);
                return this;
            }

            public Builder setCartListResponse(MerchandiseProto.CartListResponse.Builder cartList) {
                copyOnWrite();
                instance.setCartListResponse(cartList);
                return this;
            }

            /**
             * ChannelInfoResponse and ChannelResponse are two separate InformationProto payloads
             * with two helpers, setChannelInfoResponse and setChannelResponse.
             */
            public Builder setChannelInfoResponse(InformationProto.ChannelInfoResponse.Builder channelBuilder) {
                copyOnWrite();
                instance.setChannelInfoResponse(channelBuilder);
                return this;
            }

            public Builder setChannelResponse(InformationProto.ChannelResponse.Builder channel) {
                copyOnWrite();
                instance.setChannelResponse(channel);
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
             * setGetUserInfoResponse along with the working instance.
             */
            public Builder setGetUserInfoResponse(UserProto.GetUserInfoResponse.Builder getUserInfo) {
                copyOnWrite();
                instance.setGetUserInfoResponse(getUserInfo);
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

            /**
             * ChatProto payloads go through several differently named helpers (setSyncFromBuilder,
             * applySetChatMsgResponseBuilder, applySetUpdateChatResponse, setChatListResponse),
             * not one shared chat helper.
             */
            public Builder setSyncResponse(ChatProto.SyncResponse.Builder sync) {
                copyOnWrite();
                responseMessage.setSyncFromBuilder(instance, sync);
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
             * Takes an InformationProto.ClickResponse builder and hands it to setClickResponse.
             */
            public Builder setClickResponse(InformationProto.ClickResponse.Builder click) {
                copyOnWrite();
                instance.setClickResponse(click);
                return this;
            }

            /**
             * TicketResponse and GetTicketResponse are separate OrderProto payloads; this one uses
             * setTicketFromBuilder, the other setGetTicketResponse.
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
                instance.setSaveOrderResponse(saveOrder);
                return this;
            }

            public Builder setGetTicketResponse(OrderProto.GetTicketResponse.Builder ticket) {
                copyOnWrite();
                instance.setGetTicketResponse(ticket);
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

            /**
             * Takes a MerchandiseProto builder and passes it to setFindCustomerPhoneResponse
             * along with the working instance.
             */
            public Builder setFindCustomerPhoneResponse(MerchandiseProto.FindCustomerPhoneResponse.Builder customer) {
                copyOnWrite();
                instance.setFindCustomerPhoneResponse(customer);
                return this;
            }

            /**
             * The V1 after-sales info payload; AfterSalesInfoV2Response further down uses
             * setAfterSalesInfoV2Response.
             */
            public Builder setAfterSalesInfoResponse(MerchandiseProto.AfterSalesInfoResponse.Builder afterSalesInfo) {
                copyOnWrite();
                instance.setAfterSalesInfoResponse(afterSalesInfo);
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
                instance.setMobileLoginResponse(response);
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
                instance.setFindCusQuestionResponse(response);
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
             * The helper is the bare setSaveArticleResponse, with no FromBuilder or Builder suffix, though
             * it still receives a builder.
             */
            public Builder setSaveArticleResponse(InformationProto.SaveArticleResponse.Builder article) {
                copyOnWrite();
                instance.setSaveArticleResponse(article);
                return this;
            }

            /**
             * Nearby info and home follow are separate InformationProto payloads, each passed with
             * the working instance to its own helper.
             */
            public Builder setNearbyInfoResponse(InformationProto.NearbyInfoResponse.Builder informationNearbyInfoResponse) {
                copyOnWrite();
                instance.setNearbyInfoResponse(informationNearbyInfoResponse);
                return this;
            }

            public Builder setHomeFollowResponse(InformationProto.HomeFollowResponse.Builder informationHomeFollowResponse) {
                copyOnWrite();
                responseMessage.applySetHomeFollowResponseBuilder(instance, informationHomeFollowResponse);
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

            public Builder setArticleStatusResponse(InformationProto.ArticleStatusResponse.Builder status) {
                copyOnWrite();
                responseMessage.applySetArticleStatusResponseBuilder(instance, status);
                return this;
            }

            /**
             * Another helper without a suffix, setTopicDetailResponse. It differs from setTopicResponse
             * and setTopicDraftsDetailResponse used for the other topic payloads.
             */
            public Builder setTopicDetailResponse(InformationProto.TopicDetailResponse.Builder topicDetail) {
                copyOnWrite();
                instance.setTopicDetailResponse(topicDetail);
                return this;
            }

            /**
             * AddOrderV1Response and AddOrderV2Response are separate MerchandiseProto types; V2
             * uses the bare setAddOrderV2Response helper.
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
             * setSaveCommentResponse.
             */
            public Builder setSaveCommentResponse(CommentProto.SaveCommentResponse.Builder save) {
                copyOnWrite();
                instance.setSaveCommentResponse(save);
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
             * setScreenedlistResponse.
             */
            public Builder setScreenedlistResponse(UserProto.ScreenedlistResponse.Builder screenedlist) {
                copyOnWrite();
                instance.setScreenedlistResponse(screenedlist);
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
                instance.setMyShopOrderV1Response(myShopOrderV1Response);
                return this;
            }

            /**
             * Takes an InformationProto builder for topic drafts, which is separate from the
             * UserProto DraftsResponse set earlier.
             */
            public Builder setTopicDraftsDetailResponse(InformationProto.TopicDraftsDetailResponse.Builder response) {
                copyOnWrite();
                instance.setTopicDraftsDetailResponse(response);
                return this;
            }

            public Builder setAddOrderV2Response(MerchandiseProto.AddOrderV2Response.Builder response) {
                copyOnWrite();
                instance.setAddOrderV2Response(response);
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
                instance.setSaveTopicResponse(response);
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
                instance.setAfterSalesInfoV2Response(response);
                return this;
            }

            /**
             * IsBlacklistResponse and BlacklistResponse are separate UserProto types; this one
             * uses setIsBlacklistFromBuilder, the next one setBlacklistResponse.
             */
            public Builder setIsBlacklistResponse(UserProto.IsBlacklistResponse.Builder response) {
                copyOnWrite();
                responseMessage.setIsBlacklistFromBuilder(instance, response);
                return this;
            }

            public Builder setBlacklistResponse(UserProto.BlacklistResponse.Builder response) {
                copyOnWrite();
                instance.setBlacklistResponse(response);
                return this;
            }

            /**
             * Takes an OrderProto.OrderDetailResponse builder and passes it to
             * setOrderDetailResponse.
             */
            public Builder setOrderDetailResponse(OrderProto.OrderDetailResponse.Builder response) {
                copyOnWrite();
                instance.setOrderDetailResponse(response);
                return this;
            }

            /**
             * Cert list, cert detail and org name are three UserProto payloads, each assigned
             * through its own assign...Builder helper.
             */
            public Builder setCertListResponse(UserProto.CertListResponse.Builder response) {
                copyOnWrite();
                instance.setCertListResponse(response);
                return this;
            }

            public Builder setCertDetailResponse(UserProto.CertDetailResponse.Builder response) {
                copyOnWrite();
                instance.setCertDetailResponse(response);
                return this;
            }

            public Builder setOrgNameResponse(UserProto.OrgNameResponse.Builder response) {
                copyOnWrite();
                instance.setOrgNameResponse(response);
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
                instance.setShopDetailsResponse(response);
                return this;
            }

            /**
             * The helper is the bare setContentResponse, although it receives a
             * MerchandiseProto.ContentResponse builder.
             */
            public Builder setContentResponse(MerchandiseProto.ContentResponse.Builder response) {
                copyOnWrite();
                instance.setContentResponse(response);
                return this;
            }

            /**
             * Takes an InformationProto.TopicResponse builder and routes it through
             * setTopicResponse.
             */
            public Builder setTopicResponse(InformationProto.TopicResponse.Builder response) {
                copyOnWrite();
                instance.setTopicResponse(response);
                return this;
            }

            /**
             * Takes a MerchandiseProto builder; ShopProto.RecommendResponse has its own setter,
             * setRecommendResponse.
             */
            public Builder setShopRecommendResponse(MerchandiseProto.ShopRecommendResponse.Builder response) {
                copyOnWrite();
                instance.setShopRecommendResponse(response);
                return this;
            }

            /**
             * ShopInfoResponse is an OrderProto type, unlike ShopConfigResponse next, which is
             * ShopProto.
             */
            public Builder setShopInfoResponse(OrderProto.ShopInfoResponse.Builder response) {
                copyOnWrite();
                instance.setShopInfoResponse(response);
                return this;
            }

            public Builder setShopConfigResponse(ShopProto.ShopConfigResponse.Builder response) {
                copyOnWrite();
                instance.setShopConfigResponse(response);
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
                instance.setOrderCommentInfoResponse(response);
                return this;
            }

            public Builder setOrderCommentResponse(MerchandiseProto.OrderCommentResponse.Builder response) {
                copyOnWrite();
                instance.setOrderCommentResponse(response);
                return this;
            }

            public Builder setOrderCommentV2Response(MerchandiseProto.OrderCommentV2Response.Builder response) {
                copyOnWrite();
                instance.setOrderCommentV2Response(response);
                return this;
            }

            /**
             * The OrderProto shop detail payload; see setShopDetailsResponse for the
             * MerchandiseProto one.
             */
            public Builder setShopDetailResponse(OrderProto.ShopDetailResponse.Builder response) {
                copyOnWrite();
                instance.setShopDetailResponse(response);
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
             * Builder variant of setLoginResponse. A caller may fill the UserProto.LoginResponse
             * builder and pass it without calling build() first.
             */
            public Builder setLoginResponse(UserProto.LoginResponse.Builder builderForValue) {
                copyOnWrite();
                ((responseMessage) this.instance).setLoginResponse(builderForValue);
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
                instance.setShopOrderInfoV1Response(response);
                return this;
            }

            public Builder setBrandListResponse(EquipmentProto.BrandListResponse.Builder response) {
                copyOnWrite();
                instance.setBrandListResponse(response);
                return this;
            }

            public Builder setBrandDetailResponse(EquipmentProto.BrandDetailResponse.Builder response) {
                copyOnWrite();
                instance.setBrandDetailResponse(response);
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
             * Takes an OrderProto.PayResponse builder and passes it to setPayResponse.
             */
            public Builder setPayResponse(OrderProto.PayResponse.Builder response) {
                copyOnWrite();
                instance.setPayResponse(response);
                return this;
            }

            /**
             * Takes a UserProto.SectionResponse builder and passes it to setSectionResponse.
             */
            public Builder setSectionResponse(UserProto.SectionResponse.Builder response) {
                copyOnWrite();
                instance.setSectionResponse(response);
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
                instance.setDivingShopListResponse(response);
                return this;
            }

            public Builder setDivingDetailResponse(ShopProto.DivingDetailResponse.Builder response) {
                copyOnWrite();
                instance.setDivingDetailResponse(response);
                return this;
            }

            public Builder setHotNotesDynamicResponse(InformationProto.HotNotesDynamicResponse.Builder hotNotesDynamicResponse) {
                copyOnWrite();
                responseMessage.applySetHotNotesDynamicResponseBuilder(instance, hotNotesDynamicResponse);
                return this;
            }

            public Builder setShopOrderInfoResponse(MerchandiseProto.ShopOrderInfoResponse.Builder response) {
                copyOnWrite();
                instance.setShopOrderInfoResponse(response);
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
                super(responseMessage.defaultInstance());
            }

      /**
       * Fills the slot that pairs with TOPICSTATUSRESPONSE (72). In protobuf-lite, copyOnWrite()
       * makes sure the builder's instance is its own before it is changed, so a message already
       * returned by build() is not altered. Calling apply before copyOnWrite() would skip that
       * guard, so keep the order when adding setters.
       */
      public responseMessage.Builder setTopicStatusResponse(InformationProto.TopicStatusResponse.Builder builder) {
        copyOnWrite();
        instance.setTopicStatusResponse(builder);
        return this;
      }

      /**
       * Pairs with UPDATECHATRESPONSE (27). The argument is the payload's Builder, not a built
       * message, and it is passed as-is to setUpdateChatResponse together with the builder's own
       * instance.
       */
      public responseMessage.Builder setUpdateChatResponse(ChatProto.UpdateChatResponse.Builder builder) {
        copyOnWrite();
        instance.setUpdateChatResponse(builder);
        return this;
      }

      /**
       * Pairs with USERECORDRESPONSE (49), an OrderProto payload. Like the other setters, it
       * returns the same Builder object, so it can be chained with further setters before build().
       */
      public responseMessage.Builder setUseRecordResponse(OrderProto.UseRecordResponse.Builder builder) {
        copyOnWrite();
        instance.setUseRecordResponse(builder);
        return this;
      }

      /**
       * Pairs with USERCOMMENTCOUNTRESPONSE (103). Do not confuse it with setUserCommentResponse
       * below, which targets slot 104 and takes a different MerchandiseProto builder type.
       */
      public responseMessage.Builder setUserCommentCountResponse(MerchandiseProto.UserCommentCountResponse.Builder builder) {
        copyOnWrite();
        instance.setUserCommentCountResponse(builder);
        return this;
      }

      /**
       * Pairs with USERCOMMENTRESPONSE (104). copyOnWrite() runs on every call, so a builder can
       * be reused after build() and set again without touching the earlier message.
       */
      public responseMessage.Builder setUserCommentResponse(MerchandiseProto.UserCommentResponse.Builder builder) {
        copyOnWrite();
        instance.setUserCommentResponse(builder);
        return this;
      }

            public UserProto.ThirdLoginResponse getThirdLoginResponse() {
                return instance.getThirdLoginResponse();
            }

            public ChatProto.UpdateChatResponse getUpdateChatResponse() {
                return instance.getUpdateChatResponse();
            }

            public ChatProto.SyncResponse getSyncResponse() {
                return instance.getSyncResponse();
            }

            public OrderProto.TicketResponse getTicketResponse() {
                return instance.getTicketResponse();
            }

            public OrderProto.ShopInfoResponse getShopInfoResponse() {
                return instance.getShopInfoResponse();
            }

            public OrderProto.UseRecordResponse getUseRecordResponse() {
                return instance.getUseRecordResponse();
            }

            public UserProto.SignResponse getSignResponse() {
                return instance.getSignResponse();
            }

            public UserProto.SupplementarySignResponse getSupplementarySignResponse() {
                return instance.getSupplementarySignResponse();
            }

            public UserProto.SignInfoResponse getSignInfoResponse() {
                return instance.getSignInfoResponse();
            }

            public InformationProto.TopicDetailResponse getTopicDetailResponse() {
                return instance.getTopicDetailResponse();
            }

            public InformationProto.TopicStatusResponse getTopicStatusResponse() {
                return instance.getTopicStatusResponse();
            }

            public InformationProto.TopicResponse getTopicResponse() {
                return instance.getTopicResponse();
            }

            public InformationProto.TopicDraftsDetailResponse getTopicDraftsDetailResponse() {
                return instance.getTopicDraftsDetailResponse();
            }

            public ShopProto.ShopTranslateResponse getShopTranslateResponse() {
                return instance.getShopTranslateResponse();
            }

            public MerchandiseProto.ShopRecommendResponse getShopRecommendResponse() {
                return instance.getShopRecommendResponse();
            }

            public MerchandiseProto.ShopSeachResponse getShopSeachResponse() {
                return instance.getShopSeachResponse();
            }

            public MerchandiseProto.ShopOrderInfoResponse getShopOrderInfoResponse() {
                return instance.getShopOrderInfoResponse();
            }

            public MerchandiseProto.ShopOrderInfoV1Response getShopOrderInfoV1Response() {
                return instance.getShopOrderInfoV1Response();
            }

            public MerchandiseProto.UserCommentCountResponse getUserCommentCountResponse() {
                return instance.getUserCommentCountResponse();
            }

            public MerchandiseProto.UserCommentResponse getUserCommentResponse() {
                return instance.getUserCommentResponse();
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
                        // The payloads added after the switch above was written; other holds one of them
                        // in data_ under its own number.
                        case TOPICDRAFTSDETAILRESPONSE: case SAVETOPICRESPONSE: case SCREENEDLISTRESPONSE:
                        case MYSHOPRESPONSE: case SHOPCONFIGRESPONSE: case SHOPTRANSLATERESPONSE:
                        case HOTNOTESDYNAMICRESPONSE: case CONTENTRESPONSE: case SHOPDETAILSRESPONSE:
                        case SHOPRECOMMENDRESPONSE: case SHOPSEACHRESPONSE: case CARTLISTRESPONSE:
                        case CHECKADDRESSFREERESPONSE: case MYSHOPCOLLECTRESPONSE: case CARTCOUNTRESPONSE:
                        case MYSHOPORDERRESPONSE: case SHOPORDERINFORESPONSE: case MYSHOPORDERV1RESPONSE:
                        case ADDORDERV1RESPONSE: case SHOPORDERINFOV1RESPONSE: case ORDERCOMMENTRESPONSE:
                        case ORDERCOMMENTINFORESPONSE: case USERCOMMENTCOUNTRESPONSE: case USERCOMMENTRESPONSE:
                        case AFTERSALESLISTRESPONSE: case AFTERSALESINFORESPONSE: case FINDCUSTOMERPHONERESPONSE:
                        case ADDORDERV2RESPONSE: case ORDERCOMMENTV2RESPONSE: case AFTERSALESLISTV2RESPONSE:
                        case AFTERSALESINFOV2RESPONSE: case FINDCUSQUESTIONRESPONSE: case FINDCUSJIQIRENRESPONSE:
                        case FINDCUSKAICHANRESPONSE: {
                            data_ = visitor.visitOneofMessage(dataCase_ == other.dataCase_, data_, other.data_);
                            break;
                        }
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
                                // Fields 80 to 114, the later payloads, each read as
                                // the message type of its number.
                                case 642: case 650: case 658: case 666: case 674: case 682:
                                case 690: case 698: case 706: case 714: case 722: case 730:
                                case 738: case 746: case 754: case 762: case 778: case 786:
                                case 794: case 802: case 810: case 818: case 826: case 834:
                                case 842: case 850: case 858: case 866: case 874: case 882:
                                case 890: case 898: case 906: case 914:
                                    mergePayloadFrom(input, extensionRegistry, tag >>> 3);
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
                // The 3.5 runtime asks for the memoized initialization state; proto3 messages have no
                // required fields, so they are always initialized and nothing needs storing.
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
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
