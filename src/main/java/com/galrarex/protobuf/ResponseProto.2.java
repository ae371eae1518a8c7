/*
 * Folds typed response payloads into one oneof slot of responseMessage. data_ holds the payload
 * object and dataCase_ records which case it belongs to. Every private helper follows the same
 * steps. It reads the current case, then merges into the existing payload through that type's
 * builder only when the case matches and the stored object is not the shared default instance;
 * otherwise it overwrites. Finally it stamps its own case number. The two fields act as one unit
 * of state, so the cast in each merge branch depends on every writer keeping them in step. Payload
 * types come from ShopProto, EquipmentProto, OrderProto, CommonProto, UserProto, CommentProto,
 * EsProto, ChatProto and InformationProto.
 */
package com.galrarex.protobuf;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Holds the nested responseMessage message, whose private merge helpers combine
 * a new payload into the oneof field data_ and record its case in dataCase_.
 */
public final class ResponseProto {

    /**
     * Extends the lite runtime's GeneratedMessageLite, typed by itself and its nested Builder. The
     * helpers below touch only the two oneof fields and leave everything else to that base class.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, responseMessage.Builder>
            implements responseMessageOrBuilder {
        /**
         * Typed as plain Object, so its runtime class is known only through dataCase_. It has no
         * initializer and so starts as null until something writes it.
         */
        public Object data_;
        /**
         * Zero means no case is set, and every helper stamps a nonzero number such as 38 or 4. Any
         * code that writes one of these two public fields must set the other to match. Otherwise a
         * later merge would cast data_ to the wrong type and throw ClassCastException.
         */
        public int dataCase_ = 0;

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

    }
}
