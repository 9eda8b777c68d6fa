/*
 * Defines the allCampaigns query scope over Campaign objects, with a target list of Promotion
 * references and a condition list of status values. Target and condition metadata are built lazily
 * on first request and cached in fields. The copy constructor behind _createClone copies the
 * object-state list and both metadata caches into new collections. It shares the targetsBelongsTo
 * and conditionsStatusType lists with the source.
 */
package com.n4.framework.metacompany.promotion.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.promotion.Campaign;
import com.n4.framework.metacompany.promotion.CampaignStatusType;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CampaignAllCampaignsScope extends Scope<Campaign>
    implements Serializable
{
    private static final long serialVersionUID = 20170724113628959L;

    public final Class<?> appliesTo;

    /**
     * Starts empty in every instance; the copy constructor does not copy it, so a clone begins
     * with its own empty set.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

    public final String _jtlModuleName;

    public List<ObjectState> objectState;

    private Set<String> targetAttributes;

    public List<PDORef<? extends Promotion>> targetsBelongsTo;

    private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    public List<CampaignStatusType> conditionsStatusType;

    public CampaignAllCampaignsScope()
    {
        super("allCampaigns", "allCampaigns",
                "n4.metacompany.promotion.query.CampaignAllCampaignsScope",
                new String[]
                {
                        "name"
                });
        appliesTo = Campaign.class;
        _jtlModuleName = "com.n4.framework.metacompany.promotion.Campaign";
    }

    /**
     * appliesTo and _jtlModuleName are final, so they are set here again to the same constants as
     * in the public constructor.
     */
    protected CampaignAllCampaignsScope(CampaignAllCampaignsScope imObj,
            int allFlags)
    {
        super(imObj, allFlags);
        appliesTo = Campaign.class;
        _jtlModuleName = "com.n4.framework.metacompany.promotion.Campaign";
        // A fresh ArrayList keeps later edits to the clone's list from reaching the source; a null
        // list stays null.
        List<ObjectState> objectState = imObj.objectState;
        if (objectState != null)
        {
            this.objectState = new ArrayList<ObjectState>(objectState);
        }
        Set<String> targetAttributes = imObj.targetAttributes;
        if (targetAttributes != null)
        {
            this.targetAttributes = new HashSet<String>(targetAttributes);
        }
        // Assigned by reference, so adding to this list on the clone also changes the source's
        // list.
        this.targetsBelongsTo = imObj.targetsBelongsTo;
        Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = imObj.conditionAttributes;
        if (conditionAttributes != null)
        {
            this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(
                    conditionAttributes);
        }
        this.conditionsStatusType = imObj.conditionsStatusType;
    }

    @Override
    protected Scope<Campaign> _createClone(int allFlags)
    {
        return new CampaignAllCampaignsScope(this, allFlags);
    }

    @Override
    protected Set<String> _getTargetAttributes()
    {
        // Built once on the first call and then reused; it names only targetsBelongsTo. Callers
        // get the cached set itself, so any changes they make persist.
        if (targetAttributes == null)
        {
            targetAttributes = new HashSet<String>();
            targetAttributes.add("targetsBelongsTo");
        }
        return targetAttributes;
    }

    @Override
    protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
    {
        if (conditionAttributes == null)
        {
            conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
            // The status-type condition may be left empty or hold several values.
            conditionAttributes.put("conditionsStatusType",
                    new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]
                    {
                            ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                            ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS
                    }));
        }
        return conditionAttributes;
    }

}
