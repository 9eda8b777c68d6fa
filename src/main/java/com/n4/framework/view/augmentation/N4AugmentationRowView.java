/*
 * Shows a row of augmentation entries for one referenced data object, each labelled with its count
 * from an AugmentationDataSnapshot. The public updateViews stores the snapshot, reference and
 * filter, but the row is only rebuilt once onUpdateConfig has supplied a positive context type;
 * later config changes to the context type or visible limit rebuild it again. Types beyond the
 * visible limit go into a single "more" element whose popover lists them. Separator views are
 * inserted and pruned automatically as children come and go. Clicks on elements or popover rows
 * reach the select consumer, and in context type 4 clicks outside the row reach the outside
 * listener.
 */
package com.n4.framework.view.augmentation;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.activitylog.AugmentationDataSnapshot;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.ui.controller.N4AugmentationViewerContentViewController;
import com.n4.framework.ui.model.N4AugmentationConfig;
import com.n4.framework.ui.model.N4AugmentationItemType;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4AugmentationRowType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4UIDLTypes;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4TouchAreaView;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListDataProvider;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.util.N4UIControllerHelper;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

public class N4AugmentationRowView<T> extends N4FlowLayout implements N4OnActionClickListener {

    private static final String LOG_TAG = N4AugmentationRowView.class.getSimpleName();

    /**
     * Caller-owned payload; the row only stores and returns it.
     */
    private T m_item;

    /**
     * Asked once per shown or overflowed type during a rebuild; its result becomes the isDefault
     * flag passed to the label translation.
     */
    private BiFunction<N4AugmentationRowView<T>, N4AugmentationItemType, Boolean> m_delegate;

    private AugmentationDataSnapshot m_augSnapShot;

    private DORef<?> m_refObj;

    private int m_maxVisibleItems;

    private int m_contextType;

    private EnumSet<N4AugmentationItemType> m_enabledAugmentationItemTypes;

    private boolean m_hideEmpty;

    private BiConsumer<N4AugmentationItemType, Integer> m_selectConsumer;

    private N4OnActionClickListener m_outsideClickListener;

    /**
     * Guards against registering with the window view twice or unregistering when never
     * registered.
     */
    private boolean m_attachedOutsideClick = false;

    /**
     * Kept so onUpdateItemConfig can tell the overflow element apart from ordinary elements of the
     * same class.
     */
    private N4AugmentationRowElementView m_moreView;

    public N4AugmentationRowView(Context context) {
        super(context);
    }

    public void updateViews(AugmentationDataSnapshot augSnapShot, DORef<? extends ReferenceableDataObject> refObj,
                            boolean hideEmpty) {
        updateViews(augSnapShot, refObj, hideEmpty, null);
    }

    public void updateViews(AugmentationDataSnapshot augSnapShot, DORef<? extends ReferenceableDataObject> refObj,
                            boolean hideEmpty, EnumSet<N4AugmentationItemType> filter) {
        m_augSnapShot = augSnapShot;
        m_refObj = refObj;
        m_hideEmpty = hideEmpty;
        // A null filter means every configured primary type is eligible.
        m_enabledAugmentationItemTypes = filter;

        // The context type stays 0 until the first onUpdateConfig, so earlier calls only store
        // data; that first config call then triggers the rebuild because the context type changed.
        if(m_contextType > 0) {
            updateViews();
        }
    }

    public void setOnItemClickListener(BiConsumer<N4AugmentationItemType, Integer> selectConsumer) {
        m_selectConsumer = selectConsumer;
    }

