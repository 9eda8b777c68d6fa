/*
 * Shows an axis summary header as a structured-text label, followed by an icon indicator while a
 * content state is set. The label is created once in the constructor. The indicator is created
 * when a non-null content state arrives and removed when the state returns to null. The multi-line
 * and content-state setters act only on a real change and then request a states update, so
 * onUpdateStates turns them into UIDL state flags, while onUpdateConfig passes the label and
 * indicator configurations from the header type to the child views.
 */
package com.n4.framework.view.grid;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AxisSummaryHeaderType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Axis summary header.
 */
public class N4AxisSummaryHeaderView extends N4FlowLayout 
	implements N4HasContentState {
	
	/**
	 * This component's content state.
	 */
	private N4ContentState m_contentState;
	
	/**
	 * Label default configuration.
	 */
	private N4StructuredTextBoxView m_labelView;
	
	/**
	 * Optional indicator.
	 */
	private N4IconBoxView m_indicatorView;
	
	/**
	 * Multi line option :
	 */
	private boolean m_multiLine;
		
	/**
	 * Constructor
	 * @param context The context.
	 */
	public N4AxisSummaryHeaderView (Context context) {
		super(context);
		m_labelView = new N4StructuredTextBoxView(context);
		// The label is added first, so it always precedes an indicator added later by
		// setContentState.
		addView(m_labelView);
	}
	
	/**
	 * @return the label view.
	 */
	public N4StructuredTextBoxView getLabelView() {
		return m_labelView;
	}
	
	/**
	 * Set multi line mode.
	 */
	public void setMultiLine (boolean value) {
		// Comparing first skips a states refresh when the value is unchanged.
		if (m_multiLine != value) {
			m_multiLine = value;
			requestUpdateStates();
		}
	}
	
	public boolean getMultiLine () {
		return m_multiLine;
	}

	//
	// N4HasContentState interface :
	//
	
	/**
	 * @see N4HasContentState#setContentState(N4ContentState)
	 */
	@Override
	public void setContentState(N4ContentState state) {
		N4ContentState _state = m_contentState;
		// Setting the same state twice does nothing; going from LOADING to ERROR keeps the
		// existing indicator and only refreshes the states.
		if (_state != state) {
			if (state == null) {
				// A null state removes the indicator from the layout and drops the reference, so a
				// later state creates a fresh one.
				if (m_indicatorView != null) {
					removeView(m_indicatorView);
					m_indicatorView = null;
				}
			} else {
				// The indicator is created only once, on the first non-null state, and then
				// reused.
				if (m_indicatorView == null) {
					m_indicatorView = new N4IconBoxView(getContext());
					addView(m_indicatorView);
				}
			}
			m_contentState = state;
			// The content-state flags are derived in onUpdateStates, so they must be recomputed
			// after the field changes.
			requestUpdateStates();
		}
	}

	/**
	 * @see N4HasContentState#getContentState()
	 */
	@Override
	public N4ContentState getContentState() {
		return m_contentState;
	}

	//
	// Configuration management :
	//

	/**
	 * {@inheritDoc}
	 */
	@Override 
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// The cast assumes the box type passed here is always an axis summary header type.
		N4AxisSummaryHeaderType axisType = (N4AxisSummaryHeaderType)boxType;

		// Content state :
		N4ContentState.addContentStateStates(m_contentState, states);	
		
		// Multi line :
		if (m_multiLine) {
			// An extra state flag is added only while multi-line mode is on.
			states.addState(1099511627776L);
		}
		
		// Update :
		super.onUpdateStates(axisType, states);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override 
	protected void onUpdateConfig(N4BoxType boxType) {
		N4AxisSummaryHeaderType headerType = (N4AxisSummaryHeaderType)boxType;

		// label :
		m_labelView.updateConfig(headerType.get_Label());

		// Optional indicator :
		if (m_indicatorView != null) {
			// This is skipped while no content state is set, since the indicator view exists only
			// then.
			m_indicatorView.updateConfig(headerType.opt_Indicator());
		}
		
		// Parent :
		super.onUpdateConfig(headerType);
	}
}
