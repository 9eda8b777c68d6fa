/*
 * Step of the promotion creation flow in which the user picks what the promotion targets. The
 * options come from PromotionCDOUIHelper for the current promotion and are bound both ways to the
 * CDO's "targetType". Both changing and confirming a selection clear the CDO's type and advance
 * the flow. Next is enabled only while a target type is set. The title, the intro and one
 * additional-info line shown on every option depend on the class type: getContent stores that line
 * in a field and getLabelForOption reads it. As its own selection delegate, the class maps targets
 * from four target enums to images and groups them, for reward promotions only, into order and
 * customer groups.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.PromotionType;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;

class N4CreatePromotionTargetStepController extends N4CreatePromotionAbstractStepController
        implements SectionSelectionDelegate<N4EnumObject, N4EnumObject>
{
    private static final long serialVersionUID = 1;

    N4CreatePromotionTargetStepController(N4CreatePromotionCDO cdo)
    {
        super(cdo, getStepInfo());
    }

    static GuidedFlowStepInfo getStepInfo()
    {
        return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.title"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities caps)
    {

        SectionSingleSelection<N4EnumObject, N4EnumObject> selection = new SectionSingleSelection<>();

        // Options may be constants of any of the target enums tested in getImageForOption, hence
        // the N4EnumObject element type.
        List<? extends N4EnumObject> options = PromotionCDOUIHelper.getSupportedTargets(m_cdo.getPromotion());
        selection.options = options;
        selection.binding = Bindings.bidiBind(m_cdo, "targetType");
        selection.onSelectionChanged.add((source, value, cause) -> selectionChanged());
        // Confirming runs the same reset-and-advance as a change, so the step also advances on
        // confirm.
        selection.onSelectionConfirmed.add((source, value) -> selectionChanged());
        selection.delegate = this;
        SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
        // Same tile rule as the reward step: for example, three targets get size L and four get
        // size M.
        if (options.size() > 3)
        {
            displayMode.itemSize = ItemSize5.M;
        }
        else
        {
            displayMode.itemSize = ItemSize5.L;
        }
        // Reserves a single line for additional info, which getLabelForOption fills from
        // m_additional.
        displayMode.labelConfig.numberOfLinesForAdditionalInfo = 1;
        selection.displayMode = displayMode;

        String title = null;
        String intro = null;

        // m_additional must be set here, before the labels are built; LOYALTY_PROGRAM does not
        // assign it.
        switch (m_cdo.getClassType())
        {
        case OFFER:
            title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.offer.title");
            intro = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.offer.description");
            m_additional = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.offer.additional");
            break;
        case COUPON:
            title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.coupon.title");
            intro = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.coupon.description");
            m_additional = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.coupon.additional");
            break;
        case REWARD:
            title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.reward.title");
            // An empty intro rather than none, so a StructuredText intro is still set below for
            // REWARD and LOYALTY_PROGRAM.
            intro = "";
            m_additional = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.reward.additional");
            break;
        case LOYALTY_PROGRAM:
            title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.loyaltyProgram.title");
            intro = "";
            break;
        }

        // Title and intro stay null for any class type not listed in the switch, and the selection
        // keeps its defaults.
        if (title != null)
        {
            selection.title = title;
        }

        if (intro != null)
        {
            selection.intro = new StructuredText(intro);
        }

        return new DetailContent(Collections.singleton(new SelectionSection(Collections.singleton(selection))));
    }

    /**
     * Additional-info text shared by every option label; written by getContent and read by
     * getLabelForOption.
     */
    private String m_additional;

    private void selectionChanged()
    {
        // Same reset-and-advance as the reward step, run on both change and confirm.
        m_cdo.setType(null);
        getGuidedFlowController().nextStep();
    }

    @Override
    Boolean nextEnabled()
    {
        // Reads the value the selection binding writes into the CDO.
        return m_cdo.getTargetType() != null;
    }

    @Override
    public Promise<N4EnumObject, ?> convertToValue(
            SectionSelection<N4EnumObject, N4EnumObject> source,
            N4EnumObject item)
    {
        return Promise.when(item);
    }

    @Override
    public Object getImageForOption(SectionSelection<N4EnumObject, N4EnumObject> source, N4EnumObject option)
    {
        String imageName = null;
        // Options are compared by identity against the constants of all four target enums, because
        // the list may hold any of them; for example RewardCollectionTargetType.BASKET maps to
        // Basket.png.
        if (OfferTargetType.SALES_ITEM == option || CouponTargetType.SALES_ITEM == option ||
                RewardTargetType.SALES_ITEM == option || RewardCollectionTargetType.SALES_ITEM == option)
        {
            imageName = "SalesItem.png";
        }
        else if (OfferTargetType.SALES_CATEGORY == option || CouponTargetType.SALES_CATEGORY == option ||
                RewardTargetType.SALES_CATEGORY == option || RewardCollectionTargetType.SALES_CATEGORY == option)
        {
            imageName = "SalesCategory.png";
        }
        else if (OfferTargetType.BASKET == option || CouponTargetType.BASKET == option ||
                RewardTargetType.BASKET == option || RewardCollectionTargetType.BASKET == option)
        {
            imageName = "Basket.png";
        }
        else if (CouponTargetType.TAG == option || OfferTargetType.TAG == option)
        {
            imageName = "SalesItemWithTag.png";
        }
        else if (RewardTargetType.VISIT == option)
        {
            imageName = "Visits.png";
        }
        else if (RewardTargetType.REVENUE == option)
        {
            imageName = "Revenue.png";
        }
        else if (RewardTargetType.SPECIAL_DATE == option)
        {
            imageName = "Date.png";
        }

        // Options matching no branch get no image.
        if (imageName != null)
        {
            return "res://cliparts/n4ui/Promotion/Target/" + imageName;
        }
        return null;
    }

    @Override
    public ComplexLabel getLabelForOption(SectionSelection<N4EnumObject, N4EnumObject> source, N4EnumObject option)
    {
        ComplexLabel complexLabel = new ComplexLabel();
        // The label text depends on the promotion as well as on the option, so it comes from the
        // helper.
        complexLabel.primaryInfo = PromotionCDOUIHelper.getLabelForTarget(m_cdo.getPromotion(), option);
        complexLabel.additionalInfo = m_additional;
        return complexLabel;
    }

    @Override
    public boolean shouldPerformCustomGrouping(SectionSelection<N4EnumObject, N4EnumObject> source)
    {
        // Grouping applies only to the REWARD class type; other types show a flat list.
        return PromotionType.REWARD == m_cdo.getClassType();
    }

    @Override
    public String getGroupValueForItem(SectionSelection<N4EnumObject, N4EnumObject> source, N4EnumObject option)
    {
        // For example, RewardTargetType.REVENUE skips this branch and gets the customer group
        // title from the next one.
        if (RewardTargetType.SALES_ITEM == option || RewardTargetType.SALES_CATEGORY == option || RewardTargetType.BASKET == option)
        {
            return I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.reward.groups.order.title");
        }
        else if (RewardTargetType.VISIT == option || RewardTargetType.REVENUE == option || RewardTargetType.SPECIAL_DATE == option)
        {
            return I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.reward.groups.customer.title");
        }

        // Fallback group value for any option other than the six reward targets tested above.
        return ":-(";
    }

    @Override
    public String getGroupLabel(SectionSelection<N4EnumObject, N4EnumObject> source, Object groupValue)
    {
        // The group values are the strings returned by getGroupValueForItem, so each value serves
        // as its own label.
        return (String) groupValue;
    }
}
