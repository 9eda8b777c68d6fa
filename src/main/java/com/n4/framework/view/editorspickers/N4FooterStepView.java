package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SequencedCompoundEditorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * N4FooterStepView class for showing one of many footer steps.
 *
 */
public class N4FooterStepView extends N4FlowLayout
	implements View.OnClickListener
{
	/**
	 * @see N4FlowLayout#N4FlowLayout(Context)
	 * @param context the context
	 */
	public N4FooterStepView(Context context)
	{
		super(context);

		m_iconView = new N4IconBoxView(context);
		// Icon and text start GONE; showIconView and showTextView make them visible.
		m_iconView.setViewVisibility(View.GONE);
		addView(m_iconView);

		m_textView = new N4TextBoxView(context);
		m_textView.setViewVisibility(View.GONE);
		addView(m_textView);

		// The whole step takes clicks; onClick selects it and then forwards the click.
		setClickable(true);
		setOnClickListener(this);
	}

	/**
	 * Show or hide the icon box view.
	 *
	 * @return The icon box view.
	 */
	public N4IconBoxView showIconView(boolean show)
	{
		m_iconView.setViewVisibility(show ? View.VISIBLE : View.GONE);

		return m_iconView;
	}

	public N4IconBoxView getIconView()
	{
		return m_iconView;
	}

	/**
	 * Show or hide the text view.
	 *
	 * @return The text view.
	 */
	public N4TextBoxView showTextView(boolean show)
	{
		m_textView.setViewVisibility(show ? View.VISIBLE : View.GONE);

		return m_textView;
	}

	/**
	 * Get the text view instance.
	 *
	 * @return The text view instance.
	 */
	public N4TextBoxView getTextView()
	{
		return m_textView;
	}

	public String getText()
	{
		return m_textView.getText();
	}

	public void setStateInvalid(boolean stateInvalid)
	{
		if	(m_stateInvalid != stateInvalid)
		{
			m_stateInvalid = stateInvalid;

			// A state update is requested only on a real change, so onUpdateStates adds or drops
			// the invalid state.
			requestUpdateStates();
		}
	}

	public boolean getStateInvalid()
	{
		return m_stateInvalid;
	}

	//
	// Interface View.OnClickListener
	//

	@Override
	public void onClick(View view)
	{
		// Selection is set before forwarding, so the listener already sees the step selected.
		setSelected(true);

		if	(null != m_onActionClickListener)
		{
			m_onActionClickListener.onActionClick(view);
		}
	}


	//
	// N4View lifecycle methods
	//

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		// selected state
		if	(isSelected())
		{
			// Both step states are added before the base class adds its own.
			states.addState(1099511627776L);
		}

		// invalid state
		if	(getStateInvalid())
		{
			states.addState(2199023255552L);
		}

		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The cast assumes the config is always an N4StepConfig; any other box type throws
		// ClassCastException.
		N4SequencedCompoundEditorType.N4FooterConfig.N4StepConfig type = (N4SequencedCompoundEditorType.N4FooterConfig.N4StepConfig)config;

		// let the update children synchronize with config first
		m_iconView.updateConfig(type.get_Icon());
		m_textView.updateConfig(type.get_Text());

		// Called after the children so they hold the new config first.
		super.onUpdateConfig(type);
	}

	@Override
	public void dispatchSetSelected(boolean value)
	{
		// setSelected function was called - force states update
		requestUpdateStates();

		super.dispatchSetSelected(value);
	}



	//
	// Data members
	//

	private N4IconBoxView m_iconView;
	private N4TextBoxView m_textView;

	// whether the step is marked invalid
	private boolean m_stateInvalid = false;
}
