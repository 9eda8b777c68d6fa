/*
 * Records the loyalty points earned, the applications they were computed from and an optional
 * manual value, and converts them between Java objects, plain maps and NFON output. Every
 * constructor except the cloning one starts the points total at 0 unless a value is supplied, and
 * the applications set is final and assigned by every constructor. The map constructor removes the
 * keys it reads, cloning passes the set and manual value through cloneCopy, and serialization
 * writes a type tag, the fields, then the superclass fields.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A Datastructure which contains information on how many LoyaltyPoints were
 * earned by an order
 * 
 * <p>
 * This datastructure contains all information on how the LoyaltyPoints was
 * calculated and if available, the concrete information on which calculations
 * was based on.
 * </p>
 */
public class EarnedLoyaltyPoints extends SimpleDataObject implements SupportsNFON
{
  /**
   * A List of LoyaltyPointsApplication which where used to calculate the total
   * of LoyaltyPoints
   */
  protected static final String PROPERTY_APPLICATIONS = "applications";

  @NFON_READ
  private final ContentDataSet<LoyaltyPointsApplication> m_applications;

  /**
   * The total amount of LoyaltyPoints which were earned by this order
   */
  protected static final String PROPERTY_POINTSEARNED = "pointsEarned";

  /**
   * Defaults to 0 through _setupPropertyDefaults; there is no setter, so it changes only during
   * construction.
   */
  @NFON_READ
  private Long m_pointsEarned;

  /**
   * If set, the manually awarded LoyaltyPoints which were used for this order
   */
  protected static final String PROPERTY_MANUALVALUE = "manualValue";

  /**
   * Stays null unless set through setManualValue, the map or cloning; serialization then leaves it
   * out.
   */
  @NFON_READ
  private ManualLoyaltyPoints m_manualValue;
  private static final long serialVersionUID = 20170622175523475L;

  private final void _setupPropertyDefaults()
  {
    // Called first by the no-argument and two-argument constructors and for an empty map; the
    // non-empty map branch sets the same 0 itself.
    this.m_pointsEarned = 0L;
  }

  public EarnedLoyaltyPoints()
  {
    this._setupPropertyDefaults();
    this.m_applications = new ContentDataSet<>(this);
  }

  public EarnedLoyaltyPoints(DataSet<LoyaltyPointsApplication> applications, Long pointsEarned)
  {
    this._setupPropertyDefaults();
    this.m_applications = new ContentDataSet<>(this);
    if (applications != null)
    {
      // The caller's set is not kept: its entries are added to the new set, so a null argument
      // leaves it empty.
      this.m_applications.addAll(applications);
    }
    if (pointsEarned != null)
    {
      // A null pointsEarned keeps the default, so new EarnedLoyaltyPoints(null, null) reports 0
      // points.
      this.m_pointsEarned = this.checkProperty(PROPERTY_POINTSEARNED, this.m_pointsEarned, pointsEarned);
    }
  }

  protected EarnedLoyaltyPoints(EarnedLoyaltyPoints source, int cloneMode)
  {
    super(source, cloneMode);
    this.m_applications = this.checkProperty(PROPERTY_APPLICATIONS, null,
        N4Object.cloneCopy(source.m_applications, cloneMode));
    // Both the set and the manual value go through cloneCopy with the same cloneMode; the Long
    // total is copied as is.
    this.m_manualValue = this.checkProperty(PROPERTY_MANUALVALUE, null,
        N4Object.cloneCopy(source.m_manualValue, cloneMode));
    this.m_pointsEarned = source.m_pointsEarned;
  }

  @Override
  protected N4Object _createClone(int cloneMode)
  {
    return new EarnedLoyaltyPoints(this, cloneMode);
  }

