/*
 * Describes a query over document-like objects for the documents endpoint. Public fields hold the
 * caller's chosen states, types, targets, conditions and grouping. Four lazily built, cached
 * tables tell the Scope base class which filters, target fields, condition fields and group-by
 * options exist, and which flags each one carries. The copy constructor, reached through
 * _createClone, moves every setting to a new instance: it gives the clone fresh copies of the four
 * tables and the state list, and shares the other lists by reference. The name and
 * highlight-colour setters go through the filter table, and getN4URI builds the scope's address
 * from the organization context current at call time.
 */
package com.n4.framework.metacompany.documents.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.documents.DocumentClassType;
import com.n4.framework.metacompany.documents.DocumentFolderType;
import com.n4.framework.metacompany.documents.DocumentLike;
import com.n4.framework.metacompany.documents.DocumentLinkType;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.enrichments.InteractedCondition;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.GroupByOption;
import com.n4.framework.model.query.LogicalOperator;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*************************************************************
 * 
 * <h2>General use case</h2>
 * This scope covers documents, document folders,
 * document links and identity images.
 *
 */

public class DocumentAllDocumentsScope extends Scope<DocumentLike> implements Serializable
{
	private static final long serialVersionUID = 20200702102828182L;
	/**
	 * Static, so one array serves every instance; defaultSort, by contrast, is per instance and is
	 * carried over by the copy constructor.
	 */
	public static final String[] baseSorts = new String[]{"+sortKey"};
	/**
	 * Like _staticAppliesTo, _jtlModuleName and _endpoint, this final field gets its value from
	 * its initializer for each instance. The copy constructor does not copy it, because the
	 * initializer runs again there.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
	/**
	 * Starts as "+name" in every new instance; the copy constructor then overwrites it with the
	 * source's value, so a changed default sort survives cloning.
	 */
	public String defaultSort = "+name";

	public final Class<?> _staticAppliesTo = DocumentLike.class;

	public final String _jtlModuleName = "global";
	public final String _endpoint =  "documents";


	/**
	 * Null until _getFilters first runs; after that it holds the two filters, keyed by the names
	 * the setters below look up.
	 */
	private Map<String,Filter> _filters;

	/**
	 * The only public list that the copy constructor copies into a new ArrayList; every other list
	 * field is shared with the clone.
	 */
	public List<ObjectState> objectState;
	public List<DocumentLikeType> type;

	public LogicalOperator typeMode;
	/**
	 * Null until _getTargetAttributes first runs; after that it holds the names of the five
	 * targets* fields.
	 */
	private Set<String> targetAttributes;

	/*** Document Folder(s) which the objects belong to. ***/
	public List<PDORef<? extends PersistableDataObject>> targetsBelongsTo;
	public List<PDORef<? extends PersistableDataObject>> targetsFolderLocation;
	/*** for link documents, the document folder referenced.  ***/
	public List<PDORef<? extends PersistableDataObject>> targetsFolderTarget;
	public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
	public List<PDORef<? extends PersistableDataObject>> targetsObjectOf;

	/**
	 * Null until _getConditionAttributes first runs; after that it maps each conditions* field
	 * name to its flag set.
	 */
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
	public List<DocumentClassType> conditionsDocumentType;
	public List<DocumentClassType> conditionsDocumentClassType;
	public List<N4BusinessDocumentClassType> conditionsBizDocumentType;

	/**
	 * These two are range conditions, so in the condition table they carry SUPPORTS_OPEN_RANGES
	 * instead of SUPPORTS_MULTIPLE_CONDITIONS.
	 */
	public ObjectScopeRange<DateTime> conditionsIssuingDate; 
	public ObjectScopeRange<DateTime> conditionsCreationDate; 
	public List<DocumentFolderType> conditionsFolderType;
	public List<DocumentLinkType> conditionsLinkType;
	public List<String> conditionsName;

	/**
	 * Each single-value condition (Boolean, single reference, joined-since, interacted) carries
	 * only SUPPORTS_ZERO_CONDITIONS in the condition table, since it holds one value and not a
	 * list.
	 */
	public Boolean conditionsReconciled;

	public List<StatusLevel> conditionsCustomStatusLevel;
	public Boolean conditionsWithContextObject;
	public Boolean conditionsImportant;
	public DORef<? extends ReferenceableDataObject> conditionsImportantTo;

	public List<DORef<? extends ReferenceableDataObject>> conditionsParticipant;
	public JoinedSinceCondition conditionsJoinedSince;

	public List<DORef<? extends ReferenceableDataObject>> conditionsAddressedTo;
	public List<DORef<? extends ReferenceableDataObject>> conditionsAuthoredBy;

