package com.n4.framework.ui_api.app.navigation;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.ui.Anchor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;

/**
 * API to present UIControllers in new layers.
 */
public interface Navigation {
    /**
     * Add a Popup to the App
     *
     * @param controller    the view controller to add
     * @param size          the Size of the target view
     * @param dimBackground true - background is dimmed otherwise not
     * @return The Layer of the added popup.
     */
    Layer presentAsPopup(UIController controller, LayerSize size, boolean dimBackground);

    /**
     * Add a popover to window of the UIController
     *
     * @param controller the view controller to add
     * @param anchor     the anchor where the popover is shown
     * @param size       the Size of the target view
     * @return The Layer of the added popover.
     */
    Layer presentAsPopover(UIController controller, Anchor anchor, LayerSize size);

    /**
     * Add a sheet to window of the UIController
     *
     * @param controller the view controller to add.
     * @return The Layer of the added sheet.
     */
    Layer presentAsSheet(UIController controller);

    /**
     * Add a sheet to window of the UIController
     *
     * @param controller the view controller to add.
     * @param modal      true - sheet is modal
     * @return The Layer of the added sheet.
     */
    Layer presentAsSheet(UIController controller, boolean modal);

    /**
     * Add a ContextPopup to the App.
     *
     * @param controller    the view controller to add
     * @param prevLayer     the layer behind the context menu
     * @param size          the Size of the target view
     * @param dimBackground true - background is dimmed otherwise not
     * @return The Layer of the added popup.
     */
    Layer presentAsContextPopup(UIController controller, Layer prevLayer, LayerSize size, boolean dimBackground);

    /**
     * Presents a value editor. The value editor must have been set
     * up before calling this function.
     *
     * @param valueEditor the value editor to present
     * @param <T>         ResultType of the editor
     * @return a promise with the result of the editor.
     */
    <T> Promise<ValueEditorResult<T>, ?> presentValueEditor(ValueEditor<?, T> valueEditor);

    /**
     * @param curLayer the layer to start from
     * @return the layer above the given layer
     */
    Layer getNextLayer(Layer curLayer);

    /**
     * @param curLayer the layer to start from
     * @return the layer below the given layer
     */
    Layer getPreviousLayer(Layer curLayer);

    /**
     * @return the topmost layer
     */
    Layer getTopLayer();
}
