package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MoreActionType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * UI widget that shows a more action.
 */
public class N4MoreActionView extends N4FlowLayout {

    /**
     * The text view.
     */
    private N4TextBoxView m_textView;
    /**
     * Toggles whether to show the navigation indicator.
     */
    private boolean m_hideNavigationIndicator = false;

    /**
     * The navigation indicator view.
     */
    private N4NavigationIndicatorView m_navigationIndicatorView;

    /**
     * Constructor.
     *
     * @param context Current context.
     */
    public N4MoreActionView(Context context) {
        super(context);

        // Text first, then indicator: this child order is the order they flow in.
        m_textView = new N4TextBoxView(context);
        addView(m_textView);

        m_navigationIndicatorView = new N4NavigationIndicatorView(context);
        addView(m_navigationIndicatorView);
    }

    /**
     * Returns the embedded text view.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return The text view.
     */
    public N4TextBoxView getTextView() {
        return m_textView;
    }

    /**
     * Returns the embedded navigation indicator view.
     *
     * @return The navigation indicator view.
     */
    public N4NavigationIndicatorView getNavigationIndicatorView() {
        return m_navigationIndicatorView;
    }

    /**
     * Sets whether the navigation indicator should not be displayed.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @param hideNavigationIndicator Pass {@code true} to hide the navigation indicator.
     */
    public void setHideNavigationIndicator(boolean hideNavigationIndicator) {
        // An unchanged value returns without touching visibility.
        if (m_hideNavigationIndicator != hideNavigationIndicator) {
            m_hideNavigationIndicator = hideNavigationIndicator;
        } else {
            return;
        }

        // Hiding sets the indicator GONE; passing false makes it visible again.
        if (m_hideNavigationIndicator) {
            m_navigationIndicatorView.setViewVisibility(View.GONE);
        } else {
            m_navigationIndicatorView.setViewVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns whether the navigation indicator should not be displayed.
     * <p/>
     * This method is invoked on the Android main thread.
     *
     * @return {@code true} if the navigation indicator is hidden; else
     * {@code false}.
     */
    public boolean isHideNavigationIndicator() {
        return m_hideNavigationIndicator;
    }

    /**
     * Both children are created in the constructor, so both are always configured before the
     * parent's own config.
     */
    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4MoreActionType config = (N4MoreActionType) boxConfig;

        m_textView.updateConfig(config.get_Text());
        m_navigationIndicatorView.updateConfig(config.get_NavigationIndicator());

        super.onUpdateConfig(boxConfig);
    }
}
