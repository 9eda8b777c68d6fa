/*
 * Collects search criteria for document folders: each match call pushes one ValueCondition, keyed
 * by a member name, onto the inherited condition stack and returns this for chaining. On top of
 * everything SearchableDocumentLike offers, it adds the folder's own folderTarget and folderType
 * members plus created and last-modified app, user and date.
 */
package com.n4.framework.search;

import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.graph.Representation;
import com.n4.framework.metacompany.documents.DocumentFolderType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings("unused")
public class SearchableDocumentFolder extends SearchableDocumentLike {

	/**
	 * Serialization stamp for this class; changing it breaks reading of instances serialized under
	 * the old value.
	 */
	private static final long serialVersionUID = 20181130130146948L;

	public SearchableDocumentFolder() {
		super("n4.search.SearchableDocumentFolder");
	}

	protected SearchableDocumentFolder(
			String type) {
		super(type);
	}

	protected SearchableDocumentFolder(
			SearchableDocumentFolder orig,
			int depth) {
		super(orig, depth);
	}

	/**
	 * Returns a SearchableDocumentFolder built by the copy constructor, so clones keep this class
	 * rather than falling back to the parent's.
	 */
	@Override
    protected SearchableObject _createClone(
			int depth) {
		return new SearchableDocumentFolder(this, depth);
	}

	public SearchableDocumentFolder matchCreatedByApp(PDORef<Application> createdByApp) {
		m_conditions.push(new ValueCondition("createdByApp", createdByApp));
		return this;
	}

	public SearchableDocumentFolder matchCreatedByDate(DateTime createdByDate) {
		m_conditions.push(new ValueCondition("createdByDate", createdByDate));
		return this;
	}

	public SearchableDocumentFolder matchCreatedByUser(PDORef<? extends Representation> createdByUser) {
		m_conditions.push(new ValueCondition("createdByUser", createdByUser));
		return this;
	}

	/**
	 * Accepts a reference to any persistable object, so the compiler does not narrow what kind of
	 * target is matched. When chained after a base matcher, this call needs a cast, because those
	 * matchers return SearchableDocumentLike.
	 */
	public SearchableDocumentFolder matchFolderTarget(PDORef<? extends PersistableDataObject> folderTarget) {
		m_conditions.push(new ValueCondition("folderTarget", folderTarget));
		return this;
	}

	public SearchableDocumentFolder matchFolderType(DocumentFolderType folderType) {
		m_conditions.push(new ValueCondition("folderType", folderType));
		return this;
	}

	public SearchableDocumentFolder matchLastModifiedByApp(PDORef<Application> lastModifiedByApp) {
		m_conditions.push(new ValueCondition("lastModifiedByApp", lastModifiedByApp));
		return this;
	}

	public SearchableDocumentFolder matchLastModifiedByDate(DateTime lastModifiedByDate) {
		m_conditions.push(new ValueCondition("lastModifiedByDate", lastModifiedByDate));
		return this;
	}

	public SearchableDocumentFolder matchLastModifiedByUser(PDORef<? extends Representation> lastModifiedByUser) {
		m_conditions.push(new ValueCondition("lastModifiedByUser", lastModifiedByUser));
		return this;
	}
}
