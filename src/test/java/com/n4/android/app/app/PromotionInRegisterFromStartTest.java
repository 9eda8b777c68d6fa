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
import com.n4.framework.metacompany.pricerules.PriceRuleExpression;
import com.n4.framework.metacompany.pricerules.PriceRuleExpressionType;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.pricerules.PriceRuleType;
import com.n4.framework.metacompany.pricerules.PriceRuleValue;
import com.n4.framework.metacompany.pricerules.PriceRuleValueType;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Money;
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
 * primary discount; Cheesecake, which the offer does not name, stays at 4.00 € with no discount. The screen shows
 * Espresso's row at 1.80 € and the total at 5.80 €.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class PromotionInRegisterFromStartTest {

    private static Money euros(double amount) {
        return new Money(FixedPoint6.fromDouble(amount), Money.euros(1).getUnit());
    }

    @Test
    public void anActiveOfferDiscountsItsItemsLine() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            QuantityBasedResource[] items = new QuantityBasedResource[2];
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> {
                openTheDay();
                items[0] = item(channel, "Espresso", 2);
                items[1] = item(channel, "Cheesecake", 4);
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
                Offer stored = (Offer) ((CommandResult) succeeded(CommandExecutor.executeCommand(offer.getCreateCommand(PriceRuleType.DISCOUNT_PRIMARY, false)))).primaryResult;
                succeeded(CommandExecutor.executeCommand(stored.getActivateCommand()));
            });
            N4RegisterOrderViewController register = controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
            register.addLineItemWithResource(items[0]);
            idle(2);
            register.addLineItemWithResource(items[1]);
            idle(3);
            save(activity, "target/promotion-in-register.png");
            // the order's lines as the register keeps them: Espresso discounted by the offer (its one application), Cheesecake not
            DataList<LineItemCDO> lines = registerData(register).data.getOrder().getLineItems();
            assertEquals(euros(1.8), lines.get(0).getAmount());
            assertEquals(1, lines.get(0).getPdo().getPrimaryDiscount().getApplications().size());
            assertEquals(euros(4), lines.get(1).getAmount());
            assertNull(lines.get(1).getPdo().getPrimaryDiscount());
            // what the user sees: Espresso's row at 1.80 € and the order's total at 5.80 €
            assertTrue(templateShows(root(activity), FormatHelper.formatMoney(euros(1.8))));
            assertTrue(templateShows(root(activity), FormatHelper.formatMoney(euros(5.8))));
        } finally {
            backend.stop();
        }
    }
}
