package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.common.HasDataBag;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.DataBag;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Class representing an account that is stored in the persistent datastore.
 */
public abstract class Account extends PersistableDataObject implements Tagger, HasDataBag, HasMCLocations, SupportsNFON
{	

	/**
	 * Property Name for Property additionalBalances (Additional Balances)
	 */
	protected static final String PROPERTY_ADDITIONALBALANCES = "additionalBalances";
	
	/**
	 * Property Name for Property balance (Balance)
	 */
	protected static final String PROPERTY_BALANCE = "balance";
	
	/**
	 * Property Name for Property balanceDate (Date of Balance)
	 */
	protected static final String PROPERTY_BALANCEDATE = "balanceDate";
	
	/**
	 * Property Name for Property currency (Currency)
	 */
	protected static final String PROPERTY_CURRENCY = "currency";
	
	/**
	 * Property Name for Property currentBookingPeriod (Current Booking Period)
	 */
	protected static final String PROPERTY_CURRENTBOOKINGPERIOD = "currentBookingPeriod";
	
	/**
	 * Property Name for Property data (Data)
	 */
	protected static final String PROPERTY_DATA = "data";
	
	/**
	 * Property Name for Property description (Description)
	 */
	protected static final String PROPERTY_DESCRIPTION = "description";
	
	/**
	 * Property Name for Property isActive (is Active)
	 */
	protected static final String PROPERTY_ISACTIVE = "isActive";
	
	/**
	 * Property Name for Property managedBy (Managed By)
	 */
	protected static final String PROPERTY_MANAGEDBY = "managedBy";
	
	/**
	 * Property Name for Property name (Name)
	 */
	protected static final String PROPERTY_NAME = "name";
	
	/**
	 * Property Name for Property nr (accounting number)
	 */
	protected static final String PROPERTY_NR = "nr";
	
	/**
	 * Property Name for Property pendingBookingPeriod (Pending Booking Period)
	 */
	protected static final String PROPERTY_PENDINGBOOKINGPERIOD = "pendingBookingPeriod";
	
	/**
	 * Property Name for Property recordedAt (recorded at)
	 */
	protected static final String PROPERTY_RECORDEDAT = "recordedAt";
	
	/**
	 * Property Name for Property type (Account Type)
	 */
	protected static final String PROPERTY_TYPE = "type";
	
	/**
	 * Property Name for Property useBookingPeriods (uses booking periods)
	 */
	protected static final String PROPERTY_USEBOOKINGPERIODS = "useBookingPeriods";
	
	/**
	 * Property Name for Property usedAsTagCount (Used As Tag Count)
	 */
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";

	/**
	 * Changing this value makes instances written earlier with Java serialization fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 202003271344370903L;
	
	/**
	 * Lists the hints of the three command mappings that take a PATH parameter: currency,
	 * description and managedBy. The ACCOUNT_UPDATEDATABAG hint of the data mapping is not in this
	 * list.
	 */
	private static final com.n4.framework.model.commands.mapping.MappingCommandHint [] classDirectPathForMappings = new com.n4.framework.model.commands.mapping.MappingCommandHint []
			{			
				MappingCommandHint.ACCOUNT_SETMANAGEDBY,
				MappingCommandHint.ACCOUNT_SETDESCRIPTION,
				MappingCommandHint.ACCOUNT_SETCURRENCY
			};

	/**
	 * A mapping entry representing the account balances by additional account currencies
	 */
	@NFON_READ
	private final DataMap<String,Money> m_additionalBalances;
	
	/**
	 * A mapping entry representing the account balance in the account currencies.
	 */
	@NFON_READ
	private Money m_balance;
	
	/**
	 * A mapping entry representing the time the balance was calculated and booked to the account.
	 */
	@NFON_READ
	private DateTime m_balanceDate;
	
	/**
	 * A mapping entry representing the account currency of the account.
	 */
	@NFON_READ
	private Currency m_currency;
	
	/**
	 * A reference entry representing the current ledger booking period for booking journal entries.
	 */
	@NFON_READ
	private PDORef<BookingPeriod> m_currentBookingPeriod;
	
