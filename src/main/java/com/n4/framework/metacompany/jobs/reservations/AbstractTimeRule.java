/*
 * An abstract base for time rules stored as SimpleDataObject values with NFON support. It adds no
 * properties, so each constructor and the serialization step pass straight to the base class.
 */
package com.n4.framework.metacompany.jobs.reservations;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public abstract  class AbstractTimeRule
	 extends 
	SimpleDataObject
	 implements SupportsNFON{
	private static final long serialVersionUID = 20170223154953528L;

	public  AbstractTimeRule() {
		super();
	}

	protected  AbstractTimeRule(AbstractTimeRule source, int expand) {
		super(source, expand);
	}

public  AbstractTimeRule(Map<String, Object> nvpairs)
	{
		super(nvpairs);
	}

	/**
	 * strictEquals and looseEquals differ only in the strict flag they pass to attributesEquals;
	 * the same instance gives true, and null or a non-AbstractTimeRule gives false.
	 */
	public boolean strictEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof AbstractTimeRule))
		{
			return false;
		}
		return attributesEquals((AbstractTimeRule) obj, true);
	}

	public boolean looseEquals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (obj == null || !(obj instanceof AbstractTimeRule))
		{
			return false;
		}
		return attributesEquals((AbstractTimeRule) obj, false);
	}

	protected boolean attributesEquals(AbstractTimeRule other, boolean strict)
	{
		return super.attributesEquals(other, strict);
		}

	@Override
protected void serializeToNFON(NFONSerializerAPI serializer)
			throws IOException {
		super.serializeToNFON(serializer);
	}

}
