/*
 * Shows a poll's options as a flow of option views, optionally followed by an "add option" action,
 * and turns taps on them into changes on the bound poll model. setUIPoll must be called first: it
 * builds one option view per poll option, wires each child's clicks back to this container and
 * registers for the poll's change events. Tapping an option toggles it in the model, and the
 * model's "selectedPollOptions" change event then updates every option view's selected state in
 * onChanged. Tapping the add action either opens an editor directly or first shows a popover list
 * of add choices, and a confirmed result is added to the poll.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.MultiOptionAddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollElementBodyType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.widget.N4ListOverlayBodyView;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class N4PollOptionContainerView extends N4FlowLayout implements N4OnActionClickListener, ChangeListener {

    /**
     * Bound poll model; null until setUIPoll runs, and the click and popup paths return early
     * while it is null.
     */
    private N4UIPoll m_uiPoll;
    /**
     * Only non-null when the bound poll offers an add-option action; set back to null whenever a
     * different poll is bound.
     */
    private N4AddOptionActionView m_addOptionActionView;

    public N4PollOptionContainerView(Context context) {
        super(context);
    }

    /**
     * Rebinding drops every child view and the listener on the old poll before building for the
     * new one, so views and events from two polls never mix.
     */
    void setUIPoll(N4UIPoll uiPoll) {
        if (m_uiPoll != null) {
            removeAllViews();
            m_addOptionActionView = null;
            m_uiPoll.removeChangeListener(this);
        }

        m_uiPoll = uiPoll;
        m_uiPoll.addChangeListener(this);

        Context context = getContext();
        for (N4UIPollOption uiPollOption: m_uiPoll.getPollOptions()) {
            N4PollOptionView view = new N4PollOptionView(context);
            view.setUIPollOption( uiPollOption );
            view.setOnActionClickInternalListener( this );
            addItem( view );
        }

        // The add action view is added after all option views, so it always sits at the end of the
        // flow.
        if (m_uiPoll.getAddOptionAction() != null) {
            m_addOptionActionView = new N4AddOptionActionView(context);
            String addOptionActionLabel = m_uiPoll.getAddOptionAction().label;

            // A null label from the action falls back to the translated default text.
            if (addOptionActionLabel  == null) {
                addOptionActionLabel = I18N.translate("n4.ui.polls.section.addoptionaction.label");
            }

            m_addOptionActionView.getLabelView().setText(addOptionActionLabel);
            m_addOptionActionView.setOnActionClickInternalListener( this );
            addItem(m_addOptionActionView);
        }
    }

    /**
     * Chooses how the new option is obtained from the action type, then adds the result to the
     * poll unless the user cancelled. CREATE opens the poll's value editor, PICK wraps the poll's
     * object picker in a single-line popup field editor, and CUSTOM asks the poll for the option
     * and wraps it as a non-cancelled editor result. Any other type fails straight away without
     * touching the poll.
     */
    private Promise<PollOption, ?> internal_showPopupForSelectedOption(final ActionBase.ImplNavigation navigation, final AddItemOption addItemOption, AddItemActionType addItemActionType) {

        Promise promise;

        switch(addItemActionType) {
            case CREATE:
                promise = navigation.presentValueEditor(m_uiPoll.getEditorForAddOption(addItemOption));
                break;
            case PICK:
                ObjectPicker objectPicker = m_uiPoll.getPickerForAddOption(addItemOption);

                ObjectInputField objectInputField = new ObjectInputField<>();
                objectInputField.picker = objectPicker;
                objectInputField.callToAction = I18N.translate("n4.ui.polls.section.addoptionaction.objectfield.callToAction");
                objectInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;

                PopupFieldEditor popupFieldEditor = new PopupFieldEditor<>();
                popupFieldEditor.field = objectInputField;
                promise = navigation.presentValueEditor(popupFieldEditor);
                break;
            case CUSTOM:
                promise = m_uiPoll
                    .getOptionForAddOption(addItemOption)
                    .then(cv -> new ValueEditorResult<>(false, cv), Promise.emptyFailureHandler());
                break;
            default:
                return Promise.failure("Unknown ActionType");
        }

        // The success handler runs through N4UIPromiseSuccessHandler bound to this view, and
        // failures from any branch go to the empty failure handler.
        return promise
            .then(new N4UIPromiseSuccessHandler<>(this, new Promise.SuccessHandler<ValueEditorResult<PollOption>>() {
                @Override
                public Object success(ValueEditorResult<PollOption> rv) {
                    // Only a non-cancelled result reaches addPollOption; a cancelled one resolves
                    // to its value without changing the poll.
                    if (!rv.wasCanceled) {
                        return m_uiPoll.addPollOption(rv.value);
                    }

                    return rv.value;
                }
            }), Promise.emptyFailureHandler());
    }

    /**
     * addItemOption is null for a plain add action, so the poll's editor, picker and option
     * lookups must accept null in that case.
     */
    private void showPopupForSelectedOption(final AddItemOption addItemOption, final AddItemActionType addItemActionType) {
        if (m_uiPoll == null)
            return;

        // With no navigation found in the view hierarchy no popup can be shown, so the tap is
        // dropped silently.
        final ActionBase.ImplNavigation navigation = N4UIControllerHelper.findNavigation(this);
        if (navigation == null) {
            return;
        }

        // The whole popup-and-add sequence runs under executeLock with this view's lock flag set
        // to true.
        executeLock(() -> internal_showPopupForSelectedOption(navigation, addItemOption, addItemActionType), true);
    }

    @Override
    public void onChanged(Event event) {

        // Only change events for the "selectedPollOptions" selector are handled; all other events
        // are ignored.
        if (event instanceof ChangeEvent) {
            if ("selectedPollOptions".equals(((ChangeEvent) event).selector)) {
                Set<N4UIPollOption> selectedPollOptions = m_uiPoll.getSelectedPollOptions();

                int count = getChildCount();
                // Walks the children rather than the options because the add action view is also a
                // child and must be skipped. For example, if options A and B are shown and only B
                // is selected, A's view is set unselected and B's view selected.
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child instanceof N4PollOptionView) {
                        N4PollOptionView pollOptionView = (N4PollOptionView)child;
                        pollOptionView.setSelected(selectedPollOptions.contains(pollOptionView.getUIPollOption()));
                    }
                }
            }
        }
    }

    /**
     * One listener serves three kinds of source: the add action view, an item in the add-choice
     * popover list, and an option view.
     */
    @Override
    public void onActionClick(View source) {
        if (source instanceof N4AddOptionActionView) {
            if (m_uiPoll == null) {
                return;
            }

            final AddItemAction addItemAction = m_uiPoll.getAddOptionAction();

            // A plain action has a single type, so the popup opens at once with no AddItemOption.
            if (addItemAction instanceof PlainAddItemAction) {
                showPopupForSelectedOption(null, ((PlainAddItemAction)addItemAction).type);
            }
            else
            if (addItemAction instanceof MultiOptionAddItemAction) {
                final MultiOptionAddItemAction multiAddOption = (MultiOptionAddItemAction)addItemAction;
                final List<AddItemOption> addItemOptionList = Arrays.asList(multiAddOption.options);
                N4ListOverlayBodyView bodyView = ((N4AddOptionActionView)source).createSystemPopoverView().getListOverlayBodyView();

                N4LabelBasedActionListView<AddItemOption> listView = (N4LabelBasedActionListView<AddItemOption>)bodyView.getContentView();
                // The list view is created and given this container as listener only the first
                // time; later taps reuse it and just replace its data provider and source.
                if (listView == null) {
                    listView = new N4LabelBasedActionListView<AddItemOption>(getContext());
                    bodyView.addItem(listView);
                    listView.setOnActionClickInternalListener(this);
                }

                listView.setListDataProvider(new N4LabelBasedListDataProvider<AddItemOption>() {

                    @Override
                    public String getLabelFor(AddItemOption item) {
                        return item.label;
                    }

                    @Override
                    public String getIconIDFor(AddItemOption item) {
                        return item.icon;
                    }

                    @Override
                    public String getGlobalListLabel() {
                        return multiAddOption.optionListLabel;
                    }

                }, null, null);

                // Each list entry shows the choice's label and icon, and the whole list gets the
                // action's optionListLabel as heading.
                listView.setSource(addItemOptionList);
            }
        }
        else
        if (source instanceof N4LabelBasedListItemView) {
            // A tapped popover entry carries its own action type, so different choices can lead to
            // CREATE, PICK or CUSTOM popups.
            AddItemOption addItemOption = (AddItemOption)((N4LabelBasedListItemView)source).getItem();
            showPopupForSelectedOption(addItemOption, addItemOption.type);
            // The popover is closed after the popup request has been handed to
            // showPopupForSelectedOption.
            m_addOptionActionView.showPopover(false);
        }
        else
        if (source instanceof N4PollOptionView) {
            N4PollOptionView pollOptionView = (N4PollOptionView)source;
            N4UIPollOption uiPollOption = pollOptionView.getUIPollOption();
            // Only the model is toggled here; the view's selected state changes later through
            // onChanged.
            m_uiPoll.togglePollOption(uiPollOption);
        }
    }

    /**
     * Option views get the option config and the add action view its optional config; any other
     * child falls back to the base layout handling.
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler view) {
        N4PollElementBodyType.N4OptionContainerConfig optionContainerConfig = (N4PollElementBodyType.N4OptionContainerConfig) config;

        if (view instanceof N4PollOptionView) {
            view.updateConfig(optionContainerConfig.get_Option());
        }
        else if (view instanceof N4AddOptionActionView) {
            view.dispatchUpdateConfig(optionContainerConfig.opt_AddOptionAction());
        }
        else {
            super.onUpdateItemConfig(optionContainerConfig, view);
        }
    }
}
