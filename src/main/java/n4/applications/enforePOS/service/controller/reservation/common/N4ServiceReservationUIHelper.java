package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.graph.features.AbstractScale;
import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.graph.features.BooleanFeatureValueDefinition;
import com.n4.framework.graph.features.FeatureValueDefinition;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValueDefinition;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.features.StringFeatureValue;
import com.n4.framework.graph.features.StringFeatureValueDefinition;
import com.n4.framework.graph.features.UnitFeatureValueDefinition;
import com.n4.framework.graph.features.UnitScale;
import com.n4.framework.graph.features.ValueScale;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.resources.query.ServiceAllServicesScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.MeasureType;
import com.n4.framework.model.common.MeasureTypeHelper;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.model.query.TimeAxisGroupSize;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.businesscomponents.fields.N4CustomerInputField;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.tools.N4ServiceLocationInputField;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.fields.ElementDisplayMode;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.input.MixedInputConfiguration;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateInputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.input.InputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.BooleanInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.NumericInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.QuantityInputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.SingleSelectionInputComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4TimezoneRegionHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Helper class which defines static methods for creating and managing
 * {@link TimeBasedResourceReservationCDO} instances and to guide the user
 * for custom UI elements.
 */
public class N4ServiceReservationUIHelper {
   /** The default step size when selecting a day for a resource reservation. */
   public static final int DEFAULT_DAY_TIME_STEP = 1;
   /** The default step size when selecting time for a resource reservation. */
   private static final int DEFAULT_MINUTE_TIME_STEP = 15;

   /**
    * Returns the appropriate time step to use for minute-based time selection.
    * 
    * @return the appropriate time step to use for minute-based time selection.
    */
   static public final int getDefaultMinuteTimeStep() {
      // The preview flag switches the minute step from 15 to 5. The step is read on each call, so
      // the booking time rounding and the date-time inputs always agree.
      return N4Config.FEATUREPREVIEW_KLIER ? 5 : DEFAULT_MINUTE_TIME_STEP;
   }

   /**
    * Create input field for entity.
    * @param instance the cdo used for creation.
    * @param actionBase the base of all window specific actions.
    * @param isReadonly If true, a readonly field will be created.
    */
   @SuppressWarnings("unchecked")
   static public SimpleIdentitySection getIdentitySection(
         TimeBasedResourceReservationCDO instance, boolean isReadonly,
         ActionBase actionBase) {
      SimpleIdentitySection identitySection = new SimpleIdentitySection();

      ObjectInputField<EntityRef> entityField = getEntityInputField(actionBase);
      if (isReadonly) {
         entityField.accessLimitation = AccessLimitation.READ_ONLY;
      }
      // The binding writes the entity straight into the reservation's PDO. A read-only field still
      // shows the value.
      entityField.binding = Bindings.bidiBind(instance, "reservationCDO.pdo.entity");
      identitySection.field = entityField;
      return identitySection;
   }

   /**
    * Creates and returns an entity input for selecting a customer (entity).
    * 
    * @param actionBase the base of all window specific actions.
    * @return an entity input for selecting a customer (entity).
    */
   @SuppressWarnings("unchecked")
   static public ObjectInputField<EntityRef> getEntityInputField(
         ActionBase actionBase) {
      /* entity input */
      N4CustomerInputField entityPicker = new N4CustomerInputField(4);
      entityPicker.label = I18N
            .translate("n4.applications.enforePOS.service.newreservationeditor.entitypicker.label");
      entityPicker.callToAction = I18N
            .translate("n4.applications.enforePOS.service.newreservationeditor.entitypicker.callToAction");
      entityPicker.displayMode = ObjectValueDisplayMode.DOUBLE_LINE;
      return entityPicker;
   }

