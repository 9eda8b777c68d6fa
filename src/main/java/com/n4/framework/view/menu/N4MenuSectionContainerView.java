/*
 * Flow layout holding one section view per menu section, rebuilt on each setAPI, which passes
 * workflow selection and the section config down to those views. It adds one of two state flags
 * depending on whether it serves a kanban or a sidebar, with sidebar as the default. As a
 * component it reports itself as its own view under a fixed config key.
 */
package com.n4.framework.view.menu;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.SupportsNFON;
import com.n4.framework.ui_api.app.ApplicationModule;
import com.n4.framework.ui_api.app.menu.sections.MenuSectionBase;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4MenuSectionContainerType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4MenuSectionContainerView extends N4FlowLayout
    implements N4ComponentViewAPI
{
    public enum Usage
    {
        KANBAN, SIDEBAR
    }

    private Usage m_stateUsage;

    public N4MenuSectionContainerView(Context context)
    {
        super(context);

        m_stateUsage = Usage.SIDEBAR;
    }

    public void setAPI
    (
    ApplicationModule appModule,
    MenuSectionBase[] menuSectionAPIs
    )
    {
        // Old sections are always removed first, so a null array leaves the container empty.
        removeAllItems();

        if (menuSectionAPIs != null)
        {
            Context context = getContext();
            for (MenuSectionBase menuSectionAPI : menuSectionAPIs)
            {
                // Each section view gets the same application module and its own section API, in
                // array order.
                N4MenuSectionView nextView = new N4MenuSectionView(context);
                nextView.setAPI(appModule, menuSectionAPI);
                addItem(nextView);
            }
        }
    }

    public void setStateUsage(Usage stateUsage)
    {
        if (m_stateUsage != stateUsage) {
            m_stateUsage = stateUsage;
            requestUpdateStates();
        }
    }

    public Usage getStateUsage()
    {
        return m_stateUsage;
    }

    public void selectWorkflow
    (
    String workflowClass,
    String workflowInstance,
    SupportsNFON objectEvent
    )
    {
        // Only direct children that are section views get the call; any other child is skipped.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            if (child instanceof N4MenuSectionView)
            {
                N4MenuSectionView menuSectionItemContainer =
                    (N4MenuSectionView) child;
                menuSectionItemContainer.selectWorkflow(
                    workflowClass, workflowInstance, objectEvent);
            }
        }
    }

    protected void onUpdateStates(N4BoxType type, N4States states)
    {
        // Exactly one of the two flags is added for either enum value.
        switch (m_stateUsage)
        {
        case KANBAN:
            states.addState(2199023255552L);
            break;
        case SIDEBAR:
            states.addState(1099511627776L);
            break;
        }

        super.onUpdateStates(type, states);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType type, N4ViewHandler item)
    {
        // Section views get the container's section config, and every other item falls back to the
        // superclass.
        if (item instanceof N4MenuSectionView)
        {
            N4MenuSectionContainerType menuSectionContainerType =
                (N4MenuSectionContainerType) type;
            item.updateConfig(menuSectionContainerType.get_MenuSection());
        }
        else
            super.onUpdateItemConfig(type, item);
    }

    public int getComponentConfigKey()
    {
        // Returns the same fixed key for every instance.
        return 0x12;
    }

    public View getComponentView()
    {
        return this;
    }
}
