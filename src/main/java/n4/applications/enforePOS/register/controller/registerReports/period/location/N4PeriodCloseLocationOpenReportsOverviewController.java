/*
 * Shows a location's blocking report list and, after showAllDone, swaps it for a message page with
 * a close button. setup must run before the list branch of getContent, because it builds
 * m_content. The close button runs helper.closeLocation(true) through asyncUI, then sets
 * m_confirmClosed and pops this view. dispose passes that flag to the completion handler, so the
 * handler gets false when the view is left any other way. updateInfo keeps a dismissable warning
 * in the header while the list is shown.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.location;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

public class N4PeriodCloseLocationOpenReportsOverviewController extends ContentViewController {
	
	private static final long serialVersionUID = 8766917901925042576L;

	private N4PeriodLocationDependingReportContent m_content;
	private N4PeriodLocationHelper m_periodLocationHelper;
	private Consumer<Boolean> m_completionHandler;
	private boolean m_confirmClosed;
	private boolean m_showAllDone;
	
	/**
	 * Fixed identifier that updateInfo dismisses before each show, so each refresh replaces the
	 * previous warning under this ID.
	 */
	private static final String ALERT_ID = "#1";//$NON-NLS-1$
	
	/**
	 * The title is the sales channel name from the helper's account data, so both must be present
	 * when the controller is built.
	 */
	public N4PeriodCloseLocationOpenReportsOverviewController(N4PeriodLocationHelper helper) {
		String systemName = helper.getPeriodAccountData().getSalesChannel().getName();
		setTitle(systemName);
		m_periodLocationHelper = helper;
	}
	public void setCompletionHandler(Consumer<Boolean> completionHandler) {
		m_completionHandler = completionHandler;
	}
	
	/**
	 * Removes the warning first, then shows it again only while the list mode is active.
	 */
	private void updateInfo() {
		HeaderArea headerArea = getHeaderArea();
		headerArea.dismissMessage(ALERT_ID);
		if(!m_showAllDone) {
			AlertMessage alertMessage = new AlertMessage();
			alertMessage.identifier = ALERT_ID;
			alertMessage.isDismissableByUser = true;
			alertMessage.body = new StructuredText(I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.closing.message.openReports"));//$NON-NLS-1$
			alertMessage.severity = AlertSeverity.WARN;
			headerArea.showAlert(alertMessage);
		}
	}
	@Override
	public Promise<Void,?> setup() {
		updateInfo();
		// true selects closing mode, so the list holds the helper's blocking reports.
		m_content = new N4PeriodLocationDependingReportContent(m_periodLocationHelper,true);
		return Promise.when(null);
	}
	@Override
	public Promise<Void,?> dispose() {
		// Reports whether the location was actually closed. It is false unless closeLocation
		// completed successfully.
		if(m_completionHandler!=null)
			m_completionHandler.accept(m_confirmClosed);
		return super.dispose();
	}
	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab activeTab) {
		// A new page is built on every call in this mode. Otherwise the list from setup is
		// returned, which is null before setup.
		if(m_showAllDone) {
			String message = I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.location.closing.message.noMoreOpenReports");//$NON-NLS-1$
			String closeLabel = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.location.close.label");//$NON-NLS-1$
			PageContent pageContent = new PageContent();
			pageContent.verticalAlignmentOfElements = VerticalAlignment.CENTERED;
			Message messageItem = new Message();
			messageItem.imageIdentifier = "res://cliparts/n4applications/enforePOS/Sales/POSLocationReport.png";//$NON-NLS-1$
			messageItem.message = new StructuredText(message);
			messageItem.size = ItemSize5.L;
			MessageSection messages = new MessageSection();
			messages.messages = new Message[] {messageItem};
			pageContent.addElement(messages);		
			ActionSection actionSection = new ActionSection();
			actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
			actionSection.actionSize =  ItemSize3.L;		
			TextButtonAction closeAction = new TextButtonAction();
			closeAction.label = closeLabel;
			closeAction.type = ActionType.PRIMARY;
			closeAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
				@Override
				public void onEvent(GenericActionBase sender) {
					closeLocation();
				}
			});
			actionSection.actions = new TextButtonAction[] {closeAction};
			pageContent.addElement(actionSection);
			return pageContent;
		}
		return m_content;
	}
	
	/**
	 * On success, the flag is set before the pop so that dispose reports true. On failure, the
	 * empty failure handler leaves the flag false and the view open.
	 */
	private void closeLocation() {
		asyncUI.execute(() ->{
			return m_periodLocationHelper.closeLocation(true);
		},null).then(v->{
			m_confirmClosed = true;
			getUIStack().pop();
			return null;
		},Promise.emptyFailureHandler());
	}
	
	/**
	 * Both toggles refresh the header warning and invalidate the content so getContent is asked
	 * again for the new mode.
	 */
	public void showAllDone() {
		m_showAllDone = true;
		updateInfo();
		invalidateContent();
	}
	public void resetAllDone() {
		m_showAllDone = false;
		updateInfo();
		invalidateContent();
	}
}
