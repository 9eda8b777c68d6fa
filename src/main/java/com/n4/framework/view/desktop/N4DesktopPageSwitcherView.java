/*
 * Flow layout that adds nothing to N4FlowLayout beyond its constructor.
 */
package com.n4.framework.view.desktop;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public class N4DesktopPageSwitcherView extends N4FlowLayout {
    public N4DesktopPageSwitcherView(Context _context) {
        super(_context);
    }
}
