/*
 * Flow layout that holds the field groups of a table output field set and makes all their visible
 * value views equally tall. Measuring first decides which output fields stay visible: a horizontal
 * table limits them by its column count and computes a column width, and any other table limits
 * them by its max row count. That pass only reruns after a child is added or removed or the flag
 * is set. Children are then measured with an unspecified height, the tallest value view's height
 * is given to every visible value view, and the children are measured again. For horizontal tables
 * each group is as wide as its visible field count times the column width.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

public class N4TableOutputFieldSetFieldGroupContainerView extends N4FlowLayout
{
	/**
	 * Width of one column in a horizontal table; it is computed in onMeasureChildren and read by
	 * getChildWidth.
	 */
	private int m_columnWidth;
	/**
	 * True when the visible-field pass must run at the next measure; starts true and is set again
	 * by each child add or remove.
	 */
	private boolean m_visibleViewsInvalid = true;

	public N4TableOutputFieldSetFieldGroupContainerView(Context context) 
	{
		super(context);
	}
	
	void setVisibleViewsInvalid(boolean visibleViewsInvalid) 
	{
		this.m_visibleViewsInvalid = visibleViewsInvalid;
	}
		
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onChildViewAdded(View parent, View child) 
	{
		this.m_visibleViewsInvalid = true;
		super.onChildViewAdded(parent, child);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onChildViewRemoved(View parent, View child) 
	{
		this.m_visibleViewsInvalid = true;
		super.onChildViewRemoved(parent, child);
	}

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler child)
    {
        if (child instanceof N4TableOutputFieldSetFieldGroupView)
        {
            N4TableOutputFieldSetType.N4ContentConfig.N4FieldGroupContainerConfig containerConfig = (N4TableOutputFieldSetType.N4ContentConfig.N4FieldGroupContainerConfig)config;
            child.updateConfig(containerConfig.get_FieldGroup());
            
        }
        else
        {
            super.onUpdateItemConfig(config, child);
        }
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) 
	{
		// Assumes this view sits in a N4TableOutputFieldSetContentView whose parent is a
		// N4TableOutputFieldSetView; any other parent makes the cast throw.
		N4TableOutputFieldSetView tableView = (N4TableOutputFieldSetView) ((N4TableOutputFieldSetContentView) getParent()).getParent();
		
		if (tableView instanceof N4HorizontalTableOutputFieldSetView)
		{
			int columns = ((N4HorizontalTableOutputFieldSetView)tableView).getColumns();

            int width = MeasureSpec.getSize(widthMeasureSpec);
			
            // Spacing between columns is taken off before dividing; e.g. width 1000, 3 columns and
            // spacing 20 give (1000 - 40) / 3 = 320.
            m_columnWidth = (width - ((columns-1)*getInterChildSpacing(getBoxConfig(), getViewOptions(), false)))/columns;
            
        	// validate visible views only when the children have changed 
            if (m_visibleViewsInvalid)
            {
    			int visibleViews = 0;
    	        int viewMax = getChildCount();
    	        for (int i=0;i<viewMax;++i)
            	{
    	            View w = getChildAt(i);
    	            if (w instanceof N4TableOutputFieldSetFieldGroupView)
    	            {
                    	// The running count passes from group to group, so the column limit
                    	// applies to all groups together and not to each group alone.
                    	visibleViews = ((N4TableOutputFieldSetFieldGroupView)w).checkVisibleOutputFieldView(columns, visibleViews);
    	            }
    	            else
    	            {
    	            	// Children that are not field groups are hidden.
    	            	w.setVisibility(GONE);
    	            }
            	}
    	        
                m_visibleViewsInvalid = false;
            }
		}
		else
		{
            if (m_visibleViewsInvalid)
            {
    	        // Non-horizontal tables use the table's max row count as the limit shared by all
    	        // groups.
    	        int maxRows = tableView.getMaxRows();

    	        int visibleViews = 0;
    	        int viewMax = getChildCount();
    	        for (int i=0;i<viewMax;++i)
            	{
    	            View w = getChildAt(i);
    	            if (w instanceof N4TableOutputFieldSetFieldGroupView)
    	            {
                    	visibleViews = ((N4TableOutputFieldSetFieldGroupView)w).checkVisibleOutputFieldView(maxRows, visibleViews);
    	            }
    	            else
    	            {
    	            	w.setVisibility(GONE);
    	            }
            	}
                m_visibleViewsInvalid = false;
            }
		}
		
		// reset the default height of the output field values before measuring
		for (int i=0;i<getChildCount();++i)
		{
		    View v = getChildAt(i);
		    if (v instanceof N4TableOutputFieldSetFieldGroupView)
		    {
		        N4TableOutputFieldSetFieldGroupView fieldSetView = (N4TableOutputFieldSetFieldGroupView)v;
		        // WRAP_CONTENT lets the first measure report each value view's natural height, not
		        // the height fixed by the previous measure.
		        fieldSetView.setOutputFieldViewDefaultHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		    }
		}

		N4ViewOptions viewOptions = getViewOptions();
		
	    // measure the children with an unspecified height, treating it as content height
		boolean oldOverruleUnspecifiedHeight = viewOptions.setOverruleUnspecifiedHeightAsContent(true);
		// The height size is kept but its mode becomes UNSPECIFIED, and the view option makes
		// layouts treat that as content height; the old option value is restored right after.
		super.onMeasureChildren(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.UNSPECIFIED));
		viewOptions.setOverruleUnspecifiedHeightAsContent(oldOverruleUnspecifiedHeight);
		
		// get max height of OutputFieldViews on multiple lines
		int maxHeight = 0;
        int viewMax = getChildCount();
        for (int i=0;i<viewMax;++i)
    	{
            View w = getChildAt(i);
            if (w instanceof N4TableOutputFieldSetFieldGroupView)
            {
            	// The running maximum passes through every group, so the result is the tallest
            	// visible value view across all groups.
            	maxHeight = ((N4TableOutputFieldSetFieldGroupView)w).getOutputFieldViewMaxMeasuredHeight(maxHeight);
            }
    	}

		// all N4OutputFieldViews have now the same default height
        for (int i=0;i<viewMax;++i)
    	{
            View w = getChildAt(i);
            if (w instanceof N4TableOutputFieldSetFieldGroupView)
            {
                // set adjusted height
            	((N4TableOutputFieldSetFieldGroupView)w).setOutputFieldViewDefaultHeight(maxHeight);
            }
    	}
		
        // Second measure with the caller's real spec, now that every visible value view has the
        // same default height.
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType config) 
	{
		N4TableOutputFieldSetView tableView = (N4TableOutputFieldSetView) ((N4TableOutputFieldSetContentView) getParent()).getParent();
		
		if (tableView instanceof N4HorizontalTableOutputFieldSetView)
		{
			if (child instanceof N4TableOutputFieldSetFieldGroupView)
			{
				// E.g. 2 visible fields and a column width of 320 give 640; children that are not
				// field groups get width 0.
				return ((N4TableOutputFieldSetFieldGroupView)child).getVisibleOutputFieldViews()*m_columnWidth;
			}
			else
			{
				return 0;
			}
		}
		else
		{
			return super.getChildWidth(child, viewOptions, config);
		}
	}
}
