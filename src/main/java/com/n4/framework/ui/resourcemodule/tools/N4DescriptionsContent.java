/*
 * Builds a detail page for a model object from sections added in this order: a tags anchor field,
 * an in-place editable short description, an in-place editable full description, and the media
 * section when one is passed. Each section binds to the model property named by the matching
 * constructor key, so the page works for any model that carries those keys. The class is also the
 * delegate of both text editors, and its confirm, cancel and canConfirm methods do no work of
 * their own.
 */
package com.n4.framework.ui.resourcemodule.tools;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.text.PlainTextEditor;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.controller.N4TagsSelectionViewController;

/**
 * A template for description-driven resource detail pages.
 * <p/>
 * Contains a tags section, description sections and an optional media section.
 */
public class N4DescriptionsContent extends DetailContent implements EditorDelegate<PlainTextEditor, String> {

    public N4DescriptionsContent(N4Object model, String shortDescriptionKey, String descriptionKey, String tagsKey,
                                    N4ResourceMediaCollectionSection mediaSection, ActionBase action) {

        // Captured by the tag picker's handler, so the popup opens over whichever layer is on top
        // when the field is clicked, not when the page is built.
        Navigation navigation = action.getNavigation();

        // The selector reads the model's tagsKey list each time the handler runs, so the popup
        // receives the list the model holds at that moment.
        PathSelector<DataList> tagsSelector = new PathSelector<>(model, tagsKey);

        TemplateAnchorField<DataList> tagsPicker = new TemplateAnchorField<>();
        tagsPicker.label = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.tagsSelection.label");
        tagsPicker.callToAction = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.tagsSelection.cta");
        tagsPicker.actionType = AnchorFieldAction.INFO_POPOVER;
        // The handler ignores its dataList argument and passes the model's own list to the tag
        // selection controller, shown as a small context popup.
        tagsPicker.actionHandler = (dataList) -> {
            N4TagsSelectionViewController tagsEditor = new N4TagsSelectionViewController(false, tagsSelector.get(), null);
            navigation.presentAsContextPopup(tagsEditor, navigation.getTopLayer(), LayerSize.S, false);
        };
        // The getter turns an empty list into no value: for tags [a, b] the field gets a new
        // DataList holding a and b, and for [] it gets null.
        tagsPicker.binding = Bindings.bidiBindComputed(model, (model12) -> {
            DataList tags = (DataList) model12.get(tagsKey);
            DataList result = tags.size() > 0 ? new DataList<>(tags) : null;
            return result;
        }, (model1, tags) -> {
            // The setter only supports clearing. A non-null value is refused with false and leaves
            // the model unchanged. Null empties the model's list in place and returns true. Tags
            // are added through the popup instead.
            if (tags != null) {
                return false;
            } else {
                DataList currentTags = (DataList) model1.get(tagsKey);
                currentTags.clear();
                return true;
            }
        });
        // Entitlements are ignored, and every call returns a new config for the
        // "TagsAnchorFieldOutput" template.
        tagsPicker.templateConfigProvider = (entitlements) ->{
            return new TemplateConfig<DataList>("TagsAnchorFieldOutput");
        };

        // The tag field sits in a field set inside an input section, which is the first section
        // this constructor adds.
        AnchorFieldSet tagSection = new AnchorFieldSet();
        tagSection.addField(tagsPicker);

        InputSection inputSection = new InputSection();
        inputSection.addFieldSet(tagSection);

        this.addSection(inputSection);


        // introduction
        PlainTextSection descriptionSection = new PlainTextSection();
        descriptionSection.title = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.shortDescription.title");
        descriptionSection.callToAction = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.shortDescription.callToAction");
        descriptionSection.canEditInPlace = true;
        // The getter casts the stored value to String. The setter always returns true and stores
        // null for any value StringHelper.isEmpty reports as empty, so clearing the text removes
        // the property value instead of keeping a blank.
        descriptionSection.binding = Bindings.bidiBindComputed(model,
                                                               (model12) -> (String) model12.get(shortDescriptionKey),
                                                               (model1, value) -> {
                                                                   String normalizedValue = StringHelper.isEmpty(value) ? null : value;
                                                                   model1.set(shortDescriptionKey, normalizedValue);
                                                                   return true;
                                                               });

        // One editor per section, created here and returned by the provider on every call, so each
        // in-place edit of this section reuses the same instance. Its prompt repeats the section's
        // call-to-action.
        PlainTextEditor descriptionEditor = new PlainTextEditor();
        descriptionEditor.delegate = this;
        descriptionEditor.prompt = descriptionSection.callToAction;
        descriptionSection.inPlaceEditorProvider = (section) -> descriptionEditor;

        this.addSection(descriptionSection);

        // description
        PlainTextSection fullDescriptionSection = new PlainTextSection();
        fullDescriptionSection.title = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.description");
        fullDescriptionSection.callToAction = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.description.cta");
        fullDescriptionSection.canEditInPlace = true;
        // Bound directly to descriptionKey, without the empty-to-null step used for the short
        // description.
        fullDescriptionSection.binding = Bindings.bidiBind(model, descriptionKey);

        // Same arrangement as the short description: a single shared editor with this page as
        // delegate.
        PlainTextEditor fullDescriptionEditor = new PlainTextEditor();
        fullDescriptionEditor.delegate = this;
        fullDescriptionEditor.prompt = fullDescriptionSection.callToAction;
        fullDescriptionSection.inPlaceEditorProvider = (section) -> fullDescriptionEditor;

        this.addSection(fullDescriptionSection);

        // media (optional)
        if (mediaSection != null) {
            this.addSection(mediaSection);
        }
    }

    /**
     * @param editor The editor to confirm
     * @return A Promise publishing null.
     */
    @Override
    public com.n4.framework.async.Promise<String, ?> confirm(PlainTextEditor editor) {
        // Resolves at once with null without reading the editor.
        return com.n4.framework.async.Promise.when(null);
    }

    /**
     * @param editor The editor to cancel
     * @return A Promise publishing null.
     */
    @Override
    public com.n4.framework.async.Promise<Void, ?> cancel(PlainTextEditor editor) {
        // Resolves at once with null and does nothing else.
        return com.n4.framework.async.Promise.when(null);
    }

    /**
     * Every input is accepted, including empty text.
     */
    @Override
    public boolean canConfirm(PlainTextEditor editor) {
        return true;
    }
}
