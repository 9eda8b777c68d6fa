/*
 * Collects search criteria for document records through chained match calls. Each call pushes one
 * ValueCondition onto the inherited m_conditions stack and returns this same object. The condition
 * carries the quoted key string, not the Java method name, so the string is what identifies the
 * member being matched. Ranges, geolocation and the members shared with folders and links come
 * from SearchableDocumentLike. This class adds issuer, recipient, direction, reconciliation and
 * latest-version members. Cloning goes through _createClone so that copies stay of this class.
 */
package com.n4.framework.search;

import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.graph.Representation;
import com.n4.framework.metacompany.documents.AttachmentType;
import com.n4.framework.metacompany.documents.DirectionType;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentClassType;
import com.n4.framework.metacompany.documents.DocumentFileProviderType;
import com.n4.framework.metacompany.documents.DocumentVersionInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.search.SearchableObject;

/**
 * Keeps no state of its own beyond the serial id, so all criteria live in the inherited condition
 * stack. Inherited matchers return SearchableDocumentLike, so in a fluent chain call the
 * document-specific matchers below first, or cast afterwards.
 */
@SuppressWarnings("unused")
public class SearchableDocument extends SearchableDocumentLike {

	/**
	 * Java serialization stamp; changing it makes instances serialized under the old value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 201811301301469483L;

	/**
	 * Callers start here; the fixed type name is the only thing that sets this instance apart from
	 * a subclass built through the protected constructor.
	 */
	public SearchableDocument() {
		super("n4.search.SearchableDocument");
	}

	/**
	 * Lets a subclass supply its own type name while reusing every matcher here and in
	 * SearchableDocumentLike.
	 */
	protected SearchableDocument(
			String type) {
		super(type);
	}

	/**
	 * Copy constructor used by _createClone; depth is forwarded untouched, so how deep the copy
	 * goes is decided by the parent.
	 */
	protected SearchableDocument(
			SearchableDocument orig,
			int depth) {
		super(orig, depth);
	}

	/**
	 * Overrides the parent hook so a clone is built with this class's copy constructor and is
	 * therefore a SearchableDocument; a subclass that skipped its own override would get clones of
	 * this class instead.
	 */
	@Override
    protected SearchableObject _createClone(
			int depth) {
		return new SearchableDocument(this, depth);
	}

	/**
	 * Pushes a ValueCondition under the key HACK_data_n4_ExternalID, spelled exactly as the method
	 * suffix. Every matcher below follows the same push-then-return-this pattern, so each call
	 * adds one more condition and never replaces an earlier one with the same key.
	 */
	public SearchableDocument matchHACK_data_n4_ExternalID(String HACK_data_n4_ExternalID) {
		m_conditions.push(new ValueCondition("HACK_data_n4_ExternalID", HACK_data_n4_ExternalID));
		return this;
	}

	public SearchableDocument matchAttachmentType(AttachmentType attachmentType) {
		m_conditions.push(new ValueCondition("attachmentType", attachmentType));
		return this;
	}

	public SearchableDocument matchBizDocumentType(N4BusinessDocumentClassType bizDocumentType) {
		m_conditions.push(new ValueCondition("bizDocumentType", bizDocumentType));
		return this;
	}

	public SearchableDocument matchCreatedByApp(PDORef<Application> createdByApp) {
		m_conditions.push(new ValueCondition("createdByApp", createdByApp));
		return this;
	}

	/**
	 * Matches one exact DateTime; unlike dueDate and otherDateTime in the parent, no range matcher
	 * exists for createdByDate.
	 */
	public SearchableDocument matchCreatedByDate(DateTime createdByDate) {
		m_conditions.push(new ValueCondition("createdByDate", createdByDate));
		return this;
	}

	public SearchableDocument matchCreatedByUser(PDORef<? extends Representation> createdByUser) {
		m_conditions.push(new ValueCondition("createdByUser", createdByUser));
		return this;
	}

	public SearchableDocument matchDirection(DirectionType direction) {
		m_conditions.push(new ValueCondition("direction", direction));
		return this;
	}

	public SearchableDocument matchDocumentClassType(DocumentClassType documentClassType) {
		m_conditions.push(new ValueCondition("documentClassType", documentClassType));
		return this;
	}

	public SearchableDocument matchIssuerAddress(SearchableAddress issuerAddress) {
		m_conditions.push(new ValueCondition("issuerAddress", issuerAddress));
		return this;
	}