   /**
    * Creates and returns a boolean field with bidi binding to the given
    * feature value. The created field also sets the given label as a field`s
    * label.
    * 
    * @param <T> the field type.
    * @param value bound feature value.
    * 
    * @param label the field`s label.
    * 
    * @return a boolean field
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputField(final BooleanFeatureValue value,
         final String label) {
      BooleanInputField field = new BooleanInputField();
      field.label = label;
      field.binding = Bindings.bidiBind(value, "value");
      return (T) field;
   }
   /**
    * Creates and returns a boolean input component with bidi binding to the given
    * feature value. The created component also sets the given label as a component`s
    * label.
    * 
    * @param <T> the component type.
    * @param value bound feature value.
    * 
    * @param label the component`s label.
    * 
    * @return a boolean component
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputComponent(
         final BooleanFeatureValue value, final String label) {
      BooleanInputComponent component = new BooleanInputComponent();
      component.label = label;
      component.binding = Bindings.bidiBind(value, "value");
      return (T) component;
   }

   /**
    * Creates a numeric field with bidi binding to the given feature value. The
    * created field also sets the given label as a field`s label.
    * 
    * <p>
    * <b>Note:</b> base class {@code NumericFeatureValue} uses Long precision,
    * while the editor uses BigDecimal.
    * 
    * @param <T> the field`s type.
    * @param value bound feature value.
    * 
    * @param label the field`s label.
    * 
    * @return a numeric field
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputField(
         final NumericFeatureValue value, final String label) {
      NumericInputField numericField = new NumericInputField();
      numericField.label = label;
      // The helper converts between the feature's Long value and the BigDecimal the field edits.
      numericField.binding = BindingsHelper.long2BigDecimalBinding(value, "value");

      return (T) numericField;
   }
   /**
    * Creates a numeric input component with bidi binding to the given feature value. The
    * created field also sets the given label as a field`s label.
    * 
    * <p>
    * <b>Note:</b> base class {@code NumericFeatureValue} uses Long precision,
    * while the editor uses BigDecimal.
    * 
    * @param <T> the component`s type.
    * @param value bound feature value.
    * 
    * @param label the field`s label.
    * 
    * @return a numeric component
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputComponent(
         final NumericFeatureValue value, final String label) {
      NumericInputComponent numericComponent = new NumericInputComponent();
      numericComponent.label = label;
      numericComponent.binding = Bindings.bidiBindComputed(
            value, context -> {
               Long rawValue = (Long) context.get("value");

               // The feature stores a Long while the component edits a BigDecimal. A null value
               // stays null in both directions.
               return rawValue != null ? new BigDecimal(rawValue.longValue()) : null;
            }, (context, rawValue) -> {
               // longValue drops any fraction, so an entry of 2.7 is stored as 2.
               return context.set("value", rawValue != null
                     ? Long.valueOf(rawValue.longValue()) : null);
            });

      return (T) numericComponent;
   }
   /**
    * Creates and returns a selection configuration object which wraps the
    * given units.
    * 
    * @param units the precreated list of units matching the given unit group.
    * 
    * @return a selection configuration object.
    */
   static private SelectionInputConfiguration<UnitOfMeasure> getUnitInputConfig(
         List<UnitOfMeasure> units) {

      ArrayBasedFlatInputDataSource<UnitOfMeasure> unitInputSource = new ArrayBasedFlatInputDataSource<UnitOfMeasure>(
            units.stream().map(
                  unit -> {
                     // Every unit must be an N4NamedInstance, otherwise this cast throws. Its
                     // localized name is the option label.
                     return new InputOption<UnitOfMeasure>(
                           ((N4NamedInstance) unit).getLocalizedString(), unit);
                  }).collect(Collectors.toList()));

      return new SelectionInputConfiguration<UnitOfMeasure>(
            new FlatSelectionInputMethod<UnitOfMeasure>(unitInputSource,
                  FlatSelectionInputDisplayMode.LIST));
   }
   /**
    * Creates and returns a quantity field with bidi binding to the given
    * feature value. The created field also sets the given label as a field`s
    * label.
    * 
    * @param <T> the field`s type.
    * @param value bound feature value.
    * 
    * @param label the field`s label.
    * @param units the units defined by the feature`s definitions.
    * @param defaultUnit the default unit, can be either one of the allowed
    *           units or null.
    * 
    * @return a quantity field.
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputField(
         final QuantityFeatureValue value,
         final String label, List<UnitOfMeasure> units, UnitOfMeasure defaultUnit) {
      QuantityInputField<UnitOfMeasure> quantityField = new QuantityInputField<>();
      quantityField.label = label;
      // The binding goes to the whole quantity, so number and unit are edited together.
      quantityField.binding = Bindings.bidiBind(value, "value");

      quantityField.unitInputConfiguration = getUnitInputConfig(units);

      // This is the same quantity pattern as the component and duration field use, so all quantity
      // inputs format alike.
      quantityField.format = NumberFormat.getQuantityFormat("0 \u00A4", null);
      quantityField.defaultUnit = defaultUnit;

      return (T) quantityField;
   }
   /**
    * Creates and returns a quantity component with bidi binding to the given
    * feature value. The created component also sets the given label as a component`s
    * label.
    * 
    * @param <T> the component`s type.
    * @param value bound feature value.
    * 
    * @param label the component`s label.
    * @param units the units defined by the feature`s definitions.
    * @param defaultUnit the default unit, can be either one of the allowed
    *           units or null.
    * 
    * @return a quantity component.
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputComponent(final QuantityFeatureValue value,
         final String label, List<UnitOfMeasure> units, UnitOfMeasure defaultUnit) {
      QuantityInputComponent<UnitOfMeasure> quantityField = new QuantityInputComponent<>();
      quantityField.label = label;
      quantityField.unitInputConfiguration = getUnitInputConfig(units);

      quantityField.format = NumberFormat.getQuantityFormat("0 \u00A4", null);
      quantityField.defaultUnit = defaultUnit;
      quantityField.binding = Bindings.bidiBind(value, "value");

      return (T) quantityField;
   }
   /**
    * Creates and returns a selection field with bidi binding to the given
    * feature value. The created field also sets the given label as a field`s
    * label. Further the created field sets the values to be displayed as the
    * displayed options.
    * 
    * @param <T> the field`s type.
    * @param value bound feature value.
    * 
    * @param label the field`s label.
    * @param options the feature`s set of possible values.
    * 
    * @return a selection field
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputField(
         final StringFeatureValue value, final String label,
         DataList<String> options) {
      SingleSelectionInputField<String, String> field = new SingleSelectionInputField<>();
      field.label = label;
      field.binding = Bindings.bidiBind(value, "value");
      field.options = options;
      field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
      field.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<String, String>, String>() {
         @Override
         public TemplateConfig<String> getTemplateConfigForObject(
               SingleSelectionInputField<String, String> field, String object) {
            // Options and the current value are shown as the plain string, without translation.
            return new TemplateConfig<String>(new SingleLineTemplateValue(object));
         }
      };

      field.delegate = new SelectionInputFieldDelegate<SelectionInputField<String, String>, String, String>() {
         @Override
         public TemplateConfig<String> getTemplateConfigForOption(
               SelectionInputField<String, String> field, String option) {
            return new TemplateConfig<String>(new SingleLineTemplateValue(option));
         }

         @Override
         public Promise<String, ?> convertToValue(SelectionInputField<String, String> field,
               String item) {
            // The option and the stored value are the same string, so no lookup is needed.
            return Promise.when(item);
         }
      };

      return (T) field;
   }
   /**
    * Creates and returns a selection component with bidi binding to the given
    * feature value. The created component also sets the given label as a component`s
    * label. Further the created component sets the values to be displayed as the
    * displayed options.
    * 
    * @param <T> the component`s type.
    * @param value bound feature value.
    * 
    * @param label the component`s label.
    * @param options the feature`s set of possible values.
    * 
    * @return a selection component
    */
   @SuppressWarnings("unchecked")
   private static <T> T createInputComponent(
         final StringFeatureValue value, final String label,
         DataList<String> options) {
      SingleSelectionInputComponent<String, String> component = 
            new SingleSelectionInputComponent<>();
      component.label = label;
      component.binding = Bindings.bidiBind(value, "value");
      component.options = options;
      component.displayModeDelegate = 
            new ObjectValueDisplayDelegate<SingleSelectionInputComponent<String,String>, String>() {};

      return (T) component;
   }
   /**
    * Returns the features CDO of the given reservation CDO. Further creates and
    * returns a list of input components based on the feature values and
    * creates default values where they are missing.
    * 
    * <p>
    * <b>Note:</b> The return type of the method is T instead of new created
    * object because the fields are different for the components.
    * 
    * @param cdo the reservation cdo.
    * @param asField is true, create and return a list of fields
    *           input fields. Otherwise a list of input components will be created.
    * 
    * @return the componentized features CDO for a given reservation CDO.
    */
   @SuppressWarnings("unchecked")
   private static <T> List<T> _getFeatureElements(
         TimeBasedResourceReservationCDO cdo, boolean asField) {
   
      // The size is only a capacity hint. Features that match no branch below get no element, so
      // the list can be shorter than the feature set.
      List<T> fieldList = new ArrayList<>(cdo.getFeatures().size());
   
      // A missing feature value is created here and stored on the feature. Building the list
      // therefore changes the CDO, and the bound fields then always have a non-null value object.
      cdo.getFeatures().forEach(feature -> {
         String label = N4CoreHelper.nameFromDataObject(feature.getFeature());
         DataList<? extends UnitOfMeasure> units = null;
         MeasureType group = null;
         UnitOfMeasure defaultUnit = null;
         DataList<String> stringValues = null;
   
         // A LABEL scale always becomes a boolean input and is checked before the value
         // definition. Such a feature must therefore hold a BooleanFeatureValue.
         if (ScaleType.LABEL == feature.getScaleType()) {
            BooleanFeatureValue value = (BooleanFeatureValue) feature
                  .getFeatureValue();
   
            if (null == value) {
               value = new BooleanFeatureValue();
               feature.setFeatureValue(value);
            }
   
            fieldList.add(asField 
                  ? createInputField(value, label) 
                  : createInputComponent(value, label));
         }
         else if (null != feature.getValueDefinition()) {
            FeatureValueDefinition definition = feature
                  .getValueDefinition();
   
            // Allowed units and strings are extracted and the component created
            // afterwards (scales will be covered later on).
            if (definition instanceof UnitFeatureValueDefinition) {
               UnitFeatureValueDefinition valueDefinition = (UnitFeatureValueDefinition) definition;
               units = valueDefinition.getAllowedUnits();
               group = valueDefinition.getAllowedUnitGroup();
            }
            else if (definition instanceof StringFeatureValueDefinition) {
               StringFeatureValueDefinition valueDefinition = (StringFeatureValueDefinition) definition;
   
               stringValues = valueDefinition.getValues();
            }
            else if (definition instanceof NumericFeatureValueDefinition) {
               NumericFeatureValue value = (NumericFeatureValue) feature
                     .getFeatureValue();
   
               if (null == value) {
                  value = new NumericFeatureValue();
                  feature.setFeatureValue(value);
               }
   
               // Numeric and boolean inputs are added at once and never reach the string or
               // quantity step below, because stringValues, units and group stay null.
               fieldList.add(asField 
                     ? createInputField(value, label) 
                     : createInputComponent(value, label));
            }
            else if (definition instanceof BooleanFeatureValueDefinition) {
               BooleanFeatureValue value = (BooleanFeatureValue) feature
                     .getFeatureValue();
   
               if (null == value) {
                  value = new BooleanFeatureValue();
                  feature.setFeatureValue(value);
               }
   
               fieldList.add(asField 
                     ? createInputField(value, label) 
                     : createInputComponent(value, label));
            }
         }
         else if (null != feature.getScale()) {
            AbstractScale scale = (AbstractScale) feature.getScale().getObject();
   
            if (scale instanceof UnitScale) {
               UnitScale unitScale = (UnitScale) scale;
               units = unitScale.getAllowedUnits();
               group = unitScale.getAllowedUnitGroup();
            }
            else if (scale instanceof ValueScale) {
               ValueScale valueScale = (ValueScale) scale;
               stringValues = valueScale.getValues();
            }
         }
   
         // units known (either quantities or a single string)
         if (null != stringValues) {
            StringFeatureValue value = (StringFeatureValue) feature
                  .getFeatureValue();
   
            if (null == value) {
               value = new StringFeatureValue();
               feature.setFeatureValue(value);
            }
   
            fieldList.add(asField 
                  ? createInputField(value, label, stringValues) 
                  : createInputComponent(value, label, stringValues));
         }
         else if (null != units || null != group) {
            QuantityFeatureValue value = (QuantityFeatureValue) feature
                  .getFeatureValue();
   
            if (null == value) {
               value = new QuantityFeatureValue();
               feature.setFeatureValue(value);
            }
   
            // extract unit and (new) default feature value
            List<UnitOfMeasure> unitsOfQuantity;
   
            // An empty list of allowed units counts as missing, and then all units of the group
            // are offered.
            if (null != units && 0 < units.size()) {
               unitsOfQuantity = units.stream().collect(Collectors.toList());
            }
            else {
               unitsOfQuantity = MeasureTypeHelper.unitsOfMeasure(group);
            }
   
            Quantity<?> defaultValue = value.getValue();
   
            // The current value's unit becomes the default only if it is among the allowed units,
            // or if there is no unit list to check against.
            if (null != defaultValue
                  && (null == unitsOfQuantity || -1 != unitsOfQuantity
                        .indexOf(defaultValue.getUnit()))) {
               defaultUnit = defaultValue.getUnit();
            }
   
            // Otherwise the first allowed unit is the default. The default stays null when no
            // units are known at all.
            if (null == defaultUnit && null != unitsOfQuantity
                  && !unitsOfQuantity.isEmpty()) {
               defaultUnit = unitsOfQuantity.get(0);
            }
   
            // An empty list is passed instead of null, because getUnitInputConfig streams over the
            // list.
            if (null == unitsOfQuantity) {
               unitsOfQuantity = Collections.emptyList();
            }
   
            fieldList.add(asField 
                  ? createInputField(value, label, unitsOfQuantity, defaultUnit) 
                  : createInputComponent(value, label, unitsOfQuantity, defaultUnit));
         }
      });
   
      return fieldList;
   }
   /**
    * Returns the features CDO of the given reservation CDO. Further creates and
    * returns a list of input components based on the feature values and
    * creates default values where they are missing.
    * 
    * @param cdo the reservation cdo.
    * 
    * @return the componentized features CDO for a given reservation CDO.
    */
   static public List<InputComponent> getFeatureComponents(
         TimeBasedResourceReservationCDO cdo) {
      return _getFeatureElements(cdo, false);
   }
   /**
    * Returns the features CDO of the given reservation CDO. Further creates and
    * returns a list of fields based on the feature values and creates default
    * values where needed.
    *  
    * @param cdo the reservation cdo.
    * @return the componentized features CDO for a given reservation CDO.
    */
   static public List<InputField> getFeatureFields(
         TimeBasedResourceReservationCDO cdo) {
      return _getFeatureElements(cdo, true);
   }
   /**
    * Creates and returns a toolbar component (or null) of the given input
    * field. The method returns null when there is no direct support of the
    * field. The following field are supported:
    * {@link SingleSelectionInputField} {@link NumericInputField}
    * {@link QuantityInputField}.
    * 
    * @param inputField the field which should be converted to a toolbar
    *           component.
    * @return a toolbar component.
    */
   static public N4InputFieldComponent createToolbarComponent(
         InputField inputField) {
      // The field passed in is modified: numeric and quantity fields get their label as a
      // supplemental value, which repeats it inside the toolbar component.
      if (inputField instanceof NumericInputField) {
         final SupplementalValueConfig valueConfig = new SupplementalValueConfig<String>();
         valueConfig.binding = Bindings
               .bindConstant(inputField.label);
         ((NumericInputField) inputField)
               .setSupplementalValueConfig(valueConfig);
      }
      else if (inputField instanceof QuantityInputField) {
         final SupplementalValueConfig valueConfig = new SupplementalValueConfig<String>();
         valueConfig.binding = Bindings
               .bindConstant(inputField.label);
         ((QuantityInputField<?>) inputField)
               .setSupplementalValueConfig(valueConfig);
      }
      else if (!(inputField instanceof SingleSelectionInputField)) {
         // no need to create a toolbar component field as it (or a supported
         // subclass) does not match
         return null;
      }
   
      N4InputFieldComponent component = new N4InputFieldComponent();
      component.inputField = inputField;
      component.label = inputField.label;
      component.icon = inputField.labelIcon;
      // All toolbar components get the same small input size, whatever the field type.
      component.inputSize = ItemSize5.S;
   
      return component;
   }
   /**
    * Prepares and returns the complete list of editor fields for editing or
    * creating a reservation.
    * 
    * @param reserveration the reservation CDO.
    * @param resourcePDO the service`s resource.
    * @param now now.
    * @param actionBase the base of all window specific actions.
    * 
    * @return the complete list of editor fields for editing or creating a
    *         reservation.
    */
   @SuppressWarnings("unchecked")
   static public List<InputField> getFields(
         TimeBasedResourceReservationCDO reserveration, AbstractTimeBasedResourceCDO resourcePDO,
         DateTime now, ActionBase actionBase) {
   
      List<InputField> reservationFields = new ArrayList<>(10);
   
      /*
       * the location to be used when displaying reservation related times,
       * defaults to null, see #toServiceDateTime(...)
       */
   
      ServiceLocation serviceLocation = null;
   
      /*
       * location and area
       */
   
      boolean showReservationLocationSelectField = Boolean.TRUE
            .equals(reserveration.getHasLocations());
   
      // Location fields appear only when getHasLocations is exactly TRUE. A null value counts as
      // false, and then no location field is added.
      if (showReservationLocationSelectField) {
         // Without a resource, the choice depends on how many locations the service offers.
         if (null == resourcePDO) {
            // no resources attached, must select location/area
            DataSet<ServiceLocationAndArea> serviceLocations = reserveration
                  .getService().getServiceLocations();
   
            // With more than one location, a single combined field edits both location and area.
            // Its binding keeps only the first selected area.
            if (1 < (long) serviceLocations.size()) {
               // fetch the areas and present multiple selection field
               N4ServiceLocationAndAreasSelectionField locationAndAreasSelectionField = new N4ServiceLocationAndAreasSelectionField(
                     true, actionBase);
               locationAndAreasSelectionField.binding = Bindings
                     .bidiBindComputed(
                           reserveration,
                           ctx -> {
                              // combine the reservation location and area
                              // into a single value, null without location
                              PDORef<ServiceLocation> location = ctx
                                    .get("reservationLocation");
                              // This stays null when no location is set, so the field shows as
                              // empty rather than an empty container.
                              ServiceLocationAndAreas locationAndAreas = null;
   
                              if (null != location) {
                                 locationAndAreas = new ServiceLocationAndAreas();
                                 locationAndAreas.setLocation(location);
                                 IDORef<ServiceLocation, ServiceArea> area = ctx
                                       .get("reservationArea");
   
                                 if (null != area) {
                                    // add single area to container
                                    locationAndAreas.getAreas().push(area);
                                 }
                              }
   
                              return locationAndAreas;
                           },
                           (ctx, locationAndAreas) -> {
                              // Clearing the combined field clears both location and area
                              // together, so no area is left without its location.
                              if (null == locationAndAreas) {
                                 ctx.set("reservationLocation", null);
                                 ctx.set("reservationArea", null);
                              }
                              else {
                                 ctx.set("reservationLocation",
                                       locationAndAreas.getLocation());
   
                                 // support location with single areas
                                 // or multiple areas
                                 if (0 < locationAndAreas.getAreas().size()) {
                                    ctx.set("reservationArea",
                                          locationAndAreas.getAreas().get(0));
                                 }
                                 else {
                                    ctx.set("reservationArea", null);
                                 }
                              }
   
                              return true;
                           });
   
               // fetch the different locations
               locationAndAreasSelectionField.options = InMemoryScope
                     .createWithPromiseOfList(Promise
                           .all((List) serviceLocations.stream().map(
                                       loAr -> {
                                          return loAr.getLocation()
                                                .getOrFetchObject();
                                       }).collect(Collectors.toList()))
                           .then(Promise.emptySuccessHandler(),
                                 Promise.emptyAllAnyFailureHandler()));
               reservationFields.add(locationAndAreasSelectionField);
            }
            else if (1 == (long) serviceLocations.size()) {
               // convenience for the case a single location is found
               final ServiceLocationAndArea loAr = serviceLocations
                     .getFirstValue();
               reserveration.setReservationLocation(loAr.getLocation());
               final ServiceLocation location = loAr
                     .getLocation().getObject();
   
               // When the location object is not loaded, its area list cannot be read, so the area
               // comes from the service's location entry instead.
               if (null != location) {
                  // the location object may not be available
                  final ServiceArea area = location.getAreas()
                        .getFirstValue();
                  // The first area is preselected, and it is null when the location has no areas.
                  reserveration
                        .setReservationArea(null != area ? (IDORef<ServiceLocation, ServiceArea>) area
                              .getDOReference(false) : null);
   
                  // An area field is offered only when there is a real choice, that is, more than
                  // one area.
                  if (1 < location.getAreas().size()) {
                     // options are known, so do the conversion here
                     N4ServiceAreaInputField serviceAreaField = new N4ServiceAreaInputField();
                     serviceAreaField.options = location.getAreas().stream()
                           .collect(Collectors.toList());
                     serviceAreaField.binding = Bindings.bidiBind(
                           reserveration, "reservationArea");
   
                     reservationFields.add(serviceAreaField);
                  }
               }
               else {
                  reserveration.setReservationArea(loAr.getArea());
               }
            }
            else if (0 < serviceLocations.size()) {
               N4ServiceLocationInputField reservationLocationField = new N4ServiceLocationInputField();
               final N4ServiceAreaInputField serviceAreaField = new N4ServiceAreaInputField();
   
               reservationLocationField.options = InMemoryScope
                     .createWithPromiseOfList(Promise
                           .all((List) serviceLocations.stream().map(
                                       loAr -> {
                                          return loAr.getLocation()
                                                .getOrFetchObject();
                                       }).collect(Collectors.toList()))
                           .then(Promise.emptySuccessHandler(),
                                 Promise.emptyAllAnyFailureHandler()));
   
               // promise resolver for a location (reused)
               final Function<PDORef<ServiceLocation>, Promise<List<ServiceArea>, ?>> serviceAreaPromiseResolver = loc -> {
                  return loc
                        .getOrFetchObject()
                        .then(location -> {
                           serviceAreaField.location = location;
   
                           if (0 == location.getAreas().size()) {
                              // no areas, return empty list
                              return Collections.emptyList();
                           }
                           else {
                              // in case areas present, return
                              // as list
                              serviceAreaField
                                  .setAccessLimitation(AccessLimitation.NO);
                              return location.getAreas().stream()
                                    .collect(Collectors.toList());
                           }
                        }, Promise.emptyFailureHandler());
               };
   
               // non-empty location set
               // - prepare service area field
               // - start resolve on a location if present
               if (null != reserveration.getReservationLocation()) {
                  serviceAreaField
                        .setAccessLimitation(AccessLimitation.LOCKED);
                  serviceAreaField.options = InMemoryScope
                        .createWithPromiseOfList(serviceAreaPromiseResolver
                              .apply(reserveration.getReservationLocation()));
               }
   
               reservationLocationField.binding = Bindings
                     .bidiBindComputed(
                           reserveration,
                           ctx -> {
                              // also read the area
                              ctx.get("reservationArea");
                              return (PDORef<ServiceLocation>)ctx.get("reservationLocation");
                           },
                           (ctx, location) -> {
                              // remove reservation area if not matching to the
                              // given location
                              IDORef<ServiceLocation, ServiceArea> area = reserveration
                                    .getReservationArea();
                              area =
                                    (null == area || area
                                          .getTargetURI().getPdoID()
                                          .equals(location.getID())) ? area
                                          : null;
                              reserveration
                                    .setReservationLocation(location);
                              reserveration.setReservationArea(area);
   
                              // prepare service area field
                              serviceAreaField
                                    .setAccessLimitation(AccessLimitation.LOCKED);
                              // clear the current location of the service area
                              // field before resolving
                              serviceAreaField.location = null;
                              serviceAreaField.options = InMemoryScope
                                    .createWithPromiseOfList(serviceAreaPromiseResolver
                                          .apply(location));
   
                              return true;
                           });
   
               serviceAreaField.binding = Bindings.bidiBind(reserveration,
                     "reservationArea");
   
               // - construct and bind the fields to the reservation
               reservationFields.add(reservationLocationField);
               reservationFields.add(serviceAreaField);
            }
         }
         else if (null != reserveration.getReservationLocation()
               && null != reserveration.getReservationLocation()
                     .getObject()) {
            //
            // just to set the location id for getting the correct area list
            //
            final String locationId = reserveration
                  .getReservationLocation().getID();
            final DataSet<ServiceArea> serviceAreas = reserveration
                  .getReservationLocation().getObject().getAreas();
   
            // resourcePDO is non-null here, since the null case is handled by the branch above.
            List<ServiceArea> areas = ((AbstractTimeBasedResource) resourcePDO.getResourcePDO()).getServiceAreas()
                  .stream()
                  .filter(
                        areaReference -> {
                           // An area reference is kept only when its base reference is the
                           // reservation's location.
                           return locationId.equals(areaReference.getBaseReference()
                                 .getID());
                        })
                  .map(
                        areaReference -> {
                           return serviceAreas.getByID(areaReference.getID());
                        }).collect(Collectors.toList());
   
            // resolve the resolved areas and set the area -
            // either the first entry of the
            // given list of areas or null
            ServiceArea area = !areas.isEmpty() ? areas.get(0) : null;
            // The first matching area is preselected. The area is cleared when the resource has
            // none in this location.
            reserveration.setReservationArea(null != area
                  ? (IDORef<ServiceLocation, ServiceArea>) area.getDOReference(false) : null);
   
            // Again, a field is shown only when more than one area matches.
            if (1 < areas.size()) {
               N4ServiceAreaInputField serviceAreaField = new N4ServiceAreaInputField();
               serviceAreaField.options = areas;
               serviceAreaField.binding = Bindings.bidiBind(reserveration,
                     "reservationArea");
   
               reservationFields.add(serviceAreaField);
            }
         }
      }
   
      // The location is read once here. All time bindings below keep using this object for the
      // timezone, even if the user later picks a different location in the fields above.
      PDORef<ServiceLocation> reservationLocation = 
            reserveration.getReservationLocation();
   
      if (null != reservationLocation)
      {
         serviceLocation = reservationLocation.getObject();
      }
   
      // effectively final copy used by the bindings below
      final ServiceLocation bindingLocation = serviceLocation;
   
      //
      // feature field handling of time (based on actual feature set)
      //
   
      reserveration.observe(true);
      if (null != reserveration.getService()) {
         reserveration.getService().getServiceDuration();
      }
   
      Quantity<UnitOfTime> duration = reserveration.getDuration();
      // Only durations in hours, minutes or seconds get date-time fields with a minute step. Any
      // other unit, such as days, gets date-only fields. A null duration also takes the date-time
      // branch.
      if (null != duration && UnitOfTime.HOURS != duration.getUnit()
            && UnitOfTime.MINUTES != duration.getUnit()
            && UnitOfTime.SECONDS != duration.getUnit()) {
         // For day-based services the default start is today cropped to the start of the day. It
         // applies only while the reservation has no start time yet.
         reserveration.setDefaultFor("reservationTime",
               now.cropToDate(TimeAxisGroupSize.DAY));
   
         final DateInputField timeField = new DateInputField();
         timeField.label = I18N
               .translate(
                     "n4.applications.enforePOS.service.newreservationeditor.startReservationInput.label");
         timeField.binding = Bindings
               .bidiBindComputed(
                     reserveration,
                     ctx -> {
                        final DateTime reservationTime = ctx
                              .get("reservationTime");
                        // The stored start time is converted into the location's calendar before
                        // the date is taken, so the date shown is the location's local date.
                        return reservationTime != null ? Date
                              .fromCalendar(toServiceCalendar(
                                    reservationTime, bindingLocation))
                              : null;
                     }, (ctx, date) -> {
                        return ctx.set(
                              "reservationTime",
                              (N4ServiceReservationUIHelper
                                    .toServiceDateTime(
                                          (date == null ? new Date()
                                                : date).toCalendar(),
                                          bindingLocation)));
                     });
         timeField.inputConfiguration = new MixedInputConfiguration<Date>(
               Collections.singletonList(new DateInputMethod()));
         reservationFields.add(timeField);
   
         final UnitOfTime serviceUnit = getDefaultUnitOfService(
               reserveration.getService());
   
         // create the duration field here, we want it next to the end date
         QuantityInputField<UnitOfTime> feature_durationField = (QuantityInputField<UnitOfTime>)getDurationField(reserveration);
   
         final DateInputField serviceEndDateField = new DateInputField();
         serviceEndDateField.label = I18N
               .translate("n4.applications.enforePOS.service.newreservationeditor.endReservationInput.label");
         serviceEndDateField.binding = Bindings.bidiBindComputed(
               reserveration, ctx -> {
                  DateTime reservationTime = ctx.get("reservationTime");
                  Quantity<UnitOfTime> dur = ctx.get("duration");
   
                  // The end date is start plus duration, shown in the timezone of the location
                  // captured when the fields were built.
                  return reservationTime != null && dur != null ?
                        Date.fromCalendar(toServiceCalendar(reservationTime.addDuration(dur),
                                         bindingLocation)) : null;
               }, (ctx, value) -> {
                  final DateTime reservationTime = ctx.get("reservationTime");
   
                  // Picking an end date rewrites the duration as the span from the start to that
                  // date, converted into the service unit. The start date itself stays unchanged.
                  return ctx.set("duration", 
                        TimeSpanHelper.createTimeSpan(
                              reservationTime, N4ServiceReservationUIHelper.toServiceDateTime(
                                    (value == null ? new Date()
                                          : value).toCalendar(),
                                    bindingLocation)).getDuration().convertTo(serviceUnit));
               });
         serviceEndDateField.inputConfiguration = new MixedInputConfiguration<Date>(
               Collections.singletonList(new DateInputMethod()));
         reservationFields.add(serviceEndDateField);
   
         reservationFields.add(feature_durationField);
      } 
      else
      {
         // For time-based services the default start is the given moment itself, without rounding.
         reserveration.setDefaultFor("reservationTime", now);
         final DateTimeInputField timeField = new DateTimeInputField();
         timeField.label = I18N
               .translate(
                     "n4.applications.enforePOS.service.newreservationeditor.startReservationInput.label");
         timeField.binding = Bindings
               .bidiBindComputed(reserveration, ctx -> {
                  
                  DateTime reservationTime = ctx.get("reservationTime");
                  
                  return reservationTime != null ? 
                        DateTime.fromCalendar(toServiceCalendar(reservationTime, 
                              bindingLocation)) : null;
               }, (ctx, value) -> {
                  if (value == null) {
                     // A cleared start field is replaced by the next full minute in the default
                     // timezone. For example, 10:42:37.5 becomes 10:43:00.000.
                     Calendar nextFullMinutes = Calendar.getInstance();
                     nextFullMinutes.set(Calendar.MILLISECOND, 0);
                     nextFullMinutes.set(Calendar.SECOND, 0);
                     nextFullMinutes.add(Calendar.MINUTE, 1);
   
                     value = DateTime.fromCalendar(nextFullMinutes);
                  }
                  return ctx.set("reservationTime",
                        toServiceDateTime(value.toCalendar(), bindingLocation));
               });
         timeField.inputConfiguration = new MixedInputConfiguration<DateTime>(
               Collections.singletonList(
                     new DateTimeInputMethod(
                           getDefaultMinuteTimeStep())));
         reservationFields.add(timeField);
   
         final UnitOfTime serviceUnit = getDefaultUnitOfService(
               reserveration.getService());
   
         // create the duration field here, we want it next to the end date
         QuantityInputField<UnitOfTime> feature_durationField = (QuantityInputField<UnitOfTime>)getDurationField(reserveration);
   
         final DateTimeInputField serviceEndDateField = new DateTimeInputField();
         serviceEndDateField.label = I18N
               .translate(
                     "n4.applications.enforePOS.service.newreservationeditor.endReservationInput.label");
         serviceEndDateField.inputConfiguration = new MixedInputConfiguration<DateTime>(
               Collections.singletonList(
                     new DateTimeInputMethod(
                           getDefaultMinuteTimeStep())));
   
         serviceEndDateField.binding = Bindings.bidiBindComputed(
               reserveration, ctx -> {
                  DateTime reservationTime = ctx.get("reservationTime");
                  Quantity<UnitOfTime> dur = ctx.get("duration");
   
                  // The end value is derived from start plus duration and is never stored. Without
                  // both values it shows as empty.
                  return reservationTime != null 
                        && dur != null ? 
                              reservationTime.addDuration(dur) : null;
               }, (ctx, value) -> {
                  
                  if (value == null)
                  {
                     // A cleared end field also falls back to the next full minute. The duration
                     // is then computed from the current start up to that moment.
                     Calendar nextFullMinutes = Calendar.getInstance();
                     nextFullMinutes.set(Calendar.MILLISECOND, 0);
                     nextFullMinutes.set(Calendar.SECOND, 0);
                     nextFullMinutes.add(Calendar.MINUTE, 1);
   
                     value = DateTime.fromCalendar(nextFullMinutes);               
                  }
   
                  // Editing the end time changes only the duration, converted into the service
                  // unit. The start time always stays as it is.
                  return ctx.set("duration", 
                        TimeSpanHelper.createTimeSpan(
                              (DateTime) ctx.get("reservationTime"), 
                              N4ServiceReservationUIHelper.toServiceDateTime(
                                    value.toCalendar(), bindingLocation)).getDuration().convertTo(serviceUnit));
               });
         reservationFields.add(serviceEndDateField);
         reservationFields.add(feature_durationField);
      }
   
      // Feature fields follow the time fields. Creating them also stores default feature values on
      // the reservation.
      reservationFields.addAll(getFeatureFields(reserveration));
   
      // This source omits some origin types (see its constructor), so a reservation holding one of
      // those has no matching option.
      IndexBasedFlatInputDataSource<OrderOriginType> dataSource = new N4ReservationUIHelperFlatInputMethodDataSource();
   
      // WALK_IN is only a default, so an origin that is already set is kept.
      reserveration.setDefaultFor("via", OrderOriginType.WALK_IN);
   
      ElementInputField<OrderOriginType> viaOrigin = new ElementInputField<OrderOriginType>();
      viaOrigin.label = I18N.translate("n4.applications.enforePOS.service.newreservationeditor.viaInput.label");
      viaOrigin.inputConfiguration = new SelectionInputConfiguration<OrderOriginType>(
            new FlatSelectionInputMethod<OrderOriginType>(
                               dataSource, 
                               FlatSelectionInputDisplayMode.ICON_GRID));
      viaOrigin.displayMode = ElementDisplayMode.TEXT;
      viaOrigin.binding = Bindings.bidiBind(reserveration, "via");
   
      reservationFields.add(viaOrigin);
   
      return reservationFields;
   }
   /**
    * Prepares and returns the service`s default unit of time.
    * 
    * @param service the service.
    * @return the service`s default unit of time.
    */
   public static UnitOfTime getDefaultUnitOfService(Service service) {
   
      UnitOfTime serviceUnit = null;
   
      // A service whose unit is missing or not a time unit falls back to hours. This also applies
      // when there is no service at all.
      if (null != service && null != service.getUnit()
            && null != service.getUnit().getUnit()
            && service.getUnit().getUnit() instanceof UnitOfTime)
      {
         serviceUnit = (UnitOfTime)service.getUnit().getUnit();
      } 
      else
      {
         serviceUnit = UnitOfTime.HOURS;
      }
   
      // Seconds are raised to minutes, so the service unit used by the editors is never finer than
      // minutes.
      if (UnitOfTime.SECONDS == serviceUnit)
      {
         serviceUnit = UnitOfTime.MINUTES;
      }
   
      return serviceUnit;
   }
   /**
    * Creates and returns the reservation`s duration field. The duration field
    * does not enable to set a duration with unit less than MINUTES.
    * 
    * @param cdo the reservation`s cdo.
    * @return the reservation`s duration field.
    */
   @SuppressWarnings("unchecked")
   public static InputField getDurationField(TimeBasedResourceReservationCDO cdo) {
      final UnitOfTime serviceUnit = getDefaultUnitOfService(cdo.getService());
      // The unit selector and the minute and hour rounding depend on this flag. Day-based units
      // produce false.
      final boolean isTime = 
            UnitOfTime.MINUTES == serviceUnit || 
            UnitOfTime.HOURS == serviceUnit || 
            UnitOfTime.SECONDS == serviceUnit;
   
      final QuantityInputField<UnitOfTime> durationField = new QuantityInputField<>();
   
      durationField.label = I18N
            .translate("n4.applications.enforePOS.service.newreservationeditor.durationInput.label");
      durationField.binding = Bindings.bidiBindComputed(
            cdo, ctx -> {
               // convert second based durations to hours/minutes or days
               Quantity<UnitOfTime> dur = ctx.get("duration");
               if (dur != null && UnitOfTime.SECONDS == dur.getUnit()) {
                  // A duration stored in seconds is converted for display only, and the stored
                  // value is not touched. Time-based services get whole minutes or hours.
                  // Day-based services get whole days.
                  long secs = dur.getAsBase().longValue();
                  // Integer division truncates, so 5430 seconds gives 90 whole minutes here,
                  // before any rounding.
                  long secsInMinutes = secs / 60l;
   
                  if (isTime) {
                     // round to full minutes and use hours when the
                     // minutes fill whole hours
                     secsInMinutes += 30l <= (secs - 60 * secsInMinutes) ? 1
                           : 0;
                     final long secsInHours = secsInMinutes / 60l;
   
                     // Whole hours are shown only when the rounded minutes are an exact multiple
                     // of 60. For example, 7200 seconds gives 120 minutes, which becomes 2 hours,
                     // while 91 minutes stays in minutes.
                     dur = 0l == (60 * secsInHours - secsInMinutes) ? new Quantity<UnitOfTime>(
                           UnitOfTime.HOURS, FixedPoint6.fromLong(secsInHours)) : new Quantity<UnitOfTime>(
                           UnitOfTime.MINUTES, FixedPoint6.fromLong(secsInMinutes));
                  }
                  else {
                     // Unit has day precision meaning we have to round up to
                     // the next day if not matching exactly
                     final long secsInDays = secs / 86400l;
                     // Exactly zero seconds is the only input that yields 0 days. From here on,
                     // secs holds a day count, not seconds.
                     if (0l == secsInDays && 0l < secs
                           || secs > 86400l * secsInDays) {
                        secs = secsInDays + 1l;
                     }
                     else {
                        secs = secsInDays;
                     }
                     dur = new Quantity<UnitOfTime>(UnitOfTime.DAYS,
                           FixedPoint6.fromLong(secs));
                  }
               }
   
               return dur;
            }, (ctx, value) -> {
               // Clearing the duration is refused. Returning false leaves the stored duration
               // unchanged.
               if (value == null) {
                  return false;
               }
               return ctx.set("duration", value);
            });
   
      durationField.numericInputMode = NumericInputMode.ACCOUNTING;
   
      // Only time-based services can switch between hours and minutes. Day-based services keep the
      // single default unit.
      if (isTime) {
         durationField.unitInputConfiguration = new SelectionInputConfiguration<UnitOfTime>(
               new FlatSelectionInputMethod<UnitOfTime>(
                     new ArrayBasedFlatInputDataSource<UnitOfTime>(
                           Arrays.asList(new InputOption<UnitOfTime>(
                                       UnitOfTime.HOURS
                                             .getLocalizedString(), UnitOfTime.HOURS),
                                       new InputOption<UnitOfTime>(
                                             UnitOfTime.MINUTES
                                                   .getLocalizedString(),
                                             UnitOfTime.MINUTES))),
                     FlatSelectionInputDisplayMode.LIST));
      }
   
      durationField.format = NumberFormat.getQuantityFormat("0 \u00A4", null);
   
      // New entries use the service unit, after seconds have been mapped to minutes.
      durationField.defaultUnit = serviceUnit;
      return durationField;
   }
   /**
    * Creates and returns a promise which creates a new reservation.
    * 
    * @param serviceLocationReference the service location reference to
    *           preselect the services.
    * @param resourceCDO the service`s resource.
    * @param services the available services.
    * @param now the date time preset for the reservation.
    * @param showAdhocCheckin passed to the guided flow to allow ad-hoc check-in.
    * @param uiController used for presenting popups.
    * @param actionBase the base of all window specific actions.
    * 
    * @return the created promise.
    */
   public static Promise<TimeBasedResourceReservationCDO, ?> createReservation(
         PDORef<ServiceLocation> serviceLocationReference,
         final AbstractTimeBasedResourceCDO resourceCDO,
         final DataList<Service> services, final DateTime now,
         final boolean showAdhocCheckin, final UIController uiController,
         final ActionBase actionBase) {
   
      Promise<DataList<Service>, ?> fetchingServices;
   
      // A null list means the matching services must be fetched. An empty list that is passed in
      // skips the fetch and is used as it is.
      if (null == services) {
         ServiceAllServicesScope servicesScope = new ServiceAllServicesScope();
         // Only enabled services that need a reservation are listed, and variants are excluded.
         // The other createReservation applies the same filter.
         servicesScope.conditionsRequiresReservation = Boolean.TRUE;
         servicesScope.conditionsIsDisabled = Boolean.FALSE;
         servicesScope.setExcludeVariantsFilter(Boolean.TRUE);
   
         // The location filter is added only when a location is given, so null means services of
         // all locations.
         if (null != serviceLocationReference) {
            // Add service location filter
            servicesScope.conditionsServiceLocation = Collections
                  .singletonList(serviceLocationReference);
         }
   
         servicesScope.addSort("name");
   
         fetchingServices = servicesScope.createDataSource().fetchAll().then(table -> {
            long numberOfServices = table.getNumberOfItems();
   
            DataList<Service> services2 = new DataList<>();
            // Empty rows in the fetched table are skipped, so the list can be shorter than
            // getNumberOfItems.
            for (long i = 0; i < numberOfServices; ++i) {
               Service service = table.get(i);
   
               if (null != service) {
                  services2.push(service);
               }
            }
   
            return services2;
         }, Promise.emptyFailureHandler());
      }
      else {
         fetchingServices = Promise.when(services);
      }
   
      return fetchingServices.then(dataList -> {
         // The outer promise resolves with the guided flow's reservation, or with null when the
         // user backs out. It is never rejected from here.
         return new Promise<>(new Promise.PromiseExecutor<TimeBasedResourceReservationCDO, Object>() {
            @Override
            public void execute(Promise<TimeBasedResourceReservationCDO, Object> promise,
                  final Promise.PromiseFunction<TimeBasedResourceReservationCDO> resolve,
                  final Promise.PromiseFunction<Object> reject) {
   
               // don't forget to switch back to the UI thread
               UIController uiController2 = uiController;
               // Category browsing and the popup must run on the UI thread, because the fetch
               // callback can run elsewhere.
               N4UISyncWithUIThread.syncWithUIThread(
                     uiController2, () -> {
                        final Navigation navigation = actionBase.getNavigation();
                        // check on category browsing
                        N4ServiceReservationUIHelper
                              .checkOnCategoryBrowsing(dataList, navigation, uiController2).then(
                                    services -> {
   
                                       // Backing out resolves with null instead of failing, so
                                       // callers must check for null.
                                       if (services == null) {
                                          // the user "backed out" of this
                                          // process
                                          resolve.call(null);
                                       }
                                       else {
                                          // present VE with new reservation
                                          // guided flow
                                          navigation.presentAsContextPopup(
                                                new N4NewReservationGuidedFlowController(
                                                      services, 
                                                      serviceLocationReference, 
                                                      now, 
                                                      resourceCDO, 
                                                      showAdhocCheckin,
                                                      reservation -> resolve.call(reservation)), 
                                                navigation.getTopLayer(), 
                                                (LayerSize)null, 
                                                false);
                                       }
                                       return null;
                                    }, Promise.emptyFailureHandler());
                  });
            };
         });
      }, Promise.emptyFailureHandler());
   }
   /**
    * Convenience method used for creating a new reservation based on a
    * pre-filled reservation CDO instance.
    * 
    * @param reservationCDO the pre-filled reservation CDO instance.
    * @param serviceLocationReferences a supplier for the service locations to
    *           us as a filter.
    * @param uiController used for presenting popups.
    * @param actionBase the base of all window specific actions.
    * @return the new promise.
    */
   @SuppressWarnings("unchecked")
   public static Promise<TimeBasedResourceReservationCDO, ?> createReservation(
         final TimeBasedResourceReservationCDO reservationCDO,
         Supplier<List<PDORef<ServiceLocation>>> serviceLocationReferences,
         final UIController uiController, final ActionBase actionBase) {
   
      ServiceAllServicesScope servicesScope = new ServiceAllServicesScope();
      servicesScope.conditionsRequiresReservation = Boolean.TRUE;
      servicesScope.setExcludeVariantsFilter(Boolean.TRUE);
      servicesScope.conditionsIsDisabled = Boolean.FALSE;
   
      // The supplier is called only once, when the scope is built. A null supplier means no
      // location filter.
      if (null != serviceLocationReferences) {
         servicesScope.conditionsServiceLocation = serviceLocationReferences
               .get();
      }
   
      // The service list is always fetched here, since there is no parameter for a ready list.
      return servicesScope.createDataSource().fetchAll().then(table -> {
         long numberOfServices = table.getNumberOfItems();
         DataList<Service> services = new DataList<>();
   
         for (long i = 0; i < numberOfServices; ++i) {
            Service service = table.get(i);
   
            if (null != service) {
               services.push(service);
            }
         }
   
         // inner promise handler, for func calling in UI thread
         Promise<TimeBasedResourceReservationCDO, ?> presentGuidedFlowInPopup = new Promise<TimeBasedResourceReservationCDO, Object>(
               new Promise.PromiseExecutor<TimeBasedResourceReservationCDO, Object>() {
                  @Override
                  public void execute(
                        Promise<TimeBasedResourceReservationCDO, Object> promise,
                        final Promise.PromiseFunction<TimeBasedResourceReservationCDO> resolve,
                        Promise.PromiseFunction<Object> reject) {
   
                     // don't forget to switch back to the UI thread
                     UIController uiController2 = uiController;
                     N4UISyncWithUIThread.syncWithUIThread(
                           uiController2, () -> {
                              final Navigation navigation = actionBase.getNavigation();
   
                              // check on category browsing
                              N4ServiceReservationUIHelper
                                    .checkOnCategoryBrowsing(services, navigation, uiController2)
                                    .then(services2 -> {
   
                                       // Null means the user cancelled the category browser. The
                                       // promise then resolves with null.
                                       if (services2 == null) {
                                          // the user "backed out" of this process
                                          resolve.call(null);
                                       }
                                       else {
                                          navigation.presentAsContextPopup(
                                                new N4NewReservationGuidedFlowController(
                                                      services2,
                                                      reservationCDO,
                                                      reservation -> resolve.call(reservation)), 
                                                navigation.getTopLayer(), 
                                                null, 
                                                false);
                                       }
                                       return null;
                                    }, Promise.emptyFailureHandler());
                           });
                  }
               });
   
         return presentGuidedFlowInPopup;
      }, Promise.emptyFailureHandler());
   }
   /**
    * Checks on the category browsing - if needed perform further operations.
    * 
    * @param services the services to check the categories with.
    * @param navigation used for presenting popups.
    * @param uiController used for presenting popups.
    * @return promise with resulting services after category browsing.
    */
   @SuppressWarnings("unchecked")
   private static Promise<DataList<Service>, ?> checkOnCategoryBrowsing(
         DataList<Service> services,
         final Navigation navigation, final UIController uiController) {
   
      // The browser is shown only with more than one service and the preview flag on. Otherwise
      // the given list is returned unchanged and at once.
      if (1 < services.size() && N4Config.FEATUREPREVIEW_KLIER) {
         final N4ServiceSelectByCategoryBrowseController selectByCategoryBrowseController 
               = new N4ServiceSelectByCategoryBrowseController(services);
   
         boolean prepared = selectByCategoryBrowseController
               .prepareCategoryFetching();
   
         // When category fetching cannot be prepared, the code falls through and uses all the
         // services.
         if (prepared) {
            return new Promise<>(
                  new Promise.PromiseExecutor<DataList<Service>, Object>() {
                     @Override
                     public void execute(
                           Promise<DataList<Service>, Object> promise,
                           final Promise.PromiseFunction<DataList<Service>> resolve,
                           Promise.PromiseFunction<Object> reject) {
                        selectByCategoryBrowseController
                              .setCompleteHandler(result -> {
                                 // Cancelling resolves with null rather than rejecting, which
                                 // callers treat as backing out.
                                 if (result.wasCanceled) {
                                    // canceled, resolve without services
                                    resolve.call(null);
                                 }
                                 else
                                 {
                                    // resolve delayed on the UI thread
                                    N4UISyncWithUIThread
                                          .syncDelayedWithUIThread(
                                                uiController, 100l, () -> {
                                                   resolve.call(new DataList<>(
                                                         result.value));
                                                });
                                 }
                              });
   
                        // no need to invoke this on the UI-Thread since
                        // the callers run this within
                        // N4UISyncWithUIThread.syncWithUIThread
                        navigation.presentAsContextPopup(
                              selectByCategoryBrowseController,
                              navigation.getTopLayer(), 
                              LayerSize.M,
                              false);
                     }
                  });
         }
      }
   
      return Promise.success(services);
   }
   /**
    * Returns if a given services has options or option groups.
    * 
    * @param cdo the service to check.
    * @return if a given services has options or option groups.
    */
   public static boolean hasOptions(Service cdo) {
      return cdo.getAvailableOptions().size() > 0
            || cdo.getAvailableOptionGroups().size() > 0;
   }
   /**
    * Returns the calendar for the given date with respect to the given service
    * location. If there is no location given or it is null or has a null
    * timezone, the system default timezone will be used.
    * 
    * @param d the DateTime.
    * @param location the service location to query the timezone for.
    * @return a calendar for a given date.
    */
   public static Calendar toServiceCalendar(DateTime d, ServiceLocation location) {
      Calendar serviceCalendar = d.toCalendar();
   
      // This uses the same timezone rule as toServiceDateTime. Both must stay in step, or a round
      // trip through the bindings would shift times by the zone offset.
      TimeZone timezone = 
            location != null && location.getTimezone() != null ?
                  N4TimezoneRegionHelper
                        .timeZoneRegionToTimeZone(location.getTimezone())
                  : TimeZone.getDefault();
   
      serviceCalendar.setTimeZone(timezone);
   
      // N.B. if we don't call get TimeZone will not be applied
      serviceCalendar.get(Calendar.MONTH);
   
      return serviceCalendar;
   }
   /**
    * Returns the {@link DateTime} for the given date with respect to the given
    * service location. If there is no location given or it is null or has a
    * null timezone, the system default timezone will be used.
    * 
    * @param c the calendar.
    * @param location the service location to query the timezone for.
    * @return a date for a given calendar.
    */
   public static DateTime toServiceDateTime(Calendar c,
         ServiceLocation location) {
      // A null location, or a location without a timezone, falls back to the default timezone of
      // the JVM.
      TimeZone timezone = 
            location != null && location.getTimezone() != null ? 
                  N4TimezoneRegionHelper
                        .timeZoneRegionToTimeZone(location.getTimezone())
                  : TimeZone.getDefault();
   
      // The caller's calendar is modified in place by this call. Callers that reuse the calendar
      // will see the location timezone afterwards.
      c.setTimeZone(timezone);
      return DateTime.fromCalendar(c);
   }
   /**
    * Returns the calendar of the next booking time on the given location.
    * 
    * @param currentTime the current time.
    * 
    * @param location the service location to query the timezone for.
    * @param roundUpBy if set to {@code true}, the returned time will be
    *        rounded up to the next minute divisible by
    *        {@link #getDefaultMinuteTimeStep()}. If set to {@code false}, the
    *        given time will be rounded down to the start of the day.
    * 
    * @return a calendar of the next booking time on the filled service
    *         location.
    */
   public static Calendar toNextBookingCalendar(DateTime currentTime,
         ServiceLocation location, boolean roundUpBy) {
      Calendar cal = currentTime.toCalendar();
      TimeZone timezone = location != null && location.getTimezone() != null ? 
            N4TimezoneRegionHelper.timeZoneRegionToTimeZone(location.getTimezone())
            : TimeZone.getDefault();
   
      // The timezone is applied to the copy returned by toCalendar, so the passed DateTime is
      // unchanged.
      cal.setTimeZone(timezone);
   
      // N.B. if we don't call get TimeZone will not be applied
      cal.get(Calendar.MONTH);
   
      // round up to the next time step (now) or down to the start of the day (today)
      if (roundUpBy) {
         // Seconds and milliseconds are cleared first, so the result lands exactly on the step
         // boundary.
         cal.set(Calendar.MILLISECOND, 0);
         cal.set(Calendar.SECOND, 0);
         // The minute always advances to the next multiple of the step, even when it already sits
         // on one. With a step of 15, minute 7 gives 15 and minute 15 gives 30. Minute 52 gives
         // 60, which the lenient Calendar rolls into the next hour.
         cal.set(Calendar.MINUTE,
               (1 + cal.get(Calendar.MINUTE) / getDefaultMinuteTimeStep())
                     * getDefaultMinuteTimeStep());
      }
      else {
         // This rounds down to midnight in the location's timezone, which is not necessarily the
         // midnight of the default timezone.
         cal.set(Calendar.MILLISECOND, 0);
         cal.set(Calendar.SECOND, 0);
         cal.set(Calendar.MINUTE, 0);
         cal.set(Calendar.HOUR_OF_DAY, 0);
      }
   
      return cal;
   }
   /**
    * Returns the {@link DateTime} of the next booking time on the given
    * location.
    * 
    * @param currentTime the current time.
    * 
    * @param location the service location to query the timezone for.
    * @param roundUpBy if set to true round up to the next minute divisible by
    *           the minute time step, if set to false round down to the start
    *           of the day
    * 
    * @return a date of the next booking time on the filled service location.
    */
   
