/*
 * Holds a response that carries exactly one payload out of many message types, using one object
 * slot and an integer tag that records which payload is present. Static helpers on responseMessage
 * forward to instance methods that set, clear or merge a given payload. Each private merge method
 * checks whether the tag already names its own payload. If it does and the stored object is not
 * that type's default instance, the method merges the new value into the stored one through a
 * builder; otherwise it stores the new value outright. Every merge ends by writing its own tag, so
 * the slot and the tag always change together.
 */
package com.shop.protobuf;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Final holder that only nests the response message type and keeps no state of its own.
 */
public final class ResponseProto {

    /**
     * Response message whose payload lives in data_, with dataCase_ naming which payload kind is
     * current; the lite base class is parameterised with this type and its Builder.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, responseMessage.Builder>
            implements responseMessageOrBuilder {
        /**
         * Holds whichever payload is current, typed as Object so any payload type fits. The merge
         * methods cast it to the type named by dataCase_, so the two fields must always change
         * together or the cast throws ClassCastException.
         */
        private Object data_;
        /**
         * Tag of the current payload; 0 means none is set, which is the state of a new message.
         * Each merge method writes one fixed number here, for example 57 for AddressInfoResponse
         * and 12 for BlacklistResponse, and no two merge methods write the same number.
         */
        private int dataCase_ = 0;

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
                message.setClickResponse(value);
            }

            /**
             * Forwards value to the setter for the HotRecommendNotesResponse payload.
             */
            public static void assignHotRecommendNotesResponse(responseMessage message,
                                                               InformationProto.HotRecommendNotesResponse value) {
                message.setHotRecommendNotesResponse(value);
            }

            /**
             * Forwards value to the setter for the QueryNotifySwitchResponse payload.
             */
            public static void assignQueryNotifySwitchResponse(responseMessage message,
                                                               PushProto.QueryNotifySwitchResponse value) {
                message.setQueryNotifySwitchResponse(value);
            }

            /**
             * Counterpart of the builder-taking helper above; it passes an already built
             * SupplementarySignResponse instead of a builder.
             */
            public static void assignSupplementarySignResponse(responseMessage message,
                                                               UserProto.SupplementarySignResponse value) {
                message.setSupplementarySignResponse(value);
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

            private void mergeBrandListResponse(EquipmentProto.BrandListResponse value) {
                // The && short-circuits, so the cast further down is reached only after the tag
                // check has passed.
                if (dataCase_ == 30 &&
                    data_ != EquipmentProto.BrandListResponse.getDefaultInstance()) {
                    data_ = EquipmentProto.BrandListResponse.newBuilder(
                    (EquipmentProto.BrandListResponse) data_)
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

    }
}
