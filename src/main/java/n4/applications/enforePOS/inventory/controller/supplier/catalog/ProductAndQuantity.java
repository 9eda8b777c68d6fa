/*
 * Holds a quantity together with one way of naming a product, either a reference to a
 * quantity-based resource or a catalog item product ID; each constructor sets exactly one of the
 * two and leaves the other null, so callers tell the kinds apart by which getter is non-null.
 */
package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;

public class ProductAndQuantity
{
    private final PDORef<QuantityBasedResource> m_resource;
    private final String m_catalogItemProductID;
    private final Quantity<?> m_quantity;
    
    public ProductAndQuantity(String catalogItemProductID, Quantity<?> quantity) {
        m_resource = null;
        m_catalogItemProductID = catalogItemProductID;
        m_quantity = quantity;
    }
    
    public ProductAndQuantity(PDORef<QuantityBasedResource> resource, Quantity<?> quantity) {
        m_resource = resource;
        m_catalogItemProductID = null;
        m_quantity = quantity;
    }
    
    // Getters
    public PDORef<QuantityBasedResource> getResource() { return m_resource; }
    public String getCatalogItemProductID() { return m_catalogItemProductID; }
    public Quantity<?> getQuantity() { return m_quantity; }
}
