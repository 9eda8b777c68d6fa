package com.n4.framework.view;

/**
 * Allows child view to request information that might not be known at construction time. Sub classes can
 * extend infos. Uses an enum to return the info. Boolean return value indicates if info was returned.
 */
@SuppressWarnings("WeakerAccess")
public abstract class N4RequestViewContextInfo
{
	/**
	 * Context info types to be returned
	 */
	public enum ContextInfoType
	{
		UNIVERSAL_GRID, //parent universal grid info
		CONTENT_SIZE_CONFIG, //parent content size config
		FORM_CONTEXT_VIEW, //parent editor context view that this view is contained in or null
		COLLECTION_CONTENT_ITEM_HEIGHT, //for collection container views: check item height
		SHOW_INPUT_METHOD_VIEW, //request the scroll container view to show a (child) view (input field) e.g. N4BaseClickRowView with keyboard already hidden
		HIDE_INPUT_METHOD_VIEW, //request for hiding the input field
		GET_FIRST_FOCUSABLE_VIEW, //get the first focusable view
		SET_NOTIFICATION_OVERLAP_AT_SCROLLCONTAINER_VIEW, //for inner containing scroll container: tell that there is a notification bar (in case swipe scrolling should be stopped at offset)
		NOTIFY_SELECTION_CHANGE, //notifies about selected items in children
		NOTIFY_EDITOR_OPEN_CLOSE_CHANGE, //notifies about complete editor open/close state
		EDITOR_CONTEXT, //returns the editor context holding load and save mappers
		HEADER_FOOTER_CONTAINERS, //informs about header and footer container of the current form
		INPUTFIELD_CHANGE_LISTENER, //informs about an input field to watch for changes
		INPUTFIELD_REQUEST_FOCUS, //request the input field to get the focus
		IS_QUICKADD_CHILD, //is this view a quickadd view
		COLLECTION_SECTION_LAYOUT, //section layout type of collections
		DASHBOARD_LAYOUT, //dashboard layout type of a dashboard
		HANDLE_ACTION, //handle action at requesting view
		UI_CONTROLLER_CONTEXT, //returns the ui controller context if one exists
	}

	/**
	 * Set only by the constructor; no setter exists.
	 */
	private ContextInfoType m_contextInfoType;

	public N4RequestViewContextInfo(ContextInfoType contextInfoType)
	{
		m_contextInfoType = contextInfoType;
	}

	public ContextInfoType getContextInfoType()
	{
		return m_contextInfoType;
	}
}
