package com.n4.framework.ui_api.ui.headerandfooter;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AbstractMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepIndicator;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.toolbar.N4ToolbarView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * <type name="HeaderArea" base="na" is-view="true" modules="">
 * <summary>
 * The HeaderArea class contains a header that display message 
 * </summary>
 * <property name="flowController" type="GuidedFlowController" />
 * <property name="header" type="Header" />
 * <property name="quickAdd" type="QuickAdd" />
 * <property name="progressIndicator" type="ProgressStepIndicator" />
 *  
 * <method signature="addToolbar(Toolbar toolbar)">
 * <summary>Add a toolbar to header</summary>
 * </method>
 * <method signature="getNumberOfToolbars()">
 * <summary>Returns the number of toolbars.</summary>
 * <return type="Integer">of toolbars</return>
 * </method>
 * <method signature="getToolbarAtIndex(int index)">
 * <summary>Returns the toolbar at the given index.</summary>
 * <arg name="index" type="int">Get toolbar at index.</arg>
 * <return type="Toolbar"></return>
 * <error name="IllegalArgumentException">No index</error>
 * </method>
 * <method signature="removeToolbarAtIndex(int index)">
 * <summary>Removes the toolbar at the given index.</summary>
 * <arg name="index" type="int">Get toolbar at index to be removed.</arg>
 * <error name="IllegalArgumentException">No index</error>
 * </method>
 * <method signature="removeAllToolbars()">
 * <summary>Remove all toolbars from header</summary>
 * </method>
 * <method signature="showAlert(AlertMessage message)">
 * <summary>alerts the user of an problem/error/issue.</summary>
 * <arg name="message" type="AlertMessage">The alert message to show.</arg>
 * </method>
 * <method signature="showInfo(InfoMessage message)">
 * <summary>shows an info message to the user.</summary>
 * <arg name="message" type="InfoMessage">The info message to show.</arg>
 * </method>
 * <code lang="javascript">
 *     headerArea.addToolbar(toolbar);
 *     headerArea.getNumberOfToolbars();
 *     headerArea.getToolbarAtIndex(8);
 *     headerArea.removeToolbarAtIndex(8);
 *     headerArea.removeAllToolbars();
 *     headerArea.showAlert(message);
 *     headerArea.showInfo(message);
 * </code>
 * 
 * </type>
 */

public class HeaderArea{
    /**
     * Starts as NEUTRAL. impl_setView reapplies it to each attached container.
     */
    protected HeaderStyle style = HeaderStyle.NEUTRAL;
	private Header<?> m_header;
	private List<Toolbar> m_toolbars;
	private ProgressStepIndicator m_progressIndicator;
	private QuickAdd m_quickAdd;
	
	/**
	 * <property name="flowController" type="GuidedFlowController" />
	 * The flow controller used to orchestrate the guided flows */
	public GuidedFlowController m_impl_flowController;

	/**
	 * <property name="m_messages" type="List[AbstractMessage]" />
	 * This holds the list of currently viewed messages */
	private List<AbstractMessage> m_messages;

	/** used to track the view, if one is created */
	private WeakReference<N4HeaderContainerView> m_view;

	// API
	/**
	 * <method signature="setStyle(HeaderStyle style)">
	 * <summary>Style can be either NEUTRAL i.e. none of the below, ACTIVE for indicating that a user is intared with or PASSIVE for indicating that the user should go do something somewhere else.</summary>
	 * <arg name="style" type="HeaderStyle">NEUTRAL/ACTIVE/PASSIVE</arg>
	 * </method>
	 */
	public void setStyle(HeaderStyle style) {
		// Like every setter here, this stores the value first so impl_setView can replay it, then
		// updates the live view if there is one.
		this.style = style;
		N4HeaderContainerView view = getView();
		if (view != null) {
			view.setHeaderStyle(style);
		}
	}

	/**
	 * <method signature="setHeader(Header header)">
	 * <summary>Sets the header.</summary>
	 * <arg name="header" type="Header">The header to be added.</arg>
	 * </method>
	 */
	public void setHeader(Header<?> header) {
		m_header = header;
		N4HeaderContainerView view = getView();
		if (view != null) {
			view.setHeader(header);
		}
	}

