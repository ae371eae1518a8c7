/*
 * Round-trips messages of the generated protobuf families through AppUtil.swapHeaderBlocks, which
 * is applied once to go onto the wire and once more to come back, so it has to be its own inverse.
 * Requests are read by their own parsers and replies by responseMessage, whose data case must name
 * the family's payload. A last test checks that copying a reply through its builder keeps the
 * payload and that replacing the payload changes equality.
 */
package com.shop.protobuf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.google.protobuf.MessageLite;
import com.privoro.seaeyes.utils.AppUtil;
import com.shop.protobuf.ResponseProto.responseMessage;
import com.shop.protobuf.ResponseProto.responseMessage.DataCase;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wire format of the app's server, as the request layer (HttpRequestSender) joins it: a request
 * of each proto family is posted as its bytes through AppUtil.swapHeaderBlocks, and a reply is read
 * by swapping back and parsing responseMessage, whose oneof carries the family's payload.
 */
@RunWith(RobolectricTestRunner.class)
public class ResponseProtoTest {

    @Test
    public void requestOfEachFamilyGoesOutSwappedAndReadsBackAsSent() throws Exception {
        // Every request has enough field bytes to exceed two 8-byte blocks, so the swap visibly
        // changes them; a shorter message would pass through unchanged, as the last check of the
        // next test shows, and fail the assertFalse below.
        MessageLite[] requests = {
                UserProto.LoginRequest.newBuilder().setEmail("diver@example.org").setPassword("secret").build(),
                InformationProto.PublishDynamicRequest.newBuilder().setType("1").addPic(UserProto.Pic.newBuilder().setPic("oss/topic/reef.jpg")).build(),
                CommonProto.GetSystemConfigRequest.newBuilder().addKeys("MASK_FILE_VERSION").addKeys("k2").build(),
                EsProto.SearchRequest.newBuilder().setKeyword("nudibranch reef").build(),
                MerchandiseProto.CartListRequest.newBuilder().setUserId("user-0001-0002").build(),
                OrderProto.PayRequest.newBuilder().setOrderId("order-2026-0001").setWhatPay(2).build(),
                ShopProto.CityRequest.newBuilder().setCountryCode("PH").setProvinceCode("province-07").build(),
                ChatProto.ChatListRequest.newBuilder().setMsgId("message-0000-0042").build(),
                EquipmentProto.BrandDetailRequest.newBuilder().setBrandId("brand-0000-0007").build(),
                CommentProto.DelCommentRequest.newBuilder().setCommentId("comment-0000-0001").build(),
        };
        for (MessageLite request : requests) {
            byte[] wire = AppUtil.swapHeaderBlocks(request.toByteArray());
            // The swapped bytes must differ from the plain ones, which shows the swap acting on
            // every family; the request's class name is the failure message.
            assertFalse(request.getClass().getName(), Arrays.equals(request.toByteArray(), wire));
            // Swapping twice must restore the bytes exactly, since the parsed message has to equal
            // the one sent.
            assertEquals(request, request.getParserForType().parseFrom(AppUtil.swapHeaderBlocks(wire)));
        }
    }

