package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextWithIconDerivedValueType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * A custom component to display icons with texts.
 * This component is created programmatically, i.e. can be used only for programatically layout.
 */
public class N4TextWithIconDerivedValueView extends N4FlowLayout {
	private N4IconBoxView m_iconView;
	private N4TextBoxView m_textView;
	private boolean m_stateActionable;

	/**
	 * Create a new instance.
	 * @param context The context, which can be used to access resources like images, fonts, themes, etc.
	 */
	public N4TextWithIconDerivedValueView(Context context) {
		super(context);
		// The icon is added before the text, so the flow layout orders them icon first, then text.
		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);

		m_textView = new N4TextBoxView(context);
		addView(m_textView);
	}

	/**
	 * Returns the instance of the icon view, which is used inside this value view.
	 * @return the icon view instance
	 */
	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	/**
	 * Returns the instance of the text view, which is used inside this value view.
	 * @return the text view instance
	 */
	public N4TextBoxView getTextView() {
		return m_textView;
	}

	/**
	 * Updates the "Actionable" state of this component (and its sub views).
	 * @param value The new "Actionable" state.
	 */
	public void setStateActionable(boolean value) {
		// States are recomputed only on a real change, which avoids redundant update requests.
		if (m_stateActionable != value) {
			m_stateActionable = value;
			requestUpdateStates();
		}
	}

	/**
	 * Returns the current state of the "Actionable" flag.
	 */
	public boolean getStateActionable() {
		return m_stateActionable;
	}

	@Override
	protected void onUpdateStates(N4BoxType box, N4States _out) {
		// The actionable flag is added before super runs, so the superclass sees it together with
		// its own states.
		if (m_stateActionable) {
			// state flag for "Actionable"
			_out.addState(1099511627776L);
		}

		super.onUpdateStates(box, _out);
	}

	/**
	 * This processes the core part of the UIDL description, i.e. applies the general configuration / appearance of this control.
	 * It configures the {@link N4IconBoxView} and {@link N4TextBoxView} components from the UIDL configuration, and sets up the minimum and maximum height.
	 * @param boxConfig The configuration to apply (is supposed to be of type {@link N4TextWithIconDerivedValueType}).
	 */
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		// A config of any other type throws ClassCastException here. The child views are
		// configured before super applies the rest.
		N4TextWithIconDerivedValueType myConfig = (N4TextWithIconDerivedValueType) boxConfig;
		m_iconView.updateConfig(myConfig.get_Icon());
		m_textView.updateConfig(myConfig.get_Text());

		setMinMaxHeight(boxConfig, 13, 14, getViewOptions());

		super.onUpdateConfig(boxConfig);
	}
}
