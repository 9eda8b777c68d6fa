/*
 * Renders one configurable assembly grid item as a body view above an action bar of minus, config
 * and plus buttons, with all data pulled from the owning grid view. Callers set the item and slot,
 * then call updateItemData to push image, labels, enabled flags and action bar states from the
 * grid's per-item queries into the children. Clicks from the body and the three buttons arrive in
 * onActionClick, which routes them to the matching grid action. Minus and plus may return a
 * promise, and the button states are refreshed both at once and after it succeeds.
 */
package com.n4.framework.view.grid.assembly;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigLabelMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AssemblyGridType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * T is the grid's item type; this view never inspects an item and only passes it back to the
 * grid's per-item queries and actions.
 */
public class N4AssemblyGridConfigItemView<T> extends N4FlowLayout implements N4OnActionClickListener {

    //region Members
    private N4AssemblyGridBaseView<T> m_gridView;
    private T m_item;
    /**
     * This class only stores and returns the slot; none of its own logic reads it.
     */
    private int m_slot;
    /**
     * Fixed at construction and may be null; a null mode gets the SINGLE_LINE state flag in
     * onUpdateStates, and updateItemData then skips the second line.
     */
    private AssemblyGridConfigLabelMode m_stateLabelMode;
    private N4AssemblyGridConfigItemBodyView m_bodyView;
    private N4AssemblyGridItemActionBarView m_actionBarView;
    //endregion

    //region Constructor
    public N4AssemblyGridConfigItemView(Context context, N4AssemblyGridBaseView<T> gridView, AssemblyGridConfigLabelMode stateLabelMode) {
        super(context);

        m_gridView = gridView;
        m_stateLabelMode = stateLabelMode;

        // The body gets the same label mode; its first and second line views are null-checked in
        // updateItemData, so either may be absent.
        m_bodyView = new N4AssemblyGridConfigItemBodyView(context, stateLabelMode);
        // Both children report clicks to this view, and onActionClick tells them apart by
        // reference, not by id.
        m_bodyView.setOnActionClickInternalListener(this);
        addView(m_bodyView);

        m_actionBarView = new N4AssemblyGridItemActionBarView(context);
        m_actionBarView.setOnActionClickInternalListener(this);
        addView(m_actionBarView);
    }
    //endregion

    //region Methods
    public void setItem(T item) {
        m_item = item;
    }

    public T getItem() {
        return m_item;
    }

    public void setSlot(int slot) {
        m_slot = slot;
    }

    public int getSlot() {
        return m_slot;
    }

    /**
     * Reads m_item, so setItem must come first; every displayed value comes from a grid query on
     * that item.
     */
    public void updateItemData() {
        // update image box
        m_bodyView.getImageView().setImageAndFallbackItem(m_gridView.getImageForItem(m_item), m_item, null, ImageLoadSize.LARGE);

        // first line
        N4TextBoxView firstLineView = m_bodyView.getFirstLineView();
        if (firstLineView != null) {
            firstLineView.setText(m_gridView.getLabelForItem(m_item));
        }

        // second line
        if (m_stateLabelMode == AssemblyGridConfigLabelMode.DOUBLE_LINE) {
            N4TextBoxView secondLineView = m_bodyView.getSecondLineView();
            if (secondLineView != null) {
                secondLineView.setText(StringHelper.ensureString(m_gridView.getSecondaryLabelForItem(m_item)));
            }
        }

        // update enabled state
        setEnabled(m_gridView.canActivateItem(m_item));

        // action bar states
        AssemblyGridConfigMode configMode = m_gridView.getConfigModeForItem(m_item);
        // The bar only gets booleans: CUSTOM gives true, and QUANTITY or any other mode gives
        // false. Its setters request a state update only when a value changes.
        m_actionBarView.setStateCustom(AssemblyGridConfigMode.CUSTOM == configMode);
        m_actionBarView.setStateLinked(m_gridView.isItemLinked(m_item));

        // action bar label
        N4AssemblyGridItemActionBarTextButtonView configView = m_actionBarView.getConfigView();
        configView.getTextView().setText(StringHelper.ensureString(m_gridView.getConfigButtonLabelForItem(m_item)));
        configView.setEnabled(m_gridView.canActivateConfigButtonForItem(m_item));

        // action bar enabled state (only in quantity mode)
        if (AssemblyGridConfigMode.QUANTITY == configMode) {
            m_actionBarView.getMinusView().setEnabled(m_gridView.canDecrementQuantityForItem(m_item));
            m_actionBarView.getPlusView().setEnabled(m_gridView.canIncrementQuantityForItem(m_item));
        }
    }

