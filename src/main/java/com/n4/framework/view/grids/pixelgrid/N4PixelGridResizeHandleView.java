package com.n4.framework.view.grids.pixelgrid;

import android.content.Context;

import com.n4.framework.view.widget.N4IconBoxView;

// Icon box used as the resize handle of a pixel grid.

public class N4PixelGridResizeHandleView extends N4IconBoxView {
		
	//--------------------------------------------------------------------------
	// Construction.
	//--------------------------------------------------------------------------
	
	public N4PixelGridResizeHandleView(Context context) {
		// No setup beyond the icon box base. The subclass only gives the resize handle its own
		// type.
		super(context);
	}
}
