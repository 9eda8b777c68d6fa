/*
 * Shares the available width among a reference content view, a reference spacer, the main content
 * (either a text content view or a form container with form content and an optional form context),
 * an appling spacer and an appling column. calculateDynamicComponentsWidth works out the fixed
 * width of every non-dynamic part once and caches the total in m_childsFixSizes, where -1 means it
 * must be rebuilt. It then passes the remaining width to N4MainLineCalculator, with one trait per
 * dynamic child, and stores the widths it gets back. getChildWidth reports those stored widths to
 * layout. Leftover width goes to left and right spacer views, which are added only when there is
 * spare room. requestDynamicCalculation and onUpdateConfig reset the cache, so the next
 * calculation starts from scratch.
 */
package com.n4.framework.view.root.rooteditwithreferenceapplinginsheet;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4ApplingColumnCCType;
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
import com.n4.framework.view.root.N4ApplingSpacerView;
import com.n4.framework.view.root.N4ContentContainerBaseView;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4FormContainerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.root.N4SwitchableContentView;
import com.n4.framework.view.widget.N4ApplingColumnView;
import com.n4.framework.view.widget.N4SpacerView;

public class N4ContentContainerView extends N4ContentContainerBaseView {
	private N4SwitchableContentView m_referenceContentView;
	private N4SpacerView m_referenceContentSpacerView;
	private N4ContentView m_contentView;
	private N4ApplingSpacerView m_applingSpacerView;
	private N4DynamicComponentContainerView m_applingColumnCCView;
	private int m_childsFixSizes = -1, m_referenceContentWidth, m_contentWidth, m_applingWidth, m_formFixSizes;
	// spare width last added on top of each spacer's own minimum width
	private int m_leftSpacerSpare, m_rightSpacerSpare;
	private boolean m_referenceContentHasDynamicContent, m_contentHasDynamicContent, m_formContentHasDynamicContent,
			m_formContextHasDynamicContent, m_applingHasDynamicContent;

	/**
	 * Adds the five fixed children in order. The appling column container is given an
	 * N4ApplingColumnView as its component, which is what lets getApplingColumnView cast safely.
	 */
	public N4ContentContainerView(Context context) {
		super(context);
		m_referenceContentView = new N4SwitchableContentView(context);
		addView(m_referenceContentView);
		m_referenceContentSpacerView = new N4SpacerView(context);
		addView(m_referenceContentSpacerView);
		m_contentView = new N4ContentView(context);
		addView(m_contentView);
		m_applingSpacerView = new N4ApplingSpacerView(context);
		addView(m_applingSpacerView);
		m_applingColumnCCView = new N4DynamicComponentContainerView(context);
		addView(m_applingColumnCCView);
		m_applingColumnCCView.setComponentViewAPI(new N4ApplingColumnView(context));
	}

	public N4SwitchableContentView getReferenceContentView() {
		return m_referenceContentView;
	}

	public N4ContentView getContentView() {
		return m_contentView;
	}

	/**
	 * The cast holds because the constructor installs an N4ApplingColumnView as this container's
	 * component.
	 */
	public N4ApplingColumnView getApplingColumnView() {
		return (N4ApplingColumnView) m_applingColumnCCView.getComponentViewAPI();
	}

