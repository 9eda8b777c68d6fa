/*
 * Models a pre-issued benefit that carries one PromotionReward on top of the state kept by
 * PreIssuedBenefit. The map constructor, cloning, equality, observation and NFON output each
 * handle the reward first and then defer to the superclass, so the inherited part always follows
 * the reward. The short name "promotion_preissued_reward" appears in getTargetURI, getN4URI and
 * getTypeShortName, which ties a stored instance to the path used to load it, so these must change
 * together. Display data and references are built through named JSON transformations and
 * PreIssuedRewardDORef.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class PreIssuedReward extends PreIssuedBenefit implements SupportsNFON {
    /**
     * Key of the reward in the property map, in NFON output and in the property checks, so
     * map-built and serialized instances only line up while all of them use this one constant.
     */
    protected static final String PROPERTY_REWARD = "reward";
    private static final long serialVersionUID = 20191010174628576L;
    @NFON_READ
    private PromotionReward m_reward;

    public PreIssuedReward() {

    }

    /***
     * Constructors
     */

    public PreIssuedReward(PromotionReward p_reward, PreIssuedBenefitStatus p_status) {
        // The reward is stored only when non-null; otherwise m_reward stays null and
        // serializeToNFON writes no reward key. The current m_reward, still null at this point, is
        // handed to checkProperty as the old value.
        super(p_status);
        if (p_reward != null) {
            m_reward = checkProperty(PROPERTY_REWARD, m_reward, p_reward);
        }
    }

    /**
     * No status is given, so the superclass is built through its no-argument constructor.
     */
    public PreIssuedReward(PromotionReward p_reward) {
        if (p_reward != null) {
            m_reward = checkProperty(PROPERTY_REWARD, m_reward, p_reward);
        }
    }

    protected PreIssuedReward(PreIssuedReward p_source, int p_mode) {
        super(p_source, p_mode);
        // The reward is cloned with the same mode as the rest of the object rather than assigned
        // by reference.
        m_reward = checkProperty(PROPERTY_REWARD, null, N4Object.cloneCopy(p_source.m_reward, p_mode));
    }

    protected N4Object _createClone(int p_mode) {
        return new PreIssuedReward(this, p_mode);
    }

    /***
     * Constructor for deserialization from a property map
     */

    public PreIssuedReward(Map<String, Object> p_map) {
        // The superclass reads the map first, and each key is then removed as it is consumed, so
        // an empty map leaves every field at its default. A reward value that is not a
        // PromotionReward fails the cast with a ClassCastException.
        super(p_map);
        if (p_map.isEmpty()) {
            return;
        }
        Object tempObject = null;

        tempObject = p_map.remove(PROPERTY_REWARD);
        if (tempObject != null) {
            m_reward = checkProperty(PROPERTY_REWARD, null, (PromotionReward) tempObject);
        }

    }

     /* Equals */

    public boolean strictEquals(Object p_object) {
        if (this == p_object) return true;
        if (p_object == null || !(p_object instanceof PreIssuedReward)) return false;

        // Only a strict comparison is offered here; attributesEquals compares the reward before
        // the inherited attributes and stops at the first difference.
        return attributesEquals((PreIssuedReward) p_object, true);
    }

    protected boolean attributesEquals(PreIssuedReward p_object, boolean p_exactMatch) {
        if (!CompareHelper.strictOrLooseEquals(m_reward, p_object.m_reward, p_exactMatch)) {
            return false;
        }

        return super.attributesEquals(p_object, p_exactMatch);
    }

     /* Getter for all attributes*/

    public PromotionReward getReward() {
        return m_reward;
    }

    @Override
    protected void observingChanged(boolean p_enabled) {
        // The reward is registered or unregistered for observation before the inherited
        // properties.
        checkForObserving(p_enabled, PROPERTY_REWARD, m_reward);

        super.observingChanged(p_enabled);
    }

     /* _createDisplayInfo(), _createDisplayObject(), getDOReference(), getTargetURI() */

    @Override
    protected DisplayInfo _createDisplayInfo() {
        return (DisplayInfo) JSONTransformator.transformWithName(
                "com.n4.framework.metacompany.promotion.PreIssuedReward##DisplayInfo", this, true, null);
    }

    @Override
    public DisplayObject _createDisplayObject() {
        return (DisplayObject) JSONTransformator.transformWithName(
                "com.n4.framework.metacompany.promotion.PreIssuedReward##DisplayObject", this, true, null);
    }

    @Override
    public PDORef<PreIssuedReward> getDOReference(boolean p_copyDisplayInfo) {
        // Both reference getters ask _getDOReference for a PreIssuedRewardDORef; this one returns
        // it under the generic PDORef type that the override requires.
        return (PDORef<PreIssuedReward>) _getDOReference(PreIssuedRewardDORef.class, p_copyDisplayInfo);
    }

    public PreIssuedRewardDORef getPreIssuedRewardDOReference(boolean p_copyDisplayInfo) {
        return (PreIssuedRewardDORef) _getDOReference(PreIssuedRewardDORef.class, p_copyDisplayInfo);
    }

    public N4URI getTargetURI() {
        return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "promotion_preissued_reward", getID());
    }

    /* Load object */

    public static String getN4URI() {
        return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/promotion_preissued_reward";
    }

    public static Promise<PreIssuedReward, ?> loadByID(String id) {
        return PersistableDataObject._loadByID(getN4URI(), id);
    }

     /* Serialization */

    @Override
    protected void serializeToNFON(NFONSerializerAPI p_writer) throws IOException {
        // A null reward is skipped entirely instead of being written as an empty value, which
        // matches the map constructor ignoring a missing reward key.
        PromotionReward rtempPropertyReward = m_reward;
        if (rtempPropertyReward != null) {
            p_writer.serializeValue(PROPERTY_REWARD, rtempPropertyReward);
        }
        super.serializeToNFON(p_writer);
    }

    @Override
    public void toNFON(NFONSerializerAPI p_writer) throws IOException {
        // The type tag is written before all properties, and the reward and then the inherited
        // fields follow.
        p_writer.serializeValue("@type", "n4.metacompany.promotion.PreIssuedReward");
        serializeToNFON(p_writer);
    }

    @Override
    protected String getTypeShortName() {
        return "promotion_preissued_reward";
    }

}
