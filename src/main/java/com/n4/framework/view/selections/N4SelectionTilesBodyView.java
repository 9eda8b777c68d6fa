/*
 * Holds the tile settings of a selection body and turns them into view states. The settings are
 * item size, aspect ratio, tile display mode and label config. The setters for size, aspect ratio
 * and display mode ask for a state update only when the value really changes. onUpdateStates then
 * adds one flag for each of those three settings before the base class runs. The label config is
 * only stored, and the tile item views read it whenever they build or refresh a label. The
 * constructor sets up a generic container whose option groups are N4TilesOptionGroupView
 * instances.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.SelectionTileDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ViewHelper;

public class N4SelectionTilesBodyView<VALUE, OPTION> extends N4SelectionBodyBaseView<VALUE, OPTION, N4TilesItemContainerView<VALUE, OPTION>, N4TilesOptionGroupView<VALUE, OPTION>>
{
    private ItemSize5 m_stateItemSize = ItemSize5.M;
    private AspectRatio m_stateAspectRatio = AspectRatio.SQUARE_RATIO;
    private SelectionTileDisplayMode m_stateDisplayMode = SelectionTileDisplayMode.IMAGE_AND_LABEL;
    private ComplexLabelConfig m_labelConfig = null;

    /**
     * Copies the four parts of the combined mode. Each of the first three setters asks for a state
     * update only if its value differs, so one call can cause from zero to three update requests,
     * and the label config never causes one.
     */
    public void setDisplayMode(SelectionDisplayModeTiles displayMode)
    {
        setStateSize(displayMode.itemSize);
        setStateAspectRatio(displayMode.aspectRatio);
        setDisplayMode(displayMode.displayMode);
        setLabelConfig(displayMode.labelConfig);
    }

    public void setStateSize(ItemSize5 itemSize)
    {
        if (m_stateItemSize != itemSize) {
            m_stateItemSize = itemSize;
            requestUpdateStates();
        }
    }

    public ItemSize5 getStateSize()
    {
        return m_stateItemSize;
    }

    public void setStateAspectRatio(AspectRatio aspectRatio)
    {
        if (m_stateAspectRatio != aspectRatio) {
            m_stateAspectRatio = aspectRatio;
            requestUpdateStates();
        }

    }

    public AspectRatio getStateAspectRatio()
    {
        return m_stateAspectRatio;
    }

    public void setDisplayMode(SelectionTileDisplayMode displayMode)
    {
        if (m_stateDisplayMode != displayMode) {
            m_stateDisplayMode = displayMode;
            requestUpdateStates();
        }

    }

    public SelectionTileDisplayMode getDisplayMode()
    {
        return m_stateDisplayMode;
    }

    /**
     * Asks for no state update, so items already on screen show a new config only after they are
     * created again or refreshed.
     */
    public void setLabelConfig(ComplexLabelConfig labelConfig)
    {
        m_labelConfig = labelConfig;
    }

    public ComplexLabelConfig getLabelConfig()
    {
        return m_labelConfig;
    }

    public N4SelectionTilesBodyView(Context context)
    {
        // The container creates N4TilesOptionGroupView children, and the two numbers are passed to
        // it as they stand.
        super(context, new N4GenericOptionGroupContainerView<>(context, N4TilesOptionGroupView.class, 13, 14));
    }

    /**
     * Only narrows the return type; it behaves exactly like the base method.
     */
    @Override
    public N4TilesOptionGroupView<VALUE, OPTION> createOptionGroupView()
    {
        return super.createOptionGroupView();
    }

    @Override
    protected void onUpdateStates(N4BoxType type, N4States states)
    {
        // Each of the five sizes adds exactly one size flag; a size not listed here adds none.
        switch (m_stateItemSize) {
        case XS:
            states.addState(2199023255552L);
            break;
        case S:
            states.addState(4398046511104L);
            break;
        case M:
            states.addState(6597069766656L);
            break;
        case L:
            states.addState(8796093022208L);
            break;
        case XL:
            states.addState(10995116277760L);
            break;
        }
        // A result of exactly Boolean.FALSE picks the first flag; any other result, including TRUE
        // or null, picks the second.
        states.addState(N4ViewHelper.isAspectRatioLandscape(m_stateAspectRatio) == Boolean.FALSE ? 17592186044416L : 35184372088832L);
        // Each tile display mode adds one flag; a value not listed adds none.
        switch (m_stateDisplayMode) {
        case IMAGE_ONLY:
            states.addState(140737488355328L);
            break;
        case LABEL_ONLY:
            states.addState(211106232532992L);
            break;
        case IMAGE_AND_LABEL:
            states.addState(70368744177664L);
            break;
        }
        super.onUpdateStates(type, states);
    }
}
