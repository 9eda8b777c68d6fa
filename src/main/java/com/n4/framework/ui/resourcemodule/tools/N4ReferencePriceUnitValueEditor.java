/*
 * Edits a resource's reference price unit and its conversion unit as two quantity fields bound to
 * a separate CDO. The resource is written only when the edit is confirmed. The constructor copies
 * the resource's current values into the CDO and picks a default unit for both fields. It wires
 * bidirectional bindings and registers four constraints that compare unit classes against the
 * sales unit. Whenever the reference quantity changes, the conversion field is locked or unlocked.
 * confirm validates the constraints and only then writes both values back to the resource.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.util.I18N;

public class N4ReferencePriceUnitValueEditor 
  extends ComplexValueEditor<N4ReferencePriceUnitValueEditorCDO, QuantityBasedResource> 
  implements BindingChangeListener<Quantity<UnitOfMeasure>>,
  EditorDelegate<ComplexValueEditor<N4ReferencePriceUnitValueEditorCDO, QuantityBasedResource>, QuantityBasedResource> {

  private static final long     serialVersionUID = 3699289634455766546L;
  /**
   * The resource is written only in confirm, so cancelling leaves it untouched.
   */
  private QuantityBasedResource m_resource;
  /**
   * Stays null when the resource has no unit quantity; a null sales unit makes most constraints
   * pass and keeps the conversion field locked.
   */
  private UnitOfMeasure         m_salesUnit;

  N4ReferencePriceUnitValueEditor(final QuantityBasedResource value) {
    m_resource = value;
    
    N4ReferencePriceUnitValueEditorCDO cdo = new N4ReferencePriceUnitValueEditorCDO();
    cdo.setReferenceUnit(value.getReferencePriceUnit());
    cdo.setConversionUnit(value.getReferencePriceConversionUnit());

    if (value.getUnit() != null) {
      m_salesUnit = value.getUnit().getUnit();
    }

    size = EditorSize.SMALL;
    title = I18N.translate("n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.title");

    // The CDO must be the editor value before the bindings below call getValue().
    setValue(cdo);
    delegate = this;

    // One data source and one selection configuration are shared by both quantity fields.
    N4LocalUnitsInputMethodDataSource dataSource = N4LocalUnitsInputMethodDataSource.createForInventoryItems();
    SelectionInputConfiguration<UnitOfMeasure> unitSelectionInputConfiguration = 
        new SelectionInputConfiguration<>(new TreeSelectionInputMethod(dataSource, TreeSelectionInputDisplayMode.AA));

    // Determining the 'best' default unit to use
    UnitOfMeasure defaultUnitForFields = dataSource.getOptionFor(0).value; // just take the first available unit, if not type of classOfGoods is available
    // The loop looks for any option of the same unit class as the sales unit and then uses the
    // sales unit itself as the default. Example: if the sales unit is a weight unit and the first
    // option is a length unit, a weight option further down makes the sales unit the default. If
    // no option matches, the first option stays.
    if (m_salesUnit != null && defaultUnitForFields != m_salesUnit) {
      // If there's a sales unit, try to pick a unit of the same type as default values
      int optionCount = dataSource.getNumberOfOptions();
      for (int index = 0; index < optionCount; index++) {
        InputOption<UnitOfMeasure> option = dataSource.getOptionFor(index);
        if (m_salesUnit.getClass() == option.value.getClass()) {
          defaultUnitForFields = m_salesUnit;
          break;
        }
      }
    }

    QuantityInputField referenceUnitInputField = new QuantityInputField<>();
    referenceUnitInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.referencePriceUnitInputField.label");
    referenceUnitInputField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.referencePriceUnitInputField.callToAction");
    // The bound property name must match the name the CDO setter reports and the names the
    // constraints list.
    referenceUnitInputField.binding = Bindings.bidiBind(getValue(), "referenceUnit");
    referenceUnitInputField.unitInputConfiguration = unitSelectionInputConfiguration;
    referenceUnitInputField.format = NumberFormat.getQuantityFormat("### ¤", null);
    // Only the reference field is listened to, because the conversion field's access depends
    // solely on the reference unit.
    referenceUnitInputField.binding.addListener(this);
    referenceUnitInputField.defaultUnit = defaultUnitForFields;

    QuantityInputField conversionUnitInputField = new QuantityInputField<>();
    conversionUnitInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.conversionUnitInputField.label");
    conversionUnitInputField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.conversionUnitInputField.callToAction");
    conversionUnitInputField.binding = Bindings.bidiBind(getValue(), "conversionUnit");
    conversionUnitInputField.unitInputConfiguration = unitSelectionInputConfiguration;
    conversionUnitInputField.format = NumberFormat.getQuantityFormat("### ¤", null);
    conversionUnitInputField.defaultUnit = defaultUnitForFields;

    // Order matters: updateConvUnitFieldAccessRights addresses the conversion field as fields[1],
    // so this array must exist before the call below.
    fields = new InputField[] {referenceUnitInputField, conversionUnitInputField};

    updateConvUnitFieldAccessRights();

    // Requires a conversion unit when the reference unit's class differs from the sales unit's.
    // Example: sales unit of one class, reference unit of another class, no conversion gives
    // FALSE; adding any conversion quantity gives TRUE. With no sales unit or no reference it
    // passes.
    cdo.addCustomConstraint(new CustomConstraint(
        "n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.constraints.requiresConversionUnit.text",
        new String[] {"referenceUnit", "conversionUnit" },
        (Object[] values) -> {
          Quantity<?> referenceQuantity = (Quantity<?>) values[0];
          Quantity<?> convQuantity = (Quantity<?>) values[1];
          if (m_salesUnit != null && referenceQuantity != null) {
            if (referenceQuantity.getUnit().getClass() == m_salesUnit.getClass()) {
              return Promise.when(Boolean.TRUE);
            } else if (convQuantity != null) {
              return Promise.when(Boolean.TRUE);
            }
            return Promise.when(Boolean.FALSE);
          }
          return Promise.when(Boolean.TRUE);
        }));

    // A conversion quantity must share the reference unit's class. A conversion without any
    // reference fails, and no conversion always passes.
    cdo.addCustomConstraint(new CustomConstraint(
        "n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.constraints.requiresCompatibleConversionUnit.text",
        new String[] {"referenceUnit", "conversionUnit" },
        (Object[] values) -> {
          Quantity<?> referenceQuantity = (Quantity<?>) values[0];
          Quantity<?> convQuantity = (Quantity<?>) values[1];
          if (convQuantity == null) {
            return Promise.when(Boolean.TRUE);
          } else if (referenceQuantity != null && (referenceQuantity.getUnit().getClass() == convQuantity.getUnit().getClass())) {
            return Promise.when(Boolean.TRUE);
          }
          return Promise.when(Boolean.FALSE);
        }));

    // A present conversion quantity needs a non-null, non-zero value; an absent one passes.
    cdo.addCustomConstraint(new CustomConstraint(
        "n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.constraints.requiresNonZeroConversionValue.text",
        new String[] {"conversionUnit"},
        (Object[] values) -> {
          Quantity<?> convQuantity = (Quantity<?>) values[0];
          if (convQuantity == null) {
            return Promise.when(Boolean.TRUE);
          } else {
            return Promise.when((convQuantity.getValue() != null) && !convQuantity.getValue().isZero());
          }
        }));

    // The non-zero check on the reference value applies only when a sales unit exists. A reference
    // with a null value then fails.
    cdo.addCustomConstraint(new CustomConstraint(
        "n4.ui.sharedappcomponents.resources.tools.referencePriceUnitEditor.constraints.requiresNonZeroReferenceValue.text",
        new String[] {"referenceUnit"},
        (Object[] values) -> {
          Quantity<?> referenceQuantity = (Quantity<?>) values[0];
          if (m_salesUnit != null && referenceQuantity != null) {
        	  if (referenceQuantity.getValue() != null) {
        		  return Promise.when((referenceQuantity.getValue() != null) && !referenceQuantity.getValue().isZero());
        	  } else {
        		  return Promise.when(Boolean.FALSE);
        	  }
          } else {
            return Promise.when(Boolean.TRUE);
          }
        }));
  }

  /**
   * Unlocks the conversion field only when both the sales unit and the reference unit are set and
   * their classes differ. Example: sales unit and reference unit of the same class give LOCKED,
   * matching the first constraint, which then needs no conversion.
   */
  private void updateConvUnitFieldAccessRights() {
    Quantity<?> referenceQuantity = getValue().getReferenceUnit();
    UnitOfMeasure unit = null;
    if (referenceQuantity != null) {
      unit = referenceQuantity.getUnit();
    }
    AccessLimitation accessLimitation = AccessLimitation.LOCKED;
    if ((m_salesUnit != null) && (unit != null) && (m_salesUnit.getClass() != unit.getClass())) {
      accessLimitation = AccessLimitation.NO;
    }
    (fields[1]).setAccessLimitation(accessLimitation);
  }

  /**
   * Called through the reference field's binding listener, so the lock state follows each
   * reference change.
   */
  @Override
  public void onChanged(final BindingChangeEvent<Quantity<UnitOfMeasure>> event) {
    updateConvUnitFieldAccessRights();
  }

  /**
   * Both values are copied to the resource only after validateConstraints succeeds. On failure the
   * setters never run and the resource keeps its old values.
   */
  @Override
  public Promise<QuantityBasedResource, ?> confirm(
      final ComplexValueEditor<N4ReferencePriceUnitValueEditorCDO, QuantityBasedResource> editor) {
    N4ReferencePriceUnitValueEditorCDO cdo = getValue();
    return cdo.validateConstraints().then((Void voidValue) -> {
      m_resource.setReferencePriceUnit(cdo.getReferenceUnit());
      m_resource.setReferencePriceConversionUnit(cdo.getConversionUnit());
      return m_resource;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Nothing has to be undone, since only the CDO was changed.
   */
  @Override
  public Promise<Void, ?> cancel(final ComplexValueEditor<N4ReferencePriceUnitValueEditorCDO, QuantityBasedResource> editor) {
    return Promise.when(null);
  }

  /**
   * Confirmation is always offered; rule checks happen in confirm through validateConstraints.
   */
  @Override
  public boolean canConfirm(
      final ComplexValueEditor<N4ReferencePriceUnitValueEditorCDO, QuantityBasedResource> editor) {
    return true;
  }

}
