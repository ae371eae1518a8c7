package com.privoro.seaeyes.event;

/**
 * Posted on the EventBus when an order changes state: type tells the new state, orderId the order.
 */
public class OrderEvent {
    private int type;
    private int orderId;

    public OrderEvent(int type, int orderId) {
        this.type = type;
        this.orderId = orderId;
    }

    public OrderEvent() {
    }

    public int getType() {
        return type;
    }

    public int getOrderId() {
        return orderId;
    }
}
