/*
 * Routes each child's configuration by its view type. A window page receives the window-page
 * sub-configuration, a dashboard page receives the whole container configuration, and any other
 * child goes to the default handling. The container also records which desktop page is current.
 */
package com.n4.framework.view.desktop;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopPageContainerType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4DesktopPageContainerView extends N4FlowLayout {
    private N4ViewHandler m_currentDesktopPage;

    public N4DesktopPageContainerView(Context _context) {
        super(_context);
    }

    public N4ViewHandler getCurrentDesktopPage() {
        return m_currentDesktopPage;
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType _pageContainerConfig, N4ViewHandler _viewHandler) {
        N4ViewHandler desktopPageView = null;
        final N4DesktopPageContainerType pageContainerConfig = (N4DesktopPageContainerType) _pageContainerConfig;

        if (_viewHandler instanceof N4DesktopWindowPageView) {
            ((N4DesktopWindowPageView) _viewHandler).updateConfig(pageContainerConfig.get_WindowPage());
            desktopPageView = _viewHandler;
        } else if (_viewHandler instanceof N4DesktopDashboardPageView) {
            ((N4DesktopDashboardPageView) _viewHandler).updateConfig(pageContainerConfig);
            desktopPageView = _viewHandler;
        } else {
            super.onUpdateItemConfig(_pageContainerConfig, _viewHandler);
        }

        // The first window or dashboard page configured becomes current and is never replaced
        // here. Other children leave desktopPageView null, so they do not claim the slot.
        if (m_currentDesktopPage == null) {
            m_currentDesktopPage = desktopPageView;
        }
    }
}
