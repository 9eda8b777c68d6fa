/*
 * Selection item that renders its option through a template and has a separate selection handle.
 * The constructor builds the content box, registers this item as the template's value provider,
 * and wires template clicks to onItemClick and handle clicks to onItemHandleClick. The template
 * config comes from a provider function applied to the option. That config is reapplied and the
 * template is marked invalid on refresh, and also when setOption receives a different object. A
 * config update passes the content box part down before the base item handling.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionListBodyType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

import java.util.function.Function;

public class N4ListOptionGroupItemView<T> extends N4SelectionItemView<T> implements N4PlatformTemplateValueProvider<T>
{
	/**
	 * Maps an option to its template config. While it is null, option changes and refreshes leave
	 * the template config as it is.
	 */
	private Function<T, TemplateConfig<T>> m_templateConfigProvider;
	
	private N4ListOptionGroupItemContentBoxView m_contentBoxView;
	
	public N4ListOptionGroupItemView(Context context)
	{
		super(context);
		
		m_contentBoxView = new N4ListOptionGroupItemContentBoxView(context);
		// The template reads its value back through getTemplateOriginalValue, which returns the
		// current option.
		m_contentBoxView.getTemplateView().setTemplateValueProvider(this);
		m_contentBoxView.getTemplateView().setOnActionClickListener(new N4OnActionClickListener()
		{
			@Override
			public void onActionClick(View v) 
			{
				N4ListOptionGroupItemView.this.onItemClick();
			}
		});
		m_contentBoxView.getSelectionHandleView().setOnActionClickListener(new N4OnActionClickListener()
		{
			@Override
			public void onActionClick(View v) 
			{
				N4ListOptionGroupItemView.this.onItemHandleClick();
			}
		});
		addView(m_contentBoxView);
	}
	
	@Override
	protected boolean hasSelectionHandle()
	{
		return true;
	}
	
	/**
	 * Package-private. N4ListItemContainerView sets it when it creates the item.
	 */
	void setTemplateConfigProvider(Function<T, TemplateConfig<T>> templateConfigProvider)
    {
		m_templateConfigProvider = templateConfigProvider;
    }

	public N4ListOptionGroupItemContentBoxView getContentBoxView()
	{
		return m_contentBoxView;
	}

	@Override
	public void onRefresh(N4SelectionView<?, T> selectionView, N4SelectionBodyBaseView<?, T, ?, ?> selectionBodyBase)
	{
        // A refresh rebuilds the config from the current option even when the option did not
        // change. It then invalidates the template.
        if(m_templateConfigProvider != null)
        {
        	m_contentBoxView.getTemplateView().setTemplateConfig(m_templateConfigProvider.apply(getOption()));
        	m_contentBoxView.getTemplateView().setTempateInvalid();
        }
	}

    @Override
    public void setOption(T option)
    {
    	// This is a reference comparison. An equal but distinct option object still produces a new
    	// template config. Setting the same instance again does nothing, and super.setOption is
    	// not called either.
    	if(option != super.getOption())
    	{
	    	super.setOption(option);
	    	   
	        if(m_templateConfigProvider != null)
	        {
	        	m_contentBoxView.getTemplateView().setTemplateConfig(m_templateConfigProvider.apply(option));
	        	m_contentBoxView.getTemplateView().setTempateInvalid();
	        }
    	}
    }

    @Override
    public T getTemplateOriginalValue()
    {
    	return getOption();
    }
    
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig itemConfig = (N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig)config;
		
		m_contentBoxView.updateConfig(itemConfig.get_ContentBox());
		
		super.onUpdateConfig(config);
	}
}
