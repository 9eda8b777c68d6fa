/*
 * Message variant that adds no fields beyond the shared ones.
 */
package com.n4.framework.ui_api.ui.headerandfooter.messages;

public class InfoMessage extends AbstractMessage{
}