	public InteractedCondition conditionsInteracted;

	/**
	 * The copy constructor passes groupBy and groupValue through N4Object.cloneCopy with the
	 * clone's elevation, and copies itemLimitPerGroup by value.
	 */
	public GroupByConfiguration groupBy;
	public int itemLimitPerGroup;
	public Object groupValue;

	/**
	 * Null until _getGroupByOptions first runs.
	 */
	private Map<String,GroupByOption<?>> groupByOptions;

	/**
	 * Creates an empty scope: every target and condition is null, and the four tables are built on
	 * first use. It gives the Scope constructor a short name, the same qualified name twice and
	 * six attribute paths.
	 */
	public DocumentAllDocumentsScope()
	{
		super("DocumentAllDocumentsScope",
			"n4.metacompany.documents.query.DocumentAllDocumentsScope",
			"n4.metacompany.documents.query.DocumentAllDocumentsScope",
			new String[]{"name", "documentType.mimeContentType", "createdBy.date", "lastModifiedBy.date", "folderYear", "folderMonth"});
	}

	/**
	 * Field initializers run before this body, so the final fields and defaultSort start at their
	 * defaults; defaultSort is then overwritten from the source.
	 */
	protected DocumentAllDocumentsScope(DocumentAllDocumentsScope scopeToClone, int elevation)
	{
		super(scopeToClone, elevation);

		// The copied map has its own key set, so adding or removing a filter on one scope leaves
		// the other unchanged, while the Filter objects are shared. If the source map is null, the
		// clone's map also stays null and is built lazily later.
		Map<String,Filter> filtersToClone = scopeToClone._filters;
		if (filtersToClone != null)
		{
			this._filters = new HashMap<String,Filter>(filtersToClone);
		}
		this.defaultSort = scopeToClone.defaultSort;

    	// These locals shadow the fields of the same name, which is why the assignments below need
    	// this. to reach the clone's fields.
    	List<ObjectState> objectState;
		Set<String> targetAttributes;
    	Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

    	objectState = scopeToClone.objectState;
    	if (objectState != null)
    	{
    		this.objectState = new ArrayList<ObjectState>(objectState);
    	}
    	// Copied by reference: the clone and the source share this list and the ones below, so
    	// changing one in place changes both. To change the clone alone, assign it a new list.
    	this.type = scopeToClone.type;
    	this.typeMode = scopeToClone.typeMode;
    	targetAttributes = scopeToClone.targetAttributes;
    	if (targetAttributes != null)
    	{
    		this.targetAttributes = new HashSet<String>(targetAttributes);
    	}
    	this.targetsBelongsTo = scopeToClone.targetsBelongsTo;
    	this.targetsFolderLocation = scopeToClone.targetsFolderLocation;
    	this.targetsFolderTarget = scopeToClone.targetsFolderTarget;
    	this.targetsMcLocation = scopeToClone.targetsMcLocation;
    	this.targetsObjectOf = scopeToClone.targetsObjectOf;
    	conditionAttributes = scopeToClone.conditionAttributes;
    	if (conditionAttributes != null)
    	{
    		this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(conditionAttributes);
    	}
    	this.conditionsDocumentType = scopeToClone.conditionsDocumentType;
    	this.conditionsDocumentClassType = scopeToClone.conditionsDocumentClassType;
    	this.conditionsBizDocumentType = scopeToClone.conditionsBizDocumentType;
    	this.conditionsIssuingDate = scopeToClone.conditionsIssuingDate;
    	this.conditionsCreationDate = scopeToClone.conditionsCreationDate;
    	this.conditionsFolderType = scopeToClone.conditionsFolderType;
    	this.conditionsLinkType = scopeToClone.conditionsLinkType;
    	this.conditionsName = scopeToClone.conditionsName;
    	this.conditionsReconciled = scopeToClone.conditionsReconciled;
    	this.conditionsCustomStatusLevel = scopeToClone.conditionsCustomStatusLevel;
    	this.conditionsWithContextObject = scopeToClone.conditionsWithContextObject;
    	this.conditionsImportant = scopeToClone.conditionsImportant;
    	this.conditionsImportantTo = scopeToClone.conditionsImportantTo;
    	this.conditionsParticipant = scopeToClone.conditionsParticipant;
    	this.conditionsJoinedSince = scopeToClone.conditionsJoinedSince;
    	this.conditionsAddressedTo = scopeToClone.conditionsAddressedTo;
    	this.conditionsAuthoredBy = scopeToClone.conditionsAuthoredBy;
    	this.conditionsInteracted = scopeToClone.conditionsInteracted;
    	this.groupBy = N4Object.cloneCopy(scopeToClone.groupBy, elevation);
    	this.itemLimitPerGroup = scopeToClone.itemLimitPerGroup;
    	this.groupValue = N4Object.cloneCopy(scopeToClone.groupValue, elevation);

    	// Follows the same copy-when-present rule as the other three tables.
    	Map<String,GroupByOption<?>> groupByOptionsToClone = scopeToClone.groupByOptions;
		if (groupByOptionsToClone != null)
		{
			this.groupByOptions = new HashMap<String,GroupByOption<?>>(groupByOptionsToClone);
		}
		
	}