    @Test
    public void replyOfEachFamilyIsReadUnderItsCase() throws Exception {
        // Builders rather than messages, so code and msg can be added in the loop and the fifth
        // builder can be reused below.
        responseMessage.Builder[] replies = {
                responseMessage.newBuilder().setLoginResponse(UserProto.LoginResponse.newBuilder().setToken("token-0001")),
                responseMessage.newBuilder().setHotNotesResponse(InformationProto.HotNotesResponse.newBuilder().setIsEnd("N")),
                responseMessage.newBuilder().setGetSystemConfigResponse(CommonProto.GetSystemConfigResponse.newBuilder()
                        .addValues(CommonProto.GetSystemConfigResponse.ValuesBean.newBuilder().setParameterKey("k"))),
                responseMessage.newBuilder().setHotKeywordResponse(EsProto.HotKeywordResponse.newBuilder()
                        .addKeyword(EsProto.KeywordBean.newBuilder().setKeyword("wreck"))),
                responseMessage.newBuilder().setCartCountResponse(MerchandiseProto.CartCountResponse.newBuilder().setCartNum(3)),
                responseMessage.newBuilder().setPayResponse(OrderProto.PayResponse.newBuilder().setPrepayid("prepay-1")),
                responseMessage.newBuilder().setCityResponse(ShopProto.CityResponse.newBuilder()
                        .addCity(ShopProto.CityResponse.RegionBean.newBuilder().setAreaName("Cebu"))),
                responseMessage.newBuilder().setChatListResponse(ChatProto.ChatListResponse.newBuilder().setMsgId("m")),
                responseMessage.newBuilder().setBrandDetailResponse(EquipmentProto.BrandDetailResponse.newBuilder().setBrandName("b")),
                responseMessage.newBuilder().setQueryNotifySwitchResponse(PushProto.QueryNotifySwitchResponse.newBuilder().setWholeSwitch("1")),
        };
        // cases[i] is the data case expected for replies[i], so the two arrays must keep the same
        // order and length.
        DataCase[] cases = {DataCase.LOGINRESPONSE, DataCase.HOTNOTESRESPONSE, DataCase.GETSYSTEMCONFIGRESPONSE,
                DataCase.HOTKEYWORDRESPONSE, DataCase.CARTCOUNTRESPONSE, DataCase.PAYRESPONSE, DataCase.CITYRESPONSE,
                DataCase.CHATLISTRESPONSE, DataCase.BRANDDETAILRESPONSE, DataCase.QUERYNOTIFYSWITCHRESPONSE};
        for (int i = 0; i < replies.length; i++) {
            // Code 0 and a message are set on each builder before building; the builder itself
            // stays usable afterwards.
            responseMessage sent = replies[i].setCode("0").setMsg("成功").build();
            byte[] wire = AppUtil.swapHeaderBlocks(sent.toByteArray()); // as the server answers
            responseMessage read = responseMessage.parseFrom(AppUtil.swapHeaderBlocks(wire));
            // The case read back names the single payload that was set, and the whole reply, code
            // and msg included, must equal what was sent.
            assertEquals(cases[i], read.getDataCase());
            assertEquals(sent, read);
        }
        // A later payload replaces the earlier one, since both sit in the one oneof.
        responseMessage both = replies[4].setPayResponse(OrderProto.PayResponse.getDefaultInstance()).build();
        // replies[4] still holds the cart count payload and code 0 from the loop; setting the pay
        // payload moves the case to PAYRESPONSE, read here with no swap at all.
        assertEquals(DataCase.PAYRESPONSE, responseMessage.parseFrom(both.toByteArray()).getDataCase());
        // A reply shorter than the two 8-byte blocks crosses the wire as it is.
        byte[] bare = responseMessage.newBuilder().setCode("1002").build().toByteArray();
        // A reply holding only code 1002 stays under 16 bytes, so the swap returns the same bytes
        // and parsing needs no reversal.
        assertArrayEquals(bare, AppUtil.swapHeaderBlocks(bare));
        assertEquals("1002", responseMessage.parseFrom(AppUtil.swapHeaderBlocks(bare)).getCode());
    }

    @Test
    public void customerQuestionReplyKeepsItsPayloadWhenCopiedAndCompared() {
        // One question with its answer, so the payload differs from the default instance used
        // below.
        MerchandiseProto.FindCusQuestionResponse questions = MerchandiseProto.FindCusQuestionResponse.newBuilder()
                .addCusQuestionArray(MerchandiseProto.FindCusQuestionResponse.CusQuestionArray.newBuilder()
                        .setQuestion("How do I return goods?").setAnswer("From the order page.")).build();
        // Code 0 with only the question payload set.
        responseMessage sent = responseMessage.newBuilder().setCode("0").setFindCusQuestionResponse(questions).build();
        // a builder made from a message merges that message into a fresh one
        assertEquals(questions, sent.toBuilder().build().getFindCusQuestionResponse());
        // Putting the default payload in its place must break equality, so equals compares the
        // oneof's content and not just its case.
        assertNotEquals(sent, sent.toBuilder().setFindCusQuestionResponse(
                MerchandiseProto.FindCusQuestionResponse.getDefaultInstance()).build());
    }
}
