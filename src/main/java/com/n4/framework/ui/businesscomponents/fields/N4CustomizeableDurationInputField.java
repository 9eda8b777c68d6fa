/*
 * Lets the user pick a duration, stored on an N4Object attribute as a Quantity<UnitOfTime>, from
 * preset options, or enter another one in a popup quantity editor. The field is its own display,
 * selection, option-set and editor delegate. A computed two-way binding turns the stored quantity
 * into an InputOption when reading, and back into the bare quantity when writing. Adding a value
 * uses getAddOptionAction and getEditorForAddOption, whose popup reads m_durationValue in
 * canConfirm and confirm. handleAddOption then puts an added option into the list and keeps at
 * most one custom entry there.
 */
package com.n4.framework.ui.businesscomponents.fields;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * InputField to support picking of durations from pre-defined options or adding a custom duration
 */
public class N4CustomizeableDurationInputField
        extends SingleSelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>>
        implements ObjectValueDisplayDelegate<SingleSelectionInputField<InputOption<Quantity<UnitOfTime>>,
        InputOption<Quantity<UnitOfTime>>>, InputOption<Quantity<UnitOfTime>>>,
        SelectionInputFieldDelegate<SelectionInputField<InputOption<Quantity<UnitOfTime>>,
                InputOption<Quantity<UnitOfTime>>>, InputOption<Quantity<UnitOfTime>>,
                InputOption<Quantity<UnitOfTime>>>,
        OptionSetModificationDelegate<SelectionInputField<InputOption<Quantity<UnitOfTime>>,
                InputOption<Quantity<UnitOfTime>>>, InputOption<Quantity<UnitOfTime>>>,
        EditorDelegate<PopupFieldEditor<Quantity<UnitOfTime>, InputOption<Quantity<UnitOfTime>>>, InputOption<Quantity<UnitOfTime>>> {

    /**
     * Options shown in the field: the entries given to the constructor, plus at most one custom
     * entry that handleAddOption appends or replaces.
     */
    private DataList<InputOption<Quantity<UnitOfTime>>> m_allOptions;
    /**
     * The constructor's options without any custom entry; convertQuantity searches only these when
     * it maps a stored quantity to an option.
     */
    private List<InputOption<Quantity<UnitOfTime>>> m_customOptions;
    /**
     * Custom entry currently in m_allOptions, null until the first add; handleAddOption uses it to
     * find and replace that entry instead of appending a second one.
     */
    private InputOption<Quantity<UnitOfTime>> m_customOption;
    /**
     * Label of the add action; it stays null unless setAddCustomDurationLabel is called before
     * getAddOptionAction.
     */
    private String m_addCustomDurationLabel;
    /**
     * Quantity typed in the popup editor; it is reset to null each time the editor is built, and
     * canConfirm and confirm read it.
     */
    private Quantity<UnitOfTime> m_durationValue;

    /**
     * Constructor for duration options given as quantities
     */
    public N4CustomizeableDurationInputField(List<Quantity<UnitOfTime>> durationOptions, String attributeName,
                                             N4Object object)
    {
        //configure options
        List<InputOption<Quantity<UnitOfTime>>> options =
                durationOptions.stream().map((duration) -> new InputOption<>(getLabel(duration), duration))
                        .collect(Collectors.toList());
        // Preset quantities are wrapped with labels from getLabel before init, so both
        // constructors hand init the same kind of list.
        init(object, attributeName, options);
    }

    /**
     * Constructor for custom preselected duration options
     */
    public N4CustomizeableDurationInputField(N4Object object, String attributeName,
                                             List<InputOption<Quantity<UnitOfTime>>> options){
        // The options are used as given, labels included; convertQuantity later returns these same
        // instances for stored quantities that match them.
        init(object, attributeName, options);
    }

    /**
     * Both constructors end here. m_customOptions refers to the list that was passed in, and
     * this.options to m_allOptions, which also shows the custom entry.
     */
    private void init(N4Object object, String attributeName, List<InputOption<Quantity<UnitOfTime>>> options){
        m_customOptions = options;
        m_allOptions = new DataList<>(m_customOptions);
        this.options = m_allOptions;

        // Because the field is its own delegate for selection, display and option-set changes, the
        // overridden methods below are the callbacks for those roles.
        delegate = this;
        displayModeDelegate = this;
        optionSetModificationDelegate = this;
        displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;

        // two-way binding with adapter to store selected option as quantity
        binding = Bindings.bidiBindComputed(object,
                (context) -> {
                    // Read side: the attribute is cast to a quantity and mapped to a preset option
                    // with an equal value, or to a new option labelled by getLabel if none
                    // matches; a null attribute yields no selection.
                    Quantity<UnitOfTime> durationValue = (Quantity<UnitOfTime>) context.get(attributeName);
                    return convertQuantity(durationValue);
                },
                (context, option) -> {
                    // Write side: only the option's quantity is stored, so the label never reaches
                    // the object; a null option clears the attribute.
                    context.set(attributeName, convertInputOption(option));
                    return true;
                });
    }

    public void setAddCustomDurationLabel(String addCustomDurationLabel)
    {
        m_addCustomDurationLabel = addCustomDurationLabel;
    }

    /**
     * Units offered in the add editor's unit list, in this order; when getDefaultUnit returns null
     * the first one becomes the default unit, so an override must then return at least one unit.
     */
    protected List<UnitOfTime> getUnitConfiguration(){
            return Arrays.asList(UnitOfTime.DAYS,
                        UnitOfTime.WEEKS,
                        UnitOfTime.MONTHS,
                        UnitOfTime.YEARS);
    }

    /**
     * Label text for every option built from a quantity here, in the first constructor,
     * convertQuantity and confirm; overriding it changes all of those labels.
     */
    protected String getLabel(Quantity<UnitOfTime> quantity){
        return FormatHelper.formatQuantity(quantity);
    }

    private InputOption<Quantity<UnitOfTime>> convertQuantity(Quantity<UnitOfTime> quantity)
    {
        if(quantity == null)
        {
            return null;
        }
        // Linear scan over the preset options using strictEquals. For example, with presets 1 week
        // and 2 weeks, a stored 2 weeks returns the preset instance. A stored 10 days gets a fresh
        // option each time, which doesOptionMatchValue can still match to a custom entry of 10
        // days because it compares values.
        int size = m_customOptions.size();
        for(int i = 0; i < size; ++i)
        {
            InputOption<Quantity<UnitOfTime>> inputOption = m_customOptions.get(i);
            if(quantity.strictEquals(inputOption.value))
            {
                return inputOption;
            }
        }
        return new InputOption<>(getLabel(quantity), quantity);
    }

    /**
     * Null-tolerant inverse of convertQuantity for the write side of the binding.
     */
    private static Quantity<UnitOfTime> convertInputOption(InputOption<Quantity<UnitOfTime>> option)
    {
        return option != null ? option.value : null;
    }

    /**
     * Builds a single-line template whose primary info is the option label; a null label is passed
     * through unchanged.
     */
    private static TemplateConfig<InputOption<Quantity<UnitOfTime>>> getTemplateConfig(String optionLabel)
    {
        SingleLineTemplateValue value = new SingleLineTemplateValue();
        value.setPrimaryInfo(optionLabel);

        TemplateConfig<InputOption<Quantity<UnitOfTime>>> config = new TemplateConfig<>();
        config.templateValue = value;
        return config;
    }

    /**
     * The selected value and the list entries render the same way, both from the option label.
     */
    @Override
    public TemplateConfig<InputOption<Quantity<UnitOfTime>>> getTemplateConfigForObject(
            SingleSelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> selectionInputField,
            InputOption<Quantity<UnitOfTime>> quantityInputOption)
    {
        return getTemplateConfig(quantityInputOption != null ? quantityInputOption.label : null);
    }

    @Override
    public TemplateConfig<InputOption<Quantity<UnitOfTime>>> getTemplateConfigForOption(
            SelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> selectionInputField,
            InputOption<Quantity<UnitOfTime>> quantityInputOption)
    {
        return getTemplateConfig(quantityInputOption != null ? quantityInputOption.label : null);
    }

    /**
     * The option type and the value type are the same, so the chosen option is returned at once as
     * an already resolved promise.
     */
    @Override
    public Promise<InputOption<Quantity<UnitOfTime>>, ?> convertToValue(
            SelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> selectionInputField,
            InputOption<Quantity<UnitOfTime>> quantityInputOption)
    {
        return Promise.when(quantityInputOption);
    }

    /**
     * Options match by value, not by instance, so a fresh option from convertQuantity still
     * matches a list entry with an equal quantity; a null second argument never matches.
     */
    @Override
    public boolean doesOptionMatchValue(
            SelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> selectionInputField,
            InputOption<Quantity<UnitOfTime>> quantityInputOption, InputOption<Quantity<UnitOfTime>> quantityInputOptionT1)
    {
        return (quantityInputOptionT1 != null) ? quantityInputOption.value.strictEquals(quantityInputOptionT1.value) : false;
    }

    /**
     * The option list is headed by the field's own label.
     */
    @Override
    public String getOptionListLabel(SelectionInputField<InputOption<Quantity<UnitOfTime>>,
            InputOption<Quantity<UnitOfTime>>> field) {
        return field.label;
    }

    /**
     * No option can be removed, the custom entry included; the custom entry can only be replaced
     * by adding another.
     */
    @Override
    public boolean canRemoveOption(
            SelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> selectionInputField,
            InputOption<Quantity<UnitOfTime>> quantityInputOption)
    {
        return false;
    }

    @Override
    public AddItemAction getAddOptionAction(
            SelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> inputField)
    {
        PlainAddItemAction action = new PlainAddItemAction();
        action.type = AddItemActionType.CREATE;
        // Comes from setAddCustomDurationLabel and is null if that was never called.
        action.label = m_addCustomDurationLabel;
        return action;
    }

    @Override
    public ValueEditor<?, InputOption<Quantity<UnitOfTime>>> getEditorForAddOption(
            SelectionInputField<InputOption<Quantity<UnitOfTime>>, InputOption<Quantity<UnitOfTime>>> field,
            AddItemOption addItemOption)
    {
        QuantityInputField<UnitOfTime> quantityInputField = new QuantityInputField<>();
        // Bound by property name to this field's duration value; confirm and canConfirm read
        // m_durationValue, so the quantity the user types reaches them only through this binding.
        quantityInputField.binding = Bindings.bidiBind(this, "durationValue");

        List<UnitOfTime> unitConfiguration = getUnitConfiguration();

        // Each configured unit becomes an option labelled with its localized name, shown as a flat
        // list.
        quantityInputField.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod(
                new ArrayBasedFlatInputDataSource(unitConfiguration.stream()
                        .map((unit) -> new InputOption(unit.getLocalizedString(), unit))
                        .collect(Collectors.toList())), FlatSelectionInputDisplayMode.LIST));

        UnitOfTime defaultUnit = getDefaultUnit();
        // getDefaultUnit returns null here, so the default is the first configured unit, DAYS with
        // the shown configuration; an empty configuration would make get(0) throw.
        quantityInputField.defaultUnit = (defaultUnit == null) ? unitConfiguration.get(0) : defaultUnit;

        quantityInputField.format = NumberFormat.getQuantityFormat("0 \u00a4", null);

        // Cleared before each popup so an earlier entry, confirmed or cancelled, does not carry
        // over, and canConfirm stays false until a quantity is entered.
        m_durationValue = null;
        PopupFieldEditor<Quantity<UnitOfTime>, InputOption<Quantity<UnitOfTime>>> editor = new PopupFieldEditor<>();
        editor.setValue(m_durationValue);
        editor.field = quantityInputField;
        // The field also serves as the editor delegate, which gives the popup its confirm, cancel
        // and canConfirm callbacks.
        editor.delegate = this;
        return editor;
    }

    @Override
    public Promise<Void, ?> handleAddOption(SelectionInputField<InputOption<Quantity<UnitOfTime>>,
            InputOption<Quantity<UnitOfTime>>> field, InputOption<Quantity<UnitOfTime>> quantityInputOption) {
        InputOption<Quantity<UnitOfTime>> customOption = m_customOption;

        // Keeps at most one custom entry. With presets 1 week and 2 weeks, adding 10 days gives 1
        // week, 2 weeks, 10 days; adding 3 months next replaces 10 days in the same position,
        // giving 1 week, 2 weeks, 3 months.
        if(customOption != null)
        {
            m_allOptions.set(m_allOptions.indexOf(customOption), quantityInputOption);
        }
        else
        {
            m_allOptions.push(quantityInputOption);
        }

        // Remembered so the next add replaces this entry instead of appending another.
        m_customOption = quantityInputOption;
        // Resolves at once; nothing here waits on other work.
        return Promise.when(null);
    }

    @Override
    public Promise<InputOption<Quantity<UnitOfTime>>, ?> confirm(
            PopupFieldEditor<Quantity<UnitOfTime>, InputOption<Quantity<UnitOfTime>>> editor)
    {
        // canConfirm returns false while m_durationValue is null, so a value is present here.
        return Promise.when(new InputOption<>(getLabel(m_durationValue), m_durationValue));
    }

    /**
     * There is nothing to undo on cancel; m_durationValue keeps the entry until the next editor
     * resets it.
     */
    @Override
    public Promise<Void, ?> cancel(PopupFieldEditor<Quantity<UnitOfTime>, InputOption<Quantity<UnitOfTime>>> editor)
    {
        return Promise.when(null);
    }

    @Override
    public boolean canConfirm(PopupFieldEditor<Quantity<UnitOfTime>, InputOption<Quantity<UnitOfTime>>> quantityInputOptionEditor)
    {
        return m_durationValue != null;
    }

    /**
     * Hook for subclasses; returning null leaves the choice to the first entry of
     * getUnitConfiguration.
     */
    protected UnitOfTime getDefaultUnit()
    {
        return null;
    }
}
