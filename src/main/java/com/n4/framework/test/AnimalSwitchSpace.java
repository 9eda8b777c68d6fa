/*
 * Abstract persistable object that adds one optional string, justSomeMember. The string is
 * threaded through the map constructor, the copy constructor, strict equality, the setter and NFON
 * writing. Each of these handles the string first and then defers to PersistableDataObject. The
 * type short name returned here is null.
 */
package com.n4.framework.test;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public abstract class AnimalSwitchSpace
		extends PersistableDataObject
		implements SupportsNFON
{
	private static final long serialVersionUID = 20170622175524477L;
	protected static final String PROPERTY_JUSTSOMEMEMBER = "justSomeMember";

	@NFON_READ
	private String m_justSomeMember;

	public AnimalSwitchSpace()
	{
		super();
	}

	protected AnimalSwitchSpace(AnimalSwitchSpace source, int cloneMode)
	{
		super(source, cloneMode);
		// Plain reference copy; a String needs no deep copy for any clone mode.
		this.m_justSomeMember = source.m_justSomeMember;
	}

	/**
	 * After the parent reads its entries, "justSomeMember" is removed from the caller's map. A
	 * non-String value throws ClassCastException.
	 */
	public AnimalSwitchSpace(Map<String, Object> props)
	{
		super(props);
		if(props.isEmpty()) {
			return;
		}
		Object propVal_justSomeMember = props.remove(PROPERTY_JUSTSOMEMEMBER);
		if(propVal_justSomeMember != null) {
			m_justSomeMember = checkProperty(PROPERTY_JUSTSOMEMEMBER, null, (String)propVal_justSomeMember);
		}
	}

	/**
	 * Any subclass instance passes the instanceof test, so two different concrete subclasses are
	 * compared on these attributes alone.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null ||
				!(o instanceof AnimalSwitchSpace)) {
			return false;
		}
		return attributesEquals((AnimalSwitchSpace) o, true);
	}

	/**
	 * The member is compared first, and super.attributesEquals is reached only when it matches.
	 */
	protected boolean attributesEquals(AnimalSwitchSpace o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_justSomeMember, o.m_justSomeMember, strict)) {
			return false;
		}
		return super.attributesEquals(o, strict);
	}
	
	/**
	 * Fails through checkImmutable before any change is recorded. The lambda performs the
	 * assignment once checkAndSetChangedValue accepts the new value.
	 */
	public void setJustSomeMember(String justSomeMember)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_JUSTSOMEMEMBER, m_justSomeMember, justSomeMember, (obj) -> m_justSomeMember = obj);
	}

	public String getJustSomeMember()
	{
		return m_justSomeMember;
	}

	protected String getTypeShortName() {
		return null;
	}

	protected void serializeToNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		String propVal;
		propVal = m_justSomeMember;
		// A null member is left out of the output.
		if(propVal != null) {
			nfonWriter.serializeValue(PROPERTY_JUSTSOMEMEMBER, propVal);
		}
		super.serializeToNFON(nfonWriter);
	}
}
