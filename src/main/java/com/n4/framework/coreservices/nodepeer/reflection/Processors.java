/*
 * Wraps a list of Processor objects as a data object with a single processors property. The list
 * is final and owned by this object. Constructors create an empty list or take one from an
 * attribute map, clones copy it to a given depth, and callers edit it through getProcessors.
 * Equality, observation and NFON output each act on that one list before deferring to the
 * superclass.
 */
package com.n4.framework.coreservices.nodepeer.reflection;

import com.n4.framework.model.SupportsNFON;

/**
 * <DL>
 * <DT><CODE>n4.coreservices.nodepeer.reflection.Processors</CODE></DT>
 * </DL>
 *
 *
 */
public class Processors extends
		com.n4.framework.model.SimpleDataObject implements SupportsNFON
{

	/**
	 * Define known properties
	 */
	/**
	 Property "n4.coreservices.nodepeer.reflection.Processors:processors" */
	static protected final String PROPERTY_PROCESSORS = "processors";

	private static final long serialVersionUID = 20170223154952490L;

	/**
	 * Setup properties having platform defaults
	 */
	private final void _setupPropertyDefaults()
	{
	}

	public Processors()
	{
		_setupPropertyDefaults();
		m_processors  = new com.n4.framework.model.content.ContentDataList<>(this);
	}


	protected Processors(Processors instance,int depth) {
		super(instance, depth);
		// The list goes through cloneCopy with the caller's depth, then through checkProperty with
		// no previous value.
		this.m_processors = checkProperty(PROPERTY_PROCESSORS, null, com.n4.framework.model.N4Object.cloneCopy(instance.m_processors, depth));
	}

	@Override
	protected com.n4.framework.model.N4Object _createClone(int depth) {
		return new Processors(this,depth);
	}

	/**
	 * Removes the processors key from the caller's map. A missing or null value, or an empty map,
	 * leaves an empty owned list, so the property is not null after either branch.
	 */
	public Processors(java.util.Map<String,Object> attributes)
	{
		super(attributes);
		if (attributes.isEmpty())
		{
			// Fill in defaults
			_setupPropertyDefaults();
			m_processors  = new com.n4.framework.model.content.ContentDataList<>(this);
		}
		else
		{
			Object _obj;
			_obj = attributes.remove(PROPERTY_PROCESSORS);
			if (_obj != null) {
				// The entry must be a DataList, and the value that checkProperty returns must be a
				// ContentDataList; otherwise a cast throws ClassCastException.
				m_processors = (com.n4.framework.model.content.ContentDataList<Processor>)checkProperty(PROPERTY_PROCESSORS, null,(com.n4.framework.lang.DataList<Processor>)_obj);
			}
			else {
				m_processors = new com.n4.framework.model.content.ContentDataList<>(this);
			}
		}
	}

	@Override
	public boolean strictEquals( Object other )  {
		if (this == other) return true;
		if (other == null || !(other instanceof Processors) ) return false;
		return attributesEquals((Processors)other,true);
	}

	@Override
	public boolean looseEquals( Object other )  {
		if (this == other) return true;
		if (other == null || !(other instanceof Processors) ) return false;
		return attributesEquals((Processors)other,false);
	}

	protected boolean attributesEquals( Processors other, boolean strict )  {
		if ( !com.n4.framework.util.CompareHelper.strictOrLooseEquals( m_processors,other.m_processors,strict) ) return false;
		return super.attributesEquals(other,strict);
	}

	@com.n4.framework.NFON_READ
	private final com.n4.framework.model.content.ContentDataList<Processor> m_processors;

	/**
	 * Returns the stored list itself, so processors are added or removed through it.
	 */
	public com.n4.framework.lang.DataList<Processor> getProcessors()
	{
		return m_processors;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		checkForObserving(observing, PROPERTY_PROCESSORS, m_processors);
		super.observingChanged(observing);
	}

	@Override
	protected void serializeToNFON( NFONSerializerAPI output )  throws java.io.IOException {
		// Written without a null check, unlike the optional properties of Processor.
		output.serializeValue(PROPERTY_PROCESSORS, m_processors);
		super.serializeToNFON(output);
	}

	@Override
	public void toNFON( NFONSerializerAPI output )  throws java.io.IOException {
		output.serializeValue("@type", "n4.coreservices.nodepeer.reflection.Processors");
		// NFON output
		serializeToNFON(output);
	}

}
