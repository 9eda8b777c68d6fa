/*
 * Edit action that hosts N4ResourceSupplierInfoController. setup pushes the controller onto the
 * top navigation layer and resolves at once. The controller's Done button calls doResolve, which
 * resolves this action with the stored supplier. The suspend, resume, persist, restore and dispose
 * hooks resolve immediately without doing anything, and persist yields null.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.QuantityBasedResourceCDO;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.navigation.LayerSize;

/**
 * Edits the supplier-specific information of a resource.
 */
public class N4ResourceSupplierInfoEditor
    extends EditAction<Supplier, Supplier>
{
  /**
   * Requests a medium layer of fixed height.
   */
  public N4ResourceSupplierInfoEditor(QuantityBasedResourceCDO resourceCdo, Supplier supplier)
  {
    preferredLayerSize = LayerSize.M;
    preferredLayerWithDynamicHeight = false;
    m_cdo = resourceCdo;
    setValue(supplier);
  }

  @Override
  public void setValue(Supplier value)
  {
    m_supplier = value;
  }

  @Override
  public Supplier getValue()
  {
    return m_supplier;
  }

  public void doResolve()
  {
    // Resolves the action with whatever setValue last stored.
    resolveOk(getValue());
  }

  @Override
  public String getIdentifier()
  {
    // The identifier is the simple class name, so every instance of this action shares it.
    return getClass().getSimpleName();
  }

  @Override
  public Promise<ActionBase, ?> setup()
  {
    getNavigation().getTopLayer().push(new N4ResourceSupplierInfoController(m_cdo, m_supplier));
    return Promise.success(this);
  }

  @Override
  public String getOperationDescription()
  {
    return null;
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    return Promise.success(null);
  }

  @Override
  public Promise<Void, ?> suspend()
  {
    return Promise.success(null);
  }

  @Override
  public Promise<ActionBase, ?> resume(ActionResult result)
  {
    return Promise.success(this);
  }

  @Override
  public Promise<SerializedActionState, ?> persist()
  {
    return Promise.success(null);
  }

  @Override
  public Promise<ActionBase, ?> restore(SerializedActionState serializedActionState)
  {
    return Promise.success(this);
  }

  private final QuantityBasedResourceCDO m_cdo;
  private Supplier m_supplier;
}
