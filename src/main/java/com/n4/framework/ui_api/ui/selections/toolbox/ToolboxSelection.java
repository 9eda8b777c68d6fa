package com.n4.framework.ui_api.ui.selections.toolbox;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.events.EventDelegate1;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.ToolboxSelectionDisplayMode;
import com.n4.framework.view.selections.toolbox.N4ToolboxSelectionView;

/** A selection that can be represented in the toolbox. */
public abstract class ToolboxSelection<VALUE, OPTION> {

    /** The title of the selection. */
    public String title;

    /** Set this to determine how the action will be displayed. */
    public ToolboxSelectionDisplayMode displayMode;

    /** Determines whether options can be deselected / unassigned */
    public boolean deselectionEnabled;

    /** The options that represent the values to be selected from in this selection */
    public Object options;

    /** Set this optional delegate to customize options in this selection */
    public OptionCustomizationDelegate<ToolboxSelection<VALUE, OPTION>, OPTION> optionCustomizationDelegate;

    /**
     * Must be set before options are converted or matched, because the selections call it without
     * null checks.
     */
    public ToolboxSelectionDelegate<VALUE, OPTION> delegate;

    /** Refreshes the options in the selection, in case the data backing the options changed. */
    public void refreshItems() {
        impl_refreshItems();
    }

    public void setDataStateEmptyOverride(DataState dataStateEmptyOverride_) {
        impl_setDataStateEmptyOverride(dataStateEmptyOverride_);
    }


    /*************************************************************************
     * API
     *************************************************************************/

    /** Set while the selection itself writes to its binding. */
    public boolean m_impl_ignoreDataChanges;


    /*************************************************************************
     * API methods
     *************************************************************************/

    public final EventDelegate1<ToolboxSelection<VALUE, OPTION>, DataState> onDataStateChanged = new EventDelegate1<>();

    /**
     * Conversion is asynchronous: the delegate returns a promise for the value.
     */
    public Promise<VALUE, ?> impl_convertOptionToValue(OPTION option_) {
        return delegate.convertToValue(this, option_);
    }

    /**
     * selected_ tells whether the option is currently selected, so true means a deselection is
     * being requested. Returning false blocks the change.
     */
    public abstract boolean impl_isOptionSelectionChangedAllowed(OPTION option_, boolean selected_, boolean forceOption);

    /**
     * Returns whether the stored selection actually changed. Implementations notify listeners only
     * in that case.
     */
    public abstract boolean impl_onOptionSelected(VALUE value_, OPTION option_, boolean forced);

    public abstract boolean impl_onOptionDeselected(OPTION option_, boolean forced);

    public abstract boolean impl_isOptionSelected(OPTION option_);

    public abstract int impl_getSelectedValuesCount();


    /**************************************************************************
     * View related
     *************************************************************************/

    public abstract N4ToolboxSelectionView<VALUE, OPTION> impl_createView(Context androidContext_);

    /**
     * Creates a second view and keeps the current one so that impl_popView can restore it. Pushes
     * and pops must come in pairs.
     */
    public abstract N4ToolboxSelectionView<VALUE, OPTION> impl_pushView(Context androidContext_);

    public abstract N4ToolboxSelectionView<VALUE, OPTION> impl_popView();

    protected abstract void impl_refreshItems();

    protected abstract void impl_setDataStateEmptyOverride(DataState dataStateEmptyOverride_);
}