	public SearchableDocument matchIssuerEmail(String issuerEmail) {
		m_conditions.push(new ValueCondition("issuerEmail", issuerEmail));
		return this;
	}

	public SearchableDocument matchIssuerFax(String issuerFax) {
		m_conditions.push(new ValueCondition("issuerFax", issuerFax));
		return this;
	}

	public SearchableDocument matchIssuerPhone(String issuerPhone) {
		m_conditions.push(new ValueCondition("issuerPhone", issuerPhone));
		return this;
	}

	public SearchableDocument matchLastModifiedByApp(PDORef<Application> lastModifiedByApp) {
		m_conditions.push(new ValueCondition("lastModifiedByApp", lastModifiedByApp));
		return this;
	}

	public SearchableDocument matchLastModifiedByDate(DateTime lastModifiedByDate) {
		m_conditions.push(new ValueCondition("lastModifiedByDate", lastModifiedByDate));
		return this;
	}

	public SearchableDocument matchLastModifiedByUser(PDORef<? extends Representation> lastModifiedByUser) {
		m_conditions.push(new ValueCondition("lastModifiedByUser", lastModifiedByUser));
		return this;
	}

	public SearchableDocument matchLatestVersionCreatedByApp(
			PDORef<Application> latestVersionCreatedByApp) {
		m_conditions.push(new ValueCondition("latestVersionCreatedByApp", latestVersionCreatedByApp));
		return this;
	}

	public SearchableDocument matchLatestVersionCreatedByUser(
			PDORef<? extends Representation> latestVersionCreatedByUser) {
		m_conditions.push(new ValueCondition("latestVersionCreatedByUser", latestVersionCreatedByUser));
		return this;
	}

	public SearchableDocument matchLatestVersionDocumentClassType(
			DocumentClassType latestVersionDocumentClassType) {
		m_conditions.push(new ValueCondition("latestVersionDocumentClassType", latestVersionDocumentClassType));
		return this;
	}

	public SearchableDocument matchLatestVersionDocumentMimeContentType(
			String latestVersionDocumentMimeContentType) {
		m_conditions.push(new ValueCondition("latestVersionDocumentMimeContentType", latestVersionDocumentMimeContentType));
		return this;
	}

	public SearchableDocument matchLatestVersionFileURIProvider(
			DocumentFileProviderType latestVersionFileURIProvider) {
		m_conditions.push(new ValueCondition("latestVersionFileURIProvider", latestVersionFileURIProvider));
		return this;
	}

	public SearchableDocument matchLatestVersionLocale(String latestVersionLocale) {
		m_conditions.push(new ValueCondition("latestVersionLocale", latestVersionLocale));
		return this;
	}

	public SearchableDocument matchLatestVersionOriginatedFrom(
			IDORef<Document, DocumentVersionInfo> latestVersionOriginatedFrom) {
		m_conditions.push(new ValueCondition("latestVersionOriginatedFrom", latestVersionOriginatedFrom));
		return this;
	}

	/**
	 * Takes a boxed Long; for example, matchLatestVersionSize(1024L) pushes
	 * ValueCondition("latestVersionSize", 1024L), which is a value condition and not a
	 * RangeCondition.
	 */
	public SearchableDocument matchLatestVersionSize(Long latestVersionSize) {
		m_conditions.push(new ValueCondition("latestVersionSize", latestVersionSize));
		return this;
	}

	public SearchableDocument matchRecipientAddress(SearchableAddress recipientAddress) {
		m_conditions.push(new ValueCondition("recipientAddress", recipientAddress));
		return this;
	}

	public SearchableDocument matchRecipientEmail(String recipientEmail) {
		m_conditions.push(new ValueCondition("recipientEmail", recipientEmail));
		return this;
	}

	public SearchableDocument matchRecipientFax(String recipientFax) {
		m_conditions.push(new ValueCondition("recipientFax", recipientFax));
		return this;
	}

	public SearchableDocument matchRecipientPhone(String recipientPhone) {
		m_conditions.push(new ValueCondition("recipientPhone", recipientPhone));
		return this;
	}

	/**
	 * The Boolean wrapper is handed to ValueCondition unchecked, so whatever the caller passes,
	 * including null, reaches the condition as is.
	 */
	public SearchableDocument matchReconciled(Boolean reconciled) {
		m_conditions.push(new ValueCondition("reconciled", reconciled));
		return this;
	}
}
