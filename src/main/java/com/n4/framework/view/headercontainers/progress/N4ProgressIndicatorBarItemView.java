/*
 * One step of a progress indicator bar, made of a numbered bubble followed by a text label, with
 * its width taken from the parent bar. setData fills the label and status level from either a
 * ProgressStep or a GuidedFlowStepInfo. setCompleted and setStateStatusLevel request a state
 * update only when the value actually changes, and onUpdateStates turns the completed flag into an
 * added state. onUpdateConfig passes the item config's bubble and label parts down to the children
 * before the base class applies it.
 */
package com.n4.framework.view.headercontainers.progress;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStep;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ProgressIndicatorBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ProgressIndicatorBarItemView extends N4FlowLayout implements N4HasStatusLevelTraitAPI
{
    private N4ProgressIndicatorBarView m_parent;
    private int m_step;
    private N4TextBoxView m_labelView;
    private N4ProgressIndicatorBarBubbleView m_bubbleView;
    private boolean m_completed;
    private StatusLevel m_statusLevel = StatusLevel.NONE;

    public N4ProgressIndicatorBarItemView(Context context, N4ProgressIndicatorBarView parent, int step)
    {
        super(context);
        m_parent = parent;
        m_step = step;
        // The bubble shows a one-based number, so step 0 shows "1". Step 98 gives nextStep 99 and
        // still uses text, while step 99 gives 100 and builds an icon bubble.
        int nextStep = step + 1;
        if (nextStep > 99) // Above 99 the bubble shows an icon instead of the step number
        {
            m_bubbleView = new N4ProgressIndicatorBarBubbleView(context, true);
        }
        else
        {
            m_bubbleView = new N4ProgressIndicatorBarBubbleView(context, false);
            N4TextBoxView textView = m_bubbleView.getTextView();
            if (textView != null)
                textView.setText(String.valueOf(nextStep));
        }
        addView(m_bubbleView);
        m_labelView = new N4TextBoxView(context);
        addView(m_labelView);
    }

    public int getStep()
    {
        return m_step;
    }

    public void setData(ProgressStep progressStep)
    {
        String label = progressStep.label;
        N4TextBoxView labelView = m_labelView;
        // A null label is passed to setText as an empty string. The status level is still applied
        // in that case.
        if (label == null)
            label = "";
        labelView.setText(label);
        setStateStatusLevel(progressStep.statusLevel);
    }

    public void setData(GuidedFlowStepInfo guidedFlowStepData)
    {
        String label = guidedFlowStepData.label;
        N4TextBoxView labelView = m_labelView;
        if (label == null)
            label = "";
        labelView.setText(label);
        setStateStatusLevel(guidedFlowStepData.statusLevel);

    }


    public void setCompleted(boolean completed)
    {
        // m_completed starts false, so a first call with false changes nothing and requests no
        // update.
        boolean changed = m_completed != completed;
        if (changed)
        {
            m_completed = completed;
            requestUpdateStates();
        }
    }
    @Override
    public void setStateStatusLevel(StatusLevel statusLevel)
    {
        if (m_statusLevel != statusLevel)
        {
            m_statusLevel = statusLevel;
            requestUpdateStates();
        }
    }

    @Override
    public StatusLevel getStateStatusLevel()
    {
        return m_statusLevel;
    }

    @Override
    public int getDefaultWidth()
    {
        // The width comes from the parent bar's calculation, not from this item's own content.
        return m_parent.getCalculatedItemWidth();
    }

    @Override
    public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType boxType)
    {
        // Only the label gets the fixed value -2. The bubble falls back to the layout's default
        // width.
        if (child == m_labelView)
            return -2;
        return super.getChildWidth(child, viewOptions, boxType);
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states)
    {
        // completed state flag
        if (m_completed)
            states.addState(1099511627776L);
        super.onUpdateStates(boxType, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType)
    {
        N4ProgressIndicatorBarType.N4ItemConfig itemConfig = (N4ProgressIndicatorBarType.N4ItemConfig) boxType;

        // Only icon-mode bubbles, built for steps 99 and above, have an icon view. Its identifier
        // comes from the parent and is set before the bubble config is applied.
        N4IconBoxView iconView = m_bubbleView.getIconView();
        if (iconView != null)
            iconView.setIconIdentifier(m_parent.getTooManyStatesIconIdentifier());

        // Both children are configured from their own parts of the item config before the base
        // class handles it.
        m_bubbleView.updateConfig(itemConfig.get_Bubble());
        m_labelView.updateConfig(itemConfig.get_Label());
        super.onUpdateConfig(itemConfig);
    }
}
