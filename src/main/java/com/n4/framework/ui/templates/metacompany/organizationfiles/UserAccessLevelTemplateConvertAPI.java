/*
 * Turns a user access level into a two-line template value, with the level's name on the first
 * line and a translated "level" text on the second. The instance method looks up the level's
 * position in the user configuration and passes it to the public static builder, which callers can
 * also use with a number of their own.
 */
package com.n4.framework.ui.templates.metacompany.organizationfiles;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.organizationfiles.UserAccessLevel;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.I18N;

/**
 * template conversion helper for type {@link UserAccessLevel}
 * 
 */
public class UserAccessLevelTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object object) {

		UserAccessLevel userAccessLevel = (UserAccessLevel) object;
		int levelNumber = N4Factory.getInstance().getUserConfig().getUserAccessLevelIndex(userAccessLevel);

		// Adds one to the configuration index, so index 0 is shown as level 1 and index 2 as level
		// 3.
		return getTemplateValue(userAccessLevel, levelNumber + 1);

	}

	public static TemplateValue getTemplateValue(UserAccessLevel userAccessLevel, int levelNumber) {

		// The level number is passed to the translation as the "level" parameter of the text.
		return new DoubleLineTemplateValue(
				userAccessLevel.getName(),
				I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_orgfiles_useraccesslevel.level",
						I18N.asParameterMap(
							"level", levelNumber
							)
					)
				);
		
	}

}
