/*
 * Lays out one horizontal line of a reference content, a spacer and either a text content or a
 * form (form content plus an optional form context), and shares the available width among
 * whichever of them are dynamic. Fixed widths are computed from the config once and cached in
 * m_childsFixSizes until requestDynamicCalculation or onUpdateConfig sets it back to -1. The rest
 * goes to N4MainLineCalculator, whose results become child widths and content size configs. Any
 * width left over is split between a left and a right spacer view. getChildWidth then reports the
 * computed widths to the base layout.
 */
package com.n4.framework.view.root.rooteditwithreferenceinsheet;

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
import com.n4.framework.uidl.generated.N4RootViewsConfig.N4RootEditWithReferenceContentInSheetConfig.N4ContentContainerConfig;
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

public class N4ContentContainerView extends N4ContentContainerBaseView {
	/**
	 * A value of -1 means the cache is stale; the next calculation rebuilds it from the config and
	 * also re-evaluates every has-dynamic-content flag.
	 */
	private int m_childsFixSizes = -1;
	// spare width last added on top of each spacer's own minimum width
	private int m_leftSpacerSpare, m_rightSpacerSpare;
	/**
	 * Covers the fixed form container widths plus the configured widths of the non-dynamic form
	 * parts, and it is the starting value of m_contentWidth in the form case.
	 */
	private int m_formFixSizes;
	private boolean m_contentHasDynamicContent;
	/**
	 * getChildWidth returns this for m_contentView only while one of the content or form flags is
	 * set.
	 */
	private int m_contentWidth;
	
	private boolean m_referenceContentHasDynamicContent;
	private int m_referenceContentWidth;
	
	private boolean m_formContentHasDynamicContent;
	private boolean m_formContextHasDynamicContent;
	
	private N4SwitchableContentView m_referenceContentView = null;
	private N4ContentView m_contentView;
	private N4SpacerView m_referenceContentSpacerView;
	
	/**
	 * The three permanent children are added as reference content, spacer and then content; the
	 * optional left and right spacers are created later, during width calculation.
	 */
	public N4ContentContainerView(Context context) {
		super(context);
		
		m_referenceContentView = new N4SwitchableContentView(context);
		addView(m_referenceContentView);
		
		m_referenceContentSpacerView = new N4SpacerView(context);
		addView(m_referenceContentSpacerView);
		
		m_contentView = new N4ContentView(context);
		addView(m_contentView);
	}
	
	public N4SwitchableContentView getReferenceContentView() {
		return m_referenceContentView;
	}
	
	public N4ContentView getContentView() {
		return m_contentView;
	}
	
	/**
	 * The caller passes a size that already has its own padding removed; the padding and margin of
	 * this box are subtracted here through m_childsFixSizes.
	 */
	void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
		N4ViewOptions viewOptions = getViewOptions();
		N4FormContainerView formContainerView = m_contentView.getFormContainerView();
		// This is evaluated on every call, but it only feeds the flags when the cache is rebuilt.
		boolean hasFormContext = formContainerView != null && formContainerView.getFormContextCCView().getVisibility() == VISIBLE;
		
