/*
 * Display info for the banner action that adds no fields of its own. Both constructors and
 * serializeToNFON hand straight to DisplayInfo, and toNFON tags the output with this class's full
 * type name before delegating to serializeToNFON.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.oprbanner;

import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Display info structure for {@link OPRBannerAction}.
 *
 * @see OPRBannerAction
 * @see OPRBannerActionDisplayObject
 */
public class OPRBannerActionDisplayInfo extends DisplayInfo {

    /**
     * Generated serial version UID.
     */
    private static final long serialVersionUID = 202007171128253583L;

    /**
     * Default constructor.
     */
    public OPRBannerActionDisplayInfo() {
        super();
    }

    /**
     * Map-initializing constructor.
     */
    public OPRBannerActionDisplayInfo(Map<String, Object> vals) {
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
        // Writing "@type" before calling serializeToNFON puts the type name ahead of every
        // inherited property in the serialized output.
        sApi.serializeValue("@type", "n4.metacompany.marketing.campaigns.actions.oprbanner.OPRBannerActionDisplayInfo");
        serializeToNFON(sApi);
    }

}
