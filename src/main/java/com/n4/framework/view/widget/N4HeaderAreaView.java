package com.n4.framework.view.widget;

import android.content.Context;
import android.graphics.Canvas;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DeviceContextConfig;
import com.n4.framework.uidl.generated.N4HeaderAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ScrollContainerView;

/**
 * Flow layout for the header area, which can draw a scroll edge line
 * once a scroll edge configuration is set.
 */
public class N4HeaderAreaView
extends N4FlowLayout
{
	// ********************************************************************************
	// Private fields
	// ********************************************************************************
	/**
	 * The forAxis attribute value of the header area configuration.
	 */
	private int m_forAxis;
	
	/**
	 * The scroll edge configuration (for drawing the scroll edge indicator line).
	 */
	private N4DeviceContextConfig.N4ScrollingConfig m_scrollEdgeConfig;

	// ********************************************************************************
	// Public constructors
	// ********************************************************************************
	/**
	 * Constructs an instance of this {@link N4HeaderAreaView}.
	 * 
	 * @param context The context in which to embed this {@link N4HeaderAreaView}.
	 */
	public N4HeaderAreaView(Context context)
	{
		// Nothing is drawn until a scroll edge config arrives, because showScrollEdgeLine is what
		// enables drawing.
		super(context);
	}

	// ********************************************************************************
	// Public methods
	// ********************************************************************************
	/**
	 * @return		The forAxis attribute of the header area configuration.
	 */
	public int getForAxis()
	{
		// This stays 0 until the first config update.
		return m_forAxis;
	}

	/**
	 * Show the scroll edge config for visually hinting the user regarding
	 * continued scroll or end of scroll.
	 * 
	 * @param config The scroll edge indicator configuration.
	 */
	public void showScrollEdgeLine(N4DeviceContextConfig.N4ScrollingConfig config)
	{
		// Passing the same instance again does nothing. Passing null after a config clears it, but
		// drawing stays enabled.
		if (m_scrollEdgeConfig != config)
		{
			m_scrollEdgeConfig = config;

			// drawing is only enabled once a scroll edge config is set.
			setWillNotDraw(false);
			invalidate();
		}
	}

	// ********************************************************************************
	// Protected methods (also to ease overriding)
	// ********************************************************************************
	/**
	 * @see android.view.View#dispatchDraw(Canvas canvas)
	 */
	@Override
	public void dispatchDraw(Canvas canvas)
	{
		// Children are drawn first, so the edge line ends up on top of them.
		super.dispatchDraw(canvas);
		// draw the edge hint.
		N4ScrollContainerView.drawScrollEdge(this, canvas, false, true, m_scrollEdgeConfig);
	}

	/**
	 * @see com.n4.framework.view.N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The value is stored before the base update runs, so getForAxis already returns the new
		// value during it. The config must be an N4HeaderAreaType.
		m_forAxis = ((N4HeaderAreaType) config).get_forAxis();

		super.onUpdateConfig(config);
	}
}
