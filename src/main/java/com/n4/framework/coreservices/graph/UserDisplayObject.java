/*
 * Display object that carries an optional primary email on top of the inherited display fields and
 * round-trips it through NFON. The map constructor runs the parent first, then removes
 * "primaryEmail" from the same map. serializeToNFON writes this field before the parent's, and
 * toNFON emits the "@type" tag first, so the tag always leads the output.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class UserDisplayObject extends DisplayObject {

    @NFON_READ
    private String m_primaryEmail;

    public UserDisplayObject() {
    }

    public UserDisplayObject(Map<String, Object> nfonObject) {
        super(nfonObject);
        // With an empty map only the parent constructor runs and the email stays null.
        if (nfonObject.isEmpty()) {
            return;
        }

        Object value;
        // The key is removed, not just read, so the map no longer holds it once this constructor
        // returns.
        value = nfonObject.remove("primaryEmail");
        if (value != null) {
            m_primaryEmail = (String) value;
        }
    }

    private static final long serialVersionUID = 20170223154952411L;

    public void setPrimaryEmail(final String primaryEmail) {
    	m_primaryEmail = primaryEmail;
    }

    public String getPrimaryEmail() {
        return m_primaryEmail;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer)
            throws IOException {
        // A null email is left out of the output entirely, so reading the result back gives null
        // again.
        if (m_primaryEmail != null) {
            serializer.serializeValue("primaryEmail", m_primaryEmail);
        }
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
    	serializer.serializeValue("@type",
    			"n4.coreservices.graph.UserDisplayObject");
    	serializeToNFON(serializer);
    }
}
