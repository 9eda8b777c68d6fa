/*
 * Carries a COLLECTION_SECTION_LAYOUT context request and holds the N4collectionSectionLayout set
 * as its answer.
 */
package com.n4.framework.view;

import com.n4.framework.uidl.generated.N4collectionSectionLayout;

public class N4RequestCollectionSectionLayoutContextInfo extends N4RequestViewContextInfo {
	/**
	 * Null until setCollectionSectionLayout is called.
	 */
	private N4collectionSectionLayout m_collectionSectionLayout;
	
	public N4RequestCollectionSectionLayoutContextInfo() {
		super(ContextInfoType.COLLECTION_SECTION_LAYOUT);
	}

	public void setCollectionSectionLayout(final N4collectionSectionLayout collectionSectionLayout) {
		m_collectionSectionLayout = collectionSectionLayout;
	}

	public N4collectionSectionLayout getCollectionSectionLayout() {
		return m_collectionSectionLayout;
	}
}
