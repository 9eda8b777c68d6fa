/*
 * A flow layout that hosts a component view set through setComponentViewAPI and answers child
 * context requests from a content size config. onUpdateConfig resolves that config and the scaled
 * grid margin. setComponentViewAPI swaps the hosted view and pushes to it the matching component
 * config entry. requestViewContextInfo returns the config and derives universal grid values from
 * the measured width. getChildHeight applies a fixed height once one has been set.
 */
package com.n4.framework.view;

import android.content.Context;

import com.n4.framework.uidl.N4UIDLResourceElement;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4StaticComponentContainerType;

@SuppressWarnings("UnusedDeclaration")
public class N4StaticComponentContainerView  extends N4FlowLayout
{
	private N4ContentSizeConfig m_contentSizeConfig;		//the references to config
	private N4ComponentViewAPI m_componentViewAPI;			//the reference to the component mainview
	private int m_gridMargins;
	/**
	 * -1 means there is no fixed height; any other value, including 0, replaces the child height
	 * in getChildHeight.
	 */
	private int m_componentViewHeight = -1;					//fixed height by parent

	/**
	 * @param context the context
	 */
	public N4StaticComponentContainerView(Context context)
	{
		super(context);
	}

	/*
	 * Returns reference to component view
	 */
	public N4ComponentViewAPI getComponentViewAPI()
	{
		return m_componentViewAPI;
	}

	/**
	 * Sets the referenced view for this component
	 *
	 * @param componentViewAPI the component view
	 */
	public void setComponentViewAPI(N4ComponentViewAPI componentViewAPI)
	{
		// Passing the same instance does nothing, so the view is not removed and re-added; passing
		// null detaches the current view and leaves none in place.
		if(m_componentViewAPI != componentViewAPI)
		{
			if(m_componentViewAPI != null)
			{
				removeView(m_componentViewAPI.getComponentView());
			}

			m_componentViewAPI = componentViewAPI;
			if(m_componentViewAPI != null)
			{
				//update config again
				if(m_contentSizeConfig != null)
				{
					// The entry is looked up by the component's own config key and pushed before
					// the view is added; if no config has been resolved yet, onUpdateConfig pushes
					// it later.
					m_componentViewAPI.updateConfig((N4UIDLResourceElement) m_contentSizeConfig.get_Components().get(m_componentViewAPI.getComponentConfigKey()));
				}

				addView(m_componentViewAPI.getComponentView());
			}
		}
	}

	public N4ContentSizeConfig getContentSizeConfig()
	{
		return m_contentSizeConfig;
	}

	protected N4ContentSizeConfig.N4ComponentsConfig getComponentConfig()
	{
		if(m_contentSizeConfig != null)
		{
			return m_contentSizeConfig.get_Components();
		}

		return null;
	}

	public void setComponentViewHeight(int componentViewHeight)
	{
		m_componentViewHeight = componentViewHeight;
	}

	public int getComponentViewHeight()
	{
		return m_componentViewHeight;
	}

	@Override
	public int getChildHeight(N4ViewHandler childView, N4ViewOptions context, N4BoxType childData)
	{
		if(-1 != m_componentViewHeight)
		{
			return m_componentViewHeight;
		}

		return super.getChildHeight(childView, context, childData);
	}

	@Override
	public boolean requestViewContextInfo(N4RequestViewContextInfo contextInfo)
	{
		if(m_contentSizeConfig != null)
		{
			N4RequestViewContextInfo.ContextInfoType eType = contextInfo.getContextInfoType();
			if(N4RequestViewContextInfo.ContextInfoType.CONTENT_SIZE_CONFIG == eType)
			{
				((N4RequestContentSizeConfigViewContextInfo) contextInfo).setContentSizeConfig(m_contentSizeConfig);
				return true;
			}
			else if(N4RequestViewContextInfo.ContextInfoType.UNIVERSAL_GRID == eType && getBoxConfig() != null)
			{
				N4RequestUniversalGridViewContextInfo gridContextInfo = (N4RequestUniversalGridViewContextInfo)contextInfo;

				// The gutter is scaled through the view options, and the unit width below is based
				// on the measured width, so it reflects the last measure pass.
				int gutter = getViewOptions().scale(m_contentSizeConfig.get_gutterWidth());

				// An odd margin gives the extra pixel to the right side: 41 splits into 20 left
				// and 21 right.
				int gridLeftMargin = (m_gridMargins / 2);
				int gridRightMargin = m_gridMargins - gridLeftMargin;

				int unitWidth = 0;
				try
				{
					int m_columns = m_contentSizeConfig.get_numberOfGridUnits();
					// Width minus both margins minus the gutters between columns, split evenly
					// with integer truncation: width 1000, margins 41, 12 columns and gutter 20
					// give (1000 - 41 - 220) / 12 = 61. A column count of zero makes the division
					// throw, which ends in the catch.
					unitWidth = getMeasuredWidth() - (gridLeftMargin + gridRightMargin) - ((m_columns - 1) * gutter);
					unitWidth = unitWidth / (m_columns);
				}
				catch(Exception e)
				{
					// The failure is only printed, and the request goes on with unitWidth set to 0.
					unitWidth = 0;
					System.err.println("N4HasUniversalGridTrait don't define UnitWidth; default to 0");
				}

				// The request is answered only when a grid value is non-zero; when both are zero
				// it returns false without delegating to super.
				if(unitWidth != 0 || gutter != 0)
				{
					gridContextInfo.setValues(unitWidth, gutter, gridLeftMargin, gridRightMargin);
					return true;
				}

				return false;
			}
		}

		// Reached for other request types, for UNIVERSAL_GRID without a box config, and for every
		// request before a content size config is resolved.
		return super.requestViewContextInfo(contextInfo);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4StaticComponentContainerType componentConfig = (N4StaticComponentContainerType)config;
		m_contentSizeConfig = getViewOptions().getContentSizeConfig(componentConfig.get_contentSize());
		// The margin is the scaled config value only when the container config asks for it;
		// otherwise it is zero, which makes both grid margins zero.
		if(componentConfig.get_useGridMargin())
		{
			m_gridMargins = getViewOptions().scale(m_contentSizeConfig.get_gridMargin());
		}
		else
		{
			m_gridMargins = 0;
		}

		//update config referenced by component view
		if(m_componentViewAPI != null)
		{
			// Pushes the matching entry again so that an already attached component view follows
			// the config change.
			m_componentViewAPI.updateConfig((N4UIDLResourceElement) m_contentSizeConfig.get_Components().get(m_componentViewAPI.getComponentConfigKey()));
		}

		super.onUpdateConfig(config);
	}
}
