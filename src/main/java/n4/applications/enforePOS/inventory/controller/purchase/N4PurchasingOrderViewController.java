/*
 * Drives the screen for creating and editing purchase documents: purchase estimates (requests for
 * quote), purchase orders and purchase returns (credit memos). The constructor records the order's
 * type and class, and `setup` then loads the order, the company's own contact, the supplier
 * contact, the service location and the order singleton in parallel. Once all of those have
 * settled, `setup` fills in default addresses and tracking flags. The resolved contacts kept in
 * fields are then read by the resource picker, the toolbars, the header and the record action, so
 * those members depend on `setup` having finished. The footer's record action validates prices,
 * persists the order, optionally prints it and then pops the controller.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.marketplace.catalog.internal.inventory.CatalogProducts;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.metacompany.resources.SupplierKPI;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.DocumentDistributionHelper;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionEditor;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionInputField;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarComponent;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.inventory.controller.supplier.catalog.N4SupplierCatalogBrowseAction;
import n4.applications.enforePOS.inventory.controller.supplier.catalog.N4SupplierCatalogBrowseIntent;
import n4.applications.enforePOS.inventory.controller.supplier.catalog.ProductAndQuantity;
import n4.applications.enforePOS.ordermanagement.controller.N4OrderManagmentOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterSalesItemPickerInputField;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.editor.N4RegisterPaymentTermsInputComponent;

public class N4PurchasingOrderViewController extends N4OrderManagmentOrderViewController {

  /**
   * Passed with the first identity image's ID to `addReloadingURI` when a catalog product becomes
   * a line item.
   */
  private  static final long IMAGE_FAILURE_REFRESH = 300000L;

  private static final long serialVersionUID = 4677349250196381442L;

  /**
   * Handed to the resource picker, so only product and commodity quantity-based resources can be
   * picked for purchase.
   */
  private static final List<QuantityBasedResourceType> s_restrictedResourceTypes =
      Arrays.asList(QuantityBasedResourceType.PRODUCT, QuantityBasedResourceType.COMMODITY);

  /**
   * Captured once in the constructor from the order's PDO; header actions, line-item templates,
   * delivery defaults and the record action's title all branch on this value, not on the PDO's
   * current type.
   */
  private OrderType m_orderType;
  private OrderClassType m_orderClassType;
  private TextButtonAction m_primaryAction;
  private OrderSingleton m_orderSingleton;
  /**
   * Reference to the supplier contact (organization or individual) taken from the order's entity
   * in `setup`; it is compared against resource supplier IDs, passed to the catalog browse and
   * import calls, and limits the picker for marketplace suppliers.
   */
  private PDORef<? extends ContactBase> m_supplier;
  /**
   * Resolved supplier contact, set only when its fetch succeeds; `createResourcePicker` and
   * `createRecordAction` read its supplier role without a null check, so they rely on `setup`
   * having resolved it.
   */
  private ContactBase m_supplierContact;
  private OrganizationContact m_supplierOrganization;
  private IndividualContact m_supplierIndividualContact;
  /**
   * The current organization's own contact, used as the source of the default invoice and delivery
   * addresses and in the toolbar address fields.
   */
  private OrganizationContact m_orgContact;
  private ActionBase m_parentAction;

  // ==============================================================================================
  // CTOR
  // ==============================================================================================

  public N4PurchasingOrderViewController(
      OrderCDO order,
      UIController parentController,
      N4ApplicationData applicationData,
      N4RegisterData registerData,
      ActionBase parentAction) {
    // The subclass state below is filled after the superclass constructor returns, so superclass
    // code running during construction cannot see these fields yet.
    super(order, parentController, applicationData, registerData, false);
    
    m_parentAction = parentAction;
    setSalesType(SalesType.DELIVERY);
    m_orderType = order.getPdo().getType();
    m_orderClassType = order.getPdo().getClassType();
    // Only unsaved (transient) orders get a default due date; orders loaded from storage keep
    // their stored one.
    if (order.getPdo().getObjectState() == ObjectState.TRANSIENT) {
      order.getPdo().setDueDate(new DateTime(7));
    }
  }

  // ==============================================================================================
  // N4OrderManagmentOrderViewController - Overrides
  // ==============================================================================================

  @Override
  public Promise<Void, ?> setup() {
    // The initial resource is read and then cleared on the shared data right away, so a later
    // `setup` on the same data does not add the same initial line item again.
    PDORef<? extends Resource> initialResource = m_data.initialCreateOrderSettings != null ? m_data.initialCreateOrderSettings.initialResourceRef : null;
    m_data.initialCreateOrderSettings = null;

    // All following work runs only after the superclass setup succeeds; each fetch below is added
    // to `promises` so the defaulting step can wait for all of them together.
    return super.setup().then(v -> {
      List<Promise<?, ?>> promises = new ArrayList<Promise<?, ?>>();
      OrderCDO order = getOrder();
      Order pdo = order.getPdo();


      
      // A transient order has nothing stored to load yet, so only persisted orders reload their
      // content.
      if (pdo.getObjectState() != ObjectState.TRANSIENT) {
        promises.add(order.cmdLoadOrder());
      }
      
      N4ApplicationData applicationData = N4ApplicationData.getInstance();
      // Each fetch assigns its field only in the success handler; if a fetch fails, that field
      // keeps its previous value, which may be null.
      promises.add(ContactsHelper.getCurrentOrganizationContact().getOrFetchObject().then(orgContact -> {
        m_orgContact = orgContact;
        return null;
      }, Promise.emptyFailureHandler()));
      promises.add(applicationData.setup().then(done -> {
        m_data.serviceLocation = applicationData.getServiceLocation();
        // New orders take the OTC storage location of the current service location; existing
        // orders keep their stored location.
        if (pdo.getObjectState() == ObjectState.TRANSIENT) {
          pdo.setStorageLocation(m_data.serviceLocation.getOtcStorageLocation());
        }
        return null;
      }, Promise.emptyFailureHandler()));
      
      EntityRef entity = pdo.getEntity();
      // The supplier comes from the order's entity: for an organization, the organization contact
      // is the supplier and the first representative, if one exists, is the individual contact;
      // for an individual, the same contact fills both the contact and individual fields.
      if (entity instanceof OrganizationalEntityRef) {
        OrganizationalEntityRef orgEntityRef = (OrganizationalEntityRef)entity;
        m_supplier = orgEntityRef.getOrganizationContact();
        promises.add(orgEntityRef.getOrganizationContact().getOrFetchObject().then(supplierContact -> {
          
          m_supplierContact = supplierContact;
          m_supplierOrganization = supplierContact;
          return null;
        }, Promise.emptyFailureHandler()));
        // Only the first representative is used, and only when its base reference is not null.
        if (orgEntityRef.getOrganizationRepresentatives().size() > 0) {
          PDORef<IndividualContact> pdoRef =
              orgEntityRef.getOrganizationRepresentatives().get(0).getRepresentative().getBaseReference();
          if (pdoRef != null) {
            promises.add(pdoRef.getOrFetchObject().then(supplierContact-> {
              m_supplierIndividualContact = supplierContact;
              return null;
            }, Promise.emptyFailureHandler()));
          }          
        }
      }else  if (entity instanceof IndividualEntityRef) {
        IndividualEntityRef individualEntity = (IndividualEntityRef)entity;
        m_supplier = individualEntity.getIndividualContact(); 
        promises.add(individualEntity.getIndividualContact().getOrFetchObject().then(supplierContact -> {
          m_supplierContact = supplierContact;
          m_supplierIndividualContact = supplierContact;
          return null;
        }, Promise.emptyFailureHandler()));

      }
      // The order singleton is later handed to the payment terms component in `createToolbar`.
      promises.add(JobsHelper.getOrFetchOrderSingleton(10).then(orderSingleton -> {
        m_orderSingleton = orderSingleton;
        return null;
      },Promise.emptyFailureHandler()));
      
      
      // By this point every contact field that could be resolved has been set, so the address
      // defaults below can read them. Existing addresses are never overwritten.
      return Promise.all(promises).then(each->{
        
        
      // The recipient address defaults to the supplier's correspondence address, taken from the
      // individual contact and the supplier organization.
      if (pdo.getRecipientAddress() == null) {
        OrderAddress supplierAddress = N4AddressSelectionEditor.getDefaultAddress(m_supplierIndividualContact, 
                                                                                  null, 
                                                                                  m_supplierOrganization, 
                                                                                  AddressUseFor.CORRESPONDENCE,
                                                                                  null, 
                                                                                  true);
        if (supplierAddress != null) {
          pdo.setRecipientAddress(supplierAddress);
        }
      }

      
      // The invoice address defaults to the company's own invoicing address, drawn from the
      // organization contact fetched above.
      if (pdo.getInvoiceAddress() == null) {
        OrderAddress invoiceAddress = N4AddressSelectionEditor.getDefaultAddress(null, 
                                                                                  null, 
                                                                                  m_orgContact, 
                                                                                  AddressUseFor.INVOICES,
                                                                                  m_orgContact, 
                                                                                  false);
        if (invoiceAddress != null) {
          pdo.setInvoiceAddress(invoiceAddress);
        }
      }
      
      // Tracking flags are set only on new orders: payment tracking is turned off, estimates and
      // purchase orders track receipt of goods, and purchase returns track the return delivery.
      // Other types keep their flags.
      if (pdo.getObjectState()== ObjectState.TRANSIENT) {
        pdo.setTrackPurchasePayments(false);
        switch (pdo.getType()) {
            case PURCHASE_ESTIMATE:
              pdo.setTrackPurchaseReceipt(true);
              break;
            case PURCHASE_CREDIT_MEMO:
              pdo.setTrackPurchaseReturnDelivery(true);
              break;
            case PURCHASE_ORDER:
              pdo.setTrackPurchaseReceipt(true);
              break;
          default:
          }
      }
      
      // Runs after the Promise.all has settled, because it needs `m_orgContact`.
      updateDeliveryDefault();

      // Reapplies the order CDO once the addresses and flags above are in place.
      setOrderCDO(order);
      
      // Do we need to do this delayed?
      if (initialResource != null) {
        // The line item is added on the UI thread after a 500 delay, once the resource is fetched;
        // the setup promise resolves when the fetch completes, not when the line item is added.
        return initialResource.getOrFetchObject().then(resource -> {
          N4UISyncWithUIThread.syncDelayedWithUIThread(this, 500, () -> {
            addLineItemWithResource(resource);
          });
          return null;
        }, Promise.emptyFailureHandler());
      }

      return null;

      }, Promise.emptyAllAnyFailureHandler());

    }, Promise.emptyFailureHandler());
  }

  /**
   * Fills a missing delivery address with the company's shipping address. Purchase returns are
   * skipped because their delivery address is only needed in some cases (see
   * `updatePrimaryActionState`).
   */
  private void updateDeliveryDefault() {
    if (m_orderType == OrderType.PURCHASE_CREDIT_MEMO) {
      return;
    }
    Order order = getOrder().getPdo();
    if (order.getDeliveryAddress() == null) {
      OrderAddress deliveryAddress = N4AddressSelectionEditor.getDefaultAddress(null,
                                                                                null, 
                                                                                m_orgContact, 
                                                                                AddressUseFor.SHIPPING,
                                                                                null, 
                                                                                false);
      if (deliveryAddress != null) {
        order.setDeliveryAddress(deliveryAddress);
      }
    }

  }

  @Override
  public List<PDORef<AssemblyLocation>> getAssemblyLocationsForResource(Resource resource, ServiceLocation serviceLocation) {
    // Purchase orders offer no assembly locations; a new empty list is returned on every call.
    return new ArrayList<PDORef<AssemblyLocation>>();
  }

  @Override
  protected ObjectInputField<Resource> createResourcePicker() {
    // A supplier counts as a marketplace supplier only when its role exists and the flag is
    // exactly `Boolean.TRUE`; a null flag counts as false.
    boolean isMarketplaceSupplier = false;
    
    SupplierRole role = m_supplierContact.getSupplierRole();
    if (role == null) {
      isMarketplaceSupplier = false;
    } else {
      isMarketplaceSupplier = Boolean.TRUE.equals(role.getIsMarketplaceSupplier());
    }

    N4RegisterSalesItemPickerInputField pickerInputField = new N4RegisterSalesItemPickerInputField();
    pickerInputField.setAllowSalesItems(true);
    pickerInputField.setAllowRawMaterials(true);
    // Services are excluded and sale items are further narrowed to product and commodity types;
    // the purchase context flag marks the picker as being used for purchasing.
    pickerInputField.setAllowServices(false);
    pickerInputField.setRestrictedSaleItemsTypes(s_restrictedResourceTypes);
    pickerInputField.setPurchaseContext(true);
    // For marketplace suppliers, the picker only offers that supplier's items.
    if (isMarketplaceSupplier) {
      pickerInputField.setLimitToSupplier(m_supplier);  
    }
    // The catalog browse button appears for marketplace suppliers, or for any supplier when the
    // feature-preview flag is on.
    if (isMarketplaceSupplier || (N4Config.FEATUREPREVIEW_SUPPLIERCATALOG_AND_PURCHASE_LISTS) == true) {
      ActionItem browseAction = new ActionItem();
      browseAction.icon = "browse";
      browseAction.title = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addAction.browseCatalogAction.label");
      browseAction.onTriggered.add(
          a -> {
            N4SupplierCatalogBrowseAction browseCatalogAction = new N4SupplierCatalogBrowseAction(N4SupplierCatalogBrowseIntent.RETURN_ITEM_AND_QUANTITY,
                                                                                                  m_supplier);
                                                                                                  
            // The sheet returns the chosen item and quantity; the success handler is tied to this
            // controller and turns the result into a line item.
            browseCatalogAction.invokeAsSheet().then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
              createLineItemForProductAndQuantity((ProductAndQuantity) result);
              return null;
            }), Promise.emptyFailureHandler());
          }
        );
      
      pickerInputField.setCustomBrowseAction(browseAction);
    }
    
    
    return pickerInputField;
  }

  /**
   * Turns a catalog browse result into a line item inside `asyncUI.execute` with a progress
   * message. The resource is resolved in one of three ways: an existing resource reference is
   * fetched, or a catalog product ID is imported as a resource for the supplier and its primary
   * result fetched, or the promise fails when neither is present, and then no line item is added.
   */
  protected void createLineItemForProductAndQuantity(ProductAndQuantity productAndQty) {
    asyncUI.execute(() -> {
      PDORef<? extends Resource> pickerRef = productAndQty.getResource();
      String catalogItemProductID = productAndQty.getCatalogItemProductID();
      Quantity qty = productAndQty.getQuantity();
      
      Promise<? extends Resource, ?> resourcePromise = null;
      
      if (pickerRef != null) {
        resourcePromise = pickerRef.getOrFetchObject();
      } else if (catalogItemProductID != null) {
        resourcePromise = CatalogProducts.importProductAsResource(catalogItemProductID, m_supplier).then(resolvers -> {
          return resolvers.primaryResult.fetch();
        }, Promise.emptyFailureHandler());
      } else {
        resourcePromise = Promise.failure(null);
      }
      
      // The line item gets its default price from `createLineItemFromResource`, and the quantity
      // chosen in the catalog then overrides any default quantity.
      return resourcePromise.then(resource -> {
        LineItemCDO lineItem = createLineItemFromResource(resource);
        lineItem.setQuantity(qty);
        
        DataList<PDORef<Document>> images = resource.getIdentityImages();
        // Only the first identity image is registered for reloading; resources without images skip
        // this step.
        if (images != null && images.size() > 0) {
          final N4Factory factory = N4Factory.getInstance();
          factory.getRuntimeConfig().addReloadingURI(images.get(0).getID(), IMAGE_FAILURE_REFRESH);
        }
        
        // The line item is added only after the resource has resolved, so a failed fetch or import
        // adds nothing.
        addLineItem2(lineItem);
        return null;
      }, Promise.emptyFailureHandler());
    }, I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.addLineItemForCatalogProduct.progressMessage"));
  }

  /**
   * Builds a line item priced for the current supplier. Resources that are not quantity-based fall
   * back to the superclass. Price and quantity come first from the supplier entry whose supplier
   * ID matches `m_supplier`; otherwise from that entry's KPI of the last purchase.
   */
  @Override
  public LineItemCDO createLineItemFromResource(Resource resource) {

    if (!(resource instanceof QuantityBasedResource)) {
      return super.createLineItemFromResource(resource);
    }

    QuantityBasedResource qdsResource = (QuantityBasedResource) resource;
    LineItemCDO lineItem = new LineItemCDO();
    lineItem.setOrderType(m_orderType);
    lineItem.setOrderClassType(m_orderClassType);
    
    lineItem.setResource(qdsResource);
    
    Money pricePerUnit = null;
    Quantity qty = null;
    Money kpiPricePerUnit = null;
    Quantity kpiQuantity = null;
    // The loop does not stop at the first match, so when several entries match the same supplier,
    // the last one wins. The KPI values are taken only when the KPI has a last price per unit.
    for (Supplier supplier : qdsResource.getSuppliers()) {
      if (supplier.getSupplier() != null && supplier.getSupplier().getID().equals(m_supplier.getID())) {
        pricePerUnit = supplier.getPricePerUnit();
        qty = supplier.getUnit();
        SupplierKPI kpi = supplier.getKpi();
        if (kpi != null && kpi.getLastPricePerUnit() != null) {
          kpiPricePerUnit = kpi.getLastPricePerUnit();
          kpiQuantity = kpi.getLastQuantity();
        }
      }
    }

    // The supplier price is set both as the default and as a manual price, keeping the line item's
    // gross/net flag, where a null flag counts as net.
    if (pricePerUnit != null) {
      lineItem.setDefaultFor("pricePerUnit", pricePerUnit);
      lineItem.setManualPricePerUnit(pricePerUnit, Boolean.TRUE.equals(lineItem.getPriceIsGross()));
      if (qty != null) {
        UnitOfMeasure uom = qty.getUnit();
        // A non-mass unit keeps the supplier's pack size, for example 12 pieces gives a default of
        // 12 pieces; a mass unit such as 2.5 kg becomes 0 kg, so a weight must be entered
        // explicitly.
        if (!(uom instanceof UnitOfMass)) {
          lineItem.setDefaultFor("quantity", qty, false);
        } else {
          lineItem.setDefaultFor("quantity", new Quantity(uom, FixedPoint6.fromInt(0)), false);
        }
      }
    }
    
    // The KPI price is used only when the supplier price above did not give the line item a price
    // per unit; the quantity rule for mass units is the same.
    if (lineItem.getPricePerUnit() == null && kpiPricePerUnit != null) {
      lineItem.setDefaultFor("pricePerUnit", kpiPricePerUnit);
      lineItem.setManualPricePerUnit(kpiPricePerUnit, Boolean.TRUE.equals(lineItem.getPriceIsGross()));
      if (kpiQuantity != null) {
        UnitOfMeasure uom = kpiQuantity.getUnit();
        if (!(uom instanceof UnitOfMass)) {
          lineItem.setDefaultFor("quantity", kpiQuantity, false);
        } else {
          lineItem.setDefaultFor("quantity", new Quantity(uom, FixedPoint6.fromInt(0)), false);
        }
      }
    }

    return lineItem;
  }

  /**
   * Purchase returns get no action delegate, so their header cannot be activated; for other types,
   * tapping the header calls `onTapHeader` only when the order has line items.
   */
  @Override
  protected void updateHeader() {
   
    HeaderArea headerArea = getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);
    Header<Order> header = new Header<>();
    header.size = HeaderSize.FLEXIBLE;
    header.value = Bindings.bind(m_data.data, "order.pdo");
    if (m_orderType != OrderType.PURCHASE_CREDIT_MEMO) {
      header.actionDelegate = new HeaderActionDelegate<Header<Order>, Order>()
      {
        @Override public boolean canActivateHeaderValue(Header<Order> header, Order value) {
          return hasLineItems();
        }

        @Override public void handleHeaderValueActivation(Header<Order> header, Order value) {
          N4PurchasingOrderViewController.this.onTapHeader();
        }

      };
    }
        
    header.delegate = new HeaderDelegate<Header<Order>, Order>()
    {
      @Override
      public TemplateConfig<Order> getTemplateConfigForValue(Header<Order> header, Order value) {
        OrderType type = value.getType();
        // A transient order is always shown as planned, whatever status its PDO carries; this
        // chooses between the draft and active purchase order templates.
        boolean isTransient = getOrder().getPdo().getObjectState() == ObjectState.TRANSIENT;
        JobStatusType uiStatusType = isTransient ? JobStatusType.PLANNED :
                                                   StatusHelper.toStatusType(getOrder().getPdo().getStatus());
        // The template follows the type of the header value; a purchase order with status PLANNED
        // gets the draft template, any other status the active one, and an unknown type gets the
        // generic template.
        switch (type) {
          case PURCHASE_ESTIMATE:
            return new TemplateConfig<>("RequestForQuoteHeader");
          case PURCHASE_CREDIT_MEMO:
            return new TemplateConfig<>("PurchaseReturnHeader");
          case PURCHASE_ORDER:
            if (uiStatusType == JobStatusType.PLANNED) {
              return new TemplateConfig<>("PurchaseOrderHeader_Draft");
            } else {
              return new TemplateConfig<>("PurchaseOrderHeader_Active");
            }
            
          default:
            return new TemplateConfig<>("PurchaseOrderHeader");
        }
        
        
      }
    };

    
    headerArea.setHeader(header);
  }

  @Override
  protected void updatePrimaryActionState() {
    // Enable the primary action only when the order has at least one line item, an invoice address and...

    final Order pdo = getOrder().getPdo();
    // Returns early until `createFooterToolbar` has created the primary action.
    if (pdo == null || m_primaryAction == null) {
      return;
    }
    
    final OrderType orderType = pdo.getType();
    // At least one root line item and an invoice address are always required.
    boolean enabled = getOrder().getRootLineItems().size() > 0 && pdo.getInvoiceAddress() != null;

    if (enabled) {
      // ... a delivery address, unless this is a purchase return without any item that comes back
      boolean deliverAddressRequired = orderType != OrderType.PURCHASE_CREDIT_MEMO;
      // For a purchase return, a delivery address becomes required as soon as any root
      // credit-request, repair or replacement item has a RETURN option. For example, a return with
      // one repair item that has a RETURN option stays disabled until a delivery address is set.
      if (!deliverAddressRequired) {
        for (LineItemCDO li : getOrder().getRootLineItems()) {
          switch (li.getPdo().getType()) {
          case CREDIT_REQUEST:
          case REPAIR:
          case REPLACEMENT:
            for (LineItemCDO option : li.getOptions()) {
              if (option.getPdo().getType() == LineItemType.RETURN) {
                deliverAddressRequired = true;
                break;
              }
            }
            break;
          default:
            break;
          }
          // Ends the scan at the first item that needs a delivery address, since one is enough.
          if (deliverAddressRequired) {
            break;
          }
        }
      }

      if (deliverAddressRequired && pdo.getDeliveryAddress() == null) {
        enabled = false;
      }
    }

    // The enabled state is only set when it changes.
    if (enabled != m_primaryAction.isEnabled()) {
      m_primaryAction.setEnabled(enabled);
    }
  }

  @Override
  public Toolbar createToolbar() {
    Order order = getOrder().getPdo();
    JobStatusType uiOrderStatus = StatusHelper.toStatusType(order.getStatus());
    // The toolbar is only offered while the order is still PLANNED; in any other status this
    // returns null and no toolbar is shown.
    if (uiOrderStatus != JobStatusType.PLANNED) {
      return null;
    }
    List<AbstractToolbarComponent> leftComponents = new ArrayList<>();
    List<AbstractToolbarComponent> rightComponents = new ArrayList<>();

    // Invoicing address...
    N4AddressSelectionInputField invoicingAddressField = new N4AddressSelectionInputField(getAction(),
                                                                                          null,
                                                                                          null,
                                                                                          m_orgContact,
                                                                                          AddressUseFor.INVOICES, 
                                                                                          m_orgContact);    
    // Two-way binding writes the chosen invoice address straight into the order PDO, which is what
    // `updatePrimaryActionState` checks.
    invoicingAddressField.binding = Bindings.bidiBind(order, "invoiceAddress");

    N4InputFieldComponent invoicingComponent = new N4InputFieldComponent();
    invoicingComponent.inputField = invoicingAddressField;
    invoicingComponent.label = invoicingAddressField.label;
    invoicingComponent.icon = invoicingAddressField.labelIcon;
    invoicingComponent.inputSize = ItemSize5.M;
    leftComponents.add(invoicingComponent);

    // Delivery address (optional)
    N4AddressSelectionInputField deliveryAddressField = new N4AddressSelectionInputField(getAction(), 
                                                                                          null,
                                                                                          null,
                                                                                          m_orgContact,
                                                                                          AddressUseFor.SHIPPING, 
                                                                                          null
                                                                                         );
    // The delivery address uses the company's shipping addresses and, unlike the invoice field,
    // passes null as the last argument.
    deliveryAddressField.binding = Bindings.bidiBind(order, "deliveryAddress");

    N4InputFieldComponent deliveryComponent = new N4InputFieldComponent();
    deliveryComponent.inputField = deliveryAddressField;
    deliveryComponent.label = deliveryAddressField.label;
    deliveryComponent.icon = deliveryAddressField.labelIcon;
    deliveryComponent.inputSize = ItemSize5.M;
    leftComponents.add(deliveryComponent);


    // Payment terms are bound to the order's `paymentOptions`; the last argument is true only for
    // purchase orders.
    N4RegisterPaymentTermsInputComponent paymentTermsField = new N4RegisterPaymentTermsInputComponent(m_orderSingleton, 
                                                                                       "paymentOptions", 
                                                                                       order, 
                                                                                       order.getType() == OrderType.PURCHASE_ORDER);
    paymentTermsField.label = I18N
        .translate("n4.applications.enforePOS.ordermanagment.purchasingOrderViewController.toolbar.paymentTermsComponent.label");
    paymentTermsField.callToAction = I18N
        .translate("n4.applications.enforePOS.ordermanagment.purchasingOrderViewController.toolbar.paymentTermsComponent.callToAction");
    paymentTermsField.prompt = I18N
        .translate("n4.applications.enforePOS.ordermanagment.purchasingOrderViewController.toolbar.paymentTermsComponent.prompt");
    paymentTermsField.labelIcon = "paymentterms";
    N4InputFieldComponent paymentTermsComponent = new N4InputFieldComponent();
    paymentTermsComponent.inputField = paymentTermsField;
    paymentTermsComponent.label = paymentTermsField.label;
    paymentTermsComponent.icon = paymentTermsField.labelIcon;
    paymentTermsComponent.inputSize = ItemSize5.M;
    rightComponents.add(paymentTermsComponent);

    DateInputField dueDate = new DateInputField();
    // Estimates reuse the invoicing controller's labels for the due date; all other purchase types
    // use the purchasing labels.
    if (order.getType() == OrderType.PURCHASE_ESTIMATE) {
      dueDate.label = I18N
          .translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.validityField.label");
      dueDate.callToAction = I18N
          .translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.validityField.callToAction");
      dueDate.prompt = I18N
          .translate("n4.applications.enforePOS.ordermanagment.invoicingOrderViewController.toolbar.validityField.prompt");
    } else {
      dueDate.label = I18N
          .translate("n4.applications.enforePOS.ordermanagment.purchasingOrderViewController.toolbar.validityField.label");
      dueDate.callToAction = I18N
          .translate("n4.applications.enforePOS.ordermanagment.purchasingOrderViewController.toolbar.validityField.callToAction");
      dueDate.prompt = I18N
          .translate("n4.applications.enforePOS.ordermanagment.purchasingOrderViewController.toolbar.validityField.prompt");
    }
    dueDate.labelIcon = "duedate";
    // The due date is stored as a DateTime on the order but edited as a date, through a converting
    // binding.
    dueDate.binding = BindingsHelper.dateTime2DateBinding(order, "dueDate");

    N4InputFieldComponent dueDateComponent = new N4InputFieldComponent();
    dueDateComponent.inputField = dueDate;
    dueDateComponent.label = dueDate.label;
    dueDateComponent.icon = dueDate.labelIcon;
    dueDateComponent.inputSize = ItemSize5.M;
    rightComponents.add(dueDateComponent);

    // Invoice and delivery addresses go in the left group and payment terms and due date in the
    // right group, with a spacer pushing the two groups apart.
    Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
                                  new ToolbarComponentGroup(leftComponents.toArray(new AbstractToolbarComponent[leftComponents.size()])), 
                                  new ToolbarSpacer(), 
                                  new ToolbarComponentGroup(rightComponents.toArray(new AbstractToolbarComponent[rightComponents.size()])) });
    return toolbar;
  }

  // ==============================================================================================
  // Privates
  // ==============================================================================================
  private Promise<Void, ?> validateOrder() {
    // Every line item that has neither a price per unit nor a price info amount adds one
    // translated message naming that item.
    List<String> failures = new ArrayList<>();
    // validate all line items of the order have price
    for (LineItemCDO lineItem : getOrder().getLineItems()) {
      if (lineItem.getPricePerUnit() == null && lineItem.getPdo().getPriceInfo().getAmount() == null) {
        failures
                .add(I18N.translateWithParams("n4.applications.enforePOS.ordermanagement.orderContentController.constraints.priceRequireForLineItem",
                        I18N.asParameterMap("name", lineItem.getPdo().getName())));
      }

    }
    // Messages are joined with the standard collection separator; for example, items "Bolt" and
    // "Nut" without prices give one failure text holding the Bolt message, the separator, then the
    // Nut message.
    if (failures.size() > 0) {
      StringBuilder error = new StringBuilder();

      for (String errorMsg : failures) {
        if (error.length() > 0) {
          error.append(I18N.translate("n4.stdlib.defaultstringrepresentations.collection.separator"));
        }
        error.append(errorMsg);
      }
      return Promise.failure(new AsyncFailureInfo(error.toString()));
    }

    // A successful promise lets the record action go on to persist the order.
    return Promise.success(null);
  }

  private TextButtonAction createRecordAction(OrderType orderType) {

    final TextButtonAction recordAction = new TextButtonAction();
    final Order orderPDO = getOrder().getPdo();

    // Captured when the action is created, not when it is triggered; the print step and the
    // expense anticipation below use this value.
    final boolean isEditingDraft = StatusHelper.toStatusType(orderPDO.getStatus()) == JobStatusType.PLANNED;

    String title = null;
    if (orderType != null) {
      switch (orderType) {
        case PURCHASE_ESTIMATE:
          title = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issuePurchaseOffer.label");
          break;
        case PURCHASE_CREDIT_MEMO:
          title = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issuePurchaseReturn.label");
          break;
        default:
          // Purchase orders and other types show a marketplace-specific label in draft when the
          // supplier role has a marketplace ID, a normal issue label otherwise, and an expense
          // label once no longer a draft. A null order type falls through to the generic record
          // label.
          if (isEditingDraft) {
            // check if this is a marketplace supplier...
            SupplierRole role = m_supplierContact.getSupplierRole();
            if (role != null && role.getMarketplaceID() != null) {
              title = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issueMarketplacePurchaseOrder.label");
            } else {
              title = I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.issuePurchaseOrder.label");
            }

          } else {
            title = I18N.translate("Issue Expense");
          }

          break;
      }
    }
    recordAction.label = title != null ? title : I18N.translate("n4.applications.enforePOS.ordermanagement.orderContentController.toolbar.action.record.label");
    recordAction.type = ActionType.PRIMARY;
    recordAction.onTriggered.add(r -> {

      // Before saving a purchase return, its receipt tracking is set to whether any non-cancelled
      // line item is a repair or a replacement; the flag is written only when it differs, with
      // null counting as false.
      if (orderPDO.getType() == OrderType.PURCHASE_CREDIT_MEMO) {
        boolean hasRepairItems = false;
        for (LineItemCDO li : getOrder().getLineItems()) {
          if (li.isCancelled()) {
            continue;
          }
          LineItemType lineItemType = li.getPdo().getType();
          if (lineItemType == LineItemType.REPAIR || lineItemType == LineItemType.REPLACEMENT) {
            hasRepairItems = true;
            break;
          }
        }
        if (hasRepairItems != Boolean.TRUE.equals(orderPDO.getTrackPurchaseReturnReceipt())) {
          orderPDO.setTrackPurchaseReturnReceipt(hasRepairItems);
        }
      }

      // Validation runs first; the order is persisted only if every line item has a price. A
      // validation failure stops the chain, so the controller stays open.
      Promise<Void, ?> validatePromise = asyncUI.execute(() -> {
        return validateOrder().then(v -> {
          return persistOrderDirect(true);
        }, Promise.emptyFailureHandler());
      }, null);

      validatePromise.then(firstChainResult -> {
        if (isEditingDraft) {
          // After persisting a draft, referenced expense and expense refund objects are fetched
          // and passed to `PersistenceCoordinator.anticipate`; these calls are not awaited by the
          // print step.
          for (Reference ref : orderPDO.getReferences()) {
            if (ref.getKey().equals(ReferenceKey.EXPENSE) || ref.getKey().equals(ReferenceKey.EXPENSE_REFUND)) {
              ref.getRef().getOrFetchObject().then(resolvedRef -> {
                PersistenceCoordinator.anticipate(resolvedRef, true);
                return null;
              }, Promise.emptyFailureHandler());
            }
          }
        }

        Promise<Void, ?> nextChainResult = asyncUI.execute(() -> {
          Promise<Void, ?> printPromise;
          // Printing is offered only when a draft is issued; each purchase type has its own print
          // check, and other types or non-drafts resolve at once.
          if (isEditingDraft) {
            switch (orderPDO.getType()) {
              case PURCHASE_ESTIMATE:
                printPromise = DocumentDistributionHelper.checkPrintPurchaseRFQ(orderPDO).then(v -> {
                  return null;
                }, Promise.emptyFailureHandler());
                break;
              case PURCHASE_ORDER:
                printPromise = DocumentDistributionHelper.checkPrintPurchaseOrder(orderPDO).then(v -> {
                  return null;
                }, Promise.emptyFailureHandler());
                break;
              case PURCHASE_CREDIT_MEMO:
                printPromise = DocumentDistributionHelper.checkPrintPurchaseClaim(orderPDO).then(v -> {
                  return null;
                }, Promise.emptyFailureHandler());
                break;
              default:
                printPromise = Promise.when(null);
            }
          } else {
            printPromise = Promise.when(null);
          }
          return printPromise;
        }, null);
        
        // The controller is popped whether the print step succeeds or fails.
        return nextChainResult.then(v -> {
          popController();
          return null;
        }, v -> {
          popController();
          return null;
        });
      }, Promise.emptyFailureHandler());
    });
    return recordAction;
  }

  @Override
  protected Toolbar createFooterToolbar() {
    // A transient order counts as planned. A pending order that is fully invoiced gets no footer
    // at all.
    boolean isTransient = getOrder().getPdo().getObjectState() == ObjectState.TRANSIENT;
    JobStatusType uiStatusType = isTransient ? JobStatusType.PLANNED :
                                               getOrder().getPdo().getStatus().getType();
    if (uiStatusType == JobStatusType.PENDING && getOrder().isFullyInvoiced()) {
      return null;
    }
    
    TextButtonActionComponent leftGroup = new TextButtonActionComponent();
    leftGroup.actionSize = ItemSize3.S;
    leftGroup.size = ComponentSize.CONTENT;
    TextButtonActionComponent rightGroup = new TextButtonActionComponent();
    rightGroup.actionSize = ItemSize3.L;
    rightGroup.size = ComponentSize.CONTENT;
    
    // The primary action must exist before `updatePrimaryActionState` runs, because that method
    // returns early while it is null.
    m_primaryAction = createRecordAction(m_orderType);
    updatePrimaryActionState();
    TextButtonAction saveAction = createSaveAction(isTransient);
    // New orders show save on the left and the record action on the right; saved orders show
    // cancel on the left and both save and record on the right.
    if (isTransient) { 
      leftGroup.actions = new TextButtonAction[] { saveAction };
      rightGroup.actions = new TextButtonAction[] { m_primaryAction };
    } else {
      leftGroup.actions = new TextButtonAction[] { createCancelAction() };
      rightGroup.actions = new TextButtonAction[] { saveAction, m_primaryAction };
    }
    
    // A spacer between the two groups aligns them to the left and to the right
    Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(leftGroup), new ToolbarSpacer(), new ToolbarComponentGroup(rightGroup) });
    return toolbar;
  }

  @Override
  public TemplateConfig<LineItemCDO> getTemplateConfigForItem(CollectionContent<LineItemCDO> content, LineItemCDO item, CollectionTemplateUseCase useCase) {
    
    // Line item templates follow the captured order type: returns, estimates and purchase orders
    // each have their own, and any other type uses the superclass template.
    if (m_orderType == OrderType.PURCHASE_CREDIT_MEMO) {
      return new TemplateConfig<>("PurchaseReturnLineItem");
    }
    if (m_orderType == OrderType.PURCHASE_ESTIMATE) {
      return new TemplateConfig<>("RFQLineItem");
    }
    if (m_orderType == OrderType.PURCHASE_ORDER) {
      return new TemplateConfig<>("PurchaseOrderLineItem");
    }
    
    return super.getTemplateConfigForItem(content, item, useCase);
  }
}
