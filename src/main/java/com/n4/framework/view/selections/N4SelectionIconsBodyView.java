package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.ui_api.ui.ComplexLabelConfig;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeIcons;
import com.n4.framework.ui_api.ui.selections.SelectionIconDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

/**
 * Display for body of {@link N4SelectionView} to display options in a grid of
 * items
 * 
 * @see N4IconsOptionGroupView
 */
public class N4SelectionIconsBodyView<VALUE, OPTION>
        extends N4SelectionBodyBaseView<VALUE, OPTION, N4IconsItemContainerView<VALUE, OPTION>, N4IconsOptionGroupView<VALUE, OPTION>> {
    /**
     * Defaults until a display mode is applied. Each setter requests a state update only when its
     * value actually changes.
     */
    private ItemSize5 m_stateItemSize = ItemSize5.M;
    private SelectionIconDisplayMode m_stateDisplayMode = SelectionIconDisplayMode.ICON_AND_LABEL;
    private ComplexLabelConfig m_labelConfig = null;

    public N4SelectionIconsBodyView(Context context) {
        // provide the per-item view the item view container should use
        super(context, new N4GenericOptionGroupContainerView<>(context, N4IconsOptionGroupView.class,
                13, 14));
    }

    /**
     * Update the selection display mode
     * 
     * @param selectionDisplayModeIcons
     */
    public void setDisplayMode(SelectionDisplayModeIcons selectionDisplayModeIcons) {
        // Size and mode go through their setters, so a state update is requested only if one of
        // them differs. The label config is stored without one.
        setStateSize(selectionDisplayModeIcons.itemSize);
        setDisplayMode(selectionDisplayModeIcons.displayMode);
        // complex label setting
        setLabelConfig(selectionDisplayModeIcons.labelConfig);
    }

    /**
     * Update the size use by the body view
     * 
     * @param itemSize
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

    /**
     * Update the diplay mode used by the body view
     * 
     * @param displayMode
     */
    public void setDisplayMode(SelectionIconDisplayMode displayMode) {
        if (m_stateDisplayMode != displayMode) {
            m_stateDisplayMode = displayMode;
            requestUpdateStates();
        }
    }

    public SelectionIconDisplayMode getDisplayMode() {
        return m_stateDisplayMode;
    }

    /**
     * Sets the label Config to the body view.
     * @param labelConfig to be set.
     */
    public void setLabelConfig(ComplexLabelConfig labelConfig) {
        // Unlike size and display mode, a new label config requests no state update. Null is
        // accepted.
        m_labelConfig = labelConfig;
    }

    /**
     * Gets the label Config set to the body view.
     * @return the label config.
     */
    public ComplexLabelConfig getLabelConfig() {
        return m_labelConfig;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public N4IconsOptionGroupView<VALUE, OPTION> createOptionGroupView() {
        // Overridden only to narrow the return type to the icons group view. The base class does
        // the work.
        return super.createOptionGroupView();
    }

    //
    // protected API
    //

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    protected void onUpdateStates(N4BoxType type, N4States states) {
        // state bits for the item size
        switch (m_stateItemSize) {
            // Exactly one size bit is added per update. A size outside these five cases adds none.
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

        // state bits for the display mode
        switch (m_stateDisplayMode) {
            // The display mode adds one more bit, independent of the size bit.
            case ICON_AND_LABEL:
                states.addState(17592186044416L);
                break;
            case ICON_ONLY:
                states.addState(35184372088832L);
                break;
        }
        // The base class adds its states after the body-specific bits.
        super.onUpdateStates(type, states);
    }
}
