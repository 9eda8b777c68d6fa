/*
 * Main content slot of this root view: as component content it allows only N4TextEditContentView,
 * selected by a single config key, and it also permits a form container instead. The fixed keys
 * passed to the base constructor and returned by the overrides tell the base class where this
 * content's config lives.
 */
package com.n4.framework.view.root.rooteditwithreferenceapplinginpopup;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView {

    private final static Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{
            N4TextEditContentView.class
    };
    private final static int[] m_classConfigKeys = {
            16
    };

    public N4ContentView(Context context) {
        super(context, 14, 17);
    }

    @Override
    protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
        return m_allowedContentClasses;
    }

    @Override
    protected int[] getContentCCConfigKey() {
        return m_classConfigKeys;
    }

    @Override
    protected int getFormContentConfigKey() {
        return 15;
    }

    @Override
    protected boolean isFormContentAllowed() {
        return true;
    }

    /**
     * Returns null until a form container has been created for this content, and the same holds
     * for the form context getter below.
     */
    public N4FormContentView getFormContentView() {
        return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
    }

    public N4FormContextView getFormContextView() {
        return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
    }
}
