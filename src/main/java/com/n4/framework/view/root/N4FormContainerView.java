/*
 * Lays out a form as two dynamic component containers, the form content first and the form context
 * after it, each wrapping its own view. onUpdateConfig configures both containers, then tells the
 * content view whether the context column is present, judged by the context container's
 * visibility. requestViewContextInfo answers form-context-view requests with the context view, or
 * with null when that column is not visible, and passes other requests up.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FormContainerType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestFormContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;

public class N4FormContainerView extends N4FlowLayout {

    private N4DynamicComponentContainerView m_contentCCView;
    private N4DynamicComponentContainerView m_contextCCView;

    public N4FormContainerView(Context context) {
        super(context);

        // Each container is added first and given its component view afterwards;
        // getFormContentView and getFormContextView cast those views back to these types.
        m_contentCCView = new N4DynamicComponentContainerView(context);
        super.addView(m_contentCCView);
        m_contentCCView.setComponentViewAPI(new N4FormContentView(context));

        m_contextCCView =  new N4DynamicComponentContainerView(context);
        super.addView(m_contextCCView);
        m_contextCCView.setComponentViewAPI(new N4FormContextView(context));
    }

    public N4DynamicComponentContainerView getFormContentCCView() {
        return m_contentCCView;
    }

    public N4FormContentView getFormContentView() {
        return (N4FormContentView) m_contentCCView.getComponentViewAPI();
    }

    public N4DynamicComponentContainerView getFormContextCCView() {
        return m_contextCCView;
    }

    public N4FormContextView getFormContextView() {
        return (N4FormContextView) m_contextCCView.getComponentViewAPI();
    }

    @Override
    protected void onUpdateConfig(N4BoxType configBoxType) {

        N4FormContainerType formContainerType = (N4FormContainerType) configBoxType;

        m_contentCCView.updateConfig(formContainerType.get_FormContentCC());
        m_contextCCView.updateConfig(formContainerType.get_FormContextCC());

        N4FormContentView formContentView = (N4FormContentView) m_contentCCView.getComponentViewAPI();
        if (formContentView != null) {
            // Read after both containers have taken their new config, so the flag reflects the
            // context container's visibility after this update. INVISIBLE counts as absent just
            // like GONE.
            boolean isContextColumnPresent = m_contextCCView.getVisibility() == VISIBLE;
            formContentView.setContextColumnPresent(isContextColumnPresent);
        }

        super.onUpdateConfig(configBoxType);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo viewContextInfo) {
        N4RequestViewContextInfo.ContextInfoType contextInfoType = viewContextInfo.getContextInfoType();

        if (N4RequestViewContextInfo.ContextInfoType.FORM_CONTEXT_VIEW == contextInfoType) {
            N4RequestFormContextViewContextInfo formContextViewContextInfo = (N4RequestFormContextViewContextInfo) viewContextInfo;
            N4ViewGroup formContextView = null;
            // Uses the same visibility test as onUpdateConfig, so the answer matches the column
            // the content view was told about.
            boolean isContextColumnPresent = m_contextCCView.getVisibility() == VISIBLE;
            if (isContextColumnPresent) {
                formContextView = (N4ViewGroup) m_contextCCView.getComponentViewAPI();
            }
            formContextViewContextInfo.setFormContextView(formContextView);
            // Returns true even when the view is null, marking the request as handled here so it
            // is not passed to super.
            return true;
        }

        return super.requestViewContextInfo(viewContextInfo);
    }
}
