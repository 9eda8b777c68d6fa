package n4.applications.enforePOS.register.controller;

import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.util.I18N;

import java.util.List;

/** ObjectInputField of resources for selection of sales items.
 * 
 *
 */
public class N4RegisterSalesItemPickerInputField extends ObjectInputField<Resource> {    
    
    /**
     * One delegate serves both as this field's delegate and as the picker's delegate. Each setter
     * below therefore changes the field and the picker together.
     */
    private N4ResourceObjectPickerDelegate<Resource> m_resourceObjectPickerDelegate;

    /**
     * Constructor.
     */
    public N4RegisterSalesItemPickerInputField() {
                        
        m_resourceObjectPickerDelegate = new N4ResourceObjectPickerDelegate<Resource>();
        
        // don't show services.
        m_resourceObjectPickerDelegate.setAllowServices(false);
        
        this.label = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.label");
        this.callToAction = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.callToAction");
        this.prompt = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.prompt");
        this.callToActionIcon = "goods";
        
        // Must be the same instance as the picker delegate set below, so both see the same
        // filters.
        this.delegate = m_resourceObjectPickerDelegate;
        
        ObjectPicker<Resource, Object> picker = new ObjectPicker<Resource, Object>();
        picker.delegate = m_resourceObjectPickerDelegate;
        this.picker = picker;
        
        this.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
                
    }
    
    /** Defines if resources of type services are allowed.
     * @param allowServices 
     * 
     */
    public void setAllowServices(boolean allowServices) {
        m_resourceObjectPickerDelegate.setAllowServices(allowServices);
    }
    
    /** Defines if sales items are allowed.
     * @param allowSalesItems 
     */
    public void setAllowSalesItems(boolean allowSalesItems) {
        m_resourceObjectPickerDelegate.setAllowSalesItems(allowSalesItems);
    }
    
    /** Defines if raw materials are allowed.
     * @param allowRawMaterials 
     */
    public void setAllowRawMaterials(boolean allowRawMaterials) {
        m_resourceObjectPickerDelegate.setAllowRawMaterials(allowRawMaterials);
    }

    /** Defines if variant selction is allowed.
     * @param useVariantSelection 
     */
    public void setUseVariantSelection(boolean useVariantSelection) {
        m_resourceObjectPickerDelegate.setUseVariantSelection(useVariantSelection);
    }

    /** Restricts valid item types to the given types.
     * @param restrictedSaleItemsTypes 
     */
    public void setRestrictedSaleItemsTypes(List<QuantityBasedResourceType> restrictedSaleItemsTypes) {        
        m_resourceObjectPickerDelegate.setRestrictedSaleItemsTypes(restrictedSaleItemsTypes);
    }

    /** Limit to items from a certain supplier.
     * @param supplierRef 
     */
    public void setLimitToSupplier(PDORef<? extends ContactBase> supplierRef) {
        m_resourceObjectPickerDelegate.setLimitToSupplier(supplierRef);
    }

    /** Sets a custom browse action.
     * @param browseAction 
     */
    public void setCustomBrowseAction(ActionItem browseAction) {
        m_resourceObjectPickerDelegate.setCustomBrowseAction(browseAction);
    }

    /** Sets if used in purchase context.
     * @param purchaseContext 
     */
    public void setPurchaseContext(boolean purchaseContext) {
        m_resourceObjectPickerDelegate.setPurchaseContext(purchaseContext);
    }

    /** Sets if canBeOrdered condition is to be taken into account.
     * @param canBeOrdered 
     */
    public void setCanBeOrdered(Boolean canBeOrdered) {
        m_resourceObjectPickerDelegate.setCanBeOrdered(canBeOrdered);
    }    

    
}
