/*
 * Builds a row of action buttons from ActionItem entries and, when their widths exceed the space
 * available, moves trailing actions into a popover list opened from an appended overflow anchor.
 * Dividers between items come from N4ViewHelper whenever a child is added. onMeasureChildren
 * redoes the overflow split only when it receives a new, non-UNSPECIFIED width spec, and it caches
 * that spec in m_lastWidthMeasureSpec. setActions clears this cache, so the next measure pass
 * rebuilds the split for the new actions. Each rebuild first removes the previous anchor and makes
 * hidden actions and dividers visible again, then hides children from the end until the row fits.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageBubbleActionBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4DividerView;

import java.util.ArrayList;
import java.util.List;

public class N4ChatMessageBubbleActionBarView extends N4FlowLayout {

	/**
	 * Non-null only after a measure pass that overflowed; the next recomputation removes it from
	 * the row and clears it.
	 */
	private N4ActionBarActionView m_overflowAnchorView;

	/**
	 * Minimum width, scaled from the config in onUpdateConfig; measureChild applies it to each
	 * action view before measuring.
	 */
	private int                   m_minActionWidth;
	/**
	 * Width spec used for the last overflow computation; zero never matches a real spec, so it
	 * forces a recompute.
	 */
	private int                   m_lastWidthMeasureSpec;


	public N4ChatMessageBubbleActionBarView(Context context) {
		super(context);
	}


	// Public interface
	
	
	public void setActions(ActionItem[] actions) {
		// Resetting the cached spec makes the next onMeasureChildren redo the overflow split, even
		// if its width spec has not changed.
		removeAllViews();
		m_lastWidthMeasureSpec = 0;
		
		final Context context = getContext();

		for(ActionItem action : actions) {
			N4ActionBarActionView actionView = new N4ActionBarActionView(context);
			actionView.setText(action.title);
			// The overflow popover reuses this listener, so an action gives the same callback from
			// the row or from the popover.
			actionView.setOnActionClickListener((view)-> action.onTriggered.onEvent(action));
			// Each add passes through onChildViewAdded, which hooks up divider handling for the
			// new item.
			addItem(actionView);
		}
	}
	

	// Internals - layout
	
	
	private static int getChildWidth(View child, N4ViewOptions forViewOptions) {
		// Used while hiding children, after they have been measured: a width from the box config
		// wins, and a negative result falls back to the width measured earlier.
		int width = -1;
		if(child instanceof N4ViewHandler) {
			N4ViewHandler n4ViewHandler = (N4ViewHandler)child;
			width = getChildWidth(n4ViewHandler, forViewOptions, n4ViewHandler.getBoxConfig(), (n4ViewParameters)-> -2);
		}
		
		if(width < 0)
			width = child.getMeasuredWidth();
		
		return width;
	}
	
	
	/**
	 * A config-defined width is used as is; otherwise the child is measured with an UNSPECIFIED
	 * width so it reports its natural width, which the overflow check then sums.
	 */
	private int measureChild(View child, N4ViewOptions forViewOptions, int availableWidth, int contentHeightSpec) {
		int width = -1;
		if(child instanceof N4ViewHandler) {
			N4ViewHandler n4ViewHandler = (N4ViewHandler)child;
			width = getChildWidth(n4ViewHandler, forViewOptions, n4ViewHandler.getBoxConfig());
		}
		
		if(width < 0) {

			if(child instanceof N4ActionBarActionView)
				child.setMinimumWidth(m_minActionWidth);

			child.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.UNSPECIFIED), contentHeightSpec);
			width = child.getMeasuredWidth();
		}
		
		return width;
	}


	/**
	 * Any other GONE child stays GONE and is skipped by the width sum.
	 */
	private static int checkChildViewVisibility(View childView) {
		// Make hidden action and divider views visible again so they can be measured.
		if((View.GONE == childView.getVisibility()) &&
			((childView instanceof N4ActionBarActionView) || (childView instanceof N4DividerView)))
			((N4ViewHandler)childView).setViewVisibility(View.VISIBLE);
		
		return childView.getVisibility();
	}


	// Internals - content view
	
	
	@Override
	public void onChildViewAdded(View parent, View child) {
		super.onChildViewAdded(parent, child);
		// Because of this, adding the overflow anchor can add one child or two (a divider plus the
		// anchor), which onMeasureChildren checks through the child count.
		N4ViewHelper.addItemDividerHandling(this, child);
	}
	

	@Override
	public void onChildViewRemoved(View parent, View child) {
		// Divider handling is removed while the child is still attached, before the superclass
		// runs.
		N4ViewHelper.removeItemDividerHandling(this, child);
		super.onChildViewRemoved(parent, child);
	}

	
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		// An UNSPECIFIED width has no limit to overflow, and an identical spec keeps the split
		// computed before, so both skip straight to super.
		if((MeasureSpec.UNSPECIFIED != widthMode) && (m_lastWidthMeasureSpec != widthMeasureSpec)) {
			m_lastWidthMeasureSpec = widthMeasureSpec;
			
			final N4ViewOptions parentViewOptions = getViewOptions();
			final N4BoxType parentBoxConfig = getBoxConfig();

			// Removing the old anchor lets the sum below count only the original children.
			if(m_overflowAnchorView != null) {
				removeView(m_overflowAnchorView);
				m_overflowAnchorView = null;
			}

			// Entries 0 and 1 are subtracted from the width and entries 2 and 3 from the height.
			final int[] padding = getPadding(parentViewOptions, parentBoxConfig);
			final int availableChildWidth = parentWidth - (padding[0] + padding[1]);
			// The child height spec keeps the parent's mode and shrinks its size by the vertical
			// padding.
			final int childHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - (padding[2] + padding[3]), MeasureSpec.getMode(heightMeasureSpec));
			
			final int childCount = getChildCount();
			final int interChildSpacing = getInterChildSpacing(parentBoxConfig, parentViewOptions, true);
			
			// Example: visible widths 60, 80 and 60 with spacing 8 give 60+8+80+8+60 = 216;
			// spacing goes only between children.
			int width = 0;
			boolean isFirstChild = true;
			for(int idx = 0; idx < childCount; idx++) {
				View child = getChildAt(idx);
				if(isNoneLayeredChild(child) && View.GONE != checkChildViewVisibility(child)) {
					if(isFirstChild)
						isFirstChild = false;
					else
						width+=interChildSpacing;
					
					width+=measureChild(child, parentViewOptions, availableChildWidth, childHeightSpec);
				}
			}
			
			// Check for overflow.
			if(width > availableChildWidth) {
				// Marks where addItem will append the anchor and any divider it brings.
				int initialChildCount = getChildCount();
				
				m_overflowAnchorView = new N4ActionBarActionView(getContext());
				m_overflowAnchorView.setText("\u2026");
				addItem(m_overflowAnchorView);
				
				// Projected row width once the anchor, and any divider added with it, are shown.
				int expectedWidth;
				if(1 == (getChildCount() - initialChildCount)) {
					// Only the overflow anchor was added: add its width and the spacing in front of it.
					expectedWidth = width + interChildSpacing + 
							measureChild(getChildAt(initialChildCount), parentViewOptions, availableChildWidth, childHeightSpec);					
				} else {
					// A divider was added along with the overflow anchor: add both widths and their spacings.
					expectedWidth = width + interChildSpacing + interChildSpacing + 
							measureChild(getChildAt(initialChildCount), parentViewOptions, availableChildWidth, childHeightSpec) +
							measureChild(getChildAt(initialChildCount + 1), parentViewOptions, availableChildWidth, childHeightSpec);
				}
				
				// Filled while walking backwards and always inserted at the front, so the hidden
				// actions keep their row order.
				List<N4ActionBarActionView> actions = new ArrayList<>();
				
				int childIdx = initialChildCount;
				// Example: available 200, width 216, anchor 30 added alone: expected = 216+8+30 =
				// 254; hiding the last child of 60 gives 254-8-60 = 186, which fits, so the loop
				// stops.
				while((childIdx > 0) && (expectedWidth > availableChildWidth)) {
					childIdx--;
					
					View child = getChildAt(childIdx);
					// Children already GONE take no space, so they are skipped without changing
					// the width.
					if(View.GONE != child.getVisibility()) {
						expectedWidth -= interChildSpacing;
						expectedWidth -= getChildWidth(child, parentViewOptions);
						
						if(child instanceof N4ActionBarActionView)
							actions.add(0, (N4ActionBarActionView)child);
						
						((N4ViewHandler)child).setViewVisibility(View.GONE);
						
						// When an action is hidden, the visible divider in front of it is hidden
						// too.
						if((childIdx > 0) && !(child instanceof N4DividerView)) {
							View spacer = getChildAt(childIdx - 1);
							if((spacer instanceof N4DividerView) && (View.GONE != spacer.getVisibility())) {
								childIdx--;
								
								expectedWidth -= interChildSpacing;
								expectedWidth -= getChildWidth(spacer, parentViewOptions);
								((N4ViewHandler)spacer).setViewVisibility(View.GONE);
							}
						}
					}
				}
				
				// The popover lists the hidden actions, labelled by their text.
				N4LabelBasedActionListView<N4ActionBarActionView> labelBasedActionListView = new N4LabelBasedActionListView<>(getContext());
				labelBasedActionListView.setListDataProvider(new N4LabelBasedListDataProvider<N4ActionBarActionView>() {
					@Override
					public String getLabelFor(N4ActionBarActionView itemValue) {
						return itemValue.getText();
					}
				}, null, null);
				labelBasedActionListView.setSource(actions);
				// Inserted at index 0 of the anchor's popover body.
				m_overflowAnchorView.createSystemPopoverView().getListOverlayBodyView().addItem(labelBasedActionListView, 0);
				labelBasedActionListView.setOnActionClickInternalListener(new N4OnActionClickListener() {
					@Override
					public void onActionClick(View view) {
						// Choosing a row runs the hidden action's own click listener, then calls
						// showPopover(false) on the anchor.
						if(view instanceof N4LabelBasedListItemView) {
							N4ActionBarActionView actionView = (N4ActionBarActionView)((N4LabelBasedListItemView)view).getItem();
							actionView.getOnActionClickListener().onActionClick(actionView);
							m_overflowAnchorView.showPopover(false);
						}
					}
				});
				
				// If all original children are hidden, drop the divider in front of the overflow anchor.
				if(View.GONE == getChildAt(0).getVisibility()) {
					// The child at initialChildCount is a divider only when addItem added two
					// children.
					View leftSpacer = getChildAt(initialChildCount);
					if(leftSpacer instanceof N4DividerView)
						removeView(leftSpacer);
				}
			}
		}
		
		// Runs on every pass, so layout uses the visibilities set here or in an earlier pass.
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}


	@Override
	protected void onUpdateItemConfig(N4BoxType boxConfig, N4ViewHandler viewHandler) {
		// Actions get the Action config, dividers get the Divider config, and any other child gets
		// the superclass handling.
		N4ChatMessageBubbleActionBarType config = (N4ChatMessageBubbleActionBarType)boxConfig;
		if(viewHandler instanceof N4ActionBarActionView)
			viewHandler.updateConfig(config.get_Action());
		else if(viewHandler instanceof N4DividerView)
			viewHandler.updateConfig(config.get_Divider());
		else
			super.onUpdateItemConfig(boxConfig, viewHandler);
	}


	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4ChatMessageBubbleActionBarType config = (N4ChatMessageBubbleActionBarType)boxConfig;
		// The new minimum only takes effect the next time measureChild runs during an overflow
		// recomputation.
		m_minActionWidth = getViewOptions().scale(config.get_minActionWidth());
		super.onUpdateConfig(boxConfig);
	}

}
