/*
 * Collects search criteria for document links through chained match calls, each of which pushes
 * one ValueCondition, keyed by member name, onto the inherited condition stack. Beyond the
 * SearchableDocumentLike members, it covers the business document type, document class and MIME
 * content type, the link target, and created and last-modified app, user and date.
 */
package com.n4.framework.search;

import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.graph.Representation;
import com.n4.framework.metacompany.documents.DocumentClassType;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;

@SuppressWarnings("unused")
public class SearchableDocumentLink extends SearchableDocumentLike {

	/**
	 * Serialization stamp; it has the same value as SearchableDocument's, which Java permits
	 * because the stamp is checked per class.
	 */
	private static final long serialVersionUID = 201811301301469483L;

	public SearchableDocumentLink() {
		super("n4.search.SearchableDocumentLink");
	}

	protected SearchableDocumentLink(
			String type) {
		super(type);
	}

	protected SearchableDocumentLink(
			SearchableDocumentLink orig,
			int depth) {
		super(orig, depth);
	}

	/**
	 * Returns a SearchableDocumentLink from the copy constructor so that clones keep the link
	 * type.
	 */
	@Override
    protected SearchableObject _createClone(
			int depth) {
		return new SearchableDocumentLink(this, depth);
	}

	public SearchableDocumentLink matchBizDocumentType(N4BusinessDocumentClassType bizDocumentType) {
		m_conditions.push(new ValueCondition("bizDocumentType", bizDocumentType));
		return this;
	}

	public SearchableDocumentLink matchCreatedByApp(PDORef<Application> createdByApp) {
		m_conditions.push(new ValueCondition("createdByApp", createdByApp));
		return this;
	}

	public SearchableDocumentLink matchCreatedByDate(DateTime createdByDate) {
		m_conditions.push(new ValueCondition("createdByDate", createdByDate));
		return this;
	}

	public SearchableDocumentLink matchCreatedByUser(PDORef<? extends Representation> createdByUser) {
		m_conditions.push(new ValueCondition("createdByUser", createdByUser));
		return this;
	}

	public SearchableDocumentLink matchDocumentClassType(DocumentClassType documentClassType) {
		m_conditions.push(new ValueCondition("documentClassType", documentClassType));
		return this;
	}

	/**
	 * The MIME type is a plain String passed through unchanged, so the condition holds exactly the
	 * text the caller supplied.
	 */
	public SearchableDocumentLink matchDocumentMimeContentType(String documentMimeContentType) {
		m_conditions.push(new ValueCondition("documentMimeContentType", documentMimeContentType));
		return this;
	}

	public SearchableDocumentLink matchLastModifiedByApp(PDORef<Application> lastModifiedByApp) {
		m_conditions.push(new ValueCondition("lastModifiedByApp", lastModifiedByApp));
		return this;
	}

	public SearchableDocumentLink matchLastModifiedByDate(DateTime lastModifiedByDate) {
		m_conditions.push(new ValueCondition("lastModifiedByDate", lastModifiedByDate));
		return this;
	}

	public SearchableDocumentLink matchLastModifiedByUser(PDORef<? extends Representation> lastModifiedByUser) {
		m_conditions.push(new ValueCondition("lastModifiedByUser", lastModifiedByUser));
		return this;
	}

	/**
	 * Unlike belongsTo and the other PDORef members, linkTarget takes a DORef bounded by
	 * ReferenceableDataObject rather than PersistableDataObject.
	 */
	public SearchableDocumentLink matchLinkTarget(DORef<? extends ReferenceableDataObject> linkTarget) {
		m_conditions.push(new ValueCondition("linkTarget", linkTarget));
		return this;
	}
}
