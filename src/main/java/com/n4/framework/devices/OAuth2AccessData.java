package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * OAuth2AccessData is used to represent information about the OAuth2 account of a user/provider.
 * 
 *	refreshToken used as part of the call to the respective OAuth provider endpoint to retrieve the actual access tokens from the provider
 *	serviceDescription used to identify the respective OAuth2 provider
 * 
 */

public class OAuth2AccessData extends AccessData implements SupportsNFON {
	/**
	 * SUID
	 */
	private static final long serialVersionUID = 20170830193826075L;
	/**
	 * PROPERTY_REFRESHTOKEN is the name of the refreshToken property.
	 */
	protected static final String PROPERTY_REFRESHTOKEN = "refreshToken";
	/**
	 * PROPERTY_SERVICEDESCRIPTION is the name of the serviceDescription property.
	 */
	protected static final String PROPERTY_SERVICEDESCRIPTION = "serviceDescription";

	/**
	 * Non-null refresh tokens are written by serializeToNFON and take part in both strict and
	 * loose equality.
	 */
	@NFON_READ
	private String m_refreshToken;
	
	/**
	 * Per the class comment, this identifies the OAuth2 provider. Null until set.
	 */
	@NFON_READ
	private String m_serviceDescription;
	
	/**
	 * The platform defaults used by _setupPropertyDefaults. Only "type" is held, fixed to
	 * AccessDataType.OAUTH2.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();

	static {
	
		s_platformDefaultValues.put("type", AccessDataType.OAUTH2);
	}
	
	/**
	 * Sets (back) platform default values for properties at creation.
	 */
	private final void _setupPropertyDefaults() {
		
		// Applies the default through the no-event setter, so construction fires no change
		// notification.
		setPropertyValueWithoutChangeEvent("type",_getPlatformDefaultAndUpdateState("type"));
	}
	
	/**
	 * Default constructor, InstanceFactory requires this.
	 */
	public OAuth2AccessData(){
		super();
		_setupPropertyDefaults();
	}
	
	/**
	 * Creates new OAuth2AccessData with specified property values.
	 * 
	 * @param refreshToken
	 * @param serviceDescription
	 * @param type
	 */
	public OAuth2AccessData(String refreshToken,String serviceDescription,AccessDataType type){
		// super(type) runs before the default is applied, so the last write of "type" here comes
		// from _setupPropertyDefaults.
		super(type);
		_setupPropertyDefaults();
		if(refreshToken != null) {
			// Both fields are still null here. A null argument leaves its field unset.
			m_refreshToken = checkProperty(PROPERTY_REFRESHTOKEN,m_refreshToken, refreshToken);
		}
		if(serviceDescription != null) {
			m_serviceDescription = checkProperty(PROPERTY_SERVICEDESCRIPTION,m_serviceDescription, serviceDescription);
		}
		
	}
	
	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given OAuth2AccessData.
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
	protected OAuth2AccessData(OAuth2AccessData src, int mode){
		super(src,mode);
		m_refreshToken = src.m_refreshToken;
		// Strings are immutable, so sharing references keeps the clone unaffected by later changes
		// to the source.
		m_serviceDescription = src.m_serviceDescription;
	}
	
	/**
	 * Returns a clone of this OAuth2AccessData according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override 
	protected N4Object _createClone(int mode){
		return new OAuth2AccessData(this,mode);
	}
	
	/**
	 * Creates a new OAuth2AccessData according to values from given map, those values shall be removed from map.
	 * 
	 * @param map map from which to read values
	 */
	public OAuth2AccessData(Map<String,Object> map){
		super(map);
		// Defaults are applied only when super(map) consumed every entry. A non-empty map does not
		// get them here.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// Each key is removed as it is read. A non-String value fails the cast with
		// ClassCastException, and a missing key leaves the field null.
		Object refreshToken = map.remove(PROPERTY_REFRESHTOKEN);
		if(refreshToken != null){
			m_refreshToken = checkProperty(PROPERTY_REFRESHTOKEN,null, (String) refreshToken);
		}
		// Read regardless of whether refreshToken was present.
		Object serviceDescription = map.remove(PROPERTY_SERVICEDESCRIPTION);
		if(serviceDescription != null){
			m_serviceDescription = checkProperty(PROPERTY_SERVICEDESCRIPTION,null, (String) serviceDescription);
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
		// instanceof also accepts subclass instances.
		if(obj == null || !(obj instanceof OAuth2AccessData)){
			return false;
		}
		return attributesEquals((OAuth2AccessData) obj,true);
		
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
		if(obj == null || !(obj instanceof OAuth2AccessData)){
			return false;
		}
		return attributesEquals((OAuth2AccessData) obj,false);
		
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
	protected boolean attributesEquals(OAuth2AccessData obj,boolean strict){
		// The token is compared first. A mismatch returns before serviceDescription or inherited
		// fields are looked at.
		if(!CompareHelper.strictOrLooseEquals(m_refreshToken, obj.m_refreshToken, strict)){
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_serviceDescription, obj.m_serviceDescription, strict)){
			return false;
		}
		return super.attributesEquals(obj,strict);
	}
	//set methods start here
	/** 
	 * Sets new value for property refreshToken.
	 * 
	 * @param refreshToken new value
	 */
	public void setRefreshToken(String refreshToken){
		// Rejects immutable instances before any comparison or write.
		checkImmutable();
		// The field changes only inside the lambda, so the helper decides whether the token is
		// replaced.
		checkAndSetChangedValue(PROPERTY_REFRESHTOKEN,m_refreshToken,refreshToken,(value)->
			m_refreshToken=value);	
	}
	
	/**
	 * Returns the value of property refreshToken.
	 * 
	 * @return current value of property refreshToken
	 */
	public String getRefreshToken(){
		return m_refreshToken;
	}
	
	/** 
	 * Sets new value for property serviceDescription.
	 * 
	 * @param serviceDescription new value
	 */
	public void setServiceDescription(String serviceDescription){
		// Same immutability check, applied per property.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICEDESCRIPTION,m_serviceDescription,serviceDescription,(value)->
			m_serviceDescription=value);	
	}
	
	/**
	 * Returns the value of property serviceDescription.
	 * 
	 * @return current value of property serviceDescription
	 */
	public String getServiceDescription(){
		return m_serviceDescription;
	}
	
	/**
	 * Null fields are skipped. A set refresh token is always part of the output, ahead of
	 * serviceDescription and inherited properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonApi) throws IOException{
		if(m_refreshToken != null){
			nfonApi.serializeValue(PROPERTY_REFRESHTOKEN,m_refreshToken); 
		}
		if(m_serviceDescription != null){
			nfonApi.serializeValue(PROPERTY_SERVICEDESCRIPTION,m_serviceDescription); 
		}
		super.serializeToNFON(nfonApi);
	}
	
	@Override 
	public void toNFON(NFONSerializerAPI nfonApi) throws IOException{
		// The type tag is written before any property.
		nfonApi.serializeValue("@type","n4.devices.OAuth2AccessData");
		serializeToNFON(nfonApi);
	}
	
	
}
