/*
 * Edits a collection of TimeConstraints in a navigation layer by splitting it into three kinds of
 * entry. The regular hours are the per-weekday rules of one unnamed default constraint. Special
 * hours are named entries with a null or zero duration whose start is not yet past. Blockout hours
 * are named, rule-less entries with a non-zero duration whose end is not yet past. On setup the
 * action pushes its nested controller, which clones the matching input entries into a working CDO
 * and two start-sorted lists, shows them on up to three tabs, and edits single entries in popup
 * editors. On commit it rebuilds the default rules from the selected days, stops with an alert on
 * clashing entries, writes everything back into the caller's collection by ID, and resolves the
 * action with that same collection.
 */
package com.n4.framework.ui.businesscomponents.editors.timeconstraints;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.IDataCollection;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.TimeConstraintsRule;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.TimeSpanHelper;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorCDO;
import com.n4.framework.ui.businesscomponents.data.N4TimeConstraintsEditorDayCDO;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * Defines an <code>N4TimeConstraintsEditorAction</code>.
 */
public class N4TimeConstraintsEditorAction extends EditAction<IDataCollection<TimeConstraints>, IDataCollection<TimeConstraints>>
{
    /**
     * Creates a new <code>N4TimeConstraintsEditorAction</code>.
     *
     * @param constraints a dataset of constraints.
     */
    public N4TimeConstraintsEditorAction(DataSet<TimeConstraints> constraints, N4TimeConstraintsEditorUsage usage, String title, String regularIntro)
    {
        // Both constructors build the same controller. Whether the input is a DataSet or a
        // DataList matters only in commit, which picks its add, delete and upsert operations from
        // the collection's runtime type.
        m_controller = new N4TimeConstraintsEditor(constraints, usage, title, regularIntro);
        preferredLayerSize = LayerSize.S;
    }

    /**
     * Creates a new <code>N4TimeConstraintsEditorAction</code>.
     *
     * @param constraints a datalist of constraints.
     */
    public N4TimeConstraintsEditorAction(DataList<TimeConstraints> constraints, N4TimeConstraintsEditorUsage usage, String title, String regularIntro)
    {
        // Same as the DataSet constructor. A DataList input is written back through push,
        // deleteByValue and index-based set in commit.
        m_controller = new N4TimeConstraintsEditor(constraints, usage, title, regularIntro);
        preferredLayerSize = LayerSize.S;
    }
    
    /**
     * One row per N4TimeConstraintsEditorUsage, chosen by the usage's ordinal, so the row order
     * must follow the enum's declaration order. Within a row the six columns follow the KEY_
     * constants 1 to 6. The first and third rows hold the same keys. A usage with ordinal 5 or
     * more has no row, and the lookup throws ArrayIndexOutOfBoundsException.
     */
    private static final String[][] s_resourceKeysMap = new String[][] {
        {
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.service.cta",// KEY_SEPCIAL_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.service.empty",// KEY_SEPCIAL_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.service.cta",// KEY_BLOCKOUT_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.service.empty",// KEY_BLOCKOUT_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.constraint.service.error.sameDay",// KEY_ERROR_SEPCIAL_SAMEDAY
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.constraint.service.error.overlap"// KEY_ERROR_BLOCKOUT_OVERLAP 
        },
        {
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.poslocation.cta",// KEY_SEPCIAL_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.poslocation.empty",// KEY_SEPCIAL_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.poslocation.cta",// KEY_BLOCKOUT_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.poslocation.empty",// KEY_BLOCKOUT_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.constraint.poslocation.error.sameDay",// KEY_ERROR_SEPCIAL_SAMEDAY
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.constraint.poslocation.error.overlap"// KEY_ERROR_BLOCKOUT_OVERLAP 
        },
        {
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.service.cta",// KEY_SEPCIAL_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.service.empty",// KEY_SEPCIAL_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.service.cta",// KEY_BLOCKOUT_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.service.empty",// KEY_BLOCKOUT_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.constraint.service.error.sameDay",// KEY_ERROR_SEPCIAL_SAMEDAY
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.constraint.service.error.overlap"// KEY_ERROR_BLOCKOUT_OVERLAP 
        },
        {
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.staff.cta",// KEY_SEPCIAL_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.staff.empty",// KEY_SEPCIAL_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.staff.cta",// KEY_BLOCKOUT_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.staff.empty",// KEY_BLOCKOUT_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.constraint.staff.error.sameDay",// KEY_ERROR_SEPCIAL_SAMEDAY
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.constraint.staff.error.overlap"// KEY_ERROR_BLOCKOUT_OVERLAP 
        },
        {
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.equipment.cta",// KEY_SEPCIAL_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.collection.equipment.empty",// KEY_SEPCIAL_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.equipment.cta",// KEY_BLOCKOUT_ADDACTION
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.collection.equipment.empty",// KEY_BLOCKOUT_EMPTYTEXT
            "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.constraint.equipment.error.sameDay",// KEY_ERROR_SEPCIAL_SAMEDAY
            "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.constraint.equipment.error.overlap"// KEY_ERROR_BLOCKOUT_OVERLAP 
        }
    };
    
