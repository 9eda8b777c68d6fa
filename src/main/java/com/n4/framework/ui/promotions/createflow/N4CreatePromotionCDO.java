/*
 * Holds the state of a promotion while it is being created: the promotion class (coupon, loyalty
 * program, offer or reward), the PromotionCDO built for that class, and the target type and type
 * chosen by the user, which are kept as generic enum objects. updateTypeAndTarget copies those two
 * choices onto the wrapped promotion's PDO and installs a description updater on it. persist runs
 * that step and then the promotion's own persist command. getTemplateValue builds a three-line
 * header from the same fields. Only the promotion, targetType and type setters go through
 * checkAndSetChangedValue; the class type and the default currency are assigned directly.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.LoyaltyProgramPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.OfferCDO;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.RewardPromotionCDO;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTarget;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotionType;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.OfferTargetType;
import com.n4.framework.metacompany.promotion.OfferType;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionType;
import com.n4.framework.metacompany.promotion.RewardCollectionTarget;
import com.n4.framework.metacompany.promotion.RewardCollectionTargetType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotionType;
import com.n4.framework.metacompany.promotion.RewardTarget;
import com.n4.framework.metacompany.promotion.RewardTargetType;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.N4IdentityImageDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Currency;
import com.n4.framework.ui.promotions.CouponPromotionCDOUIHelper;
import com.n4.framework.ui.promotions.LoyaltyProgramPromotionCDOUIHelper;
import com.n4.framework.ui.promotions.OfferCDOUIHelper;
import com.n4.framework.ui.promotions.PromotionCDOUIHelper;
import com.n4.framework.ui.promotions.RewardPromotionCDOUIHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.io.IOException;

/**
 * <pre>
 *         CDO flavor used by the promotions creation flow.
 * </pre>
 */
public class N4CreatePromotionCDO extends CustomDataObject implements N4TemplateConvertAPIGetTemplateValue {

    private static final long serialVersionUID = -8044350167684121678L;

    /**
     * Decides which PromotionCDO subclass m_promotion holds and which branch updateTypeAndTarget
     * and getTemplateValue take. updateTypeAndTarget casts m_promotion according to this value, so
     * the two must keep matching whenever setClassType or setPromotion is used.
     */
    private PromotionType m_classType;

    /**
     * The promotion being built; the public constructor always creates a subclass that matches
     * m_classType.
     */
    private PromotionCDO m_promotion;

    /**
     * Target type chosen in the flow, kept as a generic enum. It is applied only when it is an
     * instance of the target-type enum for the current class type; otherwise it only affects the
     * header labels and icon.
     */
    private N4EnumObject m_targetType;

    /**
     * Promotion type chosen in the flow. Like m_targetType, it is applied only when it is an
     * instance of the type enum for the current class.
     */
    private N4EnumObject m_type;

    /**
     * Passed to getLabelForType when the header's type label is built; nothing in this class
     * writes it onto the promotion.
     */
    private Currency m_defaultCurrency;

    /** 
     * The flag is passed on to the offer CDO when the class type is OFFER.
     */
    public N4CreatePromotionCDO(PromotionType classType, boolean allowHeadlessCreation) {
        this.m_classType = classType;
        // Picks the empty CDO for the class type; for example, REWARD gives a new
        // RewardPromotionCDO. Any value not listed reaches the default branch and throws
        // IllegalArgumentException, and a null classType throws NullPointerException at the switch
        // itself.
        switch (classType) {
        case COUPON: {
            this.m_promotion = new CouponPromotionCDO();
            break;
        }
        case LOYALTY_PROGRAM: {
            this.m_promotion = new LoyaltyProgramPromotionCDO();
            break;
        }
        case OFFER: {
            this.m_promotion = new OfferCDO(allowHeadlessCreation);
            break;
        }
        case REWARD: {
            this.m_promotion = new RewardPromotionCDO();
            break;
        }
        default:
            throw new IllegalArgumentException("Called with unhandled classType: " + classType);
        }
        // Runs after the switch, so the constraints are added to whichever subclass was just
        // created.
        PromotionCDOUIHelper.addConstraints(this.m_promotion);
    }

    /**
     * Copy constructor used by _createClone. The enum fields and the currency are shared by
     * reference, while the promotion is copied through N4Object.cloneCopy with the same cloneMode.
     */
    protected N4CreatePromotionCDO(N4CreatePromotionCDO other, int cloneMode) {
        super(other, cloneMode);
        this.m_targetType = other.m_targetType;
        this.m_type = other.m_type;
        this.m_classType = other.m_classType;
        this.m_defaultCurrency = other.m_defaultCurrency;
        this.m_promotion = N4Object.cloneCopy(other.m_promotion, cloneMode);
    }

