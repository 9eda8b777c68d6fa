package com.n4.framework.ui_api.ui.editors.value;

/**
 * An editor that lets the end user change a value.
 */
public interface ValueEditor<EDITED,RESULT> {

    /**
     * Every implementation shown here keeps this value in a private field.
     */
    public EDITED getValue();
    public void setValue(EDITED value);

}
