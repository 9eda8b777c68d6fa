/*
 * A selection field whose options are a fixed caller-supplied list and whose values are those same
 * options, so each chosen option is stored unchanged. The constructor wires the list and the
 * caller's binding, and installs the field as both delegates.
 */
package n4.applications.enforePOS.controller.search;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;

import java.util.List;

/**
 * Generic enum selection input field
 */
public class N4EnumSelectionInputField<VALUE> extends MultiSelectionInputField<VALUE, VALUE> implements
        SelectionInputFieldDelegate<SelectionInputField<VALUE, VALUE>, VALUE, VALUE>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<VALUE, VALUE>, VALUE>
{
    public N4EnumSelectionInputField(DataListBinding<VALUE> selectedOptions, List<VALUE> availableOptions, boolean isMultiSelect,
            String label, String callToAction)
    {
        this.label = label;
        this.callToAction = callToAction;
        options = availableOptions;
        binding = selectedOptions;
        // Removing a chosen option is allowed only when the field is built as multi-select.
        deselectionEnabled = isMultiSelect;
        delegate = this;
        displayModeDelegate = this;
    }

    /**
     * Identity conversion: the chosen option is already the value, so the promise resolves at
     * once.
     */
    public Promise<VALUE, ?> convertToValue(SelectionInputField<VALUE, VALUE> field, VALUE option)
    {
        return Promise.when(option);
    }
}