    public void setPromotion(final PromotionCDO promotion) {
        // The lambda performs the assignment that checkAndSetChangedValue decides on, and the
        // change is checked under the name "promotion".
        checkAndSetChangedValue("promotion", this.m_promotion, promotion, (final PromotionCDO newValue) -> {
            this.m_promotion = newValue;
        });
    }

    public PromotionCDO getPromotion() {
        return this.m_promotion;
    }

    public void setTargetType(final N4EnumObject targetType) {
        checkAndSetChangedValue("targetType", this.m_targetType, targetType, (final N4EnumObject newValue) -> {
            this.m_targetType = newValue;
        });
    }

    public N4EnumObject getTargetType() {
        return this.m_targetType;
    }

    public void setType(final N4EnumObject type) {
        checkAndSetChangedValue("type", this.m_type, type, (final N4EnumObject newValue) -> {
            this.m_type = newValue;
        });
    }

    public N4EnumObject getType() {
        return this.m_type;
    }

    /**
     * Assigns directly without change checking, and leaves m_promotion unchanged even if the new
     * class type needs a different CDO subclass.
     */
    public void setClassType(final PromotionType type) {
        this.m_classType = type;
    }

    public PromotionType getClassType() {
        return this.m_classType;
    }

    public void setDefaultCurrency(Currency currency) {
        this.m_defaultCurrency = currency;
    }

    public Currency getDefaultCurrency() {
        return this.m_defaultCurrency;
    }

    public Promise<PromotionCDO, CDOCommandError> persist() {
        // The target and type choices are pushed onto the PDO first, so the saved promotion
        // reflects the latest selections. The returned promise is the one from cmdPersist.
        updateTypeAndTarget();
        return this.m_promotion.cmdPersist();
    }

