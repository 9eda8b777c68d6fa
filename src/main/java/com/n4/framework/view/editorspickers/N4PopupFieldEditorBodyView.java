/*
 * Hosts one editor body content view inside a flow layout, through a static component container
 * that is created in the constructor and kept for the view's lifetime. Content is swapped with
 * setEditorBodyContentView and read back with getBodyContentView, and the body config that reaches
 * onUpdateConfig has its body-content part forwarded to that container before the flow layout
 * applies the rest.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupFieldEditorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestFormContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4StaticComponentContainerView;

public class N4PopupFieldEditorBodyView extends N4FlowLayout {
    private N4StaticComponentContainerView m_bodyContentCCView;

    public N4PopupFieldEditorBodyView(Context c) {
        super(c);
        m_bodyContentCCView = new N4StaticComponentContainerView(c);
        addView(m_bodyContentCCView);
    }

    public void setEditorBodyContentView(N4FieldEditorBodyContentView view) {
        // Only a different view is installed; a new non-null view triggers a config update so it
        // picks up the body-content config, while null just empties the container.
        if (m_bodyContentCCView.getComponentViewAPI() != view) {
            m_bodyContentCCView.setComponentViewAPI(view);
            if (view != null) requestUpdateConfig();
        }
    }

    public N4FieldEditorBodyContentView getBodyContentView() {
        // The cast assumes only setEditorBodyContentView fills the container; with nothing set
        // this returns null.
        return (N4FieldEditorBodyContentView)m_bodyContentCCView.getComponentViewAPI();
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo) {
        N4RequestViewContextInfo.ContextInfoType contextInfoType = contextInfo.getContextInfoType();
        if (N4RequestViewContextInfo.ContextInfoType.FORM_CONTEXT_VIEW == contextInfoType) {
            // here we answer that we don't have any form context view
            ((N4RequestFormContextViewContextInfo)contextInfo).setFormContextView(null);
            // Returning true marks the request as handled, so a form-context request never reaches
            // the superclass or views above this one.
            return true;
        }
        return super.requestViewContextInfo(contextInfo);
    }

    /* overridden method(s) from N4FlowLayout */

    @Override
    protected void onUpdateConfig(N4BoxType holderConfig) {
        N4PopupFieldEditorType.N4BodyConfig bodyConfig;
        bodyConfig = (N4PopupFieldEditorType.N4BodyConfig)holderConfig;
        // The container gets its part of the config before super runs, so the holder config must
        // be the body config type or the cast fails.
        m_bodyContentCCView.updateConfig(bodyConfig.get_FieldEditorBodyContentCC());
        super.onUpdateConfig(holderConfig);
    }
}
