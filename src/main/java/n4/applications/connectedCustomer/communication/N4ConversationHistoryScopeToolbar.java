/*
 * Builds the filter bar shown above a conversation history and turns its settings into query
 * scopes for a handler the caller supplies. Three controls each write into a field of this object:
 * a toggle for unhandled items, a multi-select of originating source types and a staff picker for
 * the assignee. Every change then calls updateScope, which starts from the stored base scope, sets
 * the assignee, handled-state and source-type conditions from those fields, and passes the result
 * to the consumer. The constructor used fixes which of the two scope classes is built. The toolbar
 * itself is the channel field's display, none-option and value-conversion delegate.
 */
package n4.applications.connectedCustomer.communication;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.metacompany.conversations.OriginatingSourceType;
import com.n4.framework.metacompany.conversations.query.ConversationItemIndividualConversationHistoryScopeScope;
import com.n4.framework.metacompany.conversations.query.ConversationItemOrganizationConversationHistoryScopeScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui.businesscomponents.delegates.N4StaffObjectPickerDelegate;
import com.n4.framework.ui.businesscomponents.delegates.ResultType;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.input.N4InputFieldComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionComponentDisplayMode;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.ui_api.ui.toolbar.selections.SingleSelectionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

public class N4ConversationHistoryScopeToolbar extends Toolbar implements CollectionValueDisplayDelegate<MultiSelectionInputField<Object, Object>, Object>, NoneOptionDelegate<SelectionInputField<Object, Object>, Object>, SelectionInputFieldDelegate<SelectionInputField<Object, Object>, Object, Object>
{
	/**
	 * Selected assignee reference; null means no assignee condition.
	 */
	private DORef<ReferenceableDataObject> m_assignee;
	/**
	 * Translated label that doubles as the channel field's none option. It is compared by
	 * reference (== and !=) against field values, so only this exact String instance counts as the
	 * none entry.
	 */
	private String m_channelNoneOptions;
	/**
	 * Values picked in the channel field, filled through the binding on the "channels" property.
	 * An empty list, or one headed by the none option, means no source-type filter.
	 */
	private DataList<Object> m_channels;
	private Consumer<Scope<ConversationItem>> m_updateScopeHandler;
	/**
	 * Toggle value: TRUE restricts the history to unhandled and in-progress items, while null or
	 * FALSE sets no handled-state condition.
	 */
	private Boolean m_unhandled;
	/**
	 * Base scope that every update starts from. updateScope casts its cloneObject result back to
	 * the concrete class chosen by m_isOrgScope.
	 */
	private Scope<? extends PersistableDataObject> m_scope;
	/**
	 * Selects the organization branch of updateScope. Only the organization constructor sets it,
	 * and it does so before init runs.
	 */
	private boolean m_isOrgScope = false;

	public N4ConversationHistoryScopeToolbar( ConversationItemIndividualConversationHistoryScopeScope scope, Consumer<Scope<ConversationItem>> p_updateScopeHandler )
	{
		super( null );
		init( scope, p_updateScopeHandler );
	}

	public N4ConversationHistoryScopeToolbar( ConversationItemOrganizationConversationHistoryScopeScope scope, Consumer<Scope<ConversationItem>> p_updateScopeHandler )
	{
		super( null );
		m_isOrgScope = true;
		init( scope, p_updateScopeHandler );
	}

