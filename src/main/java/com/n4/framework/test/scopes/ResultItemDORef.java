/*
 * Provides the typed reference for ResultItem that ResultItem's reference methods request by
 * class. Its constructors only forward to IDORef: one takes the value, display name, description
 * and URI, one clones, and one is empty.
 */
package com.n4.framework.test.scopes;

public class ResultItemDORef extends com.n4.framework.model.IDORef<com.n4.framework.model.PersistableDataObject, ResultItem> {
    @SuppressWarnings("unused")
    private static final long serialVersionUID = 20181127134926202L;

    public ResultItemDORef(ResultItem doValue, com.n4.framework.model.DisplayInfo name,
                           com.n4.framework.model.DisplayInfo description, com.n4.framework.model.common.uri.N4URI n4URI) {

        super(doValue, name, description, n4URI);
    }

    @Override
    protected com.n4.framework.model.DORef<ResultItem> _createClone(int cloneDepth) {
        return new ResultItemDORef(this, cloneDepth);
    }

    protected ResultItemDORef(ResultItemDORef source, int cloneDepth) {
        super(source, cloneDepth);

    }

    public ResultItemDORef() { }


}
