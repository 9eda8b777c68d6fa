/*
 * SupplierRole is a framework data object that records one contact's dealings as a supplier:
 * identifiers, tax numbers, flags, due amounts and dates, an account reference and a list of
 * category references. It is built in one of three ways: empty with defaults, from a property map
 * whose recognised keys it consumes, or as a clone of another instance at a given depth. Seventeen
 * fields have setters that first call checkImmutable and then route the write through
 * checkAndSetChangedValue. Equality, change observation and NFON output each walk the fields in a
 * fixed order and then defer to SimpleDataObject for the inherited state.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.CreditorAccount;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class SupplierRole extends SimpleDataObject implements SupportsNFON
{
	/**
	 * Identifies the serialized form for Java serialization, so changing it makes previously
	 * serialized instances unreadable.
	 */
	private static final long serialVersionUID = 20200701170725648L;
	
	/**
	 * These names are the keys read from the property map, the names passed to checkProperty,
	 * checkAndSetChangedValue and checkForObserving, and the keys written to NFON, so renaming one
	 * changes all four at once.
	 */
	protected static final java.lang.String PROPERTY_ESCROWINVOICINGDATA = "escrowInvoicingData";
	protected static final java.lang.String PROPERTY_ESCROWSUPPLIERINVOICEIDHACK = "escrowSupplierInvoiceIDHack";
	protected static final java.lang.String PROPERTY_EUVATNUMBER = "euVatNumber";
	protected static final java.lang.String PROPERTY_GLOBALLOCATIONNUMBER = "globalLocationNumber";
	protected static final java.lang.String PROPERTY_ISACTIVESUPPLIER = "isActiveSupplier";
	protected static final java.lang.String PROPERTY_ISESCROWSUPPLIER = "isEscrowSupplier";
	protected static final java.lang.String PROPERTY_ISMARKETPLACESUPPLIER = "isMarketplaceSupplier";
	protected static final java.lang.String PROPERTY_LASTDUEAMOUNT = "lastDueAmount";
	protected static final java.lang.String PROPERTY_LASTDUEDATE = "lastDueDate";
	protected static final java.lang.String PROPERTY_LASTPURCHASEDATE = "lastPurchaseDate";
	protected static final java.lang.String PROPERTY_MANAGEDBY = "managedBy";
	protected static final java.lang.String PROPERTY_MARKETPLACEID = "marketplaceID";
	protected static final java.lang.String PROPERTY_MYCREDITLIMIT = "myCreditLimit";
	protected static final java.lang.String PROPERTY_MYCUSTOMERID = "myCustomerID";
	protected static final java.lang.String PROPERTY_MYDISCOUNTINFORMATION = "myDiscountInformation";
	protected static final java.lang.String PROPERTY_SEPARATEINVOICEREQUIRED = "separateInvoiceRequired";
	protected static final java.lang.String PROPERTY_SUPPLIERACCOUNT = "supplierAccount";
	protected static final java.lang.String PROPERTY_SUPPLIERACCOUNTCURRENCY = "supplierAccountCurrency";
	protected static final java.lang.String PROPERTY_SUPPLIERCATEGORIES = "supplierCategories";
	protected static final java.lang.String PROPERTY_SUPPLIERID = "supplierID";
	protected static final java.lang.String PROPERTY_SUPPLIERSINCE = "supplierSince";
	protected static final java.lang.String PROPERTY_TAXREGISTRATIONNUMBER = "taxRegistrationNumber";
	protected static final java.lang.String PROPERTY_TOTALDUEAMOUNT = "totalDueAmount";
	
	/**
	 * Static and shared by every instance; only isActiveSupplier has an entry here, with the value
	 * TRUE.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String,Object>();
	static
	{
		s_platformDefaultValues.put(PROPERTY_ISACTIVESUPPLIER,Boolean.TRUE);
	}

	/**
	 * Called only on the paths that start from nothing (the no-arg constructor and an empty
	 * property map); it fills isActiveSupplier and leaves every other field null.
	 */
	private void _setupPropertyDefaults()
	{
		m_isActiveSupplier = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESUPPLIER);
	}
	
	@NFON_READ
	private EscrowInvoicingData m_escrowInvoicingData;
	@NFON_READ
	private String m_escrowSupplierInvoiceIDHack;
	@NFON_READ
	private String m_euVatNumber;
	@NFON_READ
	private String m_globalLocationNumber;
	@NFON_READ
	private Boolean m_isActiveSupplier;
	@NFON_READ
	private Boolean m_isEscrowSupplier;
	@NFON_READ
	private Boolean m_isMarketplaceSupplier;
	@NFON_READ
	private Money m_lastDueAmount;
	@NFON_READ
	private Date m_lastDueDate;
	@NFON_READ
	private Date m_lastPurchaseDate;
	@NFON_READ
	private IDORef<IndividualContact, ProfessionalIdentity> m_managedBy;
	@NFON_READ
	private String m_marketplaceID;
	@NFON_READ
	private Money m_myCreditLimit;
	@NFON_READ
	private String m_myCustomerID;
	@NFON_READ
	private String m_myDiscountInformation;
	@NFON_READ
	private Boolean m_separateInvoiceRequired;
	@NFON_READ
	private PDORef<CreditorAccount> m_supplierAccount;
	@NFON_READ
	private Currency m_supplierAccountCurrency;
	/**
	 * Final, so each constructor assigns it exactly once and no setter exists; callers change the
	 * categories by editing the list returned from getSupplierCategories.
	 */
	@NFON_READ
	private final com.n4.framework.lang.DataList<PDORef< ? extends AbstractCategory>> m_supplierCategories;
	@NFON_READ
	private String m_supplierID;
	@NFON_READ
	private Date m_supplierSince;
	@NFON_READ
	private String m_taxRegistrationNumber;
	@NFON_READ
	private Money m_totalDueAmount;

	/**
	 * Runs super first, then the defaults, then creates the empty category list that
	 * serializeToNFON later writes without a null check.
	 */
	public SupplierRole()
	{
		super();
		_setupPropertyDefaults();
		m_supplierCategories = new com.n4.framework.lang.DataList<PDORef< ? extends AbstractCategory>>();
	}
	
	/**
	 * Fields of the types handled by N4Object.cloneCopy (escrow data, the three dates, the
	 * currency and the category list) are copied to cloneDepth and passed through checkProperty.
	 * Strings, Booleans, Money values and the two references are assigned directly, so the clone
	 * shares those objects with the source.
	 */
	protected SupplierRole( SupplierRole other, int cloneDepth )
	{
		super( other, cloneDepth );
		m_escrowInvoicingData = checkProperty( PROPERTY_ESCROWINVOICINGDATA, null, N4Object.cloneCopy( other.m_escrowInvoicingData, cloneDepth ) );
		m_escrowSupplierInvoiceIDHack = other.m_escrowSupplierInvoiceIDHack;
		m_euVatNumber = other.m_euVatNumber;
		m_globalLocationNumber = other.m_globalLocationNumber;
		m_isActiveSupplier = other.m_isActiveSupplier;
		m_isEscrowSupplier = other.m_isEscrowSupplier;
		m_isMarketplaceSupplier = other.m_isMarketplaceSupplier;
		m_lastDueAmount = other.m_lastDueAmount;
		m_lastDueDate = checkProperty( PROPERTY_LASTDUEDATE, null, N4Object.cloneCopy( other.m_lastDueDate, cloneDepth ) );
		m_lastPurchaseDate = checkProperty( PROPERTY_LASTPURCHASEDATE, null, N4Object.cloneCopy( other.m_lastPurchaseDate, cloneDepth ) );
		m_managedBy = other.m_managedBy;
		m_marketplaceID = other.m_marketplaceID;
		m_myCreditLimit = other.m_myCreditLimit;
		m_myCustomerID = other.m_myCustomerID;
		m_myDiscountInformation = other.m_myDiscountInformation;
		m_separateInvoiceRequired = other.m_separateInvoiceRequired;
		m_supplierAccount = other.m_supplierAccount;
		m_supplierAccountCurrency = checkProperty( PROPERTY_SUPPLIERACCOUNTCURRENCY, null, N4Object.cloneCopy( other.m_supplierAccountCurrency, cloneDepth ) );
		m_supplierCategories = checkProperty( PROPERTY_SUPPLIERCATEGORIES, null, N4Object.cloneCopy( other.m_supplierCategories, cloneDepth ) );
		m_supplierID = other.m_supplierID;
		m_supplierSince = checkProperty( PROPERTY_SUPPLIERSINCE, null, N4Object.cloneCopy( other.m_supplierSince, cloneDepth ) );
		m_taxRegistrationNumber = other.m_taxRegistrationNumber;
		m_totalDueAmount = other.m_totalDueAmount;
	}
	/**
	 * A subclass that does not override this still gets a plain SupplierRole back, because the
	 * copy constructor named here is fixed.
	 */
	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new SupplierRole(this,cloneDepth);
	}
	
	/**
	 * super(props) runs before any key is removed, so the superclass sees the complete map; each
	 * key this class recognises is then removed, leaving the caller's map with only unconsumed
	 * keys.
	 */
	public SupplierRole( Map<String, Object> props )
	{
		super( props );
		// An empty map takes the same path as the no-arg constructor and returns early, so no key
		// lookups are made.
		if( props.isEmpty() )
		{
			_setupPropertyDefaults();
			m_supplierCategories = new com.n4.framework.lang.DataList<PDORef< ? extends AbstractCategory>>();
			return;
		}
		
		Object value;
		// A missing key and a key mapped to null are treated alike: the field keeps its null
		// default.
		value = props.remove( PROPERTY_ESCROWINVOICINGDATA );
		if( value != null )
		{
			// A value of the wrong runtime type makes this cast throw ClassCastException before
			// checkProperty is reached; the same holds for every cast below.
			m_escrowInvoicingData = checkProperty( PROPERTY_ESCROWINVOICINGDATA, null, (EscrowInvoicingData)value );
		}
		value = props.remove( PROPERTY_ESCROWSUPPLIERINVOICEIDHACK );
		if( value != null )
		{
			m_escrowSupplierInvoiceIDHack = checkProperty( PROPERTY_ESCROWSUPPLIERINVOICEIDHACK, null, (String)value );
		}
		value = props.remove( PROPERTY_EUVATNUMBER );
		if( value != null )
		{
			m_euVatNumber = checkProperty( PROPERTY_EUVATNUMBER, null, (String)value );
		}
		value = props.remove( PROPERTY_GLOBALLOCATIONNUMBER );
		if( value != null )
		{
			m_globalLocationNumber = checkProperty( PROPERTY_GLOBALLOCATIONNUMBER, null, (String)value );
		}
		// Unlike most fields, a missing value here is replaced by the platform default. For
		// example, {"supplierID":"S1"} yields the default, while {"isActiveSupplier":false} keeps
		// false, because only null triggers the fallback.
		value = props.remove( PROPERTY_ISACTIVESUPPLIER );
		if( value != null )
		{
			m_isActiveSupplier = checkProperty( PROPERTY_ISACTIVESUPPLIER, null, (Boolean)value );
		}
		else
		{
			m_isActiveSupplier = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVESUPPLIER);
		}
		value = props.remove( PROPERTY_ISESCROWSUPPLIER );
		if( value != null )
		{
			m_isEscrowSupplier = checkProperty( PROPERTY_ISESCROWSUPPLIER, null, (Boolean)value );
		}
		value = props.remove( PROPERTY_ISMARKETPLACESUPPLIER );
		if( value != null )
		{
			m_isMarketplaceSupplier = checkProperty( PROPERTY_ISMARKETPLACESUPPLIER, null, (Boolean)value );
		}
		value = props.remove( PROPERTY_LASTDUEAMOUNT );
		if( value != null )
		{
			m_lastDueAmount = checkProperty( PROPERTY_LASTDUEAMOUNT, null, (Money)value );
		}
		value = props.remove( PROPERTY_LASTDUEDATE );
		if( value != null )
		{
			m_lastDueDate = checkProperty( PROPERTY_LASTDUEDATE, null, (Date)value );
		}
		value = props.remove( PROPERTY_LASTPURCHASEDATE );
		if( value != null )
		{
			m_lastPurchaseDate = checkProperty( PROPERTY_LASTPURCHASEDATE, null, (Date)value );
		}
		value = props.remove( PROPERTY_MANAGEDBY );
		if( value != null )
		{
			// The cast checks only the raw IDORef type; the generic arguments are erased, so a
			// reference of another kind is not caught here.
			m_managedBy = checkProperty( PROPERTY_MANAGEDBY, null, (IDORef<IndividualContact, ProfessionalIdentity>)value );
		}
		value = props.remove( PROPERTY_MARKETPLACEID );
		if( value != null )
		{
			m_marketplaceID = checkProperty( PROPERTY_MARKETPLACEID, null, (String)value );
		}
		value = props.remove( PROPERTY_MYCREDITLIMIT );
		if( value != null )
		{
			m_myCreditLimit = checkProperty( PROPERTY_MYCREDITLIMIT, null, (Money)value );
		}
		value = props.remove( PROPERTY_MYCUSTOMERID );
		if( value != null )
		{
			m_myCustomerID = checkProperty( PROPERTY_MYCUSTOMERID, null, (String)value );
		}
		value = props.remove( PROPERTY_MYDISCOUNTINFORMATION );
		if( value != null )
		{
			m_myDiscountInformation = checkProperty( PROPERTY_MYDISCOUNTINFORMATION, null, (String)value );
		}
		value = props.remove( PROPERTY_SEPARATEINVOICEREQUIRED );
		if( value != null )
		{
			m_separateInvoiceRequired = checkProperty( PROPERTY_SEPARATEINVOICEREQUIRED, null, (Boolean)value );
		}
		value = props.remove( PROPERTY_SUPPLIERACCOUNT );
		if( value != null )
		{
			// As with managedBy, only the raw PDORef type is checked at this cast.
			m_supplierAccount = checkProperty( PROPERTY_SUPPLIERACCOUNT, null, (PDORef<CreditorAccount>)value );
		}
		value = props.remove( PROPERTY_SUPPLIERACCOUNTCURRENCY );
		if( value != null )
		{
			m_supplierAccountCurrency = checkProperty( PROPERTY_SUPPLIERACCOUNTCURRENCY, null, (Currency)value );
		}
		
		// The category list must end up non-null because the field is final and serialization
		// writes it unconditionally, so a missing key gets a fresh empty list.
		value = props.remove( PROPERTY_SUPPLIERCATEGORIES );
		if( value != null )
		{
			// The generic element type is not checked by this cast; a list holding other element
			// types is accepted here and fails only when its elements are used.
			m_supplierCategories = checkProperty( PROPERTY_SUPPLIERCATEGORIES, null, (com.n4.framework.lang.DataList<PDORef< ? extends AbstractCategory>>)value );
		}
		else
		{
			m_supplierCategories = new com.n4.framework.lang.DataList<PDORef< ? extends AbstractCategory>>();
		}
		value = props.remove( PROPERTY_SUPPLIERID );
		if( value != null )
		{
			m_supplierID = checkProperty( PROPERTY_SUPPLIERID, null, (String)value );
		}
		value = props.remove( PROPERTY_SUPPLIERSINCE );
		if( value != null )
		{
			m_supplierSince = checkProperty( PROPERTY_SUPPLIERSINCE, null, (Date)value );
		}
		value = props.remove( PROPERTY_TAXREGISTRATIONNUMBER );
		if( value != null )
		{
			m_taxRegistrationNumber = checkProperty( PROPERTY_TAXREGISTRATIONNUMBER, null, (String)value );
		}
		value = props.remove( PROPERTY_TOTALDUEAMOUNT );
		if( value != null )
		{
			m_totalDueAmount = checkProperty( PROPERTY_TOTALDUEAMOUNT, null, (Money)value );
		}
		
	}
	
	/**
	 * instanceof admits subclasses, so a subclass instance can be compared field by field with a
	 * plain SupplierRole.
	 */
	@Override
	public boolean strictEquals( Object other )
	{
		if( this == other )
		{
			return true;
		}
		if (other == null || !(other instanceof SupplierRole))
		{
			return false;
		}
		// The identity check above lets an object equal itself without walking any fields.
		return attributesEquals((SupplierRole)other,true);
	}
	
	/**
	 * Same shape as strictEquals; the difference lies only in the flag passed to
	 * CompareHelper.strictOrLooseEquals for each field.
	 */
	@Override
	public boolean looseEquals( Object other )
	{
		if( this == other )
		{
			return true;
		}
		if (other == null || !(other instanceof SupplierRole))
		{
			return false;
		}
		return attributesEquals((SupplierRole)other,false);
	}
	
	/**
	 * Compares every field of this class in declaration order and returns false at the first
	 * mismatch. Inherited attributes are compared last, so a difference in the superclass is found
	 * only after all these fields match. A new field that is not listed here is ignored by both
	 * strictEquals and looseEquals.
	 */
	protected boolean attributesEquals( SupplierRole other, boolean strict )
	{
		if( !CompareHelper.strictOrLooseEquals(m_escrowInvoicingData, other.m_escrowInvoicingData, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_escrowSupplierInvoiceIDHack, other.m_escrowSupplierInvoiceIDHack, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_euVatNumber, other.m_euVatNumber, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_globalLocationNumber, other.m_globalLocationNumber, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_isActiveSupplier, other.m_isActiveSupplier, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_isEscrowSupplier, other.m_isEscrowSupplier, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_isMarketplaceSupplier, other.m_isMarketplaceSupplier, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_lastDueAmount, other.m_lastDueAmount, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_lastDueDate, other.m_lastDueDate, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_lastPurchaseDate, other.m_lastPurchaseDate, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_marketplaceID, other.m_marketplaceID, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_myCreditLimit, other.m_myCreditLimit, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_myCustomerID, other.m_myCustomerID, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_myDiscountInformation, other.m_myDiscountInformation, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_separateInvoiceRequired, other.m_separateInvoiceRequired, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_supplierAccount, other.m_supplierAccount, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_supplierAccountCurrency, other.m_supplierAccountCurrency, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_supplierCategories, other.m_supplierCategories, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_supplierID, other.m_supplierID, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_supplierSince, other.m_supplierSince, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_taxRegistrationNumber, other.m_taxRegistrationNumber, strict ) )
		{
			return false;
		}
		if( !CompareHelper.strictOrLooseEquals(m_totalDueAmount, other.m_totalDueAmount, strict ) )
		{
			return false;
		}
		// Reached only when all twenty-three fields above compare equal under the chosen mode.
		return super.attributesEquals(other,strict);
	}
	
	/**
	 * checkImmutable runs before the old value is read or anything is passed on, so a call it
	 * rejects never reaches the write below. The field itself is assigned only inside the lambda,
	 * which checkAndSetChangedValue receives together with the property name and the old and new
	 * values.
	 */
	public void setEscrowInvoicingData(EscrowInvoicingData escrowInvoicingData)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ESCROWINVOICINGDATA, m_escrowInvoicingData, escrowInvoicingData,
				v -> this.m_escrowInvoicingData = v);
	}
	
	public EscrowInvoicingData getEscrowInvoicingData()
	{
		return m_escrowInvoicingData;
	}

	public void setEscrowSupplierInvoiceIDHack(String escrowSupplierInvoiceIDHack)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ESCROWSUPPLIERINVOICEIDHACK, m_escrowSupplierInvoiceIDHack, escrowSupplierInvoiceIDHack,
				v -> this.m_escrowSupplierInvoiceIDHack = v);
	}
	
	public String getEscrowSupplierInvoiceIDHack()
	{
		return m_escrowSupplierInvoiceIDHack;
	}

	public void setEuVatNumber(String euVatNumber)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_EUVATNUMBER, m_euVatNumber, euVatNumber,
				v -> this.m_euVatNumber = v);
	}
	
	public String getEuVatNumber()
	{
		return m_euVatNumber;
	}

	public void setGlobalLocationNumber(String globalLocationNumber)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_GLOBALLOCATIONNUMBER, m_globalLocationNumber, globalLocationNumber,
				v -> this.m_globalLocationNumber = v);
	}
	
	public String getGlobalLocationNumber()
	{
		return m_globalLocationNumber;
	}

	/**
	 * Passing null is allowed here; the field then stays null and is left out of NFON output
	 * instead of falling back to the platform default.
	 */
	public void setIsActiveSupplier(Boolean isActiveSupplier)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVESUPPLIER, m_isActiveSupplier, isActiveSupplier,
				v -> this.m_isActiveSupplier = v);
	}
	
	public Boolean getIsActiveSupplier()
	{
		return m_isActiveSupplier;
	}

	public void setIsEscrowSupplier(Boolean isEscrowSupplier)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISESCROWSUPPLIER, m_isEscrowSupplier, isEscrowSupplier,
				v -> this.m_isEscrowSupplier = v);
	}
	
	public Boolean getIsEscrowSupplier()
	{
		return m_isEscrowSupplier;
	}

	public void setIsMarketplaceSupplier(Boolean isMarketplaceSupplier)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISMARKETPLACESUPPLIER, m_isMarketplaceSupplier, isMarketplaceSupplier,
				v -> this.m_isMarketplaceSupplier = v);
	}
	
	public Boolean getIsMarketplaceSupplier()
	{
		return m_isMarketplaceSupplier;
	}

	/**
	 * lastDueAmount, lastDueDate, lastPurchaseDate, supplierAccountCurrency, supplierCategories
	 * and totalDueAmount have getters only, so in this class they are set only through the
	 * property-map or copy constructors.
	 */
	public Money getLastDueAmount()
	{
		return m_lastDueAmount;
	}
	
	public Date getLastDueDate()
	{
		return m_lastDueDate;
	}
	
	public Date getLastPurchaseDate()
	{
		return m_lastPurchaseDate;
	}
	
	/**
	 * The reference value is stored as given; the copy constructor later shares it with clones
	 * instead of copying it.
	 */
	public void setManagedBy(IDORef<IndividualContact, ProfessionalIdentity> managedBy)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANAGEDBY, m_managedBy, managedBy,
				v -> this.m_managedBy = v);
	}
	
	public IDORef<IndividualContact, ProfessionalIdentity> getManagedBy()
	{
		return m_managedBy;
	}

	public void setMarketplaceID(String marketplaceID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MARKETPLACEID, m_marketplaceID, marketplaceID,
				v -> this.m_marketplaceID = v);
	}
	
	public String getMarketplaceID()
	{
		return m_marketplaceID;
	}

	public void setMyCreditLimit(Money myCreditLimit)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MYCREDITLIMIT, m_myCreditLimit, myCreditLimit,
				v -> this.m_myCreditLimit = v);
	}
	
	public Money getMyCreditLimit()
	{
		return m_myCreditLimit;
	}

	public void setMyCustomerID(String myCustomerID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MYCUSTOMERID, m_myCustomerID, myCustomerID,
				v -> this.m_myCustomerID = v);
	}
	
	public String getMyCustomerID()
	{
		return m_myCustomerID;
	}

	public void setMyDiscountInformation(String myDiscountInformation)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MYDISCOUNTINFORMATION, m_myDiscountInformation, myDiscountInformation,
				v -> this.m_myDiscountInformation = v);
	}
	
	public String getMyDiscountInformation()
	{
		return m_myDiscountInformation;
	}

	public void setSeparateInvoiceRequired(Boolean separateInvoiceRequired)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SEPARATEINVOICEREQUIRED, m_separateInvoiceRequired, separateInvoiceRequired,
				v -> this.m_separateInvoiceRequired = v);
	}
	
	public Boolean getSeparateInvoiceRequired()
	{
		return m_separateInvoiceRequired;
	}

	public void setSupplierAccount(PDORef<CreditorAccount> supplierAccount)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUPPLIERACCOUNT, m_supplierAccount, supplierAccount,
				v -> this.m_supplierAccount = v);
	}
	
	public PDORef<CreditorAccount> getSupplierAccount()
	{
		return m_supplierAccount;
	}

	public Currency getSupplierAccountCurrency()
	{
		return m_supplierAccountCurrency;
	}

	/**
	 * Returns the live list held in the final field, not a copy, so any change made through it
	 * alters this object directly.
	 */
	public DataList<PDORef< ? extends AbstractCategory>> getSupplierCategories()
	{
		return m_supplierCategories;
	}

	public void setSupplierID(String supplierID)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUPPLIERID, m_supplierID, supplierID,
				v -> this.m_supplierID = v);
	}
	
	public String getSupplierID()
	{
		return m_supplierID;
	}

	/**
	 * Replaces the Date object as a whole; the setter does not copy the value it receives.
	 */
	public void setSupplierSince(Date supplierSince)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SUPPLIERSINCE, m_supplierSince, supplierSince,
				v -> this.m_supplierSince = v);
	}
	
	public Date getSupplierSince()
	{
		return m_supplierSince;
	}

	public void setTaxRegistrationNumber(String taxRegistrationNumber)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXREGISTRATIONNUMBER, m_taxRegistrationNumber, taxRegistrationNumber,
				v -> this.m_taxRegistrationNumber = v);
	}
	
	public String getTaxRegistrationNumber()
	{
		return m_taxRegistrationNumber;
	}

	public Money getTotalDueAmount()
	{
		return m_totalDueAmount;
	}
	
	/**
	 * Passes the six fields that hold nested framework objects (the same six that the copy
	 * constructor deep-copies) to checkForObserving, then lets the superclass do the same for its
	 * own. Fields that are not listed here are never passed to checkForObserving.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving( observing, PROPERTY_ESCROWINVOICINGDATA, m_escrowInvoicingData );
		checkForObserving( observing, PROPERTY_LASTDUEDATE, m_lastDueDate );
		checkForObserving( observing, PROPERTY_LASTPURCHASEDATE, m_lastPurchaseDate );
		checkForObserving( observing, PROPERTY_SUPPLIERACCOUNTCURRENCY, m_supplierAccountCurrency );
		checkForObserving( observing, PROPERTY_SUPPLIERCATEGORIES, m_supplierCategories );
		checkForObserving( observing, PROPERTY_SUPPLIERSINCE, m_supplierSince );
		super.observingChanged(observing);
	}

	/**
	 * Writes each field under its property name only when it is non-null, so null fields are
	 * absent from the output rather than written as null. If that output is fed back through the
	 * map constructor, an absent isActiveSupplier becomes the platform default TRUE, not null.
	 */
	@Override
	protected void serializeToNFON( SupportsNFON.NFONSerializerAPI ap) throws IOException
	{
		if( m_escrowInvoicingData != null )
		{
			ap.serializeValue(PROPERTY_ESCROWINVOICINGDATA,m_escrowInvoicingData);
		}
		if( m_escrowSupplierInvoiceIDHack != null )
		{
			ap.serializeValue(PROPERTY_ESCROWSUPPLIERINVOICEIDHACK,m_escrowSupplierInvoiceIDHack);
		}
		if( m_euVatNumber != null )
		{
			ap.serializeValue(PROPERTY_EUVATNUMBER,m_euVatNumber);
		}
		if( m_globalLocationNumber != null )
		{
			ap.serializeValue(PROPERTY_GLOBALLOCATIONNUMBER,m_globalLocationNumber);
		}
		if( m_isActiveSupplier != null )
		{
			ap.serializeValue(PROPERTY_ISACTIVESUPPLIER,m_isActiveSupplier);
		}
		if( m_isEscrowSupplier != null )
		{
			ap.serializeValue(PROPERTY_ISESCROWSUPPLIER,m_isEscrowSupplier);
		}
		if( m_isMarketplaceSupplier != null )
		{
			ap.serializeValue(PROPERTY_ISMARKETPLACESUPPLIER,m_isMarketplaceSupplier);
		}
		if( m_lastDueAmount != null )
		{
			ap.serializeValue(PROPERTY_LASTDUEAMOUNT,m_lastDueAmount);
		}
		if( m_lastDueDate != null )
		{
			ap.serializeValue(PROPERTY_LASTDUEDATE,m_lastDueDate);
		}
		if( m_lastPurchaseDate != null )
		{
			ap.serializeValue(PROPERTY_LASTPURCHASEDATE,m_lastPurchaseDate);
		}
		if( m_managedBy != null )
		{
			ap.serializeValue(PROPERTY_MANAGEDBY,m_managedBy);
		}
		if( m_marketplaceID != null )
		{
			ap.serializeValue(PROPERTY_MARKETPLACEID,m_marketplaceID);
		}
		if( m_myCreditLimit != null )
		{
			ap.serializeValue(PROPERTY_MYCREDITLIMIT,m_myCreditLimit);
		}
		if( m_myCustomerID != null )
		{
			ap.serializeValue(PROPERTY_MYCUSTOMERID,m_myCustomerID);
		}
		if( m_myDiscountInformation != null )
		{
			ap.serializeValue(PROPERTY_MYDISCOUNTINFORMATION,m_myDiscountInformation);
		}
		if( m_separateInvoiceRequired != null )
		{
			ap.serializeValue(PROPERTY_SEPARATEINVOICEREQUIRED,m_separateInvoiceRequired);
		}
		if( m_supplierAccount != null )
		{
			ap.serializeValue(PROPERTY_SUPPLIERACCOUNT,m_supplierAccount);
		}
		if( m_supplierAccountCurrency != null )
		{
			ap.serializeValue(PROPERTY_SUPPLIERACCOUNTCURRENCY,m_supplierAccountCurrency);
		}
		// Written without a null check because every constructor leaves the final list non-null;
		// an empty list is written too.
		ap.serializeValue(PROPERTY_SUPPLIERCATEGORIES,m_supplierCategories);
		if( m_supplierID != null )
		{
			ap.serializeValue(PROPERTY_SUPPLIERID,m_supplierID);
		}
		if( m_supplierSince != null )
		{
			ap.serializeValue(PROPERTY_SUPPLIERSINCE,m_supplierSince);
		}
		if( m_taxRegistrationNumber != null )
		{
			ap.serializeValue(PROPERTY_TAXREGISTRATIONNUMBER,m_taxRegistrationNumber);
		}
		if( m_totalDueAmount != null )
		{
			ap.serializeValue(PROPERTY_TOTALDUEAMOUNT,m_totalDueAmount);
		}
		// Inherited fields come after this class's fields in the output.
		super.serializeToNFON( ap );
	}
	/**
	 * The type tag is written before any field. Because the string is fixed, a subclass that does
	 * not override this method is tagged as a SupplierRole.
	 */
	@Override
	public void toNFON( SupportsNFON.NFONSerializerAPI ap) throws IOException
	{
		ap.serializeValue("@type", "n4.metacompany.contacts.SupplierRole");
		serializeToNFON( ap );
	}
}
