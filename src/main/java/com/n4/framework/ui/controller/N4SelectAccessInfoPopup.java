/*
 * A popup that lists AccessInfo entries as a single-choice list, each labelled with the name of
 * its organization contact. Picking an entry stores it and pops the UI stack. The footer's cancel
 * button pops the stack only when the top layer is not the base layer. When the popup is disposed,
 * the completion handler receives the stored selection, which is null if nothing was picked. The
 * same instance serves as the selection's delegate and as its change listener.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.auth.AccessInfo;
import com.n4.framework.ui.templates.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.function.Consumer;

public class N4SelectAccessInfoPopup extends ContentViewController implements SectionSelectionDelegate<AccessInfo, AccessInfo>, EventDelegateHandler2<SectionSingleSelection<AccessInfo, AccessInfo>, AccessInfo, UIEventCause> {

    private static final long serialVersionUID = 2530356948246070565L;
    /**
     * Stays null until onEvent records a pick, so a cancelled popup reports null.
     */
    private AccessInfo m_selection;
    private DataList<AccessInfo> m_accessInfos;
    /**
     * Called exactly once from dispose with whatever m_selection holds at that moment.
     */
    private Consumer<AccessInfo> m_completionHandler;

    public N4SelectAccessInfoPopup(DataList<AccessInfo> accessInfos, Consumer<AccessInfo> completionHandler) {
        m_accessInfos = accessInfos;
        m_completionHandler = completionHandler;
        // The footer is built in the constructor, so the toolbar exists before getContent is first
        // called.
        getFooterArea().addToolbar(createFooterToolbar());
        title = I18N.translate("n4.stdlib.enums.n4_model_common_UsageContext.ORGANIZATION");
    }

    private Toolbar createFooterToolbar() {
        TextButtonActionComponent component = new TextButtonActionComponent();
        TextButtonAction cancelAction = new TextButtonAction();
        cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
        cancelAction.onTriggered.add(action -> {
            // Guards against popping the base layer, so cancel does nothing when this controller
            // sits at the bottom of the navigation.
            if (LayerType.BASE != getAction().getNavigation().getTopLayer().getType()) {
                getUIStack().pop();
            }
        });
        component.actions = new TextButtonAction[] { cancelAction };
        component.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
        // A spacer sits on each side of the single cancel button group.
        return new Toolbar(new AbstractToolbarElement[] { new ToolbarSpacer(), new ToolbarComponentGroup(component), new ToolbarSpacer() });
    }

    @Override
    public Promise<AccessInfo, ?> convertToValue(SectionSelection<AccessInfo, AccessInfo> sectionSelection, AccessInfo item) {
        // The options already are the values, so each item resolves immediately as itself.
        return Promise.when(item);
    }

    @Override
    public TemplateConfig<AccessInfo> getTemplateConfigForOption(SectionSelection<AccessInfo, AccessInfo> sectionSelection, AccessInfo item) {
        // Each row shows only the organization contact's name, one line per option.
        return new TemplateConfig<>(new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(item.getOrganizationContact())));
    }

    @Override
    public ContentViewContent getContent(final ContentUICapabilities addon, final ContentSwitcherTab contentSwitcherTab) {
        DetailContent content = new DetailContent();
        SectionSingleSelection<AccessInfo, AccessInfo> sectionSingleSelection = new SectionSingleSelection<>();
        sectionSingleSelection.displayMode = new SelectionDisplayModeList();
        // The options come straight from the list handed to the constructor.
        sectionSingleSelection.options = m_accessInfos;
        // Acting as delegate, this class supplies both the row labels and the values through the
        // two methods above.
        sectionSingleSelection.delegate = this;
        // Registering this class as listener routes every selection change into onEvent.
        sectionSingleSelection.onSelectionChanged.add(this);
        SelectionSection selectionSection = new SelectionSection();
        selectionSection.addSelection(sectionSingleSelection);
        content.addSection(selectionSection);
        return content;
    }

    @Override
    public Promise<Void, ?> setup() {
        return Promise.when((Void)null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // The handler gets m_selection, which is null when the popup closed through cancel or
        // without a pick.
        m_completionHandler.accept(m_selection);
        return Promise.when((Void)null);
    }

    @Override
    public void onEvent(SectionSingleSelection<AccessInfo, AccessInfo> source, AccessInfo selection, UIEventCause cause) {
        // The pick is stored before popping, so dispose, which runs later, can hand it to the
        // completion handler.
        m_selection = selection;
        getUIStack().pop();
    }
}
