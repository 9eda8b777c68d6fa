/*
 * Display info for an event topic that adds no properties of its own. Its only addition is the
 * "@type" tag that toNFON writes before the superclass's fields.
 */
package com.n4.framework.metacompany.events;

import java.io.IOException;
import java.util.Map;

public class EventTopicDisplayInfo extends com.n4.framework.model.DisplayInfo {
    private static final long serialVersionUID = 201702231549532503L;

    public EventTopicDisplayInfo() {
        super();

    }

    public EventTopicDisplayInfo(final Map<String, Object> attributes) {
        super(attributes);

    }

    @Override
    protected void serializeToNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api)
            throws IOException {
        // Delegates entirely, so the field output is exactly the superclass's.
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(final com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.events.EventTopicDisplayInfo");
        serializeToNFON(api);
    }

}
