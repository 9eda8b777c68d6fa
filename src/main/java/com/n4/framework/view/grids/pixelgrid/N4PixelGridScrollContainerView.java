/*
 * A scroll container that owns a single pixel grid canvas and forwards grid setup to it. The
 * setAPI, grid size and pixel size calls pass straight through to the canvas. onUpdateConfig hands
 * the canvas its nested config before the base container applies the rest. The child is reported
 * as content-sized for both width and height.
 */
package com.n4.framework.view.grids.pixelgrid;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.grids.pixel.PixelGrid;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PixelGridType;
import com.n4.framework.view.N4ScrollContainerBaseView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;

// This class hosts the canvas of a pixel grid inside the scroll container provided by
// the N4ScrollContainerBaseView base class

public class N4PixelGridScrollContainerView<T> extends N4ScrollContainerBaseView {
		
	//--------------------------------------------------------------------------
	// Members.
	//--------------------------------------------------------------------------
	
	private N4PixelGridCanvasView<T> m_pixelGridCanvasView;
	
	//--------------------------------------------------------------------------
	// Construction.
	//--------------------------------------------------------------------------
	
	public N4PixelGridScrollContainerView(Context context) {
		super(context);
	
		// Created once here, and getPixelCanvasView returns this same instance.
		m_pixelGridCanvasView=new N4PixelGridCanvasView<T>(context);
		addView(m_pixelGridCanvasView);

		// Clips the canvas to the container's bounds as it scrolls.
		setClipChildren(true);
	}
		
	//--------------------------------------------------------------------------
	// Configuration APIs.
	//--------------------------------------------------------------------------
	
	public void setAPI(N4PixelGridView<T> pixelGridView,PixelGrid<T> pixelGrid ) {
		// Both arguments go to the canvas unchanged, and this container keeps no reference to
		// them.
		m_pixelGridCanvasView.setAPI(pixelGridView,pixelGrid);
	}
	
	public void setGridSize(int column,int rows) {
		m_pixelGridCanvasView.setGridSize(column,rows);
	}
	
	public void setPixelSize(ItemSize3 pixelSize) {
		m_pixelGridCanvasView.setPixelSize(pixelSize);
	}
	
	public N4PixelGridCanvasView<T> getPixelCanvasView() {
		return m_pixelGridCanvasView;
	}
	
	// --------------------------------------------------------------------------
	// Configuration
	// --------------------------------------------------------------------------

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4PixelGridType.N4ScrollContainerConfig box=(N4PixelGridType.N4ScrollContainerConfig)boxType;
		// The canvas takes the nested Canvas config, and the base class then applies the scroll
		// container settings.
		m_pixelGridCanvasView.updateConfig(box.get_Canvas());		
				
		super.onUpdateConfig(box);
	}
	
	//--------------------------------------------------------------------------
	// Scrollable view APIs.
	//--------------------------------------------------------------------------

	// Children are sized to their content (-2).
	
	@Override
	public int getChildWidth(N4ViewHandler viewHandler, N4ViewOptions viewOptions, N4BoxType boxType) {
		// -2 is Android's WRAP_CONTENT value, returned whatever the handler, options or box type.
		return -2;
	}

	@Override
	public int getChildHeight(N4ViewHandler viewHandler, N4ViewOptions viewOptions, N4BoxType boxType) {
		return -2;
	}	
}
