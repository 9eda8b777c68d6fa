/*
 * Lists an individual customer's coupons and vouchers in up to two labeled groups. The constructor
 * translates the two group labels and then builds an in-memory group scope. Coupons come from the
 * granted promotions. Vouchers come from the granted rewards plus the selected rewards of each
 * loyalty subscription. Each list is sorted by the name of its referenced promotion. As its own
 * delegate, the class renders every coupon or reward with a three-line template showing a name, a
 * type label and issue/expiry text, and it turns each group value back into a label through its
 * string form.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.GrantedPromotions;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.metacompany.promotion.Reward;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class N4CustomerRewardsContent extends CollectionContent<IdentifiableDataObject> implements CollectionContentDelegate<IdentifiableDataObject> {

    private IndividualContact m_customer;

    private String m_couponGroupValue;
    private String m_voucherGroupValue;

    /**
     * Orders items by promotion display name, ignoring case. Items that are neither Coupon nor
     * PromotionReward, or that have no promotion, compare as the empty string. For example,
     * "beta", "Alpha" and an item without a promotion sort as the promotion-less item, then Alpha,
     * then beta.
     */
    private static Comparator<IdentifiableDataObject> s_promotionRefComparator = new Comparator<IdentifiableDataObject>() {
        @Override
        public int compare(IdentifiableDataObject o1, IdentifiableDataObject o2) {

            return getDisplayInfoNameFromReferencedPromotion(o1).compareToIgnoreCase(getDisplayInfoNameFromReferencedPromotion(o2));
        }

        private String getDisplayInfoNameFromReferencedPromotion(IdentifiableDataObject iobj) {
            PDORef promoDESDORef = null;

            if (iobj instanceof Coupon) {
                promoDESDORef = ((Coupon) iobj).getPromotion();
            } else if (iobj instanceof PromotionReward) {
                promoDESDORef = ((PromotionReward) iobj).getPromotion();
            }

            return promoDESDORef != null ? StringHelper.ensureString(N4CoreHelper.nameFromDataObject(promoDESDORef)) : "";
        }
    };

    public N4CustomerRewardsContent(IndividualContact customer) {

        m_customer = customer;

        delegate = this;

        displayModes = N4UIUtilities.getListCollectionDisplayModes();

        // The labels must be translated before setCollection runs, because they become the group
        // values. getGroupLabel later returns those values as the visible labels.
        m_couponGroupValue = I18N.translate("n4.applications.enforePOS.customer.profile.details.rewardContent.coupon.groupValue");
        m_voucherGroupValue = I18N.translate("n4.applications.enforePOS.customer.profile.details.rewardContent.voucher.groupValue");
        setCollection(optionsForVouchersAndCoupons());
    }

    /**
     * Create grouped voucher and grouped coupon list.
     * @return group scope with lists for vouchers and coupons
     */
    private InMemoryGroupScope<IdentifiableDataObject> optionsForVouchersAndCoupons() {

        // The customer role is dereferenced directly, so the customer must have one. Granted
        // promotions may be null and are checked below.
        CustomerRole customerRole = m_customer.getCustomerRole();

        List<IdentifiableDataObject> listOfCoupons = new ArrayList<>();
        List<IdentifiableDataObject> listOfVouchers = new ArrayList<>(); // PromotionReward

        GrantedPromotions grantedPromotions = customerRole.getGrantedPromotions();

        if (grantedPromotions != null) {
            // forEachOrdered keeps the source order, which matters for ties in the stable sort
            // below.
            if (grantedPromotions.getIssuedCoupons().size() > 0) {
                grantedPromotions.getIssuedCoupons().stream().forEachOrdered(listOfCoupons::add);
            }
            if (grantedPromotions.getIssuedRewards().size() > 0) {
                grantedPromotions.getIssuedRewards().stream().forEachOrdered(listOfVouchers::add);
            }
        }

        DataList<LoyaltyProgramSubscription> loyaltySubs = customerRole.getLoyaltyProgramSubscriptions();

        // Selected rewards from every loyalty subscription are appended after the issued rewards,
        // so both kinds end up in the single voucher group.
        loyaltySubs.forEach(s -> {
            s.getSelectedRewards().stream().forEachOrdered(listOfVouchers::add);
        });

        // Collections.sort is stable, so items with equal names, including all those sorted under
        // an empty name, keep their insertion order.
        Collections.sort(listOfCoupons, s_promotionRefComparator);
        Collections.sort(listOfVouchers, s_promotionRefComparator);

        // Coupons come before vouchers, and an empty list gets no group, so the scope holds zero,
        // one or two groups. Each group's count is its list size as a Long; for example, three
        // coupons give a coupon group with count 3.
        List<Group<IdentifiableDataObject>> groups = new ArrayList<>(2);

        if (!listOfCoupons.isEmpty())
            groups.add(new Group(m_couponGroupValue, new DataList(listOfCoupons), new Long(listOfCoupons.size())));
        if (!listOfVouchers.isEmpty())
            groups.add(new Group(m_voucherGroupValue, new DataList(listOfVouchers), new Long(listOfVouchers.size())));

        return new InMemoryGroupScope<IdentifiableDataObject>(groups);
    }

    @Override
    public TemplateConfig<IdentifiableDataObject> getTemplateConfigForItem(CollectionContent<IdentifiableDataObject> collection,
            IdentifiableDataObject item, CollectionTemplateUseCase usage) {

        // The coupon's displayed name comes from its discount rule, while the sort above uses its
        // promotion's name, so the visible order need not follow the visible names.
        if (item instanceof Coupon) {

            Coupon coupon = (Coupon) item;

            TripleLineTemplateValueWithIdentityImage templateValue = new TripleLineTemplateValueWithIdentityImage();
            templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(coupon.getDiscountRule()));
            templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.common.minCustomerProfile.coupons.template.type"));
            // Both dates are optional. A missing one becomes an empty parameter instead of
            // dropping the text. The issue date is shown as a short date-time and the expiration
            // as an expires-in text.
            templateValue.setContext(I18N.translateWithParams("n4.applications.enforePOS.common.minCustomerProfile.coupons.template.issued.text",
                    I18N.asParameterMap("issued", coupon.getIssueDate() != null ? N4UIUtilities.getSmartShortFromDateTime(coupon.getIssueDate(), false) : "",
                            "expires", coupon.getExpirationDate() != null ? N4UIUtilities.getExpiresIn(coupon.getExpirationDate()) : "")));

            TemplateConfig<IdentifiableDataObject> tc = new TemplateConfig<>();
            tc.templateValue = templateValue;
            return tc;
        }

        // Covers both issued rewards and loyalty selected rewards. It reuses the coupon
        // issued-text key for the context line.
        if (item instanceof Reward) {
            Reward reward = (Reward) item;

            TripleLineTemplateValueWithIdentityImage templateValue = new TripleLineTemplateValueWithIdentityImage();
            String nameFromPromo = N4CoreHelper.nameFromDataObject(reward.getPromotion());

            // If the loyalty reward rule also has no name, the primary info stays null.
            if (nameFromPromo == null && item instanceof LoyaltyReward) {
                // we have loyalty reward, get reward Rule then
                LoyaltyReward loR = (LoyaltyReward) item;
                nameFromPromo = N4CoreHelper.nameFromDataObject(loR.getRewardRule());
            }
            templateValue.setPrimaryInfo(nameFromPromo);
            templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.common.minCustomerProfile.reward.template.type"));
            templateValue.setContext(I18N.translateWithParams("n4.applications.enforePOS.common.minCustomerProfile.coupons.template.issued.text",
                    I18N.asParameterMap("issued", reward.getIssueDate() != null ? N4UIUtilities.getSmartShortFromDateTime(reward.getIssueDate(), false) : "",
                            "expires", reward.getExpirationDate() != null ? N4UIUtilities.getExpiresIn(reward.getExpirationDate()) : "")));

            TemplateConfig<IdentifiableDataObject> tc = new TemplateConfig<>();
            tc.templateValue = templateValue;
            return tc;
        }

        // Items of any other type get no template config.
        return null;
    }

    @Override
    public String getGroupLabel(CollectionContent<IdentifiableDataObject> collection, Object value) {

        // Group values are the translated label strings, so the label is that string itself; a
        // null value would throw here.
        return value.toString();
    }

    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<IdentifiableDataObject> collection, IdentifiableDataObject item) {

        // Adding does nothing and returns an already resolved promise.
        return Promise.when(null);
    }
}
