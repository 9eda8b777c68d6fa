/*
 * A composite Android view that shows a bound value under a label and opens an editor for that
 * value when it is tapped or action-clicked. setAPI connects it to a ValueAnchorField: it
 * registers as the binding listener, copies the label, icon, additional info, access limitation
 * and display mode, and then fills the value view. The value area holds one content view chosen by
 * the display mode. setUpViews asks the API's delegate for the text, images, template config and
 * status level of a value, and it runs again on every binding change and after a confirmed edit.
 * The state setters call requestUpdateStates only when a value really changes, and onUpdateStates
 * turns the stored states into flags. onUpdateConfig passes the label-area and value-area configs
 * down, choosing the value sub-config that matches the display mode.
 */
package com.n4.framework.view.fields.valueanchor;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorDisplayMode;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4StyledBoxType;
import com.n4.framework.uidl.generated.N4ValueAnchorFieldType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.editorspickers.N4EditorContextHandler;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.editorspickers.N4ValueEditorView;
import com.n4.framework.view.fields.N4FieldContextElementHelper;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4LabelBoxView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4StatusBadgeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own action-click listener, sub-view-done handler, binding listener and template
 * value provider, so editors, templates and the binding all call back into this one instance.
 */
public class N4ValueAnchorFieldView<T> extends N4FlowLayout implements N4OnActionClickListener, N4SubViewDoneHandler, N4FocusActionableTraitAPI, N4FieldContextToolTipOpenHandler, N4HasStatusLevelTraitAPI, BindingChangeListener<T>, N4PlatformTemplateValueProvider<T>
{
    /**
     * Set once by setAPI and cleared by resetAPI. Every method that reads it checks for null
     * first, so before setAPI the view shows only the empty default content.
     */
    private ValueAnchorField<T> m_api;

    private N4FlowLayout m_labelAreaView;
    private N4LabelBoxView m_labelView;

    private N4FlowLayout m_valueAreaView;
    private N4BoxView m_valueView; // holds the values element, that is only ONE of the specific elements below - according to the current display mode

    /**
     * Starts as SINGLE_LINE to match the content view the constructor creates. A later
     * setDisplayMode(SINGLE_LINE) therefore does nothing and keeps that view.
     */
    private ValueAnchorDisplayMode m_displayMode = ValueAnchorDisplayMode.SINGLE_LINE;

    /**
     * Together with the three fields below, this is the input to onUpdateStates. Each of the four
     * is changed only through a setter that requests a state update when the value differs.
     */
    private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;
    private AccessLimitation m_stateAccessibility = AccessLimitation.NO;
    private boolean m_stateValueInvalid = false;
    private StatusLevel m_stateStatusLevel = StatusLevel.NONE;

    private N4FieldContextIndicatorView m_contextIndicatorView;
    private N4FieldContextElementHelper m_contextHelper = new N4FieldContextElementHelper(this);

    /**
     * Optional view that is only stored by its setter. It is acted on when the view is attached or
     * gets its first config, and only if it is an N4ValueEditorView.
     */
    private N4FlowLayout m_n4dmlAnchoredView;

