/*
 * Folder variant of SearchableDocumentLike that only fixes the metadata type name. Its query
 * conditions come from the inherited match methods, each pushing a value, range or geolocation
 * condition and returning the base type for chaining.
 */
package com.n4.framework.search.globalsearchindex;

import com.n4.framework.model.search.SearchableObject;

public class SearchableDocumentFolder extends SearchableDocumentLike
{
    private static final long serialVersionUID = 201811301301469293L;

    /**
     * Constructor
     */
    public SearchableDocumentFolder()
    {
        super("n4.search.globalsearchindex.SearchableDocumentFolder");
    }

    /**
     * Constructor
     */
    protected SearchableDocumentFolder(String metadataType)
    {
        super(metadataType);
    }

    /**
     * Copy Constructor
     */
    protected SearchableDocumentFolder(SearchableDocumentFolder o, int copyFlags)
    {
        super(o, copyFlags);
    }

    /**
     * Factory method for clones.
     */
    protected SearchableObject _createClone(int copyFlags)
    {
        // Overrides the parent factory so clones are folders, not plain SearchableDocumentLike
        // objects.
        return new SearchableDocumentFolder(this, copyFlags);
    }
}
