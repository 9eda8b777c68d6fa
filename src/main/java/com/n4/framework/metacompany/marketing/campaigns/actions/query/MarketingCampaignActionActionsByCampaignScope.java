/*
 * A query scope named "actionsByCampaign" that selects MarketingCampaignAction objects by a list
 * of campaign references held in targets. The no-argument constructor passes the name, the full
 * type name and the single attribute "createdOn" to the Scope superclass. _createClone uses the
 * copy constructor, which copies objectState and targetAttributes into new collections but gives
 * the clone the same targets list. _getTargetAttributes builds its set on first use.
 */
package com.n4.framework.metacompany.marketing.campaigns.actions.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.marketing.campaigns.MarketingCampaign;
import com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MarketingCampaignActionActionsByCampaignScope extends Scope<MarketingCampaignAction> implements Serializable
{
    private static final long serialVersionUID = 20200617213725092L;

    public final Class<?> appliesTo = MarketingCampaignAction.class;
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet();
    public final String _jtlModuleName;
    /**
     * Object states for the query; null when unset, and copied to a new list when a clone is made.
     */
    public List<ObjectState> objectState;
    /**
     * Built lazily by _getTargetAttributes and holding "targets", the one public field naming
     * campaign references.
     */
    private Set<String> targetAttributes;
    public List<PDORef<MarketingCampaign>> targets;


    public MarketingCampaignActionActionsByCampaignScope() {
        super("actionsByCampaign", "actionsByCampaign", "n4.metacompany.marketing.campaigns.actions.query.MarketingCampaignActionActionsByCampaignScope", new String[]{"createdOn"});
        this._jtlModuleName = "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction";
    }


    protected MarketingCampaignActionActionsByCampaignScope(MarketingCampaignActionActionsByCampaignScope other, int depth) {
        super(other, depth);
        this._jtlModuleName = "com.n4.framework.metacompany.marketing.campaigns.actions.MarketingCampaignAction";

        // Raw list types are used for the copies; a null source stays null in the clone.
        List objectState = other.objectState;
        if (objectState != null)
        {
            this.objectState = new ArrayList(objectState);
        }
        Set targetAttributes = other.targetAttributes;
        if (targetAttributes != null)
        {
            this.targetAttributes = new HashSet(targetAttributes);
        }
        // The clone and the original share this list object, so adding or removing a campaign
        // reference on one also changes the other.
        this.targets = other.targets;
    }

    protected Scope<MarketingCampaignAction> _createClone(int depth) {
        return new MarketingCampaignActionActionsByCampaignScope(this, depth);
    }


    /**
     * The first call creates the set and adds "targets"; later calls return the same set, and a
     * clone made after that call receives its own copy.
     */
    protected Set<String> _getTargetAttributes() {
        if (this.targetAttributes == null)
        {
            this.targetAttributes = new HashSet();
            this.targetAttributes.add("targets");
        }
        return this.targetAttributes;
    }
}
