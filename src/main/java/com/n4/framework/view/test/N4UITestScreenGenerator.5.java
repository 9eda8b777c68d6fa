package com.n4.framework.view.test;

import android.content.Context;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.IdentityEditor;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OptionalInputFieldSet;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySectionDelegate;
import com.n4.framework.ui_api.ui.sections.identity.MultiIdentitySectionTemplateUseCase;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SingleIdentitySection;
import com.n4.framework.ui_api.ui.sections.identity.SingleIdentitySectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4MultiIdentitySectionView;
import com.n4.framework.view.section.N4SimpleIdentitySectionView;
import com.n4.framework.view.section.N4SingleIdentitySectionView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;
import java.math.BigDecimal;

/**
 * Builds test views for the simple, single and multi identity sections. Every field is bound
 * two-way to properties of the given N4UITestFormObject, so edits write straight into that object.
 */
public class N4UITestScreenGenerator
{
  /**
   * The simple section has a single object field bound to objectValue and no delegate or template.
   */
  public static final N4IdentitySectionView generateSimpleIdentitySection(Context paramContext, N4UITestFormObject paramN4UITestFormObject)
  {
    SimpleIdentitySection simpleIdentitySection = new SimpleIdentitySection();
    
    simpleIdentitySection.field = generateObjectInputField("Object", "Enter Object", "Add Object", Bindings.bidiBind(paramN4UITestFormObject, "objectValue"), null);
    
    N4SimpleIdentitySectionView nsiSection = new N4SimpleIdentitySectionView(paramContext);
    nsiSection.setAPI(simpleIdentitySection);
    
    return nsiSection;
  }

  /**
   * Builds a single-identity section bound to singleIDElement. Its editor offers a numeric field
   * plus optional text and date-time fields, all bound to the element.
   */
  public static final N4IdentitySectionView generateSingleIdentitySection(final Context context, final N4UITestFormObject paramN4UITestFormObject)
  {
    // create template information
    final String template = "TestUI_SingleIDElement_Template";
    // Registration happens on every call, as a side effect of building the section. The ID must
    // match the one returned from getTemplateConfigForIdentity below.
    N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(template, new N4TemplateProvider.TemplateID2ViewProvider()
    {
      @Override
      public void fillTemplateView(N4TemplateRowAPI paramN4TemplateRowAPI, Object paramObject1, Object paramObject2, String paramString, N4TemplateBoxType paramN4TemplateBoxType, N4BasicTemplateStyleSetType paramN4BasicTemplateStyleSetType)
      {
        N4UITestScreenGenerator.objectIFFillTemplateView(paramN4TemplateRowAPI, paramObject1);
      }
    });

    // generate section
    final SingleIdentitySection section = new SingleIdentitySection();
    section.additionalInfo = new StructuredText("The Single IdentitySection test");
    section.callToAction = "Click to edit";
    section.callToActionIcon = "alarm";
    section.binding = Bindings.bidiBind(paramN4UITestFormObject, "singleIDElement");
    section.delegate = new SingleIdentitySectionDelegate<N4UITestFormObject.N4TestSingleIDElement>()
    {
      @Override
      public TemplateConfig<N4UITestFormObject.N4TestSingleIDElement> getTemplateConfigForIdentity(SingleIdentitySection<N4UITestFormObject.N4TestSingleIDElement> paramSingleIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        // Must name the template registered above, or no provider is tied to this ID.
        return new TemplateConfig<N4UITestFormObject.N4TestSingleIDElement>(template);
      }

      @Override
      public Object getEditorForIdentity(SingleIdentitySection<N4UITestFormObject.N4TestSingleIDElement> paramSingleIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        N4UITestFormObject.N4TestSingleIDElement tmpElement = paramN4TestSingleIDElement;
        // A null element means nothing has been entered yet. A new one is created and stored in
        // the form before any field is bound, so the bindings below write into the object the form
        // holds.
        if (tmpElement == null)
        {
          tmpElement = new N4UITestFormObject.N4TestSingleIDElement();
          paramN4UITestFormObject.setSingleIDElement(tmpElement);
        }
        // The editor is rebuilt on each request. Its bindings target the element resolved above,
        // not the form object.
        IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> identityEditor = new IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>();
        identityEditor.delegate = new EditorDelegate<IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>, N4UITestFormObject.N4TestSingleIDElement>()
        {
          @Override
          public Promise<N4UITestFormObject.N4TestSingleIDElement, ?> confirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<N4UITestFormObject.N4TestSingleIDElement, Object>()
            {
              @Override
              public void execute(Promise<N4UITestFormObject.N4TestSingleIDElement, Object> paramPromise, final Promise.PromiseFunction<N4UITestFormObject.N4TestSingleIDElement> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    try
                    {
                      // Delays resolution by five seconds. An interrupt only ends the wait early;
                      // the promise is still resolved below.
                      Thread.sleep(5000);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    // Confirm always resolves with null rather than the edited element, and it
                    // does so from this worker thread, not the caller's thread.
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public Promise<Void, ?> cancel(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<Void, Object>()
            {
              @Override
              public void execute(Promise<Void, Object> paramPromise, final Promise.PromiseFunction<Void> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    try
                    {
                      // Same five-second delay as confirm; an interrupt is swallowed, so cancel
                      // always resolves.
                      Thread.sleep(5000);
                    }
                    catch (InterruptedException e)
                    {
                    }
                    // Resolved from the worker thread; listeners on this promise run off the
                    // caller's thread.
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public boolean canConfirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return true;
          }
        };

        InputFieldSet inputFieldSet = new InputFieldSet();
        NumericInputField numericInputField = generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(tmpElement, "number"), null);
        // The quoted brackets are literal text around a grouped number with two decimals. With
        // DecimalFormat-style rules, 1234.5 shows as [ 1,234.50 ].
        numericInputField.format = NumberFormat.getNumberFormat("'[' #,##0.00 ']'", null);
        // Each stepper press changes the value by 2.
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(2)));
        inputFieldSet.addField(numericInputField);
        identityEditor.fieldSet = inputFieldSet;

        // create minimized input Field set
        OptionalInputFieldSet optionalInputFieldSet = new OptionalInputFieldSet();
        optionalInputFieldSet.callToAction = "Click to fill";
        optionalInputFieldSet.callToActionIcon = "calendar";
        optionalInputFieldSet.title = "Fill fields";
        optionalInputFieldSet.fields = new InputField[]
        { generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(tmpElement, "text"), null), generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(tmpElement, "dateTime"), null) };
        identityEditor.optionalFieldSet = optionalInputFieldSet;

        return identityEditor;
      }

      @Override
      public boolean isFilled(SingleIdentitySection<N4UITestFormObject.N4TestSingleIDElement> paramSingleIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        // Any non-null element counts as filled, even when all its fields are still empty.
        return paramN4TestSingleIDElement != null;
      }
    };

    // generate view from API
    N4SingleIdentitySectionView nsiSection = new N4SingleIdentitySectionView(context);
    nsiSection.setAPI(section);

    return nsiSection;
  }

