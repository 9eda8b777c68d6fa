package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.pricerules.PriceRuleType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.pricerules.PriceRuleValueType;
import com.n4.framework.metacompany.pricerules.PriceRulesHelper;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.ui_api.app.Application;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.dashboard.N4DashboardContentPageContainerView;

import android.view.View;

import java.util.IdentityHashMap;
import com.n4.framework.lang.DataList;

import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportType;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * An active offer applied in the register, from the start: an offer of 10 % off Espresso (stored with the offer's own
 * create command, as the promotions' create flow stores one, and activated) discounts Espresso's line when it is added
 * to the order after the day is opened with the register's cash drawer: its amount is 1.80 € instead of 2.00 €, with the offer's application as its
 * primary discount. An offer of 1 € off the category Cakes discounts Cheesecake (Cakes) to 3.00 €; Tea, of the category
 * Drinks, which neither offer names, stays at 5.00 € with no discount. The screen shows Espresso's row at 1.80 € and
 * the total at 9.80 €. Paid, the order's offers stand on the home dashboard's top promotions, and their 1.20 € under its
 * granted discounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PromotionInRegisterFromStartTest {

    private static Money euros(double amount) {
        return new Money(FixedPoint6.fromDouble(amount), Money.euros(1).getUnit());
    }

    /** An offer stored with its own create command, as the promotions' create flow stores one, and activated. */
    private static void activate(Offer offer) {
        Offer stored = (Offer) ((CommandResult) succeeded(CommandExecutor.executeCommand(offer.getCreateCommand(PriceRuleType.DISCOUNT_PRIMARY, false)))).primaryResult;
        succeeded(CommandExecutor.executeCommand(stored.getActivateCommand()));
    }

    /** A sales category stored with its own create command. */
    private static PDORef category(String name) {
        return (PDORef) ((Category) ((CommandResult) succeeded(CommandExecutor.executeCommand(new Category(name, CategoryType.RESOURCE_CATEGORY).getCreateCategoryCommand(null, null)))).primaryResult).getDOReference(false);
    }

    /**
     * The order paid with 10.00 € in cash, the home dashboard's top promotions widget lists both offers, each applied once,
     * and its granted discounts widget the 1.20 € that they took off; its one-click report gives each offer's discount.
     */
    private static void paidOrderOnTheDashboard(N4MainActivityNative activity) throws Exception {
        paidOnTheDashboard(activity, euros(10));
        save(activity, "target/promotion-dashboard.png");
        View promotions = HomeDashboardFromStartTest.widget(activity, "topPromotions");
        String once = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.topPromotions.countFormat", I18N.asParameterMap("count", 1L));
        assertNotNull(SignInTest.find(promotions, "Espresso ten off"));
        assertNotNull(SignInTest.find(promotions, "Cakes one off"));
        assertNotNull(SignInTest.find(promotions, once));
        assertNotNull(SignInTest.find(HomeDashboardFromStartTest.widget(activity, "grantedDiscounts"), FormatHelper.formatMoney(euros(1.2))));
        // the widget's tap, the one-click report: this week's column gives each offer's discount, 0.20 € and 1.00 €
        new N4EnforePOSOneClickReportAction(N4EnforePOSOneClickReportType.TOP_PROMOTIONS).invokeAsPopup(LayerSize.L, false);
        idle(8);
        save(activity, "target/promotion-one-click.png");
        assertNotNull(SignInTest.find(root(activity), FormatHelper.formatMoney(euros(0.2))));
        assertNotNull(SignInTest.find(root(activity), FormatHelper.formatMoney(euros(1))));
    }

    /** The order paid with the given cash in the register, and the home dashboard's page of its discount widgets shown. */
    static void paidOnTheDashboard(N4MainActivityNative activity, Money given) throws Exception {
        SignInTest.tap(activity, CashPaymentFromStartTest.primaryAction(root(activity)));
        idle(3);
        SignInTest.tap(activity, FormatHelper.formatMoney(given));
        idle(3);
        SignInTest.tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        idle(3);
        SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        Application application = N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        application.impl_getActionForIdentifier(application.impl_getCustomHomescreenAction(), null).invokeInSameLayer();
        idle(8);
        N4DashboardContentPageContainerView pages = N4MainActivityDasher2Test.find(root(activity), N4DashboardContentPageContainerView.class);
        activity.runOnUiThread(() -> pages.switchPage(1, false));
        idle(5);
    }

    @Test
    public void anActiveOfferDiscountsItsItemsLine() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            QuantityBasedResource[] items = new QuantityBasedResource[3];
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> {
                succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService((Device2) succeeded(DeviceHelper.fetchThisDevice())).getStartCashManagementCommand()));
                items[0] = item(channel, "Espresso", 2);
                items[1] = item(channel, "Cheesecake", 4);
                items[2] = item(channel, "Tea", 5);
                PDORef cakes = category("Cakes");
                succeeded(CommandExecutor.executeCommand(items[1].getSetCategoryCommand(cakes)));
                succeeded(CommandExecutor.executeCommand(items[2].getSetCategoryCommand(category("Drinks"))));
                PDORef espresso = (PDORef) items[0].getDOReference(false);
                Offer offer = new Offer();
                offer.setName("Espresso ten off");
                offer.setOfferType(OfferType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE);
                offer.setOfferTarget(new OfferTarget(OfferTargetType.SALES_ITEM));
                offer.getOfferTarget().setRef(espresso);
                offer.setApplyAutomatically(true);
                offer.setRequiresRedemption(false);
                PriceRuleValue value = new PriceRuleValue(PriceRuleValueType.PERCENTAGE);
                value.setPercent(FixedPoint6.fromInt(10));
                offer.setValue(value);
                offer.setValueTarget(new PriceRuleTarget(PriceRuleTargetType.RESOURCE));
                offer.getValueTarget().setRef(espresso);
                PriceRuleExpression condition = new PriceRuleExpression("true");
                condition.setType(PriceRuleExpressionType.RESOURCE);
                condition.setRef(espresso);
                offer.getConditions().push(condition);
                activate(offer);
                // 1 € off each item of the category Cakes, as the promotion editor builds a cash discount on a category
                Offer cakesOff = new Offer();
                cakesOff.setName("Cakes one off");
                cakesOff.setOfferType(OfferType.DEFINED_CASH_DISCOUNT_ON_PRICE);
                cakesOff.setOfferTarget(new OfferTarget(OfferTargetType.SALES_CATEGORY));
                cakesOff.getOfferTarget().setRef(cakes);
                cakesOff.setApplyAutomatically(true);
                cakesOff.setRequiresRedemption(false);
                cakesOff.setValue(PriceRulesHelper.createPriceRuleValue(Money.euros(1), true));
                cakesOff.setValueTarget(PriceRulesHelper.createPriceRuleTarget(PriceRuleTargetType.RESOURCE_CATEGORY, cakes));
                activate(cakesOff);
            });
            // the day opened with the register's cash drawer, as the cash payment opens it
            SignInTest.tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
            idle(3);
            N4RegisterOrderViewController register = controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
            register.addLineItemWithResource(items[0]);
            idle(2);
            register.addLineItemWithResource(items[1]);
            idle(2);
            register.addLineItemWithResource(items[2]);
            idle(3);
            save(activity, "target/promotion-in-register.png");
            // the order's lines as the register keeps them: Espresso discounted by its offer (its one application),
            // Cheesecake by the category's, Tea not
            DataList<LineItemCDO> lines = registerData(register).data.getOrder().getLineItems();
            assertEquals(euros(1.8), lines.get(0).getAmount());
            assertEquals(1, lines.get(0).getPdo().getPrimaryDiscount().getApplications().size());
            assertEquals(euros(3), lines.get(1).getAmount());
            assertEquals(euros(5), lines.get(2).getAmount());
            assertNull(lines.get(2).getPdo().getPrimaryDiscount());
            // what the user sees: Espresso's row at 1.80 € and the order's total at 9.80 €
            assertTrue(templateShows(root(activity), FormatHelper.formatMoney(euros(1.8))));
            assertTrue(templateShows(root(activity), FormatHelper.formatMoney(euros(9.8))));
            paidOrderOnTheDashboard(activity);
        } finally {
            backend.stop();
        }
    }
}
