package com.n4.smf;

/**
 * Subject of a SYSTEM notification from the local SMF daemon; the notification's error flag tells
 * whether it is failing (true) or fine again (false). SMF_FAIL: the connection to the SMF daemon
 * or a client it runs; INET_UP: the internet connection.
 * The daemon sends the code as the constant's position (NotificationSocketReceiver reads
 * values()[code]), so the order of the constants is the wire order: append new ones at the end.
 */
public enum SystemNotificationCode {
    SMF_FAIL,
    INET_UP
}
