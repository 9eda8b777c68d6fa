package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot;
import com.n4.framework.metacompany.activitylog.ObjectChangeVisualization;
import com.n4.framework.model.DORef;
import com.n4.framework.ui.controller.N4AugmentationViewerContentViewController;
import com.n4.framework.ui.model.N4AugmentationConfig;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AugmentationRowType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChangeVisualizationType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.augmentation.N4AugmentationHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;
import com.n4.framework.view.widget.N4DimmedActionTemplateBoxView;

/**
 * N4ObjectChangeView is a composite View that can be used to visualize an old object and a new object and the
 * changes between the two objects.
 * 
 * It typically displays:
 * 
 * <ul>
 *      <li>
 *          <i>add a new object</i> : only a newObject is set. The old object is null. The standard template of the new object is shown with all its
 *          styling's.
 *      </li>
 *      <li>
 *          <i>remove an existing object</i> : the old object is previous object. It is replaced by the new object which is null. The template of the previous object is shown 
 *          in dimmed style.
 *      </li>
 *      <li>
 *          <i>change an existing object</i> : the old object is previous object. It is replaced by the new object. The template of the previous object is shown
 *          in dimmed style, the template of the changed new object is shown with all its
 *          styling's.
 *      </li>
 * </ul>
 */
public class N4ObjectChangeView<T> extends N4FlowLayout {

    private static final String LOG_TAG = N4ObjectChangeView.class.getSimpleName();

    private N4DimmedActionTemplateBoxView<T> m_oldObjectView;
    private N4ActionTemplateBoxView<T> m_newObjectView;
    private N4AugmentationRowView<?> m_augmentationRowView;

    private Operation m_operation = Operation.ADDED;
    private ObjectChangeVisualization m_changeVisualization;

    public N4ObjectChangeView(Context context) {
        super(context);
    }

    /**
     * Picks the operation from which objects are set: only new is ADDED, only old is REMOVED, both
     * is REPLACED. If neither is set, it logs and returns, leaving earlier views and the operation
     * unchanged.
     */
    void updateView(ObjectChangeVisualization changeVisualization) {
        DORef newObject = changeVisualization.getNewObject();
        DORef oldObject = changeVisualization.getOldObject();
        if (newObject==null && oldObject==null) {
            N4Log.e(LOG_TAG, "Invalid ObjectChangeVisualization - no old and new object defined");
            return;
        }

        //
        // Set the Operation which defines the styling on the change visualization
        //
        Operation operation=null;

        if (newObject != null) {
            N4ActionTemplateBoxView<T> newObjectView = showNewObjectView(true);
            // The provider returns the DORef itself; the cast to T is unchecked, so T must accept
            // a DORef wherever the value is read.
            newObjectView.<T>setTemplateValueProvider(() -> (T)newObject);
            operation = Operation.ADDED;
        }

        if (oldObject != null) {
            N4DimmedActionTemplateBoxView<T> oldObjectView = showOldObjectView(true);
            oldObjectView.<T>setTemplateValueProvider(() -> (T)oldObject);
            // ADDED was set above only when a new object exists, so here a non-null operation
            // means both objects are present.
            if (operation==null) {
                operation = Operation.REMOVED;
            }
            else {
                operation = Operation.REPLACED;
            }
        }
        else if (m_oldObjectView != null) {
            showOldObjectView(false);
        }

        //
        // if we only have a new object and an augmentation data snapshot, the change visualization is kept
        // so that onUpdateConfig can create the augmentation row.
        //
        boolean callPostUpdateConfig=false;
        // m_changeVisualization is only assigned here, so the augmentation row is only built for a
        // pure add that carries a snapshot.
        if (newObject != null && oldObject == null && changeVisualization.getAugmentationDataSnapshot()!=null) {
            m_changeVisualization = changeVisualization;
            callPostUpdateConfig = true;
        }

        // if the operation has changed we will do updateStates which will apply the Operation according to styling
        if (m_operation != operation) {
            setStateOperation(operation);  // will trigger updateStates
        }
        else {
            // Operation unchanged but we might still need to generate a new augmentation row
            if (callPostUpdateConfig) {
                requestUpdateConfig();  // will call onUpdateConfig (and create the augmentation row)
            }
        }
    }

    /**
     * helper that generates the AugmentationRowView
     * @param config is the configuration of the AugmentationRowView
     */
    private void checkForAugmentationRow(N4AugmentationRowType config) {
        // we would not been here if not newObject!=null
        DORef newObject = m_changeVisualization.getNewObject();
        // The snapshot is non-null here because the visualization is only kept when it has one.
        AugmentationDataSnapshot augmentationDataSnapshot = m_changeVisualization.getAugmentationDataSnapshot();

        // The context type name comes from the row config's enum value and, together with the
        // object's short name, selects the augmentation config.
        String contextType = N4UIDLTypes.getEnumValueNameFromValue(N4UIDLTypes.enumValueNames_augmentationRowContext, config.get_contextType());
        N4AugmentationConfig augmentationConfig = N4AugmentationConfig.getAugmentationConfig(newObject.getShortName(), contextType);
        if (augmentationConfig==null) {
            return;  // not valid config
        }

        // No row is created when the snapshot has no augmentations for this config, so
        // m_augmentationRowView stays null.
        if (N4AugmentationHelper.hasAugmentations(augmentationConfig, augmentationDataSnapshot) == false) {
            return;
        }

        // show the AugmentationRow
        N4AugmentationRowView<?> augmentationRowView = showAugmentationRowView(true);
        // This passes true, where N4ObjectElementView passes false for the same call.
        augmentationRowView.updateViews(augmentationDataSnapshot,  newObject, true);
        // make augmentations clickable
        augmentationRowView.setOnItemClickListener((augmentationItemType, position) -> {
            // displays an AugmentationViewerContentViewController
            N4UIControllerHelper.showAsPopup(
                    this, new N4AugmentationViewerContentViewController(newObject, augmentationItemType, null, position), LayerSize.L, false, true, true);
        });
    }

