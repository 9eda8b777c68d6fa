/*
 * Presents the CDO's conflict change list as a read-only guided-flow collection, grouped by each
 * entry's type string. Entries of type "a_change" and "b_delete" get translated group labels, and
 * any other type gets an empty label. Each row shows the entry's reason text and its time span; a
 * change with a new duration shows the new and the old spans. Status level and highlight color
 * come from the shift planning view controller's span style. That style is given a flag for
 * whether the entry's service location differs from the CDO's.
 */
package n4.applications.enforePOS.service.controller.shiftplanning;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntryReason;
import com.n4.framework.metacompany.resources.log.TimeLogEntryType;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

public class N4TimeSpanConflictStep extends GuidedFlowStepController implements CollectionContentDelegate<N4ChangeLogEntry>
{
	private static final long serialVersionUID = 3377518499132961481L;

	/**
	 * Both labels are translated once, when the step is created, not on each grouping call.
	 */
	private final String m_groupLabelChange = I18N.translate( "n4.applications.enforePOS.shiftPlanning.editor.conflict.group.change");
	private final String m_groupLabelDelete = I18N.translate( "n4.applications.enforePOS.shiftPlanning.editor.conflict.group.delete");

	private N4TimeSpanCDO m_cdo;

	public N4TimeSpanConflictStep(N4TimeSpanCDO cdo  )
	{
		// The CDO is shared, not copied; getContent reads its conflict list each time it is
		// called.
		m_cdo = cdo;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// No setup is needed, so the promise resolves at once with null.
		return Promise.when((Void)null);
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		final CollectionContent<N4ChangeLogEntry> content = new CollectionContent<N4ChangeLogEntry>();

		final CollectionDisplayModeList<N4ChangeLogEntry> mode = new CollectionDisplayModeList<>();

		// Both providers call back into this step for each item, and both dereference the item's
		// time log entry.
		mode.statusLevelProvider = item -> getStatusLevel(item);
		mode.highlightProvider = item -> getHighlightColor(item);

		final CollectionDisplayMode[] modes = { mode };

		// The CDO's own list is passed in, so the collection shows that list's current entries.
		content.setCollection( m_cdo.getConflictChanges() );
		content.delegate = this;
		content.displayModes = modes;
		// The activation mode is set, but canActivateItem returns false for every item, so
		// handleItemActivation is left empty.
		content.setInteractionMode( CollectionUIInteractionMode.ACTIVATION );

		return content;
	}

	@Override
	public boolean shouldPerformCustomGrouping(CollectionContent<N4ChangeLogEntry> content)
	{
		return true;
	}

	@Override
	public String getGroupValueForItem(CollectionContent<N4ChangeLogEntry> content, N4ChangeLogEntry item)
	{
		// The raw type string is the group key, and getGroupLabel maps it to the text shown.
		return item.getType();
	}

	@Override
	public String getGroupLabel(CollectionContent<N4ChangeLogEntry> content, Object groupValue)
	{
		if( "a_change".equals(groupValue) )
		{
			return m_groupLabelChange;
		}
		else if( "b_delete".equals(groupValue) )
		{
			return m_groupLabelDelete;
		}

		return "";
	}

	@Override
	public boolean canActivateItem(CollectionContent<N4ChangeLogEntry> content, N4ChangeLogEntry item)
	{
		return false;
	}

	@Override
	public void handleItemActivation(CollectionContent<N4ChangeLogEntry> content, N4ChangeLogEntry item)
	{
		// Do nothing once clicked
	}

	@Override
	public TemplateConfig<N4ChangeLogEntry> getTemplateConfigForItem(CollectionContent<N4ChangeLogEntry> content, N4ChangeLogEntry item, CollectionTemplateUseCase useCase)
	{
		final DoubleLineTemplateValue tv = new DoubleLineTemplateValue();

		final TimeLogEntry tle = item.getTimeLogEntry();

		final String itemText = N4ShiftPlanningViewController.getTimeLogEntryReason(tle,
				!CompareHelper.looseEqualsDOOrRef(m_cdo.getServiceLocation(), tle.getServiceLocation()));

		final String oldTimeSpanInfo = N4ShiftPlanningViewController.getTimeSpanInfo( m_cdo.getTimeZone(), tle.getDuration(), true);

		tv.setPrimaryInfo(itemText);

		// A change without a new duration, and any delete, shows only the old span.
		if( "a_change".equals(item.getType()) && item.getNewDuration() != null )
		{
			tv.setSecondaryInfo(I18N.translateWithParams("n4.applications.enforePOS.shiftPlanning.editor.conflict.changeInfo",
					I18N.asParameterMap("new", N4ShiftPlanningViewController.getTimeSpanInfo( m_cdo.getTimeZone(), item.getNewDuration(), true),
										"old", oldTimeSpanInfo)));
		}
		else
		{
			tv.setSecondaryInfo( oldTimeSpanInfo );
		}

		final TemplateConfig config = new TemplateConfig<>();

		// Only the template value is set on the config; other settings keep their defaults.
		config.templateValue = tv;

		return config;
	}

	@Override
	public Object getImageForItem(CollectionContent<N4ChangeLogEntry> content, N4ChangeLogEntry item)
	{
		return null;
	}

	private final StatusLevel getStatusLevel(N4ChangeLogEntry item)
	{
		final TimeLogEntry tle = item.getTimeLogEntry();
		// Requires a time log entry on every item, since its type and reason are read without a
		// null check.
		final TimeLogEntryType tleType = tle.getType();
		final TimeLogEntryReason tleReason = tle.getReason();

		// getHighlightColor below repeats this style lookup and takes its highlight color instead
		// of the status level.
		return N4ShiftPlanningViewController.getTimeSpanStyle(tleType, false, tleReason,
				!CompareHelper.looseEqualsDOOrRef(m_cdo.getServiceLocation(), tle.getServiceLocation()) ).statusLevel;
	}

	private final HighlightColor getHighlightColor(N4ChangeLogEntry item)
	{
		final TimeLogEntry tle = item.getTimeLogEntry();
		final TimeLogEntryType tleType = tle.getType();
		final TimeLogEntryReason tleReason = tle.getReason();

		return N4ShiftPlanningViewController.getTimeSpanStyle(tleType, false, tleReason,
				!CompareHelper.looseEqualsDOOrRef(m_cdo.getServiceLocation(), tle.getServiceLocation()) ).highlightColor;
	}
}
