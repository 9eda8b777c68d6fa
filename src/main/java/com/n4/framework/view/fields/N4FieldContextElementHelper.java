package com.n4.framework.view.fields;

import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4FieldContextElementType;
import com.n4.framework.view.N4RequestFormContextViewContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextIndicatorView;

/**
 * This class helps to handle of the additional content (min view) of input field.
 *
 */
public class N4FieldContextElementHelper {
    /**
     * Created on demand. It is either inline, inserted right after the field in the field's
     * parent, or placed in the form context view. That placement is decided once per view.
     */
    private N4FieldContextElementView m_contextElementView;

    /**
     * Used for the view context, as the anchor for inline insertion and as the target of state
     * update requests.
     */
    private N4ViewGroup m_contextContainerView;

    // eigentlich nur die inActive Anzeige
    private StructuredText m_additionalInfo;
    /**
     * Shown while the field is active. additionalInfo replaces it while inactive.
     */
    private StructuredText m_contextualPrompt;

    // eigentlich nur für den fall dass m_contextContainerView neu gesetzt wird
    private boolean m_alwaysInline = false;
    /**
     * Blocks insertion into the field's parent, even for an element that is marked inline.
     */
    private boolean m_neverInline = false;

    // true, falls die inaktiv Darstellung aktuell angezeigt wird
    private boolean m_notActive = false;



    /**
     * Konstruktor
     * @param fieldView Feldview welches die Erweiterung beesitzt
     */
    public N4FieldContextElementHelper(final N4ViewGroup fieldView) {
        // The field view is the container until setContextContainerView replaces it.
        m_contextContainerView = fieldView;
    }

    /**
     * Getter für die View der Erweiterung
     * @return Erweiterung oder <tt>null</tt>
     */
    public N4FieldContextElementView getContextElementView() {
        return m_contextElementView;
    }

    /**
     * Set the container view of FieldContextElement
     * @param contextContainerView
     */
    public void setContextContainerView(final N4ViewGroup contextContainerView, boolean alwaysInline) {
        // An element view that already exists stays where it is. Only later placement uses the new
        // container.
        m_contextContainerView = contextContainerView;
        m_alwaysInline = alwaysInline;
    }

    public void setAlwaysInline(boolean alwaysInline) {
        m_alwaysInline = alwaysInline;
    }

    public void setNeverInline(boolean neverInline) {
        m_neverInline = neverInline;
    }

    /**
     * Set the additional nformation text for the context element view
     * @param additionalInfo additional information text
     */
    public void setAdditionalInfo(final StructuredText additionalInfo) {
        // Null-safe change test. A change always requests a state update, even when no element
        // view exists yet.
        if (m_additionalInfo == null ? additionalInfo != null : !m_additionalInfo.equals(additionalInfo)) {
            m_additionalInfo = additionalInfo;

            // Request that the view will be updated
            m_contextContainerView.requestUpdateStates();

            // falls die inaktiv Darstellung aktuell angezeigt wird
            if (m_contextElementView != null && m_notActive) {
                m_contextElementView.getTextView().setText(m_additionalInfo);
            }
        }
    }

    /**
     * Getter for the additional nformation text for the context element view
     * @return the additional information text
     */
    public StructuredText getAdditionalInfo() {
        return m_additionalInfo;
    }

    /**
     * Set the text for contextual prompt
     * @param contextualPrompt contextual prompt text
     */
    public void setContextualPrompt(final StructuredText contextualPrompt) {
        // Same as setAdditionalInfo, but the text is pushed only while the active display is
        // current.
        if (m_contextualPrompt == null ? contextualPrompt != null : !m_contextualPrompt.equals(contextualPrompt)) {
            m_contextualPrompt = contextualPrompt;

            // Request that the view will be updated
            m_contextContainerView.requestUpdateStates();

            // eigentlich sollte beim Editieren die ContextualPrompt angezeigt werden
            if (m_contextElementView != null && !m_notActive) {
                m_contextElementView.getTextView().setText(m_contextualPrompt);
            }
        }
    }

    /**
     * Getter for contextual prompt text
     * @return the contextual prompt
     */
    public StructuredText getContextualPrompt() {
        return m_contextualPrompt;
    }

