/*
 * Shows the list value of a multi-selection output field in the display mode the field asks for,
 * creating the view for that mode only when it is first needed. setAPI must run first: it
 * registers this view as a binding listener, applies the display mode and sets the clear state,
 * and most other methods do nothing or return null while no api is set. Binding changes and
 * setUpViews both fill the active view from the current list. The image list view pulls images by
 * index through getTotalImageCount and getImageAt, which share a cached iterator that is reset
 * whenever the api or the list changes.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.MultiSelectionOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4SelectionOutputFieldType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4FieldHelper;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

import java.util.Iterator;

public class N4MultiSelectionOutputFieldView<VALUE, OPTION> extends N4SelectionOutputFieldView<VALUE, OPTION>
	implements BindingChangeListener<DataList<VALUE>>, N4ImageListValueImageAccess, N4PlatformTemplateValueProvider<DataList<VALUE>>
{
	// Display related
	private CollectionValueDisplayMode m_displayMode;
	/**
	 * View for the single-line object enumeration mode, or null when another view was activated
	 * after it.
	 */
	private N4ObjectEnumerationValueView<VALUE> m_objectEnumerationView;
	/**
	 * View for the soft-wrapped object enumeration mode, or null when another view was activated
	 * after it.
	 */
	private N4ObjectEnumerationValueView<VALUE> m_softWrappedObjectEnumerationView;

	//Image list display
	private Iterator<VALUE> 	m_imageIterator;
	/**
	 * Index of the element m_imageIterator returns next, or -1 when there is no iterator;
	 * getImageAt reuses the iterator only when the requested index equals this value.
	 */
	private int						m_nextIterIndex;

	public N4MultiSelectionOutputFieldView(Context context)
	{
		super(context);
	}


	@SuppressWarnings("unchecked")
	@Override
	public void setAPI(OutputField outputField)
	{
		// Any other api type is rejected before the superclass stores it, so _getAPI's cast holds
		// from here on.
		if (!(outputField instanceof MultiSelectionOutputField))
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + outputField.getClass().getSimpleName());
		}

		super.setAPI(outputField);

		// The cached iterator walks the previous binding's list, so it is dropped before the new
		// api is read.
		clearImageValueIterator();

		MultiSelectionOutputField<VALUE, OPTION> multiSelectionField = _getAPI();
		multiSelectionField.binding.addListener(this);
		setDisplayMode(multiSelectionField.displayMode);

		DataList<VALUE> values = multiSelectionField.binding.getValue();
		// Both a null list and an empty list count as clear. When the clear state stays the same,
		// the field states are still asked to update, so a new api always leads to a refresh
		// request.
		boolean isClearState = values == null || values.size() == 0;
		if (getValueStateClear() != isClearState)
		{
			setValueStateClear(isClearState);
		}
		else
		{
			requestUpdateFieldStates();
		}
	}

	/**
	 * Unchecked cast of the stored api; only valid after setAPI has accepted a
	 * MultiSelectionOutputField.
	 */
	private MultiSelectionOutputField<VALUE, OPTION> _getAPI()
	{
		return (MultiSelectionOutputField<VALUE, OPTION>) m_api;
	}

	/**
	 * Returns null before setAPI, so the image and template callbacks can run without an api.
	 */
	private DataList<VALUE> getList()
	{
		return (m_api != null)
			? _getAPI().binding.getValue()
			: null;
	}

	/**
	 * Like the other view getters here, it creates and activates its view only when none exists
	 * and the value state is not clear. In the clear state it returns whatever is stored, which is
	 * null if the view was never made.
	 */
	public N4SoftWrappedValueView getSoftWrappedListView()
	{
		if (m_softWrappedListView == null && !getValueStateClear())
		{
			m_softWrappedListView = new N4SoftWrappedValueView(getContext());

			activateView(m_softWrappedListView);
		}

		return m_softWrappedListView;
	}

	public N4DoubleLineValueView getDoubleLineListView()
	{
		if (m_doubleListView == null && !getValueStateClear())
		{
			m_doubleListView = new N4DoubleLineValueView(getContext());

			activateView(m_doubleListView);
		}

		return m_doubleListView;
	}

	public N4ImageListValueView getImageListView()
	{
		if (m_imageListView == null && !getValueStateClear())
		{
			m_imageListView = new N4ImageListValueView(getContext());
			// Image access is handed over only once an api exists, because getImageAt reads the
			// list through the api.
			m_imageListView.setImageListValueImageAccess(m_api != null ? this : null);

			activateView(m_imageListView);
		}

		return m_imageListView;
	}

	@Override
	public N4ObjectValueTemplateBoxView getTemplateBoxView()
	{
		if (m_templateView == null && !getValueStateClear())
		{
			Context ctx = this.getContext();
			// This view is passed in as the template value provider, so the template box reads its
			// value through getTemplateOriginalValue and convertTemplateOriginalToTemplateValue.
			m_templateView = new N4ObjectValueTemplateBoxView(ctx, this);
			m_templateView.setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.OUTPUT_FIELD);
			m_templateView.setDisplayMode(ObjectValueDisplayMode.DOUBLE_LINE);

			activateView(m_templateView);
		}

		return m_templateView;
	}

	public N4ObjectEnumerationValueView<VALUE> getObjectEnumerationView()
	{
		if (m_objectEnumerationView == null && !getValueStateClear())
		{
			m_objectEnumerationView = new N4ObjectEnumerationValueView<VALUE>(getContext());

			activateView(m_objectEnumerationView);
		}

		return m_objectEnumerationView;
	}

	public N4ObjectEnumerationValueView<VALUE> getSoftWrappedObjectEnumerationView()
	{
		if (m_softWrappedObjectEnumerationView == null && !getValueStateClear())
		{
			m_softWrappedObjectEnumerationView = new N4ObjectEnumerationValueView<VALUE>(getContext());

			activateView(m_softWrappedObjectEnumerationView);
		}

		return m_softWrappedObjectEnumerationView;
	}

	/**
	 * Clears whichever object enumeration reference is not the view being shown, so at most one of
	 * the two stays set. The superclass then shows the view.
	 */
	@Override
	protected void activateView(N4ViewHandler viewToShow)
	{
		N4ObjectEnumerationValueView<VALUE> oldObjectEnumerationView = m_objectEnumerationView;
		if (oldObjectEnumerationView != null && oldObjectEnumerationView != viewToShow)
		{
			m_objectEnumerationView = null;
		}

		N4ObjectEnumerationValueView<VALUE> oldSoftWrappedObjectEnumerationView = m_softWrappedObjectEnumerationView;
		if (oldSoftWrappedObjectEnumerationView != null && oldSoftWrappedObjectEnumerationView != viewToShow)
		{
			m_softWrappedObjectEnumerationView = null;
		}

		super.activateView(viewToShow);

		// Each getter assigns its field before calling activateView, so this matches when the
		// soft-wrapped object enumeration view is the one being shown, and its size state becomes
		// DYNAMIC.
		if (m_softWrappedObjectEnumerationView == viewToShow)
		{
			setSizeState(N4SizeState.DYNAMIC);
		}
	}

	@Override
	protected void setUpViews()
	{
		// Passes null before setAPI, and setUpViews then does nothing.
		setUpViews(m_api != null ? (IDataCollection<VALUE>)_getAPI().binding.getValue() : null);
	}

	@Override
	protected Object getCurrentValue()
	{
		return getList();
	}

	private void clearImageValueIterator()
	{
		m_imageIterator = null;
		// With the iterator null, the next getImageAt always rebuilds it from the start of the
		// list.
		m_nextIterIndex = -1;
	}

	/**
	 * Does nothing without an api. For a non-empty collection it fills the view for the current
	 * mode. The image list only gets a relayout, because its images are pulled later through
	 * getImageAt. Once an api exists, the clear text is filled whether or not the collection was
	 * empty.
	 */
	private void setUpViews(IDataCollection<VALUE> objs)
	{
		if (m_api != null)
		{
			if (objs != null && objs.size() > 0)
			{
				MultiSelectionOutputField<VALUE, OPTION> delegate = _getAPI();
				if (CollectionValueDisplayMode.IMAGE_LIST == m_displayMode) //=== IMAGE_LIST
				{
					N4ImageListValueView view = getImageListView();
					view.requestLayout();
				}
				else if (CollectionValueDisplayMode.TEMPLATE == m_displayMode) //=== TEMPLATE
				{
					N4ObjectValueTemplateBoxView view = getTemplateBoxView();

					// The template config is chosen from the whole collection, and the template is
					// then marked invalid so it is built again.
					view.setTemplateConfig(delegate.displayModeDelegate.getTemplateConfigForCollection(delegate, objs));
					view.setTempateInvalid();
				}
				else if (CollectionValueDisplayMode.SINGLE_LINE_OBJECT_ENUMERATION == m_displayMode) //=== SINGLE_LINE_OBJECT_ENUMERATION
				{
					N4ObjectEnumerationValueView<VALUE> view = getObjectEnumerationView();

					view.addValues(delegate, delegate.displayModeDelegate, delegate.displayModeDelegate.getObjectEnumerationConfig(delegate), objs);
				}
				else if (CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == m_displayMode) //=== SOFT_WRAPPED_OBJECT_ENUMERATION
				{
					N4ObjectEnumerationValueView<VALUE> view = getSoftWrappedObjectEnumerationView();

					view.addValues(delegate, delegate.displayModeDelegate, delegate.displayModeDelegate.getObjectEnumerationConfig(delegate), objs);
				}
				else
				{
					// This branch covers ITEM_COUNT and the text enumeration modes. For values A,
					// B and C it builds "A, B, C" with the default delimiter, and count is 3.
					StructuredText countText = null, valueText = null;
					StringBuilder valuesTextBuilder = new StringBuilder();
					int count = 0;
					//== text enumeration or ITEM_COUNT
					for (VALUE obj : objs)
					{
						// The delimiter is added only between values, never before the first one.
						if (valuesTextBuilder.length() != 0)
						{
							valuesTextBuilder.append(I18N.translate("n4.ui.CollectionValueDisplayDelegate.ValueDelimiter", ", "));
						}

						String objText = delegate.displayModeDelegate.getTextForValue(delegate, obj);
						// Falls back to a name taken from the data object when the delegate gives
						// no text for it.
						objText = objText != null ? objText : N4CoreHelper.nameFromDataObject(obj);
						valuesTextBuilder.append(objText);
						count += 1;
					}

					// ITEM_COUNT formats the count through the delegate's pattern and keeps the
					// joined values as a second line.
					if (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode)
					{
						String countPattern = delegate.displayModeDelegate.getCountPattern(delegate);
						countText = N4FieldHelper.formatCountByPattern(count, countPattern);
						valueText = new StructuredText(valuesTextBuilder.toString());
					}
					else
					{
						valueText = new StructuredText(valuesTextBuilder.toString());
					}

					if (valueText != null)
					{
						if (CollectionValueDisplayMode.ITEM_COUNT == m_displayMode) //== ITEM_COUNT
						{
							N4DoubleLineValueView view = getDoubleLineListView();

							view.getFirstValueLine().setText(countText);
							view.getSecondValueLine().setText(valueText);
						}
						else if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == m_displayMode) // SOFT_WRAPPED_TEXT_ENUMERATION
						{
							N4SoftWrappedValueView view = getSoftWrappedListView();

							view.setText(valueText);
						}
						else // == SINGLE_LINE_TEXT_ENUMERATION
						{
							getSingleLineListView().setText(valueText);
						}
					}
				}
			}

			// Runs for empty collections too, once an api exists.
			fillClearText(m_clearTextView);
		}
	}

	/**
	 * Sets the display mode for the show of a collection of data objects.
	 *
	 * @param displayMode - the display mode chosen.
	 */
	public void setDisplayMode(CollectionValueDisplayMode displayMode)
	{
		// Acts only on a change. A mode that differs from the current one must not be null,
		// because switching on a null enum throws NullPointerException. Each case calls its getter
		// to create and activate the view now; in the clear state the getter creates nothing. A
		// config update is then requested.
		if (m_displayMode != displayMode)
		{
			m_displayMode = displayMode;
			switch (m_displayMode)
			{
				case IMAGE_LIST:
				{
					this.getImageListView();
					break;
				}
				case ITEM_COUNT:
				{
					this.getDoubleLineListView();
					break;
				}
				case SINGLE_LINE_OBJECT_ENUMERATION:
				{
					this.getObjectEnumerationView();
					break;
				}
				case SOFT_WRAPPED_OBJECT_ENUMERATION:
				{
					this.getSoftWrappedObjectEnumerationView();
					break;
				}
				case SINGLE_LINE_TEXT_ENUMERATION:
				{
					this.getSingleLineListView();
					break;
				}
				case SOFT_WRAPPED_TEXT_ENUMERATION:
				{
					this.getSoftWrappedListView();
					break;
				}
				case TEMPLATE:
				{
					this.getTemplateBoxView();
					break;
				}
			}

			this.requestUpdateConfig();
		}
	}

	/**
	 * Equals the list size, and is 0 before setAPI or while the list is null.
	 */
	@Override
	public int getTotalImageCount(N4ImageListValueView desyncedCarouselView)
	{
		DataList<VALUE> list = getList();
		return (list != null) ? list.size() : 0;
	}

	/**
	 * Sequential requests reuse the iterator: after index 2 is returned, m_nextIterIndex is 3, so
	 * a request for 3 just calls next(). Any other index restarts from the beginning and skips
	 * forward. For example, index 5 on a 3-element list stops with m_nextIterIndex at 3 and no
	 * next element, then clears the iterator and returns null.
	 */
	@Override
	public N4ImageListValueImageView getImageAt(N4ImageListValueView desyncedCarouselView, int index)
	{
		DataList<VALUE> list = getList();
		if (list != null && list.size() != 0)
		{
			if (m_imageIterator == null || m_nextIterIndex != index)
			{
				m_imageIterator = list.iterator();
				m_nextIterIndex = 0;

				// skip forward to the requested index
				while (m_nextIterIndex < index && m_imageIterator.hasNext())
				{
					m_imageIterator.next();
					m_nextIterIndex += 1;
				}

				if (!m_imageIterator.hasNext())
				{
					clearImageValueIterator();
					return null;
				}
			}

			VALUE obj = m_imageIterator.next();
			m_nextIterIndex += 1;

			MultiSelectionOutputField<VALUE, OPTION> delegate = _getAPI();
			// The delegate turns the element into an image source, and the image list view builds
			// the image view from it.
			Object source = delegate.displayModeDelegate.getImageForValue(delegate, obj);

			return m_imageListView.createImageListValueImageView(source);
		}

		return null;
	}

	/**
	 * The iterator is reset because it belongs to the old list. If the clear state flips, only the
	 * state is set here. If it stays the same, the views are refilled directly with the new list.
	 */
	@Override
	public void onChanged(BindingChangeEvent<DataList<VALUE>> evt)
	{
		DataList<VALUE> source = evt.getValue();
		clearImageValueIterator();

		boolean isClearState = source == null || source.size() == 0;
		if (getValueStateClear() != isClearState)
		{
			setValueStateClear(isClearState);
		}
		else
		{
			setUpViews(source);
		}
	}

	@Override
	protected void onUpdateOutputFieldConfig(N4OutputFieldType outputFieldCfg)
	{
		super.onUpdateOutputFieldConfig(outputFieldCfg);

		getAnchorItemListView().setInteractionType(4);

		// activateView clears whichever enumeration view is not shown, so at most one of the two
		// is set and only that one gets its config.
		if (m_objectEnumerationView != null)
		{
			m_objectEnumerationView.updateConfig(N4SelectionOutputFieldType.get_ObjectEnumeration(getCurrentFieldComponentConfig()));
		}
		else if (m_softWrappedObjectEnumerationView != null)
		{
			m_softWrappedObjectEnumerationView.updateConfig(N4SelectionOutputFieldType.get_SoftWrappedObjectEnumeration(getCurrentFieldComponentConfig()));
		}
	}

	@Override
	public DataList<VALUE> getTemplateOriginalValue()
	{
		return getList();
	}

	/**
	 * Returns null before setAPI. If the delegate gives no template value, an Error is thrown
	 * instead of returning, so TEMPLATE mode needs a delegate that supplies one.
	 */
	@Override
	public Object convertTemplateOriginalToTemplateValue(DataList<VALUE> origValue, String templateName)
	{
		if (m_api != null)
		{
			MultiSelectionOutputField<VALUE, OPTION> delegate = _getAPI();
			Object templateSrc = delegate.displayModeDelegate.getTemplateValueForCollection(delegate, origValue);
			if (templateSrc != null)
			{
				return templateSrc;
			}
			else
			{
				throw new Error("Must override getValueForCollectionTemplate when using CollectionDisplayMode.TEMPLATE");
			}
		}

		return null;
	}
}
