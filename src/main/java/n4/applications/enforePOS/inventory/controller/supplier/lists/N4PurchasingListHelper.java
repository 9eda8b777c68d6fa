/*
 * Manages a purchasing smart list for one supplier: creating the list, adding or merging items,
 * finding matching items and turning the list into a purchase order. Items are stored as NFON JSON
 * strings in each smart list element's value and decoded through N4PurchasingListElementHelper on
 * every lookup. Adding an item first searches for a match by resource reference or supplier
 * product ID; a match has its quantity increased, otherwise a new element is inserted at the
 * start. Building an order imports catalog-only items as resources, fetches every resource
 * together with the supplier and register data, then fills a new purchase order and shows it in a
 * popup.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.marketplace.catalog.internal.inventory.CatalogProducts;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.OrderOriginType;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.jobs.purchasing.AbstractPurchasingListElement;
import com.n4.framework.metacompany.jobs.purchasing.CatalogEntryBasedPurchasingListElement;
import com.n4.framework.metacompany.jobs.purchasing.ResourceBasedPurchasingListElement;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4UIActionPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.ApplicationContainer;
import com.n4.framework.ui_api.app.Workflow;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.util.CompareHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

import n4.applications.enforePOS.action.inventory.N4PurchasingAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.ordermgmt.action.N4OrderAssemblyViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4PurchasingListHelper
{
    /**
     * Interval in milliseconds handed to addReloadingURI for the first identity image of each
     * resource placed on an order.
     */
    private static final long IMAGE_FAILURE_REFRESH = 300000L;   // 5 minutes
    
    /**
     * The create command must complete first because the add-locations command is obtained from
     * the created list in its result; the outcome is reduced to a Void promise.
     */
    public static Promise<Void,?> createPurchasingListForSupplier(SmartList purchasingList, PDORef<? extends ContactBase> supplier)
    {
        return CommandExecutor.executeCommand(purchasingList.getCreateSmartListCommand()).then(result -> {
            DataList supplierList = new DataList<>();  // The supplier is added to the new list as its location
            supplierList.push(supplier);
            return CommandExecutor.executeCommand(result.primaryResult.getAddMCLocationsCommand(supplierList)); 
        }, Promise.emptyFailureHandler()).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }
    
    /**
     * Resolves the list into resources, builds an unsaved purchase order with one line item per
     * resource and opens it for editing; the returned promise resolves once the popup is opened,
     * not when it closes.
     */
    public static Promise<Void,?> createPurchaseOrderFromList(SmartList purchasingList, PDORef<? extends ContactBase> supplier, ActionBase action, N4RegisterData registerData, N4ApplicationData appData)
    {
        // Keyed by resource ref string, so line items are added in sorted key order, and two list
        // items mapping to the same resource keep only the one stored last.
        Map<String, AbstractPurchasingListElement> idToPurchasingListElement = new TreeMap<>();
        List<PDORef<QuantityBasedResource>> existingResources = new ArrayList<>();
        List<Promise<?, ?>> catalogProductPromises = new ArrayList<>();
        for(SmartListElement purchasingListElement : purchasingList.getElements())
        {
            AbstractPurchasingListElement element = N4PurchasingListElementHelper.getElementFromSmartListElement(purchasingListElement);
            if(element instanceof ResourceBasedPurchasingListElement) {
                ResourceBasedPurchasingListElement resourceElement = (ResourceBasedPurchasingListElement)element;
                idToPurchasingListElement.put(resourceElement.getResource().getRef(), resourceElement);
                existingResources.add(resourceElement.getResource());
            } else if(element instanceof CatalogEntryBasedPurchasingListElement) {
                CatalogEntryBasedPurchasingListElement catalogElement = (CatalogEntryBasedPurchasingListElement)element;
                // Catalog-only items are imported as resources for this supplier; each import adds
                // its own map entry when it resolves, so the map is complete only after
                // Promise.all below.
                catalogProductPromises.add(CatalogProducts.importProductAsResource(catalogElement.getCatalogItemSupplierProductId(), supplier).then(importResult -> {
                    idToPurchasingListElement.put(importResult.primaryResult.getRef(), catalogElement);
                    return Promise.success(importResult.primaryResult);
                }, Promise.emptyFailureHandler()));
            }
        }
        // Runs after every import has finished, then fetches all resources, both existing and just
        // imported, in one multi-fetch keyed by their refs.
        Promise<?, ?> processAllResourcesPromise = Promise.all(catalogProductPromises).then(results -> MultiFetch.fetchObjects(idToPurchasingListElement.keySet().stream().map(id -> {
            MultiFetchObjectInfo info = new MultiFetchObjectInfo();
            info.setUri(id);
            return info;
        }).collect(DataList.toDataList())), Promise.emptyFailureHandler());
        
        // The order of these promises matters: the success handler reads the supplier at index 1
        // and the fetch result at index 2.
        List<Promise<?, ?>> dataPromises = new ArrayList<>();
        dataPromises.add(registerData.initRegisterData());
        dataPromises.add(supplier.getOrFetchObject());
        dataPromises.add(processAllResourcesPromise);
        
        return Promise.all(dataPromises).then(new N4UIActionPromiseSuccessHandler<>(action, supplierAndResources -> {
            OrderCDO newOrderCDO = new OrderCDO();
            Order newOrder = newOrderCDO.getPdo();
            newOrder.setType(OrderType.PURCHASE_ORDER);
            newOrder.setClassType(OrderClassType.PURCHASE);
            newOrder.setSalesOrderType(SalesOrderType.MOTO);
            newOrder.setDeviceAccount(registerData.applicationData.getDeviceAccountRef());
            newOrder.setDefaultFor("orderDate", new DateTime());
            newOrder.setDefaultFor("orderOrigin", OrderOriginType.UNSPECIFIED);
            newOrderCDO.setDefaultLineItemType(LineItemType.RESOURCE);
            
            // The supplier must be an individual or organization contact; any contact that is not
            // individual is cast to OrganizationContact.
            ContactBase supplier2 = (ContactBase) supplierAndResources.get(1);
            if(supplier2 instanceof IndividualContact)
                newOrder.setEntity(ContactsHelper.getIndividualEntityRef((IndividualContact)supplier2, null, null, null, false));
            else
                newOrder.setEntity(ContactsHelper.getOrganizationEntityRef((OrganizationContact)supplier2, null, null, false));
            // The fetch result maps each requested ref to its loaded resource, and is looked up
            // below with the same keys.
            DataMap<String, QuantityBasedResource> idToResourceMap = (DataMap<String, QuantityBasedResource>)((CommandResult) supplierAndResources.get(2)).primaryResult;
            for(String resourceID : idToPurchasingListElement.keySet()) {
                AbstractPurchasingListElement element = idToPurchasingListElement.get(resourceID);
                QuantityBasedResource resource = idToResourceMap.get(resourceID);
                // Items whose resource was not fetched are skipped, so they produce no line item.
                if(element != null && resource != null) {
                    // The list item's quantity and price per purchase unit replace those the line
                    // item takes from the resource.
                    LineItemCDO lineItemCDO = LineItemCDO.orderLineItemFromResource(resource,  null, Boolean.TRUE);
                    lineItemCDO.setQuantity(element.getQuantity());
                    lineItemCDO.setPricePerUnit(element.getPricePerPurchaseUnit());
                    newOrderCDO.addLineItem(lineItemCDO);
                    DataList<PDORef<Document>> images = resource.getIdentityImages();
                    if(images != null && images.size() > 0)
                        N4Factory.getInstance().getRuntimeConfig().addReloadingURI(images.get(0).getID(), IMAGE_FAILURE_REFRESH);  // Reload images that (may have previously) failed to load
                }
            }
            N4OrderAssemblyViewAction orderAction = new N4OrderAssemblyViewAction(newOrderCDO, appData, registerData, action);
            // Success and failure of the popup both run the same state check, so the workflow
            // switch depends only on whether the order was saved.
            orderAction.invokeAsPopup(LayerSize.XL, false).then(new N4UIActionPromiseSuccessHandler<>(action, param -> {
                checkAndHandleOrderState(newOrder);
                return null;
            }), new N4UIActionPromiseFailureHandler<>(action, param -> {
                checkAndHandleOrderState(newOrder);
                return null;
            }));
            return null;
        }), Promise.emptyFailureHandler());
    }
    private static void checkAndHandleOrderState(Order order)
    {
        if(order.getObjectState() == ObjectState.ACTIVE) // If the new order was saved, switch to the purchasing workflow
            ApplicationContainer.invokeWorkflow(new Workflow(N4PurchasingAction.ACTION_WORKFLOW_DEFAULT.workflow.identifier, order.getStatus()), null);
    }
    
    /**
     * Decodes every list element on each call and compares resource refs with CompareHelper;
     * returns one matching element, or null when none match.
     */
    public static SmartListElement findMatchingElement(PDORef<QuantityBasedResource> resourceRef, SmartList purchasingList)
    {
        Optional<SmartListElement> optionalElement = purchasingList.getElements().stream().filter(element -> {
            AbstractPurchasingListElement purchasingListElement = N4PurchasingListElementHelper.getElementFromSmartListElement(element);
            if(purchasingListElement instanceof ResourceBasedPurchasingListElement) {
                ResourceBasedPurchasingListElement resourceElem = (ResourceBasedPurchasingListElement)purchasingListElement;
                return CompareHelper.strictOrLooseEquals(resourceRef, resourceElem.getResource(), false);
            }
            return false;
        }).findAny();
        return optionalElement.isPresent() ? optionalElement.get() : null;
    }
    
    /**
     * catalogItemSupplierProductID must be non-null because equals is called on it; only
     * catalog-entry items can match.
     */
    public static SmartListElement findMatchingElement(String catalogItemSupplierProductID, SmartList purchasingList)
    {
        Optional<SmartListElement> optionalElement = purchasingList.getElements().stream().filter(element -> {
            AbstractPurchasingListElement purchasingListElement = N4PurchasingListElementHelper.getElementFromSmartListElement(element);
            if(purchasingListElement instanceof CatalogEntryBasedPurchasingListElement) {
                CatalogEntryBasedPurchasingListElement catalogElement = (CatalogEntryBasedPurchasingListElement)purchasingListElement;
                return catalogItemSupplierProductID.equals(catalogElement.getCatalogItemSupplierProductId());
            }
            return false;
        }).findAny();
        return optionalElement.isPresent() ? optionalElement.get() : null;
    }
    
    /**
     * Finds the element in purchasingList that refers to the same resource or supplier product ID
     * as the given element; returns null when the given element cannot be decoded.
     */
    public static SmartListElement findMatchingElement(SmartListElement purchasingListElement, SmartList purchasingList)
    {
        AbstractPurchasingListElement purchasingListElementObj = N4PurchasingListElementHelper.getElementFromSmartListElement(purchasingListElement);
        if(purchasingListElementObj instanceof ResourceBasedPurchasingListElement)
            return findMatchingElement(((ResourceBasedPurchasingListElement)purchasingListElementObj).getResource(), purchasingList);
        else if(purchasingListElementObj instanceof CatalogEntryBasedPurchasingListElement)
            return findMatchingElement(((CatalogEntryBasedPurchasingListElement)purchasingListElementObj).getCatalogItemSupplierProductId(), purchasingList);
        return null;
    }
    
    /**
     * For example, when the list already holds this product with quantity 2 and
     * quantityToAddOrAdjust is 3, the stored quantity becomes 5; otherwise a new item is inserted
     * at the start of the list.
     */
    public static Promise<?, ?> addOrUpdateElement(SmartList purchasingList, SingleSupplierCatalogEntry catalogEntry, Quantity<?> quantityToAddOrAdjust)
    {
        SmartListElement existingElement = findMatchingElement(catalogEntry.getSupplierProductId(), purchasingList);
        if(existingElement == null) {
            AbstractPurchasingListElement listElement = N4PurchasingListElementHelper.createListElement(catalogEntry, quantityToAddOrAdjust);
            StringOrRef stringOrRef = new StringOrRef();
            stringOrRef.setStringValue(NFON.serializeToJSONString(listElement));
            SmartListElement smartListElement = new SmartListElement();
            smartListElement.setValue(stringOrRef);
            DataList<SmartListElement> elements = new DataList<>();
            elements.push(smartListElement);
            return CommandExecutor.executeCommand(purchasingList.getAddElementsCommand(elements, new NewPosition(PositionType.AT_START)));
        } else {
            AbstractPurchasingListElement updatedListElement = N4PurchasingListElementHelper.getUpdatedElement(existingElement, quantityToAddOrAdjust);
            StringOrRef stringOrRef = new StringOrRef();
            stringOrRef.setStringValue(NFON.serializeToJSONString(updatedListElement));
            // The existing element keeps its ID; only its serialized value is replaced.
            return CommandExecutor.executeCommand(purchasingList.getUpdateElementCommand(existingElement.getID(), stringOrRef));
        }
    }
    
    /**
     * Matches by resource reference; a new element gets the supplier's purchase unit and price,
     * while an existing one keeps its stored price and unit and only its quantity changes.
     */
    public static Promise<?, ?> addOrUpdateElement(SmartList purchasingList, QuantityBasedResource resource, Quantity<?> quantityToAddOrAdjust, PDORef<? extends ContactBase> supplier)
    {
        SmartListElement existingElement = findMatchingElement(resource.getDOReference(false), purchasingList);
        if(existingElement == null) {
            AbstractPurchasingListElement listElement = N4PurchasingListElementHelper.createListElement(resource, quantityToAddOrAdjust, supplier);
            StringOrRef stringOrRef = new StringOrRef();
            stringOrRef.setStringValue(NFON.serializeToJSONString(listElement));
            SmartListElement smartListElement = new SmartListElement();
            smartListElement.setValue(stringOrRef);
            DataList<SmartListElement> elements = new DataList<>();
            elements.push(smartListElement);
            return CommandExecutor.executeCommand(purchasingList.getAddElementsCommand(elements, new NewPosition(PositionType.AT_START)));
        } else {
            AbstractPurchasingListElement updatedListElement = N4PurchasingListElementHelper.getUpdatedElement(existingElement, quantityToAddOrAdjust);
            StringOrRef stringOrRef = new StringOrRef();
            stringOrRef.setStringValue(NFON.serializeToJSONString(updatedListElement));
            return CommandExecutor.executeCommand(purchasingList.getUpdateElementCommand(existingElement.getID(), stringOrRef));
        }
    }
}
