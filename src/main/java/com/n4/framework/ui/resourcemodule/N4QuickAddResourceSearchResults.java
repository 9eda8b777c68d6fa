/*
 * Shows the cloud search result for one product identifier as a read-only detail view. setup runs
 * the search in the current locale's language and stores the primary result. getContent then
 * builds every section from that stored result, so setup must have succeeded first, or
 * m_searchResult is still null. A NOT_FOUND error is turned into a freshly built CloudSearchResult
 * so the view can still render. A BAD_PRODUCT_NUMBER error becomes a translated failure message,
 * and any other error is passed on unchanged. Each collection section gets a delegate whose add
 * handler resolves at once without doing anything; only the image section supplies images and
 * labels.
 */
package com.n4.framework.ui.resourcemodule;

import com.n4.framework.async.Promise;
import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchDescription;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchFeature;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchImage;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchPricing;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchResult;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchUtility;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.ui_api.ui.fieldsets.OutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

public class N4QuickAddResourceSearchResults extends ContentViewController
{
	private static final long serialVersionUID = 7962630056049224279L;

	/**
	 * Written only by setup; it stays null until the search resolves or reports NOT_FOUND, and
	 * getContent dereferences it without a null check.
	 */
	private CloudSearchResult m_searchResult;

	/**
	 * Set once by the constructor and passed unchanged to the cloud search in setup.
	 */
	private ProductIdentifier m_productIdentifier;

	public N4QuickAddResourceSearchResults(ProductIdentifier productIdentifier)
	{
		m_productIdentifier = productIdentifier;
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab)
	{
		// Sections appear in the order they are added below: metadata, descriptions, categories,
		// images, features, prices, identifiers.
		DetailContent content = new DetailContent();

		// Add meta data Info
		if (!StringHelper.isEmpty(m_searchResult.getName()) || !StringHelper.isEmpty(m_searchResult.getBrand()) || m_searchResult.getMainCategory() != null)
		{
			// Built only when at least one of name, brand or main category is present, so no
			// titled section with an empty field set is shown.
			OutputSection outputSection = new OutputSection();
			outputSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.outputSection.title");

			OutputFieldSet fieldSet = new OutputFieldSet();
			outputSection.addFieldSet(fieldSet);
			// The field set and section are attached before the fields are filled; the fields
			// below are added to this same field set object.
			content.addSection(outputSection);

			if (!StringHelper.isEmpty(m_searchResult.getName()))
			{
				TextOutputField nameField = new TextOutputField();
				nameField.label = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.outputSection.field.name.label");
				// An output field, so the binding only displays the result's name property; each
				// field is added only when its own value is present.
				nameField.binding = Bindings.bidiBind(m_searchResult, "name");
				fieldSet.addField(nameField);
			}

			if (!StringHelper.isEmpty(m_searchResult.getBrand()))
			{
				TextOutputField brandField = new TextOutputField();
				brandField.label = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.outputSection.field.brand.label");
				brandField.binding = Bindings.bidiBind(m_searchResult, "brand");
				fieldSet.addField(brandField);
			}

			if (m_searchResult.getMainCategory() != null)
			{
				TextOutputField categoryField = new TextOutputField();
				categoryField.label = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.outputSection.field.category.label");
				// The binding path goes through the mainCategory reference rather than binding the
				// reference itself, so the field shows a text value from the category.
				categoryField.binding = Bindings.bidiBind(m_searchResult, "mainCategory.#d:name");
				fieldSet.addField(categoryField);
			}
		}

		// Add descriptions
		CollectionSection<CloudSearchDescription> descriptionSection = new CollectionSection<>();
		descriptionSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.descriptionSection.title");
		// The descriptions are shown in list mode; unlike the metadata section, this and the later
		// collection sections are added even when their collection has no items.
		descriptionSection.setCollection(m_searchResult.getDescriptions());
		descriptionSection.displayMode = new CollectionDisplayModeList<>();
		descriptionSection.delegate = new CollectionSectionDelegate<CloudSearchDescription>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<CloudSearchDescription> section, CloudSearchDescription item)
			{
				// Resolves immediately with no value, so an add request from the section changes
				// nothing.
				return Promise.when(null);
			}

