package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Time;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.DataSetBinding;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerWithRelevantItems;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.TimeInputMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DateInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DateTimeInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.DiscountInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.MoneyInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.NumericInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.PinInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.QuantityInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SimplePriceInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TextInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.TimeInputComponent;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellIconAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateIconCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import com.n4.framework.view.widget.N4CallToActionView;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class N4UITestScreenGenerator {
    /**
     * Shared by every picker from getPickerWithRelevantItems. The delegate hands out this exact
     * list, not a copy, and returns null while it is unset.
     */
    private static List<PlatformTemplateValue>  m_pickerRelevantItems;

    //<editor-fold desc="Object picker">

    private static  <T>  ObjectPicker<T, T> getPicker() {
        ObjectPicker<T, T> picker = new ObjectPicker<T, T>();
        setupObjectPicker(picker);
        return picker;
    }

    /**
     * T is bounded to the test element type because the delegate reads its title, subtitle and
     * amount.
     */
    private static <T extends N4UITestFormObject.N4TestObjectElement, R extends PlatformTemplateValue>
    ObjectPickerWithRelevantItems<T, T, R> getPickerWithRelevantItems() {
        ObjectPickerWithRelevantItems<T, T, R> picker = new ObjectPickerWithRelevantItems<T, T, R>();
        setupObjectPicker(picker);

        // The delegate turns relevant items (template values) into test elements and back. It
        // assumes each source carries the amount as a String in values element 0.
        picker.relevantItemsDelegate = new RelevantItemsHandlingDelegate<ObjectPicker<T, T>, R, T>() {
            @Override
            public Object getRelevantItems(ObjectPicker<T, T> picker) {
                return m_pickerRelevantItems;
            }

            @Override
            public Promise<T, ?> convertToTarget(ObjectPicker<T, T> picker, R source) {
                // Resolves at once with a new element: primary info becomes the title, secondary
                // info the subtitle, and values[0] the euro amount, with no image. An empty values
                // list or a non-String first value throws instead of producing a failed promise.
                return Promise.<T, Object>when(
                        (T) getTestObjectElement(source.getPrimaryInfo(), source.getSecondaryInfo(), (String) source.getValues().get(0), null));
            }

            @Override
            public Iterable<T> getMatchingValues(ObjectPicker<T, T> picker, R source, Iterable<T> setupOnServerBackend) {
                List<T> tests = new ArrayList<T>();
                // A null backend list yields an empty result rather than null.
                if (setupOnServerBackend != null)
                    for (T el : setupOnServerBackend)
                        if (source.getPrimaryInfo().equals(el.getTitle()) && source.getSecondaryInfo().equals(el.getSubTitle()) && ((String) source.getValues().get(0)).equals(el.getAmount().getAmount().toString()))
                            tests.add(el);
                return tests;
            }

            @Override
            public String getRelevantItemsListLabel(ObjectPicker<T, T> picker) {
                // Fixed title for the relevant-items section of the picker.
                return "RelevantItems";
            }
        };

        return picker;
    }

    private static N4UITestFormObject.N4TestObjectElement getTestObjectElement(String title, String subTitle, String amount, String uri) {
        N4UITestFormObject.N4TestObjectElement testObjectElement = new N4UITestFormObject.N4TestObjectElement();
        testObjectElement.setTitle(title);
        testObjectElement.setSubTitle(subTitle);
        // The amount is always treated as euros, whatever currency the caller had in mind.
        testObjectElement.setAmount(Money.euros(amount));
        testObjectElement.setImageURI(uri);
        return testObjectElement;
    }

    private static PlatformTemplateValue getPlatformTemplateValue(String primary, String secondary, String value0) {
        PlatformTemplateValue item = new PlatformTemplateValue();
        item.setPrimaryInfo(primary);
        item.setSecondaryInfo(secondary);
        // convertToTarget and getMatchingValues read values element 0 as the amount. This helper
        // adds only that one value, so it must be the first one in the list.
        item.getValues().push(value0);
        return item;
    }

    //</editor-fold>

    //<editor-fold desc="Helpful functions">

    private static final void initCallToAction(N4CallToActionView cTA, String icon, String text, boolean active) {
        // A null icon leaves whatever icon the view already shows. The text and the ellipsis state
        // are always set.
        if (icon != null)
            cTA.setCallToActionIcon(icon);
        cTA.setCallToAction(text);
        cTA.showEllipsisView(active);
    }

    /**
     * Create and fill list-editor item template view.
     *
     * @param templateView Destination of object generated
     * @param icon         Icon in left side of view
     * @param title        Text of the first row
     * @param paymentType  Text of the second row
     */
    private static final void fillListEditorItemListTemplateView(N4PlatformTemplateBoxView templateView, String icon, String title, String paymentType) {
        // Builds two rows: the icon plus the title, then the payment type under the title. Rows
        // are added to templateView in order, so the title row must come first.
        Context context = templateView.getContext();

        // Let's create an icon cell
        N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

        N4TemplateCellView iconCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);
        N4TemplateIconCellView iconCellView = new N4TemplateIconCellView(context, N4TemplateCellIconAPI.CellSize.S, null);
        iconCellView.setIconIdentifier(icon);
        iconCell.setContentView(iconCellView);
        // The icon spans both rows of the template. This is why the second row begins with an
        // empty cell, below.
        iconCell.setRowSpan(2);

        row.addCell(iconCell);

        // Let's create an title cell
        N4TemplatePortionBuilder titleCellPortion = new N4TemplatePortionBuilder(context);
        titleCellPortion.appendString(title);

        N4TemplateCellView titleCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView titleCellView = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
        titleCellView.setContent(titleCellPortion.getSpannableText());
        titleCell.setContentView(titleCellView);

        row.addCell(titleCell);

        templateView.addRow(row);

        // Let's create the second row's text cell
        row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        // The null cell fills the column under the spanning icon, so the second text lines up
        // under the title. Removing it would shift the text into the icon's column.
        row.addCell(null);

        N4TemplatePortionBuilder addressCellPortion = new N4TemplatePortionBuilder(context);
        addressCellPortion.appendString(paymentType);
        N4TemplateCellView addressCell = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        N4TemplateTextCellView addressCellView = new N4TemplateTextCellView(context,
                N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
        addressCellView.setContent(addressCellPortion.getSpannableText());
        addressCell.setContentView(addressCellView);

        row.addCell(addressCell);
        templateView.addRow(row);
    }

    private static final SelectionInputConfiguration<Currency> getCurrencyConfig() {
        return new SelectionInputConfiguration<Currency>(
                new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<Currency>() {
                    // The list order is the display order, and index 0 is the fallback used above.
                    private List<InputOption<Currency>> options = Arrays.asList(
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("EUR"),
                                    Currency.getInstance("EUR")
                            ),
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("USD"),
                                    Currency.getInstance("USD")
                            ),
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("JPY"),
                                    Currency.getInstance("JPY")
                            ),
                            new InputOption<Currency>(
                                    I18N.getCurrencySymbol("GBP"),
                                    Currency.getInstance("GBP")
                            )
                    );

                    // Despite the name, no ordering is used. The method returns the option whose
                    // currency equals the argument, otherwise the first option (EUR), including
                    // for null.
                    @Override
                    public InputOption<Currency> getNearestOptionLessThanOrEqualTo(Currency currency) {
                        if (currency != null) {
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                InputOption<Currency> option = options.get(i);
                                if (option.value.equals(currency)) {
                                    return option;
                                }
                            }
                        }
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<Currency> getOptionFor(int index) {
                        // The index must lie in [0, getNumberOfOptions() - 1], otherwise the list
                        // throws.
                        return options.get(index);
                    }

                    @Override
                    public int getIndexForValue(Currency value) {
                        int optionCount = options.size();
                        for (int i = 0; i < optionCount; i++) {
                            if (options.get(i).value.equals(value)) {
                                return i;
                            }
                        }
                        // -1 means the value is not among the four currencies. A null value also
                        // gives -1, since equals(null) is false.
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST
                )
        );
    }

    private static final SelectionInputConfiguration<Quantity<UnitOfTime>> getFixedDurationStartEndConfig() {
        return new SelectionInputConfiguration<Quantity<UnitOfTime>>(
                new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<Quantity<UnitOfTime>>() {
                    // The last option is one and a half hours, stored as 1.5 HOURS and labelled
                    // "1:30 hour".
                    private List<InputOption<Quantity<UnitOfTime>>> options = Arrays.asList(
                            new InputOption<Quantity<UnitOfTime>>(
                                    "15 min",
                                    new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(15))
                            ),
                            new InputOption<Quantity<UnitOfTime>>(
                                    "30 min",
                                    new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromInt(30))
                            ),
                            new InputOption<Quantity<UnitOfTime>>(
                                    "1 hour",
                                    new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1))
                            ),
                            new InputOption<Quantity<UnitOfTime>>(
                                    "1:30 hour",
                                    new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromString("1.5"))
                            )
                    );

                    @Override
                    public InputOption<Quantity<UnitOfTime>> getNearestOptionLessThanOrEqualTo(Quantity<UnitOfTime> currency) {
                        if (currency != null) {
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                InputOption<Quantity<UnitOfTime>> option = options.get(i);
                                if (option.value.equals(currency)) {
                                    return option;
                                }
                            }
                        }
                        // With no exact match, including null, the fallback is "15 min". Matching
                        // uses Quantity.equals on the stored unit and amount.
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<Quantity<UnitOfTime>> getOptionFor(int index) {
                        return options.get(index);
                    }

                    @Override
                    public int getIndexForValue(Quantity<UnitOfTime> value) {
                        int optionCount = options.size();
                        for (int i = 0; i < optionCount; i++) {
                            if (options.get(i).value.equals(value)) {
                                return i;
                            }
                        }
                        // -1 signals a duration that is not among the four options.
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST
                )
        );
    }

    private static final SelectionInputConfiguration<UnitOfLength> getUnitOfLengthConfig() {
        return new SelectionInputConfiguration<UnitOfLength>(
                new FlatSelectionInputMethod(new IndexBasedFlatInputDataSource<UnitOfLength>() {
                    // Options are filled by reflection over every declared field of UnitOfLength,
                    // and only fields whose value is a UnitOfLength are kept. getDeclaredFields
                    // returns fields in no particular order, so the option order, and with it the
                    // fallback option at index 0, is not fixed.
                    private List<InputOption<UnitOfLength>> options = new ArrayList<>();
                    {
                        // Fill by all UnitOfLength
                        for (Field field : UnitOfLength.class.getDeclaredFields()) {
                            try {
                                field.setAccessible(true);
                                // A null receiver is only valid for static fields, so this relies
                                // on the units being static constants. setAccessible lets
                                // non-public constants be listed too.
                                Object value = field.get(null);

                                if (value instanceof UnitOfLength) {
                                    UnitOfLength unitOfLength = (UnitOfLength) value;
                                    options.add(new InputOption<UnitOfLength>(
                                            FormatHelper.formatShortUnitSymbol(unitOfLength),
                                            unitOfLength
                                    ));
                                }
                            } catch (IllegalAccessException e) {
                                // A field that cannot be read is logged and skipped, so the list
                                // may end up shorter. If no field qualifies, the list is empty and
                                // options.get(0) in the fallback below throws.
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public InputOption<UnitOfLength> getNearestOptionLessThanOrEqualTo(UnitOfLength unitOfLength) {
                        if (unitOfLength != null) {
                            int optionCount = options.size();
                            for (int i = 0; i < optionCount; i++) {
                                InputOption<UnitOfLength> option = options.get(i);
                                if (option.value.equals(unitOfLength)) {
                                    return option;
                                }
                            }
                        }
                        // Despite the method name, there is no ordering here. It returns the exact
                        // match, otherwise the first option, including for a null argument.
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<UnitOfLength> getOptionFor(int index) {
                        return options.get(index);
                    }

                    @Override
                    public int getIndexForValue(UnitOfLength value) {
                        int optionCount = options.size();
                        for (int i = 0; i < optionCount; i++) {
                            if (options.get(i).value.equals(value)) {
                                return i;
                            }
                        }
                        // -1 signals a unit that is not in the reflected list.
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST
                )
        );
    }

    /**
     * Fills the fields shared by all input components. Every generator below passes "incomes" as
     * the call-to-action icon.
     */
    private static final void initComponent(com.n4.framework.ui_api.ui.toolbar.input.fields.InputComponent component, String label, String prompt, String callToAction, String callToActionIcon) {
        component.label = label;
        // The label icon is picked at random on every call, so two builds of the same screen can
        // differ. Math.random() is in [0, 1), so the index stays in [0, length - 1]; for example,
        // length 4 and 0.99 give 3.96, which truncates to 3. An empty s_predefinedIcons array
        // would throw here.
        component.labelIcon = s_predefinedIcons[(int) (Math.random() * s_predefinedIcons.length)];
        component.callToAction = callToAction;
        component.callToActionIcon = callToActionIcon;
        component.prompt = prompt;
    }

    /**
     * Create a text input component bound to the given binding
     */
    private static final TextInputComponent generateTextInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<String> binding, String value) {
        TextInputComponent component = new TextInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a numeric input component bound to the given binding
     */
    private static final NumericInputComponent generateNumericInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<BigDecimal> binding, BigDecimal bigDecimal) {
        NumericInputComponent component = new NumericInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a money input component with a currency selection
     */
    private static final MoneyInputComponent generateAmountInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Money> binding, Money value) {
        MoneyInputComponent component = new MoneyInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        // A new currency configuration is built per component, so components do not share option
        // lists.
        component.currencyInputConfiguration = getCurrencyConfig();
        return component;
    }

    /**
     * Create a simple price input component with amount and tax bindings
     */
    private static final SimplePriceInputComponent generateSimplePriceInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Money> amountBinding, DataSetBinding<PDORef<Tax>> taxBinding) {
        SimplePriceInputComponent component = new SimplePriceInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.amountBinding = amountBinding;
        component.taxBinding = taxBinding;
        return component;
    }

    /**
     * Create a discount input component with discounted and base amount bindings
     */
    private static final DiscountInputComponent generateDiscountInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Money> discountedAmountBinding, Binding<Money> baseAmountBinding) {
        DiscountInputComponent component = new DiscountInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.discountedAmountBinding = discountedAmountBinding;
        component.baseAmountBinding = baseAmountBinding;
        return component;
    }

    /**
     * Create a length quantity input component with a unit selection
     */
    private static final QuantityInputComponent<UnitOfLength> generateUnitInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Quantity<UnitOfLength>> binding, Quantity<UnitOfLength> value) {
        QuantityInputComponent<UnitOfLength> component = new QuantityInputComponent<UnitOfLength>();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        // Each call reflects over UnitOfLength again to build its option list.
        component.unitInputConfiguration = getUnitOfLengthConfig();
        return component;
    }

    /**
     * Create a PIN input component bound to the given binding
     */
    private static final PinInputComponent generatePinInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<String> binding, String value) {
        PinInputComponent component = new PinInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a time input component with an hours, minutes and seconds input method
     */
    private static final TimeInputComponent generateTimeInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Time> binding, Time value) {
        TimeInputComponent component = new TimeInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        List inputMethods = new ArrayList<>();
        inputMethods.add(new TimeInputMethod(TimeInputMode.HOURS_MINUTES_AND_SECONDS, 3, 2));
        // A single time input method, wrapped in a mixed configuration.
        component.inputConfiguration = new MixedInputConfiguration<>(inputMethods);
        return component;
    }

    /**
     * Create a date input component bound to the given binding
     */
    private static final DateInputComponent generateDateInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<Date> binding, Date value) {
        DateInputComponent component = new DateInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        return component;
    }

    /**
     * Create a date-time input component with a date-time input method
     */
    private static final DateTimeInputComponent generateDateTimeInputComponent(String label, String prompt, String callToAction, BidirectionalBinding<DateTime> binding, DateTime value) {
        DateTimeInputComponent component = new DateTimeInputComponent();
        initComponent(component, label, prompt, callToAction, "incomes");
        component.binding = binding;
        List inputMethods = new ArrayList<>();
        inputMethods.add(new DateTimeInputMethod(11));
        // A single date-time input method, wrapped in a mixed configuration.
        component.inputConfiguration = new MixedInputConfiguration<>(inputMethods);
        return component;
    }

    //</editor-fold>
}