  /**
   * Builds a multi-identity section bound to multiIDElement. New identities are created through an
   * overlay editor; there is no picker.
   */
  public static final N4IdentitySectionView generateMultiIdentitySection(Context context, N4UITestFormObject paramN4UITestFormObject)
  {
    // create template information
    final String template = "TestUI_SingleIDElement_Template";
    N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(template, new N4TemplateProvider.TemplateID2ViewProvider()
    {
      @Override
      public void fillTemplateView(N4TemplateRowAPI paramN4TemplateRowAPI, Object paramObject1, Object paramObject2, String paramString, N4TemplateBoxType paramN4TemplateBoxType, N4BasicTemplateStyleSetType paramN4BasicTemplateStyleSetType)
      {
        N4UITestScreenGenerator.objectIFFillTemplateView(paramN4TemplateRowAPI, paramObject1);
      }
    });

    // generate section
    final MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> section = new MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement>();
    section.additionalInfo = new StructuredText("The Multi IdentitySection test");
    section.callToAction = "Click to edit";
    section.callToActionIcon = "alarm";
    section.binding = Bindings.bidiBind(paramN4UITestFormObject, "multiIDElement");

    // Seeds the form with one empty identity selected at index 0. getIdentities and
    // getCurrentIdentity below dereference the bound value without a null check, so they depend on
    // it being non-null from here on.
    if (section.binding.getValue() == null)
    {
      N4UITestFormObject.N4TestMultiIDElement newMultiElement = new N4UITestFormObject.N4TestMultiIDElement();
      newMultiElement.addIdentity(new N4UITestFormObject.N4TestSingleIDElement());
      newMultiElement.setCurrentIdentity(0);
      section.binding.setValue(newMultiElement);
    }

    section.delegate = new MultiIdentitySectionDelegate<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement>()
    {
      @Override
      public boolean isFilled(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestMultiIDElement paramN4TestMultiIDElement)
      {
        // Filled only when there is at least one identity; an empty or null list counts as
        // unfilled.
        return (paramN4TestMultiIDElement != null) && (paramN4TestMultiIDElement.getIdentities() != null) && (paramN4TestMultiIDElement.getIdentities().size() > 0);
      }

      @Override
      public boolean handleSelectIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        // Reads the list through the section's binding, so selection always applies to the object
        // the section is bound to.
        N4UITestFormObject.N4TestMultiIDElement multiElement = paramMultiIdentitySection.binding.getValue();
        // An element missing from the list gives indexOf -1, and that -1 is passed to
        // setCurrentIdentity unchanged.
        multiElement.setCurrentIdentity(multiElement.getIdentities().indexOf(paramN4TestSingleIDElement));
        return false;
      }

      @Override
      public boolean handleAddIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        N4UITestFormObject.N4TestMultiIDElement multiElement = paramMultiIdentitySection.binding.getValue();
        // The added element is appended at the end of the list; the current identity index is left
        // as it was.
        multiElement.addIdentity(paramN4TestSingleIDElement);
        return true;
      }