    /**
     * For the current class type, this method gives the PDO a target object, creating and
     * attaching one when it is null. It then copies m_targetType and m_type onto the PDO when they
     * differ by identity and have the matching enum class, and finally installs a description
     * updater. For example, with class OFFER and an m_targetType that is a CouponTargetType, the
     * instanceof test fails, so the offer target keeps its previous type.
     */
    public void updateTypeAndTarget() {
        switch (this.m_classType) {
        case COUPON: {
            CouponPromotion pdo = ((CouponPromotionCDO) this.m_promotion).getPdo();
            CouponTarget couponTarget = pdo.getCouponTarget();
            if (couponTarget == null) {
                couponTarget = new CouponTarget();
                pdo.setCouponTarget(couponTarget);
            }
            CouponTargetType couponTargetType = couponTarget.getType();
            // The instanceof test is false for null, so a cleared m_targetType leaves the existing
            // target type in place instead of setting it to null.
            if (couponTargetType != this.m_targetType && this.m_targetType instanceof CouponTargetType) {
                couponTarget.setType((CouponTargetType) this.m_targetType);
            }
            CouponPromotionType couponPromotionType = pdo.getCouponPromotionType();
            if (couponPromotionType != this.m_type && this.m_type instanceof CouponPromotionType) {
                pdo.setCouponPromotionType((CouponPromotionType) this.m_type);
            }
            // The updater captures this pdo and ignores its own argument. Each time it runs, the
            // coupon helper recomputes the condition and value descriptions, and both are written
            // back onto the PDO.
            this.m_promotion.setUpdateConditionAndValueDescriptionUpdater((obj) -> {
                CouponPromotionCDOUIHelper.updateConditionAndValueDescription(pdo, (cd, vd) -> {
                    pdo.setConditionDescription(cd);
                    pdo.setValueDescription(vd);
                });
            });
            break;
        }
        case LOYALTY_PROGRAM: {
            // Same steps as the coupon branch, using the reward collection target and the loyalty
            // program promotion type.
            LoyaltyProgramPromotion pdo = ((LoyaltyProgramPromotionCDO) this.m_promotion).getPdo();
            RewardCollectionTarget rewardCollectionTarget = pdo.getRewardCollectionTarget();
            if (rewardCollectionTarget == null) {
                rewardCollectionTarget = new RewardCollectionTarget();
                pdo.setRewardCollectionTarget(rewardCollectionTarget);
            }
            RewardCollectionTargetType rewardCollectionTargetType = rewardCollectionTarget.getType();
            if (rewardCollectionTargetType != this.m_targetType && this.m_targetType instanceof RewardCollectionTargetType) {
                rewardCollectionTarget.setType((RewardCollectionTargetType) this.m_targetType);
            }
            LoyaltyProgramPromotionType loyaltyProgramPromotionType = pdo.getLoyaltyProgramPromotionType();
            if (loyaltyProgramPromotionType != this.m_type && this.m_type instanceof LoyaltyProgramPromotionType) {
                pdo.setLoyaltyProgramPromotionType((LoyaltyProgramPromotionType) this.m_type);
            }
            this.m_promotion.setUpdateConditionAndValueDescriptionUpdater((obj) -> {
                LoyaltyProgramPromotionCDOUIHelper.updateConditionAndValueDescription(pdo, (cd, vd) -> {
                    pdo.setConditionDescription(cd);
                    pdo.setValueDescription(vd);
                });
            });
            break;
        }
        case OFFER: {
            // Same steps as the coupon branch, using the offer target and the offer type.
            Offer pdo = ((OfferCDO) this.m_promotion).getPdo();
            OfferTarget offerTarget = pdo.getOfferTarget();
            if (offerTarget == null) {
                offerTarget = new OfferTarget();
                pdo.setOfferTarget(offerTarget);
            }
            OfferTargetType offerTargetType = offerTarget.getType();
            if (offerTargetType != this.m_targetType && this.m_targetType instanceof OfferTargetType) {
                offerTarget.setType((OfferTargetType) this.m_targetType);
            }
            OfferType offerType = pdo.getOfferType();
            if (offerType != this.m_type && this.m_type instanceof OfferType) {
                pdo.setOfferType((OfferType) this.m_type);
            }
            this.m_promotion.setUpdateConditionAndValueDescriptionUpdater((obj) -> {
                OfferCDOUIHelper.updateConditionAndValueDescription(pdo, (cd, vd) -> {
                    pdo.setConditionDescription(cd);
                    pdo.setValueDescription(vd);
                });
            });
            break;
        }
        case REWARD: {
            // Same steps as the coupon branch, using the reward target and the reward promotion
            // type.
            RewardPromotion pdo = ((RewardPromotionCDO) this.m_promotion).getPdo();
            RewardTarget rewardTarget = pdo.getRewardTarget();
            if (rewardTarget == null) {
                rewardTarget = new RewardTarget();
                pdo.setRewardTarget(rewardTarget);
            }
            RewardTargetType rewardTargetType = rewardTarget.getType();
            if (rewardTargetType != this.m_targetType && this.m_targetType instanceof RewardTargetType) {
                rewardTarget.setType((RewardTargetType) this.m_targetType);
            }
            RewardPromotionType rewardPromotionType = pdo.getRewardPromotionType();
            if (rewardPromotionType != this.m_type && this.m_type instanceof RewardPromotionType) {
                pdo.setRewardPromotionType((RewardPromotionType) this.m_type);
            }
            this.m_promotion.setUpdateConditionAndValueDescriptionUpdater((obj) -> {
                RewardPromotionCDOUIHelper.updateConditionAndValueDescription(pdo, (cd, vd) -> {
                    pdo.setConditionDescription(cd);
                    pdo.setValueDescription(vd);
                });
            });
            break;
        }
        // Any other class type leaves the promotion unchanged and installs no updater.
        default:
            break;
        }
    }

    /**
     * After the identity and type checks, this delegates to attributesEquals with strict set to
     * true; looseEquals does the same with false.
     */
    @Override
    public boolean strictEquals(Object other) {
        if (this == other) {
            return true;
        }

        if ((other == null) || !(other instanceof N4CreatePromotionCDO)) {
            return false;
        }

        N4CreatePromotionCDO that = (N4CreatePromotionCDO) other;
        return attributesEquals(that, true);
    }

    @Override
    public boolean looseEquals(Object other) {
        if (this == other) {
            return true;
        }

        if ((other == null) || !(other instanceof N4CreatePromotionCDO)) {
            return false;
        }

        N4CreatePromotionCDO that = (N4CreatePromotionCDO) other;
        return attributesEquals(that, false);
    }

