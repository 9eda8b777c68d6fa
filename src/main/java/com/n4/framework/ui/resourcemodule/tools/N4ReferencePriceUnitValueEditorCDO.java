/*
 * Holds the two quantities being edited, the reference price unit and the conversion unit. Each
 * setter goes through checkAndSetChangedValue under a property name that the editor's bindings and
 * constraints refer to.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

class N4ReferencePriceUnitValueEditorCDO extends N4Object {

  private static final long                      serialVersionUID = -698854250563584617L;

  /**
   * Null means no reference unit is set; the editor's constraints treat null as valid in several
   * cases.
   */
  private Quantity<? extends UnitOfMeasure> m_referenceUnit          = null;
  private Quantity<? extends UnitOfMeasure> m_conversionUnit         = null;

  N4ReferencePriceUnitValueEditorCDO() {
    // standard constructor
  }
  
  /**
   * Copies the same two quantity references after the superclass copies its own state with the
   * given persistence.
   */
  protected N4ReferencePriceUnitValueEditorCDO(N4ReferencePriceUnitValueEditorCDO cdo, int persistence) {
    super(cdo, persistence);
    m_referenceUnit = cdo.m_referenceUnit;
    m_conversionUnit = cdo.m_conversionUnit;
  }

  public void setReferenceUnit(final Quantity<? extends UnitOfMeasure> referenceUnit) {
    // The "referenceUnit" name passed here must match the binding path and the constraint field
    // lists in the editor.
    checkAndSetChangedValue("referenceUnit", this.m_referenceUnit, referenceUnit, (value) -> m_referenceUnit = value);
  }

  public Quantity<? extends UnitOfMeasure> getReferenceUnit() {
    return m_referenceUnit;
  }

  public void setConversionUnit(final Quantity<? extends UnitOfMeasure> conversionUnit) {
    // The "conversionUnit" name is shared in the same way with the conversion field's binding and
    // two constraints.
    checkAndSetChangedValue("conversionUnit", this.m_conversionUnit, conversionUnit, (value) -> m_conversionUnit = value);
  }

  public Quantity<? extends UnitOfMeasure> getConversionUnit() {
    return m_conversionUnit;
  }

  @Override
  protected N4Object _createClone(int persistence) {
    return null;
  }

}
