/*
 * Flow layout for one group of a template-based list: a fixed top placeholder, an optional header
 * at index 0, an optional none-option entry, the list items, an optional list-state indicator and
 * an optional more-action view kept last. addItem enforces this order and rejects a second header,
 * none-option or more-action view. The child added and removed callbacks keep dividers between
 * neighbouring entries and remove one left directly after the placeholder. Clicks from items,
 * none-option, more-action and back views are forwarded on. Configuration is split between the
 * group section and per-child sections.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TemplateBasedListType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4MoreActionView;
import com.n4.framework.view.widget.N4NoneOptionView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public class N4TemplateBasedListGroupView extends N4FlowLayout implements N4OnActionClickListener, N4GroupingViewGroupView
{
	private N4ScrollPlaceholderView m_topPlaceholderView;
	private N4ItemListGroupHeaderView m_groupHeaderView;
	private N4MoreActionView m_moreActionView;
	private N4ListStateIndicatorView m_listStateIndicatorView;
	private N4NoneOptionView<?> m_noneOptionView;
	/**
	 * Stays false until a container calls setMoreActionViewAllowed; while false,
	 * showMoreActionView never adds the view and addItem rejects one.
	 */
	private boolean m_moreActionViewAllowed;

	private Object m_groupValue;

	public N4TemplateBasedListGroupView( Context ctx )
	{
		super( ctx );
		m_topPlaceholderView = new N4ScrollPlaceholderView( ctx );
		m_topPlaceholderView.setSpace( -1, 0 );
		// Inserted first so every other child sits after it; addItem and the divider handling
		// measure positions from its index.
		super.addView( m_topPlaceholderView, 0 );
	}
	
	public N4ItemListGroupHeaderView showGroupHeaderView( boolean flag )
	{
		m_groupHeaderView = flag?
			_addN4View( m_groupHeaderView, N4ItemListGroupHeaderView.class, 13, 0 ) :
			_removeN4View( m_groupHeaderView );
		return m_groupHeaderView;
	}
	
	public N4ItemListGroupHeaderView getGroupHeaderView()
	{
		return m_groupHeaderView;
	}

	public N4MoreActionView showMoreActionView( boolean flag )
	{
		// When more actions are not allowed, a true flag is treated as false and any existing view
		// is passed to _removeN4View.
		m_moreActionView = flag && m_moreActionViewAllowed ?
			_addN4View( m_moreActionView, N4MoreActionView.class, 18, -1 ) :
			_removeN4View( m_moreActionView );
		return m_moreActionView;
	}
	
	public N4MoreActionView getMoreActionView()
	{
		return m_moreActionView;
	}

	void setMoreActionViewAllowed( boolean allowed )
	{
		m_moreActionViewAllowed = allowed;
	}

	boolean getMoreActionViewAllowed()
	{
		return m_moreActionViewAllowed;
	}

	public void setShowGroupHeaderBack( boolean visible, N4OnActionClickListener backActionListener )
	{
		// Does nothing until a header view exists.
		if ( null != m_groupHeaderView )
		{
			m_groupHeaderView.setStateShowBack( visible );
			if ( visible )
				m_groupHeaderView.getBackView().setOnActionClickInternalListener( null == backActionListener ? this : backActionListener );
		}
	}

	public N4NoneOptionView<?> getNoneOptionView()
	{
		return m_noneOptionView;
	}

	// Appends a divider at the end unless the last child already is suitably terminated.
	void checkForLastDivider( boolean skipMoreAction )
	{
		int index = getChildCount() - 1;
		View last = getChildAt( index );
		// A last child that is an item, none-option or state indicator always gets a divider.
		// Otherwise only a trailing more-action view can lead to one, and only when skipMoreAction
		// is false and the child before it is not already a divider.
		if ( !( last instanceof N4TemplateBasedListItemView ) &&
			 !( last instanceof N4NoneOptionView ) &&
			 !( last instanceof N4ListStateIndicatorView ) )
		{
			if ( skipMoreAction || !( last instanceof N4MoreActionView ) )
				return;
			if ( index != 0 )
			{
				index--;
				if ( getChildAt( index ) instanceof N4DividerView )
					return;
			}
		}
		// Because addItem moves index -1 to the slot of an existing more-action view, the divider
		// lands above that view rather than after it.
		addItem( new N4DividerView( getContext() ), -1 );
	}
	
	public N4ListStateIndicatorView showListStateIndicatorView( boolean flag )
	{
		m_listStateIndicatorView = flag ?
			_addN4View( m_listStateIndicatorView, N4ListStateIndicatorView.class, 14, -1 ) :
			_removeN4View( m_listStateIndicatorView );
		return m_listStateIndicatorView;
	}
	
	public N4ListStateIndicatorView getListStateIndicatorView()
	{
		return m_listStateIndicatorView;
	}

	/**
	 * Sets the group value used for grouping.
	 *
	 * @param groupValue
	 *        Group value used for grouping.
	 */
	public void setGroupValue( Object groupValue )
	{
		m_groupValue = groupValue;
	}

	/**
	 * Returns the group value used for grouping.
	 *
	 * @return group value used for grouping.
	 */
	public Object getGroupValue()
	{
		return m_groupValue;
	}
	
	@Override
	public N4ScrollPlaceholderView getTopPlaceholderView()
	{
		return m_topPlaceholderView;
	}

	/**
	 * Chooses the insert position by view type before handing it to the N4FlowLayout addItem.
	 * Example: with children placeholder, none-option, item and more-action, adding an item at -1
	 * gives x = 3, just above the more-action view, while adding one at 0 is raised to 2, just
	 * below the none-option view.
	 */
	public void addItem( N4ViewHandler v, int x )
	{
		// GroupHeader is always index 0.
		if ( v instanceof N4ItemListGroupHeaderView )
		{
			if ( null != m_groupHeaderView )
				throw new IllegalArgumentException( "Not allowed to add multiple GroupHeader views" );
			x = 0;
		}
		else if ( v instanceof N4NoneOptionView )
		{
			if ( null != m_noneOptionView )
				throw new IllegalArgumentException( "Not allowed to add multiple NoneOption views" );
			// Recorded here so later inserts are kept below it.
			m_noneOptionView = (N4NoneOptionView)v;
			// NoneOption is added after placeholder view.
			x = indexOfChild( m_topPlaceholderView ) + 1;
		}
		// MoreAction is always the last view.
		else if ( null != m_moreActionView )
		{
			if ( v instanceof N4MoreActionView )
				throw new IllegalArgumentException( "Not allowed to add multiple MoreAction views" );
			// Ensure that this item is added as the item before 'more action
			// view' as long as no other index is supplied.
			int moreActionIndex = indexOfChild( m_moreActionView );
			// An explicit index inside the current children is kept but raised to just below the
			// placeholder or none-option. Index -1, or one past the end, takes the more-action
			// view's slot, pushing that view down by one.
			if ( -1 != x && x < getChildCount() )
			{
				View v1 = null == m_noneOptionView ? m_topPlaceholderView : m_noneOptionView;
				int min = indexOfChild( v1 ) + 1;
				if ( x < min )
					x = min;
			}
			else
			{
				x = moreActionIndex;
			}
		}
		else if ( v instanceof N4MoreActionView )
		{
			// Rejected unless the container allowed more actions.
			if ( !m_moreActionViewAllowed )
				throw new IllegalArgumentException( "Not allowed to add MoreAction view" );
			// MoreAction is always at end (last index).
			x = -1;
		}
		// Other items are never placed above the placeholder or NoneOption view
		else
		{
			View v1 = null == m_noneOptionView ? m_topPlaceholderView : m_noneOptionView;
			int min = indexOfChild( v1 ) + 1;
			// Negative indexes pass through unchanged; only a too-small non-negative index is
			// raised.
			if ( x >= 0 && x < min )
				x = min;
		}
		super.addItem( v, x );
	}

	@Override
	public void onChildViewAdded( View parent, View child )
	{
		if ( this == parent )
		{
            // index of the added child; 0 means no divider handling.
			int index = indexOfChild( child );
			// Items, more-action and none-option views report clicks to this group. A header keeps
			// its index, but placed at 0 it gets no divider. Any other child, including the
			// dividers added below, sets index to 0, which stops divider insertion from recursing.
			if ( child instanceof N4TemplateBasedListItemView )
			{
				((N4TemplateBasedListItemView)child).setOnActionClickInternalListener( this );
			}
			else if ( child instanceof N4MoreActionView )
				((N4MoreActionView)child).setOnActionClickInternalListener( this );
			else if ( child instanceof N4NoneOptionView )
				((N4NoneOptionView)child).setOnActionClickInternalListener( this );
			else if ( child instanceof N4ItemListGroupHeaderView )
				;
			else
				index = 0;
			if ( index > 0 )
			{
				View v = getChildAt( index - 1 );
				// A child not directly under the placeholder gets a divider above it unless one is
				// already there.
				if ( v != m_topPlaceholderView )
				{
					// Add divider 
					if ( !( v instanceof N4DividerView ) )
						addItem( new N4DividerView( getContext() ), index );
				}
				else
				{
					// Directly under the placeholder the divider goes below the child instead, and
					// only when a non-divider child follows it.
					v = getChildAt( index + 1 );
					if ( null != v && !( v instanceof N4DividerView ) )
						addItem( new N4DividerView( getContext() ), index + 1 );
				}
			}
		}
		super.onChildViewAdded( parent, child );
	}

	@Override
	public void onChildViewRemoved( View parent, View child )
	{
		// Only removals of items, none-option and more-action views trigger divider cleanup.
		if ( this == parent &&
			 ( child instanceof N4TemplateBasedListItemView ||
			   child instanceof N4NoneOptionView ||
			   child instanceof N4MoreActionView ) )
		{
			N4ViewHelper.removeItemDividerHandling( this, child );
			// remove a divider directly following the top placeholder view.
			int index = indexOfChild( m_topPlaceholderView ) + 1;
			View v = getChildAt( index );
			if ( v instanceof N4DividerView )
				removeViewAt( index );
		}
	}
	
	@Override
	public void onActionClick( View v )
	{
		forwardOnActionClick( v );
	}

	@Override
	public N4ViewGroup getItemContentView()
	{
		return this;
	}
	
	@Override
	protected void onUpdateItemConfig( N4BoxType itemCfg, N4ViewHandler itemView )
	{
		// The cast assumes a group config; any other type throws ClassCastException.
		N4TemplateBasedListType.N4GroupContainerConfig.N4GroupConfig cfg = (N4TemplateBasedListType.N4GroupContainerConfig.N4GroupConfig)itemCfg;
		// These three are skipped here because onUpdateConfig updates each of them from its own
		// section of the group config.
		if ( itemView == m_groupHeaderView || itemView == m_moreActionView || itemView == m_listStateIndicatorView )
			;
		else if ( itemView instanceof N4TemplateBasedListItemView )
			itemView.updateConfig( cfg.get_Item() );
		else if ( itemView instanceof N4DividerView )
			itemView.updateConfig( cfg.get_Divider() );
		else if ( itemView instanceof N4NoneOptionView )
			itemView.updateConfig( cfg.get_NoneOption() );
		else 
			super.onUpdateItemConfig( itemCfg, itemView );
	}
	
	@Override
	protected void onUpdateConfig( N4BoxType cfg )
	{
		N4TemplateBasedListType.N4GroupContainerConfig.N4GroupConfig c = (N4TemplateBasedListType.N4GroupContainerConfig.N4GroupConfig)cfg;
		// Each optional view is configured only when it currently exists.
		if ( null != m_groupHeaderView )
			m_groupHeaderView.updateConfig( c.get_GroupHeader() );
		if ( null != m_moreActionView )
			m_moreActionView.updateConfig( c.get_MoreAction() );
		if ( null != m_listStateIndicatorView )
			m_listStateIndicatorView.updateConfig( c.get_ListStateIndicator() );
		super.onUpdateConfig( cfg );
	}
}
