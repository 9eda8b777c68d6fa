/*
 * Abstract base for a CDO that wraps a CouponPromotion pdo, working on the mutable copy that its
 * edit set hands out for that pdo. Each constructor except the copy constructor gets that mutable
 * copy, attaches the default delegate and stores it through setPdo with observing switched off.
 * The first two also call the subclass hook fromPDO before observing resumes. Equality checks the
 * pdo first and then the inherited attributes. Incoming notification changes go to both the
 * immutable and the mutable copy, and NFON serialization writes the pdo only when it is set.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.persistence.Change;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings({"checkstyle:rightcurly"})
public abstract class CouponPromotionCDO_gen
    extends PromotionCDO
    implements SupportsNFON
{
  //-- Serializable ---------------------------------------------------------

  private static final long serialVersionUID = 20170727112227981L;

  //=========================================================================
  //= Fields
  //=========================================================================

  @NFON_READ
  private CouponPromotion m_pdo;

  //=========================================================================
  //= Propertynames for public API
  //=========================================================================

  protected final static String PROPERTY_PDO = "pdo";

  //=========================================================================
  //= Constructors
  //=========================================================================

  protected CouponPromotionCDO_gen() {
    super();
    CouponPromotion mutableObject = m_editSet.getMutableObject(new CouponPromotion());
    mutableObject.setDelegate(this.getDefaultDelegate());
    // Observing stays off while the initial pdo is stored and fromPDO runs, so that setup does not
    // raise change events; it is switched back on afterwards.
    observe(false);
    setPdo(mutableObject);
    fromPDO();
    observe(true);
  }

  protected CouponPromotionCDO_gen(CouponPromotion pdo) {
    // The constructor builds its own mutable copy from the given pdo, so a pdo that is already a
    // mutable clone is refused.
    if (pdo.isMutableClonedObject()) {
      throw new java.lang.IllegalArgumentException("Not allowed to create CDO with cloned mutable object");
    }
    CouponPromotion mutableObject = m_editSet.getMutableObject(pdo);
    mutableObject.setDelegate(this.getDefaultDelegate());
    // The original pdo and its mutable copy share the same delegate, and the original is linked to
    // its copy through setCDOMutablePdo.
    pdo.setDelegate(this.getDefaultDelegate());
    pdo.setCDOMutablePdo(mutableObject);
    observe(false);
    setPdo(mutableObject);
    fromPDO();
    observe(true);
  }

  protected CouponPromotionCDO_gen(
      CouponPromotionCDO_gen other,
      int cloneMode)
  {
    super(other, cloneMode);
    // The clone goes straight into the field, bypassing setPdo and its change check.
    m_pdo = N4Object.cloneCopy(other.m_pdo, cloneMode);
  }

  public CouponPromotionCDO_gen(Map<String, Object> map) {
    super(map);
    if (!map.isEmpty()) {
      Object value;
      // The "pdo" entry is removed from the map once it is read, after super(map) has handled the
      // rest of the map.
      value = map.remove("pdo");
      if (value != null) {
        m_pdo = checkProperty("pdo", null, (CouponPromotion)value);
      }
    }
    // Without a "pdo" entry a new CouponPromotion is used; unlike the other constructors, this one
    // does not call fromPDO.
    CouponPromotion pdo = getPdo() != null ? getPdo() : new CouponPromotion();
    CouponPromotion mutableObject = m_editSet.getMutableObject(pdo);
    mutableObject.setDelegate(this.getDefaultDelegate());
    pdo.setDelegate(this.getDefaultDelegate());
    pdo.setCDOMutablePdo(mutableObject);
    observe(false);
    setPdo(mutableObject);
    observe(true);
  }

  //=========================================================================
  //= Equals and Hashcode
  //=========================================================================

  @Override
  public boolean strictEquals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && obj instanceof CouponPromotionCDO) {
      // Strict and loose equality differ only in the flag passed to attributesEquals.
      return attributesEquals((CouponPromotionCDO)obj, true);
    }
    return false;
  }

  @Override
  public boolean looseEquals(Object obj) {
    if (this == obj) {
      return true;
    } else if (obj != null && obj instanceof CouponPromotionCDO) {
      return attributesEquals((CouponPromotionCDO)obj, false);
    }
    return false;
  }

  protected boolean attributesEquals(CouponPromotionCDO_gen obj, boolean strict) {
    // A pdo mismatch returns false before the inherited attributes are compared.
    if (!CompareHelper.strictOrLooseEquals(m_pdo, obj.m_pdo, strict)) {
      return false;
    }
    return super.attributesEquals(obj, strict);
  }

  //=========================================================================
  //= Configurable read-methods
  //=========================================================================

  public CouponPromotion getImmutablePdo() {
    return m_editSet.getImmutableObject(getPdo());
  }

  //=========================================================================
  //= Modify-methods for framework use
  //=========================================================================

  public void applyNotificationChanges(DataList<Change> changes, long revision, long minorRevision) {
    final CouponPromotion pdo = getPdo();
    final CouponPromotion immutableObject = m_editSet.getImmutableObject(pdo);
    // The changes are applied inside executeWithoutChanges so that server updates are not recorded
    // as local edits.
    m_editSet.executeWithoutChanges(value -> {
      Change.applyToObjects(changes, immutableObject, pdo);
      // Revision and minorRevision are written to both copies so that they stay in step.
      pdo.setPropertyValueWithoutChangeEvent("revision", revision);
      pdo.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
      immutableObject.setPropertyValueWithoutChangeEvent("revision", revision);
      immutableObject.setPropertyValueWithoutChangeEvent("minorRevision", minorRevision);
    });
  }

  //=========================================================================
  //= Modify-methods
  //=========================================================================

  public void setPdo(CouponPromotion value) {
    // The lambda parameter shadows the field name; it is the lambda that writes the new value into
    // m_pdo.
    checkAndSetChangedValue(PROPERTY_PDO, m_pdo, value, m_pdo -> this.m_pdo = m_pdo);
  }

  //=========================================================================
  //= Readout-methods
  //=========================================================================

  public CouponPromotion getPdo() {
    return m_pdo;
  }

  @Override
  protected void observingChanged(boolean enable) {
    // Observing is toggled on the pdo before the inherited properties.
    checkForObserving(enable, PROPERTY_PDO, m_pdo);
    super.observingChanged(enable);
  }

  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfon)
    throws IOException
  {
    // A null pdo is left out of the NFON output rather than written as empty.
    if (m_pdo != null) {
      nfon.serializeValue("pdo", m_pdo);
    }
    super.serializeToNFON(nfon);
  }

  // Called by the default and pdo constructors while observing is off, after the mutable pdo has
  // been stored.
  protected abstract void fromPDO();

}
