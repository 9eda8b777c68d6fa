/*
 * Fills UI template value objects for customer and supplier contact screens from role data, with
 * each static method writing one group of fields into the template value passed in and returning
 * nothing. Several methods derive figures from a customer's per-channel KPI rows. Revenue is
 * either an all-channel row or a sum of channel rows, and first and last order dates are the
 * minimum and maximum across rows. Amount figures are collected into an ordered list and spread
 * over the primary, secondary and derived slots in that order, so any slot left unfilled keeps
 * whatever it held before. The interface conversion method always returns null and takes no part
 * in the filling.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.CustomerRoleKPI;
import com.n4.framework.metacompany.contacts.SupplierRole;
import com.n4.framework.metacompany.contacts.display.CustomerRoleForDisplayObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.ValueConfig;
import com.n4.framework.ui.templates.contacts.ContactCustomerCollectionTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactCustomerHeaderTemplateValue;
import com.n4.framework.ui.templates.contacts.ContactSupplierHeaderTemplateValue;
import com.n4.framework.ui.templates.search.contacts.SearchResultContactCustomerTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class ContactBaseTemplateConvertAPI implements
		N4TemplateConvertAPIConvertInstanceForTemplate {
	/**
	 * Length of the window, in days, within which a customer's latest order counts as active.
	 * Multiplied by MS_IN_DAY it gives 604,800,000 ms. MS_IN_DAY alone is the minimum span between
	 * first and last order for a returning customer.
	 */
	private static final int DEFAULT_ACTIVE_DAYS = 7;

	// one day in milliseconds
	private static final long MS_IN_DAY = 86400000L;

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(
			String templateID, Object jtlObj) {

		// Always returns null, whatever the template ID or object. None of the static fill methods
		// below is reached through it.
		return null;
	}
    /**
     * Sets the translated customer-number line. The revenue slot is filled only when the
     * placeholder customer's track-revenue flag is exactly TRUE, and a null flag counts as false.
     * When revenue is not tracked, the primary value and label are reset to null, which removes
     * any earlier value.
     */
    public static void fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(
            ContactCustomerCollectionTemplateValue tpValue,
            CustomerRole customerRole)
    {
        tpValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.customerNumber.format",//NON-NLS
                I18N.asParameterMap("number",customerRole.getCustomerID())//NON-NLS
        ));
        boolean isTrackRevenue = Boolean.TRUE.equals(customerRole.getPlaceholderCustomer().getTrackRevenue());
        if( isTrackRevenue ){
            DataList<CustomerRoleKPI> kpis = customerRole.getKpis();
            Money revenue = null;

            // A KPI row with no sales channel is taken as the all-channel total: it replaces
            // anything summed so far and ends the loop. Otherwise the per-channel totals are added
            // up. Example: rows A=100 and B=50 give 150, while rows A=100 then no-channel=400 give
            // 400, not 500. With no rows, revenue stays null when it is passed to money2string.
            for (CustomerRoleKPI kpi : kpis) {
                if( kpi.getSalesChannel() == null ){
                    revenue = kpi.getTotalRevenue();
                    break;
                } else {
                    if( revenue == null ){
                        revenue = kpi.getTotalRevenue();
                    } else {
                        revenue = revenue.add(kpi.getTotalRevenue());
                    }
                }
            }
            tpValue.setPrimaryValue(N4TemplateConversionHelper.money2string(revenue));
            tpValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.revenue.label"));//NON-NLS
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        } else {
            tpValue.setPrimaryValue(null);
            tpValue.setPrimaryValueLabel(null);
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        }
    }

    /**
     * Gives the same output as the CustomerRole overload, but the track-revenue flag and the total
     * revenue come ready-made from the display object, so no KPI loop runs here.
     */
    public static void fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(
            ContactCustomerCollectionTemplateValue tpValue,
            CustomerRoleForDisplayObject customerRole)
    {
        tpValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.customerNumber.format",//NON-NLS
                I18N.asParameterMap("number",customerRole.getCustomerID())//NON-NLS
        ));
        boolean isTrackRevenue = Boolean.TRUE.equals(customerRole.getTrackRevenue());
        if( isTrackRevenue ){
            tpValue.setPrimaryValue(N4TemplateConversionHelper.money2string(customerRole.getTotalRevenue()));
            tpValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.revenue.label"));//NON-NLS
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        } else {
            tpValue.setPrimaryValue(null);
            tpValue.setPrimaryValueLabel(null);
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        }
    }

    /**
     * Variant for search-result template values. The logic is identical to the display-object
     * overload above; only the translation keys differ, coming from the search-result namespace.
     */
    public static void fillContactCustomerCollectionTemplateValue_customerNumberAndRevenue(
            SearchResultContactCustomerTemplateValue tpValue,
            CustomerRoleForDisplayObject customerRole)
    {
        tpValue.setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.customerNumber.format",//NON-NLS
                I18N.asParameterMap("number",customerRole.getCustomerID())//NON-NLS
        ));
        boolean isTrackRevenue = Boolean.TRUE.equals(customerRole.getTrackRevenue());
        if( isTrackRevenue ){
            tpValue.setPrimaryValue(N4TemplateConversionHelper.money2string(customerRole.getTotalRevenue()));
            tpValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_search_contacts_SearchResultContactCustomerTemplateValue.revenue.label"));//NON-NLS
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        } else {
            tpValue.setPrimaryValue(null);
            tpValue.setPrimaryValueLabel(null);
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        }
    }

    /**
     * Shows up to two amounts, amount due first and deposit balance second, each only when
     * Money.isNotZero holds for it. The entries fill the primary slot and then the secondary slot
     * in list order, so a zero amount due lets the balance move up into the primary slot. When
     * both are zero nothing is written, and the template value keeps its earlier primary and
     * secondary fields.
     */
    public static void fillContactCustomerCollectionTemplateValue_dueAmountAndTotalRevenueAndAccountBalance(
            ContactCustomerCollectionTemplateValue tpValue,
            CustomerRole customerRole)
    {
        Money dueAmount = customerRole.getAmountDue();
        Money accountBalance = customerRole.getCustomerDepositBalance();
        Boolean eligibleForAccountPayments = customerRole.getEligibleForAccountPayments();

        List<ValueConfig> infos = new ArrayList<>();
        if( Money.isNotZero(dueAmount) ){
            ValueConfig valueConfig = new ValueConfig();
            valueConfig.text = FormatHelper.formatMoney(dueAmount);
            valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.amountDue.label");//NON-NLS
            // Any non-zero amount due is flagged red, whatever its sign.
            valueConfig.statusLevel = StatusLevel.RED;
            infos.add(valueConfig);
        }
        if( Money.isNotZero(accountBalance) ){
            ValueConfig valueConfig = new ValueConfig();
            valueConfig.text = FormatHelper.formatMoney(accountBalance);
            valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerCollectionTemplateValue.balance.label");//NON-NLS

            // Only an explicit FALSE eligibility greys the balance; TRUE or null fall through to
            // colouring by sign. Example: with eligibility null, a balance of -20 gives RED and a
            // balance of 35 gives GREEN.
            if( Boolean.FALSE.equals(eligibleForAccountPayments) ){
                valueConfig.statusLevel = StatusLevel.GREY;
            } else {
                valueConfig.statusLevel = accountBalance.isNegative()?StatusLevel.RED:StatusLevel.GREEN;
            }

            infos.add(valueConfig);
        }
        if( infos.size() > 0 ){
            ValueConfig valueConfig = infos.get(0);
            tpValue.setPrimaryValue(valueConfig.text);
            tpValue.setPrimaryValueLabel(valueConfig.label);
            tpValue.setPrimaryValueStatusLevel(valueConfig.statusLevel);
        }
        if( infos.size() > 1 ){
            ValueConfig valueConfig = infos.get(1);
            tpValue.setSecondaryValue(valueConfig.text);
            tpValue.setSecondaryValueLabel(valueConfig.label);
            tpValue.setSecondaryValueStatusLevel(valueConfig.statusLevel);
        }
    }

    /**
     * Customer-since prefers the stored customerSince date, then the earliest first-order date
     * across all KPI rows, then a translated not-available text. Last visit is the latest
     * last-order date across rows, shown with its time. Rows with null dates are skipped, so a
     * missing date in one channel does not hide another channel's date.
     */
    public static void fillContactCustomerHeaderTemplate_customerSinceAndLastVisit(
            ContactCustomerHeaderTemplateValue tpValue,
            CustomerRole customerRole)
    {
        DataList<CustomerRoleKPI> kpis = customerRole.getKpis();
        com.n4.framework.model.common.Date customerSince = customerRole.getCustomerSince();

        DateTime firstOrderDate = null;
        DateTime lastOrderDate = null;
        for (CustomerRoleKPI kpi : kpis)
        {
            DateTime orderDate = kpi.getFirstOrderDate();
            if( orderDate != null )
            {
                if( firstOrderDate == null || orderDate.compareTo(firstOrderDate) < 0 )
                    firstOrderDate = orderDate;
            }

            orderDate = kpi.getLastOrderDate();
            if( orderDate != null )
            {
                if( lastOrderDate == null || orderDate.compareTo(lastOrderDate) > 0 )
                    lastOrderDate = orderDate;
            }
        }

        if( customerSince != null ){
            tpValue.setCustomerSinceInfo(FormatHelper.formatShortDate(customerSince));
        } else if( firstOrderDate!=null ) {
            // Formats the DateTime without its time part, like the plain Date shown in the branch
            // above.
            tpValue.setCustomerSinceInfo(FormatHelper.formatShortDateTimeNoTime(firstOrderDate));
        } else {
            tpValue.setCustomerSinceInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerSince.notAvailable"));//NON-NLS
        }

        if( lastOrderDate != null )
        {
            tpValue.setLastVisitInfo(FormatHelper.formatShortDateTime(lastOrderDate));
        } else {
            tpValue.setLastVisitInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.lastVisit.notAvailable"));//NON-NLS
        }
    }

    /**
     * Copies the customer ID as it is. The customer is marked as having a card when either the
     * internal or the external card number is non-empty; the flag is false only when
     * StringHelper.isEmpty holds for both.
     */
    public static void fillContactCustomerHeaderTemplate_customerNumberAndHasCardFlag(
            ContactCustomerHeaderTemplateValue tpValue,
            CustomerRole customerRole)
    {
        String customerID = customerRole.getCustomerID();
        String cardNumber = customerRole.getCardNumber();
        String externalCardNumber = customerRole.getExternalCardNumber();

        tpValue.setCustomerNumber(customerID);

        boolean isCardMissing = StringHelper.isEmpty(cardNumber) && StringHelper.isEmpty(externalCardNumber);
        tpValue.setHasCustomerCard(!isCardMissing);
    }

    /**
     * Header counterpart of the collection revenue fill. It uses the same track-revenue check and
     * the same KPI aggregation (the no-channel row wins, otherwise channels are summed), but sets
     * the header's total-revenue label.
     */
    public static void fillContactCustomerHeaderTemplateValue_revenue(
            ContactCustomerHeaderTemplateValue tpValue,
            CustomerRole customerRole)
    {
        boolean isTrackRevenue = Boolean.TRUE.equals(customerRole.getPlaceholderCustomer().getTrackRevenue());
        if( isTrackRevenue ){
            DataList<CustomerRoleKPI> kpis = customerRole.getKpis();
            Money revenue = null;

            for (CustomerRoleKPI kpi : kpis) {
                if( kpi.getSalesChannel() == null ){
                    revenue = kpi.getTotalRevenue();
                    break;
                } else {
                    if( revenue == null ){
                        revenue = kpi.getTotalRevenue();
                    } else {
                        revenue = revenue.add(kpi.getTotalRevenue());
                    }
                }
            }
            tpValue.setPrimaryValue(N4TemplateConversionHelper.money2string(revenue));
            tpValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.totalRevenue.label"));//NON-NLS
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        } else {
            tpValue.setPrimaryValue(null);
            tpValue.setPrimaryValueLabel(null);
            tpValue.setPrimaryValueStatusLevel(StatusLevel.NONE);
        }
    }

    /**
     * Builds up to three entries in a fixed order (amount due, total revenue, account balance),
     * skips any zero amount, and spreads the entries over the primary, secondary and derived
     * slots. Example: due 0, revenue 500 and an eligible balance of -20 give primary revenue
     * (NONE), secondary balance (RED), and the derived slot untouched. Unlike the revenue-only
     * fill, this revenue is computed whether or not the customer tracks revenue.
     */
    public static void fillContactCustomerHeaderTemplate_dueAmountAndTotalRevenueAndAccountBalance(
            ContactCustomerHeaderTemplateValue tpValue,
            CustomerRole customerRole)
    {
        Money dueAmount = customerRole.getAmountDue();
        Money accountBalance = customerRole.getCustomerDepositBalance();
        Boolean eligibleForAccountPayments = customerRole.getEligibleForAccountPayments();

        // Same aggregation as elsewhere: a no-channel KPI row replaces the running sum and stops
        // the loop; otherwise the channel totals are summed. The block scope keeps kpis local to
        // this step.
        Money revenue = null;
        {
            DataList<CustomerRoleKPI> kpis = customerRole.getKpis();
            for (CustomerRoleKPI kpi : kpis) {
                if( kpi.getSalesChannel() == null ){
                    revenue = kpi.getTotalRevenue();
                    break;
                } else {
                    if( revenue == null ){
                        revenue = kpi.getTotalRevenue();
                    } else {
                        revenue = revenue.add(kpi.getTotalRevenue());
                    }
                }
            }
        }

        List<ValueConfig> infos = new ArrayList<>();
        if( Money.isNotZero(dueAmount) ){
            ValueConfig valueConfig = new ValueConfig();
            valueConfig.text = FormatHelper.formatMoney(dueAmount);
            valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.amountDue.label");//NON-NLS
            valueConfig.statusLevel = StatusLevel.RED;
            infos.add(valueConfig);
        }
        if( Money.isNotZero(revenue) ){
            ValueConfig valueConfig = new ValueConfig();
            valueConfig.text = FormatHelper.formatMoney(revenue);
            valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.totalRevenue.label");//NON-NLS
            valueConfig.statusLevel = StatusLevel.NONE;
            infos.add(valueConfig);
        }
        if( Money.isNotZero(accountBalance) ){
            ValueConfig valueConfig = new ValueConfig();
            valueConfig.text = FormatHelper.formatMoney(accountBalance);
            valueConfig.label = I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.accountBalance.label");//NON-NLS

            if( Boolean.FALSE.equals(eligibleForAccountPayments) ){
                valueConfig.statusLevel = StatusLevel.GREY;
            } else {
                valueConfig.statusLevel = accountBalance.isNegative()?StatusLevel.RED:StatusLevel.GREEN;
            }

            infos.add(valueConfig);
        }
        if( infos.size() > 0 ){
            ValueConfig valueConfig = infos.get(0);
            tpValue.setPrimaryValue(valueConfig.text);
            tpValue.setPrimaryValueLabel(valueConfig.label);
            tpValue.setPrimaryValueStatusLevel(valueConfig.statusLevel);
        }
        if( infos.size() > 1 ){
            ValueConfig valueConfig = infos.get(1);
            tpValue.setSecondaryValue(valueConfig.text);
            tpValue.setSecondaryValueLabel(valueConfig.label);
            tpValue.setSecondaryValueStatusLevel(valueConfig.statusLevel);
        }
        if( infos.size() > 2 ){
            ValueConfig valueConfig = infos.get(2);
            tpValue.setDerivedValue(valueConfig.text);
            tpValue.setDerivedValueLabel(valueConfig.label);
            tpValue.setDerivedValueStatusLevel(valueConfig.statusLevel);
        }
    }

    /**
     * Derives two flags from the earliest first-order date and the latest last-order date across
     * the KPI rows. Both flags are first reset to FALSE, so a customer with no order dates ends up
     * neither active nor returning.
     */
    public static void fillContactCustomerHeaderTemplate_activeAndReturning(
            ContactCustomerHeaderTemplateValue tpValue,
            CustomerRole customerRole)
    {
        DataList<CustomerRoleKPI> kpis = customerRole.getKpis();

        DateTime firstOrderDate = null;
        DateTime lastOrderDate = null;
        for (CustomerRoleKPI kpi : kpis)
        {
            DateTime orderDate = kpi.getFirstOrderDate();
            if( orderDate != null )
            {
                if( firstOrderDate == null || orderDate.compareTo(firstOrderDate) < 0 )
                    firstOrderDate = orderDate;
            }

            orderDate = kpi.getLastOrderDate();
            if( orderDate != null )
            {
                if( lastOrderDate == null || orderDate.compareTo(lastOrderDate) > 0 )
                    lastOrderDate = orderDate;
            }
        }

        tpValue.setIsActive(Boolean.FALSE);
        tpValue.setIsReturning(Boolean.FALSE);

        if( lastOrderDate != null )
        {
            // The customer is active when the latest order is less than 7 days before the current
            // system time. Example: an order 3 days ago gives an age of 259,200,000 ms, below
            // 604,800,000, so the customer is active; exactly 7 days is not active. A last-order
            // time later than now gives a negative age and also counts as active.
            long maxAge = MS_IN_DAY * DEFAULT_ACTIVE_DAYS;
            long olderTime = lastOrderDate.toTimeInMillis();

            long currentTime = System.currentTimeMillis();
            long age = currentTime - olderTime;

            if( age < maxAge ){
                tpValue.setIsActive(Boolean.TRUE);
            }
        }

        // Returning needs the first and last orders to be more than one day apart, measured
        // between the two orders rather than against now. Example: a first order on Monday at
        // 10:00 and a last order on Tuesday at 11:00 are 25 hours apart, so the customer is
        // returning. Exactly 24 hours is not, and when both dates are equal the customer is never
        // returning.
        if( (firstOrderDate!=null) && (lastOrderDate!=null) )
        {
            long maxAge = MS_IN_DAY;
            long olderTime = firstOrderDate.toTimeInMillis();
            long currentTime = lastOrderDate.toTimeInMillis();
            long age = currentTime - olderTime;

            if( age > maxAge ){
                tpValue.setIsReturning(Boolean.TRUE);
            }
        }
    }

    /**
     * Supplier-since shows the supplier role's own date and falls back to the contact's creation
     * date. getCreatedOn() is dereferenced before the check, so it must be non-null even when
     * supplierSince is set.
     */
    public static void fillContactSupplierHeaderTemplate_supplierSinceAndLastPurchase(
            ContactSupplierHeaderTemplateValue tpValue,
            ContactBase contactBase,
            SupplierRole supplierRole)
    {
        com.n4.framework.model.common.Date supplierSince = supplierRole.getSupplierSince();
        com.n4.framework.model.common.Date createdOn = contactBase.getCreatedOn().getDate();

        com.n4.framework.model.common.Date lastPurchaseDate = supplierRole.getLastPurchaseDate();

        if( supplierSince != null ){
            tpValue.setSupplierSinceInfo(FormatHelper.formatShortDate(supplierSince));
        } else {
            tpValue.setSupplierSinceInfo(FormatHelper.formatShortDate(createdOn));
        }

        // With no last-purchase date the field is left unchanged rather than filled with a
        // not-available text, unlike the customer header.
        if( lastPurchaseDate != null )
        {
            tpValue.setLastPurchaseInfo(FormatHelper.formatShortDate(lastPurchaseDate));
        }
    }
}
