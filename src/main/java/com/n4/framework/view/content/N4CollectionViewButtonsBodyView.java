/*
 * Body view for a collection shown as button groups. It holds item size, grouping and a
 * without-label flag, and any real change to one of them triggers requestUpdateStates.
 * onUpdateStates turns the current size and grouping into state values, then hands on to the base
 * class. onUpdateItemConfig gives each button group the button-group part of the body config. Edit
 * mode is applied by walking each button group's section and switching every collection item
 * inside it.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewButtonsBodyType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.augmentation.N4AugmentationRowView;

import java.util.function.Function;

public class N4CollectionViewButtonsBodyView<T> extends N4CollectionViewBodyBaseView<T>
{

	private ItemSize5 m_stateItemSize = ItemSize5.M;
	private boolean m_stateGrouping = false;
	private boolean m_stateWithoutLabel = false;

	public N4CollectionViewButtonsBodyView(Context context)
	{
		super(context);
	}

  /**
   * Edit mode is on exactly when a delegate is given, so passing null turns it off for every item.
   * Before the items are switched, any augmentation row bar open in a group is hidden and passed
   * to handleAugmentationRowHelpers. Children that are not button groups are skipped, and so are
   * section children that are not collection items.
   */
  public <API> void setViewsToEditMode(CollectionEditModeDelegate<API,T> delegate, API api, boolean multiSelection, Function<T,Boolean> isEditCandidate, N4CollectionItemUpdateNotifyAPI<T> updateNotifyAPI)
	{
		boolean editMode = (delegate != null);

		int cnt = getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View view = getChildAt(i);
			if (view instanceof N4ButtonGroupView)
			{
				N4ButtonGroupView groupView = (N4ButtonGroupView) view;
				N4ButtonSectionView contentView = groupView.getContentView();
				N4AugmentationRowView augRowView = groupView.hideAugmentationRowBar();
				if (augRowView != null)
				{
					handleAugmentationRowHelpers(augRowView);
				}

				int childCount = contentView.getChildCount();
				for (int j = 0; j < childCount; j++)
				{
					View child = contentView.getChildAt(j);
					if (child instanceof N4CollectionItemView)
					{
						@SuppressWarnings("unchecked")
            N4CollectionItemView<T> itemView = (N4CollectionItemView<T>) child;
						setItemViewToEditMode(editMode, itemView, multiSelection, isEditCandidate, updateNotifyAPI);
					}
				}
			}
		}
	}

	/**
	 * The setters compare first, so setting the current value does not request a state update.
	 */
	public void setStateItemSize(ItemSize5 value)
	{
		if (m_stateItemSize != value)
		{
			m_stateItemSize = value;
			requestUpdateStates();
		}
	}

	public ItemSize5 getStateItemSize()
	{
		return m_stateItemSize;
	}

	public void setStateGrouping(boolean value)
	{
		if (m_stateGrouping != value)
		{
			m_stateGrouping = value;
			requestUpdateStates();
		}
	}
	public boolean getStateGrouping()
	{
		return m_stateGrouping;
	}

	public void setStateWithoutLabel(boolean value)
	{
		if (m_stateWithoutLabel != value)
		{
			m_stateWithoutLabel = value;
			requestUpdateStates();
		}
	}
	
	public boolean getStateWithoutLabel()
	{
		return m_stateWithoutLabel;
	}

	@Override
	public void onChildViewAdded(View parent, View child)
	{
		// Only direct button-group children make this view their section's internal action-click
		// listener. Additions deeper in the tree go straight to the base class.
		if (parent == this && (child instanceof N4ButtonGroupView))
		{
			((N4ButtonGroupView) child).getContentView().setOnActionClickInternalListener(this);
		}

		super.onChildViewAdded(parent, child);
	}


	@Override
	protected void onUpdateStates(N4BoxType data, N4States states)
	{
		// The current item size adds exactly one value per call; the default M picks the second
		// value listed.
		switch (m_stateItemSize)
		{
			case L:
				states.addState(4398046511104L);
				break;
			case M:
				states.addState(3298534883328L);
				break;
			case S:
				states.addState(2199023255552L);
				break;
			case XL:
				states.addState(5497558138880L);
				break;
			case XS:
				states.addState(1099511627776L);
				break;
		}
		
		// Grouping always adds one of two values, so the state set carries either the grouped
		// value or the ungrouped one, never both.
		states.addState(m_stateGrouping ? 17592186044416L : 8796093022208L);
		
		super.onUpdateStates(data, states);
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType data, N4ViewHandler itemView)
	{
		// The cast assumes that a button group is only configured from a buttons body config. Any
		// other item view falls back to the base behaviour.
		if (itemView instanceof N4ButtonGroupView)
		{
			itemView.updateConfig(((N4CollectionViewButtonsBodyType) data).get_ButtonGroup());
		}
		else
		{
			super.onUpdateItemConfig(data, itemView);
		}
	}
}
