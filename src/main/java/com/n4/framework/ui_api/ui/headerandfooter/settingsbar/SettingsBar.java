package com.n4.framework.ui_api.ui.headerandfooter.settingsbar;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.fields.input.InputField;

/**
 * A settings bar consisting of a set of input fields and a settings {@link ActionItem}.
 */
public class SettingsBar {
	/**
	 * The fields shown in the bar. Neither member is set here, so both stay null until assigned.
	 */
	public InputField[] fields;
	public ActionItem settingsAction;
}
