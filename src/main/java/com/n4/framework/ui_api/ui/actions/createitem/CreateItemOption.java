/*
 * One selectable choice in a multi-option create action, holding its identifier, kind and preview.
 */
package com.n4.framework.ui_api.ui.actions.createitem;

import com.n4.framework.ui.templates.CreateItemPreviewValue;

public class CreateItemOption {

    public String identifier;

    public CreateItemActionType type;

    public CreateItemPreviewValue preview;

}
