/*
 * Bundles the settings a template grid hands to its cell views: unit width, side paddings,
 * content-size, templates, box and style-set configs, a color context state and a class size key.
 * Cells such as the divider and icon cells read the public fields and getters to size and style
 * themselves. Only templateSize can change after construction. sameInfosExceptBoxConfig compares
 * two bundles to tell whether a grid's settings changed apart from its box config.
 */
package com.n4.framework.view.template;

import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.uidl.generated.N4TemplateIndicatorBlockType;
import com.n4.framework.uidl.generated.N4TemplateStyleSetType;
import com.n4.framework.uidl.generated.N4UIDLTypes;

/**
 * Helper class to package info regarding the Template Grid Layout.
 */
public class N4TemplateGridInfo
{
	public final int unitWidth;
	public final int dirtPaddingLeft;
	public final int dirtPaddingRight;

    /**
     * Holds the version passed to the first constructor; the second constructor stores 0.
     * sameInfosExceptBoxConfig treats differing values as different settings.
     */
    private final long m_colorContextConfigState;

	public final N4ContentSizeConfig contentSizeCfg;
	private final N4BasicTemplateStyleSetType m_templateStyleSetConfig;
	public final N4ContentSizeConfig.N4TemplatesConfig templatesConfig;
	public final N4TemplateBoxType templateBoxConfig;

	/**
	 * not final value
  	 */
	public TemplateSize templateSize;

    public final String templateContextType;

	/**
	 * class size key
	 */
	private final int m_classSizeKey;

	/**
	 * Derives templateContextType by looking up the enum name of the box config's context type, so
	 * templateBoxConfig must not be null here. templateSize stays null until a caller assigns it.
	 */
	N4TemplateGridInfo(int unitWidth, int dirtPaddingLeft, int dirtPaddingRight, long colorContextConfigVersion, N4ContentSizeConfig contentSizeCfg, N4TemplateBoxType templateBoxConfig, N4ContentSizeConfig.N4TemplatesConfig templatesConfig, N4BasicTemplateStyleSetType templateStyleSetCfg, int classSizeKey)
	{
		this.unitWidth           = unitWidth;
		this.dirtPaddingLeft     = dirtPaddingLeft;
		this.dirtPaddingRight    = dirtPaddingRight;
        m_colorContextConfigState = colorContextConfigVersion;
		this.contentSizeCfg      = contentSizeCfg;
		m_templateStyleSetConfig = templateStyleSetCfg;
		this.templatesConfig     = templatesConfig;

    	this.templateBoxConfig  = templateBoxConfig;
    	this.templateContextType = N4UIDLTypes.getEnumValueNameFromValue(N4UIDLTypes.enumValueNames_templateContextType, templateBoxConfig.get_contextType());

		m_classSizeKey = classSizeKey;
	}


	/**
     * Creates an info without color context state, using the given context type
     * and the default class size key.
     */
    N4TemplateGridInfo(int unitWidth, int dirtPaddingLeft, int dirtPaddingRight, N4ContentSizeConfig contentSizeCfg, N4TemplateBoxType templateBoxConfig, N4ContentSizeConfig.N4TemplatesConfig templatesConfig, N4BasicTemplateStyleSetType templateStyleSetCfg, String contextType)
    {
    	this.unitWidth           = unitWidth;
    	this.dirtPaddingLeft     = dirtPaddingLeft;
    	this.dirtPaddingRight    = dirtPaddingRight;
        // With zero here, two infos built by this constructor always compare equal on color state.
        m_colorContextConfigState = 0L;
    	this.contentSizeCfg      = contentSizeCfg;
        m_templateStyleSetConfig = templateStyleSetCfg;
    	this.templatesConfig     = templatesConfig;
    	this.templateBoxConfig  = templateBoxConfig;
    	// The context type is taken as given rather than derived from templateBoxConfig, so the
    	// two can differ.
    	this.templateContextType = contextType;
        m_classSizeKey = 2;
    }

    public long getColorContextConfigState()
    {
        return m_colorContextConfigState;
    }

	public N4TemplateIndicatorBlockType getIndicatorBlock()
	{
		// Dereferences templatesConfig, so the info must have been built with a non-null templates
		// config.
		return this.templatesConfig.get_IndicatorBlock();
	}

    public N4BasicTemplateStyleSetType getBasicTemplateStyleSetConfig()
    {
        // Returned without any type check, for callers that only need the basic settings, such as
        // the icon config.
        return m_templateStyleSetConfig;
    }


    /**
     * @return TemplateStyleSet config
     * @throws N4IllegalTemplateStyleSetTypeException if config is not a TemplateStyleSet
     */
    public N4TemplateStyleSetType getTemplateStyleSetConfig()
    {
        // instanceof is false for null, so a null style set also throws here instead of returning
        // null.
        if (!(m_templateStyleSetConfig instanceof N4TemplateStyleSetType))
            throw new N4IllegalTemplateStyleSetTypeException();

        return (N4TemplateStyleSetType)m_templateStyleSetConfig;
    }

	/**
	 * compare 2 infos and determine whether they contain the same settings "without" the view's BoxType ...
	 */
	public boolean sameInfosExceptBoxConfig(N4TemplateGridInfo other)
	{
		// Numbers and the color state compare by value and the context type by equals. The size
		// and config objects compare by reference, so equal content held in different objects
		// counts as different. Neither templateBoxConfig nor the style set config takes part, and
		// other must not be null.
		return
      		unitWidth               == other.unitWidth         &&
			dirtPaddingLeft         == other.dirtPaddingLeft   &&
			dirtPaddingRight        == other.dirtPaddingRight  &&
		    m_colorContextConfigState == other.m_colorContextConfigState &&
			contentSizeCfg          == other.contentSizeCfg          &&
			templateContextType     .equals(other.templateContextType)&&
			templateSize            == other.templateSize      &&
			templatesConfig         == other.templatesConfig   &&
			m_classSizeKey            == other.m_classSizeKey;
	}
}
