/*
 * Shows a read-only detail page for a quantity-based resource as offered by one supplier, with a
 * footer for picking a quantity and adding the resource to a purchase list or order. The
 * constructor finds the resource's entry for the given supplier and copies that entry's price,
 * unit and article ID into final fields. setup then builds the passive header and the inherited
 * footer toolbar, and getContent builds one section whose output fields bind to those values on
 * this controller by property name. The constructor seeds the base class quantity, which the
 * footer toolbar reads, so it must be set before setup runs.
 */
package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.output.CompoundOutputField;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.QuantityOutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundOutputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

/** The detailed view for a resource catalog item, which is similar to the detailed catalog item view but is based on a resource instead. */
public class N4SupplierCatalogResourceDetailViewController extends N4SupplierCatalogDetailViewControllerBase
{
  private static final long serialVersionUID = -1592774577084286268L;

  private static final TemplateConfig<QuantityBasedResource> TEMPLATE_HEADER = new TemplateConfig<>("PurchaseItem");

  /** The resource to display. */
  private final QuantityBasedResource m_resource;

  /** The purchase price at the given supplier. */
  private final Money m_supplierPurchasePrice;

  /** The purchase quantity to enforce at the given supplier. */
  protected final Quantity<? extends UnitOfMeasure> m_supplierPurchaseQuantity;

  /** The product id of the supplier to display. */
  private final String m_supplierProductID;

  /**
   * @param intent The intent for this controller.
   * @param supplierRef The supplier to determine price, purchase quantity and product id information from.
   * @param resource The resource to display.
   */
  public N4SupplierCatalogResourceDetailViewController(final N4SupplierCatalogBrowseIntent intent,
      final PDORef<? extends ContactBase> supplierRef, QuantityBasedResource resource)
  {
    super(intent, supplierRef);
    m_resource = resource;

    // Keeps the first supplier entry that CompareHelper.looseEqualsDOOrRef matches against
    // m_supplierRef. Because findAny is used, a resource listing the same supplier twice may yield
    // either entry. It yields null if the supplier is not listed.
    final Supplier supplier = m_resource.getSuppliers() //
        .stream() //
        .filter((s) -> CompareHelper.looseEqualsDOOrRef(m_supplierRef, s.getSupplier())) //
        .findAny() //
        .orElse(null);

    // If the resource does not list this supplier, all three fields stay null. The bound output
    // fields then show their clearText instead of a value.
    if (supplier != null)
    {
      // The price is taken per unit while the purchase quantity is the supplier's unit, so the two
      // fields shown together read as a price for that purchase unit.
      m_supplierPurchasePrice = supplier.getPricePerUnit();
      m_supplierPurchaseQuantity = supplier.getUnit();
      m_supplierProductID = supplier.getArticleID();
    }
    else
    {
      m_supplierPurchasePrice = null;
      m_supplierPurchaseQuantity = null;
      m_supplierProductID = null;
    }

    // This must come before setupFooterToolbar, which reads the unit of the base class quantity.
    // With a null purchase quantity, the base class falls back to one piece, so the footer's
    // default unit becomes pieces.
    initQuantityForPurchaseList(m_supplierPurchaseQuantity);

    // The view title is the resource name, so it is fixed at construction.
    this.title = m_resource.getName();

  }

  @Override
  public Promise<Void, ?> setup()
  {
    // The header needs nothing from the footer, but the footer depends on the quantity set in the
    // constructor. Nothing here is asynchronous, so setup resolves at once.
    setupHeader();
    setupFooterToolbar();

    return Promise.success(null);
  }

  private void setupHeader()
  {
    // setup the header
    final Header header = new Header<>();
    // The delegate returns the same template for every value, so the header always renders the
    // resource with the PurchaseItem layout.
    header.delegate = new HeaderDelegate<Header<QuantityBasedResource>, QuantityBasedResource>()
    {
      @Override
      public TemplateConfig<QuantityBasedResource> getTemplateConfigForValue(Header<QuantityBasedResource> passiveHeader, QuantityBasedResource value)
      {
        return TEMPLATE_HEADER;
      }
    };
    // A constant binding is enough because m_resource is final and never replaced after
    // construction.
    header.value = Bindings.bindConstant(m_resource);

    getHeaderArea().setStyle(HeaderStyle.PASSIVE);
    getHeaderArea().setHeader(header);
  }

  /**
   * A new section is built on each call, and the result does not depend on the capabilities or tab
   * passed in.
   */
  @Override
  public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab)
  {
    // ###### Section with additional information at the supplier ######

    final OutputSection infolinkSupplierSection = new OutputSection();
    infolinkSupplierSection.title = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.supplierInformation.title");

    final QuantityOutputField priceQuantityField = new QuantityOutputField<>();
    priceQuantityField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.purchaseQuantity.label");
    // These bindings refer to properties by name, so renaming the fields or their accessors breaks
    // the display silently rather than at compile time.
    priceQuantityField.binding = Bindings.bind(this, "supplierPurchaseQuantity");
    priceQuantityField.clearText = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.purchaseQuantity.clearText");

    final MoneyOutputField priceField = new MoneyOutputField();
    priceField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.purchasePrice.label");
    priceField.binding = Bindings.bind(this, "supplierPurchasePrice");
    priceField.clearText = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.purchasePrice.clearText");

    // Extra sign for clarification
    final SupplementalValueConfig supplemenalValueConfig = new SupplementalValueConfig<>();
    // A translated constant shown next to the price, which marks the amount as a net purchase
    // price.
    supplemenalValueConfig.binding = Bindings.bindConstant(I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.purchasePrice.supplemental.withoutTax"));
    priceField.setSupplementalValueConfig(supplemenalValueConfig);

    final CompoundOutputField priceFieldGroup = new CompoundOutputField();
    // The quantity and the price sit in one compound field, so the price is read against the
    // purchase quantity beside it.
    priceFieldGroup.fields = new OutputField[]{ priceQuantityField, priceField };

    final CompoundOutputFieldSet priceFieldSet = new CompoundOutputFieldSet();
    priceFieldSet.addField(priceFieldGroup);
    infolinkSupplierSection.addFieldSet(priceFieldSet);

    final TextOutputField supplierProductIdField = new TextOutputField();
    supplierProductIdField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.productID.label");
    supplierProductIdField.binding = Bindings.bind(this, "supplierProductID");
    supplierProductIdField.clearText = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.resourceContent.productID.clearText");

    final OutputFieldSet articleIdsFieldSet = new OutputFieldSet();
    // The product ID gets its own untitled, single-column field set, separate from the price group
    // above.
    articleIdsFieldSet.numberOfColumns = 1;
    articleIdsFieldSet.title = null;
    articleIdsFieldSet.addField(supplierProductIdField);
    infolinkSupplierSection.addFieldSet(articleIdsFieldSet);

    // ###### Assemble the whole detail content ######

    final DetailContent content = new DetailContent();
    content.addSection(infolinkSupplierSection);

    return content;
  }
}
