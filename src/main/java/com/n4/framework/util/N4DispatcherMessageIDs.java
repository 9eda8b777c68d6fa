/*
 * Message ID strings for modified and created notifications, each equal to its own field name.
 */
package com.n4.framework.util;

public class N4DispatcherMessageIDs {
    public final static String PersistableDataObjectModifiedNotification = "PersistableDataObjectModifiedNotification";
    public final static String PersistableDataObjectCreatedNotification = "PersistableDataObjectCreatedNotification";
}
