/*
 * Carries the same four optional strings as a template value: identity icon, name, register type
 * and sales channel name. It converts them to and from NFON maps under the same keys, with its own
 * "@type" marker and serialization version. The argument constructor, the setters and the map
 * constructor fill the fields. serializeToNFON writes back only the non-null ones, so a missing
 * key and a null field are treated alike in both directions. The clone path runs _createClone,
 * then the copy constructor, then the superclass copy.
 */
package com.n4.framework.ui.templates.sales.misc;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

@SuppressWarnings("unused")
public class SalesRegisterDeviceTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * Used only as property names for checkProperty; the serialization code spells the keys as
     * literals, so these constants and the wire keys must be kept in step by hand.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_REGISTERTYPE = "registerType";
    protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
    /**
     * Java serialization stream version; altering it breaks reading of instances serialized with
     * the previous value.
     */
    private static final long serialVersionUID = 20180409141029890L;
    @NFON_READ private String         m_identityIcon;
    @NFON_READ private String         m_name;
    @NFON_READ private String         m_registerType;
    @NFON_READ private String         m_salesChannelName;


    public SalesRegisterDeviceTemplateValue()
    {
    }

    /**
     * Any null argument leaves its field null. A non-null one is routed through checkProperty,
     * which receives null as the current value because nothing has been assigned yet.
     */
    public SalesRegisterDeviceTemplateValue(String identityIcon, String name, String registerType, String salesChannelName)
    {
        if (identityIcon != null) m_identityIcon = checkProperty(PROPERTY_IDENTITYICON,  m_identityIcon, identityIcon);
        if (name != null) m_name = checkProperty(PROPERTY_NAME,  m_name, name);
        if (registerType != null) m_registerType = checkProperty(PROPERTY_REGISTERTYPE,  m_registerType, registerType);
        if (salesChannelName != null) m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME,  m_salesChannelName, salesChannelName);
    }
    

    // Cloning constructor
    protected SalesRegisterDeviceTemplateValue(final SalesRegisterDeviceTemplateValue other, int tag) {
        // Superclass state is cloned first; the String fields then share references with the
        // source, and because Strings are immutable the two objects stay independent here.
        super(other, tag);
        m_identityIcon = other.m_identityIcon;
        m_name = other.m_name;
        m_registerType = other.m_registerType;
        m_salesChannelName = other.m_salesChannelName;
    }

    //Deserialize NFON constructor
    public SalesRegisterDeviceTemplateValue(Map<String, Object> nfon)
    {
        // super(nfon) consumes its own keys before this class looks. An empty remainder returns
        // with every field null. Each remove() below takes its key out of the caller's map. A
        // non-String value under a known key throws ClassCastException at the cast.
        super(nfon);
        if (nfon.isEmpty())
        {
            return;
        }

        Object identityIconObject = nfon.remove("identityIcon");
        if (identityIconObject != null)
        {
            m_identityIcon = (String)identityIconObject;
        }
        Object nameObject = nfon.remove("name");
        if (nameObject != null)
        {
            m_name = (String)nameObject;
        }
        Object registerTypeObject = nfon.remove("registerType");
        if (registerTypeObject != null)
        {
            m_registerType = (String)registerTypeObject;
        }
        Object salesChannelNameObject = nfon.remove("salesChannelName");
        if (salesChannelNameObject != null)
        {
            m_salesChannelName = (String)salesChannelNameObject;
        }
    }



    
     // Getters and setters
    public void setIdentityIcon(String identityIcon) {
        // The assignment happens only when strictOrLooseEquals says the values differ; every
        // setter in this class works the same way.
        if(!CompareHelper.strictOrLooseEquals(m_identityIcon, identityIcon,true)) {
            m_identityIcon = identityIcon;
        }
    }
    public String getIdentityIcon() {
        return m_identityIcon; 
    }
    
    public void setName(String name) {
        if(!CompareHelper.strictOrLooseEquals(m_name, name,true)) {
            m_name = name;
        }
    }
    public String getName() {
        return m_name; 
    }
    
    public void setRegisterType(String registerType) {
        if(!CompareHelper.strictOrLooseEquals(m_registerType, registerType,true)) {
            m_registerType = registerType;
        }
    }
    public String getRegisterType() {
        return m_registerType; 
    }
    
    public void setSalesChannelName(String salesChannelName) {
        if(!CompareHelper.strictOrLooseEquals(m_salesChannelName, salesChannelName,true)) {
            m_salesChannelName = salesChannelName;
        }
    }
    public String getSalesChannelName() {
        return m_salesChannelName; 
    }
    


    @Override
    protected N4Object _createClone(final int tag) {
        // Builds the clone through the tag-taking copy constructor.
        return new SalesRegisterDeviceTemplateValue(this, tag);
    } 

    @Override // SupportsNFON
    public void toNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // The type marker is written ahead of the fields emitted by serializeToNFON.
        nfon.serializeValue("@type", "n4.ui.templates.sales.misc.SalesRegisterDeviceTemplateValue");
        serializeToNFON(nfon);
    }
 
    @Override // N4Object
    protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // Null fields produce no key, so reading the output back leaves them null again. This
        // class's fields precede the superclass's in the output.
        if(m_identityIcon != null)
        {
            nfon.serializeValue("identityIcon", m_identityIcon);
        }
        if(m_name != null)
        {
            nfon.serializeValue("name", m_name);
        }
        if(m_registerType != null)
        {
            nfon.serializeValue("registerType", m_registerType);
        }
        if(m_salesChannelName != null)
        {
            nfon.serializeValue("salesChannelName", m_salesChannelName);
        }

        super.serializeToNFON(nfon);
    }
}
