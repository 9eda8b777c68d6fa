/*
 * Describes a narrower documents-endpoint query over special folders. Besides type and typeMode,
 * it holds three target lists and four folder conditions: type, year, month and month of year.
 * Lazily built tables tell the Scope base class which target and condition fields exist, the copy
 * constructor behind _createClone moves every setting to a new instance, and getN4URI gives its
 * address under the current organization. Unlike the all-documents scope, it defines no filters or
 * group-by options and passes no attribute paths to the Scope constructor.
 */
package com.n4.framework.metacompany.documents.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.documents.DocumentFolderType;
import com.n4.framework.metacompany.documents.DocumentLike;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Month;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.query.LogicalOperator;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*************************************************************
 * 
 * <h2>General use case</h2>
 * This scope covers the special document folders,
 * which can be narrowed by folder type, folder year,
 * folder month and month of year.
 *
 */

public class DocumentSpecialFoldersScope extends Scope<DocumentLike> implements Serializable
{
	private static final long serialVersionUID = 201702141757051143L;
	/**
	 * These final fields get their values from their initializers for each instance, including
	 * clones, so the copy constructor does not copy them.
	 */
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES});
	public final Class<?> _staticAppliesTo = DocumentLike.class;

	public final String _jtlModuleName = "global";
	public final String _endpoint =  "documents";

	public List<DocumentLikeType> type;

	public LogicalOperator typeMode;
	/**
	 * Null until _getTargetAttributes first runs; after that it holds the three targets* field
	 * names.
	 */
	private Set<String> targetAttributes;

	/*** Document Folder(s) which the objects belong to. ***/
	public List<PDORef<? extends PersistableDataObject>> targetsBelongsTo;
	public List<PDORef<? extends PersistableDataObject>> targetsFolderLocation;
	/*** for link documents, the document folder referenced.  ***/
	public List<PDORef<? extends PersistableDataObject>> targetsFolderTarget;

	/**
	 * Null until _getConditionAttributes first runs; after that it maps each of the four
	 * conditions* field names to its flag set.
	 */
	private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

	public List<DocumentFolderType> conditionsFolderType;
	/**
	 * Year and month values are Long lists, so each can hold several values at once, as their
	 * flags in the condition table allow.
	 */
	public List<Long> conditionsFolderYear;
	public List<Long> conditionsFolderMonth;
	public List<Month> conditionsFolderMonthOfYear;

	/**
	 * Uses the three-argument Scope constructor, which takes no list of attribute paths.
	 */
	public DocumentSpecialFoldersScope()
	{
		super("DocumentSpecialFoldersScope",
			"n4.metacompany.documents.query.DocumentSpecialFoldersScope",
			"n4.metacompany.documents.query.DocumentSpecialFoldersScope");

	}

	/**
	 * Gives the clone fresh copies of the two tables when they exist, and shares the type, target
	 * and condition lists with the source by reference, so changing one of those lists in place
	 * affects both scopes.
	 */
	protected DocumentSpecialFoldersScope(DocumentSpecialFoldersScope scopeToClone, int elevation)
	{
		super(scopeToClone, elevation);
		// These locals shadow the fields of the same name, so the assignments use this. to reach
		// the clone's fields.
		Set<String> targetAttributes;
    	Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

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
    	conditionAttributes = scopeToClone.conditionAttributes;
    	if (conditionAttributes != null)
    	{
    		this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(conditionAttributes);
    	}
    	this.conditionsFolderType = scopeToClone.conditionsFolderType;
    	this.conditionsFolderYear = scopeToClone.conditionsFolderYear;
    	this.conditionsFolderMonth = scopeToClone.conditionsFolderMonth;
    	this.conditionsFolderMonthOfYear = scopeToClone.conditionsFolderMonthOfYear;
	}

	@Override
	protected Scope<DocumentLike> _createClone(int elevation)
	{
		return new DocumentSpecialFoldersScope(this, elevation);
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
		}
		return targetAttributes;
	}
	
	@Override
	protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
	{
		if (conditionAttributes == null)
		{
			// All four entries allow both zero and multiple conditions, and each key is the exact
			// field name.
			conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
			conditionAttributes.put("conditionsFolderType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsFolderYear", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsFolderMonth", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
			conditionAttributes.put("conditionsFolderMonthOfYear", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]{ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS}));
		}
		return conditionAttributes;
	}

	@Override
	protected N4URI getN4URI()
	{
		return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/specialfolderscope");
	}
}
