/*
 * Shows an icon followed by text as the first line of a kanban source header title, and applies
 * the first-line config's icon and text entries to them.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanSourceHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4KanbanSourceHeaderTitleFirstLineView extends N4FlowLayout
{
    private N4TextBoxView m_textBoxView;
    private N4IconBoxView m_iconBoxView;

    public N4KanbanSourceHeaderTitleFirstLineView(final Context context)
    {
        super(context);

        // Children are added in this order, so the icon comes before the text in the flow.
        m_iconBoxView = new N4IconBoxView(context);
        addView(m_iconBoxView);

        m_textBoxView = new N4TextBoxView(context);
        addView(m_textBoxView);
    }

    public N4IconBoxView getIconView()
    {
        return m_iconBoxView;
    }

    public N4TextBoxView getTextiew()
    {
        return m_textBoxView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        // The config must be the title's first-line config type, or the cast throws
        // ClassCastException.
        N4KanbanSourceHeaderType.N4TitleConfig.N4FirstLineConfig firstLineConfig = (N4KanbanSourceHeaderType.N4TitleConfig.N4FirstLineConfig) config;

        m_iconBoxView.updateConfig(firstLineConfig.get_Icon());
        m_textBoxView.updateConfig(firstLineConfig.get_Text());

        super.onUpdateConfig(config);
    }
}
