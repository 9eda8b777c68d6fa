/*
 * Builds a card collection of one customer's coupons and rewards, split into available, redeemed
 * and expired groups, and serves as its own collection delegate. The constructor sets the card
 * display mode and fills the collection once from the customer's role through options. options
 * also keeps the available list, which getContextMenu checks later to decide whether an item gets
 * a menu. Items in the available group get a print entry and, when a redeem handler has been set,
 * a redeem entry. Printing opens a send-or-print options dialog whose callback sends the business
 * document for that item.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyProgramSubscription;
import com.n4.framework.metacompany.loyaltyprogram.LoyaltyReward;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.GrantedPromotions;
import com.n4.framework.metacompany.promotion.PromotionReward;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsController;
import com.n4.framework.ui.controller.printing.N4SendOrPrintStandardHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

/**
 * Implementation of the Coupons and Rewards Content.
 */
public class N4CustomerCouponsAndRewardsContent extends CollectionContent<IdentifiableDataObject>
                                                implements CollectionContentDelegate<IdentifiableDataObject>
{
    /**
     * s_promotionRefComparator - Static class comparator to compare coupons and rewards based on the names of their
     * referenced promotions.
     */
    private static Comparator<IdentifiableDataObject> s_promotionRefComparator = new Comparator<IdentifiableDataObject>()
    {
        // Items are ordered by the name of the promotion they reference, ignoring case, so "alpha"
        // and "Beta" sort as alpha, Beta. An item with no resolvable promotion is treated as an
        // empty name, which puts it ahead of named ones.
        @Override
        public int compare(IdentifiableDataObject o1, IdentifiableDataObject o2)
        {
            return getDisplayInfoNameFromReferencedPromotion(o1).compareToIgnoreCase(getDisplayInfoNameFromReferencedPromotion(o2));
        }

        // Only Coupon, PromotionReward and LoyaltyReward are inspected for a promotion reference.
        // Any other type, or a null reference, keeps the empty default, so compare always has a
        // string to work with.
        private String getDisplayInfoNameFromReferencedPromotion(IdentifiableDataObject o)
        {
            String retVal = "";
            PDORef referencedPromotionRef = null;

            if (o instanceof Coupon)
            {
                referencedPromotionRef = ((Coupon)o).getPromotion();
            }
            else if (o instanceof PromotionReward)
            {
                referencedPromotionRef = ((PromotionReward)o).getPromotion();
            }
            else if (o instanceof LoyaltyReward)
            {
                referencedPromotionRef = ((LoyaltyReward)o).getPromotion();
            }

            if (referencedPromotionRef != null)
            {
                // The name is passed through StringHelper.ensureString before it is used as the
                // sort key.
                retVal = StringHelper.ensureString(N4CoreHelper.nameFromDataObject(referencedPromotionRef));
            }

            return retVal;
        }
    };

    /**
     * s_templateConfigCoupon - TemplateConfig used to display a coupon in the content.
     */
    private static final TemplateConfig<IdentifiableDataObject> s_templateConfigCoupon = new TemplateConfig<>("Coupon");

    /**
     * s_templateConfigReward - TemplateConfig used to display a reward in the content.
     */
    private static final TemplateConfig<IdentifiableDataObject> s_templateConfigReward = new TemplateConfig<>("Reward");

    /**
     * m_customer - Customer used to get the coupons and rewards list.
     */
    private IndividualContact m_customer;

    /**
     * m_availableGroupValue - String value used for grouping available coupons and rewards.
     */
    private String m_availableGroupValue;

    /**
     * m_redeemedGroupValue - String value used for grouping redeemed coupons and rewards.
     */
    private String m_redeemedGroupValue;

    /**
     * m_expiredGroupValue - String value used for grouping expired coupons and rewards.
     */
    private String m_expiredGroupValue;

    /**
     * m_action - ActionBase that launched this content.
     */
    private ActionBase m_action;

    /**
     * m_availableList - The list of available coupons/rewards for the customer.
     */
    private List<IdentifiableDataObject> m_availableList;

    /**
     * m_couponOrRewardRedeemHandler - Consumer delegate used for handling the redeem action on the coupon or reward
     * item.
     */
    private Consumer<DORef<? extends ReferenceableDataObject>> m_couponOrRewardRedeemHandler;

    /**
     * Constructor for the N4CustomerCouponsAndRewardsContent.
     * @param action the ActionBase that contains this instance
     * @param customer - customer to get coupons and rewards from
     * @param itemSize - itemSize to display the coupons and rewards as
     */
    public N4CustomerCouponsAndRewardsContent(ActionBase action, IndividualContact customer, ItemSize5 itemSize)
    {
        // The action is kept for printing: its navigation presents the dialog, and it is passed to
        // the send helper.
        m_action = action;
        m_customer = customer;

        // These translated strings become the values of the three groups built in options.
        // getGroupLabel shows them through toString.
        m_availableGroupValue = I18N.translate(
            "n4.applications.enforePOS.customer.profile.details.couponsRewardsContent.available.groupValue");

        m_redeemedGroupValue = I18N.translate(
            "n4.applications.enforePOS.customer.profile.details.couponsRewardsContent.redeemed.groupValue");

        m_expiredGroupValue = I18N.translate(
            "n4.applications.enforePOS.customer.profile.details.couponsRewardsContent.expired.groupValue");

        CollectionDisplayModeCards collectionDisplayMode = new CollectionDisplayModeCards();
        collectionDisplayMode.itemSize = itemSize;
        // Only XL items use a wide 3:1 card. Every other size uses 16:9.
        collectionDisplayMode.aspectRatio = (ItemSize5.XL == itemSize) ? AspectRatio.RATIO_3_1 : AspectRatio.RATIO_16_9;
        // The augmentation row appears only when developer options are enabled.
        collectionDisplayMode.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED;
        this.displayModes = new CollectionDisplayMode[] { collectionDisplayMode };

        // The collection is built only here. A customer with no role gets an empty collection, and
        // options is not called.
        CustomerRole customerRole = m_customer.getCustomerRole();
        if (customerRole != null)
        {
            setCollection(options(customerRole));
        }
        else
        {
            setCollection(Collections.emptyList());
        }

        // Setting the delegate to this routes template, group label, add and context menu
        // callbacks to the methods below.
        this.delegate = this;
    }

    /**
     * setCouponOrRewardRedeemHandler - Setter for the Consumer that handles the redeem action on a coupon or reward.
     * @param couponOrRewardRedeemHandler the Consumer delegate
     */
    public void setCouponOrRewardRedeemHandler(Consumer<DORef<? extends ReferenceableDataObject>> couponOrRewardRedeemHandler)
    {
        // getContextMenu reads this field each time it builds a menu. Setting it after
        // construction therefore affects menus built afterwards.
        m_couponOrRewardRedeemHandler = couponOrRewardRedeemHandler;
    }

    /**
     * Gets the coupons and rewards options for the customer.
     * @param customerRole the CustomerRole to get the coupons and rewards from
     * @return the coupons and rewards in a grouped scope for available, redeemed and expired
     */
    private InMemoryGroupScope<IdentifiableDataObject> options(CustomerRole customerRole)
    {
        // The capacity of 3 matches the most groups that can be added below.
        List<Group<IdentifiableDataObject>> groups = new ArrayList<Group<IdentifiableDataObject>>(3);

        GrantedPromotions grantedPromotions = customerRole.getGrantedPromotions();

        // availableCouponsList aliases the field, so items added and the sort applied below also
        // apply to m_availableList, which getContextMenu relies on.
        m_availableList = new ArrayList<IdentifiableDataObject>();
        List<IdentifiableDataObject> availableCouponsList = m_availableList;
        List<IdentifiableDataObject> redeemedCouponsList = new ArrayList<IdentifiableDataObject>();
        List<IdentifiableDataObject> expiredCouponsList = new ArrayList<IdentifiableDataObject>();

        // With no granted promotions, the three lists are filled only from loyalty subscriptions.
        if (grantedPromotions != null)
        {
            grantedPromotions.getIssuedCoupons().stream().forEachOrdered(availableCouponsList::add);
            grantedPromotions.getIssuedRewards().stream().forEachOrdered(availableCouponsList::add);
            grantedPromotions.getRedeemedCoupons().stream().forEachOrdered(redeemedCouponsList::add);
            grantedPromotions.getRedeemedRewards().stream().forEachOrdered(redeemedCouponsList::add);
            grantedPromotions.getExpiredCoupons().stream().forEachOrdered(expiredCouponsList::add);
            grantedPromotions.getExpiredRewards().stream().forEachOrdered(expiredCouponsList::add);
        }

        // Only subscriptions whose active flag is Boolean.TRUE contribute; a null or false flag is
        // skipped. Selected loyalty rewards count as available.
        customerRole.getLoyaltyProgramSubscriptions().forEach((LoyaltyProgramSubscription lps) ->
        {
            if (Boolean.TRUE.equals(lps.getActive()))
            {
                lps.getSelectedRewards().forEach(availableCouponsList::add);
                lps.getRedeemedRewards().forEach(redeemedCouponsList::add);
                lps.getExpiredRewards().forEach(expiredCouponsList::add);
            }
        });

        // Each group is sorted on its own by promotion name. Granted and loyalty items are mixed
        // within a group.
        Collections.sort(availableCouponsList, s_promotionRefComparator);
        Collections.sort(redeemedCouponsList, s_promotionRefComparator);
        Collections.sort(expiredCouponsList, s_promotionRefComparator);

        // Empty groups are left out, so the scope holds zero to three groups in the fixed order
        // available, redeemed, expired. For example, a customer with only expired items sees a
        // single group.
        if (!availableCouponsList.isEmpty())
        {
            // The group's count is the list size, boxed as a Long.
            groups.add(new Group(m_availableGroupValue, new DataList<>(availableCouponsList),
                new Long(availableCouponsList.size())));
        }

        if (!redeemedCouponsList.isEmpty())
        {
            groups.add(new Group(m_redeemedGroupValue, new DataList<>(redeemedCouponsList),
                new Long(redeemedCouponsList.size())));
        }

        if (!expiredCouponsList.isEmpty())
        {
            groups.add(new Group(m_expiredGroupValue, new DataList<>(expiredCouponsList),
                new Long(expiredCouponsList.size())));
        }

        return new InMemoryGroupScope<>(groups);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TemplateConfig<IdentifiableDataObject> getTemplateConfigForItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject data, CollectionTemplateUseCase useCase)
    {
        // Anything that is not a Coupon, including both PromotionReward and LoyaltyReward, uses
        // the Reward template.
        return (data instanceof Coupon) ? s_templateConfigCoupon : s_templateConfigReward;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getGroupLabel(CollectionContent<IdentifiableDataObject> content, Object obj)
    {
        // The group value's string form is the label, that is, the translated group string set in
        // the constructor.
        return obj.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> handleAddItem(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject newItem)
    {
        // Resolves immediately with null and changes nothing.
        return Promise.when(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ActionItem[] getContextMenu(CollectionContent<IdentifiableDataObject> content, IdentifiableDataObject couponOrReward)
    {
        // The result stays null for items outside the available list, so redeemed and expired
        // items get no menu.
        ActionItem[] menuItems = null;

        // Membership uses the list's contains, so it depends on the items' equals.
        if (m_availableList.contains(couponOrReward))
        {
            ActionItem redeemActionItem = null;
            if (m_couponOrRewardRedeemHandler != null)
            {
                redeemActionItem = new ActionItem();
                redeemActionItem.title = I18N.translate("n4.applications.enforePOS.customer.profile.details.coupon.redeem.action.label");
                redeemActionItem.icon = "checkmark";
                // The handler receives the item's reference from getDOReference(false). It is
                // called only when the menu entry is triggered.
                redeemActionItem.onTriggered.add(actionItem -> m_couponOrRewardRedeemHandler.accept(couponOrReward.getDOReference(false)));
            }

            ActionItem printActionItem = new ActionItem();
            printActionItem.title = I18N.translate("n4.applications.enforePOS.actionItem.print.label");
            printActionItem.icon = "print";
            printActionItem.onTriggered.add(actionItem -> printCouponOrReward(couponOrReward));

            if (redeemActionItem != null)
            {
                // When both entries exist, print comes first, then redeem.
                menuItems = new ActionItem[] { printActionItem, redeemActionItem };
            }
            else
            {
                menuItems = new ActionItem[] { printActionItem };
            }
        }

        return menuItems;
    }

    /**
     * printCouponOrReward - prints the handout for the coupon or reward.
     */
    private void printCouponOrReward(IdentifiableDataObject couponOrReward)
    {
        String title;
        String headerText;
        N4BusinessDocumentClassType businessDocumentClass;

        // Coupons are sent as COUPON documents; every other item is sent as a VOUCHER.
        if (couponOrReward instanceof Coupon)
        {
            title = I18N.translate("n4.applications.enforePOS.customer.profile.details.coupon.sendOrPrint.title");
            headerText = I18N.translate("n4.applications.enforePOS.customer.profile.details.coupon.sendOrPrint.sectionTitle");
            businessDocumentClass = N4BusinessDocumentClassType.COUPON;
        }
        else
        {
            title = I18N.translate("n4.applications.enforePOS.customer.profile.details.reward.sendOrPrint.title");
            headerText = I18N.translate("n4.applications.enforePOS.customer.profile.details.reward.sendOrPrint.sectionTitle");
            businessDocumentClass = N4BusinessDocumentClassType.VOUCHER;
        }

        // The callback builds a standard handler with the customer in both contact positions and
        // the item's reference from getDOReference(true). It sends the single document class and
        // maps success to Boolean.TRUE.
        N4SendOrPrintOptionsController sendOrPrintOptionsController = new N4SendOrPrintOptionsController(title, headerText,
            m_customer, false, false, null, null, (subject, messageText, printOptions) -> {
            N4SendOrPrintStandardHandler sendOrPrintHandler = new N4SendOrPrintStandardHandler(m_customer, m_customer,
                couponOrReward.getDOReference(true));
            return N4SendOrPrintHelper.sendOrPrintBusinessDocuments(m_action, sendOrPrintHandler,
                Collections.singletonList(businessDocumentClass), subject, messageText, printOptions)
                .then(v -> Boolean.TRUE, Promise.emptyFailureHandler());
        });

        // The dialog is presented on the navigation of the action passed to the constructor.
        sendOrPrintOptionsController.present(m_action.getNavigation());
    }

}
