package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.RatingMode;
import com.n4.framework.ui_api.ui.fields.RatingType;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.output.ButtonOutputField;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.output.DateOutputField;
import com.n4.framework.ui_api.ui.fields.output.DateTimeOutputField;
import com.n4.framework.ui_api.ui.fields.output.DiscountOutputField;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.MultiSelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.NumericOutputField;
import com.n4.framework.ui_api.ui.fields.output.ObjectOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.QuantityOutputField;
import com.n4.framework.ui_api.ui.fields.output.RatingOutputField;
import com.n4.framework.ui_api.ui.fields.output.SimplePriceOutputField;
import com.n4.framework.ui_api.ui.fields.output.SingleSelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.StructuredTextOutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fields.output.TimeOutputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SectionSwitcherDelegate;
import com.n4.framework.ui_api.ui.sections.SwitchableOutputSection;
import com.n4.framework.ui_api.ui.sections.SwitcherOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.section.N4OutputSectionView;
import com.n4.framework.view.section.N4TextSectionContentValueView;
import com.n4.framework.view.section.N4TextSectionView;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.test.N4UITestFormObject.N4TestObjectElement;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class N4UITestScreenGenerator
{

  private N4UITestFormObject                   m_testFormObject;

  private int                                  m_textInputFieldsCount = 1;

  /**
   * Static builder: it reads only the passed object and holds no per-instance state.
   */
  public static final N4InputSectionView generateInputSectionWithAnchoredFieldSet(Context context, N4UITestFormObject object)
  {
    InputSection section = new InputSection();

    // add AnchorFieldSet
    section.title = "Test Anchored Input Fields";
    AnchorFieldSet anchorSet = new AnchorFieldSet();
    section.addFieldSet(anchorSet);

    // add AnchorField with text value
    AnchorField<Object> textField = new AnchorField<>();
    textField.label = "label 1";
    textField.callToAction = "Click to edit number";
    textField.actionType = AnchorFieldAction.NONE;
    // The binding is bidirectional, so edits write back to the "number1" property of the passed
    // object.
    textField.binding = Bindings.bidiBind(object, "number1");
    anchorSet.addField(textField);

    // add AnchorField with custom editor
    AnchorField<Money> editorField = new AnchorField<>();
    editorField.label = "label 2";
    editorField.callToAction = "Click to edit Amount";
    editorField.actionType = AnchorFieldAction.EDIT;
    // Both directions of this binding use the "money1" property of the passed object.
    editorField.binding = Bindings.bidiBind(object, "money1");
    editorField.editorProvider = value -> {
      PopupFieldEditor<Money, Money> popupEditor = new PopupFieldEditor<>();
      // The popup's inner field binds to the editor's own "value" property, so typed input lands
      // in the editor rather than directly in the form object.
      popupEditor.field = generateAmountInputField("Money", "Enter Money", "Add Money", Bindings.bidiBind(popupEditor, "value"), null);
      popupEditor.field.additionalInfo = new StructuredText("The additionalInfo for this editing money field.");
      popupEditor.field.contextualPrompt = new StructuredText("The contextualPrompt for this editing money field.");
      popupEditor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>()
      {
        @Override
        public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> editor)
        {
          // Confirming resolves with whatever value the popup editor currently holds.
          return Promise.when(editor.getValue());
        }

        @Override
        public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> editor)
        {
          // Cancelling resolves immediately with no value.
          return Promise.when(null);
        }

        @Override
        public boolean canConfirm(PopupFieldEditor<Money, Money> editor)
        {
          // Confirm is always enabled, whatever the entered amount.
          return true;
        }
      };

      return popupEditor;
    };
    anchorSet.addField(editorField);

    return section.impl_createView(context);
  }

  /**
   * Static builder that configures the view directly instead of going through a section model. The
   * access limitation is passed straight to the section state.
   */
  public static final N4TextSectionView generateTextSection(Context context, AccessLimitation accesLimitation)
  {
    N4TextSectionView sectionView = new N4TextSectionView(context);
    // The state flags are set before the header and content are filled.
    sectionView.setStateValueClear(true);
    sectionView.setStatePreset(N4TextSectionView.PresetState.NO_PRESET);
    sectionView.setStateAccessLimitation(accesLimitation);
    sectionView.setStateInvalid(false);

    sectionView.getSectionHeaderView().showLabelView(true).setText("Test TextSection");
    
    N4TextSectionContentValueView valueView = sectionView.getContentView().getValueView();
    valueView.getCallToActionView().setCallToAction("Add text");
    valueView.getCallToActionView().showEllipsisView(true);
    valueView.enablePlainText();
    valueView.getPlainTextBlockView().setText("any text");
    return sectionView;
  }

  /**
   * Every binding in this section reads from m_testFormObject. All fields are collected first, and
   * the view is created only at the end.
   */
  public final N4OutputSectionView generateOutputSection(Context context)
  {
    List<OutputField> fieldList = new ArrayList<OutputField>();

    TextOutputField textInputField1 = new TextOutputField();
    textInputField1.label = ".text1";
    textInputField1.clearText = "no string value provided";
    // One-way bind (not bidiBind), because output fields only display values.
    textInputField1.binding = Bindings.bind(m_testFormObject, "text1");
    fieldList.add(textInputField1);

    TextOutputField textInputField3 = new TextOutputField();
    textInputField3.label = ".text3";
    textInputField3.clearText = "no string value provided";
    textInputField3.binding = Bindings.bind(m_testFormObject, "text3");
    fieldList.add(textInputField3);

    StructuredTextOutputField textInputField4 = new StructuredTextOutputField();
    textInputField4.label = ".StruturedText";
    textInputField4.clearText = "no string value provided";
    textInputField4.binding = Bindings.bind(m_testFormObject, "structuredText");
    fieldList.add(textInputField4);

    NumericOutputField numericInputField = new NumericOutputField();
    numericInputField.label = ".number1";
    numericInputField.clearText = "no numeric value provided";
    numericInputField.binding = Bindings.bind(m_testFormObject, "number1");
    numericInputField.statusLevelProvider = (value) -> {
      // GREEN -> Positive numbers above 10
      // ORANGE -> Negative numbers between -10 and 0
      // RED -> Negative numbers below -10
      // BLUE -> Positive numbers between 0 and 10
      // GREY -> 0
      
      int sign = value.signum(); 

      if(sign < 0)
      {
        value = value.abs();
        
        // value now holds the magnitude, so the inner band includes its edge. -10 gives ORANGE and
        // -10.5 gives RED. compareTo ignores scale, so -10.00 is also ORANGE.
        return value.compareTo(BigDecimal.TEN) <= 0  ? StatusLevel.ORANGE : StatusLevel.RED;
        
      } else if(sign > 0) {

        // Exactly 10 (or 10.00) falls into the BLUE band, and only values strictly above 10 become
        // GREEN. For example, 10 gives BLUE and 10.01 gives GREEN.
        return value.compareTo(BigDecimal.TEN) <= 0  ? StatusLevel.BLUE : StatusLevel.GREEN;
      }
      return StatusLevel.GREY;
    };
    fieldList.add(numericInputField);


    MoneyOutputField moneyInputField = new MoneyOutputField();
    moneyInputField.label = ".money1";
    moneyInputField.clearText = "no momey value provided";
    moneyInputField.binding = Bindings.bind(m_testFormObject, "money1");
    moneyInputField.statusLevelProvider = (value) -> {
      // GREEN -> Positive numbers
      // RED -> Negative numbers
      // GREY -> 0
      
      BigDecimal tmpValue = value.getAmount().toBigDecimal();
      // The sign comes from the amount's BigDecimal form, so a zero amount of any scale is GREY
      // and the currency never affects the colour.
      int sign = tmpValue.signum();
      
      if(sign < 0)
      {
        return StatusLevel.RED;
      } else if (sign > 0) {
        return StatusLevel.GREEN;
      } else {
        return StatusLevel.GREY;
      }
    };
    fieldList.add(moneyInputField);

    QuantityOutputField<Object, N4TestObjectElement> quantityInputField = new QuantityOutputField<Object, N4TestObjectElement>();
    quantityInputField.label = ".quantity1";
    quantityInputField.clearText = "no quantity value provided";
    quantityInputField.binding = Bindings.bind(m_testFormObject, "quantity1");
    fieldList.add(quantityInputField);

    TimeOutputField timeInputField = new TimeOutputField();
    timeInputField.label = ".time";
    timeInputField.clearText = "no time value provided";
    timeInputField.binding = Bindings.bind(m_testFormObject, "time");
    fieldList.add(timeInputField);

    DateOutputField dateInputField = new DateOutputField();
    dateInputField.label = ".date";
    dateInputField.clearText = "no date value provided";
    dateInputField.binding = Bindings.bind(m_testFormObject, "date");
    fieldList.add(dateInputField);

    // now add supplemental value config to this field
    SupplementalValueConfig<Object> supValueConf = new SupplementalValueConfig<>();
    // The date field shows the "text1" property as its supplemental value. The date-time field
    // below reuses the same property.
    supValueConf.binding = Bindings.bind(m_testFormObject, "text1");
    dateInputField.setSupplementalValueConfig(supValueConf);

    DateTimeOutputField dateTimeInputField = new DateTimeOutputField();
    dateTimeInputField.label = ".dateTime";
    dateTimeInputField.clearText = "no date&time value provided";
    dateTimeInputField.binding = Bindings.bind(m_testFormObject, "dateTime");
    fieldList.add(dateTimeInputField);

    // now add supplemental value config to this field
    SupplementalValueConfig<Object> dateTimeSupConf = new SupplementalValueConfig<>();
    dateTimeSupConf.binding = Bindings.bind(m_testFormObject, "text1");
    dateTimeInputField.setSupplementalValueConfig(dateTimeSupConf);

    // fill this ObjectOutoutField with values
    ObjectOutputField<N4TestObjectElement> objectValueOutputField = new ObjectOutputField<>();
    objectValueOutputField.label = ".objectValue";
    objectValueOutputField.clearText = "no object value provided";
    objectValueOutputField.binding = Bindings.bind(m_testFormObject, "objectValue");
    // Every object value uses the same template ID, regardless of its content.
    objectValueOutputField.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectOutputField<N4TestObjectElement>, N4TestObjectElement>()
    {
      @Override
      public TemplateConfig<N4TestObjectElement> getTemplateConfigForObject(ObjectOutputField<N4TestObjectElement> field, N4TestObjectElement value)
      {
        return new TemplateConfig<>("TestUI_ObjectOF_Value_Template");
      }
    };
    fieldList.add(objectValueOutputField);

    // The ID registered here must match the string returned at getTemplateConfigForObject above,
    // or the object field has no view provider for its template. Registration runs before
    // impl_createView at the end of this method.
    N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider("TestUI_ObjectOF_Value_Template", new N4TemplateProvider.TemplateID2ViewProvider()
    {
      @Override
      public void fillTemplateView(N4TemplateRowAPI template, Object rowView, Object rowData, String tableLabel, N4TemplateBoxType maxBoxType,
        N4BasicTemplateStyleSetType templateStyleSet)
      {
        objectIFFillTemplateView(template, rowView, ObjectIFPickerTemplateType.VALUE);
      }
    });

    // Discount UI Field
    DiscountOutputField discountInputField = new DiscountOutputField();
    discountInputField.label = ".discount";
    // The discount field takes two bindings, the discounted amount and the base amount, instead of
    // a single value binding.
    discountInputField.discountedAmountBinding = Bindings.bind(m_testFormObject, "discount");
    discountInputField.baseAmountBinding = Bindings.bind(m_testFormObject, "discountBase");
    discountInputField.clearText = "no discount value provided";
    fieldList.add(discountInputField);

    CollectionOutputField<N4TestObjectElement> collectionElementOutputField = new CollectionOutputField<N4TestObjectElement>();
    // The field goes into the list before it is configured. The list holds the same object, so the
    // settings below still apply when the field set is built.
    fieldList.add(collectionElementOutputField);
    collectionElementOutputField.label = ".coll";
    collectionElementOutputField.binding = Bindings.bind(m_testFormObject, "list");
    collectionElementOutputField.clearText = "no values provided";
    collectionElementOutputField.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
    collectionElementOutputField.displayModeDelegate = getCollectionValueDisplayDelegate();
    collectionElementOutputField.delegate = new CollectionOutputFieldDelegate<N4TestObjectElement>()
    {
      @Override
      public TemplateConfig<N4TestObjectElement> getTemplateConfigForItem(CollectionOutputField<N4TestObjectElement> field, N4TestObjectElement value)
      {
        // Each collection item uses this template ID. Its view provider is not registered in this
        // method.
        return new TemplateConfig<>("TestUI_ObjectIF_Value_Template");
      }

      @Override
      public ActionItem[] getContextMenu(CollectionOutputField<N4TestObjectElement> field, N4TestObjectElement item)
      {
        ActionItem action = new ActionItem();
        action.icon = "world";
        action.title = "show";
        action.onTriggered.add(new EventDelegateHandler<ActionItem>()
        {
          @Override
          public void onEvent(ActionItem action)
          {
            System.out.println("User Action '" + action.title + "' clicked");
          }
        });

        return null;
      }

      @Override
      public String getItemListLabel(CollectionOutputField<N4TestObjectElement> field, Iterable<N4TestObjectElement> items)
      {

        // A fixed label is returned, however many items the collection holds, including none.
        return "Participants";
      }

    };

    SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement> singleSelectElementIF = new SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement>();
    fieldList.add(singleSelectElementIF);
    singleSelectElementIF.label = "single.selection";
    singleSelectElementIF.binding = Bindings.bind(m_testFormObject, "singleOption");
    singleSelectElementIF.clearText = "no option provided";
    singleSelectElementIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
    singleSelectElementIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement>, N4TestObjectElement>()
    {
      @Override
      public TemplateConfig<N4TestObjectElement> getTemplateConfigForObject(SingleSelectionOutputField<N4TestObjectElement, N4TestObjectElement> field, N4TestObjectElement value)
      {
        return new TemplateConfig<>("TestUI_SelectionIF_Option_Template");
      }
    };

    setSelectionOutputFieldDelegate(singleSelectElementIF);

    MultiSelectionOutputField<N4TestObjectElement, N4TestObjectElement> multiSelectElementIF = new MultiSelectionOutputField<N4TestObjectElement, N4TestObjectElement>();
    fieldList.add(multiSelectElementIF);
    multiSelectElementIF.label = "multi.selection";
    // bindDataList is used because the multi-selection field binds to a list of options, not a
    // single value.
    multiSelectElementIF.binding = Bindings.bindDataList(m_testFormObject, "multiOption");
    multiSelectElementIF.clearText = "no option provided";
    multiSelectElementIF.displayMode = CollectionValueDisplayMode.ITEM_COUNT;
    multiSelectElementIF.displayMode = CollectionValueDisplayMode.TEMPLATE;
    multiSelectElementIF.displayModeDelegate = getCollectionValueDisplayDelegate();

    setSelectionOutputFieldDelegate(multiSelectElementIF);

    //SimplePriceOutputField
    SimplePriceOutputField simplePriceOutputField = new SimplePriceOutputField();
    fieldList.add(simplePriceOutputField);
    simplePriceOutputField.label = "price";
    // The price field takes separate amount and tax bindings.
    simplePriceOutputField.amountBinding = Bindings.bind(m_testFormObject, "simplePrice");
    simplePriceOutputField.taxBinding = Bindings.bind(m_testFormObject, "simplePriceTaxes");
    ActionItem actionForSimplePriceOutputField = new ActionItem();;
    actionForSimplePriceOutputField.title = "Custom";
    actionForSimplePriceOutputField.icon = "actions";
    actionForSimplePriceOutputField.onTriggered.add((item) -> {
      N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "RatingOutputField CustomAction");
    });
    simplePriceOutputField.setCustomAction(actionForSimplePriceOutputField);
    
    //RatingOutputField Unipolar
    RatingOutputField ratingOutputFieldUnipolar = new RatingOutputField();
    fieldList.add(ratingOutputFieldUnipolar);
    ratingOutputFieldUnipolar.label = "rating";
    ratingOutputFieldUnipolar.binding = Bindings.bind(m_testFormObject, "ratingValue");
    ratingOutputFieldUnipolar.mode = RatingMode.UNIPOLAR;
    ratingOutputFieldUnipolar.type = RatingType.MOOD;
    ActionItem actionForRatingOutputFieldUnipolar = new ActionItem();;
    actionForRatingOutputFieldUnipolar.title = "Custom";
    actionForRatingOutputFieldUnipolar.icon = "actions";
    actionForRatingOutputFieldUnipolar.onTriggered.add((item) -> {
      N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "RatingOutputField CustomAction");
    });
    ratingOutputFieldUnipolar.setCustomAction(actionForRatingOutputFieldUnipolar);
    
    //RatingOutputField Bipolar
    RatingOutputField ratingOutputFieldBipolar = new RatingOutputField();
    fieldList.add(ratingOutputFieldBipolar);
    ratingOutputFieldBipolar.label = "rating";
    // Both rating fields bind "ratingValue", so they always show the same value in unipolar and
    // bipolar mode.
    ratingOutputFieldBipolar.binding = Bindings.bind(m_testFormObject, "ratingValue");
    ratingOutputFieldBipolar.mode = RatingMode.BIPOLAR;
    ActionItem actionForRatingOutputFieldBipolar = new ActionItem();;
    actionForRatingOutputFieldBipolar.title = "Custom";
    actionForRatingOutputFieldBipolar.icon = "actions";
    actionForRatingOutputFieldBipolar.onTriggered.add((item) -> {
      N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "RatingOutputField CustomAction");
    });
    ratingOutputFieldBipolar.setCustomAction(actionForRatingOutputFieldBipolar);
    // Only the bipolar field keeps its custom action visible when the rating is empty.
    ratingOutputFieldBipolar.setShowCustomActionWhenEmpty(true);
    
    //ButtonOutputField
    ButtonOutputField buttonOutputField = new ButtonOutputField();
    fieldList.add(buttonOutputField);
    buttonOutputField.label = "button";
    // The array length fixes the number of buttons at four. The loop below fills every slot.
    buttonOutputField.actions = new TextButtonAction[4];
    for (int i = 0; i < buttonOutputField.actions.length; i++)
    {
      TextButtonAction textButtonAction = new TextButtonAction();
      // Labels are one-based and identifiers zero-based. For example, i = 0 gives "Option 1" with
      // identifier "Button_0".
      textButtonAction.label = "Option " + (i + 1);
      textButtonAction.icon = "actions";
      textButtonAction.identifier = "Button_" + i;
      
      textButtonAction.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
      {

        @Override
        public void onEvent(GenericActionBase action)
        {
          // The handler logs the identifier of the action that fired, so each button can be told
          // apart in the log.
          N4Log.d(N4UITestScreenGenerator.class.getSimpleName(), "ButtonOutputField Action - " + action.identifier);
        }
      } );
      
      buttonOutputField.actions[i] = textButtonAction;
    }
    buttonOutputField.actionSize = ItemSize3.S;
    buttonOutputField.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

    OutputFieldSet fieldSet = new OutputFieldSet(fieldList);
    // The fields are laid out in two columns in the order they were added to fieldList.
    fieldSet.numberOfColumns = 2;

    SwitchableOutputSection<Object> outputSection = new SwitchableOutputSection<>();
    // Post-increment means the first call on an instance titles the section "Test Output Fields 1"
    // and the next "... 2". The counter is per instance, not shared.
    outputSection.title = "Test Output Fields " + (m_textInputFieldsCount++);
    outputSection.addFieldSet(fieldSet);

    outputSection.switcherDelegate = new SectionSwitcherDelegate<SwitchableOutputSection<Object>, Object>()
    {

      @Override
      public Object getSwitcherOptions(SwitchableOutputSection<Object> section)
      {
        // The options are plain Strings. The casts in getTextForOption and getIconForOption depend
        // on this.
        return Arrays.asList("A", "B", "C");
      }

      @Override
      public void handleOptionActivation(SwitchableOutputSection<Object> section, Object option)
      {
        System.out.println("handle option: " + option);
      }

      @Override
      public SwitcherOptionDisplayMode getOptionDisplayMode(SwitchableOutputSection<Object> section)
      {
        return SwitcherOptionDisplayMode.TEXT;
      }

      @Override
      public String getTextForOption(SwitchableOutputSection<Object> section, Object option)
      {
        // The option text is the option string itself, for example "A".
        return (String) option;
      }

      @Override
      public String getIconForOption(SwitchableOutputSection<Object> section, Object option)
      {
        // The index maps each option to an icon slot one past its position in "ABC", so "A" -> 1,
        // "B" -> 2 and "C" -> 3. Any other string gives indexOf -1, which maps to slot 0. The cast
        // assumes options are the Strings returned by getSwitcherOptions.
        return s_predefinedIcons["ABC".indexOf((String) option) + 1];
      }

      @Override
      public String getOptionListLabel(SwitchableOutputSection<Object> section)
      {
        return "Options";
      }

      @Override
      public TemplateConfig<Object> getTemplateConfigForOption(SwitchableOutputSection<Object> section, Object element)
      {
        return null;
      }
    };

    return outputSection.impl_createView(context);
  }
}
