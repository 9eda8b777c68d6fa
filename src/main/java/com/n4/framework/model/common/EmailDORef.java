/*
 * Typed reference to an Email, built on IDORef with PersistableDataObject as its first type
 * argument; its constructors pass their arguments to IDORef, and cloning keeps the EmailDORef
 * class.
 */
package com.n4.framework.model.common;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

public class EmailDORef
    extends IDORef<PersistableDataObject , Email>
{
    private static final long serialVersionUID = 20170214175702081L;
    
    public EmailDORef()
    {
        super();
    }
    
    public EmailDORef(Email target , DisplayInfo referenceInfo , DisplayInfo attachmentInfo , N4URI n4uri)
    {
        super(target , referenceInfo , attachmentInfo , n4uri);
    }
    
    protected EmailDORef(EmailDORef src014 , final int cloneLevel)
    {
        super(src014 , cloneLevel);
    }
    
    @Override
    protected DORef<Email> _createClone(final int cloneLevel)
    {
        // Uses the copy constructor so the clone stays an EmailDORef.
        return new EmailDORef(this , cloneLevel);
    }
    
    
}
