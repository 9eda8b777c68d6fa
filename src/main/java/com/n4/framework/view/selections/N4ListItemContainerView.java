/*
 * Flow layout that builds the list item views of one option group and routes item config to them.
 * createItemView(selectionView, option) makes a new N4ListOptionGroupItemView, hands it the
 * selection view's template config provider and copies the multi-selection mode into its selection
 * handle. onUpdateItemConfig narrows the box config to the item container config and passes that
 * config's item part to each list item view.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionListBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4ListItemContainerView<VALUE, OPTION> extends N4FlowLayout implements N4SelectionItemContainer<VALUE, OPTION>
{
	public N4ListItemContainerView(Context context)
	{
		super(context);
	}
	
	public N4ListOptionGroupItemView<OPTION> createItemView()
	{
		return new N4ListOptionGroupItemView<OPTION>(getContext());
	}

	@Override
	public N4ListOptionGroupItemView<OPTION> createItemView(N4SelectionView<VALUE, OPTION> selectionView, OPTION option)
	{
		N4ListOptionGroupItemView<OPTION> itemView = createItemView();
        itemView.setTemplateConfigProvider(selectionView.getTemplateConfigProvider());
        // The option argument is not applied here. Only the template provider and the handle's
        // multi-selection state are set when the item is created.
        itemView.getContentBoxView().getSelectionHandleView().setStateMultiSelection(selectionView.isMultiSelectionMode());

        return itemView;
	}
	
	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item)
	{
		if(item instanceof N4ListOptionGroupItemView)
		{
			// The cast requires the config to be the item container config; any other N4BoxType
			// subtype would throw ClassCastException. Items of other kinds fall back to the base
			// handling.
			item.updateConfig(((N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig)config).get_Item());
		}
		else
			super.onUpdateItemConfig(config, item);
	}
}
