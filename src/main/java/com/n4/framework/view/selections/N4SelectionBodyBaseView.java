/*
 * Body of a selection that holds an option group container, an optional none-option view at the
 * top and an optional add-item action view at the end. It tracks a window of items through a start
 * index and a count. It caches the vertical span of its dynamic area, from the first grouping
 * child's top to the bottom placeholder's bottom, and uses that span to map viewport and view
 * positions into the area's coordinates. The cache is reset to -1 whenever measuring changes the
 * measured height, and the next query rebuilds it. A config update reaches the none-option and
 * add-item views only while they exist.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionBodyBaseType;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.fieldset.N4FieldSetContentView;
import com.n4.framework.view.impl.N4GroupingViewGroupView;
import com.n4.framework.view.impl.N4ScrollOffsetIncrementingViews;
import com.n4.framework.view.widget.N4FocusableNoneOptionView;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public abstract class N4SelectionBodyBaseView<VALUE, OPTION, ITEM_CONTAINER extends N4ViewGroup & N4SelectionItemContainer<VALUE, OPTION>, OPTION_GROUP extends N4GenericOptionGroupView<VALUE, OPTION, ITEM_CONTAINER>> extends N4FieldSetContentView
{
	//Tracked to calculate visible dyn views area for scrolling
	private int m_dynamicViewsRectTop = -1;
	/**
	 * When both top and bottom are -1 the span is not computed. Each reader checks for that and
	 * calls getDynamicViewsHeight first.
	 */
	private int m_dynamicViewsRectBottom = -1;
	
	private N4GenericOptionGroupContainerView<VALUE, OPTION, ITEM_CONTAINER, OPTION_GROUP> m_optionGroupContainerView;
	private N4FocusableNoneOptionView<OPTION> m_noneOptionView;
	private N4FocusableAddItemActionView m_addItemActionView;
	private N4ScrollPlaceholderView m_topPlaceholderView;
	private N4ScrollPlaceholderView m_bottomPlaceholderView;
	private N4ScrollOffsetIncrementingViews m_scrollOffsetIncrementingViews;
	/**
	 * getFirstVisibleItemIndex starts counting from this index.
	 */
	private int m_itemStartIndex;
	private int m_itemCount;
	
	public N4SelectionBodyBaseView(Context context, N4GenericOptionGroupContainerView<VALUE, OPTION, ITEM_CONTAINER, OPTION_GROUP> optionGroupContanerView)
	{
		super(context);
		m_optionGroupContainerView = optionGroupContanerView;
		addView(m_optionGroupContainerView);
	}
	
	public N4GenericOptionGroupContainerView<VALUE, OPTION, ?, ?> getOptionGroupContainerView()
	{
		return m_optionGroupContainerView;
	}

	/**
	 * Showing twice keeps a single view at index 0, and hiding when nothing is shown does nothing.
	 * The return value is the view after the change, which is null once hidden.
	 */
	public N4FocusableNoneOptionView<OPTION> showNoneOptionView(boolean show)
	{
		if(show)
		{
			if(m_noneOptionView == null)
			{
				m_noneOptionView = new N4FocusableNoneOptionView<OPTION>(getContext());
				addItem(m_noneOptionView, 0); //top most at the beginning of list
			}
		}
		else
		{
			if(m_noneOptionView != null)
			{
				// The field is cleared before removeItem, so getNoneOptionView already returns
				// null during the removal.
				N4FocusableNoneOptionView<OPTION> noneOptionViewTmp = m_noneOptionView;
				m_noneOptionView = null;
				removeItem(noneOptionViewTmp);
			}
		}
		
		return m_noneOptionView;
	}
	
	public N4FocusableNoneOptionView<OPTION> getNoneOptionView()
	{
		return m_noneOptionView;
	}
	
    /**
     * Same show and hide pattern as the none option, except the view is appended after the
     * existing items rather than placed first.
     */
    public N4FocusableAddItemActionView showAddItemActionView(boolean show)
    {
		if(show)
		{
			if(m_addItemActionView == null)
			{
				m_addItemActionView = new N4FocusableAddItemActionView(getContext());
				addItem(m_addItemActionView);
			}
		}
		else
		{
			if(m_addItemActionView != null)
			{
				N4FocusableAddItemActionView addItemActionViewTmp = m_addItemActionView;
				m_addItemActionView = null;
				removeItem(addItemActionViewTmp);
			}
		}
		
		return m_addItemActionView;
    }
    
    public N4FocusableAddItemActionView getAddItemActionView()
    {
        return m_addItemActionView;
    }
	
	public void setItemStartIndex(int itemStartIndex)
	{
		m_itemStartIndex = itemStartIndex;
	}
	
	public int getItemStartIndex()
	{
		return m_itemStartIndex;
	}
	
	public void setItemCount(int itemCount)
	{
		m_itemCount = itemCount;
	}
	
	public int getItemCount()
	{
		return m_itemCount;
	}

	public OPTION_GROUP createOptionGroupView()
	{
		return m_optionGroupContainerView.createOptionGroupView();
	}
	
	public void addOptionGroupView(N4ViewGroup optionGroupView, boolean addAsFirstItem)
	{
		if(addAsFirstItem)
			m_optionGroupContainerView.addItem(optionGroupView, 0);
		else
			m_optionGroupContainerView.addItem(optionGroupView);
	}
	
	/**
	 * Replacing the placeholder calls setSpace(-1, 0) on the old one. Passing the same instance
	 * again changes nothing.
	 */
	public void setTopPlaceholderView(N4ScrollPlaceholderView topPlaceholderView)
	{
		if(m_topPlaceholderView != topPlaceholderView)
		{
			//Hide old placeholder if exists
			if(m_topPlaceholderView != null)
				m_topPlaceholderView.setSpace(-1, 0);
			
			m_topPlaceholderView = topPlaceholderView;
		}
	}
	
	public N4ScrollPlaceholderView getTopPlaceholderView()
	{
		return m_topPlaceholderView;
	}

	public N4ScrollPlaceholderView getBottomPlaceholderView()
	{
		return m_bottomPlaceholderView;
	}
	
	public void setScrollOffsetIncrementingViews(N4ScrollOffsetIncrementingViews scrollOffsetIncrementingViews)
	{
		m_scrollOffsetIncrementingViews = scrollOffsetIncrementingViews;
	}

	public N4ScrollOffsetIncrementingViews getScrollOffsetIncrementingViews()
	{
		return m_scrollOffsetIncrementingViews;
	}
	
	public Rect getDynamicViewsViewportRect()
	{
		// The base viewport rect is shifted into dynamic-area coordinates and then clipped to the
		// area's height.
		Rect viewportRect = new Rect();
		super.calcViewportRect(viewportRect);
		if(-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom)
		{
			getDynamicViewsHeight();
		}
		if(-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom)
			viewportRect.intersect(viewportRect.left, 0, viewportRect.right, 0);
		else
		{
			// Example: a viewport from 300 to 700 with the area from 120 to 920 shifts to 180 to
			// 580, then clips against 0 to 800 and stays 180 to 580.
			viewportRect.set(viewportRect.left, 
							 viewportRect.top - m_dynamicViewsRectTop, 
							 viewportRect.right, 
							 viewportRect.bottom - m_dynamicViewsRectTop);
			
			viewportRect.intersect(viewportRect.left, 0, viewportRect.right, m_dynamicViewsRectBottom - m_dynamicViewsRectTop);
		}
		
		return viewportRect;
	}

	/**
	 * Top is the first grouping child's top; bottom is the bottom placeholder's bottom, or the top
	 * without a placeholder. With top 120 and bottom 920 the height is 800. With no grouping child
	 * it returns 0.
	 */
	public int getDynamicViewsHeight()
	{
		// The span is cached in the two fields. It is rebuilt only after onMeasureChildren resets
		// both to -1.
		if(-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom)
		{
			int childCount = getChildCount();
			// Only the first grouping child sets the top, because later ones fail the -1 check.
			for(int i = 0; i < childCount; ++i)
			{
				View childNode = getChildAt(i);
				if(childNode instanceof N4GroupingViewGroupView)
				{
					if(-1 == m_dynamicViewsRectTop)
						m_dynamicViewsRectTop = childNode.getTop();
				}
			}
			if(m_bottomPlaceholderView != null)
			{
				m_dynamicViewsRectBottom = m_bottomPlaceholderView.getBottom();
			}
			else
			{
				m_dynamicViewsRectBottom = m_dynamicViewsRectTop;
			}
		}
		
		int height = 0;
		if(-1 != m_dynamicViewsRectTop)
		{
			height = m_dynamicViewsRectBottom - m_dynamicViewsRectTop;
		}
		return height;
	}
	
	/**
	 * Returns the view's y position relative to this body, offset by the area top when that is
	 * known. Example: a view at y 450 with the area top at 120 gives 330. Without a grouping child
	 * the result is the raw 450.
	 */
	public int getDynamicViewsTopOfView(View optionGroupView)
	{
		int[] viewPos = new int[2];
		N4ViewHelper.calcViewPosInView(this, optionGroupView, viewPos);
		if(-1 == m_dynamicViewsRectTop && -1 == m_dynamicViewsRectBottom)
		{
			getDynamicViewsHeight();
		}
		if(-1 != m_dynamicViewsRectTop)
		{
			return viewPos[1] - m_dynamicViewsRectTop;
		}
		
		return viewPos[1];
	}
	
	/**
	 * Counts up from m_itemStartIndex, one step per selection item or list state indicator, across
	 * grouping children in order, stopping at the first visible one. If no item is visible, the
	 * result is the start index plus all counted items.
	 */
	public int getFirstVisibleItemIndex()
	{
		Rect visibleRect = new Rect();
		calcVisibleRect(visibleRect);
		int[] viewPos = new int[2];
		
		int firstVisibleItemIndex = m_itemStartIndex;
		boolean visible = false;
		int childCount = getChildCount();
		for(int i = 0; !visible && i < childCount; ++i)
		{
			View childNode = getChildAt(i);
			if(childNode instanceof N4GroupingViewGroupView)
			{
				N4ViewGroup itemContainer = ((N4GroupingViewGroupView)childNode).getItemContentView();
				int itemCount = itemContainer.getChildCount();
				for(int j = 0; j < itemCount; ++j)
				{
					View item = itemContainer.getChildAt(j);
					if(item instanceof N4SelectionItemView || item instanceof N4ListStateIndicatorView)
					{
						//An item counts as visible when its vertical center lies inside the visible rect
						N4ViewHelper.calcViewPosInView(this, item, viewPos);
						// Despite its name, itemBottom is the item's vertical center. For example,
						// a top at 200 with a height of 60 gives 230.
						int itemBottom = viewPos[1] + ((item.getBottom() - item.getTop()) / 2);
						visible = visibleRect.top <= itemBottom && itemBottom < visibleRect.bottom;
						
						if(visible)
						{
							break;
						}
						
						firstVisibleItemIndex++;
					}
				}
			}
		}
		return firstVisibleItemIndex;
	}
	
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
	{
		// Heights are compared before and after measuring. Only a change clears the cached span,
		// so the next query rebuilds it from the current child positions.
		int heightOld = getMeasuredHeight();
		
		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);

		int heightNew = getMeasuredHeight();
		if(heightOld != heightNew)
		{
			m_dynamicViewsRectTop = -1;
			m_dynamicViewsRectBottom = -1;
		}
	}
	
	@Override                 
	protected void onUpdateConfig(N4BoxType config)
	{
		N4SelectionBodyBaseType selectionBodyBaseConfig = (N4SelectionBodyBaseType)config;
		
		// The add-item and none-option configs are optional parts and are applied only to views
		// that exist. A view shown after this call is not configured by it.
		if(m_addItemActionView != null)
			m_addItemActionView.updateConfig(selectionBodyBaseConfig.opt_AddItemAction());
		
		m_optionGroupContainerView.updateConfig(selectionBodyBaseConfig.get_OptionGroupContainer());
		
		if(m_noneOptionView != null)
			m_noneOptionView.updateConfig(selectionBodyBaseConfig.opt_NoneOption());
		
		super.onUpdateConfig(config);
	}
}
