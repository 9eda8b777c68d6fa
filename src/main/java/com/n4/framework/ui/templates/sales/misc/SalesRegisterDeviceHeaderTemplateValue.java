/*
 * Holds four optional text values for a template: identity icon, name, register type and sales
 * channel name. It moves them between Java objects and NFON key-value form. Values come in through
 * the argument constructor, the setters, or the map constructor, which consumes the matching keys
 * from a parsed NFON map. toNFON writes an "@type" entry and then the fields under the same keys,
 * so output read back through the map constructor rebuilds the fields. A null field is left out of
 * the output, and a missing key leaves the field null. Cloning runs through _createClone into the
 * protected copy constructor, after the superclass copies its own state.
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
public class SalesRegisterDeviceHeaderTemplateValue extends TemplateValue implements SupportsNFON, Serializable {
    /**
     * These names are passed to checkProperty only. The NFON read and write code below uses its
     * own string literals, so renaming a constant does not change the keys on the wire.
     */
    protected static final String PROPERTY_IDENTITYICON = "identityIcon";
    protected static final String PROPERTY_NAME = "name";
    protected static final String PROPERTY_REGISTERTYPE = "registerType";
    protected static final String PROPERTY_SALESCHANNELNAME = "salesChannelName";
    /**
     * Fixed stream version for Java serialization; changing it makes instances written under the
     * old value fail to deserialize.
     */
    private static final long serialVersionUID = 20180409141029888L;
    @NFON_READ private String         m_identityIcon;
    @NFON_READ private String         m_name;
    @NFON_READ private String         m_registerType;
    @NFON_READ private String         m_salesChannelName;


    public SalesRegisterDeviceHeaderTemplateValue()
    {
    }

    /**
     * A null argument is skipped, so its field stays null and is later omitted from NFON output.
     * Each non-null value goes through checkProperty together with the field's current value,
     * which is still null here.
     */
    public SalesRegisterDeviceHeaderTemplateValue(String identityIcon, String name, String registerType, String salesChannelName)
    {
        if (identityIcon != null) m_identityIcon = checkProperty(PROPERTY_IDENTITYICON,  m_identityIcon, identityIcon);
        if (name != null) m_name = checkProperty(PROPERTY_NAME,  m_name, name);
        if (registerType != null) m_registerType = checkProperty(PROPERTY_REGISTERTYPE,  m_registerType, registerType);
        if (salesChannelName != null) m_salesChannelName = checkProperty(PROPERTY_SALESCHANNELNAME,  m_salesChannelName, salesChannelName);
    }
    

    // Cloning constructor
    protected SalesRegisterDeviceHeaderTemplateValue(final SalesRegisterDeviceHeaderTemplateValue other, int tag) {
        // The superclass copies first, then the four String references are taken from the source;
        // Strings are immutable, so clone and source cannot change each other through these
        // fields.
        super(other, tag);
        m_identityIcon = other.m_identityIcon;
        m_name = other.m_name;
        m_registerType = other.m_registerType;
        m_salesChannelName = other.m_salesChannelName;
    }

    //Deserialize NFON constructor
    public SalesRegisterDeviceHeaderTemplateValue(Map<String, Object> nfon)
    {
        // The superclass reads the map first; if that leaves it empty, all four fields stay null.
        // Each read below removes its key, so the caller's map is changed. A value that is not a
        // String makes the cast throw ClassCastException.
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
        // The field is assigned only when strictOrLooseEquals reports the new value differs from
        // the current one; the three other setters follow the same rule.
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
        // Passes the tag through the copy constructor so the superclass part of the clone receives
        // it.
        return new SalesRegisterDeviceHeaderTemplateValue(this, tag);
    } 

    @Override // SupportsNFON
    public void toNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // The type marker goes out before any field; serializeToNFON then appends the fields.
        nfon.serializeValue("@type", "n4.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue");
        serializeToNFON(nfon);
    }
 
    @Override // N4Object
    protected void serializeToNFON(final NFONSerializerAPI nfon) throws IOException 
    {
        // Fields are written only when non-null, matching the map constructor, which leaves a
        // field null when its key is absent. This class's keys are emitted before the
        // superclass's.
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
