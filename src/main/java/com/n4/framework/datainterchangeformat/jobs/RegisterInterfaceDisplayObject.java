/*
 * Display object type for RegisterInterface that adds no fields of its own. Construction and
 * serializeToNFON defer entirely to DisplayObject, and toNFON writes the "@type" tag before the
 * inherited properties.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class RegisterInterfaceDisplayObject extends DisplayObject
{

    private static final long serialVersionUID = 20170223154954622L;

    public RegisterInterfaceDisplayObject() {}

    public RegisterInterfaceDisplayObject(Map<String,Object> map)
    {
        super(map);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {
        // Writes the tag first, then delegates, so the type name always leads this object's
        // output.
        serializer.serializeValue("@type", "n4.datainterchangeformat.jobs.RegisterInterfaceDisplayObject");
        serializeToNFON(serializer);
 }

}
