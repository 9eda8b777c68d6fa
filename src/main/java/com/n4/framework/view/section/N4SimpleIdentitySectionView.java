/*
 * Identity section variant whose content is a single editable input field. The constructor builds
 * the content box and registers it with the inherited content view. setAPI, allowed once, creates
 * the field view from the API and places it in that box, where a field type other than text or
 * object input throws. Action clicks are ignored.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;

public class N4SimpleIdentitySectionView extends N4IdentitySectionView<Object>
{
    private N4SimpleIdentitySectionContentView m_simpleIdentitySectionContentView;

    private SimpleIdentitySection m_api;

    public N4SimpleIdentitySectionView(Context p_context)
    {
        super(p_context);

        m_simpleIdentitySectionContentView = new N4SimpleIdentitySectionContentView(getContext());
        m_identitySectionContentView.setSimpleIdentitySectionContentView(m_simpleIdentitySectionContentView);
    }

    public void setAPI(SimpleIdentitySection p_api)
    {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = p_api;

        m_simpleIdentitySectionContentView.setInputField(m_api.field.impl_createView(getContext()));
    }

    public N4SimpleIdentitySectionContentView getSimpleIdentitySectionContentView()
    {
        return m_simpleIdentitySectionContentView;
    }

    @Override
    public void onActionClick(View p_view)
    {
        // nothing
    }
}
