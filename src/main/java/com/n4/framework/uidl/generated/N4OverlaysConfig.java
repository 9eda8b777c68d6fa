/*
 * Groups the overlay editor configurations (popup field, popup compound and popup selection
 * editors) as children stored under keys 0, 1 and 2. Each getter casts the object stored under its
 * key. getKeyName turns those keys into names and passes others to the parent.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4UIDLResourceElement;

public class N4OverlaysConfig extends N4UIDLResourceElement {
	
	  public N4PopupFieldEditorType get_PopupFieldEditor(){
	    return (N4PopupFieldEditorType)getResourceObject(KEY_PopupFieldEditor);
	  }

	  public N4PopupCompoundEditorType get_PopupCompoundEditor(){
	    return (N4PopupCompoundEditorType)getResourceObject(KEY_PopupCompoundEditor);
	  }

	  public N4PopupSelectionEditorType get_PopupSelectionEditor(){
	    return (N4PopupSelectionEditorType)getResourceObject(KEY_PopupSelectionEditor);
	  }        
	  
    @Override
    protected N4ResourceObjectBase createNewInstance() {
		try {
			// Builds a fresh object of the runtime class through its public no-argument
			// constructor; any reflective failure surfaces as N4ResourceException.
			return getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e);
        }
    }

	public static final int KEY_PopupFieldEditor = 0;
	public static final int KEY_PopupCompoundEditor = 1;
	public static final int KEY_PopupSelectionEditor = 2;	

	public String getKeyName(int key) {
		switch (key) {
		case KEY_PopupFieldEditor:
			return "PopupFieldEditor";
		case KEY_PopupCompoundEditor:
			return "PopupCompoundEditor";			
		case KEY_PopupSelectionEditor:
			return "PopupSelectionEditor";			
		default:
			return super.getKeyName(key);
		}
	}

    public String getUIDLName() {
        return "Overlays";
    }
}
