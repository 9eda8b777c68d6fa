/*
 * Base for test screens built from sections of text buttons. Subclasses add buttons with
 * addTextButtonAction or addTextButtonController, may open sections with startNewActionSection,
 * and then collect them with getSections or getDetailContent. An open section and its button list
 * are kept apart and joined only when endSection closes the section. Collecting the sections
 * resets all of that state.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;

import java.util.ArrayList;
import java.util.List;

public abstract class N4TestBaseButtonController
extends ContentViewController
{
    /**
     * The factory is called anew each time the button is triggered, so each click pushes a fresh
     * controller.
     */
    public interface CreateControllerFunction
    {
        public UIController createController();
    }

    private static final long serialVersionUID = -9100785831991275786L;

    private ActionSection m_currentSection;
    private List<TextButtonAction> m_currentSectionButtons;
    /**
     * Closed sections in order; null until the first non-empty section is closed.
     */
    private List<Object> m_sections;

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when(null);
    }

    /**
     * Returns false only when the open section has no buttons, and then leaves it open; with no
     * open section it returns true and does nothing.
     */
    public boolean endSection()
    {
        // endSection clears the current section once it is added, so it is added only once and
        // later buttons open a new section.
        if (m_currentSection != null)
        {
            if (m_currentSectionButtons.size() <= 0) {
                return false;
            }

            m_currentSection.actions = m_currentSectionButtons.toArray(new TextButtonAction[m_currentSectionButtons.size()]);

            if (m_sections == null) {
                m_sections = new ArrayList<Object>();
            }

            m_sections.add(m_currentSection);
            m_currentSection = null;
        }

        return true;
    }

    public ActionSection startNewActionSection()
    {
        // An empty open section is handed back instead of a new one, so two calls with no buttons
        // in between return the same section.
        if (!endSection()) {
            return m_currentSection;
        }

        ActionSection ret = m_currentSection = new ActionSection();
        m_currentSectionButtons = new ArrayList<TextButtonAction>();

        return ret;
    }

    public ActionSection startNewActionSection(String description)
    {
        ActionSection section = startNewActionSection();
        // On a reused empty section this replaces any earlier description.
        section.description = new StructuredText(description);
        return section;
    }

    public Iterable<Object> getSections()
    {
        // Closes the last section first; an open section with no buttons is not added, and the
        // reset below drops it.
        endSection();

        if (m_sections == null) {
            return null;
        }

        List<Object> s = m_sections;

        // The reset hands the list to the caller, so the next call starts from scratch and returns
        // null if nothing was added since.
        m_sections = null;
        m_currentSection = null;
        m_currentSectionButtons = null;

        return s;
    }

    public DetailContent getDetailContent() {
        // Consumes the sections, so a second call with no new buttons passes null.
        return new DetailContent(getSections());
    }

    public TextButtonAction addTextButtonAction(String label, EventDelegateHandler<GenericActionBase> callback)
    {
        // A button added before any section goes into a section started automatically.
        if (m_currentSection == null) {
            startNewActionSection();
        }

        TextButtonAction action = new TextButtonAction();
        action.label = label;
        action.onTriggered.add(callback);
        m_currentSectionButtons.add(action);
        return action;
    }

    public TextButtonAction addTextButtonController(String label, CreateControllerFunction createControllerFunction)
    {
        return addTextButtonAction(label, new EventDelegateHandler<GenericActionBase>()
        {
            @Override
            public void onEvent(GenericActionBase object) {
                // Pushes the new controller onto this controller's own UI stack when the button is
                // triggered.
                getUIStack().push(createControllerFunction.createController());
            }
        });
    }

    @Override
    public ApplingController getApplingController() {
        return null;
    }

    @Override
    public boolean shouldShowAppling() {
        return false;
    }
}
