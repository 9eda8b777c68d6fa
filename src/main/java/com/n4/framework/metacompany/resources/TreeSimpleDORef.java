/*
 * Typed reference to a TreeSimple. It is the class that both of TreeSimple's reference methods
 * request from _getDOReference. Every constructor forwards its arguments to IDORef unchanged.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class TreeSimpleDORef extends IDORef<PersistableDataObject,TreeSimple>
    {

    private static final long serialVersionUID = 20170214175700513L;

    public TreeSimpleDORef()
        {
        super();
        }

    public TreeSimpleDORef(TreeSimple target, DisplayInfo displayInfo, DisplayInfo i18nDisplayInfo, N4URI n4URI)
        {
        super(target,displayInfo,i18nDisplayInfo,n4URI);
        }

    protected TreeSimpleDORef(TreeSimpleDORef orig, int deepThreshold)
        {
        super(orig, deepThreshold);
        }

    /**
     * Clones through the copy constructor, so the copy stays a TreeSimpleDORef.
     */
    @Override
    protected DORef<TreeSimple> _createClone(int deepThreshold)
        {
        return new TreeSimpleDORef(this, deepThreshold);
        }
    }
