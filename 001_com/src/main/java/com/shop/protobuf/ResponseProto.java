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
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Outer holder for the response message type; it keeps no state of its own, and everything of use
 * lives in the nested class.
 */
public final class ResponseProto {
    /**
     * Private and empty, so no ResponseProto object can be created from outside, and this class
     * never creates one itself.
     */
    private ResponseProto() {
    }

    /**
     * The body is empty, so the given registry is left unchanged and no extension is added. A null
     * registry is never dereferenced, so it causes no error.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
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
         * Numbers 1 to 15 keep the key within one byte: 12 gives (12 << 3) | 2 = 98, which is
         * below 128.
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
         * 4 gives key (4 << 3) | 2 = 34, a single byte.
         */
        public static final int LOGINRESPONSE_FIELD_NUMBER = 4;
        /**
         * Built during class initialization. Static initializers run in source order, so this
         * field is already non-null when the static block below freezes it.
         */
        private static final responseMessage DEFAULT_INSTANCE = new responseMessage();
        /**
         * Starts null. Being volatile, a parser stored here by one thread is seen by other threads
         * without extra locking.
         */
        private static volatile Parser<responseMessage> PARSER = null;
        public static final int MOBILELOGINRESPONSE_FIELD_NUMBER = 11;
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
         * Starts at 0, a value none of the field-number constants uses, so a new message,
         * DEFAULT_INSTANCE included, matches no payload kind.
         */
        private int dataCase_ = 0;
        /**
         * One Object slot, null at first, read together with dataCase_ instead of keeping a
         * separate field per payload type.
         */
        private Object data_;
        /**
         * Starts as the empty string rather than null, so even the default instance never holds
         * null in code_ or msg_.
         */
        private String code_ = "";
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
            message.setAfterSalesInfoV2Response(value);
        }

        public static void applySetDivingShopListResponse(responseMessage message, ShopProto.DivingShopListResponse value) {
            message.setDivingShopListResponse(value);
        }

        public static void applySetMsgListResponse(responseMessage message, UserProto.MsgListResponse value) {
            message.setMsgListResponse(value);
        }

        public static void applySetSaveTopicResponse(responseMessage message, InformationProto.SaveTopicResponse value) {
            message.setSaveTopicResponse(value);
        }

        public static void applySetTopicStatusResponse(responseMessage message, InformationProto.TopicStatusResponse value) {
            message.setTopicStatusResponse(value);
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
            message.setAfterSalesListResponse(value);
        }

        public static void applySetDraftsResponse(responseMessage message, UserProto.DraftsResponse value) {
            message.setDraftsResponse(value);
        }

        public static void applySetMsgResponse(responseMessage message, UserProto.MsgResponse value) {
            message.setMsgResponse(value);
        }

        public static void applySetScoreCommodityResponse(responseMessage message, UserProto.ScoreCommodityResponse value) {
            message.setScoreCommodityResponse(value);
        }

        public static void applySetUpdateChatResponse(responseMessage message, ChatProto.UpdateChatResponse value) {
            message.setUpdateChatResponse(value);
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
            message.setAfterSalesListV2Response(value);
        }

        public static void applySetExchangeCommodityResponse(responseMessage message, UserProto.ExchangeCommodityResponse value) {
            message.setExchangeCommodityResponse(value);
        }

        public static void applySetMyFollowResponse(responseMessage message, InformationProto.MyFollowResponse value) {
            message.setMyFollowResponse(value);
        }

        public static void applySetScoreOrderDetailResponse(responseMessage message, UserProto.ScoreOrderDetailResponse value) {
            message.setScoreOrderDetailResponse(value);
        }

        public static void applySetUseRecordResponse(responseMessage message, OrderProto.UseRecordResponse value) {
            message.setUseRecordResponse(value);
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
            message.setArticleDetailResponse(value);
        }

        public static void applySetExchangeRecordResponse(responseMessage message, UserProto.ExchangeRecordResponse value) {
            message.setExchangeRecordResponse(value);
        }

        /**
         * Built form of the MyResponse setter just above it; both forwarders resolve to the same
         * instance method name.
         */
        public static void applySetMyResponse(responseMessage message, UserProto.MyResponse value) {
            message.setMyResponse(value);
        }

        public static void applySetScoreResponse(responseMessage message, UserProto.ScoreResponse value) {
            message.setScoreResponse(value);
        }

        public static void applySetUserCommentCountResponse(responseMessage message, MerchandiseProto.UserCommentCountResponse value) {
            message.setUserCommentCountResponse(value);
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
         * The forwarder keeps the setter's spelling, applySetScreenedlist, so a search for the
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
            message.setArticleStatusResponse(value);
        }

        public static void applySetFindCusJiqirenResponse(responseMessage message, MerchandiseProto.FindCusJiqirenResponse value) {
            message.setFindCusJiqirenResponse(value);
        }

        public static void applySetMyShopCollectResponse(responseMessage message, MerchandiseProto.MyShopCollectResponse value) {
            message.setMyShopCollectResponse(value);
        }

        public static void applySetScreenedlistResponse(responseMessage message, UserProto.ScreenedlistResponse value) {
            message.setScreenedlistResponse(value);
        }

        public static void applySetUserCommentResponse(responseMessage message, MerchandiseProto.UserCommentResponse value) {
            message.setUserCommentResponse(value);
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
            message.setBlacklistResponse(value);
        }

        /**
         * Last set forwarder. It does no null check of its own, so what a null value does depends
         * entirely on setFindCusKaichanResponse.
         */
        public static void applySetFindCusKaichanResponse(responseMessage message, MerchandiseProto.FindCusKaichanResponse value) {
            message.setFindCusKaichanResponse(value);
        }
    }
}