    private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);
    /**
     * True when the latest focus gain happened during a touch event. Any focus loss, or a gain
     * that did not come from a touch, sets it back to false. isEditingAllowed reads it.
     */
    private boolean m_tapped;
    /**
     * True only while super.onTouchEvent runs, so focus callbacks raised by that touch can tell a
     * tap from keyboard or programmatic focus.
     */
    private boolean m_inOnTouchEvent;


    public N4ValueAnchorFieldView(final Context context)
    {
        super(context);

        // #### the label
        m_labelAreaView = new N4FlowLayout(context);
        // The label area is added before the value area, so the flow layout lays the label out
        // first.
        addView(m_labelAreaView);

        m_labelView = new N4LabelBoxView(context);
        m_labelAreaView.addView(m_labelView);


        // #### the value
        m_valueAreaView = new N4FlowLayout(context);
        addView(m_valueAreaView);

        m_valueView = new N4BoxView(context);
        m_valueAreaView.addView(m_valueView);

        final N4SingleLineValueView value = new N4SingleLineValueView(context);
        m_valueView.setContentView(value);     // the view gets initialized with the default mode -> SINGLE_LINE

        // Makes the field focusable, and routes action clicks to onActionClick, which opens the
        // editor.
        m_focusHelper.handleFocusable(true);
        setOnActionClickInternalListener(this);
    }


    /**
     * Precondition: no API may be attached yet. A second call without resetAPI in between throws
     * IllegalArgumentException.
     */
    public void setAPI(ValueAnchorField<T> api)
    {
        if (null != m_api)
        {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = api;
        // Attaches the view and registers for binding changes before anything is displayed, so
        // value changes from here on reach onChanged.
        m_api.impl_attachView(this);
        m_api.binding.addListener(this);

        // The label is always shown. The icon view is shown only when the API defines a label
        // icon.
        m_labelView.showLabelView(true).setText(m_api.label);
        if (null != m_api.labelIcon)
        {
            m_labelView.showIconView(true).setIconIdentifier(m_api.labelIcon);
        }

        setAdditionalInfo(m_api.additionalInfo);
        setStateAccessibility(m_api.accessLimitation);

        // Must run before setUpViews, because setUpViews casts the content view according to
        // m_displayMode. The content view has to match the mode before it is filled.
        setDisplayMode(m_api.displayMode);

        // Fills the view with the binding's current value. Later values arrive through onChanged.
        setUpViews(m_api.binding.getValue());

        requestUpdateStates();
    }

    /**
     * When no API is set, this only clears the field. Otherwise it unregisters the listener before
     * detaching, and afterwards setAPI may be called again.
     */
    public void resetAPI()
    {
        if (null != m_api)
        {
            m_api.binding.removeListener(this);
            m_api.impl_detachView();
        }
        m_api = null;
    }

    public N4LabelBoxView getLabelView()
    {
        return m_labelView;
    }

    /**
     * Each of these typed getters returns null unless the current display mode created that kind
     * of content view, so callers must check for null.
     */
    public N4SingleLineValueView getSingleLineValueView()
    {
        return ValueAnchorDisplayMode.SINGLE_LINE == m_displayMode ? (N4SingleLineValueView) m_valueView.getContentView() : null;
    }

    public N4DoubleLineValueView getDoubleLineValueView()
    {
        return ValueAnchorDisplayMode.DOUBLE_LINE == m_displayMode ? (N4DoubleLineValueView) m_valueView.getContentView() : null;
    }

    public N4ObjectValueTemplateBoxView getTemplateView()
    {
        return ValueAnchorDisplayMode.TEMPLATE == m_displayMode ? (N4ObjectValueTemplateBoxView)m_valueView.getContentView() : null;
    }

    public N4ImageListValueView getImageListValueView()
    {
        return ValueAnchorDisplayMode.IMAGE_LIST == m_displayMode ? (N4ImageListValueView) m_valueView.getContentView() : null;
    }

    public N4StatusBadgeView getStatusBadgeView()
    {
        return ValueAnchorDisplayMode.STATUS_BADGE == m_displayMode ? (N4StatusBadgeView)m_valueView.getContentView() : null;
    }

    /**
     * An unchanged mode keeps the existing content. A new mode replaces the content view with a
     * fresh, empty one, which this method does not fill; setAPI follows it with setUpViews.
     */
    public void setDisplayMode(final ValueAnchorDisplayMode value)
    {
        if (m_displayMode != value)
        {
            m_displayMode = value;

            // create + set correct view for display mode
            N4ViewGroup newView = null;
            final Context context = getContext();
            switch(m_displayMode)
            {
                case DOUBLE_LINE:
                    newView = new N4DoubleLineValueView(context);
                    break;
                case IMAGE_LIST:
                    newView = new N4ImageListValueView(context);
                    break;
                case SINGLE_LINE:
                    newView = new N4SingleLineValueView(context);
                    break;
                case STATUS_BADGE:
                    newView = new N4StatusBadgeView(context);
                    break;
                case TEMPLATE:
                    // The template view receives this field as its value provider, so it reads the
                    // value through getTemplateOriginalValue.
                    newView = new N4ObjectValueTemplateBoxView(context, this);
                    ((N4ObjectValueTemplateBoxView)newView).setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.VALUE_ANCHOR_FIELD);
                    break;
            }
            m_valueView.setContentView(newView);

            // The state flags depend on the display mode: DOUBLE_LINE adds a different flag from
            // every other mode.
            requestUpdateStates();
        }
    }

    public ValueAnchorDisplayMode getDisplayMode()
    {
        return m_displayMode;
    }

    public void setStateAccessibility(final AccessLimitation value)
    {
        if (m_stateAccessibility != value)
        {
            m_stateAccessibility = value;
            requestUpdateStates();
        }

    }

    public AccessLimitation getStateAccessibility()
    {
        return m_stateAccessibility;
    }

    public void setStateValueInvalid(final boolean value)
    {
        if (m_stateValueInvalid != value)
        {
            m_stateValueInvalid = value;
            requestUpdateStates();
        }

    }

    public boolean getStateValueInvalid()
    {
        return m_stateValueInvalid;
    }

    public void setAdditionalInfo(StructuredText value)
    {
        m_contextHelper.setAdditionalInfo(value);
    }

    public StructuredText getAdditionalInfo()
    {
        return m_contextHelper.getAdditionalInfo();
    }

    /**
     * Only stores the reference. The view is shown later by onAttachedToWindow or onUpdateConfig.
     */
    public void setN4DMLAnchoredView(N4FlowLayout view)
    {
        if (m_n4dmlAnchoredView != view)
        {
            m_n4dmlAnchoredView = view;
        }
    }


    /**
     * Fills the current content view from value through the delegate. It does nothing without an
     * API. Null texts become empty strings; for example, a null second-line text leaves the second
     * line blank instead of keeping the old text.
     */
    private void setUpViews(final T value)
    {
        if (null != m_api)
        {
            String text;
            switch (m_displayMode)
            {
                case DOUBLE_LINE:
                    final N4DoubleLineValueView dblLineView = (N4DoubleLineValueView)m_valueView.getContentView();
                    text = m_api.delegate.getTextForValue(m_api, value);
                    dblLineView.getFirstValueLine().setText(new StructuredText(text != null ? text : ""));

                    text = m_api.delegate.getSecondLineTextForValue(m_api, value);
                    dblLineView.getSecondValueLine().setText( new StructuredText(text != null ? text : ""));
                    break;
                case IMAGE_LIST:

                    // Copies the delegate's images into a list, so the accessor below answers
                    // count and index queries from a fixed snapshot. With three images,
                    // getTotalImageCount returns 3 and getImageAt(1) builds a view for the second
                    // one. A null iterable gives a count of 0.
                    final List<Object> images = new ArrayList<Object>(4);
                    final Iterable<Object> imagesIt = m_api.delegate.getImagesForValue(m_api, value);
                    if (null != imagesIt)
                    {
                        for (final Object image : imagesIt)
                        {
                            images.add(image);
                        }
                    }

                    ((N4ImageListValueView)m_valueView.getContentView()).setImageListValueImageAccess(new N4ImageListValueImageAccess()
                    {
                        @Override
                        public int getTotalImageCount(N4ImageListValueView forListView)
                        {
                            return images.size();
                        }

                        @Override
                        public N4ImageListValueImageView getImageAt(N4ImageListValueView forListView, int index)
                        {
                            return forListView.createImageListValueImageView(images.get(index));
                        }
                    });
                    break;

                case SINGLE_LINE:
                    final N4SingleLineValueView singleLineView = (N4SingleLineValueView)m_valueView.getContentView();
                    text = m_api.delegate.getTextForValue(m_api, value);
                    singleLineView.setText(new StructuredText(text != null ? text : ""));
                    break;

                case STATUS_BADGE:
                    final N4StatusBadgeView statusBadgeView = (N4StatusBadgeView)m_valueView.getContentView();
                    text = m_api.delegate.getTextForValue(m_api, value);
                    statusBadgeView.getLabelView().showLabelView(true).setText(text != null ? text : "");
                    break;

                case TEMPLATE:
                    final N4PlatformTemplateBoxView templateView = (N4PlatformTemplateBoxView)m_valueView.getContentView();
                    templateView.setTemplateConfig(m_api.delegate.getTemplateConfigForValue(m_api, value));
                    templateView.setTempateInvalid();
                    break;
            }


            // The status level is taken from the delegate on every fill, after the content is set.
            // setStateStatusLevel requests new states only if the level changed.
            setStateStatusLevel(m_api.delegate.getStatusLevelForValue(m_api, value));
        }
    }



    /**
     * Only an N4ValueEditorView is shown, and this field is passed as both the context and the
     * done handler. Any other view type is left alone.
     */
    private void showN4DMLAnchoredView()
    {
        if (m_n4dmlAnchoredView instanceof N4ValueEditorView)
        {
            ((N4ValueEditorView) m_n4dmlAnchoredView).showEditor(this, this);
        }
    }


    /**
     * Reads the current binding value and asks the delegate for an editor. A null editor means
     * nothing opens. The overlay reports back through subViewDone.
     */
    private void openEditor()
    {
        if (null != m_api)
        {
            final T value = m_api.binding.getValue();
            final ValueEditor<?, T> editor = m_api.delegate.getEditorForValue(m_api, value);
            if (null != editor)
            {
                N4EditorContextHandler.showOverlayEditor(editor, this, this);
            }
        }
    }


    /**
     * Only a Boolean.TRUE confirmation from a value editor writes the result into the binding and
     * redraws. False, null or any other sub-view leaves the binding as it is. Focus returns to
     * this field in every case, even without an API.
     */
    @Override
    public void subViewDone(final N4SubViewDone subView, final Boolean confirmed)
    {
        if (null != m_api)
        {
            if (subView instanceof N4ValueEditorView)
            {
                if (Boolean.TRUE.equals(confirmed))
                {
                    m_api.binding.setValue((T) ((N4ValueEditorView)subView).getResult().value);

                    //TODO: check if update views on binding change event is semantically correct here
                    setUpViews((T) ((N4ValueEditorView)subView).getResult().value);
                }
                else
                {
                    final boolean isObjectValue = m_api.binding.getValue() instanceof N4Object;
                }
            }
        }

        requestFocus();
    }



    @Override
    public StructuredText getToolTipText()
    {
        return getAdditionalInfo();
    }


    /**
     * A CONFLICT icon while the value is marked invalid, otherwise INFO.
     */
    @Override
    public N4FieldContextElementView.IconType getToolTipIconType()
    {
        return (m_stateValueInvalid ? N4FieldContextElementView.IconType.CONFLICT : N4FieldContextElementView.IconType.INFO);
    }


    /**
     * The anchored view is shown here only if a box config already exists. When the config arrives
     * after attachment, onUpdateConfig shows it instead.
     */
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        handleContextElementView((N4ValueAnchorFieldType) getBoxConfig());

        if (null != m_n4dmlAnchoredView && null != getBoxConfig())
        {
            showN4DMLAnchoredView();
        }
    }



    @Override
    public void onRemoveFromParent( N4ViewGroup viewGroup)
    {
        // The context helper is detached before the superclass removes this view.
        m_contextHelper.onRemoveFromParent(viewGroup);
        super.onRemoveFromParent(viewGroup);
    }


    /**
     * ACTIVE_EDITING is ignored, so this field never holds it. Any other changed value is stored
     * and triggers a state update.
     */
    @Override
    public void setStateFocusActionable(final FocusActionable value)
    {
        if (m_stateFocusActionable != value && FocusActionable.ACTIVE_EDITING != value)
        {
            m_stateFocusActionable = value;
            requestUpdateStates();
        }
    }


    @Override
    public FocusActionable getStateFocusActionable()
    {
        return m_stateFocusActionable;
    }


    @Override
    public void setStateStatusLevel(final StatusLevel value)
    {
        if (m_stateStatusLevel != value)
        {
            m_stateStatusLevel = value;
            requestUpdateStates();
        }

    }

    @Override
    public StatusLevel getStateStatusLevel()
    {
        return m_stateStatusLevel;
    }


    /**
     * Action clicks always go straight to the editor, with no tap or focus check.
     */
    @Override
    public void onActionClick(View view)
    {
        openEditor();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Saves and restores the previous flag instead of resetting it to false, so a nested touch
        // dispatch cannot clear it while an outer one is still running.
        final boolean inOnTouch = m_inOnTouchEvent;
        m_inOnTouchEvent = true;
        final boolean handled = super.onTouchEvent(event);
        m_inOnTouchEvent = inOnTouch;
        return handled;
    }


    @Override
    public void updateFocus(boolean hasFocus, final boolean isFromUser)
    {
        m_focusHelper.updateFocus(hasFocus, isFromUser);
    }


    @Override
    protected void onFocusChanged(final boolean gainFocus, final int direction, final Rect previouslyFocusedRect)
    {
        // For example, focus gained inside onTouchEvent gives true, while focus gained by keyboard
        // navigation or lost at any time gives false.
        m_tapped = gainFocus && m_inOnTouchEvent;
        // Tells the helper that a focus change is in progress only while the superclass handles
        // it. The helper then reacts afterwards in handleFocusChanged.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);
        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }


    @Override
    protected void onFocusStateChanged(final boolean hasFocus, final View child)
    {
        super.onFocusStateChanged(hasFocus, child);
        m_focusHelper.handleFocusStateChanged(hasFocus, child);
    }


    @Override
    protected void onFocusChangedInHierarchy(final boolean hasFocus, final View highestFocusableInHierarchy)
    {
        m_tapped = hasFocus && m_inOnTouchEvent;
        super.onFocusChangedInHierarchy(hasFocus, highestFocusableInHierarchy);
        m_focusHelper.handleFocusChangedInHierarchy(hasFocus, highestFocusableInHierarchy);
    }


    @Override
    public boolean setIgnoreFocusEvents(boolean ignoreFocusEvents)
    {
        return m_focusHelper.setIgnoreFocusEvents(ignoreFocusEvents);
    }


    /**
     * This field never asks for a soft keyboard; values change only through the editor.
     */
    @Override
    public boolean shouldShowInputMethod()
    {
        return false;
    }


    /**
     * Returns the next focusable view after this one in forward order, which may be null.
     */
    @Override
    public View focusChildView()
    {
        return focusSearch(View.FOCUS_FORWARD);
    }


    /**
     * Always reports that inline editing is not allowed. When focus came from a tap, it posts an
     * editor open to the message queue, so the editor opens after the current event finishes.
     */
    @Override
    public boolean isEditingAllowed()
    {
        if (m_tapped)
        {
            post(new N4OpenEditorRunable());
        }
        return false;
    }


    @Override
    public boolean performClick()
    {
        // A click on an actively focused field first calls updateFocus(false, true), then runs the
        // normal click handling.
        if (FocusActionable.ACTIVE_FOCUSSED == m_stateFocusActionable)
        {
            updateFocus(false, true);
        }
        return super.performClick();
    }


    @Override
    public void onChanged(final BindingChangeEvent<T> event)
    {
        // Uses the value carried by the event rather than reading the binding again.
        setUpViews(event.getValue());
    }


    @Override
    protected void onUpdateStates(final N4BoxType forConfig, final N4States states)
    {
        handleContextElementView((N4ValueAnchorFieldType) forConfig);

        // Only READ_ONLY and LOCKED add a flag; any other access limitation adds none.
        switch (m_stateAccessibility)
        {
            case READ_ONLY:
                states.addState(4398046511104L);
                break;
            case LOCKED:
                states.addState(8796093022208L);
                break;
        }

        if (m_stateValueInvalid)
        {
            states.addState(17592186044416L);
        }

        // Exactly one of these two flags is always added. For example, a LOCKED, valid field in
        // TEMPLATE mode ends up with the locked flag and the flag that is not the DOUBLE_LINE one.
        states.addState(ValueAnchorDisplayMode.DOUBLE_LINE == m_displayMode ? 2199023255552L : 1099511627776L);

        // The superclass runs last, so it sees every flag added above.
        super.onUpdateStates(forConfig, states);
    }


    @Override
    protected void onUpdateConfig(final N4BoxType forConfig)
    {
        // The config must be an N4ValueAnchorFieldType, or this cast throws.
        final N4ValueAnchorFieldType config = (N4ValueAnchorFieldType) forConfig;

        handleContextElementView(config);

        final N4ValueAnchorFieldType.N4LabelAreaConfig labelAreaConfig = config.get_LabelArea();
        m_labelView.updateConfig(labelAreaConfig.get_Label());
        m_labelAreaView.updateConfig(labelAreaConfig);

        final N4ValueAnchorFieldType.N4ValueAreaConfig valueAreaConfig = config.get_ValueArea();
        final N4ValueAnchorFieldType.N4ValueAreaConfig.N4ValueConfig valueConfig = valueAreaConfig.get_Value();
        N4StyledBoxType valueAreaTypes;
        // Chooses the value sub-config for the current mode. The content view created for that
        // mode must implement N4ViewHandler to receive it.
        switch (m_displayMode)
        {
            case DOUBLE_LINE:
                valueAreaTypes = valueConfig.get_DoubleLine();
                break;
            case IMAGE_LIST:
                valueAreaTypes = valueConfig.get_ImageList();
                break;
            case SINGLE_LINE:
                valueAreaTypes = valueConfig.get_SingleLine();
                break;
            case STATUS_BADGE:
                valueAreaTypes = valueConfig.get_StatusBadge();
                break;
            case TEMPLATE:
                valueAreaTypes = valueConfig.get_Template();
                break;
            default:
                valueAreaTypes = null;
                break;
        }
        ((N4ViewHandler)m_valueView.getContentView()).updateConfig(valueAreaTypes);
        m_valueView.updateConfig(valueConfig);
        m_valueAreaView.updateConfig(valueAreaConfig);

        // Checked before super.onUpdateConfig. It is true only when no box config is stored yet
        // and the view is already attached, which is the case onAttachedToWindow skipped because
        // it requires a config.
        final boolean showN4DMLAnchor = null != m_n4dmlAnchoredView && null == getBoxConfig() && isAttachedToWindow();

        super.onUpdateConfig(forConfig);

        if (showN4DMLAnchor)
        {
            showN4DMLAnchoredView();
        }
    }


    private void handleContextElementView(final N4ValueAnchorFieldType config)
    {
    }


    /**
     * Supplies the value to the template view; without an API it is null.
     */
    @Override
    public T getTemplateOriginalValue()
    {
        return null != m_api ? m_api.binding.getValue() : null;
    }


    /**
     * Posted by isEditingAllowed. When it runs later, openEditor checks the API again, so a reset
     * in between means nothing opens.
     */
    private final class N4OpenEditorRunable implements Runnable
    {
        @Override
        public void run()
        {
            openEditor();
        }
    }
}
