/*
 * Groups three editor configurations under keys 0, 1 and 2 of an N4UIDLResourceElement, and each
 * getter casts what getResourceObject returns for its key. getKeyName names those three keys and
 * defers any other key to the superclass. There is no createResourceObject override, so building
 * children from type ids relies on the base class. createNewInstance reflectively calls the public
 * no-arg constructor of the runtime class and wraps any failure in N4ResourceException.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4EditorsType extends N4UIDLResourceElement
{
    public N4SequencedCompoundEditorType get_SequencedCompoundEditor()
    {
        return (N4SequencedCompoundEditorType)getResourceObject(0);
    }

    public static final int KEY_SequencedCompoundEditor = 0;
    public N4InlineFieldEditorType get_InlineFieldEditor()
    {
        return (N4InlineFieldEditorType)getResourceObject(1);
    }

    public static final int KEY_InlineFieldEditor = 1;
    public N4SlideoutEditorType get_SlideoutEditor()
    {
        return (N4SlideoutEditorType)getResourceObject(2);
    }

    public static final int KEY_SlideoutEditor = 2;
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return this.getClass().getConstructor().newInstance();
        }
        
        catch (Exception ex)
        {
            throw new N4ResourceException(ex);
        }
    }
    
    /**
     * For example, key 2 gives "SlideoutEditor", and a key such as 3 is answered by
     * N4UIDLResourceElement.getKeyName.
     */
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_SequencedCompoundEditor:
                return "SequencedCompoundEditor"; //$NON-NLS-1$
            case KEY_InlineFieldEditor:
                return "InlineFieldEditor"; //$NON-NLS-1$
            case KEY_SlideoutEditor:
                return "SlideoutEditor"; //$NON-NLS-1$
        }
        return super.getKeyName(key);
    }

    public String getUIDLName()
    {
        return "Editors";
    }
}
