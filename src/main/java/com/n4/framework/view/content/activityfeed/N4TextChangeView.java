/*
 * Shows one text change in an activity feed: a structured text box, a dimmer overlay and, when the
 * change refers to an object with augmentation data, a lazily created augmentation row. updateView
 * stores the change, sets the text and resets the change type, which leads to a state refresh.
 * onUpdateStates turns the change type into a state flag. onUpdateConfig passes config sections to
 * the children and builds the augmentation row the first time a config offers one.
 */
package com.n4.framework.view.content.activityfeed;

import android.content.Context;

import com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot;
import com.n4.framework.metacompany.activitylog.TextChangeVisualization;
import com.n4.framework.metacompany.activitylog.TextChangeVisualizationType;
import com.n4.framework.model.DORef;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.N4AugmentationViewerContentViewController;
import com.n4.framework.ui.model.N4AugmentationConfig;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AugmentationRowType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChangeVisualizationType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;
import com.n4.framework.view.augmentation.N4AugmentationHelper;
import com.n4.framework.view.augmentation.N4AugmentationRowView;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.util.N4UIControllerHelper;

public class N4TextChangeView extends N4FlowLayout {

    @SuppressWarnings("FieldCanBeLocal")
    private N4View m_dimmerView;

    private N4StructuredTextBoxView m_textView;
    private N4AugmentationRowView<?> m_augmentationRowView;
    private TextChangeVisualizationType m_changeType = TextChangeVisualizationType.SET;
    private TextChangeVisualization m_changeVisualization;

    public N4TextChangeView(Context context)
    {
        super(context);

        m_textView = new N4StructuredTextBoxView(context);
        addView(m_textView);

        // The dimmer is added after the text view and gets layer identifier 15; the augmentation
        // row added later uses 14.
        m_dimmerView = new N4View(getContext());
        m_dimmerView.setLayerIdentifier(15);
        addView(m_dimmerView);
    }

    /**
     * The visualization is kept only when it has both an object and an augmentation snapshot;
     * otherwise the field is cleared, so onUpdateConfig will not try to build an augmentation row
     * for it.
     */
    void updateView(TextChangeVisualization changeVisualization)
    {
        if (changeVisualization.getObject() != null &&
            changeVisualization.getAugmentationDataSnapshot() != null) {
            m_changeVisualization = changeVisualization;
        } else {
            m_changeVisualization = null;
        }

        m_textView.setText(new StructuredText(changeVisualization.getText() != null ? changeVisualization.getText() : null));

        // Clearing the type first makes setChangeType always see a difference, so a state update
        // is requested even when the new type equals the old one.
        m_changeType = null;
        setChangeType(changeVisualization.getType());
    }

    /**
     * Needs m_changeVisualization to be non-null, which onUpdateConfig checks before calling. The
     * row context type's enum name is used as the config extension, together with the object's
     * short name, to find an augmentation config. The row is shown only when that config exists
     * and the snapshot holds augmentations for it. A click on a row item opens a large popup
     * viewer for that item's type and index.
     */
    private void checkForAugmentationRow(N4AugmentationRowType augmentationRowConfig)
    {
        DORef objectRef = m_changeVisualization.getObject();
        AugmentationDataSnapshot augmentationDataSnapshot = m_changeVisualization.getAugmentationDataSnapshot();
        String contextType = N4UIDLTypes.getEnumValueNameFromValue(N4UIDLTypes.enumValueNames_augmentationRowContext, augmentationRowConfig.get_contextType());
        String configExtension = contextType;

        N4AugmentationConfig augmentationConfig = N4AugmentationConfig.getAugmentationConfig(objectRef.getShortName(), configExtension);
        if (augmentationConfig != null && N4AugmentationHelper.hasAugmentations(augmentationConfig, augmentationDataSnapshot)) {

            N4AugmentationRowView<?> augmentationRowView = showAugmentationRowView(true);
            augmentationRowView.updateViews(augmentationDataSnapshot, objectRef, true);
            augmentationRowView.setOnItemClickListener((itemType, itemIndex) -> {
                //noinspection ConstantConditions
                N4UIControllerHelper.showAsPopup(this, new N4AugmentationViewerContentViewController(objectRef, itemType, null, itemIndex), LayerSize.L, false, true, true);
            });
        }
    }

    public N4StructuredTextBoxView getTextView()
    {
        return m_textView;
    }

    public N4AugmentationRowView<?> showAugmentationRowView(boolean show)
    {
        // Adding creates the row view or reuses the existing one, and removing clears the field to
        // whatever _removeN4View returns; either way the field and the return value stay in step.
        m_augmentationRowView = show ? _addN4View(m_augmentationRowView, N4AugmentationRowView.class, 14, -1) : _removeN4View(m_augmentationRowView);
        return m_augmentationRowView;
    }

    public N4AugmentationRowView<?> getAugmentationRowView()
    {
        return m_augmentationRowView;
    }

    public void setChangeType(TextChangeVisualizationType changeType)
    {
        // Only a real change triggers requestUpdateStates, which later calls onUpdateStates with
        // the new type.
        if(m_changeType != changeType) {
            m_changeType = changeType;
            requestUpdateStates();
        }
    }

    public TextChangeVisualizationType getChangeType()
    {
        return m_changeType;
    }
    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states)
    {
        // Each of the three change types adds its own distinct state flag before the base class
        // adds its states.
        switch (m_changeType) {
            case SET:
                states.addState(1099511627776L);
                break;
            case MODIFIED:
                states.addState(2199023255552L);
                break;
            case REMOVED:
                states.addState(3298534883328L);
                break;
        }
        super.onUpdateStates(boxType, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType)
    {
        N4ChangeVisualizationType.N4TextChangeConfig config = (N4ChangeVisualizationType.N4TextChangeConfig) boxType;

        m_textView.updateConfig(config.get_Text());

        m_dimmerView.updateConfig(config.get_dimmer_Dimmer());

        // The row is built at most once: only while no row view exists, a visualization with
        // object and snapshot is stored, and the config has an augmentation-row section.
        if (m_augmentationRowView == null && m_changeVisualization != null && config.opt_AugmentationRow() != null) {
            checkForAugmentationRow(config.opt_AugmentationRow());
        }

        // This runs after the lazy creation above, so a row created in this same pass gets its
        // config right away.
        if (m_augmentationRowView != null)
            m_augmentationRowView.updateConfig(config.opt_AugmentationRow());

        super.onUpdateConfig(boxType);
    }
}
