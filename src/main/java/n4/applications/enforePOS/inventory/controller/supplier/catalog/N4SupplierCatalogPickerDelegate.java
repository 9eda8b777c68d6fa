package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntriesScope;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.marketplace.catalog.internal.inventory.CatalogProducts;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.actions.createitem.CreateItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.ObjectPickerDelegate;
import com.n4.framework.ui_api.ui.editors.ObjectPickerTemplateUseCase;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.Collections;

/**
 * Picker delegate over one supplier's catalog. Depending on m_convertToResource, the value it
 * produces is either the picked catalog entry or a resource imported from it.
 */
public class N4SupplierCatalogPickerDelegate implements ObjectPickerDelegate<Object, SingleSupplierCatalogEntry>, ObjectInputFieldDelegate<Object>
{
  /**
   * The time in milliseconds after which the identity image of an imported resource is reloaded, in case the previous load attempt failed.
   */
  private static final long IMAGE_FAILURE_REFRESH = 5 * 60 * 1000; /* ms */

  /**
   * The same template is used for every item and every use case.
   */
  protected static final TemplateConfig<SingleSupplierCatalogEntry> TEMPLATE_ITEM = new TemplateConfig<>("SupplierCatalogItem");

  /**
   * The supplier reference of the supplier to retrieve values from.
   */
  private final PDORef<? extends ContactBase> m_supplierRef;

  /** Do we want to pick catalog products or resources from the catalog? */
  private final boolean m_convertToResource;

  /** @param supplierRef The supplier reference of the supplier to retrieve values from.
   * @param convertToResource do we want to pick catalog products or resources from the catalog? */
  public N4SupplierCatalogPickerDelegate(final PDORef<? extends ContactBase> supplierRef, boolean convertToResource)
  {
    m_supplierRef = supplierRef;
    m_convertToResource = convertToResource;
  }

  @Override
  public Object getSearchItems(ObjectPicker<Object, SingleSupplierCatalogEntry> picker, String text)
  {
    // Returns a query scope rather than a list. The scope is limited to this one supplier, sorted
    // by name ascending and filtered by the typed text.
    final SingleSupplierCatalogEntriesScope resultScope = new SingleSupplierCatalogEntriesScope();
    resultScope.targetsN4SupplierContactRef = Collections.singletonList(m_supplierRef);
    resultScope.addSort("name", SortOrder.ASCENDING);
    resultScope.setProductSearchStringFilter(text);
    return resultScope;
  }

  @Override
  public String getSearchStringForItem(ObjectInputField<Object> field, Object item)
  {
    // Values are catalog entries or resources depending on the mode, so both types are handled.
    // Any other value yields null.
    if (item instanceof SingleSupplierCatalogEntry)
      return ((SingleSupplierCatalogEntry)item).getName();
    else if (item instanceof Resource)
      return ((Resource)item).getName();

    return null;
  }

  @Override
  public String getSearchItemsListLabel(ObjectPicker<Object, SingleSupplierCatalogEntry> picker)
  {
    return I18N.translate("n4.applications.enforePOS.register.resourcepicker.searchItemsListLabel");
  }

  @Override
  public Promise<Object, ?> convertToValue(ObjectPicker<Object, SingleSupplierCatalogEntry> picker, SingleSupplierCatalogEntry item, SingleSupplierCatalogEntry replacedItem)
  {
    // when picking catalog entries, the picked entry itself is the value
    if (!m_convertToResource)
      return Promise.success(item);

    // Supplier catalog entries needs to get "imported" by the application server before they can be used as resources.
    // Therefore several additional steps are needed to pick a resource from a supplier.
    // 1. Create a new catalog product as new resource via CatalogProducts.importProductAsResource
    return CatalogProducts.importProductAsResource(item.getSupplierProductId(), m_supplierRef)
        // 2. retrieve the imported resource
        .then((result) -> ((PDORef) result.primaryResult).getOrFetchObject(), Promise.emptyFailureHandler())
        .then((resource) ->
        {
          // make sure that the avatar image is reloaded if the initial load failed. @see IMAGE_FAILURE_REFRESH
          final DataList<PDORef<Document>> iconImages = ((QuantityBasedResource) resource).getIdentityImages();
          // Only the first identity image is registered for reloading. Nothing is registered when
          // the list is null or empty.
          if (iconImages != null && iconImages.size() > 0)
          {
            final N4Factory n4Factory = N4Factory.getInstance();
            n4Factory.getRuntimeConfig().addReloadingURI(iconImages.get(0).getID(), IMAGE_FAILURE_REFRESH);
          }
          return resource;
        }, Promise.emptyFailureHandler());
  }

  @Override
  public TemplateConfig<SingleSupplierCatalogEntry> getTemplateConfigForItem(ObjectPicker<Object, SingleSupplierCatalogEntry> picker, Object item, ObjectPickerTemplateUseCase useCase)
  {
    return TEMPLATE_ITEM;
  }

  @Override
  public CreateItemAction getCreateItemAction(ObjectPicker<Object, SingleSupplierCatalogEntry> picker, String proposedName)
  {
    // the supplier catalog can never create new items.
    return null;
  }

}
