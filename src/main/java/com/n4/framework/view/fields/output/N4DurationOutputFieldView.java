/*
 * Manages the value view of a duration output field. The view is one of four value views, or a
 * clear-text box while the value is clear. Each getter creates its view on demand and passes it to
 * activateView, which drops the other references so at most one view is held. A config update
 * records the two separator icons when the config carries them. It then styles the clear-text box
 * or the active value view, checked in a fixed order.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.uidl.generated.N4DurationOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4CompoundDoubleLineView;
import com.n4.framework.view.widget.N4CompoundSingleLineView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;

/**
 * Presenter for duration output fields.
 */
public class N4DurationOutputFieldView extends N4OutputFieldView
{

    /**
     * The single line value view.
     */
    private N4SingleLineValueView m_textView = null;

    /**
     * The double line value view.
     */
    private N4DoubleLineValueView m_doubleTextView = null;

    /**
     * The compound single line view.
     */
    private N4CompoundSingleLineView m_compoundSingleLineView = null;

    /**
     * The compound double line view.
     */
    private N4CompoundDoubleLineView m_compoundDoubleLineView = null;

    private N4TextBoxView m_clearTextView = null;

    /**
     * Overwritten only when the config carries this icon; otherwise the earlier value is kept.
     */
    private String m_startEndSeparatorIcon;

    /**
     * Overwritten only when the config carries this icon; otherwise the earlier value is kept.
     */
    private String m_contextRangeSeparatorIcon;

    /**
     * {@inheritDoc}
     */
    public N4DurationOutputFieldView(Context context)
    {
        super(context);
    }

    // ---------------------------------------------------------------------------------------------------------------------

    private void activateView(N4ViewHandler viewHandler)
    {
        // Nulls every reference except the given view. Only the plain double-line view yields
        // DOUBLE_LINE; the other four, including the compound double-line view, yield SINGLE_LINE.
        N4ValueAreaView valueAreaView = getValueAreaView();

        if (m_textView != null && m_textView != viewHandler)
        {
            m_textView = null;
        }
        if (m_doubleTextView != null && m_doubleTextView != viewHandler)
        {
            m_doubleTextView = null;
        }
        if (m_compoundSingleLineView != null && m_compoundSingleLineView != viewHandler)
        {
            m_compoundSingleLineView = null;
        }
        if (m_compoundDoubleLineView != null && m_compoundDoubleLineView != viewHandler)
        {
            m_compoundDoubleLineView = null;
        }
        if (m_clearTextView != null && m_clearTextView != viewHandler)
        {
            m_clearTextView = null;
        }

        N4SizeState wantedSize =
                (m_doubleTextView == viewHandler) ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE;
        setSizeState(wantedSize);
        valueAreaView.setValueView(viewHandler);
    }

    /**
     * @return the {@linkplain N4SingleLineValueView}, automatically created if necessary.
     */
    public N4SingleLineValueView getTextView()
    {
        // Returns null while the value is clear; creation replaces whichever view was active, as
        // in the three value-view getters below.
        if (m_textView == null && !getValueStateClear())
        {
            m_textView = new N4SingleLineValueView(getContext());
            activateView(m_textView);
        }
        return m_textView;
    }

    /**
     * @return the {@linkplain N4DoubleLineValueView}, automatically created if necessary.
     */
    public N4DoubleLineValueView getDoubleTextView()
    {
        if (m_doubleTextView == null && !getValueStateClear())
        {
            m_doubleTextView = new N4DoubleLineValueView(getContext());
            activateView(m_doubleTextView);
        }
        return m_doubleTextView;
    }

    /**
     * @return the {@linkplain N4CompoundSingleLineView}, automatically created if necessary.
     */
    public N4CompoundSingleLineView getCompoundSingleLineView()
    {
        if (m_compoundSingleLineView == null && !getValueStateClear())
        {
            m_compoundSingleLineView = new N4CompoundSingleLineView(getContext());
            activateView(m_compoundSingleLineView);
        }
        return m_compoundSingleLineView;
    }

    /**
     * @return the {@linkplain N4CompoundDoubleLineView}, automatically created if necessary.
     */
    public N4CompoundDoubleLineView getCompoundDoubleLineView()
    {
        if (m_compoundDoubleLineView == null && !getValueStateClear())
        {
            m_compoundDoubleLineView = new N4CompoundDoubleLineView(getContext());
            activateView(m_compoundDoubleLineView);
        }
        return m_compoundDoubleLineView;
    }

    /**
     * @return the {@linkplain N4TextBoxView}, automatically created if necessary.
     */
    public N4TextBoxView getClearTextView()
    {
        // Inverse of the value-view getters: created only while the value is clear.
        if (m_clearTextView == null && getValueStateClear())
        {
            m_clearTextView = new N4TextBoxView(getContext());
            activateView(m_clearTextView);
        }
        return m_clearTextView;
    }

    // ---------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onUpdateOutputFieldConfig(N4OutputFieldType fieldType)
    {
        N4DurationOutputFieldType type = (N4DurationOutputFieldType)fieldType;

        // Each icon is read only if the config holds it, so a partial config does not erase a
        // previously set icon.
        if (type.has(0))
        {
            m_startEndSeparatorIcon = type.get_startEndSeparatorIcon();
        }
        if (type.has(1))
        {
            m_contextRangeSeparatorIcon = type.get_contextRangeSeparatorIcon();
        }
        if (getValueStateClear())
        {
            getClearTextView().updateConfig(N4DurationOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
        }
        else
        {
            // Priority when several branches could apply: double line, compound double line,
            // compound single line, then the single line view, created if none exists.
            if (m_doubleTextView != null)
            {
                m_doubleTextView.updateConfig(N4DurationOutputFieldType.get_DoubleLine(getCurrentFieldComponentConfig()));
            }
            else if (m_compoundDoubleLineView != null)
            {
                m_compoundDoubleLineView.updateConfig(N4DurationOutputFieldType.get_CompoundDoubleLine(getCurrentFieldComponentConfig()));
            }
            else if (m_compoundSingleLineView != null)
            {
                m_compoundSingleLineView.updateConfig(N4DurationOutputFieldType.get_CompoundSingleLine(getCurrentFieldComponentConfig()));
            }
            else
            {
                getTextView().updateConfig(N4DurationOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
            }
        }

        // The base class processes the config after the views have been styled.
        super.onUpdateOutputFieldConfig(type);
    }

    @Override
    protected int getOutputFieldConfigKey()
    {
        return 7;
    }

}
