package com.sylerex.yhsw.db;

/**
 * EventBus event carrying one message key (see Login/data/IdEvensMessage).
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
