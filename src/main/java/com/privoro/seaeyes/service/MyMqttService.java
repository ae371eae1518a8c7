/*
 * Keeps one MQTT connection per bound service and shares it through a static client so that other
 * code can publish or subscribe without holding the binder. Binding builds the client with a
 * last-will message and connects, but only when the device reports an active network. A successful
 * connect subscribes to the user's own topic and its follow-tips topic. Each incoming payload is
 * turned into a string and passed to the single registered MessageListener. Failures and lost
 * connections lead back into connect(), and closeMqtt() tears the client down.
 */
package com.privoro.seaeyes.service;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.privoro.seaeyes.utils.UserPrefs;
import org.eclipse.paho.android.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MyMqttService extends Service {
    public final String tag = MyMqttService.class.getSimpleName();
    /**
     * Only the connect-failure path reads or lowers this. Starting from 3, failures retry with the
     * count at 3, 2 and 1, then stop at 0, so there are at most three counted retries.
     */
    public int retryCount = 3;
    public String serverUri = System.getProperty("seaeyes.mqtt", "tcp://broker.example:1883");
    public String clientId = UserPrefs.getInstance(this).getDeviceToken();

    /**
     * Static so the static helpers below reach the same client. It is null before the first bind
     * and after closeMqtt(), and the helpers that check for null do nothing in that case.
     */
    public static MqttAndroidClient mqttClient;
    public MqttConnectOptions connectOptions;
    public static String touristEnterTopic = "tourist_enter";
    public MessageListener messageListener;

    public IMqttActionListener connectionListener = new IMqttActionListener() {

        @Override
        public void onFailure(IMqttToken token, Throwable throwable) {
            // onFailure is also called directly from initMqtt with a null token when setting the
            // will fails, so the token must not be read here.
            throwable.printStackTrace();
            Log.i(tag, "\u8fde\u63a5\u5931\u8d25 ");
            if (retryCount != 0) {
                connect();
                retryCount--;
            }
        }

        @Override
        public void onSuccess(IMqttToken token) {
            Log.i(tag, "\u8fde\u63a5\u6210\u529f ");
            try {
                // Without a stored user id there are no topics to subscribe to, so the connection
                // stays up with no subscriptions.
                String userId = UserPrefs.getInstance(getApplicationContext()).getUserId();
                if (TextUtils.isEmpty(userId)) {
                    return;
                }
                //订阅检票
                Log.i(tag, "\u8ba2\u9605\u68c0\u7968 ");
                getClient().subscribe(userId, 2);
                //订阅发布红点
                Log.i(tag, "\u8ba2\u9605\u53d1\u5e03\u7ea2\u70b9 ");
                // Follows the same naming as subscribeFollowTips, for example user "42" gives
                // "42_follow_tips".
                String noticeTopic = userId + "_follow_tips";
                getClient().subscribe(noticeTopic, 2);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    };
    public MqttCallback callback = new MqttCallback() {

        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            Log.i(tag, "\u6536\u5230\u6d88\u606f\uff1a " + new String(mqttMessage.getPayload()));
            // The payload bytes are decoded with the platform default charset.
            String message = new String(mqttMessage.getPayload());
            if (messageListener != null) {
                messageListener.onMessage(message);
            }
        }

        @Override
        public void connectionLost(Throwable throwable) {
            Log.i(tag, "\u8fde\u63a5\u65ad\u5f00 ");
            // This reconnect does not use or lower retryCount, so a lost connection always tries
            // again.
            connect();
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }

    };

    public static MqttAndroidClient getClient() {
        return mqttClient;
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void sendMessage(String content) {
        // Publishes on the same topic that onSuccess subscribes to, so this client also receives
        // its own message back.
        String topic = UserPrefs.getInstance(this).getUserId();
        Integer qos = 2;
        try {
            mqttClient.publish(topic, content.getBytes(), qos, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void publishTouristEnter(String message) {
        String topic = touristEnterTopic;
        Integer qos = 2;
        try {
            mqttClient.publish(topic, message.getBytes(), qos, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public static void subscribeFollowTips(String userId) {
        String topic = userId + "_follow_tips" ;


        // Subscribing is skipped without an error while there is no connected client. The caller
        // gets no sign of this except the missing log line.
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.subscribe(topic, 2);
                Log.i("MyMqttService", "\u8ba2\u9605\u6210\u529f--" + topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public static void unsubscribeFollowTips(String userId) {
        String topic = userId + "_follow_tips" ;
        if (mqttClient != null && mqttClient.isConnected()) {
            try {
                mqttClient.unsubscribe(topic);
                Log.i("MyMqttService", "\u53d6\u6d88\u8ba2\u9605--" + topic);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeMqtt() {
        if (mqttClient != null) {
            try {
                // unregisterResources runs before disconnect and before the field is cleared. A
                // delayed retry from isNetworkAvailable then sees null and does not reconnect.
                mqttClient.unregisterResources();
                mqttClient.disconnect();
                Log.i("MyMqttService", "closeMQTT-"+mqttClient.getClientId());
                mqttClient=null;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public interface MessageListener {
        void onMessage(String message);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Each bind builds a new client and replaces the static one that the helpers use.
        initMqtt();
        return new LocalBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public final void initMqtt() {
        mqttClient = new MqttAndroidClient(this, serverUri, clientId); //这里传入了本地的Context，服务器的url和客户端的clientId
        mqttClient.setCallback(callback); //设置mqtt回调
        connectOptions = new MqttConnectOptions(); //ConnectOptions是用来配置Client连接属性的

        // With a clean session the broker keeps no subscriptions across reconnects, which is why
        // onSuccess subscribes again after every connect.
        connectOptions.setCleanSession(true);//如果为true,那么客户端和服务器将不保持状态。将cleanSession设置为false，在断线后可以接收到QOS1和QOS2的消息
        // Paho reads both the timeout and the keep-alive interval in seconds: 10 seconds to
        // connect, with a ping every 20 seconds.
        connectOptions.setConnectionTimeout(10);//设置超时时间
        connectOptions.setKeepAliveInterval(20);//设置会话心跳时间

        // The broker publishes this on the tourist_enter topic if the client drops without a clean
        // disconnect. For example, client id "abc" gives {"terminal_uid":"abc"}.
        String payload = "{\"terminal_uid\":\"" + clientId + "\"}";
        String topic = touristEnterTopic;
        Integer qos = 2;

        boolean doConnect = true;
        if (!payload.equals("") || !topic.equals("")) {
            try {
                connectOptions.setWill(topic, payload.getBytes(), qos, false);
            } catch (Exception e) {
                Log.i(tag, "Exception Occured", e);
                doConnect = false;
                // Sends a will-setup error through the normal failure path, so it uses up one of
                // the counted retries.
                connectionListener.onFailure(null, e);
            }
        }
        if (doConnect) {
            connect();
        }
    }

    /**
     * This has a side effect beyond the check: when there is no network it schedules connect()
     * again 3000 ms later. Because that retry repeats this check, it keeps polling every 3 seconds
     * until a network appears or the client is cleared.
     */
    public final boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if ((networkInfo != null) && networkInfo.isAvailable()) {
            //当前有可用的网络
            String type = networkInfo.getTypeName();
            Log.i(tag, "\u5f53\u524d\u7f51\u7edc\u540d\u79f0\uff1a" + type);
            return true;
        } else {
            Log.i(tag, "\u6ca1\u6709\u53ef\u7528\u7f51\u7edc");
            //3秒后再次尝试连接
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mqttClient != null) {
                        connect();
                    }
                }
            }, 3000);
            return false;
        }
    }

    public final void connect() {
        // Returns early when already connected, so the many callers of connect() cannot start a
        // second connection on an open client.
        if (!mqttClient.isConnected()) {
            try {
                if (isNetworkAvailable()) {
                    mqttClient.connect(connectOptions, null, connectionListener);
                }
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public class LocalBinder extends Binder {

        public MyMqttService getService() {
            // Return this instance so clients can call public methods
            return MyMqttService.this;
        }
    }
}
