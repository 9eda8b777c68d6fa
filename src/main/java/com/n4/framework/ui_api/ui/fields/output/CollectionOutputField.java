package com.n4.framework.ui_api.ui.fields.output;

import android.content.Context;

import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.view.fields.output.N4CollectionOutputFieldView;
import com.n4.framework.view.fields.output.N4OutputFieldView;

/**
 * A field for displaying a set of PDOs of the same type.
 */
public class CollectionOutputField<T> extends OutputField {

    /**
     * Optional. Determines the way in which the collection should be displayed. The default is a single-line text enumeration.
     */
    public CollectionValueDisplayMode displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

    /**
     * Optional. Determines the way in which the collection should be displayed, per delegate. If this property is specified, the specified mode per type is used.
     */
    public CollectionValueDisplayDelegate<CollectionOutputField<T>, T> displayModeDelegate;

    /**
     * Required. Binds to the data collection to display.
     */
    public Binding<? extends IDataCollection<T>> binding;

    /**
     * Optional delegate for all collection related properties.
     * If this property is specified, only the non-collection-related properties of this field will be used.
     */
    public CollectionOutputFieldDelegate<T> delegate;

    /**
     * Creates the collection view bound to this field. The field itself only holds configuration.
     * Per its comments, displayModeDelegate takes precedence over displayMode when set, and a
     * delegate replaces the collection-related properties. Changing displayMode may therefore have
     * no visible effect once either one is present.
     */
    @Override
    protected N4OutputFieldView impl_createOutputFieldView(Context context) {
        N4CollectionOutputFieldView outputFieldView = new N4CollectionOutputFieldView(context);
        outputFieldView.setAPI(this);
        return outputFieldView;
    }
}