    private void updateViews() {
        removeAllViews();

        // Cleared so a rebuild without overflow leaves no stale reference for onUpdateItemConfig
        // to match.
        m_moreView = null;

        // The configuration is looked up by the object's short name together with the enum name of
        // the current context type; if none exists, the row stays empty because children were
        // already removed.
        N4AugmentationConfig config = N4AugmentationConfig.getAugmentationConfig(m_refObj.getShortName(), N4UIDLTypes.getEnumValueNameFromValue(N4UIDLTypes.enumValueNames_augmentationRowContext, m_contextType));
        if(null == config) {
            N4Log.w(LOG_TAG, "Can't find Augmentation configuration for %s", m_refObj.getShortName());
            return;
        }

        final Context context = getContext();
        final List<String> otherTypes = new ArrayList<>();
        int count = 0;
        for (N4AugmentationItemType augmentationItemType : config.primaryTypes) {
            // Types not contained in this set are skipped. A null set skips none.
            if(null != m_enabledAugmentationItemTypes && !m_enabledAugmentationItemTypes.contains(augmentationItemType)) {
                continue;
            }

            long nr = N4AugmentationHelper.countForAugmentation(augmentationItemType, m_augSnapShot);
            // Empty types are dropped before the visible-slot check, so they never use up a slot.
            // Example: limit 2, counts A=5, B=0, C=3, D=7 with hideEmpty true gives A and C as
            // elements and D in the overflow.
            if(m_hideEmpty && 0 == nr) {
                continue;
            }

            boolean isDefault = false;
            if(null != m_delegate) {
                isDefault = m_delegate.apply(this, augmentationItemType);
            }
            if(count < m_maxVisibleItems) {
                N4AugmentationRowElementView augView = new N4AugmentationRowElementView(context);
                augView.setItemType(augmentationItemType);
                String infoText = N4AugmentationHelper.translate(augmentationItemType, nr, isDefault);
                augView.setText(infoText);
                addItem(augView);

                augView.setOnActionClickInternalListener(this);
                count++;
            } else {
                // Overflow entries are encoded as "NAME#label#count", e.g. "D#<label>#7"; the
                // label is translated with a count of 0, and the real count travels separately as
                // the third field.
                otherTypes.add(augmentationItemType.name() + "#" + N4AugmentationHelper.translate(augmentationItemType, 0, isDefault) + "#" + Long.toString(nr));
            }

        }

        if(!otherTypes.isEmpty()) {
            m_moreView = new N4AugmentationRowElementView(context);
            m_moreView.setText(I18N.translate("n4.ui.activity.augmentationrow.more"));
            // The popover is filled from the otherTypes list of the rebuild that created this
            // element; each rebuild makes a new list and a new element.
            m_moreView.setFillSystemPopoverViewDataProvider((popover) -> {
                N4TemplateBasedActionListView list = new N4TemplateBasedActionListView(context);
                N4TemplateBasedListDataProvider<String> dataProvider = new N4TemplateBasedListDataProvider<String>() {
                    @Override
                    public Object getTemplateObjectFor(String item) {
                        // Field 1 becomes the row's info text and field 2 its value column.
                        String[] infoText = item.split("\\#");
                        SingleLineTemplateValueWithValueColumn simpleTemplateValue = new SingleLineTemplateValueWithValueColumn();
                        simpleTemplateValue.setPrimaryInfo(infoText[1]);
                        simpleTemplateValue.setPrimaryValue(infoText[2]);
                        return simpleTemplateValue;
                    }

                    @Override
                    public TemplateConfig<String> getTemplateConfigFor(String item) {
                        return null;
                    }
                };
                list.setListDataProvider(dataProvider, null, null);
                list.setSource(otherTypes);
                popover.getListOverlayBodyView().addItem(list);
            });

            m_moreView.setOverlayListItemClickHandler((view) -> {
                if(view instanceof N4TemplateBasedListItemView) {
                    String item = (String) ((N4TemplateBasedListItemView) view).getItem();
                    // The enum name is everything before the first '#', which round-trips because
                    // it was written with name().
                    int idx = item.indexOf('#');
                    N4AugmentationItemType augmentationItemType = N4AugmentationItemType.valueOf(item.substring(0, idx));
                    N4AugmentationViewerContentViewController augmentationViewerContentViewController =
                            new N4AugmentationViewerContentViewController(m_refObj, augmentationItemType, null, 3);
                    N4UIControllerHelper.showAsPopup(this,
                            augmentationViewerContentViewController,
                            LayerSize.L, false, true, true);
                }
            });

            addItem(m_moreView);
        }

    }

    public void setDelegate(BiFunction<N4AugmentationRowView<T>, N4AugmentationItemType, Boolean> delegate) {
        m_delegate = delegate;
    }

    public void setItem(T item) {
        m_item = item;
    }

    public T getItem() {
        return m_item;
    }

    public void setOutsideClickListener(N4OnActionClickListener outsideClickListener) {
        m_outsideClickListener = outsideClickListener;
    }

    public N4OnActionClickListener getOutsideClickListener() {
        return m_outsideClickListener;
    }

    /**
     * Does nothing while no window view is found, and the flag then stays unchanged.
     */
    private void attachOrDetachOutsideClick(boolean attach) {
        final N4WindowView windowView = getWindowView();
        if(null != windowView) {
            if(attach) {
                if(!m_attachedOutsideClick) {
                    m_attachedOutsideClick = true;
                    windowView.addGlobalClickListenerView(this);
                }
            } else {
                if(m_attachedOutsideClick) {
                    m_attachedOutsideClick = false;
                    windowView.removeGlobalClickListenerView(this);
                }
            }
        }
    }

