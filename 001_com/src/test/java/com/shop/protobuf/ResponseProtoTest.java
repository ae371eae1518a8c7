package com.shop.protobuf;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.MessageLite;
import com.shop.protobuf.ResponseProto.responseMessage;
import com.shop.protobuf.ResponseProto.responseMessage.DataCase;
import org.junit.Test;

/**
 * The wire format of the app's server: a request of each proto family goes out as bytes and reads
 * back the same, and a reply carries its payload in responseMessage's oneof under the family's case.
 */
public class ResponseProtoTest {

    private static <T extends MessageLite> void assertRoundTrip(T sent, T read) {
        assertEquals(sent, read);
    }

    @Test
    public void requestsOfEachFamilyReadBackAsSent() throws Exception {
        UserProto.LoginRequest login = UserProto.LoginRequest.newBuilder().setEmail("a@b.c").setPassword("pw").build();
        assertRoundTrip(login, UserProto.LoginRequest.parseFrom(login.toByteArray()));
        InformationProto.PublishDynamicRequest publish = InformationProto.PublishDynamicRequest.newBuilder()
                .setType("1").addPic(UserProto.Pic.newBuilder().setPic("p.jpg")).build();
        assertRoundTrip(publish, InformationProto.PublishDynamicRequest.parseFrom(publish.toByteArray()));
        CommonProto.GetSystemConfigRequest config = CommonProto.GetSystemConfigRequest.newBuilder().addKeys("k1").addKeys("k2").build();
        assertRoundTrip(config, CommonProto.GetSystemConfigRequest.parseFrom(config.toByteArray()));
        EsProto.SearchRequest search = EsProto.SearchRequest.newBuilder().setKeyword("reef").build();
        assertRoundTrip(search, EsProto.SearchRequest.parseFrom(search.toByteArray()));
        MerchandiseProto.CartListRequest cart = MerchandiseProto.CartListRequest.newBuilder().setUserId("u1").build();
        assertRoundTrip(cart, MerchandiseProto.CartListRequest.parseFrom(cart.toByteArray()));
        OrderProto.PayRequest pay = OrderProto.PayRequest.newBuilder().setOrderId("o1").setWhatPay(2).build();
        assertRoundTrip(pay, OrderProto.PayRequest.parseFrom(pay.toByteArray()));
        ShopProto.CityRequest city = ShopProto.CityRequest.newBuilder().setCountryCode("PH").build();
        assertRoundTrip(city, ShopProto.CityRequest.parseFrom(city.toByteArray()));
        ChatProto.ChatListRequest chat = ChatProto.ChatListRequest.newBuilder().setMsgId("m1").build();
        assertRoundTrip(chat, ChatProto.ChatListRequest.parseFrom(chat.toByteArray()));
        EquipmentProto.BrandDetailRequest brand = EquipmentProto.BrandDetailRequest.newBuilder().setBrandId("b1").build();
        assertRoundTrip(brand, EquipmentProto.BrandDetailRequest.parseFrom(brand.toByteArray()));
        CommentProto.DelCommentRequest del = CommentProto.DelCommentRequest.newBuilder().setCommentId("c1").build();
        assertRoundTrip(del, CommentProto.DelCommentRequest.parseFrom(del.toByteArray()));
    }

    @Test
    public void repliesKeepTheirPayloadUnderTheFamilysCase() throws Exception {
        responseMessage[] replies = {
                responseMessage.newBuilder().setLoginResponse(UserProto.LoginResponse.newBuilder().setToken("t")).build(),
                responseMessage.newBuilder().setHotNotesResponse(InformationProto.HotNotesResponse.newBuilder().setIsEnd("N")).build(),
                responseMessage.newBuilder().setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.newBuilder()
                        .addValues(CommonProto.GetSystemConfigResponse.ValuesBean.newBuilder().setParameterKey("k"))).build(),
                responseMessage.newBuilder().setSearchResultResponse(EsProto.SearchResultResponse.newBuilder().setIsEnd("Y")).build(),
                responseMessage.newBuilder().setCartCountResponse(MerchandiseProto.CartCountResponse.newBuilder().setCartNum(3)).build(),
                responseMessage.newBuilder().setPayResponse(OrderProto.PayResponse.newBuilder().setPrepayid("p")).build(),
                responseMessage.newBuilder().setCityResponse(ShopProto.CityResponse.newBuilder()
                        .addCity(ShopProto.CityResponse.RegionBean.newBuilder().setAreaName("Cebu"))).build(),
                responseMessage.newBuilder().setChatListResponse(ChatProto.ChatListResponse.newBuilder().setMsgId("m")).build(),
                responseMessage.newBuilder().setBrandDetailResponse(EquipmentProto.BrandDetailResponse.newBuilder().setBrandName("b")).build(),
                responseMessage.newBuilder().setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.newBuilder().setWholeSwitch("1")).build(),
        };
        DataCase[] cases = {DataCase.LOGINRESPONSE, DataCase.HOTNOTESRESPONSE, DataCase.GETSYSTEMCONFIGRESPONSE,
                DataCase.SEARCHRESULTRESPONSE, DataCase.CARTCOUNTRESPONSE, DataCase.PAYRESPONSE, DataCase.CITYRESPONSE,
                DataCase.CHATLISTRESPONSE, DataCase.BRANDDETAILRESPONSE, DataCase.QUERYNOTIFYSWITCHRESPONSE};
        for (int i = 0; i < replies.length; i++) {
            responseMessage read = responseMessage.parseFrom(replies[i].toBuilder().setCode("0").setMsg("ok").build().toByteArray());
            assertEquals(cases[i], read.getDataCase());
            assertEquals("0", read.getCode());
            assertEquals(replies[i].toBuilder().setCode("0").setMsg("ok").build(), read);
        }
        responseMessage read = responseMessage.parseFrom(replies[4].toByteArray());
        assertEquals(3, read.getCartCountResponse().getCartNum());
        // A later payload replaces the earlier one, since both sit in the one oneof.
        responseMessage both = replies[4].toBuilder().setPayResponse(OrderProto.PayResponse.getDefaultInstance()).build();
        assertEquals(DataCase.PAYRESPONSE, responseMessage.parseFrom(both.toByteArray()).getDataCase());
    }
}
