/*
 * Turns a sales voucher into one of two UI template values, chosen by template ID, and fills both
 * with one shared routine. That routine builds display strings from the voucher type, its quantity
 * or money balance, its dates and its linked income transaction. It masks the voucher ID so that
 * only its final third shows. Flags worked out along the way (expired, no balance left, unused)
 * are kept in locals and pick the variant ID, which is set last.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.IncomeItem;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue;
import com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherHistoryTemplateValue;
import com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherTemplateValueBase;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Template-conversion API for {@link com.n4.framework.metacompany.ledger.SalesVoucher SalesVoucher}.
 * <br><br>
 * <b>Note:</b> Static helper methods of <code>N4TemplateConversionHelper</code> are used.
 */
public class SalesVoucherTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object objectInstance) {
		// Routes on the exact template ID; any other ID gives null. The instance is cast to
		// SalesVoucher, so any other object type throws ClassCastException.
		if ("SalesVoucherHistory".equals(templateId))
			return convertInstanceForTemplateSalesVoucherHistory((SalesVoucher) objectInstance);

		if ("SalesVoucherActiveOrder".equals(templateId))
			return convertInstanceForTemplateSalesVoucherActiveOrder((SalesVoucher) objectInstance);

		return null;
	}

	////////////////////////////////
	// Template-value factories   //
	////////////////////////////////

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesVoucherHistory(SalesVoucher sv) {
		final SalesVoucherHistoryTemplateValue tv = new SalesVoucherHistoryTemplateValue();
		fillSalesVoucherTemplateValueBase(tv, sv);
		// Both factories differ only in the concrete template value class and the full template ID
		// paired with it; all field filling is shared.
		return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.salesvoucher.SalesVoucherHistoryTemplateValue.SalesVoucherHistory");
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesVoucherActiveOrder(SalesVoucher sv) {
		final SalesVoucherActiveOrderTemplateValue tv = new SalesVoucherActiveOrderTemplateValue();
		fillSalesVoucherTemplateValueBase(tv, sv);
		return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue.SalesVoucherActiveOrder");
	}

	////////////////////////////////
	// Shared helpers             //
	////////////////////////////////

	/**
	 * The minimum length of an obfuscated voucher ID; shorter IDs are padded left with '*'.
	 **/
	private static final int VOUCHER_ID_OBFUSCATED_MIN_LENGTH = 5;

	/**
	 * Divisor for the share of trailing voucher-ID characters that stay visible (one third).
	 **/
	private static final int VOUCHER_ID_OBFUSCATED_CUT_DIVISOR = 3;

	/**
	 * Fills the fields shared by all sales-voucher template values.
	 **/
	private static void fillSalesVoucherTemplateValueBase(SalesVoucherTemplateValueBase tv, SalesVoucher sv) {
		final SalesVoucherType type = sv.getType();
		// A non-empty external ID decides two things: it is shown instead of the internal voucher
		// ID, and the invoice line becomes fixed text instead of transaction data.
		final boolean external = !StringHelper.isEmpty(sv.getExternalVoucherID());
		// These final flags are assigned exactly once in the branches below and are read only by
		// the variant choice at the end.
		final boolean noRemainingBalance;
		final boolean noUsage;
		final boolean hasExpired;

		{ // Set fallback-icon ID depending on the voucher type
			// Voucher types without a case get a null fallback icon.
			final String fallbackIconId = switch (sv.getType()) {
				case GIFT_CARD       -> "salesvouchergiftcard";
				case PRODUCT_VOUCHER -> "salesvouchersalesitem";
				case CATEGORY_VOUCHER -> "salesvouchersalescategory";
				default -> null;
			};
			tv.setFallbackIconID(fallbackIconId);
		}

		// Identity picture if exists
		tv.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(sv.getVoucherResource()));

		{ // Naming
			tv.setVoucherName(sv.getName());

			if (external) tv.setVoucherID(obfuscateVoucherID(sv.getExternalVoucherID()));
			else          tv.setVoucherID(obfuscateVoucherID(sv.getVoucherID()));

			final var vpVoucherTypePrefix = "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.voucherType";
			// There is no default case, so any other type leaves the voucher type label unset.
			switch (type) {
				case CATEGORY_VOUCHER -> tv.setVoucherType(I18N.translate(vpVoucherTypePrefix + ".categoryVoucher"));
				case GIFT_CARD        -> tv.setVoucherType(I18N.translate(vpVoucherTypePrefix + ".giftCard"));
				case PRODUCT_VOUCHER  -> tv.setVoucherType(I18N.translate(vpVoucherTypePrefix + ".productVoucher"));
			}
		}

		{ // Quantity or value based on type
			// Product vouchers track a quantity; every other type tracks money. The original and
			// usable values are formatted the same way as the balance they come from.
			if (type == SalesVoucherType.PRODUCT_VOUCHER) {
				final Quantity initialQuantity  = sv.getInitialQuantity();
				final Quantity balanceQuantity = sv.getQuantityBalance();
				noUsage = CompareHelper.strictOrLooseEquals(initialQuantity, balanceQuantity, true);
				// A missing balance quantity counts as nothing left to redeem.
				noRemainingBalance = (balanceQuantity == null) || balanceQuantity.getValue().isZero();
				tv.setOriginalValue(FormatHelper.formatQuantity(initialQuantity));
				tv.setUsableValue(FormatHelper.formatQuantity(balanceQuantity));
			} else {
				final Money initialValue = sv.getInitialValue();
				final Money balanceValue = sv.getValueBalance();
				noUsage = CompareHelper.strictOrLooseEquals(initialValue, balanceValue, true);
				noRemainingBalance = !Money.isNotZero(balanceValue);
				tv.setOriginalValue(FormatHelper.formatMoney(initialValue));
				tv.setUsableValue(FormatHelper.formatMoney(balanceValue));
			}
		}



		{   // Content
			String fmtStrK = null;
			Map<String, Object> params = null;

			switch (sv.getType()) {
				case CATEGORY_VOUCHER: {
					final Money vaue = sv.getInitialValue();
					final DataList<?> categories = sv.getCategories();
					// Names are de-duplicated and sorted for display, but categoryCount below uses
					// the size of the full category list, so the two can differ.
					final List<String> names = categories.stream() //
						.map(it -> N4CoreHelper.nameFromDataObject(it)) //
						.filter(it -> Objects.nonNull(it)) //
						.distinct() //
						.sorted() //
						.collect(Collectors.toList());

					fmtStrK = "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.content.format.categoryVoucher";
					params = I18N.asParameterMap(
						"value", FormatHelper.formatMoney(vaue),
						"categoryCount", categories.size(),
						"categories", N4TemplateConversionHelper.joinedStringFor(names.iterator())
					);
				} break;

				case GIFT_CARD: {
					fmtStrK = "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.content.format.giftCard";
					params = I18N.asParameterMap("value", N4TemplateConversionHelper.money2string(sv.getInitialValue()));
				} break;

				case PRODUCT_VOUCHER: {
					final Quantity vaue = sv.getInitialQuantity();
					final PDORef it = sv.getResource();
					fmtStrK  = "n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.content.format.productVoucher";
					params = I18N.asParameterMap(
						"quantity", FormatHelper.formatQuantityWithXForPieces(vaue),
						"item", N4CoreHelper.nameFromDataObject(it)
					);
				} break;
			}

			// Content is set only when one of the three cases above matched; otherwise the
			// template value's content is left as it was.
			if (fmtStrK != null && params != null) {
				tv.setContent(I18N.translateWithParams(fmtStrK, params));
			}
		}

		final DateTime issueDate      = sv.getIssueDate();
		final DateTime expirationDate = sv.getExpirationDate();

		{ // Dates
			// A missing issue or expiration date is shown as the shared fallback text rather than
			// left empty.
			if (issueDate != null) {
				tv.setIssueDate(FormatHelper.formatShortDateTimeNoTime(issueDate));
			} else {
				tv.setIssueDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.issueOrExpirationDateFallback"));
			}

			if (expirationDate != null) {
				// The voucher counts as expired when its expiration is at or before the current
				// moment; without an expiration date it never expires.
				hasExpired = (expirationDate.compareTo(new DateTime()) <= 0);
				tv.setExpirationDate(FormatHelper.formatShortDateTimeNoTime(expirationDate));
			} else {
				tv.setExpirationDate(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.issueOrExpirationDateFallback"));
				hasExpired = false;
			}

			// Last-used date only once the voucher has been used
			if (!noUsage) {
				// When no last-used date is recorded, the last update time is shown instead;
				// neither is shown while the voucher is unused.
				final DateTime date = sv.getLastUsed() == null ?  sv.getUpdatedOn() : sv.getLastUsed();
				if (date != null) tv.setLastUsedDate(FormatHelper.formatShortDateTimeNoTime(date));
			}
		}

		{ // Invoice related
			if (external) {
				tv.setInvoiceInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.invoiceInfo.externalVoucher"));
			} else {
				final IDORef<IncomeTransaction, IncomeItem> xActNumby = sv.getIncomeItem();
				// Invoice info appears only when the linked item's base reference carries
				// IncomeTransactionDisplayInfo with both a number and a date; otherwise it stays
				// unset.
				if (xActNumby != null) {
					final DisplayInfo dInfo = xActNumby.getBaseReference().getDisplayInfo();
					if (dInfo instanceof IncomeTransactionDisplayInfo) {
						final IncomeTransactionDisplayInfo xActDInfo = (IncomeTransactionDisplayInfo) dInfo;
						final String nummy = xActDInfo.getNumber();
						final DateTime date = xActDInfo.getTransactionDate();
						if (nummy != null && date != null) {
							final Map<String, Object> pMap = I18N.asParameterMap(
									"number", nummy,
									"date", FormatHelper.formatShortDateTimeNoTime(date)
							);
							final String fmtstr = I18N.translateWithParams(
									"n4.ui.templates.templatevalues.n4_ui_templates_sales_salesvoucher_SalesVoucherTemplateValueBase.invoiceInfo.format",
									pMap
							);
							tv.setInvoiceInfo(fmtstr);
						}
					}
				}
			}
		}


		{    // Variants
			// The order sets the priority: expiry wins over an empty balance, and an empty balance
			// wins over being unused. For example, an expired voucher with no balance left shows
			// as Expired.
			if (hasExpired)         tv.setVariantID("Expired");
			else if (noRemainingBalance)  tv.setVariantID("FullyRedeemed");
			else if (noUsage)       tv.setVariantID("Issued");
			else                    tv.setVariantID("PartiallyRedeemed");
		}
	}

	/**
	 * Keeps the last floor(len/3) characters and passes a target length of max(len, 5) to padLeft
	 * with '*'. For example, a 9-character ID keeps 3 characters behind 6 stars. A 4-character ID
	 * keeps 1 character behind 4 stars. A 2-character ID keeps nothing, leaving 5 stars. Null or
	 * empty input gives null.
	 */
	public static String obfuscateVoucherID(String min) {
		if (StringHelper.isEmpty(min)) {
			return null;
		} else {
			final int len = min.length();
			final String ending = min.substring(len - Math.floorDiv(len, VOUCHER_ID_OBFUSCATED_CUT_DIVISOR));
			return StringHelper.padLeft(ending, Math.max(len, VOUCHER_ID_OBFUSCATED_MIN_LENGTH), '*');
		}
	}
}
