/*
 * Search-criteria object tagged with the document metadata type. The condition methods it inherits
 * from SearchableDocumentLike push onto m_conditions and return SearchableDocumentLike, so chained
 * calls lose this subtype.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableDocument extends SearchableDocumentLike
{
    private static final long serialVersionUID = 20181130130146929L;

    /**
     * Constructor
     */
    public SearchableDocument()
    {
        super("n4.search.globalsearchindex.SearchableDocument");
    }

    /**
     * Constructor
     */
    protected SearchableDocument(String metadataType)
    {
        // Lets subclasses pass their own metadata type in place of the document one.
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableDocument(SearchableDocument o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        return new SearchableDocument(this, copyFlags);
    }
}
