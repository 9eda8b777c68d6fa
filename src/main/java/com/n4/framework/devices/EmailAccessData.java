package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * EmailAccessData is used to represent information about the e-mail account of a user/provider.
 */

public class EmailAccessData extends AccessData implements SupportsNFON {
	/**
	 * SUID
	 */
	private static final long serialVersionUID = 20170830193826046L;
	/**
	 * PROPERTY_EMAILADDRESS is the name of the emailAddress property.
	 */
	protected static final String PROPERTY_EMAILADDRESS = "emailAddress";
	
	/**
	 * Null until a constructor or the setter assigns it. A null address is left out of the NFON
	 * output.
	 */
	@NFON_READ
	private String m_emailAddress;
	
	/**
	 * The platform defaults that _setupPropertyDefaults reads back. Only "type" is held here, and
	 * it is fixed to AccessDataType.EMAIL.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();

	static {
	
		s_platformDefaultValues.put("type", AccessDataType.EMAIL);
	}
	
	/**
	 * Sets (back) platform default values for properties at creation.
	 */
	private final void _setupPropertyDefaults() {
		
		// Uses the setter that raises no change event, so applying the default while the instance
		// is being built fires no change notification.
		setPropertyValueWithoutChangeEvent("type",_getPlatformDefaultAndUpdateState("type"));
	}
	
	/**
	 * Default constructor, InstanceFactory requires this.
	 */
	public EmailAccessData(){
		super();
		_setupPropertyDefaults();
	}
	
	/**
	 * Creates new EmailAccessData with specified property values.
	 * 
	 * @param emailAddress
	 * @param type
	 */
	public EmailAccessData(String emailAddress,AccessDataType type){
		// super(type) runs first and the default is applied after it. The last write of "type" in
		// this constructor therefore comes from _setupPropertyDefaults.
		super(type);
		_setupPropertyDefaults();
		if(emailAddress != null) {
			// The field is still null here, so checkProperty sees the same old value as in the map
			// constructor. A null argument leaves the address unset.
			m_emailAddress = checkProperty(PROPERTY_EMAILADDRESS,m_emailAddress, emailAddress);
		}
		
	}
	
	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given EmailAccessData.
	 * Exact behavior is controlled by mode parameter:
	 * - MODE_1_DETACHED_MUTABLE: creates a mutable instance which shares no state with the source but
	 * which does have versionID and id
	 * - MODE_2_DETACHED_IMMUTABLE: same as MODE_1 but result is immutable
	 * - MODE_3_DETACHED_MULTITON: source must have the multiton-flag, has no versionID nor id
	 * and returned instance will be immutable. This will return the _exactly same instance_ if
	 * some other instance with equal values exists in the same instance pool the cloned instance would be stored.
	 * 
	 * @param src source to clone from
	 * @param mode clone mode defining behavior and features
	 */
	protected EmailAccessData(EmailAccessData src, int mode){
		super(src,mode);
		// Strings are immutable, so sharing the reference keeps the copy unaffected by later
		// changes to the source.
		m_emailAddress = src.m_emailAddress;
	}
	
	/**
	 * Returns a clone of this EmailAccessData according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override 
	protected N4Object _createClone(int mode){
		return new EmailAccessData(this,mode);
	}
	
	/**
	 * Creates a new EmailAccessData according to values from given map, those values shall be removed from map.
	 * 
	 * @param map map from which to read values
	 */
	public EmailAccessData(Map<String,Object> map){
		super(map);
		// Defaults are applied only when super(map) left the map empty. A non-empty map does not
		// get them applied here.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// Removing the key leaves only unread entries in the map. A non-String value fails the
		// cast with ClassCastException, and a missing key leaves the address null.
		Object emailAddress = map.remove(PROPERTY_EMAILADDRESS);
		if(emailAddress != null){
			m_emailAddress = checkProperty(PROPERTY_EMAILADDRESS,null,  (String) emailAddress);
		}
		
	}

	/**
	 * Checks for strict equality.
	 *
	 * @param obj instance to check attributes against, may be null
	 * @return true if equal attributes
	 * @see CompareHelper
	 */
	@Override
	public boolean strictEquals(Object obj){
		if(this==obj){
			return true;
		}
		// instanceof also accepts subclass instances. The comparison then covers only the fields
		// this class chain checks.
		if(obj == null || !(obj instanceof EmailAccessData)){
			return false;
		}
		return attributesEquals((EmailAccessData) obj,true);
		
	}
	
	/**
	 * Checks for loose equality.
	 *
	 * @param obj instance to check attributes against, may be null
	 * @return true if equal attributes
	 * @see CompareHelper
	 */
	@Override
	public boolean looseEquals(Object obj){
		if(this==obj){
			return true;
		}
		if(obj == null || !(obj instanceof EmailAccessData)){
			return false;
		}
		return attributesEquals((EmailAccessData) obj,false);
		
	}

	/**
	 * Checks equality of given attributes between this instance and given instance.
	 *
	 * @param obj instance to compare attributes with, is guaranteed not null and not this
	 * @param strict compare mode, if true compare strictly, otherwise loosely
	 * @return true if equal according to compare mode
	 * @see #strictEquals(Object)
	 * @see #looseEquals(Object)
	 * @see CompareHelper
	 */
	protected boolean attributesEquals(EmailAccessData obj,boolean strict){
		// The own field is checked first, so a differing address returns without running
		// super.attributesEquals.
		if(!CompareHelper.strictOrLooseEquals(m_emailAddress, obj.m_emailAddress, strict)){
			return false;
		}
		return super.attributesEquals(obj,strict);
	}
	//set methods start here
	/** 
	 * Sets new value for property emailAddress.
	 * 
	 * @param emailAddress new value
	 */
	public void setEmailAddress(String emailAddress){
		// Fails on an immutable instance before any value is compared or written.
		checkImmutable();
		// The field is written only through the lambda, so checkAndSetChangedValue decides whether
		// the assignment happens.
		checkAndSetChangedValue(PROPERTY_EMAILADDRESS,m_emailAddress,emailAddress,(value)->
			m_emailAddress=value);	
	}
	
	/**
	 * Returns the value of property emailAddress.
	 * 
	 * @return current value of property emailAddress
	 */
	public String getEmailAddress(){
		return m_emailAddress;
	}
	
	/**
	 * Own properties are written before the inherited ones.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonApi) throws IOException{
		if(m_emailAddress != null){
			nfonApi.serializeValue(PROPERTY_EMAILADDRESS,m_emailAddress); 
		}
		super.serializeToNFON(nfonApi);
	}
	
	@Override 
	public void toNFON(NFONSerializerAPI nfonApi) throws IOException{
		// The type tag is written before any property, and changing the string changes how output
		// is tagged.
		nfonApi.serializeValue("@type","n4.devices.EmailAccessData");
		serializeToNFON(nfonApi);
	}
	
	
}
