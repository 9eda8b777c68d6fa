/*
 * Configures the root-edit content area for its base class: it permits text-edit content as the
 * only content component class, read under config key 16, allows form content under key 15, and
 * exposes the form content and form context views of its form container.
 */
package com.n4.framework.view.root.rootedit;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView  {

    @SuppressWarnings("unchecked")
    private final static Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{
            N4TextEditContentView.class
    };
    private final static int[] m_classConfigKeys = new int[]{
        16
    };

    // --------------------------------------------------------------------------------------------

	public N4ContentView(Context context) {
        super(context, 14, 17);
    }

    // --------------------------------------------------------------------------------------------

    @Override
    protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses() {
        return m_allowedContentClasses;
    }

    @Override
    protected int[] getContentCCConfigKey() {
        return m_classConfigKeys;
    }

    @Override
    protected boolean isFormContentAllowed() {
        return true;
    }

    @Override
    protected int getFormContentConfigKey() {
        return 15;
    }

    /**
     * Returns null while m_formContainerView is unset; getFormContextView below follows the same
     * rule, so callers must check for null before use.
     */
    public N4FormContentView getFormContentView() {
        return (m_formContainerView != null) ? m_formContainerView.getFormContentView() : null;
    }

    public N4FormContextView getFormContextView() {
        return (m_formContainerView != null) ? m_formContainerView.getFormContextView() : null;
    }
}
