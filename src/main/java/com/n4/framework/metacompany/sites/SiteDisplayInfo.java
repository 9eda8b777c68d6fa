/*
 * Site-specific display info that declares no fields of its own: it reuses DisplayInfo's map
 * constructor and serialization and differs only in the @type tag it writes.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class SiteDisplayInfo
        extends DisplayInfo
{
    //############################## CONSTRUCTORS #######

    public SiteDisplayInfo ()
    {
    }

    public SiteDisplayInfo (Map<String, Object> data)
    {
        super (data);
    }

    //############################## METHODS #######

    /* (non-Javadoc)
     * @see com.n4.framework.model.DisplayInfo#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
     */
    protected void serializeToNFON (SupportsNFON.NFONSerializerAPI x)
        throws IOException
    {
        super.serializeToNFON (x);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.model.DisplayInfo#toNFON()
     */
    @Override
    public void toNFON (SupportsNFON.NFONSerializerAPI x)
        throws IOException
    {
        // The type tag goes out first and is the only difference from DisplayInfo's output, since
        // serializeToNFON here just calls the superclass.
        x.serializeValue ("@type", "n4.metacompany.sites.SiteDisplayInfo");
        serializeToNFON (x);
    }




    //############################## STATIC FIELDS #######

    private static final long serialVersionUID = 20170223154954223L;

}