	/**
	 * <method signature="setProgressIndicator(ProgressStepIndicator progressIndicator)">
	 * <summary>Sets progress step indicator.</summary>
	 * <arg name="progressIndicator" type="ProgressStepIndicator">The progress indicator to be added.</arg>
	 * </method>
	 */
	public void setProgressIndicator(ProgressStepIndicator progressIndicator) {
		m_progressIndicator = progressIndicator;
		N4HeaderContainerView view = getView();
		if (view != null) {
			view.setProgressIndicator(progressIndicator);
		}
	}
	
	/**
	 * <method signature="addToolbar(Toolbar toolbar)">
	 * <summary>Adds a toolbar to the header area.</summary>
	 * <arg name="toolbar" type="Toolbar">The toolbar to be added.</arg>
	 * </method>
	 */
	public void addToolbar(Toolbar toolbar) {
		// The list is created lazily. Removing first moves a toolbar that was already added to the
		// end instead of listing it twice.
		if (m_toolbars==null) {
			m_toolbars = new ArrayList<Toolbar>();
		}
		m_toolbars.remove(toolbar);
		m_toolbars.add(toolbar);

		N4HeaderContainerView view = getView();
		if (view != null) {
			N4ToolbarView toolbarView = new N4ToolbarView(view.getContext());
			toolbarView.setAPI(toolbar);
			view.addToolbarView(toolbarView);
		}
	}

	/**
	 * <method signature="getNumberOfToolbars()">
	 * <summary>Returns the number of toolbars.</summary>
	 * <return type="Integer">of toolbars</return>
	 * </method>
	 */
	public int getNumberOfToolbars() {
		int result = 0;

		if (m_toolbars!=null) {
			result = m_toolbars.size();
		}

		return result;		
	}

	/**
	 * <method signature="getToolbarAtIndex(int index)">
	 * <summary>Returns the toolbar at the given index.</summary>
	 * <return type="Toolbar"></return>
	 * <arg name="index" type="int">Get toolbar at index.</arg>
	 * <error name="IllegalArgumentException">No index</error>
	 * </method>
	 */
	public Toolbar getToolbarAtIndex(int index) {
		Toolbar result = null;

		// With no list this throws IllegalArgumentException. Once the list exists, a bad index
		// throws IndexOutOfBoundsException from List.get.
		if (m_toolbars!=null) {
			result = m_toolbars.get(index);
		}
		else {
			throw new IllegalArgumentException("Index is outside the range");
		}

		return result;		
	}

	/**
	 * <method signature="removeToolbarAtIndex(int index)">
	 * <summary>Removes the toolbar at the given index.</summary>
	 * <arg name="index" type="int">Get toolbar at index to be removed.</arg>
	 * <error name="IllegalArgumentException">No index</error>
	 * </method>
	 */
	public void removeToolbarAtIndex(int index) {		
		if (m_toolbars!=null) {
			// With an int argument this removes by position. The view gets the same index so both
			// stay aligned.
			m_toolbars.remove(index);

			N4HeaderContainerView view = getView();
			if (view != null) {
				view.removeToolbarAtIndex(index);
			}
		}
		else {
			throw new IllegalArgumentException("Index is outside the range");
		}
	}

	/**
	 * <method signature="removeAllToolbars()">
	 * <summary>Remove all toolbars from header</summary>
	 * </method>
	 */
	public void removeAllToolbars() {
		// Setting the list to null makes the index methods throw IllegalArgumentException until a
		// toolbar is added again.
		m_toolbars = null;

		N4HeaderContainerView view = getView();
		if (view != null) {
			view.removeAllToolbars();
		}
	}

	/**
	 * <method signature="setQuickAdd(QuickAdd quickAdd)">
	 * <summary>Sets an quick add action menu</summary>
	 * <arg name="quickAdd" type="QuickAdd">Quick add to set.</arg>
	 * </method>
	 */
	public void setQuickAdd(QuickAdd quickAdd) {
		m_quickAdd = quickAdd;
		N4HeaderContainerView view = getView();
		if (view != null) {
			view.setQuickAdd(quickAdd);
		}
	}

	/**
	 * <method signature="showAlert(AlertMessage message)">
	 * <summary>alerts the user of an problem/error/issue.</summary>
	 * <arg name="message" type="AlertMessage">The alert message to show.</arg>
	 * </method>
	 */
	public void showAlert(AlertMessage alert) {
		// Messages are kept in display order. Both dismiss methods use the list index as the
		// view's message index.
		if (m_messages==null) {
			m_messages = new ArrayList<AbstractMessage>();
		}
		// The same message object can be added more than once. impl_dismissMessage removes only
		// its first occurrence.
		m_messages.add(alert);
		N4HeaderContainerView view = getView();
		if (view != null) {
			view.showMessage(this, alert);
		}		
	}

