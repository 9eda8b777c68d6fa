/*
 * Adds an optional description to DisplayObject, filled from a property map and emitted when
 * serializing to NFON under this class's type tag. toNFON writes "@type" first, and
 * serializeToNFON then adds description ahead of the inherited fields.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class BalanceSheetTransferDisplayObject extends DisplayObject {

    /** SerialVersionUID */
    private static final long serialVersionUID = 201702231549535643L;

    /**
    * Description
    */
    @NFON_READ
    private String m_description;

    /**
    * Creates a new <code>BalanceSheetTransferDisplayObject</code> instance.
    */
    public BalanceSheetTransferDisplayObject() {
    }

    /**
    * Creates a new <code>BalanceSheetTransferDisplayObject</code> instance using the given parameters.
    *
    * @param properties the properties
    */
    public BalanceSheetTransferDisplayObject( Map<String, Object> properties ) {
        super( properties );

        // With an empty map the description lookup is skipped, so m_description stays null.
        if( properties.isEmpty() )
            return;

        Object temp;

        // Taking the key out with remove changes the map the caller passed in; only a non-null
        // value is assigned, and it must be a String or the cast throws ClassCastException.
        temp = properties.remove("description");
        if (temp != null) {
            m_description = (String) temp;
        }
    }

    /**
    * Sets the description.
    *
    * @param description the description
    */
    public void setDescription(String description) {
        this.m_description = description;
    }

    /**
    * Gets the description.
    *
    * @return the description
    */
    public String getDescription() {
        return m_description;
    }

    @Override
    protected void serializeToNFON( SupportsNFON.NFONSerializerAPI nfonSerializer ) throws IOException {
        // Because a null description is skipped, the output then has no description key at all.
        if (m_description != null) {
            nfonSerializer.serializeValue("description", m_description);
        }
        super.serializeToNFON(nfonSerializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
        nfonSerializer.serializeValue("@type","n4.metacompany.ledger.BalanceSheetTransferDisplayObject");
        serializeToNFON(nfonSerializer);
    }
}
