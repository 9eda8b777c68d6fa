/*
 * Settings object that holds a list of object handlers and supports cloning, strict and loose
 * equality, change observation and NFON reading and writing. Every constructor gives the handler
 * list a value; the no-argument and empty-map paths build a new list tied to this object. Equality
 * compares the list and then defers to the parent, observation changes are passed on to the list
 * before the parent, and serialization writes the list and then the parent fields after a "@type"
 * tag.
 */
package com.n4.framework.coreservices.graph.deployment;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class AppProperties extends SimpleDataObject implements SupportsNFON {

	/** Propertyname for attribute "objectHandlers". */
	protected static final String PROPERTY_OBJECTHANDLERS = "objectHandlers";

	/**
	 * Final, so the list object itself is fixed after construction; handlers are changed through
	 * the list that getObjectHandlers returns.
	 */
	@NFON_READ
	private final ContentDataList<ObjectHandler> m_objectHandlers;

	public AppProperties() {
		super();
		_setupPropertyDefaults();
		m_objectHandlers = new ContentDataList<ObjectHandler>(this);
	}
	
	/** Copy constructor. */
	protected AppProperties(AppProperties source, int deepCloneLevel) {
		super(source, deepCloneLevel);
		
		// The handler list is copied with the same deepCloneLevel that the parent constructor
		// received, so the parent fields and the list follow one cloning depth.
		m_objectHandlers = checkProperty(PROPERTY_OBJECTHANDLERS, null, N4Object.cloneCopy(source.m_objectHandlers, deepCloneLevel));

	}

	/** {@inheritDoc} */
	@Override
	protected N4Object _createClone(int deepCloneLevel) {
		return new AppProperties(this, deepCloneLevel);
	}


	/**
	 * Initialize from nfon object.
	 */
	public AppProperties(Map<String, Object> nfonObject) {
		super(nfonObject);
		// An empty map yields the same state as the no-argument constructor: defaults plus a fresh
		// empty handler list.
		if (nfonObject.isEmpty()) {
			_setupPropertyDefaults();
			m_objectHandlers = new ContentDataList<ObjectHandler>(this);
			return;
		}

		Object value;
		value = nfonObject.remove(PROPERTY_OBJECTHANDLERS);
		// When the key is present, the value read from NFON is cast to a ContentDataList after
		// checkProperty; when it is absent, a new empty list owned by this object is used.
		m_objectHandlers = value != null ? (ContentDataList<ObjectHandler>)checkProperty(PROPERTY_OBJECTHANDLERS, null, (DataList<ObjectHandler>)value) : new ContentDataList<ObjectHandler>(this);
		

	}

	private static final long serialVersionUID = 20170223154952418L;
	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj)
			return true;
		
		// Any object that is not an AppProperties, including null, compares unequal before any
		// attribute is checked.
		if (obj == null || obj instanceof AppProperties == false)
			return false;

		return attributesEquals((AppProperties)obj, true);
	}
	@Override
	public boolean looseEquals(Object obj) {
		if (this == obj)
			return true;
		
		if (obj == null || obj instanceof AppProperties == false)
			return false;

		return attributesEquals((AppProperties)obj, false);
	}


	/** Do a deep compare of all attributes. */
	protected boolean attributesEquals(AppProperties otherObj, boolean beStrict) {
		// The handler list is compared first; the parent attributes are compared only if the lists
		// match in the chosen strict or loose mode.
		if (!CompareHelper.strictOrLooseEquals(m_objectHandlers, otherObj.m_objectHandlers, beStrict))	{
			return false;
		}
		
		
		return super.attributesEquals(otherObj, beStrict);
	}


	/**
	 * Setup default values all property
	 */
	private void _setupPropertyDefaults()
	{

	}

	/**
	 * The list of object handlers.
	 * @return the objectHandlers
	 */
	public DataList<ObjectHandler> getObjectHandlers() {
		return m_objectHandlers;
	}

	@Override
	protected void observingChanged(boolean observerAdded) {
		// Passes the observer change on to the handler list before the parent handles it, so
		// changes inside the list are tracked together with this object.
		checkForObserving(observerAdded, PROPERTY_OBJECTHANDLERS, m_objectHandlers);
		super.observingChanged(observerAdded);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Unlike optional fields, the handler list is written without a null check and appears in
		// the output even when it is empty.
		serializer.serializeValue(PROPERTY_OBJECTHANDLERS, m_objectHandlers);
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag comes before every field, so a reader sees the type first.
		serializer.serializeValue("@type", "n4.coreservices.graph.deployment.AppProperties");
		serializeToNFON(serializer);
	}




}
