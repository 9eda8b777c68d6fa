/*
 * Combines an info element text view, created up front, with an optional config action icon.
 * showConfigActionView adds or removes that icon through the base helpers, using config attribute
 * 14. onUpdateConfig always updates the text part. It updates the icon only when attribute 14 is
 * present and the icon exists, and it drops the icon when the attribute is absent.
 */
package com.n4.framework.view.topbar;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InfoElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Info element with a text view and an optional config action.
 * 
 * @see N4InfoElementType
 * 
 */
public class N4InfoElementView extends N4FlowLayout {

	private N4InfoElementTextView m_textView;
	private N4IconBoxView m_configActionView;

	public N4InfoElementView(Context context) {
		super(context);
		m_textView = new N4InfoElementTextView(context);
		addView(m_textView);
	}

	public N4InfoElementTextView getTextView() {
		return m_textView;
	}

	// 14 is the config attribute of the config action
	public N4IconBoxView showConfigActionView(boolean create) {
		// The current field goes into both helpers and their result replaces it, so
		// getConfigActionView reflects whatever the helper returned.
		m_configActionView = create ? _addN4View(m_configActionView, N4IconBoxView.class, 14, -1) : _removeN4View(m_configActionView);
		return m_configActionView;
	}

	public N4IconBoxView getConfigActionView() {
		return m_configActionView;
	}

	@Override
	public void onUpdateConfig(N4BoxType config) {

		N4InfoElementType infoElementConfig = (N4InfoElementType) config;

		m_textView.updateConfig(infoElementConfig.get_Text());

		// A present attribute 14 never creates the icon here, because creation happens only in
		// showConfigActionView.
		if (infoElementConfig.has(14)) {
			if (m_configActionView != null) {
				m_configActionView.updateConfig(infoElementConfig.opt_ConfigAction());
			}
		} else {
			// The field is cleared before removeView, so getConfigActionView already returns null
			// while the view is being removed.
			N4IconBoxView configActionView = m_configActionView;
			if (configActionView != null) {
				m_configActionView = null;
				removeView(configActionView);
			}
		}

		super.onUpdateConfig(config);
	}
}
