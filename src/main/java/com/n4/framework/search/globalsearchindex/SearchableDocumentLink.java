/*
 * Link variant of SearchableDocumentLike that differs only in the metadata type string passed up
 * at construction. Callers build criteria with the inherited match methods, which push each
 * condition onto m_conditions in call order.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableDocumentLink extends SearchableDocumentLike
{
    private static final long serialVersionUID = 20181130130146929L;

    /**
     * Constructor
     */
    public SearchableDocumentLink()
    {
        super("n4.search.globalsearchindex.SearchableDocumentLink");
    }

    /**
     * Constructor
     */
    protected SearchableDocumentLink(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableDocumentLink(SearchableDocumentLink o, int copyFlags)
    {
        // Leaves all copying to the parent, since this class holds no instance state of its own to
        // copy.
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        return new SearchableDocumentLink(this, copyFlags);
    }
}
