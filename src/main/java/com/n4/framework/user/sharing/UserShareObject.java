package com.n4.framework.user.sharing;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.sharing.AbstractShareObject;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * User objects can be shared with other users. The UserShareObject holds the target,
 * the user the object is shared with and the user it is shared from.
 *
 */
public class UserShareObject extends AbstractShareObject implements Deletable, SupportsNFON {
	
	/**
	 * Enable versioning for serialized (flat) data models
	 */
	private static final long serialVersionUID = 201706131443270833L;
	
	protected final static String PROPERTY_SHAREDWITH = "sharedWith";

	/**
	 * Contact the object is shared with
	 */
	@NFON_READ
	private ContactRef m_sharedWith;
	
    /**
     * Constructs an empty UserShareObject.
     */
    public UserShareObject() {
    }
	
    /**
     * Constructs a UserShareObject.
     *
     * @param sharedWith A wrapper to the user which is the target of the share
     * @param sharedObject A wrapper to the target which was shared
     * @param sharedBy user that shared this object
     * @param sharedOn timestamp of sharing
     */
	public UserShareObject(final ContactRef sharedWith, final PDORef<? extends PersistableDataObject> sharedObject,
						   final ContactRef sharedBy, final DateTime sharedOn)
	{
		super(sharedObject, sharedBy, sharedOn);

		// A null sharedWith skips checkProperty and leaves the field null.
		if (null != sharedWith)
			m_sharedWith = checkProperty(PROPERTY_SHAREDWITH, m_sharedWith, sharedWith);
	}

    /**
     * Copy constructor used for cloning
     * @param original original object that is cloned
     * @param cloneMode clone mode (see {@link N4Object#cloneCopy(N4Object, int)}).
     */
	protected UserShareObject(UserShareObject original, int cloneMode) {
		super(original, cloneMode);
		// Deep-copies sharedWith at the given cloneMode. The old value passed is null because
		// this field has not been set yet.
		m_sharedWith = checkProperty(PROPERTY_SHAREDWITH, null, N4Object.cloneCopy(original.m_sharedWith, cloneMode));
    }

    @Override
	protected N4Object _createClone(int cloneMode) {
    	return new UserShareObject(this, cloneMode);
	}
    
	public UserShareObject( final Map<String, Object> values )
	{
		super( values );

		// An empty map leaves sharedWith null. Otherwise the entry is removed from the caller's
		// map, so the map no longer holds it afterwards. A value that is not a ContactRef fails
		// the cast with ClassCastException.
		if( values.isEmpty() ) return;
		Object sharedWith = values.remove( PROPERTY_SHAREDWITH );

		if( null != sharedWith ) m_sharedWith = checkProperty( PROPERTY_SHAREDWITH, null,
                                                               (ContactRef) sharedWith );
	}

    @Override
    public boolean strictEquals( final Object other ) {
		if( this == other ) return true;
		if ( (null == other) || !(other instanceof UserShareObject) ) return false;
		return attributesEquals( (UserShareObject) other, true );
    }

    protected boolean attributesEquals( final UserShareObject other, final boolean strict ) {
        // sharedWith is compared first, and a mismatch returns false without asking the
        // superclass.
        boolean equals = CompareHelper.strictOrLooseEquals( m_sharedWith, (strict ? other.m_sharedWith : other.m_sharedWith), strict );
        if( !equals ) return false;

        return super.attributesEquals( other, strict );
    }

    public ContactRef getSharedWith()
	{
		return m_sharedWith;
	}

	@Override
    protected void observingChanged( final boolean newObserving ) {
		// Switches observing for sharedWith before the superclass handles its own properties.
		checkForObserving( newObserving, PROPERTY_SHAREDWITH, m_sharedWith );
		super.observingChanged( newObserving );
	}

	@Override
	public PDORef<UserShareObject> getDOReference(final boolean copyDisplayInfo)
	{
		return _getDOReference(UserShareObjectDORef.class, copyDisplayInfo);
	}

	/**
	 * return specific DO reference
	 * 
	 * @param copyDisplayInfo true to pass the current display info as is, false to create a new one
	 * @return data object reference for specific data object
	 */
	public UserShareObjectDORef getUserShareObjectDOReference( final boolean copyDisplayInfo ){
		return _getDOReference(UserShareObjectDORef.class, copyDisplayInfo);
	}
	
    @Override
	public N4URI getTargetURI() {
		// The type segment must stay equal to getTypeShortName() and the path in getN4URI().
		return new N4URI(SpaceType.USER, getSpaceUser(), "sharing_usershareobject", getID());
	}
	
	public static String getN4URI() {
		// Uses the current user context, not this object's space user. loadByID therefore always
		// looks in the current user's space.
		return "n4://user:" + N4Environment.getCurrentUserContext() + "/sharing_usershareobject";
	}
	/**
	 * Loads UserShareObject by given ID. This call is asynchronously, so you will get a promise.
	 *
	 * @param id id of UserShareObject to load
	 * @return promise to retrieve the result
	 */
	public static Promise<UserShareObject, ?> loadByID(String id) {
		return _loadByID(getN4URI(), id);
	}
	
	@Override
	protected String getTypeShortName() {
		return "sharing_usershareobject";
	}
	
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// A null sharedWith is left out of the output instead of being written as null. Own
		// properties are written before the superclass ones.
		if (m_sharedWith != null) {
		    serializer.serializeValue(PROPERTY_SHAREDWITH, m_sharedWith);
		}
		super.serializeToNFON(serializer);
		
	}
	
	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// "@type" is written ahead of every property.
		serializer.serializeValue("@type", "n4.user.sharing.UserShareObject");
		serializeToNFON(serializer);		
	}
}
