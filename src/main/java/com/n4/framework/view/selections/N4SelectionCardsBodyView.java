/*
 * Cards variant of the selection body: keeps a five-step item size (default M) and an aspect ratio
 * (default 16:10) and turns them into view states. Setters store a changed value and queue a state
 * pass. onUpdateStates adds one size state and one orientation state derived from the aspect
 * ratio, before the base class adds its own.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ViewHelper;

public class N4SelectionCardsBodyView<VALUE, OPTION> extends N4SelectionBodyBaseView<VALUE, OPTION, N4CardsItemContainerView<VALUE, OPTION>, N4CardsOptionGroupView<VALUE, OPTION>> {

    private ItemSize5 m_stateItemSize = ItemSize5.M;
    private AspectRatio m_stateAspectRatio = AspectRatio.RATIO_16_10;

    public N4SelectionCardsBodyView(Context context) {
        // 13 and 14 are the region ids of the option group and the select-all action
        super(context, new N4GenericOptionGroupContainerView<>(context, N4CardsOptionGroupView.class, 13, 14));
    }

    /**
     * Copies the size and aspect ratio out of the cards display mode; each changed part queues a
     * state pass.
     */
    public void setDisplayMode(SelectionDisplayModeCards displayMode) {
        setStateSize(displayMode.itemSize);
        setStateAspectRatio(displayMode.aspectRatio);
    }

    /**
     * Must not be null, since onUpdateStates switches on it and a switch on a null enum throws
     * NullPointerException.
     */
    public void setStateSize(ItemSize5 itemSize) {
        if (m_stateItemSize != itemSize) {
            m_stateItemSize = itemSize;
            requestUpdateStates();
        }
    }

    public ItemSize5 getStateSize() {
        return m_stateItemSize;
    }

    public void setStateAspectRatio(AspectRatio aspectRatio) {
        if (m_stateAspectRatio != aspectRatio) {
            m_stateAspectRatio = aspectRatio;
            requestUpdateStates();
        }
    }

    public AspectRatio getStateAspectRatio() {
        return m_stateAspectRatio;
    }

    @Override
    public N4CardsOptionGroupView<VALUE, OPTION> createOptionGroupView() {
        return super.createOptionGroupView();
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States newStates) {
        // XL down to XS each add their own state; an unlisted value adds none.
        switch (m_stateItemSize) {
            case XL:
                newStates.addState(10995116277760L);
                break;
            case L:
                newStates.addState(8796093022208L);
                break;
            case M:
                newStates.addState(6597069766656L);
                break;
            case S:
                newStates.addState(4398046511104L);
                break;
            case XS:
                newStates.addState(2199023255552L);
                break;
            default:
                break;
        }
        // Only a result identical to Boolean.FALSE takes the first branch; TRUE or a null result
        // both add the second state, so a null result is handled like a landscape one.
        if (N4ViewHelper.isAspectRatioLandscape(m_stateAspectRatio) == Boolean.FALSE) {
            newStates.addState(17592186044416L);
        } else {
            newStates.addState(35184372088832L);
        }
        super.onUpdateStates(boxType, newStates);
    }
}
