/*
 * Lays out the body of one poll option: a label with an optional image, a vote state text, a
 * selection handle and a percentage bar whose width follows the option's share of votes.
 * setUIPollOption fills these children from an N4UIPollOption, getChildWidth sizes the bar from
 * that same option during layout, and onUpdateConfig passes each child its part of the content box
 * config.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.model.DORef;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollOptionBaseType;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.widget.N4SelectionHandleView;
import com.n4.framework.view.widget.N4ThumbnailImageBoxView;

/**
 * Children are created once in the constructor in a fixed order and are never replaced, so the
 * getters always return the same instances.
 */
public class N4PollOptionContentBoxView extends N4FlowLayout {
	private N4UIPollOption m_uiPollOption;
	private N4PollOptionLabelView m_pollOptionlabelView;
	private N4OptionVoteStateIndicatorView m_optionVoteStateIndicatorView;
	private N4SelectionHandleView m_selectionHandleView;
	private N4View m_percentageIndicatorView;
	
	public N4PollOptionContentBoxView(Context context) {
		super(context);

		m_pollOptionlabelView = new N4PollOptionLabelView(context);
		addView(m_pollOptionlabelView);
		
		m_optionVoteStateIndicatorView = new N4OptionVoteStateIndicatorView(context);
		addView(m_optionVoteStateIndicatorView);
		
		m_selectionHandleView = new N4SelectionHandleView(context);
		addView(m_selectionHandleView);

		m_percentageIndicatorView = new N4View(context);
		// The percentage bar is a plain N4View placed on layer 16 rather than in the flow of the
		// other children.
		m_percentageIndicatorView.setLayerIdentifier(16);
		addView(m_percentageIndicatorView);
	}
	
	void setUIPollOption(N4UIPollOption uiPollOption) {
		this.m_uiPollOption = uiPollOption;


		// The image view is only added in ImageAndLabel mode and removed otherwise, so a reused
		// view drops an image left over from an earlier option.
		if (N4UIPollOptionDisplayMode.ImageAndLabel == m_uiPollOption.optionDisplayMode) {
			N4ThumbnailImageBoxView imageBoxView = m_pollOptionlabelView.showImgaeView(true);
			// A DORef image is turned into an identity image reference; any other image is cast to
			// String, so that is the only other type this accepts. Both cases fall back to the
			// poll option class icon.
			if (m_uiPollOption.image instanceof DORef) {
				imageBoxView.setImageAndFallbackIcon(N4CoreHelper.toIdentityImageRefHACK((DORef)m_uiPollOption.image), N4IconHelper.getIconIDForClass(PollOption.class, true));
			}
			else {
				imageBoxView.setImageAndFallbackIcon((String)m_uiPollOption.image, N4IconHelper.getIconIDForClass(PollOption.class, true));
			}
		}
		else {
			m_pollOptionlabelView.showImgaeView(false);
		}

		// ensureString keeps a null title or vote state text from reaching the text views.
		m_pollOptionlabelView.getTextView().setText(StringHelper.ensureString(m_uiPollOption.title));
		m_optionVoteStateIndicatorView.setText(StringHelper.ensureString(m_uiPollOption.getVoteStateText()));
		// The handle is only configured for single or multiple choice when it is shown.
		if (this.m_uiPollOption.getSelectionHandleHidden()) {
			m_selectionHandleView.setViewVisibility(View.GONE);
		}
		else {
			m_selectionHandleView.setViewVisibility(View.VISIBLE);
			m_selectionHandleView.setStateMultiSelection(m_uiPollOption.pollAllowsMultipleChoice);
		}
	}
	
	N4UIPollOption getUIPollOption() {
		return m_uiPollOption;
	}
	
	public N4PollOptionLabelView getPollOptionLabelView() {
		return m_pollOptionlabelView;
	}

	public N4OptionVoteStateIndicatorView getOptionVoteStateIndicatorView() {
		return m_optionVoteStateIndicatorView;
	}

	public N4SelectionHandleView getSelectionHandleView() {
		return m_selectionHandleView;
	}

	public N4View getPercentageIndicatorView() {
		return m_percentageIndicatorView;
	}

	/**
	 * For the percentage bar the width is the content width inside the margins times the option's
	 * vote percentage. For example, a measured width of 400 with margins 10 and 10 leaves 380, and
	 * 0.25 of that rounds to 95. Before measuring, or with no option bound, the bar gets the
	 * container's measured width unchanged.
	 */
	@Override
	public int getChildWidth(N4ViewHandler child,
			N4ViewOptions viewOptions, N4BoxType transferType) {

		if (child == m_percentageIndicatorView) {
			int selfWidth = getMeasuredWidth();
			if (selfWidth > 0 && m_uiPollOption != null) {
				int margins[] = getMargin(viewOptions, transferType);
				int allowedSpace = selfWidth - margins[0]-margins[1];
				float percentAmount = m_uiPollOption.getPercentageOfVotes();
				selfWidth = Math.round(allowedSpace * percentAmount);
			}
			return selfWidth;
		}
		//default
		return super.getChildWidth(child, viewOptions, transferType);
	}

	@Override
	protected void onUpdateConfig(N4BoxType transferType) {
		// Each child gets its own section of the config before the base class applies the rest to
		// this layout.
		N4PollOptionBaseType.N4ContentBoxConfig config = (N4PollOptionBaseType.N4ContentBoxConfig) transferType;
		
		m_pollOptionlabelView.updateConfig(config.get_PollOptionLabel());
		m_optionVoteStateIndicatorView.updateConfig(config.get_OptionVoteStateIndicator());
		m_selectionHandleView.updateConfig(config.get_SelectionHandle());

		m_percentageIndicatorView.updateConfig(config.get_percentageIndicator_PercentageIndicator());
		
		super.onUpdateConfig(transferType);
	}
}
