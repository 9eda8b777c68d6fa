/*
 * Stacks the two lines of a kanban source header title: an icon-and-text first line and a plain
 * text second line. The title config's first-line and second-line entries are passed to the
 * matching line views.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanSourceHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4KanbanSourceHeaderTitleView extends N4FlowLayout
{
    private N4KanbanSourceHeaderTitleFirstLineView m_firstLine;
    private N4TextBoxView m_secondLine;

    public N4KanbanSourceHeaderTitleView(final Context context)
    {
        super(context);

        // The first line is added before the second, which fixes their order in the flow.
        m_firstLine = new N4KanbanSourceHeaderTitleFirstLineView(context);
        addView(m_firstLine);

        m_secondLine = new N4TextBoxView(context);
        addView(m_secondLine);
    }

    public N4KanbanSourceHeaderTitleFirstLineView getFirstLineView()
    {
        return m_firstLine;
    }

    public N4TextBoxView getSecondLineView()
    {
        return m_secondLine;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        // The config must be the source header's title config type, or the cast throws
        // ClassCastException.
        N4KanbanSourceHeaderType.N4TitleConfig titleConfig = (N4KanbanSourceHeaderType.N4TitleConfig) config;

        m_firstLine.updateConfig(titleConfig.get_FirstLine());
        m_secondLine.updateConfig(titleConfig.get_SecondLine());

        super.onUpdateConfig(config);
    }
}
