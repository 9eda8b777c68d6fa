/*
 * Lays out a reference-content pane, a spacer and a main content pane, and shares the available
 * width among the children whose content is dynamic. The parent root view calls
 * calculateDynamicComponentsWidth with its inner size. That method caches the widths that do not
 * stretch in m_childsFixSizes and feeds each dynamic child's width traits to an
 * N4MainLineCalculator. It then writes the resulting widths back into the children and into
 * optional left and right spacers. getChildWidth later returns those stored widths, and config
 * updates or requestDynamicCalculation clear the cache so the next calculation rebuilds it.
 */
package com.n4.framework.view.root.rooteditwithreferenceinpopup;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DynamicFormContentCCType;
import com.n4.framework.uidl.generated.N4DynamicFormContextCCType;
import com.n4.framework.uidl.generated.N4DynamicTextContentCCType;
import com.n4.framework.uidl.generated.N4FormContainerType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4SwitchableContentType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.root.N4SwitchableContentView;
import com.n4.framework.view.widget.N4SpacerView;

public class N4ContentContainerView extends N4ContentContainerBaseView
{
	/**
	 * The three children are created once in the constructor and never reassigned in this class,
	 * so references returned by the getters stay valid.
	 */
	private N4SwitchableContentView	m_referenceContentView;
	private N4SpacerView			m_referenceContentSpacerView;
	private N4ContentView			m_contentView;
	
	/**
	 * Record which children take part in the width calculation; they are set only while the
	 * fixed-size cache is rebuilt, and later calls and getChildWidth reuse them.
	 */
	private boolean					m_formContentHasDynamicContent;
	private boolean					m_formContextHasDynamicContent;
	private boolean					m_contentHasDynamicContent;
	/**
	 * Fixed width of the form: the form container's own fixed width, the fixed parts of form
	 * content and visible form context, and any non-dynamic configured widths; it forms the base
	 * of m_contentWidth in the form case.
	 */
	private int						m_formFixSizes;
	/**
	 * Sum of every width that does not stretch; -1 marks it as not yet computed for the current
	 * config.
	 */
	private int						m_childsFixSizes = -1;
	// spare width last added on top of each spacer's own minimum width
	private int m_leftSpacerSpare, m_rightSpacerSpare;
	/**
	 * Last widths computed for the content and reference panes, handed out by getChildWidth.
	 */
	private int						m_contentWidth;
	private boolean					m_referenceContentHasDynamicContent;
	private int						m_referenceContentWidth;
	
	public N4ContentContainerView(Context context)
	{
		super(context);
		
		m_referenceContentView = new N4SwitchableContentView(context);
		addView(m_referenceContentView);
		
		m_referenceContentSpacerView = new N4SpacerView(context);
		addView(m_referenceContentSpacerView);
		
		m_contentView = new N4ContentView(context);
		addView(m_contentView);
	}
	
	public N4SwitchableContentView getReferenceContentView()
	{
		return m_referenceContentView;
	}

	public N4ContentView getContentView()
	{
		return m_contentView;
	}

