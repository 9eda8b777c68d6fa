/*
 * Main element of a template-based list row: a template box view that renders the row's item,
 * followed by a selection indicator and a selection handle. Optional rank and navigation
 * indicators are added on demand. setItem must run first: it stores the item and data provider and
 * gives the template box its config. The box is created with this object, which implements the
 * value provider interface, and asks it for the item and its template value. Clicks from the
 * template box and selection handle are forwarded on.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TemplateBasedListItemType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4SelectionHandleView;

public class N4TemplateBasedListItemMainElementView<T> extends N4FlowLayout implements N4PlatformTemplateValueProvider<T>, N4OnActionClickListener
{
	private T m_item;
	private N4PlatformTemplateBoxView m_templateView;
	private N4TemplateBasedListDataProvider<T> m_dataProvider;
	private N4SelectionHandleView m_selectionHandleView;
	private N4IconBoxView m_selectionIndicatorView;
	private N4RankIndicatorView m_rankdIndicatorView;
	private N4NavigationIndicatorView m_navigationIndicatorView;

	public N4TemplateBasedListItemMainElementView( Context ctx )
	{
		super( ctx );
		m_templateView = new N4PlatformTemplateBoxView( ctx, this );
		m_templateView.setOnActionClickInternalListener( this );
		addView( m_templateView );
		m_selectionIndicatorView = new N4IconBoxView( ctx );
		addView( m_selectionIndicatorView );
		m_selectionHandleView = new N4SelectionHandleView( ctx );
		m_selectionHandleView.setOnActionClickInternalListener( this );
		addView( m_selectionHandleView );
	}
	
	public void setItem( T item, N4TemplateBasedListDataProvider<T> dataProvider )
	{
		m_item = item;
		m_dataProvider = dataProvider;
		// A null dataProvider throws NullPointerException here.
		m_templateView.setTemplateConfig( dataProvider.getTemplateConfigFor( item ) );
		m_templateView.setTempateInvalid();
	}
	
	public T getItem()
	{
		return m_item;
	}

	public N4PlatformTemplateBoxView getValueTemplateView()
	{
		return m_templateView;
	}

	public N4SelectionHandleView getSelectionHandleView()
	{
		return m_selectionHandleView;
	}

	public N4IconBoxView getSelectionIndicatorView()
	{
		return m_selectionIndicatorView;
	}
	
	public N4RankIndicatorView showRankIndicatorView( boolean flag )
	{
		m_rankdIndicatorView = flag ?
			_addN4View( m_rankdIndicatorView, N4RankIndicatorView.class, 14, indexOfChild( m_templateView ) + 1 ) :
			_removeN4View( m_rankdIndicatorView );
		return m_rankdIndicatorView;
	}
	
	public N4RankIndicatorView getRankIndicatorView()
	{
		return m_rankdIndicatorView;
	}

	public N4NavigationIndicatorView showNavigationIndicatorView( boolean flag )
	{
		m_navigationIndicatorView = flag ?
			_addN4View( m_navigationIndicatorView, N4NavigationIndicatorView.class, 17, -1 ) :
			_removeN4View( m_navigationIndicatorView );
		return m_navigationIndicatorView;
	}
	
	public N4NavigationIndicatorView getNavigationIndicatorView()
	{
		return m_navigationIndicatorView;
	}

	@Override
	public void onActionClick( View v )
	{
		super.forwardOnActionClick( v );
	}

	@Override
	protected void onUpdateConfig( N4BoxType cfg )
	{
		N4TemplateBasedListItemType.N4MainElementConfig c = (N4TemplateBasedListItemType.N4MainElementConfig)cfg;
		m_templateView.updateConfig( c.get_Template() );
		// The optional indicators are reconfigured through _updateConfigN4View with the same
		// numbers their show methods pass, and the returned view is stored back.
		m_rankdIndicatorView = _updateConfigN4View( m_rankdIndicatorView, c, 14 );
		m_navigationIndicatorView = _updateConfigN4View( m_navigationIndicatorView, c, 17 );
		m_selectionIndicatorView.updateConfig( c.get_SelectionIndicator() );
		m_selectionHandleView.updateConfig( c.get_SelectionHandle() );
		super.onUpdateConfig( cfg );
	}

	@Override
	public T getTemplateOriginalValue()
	{
		return m_item;
	}

	@Override
	public Object convertTemplateOriginalToTemplateValue( T originalValue, String templateKey )
	{
		Object value = null;
		// Before setItem has supplied a provider the value is null. Otherwise getTemplateValueFor
		// wins, and getTemplateObjectFor, which returns the item itself by default, is the
		// fallback. templateKey is not used, so every key gets the same value.
		if ( null != m_dataProvider )
		{
			value = m_dataProvider.getTemplateValueFor( originalValue );
			if ( null == value )
				value = m_dataProvider.getTemplateObjectFor( originalValue );
		}
		return value;
	}
}
