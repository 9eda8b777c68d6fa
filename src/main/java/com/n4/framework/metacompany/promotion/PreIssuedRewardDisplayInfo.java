/*
 * Display info for a pre-issued reward that adds one optional reward ID to the inherited display
 * fields and reads and writes it under the key rewardID.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PreIssuedRewardDisplayInfo extends DisplayInfo {

    private static final long serialVersionUID = 20180302174022670L;

    @NFON_READ
    private String m_rewardID;

    public PreIssuedRewardDisplayInfo() {

    }

    /**
     * The inherited fields are read first; rewardID is then removed from the map, and a non-String
     * value fails the cast.
     */
    public PreIssuedRewardDisplayInfo(Map<String, Object> p_map) {
        super(p_map);
        if (p_map.isEmpty()) {
            return;
        }
        Object tempObject = null;
        tempObject = p_map.remove("rewardID");
        if (tempObject != null) {
            m_rewardID = (java.lang.String) tempObject;
        }

    }

    public void setRewardID(String p_id) {
        m_rewardID = p_id;
    }

    public String getRewardID() {
        return m_rewardID;
    }

    @Override
    protected void serializeToNFON(SupportsNFON.NFONSerializerAPI p_writer) throws IOException {
        // A null ID is left out of the output, so a round trip through the map constructor leaves
        // it null.
        String rtempPropertyRewardID = m_rewardID;
        if (rtempPropertyRewardID != null) {
            p_writer.serializeValue("rewardID", rtempPropertyRewardID);
        }
        super.serializeToNFON(p_writer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI p_writer) throws IOException {
        // The type tag comes before the ID and the inherited fields.
        p_writer.serializeValue("@type", "n4.metacompany.promotion.PreIssuedRewardDisplayInfo");
        serializeToNFON(p_writer);
    }

}
