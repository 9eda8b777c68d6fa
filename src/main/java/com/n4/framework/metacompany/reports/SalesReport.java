/*
 * Holds one persisted sales report: a list of Section content, a context object and type, optional
 * SalesReportData, a period start and type, and a total revenue. Values enter through four
 * constructors (empty, by value, clone and state map) and through setters that go through
 * checkImmutable and checkAndSetChangedValue. The PROPERTY_* keys tie together the state map,
 * change checks, observation and NFON output. Static helpers build and run a command that fetches
 * the current reports for a context type, keyed by period type. Other helpers build a create
 * command and the organization-scoped URIs and references for the object.
 */
package com.n4.framework.metacompany.reports;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.reports.content.Section;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.internal.StaticCommandReceiver;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Entity for persisting a sales report for a given target object and data type
 * identifying the time period for which this report is valid.
 */
public class SalesReport extends PersistableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 201902141001463373L;
	/**
	 * These keys are shared by checkProperty, checkAndSetChangedValue, checkForObserving, the
	 * state-map constructor and serializeToNFON. Renaming one changes the serialized field name,
	 * and then stored state no longer finds its value.
	 */
	protected static final String PROPERTY_CONTENT = "content";
	protected static final String PROPERTY_CONTEXTOBJECT = "contextObject";
	protected static final String PROPERTY_CONTEXTTYPE = "contextType";
	protected static final String PROPERTY_REPORTDATA = "reportData";
	protected static final String PROPERTY_TIMEPERIODSTART = "timePeriodStart";
	protected static final String PROPERTY_TIMEPERIODTYPE = "timePeriodType";
	protected static final String PROPERTY_TOTALSALESREVENUE = "totalSalesRevenue";
	/**
	 * The body of the sales report
	 */
	@NFON_READ
    private final DataList<Section> m_content;
	/**
	 * Object reference to the entity represented by the reported data like e.g.
	 * item/category/supplier/total number of sales, etc...
	 */
	@NFON_READ
    private PDORef<?> m_contextObject;
	/**
	 * Context type identifier depending on the type of data which is reported
	 */
	@NFON_READ
    private SalesReportContextType m_contextType;
	/**
	 * Optional reference to dataobject describing in more detail data structures of the
	 * part of the sales report with a specific context and time period
	 */
	@NFON_READ
    private SalesReportData m_reportData;
	/**
	 * Date (by day) when the timeperiod of the report starts depending on the type of 
	 * time period which leads to different relative end points (e.g. a week or a year later)
	 */
	@NFON_READ
    private Date m_timePeriodStart;
	/**
	 * Identifies the type of time period of this sales report e.g. daily, weekly, monthly, etc.
	 * with a defined end point regarding the relative position of the time period start
	 */
	@NFON_READ
    private SalesReportTimePeriodType m_timePeriodType;
	
	/**
	 * Unlike content, reportData and timePeriodStart, this value is not registered in
	 * observingChanged. The clone constructor shares it by reference.
	 */
	@NFON_READ
    private Money m_totalSalesRevenue;

	/*
	 * Constructors
	 */
	public SalesReport() {
		// _setupPropertyDefaults has an empty body. The empty content list is therefore the only
		// default this constructor sets.
		_setupPropertyDefaults();
		// m_content is final, and every constructor assigns it a list, so getContent never returns
		// null.
		this.m_content = new DataList<>();
	}

	/**
	 * Any null argument leaves its field null. The context object and report data are never set
	 * here and must be set through their setters.
	 */
	public SalesReport(DataList<Section> content, SalesReportContextType contextType, Date timePeriodStart, SalesReportTimePeriodType timePeriodType, Money totalSalesRevenue) {
		_setupPropertyDefaults();
		this.m_content = new DataList<>();
		if (content != null) {
			// pushAll copies the elements into this object's own list. The caller's list object is
			// not kept, though the Section elements are shared.
			this.m_content.pushAll(content);
		}
		if (contextType != null) {
			// checkProperty gets the property name, the current value (still null in a fresh
			// object) and the new value. Whatever it returns is what gets stored.
			this.m_contextType = checkProperty(PROPERTY_CONTEXTTYPE, this.m_contextType, contextType);
		}
		if (timePeriodStart != null) {
			this.m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, this.m_timePeriodStart, timePeriodStart);
		}
		if (timePeriodType != null) {
			this.m_timePeriodType = checkProperty(PROPERTY_TIMEPERIODTYPE, this.m_timePeriodType, timePeriodType);
		}
		if (totalSalesRevenue != null) {
			this.m_totalSalesRevenue = checkProperty(PROPERTY_TOTALSALESREVENUE, this.m_totalSalesRevenue, totalSalesRevenue);
		}
	}	

	/**
	 * Same as the constructor above but without content, so the report starts with an empty
	 * section list.
	 */
	public SalesReport(SalesReportContextType contextType, Date timePeriodStart, SalesReportTimePeriodType timePeriodType, Money totalSalesRevenue) {
		_setupPropertyDefaults();
		this.m_content = new DataList<>();
		if (contextType != null) {
			this.m_contextType = checkProperty(PROPERTY_CONTEXTTYPE, this.m_contextType, contextType);
		}
		if (timePeriodStart != null) {
			this.m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, this.m_timePeriodStart, timePeriodStart);
		}
		if (timePeriodType != null) {
			this.m_timePeriodType = checkProperty(PROPERTY_TIMEPERIODTYPE, this.m_timePeriodType, timePeriodType);
		}
		if (totalSalesRevenue != null) {
			this.m_totalSalesRevenue = checkProperty(PROPERTY_TOTALSALESREVENUE, this.m_totalSalesRevenue, totalSalesRevenue);
		}
	}

	/**
	 * Clone constructor 
	 */
	protected SalesReport(SalesReport other, int copyMode) {
		// The three observed properties (content, reportData, timePeriodStart) are copied through
		// N4Object.cloneCopy using copyMode. The context object, both enums and the revenue are
		// shared by reference.
		super(other, copyMode);
		// The old value passed is null because the new object has no content yet; the same holds
		// for each checkProperty call in this constructor.
		this.m_content = checkProperty(PROPERTY_CONTENT, null, N4Object.cloneCopy(other.m_content, copyMode));
		this.m_contextObject = other.m_contextObject;
		this.m_contextType = other.m_contextType;
		this.m_reportData = checkProperty(PROPERTY_REPORTDATA, null, N4Object.cloneCopy(other.m_reportData, copyMode));
		this.m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, null, N4Object.cloneCopy(other.m_timePeriodStart, copyMode));
		this.m_timePeriodType = other.m_timePeriodType;
		this.m_totalSalesRevenue = other.m_totalSalesRevenue;
	}

	@Override
	protected N4Object _createClone(int copyMode) {
		// Clone hook: passes copyMode to the clone constructor, which decides per field whether to
		// copy or share.
		return new SalesReport(this, copyMode);
	}
	
	/**
	 * Consumes the map: super(state) runs first, then every key this class knows is removed. For
	 * example, {content: L, contextType: TOTAL} leaves the map empty, sets both fields and leaves
	 * the rest null. A value of the wrong type fails its cast with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public SalesReport(Map<String, Object> state) {
		super(state);
		// The early return must still assign m_content, because the field is final.
		if(state.isEmpty()) {
			_setupPropertyDefaults();
			this.m_content = new DataList<>();
			return;
		}

		Object m_content = state.remove(PROPERTY_CONTENT);
		// A missing or null content entry yields an empty list, so m_content stays non-null for
		// this path too.
		this.m_content = m_content!=null ? checkProperty(PROPERTY_CONTENT, null, (DataList<Section>)m_content) : new DataList<>();
		Object m_contextObject = state.remove(PROPERTY_CONTEXTOBJECT);
		if ( m_contextObject!=null) {
			this.m_contextObject = checkProperty(PROPERTY_CONTEXTOBJECT, null, (PDORef<?>)m_contextObject);
		}
		Object m_contextType = state.remove(PROPERTY_CONTEXTTYPE);
		if ( m_contextType!=null) {
			this.m_contextType = checkProperty(PROPERTY_CONTEXTTYPE, null, (SalesReportContextType)m_contextType);
		}
		Object m_reportData = state.remove(PROPERTY_REPORTDATA);
		if ( m_reportData!=null) {
			this.m_reportData = checkProperty(PROPERTY_REPORTDATA, null, (SalesReportData)m_reportData);
		}
		Object m_timePeriodStart = state.remove(PROPERTY_TIMEPERIODSTART);
		if ( m_timePeriodStart!=null) {
			this.m_timePeriodStart = checkProperty(PROPERTY_TIMEPERIODSTART, null, (Date)m_timePeriodStart);
		}
		Object m_timePeriodType = state.remove(PROPERTY_TIMEPERIODTYPE);
		if ( m_timePeriodType!=null) {
			this.m_timePeriodType = checkProperty(PROPERTY_TIMEPERIODTYPE, null, (SalesReportTimePeriodType)m_timePeriodType);
		}
		Object m_totalSalesRevenue = state.remove(PROPERTY_TOTALSALESREVENUE);
		if ( m_totalSalesRevenue!=null) {
			this.m_totalSalesRevenue = checkProperty(PROPERTY_TOTALSALESREVENUE, null, (Money)m_totalSalesRevenue);
		}
	}
	

    /**
     * Returns true for the same instance and false for a non-SalesReport. Otherwise it compares
     * every attribute in strict mode.
     */
    @Override
    public boolean strictEquals(final Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || !(object instanceof SalesReport)) {
            return false;
        }
        return attributesEquals((SalesReport) object, true);
    }

    /**
     * Compares field by field in declaration order, stops at the first mismatch, then defers to
     * the superclass for inherited attributes. strictComparison picks the CompareHelper mode for
     * every field.
     */
    protected boolean attributesEquals(final SalesReport other, final boolean strictComparison) {
		if (!CompareHelper.strictOrLooseEquals(this.m_content, other.m_content, strictComparison)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_contextObject, other.m_contextObject, strictComparison)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_contextType, other.m_contextType, strictComparison)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_reportData, other.m_reportData, strictComparison)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_timePeriodStart, other.m_timePeriodStart, strictComparison)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_timePeriodType, other.m_timePeriodType, strictComparison)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(this.m_totalSalesRevenue, other.m_totalSalesRevenue, strictComparison)) {
			return false;
		}
        return super.attributesEquals(other, strictComparison);
    }

	/**
	 * Returns the internal list itself, so edits made through it skip the checkImmutable call that
	 * the setters make.
	 */
	public DataList<Section> getContent() {
		return this.m_content;
	}

	/**
	 * Each setter first runs checkImmutable. It then passes the name, the old value, the new value
	 * and a lambda to checkAndSetChangedValue. The field changes only when that helper invokes the
	 * lambda.
	 */
	public void setContextObject(PDORef<?> value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTEXTOBJECT, this.m_contextObject, value, o -> {this.m_contextObject = o;});
	}

	public PDORef<?> getContextObject() {
		return this.m_contextObject;
	}

	public void setContextType(SalesReportContextType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CONTEXTTYPE, this.m_contextType, value, o -> {this.m_contextType = o;});
	}

	public SalesReportContextType getContextType() {
		return this.m_contextType;
	}

	public void setReportData(SalesReportData value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_REPORTDATA, this.m_reportData, value, o -> {this.m_reportData = o;});
	}

	public SalesReportData getReportData() {
		return this.m_reportData;
	}

	public void setTimePeriodStart(Date value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMEPERIODSTART, this.m_timePeriodStart, value, o -> {this.m_timePeriodStart = o;});
	}

	public Date getTimePeriodStart() {
		return this.m_timePeriodStart;
	}

	public void setTimePeriodType(SalesReportTimePeriodType value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TIMEPERIODTYPE, this.m_timePeriodType, value, o -> {this.m_timePeriodType = o;});
	}

	public SalesReportTimePeriodType getTimePeriodType() {
		return this.m_timePeriodType;
	}

	public void setTotalSalesRevenue(Money totalSalesRevenue) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TOTALSALESREVENUE, this.m_totalSalesRevenue, totalSalesRevenue, v -> {this.m_totalSalesRevenue=v;});
	}

	public Money getTotalSalesRevenue() {
		return this.m_totalSalesRevenue;
	}

	/**
	 * Only the three object-valued properties are registered or unregistered here; the others are
	 * skipped. The superclass is notified last.
	 */
	@Override
	protected void observingChanged(final boolean observing) {
		checkForObserving(observing, PROPERTY_CONTENT, this.m_content);
		checkForObserving(observing, PROPERTY_REPORTDATA, this.m_reportData);
		checkForObserving(observing, PROPERTY_TIMEPERIODSTART, this.m_timePeriodStart);
		super.observingChanged(observing);
	}

	/**
	 * The receiver is this report. The params map is empty, so the command carries only the report
	 * itself and the operation CREATE.
	 */
	public QueueableCommand<SalesReport, Void> getCreateCommand() {
		Map<String, Object> cmdParams = new HashMap<String, Object>();
		return new QueueableCommand<SalesReport, Void>(this, "n4.metacompany.reports.commands.CreateSalesReportCommand",
			PersistenceOperation.CREATE, "create", false, cmdParams);
	}


	/**
	 * Get a current sales report (last persisted data object) of type <b>SalesReport</b>
	 * Sales data reported is depending on context type
	 * @param contextType - one of the reports types supported
	 * @return DataMap<SalesReportTimePeriodType, SalesReport> - mapping of period - report
	 */
	public static Command<DataMap<SalesReportTimePeriodType, SalesReport>, Void> getGetCurrentReportsCommand(
			SalesReportContextType contextType, PDORef<?> contextObject) {
		// Both keys are always added, and a null contextObject is stored as a null value. The
		// target URI is built the same way as getN4URI, from the current organization context.
		Map<String, Object> cmdParams = new HashMap<String, Object>();
		cmdParams.put("contextType", contextType);
		cmdParams.put("contextObject", contextObject);
		Command<DataMap<SalesReportTimePeriodType, SalesReport>, Void> tmpCmd = new Command<>(
			new StaticCommandReceiver(), "n4.metacompany.reports.commands.SalesReportGetCurrentReportsCommand", 
			PersistenceOperation.OTHER, "getCurrentReports", false, cmdParams, 
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreport");
		// contextType is attached as an apply-command parameter along with the numeric code 128;
		// how that code is read is defined by ApplyCommandParameter.
		tmpCmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, 
				null, contextType)});
		return tmpCmd; 
	}


	public static Promise<CommandResult<DataMap<SalesReportTimePeriodType, SalesReport>, Void>, CommandError> getCurrentReports(
					SalesReportContextType contextType, PDORef<?> contextObject) 
	{
		// Builds the command and hands it to CommandExecutor at once. The promise resolves to a
		// result holding the period-to-report map, or to a CommandError.
		return CommandExecutor.executeCommand(SalesReport.getGetCurrentReportsCommand(contextType, contextObject));
	}
	
	/**
	 * Get a current object of sales report (last persisted data object) of type <b>SalesReport</b>
	 * Sales data reported is depending on context type
	 * @param contextType - one of the reports types supported
	 * @return <b>DataMap<SalesReportTimePeriodType, SalesReport></b> - mapping of periods on found reports
	 */
	public static Command<DataMap<SalesReportTimePeriodType, SalesReport>, Void> getGetCurrentReportsCommand(
			SalesReportContextType contextType) {
		// Same command as the two-argument form, except that the params have no "contextObject"
		// key at all rather than a null one.
		Map<String, Object> cmdParams = new HashMap<>();
		cmdParams.put("contextType", contextType);
		Command<DataMap<SalesReportTimePeriodType, SalesReport>, Void> tmpCmd = new Command<>(
			new StaticCommandReceiver(), "n4.metacompany.reports.commands.SalesReportGetCurrentReportsCommand", 
			PersistenceOperation.OTHER, "getCurrentReports", false, cmdParams, 
			"n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/reports_salesreport");
		tmpCmd.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, 
				null, contextType)});
		return tmpCmd; 
	}


	public static Promise<CommandResult<DataMap<SalesReportTimePeriodType, SalesReport>, Void>, CommandError> getCurrentReports(
					SalesReportContextType contextType) 
	{
		// Runs the single-argument command; the result has the same shape as the two-argument
		// call.
		return CommandExecutor.executeCommand(SalesReport.getGetCurrentReportsCommand(contextType));
	}
	
	@Override
	public PDORef<SalesReport> getDOReference(boolean copyDisplayInfo) {
		// References are created as SalesReportDORef, whose fetch always returns a failed promise.
		return _getDOReference(SalesReportDORef.class, copyDisplayInfo);
	}


	public SalesReportDORef getSalesReportDOReference(boolean copyDisplayInfo) {
        // The cast holds as long as _getDOReference returns an instance of the class it is given.
        return (SalesReportDORef)_getDOReference(SalesReportDORef.class,copyDisplayInfo);
    }
    
	@Override
	public N4URI getTargetURI() {
		// Uses the report's own space organization and ID. getN4URI, by contrast, uses the current
		// environment's organization and has no ID.
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "reports_salesreport", getID());
	}

	public static String getN4URI() 
	{
		String retPath = "n4://organization:";
		retPath += N4Environment.getCurrentOrganizationContext();
		retPath += "/reports_salesreport";
		return retPath;
	}

	
    @Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// Content is always written because it is never null. The other fields are written only
		// when set, so the state-map constructor leaves them null on read. Superclass fields
		// follow.
		serializer.serializeValue(PROPERTY_CONTENT, this.m_content);
		if (this.m_contextObject!=null) {
			serializer.serializeValue(PROPERTY_CONTEXTOBJECT, this.m_contextObject);
		}
		if (this.m_contextType!=null) {
			serializer.serializeValue(PROPERTY_CONTEXTTYPE, this.m_contextType);
		}
		if (this.m_reportData!=null) {
			serializer.serializeValue(PROPERTY_REPORTDATA, this.m_reportData);
		}
		if (this.m_timePeriodStart!=null) {
			serializer.serializeValue(PROPERTY_TIMEPERIODSTART, this.m_timePeriodStart);
		}
		if (this.m_timePeriodType!=null) {
			serializer.serializeValue(PROPERTY_TIMEPERIODTYPE, this.m_timePeriodType);
		}
		if (this.m_totalSalesRevenue!=null) {
			serializer.serializeValue(PROPERTY_TOTALSALESREVENUE, this.m_totalSalesRevenue);
		}
		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// Writes the type tag, then delegates the field output to serializeToNFON.
		serializer.serializeValue("@type", "n4.metacompany.reports.SalesReport");
		serializeToNFON(serializer);
	}

	private final void _setupPropertyDefaults() {
	}

	@Override
	protected String getTypeShortName() {
		// The same short name appears in getTargetURI, getN4URI and both command target paths.
		return "reports_salesreport";
	}

	

}
