/*
 * Main content for this layout, which takes only an N4TextEditContentView as its component or,
 * because isFormContentAllowed returns true, a form container. The numeric keys passed to the base
 * class and returned here pick its config entries.
 */
package com.n4.framework.view.root.rooteditwithreferenceappling;

import android.content.Context;

import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.content.N4FormContentView;
import com.n4.framework.view.content.N4FormContextView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.root.N4RootContentBaseView;

public class N4ContentView extends N4RootContentBaseView
{
    private static final Class<? extends N4ComponentViewAPI>[] m_allowedContentClasses = new Class[]{N4TextEditContentView.class};

    private static final int[] m_classConfigKeys = new int[]{16};

    public N4ContentView(Context i_context)
    {
        super(i_context, 14, 17);
    }

    @Override
    protected Class<? extends N4ComponentViewAPI>[] getAllowedContentClasses()
    {
        return m_allowedContentClasses;
    }

    @Override
    protected int[] getContentCCConfigKey()
    {
        return m_classConfigKeys;
    }

    public N4FormContentView getFormContentView()
    {
        // Null until a form container has been set on this view.
        return (null != m_formContainerView) ? m_formContainerView.getFormContentView() : null;
    }

    public N4FormContextView getFormContextView()
    {
        // Null in the same case as getFormContentView.
        return (null != m_formContainerView) ? m_formContainerView.getFormContextView() : null;
    }

    @Override
    protected boolean isFormContentAllowed()
    {
        // has formContent
        return true;
    }

    @Override
    protected int getFormContentConfigKey()
    {
        return 15;
    }
}
