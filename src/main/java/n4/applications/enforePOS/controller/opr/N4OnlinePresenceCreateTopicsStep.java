/*
 * Lets the user choose which topics a site gets, as a multi-selection list whose chosen options
 * are stored in the site's "siteTopics" data list. The step serves as its own selection delegate
 * and option customization delegate. Options come from N4SiteTopicContent.getPossibleTopics for
 * the same site, and each is drawn with its clipart, display name, web location and short info.
 * Every topic except HOME can be renamed through a popup text editor that writes the name straight
 * into the option object. HOME is shown disabled and not customizable. The step is final and Next
 * is always enabled.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.sites.SiteTopicType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.metacompany.sites.SiteTopicTemplateConversionHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Collections;

public class N4OnlinePresenceCreateTopicsStep extends GuidedFlowStepController
        implements
            GuidedFlowStepHandler,
            SectionSelectionDelegate<SiteTopic, SiteTopic>,
            OptionCustomizationDelegate<SectionSelection<SiteTopic, SiteTopic>, SiteTopic>

{
    private static final long serialVersionUID = 7260558817172642222L;

    /**
     * The site supplies the offered topics and web locations, and it is also the binding target
     * that receives the selected topics.
     */
    private Site m_site;

    N4OnlinePresenceCreateTopicsStep(final Site site)
    {
        m_site = site;
        // The step title is fixed at construction, so it is set before the flow asks for content.
        info = new GuidedFlowStepInfo(
                I18N.translate("n4.applications.enforePOS.ordermanagement.settings.createSalesChannel.opr.step.topics.title"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities)
    {
        SectionMultiSelection selection = new SectionMultiSelection<>();
        selection.delegate = this;
        selection.displayMode = new SelectionDisplayModeList();
        // Options are computed from the site when content is built, and are not cached across
        // calls to getContent.
        selection.options = N4SiteTopicContent.getPossibleTopics(m_site);
        // Selecting or deselecting an option adds or removes it in the site's siteTopics list.
        selection.binding = Bindings.bindDataList(m_site, "siteTopics");
        selection.optionCustomizationDelegate = this;
        selection.title = I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.title");
        selection.intro = new StructuredText(
                I18N.translate(
                        "n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.description"));
        // The page holds exactly one section containing exactly this one selection.
        return new DetailContent(Collections.singleton(new SelectionSection(
                Collections.<SectionSelection<?, ?>>singleton(selection))));
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing has to be loaded before the step is shown, so the promise resolves at once.
        return Promise.when(null);
    }

    @Override
    public Promise<SiteTopic, ?> convertToValue(SectionSelection<SiteTopic, SiteTopic> selection, SiteTopic option)
    {
        // The option instance itself becomes the bound value, so a later rename in the
        // customization editor changes the same object that the site's list holds.
        return Promise.when(option);
    }

    @Override
    public TemplateConfig<SiteTopic> getTemplateConfigForOption(SectionSelection<SiteTopic, SiteTopic> selection,
            SiteTopic option)
    {
        TripleLineWithIdentityImageTemplateValue template = new TripleLineWithIdentityImageTemplateValue();
        template.setIdentityImageIdentifier(SiteTopicTemplateConversionHelper.getClipartForTopic(option));
        template.setPrimaryInfo(option.getDisplayName());
        template.setSecondaryInfo(SiteTopicTemplateConversionHelper.getWebLocationForTopic(option, m_site));
        template.setAdditionalInfo(SiteTopicTemplateConversionHelper.getShortInfoForTopic(option));
        return new TemplateConfig<SiteTopic>(template);
    }

    @Override
    public boolean isOptionEnabled(SectionSelection<SiteTopic, SiteTopic> selection, SiteTopic option,
            Object selectedItem)
    {
        // HOME cannot be toggled, so its current selected state stays fixed while the rest can
        // change.
        return SiteTopicType.HOME != option.getType();
    }

    @Override
    public boolean doesOptionMatchValue(SectionSelection<SiteTopic, SiteTopic> selection, SiteTopic option,
            SiteTopic value)
    {
        // Matching is by topic type only, so a stored topic counts as the selected form of an
        // option of the same type even if it is another instance or has been renamed.
        return option.getType() == value.getType();
    }

    @Override
    public OptionCustomizationState getCustomizationStateForOption(SectionSelection<SiteTopic, SiteTopic> selection,
            SiteTopic option)
    {
        // HOME offers no rename editor; every other type reports CUSTOMIZED whether or not its
        // name was ever changed.
        if (SiteTopicType.HOME == option.getType())
        {
            return OptionCustomizationState.NOT_CUSTOMIZABLE;
        }
        return OptionCustomizationState.CUSTOMIZED;
    }

    @Override
    public ValueEditor<?, SiteTopic> getCustomizationEditorForOption(SectionSelection<SiteTopic, SiteTopic> selection,
            SiteTopic option)
    {
        final TextInputField field = new TextInputField();
        field.label = I18N.translate(
                "n4.applications.enforePOS.ordermanagement.settings.salesChannel.opr.topics.content.editVC.name.label");
        PopupFieldEditor<String, SiteTopic> editor = new PopupFieldEditor<>();
        // The editor starts with the topic's current name, so confirming without edits keeps it.
        editor.setValue(option.getDisplayName());
        editor.field = field;
        // A two-way binding keeps the text field and the editor value in step; confirm reads the
        // value back from the editor.
        field.binding = Bindings.bidiBind(editor, "value");
        editor.delegate = new EditorDelegate<PopupFieldEditor<String, SiteTopic>, SiteTopic>()
        {
            @Override
            public Promise<SiteTopic, ?> confirm(PopupFieldEditor<String, SiteTopic> editor)
            {
                String newTitle = editor.getValue();
                // an empty name falls back to the topic type's localized name
                final String topicTitle = StringHelper.isEmpty(newTitle)
                        ? option.getType().getLocalizedString()
                        : newTitle;
                // The option is changed in place and handed back, so the rename affects the
                // selected value directly.
                option.setDisplayName(topicTitle);
                return Promise.when(option);
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<String, SiteTopic> editor)
            {
                // Cancel leaves the option's name as it was.
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(PopupFieldEditor<String, SiteTopic> editor)
            {
                // Confirm is always allowed because an empty entry is replaced by the type's
                // localized name.
                return true;
            }
        };
        return editor;
    }

    @Override
    public boolean isFinal()
    {
        return true;
    }

    @Override
    public boolean nextEnabled()
    {
        return true;
    }
}
