package n4.applications.enforePOS.register.controller;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.GoodsDelivery;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceProcessingConfiguration;
import com.n4.framework.metacompany.resources.StockTakingCountStatus;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.settings.SettingValue;
import com.n4.framework.model.settings.SettingValues;
import com.n4.framework.ui.controller.N4SwitchUserViewController;
import com.n4.framework.ui.controller.barcode.N4RegisterBarcodeScannerHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class N4RegisterOrderViewController
extends N4AbstractRegisterOrderViewController
implements ChangeListener,
    EventDelegateHandler<ActionItem>,
    N4RegisterBarcodeScannerHandler.BarcodeDetectedHandler {

  /**
   * Null until a delivery is first confirmed. After that it is the template for later delivery
   * line items.
   */
  private GoodsDelivery m_defaultDelivery;

  /**
   * Storage location lookup, first non-null wins: the line item's own location, then the order's,
   * then the assembly location's first used storage location or its service location's one, then
   * the location of an internal sales channel, and last the order defaults for "storageLocation".
   * It resolves with null when none applies.
   */
  private final Promise<PDORef<StorageLocation>, ?> getStorageLocationForLineItem(LineItem lineItem) {
    PDORef<StorageLocation> lineItemStorageLocation = lineItem.getStorageLocation();
    if (lineItemStorageLocation != null) {
      return Promise.when(lineItemStorageLocation);
    }
    final PDORef<StorageLocation> orderStorageLocation = m_data.data.getOrder().getPdo().getStorageLocation();
    if (orderStorageLocation != null) {
      return Promise.when(orderStorageLocation);
    }
    final PDORef<AssemblyLocation> assemblyLocationRef = lineItem.getAssemblyLocation();
    return (assemblyLocationRef != null
        ? assemblyLocationRef.getOrFetchObject()
        .then(assemblyLocation -> {
          final PDORef<StorageLocation> aResult = assemblyLocation.getUsedStorageLocations().getFirstValue();
          if (aResult != null) {
            return aResult;
          }
          final PDORef<ServiceLocation> serviceLocationRef = assemblyLocation.getServiceLocation();
          if (serviceLocationRef != null) {
            return getStorageLocationFromServiceLocation(serviceLocationRef);
          } else {
            return null;
          }
        }, Promise.emptyFailureHandler())
        : Promise.<PDORef<StorageLocation>>when(null))
        .then(aResult -> {
          if (aResult != null) {
            return aResult;
          }
          return (m_data.salesChannel instanceof InternalSalesChannel
              ? getStorageLocationFromServiceLocation(((InternalSalesChannel)m_data.salesChannel).getLocation())
              : Promise.<PDORef<StorageLocation>>when(null))
              .then(oResult -> {
                if (oResult != null) {
                  return oResult;
                }
                return (m_data.storageLocationDefaultSettingValues == null
                    ? Order.getDefaults()
                    .then(aoDefaults -> {
                      for(SettingValues value : ((OrgObjectDefaults)aoDefaults.primaryResult).getDefaults()) {
                        if ("storageLocation".equals(value.getName())) {
                          m_data.storageLocationDefaultSettingValues = value.getValues();
                          return m_data.storageLocationDefaultSettingValues;
                        }
                      }
                      // Caching an empty list when no "storageLocation" default exists keeps later
                      // calls from fetching the defaults again. Any non-null list in the cache
                      // skips the fetch.
                      m_data.storageLocationDefaultSettingValues = new DataList<>();
                      return m_data.storageLocationDefaultSettingValues;
                    }, Promise.emptyFailureHandler())
                    : Promise.when(m_data.storageLocationDefaultSettingValues))
                    .then(values -> {
                      final SalesOrderType salesOrderType = m_data.data.getOrder().getPdo().getSalesOrderType();
                      final String salesOrderTypeContext = (salesOrderType == null ? null : ("SALES_ORDER_"+salesOrderType.name()));
                      SettingValue noneContextValue = null;
                      // A value whose SUBTYPE context equals "SALES_ORDER_" plus the sales order
                      // type name returns at once. A value with an empty context is only kept as a
                      // fallback, and when several exist the last one wins. Without a sales order
                      // type only the fallback can match.
                      for (SettingValue value : values) {
                        if (value.getContext().size() == 0) {
                          noneContextValue = value;
                        } else if (salesOrderTypeContext != null) {
                          final String context = (String)value.getContext().get("SUBTYPE");
                          if (context != null && context.equals(salesOrderTypeContext)) {
                            return value.getValue();
                          }
                        }
                      }
                      return (noneContextValue != null
                          ? noneContextValue.getValue()
                          : null);
                    }, Promise.emptyFailureHandler());
              }, Promise.emptyFailureHandler());
        }, Promise.emptyFailureHandler());
  }

  @Override
  protected Promise<Void, ?> checkAddLineItem(LineItemCDO lineItemCdo) {
    // Checks before adding a resource line item:
    // - quantity based resources: stock taking state and required responsible
    // - services: required service provider
    final LineItem lineItem = lineItemCdo.getPdo();
    if (lineItem.getType() == LineItemType.RESOURCE) {
      final PDORef rRef = lineItem.getResource();
      return m_data.resourceCache
          .getResource(rRef)
          .then(new N4UIControllerPromiseSuccessHandler<>(this, resource -> {
            if (resource instanceof QuantityBasedResource) {
              final QuantityBasedResource qbr = (QuantityBasedResource)resource;
              // The stocktaking check runs first, and the responsible check only runs if it
              // succeeds.
              return checkQBROnTrackInventory(lineItem, qbr)
                  .then(aVoid -> checkQBROnRequireResponsibleForProductLineItems(lineItem, qbr), Promise.<Void>emptyFailureHandler());
            } else if (resource instanceof Service) {
              final ServiceProcessingConfiguration processingConfig = m_data.serviceLocation.getServiceProcessingConfiguration();
              if (processingConfig != null) {
                // The provider prompt applies only when one is required and the line item has
                // none. The current staff member is taken when configured, otherwise the user
                // picks in a popup.
                if (Boolean.TRUE.equals(processingConfig.getRequireServiceProvider()) && lineItem.getResponsibleContact() == null) {
                  final N4DefaultUserConfig config = N4Factory.getInstance().getUserConfig();
                  if (Boolean.TRUE.equals(processingConfig.getCurrentStaffMemberIsDefaultServiceProvider())) {
                    return config.getCurrentStaff().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, staff -> {
                      lineItem.setResponsibleContact(ContactsHelper.getContactRefForCurrentOrganization(staff));
                      return null;
                    }), Promise.<Void>emptyFailureHandler());
                  } else {
                    return selectResponsible(lineItem, null, false);
                  }
                }
              }
            }
            // Other resource types, and services with no provider requirement, pass without
            // change.
            return null;
          }), Promise.<Void>emptyFailureHandler());
    }
    // Line items other than resources need no checks.
    return Promise.when(null);
  }

  private Promise<Void, ?> selectResponsible(final LineItem lineItem, final String noResponsibleLabel, final boolean showSetForAllLineItemsButton) {
    return new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
      @Override
      public void execute(final Promise<Void, Object> promise, final Promise.PromiseFunction<Void> resolve, final Promise.PromiseFunction<Object> reject) {
        BiConsumer<ContactRef, Boolean> success = new BiConsumer<ContactRef, Boolean>() {
          @Override
          public void accept(ContactRef contactRef, Boolean aBoolean) {
            if (contactRef == null) {
              reject.call(new NoDisplayAsyncFailureInfo());
            }
            lineItem.setResponsibleContact(contactRef);
            // "Set for all" copies the chosen responsible to every root line item that is not
            // cancelled. Product line items only take it when their type allows a responsible.
            // Services only take it when the choice is not the staff member for unassigned
            // revenue.
            if (Boolean.TRUE.equals(aBoolean)) {
              DORef contactObjRef = contactRef.getContactObjRef();
              // An IDORef is reduced to its base reference so the comparison with the cached
              // unassigned-revenue staff matches either form.
              contactObjRef = (contactObjRef instanceof IDORef ? ((IDORef) contactObjRef).getBaseReference() : contactObjRef);
              boolean isNotUnassignedRevenue =
                  !CompareHelper.looseEqualsDOOrRef(contactObjRef, ContactsHelper.getCachedStaffForUnassignedRevenue());

              m_data.data.getOrder().getRootLineItems().forEach(lineItemCDO -> {
                final LineItem l = lineItemCDO.getPdo();
                // Don't fill responsible for canceled line items
                if (JobStatusType.CANCELLED == StatusHelper.toStatusType(l.getStatus()))
                  return;

                final Resource r = lineItemCDO.getResource();
                if (r instanceof QuantityBasedResource) {
                  if (isQBROnResponsibleAllowed((QuantityBasedResource)r)) {
                    l.setResponsibleContact(contactRef);
                  }
                } else if (isNotUnassignedRevenue && (r instanceof Service)) {
                  l.setResponsibleContact(contactRef);
                }
              });
            }
            resolve.call(null);
          }
        };
        // The promise settles only through the popup's callback, so the caller waits until the
        // user picks. The popup is scheduled on the UI thread with no delay.
        N4UISyncWithUIThread.syncDelayedWithUIThread(
            N4RegisterOrderViewController.this,
            0L,
            () -> {
              final N4SwitchUserViewController slvc = new N4SwitchUserViewController(
                  false, lineItem.getResponsibleContact(), noResponsibleLabel, showSetForAllLineItemsButton, success
              );
              getAction()
                  .impl_getNavigation().impl_presentInternalPopup(slvc, LayerSize.M, false);
            });
      }
    });
  }

  /**
   * This only runs for resources with inventory tracking and at least one storage location. Only
   * the storage location resolved for the line item is checked.
   */
  private Promise<Void, ?> checkQBROnTrackInventory(final LineItem lineItem, final QuantityBasedResource tgtResource) {
    if (!Boolean.TRUE.equals(tgtResource.getTrackInventory())) {
      return Promise.success(null);
    }
    final DataSetWithDefaults<ResourceStorageLocation> locations = tgtResource.getStorageLocations();
    if (locations.size() == 0) {
      return Promise.success(null);
    }
    return getStorageLocationForLineItem(lineItem)
        .then(storageLocation -> {
          if (storageLocation != null) {
            for(ResourceStorageLocation rsl : locations) {
              if (CompareHelper.looseEqualsDOOrRef(rsl.getLocation(), storageLocation)) {
                // Refresh resource
                return m_data.resourceCache.refreshResource(tgtResource).then(resource -> {
                  // Check for stocktaking status
                  QuantityBasedResource refreshedResource = (QuantityBasedResource) resource;
                  for(ResourceStorageLocation refreshedRsl : refreshedResource.getStorageLocations()) {
                    if (CompareHelper.looseEqualsDOOrRef(refreshedRsl.getLocation(), storageLocation)) {
                      StockTakingCountStatus countStatus = refreshedRsl.getCountStatus();
                      // Adding fails with a translated message while this location is pending or
                      // counted but not reconciled. Other statuses, and locations not held by the
                      // resource, pass.
                      if (countStatus == StockTakingCountStatus.PENDING || countStatus == StockTakingCountStatus.COUNTED_UNRECONCILED) {
                        return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.addLineItem.message.inStockTaking")));
                      }
                    }
                  }
                  return null;
                }, Promise.<Void>emptyFailureHandler());
              }
            }
          }
          return null;
        }, Promise.<Void>emptyFailureHandler());
  }

  /**
   * Escrow, voucher and gift card items never get a responsible. Any other type, and a missing
   * type, allows one.
   */
  private static boolean isQBROnResponsibleAllowed(final QuantityBasedResource qbr) {
    final QuantityBasedResourceType qbrType = qbr.getType();
    if (qbrType != null) {
      switch (qbrType) {
        case ESCROW:
        case ESCROW_OUT:
        case CATEGORY_VOUCHER:
        case PRODUCT_VOUCHER:
        case GIFT_CARD:
          return false;
        default:
          break;
      }
    }
    return true;
  }

  private Promise<Void, ?> checkQBROnRequireResponsibleForProductLineItems(final LineItem lineItem, final QuantityBasedResource qbr) {
    final ServiceLocation serviceLocation = m_data.serviceLocation;
    // A responsible is only required when the service location asks for it. Otherwise, and for
    // types that cannot have a responsible, this resolves with no change.
    if (serviceLocation != null &&
        Boolean.TRUE.equals(serviceLocation.getRequireResponsibleForProductLineItems())) {
      if (!isQBROnResponsibleAllowed(qbr)) {
        return Promise.success(null);
      }
      if (Boolean.TRUE.equals(serviceLocation.getCurrentStaffMemberIsDefaultResponsibleForProductLineItems())) {
        final N4DefaultUserConfig config = N4Factory.getInstance().getUserConfig();
        return config.getCurrentStaff().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, staff -> {
          lineItem.setResponsibleContact(ContactsHelper.getContactRefForCurrentOrganization(staff));
          return null;
        }), Promise.<Void>emptyFailureHandler());
      } else {
        // The popup offers the "none" option only when the service location enables unassigned
        // revenue for product line items.
        return selectResponsible(lineItem,
            (Boolean.TRUE.equals(serviceLocation.getEnableUnassignedRevenueForProductLineItems()) ? m_data.lineItemUnassignedRevenueNoneOption : null),
            false);
      }
    }
    return Promise.success(null);
  }

  private Promise<Void, ?> updateCustomerFromContactRef(ContactRef cr) {
    if (cr != null && cr.getContactObjRef() != null) {
      return cr.getContactObjRef().getOrFetchObject().then(new N4UIControllerPromiseSuccessHandler<>(this, contact -> {
        final Order order = m_data.data.getOrder().getPdo();
        // An existing customer is never replaced. A contact that is neither individual nor
        // organization produces an entity ref from two nulls.
        if (!hasEntity(order)) {
          final IndividualContact individual;
          final OrganizationContact organization;
          if (contact instanceof IndividualContact) {
            organization = null;
            individual = (IndividualContact)contact;
          } else if (contact instanceof OrganizationContact) {
            organization = (OrganizationContact)contact;
            individual = null;
          } else {
            organization = null;
            individual = null;
          }
          order.setEntity(ContactsHelper.createEntityRef(individual, organization, false));
          requestHeaderUpdate();
          // The header and the order update are only triggered when the customer actually changed.
          m_data.startOrderUpdate();
        }
        return null;
      }), Promise.<Void>emptyFailureHandler());
    }
    return Promise.when(null);
  }

  private Promise<Void, ?> configureLineItemForDelivery(final LineItemCDO lineItem, final Function<Boolean, Promise<Void, ?>> callback) {
    final OrderCDO order = m_data.data.getOrder();
    final Order orderPdo = order.getPdo();
    // Mark the line item as take-away
    if (orderPdo.getDeliveryType() == DeliveryType.INHOUSE_CONSUMPTION || lineItem.getPdo().getIsTakeAway() == Boolean.FALSE) {
      lineItem.getPdo().setIsTakeAway(true);
    }

    // Prepare the delivery object for the editor
    final boolean hasDefaultsSet = (m_defaultDelivery != null);
    final boolean hasEntity = hasEntity(orderPdo);

    // The editor works on a clone of the remembered delivery, so editing or cancelling does not
    // change the default. With no default and no customer the editor gets null.
    final GoodsDelivery deliveryForEditor =
        (m_defaultDelivery != null
            ? (GoodsDelivery) m_defaultDelivery.cloneObject()
            : (hasEntity
                ? new GoodsDelivery()
                : null));
    final Promise<Void, ?> prepareDeliveryObject;
    // The delivery contact is prefilled only when no default delivery exists and the customer is
    // an individual. Organization customers leave it empty.
    if (!hasDefaultsSet && hasEntity) {
      final EntityRef customer = orderPdo.getEntity();
      @SuppressWarnings("unchecked")
      final PDORef<IndividualContact> customerICRef;
      if (customer instanceof IndividualEntityRef) {
        customerICRef = ((IndividualEntityRef) customer).getIndividualContact();
      } else {
        customerICRef = null;
      }

      if (customerICRef != null) {
        prepareDeliveryObject = asyncUI.execute(() -> customerICRef.getOrFetchObject().then(contact -> {
          deliveryForEditor.setDeliveryContact(ContactsHelper.getContactRef(contact, null));
          return null;
        }, Promise.<Void>emptyFailureHandler()), null);
      } else {
        prepareDeliveryObject = Promise.when(null);
      }
    } else {
      prepareDeliveryObject = Promise.when(null);
    }

    return prepareDeliveryObject.then(new N4UIControllerPromiseSuccessHandler<>(this, value -> {
      final N4RegisterDeliveryDetailsEditor editor =
          new N4RegisterDeliveryDetailsEditor(lineItem, deliveryForEditor);
      return getAction()
          .getNavigation().presentValueEditor(editor).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            final Promise<Void, ?> updatePromise;
            // Confirming switches the line item from pickup to delivery. It sets the current
            // service location and the first delivery assembly location of that service location.
            if (!result.wasCanceled) {
              if (lineItem.getPdo().getPickup() != null) {
                lineItem.getPdo().setPickup(null);
              }
              // Set sales type
              lineItem.getPdo().setSalesType(SalesType.DELIVERY);

              // assemblyLocation, servicelocation
              final ServiceLocationAndArea serviceLocActAreaRef = new ServiceLocationAndArea();
              serviceLocActAreaRef.setLocation(m_data.serviceLocation.getDOReference(false));

              lineItem.getPdo().getDelivery().setServiceLocation(serviceLocActAreaRef);
              lineItem.getPdo().setAssemblyLocation(m_data.serviceLocation.getDeliveryAssemblyLocations().getFirstValue());

              // Remember the delivery as default for following line items
              m_defaultDelivery = (GoodsDelivery) lineItem.getPdo().getDelivery().cloneObject();
              updateOptionsForSalesType(lineItem, order);

              // The customer may not be set yet
              if (!hasEntity(orderPdo)) {
                updatePromise = updateCustomerFromContactRef(lineItem.getPdo().getDelivery().getDeliveryContact());
              } else {
                updatePromise = Promise.when(null);
              }
            } else {
              updatePromise = Promise.when(null);
            }
            return updatePromise.then(new N4UIControllerPromiseSuccessHandler<>(this, aVoid -> {
              if (callback != null) {
                // The callback runs on both confirm and cancel, and receives true when the editor
                // was cancelled.
                return callback.apply(result.wasCanceled ? Boolean.TRUE : Boolean.FALSE);
              }
              return null;
            }), Promise.<Void>emptyFailureHandler());
          }), Promise.<Void>emptyFailureHandler());
    }), Promise.<Void>emptyFailureHandler());
  }


}
