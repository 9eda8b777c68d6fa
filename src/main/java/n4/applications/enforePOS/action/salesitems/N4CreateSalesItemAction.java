/*
 * Starts creating a sales item for a resource class, first asking the user which kind of item to
 * create when that is not yet known. invoke either shows this type picker or opens the creation
 * popup directly. The picker's answer is written into m_type, which createDefaultController then
 * reads to choose an escrow, voucher or generic resource guided flow. Service items instead branch
 * to a separate service creation action. An optional callback receives the chosen SalesItemType,
 * or null when no picker was shown.
 */
package n4.applications.enforePOS.action.salesitems;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.escrow.N4CreateEscrowGuidedFlowController;
import n4.applications.enforePOS.register.controller.voucher.N4CreateVoucherGuidedFlowController;
import n4.applications.enforePOS.service.controller.services.N4CreateServiceAction;
import n4.applications.shared.action.N4Action;

public class N4CreateSalesItemAction extends N4Action
{
  private ResourceClassType m_classType;
  private IntendedUse       m_intendedUse;
  /**
   * Null means the quantity type is not chosen yet, which makes invoke show the picker for
   * non-variant selling. The picker overwrites this field, so a later invoke on the same instance
   * skips the picker.
   */
  private QuantityBasedResourceType m_type;

  public N4CreateSalesItemAction(ResourceClassType classType)
  {
    init(classType, null, null);
  }

  public N4CreateSalesItemAction(ResourceClassType classType, IntendedUse intendedUse)
  {
    init(classType, intendedUse, null);
  }

  public N4CreateSalesItemAction(ResourceClassType classType, IntendedUse intendedUse, QuantityBasedResourceType quantityType)
  {
    init(classType, intendedUse, quantityType);
  }

  /**
   * All three constructors share this method, so the defaults live in one place: a null intended
   * use falls back to SELL. For example, new N4CreateSalesItemAction(RESOURCE) ends with SELL and
   * a null type.
   */
  private void init(ResourceClassType classType, IntendedUse intendedUse, QuantityBasedResourceType quantityType)
  {
    m_classType   = classType;
    m_intendedUse = (intendedUse == null) ? IntendedUse.SELL : intendedUse;
    m_type        = quantityType;
  }

  // workflow related

  @Override
  public String getOperationDescription()
  {
    return null;
  }

  @Override
  public String getTitle()
  {
    return "resource title";
  }

  // N4Action implementation
  @Override
  public UIController createDefaultController()
  {
    // This compares enum constants by reference. A null m_type falls through to the generic flow,
    // which receives that null type.
    if(m_type == QuantityBasedResourceType.ESCROW)
    {
      return new N4CreateEscrowGuidedFlowController(m_classType);
    }
    else if(m_type == QuantityBasedResourceType.GIFT_CARD)
    {
      return new N4CreateVoucherGuidedFlowController(m_classType);
    }
    else
    {
      return new N4CreateResourceGuidedFlowController(m_classType, m_intendedUse, m_type);
    }
  }

  /**
   * The picker appears only when selling, the class is not VARIANT and no type is fixed. For
   * example, a RESOURCE with SELL and a null type gets the picker, while a VARIANT or any preset
   * type opens the popup at once.
   */
  public Promise<Object, ?> invoke(Navigation currentNavigation, Consumer<SalesItemType> callback)
  {
    if( IntendedUse.SELL   == m_intendedUse
        &&  ResourceClassType.VARIANT != m_classType
        && m_type == null)
    {
      return this.presentTypeSelection(currentNavigation, callback);
    }
    // The callback fires before the popup opens and receives null, because no type was chosen
    // here.
    if(callback != null) { callback.accept(null); }
    return super.invokeAsPopup(LayerSize.M, false);
  }

