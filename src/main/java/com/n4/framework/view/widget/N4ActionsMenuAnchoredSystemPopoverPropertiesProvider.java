/*
 * Maps a box config to the anchored popover properties that a holder applies to its popover.
 */
package com.n4.framework.view.widget;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;

public interface N4ActionsMenuAnchoredSystemPopoverPropertiesProvider {
    N4anchoredSystemPopover getProperties(N4BoxType a_boxConfig);
}