  public EarnedLoyaltyPoints(Map<String, Object> map)
  {
    super(map);
    // Checked after super(map); an empty map yields 0 points, an empty applications set and no
    // manual value.
    if (map.isEmpty())
    {
      this._setupPropertyDefaults();
      this.m_applications = new ContentDataSet<>(this);
    }
    else
    {
      Object applicationsValue = map.remove(PROPERTY_APPLICATIONS);
      // The checked value is cast to ContentDataSet, so checkProperty must return one or
      // construction throws ClassCastException; a missing key gives a new empty set.
      this.m_applications = (applicationsValue != null
          ? (ContentDataSet<LoyaltyPointsApplication>) this.checkProperty(PROPERTY_APPLICATIONS, null,
              (DataSet<LoyaltyPointsApplication>) applicationsValue)
          : new ContentDataSet<>(this));
      Object manualValueValue = map.remove(PROPERTY_MANUALVALUE);
      if (manualValueValue != null)
      {
        this.m_manualValue = this.checkProperty(PROPERTY_MANUALVALUE, null, (ManualLoyaltyPoints) manualValueValue);
      }
      Object pointsEarnedValue = map.remove(PROPERTY_POINTSEARNED);
      if (pointsEarnedValue != null)
      {
        // The value must already be a Long: an entry holding 120L gives 120 points, while an
        // Integer fails the cast with ClassCastException.
        this.m_pointsEarned = this.checkProperty(PROPERTY_POINTSEARNED, null, (Long) pointsEarnedValue);
      }
      else
      {
        // Repeats the default because this branch skips _setupPropertyDefaults, so a map holding
        // only applications still reports 0 points.
        this.m_pointsEarned = 0L;
      }
    }
  }

  @Override
  public boolean strictEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof EarnedLoyaltyPoints))
    {
      return false;
    }
    return this.attributesEquals((EarnedLoyaltyPoints) o, true);
  }

  @Override
  public boolean looseEquals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if ((o == null) || !(o instanceof EarnedLoyaltyPoints))
    {
      return false;
    }
    return this.attributesEquals((EarnedLoyaltyPoints) o, false);
  }

  protected boolean attributesEquals(EarnedLoyaltyPoints o, boolean strict)
  {
    // Applications, manual value and points are compared in that order, then the superclass; the
    // first mismatch returns false.
    if (!CompareHelper.strictOrLooseEquals(this.m_applications, o.m_applications, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_manualValue, o.m_manualValue, strict))
    {
      return false;
    }
    if (!CompareHelper.strictOrLooseEquals(this.m_pointsEarned, o.m_pointsEarned, strict))
    {
      return false;
    }
    return super.attributesEquals(o, strict);
  }

  public DataSet<LoyaltyPointsApplication> getApplications()
  {
    return this.m_applications;
  }

  public void setManualValue(ManualLoyaltyPoints manualValue)
  {
    this.checkImmutable();
    // The field is assigned only inside the callback, so it changes only if
    // checkAndSetChangedValue calls it.
    this.checkAndSetChangedValue(PROPERTY_MANUALVALUE, this.m_manualValue, manualValue, (value) ->
    {
      this.m_manualValue = value;
    });
  }

  public ManualLoyaltyPoints getManualValue()
  {
    return this.m_manualValue;
  }

  public Long getPointsEarned()
  {
    return this.m_pointsEarned;
  }

  @Override
  protected void observingChanged(boolean observing)
  {
    // Both nested values are passed on for observing; the Long total is not.
    this.checkForObserving(observing, PROPERTY_APPLICATIONS, this.m_applications);
    this.checkForObserving(observing, PROPERTY_MANUALVALUE, this.m_manualValue);
    super.observingChanged(observing);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI api) throws IOException
  {
    api.serializeValue(PROPERTY_APPLICATIONS, this.m_applications);
    ManualLoyaltyPoints manualValueValue = this.m_manualValue;
    if (manualValueValue != null)
    {
      api.serializeValue(PROPERTY_MANUALVALUE, manualValueValue);
    }
    Long pointsEarnedValue = this.m_pointsEarned;
    // Written only when non-null, whereas the applications set above is always written.
    if (pointsEarnedValue != null)
    {
      api.serializeValue(PROPERTY_POINTSEARNED, pointsEarnedValue);
    }
    super.serializeToNFON(api);
  }

  @Override
  public void toNFON(NFONSerializerAPI api) throws IOException
  {
    // The type tag precedes all fields.
    api.serializeValue("@type", "n4.metacompany.jobs.orders.EarnedLoyaltyPoints");
    this.serializeToNFON(api);
  }
}
