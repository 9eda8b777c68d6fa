/*
 * Holds a typed reference to a RegisterInterface; RegisterInterface.getDOReference creates it by
 * passing this class to _getDOReference. It narrows getDisplayInfo to RegisterInterfaceDisplayInfo
 * and clones through its copy constructor. fetch never loads the object.
 */
package com.n4.framework.datainterchangeformat.jobs;

import com.n4.framework.async.Promise;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;

public class RegisterInterfaceDORef extends PDORef<RegisterInterface> {

    private static final long serialVersionUID = 20170214175704675L;

    public RegisterInterfaceDORef() {}

    public RegisterInterfaceDORef(RegisterInterface dataObject, DisplayInfo displayInfo, N4URI uri) {
        super(dataObject, displayInfo, uri);
    }

    protected RegisterInterfaceDORef(RegisterInterfaceDORef src, int copyMode)
    {
        super(src, copyMode);
    }

    @Override
     public Promise<RegisterInterface, ?> fetch(){
        // Every call returns a failed Promise with a fixed message, whatever state the reference
        // is in.
        return Promise.failure("PDO has no read access");    }

    @Override
    public RegisterInterfaceDisplayInfo getDisplayInfo() {
        // Throws ClassCastException if the base class holds a DisplayInfo of another type.
        return (RegisterInterfaceDisplayInfo)super.getDisplayInfo();
        }

    @Override
    protected DORef<RegisterInterface> _createClone(int copyMode)
    {
      return new RegisterInterfaceDORef(this, copyMode);
    }
 }
