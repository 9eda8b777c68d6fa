package com.n4.framework.ui_api.ui.sections.identity;

public interface TagDisplayDelegate<D> {
	String getTextForTag(D item, Object tag);

	/**
	 * optional method to display an icon for the tag
	 */
	default String getIconForTag(D item, Object tag) {
		// The default is null, meaning no icon is supplied.
		return null;
	}
}
