/*
 * Flow layout that holds template-based list group views and sets each one up as it is added
 * directly to this container. A group may show a more-action view unless this container sits
 * inside one of three list view types. Group clicks are forwarded on, and groups get the group
 * section of the container config.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TemplateBasedListType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;

public class N4TemplateBasedListGroupContainerView extends N4FlowLayout implements N4OnActionClickListener
{
	N4TemplateBasedListGroupContainerView( Context ctx )
	{
		super( ctx );
	}

	@Override
	protected void onUpdateItemConfig( N4BoxType itemCfg, N4ViewHandler itemView )
	{
		// The cast assumes every item config here is a group container config; any other type
		// throws ClassCastException.
		N4TemplateBasedListType.N4GroupContainerConfig cfg = (N4TemplateBasedListType.N4GroupContainerConfig)itemCfg;
		if ( itemView instanceof N4TemplateBasedListGroupView )
			itemView.updateConfig( cfg.get_Group() );
		else
			super.onUpdateItemConfig( itemCfg, itemView );
	}
	
	public void onChildViewAdded( View parent, View child )
	{
		if ( this == parent && child instanceof N4TemplateBasedListGroupView )
		{
			boolean moreActionViewAllowed = true;
			ViewParent p = getParent();
			// Inside these three list types the flag stays false, so the group's
			// showMoreActionView never adds a more-action view.
			if ( p instanceof N4CreateActionTypeSelectionListView ||
				 p instanceof N4CurrentItemsListView ||
                 p instanceof N4SelectionOptionsListView )
				moreActionViewAllowed = false;
			N4TemplateBasedListGroupView v = (N4TemplateBasedListGroupView)child;
			v.setMoreActionViewAllowed( moreActionViewAllowed );
			v.setOnActionClickInternalListener( this );
		}
		super.onChildViewAdded( parent, child );
	}
	
	@Override
	public void onActionClick( View v )
	{
		forwardOnActionClick( v );
	}
}
