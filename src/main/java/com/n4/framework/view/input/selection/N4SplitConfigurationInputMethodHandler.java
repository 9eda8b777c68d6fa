package com.n4.framework.view.input.selection;

import com.n4.framework.ui_api.ui.input.ValueInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.AxisBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.FlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4ValueConfigurationInputMethodHandler;

/**
 * Base handler for split inputs made of several flat input lines
 *
 * @param <T>
 */
public abstract class N4SplitConfigurationInputMethodHandler<T>
        extends N4ValueConfigurationInputMethodHandler<T> implements N4FlatInputMethodMultiHandler<T> {

    public N4SplitConfigurationInputMethodHandler(N4InputMethodHandler parentHandler,
                                                  ValueInputConfiguration<T> inputConfiguration) {
        super(parentHandler, inputConfiguration);
    }

    /**
     * Wraps a flat input data source into the matching N4 data source
     *
     * @param dataSource the flat input data source
     * @return the wrapping data source or null if the data source type is not supported
     */
    public N4FlatInputMethodDataSource<?> createInputDataSource(FlatInputDataSource<?> dataSource) {
        // Raw types are used because the wildcard source cannot be passed to the generic
        // constructors as is.
        if (dataSource instanceof IndexBasedFlatInputDataSource) {
            return new N4FlatInputMethodIndexBasedDataSource((IndexBasedFlatInputDataSource<?>) dataSource);
        } else if (dataSource instanceof AxisBasedFlatInputDataSource) {
            return new N4FlatInputMethodAxisBasedDataSource((AxisBasedFlatInputDataSource<?>) dataSource);
        }
        // Callers must handle null for data source types other than index or axis based.
        return null;
    }

    @Override
    public final int getCurrentInputMethodMode() {
        // Final, so every split handler uses this same mode.
        return 327692;
    }

    /**
     * Override to return false for options that should be skipped when moving to the previous or
     * next option.
     */
    @Override
    public boolean isFlatInputOptionSelectable(int lineIdx, N4InputOption<?> inputOption) {
        // Selectable by default ( override otherwise )
        return true;
    }

}