      @Override
      public TemplateConfig<N4UITestFormObject.N4TestMultiIDElement> getTemplateConfig(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, Object paramObject, MultiIdentitySectionTemplateUseCase paramMultiIdentitySectionTemplateUseCase)
      {
        // Same ID as the registration above; the config is the same for every use case and object.
        return new TemplateConfig<N4UITestFormObject.N4TestMultiIDElement>(template);
      }

      @Override
      public Object getIdentities(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        return paramMultiIdentitySection.binding.getValue().getIdentities();
      }

      @Override
      public Object getEditorForIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        N4UITestFormObject.N4TestSingleIDElement tmpElement = paramN4TestSingleIDElement;
        // A null element is replaced by a new one appended to the bound list. It is not made the
        // current identity.
        if (tmpElement == null)
        {
          N4UITestFormObject.N4TestMultiIDElement multiElement = paramMultiIdentitySection.binding.getValue();
          tmpElement = new N4UITestFormObject.N4TestSingleIDElement();
          multiElement.addIdentity(tmpElement);
        }

        IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> identityEditor = new IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>();
        identityEditor.delegate = new EditorDelegate<IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>, N4UITestFormObject.N4TestSingleIDElement>()
        {
          @Override
          public Promise<N4UITestFormObject.N4TestSingleIDElement, ?> confirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<N4UITestFormObject.N4TestSingleIDElement, Object>()
            {
              @Override
              public void execute(Promise<N4UITestFormObject.N4TestSingleIDElement, Object> paramPromise, final Promise.PromiseFunction<N4UITestFormObject.N4TestSingleIDElement> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                // Unlike the single-identity editor, there is no delay: the promise resolves with
                // null as soon as the thread runs, from that thread.
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public Promise<Void, ?> cancel(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return new Promise(new Promise.PromiseExecutor<Void, Object>()
            {
              @Override
              public void execute(Promise<Void, Object> paramPromise, final Promise.PromiseFunction<Void> paramPromiseFunction1, final Promise.PromiseFunction<Object> paramPromiseFunction2)
              {
                // Resolves immediately with null from the new thread.
                new Thread(new Runnable()
                {
                  @Override
                  public void run()
                  {
                    paramPromiseFunction1.call(null);
                  }
                }).start();
              }
            });
          }

          @Override
          public boolean canConfirm(IdentityEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramIdentityEditor)
          {
            return true;
          }
        };

        InputFieldSet inputFieldSet = new InputFieldSet();
        NumericInputField numericInputField = generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(tmpElement, "number"), null);
        numericInputField.format = NumberFormat.getNumberFormat("'[' #,##0.00 ']'", null);
        numericInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.valueOf(2)));
        inputFieldSet.addField(numericInputField);
        identityEditor.fieldSet = inputFieldSet;

        // create minimized input Field set
        OptionalInputFieldSet optionalInputFieldSet = new OptionalInputFieldSet();
        optionalInputFieldSet.callToAction = "Click to fill";
        optionalInputFieldSet.callToActionIcon = "calendar";
        optionalInputFieldSet.title = "Fill fields";
        optionalInputFieldSet.fields = new InputField[]
        { generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(tmpElement, "text"), null), generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(tmpElement, "dateTime"), null) };
        identityEditor.optionalFieldSet = optionalInputFieldSet;

        return identityEditor;
      }

      @Override
      public ValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> getEditorForAddIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, AddItemOption paramAddItemOption)
      {
        // The overlay editor shows the number, text and date-time fields together, with no
        // optional field set.
        ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> cvEditor = new ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>();
        cvEditor.title = "OverlayValue";

        // The add editor binds its fields to this fresh element, which is not in the identity
        // list. Confirm resolves with the editor's value, and cancel leaves the list untouched.
        N4UITestFormObject.N4TestSingleIDElement tmpIdElement = new N4UITestFormObject.N4TestSingleIDElement();
        cvEditor.setValue(tmpIdElement);

        cvEditor.fields = new InputField[]
        { generateNumericInputField("Numeric", "Enter number", "Add Number", Bindings.bidiBind(tmpIdElement, "number"), null), generateTextInputField("Text", "Enter Text", "Add Text", Bindings.bidiBind(tmpIdElement, "text"), null), generateDateTimeInputField("DateTime", "Enter Date & Time", "Add Date & Time", Bindings.bidiBind(tmpIdElement, "dateTime"), null) };
        cvEditor.delegate = new EditorDelegate<ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement>, N4UITestFormObject.N4TestSingleIDElement>()
        {
          @Override
          public Promise<N4UITestFormObject.N4TestSingleIDElement, ?> confirm(ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramComplexValueEditor)
          {
            // Resolves with whatever value the editor holds at confirm time, which starts as the
            // element set above.
            return Promise.when(paramComplexValueEditor.getValue());
          }

          @Override
          public Promise<Void, ?> cancel(ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramComplexValueEditor)
          {
            // Cancel completes at once with no value and writes nothing back.
            return Promise.when(null);
          }

          @Override
          public boolean canConfirm(ComplexValueEditor<N4UITestFormObject.N4TestSingleIDElement, N4UITestFormObject.N4TestSingleIDElement> paramComplexValueEditor)
          {
            return true;
          }
        };

        return cvEditor;
      }

      @Override
      public N4UITestFormObject.N4TestSingleIDElement getCurrentIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        return paramMultiIdentitySection.binding.getValue().getCurrentIdentity();
      }

      @Override
      public AddItemAction getAddIdentityAction(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        PlainAddItemAction action = new PlainAddItemAction();
        action.label = "Add new Identities";
        action.type = AddItemActionType.CREATE;
        return action;
      }

      @Override
      public ObjectPicker<N4UITestFormObject.N4TestSingleIDElement, ?> getPickerForAddIdentity(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> identitySection, AddItemOption addItemOption)
      {
        return null;
      }

      @Override
      public ValueEditor<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestMultiIDElement> getEditorForObject(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestMultiIDElement paramN4TestMultiIDElement)
      {
        return null;
      }

      @Override
      public ActionItem[] getContextMenu(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection, N4UITestFormObject.N4TestSingleIDElement paramN4TestSingleIDElement)
      {
        return null;
      }

      @Override
      public String getIdentitySelectionListLabel(MultiIdentitySection<N4UITestFormObject.N4TestMultiIDElement, N4UITestFormObject.N4TestSingleIDElement> paramMultiIdentitySection)
      {
        return "Choose Indentities";
      }
    };

    // generate view from API
    N4MultiIdentitySectionView nmisSection = new N4MultiIdentitySectionView(context);
    nmisSection.setAPI(section);

    return nmisSection;
  }

  /**
   * Shared fill callback for both registrations; it renders one row describing a single-ID
   * element.
   */
  private static void objectIFFillTemplateView(N4TemplateRowAPI n4TemplateRowAPI, Object paramObject)
  {
    Context context = n4TemplateRowAPI.getViewContext();
    // Existing rows are cleared first, so refilling the same row view does not stack rows. Objects
    // that are not single-ID elements leave it empty.
    n4TemplateRowAPI.removeAllRows();

    if (paramObject instanceof N4UITestFormObject.N4TestSingleIDElement)
    {
      N4UITestFormObject.N4TestSingleIDElement tmpElement = (N4UITestFormObject.N4TestSingleIDElement) paramObject;

      // One medium-spaced row holding a single auto-sized text cell.
      N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

      N4TemplatePortionBuilder builder = new N4TemplatePortionBuilder(context);
      builder.appendString("Identity: ");
      // Each part is appended only when non-null, and parts are joined with no separator. Number 5
      // and text "abc" give "Identity: Nr:5abc", with the number shown in the default number
      // format.
      if (tmpElement.getNumber() != null)
      {
        builder.appendString("Nr:");
        builder.appendString(NumberFormat.getNumberFormat(null, null).format(tmpElement.getNumber()));
      }
      if (tmpElement.getText() != null)
      {
        builder.appendString(tmpElement.getText());
      }
      if (tmpElement.getDateTime() != null)
      {
        builder.appendString(DateFormat.getDateTimeFormat(null).format(tmpElement.getDateTime()));
      }

      N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
      N4TemplateTextCellView textCellView = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
      textCellView.setContent(builder.getSpannableText());
      textCellView.setVerticalAlignment(N4TemplateVerticalAlignment.CENTER);
      cellView.setContentView(textCellView);
      row.addCell(cellView);

      n4TemplateRowAPI.addRow(row);
    }
  }

}
