/*
 * Three tests of promotions. The first drives the app through Robolectric against a backend that
 * it starts itself: it creates a basket offer and then a sales-item offer through the create flow,
 * activates each one, and checks the Active and Draft tabs by the texts they show. The other two
 * tests start no backend and open no activity. One fills a coupon create object in memory and runs
 * its constraint check. The other converts a scheduled offer to its template value. The class has
 * no setup or teardown methods, so each test owns whatever it starts.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PromotionType;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.constraint.ConstraintFailure;
import com.n4.framework.ui.promotions.createflow.N4CreatePromotionCDO;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.ui.templates.metacompany.promotion.OfferTemplateConvertAPI;
import com.n4.framework.util.I18N;
import com.n4.framework.view.topbar.N4RightActionAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * The promotions from the start (workflow_sales_promotions, through the program's intent on an onboarded device): the
 * offers list opens with its tabs; the add action starts the create flow, which first asks what the offer applies to;
 * for the basket, Next offers the kinds of basket offer; "Percent off" opens the settings, named "Ten off" at 10 %; the
 * picture step's Done stores the offer, which opens in its editor; Activate makes it active: it is listed under Active
 * as "10 % off" and no longer under Draft. A second offer, for sales items at 15 % off, picks its item through "Choose
 * items" (the search for "rhu" offers Rhubarb Soda): the Items field names it, and so do the stored offer's header and
 * its row under Active.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PromotionsFromStartTest {

    /**
     * The backend is started here and stopped in the finally block, so a failed assertion still
     * stops it.
     */
    @Test
    public void aNewBasketOfferIsStoredAndActivated() throws Exception {
        Backend backend = N4DefaultUserConfigSignInTest.startBackend();
        try {
            // The channel callback stores the item Rhubarb Soda at 3 before the app opens on the
            // promotions workflow; the second offer's search for "rhu" depends on this item.
            N4MainActivityNative activity = startOnOnboardedDevice(backend, channel -> CashPaymentFromStartTest.item(channel, "Rhubarb Soda", 3), "workflow_sales_promotions");
            idle(4);
            save(activity, "target/promotions.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.promotions.offers.title")));
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.promotions.viewswitcher.coupons.label")));

            // The add action is found by type, as the icon box inside the top bar's right action
            // area, because it has no text to look up.
            tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
            idle(3);
            save(activity, "target/promotions-create.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.offer.title")));
            // The basket target is tapped before Next because the flow first asks what the offer
            // applies to.
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.basket.label"));
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
            idle(2);
            save(activity, "target/promotions-create-type.png");
            assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.section.title")));
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.basket.percentageDiscount.label"));
            idle(2);
            // In each pair, the tap on a field comes before the type call that fills it, so the
            // typed text goes to that field.
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.detailContent.name.callToAction"));
            type(activity, "Ten off");
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.precentageDiscount.callToAction"));
            type(activity, "10");
            save(activity, "target/promotions-create-settings.png");
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
            idle(2);
            save(activity, "target/promotions-create-picture.png");
            // Done on the picture step stores the offer, and the stored offer opens in its editor,
            // where Activate is shown.
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.complete.label"));
            idle(4);
            save(activity, "target/promotions-stored.png");
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.activate.label"));
            idle(3);
            // The tabs are switched by the localized text of the status, so the check follows
            // whatever that status is named.
            tap(activity, PromotionStatusType.ACTIVE.getLocalizedString());
            idle(3);
            save(activity, "target/promotions-active.png");
            assertTrue(templateShows(root(activity), "Ten off"));
            // "10 % off" is derived from the 10 typed into the percentage field, not from the name
            // "Ten off".
            assertTrue(templateShows(root(activity), "10 % off"));
            tap(activity, PromotionStatusType.DRAFT.getLocalizedString());
            idle(3);
            // The same offer missing under Draft shows that activating moved it out of Draft
            // rather than listing it under both tabs.
            assertFalse(templateShows(root(activity), "Ten off"));

            // an offer for sales items: its item picked through the search of "Choose items"
            tap(activity, findOf(findOf(root(activity), N4RightActionAreaView.class), N4IconBoxView.class));
            idle(3);
            // This time the sales-item target is chosen, so the settings step shows the item
            // section whose call to action opens "Choose items".
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesItem.label"));
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
            idle(2);
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.createPromotion.type.offer.salesItem.defindedPercentageDiscountOnPrice.label"));
            idle(2);
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.detailContent.name.callToAction"));
            type(activity, "Rhubarb Week");
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesItem.callToAction"));
            type(activity, "rhu");
            idle(3);
            // The row is looked up by the shown text "Rhubarb Soda" after the search settles, and
            // tapping it fills the Items field.
            tap(activity, RegisterOrderFromStartTest.shown(root(activity), "Rhubarb Soda"));
            save(activity, "target/promotions-item-picked.png");
            assertTrue(templateShows(root(activity), "Rhubarb Soda"));
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.precentageDiscount.callToAction"));
            type(activity, "15");
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
            idle(2);
            tap(activity, I18N.translate("n4.ui.generic.guidedflow.complete.label"));
            idle(4);
            // The trailing middle dot matches the name only where it is followed by more text, as
            // in the stored offer's header, not the bare name in a field.
            assertTrue(templateShows(root(activity), "Rhubarb Soda \u00b7"));
            tap(activity, I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.activate.label"));
            idle(3);
            tap(activity, PromotionStatusType.ACTIVE.getLocalizedString());
            idle(3);
            save(activity, "target/promotions-item-active.png");
            assertTrue(templateShows(root(activity), "Rhubarb Soda \u00b7"));
        } finally {
            // Stopping the backend in finally holds for every outcome of the test.
            backend.stop();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anAmountBasedCouponOnASalesCategoryAsksForItsRequiredAmount() throws Exception {
        // The create object is built for a coupon, and the boolean is passed as false.
        N4CreatePromotionCDO coupon = new N4CreatePromotionCDO(PromotionType.COUPON, false);
        coupon.setTargetType(CouponTargetType.SALES_CATEGORY);
        coupon.setType(CouponPromotionType.AMOUNT_BASED_CASH_DISCOUNT);
        // This call comes after both setters, so the promotion that is checked carries the
        // sales-category target and the amount-based cash discount type.
        coupon.updateTypeAndTarget();
        // The awaited result is read as a list: the first element is a status string and the
        // second is the list of constraint failures.
        List<Object> checked = N4DefaultUserConfigSignInTest.await(coupon.getPromotion().validateConstraints());
        assertEquals("failure", checked.get(0));
        // The failures are converted to text as the assertion message, so a mismatch shows which
        // failures came back instead of the expected required-amount failure.
        assertTrue(String.valueOf(checked.get(1)), ((List<ConstraintFailure>) checked.get(1)).stream().anyMatch(failure ->
                "n4.applications.enforePOS.promotions.constraints.requiredTargetAmountRequired.text".equals(failure.getErrorIdentifier())));
    }

    @Test
    public void aScheduledOfferLabelsItsDateAsItsStart() {
        Offer offer = new Offer();
        // The status is set through its property name, with no backend; only the status matters to
        // the label checked below.
        offer.setPropertyValue("status", new Status<>(PromotionStatusType.SCHEDULED));
        // For a scheduled offer, the primary value label must be the start-date label of the offer
        // template.
        assertEquals(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_promotions_PromotionOfferTemplateValue.startDate.label"),
                OfferTemplateConvertAPI.convertInstanceToTemplateValue(offer, false).getPrimaryValueLabel());
    }
}
