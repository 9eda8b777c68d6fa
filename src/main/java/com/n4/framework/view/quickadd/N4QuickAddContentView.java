/*
 * Lays out the editing area of a quick-add: a container holding a text content view, and an
 * optional settings bar after it. Once an editor API is set, the configured maximum of direct
 * elements decides how many of the editor's input fields stay inline. The rest are moved to the
 * front of the settings bar's field list. Without an API, the same maximum instead trims input
 * field views already present in the text content view. A handled touch switches the parent
 * quick-add view to edit mode, and the header style and appling placement set the embedding
 * contexts of the child views.
 */
package com.n4.framework.view.quickadd;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4QuickAddContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.content.N4AbstractTextContentBaseView;
import com.n4.framework.view.content.N4AbstractTextContentView;
import com.n4.framework.view.content.N4LightDetailContentView;
import com.n4.framework.view.content.textedit.N4TextEditContentView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fieldset.N4InputFieldSetContentView;
import com.n4.framework.view.fieldset.N4InputFieldSetView;
import com.n4.framework.view.section.N4IdentitySectionView;
import com.n4.framework.view.section.N4InputSectionView;
import com.n4.framework.view.topbar.N4ToolbarForToolbarCCView;
import com.n4.framework.view.widget.N4ApplingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4QuickAddContentView extends N4FlowLayout implements N4OnActionClickListener {

    /**
     * Maximum number of directly shown elements, taken from the prototype config; -1 means none
     * has been configured yet, which makes updateMaxElements(-1) change nothing.
     */
    private int m_maxDirectElements = -1;
    /**
     * Number of non-field elements that count against m_maxDirectElements: one for a text edit
     * block and one for an identity section, set in setAPI.
     */
    private int m_additionalRequiredFields = 0;
    private N4SettingsBarView m_settingsBarView;
    private ComplexValueEditor<?, ?> m_api;
    private HeaderStyle m_headerStyle = null;
    /**
     * Holds the text content view; it is added as the first child in the constructor, so a
     * settings bar added later comes after it.
     */
    private N4StaticComponentContainerView m_textContentCCView;

    public N4QuickAddContentView(Context context) {
        super(context);

        m_textContentCCView = new N4StaticComponentContainerView(context);
        addView(m_textContentCCView);
    }

    // API Handling
    void setAPI(ComplexValueEditor<?, ?> api) {
        // The API can be set only once; N4QuickAddView.optionSelected hides the current content
        // view before showing one for the next editor.
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;

        Context context = getContext();

        // A text edit block counts as one required element, so the count starts at 1 and drops to
        // 0 for the light detail view used when there is no such block.
        int additionalRequiredFields = 1;
        N4AbstractTextContentBaseView textContentView;
        if (m_api.textEditBlock != null) {
            N4TextEditContentView textEditContentView = N4TextEditContentView.createTextEditBlockContentViewFromTextEditBlock(context, m_api.textEditBlock);
            textContentView = textEditContentView;
            if (m_api.referencedObjectsList != null) {
                textEditContentView.getContainerView().setReferencObjectList(m_api.referencedObjectsList);
            }
            if (m_api.footer != null) {
                textEditContentView.showFooterView(true).setFooterAPI(m_api.footer);
            }
        } else {
            textContentView = new N4LightDetailContentView(context);
            additionalRequiredFields = 0;
        }
        // setTextContentView also applies the current embedding context to the new view.
        setTextContentView(textContentView);

        if (m_api.identitySection != null) {
            textContentView.addItem(N4IdentitySectionView.createIdentitySectionView(context, m_api.identitySection));
            // Example: with a text edit block and an identity section the count is 2, so a
            // configured maximum of 4 leaves room for 2 direct fields.
            additionalRequiredFields++;
        }
        m_additionalRequiredFields = additionalRequiredFields;

        // Passing -1 reapplies the stored maximum against the new API; while the stored maximum is
        // still -1 the call changes nothing.
        if (isAttachedToWindow()) {
            // If already attached, we will have received the event already
            updateMaxElements(-1);
        }
    }

    public ComplexValueEditor<?, ?> getAPI() {
        return m_api;
    }

    public void setHeaderStyle(HeaderStyle headerStyle) {
        if (m_headerStyle != headerStyle) {
            m_headerStyle = headerStyle;
            updateEmbeddedContext();
        }
    }

    /**
     * True when the grandparent is an N4ApplingView; set on attach, and it takes precedence over
     * the header style for the text content's embedding context.
     */
    private boolean m_quickAddInAppling;

    private void updateEmbeddedContext() {
        // The settings bar gets a context only once both it and a header style exist; any style
        // other than ACTIVE maps to the passive context.
        if (m_settingsBarView != null && m_headerStyle != null) {
            if (m_headerStyle == HeaderStyle.ACTIVE) {
                m_settingsBarView.setStateEmbeddingContext(N4ToolbarForToolbarCCView.EmbeddingContext.SETTINGS_BAR_HEADER_ACTIVE);
            } else {
                m_settingsBarView.setStateEmbeddingContext(N4ToolbarForToolbarCCView.EmbeddingContext.SETTINGS_BAR_HEADER_PASSIVE);
            }
        }

        N4AbstractTextContentBaseView textContentView = (N4AbstractTextContentBaseView) m_textContentCCView.getComponentViewAPI();
        if (textContentView != null) {
            // Inside an appling the appling context wins; with neither an appling nor a header
            // style the text content keeps whatever context it had.
            if (m_quickAddInAppling) {
                textContentView.setStateEmbeddingContext(N4AbstractTextContentBaseView.EmbeddingContext.IN_APPLING_QUICKADD);
            } else if (m_headerStyle != null) {
                textContentView.setStateEmbeddingContext(N4AbstractTextContentBaseView.EmbeddingContext.IN_HEADER_QUICKADD);
            }
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Assumes the direct parent is an N4QuickAddView; whether that view sits in an appling
        // decides m_quickAddInAppling.
        ViewParent parent = ((N4QuickAddView) getParent()).getParent();

        m_quickAddInAppling = (parent instanceof N4ApplingView);

        updateEmbeddedContext();
    }


    // Text Content View
    public void setTextContentView(N4AbstractTextContentBaseView contentView) {
        m_textContentCCView.setComponentViewAPI(contentView);
        updateEmbeddedContext();
    }

    public N4AbstractTextContentBaseView getTextContentView() {
        return (N4AbstractTextContentBaseView) m_textContentCCView.getComponentViewAPI();
    }

    // Settings
    public N4SettingsBarView showSettingsBarView(boolean show) {
        // The bar is created at most once while shown; its presence adds a state in
        // onUpdateStates, hence the state refresh. Hiding removes it and drops the reference, so
        // the method then returns null.
        if (show) {
            if (m_settingsBarView == null) {
                m_settingsBarView = new N4SettingsBarView(getContext());
                addView(m_settingsBarView);
                updateEmbeddedContext();
                requestUpdateStates();
            }
        } else if (m_settingsBarView != null) {
            removeView(m_settingsBarView);
            m_settingsBarView = null;
        }
        return m_settingsBarView;
    }

    public N4SettingsActionView getSettingsActionView() {
        return (m_settingsBarView != null) ? m_settingsBarView.getSettingsActionView() : null;
    }

    @Override
    public void onActionClick(View iv) {
        forwardOnActionClick(iv);
    }

    /**
     * Applies a maximum of directly shown elements; -1 means reuse the stored maximum without
     * changing it, and a value equal to the stored one does nothing. With an API the fields are
     * split between the inline input section and the settings bar; without one, existing input
     * field views are trimmed in place.
     */
    private final void updateMaxElements(int newMaxElements) {
        if (m_maxDirectElements != newMaxElements) {
            if (newMaxElements == -1) {
                newMaxElements = m_maxDirectElements;
            } else {
                m_maxDirectElements = newMaxElements;
            }

            if (m_api != null) {
                InputField[] directFields = m_api.fields;
                InputField[] settingsFields = m_api.getSettingsBar() != null ? m_api.getSettingsBar().fields : null;

                // Example: maximum 4, 2 required elements and 5 direct fields give maxDirectFields
                // 2, so 3 fields move; with 1 settings field the new settings list is [d2, d3, d4,
                // s0] and the direct list is [d0, d1]. A negative result is clamped to 0, moving
                // every direct field.
                int maxDirectFields = Math.max(newMaxElements - m_additionalRequiredFields, 0);
                if (maxDirectFields < directFields.length) {

                    int movedFromDirectFields = directFields.length - maxDirectFields;
                    if (settingsFields != null) {
                        InputField[] newSettingsFields = new InputField[settingsFields.length + movedFromDirectFields];
                        // Overflowing direct fields go before the settings bar's own fields,
                        // keeping their order.
                        System.arraycopy(directFields, maxDirectFields, newSettingsFields, 0, movedFromDirectFields);
                        System.arraycopy(settingsFields, 0, newSettingsFields, movedFromDirectFields, settingsFields.length);
                        settingsFields = newSettingsFields;
                    } else {
                        settingsFields = new InputField[movedFromDirectFields];
                        System.arraycopy(directFields, maxDirectFields, settingsFields, 0, movedFromDirectFields);
                    }

                    InputField[] newDirectFields = new InputField[maxDirectFields];
                    System.arraycopy(directFields, 0, newDirectFields, 0, maxDirectFields);
                    directFields = newDirectFields;
                }
                InputFieldSet inputFieldSet = new InputFieldSet(Arrays.asList(directFields));
                InputSection inputSection = new InputSection();
                inputSection.addFieldSet(inputFieldSet);

                N4AbstractTextContentBaseView textContentView = this.getTextContentView();
                if (textContentView instanceof N4AbstractTextContentView) {
                    ((N4AbstractTextContentView) textContentView).setInputSection(inputSection);
                } else if (textContentView instanceof N4LightDetailContentView) {
                    // Old input section views are removed back to front so removals don't shift
                    // indices not yet visited; then the newly built section view is added.
                    for (int i = textContentView.getChildCount() - 1; i >= 0; --i) {
                        View child = textContentView.getChildAt(i);
                        if (child instanceof N4InputSectionView) {
                            textContentView.removeView(child);
                        }
                    }
                    ((N4LightDetailContentView) textContentView).addSectionView(inputSection.impl_createView(getContext()), -1);
                }

                // The bar is hidden only when the API defines no settings bar and no fields
                // overflowed; otherwise it is shown and receives the API's settings bar with the
                // combined field list, which can hold overflow fields even when the API has no
                // settings bar.
                if (m_api.getSettingsBar() == null && settingsFields == null) {
                    showSettingsBarView(false);
                } else {
                    N4SettingsBarView settingsBarView = this.showSettingsBarView(true);
                    settingsBarView.setAPI(m_api.getSettingsBar(), settingsFields);
                }
            } else {
                // Without an API, the input field views already present are trimmed, counting one
                // element for a text edit view and one for an identity section, as setAPI does.
                N4AbstractTextContentBaseView textContentView = (N4AbstractTextContentBaseView) m_textContentCCView.getComponentViewAPI();

                if (textContentView != null) {
                    List<N4InputSectionView> sectionViews = null;
                    // A text content view has at most one input section view; a light detail view
                    // may hold several among its children.
                    if (textContentView instanceof N4AbstractTextContentView) {
                        N4InputSectionView inputSectionView = ((N4AbstractTextContentView) textContentView).getInputSectionView();
                        if (inputSectionView != null) {
                            sectionViews = Collections.singletonList(inputSectionView);
                        }
                        if (textContentView instanceof N4TextEditContentView) {
                            newMaxElements--;
                        }

                    } else if (textContentView instanceof N4LightDetailContentView) {
                        int childrenCount = textContentView.getChildCount();

                        for (int i = 0; i < childrenCount; ++i) {
                            View view = textContentView.getChildAt(i);
                            if (view instanceof N4InputSectionView) {
                                if (sectionViews == null) {
                                    sectionViews = new ArrayList<>();
                                }
                                sectionViews.add((N4InputSectionView) view);
                            }
                        }
                    }

                    if (sectionViews != null) {
                        if (textContentView.getIdentitySectionContentView() != null) {
                            newMaxElements--;
                        }
                        // At a budget of 0 every input section view is removed outright rather
                        // than emptied.
                        newMaxElements = Math.max(newMaxElements, 0);
                        if (newMaxElements > 0) {
                            // The budget is shared across sections, and only the first input field
                            // set of each section is counted. Example: budget 2 and four field
                            // views: the third takes the budget to -1, so children from index 2 to
                            // the end are removed, leaving two. With the budget already negative,
                            // the first field view of a later section triggers removal too.
                            for (N4InputSectionView sectionView : sectionViews) {
                                int childrenCount = sectionView.getChildCount();
                                for (int i = 0; i < childrenCount; ++i) {
                                    View view = sectionView.getChildAt(i);
                                    if (view instanceof N4InputFieldSetView) {
                                        N4InputFieldSetView inputFieldSetView = (N4InputFieldSetView) view;
                                        N4InputFieldSetContentView contentView = inputFieldSetView.getContentView();
                                        int fieldsChildrenCount = contentView.getChildCount();

                                        for (int fieldIndex = 0; fieldIndex < fieldsChildrenCount; ++fieldIndex) {
                                            if ((contentView.getChildAt(fieldIndex) instanceof N4InputFieldView) && (--newMaxElements < 0)) {
                                                // remove fields after newMaxElements
                                                while (fieldIndex < fieldsChildrenCount) {
                                                    // Removes from the end down to fieldIndex, so lower
                                                    // indices stay valid; non-field children past that
                                                    // point are removed as well.
                                                    contentView.removeViewAt(--fieldsChildrenCount);
                                                }
                                                break;
                                            }
                                        }

                                        break;
                                    }
                                }
                            }
                        } else {
                            for (N4InputSectionView sectionView : sectionViews) {
                                textContentView.removeView(sectionView);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean retv = super.dispatchTouchEvent(ev);

        // Masking strips the pointer index bits so only the action kind is compared.
        int eventAction = (ev.getAction() & MotionEvent.ACTION_MASK);
        if (retv && eventAction == MotionEvent.ACTION_DOWN) {
            // We need to know, if our content was touched. If so, we go to the edit state...
            N4QuickAddView quickAddView = (N4QuickAddView) getParent();
            // Only down events that the children handled switch the mode; the cast assumes the
            // parent is an N4QuickAddView.
            quickAddView.setStateMode(N4QuickAddMode.EDIT);
        }


        return retv;
    }

    @Override
    protected void onUpdateStates(N4BoxType prototype, N4States states) {
        if (m_settingsBarView != null) {
            // Added only while a settings bar exists; showSettingsBarView requests a state update
            // after creating one.
            states.addState(1099511627776L);
        }
        super.onUpdateStates(prototype, states);
    }

    // Prototype stuff
    @Override
    protected void onUpdateConfig(N4BoxType prototype) {
        N4QuickAddContentType prototype2 = (N4QuickAddContentType) prototype;

        // The maximum is read first but applied only after the child configs are updated.
        int newMaxElements = prototype2.get_maxDirectElements();

        N4StaticComponentContainerView textContentCCView = m_textContentCCView;
        textContentCCView.updateConfig(prototype2.get_TextContentCC());

        // Only an already existing settings bar is configured here; updateMaxElements below may
        // still create one.
        if (m_settingsBarView != null) {
            m_settingsBarView.updateConfig(prototype2.get_SettingsBar());
        }

        updateMaxElements(newMaxElements);

        super.onUpdateConfig(prototype);
    }
}
