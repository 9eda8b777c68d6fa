/*
 * Wraps one scanner content view, built from the given barcode scan content, and makes it fill the
 * whole group. Measuring hands the parent's sizes to the child as exact sizes. Layout then places
 * the child at the origin with the full width and height.
 */
package com.n4.framework.view.widget.camera;

import android.content.Context;
import android.view.View;

import com.n4.android.view.scan.N4ScannerContentView;
import com.n4.framework.ui_api.ui.content.camera.BarcodeScanContent;
import com.n4.framework.view.N4ViewGroup;

public class N4BarcodeScanView extends N4ViewGroup 
{
	private BarcodeScanContent m_api;
	private N4ScannerContentView m_contentView;
	
	public N4BarcodeScanView(Context con, BarcodeScanContent api)
	{
		super(con);
		
		m_api = api;
		m_contentView = new N4ScannerContentView(con, m_api);
		addView(m_contentView);
	}
	
    public BarcodeScanContent getAPI()
    {
    	return m_api;
    }

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) 
	{
		// getSize ignores the spec's mode, so an AT_MOST spec of 500 still gives a child exactly
		// 500 wide, and an UNSPECIFIED spec uses whatever size it carries.
		int availableWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		int availableHeight = View.MeasureSpec.getSize(heightMeasureSpec);
		
		m_contentView.measure(
				View.MeasureSpec.makeMeasureSpec(availableWidth, View.MeasureSpec.EXACTLY), 
				View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY));

		super.setMeasuredDimension(availableWidth, availableHeight);
	}

	@Override
	protected void onLayoutChildren(int width, int height) 
	{
		m_contentView.layout(0, 0, width, height);
	}
	
	public static final boolean hasCameraSupport()
	{
		return N4ScannerContentView.hasCameraSupport();
	}
}
