/*
 * Holds three on/off switches for a staff shift report, each defaulting to false, and carries them
 * through construction, cloning and NFON output. The explicit-value constructor and the
 * persistent-map constructor both turn a missing or null input into false, while the setters store
 * whatever they are given, null included. Whichever of the three clone methods is called, the
 * result is built by the protected copy constructor from the same three fields. toNFON writes a
 * type tag and then hands off to serializeToNFON, which writes each non-null switch under the same
 * keys that the map constructor reads.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class StaffShiftReportOptions
    implements N4Cloneable, SupportsNFON, Serializable
{
  /**
   * These three keys name both the map entries the persistent constructor removes and the fields
   * serializeToNFON writes, so changing one side alone breaks the round trip.
   */
  protected static final String PROPERTY_INCLUDESALESINFOFORSALESCATEGORIES = "includeSalesInfoForSalesCategories";
  protected static final String PROPERTY_INCLUDESALESINFOFORSALESITEMS = "includeSalesInfoForSalesItems";
  protected static final String PROPERTY_INCLUDETRANSACTIONDETAILS = "includeTransactionDetails";

  private static final long serialVersionUID = 20180613150424950L;

  /**
   * Fields are Boolean objects rather than primitives, so a setter can leave one null;
   * serializeToNFON then omits it.
   */
  @NFON_READ
  private Boolean m_includeSalesInfoForSalesCategories;
  @NFON_READ
  private Boolean m_includeSalesInfoForSalesItems;
  @NFON_READ
  private Boolean m_includeTransactionDetails;

  /**
   * Runs first in the constructors that use it, so any non-null value assigned afterwards
   * overrides the FALSE default.
   */
  private final void _setupPropertyDefaults()
  {
    m_includeSalesInfoForSalesCategories = Boolean.FALSE;
    m_includeSalesInfoForSalesItems = Boolean.FALSE;
    m_includeTransactionDetails = Boolean.FALSE;
  }

  public StaffShiftReportOptions()
  {
    _setupPropertyDefaults();
  }

  public StaffShiftReportOptions( Boolean includeSalesInfoForSalesCategories,
                                  Boolean includeSalesInfoForSalesItems,
                                  Boolean includeTransactionDetails )
  {
    // Defaults are applied before the arguments are checked, so passing (TRUE, null, null) yields
    // TRUE, FALSE, FALSE.
    _setupPropertyDefaults();

    if( includeSalesInfoForSalesCategories != null )
    {
      m_includeSalesInfoForSalesCategories = includeSalesInfoForSalesCategories;
    }

    if( includeSalesInfoForSalesItems != null )
    {
      m_includeSalesInfoForSalesItems = includeSalesInfoForSalesItems;
    }

    if( includeTransactionDetails != null )
    {
      m_includeTransactionDetails = includeTransactionDetails;
    }
  }

  /**
   * The copied values do not depend on mode; because Boolean values are immutable, sharing the
   * references is enough to make the copy independent.
   */
  protected StaffShiftReportOptions( StaffShiftReportOptions source, int mode )
  {
    m_includeSalesInfoForSalesCategories = source.m_includeSalesInfoForSalesCategories;
    m_includeSalesInfoForSalesItems = source.m_includeSalesInfoForSalesItems;
    m_includeTransactionDetails = source.m_includeTransactionDetails;
  }

  public StaffShiftReportOptions( Map<String,Object> persistent )
  {
    // An empty map gives the same all-FALSE result as the no-argument constructor and skips the
    // lookups.
    if( persistent.isEmpty() )
    {
      this._setupPropertyDefaults();
      return;
    }

    // remove takes each entry out of the caller's map, so the caller sees these keys consumed; a
    // missing key gives FALSE, and a non-Boolean value makes the cast throw ClassCastException.
    Object temppropertyincludeSalesInfoForSalesCategories = persistent.remove( PROPERTY_INCLUDESALESINFOFORSALESCATEGORIES );
    if( temppropertyincludeSalesInfoForSalesCategories != null )
    {
      m_includeSalesInfoForSalesCategories = (Boolean)temppropertyincludeSalesInfoForSalesCategories;
    }
    else
    {
      m_includeSalesInfoForSalesCategories = Boolean.FALSE;
    }

    Object temppropertyincludeSalesInfoForSalesItems = persistent.remove( PROPERTY_INCLUDESALESINFOFORSALESITEMS );
    if( temppropertyincludeSalesInfoForSalesItems != null )
    {
      m_includeSalesInfoForSalesItems = (Boolean)temppropertyincludeSalesInfoForSalesItems;
    }
    else
    {
      m_includeSalesInfoForSalesItems = Boolean.FALSE;
    }

    Object temppropertyincludeTransactionDetails = persistent.remove( PROPERTY_INCLUDETRANSACTIONDETAILS );
    if( temppropertyincludeTransactionDetails != null )
    {
      m_includeTransactionDetails = (Boolean)temppropertyincludeTransactionDetails;
    }
    else
    {
      m_includeTransactionDetails = Boolean.FALSE;
    }
  }

  /**
  * Whether sales information for sales categories is included.
  */
  public void setIncludeSalesInfoForSalesCategories( Boolean includeSalesInfoForSalesCategories )
  {
    m_includeSalesInfoForSalesCategories = includeSalesInfoForSalesCategories;
  }

  /**
  * Whether sales information for sales categories is included.
  */
  public Boolean getIncludeSalesInfoForSalesCategories()
  {
    return m_includeSalesInfoForSalesCategories;
  }

  /**
  * Whether sales information for sales items is included.
  */
  public void setIncludeSalesInfoForSalesItems( Boolean includeSalesInfoForSalesItems )
  {
    m_includeSalesInfoForSalesItems = includeSalesInfoForSalesItems;
  }

  /**
  * Whether sales information for sales items is included.
  */
  public Boolean getIncludeSalesInfoForSalesItems()
  {
    return m_includeSalesInfoForSalesItems;
  }

  /**
  * Whether transaction details are included.
  */
  public void setIncludeTransactionDetails( Boolean includeTransactionDetails )
  {
    m_includeTransactionDetails = includeTransactionDetails;
  }

  /**
  * Whether transaction details are included.
  */
  public Boolean getIncludeTransactionDetails()
  {
    return m_includeTransactionDetails;
  }

  /**
   * The cast to CLONE_T is unchecked, so assigning the result to a type other than
   * StaffShiftReportOptions fails only at the caller's assignment.
   */
  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T createMutableClone()
  {
    return (CLONE_T)_createClone( 4 );
  }

  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T copyObject()
  {
    return (CLONE_T)_createClone( 2 );
  }

  @SuppressWarnings("unchecked")
  public <CLONE_T> CLONE_T cloneObject()
  {
    return (CLONE_T)_createClone( 1 );
  }

  /**
   * The three clone methods all funnel through here, so a subclass can override this to return its
   * own type.
   */
  protected Object _createClone( int mode )
  {
    return new StaffShiftReportOptions( this, mode );
  }

  protected void serializeToNFON( NFONSerializerAPI api )
      throws IOException
  {
    // A null switch writes no key at all; reading that output back through the map constructor
    // restores FALSE, not null.
    Boolean dataincludeSalesInfoForSalesCategories = m_includeSalesInfoForSalesCategories;
    if( dataincludeSalesInfoForSalesCategories != null )
    {
      api.serializeValue( PROPERTY_INCLUDESALESINFOFORSALESCATEGORIES, dataincludeSalesInfoForSalesCategories );
    }

    Boolean dataincludeSalesInfoForSalesItems = m_includeSalesInfoForSalesItems;
    if( dataincludeSalesInfoForSalesItems != null )
    {
      api.serializeValue( PROPERTY_INCLUDESALESINFOFORSALESITEMS, dataincludeSalesInfoForSalesItems );
    }

    Boolean dataincludeTransactionDetails = m_includeTransactionDetails;
    if( dataincludeTransactionDetails != null )
    {
      api.serializeValue( PROPERTY_INCLUDETRANSACTIONDETAILS, dataincludeTransactionDetails );
    }
  }

  @Override
  public void toNFON( NFONSerializerAPI api )
      throws IOException
  {
    // The type tag is written before any property, ahead of the call to serializeToNFON.
    api.serializeValue( "@type", "n4.metacompany.ledger.StaffShiftReportOptions" );

    serializeToNFON( api );
  }

} // StaffShiftReportOptions
