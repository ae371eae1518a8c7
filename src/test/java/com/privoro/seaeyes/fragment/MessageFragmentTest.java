package com.privoro.seaeyes.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.yunxin.kit.corekit.im.IMKitClient;
import com.privoro.seaeyes.R;
import com.privoro.seaeyes.activity.MainActivity;
import com.privoro.seaeyes.activity.YunxinCustomChatP2PActivity;
import com.privoro.seaeyes.mall.MallTestBase;
import com.privoro.seaeyes.service.MyMqttService;
import com.privoro.seaeyes.utils.SdkInitUtils;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import net.x52im.mobileimsdk.android.demo.service.GeniusService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Properties;

/** MainActivity's messages tab lists the conversations of the chat stand-in; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest extends MallTestBase {
    private final Server broker = new Server();
    private final String mqttSetting = System.getProperty("seaeyes.mqtt");

    @After
    public void stopBroker() {
        MyMqttService.closeMqtt();
        broker.stopServer();
        System.setProperty("seaeyes.mqtt", mqttSetting);
    }

    @Test
    public void listsTheConversationsAndOpensOne() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        config.setProperty("port", "0");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("allow_anonymous", "true");
        broker.startServer(new MemoryConfig(config));
        // the broker notes the port it bound on its own thread, a moment after starting
        while (broker.getPort() == 0) Thread.sleep(10);
        // a port of its own: clients that earlier tests left reconnecting to the pom's MQTT port don't reach it
        System.setProperty("seaeyes.mqtt", "tcp://127.0.0.1:" + broker.getPort());
        Application app = RuntimeEnvironment.getApplication();
        SdkInitUtils.getInstance(app).initImSdk(app);
        // binding a service hands over the service's own binder, as the system would
        for (Class<? extends android.app.Service> type : Arrays.asList(MyMqttService.class, GeniusService.class)) {
            Intent bind = new Intent(app, type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                    Robolectric.buildService(type, bind).create().get().onBind(bind));
        }
        org.robolectric.android.controller.ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // the signed-in user is signed in to the IM too, whichever way they signed in
        assertEquals("10001", IMKitClient.account());
        main.tabBar.onPageSelected(3);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.rv_conversation);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(true, shows(root(main), "Dive Buddy"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_chat_conversation).performClick();
        YunxinCustomChatP2PActivity chat = next(YunxinCustomChatP2PActivity.class);
        assertEquals("10002", chat.getIntent().getStringExtra("chat_account_id"));
        // the chat holds the listed message, and the later of two texts sent at once is the row's last message back on the tab
        untilShows(chat, "Yes, see you at the dock");
        ((android.widget.EditText) chat.findViewById(R.id.chat_input)).setText("Bring a torch");
        chat.findViewById(R.id.chat_send).performClick();
        ((android.widget.EditText) chat.findViewById(R.id.chat_input)).setText("And a spare mask");
        chat.findViewById(R.id.chat_send).performClick();
        screen.pause().resume();
        untilShows(main, "And a spare mask");

        // a deleted conversation leaves the list
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDelete));
        until(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(false, shows(root(main), "Dive Buddy"));
    }
}
