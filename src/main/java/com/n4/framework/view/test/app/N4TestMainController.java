/*
 * Builds the main screen of a test app as a list of action sections, each holding text buttons
 * that either open a newly built controller or run a handler that presents something through the
 * action's navigation. getContent relies on section state kept by the base class: every
 * addTextButton call lands in the section opened by the latest startNewActionSection, so the order
 * of calls sets the layout. The method ends by returning the detail content that the base class
 * assembled. Controllers are created only when a button is tapped, through a supplier or an event
 * handler, so each tap gets a new instance. One button opens a web container for a priced offer
 * and, for some system types, attaches a mock API that answers messages posted from the page.
 */
package com.n4.framework.view.test.app;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import com.n4.framework.async.Promise;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.cuwo.CUWOContainerTestMockAPI;
import com.n4.framework.cuwo.CertificateHelper;
import com.n4.framework.cuwo.OrganizationInfo;
import com.n4.framework.cuwo.RegisterInfo;
import com.n4.framework.cuwo.SalesChannelInfo;
import com.n4.framework.cuwo.messages.AbstractMessage;
import com.n4.framework.cuwo.messages.OperationAcknowledged;
import com.n4.framework.cuwo.messages.OperationFinished;
import com.n4.framework.cuwo.messages.TerminationConfirmationMessage;
import com.n4.framework.cuwo.messages.TerminationNotification;
import com.n4.framework.cuwo.messages.TerminationRequested;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.ui.businesscomponents.controller.network.N4NetworkSettingsController;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.function.Supplier;

import n4.applications.shared.web.N4WebContentController;

/**
 * Extends the button controller base so that its section and button helpers are available; the
 * only state it sets itself is the title.
 */
public class N4TestMainController extends N4TestBaseButtonController {

	private static final long serialVersionUID = 1725357105955534689L;
	
