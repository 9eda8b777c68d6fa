/*
 * Splits the available width between a source pane and a target pane placed side by side with a
 * fixed inner spacer between them, and adds optional left and right spacers when width is left
 * over. calculateDynamicComponentsWidth feeds both panes' dynamic width traits to an
 * N4MainLineCalculator, then pushes the resulting widths and content-size configs down into the
 * panes. The fixed spacing and margin total is cached in m_childsFixSizes and recomputed only
 * after requestDynamicCalculation or onUpdateConfig resets it to -1. getChildWidth then reports
 * the computed widths during layout.
 */
package com.n4.framework.view.root.rootsplit;

import android.content.Context;
import android.view.View;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.uidl.generated.N4RootViewsConfig;
import com.n4.framework.uidl.generated.N4SpacerType;
import com.n4.framework.view.N4DynamicComponentContainerView;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.root.N4ContentSpacerView;
import com.n4.framework.view.root.N4MainLineCalculator;
import com.n4.framework.view.root.N4SourceView;
import com.n4.framework.view.root.N4SplitContentContainerView;
import com.n4.framework.view.root.N4TargetView;
import com.n4.framework.view.widget.N4SpacerView;

public class N4ContentContainerView extends N4SplitContentContainerView {
	private N4SourceView m_sourceView;
	private N4TargetView m_targetView;
	private N4SpacerView m_innerSpacerView;

	/**
	 * Sum of scaled spacings, paddings and margins that no pane can use; -1 means it must be
	 * recomputed on the next width calculation.
	 */
	private int m_childsFixSizes = -1;
	// spare width last added on top of each spacer's own minimum width
	private int m_leftSpacerSpare, m_rightSpacerSpare;
	/**
	 * Kept here because the frameset path never stores the target width in a content view, so it
	 * cannot be read back like the source width.
	 */
	private int m_targetContentWidth;

	//****************************************************************************************

	public N4ContentContainerView(Context context) {
		super(context);

		m_sourceView = new N4SourceView(context);
		addView(m_sourceView);
		m_innerSpacerView = new N4SpacerView(context);
		addView(m_innerSpacerView);
		m_targetView = new N4TargetView(context);
		addView(m_targetView);
	}

	//****************************************************************************************
	/**
	 * returns the m_sourceView
	 */
	public N4SourceView getSourceView() {
		return m_sourceView;
	}

	//****************************************************************************************
	/**
	 * returns the m_innerSpacerView
	 */
	public N4SpacerView getInnerSpacerView() {
		return m_innerSpacerView;
	}

	//****************************************************************************************
	/**
	 * returns the m_targetView
	 */
	public N4TargetView getTargetView() {
		return m_targetView;
	}

	//****************************************************************************************

	void calculateDynamicComponentsWidth(int availableWidth, int availableHeight) {
		N4ViewOptions viewOptions = getViewOptions();

		// Lazy rebuild, for example inter-child spacing 8 gives 16, plus 20 of scaled container
		// padding and margin, plus 12 for the inner spacer's width, padding and margin, for 48 in
		// total.
		if(-1 == m_childsFixSizes) {
			N4RootViewsConfig.N4RootSplitConfig.N4ContentContainerConfig contentContainerConfig = (N4RootViewsConfig.N4RootSplitConfig.N4ContentContainerConfig)getBoxConfig();
			N4Padding padding = contentContainerConfig.get_padding();
			N4Margin margin = contentContainerConfig.get_margin();
			m_childsFixSizes = getInterChildSpacing(contentContainerConfig, viewOptions, true) * 2;
			m_childsFixSizes += viewOptions.scale(padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());

			/*
			 * for the innerSpacer
			 */
			N4SpacerType innerSpacerConfig = contentContainerConfig.get_InnerSpacer();
			padding = innerSpacerConfig.get_padding();
			margin = innerSpacerConfig.get_margin();
			m_childsFixSizes += viewOptions.scale(innerSpacerConfig.get_width() + padding.getLeft() + padding.getRight() + margin.getLeft() + margin.getRight());
		}

		N4DynamicRootViewElementTraitAPI sourceTrait = m_sourceView.getContentView().getContentCCView();
		N4DynamicRootViewElementTraitAPI targetTrait;
		// A target pane shows either a frameset or a plain content view, so the trait comes from
		// whichever is present.
		if(m_targetView.getFramesetContentView() != null) {
			targetTrait = m_targetView.getFramesetContentView();
		}
		else {
			targetTrait = m_targetView.getContentView().getContentCCView();
		}

		// Index 0 of the calculator is the source and index 1 the target, matching the order of
		// the two addTrait calls and the getResult calls below.
		N4MainLineCalculator mlc = new N4MainLineCalculator(availableWidth - m_childsFixSizes);

		mlc.addTrait(sourceTrait.getInitialWidth(), sourceTrait.getDynamicScaleFactor(), sourceTrait.getDynamicMinWidth(), sourceTrait.getDynamicMaxWidth());
		mlc.addTrait(targetTrait.getInitialWidth(), targetTrait.getDynamicScaleFactor(), targetTrait.getDynamicMinWidth(), targetTrait.getDynamicMaxWidth());

		int result = mlc.calculateSplit(getSourcePercentage(), 0);
		// A negative result means the traits cannot fit, so an error is reported and no pane
		// widths are changed.
		if(result < 0) {
			N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
			return;
		}

		if(result > 0) {
			/*
			 * width is left over - add the left and right spacers and give them the remaining width
			 */
			if (null == m_leftSpacerView) m_leftSpacerSpare = 0;
			if (null == m_rightSpacerView) m_rightSpacerSpare = 0;
			m_leftSpacerView = _addN4View(m_leftSpacerView, N4ContentSpacerView.class, 14, 0);
			m_rightSpacerView = _addN4View(m_rightSpacerView, N4ContentSpacerView.class, 18, -1);
			updateRightSplitContentSpacersMode((View)targetTrait);
			// Subtracting the spare added on the previous pass recovers the spacer's own minimum
			// width, so repeated passes do not keep growing it.
			int leftMin = m_leftSpacerView.getMinimumWidth() - m_leftSpacerSpare;
			int rightMin = m_rightSpacerView.getMinimumWidth() - m_rightSpacerSpare;
			// The two spacers also add two more inter-child spacings, so the calculator is rerun
			// on the width left after reserving all of that.
			int spacerShrink = leftMin + rightMin + getInterChildSpacing(getBoxConfig(), viewOptions, true) * 2;
			mlc.reset(availableWidth - m_childsFixSizes - spacerShrink);
			result = mlc.calculateSplit(getSourcePercentage(), 0);
			if(result < 0) {
				N4Factory.getInstance().errorOccured("The current ContainerContentView can't be rendered");
				return;
			}
			else {
				// The leftover from the second pass is split unevenly when it is odd, for example
				// 101 gives 50 on the left and 51 on the right.
				int spacerWidth = result / 2;
				m_leftSpacerSpare = spacerWidth;
				m_leftSpacerView.setMinimumWidth(leftMin + m_leftSpacerSpare);
				m_rightSpacerSpare = result - spacerWidth;
				m_rightSpacerView.setMinimumWidth(rightMin + m_rightSpacerSpare);
			}
		}
		else {
			// With no leftover the outer spacers are dropped, and they are added again on a later
			// pass that has width to spare.
			m_leftSpacerView = _removeN4View(m_leftSpacerView);
			m_rightSpacerView = _removeN4View(m_rightSpacerView);
		}

		int sourceContentWidth = mlc.getResult(0);
		m_sourceView.getContentView().setComponentsCalculatedWidth(sourceContentWidth);
		N4DynamicComponentContainerView sourceCCView = m_sourceView.getContentView().getContentCCView();
		// The content size is chosen from the width that was just computed, so it must follow
		// setComponentsCalculatedWidth.
		m_sourceView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(sourceContentWidth, availableHeight, sourceCCView.getContentSizeEnum(), false));

