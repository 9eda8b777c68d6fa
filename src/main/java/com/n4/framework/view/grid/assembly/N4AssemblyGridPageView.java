/*
 * One page of the assembly grid: a fixed-row grid layout whose children are item, config-item or
 * placeholder views for a contiguous run of slots. fillPage populates an empty page from a start
 * position. updatePage edits existing children in place, swapping placeholders and item views as
 * items appear or disappear. During layout, calculateValues measures a temporary sample item to
 * learn the padding around its image. It then tries the three image aspect ratios from the page
 * config and keeps the layout with the smallest vertical spacing. Item size and display mode each
 * add one UIDL state.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigLabelMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4GridClipView;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4ImageBoxView;

public class N4AssemblyGridPageView<T> extends N4GridLayout
{
	private final N4AssemblyGridPageContainerView<T> m_pageContainerView;
	/**
	 * Changing this or m_displayMode through the setters calls requestUpdateStates, so
	 * onUpdateStates adds the matching state again.
	 */
	private ItemSize5 m_itemSize = ItemSize5.M;
	private AssemblyGridDisplayMode m_displayMode = AssemblyGridDisplayMode.TILE;
	private final N4AssemblyGridBaseView<T> m_gridView;
	/**
	 * Never set to true here; passed to every addItemAsClipView call.
	 */
	private boolean m_useHardwareLayer = false;
	/**
	 * Cell width is scaled by the view options; this and the three ratios are set in
	 * onUpdateConfig and read by calculateValues.
	 */
	private int m_defaultCellWidth;
	private int m_defaultImageAspectRatio;
	private int m_reduceHeightImageAspectRatio;
	private int m_increaseHeightImageAspectRatio;
	/**
	 * These two heights are reset at the start of each calculateValues; the image height is set
	 * only when a candidate layout is committed.
	 */
	private int m_imageBoxHeight;
	private int m_labelBoxHeight;

	public N4AssemblyGridPageView(Context context, N4AssemblyGridPageContainerView<T> pageContainerView, N4AssemblyGridBaseView<T> gridView)
	{
		super(context);
		m_pageContainerView = pageContainerView;
		m_gridView = gridView;
		setClipChildren(true);
		setFixedRowGrid(true);
	}

	public void setItemSize(ItemSize5 itemSize)
	{
		if (m_itemSize != itemSize)
		{
			m_itemSize = itemSize;
			requestUpdateStates();
		}
	}

	public ItemSize5 getItemSize()
	{
		return m_itemSize;
	}

	public void setDisplayMode(AssemblyGridDisplayMode displayMode)
	{
		if (m_displayMode != displayMode)
		{
			m_displayMode = displayMode;
			requestUpdateStates();
		}
	}

	public AssemblyGridDisplayMode getDisplayMode()
	{
		return m_displayMode;
	}

	/**
	 * Binds the item and refreshes its data before returning; minOnly skips long-click setup, and
	 * fillPage and updatePage always pass false.
	 */
	public N4AssemblyGridItemView<T> createItemView(Context context, T item, boolean minOnly)
	{
		N4AssemblyGridItemView<T> itemView = new N4AssemblyGridItemView<T>(context, m_gridView);
		itemView.setItem(item);
		itemView.updateItemData();
		if (!minOnly)
			itemView.setLongClickable(m_gridView.needItemLongClick());
		return itemView;
	}

	public N4AssemblyGridConfigItemView<T> createConfigItemView(Context context, T item, boolean minOnly)
	{
		// Single-line labels are used when the grid has no API.
		AssemblyGridConfigLabelMode labelMode = AssemblyGridConfigLabelMode.SINGLE_LINE;
		
		if(m_gridView.getAPI() != null)
		{
			labelMode = m_gridView.getAPI().configModeLabelMode;
		}
		N4AssemblyGridConfigItemView<T> itemView = new N4AssemblyGridConfigItemView<T>(context, m_gridView, labelMode);
		itemView.setItem(item);
		itemView.updateItemData();
		if (!minOnly)
			itemView.setLongClickable(m_gridView.needItemLongClick());
		return itemView;
	}

	/**
	 * Appends each view at the end (index -1), so it expects an empty page. Slots are absolute
	 * item positions: posItem 24 with 12 per page gives slots 24 to 35. With an API, null items
	 * become placeholders; without one, the container's UIDL views fill the slots and missing ones
	 * become placeholders.
	 */
	public final void fillPage(int posItem, int itemsPerPage)
	{
		Context context = getContext();

		AssemblyGridBase<T> api = m_gridView.getAPI();

		if (api != null)
		{
			// The grid view's display mode, not this page's m_displayMode, decides whether items
			// get config views.
			boolean configMode = (AssemblyGridDisplayMode.CONFIG == m_gridView.getDisplayMode());
			for (int i = 0; i < itemsPerPage; i++)
			{
				int slot = posItem + i;
				T item = m_gridView.getItem(slot);
				if (item != null)
				{
					if (configMode)
					{
						N4AssemblyGridConfigItemView<T> itemView = createConfigItemView(context, item, false);
						itemView.setSlot(slot);
						// Item views are wrapped as clip views, while placeholders are added
						// directly; updatePage unwraps the clip view to tell them apart.
						addItemAsClipView(itemView, -1, m_useHardwareLayer);
						m_gridView.onConfigItemUpdate(itemView);
					}
					else
					{
						N4AssemblyGridItemView<T> itemView = createItemView(context, item, false);
						itemView.setSlot(slot);
						addItemAsClipView(itemView, -1, m_useHardwareLayer);
						m_gridView.onItemUpdate(itemView);
					}
				}
				else
				{
					N4AssemblyGridPlaceholderView placeholder = new N4AssemblyGridPlaceholderView(context);
					placeholder.updatePageView(this);
					placeholder.setSlot(slot);
					addItem(placeholder);
				}
			}
		}
		else
		{
			// use uidl items only AND make sure all grid items are set
			for (int i = 0; i < itemsPerPage; i++)
			{
				int slot = posItem + i;
				N4ViewGroup itemView = m_pageContainerView.getN4DMLItemView(slot);
				if (itemView != null)
				{
					addItem(itemView);
				}
				else
				{
					N4AssemblyGridPlaceholderView placeholder = new N4AssemblyGridPlaceholderView(context);
					placeholder.updatePageView(this);
					placeholder.setSlot(slot);
					addItem(placeholder);
				}
			}
		}
	}

	/**
	 * slot is the child index of the first slot to touch, while posItem is the absolute item
	 * position. The container calls this with (pageStart, itemsPerPage, 0) for a whole page, or
	 * with (pos, 1, pos - pageStart) for one item.
	 */
	public final void updatePage(int posItem, int itemsPerPage, int slot)
	{
		Context context = getContext();

		boolean configMode = (AssemblyGridDisplayMode.CONFIG == m_gridView.getDisplayMode());
		for (int i = 0; i < itemsPerPage; i++)
		{
			View childView = getChildAt(i + slot);
			int slotItem = posItem + i;
			T item = m_gridView.getItem(slotItem);

			// Unwraps the clip view so the instanceof checks below see the actual item view.
			if (childView instanceof N4GridClipView)
			{
				childView = ((N4GridClipView) childView).getContentView();
			}

			if (item != null)
			{
				if (childView instanceof N4AssemblyGridPlaceholderView)
				{
					// The placeholder is replaced at the same index, so child order keeps matching
					// slot order.
					removeViewAt(i + slot);
					if (configMode)
					{
						N4AssemblyGridConfigItemView<T> itemView = createConfigItemView(context, item, false);
						itemView.setSlot(slotItem);
						addItemAsClipView(itemView, i + slot, m_useHardwareLayer);
						m_gridView.onConfigItemUpdate(itemView);
					}
					else
					{
						N4AssemblyGridItemView<T> itemView = createItemView(context, item, false);
						itemView.setSlot(slotItem);
						addItemAsClipView(itemView, i + slot, m_useHardwareLayer);
						m_gridView.onItemUpdate(itemView);
					}
				}
				else if (childView instanceof N4AssemblyGridItemView)
				{
					// An existing item or config view is only rebound; its kind stays the same
					// even if the display mode has changed since it was created.
					N4AssemblyGridItemView<T> itemView = (N4AssemblyGridItemView<T>) childView;
					itemView.setItem(item);
					itemView.updateItemData();
				}
				else if (childView instanceof N4AssemblyGridConfigItemView)
				{
					N4AssemblyGridConfigItemView<T> itemView = (N4AssemblyGridConfigItemView<T>) childView;
					itemView.setItem(item);
					itemView.updateItemData();
				}
			}
			else
			{
				// When the item is gone, an item view becomes a placeholder at the same index; a
				// placeholder already there is left as it is.
				if (childView instanceof N4AssemblyGridItemView || childView instanceof N4AssemblyGridConfigItemView)
				{
					removeViewAt(i + slot);
					N4AssemblyGridPlaceholderView placeholder = new N4AssemblyGridPlaceholderView(context);
					placeholder.updatePageView(this);
					placeholder.setSlot(slotItem);
					addItem(placeholder, i + slot);
				}
			}
		}
	}

	public int getImageBoxHeight()
	{
		return m_imageBoxHeight;
	}

	public int getLabelBoxHeight()
	{
		return m_labelBoxHeight;
	}

	N4AssemblyGridBaseView<T> getGridView()
	{
		return m_gridView;
	}

	/**
	 * Builds one candidate layout for a given aspect ratio and commits it only if its vertical
	 * spacing is below maxHeight, the best so far. Returns the new best value, or maxHeight
	 * unchanged.
	 */
	private final int calculateValues(int defaultCellWidth, int imageAspectRatio, int maxHeight,
			int horizontalDiff, int verticalDiff,
			int availableWidthSpace, int horizontalMargin, int horizontalPadding,
			int minCellWidth, int maxCellWidth,
			boolean fillsWidth, int horizontalSpacing, int maxHorizontalSpacing,
			int availableHeightSpace, int verticalMargin, int verticalPadding,
			int minCellHeight, int maxCellHeight,
			boolean fillsHeight, int verticalSpacing, int maxVerticalSpacing)
	{
		int newMinHeight = maxHeight;
		// Counts how many cells of the default width fit with minimum spacing. Example: width
		// 1000, cell 200, spacing 20 gives (800 / 220) + 1 = 4 columns and 3 gaps. That leaves
		// 1000 - (800 + 60) = 140 free, so spacing becomes 20 + 46 = 66, then is capped at the
		// maximum.
		int colCount = (availableWidthSpace - defaultCellWidth) / (defaultCellWidth + horizontalSpacing) + 1;
		int gapCount = colCount - 1;
		int freeSpace = availableWidthSpace - (colCount * defaultCellWidth + gapCount * horizontalSpacing);
		int newHorizontalSpacing = horizontalSpacing;
		if (colCount > 1)
			newHorizontalSpacing += freeSpace / gapCount;

		if (newHorizontalSpacing > maxHorizontalSpacing)
			newHorizontalSpacing = maxHorizontalSpacing;

		// The image height comes from the aspect ratio applied to the cell width minus the
		// horizontal padding around the image; adding the vertical padding gives the row height.
		int imgHeightHint = N4ViewHelper.calcAspectRatio(imageAspectRatio, (defaultCellWidth - horizontalDiff));
		int rowHeight = imgHeightHint + verticalDiff;
		int rowCount = (availableHeightSpace - rowHeight) / (rowHeight + verticalSpacing) + 1;
		gapCount = rowCount - 1;
		freeSpace = availableHeightSpace - (rowCount * rowHeight + gapCount * verticalSpacing);
		int newVerticalSpacing = verticalSpacing;
		// With several rows, the free height is split evenly across the gaps; with one row there
		// is no gap, so all free height is added to the spacing.
		if (rowCount > 1)
			newVerticalSpacing += freeSpace / gapCount;
		else
			newVerticalSpacing += freeSpace;

		if (newVerticalSpacing > maxVerticalSpacing)
			newVerticalSpacing = maxVerticalSpacing;

		// The strict comparison means a tie keeps the earlier candidate, so the default ratio wins
		// ties.
		if (newVerticalSpacing < newMinHeight)
		{
			m_imageBoxHeight = imgHeightHint;
			newMinHeight = newVerticalSpacing;
			setHorizontalCalculatedValues(colCount, defaultCellWidth, newHorizontalSpacing);
			setVerticalCalculatedValues(rowCount, rowHeight, newVerticalSpacing);
		}
		return newMinHeight;
	}

	@Override
	protected void calculateValues(int availableWidthSpace, int horizontalMargin, int horizontalPadding,
			int minCellWidth, int maxCellWidth,
			boolean fillsWidth, int horizontalSpacing, int maxHorizontalSpacing,
			int availableHeightSpace, int verticalMargin, int verticalPadding,
			int minCellHeight, int maxCellHeight,
			boolean fillsHeight, int verticalSpacing, int maxVerticalSpacing)
	{
		// Measures a temporary sample view at a fixed test width with unbounded height. The
		// padding around its image box is the difference from the sample's size, and the label
		// height comes from its label or action bar. The sample is removed again before the three
		// candidate ratios are tried in the order default, reduce, increase.
		m_imageBoxHeight = 0;
		m_labelBoxHeight = 0;
		int defaultCellWidth;
		int horizontalContentPadding = 0;
		int verticalContentPadding = 0;
		// Config mode samples a config item view and reads its body image and action bar instead
		// of the plain item's image and label boxes.
		if (AssemblyGridDisplayMode.CONFIG == m_displayMode)
		{
			AssemblyGridConfigLabelMode labelMode = AssemblyGridConfigLabelMode.SINGLE_LINE;
			if(m_gridView.getAPI() != null)
			{
				labelMode = m_gridView.getAPI().configModeLabelMode;
			}
			N4AssemblyGridConfigItemView<T> itemView = new N4AssemblyGridConfigItemView<T>(getContext(), m_gridView, labelMode);
			addItem(itemView);
			itemView.measure(
					MeasureSpec.makeMeasureSpec(k_configItemViewTestWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(availableHeightSpace, MeasureSpec.UNSPECIFIED));
			N4ImageBoxView imageBoxView = itemView.getBodyView().getImageView();
			horizontalContentPadding = k_configItemViewTestWidth - imageBoxView.getMeasuredWidth();
			verticalContentPadding = itemView.getMeasuredHeight() - imageBoxView.getMeasuredHeight();
			m_labelBoxHeight = itemView.getActionBarView().getMeasuredHeight();
			removeItem(itemView);
			defaultCellWidth = m_defaultCellWidth;
		}
		else
		{
			N4AssemblyGridItemView<T> itemView = new N4AssemblyGridItemView<T>(getContext(), m_gridView);
			addItem(itemView);
			itemView.measure(
					MeasureSpec.makeMeasureSpec(k_itemViewTestWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(availableHeightSpace, MeasureSpec.UNSPECIFIED));
			N4ImageBoxView imageBoxView = itemView.getImageBoxView();
			horizontalContentPadding = k_itemViewTestWidth - imageBoxView.getMeasuredWidth();
			verticalContentPadding = itemView.getMeasuredHeight() - imageBoxView.getMeasuredHeight();
			m_labelBoxHeight = itemView.getLabelBoxView().getMeasuredHeight();
			removeItem(itemView);
			defaultCellWidth = m_defaultCellWidth;
		}

		// Starting from Integer.MAX_VALUE means the first candidate is committed unless its capped
		// spacing is itself that large.
		int minHeight = Integer.MAX_VALUE;
		minHeight = calculateValues(defaultCellWidth, m_defaultImageAspectRatio, minHeight,
				horizontalContentPadding, verticalContentPadding,
				availableWidthSpace, horizontalMargin, horizontalPadding,
				minCellWidth, maxCellWidth,
				fillsWidth, horizontalSpacing, maxHorizontalSpacing,
				availableHeightSpace, verticalMargin, verticalPadding,
				minCellHeight, maxCellHeight,
				fillsHeight, verticalSpacing, maxVerticalSpacing);
		minHeight = calculateValues(defaultCellWidth, m_reduceHeightImageAspectRatio, minHeight,
				horizontalContentPadding, verticalContentPadding,
				availableWidthSpace, horizontalMargin, horizontalPadding,
				minCellWidth, maxCellWidth,
				fillsWidth, horizontalSpacing, maxHorizontalSpacing,
				availableHeightSpace, verticalMargin, verticalPadding,
				minCellHeight, maxCellHeight,
				fillsHeight, verticalSpacing, maxVerticalSpacing);
		minHeight = calculateValues(defaultCellWidth, m_increaseHeightImageAspectRatio, minHeight,
				horizontalContentPadding, verticalContentPadding,
				availableWidthSpace, horizontalMargin, horizontalPadding,
				minCellWidth, maxCellWidth,
				fillsWidth, horizontalSpacing, maxHorizontalSpacing,
				availableHeightSpace, verticalMargin, verticalPadding,
				minCellHeight, maxCellHeight,
				fillsHeight, verticalSpacing, maxVerticalSpacing);
	}

	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{

		// One state is added for the item size and one for the display mode before the base class
		// adds its own.
		switch (m_itemSize)
		{
			case XS:
				states.addState(1099511627776L);
				break;
			case S:
				states.addState(2199023255552L);
				break;
			case M:
				states.addState(3298534883328L);
				break;
			case L:
				states.addState(4398046511104L);
				break;
			case XL:
				states.addState(5497558138880L);
				break;
		}
		switch (m_displayMode)
		{
			case TILE:
				states.addState(8796093022208L);
				break;
			case BUTTON:
				states.addState(17592186044416L);
				break;
			case FRAMELESS:
				states.addState(26388279066624L);
				break;
			case CONFIG:
				states.addState(35184372088832L);
				break;
		}
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler viewHandler)
	{
		// Routes the item, config-item and placeholder sections of the page config to the matching
		// child type; any other child gets the whole page config through the base class.
		N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig pageConfig = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig) config;
		if (viewHandler instanceof N4AssemblyGridItemView)
		{
			viewHandler.updateConfig(pageConfig.get_Item());
		}
		else if (viewHandler instanceof N4AssemblyGridConfigItemView)
		{
			viewHandler.updateConfig(pageConfig.get_ConfigItem());
		}
		else if (viewHandler instanceof N4AssemblyGridPlaceholderView)
		{
			viewHandler.updateConfig(pageConfig.get_Placeholder());
		}
		else
		{
			super.onUpdateItemConfig(pageConfig, viewHandler);
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig pageConfig = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig) config;
		// Stores the scaled cell width and the three aspect ratios before the base update runs.
		m_defaultCellWidth = getViewOptions().scale(pageConfig.get_defaultCellWidth());
		m_defaultImageAspectRatio = pageConfig.get_defaultImageAspectRatio();
		m_reduceHeightImageAspectRatio = pageConfig.get_reduceHeightImageAspectRatio();
		m_increaseHeightImageAspectRatio = pageConfig.get_increaseHeightImageAspectRatio();
		super.onUpdateConfig(config);
	}

	/**
	 * Test widths used only for measuring the sample views in calculateValues; only the
	 * differences from the measured image box are kept.
	 */
	private final static int k_configItemViewTestWidth = 100;
	private final static int k_itemViewTestWidth = 50;
}
