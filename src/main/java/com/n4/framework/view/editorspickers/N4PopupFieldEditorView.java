/*
 * Shows a single input field inside a popup with a header, a body and, for simple fields, an
 * action area holding cancel and confirm buttons. setAPI takes the proxy, builds the view of its
 * first field and hands it to setInputFieldView, which picks simple or complex by whether that
 * view is an N4ComplexField and rebuilds the action buttons to match. Field change events come
 * back through onInputFieldChanged, which either confirms or enables the confirm button, while
 * confirm and cancel end the editor and then delegate to the proxy. Config supplies screen-scaled
 * vertical positions, the embedded-list height and the complex field mode, which also steer how a
 * complex field's popover is embedded on attach and during measuring.
 */
package com.n4.framework.view.editorspickers;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PopupFieldEditorType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.fields.N4ComplexField;
import com.n4.framework.view.fields.input.N4AbstractAddressInputFieldView;
import com.n4.framework.view.fields.input.N4CollectionInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4MultiSelectionInputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldView;
import com.n4.framework.view.fields.input.N4OnInputFieldChangedListener;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * This view is a container for actual field editor views.
 */
public class N4PopupFieldEditorView<EDITED, RESULT> extends N4PopupEditorBaseView<EDITED, RESULT>
                                                    implements N4OnInputFieldChangedListener {

    private N4PopupActionContainerView	m_actionContainerView;

    private N4PopupFieldEditorBodyView m_bodyView;
    /**
     * Set from config in onUpdateConfig; getPopupAbsolutePositionY returns this one or the complex
     * counterpart depending on the current editor type.
     */
    private int                     m_verticalPositionIfSimple = -1;
    private int                     m_verticalPositionIfComplex = -1;
    /**
     * Used by getDefaultHeight only when the editor is complex and the complex field mode is 2.
     */
    private int                     m_heightWithEmbeddedList = -2;
    private boolean                 m_isComplexEditor = false;
    /**
     * Starts at 2, so showListEmbedded is true and onAttachedToWindow always embeds until config
     * supplies another mode.
     */
    private int                     m_complexFieldMode = 2;

    /**
     * Re-entrancy guard: true while handleConfirm pushes the edit value into the binding, so a
     * Value change fired by that push does not start a nested handleConfirm.
     */
    private boolean                 m_inHandleConfirm;
    /**
     * Decides whether onMeasureChildren sizes the complex field's popover to the leftover height;
     * onAttachedToWindow recomputes it and measuring a simple editor or an unbounded height clears
     * it.
     */
    private boolean                 m_needToEmbed = true;

    /* constructor(s) for N4PopupFieldEditorView */

    public N4PopupFieldEditorView(Context context) {
        super(context);
        m_noClearFocusHandling = true;
        m_bodyView = new N4PopupFieldEditorBodyView(context);
        addView(m_bodyView);

        _setComplexEditor(m_isComplexEditor); // initialize action area depending on editor type
        setClipChildren(true); // children are clipped to the popup bounds
    }

    public void setAPI(N4ValueEditorProxy<EDITED, RESULT> proxyAPI) {
        if (m_proxyAPI != null) {
            // The proxy can be set once only; a second call throws.
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_proxyAPI = proxyAPI;
        // The confirm button was built before any proxy existed, so a simple editor gets the
        // proxy's confirm text here; a complex editor uses the header's confirm view instead.
        if (!m_isComplexEditor) {
            N4PopupActionContainerActionView aca;
            aca = (N4PopupActionContainerActionView)m_confirmView;
            aca.setText(m_proxyAPI.getConfirmText());
        }

        // Only the first field of the proxy gets a view; setInputFieldView may still switch the
        // editor type afterwards.
        N4InputFieldView view = m_proxyAPI.getFields()[0].impl_createView(getContext());
        setInputFieldView(view);
    }

    /* internal helper(s) */

    private void _setComplexEditor(boolean isComplexEditor) {
        // The flag is stored first so the header and action area reflect it;
        // showActionContainerView runs before any button is added, so switching to simple gets a
        // fresh container and switching to complex removes the old one along with its buttons.
        m_isComplexEditor = isComplexEditor;

        m_headerView.setComplexView(m_isComplexEditor);
        showActionContainerView(!m_isComplexEditor);

        /* get the action buttons reset now to match the editor type */
        if (m_isComplexEditor) {
            //use default cancel confirm action views from header.
            m_cancelView = m_headerView.getCancelView();
            m_confirmView = m_headerView.getConfirmView();
        } else {
            // create explicit cancel and confirm buttons, plus put them in the action area
            Context context = getContext();
            N4PopupActionContainerActionView cancelAction = new N4PopupActionContainerActionView(context);
            cancelAction.setText(N4ValueEditorProxy.getCancelText(CancelActionLabel.CANCEL));
            cancelAction.setStatePrimary(false);
            cancelAction.m_autoActionLostFocus = false;
            m_cancelView = cancelAction;

            N4PopupActionContainerActionView confirmAction = new N4PopupActionContainerActionView(context);
            // At construction the proxy is still null, so the default CONFIRM label is used until
            // setAPI overwrites it.
            confirmAction.setText((m_proxyAPI != null) ? m_proxyAPI.getConfirmText() : N4ValueEditorProxy.getConfirmText(ConfirmActionLabel.CONFIRM));
            confirmAction.setStatePrimary(true);
            m_confirmView = confirmAction;

            // now add actions to action area
            m_actionContainerView.addItem(cancelAction);
            m_actionContainerView.addItem(confirmAction);
        }

        // set initial state of action buttons
        if (m_proxyAPI != null) {
            ((View)m_confirmView).setEnabled(m_proxyAPI.canConfirm());
        }
    }

    /* N4PopupFieldEditorView property accessor(s) */

    public void setComplexEditor(boolean isComplexEditor) {
        // Skipping an unchanged type avoids adding a second pair of buttons to the action area in
        // simple mode.
        if (m_isComplexEditor != isComplexEditor) {
            _setComplexEditor(isComplexEditor);
        }
    }

    /**
     * The container is created lazily and its action clicks are routed to this view; hiding
     * removes and drops it, so the return value is null whenever it is hidden.
     */
    public N4PopupActionContainerView showActionContainerView(boolean showView) {
        if (showView) {
            if (m_actionContainerView == null) {
                m_actionContainerView = _addN4View(m_actionContainerView,
                                                   N4PopupActionContainerView.class,
                                                   21,
                                                   -1);

                m_actionContainerView.setOnActionClickInternalListener(this);
            }
        } else {
            if (m_actionContainerView != null) {
                removeView(m_actionContainerView);
                m_actionContainerView = null;
            }
        }
        return m_actionContainerView;
    }

    public N4PopupActionContainerView getActionContainerView() {
        return m_actionContainerView;
    }

    public void setInputFieldView(N4InputFieldView view) {
        // The editor type is settled first so the matching action buttons exist before the
        // listener below can enable the confirm view.
        setComplexEditor(view instanceof N4ComplexField);

        Context context = getContext();
        N4FieldEditorBodyContentView bodyContent = new N4FieldEditorBodyContentView(context);
        bodyContent.setInputFieldView(view);
        m_bodyView.setEditorBodyContentView(bodyContent);

        // The header takes over the field's label text and icon, and the field's own label area is
        // hidden afterwards so the label is shown only once; a null icon id hides the header icon.
        m_headerView.getTitleView().setText(view.getLabelAreaView().getLabelView().getLabel());
        final N4IconBoxView iconView = m_headerView.getIconView();
        String iconId = view.getLabelAreaView().getLabelView().getIcon();
        if (iconId != null) {
            iconView.setViewVisibility(View.VISIBLE);
            iconView.setIconIdentifier(iconId, true);
        } else {
            iconView.setViewVisibility(View.GONE);
        }
        view.getLabelAreaView().setViewVisibility(View.GONE);

        // From here on value and edit-value changes of the field reach onInputFieldChanged.
        view.setInputFieldChangedListener(this);
    }

    public boolean showListEmbedded() {
        // complex field mode 2 embeds the list in the editor
        return 2 == m_complexFieldMode;
    }

    /* N4PopupEditorBaseView methods overridden */

    @Override
    protected Promise<RESULT, ?> onConfirm() {
        Promise<RESULT, ?> res = null;

        // The editor is ended before the proxy confirms; with no proxy the result is null.
        endEditor();
        if (m_proxyAPI != null) {
            // call the proxy API
            res = m_proxyAPI.confirm();
        }
        return res;
    }

    @Override
    protected Promise<Void, ?> onCancel() {
        /* here we have to prevent the focus lost action from invoking handleConfirm() */

        final N4InputFieldView      inputField;
        Promise<Void, ?>                res = null;

        inputField = m_bodyView.getBodyContentView().getInputFieldView();
        // stop update of bound value from focus changes while cancelling
        inputField.setUpdateValueFromFocusChange(false);

        endEditor();
        if (m_proxyAPI != null) {
            // Only the failure handler turns focus-driven updates back on and passes the failure
            // value on; the success side uses the empty void handler and leaves them off.
            res = m_proxyAPI.cancel().then(Promise.emptyVoidSuccessHandler(), (value) -> {
                inputField.setUpdateValueFromFocusChange(true);
                return value;
            });
        } else {
            inputField.setUpdateValueFromFocusChange(true);
        }
        return res;
    }

    /* overridden method(s) from N4OnInputFieldChangedListener */

    @Override
    public void onInputFieldChanged(N4InputFieldView input, FieldChangeType whatHappened) {
        // For example, a complex editor with a cleared N4ObjectInputFieldView sends EditValue:
        // applyEditValue becomes false, the binding is left untouched, yet the confirm button is
        // still enabled.
        if (FieldChangeType.Value == whatHappened) {
            // result is available; so handle on the popup level
            if (!m_inHandleConfirm) handleConfirm();
        } else if (FieldChangeType.EditValue == whatHappened) {
            // edited value is available; so enable the confirm button...
            if (m_proxyAPI != null) {
                // the edit value is only applied for complex editors; collection and multi-selection
                // fields, as well as cleared object and address fields, are left out.
                boolean applyEditValue = m_isComplexEditor;

                if (m_isComplexEditor) {
                    if (input instanceof N4CollectionInputFieldView || input instanceof N4MultiSelectionInputFieldView) {
                        applyEditValue = false;
                    }
                    else if (input instanceof N4ObjectInputFieldView && input.getStateClear()) {
                        applyEditValue = false;
                    }
                    else if (input instanceof N4AbstractAddressInputFieldView && input.getStateClear()) {
                        applyEditValue = false;
                    }
                }

                if (applyEditValue) {
                    input.applyEditValueToBinding();
                }
                ((View)m_confirmView).setEnabled(true);
            }
        }
    }

    @Override
    protected void onMeasureChildren(int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        N4SystemPopoverView activePopOverView = null;

        final int availableHeightMode = MeasureSpec.getMode(parentHeightMeasureSpec);
        // The popover is looked up only for a complex editor measured under a bounded height;
        // otherwise embedding is turned off for this and later passes until the next attach.
        if (m_isComplexEditor && availableHeightMode != MeasureSpec.UNSPECIFIED) {
            N4ComplexField field = (N4ComplexField)m_bodyView.getBodyContentView().getInputFieldView();
            activePopOverView = field.getActiveSystemPopoverView();
        } else {
            m_needToEmbed = false;
        }

        // Children are measured first because the popover's space is derived from their measured
        // heights.
        super.onMeasureChildren(parentWidthMeasureSpec, parentHeightMeasureSpec);
        if (m_needToEmbed && activePopOverView != null) {
            // the embedded popover gets the height left over by header and body view
            int bodyTopStart = m_bodyView.getMeasuredHeight() + m_headerView.getMeasuredHeight();
            int editorRemainHeight = getMeasuredHeight() - bodyTopStart;

            int editorWidth = getMeasuredWidth();
            final int[] pads = getPadding(getViewOptions(), getBoxConfig());
            // Worked example: editor 1080 by 900, header 120, body 180 gives 600 left; paddings of
            // 16, 16, 12 and 12 give the popover 1048 by 576.
            int bodyContentWidth = editorWidth - (pads[0] + pads[1]);
            int bodyContentHeight = editorRemainHeight - (pads[2] + pads[3]);
            activePopOverView.setDefaultWidthHeight(bodyContentWidth, bodyContentHeight);

            // offset the popover by the body view padding
            final int[] bodyViewPads = getPadding(getViewOptions(), m_bodyView.getBoxConfig());
            activePopOverView.setPopupOffset(-bodyViewPads[0], bodyViewPads[2]); //expose the negative horizontal padding here(left/right).
        }
     }

    @Override
    public int getPopupAbsolutePositionY() {
        // Returns whichever position onUpdateConfig last set for the current editor type, or the
        // field's initial value before any config.
        return m_isComplexEditor ? m_verticalPositionIfComplex : m_verticalPositionIfSimple;
    }

    @Override
    protected void handleConfirm() {
        // make sure value is sent into the proxy
        N4InputFieldView field;
        // Without body content there is no field to flush, but the proxy check and super still
        // run.
        if (m_bodyView.getBodyContentView() != null) {
             field = m_bodyView.getBodyContentView().getInputFieldView();
        } else {
            field = null;
        }
        if (field != null) {
            // The previous guard value is restored in finally, so nested calls and exceptions
            // leave it as found.
            boolean saveInConfirm = m_inHandleConfirm;

            m_inHandleConfirm = true;
            try {
                field.applyEditValueToBinding();
            } finally {
                m_inHandleConfirm = saveInConfirm;
            }
        }

        if (m_proxyAPI != null) {
            // check for edited value can be obtained via the proxy; if not, we drop it
            if (!m_proxyAPI.canConfirm()) return;
        }

        // redirect to our superclass
        super.handleConfirm();
    }

    @Override
    public void showPopup(View anchorView) {
        // Config is refreshed from the anchor's view options before super.showPopup, so positions
        // and heights are current when the popup is shown; anchors that are not view handlers or
        // lack a box config keep the present config.
        if (anchorView instanceof N4ViewHandler) {
            N4ViewHandler vh = (N4ViewHandler)anchorView;
            if (vh.getBoxConfig() != null) {  // refresh config now
                // get our specific config holder, then drill down to get our specific config
                N4PopupFieldEditorType config;
                config = vh.getViewOptions().getOverlaysConfig().get_PopupFieldEditor();
                updateConfig(config);
            }
        }

        super.showPopup(anchorView);

        // give focus to the field, after all processing is done...
        if (m_bodyView.getBodyContentView() != null) {
            N4InputFieldView inputFieldView = m_bodyView.getBodyContentView().getInputFieldView();
            if (inputFieldView != null) {
                inputFieldView.requestFocus();
                inputFieldView.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Embedding starts true and is turned off only when the mode is not 2, a popover exists
        // and it does not need embedding, so mode 2 always embeds; the result sets the field's
        // popover modal state and, when embedding, marks the popover modal and embedded.
        if (m_isComplexEditor) {
            m_needToEmbed = true;
            N4ComplexField fieldView = (N4ComplexField)m_bodyView.getBodyContentView().getInputFieldView();
            N4SystemPopoverView activePopOverView = fieldView.getActiveSystemPopoverView();

            // the activePopOverView.isNeedToEmbed() also takes effect here.
            if (2 != m_complexFieldMode && activePopOverView != null && !activePopOverView.isNeedToEmbed()) {
                m_needToEmbed = false;
            }

            fieldView.setPopoverViewStateModal(m_needToEmbed);
            if (m_needToEmbed && activePopOverView != null) {
                activePopOverView.setStateModal(true);
                activePopOverView.setStateEmbeddedStyle(true);
            }
        }
    }

    @Override
    public int getDefaultHeight() {
        // Only a complex editor in mode 2 reports the configured embedded-list height; every other
        // case returns -2.
        return m_isComplexEditor && 2 == m_complexFieldMode ? m_heightWithEmbeddedList : -2;
    }


    @Override
    protected void onUpdateConfig(N4BoxType holderConfig) {
        N4PopupFieldEditorType config;
        config = (N4PopupFieldEditorType)holderConfig;

        N4ViewOptions vo = getViewOptions();
        // Each configured size goes through vo.scale and then vo.screenScaleY, in that order.
        m_verticalPositionIfSimple = vo.screenScaleY(vo.scale(config.get_verticalPositionIfSimple()));
        m_verticalPositionIfComplex = vo.screenScaleY(vo.scale(config.get_verticalPositionIfComplex()));
        m_heightWithEmbeddedList = vo.screenScaleY(vo.scale(config.get_heightWithEmbeddedList()));
        m_complexFieldMode = config.get_complexFieldMode();

        // Header and body receive their own sub-configs, and the action container is updated from
        // the whole config; super runs last.
        m_headerView.updateConfig(config.get_Header());
        m_bodyView.updateConfig(config.get_Body());

        m_actionContainerView = _updateConfigN4View(m_actionContainerView, config, 21);
        super.onUpdateConfig(holderConfig);
    }
}
