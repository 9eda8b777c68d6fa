package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.util.I18N;

/**
 * Object input field whose picker searches a single supplier's catalog. T is the value type, and
 * the factory method used fixes it.
 */
public class N4SupplierCatalogPickerInputField<T> extends ObjectInputField<T>
{
  /**
   * The supplier reference. Restricts catalog queries only to items that are offered by that supplier.
   */
  private final PDORef<? extends ContactBase> m_supplierRef;

  /** The delegate for the picker. */
  private final N4SupplierCatalogPickerDelegate m_delegate;

  /**
   * @param supplierRef the supplier limiter
   * @param convertToResource whether picked catalog entries are converted to resources
   */
  private N4SupplierCatalogPickerInputField(final PDORef<? extends ContactBase> supplierRef, boolean convertToResource)
  {
    m_supplierRef = supplierRef;

    // Instantiate the custom delegate.
    m_delegate = new N4SupplierCatalogPickerDelegate(m_supplierRef, convertToResource);

    // fill the attributes
    label = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.label");
    prompt = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.prompt");
    callToAction = I18N.translate("n4.applications.enforePOS.register.resourcepicker.objectInputField.callToAction");
    callToActionIcon = "goods";
    displayMode = ObjectValueDisplayMode.SINGLE_LINE;
    // The same delegate instance serves the field, which needs search strings, and the picker,
    // which needs search and conversion.
    delegate = (ObjectInputFieldDelegate) m_delegate;

    // setup object picker
    final ObjectPicker pickerEntry = new ObjectPicker<>();
    pickerEntry.delegate = m_delegate;
    picker = pickerEntry;
  }

  /* ####################################################### */
  /* ################# Static methods ###################### */
  /* ####################################################### */

  public static N4SupplierCatalogPickerInputField<SingleSupplierCatalogEntry> createPickerForEntries(final PDORef<? extends ContactBase> supplierRef)
  {
    // With false the field's values are the picked catalog entries themselves.
    return new N4SupplierCatalogPickerInputField<>(supplierRef, false);
  }

  /**
   * Create an instance of this class which returns {@link Resource resources} instead of {@link SingleSupplierCatalogEntry catalog entries}.
   */
  public static N4SupplierCatalogPickerInputField<Resource> createPickerForResources(final PDORef<? extends ContactBase> supplierRef)
  {
    // With true each pick imports the entry and the field's value is the resulting resource.
    return new N4SupplierCatalogPickerInputField<>(supplierRef, true);
  }
}
