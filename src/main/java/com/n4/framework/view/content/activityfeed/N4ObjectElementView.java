/*
 * Shows an activity actor as a template-and-content container, which is always present, followed
 * by an optional augmentation row. updateViews passes the actor to the container. For a non-null
 * actor it shows the row, fills it from the actor's augmentation data snapshot and referenced
 * object, and makes row items open an augmentation viewer popup; a null actor removes the row.
 * onUpdateConfig then gives each child its part of an N4ObjectElementType config, and configures
 * the row only while it is shown.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.model.DORef;
import com.n4.framework.ui.activityfeed.N4UIActivityActor;
import com.n4.framework.ui.controller.N4AugmentationViewerContentViewController;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectElementType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.util.N4UIControllerHelper;

public class N4ObjectElementView<T> extends N4FlowLayout {

    private N4TemplateAndContentContainerView<T> m_templateAndContentContainerView;
    private N4AugmentationRowView<?> m_augmentationRowView;

    public N4ObjectElementView(Context context) {
        super(context);

        // The container is created once here and never reassigned, so updateViews, onUpdateConfig
        // and the getter use it without a null check.
        m_templateAndContentContainerView = new N4TemplateAndContentContainerView<T>(context);
        addView(m_templateAndContentContainerView);
    }

    /**
     * Update the view with the details from the given activity actor.
     * 
     * @param actor activity actor
     */
    void updateViews(N4UIActivityActor actor) {
        // The container is called even for a null actor, because in that case it removes its own
        // content preview.
        m_templateAndContentContainerView.updateViews(actor);
        if (actor != null) {
            N4AugmentationRowView<?> augmentationRowView = showAugmentationRowView(true);
            //  define handler to show the augmentation viewer as a popup using a content controller
            DORef actorRef = actor.getReferencedObject();
            augmentationRowView.updateViews(actor.getAugmentationDataSnapshot(), actorRef, false);
            augmentationRowView.setOnItemClickListener((augmentationItemType, position) -> {
                N4AugmentationViewerContentViewController ctrl = new N4AugmentationViewerContentViewController(
                        actorRef, augmentationItemType, null, position);
                N4UIControllerHelper.showAsPopup(N4ObjectElementView.this, ctrl, LayerSize.L,
                        false,
                        true, true);
            });

        }
        else {
            // Removes a row that an earlier non-null actor may have filled, so it no longer shows
            // for an actor that is absent.
            showAugmentationRowView(false);
        }
    }

    public N4TemplateAndContentContainerView<T> getTemplateAndContentContainerView() {
        return m_templateAndContentContainerView;
    }

    public N4AugmentationRowView<?> showAugmentationRowView(boolean show) {
        m_augmentationRowView = show ? _addN4View(m_augmentationRowView, (Class<N4AugmentationRowView<?>>)(Class<?>)N4AugmentationRowView.class, 14,-1) : _removeN4View(m_augmentationRowView);
        return m_augmentationRowView;
    }

    public N4AugmentationRowView<?> getAugmentationRowView() {
        return m_augmentationRowView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ObjectElementType objectElementConfig = (N4ObjectElementType)config;

        m_templateAndContentContainerView.updateConfig(objectElementConfig.get_TemplateAndContentContainer());

        // The augmentation row config is optional and is applied only while a row exists.
        if (m_augmentationRowView!=null) {
            m_augmentationRowView.updateConfig(objectElementConfig.opt_AugmentationRow());
        }

        super.onUpdateConfig(config);
    }
}
