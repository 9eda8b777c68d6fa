/*
 * Shared message fields. Icon size defaults to REGULAR, messages start as dismissable by the user,
 * and the remaining fields start null.
 */
package com.n4.framework.ui_api.ui.headerandfooter.messages;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.RelativeIconSize;

public abstract class AbstractMessage {
    public String identifier;
    public String title;
    public StructuredText body;
    public RelativeIconSize iconSize = RelativeIconSize.REGULAR;
    public String icon;
    public boolean isDismissableByUser = true;
}
