/*
 * Holds a poll option's description and data object reference as display info. Both are read from
 * and written to NFON under the keys "description" and "dataObjectRef", the same names PollOption
 * uses for these properties. Unlike PollOption, the setters assign fields directly with no
 * immutability or change checks, and the map constructor stores values without checkProperty.
 */
package com.n4.framework.metacompany.conversations;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PollOptionDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 201702231549531053L;

    /* Property members */
    @NFON_READ
    private String m_description;
    @NFON_READ
    private PDORef<? extends PersistableDataObject> m_dataObjectRef;

    public PollOptionDisplayInfo() {
        super();
    }


    

    @SuppressWarnings("unchecked")
    public PollOptionDisplayInfo(Map<String,Object> nfon) {
        super(nfon);
        // Keys are removed from nfon as they are read. An empty map, or one lacking both keys,
        // leaves both fields null.
        if (nfon.isEmpty()) {

            return;
        }

        Object val = nfon.remove("description");
        if (val != null) {
            m_description = (String)val;
        }
        val = nfon.remove("dataObjectRef");
        if (val != null) {
            m_dataObjectRef = (PDORef<? extends PersistableDataObject>)val;
        }

    }

    /**
     * Null fields are left out, so the map constructor leaves them null when reading back; the
     * superclass fields are written after these.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // null is not an allowed value, omit it!
        String description = m_description;
        if (description != null) {
            out.serializeValue("description", description);
        }
        // null is not an allowed value, omit it!
        PDORef<? extends PersistableDataObject> dataObjectRef = m_dataObjectRef;
        if (dataObjectRef != null) {
            out.serializeValue("dataObjectRef", dataObjectRef);
        }
        super.serializeToNFON(out);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI out) throws IOException {
        // The @type marker is written before any property.
        out.serializeValue("@type", "n4.metacompany.conversations.PollOptionDisplayInfo");
        serializeToNFON(out);
    }

    
    public void setDescription(String data) {
        m_description = data;
    }

    
    public String getDescription() {
        return m_description;
    }

    
    public void setDataObjectRef(PDORef<? extends PersistableDataObject> data) {
        m_dataObjectRef = data;
    }

    
    public PDORef<? extends PersistableDataObject> getDataObjectRef() {
        return m_dataObjectRef;
    }

}
