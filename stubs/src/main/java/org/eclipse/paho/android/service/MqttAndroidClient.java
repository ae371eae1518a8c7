/*
 * Stand-in for Paho's Android service client (org.eclipse.paho.android.service, not served on Maven
 * Central). It hands the work on to Paho's MqttAsyncClient (served) and, as the Android client does,
 * calls the app's callback and action listeners on the main thread.
 */
package org.eclipse.paho.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttAndroidClient {
    private final MqttAsyncClient client;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Set by unregisterResources. */
    private volatile boolean unregistered;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            // The Context is ignored and pending messages are kept only in memory, so they are
            // lost if the process dies; the Android client's service would keep them in files
            // under the app's storage.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            // A malformed server URI throws here, as the object is built; the Android client only
            // stores the URI and reports the problem when it connects.
            throw new IllegalArgumentException(serverURI, e);
        }
    }

    public void setCallback(final MqttCallback callback) {
        client.setCallback(new MqttCallback() {
            @Override
            public void connectionLost(Throwable cause) {
                post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        // An exception from the app's messageArrived is rethrown on the main
                        // thread as an uncaught exception; the Android client swallows it instead.
                        throw new IllegalStateException(e);
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, final IMqttActionListener listener) throws MqttException {
        return client.connect(options, userContext, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                post(() -> listener.onFailure(token, exception));
            }
        });
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public IMqttToken subscribe(String topic, int qos) throws MqttException {
        return client.subscribe(topic, qos);
    }

    public IMqttToken unsubscribe(String topic) throws MqttException {
        return client.unsubscribe(topic);
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        return client.publish(topic, payload, qos, retained);
    }

    public IMqttToken disconnect() throws MqttException {
        return client.disconnect();
    }

    /** The Android client unbinds its service here, so no callback reaches the app after it; this one drops them. */
    public void unregisterResources() {
        unregistered = true;
    }

    private void post(Runnable callback) {
        main.post(() -> {
            if (!unregistered) {
                callback.run();
            }
        });
    }

    public String getClientId() {
        return client.getClientId();
    }
}
