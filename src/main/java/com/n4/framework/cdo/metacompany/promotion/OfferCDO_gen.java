/*
 * Keeps an editable Offer as an observable, comparable and NFON-serializable property, and has no
 * further fields of its own. The template, object and map constructors each take a mutable copy
 * from m_editSet, give it the default delegate and store it through setPdo while observing is off.
 * The template and object paths then call the subclass's fromPDO, and the clone constructor copies
 * the object by cloneId. Equality, observing and serialization handle the single pdo field first
 * and then defer to the superclass.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class OfferCDO_gen extends com.n4.framework.cdo.metacompany.promotion.PromotionCDO implements SupportsNFON{

    /**
     * This key names the wrapped object in the property map, in change notifications, in observing
     * and in NFON output.
     */
    protected static final String PROPERTY_PDO = "pdo";

    /********************************************************** CONSTRUCTORS *********************************************************/

    /**
     * creates template instance
     */
    protected OfferCDO_gen(){
        super();
        com.n4.framework.metacompany.promotion.Offer pdo = 
        m_editSet.getMutableObject(new com.n4.framework.metacompany.promotion.Offer());
        pdo.setDelegate(getDefaultDelegate());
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
    protected OfferCDO_gen(com.n4.framework.metacompany.promotion.Offer pdo){
        super();
        // A mutable clone is rejected because the edit set produces the mutable copy from the
        // original itself.
        if (pdo.isMutableClonedObject()) throw new IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
        final com.n4.framework.metacompany.promotion.Offer mutablePdo = m_editSet.getMutableObject(pdo);
        mutablePdo.setDelegate(getDefaultDelegate());
        pdo.setDelegate(getDefaultDelegate());
        // The original object is linked to the mutable copy that this instance actually holds and
        // edits.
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
    protected OfferCDO_gen(OfferCDO_gen origin, int cloneId){
        super(origin, cloneId);
        // The wrapped object is copied with the same cloneId that the superclass used for its own
        // fields.
        m_pdo = N4Object.cloneCopy(origin.m_pdo, cloneId);
    }

    /**
     * creates from short property dictionary
     * @param properties
     */
    @SuppressWarnings({"unchecked","rawtypes"})
    public OfferCDO_gen(Map<String, Object> properties){
        super(properties);
        // An empty map leaves m_pdo null, and a missing or null entry does too; the entry is
        // removed from the map once it is read.
        if (!properties.isEmpty()) {
            Object property;
            property = properties.remove(PROPERTY_PDO);
            if (property != null) m_pdo=checkProperty(PROPERTY_PDO, null, (com.n4.framework.metacompany.promotion.Offer)property);
        }
        // A fresh object replaces a null one, so an instance built from a map always holds a
        // mutable copy, although fromPDO is not called on this path.
        com.n4.framework.metacompany.promotion.Offer pdo = getPdo();
        if (pdo == null) pdo = new com.n4.framework.metacompany.promotion.Offer();
        final com.n4.framework.metacompany.promotion.Offer mutablePdo = m_editSet.getMutableObject(pdo);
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
        if (this == obj) return true;
        // Only OfferCDO instances can be equal, and the strict flag decides how attributesEquals
        // compares them.
        if (obj == null || !(obj instanceof OfferCDO)) return false;
        return attributesEquals((OfferCDO)obj, true);
    }

    @Override
    public boolean looseEquals(Object obj){
        if (this == obj) return true;
        if (obj == null || !(obj instanceof OfferCDO)) return false;
        return attributesEquals((OfferCDO)obj, false);
    }

    protected boolean attributesEquals(OfferCDO_gen other, boolean strict){
        // The pdo is compared first, and the superclass fields are compared only if it matches.
        if (! CompareHelper.strictOrLooseEquals(m_pdo, other.m_pdo, strict)) return false;
        return super.attributesEquals(other, strict);
    }

    /********************************************************** PDO *********************************************************/

    /**
     * returns the immutable counterpart of the pdo
     *
     */
    public Offer getImmutablePdo(){
        return m_editSet.getImmutableObject(getPdo());
    }

    public void applyNotificationChanges(DataList<Change> changes, long baseRevision, long baseMinorRevision){
        final com.n4.framework.metacompany.promotion.Offer lo = getPdo();
        final com.n4.framework.metacompany.promotion.Offer li = m_editSet.getImmutableObject(lo);
        // The changes are applied to the immutable and mutable objects together without recording
        // changes, and both then receive the same base revision and minor revision without change
        // events.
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
    public void setPdo(com.n4.framework.metacompany.promotion.Offer newPdo) {
         checkAndSetChangedValue(PROPERTY_PDO, m_pdo, newPdo, (newValue) -> {m_pdo = newValue;});
    }

    /**
     * returns the pdo
     *
     */
    public com.n4.framework.metacompany.promotion.Offer getPdo() {
        return m_pdo;
    }

    /********************************************************** PROPERTIES *********************************************************/

    @Override
    protected void observingChanged(boolean observing){
        checkForObserving(observing, PROPERTY_PDO, m_pdo);
        super.observingChanged(observing);
    }

    /**
     * The template and object constructors call this after setPdo while observing is off, so the
     * subclass can copy state from the wrapped object.
     */
    protected abstract void fromPDO();

    /********************************************************** FIELDS *********************************************************/

    @NFON_READ private com.n4.framework.metacompany.promotion.Offer m_pdo;

    private static final long serialVersionUID = 20170727112227982L;

    /********************************************************** SERIALIZATION *********************************************************/

    @Override
    protected void serializeToNFON(NFONSerializerAPI nfon) throws IOException{
        // The pdo is written only when it is non-null, before the superclass fields.
        if (m_pdo!=null) nfon.serializeValue(PROPERTY_PDO, m_pdo);
        super.serializeToNFON(nfon);
    }

}