	/**
	 * Called with the width and height left after the parent's padding. On the first call after a
	 * reset it sums the fixed widths; on every call it divides what remains among the dynamic
	 * children. It returns early, with no widths changed, when no child is dynamic.
	 */
	void calculateDynamicComponentsWidth(int mainWidth, int mainHeight) {
		N4ViewOptions viewOptions = getViewOptions();
		
		// Check, if FormContext is visible
		N4FormContainerView formContainerView = m_contentView.getFormContainerView();
		// Visibility is read on every call, but the dynamic flag for the form context is set only
		// during init. A change in visibility therefore takes effect only after m_childsFixSizes
		// is reset to -1.
		boolean isFormContextVisible = formContainerView != null &&  formContainerView.getFormContextCCView().getVisibility() == View.VISIBLE;
		
		
		// The -1 sentinel is set in the field initializer, by requestDynamicCalculation and by
		// onUpdateConfig. Any other value means the fixed sizes and dynamic flags are already
		// known.
		if (-1 == m_childsFixSizes) { // Init
			N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInSheetConfig.N4ContentContainerConfig boxConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInSheetConfig.N4ContentContainerConfig) getBoxConfig();
			N4SwitchableContentType referenceContentType = boxConfig.get_ReferenceContent();
			N4ApplingColumnCCType applingColumnType = boxConfig.get_ApplingColumnCC();
			N4Padding boxPadding = boxConfig.get_padding();
			N4Margin boxMargin = boxConfig.get_margin();

			// Setup FixSizes:
			{
				// Padding and margin are added up first and scaled together, not scaled one by
				// one.
				m_childsFixSizes = viewOptions.scale(boxPadding.getLeft() + boxPadding.getRight() + boxMargin.getLeft()
						+ boxMargin.getRight());
				m_applingHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(applingColumnType);
				// The appling spacer's mode is chosen from the current content component view, and
				// only during init.
				m_applingSpacerView
						.setStateMode(getApplingSpacerMode((View) m_contentView.getContentCCView().getComponentViewAPI()));
				m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(referenceContentType, boxConfig, viewOptions);
				// Twice the inter-child spacing is added.
				m_childsFixSizes += getInterChildSpacing(boxConfig, viewOptions, true) * 2;
				m_childsFixSizes += N4DynamicComponentContainerView.getFixWidth(boxConfig.get_ApplingSpacer(), boxConfig, viewOptions);
				// A non-dynamic appling column adds its configured width as a fixed size. A
				// dynamic one is sized by the calculator instead.
				if (!m_applingHasDynamicContent)
					m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_applingColumnCCView,
							applingColumnType);
				// The reference spacer is counted with getFixTotalWidth, unlike the other
				// children, which use getFixWidth.
				m_childsFixSizes += N4DynamicComponentContainerView.getFixTotalWidth(boxConfig.get_ReferenceContentSpacer(), boxConfig, viewOptions);
				m_referenceContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(boxConfig.get_ReferenceContent().get_TextContentCC());
				// The reference content is fixed or dynamic depending only on its text content
				// component.
				if (!m_referenceContentHasDynamicContent)
					m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(m_referenceContentView.getContentCCView(), referenceContentType);
				
				// With a form container, the content's dynamic flag stays false and the form
				// content and form context decide instead. Without one, the reverse holds.
				if (formContainerView != null) {
					N4FormContainerType formContainerType = boxConfig.get_Content().get_FormContainer();
					N4DynamicFormContentCCType formContentType = formContainerType.get_FormContentCC();					
					N4DynamicFormContextCCType formContextType = formContainerType.get_FormContextCC();		
					
					m_formContentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(formContentType);
					// A hidden form context is never treated as dynamic, even when its config says
					// it is.
					m_formContextHasDynamicContent = isFormContextVisible && N4DynamicComponentContainerView.isDynamicElement(formContextType);	
					m_contentHasDynamicContent = false;

					// When nothing is dynamic the method returns here. m_childsFixSizes is then no
					// longer -1, so later calls take the else branch below and also return early.
					if (!(m_formContentHasDynamicContent || m_formContextHasDynamicContent || m_applingHasDynamicContent || m_referenceContentHasDynamicContent))
						return;

					// The form container's own fixed width is counted once, also with a visible
					// form context.
					m_formFixSizes = N4DynamicComponentContainerView.getFixWidth(formContentType, formContainerType, viewOptions);
					m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContainerType, boxConfig, viewOptions);

					// A fixed form content adds its configured width to the form's fixed part.
					if (!m_formContentHasDynamicContent)
						m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContentCCView(), formContentType);
					
					// The form context's own fixed width and configured width are counted only
					// while it is visible.
					if (isFormContextVisible) {
						m_formFixSizes += N4DynamicComponentContainerView.getFixWidth(formContextType, formContainerType, viewOptions);
						
						if (!m_formContextHasDynamicContent)
							m_formFixSizes += getDynamicViewNonDynamicConfiguredWidth(formContainerView.getFormContextCCView(), formContextType);
					}

