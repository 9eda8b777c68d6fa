/*
 * Builds search conditions for service resources on top of SearchableResource. Each match method
 * pushes one ValueCondition, naming a member and holding the given value, onto the inherited
 * m_conditions, and returns this so calls can be chained. _createClone lets the parent make a copy
 * tied to a clause id that is still a SearchableService. createAutocompleteScopeTargetForServiceID
 * turns the conditions pushed so far into a SearchTarget aimed at the serviceID member.
 */
package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.search.SearchTarget;
import com.n4.framework.search.ValueCondition;

/**
 * A service resource.
 */
public class SearchableService extends SearchableResource {
    /**
     * The public constructor fixes this class's type name; the protected one lets a subclass pass
     * its own.
     */
    public SearchableService(){super("n4.search.mainindexwithkeywords.SearchableService");}
    protected SearchableService(java.lang.String t){super(t);}
    private static final long serialVersionUID=20200504190139445L;

    protected SearchableService (com.n4.framework.search.mainindexwithkeywords.SearchableService source, int clauseId) {
        super(source,clauseId);
    }

    //create a clone of the object passing in clauseId
    @Override
    protected com.n4.framework.model.search.SearchableObject _createClone(int clauseId){
        // Returning this class rather than a parent type keeps the service-specific match methods
        // available on the copy.
        return new com.n4.framework.search.mainindexwithkeywords.SearchableService(this,clauseId);
    }


    /**
    * Match classification
    */
    public SearchableService matchClassification(java.lang.String targetValue) {
        // The string literal is the only link between this method and the member it constrains, so
        // it must keep the member's exact spelling.
        m_conditions.push(new ValueCondition("classification", targetValue));
        return this;
    }

    /**
    * Match if service can be sold
    */
    public SearchableService matchIsSalesItem(java.lang.Boolean targetValue) {
        m_conditions.push(new ValueCondition("isSalesItem", targetValue));
        return this;
    }

    /**
    * References to people/equipment resources.
    */
    public SearchableService matchPeopleAndEquipmentResources(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("peopleAndEquipmentResources", targetValue));
        return this;
    }

    /**
    * References to SalesChannels (relationships for this service)
    */
    public SearchableService matchSalesChannels(PDORef<SalesChannel> targetValue) {
        m_conditions.push(new ValueCondition("salesChannels", targetValue));
        return this;
    }

    /**
    * Published ServiceID
    */
    public SearchableService matchServiceID(java.lang.String targetValue) {
        m_conditions.push(new ValueCondition("serviceID", targetValue));
        return this;
    }

    /**
    * References to materials resources.
    */
    public SearchableService matchSourceMaterialResources(PDORef<? extends PersistableDataObject> targetValue) {
        m_conditions.push(new ValueCondition("sourceMaterialResources", targetValue));
        return this;
    }

    /**
     * Conditions pushed before this call are carried onto the target, so they narrow the serviceID
     * lookup.
     */
    public SearchTarget createAutocompleteScopeTargetForServiceID () {
        SearchTarget target = new SearchTarget(getType());
        target.setMember("serviceID");
        target.getConditions().pushAll(m_conditions);
        return target;
    }

}
