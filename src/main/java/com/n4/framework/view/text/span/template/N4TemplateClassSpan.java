/*
 * Sets the template class, and optionally a status level and temporal value, which the base class
 * uses to choose and tune the content style for the range.
 */
package com.n4.framework.view.text.span.template;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.view.template.content.N4TemplateClassType;

public class N4TemplateClassSpan extends N4TemplateBaseSpan implements N4TemplateApplyConfig {
	private N4TemplateClassType m_templateClassType;
	private StatusLevel m_statusLevel;
	private TemporalValue m_temporalValue;
	
	public N4TemplateClassSpan(N4TemplateClassType templateClassType, StatusLevel statusLevel, TemporalValue temporalValue) {
		m_templateClassType = templateClassType;
		m_statusLevel = statusLevel;
		m_temporalValue = temporalValue;
	}
	
	@Override
	public void onApplyTemplateStates(N4TemplateConfigState config, boolean isEnd) {
		// Written on start and end transitions; a null type selects the default style. A null
		// status level or temporal value keeps the layout's value or an earlier write.
		config.classType = m_templateClassType;
		if ( m_statusLevel != null )
			config.statusLevel = m_statusLevel;
		if ( m_temporalValue != null )
			config.temporalValue = m_temporalValue;
	}

	@Override
	public String getSpanName() {
		// Any other value, including ACTION or null, yields "???".
		if ( m_templateClassType == N4TemplateClassType.PRIMARY )
			return "Primary";
		else if ( m_templateClassType == N4TemplateClassType.SECONDARY )
			return "Secondary";
		else if ( m_templateClassType == N4TemplateClassType.ADDITIONAL )
			return "Additional";
		else if ( m_templateClassType == N4TemplateClassType.CONTEXT )
			return "Context";
		else if ( m_templateClassType == N4TemplateClassType.VALUE )
			return "Value";
		else if ( m_templateClassType == N4TemplateClassType.SECONDARY_VALUE )
			return "SecondaryValue";
		else if ( m_templateClassType == N4TemplateClassType.DERIVED_VALUE )
			return "DerivedValue";
		else
			return "???";
	}
}
