/*
 * Body view for a collection shown as preview groups, holding item size, aspect ratio, grouping
 * and a without-label flag. Each setter skips unchanged values and otherwise requests a state
 * update, and onUpdateStates turns the state into values for size, landscape or not, grouping and
 * label. The aspect ratio is also pushed into preview sections: into existing groups when it
 * changes, and into each group added as a child or through a container. Edit mode walks each
 * preview group's section and switches every collection item in it.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionViewPreviewBodyType;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowView;

import java.util.function.Function;

public class N4CollectionViewPreviewBodyView<T> extends N4CollectionViewBodyBaseView<T>
{

	private ItemSize5 m_stateItemSize = ItemSize5.M;
	private AspectRatio m_stateAspectRatio = AspectRatio.SQUARE_RATIO;
	private boolean m_stateGrouping = false;
	private boolean m_stateWithoutLabel = false;

	public N4CollectionViewPreviewBodyView(Context context)
	{
		super(context);
	}
	
  /**
   * A non-null delegate means edit mode, and null turns it off for every item. Any open
   * augmentation row in a group is hidden and handed to handleAugmentationRowHelpers before the
   * items are switched.
   */
  public <API> void setViewsToEditMode(CollectionEditModeDelegate<API,T> delegate, API api, boolean multiSelection, Function<T,Boolean> isEditCandidate, N4CollectionItemUpdateNotifyAPI<T> updateNotifyAPI)
	{
		boolean editMode = (delegate != null);

		int cnt = getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View view = getChildAt(i);
			if (view instanceof N4PreviewGroupView)
			{
				N4PreviewGroupView groupView = (N4PreviewGroupView) view;
				N4PreviewSectionView contentView = groupView.getContentView();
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

	/**
	 * The field is set before the loop, which reads it. Only groups present now are updated here;
	 * later groups pick up the stored ratio when they are added.
	 */
	public void setStateAspectRatio(AspectRatio value)
	{
		if (m_stateAspectRatio != value)
		{
			m_stateAspectRatio = value;
			
			int cnt = getChildCount();
			for (int i = 0; i < cnt; i++)
			{
				View view = getChildAt(i);
				if (view instanceof N4PreviewGroupView)
				{
					N4PreviewSectionView contentView = ((N4PreviewGroupView) view).getContentView();
					contentView.setAspectRatio(m_stateAspectRatio);
				}
			}
			
			requestUpdateStates();
		}
	}

	public AspectRatio getStateAspectRatio()
	{
		return m_stateAspectRatio;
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
		// A new direct preview group takes the current ratio and routes its section's internal
		// action clicks to this view, so late groups match the body's ratio.
		if (parent == this && (child instanceof N4PreviewGroupView))
		{
			N4PreviewGroupView groupView = ((N4PreviewGroupView) child);
			groupView.getContentView().setAspectRatio(m_stateAspectRatio);
			groupView.getContentView().setOnActionClickInternalListener(this);
		}

		super.onChildViewAdded(parent, child);
	}

	@Override
  public void onContainerViewAdded(View parent, N4ContainerView container, N4ViewGroup myGroup)
	{
		// A group arriving through a container gets only the ratio here, not the click listener.
		if (parent == this && (myGroup instanceof N4PreviewGroupView))
		{
			((N4PreviewGroupView) myGroup).getContentView().setAspectRatio(m_stateAspectRatio);
		}

		super.onContainerViewAdded(parent, container, myGroup);
	}

	@Override
	protected void onUpdateStates(N4BoxType data, N4States states)
	{
		// The current item size adds exactly one value per call; the default is M.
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
		
		// Only a result identical to Boolean.FALSE selects the first value. TRUE and null both
		// select the second. The default SQUARE_RATIO goes through the same helper.
		Boolean isLandscape = N4ViewHelper.isAspectRatioLandscape(m_stateAspectRatio);
		states.addState (isLandscape == Boolean.FALSE ? 8796093022208L : 17592186044416L);
		
		// Grouping adds one of two values, so exactly one is present.
		states.addState(m_stateGrouping ? 70368744177664L : 35184372088832L);
		
		// The without-label flag adds a value only when it is true.
		if (m_stateWithoutLabel)
		{
			states.addState(140737488355328L);
		}
		
		super.onUpdateStates(data, states);
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType data, N4ViewHandler itemView)
	{
		// Preview groups take the preview-group part of the body config. The cast assumes the data
		// is a preview body config whenever a preview group is being configured.
		if (itemView instanceof N4PreviewGroupView)
		{
			itemView.updateConfig(((N4CollectionViewPreviewBodyType) data).get_PreviewGroup());
		}
		else
		{
			super.onUpdateItemConfig(data, itemView);
		}
	}

}