    public N4DimmedActionTemplateBoxView<T> showOldObjectView(boolean show) {
        // The field takes whatever the add or remove helper returns, and the getter reflects that.
        m_oldObjectView = show ? _addN4View(m_oldObjectView, (Class<N4DimmedActionTemplateBoxView>)(Class<?>)N4DimmedActionTemplateBoxView.class, 13,0) : _removeN4View(m_oldObjectView);
        return m_oldObjectView;
    }

    public N4DimmedActionTemplateBoxView<T> getOldObjectView() {
        return m_oldObjectView;
    }

    public N4ActionTemplateBoxView<T> showNewObjectView(boolean show) {
        if (show) {
            N4ActionTemplateBoxView<T> currentValue = m_newObjectView;
            // insert before the augmentation row if it is present
            int pos = -1;
            // The new object view goes in front of an existing augmentation row, so the row stays
            // after it even when the new view is re-added later.
            if (m_augmentationRowView!=null) {
                pos = indexOfChild(m_augmentationRowView);
            }
            m_newObjectView = _addN4View(currentValue, (Class<N4ActionTemplateBoxView<T>>) (Class<?>) N4ActionTemplateBoxView.class, 14, pos);
        }
        else {
            m_newObjectView = _removeN4View(m_newObjectView);
        }
        return m_newObjectView;
    }

    public N4ActionTemplateBoxView<T> getNewObjectView() {
        return m_newObjectView;
    }

    public N4AugmentationRowView<?> showAugmentationRowView(boolean show) {
        m_augmentationRowView = show ? _addN4View(m_augmentationRowView, (Class<N4AugmentationRowView<?>>)(Class<?>)N4AugmentationRowView.class, 15,-1) : _removeN4View(m_augmentationRowView);
        return m_augmentationRowView;
    }

    public N4AugmentationRowView<?> getAugmentationRowView() {
        return m_augmentationRowView;
    }

    /**
     * The operation state for the change visualization.
     * <ul>
     *     <li>ADDED    - a new object is added</li>
     *     <li>REPLACED - an existing object is replaced</li>
     *     <li>REMOVED  - an existing object is removed </li>
     * </ul>
     */
    public enum Operation {
        ADDED,
        REPLACED,
        REMOVED
    }

    /**
     * This may cause updateStates
     * @param operation is the Operation on the change visualization
     */
    public void setStateOperation(Operation operation) {
        // The guard avoids a state pass when the operation is unchanged.
        if (m_operation != operation) {
            m_operation = operation;
            requestUpdateStates();
        }
    }

    public Operation getOperation() {
        return m_operation;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States newStates) {

        // Each operation adds its own state flag, so the box styling can tell add, replace and
        // remove apart.
        switch (m_operation) {
            case ADDED:
                newStates.addState(1099511627776L);
                break;
            case REMOVED:
                newStates.addState(3298534883328L);
                break;
            case REPLACED:
                newStates.addState(2199023255552L);
                break;
            default:
                break;
        }

        super.onUpdateStates(config, newStates);
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The config must be an N4ObjectChangeConfig; any other box type fails this cast.
        N4ChangeVisualizationType.N4ObjectChangeConfig changeVisualizationConfig = (N4ChangeVisualizationType.N4ObjectChangeConfig) config;

        //
        // N4ObjectChangeView has 3 fields, each is only configured when it is shown:
        // N4DimmedActionTemplateBoxView - oldObjectView - does depend on available oldObject
        // N4ActionTemplateBoxView - newObjectView does depend on available newObject
        // N4AugmentationRowView - augmentationRowView - does depend on availability of a AugmentationConfig and augmentations
        //
        if (m_oldObjectView != null) {
            m_oldObjectView.updateConfig(changeVisualizationConfig.get_OldObject());
        }
        if (m_newObjectView != null) {
            m_newObjectView.updateConfig(changeVisualizationConfig.get_NewObject());
        }
        // The row is created at most once: only while it is absent and a visualization was kept in
        // updateView.
        if (m_augmentationRowView == null && m_changeVisualization!=null && changeVisualizationConfig.opt_AugmentationRow()!=null) {
            checkForAugmentationRow(changeVisualizationConfig.opt_AugmentationRow());
        }
        // This runs after the check above, so a row created in this pass is configured in the same
        // pass.
        if (m_augmentationRowView != null) {
            m_augmentationRowView.updateConfig(changeVisualizationConfig.opt_AugmentationRow());
        }

        // delegate to super
        super.onUpdateConfig(config);
    }
}