		int targetContentWidth = mlc.getResult(1);
		m_targetContentWidth = targetContentWidth;
		if(m_targetView.getFramesetContentView() != null) {
			m_targetView.getFramesetContentView().calculateSlots(targetContentWidth, availableHeight);
		}
		else {
			m_targetView.getContentView().setComponentsCalculatedWidth(targetContentWidth);
			N4DynamicComponentContainerView targetCCView = m_targetView.getContentView().getContentCCView();
			m_targetView.getContentView().setComponentsContentSizeConfig(viewOptions.getContentSizeByContentWidth(targetContentWidth, availableHeight, targetCCView.getContentSizeEnum(), false));
		}
	}

	//****************************************************************************************

	int getCalculatedSourceContentWidth() {
		return m_sourceView.getContentView().getContentCCView().getCalculatedWidth();
	}

	//****************************************************************************************

	int getCalculatedTargetContentWidth() {
		return m_targetContentWidth;
	}

	//****************************************************************************************

	@Override
	public void requestDynamicCalculation() {
		// Clearing the cache here makes the next width calculation reread spacing and margins that
		// may have changed.
		m_childsFixSizes = -1;
		super.requestDynamicCalculation();
	}

	//****************************************************************************************

	@Override
	public int getDefaultChildWidth(N4ViewHandler child) {
		// No child has a default width, so widths come from getChildWidth or the parent class.
		return -1;
	}

	//****************************************************************************************

	/**
	 * returns the width for the child view
	 * @param n4view the child view
	 * @param viewOptions the N4ViewOptions
	 * @param customStyleConfig the style config
	 * @return the child width
	 */
	@Override
	public int getChildWidth(N4ViewHandler n4view, N4ViewOptions viewOptions, N4BoxType customStyleConfig) {
		// Both values are set by calculateDynamicComponentsWidth, which must run before layout
		// asks for these widths.
		if(n4view == m_sourceView) {
			return getCalculatedSourceContentWidth();
		}
		if(n4view == m_targetView) {
			return getCalculatedTargetContentWidth();
		}
		return super.getChildWidth(n4view, viewOptions, customStyleConfig);
	}

	//****************************************************************************************

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4RootViewsConfig.N4RootSplitConfig.N4ContentContainerConfig contentContainerConfig = (N4RootViewsConfig.N4RootSplitConfig.N4ContentContainerConfig)config;

		// Existing spacers only get their config updated here; they are created during the width
		// calculation and are removed at once when the config no longer provides them.
		if(contentContainerConfig.has(14)) {
			if(m_leftSpacerView != null) {
				m_leftSpacerView.updateConfig(contentContainerConfig.opt_LeftSpacer());
			}
		}
		else {
			if(m_leftSpacerView != null) {
				m_leftSpacerView = _removeN4View(m_leftSpacerView);
			}
		}
		if(contentContainerConfig.has(18)) {
			if(m_rightSpacerView != null) {
				m_rightSpacerView.updateConfig(contentContainerConfig.opt_RightSpacer());
			}
		}
		else {
			if(m_rightSpacerView != null) {
				m_rightSpacerView = _removeN4View(m_rightSpacerView);
			}
		}
		m_sourceView.updateConfig(contentContainerConfig.get_Source());
		m_innerSpacerView.updateConfig(contentContainerConfig.get_InnerSpacer());
		m_targetView.updateConfig(contentContainerConfig.get_Target());

		// New padding, margins or inner spacer width invalidate the cached fixed size.
		m_childsFixSizes = -1;

		super.onUpdateConfig(contentContainerConfig);
	}
}
