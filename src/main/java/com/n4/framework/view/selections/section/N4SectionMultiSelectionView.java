/*
 * Renders the collapsed summary of a section multi-selection and keeps it in step with the API's
 * data binding. The view registers itself as a binding listener only while attached to a window,
 * and moves that registration when setAPI swaps APIs. On a binding change, onChanged refreshes the
 * selected options and notifies the API. updateCollapsedSelectionBlockView shows either the
 * selected none option (as a template or a label) or a copy of the selected values, as an image
 * list, a template, a count with a list, soft-wrapped text or a single line. That copy,
 * m_selectedValues, is what the image-access callbacks and the template provider read.
 */
package com.n4.framework.view.selections.section;

import android.content.Context;

import com.n4.framework.lang.DataList;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.view.fields.N4FieldHelper;
import com.n4.framework.view.selections.N4SelectionCollapsedSelectionBlockView;
import com.n4.framework.view.selections.N4SelectionCollapsedSelectionBlockView.SizeType;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4ImageListValueImageAccess;
import com.n4.framework.view.widget.N4ImageListValueImageView;
import com.n4.framework.view.widget.N4ImageListValueView;

import java.util.ArrayList;

/**
 * A custom view that renders a section multi-selection input.
 */
public class N4SectionMultiSelectionView<VALUE, OPTION>
        extends N4SectionSelectionView<VALUE, OPTION>
        implements BindingChangeListener<DataList<VALUE>>, N4ImageListValueImageAccess {

    /**
     * May be null; then updateCollapsedSelectionBlockView returns at once and onChanged does
     * nothing.
     */
    private SectionMultiSelection<VALUE, OPTION> m_api;
    /**
     * A copy of the selected values, rebuilt on each collapsed update and set to null while a none
     * option is selected. When null, the image access reports zero images and hands out
     * placeholders.
     */
    private ArrayList<VALUE> m_selectedValues;

    public N4SectionMultiSelectionView(Context context) {
        super(context, true, false);
    }

    /**
     * Same as the one-argument constructor, but forwards the given hierarchy flag instead of
     * false.
     */
    public N4SectionMultiSelectionView(Context context, boolean hierarchy) {
        super(context, true, hierarchy);
    }

    /**
     * Unregisters from the old API's binding before replacing it, so the old binding stops calling
     * this view. It registers with the new binding here only when already attached, since
     * onAttachedToWindow covers the other case. super.setAPI runs after the listener has been
     * moved.
     */
    public void setAPI(SectionMultiSelection<VALUE, OPTION> api) {
        if (isAttachedToWindow()) {
            detachBinding();
        }
        m_api = api;
        if (isAttachedToWindow()) {
            attachBinding();
        }
        super.setAPI(api);
    }

    private void attachBinding() {
        // With no API or no binding, nothing is registered; detachBinding skips the same cases.
        if (m_api != null && m_api.binding != null) {
            m_api.binding.addListener(this);
        }
    }

    private void detachBinding() {
        if (m_api != null && m_api.binding != null) {
            m_api.binding.removeListener(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachBinding();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters before the superclass detaches, so no binding callback reaches the view
        // after this point.
        detachBinding();
        super.onDetachedFromWindow();
    }

    @Override
    public int getTotalImageCount(N4ImageListValueView imageListValueView) {
        // Reports zero while a none option is selected or before the first collapsed update.
        return m_selectedValues != null ? m_selectedValues.size() : 0;
    }

    @Override
    public N4ImageListValueImageView getImageAt(N4ImageListValueView imageListValueView, int index) {
        if (m_selectedValues != null) {
            // The index must lie in 0..size-1; ArrayList.get throws IndexOutOfBoundsException
            // otherwise.
            VALUE selectedValue = m_selectedValues.get(index);
            // The image is asked from the collapsed display delegate on every call rather than
            // cached here.
            return imageListValueView.createImageListValueImageView(
                    m_api.collapsedDisplayModeDelegate.getImageForValue(m_api, selectedValue));
        } else
            return imageListValueView.createPlaceHolderImageBoxView();
    }

    private String getTextForValue(VALUE value) {
        // Fallback label when the delegate returns no text; a null value becomes an empty string.
        return value != null ? value.toString() : "";
    }

    @Override
    protected void updateCollapsedSelectionBlockView(N4SelectionCollapsedSelectionBlockView collapsedBlockView) {
    	// Without an API the block is left exactly as it was.
    	if(m_api == null){
    		return;
    	}
    	
        final CollectionValueDisplayMode collapsedDisplayMode = m_api.collapsedDisplayMode;

        final OPTION selectedNoneOption = getSelectedNoneOption();
        if (selectedNoneOption != null) {
            final NoneOptionDelegate<SectionSelection<VALUE, OPTION>, OPTION> noneOptionDelegate = m_api.noneOptionDelegate;
            // Clearing the copy makes getTotalImageCount report zero while the none option is
            // shown.
            m_selectedValues = null;

            // With no none-option delegate, nothing is shown for the selected none option.
            if (noneOptionDelegate != null) {
                ObjectValueDisplayMode objectValueDisplayMode = noneOptionDelegate.getObjectValueDisplayModeForNoneOption(
                        m_api, selectedNoneOption);

                if (m_api.noneOptionDisplayMode == NoneOptionDisplayMode.TEMPLATE) {
                    // The template provider hands back the selected none option itself as the
                    // template value.
                    N4ObjectValueTemplateBoxView objectTemplateValueView = collapsedBlockView.showObjectTemplateValueView(
                            new N4PlatformTemplateValueProvider<OPTION>() {
                                @Override
                                public OPTION getTemplateOriginalValue() {
                                    return selectedNoneOption;
                                }
                            });

                    objectTemplateValueView.setTemplateConfig(noneOptionDelegate.getTemplateConfigForNoneOption(
                            m_api, selectedNoneOption));
                    // SINGLE_LINE is the default for modes the switch does not list.
                    // SMALL_DOUBLE_LINE is also rewritten to DOUBLE_LINE before it reaches the
                    // template view. The delegate must return a non-null mode, since a switch on
                    // null throws NullPointerException.
                    N4SelectionCollapsedSelectionBlockView.SizeType sizeType = SizeType.SINGLE_LINE;
                    switch (objectValueDisplayMode) {
                        case DOUBLE_LINE:
                        case DOUBLE_LINE_NO_IMAGE:
                            sizeType = SizeType.DOUBLE_LINE;
                            break;
                        case SMALL_DOUBLE_LINE:
                            objectValueDisplayMode = ObjectValueDisplayMode.DOUBLE_LINE;
                            sizeType = SizeType.DOUBLE_LINE;
                            break;
                        case SINGLE_LINE:
                        case SINGLE_LINE_NO_IMAGE:
                            sizeType = SizeType.SINGLE_LINE;
                            break;
                    }
                    objectTemplateValueView.setDisplayMode(objectValueDisplayMode);
                    collapsedBlockView.setSizeType(sizeType);
                } else {
                    final String noneOptionText = noneOptionDelegate.getLabelForNoneOption(m_api,
                            selectedNoneOption);

                    collapsedBlockView.setSizeType(SizeType.SINGLE_LINE);
                    collapsedBlockView.showSingleLineValueView().setText(new StructuredText(noneOptionText));
                    collapsedBlockView.setSizeType(SizeType.SINGLE_LINE);
                }
            }
        } else {
            final CollectionValueDisplayDelegate collectionDisplayModeDelegate = 
                    m_api.collapsedDisplayModeDelegate;

            // Copy the selected values so image and template access can use them later.
            Iterable<VALUE> selectedValues = m_api.getSelectedValues();
            // A new list on each update, so the provider and image access see the latest
            // selection; a null iterable gives an empty list.
            m_selectedValues = new ArrayList<VALUE>();
            if (selectedValues != null) {
                for (VALUE value : selectedValues) {
                    m_selectedValues.add(value);
                }
            }

            if (collapsedDisplayMode == CollectionValueDisplayMode.IMAGE_LIST) {
                collapsedBlockView.setSizeType(SizeType.SINGLE_LINE);
                N4ImageListValueView imageList = collapsedBlockView.showImageListValueView();
                // This view answers the image list's count and image requests from
                // m_selectedValues.
                imageList.setImageListValueImageAccess(this);
                // The list was just rebuilt, so the image view is told to fetch its images again
                // before relayout.
                imageList.setNeedRefetchImages();
                imageList.requestLayout();
            } else if (collapsedDisplayMode == CollectionValueDisplayMode.TEMPLATE) {
                // The provider reads the m_selectedValues field when called and ignores its
                // templateOriginal and templateType arguments, so the template always reflects the
                // latest copy.
                collapsedBlockView.setSizeType(SizeType.DOUBLE_LINE);
                collapsedBlockView
                        .showCollectionTemplateValueView(new N4PlatformTemplateValueProvider<Iterable<VALUE>>() {
                            @Override
                            public Iterable<VALUE> getTemplateOriginalValue() {
                                return m_selectedValues;
                            }

                            @Override
                            public Object convertTemplateOriginalToTemplateValue(Iterable<VALUE> templateOriginal,
                                    String templateType) {
                                return collectionDisplayModeDelegate.getTemplateValueForCollection(m_api,
                                        m_selectedValues);
                            }
                        }).setTemplateConfig(collectionDisplayModeDelegate
                        .getTemplateConfigForCollection(m_api, m_selectedValues));
            } else {
                // Joins the value texts. For example, values A, B and C with the default delimiter
                // give "A, B, C" and a count of 3.
                int selectedValueCount = 0;
                StringBuilder textBuilder = new StringBuilder();
                // The delimiter is translated, with ", " as the fallback.
                String delimiter = I18N.translate(
                        "n4.ui.CollectionValueDisplayDelegate.ValueDelimiter", ", ");
                for (VALUE value : m_selectedValues) {
                    // The delimiter goes in only once the builder is non-empty. So if the first
                    // text is empty, the second text follows it without a delimiter.
                    if (textBuilder.length() != 0) {
                        textBuilder.append(delimiter);
                    }

                    String text = collectionDisplayModeDelegate.getTextForValue(m_api, value);
                    // A null from the delegate falls back to the value's own toString.
                    if (text == null) {
                        text = getTextForValue(value);
                    }
                    textBuilder.append(text);
                    selectedValueCount++;
                }

                StructuredText firstValueLineText;
                StructuredText secondValueLineText = null;
                // ITEM_COUNT shows the count, formatted by the delegate's pattern, on the first
                // line and the joined list on the second.
                if (CollectionValueDisplayMode.ITEM_COUNT == collapsedDisplayMode) {
                    firstValueLineText = N4FieldHelper.formatCountByPattern(selectedValueCount,
                            collectionDisplayModeDelegate.getCountPattern(m_api));
                    secondValueLineText = new StructuredText(textBuilder.toString());
                } else {
                    firstValueLineText = new StructuredText(textBuilder.toString());
                }

                // A second line is set only in ITEM_COUNT mode, which therefore uses the
                // double-line view.
                if (secondValueLineText != null) {
                    N4DoubleLineValueView doubleLineView = collapsedBlockView.showDoubleLineValueView();

                    collapsedBlockView.setSizeType(SizeType.DOUBLE_LINE);
                    doubleLineView.getFirstValueLine().setText(firstValueLineText);
                    doubleLineView.getSecondValueLine().setText(secondValueLineText);
                } else if (CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == collapsedDisplayMode
                        || CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION == collapsedDisplayMode) {
                    // Both soft-wrapped modes show the joined text wrapping freely, so the block
                    // takes a dynamic size.
                    collapsedBlockView.showSoftWrappedValueView().setText(firstValueLineText);
                    collapsedBlockView.setSizeType(SizeType.DYNAMIC);
                } else {
                    // Every other mode shows the joined text on one line.
                    collapsedBlockView.showSingleLineValueView().setText(firstValueLineText);
                    collapsedBlockView.setSizeType(SizeType.SINGLE_LINE);
                }
            }
        }
    }

    @Override
    public void onChanged(BindingChangeEvent<DataList<VALUE>> event) {
        // Changes are ignored while the API sets m_impl_ignoreDataChanges. Otherwise the selected
        // options are refreshed before the API is told the model changed.
        if (m_api != null && !m_api.m_impl_ignoreDataChanges) {
            updateSelectedOptions();
            m_api.impl_notifyAPI(UIEventCause.MODEL_CHANGE);
        }
    }
}
