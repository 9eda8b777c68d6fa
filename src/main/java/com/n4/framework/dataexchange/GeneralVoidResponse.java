/*
 * Represents a response with no attributes of its own, so each method hands its work to the
 * SimpleDataObject parent. The map and copy constructors only call the parent, and the equality
 * methods compare only the inherited attributes. toNFON writes the type tag followed by whatever
 * the parent serializes.
 */
package com.n4.framework.dataexchange;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class GeneralVoidResponse extends SimpleDataObject implements SupportsNFON {
    private static final long serialVersionUID = 20170223154952592L;

    public GeneralVoidResponse() {
    }

    protected GeneralVoidResponse(GeneralVoidResponse theGeneralVoidResponse, int cloneMode) {
        super(theGeneralVoidResponse, cloneMode);
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new GeneralVoidResponse(this, cloneMode);
    }

    @SuppressWarnings("unchecked")
    public GeneralVoidResponse(Map<String, Object> m) {
        // With no own keys, this constructor skips the empty-map check and removes nothing from
        // the map.
        super(m);
    }

    /**
     * Two instances are equal here exactly when the parent's attribute comparison says so.
     */
    public boolean strictEquals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || !(otherObj instanceof GeneralVoidResponse)) {
            return false;
        }
        GeneralVoidResponse otherGeneralVoidResponse = (GeneralVoidResponse) otherObj;
        return attributesEquals(otherGeneralVoidResponse, true);
    }

    public boolean looseEquals(Object otherObj) {
        if (this == otherObj) {
            return true;
        }
        if (otherObj == null || !(otherObj instanceof GeneralVoidResponse)) {
            return false;
        }
        GeneralVoidResponse otherGeneralVoidResponse = (GeneralVoidResponse) otherObj;
        return attributesEquals(otherGeneralVoidResponse, false);
    }

    /**
     * There are no fields of this class to compare, so the strict flag goes straight to the
     * parent.
     */
    protected boolean attributesEquals(GeneralVoidResponse otherGeneralVoidResponse, boolean strict) {
        return super.attributesEquals(otherGeneralVoidResponse, strict);
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        super.serializeToNFON(api);
    }

    /**
     * The type tag is the only content this class adds to the output.
     */
    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        /* n4type declaration */
        api.serializeValue("@type", "n4.dataexchange.GeneralVoidResponse");
        /* attributes */
        serializeToNFON(api);
    }

}
