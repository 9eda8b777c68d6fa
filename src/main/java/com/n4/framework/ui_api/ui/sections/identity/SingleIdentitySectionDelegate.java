/*
 * Callbacks for SingleIdentitySection, where only getEditorForIdentity has to be implemented.
 */
package com.n4.framework.ui_api.ui.sections.identity;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface SingleIdentitySectionDelegate<IDENTITY> {

	Object getEditorForIdentity(SingleIdentitySection<IDENTITY> singleIdentitySection, IDENTITY identity);

	/**
	 * By default an identity counts as filled whenever it is non-null.
	 */
	default boolean isFilled(SingleIdentitySection<IDENTITY> identitySection, IDENTITY identity){
		return identity != null;
	}

	/**
	 * Returns null by default, so no template is given.
	 */
	default TemplateConfig<IDENTITY> getTemplateConfigForIdentity(SingleIdentitySection<IDENTITY> singleIdentitySection, IDENTITY identity) {
		return null;
	}
}
