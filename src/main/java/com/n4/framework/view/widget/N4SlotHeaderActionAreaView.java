/*
 * Shows a header's action items as icon views separated by dividers, folding extras into an
 * ellipsis menu anchor. With one or two items each gets an icon; with three or more, only the
 * first gets an icon, followed by a divider and an anchor whose popover lists the rest. When the
 * measured width changes and there are at least two items, measuring rebuilds the children and, if
 * icon, divider and anchor together exceed the configured percentage of the width, drops the icon
 * and divider so the anchor lists every item. Item configs come from the area config's action or
 * divider part.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SlotHeaderActionAreaType;
import com.n4.framework.uidl.generated.N4anchoredSystemPopover;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

/**
 * The view class that implements UIDL N4SlotHeaderActionArea.
 *
 */
public class N4SlotHeaderActionAreaView extends N4FlowLayout implements N4ActionsMenuAnchoredSystemPopoverPropertiesProvider {

	/**
	 * Construct N4SlotHeaderActionAreaView.
	 * 
	 * @param context The context.
	 */
	public N4SlotHeaderActionAreaView(Context context) {
		super(context);
	}

	/**
	 * Set API responsible for actions to be displayed in the header's action area.
	 * 
	 * @param api API responsible for actions to be displayed in the header's action area
	 * @see #getAPI()
	 */
	public void setAPI(ActionItem[] api) {
		// The array is kept as given and the children are rebuilt from it at once.
		m_api = api;
		createInitialActionViews();
	}

	/**
	 * Get API responsible for actions to be displayed in the header's action area.
	 * 
	 * @return API responsible for actions to be displayed in the header's action area
	 * @see #setAPI(ActionItem[])
	 */
	public ActionItem[] getAPI() {
		return m_api;
	}

	private void createInitialActionViews() {
		// Drops views from an earlier build or an earlier collapse before adding new ones.
		removeAllViews();

		Context ctx = getContext();

		// Example with four items: icon 0, divider, then an anchor listing items 1 to 3, and the
		// loop stops; with two items: icon, divider, icon; an empty array adds nothing.
		for(int cnt=0; cnt<m_api.length; cnt++) {
			if(cnt > 0) {
				addDivider();
				if(1 == cnt && 2 < m_api.length) {
					N4IconActionsMenuAnchorView anchor = new N4IconActionsMenuAnchorView(ctx,this);
					anchor.setIconIdentifier("ellipsis");

					// Holds every item after the first, for the anchor's popover.
					ActionItem[] list = new ActionItem[m_api.length-1];
					System.arraycopy(m_api,1,list,0,list.length);
					anchor.setFillSystemPopoverViewDataProvider(new N4SystemPopoverViewActionItemDataProvider(list));

					addItem(anchor);
					// Items from index 1 on are reached only through the anchor, so no more icons
					// are added.
					break;
				}
			}

			N4IconBoxView action = new N4IconBoxView(ctx);
			action.setAPI(m_api[cnt]);

			addItem(action);
		}
	}
	
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec); 
		// A single item never collapses, so only a width change with two or more items triggers a
		// rebuild.
		boolean recreate = (m_lastMeasureWidth != maxWidth) && (1<m_api.length);

		// Recorded first so later passes at the same width keep the current children, including a
		// collapsed set.
		m_lastMeasureWidth = maxWidth;

		if(recreate)
			createInitialActionViews();

		// Children must be measured before their widths are compared below.
		super.onMeasureChildren(widthMeasureSpec,heightMeasureSpec);

		if(recreate) {
			// m_maxWidthTarget is a percentage: at 300 px and the default 30, the limit is 90 px.
			maxWidth = maxWidth * m_maxWidthTarget / 100;

			int childCount = getChildCount();

			View icon = null;
			View divider = null;
			View anchor = null;

			// Keeps the last child of each kind; a collapsed build has exactly one icon, one
			// divider and one anchor.
			for(int cnt=0; cnt<childCount; cnt++) {
				View child = getChildAt(cnt);

				if(child instanceof N4IconActionsMenuAnchorView)
					anchor = child;
				else if(child instanceof N4IconBoxView)
					icon = child;
				else if(child instanceof N4DividerView)
					divider = child;
			}

			// An anchor exists only with three or more items; e.g. icon 40 + divider 2 + anchor 60
			// = 102 > 90 removes the icon and divider.
			if(null != icon && null != divider && null != anchor && maxWidth < (icon.getMeasuredWidth() + divider.getMeasuredWidth() + anchor.getMeasuredWidth())) {
				removeView(icon);
				removeView(divider);
				((N4IconActionsMenuAnchorView)anchor).setFillSystemPopoverViewDataProvider(new N4SystemPopoverViewActionItemDataProvider(m_api));

				// The child set changed, so it is measured again.
				super.onMeasureChildren(widthMeasureSpec,heightMeasureSpec);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public N4anchoredSystemPopover getProperties(N4BoxType config) {
		// Assumes the config given to this provider is this area's action config.
		N4SlotHeaderActionAreaType.N4ActionConfig actionConfig = (N4SlotHeaderActionAreaType.N4ActionConfig) config;
		return actionConfig.get_anchoredSystemPopover();
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler handler) {
		N4SlotHeaderActionAreaType actionAreaType = (N4SlotHeaderActionAreaType)config;
		
		// Anchor views fall through to the superclass's handling.
		if(handler instanceof N4IconBoxView) {
			handler.updateConfig(actionAreaType.get_Action());
		}
		else if(handler instanceof N4DividerView) {
			handler.updateConfig(actionAreaType.get_Divider());
		}
		else {
			super.onUpdateItemConfig(config, handler);
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4SlotHeaderActionAreaType actionAreaType = (N4SlotHeaderActionAreaType)config;
		// Replaces the default of 30 percent on every config update.
		m_maxWidthTarget = actionAreaType.get_maxWidthTarget();
		
		super.onUpdateConfig(config);
	}

	private ActionItem[] m_api;
	/**
	 * Starts at 0, so the first pass at a nonzero width rebuilds when there are at least two
	 * items.
	 */
	private int m_lastMeasureWidth;
	private int m_maxWidthTarget = 30;
}