	/**
	 * A string entry representing an additional descriptions of this account.
	 */
	@NFON_READ
	private String m_description;
	
	/**
	 * A boolean entry representing boolean if this account is still active.
	 */
	@NFON_READ
	private Boolean m_isActive;
	
	/**
	 * A reference entry representing a managing individual for this account.
	 */
	@NFON_READ
	private PDORef<? extends ContactBase> m_managedBy;
	
	/**
	 * A string entry representing the display name of the account.
	 */
	@NFON_READ
	private String m_name;
	
	/**
	 * A numeric entry representing the accouting number of the ledger account in the accounting plan.
	 */
	@NFON_READ
	private Long m_nr;
	
	/**
	 * A reference entry representing the next pending ledger booking period for booking journal entries.
	 */
	@NFON_READ
	private PDORef<BookingPeriod> m_pendingBookingPeriod;
	
	/**
	 * A reference entry representing the recording source of this account.
	 */
	@NFON_READ
	private PDORef<Device2> m_recordedAt;
	
	/**
	 * Enumeration entry representing the account type
	 */
	@NFON_READ
	private AccountType m_type;
	
	/**
	 * A boolean entry representing boolean indicating if this account should use booking periods.
	 */
	@NFON_READ
	private Boolean m_useBookingPeriods;
	
	/**
	 * A data object entry representing the databag of this account.
	 */
	@NFON_READ
	private DataBag m_data;
		
	/**
	 * A long value representing the count of how often this account was used as a tag.
	 * 
	 */
    @NFON_READ
	private Long m_usedAsTagCount;

		
	/**
	 * Sets the properties to platform defaults
	 */
	
	private final void _setupPropertyDefaults()
	{		
		// Resets isActive and useBookingPeriods to platform defaults, data to an empty bag and the
		// tag count to zero. All other fields keep null. The constructors call this only after
		// super() has run.
		m_isActive = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);			
		
