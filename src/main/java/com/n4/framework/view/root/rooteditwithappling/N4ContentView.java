/*
 * Configures the root content base view for the edit-with-appling layout: the text-edit content
 * view is the only allowed content class, a form container is permitted, and the config keys for
 * both come through the overridden hooks.
 */
package com.n4.framework.view.root.rooteditwithappling;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView {

    /**
     * Holds the single permitted content class; m_classConfigKeys supplies one config key next to
     * it.
     */
    private static final Class<? extends N4ComponentViewAPI> [] m_allowedContentClasses =
        new Class[] {
            N4TextEditContentView.class
        };
    private static final int [] m_classConfigKeys = {
        16
    };

    //=======================================================
    // virtual interface
    //=======================================================

    @Override
    protected Class<? extends N4ComponentViewAPI> [] getAllowedContentClasses() {
        return m_allowedContentClasses;
    }

    @Override
    protected  int [] getContentCCConfigKey() {
        return m_classConfigKeys;
    }

    @Override
    protected int getFormContentConfigKey() {
        // Config key for the form content, separate from the content key 16.
        return 15;
    }

    @Override
    protected boolean isFormContentAllowed() {
        return true;
    }

    //=======================================================
    // Public SDK
    //=======================================================

    public N4FormContentView getFormContentView() {
        // Both getters return null while there is no form container, rather than creating one.
        return m_formContainerView != null ? m_formContainerView.getFormContentView() : null;
    }

    public N4FormContextView getFormContextView() {
        return m_formContainerView != null ? m_formContainerView.getFormContextView() : null;
    }

    //=======================================================
    // implementation
    //=======================================================

    public N4ContentView(Context context) {
        super(context, 14, 17);
    }

}
