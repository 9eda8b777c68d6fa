/*
 * Describes which sales report to produce: a context kind, an optional reference to the context
 * object, a start date and a period kind. Unlike the data-object classes beside it, it has no base
 * class, and its setters assign straight to the fields with no immutability check or change
 * tracking. All three clone methods go through one copy constructor. That constructor shares every
 * field except the start date, which it passes through N4Object.cloneCopy with the requested mode.
 * NFON output writes a type tag and then each non-null field.
 */
package com.n4.framework.metacompany.reports.sales;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.N4Cloneable;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Date;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class SalesReportSpec implements N4Cloneable, SupportsNFON, Serializable {

    protected static final String PROPERTY_CONTEXTOBJECT = "contextObject";
    protected static final String PROPERTY_CONTEXTTYPE = "contextType";
    protected static final String PROPERTY_TIMEPERIODSTART = "timePeriodStart";
    protected static final String PROPERTY_TIMEPERIODTYPE = "timePeriodType";
    private static final long serialVersionUID = 20181025110849777L;
    @NFON_READ
    private SalesReportContextType m_contextType;
    @NFON_READ
    private Date m_timePeriodStart;
    @NFON_READ
    private SalesReportTimePeriodType m_timePeriodType;
    @NFON_READ
    private PDORef<?> m_contextObject;

    public SalesReportSpec() {
    }

    /**
     * There is no parameter for the context object, so it stays null until setContextObject or the
     * map constructor fills it.
     */
    public SalesReportSpec(SalesReportContextType contextType, Date timePeriodStart, SalesReportTimePeriodType timePeriodType) {
        super();
        if (contextType != null) {
            this.m_contextType = contextType;
        }
        if (timePeriodStart != null) {
            this.m_timePeriodStart = timePeriodStart;
        }
        if (timePeriodType != null) {
            this.m_timePeriodType = timePeriodType;
        }
    }

    /**
     * Only the start date is handed to N4Object.cloneCopy with mode; the context object, context
     * type and period type are the same objects as in the source.
     */
    protected SalesReportSpec(SalesReportSpec source, int mode) {
        this.m_contextObject = source.m_contextObject;
        this.m_contextType = source.m_contextType;
        this.m_timePeriodStart = N4Object.cloneCopy(source.m_timePeriodStart, mode);
        this.m_timePeriodType = source.m_timePeriodType;
    }

    /**
     * There is no super(args) call, because there is no data-object base to read the map first.
     * Known keys are removed from the caller's map. Values are cast without any checkProperty
     * step, so a wrong type throws ClassCastException, and the PDORef<?> cast accepts any PDORef.
     */
    public SalesReportSpec(Map<String, Object> args) {
        super();
       
        if (args.isEmpty()) {
            return;
        }

        Object contextObject = args.remove(PROPERTY_CONTEXTOBJECT);
        if (contextObject != null) {
            this.m_contextObject = (PDORef<?>) contextObject;
        }
        Object contextType = args.remove(PROPERTY_CONTEXTTYPE);
        if (contextType != null) {
            this.m_contextType = (SalesReportContextType) contextType;
        }
        Object timePeriodStart = args.remove(PROPERTY_TIMEPERIODSTART);
        if (timePeriodStart != null) {
            this.m_timePeriodStart = (Date) timePeriodStart;
        }
        Object timePeriodType = args.remove(PROPERTY_TIMEPERIODTYPE);
        if (timePeriodType != null) {
            this.m_timePeriodType = (SalesReportTimePeriodType) timePeriodType;
        }
    }

    public void setContextObject(PDORef<?> contextObject) {
        this.m_contextObject = contextObject;
    }

    public PDORef<?> getContextObject() {
        return this.m_contextObject;
    }

    public void setContextType(SalesReportContextType contextType) {
        this.m_contextType = contextType;
    }

    public SalesReportContextType getContextType() {
        return this.m_contextType;
    }

    public void setTimePeriodStart(Date timePeriodStart) {
        this.m_timePeriodStart = timePeriodStart;
    }

    public Date getTimePeriodStart() {
        return this.m_timePeriodStart;
    }

    public void setTimePeriodType(SalesReportTimePeriodType timePeriodType) {
        this.m_timePeriodType = timePeriodType;
    }

    public SalesReportTimePeriodType getTimePeriodType() {
        return this.m_timePeriodType;
    }

    /**
     * The three clone methods differ only in the flag passed to _createClone. The cast to CLONE_T
     * is unchecked, so a wrong target type surfaces as ClassCastException at the caller's
     * assignment.
     */
    @Override
    public <CLONE_T> CLONE_T createMutableClone() {
        @SuppressWarnings("unchecked")
        final CLONE_T clone = (CLONE_T) _createClone(CLONECOPYFLAGS_ISMUTABLECLONE);
        return clone;
    }

    @Override
    public <CLONE_T> CLONE_T copyObject() {
        @SuppressWarnings("unchecked")
        final CLONE_T clone = (CLONE_T) _createClone(CLONECOPYFLAGS_ISCOPY);
        return clone;
    }

    @Override
    public <CLONE_T> CLONE_T cloneObject() {
        @SuppressWarnings("unchecked")
        final CLONE_T clone = (CLONE_T) _createClone(CLONECOPYFLAGS_ISCLONE);
        return clone;
    }

    /**
     * This is the single place that builds a copy, and all three public clone methods rely on it
     * returning a SalesReportSpec.
     */
    protected Object _createClone(int mode) {
        return new SalesReportSpec(this, mode);
    }

    /**
     * Fields are written as context object, context type, start date and period type, with nulls
     * skipped; there is no base class part to add afterwards.
     */
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        if (m_contextObject != null) {
            api.serializeValue(PROPERTY_CONTEXTOBJECT, m_contextObject);
        }
        if (m_contextType != null) {
            api.serializeValue(PROPERTY_CONTEXTTYPE, m_contextType);
        }
        if (m_timePeriodStart != null) {
            api.serializeValue(PROPERTY_TIMEPERIODSTART, m_timePeriodStart);
        }
        if (m_timePeriodType != null) {
            api.serializeValue(PROPERTY_TIMEPERIODTYPE, m_timePeriodType);
        }

    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type", "n4.metacompany.reports.sales.SalesReportSpec");
        serializeToNFON(api);
    }
}
