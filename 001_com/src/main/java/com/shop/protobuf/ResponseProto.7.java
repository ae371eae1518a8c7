/*
 * Exposes the responseMessage protobuf lite message's instance-level set, merge and clear
 * operations as static methods, so code holding a message and a payload can change one of its
 * response fields. Every method forwards in one line: it takes the target message first, then a
 * value, a builder or nothing, and calls the matching method on that same message. Nothing is
 * stored here, and every change lands in the instance the caller passes. Calls take effect in the
 * order they are made, so a later call on the same field acts on whatever earlier calls left
 * behind.
 */
package com.shop.protobuf;

import com.google.protobuf.ByteString;

/**
 * Declared final; in the shown code it only nests the message type and is never instantiated.
 */
public final class ResponseProto {
    /**
     * The message passes itself and its own Builder as the generic arguments of
     * GeneratedMessageLite, which lets the library type its builder and parsing methods.
     * responseMessageOrBuilder supplies the read side.
     */
    public static final class responseMessage extends com.google.protobuf.GeneratedMessageLite<
        responseMessage, responseMessage.Builder> implements
        responseMessageOrBuilder{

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
            message.setAddOrderV2Response(response);
        }

        public static void accessSetContentResponse(responseMessage message, MerchandiseProto.ContentResponse response) {
            message.setContentResponse(response);
        }

        public static void accessSetLoginResponse(responseMessage message, UserProto.LoginResponse response) {
            message.setLoginResponse(response);
        }

        public static void accessSetSaveArticleResponse(responseMessage message, InformationProto.SaveArticleResponse response) {
            message.setSaveArticleResponse(response);
        }

        public static void accessSetTopicDetailResponse(responseMessage message, InformationProto.TopicDetailResponse response) {
            message.setTopicDetailResponse(response);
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
            message.setAddressInfoResponse(response);
        }

        public static void accessSetCountryResponse(responseMessage message, ShopProto.CountryResponse response) {
            message.setCountryResponse(response);
        }

        public static void accessSetMobileLoginResponse(responseMessage message, UserProto.MobileLoginResponse response) {
            // Same pairing as the address-info forwarders, this time with
            // UserProto.MobileLoginResponse and its Builder.
            message.setMobileLoginResponse(response);
        }

        public static void accessSetSaveCommentResponse(responseMessage message, CommentProto.SaveCommentResponse response) {
            message.setSaveCommentResponse(response);
        }

        public static void accessSetTopicDraftsDetailResponse(responseMessage message, InformationProto.TopicDraftsDetailResponse response) {
            message.setTopicDraftsDetailResponse(response);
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
            message.setAfterSalesInfoResponse(response);
        }

        public static void accessSetDivingDetailResponse(responseMessage message, ShopProto.DivingDetailResponse response) {
            message.setDivingDetailResponse(response);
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
            message.setSaveOrderResponse(response);
        }

        public static void accessSetTopicResponse(responseMessage message, InformationProto.TopicResponse response) {
            message.setTopicResponse(response);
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

    }
}
