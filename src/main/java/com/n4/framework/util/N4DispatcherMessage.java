/*
 * Carries one dispatched message: an ID, the object it concerns and optional user data, all fixed
 * at construction.
 */
package com.n4.framework.util;

public class N4DispatcherMessage {
    public final String messageID;
    public final Object object;
    public final Object userInfo;

    public N4DispatcherMessage(String messageID, Object object, Object userInfo) {
        this.messageID = messageID;
        this.object = object;
        this.userInfo = userInfo;
    }

    public N4DispatcherMessage(String messageID, Object object) {
        this(messageID, object, null);
    }

    @Override
    public boolean equals(Object o) {
        // Two messages are equal when their objects are the same instance and their IDs match;
        // userInfo is ignored, and hashCode uses the same two fields.
        return this == o || (
                o != null &&
                        o instanceof N4DispatcherMessage &&
                        object == ((N4DispatcherMessage) o).object &&
                        messageID.equals(((N4DispatcherMessage) o).messageID));
    }

    @Override
    public int hashCode() {
        return messageID.hashCode() + object.hashCode();
    }
}
