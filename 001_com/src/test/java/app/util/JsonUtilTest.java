package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.privoro.seaeyes.bean.CommonResult;
import com.privoro.seaeyes.bean.NetworkResult;
import com.privoro.seaeyes.bean.ProtoDataResult;
import com.shop.protobuf.ResponseProto.responseMessage;
import com.shop.protobuf.UserProto;
import org.junit.Test;

/** Replies as the screens read them: through JSON into a Result bean that tells success by its code. */
public class JsonUtilTest {

    @Test
    public void protobufReplyReadsAsResultBeanWithItsData() {
        responseMessage reply = responseMessage.newBuilder().setCode("0").setMsg("ok")
                .setIsBlacklistResponse(UserProto.IsBlacklistResponse.newBuilder().setIsBlack(1).setUserId("u7")).build();
        ProtoDataResult result = JsonUtil.fromJson(JsonUtil.toJson(reply), ProtoDataResult.class);
        assertTrue(result.isSuccess());
        assertEquals("ok", result.getMsg());
        assertEquals(1.0, result.getData().getIsBlack(), 0);
        assertEquals("u7", result.getData().getUserId());

        responseMessage refused = reply.toBuilder().setCode("1").setMsg("blocked").build();
        NetworkResult failed = JsonUtil.fromJson(JsonUtil.toJson(refused), NetworkResult.class);
        assertFalse(failed.isSuccess());
        assertEquals(1, failed.getCode());
    }

    @Test
    public void jsonReplyReadsAsResultBean() {
        CommonResult upload = JsonUtil.fromJson("{\"code\":0,\"msg\":\"\",\"data\":{\"picPath\":\"a/b.jpg\"}}", CommonResult.class);
        assertTrue(upload.isSuccess());
        assertEquals("a/b.jpg", upload.getData().getPicPath());
        assertFalse(JsonUtil.fromJson("{\"code\":500,\"msg\":\"busy\"}", CommonResult.class).isSuccess());
    }
}
