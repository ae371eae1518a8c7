/*
 * Drives the one-to-one chat screen on Robolectric. The first test logs in, maps the kit's chat
 * route to this screen and launches it through the router. It then sends typed text and delivers
 * two incoming messages through NIMClient.deliver, one of them for another session, and checks
 * that only this session's two messages are listed. The second test leaves an order card on a
 * ChatP2PActivity before the screen opens and checks that it is sent as a custom message and drawn
 * in the first row. Both tests share static client state, which tearDown resets after each one.
 */
package com.privoro.seaeyes.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.yunxin.kit.chatkit.ui.page.ChatP2PActivity;
import com.netease.yunxin.kit.chatkit.ui.view.message.viewholder.ChatCustomMessageBean;
import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.netease.yunxin.kit.corekit.route.XKitRouter;
import com.privoro.seaeyes.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The one-to-one IM chat: opened by the kit's route, it sends typed text and shows what the peer sends. */
@RunWith(RobolectricTestRunner.class)
public class YunxinCustomChatP2PActivityTest {

    /**
     * Runs after each test: NIMClient.messages and the IMKitClient login are static, so without
     * this reset a later test would start with this test's stored messages and logged-in account.
     */
    @After
    public void tearDown() {
        NIMClient.messages.clear();
        IMKitClient.logoutIM(null);
    }

    @Test
    public void sendsAndShowsMessagesOfTheSession() {
        // The account "me" is logged in before the route is followed or the screen is created.
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("me", "token").build(), null);
        // Registering the screen under the kit's chat route key makes navigate() below build an
        // intent for this screen.
        XKitRouter.registerRouter("imkit://chat/p2pChat.page", YunxinCustomChatP2PActivity.class);
        // A plain, fully set-up activity serves as the context the router starts from. Robolectric
        // records the start instead of running it.
        android.app.Activity from = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        XKitRouter.withKey("imkit://chat/p2pChat.page").withParam("chat_account_id", "peer").withContext(from).navigate();
        // The recorded intent carries the chat_account_id param "peer", and the screen is then
        // built from that same intent, so it opens exactly as the router would open it.
        Intent started = shadowOf(from).getNextStartedActivity();
        ActivityController<YunxinCustomChatP2PActivity> controller = Robolectric.buildActivity(YunxinCustomChatP2PActivity.class, started).setup();
        YunxinCustomChatP2PActivity chat = controller.get();

        ((EditText) chat.findViewById(R.id.chat_input)).setText("hello");
        chat.findViewById(R.id.chat_send).performClick();
        // Two messages arrive, one in the "peer" session and one in an "other" session. Only the
        // first may reach this screen's list.
        NIMClient.deliver(new IMMessage("me", "peer", MsgTypeEnum.text, "hi back", null));
        NIMClient.deliver(new IMMessage("me", "other", MsgTypeEnum.text, "not here", null));
        // Idling the main looper runs the UI work posted by the send and by the two deliveries
        // before the list is read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = chat.findViewById(R.id.chat_message_list);
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out, so
        // the window gets one full measure and layout pass first.
        layOut(chat);
        // Two rows are expected, the sent "hello" and then the received "hi back"; "not here"
        // belongs to another session and is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("hello", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chat_message_text)).getText().toString());
        assertEquals("hi back", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_message_text)).getText().toString());
        // The history of the "peer" session holds the same two messages, so the sent text was
        // stored as well as shown.
        assertEquals(2, NIMClient.history("peer").size());
    }

    @Test
    public void orderCardLeftByTheCallerIsSentAndDrawn() {
        IMKitClient.loginIM(LoginInfo.LoginInfoBuilder.loginInfoDefault("me", "token").build(), null);
        // A type-2 bean filled with order fields, one product line and empty payment-time and
        // delivery fields. It is set before the screen exists.
        ChatCustomMessageBean card = new ChatCustomMessageBean();
        card.setType(2);
        card.setRightTitle("订单待支付");
        card.setOrderId(7);
        card.setOrderSn("SN-7");
        card.setCreateTime("2026-01-02 10:00");
        card.setPayType("微信支付");
        card.setPaymentTime("");
        card.setDeliveryCompany("");
        card.setDeliverySn("");
        card.setPros(Collections.singletonList(new ChatCustomMessageBean.Pros(1, "Dive mask", "Black", 2, "", "30")));
        new ChatP2PActivity().setChatCustomMessageBean(card);
        // Started directly with the account extra "service", without the router.
        YunxinCustomChatP2PActivity chat = Robolectric.buildActivity(YunxinCustomChatP2PActivity.class,
                new Intent().putExtra("chat_account_id", "service")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = chat.findViewById(R.id.chat_message_list);
        layOut(chat);
        // The first message in the "service" history has the custom type, so the card was sent as
        // a card and not as text.
        assertEquals(MsgTypeEnum.custom, NIMClient.history("service").get(0).getMsgType());
        android.view.View row = list.findViewHolderForAdapterPosition(0).itemView;
        // Each label is searched for through the whole view tree of row 0. The assertion message
        // names the label that was not found.
        for (String shown : new String[]{"Order inquiry", "Awaiting payment", "SN-7", "WeChat Pay"}) {
            assertTrue(shown, shows(row, shown));
        }
    }

    /** The screen laid out as the next frame would lay it out. */
    private static void layOut(android.app.Activity a) {
        // Measures the decor view EXACTLY at 1080x1920 pixels and lays it out at those bounds, so
        // the RecyclerView binds the rows that fit in that area.
        android.view.View decor = a.getWindow().getDecorView();
        decor.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /**
     * Depth-first search that returns true when v is a TextView whose text equals the label
     * exactly, or when any descendant matches. A leaf that is not a TextView, or an empty group,
     * gives false.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
