/*
 * Shows two text lines stacked in a flow layout, each an N4ValueTextBoxView that the constructor
 * creates and adds once. setData copies the two strings of a DoubleLineValueData into the lines.
 * onUpdateConfig takes the per-line configuration from one of three box types and hands it to each
 * line before the layout's own config handling runs. setHorizontalAlignment stores an alignment
 * that onUpdateStates later turns into a state, but only for box types that carry the alignment
 * trait. A new alignment reaches the view only through requestUpdateStates, which keeps the stored
 * field and the emitted state in step.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.ui_api.ui.HorizontalAlignment;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DoubleLineValueType;
import com.n4.framework.uidl.generated.N4FirstValueLineType;
import com.n4.framework.uidl.generated.N4HorizontalAlignmentTrait;
import com.n4.framework.uidl.generated.N4OutputFieldComponentConfigurationType;
import com.n4.framework.uidl.generated.N4SecondValueLineType;
import com.n4.framework.view.N4FlowLayout;

/**
 * View with two lines
 */
public class N4DoubleLineValueView extends N4FlowLayout implements N4DoubleLineStatingView {
	/**
	 * Assigned only in the constructor, so both getters always return the same child instances for
	 * the life of the view.
	 */
	private N4ValueTextBoxView m_firstValueLine;
    private N4ValueTextBoxView m_secondValueLine;
    /**
     * Null until setHorizontalAlignment is called; onUpdateStates treats null the same as RIGHT.
     */
    private HorizontalAlignment m_horizontalAlignment;

	/**
	 * Constructor
	 *
	 * @param context Context
	 */
	public N4DoubleLineValueView(Context context) {
		super(context);
		m_firstValueLine = new N4ValueTextBoxView(context);
		// The first line is added before the second, so it is the earlier of the two children in
		// the flow layout.
		addView(m_firstValueLine);

        m_secondValueLine = new N4ValueTextBoxView(context);
		addView(m_secondValueLine);
	}

	/**
	 * Returns the first line

	 * @return first line
	 */
	public N4ValueTextBoxView getFirstValueLine() {
		return m_firstValueLine;
	}

	/**
	 * Returns the second line

	 * @return second line
	 */
	public N4ValueTextBoxView getSecondValueLine() {
		return m_secondValueLine;
	}

	/**
	 * Update the view
	 *
	 * @param data Data
	 */
	public void setData(DoubleLineValueData data) {
		// data must be non-null; its two fields go straight to the lines with no checks made here.
		m_firstValueLine.setText(data.firstLine);
		m_secondValueLine.setText(data.secondLine);
    }

    /**
     * Sets the horizontal alignment
     *
     * @param horizontalAlignment the desired horizontal alignment
     */
    public void setHorizontalAlignment(HorizontalAlignment horizontalAlignment){
        // Setting the same value again does nothing, so repeated calls request no state update;
        // passing null falls back to the right-aligned state.
        if (m_horizontalAlignment != horizontalAlignment){
            m_horizontalAlignment = horizontalAlignment;
            requestUpdateStates();
        }
    }

    /**
     * Gets the horizontal alignment
     *
     * @return the horizontal alignment
     */
    public HorizontalAlignment getHorizontalAlignment(){
        return m_horizontalAlignment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        // Box types without the alignment trait get no alignment state at all, whatever the field
        // holds.
        if(boxType instanceof N4HorizontalAlignmentTrait){
            // Alignment state bits; right alignment is the default
            if(m_horizontalAlignment != null){
                switch(m_horizontalAlignment){
                    case LEFT:
                        states.addState(274877906944L);
                        break;
                    case CENTERED:
                        states.addState(824633720832L);
                        break;
                    case RIGHT:
                        states.addState(549755813888L);
                }
            }
            else{
                // With no alignment set, the view adds the same state as RIGHT, which makes right
                // alignment the effective default.
                states.addState(549755813888L);
            }
        }
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    protected void onUpdateConfig(N4BoxType boxType) {
		N4FirstValueLineType lineConfig1;
        N4SecondValueLineType lineConfig2;
        // This view supports N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig, N4DoubleLineValueType and N4DoubleLineList config
        // Check configuration type
        if (boxType instanceof N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig) {
            N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig doubleLineConfig = (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineConfig)boxType;
                lineConfig1 = doubleLineConfig.get_FirstValueLine();
                lineConfig2 = doubleLineConfig.get_SecondValueLine();
        } else if (boxType instanceof N4DoubleLineValueType) {
            N4DoubleLineValueType doubleLineConfig = (N4DoubleLineValueType) boxType;
            lineConfig1 = doubleLineConfig.get_FirstValueLine();
            lineConfig2 = doubleLineConfig.get_SecondValueLine();
        } else {
            // Only two types are checked before this point. For example, an N4DoubleLineValueType
            // takes the second branch, while any other type falls through to this cast to
            // N4DoubleLineListConfig. The cast throws ClassCastException if the box type is not
            // one.
            N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineListConfig doubleLineConfig = (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4DoubleLineListConfig)boxType;
            lineConfig1 = doubleLineConfig.get_FirstValueLine();
            lineConfig2 = doubleLineConfig.get_SecondValueLine();
        }

         // Both child lines are configured before super.onUpdateConfig runs for this view itself.
         m_firstValueLine.updateConfig(lineConfig1);
         m_secondValueLine.updateConfig(lineConfig2);
		super.onUpdateConfig(boxType);
	}
}
