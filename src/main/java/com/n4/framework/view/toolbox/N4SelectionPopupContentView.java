/*
 * Puts a selection view in a popup with a header area above it. The header is a fixed child, and
 * the selection view is the scrolling content. Config updates send the header area and selection
 * configs to those two views.
 */
package com.n4.framework.view.toolbox;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionPopupType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.selections.N4SelectionView;

public class N4SelectionPopupContentView<VALUE, OPTION> extends N4ScrollContainerView {

    private N4SelectionPopupHeaderAreaView m_headerAreaView;
    private N4SelectionView<VALUE, OPTION> m_selectionView;

    /**
     * A null headerTitle leaves the title view's text untouched.
     */
    public N4SelectionPopupContentView(Context context, String headerTitle, N4SelectionView<VALUE, OPTION> selectionView) {
        super(context);

        m_headerAreaView = new N4SelectionPopupHeaderAreaView(context);
        m_headerAreaView.setPaintLevel(6);
        if (headerTitle != null) {
            m_headerAreaView.getHeaderView().getTitleView().setText(headerTitle);
        }
        addView(m_headerAreaView);

        m_selectionView = selectionView;
        // Only the selection view scrolls; the header was added as a plain child, so it stays in
        // place.
        super.setScrollableContent(m_selectionView);
    }

    @Override
    public N4SelectionPopupHeaderAreaView getHeaderAreaView() {
        return m_headerAreaView;
    }

    @Override
    public View getHeaderAreaHolderView() {
        return m_headerAreaView;
    }

    public N4SelectionView<VALUE, OPTION> getSelectionView() {
        return m_selectionView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4SelectionPopupType.N4ContentConfig config = (N4SelectionPopupType.N4ContentConfig)boxConfig;

        m_headerAreaView.updateConfig(config.get_HeaderArea());
        m_selectionView.updateConfig(config.get_Selection());

        super.onUpdateConfig(boxConfig);
    }
}
