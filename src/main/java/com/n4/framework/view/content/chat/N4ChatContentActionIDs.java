/*
 * Integer action identifiers that the chat views pass in N4RequestViewActionHandling requests, so
 * that handlers can tell which message action was asked for. The values are distinct, running from
 * 1 to 10.
 */
package com.n4.framework.view.content.chat;

public class N4ChatContentActionIDs {
  public static final int ACTION_CHATMESSAGE_CREATE_TOPIC_CHAT   = 1;
  public static final int ACTION_CHATMESSAGE_CREATE_TICKET        = 2;
  public static final int ACTION_CHATMESSAGE_SHOW_TOPIC_CHAT      = 3;
  public static final int ACTION_CHATMESSAGE_SHOW_WEB_SITE        = 4;
  /**
   * Sent by the attachment info box's more link, together with the attachments it hides.
   */
  public static final int ACTION_CHATMESSAGE_SHOW_ATTACHMENTS     = 5;
  public static final int ACTION_CHATMESSAGE_SHOW_POLL            = 6;
  public static final int ACTION_CHATMESSAGE_CHANGE_HANDLED_STATE = 7;
  public static final int ACTION_CHATMESSAGE_ACTION_REPLY         = 8;
  public static final int ACTION_CHATMESSAGE_ACTION_ASSIGN        = 9;
  /**
   * Sent when the single attachment shown in the attachment info box is clicked.
   */
  public static final int ACTION_CHATMESSAGE_ACTIVATE_ATTACHMENT  = 10;
}