		if (-1 == m_childsFixSizes) {
			// The fix sizes are not cached yet, compute them from the config
			N4ContentContainerConfig boxConfig = (N4ContentContainerConfig) getBoxConfig();
			N4SwitchableContentType referenceContentType = boxConfig.get_ReferenceContent();
			N4Padding padding = boxConfig.get_padding();
			N4Margin margin = boxConfig.get_margin();
			
			// Example: padding 4+4 and margin 2+2 give scale(12) before the children's fixed parts
			// are added.
			m_childsFixSizes = viewOptions.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());
			m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(referenceContentType, boxConfig, viewOptions);
			// There are two gaps, one between each pair of the three permanent children.
			m_childsFixSizes += getInterChildSpacing(boxConfig, viewOptions, true) * 2;
			m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ReferenceContentSpacer(), boxConfig, viewOptions); 
			m_referenceContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_ReferenceContent().get_TextContentCC());
			
			// A non-dynamic reference content takes no trait, so its configured width must be
			// counted here as fixed.
			if (!m_referenceContentHasDynamicContent) {
				// The reference content is a switchable content, so I really need a view to get the non dynamic content.
				m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_referenceContentView.getContentCCView(), referenceContentType);
			}
			
			N4DynamicTextContentCCType textContentCC;
			
			if (formContainerView != null) {
				N4FormContainerType formContainerType = boxConfig.get_Content().get_FormContainer();
				N4DynamicFormContentCCType formContentCC = formContainerType.get_FormContentCC();
				N4DynamicFormContextCCType formContextCC = formContainerType.get_FormContextCC();
				
				m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContentCC);
				m_formContextHasDynamicContent = hasFormContext && N4DynamicComponentContainerView.isDynamicElement(formContextCC);
				m_contentHasDynamicContent = false;
	
				// Returning here still leaves m_childsFixSizes cached, so later calls reach the
				// cheaper check in the else-if branch instead of recomputing everything.
				if (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent && !m_referenceContentHasDynamicContent) {
					// Here i'm done, no dynamic element are present...
					return;
				}
				
				// The fixed part of the form content is measured against its form container
				// config, not against this box.
				m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentCC, formContainerType, viewOptions);
				// The form container's own fixed width is added once, also when the form context
				// is shown.
				m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, boxConfig, viewOptions);
				
				if (!m_formContentHasDynamicContent) {
					// The form content isn't dynamic, so I really need a view to get the non dynamic content.
					m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContentCC);
				}
				
				if (hasFormContext) {
					m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextCC, formContainerType, viewOptions);
					
					if (!m_formContextHasDynamicContent) {
						// The form context isn't dynamic, so I really need a view to get the non dynamic content.
						m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContextCC);
					}
				}
				
				// The form widths are folded into the line total only after the early return, so a
				// line with no dynamic element never uses them.
				m_childsFixSizes += m_formFixSizes;
			} else {
				textContentCC = boxConfig.get_Content().get_TextContentCC();
				
				m_formContentHasDynamicContent = false;
				m_formContextHasDynamicContent = false;
				m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(textContentCC);
	
				// When nothing is dynamic, any spacer views from an earlier pass are left in place
				// because the method returns before they are touched.
				if (!m_contentHasDynamicContent && !m_referenceContentHasDynamicContent) {
					// Here i'm done, no dynamic element are present...
					return;
				}
				
				if (!m_contentHasDynamicContent) {
					// The content isn't dynamic, so I really need a view to get the non dynamic content.
					m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_contentView.getContentCCView(), textContentCC);
				}
			}
		} else if (!m_referenceContentHasDynamicContent && ((formContainerView != null) ? (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent) : !m_contentHasDynamicContent)) {
			// Here i'm done, no dynamic element are present...
			return;
		}
		
		// If I'm here, at least one dynamic element are present, I need to create the main line calculator.
		N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(availableWidth - m_childsFixSizes);
		
		
		// The traits must be added in the order reference, form content, form context (or text
		// content), because the results are read back by index in that same order at the end.
		if (m_referenceContentHasDynamicContent) {
			N4DynamicRootViewElementTraitAPI textContentConfig = m_referenceContentView.getContentCCView();
			mainLineCalculator.addTrait(textContentConfig.getInitialWidth(), textContentConfig.getDynamicScaleFactor(), textContentConfig.getDynamicMinWidth(), textContentConfig.getDynamicMaxWidth());
		}
		
		if (formContainerView != null) {
			if (m_formContentHasDynamicContent) {
				N4DynamicRootViewElementTraitAPI formContentConfig = formContainerView.getFormContentCCView();
				mainLineCalculator.addTrait(formContentConfig.getInitialWidth(), formContentConfig.getDynamicScaleFactor(), formContentConfig.getDynamicMinWidth(), formContentConfig.getDynamicMaxWidth());
			}
			
			if (m_formContextHasDynamicContent) {
				N4DynamicRootViewElementTraitAPI formContextConfig = formContainerView.getFormContextCCView();
				mainLineCalculator.addTrait(formContextConfig.getInitialWidth(), formContextConfig.getDynamicScaleFactor(), formContextConfig.getDynamicMinWidth(), formContextConfig.getDynamicMaxWidth());
			}
		} else if (m_contentHasDynamicContent) {
			// In the text case the content gets a trait only when it is dynamic, and its result is
			// read under the same condition at the end.
			N4DynamicRootViewElementTraitAPI contentTrait = m_contentView.getContentCCView();
			mainLineCalculator.addTrait(contentTrait.getInitialWidth(), contentTrait.getDynamicScaleFactor(), contentTrait.getDynamicMinWidth(), contentTrait.getDynamicMaxWidth());
		}
		
		
		// A negative result is reported as an error and nothing is applied; a positive one is
		// treated as spare width for the spacers.
		int result = mainLineCalculator.calculate();
		
		if (result < 0) {
			N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
			return;
		}
		else if (result > 0) {
			// Here I needs 2 spacers
			if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
			if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
			// Keys 13 and 17 are the same spacer keys that onUpdateConfig checks.
			m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
			m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 17, -1);
			updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());
			
			// Subtracting the spare added on the last pass gives back the spacer's own minimum, so
			// repeated passes do not keep growing it.
			int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
			int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
			// The two spacers add two more inter-child gaps to the line.
			int totalSpacerSizes = leftMin +  rightMin + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2; 
			
			// The second pass gives the traits the width that is left once the spacers are
			// reserved, and the calculator is reused with the same traits.
			mainLineCalculator.reset(availableWidth - m_childsFixSizes - totalSpacerSizes);
			
			// And try with spacer
			result = mainLineCalculator.calculate();
			
			if (result < 0) {
				N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
				return;
			}
			else {
				// Example: a remainder of 7 gives 3 to the left spacer and 4 to the right, so an
				// odd pixel goes to the right.
				int mitSpacerSize = result / 2;
				// the spacer will be on same size. 
				m_leftSpacerSpare = mitSpacerSize;
				m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
				m_rightSpacerSpare = result - mitSpacerSize;
				m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
			}
		} else {
			// Here I needs NO spacers
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		}
		
		// This index walks through the calculator results in the order the traits were added.
		int resultIndex = 0;
		
		if (m_referenceContentHasDynamicContent) {
			m_referenceContentWidth = mainLineCalculator.getResult(resultIndex++);
			N4DynamicComponentContainerView dynamicView = m_referenceContentView.getContentCCView();
			// Search the correct size of the content
			m_referenceContentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_referenceContentWidth, availableHeight,  dynamicView.getContentSizeEnum(), false));
		} 
		
		if (formContainerView != null) {
			// Example: form fixed sizes of 40, a form content result of 200 and a context result
			// of 100 give a content width of 340.
			m_contentWidth = m_formFixSizes;
			
			if (m_formContentHasDynamicContent) {
				result = mainLineCalculator.getResult(resultIndex++);
				
				// Search the correct size of the content
				formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(result, availableHeight, formContainerView.getFormContentCCView().getContentSizeEnum(), false));
				// The calculated width is stored on the form content view as well as converted
				// into a content size config.
				formContainerView.getFormContentCCView().setCalculatedWidth(result);
				m_contentWidth += result; 
			}
			
			if (m_formContextHasDynamicContent) {
				result = mainLineCalculator.getResult(resultIndex++);
				
				// Search the correct size of the content
				formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(result, availableHeight, formContainerView.getFormContextCCView().getContentSizeEnum(), false));
				formContainerView.getFormContextCCView().setCalculatedWidth(result);
				m_contentWidth += result; 
			}
		} else if (m_contentHasDynamicContent) {
			// In the text case the whole content width is the calculator result, because the text
			// content's fixed part is already inside m_childsFixSizes.
			m_contentWidth = mainLineCalculator.getResult(resultIndex++);
			
			// Search the correct size of the content
			N4DynamicComponentContainerView dynamicView = m_contentView.getContentCCView();
			m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth, availableHeight,  dynamicView.getContentSizeEnum(), false));
		} 
	}
	 
	@Override
	public void requestDynamicCalculation() {
		// This clears the cache before the base class runs, so the next calculation rebuilds it
		// from the config.
		m_childsFixSizes = -1;
		super.requestDynamicCalculation();
	}

	@Override
	public int getChildWidth(N4ViewHandler viewHandler, N4ViewOptions viewOptions,
			N4BoxType config) {
		
		// The cached widths are returned only for the dynamic children; every other child,
		// including the spacers, gets the base class width.
		if ((m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent) && viewHandler == m_contentView) {
			return m_contentWidth;
		} else if (m_referenceContentHasDynamicContent && viewHandler == m_referenceContentView) {
			return m_referenceContentWidth;
		}
		
		return super.getChildWidth(viewHandler, viewOptions, config);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4ContentContainerConfig thisConfig = (N4ContentContainerConfig)boxConfig;
		
		
		// Spacers are only updated here when they already exist; creation happens during width
		// calculation, and they are removed when the config no longer has their key.
		if (thisConfig.has(13)) {
			if (m_leftSpacerView != null) {
				m_leftSpacerView.updateConfig(thisConfig.opt_LeftSpacer());
			}
		} else if (m_leftSpacerView != null) {
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
		}
		
		if (thisConfig.has(17)) {
			if (m_rightSpacerView != null) {
				m_rightSpacerView.updateConfig(thisConfig.opt_RightSpacer());
			}
		}  else if (m_rightSpacerView != null) {
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		}
		
		
		m_referenceContentView.updateConfig(thisConfig.get_ReferenceContent());
		m_referenceContentSpacerView.updateConfig(thisConfig.get_ReferenceContentSpacer());
		m_contentView.updateConfig(thisConfig.get_Content());
		
		// After a config change the cached fixed sizes and flags may be wrong, so the cache is
		// cleared before the base class update.
		m_childsFixSizes = -1; 
		super.onUpdateConfig(thisConfig);
	}
	
	@Override
	public int getDefaultChildWidth(N4ViewHandler view) {
		// The children fill the parent, so dynamic contents get as much space as possible.
		return -1; // MATCH_PARENT 
	}


}
