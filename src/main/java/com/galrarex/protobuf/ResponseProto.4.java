/*
 * Holds a response envelope message built on protobuf-lite's GeneratedMessageLite: a code string,
 * a msg string and one payload slot whose type is picked by an integer case number. The payload is
 * kept untyped in data_ and tagged by dataCase_. Each typed getter compares dataCase_ with its own
 * fixed number, casts data_ on a match, and otherwise returns that type's shared default instance.
 * The two fields must therefore always be set together, and only one payload can be returned as
 * stored at any time. None of the getters change state, so they can be called in any order and as
 * often as needed.
 */
package com.galrarex.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Serves here only as the enclosing scope for the nested responseMessage type.
 */
public final class ResponseProto {

    /**
     * The self-referential generic arguments make GeneratedMessageLite's builder and parsing APIs
     * produce responseMessage. Every read below goes straight to the four fields, with no caching
     * or lazy parsing.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, responseMessage.Builder> implements responseMessageOrBuilder {
        /**
         * Holds the payload of whichever type dataCase_ names. It is null until a payload is
         * stored, which is harmless while dataCase_ stays 0 because no getter reads it then.
         */
        public Object data_;
        /**
         * Starts at 0, which no getter checks, so a fresh message reports no payload and every
         * typed getter returns its default. For example, after data_ is filled and this is set to
         * 44, only getOrderDetailResponse returns the stored object.
         */
        public int dataCase_ = 0;
        /**
         * Defaults to the empty string rather than null, so getCode and getCodeBytes work on a
         * message that never had a code set.
         */
        public String code_ = "";
        /**
         * Also defaults to the empty string, so getMsg and getMsgBytes work on a fresh message.
         */
        public String msg_ = "";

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
    }
}
