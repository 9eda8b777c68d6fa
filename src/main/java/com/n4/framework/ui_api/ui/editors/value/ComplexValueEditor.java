package com.n4.framework.ui_api.ui.editors.value;

import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.ui_api.ui.ReferencedObjectsList;
import com.n4.framework.ui_api.ui.content.HasSettingsBar;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.TextEditBlockBase;
import com.n4.framework.ui_api.ui.events.EventDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.ui_api.ui.sections.identity.IdentitySection;

/**
 * A multi-field editor with an optional header, identity section, text edit block,
 * a list of fields, an optional footer and an optional settings bar.
 * Cloning is not supported.
 */
public class ComplexValueEditor<EDITED, RESULT> extends N4Object implements ValueEditor<EDITED,RESULT>, HasSettingsBar {

    /**
     * Pinned so that instances serialized earlier still deserialize; changing it breaks reading
     * those forms.
     */
    private static final long serialVersionUID = -3360411963491926724L;

    /**
     * Callback delegate notified when the editor attempts to close.
     */
    public EditorDelegate<ComplexValueEditor<EDITED,RESULT>, RESULT> delegate;

    /**
     * The fields shown in the body of this editor.
     */
    public InputField[] fields;

    /**
     * Optional title of the section containing the fields.
     */
    public String fieldsTitle;

    /**
     * Optional footer of this editor.
     */
    public InlineFooter footer;

    /**
     * Optional header of this editor.
     */
    public BasicHeader<?> header;

    /**
     * Optional identity section.
     */
    public IdentitySection identitySection;

    /**
     * Optional component that receives focus when the editor appears.
     */
    public Focusable initialFocusComponent;

    /**
     * Optional list of referenced objects.
     */
    public ReferencedObjectsList<?> referencedObjectsList;

    /**
     * Optional settings bar.
     */
    public SettingsBar settingsBar;

    /**
     * Optional text edit block.
     */
    public TextEditBlockBase<?> textEditBlock;

    /**
     * Optional title.
     */
    public String title;

    /**
     * Optional title icon.
     */
    public String titleIcon;

    /**
     * The value being edited.
     */
    private EDITED value;

    /**
     * The size of this editor. Defaults to {@link EditorSize#MEDIUM}.
     */
    public EditorSize size = EditorSize.MEDIUM;

    /**
     * Whether the height of this editor depends on its content. Defaults to {@code false}.
     */
    public boolean dynamicHeight = false;

    /**
     * An event fired when this editor is shown.
     */
    public final EventDelegate<ComplexValueEditor<EDITED,RESULT>> onShow = new EventDelegate<>();



    public ComplexValueEditor() {
    }

    @Override
    public SettingsBar getSettingsBar() {
        // The settings bar is a plain field, and this accessor pair reads and writes it directly
        // without change checking.
        return settingsBar;
    }

    @Override
    public void setSettingsBar(SettingsBar settingsBar) {
        this.settingsBar = settingsBar;
    }

    @Override
    public void setValue(EDITED newValue) {
        // The lambda is the only writer of value, and it runs inside checkAndSetChangedValue under
        // the name "value".
        this.checkAndSetChangedValue("value", this.value, newValue,v->this.value = v);
    }

    @Override
    public EDITED getValue() {
        return this.value;
    }

    @Override
    protected N4Object _createClone(int depth)
    {
        // Always throws, because this editor cannot be cloned; the exception carries the class and
        // the requested depth.
        throw new IllegalCloneCopyCallException( getClass(), depth );
    }
}
