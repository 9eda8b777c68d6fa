/*
 * Holds a set of tax ID enum values and a set of tax references. The tax-ID set is a replaceable
 * property whose default comes from a per-class table filled once in a static block. The
 * tax-reference set is a final container that every constructor creates or adopts, and it changes
 * only through its getter. Cloning copies both sets with cloneCopy, both are registered for
 * observing, and serialization always writes the tax references but skips the tax IDs when null.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.NFON_READ;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class ManualTax extends SimpleDataObject implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175523506L;
	/**
	 * Maps property names to default providers; it is shared by all instances and filled once by
	 * the static initializer.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	@NFON_READ
	private DataEnumSet<TaxID> m_taxIDs;
	/** Container property; the reference is never replaced.<br>
	<br>
	Cannot be set to null.*/
	@NFON_READ
	private final DataSet<PDORef<Tax>> m_taxes;

	/** Property taxIDs */
	protected static final String PROPERTY_TAXIDS = "taxIDs";
	/** Property taxes */
	protected static final String PROPERTY_TAXES = "taxes";
	
	/* Platform default for taxIDs: a new empty set */
	static
	{
		// A Supplier is stored rather than a set, and each get() builds a new empty DataEnumSet,
		// so the table never holds a set instance itself.
		s_platformDefaultValues.put(PROPERTY_TAXIDS, new Supplier<DataEnumSet<TaxID>>()
		{
			@Override public DataEnumSet<TaxID> get()
			{
				return new DataEnumSet<>();
			}
		});
	}
	
	private final void _setupPropertyDefaults()
	{
		// Obtains the taxIDs default through _getPlatformDefaultAndUpdateState; the cast is
		// unchecked, so the registered default and this field's type must stay in step.
		m_taxIDs = (DataEnumSet<TaxID>)_getPlatformDefaultAndUpdateState(PROPERTY_TAXIDS);
	}
	
	public ManualTax()
	{
		super();
		_setupPropertyDefaults();
		// The final container starts empty.
		m_taxes = new DataSet<>();
	}
	
	
	protected ManualTax(ManualTax source, int deepCopyLevel)
	{
		super(source, deepCopyLevel);
		// Both sets are handed to N4Object.cloneCopy with deepCopyLevel instead of being assigned
		// directly from the source.
		m_taxIDs = checkProperty(PROPERTY_TAXIDS, null, N4Object.cloneCopy(source.m_taxIDs, deepCopyLevel));
		m_taxes = checkProperty(PROPERTY_TAXES, null, N4Object.cloneCopy(source.m_taxes, deepCopyLevel));
	}
	
	@Override protected N4Object _createClone(int deepCopyLevel) { return new ManualTax(this, deepCopyLevel); }
	
	public ManualTax(Map<String, Object> _namedArguments)
	{
		super(_namedArguments);
		// An empty map gives the same state as the no-argument constructor.
		if (_namedArguments.isEmpty())
		{
			_setupPropertyDefaults();
			m_taxes = new DataSet<>();
			return;
		}
		
		Object _taxIDs = _namedArguments.remove(PROPERTY_TAXIDS);
		if (_taxIDs != null)
		{
			m_taxIDs = checkProperty(PROPERTY_TAXIDS, null, (DataEnumSet<TaxID>)_taxIDs);
		}
		else
		{
			// A missing or null taxIDs entry falls back to the platform default instead of null,
			// matching the other constructors.
			m_taxIDs = (DataEnumSet<TaxID>)_getPlatformDefaultAndUpdateState(PROPERTY_TAXIDS);
		}
		
		Object _taxes = _namedArguments.remove(PROPERTY_TAXES);
		if (_taxes != null)
		{
			m_taxes = checkProperty(PROPERTY_TAXES, null, (DataSet<PDORef<Tax>>)_taxes);
		}
		else
		{
			// A missing or null taxes entry gets a new empty set, so the final container is never
			// null.
			m_taxes = new DataSet<>();
		}
	}
	
	/* Standard equality tests */
	@Override public boolean strictEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualTax)) return false;
		return attributesEquals((ManualTax)other, true);
	}
	
	@Override public boolean looseEquals(Object other)
	{
		if (this == other) return true;
		if (other == null || !(other instanceof ManualTax)) return false;
		return attributesEquals((ManualTax)other, false);
	}
	
	protected boolean attributesEquals(ManualTax other, boolean strictEvaluation)
	{
		if (!CompareHelper.strictOrLooseEquals(m_taxIDs, other.m_taxIDs, strictEvaluation)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_taxes, other.m_taxes, strictEvaluation)) return false;
		return super.attributesEquals(other, strictEvaluation);
	}
	
	public void setTaxIDs(DataEnumSet<TaxID> _taxIDs)
	{
		// Unlike taxes, the tax-ID set can be replaced as a whole; the field is written only
		// inside the lambda below.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TAXIDS, m_taxIDs, _taxIDs, v -> { m_taxIDs = v; });
	}
	public DataEnumSet<TaxID> getTaxIDs()
	{
		return m_taxIDs;
	}
	
	/** Container property; the reference is never replaced.<br>
	<br>
	Cannot be set to null.*/
	public DataSet<PDORef<Tax>> getTaxes()
	{
		return m_taxes;
	}
	
	/* Observing support */
	@Override protected void observingChanged(boolean _observingEnabled)
	{
		// Each set receives the observing switch under its own property name before the superclass
		// is notified.
		checkForObserving(_observingEnabled, PROPERTY_TAXIDS, m_taxIDs);
		checkForObserving(_observingEnabled, PROPERTY_TAXES, m_taxes);
		super.observingChanged(_observingEnabled);
	}
	
	/* Special serialization handling for NFON */
	@Override protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
	{
		/* Only include property if not null */
		if (m_taxIDs != null)
		{
			serializer.serializeValue(PROPERTY_TAXIDS, m_taxIDs);
		}
		/* The container is always present, so it is always serialized. */
		serializer.serializeValue(PROPERTY_TAXES, m_taxes);
		super.serializeToNFON(serializer);
	}
	
	@Override public void toNFON(NFONSerializerAPI serializer) throws IOException
	{
		// The tag is written before serializeToNFON, so it precedes every property.
		serializer.serializeValue("@type", "n4.metacompany.jobs.orders.ManualTax");
		serializeToNFON(serializer);
	}
}
