/*
 * Body of one configuration item in an assembly grid: an image, an optional two-line label and an
 * overlay added last. Clicks and long clicks are forwarded to an enclosing
 * N4AssemblyGridConfigItemView. The image height comes from the nearest N4AssemblyGridPageView
 * ancestor. A config without a label removes the label container.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigLabelMode;
import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4AssemblyGridConfigItemBodyView extends N4FlowLayout
{
	private N4ImageBoxView					m_imageView;
	private N4FlowLayout					m_labelView;
	private N4TextBoxView					m_firstLineView;
	private N4TextBoxView					m_secondLineView;
	private N4View							m_overlayView;

	/**
	 * labelMode is fixed at construction: NO_LABEL creates no label views, and getFirstLineView()
	 * and getSecondLineView() then return null.
	 */
	public N4AssemblyGridConfigItemBodyView(Context context, AssemblyGridConfigLabelMode labelMode)
	{
		super(context);
		m_imageView = new N4ImageBoxView(context);
		addView(m_imageView);
		if(labelMode != AssemblyGridConfigLabelMode.NO_LABEL)
		{
			m_labelView = new N4FlowLayout(context);
			addView(m_labelView);
			m_firstLineView = new N4TextBoxView(context);
			m_labelView.addView(m_firstLineView);
			m_secondLineView = new N4TextBoxView(context);
			m_labelView.addView(m_secondLineView);
		}
		m_overlayView = new N4View(context);
		m_overlayView.setLayerIdentifier(15);
		addView(m_overlayView);
	}

	public N4ImageBoxView getImageView()
	{
		return m_imageView;
	}

	public N4TextBoxView getFirstLineView()
	{
		return m_firstLineView;
	}

	public N4TextBoxView getSecondLineView()
	{
		return m_secondLineView;
	}

	@Override
	public void dispatchActionClick()
	{
		// The enclosing item handles the click first, and the body's own dispatch still runs
		// afterwards.
		if(getParent() instanceof N4AssemblyGridConfigItemView)
			((N4AssemblyGridConfigItemView)getParent()).performClick();
		super.dispatchActionClick();
	}

	@Override
	public boolean performLongClick()
	{
		// Inside a config item the long click is handed over to it entirely; anywhere else the
		// default handling applies.
		return getParent() instanceof N4AssemblyGridConfigItemView ? ((N4AssemblyGridConfigItemView)getParent()).performLongClick() : super.performLongClick();
	}

	@Override
	protected void onPressed(boolean pressed)
	{
		super.onPressed(pressed);
	}

	@Override
	public int getDefaultChildHeight(N4ViewHandler child)
	{
		// Only the image's height is derived. The walk starts above the nearest non-virtual parent
		// and climbs through View parents until a page view supplies its image box height. With
		// none found, the base default is used.
		if(child == m_imageView)
		{
			View parentView = getNoneVirtualParentView();
			while(null!=parentView)
			{
				Object parent = parentView.getParent();
				parentView = parent instanceof View ? (View)parent : null;
				if(parentView instanceof N4AssemblyGridPageView)
					return ((N4AssemblyGridPageView)parentView).getImageBoxHeight();
			}
		}
		return super.getDefaultChildHeight(child);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// config must be the body section of the config-item config, or the cast throws
		// ClassCastException.
		N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ConfigItemConfig.N4BodyConfig bodyConfig = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ConfigItemConfig.N4BodyConfig)config;
		m_imageView.updateConfig(bodyConfig.get_Image());
		N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ConfigItemConfig.N4BodyConfig.N4LabelConfig labelConfig = bodyConfig.opt_Label();
		// Without a label config the container is removed, and nothing here adds it back. The line
		// views stay referenced, and later configs still update them.
		if(null==labelConfig)
		{
			if(null!=m_labelView)
			{
				removeView(m_labelView);
				m_labelView = null;
			}
		}
		else
		{
			if(null!=m_firstLineView)
				m_firstLineView.updateConfig(labelConfig.get_FirstLine());
			if(null!=m_secondLineView)
				m_secondLineView.updateConfig(labelConfig.get_SecondLine());
			if(null!=m_labelView)
				m_labelView.updateConfig( labelConfig );
		}
		m_overlayView.updateConfig(bodyConfig.get_overlay_Overlay());
		super.onUpdateConfig(bodyConfig);
	}
}
