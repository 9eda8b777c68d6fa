/*
 * Lays out a row of a reference content view, a spacer and a main content view, and splits the
 * available width among the children that hold dynamically sized content. The root view calls
 * calculateDynamicComponentsWidth with its padded width and height. The fixed part of the row is
 * summed once and cached in m_childsFixSizes until onUpdateConfig or requestDynamicCalculation
 * resets it to -1. The remaining width goes through an N4MainLineCalculator, any surplus is split
 * between optional left and right spacers, and the resulting widths are kept in fields that
 * getChildWidth returns.
 */
package com.n4.framework.view.root.rooteditwithreference;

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
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootEditWithReferenceContentConfig.N4ContentContainerConfig;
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

	private N4SwitchableContentView m_referenceContentView;
	private N4SpacerView m_referenceContentSpacerView;
	private N4ContentView m_contentView;
	
	
	/**
	 * -1 marks the cached fixed width as stale; any other value is the fixed width summed by the
	 * last full pass of calculateDynamicComponentsWidth.
	 */
	private int m_childsFixSizes = -1;
	// spare width last added on top of each spacer's own minimum width
	private int m_leftSpacerSpare, m_rightSpacerSpare;
	/**
	 * These flags record which children take part in width sharing. They are set on a full pass,
	 * reused while the cache is valid, and read by getChildWidth.
	 */
	private boolean m_formContentHasDynamicContent;
	private boolean m_formContextHasDynamicContent;
	/**
	 * Fixed width of the form container part; it is also the starting value of m_contentWidth when
	 * a form is shown.
	 */
	private int m_formFixSizes;
	private boolean m_contentHasDynamicContent;
	/**
	 * Widths that getChildWidth hands out for the content and reference views when they are
	 * dynamic.
	 */
	private int m_contentWidth;
	private boolean m_referenceContentHasDynamicContent;
	private int m_referenceContentWidth;
	
	/**
	 * The three children are created and added in a fixed order: reference content, its spacer,
	 * then main content.
	 */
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
	

	@Override
	public int getDefaultChildWidth(N4ViewHandler child)
	{
		return -1;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig)
	{
		// When entry 13 or 17 is absent, the matching spacer is removed. When it is present, only
		// an existing spacer is updated here; a missing one is created later by
		// calculateDynamicComponentsWidth.
		N4ContentContainerConfig config = (N4ContentContainerConfig)boxConfig;
		if (config.has(13))
		{
			if (m_leftSpacerView != null)
			{
				m_leftSpacerView.updateConfig(config.opt_LeftSpacer());
			}
		} else
		{
			if (m_leftSpacerView != null)
			{
				m_leftSpacerView = _removeN4View(m_leftSpacerView);
			}
		}
		if (config.has(17))
		{
			if (m_rightSpacerView != null)
			{
				m_rightSpacerView.updateConfig(config.opt_RightSpacer());
			}
		} else
		{
			if (m_rightSpacerView != null)
			{
				m_rightSpacerView = _removeN4View(m_rightSpacerView);
			}
		}
		m_referenceContentView.updateConfig(config.get_ReferenceContent());
		m_referenceContentSpacerView.updateConfig(config.get_ReferenceContentSpacer());
		m_contentView.updateConfig(config.get_Content());
		// A new config can change paddings, margins and children, so the cached fixed width is
		// marked stale.
		m_childsFixSizes = -1;
		super.onUpdateConfig(config);
	}
	
	
	/**
	 * On a cache miss this sums paddings, margins, the reference part's fixed width, two
	 * inter-child gaps, the spacer's total fixed width and the configured widths of non-dynamic
	 * children. On a cache hit it only rechecks the stored flags. It returns early, leaving
	 * spacers and widths untouched, when no child is dynamic.
	 */
	void calculateDynamicComponentsWidth(int width, int height)
	{
		N4ViewOptions viewOptions = getViewOptions();
		N4FormContainerView formContainerView = m_contentView.getFormContainerView();
		// The form context counts only while visible; a hidden one adds neither fixed width nor a
		// dynamic share.
		boolean formContextVisible = formContainerView != null && formContainerView.getFormContextCCView().getVisibility() == View.VISIBLE;
		if (-1 == m_childsFixSizes)
		{
			N4ContentContainerConfig boxConfig = (N4ContentContainerConfig)getBoxConfig();
			N4SwitchableContentType switchableContentConfig = boxConfig.get_ReferenceContent();
			N4Padding paddings = boxConfig.get_padding();
			N4Margin margins = boxConfig.get_margin();
			m_childsFixSizes = paddings.getLeft() + paddings.getRight() + margins.getLeft() + margins.getRight();
			// Only the box's own padding and margin are scaled here; the helper widths below are
			// added as returned.
			m_childsFixSizes = viewOptions.scale(m_childsFixSizes);
			m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(switchableContentConfig, boxConfig, viewOptions);
			int interchildSpacing = getInterChildSpacing(boxConfig,viewOptions, true);
			// Two inter-child gaps are added for the three children in the row.
			m_childsFixSizes += (2 * interchildSpacing);
			m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ReferenceContentSpacer(), boxConfig, viewOptions);
			m_referenceContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_ReferenceContent().get_TextContentCC());
			if (!m_referenceContentHasDynamicContent)
			{
				m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_referenceContentView.getContentCCView(), switchableContentConfig);
			}
			if (formContainerView != null)
			{
				N4FormContainerType fc = boxConfig.get_Content().get_FormContainer();
				N4DynamicFormContentCCType fcc = fc.get_FormContentCC();
				N4DynamicFormContextCCType fctc = fc.get_FormContextCC();
				m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(fcc);
				m_formContextHasDynamicContent = formContextVisible && N4DynamicComponentContainerView.isDynamicElement(fctc);
				m_contentHasDynamicContent = false;
				// With nothing dynamic the method stops, but the cache stays set, so later calls
				// also return early through the cache-hit branch.
				if (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent && !m_referenceContentHasDynamicContent )
				{
					return;
				}
				m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(fcc, fc, viewOptions);
				// The container's own fixed width is added once, however many form parts are shown.
				m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(fc, boxConfig, viewOptions);
				if (!m_formContentHasDynamicContent)
				{
					m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), fcc); 					
				}
				if (formContextVisible)
				{
					m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(fctc, fc, viewOptions);
					if (!m_formContextHasDynamicContent)
					{
						m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), fctc); 					
					}
				}
				// The form's fixed part joins the row total and stays in m_formFixSizes as the
				// base for m_contentWidth.
				m_childsFixSizes += m_formFixSizes;
			}
			else
			{
				// Without a form container the main content is a single text content, so both form
				// flags are cleared.
				N4DynamicTextContentCCType tcc = boxConfig.get_Content().get_TextContentCC();
				m_formContentHasDynamicContent = false;
				m_formContextHasDynamicContent = false;
				m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(tcc);
				if (!m_contentHasDynamicContent && !m_referenceContentHasDynamicContent)
				{
					return;
				}
				if (!m_contentHasDynamicContent)
				{
					m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_contentView.getContentCCView(), tcc);
				}					
			}	
		} else
		{
			// With a valid cache, the flags from the last full pass decide, and the form or text
			// flags are chosen by whether a form container is present now.
			if ((!m_referenceContentHasDynamicContent) && ((formContainerView != null ? (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent) : (!m_contentHasDynamicContent))))
			{
				return;
			}
		}
		// distribute the remaining width among the dynamic children
		N4MainLineCalculator calculator = new N4MainLineCalculator(width - m_childsFixSizes);
		// Traits are added in a fixed order (reference, form content, form context, or text
		// content), and getResult below reads them back by index in the same order.
		if (m_referenceContentHasDynamicContent)
		{
			N4DynamicRootViewElementTraitAPI dca = m_referenceContentView.getContentCCView();
			calculator.addTrait(dca.getInitialWidth(), dca.getDynamicScaleFactor(), dca.getDynamicMinWidth(), dca.getDynamicMaxWidth());			
		}		
		if (formContainerView != null)
		{
			if (m_formContentHasDynamicContent)
			{
				N4DynamicRootViewElementTraitAPI dca = formContainerView.getFormContentCCView();
				calculator.addTrait(dca.getInitialWidth(), dca.getDynamicScaleFactor(), dca.getDynamicMinWidth(), dca.getDynamicMaxWidth());			
			}
			if (m_formContextHasDynamicContent)
			{
				N4DynamicRootViewElementTraitAPI dca = formContainerView.getFormContextCCView();
				calculator.addTrait(dca.getInitialWidth(), dca.getDynamicScaleFactor(), dca.getDynamicMinWidth(), dca.getDynamicMaxWidth());			
			}
		} else if (m_contentHasDynamicContent)
		{
			N4DynamicRootViewElementTraitAPI dca = m_contentView.getContentCCView();
			calculator.addTrait(dca.getInitialWidth(), dca.getDynamicScaleFactor(), dca.getDynamicMinWidth(), dca.getDynamicMaxWidth());			
		}
		
		int additionalSpace = calculator.calculate();
		// Below zero the row is reported as unrenderable and nothing is resized; above zero the
		// surplus goes to the spacers; zero removes them.
		if (additionalSpace < 0)
		{
			N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");	
			return;
		} else if (additionalSpace > 0)
		{
			// The spare is zeroed when a spacer is about to be created, because a new spacer's
			// minimum width holds no earlier spare.
			if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
			if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
			m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
			m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 17, -1);
			updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());
			// Subtracting the spare added last time recovers each spacer's own minimum, so
			// repeated passes don't keep growing the spacers. For example, a minimum of 30 that
			// includes a spare of 10 gives leftMin 20.
			int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
			int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
			int minSpacerSizes = leftMin + rightMin;
			int interchildSpacing = getInterChildSpacing(getBoxConfig(),viewOptions, true);
			minSpacerSizes += (2 * interchildSpacing);
			// The calculator is rerun with the spacer minimums and two more gaps taken out, so the
			// dynamic widths shrink to make room for the spacers.
			calculator.reset(width - m_childsFixSizes - minSpacerSizes);
			additionalSpace = calculator.calculate();
			if (additionalSpace < 0)
			{
				N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");	
				return;
			} else
			{
				// An odd surplus gives the extra pixel to the right spacer: 7 splits into 3 on the
				// left and 4 on the right.
				int spacerSizes = additionalSpace / 2;			
				m_leftSpacerSpare = spacerSizes;
				m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
				spacerSizes = additionalSpace - spacerSizes;
				m_rightSpacerSpare = spacerSizes;
				m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
			}
		} else 
		{
			// The spares are not cleared here, but they are zeroed before either spacer is created
			// again.
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
			
		}
		// componentCount walks the calculator results in the same order in which the traits were
		// added.
		int componentCount = 0;
		if (m_referenceContentHasDynamicContent)
		{
			m_referenceContentWidth = calculator.getResult(componentCount);
			componentCount++;
			N4DynamicComponentContainerView cp = m_referenceContentView.getContentCCView();
			m_referenceContentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_referenceContentWidth, height, cp.getContentSizeEnum(), false));
		}
		if (formContainerView != null)
		{
			// For example, a fixed part of 40 with a content share of 200 and a context share of
			// 120 gives m_contentWidth 360.
			m_contentWidth = m_formFixSizes;
			if (m_formContentHasDynamicContent)
			{
				int detailContentWidth = calculator.getResult(componentCount);
				componentCount++;
				formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(detailContentWidth, height, formContainerView.getFormContentCCView().getContentSizeEnum(), false));
				formContainerView.getFormContentCCView().setCalculatedWidth(detailContentWidth);
				m_contentWidth += detailContentWidth;
			}
			if (m_formContextHasDynamicContent)
			{
				int formContextWidth = calculator.getResult(componentCount);
				formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(formContextWidth, height, formContainerView.getFormContextCCView().getContentSizeEnum(), false));
				formContainerView.getFormContextCCView().setCalculatedWidth(formContextWidth);
				m_contentWidth += formContextWidth;
			}
		} else if (m_contentHasDynamicContent)
		{
			m_contentWidth = calculator.getResult(componentCount);
			N4DynamicComponentContainerView cp = m_contentView.getContentCCView();
			m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth, height, cp.getContentSizeEnum(), false));
		}
	}
	
	@Override
	public void requestDynamicCalculation()
	{
		// Marks the cache stale so the next pass recomputes the fixed sizes and the dynamic flags.
		m_childsFixSizes = -1;
		super.requestDynamicCalculation();
	}
	
	@Override
	public int getChildWidth(N4ViewHandler childView, N4ViewOptions options, N4BoxType boxconfig)
	{
		// Any text or form dynamic flag routes m_contentView to m_contentWidth; the reference view
		// gets its computed width only when it is dynamic; every other case falls back to the base
		// class.
		if ((m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent)
				&& childView == m_contentView)
		{
			return m_contentWidth;
		} else if (m_referenceContentHasDynamicContent && childView == m_referenceContentView)
		{
			return m_referenceContentWidth;
		}
		return super.getChildWidth(childView, options, boxconfig);
	}




}
