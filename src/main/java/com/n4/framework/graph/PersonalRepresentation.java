/*
 * Graph object for a person's representation: the user it belongs to, a name, and two email lists,
 * all addresses and verified ones. Every property passes through the same stages (defaults in the
 * no-arg and empty-map constructors, extraction from an NFON map, cloneCopy in the clone
 * constructor, strict or loose equality, observing, NFON serialization), so a new property must be
 * added to each. Both lists are final and every constructor assigns them, using empty DataLists
 * when no value is given. Display info, display objects and DO references are derived through
 * JSONTransformator and PersonalRepresentationDORef.
 */
package com.n4.framework.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.User;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class PersonalRepresentation extends Representation implements SupportsNFON
{
	protected static final String PROPERTY_BELONGSTO                   	                		= "belongsTo";
	protected static final String PROPERTY_EMAILADDRESSES              	                   		= "emailAddresses";
	protected static final String PROPERTY_NAME                        	                   		= "name";
	protected static final String PROPERTY_VERIFIEDEMAILADDRESSES      	                   		= "verifiedEmailAddresses";

	private static final long serialVersionUID = 201706221755227803L;

	/**
	 * Empty hook, called before the lists are created in the no-arg and empty-map constructors.
	 */
	private final void _setupPropertyDefaults()
	{
	}

	public PersonalRepresentation()
	{
		_setupPropertyDefaults();
		// The lists are final, so every constructor must assign them; here they start empty.
		m_emailAddresses = new DataList<>();
		m_verifiedEmailAddresses = new DataList<>();
	}


	protected PersonalRepresentation(PersonalRepresentation src, int cloneMode)
	{
		super(src,cloneMode);

		// belongsTo is shared with the source, while the other properties are copied with
		// cloneCopy under the same cloneMode and then passed through checkProperty.
		m_belongsTo = src.m_belongsTo;
		m_emailAddresses = checkProperty(PROPERTY_EMAILADDRESSES,null,N4Object.cloneCopy(src.m_emailAddresses,cloneMode));
		m_name = checkProperty(PROPERTY_NAME,null,N4Object.cloneCopy(src.m_name,cloneMode));
		m_verifiedEmailAddresses = checkProperty(PROPERTY_VERIFIEDEMAILADDRESSES,null,N4Object.cloneCopy(src.m_verifiedEmailAddresses,cloneMode));

	}

	protected N4Object _createClone(int cloneMode)
	{
		// Builds the copy through the clone constructor with the given cloneMode.
		return new PersonalRepresentation(this,cloneMode);
	}

	public PersonalRepresentation(Map<String,Object> nfonJSON)
	{
		super(nfonJSON);
		// An empty map gets the same defaults as the no-arg constructor, since the final lists
		// still need values.
		if (nfonJSON.isEmpty())
		{
			_setupPropertyDefaults();
			m_emailAddresses = new DataList<>();
			m_verifiedEmailAddresses = new DataList<>();
			return;
		}
		Object       buffer_belongsTo = nfonJSON.remove(PROPERTY_BELONGSTO);
		if (buffer_belongsTo != null)
		{
			m_belongsTo = checkProperty(PROPERTY_BELONGSTO,null,(PDORef<User>)buffer_belongsTo);
		}

		// Each remove consumes its key. A missing list becomes an empty DataList, while a missing
		// name or belongsTo stays null.
		DataList<String> buffer_emailAddresses = (DataList<String>)nfonJSON.remove(PROPERTY_EMAILADDRESSES);
		m_emailAddresses = (buffer_emailAddresses != null) ? checkProperty(PROPERTY_EMAILADDRESSES,null,buffer_emailAddresses) : new DataList<>();
		Object       buffer_name      = nfonJSON.remove(PROPERTY_NAME);
		if (buffer_name != null)
		{
			m_name = checkProperty(PROPERTY_NAME,null,(Name)buffer_name);
		}

		DataList<String> buffer_verifiedEmailAddresses = (DataList<String>)nfonJSON.remove(PROPERTY_VERIFIEDEMAILADDRESSES);
		m_verifiedEmailAddresses = (buffer_verifiedEmailAddresses != null) ? checkProperty(PROPERTY_VERIFIEDEMAILADDRESSES,null,buffer_verifiedEmailAddresses) : new DataList<>();
	}

	public boolean strictEquals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null || !(obj instanceof PersonalRepresentation))
			return false;
		return attributesEquals((PersonalRepresentation)obj,true);
	}

	/**
	 * Order: belongsTo, emailAddresses, name, verifiedEmailAddresses, then the parent; the first
	 * mismatch returns false.
	 */
	protected boolean attributesEquals(PersonalRepresentation obj, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_belongsTo,obj.m_belongsTo,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_emailAddresses,obj.m_emailAddresses,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_name,obj.m_name,strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(m_verifiedEmailAddresses,obj.m_verifiedEmailAddresses,strict))
			return false;
		return super.attributesEquals(obj,strict);
	}

	@NFON_READ
	private PDORef<User> m_belongsTo
	;

	public void setBelongsTo(PDORef<User> _belongsTo)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BELONGSTO,m_belongsTo,_belongsTo,
			(PDORef<User> value) -> m_belongsTo = value
		);
	}
	public PDORef<User> getBelongsTo()
	{
		return m_belongsTo;
	}

	/**
	 * Final with no setter; change the contents through the list from getEmailAddresses.
	 */
	@NFON_READ
	private final DataList<String> m_emailAddresses
	;


	public DataList<String> getEmailAddresses()
	{
		return m_emailAddresses;
	}
	@NFON_READ
	private Name m_name
	;

	public void setName(Name _name)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME,m_name,_name,
			(Name value) -> m_name = value
		);
	}
	public Name getName()
	{
		return m_name;
	}
	@NFON_READ
	private final DataList<String> m_verifiedEmailAddresses
	;


	public DataList<String> getVerifiedEmailAddresses()
	{
		return m_verifiedEmailAddresses;
	}

	@Override
	protected void observingChanged(boolean observing)
	{
		// Both lists and the name are registered or unregistered for observation; belongsTo is not
		// passed.
		checkForObserving(observing,PROPERTY_EMAILADDRESSES,m_emailAddresses);
		checkForObserving(observing,PROPERTY_NAME,m_name);
		checkForObserving(observing,PROPERTY_VERIFIEDEMAILADDRESSES,m_verifiedEmailAddresses);
		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo()
	{
		// Built by the named transformation "…##DisplayInfo" applied to this object.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.graph.PersonalRepresentation##DisplayInfo",this,true,null);
	}

	public DisplayObject _createDisplayObject()
	{
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.graph.PersonalRepresentation##DisplayObject",this,true,null);
	}

	public PDORef<PersonalRepresentation> getDOReference(boolean copyDisplayInfo)
	{
		// Both methods ask for a PersonalRepresentationDORef; the second one casts to that
		// concrete type.
		return _getDOReference(PersonalRepresentationDORef.class,copyDisplayInfo);
	}

	public PersonalRepresentationDORef getPersonalRepresentationDOReference(boolean copyDisplayInfo)
	{
		return (PersonalRepresentationDORef)_getDOReference(PersonalRepresentationDORef.class,copyDisplayInfo);
	}

	public N4URI getTargetURI()
	{
		// Graph-space URI with the same "personal_representation" segment used by getN4URI and
		// getTypeShortName, plus this object's ID.
		return new N4URI(SpaceType.GRAPH,null,"personal_representation",getID());
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI s)
	throws IOException
	{
		// The lists are always written, even when empty; belongsTo and name are written only when
		// set.
		if (m_belongsTo != null)
			s.serializeValue(PROPERTY_BELONGSTO,m_belongsTo);
		s.serializeValue(PROPERTY_EMAILADDRESSES,m_emailAddresses);
		if (m_name != null)
			s.serializeValue(PROPERTY_NAME,m_name);
		s.serializeValue(PROPERTY_VERIFIEDEMAILADDRESSES,m_verifiedEmailAddresses);
		super.serializeToNFON(s);
	}
	@Override
	public void toNFON(NFONSerializerAPI s)
	throws IOException
	{
		// The "@type" tag is written before any property.
		s.serializeValue("@type","n4.graph.PersonalRepresentation");
		serializeToNFON(s);
	}

	public static String getN4URI()
	{
		return "n4://graph/personal_representation";
	}

	@Override
	protected String getTypeShortName()
	{
		return "personal_representation";
	}
}
