/*
 * Typed reference to a TreeConfig. It is the class that both of TreeConfig's reference methods
 * request from _getDOReference. Every constructor forwards its arguments to IDORef unchanged.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class TreeConfigDORef extends IDORef<PersistableDataObject,TreeConfig>
    {

    private static final long serialVersionUID = 20170214175700475L;

    public TreeConfigDORef()
        {
        super();
        }

    public TreeConfigDORef(TreeConfig target, DisplayInfo displayInfo, DisplayInfo i18nDisplayInfo, N4URI n4URI)
        {
        super(target,displayInfo,i18nDisplayInfo,n4URI);
        }

    protected TreeConfigDORef(TreeConfigDORef orig, int deepThreshold)
        {
        super(orig, deepThreshold);
        }

    /**
     * Clones through the copy constructor, so the copy stays a TreeConfigDORef.
     */
    @Override
    protected DORef<TreeConfig> _createClone(int deepThreshold)
        {
        return new TreeConfigDORef(this, deepThreshold);
        }
    }
