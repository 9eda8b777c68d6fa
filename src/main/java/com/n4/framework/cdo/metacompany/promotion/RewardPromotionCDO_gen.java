package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * RewardPromotionCDO_gen is a CDO of type RewardPromotion which supports the
 * notification mechanism
 */
public abstract class RewardPromotionCDO_gen extends PromotionCDO implements SupportsNFON {


    /**
     * see {@link java.io.Serializable}
     */
    private static final long serialVersionUID =  20180418104622851L;


    /**
     * protected constructor for creation of new CDOs
     */
    protected RewardPromotionCDO_gen() {
        // Observation is off while the new PDO is installed and fromPDO copies its values, so
        // these setup writes happen unobserved. It is switched back on once the CDO is complete.
        _setupPropertyDefaults();
        // This field is final, so every constructor must assign it exactly once. The list starts
        // empty here.
        m_rewardTargetResources = new DataList<>();
        RewardPromotion mutableCopy = m_editSet.getMutableObject(new RewardPromotion());
        mutableCopy.setDelegate(getDefaultDelegate());
        observe(false);
        setPdo(mutableCopy);
        fromPDO();
        observe(true);
    }

    /**
     * constructor with PDO
     * @param  ePDO
     */
    protected RewardPromotionCDO_gen(RewardPromotion ePDO) {
        // The CDO must be built from an original PDO. Its mutable copy comes from the edit set
        // below, so an already cloned mutable copy is refused.
        if(ePDO.isMutableClonedObject()) {
            throw new java.lang.IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        }
        _setupPropertyDefaults();
        m_rewardTargetResources = new DataList<>();
        RewardPromotion mutableCopy = m_editSet.getMutableObject(ePDO);
        mutableCopy.setDelegate(getDefaultDelegate());
        // The original gets the same delegate and is linked to the mutable copy that this CDO
        // holds as its pdo.
        ePDO.setDelegate(getDefaultDelegate());
        ePDO.setCDOMutablePdo(mutableCopy);
        observe(false);
        setPdo(mutableCopy);
        fromPDO();
        observe(true);
    }

    /**
     * @param cdo                  cdo to clone
     * @param cloneMode            see CloneMode for more information
     */
    protected RewardPromotionCDO_gen(RewardPromotionCDO_gen cdo, int cloneMode) {
        super(cdo, cloneMode);
        // The pdo and the resource list are copied according to cloneMode. The category reference
        // is shared with the source CDO.
        m_pdo = N4Object.cloneCopy(cdo.m_pdo, cloneMode);
        m_rewardTargetCategory = cdo.m_rewardTargetCategory;
        m_rewardTargetResources = N4Object.cloneCopy(cdo.m_rewardTargetResources, cloneMode);
    }

    /**
    * @param values NFON data for property values
    */
    public RewardPromotionCDO_gen(Map<String, Object> values) {
        super(values);

        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_rewardTargetResources = new DataList<>();
        } else {
            Object value;

            // Each property is taken out of the map with remove, so keys read here are gone from
            // values afterwards.
            value = values.remove(PROPERTY_PDO);
            if (value != null) {
                m_pdo = checkProperty(PROPERTY_PDO, null, (RewardPromotion) value);
            }

            value = values.remove(PROPERTY_REWARDTARGETCATEGORY);
            if (value != null) {
                m_rewardTargetCategory = checkProperty(PROPERTY_REWARDTARGETCATEGORY, null, (PDORef) value);
            }

            value = values.remove(PROPERTY_REWARDTARGETRESOURCES);
            // A missing list falls back to an empty one, so the final field is non-null on this
            // path too.
            if (value != null) {
                m_rewardTargetResources = checkProperty(PROPERTY_REWARDTARGETRESOURCES, null, (DataList) value);
            } else {
                m_rewardTargetResources = new DataList<>();
            }

        }

        // There is no fromPDO call here, because the property values come from the map rather than
        // from the PDO.
        RewardPromotion ePDO = getPdo();
        if (ePDO == null) {
            ePDO = new RewardPromotion();
        }
        RewardPromotion mutableCopy = m_editSet.getMutableObject(ePDO);
        mutableCopy.setDelegate(getDefaultDelegate());
        ePDO.setDelegate(getDefaultDelegate());
        ePDO.setCDOMutablePdo(mutableCopy);

