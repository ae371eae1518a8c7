/*
 * Holds a response envelope whose single payload slot carries one of many response messages from
 * the user, order, shop, equipment, information, merchandise, comment, push, common and search
 * groups. The integer dataCase_ records which alternative is present and data_ holds it as a plain
 * Object, so the two fields must always change together. Each private merge helper folds an
 * incoming message into that slot. It replaces the slot outright when a different alternative or
 * the shared default instance is present, otherwise combines the two messages field by field, and
 * then stamps its own case number.
 */
package com.shop.protobuf;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Outer holder class; the nested response envelope is the only member.
 */
public final class ResponseProto {

    /**
     * Message type built on the lite protobuf runtime. The merge helpers below write its private
     * fields directly, and every helper follows the same replace-or-merge rule with its own fixed
     * case number.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, Builder> implements responseMessageOrBuilder {
        /**
         * Case number of the payload currently stored; 0 means nothing has been set. The helpers
         * here store a value under a number only after checking against this field, so a payload
         * under a given number is always the type that number's helper accepts.
         */
        private int dataCase_ = 0;
        /**
         * Payload for the case in dataCase_, typed as Object so one slot can hold any alternative;
         * readers must cast according to dataCase_.
         */
        private Object data_;

        /**
         * Case 22, hot keyword response from the search group. Example: the slot holds case 4 with
         * a LoginResponse; calling this sees 4 != 22, discards the login payload and stores value
         * directly.
         */
        private void mergeHotKeywordResponse(EsProto.HotKeywordResponse value) {
            // Identity check with ==: an existing payload that is the very default instance is
            // replaced rather than merged, since merging into an empty default would yield the
            // same fields as value while costing a builder copy.
            if (this.dataCase_ != 22 || this.data_ == EsProto.HotKeywordResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                // Reached only when the slot already holds a non-default HotKeywordResponse, so
                // the cast cannot fail. The existing message is copied into a builder, and value's
                // set scalar fields overwrite while repeated fields are appended. buildPartial
                // returns the result without the initialization check that build performs.
                this.data_ = EsProto.HotKeywordResponse.newBuilder((EsProto.HotKeywordResponse) this.data_).mergeFrom(value).buildPartial();
            }
            // Written last in both branches so the stored case matches the new payload; the check
            // above depends on reading the old case first.
            this.dataCase_ = 22;
        }

