/*
 * Body view for a collection shown as list groups. It holds item size, grouping style, add-anchor
 * position, mode and an in-object-explorer flag. Each setter skips unchanged values and otherwise
 * requests a state update, and onUpdateStates then adds state values for each property before
 * calling the base class. Edit mode sets the mode, then walks each list group's content, showing
 * or hiding every item's selection handle and switching the item. Augmentation rows sit inside a
 * list group's content, so showing or hiding one means walking up the parents to the enclosing
 * N4ListGroupContentView.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewListBodyType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.widget.N4SelectionHandleView;

import java.util.function.Function;

public class N4CollectionViewListBodyView<T> extends N4CollectionViewBodyBaseView<T>
{

	/**
	 * ICON_STYLE is passed to each list group as icon grouping when the group is added. It also
	 * locks the CHECKBOXES mode in setStateMode.
	 */
	public enum Grouping
	{
		NONE,
		TEXT_STYLE,
		ICON_STYLE
	}

	/**
	 * setViewsToEditMode only ever sets EDIT or NORMAL, so CHECKBOXES has to be set through
	 * setStateMode.
	 */
	public enum Mode
	{
		NORMAL,
		EDIT,
		CHECKBOXES
	}

	
	private ItemSize3 m_stateItemSize = ItemSize3.M;
	private Grouping m_stateGrouping = Grouping.NONE;
	private AddAnchorPosition m_stateAddAnchorPos = AddAnchorPosition.TOP;
	
	private Mode m_stateMode = Mode.NORMAL;
	private boolean m_stateInObjectExplorer;

	
	public N4CollectionViewListBodyView(Context context)
	{
		super(context);
	}
	
  /**
   * The mode is set before the items are switched. Under ICON_STYLE grouping with CHECKBOXES mode,
   * setStateMode leaves the mode unchanged, but the items below are still switched. Each item's
   * selection handle, if one is returned, gets the multi-selection flag and reports its clicks to
   * this view.
   */
  public <API> void setViewsToEditMode(CollectionEditModeDelegate<API,T> delegate, API api, boolean multiSelection, Function<T,Boolean> isEditCandidate, N4CollectionItemUpdateNotifyAPI<T> updateNotifyAPI, N4OnActionClickListener listener)
	{
		boolean editMode = (delegate != null);

		setStateMode((editMode ? Mode.EDIT : Mode.NORMAL));
		
		int cnt = getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View view = getChildAt(i);
			if (view instanceof N4ListGroupView)
			{
				N4ListGroupContentView groupView = ((N4ListGroupView) view).getContentView();
				N4AugmentationRowView augRowView = groupView.hideAugmentationRowBar();
				if (augRowView != null)
				{
					handleAugmentationRowHelpers(augRowView);
				}
				
				int childCount = groupView.getChildCount();
				for (int j = 0; j < childCount; j++)
				{
					View child = groupView.getChildAt(j);
					if (child instanceof N4CollectionItemView)
					{
						@SuppressWarnings("unchecked")
            N4ListCollectionItemView<T> itemView = (N4ListCollectionItemView<T>) child;
						
						final N4SelectionHandleView selectionHandle = itemView.getContentBoxView().showSelectionHandleView(editMode);
						
						if (selectionHandle != null)
						{
							selectionHandle.setStateMultiSelection(multiSelection);
							selectionHandle.setOnActionClickInternalListener(this);
						}
						
						setItemViewToEditMode(editMode, itemView, multiSelection, isEditCandidate, updateNotifyAPI);
					}
				}
			}
		}
	}
	
	public void setStateItemSize(ItemSize3 value)
	{
		if (m_stateItemSize != value)
		{
			m_stateItemSize = value;
			requestUpdateStates();
		}
	}

	public ItemSize3 getStateItemSize()
	{
		return m_stateItemSize;
	}

	public void setStateGrouping(Grouping value)
	{
		if (m_stateGrouping != value)
		{
			m_stateGrouping = value;
			requestUpdateStates();
		}
	}
		
	public Grouping getStateGrouping()
	{
		return m_stateGrouping;
	}
	
	/**
	 * Besides changing the state value, this tells the base class whether the add action sits at
	 * the bottom; only BOTTOM passes true.
	 */
	public void setStateAddAnchorPosition(AddAnchorPosition value)
	{
		if (m_stateAddAnchorPos != value)
		{
			m_stateAddAnchorPos = value;
			super.setAddActionBottom(m_stateAddAnchorPos == AddAnchorPosition.BOTTOM);
			requestUpdateStates();
		}
	}
	
	public AddAnchorPosition getStateAddAnchorPosition()
	{
		return m_stateAddAnchorPos;
	}
	
	/**
	 * Once the mode is CHECKBOXES while grouping is ICON_STYLE, every change is ignored, including
	 * EDIT or NORMAL from setViewsToEditMode. Setting grouping to another style first lets the
	 * mode change again.
	 */
	public void setStateMode(Mode value)
	{
		if (m_stateMode != value)
		{
			// with icon grouping the checkbox mode is kept
			if (!(Grouping.ICON_STYLE == m_stateGrouping && Mode.CHECKBOXES == m_stateMode))
			{
				m_stateMode = value;

				requestUpdateStates();
			}
		}
	}

	public Mode getStateMode()
	{
		return m_stateMode;
	}

	public void setStateInObjectExplorer(boolean value)
	{
		if (m_stateInObjectExplorer != value)
		{
			m_stateInObjectExplorer = value;
			requestUpdateStates();
		}
	}

	public boolean getStateInObjectExplorer()
	{
		return m_stateInObjectExplorer;
	}

	/**
	 * The first open row found in any group is hidden first. The new row then goes into the item's
	 * nearest enclosing list group content. If the item has no such ancestor, nothing is shown,
	 * but the old row stays hidden. The row that was hidden, or null, is returned.
	 */
	@Override
	public N4AugmentationRowView<N4CollectionItemView<T>> showAugmentationRow(N4CollectionItemView<T> forItem, N4AugmentationRowView<N4CollectionItemView<T>> rowView)
	{
		N4AugmentationRowView<N4CollectionItemView<T>> oldRowView = hideAugmentationRow(null);
		
		ViewParent parent = forItem.getParent();
		while (parent != null)
		{
			if (parent instanceof N4ListGroupContentView)
			{
				((N4ListGroupContentView) parent).showAugmentationRowForItem(forItem, rowView);
				break;
			}
			
			parent = parent.getParent();
		}
		
		return oldRowView;
	}
	
	/**
	 * With an item, only the item's nearest enclosing list group content is asked, and null comes
	 * back if there is none. With null, the groups are asked in child order, and the search stops
	 * at the first one that actually hid a row, so later groups are not touched.
	 */
	@Override
	public N4AugmentationRowView<N4CollectionItemView<T>> hideAugmentationRow(N4CollectionItemView<T> forItem)
	{
		N4AugmentationRowView<N4CollectionItemView<T>> rowView = null;
		
		if (forItem != null)
		{
			ViewParent parent = forItem.getParent();
			while (parent != null)
			{
				if (parent instanceof N4ListGroupContentView)
				{
					return ((N4ListGroupContentView) parent).hideAugmentationRowBar();
				}
				
				parent = parent.getParent();
			}
		}
		else
		{
			final int cnt = getChildCount();
			for (int i = 0; i < cnt; i++)
			{
				final View child = getChildAt(i);
				if (child instanceof N4ListGroupView)
				{
					final N4ListGroupContentView groupContent = ((N4ListGroupView) child).getContentView();
					
					rowView = groupContent.hideAugmentationRowBar();
					if (rowView != null)
					{
						break;
					}
				}
			}
		}
		
		return rowView;
	}
	
	@Override
	public void onChildViewAdded(View parent, View child)
	{
		// Only direct list-group children are set up here: they report internal action clicks to
		// this view and take icon grouping from the current grouping. setStateGrouping itself does
		// not change groups that were already added.
		if (parent == this && (child instanceof N4ListGroupView))
		{
			N4ListGroupView listGroup = (N4ListGroupView) child;
			listGroup.getContentView().setOnActionClickInternalListener(this);
			listGroup.setIconGrouping((Grouping.ICON_STYLE == m_stateGrouping));
		}
		
		super.onChildViewAdded(parent, child);
	}
	
	@Override
	protected void onUpdateStates(N4BoxType data, N4States states)
	{
		// ItemSize3 offers three sizes, and each adds one value; the default is M.
		switch (m_stateItemSize)
		{
			case L:
				states.addState(3298534883328L);
				break;
			case M:
				states.addState(2199023255552L);
				break;
			case S:
				states.addState(1099511627776L);
				break;
		}
		switch (m_stateGrouping)
		{
			case ICON_STYLE:
				states.addState(13194139533312L);
				break;
			case NONE:
				states.addState(4398046511104L);
				break;
			case TEXT_STYLE:
				states.addState(8796093022208L);
				break;
		}
		// The anchor adds one of two values: TOP adds the first, and any other position adds the
		// second.
		states.addState(AddAnchorPosition.TOP == m_stateAddAnchorPos ? 17592186044416L : 35184372088832L);
		switch (m_stateMode)
		{
			case CHECKBOXES:
				states.addState(211106232532992L);
				break;
			case EDIT:
				states.addState(140737488355328L);
				break;
			case NORMAL:
				states.addState(70368744177664L);
				break;
		}
		
		// The explorer flag adds a value only when it is set; otherwise nothing is added for it.
		if (m_stateInObjectExplorer)
		{
			states.addState(281474976710656L);
		}
		
		super.onUpdateStates(data, states);
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType data, N4ViewHandler itemView)
	{
		// List groups take the list-group part of the body config. The cast assumes the data is a
		// list body config whenever a list group is being configured.
		if (itemView instanceof N4ListGroupView)
		{
			itemView.updateConfig(((N4CollectionViewListBodyType) data).get_ListGroup());
		}
		else 
		{
			super.onUpdateItemConfig(data, itemView);
		}
	}
	
}
