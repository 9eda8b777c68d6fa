/*
 * Models a close-locker message that carries two string attributes, an operation id and a locker
 * id, and converts it between Java objects, maps and the NFON writer. The map constructor calls
 * super(m) first and then removes its own keys. The copy constructor backs _createClone. toNFON
 * writes a type tag and then calls serializeToNFON, which writes the non-null attributes before
 * the parent's. The setters assign the fields directly, with no immutability or change check.
 */
package com.n4.framework.cuwo.messages.lockerservice;

import com.n4.framework.NFON_READ;
import com.n4.framework.cuwo.messages.AbstractMessage;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class CloseLockerOperation extends AbstractMessage implements SupportsNFON, Serializable {
    private static final long serialVersionUID = 20200403161626997L;
    protected static final String PROPERTY_ID = "id";
    @NFON_READ
    private String m_id;
    protected static final String PROPERTY_LOCKERID = "lockerID";
    @NFON_READ
    private String m_lockerID;

    public CloseLockerOperation() {
    }

    public CloseLockerOperation(String id, String lockerID) {
        // A null argument leaves the field null, so passing null has the same effect as the
        // no-argument constructor for that attribute.
        if (null != id) {
            m_id = id;
        }
        if (null != lockerID) {
            m_lockerID = lockerID;
        }
    }

    protected CloseLockerOperation(CloseLockerOperation theCloseLockerOperation, int cloneMode) {
        super(theCloseLockerOperation, cloneMode);
        this.m_id = theCloseLockerOperation.m_id;
        this.m_lockerID = theCloseLockerOperation.m_lockerID;
    }

    @Override
    protected Object _createClone(int cloneMode) {
        return new CloseLockerOperation(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public CloseLockerOperation(Map<String, Object> m) {
        super(m);
        // An empty map has nothing to read, so construction stops after the parent has handled it.
        if (m.isEmpty()) {
            return;
        }
        // remove both reads the key and takes it out of the caller's map, so the map passed in is
        // changed; a non-String value fails the cast with a ClassCastException.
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
        // This class's attributes go out before the parent's, so they appear first in the written
        // output.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        /* n4type declaration */
        api.serializeValue("@type", "n4.cuwo.messages.lockerservice.CloseLockerOperation");
        /* attributes */
        serializeToNFON(api);
    }

}
