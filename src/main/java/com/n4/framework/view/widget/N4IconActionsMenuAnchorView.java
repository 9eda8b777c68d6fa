package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4SystemPopoverView;

/**
 * Icon view as a ActionItemsAnchor for {@link N4SystemPopoverView}.
 * 
 */
public class N4IconActionsMenuAnchorView
extends N4IconBoxView
implements N4OnActionClickListener
{
	public boolean useMoreIcon;
	private N4ActionsMenuAnchorHolder<N4IconActionsMenuAnchorView> m_actionMenuAnchorHolder;

	/**
	 * Indicates whether this view is a <code>&lt;N4ActionsMenu&gt;</code> whose
	 * items are arranged in a grid.
	 * 
	 * @param isGrid <code>true</code> if the <code>&lt;N4ActionsMenu&gt;</code>
	 * whose items are to be arranged in a grid.
	 */
	public void setGridContent(boolean isGrid)
	{
		m_actionMenuAnchorHolder.setGridContent(isGrid);
	}

	/**
	 * Initializes an instance of
	 * {@link N4IconActionsMenuAnchorView}.
	 * 
	 * @param ctx The context in which to embed this item.
	 * @param provider Properties provider of
	 *            {@link N4SystemPopoverView}.
	 */
	public N4IconActionsMenuAnchorView(Context ctx, N4ActionsMenuAnchoredSystemPopoverPropertiesProvider provider)
	{
		super(ctx);

		// create actions menu anchor holder.
		m_actionMenuAnchorHolder = new N4ActionsMenuAnchorHolder<N4IconActionsMenuAnchorView>(this, provider);

		// This routes this view's own action clicks to onActionClick, which opens or handles the
		// popover through the holder.
		setOnActionClickInternalListener(this);
	}

	/**
	 * Set the overlay populator.
	 * 
	 * @param dataProvider Populator that fill the
	 *            {@link N4SystemPopoverView}.
	 */
	public void setFillSystemPopoverViewDataProvider(N4ActionsMenuSystemPopoverViewDataProvider dataProvider)
	{
		m_actionMenuAnchorHolder.setFillSystemPopoverViewDataProvider(dataProvider);
	}

	/**
	 * @param provider Properties provider of
	 *            {@link N4SystemPopoverView}.
	 */
	public void setPropertiesProvider(N4ActionsMenuAnchoredSystemPopoverPropertiesProvider provider)
	{
		// This replaces the provider passed to the constructor.
		m_actionMenuAnchorHolder.setPropertiesProvider(provider);
	}

	/**
	 * Creates and initializes the {@link N4SystemPopoverView}
	 * and all of its sub components.
	 * 
	 * @return The {@link N4SystemPopoverView} created
	 *         and initialized.
	 */
	public N4SystemPopoverView createSystemPopoverView()
	{
		// Creation is left to the holder, which then tracks the popover returned by
		// getSystemPopoverView.
		return m_actionMenuAnchorHolder.createSystemPopoverView();
	}

	/**
	 * @return The {@link N4SystemPopoverView}, if any,
	 *         anchored to this item.
	 */
	public N4SystemPopoverView getSystemPopoverView()
	{
		return m_actionMenuAnchorHolder.getSystemPopoverView();
	}

	/**
	 * Shows or dismisses the anchored {@link N4SystemPopoverView},
	 * if any.
	 * 
	 * @param show
	 *            <code>true</code> to show the anchored overlay, <code>false
	 *            </code> to dismiss.
	 */
	public void showPopover(boolean show)
	{
		m_actionMenuAnchorHolder.showPopover(show);
	}

	/**
	 * @return true if the anchored {@link N4SystemPopoverView} is
	 *         visible.
	 */
	public boolean isPopoverVisible()
	{
		return m_actionMenuAnchorHolder.isPopoverVisible();
	}

	/**
	 * Set an overlay dismiss handler for actions on this item.
	 * 
	 * @param listener The dismiss listener.
	 */
	public void setPopupDismissListener(N4OnPopupDismissAfterListener listener)
	{
		m_actionMenuAnchorHolder.setPopupDismissListener(listener);
	}

	/**
	 * Set a handler to be notified about the clicked overlay list item.
	 * 
	 * @param listener The click listener.
	 */
	public void setOverlayListItemClickHandler(N4OnActionClickListener listener)
	{
		m_actionMenuAnchorHolder.setOverlayListItemClickHandler(listener);
	}

	/**
	 * @see N4OnActionClickListener#onActionClick(View)
	 */
	public void onActionClick(View view)
	{
		// The clicked view is passed on as is, and the holder decides what to do with it.
		m_actionMenuAnchorHolder.handleOnActionClick(view);
	}

	/**
	 * @see N4IconBoxView#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The holder receives the config before the base class applies it.
		m_actionMenuAnchorHolder.updateConfig(config);

		super.onUpdateConfig(config);
	}
}
