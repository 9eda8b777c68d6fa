/*
 * Fills a newly created popover with content before the holder shows it.
 */
package com.n4.framework.view.widget;

import com.n4.framework.view.popup.N4SystemPopoverView;

public interface N4ActionsMenuSystemPopoverViewDataProvider {

    void fillSystemPopoverView(N4SystemPopoverView a_anchoredSystemPopover);
}
