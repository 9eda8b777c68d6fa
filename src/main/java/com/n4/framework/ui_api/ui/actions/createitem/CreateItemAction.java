/*
 * Abstract base for create actions, sharing one preview value across subclasses.
 */
package com.n4.framework.ui_api.ui.actions.createitem;

import com.n4.framework.ui.templates.CreateItemPreviewValue;

public abstract class CreateItemAction {

    public CreateItemPreviewValue preview;

}
