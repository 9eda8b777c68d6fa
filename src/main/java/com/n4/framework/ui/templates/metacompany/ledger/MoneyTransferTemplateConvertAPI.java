/*
 * Builds the "TransactionInReport" template value for a ledger money transfer, seen from an
 * optional context account taken from the template ID. The entry method finds that context account
 * and hands off to one builder. The builder first turns the transfer into a money origin and a
 * destination. It then decides whether the entry is in, out or passing through, relative to the
 * context account. From that direction and the counterpart's account kind (bank, cash vault or
 * other) it chooses the variant, icon, signed amount, cash-type text and responsible label. The
 * helpers depend only on their arguments and share only the translation parameter names.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.CreditorAccountDisplayInfo;
import com.n4.framework.metacompany.ledger.DebtorAccountDisplayInfo;
import com.n4.framework.metacompany.ledger.MoneyTransfer;
import com.n4.framework.metacompany.ledger.MoneyTransferDirection;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.sales.TransactionInReportTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.HashMap;
import java.util.Map;

public class MoneyTransferTemplateConvertAPI implements
N4TemplateConvertAPIConvertInstanceForTemplate
{

	/**
	 * Placeholder names for the cash-type translation keys: the "withAccount" keys take one
	 * account, and the "through" keys take a source and a target.
	 */
	private static final String	I18N_PARAM_ACCOUNT	= "account";
	private static final String	I18N_PARAM_SOURCE_ACCOUNT	= "sourceAccount";
	private static final String	I18N_PARAM_TARGET_ACCOUNT	= "targetAccount";
	
	/**
	 * Direction as seen from the report's context account, which can differ from the stored
	 * MoneyTransferDirection. NONE marks a cash-vault movement touching neither side of the
	 * context account, and it is shown as outgoing everywhere except the amount sign.
	 */
	private enum TransferDirection
	{
		INCOMING,
		OUTGOING,
		NONE
	}

	public MoneyTransferTemplateConvertAPI()
	{
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID,
			Object templateInstance)
	{
		// The prefix test runs before the exact match below. For "TransactionInReport_acc42" the
		// context reference is "acc42", and since only the first underscore splits,
		// "TransactionInReport_a_b" gives "a_b". The instance is cast without a check, so any
		// other object type throws ClassCastException.
		if (templateID != null
				&& templateID.startsWith("TransactionInReport_"))
		{
			// the account reference follows the first underscore
			final String accountRef = templateID
					.substring(templateID
							.indexOf('_') + 1);

			return convertInstanceForTemplateTransactionInReport(
					(MoneyTransfer) templateInstance, accountRef);
		}

		// Without a suffix there is no context account, so the direction comes from the stored
		// transfer direction or becomes NONE.
		if ("TransactionInReport".equals(templateID))
		{
			return convertInstanceForTemplateTransactionInReport(
					(MoneyTransfer) templateInstance, null);
		}

		// Any other template ID, including null, yields null.
		return null;
	}

	/**
	 * Precondition: moneyTransfer is non-null and its direction is INCOMING or OUTGOING; any other
	 * direction throws IllegalArgumentException. contextAccountRef may be null.
	 */
	private final static N4TemplateValueWithTemplateID convertInstanceForTemplateTransactionInReport(
			final MoneyTransfer moneyTransfer, final String contextAccountRef)
	{
		MoneyTransferDirection direction = moneyTransfer.getDirection();

		PDORef sourceAccount = moneyTransfer.getActiveAccount();
		PDORef targetAccount = moneyTransfer.getTargetAccount();
		PDORef responsibleAccount;

		// Sets sourceAccount to where the money comes from and responsibleAccount to where it
		// goes. An incoming transfer moves money from the target into the active account, and an
		// outgoing one goes the other way. At this point targetAccount still holds the stored
		// target.
		if (direction == MoneyTransferDirection.INCOMING)
		{
			responsibleAccount = sourceAccount;
			sourceAccount = targetAccount;
		}
		else if (direction == MoneyTransferDirection.OUTGOING)
		{
			responsibleAccount = targetAccount;
		}
		else
		{
			throw new IllegalArgumentException("Unsupported money transfer direction");
		}

		TransferDirection transferDirection;

		// If the context account is the origin, the entry is outgoing and the counterpart is the
		// destination. If it is the destination, the entry is incoming and the counterpart is the
		// origin. targetAccount is reused to hold that counterpart, and the bank and cash checks
		// below depend on it.
		if (isSameAccount(contextAccountRef, sourceAccount))
		{
			transferDirection = TransferDirection.OUTGOING;
			targetAccount = responsibleAccount;
		}
		else if (isSameAccount(contextAccountRef, responsibleAccount))
		{
			transferDirection = TransferDirection.INCOMING;
			targetAccount = sourceAccount;
		}
		else
		{
			// For an unrelated or missing context, a stored target that is a cash vault gives
			// NONE. targetAccount stays unchanged in that case, so NONE always comes with
			// isCashTransfer true. Otherwise the stored direction is copied.
			if (targetAccount != null && StringHelper.equals(targetAccount.getShortName(),
					"ledger_cashaccount"))
			{
				transferDirection = TransferDirection.NONE;
			}
			else
			{
				if (direction == MoneyTransferDirection.INCOMING)
				{
					transferDirection = TransferDirection.INCOMING;
				}
				else
				{
					transferDirection = TransferDirection.OUTGOING;
				}
			}
		}

		// The account kind comes from the counterpart's short name, not from the context
		// account's.
		final boolean isBankTransfer = (targetAccount != null && StringHelper.equals(targetAccount
				.getShortName(), "ledger_bankaccount"));
		final boolean isCashTransfer = (targetAccount != null && StringHelper.equals(targetAccount
				.getShortName(), "ledger_cashaccount"));
		// A debtor tracking account switches to the customer deposit or payout variants and turns
		// on the payment method below.
		final PDORef trackingAccount = moneyTransfer.getTrackingAccount();
		final boolean isDebtorAccount = trackingAccount != null ? StringHelper.equals(
				trackingAccount.getShortName(), "ledger_debtoraccount") : false;

		TransactionInReportTemplateValue transactionValue;
		transactionValue = new TransactionInReportTemplateValue();
		transactionValue.setDateAndTime(FormatHelper.formatShortDateTime(moneyTransfer
				.getTransactionDate()));

		// Any direction other than INCOMING, NONE included, maps to the payout or CashOut variant.
		if (isDebtorAccount)
		{
			if (transferDirection == TransferDirection.INCOMING)
			{
				transactionValue.setVariantID("CustomerAccountDeposit");
			}
			else
			{
				transactionValue.setVariantID("CustomerAccountPayout");
			}
		}
		else if (transferDirection == TransferDirection.INCOMING)
		{
			transactionValue.setVariantID("CashIn");
		}
		else if (transferDirection == TransferDirection.OUTGOING)
		{
			transactionValue.setVariantID("CashOut");
		}
		else
		{
			transactionValue.setVariantID("CashOut");
		}

		// The icon uses the same counterpart kind and direction as the cash-type text below.
		transactionValue.setIdentityIcon(getTransactionInReportIcon(transferDirection,
				isBankTransfer, isCashTransfer));

		final String description = moneyTransfer.getDescription();
		if (StringHelper.isEmpty(description))
		{
			transactionValue
					.setDescription(I18N
							.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.description.fallback"));
		}
		else
		{
			transactionValue.setDescription(description);
		}

		// A missing amount becomes zero in the accounting currency, so the sign step and the
		// template never receive null.
		final Money amount;

		if (moneyTransfer.getAmount() != null)
		{
			amount = moneyTransfer.getAmount();
		}
		else
		{
			amount = new Money(FixedPoint6.fromInt(0), N4Environment.getAccountingCurrency());
		}

		// Only OUTGOING is negated: a 50.00 transfer shows as -50.00 when outgoing, but as 50.00
		// when INCOMING or NONE.
		if (transferDirection == TransferDirection.OUTGOING)
		{
			transactionValue.setAmount(amount.negate());
		}
		else
		{
			transactionValue.setAmount(amount);
		}

		// Passes the origin and destination, not the counterpart, so the "through" texts can name
		// both ends.
		transactionValue.setCashType(getTransactionInReportCashType(transferDirection,
				isBankTransfer, isCashTransfer, sourceAccount, responsibleAccount));

		// Bank and cash movements name the staff account. Other movements name the tracking
		// account's creditor or debtor, or the counterpart when there is no tracking account. A
		// tracking account with any other kind of display info leaves the field unset.
		if (isBankTransfer || isCashTransfer)
		{
			transactionValue.setResponsibleOrAccount(N4CoreHelper.nameFromDataObject(moneyTransfer
					.getStaffAccount()));
		}
		else
		{
			if (trackingAccount != null)
			{
				final DisplayInfo displayInfo = trackingAccount.getDisplayInfo();
				if (displayInfo instanceof CreditorAccountDisplayInfo)
				{
					transactionValue
							.setResponsibleOrAccount(((CreditorAccountDisplayInfo) displayInfo)
									.getCreditor());
				}
				else if (displayInfo instanceof DebtorAccountDisplayInfo)
				{
					transactionValue
							.setResponsibleOrAccount(((DebtorAccountDisplayInfo) displayInfo)
									.getDebtor());
				}
			}
			else
			{
				transactionValue.setResponsibleOrAccount(N4CoreHelper
						.nameFromDataObject(targetAccount));
			}
		}

		// Set only for debtor-tracked transfers that carry a payment method; otherwise the field
		// stays unset.
		if (isDebtorAccount)
		{
			PaymentInfo paymentInfo = moneyTransfer.getPaymentInfo();
			if (paymentInfo != null && paymentInfo.getMethod() != null)
			{
				transactionValue.setPaymentOrRefundMethods(paymentInfo.getMethod()
						.getLocalizedString());
			}
		}

		// The returned template ID is fixed, whatever suffix the incoming template ID had.
		return new N4TemplateValueWithTemplateID(
				transactionValue,
				"n4.ui.templates.sales.TransactionInReportTemplateValue.TransactionInReport");
	}

	/**
	 * Compares the context reference with the account's ref string. A null on either side counts
	 * as no match, which is what sends a missing context to the stored-direction branch.
	 */
	private static boolean isSameAccount(String accountRef, final PDORef<?> pdoRef)
	{
		if (accountRef == null || pdoRef == null)
		{
			return false;
		}

		return accountRef.equals(pdoRef.getRef());
	}

	/**
	 * Chooses the icon by counterpart kind, checking bank before cash before staff. Any direction
	 * other than INCOMING, including NONE, gets the "out" icon.
	 */
	private static String getTransactionInReportIcon(TransferDirection transferDirection,
			boolean isBankTransfer, boolean isCashTransfer)
	{
		String icon;

		if (isBankTransfer)
		{
			if (transferDirection == TransferDirection.INCOMING)
			{
				icon = "cashledgercashinfrombankaccount";
			}
			else
			{
				icon = "cashledgercashouttobankaccount";
			}
		}
		else if (isCashTransfer)
		{
			if (transferDirection == TransferDirection.INCOMING)
			{
				icon = "cashledgercashinfromcashvault";
			}
			else
			{
				icon = "cashledgercashouttocashvault";
			}
		}
		else
		{
			if (transferDirection == TransferDirection.INCOMING)
			{
				icon = "cashledgercashinstaff";
			}
			else
			{
				icon = "cashledgercashoutstaff";
			}
		}

		return icon;
	}

	/**
	 * Checks bank before cash, the same order as the icon. For other counterparts only the plain
	 * in or out wording applies, and NONE reads as out.
	 */
	private static String getTransactionInReportCashType(TransferDirection transferDirection,
			boolean isBankTransfer, boolean isCashTransfer, PDORef<?> sourceAccount,
			PDORef<?> targetAccount)
	{
		String cashType;

		if (isBankTransfer)
		{
			cashType = getTransactionInReportCashTypeForBankTransfer(transferDirection,
					sourceAccount, targetAccount);
		}
		else if (isCashTransfer)
		{
			cashType = getTransactionInReportCashTypeForCashTransfer(transferDirection,
					sourceAccount, targetAccount);
		}
		else
		{
			if (transferDirection == TransferDirection.INCOMING)
			{
				cashType = I18N
						.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.in");
			}
			else
			{
				cashType = I18N
						.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.out");
			}
		}

		return cashType;
	}

	/**
	 * Incoming text names the origin, outgoing text names the destination, and NONE names both
	 * through the "cashthrough" key. An empty name drops to the key without an account, or to the
	 * fallback account name inside "cashthrough".
	 */
	private static String getTransactionInReportCashTypeForCashTransfer(
			TransferDirection transferDirection, PDORef<?> sourceAccount, PDORef<?> targetAccount)
	{
		final String cashType;

		final String sourceAccountName = N4CoreHelper.nameFromDataObject(sourceAccount);
		final String targetAccountName = N4CoreHelper.nameFromDataObject(targetAccount);
		final boolean hasSourceAccountName = !StringHelper.isEmpty(sourceAccountName);
		final boolean hasTargetAccountName = !StringHelper.isEmpty(targetAccountName);

		if (transferDirection == TransferDirection.INCOMING)
		{
			if (hasSourceAccountName)
			{
				cashType = I18N
						.translateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.cashin.withAccount",
								I18N.asParameterMap(I18N_PARAM_ACCOUNT, sourceAccountName));
			}
			else
			{
				cashType = I18N
						.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.cashin");
			}
		}
		else if (transferDirection == TransferDirection.OUTGOING)
		{
			if (hasTargetAccountName)
			{
				cashType = I18N
						.translateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.cashout.withAccount",
								I18N.asParameterMap(I18N_PARAM_ACCOUNT, targetAccountName));
			}
			else
			{
				cashType = I18N
						.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.cashout");
			}
		}
		else
		{
			// Both placeholders are always filled, using the fallback name when a side has no
			// name.
			final Map<String, Object> parameterMap = new HashMap<String, Object>();
			if (hasSourceAccountName)
			{
				parameterMap.put(I18N_PARAM_SOURCE_ACCOUNT, sourceAccountName);
			}
			else
			{
				parameterMap
						.put(I18N_PARAM_SOURCE_ACCOUNT,
								I18N
										.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.accountNameFallback"));
			}

			if (hasTargetAccountName)
			{
				parameterMap.put(I18N_PARAM_TARGET_ACCOUNT, targetAccountName);
			}
			else
			{
				parameterMap
						.put(I18N_PARAM_TARGET_ACCOUNT,
								I18N
										.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.accountNameFallback"));
			}
			cashType = I18N
					.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.cashthrough",
							parameterMap);
		}

		return cashType;
	}

	/**
	 * Follows the same scheme as the cash-vault method, using bank keys. In the NONE case, an end
	 * whose short name is the bank-account kind is also wrapped in bankAccountNameFormat, with its
	 * name passed as "name".
	 */
	private static String getTransactionInReportCashTypeForBankTransfer(
			TransferDirection transferDirection, PDORef<?> sourceAccount, PDORef<?> targetAccount)
	{
		final String cashType;

		final String sourceAccountName = N4CoreHelper.nameFromDataObject(sourceAccount);
		final String targetAccountName = N4CoreHelper.nameFromDataObject(targetAccount);
		final boolean hasSourceAccountName = !StringHelper.isEmpty(sourceAccountName);
		final boolean hasTargetAccountName = !StringHelper.isEmpty(targetAccountName);

		if (transferDirection == TransferDirection.INCOMING)
		{
			if (hasSourceAccountName)
			{
				cashType = I18N
						.translateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.bankin.withAccount",
								I18N.asParameterMap(I18N_PARAM_ACCOUNT, sourceAccountName));
			}
			else
			{
				cashType = I18N
						.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.bankin");
			}
		}
		else if (transferDirection == TransferDirection.OUTGOING)
		{
			if (hasTargetAccountName)
			{
				cashType = I18N
						.translateWithParams(
								"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.bankout.withAccount",
								I18N.asParameterMap(I18N_PARAM_ACCOUNT, targetAccountName));
			}
			else
			{
				cashType = I18N
						.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.bankout");
			}
		}
		else
		{
			final Map<String, Object> parameterMap = new HashMap<String, Object>();
			if (hasSourceAccountName)
			{
				if (StringHelper.equals(sourceAccount.getShortName(),
						"ledger_bankaccount"))
				{
					parameterMap
							.put(
									I18N_PARAM_SOURCE_ACCOUNT,
									I18N
											.translateWithParams(
													"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.bankAccountNameFormat",
													I18N.asParameterMap("name", sourceAccountName)));
				}
				else
				{
					parameterMap.put(I18N_PARAM_SOURCE_ACCOUNT, sourceAccountName);
				}
			}
			else
			{
				parameterMap
						.put(I18N_PARAM_SOURCE_ACCOUNT,
								I18N
										.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.accountNameFallback"));
			}

			if (hasTargetAccountName)
			{
				if (StringHelper.equals(targetAccount.getShortName(),
						"ledger_bankaccount"))
				{
					parameterMap
							.put(
									I18N_PARAM_TARGET_ACCOUNT,
									I18N
											.translateWithParams(
													"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.bankAccountNameFormat",
													I18N.asParameterMap("name", targetAccountName)));
				}
				else
				{
					parameterMap.put(I18N_PARAM_TARGET_ACCOUNT, targetAccountName);
				}
			}
			else
			{
				parameterMap
						.put(I18N_PARAM_TARGET_ACCOUNT,
								I18N
										.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.accountNameFallback"));
			}
			cashType = I18N
					.translateWithParams(
							"n4.ui.templates.templatevalues.n4_ui_templates_sales_TransactionInReportTemplateValue.cashType.bankthrough",
							parameterMap);
		}

		return cashType;
	}
}