	@SuppressWarnings( "unchecked" )
	private void init( Scope<ConversationItem> scope, Consumer<Scope<ConversationItem>> p_updateScopeHandler )
	{
		m_updateScopeHandler = p_updateScopeHandler;
		// Keeps the cloneObject result rather than the argument. updateScope writes its conditions
		// on a further cloneObject result of this stored scope, not on m_scope.
		m_scope = (Scope<? extends PersistableDataObject>) scope.cloneObject();

		m_channels = new DataList<>();
		m_channelNoneOptions = I18N.translate( "n4.applications.ConnectedCustomer.communication.targetcontroller.toolbar.noneOptions" );

		// One-option selector whose only value is true. Because deselection is enabled, the user
		// can clear it again, which is the off state of the unhandled filter.
		SingleSelectionComponent<Boolean> handledComponent = new SingleSelectionComponent<>();
		handledComponent.displayMode = SelectionComponentDisplayMode.ICON;
		handledComponent.options = new SelectionOption[]{
				new SelectionOption<Boolean>()
				{
					{
						icon = "chathandlestateunhandled";
						label = I18N.translate( "n4.applications.ConnectedCustomer.communication.targetcontroller.toolbar.handled.label" );
						value = true;
					}
				}
		};
		handledComponent.deselectionEnabled = true;
		// The setter compares with !=, so it recomputes and publishes the scope only when the
		// stored reference changes. It always accepts the write by returning true.
		handledComponent.binding = Bindings.bidiBindComputed( this, context -> m_unhandled, ( context, value ) -> {
			if( m_unhandled != value )
			{
				m_unhandled = value;
				updateScope();
			}
			return true;
		} );

		SearchComponent searchComponent = new SearchComponent();
		searchComponent.callToAction = I18N.translate( "n4.applications.ConnectedCustomer.communication.targetcontroller.toolbar.search.callToAction" );

		final MultiSelectionInputField<Object, Object> channelField = new MultiSelectionInputField<>();
		// Offers every OriginatingSourceType constant as a channel; the none option comes from
		// getNoneOption below.
		channelField.options = Arrays.asList( OriginatingSourceType.values() );
		channelField.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
		channelField.label = I18N.translate( "n4.applications.ConnectedCustomer.communication.targetcontroller.toolbar.channels.label" );
		channelField.delegate = N4ConversationHistoryScopeToolbar.this;
		channelField.displayModeDelegate = N4ConversationHistoryScopeToolbar.this;
		channelField.noneOptionDelegate = N4ConversationHistoryScopeToolbar.this;
		channelField.noneOptionDisplayMode = NoneOptionDisplayMode.ICON_AND_LABEL;
		// Selections reach m_channels through this binding, and the change handler below then
		// rebuilds the scope from that list.
		channelField.binding = Bindings.bindDataList( this, "channels" );
		// Rebuilds the scope on every selection change whatever the cause. The event arguments go
		// unread because updateScope reads m_channels directly.
		channelField.onSelectionChanged.add( new EventDelegateHandler2<MultiSelectionInputField<Object, Object>, Iterable<Object>, UIEventCause>()
		{

			@Override
			public void onEvent( final MultiSelectionInputField<Object, Object> field, final Iterable<Object> item, final UIEventCause cause )
			{
				updateScope();
			}
		} );

		final ObjectInputField<DORef<ReferenceableDataObject>> assigneeField = new ObjectInputField<>();
		assigneeField.labelIcon = "assignments";
		assigneeField.callToAction = I18N.translate( "n4.applications.ConnectedCustomer.communication.targetcontroller.toolbar.assignee.callToAction" );
		assigneeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		final ObjectPicker<DORef<ReferenceableDataObject>, Object> picker = new ObjectPicker<>();
		// Staff picker set to return references, matching the DORef type that m_assignee holds.
		picker.delegate = new N4StaffObjectPickerDelegate<>( ResultType.REFERENCE );
		assigneeField.picker = picker;
		// Same change-only pattern as the handled toggle: a new assignee, or null when the field
		// is cleared, triggers updateScope.
		assigneeField.binding = Bindings.bidiBindComputed( this, context -> m_assignee, ( context, value ) -> {
			if( m_assignee != value )
			{
				m_assignee = value;
				updateScope();
			}
			return true;
		} );

		N4InputFieldComponent channelFieldComponent = new N4InputFieldComponent();
		channelFieldComponent.inputField = channelField;
		N4InputFieldComponent assigneeFieldComponent = new N4InputFieldComponent();
		assigneeFieldComponent.inputField = assigneeField;

		// Element order is handled toggle, search, channels, assignee, each in its own component
		// group.
		this.elements = new AbstractToolbarElement[]{
				new ToolbarComponentGroup( handledComponent ),
				new ToolbarComponentGroup( searchComponent ),
				new ToolbarComponentGroup( channelFieldComponent ),
				new ToolbarComponentGroup( assigneeFieldComponent )
		};
	}

