/*
 * A value box that holds at most one content child; setting a new one swaps out the old child, and
 * null just clears it.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.view.widget.N4ValueBoxView;

public class N4SubOrDerivedValueView extends N4ValueBoxView {

	private View m_contentView;
	
	public N4SubOrDerivedValueView(Context context) {
		super(context);
	}

	@Override
	public void setContentView(View contentView) {
		// Passing the current view again does nothing, so it is not removed and added back.
		if (m_contentView != contentView) {
			View currentContentView = m_contentView;
			if (currentContentView != null)
				removeView(currentContentView);
			m_contentView = contentView;
			if (contentView != null)
				addView(contentView);
		}
	}

	@Override
	public View getContentView() {
		return m_contentView;
	}
}
