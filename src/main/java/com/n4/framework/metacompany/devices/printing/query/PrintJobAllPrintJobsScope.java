/*
 * Query scope named "allPrintJobs" over PrintJob objects. It narrows results by object state, by
 * target lists of print queues and documents, and by condition lists of job status and device
 * identifier. The names of the target fields and condition fields, with their flags, are built
 * lazily on first request and cached in private fields. The copy constructor copies some lists and
 * maps and shares others with the source.
 */
package com.n4.framework.metacompany.devices.printing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.devices.printing.PrintJobStatus;
import com.n4.framework.metacompany.devices.printing.PrintQueue;
import com.n4.framework.metacompany.documents.Document;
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

public class PrintJobAllPrintJobsScope extends Scope<PrintJob> implements Serializable
{
	private static final long serialVersionUID = 201805161246246793L;
	// special fields
	public final Class<?> appliesTo = PrintJob.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
	public final String _jtlModuleName = "com.n4.framework.metacompany.devices.printing.PrintJob";
	// plain condition fields
	public List<ObjectState> objectState;
	// target fields
	public List<PDORef<PrintQueue>> targetsPrintQueue;
	public List<PDORef<Document>> targetsDocument;
	// condition fields
	public List<PrintJobStatus> conditionsStatus;
	public List<String> conditionsDeviceIdentifier;
	/**
	 * Filled on first call to _getTargetAttributes and carried over by the copy constructor.
	 */
	private Set<String> targetAttributes;
	private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public PrintJobAllPrintJobsScope()
	{
		// The scope name is passed twice, along with the type name and a one-element array holding
		// "createdOn".
		super("allPrintJobs", "allPrintJobs", "n4.metacompany.devices.printing.query.PrintJobAllPrintJobsScope", new String[] {"createdOn"});
	}

	@Override
	protected Scope<PrintJob> _createClone(int cloneDepth)
	{
		return new PrintJobAllPrintJobsScope(this, cloneDepth);
	}

	protected PrintJobAllPrintJobsScope(PrintJobAllPrintJobsScope source, int cloneDepth)
	{
		super(source, cloneDepth);
		if(source.objectState != null)
		{
			// Copied into a new list, so adding or removing entries on the clone does not touch
			// the source; the ObjectState elements themselves are shared.
			objectState = new ArrayList<>(source.objectState);
		}
		if(source.targetAttributes != null)
		{
			targetAttributes = new HashSet<>(source.targetAttributes);
		}
		// Target and condition lists are assigned directly, not copied, so the source and the
		// clone share the same list objects.
		targetsPrintQueue = source.targetsPrintQueue;
		targetsDocument = source.targetsDocument;
		if(source.conditionAttributes != null)
		{
			// Shallow copy: the keys are strings and the DataEnumSet values are the same instances
			// as in the source.
			conditionAttributes = new HashMap<>(source.conditionAttributes);
		}
		conditionsStatus = source.conditionsStatus;
		conditionsDeviceIdentifier = source.conditionsDeviceIdentifier;
	}

	@Override
	protected Set<String> _getTargetAttributes()
	{
		// Built once and then reused, and the same mutable set is returned to every caller.
		if(targetAttributes == null)
		{
			targetAttributes = new HashSet<>();
			// The entries match the names of the public target fields declared above.
			targetAttributes.add("targetsPrintQueue");
			targetAttributes.add("targetsDocument");
		}
		return targetAttributes;
	}

	@Override
	protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if(conditionAttributes == null)
		{
			conditionAttributes = new HashMap<>();
			// Both condition attributes get the same two flags, zero conditions and multiple
			// conditions.
			conditionAttributes.put("conditionsStatus", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDeviceIdentifier", new DataEnumSet<>(new ScopeAndFilterFlags[] {ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		}
		return conditionAttributes;
	}

}
