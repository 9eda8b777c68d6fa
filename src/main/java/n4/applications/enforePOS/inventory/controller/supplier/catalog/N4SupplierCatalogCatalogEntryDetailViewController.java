/*
 * Builds a popup detail screen for one supplier catalog entry, with a passive header drawn from
 * the entry, a three-tab text switcher and a footer toolbar. The constructor stores the entry,
 * prepares the purchase-list quantity from the entry's unit and uses the entry's name as the
 * title. setup then installs the header, the switcher and the toolbar, in that order. Afterwards
 * the framework asks getContent for each tab. getContent dispatches on the tab identifier to build
 * one of three contents: product fields, a feature collection queried by supplier and supplier
 * product id, or the plain description. The product fields bind by property path
 * ("catalogEntry.…") against this controller rather than reading the private field.
 */
package n4.applications.enforePOS.inventory.controller.supplier.catalog;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.marketplace.catalog.internal.browse.SingleSupplierCatalogEntry;
import com.n4.framework.marketplace.catalog.internal.browse.features.ProductFeatureInfo;
import com.n4.framework.marketplace.catalog.internal.browse.features.SingleSupplierProductFeatureInfosScope;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.metacompany.resources.ResourceTemplateConversionHelper;
import com.n4.framework.ui.templates.sales.features.FeatureTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.text.PlainTextContent;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

/**
 * This controller is shown as a popup when a catalog entry has been selected from the catalog overview. It displays elaborate information about the
 * entry like the product name and additional information like description and features
 * 
 */
public class N4SupplierCatalogCatalogEntryDetailViewController extends N4SupplierCatalogDetailViewControllerBase {
	private static final long serialVersionUID = -1592774577084286268L;
	/**
	 * Tab identifiers shared by setupContentSwitcher and getContent; getContent matches tabs only
	 * against these three strings, so a tab created with any other identifier makes it throw.
	 */
	private static final String TAB_ID_PRODUCT_INFO = "productInfo";
	private static final String TAB_ID_FEATURES = "features";
	private static final String TAB_ID_DESCRIPTION = "description";
	/**
	 * One header template config, shared by every instance, that renders the catalog entry in the
	 * header area.
	 */
	private static final TemplateConfig<SingleSupplierCatalogEntry> TEMPLATE_HEADER = new TemplateConfig<SingleSupplierCatalogEntry>("SupplierCatalogItemHeader");
	/**
	 * The entry whose data every tab and the header show; it is read during construction, so it
	 * must be non-null.
	 */
	private final SingleSupplierCatalogEntry m_catalogEntry;
	
	/**
	 * Initializes a detail view of an entry from the catalog of a supplier.
	 * 
	 * @param intent The intent of the containing action. Used to adapt the detail view.
	 * @param supplierRef Reference to the supplier whose catalog entry is shown.
	 */
	public N4SupplierCatalogCatalogEntryDetailViewController(N4SupplierCatalogBrowseIntent intent, PDORef<? extends ContactBase> supplierRef, SingleSupplierCatalogEntry catalogEntry) {
		// The base class receives the intent and supplier reference; the m_supplierRef used by the
		// features tab is the inherited field set there.
		super(intent, supplierRef);
		m_catalogEntry = catalogEntry;
		// Runs after m_catalogEntry is assigned, so the purchase-list quantity is prepared in the
		// entry's own unit.
		initQuantityForPurchaseList(m_catalogEntry.getUnit());
		title = catalogEntry.getName();
	}
	
	// the following methods are called in specific order to build up the view
	// header
	// content switcher
	// footer toolbar
	@Override
	public Promise<Void, ?> setup() {
		setupHeader();
		setupContentSwitcher();
		setupFooterToolbar();
		
		// All building above is synchronous, so the promise is completed at once with no value.
		return Promise.success(null);
	}
	
	// setup the content of the header area
	private void setupHeader() {
		Header<SingleSupplierCatalogEntry> header = new Header<SingleSupplierCatalogEntry>();
		// The delegate ignores the value passed in and always returns the same header template.
		header.delegate = new HeaderDelegate<Header<SingleSupplierCatalogEntry>, SingleSupplierCatalogEntry>() {
			
			@Override
			public TemplateConfig<SingleSupplierCatalogEntry> getTemplateConfigForValue(
					Header<SingleSupplierCatalogEntry> header,
					SingleSupplierCatalogEntry value) {
				return TEMPLATE_HEADER;
			}
		};
		// A constant binding, so the header shows the entry as it was at construction and does not
		// follow later changes.
		header.value = Bindings.<SingleSupplierCatalogEntry>bindConstant(m_catalogEntry);
		
		getHeaderArea().setStyle(HeaderStyle.PASSIVE);
		getHeaderArea().setHeader(header);
	}
	
