/*
 * Defines one protobuf-lite envelope message, responseMessage, which carries a code string, a msg
 * string and a sub-response slot for each reply type drawn from the sibling holders CommentProto,
 * UserProto, OrderProto, InformationProto, ShopProto, CommonProto, EsProto, PushProto, ChatProto
 * and EquipmentProto. Its nested Builder exposes only setters, and every one follows the same
 * path. It first calls copyOnWrite() so the builder owns an unshared working instance. It then
 * forwards the argument to the same-named setter on that instance and returns the builder for
 * chaining. The only state is the library-held instance field, which starts from DEFAULT_INSTANCE,
 * and copyOnWrite() must always run before the write.
 */
package com.galrarex.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Has no members of its own besides responseMessage, so it acts as a namespace that keeps this
 * message's name apart from the same-named types in the sibling proto holders.
 */
public final class ResponseProto {

    /**
     * The self-referential type arguments let the inherited GeneratedMessageLite machinery return
     * responseMessage and its Builder directly rather than base types, so calls such as
     * toBuilder() or build() need no casts.
     */
    public static final class responseMessage extends GeneratedMessageLite<responseMessage, Builder> implements responseMessageOrBuilder {
        /**
         * Shared empty prototype of the message, built once when the class loads. Every Builder
         * hands it to the library constructor as its starting point. The builder setters here
         * write only to the builder's own instance field, after copyOnWrite(), so no setter call
         * on a Builder changes this shared object.
         */
        public static final responseMessage DEFAULT_INSTANCE = new responseMessage();

        /**
         * Implementing the same read interface as the message lets code that accepts a
         * responseMessageOrBuilder read from a builder that is still being filled as well as from
         * a finished message.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<responseMessage, Builder> implements responseMessageOrBuilder {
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
