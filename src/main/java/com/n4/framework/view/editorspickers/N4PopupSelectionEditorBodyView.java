/*
 * Scroll container for the body of a popup selection editor, made of two static component
 * container holders: a header holder added as a direct child and a selection holder installed as
 * the scrollable content. The header container view inside its holder is created and removed on
 * demand through showHeaderContainerView, while the selection view is set from outside with
 * setContentView. onUpdateConfig passes each holder its own part of the body config before the
 * scroll container applies the rest.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupSelectionEditorType;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.selections.N4SelectionView;
import com.n4.framework.view.widget.N4HeaderAreaView;

/**
 * This view is set as the "body" view of an N4PopupSelectionEditorView.
 */
public class N4PopupSelectionEditorBodyView extends N4ScrollContainerView {

    private N4StaticComponentContainerView m_headerContainerCCView;
    private N4StaticComponentContainerView	m_selectionContentCCView;

    public N4PopupSelectionEditorBodyView(Context context) {
        super(context);
        m_headerContainerCCView = new N4StaticComponentContainerView(context);
        m_headerContainerCCView.setPaintLevel(6);
        // The header holder is a direct child rather than the scrollable content, so only the
        // selection holder is handed to setScrollableContent.
        addView(m_headerContainerCCView);

        m_selectionContentCCView = new N4StaticComponentContainerView(context);
        setScrollableContent(m_selectionContentCCView); // scrollable scrollContents area is set up
    }

    /* property accessor(s) */

    public N4HeaderContainerView showHeaderContainerView(boolean showView) {
        // An existing header container is returned as it is; a newly created one triggers a config
        // update so it receives the header config, and hiding empties the holder and returns null.
        N4HeaderContainerView result = null;
        if (showView) {
            // add a header area view if one isn't already there...
            result = (N4HeaderContainerView) m_headerContainerCCView.getComponentViewAPI();
            if (result == null) {
                result = new N4HeaderContainerView(getContext());
                m_headerContainerCCView.setComponentViewAPI(result);
                requestUpdateConfig();
            }
        } else {
            // remove the header area view if one is present...
            if (m_headerContainerCCView.getComponentViewAPI() != null) {
                m_headerContainerCCView.setComponentViewAPI(null);
            }
        }
        return result;
    }

    public N4HeaderContainerView getHeaderContainerView() {
        return (N4HeaderContainerView)m_headerContainerCCView.getComponentViewAPI();
    }

    public void setContentView(N4SelectionView<?,?> content) {
        // Unlike a new header container, a new selection view does not request a config update
        // here.
        m_selectionContentCCView.setComponentViewAPI(content);
    }

    public N4SelectionView<?,?> getContentView() {
        return (N4SelectionView<?,?>)(m_selectionContentCCView.getComponentViewAPI());
    }

    @Override
    public N4HeaderAreaView getHeaderAreaView() {
        // Returns the same object as getHeaderContainerView, typed as a header area view, or null
        // when the header is hidden.
        return (N4HeaderContainerView)m_headerContainerCCView.getComponentViewAPI();
    }

    @Override
    public View getHeaderAreaHolderView() {
        // The holder is returned even when it holds no header container.
        return m_headerContainerCCView;
    }

    /* overridden method(s) from N4ScrollContainerView */

    @Override
    protected void onUpdateConfig(N4BoxType holderConfig) {
        N4PopupSelectionEditorType.N4BodyConfig config;
        config = (N4PopupSelectionEditorType.N4BodyConfig)holderConfig;
        // Both holders must get their configs here; the body config cast fails for any other
        // holder config type.
        m_headerContainerCCView.updateConfig(config.get_HeaderContainerCC());
        m_selectionContentCCView.updateConfig(config.get_SelectionCC());

        super.onUpdateConfig(holderConfig);
    }

    @Override
    public int getDefaultHeight() {
        return -1;
    }

    @Override
    public int getDefaultWidth() {
        return -1;
    }
}