	// the following section of the view is used to display more detail information for a product
    private void setupContentSwitcher() {
        // Each tab is built from its identifier, two null arguments and a translated label; only
        // the identifier is used by getContent to pick the content.
        ContentSwitcherTab productInfoTab = new ContentSwitcherTab(
                TAB_ID_PRODUCT_INFO, null, null,
                I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.tabLabels.productInfo")
        );

        ContentSwitcherTab featuresTab = new ContentSwitcherTab(
                TAB_ID_FEATURES, null, null,
                I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.tabLabels.features")
        );

        ContentSwitcherTab descriptionTab = new ContentSwitcherTab(
                TAB_ID_DESCRIPTION, null, null,
                I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.tabLabels.description")
        );

        ContentSwitcherTab[] tabs = {productInfoTab, featuresTab, descriptionTab};

        ContentSwitcher switcher = new ContentSwitcher(tabs);
        // TEXT_ONLY mode fits tabs that are given labels but no other visual arguments.
        switcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

        // Stores the switcher in the inherited contentSwitcher field.
        contentSwitcher = switcher;
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {
        // A null tab gives a null identifier, which matches no constant. Example: tab null →
        // tabIdentifier null → all three equals checks fail → IllegalStateException "Unknown tab
        // identifier: null".
        String tabIdentifier = tab == null ? null : tab.identifier;

        if (TAB_ID_PRODUCT_INFO.equals(tabIdentifier)) {
            return createProductInfoContent();
        } else if (TAB_ID_FEATURES.equals(tabIdentifier)) {
            return createFeaturesContent();
        } else if (TAB_ID_DESCRIPTION.equals(tabIdentifier)) {
            return createDescriptionContent();
        }

        throw new IllegalStateException("Unknown tab identifier: " + tabIdentifier);
    }

    private ContentViewContent createProductInfoContent() {
        // Output Fields
        OutputFieldSet outputFieldSet = new OutputFieldSet();
        // One column, so the name and any optional fields stack vertically.
        outputFieldSet.numberOfColumns = 1;

        TextOutputField nameField = new TextOutputField();
        nameField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.productDataContent.name.label");
        // Bound by path on this controller instead of copying the value, unlike the header and
        // description, which use constant bindings.
        nameField.binding = Bindings.bind(this, "catalogEntry.name");
        outputFieldSet.addField(nameField);

        // optional infos
        if (!StringHelper.isEmpty(m_catalogEntry.getSupplierCategory())) {
            TextOutputField supplierCategoryField = new TextOutputField();
            supplierCategoryField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.productDataContent.supplierCategory.label");
            supplierCategoryField.binding = Bindings.bind(this, "catalogEntry.supplierCategory");
            outputFieldSet.addField(supplierCategoryField);
        }

        if (!StringHelper.isEmpty(m_catalogEntry.getSupplierProductId())) {
            TextOutputField supplierArticleIDField = new TextOutputField();
            supplierArticleIDField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.productDataContent.supplierArticleID.label");
            supplierArticleIDField.binding = Bindings.bind(this, "catalogEntry.supplierProductId");
            outputFieldSet.addField(supplierArticleIDField);
        }

        if (!StringHelper.isEmpty(m_catalogEntry.getManufacturer())) {
            TextOutputField manufacturerField = new TextOutputField();
            manufacturerField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.productDataContent.manufacturer.label");
            manufacturerField.binding = Bindings.bind(this, "catalogEntry.manufacturer");
            outputFieldSet.addField(manufacturerField);
        }

        if (!StringHelper.isEmpty(m_catalogEntry.getBrand())) {
            TextOutputField brandField = new TextOutputField();
            brandField.label = I18N.translate("n4.applications.enforePOS.inventory.supplierCatalogDetailViewController.productDataContent.brand.label");
            brandField.binding = Bindings.bind(this, "catalogEntry.brand");
            outputFieldSet.addField(brandField);
        }

        // Output Section
        OutputSection outputSection = new OutputSection();
        // The field set has to be wrapped in a section, and the section in a DetailContent, to
        // produce the returned content.
        outputSection.addFieldSet(outputFieldSet);

        DetailContent detailContent = new DetailContent();
        detailContent.addSection(outputSection);
        return detailContent;
    }

    private ContentViewContent createFeaturesContent() {
    	PDORef<? extends ContactBase> tmpSupplierRef = m_supplierRef;
    	SingleSupplierProductFeatureInfosScope scope = new SingleSupplierProductFeatureInfosScope();
        // Singleton lists restrict the feature query to exactly this supplier and this entry's
        // supplier product id.
        scope.targetsN4SupplierContactRef = Collections.singletonList(tmpSupplierRef);
        scope.targetsSupplierProductId = Collections.singletonList(m_catalogEntry.getSupplierProductId());
        // Sorts by group first and then by name, so features within a group appear in alphabetical
        // order.
        scope.addSort("featureGroup", SortOrder.ASCENDING);
        scope.addSort("featureName", SortOrder.ASCENDING);        

        // Raw-typed cards mode with a 3:1 aspect ratio and medium item size, and it is the only
        // display mode offered.
        CollectionDisplayModeCards listMode = new CollectionDisplayModeCards<ProductFeatureInfo>();
        listMode.aspectRatio = AspectRatio.RATIO_3_1;
        listMode.itemSize = ItemSize5.M;
        CollectionDisplayMode[] listModes = {listMode};

        CollectionContent<ProductFeatureInfo> collectionContent = new CollectionContent<ProductFeatureInfo>();
        collectionContent.delegate = new CollectionContentDelegate<ProductFeatureInfo>() {

        	@Override
        	public String getGroupValueForItem(
        			CollectionContent<ProductFeatureInfo> content,
        			ProductFeatureInfo item) {            
        		// Groups features by the localized group string, so the group value is already
        		// display text.
        		return item.getFeatureGroup().getLocalizedString();
        	}

        	@Override
        	public String getGroupLabel(
        			CollectionContent<ProductFeatureInfo> content,
        			Object groupValue) {
        		// The cast holds only because every group value comes from getGroupValueForItem,
        		// which returns a String.
        		return (String) groupValue;
        	}
        	
        	@Override
        	public boolean shouldPerformCustomGrouping(
        			CollectionContent<ProductFeatureInfo> content) {
        		// Returning true enables the custom grouping defined by the two methods above.
        		return true;
        	}

            @Override
            public TemplateConfig<ProductFeatureInfo> getTemplateConfigForItem(
                    CollectionContent<ProductFeatureInfo> content,
                    ProductFeatureInfo item,
                    CollectionTemplateUseCase templateUseCase
            ) {
                // Builds a new template value for each item from its name and an icon derived from
                // its scale type.
                FeatureTemplateValue featureTemplateValue = new FeatureTemplateValue();
                featureTemplateValue.setName(item.getFeatureName());
                featureTemplateValue.setIconIdentifier(
                        ResourceTemplateConversionHelper.featureTypeIconFromScaleType(item.getFeatureScaleType())
                );
                AbstractFeatureValue featureValue = item.getFeatureValue();
                // Values are set only when the feature has a value; otherwise the card shows the
                // name and icon alone.
                if (featureValue != null) {
                    featureTemplateValue.setValues(N4TemplateConversionHelper.stringFromFeatureValue(featureValue));
                }

                return new TemplateConfig<>(featureTemplateValue);
            }

            @Override
            public Promise<Void, ?> handleAddItem(
                    CollectionContent<ProductFeatureInfo> collectionContent,
                    ProductFeatureInfo item) {
                // Adding features is not supported; the add request is answered with a failed
                // promise carrying null.
                return Promise.failure(null);
            }
        };
        collectionContent.displayModes = listModes;
        // The scope, already configured with targets and sorts, becomes the collection's data
        // source.
        collectionContent.setCollection(scope);

        return collectionContent;
    }

    private ContentViewContent createDescriptionContent() {
        PlainTextContent plainTextContent = new PlainTextContent();
        // Bound as a constant, so the text is taken from the entry once, when this tab's content
        // is built.
        plainTextContent.binding = Bindings.bindConstant(m_catalogEntry.getDescription());
        return plainTextContent;
    }
}