        observe(false);
        setPdo(mutableCopy);
        observe(true);
    }

 /**
    * test if two objects have the same property values (strict)
    * @param       o object to test for strict equality
    * @return      boolean true if objects are strict equal
    */
    @Override
    public boolean strictEquals(Object o) {
        if (this == o) { return true; }
        // A RewardPromotionCDO can equal this object. The comparison covers the pdo, the category
        // and the resources, then the inherited properties.
        if ((o != null) && (o instanceof RewardPromotionCDO)) {
            return attributesEquals((RewardPromotionCDO) o, true);
        } else {
            return false;
        }
    }

    /**
    * test if two objects have the same property values (loose)
    * @param       o object to test for loose equality
    * @return      boolean true if objects are loose equal
    */
    @Override
    public boolean looseEquals(Object o) {
    	if (this == o) { return true; }
        if ((o != null) && (o instanceof RewardPromotionCDO)) {
             return attributesEquals((RewardPromotionCDO) o, false);
        } else {
             return false;
        }
    }

    /**
     * @param o object for attribute comparison
     * @param isStrict compare strict (also readonly attributes of composition)
     * @return true if attributes of both objects are equal
     */
    protected boolean attributesEquals(RewardPromotionCDO_gen o, boolean isStrict) {
        // isStrict is passed through unchanged, so strict mode also applies to the nested pdo and
        // list.
        if (!CompareHelper.strictOrLooseEquals(m_pdo, o.m_pdo, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_rewardTargetCategory, o.m_rewardTargetCategory, isStrict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_rewardTargetResources, o.m_rewardTargetResources, isStrict)) {
            return false;
        }
        return super.attributesEquals(o, isStrict);
    }

    /**
     * @return PDO of this CDO with immutable state
     */
    public RewardPromotion getImmutablePdo() {
        return m_editSet.getImmutableObject(getPdo());
    }

    /**
     * apply changes from a notification to the
     * PDO of this CDO object and its immutable version
     *
     * @param changes          changes from notification
     * @param revision         new value for revision property
     * @param minorRevision    new value for minor revision property
     */
    public void applyNotificationChanges(DataList<Change> changes, long revision, long minorRevision) {
        RewardPromotion ePDO = getPdo();
        RewardPromotion eImmutablePDO = m_editSet.getImmutableObject(ePDO);
        // The changes are applied without being recorded as edits. Both the mutable and the
        // immutable PDO receive them, so the two stay in step.
        m_editSet.executeWithoutChanges(v -> {
            Change.applyToObjects(changes, eImmutablePDO, ePDO);
            // Both revision numbers are written to both PDOs without change events, so neither
            // copy reports a modification.
            ePDO.setPropertyValueWithoutChangeEvent("revision", revision);
            ePDO.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
            eImmutablePDO.setPropertyValueWithoutChangeEvent("revision", revision);
            eImmutablePDO.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
        });
    }

    //============================================================================================================
    // Property pdo
    //============================================================================================================

    protected static final String PROPERTY_PDO = "pdo";

    @NFON_READ
    private RewardPromotion  m_pdo ;

 
    /**
     * Property access for pdo.
     * @param   value to set
     */
    public void setPdo(RewardPromotion value) {
		// Inside the lambda, m_pdo is the new value, not the field it shadows.
		checkAndSetChangedValue(PROPERTY_PDO, m_pdo, value, m_pdo -> this.m_pdo = m_pdo);
	}

   /**
     * Property access for pdo.
     * @return     current value of property.
     */
    public RewardPromotion getPdo() {
        return m_pdo;
    } 

    //============================================================================================================
    // Property rewardTargetCategory
    //============================================================================================================

    protected static final String PROPERTY_REWARDTARGETCATEGORY = "rewardTargetCategory";

    @NFON_READ
    private PDORef<? extends AbstractCategory>  m_rewardTargetCategory ;

 
    /**
     * Property access for rewardTargetCategory.
     * @param   value to set
     */
    public void setRewardTargetCategory(PDORef<? extends AbstractCategory> value) {
		checkAndSetChangedValue(PROPERTY_REWARDTARGETCATEGORY, m_rewardTargetCategory, value, m_rewardTargetCategory -> this.m_rewardTargetCategory = m_rewardTargetCategory);
	}

   /**
     * Property access for rewardTargetCategory.
     * @return     current value of property.
     */
    public PDORef<? extends AbstractCategory> getRewardTargetCategory() {
        return m_rewardTargetCategory;
    } 

    //============================================================================================================
    // Property rewardTargetResources
    //============================================================================================================

    protected static final String PROPERTY_REWARDTARGETRESOURCES = "rewardTargetResources";

    /**
     * There is no setter. The list is final and is changed through the instance returned by the
     * getter.
     */
    @NFON_READ
    private final DataList<PDORef<? extends Resource>>  m_rewardTargetResources ;

   /**
     * Property access for rewardTargetResources.
     * @return     current value of property.
     */
    public DataList<PDORef<? extends Resource>> getRewardTargetResources() {
        // The field itself is returned, not a copy, so changes made by callers act on this CDO's
        // list.
        return m_rewardTargetResources;
    } 

    //============================================================================================================
    // internal methods
    //============================================================================================================

    /**
    * initialize property defaults (only called if no NFON source exists)
    */
    private final void _setupPropertyDefaults() {
    } // _setupPropertyDefaults

    /**
    * Set this observing mode. Specifies whether to observe/unobserve property
    * changes of others properties. Subclasses must override this method if their
    * properties being observed if the enclosing cdo is observed.
    *
    */
    @Override
    protected void observingChanged(boolean observing) {
        // Only pdo and rewardTargetResources are passed to checkForObserving. The category
        // reference is not.
        checkForObserving(observing, PROPERTY_PDO, m_pdo);
        checkForObserving(observing, PROPERTY_REWARDTARGETRESOURCES, m_rewardTargetResources);
        super.observingChanged(observing);
    }

    /**
    * Serializes this class into NFON.
    *
    */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        // A null pdo or category is left out of the NFON output. The resource list is written
        // every time, since the constructors give it a list.
        if (m_pdo != null) {
            serializer.serializeValue(PROPERTY_PDO, m_pdo);
        }
        if (m_rewardTargetCategory != null) {
            serializer.serializeValue(PROPERTY_REWARDTARGETCATEGORY, m_rewardTargetCategory);
        }
        serializer.serializeValue(PROPERTY_REWARDTARGETRESOURCES, m_rewardTargetResources);
        super.serializeToNFON(serializer);
    }


    //============================================================================================================
    // delegate dispatch
    //============================================================================================================

    protected  abstract void fromPDO();

} // RewardPromotionCDO_gen
