package com.n4.framework.view.text.span.template;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateGridInfo;
import com.n4.framework.view.template.content.N4TemplateClassType;
import com.n4.framework.view.text.span.layout.N4TextLayout;

/**
 * Text layout of a template content view. It holds what the template spans read while they update:
 * the class type, status level and temporal value a run starts from, the template style set the
 * content styles come from, and the cells around the text. The template text brings its own global
 * span, so the layout's global font and character style spans are not used.
 */
public class N4TemplateTextLayout extends N4TextLayout
{
	public N4TemplateClassType classType;
	public StatusLevel statusLevel;
	public TemporalValue temporalValue;
	public N4BasicTemplateStyleSetType templateStyleSetConfig;
	public N4TemplateCellView containerView;
	public N4TemplateBaseContentCellView contentCellView;
	public N4TemplateGridInfo templateGridInfo;

	public N4TemplateTextLayout()
	{
		m_dontUseGlobalSpans = true;
	}

	/**
	 * The spans pick their content style from these values, so a change rebuilds the spans.
	 */
	public void setClassType(N4TemplateClassType classType)
	{
		if (this.classType == classType)
			return;
		this.classType = classType;
		doUpdateSpans(true);
	}

	public void setStatusLevel(StatusLevel statusLevel)
	{
		if (this.statusLevel == statusLevel)
			return;
		this.statusLevel = statusLevel;
		doUpdateSpans(true);
	}

	public void setTemporalValue(TemporalValue temporalValue)
	{
		if (this.temporalValue == temporalValue)
			return;
		this.temporalValue = temporalValue;
		doUpdateSpans(true);
	}

	public void setTemplateStyleSetConfig(N4BasicTemplateStyleSetType templateStyleSetConfig)
	{
		if (this.templateStyleSetConfig == templateStyleSetConfig)
			return;
		this.templateStyleSetConfig = templateStyleSetConfig;
		doUpdateSpans(true);
	}

	public void setContainerView(N4TemplateCellView containerView)
	{
		this.containerView = containerView;
	}

	public void setContentCellView(N4TemplateBaseContentCellView contentCellView)
	{
		this.contentCellView = contentCellView;
	}

	public void setTemplateGridInfo(N4TemplateGridInfo templateGridInfo)
	{
		this.templateGridInfo = templateGridInfo;
	}
}
