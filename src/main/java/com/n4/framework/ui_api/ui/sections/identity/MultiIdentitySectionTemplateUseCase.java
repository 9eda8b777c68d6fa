/*
 * Names where an item is rendered, passed to getTemplateConfig.
 */
package com.n4.framework.ui_api.ui.sections.identity;

public enum MultiIdentitySectionTemplateUseCase {
	OBJECT,
	IDENTITY_ANCHOR,
	IDENTITY_LIST
};