			@Override
			public Object getImageForItem(CollectionSection<CloudSearchDescription> section, CloudSearchDescription item)
			{
				return null;
			}
		};
		content.addSection(descriptionSection);

		// Add categories
		CollectionSection<PDORef<GlobalCategory>> categoriesSection = new CollectionSection<>();
		categoriesSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.categoriesSection.title");
		categoriesSection.setCollection(m_searchResult.getBrowseCategories());
		categoriesSection.displayMode = new CollectionDisplayModeList<>();
		categoriesSection.delegate = new CollectionSectionDelegate<PDORef<GlobalCategory>>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<PDORef<GlobalCategory>> section, PDORef<GlobalCategory> item)
			{
				return Promise.when(null);
			}

			@Override
			public Object getImageForItem(CollectionSection<PDORef<GlobalCategory>> section, PDORef<GlobalCategory> item)
			{
				return null;
			}
		};
		content.addSection(categoriesSection);

		// Add images
		CollectionSection<CloudSearchImage> mediaSection = new CollectionSection<>();
		// The cast on the next line is needed because itemSize is set through the tile mode type,
		// while displayMode is held as a general field; the images use small tiles.
		mediaSection.displayMode = new CollectionDisplayModeTiles<>();
		((CollectionDisplayModeTiles<?>) mediaSection.displayMode).itemSize = ItemSize5.S;
		mediaSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.mediaSection.title");
		mediaSection.setCollection(m_searchResult.getImages());
		mediaSection.delegate = new CollectionSectionDelegate<CloudSearchImage>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<CloudSearchImage> section, CloudSearchImage item)
			{
				return Promise.when(null);
			}

			@Override
			public Object getImageForItem(CollectionSection<CloudSearchImage> section, CloudSearchImage item)
			{
				// A non-empty preview URI is preferred over the image's own URI. Example: preview
				// null and uri "a" gives "a"; preview URI "p" gives "p" whatever uri holds; both
				// empty gives no image.
				String imageUri = null;
				if (item.getPreviewImage() != null && !StringHelper.isEmpty(item.getPreviewImage().getUri()))
				{
					imageUri = item.getPreviewImage().getUri();
				}
				else if (!StringHelper.isEmpty(item.getUri()))
				{
					imageUri = item.getUri();
				}

				if (imageUri != null)
				{
					// The chosen URI is wrapped as an image reference that the tile can display.
					return new N4IdentityImageDORef(imageUri);
				}
				return null;
			}

			@Override
			public ComplexLabel getLabelForItem(final CollectionSection<CloudSearchImage> section, final CloudSearchImage item)
			{
				final ComplexLabel label = new ComplexLabel();
				// Each image tile is labelled with the image's source; no other label fields are
				// set.
				label.primaryInfo = item.getSource();
				return label;
			}
		};
		content.addSection(mediaSection);

		// Add features
		CollectionSection<CloudSearchFeature> featuresSection = new CollectionSection<>();
		featuresSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.featuresSection.title");
		// Features, prices and identifiers all use small cards; each needs the same cast to reach
		// itemSize.
		featuresSection.displayMode = new CollectionDisplayModeCards<>();
		((CollectionDisplayModeCards<?>) featuresSection.displayMode).itemSize = ItemSize5.S;
		featuresSection.delegate = new CollectionSectionDelegate<CloudSearchFeature>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<CloudSearchFeature> section, CloudSearchFeature item)
			{
				return Promise.when(null);
			}

			@Override
			public Object getImageForItem(CollectionSection<CloudSearchFeature> section, CloudSearchFeature item)
			{
				return null;
			}
		};
		featuresSection.setCollection(m_searchResult.getFeatures());
		content.addSection(featuresSection);

		// Add prices
		CollectionSection<CloudSearchPricing> pricingSection = new CollectionSection<>();
		pricingSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.pricingSection.title");
		pricingSection.displayMode = new CollectionDisplayModeCards<>();
		((CollectionDisplayModeCards<?>) pricingSection.displayMode).itemSize = ItemSize5.S;
		pricingSection.setCollection(m_searchResult.getPricing());
		pricingSection.delegate = new CollectionSectionDelegate<CloudSearchPricing>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<CloudSearchPricing> section, CloudSearchPricing item)
			{
				return Promise.when(null);
			}

			@Override
			public Object getImageForItem(CollectionSection<CloudSearchPricing> section, CloudSearchPricing item)
			{
				return null;
			}
		};
		content.addSection(pricingSection);

		// Add product identifiers
		CollectionSection<ProductIdentifier> productIdentifiersSection = new CollectionSection<>();
		productIdentifiersSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.quickaddresource.search.identifiersSection.title");
		productIdentifiersSection.displayMode = new CollectionDisplayModeCards<>();
		((CollectionDisplayModeCards<?>) productIdentifiersSection.displayMode).itemSize = ItemSize5.S;
		productIdentifiersSection.setCollection(m_searchResult.getProductIdentifiers());
		productIdentifiersSection.delegate = new CollectionSectionDelegate<ProductIdentifier>()
		{
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<ProductIdentifier> section, ProductIdentifier item)
			{
				return Promise.when(null);
			}

			@Override
			public Object getImageForItem(CollectionSection<ProductIdentifier> section, ProductIdentifier item)
			{
				return null;
			}
		};
		content.addSection(productIdentifiersSection);

		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The locale's three-letter ISO language code is sent with the search, for example "eng"
		// for an English locale.
		return CloudSearchUtility.search(m_productIdentifier, I18N.getLocale().getISO3Language()).then(response ->
		{
			// Only the primary result is kept; any other data in the response is ignored.
			m_searchResult = response.primaryResult;
			return null;
		} , error ->
		{
			// Only CommandError failures are inspected; any other failure object falls through and
			// is returned unchanged.
			if (error instanceof CommandError)
			{
				ErrorCode code = error.getCode();
				if (ErrorCode.BAD_PRODUCT_NUMBER == code)
				{
					// Returning failure info in place of the error gives the user a translated
					// message for a bad product number.
					AsyncFailureInfo info = new AsyncFailureInfo();
					info.message = I18N.translate("n4.applications.enforePOS.barcodeScanEditController.error.storage");
					return info;
				}
				if (ErrorCode.NOT_FOUND == code)
				{
					// Not finding the product counts as success: a new result object is stored so
					// getContent has something to read, and the returned promise resolves with no
					// value.
					m_searchResult = new CloudSearchResult();
					return Promise.when(null);
				}
			}
			// Errors with any other code, or that are not CommandErrors, are propagated as they
			// are.
			return error;
		});
	}

}