    public N4AssemblyGridConfigItemBodyView getBodyView() {
        return m_bodyView;
    }

    public N4AssemblyGridItemActionBarView getActionBarView() {
        return m_actionBarView;
    }

    public AssemblyGridConfigLabelMode getStateLabelMode() {
        return m_stateLabelMode;
    }

    /**
     * Refreshes only what a quantity change can touch: plus, minus and the config label. Unlike
     * updateItemData, it ignores the config mode and leaves the image, labels and custom/linked
     * states alone.
     */
    private void updateActionBarControls() {
        m_actionBarView.getPlusView().setEnabled(m_gridView.canIncrementQuantityForItem(m_item));
        m_actionBarView.getMinusView().setEnabled(m_gridView.canDecrementQuantityForItem(m_item));
        m_actionBarView.getConfigView().getTextView().setText(StringHelper.ensureString(
            m_gridView.getConfigButtonLabelForItem(m_item)));
    }
    //endregion

    //region Overrides
    @Override
    public void onActionClick(View sender) {
        // Stays null for body and config clicks, whose grid calls return nothing here; only minus
        // and plus can yield a promise.
        Promise promise = null;

        if (sender == m_bodyView) {
            // fire action on item
            m_gridView.onItemAction(m_item);
        } else if (sender == m_actionBarView.getConfigView()) {
            m_gridView.onConfigItemConfigureAction(m_item);
        } else if (sender == m_actionBarView.getMinusView()) {
            promise = m_gridView.onConfigItemMinusAction(m_item);
        } else if (sender == m_actionBarView.getPlusView()) {
            promise = m_gridView.onConfigItemPlusAction(m_item);
        }

        // Controls are refreshed twice: right away from the grid's current answers, and again once
        // the promise succeeds. The failure handler is the empty one, so after a failure they keep
        // the first refresh.
        if (promise != null) {
            // refresh action bar controls while the async call runs
            updateActionBarControls();

            // then-handler
            final Promise promiseFinal = promise;
            // The then-registration runs through the window's async UI executor, and the success
            // handler is wrapped in N4UIPromiseSuccessHandler bound to this view.
            getWindowView().getAsyncUI().execute(() -> promiseFinal.then(
                new N4UIPromiseSuccessHandler<>(this, (view) -> {
                    updateActionBarControls();
                    return sender;
                }), Promise.emptyFailureHandler()
            ), null);
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // State: label mode
        if (m_stateLabelMode != null) {
            // Each listed label mode adds exactly one state flag; a mode the switch does not list
            // adds none.
            switch (m_stateLabelMode) {
                case NO_LABEL:
                    states.addState(1099511627776L);
                    break;
                case SINGLE_LINE:
                    states.addState(2199023255552L);
                    break;
                case DOUBLE_LINE:
                    states.addState(3298534883328L);
                    break;
            }
        } else {
            // A null label mode gets the same flag as SINGLE_LINE.
            states.addState(2199023255552L);
        }

        // call super
        super.onUpdateStates(config, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // The cast assumes an N4ConfigItemConfig; any other config type throws ClassCastException
        // here.
        N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ConfigItemConfig itemConfig = (N4AssemblyGridType.N4PagingContainerConfig.N4PageContainerConfig.N4PageConfig.N4ConfigItemConfig) boxConfig;

        // Body and action bar each take their own sub-config before the base class handles the
        // item config.
        m_bodyView.updateConfig(itemConfig.get_Body());
        m_actionBarView.updateConfig(itemConfig.get_ActionBar());

        super.onUpdateConfig(boxConfig);
    }
    //endregion
}