		m_useBookingPeriods = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_USEBOOKINGPERIODS);			
		
		m_data = new DataBag();
		m_usedAsTagCount = 0L;
	}


	/**
	 * Default constructor.
	 */
	public Account()
	{
		super();
		
		_setupPropertyDefaults();		
		// m_additionalBalances is final, so _setupPropertyDefaults cannot assign it. Every
		// constructor has to set it itself, after the defaults.
		m_additionalBalances = new DataMap<String ,Money>(); 
	}

	/**
	 * Constructor with currency, name and type.
	 */
	public Account(
			Currency currency,
			String name,
			AccountType type
	)
	{
		super();
		
		_setupPropertyDefaults();		
		m_additionalBalances = new DataMap<String ,Money>(); 
		
		// Null arguments are skipped and leave the field null. Non-null values pass through
		// checkProperty with null as the previous value.
		if (currency != null){ 
			m_currency = checkProperty(PROPERTY_CURRENCY, m_currency, currency);
		}
		if (name != null){ 
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
		if (type != null){ 
			m_type = checkProperty(PROPERTY_TYPE, m_type, type);
		}		
	}
	
	/**
	 * Cloning Constructor
	 * @param i_cloneSource
	 */
	protected Account(Account i_cloneSource, int cloneMode)
	{
		super(i_cloneSource, cloneMode);
	
		// Only additionalBalances, balanceDate, currency and data go through cloneCopy with the
		// clone mode. Every other field is assigned directly, so the clone and its source share
		// those objects.
		m_additionalBalances = checkProperty(PROPERTY_ADDITIONALBALANCES, null, N4Object.cloneCopy(i_cloneSource. m_additionalBalances, cloneMode));
		
		// Unlike balanceDate below, balance is neither passed through checkProperty nor copied.
		m_balance = i_cloneSource.m_balance;
		
		m_balanceDate = checkProperty(PROPERTY_BALANCEDATE, null, N4Object.cloneCopy(i_cloneSource.m_balanceDate, cloneMode));
		m_currency = checkProperty(PROPERTY_CURRENCY, null, N4Object.cloneCopy(i_cloneSource.m_currency, cloneMode));
		m_currentBookingPeriod = i_cloneSource.m_currentBookingPeriod;
		m_description = i_cloneSource.m_description;
		m_isActive = i_cloneSource.m_isActive;
		m_managedBy = i_cloneSource.m_managedBy;
		m_name = i_cloneSource.m_name;
		m_nr = i_cloneSource.m_nr;
		m_pendingBookingPeriod = i_cloneSource.m_pendingBookingPeriod;
		m_recordedAt = i_cloneSource.m_recordedAt;
		m_type = i_cloneSource.m_type;
		m_useBookingPeriods = i_cloneSource.m_useBookingPeriods;
		
		m_data = checkProperty(PROPERTY_DATA, null, N4Object.cloneCopy(i_cloneSource.m_data, cloneMode));
		
		m_usedAsTagCount = i_cloneSource.m_usedAsTagCount;
	}


	/**
	 * construct instance using values of a Map. Convenience method to allow to generic field access to values and references.
	 * 
	 * @param i_propertyValues
	 */
	public Account(Map<String, Object> i_propertyValues)
	{
		super(i_propertyValues);

		// An empty map gives the same state as the default constructor. The early return skips all
		// removals below, so the caller's map stays empty.
		if(i_propertyValues.isEmpty())
		{
			_setupPropertyDefaults();
			m_additionalBalances = new DataMap<String ,Money>();
			return;
		}				 
		//1: Anfangswerte holen
		
		Object additionalBalances= i_propertyValues.remove(PROPERTY_ADDITIONALBALANCES);
		// Every recognised key is removed from the caller's map, so the map passed in is changed.
		// Afterwards it holds only the keys this class did not consume. The casts are unchecked
		// for generic types, so a DataMap or PDORef with other element types is accepted here. A
		// value of the wrong raw type throws ClassCastException.
		m_additionalBalances = additionalBalances != null ?
				 checkProperty(PROPERTY_ADDITIONALBALANCES, null,  (DataMap<String ,Money>)additionalBalances) : 
				 new DataMap<String ,Money>();
		Object balance= i_propertyValues.remove(PROPERTY_BALANCE);
		if (balance != null)
		{
			m_balance = checkProperty(PROPERTY_BALANCE, null,  (Money)balance);
		} 
		Object balanceDate= i_propertyValues.remove(PROPERTY_BALANCEDATE);
		if (balanceDate != null)
		{
			m_balanceDate = checkProperty(PROPERTY_BALANCEDATE, null,  (DateTime)balanceDate);
		} 
		Object currency= i_propertyValues.remove(PROPERTY_CURRENCY);
		if (currency != null)
		{
			m_currency = checkProperty(PROPERTY_CURRENCY, null,  (Currency)currency);
		} 
		Object currentBookingPeriod= i_propertyValues.remove(PROPERTY_CURRENTBOOKINGPERIOD);
		if (currentBookingPeriod != null)
		{
			m_currentBookingPeriod = checkProperty(PROPERTY_CURRENTBOOKINGPERIOD, null,  (PDORef<BookingPeriod>)currentBookingPeriod);
		} 
		Object description= i_propertyValues.remove(PROPERTY_DESCRIPTION);
		if (description != null)
		{
			m_description = checkProperty(PROPERTY_DESCRIPTION, null,  (String)description);
		} 
		Object isActive= i_propertyValues.remove(PROPERTY_ISACTIVE);
		if (isActive != null)
		{
			m_isActive = checkProperty(PROPERTY_ISACTIVE, null,  (Boolean)isActive) ;
		} else{
			// A missing or null isActive falls back to the platform default, as in
			// _setupPropertyDefaults. Fields without a fallback, such as balance, nr or the
			// booking period references, stay null.
			m_isActive = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);		
		}		
		Object managedBy= i_propertyValues.remove(PROPERTY_MANAGEDBY);
		if (managedBy != null)
		{
			m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null,  (PDORef<? extends ContactBase>)managedBy);
		} 
		Object name= i_propertyValues.remove(PROPERTY_NAME);
		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, null,  (String)name);
		} 
		Object nr= i_propertyValues.remove(PROPERTY_NR);
		if (nr != null)
		{
			m_nr = checkProperty(PROPERTY_NR, null,  (Long)nr);
		} 
		Object pendingBookingPeriod= i_propertyValues.remove(PROPERTY_PENDINGBOOKINGPERIOD);
		if (pendingBookingPeriod != null)
		{
			m_pendingBookingPeriod = checkProperty(PROPERTY_PENDINGBOOKINGPERIOD, null,  (PDORef<BookingPeriod>)pendingBookingPeriod);
		} 
		Object recordedAt= i_propertyValues.remove(PROPERTY_RECORDEDAT);
		if (recordedAt != null)
		{
			m_recordedAt = checkProperty(PROPERTY_RECORDEDAT, null,  (PDORef<Device2>)recordedAt);
		} 
		Object type= i_propertyValues.remove(PROPERTY_TYPE);
		if (type != null)
		{
			m_type = checkProperty(PROPERTY_TYPE, null,  (AccountType)type);
		} 
		Object useBookingPeriods= i_propertyValues.remove(PROPERTY_USEBOOKINGPERIODS);
		if (useBookingPeriods != null)
		{
			m_useBookingPeriods = checkProperty(PROPERTY_USEBOOKINGPERIODS, null,  (Boolean)useBookingPeriods) ;
		} else{
			// Same fallback rule as isActive. A missing useBookingPeriods never stays null unless
			// the platform default itself is null.
			m_useBookingPeriods = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_USEBOOKINGPERIODS);		
		}		

		Object data = i_propertyValues.remove(PROPERTY_DATA);
		if(data != null)
		{
			m_data = checkProperty(PROPERTY_DATA, null, (DataBag) data);
		} else {
			// A missing data entry gives an empty bag, so getData is non-null on this path as in
			// the other constructors.
			m_data = new DataBag();
		}
		
		
		Object usedAsTagCount = i_propertyValues.remove(PROPERTY_USEDASTAGCOUNT);
		if (usedAsTagCount != null)
		{
			m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null,  (Long)usedAsTagCount );
		}
		else
		{
			// A missing tag count starts at zero, matching _setupPropertyDefaults.
			m_usedAsTagCount = 0L;
		}
	}

		
	@Override
	public boolean strictEquals(Object other)
	{
		if (this == other)
		{
			return true;
		}

		// The instanceof test already rejects null. Any subclass instance passes, so the result
		// depends only on attributesEquals.
		if (other == null || !(other instanceof Account))
		{
			return false;			
		}
	
		return attributesEquals((Account) other, true);
	}


	/**
	 * @see PersistableDataObject#attributesEquals(PersistableDataObject, boolean)
	 */
	protected boolean attributesEquals(Account i_other, boolean i_strictMode)
	{
		
		// Every field is compared before the superclass attributes. A new field has to be added
		// here, in all three non-default constructors, in observingChanged where it is a mutable
		// object, and in serializeToNFON.
		if (!CompareHelper.strictOrLooseEquals(m_additionalBalances, i_other.m_additionalBalances, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_balance, i_other.m_balance, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_balanceDate, i_other.m_balanceDate, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_currency, i_other.m_currency, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_currentBookingPeriod, i_other.m_currentBookingPeriod, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_description, i_other.m_description, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_isActive, i_other.m_isActive, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_managedBy, i_other.m_managedBy, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_name, i_other.m_name, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_nr, i_other.m_nr, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_pendingBookingPeriod, i_other.m_pendingBookingPeriod, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_recordedAt, i_other.m_recordedAt, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_type, i_other.m_type, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_useBookingPeriods, i_other.m_useBookingPeriods, i_strictMode))
		{
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_data, i_other.m_data, i_strictMode))
		{
			return false;
		}
		
		if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, i_other.m_usedAsTagCount, i_strictMode))
		{
			return false;
		}
		
		return super.attributesEquals(i_other, i_strictMode);
	}


	

	/**
	 * Getter for property a mapping entry representing the account balances by additional account currencies
	 *
	 * The value never returns null and is a 'mutable' collection.
	 */
	public DataMap<String,Money> getAdditionalBalances()
	{
		// Returns the live map, not a copy. Changes made through it bypass checkImmutable and
		// checkAndSetChangedValue.
		return m_additionalBalances; 
	}
	
		
	/**
	 * Getter for property a mapping entry representing the account balance in the account currencies.
	 */
	public Money getBalance()
	{
		return m_balance; 
	}
		
	/**
	 * Getter for property a mapping entry representing the time the balance was calculated and booked to the account.
	 */
	public DateTime getBalanceDate()
	{
		return m_balanceDate; 
	}
		
	/**
	 * Setter and Getter for property a mapping entry representing the account currency of the account. 
	 */
	public void setCurrency(final Currency i_currency)
	{
		// checkImmutable runs before any change is recorded, in every setter of this class.
		checkImmutable();
		// The lambda parameter shadows the field, so the field must be written as this.m_currency.
		// A plain assignment would only change the parameter. All setters below follow this
		// pattern.
		checkAndSetChangedValue(PROPERTY_CURRENCY, m_currency, i_currency, m_currency  -> {this.m_currency = m_currency; } );
	}
	
	public Currency getCurrency()
	{
		return m_currency; 
	}
		
	/**
	 * Getter for property a reference entry representing the current ledger booking period for booking journal entries.
	 */
	public PDORef<BookingPeriod> getCurrentBookingPeriod()
	{
		return m_currentBookingPeriod; 
	}
		
	/**
	 * Setter and Getter for property a string entry representing an additional descriptions of this account. 
	 */
	public void setDescription(final String i_description)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, i_description, m_description  -> {this.m_description = m_description; } );
	}
	
	public String getDescription()
	{
		return m_description; 
	}
		
	/**
	 * Setter and Getter for property a boolean entry representing boolean if this account is still active.
	 */
	public void setIsActive(final Boolean i_isActive)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, i_isActive, m_isActive  -> {this.m_isActive = m_isActive; } );
	}
	
	public Boolean getIsActive()
	{
		return m_isActive; 
	}
		
	/**
	 * Setter and Getter for property a reference entry representing a managing individual for this account. 
	 *
	 * @param i_managedBy any value of the generic type is allowed for this reference. That is: no specific reference type is defined that would allow only selective types. 
	 */
	public void setManagedBy(final PDORef<? extends ContactBase> i_managedBy)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MANAGEDBY, m_managedBy, i_managedBy, m_managedBy  -> {this.m_managedBy = m_managedBy; } );
	}
	
	public PDORef<? extends ContactBase> getManagedBy()
	{
		return m_managedBy; 
	}
		
	/**
	 * Setter and Getter for property a string entry representing the display name of the account. 
	 */
	public void setName(final String i_name)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, i_name, m_name  -> {this.m_name = m_name; } );
	}
	
	public String getName()
	{
		return m_name; 
	}
		
	/**
	 * Getter for property a numeric entry representing the accouting number of the ledger account in the accounting plan.
	 */
	public Long getNr()
	{
		return m_nr; 
	}
		
	/**
	 * Getter for property a reference entry representing the next pending ledger booking period for booking journal entries.
	 */
	public PDORef<BookingPeriod> getPendingBookingPeriod()
	{
		return m_pendingBookingPeriod; 
	}
		
	/**
	 * Setter and Getter for property a reference entry representing the recording source of this account. 
	 */
	public void setRecordedAt(final PDORef<Device2> i_recordedAt)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_RECORDEDAT, m_recordedAt, i_recordedAt, m_recordedAt  -> {this.m_recordedAt = m_recordedAt; } );
	}
	
	public PDORef<Device2> getRecordedAt()
	{
		return m_recordedAt; 
	}
		
	/**
	 * Setter and Getter for property enumeration entry representing the account type
	 */
	public void setType(final AccountType i_type)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, i_type, m_type  -> {this.m_type = m_type; } );
	}
	
	public AccountType getType()
	{
		return m_type; 
	}
		
	/**
	 * Setter and Getter for property a boolean entry representing boolean indicating if this account should use booking periods. 
	 */
	public void setUseBookingPeriods(final Boolean i_useBookingPeriods)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USEBOOKINGPERIODS, m_useBookingPeriods, i_useBookingPeriods, m_useBookingPeriods  -> {this.m_useBookingPeriods = m_useBookingPeriods; } );
	}
	
	public Boolean getUseBookingPeriods()
	{
		return m_useBookingPeriods; 
	}
		
	/**
	 * Getter for property a data object entry representing the databag of this account.
	 */	
	@Override
	public DataBag getData()
	{
		return m_data; 
	}
		
	/**
	 * Getter for property a long value representing the count of how often this account was used as a tag.
	 */
	@Override
	public Long getUsedAsTagCount()
	{
		return m_usedAsTagCount; 
	}
	
	@Override
	protected void observingChanged(boolean isObserving)
	{
		// Only the four properties that the clone constructor copies with cloneCopy are registered
		// for observing. References, strings, booleans and numbers are not passed here.
		checkForObserving(isObserving, PROPERTY_ADDITIONALBALANCES, m_additionalBalances);
		checkForObserving(isObserving, PROPERTY_BALANCEDATE, m_balanceDate);
		checkForObserving(isObserving, PROPERTY_CURRENCY, m_currency);
		checkForObserving(isObserving, PROPERTY_DATA, m_data);
		
		super.observingChanged(isObserving);
	}
	/**
	 * @see PersistableDataObject#_createDisplayInfo()
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// The transformation name contains this class's qualified name as a literal, so it does
		// not follow a rename or a package move.
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.Account##DisplayInfo", this, true, null);
	}
	
	/**
	 * @see PersistableDataObject#_createDisplayObject()
	 */
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.Account##DisplayObject", this, true, null);
	}

	public BatchableQueueableCommand<Void,Void> getSetManagedByCommand(final PDORef<IndividualContact> i_managedBy)
	{
		Map<String,Object> valueMap = new HashMap<String,Object>();
		valueMap.put("managedBy", i_managedBy);								
		
		// The value map key must match the parameter name used in the managedBy mapping. This
		// command accepts only a PDORef to an IndividualContact, which is narrower than the
		// ContactBase reference that setManagedBy takes.
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.ledger.commands.SetManagedByCommand", PersistenceOperation.OTHER, "setManagedBy", true, valueMap);
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(128, null, i_managedBy),
		};
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	public BatchableQueueableCommand<Void,Void> getSetDescriptionCommand(final String i_description)
	{
		Map<String,Object> valueMap = new HashMap<String,Object>();
		valueMap.put("description", i_description);								
		
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.ledger.commands.SetDescriptionCommand", PersistenceOperation.OTHER, "setDescription", true, valueMap);
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(128, null, i_description),
		};
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	public BatchableQueueableCommand<Void,Void> getSetCurrencyCommand(final Currency i_currency)
	{
		Map<String,Object> valueMap = new HashMap<String,Object>();
		valueMap.put("currency", i_currency);								
		
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.ledger.commands.SetCurrencyCommand", PersistenceOperation.OTHER, "setCurrency", true, valueMap);
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(128, null, i_currency),
		};
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	public BatchableQueueableCommand<Void,Void> getActivateCommand()
	{
		Map<String,Object> valueMap = new HashMap<String,Object>();
											
		
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.ledger.commands.ActivateAccountCommand", PersistenceOperation.OTHER, "activate", true, valueMap);
		// Activate and deactivate take no arguments. The value map stays empty, and the applied
		// value is the fixed Boolean for "THIS.isActive" rather than a caller-supplied one.
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(256, "THIS.isActive", Boolean.TRUE),
		};
		
		
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	public BatchableQueueableCommand<Void,Void> getDeactivateCommand()
	{
		Map<String,Object> valueMap = new HashMap<String,Object>();
											
		
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.ledger.commands.DeactivateAccountCommand", PersistenceOperation.OTHER, "deactivate", true, valueMap);
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(256, "THIS.isActive", Boolean.FALSE),
		};
		
		
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	public BatchableQueueableCommand<Void,Void> getEnableBookingPeriodsCommand(final Boolean i_enable)
	{
		// Check if command parameter are set to default otherwise use them
		Boolean enable = (i_enable==null ? true : i_enable);
		
		Map<String,Object> valueMap = new HashMap<String,Object>();
		valueMap.put("enable", enable);								
		
		BatchableQueueableCommand<Void,Void> cmd = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.ledger.commands.EnableBookingPeriodsCommand", PersistenceOperation.OTHER, "enableBookingPeriods", true, valueMap);
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(128, null, enable),
		};
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	public SecondaryBatchQueueCommand<Void,Void> getOpenBookingPeriodCommand(final PDORef<BookingPeriod> i_parentPeriod)
	{
		Map<String,Object> valueMap = new HashMap<String,Object>();
		valueMap.put("parentPeriod", i_parentPeriod);								
		
		// Unlike the other commands, no apply parameters are set on this one.
		SecondaryBatchQueueCommand<Void,Void> cmd = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.ledger.commands.OpenBookingPeriodCommand", PersistenceOperation.OTHER, "openBookingPeriod", true, valueMap);
		return cmd;
	}
	public SecondaryBatchQueueCommand<CloseBookingPeriodResult,Void> getCloseBookingPeriodCommand(final Money i_manualBalance, final DataList<CountingProtocolEntry> i_countingProtocol, final String i_description, final ContactRef i_assignee, final Boolean i_openNewPeriod)
	{
		// Check if command parameter are set to default otherwise use them
		Boolean openNewPeriod = (i_openNewPeriod==null ? true : i_openNewPeriod);
		
		Map<String,Object> valueMap = new HashMap<String,Object>();
		valueMap.put("manualBalance", i_manualBalance);								
		valueMap.put("countingProtocol", i_countingProtocol);								
		valueMap.put("description", i_description);								
		valueMap.put("assignee", i_assignee);								
		valueMap.put("openNewPeriod", openNewPeriod);								
		
		SecondaryBatchQueueCommand<CloseBookingPeriodResult,Void> cmd = new SecondaryBatchQueueCommand<CloseBookingPeriodResult,Void>(this, "n4.metacompany.ledger.commands.CloseBookingPeriodCommand", PersistenceOperation.OTHER, "closeBookingPeriod", true, valueMap);
		// Only openNewPeriod becomes an apply parameter. The other arguments travel only in the
		// value map, where null values are stored as given, since HashMap permits them.
		ApplyCommandParameter [] applyCommandParameters = {
			new ApplyCommandParameter(128, null, openNewPeriod),
		};
		cmd.setApplyCommandParameters(applyCommandParameters);
		return cmd;
	}
	
	@Override
	public PDORef<? extends Account> getDOReference(boolean copyDisplayInfo)
	{
		// Both reference getters build the reference from AccountDORef.class. The typed getter
		// below casts the same result.
		return _getDOReference(AccountDORef.class, copyDisplayInfo);
	}

	public AccountDORef getAccountDOReference(boolean copyDisplayInfo)
	{
		return (AccountDORef) _getDOReference(AccountDORef.class, copyDisplayInfo);
	}


	@Override
	public N4URI getTargetURI()
	{
		// "ledger_account" must stay equal to getTypeShortName and to the path in getN4URI.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "ledger_account", getID());
	}
	
	public static String getN4URI()
	{
		// Uses the organization of the current environment context, not the space organization of
		// any instance, since this method is static.
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/ledger_account";
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		// additionalBalances is written unconditionally because every constructor sets it. All
		// other properties are written only when non-null, so unset ones do not appear in the
		// output.
		serializer.serializeValue(PROPERTY_ADDITIONALBALANCES, m_additionalBalances);		
		if(m_balance != null)
		{
			serializer.serializeValue(PROPERTY_BALANCE, m_balance);
		}
		if(m_balanceDate != null)
		{
			serializer.serializeValue(PROPERTY_BALANCEDATE, m_balanceDate);
		}
		if(m_currency != null)
		{
			serializer.serializeValue(PROPERTY_CURRENCY, m_currency);
		}
		if(m_currentBookingPeriod != null)
		{
			serializer.serializeValue(PROPERTY_CURRENTBOOKINGPERIOD, m_currentBookingPeriod);
		}
		if(m_description != null)
		{
			serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
		}
		if(m_isActive != null)
		{
			serializer.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		}
		if(m_managedBy != null)
		{
			serializer.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
		}
		if(m_name != null)
		{
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}
		if(m_nr != null)
		{
			serializer.serializeValue(PROPERTY_NR, m_nr);
		}
		if(m_pendingBookingPeriod != null)
		{
			serializer.serializeValue(PROPERTY_PENDINGBOOKINGPERIOD, m_pendingBookingPeriod);
		}
		if(m_recordedAt != null)
		{
			serializer.serializeValue(PROPERTY_RECORDEDAT, m_recordedAt);
		}
		if(m_type != null)
		{
			serializer.serializeValue(PROPERTY_TYPE, m_type);
		}
		if(m_useBookingPeriods != null)
		{
			serializer.serializeValue(PROPERTY_USEBOOKINGPERIODS, m_useBookingPeriods);
		}
	
		if(m_data != null)
		{
			serializer.serializeValue(PROPERTY_DATA, m_data);
		}
		
		// Superclass properties are written after those of this class.
		super.serializeToNFON(serializer);
	}
	
	/**
	 * Returns the command mapping defined for this domain object class.
	 * 
	 * @return a typesafe Mapping object.
	 */
	static private Mapping getClassCommandMappings()
	{			
		// Builds a new Mapping on every call. Entry names equal the values of the matching
		// PROPERTY_ constants. Command names equal those used by the getSet...Command methods.
		// Properties without an entry here, such as name, type or isActive, have no mapped
		// command.
		return new Mapping(
				new MappingEntry [] { 
				new MappingEntry("currency",new MappingCommandEntry [] { 
								new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition [] { 
								new MappingCommandDefinition(
											"n4.metacompany.ledger.commands.SetCurrencyCommand",
											new MappingCommandParameterEntry [] { 
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "currency")
												 },
											MappingCommandHint.ACCOUNT_SETCURRENCY,
											PersistenceOperation.OTHER, 
											true, false, "setCurrency", false, null, null)
								}, null,null)
							}),
				new MappingEntry("data",new MappingCommandEntry [] { 
								new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition [] { 
								new MappingCommandDefinition(
											"n4.metacompany.common.commands.DataBagModificationCommand",
											new MappingCommandParameterEntry [] { 
												new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")
												 },
											MappingCommandHint.ACCOUNT_UPDATEDATABAG,
											PersistenceOperation.OTHER, 
											true, false, "updateDataBag", false, null, null)
								}, null,null)
							}),
				new MappingEntry("description",new MappingCommandEntry [] { 
								new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition [] { 
								new MappingCommandDefinition(
											"n4.metacompany.ledger.commands.SetDescriptionCommand",
											new MappingCommandParameterEntry [] { 
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
												 },
											MappingCommandHint.ACCOUNT_SETDESCRIPTION,
											PersistenceOperation.OTHER, 
											true, false, "setDescription", false, null, null)
								}, null,null)
							}),
				new MappingEntry("managedBy",new MappingCommandEntry [] { 
								new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition [] { 
								new MappingCommandDefinition(
											"n4.metacompany.ledger.commands.SetManagedByCommand",
											new MappingCommandParameterEntry [] { 
												new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")
												 },
											MappingCommandHint.ACCOUNT_SETMANAGEDBY,
											PersistenceOperation.OTHER, 
											true, false, "setManagedBy", false, null, null)
								}, null,null)
							})
					}); 
	}
	/**
	* internal method to retrieve the type shortName.
	* @return the type short name of ledger accounts
	*/
	@Override
	protected String getTypeShortName()		
	{
		// Must stay equal to the type segment used in getTargetURI and getN4URI.
		return "ledger_account";
	}

}
