/*
 * Buttons variant of the selection body: keeps an item size (default M) and a button display mode
 * (default icon and label) and turns them into view states. Each setter only stores a changed
 * value and queues a state pass. onUpdateStates then adds one state per property before the base
 * class adds its own.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

public class N4SelectionButtonsBodyView<VALUE, OPTION> extends N4SelectionBodyBaseView<VALUE, OPTION, N4ButtonsItemContainerView<VALUE, OPTION>, N4ButtonsOptionGroupView<VALUE, OPTION>> {

    private ItemSize3 m_stateItemSize = ItemSize3.M;
    private SelectionButtonDisplayMode m_stateDisplayMode = SelectionButtonDisplayMode.ICON_AND_LABEL;

    public N4SelectionButtonsBodyView(Context context) {
        // 13 and 14 are the region ids of the option group and the select-all action
        super(context, new N4GenericOptionGroupContainerView<>(context, N4ButtonsOptionGroupView.class, 13, 14));
    }

    /**
     * Applies both parts of the buttons display mode, size first; each part that changed queues
     * its own state pass.
     */
    public void setDisplayMode(SelectionDisplayModeButtons displayMode) {
        setStateSize(displayMode.itemSize);
        setDisplayMode(displayMode.displayMode);
    }

    /**
     * Must not be null: onUpdateStates switches on this value, and a switch on a null enum throws
     * NullPointerException.
     */
    public void setStateSize(ItemSize3 itemSize) {
        if (m_stateItemSize != itemSize) {
            m_stateItemSize = itemSize;
            requestUpdateStates();
        }
    }

    public ItemSize3 getStateSize() {
        return m_stateItemSize;
    }

    /**
     * Same null rule as setStateSize, since onUpdateStates also switches on the display mode.
     */
    public void setDisplayMode(SelectionButtonDisplayMode displayMode) {
        if (m_stateDisplayMode != displayMode) {
            m_stateDisplayMode = displayMode;
            requestUpdateStates();
        }
    }

    public SelectionButtonDisplayMode getDisplayMode() {
        return m_stateDisplayMode;
    }

    @Override
    public N4ButtonsOptionGroupView<VALUE, OPTION> createOptionGroupView() {
        return super.createOptionGroupView();
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States newStates) {
        // Adds one state per size; an enum value not listed here falls to default and adds
        // nothing.
        switch (m_stateItemSize) {
            case L:
                newStates.addState(6597069766656L);
                break;
            case M:
                newStates.addState(4398046511104L);
                break;
            case S:
                newStates.addState(2199023255552L);
                break;
            default:
                break;
        }
        // Same pattern for the display mode, so a fully set body carries one size state and one
        // mode state.
        switch (m_stateDisplayMode) {
            case ICON_AND_LABEL:
                newStates.addState(8796093022208L);
                break;
            case ICON_ONLY:
                newStates.addState(17592186044416L);
                break;
            case LABEL_ONLY:
                newStates.addState(26388279066624L);
                break;
            default:
                break;
        }
        super.onUpdateStates(boxType, newStates);
    }
}
