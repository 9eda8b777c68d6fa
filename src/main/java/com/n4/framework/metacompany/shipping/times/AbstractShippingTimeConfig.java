/*
 * Base for shipping time configurations that adds no attributes of its own over the persistable
 * data object. Its constructors only forward to the superclass, and equality and NFON
 * serialization pass straight through, so subclasses chain into it to reach the shared persistence
 * behavior.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;

import java.io.IOException;
import java.util.Map;

public abstract class AbstractShippingTimeConfig extends PersistableDataObject implements Deletable, SupportsNFON {

    private static final long serialVersionUID = 20190201150457074L;


    /**
     * Create a shipping_time_config
     */
    public AbstractShippingTimeConfig() {
        super();
    }

    protected AbstractShippingTimeConfig(AbstractShippingTimeConfig original, int nCopyMode){
        super(original, nCopyMode);
    }

    public AbstractShippingTimeConfig(Map<String, Object> map) {
        super(map);
    }

    /**
     * Any AbstractShippingTimeConfig or subtype is compared with exact matching; with no own
     * fields, this reduces to the superclass attribute check.
     */
    @Override
    public boolean strictEquals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(!(o instanceof AbstractShippingTimeConfig)) {
            return false;
        }
        return attributesEquals((AbstractShippingTimeConfig) o, true);
    }

    protected boolean attributesEquals(AbstractShippingTimeConfig other, boolean bExactMatch) {

        if(!super.attributesEquals(other, bExactMatch)) {
            return false;
        }
        return true;
    }


    /**
     * Uses the shipping_time_config type segment within the space organization, matching
     * getTypeShortName; the subclasses shown override both.
     */
    @Override
    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "shipping_time_config", getID());
    }

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/shipping_time_config";
    }



    @Override
    protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
        super.serializeToNFON(serializerAPI);
    }



    @Override
    protected String getTypeShortName() {
        return "shipping_time_config";
    }
}
