/*
 * Turns a GoodsLogEntrySummary into a template value for one of four display templates, chosen by
 * the template ID passed to convertInstanceForTemplate. Each path first builds the shared fields:
 * resource name, article ID, signed quantity text, storage location and timestamp. It then sets a
 * description and wraps the value with its full template ID. The two GoodsLogEntry templates get a
 * description built from type and reason. The two GoodsLogEntrySummary templates get only the
 * type's localized text. The class holds no state, so each call stands alone.
 */
package com.n4.framework.ui.templates.metacompany.resources.log;

import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.log.GoodsLogEntrySummary;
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

public class GoodsLogEntrySummaryTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{

	/**
	 * Fills every field except the description, which each caller sets itself. The timestamp comes
	 * from the summary's effectiveOn date, not from a creation date.
	 */
	private static final GoodsLogEntryTemplateValue createGoodsLogEntryTemplateValue(GoodsLogEntrySummary goodsLogEntrySummary)
	{
		GoodsLogEntryTemplateValue templateValue = new GoodsLogEntryTemplateValue();

		String resourceName = null;
		String articleID = null;
		PDORef belongsTo = goodsLogEntrySummary.getBelongsTo();
		// Only references whose short name is "resources_commodity" count as a named resource with
		// an article number. Anything else, including a null reference, gets the translated
		// fallback name.
		if (belongsTo != null && StringHelper.equals(belongsTo.getShortName(), "resources_commodity"))
		{
			resourceName = N4CoreHelper.nameFromDataObject(belongsTo);
			// For a commodity reference, the display info must be a
			// QuantityBasedResourceDisplayInfo, or this cast throws ClassCastException.
			articleID = ((QuantityBasedResourceDisplayInfo) belongsTo.getDisplayInfo()).getArticleID();
		}
		else
		{
			resourceName = I18N.translate(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.resourceNameFallback");
		}
		templateValue.setResourceName(resourceName);

		// Non-commodity entries, and commodities whose article ID is null, leave the article ID
		// unset on the template value.
		if (articleID != null)
		{
			templateValue.setArticleID(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.articleID",
					I18N.asParameterMap("articleID", articleID)));
		}

		String quantity = FormatHelper.formatQuantity(goodsLogEntrySummary.getQuantity());
		GoodsLogEntryType type = goodsLogEntrySummary.getType();
		// The negative check runs first, so a type that both helpers accept, such as
		// PURCHASE_RETURN, gets the negative key. A null type, or a type neither helper lists (for
		// example INCREASE_COST_VALUE), falls to the neutral key.
		if (GoodsLogEntryTemplateConversionHelper.showQuantityAsNegative(type))
		{
			templateValue.setQuantity(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.quantity.negative",
					I18N.asParameterMap("quantity", quantity)));
		}
		else if (GoodsLogEntryTemplateConversionHelper.showQuantityAsPositive(type))
		{
			templateValue.setQuantity(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.quantity.positive",
					I18N.asParameterMap("quantity", quantity)));
		}
		else
		{
			templateValue.setQuantity(I18N.translateWithParams(
					"n4.ui.templates.templatevalues.n4_ui_templates_inventory_goodslogentries_GoodsLogEntryTemplateValue.quantity.neutral",
					I18N.asParameterMap("quantity", quantity)));
		}

		templateValue.setStorageLocationName(N4CoreHelper.nameFromDataObject(goodsLogEntrySummary.getStorageLocation()));

		DateTime effectiveOn = goodsLogEntrySummary.getEffectiveOn();
		// With no effective date the timestamp stays unset, rather than being formatted from null.
		if (effectiveOn != null)
		{
			templateValue.setTimestamp(FormatHelper.formatShortDateTime(effectiveOn));
		}

		return templateValue;
	}

	/**
	 * Collects up to two parts and joins them. For example, INVENTORY_TRANSFER_OUT with custom
	 * reason "Damaged box" gives the type's localized text followed by "Damaged box". PURCHASE
	 * with no reason of either kind gives just the localized PURCHASE text.
	 */
	private static String getGoodsLogEntryDescription(GoodsLogEntrySummary goodsLogEntrySummary)
	{
		List<String> descriptions = new ArrayList<String>();

		GoodsLogEntryType entryType = goodsLogEntrySummary.getType();
		StockChangeReason reason = goodsLogEntrySummary.getReason();
		String customReason = goodsLogEntrySummary.getCustomReason();

		// Transfer and condition entries always lead with their type, because the reason alone
		// would not say which way the stock moved.
		if (entryType == GoodsLogEntryType.INVENTORY_TRANSFER_IN || entryType == GoodsLogEntryType.INVENTORY_TRANSFER_OUT
				|| entryType == GoodsLogEntryType.INVENTORY_CONDITION_INCREASE
				|| entryType == GoodsLogEntryType.INVENTORY_CONDITION_DECREASE)
		{
			descriptions.add(entryType.getLocalizedString());
		}

		// A non-empty custom reason takes precedence, and the StockChangeReason is then ignored
		// even when it is set.
		if (!StringHelper.isEmpty(customReason))
		{
			descriptions.add(customReason);
		}
		else if (reason != null)
		{
			descriptions.add(reason.getLocalizedString());
		}

		// The type serves as a fallback only when nothing was added above. A null type with no
		// reason leaves the list empty, and that empty list is what gets joined.
		if (descriptions.isEmpty() && entryType != null)
		{
			descriptions.add(entryType.getLocalizedString());
		}

		return N4TemplateConversionHelper.joinedStringFor(descriptions.iterator());
	}

	/**
	 * Differs from the in-resource-context variant only in the template ID it returns.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsLogEntry(GoodsLogEntrySummary goodsLogEntrySummary)
	{
		GoodsLogEntryTemplateValue templateValue = createGoodsLogEntryTemplateValue(goodsLogEntrySummary);

		templateValue.setDescription(getGoodsLogEntryDescription(goodsLogEntrySummary));

		return new N4TemplateValueWithTemplateID(templateValue,
				"n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntry");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsLogEntryInResourceContext(
			GoodsLogEntrySummary goodsLogEntrySummary)
	{
		GoodsLogEntryTemplateValue templateValue = createGoodsLogEntryTemplateValue(goodsLogEntrySummary);

		templateValue.setDescription(getGoodsLogEntryDescription(goodsLogEntrySummary));

		return new N4TemplateValueWithTemplateID(templateValue,
				"n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntryInResourceContext");
	}

	/**
	 * Summary templates skip the reason-based description and show only the type.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsLogEntrySummary(
			GoodsLogEntrySummary goodsLogEntrySummary)
	{
		GoodsLogEntryTemplateValue templateValue = createGoodsLogEntryTemplateValue(goodsLogEntrySummary);

		if (goodsLogEntrySummary.getType() != null)
		{
			templateValue.setDescription(goodsLogEntrySummary.getType().getLocalizedString());
		}
		else
		{
			// This fallback is a fixed string, not an I18N key, so it is not translated.
			templateValue.setDescription("no type");
		}

		return new N4TemplateValueWithTemplateID(templateValue,
				"n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntrySummary");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateGoodsLogEntrySummaryInResourceContext(
			GoodsLogEntrySummary goodsLogEntrySummary)
	{
		GoodsLogEntryTemplateValue templateValue = createGoodsLogEntryTemplateValue(goodsLogEntrySummary);

		if (goodsLogEntrySummary.getType() != null)
		{
			templateValue.setDescription(goodsLogEntrySummary.getType().getLocalizedString());
		}
		else
		{
			templateValue.setDescription("no type");
		}

		return new N4TemplateValueWithTemplateID(templateValue,
				"n4.ui.templates.inventory.goodslogentries.GoodsLogEntryTemplateValue.GoodsLogEntrySummaryInResourceContext");
	}

	/**
	 * Returns null for any unrecognised template ID. A businessObject of another class throws
	 * ClassCastException at the cast. A null one passes the cast, then fails inside
	 * createGoodsLogEntryTemplateValue on getBelongsTo.
	 */
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object businessObject)
	{
		if ("GoodsLogEntry".equals(templateID))
		{
			return convertInstanceForTemplateGoodsLogEntry((GoodsLogEntrySummary) businessObject);
		}
		if ("GoodsLogEntryInResourceContext".equals(templateID))
		{
			return convertInstanceForTemplateGoodsLogEntryInResourceContext((GoodsLogEntrySummary) businessObject);
		}
		if ("GoodsLogEntrySummary".equals(templateID))
		{
			return convertInstanceForTemplateGoodsLogEntrySummary((GoodsLogEntrySummary) businessObject);
		}
		if ("GoodsLogEntrySummaryInResourceContext".equals(templateID))
		{
			return convertInstanceForTemplateGoodsLogEntrySummaryInResourceContext((GoodsLogEntrySummary) businessObject);
		}
		return null;
	}

}
