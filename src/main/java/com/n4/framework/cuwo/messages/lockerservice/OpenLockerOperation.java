/*
 * Models an open-locker message with the same two string attributes and the same handling as the
 * close variant: an id and a locker id, read from a map, copied for cloning and written to NFON.
 * super(m) runs before this class removes its own keys from the map. toNFON emits the type tag and
 * then serializeToNFON, which writes the non-null fields and then the parent's. The setters assign
 * the fields directly, with no immutability or change tracking.
 */
package com.n4.framework.cuwo.messages.lockerservice;

import com.n4.framework.NFON_READ;
import com.n4.framework.cuwo.messages.AbstractMessage;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class OpenLockerOperation extends AbstractMessage implements SupportsNFON, Serializable {
    private static final long serialVersionUID = 20200403161627000L;
    protected static final String PROPERTY_ID = "id";
    @NFON_READ
    private String m_id;
    protected static final String PROPERTY_LOCKERID = "lockerID";
    @NFON_READ
    private String m_lockerID;

    public OpenLockerOperation() {
    }

    public OpenLockerOperation(String id, String lockerID) {
        // Null arguments are ignored, so the matching field stays null.
        if (null != id) {
            m_id = id;
        }
        if (null != lockerID) {
            m_lockerID = lockerID;
        }
    }

    protected OpenLockerOperation(OpenLockerOperation theOpenLockerOperation, int cloneMode) {
        super(theOpenLockerOperation, cloneMode);
        this.m_id = theOpenLockerOperation.m_id;
        this.m_lockerID = theOpenLockerOperation.m_lockerID;
    }

    @Override
    protected Object _createClone(int cloneMode) {
        return new OpenLockerOperation(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public OpenLockerOperation(Map<String, Object> m) {
        super(m);
        // With an empty map only the parent constructor does any work.
        if (m.isEmpty()) {
            return;
        }
        // Removing the key consumes it from the caller's map; a value that is not a String throws
        // ClassCastException at the cast.
        Object id = m.remove(PROPERTY_ID);
        if (id != null) {
            m_id = (String) id;
        }
        Object lockerID = m.remove(PROPERTY_LOCKERID);
        if (lockerID != null) {
            m_lockerID = (String) lockerID;
        }
    }

    public void setId(String id) {
        this.m_id = id;
    }

    public String getId() {
        return m_id;
    }

    public void setLockerID(String lockerID) {
        this.m_lockerID = lockerID;
    }

    public String getLockerID() {
        return m_lockerID;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (null != m_id) {
            api.serializeValue(PROPERTY_ID, m_id);
        }
        if (null != m_lockerID) {
            api.serializeValue(PROPERTY_LOCKERID, m_lockerID);
        }
        // The parent's attributes are written after this class's two fields.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        /* n4type declaration */
        api.serializeValue("@type", "n4.cuwo.messages.lockerservice.OpenLockerOperation");
        /* attributes */
        serializeToNFON(api);
    }

}
