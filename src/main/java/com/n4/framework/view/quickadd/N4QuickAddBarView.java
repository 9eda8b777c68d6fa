package com.n4.framework.view.quickadd;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4QuickAddBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4LabelBoxView;

/**
 * Flow layout with persistent cancel, current option and confirm views. Option views sit between
 * the current option view and the all options anchor (or confirm if no anchor). Options that don't
 * fit the width are moved into the anchor's popover.
 */
public class N4QuickAddBarView extends N4FlowLayout implements N4OnActionClickListener {

	public N4QuickAddBarView(Context context) {
		super(context);
		// create persistent UI
		m_cancelView = new N4IconBoxView(context);
		// Persistent views start GONE; only setMode(EDIT) shows them.
		m_cancelView.setViewVisibility(View.GONE);
		m_cancelView.setOnActionClickInternalListener(this);
		// Added in the order cancel, current option, confirm. addView and onChildViewAdded find
		// the option range from these indices.
		addView(m_cancelView);

		m_currEditOptionView = new N4LabelBoxView(context);
		m_currEditOptionView.setViewVisibility(View.GONE);
		addView(m_currEditOptionView);

		m_confirmView = new N4IconBoxView(context);
		m_confirmView.setViewVisibility(View.GONE);
		m_confirmView.setOnActionClickInternalListener(this);
		addView(m_confirmView);
	}

	// ----- Cancel Icon -----

	private N4IconBoxView m_cancelView;

	public N4IconBoxView getCancelView() {
		return m_cancelView;
	}
	
	// ----- Confirm Icon -----

	private N4IconBoxView m_confirmView;

	public N4IconBoxView getConfirmView() {
		return m_confirmView;
	}
	
	// ----- Current Option View -----

	private N4LabelBoxView m_currEditOptionView;

	public N4LabelBoxView getCurrEditOptionView() {
		return m_currEditOptionView;
	}

	// ----- mode -----

	private N4QuickAddMode m_mode;

	/**
	 * EDIT shows the persistent views and hides options, dividers and the anchor; any other mode,
	 * including null, does the reverse.
	 */
	void setMode(N4QuickAddMode mode) {
		m_mode = mode;
		
		// set visibility of persistent UI
		if(N4QuickAddMode.EDIT == m_mode)
		{
			// show 
			m_cancelView.setViewVisibility(View.VISIBLE);
			m_confirmView.setViewVisibility(View.VISIBLE);
			m_currEditOptionView.setViewVisibility(View.VISIBLE);
		}
		else {
			// hide
			m_cancelView.setViewVisibility(View.GONE);
			m_confirmView.setViewVisibility(View.GONE);
			m_currEditOptionView.setViewVisibility(View.GONE);
		}
		
		// adjust availability of option views
		int visibility = (N4QuickAddMode.EDIT == m_mode ? View.GONE : View.VISIBLE);
		int count = getChildCount();
		for(int i = 0; i < count; i++) {
			View child = getChildAt(i);
			// The cast assumes options, dividers and the anchor all implement N4ViewHandler.
			if(m_allOptionsView == child || child instanceof N4DividerView || child instanceof N4QuickAddOptionView)
				((N4ViewHandler) child).setViewVisibility(visibility);
		}
	}
	
	// ----- all options anchor (expandable view, appears if the options dont fit into one line) -----

	private N4QuickAddAllOptionsAnchorView m_allOptionsView;
	
	// ----- active option -----

	void setActiveOption(QuickAddOption option) {
		
		// apply label
		N4LabelBoxView labelBoxView = m_currEditOptionView;
		// The option must not be null; its label is always read.
		labelBoxView.showLabelView(true).setText(option.label);
		
		// apply icon
		if(null != option.icon) {
			labelBoxView.showIconView(true).setIconIdentifier(option.icon, true);
		}
		else {
			labelBoxView.showIconView(false);
		}
	}

	@Override
	public void onActionClick(View v) {
		
		// Bar options and popover list items both toggle selection; every click is forwarded
		// afterwards.
		if(v instanceof N4QuickAddOptionView || v instanceof N4LabelBasedListItemView) {
			toggleSelection(v, N4QuickAddOptionView.class);
		}
		
		forwardOnActionClick(v);
	}

	/**
	 * Options and the anchor are clamped into the range after the current option view and before
	 * the anchor. The anchor itself goes before confirm. With children cancel(0), current(1),
	 * confirm(2), an option added at -1 lands at index 2.
	 */
	@Override
	public void addView(View child, int index) {
		// option are allowed between current option view and all options anchor (if any one is present)
		if(child != m_currEditOptionView && (child == m_allOptionsView || child instanceof N4QuickAddOptionView)) {
			
			int beginOfShown = indexOfChild(m_currEditOptionView) + 1;
			// Without an anchor, or when the anchor itself is added, the range ends at the confirm
			// view.
			int endOfShown = indexOfChild(m_allOptionsView == null || child == m_allOptionsView ? m_confirmView : m_allOptionsView);
			
			if(-1 != index && index <= endOfShown) {
				if(beginOfShown > index) // don't insert before the current option view
					index = beginOfShown;
			}
			else {
				index = endOfShown; // add right before anchor
			}
		}
		
		super.addView(child, index);
	}
	