	/**
	 * Sets only the title; the buttons are built in getContent, not here.
	 */
	public N4TestMainController() {
		this.title = "N4-Test-App";
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities ui_capabilities, ContentSwitcherTab ui_grp) {
		// Each startNewActionSection call opens a group, and the braces below are plain blocks
		// that only show which buttons belong to it; they have no effect on scope.
		this.startNewActionSection();
		{
			this.addTextButtonController("Input", () -> new N4TestInputController());
			// Uses an event handler instead of a supplier because the form is presented as a popup
			// of size L rather than added as a controller.
			this.addTextButtonAction("Form", new EventDelegateHandler<GenericActionBase>() {
				@Override
				public void onEvent(GenericActionBase sourceAction) {
					getAction().getNavigation().presentAsPopup(new N4TestFormController(), LayerSize.L, false);
				}
			});
			this.addTextButtonController("Text", () -> new N4TestTextController());
		}
		
		this.startNewActionSection();
		{
			this.addTextButtonController("TextContent", () -> new N4TestTextContentController());
			this.addTextButtonController("TextEditContent", () -> new N4TestTextEditContentController());
		}
		
		this.startNewActionSection();
		{
			this.addTextButtonController("Drag and Drop", () -> new N4TestDragDropController());
			this.addTextButtonController("AssemblyGrid", () -> new N4TestAssemblyGridController());
			this.addTextButtonController("ContentSwitcher", () -> new N4TestMainContentSwitcherController());
		}

		this.startNewActionSection();
		{
			this.addTextButtonController("Reorder", () -> new N4TestReorderController());
			this.addTextButtonController("Performance", () -> new N4TestCollectionPerformanceController());
			this.addTextButtonController("Performance 2", () -> new N4TestCollectionPerformanceController2());
		}

		this.startNewActionSection();
		{
			this.addTextButtonController("Kanban", () -> new N4TestKanbanController());
			this.addTextButtonController("Object Explorer", () -> new N4TestObjectExplorerController());
			this.addTextButtonController("Object Preview Explorer", () -> new N4TestObjectExplorerFileController());
			this.addTextButtonController("View Switcher", () -> new N4TestViewSwitcherController());
		}

		this.startNewActionSection();
		{
			this.addTextButtonController("DataGrid", () -> new N4TestDataGridController());
			// One controller class serves two buttons, and the boolean argument selects the mode
			// named in each label.
			this.addTextButtonController("DurationGrid (Track)", () -> new N4TestDurationGridController(true));
			this.addTextButtonController("DurationGrid (Duration)", () -> new N4TestDurationGridController(false));
			this.addTextButtonController("PixelGrid", () -> new N4TestPixelGridController());
		}

		this.startNewActionSection();
		{
			this.addTextButtonController("Section Selection", () -> new N4TestSectionSelectionController());
			this.addTextButtonController("Toolbox Selection", () -> new N4TestToolboxSelectionController());
			// A value editor is shown through presentValueEditor, not added as a controller, so
			// this button needs its own handler.
			this.addTextButtonAction("Selection Editor", new EventDelegateHandler<GenericActionBase>() {
				@Override
				public void onEvent(GenericActionBase sourceMemberItem) {
					getAction().getNavigation().presentValueEditor(new N4TestSelectionEditor());
				}
			});
		}

		this.startNewActionSection();
		{
			this.addTextButtonController("Header", () -> new N4TestHeaderController());
			this.addTextButtonController("Footer", () -> new N4TestFooterController());
			this.addTextButtonController("Menu", () -> new N4TestMenuController());
			this.addTextButtonAction("AsyncUI", new EventDelegateHandler<GenericActionBase>() {
				@Override
				public void onEvent(GenericActionBase tappedActionItem) {
					getAction().getNavigation().presentAsPopup(new N4TestAsyncUIFlowController(), LayerSize.M, true);
				}
			});
		}
		
		this.startNewActionSection();
		{
			this.addTextButtonController("Dashboard", () -> new N4TestDashboardController());
			this.addTextButtonController("Widgets", () -> new N4TestWidgetController());
			
			// A raw Supplier shared by two buttons, so each tap builds a new web content
			// controller. URISyntaxException is checked and can't leave a lambda, so it is
			// rethrown as an unchecked IllegalArgumentException.
			Supplier webContentControllerCreator = () -> {
				try {
					return new N4WebContentController(new URI("https://heise.de"), "Test");
				}
				catch (URISyntaxException e) {
					throw new IllegalArgumentException("Invalid URL provided", e);
				}
			};
			// The raw supplier returns Object, so its result is cast to UIController here and
			// again in the popup variant below.
			this.addTextButtonController("WebContent", () -> (UIController)webContentControllerCreator.get());
			this.addTextButtonAction("WebContent (Popup)", new EventDelegateHandler<GenericActionBase>() {
				@Override
				public void onEvent(GenericActionBase sourceMemberItem) {
					getAction().getNavigation().presentAsPopup((UIController)webContentControllerCreator.get(), LayerSize.M, true);
				}
			});
			
			// Builds an offer with one named, priced item, opens it in a web container popup, and
			// logs either the serialized result or the failure value once the promise settles.
			this.addTextButtonAction("CUWOContent", sourceMemberItem -> {
				
				QuantityBasedResource offer = new QuantityBasedResource();
				offer.setName("Product1");
				offer.setPricePerUnit(Money.euros("1.23"));
				
				CUWOContainer cuwoContainer = new CUWOContainer("anyURI", offer);
				cuwoContainer.invokeAsPopup(null, false)
						.then(result -> {
									System.out.println("\nCUWOContainer - Success: result:\n" + NFON.serializeToJSONString(result) + "\n");
									return result;
								},
								result -> {
									// The null check lets the log print NULL instead of throwing
									// when the failure value is null.
									System.out.println("\nCUWOContainer - Failure: result:\n" + ((result != null) ? result.toString() : "NULL") + "\n");
									return result;
								});
				
				// The mock API is attached only when the system type is 2 or 3; for any other type
				// the container runs without it.
				if ((2 == N4GlobalConfig.SYSTEM_TYPE) || (3 == N4GlobalConfig.SYSTEM_TYPE)) {
					
					// Anonymous mock that stores the JS bridge and message port when the web view
					// initializes, then reacts to messages the page posts. Its three info getters
					// and its two should-fail checks all return null.
					CUWOContainerTestMockAPI l_cuwoTestAPI = new CUWOContainerTestMockAPI() {

						private JSEnforeAPI m_jsAPI;
						private WebMessagePort m_webViewPort;

						@Override
						public void webViewJSObjectInitialized(JSEnforeAPI p_jsAPI, WebMessagePort p_webViewPort) {
							// Both fields stay null until this callback runs, which is why
							// handleWebMessage checks the port before it replies.
							this.m_jsAPI = p_jsAPI;
							this.m_webViewPort = p_webViewPort;
							System.out.println("Start URL: " + m_jsAPI.getStartURL());
						}

						@Override
						public void showParseErrorOfResult(String p_error) {
							System.out.println("Any parse error detected");
						}

						@Override
						public void handleWebMessage(WebMessage p_message) {
							System.out.println("WebMessage arrived");

							// Here you can now process messages from your browser content
							if ((this.m_webViewPort != null) && (!StringHelper.isEmpty(p_message.getData()))) {

								// Only non-empty data gets this far. The runtime type of the
								// parsed object picks the branch, and an object that matches no
								// branch is ignored.
								Object l_parsedMessage = NFON.parse(p_message.getData());
								if (l_parsedMessage instanceof TerminationRequested) {
									// A termination request is answered over the stored port with
									// a confirmation that carries the same id, together with a
									// question text.
									TerminationConfirmationMessage l_terminationConfirmation = new TerminationConfirmationMessage(((TerminationRequested)l_parsedMessage).getId(), "Do you really want to close the CUWOContainer?");

									this.m_webViewPort.postMessage(new WebMessage(NFON.serializeToJSONString(l_terminationConfirmation)));
								}
								else if (l_parsedMessage instanceof TerminationNotification) {
									// cancel for test
									this.m_jsAPI.terminateFailure(NFON.serializeToJSONString("canceled"));
								}
								else if (l_parsedMessage instanceof OperationAcknowledged) {
									System.out.println("OperationAcknowledged received for: " + ((OperationAcknowledged)l_parsedMessage).getId());
								}
								else if (l_parsedMessage instanceof OperationFinished) {
									OperationFinished l_finished = (OperationFinished)l_parsedMessage;
									// Each known status logs a different extra detail: none when
									// cancelled by the user, the result when completed, the error
									// message when failed. Any other status is skipped.
									switch (l_finished.getStatus()) {
									case CANCELED_BY_USER: {
										System.out.println("OperationFinished received for: " + l_finished.getId() + ", status: " + l_finished.getStatus());
										break;
									}
									case COMPLETED: {
										System.out.println("OperationFinished received for: " + l_finished.getId() + ", status: " + l_finished.getStatus() + ", result: " + l_finished.getResult());
										break;
									}
									case FAILED: {
										System.out.println("OperationFinished received for: " + l_finished.getId() + ", status: " + l_finished.getStatus() + ", message: " + l_finished.getErrorMessage());
										break;
									}
									default:
										break;
									}
								}
								else if (l_parsedMessage instanceof com.n4.framework.cuwo.messages.Error) {
									// cancel for test
									this.m_jsAPI.terminateFailure("Any error in the web message handling");
								}
							}
						}

						@Override
						public SalesChannelInfo getSalesChannelInfo() {
							return null;
						}

						@Override
						public OrganizationInfo getOrganizationInfo() {
							return null;
						}

						@Override
						public RegisterInfo getRegisterInfo() {
							return null;
						}

						@Override
						public Boolean messageShouldFail(AbstractMessage p_messageToTest) {
							return null;
						}

						@Override
						public Boolean operationShouldFail(AbstractMessage p_messageToTest) {
							return null;
						}

					};

					cuwoContainer.setTestMockAPI(l_cuwoTestAPI);
				}
			});
		}
		
		// startNewActionSection returns the new section, which lets this line set the section's
		// action size to L directly.
		this.startNewActionSection("Fields").actionSize = ItemSize3.L;
		{
			this.addTextButtonController("Stepper", () -> new N4TestFieldStepperConfigController());
			this.addTextButtonController("Sub/Derived/Related", () -> new N4TestFieldSubDerivedRelatedValueController());
			this.addTextButtonController("Country Selection Exploration", () -> new N4TestCountrySelectionExplorationController());
		}

		this.startNewActionSection("Collections for Bugs");
		{
			this.addTextButtonController("AND-2653 - customGrouping", () -> new N4TestCollectionController_AND_2653());
			this.addTextButtonController("META-3329 - computedBinding", () -> new N4TestCollectionController_META_3329());
		}

		this.startNewActionSection("Collection with stdlib Scopes");
		{
			// The integer argument selects which data set each collection test uses, as the button
			// labels show.
			this.addTextButtonController("AllContacts", () -> new N4TestCollectionController(0));
			this.addTextButtonController("Animal Species", () -> new N4TestCollectionController(1));
			this.addTextButtonController("Animal Enums", () -> new N4TestCollectionController(2));
			this.addTextButtonController("Events Year", () -> new N4TestCollectionController(3));
			this.addTextButtonController("Sort by DateTime", () -> new N4TestSortCollectionController_META_8432());
		}

		this.startNewActionSection("Template Cells - Chart");
		{
			// Template tests are numbered 0 to 7 across three sections; the second and third
			// sections have no title and continue the numbering.
			this.addTextButtonController("ProgressBar", () -> new N4TestTemplateController(0));
			this.addTextButtonController("HalfCircle", () -> new N4TestTemplateController(1));
			this.addTextButtonController("FullCircle", () -> new N4TestTemplateController(2));
		}
		this.startNewActionSection();
		{
			this.addTextButtonController("Bar", () -> new N4TestTemplateController(3));
			this.addTextButtonController("Doughnut", () -> new N4TestTemplateController(4));
			this.addTextButtonController("Funnel", () -> new N4TestTemplateController(5));
			this.addTextButtonController("Line", () -> new N4TestTemplateController(6));
		}
		this.startNewActionSection();
		{
			this.addTextButtonController("Ribbon", () -> new N4TestTemplateController(7));
		}
		
		this.startNewActionSection();
		{
			this.addTextButtonAction("Test 1", new EventDelegateHandler<GenericActionBase>() {
				
				@Override
				public void onEvent(GenericActionBase actionBase) {
					// Shows a confirm/cancel alert. On success a second alert displays the
					// returned action result, and a failure is absorbed by the empty failure
					// handler.
					Promise<String, ?> result = PopupAlert.createWithTitleAndMessage("Title", "This is a long test message to test the PopupAlert API", PopupAlertActions.getActionsConfirmCancel()).present(getAction());
					result.then(actionResult -> {
						PopupAlert.createWithMessage(actionResult, PopupAlertActions.getActionsConfirm()).present(getAction());
						return actionResult;
					}, Promise.emptyFailureHandler());
				}
			});
			
			// Captures the outer controller, because inside the anonymous handler this refers to
			// the handler, while the success handler needs the controller itself.
			N4TestMainController self = this;
			this.addTextButtonAction("Test 2", new EventDelegateHandler<GenericActionBase>() {
				
				@Override
				public void onEvent(GenericActionBase actionBase) {
					N4TestEditAction editAction = new N4TestEditAction("test.edit.action");
					
					// The success handler wraps an identity function, so the edited value is
					// passed on unchanged.
					getAction().getNavigation().presentValueEditor(editAction)
							.then(new N4UIControllerPromiseSuccessHandler<>(self, resultValue -> resultValue),
							Promise.emptyFailureHandler());
				}
			});
			
			this.addTextButtonAction("Test 3", new EventDelegateHandler<GenericActionBase>() {
				
				@Override
				public void onEvent(GenericActionBase sourceMemberItem) {
					getAction().getNavigation().presentAsPopup(new N4NetworkSettingsController(false), LayerSize.M, false);
				}
			});
			
			// Although these two sections are started inside the previous section's braces, the
			// braces carry no meaning, so they are ordinary sections like all the others.
			this.startNewActionSection("ActivityFeed");
			{
				this.addTextButtonController("DEMO", () -> new N4TestActivityFeedController(0));
				this.addTextButtonController("Server", () -> new N4TestActivityFeedController(1));
			}

			this.startNewActionSection("Certificates");
			{
				this.addTextButtonAction("Test Request", new EventDelegateHandler<GenericActionBase>() {
					@Override
					public void onEvent(GenericActionBase sourceMemberItem) {
						// Passes the context supplied by the base class to the certificate helper.
						CertificateHelper.getCertificateData(impl_getContext());
					}
				});
				this.addTextButtonAction("Delete Local Chain", new EventDelegateHandler<GenericActionBase>() {
					@Override
					public void onEvent(GenericActionBase sourceMemberItem) {
						// Removes the named file from the app's private storage through
						// deleteFile; the boolean it returns is not checked, so a missing file is
						// not reported.
						impl_getContext().deleteFile("client.p12");
					}
				});
			}
		}
		
		// Returns the content that the section and button calls above built up in the base class.
		return this.getDetailContent();
	}
}
