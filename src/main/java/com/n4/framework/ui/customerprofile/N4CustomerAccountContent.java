/*
 * Builds the customer-account section of a customer profile and runs its account and credit
 * actions. A private change-tracking object holds the billed customer and the contact whose
 * account is shown, and both value widgets read it whenever they are refreshed. The first widget
 * shows the deposit balance, which can be paid in or out through a register payment flow. The
 * second shows the credit still available and opens a limit editor. Two switches lock the deposit
 * and set pay-later eligibility. Every user action follows the same path: an async UI call, an
 * access-right check, a contact command or popup, and then a refresh of the affected widget.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactSingleton;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.math.BigDecimal;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.data.N4RegisterData;

@SuppressWarnings("synthetic-access")
public class N4CustomerAccountContent extends DetailContent
{

	/**
	 * Builds all four sections in display order: balance widget, lock switch, credit widget,
	 * pay-later switch. It then calls updateIdentity so that the data object has a customer and
	 * contact before any widget asks for data. isRegisterRunning is captured by the delegates and
	 * checked again on every balance refresh.
	 */
	public N4CustomerAccountContent(final ActionBase action, final IndividualContact individualContact, final ProfessionalIdentity identity,
	    final OrganizationContact company, final ContentViewController controller, final Currency defaultCurrency, final boolean isRegisterRunning)
	{
		m_action = action;
		m_controller = controller;
		m_defaultCurrency = defaultCurrency;
		// The data object starts empty and is filled at the end of the constructor. The bindings
		// below are made against it, so they follow later changes to its contact.
		m_cdo = new N4CustomerAccountCDO();

		// Account
		WidgetSection section = new WidgetSection();
		// Kept in a field so that refresh, the title update and the pay-in, pay-out and lock
		// callbacks can re-run its delegate.
		m_accountBalanceWidget = new SingleComponentWidget();

		final ActionItem payInItem = new ActionItem();
		payInItem.icon = "customeraccountdeposit";
		payInItem.title = I18N.translate("n4.applications.enforePOS.customer.profile.account.section.action.payIn");
		payInItem.onTriggered.add(itemTriggered -> onPayInAccount());
		payInItem.setEnabled(isRegisterRunning);

		final ActionItem payOutItem = new ActionItem();
		payOutItem.icon = "customeraccountpayout";
		payOutItem.title = I18N.translate("n4.applications.enforePOS.customer.profile.account.section.action.payOut");
		payOutItem.onTriggered.add(itemTriggered -> onPayOutAccount());
		payOutItem.setEnabled(isRegisterRunning);

		// The two deposit actions are attached only in this application type. The pay-in and
		// pay-out paths later cast the application to it to reach the register data.
		if (m_action.getApplication() instanceof N4EnforePOSApplication)
		{
			m_accountBalanceWidget.actions = new ActionItem[] { payInItem, payOutItem };
		}

		section.widget = m_accountBalanceWidget;
		ValueComponent component = new ValueComponent();
		m_accountBalanceWidget.component = component;
		final ValueComponentData valueComponentData = new ValueComponentData();
		// This single data instance is filled again and returned on every refresh instead of being
		// created anew. The delegate also re-enables or disables both action items each time it
		// runs.
		component.delegate = new ValueComponentDelegate()
		{
			@Override
			public Promise<ValueComponentData, ?> getValueData(final ValueComponent component)
			{
				// Relies on a contact having been set by updateIdentity. A contact without a
				// customer role is shown with a zero balance and with pay-out disabled.
				CustomerRole c = m_cdo.getContact().getCustomerRole();
				Money credit = null;
				Boolean enabledForAccount = null;
				if (c != null)
				{
					enabledForAccount = c.getEligibleForAccountPayments();
					credit = c.getCustomerDepositBalance();

					// A role with no deposit balance is shown as zero, in the account currency or
					// else the default currency, so the formatting and zero checks below get a
					// real amount.
					if (credit == null)
					{
						Currency cc = c.getCustomerAccountCurrency();
						credit = new Money(FixedPoint6.fromBigDecimal(BigDecimal.ZERO), cc == null ? m_defaultCurrency : cc);
					}

					// Pay-out needs a running register, eligibility that is exactly TRUE, and a
					// non-zero balance. A null eligibility therefore disables it, just as FALSE
					// does.
					payOutItem.setEnabled(isRegisterRunning && Boolean.TRUE.equals(enabledForAccount) && Money.isNotZero(credit));
				}
				else
				{
					credit = Money.zero();
					payOutItem.setEnabled(false);
				}

				valueComponentData.title = I18N.translate("n4.applications.enforePOS.customer.profile.account.section.value.title");
				valueComponentData.value = FormatHelper.formatMoney(credit);

				// Status works out as follows. A non-zero balance with eligibility FALSE is a
				// locked deposit: grey, with pay-in disabled. A non-zero balance with TRUE or null
				// eligibility is green. A zero balance is grey, but pay-in stays available while
				// the register runs.
				if (Money.isNotZero(credit))
				{
					if (Boolean.FALSE.equals(enabledForAccount))
					{
						valueComponentData.statusLevel = StatusLevel.GREY;
						payInItem.setEnabled(false);
					}
					else
					{
						valueComponentData.statusLevel = StatusLevel.GREEN;
						payInItem.setEnabled(isRegisterRunning);
					}

					valueComponentData.additionalValue = I18N.translate("n4.applications.enforePOS.customer.profile.account.section.value.status.available");
				}
				else
				{
					valueComponentData.statusLevel = StatusLevel.GREY;
					valueComponentData.additionalValue = I18N.translate("n4.applications.enforePOS.customer.profile.account.section.value.status.empty");
					payInItem.setEnabled(isRegisterRunning);
				}
				// The data is already complete, so it is returned as a resolved promise.
				return Promise.<ValueComponentData, Object> when(valueComponentData);
			}

			@Override
			public void handleComponentActivation(final ValueComponent component)
			{
				onPayInAccount();
			}

			@Override
			public boolean canActivateComponent(final ValueComponent component)
			{
				// Tapping the value counts as pay-in only while the pay-in item is enabled, so it
				// follows the state set during the last data refresh.
				return payInItem.isEnabled();
			}
		};

		addSection(section);

		// Lock
		InputSection inputSection = new InputSection();
		InputFieldSet inputFieldSet = new InputFieldSet();
		BooleanInputField booleanInputField = new BooleanInputField();
		booleanInputField.label = I18N.translate("n4.applications.enforePOS.customer.profile.account.section.lockCredit");
		// The switch shows on only when the deposit is locked, meaning eligibility is exactly
		// FALSE and the balance is non-zero. A FALSE eligibility with a zero balance shows off.
		booleanInputField.binding = Bindings.<N4CustomerAccountCDO, Boolean> bidiBindComputed(m_cdo, (ctx) -> {
			CustomerRole c = (CustomerRole) ctx.get("contact.customerRole");
			if (c != null)
			{
				Boolean b = c.getEligibleForAccountPayments();
				if (Boolean.FALSE.equals(b) && Money.isNotZero(c.getCustomerDepositBalance()))
				{
					return Boolean.TRUE;
				}
			}
			return Boolean.FALSE;
		}, (ctx, v) -> {
			onLockAccountChanged(Boolean.TRUE.equals(v) ? Boolean.FALSE : Boolean.TRUE);
			return Boolean.FALSE;
		});
		inputFieldSet.addField(booleanInputField);
		inputSection.addFieldSet(inputFieldSet);
		addSection(inputSection);

		// Credit Limit
		WidgetSection creditSection = new WidgetSection();
		m_creditLimitWidget = new SingleComponentWidget();

		final ActionItem editItem = new ActionItem();
		editItem.icon = "edit";
		editItem.title = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.section.action.edit");
		editItem.onTriggered.add(itemTriggered -> onEditCreditLimit());

		m_creditLimitWidget.actions = new ActionItem[] { editItem };

		creditSection.widget = m_creditLimitWidget;
		ValueComponent creditValueComponent = new ValueComponent();
		m_creditLimitWidget.component = creditValueComponent;
		final ValueComponentData creditValueComponentData = new ValueComponentData();
		// Unlike the balance delegate, this one is asynchronous because it needs the contact
		// singleton for the company default limit. It always allows activation, and activation
		// opens the limit editor.
		creditValueComponent.delegate = new ValueComponentDelegate()
		{
			@Override
			public Promise<ValueComponentData, ?> getValueData(final ValueComponent component)
			{
				CustomerRole c = m_cdo.getContact().getCustomerRole();
				// The role is read before the fetch and captured in the callback, so the figures
				// match the contact that was current when the refresh started.
				return ContactsHelper.getOrFetchContactSingleton(5).then(( contactSingleton ) -> {

					creditValueComponentData.title = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.section.value.title");

					// Credit Limit:
					Money defaultCreditLimit = contactSingleton.getDefaultCustomerCreditLimit();
					Money creditLimit = null;
					boolean defaultLimit = false;
					Boolean eligibleForPayLate = Boolean.FALSE;

					// With no role, the limit starts as null and pay-later eligibility stays
					// FALSE. The status is then greyed by the check below.
					if (c != null)
					{
						creditLimit = c.getCreditLimit();
						eligibleForPayLate = c.getEligibleForPayLater();
					}

					// Fall back to the company default limit when the customer has none
					if (creditLimit == null && Money.isNotZero(defaultCreditLimit))
					{
						// defaultLimit records that the figure came from the company setting,
						// which selects the status text that says so.
						creditLimit = defaultCreditLimit;
						defaultLimit = true;
					}

					// When neither the customer nor the company has a non-zero limit, a zero limit
					// is created. createdLimitByDefault marks this case, so debt without any
					// defined limit can get its own title.
					boolean createdLimitByDefault = false;
					if (creditLimit == null)
					{
						Currency cc = c == null ? null : c.getCustomerAccountCurrency();
						creditLimit = new Money(FixedPoint6.fromBigDecimal(BigDecimal.ZERO), cc == null ? m_defaultCurrency : cc);
						createdLimitByDefault = true;
					}

					// Customer Credit:
					Money customerCredit = c == null ? null : c.getAmountDue();
					// A missing amount due counts as zero in the limit's currency, so the
					// subtraction below has matching currencies.
					if (customerCredit == null)
					{
						customerCredit = Money.zero(creditLimit);
					}

					// Total Available Credit:
					Money totalCredit = creditLimit.subtract(customerCredit);

					// For example, a limit of 500 and an amount due of 120 give 380 available. The
					// status text receives used=120 and limit=500, formatted as money.
					String statusText;
					if (Money.isNotZero(creditLimit))
					{
						if (defaultLimit)
						{
							statusText = "n4.applications.enforePOS.customer.profile.creditlimit.section.value.status.availableDefault";
						}
						else
						{
							statusText = "n4.applications.enforePOS.customer.profile.creditlimit.section.value.status.available";
						}
					}
					else
					{
						// Only a zero limit that was created here, held by a customer who still
						// owes money, gets the "no limit defined" title. An explicit zero limit
						// keeps the normal title.
						if (createdLimitByDefault && Money.isNotZero(customerCredit))
						{
							creditValueComponentData.title = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.section.value.titleNoLimitDefined");
						}
						statusText = "n4.applications.enforePOS.customer.profile.creditlimit.section.value.status.notAvailable";
					}

					// The colour comes from the shared rule in getCreditLimitStatusLevel. For
					// example, 380 of 500 is 0.76, which gives GREEN.
					creditValueComponentData.statusLevel = getCreditLimitStatusLevel(totalCredit, creditLimit);
					// A customer whose pay-later eligibility is not exactly TRUE has GREEN, ORANGE
					// and NONE turned grey. RED and GREY are left as they are.
					if (!Boolean.TRUE.equals(eligibleForPayLate))
					{
						if (creditValueComponentData.statusLevel == StatusLevel.GREEN || creditValueComponentData.statusLevel == StatusLevel.ORANGE
						    || creditValueComponentData.statusLevel == StatusLevel.NONE)
						{
							creditValueComponentData.statusLevel = StatusLevel.GREY;
						}
					}
					creditValueComponentData.value = FormatHelper.formatMoney(totalCredit);
					creditValueComponentData.additionalValue = I18N.translateWithParams(statusText,
					    I18N.asParameterMap("used", FormatHelper.formatMoney(customerCredit), "limit", FormatHelper.formatMoney(creditLimit)));

					return creditValueComponentData;
				}, Promise.<ContactSingleton, Object> emptyFailureHandler());
			}

			@Override
			public void handleComponentActivation(final ValueComponent component)
			{
				onEditCreditLimit();
			}

			@Override
			public boolean canActivateComponent(final ValueComponent component)
			{
				return true;
			}
		};

		addSection(creditSection);

		// Credit Limit Eligible for Pay Later
		InputSection payLaterSection = new InputSection();
		InputFieldSet payLaterInputFieldSet = new InputFieldSet();
		BooleanInputField payLaterInputField = new BooleanInputField();
		payLaterInputField.label = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.custom.editor.eligibleForPayLater");
		// Shows the role's pay-later flag as it is. A missing role or flag gives null rather than
		// FALSE. Writes go through the access-checked command path, and the credit widget
		// refreshes afterwards.
		payLaterInputField.binding = Bindings.bidiBindComputed(m_cdo,
		    ctx -> (Boolean) ctx.get("contact.customerRole.eligibleForPayLater"), (ctx, v) -> {
			    onEligableForPayLaterChanged(v);
			    return Boolean.FALSE;
		    });
		payLaterInputFieldSet.addField(payLaterInputField);
		payLaterSection.addFieldSet(payLaterInputFieldSet);
		addSection(payLaterSection);

		// Passing false skips controller invalidation, which would otherwise run while the content
		// is still being built. The widget titles are still set, because the data object starts
		// empty and so always changes here.
		updateIdentity(individualContact, identity, company, false);

	}

	/**
	 * Appends the shown contact's name when it differs from the billed customer. For example, a
	 * person acting for a company gets "Title (Company name)".
	 */
	private String getTitle(String title)
	{
		ContactBase contact = m_cdo.getContact();

		// This is a reference comparison. It holds after updateContact sets the individual as
		// customer and the company as contact.
		if (contact != m_cdo.getCustomer())
		{
			title += " (" + N4CoreHelper.nameFromDataObject(contact) + ")";
		}
		return title;
	}

	/**
	 * The null checks allow this to run whatever the state of the widget fields.
	 */
	private void updateWidgetTitles()
	{
		if (m_accountBalanceWidget != null)
		{
			m_accountBalanceWidget.title = getTitle(I18N.translate("n4.applications.enforePOS.customer.profile.account.section.title"));
		}
		if (m_creditLimitWidget != null)
		{
			m_creditLimitWidget.title = getTitle(I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.section.title"));
		}
	}

	/**
	 * Re-runs both delegates, recomputing balances, status colours and the enabled state of the
	 * deposit actions.
	 */
	public void refresh()
	{
		m_accountBalanceWidget.refreshComponentData();
		m_creditLimitWidget.refreshComponentData();
	}

	/**
	 * Three cases decide who is shown. With a professional identity, the individual is billed and
	 * the company's account is shown. Without one, a company is both customer and contact.
	 * Otherwise the individual is both.
	 */
	private void updateContact(IndividualContact individualContact, final ProfessionalIdentity identity, OrganizationContact company)
	{
		if (identity != null)
		{
			m_cdo.setCustomer(individualContact);

			m_cdo.setContact(company);

		}
		else
		{
			if (company != null)
			{
				m_cdo.setCustomer(company);

				m_cdo.setContact(company);
			}
			else
			{
				m_cdo.setCustomer(individualContact);

				m_cdo.setContact(individualContact);
			}
		}
	}

	/**
	 * Compares the contact and customer by reference before and after the update. Titles are
	 * rebuilt only on a real change, and the controller is invalidated only when the caller asks
	 * for it.
	 */
	public void updateIdentity(IndividualContact individualContact, final ProfessionalIdentity identity, OrganizationContact company, boolean refreshController)
	{
		boolean changed = false;
		ContactBase oldContact = m_cdo.getContact();
		ContactBase oldCustomer = m_cdo.getCustomer();
		updateContact(individualContact, identity, company);
		changed = oldContact != m_cdo.getContact() || oldCustomer != m_cdo.getCustomer();
		if (changed)
		{
			updateWidgetTitles();

			if (refreshController)
			{
				m_controller.invalidateContent();
			}
		}
	}

	public void dispose()
	{
	}

	/**
	 * Resolves successfully only when a register exists and neither a device start nor a staff
	 * start is pending. Each blocking case fails with its own translated message for the user.
	 */
	private static Promise<Void, ?> checkAccountPaymentPossible(final N4RegisterData registerData)
	{
		return N4RegisterAction.checkNeedStart(registerData, null).then(( info ) -> {

			if (!info.hasRegister)
			{
				return Promise.<Void, AsyncFailureInfo> failure(
				    new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.customer.profile.account.section.error.registerRequired")));
			}
			else if (info.needDeviceStart || info.needStaffStart)
			{
				return Promise.<Void, AsyncFailureInfo>failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.customer.profile.account.section.error.registerStart")));
			}

			// A null result lets the promise succeed with no value, so the caller's next step
			// runs.
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * Returns the role's raw limit, or zero in its currency when pay-later does not apply. FALSE
	 * eligibility always gives zero. Null eligibility gives zero unless forPayLater is true. For
	 * example, a limit of 300 with null eligibility gives 300 for pay-later and 0 otherwise. With
	 * no customer or role the result is null, and a null limit stays null.
	 */
	public static final Money getCustomerCreditLimit(final ContactBase customer, boolean forPayLater)
	{
		if (customer != null)
		{
			CustomerRole customerRole = customer.getCustomerRole();
			if (customerRole != null)
			{
				Money creditLimit = customerRole.getCreditLimit();
				Boolean eligiblePayLater = customerRole.getEligibleForPayLater();
				if (!Boolean.TRUE.equals(eligiblePayLater) && ( eligiblePayLater != null || !forPayLater ) && creditLimit != null)
				{
					// If not eligible for pay-later, treat as zero
					creditLimit = Money.zero(creditLimit);
				}
				return creditLimit;
			}
		}
		return null;
	}

	/**
	 * Same rule as the two-argument overload. The caller's fallback is used only when that
	 * overload returns null, that is, when there is no customer, role or limit.
	 */
	public static final Money getCustomerCreditLimit(final ContactBase customer, Money absentDoesNotHaveLimit, boolean forPayLater)
	{
		Money creditLimit = getCustomerCreditLimit(customer, forPayLater);
		if (creditLimit == null)
		{
			creditLimit = absentDoesNotHaveLimit;
		}
		return creditLimit;
	}

	/**
	 * Maps available credit against the limit. With no limit the result is GREY. With a positive
	 * total it is ORANGE when below 20% of a non-zero limit, otherwise GREEN. A negative total, or
	 * a zero total with a positive limit, is RED. For example, 15 of 100 gives ORANGE, 50 of 100
	 * gives GREEN, 0 of 100 gives RED, and 0 of 0 gives GREY.
	 */
	public static final StatusLevel getCreditLimitStatusLevel(Money total, Money creditLimit)
	{
		// Indicator logic
		StatusLevel statusLevel = StatusLevel.GREY;
		if (creditLimit != null)
		{
			if (total.isPositive())
			{
				// The zero check keeps the division from running with a zero limit. A positive
				// total against a zero limit is GREEN.
				if (!creditLimit.isZero() && total.getAmount().divide(creditLimit.getAmount()).lessThan(FixedPoint6.fromDouble(0.2)))
				{
					statusLevel = StatusLevel.ORANGE;
				}
				else
				{
					statusLevel = StatusLevel.GREEN;
				}
			}
			else if (total.isNegative() || creditLimit.isPositive())
			{
				// If we have negative total-available or any credit-limit available then we are 'over-limit'
				statusLevel = StatusLevel.RED;
			}
		}
		return statusLevel;
	}

	/**
	 * Each on-method hands its impl-method to the controller's async runner, so the promise chain
	 * runs through the controller's UI async handling.
	 */
	private void onPayInAccount()
	{
		m_controller.asyncUI.execute(() -> {
			return implPayInAccount();
		}, null);
	}

	private void onPayOutAccount()
	{
		m_controller.asyncUI.execute(() -> {
			return implPayOutAccount();
		}, null);
	}

	private void onLockAccountChanged(Boolean lock)
	{
		m_controller.asyncUI.execute(() -> {
			return implLockAccountChanged(lock);
		}, null);
	}

	private void onEditCreditLimit()
	{
		m_controller.asyncUI.execute(() -> {
			return implEditCreditLimit();
		}, null);
	}

	private void onEligableForPayLaterChanged(Boolean eligible)
	{
		m_controller.asyncUI.execute(() -> {
			return implEligableForPayLaterChanged(eligible);
		}, null);
	}

	/**
	 * Pay-in runs in this order: access-right check, unlocking the account when it is not
	 * eligible, register check, and then the payment popup. A failed step ends the chain, and a
	 * denied right ends it with a failure that displays nothing.
	 */
	private Promise<Void, ?> implPayInAccount()
	{
		return N4ApplicationTask.impl_checkUserAccessRightsFor(m_action, "functions_customer_chargeAccount") //$NON-NLS-1$
		    .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( contactFunctionEnabled ) -> {

			    if (Boolean.TRUE.equals(contactFunctionEnabled))
			    {
				    // Pay-in first makes the contact eligible for account payments. Paying into a
				    // locked account therefore unlocks it before the register is checked.
				    return implEnableForAccountPayment()
				        .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( dummy ) -> {
					        N4RegisterData registerData = ( (N4EnforePOSApplication) m_action.getApplication() ).getSalesModule().getRegisterData();

					        return checkAccountPaymentPossible(registerData)
					            .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( dummy2 ) -> {
						            // The flow is created with 4 as its second argument, where the
						            // pay-out flow passes 5. Its callback refreshes the balance
						            // widget and reports TRUE.
						            N4RegisterOrderPaymentFlow flow = new N4RegisterOrderPaymentFlow(registerData, 4,
						                ( customer ) -> {
							                m_accountBalanceWidget.refreshComponentData();
							                return Promise.<Boolean, Object> when(Boolean.TRUE);
						                });
						            flow.setCustomer(m_cdo.getContact());

						            m_action.getNavigation().presentAsContextPopup(flow, m_action.getNavigation().getTopLayer(), LayerSize.L, false);

						            return null;
					            }), Promise.<Void, Object> emptyFailureHandler());
				        }), Promise.<Void, Object> emptyFailureHandler());
			    }
			    else
			    {
				    return Promise.<Void, NoDisplayAsyncFailureInfo> failure(new NoDisplayAsyncFailureInfo());
			    }
		    }), Promise.<Void, Object> emptyFailureHandler());
	}

	/**
	 * Same chain as pay-in, but without the eligibility change. It presets the flow's amount to
	 * the full deposit balance.
	 */
	private Promise<Void, ?> implPayOutAccount()
	{
		return N4ApplicationTask.impl_checkUserAccessRightsFor(m_action, "functions_customer_payoutAccount") //$NON-NLS-1$
		    .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( contactFunctionEnabled ) -> {

			    if (Boolean.TRUE.equals(contactFunctionEnabled))
			    {
				    N4RegisterData registerData = ( (N4EnforePOSApplication) m_action.getApplication() ).getSalesModule().getRegisterData();

				    return checkAccountPaymentPossible(registerData)
				        .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( dummy2 ) -> {
					        N4RegisterOrderPaymentFlow flow = new N4RegisterOrderPaymentFlow(registerData, 5, ( customer ) -> {
						        m_accountBalanceWidget.refreshComponentData();
						        return Promise.<Boolean, Object> when(Boolean.TRUE);
					        });
					        ContactBase customer = m_cdo.getContact();
					        flow.setCustomer(customer);

					        CustomerRole customerRole = customer.getCustomerRole();
					        // Reads the role without a null check. The balance delegate disables
					        // pay-out for a contact without a role.
					        flow.setPayOutAccountAmount(customerRole.getCustomerDepositBalance());

					        m_action.getNavigation().presentAsContextPopup(flow, m_action.getNavigation().getTopLayer(), LayerSize.L, false);

					        return null;
				        }), Promise.<Void, Object> emptyFailureHandler());
			    }
			    else
			    {
				    return Promise.<Void, NoDisplayAsyncFailureInfo> failure(new NoDisplayAsyncFailureInfo());
			    }
		    }), Promise.<Void, Object> emptyFailureHandler());
	}

	/**
	 * Runs the contact's eligibility command and turns the command result into an empty success,
	 * so callers can chain on completion.
	 */
	private Promise<Void, ?> implChangeEligableForAccountPayment(final Boolean newVal)
	{
		return CommandExecutor.executeCommand(m_cdo.getContact().getSetEligibleForAccountPaymentsCommand(newVal))
		    .then(Promise.<CommandResult, Object> emptyVoidSuccessHandler(), Promise.<Void, Object> emptyFailureHandler());
	}

	/**
	 * Issues a command only when the role exists and its eligibility is not already TRUE. In every
	 * other case it resolves at once.
	 */
	private Promise<Void, ?> implEnableForAccountPayment()
	{
		CustomerRole customerRole = m_cdo.getContact().getCustomerRole();
		if (customerRole != null && !Boolean.TRUE.equals(customerRole.getEligibleForAccountPayments()))
		{
			return implChangeEligableForAccountPayment(Boolean.TRUE);
		}

		return Promise.<Void, Object> when(null);
	}

	/**
	 * The lock argument is the new eligibility value, already inverted by the switch binding. The
	 * balance widget is refreshed only after the command succeeds.
	 */
	private Promise<Void, ?> implLockAccountChanged(final Boolean lock)
	{
		return N4ApplicationTask.impl_checkUserAccessRightsFor(m_action, "functions_customer_lockAccountCredit") //$NON-NLS-1$
		    .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( contactFunctionEnabled ) -> {

			    if (Boolean.TRUE.equals(contactFunctionEnabled))
			    {
				    return implChangeEligableForAccountPayment(lock)
				        .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( dummy ) -> {
					        m_accountBalanceWidget.refreshComponentData();
					        return null;
				        }), Promise.<Void, Object> emptyFailureHandler());
			    }
			    else
			    {
				    return Promise.<Void, NoDisplayAsyncFailureInfo> failure(new NoDisplayAsyncFailureInfo());
			    }
		    }), Promise.<Void, Object> emptyFailureHandler());
	}

	/**
	 * After the access check, presents the editor built by getCreditLimitEditor. The editor's
	 * confirm step writes the changes, and the credit widget is refreshed afterwards.
	 */
	private Promise<Void, ?> implEditCreditLimit()
	{
		return N4ApplicationTask.impl_checkUserAccessRightsFor(m_action, "functions_customer_changeCreditLimit") //$NON-NLS-1$
		    .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( contactFunctionEnabled ) -> {

			    if (Boolean.TRUE.equals(contactFunctionEnabled))
			    {
				    return m_action.getNavigation().<Money> presentValueEditor(getCreditLimitEditor()).then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( newValue ) -> {
					    m_creditLimitWidget.refreshComponentData();
					    return null;
				    }), Promise.<Void, Object> emptyFailureHandler());
			    }
			    else
			    {
				    return Promise.<Void, NoDisplayAsyncFailureInfo> failure(new NoDisplayAsyncFailureInfo());
			    }
		    }), Promise.<Void, Object> emptyFailureHandler());
	}

	/**
	 * Uses the same access right as editing the limit. The lock argument is the new pay-later
	 * eligibility, passed straight to the contact's command.
	 */
	private Promise<Void, ?> implEligableForPayLaterChanged(final Boolean lock)
	{
		return N4ApplicationTask.impl_checkUserAccessRightsFor(m_action, "functions_customer_changeCreditLimit") //$NON-NLS-1$
		    .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( contactFunctionEnabled ) -> {

			    if (Boolean.TRUE.equals(contactFunctionEnabled))
			    {
				    return CommandExecutor.executeCommand(m_cdo.getContact().getSetEligibleForPayLaterCommand(lock))
				        .then(new N4UIControllerPromiseSuccessHandler<>(m_controller, ( dummy ) -> {
					        m_creditLimitWidget.refreshComponentData();
					        return null;
				        }), Promise.<Void, Object> emptyFailureHandler());
			    }
			    else
			    {
				    return Promise.<Void, NoDisplayAsyncFailureInfo> failure(new NoDisplayAsyncFailureInfo());
			    }
		    }), Promise.<Void, Object> emptyFailureHandler());
	}

	/**
	 * Builds a popup money editor that starts at the current limit, which may be null. It uses the
	 * account currency, or else the default currency, and the accounting input mode. Its confirm
	 * step validates the value, decides any pay-later change and executes the commands. Cancelling
	 * changes nothing.
	 */
	public PopupFieldEditor<Money, Money> getCreditLimitEditor()
	{
		PopupFieldEditor<Money, Money> editor = new PopupFieldEditor<Money, Money>();
		final ContactBase contact = m_cdo.getContact();
		final CustomerRole customerRole = contact.getCustomerRole();

		// Money must have a currency, we get this from the customer role or from the default company currency.
		Currency cc = customerRole == null ? null : customerRole.getCustomerAccountCurrency();
		// A contact without a customer role is edited as having no account currency and no
		// limit.
		Currency c = cc == null ? m_defaultCurrency : cc;
		// A null starting value means no limit is set, and confirming null keeps it that way.
		Money limit = customerRole == null ? null : customerRole.getCreditLimit();

		// Editor setup
		MoneyInputField inputField = new MoneyInputField();
		inputField.label = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.custom.editor.title");
		inputField.prompt = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.custom.editor.creditLimit.prompt");
		inputField.callToAction = I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.custom.editor.creditLimit.callToAction");
		inputField.callToActionIcon = null;
		// Binds the field to the editor's value property, so the value typed in is what confirm
		// reads through getValue.
		inputField.binding = Bindings.bidiBind(editor, "value");
		inputField.defaultCurrency = c;
		inputField.numericInputMode = NumericInputMode.ACCOUNTING;
		editor.setValue(limit);
		editor.field = inputField;

		editor.delegate = new EditorDelegate<PopupFieldEditor<Money, Money>, Money>()
		{

			@Override
			public boolean canConfirm(PopupFieldEditor<Money, Money> editor)
			{
				return true;
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<Money, Money> editor)
			{
				return Promise.<Void, Object> when(null);
			}

			@Override
			public Promise<Money, ?> confirm(PopupFieldEditor<Money, Money> editor)
			{
				// The limit decides eligibility. A non-zero limit above the amount due, or any
				// non-zero limit with nothing due, sets eligibility to TRUE. A zero limit sets it
				// to FALSE. A non-zero limit at or below the amount due leaves eligibility
				// unchanged, and so does null. For example, a limit of 200 with 250 due changes
				// only the limit.
				final Money newCreditLimit = editor.getValue();

				// Must be positive or null
				if (newCreditLimit != null && newCreditLimit.isNegative())
				{
					return Promise.<Money, AsyncFailureInfo> failure(
					    new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.customer.profile.creditlimit.custom.editor.amountPositive")));
				}

				Money amountDue = customerRole == null ? null : customerRole.getAmountDue();
				Boolean eligibleFlag = null;
				if (newCreditLimit != null)
				{
					if (Money.isNotZero(newCreditLimit))
					{
						if (amountDue != null)
						{
							if (newCreditLimit.greaterThan(amountDue))
							{
								// Credit Limit is more than required so eligible for pay later is TRUE
								eligibleFlag = Boolean.TRUE;
							}
						}
						else
						{
							// Credit limit Set but no amount due so eligible for pay later is TRUE
							eligibleFlag = Boolean.TRUE;
						}
					}
					else
					{
						// Credit Limit set but zero so eligible for pay later is FALSE
						eligibleFlag = Boolean.FALSE;
					}
				}

				// Check if changing
				if (!CompareHelper.strictOrLooseEquals(customerRole == null ? null : customerRole.getCreditLimit(), newCreditLimit, true))
				{
					// Both commands go in one batch only when eligibility must actually change.
					// Otherwise only the limit command runs, and the confirmed value becomes the
					// promise's result.
					if (eligibleFlag != null && !( eligibleFlag.equals(customerRole == null ? null : customerRole.getEligibleForPayLater()) ))
					{
						CommandBatch batch = new CommandBatch(contact);
						batch.addCommand(contact.getSetCustomerCreditLimitCommand(newCreditLimit));
						batch.addCommand(contact.getSetEligibleForPayLaterCommand(eligibleFlag));
						return CommandExecutor.executeCommand(batch).then(( commandResult ) -> {
							return newCreditLimit;
						}, Promise.<CommandResult, Object> emptyFailureHandler());
					}

					// Only the limit is updated, eligible-pay-later stays unchanged
					return CommandExecutor.executeCommand(contact.getSetCustomerCreditLimitCommand(newCreditLimit)).then(( commandResult ) -> {
						return newCreditLimit;
					}, Promise.<CommandResult, Object> emptyFailureHandler());
				}
				else
				{
					// When the limit is unchanged, no command runs and the value is returned as it
					// is.
					return Promise.<Money, Object> when(newCreditLimit);
				}

			}

		};

		return editor;
	}

	/**
	 * A change-tracking holder for the shown contact and the billed customer. Its setters report
	 * changes under the names "contact" and "customer", which the switch bindings' paths start
	 * from. Cloning it throws.
	 */
	private final static class N4CustomerAccountCDO extends N4Object
	{

		@Override
		protected N4Object _createClone(int cloneDepth)
		{
			throw new IllegalCloneCopyCallException(getClass(), cloneDepth);

		}

		/**
		 * Goes through checkAndSetChangedValue, so bound fields are notified when the assignment
		 * changes.
		 */
		public void setCustomer(final ContactBase customer)
		{
			checkAndSetChangedValue("customer", this.m_customer, customer,
			    changedValue -> this.m_customer = changedValue);
		}

		public ContactBase getCustomer()
		{
			return m_customer;
		}

		public void setContact(final ContactBase contact)
		{
			checkAndSetChangedValue("contact", this.m_contact, contact,
			    changedValue -> this.m_contact = changedValue);
		}

		public ContactBase getContact()
		{
			return m_contact;
		}

		private ContactBase m_contact;
		private ContactBase m_customer;

		private static final long serialVersionUID = 4576015816664765536L;
	}

	/**
	 * Supplies the application, navigation and access-right checks to every action.
	 */
	private ActionBase m_action;
	private ContentViewController m_controller;
	/**
	 * Fallback currency for zero amounts and for the editor when a role has no account currency.
	 */
	private Currency m_defaultCurrency;

	/**
	 * Single source of the current contact for the delegates, the bindings and the commands.
	 */
	private N4CustomerAccountCDO m_cdo;
	private SingleComponentWidget m_accountBalanceWidget;
	private SingleComponentWidget m_creditLimitWidget;

}