   public static DateTime toNextBookingTime(DateTime currentTime,
         ServiceLocation location, boolean roundUpBy) {
   
      return DateTime.fromCalendar(toNextBookingCalendar(currentTime, location, roundUpBy));
   }
   /**
    * Presents the cancel reservation popup
    * ({@link N4CancelReservationPopupSelection}) for the given line item and
    * cancels the reservation when the user confirms.
    * 
    * @param reservationItemToCancel The resource line items to cancel the
    *           order line items for.
    * 
    * @param uiController The UIController to perform certain operations on the
    *           different threads
    * @param navigation The navigation to present the dialog.
    * @return a promise with the information wether a {@link LineItemCDO} was
    *         cancelled.
    */
   @SuppressWarnings("unchecked")
   public static Promise<Boolean, ?> handleCancelReservation(
         LineItem reservationItemToCancel, final UIController uiController,
         final Navigation navigation) {
      // first, construct the resource CDO instance from the line item
      // (for this the necessary fetching is done)
   
      return Promise.all(
            Arrays.asList(new Promise[] { reservationItemToCancel.getBelongsTo().getOrFetchObject(), 
                          reservationItemToCancel.getResource().getOrFetchObject() }))
            .then(resultCDOList -> {
   
               // Index 0 is the order the item belongs to and index 1 is its resource, matching
               // the order in Promise.all.
               final OrderCDO parentOrderCDO = new OrderCDO((Order) resultCDOList.get(0));
               return parentOrderCDO.cmdLoadOrder().then(
                        new N4UIControllerPromiseSuccessHandler<>(uiController, v -> {
                           // check on the order line item
                           final String lineItemID = reservationItemToCancel.getID();
                           LineItemCDO rootLineItem = null;
   
                           // Only root line items are searched, so a nested item never matches.
                           for (LineItemCDO rootLi : parentOrderCDO.getRootLineItems()) {
                              if (lineItemID.equals(rootLi.getPdo().getID())) {
                                 rootLineItem = rootLi;
                                 break;
                              }
                           }
   
                           // Without a matching root item, the popup is not shown and the promise
                           // fails with null.
                           if (null == rootLineItem) {
                              // no root line item? this seems to be an
                              // error, so fail quickly
                              return Promise.failure(null);
                           }
   
                           // The line item's resource must be a Service, otherwise this cast
                           // throws.
                           TimeBasedResourceReservationCDO reservationCDO = 
                                 new TimeBasedResourceReservationCDO(parentOrderCDO,
                                       (Service) reservationItemToCancel.getResource().getObject(), 
                                       rootLineItem);
   
                           // present the dialog
                           return navigation.presentValueEditor(
                                    new N4CancelReservationPopupSelection(reservationCDO))
                                    .then(result -> {
                                       // A cancelled dialog resolves with null, not FALSE. Callers
                                       // get TRUE only after the cancel command has run.
                                       if (result.wasCanceled) {
                                          return null;
                                       }
   
                                       // Only this one line item is cancelled, with the reason and
                                       // note from the dialog.
                                       return CommandExecutor.executeCommand(
                                             parentOrderCDO.getImmutablePdo().getCancelReservationItemsCommand(
                                                   new DataList<PDORef<LineItem>>(
                                                         reservationItemToCancel.getDOReference(false)),
                                                   result.value.reason,
                                                   result.value.note))
                                             .then(ignored -> Boolean.TRUE, Promise.emptyFailureHandler());
                                    },
                                    // don't fail
                                    Promise.emptyFailureHandler());
                        }), Promise.emptyFailureHandler());
            }, Promise.emptyFailureHandler());
   }
   /**
    * Flat input method data source for order origin types and their icons.
    */
   static private class N4ReservationUIHelperFlatInputMethodDataSource
         implements IndexBasedFlatInputDataSource<OrderOriginType> {
      private List<InputOption<OrderOriginType>> m_options = new ArrayList<>();
   
      @SuppressWarnings("unchecked")
      N4ReservationUIHelperFlatInputMethodDataSource() {
         // ENFORE_ONLINE_PRESENCE and any type without an icon get no option. Option indexes
         // therefore do not match the enum ordinals.
         for (OrderOriginType originType : OrderOriginType.values()) {
            // Don't show the online presence to the user
            if (OrderOriginType.ENFORE_ONLINE_PRESENCE == originType)
               continue;
   
            final String iconName = N4TemplateConversionHelper.orderOriginType2IconID(originType);
            if (null != iconName) {
               m_options.add(new InputOption<>(originType.getLocalizedString(),
                     originType, iconName));
            }
         }
      }
   
      /**
       * Only an exact match is returned. There is no nearest lower value, so a missing type yields
       * null.
       */
      @Override
      public InputOption<OrderOriginType> getNearestOptionLessThanOrEqualTo(
            OrderOriginType value) {
         for (int i = 0, count = m_options.size(); i < count; ++i) {
            InputOption<OrderOriginType> option = m_options.get(i);
   
            // Identity comparison works here because the values are enum constants.
            if (option.value == value)
               return option;
         }
   
         return null;
      }
   
      @Override
      public int getNumberOfOptions() {
         return m_options.size();
      }
   
      @Override
      public InputOption<OrderOriginType> getOptionFor(int index) {
         return m_options.get(index);
      }
   
      /**
       * This returns -1 for origin types that were left out of the options.
       */
      @Override
      public int getIndexForValue(OrderOriginType value) {
         for (int i = 0, count = m_options.size(); i < count; ++i) {
            InputOption<OrderOriginType> option = m_options.get(i);
   
            if (option.value == value)
               return i;
         }
   
         return -1;
      }
   }
   /**
    * Selection field for the service areas of a location.
    */
   static class N4ServiceAreaInputField
         extends SingleSelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea>
         implements
         SelectionInputFieldDelegate<SelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea>, IDORef<ServiceLocation, ServiceArea>, ServiceArea> {
      /** The current location. */
      ServiceLocation location;
   
      N4ServiceAreaInputField() {
         label = I18N
               .translate("n4.ui.sharedappcomponents.resources.tools.serviceAreaField.label");
         callToAction = I18N
               .translate("n4.ui.sharedappcomponents.resources.tools.serviceAreaField.callToAction");
         displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
         // The options start empty, so the field has a valid list before the areas are resolved.
         options = Collections.emptyList();
         // The field is its own delegate, which supplies the list label and the conversion from
         // area to reference.
         delegate = this;
      }
   
   
      @Override
      public String getOptionListLabel(
            SelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea> field) {
         return this.label;
      }
   
      @Override
      public Promise<IDORef<ServiceLocation, ServiceArea>, ?> convertToValue(
            SelectionInputField<IDORef<ServiceLocation, ServiceArea>, ServiceArea> field,
            ServiceArea item) {
         // The selected area is stored as its reference, not as the object, to match the
         // reservation's area property.
         return Promise.when(item.getDOReference(false));
      }
   }
}
