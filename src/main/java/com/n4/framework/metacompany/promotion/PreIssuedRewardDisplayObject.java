/*
 * Display object for a pre-issued reward: the inherited display data plus an optional reward ID,
 * stored and serialized under the key rewardID as in PreIssuedRewardDisplayInfo but with its own
 * type tag.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class PreIssuedRewardDisplayObject extends DisplayObject {

    private static final long serialVersionUID = 201803021740226703L;

    @NFON_READ
    private String m_rewardID;

    public PreIssuedRewardDisplayObject() {

    }

    /**
     * After the superclass reads its keys, rewardID is taken out of the map; an absent or null
     * entry leaves the field null, and a non-String value throws a ClassCastException.
     */
    public PreIssuedRewardDisplayObject(Map<String, Object> p_map) {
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
        // The ID is written only when set, and before the inherited fields.
        String rtempPropertyRewardID = m_rewardID;
        if (rtempPropertyRewardID != null) {
            p_writer.serializeValue("rewardID", rtempPropertyRewardID);
        }
        super.serializeToNFON(p_writer);
    }

    @Override
    public void toNFON(SupportsNFON.NFONSerializerAPI p_writer) throws IOException {
        // This tag tells the object apart from the display info, which writes the same rewardID
        // key.
        p_writer.serializeValue("@type", "n4.metacompany.promotion.PreIssuedRewardDisplayObject");
        serializeToNFON(p_writer);
    }

}
