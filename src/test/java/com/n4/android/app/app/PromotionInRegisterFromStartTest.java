package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.CashPaymentFromStartTest.controller;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.CashPaymentFromStartTest.item;
import static com.n4.android.app.app.CashPaymentFromStartTest.registerData;
import static com.n4.android.app.app.RegisterFromStartTest.openTheDay;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;

import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.FixedPoint6;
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
import com.n4.framework.util.FormatHelper;

import java.util.IdentityHashMap;
import com.n4.framework.lang.DataList;

import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * An active offer applied in the register, from the start: an offer of 10 % off Espresso (stored with the offer's own
 * create command, as the promotions' create flow stores one, and activated) discounts Espresso's line when it is added
 * to the order after the day is opened: its amount is 1.80 € instead of 2.00 €, with the offer's application as its
 * primary discount. An offer of 1 € off the category Cakes discounts Cheesecake (Cakes) to 3.00 €; Tea, of the category
 * Drinks, which neither offer names, stays at 5.00 € with no discount. The screen shows Espresso's row at 1.80 € and
 * the total at 9.80 €.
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

    @Test
    public void anActiveOfferDiscountsItsItemsLine() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            QuantityBasedResource[] items = new QuantityBasedResource[3];
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> {
                openTheDay();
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
        } finally {
            backend.stop();
        }
    }
}
