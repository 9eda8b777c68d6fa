/*
 * Turns a GoodsLogEntry into a template value for the "GoodsLogEntry" or
 * "GoodsLogEntryInResourceContext" template. Both paths share one builder that fills every field
 * in a single pass. It sets the commodity name and article ID, then the quantity text signed by
 * the conversion helper, then a description from type and reason. It finishes with storage
 * location, the recording user and the creation timestamp. Any other template ID yields null.
 */
package com.n4.framework.ui.templates.metacompany.resources.log;

import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.GoodsLogEntryType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class GoodsLogEntryTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	
	/**
	 * Unlike the summary converter, this builder also sets the description and recordedBy here. It
	 * takes the timestamp from createdOn rather than an effective date.
	 */
	private static final GoodsLogEntryTemplateValue createGoodsLogEntryTemplateValue(GoodsLogEntry goodsLogEntry) {
	    GoodsLogEntryTemplateValue templateValue = new GoodsLogEntryTemplateValue();
	    
	    String resourceName = null;
	    String articleID = null;
        PDORef belongsTo = goodsLogEntry.getBelongsTo();
        // A commodity reference's display info must be a QuantityBasedResourceDisplayInfo, or the
        // cast below throws. Non-commodity or null references get the translated fallback name and
        // no article ID.
        if(belongsTo != null && StringHelper.equals(belongsTo.getShortName(), "resources_commodity")) {
            resourceName = N4CoreHelper.nameFromDataObject(belongsTo);
            articleID = ((QuantityBasedResourceDisplayInfo) belongsTo.getDisplayInfo()).getArticleID();
	    }
        else {
            resourceName = I18N.translate(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.resourceNameFallback"
                    );
        }
        templateValue.setResourceName(resourceName);
        
        if(articleID != null) {
            templateValue.setArticleID(I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.articleID", 
                    I18N.asParameterMap("articleID", articleID)
                ));
        }
        
        String quantity = FormatHelper.formatQuantity(goodsLogEntry.getQuantity());
        GoodsLogEntryType type = goodsLogEntry.getType();
        // The negative test runs before the positive one, so PURCHASE_RETURN, which both helpers
        // accept, is labelled negative. A null type or a value-only type gets the neutral label.
        if(GoodsLogEntryTemplateConversionHelper.showQuantityAsNegative(type)
                ) {
            templateValue.setQuantity(I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.quantity.negative", 
                    I18N.asParameterMap("quantity", quantity)));
        }
        else if(GoodsLogEntryTemplateConversionHelper.showQuantityAsPositive(type)
                ) {
            templateValue.setQuantity(I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.quantity.positive", 
                    I18N.asParameterMap("quantity", quantity)));
        }
        else {
            templateValue.setQuantity(I18N.translateWithParams(
                    "n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.quantity.neutral", 
                    I18N.asParameterMap("quantity", quantity)));
        }
        
        // The description follows the same rules as getGoodsLogEntryDescription in the summary
        // converter. A transfer or condition type comes first, then the custom reason, or the
        // StockChangeReason if the custom reason is empty. The type itself is used only when
        // nothing else was added. A null type with no reason joins an empty list.
        List<String> descriptions = new ArrayList<String>();
        
        GoodsLogEntryType entryType = goodsLogEntry.getType();
        StockChangeReason reason = goodsLogEntry.getReason();
        String customReason = goodsLogEntry.getCustomReason();
        
        if(entryType == GoodsLogEntryType.INVENTORY_TRANSFER_IN || entryType == GoodsLogEntryType.INVENTORY_TRANSFER_OUT
                || entryType == GoodsLogEntryType.INVENTORY_CONDITION_INCREASE
                || entryType == GoodsLogEntryType.INVENTORY_CONDITION_DECREASE) {
            descriptions.add(entryType.getLocalizedString());
        }
        
        // A non-empty custom reason takes precedence, and the StockChangeReason is then dropped.
        if(!StringHelper.isEmpty(customReason)) {
            descriptions.add(customReason);
        }
        else if(reason != null) {
            descriptions.add(reason.getLocalizedString());
        }
        
        if(descriptions.isEmpty() && entryType != null) {
            descriptions.add(entryType.getLocalizedString());
        }
        
        templateValue.setDescription(N4TemplateConversionHelper.joinedStringFor(descriptions.iterator()));
        
        templateValue.setStorageLocationName(N4CoreHelper.nameFromDataObject(goodsLogEntry.getStorageLocation()));
        // The summary converter does not set recordedBy; this converter does.
        templateValue.setRecordedBy(N4CoreHelper.nameFromDataObject(goodsLogEntry.getRecordedBy()));
        
	    DateTime createdOn = goodsLogEntry.getCreatedOn();
        // A missing creation date leaves the timestamp unset.
        if(createdOn != null) {
            templateValue.setTimestamp(FormatHelper.formatShortDateTime(createdOn));
	    }
	    
	    return templateValue;
	}
    
    
    /**
     * Differs from the in-resource-context variant only in the template ID it returns.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsLogEntry(GoodsLogEntry goodsLogEntry) {
        GoodsLogEntryTemplateValue templateValue = createGoodsLogEntryTemplateValue(goodsLogEntry);

        return new N4TemplateValueWithTemplateID(
                templateValue,
                "n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntry"
                );
    }
    
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsLogEntryInResourceContext(GoodsLogEntry goodsLogEntry) {
        GoodsLogEntryTemplateValue templateValue = createGoodsLogEntryTemplateValue(goodsLogEntry);

        return new N4TemplateValueWithTemplateID(
                templateValue,
                "n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntryInResourceContext"
                );
    }

    /**
     * Only the two entry templates are handled. The summary template IDs, like any other ID,
     * return null here. A businessObject that is not a GoodsLogEntry throws ClassCastException at
     * the cast.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object businessObject) {
        if("GoodsLogEntry".equals(templateID)) {
            return convertInstanceForTemplateGoodsLogEntry((GoodsLogEntry) businessObject);
        }
        if("GoodsLogEntryInResourceContext".equals(templateID)) {
            return convertInstanceForTemplateGoodsLogEntryInResourceContext((GoodsLogEntry) businessObject);
        }
        return null;
    }

}
