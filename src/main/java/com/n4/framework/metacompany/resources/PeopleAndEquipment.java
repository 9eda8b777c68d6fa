/*
 * Models an entry that pairs a quantity with a resource reference, plus an optional duration,
 * component, companion reference and a flag for whether it is included in the price per unit.
 * Instances come from the no-argument and argument constructors, from a property map, or from
 * cloning. The argument and map constructors skip null values, and the flag falls back to a
 * platform default. Setters route every change through checkAndSetChangedValue. Equality and NFON
 * output walk the six fields in one fixed order before handing over to the superclass. Four
 * factory methods wrap feature and option edits as queueable commands.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PeopleAndEquipment extends IdentifiableDataObject implements SupportsNFON
{
	static private final long 															serialVersionUID = 20181204122712520l;

	/**
	 * These names are the keys read by the map constructor and the property names passed to
	 * checkProperty and checkAndSetChangedValue. They are also the field names written by
	 * serializeToNFON, so renaming one changes all of these uses at once.
	 */
	protected final static String														PROPERTY_COMPANIONREFERENCE = "companionReference";
	protected final static String														PROPERTY_COMPONENT = "component";
	protected final static String														PROPERTY_DURATION = "duration";
	protected final static String														PROPERTY_INCLUDEDINPRICEPERUNIT = "includedInPricePerUnit";
	protected final static String														PROPERTY_QUANTITY = "quantity";
	protected final static String														PROPERTY_RESOURCE = "resource";

	/**
	 * Per-class default table, filled once by the static block below. Its only entry maps the
	 * includedInPricePerUnit property name to Boolean.TRUE.
	 */
	private final static Map<String,Object> 											s_platformDefaultValues = new HashMap<String,Object>();
	
	static
	{
		s_platformDefaultValues.put(PROPERTY_INCLUDEDINPRICEPERUNIT, Boolean.TRUE);
	}

	
	/**
	 * A null field means no value was given; serializeToNFON omits null fields, so such a field is
	 * absent from the output.
	 */
	@NFON_READ
	private Boolean 																	m_includedInPricePerUnit;

	@NFON_READ
	private Quantity<?> 																m_quantity;

	@NFON_READ
	private AbstractResourceRef 														m_resource;	

	@NFON_READ
	private IDORef<QuantityBasedResource,Component> 									m_component;	

	@NFON_READ
	private IDORef<? extends Resource,PeopleAndEquipment>								m_companionReference;

	@NFON_READ
	private AbstractTimeSpan 															m_duration;	
	
	/**
	 * Called by the no-argument and argument constructors, and by the map constructor when the map
	 * is empty. Every such instance therefore starts with the flag from
	 * _getPlatformDefaultAndUpdateState rather than null.
	 */
	private final void _setupPropertyDefaults()
	{
		
		m_includedInPricePerUnit = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDEDINPRICEPERUNIT);
		
	}
	
	public PeopleAndEquipment()
	{
		_setupPropertyDefaults();
	}

	/**
	 * Defaults run first, so an explicit includedInPricePerUnit replaces the default while a null
	 * argument keeps it. A null quantity or resource leaves that field null.
	 */
	public PeopleAndEquipment
		(
		Boolean 																		includedInPricePerUnit,
		Quantity<?> 																	quantity,
		AbstractResourceRef 															resource
		)
	{
		_setupPropertyDefaults();
		
		if ( includedInPricePerUnit != null )
		{
			// checkProperty receives the default already stored in the field as the old value, not
			// null.
			m_includedInPricePerUnit = checkProperty(PROPERTY_INCLUDEDINPRICEPERUNIT,m_includedInPricePerUnit, includedInPricePerUnit);
		}
		
		if ( quantity != null )
		{
			m_quantity = checkProperty(PROPERTY_QUANTITY,m_quantity, quantity);
		}
		
		if ( resource != null )
		{
			m_resource = checkProperty(PROPERTY_RESOURCE,m_resource, resource);
		}
		
	}

	/**
	 * Same as the three-argument form, with includedInPricePerUnit left at its platform default.
	 */
	public PeopleAndEquipment
		(
		Quantity<?> 																	quantity,
		AbstractResourceRef 															resource
		)
	{
		_setupPropertyDefaults();
		
		if ( quantity != null )
		{
			m_quantity = checkProperty(PROPERTY_QUANTITY,m_quantity, quantity);
		}
		
		if ( resource != null )
		{
			m_resource = checkProperty(PROPERTY_RESOURCE,m_resource, resource);
		}
		
	}
	
	/**
	* Copy constructor
	**/
	protected PeopleAndEquipment(PeopleAndEquipment original, int level)
	{
		// The superclass copies its own state at the same clone level before any field here is
		// filled.
		super(original, level);	

		// Companion reference, component, flag and quantity are shared by reference with the
		// original. Only duration and resource pass through cloneCopy with the level.
		m_companionReference = original.m_companionReference;
			
		m_component = original.m_component;
			
		// checkProperty gets null as the old value because the new instance has no prior duration.
		m_duration = checkProperty(PROPERTY_DURATION, null, cloneCopy(original.m_duration, level));
			
		m_includedInPricePerUnit = original.m_includedInPricePerUnit;
			
		m_quantity = original.m_quantity;
			
		m_resource = checkProperty(PROPERTY_RESOURCE, null, cloneCopy(original.m_resource, level));
	}
	
	/**
	 * Clone hook that routes to the copy constructor, so cloning yields a PeopleAndEquipment
	 * rather than a superclass instance.
	 */
	@Override
	protected N4Object	_createClone(int level)
	{
		return new PeopleAndEquipment(this, level);
	}
	
	/**
	 * Builds the object from a property map and consumes it. Each of the six keys is removed, so
	 * the caller's map no longer holds them afterwards. super(collection) runs before any key is
	 * removed here.
	 */
	public PeopleAndEquipment(Map<String, Object> collection)
	{
		super(collection);
			
		// An empty map gives the same state as the no-argument constructor, default flag included.
		if ( collection.isEmpty() )
		{
			_setupPropertyDefaults();
			
			return;
		}
		
		Object valueCompanionReference = collection.remove(PROPERTY_COMPANIONREFERENCE);

		if ( valueCompanionReference != null )
		{
			// The casts check only the raw type, so a value that is not an IDORef throws
			// ClassCastException here; the same holds for each later cast.
			m_companionReference = checkProperty(PROPERTY_COMPANIONREFERENCE,m_companionReference, (IDORef<? extends Resource,PeopleAndEquipment>)valueCompanionReference);
		}
				
		Object valueComponent = collection.remove(PROPERTY_COMPONENT);

		if ( valueComponent != null )
		{
			m_component = checkProperty(PROPERTY_COMPONENT,m_component, (IDORef<QuantityBasedResource, Component>)valueComponent);
		}
				
		Object valueDuration = collection.remove(PROPERTY_DURATION);

		if ( valueDuration != null )
		{
			m_duration = checkProperty(PROPERTY_DURATION,m_duration, (AbstractTimeSpan)valueDuration);
		}
				
		Object valueIncludedInPricePerUnit = collection.remove(PROPERTY_INCLUDEDINPRICEPERUNIT);

		if ( valueIncludedInPricePerUnit != null )
		{
			m_includedInPricePerUnit = checkProperty(PROPERTY_INCLUDEDINPRICEPERUNIT,m_includedInPricePerUnit, (Boolean)valueIncludedInPricePerUnit);
		}
		else
		{
			// Unlike the other five fields, a missing or null flag falls back to the platform
			// default. For example, a map holding only quantity yields that quantity and the
			// default flag.
			m_includedInPricePerUnit = (Boolean) _getPlatformDefaultAndUpdateState(PROPERTY_INCLUDEDINPRICEPERUNIT);
		}
		
		Object valueQuantity = collection.remove(PROPERTY_QUANTITY);

		if ( valueQuantity != null )
		{
			m_quantity = checkProperty(PROPERTY_QUANTITY,m_quantity, (Quantity<?>)valueQuantity);
		}
		
		Object valueResource = collection.remove(PROPERTY_RESOURCE);

		if ( valueResource != null )
		{
			m_resource = checkProperty(PROPERTY_RESOURCE,m_resource, (AbstractResourceRef)valueResource);
		}
		
	}
	
	/**
	 * Identity returns true at once; null or a non-PeopleAndEquipment argument is unequal. A
	 * subclass instance passes the instanceof test and is compared on these fields.
	 */
	@Override
	public boolean strictEquals(final Object that)
	{
		if ( this == that )
		{
			return true;
		}
		
		if ( that == null ||  !(that instanceof PeopleAndEquipment) )
		{
			return false;
		}

		return attributesEquals((PeopleAndEquipment) that,true);
	}
	
	/**
	 * Compares the six fields in key order and returns false at the first mismatch; the superclass
	 * is consulted only if all six match. strict picks CompareHelper's strict or loose comparison
	 * for every field.
	 */
	protected boolean attributesEquals(PeopleAndEquipment that, boolean strict)
	{
		if ( !CompareHelper.strictOrLooseEquals(this.m_companionReference, that.m_companionReference,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_component, that.m_component,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_duration, that.m_duration,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_includedInPricePerUnit, that.m_includedInPricePerUnit,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_quantity, that.m_quantity,strict) )
		{
			return false;
		}
		
		if ( !CompareHelper.strictOrLooseEquals(this.m_resource, that.m_resource,strict) )
		{
			return false;
		}
		
		return super.attributesEquals(that,strict);
	}
	

	/**
	 * There is no setter for this field, and it is private. It is set only by the map constructor
	 * or copied by the copy constructor.
	 */
	public IDORef<? extends Resource,PeopleAndEquipment> getCompanionReference()
	{
		return m_companionReference;
	}
	
	/**
	 * checkImmutable runs before anything else. The field is written only inside the lambda, so
	 * checkAndSetChangedValue decides whether the new component is stored.
	 */
	public void setComponent(IDORef<QuantityBasedResource,Component> component)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_COMPONENT, m_component, component, 
			(IDORef<QuantityBasedResource,Component> changeValue)
			->
			{
				this.m_component = changeValue;
			}
		);
	}
	
	public IDORef<QuantityBasedResource,Component> getComponent()
	{
		return m_component;
	}
	
	/**
	 * Same pattern as setComponent, applied to the duration.
	 */
	public void setDuration(AbstractTimeSpan duration)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_DURATION, m_duration, duration, 
			(AbstractTimeSpan changeValue)
			->
			{
				this.m_duration = changeValue;
			}
		);
	}
	
	public AbstractTimeSpan getDuration()
	{
		return m_duration;
	}
	
	/**
	 * Passing null goes through the same change path; unlike the constructors, it does not restore
	 * the platform default.
	 */
	public void setIncludedInPricePerUnit(Boolean includedInPricePerUnit)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_INCLUDEDINPRICEPERUNIT, m_includedInPricePerUnit, includedInPricePerUnit, 
			(Boolean changeValue)
			->
			{
				this.m_includedInPricePerUnit = changeValue;
			}
		);
	}
	
	public Boolean getIncludedInPricePerUnit()
	{
		return m_includedInPricePerUnit;
	}
	
	public void setQuantity(Quantity<?> quantity)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, 
			(Quantity<?> changeValue)
			->
			{
				this.m_quantity = changeValue;
			}
		);
	}
	
	public Quantity<?> getQuantity()
	{
		return m_quantity;
	}
	
	public void setResource(AbstractResourceRef resource)
	{
		checkImmutable();
		
		this.checkAndSetChangedValue(PROPERTY_RESOURCE, m_resource, resource, 
			(AbstractResourceRef changeValue)
			->
			{
				this.m_resource = changeValue;
			}
		);
	}
	
	public AbstractResourceRef getResource()
	{
		return m_resource;
	}
	
	
	/**
	 * Propagates the observing state to duration and resource, the two fields the copy constructor
	 * clones, before the superclass handles its own state.
	 */
	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_DURATION, m_duration);
		checkForObserving(observing, PROPERTY_RESOURCE, m_resource);

		super.observingChanged(observing);
	}

	
	/**
	 * Display info comes from a named JSON transformation over this object. The result is cast to
	 * DisplayInfo, so the transformation must return one.
	 */
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		return (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.PeopleAndEquipment##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject()
	{
		// Same approach as the display info, with its own transformation name and a cast to
		// DisplayObject.
		return (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.PeopleAndEquipment##DisplayObject", this, true, null);
	}
	
	/**
	 * Creates a command aimed at this object but does not run it. The list goes both into the
	 * named parameter map and into the single ApplyCommandParameter. PersistenceOperation.OTHER
	 * and the false flag are the same in all four command factories.
	 */
	public BatchableQueueableCommand<Void, Void> getAddFeaturesRequiringValuesToPeopleAndEquipmentCommand(DataList<FeatureRequiringValueWithConstraints> featuresRequiringValues)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("featuresRequiringValues", featuresRequiringValues);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddFeaturesRequiringValuesForPeopleAndEquipmentCommand", PersistenceOperation.OTHER, "addFeaturesRequiringValuesForPeopleAndEquipment", false, commandParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, featuresRequiringValues) });

		return command;
	}

	/**
	 * Removal counterpart that takes a list of strings rather than feature objects, under the same
	 * parameter key.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveFeaturesRequiringValuesForPeopleAndEquipmentCommand(DataList<String> featuresRequiringValues)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("featuresRequiringValues", featuresRequiringValues);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveFeaturesRequiringValuesFromPeopleAndEquipmentCommand", PersistenceOperation.OTHER, "removeFeaturesRequiringValuesForPeopleAndEquipment", false, commandParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, featuresRequiringValues) });

		return command;
	}

	/**
	 * Same construction as the feature commands, keyed as selectedOptions and carrying a list of
	 * resource references.
	 */
	public BatchableQueueableCommand<Void, Void> getAddSelectedOptionsForPeopleAndEquipmentCommand(DataList<ResourceRef> selectedOptions)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("selectedOptions", selectedOptions);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.AddSelectedOptionsForPeopleAndEquipmentCommand", PersistenceOperation.OTHER, "addSelectedOptionsForPeopleAndEquipment", false, commandParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, selectedOptions) });

		return command;
	}

	/**
	 * Removal counterpart for selected options; it takes strings under the same selectedOptions
	 * key.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveSelectedOptionsForPeopleAndEquipmentCommand(DataList<String> selectedOptions)
	{
		Map<String, Object> commandParameters = new HashMap<String, Object>();
		commandParameters.put("selectedOptions", selectedOptions);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.resources.commands.RemoveSelectedOptionsForPeopleAndEquipmentCommand", PersistenceOperation.OTHER, "removeSelectedOptionsForPeopleAndEquipment", false, commandParameters);

		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, selectedOptions) });

		return command;
	}
	
        
	/**
	 * Both reference getters ask _getDOReference for a PeopleAndEquipmentDORef. This one returns
	 * it under the generic IDORef type that the override requires.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public IDORef<? extends PersistableDataObject, PeopleAndEquipment> getDOReference(boolean reduced)
	{
		return (IDORef<? extends PersistableDataObject, PeopleAndEquipment>)_getDOReference(PeopleAndEquipmentDORef.class, reduced);
	}	
	

	/**
	 * Same lookup, typed as the concrete reference class for callers that need its narrowed
	 * getDisplayInfo.
	 */
	public PeopleAndEquipmentDORef getPeopleAndEquipmentDOReference(boolean reduced)
	{
		return (PeopleAndEquipmentDORef)_getDOReference(PeopleAndEquipmentDORef.class, reduced);
	}	
	
	
	/**
	 * Writes only non-null fields, in the same order as attributesEquals, then the superclass
	 * fields. For example, an object with only quantity and the default flag set emits
	 * includedInPricePerUnit, then quantity, then the superclass output.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void	serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
	
		
		if ( m_companionReference != null )
		{
			serializer.serializeValue(PROPERTY_COMPANIONREFERENCE, (IDORef<? extends Resource,PeopleAndEquipment>)m_companionReference);
		}
		
		if ( m_component != null )
		{
			serializer.serializeValue(PROPERTY_COMPONENT, m_component);
		}
		
		if ( m_duration != null )
		{
			serializer.serializeValue(PROPERTY_DURATION, m_duration);
		}
		
		if ( m_includedInPricePerUnit != null )
		{
			serializer.serializeValue(PROPERTY_INCLUDEDINPRICEPERUNIT, m_includedInPricePerUnit);
		}
		
		if ( m_quantity != null )
		{
			serializer.serializeValue(PROPERTY_QUANTITY, (Quantity<?>)m_quantity);
		}
		
		if ( m_resource != null )
		{
			serializer.serializeValue(PROPERTY_RESOURCE, m_resource);
		}
		
		
		
		super.serializeToNFON(serializer);

	
		
	}
	
	/**
	 * The type tag is written before any field, so it leads the serialized record.
	 */
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		serializer.serializeValue("@type", "n4.metacompany.resources.PeopleAndEquipment");
		
		serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName()
	{
		return "resources_peopleandequipment";
	}
	
}
