/*
 * Holds one response that carries a text message plus at most one typed payload, chosen from many
 * kinds, in a single shared slot. The payload sits in data_ and the active kind is recorded as a
 * number in dataCase_, where 0 means no payload. Each per-kind clear method compares dataCase_
 * with its own number before wiping the slot, while clearData wipes it whatever the kind. The
 * clear methods defined here are private, so outside code changes a message through the public
 * static reset and apply methods, each forwarding to one instance method on the message passed in.
 * One shared default instance backs getDefaultInstance and supplies the value that clearMsg
 * restores.
 */
package com.shop.protobuf;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Final outer type that places the nested responseMessage under this package; it cannot be
 * subclassed.
 */
public final class ResponseProto {

    /**
     * Lite message whose payload slot behaves as a one-of: data_ and dataCase_ must always change
     * together, because every clear method below decides whether data_ belongs to it from
     * dataCase_ alone. The base type is given this class and its Builder as type arguments, so its
     * methods work with the concrete message type.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, Builder> implements responseMessageOrBuilder {
        /**
         * Single instance created when the class loads. getDefaultInstance hands out this same
         * object and clearMsg reads its text, so any change made to it shows up in both places.
         */
        private static final responseMessage DEFAULT_INSTANCE = new responseMessage();
        /**
         * Payload slot shared by every response kind. It is typed as Object because it may hold
         * any of them, and every clear below leaves it null whenever dataCase_ ends at 0.
         */
        private Object data_;
        /**
         * Number of the payload kind now in data_, or 0 when none is set. Every clear tests it
         * against one fixed number; for example, clearLoginResponse acts only when it is 4.
         */
        private int dataCase_ = 0;
        /**
         * Text message kept apart from the payload slot, so clearing a payload never touches it
         * and clearMsg never touches the payload.
         */
        private String msg_ = "";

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
         * Kind 3, the lowest number any clear here checks; dataCase_ at 0 never matches it.
         */
        private void clearRegisterResponse() {
            if (this.dataCase_ == 3) {
                this.dataCase_ = 0;
                this.data_ = null;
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
         * Kind 79.
         */
        private void clearSaveCommentResponse() {
            if (this.dataCase_ == 79) {
                this.dataCase_ = 0;
                this.data_ = null;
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
            message.setChatMsgResponse(value);
        }

        public static void applySetHomeFollowResponse(responseMessage message, InformationProto.HomeFollowResponse value) {
            message.setHomeFollowResponse(value);
        }

        public static void applySetProductCategoryResponse(responseMessage message, EquipmentProto.ProductCategoryResponse value) {
            message.setProductCategoryResponse(value);
        }

        public static void applySetShopSeachResponse(responseMessage message, MerchandiseProto.ShopSeachResponse value) {
            message.setShopSeachResponse(value);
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
            message.setCheckAddressFreeResponse(value);
        }

        public static void applySetHotKeywordResponse(responseMessage message, EsProto.HotKeywordResponse value) {
            message.setHotKeywordResponse(value);
        }

        public static void applySetProductDetailResponse(responseMessage message, EquipmentProto.ProductDetailResponse value) {
            message.setProductDetailResponse(value);
        }

        public static void applySetShopTranslateResponse(responseMessage message, ShopProto.ShopTranslateResponse value) {
            message.setShopTranslateResponse(value);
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
            message.setCheckVersionResponse(value);
        }

        public static void applySetHotNotesDynamicResponse(responseMessage message, InformationProto.HotNotesDynamicResponse value) {
            message.setHotNotesDynamicResponse(value);
        }

        public static void applySetProductListResponse(responseMessage message, EquipmentProto.ProductListResponse value) {
            message.setProductListResponse(value);
        }

        public static void applySetSignInfoResponse(responseMessage message, UserProto.SignInfoResponse value) {
            message.setSignInfoResponse(value);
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
            message.setCityResponse(value);
        }

        public static void applySetHotNotesResponse(responseMessage message, InformationProto.HotNotesResponse value) {
            message.setHotNotesResponse(value);
        }

        public static void applySetProvinceResponse(responseMessage message, ShopProto.ProvinceResponse value) {
            message.setProvinceResponse(value);
        }

        public static void applySetSignResponse(responseMessage message, UserProto.SignResponse value) {
            message.setSignResponse(value);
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
    }
}