	@Override
	protected Scope<DocumentLike> _createClone(int elevation)
	{
		// Returns an instance of this class, so the clone keeps every field declared here.
		return new DocumentAllDocumentsScope(this, elevation);
	}

	@Override
	protected Map<String,Filter> _getFilters()
	{
		// Built once per instance and then cached. The name filter allows several conditions, but
		// hasHighlightColor lacks SUPPORTS_MULTIPLE_CONDITIONS, which matches its single Boolean
		// setter.
		if (_filters == null)
		{
			_filters = new HashMap<String,Filter>();
			_filters.put("name", new Filter("name", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
			_filters.put("hasHighlightColor", new Filter("hasHighlightColor", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));
		}
		return _filters;
	}
	
	@Override
	protected Set<String> _getTargetAttributes()
	{
		// The strings repeat the targets* field names exactly, so renaming a field means changing
		// its string here as well.
		if (targetAttributes == null)
		{
			targetAttributes = new HashSet<String>();
			targetAttributes.add("targetsBelongsTo");
			targetAttributes.add("targetsFolderLocation");
			targetAttributes.add("targetsFolderTarget");
			targetAttributes.add("targetsMcLocation");
			targetAttributes.add("targetsObjectOf");
		}
		return targetAttributes;
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			// Every conditions* field has an entry here, keyed by its exact field name, and every
			// entry allows zero conditions. The ten list fields add SUPPORTS_MULTIPLE_CONDITIONS,
			// the two date ranges add SUPPORTS_OPEN_RANGES, and the six single-value fields add
			// nothing.
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsDocumentType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsDocumentClassType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsBizDocumentType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsIssuingDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsCreationDate", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_OPEN_RANGES}));
			conditionAttributes.put("conditionsFolderType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsLinkType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsReconciled", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsCustomStatusLevel", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsWithContextObject", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsImportant", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsImportantTo", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsParticipant", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsJoinedSince", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
			conditionAttributes.put("conditionsAddressedTo", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsAuthoredBy", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsInteracted", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS}));
		}
		return conditionAttributes;
	}

	@Override
	protected Map<String,GroupByOption<?>> _getGroupByOptions()
	{
		if (groupByOptions == null)
		{
			// Defines a single option, keyed and targeted at bizDocumentType, offering the
			// DISCRETE_AUTO and DISCRETE_EXPLICIT modes; the null arguments are passed as they
			// stand.
			groupByOptions = new HashMap<String,GroupByOption<?>>();
			groupByOptions.put("bizDocumentType", new GroupByOption<String>("bizDocumentType", new String[]{"DISCRETE_AUTO", "DISCRETE_EXPLICIT"},
					null, null, null, "bizDocumentType", null, null));
		}
		return groupByOptions;
	}

	/**
	 * Looks up the name filter through _getFilters, which builds the table if needed, so this
	 * works on a fresh scope, then passes it to _setFilter with the given conditions.
	 */
	public void setNameFilter(List<String> conditions)
	{
		Filter filter = _getFilters().get("name");
		_setFilter(filter, conditions);
	}

	/**
	 * Passes only the filter to _setFilter, without any conditions.
	 */
	public void setNameFilter()
	{
		Filter filter = _getFilters().get("name");
		_setFilter(filter);
	}

	/**
	 * Passes the name filter to _clearFilter.
	 */
	public void clearNameFilter()
	{
		Filter filter = _getFilters().get("name");
		_clearFilter(filter);
	}

	/**
	 * Follows the same route as the name setters, but with one Boolean value, because this filter
	 * does not allow multiple conditions.
	 */
	public void setHasHighlightColorFilter(Boolean hasHighlight)
	{
		Filter filter = _getFilters().get("hasHighlightColor");
		_setFilter(filter, hasHighlight);
	}

	public void setHasHighlightColorFilter()
	{
		Filter filter = _getFilters().get("hasHighlightColor");
		_setFilter(filter);
	}

	public void clearHasHighlightColorFilter()
	{
		Filter filter = _getFilters().get("hasHighlightColor");
		_clearFilter(filter);
	}
	
	@Override
	protected N4URI getN4URI()
	{
		return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/alldocumentscope");
	}
}
