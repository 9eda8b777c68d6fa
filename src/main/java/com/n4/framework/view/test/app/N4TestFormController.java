/*
 * Edit view that fills a form with the helper's test input sections: text, numeric, date/time,
 * time span, collection and multi-selection. setup, confirm and cancel each resolve at once with
 * null, and canConfirm always returns true.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.edit.EditViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.EditViewContent;
import com.n4.framework.ui_api.ui.content.FormContent;

public class N4TestFormController extends EditViewController {
	private static final long serialVersionUID = -3185404489937945552L;

	private N4TestInputHelper m_helper;

	public N4TestFormController() {
		this.title = "Input";

		m_helper = new N4TestInputHelper();
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when((Void)null);
	}

	@Override
	public Promise<Object, ?> confirm() {
		// Resolves right away with a null result; nothing is written anywhere.
		return Promise.when((Object)null);
	}

	@Override
	public Promise<Object, ?> cancel() {
		return Promise.when((Object)null);
	}

	@Override
	public EditViewContent getContent(ContentUICapabilities ui) {
		// All six add calls run before getInputSections, whose result goes to FormContent.
		m_helper.addTestTextInputSection();
		m_helper.addTestNumericInputSection();
		m_helper.addTestDateTimeInputSection();
		m_helper.addTestTimeSpanInputSection();
		m_helper.addTestCollectionInputSection();
		m_helper.addTestMultiSelectionInputSection();

		return new FormContent(m_helper.getInputSections());
	}

	@Override
	public boolean canConfirm() {
		return true;
	}

	@Override
	public ApplingController getApplingController() {
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		return false;
	}
}
