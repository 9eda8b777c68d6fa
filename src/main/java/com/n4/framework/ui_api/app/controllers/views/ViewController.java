package com.n4.framework.ui_api.app.controllers.views;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingProvider;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.view.topbar.N4NavBarView;
import com.n4.framework.view.widget.N4LabelBoxView;

import java.lang.ref.WeakReference;
import java.util.Collections;

/**
 * Holds its nav bar only weakly; title and toolbar changes reach the bar only while it is still
 * alive.
 */
public abstract class ViewController extends UIController implements ApplingProvider
{
    // region Title

    public String title;
    public String titleIcon;

    /**
     * Is the Title shown
     */
    public boolean titleShown = true;

    /**
     * Also clears any title icon.
     */
    public void setTitle(String title)
    {
        setTitle(title, null);
    }

    public void setTitle(String title, String icon)
    {
        // Fields are stored first so that a bar attached later can still read the current title
        // and icon.
        this.title = title;
        this.titleIcon = icon;

        if (this.m_impl_navBarView != null) {
            N4NavBarView navbar = this.m_impl_navBarView.get();
            if (navbar != null) {

                N4LabelBoxView titleView = navbar.getTitleView();
                titleView.setIcon(icon);
                titleView.setLabel(title);
            }
        }
    }

    // endregion

    // region App Bar

    // region App-Bar Elements (out of this context)

    /**
     * The elements shown on the left side of the top bar.
     */
    public Iterable<AbstractToolbarElement> getElementsForLeftTopBarToolbar()
    {
        return impl_getElementsForLeftTopBarToolbar();
    }

    /**
     * The elements shown on the right side of the top bar.
     */
    public Iterable<AbstractToolbarElement> getElementsForRightTopBarToolbar()
    {
        return impl_getElementsForRightTopBarToolbar();
    }

    /**
     * By default both sides are empty; subclasses override the public getters.
     */
    private static final Iterable<AbstractToolbarElement> impl_getElementsForLeftTopBarToolbar()
    {
        return Collections.emptyList();
    }

    private static final Iterable<AbstractToolbarElement> impl_getElementsForRightTopBarToolbar()
    {
        return Collections.emptyList();
    }

    /**
     * Menu items of this view.
     */
    public ActionItem[] menu;

    /**
     * Triggers a refresh of the top bar toolbar elements. Can be used to reload
     * elements that are pulled from the getElementsFor... methods.
     */
    protected final void refreshTopBarToolbarElements()
    {
        impl_refreshTopBarToolbarElements();
    }

    /**
     * Does nothing when no nav bar is attached or it has been collected.
     */
    private final void impl_refreshTopBarToolbarElements()
    {
        if (this.m_impl_navBarView != null) {
            N4NavBarView navbar = this.m_impl_navBarView.get();
            if (navbar != null) {

                navbar.initOrUpdateToolbars(this);
            }
        }
    }
    // endregion


    public void impl_assignNavBarView(N4NavBarView navBarView)
    {
        // Passing null detaches the nav bar.
        if (navBarView != null) {
            this.m_impl_navBarView = new WeakReference<>(navBarView);
        } else {
            this.m_impl_navBarView = null;
        }
    }

    public N4NavBarView impl_getNavBar()
    {
        WeakReference<N4NavBarView> ref = this.m_impl_navBarView;
        if (ref != null) {
            return ref.get();
        }

        return null;
    }

    /**
     * Free memory of elements
     */
    public void impl_resetViews()
    {
        if (this.m_impl_navBarView != null) {
            N4NavBarView navBarView = this.m_impl_navBarView.get();
            if (navBarView != null) {
                // Hands null to the nav bar in place of this controller before the reference is
                // dropped.
                navBarView.initOrUpdateToolbars(null);
                this.m_impl_navBarView = null;
            }
        }
    }

    protected WeakReference<N4NavBarView> m_impl_navBarView;

    /**
     * @return The view presentation mode to be used for this view controller
     */
    public ViewPresentationMode impl_getViewPresentationMode()
    {
        // Subclasses override this to use TOPLESS or KIOSK.
        return ViewPresentationMode.NORMAL;
    }

    //endregion

    private static final long serialVersionUID = -2371267281609053392L;
}
