/*
 * Wraps one structured text box in a flow layout, used for the footer text of a slot or a source.
 * The constructor's forSlot flag picks the state added in onUpdateStates. onUpdateConfig hands the
 * text sub-config to the text box before the base class runs.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanSlotAndSourceFooterType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4KanbanSlotAndSourceFooterView extends N4FlowLayout
{
    private N4StructuredTextBoxView m_textView;
    private boolean m_forSlot;

	public N4KanbanSlotAndSourceFooterView(Context context, boolean forSlot)
	{
		super(context);

        m_forSlot = forSlot;

        m_textView = new N4StructuredTextBoxView(context);
        addView(m_textView);
	}

    public N4StructuredTextBoxView getTextView()
    {
        return m_textView;
    }

    @Override
    protected void onUpdateStates(N4BoxType viewTypeConfig, N4States outStates)
    {
        // forSlot is fixed at construction and selects one of two states; the sidebar builds this
        // view with false.
        if (m_forSlot)
        {
            outStates.addState(1099511627776L);
        }
        else
        {
            outStates.addState(2199023255552L);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType viewTypeConfig)
    {
        //
        // Update the m_textView box config
        //
        N4KanbanSlotAndSourceFooterType vlt = (N4KanbanSlotAndSourceFooterType) viewTypeConfig;
        m_textView.updateConfig(vlt.get_Text());

        //
        // Update the configs of all views
        //
        super.onUpdateConfig(viewTypeConfig);
    }
}
