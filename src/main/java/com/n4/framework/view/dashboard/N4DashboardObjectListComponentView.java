/*
 * Shows the objects from an ObjectListComponent's delegate as images in a dashboard tile. When
 * data arrives, the iterable is copied into m_items and this view registers as the image list's
 * image source. The image list then pulls the count and each image view back through
 * getTotalImageCount and getImageAt. Each image view carries its object, so a click passes through
 * onActionClick to the delegate. Empty data clears m_items and detaches the source while the
 * content stays visible. Single objects and the empty state can be activated, but the tile as a
 * whole cannot.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.components.objectlist.ObjectListComponent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardObjectListComponentType;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;

import java.util.ArrayList;

public class N4DashboardObjectListComponentView<T> extends N4DashboardComponentBaseView<Iterable<T>> implements N4ImageListValueImageAccess
{
	private ObjectListComponent<T> m_api = null;
	private N4DashboardObjectListComponentContentView m_contentView = null;
	/**
	 * Snapshot of the objects last shown, indexed by getImageAt. It is null before any data and
	 * after empty data.
	 */
	private ArrayList<T> m_items = null;
	
	public N4DashboardObjectListComponentView(Context context)
	{
		super(context);
		
		// Create content view
		m_contentView = new N4DashboardObjectListComponentContentView(context);
		// Stays hidden until data or empty data is shown.
		m_contentView.setViewVisibility(View.GONE);
		addView(m_contentView);
	}
	
	public void setAPI(ObjectListComponent<T> api)
	{
		m_api = api;
		
		handleAPI();
	}

	@Override
	protected Promise<Iterable<T>, ?> onRequestData()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.getObjects(m_api);
		else
			return null;
	}

	@Override
	protected void onShowData(Iterable<T> itemList)
	{
		N4ImageListValueView imageListView = m_contentView.getImageListView();
		
		// A fresh list replaces the old one, so image indexes always refer to the latest data. An
		// empty iterable gives a list of size 0.
		m_items = new ArrayList<T>();
		
		for (T item : itemList)
			m_items.add(item);
		
		imageListView.setImageListValueImageAccess(this);
		
		m_contentView.setViewVisibility(View.VISIBLE);
	}

	@Override
	protected void onHideData()
	{
		m_contentView.setViewVisibility(View.GONE);
	}
	
	@Override
	protected void setComponentActionable(Boolean actionable)
	{
		m_contentView.setActionable(actionable);
	}
	
	@Override
	protected boolean canActivateEmptyComponent()
	{
		if (m_api != null && m_api.delegate != null)
			return m_api.delegate.canActivateEmptyComponent(m_api);
		else
			return false;
	}

	@Override
	protected void onEmptyComponentActivated()
	{
		if (m_api != null && m_api.delegate != null)
			m_api.delegate.handleEmptyComponentActivation(m_api);
	}
	
	@Override
	protected void onShowEmptyData()
	{
		m_items = null;
		m_contentView.setViewVisibility(View.VISIBLE);
		m_contentView.getImageListView().setImageListValueImageAccess(null);
	}
	
	@Override
	public int getDefaultHeight()
	{
		return LayoutParams.WRAP_CONTENT;
	}
	
	public int getTotalImageCount(N4ImageListValueView imageListView)
	{
		// Zero while no data is held, so the image list asks for no images.
		return (m_items != null ? m_items.size() : 0);
	}
	
	public N4ImageListValueImageView getImageAt(N4ImageListValueView imageListView, int index)
	{
		// An index past the end, or no component set, yields a placeholder. For example, index 3
		// with two items gives a placeholder.
		if (m_items != null && index < m_items.size() && m_api != null)
		{
			T object = m_items.get(index);
			
			N4ImageListValueImageView imageView = imageListView.createImageListValueImageView(m_api.delegate.getImageForObject(m_api, object));
			
			imageView.setData(object);
			
			// Only objects the delegate allows to activate get this view as their click listener;
			// the others are marked not actionable.
			if (m_api.delegate.canActivateObject(m_api, object))
			{
				imageView.setOnActionClickInternalListener(this);
				imageView.setActionable(true);
			}
			else
			{
				imageView.setActionable(false);
			}
			
			return imageView;
		}
		else
		{
			return imageListView.createPlaceHolderImageBoxView();
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onActionClick(View v)
	{
		if (v instanceof N4ImageListValueImageView)
		{
			if (m_api != null)
			{
				Object data = ((N4ImageListValueImageView)v).getData();
				
				// The delegate is asked again at click time rather than relying on the flag set
				// when the image was built.
				if (m_api.delegate.canActivateObject(m_api, (T)data))
					m_api.delegate.handleObjectActivation(m_api, (T)data);
			}
		}
		else
		{
			super.onActionClick(v);
		}
	}
	
	@Override
	public void onUpdateConfig(N4BoxType box)
	{
		N4DashboardObjectListComponentType type = (N4DashboardObjectListComponentType)box;
		
		m_contentView.updateConfig(type.get_ObjectList());
		
		super.onUpdateConfig(box);
	}

	@Override
	protected boolean canActivateComponent()
	{
		return false;
	}

	@Override
	protected void onComponentActivated()
	{
		// Not supported
	}
}
