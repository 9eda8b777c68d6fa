/*
 * Draws a percentage-based split as blocks placed side by side, each taking the horizontal slice
 * given by its start and end percentages. setData replaces all blocks with one block view per data
 * block. onMeasure works out each block's pixel width and stores it in the block; getChildWidth
 * hands that width back to the flow layout. onLayoutChildren then places each block at its start
 * percentage of the width.
 */
package com.n4.framework.view.grid.data;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitBlock;
import com.n4.framework.ui_api.ui.data.percentagebasedsplit.PercentageBasedSplitData;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PercentageBasedSplitGridItemValueType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

public class N4PercentageBasedSplitGridItemValueView extends N4FlowLayout
{
	private PercentageBasedSplitData m_data;

    public N4PercentageBasedSplitGridItemValueView(Context context)
    {
        super(context);
    }
    
    public void setData(PercentageBasedSplitData data)
    {
    	m_data = data;

    	// Old blocks are removed first so repeated calls don't pile up block views.
    	removeAllItems();
    	Context context = getContext();
    	
    	for (PercentageBasedSplitBlock block : data.blocks) 
    	{
			N4PercentageBasedSplitGridItemValueBlockView blockView = new N4PercentageBasedSplitGridItemValueBlockView(context);
			blockView.setData(block);
			addItem(blockView);
		}
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
    	N4ViewOptions viewOptions = getViewOptions();
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The view takes the full size offered by the parent's specs, and every block is measured
        // at exactly that height.
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Retrieves the number of child elements we have
    	int childCount = getChildCount();
        
        for (int i = 0; i < childCount; i++) 
        {
        	View childView = getChildAt(i);
        	// Only block views are sized here; any other child is left unmeasured by this loop.
        	if(!(childView instanceof N4PercentageBasedSplitGridItemValueBlockView))
        		continue;
        	
        	N4PercentageBasedSplitGridItemValueBlockView blockView = (N4PercentageBasedSplitGridItemValueBlockView) childView;
        	PercentageBasedSplitBlock data = blockView.getData();
        	
            // Width of the slice, rounded to the nearest pixel: a width of 300 with start 20 and
            // end 45 gives (300 * 25 + 50) / 100 = 75.
            int newWidth = (desiredWidth * (data.end - data.start) + 50) / 100;
            blockView.setMeasureWidth(newWidth);
            measureChild(viewOptions, blockView, newWidth, MeasureSpec.EXACTLY, desiredHeight, MeasureSpec.EXACTLY, null);
		}

        // Finally, call setMeasuredDimension to store our final measurements.
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }
    
    @Override
    public int getChildWidth(N4ViewHandler child, N4ViewOptions viewOptions, N4BoxType childConfig)
    {
    	// The flow layout receives the stored percentage width for blocks instead of a width
    	// computed from their content.
    	if(child instanceof N4PercentageBasedSplitGridItemValueBlockView)
    	{
    		N4PercentageBasedSplitGridItemValueBlockView blockView = (N4PercentageBasedSplitGridItemValueBlockView) child;
    		return blockView.getMeasureWidth();
    	}
    	
    	return super.getChildWidth(child, viewOptions, childConfig);
    }

    @Override
    protected void onLayoutChildren(int width, int height)
    {
        // Retrieves the number of child elements we have
    	int childCount = getChildCount();
        
        for (int i = 0; i < childCount; i++) 
        {
        	View childView = getChildAt(i);
        	if(!(childView instanceof N4PercentageBasedSplitGridItemValueBlockView))
        		continue;
        	
        	N4PercentageBasedSplitGridItemValueBlockView blockView = (N4PercentageBasedSplitGridItemValueBlockView) childView;
        	PercentageBasedSplitBlock data = blockView.getData();
        	
            // Left edge at the start percentage, rounded: start 20 of width 300 gives (6000 + 50)
            // / 100 = 60.
            int left = (data.start * width + 50) / 100;
            int top = 0;
            int right = blockView.getMeasuredWidth();
            int bottom = blockView.getMeasuredHeight();

        	setChildLayout(blockView, left, top, right, bottom);
		}
    }
    
    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler viewHandler)
    {
    	N4PercentageBasedSplitGridItemValueType config = (N4PercentageBasedSplitGridItemValueType) itemConfig;
    	
    	// Block views get the config's block sub-config; every other item falls back to the base
    	// handling.
    	if(viewHandler instanceof N4PercentageBasedSplitGridItemValueBlockView)
    		viewHandler.updateConfig(config.get_Block());
    	else
    		super.onUpdateItemConfig(itemConfig, viewHandler);
    }
}
