package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

/**
 * Selection body for {@link N4SelectionView} to display options as a list.
 */
public class N4SelectionListBodyView<VALUE, OPTION>
        extends N4SelectionBodyBaseView<VALUE, OPTION, N4ListItemContainerView<VALUE, OPTION>, N4ListOptionGroupView<VALUE, OPTION>> {
    /**
     * size of the body and individual options
     */
    private ItemSize3 m_stateItemSize = ItemSize3.M;

    public N4SelectionListBodyView(Context context) {
        // provide the per-item view the item view container should use
        super(context, new N4GenericOptionGroupContainerView<>(context, N4ListOptionGroupView.class,
                13, 14));
    }

    /**
     * Update the selection display mode
     * 
     * @param selectionDisplayModeList
     */
    public void setDisplayMode(SelectionDisplayModeList selectionDisplayModeList) {
        // Only the item size is taken from the list display mode.
        setStateSize(selectionDisplayModeList.itemSize);
    }

    /**
     * Update the size use by the body view
     * 
     * @param itemSize
     */
    public void setStateSize(ItemSize3 itemSize) {
        // Only a changed size requests a state update.
        if (m_stateItemSize != itemSize) {
            m_stateItemSize = itemSize;
            requestUpdateStates();
        }
    }

    public ItemSize3 getStateSize() {
        return m_stateItemSize;
    }

    @Override
    public N4ListOptionGroupView<VALUE, OPTION> createOptionGroupView() {
        // Overridden only to narrow the return type to the list group view.
        return super.createOptionGroupView();
    }

    //
    // protected API
    //

    @Override
    protected void onUpdateStates(N4BoxType type, N4States states) {
        // state bits for the item size
        switch (m_stateItemSize) {
            // One size bit is added per update. A size outside S, M and L adds none.
            case S:
                states.addState(2199023255552L);
                break;
            case M:
                states.addState(4398046511104L);
                break;
            case L:
                states.addState(6597069766656L);
                break;
        }
        // The base states follow the size bit.
        super.onUpdateStates(type, states);
    }
}
