/*
 * Flow layout base that holds option group views and an optional collapsed selection block.
 * Subclasses create the block and the option group views. A request for the collection content
 * item height returns a cached value, which is recalculated only when the recalculate flag is set
 * or the width differs from the last one. addItem keeps option groups ahead of the collapsed
 * block.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestIntValueViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;

public abstract class N4OptionGroupContainerView extends N4FlowLayout
{
    /**
     * Cached answer for COLLECTION_CONTENT_ITEM_HEIGHT requests. It starts at -1.
     */
    private int m_calculatedItemTemplateHeight = -1;
    /**
     * Width that goes with the cached height. A request with another width forces a recalculation.
     */
    private int m_calculatedItemTemplateLastWidth = -1;
	/**
	 * It starts true, so the first height request recalculates.
	 */
	private boolean m_recalculateItemTemplateHeight = true;
	
	protected N4CollapsedSelectionBlockContainerView m_collapsedSelectionBlockContainerView;
	
	public N4OptionGroupContainerView(Context context)
	{
		super(context);
	}
	
	public abstract N4CollapsedSelectionBlockContainerView showCollapsedSelectionBlockContainerView(boolean show);
	
	public abstract N4ViewGroup createOptionGroupView();

	public N4CollapsedSelectionBlockContainerView getCollapsedSelectionBlockContainerView()
	{
		return m_collapsedSelectionBlockContainerView;
	}
	
	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo requestViewContextInfo) 
	{
		N4RequestViewContextInfo.ContextInfoType contextInfoType = requestViewContextInfo.getContextInfoType();
		
		if(N4RequestViewContextInfo.ContextInfoType.COLLECTION_CONTENT_ITEM_HEIGHT == contextInfoType)
		{
			// For this context type, the request carries the width in and the height back out
			// through the same value slot.
			N4RequestIntValueViewContextInfo requestWidthViewContextInfo = (N4RequestIntValueViewContextInfo)requestViewContextInfo;
			int width = requestWidthViewContextInfo.getValue();
	        if(m_recalculateItemTemplateHeight || width != m_calculatedItemTemplateLastWidth)
	        {
	        	calculateContentItemHeight(width);
	        }
	        
	        // The request is answered from the cache and true is returned, so the base class is
	        // not consulted.
	        requestWidthViewContextInfo.setValue(m_calculatedItemTemplateHeight);

	        return true;
		}
		return super.requestViewContextInfo(requestViewContextInfo);
	}

	@Override
	public void addItem(N4ViewHandler view, int index)
	{
		//Add before collapsed block for option group views
		if(view instanceof N4GenericOptionGroupView)
		{
			if(m_collapsedSelectionBlockContainerView != null)
			{
				int indexOfCollpasedBlock = indexOfChild(m_collapsedSelectionBlockContainerView);
				// Example: with the block at child index 3, a requested index of -1 or 5 becomes
				// 3, so the group lands just before the block, while 2 stays 2. If the block is
				// not a child of this layout, indexOfChild gives -1 and any index above -1 becomes
				// -1.
				if(-1 == index || index > indexOfCollpasedBlock)
					index = indexOfCollpasedBlock;
			}
		}
		
		super.addItem(view, index);
	}

	private void calculateContentItemHeight(int width)
	{
	}
}
