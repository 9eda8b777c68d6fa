/*
 * Kinds of chat content: a single chat, a group, or B2C.
 */
package com.n4.framework.internal_api.content.chat;

public enum N4ChatContentType {
    CHAT,
    GROUP,
    B2C
}
