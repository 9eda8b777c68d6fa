/*
 * Wraps a card's template view in a flow layout. The constructor creates the template view and
 * adds it as a child, and onUpdateConfig passes the content box config's template part to that
 * view before handing the whole config to the base class.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewCardsBodyType.N4CardGroupConfig.N4CardSectionConfig.N4ItemConfig.N4ContentBoxConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4CustomTemplateBoxView;

public class N4CardContentBoxView extends N4FlowLayout {
    
    private N4CustomTemplateBoxView m_templateView;

    public N4CardContentBoxView(Context context) {
        super(context);
        m_templateView = new N4CustomTemplateBoxView(context, null);
        addView(m_templateView);
    }

    public N4CustomTemplateBoxView getTemplateView() {
        return m_templateView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ContentBoxConfig contentBoxConfig = (N4ContentBoxConfig)config;

        m_templateView.updateConfig(contentBoxConfig.get_Template());
        super.onUpdateConfig(contentBoxConfig);
    }

}
