/*
 * Declares the callbacks for managing the tabs of a cash register definition under edit. They
 * cover reading the current tab; creating, updating, removing, importing and switching tabs; and
 * closing the editor with a success flag.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;

public interface N4RegisterCustomGridEditGridViewControllerDelegate {

	public CashRegisterAbstractTab getCurrentTab();

	public void onCreateCustomGridTab();

	public void onCreateResourceListTab();

	public void onCreateCollectionTab();

	public void onCreateProductListTab();

	public void onUpdateTab(CashRegisterAbstractTab tab);

	public void onRemoveTab();

	public void onAddTab();

	public void onImportTab();

	public void didSwitchTab(CashRegisterAbstractTab tab);

	public void closeEditor(boolean success);

}
