/*
 * Display object for the banner action that carries nothing beyond what DisplayObject already
 * holds. Its constructors and serializeToNFON only pass through to the superclass, so toNFON is
 * the one place that differs: it names this concrete type in the stream, then serializes the
 * inherited values.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * The display object for {@link OPRBannerAction}.
 *
 * @see OPRBannerAction
 * @see OPRBannerActionDisplayInfo
 */
public class OPRBannerActionDisplayObject extends DisplayObject {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 20200717112825358L;

    /**
     * Default constructor.
     */
    public OPRBannerActionDisplayObject() {
        super();
    }

    /**
     * Map-initializing constructor.
     */
    public OPRBannerActionDisplayObject(Map<String, Object> vals) {
        super(vals);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI sApi) throws IOException {
        super.serializeToNFON(sApi);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI sApi) throws IOException {
        // The "@type" entry comes first, so the serialized output opens with the concrete type
        // name and the superclass properties follow.
        sApi.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionDisplayObject");
        serializeToNFON(sApi);
    }

}
