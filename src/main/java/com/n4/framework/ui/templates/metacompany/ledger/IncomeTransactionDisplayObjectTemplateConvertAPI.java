/*
 * Turns an IncomeTransactionDisplayObject into a template value for one of two sales search-result
 * templates, chosen by template ID. For invoices it fills a SearchResultSalesInvoiceTemplateValue
 * with number, date, customer, joined line items and order numbers, and amounts. It then picks a
 * display variant from the refund, due and paid amounts, and may append an overdue suffix with a
 * ribbon styled by dunning level. For credit memos it fills a generic TripleLineTemplateValue with
 * names, line items, invoice numbers, a negated money value and the date. The converter keeps no
 * state, and each call builds a new value.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmountPreview;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValue;
import com.n4.framework.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.stream.Collectors;

public class IncomeTransactionDisplayObjectTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Dispatches on the exact template ID string and casts the instance to
     * IncomeTransactionDisplayObject, so another type throws ClassCastException; any other
     * template ID returns null.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {

        if ("SearchResultSalesInvoice".equals(templateID)) {
            return convertInstanceForTemplateSearchResultSalesInvoice((IncomeTransactionDisplayObject)instance);
        } else if ("SearchResultSalesCreditMemo".equals(templateID)) {
            return convertInstanceForTemplateSearchResultSalesCreditMemo((IncomeTransactionDisplayObject)instance);
        }

        return null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesInvoice(IncomeTransactionDisplayObject instance) {

        SearchResultSalesInvoiceTemplateValue result = new SearchResultSalesInvoiceTemplateValue();

        // A missing number is shown as "-", while a missing transaction date leaves the invoice
        // date null instead of formatting it.
        result.setInvoiceNumber(instance.getNumber() == null ? "-" : instance.getNumber());
        result.setInvoiceDate(instance.getTransactionDate() == null ? null : FormatHelper.formatShortDateTimeNoTime(instance.getTransactionDate()));

        String name = instance.getEntityName();
        String representative = instance.getRepresentativeName();

        // With no representative, the entity name becomes the customer name; otherwise the
        // representative is the customer and the entity name fills the company field.
        if (StringHelper.isEmpty(representative)) {
            result.setCustomerName(name);
        } else {
            result.setCustomerName(representative);
            result.setCustomerCompanyName(name);
        }

        DataList<EarnedLineItemAmountPreview> lineReferences = instance.getLineItemReferencePreviews();
        // Line items are set only when previews exist; each preview becomes a translated "name
        // plus quantity" string, and the strings are joined into one text.
        if (lineReferences != null && lineReferences.size() > 0) {
            result.setLineItems(N4TemplateConversionHelper.joinedStringFor(lineReferences.stream().map(p -> I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.lineItem", I18N.asParameterMap("name", p.getResourceName(), "quantity", FormatHelper.formatQuantityWithXForPieces(p.getQuantity())))).collect(Collectors.toList()).iterator()));
        }

        DataList<String> orders = instance.getOrderNumbersFromReferences();
        if (orders != null && orders.size() > 0) {
            result.setOrderNumbers(N4TemplateConversionHelper.joinedStringFor(orders.stream().map(p -> I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.orderNumber", I18N.asParameterMap("number", p))).collect(Collectors.toList()).iterator()));
        }

        // Only the invoice amount gets a zero default, because strictEquals is later called on it;
        // due, paid and refund amounts may stay null.
        Money amount = instance.getAmount() != null ? instance.getAmount() : N4TemplateConversionHelper.zeroMoney();
        Money dueAmount = instance.getFullDueAmount();
        Money paidAmount = instance.getPaidAmount();
        Money refundAmount = instance.getTotalRefundAmount();

        result.setInvoiceAmount(amount);
        result.setUnpaidAmount(dueAmount != null ? dueAmount : null);
        result.setPaidAmount(paidAmount != null ? paidAmount : null);

        // "Ready for billing" means something is still due and nothing has been paid yet, while
        // "full payment" means nothing is due. For example, due 100 with paid 0 gives Unpaid, due
        // 40 with paid 60 gives PartlyUnpaid, and due 0 gives Generic.
        boolean readyForBilling = Money.isNotZero(dueAmount) && !Money.isNotZero(paidAmount);

        boolean isFullPayment = !Money.isNotZero(dueAmount);

        // Any refund switches to the void variants. A refund strictly equal to the amount is a
        // full void, and its unpaid amount is replaced by a zero built from the amount. For
        // example, amount 100 with refund 30, due 70 and paid 0 gives PartialVoidUnpaid.
        if(refundAmount != null){
        	if(amount.strictEquals(refundAmount)){
        		result.setVariantID("FullVoid");
        		result.setUnpaidAmount(Money.zero(amount));
        	}else{
        		if(readyForBilling){
        			result.setVariantID("PartialVoidUnpaid");
        		}else{
        			if(isFullPayment){
        				result.setVariantID("PartialVoidFullyPaid");
        			}else{
        				result.setVariantID("PartialVoidPartiallyPaid");
        			}
        		}
        	}
        }else{
	        if (readyForBilling) {
	            result.setVariantID("Unpaid");
	        } else {
	            if (isFullPayment) {
	                result.setVariantID("Generic");
	            } else {
	                result.setVariantID("PartlyUnpaid");
	            }
	        }
        }

        // add Overdue if applicable, but only if not yet paid and not voided!
        if(!isFullPayment && !"FullVoid".equals(result.getVariantID())){
	        // The overdue check runs only for invoices with something still due that are not fully
	        // voided, so paid or fully voided invoices never get the suffix.
	        DunningLevel dunningLevel = instance.getDunningLevel();
	        Date overdueDate = instance.getOverdueDate();
	        Date todayDate = new Date();
	        // transactions that do not have dunning may still have an overdue
	        // date
	        if (dunningLevel != null || (overdueDate != null && overdueDate.compareTo(todayDate) <= 0)) {
	            // Appends to whichever variant was chosen above. For example,
	            // PartialVoidPartiallyPaid becomes PartialVoidPartiallyPaidAndOverdue, so the
	            // template must define every combined variant.
	            result.setVariantID(result.getVariantID() + "AndOverdue");
	            
	            // Dunning levels 1 to 3 give a de-emphasised ribbon coloured blue, orange and then
	            // red, and level 4 gives a red ribbon at normal emphasis. Any other case,
	            // including no dunning level with a passed overdue date, falls through to the
	            // generic overdue text with no status colour.
	            if(dunningLevel == DunningLevel.LEVEL_1){
	            	result.setOverdueRibbonText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.level1"));
	            	result.setOverdueRibbonDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
	            	result.setOverdueRibbonStatusLevel(StatusLevel.BLUE);
	            }else if(dunningLevel == DunningLevel.LEVEL_2){
	            	result.setOverdueRibbonText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.level2"));
	            	result.setOverdueRibbonDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
	            	result.setOverdueRibbonStatusLevel(StatusLevel.ORANGE);
	            }else if(dunningLevel == DunningLevel.LEVEL_3){
	            	result.setOverdueRibbonText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.level3"));
	            	result.setOverdueRibbonDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
	            	result.setOverdueRibbonStatusLevel(StatusLevel.RED);
	            }else if(dunningLevel == DunningLevel.LEVEL_4){
	            	result.setOverdueRibbonText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.level4"));
	            	result.setOverdueRibbonDisplayMode(RibbonAndBadgeCellDisplayMode.NORMAL);
	            	result.setOverdueRibbonStatusLevel(StatusLevel.RED);
	            }else{
	            	result.setOverdueRibbonText(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesInvoiceTemplateValue.overdueText.overdue"));
	            	result.setOverdueRibbonDisplayMode(RibbonAndBadgeCellDisplayMode.DEEMPHASISED);
	            	result.setOverdueRibbonStatusLevel(StatusLevel.NONE);
	            }
	            
	        }
        }

        // The invoice value is returned with its fully qualified template ID.
        return new N4TemplateValueWithTemplateID(result, "n4.ui.templates.search.sales.SearchResultSalesInvoiceTemplateValue.SearchResultSalesInvoice");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSearchResultSalesCreditMemo(IncomeTransactionDisplayObject instance) {

        TripleLineTemplateValue result = new TripleLineTemplateValue();
        
        // The formatted credit memo number is built once and used twice: as the fallback primary
        // line when no name exists, and as the derived value.
        String creditMemoNumberStr = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesCreditMemoTemplateValue.creditMemoNumber",I18N.asParameterMap("number", instance.getNumber() == null ? "-" : instance.getNumber()));

        String name = instance.getEntityName();
        String representative = instance.getRepresentativeName();

        // Both names empty shows the memo number; only a name shows that name; a representative is
        // shown first, with the entity name as the de-emphasised part.
        if (StringHelper.isEmpty(name) && StringHelper.isEmpty(representative)) {
        	result.setPrimaryInfo(creditMemoNumberStr);
        } else if (StringHelper.isEmpty(representative)) {
        	result.setPrimaryInfo(name);
        } else {
        	result.setPrimaryInfo(representative);
        	result.setPrimaryInfoDeemphasised(name);
        }

        DataList<EarnedLineItemAmountPreview> credits = instance.getLineItemReferencePreviews();
        if (credits != null && credits.size() > 0) {
            result.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(credits.stream().map(p -> I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesCreditMemoTemplateValue.lineItem", I18N.asParameterMap("name", p.getResourceName(), "quantity", FormatHelper.formatQuantityWithXForPieces(p.getQuantity())))).collect(Collectors.toList()).iterator()));
        }

        // Referenced invoice numbers are translated one by one and joined into the additional
        // info, which is set only when at least one exists.
        DataList<String> invoices = instance.getInvoiceNumbersFromReferences();
        if (invoices != null && invoices.size() > 0) {
            result.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(invoices.stream().map(p -> I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_sales_SearchResultSalesCreditMemoTemplateValue.invoiceNumber", I18N.asParameterMap("number", p))).collect(Collectors.toList()).iterator()));
        }

        // All three amounts default to zero here, unlike in the invoice path, so negate and
        // strictEquals below always have a value to work on.
        Money amount = instance.getAmount() == null ? Money.zero() : instance.getAmount();
        Money dueAmount = instance.getFullDueAmount() == null ? Money.zero() : instance.getFullDueAmount();
        Money paidAmount = instance.getPaidAmount() == null ? Money.zero() : instance.getPaidAmount();

        // An outstanding credit is shown negated and in red. The original amount is added as the
        // past value only when it differs from the due amount; for example, amount 50 with due 20
        // shows the due as negative 20 in red, with 50 as the past value.
        if (Money.isNotZero(dueAmount)) { // credit is still outstanding
            if (amount.strictEquals(dueAmount)) {
            	result.setPrimaryValue(FormatHelper.formatMoney(dueAmount.negate()));
            	result.setPrimaryValueStatusLevel(StatusLevel.RED);
            } else {
            	result.setPrimaryValue(FormatHelper.formatMoney(dueAmount.negate()));
            	result.setPrimaryValueStatusLevel(StatusLevel.RED);
            	result.setPrimaryValuePast(FormatHelper.formatMoney(amount));
            }
        } else if (Money.isNotZero(paidAmount)) { // credit has been paid out to the customer
            if (amount.strictEquals(paidAmount)) {
            	result.setPrimaryValue(FormatHelper.formatMoney(paidAmount.negate()));
            	result.setPrimaryValueStatusLevel(StatusLevel.NONE);
            } else {
            	result.setPrimaryValue(FormatHelper.formatMoney(paidAmount.negate()));
            	result.setPrimaryValueStatusLevel(StatusLevel.NONE);
            	result.setPrimaryValuePast(FormatHelper.formatMoney(amount));
            }
        }
        else{
        	if (Money.isNotZero(amount)) {
        		result.setPrimaryValue(FormatHelper.formatMoney(paidAmount.negate()));
        		result.setPrimaryValueStatusLevel(StatusLevel.NONE);
            	result.setPrimaryValuePast(FormatHelper.formatMoney(amount));
            } else {
            	result.setPrimaryValue(FormatHelper.formatMoney(paidAmount.negate()));
            	result.setPrimaryValueStatusLevel(StatusLevel.NONE);
            }
        }

        // The date is set only when present, leaving the secondary value unset otherwise.
        if (instance.getTransactionDate() != null) {
            result.setSecondaryValue(FormatHelper.formatShortDateTimeNoTime(instance.getTransactionDate()));
        }
        result.setDerivedValue(creditMemoNumberStr);

        // Unlike the invoice path, the credit memo value is returned with a null template ID.
        return new N4TemplateValueWithTemplateID(result, null);
    }

}
