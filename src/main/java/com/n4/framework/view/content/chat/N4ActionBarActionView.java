/*
 * Provides the text anchor for an action bar action and acts as its own popover properties
 * provider. getProperties reads the anchored system popover settings out of the action's config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageBubbleActionBarType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.widget.N4ActionsMenuAnchoredSystemPopoverPropertiesProvider;
import com.n4.framework.view.widget.N4TextActionsMenuAnchorView;

public class N4ActionBarActionView extends N4TextActionsMenuAnchorView implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider {
   // ==================================================
  // Constructor Block
  // ==================================================
  public N4ActionBarActionView(Context context) {
    super(context,null);
    // Registers this view as its own properties provider, so the popover settings come from
    // getProperties below.
    this.setPropertiesProvider(this);
  }

  // ==================================================
  // Override Block
  // ==================================================
  @Override
  public N4anchoredSystemPopover getProperties(N4BoxType actionConfig) {
    // The cast assumes every config passed in is an action bar action config. Any other box type
    // throws ClassCastException here.
    return ((N4ChatMessageBubbleActionBarType.N4ActionConfig)actionConfig).get_anchoredSystemPopover();
  }


}
