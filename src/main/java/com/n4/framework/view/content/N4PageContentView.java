/*
 * Shows a page's elements as child views of a dynamically sized box, with an optional background
 * hero image placed before them. setAPI attaches the view to a PageContent, shows or hides the
 * background from it, takes its vertical alignment and appends one child per element. addElement
 * and removeElement turn element indexes into child indexes by skipping the background view while
 * it exists. The stored alignment chooses the content justification, and config updates give each
 * child the sub-config that matches its view type from an N4PageContentType.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.heroimage.HeroImage;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSection;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PageContentType;
import com.n4.framework.view.N4DynamicContentSizeView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.section.N4ActionSectionView;
import com.n4.framework.view.section.N4ImageGridSectionView;
import com.n4.framework.view.section.N4MessageSectionView;
import com.n4.framework.view.section.N4TitleSectionView;
import com.n4.framework.view.widget.N4HeroImageView;

public class N4PageContentView extends N4DynamicContentSizeView
{
	private N4HeroImageView m_backgroundImageView;

	private VerticalAlignment m_verticalAlignmentOfElements;

	public N4PageContentView(Context context)
	{
		super(context, 7);
		// Stays TOP until setAPI replaces it; getContentJustification switches on this value.
		m_verticalAlignmentOfElements = VerticalAlignment.TOP;
	}

	public void setAPI(PageContent api)
	{
		api.impl_attachView(this);
		// The background is set up before any element is appended, so it already holds the first
		// child slot when the indexed add and remove methods offset past it.
		if (api.backgroundImage != null)
			showBackgroundImageView(true).setAPI(api.backgroundImage);
		else
			showBackgroundImageView(false);
		// Only stored here; getContentJustification reads it.
		m_verticalAlignmentOfElements = api.verticalAlignmentOfElements;

		Context context = getContext();
		// Elements are appended in list order with index -1, which also skips the background
		// offset in addElement.
		for (Object element : api.getElements())
			addElement(context, element, -1);
	}

	public void addElement(Object element, int index)
	{
		addElement(getContext(), element, index);
	}

	public void addElement(Context context, Object element, int index)
	{
		// The background image view, while shown, is child 0 ahead of the element views.
		if (index >= 0 && m_backgroundImageView != null)
			index++;
		// Each supported element builds its own view, and TitleSection does so through
		// impl_createView. Any other type only prints its class name, and no child is added.
		// Example with the background shown: addElement(x, 2) inserts the new view as child 3.
		if (element instanceof MessageSection)
			addItem(((MessageSection) element).createView(context), index);
		else if (element instanceof TitleSection)
			addItem(((TitleSection) element).impl_createView(context), index);
		else if (element instanceof HeroImage)
			addItem(((HeroImage) element).createView(context), index);
		else if (element instanceof ImageGridSection)
			addItem(((ImageGridSection) element).createView(context), index);
		else if (element instanceof ActionSection)
			addItem(((ActionSection) element).createView(context), index);
		else
			System.out.println("PageContent: no handling implemented for " + element.getClass().getName());
	}

	public void removeElement(int index)
	{
		// Uses the same offset as addElement; with the background shown, removeElement(0) removes
		// child 1 and leaves the background in place.
		removeItemAt(m_backgroundImageView != null ? index + 1 : index);
	}

	/**
	 * Creates the background view only on the first show and reuses it after that. Hiding removes
	 * it from the layout. Returns the current view, or null when hidden.
	 */
	public N4HeroImageView showBackgroundImageView(boolean isVisible)
	{
		if (isVisible)
		{
			if (m_backgroundImageView == null)
			{
				m_backgroundImageView = _addN4View(m_backgroundImageView, N4HeroImageView.class, 16, 0);
				m_backgroundImageView.setLayerIdentifier(18);
			}
		}
		else
		{
			if (m_backgroundImageView != null)
			{
				removeView(m_backgroundImageView);
				// Clearing the field matters because addElement, removeElement and onUpdateConfig
				// use its null state to decide whether a background child exists.
				m_backgroundImageView = null;
			}
		}

		return m_backgroundImageView;
	}

	public N4HeroImageView getBackgroundImageView()
	{
		return m_backgroundImageView;
	}

	@Override
	protected int getContentJustification(N4BoxType config)
	{
		// 1 = top, 2 = centered, 3 = bottom
		switch (m_verticalAlignmentOfElements)
		{
		case BOTTOM:
			return 3;
		case CENTERED:
			return 2;
		case TOP:
			return 1;
		default:
			// Any alignment other than these three falls back to the base class's justification.
			return super.getContentJustification(config);
		}
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler itemView)
	{
		// Assumes the item config is an N4PageContentType. A child that matches none of the
		// branches still reaches the base update below.
		final N4PageContentType pageContentType = (N4PageContentType) itemConfig;
		if (itemView instanceof N4MessageSectionView)
			itemView.updateConfig(pageContentType.get_MessageSection());
		else if (itemView instanceof N4TitleSectionView)
			itemView.updateConfig(pageContentType.get_TitleSection());
		else if (itemView instanceof N4HeroImageView)
			itemView.updateConfig(pageContentType.get_HeroImage());
		else if (itemView instanceof N4ImageGridSectionView)
			itemView.updateConfig(pageContentType.get_ImageGridSection());
		else if (itemView instanceof N4ActionSectionView)
			itemView.updateConfig(pageContentType.get_ActionSection());

		super.onUpdateItemConfig(itemConfig, itemView);
	}

	@Override
	protected void onUpdateConfig(N4BoxType c)
	{
		final N4PageContentType config = (N4PageContentType) c;
		// A hidden background gets no config here.
		if (m_backgroundImageView != null)
			m_backgroundImageView.updateConfig(config.get_backgroundImage_HeroImage());

		super.onUpdateConfig(config);
	}
}
