package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4NavigationIndicatorType;

/**
 * UI widget that shows a navigation type and indicates navigation in some kind.
 */
public class N4NavigationIndicatorView extends N4IconBoxView {

    /**
     * The slide out mode.
     * {@code null} if neither slide in nor slide out navigation has been shown yet.
     */
    private Boolean m_slideOut = null;

    /**
     * Identifies the icon to use when sliding in.
     */
    private String m_slideInIndicatorIcon;

    /**
     * Identifies the icon to use when sliding out.
     */
    private String m_slideOutIndicatorIcon;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4NavigationIndicatorView(Context context) {
        super(context);
    }

    /**
     * Shows the slide in indicator.
     * <p>
     * The actual indicator icon is defined with the UI config.
     * <p>
     * This method is invoked on the main thread.
     */
    public void showSlideInNavigation() {
        // The mode is recorded even when no icon is known yet. onUpdateConfig can then apply the
        // right icon once a config arrives.
        m_slideOut = false;
        if (m_slideInIndicatorIcon != null) {
            super.setIconIdentifier(m_slideInIndicatorIcon, true);
        }
    }

    /**
     * Shows the slide out indicator.
     * <p>
     * The actual indicator icon is defined with the UI config.
     * <p>
     * This method is invoked on the main thread.
     */
    public void showSlideOutNavigation() {
        // Same as the slide in case: the direction is kept for later config updates.
        m_slideOut = true;
        if (m_slideOutIndicatorIcon != null) {
            super.setIconIdentifier(m_slideOutIndicatorIcon, true);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4NavigationIndicatorType config = (N4NavigationIndicatorType) boxConfig;

        m_slideInIndicatorIcon = config.get_slideInIcon();
        m_slideOutIndicatorIcon = config.get_slideOutIcon();

        // Reapplies the icon for the last shown direction using the new config. Before either show
        // method has been called, no icon is set here.
        if (m_slideOut != null) {
            if (m_slideOut) {
                super.setIconIdentifier(m_slideOutIndicatorIcon, true);
            } else {
                super.setIconIdentifier(m_slideInIndicatorIcon, true);
            }

        }

        super.onUpdateConfig(config);
    }
}
