/*
 * Holds the desktop page container and a page switcher that starts hidden (GONE). The two are
 * exposed through getters. When the area's configuration updates, only the container receives its
 * own sub-configuration.
 */
package com.n4.framework.view.desktop;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopType;
import com.n4.framework.view.N4FlowLayout;

public class N4DesktopPageAreaView extends N4FlowLayout {
    private N4DesktopPageContainerView m_pageContainerView;
    private N4DesktopPageSwitcherView m_pageSwitcherView;

    public N4DesktopPageAreaView(Context _context) {
        super(_context);

        m_pageContainerView = new N4DesktopPageContainerView(_context);
        addView(m_pageContainerView);

        m_pageSwitcherView = new N4DesktopPageSwitcherView(_context);
        m_pageSwitcherView.setViewVisibility(View.GONE);
        addView(m_pageSwitcherView);
    }

    public N4DesktopPageContainerView getPageContainerView() {
        return m_pageContainerView;
    }

    public N4DesktopPageSwitcherView getPageSwitcherView() {
        return m_pageSwitcherView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType _config) {
        // The switcher gets no sub-configuration here, only the page container does.
        N4DesktopType.N4PageAreaConfig _pageAreaConfig = (N4DesktopType.N4PageAreaConfig) _config;
        m_pageContainerView.updateConfig(_pageAreaConfig.get_PageContainer());
        super.onUpdateConfig(_config);
    }
}