    /**
     * These are 1-based column numbers into s_resourceKeysMap, and getMappedResourceKey subtracts
     * one. So KEY_SEPCIAL_ADDACTION reads column 0 and KEY_ERROR_BLOCKOUT_OVERLAP reads column 5.
     * A key of 0 or above 6 falls outside the row.
     */
    private static final int KEY_SEPCIAL_ADDACTION = 1;
    private static final int KEY_SEPCIAL_EMPTYTEXT = 2;
    private static final int KEY_BLOCKOUT_ADDACTION = 3;
    private static final int KEY_BLOCKOUT_EMPTYTEXT = 4;
    private static final int KEY_ERROR_SEPCIAL_SAMEDAY = 5;
    private static final int KEY_ERROR_BLOCKOUT_OVERLAP = 6;

    /**
     * Returns the untranslated key, so checkOverlaps can pass it to translateWithParams with its
     * own name parameters. Example: a usage with ordinal 3 and KEY_BLOCKOUT_EMPTYTEXT (4) read row
     * 3, column 3, the staff blockout empty text.
     */
    private static String getMappedResourceKey(N4TimeConstraintsEditorUsage usage, int key)
    {
        return s_resourceKeysMap[usage.ordinal()] [key-1];
    }
    
    /**
     * Plain translation without parameters, used for the add labels and empty-list texts of the
     * special and blockout tabs.
     */
    private static String getResource(N4TimeConstraintsEditorUsage usage, int key)
    {
        return I18N.translate(getMappedResourceKey(usage, key));
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.EditAction#getOperationDescription()
     */
    @Override
    public String getOperationDescription()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.EditAction#getValue()
     */
    @Override
    public IDataCollection<TimeConstraints> getValue()
    {
        return null;
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.EditAction#setValue(java.lang.Object)
     */
    @Override
    public void setValue(IDataCollection<TimeConstraints> value)
    {
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.Action#getIdentifier()
     */
    @Override
    public String getIdentifier()
    {
        // The fully qualified class name is the identifier, so every instance of this action
        // reports the same one.
        return N4TimeConstraintsEditorAction.class.getName();
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.ActionBase#setup()
     */
    @Override
    public Promise<ActionBase, ?> setup()
    {
        // Present controller
        getNavigation().getTopLayer().push(m_controller);
        
        // The controller is pushed onto the top layer before this promise is returned. The
        // action's actual result comes later, when the controller's commit calls resolveOk.
        return Promise.when(this);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.ActionBase#dispose()
     */
    @Override
    public Promise<Void, ?> dispose()
    {
        // The action has no field of its own besides the controller, so dispose and suspend have
        // nothing to release and complete at once.
        return Promise.when(null);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.ActionBase#suspend()
     */
    @Override
    public Promise<Void, ?> suspend()
    {
        return Promise.when(null);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.ActionBase#resume(com.n4.framework.ui_api.app.actions.ActionResult)
     */
    @Override
    public Promise<ActionBase, ?> resume(ActionResult result)
    {
        return Promise.when(this);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.ActionBase#persist()
     */
    @Override
    public Promise<SerializedActionState, ?> persist()
    {
        return Promise.when(this);
    }

    /* (non-Javadoc)
     * @see com.n4.framework.ui_api.app.actions.ActionBase#restore(com.n4.framework.ui_api.app.actions.SerializedActionState)
     */
    @Override
    public Promise<ActionBase, ?> restore(SerializedActionState serializedActionState)
    {
        return Promise.when(this);
    }

    /**
     * Created in the constructor and presented in setup. It owns all editing state and is the only
     * code that resolves this action.
     */
    private N4TimeConstraintsEditor m_controller;
    
    /**
     * <code>N4TimeConstraintsEditor</code> defines a controller for the time constraints editor.
     */
    private static class N4TimeConstraintsEditor extends ContentViewController implements
            OptionCustomizationDelegate<SectionSelection<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO>, N4TimeConstraintsEditorDayCDO>,
            SectionSelectionDelegate<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO>
    {
        /**
         * Chooses the resource row and the tab layout (no tab switcher for DEFAULT and Staff), and
         * is passed on to every popup editor.
         */
        private N4TimeConstraintsEditorUsage m_usage;    
        /**
         * The caller's collection. The constructor only reads it; commit mutates it in place and
         * then hands this same instance to resolveOk.
         */
        private IDataCollection<TimeConstraints> m_constraints;
        private String m_regularIntro;
        /**
         * Working state for the regular tab. It holds the default constraint (a clone of the first
         * unnamed input, or a new TimeConstraints), the seven day rows built by setupRules, and
         * the selected days bound to the multi-selection.
         */
        private N4TimeConstraintsEditorCDO m_cdo;
        /**
         * Clones of the kept blockout entries, inserted only through addSorted so they stay in
         * ascending start order; checkOverlaps relies on this to compare neighbours only.
         */
        private DataList<TimeConstraints> m_blockoutConstraints;
        /**
         * Clones of the kept special entries, held in ascending start order in the same way as the
         * blockout list.
         */
        private DataList<TimeConstraints> m_specialConstraints;
        /**
         * The menu's primary action; triggering it runs commit.
         */
        private PlainPrimaryAction m_commitAction;

        /**
         * Creates a new <code>N4TimeConstraintsEditor</code>.
         */
        private N4TimeConstraintsEditor(IDataCollection<TimeConstraints> constraints, N4TimeConstraintsEditorUsage usage, String title, String regularIntro)
        {
            m_usage = usage;
            this.title = title;
            m_constraints = constraints;
            m_regularIntro = regularIntro;

            // Starts without a default constraint. The loop below fills it from the first unnamed
            // input, or the fallback after the loop supplies an empty one.
            m_cdo = new N4TimeConstraintsEditorCDO();

            // Both lists start empty and grow only through addSorted, so they are sorted by start
            // from the first insert.
            m_blockoutConstraints = new DataList<TimeConstraints>();
            m_specialConstraints = new DataList<TimeConstraints>();

            // Computed once, so every constraint is judged against the same reference time. An
            // entry is kept when its relevant time is at or after this value.
            DateTime now = DateTime.fromCalendar(new Date().toCalendar());
            // Each input lands in at most one place: unnamed goes to the default (first only),
            // named with a non-zero duration and no rules goes to blockout, and named with a null
            // or zero duration goes to special. Named entries without a timespan, named
            // non-zero-duration entries that have rules, later unnamed entries and past entries
            // are not copied. Commit later drops these from the caller's collection, because it
            // removes every original whose ID no edited entry carries.
            constraints.forEach(constraint -> {
                // Get constraint name
                String name = constraint.getName();
                
                if (name == null)
                {
                    // Default constraint
                    if (m_cdo.getConstraints() == null)
                    {
                        // Cloned, so edits on the regular tab leave the caller's object untouched
                        // until commit writes the working copy back.
                        TimeConstraints defaultConstraint = (TimeConstraints) constraint.cloneObject();
                        m_cdo.setConstraints(defaultConstraint);
                    }
                }
                else
                {
                    TimeSpan timespan = constraint.getTimespan();
                    
                    if (timespan != null)
                    {
                        // A non-null, non-zero duration marks a blockout candidate. A null or zero
                        // duration marks a special entry, which is judged by its start alone.
                        if ((timespan.getDuration() != null) && !timespan.getDuration().getValue().isZero())
                        {
                            // Blockout constraint
                            if (constraint.getRules().size() == 0)
                            {
                                DateTime end = timespan.getEnd();
                                // Example: a blockout ending at 18:00 is kept when checked at
                                // 17:00, because compareTo is negative, and dropped at 18:01. A
                                // null end drops it too.
                                if (end != null && now.compareTo(end) <= 0)
                                {
                                    // Only keep future blockout constraints
                                    addSorted(m_blockoutConstraints, (TimeConstraints) constraint.cloneObject());
                                }
                            }
                        }
                        else
                        {
                            // Special constraint
                            DateTime start = timespan.getStart();
                            // A special entry starting exactly at the reference time still counts
                            // as future, because the test is <= 0.
                            if (now.compareTo(start) <= 0)
                            {
                                // Only include future special hours
                                addSorted(m_specialConstraints, (TimeConstraints) constraint.cloneObject());
                            }
                        }
                    }
                }
            });

            // Makes sure setupRules and commit find a default constraint even when the input has
            // no unnamed entry.
            if (m_cdo.getConstraints() == null)
            {
                // Ensure default constraints
                m_cdo.setConstraints(new TimeConstraints());
            }

            // Setup based on default constraint
            setupRules(m_cdo);

            // Setup content
            if ((N4TimeConstraintsEditorUsage.DEFAULT != m_usage)&&(N4TimeConstraintsEditorUsage.Staff != m_usage))
            {
                // Show content switcher
                ContentSwitcher contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[] {
                    new ContentSwitcherTab(CONTENTTAB_REGULAR, null, null, I18N.translate("n4.ui.generic.editors.common.TimeConstraintsEditor.contentTab.regularHours.label")),
                    new ContentSwitcherTab(CONTENTTAB_SPECIAL, "customer", null, I18N.translate("n4.ui.generic.editors.common.TimeConstraintsEditor.contentTab.specialHours.label")),
                    new ContentSwitcherTab(CONTENTTAB_BLOCKOUT, null, null, I18N.translate("n4.ui.generic.editors.common.TimeConstraintsEditor.contentTab.blockoutHours.label")),
                });
                contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
                // Without a switcher only the regular days are reachable, since getContent returns
                // them for a null tab or any tab other than special and blockout.
                this.contentSwitcher = contentSwitcher;
            }

            // Add actions
            // Commit
            m_commitAction = new PlainPrimaryAction();
            m_commitAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
            m_commitAction.icon = "checkmark2";
            // Commit runs only from this action. No other code in the controller writes to the
            // caller's collection.
            m_commitAction.onTriggered.add(action -> commit());

            ActionMenu menu = new ActionMenu();
            menu.primaryAction = m_commitAction;
            setActionMenu(menu);
        }
        
        /**
         * Keeps the list ordered by timespan start. A negative search result is read as
         * -(insertion point) - 1, so -3 becomes index 2. A non-negative result means an equal
         * start exists, and the item is inserted at that index, ahead of the match. The list must
         * already be sorted by start, and every entry, including the new one, needs a non-null
         * timespan and start for the comparator.
         */
        static void addSorted(DataList<TimeConstraints> list, TimeConstraints item)
        {
            int index = list.binarySearch(item, (i1, i2) -> i1.getTimespan().getStart().compareTo(i2.getTimespan().getStart()));
            if (index < 0)
                index = -1 - index;
            list.insertAt(index, item);
        }

        private ContentViewContent getRegularContent()
        {
            // Multi-selection over the seven day rows. The binding ties the selection to m_cdo's
            // selectedDays, which commit reads to decide which rules survive.
            SectionMultiSelection<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO> selection = new SectionMultiSelection<>();
            selection.options = m_cdo.getDays();
            selection.binding = Bindings.bindDataList(m_cdo, "selectedDays");
            selection.deselectionEnabled = true;
            // This controller serves as both delegates. Option customization opens the per-day
            // rule editor, and the selection delegate maps a chosen row to itself.
            selection.optionCustomizationDelegate = this;
            // regularIntro is used as a resource key and translated here, not shown as given.
            selection.intro = new StructuredText(I18N.translate(m_regularIntro));
            selection.displayMode = new SelectionDisplayModeList();
            selection.delegate = this; 

            return new DetailContent(Collections.singleton(new SelectionSection(Collections.singleton(selection))));
        }
        
        private ContentViewContent getSpecialContent()
        {
            CollectionContent<TimeConstraints> collection = new CollectionContent<>();
            // The collection view works directly on m_specialConstraints. Adds, deletes and
            // reinserts made elsewhere therefore act on the same list that commit writes back.
            collection.setCollection(m_specialConstraints);
            collection.delegate = new CollectionContentDelegate<TimeConstraints>()
                {
                    @Override
                    public Promise<Void, ?> handleAddItem(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        // Inline additions are inserted by start rather than appended, which keeps
                        // the order checkOverlaps depends on.
                        addSorted(m_specialConstraints, item);
                        return Promise.when(null);
                    }

                    @Override
                    public TemplateConfig<TimeConstraints> getTemplateConfigForItem(CollectionContent<TimeConstraints> content,
                            TimeConstraints item, CollectionTemplateUseCase useCase)
                    {
                        return s_specialHoursTemplateConfig;
                    }

                    @Override
                    public ActionItem[] getContextMenu(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        // true selects the special-hours labels and list in the shared helper.
                        return implGetContextMenu(true, item);
                    }

                    @Override
                    public void handleItemActivation(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        showItemEditor(true, item);
                    }

                    @Override
                    public boolean canActivateItem(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        return true;
                    }
                };

            InlineAddItemAction<TimeConstraints> addAction = new InlineAddItemAction<>();
            addAction.label = N4TimeConstraintsEditorAction.getResource(m_usage, KEY_SEPCIAL_ADDACTION);
            // Each add builds a new editor around a new, empty TimeConstraints.
            addAction.editorProvider = () -> getSpecialHourEditor();

            CollectionDisplayModeList<TimeConstraints> displayMode = new CollectionDisplayModeList<>();
            displayMode.inlineAddItemAction = addAction;
            displayMode.emptyCollectionText = N4TimeConstraintsEditorAction.getResource(m_usage, KEY_SEPCIAL_EMPTYTEXT);
            
            // A one-element CollectionDisplayMode array holding only the list mode set up above.
            collection.displayModes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
            collection.displayModes[0] = displayMode;

            return collection;
        }
        
        private ContentViewContent getBlockoutContent()
        {
            CollectionContent<TimeConstraints> collection = new CollectionContent<>();
            // Same structure as the special tab, but bound to m_blockoutConstraints, with false
            // passed to the shared helpers.
            collection.setCollection(m_blockoutConstraints);
            collection.delegate = new CollectionContentDelegate<TimeConstraints>()
                {
                    @Override
                    public Promise<Void, ?> handleAddItem(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        // Sorted insert, so neighbouring blockouts can be checked for overlap in
                        // commit.
                        addSorted(m_blockoutConstraints, item);
                        return Promise.when(null);
                    }

                    @Override
                    public TemplateConfig<TimeConstraints> getTemplateConfigForItem(CollectionContent<TimeConstraints> content,
                            TimeConstraints item, CollectionTemplateUseCase useCase)
                    {
                        return s_blockoutHoursTemplateConfig;
                    }

                    @Override
                    public ActionItem[] getContextMenu(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        // false selects the blockout labels and list in the shared helper.
                        return implGetContextMenu(false, item);
                    }

                    @Override
                    public void handleItemActivation(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        showItemEditor(false, item);
                    }

                    @Override
                    public boolean canActivateItem(CollectionContent<TimeConstraints> content, TimeConstraints item)
                    {
                        return true;
                    }
                };

            InlineAddItemAction<TimeConstraints> addAction = new InlineAddItemAction<>();
            addAction.label = N4TimeConstraintsEditorAction.getResource(m_usage, KEY_BLOCKOUT_ADDACTION);
            addAction.editorProvider = () -> getBlockoutHourEditor();

            CollectionDisplayModeList<TimeConstraints> displayMode = new CollectionDisplayModeList<>();
            displayMode.inlineAddItemAction = addAction;
            displayMode.emptyCollectionText = N4TimeConstraintsEditorAction.getResource(m_usage, KEY_BLOCKOUT_EMPTYTEXT);
            
            collection.displayModes = (CollectionDisplayMode[]) Array.newInstance(CollectionDisplayMode.class, 1);
            collection.displayModes[0] = displayMode;

            return collection;
        }
        
        private ValueEditor<?, TimeConstraints> getSpecialHourEditor()
        {
            // The editor gets the live special list alongside a fresh, empty constraint. The true
            // flag selects the special variant.
            N4TimeConstraintsEditorCDO constraintsCDO = new N4TimeConstraintsEditorCDO();
            constraintsCDO.setTimeConstraintsCollection(m_specialConstraints);
            constraintsCDO.setConstraints(new TimeConstraints());
         
            return new N4DefineSpecialBlockoutHoursPopupEditAction(true, m_usage, constraintsCDO);
        }
        
        private ValueEditor<?, TimeConstraints> getBlockoutHourEditor()
        {
            // Same as the special editor, but with the live blockout list and the false flag.
            N4TimeConstraintsEditorCDO constraintsCDO = new N4TimeConstraintsEditorCDO();
            constraintsCDO.setTimeConstraintsCollection(m_blockoutConstraints);
            constraintsCDO.setConstraints(new TimeConstraints());
            
            return new N4DefineSpecialBlockoutHoursPopupEditAction(false, m_usage, constraintsCDO);
        }
        
        private ActionItem[] implGetContextMenu(boolean isSpecial, TimeConstraints constraint)
        {
            // Define context menu with edit/delete

            // Delete
            ActionItem deleteAction = new ActionItem();
            // isSpecial picks both the label keys and the list the delete acts on.
            deleteAction.title = I18N.translate(isSpecial 
                ? "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.deleteAction.label"
                : "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.deleteAction.label");
            deleteAction.icon = "trash";
            deleteAction.destructive = true;
            // Removal is by value from the working list only. The caller's entry with that ID
            // disappears later, in commit's leftover pass.
            deleteAction.onTriggered.add(action -> {
                if (isSpecial)
                    m_specialConstraints.deleteByValue(constraint);
                else
                    m_blockoutConstraints.deleteByValue(constraint);
            });
    
            // Edit
            ActionItem editAction = new ActionItem();
            editAction.title = I18N.translate(isSpecial
                ? "n4.ui.generic.editors.common.TimeConstraintsEditor.specialHours.editAction.label"
                : "n4.ui.generic.editors.common.TimeConstraintsEditor.blockoutHours.editAction.label");
            editAction.icon = "edit";
            editAction.onTriggered.add(action -> showItemEditor(isSpecial, constraint));

            // Delete comes first in the menu, then edit.
            return new ActionItem[] { deleteAction, editAction };
        }

        private void showItemEditor(boolean isSpecial, TimeConstraints constraint)
        {
            // The editor works on the list entry itself, not a copy, with day rows rebuilt for it
            // by setupRules on a fresh CDO.
            N4TimeConstraintsEditorCDO constraintsCDO = new N4TimeConstraintsEditorCDO();
            constraintsCDO.setConstraints(constraint);
            setupRules(constraintsCDO);

            DataList<TimeConstraints> collection;
            if (isSpecial)
                collection = m_specialConstraints;
            else
                collection = m_blockoutConstraints;
            constraintsCDO.setTimeConstraintsCollection(collection);

            DataList<TimeConstraints> list = collection; // Capture lambda
            ValueEditor<?, TimeConstraints> editor = new N4DefineSpecialBlockoutHoursPopupEditAction(isSpecial, m_usage, constraintsCDO);
            // A confirmed edit may change the start, so the entry is taken out and put back
            // through addSorted. Example: moving a blockout from the 10th to the 2nd puts it ahead
            // of one on the 5th. A cancelled result leaves the list order unchanged.
            impl_getNavigation().presentValueEditor(editor).then(result -> {
                // Re-insert the edited constraint to keep the list sorted
                if (!result.wasCanceled)
                {
                    list.deleteByValue(constraint);
                    addSorted(list, constraint);
                }
                return result;
            }, Promise.emptyFailureHandler());
        }

        /**
         * Fixed Monday-to-Sunday order, which sets the order of the day rows on the regular tab.
         */
        private static DayOfWeek[] s_dayOfWeek = {
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
            DayOfWeek.SATURDAY,
            DayOfWeek.SUNDAY,
        };

        /**
         * Builds one day row per weekday from the CDO's default constraint. Rows are appended, not
         * replaced, so each call adds seven entries to the CDO's day list; both callers use a
         * fresh CDO. A day with at least one matching rule is sorted and preselected, so weekdays
         * that had rules open checked and the others unchecked.
         */
        private static void setupRules(N4TimeConstraintsEditorCDO constraintsCDO)
        {
            for (DayOfWeek day : s_dayOfWeek)
            {
                N4TimeConstraintsEditorDayCDO dayCDO = new N4TimeConstraintsEditorDayCDO();
                dayCDO.setDayOfWeek(day);

                for (TimeConstraintsRule rule : constraintsCDO.getConstraints().getRules())
                {
                    // Matching is by identity on the DayOfWeek constant. A rule whose day matches
                    // no constant in s_dayOfWeek gets no row, and commit later deletes it, because
                    // no selected day holds it.
                    if (rule.getDayOfWeek() == day)
                    {
                        dayCDO.getRules().push(rule);
                    }
                }
                constraintsCDO.getDays().push(dayCDO);

                if (dayCDO.getRules().size() > 0)
                {
                    dayCDO.sortRules();
        
                    // The indexOf check keeps a day from entering selectedDays twice.
                    if (-1 == constraintsCDO.getSelectedDays().indexOf(dayCDO))
                        constraintsCDO.getSelectedDays().push(dayCDO);
                }
            }
        }

        /**
         * Reconciles the default rules with the selected days, then writes back. Example: rules A
         * (Monday) and B (Tuesday), with Monday selected and holding A and C. A is found and
         * removed from the snapshot, C is missing and gets pushed, and B is left in the snapshot
         * and deleted, giving A and C. Unselected days lose their rules even though their rows
         * still hold them.
         */
        private void commit()
        {
            // Transfer back to data
            TimeConstraints constraints = m_cdo.getConstraints();

            // Clear all rules not found in selected days
            List<TimeConstraintsRule> rules = constraints.getRules().stream().collect(Collectors.toList());
            // rules is a snapshot. Removing a rule from it marks that rule as still wanted; a rule
            // not found in it is new from a day editor and is pushed.
            for (N4TimeConstraintsEditorDayCDO dayContraints : m_cdo.getSelectedDays())
            {
                for (TimeConstraintsRule rule : dayContraints.getRules())
                {
                    if (!rules.remove(rule))
                    {
                        constraints.getRules().push(rule);
                    }
                }
            }
            // Running these steps again is idempotent: with A and C and the same selection, both
            // are found and nothing changes, so committing again after an overlap alert gives the
            // same rules. When no rules, specials or blockouts remain, the caller's collection is
            // cleared without any overlap check.
            rules.forEach(rule -> constraints.getRules().deleteByValue(rule));

            // Check if default consraint is not needed anymore
            if ((constraints.getRules().size() == 0) && (m_specialConstraints.size() == 0) && (m_blockoutConstraints.size() == 0))
            {
                // Clear collection
                if (m_constraints instanceof DataSet)
                    ((DataSet<TimeConstraints>)m_constraints).clear();
                else
                    ((DataList<TimeConstraints>)m_constraints).clear();
            }
            else
            {
                // Check for overlap in special constraints and blockout constraints
                if (checkOverlaps())
                    return;

                // Keep track of original constraints
                Map<Object, TimeConstraints> originalConstraints = new HashMap<>();
                // This point is reached only after checkOverlaps found nothing; on a clash commit
                // returns earlier, with the caller's collection untouched and the action
                // unresolved. Originals are indexed by ID. Every ID an edited entry carries is
                // taken out below, and what remains was deleted in the editor or filtered out by
                // the constructor.
                m_constraints.forEach(constraint -> originalConstraints.put(constraint.getID(), constraint));

                // Perform 'upsert' of added entries (TimeConstraints)
                List<TimeConstraints> insertConstraints = new ArrayList<TimeConstraints>();
                
                // Manipulate in place
                Consumer<TimeConstraints> addOp;
                Consumer<TimeConstraints> removeOp;
                Consumer<TimeConstraints> upsertOp;
                // The write-back operations are chosen once from the runtime type. Any collection
                // that is not a DataSet is cast to DataList.
                if (m_constraints instanceof DataSet)
                {
                    DataSet<TimeConstraints> entries = (DataSet<TimeConstraints>)m_constraints;
                    addOp = item -> entries.add(item);
                    removeOp = item -> entries.delete(item);
                    // A DataSet upsert is a plain set, so a matched entry replaces the stored one
                    // directly.
                    upsertOp = item -> entries.set(item);
                }
                else
                {
                    DataList<TimeConstraints> entries = (DataList<TimeConstraints>)m_constraints;
                    // One-element array used as an out-parameter: getByID stores the found
                    // position in index[0], and set then writes at that position.
                    int[] index = new int[1];
                    addOp = item -> entries.push(item);
                    removeOp = item -> entries.deleteByValue(item);
                    // An item whose ID was among the originals but is no longer found in the list
                    // falls back to the insert queue.
                    upsertOp = item -> {
                        if (entries.getByID(item.getID(), index) != null)
                            entries.set(index[0], item);
                        else
                            insertConstraints.add(item);
                    };
                }
                
                // The default constraint is matched first, then every special and blockout entry.
                // A match is upserted and taken out of the originals; anything unmatched is queued
                // for insertion.
                if (originalConstraints.remove(constraints.getID()) == null)
                    insertConstraints.add(constraints);
                else
                    upsertOp.accept(constraints);

                m_specialConstraints.forEach(item -> {
                    if (originalConstraints.remove(item.getID()) == null)
                        insertConstraints.add(item);
                    else
                        upsertOp.accept(item);
                });

                // Queued inserts are added after the leftover removals, in the order default,
                // specials, blockouts, each list in start order.
                m_blockoutConstraints.forEach(item -> {
                    if (originalConstraints.remove(item.getID()) == null)
                        insertConstraints.add(item);
                    else
                        upsertOp.accept(item);
                });
                
                // Remove all left over constraints as they have been deleted in the editor
                originalConstraints.values().forEach(item -> removeOp.accept(item));
                
                // Insert new items
                insertConstraints.forEach(item -> addOp.accept(item));
            }

            // Resolve action with modified collection
            ((N4TimeConstraintsEditorAction)getAction()).resolveOk(m_constraints);
        }

        /**
         * Collects every clash into one newline-separated message, shows it in an alert with only
         * a confirm action, and returns true so commit stops. Only neighbours in start order are
         * compared. Example: three specials with the same start give two messages, one for the
         * first and second entries and one for the second and third.
         */
        private boolean checkOverlaps()
        {
            StringBuilder message = new StringBuilder();

            // No overlapping special constraints on the same day
            DateTime startOfLastConstraint = null;
            String nameOfLastConstraint = null;
            for (TimeConstraints constraint : m_specialConstraints)
            {
                DateTime startOfConstraint = constraint.getTimespan().getStart();
                String nameOfConstraint = constraint.getName();
                // Two special entries clash when their full start values compare equal.
                if ((startOfLastConstraint != null) && (startOfLastConstraint.compareTo(startOfConstraint) == 0))
                {
                    if (message.length() != 0)
                        message.append('\n');
                    // The usage-specific key is translated with name1 as the earlier entry and
                    // name2 as the later one.
                    message.append(I18N.translateWithParams(getMappedResourceKey(m_usage, KEY_ERROR_SEPCIAL_SAMEDAY), I18N.asParameterMap("name1", nameOfLastConstraint, "name2", nameOfConstraint)));
                }
                startOfLastConstraint = startOfConstraint;
                nameOfLastConstraint = nameOfConstraint;
            }

            // No overlaps in blockout constraints
            TimeSpan lastTimespan = null;
            nameOfLastConstraint = null;
            for (TimeConstraints constraint : m_blockoutConstraints)
            {
                TimeSpan timespan = constraint.getTimespan();
                String nameOfConstraint = constraint.getName();
                // For blockouts, TimeSpanHelper.hasOverlap decides, and each entry is compared
                // only with its predecessor in start order.
                if ((lastTimespan != null) && TimeSpanHelper.hasOverlap(lastTimespan, timespan))
                {
                    if (message.length() != 0)
                        message.append('\n');
                    message.append(I18N.translateWithParams(getMappedResourceKey(m_usage, KEY_ERROR_BLOCKOUT_OVERLAP), I18N.asParameterMap("name1", nameOfLastConstraint, "name2", nameOfConstraint)));
                }
                lastTimespan = timespan;
                nameOfLastConstraint = nameOfConstraint;
            }

            // No message means no clash, so commit goes on to write back.
            if (message.length() == 0)
                return false;

            // Show alert for overlapping constraints
            PopupAlert.createWithTitleAndMessage(
                I18N.translate("n4.ui.generic.editors.common.TimeConstraintsEditor.constraints.noOverlap.title"),
                message.toString(),
                PopupAlertActions.getActionsConfirm())
                .present(getAction());

            // The alert is presented on the action. The action stays unresolved, so the user can
            // fix the entries and commit again.
            return true;
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.app.controllers.views.content.ContentViewController#getContent(com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities, com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab)
         */
        @Override
        public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
        {
            // Setup based on active tab
            if ((tab != null) && (CONTENTTAB_BLOCKOUT.equals(tab.identifier)))
            {
                // Each call builds new content objects around the same working lists and CDO, so
                // switching tabs keeps unsaved edits.
                return getBlockoutContent();
            }
            
            if ((tab != null) && (CONTENTTAB_SPECIAL.equals(tab.identifier)))
            {
                // A null tab, the regular tab and any unknown identifier all fall through to the
                // regular days below.
                return getSpecialContent();
            }

            // Setup content of regular time constraints 
            return getRegularContent();
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.app.actions.ActionBase#setup()
         */
        @Override
        public Promise<Void, ?> setup()
        {
            // The controller has nothing to load, because its state is fully built in the
            // constructor.
            return Promise.when(null);
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate#getCustomizationStateForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection<T, U>, java.lang.Object)
         */
        @Override
        public OptionCustomizationState getCustomizationStateForOption(SectionSelection<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO> selection,
                N4TimeConstraintsEditorDayCDO option)
        {
            // Show as 'customized' when there are rules defined
            return (option.getRules().size() == 0) ? OptionCustomizationState.CUSTOMIZABLE : OptionCustomizationState.CUSTOMIZED;
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate#getCustomizationEditorForOption(com.n4.framework.ui_api.ui.selections.section.SectionSelection<T, U>, java.lang.Object)
         */
        @Override
        public ValueEditor<?, N4TimeConstraintsEditorDayCDO> getCustomizationEditorForOption(SectionSelection<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO> selection,
                N4TimeConstraintsEditorDayCDO option)
        {
            // Show edit action for day rules
            N4DefineAvailableHoursPopupEditAction editor = new N4DefineAvailableHoursPopupEditAction(m_cdo, m_usage);
            // The popup gets the whole working CDO and the chosen day row. Commit reconciles that
            // row's rules only if the day is selected.
            editor.setValue(option);
            return editor;
        }

        /* (non-Javadoc)
         * @see com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate#convertToValue(com.n4.framework.ui_api.ui.selections.section.SectionSelection<T, U>, java.lang.Object)
         */
        @Override
        public Promise<N4TimeConstraintsEditorDayCDO, ?> convertToValue(
                SectionSelection<N4TimeConstraintsEditorDayCDO, N4TimeConstraintsEditorDayCDO> selection,
                N4TimeConstraintsEditorDayCDO item)
        {
            // The day is the constraint
            return Promise.when(item);
        }

        /**
         * Tab identifiers checked in getContent. The regular one matches no branch and so reaches
         * the regular content by fallback.
         */
        private static final String CONTENTTAB_REGULAR = "regular";
        private static final String CONTENTTAB_SPECIAL = "special";
        private static final String CONTENTTAB_BLOCKOUT = "blockout";

        /**
         * Row templates chosen by name, shared by all instances and returned for every item and
         * use case.
         */
        private static final TemplateConfig<TimeConstraints> s_specialHoursTemplateConfig = new TemplateConfig<>("AvailabilityTimesSpecialHours");
        private static final TemplateConfig<TimeConstraints> s_blockoutHoursTemplateConfig = new TemplateConfig<>("AvailabilityTimesBlockOutTime");

        /**
         * Defines the serialization id.
         */
        private static final long serialVersionUID = 6469445785854719672L;
    }
}
