package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.SearchDelegate;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.input.ButtonInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.PlaceInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.RatingInputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputField;
import com.n4.framework.ui_api.ui.fields.input.StructuredTextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueDelegate;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorDisplayMode;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSetDelegate;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.N4UITestFormObject.N4TestObjectElement;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Builds a single input section that shows many input field kinds, field sets and value anchor
 * fields, all bound to one test form object.
 */
public class N4UITestScreenGenerator
{
    private N4UITestFormObject m_testFormObject;

    private int m_textInputFieldsCount = 1;

    /**
     * Creates a new section view on each call. Every field binds to properties of
     * m_testFormObject, so several generated sections show and change the same data.
     */
    public final N4InputSectionView generateInputSection(Context context)
    {
        List fieldSets = new ArrayList<>();

        // Generate fields
        final InputFieldSet fields = new InputFieldSet();
        fields.intro = new StructuredText("Some inputfields");

        // A one-element array holds the insert position because the anonymous button handler below
        // cannot reassign a captured local variable, but it can change an array slot. The handler
        // changes the slot, and later clicks see the changed value.
        final int addRemoveFieldPos[] = new int[1];

        // Locked TextInputField
        TextInputField locked = generateTextInputField("Text Locked", "Locked", "Add Locked Text", Bindings.bidiBind(m_testFormObject, "text2"), null);
        // LOCKED is set after generation, so it overrides whatever access the generator gives the
        // field.
        locked.accessLimitation = AccessLimitation.LOCKED;
        fields.addField(locked);

        InputField[] inputFields;
        // Normal TextInputField
        fields.addField(generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(m_testFormObject, "text1"), null));

        // m_testFormObject is not assigned anywhere in this method. It must be non-null before the
        // method is called, because this setter and every binding dereference it.
        m_testFormObject.setText3(
                "This is a text for the softwrap view and might be longer than the configured max lines of 3 lines - or, but this depends also on the root view width the field is showing in.");
        TextInputField ti3 = generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text3"), null);
        ti3.softWrapMode = SoftWrapMode.ON;
        fields.addField(ti3);

        // Like text3, this text is set up front so the field opens filled with a multi-line value
        // to display.
        m_testFormObject.setText4(
                "This is a text for the softwrap view and might be like the configured max lines of 3");
        TextInputField ti4 = generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text4"), null);
        ti4.softWrapMode = SoftWrapMode.ON;
        fields.addField(ti4);

        // EDIT_ONLY wrap is set below for this field, so the text is longer than one line to show
        // the difference from ON.
        m_testFormObject.setText5(
                "This is a text for the softwrap view (edit only) and longer than 1 line");
        TextInputField ti5 = generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text5"), null);
        ti5.softWrapMode = SoftWrapMode.EDIT_ONLY;
        fields.addField(ti5);

