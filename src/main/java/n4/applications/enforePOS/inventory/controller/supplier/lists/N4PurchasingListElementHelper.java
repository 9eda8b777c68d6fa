/*
 * Converts between purchasing list elements and the smart list entries that store them. New
 * elements are built either from a supplier catalog entry or from a quantity-based resource priced
 * for a given supplier. Stored entries are decoded from the entry's NFON string, which may hold a
 * serialized element or a flat map with short keys. Decoded elements can then have a quantity
 * merged into them, and callers serialize the result and write it back.
 */
package n4.applications.enforePOS.inventory.controller.supplier.lists;

import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.purchasing.AbstractPurchasingListElement;
import com.n4.framework.metacompany.jobs.purchasing.CatalogEntryBasedPurchasingListElement;
import com.n4.framework.metacompany.jobs.purchasing.ResourceBasedPurchasingListElement;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;

import java.util.Map;

public class N4PurchasingListElementHelper
{
    /**
     * Keys of the flat map form read by getElementFromSmartListElement; the price, unit and
     * quantity values under these keys are themselves NFON strings and are parsed a second time.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_PRODUCT_ID = "id";
    private static final String KEY_CATEGORY = "cat";
    private static final String KEY_IMAGE = "img";
    private static final String KEY_PRICE = "price";
    private static final String KEY_UNIT = "unit";
    private static final String KEY_QUANTITY = "qty";
    
    /**
     * Copies name, category and supplier product ID, and only the first image; price and unit are
     * copied only when present, so a null price or unit leaves the element's own default.
     */
    public static AbstractPurchasingListElement createListElement(SingleSupplierCatalogEntry entry, Quantity<?> quantity) // Currently always CatalogEntryBasedPurchasingListElement
    {
        CatalogEntryBasedPurchasingListElement element = new CatalogEntryBasedPurchasingListElement();
        element.setCatalogItemName(entry.getName());
        element.setCatalogItemCategory(entry.getSupplierCategory());
        element.setCatalogItemSupplierProductId(entry.getSupplierProductId());
        if(entry.getImages().size() > 0)
            element.setCatalogItemImage(entry.getImages().get(0));
        if(entry.getPrice() != null)
            element.setPricePerPurchaseUnit(entry.getPrice());
        if(entry.getUnit() != null)
            element.setPurchaseUnit(entry.getUnit());
        
        // A null quantity falls back to the entry's unit: an entry whose unit quantity is 12 and
        // no quantity given starts at that 12. With neither a quantity nor a unit, the quantity
        // stays unset.
        if(quantity != null)
            element.setQuantity(quantity);
        else if(entry.getUnit() != null)
            element.setQuantity(entry.getUnit());
        return element;
    }
    
    /**
     * The quantity is stored as given, without the unit fallback used for catalog entries.
     */
    public static AbstractPurchasingListElement createListElement(QuantityBasedResource resource, Quantity<?> quantity, PDORef<? extends ContactBase> supplier) // Creates ResourceBasedPurchasingListElement
    {
        ResourceBasedPurchasingListElement element = new ResourceBasedPurchasingListElement();
        element.setResource(resource.getDOReference(false));
        element.setQuantity(quantity);
        // Purchase unit and price are looked up for this supplier; when the lookup returns null
        // both stay unset on the element.
        N4ResourceUIHelper.UnitAndPrice info = N4ResourceUIHelper.getPurchaseUnitAndPrice(resource, supplier);
        if(info != null) {
            element.setPurchaseUnit(info.getUnit());
            element.setPricePerPurchaseUnit(info.getPrice());
        }
        return element;
    }
    
    /**
     * Returns the decoded element with quantityToAdd added, or null when the entry cannot be
     * decoded; nothing is written to the list here.
     */
    public static AbstractPurchasingListElement getUpdatedElement(SmartListElement listElementToUpdate, Quantity<?> quantityToAdd)
    {
        AbstractPurchasingListElement updatedElement = getElementFromSmartListElement(listElementToUpdate);
        if(updatedElement != null) {
            Quantity<?> oldQuantity = updatedElement.getQuantity();
            // Both quantities are cast to their base form so they can be summed even when their
            // units differ.
            Quantity oldQuantityBase = Quantity.castToBase(oldQuantity);
            Quantity quantityBase = Quantity.castToBase(quantityToAdd);
            Quantity newQuantityBase = Quantity.addTo(quantityBase, oldQuantityBase);
            // A null sum leaves the old quantity in place. When the element had no quantity, the
            // sum is expressed in quantityToAdd's unit instead; e.g. a stored 2 plus an added 3 in
            // the same unit gives 5 in that unit.
            if(newQuantityBase != null) {
                Quantity<?> newQuantity = (oldQuantity != null) ? newQuantityBase.convertTo(oldQuantity.getUnit()) : newQuantityBase.convertTo(quantityToAdd.getUnit());  // Convert new quantity back to old unit
                updatedElement.setQuantity(newQuantity);
            }
        }
        return updatedElement;
    }
    
    /**
     * Returns null when the value has no string form, when NFON parsing throws, or when the parsed
     * object is neither an element nor a map.
     */
    public static AbstractPurchasingListElement getElementFromSmartListElement(SmartListElement listElement)
    {
        StringOrRef elementValue = listElement.getValue();
        String strElementValue = elementValue.getStringValue();
        AbstractPurchasingListElement result = null;
        if(strElementValue != null) {
            Object parsed = null;
            try {
                parsed = NFON.parse(strElementValue);
            } catch(Exception ex) {
                // Ignore
            }
            if(parsed instanceof AbstractPurchasingListElement)
                result = (AbstractPurchasingListElement)parsed;
            else if(parsed instanceof Map) {
                Map parsedMap = (Map)parsed;
                String name = (String)parsedMap.get(KEY_NAME);
                String image = (String)parsedMap.get(KEY_IMAGE);
                String prodID = (String)parsedMap.get(KEY_PRODUCT_ID);
                String category = (String)parsedMap.get(KEY_CATEGORY);
                String price = (String)parsedMap.get(KEY_PRICE);
                String unit = (String)parsedMap.get(KEY_UNIT);
                String qty = (String)parsedMap.get(KEY_QUANTITY);
                SingleSupplierCatalogEntry entry = new SingleSupplierCatalogEntry();
                entry.setName(name);
                entry.setSupplierProductId(prodID);
                entry.setSupplierCategory(category);
                if(image != null)
                    entry.getImages().push(image);
                if(price != null)
                    entry.setPrice((Money)NFON.parse(price));
                if(unit != null)
                    entry.setUnit((Quantity<?>)NFON.parse(unit));
                result = createListElement(entry, null);
                // An explicit qty replaces the unit-based default quantity set by
                // createListElement.
                if(qty != null)
                    result.setQuantity((Quantity<?>)NFON.parse(qty));
            }
        }
        return result;
    }
}