					// The form's fixed part is counted in the overall fixed width. It is also kept
					// apart in m_formFixSizes, where it later becomes the base of m_contentWidth.
					m_childsFixSizes += m_formFixSizes;
				} else {
					N4DynamicTextContentCCType textContentType = boxConfig.get_Content().get_TextContentCC();
					
					m_formContentHasDynamicContent = false;
					m_formContextHasDynamicContent = false;
					m_contentHasDynamicContent = N4DynamicComponentContainerView.isDynamicElement(textContentType);

					if (!(m_contentHasDynamicContent || m_applingHasDynamicContent || m_referenceContentHasDynamicContent))
						return;

					if (!m_contentHasDynamicContent) {
						N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
						m_childsFixSizes += getDynamicViewNonDynamicConfiguredWidth(contentCCView, textContentType);
					}
				}
			}
		} else {
			// On later calls, this returns when no child is dynamic. The flags used are the ones
			// cached at init.
			if (!(m_applingHasDynamicContent || m_referenceContentHasDynamicContent))
				if (formContainerView != null) {
					if (!m_formContentHasDynamicContent && !m_formContextHasDynamicContent)
						return;
				} else if (!m_contentHasDynamicContent)
					return;
		}

		// Calc width:
		N4MainLineCalculator mainLineCalculator = new N4MainLineCalculator(mainWidth - m_childsFixSizes);
		// Traits are added in a fixed order: reference content, appling column, form content, form
		// context, or text content. The results are read back below in the same order and under
		// the same conditions.
		if (m_referenceContentHasDynamicContent) {
			N4DynamicRootViewElementTraitAPI contentCCView = m_referenceContentView.getContentCCView();
			mainLineCalculator.addTrait(contentCCView.getInitialWidth(), contentCCView.getDynamicScaleFactor(),
					contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
		}
		if (m_applingHasDynamicContent)
			mainLineCalculator.addTrait(m_applingColumnCCView.getInitialWidth(), m_applingColumnCCView
					.getDynamicScaleFactor(), m_applingColumnCCView.getDynamicMinWidth(), m_applingColumnCCView
					.getDynamicMaxWidth());
		if (formContainerView != null) {
			if (m_formContentHasDynamicContent) {
				N4DynamicRootViewElementTraitAPI contentCCView = formContainerView.getFormContentCCView();
				mainLineCalculator.addTrait(contentCCView.getInitialWidth(), contentCCView.getDynamicScaleFactor(),
						contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
			}
			if (m_formContextHasDynamicContent) {
				N4DynamicRootViewElementTraitAPI contentCCView = formContainerView.getFormContextCCView();
				mainLineCalculator.addTrait(contentCCView.getInitialWidth(), contentCCView.getDynamicScaleFactor(),
						contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
			}
		} else if (m_contentHasDynamicContent) {
			// The text-content trait is added only when the text content is dynamic, and its result
			// is read under the same condition. These two must stay in step, or the result indices shift.
			N4DynamicRootViewElementTraitAPI contentCCView = m_contentView.getContentCCView();
			mainLineCalculator.addTrait(contentCCView.getInitialWidth(), contentCCView.getDynamicScaleFactor(),
					contentCCView.getDynamicMinWidth(), contentCCView.getDynamicMaxWidth());
		}
		
		// A negative result means the dynamic minimums do not fit. A positive result is the width
		// left over after the traits are served. Zero means an exact fit.
		int result = mainLineCalculator.calculate();
		if (result < 0) {
			N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
			return;
		}
		if (result > 0) { // extra space available
			// Add Spacer:
			if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
			// A spacer that does not exist yet has had no spare width added, so its recorded spare
			// goes back to zero before the view is added.
			if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
			m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 13, 0);
			m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 19, -1);
			updateContentSpacersMode((View) m_contentView.getContentCCView().getComponentViewAPI());
			// Taking off the spare added last time recovers the spacer's base minimum, so spare
			// width does not pile up across calls. For example, a base of 10 with a spare of 3
			// gives a minimum width of 13, and 13 - 3 = 10.
			int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
			int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
			// The spacers' base widths plus two more inter-child spacings are fixed costs that
			// apply only while the spacers are present.
			int fixSpacersSizes = leftMin + rightMin
					+ getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
			// The calculation runs again with the spacers' costs taken off. This can leave too
			// little room, even though the first run had room to spare.
			mainLineCalculator.reset(mainWidth - m_childsFixSizes - fixSpacersSizes);
			result = mainLineCalculator.calculate();
			if (result < 0) {
				// not enough space
				N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
				return;
			}
			else { // extra space available
				// The leftover is split, with the odd unit going to the right. For example, a
				// result of 7 gives 3 to the left spacer and 4 to the right.
				int q1 = result / 2;
				m_leftSpacerSpare = q1;
				m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
				m_rightSpacerSpare = result - q1;
				m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
			}
		} else {
			// With no leftover, both spacers are removed. Their spare values are cleared the next
			// time they are added.
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		}

		// Set the content width of the dynamic views:
		int mainLineResultIndex = 0;
		if (m_referenceContentHasDynamicContent) {
			// The index moves forward only for dynamic children, matching the order in which
			// traits were added.
			m_referenceContentWidth = mainLineCalculator.getResult(mainLineResultIndex++);
			N4DynamicComponentContainerView contentCCView = m_referenceContentView.getContentCCView();
			m_referenceContentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(
					m_referenceContentWidth, mainHeight, contentCCView.getContentSizeEnum(), false));
		}
		if (m_applingHasDynamicContent) {
			m_applingWidth = mainLineCalculator.getResult(mainLineResultIndex++);
			m_applingColumnCCView.setContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_applingWidth,
					mainHeight, m_applingColumnCCView.getContentSizeEnum(), false));
		}
		
		if (formContainerView != null)  {
			// The form's width starts from its fixed part, and each dynamic part's calculated
			// width is added to it.
			m_contentWidth = m_formFixSizes;
			
			if (m_formContentHasDynamicContent) {
				int formContentWidth = mainLineCalculator.getResult(mainLineResultIndex++);
				formContainerView.getFormContentCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(
						formContentWidth, mainHeight, formContainerView.getFormContentCCView().getContentSizeEnum(), false));
				// The computed width is also stored on the form content container itself.
				formContainerView.getFormContentCCView().setCalculatedWidth(formContentWidth);
				
				m_contentWidth += formContentWidth;
			}
			
			if (m_formContextHasDynamicContent) {
				int formContextWidth = mainLineCalculator.getResult(mainLineResultIndex++);
				formContainerView.getFormContextCCView().setContentSizeConfig(viewOptions.getContentSizeByContentWidth(
						formContextWidth, mainHeight, formContainerView.getFormContextCCView().getContentSizeEnum(), false));
				formContainerView.getFormContextCCView().setCalculatedWidth(formContextWidth);
				
				m_contentWidth += formContextWidth;
			}
		} else if (m_contentHasDynamicContent) {
			m_contentWidth = mainLineCalculator.getResult(mainLineResultIndex++);
			N4DynamicComponentContainerView contentCCView = m_contentView.getContentCCView();
			m_contentView.setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(m_contentWidth,
					mainHeight, contentCCView.getContentSizeEnum(), false));	
		}
	}

	@Override
	public void requestDynamicCalculation() {
		// The cache is cleared before the base request, so the next calculation rebuilds the fixed
		// sizes and dynamic flags.
		m_childsFixSizes = -1;
		super.requestDynamicCalculation();
	}

	@Override
	public int getChildWidth(N4ViewHandler viewHandler, N4ViewOptions viewOptions, N4BoxType boxConfig) {
		// Only dynamic children report a calculated width. Fixed ones fall through to the base
		// class, which uses their configured widths.
		if (viewHandler == m_contentView && (m_contentHasDynamicContent || m_formContentHasDynamicContent || m_formContextHasDynamicContent))
			return m_contentWidth;
		if (viewHandler == m_referenceContentView && m_referenceContentHasDynamicContent)
			return m_referenceContentWidth;
		if (viewHandler == m_applingColumnCCView && m_applingHasDynamicContent)
			return m_applingWidth;
		return super.getChildWidth(viewHandler, viewOptions, boxConfig);
	}

	@Override
	public int getDefaultChildWidth(N4ViewHandler viewHandler) {
		// The children MUST have a configured or a non-fixed calculated width
		// (see calculateDynamicComponentsWidth)
		return -1; // value equals ViewGroup.LayoutParams.MATCH_PARENT
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInSheetConfig.N4ContentContainerConfig contentContainerBoxConfig = (N4RootViewsConfig.N4RootEditWithReferenceContentAndApplingInSheetConfig.N4ContentContainerConfig) boxConfig;
		// Spacers are created only during width calculation. Here an existing spacer gets its new
		// config, or is removed when the config no longer has the key it was added under.
		if (contentContainerBoxConfig.has(13)) {
			if (m_leftSpacerView != null) {
				m_leftSpacerView.updateConfig(contentContainerBoxConfig.opt_LeftSpacer());
			}
		} else if (m_leftSpacerView != null) {
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
		}
		if (contentContainerBoxConfig.has(19)) {
			if (m_rightSpacerView != null) {
				m_rightSpacerView.updateConfig(contentContainerBoxConfig.opt_RightSpacer());
			}
		} else if (m_rightSpacerView != null) {
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		}
		// Each fixed child gets its part of the new config before the fixed-size cache is reset.
		m_referenceContentView.updateConfig(contentContainerBoxConfig.get_ReferenceContent());
		m_referenceContentSpacerView.updateConfig(contentContainerBoxConfig.get_ReferenceContentSpacer());
		m_contentView.updateConfig(contentContainerBoxConfig.get_Content());
		m_applingSpacerView.updateConfig(contentContainerBoxConfig.get_ApplingSpacer());
		m_applingColumnCCView.updateConfig(contentContainerBoxConfig.get_ApplingColumnCC());
		// New config can change widths and dynamic flags, so the cache is cleared.
		m_childsFixSizes = -1;
		super.onUpdateConfig(contentContainerBoxConfig);
	}
}
