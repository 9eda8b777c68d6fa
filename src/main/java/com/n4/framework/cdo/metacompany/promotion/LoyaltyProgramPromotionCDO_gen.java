/*
 * Keeps an editable LoyaltyProgramPromotion together with a reward target category reference and a
 * list of resource references, and exposes them as observable, comparable and NFON-serializable
 * properties. Four constructors build it: an empty template, from an existing object, as a clone,
 * or from a property map. Except for the clone, each one takes a mutable copy of the wrapped
 * object from m_editSet, gives it the default delegate and stores it through setPdo while
 * observing is off. The template and object constructors then call the subclass's fromPDO.
 * Equality, observing and serialization each handle this class's fields first and then defer to
 * the superclass.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class LoyaltyProgramPromotionCDO_gen extends com.n4.framework.cdo.metacompany.promotion.PromotionCDO implements SupportsNFON{

    /**
     * These keys name the properties in the map constructor, in change notifications, in
     * checkForObserving and in NFON output.
     */
    protected static final String PROPERTY_PDO = "pdo";
    protected static final String PROPERTY_REWARDTARGETCATEGORY = "rewardTargetCategory";
    protected static final String PROPERTY_REWARDTARGETRESOURCES = "rewardTargetResources";

    /********************************************************** CONSTRUCTORS *********************************************************/

    /**
     * creates template instance
     */
    protected LoyaltyProgramPromotionCDO_gen(){
        super();
        _setupPropertyDefaults();
        // The list is final, so each constructor assigns it exactly once, and it must exist before
        // fromPDO runs so the subclass can fill it.
        m_rewardTargetResources =new DataList<PDORef<? extends Resource>>();
        com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion pdo = 
        m_editSet.getMutableObject(new com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion());
        pdo.setDelegate(getDefaultDelegate());
        // The initial setPdo and fromPDO run with observing switched off, and observing is
        // switched back on only after the state is complete.
        observe(false);
        setPdo(pdo);
        fromPDO();
        observe(true);
    }

    /**
     * creates a CDO for an PDO
     *
     * @param pdo
     */
    protected LoyaltyProgramPromotionCDO_gen(com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion pdo){
        super();
        // Only an original object is accepted, because the edit set derives the mutable copy
        // itself below.
        if (pdo.isMutableClonedObject()) throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        _setupPropertyDefaults();
        m_rewardTargetResources =new DataList<PDORef<? extends Resource>>();
        final com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(getDefaultDelegate());
        // Both the original and its mutable copy get the default delegate, and the original is
        // linked to that copy through setCDOMutablePdo.
        pdo.setDelegate(getDefaultDelegate());
        pdo.setCDOMutablePdo(mutablePdo);
        observe(false);
        setPdo(mutablePdo);
        fromPDO();
        observe(true);
    }

    /**
     * creates a clone of a CDO
     *
     * @param origin
     * @param cloneId
     */
    protected LoyaltyProgramPromotionCDO_gen(LoyaltyProgramPromotionCDO_gen origin, int cloneId){
        // Each field is copied with the same cloneId as the superclass, but the category reference
        // is assigned directly and therefore shared with the origin.
        super(origin, cloneId);
        m_pdo = N4Object.cloneCopy(origin.m_pdo, cloneId);
        m_rewardTargetCategory = origin.m_rewardTargetCategory;
        m_rewardTargetResources=N4Object.cloneCopy(origin.m_rewardTargetResources, cloneId);
    }

    /**
     * creates from short property dictionary
     * @param properties
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public LoyaltyProgramPromotionCDO_gen(Map<String, Object> properties){
        super(properties);
        // An empty map yields defaults and an empty list, and m_pdo stays null here so that a
        // fresh object is created below.
        if (properties.isEmpty()) {
            _setupPropertyDefaults();
            m_rewardTargetResources =new DataList<PDORef<? extends Resource>>();
        } else {
            Object property;
            // Each key is removed from the map as it is read, and a missing or null value leaves
            // the field at its default.
            property = properties.remove(PROPERTY_PDO);
            if (property != null) m_pdo=checkProperty(PROPERTY_PDO, null, (com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion)property);
            property = properties.remove(PROPERTY_REWARDTARGETCATEGORY);
            if (property != null) m_rewardTargetCategory=checkProperty(PROPERTY_REWARDTARGETCATEGORY, null, (PDORef)property);
            property = properties.remove(PROPERTY_REWARDTARGETRESOURCES);

            if (property != null) m_rewardTargetResources=checkProperty(PROPERTY_REWARDTARGETRESOURCES, null, (DataList<PDORef<? extends Resource>>)property);
            else m_rewardTargetResources = new DataList<PDORef<? extends Resource>>();
        }
        // Whether it came from the map or was just created, the object is given a mutable copy
        // exactly as in the object constructor, but fromPDO is not called on this path.
        com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion pdo = getPdo();
        if (pdo == null) pdo = new com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion();
        final com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(getDefaultDelegate());
        pdo.setDelegate(getDefaultDelegate());
        pdo.setCDOMutablePdo(mutablePdo);
        observe(false);
        setPdo(mutablePdo);
        observe(true);
    }

    /********************************************************** EQUALITY *********************************************************/

    @Override
    public boolean strictEquals(Object obj){
        // The same instance is always equal, and any object that is not a
        // LoyaltyProgramPromotionCDO never is.
        if (this == obj) return true;
        if (obj == null || !(obj instanceof LoyaltyProgramPromotionCDO)) return false;
        return attributesEquals((LoyaltyProgramPromotionCDO)obj, true);
    }

    @Override
    public boolean looseEquals(Object obj){
        if (this == obj) return true;
        if (obj == null || !(obj instanceof LoyaltyProgramPromotionCDO)) return false;
        return attributesEquals((LoyaltyProgramPromotionCDO)obj, false);
    }

    /**
     * The pdo, category and resource list are compared in that order and the comparison stops at
     * the first mismatch; the strict flag selects strict or loose comparison for each field, and
     * inherited fields are compared last.
     */
    protected boolean attributesEquals(LoyaltyProgramPromotionCDO_gen other, boolean strict){
        if (! CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict)) return false;
        if (! CompareHelper.strictOrLooseEquals(m_rewardTargetCategory, other.m_rewardTargetCategory, strict)) return false;
        if (! CompareHelper.strictOrLooseEquals(m_rewardTargetResources, other.m_rewardTargetResources, strict)) return false;
        return super.attributesEquals(other, strict);
    }

    /********************************************************** PDO *********************************************************/

    /**
     * returns the immutable counterpart of the pdo
     *
     */
    public LoyaltyProgramPromotion getImmutablePdo(){
        // The edit set maps the current mutable object back to its immutable counterpart.
        return m_editSet.getImmutableObject(getPdo());
    }

    /**
     * The changes are applied to both the immutable and the mutable object inside
     * executeWithoutChanges, and both are then stamped with the base revision without change
     * events, so the two agree afterwards; for example, with baseRevision 7 and baseMinorRevision
     * 2, both report revision 7 and minorRevision 2.
     */
    public void applyNotificationChanges(DataList<Change> changes, long baseRevision, long baseMinorRevision){
        final com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion lo = getPdo();
        final com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion li = m_editSet.getImmutableObject(lo);
        m_editSet.executeWithoutChanges( (x) -> {
            Change.applyToObjects(changes, li, lo);
            lo.setPropertyValueWithoutChangeEvent("revision", baseRevision);
            lo.setPropertyValueWithoutChangeEvent("minorRevision", baseMinorRevision);
            li.setPropertyValueWithoutChangeEvent("revision", baseRevision);
            li.setPropertyValueWithoutChangeEvent("minorRevision", baseMinorRevision);
        }

        );
    }

    /**
     * sets the pdo
     *
     * @param newPdo
     */
    public void setPdo(com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion newPdo) {
         // The old and new values both go to checkAndSetChangedValue, which performs the
         // assignment through the lambda.
         checkAndSetChangedValue(PROPERTY_PDO, m_pdo, newPdo, (newValue) -> {m_pdo = newValue;});
    }

    /**
     * returns the pdo
     *
     */
    public com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion getPdo() {
        return m_pdo;
    }

    /******************************** rewardTargetCategory ********************************/

    /**
     * sets the rewardTargetCategory
     *
     * @param newRewardTargetCategory
     */
    public void setRewardTargetCategory(PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> newRewardTargetCategory) {
         checkAndSetChangedValue(PROPERTY_REWARDTARGETCATEGORY, m_rewardTargetCategory, newRewardTargetCategory, (newValue) -> {m_rewardTargetCategory = newValue;});
    }

    /**
     * returns the rewardTargetCategory
     *
     */
    public PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> getRewardTargetCategory() {
        return m_rewardTargetCategory;
    }

    /******************************** rewardTargetResources ********************************/

    /**
     * returns the rewardTargetResources
     *
     */
    public DataList<PDORef<? extends Resource>> getRewardTargetResources() {
        // There is no setter and the field is final, so the target resources are changed through
        // the returned list itself.
        return m_rewardTargetResources;
    }

    /********************************************************** PROPERTIES *********************************************************/

    @Override
    protected void observingChanged(boolean observing){
        // Only the pdo and the resource list are passed to checkForObserving; the category
        // reference is not.
        checkForObserving(observing, PROPERTY_PDO, m_pdo);
        checkForObserving(observing, PROPERTY_REWARDTARGETRESOURCES, m_rewardTargetResources);
        super.observingChanged(observing);
    }

    /**
     * The template and object constructors call this after setPdo while observing is off, so the
     * subclass can fill its state from the wrapped object.
     */
    protected abstract void fromPDO();

    /********************************************************** FIELDS *********************************************************/

    @NFON_READ private final DataList<PDORef<? extends Resource>> m_rewardTargetResources;
    @NFON_READ private com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion m_pdo;
    @NFON_READ private PDORef<? extends com.n4.framework.graph.categories.AbstractCategory> m_rewardTargetCategory;

    private static final long serialVersionUID = 20180418104622847L;

    /********************************************************** SERIALIZATION *********************************************************/

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException{
        // The pdo and the category are written only when they are non-null, the resource list is
        // always written even when it is empty, and the superclass fields follow.
        if (m_pdo!=null) nfon.serializeValue(PROPERTY_PDO, m_pdo);

        if (m_rewardTargetCategory!=null) nfon.serializeValue(PROPERTY_REWARDTARGETCATEGORY, m_rewardTargetCategory);
        nfon.serializeValue(PROPERTY_REWARDTARGETRESOURCES, m_rewardTargetResources);
        super.serializeToNFON(nfon);
    }

    /**
     * This is called first by the template, object and empty-map constructors, and it currently
     * sets nothing.
     */
    private final void _setupPropertyDefaults(){
    }

}