    /**
     * Runs for each added child; separators and touch areas are skipped, so the separators
     * inserted here do not recurse. A separator goes after the child if another non-separator
     * follows, otherwise before it if a non-separator precedes it. Example: with [E1, S, E2],
     * adding E3 at index 3 inserts a separator at 3, giving [E1, S, E2, S, E3].
     */
    private void addSeparatorViewHandling(View view) {
        if(view instanceof N4IconBoxView || view instanceof N4TouchAreaView) {
            return;
        }
        int idx = indexOfChild(view);
        int nextIdx = idx + 1;
        if ((nextIdx) < getChildCount()) {
            View nextView = getChildAt(nextIdx);
            if(!(nextView instanceof N4IconBoxView)) {
                addItem(new N4IconBoxView(getContext()), nextIdx);
                return;
            }
        }
        if (idx > 0) {
            View prevView = getChildAt(idx - 1);
            if(!(prevView instanceof N4IconBoxView)) {
                addItem(new N4IconBoxView(getContext()), idx);
            }
        }

    }

    /**
     * Scans children from the last to the first and removes at most one separator: the later of
     * two adjacent separators, or one left as the first or last child. A non-separator between
     * separators resets the pairing.
     */
    private void removeSeparatorViewHandling(View view) {
        if(view instanceof N4IconBoxView || view instanceof N4TouchAreaView) {
            return;
        }
        View prev = null;
        int count = getChildCount();
        for (int i = count; i > 0;) {
            View child = getChildAt(--i);
            if(!(child instanceof N4IconBoxView)) {
                prev = null;
                continue;
            }
            if(null != prev) {
                // two separators next to each other
                removeView(prev);
            } else if(i + 1 == count || i == 0) {
                // separator at the end or at the start
                removeView(child);
            } else {
                prev = child;
                continue;
            }
            break;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Global click registration happens only here, so the context type must already be 4 when
        // the view is attached.
        if(4 == m_contextType) {
            attachOrDetachOutsideClick(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters whatever the context type; the flag makes this a no-op if nothing was
        // registered.
        attachOrDetachOutsideClick(false);
        super.onDetachedFromWindow();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        super.onChildViewAdded(parent, child);
        addSeparatorViewHandling(child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        removeSeparatorViewHandling(child);
        super.onChildViewRemoved(parent, child);
    }

    @Override
    public boolean onGlobalClick(boolean outside, int xPosition, int yPosition) {
        // Reports the click as handled when it lands outside this view and its anchored popups,
        // even if no outside listener is set.
        if(outside && !isWindowPositionInViewOrInAnchoredPopups(xPosition, yPosition)) {
            if(null != m_outsideClickListener) {
                m_outsideClickListener.onActionClick(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onActionClick(View view) {
        // Without a select consumer, element and popover clicks are ignored.
        if (null != m_selectConsumer) {
            if (view instanceof N4AugmentationRowElementView) {
                // Element views report their stored type, and the current context type is passed
                // along.
                m_selectConsumer.accept(((N4AugmentationRowElementView) view).gettItemType(), m_contextType);
            } else if(view instanceof N4TemplateBasedListItemView) {
                // Popover rows carry the encoded overflow string, so the type name is decoded from
                // its first field.
                String item = (String) ((N4TemplateBasedListItemView) view).getItem();
                int idx = item.indexOf('#');
                N4AugmentationItemType augmentationItemType = N4AugmentationItemType.valueOf(item.substring(0, idx));
                m_selectConsumer.accept(augmentationItemType, m_contextType);
            }
        }
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType itemConfig, N4ViewHandler viewHandler) {
        N4AugmentationRowType config = (N4AugmentationRowType)itemConfig;
        // The overflow element is checked first because it is also an N4AugmentationRowElementView
        // and would otherwise get the element config.
        if(viewHandler == m_moreView) {
            viewHandler.updateConfig(config.opt_More());
        } else if(viewHandler instanceof N4AugmentationRowElementView) {
            viewHandler.updateConfig(config.get_Element());
        } else if(viewHandler instanceof N4IconBoxView) {
            // Separators are N4IconBoxView instances, so they take the separator config.
            viewHandler.updateConfig(config.opt_Separator());
        } else {
            super.onUpdateItemConfig(itemConfig, viewHandler);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType uiConfig) {
        N4AugmentationRowType config = (N4AugmentationRowType)uiConfig;
        int lastContextType = m_contextType;
        int lastMaxVisibleItems = m_maxVisibleItems;

        m_contextType = config.get_contextType();
        m_maxVisibleItems = config.get_maxAugmentationsShown();

        // A rebuild needs a stored snapshot, and happens only when the context type or visible
        // limit actually changed.
        if(null != m_augSnapShot && (lastContextType != m_contextType || lastMaxVisibleItems != m_maxVisibleItems)) {
            updateViews();
        }

        // Only an existing registration is touched: it is dropped when the context type is no
        // longer 4.
        if(m_attachedOutsideClick) {
            if(4 == m_contextType) {
                if(lastContextType != m_contextType) {
                    attachOrDetachOutsideClick(true);
                }
            } else {
                attachOrDetachOutsideClick(false);
            }
        }

        // The base class is updated last, after the row has been rebuilt with the new settings.
        super.onUpdateConfig(config);
    }

}
