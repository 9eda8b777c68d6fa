/*
 * Shows a set of input fields collapsed into one anchor. That anchor is either a field-like anchor
 * that renders the values as a single line or a value template, or a rich-template anchor view. At
 * most one of the two anchor views exists at a time: each show method removes the other before
 * creating its own, and setDisplayMode copies the call-to-action text and icon across when it
 * switches. When the editor closes, updateAnchor asks the API's delegate to turn the edited field
 * views into text or template values for the collapsed anchor.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSetDisplayMode;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollapsedInputFieldSetType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.anchor.N4AnchorFieldView;
import com.n4.framework.view.fields.input.N4BooleanInputFieldView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.fields.input.N4PinInputFieldView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("FieldCanBeLocal")
public class N4CollapsedInputFieldSetView extends N4FieldSetView implements N4FieldLikeAnchorOwnerAPI {

    private N4FieldSetContentView m_contentView;
    /**
     * Non-null whenever the display mode is not RICH_TEMPLATE; the constructor's setDisplayMode
     * call creates it.
     */
    private N4FieldLikeAnchorView m_collapsedAnchorView;
    /**
     * Non-null only while the display mode is RICH_TEMPLATE, which is also how getDisplayMode
     * recognises that mode.
     */
    private N4AnchorFieldView<?> m_richTemplateAnchorView;

    public N4CollapsedInputFieldSetView(Context context) {
        super(context);
        m_contentView = new N4FieldSetContentView(context);
        addView(m_contentView);
        setDisplayMode(CollapsedInputFieldSetDisplayMode.SINGLE_LINE_TEXT_ENUMERATION);
    }

    @Override
    public void setAPI(FieldSet api) {
        if (!(api instanceof CollapsedInputFieldSet)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        CollapsedInputFieldSet fieldSet = (CollapsedInputFieldSet)api;

        // showCollapsedAnchorView makes sure the field-like anchor exists, switching away from a
        // rich-template anchor if one is present, so the call to action and the fields always land
        // on it first. The display mode from the API is applied only at the end.
        showCollapsedAnchorView().getCallToActionView().setCallToAction(fieldSet.callToAction);
        m_collapsedAnchorView.getCallToActionView().setCallToActionIcon(fieldSet.callToActionIcon);

        Context context = getContext();
        int numOfFields = fieldSet.fields.length;
        List<N4InputFieldView> fieldsViews = new ArrayList<>(numOfFields);
        for (int i = 0; i < numOfFields; i++) {
            // Each input field builds its own view; the views are handed to the collapsed anchor
            // rather than added to this view directly.
            N4InputFieldView fieldView = fieldSet.fields[i].impl_createView(context);
            fieldsViews.add(fieldView);
            fieldView.setFieldAlignment(fieldSet.fieldAlignment);
        }
        if (m_collapsedAnchorView != null) {
            m_collapsedAnchorView.setFields(fieldsViews);
        }
        setDisplayMode(fieldSet.displayMode);
    }

    private CollapsedInputFieldSet getAPI() {
        return (CollapsedInputFieldSet)m_api;
    }

    /**
     * Creates the field-like anchor only on first use after a switch. If a box config is already
     * present, it applies that config's ValueAnchor part immediately, because the regular config
     * pass may already have run.
     */
    public N4FieldLikeAnchorView showCollapsedAnchorView() {
        if (m_collapsedAnchorView == null) {
            if (m_richTemplateAnchorView != null) {
                m_contentView.removeView(m_richTemplateAnchorView);
                m_richTemplateAnchorView = null;
            }
            m_collapsedAnchorView = new N4FieldLikeAnchorView(getContext(), this);
            m_contentView.addView(m_collapsedAnchorView);
            N4CollapsedInputFieldSetType thisViewConfig = (N4CollapsedInputFieldSetType) getBoxConfig();
            if (thisViewConfig != null) {
                m_collapsedAnchorView.updateConfig(thisViewConfig.get_Content().get_ValueAnchor());
            }
        }
        return m_collapsedAnchorView;
    }
    public N4FieldLikeAnchorView getCollapsedAnchorView() {
        return m_collapsedAnchorView;
    }

    /**
     * Mirror of showCollapsedAnchorView for the rich-template anchor, configured from the
     * RichTemplateAnchor part of the content config.
     */
    public N4AnchorFieldView<?> showRichTemplateAnchorView() {
        if (m_richTemplateAnchorView == null) {
            if (m_collapsedAnchorView != null) {
                m_contentView.removeView(m_collapsedAnchorView);
                m_collapsedAnchorView = null;
            }
            m_richTemplateAnchorView = new N4AnchorFieldView<>(getContext());
            m_contentView.addView(m_richTemplateAnchorView);
            N4CollapsedInputFieldSetType thisViewConfig = (N4CollapsedInputFieldSetType) getBoxConfig();
            if (thisViewConfig != null) {
                m_richTemplateAnchorView.updateConfig(thisViewConfig.get_Content().get_RichTemplateAnchor());
            }
        }
        return m_richTemplateAnchorView;
    }
    public N4AnchorFieldView<?> getRichTemplateAnchorView() {
        return m_richTemplateAnchorView;
    }

    @Override
    public N4FieldSetContentView getFieldSetContentView() {
        return m_contentView;
    }

    /**
     * Switching to RICH_TEMPLATE happens only if no rich anchor exists yet. Switching to any other
     * mode rebuilds the collapsed anchor when a rich anchor is present, gives it an empty field
     * list, and then forwards the mode to the collapsed anchor. For example, going from
     * SINGLE_LINE_TEXT_ENUMERATION to VALUE_TEMPLATE skips the rebuild and only calls
     * setDisplayMode on the existing collapsed anchor.
     */
    public void setDisplayMode(CollapsedInputFieldSetDisplayMode displayMode) {

        if (CollapsedInputFieldSetDisplayMode.RICH_TEMPLATE == displayMode) {
            if (m_richTemplateAnchorView == null) {
                String callToAction = null;
                String callToActionIcon = null;
                List<N4InputFieldView> fieldViews = null;

                // Save props from collapsed view
                callToAction = m_collapsedAnchorView.getCallToActionView().getCallToAction();
                callToActionIcon = m_collapsedAnchorView.getCallToActionView().getCallToActionIcon();
                fieldViews = m_collapsedAnchorView.getFields();

                // Switch views
                showRichTemplateAnchorView();

                // Transfer settings
                m_richTemplateAnchorView.getCallToActionView().setCallToAction(callToAction);
                m_richTemplateAnchorView.getCallToActionView().setCallToActionIcon(callToActionIcon);
                // TODO: move fields
            }
        } else {
            if (m_richTemplateAnchorView != null) {
                String callToAction = null;
                String callToActionIcon = null;
                List<N4InputFieldView> fieldViews = null;

                // Save props from template view
                callToAction = m_richTemplateAnchorView.getCallToActionView().getCallToAction();
                callToActionIcon = m_richTemplateAnchorView.getCallToActionView().getCallToActionIcon();
                fieldViews = new ArrayList<>(); // TODO: move fields

                // Switch views
                showCollapsedAnchorView();

                // Transfer settings
                m_collapsedAnchorView.getCallToActionView().setCallToAction(callToAction);
                m_collapsedAnchorView.getCallToActionView().setCallToActionIcon(callToActionIcon);
                m_collapsedAnchorView.setFields(fieldViews);
            }
            showCollapsedAnchorView().setDisplayMode(displayMode);
        }
    }
    public CollapsedInputFieldSetDisplayMode getDisplayMode() {
        if (m_richTemplateAnchorView != null) {
            return CollapsedInputFieldSetDisplayMode.RICH_TEMPLATE;
        }
        // Any mode other than RICH_TEMPLATE is held by the collapsed anchor, not by this view.
        return m_collapsedAnchorView.getDisplayMode();
    }

    @Override
    public boolean changeFieldOwnership() {
        return false;
    }

    @Override
    public List<N4InputFieldView> onEditorOpen() {
        return null;
    }

    @Override
    public String getTitle() {
        // Null while no API has been set.
        CollapsedInputFieldSet api = getAPI();
        return api != null ? api.title : null;
    }

    @Override
    public void onEditorClose(List<N4InputFieldView> filledInputFieldViews) {
        updateAnchor(filledInputFieldViews);
    }

    /**
     * The API must have a delegate, otherwise this throws. The field views are split by their
     * clear state. The anchor counts as clear only when every view is clear, and a clear anchor
     * gets no new content; an empty list gives 0 == 0 and so is treated as clear.
     */
    void updateAnchor(List<N4InputFieldView> filledInputFieldViews) {

        final CollapsedInputFieldSet api = getAPI();
        if (api == null || api.delegate == null) {
            throw new IllegalArgumentException("No required delegate provided");
        }

        List<N4InputFieldView> clearedFileds = new ArrayList<>(filledInputFieldViews.size());
        List<N4InputFieldView> nonClearedFields = new ArrayList<>(filledInputFieldViews.size());
        for (N4InputFieldView view : filledInputFieldViews) {
            if (view.getStateClear()) {
                clearedFileds.add(view);
            } else {
                nonClearedFields.add(view);
            }
        }
        m_collapsedAnchorView.setStateClear(filledInputFieldViews.size() == clearedFileds.size());

        if (!m_collapsedAnchorView.getStateClear()) {
            if (CollapsedInputFieldSetDisplayMode.VALUE_TEMPLATE == m_collapsedAnchorView.getDisplayMode()) {
                // In VALUE_TEMPLATE mode the template is fed the non-cleared views. Each
                // conversion asks the delegate for a template value, and a null answer throws. The
                // template config also comes from the delegate, and the template is then marked
                // invalid.
                N4PlatformTemplateBoxView templateView = m_collapsedAnchorView.showTemplateView(new N4PlatformTemplateValueProvider<Iterable<?>>() {
                    @Override
                    public Iterable<?> getTemplateOriginalValue() {
                        return nonClearedFields;
                    }

                    @Override
                    public Object convertTemplateOriginalToTemplateValue(Iterable<?> dataToConvert, String fieldName) {
                        Object obj = api.delegate.getTemplateValueForValues(api, dataToConvert);
                        if (obj == null) {
                            throw new IllegalArgumentException("Must override getTemplateValueForValues when using CollapsedInputFieldSetDisplayMode.TEMPLATE");
                        }
                        return obj;
                    }
                });
                templateView.setTemplateConfig(api.delegate.getTemplateConfigForValues(api, nonClearedFields));
                templateView.setTempateInvalid();
            } else {
                StringBuilder sb = new StringBuilder();
                for (N4InputFieldView view : nonClearedFields) {
                    Object value = view.getCurrentValue();

                    // Delegate text takes precedence. Only when it returns null does a fallback by
                    // view type apply: a boolean view gives its label, prefixed with "NOT " unless
                    // the value is Boolean.TRUE, so null also counts as not true. Password and PIN
                    // views give just the label, so their value is never shown.
                    String subText = api.delegate.getTextForValue(api, value, view.getAPI());
                    if (subText == null) {
                        if (view instanceof N4BooleanInputFieldView) {
                            subText = (Boolean.TRUE.equals(value) ? "" : "NOT ") + view.getAPI().label;
                        } else if (view instanceof N4PasswordInputFieldView || view instanceof N4PinInputFieldView ) {
                            subText = view.getAPI().label;
                        } else {
                            if (value == null) {
                                subText = "(NULL todo)";
                            } else {
                                subText = value.toString();
                            }
                        }
                    }
                    // The delimiter goes before every piece except when the builder is still
                    // empty. With pieces "A" and "B" the result is "A", the delimiter, then "B";
                    // if the first piece is an empty string, no delimiter precedes the second one.
                    if (sb.length() > 0) {
                        sb.append(I18N.translate("n4.ui.CollapsedInputFieldSetDelegate.ValueDelimiter"));
                    }
                    sb.append(subText);
                }

                m_collapsedAnchorView.showSingleLineView().setText(new StructuredText(sb.toString()));
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        // Only the anchor that currently exists is configured. The rich-template anchor is
        // attached to this view temporarily around its update, the same way the anchor content
        // view handles anchor views held by sub-view handlers.
        N4CollapsedInputFieldSetType.N4ContentConfig fieldConfig = ((N4CollapsedInputFieldSetType)boxConfig).get_Content();
        if (m_collapsedAnchorView != null) {
            m_collapsedAnchorView.updateConfig(fieldConfig.get_ValueAnchor());
        } else if (m_richTemplateAnchorView != null) {
            m_richTemplateAnchorView.attachTemporary(this);
            m_richTemplateAnchorView.updateConfig(fieldConfig.get_RichTemplateAnchor());
            m_richTemplateAnchorView.detachTemporary();
        }
        m_contentView.updateConfig(fieldConfig);

        super.onUpdateConfig(boxConfig);
    }
}
