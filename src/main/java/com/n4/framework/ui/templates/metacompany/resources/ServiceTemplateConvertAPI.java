/*
 * Converts a Service into UI template values. convertInstanceForTemplate picks a builder by the
 * exact template ID string, and each builder fills a different template value type from the
 * service alone. IDs it does not know go to ResourceTemplateConvertAPI. Each builder returns the
 * value paired with a template ID, which is null for CreateFlowHeader and ServiceSelection.
 * getTemplateValue builds a general ServiceTemplateValue with no template ID. The builders are
 * static and share no state.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.inventory.ResourceVariantInventoryTemplateValue;
import com.n4.framework.ui.templates.resources.ResourceOptionTemplateValue;
import com.n4.framework.ui.templates.resources.ServiceTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.stream.Collectors;

public class ServiceTemplateConvertAPI extends ResourceTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    /**
     * Builds the create-flow header, putting translated placeholder text in place of a missing
     * name, missing browse categories or a missing category, so none of these fields is left
     * unset.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateCreateFlowHeader(final Service service) {

        final ServiceTemplateValue templateValue = new ServiceTemplateValue();

        final DORef<Document> identityImageRef;
        // Only the first identity image is used. For example, images [A, B] give A, and an empty
        // list gives null, which triggers the fallback below.
        if(service.getIdentityImages().size() > 0) {
            identityImageRef = service.getIdentityImages().get(0);
        } else {
            identityImageRef = null;
        }

        // With no identity image, the service's own reference stands in as the image source.
        templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(identityImageRef != null ? identityImageRef : service.getDOReference(false)));

        final String name = service.getName();
        templateValue.setName(StringHelper.isEmpty(name) ? I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.flowHeader.noName") : name);

        if(service.getBrowseCategories().size() > 0) {
            // All browse categories are joined into one string using the helper's separator. When
            // there are none, the noBrowseCategories text is used instead of an empty string.
            templateValue.setServiceClass(N4TemplateConversionHelper.stringFromObjects(service.getBrowseCategories(), N4TemplateConversionHelper.separator()));
        } else {
            templateValue.setServiceClass(I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.flowHeader.noBrowseCategories"));
        }

        if(service.getCategory() != null) {
            templateValue.setServiceCategory(N4CoreHelper.nameFromDataObject(service.getCategory()));
        } else {
            templateValue.setServiceCategory(I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.flowHeader.noCategory"));
        }

        templateValue.setPrice(FormatHelper.formatMoney(service.getPricePerUnit()));

        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

    /**
     * Lighter variant for service selection: the image always comes from the service reference,
     * the name is copied as is, and no placeholders are applied.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateServiceSelection(Service service) {
        final ServiceTemplateValue serviceTemplateValue = new ServiceTemplateValue();

        serviceTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(service.getDOReference(false)));
        serviceTemplateValue.setName(service.getName());

        final DORef categoryRef = service.getCategory();
        // The category is set only when the reference exists and carries display info; otherwise
        // the category field stays unset.
        if (categoryRef != null && categoryRef.getDisplayInfo() != null) {
            serviceTemplateValue.setServiceCategory(categoryRef.getDisplayInfo().getName());
        }

        return new N4TemplateValueWithTemplateID(serviceTemplateValue, null);
    }

    /**
     * Builds a resource-option row: name, description, price with label, and a line listing the
     * option groups this service belongs to.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateResourceOptions(final Service service) {
        final ResourceOptionTemplateValue templateValue = new ResourceOptionTemplateValue();

        templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(service.getDOReference(false)));

        String name = service.getName();
        String description = service.getDescription();
        // Placeholders for an empty name or description apply only while the service is TRANSIENT.
        // In any other state, empty values are passed through unchanged.
        if (ObjectState.TRANSIENT == service.getObjectState()) {
            if (StringHelper.isEmpty(name)) {
                name = I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.noName");
            }
            if (StringHelper.isEmpty(description)) {
                description = I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.noDescription");
            }
        }
        templateValue.setName(name);
        templateValue.setText(description);

        templateValue.setValueLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.priceLabel"));
        final Money priceMoney = service.getPricePerUnit();
        // A null or zero price shows the priceIncluded text instead of a formatted amount. For
        // example, a price of 0 reads as included rather than as a zero price.
        if (priceMoney != null && !priceMoney.isZero()) {
            templateValue.setValue(FormatHelper.formatMoney(priceMoney));
        } else {
            templateValue.setValue(I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.priceIncluded"));
        }

        // Keeps only references whose base display info is a QuantityBasedResourceDisplayInfo of
        // class OPTION_TEMPLATE and joins their names with a bare comma. For example, option
        // templates named Color and Size plus one other resource give "Color,Size".
        final String groups = service.getOptionFor()
                .stream()
                .filter(ref -> {
                    final DisplayInfo baseDI = ref.getBaseDisplayInfo();
                    return baseDI instanceof QuantityBasedResourceDisplayInfo &&
                            ResourceClassType.OPTION_TEMPLATE == ((QuantityBasedResourceDisplayInfo) baseDI).getClassType();
                })
                .map(ref -> N4CoreHelper.nameFromDataObject(ref))
                .collect(Collectors.joining(","));

        // An empty join means no reference matched, so the noOptionGroups text is shown; otherwise
        // the joined names are passed as the groups parameter.
        if (groups.isEmpty()) {
            templateValue.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.noOptionGroups"));
        } else {
            templateValue.setAdditionalInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.service.resourceOptions.optionGroups", I18N.asParameterMap("groups", groups)));
        }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.resources.ResourceOptionTemplateValue.ResourceOptions");
    }

    /**
     * Builds a multi-selection row for an inventory variant, with two titled columns for price and
     * availability.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryVariantMultiSelection(final Service service) {

        final ResourceVariantInventoryTemplateValue templateValue = new ResourceVariantInventoryTemplateValue();

        templateValue.setName(service.getName());

        // The size field holds the service's variant-defining features joined by commas.
        templateValue.setSize(N4TemplateConversionHelper.variantDefiningFeaturesFromResource(service).stream().collect(Collectors.joining(",")));

        templateValue.setColumn1Title(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.price.title"));
        final Money priceMoney = service.getPricePerUnit();
        // Only a null price uses the fallback text; a zero price is still formatted.
        templateValue.setColumn1Value((priceMoney != null) ? FormatHelper.formatMoney(priceMoney) : I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.price.noVvalue"));

        templateValue.setColumn2Title(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.available.title"));
        // Only AVAILABLE maps to the available text; every other status type maps to notAvailable.
        templateValue.setColumn2Value(I18N.translate(AvailabilityStatusType.AVAILABLE == StatusHelper.toStatusType(service.getAvailabilityStatus()) ? "n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.available.value.available" : "n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.available.value.notAvailable"));

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue.columns2");
    }

    /**
     * IDs are compared case-sensitively, and a null ID falls through to the superclass. For the
     * four IDs handled here, obj is cast to Service, so any other type throws ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object obj) {

        if ("CreateFlowHeader".equals(templateId)) {
            return convertInstanceForTemplateCreateFlowHeader((Service) obj);

        } else if ("ServiceSelection".equals(templateId)) {
            return convertInstanceForTemplateServiceSelection((Service) obj);

        } else if ("ResourceOptions".equals(templateId)) {
            return convertInstanceForTemplateResourceOptions((Service) obj);

        } else if ("InventoryVariantMultiSelection".equals(templateId)) {
            return convertInstanceForTemplateInventoryVariantMultiSelection((Service) obj);

        } else {
            return super.convertInstanceForTemplate(templateId, obj);
        }
    }

    /**
     * Unlike the create-flow header, this applies no placeholders: browse categories are joined
     * even when the list is empty, and the image always comes from the service reference.
     */
    @Override
    public TemplateValue getTemplateValue(Object object) {
        final Service service = (Service) object;
        final ServiceTemplateValue serviceTemplateValue = new ServiceTemplateValue();

        serviceTemplateValue.setName(service.getName());

        final DORef categoryRef = service.getCategory();
        if (categoryRef != null && categoryRef.getDisplayInfo() != null) {
            serviceTemplateValue.setServiceCategory(categoryRef.getDisplayInfo().getName());
        }
        serviceTemplateValue.setServiceClass(N4TemplateConversionHelper.stringFromObjects(service.getBrowseCategories(), (N4TemplateConversionHelper.separator())));

        serviceTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(service.getDOReference(false)));
        serviceTemplateValue.setPrice(FormatHelper.formatMoney(service.getPricePerUnit()));

        // The variants line is added only for a VARIANT_ROOT service. For example, a root with 3
        // variants passes count=3 into the variants translation.
        if (ResourceClassType.VARIANT_ROOT == service.getClassType()) {
            serviceTemplateValue.setVariants(I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.ui.templates.service.templateValue.variants",
                    I18N.asParameterMap("count", service.getVariantsCount())
            ));
        }

        return serviceTemplateValue;
    }
}