	/**
	 * Receives the width and height left after the parent's padding. It returns early without
	 * touching any width when neither the reference content nor the shown content has a dynamic
	 * part.
	 */
	void calculateDynamicComponentsWidth(int width, int height)
	{
		N4ViewOptions viewOptions = getViewOptions();
		N4FormContainerView formContainerView = m_contentView.getFormContainerView();
		// The form context counts only while its view is visible; a hidden context adds neither
		// fixed nor dynamic width.
		boolean hasFormContextCCContent = formContainerView != null && formContainerView.getFormContextCCView().getVisibility() == View.VISIBLE;
		
		// The cache is rebuilt only after a reset, so the config is not re-read on every layout
		// pass.
		if(-1 == m_childsFixSizes)
		{
			N4RootViewsConfig.N4RootEditWithReferenceContentInPopupConfig.N4ContentContainerConfig boxConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentInPopupConfig.N4ContentContainerConfig) getBoxConfig();
			
			N4SwitchableContentType referenceContentType = boxConfig.get_ReferenceContent();
			N4Padding padding = boxConfig.get_padding();
			N4Margin margin = boxConfig.get_margin();
			// Padding and margin are summed in config units and scaled once; the inter-child
			// spacing is counted twice.
			m_childsFixSizes = viewOptions.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());
			m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(referenceContentType, boxConfig, viewOptions);
			m_childsFixSizes += getInterChildSpacing(boxConfig, viewOptions, true) * 2;
			m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ReferenceContentSpacer(), boxConfig, viewOptions);
			
			// A reference content without a dynamic part is sized by its configured width, which
			// joins the fixed sum instead of the calculator.
			m_referenceContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_ReferenceContent().get_TextContentCC());
			if(!m_referenceContentHasDynamicContent)
				m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_referenceContentView.getContentCCView(), referenceContentType);
			
			if(formContainerView != null)
			{
				N4FormContainerType formContainerType = boxConfig.get_Content().get_FormContainer();
				N4DynamicFormContentCCType formContentCC = formContainerType.get_FormContentCC();
				N4DynamicFormContextCCType formContextCC = formContainerType.get_FormContextCC();

				m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContentCC);
				m_formContextHasDynamicContent = hasFormContextCCContent && N4DynamicComponentContainerView.isDynamicElement(formContextCC);
				m_contentHasDynamicContent = false;

				// Nothing in the form or the reference content is dynamic, so no widths are
				// assigned. The fixed sum stays cached without m_formFixSizes.
				if(!m_formContentHasDynamicContent && !m_formContextHasDynamicContent && !m_referenceContentHasDynamicContent)
					return;

				// Start from the fixed parts of the form content and of the form container itself;
				// the context's share follows only when it is visible.
				m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentCC, formContainerType, viewOptions);
				m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, boxConfig, viewOptions);
				
				if(!m_formContentHasDynamicContent)
					m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContentCC);

				if(hasFormContextCCContent)
				{
					m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextCC, formContainerType, viewOptions);
					
					if(!m_formContextHasDynamicContent)
						m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContextCC);
				}
				m_childsFixSizes += m_formFixSizes;
			}
			else
			{
				// Without a form, the content pane holds one text content, and its dynamic flag
				// decides whether it joins the calculator.
				N4DynamicTextContentCCType contentTextCC = boxConfig.get_Content().get_TextContentCC();
				m_formContentHasDynamicContent = false;
				m_formContextHasDynamicContent = false;
				m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(contentTextCC);

				if(!m_contentHasDynamicContent && !m_referenceContentHasDynamicContent)
					return;
				
				if(!m_contentHasDynamicContent)
					m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_contentView.getContentCCView(), contentTextCC);
			}
		}
		else if(!m_referenceContentHasDynamicContent && ((formContainerView != null)?
				(!m_formContentHasDynamicContent && !m_formContextHasDynamicContent):
				!m_contentHasDynamicContent))
			return;

		// Traits are added in a fixed order: reference content first, then form content and form
		// context, or else the plain content. The getResult indices below must follow the same
		// order.
		N4MainLineCalculator calculator = new N4MainLineCalculator(width - m_childsFixSizes);
		
		if(m_referenceContentHasDynamicContent)
		{
			N4DynamicRootViewElementTraitAPI contentCC = m_referenceContentView.getContentCCView();
			calculator.addTrait(contentCC.getInitialWidth(),
								contentCC.getDynamicScaleFactor(),
								contentCC.getDynamicMinWidth(),
								contentCC.getDynamicMaxWidth());
		}
		
		if(formContainerView != null)
		{
			if(m_formContentHasDynamicContent)
			{
				N4DynamicRootViewElementTraitAPI formContentCC = formContainerView.getFormContentCCView();
				calculator.addTrait(formContentCC.getInitialWidth(),
									formContentCC.getDynamicScaleFactor(),
									formContentCC.getDynamicMinWidth(),
									formContentCC.getDynamicMaxWidth());
			}
			
			if(m_formContextHasDynamicContent)
			{
				N4DynamicRootViewElementTraitAPI formContextCC = formContainerView.getFormContextCCView();
				calculator.addTrait(formContextCC.getInitialWidth(),
									formContextCC.getDynamicScaleFactor(),
									formContextCC.getDynamicMinWidth(),
									formContextCC.getDynamicMaxWidth());
			}
		}
		else if(m_contentHasDynamicContent)
		{
			N4DynamicRootViewElementTraitAPI contentCC = m_contentView.getContentCCView();
			calculator.addTrait(contentCC.getInitialWidth(),
								contentCC.getDynamicScaleFactor(),
								contentCC.getDynamicMinWidth(),
								contentCC.getDynamicMaxWidth());
		}
		int result = calculator.calculate();
		// A negative result is reported as an error, and no widths are applied.
		if(result < 0)
		{
			N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
			return;
		}
		
		// A positive result adds both spacers and runs the calculation again with their minimum
		// widths and spacing also subtracted; a zero result removes the spacers.
		if(result > 0)
		{
			// A spacer created just now has no spare on it yet, so its stored spare is cleared
			// before it is subtracted below.
			if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
			if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
			m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
			m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 17, -1);
			updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());
			
			// Subtracting the spare added by the previous call restores the spacer's own minimum,
			// so repeated calls do not keep growing it.
			int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
			int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
			int spacersMinimumWidth = leftMin + rightMin + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
			calculator.reset(width - m_childsFixSizes - spacersMinimumWidth);
			
			int secondResult = calculator.calculate();
			if(secondResult < 0)
			{
				N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
				return;
			}
			else
			{
				// The second result is split with the odd unit going right: 7 gives the left
				// spacer 3 extra and the right spacer 4.
				int halfWidth = secondResult / 2;
				m_leftSpacerSpare = halfWidth;
				m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
				m_rightSpacerSpare = secondResult - halfWidth;
				m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
			}
		}
		else
		{
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		}
		
		// Results are read back by position, in the order the traits were added.
		int index = 0;
		if(m_referenceContentHasDynamicContent)
		{
			m_referenceContentWidth = calculator.getResult(index++);
			N4DynamicComponentContainerView contentCCView = m_referenceContentView.getContentCCView();
			m_referenceContentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_referenceContentWidth,
																										   height,
																										   contentCCView.getContentSizeEnum(),
																										   false));
		}

		if(formContainerView != null)
		{
			// In the form case the content width is the form's fixed sum plus each dynamic part;
			// with fixed 40, content 200 and context 100 it becomes 340.
			m_contentWidth = m_formFixSizes;
			if(m_formContentHasDynamicContent)
			{
				int formContentWidth = calculator.getResult(index++);
				formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(formContentWidth,
                                                                                                                       height,
                                                                                                                       formContainerView.getFormContentCCView().getContentSizeEnum(),
                                                                                                                       false));
				formContainerView.getFormContentCCView().setCalculatedWidth(formContentWidth);
				m_contentWidth += formContentWidth;
			}
			
			if(m_formContextHasDynamicContent)
			{
				int formContextWidth = calculator.getResult(index++);
				formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(formContextWidth,
                                                                                                                       height,
                                                                                                                       formContainerView.getFormContextCCView().getContentSizeEnum(),
                                                                                                                       false));
				formContainerView.getFormContextCCView().setCalculatedWidth(formContextWidth);
				m_contentWidth += formContextWidth;
			}
		}
		else if(m_contentHasDynamicContent)
		{
			m_contentWidth = calculator.getResult(index++);
			N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
			m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth,
																								  height,
																								  contentCCView.getContentSizeEnum(),
																								  false));
		}
	}
	
	@Override
	public void requestDynamicCalculation()
	{
		// Clear the fixed-size cache before delegating, so the next calculation re-reads the
		// config.
		m_childsFixSizes = -1;
		super.requestDynamicCalculation();
	}

	@Override
	public int getChildWidth(N4ViewHandler childView, N4ViewOptions viewOptions, N4BoxType boxConfig)
	{
		// Computed widths are returned only for children that took part in the calculation; any
		// other child falls back to the base class.
		if(m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent)
		{
			if(childView == m_contentView)
				return m_contentWidth;
		}
		if(m_referenceContentHasDynamicContent && childView == m_referenceContentView)
			return m_referenceContentWidth;

		return super.getChildWidth(childView, viewOptions, boxConfig);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		N4RootViewsConfig.N4RootEditWithReferenceContentInPopupConfig.N4ContentContainerConfig contentConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentInPopupConfig.N4ContentContainerConfig) boxConfig;
		
		// An existing spacer only takes the new config here, because spacers are created by the
		// width calculation; when the config lacks the key, an existing spacer is removed.
		if(contentConfig.has(13))
		{
			if(m_leftSpacerView != null)
				m_leftSpacerView.updateConfig(contentConfig.opt_LeftSpacer());
		}
		else if(m_leftSpacerView != null)
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
		
		if(contentConfig.has(17))
		{
			if(m_rightSpacerView != null)
				m_rightSpacerView.updateConfig(contentConfig.opt_RightSpacer());
		}
		else if(m_rightSpacerView != null)
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		
		m_referenceContentView.updateConfig(contentConfig.get_ReferenceContent());
		m_referenceContentSpacerView.updateConfig(contentConfig.get_ReferenceContentSpacer());
		
		m_contentView.updateConfig(contentConfig.get_Content());

		// The cache is reset after every child has taken its new config, so the next calculation
		// reads the new sizes.
		m_childsFixSizes = -1;
		super.onUpdateConfig(contentConfig);
	}

	@Override
	public int getDefaultChildWidth(N4ViewHandler childView) { return -1; }
}
