package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display information for CustomMenuShortcut instances.
 *
 */
public class CustomMenuShortcutDisplayInfo extends com.n4.framework.model.DisplayInfo
{
    /**
     * Fixed stream version for Java serialization of this display info type.
     */
    private static final long serialVersionUID = 201908061110243743L;

    /**
     * Creates a new empty object of this type.
     */
    public CustomMenuShortcutDisplayInfo()
    {
        super();
    }


    /**
     * Deserialization-Constructor: creates an object from the given map (map -> object conversion).
     *
     * @param map Construction/Initialization settings.
     */
    public CustomMenuShortcutDisplayInfo(Map<String, Object> map)
    {
        super(map);
    }

    /**
     * Writes the properties of this instance to the given serializer.
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException
    {

        // Adds no properties of its own, so only the superclass properties are written.
        super.serializeToNFON(serializer);
    }

    /**
     * This method will be used to serialize the object to n4-format.
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI api) throws IOException
    {
        // The tag names this subclass, so the output records the concrete display info type, not
        // the base type.
        api.serializeValue("@type", "n4.metacompany.organizationfiles.CustomMenuShortcutDisplayInfo");
        serializeToNFON(api);
    }


}