	/**
	 * <method signature="showInfo(InfoMessage message)">
	 * <summary>shows an info message to the user.</summary>
	 * <arg name="message" type="InfoMessage">The info message to show.</arg>
	 * </method>
	 */
	public void showInfo(InfoMessage alert) {
		if (m_messages==null) {
			m_messages = new ArrayList<AbstractMessage>();
		}
		m_messages.add(alert);
		N4HeaderContainerView view = getView();
		if (view != null) {
			view.showMessage(this, alert);
		}		
	}
	
	/**
	 * <method signature="dismissMessage(String messageIdentifier)">
	 * <summary>dismiss a message from the view.</summary>
	 * <arg name="messageIdentifier" type="String">Message identifier</arg>
	 * </method>
	 */
	public void dismissMessage(String messageIdentifier) {
		// Removes every message whose identifier matches, not just the first.
		N4HeaderContainerView view = getView();
		if(m_messages!=null) {
			int size = m_messages.size();
			for(int i=0; i < size; i++) {
				if(StringHelper.equals(messageIdentifier, m_messages.get(i).identifier)) {
					// The view is given the index before the later messages shift, so view and
					// list stay in step. Example: matches at 1 and 2 lead to dismissMessage(1)
					// being called twice.
					m_messages.remove(i);
					if (view != null) {
						view.dismissMessage(i);
					}	
					size--;
					// stay on the same index, the following message moved into it
					i--;
				}
			}
		}
	}

	// IMPL
	public N4HeaderContainerView impl_createView(Context context) {

		N4HeaderContainerView control = new N4HeaderContainerView(context);	
		control.setAPI(this);

		return control;
	}

	/**
	 * Called on the previous area so it stops pushing updates into the container this area takes
	 * over.
	 */
	private void impl_detachView() {
		m_view = null;
	}

	/**
	 * Associates the provided container with this header api
	 */
	public void impl_setView(N4HeaderContainerView headerContainerView, HeaderArea previousHeaderArea, boolean force) {
		// Re-attaching the same container is skipped unless force is true. With force, everything
		// is rebuilt from the stored fields.
		N4HeaderContainerView previousView = m_view != null ? m_view.get() : null;

		if (!force && previousView == headerContainerView) {
			return;
		}

		if (previousHeaderArea!=null) {
			previousHeaderArea.impl_detachView();
		}

		// A weak reference, so this area does not keep the container alive.
		m_view = new WeakReference<N4HeaderContainerView>(headerContainerView);
		// style
		{
			headerContainerView.setHeaderStyle(style);
		}
		
		// header
		{
			headerContainerView.setHeader(m_header);
		}
		
		// toolbars
		{
			// Cleared first so toolbars from the previous area do not remain.
			headerContainerView.removeAllToolbars();			
			if (m_toolbars != null) {
				for (Toolbar toolbar:m_toolbars) {
					N4ToolbarView toolbarView = new N4ToolbarView(headerContainerView.getContext());
					toolbarView.setAPI(toolbar);
					headerContainerView.addToolbarView(toolbarView);
				}
			}
		}
		
		// progress indicator
		{
			headerContainerView.setProgressIndicator(m_progressIndicator);
		}
		
		// quick add
		{
			headerContainerView.setQuickAdd(m_quickAdd);
		}
		
		// messages
		{
			// Existing messages are removed before the replay so the container's message indices
			// line up with m_messages from 0.
			headerContainerView.removeAllMessages();
			if (m_messages != null) {
				for (AbstractMessage message:m_messages) {
					headerContainerView.showMessage(this, message);
				}
			}
		}
	}
	
	/**
	 * Returns the view for this header area if it has been created.
	 */
	private N4HeaderContainerView getView() {
		// Null if no container has been attached or it has been garbage collected.
		N4HeaderContainerView result = m_view != null ? m_view.get() : null;
		
		return result;
	}
	
	/**
	 * Matches by object identity rather than identifier, and stops at the first match.
	 */
	public void impl_dismissMessage(AbstractMessage message) {
		N4HeaderContainerView view = getView();
		if(m_messages!=null) {
			int size = m_messages.size();
			for(int i=0; i < size; i++) {
				AbstractMessage thisMessage = m_messages.get(i);
				if(message==thisMessage) {
					m_messages.remove(i);
					if (view != null) {
						view.dismissMessage(i);
					}
					break;
				}
			}
		}
	}
	
}