    /**
     * The three enum fields are compared by identity first. The promotion and the currency are
     * compared through CompareHelper using the requested strictness, and the superclass attributes
     * are checked last.
     */
    protected boolean attributesEquals(N4CreatePromotionCDO that, boolean strict) {
        if (this.m_type != that.m_type) {
            return false;
        }

        if (this.m_targetType != that.m_targetType) {
            return false;
        }

        if (this.m_classType != that.m_classType) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_promotion, that.m_promotion, strict)) {
            return false;
        }

        if (!CompareHelper.strictOrLooseEquals(this.m_defaultCurrency, that.m_defaultCurrency, strict)) {
            return false;
        }

        return super.attributesEquals(that, strict);
    }

    @Override
    protected N4Object _createClone(int mode) {
        return new N4CreatePromotionCDO(this, mode);
    }

    /**
     * Only the promotion is passed to checkForObserving, under the name "promotion"; the remaining
     * fields are enums or a currency.
     */
    @Override
    protected void observingChanged(boolean observing) {
        checkForObserving(observing, "promotion", this.m_promotion);
        super.observingChanged(observing);
    }

    @Override
    @SuppressWarnings("null")
    public TemplateValue getTemplateValue(Object obj) {
        // Reads from obj rather than this. The cast fails if obj is not an N4CreatePromotionCDO,
        // and a null promotion would fail at getPromotionPDO.
        N4CreatePromotionCDO cdo = (N4CreatePromotionCDO) obj;

        PromotionCDO promotionCDO = cdo.getPromotion();
        Promotion promotionPDO = promotionCDO.getPromotionPDO();

        TripleLineTemplateValueWithIdentityImage res = new TripleLineTemplateValueWithIdentityImage();

        // Icon
        if (promotionPDO.getIdentityImages().size() > 0) {
            res.setIdentityImage((PDORef) promotionPDO.getIdentityImages().get(0));
        } else if (cdo.m_targetType != null) {
            if (cdo.m_type != null) {
                String typeIcon = PromotionCDOUIHelper.getImagePathForType(promotionCDO, cdo.m_type, cdo.m_targetType);
                if (typeIcon != null) {
                    res.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(new N4IdentityImageDORef(typeIcon)));
                }
            } else {
                // target only
                res.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(promotionPDO.getDOReference(false)));
            }
        } else {
            // no target
            res.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(promotionPDO.getDOReference(false)));
        }

        // Primary Info
        String promotionName = promotionPDO.getName();
        // An empty name shows a call-to-action text in its place.
        res.setPrimaryInfo(StringHelper.isEmpty(promotionName) ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.header.name.callToAction") : promotionName);

        // Secondary Info
        String classTypeStringKey = null;
        // Chooses the class label key. A class type not listed leaves the key null, so the
        // secondary info is never set.
        switch (cdo.m_classType) {
        case COUPON:
            classTypeStringKey = "n4.applications.enforePOS.promotions.createPromotion.header.classType.coupon.label";
            break;
        case LOYALTY_PROGRAM:
            classTypeStringKey = "n4.applications.enforePOS.promotions.createPromotion.header.classType.loyalty.label";
            break;
        case OFFER:
            classTypeStringKey = "n4.applications.enforePOS.promotions.createPromotion.header.classType.offer.label";
            break;
        case REWARD:
            classTypeStringKey = "n4.applications.enforePOS.promotions.createPromotion.header.classType.reward.label";
            break;
        default:
            break;
        }

        if (classTypeStringKey != null) {
            res.setSecondaryInfo(I18N.translate(classTypeStringKey));
        }

        // Context
        String context = "";
        // Context line: the target label, or a call-to-action when no target is chosen, is
        // combined with the type label's primary info. For example, with a target chosen and
        // m_type null, typeString stays null, so the "type" parameter becomes the type
        // call-to-action text.
        String targetString = cdo.m_targetType != null ? PromotionCDOUIHelper.getLabelForTarget(promotionCDO, cdo.m_targetType)
                : I18N.translate("n4.applications.enforePOS.promotions.createPromotion.header.target.callToAction");
        String typeString = null;
        if (cdo.m_type != null) {
            ComplexLabel typeLabel = PromotionCDOUIHelper.getLabelForType(promotionCDO, cdo.m_type, cdo.m_targetType, cdo.m_defaultCurrency);
            if (typeLabel != null) {
                typeString = typeLabel.primaryInfo;
            }
        }

        context = I18N.translateWithParams("n4.applications.enforePOS.promotions.createPromotion.header.additional",
                I18N.asParameterMap("target", targetString, "type",
                        StringHelper.isEmpty(typeString) ? I18N.translate("n4.applications.enforePOS.promotions.createPromotion.header.type.callToaction") : typeString));

        res.setContext(context);

        return res;
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfon) throws IOException {
        // Intentionally empty; persist() goes through cmdPersist.
    }
}
