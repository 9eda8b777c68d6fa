/*
 * Turns a SalesVoucherDisplayObject into a three-line search-result row for the
 * "SearchResultSalesVoucher" template; any other id gives null. The builder first works out
 * formatted initial and remaining values, and the flags expired, used up and fully remaining.
 * Product vouchers use quantities for this and every other type uses money. It then fills the
 * title with the icon, name and ID, adds a type-specific info line and the issue and expiry dates,
 * and picks one of three value layouts.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.SalesVoucherDisplayObject;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SalesVoucherDisplayObjectTemplateConvertAPI implements
		N4TemplateConvertAPIConvertInstanceForTemplate {

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(
			String templateId, Object objectToConvert) {
		if ("SearchResultSalesVoucher".equals(templateId)) {
			return convertInstanceForTemplateSearchResultSalesVoucher((SalesVoucherDisplayObject) objectToConvert);
		}
		return null;
	}

	/**
	 * Expired takes priority over used up, and used up over the balance layout. An expired voucher
	 * with a remaining balance is therefore still shown as expired.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesVoucher(SalesVoucherDisplayObject sv) {
		TripleLineWithIdentityImageTemplateValue tv = new TripleLineWithIdentityImageTemplateValue();
		
		// noteworthy aspects of the sales voucher
		SalesVoucherType type = sv.getType();
		
		boolean usesExternalVoucherId = !StringHelper.isEmpty(sv.getExternalVoucherID());
		
		DateTime issueDate = sv.getIssueDate();
		DateTime expirationDate = sv.getExpirationDate();
		DateTime lastUsedDate = sv.getLastUsed();
		
		// A voucher counts as expired when its expiration date is at or before now. Without an
		// expiration date it never expires.
		boolean isExpired = expirationDate != null && expirationDate.compareTo(new DateTime()) <= 0;
		
		boolean isUsedUp;
		boolean isFullyRemaining;
		String initialValueStr;
		String remainingValueStr;
		
		// Only PRODUCT_VOUCHER is measured in quantity. Every other type, null included, uses
		// money values.
		if (type == SalesVoucherType.PRODUCT_VOUCHER) {
			Quantity initialValue = sv.getInitialQuantity();
			Quantity valueRemaining = sv.getQuantityBalance();
			
			// Fully remaining means the initial and remaining quantities compare equal under
			// strictOrLooseEquals, so nothing has been used.
			isFullyRemaining = CompareHelper.strictOrLooseEquals(initialValue, valueRemaining, true);
			// A missing remaining quantity counts as used up.
			isUsedUp = valueRemaining == null || valueRemaining.getValue().isZero();
			
			initialValueStr = FormatHelper.formatQuantity(initialValue);
			remainingValueStr = FormatHelper.formatQuantity(valueRemaining);
		} else {
			Money initialValue = sv.getInitialValue();
			Money valueRemaining = sv.getValueBalance();
			
			isFullyRemaining = CompareHelper.strictOrLooseEquals(initialValue, valueRemaining, true);
			// A null or zero remaining money value counts as used up.
			isUsedUp = !Money.isNotZero(valueRemaining);
			
			initialValueStr = FormatHelper.formatMoney(initialValue);
			remainingValueStr = FormatHelper.formatMoney(valueRemaining);
		}
		
		String icon = null;
		if (type != null)
		{
			// Types other than the three listed leave icon null.
			switch (type)
			{
			case PRODUCT_VOUCHER:
				icon = "salesvouchersalesitem";
				break;
			case GIFT_CARD:
				icon = "salesvouchergiftcard";
				break;
			case CATEGORY_VOUCHER:
				icon = "salesvouchersalescategory";
				break;
			// other types get no icon
			}
		}
		
		// title
		tv.setIdentityImageReference(sv.getIdentityImage());
		tv.setIdentityIcon(icon);
		
		String typeName = sv.getName();
		// The shown ID is the external voucher ID when it is non-empty, and the internal voucher
		// ID otherwise. Either one is passed through a helper of SalesVoucherTemplateConvertAPI
		// before display.
		String idString = SalesVoucherTemplateConvertAPI.obfuscateVoucherID(usesExternalVoucherId ? sv.getExternalVoucherID() : sv.getVoucherID());
		tv.setPrimaryInfo(typeName);
		tv.setPrimaryInfoDeemphasised(idString);
		
		// info: depending on the voucher type, the info text is different
		String infoStringKey = null;
		Map<String, Object> infoParamters = null;
		
		if (type != null)
		{
			// The info line is built only when its inputs exist. A product voucher needs an
			// initial quantity and a resource name. A gift card needs an initial value. A category
			// voucher needs an initial value and category names, and passes their count and joined
			// names.
			switch (type)
			{
			case PRODUCT_VOUCHER:
				Quantity initialQuantity = sv.getInitialQuantity();
				String resourceName = sv.getResourceName();
				
				if (initialQuantity != null && resourceName != null)
				{
					infoStringKey = "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.content.format.productVoucher";
					infoParamters = I18N.asParameterMap("quantity", FormatHelper.formatQuantityWithXForPieces(initialQuantity), "item", resourceName);
				}
				break;
			case GIFT_CARD:
				Money moneyValue = sv.getInitialValue();
				
				if (moneyValue != null)
				{
					infoStringKey = "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.content.format.giftCard";
					infoParamters = I18N.asParameterMap("value", FormatHelper.formatMoney(moneyValue));
				}
				break;
			case CATEGORY_VOUCHER:
				Money initialMoneyValue = sv.getInitialValue();
				DataList<String> categoryNames = sv.getCategoryNames();
				
				if (initialMoneyValue != null && categoryNames != null)
				{
					infoStringKey = "n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.content.format.categoryVoucher";
					infoParamters = I18N.asParameterMap("value", FormatHelper.formatMoney(initialMoneyValue), "categoryCount", categoryNames.size(), "categories", N4TemplateConversionHelper.joinedStringFor(categoryNames.iterator()));
				}
				break;
			default:
				break;
			}
		}

		// When no case chose a key, secondary info stays unset.
		if (infoStringKey != null && infoParamters != null)
		{
			tv.setSecondaryInfo(I18N.translateWithParams(infoStringKey, infoParamters));
		}
		
		// issue and expiration date
		List<String> cells = new ArrayList<String>();
		if (issueDate != null) {
			cells.add(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.issuedOn", I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(issueDate))));
		}
		// The expiry date is listed only while the voucher is still valid. Once expired, it moves
		// to the derived value below.
		if (!isExpired && expirationDate != null)
		{
			cells.add(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.expiresOn", I18N.asParameterMap("date", FormatHelper.formatShortDateTimeNoTime(expirationDate))));
		}
		
		// Issue and expiry cells are joined with the translated dot separator.
		tv.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(cells.iterator(), I18N.translate("n4.ui.templates.content.join.dotSeparator"), null));
		
		// amounts
		if (isExpired)
		{
			// Remaining-of-original text is shown only when both formatted values are non-null.
			tv.setPrimaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.expired"));
			if (remainingValueStr != null && initialValueStr != null)
			{
				tv.setSecondaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.expiredValue"));
				tv.setSecondaryValue(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.expiredValue.format", I18N.asParameterMap("remaining", remainingValueStr, "original", initialValueStr)));
			}
			
			if (expirationDate != null)
			{
				tv.setDerivedValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.expiredOn"));
				tv.setDerivedValue(FormatHelper.formatShortDateTimeNoTime(expirationDate));
			}
		} else if (isUsedUp)
		{
			// A used-up voucher shows its original value, plus the last-used date when one is
			// known.
			tv.setPrimaryValue(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.usedUp"));
			tv.setSecondaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.originalValue"));
			tv.setSecondaryValue(initialValueStr);
			
			if (lastUsedDate != null)
			{
				tv.setDerivedValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.lastUsedOn"));
				tv.setDerivedValue(FormatHelper.formatShortDateTimeNoTime(lastUsedDate));
			}
		} else
		{
			// An untouched voucher shows only its remaining value. A partly used 50.00 gift card
			// with 20.00 left shows 20.00 as the remaining value, 50.00 as the original, and the
			// last-used date.
			if (isFullyRemaining)
			{
				tv.setPrimaryValue(remainingValueStr);
			}
			else
			{
				tv.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.remainingValue"));
				tv.setPrimaryValue(remainingValueStr);
				tv.setSecondaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.originalValue"));
				tv.setSecondaryValue(initialValueStr);
				
				if (lastUsedDate != null)
				{
					tv.setDerivedValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesVoucherTemplateValue.lastUsedOn"));
					tv.setDerivedValue(FormatHelper.formatShortDateTimeNoTime(lastUsedDate));
				}
			}
		}
		
		// The row carries no template id.
		return new N4TemplateValueWithTemplateID(tv, null);
	}

}
