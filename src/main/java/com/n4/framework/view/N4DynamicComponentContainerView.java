/*
 * Hosts one component view inside a flow layout, sizes it from a content size config, and answers
 * width and grid queries for dynamic root logic. onUpdateConfig reads the element, derives the
 * initial, minimum, maximum and scale values, and resets the calculated width. It then calls
 * setContentSizeConfig, which pushes the matching component config into the hosted view, and
 * updates the base class last. setComponentViewAPI swaps the child and, for two config keys,
 * creates a notification overlay helper; all overlay calls forward to that helper and do nothing
 * without it.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4ContentSizeRangeType;
import com.n4.framework.uidl.generated.N4DynamicComponentContainerType;
import com.n4.framework.uidl.generated.N4DynamicRootViewElementTrait;
import com.n4.framework.uidl.generated.N4Margin;
import com.n4.framework.uidl.generated.N4Padding;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerHelper;
import com.n4.framework.view.notifications.N4NotificationOverlayView;

public class N4DynamicComponentContainerView extends N4FlowLayout
		implements N4NotificationOverlayContainerAPI, N4DynamicRootViewElementTraitAPI
{
	/**
	 * The hosted component; its view is a child of this layout, and its config key selects its
	 * entry in the content size config's components.
	 */
	private N4ComponentViewAPI m_componentViewAPI;

	/**
	 * Null until setContentSizeConfig first runs; while null, component configs are not pushed and
	 * grid and content size queries fall through to the base class.
	 */
	private N4ContentSizeConfig m_detectedContentSizeConfig;

	/**
	 * Exists only while the current component's key is 4 or 5, and is dropped when that component
	 * is replaced.
	 */
	private N4NotificationOverlayContainerHelper m_notificationHelper;

	/**
	 * Read from the element in onUpdateConfig; it selects both the content size config and the
	 * size range from the view options.
	 */
	private int m_contentSizeEnum;

	/**
	 * Scaled; it is the element's own initial width if positive, otherwise the range's optimum
	 * width plus two grid margins when grid margins are on.
	 */
	private int m_initialWidth;

	/**
	 * Scaled margin applied on each side only while m_useGridMargins is set.
	 */
	private int m_gridMargin = 0;

	/**
	 * Width that the universal grid column calculation divides; onUpdateConfig resets it to the
	 * initial width.
	 */
	private int m_calculatedWidth;

	/**
	 * Here and in the next two fields, -1 means not configured, matching the interface's "less
	 * than 0" contract.
	 */
	private int m_dynScaleFactor = -1;

	private int m_dynMinWidth = -1;

	private int m_dynMaxWidth = -1;
	
	/**
	 * Lets getDefaultWidth tell an explicit setCalculatedWidth apart from the reset done in
	 * onUpdateConfig.
	 */
	private boolean m_isCalculatedWidthWasCalled;
	
	private boolean m_useGridMargins;

	private int m_initialNumberOfGridUnits = 1;

	public N4DynamicComponentContainerView(Context context)
	{
		super(context);
	}

	public void setComponentViewAPI(final N4ComponentViewAPI componentViewAPI)
	{
		// Assigning the same component again does nothing, so its view is not removed and
		// re-added.
		if (m_componentViewAPI != componentViewAPI)
		{
			if (null != m_componentViewAPI)
			{
				// The old view and any overlay helper are removed before the new component is
				// attached, so a helper never outlives its component.
				removeView(m_componentViewAPI.getComponentView());

				if (null != m_notificationHelper)
				{
					m_notificationHelper.removeObjectActivityNotification();
					m_notificationHelper = null;
				}
			}

			m_componentViewAPI = componentViewAPI;

			if (null != m_componentViewAPI)
			{
				int componentConfigKey = m_componentViewAPI.getComponentConfigKey();

				// Without a detected config the new component is left as is; a later
				// setContentSizeConfig pushes its config.
				if (null != m_detectedContentSizeConfig)
				{
					N4ContentSizeConfig.N4ComponentsConfig configs = m_detectedContentSizeConfig.get_Components();
					N4UIDLResourceElement componentResourceElement = (N4UIDLResourceElement) configs
							.get(componentConfigKey);

					m_componentViewAPI.updateConfig(componentResourceElement);
				}

				addView(m_componentViewAPI.getComponentView());

				// Only these component config keys get a notification overlay helper
				if (4 == componentConfigKey || 5 == componentConfigKey)
				{
					m_notificationHelper = new N4NotificationOverlayContainerHelper();
				}
			}
		}
	}

	public N4ComponentViewAPI getComponentViewAPI()
	{
		return m_componentViewAPI;
	}

	/**
	 * Get the N4ComponentsConfig from the currently detected
	 * N4ContentSizeConfig.
	 * 
	 * @return The N4ComponentsConfig if it can be detected, null otherwise.
	 */
	protected N4ContentSizeConfig.N4ComponentsConfig getComponentConfig()
	{
		N4ContentSizeConfig.N4ComponentsConfig config = null;
		
		if (null != m_detectedContentSizeConfig)
		{
			config = m_detectedContentSizeConfig.get_Components();
		}
		
		return config;
	}

	public int getContentSizeEnum()
	{
		return m_contentSizeEnum;
	}

	public void setCalculatedWidth(int calculatedWidth)
	{
		m_calculatedWidth = calculatedWidth;
		m_isCalculatedWidthWasCalled = true;
	}

	public int getCalculatedWidth()
	{
		return m_calculatedWidth;
	}

	public int getInitialNumberOfGridUnits()
	{
		return m_initialNumberOfGridUnits;
	}

	/**
	 * Sums the horizontal margins from the component up to (excluding) the
	 * fence, plus the horizontal paddings of the ancestors, and scales the
	 * result.
	 */
	public static int getFixWidth(N4BoxType component, N4BoxType fence, N4ViewOptions viewOptions)
	{
		// The component's own padding is skipped, ancestors add padding and margin, and the fence
		// itself adds nothing. Example: component margins 4+4, parent padding 2+2 and margin 1+1,
		// fence is the grandparent: 8+4+2 = 14 before scaling.
		int accum = 0;
		N4BoxType current = component;
		while (current != null && current != fence)
		{
			if (current != component)
			{
				N4Padding padding = current.get_padding();
				accum += padding.getLeft() + padding.getRight();
			}

			N4Margin margin = current.get_margin();
			accum += margin.getLeft() + margin.getRight();

			current = (N4BoxType) current.getParent();
		}

		return viewOptions.scale(accum);
	}


	/**
	 * Same walk as getFixWidth, then adds the component's own value under key 0 when present.
	 */
	public static int getFixTotalWidth(N4BoxType component, final N4BoxType fence,
			N4ViewOptions viewOptions)
	{
		int accum = 0;
		N4BoxType current = component;
		while (current != null && current != fence)
		{
			if (current != component)
			{
				N4Padding padding = current.get_padding();
				accum += padding.getLeft() + padding.getRight();
			}

			N4Margin margin = current.get_margin();
			accum += margin.getLeft() + margin.getRight();

			current = (N4BoxType) current.getParent();
		}

		if (component.has(0))
		{
			int width = component.getInt(0);

			// A value of 0 or less adds nothing, so the result is then the same as getFixWidth.
			if (width > 0)
			{
				accum += width;
			}
		}

		return viewOptions.scale(accum);
	}

	/**
	 * To determine if a N4BoxType is a dynamic element.
	 */
	public static boolean isDynamicElement(N4BoxType boxType)
	{
		// Both conditions must hold; a trait element without runtime value 0 is not dynamic.
		if (boxType instanceof N4DynamicRootViewElementTrait)
		{
			if (boxType.hasRuntime(0))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Set the N4ContentSizeConfig to be used to configure the
	 * N4ComponentViewAPI.
	 * 
	 * @param contentSizeConfig
	 */
	public void setContentSizeConfig(N4ContentSizeConfig contentSizeConfig)
	{
		// Compared by identity, so passing the same config again does not push it to the component
		// a second time.
		if (m_detectedContentSizeConfig != contentSizeConfig)
		{
			m_detectedContentSizeConfig = contentSizeConfig;

			if (m_componentViewAPI != null)
			{
				m_componentViewAPI.updateConfig((N4UIDLResourceElement) contentSizeConfig.get_Components()
						.get(m_componentViewAPI.getComponentConfigKey()));
			}
		}
		
		// Recomputed on every call, even when the config object is unchanged.
		if (m_useGridMargins)
		{
			m_gridMargin = getViewOptions().scale(contentSizeConfig.get_gridMargin());
		}
	}

	@Override
	public int getInitialWidth()
	{
		return m_initialWidth;
	}

	@Override
	public int getDynamicScaleFactor()
	{
		return m_dynScaleFactor;
	}

	@Override
	public int getDynamicMinWidth()
	{
		return m_dynMinWidth;
	}

	@Override
	public int getDynamicMaxWidth()
	{
		return m_dynMaxWidth;
	}

	@Override
	public int getDefaultWidth()
	{
		// Returns -1 until setCalculatedWidth is called after the latest onUpdateConfig.
		if (m_isCalculatedWidthWasCalled)
		{
			return m_calculatedWidth;
		}
		else
		{
			return -1;			
		}
	}

	@Override
	public boolean isChildMeasurementOrLayoutNecessary(View child, boolean isLayoutPass)
	{
		// The flag is set only inside this class's onMeasure, so overlay views are skipped by the
		// base pass there and measured by the helper afterwards.
		if (m_measureOrLayoutBase && null != m_notificationHelper)
		{
			if (m_notificationHelper.isNotificationOverlayView(child))
			{
				return false;
			}
		}

		return super.isChildMeasurementOrLayoutNecessary(child, isLayoutPass);
	}

	private boolean m_measureOrLayoutBase;

	@Override
	protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		m_measureOrLayoutBase = true;

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		m_measureOrLayoutBase = false;

		if (null != m_notificationHelper)
		{
			final N4ViewOptions viewOptions = getViewOptions();

			// The helper gets grid margin plus gutter for the first two insets and the gutter
			// alone for the last two.
			final int gutterWidth = viewOptions.scale(m_detectedContentSizeConfig.get_gutterWidth());
			int gridMargin = m_useGridMargins ? m_gridMargin : 0;
			
			m_notificationHelper.measure(widthMeasureSpec, heightMeasureSpec, gridMargin + gutterWidth,
					gridMargin + gutterWidth, gutterWidth, gutterWidth);
		}
	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo requestViewContextInfo)
	{
		final N4RequestViewContextInfo.ContextInfoType contextInfoType = requestViewContextInfo.getContextInfoType();
		
		// Grid and content size queries are answered only once a config is detected.
		if (null != m_detectedContentSizeConfig)
		{
			if (N4RequestViewContextInfo.ContextInfoType.CONTENT_SIZE_CONFIG == contextInfoType)
			{
				N4RequestContentSizeConfigViewContextInfo contentSizeConfigViewContextInfo = (N4RequestContentSizeConfigViewContextInfo) requestViewContextInfo;
				contentSizeConfigViewContextInfo.setContentSizeConfig(m_detectedContentSizeConfig);
				
				return true;
			}
			else if (N4RequestViewContextInfo.ContextInfoType.UNIVERSAL_GRID == contextInfoType)
			{
				N4RequestUniversalGridViewContextInfo universalGridViewContextInfo = (N4RequestUniversalGridViewContextInfo) requestViewContextInfo;
				
				N4ViewOptions viewOptions = getViewOptions();
				int gutterWidth = viewOptions.scale(m_detectedContentSizeConfig.get_gutterWidth());
				int gridMargin = 0;
				
				if (m_useGridMargins)
				{
					gridMargin = m_gridMargin;					
				}
				
				// Example: width 1000, grid margin 20, 4 units, gutter 16: (1000-40) - 3*16 = 912,
				// and 912/4 = 228; integer division drops any remainder.
				final int columnWidth = ((m_calculatedWidth - gridMargin - gridMargin)
						- ((m_detectedContentSizeConfig.get_numberOfGridUnits()-1) * gutterWidth))
							/ m_detectedContentSizeConfig.get_numberOfGridUnits();
				
				universalGridViewContextInfo.setValues(columnWidth, gutterWidth, gridMargin, gridMargin); 
				
				return true; 
			}
		}
		
		if (N4RequestViewContextInfo.ContextInfoType.GET_FIRST_FOCUSABLE_VIEW == contextInfoType)
		{
			// This query is always reported as handled with no view, so it never reaches the base
			// class.
			N4RequestFirstFocusableViewContextInfo getFirstFocusableViewViewContextInfo = (N4RequestFirstFocusableViewContextInfo) requestViewContextInfo;
			getFirstFocusableViewViewContextInfo.setFirstFocusableView(null);

			return true;
		}
		
		return super.requestViewContextInfo(requestViewContextInfo);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			// On touch down a text edit component gets editor focus, and normal touch handling
			// still follows.
			if (m_componentViewAPI instanceof N4TextEditContentView)
			{
				((N4TextEditContentView)m_componentViewAPI).requestFocusForEditorEditView();
			}
		}

		return super.onTouchEvent(event);
	}

	@Override
	protected void onUpdateConfig(N4BoxType element)
	{
		N4DynamicComponentContainerType dynamicComponentContainerType = (N4DynamicComponentContainerType) element;

		N4ViewOptions viewOptions = getViewOptions();

		// Reset first so values from a previously applied element cannot carry over.
		m_initialWidth = 0;
		m_useGridMargins = false;

		m_contentSizeEnum = dynamicComponentContainerType.get_contentSize();

		if (dynamicComponentContainerType.has(12))
		{
			m_initialWidth = viewOptions.scale(dynamicComponentContainerType.get_initialWidth());
		}

		N4ContentSizeConfig contentSizeConfig = viewOptions.getContentSizeConfig(m_contentSizeEnum);
		
		// Read from the config for this element's content size, before the grid margin decision
		// below.
		m_initialNumberOfGridUnits = contentSizeConfig.get_numberOfGridUnits();
	
		N4ContentSizeRangeType contentSizeRangeType = viewOptions.getContentSizesRangeType(m_contentSizeEnum);

		// Grid margins are used only when the element both has the value and sets it to true.
		if (dynamicComponentContainerType.has(11)
				&& dynamicComponentContainerType.get_useGridMargin())
		{
			m_useGridMargins = true;
			m_gridMargin = viewOptions.scale(contentSizeConfig.get_gridMargin());
		}

		// The element's width did not apply, so the range's optimum width is used.
		if (m_initialWidth <= 0)
		{
			m_initialWidth = viewOptions.scale(contentSizeRangeType.get_optimumWidth());
			
			if (m_useGridMargins)
			{
				m_initialWidth += (m_gridMargin * 2);
			}
		}

		// Each of these three values is -1 when the element lacks it; minimum and maximum are
		// scaled, the factor is not.
		m_dynScaleFactor = dynamicComponentContainerType.has(13)
				? dynamicComponentContainerType.get_scaleFactor() : -1;
		m_dynMinWidth = dynamicComponentContainerType.has(14)
				? viewOptions.scale(dynamicComponentContainerType.get_minWidth()) : -1;
		m_dynMaxWidth = dynamicComponentContainerType.has(15)
				? viewOptions.scale(dynamicComponentContainerType.get_maxWidth()) : -1;

		// Clearing the flag makes getDefaultWidth return -1 until the width is set again from
		// outside.
		m_calculatedWidth = m_initialWidth;
		m_isCalculatedWidthWasCalled = false;
		
		// Runs before the content size config is pushed and before the base class update, which
		// this method calls last.
		if (null != m_notificationHelper)
		{
			m_notificationHelper.updateNotificationOverlay(element);
		}

		// ********************************************************
		// Update Content Size Config
		// ********************************************************
		setContentSizeConfig(contentSizeConfig);

		// ********************************************************
		// Update base class at the end
		// ********************************************************
		super.onUpdateConfig(element);
	}

	// **********************************************
	//
	// N4NotificationOverlayContainerAPI
	//
	// **********************************************

	@Override
	public void setObjectActivityNotification(N4NotificationOverlayView notificationView)
	{
		if (null != m_notificationHelper)
		{
			// This view is passed as both container arguments.
			m_notificationHelper.setObjectActivityNotification(notificationView, this, this);
		}
	}

	@Override
	public void removeObjectActivityNotification()
	{
		if (null != m_notificationHelper)
		{
			m_notificationHelper.removeObjectActivityNotification();
		}
	}

	@Override
	public void setNotificationOverlay(N4NotificationOverlayView notificationView)
	{
		if (null != m_notificationHelper)
		{
			m_notificationHelper.setNotificationOverlay(notificationView, this, this);
		}
	}

	@Override
	public void removeNotificationOverlay()
	{
		if (null != m_notificationHelper)
		{
			m_notificationHelper.removeNotificationOverlay();
		}
	}

	@Override
	public void updateNotificationOverlay()
	{
		if (null != m_notificationHelper)
		{
			// Uses the box config currently applied to this view.
			m_notificationHelper.updateNotificationOverlay(getBoxConfig());
		}
	}

}
