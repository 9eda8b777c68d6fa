/*
 * Abstract base that pairs a fixed type string with a list of search conditions and turns them
 * into a SearchTarget for that type. The copy constructor carries both over, and NFON
 * serialization is refused outright.
 */
package com.n4.framework.model.search;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.SearchableObject_gen;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.search.SearchTarget;

import java.io.IOException;

/**
 * Base class for objects that can be used as search criteria.
 */
public abstract class SearchableObject extends SearchableObject_gen {

	private static final long serialVersionUID = -2014020644342849215L;

	protected DataList<SearchCondition> m_conditions = new DataList<SearchCondition>();

	protected final String m_type;

	protected SearchableObject(SearchableObject o, int depth) {
		super(o, depth);
		m_type = o.m_type;
		m_conditions.pushAll(o.m_conditions);
	}

	protected SearchableObject(String type) {
		m_type = type;
	}

	/**
	 * Builds a new target from m_type on every call and pushes the current conditions into it.
	 * getConditions returns the live list, so callers shape the search by editing that list before
	 * this call.
	 */
	public SearchTarget createBrowseTarget() {
		SearchTarget target = new SearchTarget(m_type);
		target.getConditions().pushAll(m_conditions);
		return target;
	}

	public String getType() {
		return m_type;
	}

	public DataList<SearchCondition> getConditions() {
		return m_conditions;
	}

	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI sink) throws IOException {
		// Any call fails with an IOException.
		throw new IOException("SearchableObjects are not supposed to serialize to NFON");
	}
}