    /**
     * @param isVisible if true, shows the context element
     * @return the context element view or <tt>null</tt> if it was not required
     */
    public N4FieldContextElementView showContextElementView(final boolean isVisible) {
        // When the placement is still open: alwaysInline makes the element inline. Otherwise it
        // goes to the form context view if there is one, and else it is inline. If the context
        // request fails, no placement is chosen on this call.
        if (isVisible) {
            if (m_contextElementView == null) {
                m_contextElementView = new N4FieldContextElementView(m_contextContainerView.getContext(), m_contextContainerView);
            }

            // falls noch nicht definiert ist ob es an setInputFieldHeight gekoppelt ist oder nicht
            // siehe dafür setMaxContextElementViewHeight
            if (!m_contextElementView.isElementTypeDefined()) {
                if (m_alwaysInline) {
                    m_contextElementView.setIsInlineElement(true);
                }
                else {
                    final N4RequestFormContextViewContextInfo contextInfo = new N4RequestFormContextViewContextInfo();
                    if (N4ViewHelper.requestViewContextInfo(m_contextContainerView, contextInfo)) {
                        if (contextInfo.getFormContextView() != null) {
                            m_contextElementView.setIsInlineElement(false);
                            contextInfo.getFormContextView().addView(m_contextElementView);
                        }
                        else {
                            m_contextElementView.setIsInlineElement(true);
                        }
                    }
                }
                // An inline element goes right after the field, at index + 1. If the field has no
                // parent yet, nothing is added, and connectContextElementView can insert it later.
                if (m_contextElementView.isInlineElement() && !m_neverInline) {
                    // Insert the m_contextElementView after the input field view (m_contextContainerView)
                    if (m_contextContainerView.getParent() != null) {
                        N4ViewGroup parentView = (N4ViewGroup) m_contextContainerView.getParent();
                        parentView.addView(m_contextElementView, parentView.indexOfChild(m_contextContainerView) + 1 );
                    }
                }
            }
        }
        else {
            if (m_contextElementView != null) {
                // The field is cleared before detaching, so the next show creates a new view.
                final View contextElementView = m_contextElementView;
                m_contextElementView = null;
                final N4ViewGroup parentView = (N4ViewGroup) contextElementView.getParent();
                if (parentView != null) {
                    parentView.removeView(contextElementView);
                }
            }
        }
        return m_contextElementView;
    }

    /**
     * Entfernt das Kontext Elem
     * @param parent
     */
    public void onRemoveFromParent(final N4ViewGroup parent) {
        // if the m_contextElementView was already added in the form

        if (m_contextElementView != null) {
            // Removed only while its parent is still attached itself. The reference is kept so
            // connectContextElementView can reinsert it.
            final N4ViewGroup viewGroup = (N4ViewGroup) m_contextElementView.getParent();
            if ((viewGroup != null) && (viewGroup.getParent() != null)) {
                viewGroup.removeView(m_contextElementView);
            }
        }
    }

