/*
 * Footer of a poll section that shows a translated text built from the poll's expiration date and
 * time next to an action button. The two children are created once; setUIPoll only sets the text,
 * and onUpdateConfig styles both children from the footer config.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollSectionBodyFooterType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.button.N4ButtonActionView;
import com.n4.framework.view.inlinefooter.N4FooterTextView;

import java.util.Date;

public class N4PollSectionBodyFooterView extends N4FlowLayout {
	private N4FooterTextView m_footerView;
	private N4ButtonActionView m_actionView;
	
	public N4PollSectionBodyFooterView(Context context) {
		super(context);

		m_footerView = new N4FooterTextView(context);
		addView(m_footerView);
		
		m_actionView = new N4ButtonActionView(context);
		addView(m_actionView);
	}

	/**
	 * A poll with no expiration date shows the current date and time instead, so the footer text
	 * is never built from null.
	 */
	void setUIPoll(N4UIPoll uiPoll) {
		Date expirationDate = uiPoll.getExpirationDate();
		if (expirationDate == null) {
			expirationDate = new Date();
		}
		// The same Date fills both the "date" and the "time" parameter of the translated text.
		m_footerView.setText(new StructuredText(I18N.translateWithParams("n4.ui.polls.result.footer.defaulttext", I18N.asParameterMap("date", expirationDate, "time", expirationDate))));
	}

	public N4FooterTextView getFooterView() {
		return m_footerView;
	}
	
	public N4ButtonActionView getActionView() {
		return m_actionView;
	}

	/**
	 * The text and action configs are applied before the base class handles the layout's own
	 * config.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType transferType) {
		N4PollSectionBodyFooterType config = (N4PollSectionBodyFooterType) transferType;
		m_footerView.updateConfig(config.get_FooterText());
		m_actionView.updateConfig(config.get_Action());
		super.onUpdateConfig(transferType);
	}
}