	/**
	 * Publishes a new scope built from the current filter fields. Both branches do the same work
	 * and differ only in the concrete scope class, because each class declares its own condition
	 * fields; the cast must match the class passed to the constructor. Every call sets all three
	 * conditions, either to a value or to null, so no earlier selection survives in the published
	 * scope.
	 */
	@SuppressWarnings( { "unchecked", "rawtypes" } )
	private void updateScope()
	{
		if( m_isOrgScope )
		{
			ConversationItemOrganizationConversationHistoryScopeScope scope = (ConversationItemOrganizationConversationHistoryScopeScope) m_scope.cloneObject();
			if( m_assignee != null )
			{
				scope.conditionsAssignedTo = Collections.singletonList( m_assignee );
			}
			else
			{
				scope.conditionsAssignedTo = null;
			}
			// Example: m_unhandled TRUE gives the condition [UNHANDLED, IN_PROGRESS]; null or
			// FALSE gives null, so no handled-state condition is set.
			scope.conditionsHandledState = Boolean.TRUE.equals( m_unhandled ) ? Arrays.asList( ConversationItemHandledState.UNHANDLED, ConversationItemHandledState.IN_PROGRESS ) : null;
			// Only the first entry is checked against the none option, by reference. Example: a
			// selection of two source types yields a two-element list, while an empty selection or
			// one starting with the none label sets the condition to null.
			if( m_channels.size() > 0 && m_channelNoneOptions != m_channels.get( 0 ) )
			{
				List<OriginatingSourceType> types = new ArrayList<>( m_channels.size() );
				// The raw double cast lets the loop read entries as OriginatingSourceType. It
				// relies on every entry being one once the first is not the none label; any other
				// entry would throw ClassCastException here.
				for( OriginatingSourceType item : (DataList<OriginatingSourceType>) (DataList) m_channels )
				{
					types.add( item );
				}
				scope.conditionsOriginatingSourceType = types;
			}
			else
			{
				scope.conditionsOriginatingSourceType = null;
			}
			// In this class the consumer is called only from here, once per change.
			m_updateScopeHandler.accept( scope );
		}
		else
		{
			ConversationItemIndividualConversationHistoryScopeScope scope = (ConversationItemIndividualConversationHistoryScopeScope) m_scope.cloneObject();
			if( m_assignee != null )
			{
				scope.conditionsAssignedTo = Collections.singletonList( m_assignee );
			}
			else
			{
				scope.conditionsAssignedTo = null;
			}
			scope.conditionsHandledState = Boolean.TRUE.equals( m_unhandled ) ? Arrays.asList( ConversationItemHandledState.UNHANDLED, ConversationItemHandledState.IN_PROGRESS ) : null;
			if( m_channels.size() > 0 && m_channelNoneOptions != m_channels.get( 0 ) )
			{
				List<OriginatingSourceType> types = new ArrayList<>( m_channels.size() );
				for( OriginatingSourceType item : (DataList<OriginatingSourceType>) (DataList) m_channels )
				{
					types.add( item );
				}
				scope.conditionsOriginatingSourceType = types;
			}
			else
			{
				scope.conditionsOriginatingSourceType = null;
			}
			m_updateScopeHandler.accept( scope );
		}
	}

	/**
	 * Supplies the shared translated label as the none value, so the methods below can match field
	 * values against it by identity.
	 */
	@Override
	public Object getNoneOption( final SelectionInputField<Object, Object> field )
	{
		return m_channelNoneOptions;
	}

	@Override
	public String getLabelForNoneOption( final SelectionInputField<Object, Object> field, final Object value )
	{
		return m_channelNoneOptions;
	}

	/**
	 * Shows the none label unchanged and any other value by its data-object name.
	 */
	@Override
	public String getTextForValue( final MultiSelectionInputField<Object, Object> field, final Object value )
	{
		return value != m_channelNoneOptions ? N4CoreHelper.nameFromDataObject( value ) : m_channelNoneOptions;
	}

	@Override
	public Object getImageForValue( final MultiSelectionInputField<Object, Object> field, final Object value )
	{
		return null;
	}

	/**
	 * The none option maps to "allcommunication" and any other value to "OriginatingSourceType"
	 * plus its toString. For example, a value printing as X gives "OriginatingSourceTypeX".
	 */
	@Override
	public String getIconForValue( final MultiSelectionInputField<Object, Object> field, final Object value )
	{
		if( value == m_channelNoneOptions )
		{
			return "allcommunication";
		}
		return "OriginatingSourceType" + value.toString();
	}

	/**
	 * Accepts typed input as the value itself, wrapped in an already resolved promise.
	 */
	@Override
	public Promise<Object, ?> convertToValue( final SelectionInputField<Object, Object> field, final Object inputtedValue )
	{
		return Promise.when( inputtedValue );
	}

	@Override
	public String getIconForNoneOption( final SelectionInputField<Object, Object> field, final Object value )
	{
		return "allcommunication";
	}
}
