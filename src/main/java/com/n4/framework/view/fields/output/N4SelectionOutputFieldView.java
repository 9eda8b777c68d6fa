package com.n4.framework.view.fields.output;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.SelectionOutputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4SelectionOutputFieldType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4SelectionObjectType;
import com.n4.framework.view.templatebasedlists.N4SelectionOptionsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

import java.util.Collections;

/**
 * This abstract provides the shared actions between single/multiselect views.
 */
public abstract class N4SelectionOutputFieldView<VALUE, OPTION> extends N4OutputFieldView
	implements N4OnPopupDismissAfterListener, N4OnActionClickListener, N4TemplateBasedListDataProvider<OPTION>
{

    /**
     * This is the list view that contains just the single list selection
     */
    protected N4SingleLineValueView m_singleListView;
    /**
     * This is the list view that contains just the double list selection
     */
    protected N4DoubleLineValueView m_doubleListView;
    /**
     * This is the softwrapped list view that contains the selection
     */
    protected N4SoftWrappedValueView m_softWrappedListView;
    /**
     * This is the image list view that contains just the image list selection
     */
    protected N4ImageListValueView m_imageListView;
    /**
     * This is the template that contains the selection
     */
    protected N4ObjectValueTemplateBoxView m_templateView;
    /**
     * If the field is in the empty state, this view renders the "Clear" string
     */
    protected N4TextBoxView m_clearTextView;
    /**
     * Contains the action item view
     */
    protected N4IconBoxView m_actionItemView;
    /**
     * The listener called when the anchor item options change.
     */
    private BindingChangeListener<IDataCollection<OPTION>> m_optionsChangeListener;
    /**
     * This is the poppover that contains the large list
     */
    protected N4SystemPopoverView m_systemPopoverView;
    /**
     * This is selection options list view that resides in the pop-over and anchored to this view
     */
    private N4SelectionOptionsListView<OPTION> m_anchorItemListView;
    /**
     * This is true if the items list pop-up is shown
     */
    private boolean m_showingList;

    public N4SelectionOutputFieldView(Context context)
    {
        super(context);
        // The toggle icon is created once and reused, and activateView puts it back into the
        // action area whenever a value view is activated.
        m_actionItemView = new N4IconBoxView(getContext());
        m_actionItemView.setOnActionClickListener(this);
        m_anchorItemListView = new N4SelectionOptionsListView<>(context);
        // This view is passed to the popover, and onDismissPopup resets m_showingList when the
        // popover is closed from outside.
        m_systemPopoverView = new N4SystemPopoverView(context, this, false);
        // The option list lives inside the popover body, and showAnchorPopover only shows the
        // popover once this list has children.
        m_systemPopoverView.getListOverlayBodyView().addItem(m_anchorItemListView);
        m_systemPopoverView.setStateModal(false);
        m_anchorItemListView.setStateReadonly(true);
    }

    @Override
    public void setAPI(OutputField apiPrototype)
    {
        // A null apiPrototype fails this check too, and then getClass() throws a
        // NullPointerException instead of the IllegalArgumentException.
        if (!(apiPrototype instanceof SelectionOutputField<?, ?>))
        {
            throw new IllegalArgumentException(
                    "setAPI called with invalid api argument, unexpected: " + apiPrototype.getClass().getSimpleName());
        }
        // _getAPI() reads m_api, so the superclass call has to run before the cast and the
        // listener setup below.
        super.setAPI(apiPrototype);
        SelectionOutputField<VALUE, OPTION> selectionField = _getAPI();
        // This only registers a listener if the view is already attached; otherwise
        // onAttachedToWindow registers it later.
        createOptionsChangeListener();
        // This view is passed as the data provider, so the popover list gets templates, actions
        // and enabled state through the overrides below.
        m_anchorItemListView.setListDataProvider(this, selectionField, selectionField.delegate);
    }

    /**
     * Returns the api cast to SelectionOutputField
     */
    private SelectionOutputField<VALUE, OPTION> _getAPI()
    {
        return (SelectionOutputField<VALUE, OPTION>) m_api;
    }

    /**
     * Sets up the value views for the current data.
     */
    protected abstract void setUpViews();

    /**
     * Returns an object represented by current data (either the object itself or the collection of objects).
     */
    protected abstract Object getCurrentValue();

    /**
     * This method moves the passed in view handler to be the stored
     * target of the get__View method for that view.  Additionally,
     * This method clears out the other views of the same type (you
     * can't have two single list views for example) but preserves
     * the current view handler.  This method also makes sure the
     * size state gets reset to the correct value for the view.
     * This method also takes care of reparenting the action menu
     * view as needed.
     */
    protected void activateView(N4ViewHandler viewToActivate)
    {
        // Only one value view is kept at a time, so every other non-null reference is dropped
        // here. The views themselves are replaced through setValueView below.
        N4ValueAreaView valueAreaView = getValueAreaView();
        if (m_singleListView != null && m_singleListView != viewToActivate)
        {
            m_singleListView = null;
        }
        if (m_doubleListView != null && m_doubleListView != viewToActivate)
        {
            m_doubleListView = null;
        }
        if (m_softWrappedListView != null && m_softWrappedListView != viewToActivate)
        {
            m_softWrappedListView = null;
        }
        if (m_templateView != null && m_templateView != viewToActivate)
        {
            m_templateView = null;
        }
        if (m_imageListView != null && m_imageListView != viewToActivate)
        {
            m_imageListView = null;
        }
        // The toggle icon is hidden only while the clear text view is the active view. Every other
        // view shows it.
        boolean actionViewClear = true;
        if (m_clearTextView != null)
        {
            if (m_clearTextView == viewToActivate)
            {
            	actionViewClear = false;
            }
            else
            {
                m_clearTextView = null;
            }
        }
        // The size state follows the activated view. A template uses its display mode, a
        // soft-wrapped list is DYNAMIC, a double-line list is DOUBLE_LINE, and the single-line
        // list, image list and clear text are SINGLE_LINE.
        if (m_templateView == viewToActivate)
        {
            ObjectValueDisplayMode displayStyle = m_templateView.getDisplayMode();
            setSizeState((ObjectValueDisplayMode.SINGLE_LINE == displayStyle
                          || ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE == displayStyle)
                    ? N4SizeState.SINGLE_LINE
                    : N4SizeState.DOUBLE_LINE);
        }
        else
        {
            setSizeState(
                    (m_softWrappedListView == viewToActivate)
                    ? N4SizeState.DYNAMIC
                    : ((m_doubleListView == viewToActivate) ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE));
        }
        valueAreaView.setValueView(viewToActivate);

        // Make sure the action area view is visible if there are additional toggles
        if (actionViewClear)
        {
			N4GridLayout actionAreaView = showActionAreaView(true);
			// The action area may be null. It is only rebuilt when the icon is not already a
			// child, and removeAllViews leaves the icon as its only child.
			if (actionAreaView != null && -1 == actionAreaView.indexOfChild(m_actionItemView))
			{
				actionAreaView.removeAllViews();
				actionAreaView.addItem(m_actionItemView);
			}
        }
        else {
        	showActionAreaView(false);
        }
    }

    public N4SingleLineValueView getSingleLineListView()
    {
        // This view is created only outside the clear state. In the clear state it returns null
        // unless a view already exists.
        if ((m_singleListView == null) && (!getValueStateClear()))
        {
            m_singleListView = new N4SingleLineValueView(getContext());
            activateView(m_singleListView);
        }
        return m_singleListView;
    }

    public N4TextBoxView getClearTextView()
    {
        // This view is created only in the clear state. Outside it, it returns whatever view is
        // held, which may be null.
        if ((m_clearTextView == null) && (getValueStateClear()))
        {
            m_clearTextView = new N4TextBoxView(getContext());
            activateView(m_clearTextView);
        }
        return m_clearTextView;
    }

    /**
     * Returns the template view that renders the selected value.
     */
    public abstract N4ObjectValueTemplateBoxView getTemplateBoxView();

    /**
     * @return the system pop over view that will be used as anchor view
     */
    public N4SystemPopoverView getSystemPopoverView()
    {
        return m_systemPopoverView;
    }

    /**
     * Show or dismiss the anchored systemPopover and it's inner {@link #m_anchorItemListView}.
     *
     * @param shown <code>true</code> to show the anchored systemPopover -  <code>false</code> to hide the popover view.
     */
    public void showAnchorPopover(boolean shown)
    {
        // The flag changes even when the popover cannot be shown yet, for example when detached or
        // when the list has no children. onUpdateOutputFieldConfig retries in that case.
        if (m_showingList != shown)
        {
            m_showingList = shown;
            if (shown)
            {
                if (this.isAttachedToWindow() && m_anchorItemListView.getChildCount() != 0)
                {
                    if (m_api != null)
                    {
                        // The source is reloaded on every show, so options that changed while
                        // hidden are picked up even without a binding listener.
                        m_anchorItemListView.setSource(getOptions());
                    }
                    // The popover takes the field's width, which onMeasure also keeps in step.
                    m_systemPopoverView.setContainerWidth(getMeasuredWidth());
                    m_systemPopoverView.showPopover();
                }
            }
            else
            {
                m_systemPopoverView.dismissPopup();
            }
        }
    }

    /**
     * @return the list view that is anchored to this output field view
     */
    public N4SelectionOptionsListView<OPTION> getAnchorItemListView()
    {
        return m_anchorItemListView;
    }

    /**
     * Used to prevent the automagic templating of the objects in the select.  The object used in this case is the
     * option itself.
     */
    @Override
    public Object getTemplateObjectFor(OPTION option)
    {
        return option;
    }

    /**
     * @return the selection options source, or an empty list if there is none
     */
    private Object getOptions()
    {
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        // This accepts either a plain collection or a Binding wrapping one. A missing API, missing
        // options or a null binding value all become an empty list.
        Object list = (field == null) ? null : field.options;
        if (list instanceof Binding)
        {
            list = ((Binding) list).getValue();
        }
        return (list == null) ? Collections.emptyList() : list;
    }

    /**
     * If options property of this view's API is a binding, creates a listener in order to update the selection options
     * of the anchored list view {@link #m_anchorItemListView}.
     */
    private void createOptionsChangeListener()
    {
        // The listener exists only while attached and options is a Binding. onDetachedFromWindow
        // relies on this when it casts options back to Binding.
        if (m_api != null && isAttachedToWindow())
        {
            Object options = _getAPI().options;
            if (options instanceof Binding)
            {
                Binding optionsBinding = (Binding) options;
                m_optionsChangeListener = new BindingChangeListener<IDataCollection<OPTION>>()
                {

                    @Override
                    public void onChanged(BindingChangeEvent<IDataCollection<OPTION>> event)
                    {
                        IDataCollection<OPTION> list = event.getValue();
                        // The source is compared by identity, so a MODIFIED event carrying the
                        // same collection instance does not reset the list. Change types other
                        // than these four are ignored.
                        if ((event.getChangeType() == BindingChangeEvent.ChangeType.FILLED
                             || event.getChangeType() == BindingChangeEvent.ChangeType.REPLACED
                             || event.getChangeType() == BindingChangeEvent.ChangeType.MODIFIED)
                            && m_anchorItemListView.getSource() != list)
                        {
                            m_anchorItemListView.setSource(list);
                        }
                        else if (event.getChangeType() == BindingChangeEvent.ChangeType.REMOVED)
                        {
                            // Removed options show as an empty list, not a stale one.
                            m_anchorItemListView.setSource(Collections.emptyList());
                        }
                    }

                };
                optionsBinding.addListener(m_optionsChangeListener);
            }
        }
    }

    @Override
    public TemplateConfig<OPTION> getTemplateConfigFor(final OPTION option)
    {
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        return field.delegate.getTemplateConfigForOption(field, option);
    }

    @Override
    public ActionItem getGlobalGroupAction()
    {
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        return field.delegate.getOptionListAction(field);
    }

    @Override
    public ActionItem[] getContextMenu(OPTION item)
    {
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        return field.delegate.getContextMenu(field, item);
    }

    @Override
    public String getGlobalListIcon()
    {
        // not used currently
        return null;
    }

    @Override
    public String getGlobalListLabel()
    {
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        return field.delegate.getOptionListLabel(field);
    }

    @Override
    public boolean isEnabled(OPTION item, Object selectionContext)
    {
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        return field.delegate.isOptionEnabled(field, item, selectionContext);
    }

    @Override
    public int getMaxItemsShownPerGroup()
    {
        // currently no limit
        return 0;
    }

    @Override
    public boolean appendCountToListLabel()
    {
        return false;
    }

    @Override
    public PlatformTemplateValue getTemplateValueFor(OPTION object)
    {
        // platform template values are not supported for selection options
        return null;
    }

    @Override
    public N4AddItemActionItem[] getAddItemActions()
    {
        // not needed currently
        return null;
    }

    protected boolean doesOptionMatchValue(OPTION option, VALUE value)
    {
        // Matching is up to the delegate once an API is set. Without one, the fallback comparison
        // is case-sensitive.
        SelectionOutputField<VALUE, OPTION> field = _getAPI();
        if (field != null)
        {
            return field.delegate.doesOptionMatchValue(field, option, value);
        }
        else
        {
            return CompareHelper.strictOrLooseEquals(option, value, /* ignoreCase */ false);
        }
    }

    /**
     * Returns N4SelectionObjectType.SELECTION if given OPTION is present in the current field value (or is a member
     * of it, if the current value is a data list), otherwise returns N4SelectionObjectType.NONE
     */
    @Override
    public N4SelectionObjectType getSelectionType(OPTION item)
    {
        Object currentValue = getCurrentValue();
        // For a DataList, the option counts as selected if any element matches. An empty list or a
        // null value gives NONE.
        if (currentValue instanceof DataList)
        {
            DataList list = (DataList) currentValue;
            if (list != null)
            {
                for (Object element : list)
                {
                    @SuppressWarnings("unchecked")
                    VALUE find = (VALUE) element;
                    if (doesOptionMatchValue(item, find))
                    {
                        return N4SelectionObjectType.SELECTION;
                    }
                }
            }
        }
        else if (currentValue != null)
        {
            @SuppressWarnings("unchecked")
            VALUE find = (VALUE) currentValue;
            if (doesOptionMatchValue(item, find))
            {
                return N4SelectionObjectType.SELECTION;
            }
        }
        return N4SelectionObjectType.NONE;
    }

    /**
     * Propagates updated embedding context to this grid's content.
     */
    @Override
    protected void onEmbeddedContextChanged(EmbeddingContext oldEC, EmbeddingContext newEC)
    {
        if (m_templateView != null)
        {
            // The template is the only child given the new context, because the other value views
            // take no embedding context here.
            m_templateView.setEmbeddingContext(this.toObjectValueTemplateEmbeddingContext());
        }
    }

    @Override
    public void onActionClick(View source)
    {
        if (source == m_actionItemView)
        {
            showAnchorPopover(!m_showingList);
        }
    }

    @Override
    public void onDismissPopup(N4Popup popup)
    {
        showAnchorPopover(false);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        createOptionsChangeListener();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // The listener is removed before the superclass detach and then cleared, so a later attach
        // registers exactly one new listener.
        if (m_optionsChangeListener != null)
        {
            Binding optionsBinding = (Binding) _getAPI().options;
            optionsBinding.removeListener(m_optionsChangeListener);
            m_optionsChangeListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (m_systemPopoverView != null)
        {
            // Keeps the popover width equal to the field's measured width after every measure
            // pass.
            m_systemPopoverView.setContainerWidth(getMeasuredWidth());
        }
    }

    @Override
    protected int getOutputFieldConfigKey()
    {
        return 20;
    }

    @Override
    protected void onUpdateOutputFieldConfig(N4OutputFieldType config)
    {
        N4SelectionOutputFieldType outConfig = (N4SelectionOutputFieldType) config;
        // In the clear state, getClearTextView creates and activates the clear text view if
        // needed, so m_clearTextView is non-null for fillClearText.
        if (getValueStateClear())
        {
            getClearTextView().updateConfig(outConfig.get_ClearText(getCurrentFieldComponentConfig()));
            fillClearText(m_clearTextView);
        }
        else
        {
            // setUpViews runs first so the value view for the current data exists before its
            // config is applied.
            setUpViews();
            // update configuration of the contained visible views
            if (m_singleListView != null)
            {
                m_singleListView.updateConfig(outConfig.get_SingleLineList(getCurrentFieldComponentConfig()));
            }
            else if (m_doubleListView != null)
            {
                m_doubleListView.updateConfig(outConfig.get_DoubleLineList(getCurrentFieldComponentConfig()));
            }
            else if (m_softWrappedListView != null)
            {
                m_softWrappedListView.updateConfig(outConfig.get_SoftWrappedList(getCurrentFieldComponentConfig()));
            }
            else if (m_templateView != null)
            {
                m_templateView.updateConfig(outConfig.get_Template(getCurrentFieldComponentConfig()));
            }
            else if (m_imageListView != null)
            {
                m_imageListView.updateConfig(outConfig.get_ImageList(getCurrentFieldComponentConfig()));
            }
            m_actionItemView.setIconIdentifier(outConfig.get_toggleIcon(), true);
            // refresh view if icons changed.
            if (m_showingList && !m_systemPopoverView.isPopupVisible())
            {
                // hide the "internal" list view
                m_showingList = false;
                // show the list view
                showAnchorPopover(true);
            }
            m_systemPopoverView.applyAnchoredSystemPopoverProperties(outConfig.get_anchoredSystemPopover());
        }
        // The superclass update runs last, after the contained views are configured.
        super.onUpdateOutputFieldConfig(outConfig);
    }

}
