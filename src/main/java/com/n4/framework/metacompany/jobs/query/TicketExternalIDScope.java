/*
 * Describes a query scope that picks Ticket objects by external ID. It has no filters, target
 * attributes or grouping, only the single condition attribute conditionsExternalID, whose list of
 * strings the caller fills in. The condition metadata map is built lazily on the first call of
 * _getConditionAttributes and then reused, and _createClone copies the scope through the protected
 * copy constructor.
 */
package com.n4.framework.metacompany.jobs.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.Ticket;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TicketExternalIDScope extends Scope<Ticket> implements Serializable {

    private static final long serialVersionUID = 201703212015565113L;
 
    public final Class<?> appliesTo = Ticket.class;
    
    /**
     * Left empty, unlike the two all-items scopes, which set SUPPORTS_MULTIPLE_TYPES.
     */
    public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags =
        new DataEnumSet<ScopeAndFilterFlags>();

    public final String _jtlModuleName = "com.n4.framework.metacompany.jobs.Ticket";
    
    public TicketExternalIDScope() {
        super("externalID", "externalID", "n4.metacompany.jobs.query.TicketExternalIDScope", new String[]{"externalID"});
    }

    /**
     * The metadata map is copied into a new HashMap only if already built, while the
     * conditionsExternalID list is assigned directly and so shared with the original.
     */
    protected TicketExternalIDScope(TicketExternalIDScope original, int copyFlags) {
        super(original, copyFlags);
            
        if (original.conditionAttributes != null) {
            this.conditionAttributes = 
                new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(original.conditionAttributes);
        }
        this.conditionsExternalID = original.conditionsExternalID;
        
    }
    

    @Override
    protected Scope<Ticket> _createClone(int copyFlags) {
        return new TicketExternalIDScope(this, copyFlags);
    }

    private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
    @Override
    protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
        if (conditionAttributes == null) {
            conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
            // Flagged only SUPPORTS_MULTIPLE_CONDITIONS, without the SUPPORTS_ZERO_CONDITIONS flag
            // that every condition attribute of the two all-items scopes carries.
            conditionAttributes.put("conditionsExternalID", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
        }
        return conditionAttributes;
    }
    /**
     * The field name equals the key registered in _getConditionAttributes.
     */
    public List<String> conditionsExternalID;
}
