package com.n4.framework.view.fields.output;

import android.content.Context;
import android.view.View;

import com.n4.framework.lang.IDataCollection;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.CollectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4CollectionOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4FieldHelper;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.templatebasedlists.N4AddItemActionItem;
import com.n4.framework.view.templatebasedlists.N4CurrentItemsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.util.Iterator;

/**
 *  Output field view displaying a collection value.
 */
public class N4CollectionOutputFieldView<T> extends N4OutputFieldView implements
	N4OnActionClickListener, N4OnPopupDismissAfterListener,
	N4ImageListValueImageAccess,
	BindingChangeListener<IDataCollection<T>>,
	N4PlatformTemplateValueProvider<IDataCollection<T>>
{
	/**
	 * Displays the value as entire text string concatenated together in one line.
	 */
	private N4SingleLineValueView m_textView;

	/**
	 * Displays the value as entire text string concatenated together in two lines.
	 */
	private N4DoubleLineValueView m_doubleTextView;

	/**
	 * Displays the list using an object template.
	 */
	private N4ObjectValueTemplateBoxView m_templateView;

	/**
	 * Displays the value as entire text string concatenated together in one soft wrapped block of text.
	 */
	private N4SingleLineValueView m_softWrappedListView;

	/**
	 * Displays the clear text string.
	 */
	private N4TextBoxView m_clearTextView;

	/**
	 * Displays the list of images.
	 */
	private N4ImageListValueView m_imageListView;

	/**
	 * Displays the list as an enumeration of objects.
	 */
	private N4ObjectEnumerationValueView<T> m_objectEnumerationView;

	/**
	 * Displays the list as an enumeration of objects, soft wrapped.
	 */
	private N4ObjectEnumerationValueView<T> m_softWrappedObjectEnumerationView;

	/**
	 * Iterator used to access the list of images.
	 */
	private Iterator<T> m_imageIterator;
	/**
	 * Index of the element the image iterator returns next; -1 means no iterator is held.
	 * Sequential requests for 0, 1, 2 advance one iterator instead of restarting each time.
	 */
	private int m_nextIterIndex;

	/**
	 * The system popover view is used to display the currently selected values.
	 * Clicking on the view toggles the popover.
	 */
	private N4SystemPopoverView m_systemPopoverView;

	/**
	 * Flag indicating if currently showing the popover with the list items.
	 */
	private boolean m_showingList;

	/**
	 * True once the popover list has been given the binding value by showAnchorPopover.
	 */
	private boolean m_sourceSet;

	/**
	 * Read once in setAPI; setUpViews and the view getters branch on this cached mode.
	 */
	private CollectionValueDisplayMode m_displayMode;

	/**
	 * Constructs a new instance of the view.
	 */
	public N4CollectionOutputFieldView(Context context)
	{
		super(context);

		// Created here so the list view can be added in setAPI and onMeasure can size it.
		m_systemPopoverView = new N4SystemPopoverView(context, this, false);
		m_systemPopoverView.setStateModal(false);

		setActionable(Boolean.TRUE);
		setOnActionClickInternalListener(this);

		// Starts with no image iterator, so the first image request always begins a fresh
		// iteration.
		clearImageValueIterator();
	}

	@Override
	public void setAPI(OutputField api)
	{
		// A null api also fails here, with a NullPointerException while building the message.
		if (!(api instanceof CollectionOutputField))
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: "
				+ api.getClass().getSimpleName());
		}

		super.setAPI(api);

		final CollectionOutputField<T> _api = _getAPI();

		// Registered before reading the value, so later changes arrive through onChanged.
		_api.binding.addListener(this);

		m_displayMode = _api.displayMode;

		// Creates and activates the content view that matches the display mode. Any other mode
		// falls back to the single-line list.
		if (CollectionValueDisplayMode.IMAGE_LIST == m_displayMode)
		{
			getImageListValueView();
		}

		else if (CollectionValueDisplayMode.TEMPLATE == m_displayMode)
		{
			getTemplateBoxView();
		}

		else if (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode)
		{
			getDoubleLineListView();
		}

		else if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == m_displayMode)
		{
			getSoftWrappedListView();
		}
		else if (CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION == m_displayMode)
		{
			getObjectEnumerationView();
		}
		else if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == m_displayMode)
		{
			getSoftWrappedObjectEnumerationView();
		}
		else
		{
			getSingleLineListView();
		}

		// A new api brings a new binding, so an iterator over the previous value must not be
		// reused.
		clearImageValueIterator();

		// Captured once here for the initial views; the list label below reads the current binding
		// value.
		final IDataCollection<T> collection = _api.binding.getValue();

		// Read-only list used as the popover content; it has no add actions, group action or icon.
		final N4CurrentItemsListView listView = new N4CurrentItemsListView<T>(getContext());
		listView.setStateReadonly(true);
		listView.setListDataProvider(new N4TemplateBasedListDataProvider<T>()
		{
			@Override
			public TemplateConfig<T> getTemplateConfigFor(T item)
			{
				return _api.delegate.getTemplateConfigForItem(_api, item);
			}

			@Override
			public ActionItem[] getContextMenu(T item)
			{
				return _api.delegate.getContextMenu(_api, item);
			}

			@Override
			public String getGlobalListLabel()
			{
				return _api.delegate.getItemListLabel(_api, _api.binding.getValue());
			}

			@Override
			public boolean appendCountToListLabel()
			{
				return true;
			}

			@Override
			public N4AddItemActionItem[] getAddItemActions()
			{
				return null;
			}

			@Override
			public ActionItem getGlobalGroupAction()
			{
				return null;
			}

			@Override
			public String getGlobalListIcon()
			{
				return null;
			}

			@Override
			public int getMaxItemsShownPerGroup()
			{
				return -1;
			}

			@Override
			public Object getTemplateObjectFor(T item)
			{
				// Each item is its own template object; no platform template value is supplied.
				return item;
			}

			@Override
			public PlatformTemplateValue getTemplateValueFor(
				T value)
			{
				return null;
			}
		}, null, null);

		// showAnchorPopover and onChanged read this list back through getContentView and cast it.
		m_systemPopoverView.getListOverlayBodyView().addItem(listView);

		// Both a null and an empty collection count as clear.
		final boolean isClearFlag = ((collection == null) || (collection.size() == 0));

		setUpViews(collection);
		// When the clear state already matches, field states are still refreshed explicitly, so
		// either path ends with updated states.
		if ((getValueStateClear() != isClearFlag))
		{
			setValueStateClear(isClearFlag);
		}
		else
		{
			requestUpdateFieldStates();
		}
	}

	private CollectionOutputField<T> _getAPI()
	{
		return (CollectionOutputField<T>)m_api;
	}

	private void activateView(N4ViewHandler handler)
	{
		// Drops every content view except the handler, so at most one of the view fields is
		// non-null. onUpdateOutputFieldConfig relies on this to pick which view gets its config.
		N4ValueAreaView valueView = getValueAreaView();

		if ((m_textView != null) && (m_textView != handler))
		{
			m_textView = null;
		}

		if ((m_doubleTextView != null) && (m_doubleTextView != handler))
		{
			m_doubleTextView = null;
		}

		if ((m_templateView != null) && (m_templateView != handler))
		{
			m_templateView = null;
		}

		if ((m_softWrappedListView != null) && (m_softWrappedListView != handler))
		{
			m_softWrappedListView = null;
		}

		if ((m_clearTextView != null) && (m_clearTextView != handler))
		{
			m_clearTextView = null;
		}

		if ((m_imageListView != null) && (m_imageListView != handler))
		{
			m_imageListView = null;
		}

		if ((m_objectEnumerationView != null) && (m_objectEnumerationView != handler))
		{
			m_objectEnumerationView = null;
		}

		if ((m_softWrappedObjectEnumerationView != null) && (m_softWrappedObjectEnumerationView != handler))
		{
			m_softWrappedObjectEnumerationView = null;
		}

		// Double line for the item count view, dynamic height for both soft-wrapped views, and
		// single line for all others, including the clear text view.
		N4SizeState sizeState;
		if (m_doubleTextView == handler)
		{
			sizeState = N4SizeState.DOUBLE_LINE;
		}
		else if ((m_softWrappedListView == handler) || (m_softWrappedObjectEnumerationView == handler))
		{
			sizeState = N4SizeState.DYNAMIC;
		}
		else
		{
			sizeState = N4SizeState.SINGLE_LINE;
		}

		setSizeState(sizeState);

		valueView.setValueView(handler);
	}

	/**
	 * Answer the {@link N4SingleLineValueView} instance.
	 */
	public N4SingleLineValueView getSingleLineListView()
	{
		// Returns null while the value state is clear; callers use it only when the collection is
		// non-empty.
		if ((m_textView == null) && !getValueStateClear())
		{
			m_textView = new N4SingleLineValueView(getContext());

			activateView(m_textView);
		}
		return m_textView;
	}

	/**
	 * Answer the N4DoubleLineValueView instance that displays the list when in
	 * two lines mode.
	 */
	public N4DoubleLineValueView getDoubleLineListView()
	{
		if ((m_doubleTextView == null) && !getValueStateClear())
		{
			m_doubleTextView = new N4DoubleLineValueView(getContext());

			activateView(m_doubleTextView);
		}
		return m_doubleTextView;
	}

	public N4ObjectValueTemplateBoxView getTemplateBoxView()
	{
		if ((m_templateView == null) && !getValueStateClear())
		{
			m_templateView = new N4ObjectValueTemplateBoxView(getContext(), this);
			m_templateView.setEmbeddingContext(toObjectValueTemplateEmbeddingContext());

			activateView(m_templateView);
		}

		return m_templateView;
	}

	public N4SingleLineValueView getSoftWrappedListView()
	{
		if ((m_softWrappedListView == null) && !getValueStateClear())
		{
			m_softWrappedListView = new N4SingleLineValueView(getContext());

			activateView(m_softWrappedListView);
		}
		return m_softWrappedListView;
	}

	/**
	 * Answer the N4ImageListValueView instance that displays the list when
	 * in image mode.
	 */
	public N4ImageListValueView getImageListValueView()
	{
		if ((m_imageListView == null) && !getValueStateClear())
		{
			m_imageListView = new N4ImageListValueView(getContext());

			activateView(m_imageListView);
		}
		return m_imageListView;
	}

	public N4ObjectEnumerationValueView<T> getObjectEnumerationView()
	{
		if ((m_objectEnumerationView == null) && !getValueStateClear())
		{
			m_objectEnumerationView = new N4ObjectEnumerationValueView<T>(getContext());

			activateView(m_objectEnumerationView);
		}
		return m_objectEnumerationView;
	}

	public N4ObjectEnumerationValueView<T> getSoftWrappedObjectEnumerationView()
	{
		if ((m_softWrappedObjectEnumerationView == null) && !getValueStateClear())
		{
			m_softWrappedObjectEnumerationView = new N4ObjectEnumerationValueView<T>(getContext());

			activateView(m_softWrappedObjectEnumerationView);
		}
		return m_softWrappedObjectEnumerationView;
	}

	/**
	 * Answer the clear text view displayed when there are no values to display.
	 */
	public N4TextBoxView getClearTextView()
	{
		// The inverse of the content getters: this returns null unless the value state is clear.
		if ((m_clearTextView == null) && getValueStateClear())
		{
			m_clearTextView = new N4TextBoxView(getContext());

			activateView(m_clearTextView);
		}

		return m_clearTextView;
	}

	/**
	 * Called to show the current items list in a popover anchored to this view.
	 */
	public void showAnchorPopover(boolean show)
	{
		// The flag is set before the readiness checks. If the view is not yet attached, the flag
		// stays true and onUpdateOutputFieldConfig re-shows the popover later. A clear value never
		// shows it.
		m_showingList = show && !getValueStateClear();

		if (m_showingList)
		{
			N4CurrentItemsListView currentItemsListView = (N4CurrentItemsListView)m_systemPopoverView.getListOverlayBodyView().getContentView();
			if (!this.isAttachedToWindow() || (currentItemsListView == null))
			{
				// not ready to show popover
				return;
			}

			// The list source is set only on the first show after setAPI. Later values reach the
			// list through onChanged.
			if ((m_api != null) && !m_sourceSet)
			{
				m_sourceSet = true;
				currentItemsListView.setSource(_getAPI().binding.getValue());
			}

			m_systemPopoverView.setOnPopupDismissListener(this);

			// The popover takes the anchor's measured width; onMeasure keeps it updated
			// afterwards.
			m_systemPopoverView.setContainerWidth(getMeasuredWidth());
			m_systemPopoverView.showPopover();
		}
		else
		{
			m_systemPopoverView.dismissPopup();
		}
	}

	public N4SystemPopoverView getSystemPopover()
	{
		return m_systemPopoverView;
	}

	/**
	 * Clears the iterator state used to iterate over the collection of images.
	 */
	private void clearImageValueIterator()
	{
		m_imageIterator = null;
		m_nextIterIndex = -1;
	}

	private void setUpViews(IDataCollection<T> collection)
	{
		// Before setAPI there is no delegate, so nothing is drawn.
		if(m_api == null) {
			// dont draw anything, we want to wait for the field to be initalized
			return;
		}

		// A null or empty collection leaves the content views untouched; only the clear text is
		// refreshed.
		if ((collection != null) && (collection.size() > 0))
		{
			final CollectionOutputField<T> _api = _getAPI();

			if (CollectionValueDisplayMode.IMAGE_LIST == m_displayMode)
			{
				// images are fetched by the image list view during layout
				getImageListValueView().requestLayout();
			}
			else if (CollectionValueDisplayMode.TEMPLATE == m_displayMode)
			{
				final N4ObjectValueTemplateBoxView templateView = getTemplateBoxView();
				templateView.setTemplateConfig(_api.displayModeDelegate.getTemplateConfigForCollection(_api, collection));
				templateView.setTempateInvalid();
			}
			else if (CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION == m_displayMode)
			{
				getObjectEnumerationView().
					addValues(_api, _api.displayModeDelegate, _api.displayModeDelegate.getObjectEnumerationConfig(_api), collection);
			}
			else if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == m_displayMode)
			{
				getSoftWrappedObjectEnumerationView().
					addValues(_api, _api.displayModeDelegate, _api.displayModeDelegate.getObjectEnumerationConfig(_api), collection);

			}
			else
			{
				StructuredText firstValueText;
				StructuredText secondValueText = null;
				int totalItems = 0;

				StringBuilder buffer = new StringBuilder();

				for (T value : collection)
				{
					if (buffer.length() != 0)
					{
						// A delimiter is added only after non-empty text. With the default
						// delimiter, values A, B and C give "A, B, C", while an empty text for the
						// first value gives "B" for the second.
						buffer.append(I18N.translate("n4.ui.CollectionValueDisplayDelegate.ValueDelimiter",", "));
					}

					/*
					 * We generate the string for the current value.
					 */

					String valueText = _api.displayModeDelegate.getTextForValue(_api, value);

					if (valueText == null)
					{
						// Falls back to the object's own name when the delegate supplies no text.
						valueText = N4CoreHelper.nameFromDataObject(value);
					}

					buffer.append(valueText);

					totalItems++;
				}

				// For item count mode, the first line is the count formatted by the delegate's
				// pattern and the second line is the joined text. For example, three items give
				// the formatted count and "A, B, C".
				if (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode)
				{
					/*
					 * We display the total item count.
					 */

					firstValueText = N4FieldHelper.formatCountByPattern(
						totalItems,
						_api.displayModeDelegate.getCountPattern(_api));

					secondValueText = new StructuredText(buffer.toString());
				}
				else
				{
					/*
					 * We display whole text.
					 */

					firstValueText = new StructuredText(buffer.toString());
				}

				// A second line exists only in item count mode.
				if (secondValueText != null)
				{
					N4DoubleLineValueView textView = getDoubleLineListView();
					textView.getFirstValueLine().setText(firstValueText);
					textView.getSecondValueLine().setText(secondValueText);
				}
				else
				{
					//show soft wrapped only when collection not empty

					if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == m_displayMode)
					{
						getSoftWrappedListView().setText(firstValueText);
					}
					else
					{
						getSingleLineListView().setText(firstValueText);
					}
				}
			}
		}

		/*
		 * We update clear text
		 */

		fillClearText(m_clearTextView);
	}

	/********* BindingChangeListener *********/

	/**
	 * Called when the value managed by the binding changes.
	 */
	@Override
	public void onChanged(BindingChangeEvent<IDataCollection<T>> event)
	{
		final IDataCollection<T> collection = event.getValue();

		// Drops the iterator over the old collection before the image list asks for images of the
		// new one.
		clearImageValueIterator();

		N4CurrentItemsListView currentItemsListView = (N4CurrentItemsListView)m_systemPopoverView.getListOverlayBodyView().getContentView();
		// Keeps the popover list in step with the binding, whether or not the popover is showing.
		currentItemsListView.setSource(collection);

		// The clear state must be updated before setUpViews, because the view getters it calls
		// check that state.
		setValueStateClear((collection == null) || (collection.size() == 0));
		setUpViews(collection);
	}

	@Override
	protected void onEmbeddedContextChanged(EmbeddingContext oldContext, EmbeddingContext newContext)
	{
		// The template view must follow the field's embedding context whenever it changes.
		if (m_templateView != null)
		{
			m_templateView.setEmbeddingContext(toObjectValueTemplateEmbeddingContext());
		}
	}

	/********* N4ImageListValueImageAccess *********/

	/**
	 * Called by the image list view to discover the total number of images.
	 */
	@Override
	public int getTotalImageCount(N4ImageListValueView imageListView)
	{
		final IDataCollection<T> collection = _getAPI().binding.getValue();
		// A null collection reports zero images.
		return ((collection != null) ? collection.size() : 0);
	}

	/**
	 * Called by the image list view to access to each image.
	 */
	@Override
	public N4ImageListValueImageView getImageAt(N4ImageListValueView imageListView, int index)
	{
		N4ImageListValueImageView imageView;

		final CollectionOutputField<T> _api = _getAPI();
		final IDataCollection<T> collection = _api.binding.getValue();

		// Returns null when there are no values.
		if ((collection != null) && (collection.size() != 0))
		{
			// The iterator is reused only when the requested index is the next one in sequence.
			// Any other index, or no iterator yet, starts a fresh iterator advanced to that index.
			if ((m_imageIterator == null) || (m_nextIterIndex != index))
			{
				m_imageIterator = collection.iterator();
				m_nextIterIndex = 0;
				while (m_nextIterIndex < index)
				{
					m_imageIterator.next();
					m_nextIterIndex++;
				}
			}

			T value = m_imageIterator.next();
			m_nextIterIndex++;

			// fetch image of the value and build image view
			Object imageObject = _api.displayModeDelegate.getImageForValue(_api, value);
			imageView = m_imageListView.createImageListValueImageView(imageObject);
		}
		else
		{
			imageView = null;
		}

		return imageView;
	}

	/********* N4OnActionClickListener *********/

	/**
	 * A click is received when the anchor view is clicked on. Toggle the popup
	 * display by calling show popover with the opposite current state
	 */
	@Override
	public void onActionClick(View view)
	{
		// Only clicks on this view toggle the popover; each click flips the current showing state.
		if (view == this)
		{
			showAnchorPopover(!m_showingList);
		}
	}

	/********* N4OnPopupDismissAfterListener *********/

	/**
	 * Called after the popup on this anchor view has been dismissed.
	 */
	@Override
	public void onDismissPopup(N4Popup popup)
	{
		// Keeps m_showingList false after the popup is closed by any means, so the next click
		// shows it again.
		showAnchorPopover(false);
	}

	/********* OVERRIDDEN *********/

	@Override
	protected void onUpdateOutputFieldConfig(N4OutputFieldType config)
	{
		final N4CollectionOutputFieldType config2 = (N4CollectionOutputFieldType)config;

		// When the value is clear, only the clear text view is configured. Otherwise the one
		// content view left by activateView receives its matching config.
		if (getValueStateClear())
		{
			getClearTextView().updateConfig(N4CollectionOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
		}
		else
		{
			if (m_templateView != null)
			{
				m_templateView.updateConfig(N4CollectionOutputFieldType.get_Template(getCurrentFieldComponentConfig()));
			}
			else if (m_doubleTextView != null)
			{
				m_doubleTextView.updateConfig(N4CollectionOutputFieldType.get_DoubleLineList(getCurrentFieldComponentConfig()));
			}
			else if (m_softWrappedListView != null)
			{
				m_softWrappedListView.updateConfig(N4CollectionOutputFieldType.get_SoftWrappedList(getCurrentFieldComponentConfig()));
			}
			else if (m_imageListView != null)
			{
				m_imageListView.updateConfig(N4CollectionOutputFieldType.get_ImageList(getCurrentFieldComponentConfig()));
			}
			else if (m_objectEnumerationView != null)
			{
				m_objectEnumerationView.updateConfig(N4CollectionOutputFieldType.get_ObjectEnumeration(getCurrentFieldComponentConfig()));
			}
			else if (m_softWrappedObjectEnumerationView != null)
			{
				m_softWrappedObjectEnumerationView.updateConfig(N4CollectionOutputFieldType.get_SoftWrappedObjectEnumeration(getCurrentFieldComponentConfig()));
			}
			else if (m_textView != null)
			{
				m_textView.updateConfig(N4CollectionOutputFieldType.get_SingleLineList(getCurrentFieldComponentConfig()));
			}

			m_systemPopoverView.applyAnchoredSystemPopoverProperties(config2.get_anchoredSystemPopover());

			// Covers a show request made before the view was attached or the list was ready.
			if (m_showingList && !m_systemPopoverView.isPopupVisible())
			{
				// re-show the anchored popover if it is supposed to be showing
				showAnchorPopover(true);
			}
		}

		// Subclass views are configured before the inherited output field config is applied.
		super.onUpdateOutputFieldConfig(config2);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if(m_systemPopoverView != null) {
			m_systemPopoverView.setContainerWidth(this.getMeasuredWidth());
		}
	}

	@Override
	public IDataCollection<T> getTemplateOriginalValue()
	{
		// Null until setAPI has been called.
		return (m_api != null) ? _getAPI().binding.getValue() : null;
	}

	@Override
	public Object convertTemplateOriginalToTemplateValue(IDataCollection<T> original, String path)
	{
		if (m_api == null)
		{
			return null;
		}

		final CollectionOutputField<T> _api = _getAPI();
		final Object value = _api.displayModeDelegate.getTemplateValueForCollection(_api, original);

		if (value == null)
		{
			// Thrown as an Error, so handlers catching only Exception do not intercept it.
			throw new Error("Must override getValueForCollectionTemplate when using CollectionDisplayMode.TEMPLATE");
		}

		return(value);
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return(12);
	}
}
