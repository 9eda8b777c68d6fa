/*
 * Display object for a Pass with no fields of its own. It only writes its own "@type" tag ahead of
 * the fields serialized by DisplayObject.
 */
package com.n4.framework.metacompany.passbook;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PassDisplayObject
extends DisplayObject {
    private static final long serialVersionUID = 20180201135222997L;

    public PassDisplayObject() {
    }

    public PassDisplayObject(Map<String, Object> jsonValue) {
        super(jsonValue);
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
        // Written first, before the inherited fields that serializeToNFON adds.
        serializer.serializeValue("@type", "n4.metacompany.passbook.PassDisplayObject");
        this.serializeToNFON(serializer);
    }
}
