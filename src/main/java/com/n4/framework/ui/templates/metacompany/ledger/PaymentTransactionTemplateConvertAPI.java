/*
 * Turns a PaymentTransaction into template values for the UI. getTemplateValue builds a generic
 * row from the entity name, a signed amount, the reconciliation text and the payment status.
 * convertInstanceForTemplate chooses the builder by template id: "TransactionInReport" or any id
 * starting with "TransactionInReport_" goes to the report-row builder, "GenericHeader" goes to the
 * header builder, and any other id gives null. The report builder sorts each transaction by two
 * flags, its direction and whether an unreconciled amount remains, and derives the variant, icon,
 * sign and labels from them. No state is kept between calls.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.ExpenseTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayInfo;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentStatus;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionType;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.CreditCardAccountInfo;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DebitCardAccountInfo;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentAccountInfo;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.ui.expenses.ExpensesTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.sales.TransactionInReportTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Objects;

public class PaymentTransactionTemplateConvertAPI
	implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{
	@Override
	public TemplateValue getTemplateValue(Object obj)
	{
		// The cast fails with ClassCastException when obj is not a PaymentTransaction.
		PaymentTransaction paymentTransaction = (PaymentTransaction) obj;
		ExpensesTemplateValue templateValue = new ExpensesTemplateValue();
		
		// A null or zero unreconciled amount counts as reconciled. Any other value, such as 20.00
		// still open, is formatted into the "unreconciled" text.
		Money unreconciledAmount = paymentTransaction.getUnreconciledAmount();
		if (unreconciledAmount != null && !unreconciledAmount.isZero())
		{
			templateValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.paymentTransaction.unreconciled", I18N.asParameterMap("amount", FormatHelper.formatMoney(unreconciledAmount))));
		}
		else
		{
			templateValue.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.paymentTransaction.reconciled"));
		}
		
		// name of the entity the transaction belongs to, if any
		DisplayInfo displayInfo = null;
		// Without an entity, or without display info on it, primary info is left unset rather than
		// blanked.
		if (paymentTransaction.getEntity() != null) {
			displayInfo = paymentTransaction.getEntity().getDisplayInfo();
		}
		
		if (displayInfo != null)
		{
			templateValue.setPrimaryInfo(displayInfo.getName());
		}
		
		Money amount = paymentTransaction.getAmount();
		Money zeroAmount = Money.zero(amount);
		
		// Only DEBIT and BATCH_DEBIT get '-'. Every other type, CREDIT included, gets '+', so a
		// debit of 15.00 reads as '-' followed by the formatted 15.00.
		StringBuilder amountBuilder = new StringBuilder(20);
		amountBuilder.append(PaymentTransactionType.DEBIT == paymentTransaction.getType() || PaymentTransactionType.BATCH_DEBIT == paymentTransaction.getType() ? '-' : '+');
		// A missing amount is shown as zeroAmount, so the row always carries a value.
		amountBuilder.append(FormatHelper.formatMoney(amount == null ? zeroAmount : amount));
		
		templateValue.setPrimaryValue(amountBuilder.toString());

		// Secondary value is the localized status type, followed by a space and the short
		// date-time when the status has a date. With no status it stays unset.
		PaymentStatus paymentStatus = paymentTransaction.getPaymentStatus();
		if (paymentStatus != null)
		{
			StringBuilder statusBuilder = new StringBuilder(50);
			
			statusBuilder.append(paymentStatus.getType().getLocalizedString());
			
			DateTime statusDate = paymentStatus.getDate();
			if (statusDate != null)
			{
				statusBuilder.append(' ');
				statusBuilder.append(FormatHelper.formatShortDateTime(statusDate));
			}
			
			templateValue.setSecondaryValue(statusBuilder.toString());
		}
		
		return templateValue;
	}
	
	/**
	 * Builds one report row. isCashIn comes from the type, and isCashIOU is true while an
	 * unreconciled amount remains. For example, a DEBIT with nothing unreconciled that references
	 * an expense becomes variant "Expense", gets a negated amount, and takes its number text from
	 * the expense references.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateTransactionInReport(PaymentTransaction paymentTransaction)
	{
		// determine basic info from the transaction, in order to fill the template value
		boolean isCashIn;
		PaymentTransactionType transactionType = paymentTransaction.getType();
		// Any type outside the four credit and debit kinds throws IllegalArgumentException, so new
		// PaymentTransactionType values need a case here.
		switch (transactionType)
		{
		case CREDIT:
		case BATCH_CREDIT:
			isCashIn = true;
			break;
		case DEBIT:
		case BATCH_DEBIT:
			isCashIn = false;
			break;
		default:
			throw new IllegalArgumentException("Unsupported payment transaction type");
		}
		
		// Only non-IOU rows look for a paid expense. For IOU rows isPaidInvoice stays false.
		boolean isCashIOU = Money.isNotZero(paymentTransaction.getUnreconciledAmount());
		boolean isPaidInvoice = false;
		if (!isCashIOU)
		{
			// True when any payment item points to a paid transaction whose display info is an
			// ExpenseTransactionDisplayInfo. Items without a paid transaction are dropped by the
			// nonNull filter before getDisplayInfo is called.
			isPaidInvoice = paymentTransaction.getReferencedTransactions().stream().map((e) -> {
				return e.getPaidTransaction();
			}).filter((e) -> {
				return Objects.nonNull(e);
			}).map((e) -> {
				return e.getDisplayInfo();
			}).filter(ExpenseTransactionDisplayInfo.class::isInstance).findFirst().isPresent();
		}
			
		TransactionInReportTemplateValue tv = new TransactionInReportTemplateValue();
		
		// date and time
		DateTime resultDate;
		// The source document date wins over the transaction date. The generic header uses the
		// same rule.
		if (paymentTransaction.getSourceDocumentDate() != null) {
			resultDate = paymentTransaction.getSourceDocumentDate();
		} else {
			resultDate = paymentTransaction.getTransactionDate();
		}

		tv.setDateAndTime(FormatHelper.formatShortDateTime(resultDate));
		
		// variant
		if (isCashIOU)
		{
			// For IOUs, direction alone picks CashIn or CashOut.
			if (isCashIn)
			{
				tv.setVariantID("CashIn");	
			}
			else
			{
				tv.setVariantID("CashOut");
			}
		}
		else
		{
			// Outside IOUs, cash in is always CashPayment. Cash out is Expense when a paid expense
			// was found and CashRefund otherwise.
			if (isCashIn)
			{
				tv.setVariantID("CashPayment");
			}
			else
			{
				if (isPaidInvoice)
				{
					tv.setVariantID("Expense");
				}
				else
				{
					tv.setVariantID("CashRefund");
				}
			}
		}
		
		// identity icon
		if (isCashIOU)
		{
			// Only IOU rows get an identity icon; all others leave it unset.
			if (isCashIn)
			{
				tv.setIdentityIcon("cashledgercashinstaff");
			}
			else
			{
				tv.setIdentityIcon("cashledgercashoutstaff");
			}
		}
		
		// description
		String paymentDescription = paymentTransaction.getDescription();
		// A null or empty description is replaced by the translated fallback text.
		if (StringHelper.isEmpty(paymentDescription))
		{
			tv.setDescription(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.description.fallback"));
		}
		else
		{
			tv.setDescription(paymentDescription);
		}
		
		// amount
		Money moneyAmount = paymentTransaction.getAmount() != null ? paymentTransaction.getAmount() : new Money(FixedPoint6.fromInt(0), N4Environment.getAccountingCurrency());
		
		// A missing amount becomes zero in the accounting currency. Cash-out rows store the
		// negated amount, so 30.00 paid out shows as -30.00.
		if (isCashIn)
		{
			tv.setAmount(moneyAmount);
		}
		else
		{
			tv.setAmount(moneyAmount.negate());
		}
		
		// cash type - only for IOUs
		if (isCashIOU)
		{
			// Cash type labels are set only for IOU rows.
			if (isCashIn)
			{
				tv.setCashType(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.in"));
			}
			else
			{
				tv.setCashType(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.out"));	
			}
		}
		
		// responsible - only for IOUs
		if (isCashIOU)
		{
			// The responsible name comes from the reference to the user who created the
			// transaction.
			tv.setResponsibleOrAccount(N4CoreHelper.nameFromDataObject(paymentTransaction.getCreatedByUserRep()));
		}
		
		// invoice or credit memo number text, taken from the first income or expense transaction referenced
		if (!isCashIOU)
		{
			// The loop stops at the first item whose paid transaction has income or expense
			// display info. Income supplies its number. Expense supplies its references only when
			// they are non-empty, but the loop ends either way, so later items are never checked.
			for (PaymentItem paymentItem : paymentTransaction.getReferencedTransactions())
			{
				PDORef<Transaction> paidTransaction = paymentItem.getPaidTransaction();
				DisplayInfo displayInfo = paidTransaction != null ? paidTransaction.getDisplayInfo() : null;
				
				if (displayInfo instanceof IncomeTransactionDisplayInfo)
				{
					tv.setInvoiceOrCreditMemoNumber(((IncomeTransactionDisplayInfo) displayInfo).getNumber());
					break;
				}
				
				if (displayInfo instanceof ExpenseTransactionDisplayInfo)
				{
					String references = ((ExpenseTransactionDisplayInfo) displayInfo).getReferences();
					if (references.length() != 0)
					{
						tv.setInvoiceOrCreditMemoNumber(references);
					}
					break;
				}
			}
		}
		
		// The fixed report template id is returned even when the caller asked with a suffixed
		// "TransactionInReport_" id.
		return new N4TemplateValueWithTemplateID(tv, "n4.ui.templates.sales.TransactionInReportTemplateValue.TransactionInReport");
	}

	/**
	 * Both card methods share "creditcard". A null method, or any method without its own case,
	 * falls back to "cash".
	 */
	public static final String getIconForPaymentMethod(PaymentMethod paymentMethod)
	{
		if (paymentMethod != null)
		{
			switch (paymentMethod)
			{
				case CREDIT_CARD:
				case DEBIT_CARD:
					return "creditcard";
				case SALES_VOUCHER:
					return "salesvouchergiftcard";
				case BANK_TRANSFER:
					return "bankaccount";
				default:
					break;
			}
		}
		
		return "cash";
	}
	
	/**
	 * Builds the payment header. The method label and icon come first, then the paid amount. A
	 * secondary line is then assembled through appendWithSeparator from card details, the date and
	 * the tip, and it is set only when something was appended.
	 */
	private static final N4TemplateValueWithTemplateID convertInstanceForGenericHeader(PaymentTransaction paymentTransaction)
	{
		DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
		PaymentInfo paymentInfo = paymentTransaction.getPaymentInfo();
		PaymentMethod paymentMethod = paymentInfo.getMethod();
		
		String paymentMethodLabel = null;
		
		if (paymentMethod != null) {
			paymentMethodLabel = paymentMethod.getLocalizedString();
			templateValue.setIdentityIcon(getIconForPaymentMethod(paymentMethod));
			templateValue.setPrimaryInfo(paymentMethodLabel);
		}

		Money paidAmount = paymentTransaction.getAmount();
		
		if (paidAmount != null) {
			templateValue.setPrimaryValue(FormatHelper.formatMoney(paidAmount));
		}
		
		StringBuilder secondaryInfoBuilder = new StringBuilder();
		
		PaymentAccountInfo paymentAccountInfo = paymentInfo.getPaymentAccountInfo();
		// Card details are added only when a card number is present. The localized card type is
		// put in front of it, separated by a space, when it is non-empty. Account info of other
		// kinds adds nothing.
		if (paymentAccountInfo != null) {
			if (paymentAccountInfo instanceof CreditCardAccountInfo) {
				CreditCardAccountInfo cca = (CreditCardAccountInfo) paymentAccountInfo;
				CreditCardType cct = cca.getCardType();
				
				String cardTypeString = cct != null ? cct.getLocalizedString() : null;
				
				String cardNumber = cca.getCardNumber();
				if (!StringHelper.isEmpty(cardNumber)) {
					N4TemplateConversionHelper.appendWithSeparator(secondaryInfoBuilder, (StringHelper.isEmpty(cardTypeString) ? cardNumber : cardTypeString + " " + cardNumber));
				}
			} else if (paymentAccountInfo instanceof DebitCardAccountInfo) {
				DebitCardAccountInfo dca = (DebitCardAccountInfo) paymentAccountInfo;
				DebitCardType dct = dca.getCardType();
				
				String cardTypeString = dct != null ? dct.getLocalizedString() : null;
				
				String cardNumber = dca.getCardNumber();
				if (!StringHelper.isEmpty(cardNumber)) {
					N4TemplateConversionHelper.appendWithSeparator(secondaryInfoBuilder, (StringHelper.isEmpty(cardTypeString) ? cardNumber : cardTypeString + " " + cardNumber));
				}
			}
		}
		
		DateTime dateTime;
		if (paymentTransaction.getSourceDocumentDate() != null) {
			dateTime = paymentTransaction.getSourceDocumentDate();
		} else {
			dateTime = paymentTransaction.getTransactionDate();
		}
		
		if (dateTime != null) {
			// Bank transfers show the date without the time; every other method, including a null
			// one, shows date and time.
			N4TemplateConversionHelper.appendWithSeparator(secondaryInfoBuilder, (PaymentMethod.BANK_TRANSFER == paymentMethod ? FormatHelper.formatShortDateTimeNoTime(dateTime) : FormatHelper.formatShortDateTime(dateTime)));
		}
		
		Money tip = paymentTransaction.getTip();
		// The tip appears only when it is non-null and non-zero.
		if (Money.isNotZero(tip)) {
			N4TemplateConversionHelper.appendWithSeparator(secondaryInfoBuilder, I18N.translateWithParams("n4.applications.enforePOS.register.payment.flow.header.subtitle.tip", I18N.asParameterMap("tip", FormatHelper.formatMoney(tip))));
		}
		
		if (secondaryInfoBuilder.length() > 0) {
			templateValue.setSecondaryInfo(secondaryInfoBuilder.toString());			
		}
		
		// The header carries no template id.
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}
	
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object objectToConvert)
	{
		// A null id fails both checks and falls through to null.
		if ("TransactionInReport".equals(templateId) || (templateId != null && templateId.startsWith("TransactionInReport_"))) {
			return convertInstanceForTemplateTransactionInReport((PaymentTransaction) objectToConvert);
		}
		else if ("GenericHeader".equals(templateId))
		{
			return convertInstanceForGenericHeader((PaymentTransaction) objectToConvert);
		}
		return null;
	}
}
