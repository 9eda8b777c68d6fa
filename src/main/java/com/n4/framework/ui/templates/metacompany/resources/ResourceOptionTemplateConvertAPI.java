/*
 * Turns a ResourceOption, which points at a resource through a PDORef, into UI template values.
 * getTemplateValue builds a summary row, and convertInstanceForTemplate picks one private builder
 * per template ID string. Each builder wraps its result in N4TemplateValueWithTemplateID with a
 * null second argument. Most builders read the loaded Resource from the ref's getObject and fall
 * back to the ref's DisplayInfo when that is null. Price and unit come from the option first and
 * from the resource second. getPricePerOptionUnit and createHeaderTemplateValue are public static
 * helpers that several builders share.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfiguration;
import com.n4.framework.metacompany.resources.options.PricingMode;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.cdo.metacompany.jobs.LineItemCDOTemplateConvertAPI;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.resources.ResourceOptionTemplateValue;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionInGroupInstanceTemplateValue;
import com.n4.framework.ui.templates.sales.options.OptionTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ResourceOptionTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue,N4TemplateConvertAPIConvertInstanceForTemplate{

	@Override
	public TemplateValue getTemplateValue(Object obj) {
		// The caller must pass a ResourceOption; any other object fails this cast with a
		// ClassCastException.
		ResourceOption resourceOption = (ResourceOption)obj;
		ResourceOptionTemplateValue templateValue = new ResourceOptionTemplateValue();

		PDORef<?> resourceRef = resourceOption.getResource();
		// With no resource ref, name, text and identity image stay unset, and only the value label
		// and value below are filled.
		if (resourceRef != null) {
			templateValue.setName(N4CoreHelper.nameFromDataObject(resourceRef));

			DisplayInfo displayInfo = resourceRef.getDisplayInfo();
			// Only quantity-based display info carries a description, so any other kind of display
			// info leaves the text unset.
			if (displayInfo instanceof QuantityBasedResourceDisplayInfo) {
				QuantityBasedResourceDisplayInfo quantityDisplayInfo = (QuantityBasedResourceDisplayInfo)displayInfo;

				templateValue.setText(quantityDisplayInfo.getDescription());
			}

			templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(resourceRef));
		}

		Money price = resourceOption.getPricePerUnit();
		// A zero price is handled like a missing one, so the row shows the translated fallback
		// label and value instead of a zero amount. A non-zero price shows a label built from the
		// formatted option unit, with the formatted money as the value.
		if (price != null && !price.isZero()) {
			templateValue.setValueLabel(
				I18N.translateWithParams(
					"n4.ui.templates.templatevalues.ui.templates.resourceoption.templateValue.price",
					I18N.asParameterMap("unit",FormatHelper.formatQuantity(resourceOption.getUnit()))
				)
			);
			templateValue.setValue(FormatHelper.formatMoney(price));
		}
		else {
			templateValue.setValueLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resourceoption.templateValue.valueLabel"));
			templateValue.setValue(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resourceoption.templateValue.value"));
		}
		return templateValue;
	}
	
	/**
	 * Loads the Resource from the option's ref, or uses null when the ref is null, and hands both
	 * to the public overload. That overload covers the unloaded case through the ref.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateOptionalResource(ResourceOption resourceOption) {
		PDORef<?> resourceRef = resourceOption.getResource();

		Resource dataObj = resourceRef != null ? (Resource)resourceRef.getObject() : null;
		return ResourceOptionTemplateConvertAPI.convertInstanceForTemplateOptionalResource(resourceOption, dataObj);		
	}
	
	/**
	 * Builds a line item. The name comes from the resource when it has one, otherwise from the
	 * ref. The image comes from the resource's DO reference, otherwise from the ref. The shown
	 * price is the total that LineItemCDO.priceForQuantity computes for the chosen unit.
	 */
	public static N4TemplateValueWithTemplateID convertInstanceForTemplateOptionalResource(ResourceOption resourceOption, Resource res) {
		final LineItemTemplateValue li = new LineItemTemplateValue();
		if (res != null && res.getName() != null) {
			li.setPrimaryInfo(res.getName());
		}
		else
			li.setPrimaryInfo(N4CoreHelper.nameFromDataObject(resourceOption.getResource()));

		// When the resource is loaded its own DO reference is used for the image lookup; otherwise
		// the option's ref is used, which may itself be null.
		li.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject((res != null ? res.getDOReference(true) : resourceOption.getResource()))));

		Money price = resourceOption.getPricePerUnit();
		if (price == null && res != null)
			price = res.getPricePerUnit();

		// resourceUnit stays null when no resource is loaded, so priceForQuantity then receives a
		// null base unit.
		Quantity resourceUnit = null;
		Quantity chosenUnit = resourceOption.getUnit();
		if (res != null) {
			resourceUnit = res.getUnit();
		}
		// The option's unit wins over the resource's. Example: an option with no unit or price,
		// and a resource with unit U and price P, gives chosenUnit = U, and the call becomes
		// priceForQuantity(U, P, U).
		if (chosenUnit == null)
			chosenUnit = resourceUnit;

		String secondaryInfo = null;
		// A price is shown only when both a price and a unit were found; otherwise the primary
		// value stays unset and the secondary info becomes the blank below.
		if (price != null && chosenUnit != null) {
			Money fullPrice = LineItemCDO.priceForQuantity(chosenUnit, price, resourceUnit);
			li.setPrimaryValue(FormatHelper.formatMoney(fullPrice));
			if (chosenUnit != null) {
				secondaryInfo = FormatHelper.formatQuantityWithOnlyNumberForPieces(chosenUnit);
			}
		}

		// An empty or missing secondary text is replaced by a single space, so the secondary field
		// always holds a non-empty string.
		if (StringHelper.isEmpty(secondaryInfo))
			secondaryInfo = " ";
		li.setSecondaryInfo(secondaryInfo);

		return new N4TemplateValueWithTemplateID(li, null);	
	}
	
	/**
	 * With no resource, returns an icon row whose call-to-action text depends on isRequired. With
	 * a resource, it builds a line item. A null quantity or price from the caller falls back to
	 * the resource's unit or price per unit. The resource's unit is always passed as the base
	 * unit.
	 */
	public static TemplateValue createHeaderTemplateValue(final Resource resource, Quantity<?> quantity, Money pricePerQuantity, final boolean isRequired) {
		if (resource == null) {
			// no resource selected yet, show an icon and a message:
			final SingleLineTemplateValueWithIcon noResourceTemplateValue = new SingleLineTemplateValueWithIcon();
			noResourceTemplateValue.setIconIdentifier("addsalesitem");
			noResourceTemplateValue.setPrimaryInfo(
				isRequired
					? I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.header.deposit.callToAction")
					: I18N.translate("n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.header.suggestion.callToAction"));
			return noResourceTemplateValue;
		}

		final LineItemTemplateValue lineItemTemplateValue = new LineItemTemplateValue();
		lineItemTemplateValue.setPrimaryInfo(resource.getName());
		lineItemTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resource)));

		if (pricePerQuantity == null) {
			pricePerQuantity = resource.getPricePerUnit();
		}
		if (quantity == null) {
			quantity = resource.getUnit();
		}
		String secondaryInfo = null;
		if (quantity != null && pricePerQuantity != null) {
			Money fullPrice = LineItemCDO.priceForQuantity(quantity, pricePerQuantity, resource.getUnit());
			lineItemTemplateValue.setPrimaryValue(FormatHelper.formatMoney(fullPrice));
			if (quantity != null) {
				// The secondary text is formatted by LineItemCDOTemplateConvertAPI from the
				// quantity, the price and the resource's unit, with false as the last flag.
				secondaryInfo = LineItemCDOTemplateConvertAPI.stringFromQuantity(quantity, pricePerQuantity, resource.getUnit(), false);
			}
		}
		if (StringHelper.isEmpty(secondaryInfo))
			secondaryInfo = " ";
		lineItemTemplateValue.setSecondaryInfo(secondaryInfo);

		return lineItemTemplateValue;
	}
	
	
	/**
	 * Returns the formatted price-per-unit text used as secondary info by several builders. It
	 * expects the option's resource ref to be non-null, because the ref is dereferenced directly.
	 */
	public final static String getPricePerOptionUnit(final ResourceOption resourceOption) {
		final PDORef<?> pdoRef = resourceOption.getResource();
		final Resource res = (Resource)pdoRef.getObject();
		Money pricePerUnit = resourceOption.getPricePerUnit();
		if (pricePerUnit == null && res != null)
			pricePerUnit = res.getPricePerUnit();

		// Holds the option's own unit when one is set and takes the resource's unit only as a
		// fallback, the same order used for the price above.
		Quantity<?> resourceUnit = resourceOption.getUnit();
		if (resourceUnit == null && res != null)
			resourceUnit = res.getUnit();

		return N4TemplateConversionHelper.getPricePerOptionUnit(pricePerUnit, resourceUnit);
	}
	
	/**
	 * Builds a two-line row with the fixed identity icon "option". The image is the resource's
	 * first identity image and the name is the resource's name. When the resource is not loaded,
	 * both the image and the name come from the ref.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOption(ResourceOption instance) {
		DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
		PDORef<?> resourceRef = instance.getResource();

		
		Resource dataObj = (Resource)resourceRef.getObject();

		templateValue.setIdentityIcon("option");
		
		
		if (dataObj != null) {
			DataList<PDORef<Document>> imgList  = dataObj.getIdentityImages();
			// An empty image list leaves the image reference unset rather than falling back to the
			// ref's image.
			if (imgList.size() > 0) {
				templateValue.setIdentityImageReference(imgList.get(0));
			}
			templateValue.setPrimaryInfo(dataObj.getName());
		}
		else {
			DisplayInfo info = resourceRef.getDisplayInfo();
			templateValue.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(resourceRef));
			if (info != null) {
				templateValue.setPrimaryInfo(info.getName());
			}
		}

		templateValue.setSecondaryInfo(getPricePerOptionUnit(instance));

		return new N4TemplateValueWithTemplateID(templateValue,null);
	}
	
	/**
	 * Same name and price logic as the SalesOption builder, but it sets no icon or image.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionMobile(ResourceOption instance) {
		DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
		PDORef<?> resourceRef = instance.getResource();

		Resource dataObj = (Resource)resourceRef.getObject();

		if (dataObj != null) {
			templateValue.setPrimaryInfo(dataObj.getName());
		}
		else {
			DisplayInfo info = resourceRef.getDisplayInfo();
			if (info != null) {
				templateValue.setPrimaryInfo(info.getName());
			}
		}

		templateValue.setSecondaryInfo(getPricePerOptionUnit(instance));

		return new N4TemplateValueWithTemplateID(templateValue,null);
	}

	/**
	 * Fills an OptionTemplateValue with name, description, image, price per unit, whether the
	 * option may be added more than once, a pricing-mode label and the default quantity. It marks
	 * the value with the variant ID "Instance".
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOption(ResourceOption resourceOption) {
		final OptionTemplateValue ttv = new OptionTemplateValue();
		final PDORef<?> resourceRef = resourceOption.getResource();

		Resource res = (Resource)resourceRef.getObject();
		if (res != null) {
			DataList<PDORef<Document>> imgList  = res.getIdentityImages();
			if (imgList.size()>0) {
				ttv.setIdentityImage(imgList.get(0));
			}
			ttv.setOptionName(res.getName());
			ttv.setDescription(res.getDescription());
		}
		else {
			final DisplayInfo info = resourceRef.getDisplayInfo();
			ttv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(resourceRef));
			if (info != null) {
				ttv.setOptionName(info.getName());
				// Without a loaded resource, a description exists only when the display info is
				// quantity-based.
				if (info instanceof QuantityBasedResourceDisplayInfo) {
					final QuantityBasedResourceDisplayInfo quantityBasedDisplayInfo = (QuantityBasedResourceDisplayInfo)info;
					ttv.setDescription(quantityBasedDisplayInfo.getDescription());
				}
			}
		}

		ttv.setPricePerOptionUnit(getPricePerOptionUnit(resourceOption));
		ttv.setAllowMultiple(resourceOption.getCanBeAddedMultipleTimes());
		final PricingMode pricingMode = resourceOption.getPricingMode();
		// Only CANNOT_USE_CREDIT gets its own label; any other mode, including null, shows the
		// standard label.
		if (pricingMode == PricingMode.CANNOT_USE_CREDIT) {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.cannotUseCredit"));
		}
		else {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.standard"));
		}
		// The default quantity is shown only when the option has a default configuration,
		// formatted with the x-for-pieces style.
		final DefaultOptionConfiguration unmEntry = resourceOption.getDefaultOptionConfiguration();
		if (unmEntry != null) {
			ttv.setDefaultQuantity(FormatHelper.formatQuantityWithXForPieces(unmEntry.getQuantity()));
		}
		ttv.setVariantID("Instance");
		
		return new N4TemplateValueWithTemplateID(ttv, null);
	}

	/**
	 * Same as the SalesOptionsOption builder but fills an OptionInGroupInstanceTemplateValue and
	 * sets no description and no variant ID.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionInGroup(ResourceOption resourceOption) {
		final OptionInGroupInstanceTemplateValue ttv = new OptionInGroupInstanceTemplateValue();
		final PDORef<?> resourceRef = resourceOption.getResource();

		Resource res = (Resource)resourceRef.getObject();
		if (res != null) {
			DataList<PDORef<Document>> imgList  = res.getIdentityImages();
			if (imgList.size()>0) {
				ttv.setIdentityImage(imgList.get(0));
			}
			ttv.setOptionName(res.getName());
		}
		else {
			final DisplayInfo info = resourceRef.getDisplayInfo();
			ttv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(resourceRef));
			if (info != null) {
				ttv.setOptionName(info.getName());
			}
		}

		ttv.setPricePerOptionUnit(getPricePerOptionUnit(resourceOption));
		ttv.setAllowMultiple(resourceOption.getCanBeAddedMultipleTimes());
		final PricingMode pricingMode = resourceOption.getPricingMode();
		if (pricingMode == PricingMode.CANNOT_USE_CREDIT) {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.cannotUseCredit"));
		}
		else {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.standard"));
		}
		final DefaultOptionConfiguration unmEntry = resourceOption.getDefaultOptionConfiguration();
		if (unmEntry != null) {
			ttv.setDefaultQuantity(FormatHelper.formatQuantityWithXForPieces(unmEntry.getQuantity()));
		}

		return new N4TemplateValueWithTemplateID(ttv, null);
	}
	
	/**
	 * Unlike the other option builders, this one accepts a null resource ref and then leaves the
	 * image, name and description unset. The name is always read from the ref's display info, even
	 * when the resource is loaded.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionInstance(ResourceOption resourceOption) {
		final OptionTemplateValue ttv = new OptionTemplateValue();
		final PDORef<?> resourceRef = resourceOption.getResource();

		Resource res = null;
		if (resourceRef != null) {
			res = (Resource)resourceRef.getObject();
			if (res != null) {
				if (res.getIdentityImages().size() > 0)
					ttv.setIdentityImage(res.getIdentityImages().get(0));
			}
			else
				ttv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageForObject(resourceRef)));
			final DisplayInfo info = resourceRef.getDisplayInfo();
			if (info != null)
				ttv.setOptionName(info.getName());
		}

		// The fallback matches getPricePerOptionUnit, but it is computed here with res still null
		// when the ref was null.
		Money pricePerUnit = resourceOption.getPricePerUnit();
		if (pricePerUnit == null && res != null) {
			pricePerUnit = res.getPricePerUnit();
		}

		Quantity unit = resourceOption.getUnit();
		if (unit == null && res != null) {
			unit = res.getUnit();
		}

		ttv.setPricePerOptionUnit(N4TemplateConversionHelper.getPricePerOptionUnit(pricePerUnit, unit));

		// The resource's non-null description wins. Otherwise a QuantityBasedResourceDORef
		// supplies its display-info description, and any other ref leaves the description unset.
		if (res != null && res.getDescription() != null)
			ttv.setDescription(res.getDescription());
		else if(resourceRef instanceof QuantityBasedResourceDORef)
			ttv.setDescription(((QuantityBasedResourceDORef)resourceRef).getDisplayInfo().getDescription());

		ttv.setAllowMultiple(resourceOption.getCanBeAddedMultipleTimes());
		final PricingMode pricingMode = resourceOption.getPricingMode();
		if (pricingMode == PricingMode.CANNOT_USE_CREDIT) {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.cannotUseCredit"));
		}
		else {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.standard"));
		}
		final DefaultOptionConfiguration unmEntry = resourceOption.getDefaultOptionConfiguration();
		if (unmEntry != null) {
			ttv.setDefaultQuantity(FormatHelper.formatQuantityWithXForPieces(unmEntry.getQuantity()));
		}
		ttv.setVariantID("Instance");

		return new N4TemplateValueWithTemplateID(ttv, null);
	}
	
	/**
	 * Builds the same value as the SalesOptionsOptionInGroup builder, field for field.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesOptionsOptionInGroupInstance(ResourceOption resourceOption) {
		final OptionInGroupInstanceTemplateValue ttv = new OptionInGroupInstanceTemplateValue();
		final PDORef<?> resourceRef = resourceOption.getResource();

		Resource res = (Resource)resourceRef.getObject();
		if (res != null) {
			DataList<PDORef<Document>> imgList  = res.getIdentityImages();
			if (imgList.size()>0) {
				ttv.setIdentityImage(imgList.get(0));
			}
			ttv.setOptionName(res.getName());
		}
		else {
			final DisplayInfo info = resourceRef.getDisplayInfo();
			ttv.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(resourceRef));
			if (info != null) {
				ttv.setOptionName(info.getName());
			}
		}

		ttv.setPricePerOptionUnit(getPricePerOptionUnit(resourceOption));
		ttv.setAllowMultiple(resourceOption.getCanBeAddedMultipleTimes());
		final PricingMode pricingMode = resourceOption.getPricingMode();
		if (pricingMode == PricingMode.CANNOT_USE_CREDIT) {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.cannotUseCredit"));
		}
		else {
			ttv.setPricingMode(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_options_OptionTemplateValue.pricingMode.standard"));
		}
		final DefaultOptionConfiguration unmEntry = resourceOption.getDefaultOptionConfiguration();
		if (unmEntry != null) {
			ttv.setDefaultQuantity(FormatHelper.formatQuantityWithXForPieces(unmEntry.getQuantity()));
		}

		return new N4TemplateValueWithTemplateID(ttv, null);
	}
	
	/**
	 * The option counts as required only when getIsMandatory returns Boolean.TRUE, so null means
	 * not required. A missing ref or an unloaded resource yields the call-to-action header.
	 * Otherwise the option's unit and price are passed on and may be null, in which case
	 * createHeaderTemplateValue uses the resource's values.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateCreateRelatedOptionHeader(final ResourceOption eos) {
		final PDORef<?> ref = eos.getResource();
		final boolean isRequired = Boolean.TRUE.equals(eos.getIsMandatory());

		final Resource res = ref != null ? (Resource)ref.getObject() : null;
		final TemplateValue tv = res == null ? ResourceOptionTemplateConvertAPI.createHeaderTemplateValue(null, null, null, isRequired) : ResourceOptionTemplateConvertAPI.createHeaderTemplateValue(res, eos.getUnit(), eos.getPricePerUnit(), isRequired); 
		return new N4TemplateValueWithTemplateID(tv, null);
	}
	
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object templateObject) {
		// Template IDs are matched exactly and are case-sensitive, and each branch casts
		// templateObject to ResourceOption.
		if("SalesOptionsOptionInstance".equals(templateID))
			return convertInstanceForTemplateSalesOptionsOptionInstance((ResourceOption)templateObject);
		else if ("OptionalResource".equals(templateID))
			return convertInstanceForTemplateOptionalResource((ResourceOption)templateObject);
		else if ("SalesOption".equals(templateID))
			return convertInstanceForTemplateSalesOption((ResourceOption)templateObject);
		else if ("SalesOptionMobile".equals(templateID))
			return convertInstanceForTemplateSalesOptionMobile((ResourceOption)templateObject);
		else if ("SalesOptionsOption".equals(templateID))
			return convertInstanceForTemplateSalesOptionsOption((ResourceOption)templateObject);
		else if ("SalesOptionsOptionInGroup".equals(templateID))
			return convertInstanceForTemplateSalesOptionsOptionInGroup((ResourceOption)templateObject);
		else if ("SalesOptionsOptionInGroupInstance".equals(templateID))
			return convertInstanceForTemplateSalesOptionsOptionInGroupInstance((ResourceOption)templateObject);
		else if ("CreateRelatedOptionHeader".equals(templateID))
			return convertInstanceForTemplateCreateRelatedOptionHeader((ResourceOption)templateObject);
		// Any template ID not matched above gets null.
		return null;

		
	}	

}