        /**
         * Case 13, blacklist-status response; a second call while case 13 is present combines the
         * two messages instead of overwriting.
         */
        private void mergeIsBlacklistResponse(UserProto.IsBlacklistResponse value) {
            if (this.dataCase_ != 13 || this.data_ == UserProto.IsBlacklistResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.IsBlacklistResponse.newBuilder((UserProto.IsBlacklistResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 13;
        }

        /**
         * Case 11, mobile login response. Switching here from another case such as 4 drops the
         * earlier login payload entirely rather than keeping both.
         */
        private void mergeMobileLoginResponse(UserProto.MobileLoginResponse value) {
            if (this.dataCase_ != 11 || this.data_ == UserProto.MobileLoginResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.MobileLoginResponse.newBuilder((UserProto.MobileLoginResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 11;
        }

        /**
         * Case 4, LoginResponse. The case numbers do not follow method order, so the constant in
         * the condition and in the final assignment must be edited together.
         */
        private void mergeLoginResponse(UserProto.LoginResponse value) {
            if (this.dataCase_ != 4 || this.data_ == UserProto.LoginResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.LoginResponse.newBuilder((UserProto.LoginResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 4;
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
         * Case 6, MyResponse; the cast in the merge branch is valid only because this helper alone
         * stores case 6 values.
         */
        private void mergeMyResponse(UserProto.MyResponse value) {
            if (this.dataCase_ != 6 || this.data_ == UserProto.MyResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.MyResponse.newBuilder((UserProto.MyResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 6;
        }

        /**
         * Case 5, user info response. Cases 5 and 6 are adjacent but distinct; mismatching either
         * constant would make the merge branch cast the wrong type and throw ClassCastException.
         */
        private void mergeGetUserInfoResponse(UserProto.GetUserInfoResponse value) {
            if (this.dataCase_ != 5 || this.data_ == UserProto.GetUserInfoResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.GetUserInfoResponse.newBuilder((UserProto.GetUserInfoResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 5;
        }

        /**
         * Case 7, country response, same replace-or-merge rule.
         */
        private void mergeGetCountryResponse(UserProto.GetCountryResponse value) {
            if (this.dataCase_ != 7 || this.data_ == UserProto.GetCountryResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.GetCountryResponse.newBuilder((UserProto.GetCountryResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 7;
        }

        /**
         * Case 54, user-group province response, a different type from the shop-group
         * ProvinceResponse stored under 38; the two never share a case or merge with each other.
         */
        private void mergeGetProvinceResponse(UserProto.GetProvinceResponse value) {
            if (this.dataCase_ != 54 || this.data_ == UserProto.GetProvinceResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.GetProvinceResponse.newBuilder((UserProto.GetProvinceResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 54;
        }

        /**
         * Case 17, LevelNameResponse.
         */
        private void mergeLevelNameResponse(UserProto.LevelNameResponse value) {
            if (this.dataCase_ != 17 || this.data_ == UserProto.LevelNameResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.LevelNameResponse.newBuilder((UserProto.LevelNameResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 17;
        }

        /**
         * Case 16, OrgNameResponse; sits next to case 17 but is never merged with it.
         */
        private void mergeOrgNameResponse(UserProto.OrgNameResponse value) {
            if (this.dataCase_ != 16 || this.data_ == UserProto.OrgNameResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.OrgNameResponse.newBuilder((UserProto.OrgNameResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 16;
        }

        /**
         * Case 50, system config response, the only alternative taken from the common group.
         */
        private void mergeGetSystemConfigResponse(CommonProto.GetSystemConfigResponse value) {
            if (this.dataCase_ != 50 || this.data_ == CommonProto.GetSystemConfigResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = CommonProto.GetSystemConfigResponse.newBuilder((CommonProto.GetSystemConfigResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 50;
        }

        /**
         * Case 8, single MsgResponse, distinct from the list form under 20.
         */
        private void mergeMsgResponse(UserProto.MsgResponse value) {
            if (this.dataCase_ != 8 || this.data_ == UserProto.MsgResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.MsgResponse.newBuilder((UserProto.MsgResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 8;
        }

        /**
         * Case 20, message list; merging two values under this case appends the second message's
         * repeated entries after the first's.
         */
        private void mergeMsgListResponse(UserProto.MsgListResponse value) {
            if (this.dataCase_ != 20 || this.data_ == UserProto.MsgListResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = UserProto.MsgListResponse.newBuilder((UserProto.MsgListResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 20;
        }

        /**
         * Case 48, GetTicketResponse from the order group.
         */
        private void mergeGetTicketResponse(OrderProto.GetTicketResponse value) {
            if (this.dataCase_ != 48 || this.data_ == OrderProto.GetTicketResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = OrderProto.GetTicketResponse.newBuilder((OrderProto.GetTicketResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 48;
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
         * Case 32, product list; repeated fields concatenate on merge, so entries present in both
         * messages appear twice.
         */
        private void mergeProductListResponse(EquipmentProto.ProductListResponse value) {
            if (this.dataCase_ != 32 || this.data_ == EquipmentProto.ProductListResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = EquipmentProto.ProductListResponse.newBuilder((EquipmentProto.ProductListResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 32;
        }

        /**
         * Case 33, product detail response.
         */
        private void mergeProductDetailResponse(EquipmentProto.ProductDetailResponse value) {
            if (this.dataCase_ != 33 || this.data_ == EquipmentProto.ProductDetailResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = EquipmentProto.ProductDetailResponse.newBuilder((EquipmentProto.ProductDetailResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 33;
        }

        /**
         * Case 34, product category response.
         */
        private void mergeProductCategoryResponse(EquipmentProto.ProductCategoryResponse value) {
            if (this.dataCase_ != 34 || this.data_ == EquipmentProto.ProductCategoryResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = EquipmentProto.ProductCategoryResponse.newBuilder((EquipmentProto.ProductCategoryResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 34;
        }

        /**
         * Case 38, shop-group province response; compare case 54 for the user-group type of the
         * same simple name.
         */
        private void mergeProvinceResponse(ShopProto.ProvinceResponse value) {
            if (this.dataCase_ != 38 || this.data_ == ShopProto.ProvinceResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = ShopProto.ProvinceResponse.newBuilder((ShopProto.ProvinceResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 38;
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
         * Case 42, pay response. A payload of another case, such as a save order result under 41,
         * is replaced, not merged, once this runs.
         */
        private void mergePayResponse(OrderProto.PayResponse value) {
            if (this.dataCase_ != 42 || this.data_ == OrderProto.PayResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = OrderProto.PayResponse.newBuilder((OrderProto.PayResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 42;
        }

        /**
         * Case 44, order detail response.
         */
        private void mergeOrderDetailResponse(OrderProto.OrderDetailResponse value) {
            if (this.dataCase_ != 44 || this.data_ == OrderProto.OrderDetailResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = OrderProto.OrderDetailResponse.newBuilder((OrderProto.OrderDetailResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 44;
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
         * Case 66, hot notes response.
         */
        private void mergeHotNotesResponse(InformationProto.HotNotesResponse value) {
            if (this.dataCase_ != 66 || this.data_ == InformationProto.HotNotesResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.HotNotesResponse.newBuilder((InformationProto.HotNotesResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 66;
        }

        /**
         * Case 65, hot recommended notes response.
         */
        private void mergeHotRecommendNotesResponse(InformationProto.HotRecommendNotesResponse value) {
            if (this.dataCase_ != 65 || this.data_ == InformationProto.HotRecommendNotesResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.HotRecommendNotesResponse.newBuilder((InformationProto.HotRecommendNotesResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 65;
        }

        /**
         * Case 67, HotUserDetailResponse.
         */
        private void mergeHotUserDetailResponse(InformationProto.HotUserDetailResponse value) {
            if (this.dataCase_ != 67 || this.data_ == InformationProto.HotUserDetailResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.HotUserDetailResponse.newBuilder((InformationProto.HotUserDetailResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 67;
        }

        /**
         * Case 68, MyFollowResponse.
         */
        private void mergeMyFollowResponse(InformationProto.MyFollowResponse value) {
            if (this.dataCase_ != 68 || this.data_ == InformationProto.MyFollowResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.MyFollowResponse.newBuilder((InformationProto.MyFollowResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 68;
        }

        /**
         * Case 69, HomeFollowResponse.
         */
        private void mergeHomeFollowResponse(InformationProto.HomeFollowResponse value) {
            if (this.dataCase_ != 69 || this.data_ == InformationProto.HomeFollowResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.HomeFollowResponse.newBuilder((InformationProto.HomeFollowResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 69;
        }

        /**
         * Case 70, nearby info response.
         */
        private void mergeNearbyInfoResponse(InformationProto.NearbyInfoResponse value) {
            if (this.dataCase_ != 70 || this.data_ == InformationProto.NearbyInfoResponse.getDefaultInstance()) {
                this.data_ = value;
            } else {
                this.data_ = InformationProto.NearbyInfoResponse.newBuilder((InformationProto.NearbyInfoResponse) this.data_).mergeFrom(value).buildPartial();
            }
            this.dataCase_ = 70;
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
    }
}
