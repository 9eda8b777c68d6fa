package com.n4.framework.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * FtpAccessData is used to represent information about the FTP account of a user/provider.
 * 
 * 	IP Address of the FTP server defines the interface to which the user connects. 
 * 	User prefix defines a user specific prefix allowing for single sign-on. 
 * 	If a prefix is defined, the account user has to append the prefix to his user name. 
 * 
 */

public class FtpAccessData extends AccessData implements SupportsNFON {
	/**
	 * SUID
	 */
	private static final long serialVersionUID = 20170830193826071L;
	/**
	 * PROPERTY_FTPSERVERADDRESS is the name of the ftpServerAddress property.
	 */
	protected static final String PROPERTY_FTPSERVERADDRESS = "ftpServerAddress";
	/**
	 * PROPERTY_USERPREFIX is the name of the userPrefix property.
	 */
	protected static final String PROPERTY_USERPREFIX = "userPrefix";

	/**
	 * Null until set. A null address is left out of NFON output.
	 */
	@NFON_READ
	private String m_ftpServerAddress;
	
	/**
	 * Per the class comment, when a prefix is set the account user appends it to his user name.
	 * Null means no prefix.
	 */
	@NFON_READ
	private String m_userPrefix;
	
	/**
	 * The platform defaults used by _setupPropertyDefaults. Only "type" is held, fixed to
	 * AccessDataType.FTP.
	 */
	private static final Map<String,Object> s_platformDefaultValues = new HashMap<String,Object>();

	static {
	
		s_platformDefaultValues.put("type", AccessDataType.FTP);
	}
	
	/**
	 * Sets (back) platform default values for properties at creation.
	 */
	private final void _setupPropertyDefaults() {
		
		// Writes "type" through the setter that raises no change event, so construction fires no
		// change notification.
		setPropertyValueWithoutChangeEvent("type",_getPlatformDefaultAndUpdateState("type"));
	}
	
	/**
	 * Default constructor, InstanceFactory requires this.
	 */
	public FtpAccessData(){
		super();
		_setupPropertyDefaults();
	}
	
	/**
	 * Creates new FtpAccessData with specified property values.
	 * 
	 * @param ftpServerAddress
	 * @param userPrefix
	 * @param type
	 */
	public FtpAccessData(String ftpServerAddress,String userPrefix,AccessDataType type){
		// super(type) runs before the default is applied, so the last write of "type" here comes
		// from _setupPropertyDefaults.
		super(type);
		_setupPropertyDefaults();
		if(ftpServerAddress != null) {
			// Both fields are still null at this point. A null argument leaves its field unset.
			m_ftpServerAddress = checkProperty(PROPERTY_FTPSERVERADDRESS,m_ftpServerAddress, ftpServerAddress);
		}
		if(userPrefix != null) {
			m_userPrefix = checkProperty(PROPERTY_USERPREFIX,m_userPrefix, userPrefix);
		}
		
	}
	
	/**
	 * This constructor creates a mutable or an immutable instance which is a copy of the given FtpAccessData.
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
	protected FtpAccessData(FtpAccessData src, int mode){
		super(src,mode);
		m_ftpServerAddress = src.m_ftpServerAddress;
		// Strings are immutable, so the clone can share these references with the source.
		m_userPrefix = src.m_userPrefix;
	}
	
	/**
	 * Returns a clone of this FtpAccessData according to given clone mode.
	 * 
	 * @param mode clone mode defining behavior and features
	 * @return clone of this according to mode
	 */
	@Override 
	protected N4Object _createClone(int mode){
		return new FtpAccessData(this,mode);
	}
	
	/**
	 * Creates a new FtpAccessData according to values from given map, those values shall be removed from map.
	 * 
	 * @param map map from which to read values
	 */
	public FtpAccessData(Map<String,Object> map){
		super(map);
		// Defaults are applied only when super(map) left nothing in the map. Otherwise they are
		// not applied here.
		if (map.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// Each key is removed as it is read. A non-String value fails the cast with
		// ClassCastException, and a missing key leaves the field null.
		Object ftpServerAddress = map.remove(PROPERTY_FTPSERVERADDRESS);
		if(ftpServerAddress != null){
			m_ftpServerAddress = checkProperty(PROPERTY_FTPSERVERADDRESS,null, (String) ftpServerAddress);
		}
		// Read independently of ftpServerAddress, so either key may be absent.
		Object userPrefix = map.remove(PROPERTY_USERPREFIX);
		if(userPrefix != null){
			m_userPrefix = checkProperty(PROPERTY_USERPREFIX,null, (String) userPrefix);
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
		if(obj == null || !(obj instanceof FtpAccessData)){
			return false;
		}
		return attributesEquals((FtpAccessData) obj,true);
		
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
		if(obj == null || !(obj instanceof FtpAccessData)){
			return false;
		}
		return attributesEquals((FtpAccessData) obj,false);
		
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
	protected boolean attributesEquals(FtpAccessData obj,boolean strict){
		// Server address is compared before prefix. The first mismatch returns before
		// super.attributesEquals runs.
		if(!CompareHelper.strictOrLooseEquals(m_ftpServerAddress, obj.m_ftpServerAddress, strict)){
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_userPrefix, obj.m_userPrefix, strict)){
			return false;
		}
		return super.attributesEquals(obj,strict);
	}
	//set methods start here
	/** 
	 * Sets new value for property ftpServerAddress.
	 * 
	 * @param ftpServerAddress new value
	 */
	public void setFtpServerAddress(String ftpServerAddress){
		// Rejects immutable instances before any comparison or write.
		checkImmutable();
		// The field changes only through the lambda, so checkAndSetChangedValue controls the
		// assignment.
		checkAndSetChangedValue(PROPERTY_FTPSERVERADDRESS,m_ftpServerAddress,ftpServerAddress,(value)->
			m_ftpServerAddress=value);	
	}
	
	/**
	 * Returns the value of property ftpServerAddress.
	 * 
	 * @return current value of property ftpServerAddress
	 */
	public String getFtpServerAddress(){
		return m_ftpServerAddress;
	}
	
	/** 
	 * Sets new value for property userPrefix.
	 * 
	 * @param userPrefix new value
	 */
	public void setUserPrefix(String userPrefix){
		// Same immutability check, applied per property.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USERPREFIX,m_userPrefix,userPrefix,(value)->
			m_userPrefix=value);	
	}
	
	/**
	 * Returns the value of property userPrefix.
	 * 
	 * @return current value of property userPrefix
	 */
	public String getUserPrefix(){
		return m_userPrefix;
	}
	
	/**
	 * Null fields are skipped. Order is server address, prefix, then inherited properties.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI nfonApi) throws IOException{
		if(m_ftpServerAddress != null){
			nfonApi.serializeValue(PROPERTY_FTPSERVERADDRESS,m_ftpServerAddress); 
		}
		if(m_userPrefix != null){
			nfonApi.serializeValue(PROPERTY_USERPREFIX,m_userPrefix); 
		}
		super.serializeToNFON(nfonApi);
	}
	
	@Override 
	public void toNFON(NFONSerializerAPI nfonApi) throws IOException{
		// The type tag is written before any property.
		nfonApi.serializeValue("@type","n4.devices.FtpAccessData");
		serializeToNFON(nfonApi);
	}
	
	
}
