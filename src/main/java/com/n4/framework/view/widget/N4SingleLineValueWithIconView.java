package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SingleLineValueWithIconType;
import com.n4.framework.view.N4FlowLayout;

/**
 * The view class that implements UIDL N4SingleLineValueWithIcon.
 *
 */
public class N4SingleLineValueWithIconView extends N4FlowLayout {

	/**
	 * Construct N4SingleLineValueWithIconView.
	 * 
	 * @param context The context.
	 */
	public N4SingleLineValueWithIconView(Context context) {
		// Only the text view is created here. The icon view exists only while
		// showIconBoxView(true) is in effect.
		super(context);

		m_textView = new N4SingleLineValueView(context);
		addView(m_textView);
	}

	/**
	 * Show or hide the icon view.
	 * 
	 * @param show true to add the icon view, false to remove it
	 * @return the icon view after the change
	 */
	public N4IconBoxView showIconBoxView(boolean show) {
		// Showing creates the icon view and hiding removes it. The field then holds whatever the
		// helper returns.
		m_iconView = show ? _addN4View(m_iconView,N4IconBoxView.class,13,0) : _removeN4View(m_iconView);
		return m_iconView;
	}
	
	/**
	 * @return the textView
	 */
	public N4SingleLineValueView getTextView() {
		return m_textView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4SingleLineValueWithIconType config = (N4SingleLineValueWithIconType)boxType;

		// The icon config is applied only while the icon view exists.
		if(m_iconView != null)
			m_iconView.updateConfig(config.get_Icon());
		m_textView.updateConfig(config.get_Value());

		super.onUpdateConfig(boxType);
	}

	private N4IconBoxView m_iconView;
	private N4SingleLineValueView m_textView;
}
