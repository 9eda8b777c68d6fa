/*
 * Carries a CONTENT_SIZE_CONFIG context request; the N4ContentSizeConfig answer is stored by the
 * setter and stays null until then.
 */
package com.n4.framework.view;

import com.n4.framework.uidl.generated.N4ContentSizeConfig;

public class N4RequestContentSizeConfigViewContextInfo extends N4RequestViewContextInfo {
	private N4ContentSizeConfig m_contentSizeConfig;
	
	public N4RequestContentSizeConfigViewContextInfo() {
		super(ContextInfoType.CONTENT_SIZE_CONFIG);
	}

	public N4ContentSizeConfig getContentSizeConfig() {
		return m_contentSizeConfig;
	}

	public void setContentSizeConfig(final N4ContentSizeConfig config) {
		m_contentSizeConfig = config;
	}


}
