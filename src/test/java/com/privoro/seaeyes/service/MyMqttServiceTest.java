/*
 * Runs an in-memory broker on loopback for each test, points the seaeyes.mqtt system property at
 * it, and checks that MyMqttService, bound with a user id in UserPrefs, hands its message listener
 * only messages whose topic equals that id. The Before and After methods pair up: the property is
 * switched to the broker's port and put back afterwards, and the service's static client is closed
 * before the broker stops. A second plain client publishes the messages.
 */
package com.privoro.seaeyes.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.privoro.seaeyes.utils.UserPrefs;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/** The MQTT service against a broker on loopback: it subscribes to the user's topic and hands on what arrives. */
@RunWith(RobolectricTestRunner.class)
public class MyMqttServiceTest {
    private final Server broker = new Server();
    /**
     * The value from before the test, put back in stopBroker.
     */
    private final String mqttSetting = System.getProperty("seaeyes.mqtt");

    @Before
    public void startBroker() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
        // Port 0 lets the system choose a free port, which getPort reports once the broker has
        // bound it.
        config.setProperty("port", "0");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("allow_anonymous", "true");
        broker.startServer(new MemoryConfig(config));
        // the broker notes the port it bound on its own thread, a moment after starting
        while (broker.getPort() == 0) Thread.sleep(10);
        // a port of its own: clients that earlier tests left reconnecting to the pom's MQTT port don't reach it
        System.setProperty("seaeyes.mqtt", "tcp://127.0.0.1:" + broker.getPort());
    }

    @After
    public void stopBroker() {
        // The static client is closed before the broker goes away, so it is not left connected to
        // a stopped server.
        MyMqttService.closeMqtt();
        broker.stopServer();
        System.setProperty("seaeyes.mqtt", mqttSetting);
    }

    /**
     * Polls the condition up to 100 times, sleeping 50 ms and draining the main looper on each
     * round, about 5 s in all; it returns without failing, so callers assert afterwards.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void messagesOnTheUserTopicReachTheListener() throws Exception {
        UserPrefs.getInstance(RuntimeEnvironment.getApplication()).setUserId("u1");
        MyMqttService service = Robolectric.buildService(MyMqttService.class).create().get();
        List<String> received = new ArrayList<>();
        // The test calls onBind itself before setting the listener, then waits for the static
        // client to connect.
        service.onBind(new Intent());
        service.setMessageListener(received::add);
        waitFor(() -> MyMqttService.getClient().isConnected());
        assertTrue(MyMqttService.getClient().isConnected());
        Thread.sleep(300); // the subscriptions follow the connection

        MqttClient other = new MqttClient("tcp://127.0.0.1:" + broker.getPort(), "other", new MemoryPersistence());
        other.connect();
        // QoS 1 and not retained; of the two messages only the one on topic u1 matches the user id
        // set above.
        other.publish("u1", "ticket checked".getBytes(), 1, false);
        other.publish("u2", "not for u1".getBytes(), 1, false);
        waitFor(() -> !received.isEmpty());
        // A further wait gives a wrongly delivered u2 message time to arrive before the count is
        // checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        other.disconnect();

        assertEquals(1, received.size());
        assertEquals("ticket checked", received.get(0));
    }
}
