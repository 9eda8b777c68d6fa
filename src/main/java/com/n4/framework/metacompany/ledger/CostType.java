/*
 * Abstract persistable ledger cost type holding a balance, description, name, number and a
 * read-only use-as-tag counter. Instances are built empty, from a name, from a value map that is
 * consumed key by key, or by copying a prototype. Public setters exist only for balance,
 * description and name, each guarded by checkImmutable and routed through checkAndSetChangedValue.
 * Equality, NFON output and the tagging URI are derived from the same fields, while display info
 * and display objects come from named JSONTransformator transforms.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.common.HasMCLocations;
import com.n4.framework.metacompany.common.Tagger;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Base class of the ledger cost types.
 */
public abstract class CostType extends PersistableDataObject
	implements Tagger, HasMCLocations, SupportsNFON
{

	private static final long serialVersionUID = 201706221755235893L;
	
	/**
	 * Property keys shared by the map constructor, checkProperty and checkAndSetChangedValue;
	 * serializeToNFON writes the same names as literals, so a rename has to touch both places.
	 */
	protected static final String PROPERTY_BALANCE = "balance";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_NR = "nr";
	protected static final String PROPERTY_USEDASTAGCOUNT = "usedAsTagCount";
	
	// Property defaults
	private final void _setupPropertyDefaults()
	{
		// The counter starts at 0 rather than null, so getUsedAsTagCount on a new object returns
		// 0.
		m_usedAsTagCount = Long.valueOf(0);
	}
	
	// Constructors
	public CostType()
	{
		// Force property defaults
		_setupPropertyDefaults();
	}
	
	public CostType(String name)
	{
		// Force property defaults
		_setupPropertyDefaults();
		
		// A null name leaves m_name null instead of passing it to checkProperty.
		if (name != null)
		{
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}
	
	protected CostType(CostType proto, int copyMode)
	{
		super (proto, copyMode);
		// Fields are copied by reference, so the copy and the prototype share the same Money
		// instance.
		m_balance = proto.m_balance;
		m_description = proto.m_description;
		m_name = proto.m_name;
		m_nr = proto.m_nr;
		m_usedAsTagCount = proto.m_usedAsTagCount;
	}
	
	@SuppressWarnings("unchecked")
	public CostType(Map<String, Object> valueMap)
	{
		super(valueMap);
		// An empty map yields the same state as the no-arg constructor; otherwise each known key
		// is removed as it is read, so code running after this constructor sees only the keys not
		// consumed here.
		if (valueMap.isEmpty())
		{
			// Force property defaults
			_setupPropertyDefaults();
			return;
		}
		// Settable properties
		Object boxed;
		boxed = valueMap.remove(PROPERTY_BALANCE);
		if (boxed != null)
		{
			// Values are cast directly; a map value of another type throws ClassCastException.
			m_balance = checkProperty(PROPERTY_BALANCE, null, (Money)boxed);
		}
		boxed = valueMap.remove(PROPERTY_DESCRIPTION);
		if (boxed != null)
		{
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)boxed);
		}
		boxed = valueMap.remove(PROPERTY_NAME);
		if (boxed != null)
		{
			m_name = checkProperty(PROPERTY_NAME, null, (String)boxed);
		}
		boxed = valueMap.remove(PROPERTY_NR);
		if (boxed != null)
		{
			m_nr = checkProperty(PROPERTY_NR, null, (Long)boxed);
		}
		// Only usedAsTagCount falls back to a default when its key is absent; the other properties
		// stay null.
		boxed = valueMap.remove(PROPERTY_USEDASTAGCOUNT);
		if (boxed != null)
		{
			m_usedAsTagCount = checkProperty(PROPERTY_USEDASTAGCOUNT, null, (Long)boxed);
		}
		else
		{
			// Set default
			m_usedAsTagCount = Long.valueOf(0);
		}
	}
	
	// Standard Object equality
	@Override
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		// Any subclass instance passes this check, and the field-by-field comparison decides.
		if (obj == null || !(obj instanceof CostType))
	    {
			return false;
	    }
		return attributesEquals((CostType)obj, true);
	}

	@SuppressWarnings("unchecked")
	protected boolean attributesEquals(CostType proto, boolean strict)
	{
		// Compares in fixed order and returns at the first mismatch, ending with the base class
		// fields; strict selects the CompareHelper mode.
		if (!CompareHelper.strictOrLooseEquals(m_balance, proto.m_balance, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_description, proto.m_description, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_name, proto.m_name, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_nr, proto.m_nr, strict))
	    {
	      return false;
	    }
		if (!CompareHelper.strictOrLooseEquals(m_usedAsTagCount, proto.m_usedAsTagCount, strict))
	    {
	      return false;
	    }
		return super.attributesEquals(proto, strict);
	}
	
	// Property setters and getters
	public void setBalance(Money balance)
	{
		checkImmutable();
		// The lambda parameter shadows the field name, so this. is needed for the assignment to
		// reach the field.
		checkAndSetChangedValue(PROPERTY_BALANCE, m_balance, balance, (m_balance) -> {
			this.m_balance = m_balance;			
		});
	}
	
	public Money getBalance()
	{
		return m_balance;
	}
	
	public void setDescription(String description)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, (m_description) -> {
			this.m_description = m_description;			
		});
	}
	
	public String getDescription()
	{
		return m_description;
	}
	
	public void setName(String name)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (m_name) -> {
			this.m_name = m_name;			
		});
	}
	
	public String getName()
	{
		return m_name;
	}
	
	/**
	 * nr has no setter; like usedAsTagCount it is set only from the value map or a prototype.
	 */
	public Long getNr()
	{
		return m_nr;
	}
	
	@Override
	public Long getUsedAsTagCount()
	{
		return m_usedAsTagCount;
	}
	
	// Implementation of abstract base class methods
	//
	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Built by the transform registered under this name, with this object as input.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CostType##DisplayInfo", this, true, null);
	}
	
	@Override
	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.ledger.CostType##DisplayObject", this, true, null);
	}

	// Inherited (covariant) methods
	//
	@SuppressWarnings("unchecked")
	@Override
	public PDORef<? extends CostType> getDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(CostTypeDORef.class, copyDisplayInfo);
	}
	
	// Type specific covariant version
	//
	public CostTypeDORef getCostTypeDOReference(boolean copyDisplayInfo)
	{
		// The cast relies on _getDOReference having been given CostTypeDORef.class.
		com.n4.framework.model.PDORef<CostType> ref = 
				(CostTypeDORef)_getDOReference(CostTypeDORef.class, copyDisplayInfo);
		return (CostTypeDORef)ref;
	}
	
	// Tagger interface
	@Override
	public N4URI getTargetURI()
	{
		// Uses this object's space organization and ID, whereas the static getN4URI uses the
		// current organization context and has no ID segment.
		return new N4URI(SpaceType.ORGANIZATION, 
				this.getSpaceOrg(), "ledger_cost_type", this.getID());
	}

	public static String getN4URI()
	{
		final StringBuilder sb = new StringBuilder( "n4://organization:" );
		sb.append( N4Environment.getCurrentOrganizationContext() );
		sb.append("/ledger_cost_type");
		return sb.toString();
	}
	
	/**
	 * Serializes the properties to NFON.
	 */
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
	{
		// Each field is read once into a local and written only when non-null, so unset properties
		// are left out of the output.
		final com.n4.framework.model.common.Money _balance = m_balance;
		if(_balance != null){
			serializer.<com.n4.framework.model.common.Money> serializeValue("balance", _balance);
		}

		final String _description = m_description;
		if(_description != null){
			serializer.<String> serializeValue("description", _description);
		}

		final String _name = m_name;
		if(_name != null){
			serializer.<String> serializeValue("name", _name);
		}

		final Long _nr = m_nr;
		if(_nr != null){
			serializer.<Long> serializeValue("nr", _nr);
		}

		// The read-only property usedAsTagCount is not serialized

		super.serializeToNFON(serializer);
	}

	// human readable printer support
	
	@Override
	protected String getTypeShortName() {
		// Same segment name as in the URIs built above.
		return "ledger_cost_type";
	}

	// Property members
	@NFON_READ
	private Money m_balance;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private Long m_nr;
	/**
	 * Read-only counter: loaded from the value map or copied from a prototype, but never written
	 * by serializeToNFON.
	 */
	@NFON_READ
	private Long m_usedAsTagCount;

	
}
