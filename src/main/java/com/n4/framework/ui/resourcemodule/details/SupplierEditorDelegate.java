/*
 * Inline field editor delegate for a supplier. Confirming is allowed only when the editor holds a
 * supplier, and confirming resolves with the editor's current value as is. Cancelling resolves at
 * once and does nothing else.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;

class SupplierEditorDelegate implements EditorDelegate<InlineFieldEditor<Supplier, Supplier>, Supplier> {
  final N4QuantityBasedResourceDetailsViewController controller;

  SupplierEditorDelegate(N4QuantityBasedResourceDetailsViewController ctrl) {
    controller = ctrl;
  }

  @Override
  public boolean canConfirm(InlineFieldEditor<Supplier, Supplier> editor) {
    // A null value keeps the confirm action disabled.
    return editor.getValue() != null;
  }

  @Override
  public Promise<Supplier, ?> confirm(InlineFieldEditor<Supplier, Supplier> editor) {
    return Promise.success(editor.getValue());
  }

  @Override
  public Promise<Void, ?> cancel(InlineFieldEditor<Supplier, Supplier> editor) {
    return Promise.success(null);
  }
}