  private Promise<Object, ?> presentTypeSelection(Navigation currentNavigation, Consumer<SalesItemType> callback)
  {
    SectionSingleSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> sectionSelection = new SectionSingleSelection<>();
    sectionSelection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.intro"));

    // A capacity of 5 matches the most options that can be added: inventory, built-to-order,
    // service, voucher and escrow.
    List<OptionWithDescriptionContextAndImageTemplateValue> options = new ArrayList<>(5);
    // These are final so the lambda below can compare the user's choice against these exact
    // instances by reference.
    final OptionWithDescriptionContextAndImageTemplateValue inventoryItem, builtToOrderItem, serviceItem, salesVoucher,escrow;

    inventoryItem = new OptionWithDescriptionContextAndImageTemplateValue();
    inventoryItem.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.inventoryItem.label"));
    inventoryItem.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.inventoryItem.description"));
    inventoryItem.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemInventory.png");
    options.add(inventoryItem);

    builtToOrderItem = new OptionWithDescriptionContextAndImageTemplateValue();
    builtToOrderItem.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.builtToOrderItem.label"));
    builtToOrderItem.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.builtToOrderItem.description"));
    builtToOrderItem.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemBuildToOrder.png");
    options.add(builtToOrderItem);

    serviceItem = new OptionWithDescriptionContextAndImageTemplateValue();
    serviceItem.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.serviceItem.label"));
    serviceItem.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.serviceItem.description"));
    serviceItem.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemService.png");
    // The service option is always built, so the later reference check stays valid, but it is
    // listed only when pickup-delivery is off.
    if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
    {
      options.add(serviceItem);
    }

    // The voucher is offered only when pickup-delivery is off and the class is RESOURCE. Otherwise
    // it stays null, which the null guard below accounts for.
    if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS && ResourceClassType.RESOURCE == m_classType)
    {
      salesVoucher                 = new OptionWithDescriptionContextAndImageTemplateValue();
      salesVoucher.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.salesVoucher.label"));
      salesVoucher.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.salesVoucher.description"));
      salesVoucher.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemVoucher.png");
      options.add(salesVoucher);
    }
    else
    {
      salesVoucher = null;
    }

    escrow                 = new OptionWithDescriptionContextAndImageTemplateValue();
    escrow.setTitle(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.escrow.label"));
    escrow.setDescription(I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.escrow.description"));
    escrow.setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesItemEscrow.png");

    // With pickup-delivery on, only two options remain: inventory and built-to-order.
    if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS)
    {
      options.add(escrow);
    }

    sectionSelection.displayMode = new SelectionDisplayModeList();
    sectionSelection.options = options;
    // Converting an option to a value is the identity, so the selected option instance itself
    // becomes the editor's value, and the later reference comparisons depend on that.
    sectionSelection.delegate = new SectionSelectionDelegate<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>()
    {

      @Override
      public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> convertToValue(SectionSelection<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> selection, OptionWithDescriptionContextAndImageTemplateValue option)
      {
        return Promise.when(option);
      }
    };

    SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> editor = new SelectionEditor<>();
    editor.title = I18N.translate("n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.title");
    editor.selection = sectionSelection;
    editor.dynamicHeight = false;
    editor.delegate = new EditorDelegate<SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue>, OptionWithDescriptionContextAndImageTemplateValue>()
    {
      @Override
      public boolean canConfirm(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> con)
      {
        return true;
      }

      @Override
      public Promise<OptionWithDescriptionContextAndImageTemplateValue, ?> confirm(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> con)
      {
        // Confirm yields whatever option is selected at that moment, and canConfirm allows
        // confirming in any state.
        return Promise.when(sectionSelection.getSelectedValue());
      }

      @Override
      public Promise<Void, ?> cancel(SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> con)
      {
        return Promise.when(null);
      }
    };

    // The editor opens on the caller's navigation. On cancel the chain resolves with null, and
    // neither the callback nor any popup runs.
    return currentNavigation.presentValueEditor(editor).then(result -> {
      if (result.wasCanceled)
      {
        return Promise.when(null);
      }

      OptionWithDescriptionContextAndImageTemplateValue resultInner = result.value;

      // A service choice goes to its own creation action with the class and true. m_type stays
      // unchanged, and this action's popup is not opened on this path.
      if(resultInner == serviceItem)
      {
        N4CreateServiceAction action = new N4CreateServiceAction(m_classType, true);
        if(callback != null)   { callback.accept(SalesItemType.SERVICE); }
        return action.invokeAsPopup(LayerSize.M, true);
      }
      else
      {
        SalesItemType itemType;
        // The null check matters when salesVoucher itself is null: without it, a null selection
        // would equal the absent voucher and be treated as a gift card.
        if(resultInner != null && resultInner == salesVoucher)
        {
          m_type = QuantityBasedResourceType.GIFT_CARD;
          itemType = SalesItemType.SALES_VOUCHER;
        }
        else if(resultInner == escrow)
        {
          m_type = QuantityBasedResourceType.ESCROW;
          itemType = SalesItemType.ESCROW;
        }
        else
        if(resultInner == inventoryItem)
        {
          m_type = QuantityBasedResourceType.PRODUCT;
          itemType = SalesItemType.INVENTORY;
        }
        else
        {
          // Any result not matched above ends here, including a null selection; for example,
          // confirming with nothing selected creates a build-to-order item.
          m_type = QuantityBasedResourceType.BUILD_TO_ORDER;
          itemType = SalesItemType.BUILD_TO_ORDER;
        }

        // m_type is already set before invokeAsPopup, so createDefaultController sees the chosen
        // type and picks the escrow, voucher or generic flow. The callback learns the item type
        // first.
        if(callback != null)   { callback.accept(itemType); }
        return invokeAsPopup(LayerSize.M, false);

      }

    }, Promise.emptyFailureHandler());
  }
}