    /**
     * @param sourceActivity State of text activity
     * @param sourceValidity State of text validity
     * @param readOnly read-only state passed to the context element view
     * @param contextElements Context field UIDL
     * @param contextIndicatorView Optional context indicator icon on an input field
     */
    public void handleContextFieldElement(final N4FieldContextElementView.SourceActivity sourceActivity,
            final N4FieldContextElementView.SourceValidity sourceValidity, final boolean readOnly,
            final N4FieldContextElementType contextElements, final N4FieldContextIndicatorView contextIndicatorView) {

        // Recorded so that the two text setters know which text the view currently shows.
        m_notActive = (N4FieldContextElementView.SourceActivity.NOT_ACTIVE == sourceActivity);

        StructuredText contextTextToShow = null;
        if (m_notActive) {
            contextTextToShow = m_additionalInfo;
        } else {
            contextTextToShow = m_contextualPrompt;
        }

        // Kontext Feld Element nur anzeigen wenn ein Text vorhanden ist
        if (contextTextToShow != null) {
            // Created only when there is text to show. Without text the view is removed and
            // dropped below.
            if (m_contextElementView == null) {
                m_contextElementView = new N4FieldContextElementView(m_contextContainerView.getContext(), m_contextContainerView);
            }

            // Update the text view
            m_contextElementView.getTextView().setText(contextTextToShow);

            final N4FieldContextElementView.IconType iconType;
            // Invalid and pendingly invalid both show the conflict icon. Every other validity
            // shows info.
            if (N4FieldContextElementView.SourceValidity.INVALID == sourceValidity
                    || N4FieldContextElementView.SourceValidity.PENDINGLY_INVALID == sourceValidity ) {
                iconType = N4FieldContextElementView.IconType.CONFLICT;
            }
            else {
                iconType = N4FieldContextElementView.IconType.INFO;
            }
            m_contextElementView.setIconType(iconType);

            // falls noch nicht definiert ist ob es an setInputFieldHeight gekoppelt ist oder nicht
            // siehe dafür setMaxContextElementViewHeight
            if (!m_contextElementView.isElementTypeDefined()) {
                if (m_alwaysInline) {
                    m_contextElementView.setIsInlineElement(true);
                }
                else {
                    final N4RequestFormContextViewContextInfo contextInfo = new N4RequestFormContextViewContextInfo();
                    if (N4ViewHelper.requestViewContextInfo(m_contextContainerView, contextInfo)) {
                        // Unlike showContextElementView, a non-inline element is only marked here
                        // and is not added to the form view.
                        m_contextElementView.setIsInlineElement(contextInfo.getFormContextView() == null);
                    }
                }
            }

            // Ist das Element als Inline definiert, so wird es direkt dem UIDL hinzgefügt:
            // falls das Element noch nicht im UIDL steckt
            if (m_contextElementView.isInlineElement()) {
                // An inactive inline element stays in the layout but is set GONE.
                boolean contextElementViewVisible = true;

                // With neverInline, visibility, config and insertion are all skipped. The
                // indicator icon and the source states are still set.
                if (!m_neverInline) {
                    // falls elem nicht aktiv ist wird es ganz ausgeblendet
                    if (N4FieldContextElementView.SourceActivity.NOT_ACTIVE == sourceActivity) {
                        contextElementViewVisible = false;
                    }

                    m_contextElementView.setViewVisibility(contextElementViewVisible ? View.VISIBLE : View.GONE);

                    // After the config is applied, the view is inserted only if it has no parent
                    // yet, so repeated calls do not add it twice.
                    m_contextElementView.updateConfig(contextElements);

                    // Insert the m_contextElementView after the input field view (m_contextContainerView)
                    if (m_contextElementView.getParent() == null && m_contextContainerView.getParent() != null) {
                        N4ViewGroup parentView = (N4ViewGroup) m_contextContainerView.getParent();
                        parentView.addView(m_contextElementView, parentView.indexOfChild(m_contextContainerView) + 1);
                    }
                }

                // The indicator icon is set only for inline elements.
                if (contextIndicatorView != null) {
                    contextIndicatorView.setIconIdentifier(m_contextElementView.getIconIdentifierOfState());
                }
            }

            // Runs on every call that has text, inline or not.
            m_contextElementView.setSourceStates(sourceActivity, sourceValidity, readOnly);
        }
        else {
            // Kontext Feld Element ggf. ausblenden
            showContextElementView(false);
        }
    }

    /**
     * Set the maximum height for this view.
     *
     * @param inputFieldView   The input field.
     */
    public void setMaxContextElementViewHeight(final N4ViewHandler inputFieldView) {
        // falls es sich um ein ContextElement handelt das immer verwendet wird (keine zuweisung ABER immer anzeigen)
        // dafür muss die MaxHeight auf diejenige des Feldes gesetzt warden.
        if (m_contextElementView != null && m_contextElementView.isExternElement()) {
            // Set the maximum height of the context element view for the N4 Client
            final int measuredHeight = ((View) inputFieldView).getMeasuredHeight();
            // Uses the field's last measured height, so it should run after the field is measured;
            // before that the height is 0.
            m_contextElementView.setInputFieldHeight(measuredHeight);
        }
    }

    /**
     * Connect a previously disconnected context element view.
     */
    public void connectContextElementView() {
        // Only a detached view is reattached: a form element goes to the form context view, an
        // inline one after the field unless neverInline. A view that is neither is left detached.
        if (m_contextElementView != null) {
            if (m_contextElementView.getParent() == null) {
                // Insert the m_contextElementView after the input field view (m_contextContainerView)
                if (m_contextElementView.isExternElement()) {
                    final N4RequestFormContextViewContextInfo contextInfo = new N4RequestFormContextViewContextInfo();
                    if (N4ViewHelper.requestViewContextInfo(m_contextContainerView, contextInfo)) {
                        if (contextInfo.getFormContextView() != null) {
                            contextInfo.getFormContextView().addView(m_contextElementView);
                        }
                    }
                }
                else if (m_contextElementView.isInlineElement() && !m_neverInline) {
                    if (m_contextContainerView.getParent() != null) {
                        N4ViewGroup parentView = (N4ViewGroup) m_contextContainerView.getParent();
                        parentView.addView(m_contextElementView, parentView.indexOfChild( m_contextContainerView ) + 1 );
                    }
                }
            }
        }
    }
}
