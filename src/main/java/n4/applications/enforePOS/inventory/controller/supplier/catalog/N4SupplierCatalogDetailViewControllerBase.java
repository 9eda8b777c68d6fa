package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.InputComponent;
import com.n4.framework.ui_api.ui.toolbar.input.fields.QuantityInputComponent;
import com.n4.framework.util.I18N;

/**
 * Shared base for the catalog detail views. It holds the quantity to add and builds the footer
 * toolbar. Subclasses must call initQuantityForPurchaseList before setupFooterToolbar, because the
 * footer reads that quantity's unit.
 */
public abstract class N4SupplierCatalogDetailViewControllerBase extends ContentViewController
{
  private static final long serialVersionUID = 8282158796731546697L;

  /** The intent how our items are to be added. */
  private final N4SupplierCatalogBrowseIntent m_intent;
  
  /** The supplier for this catalog entry. */
  protected final PDORef<? extends ContactBase> m_supplierRef;

  
  /** The currently selected quantity that is associated with the item that is either added or updated into a purchasing list. */
  private Quantity<? extends UnitOfMeasure> m_quantityForPurchaseList;

  /**
   * @param intent The intent how our items are to be added.
   * @param supplierRef The supplier for this catalog entry.
   */
  public N4SupplierCatalogDetailViewControllerBase(final N4SupplierCatalogBrowseIntent intent, final PDORef<? extends ContactBase> supplierRef)
  {
    m_intent = intent;
    m_supplierRef = supplierRef;
  }

  /**
   * Initializes the {@link #m_quantityForPurchaseList} with the default quantity to add to a purchase list.
   * 
   * @param quantity The default quantity to add to the purchase order.
   */
  protected void initQuantityForPurchaseList(Quantity<? extends UnitOfMeasure> quantity)
  {
    // A null quantity, for example when no supplier data was found, falls back to 1 piece.
    if (quantity != null)
    {
      m_quantityForPurchaseList = quantity;
    }
    else
    {
      m_quantityForPurchaseList = new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
    }

    // Registers the value under the property name that the quantity input binds to. The string
    // must match the one passed to bidiBind.
    setDefaultFor("quantityForPurchaseList", m_quantityForPurchaseList);
  }

  /**
   * Sets up the footer toolbar. It currently shows two buttons (the primary add button is depending on the intent):
   * <li>For "Add to Purchase List" mode {@link N4SupplierCatalogBrowseIntent#ADD_TO_PURCHASE_LIST}:
   * <pre>
   * 'Cancel' secondary button =====> fixed space =====> Quantity input field ====> 'Add to purchase list' primary button
   * </pre></li>
   * <li>For any other intent:
   * <pre>
   * 'Cancel' secondary button =====> fixed space =====> Quantity input field ====> 'Add to purchase order' primary button
   * </pre></li>
   */
  protected void setupFooterToolbar()
  {
    // Cancel secondary button
    final TextButtonAction cancelAction = new TextButtonAction();
    cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
    // getAction() is cast to N4SupplierCatalogDetailAction, so these controllers only work when
    // shown by that action.
    cancelAction.onTriggered.add((action) -> ((N4SupplierCatalogDetailAction)getAction()).doCancel());
    final TextButtonActionComponent cancelButtonComponent = new TextButtonActionComponent();
    cancelButtonComponent.actions = new TextButtonAction[]{ cancelAction };

    // Quantity input field
    final QuantityInputComponent quantityInput = new QuantityInputComponent<>();
    quantityInput.labelIcon = "inventoryreconciliations";
    quantityInput.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.footerFields.quantity.label");
    // The two-way binding writes the user's edits back to m_quantityForPurchaseList.
    quantityInput.binding = Bindings.bidiBind(this, "quantityForPurchaseList");
    // This dereferences the quantity, so initQuantityForPurchaseList must already have run.
    quantityInput.defaultUnit = m_quantityForPurchaseList.getUnit();
    final InputComponent quantityInputWrapper = new InputComponent();
    quantityInputWrapper.inputComponent = quantityInput;
    quantityInputWrapper.inputSize = ItemSize5.S;
    
    // Add button primary button (depends on intent)
    final TextButtonAction okAction = new TextButtonAction();
    okAction.type = ActionType.PRIMARY;
    if (m_intent == N4SupplierCatalogBrowseIntent.ADD_TO_PURCHASE_LIST)
    {
      okAction.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.footerActions.addToPurchasingList");
      // The lambda reads m_quantityForPurchaseList when the button is clicked. It therefore sees
      // the quantity as edited, not the initial value.
      okAction.onTriggered.add((action) -> ((N4SupplierCatalogDetailAction)getAction()).addToPurchaseList(m_quantityForPurchaseList));
    }
    else
    {
      okAction.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.footerActions.addToPurchaseOrder");
      okAction.onTriggered.add((action) -> ((N4SupplierCatalogDetailAction)getAction()).doResolve(m_quantityForPurchaseList));
    }
    final TextButtonActionComponent okButtonComponent = new TextButtonActionComponent();
    okButtonComponent.actions = new TextButtonAction[]{ okAction };
    okButtonComponent.actionSize = ItemSize3.L;
    
    // assemble footer toolbar
    final Toolbar footerToolbar = new Toolbar( //
        new ToolbarComponentGroup(cancelButtonComponent), //
        new ToolbarSpacer(), //
        new ToolbarComponentGroup(quantityInputWrapper, okButtonComponent));

    getFooterArea().addToolbar(footerToolbar);
  }
}