        // The value is set before the binding is created, so the field starts with this text.
        // Replacing the whole StructuredText object later also changes what the nested "data" path
        // resolves to.
        m_testFormObject.setStructuredText(new StructuredText(
                "This is a text for the softwrap view and might be like the configured max lines of 3"));
        // Binds to the "data" property nested inside structuredText, with the text mode set to
        // structured text below. The same property is used by the two structured text fields
        // further down.
        TextInputField tic4 = generateTextInputField("Text (stru)", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "structuredText.data"),
                null);
        tic4.softWrapMode = SoftWrapMode.ON;
        tic4.textMode = TextMode.STRUCTURED_TEXT;
        fields.addField(tic4);

        // Normal StructuredText field
        StructuredTextInputField strucTextField = new StructuredTextInputField();
        initField(strucTextField, "StruText", "Enter text", "Add Text", "incomes");
        strucTextField.binding = Bindings.bidiBind(m_testFormObject, "structuredText");
        strucTextField.softWrapMode = SoftWrapMode.ON;
        fields.addField(strucTextField);

        RelatedValueConfig<StructuredTextInputField, Object> relatedValueConfig = new RelatedValueConfig<>();
        // The related value comes from text1, the same property as the plain text field and the
        // text suggestion field.
        relatedValueConfig.binding = Bindings.bidiBind(m_testFormObject, "text1");
        RelatedValueDelegate<StructuredTextInputField, Object> relatedValueDelegate = new RelatedValueDelegate<StructuredTextInputField, Object>()
        {
            @Override
            public void handleRelatedValueActivation(StructuredTextInputField field, Object relatedValue)
            {
                // Activating the related value copies the current text1 value, through toString,
                // into the structured text property. This overwrites what the structured text
                // fields show.
                m_testFormObject.setStructuredText(new StructuredText(relatedValue.toString()));
            }

            @Override
            public boolean canActivateRelatedValue(StructuredTextInputField field, Object relatedValue)
            {
                return true;
            }

            @Override
            public String getLabelForRelatedValue(StructuredTextInputField field, Object relatedValue)
            {
                return "Stru.Related";
            }
        };
        relatedValueConfig.delegate = relatedValueDelegate;
        strucTextField.setRelatedValueConfig(relatedValueConfig);

        final TextInputFieldWithSuggestions<PlatformTemplateValue, String> tfws = new TextInputFieldWithSuggestions<>();
        initField(tfws, "Text S&R", "Enter text", "Add text", "incomes");
        tfws.binding = Bindings.bidiBind(m_testFormObject, "text1");
        fields.addField(tfws);

        tfws.relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, PlatformTemplateValue, String>()
        {
            private DataList<PlatformTemplateValue> m_relevantItems = new DataList<>(
                    Arrays.asList(getEntry("RelevantItem 1", "Entry 1"), getEntry("RelevantItem 2", "Entry 2"),
                            getEntry("RelevantItem 3", "Entry 3"), getEntry("RelevantItem 4", "Entry 4"),
                            getEntry("RelevantItem 5", "Entry 5"), getEntry("RelevantItem 6", "Entry 6"),
                            getEntry("RelevantItem 7", "Entry 7")));

            private PlatformTemplateValue getEntry(String primaryInfo, String secondaryInfo)
            {
                PlatformTemplateValue entry = new PlatformTemplateValue();
                entry.setPrimaryInfo(primaryInfo);
                entry.setSecondaryInfo(secondaryInfo);
                return entry;
            }

            @Override
            public Object getRelevantItems(TextInputField field)
            {
                return m_relevantItems;
            }

            @Override
            public Promise<String, ?> convertToTarget(TextInputField field, PlatformTemplateValue value)
            {
                // Only the primary info becomes the field value. The secondary info is shown in
                // the suggestion list but never written to the binding.
                return Promise.when(value.getPrimaryInfo());
            }

            @Override
            public Iterable<String> getMatchingValues(TextInputField field, PlatformTemplateValue value, Iterable<String> relevantValues)
            {
                List<String> result = new ArrayList<>();
                // A null relevantValues gives an empty list. Otherwise only values equal to the
                // item's primary info are kept, so the result holds at most the duplicates of that
                // one string.
                if (relevantValues != null)
                {
                    for (String relevantValue : relevantValues)
                    {
                        if (relevantValue.equals(value.getPrimaryInfo()))
                        {
                            result.add(relevantValue);
                        }
                    }
                }
                return result;
            }
        };

        tfws.searchDelegate = new SearchDelegate<TextInputField, PlatformTemplateValue, String>()
        {
            @Override
            public Object getSearchItems(TextInputField field, String filter)
            {
                DataList<PlatformTemplateValue> items = new DataList<>();
                // Always builds 30 entries, whatever the filter, named filter-001 through
                // filter-030 with the number zero-padded to three digits. For example, the filter
                // "ab" gives "ab-001" … "ab-030". A null filter is concatenated as "null-001".
                for (int i = 1; i <= 30; i++)
                {
                    PlatformTemplateValue entry = new PlatformTemplateValue();
                    entry.setPrimaryInfo(filter + "-" + StringHelper.padLeft("" + i, 3, '0'));
                    items.push(entry);
                }
                return items;
            }

            @Override
            public Promise<String, ?> convertToTarget(TextInputField field, PlatformTemplateValue value)
            {
                return Promise.when(value.getPrimaryInfo());
            }
        };

        final StructuredTextInputFieldWithSuggestions<PlatformTemplateValue, String> stfws = new StructuredTextInputFieldWithSuggestions<>();
        initField(stfws, "Stru.Text S&R", "Enter text", "Add text", "incomes");
        stfws.binding = Bindings.bidiBind(m_testFormObject, "structuredText");
        fields.addField(stfws);

        stfws.relevantItemsDelegate = new RelevantItemsHandlingDelegate<StructuredTextInputField, PlatformTemplateValue, String>()
        {
            private DataList<PlatformTemplateValue> m_relevantItems = new DataList<>(
                    Arrays.asList(getEntry("RelevantItem 1", "Entry 1"), getEntry("RelevantItem 2", "Entry 2"),
                            getEntry("RelevantItem 3", "Entry 3"), getEntry("RelevantItem 4", "Entry 4"),
                            getEntry("RelevantItem 5", "Entry 5"), getEntry("RelevantItem 6", "Entry 6"),
                            getEntry("RelevantItem 7", "Entry 7")));

            private PlatformTemplateValue getEntry(String primaryInfo, String secondaryInfo)
            {
                PlatformTemplateValue entry = new PlatformTemplateValue();
                entry.setPrimaryInfo(primaryInfo);
                entry.setSecondaryInfo(secondaryInfo);
                return entry;
            }

            @Override
            public Object getRelevantItems(StructuredTextInputField field)
            {
                return m_relevantItems;
            }

            @Override
            public Promise<String, ?> convertToTarget(StructuredTextInputField field, PlatformTemplateValue value)
            {
                return Promise.when(value.getPrimaryInfo());
            }

            @Override
            public Iterable<String> getMatchingValues(StructuredTextInputField field, PlatformTemplateValue value, Iterable<String> relevantValues)
            {
                List<String> result = new ArrayList<>();
                // Null relevantValues gives an empty result. Only exact matches to the primary
                // info are kept.
                if (relevantValues != null)
                {
                    for (String relevantValue : relevantValues)
                    {
                        if (relevantValue.equals(value.getPrimaryInfo()))
                        {
                            result.add(relevantValue);
                        }
                    }
                }
                return result;
            }
        };
        stfws.searchDelegate = new SearchDelegate<StructuredTextInputField, PlatformTemplateValue, String>()
        {
            @Override
            public Object getSearchItems(StructuredTextInputField field, String filter)
            {
                DataList<PlatformTemplateValue> items = new DataList<>();
                // Same as the text field search: 30 entries, filter-001 to filter-030, built fresh
                // on each call, with no real filtering.
                for (int i = 1; i <= 30; i++)
                {
                    PlatformTemplateValue entry = new PlatformTemplateValue();
                    entry.setPrimaryInfo(filter + "-" + StringHelper.padLeft("" + i, 3, '0'));
                    items.push(entry);
                }
                return items;
            }

            @Override
            public Promise<String, ?> convertToTarget(StructuredTextInputField field, PlatformTemplateValue value)
            {
                return Promise.when(value.getPrimaryInfo());
            }
        };

        // Number format default
        NumericInputField numericInputField = generateNumericInputField("Numeric Default", "Enter number", "Add Number",
                Bindings.bidiBind(m_testFormObject, "number1"), null);
        // The three numeric fields share number1, the format and a stepper of 3, and differ only
        // in numericInputMode. This lets the same value be compared across DEFAULT, FIXED and
        // ACCOUNTING.
        numericInputField.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
        numericInputField.numericInputMode = NumericInputMode.DEFAULT;
        fields.addField(numericInputField);

        // Number format fixed
        numericInputField = generateNumericInputField("Numeric Fixed", "Enter number", "Add Number",
                Bindings.bidiBind(m_testFormObject, "number1"), null);
        numericInputField.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
        numericInputField.numericInputMode = NumericInputMode.FIXED;
        fields.addField(numericInputField);

        // Number format accounting
        numericInputField = generateNumericInputField("Numeric Accounting", "Enter number", "Add Number",
                Bindings.bidiBind(m_testFormObject, "number1"), null);
        numericInputField.format = NumberFormat.getNumberFormat("'XX' #,##0.00 'YY'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(3)));
        numericInputField.numericInputMode = NumericInputMode.ACCOUNTING;
        fields.addField(numericInputField);

        // Amount field
        MoneyInputField amountIF = generateAmountInputField("Amount", "Enter amount", "Add Amount",
                Bindings.bidiBind(m_testFormObject, "money1"), null);
        SupplementalValueConfig<Object> supplementalValueConfig = new SupplementalValueConfig<>();
        // The supplemental value is a one-way bind to text1, unlike the bidirectional money
        // binding of the field itself.
        supplementalValueConfig.binding = Bindings.bind(m_testFormObject, "text1");
        amountIF.setSupplementalValueConfig(supplementalValueConfig);

        fields.addField(amountIF);

        // Price field
        fields.addField(generateSimplePriceInputField("SimplePrice", "Enter price", "Add price",
                Bindings.bidiBind(m_testFormObject, "simplePrice"),
                Bindings.bidiBind(m_testFormObject, "simplePriceIsGross"),
                Bindings.bindDataSet(m_testFormObject, "simplePriceTaxes")));

        // Shares simplePrice and simplePriceIsGross with the simple price field above. Only the
        // tax source differs: here a tax category instead of a tax set.
        fields.addField(generateSalesPriceInputField("SalesPrice", "Enter price", "Add price",
                Bindings.bidiBind(m_testFormObject, "simplePrice"),
                Bindings.bidiBind(m_testFormObject, "simplePriceIsGross"),
                Bindings.bidiBind(m_testFormObject, "salesPriceTaxCategory")));

        fields.addField(generateDiscountInputField("Dicount", "Enter dicount", "Add discount",
                Bindings.bidiBind(m_testFormObject, "discount"),
                Bindings.bind(m_testFormObject, "discountBase")));

        // Unit of measured field
        QuantityInputField quantityInputField = generateUnitInputField("Unit", "Enter amount", "Add Unit",
                Bindings.bidiBind(m_testFormObject, "quantity1"), null);
        // METERS is the default unit only. The bound quantity1 value keeps whatever unit it
        // already has.
        quantityInputField.defaultUnit = UnitOfLength.METERS;
        fields.addField(quantityInputField);

        // PIN field
        fields.addField(generatePinInputField("PIN", "Enter pin", "Add Pin", Bindings.bidiBind(m_testFormObject, "pin"), null));

        fields.addField(generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null));
        fields.addField(generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null));
        fields.addField(generateDateInputField("DateOther", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "dateOther"), null));
        DateInputField dateInputField = generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null);
        // Restricts the field to a single input method, a date picker, in place of whatever
        // default configuration the generator provides.
        dateInputField.inputConfiguration = new MixedInputConfiguration<>(Collections.singletonList(new DateInputMethod()));
        fields.addField(dateInputField);

        fields.addField(generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(m_testFormObject, "dateTime"),
                null));

        fields.addField(generateTimeSpanStartEndInputField("TimeSpan", "Enter TimeSpan", Bindings.bidiBind(m_testFormObject, "timeSpan"), null));

        // Element Selection
        fields.addField(generateElementInputField("Element", null, "Add Element", Bindings.bidiBind(m_testFormObject, "element"), null));

        // Split Element Selection
        fields.addField(generateSplitElementInputField("SplitElement", null, "Add SplitElement", Bindings.bind(m_testFormObject, "splitElement"),
                "m_value1", "m_value2", null));

        // Tree Element
        fields.addField(generateTreeElementInputField("TreeElement", null, "Add TreeElement", Bindings.bidiBind(m_testFormObject, "treeElement"),
                Bindings.bind(m_testFormObject, "text1"), true));

        // List Selection
        fields.addField(generateListInputFieldWithRelevantItems("List", null, "Add Entry", Bindings.bindDataList(m_testFormObject, "list")));

        // Set Selection
        fields.addField(generateDataSetInputFieldWithRelevantItems("Set", null, "Add Entry", Bindings.bindDataSet(m_testFormObject, "dataSet")));

        // Object Selection
        fields.addField(generateObjectInputField("Object", null, "Add Entry", Bindings.bidiBind(m_testFormObject, "objectValue"), null));

        // Object Clone
        fields.addField(generateObjectInputField("Object (clone)", null, "Add Entry", Bindings.bidiBind(m_testFormObject, "objectValue"), null));

        // SingleOptionSelection
        fields.addField(generateSingleSelectionInputField("Single Opt", null, "Add option", Bindings.bidiBind(m_testFormObject, "singleOption")));

        // MultiOptionSelection
        fields.addField(generateMultiSelectionInputField("Multi Opt", null, "Add options", Bindings.bindDataList(m_testFormObject, "multiOption")));

        RatingInputField ratingInputField = generateRatingInputField("Rating", Bindings.bidiBind(m_testFormObject, "ratingValue"));
        fields.addField(ratingInputField);

        ratingInputField = generateRatingInputField("Rating", Bindings.bidiBind(m_testFormObject, "ratingValue"));
        ratingInputField.mode = RatingMode.BIPOLAR;
        fields.addField(ratingInputField);

        PlaceInputField piF = new PlaceInputField();
        piF.label = "Place IF";
        piF.binding = Bindings.bidiBind(m_testFormObject, "place");
        fields.addField(piF);

        // Records the index the button field is about to take, before it is added. For example, if
        // 40 fields come before it, the value is 40, the button sits at index 40, and each new
        // field goes in just ahead of it.
        addRemoveFieldPos[0] = fields.getFields().size();

        // ButtonInputField
        ButtonInputField buttonIF = new ButtonInputField();
        // The field is added before its label and actions are set. This works because the set
        // keeps the object, and the fields below are filled in on the same object.
        fields.addField(buttonIF);
        buttonIF.label = "button";
        // Exactly four actions. The array length drives the loop, so changing it changes which
        // indices exist for the add and remove checks.
        buttonIF.actions = new TextButtonAction[4];
        for (int i = 0; i < buttonIF.actions.length; i++)
        {
            TextButtonAction textButtonAction = new TextButtonAction();
            // Indices 1 and 3 become the add and remove buttons. Indices 0 and 2 get the labels
            // "Option 1" and "Option 3" from i + 1.
            if (1 == i)
            {
                textButtonAction.label = "New field before";
                textButtonAction.icon = "plus";
            }
            else if (3 == i)
            {
                textButtonAction.label = "Remove field before";
                textButtonAction.icon = "minus";
            }
            else
            {
                textButtonAction.label = "Option " + (i + 1);
                textButtonAction.icon = "actions";
            }
            // The identifier is the only link to the handler, which compares it with "Button_1"
            // and "Button_3". Renumbering the loop or the identifier format changes which buttons
            // add or remove fields.
            textButtonAction.identifier = "Button_" + i;
            textButtonAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>()
            {
                @Override
                public void onEvent(GenericActionBase action)
                {

                    N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "ButtonOutputField Action - " + action.identifier);
                    if ("Button_1".equals(action.identifier))
                    {
                        TextInputField newField = generateTextInputField("addField", "Enter Text", "Enter text",
                                Bindings.bidiBind(m_testFormObject, "text_2"), null);
                        // Inserting at the recorded index pushes the button one slot down. The
                        // position is then advanced so it again points at the button, and the next
                        // field goes between the last added one and the button.
                        fields.addField(newField, addRemoveFieldPos[0]);
                        addRemoveFieldPos[0]++;
                    }
                    else if ("Button_3".equals(action.identifier))
                    {
                        // Removes the field directly before the button, at position minus one,
                        // then moves the position back so it keeps pointing at the button. This
                        // does not check whether the field was added by the button, so a click
                        // with nothing added removes the place field.
                        fields.removeField(addRemoveFieldPos[0] - 1);
                        addRemoveFieldPos[0]--;
                    }
                }
            });
            buttonIF.actions[i] = textButtonAction;
        }
        buttonIF.actionSize = ItemSize3.S;
        buttonIF.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

        fieldSets.add(fields);

        // Generate OptionalInputFieldSet
        OptionalInputFieldSet optionalInputFieldSet = new OptionalInputFieldSet();
        optionalInputFieldSet.intro = new StructuredText("OptionalInputFieldSet");
        optionalInputFieldSet.callToAction = "Click to fill";
        optionalInputFieldSet.callToActionIcon = "calendar";
        optionalInputFieldSet.title = "Fill fields";

        // A new array is assigned here and again for the collapsed set. The optional set keeps its
        // own array, so reusing the variable does not change it.
        inputFields = new InputField[] {
                generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(m_testFormObject, "money1"), null),
                generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null),
                generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null),
                generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(m_testFormObject, "number1"), null) };

        optionalInputFieldSet.fields = inputFields;
        fieldSets.add(optionalInputFieldSet);

        CollapsedInputFieldSet collapsedInputFieldSet = new CollapsedInputFieldSet();
        // Every callback returns null, so the collapsed set gets no template or text for its
        // values from this delegate.
        collapsedInputFieldSet.delegate = new CollapsedInputFieldSetDelegate()
        {
            @Override
            public TemplateConfig<?> getTemplateConfigForValues(CollapsedInputFieldSet fieldSet, Iterable<?> collapsableValues)
            {
                return null;
            }

            @Override
            public Object getTemplateValueForValues(CollapsedInputFieldSet fieldSet, Iterable<?> collapsableValues)
            {
                return null;
            }

            @Override
            public String getTextForValue(CollapsedInputFieldSet fieldSet, Object value, InputField field)
            {
                return null;
            }
        };
        collapsedInputFieldSet.callToAction = "Click to fill";
        collapsedInputFieldSet.callToActionIcon = "calendar";
        collapsedInputFieldSet.title = "Fill fields";
        collapsedInputFieldSet.intro = new StructuredText("CollapsedInputFieldSet");
        // A separate quantity field instance is built here. The first one is already owned by the
        // first field set, and this one shares quantity1 and the same default unit.
        QuantityInputField unitOfMeasureField = generateUnitInputField("Unit", "Enter amount", "Add Unit", Bindings.bidiBind(m_testFormObject, "quantity1"),
                null);
        unitOfMeasureField.defaultUnit = UnitOfLength.METERS;

        inputFields = new InputField[] {
                unitOfMeasureField,
                generateTimeInputField("Time", "Enter time", "Add Time", Bindings.bidiBind(m_testFormObject, "time"), null),
                generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(m_testFormObject, "dateTime"), null),
                generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(m_testFormObject, "number1"), null) };

        collapsedInputFieldSet.fields = inputFields;
        fieldSets.add(collapsedInputFieldSet);

        final CompoundInputField numCompoundIF = new CompoundInputField();
        // The three fields bind to date, number1 and text1, which are also bound by fields in the
        // first set.
        numCompoundIF.fields = new InputField[] {
                generateDateInputField("Date", "Enter date", "Add Date", Bindings.bidiBind(m_testFormObject, "date"), null),
                generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(m_testFormObject, "number1"), null),
                generateTextInputField("Text", "Enter text", "Add Text", Bindings.bidiBind(m_testFormObject, "text1"), null) };

        CompoundInputFieldSet compoundInputFieldSet = new CompoundInputFieldSet();
        // Three columns for the three fields of the compound field, so they fit on one row.
        compoundInputFieldSet.numberOfColumns = 3;
        compoundInputFieldSet.addField(numCompoundIF);
        compoundInputFieldSet.intro = new StructuredText("ComoundInputFielSet");
        fieldSets.add(compoundInputFieldSet);

        ValueAnchorField<Money> vafMoney = new ValueAnchorField<>();
        vafMoney.label = "Money";
        vafMoney.labelIcon = "world";
        // DOUBLE_LINE uses both getTextForValue and getSecondLineTextForValue, which here show the
        // amount and the currency code.
        vafMoney.displayMode = ValueAnchorDisplayMode.DOUBLE_LINE;
        vafMoney.binding = Bindings.bidiBind(m_testFormObject, "money1");
        vafMoney.additionalInfo = new StructuredText("The additionalInfo for this money money value anchor field.");
        vafMoney.delegate = new ValueAnchorFieldDelegate<Money>()
        {

            @Override
            public TemplateConfig<Money> getTemplateConfigForValue(ValueAnchorField<Money> field, Money value)
            {
                return null;
            }

            @Override
            public String getTextForValue(ValueAnchorField<Money> field, Money value)
            {
                return "Amount: " + ((value != null) ? value.getAmount().toString() : "<not set>");
            }

            @Override
            public StatusLevel getStatusLevelForValue(ValueAnchorField<Money> field, Money value)
            {
                // A missing value counts as zero. A negative amount gives RED, a positive one
                // GREEN, and zero or null GREY. For example, -5.00 is RED and 0.00 is GREY.
                int signum = (value != null) ? value.getAmount().toBigDecimal().signum() : 0;
                return signum < 0 ? StatusLevel.RED : signum > 0 ? StatusLevel.GREEN : StatusLevel.GREY;
            }

            @Override
            public String getSecondLineTextForValue(ValueAnchorField<Money> field, Money value)
            {
                // The unit is cast to Currency, so a Money whose unit is not a Currency throws
                // ClassCastException here. A null value shows "<not set>" instead.
                return "Currency: " + ((value != null) ? ((Currency)value.getUnit()).code : "<not set>");
            }

            @Override
            public String getIconForValue(ValueAnchorField<Money> field, Money value)
            {
                return null;
            }

            @Override
            public Iterable<Object> getImagesForValue(ValueAnchorField<Money> field, Money value)
            {
                return null;
            }

            @Override
            public ValueEditor<Money, Money> getEditorForValue(ValueAnchorField<Money> field, Money value)
            {
                PopupFieldEditor<Money, Money> editor = new PopupFieldEditor<>();
                // The inner amount field binds to the editor's own "value", and confirm hands that
                // same value back. Editing in the popup therefore reaches money1 only through
                // confirm.
                editor.field = generateAmountInputField("Money", "Enter Money", "Add Money", Bindings.bidiBind(editor, "value"), null);
                editor.field.additionalInfo = new StructuredText("The additionalInfo for this editing money field.");
                editor.field.contextualPrompt = new StructuredText("The contextualPrompt for this editing money field.");
                editor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>()
                {
                    @Override
                    public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> editor)
                    {
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> editor)
                    {
                        // Cancel completes with no value and leaves the anchored value unchanged.
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(PopupFieldEditor<Money, Money> editor)
                    {
                        return true;
                    }
                };
                return editor;
            }
        };

        // This registration must stay in step with the ID returned at the template field's
        // getTemplateConfigForValue. Both use "TestUI_ValueAnchorField_Value_Template", so
        // renaming one alone breaks the template row. It runs again on every call of this method.
        N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ValueAnchorField_Value_Template",
                new N4TemplateProvider.TemplateID2ViewProvider()
                {
                    @Override
                    public void fillTemplateView(N4TemplateRowAPI rowAPI, Object value, Object value2, String
                            templateID, N4TemplateBoxType templateBoxType, N4BasicTemplateStyleSetType basicStyleTypes)
                    {
                        N4UITestScreenGenerator.objectIFFillTemplateView(rowAPI, value, ObjectIFPickerTemplateType.VALUE_ANCHOR_FIELD);

                    }
                }
        );
        ValueAnchorField<N4TestObjectElement> vafObject = new ValueAnchorField<>();
        vafObject.label = "Object";
        vafObject.labelIcon = "world";
        vafObject.displayMode = ValueAnchorDisplayMode.DOUBLE_LINE;
        // This field and the template field both bind objectValue, the same property as the two
        // object input fields in the first set.
        vafObject.binding = Bindings.bidiBind(m_testFormObject, "objectValue");
        vafObject.delegate = new ValueAnchorFieldDelegate<N4TestObjectElement>()
        {
            @Override
            public String getTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return value != null ? value.getTitle() : "<not set>";
            }

            @Override
            public StatusLevel getStatusLevelForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return StatusLevel.GREY;
            }

            @Override
            public String getSecondLineTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return value != null ? value.getSubTitle() : "<not set>";
            }

            @Override
            public String getIconForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public Iterable<Object> getImagesForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public ValueEditor<N4TestObjectElement, N4TestObjectElement> getEditorForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor = new PopupFieldEditor<>();
                // The popup edits its own "value" through an object field, and confirm returns it.
                // The anchored objectValue changes only on confirm.
                editor.field = generateObjectInputField("Object", null, "Add Entry", Bindings.bidiBind(editor, "value"), null);
                editor.delegate = new EditorDelegate<PopupFieldEditor<N4TestObjectElement, N4TestObjectElement>, N4TestObjectElement>()
                {
                    @Override
                    public Promise<N4TestObjectElement, ?> confirm(PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(null);
                    }

                    @Override
                    public boolean canConfirm(PopupFieldEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return true;
                    }
                };
                return editor;
            }

            @Override
            public TemplateConfig<N4TestObjectElement> getTemplateConfigForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                return null;
            }
        };

        ValueAnchorField<N4TestObjectElement> vafTmpltieObject = new ValueAnchorField<>();
        vafTmpltieObject.label = "Object";
        vafTmpltieObject.labelIcon = "todo";
        // In TEMPLATE mode the text, second line, icon and status callbacks below return null or
        // NONE. Everything visible comes from the registered template.
        vafTmpltieObject.displayMode = ValueAnchorDisplayMode.TEMPLATE;
        vafTmpltieObject.binding = Bindings.bidiBind(m_testFormObject, "objectValue");
        vafTmpltieObject.delegate = new ValueAnchorFieldDelegate<N4TestObjectElement>()
        {
            @Override
            public String getTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public StatusLevel getStatusLevelForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return StatusLevel.NONE;
            }

            @Override
            public String getSecondLineTextForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public String getIconForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public Iterable<Object> getImagesForValue(ValueAnchorField<N4TestObjectElement> field, N4TestObjectElement value)
            {
                return null;
            }

            @Override
            public ValueEditor<N4TestObjectElement, N4TestObjectElement> getEditorForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor = new ComplexValueEditor<>();
                editor.dynamicHeight = true;
                editor.title = "OverlayValue";
                // These fields bind through "value.title" and similar paths on the editor, so they
                // edit properties of the editor's current value rather than the form object
                // directly.
                editor.fields =
                        new InputField[] { generateTextInputField("Title", "Enter title", "Add Title", Bindings.bidiBind(editor, "value.title"), null),
                                generateTextInputField("SubTitle", "Enter subTitle", "Add SubTitle", Bindings.bidiBind(editor, "value.subTitle"), null),
                                generateAmountInputField("Amount", "Enter amount", "Add Amount", Bindings.bidiBind(editor, "value.amount"), null) };
                editor.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("OverlayValueEditor footer")));
                editor.delegate = new EditorDelegate<ComplexValueEditor<N4TestObjectElement, N4TestObjectElement>, N4TestObjectElement>()
                {
                    @Override
                    public boolean canConfirm(ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        N4TestObjectElement value = editor.getValue();
                        // Confirm is allowed only when every one of the three edited properties is
                        // set. A new, empty element cannot be confirmed until title, subtitle and
                        // amount are all filled.
                        return value != null && value.getTitle() != null && value.getSubTitle() != null && value.getAmount() != null;
                    }

                    @Override
                    public Promise<N4TestObjectElement, ?> confirm(ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(editor.getValue());
                    }

                    @Override
                    public Promise<Void, ?> cancel(ComplexValueEditor<N4TestObjectElement, N4TestObjectElement> editor)
                    {
                        return Promise.when(null);
                    }
                };
                return editor;
            }

            @Override
            public TemplateConfig<N4TestObjectElement> getTemplateConfigForValue(ValueAnchorField<N4TestObjectElement> field,
                    N4TestObjectElement value)
            {
                // The ID must match the one registered with the template provider above for the
                // template display mode to find a view filler.
                return new TemplateConfig<>("TestUI_ValueAnchorField_Value_Template");
            }
        };

        ValueAnchorFieldSet valueAnchorFieldSet = new ValueAnchorFieldSet();
        valueAnchorFieldSet.intro = new StructuredText("ValueAnhorFieldSet - simple/complex/compound");
        valueAnchorFieldSet.addField(vafMoney);
        valueAnchorFieldSet.addField(vafObject);
        valueAnchorFieldSet.addField(vafTmpltieObject);
        // The value anchor set is added last, so it comes after the compound set in the section.
        fieldSets.add(valueAnchorFieldSet);

        // The field sets are passed in the order they were added: plain fields, optional,
        // collapsed, compound, value anchor.
        InputSection inputSection = new InputSection(fieldSets);

        // Post-increment, so the first generated section is titled "Test Input Fields 1" and the
        // next "Test Input Fields 2". The counter lives on this instance, so it only counts
        // sections built by the same generator.
        inputSection.title = "Test Input Fields " + m_textInputFieldsCount++;

        N4InputSectionView inputSectionView = new N4InputSectionView(context);
        inputSectionView.setAPI(inputSection);

        return inputSectionView;
    }
}
