/*
 * Step of the promotion creation flow in which the user picks a reward type from every RewardType
 * constant, shown as tiles. The selection is bound both ways to the promotion's "pdo.rewardType"
 * property. Any change clears the CDO's type and advances the flow at once. Next is enabled only
 * once the promotion object, cast according to the class type, holds a reward type. The class is
 * also the selection delegate and supplies an image and a localized label for each option.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardType;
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

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class N4CreatePromotionRewardSelectionStepController extends N4CreatePromotionAbstractStepController
        implements SectionSelectionDelegate<RewardType, RewardType>
{
    private static final long serialVersionUID = 7780311608010173193L;

    N4CreatePromotionRewardSelectionStepController(N4CreatePromotionCDO cdo)
    {
        super(cdo, getStepInfo());
    }

    static GuidedFlowStepInfo getStepInfo()
    {
        return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.reward.title"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities caps)
    {
        SectionSingleSelection<RewardType, RewardType> selection = new SectionSingleSelection<>();

        // Every constant becomes an option, in declaration order.
        List<RewardType> list = Arrays.asList(RewardType.values());
        selection.options = list;
        selection.binding = Bindings.bidiBind(m_cdo.getPromotion(), "pdo.rewardType");
        selection.onSelectionChanged.add((source, value, cause) -> selectionChanged());
        selection.delegate = this;
        SelectionDisplayModeTiles displayMode = new SelectionDisplayModeTiles();
        // More than three options get medium tiles, otherwise large ones; the four constants named
        // in getImageForOption already exceed three, so M is chosen here.
        if (list.size() > 3)
        {
            displayMode.itemSize = ItemSize5.M;
        }
        else
        {
            displayMode.itemSize = ItemSize5.L;
        }
        selection.displayMode = displayMode;

        // Class types other than REWARD and LOYALTY_PROGRAM leave the selection without a title.
        switch (m_cdo.getClassType())
        {
        case REWARD:
            selection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.reward.selection.reward.title");
            break;
        case LOYALTY_PROGRAM:
            selection.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.reward.selection.loyalty.title");
            break;
        default:
            break;
        }

        return new DetailContent(Collections.singleton(new SelectionSection(Collections.singleton(selection))));
    }

    private void selectionChanged()
    {
        // Resets the CDO's type on each reward change, then moves straight on, so picking a tile
        // also acts as pressing next.
        m_cdo.setType(null);
        getGuidedFlowController().nextStep();
    }

    @Override
    Boolean nextEnabled()
    {
        RewardType value;
        // The promotion object is read as the class matching the class type; any other class type
        // keeps next disabled.
        switch (m_cdo.getClassType())
        {
        case REWARD:
            value = ((RewardPromotion) m_cdo.getPromotion().getPromotionPDO()).getRewardType();
            return value != null;
        case LOYALTY_PROGRAM:
            value = ((LoyaltyProgramPromotion) m_cdo.getPromotion().getPromotionPDO()).getRewardType();
            return value != null;
        default:
            return false;
        }
    }

    @Override
    public Promise<RewardType, ?> convertToValue(
            SectionSelection<RewardType, RewardType> source,
            RewardType item)
    {
        // Identity conversion, since option and value types are the same.
        return Promise.when(item);
    }

    @Override
    public Object getImageForOption(SectionSelection<RewardType, RewardType> source, RewardType option)
    {
        String imageName;
        switch (option)
        {
        case CASH_VOUCHER:
            imageName = "CashVoucher.png";
            break;
        case PRODUCT_VOUCHER:
            imageName = "ProductVoucher.png";
            break;
        case CATEGORY_VOUCHER:
            imageName = "CategoryVoucher.png";
            break;
        case SPECIAL_COUPON:
            imageName = "SpecialCoupon.png";
            break;
        // Constants without a case here get no image, and null is returned below.
        default:
            imageName = null;
        }

        if (imageName != null)
        {
            return "res://cliparts/n4ui/Promotion/Reward/" + imageName;
        }
        return null;
    }

    @Override
    public ComplexLabel getLabelForOption(SectionSelection<RewardType, RewardType> source, RewardType option)
    {
        ComplexLabel complexLabel = new ComplexLabel();
        // Only primary info is filled, so tiles show no additional line.
        complexLabel.primaryInfo = option.getLocalizedString();
        return complexLabel;
    }
}
