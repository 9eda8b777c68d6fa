/*
 * Supplies the component object that related-items field wrappers pass on.
 */
package com.n4.framework.ui_api.ui.toolbar.input.fields.fieldwrapper;

public interface N4RelatedItemsHandlingDelegateWrapperComponentAPI<D> {

	public D getComponentAPI();
}