	@Override
	public void onChildViewAdded(View parent, View child) {

		// At most one divider is added per item. A missing divider after it takes precedence over
		// one before it.
		if(parent == this && (child == m_allOptionsView || child instanceof N4QuickAddOptionView)) {
			
			if(child != m_allOptionsView) {
				// forward click events from option views
				((N4ViewGroup) child).setOnActionClickInternalListener(this);
			}
			
			// item that was added
			int index = indexOfChild(child);
			
			// first index of shown options (right after the current option view)
			int beginOfShown = indexOfChild(m_currEditOptionView) + 1;
			
			// last index of displayed options
			int endOfShown = indexOfChild(m_allOptionsView == null ? m_confirmView : m_allOptionsView);
			
			// add divider after item (if it's not there already)
			if((index + 1) < endOfShown && !(getChildAt(index + 1) instanceof N4DividerView)) {
				addDivider(index + 1);
				return;
			}
			
			// add divider before item (if it's not there already)
			if(index > beginOfShown && !(getChildAt(index - 1) instanceof N4DividerView)) {
				addDivider(index);
			}
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		
		if(parent == this && (child instanceof N4QuickAddAllOptionsAnchorView || child instanceof N4QuickAddOptionView)) {
			// remove dividers belonging to the item
			N4ViewHelper.removeItemDividerHandling(this, child);
		}
	}

	/**
	 * Starts at 0, which matches an UNSPECIFIED spec; those are never redistributed, so the first
	 * specified width always differs.
	 */
	private int m_lastWidthMeasureSpec;
	
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		
		// options are only redistributed outside of edit mode
		if(N4QuickAddMode.EDIT != m_mode) {

			int mode = MeasureSpec.getMode(widthMeasureSpec);
			int width = MeasureSpec.getSize(widthMeasureSpec);
			
			// only redistribute if we have a specified width that has changed
			if(MeasureSpec.UNSPECIFIED != mode && m_lastWidthMeasureSpec != widthMeasureSpec) {

				m_lastWidthMeasureSpec = widthMeasureSpec;
				
				N4ViewOptions currViewOptions = getViewOptions();
				N4QuickAddBarType config = (N4QuickAddBarType) getBoxConfig();
				
				// retrieve paddings
				int[] paddings = getPadding(currViewOptions, config);
				
				// Indices 0 and 1 are horizontal padding, 2 and 3 vertical. Width 400 with
				// paddings 8 and 8 gives maxWidth 384.
				int maxWidth = width - (paddings[0] + paddings[1]);
				
				// this becomes the spec for children
				int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - (paddings[2] + paddings[3]), MeasureSpec.getMode(heightMeasureSpec));
				// UNSPECIFIED width makes each child report its natural width, not a clipped one.
				int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.UNSPECIFIED);

				int numChildren = getChildCount();

				// check inter child distance
				int interChildDistance = getInterChildSpacing(config, currViewOptions, true);

				// measure the total width of all shown children
				int childPos = 0;
				boolean isFirstChild = true;
				// Sums visible children plus one spacing between each pair: widths 100, 50, 100
				// with spacing 4 give 258.
				for(int i = 0; i < numChildren; i++)
				{
					// child view we measure
					View child = getChildAt(i);

					// don't include hidden items (GONE) in the measurement
					if(!isNoneLayeredChild(child) || View.GONE == child.getVisibility())
						continue;

					// include distance if it's not the first child
					if(isFirstChild) {
						isFirstChild = false;
					}
					else {
						childPos += interChildDistance;
					}

					// add child to running position
					childPos += measureChildWidthWithMargin(currViewOptions, child, childWidthMeasureSpec, childHeightMeasureSpec);
				}

				// check if we have a boundary overflow that needs compensation
				if(childPos > maxWidth) {

					// have we already put all of em in a popover?
					int firstAnchorIndex;
					if(null != m_allOptionsView) {
						firstAnchorIndex = indexOfChild(m_allOptionsView);
					}
					else {
						firstAnchorIndex = indexOfChild(m_confirmView);

						// create popover (that we will move option views in)
						m_allOptionsView = new N4QuickAddAllOptionsAnchorView(getContext());
						addItem(m_allOptionsView);

						// A newly added anchor and the view after it are charged to the total,
						// with two spacings, so the drop loop below also frees room for them.
						int dropIndex = firstAnchorIndex + 1;

						// account for the width of the view now at the former confirm view position
						View preDividerView = getChildAt(dropIndex - 1);
						int preWidth = interChildDistance + interChildDistance + measureChildWidthWithMargin(currViewOptions, preDividerView, childWidthMeasureSpec, childHeightMeasureSpec);
						childPos += preWidth;

						// account for the width of the view following it
						View postDividerView = getChildAt(dropIndex);
						int postWidth = measureChildWidthWithMargin(currViewOptions, postDividerView, childWidthMeasureSpec, childHeightMeasureSpec);
						childPos += postWidth;
					}

					// move views to anchor element if they don't fit anymore
					int dropIndex = firstAnchorIndex;
					// Walks left from the anchor, dropping visible children until the total fits.
					// It never goes below index 0, and GONE views cost nothing.
					while(dropIndex > 0 && childPos > maxWidth) {

						dropIndex--;
						View option = getChildAt(dropIndex);

						// skip hidden items
						if(View.GONE == option.getVisibility()) {
							continue;
						}

						childPos -= interChildDistance;
						int oWidth = option.getMeasuredWidth() + getChildMarginWidth(currViewOptions, option);
						childPos -= oWidth;

						// move option to the overflow popover
						if(option instanceof N4QuickAddOptionView) {

							QuickAddOption optionAPI = ((N4QuickAddOptionView) option).getAPI();

							// put at the front of the popover list
							m_allOptionsView.shiftOption(optionAPI);
						}

						// removing previous divider horizontally too
						if(dropIndex > 0 && !(option instanceof N4DividerView)) {

							View divider = getChildAt(dropIndex - 1);
							if(divider instanceof N4DividerView && View.GONE != divider.getVisibility()) {
								int dWidth = divider.getMeasuredWidth() + interChildDistance + getChildMarginWidth(currViewOptions, divider);
								childPos -= dWidth;

								dropIndex--;
							}
						}

						// item is no longer part of this view
						removeView(option);
					}

				}
				// check if there is room for an item to be added back from popover into the main view
				else if(null != m_allOptionsView) {

					// width of a divider that comes with each added option
					int dividerWidth = getChildWidthFromConfigWithMargin(currViewOptions, config.opt_Divider());
					
					Context context = getContext();

					QuickAddOption option;
					N4QuickAddOptionView view;
					// Pulls options back from the popover front until the width is filled. An
					// empty popover removes the anchor.
					do {

						// stop once the available width is filled
						if(childPos >= maxWidth) {
							super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
							return;
						}

						// try to grab an option
						option = m_allOptionsView.unshiftOption();

						// if no option is left in the popover, remove the popover
						if(null == option) {

							// remove all options view
							final N4QuickAddAllOptionsAnchorView av = m_allOptionsView;
							m_allOptionsView = null;
							removeView(av);

							super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
							return;
						}

						// create new option view, in and out API
						view = new N4QuickAddOptionView(context);
						view.setAPI(option);

						// add the option view back into the bar
						addItem(view, -1);

						// measure new width if view is added
						childPos += measureChildWidthWithMargin(currViewOptions, view, childWidthMeasureSpec, childHeightMeasureSpec) + (interChildDistance + interChildDistance + dividerWidth);

						// try next
					} while(childPos <= maxWidth);

					// the last option doesn't fit, move it back to the popover
					removeView(view);
					m_allOptionsView.shiftOption(option);
				}

			}
		}
		
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType childConfig, N4ViewHandler view) {

		N4QuickAddBarType config = (N4QuickAddBarType) childConfig;

		// apply box model
		if(view == m_cancelView || view == m_confirmView || view == m_currEditOptionView) {
			// persistent UI is configured in onUpdateConfig
		}
		else if(view == m_allOptionsView) {
			if(config.has(16))
				m_allOptionsView.updateConfig(config.opt_AllOptionsAnchor());
		}
		else if(view instanceof N4DividerView) {
			if(config.has(15))
				view.updateConfig(config.opt_Divider());
		}
		else if(view instanceof N4QuickAddOptionView) {
			// Option views always get the option config, while anchor and divider configs are
			// applied only when present.
			view.updateConfig(config.get_Option());
		}
		else {
			super.onUpdateItemConfig(childConfig, view);
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4QuickAddBarType config = (N4QuickAddBarType) boxConfig;

		// apply box model for persistent UI
		m_cancelView.updateConfig(config.get_Cancel());
		// The current option view shares the option config so it looks like the option views.
		m_currEditOptionView.updateConfig(config.get_Option());
		m_confirmView.updateConfig(config.get_Confirm());
		
		// default layout
		super.onUpdateConfig(boxConfig);
	}
}
