/*
 * Plain JUnit tests of JsonUtil. Protobuf replies are turned into JSON with toJson and read back
 * into the app's Result beans with fromJson, and plain JSON strings are read the same way. The
 * checks cover a reply's code, message and payload, repeated payload fields arriving in order as
 * lists, unset fields, and isSuccess deciding by the code.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.FollowResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.privoro.seaeyes.model.BlackListModel;
import com.privoro.seaeyes.model.CountryModel;
import com.shop.protobuf.InformationProto;
import com.shop.protobuf.ResponseProto.responseMessage;
import com.shop.protobuf.UserProto;
import org.junit.Test;

/** Replies as the screens read them: through JSON into a Result bean that tells success by its code. */
public class JsonUtilTest {

    @Test
    public void protobufReplyReadsAsResultBeanWithItsData() {
        responseMessage reply = responseMessage.newBuilder().setCode("0").setMsg("ok")
                .setIsBlacklistResponse(UserProto.IsBlacklistResponse.newBuilder().setIsBlack(1).setUserId("u7")).build();
        // The reply's blacklist payload is read back through getData() on ProtoDataResult.
        ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(reply), ProtoDataResult.class);
        assertTrue(result.isSuccess());
        assertEquals("ok", result.getMsg());
        // A delta of 0 makes this an exact numeric comparison.
        assertEquals(1.0, result.getData().getIsBlack(), 0);
        assertEquals("u7", result.getData().getUserId());

        // This is the same reply with code "1". The string code reads as the number 1, and
        // isSuccess is false.
        responseMessage refused = reply.toBuilder().setCode("1").setMsg("blocked").build();
        NetworkResult failed = JsonUtil.fromJson(JsonUtil.toJson(refused), NetworkResult.class);
        assertFalse(failed.isSuccess());
        assertEquals(1, failed.getCode());
    }

    /** Repeated payload fields reach the lists that the screens iterate, under the screens' names. */
    @Test
    public void listRepliesReadIntoTheScreensBeans() {
        responseMessage countries = responseMessage.newBuilder().setCode("0").setGetCountryResponse(UserProto.GetCountryResponse.newBuilder()
                .addCountry(UserProto.GetCountryResponse.DataBean.newBuilder().setCountryCode("PH"))
                .addCountry(UserProto.GetCountryResponse.DataBean.newBuilder().setCountryCode("ID"))).build();
        // The repeated countries keep their order, so index 1 is the second one added.
        assertEquals("ID", JsonUtil.fromJson(JsonUtil.toJson(countries), CountryModel.class).getData().getCountry().get(1).getCountryCode());

        responseMessage screened = responseMessage.newBuilder().setCode("0").setScreenedlistResponse(UserProto.ScreenedlistResponse.newBuilder()
                .addData(UserProto.ScreenedlistResponse.DataBean.newBuilder().setScreenedId("u2").setScreened(true))).build();
        // The payload's own repeated data field sits under the bean's data, so getData() is called
        // twice.
        BlackListModel.DataBean row = JsonUtil.fromJson(JsonUtil.toJson(screened), BlackListModel.class).getData().getData().get(0);
        assertEquals("u2", row.getScreenedId());
        // isScreened reads back the boolean set with setScreened.
        assertTrue(row.isScreened());

        responseMessage follows = responseMessage.newBuilder().setCode("0").setMyFollowResponse(InformationProto.MyFollowResponse.newBuilder()
                .addResultList(InformationProto.MyFollowResponse.ResultListBean.newBuilder().setUserId("u3").setIsFollow(1))).build();
        FollowResult followResult = JsonUtil.fromJson(JsonUtil.toJson(follows), FollowResult.class);
        assertEquals("u3", followResult.getData().getResultList().get(0).getUserId());
        // fansTips was never set on the reply and reads as 0.
        assertEquals(0, followResult.getData().getFansTips());
    }

    @Test
    public void jsonReplyReadsAsResultBean() {
        // A JSON string with code 0 reads as success, and its nested data is available.
        CommonResult upload = JsonUtil.fromJson("{\"code\":0,\"msg\":\"\",\"data\":{\"picPath\":\"a/b.jpg\"}}", CommonResult.class);
        assertTrue(upload.isSuccess());
        assertEquals("a/b.jpg", upload.getData().getPicPath());
        // Code 500 is not success, even without a data field.
        assertFalse(JsonUtil.fromJson("{\"code\":500,\"msg\":\"busy\"}", CommonResult.class).isSuccess());
    }
}
