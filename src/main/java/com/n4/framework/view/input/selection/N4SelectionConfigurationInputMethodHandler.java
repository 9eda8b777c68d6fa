/*
 * Sets up selection input for either a flat or a tree selection method and serves the flat one
 * through N4FlatInputMethodHandler. For a flat method it stores the method, wraps its selectable
 * values in the matching N4 data source, picks a mode code from the display mode and registers the
 * method through initCurrentInputMethod. Tree methods are passed to initTreeSelectionInputMethod,
 * and anything else, including null, is only logged. The stored flat method also drives
 * isInputMethodValueSelectable through its value filter.
 */
package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.ValueInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.AxisBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.SelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.input.N4InputMethodHandler;

public abstract class N4SelectionConfigurationInputMethodHandler<T>
        extends N4TreeSelectionConfigurationInputMethodHandler<T> implements N4FlatInputMethodHandler<T> {

    private FlatSelectionInputMethod<T> m_flatSelectionInputMethod;
    // data sources
    private N4FlatInputMethodDataSource<T> m_flatSelectionDataSource;

    public N4SelectionConfigurationInputMethodHandler(N4InputMethodHandler parentHandler,
                                                      SelectionInputConfiguration<T> selectionInputConfiguration) {
        super(parentHandler, selectionInputConfiguration);
        // inputMethod may be null
        initSelectionInputMethod(selectionInputConfiguration.inputMethod);
    }

    /**
     * This constructor takes a plain value configuration and does not call
     * initSelectionInputMethod, so the flat method and its data source stay null until it is
     * called.
     */
    protected N4SelectionConfigurationInputMethodHandler(N4InputMethodHandler parentHandler,
                                                         ValueInputConfiguration<T> inputConfiguration) {
        super(parentHandler, inputConfiguration);
    }

    protected void initSelectionInputMethod(SelectionInputMethod<T> inputMethod) {
        if (inputMethod instanceof FlatSelectionInputMethod<?>) {
            FlatSelectionInputMethod<T> inputMethodFlat = (FlatSelectionInputMethod<T>) inputMethod;
            m_flatSelectionInputMethod = inputMethodFlat;

            FlatInputDataSource<T> dataSource = inputMethodFlat.selectableValues;
            // If the selectable values are neither index-based nor axis-based, no data source is
            // set and getFlatInputDataSource returns null, but the method is still registered
            // below.
            if (dataSource instanceof IndexBasedFlatInputDataSource) {
                m_flatSelectionDataSource = new N4FlatInputMethodIndexBasedDataSource<T>((IndexBasedFlatInputDataSource<T>) dataSource);
            } else if (dataSource instanceof AxisBasedFlatInputDataSource) {
                m_flatSelectionDataSource = new N4FlatInputMethodAxisBasedDataSource<T>((AxisBasedFlatInputDataSource<T>) dataSource);
            }

            FlatSelectionInputDisplayMode displayMode = inputMethodFlat.displayMode;
            int inputMethodMode;
            // Only ICON_GRID and LIST get their own mode codes; every other display mode uses the
            // shared fallback code.
            if (FlatSelectionInputDisplayMode.ICON_GRID == displayMode) {
                inputMethodMode = 196610;
            } else if (FlatSelectionInputDisplayMode.LIST == displayMode) {
                inputMethodMode = 262154;
            } else {
                // default mode for all other display modes
                inputMethodMode = 262155;
            }

            // The data source is assigned before this call, so it is already in place when the
            // flat method is registered with its mode code.
            initCurrentInputMethod(inputMethod, inputMethodMode);
        } else if (inputMethod instanceof TreeSelectionInputMethod<?>) {
            TreeSelectionInputMethod<T> treeMethod = (TreeSelectionInputMethod<T>) inputMethod;
            initTreeSelectionInputMethod(treeMethod);
        } else {
            N4Log.d("InputMethod", "Unknown selectionInputMode: ",
                    (inputMethod != null) ? inputMethod.getClass().getSimpleName() : "null");
        }
    }

    @Override
    public boolean isInputMethodValueSelectable(T selectedValue) {
        // The filter marks values to exclude: a TRUE result makes the value unselectable, while
        // FALSE or null keeps it selectable. Having no flat method or no filter, as in tree mode,
        // also keeps every value selectable.
        if (m_flatSelectionInputMethod != null && m_flatSelectionInputMethod.valueFilter != null) {
            return (!Boolean.TRUE.equals(m_flatSelectionInputMethod.valueFilter.apply(selectedValue)));
        }
        return true;
    }

    //------------------------------------------------------------------------------
    //  N4FlatInputMethodHandler Methods
    //------------------------------------------------------------------------------

    public N4FlatInputMethodDataSource<T> getFlatInputDataSource() {
        return m_flatSelectionDataSource;
    }

    /**
     * Declared final, so the flat header always matches the general input method header.
     */
    public final String getFlatInputHeader() {
        return getInputMethodHeader();
    }

}
