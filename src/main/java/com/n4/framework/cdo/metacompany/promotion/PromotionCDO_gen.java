/*
 * Defines the abstract data object for a promotion: its prices, discount, thresholds, free and
 * target references, and lists of applicable customers, sales channels, tags and target variants.
 * An instance gets its values from defaults, from a template clone or from a map of initial
 * values. The default and map constructors then create an edit set and register the filtering
 * listener and the object itself as change listeners. Scalar setters route each change through
 * checkAndSetChangedValue; the four lists have no setters and are changed in place. Equality,
 * observing and NFON serialization each handle this class's properties first and then defer to the
 * superclass.
 */
package com.n4.framework.cdo.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.CustomDataObject;
import com.n4.framework.model.IgnoreFor;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Both equality methods accept only PromotionCDO instances, so in practice the concrete objects
 * compared are of that subtype.
 */
public abstract class PromotionCDO_gen extends CustomDataObject implements
		SupportsNFON
{
	/**
	 * The amount of the product.
	 */
	@NFON_READ
	private Money m_amount;
	/**
	 * Are the taxes included or not in the amount?
	 */
	@NFON_READ
	private Boolean m_amountIncludesTaxes;
	/**
	 * The four DataList fields are final and assigned in every constructor, with an empty list as
	 * fallback, so they are never null; callers change their contents through the getters.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_applicableCustomer;
	@NFON_READ
	private final DataList<PDORef<SalesChannel>> m_applicableSalesChannel;
	@NFON_READ
	private final DataList<PDORef<? extends AbstractCategory>> m_applicableTags;
	/**
	 * Set only through setDiscount or the "discount" entry of the initial-value map.
	 */
	@NFON_READ
	private FixedPoint6 m_discount;
	/**
	 * Compared, cloned and serialized like the other scalar references: shared with a template,
	 * and skipped in NFON output when null.
	 */
	@NFON_READ
	private PDORef<? extends AbstractCategory> m_freeCategory;
	@NFON_READ
	private PDORef<? extends Resource> m_freeResource;
	/**
	 * Specify the number of visits of the balance.
	 */
	@NFON_READ
	private Long m_numberOfVisits;
	/**
	 * Specify the price before applying discounts.
	 */
	@NFON_READ
	private Money m_oldPrice;
	/**
	 * Quantity fields are copied by reference in the clone constructor, unlike requiredDate, which
	 * is copied with cloneCopy.
	 */
	@NFON_READ
	private Quantity<?> m_quantity;
	@NFON_READ
	private Money m_requiredAmount;
	/**
	 * The only non-list property that is deep-copied on clone and passed to checkForObserving in
	 * observingChanged.
	 */
	@NFON_READ
	private DateTime m_requiredDate;
	@NFON_READ
	private Quantity<?> m_requiredDuration;
	@NFON_READ
	private Quantity<?> m_requiredQuantity;
	@NFON_READ
	private PDORef<? extends AbstractCategory> m_targetCategory;
	@NFON_READ
	private PDORef<? extends Resource> m_targetResource;
	@NFON_READ
	private final DataList<PDORef<? extends Resource>> m_targetVariants;
	/**
	 * Receives the change events that pass m_pdoChangeFilter4EditSet; it is transient, so it is
	 * not part of Java serialization.
	 */
	@IgnoreFor(1)
	protected transient PersistingEditSet m_editSet;
	private static final long serialVersionUID = 20181025110847562L;
	/**
	 * Instance initializers run after super() returns and before the constructor body, so this
	 * listener already exists when the constructors register it.
	 */
	protected final transient ChangeListener m_pdoChangeFilter4EditSet = ( event ) -> {
		if ( event instanceof ChangeEvent )
		{
			final ChangeEvent changeEvent = ( ChangeEvent ) event;
			// Events without a selector are dropped and never reach the edit set.
			if ( changeEvent.selector != null )
			{
				// Selectors under the "pdo." prefix are dropped. For example, "amount" is
				// forwarded and "pdo.amount" is not.
				if ( !changeEvent.selector.startsWith( "pdo." ) )
				{
					// ignore apply-to events for the whole pdo
					if ( !( ( changeEvent instanceof ChangeApplyToEvent ) && "pdo"
							.equals( changeEvent.selector ) ) )
					{
						m_editSet.onChanged( event );
					}
				}
			}
		}
	};
	/**
	 * These names are passed to the setters, observingChanged and serializeToNFON; the map
	 * constructor uses identical string literals, so a rename must change both.
	 */
	protected static final String PROPERTY_AMOUNT = "amount";
	protected static final String PROPERTY_AMOUNTINCLUDESTAXES = "amountIncludesTaxes";
	protected static final String PROPERTY_APPLICABLECUSTOMER = "applicableCustomer";
	protected static final String PROPERTY_APPLICABLESALESCHANNEL = "applicableSalesChannel";
	protected static final String PROPERTY_APPLICABLETAGS = "applicableTags";
	protected static final String PROPERTY_DISCOUNT = "discount";
	protected static final String PROPERTY_FREECATEGORY = "freeCategory";
	protected static final String PROPERTY_FREERESOURCE = "freeResource";
	protected static final String PROPERTY_NUMBEROFVISITS = "numberOfVisits";
	protected static final String PROPERTY_OLDPRICE = "oldPrice";
	protected static final String PROPERTY_QUANTITY = "quantity";
	protected static final String PROPERTY_REQUIREDAMOUNT = "requiredAmount";
	protected static final String PROPERTY_REQUIREDDATE = "requiredDate";
	protected static final String PROPERTY_REQUIREDDURATION = "requiredDuration";
	protected static final String PROPERTY_REQUIREDQUANTITY = "requiredQuantity";
	protected static final String PROPERTY_TARGETCATEGORY = "targetCategory";
	protected static final String PROPERTY_TARGETRESOURCE = "targetResource";
	protected static final String PROPERTY_TARGETVARIANTS = "targetVariants";

	/**
	 * Creates a new unpersisted instance with default values of the
	 * PromotionCDO type.
	 */
	protected PromotionCDO_gen()
	{
		// The defaults hook runs first, then the lists are created, so they are non-null before
		// observe(true) and before any listener is added.
		super();
		_setupPropertyDefaults();
		m_applicableCustomer = new DataList<PDORef<? extends PersistableDataObject>>();
		m_applicableSalesChannel = new DataList<PDORef<SalesChannel>>();
		m_applicableTags = new DataList<PDORef<? extends AbstractCategory>>();
		m_targetVariants = new DataList<PDORef<? extends Resource>>();
		m_editSet = new PersistingEditSet();
		observe( true );
		// The filter is added before the object registers itself as a listener.
		addChangeListener( m_pdoChangeFilter4EditSet );
		addChangeListener( this );
	}

	/**
	 * Creates a new unpersisted instance that is a clone of the given
	 * template object.
	 * 
	 * @param template the object to clone.
	 * @param depth cloning depth.
	 */
	protected PromotionCDO_gen( final PromotionCDO_gen template, final int depth )
	{
		// The superclass copies its own state first. Lists and requiredDate go through
		// N4Object.cloneCopy with the given depth, while the other fields share the template's
		// objects.
		super( template, depth );
		m_amount = template.m_amount;
		m_amountIncludesTaxes = template.m_amountIncludesTaxes;
		m_applicableCustomer = N4Object.cloneCopy( template.m_applicableCustomer, depth );
		m_applicableSalesChannel = N4Object.cloneCopy( template.m_applicableSalesChannel, depth );
		m_applicableTags = N4Object.cloneCopy( template.m_applicableTags, depth );
		m_discount = template.m_discount;
		m_freeCategory = template.m_freeCategory;
		m_freeResource = template.m_freeResource;
		m_numberOfVisits = template.m_numberOfVisits;
		m_oldPrice = template.m_oldPrice;
		m_quantity = template.m_quantity;
		m_requiredAmount = template.m_requiredAmount;
		m_requiredDate = N4Object.cloneCopy( template.m_requiredDate, depth );
		m_requiredDuration = template.m_requiredDuration;
		m_requiredQuantity = template.m_requiredQuantity;
		m_targetCategory = template.m_targetCategory;
		m_targetResource = template.m_targetResource;
		m_targetVariants = N4Object.cloneCopy( template.m_targetVariants, depth );

	}

	/**
	 * Creates an instance from the given initial property values; the
	 * consumed entries are removed from the map.
	 */
	public PromotionCDO_gen( final Map<String, Object> initVals )
	{
		// The superclass constructor receives the map before the emptiness check below. If it
		// consumes every entry, the defaults path is taken, just as for an empty map.
		super( initVals );

		if ( initVals.isEmpty() )
		{
			_setupPropertyDefaults();
			m_applicableCustomer = new DataList<PDORef<? extends PersistableDataObject>>();
			m_applicableSalesChannel = new DataList<PDORef<SalesChannel>>();
			m_applicableTags = new DataList<PDORef<? extends AbstractCategory>>();
			m_targetVariants = new DataList<PDORef<? extends Resource>>();
		}
		else
		{
			// Each key is removed as it is read, so whatever stays in the map afterwards was not
			// consumed here. An absent or null entry leaves a scalar field null, and a value of
			// the wrong type fails at the cast with ClassCastException.
			Object value = null;
			value = initVals.remove( "amount" );

			if ( value != null )
			{
				// checkProperty gets null as the old value because the field has no prior value
				// during construction.
				m_amount = this.<Money> checkProperty( "amount", null,
						( Money ) value );
			}
			value = initVals.remove( "amountIncludesTaxes" );

			if ( value != null )
			{
				m_amountIncludesTaxes = this.<Boolean> checkProperty(
						"amountIncludesTaxes", null,
						( Boolean ) value );
			}
			value = initVals.remove( "applicableCustomer" );
			// A missing list entry falls back to a new empty DataList, which keeps the final list
			// fields non-null.
			m_applicableCustomer = value != null ? this
					.<DataList<PDORef<? extends PersistableDataObject>>> checkProperty(
							"applicableCustomer",
							null,
							( DataList<PDORef<? extends PersistableDataObject>> ) value )
					: new DataList<PDORef<? extends PersistableDataObject>>();
			value = initVals.remove( "applicableSalesChannel" );
			m_applicableSalesChannel = value != null ? this
					.<DataList<PDORef<SalesChannel>>> checkProperty(
							"applicableSalesChannel",
							null,
							( DataList<PDORef<SalesChannel>> ) value )
					: new DataList<PDORef<SalesChannel>>();
			value = initVals.remove( "applicableTags" );
			m_applicableTags = value != null ? this
					.<DataList<PDORef<? extends AbstractCategory>>> checkProperty(
							"applicableTags",
							null,
							( DataList<PDORef<? extends AbstractCategory>> ) value )
					: new DataList<PDORef<? extends AbstractCategory>>();
			value = initVals.remove( "discount" );

			if ( value != null )
			{
				m_discount = this.<FixedPoint6> checkProperty( "discount", null,
						( FixedPoint6 ) value );
			}
			value = initVals.remove( "freeCategory" );

			if ( value != null )
			{
				m_freeCategory = this.<PDORef<? extends AbstractCategory>> checkProperty(
						"freeCategory",
						null,
						( PDORef<? extends AbstractCategory> ) value );
			}
			value = initVals.remove( "freeResource" );

			if ( value != null )
			{
				m_freeResource = this.<PDORef<? extends Resource>> checkProperty(
						"freeResource",
						null,
						( PDORef<? extends Resource> ) value );
			}
			value = initVals.remove( "numberOfVisits" );

			if ( value != null )
			{
				m_numberOfVisits = this.<Long> checkProperty( "numberOfVisits", null,
						( Long ) value );
			}
			value = initVals.remove( "oldPrice" );

			if ( value != null )
			{
				m_oldPrice = this.<Money> checkProperty( "oldPrice", null,
						( Money ) value );
			}
			value = initVals.remove( "quantity" );

			if ( value != null )
			{
				m_quantity = this.<Quantity<?>> checkProperty( "quantity", null,
						( Quantity<?> ) value );
			}
			value = initVals.remove( "requiredAmount" );

			if ( value != null )
			{
				m_requiredAmount = this.<Money> checkProperty( "requiredAmount", null,
						( Money ) value );
			}
			value = initVals.remove( "requiredDate" );

			if ( value != null )
			{
				m_requiredDate = this.<DateTime> checkProperty( "requiredDate", null,
						( DateTime ) value );
			}
			value = initVals.remove( "requiredDuration" );

			if ( value != null )
			{
				m_requiredDuration = this.<Quantity<?>> checkProperty( "requiredDuration", null,
						( Quantity<?> ) value );
			}
			value = initVals.remove( "requiredQuantity" );

			if ( value != null )
			{
				m_requiredQuantity = this.<Quantity<?>> checkProperty( "requiredQuantity", null,
						( Quantity<?> ) value );
			}
			value = initVals.remove( "targetCategory" );

			if ( value != null )
			{
				m_targetCategory = this.<PDORef<? extends AbstractCategory>> checkProperty(
						"targetCategory",
						null,
						( PDORef<? extends AbstractCategory> ) value );
			}
			value = initVals.remove( "targetResource" );

			if ( value != null )
			{
				m_targetResource = this.<PDORef<? extends Resource>> checkProperty(
						"targetResource",
						null,
						( PDORef<? extends Resource> ) value );
			}
			value = initVals.remove( "targetVariants" );
			// The last list read; after this branch, every declared property key has been removed
			// from the map.
			m_targetVariants = value != null ? this
					.<DataList<PDORef<? extends Resource>>> checkProperty(
							"targetVariants",
							null,
							( DataList<PDORef<? extends Resource>> ) value )
					: new DataList<PDORef<? extends Resource>>();
		}

		// Both branches end here, so the edit set and both listeners are set up only after all
		// fields hold their initial values.
		m_editSet = new PersistingEditSet();
		observe( true );
		addChangeListener( m_pdoChangeFilter4EditSet );
		addChangeListener( this );
	}

	/**
	 * @param o the object to compare with (must also be an extending instance)
	 * @return <code>true</code> if the objects are strictly equal, i.e. all
	 *         their attributes are equal. This is an expensive check
	 *         normally use <code>looseEquals</code>
	 * @see N4Object#looseEquals(Object)
	 */
	@Override
	public boolean strictEquals( final Object o )
	{
		if ( this == o )
		{
			return true;
		}
		// instanceof is already false for null, so the null test only makes the rejection
		// explicit.
		if ( ( o == null ) || !( o instanceof PromotionCDO ) )
		{
			return false;
		}

		// Strict mode makes CompareHelper compare every attribute strictly; looseEquals below
		// passes false instead.
		return attributesEquals( ( PromotionCDO ) o, true );
	}

	/**
	 * @param o the object to compare with (must also be an extending instance)
	 * @return <code>true</code> if the objects are loosely equal, i.e. same
	 *         type and all attributes are loosely equal.
	 * 
	 * @see N4Object#strictEquals(Object)
	 */
	@Override
	public boolean looseEquals( final Object o )
	{
		if ( this == o )
		{
			return true;
		}
		if ( ( o == null ) || !( o instanceof PromotionCDO ) )
		{
			return false;
		}

		return attributesEquals( ( PromotionCDO ) o, false );
	}

	/**
	 * Fields are compared in declaration order and the first mismatch returns false, so the
	 * superclass attributes are compared only when all of this class's fields match.
	 */
	protected boolean attributesEquals( final PromotionCDO_gen o,
			boolean strict )
	{
		if ( !CompareHelper.strictOrLooseEquals( m_amount, o.m_amount,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_amountIncludesTaxes,
				o.m_amountIncludesTaxes, strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_applicableCustomer,
				o.m_applicableCustomer, strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_applicableSalesChannel,
				o.m_applicableSalesChannel, strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_applicableTags,
				o.m_applicableTags, strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_discount, o.m_discount,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_freeCategory, o.m_freeCategory,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_freeResource, o.m_freeResource,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_numberOfVisits, o.m_numberOfVisits,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_oldPrice, o.m_oldPrice,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_quantity, o.m_quantity,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_requiredAmount, o.m_requiredAmount,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_requiredDate, o.m_requiredDate,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_requiredDuration, o.m_requiredDuration,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_requiredQuantity, o.m_requiredQuantity,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_targetCategory, o.m_targetCategory,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_targetResource, o.m_targetResource,
				strict ) )
		{
			return false;
		}
		if ( !CompareHelper.strictOrLooseEquals( m_targetVariants, o.m_targetVariants,
				strict ) )
		{
			return false;
		}

		return super.attributesEquals( o, strict );
	}

	public void setAmount( final Money value )
	{
		// Passes the property name, the current value and the new value together with a lambda
		// that assigns the field. The field changes only when checkAndSetChangedValue invokes that
		// lambda, and the other setters follow the same pattern.
		checkAndSetChangedValue( PROPERTY_AMOUNT, m_amount, value,
				( newValue ) -> {
					m_amount = newValue;
				} );
	}

	/**
	 * The amount of the product.
	 */
	public Money getAmount()
	{
		return m_amount;
	}

	public void setAmountIncludesTaxes( final Boolean value )
	{
		checkAndSetChangedValue( PROPERTY_AMOUNTINCLUDESTAXES, m_amountIncludesTaxes, value,
				( newValue ) -> {
					m_amountIncludesTaxes = newValue;
				} );
	}

	/**
	 * Are the taxes included or not in the amount?
	 */
	public Boolean getAmountIncludesTaxes()
	{
		return m_amountIncludesTaxes;
	}

	/**
	 * Returns the live list rather than a copy, so changes made by the caller go straight into
	 * this object.
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getApplicableCustomer()
	{
		return m_applicableCustomer;
	}

	public DataList<PDORef<SalesChannel>> getApplicableSalesChannel()
	{
		return m_applicableSalesChannel;
	}

	public DataList<PDORef<? extends AbstractCategory>> getApplicableTags()
	{
		return m_applicableTags;
	}

	public void setDiscount( final FixedPoint6 value )
	{
		checkAndSetChangedValue( PROPERTY_DISCOUNT, m_discount, value,
				( newValue ) -> {
					m_discount = newValue;
				} );
	}

	/**
	 * Returns the stored FixedPoint6 as is, or null when no discount was set.
	 */
	public FixedPoint6 getDiscount()
	{
		return m_discount;
	}

	public void setFreeCategory( final PDORef<? extends AbstractCategory> value )
	{
		checkAndSetChangedValue( PROPERTY_FREECATEGORY, m_freeCategory, value,
				( newValue ) -> {
					m_freeCategory = newValue;
				} );
	}

	/**
	 * Returns the stored reference, which is null when no free category was given.
	 */
	public PDORef<? extends AbstractCategory> getFreeCategory()
	{
		return m_freeCategory;
	}

	public void setFreeResource( final PDORef<? extends Resource> value )
	{
		checkAndSetChangedValue( PROPERTY_FREERESOURCE, m_freeResource, value,
				( newValue ) -> {
					m_freeResource = newValue;
				} );
	}

	/**
	 * Specify the promotion free product.
	 */
	public PDORef<? extends Resource> getFreeResource()
	{
		return m_freeResource;
	}

	public void setNumberOfVisits( final Long value )
	{
		checkAndSetChangedValue( PROPERTY_NUMBEROFVISITS, m_numberOfVisits, value,
				( newValue ) -> {
					m_numberOfVisits = newValue;
				} );
	}

	/**
	 * Specify the number of visits of the balance.
	 */
	public Long getNumberOfVisits()
	{
		return m_numberOfVisits;
	}

	public void setOldPrice( final Money value )
	{
		checkAndSetChangedValue( PROPERTY_OLDPRICE, m_oldPrice, value,
				( newValue ) -> {
					m_oldPrice = newValue;
				} );
	}

	/**
	 * Specify the price before applying discounts.
	 */
	public Money getOldPrice()
	{
		return m_oldPrice;
	}

	public void setQuantity( final Quantity<?> value )
	{
		checkAndSetChangedValue( PROPERTY_QUANTITY, m_quantity, value,
				( newValue ) -> {
					m_quantity = newValue;
				} );
	}

	/**
	 * Returns the shared Quantity object; the clone constructor does not copy it.
	 */
	public Quantity<?> getQuantity()
	{
		return m_quantity;
	}

	public void setRequiredAmount( final Money value )
	{
		checkAndSetChangedValue( PROPERTY_REQUIREDAMOUNT, m_requiredAmount, value,
				( newValue ) -> {
					m_requiredAmount = newValue;
				} );
	}

	/**
	 * Returns null when no required amount was set, and that property is then left out of NFON
	 * output.
	 */
	public Money getRequiredAmount()
	{
		return m_requiredAmount;
	}

	public void setRequiredDate( final DateTime value )
	{
		checkAndSetChangedValue( PROPERTY_REQUIREDDATE, m_requiredDate, value,
				( newValue ) -> {
					m_requiredDate = newValue;
				} );
	}

	/**
	 * Promotion is applied only on specific period.
	 */
	public DateTime getRequiredDate()
	{
		return m_requiredDate;
	}

	public void setRequiredDuration( final Quantity<?> value )
	{
		checkAndSetChangedValue( PROPERTY_REQUIREDDURATION, m_requiredDuration, value,
				( newValue ) -> {
					m_requiredDuration = newValue;
				} );
	}

	public Quantity<?> getRequiredDuration()
	{
		return m_requiredDuration;
	}

	public void setRequiredQuantity( final Quantity<?> value )
	{
		checkAndSetChangedValue( PROPERTY_REQUIREDQUANTITY, m_requiredQuantity, value,
				( newValue ) -> {
					m_requiredQuantity = newValue;
				} );
	}

	public Quantity<?> getRequiredQuantity()
	{
		return m_requiredQuantity;
	}

	public void setTargetCategory( final PDORef<? extends AbstractCategory> value )
	{
		checkAndSetChangedValue( PROPERTY_TARGETCATEGORY, m_targetCategory, value,
				( newValue ) -> {
					m_targetCategory = newValue;
				} );
	}

	public PDORef<? extends AbstractCategory> getTargetCategory()
	{
		return m_targetCategory;
	}

	public void setTargetResource( final PDORef<? extends Resource> value )
	{
		checkAndSetChangedValue( PROPERTY_TARGETRESOURCE, m_targetResource, value,
				( newValue ) -> {
					m_targetResource = newValue;
				} );
	}

	public PDORef<? extends Resource> getTargetResource()
	{
		return m_targetResource;
	}

	/**
	 * Like the other list getters, this exposes the list that serializeToNFON always writes.
	 */
	public DataList<PDORef<? extends Resource>> getTargetVariants()
	{
		return m_targetVariants;
	}

	/**
	 * Passes the observing state on to the observable properties.
 	 */
	@Override
	protected void observingChanged( final boolean isNowObiserving )
	{
		// Only the four lists and requiredDate are passed on here, the same fields that the clone
		// constructor copies with cloneCopy; the superclass is notified last.
		checkForObserving( isNowObiserving, PROPERTY_APPLICABLECUSTOMER, m_applicableCustomer );
		checkForObserving( isNowObiserving, PROPERTY_APPLICABLESALESCHANNEL, m_applicableSalesChannel );
		checkForObserving( isNowObiserving, PROPERTY_APPLICABLETAGS, m_applicableTags );
		checkForObserving( isNowObiserving, PROPERTY_REQUIREDDATE, m_requiredDate );
		checkForObserving( isNowObiserving, PROPERTY_TARGETVARIANTS, m_targetVariants );
		super.observingChanged( isNowObiserving );
	}

	/**
	 * Persists the object; fails unless overridden.
 	 */
	protected Promise<PromotionCDO, CDOCommandError> cmdPersistImpl()
	{
		// Returns a failed promise carrying a CDOCommandError, so persisting succeeds only in a
		// subclass that overrides this.
		return Promise.failure( new CDOCommandError( "not implemented yet" ) );
	}

	/**
	 * Persists the object.
 	 */
	public Promise<PromotionCDO, CDOCommandError> cmdPersist()
	{
		// Delegates to cmdPersistImpl, so overriding the implementation changes this public entry
		// point without touching it.
		return cmdPersistImpl();
	}

	/**
	 * Serializes the set attributes; the list attributes are always
	 * serialized.
	 * 
	 * @param serializer NFONSerializerAPI for this cdo
	 * @exception IOException Exception thrown by passing on calls
	 *                to the serializer instance.
	 */
	@Override
	protected void serializeToNFON( final NFONSerializerAPI serializer )
			throws IOException
	{
		// Scalar properties are written only when non-null. The three applicable lists and
		// targetVariants are written unconditionally, because the constructors guarantee they
		// exist, and superclass properties come after this class's own.
		if ( m_amount != null )
		{
			serializer.serializeValue( PROPERTY_AMOUNT, m_amount );
		}
		if ( m_amountIncludesTaxes != null )
		{
			serializer.serializeValue( PROPERTY_AMOUNTINCLUDESTAXES, m_amountIncludesTaxes );
		}
		{
			serializer.serializeValue( PROPERTY_APPLICABLECUSTOMER, m_applicableCustomer );
		}
		{
			serializer.serializeValue( PROPERTY_APPLICABLESALESCHANNEL, m_applicableSalesChannel );
		}
		{
			serializer.serializeValue( PROPERTY_APPLICABLETAGS, m_applicableTags );
		}
		if ( m_discount != null )
		{
			serializer.serializeValue( PROPERTY_DISCOUNT, m_discount );
		}
		if ( m_freeCategory != null )
		{
			serializer.serializeValue( PROPERTY_FREECATEGORY, m_freeCategory );
		}
		if ( m_freeResource != null )
		{
			serializer.serializeValue( PROPERTY_FREERESOURCE, m_freeResource );
		}
		if ( m_numberOfVisits != null )
		{
			serializer.serializeValue( PROPERTY_NUMBEROFVISITS, m_numberOfVisits );
		}
		if ( m_oldPrice != null )
		{
			serializer.serializeValue( PROPERTY_OLDPRICE, m_oldPrice );
		}
		if ( m_quantity != null )
		{
			serializer.serializeValue( PROPERTY_QUANTITY, m_quantity );
		}
		if ( m_requiredAmount != null )
		{
			serializer.serializeValue( PROPERTY_REQUIREDAMOUNT, m_requiredAmount );
		}
		if ( m_requiredDate != null )
		{
			serializer.serializeValue( PROPERTY_REQUIREDDATE, m_requiredDate );
		}
		if ( m_requiredDuration != null )
		{
			serializer.serializeValue( PROPERTY_REQUIREDDURATION, m_requiredDuration );
		}
		if ( m_requiredQuantity != null )
		{
			serializer.serializeValue( PROPERTY_REQUIREDQUANTITY, m_requiredQuantity );
		}
		if ( m_targetCategory != null )
		{
			serializer.serializeValue( PROPERTY_TARGETCATEGORY, m_targetCategory );
		}
		if ( m_targetResource != null )
		{
			serializer.serializeValue( PROPERTY_TARGETRESOURCE, m_targetResource );
		}
		{
			serializer.serializeValue( PROPERTY_TARGETVARIANTS, m_targetVariants );
		}

		// The superclass writes its properties after all of this class's, which fixes the order of
		// the NFON output.
		super.serializeToNFON( serializer );

	}

	/**
	 * Hook to initialize member variables with default values.
	 */
	private final void _setupPropertyDefaults()
	{
		// do nothing by default
	}

}
