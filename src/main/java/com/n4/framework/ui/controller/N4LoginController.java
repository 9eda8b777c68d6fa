/*
 * Presents a login form whose user ID, password and server host fields are bound two-way to this
 * controller's properties, and hands the entered values back through a promise holder supplied by
 * the caller. getContent builds the form each time it is shown. It shows an alert for the stored
 * error code, offers saved user IDs as suggestions, can add a server selector, and puts sign-up
 * and login buttons in a footer toolbar. onEvent resolves the holder with a three-element array
 * when login is pressed with all values filled, or hands off to sign-up. Certain typed user IDs
 * toggle hidden options and rebuild the view through reshow, which passes the same holder to a
 * replacement; dispose rejects the holder unless it was already settled.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4UserData;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.PasswordInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputFieldWithSuggestions;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSetDisplayMode;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.KeyboardMode;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.TextInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.IndexBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for both footer buttons; onEvent tells them apart by reference, not by
 * label.
 */
public class N4LoginController extends ContentViewController implements EventDelegateHandler<GenericActionBase> {

    private static final long serialVersionUID = 5862835370303171527L;

    /**
     * Positions within the String array passed to m_ph.resolve in onEvent: user ID first, then
     * password, then host.
     */
    public static final int RESULT_USERID_INDEX = 0;
    public static final int RESULT_PASSWORD_INDEX = 1;
    public static final int RESULT_HOST_INDEX = 2;

    /**
     * Codes accepted by setError. getContent maps each to a translated header alert, and any value
     * other than 0, 1, 2 or 4 falls to the unknown-error message, which is also the message for
     * ERROR_UNKNOWN (3).
     */
    public static final int ERROR_NO_ERROR = 0;
    public static final int ERROR_CONNECTION = 1;
    public static final int ERROR_AUTHENTICATION = 2;
    public static final int ERROR_UNKNOWN = 3;
    public static final int ERROR_NO_ACCESSRIGHTS = 4;

    private String m_userID;
    private String m_password;
    private String m_serverHost;
    private boolean m_passwordOnly;
    private boolean m_hideServer;
    private boolean m_hideForgetPassword;
    /**
     * Code read by getContent on every build; 0 shows no alert.
     */
    private int m_error = 0;

    /**
     * Set once the holder has been resolved by this instance or handed to a replacement, so
     * dispose does not reject it afterwards.
     */
    private boolean m_resolved = false;
    /**
     * Set by dispose; reshow checks it so that a callback posted before disposal does not replace
     * a view that is already gone.
     */
    private boolean m_disposed = false;

    /**
     * Shared with replacements made by reshow; resolved in onEvent and rejected in dispose. Both
     * calls are guarded, so a null holder just drops the result.
     */
    private PromiseHolder<String[], Object> m_ph;

    private TextButtonAction m_signUpButtonAction;
    private TextButtonAction m_loginButtonAction;

    public N4LoginController(PromiseHolder<String[], Object> ph) {
        m_ph = ph;
        title = I18N.translate("n4.ui.auth.login.title");
    }

    public void setViewFlags(boolean hideServer, boolean hideForgetPassword) {
        m_hideServer = hideServer;
        m_hideForgetPassword = hideForgetPassword;
    }

    public void setUserID(String userID) {
        // Trimming first means surrounding spaces neither stop a match with the special codes nor
        // reach the caller; null stays null.
        userID = userID == null ? null : userID.trim();
        // The lambda receives the new value; the special-code checks run inside it, and every
        // branch still stores the value at the end.
        checkAndSetChangedValue("userID", this.m_userID, userID, v -> {
            // checking whether the user ID is one of the special codes for hidden options ...
            if ("123456".equals(v)) {
                N4DefaultUserConfig.toogleDeveloperOptions();
                // reshow is passed to impl_postCallback rather than called here, so the view swap
                // does not happen inside this setter call.
                impl_postCallback(() -> {
                    reshow();
                });

            } else if ("server123456".equals(v)) {
                // Static, so the toggled visibility carries over to the instance built by reshow
                // and to later login screens in the same process.
                s_showServer = !s_showServer;
                impl_postCallback(() -> {
                    reshow();
                });
            } else if ("update123456".equals(v)) {
                // The update URL editor is skipped only when SYSTEM_TYPE is 1 and the app is not
                // Android native; every other combination opens it.
                if(!(N4GlobalConfig.SYSTEM_TYPE == 1 && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE)){
                    impl_postCallback(() -> {
                        chooseUpdate();
                    });
                }
            }else if ("help911".equals(v)) {
                // Toggles the remote service without rebuilding the view; the header is refreshed
                // by the completion callback.
                startOrStopRemoteService();
            }

            this.m_userID = v;
        });
    }

    /**
     * Picks stop or start from m_remoteServiceRunning, which only updateRemoteSettingsHeader sets,
     * so the choice follows the last header refresh rather than a fresh query.
     */
    private void startOrStopRemoteService() {
        if(m_remoteServiceRunning) {
            N4AccountSettingsController.stopRemoteService(this, getAction(), () -> updateRemoteSettingsHeader());
        } else {
            N4AccountSettingsController.startRemoteService(this, getAction(), () -> updateRemoteSettingsHeader());
        }
    }

    /**
     * Starts false on every new instance until updateRemoteSettingsHeader, called from getContent,
     * reports otherwise.
     */
    private boolean m_remoteServiceRunning = false;

    private void updateRemoteSettingsHeader() {
        // Asynchronous check. On true it shows an info message under the identifier remoteAccess.
        // On false or failure it dismisses the message with that same identifier and clears the
        // flag.
        N4AccountSettingsController.isRemoteAccessConnected().then(new N4UIControllerPromiseSuccessHandler<>(this, v -> {
            if(v) {
                m_remoteServiceRunning = true;

                InfoMessage info = new InfoMessage();
                info.identifier = "remoteAccess";
                info.body = new StructuredText("Remote Service ist aktiv");
                info.icon = "important";

                getHeaderArea().showInfo(info);

                // Goes through the normal setter path with null, which matches no special code.
                setUserID(null);
            } else {
                m_remoteServiceRunning = false;
                getHeaderArea().dismissMessage("remoteAccess");
            }
            return v;
        }), new N4UIControllerPromiseFailureHandler<>(this, o ->{
            m_remoteServiceRunning = false;
            getHeaderArea().dismissMessage("remoteAccess");
            return o;
        }));
    }

    /**
     * Class-wide flag read by getContent to show the server selector, flipped by one of the
     * special user IDs.
     */
    private static boolean s_showServer = false;

    public String getUserID() {
        return m_userID;
    }

    public void setPassword(String password) {
        checkAndSetChangedValue("password", this.m_password, password, v -> {
            this.m_password = v;
        });
    }

    public String getPassword() {
        return this.m_password;
    }

    public void setServerHost(String serverHost) {
        // A non-null host is pushed to the runtime config as the enforced host right away, ahead
        // of the change check; null leaves the runtime config unchanged.
        if (serverHost != null) {
            N4Factory.getInstance().getRuntimeConfig().setEnforeHost(serverHost);
        }
        checkAndSetChangedValue("serverHost", this.m_serverHost, serverHost, v -> {
            this.m_serverHost = v;
        });
    }

    public String getServerHost() {
        return m_serverHost;
    }

    public void setPasswordOnly(boolean passwordOnly) {
        m_passwordOnly = passwordOnly;
    }

    public void setError(int error) {
        m_error = error;
    }

    /**
     * Reads the stored update URL, lets the user edit it in a popup, and writes the result back;
     * cancel leaves storage untouched.
     */
    private void chooseUpdate() {
        N4DefaultLocalStorageAccess lsa = N4Factory.getInstance().getSystemLocalStorageAccess();
        String url = lsa.getUpdateURL();
        getAction().getNavigation().presentValueEditor(getUpdateURLEditor(url)).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
            if (result.wasCanceled) {
                return null; // ignore
            } else {

                String nextUrl = result.value;

                // A null result removes the stored URL instead of storing null; flush then
                // persists whichever change was made.
                if (nextUrl == null) {
                    lsa.removeUpdateURL();
                } else {
                    lsa.setUpdateURL(result.value);
                }

                lsa.flush();
                return nextUrl;
            }
        }), Promise.emptyFailureHandler());
    }

    /**
     * Instead of refreshing in place, builds a fresh controller that carries over the title, view
     * flags, password, host, password-only mode and error, and swaps it onto the UI stack.
     */
    private void reshow() {
        if (m_disposed) {
            return;
        }

        // Marked first so that when this instance is disposed it does not reject the holder that
        // the new controller now owns.
        m_resolved = true; // we resolve the promise ourselves with the reshown controller
        N4LoginController newLoginView = new N4LoginController(m_ph);
        newLoginView.title = this.title;
        newLoginView.setViewFlags(m_hideServer, m_hideForgetPassword);
        // The user ID is reset rather than copied, so the special code just typed is not carried
        // over; the new view's getContent then defaults to the first saved user ID if one exists.
        newLoginView.setUserID(null);
        newLoginView.setPassword(this.getPassword());
        newLoginView.setServerHost(this.getServerHost());
        newLoginView.setPasswordOnly(m_passwordOnly);
        newLoginView.setError(m_error);

        getUIStack().replace(newLoginView);
    }

    @Override
    public Promise<Void, ?> setup() {
        // No setup work; returns an already completed promise.
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> resume() {
        return super.resume();
    }

    @Override
    public Promise<Void, ?> suspend() {
        return super.suspend();
    }

    @Override
    public Promise<Void, ?> dispose() {

        // Set before the check so that any pending reshow callback becomes a no-op.
        m_disposed = true;

        if (m_resolved == false) {
            if (m_ph != null) {
                // Rejection is scheduled through the UI-thread sync helper with zero delay instead
                // of being called directly, and it carries NoDisplayAsyncFailureInfo as the
                // failure value.
                N4UISyncWithUIThread.syncDelayedWithUIThread(getAction(), 0L,  () -> {
                    m_ph.reject(new NoDisplayAsyncFailureInfo());
                });
            }
        }
        return super.dispose();
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab contentSwitcherTab) {

        // Refreshes the remote-service header and the running flag on every build of the content.
        updateRemoteSettingsHeader();

        // Shows at most one alert per build. Code 0 shows none, and a null translation skips the
        // alert for that code.
        switch (m_error) {
            case ERROR_NO_ERROR: {
                break;
            }
            case ERROR_CONNECTION: {
                String message = I18N.translate("n4.ui.auth.login.error.connection.message");

                if (message != null) {

                    HeaderArea headerArea = getHeaderArea();
                    AlertMessage alert = new AlertMessage();
                    alert.severity = AlertSeverity.ERROR;
                    alert.body = new StructuredText(message);
                    headerArea.showAlert(alert);
                }
                break;
            }
            case ERROR_AUTHENTICATION: {
                String message = I18N.translate("n4.ui.auth.login.error.authentication.message");


                if (message != null) {

                    HeaderArea headerArea = getHeaderArea();
                    AlertMessage alert = new AlertMessage();
                    alert.severity = AlertSeverity.ERROR;
                    alert.body = new StructuredText(message);
                    headerArea.showAlert(alert);
                }
                break;
            }
            case ERROR_NO_ACCESSRIGHTS: {
                String message = I18N.translate("n4.ui.auth.login.error.noAccessRights.message");
                if (message != null) {
                    HeaderArea headerArea = getHeaderArea();
                    AlertMessage alert = new AlertMessage();
                    alert.severity = AlertSeverity.ERROR;
                    alert.body = new StructuredText(message);
                    headerArea.showAlert(alert);
                }
                break;
            }
            default: {
                String message = I18N.translate("n4.ui.auth.login.error.unknown.message");

                if (message != null) {

                    HeaderArea headerArea = getHeaderArea();
                    AlertMessage alert = new AlertMessage();
                    alert.severity = AlertSeverity.ERROR;
                    alert.body = new StructuredText(message);
                    headerArea.showAlert(alert);
                }
            }
        }

        // Supplies the saved users for the suggestions, plus the logged-in and initial-setup
        // states that decide whether sign-up is offered.
        final N4DefaultUserConfig userConfig = N4Factory.getInstance().getUserConfig();

        InputSection section = new InputSection();

        InputFieldSet fieldSet1 = new InputFieldSet();
        fieldSet1.fieldAlignment = InputFieldAlignment.DEFAULT;
        fieldSet1.displayMode = InputFieldSetDisplayMode.TEXT_LABELS;

        TextInputFieldWithSuggestions<String, String> userIDField = new TextInputFieldWithSuggestions<>();
        TextInputConfiguration userIDInputConfiguration = new TextInputConfiguration();
        userIDInputConfiguration.autoCorrectionEnabled = false;
        userIDInputConfiguration.keyboardMode = KeyboardMode.EMAIL;
        userIDField.inputConfiguration = userIDInputConfiguration;
        userIDField.label = I18N.translate("n4.ui.auth.login.user.label");
        userIDField.prompt = I18N.translate("n4.ui.auth.login.user.prompt");
        userIDField.callToAction = userIDField.prompt;
        userIDField.callToActionIcon = null;
        // Two-way binding by property name: edits go through setUserID, so the special codes take
        // effect when typed here.
        userIDField.binding = Bindings.bidiBind(this, "userID");
        List<N4UserData> userList = userConfig.getUserList();
        List<String> userIDList;
        {
            userIDList = new ArrayList<>(userList.size());
            for (N4UserData data : userList) {
                userIDList.add(data.userID);
            }
            // Suggestions are attached only when at least one saved user exists. The first saved
            // ID also becomes the default when none is set; for example, saved users [a, b] with
            // m_userID null yield a.
            if (userIDList.size() > 0) {
                if (m_userID == null) {
                    // Assigned to the field directly, bypassing setUserID and its special-code
                    // checks.
                    m_userID = userIDList.get(0);
                }
                userIDField.relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, String, String>() {
                    @Override
                    public String getRelevantItemsListLabel(TextInputField field1) {
                        return I18N.translate("n4.ui.auth.login.user.relatedItems.label");
                    }

                    @Override
                    public Object getRelevantItems(TextInputField o) {
                        return userIDList;
                    }

                    @Override
                    public Promise<String, ?> convertToTarget(TextInputField textInputField, String s) {
                        // Suggestions are already user IDs, so conversion returns the chosen
                        // string unchanged.
                        return Promise.when(s);
                    }
                };
            }
        }

        // In developer mode with no user ID yet, a fixed placeholder value is filled in directly,
        // without going through the setter.
        if (m_userID == null && N4Config.DEVELOPER_OPTIONS_ENABLED) {
            if (StringHelper.isEmpty(m_userID)) {
                m_userID = "@company.example";
            }
        }

        // In password-only mode a known user ID is locked so that only the password can be typed;
        // a null or empty ID stays editable.
        if (m_passwordOnly && m_userID != null && m_userID.length() > 0) {
            userIDField.accessLimitation = AccessLimitation.LOCKED;
        }

        fieldSet1.addField(userIDField);

        PasswordInputField passwordField = new PasswordInputField();
        passwordField.label = I18N.translate("n4.ui.auth.login.password.label");
        passwordField.callToAction = passwordField.prompt;
        passwordField.callToActionIcon = null;
        passwordField.binding = Bindings.bidiBind(this, "password");

        fieldSet1.addField(passwordField);

        // The link uses an action URL whose id is matched in onAction; any other id is ignored,
        // and the handler always returns null.
        if (!m_hideForgetPassword) {
            String title = I18N.translate("n4.ui.auth.login.didYouForgetYourPassword.footer");
            StructuredText text = new StructuredText("<a href=\"action://startForgetPasswordFlow\">" + title + "</a>");
            text.onAction = id -> {
                if ("startForgetPasswordFlow".equals(id)) {
                    presentResetPasswordPopup();
                }
                return null;
            };
            fieldSet1.footer = new TextInlineFooter(Bindings.bindConstant(text));
        }

        section.addFieldSet(fieldSet1);


        // The selector is hidden entirely by setViewFlags. Otherwise it appears in developer mode,
        // when toggled by the special code, or when the current host differs from the fixed
        // production host string.
        if (!m_hideServer && (N4Config.DEVELOPER_OPTIONS_ENABLED || s_showServer || !"product.example".equals(m_serverHost))) { // optional for the production host

            // Reachable only in developer mode, since otherwise the outer condition fails here.
            // The host is set to the first option's value directly, bypassing setServerHost and
            // the runtime config.
            if (s_showServer == false && "product.example".equals(m_serverHost)) {
                m_serverHost = "ci-stable.product-dev.example";
            }

            InputFieldSet fieldSet2 = new InputFieldSet();
            fieldSet2.fieldAlignment = InputFieldAlignment.DEFAULT;
            fieldSet2.displayMode = InputFieldSetDisplayMode.TEXT_LABELS;

            ElementInputField<String> serverHost = createServerField();
            serverHost.binding = Bindings.bidiBind(this, "serverHost");

            if (m_passwordOnly && m_serverHost != null && m_serverHost.length() > 0) {
                serverHost.accessLimitation = AccessLimitation.LOCKED;
            }

            fieldSet2.addField(serverHost);

            section.addFieldSet(fieldSet2);
        }
        
        // Both buttons register this controller as their listener; the fields storing them are
        // overwritten on each build, so onEvent matches only the latest pair.
        TextButtonAction signUpButton = new TextButtonAction();
        signUpButton.label = I18N.translate("n4.ui.auth.login.signup.label");
        signUpButton.type = ActionType.NORMAL;
        signUpButton.onTriggered.add(this);

        m_signUpButtonAction = signUpButton;

        TextButtonAction loginButton = new TextButtonAction();
        loginButton.label = I18N.translate("n4.ui.auth.login.login.label");
        loginButton.type = ActionType.PRIMARY;
        loginButton.onTriggered.add(this);

        m_loginButtonAction = loginButton;

        TextButtonActionComponent loginButtonToolbarComponent = new TextButtonActionComponent();
        loginButtonToolbarComponent.size = ComponentSize.CONTENT;
        loginButtonToolbarComponent.actionSize = ItemSize3.L;

        boolean devOptions = N4Config.DEVELOPER_OPTIONS_ENABLED;
        // Sign-up is shown when the user is not logged in and either the edition flag is set, or
        // SYSTEM_TYPE is 1 or developer mode is on during initial setup.
        boolean signUpAvailable = N4GlobalConfig.SYSTEM_TYPE == 1 || devOptions;

        if (!userConfig.isLoggedIn() && (N4Config.FEATURE_GASTRO_COACH_EDITION || (signUpAvailable && userConfig.isInitialSetup()))) {
            loginButtonToolbarComponent.actions = new TextButtonAction[]{signUpButton, loginButton};
        } else {
            loginButtonToolbarComponent.actions = new TextButtonAction[]{loginButton};
        }

        ToolbarComponentGroup componentGroup2 = new ToolbarComponentGroup(loginButtonToolbarComponent);

        Toolbar footerToolbar = new Toolbar(new AbstractToolbarElement[]{
                new ToolbarSpacer(),
                componentGroup2
        });

        getFooterArea().addToolbar(footerToolbar);

        DetailContent content = new DetailContent();
        content.addSection(section);

        return content;
    }

    @Override
    public void onEvent(GenericActionBase event) {

        if(event == m_loginButtonAction) {
            String userID = getUserID();
            String password = getPassword();
            String serverHost = getServerHost();

            // All three values must be non-empty; otherwise the press is ignored and the form
            // stays open with no message.
            if(userID != null && userID.length() > 0 && password != null && password.length() > 0 && serverHost != null && serverHost.length() > 0) {
                // Marked before popping so that the later dispose of this view does not also
                // reject the holder.
                m_resolved = true;
                getUIStack().pop();
                if (m_ph != null) {
                    // Array order follows RESULT_USERID_INDEX, RESULT_PASSWORD_INDEX and
                    // RESULT_HOST_INDEX.
                    m_ph.resolve(new String[]{m_userID, m_password, m_serverHost});
                }
            }
        } else if(event == m_signUpButtonAction) {

            // The holder is left unsettled and m_resolved stays false, so if this view is disposed
            // the holder is rejected. The chosen host is enforced before the sign-up flow starts.
            N4ApplicationTask applicationTask = getAction().m_impl_task;
            N4Factory.getInstance().getRuntimeConfig().setEnforeHost(m_serverHost);

            getUIStack().pop();

            applicationTask.impl_show_SignUp();
        }
    }

    /**
     * Static, so it can be used without a login controller; each call builds a new field with its
     * own option list.
     */
    public static final ElementInputField<String> createServerField() {

        ElementInputField<String> result = new ElementInputField<>();
        result.label = "Server";
        result.prompt = "Please Choose Server";
        result.callToAction = null;
        result.callToActionIcon = null;
        result.inputConfiguration = new SelectionInputConfiguration<>(
                new FlatSelectionInputMethod<>(new IndexBasedFlatInputDataSource<String>() {
                    private List<InputOption<String>> options = Arrays.asList(
                            new InputOption<>("ci-stable", "ci-stable.product-dev.example"),
                            new InputOption<>("ci-stable (kubernetes)", "-stable.dev.product-dev.example"),
                            new InputOption<>("ai", "ai.product-dev.example"),
                            new InputOption<>("ai (kubernetes)", "-master.dev.product-dev.example"),
                            new InputOption<>("qa", "qa.product-dev.example"),
                            new InputOption<>("qa (kubernetes)", "-qa.dev.product-dev.example"),
                            new InputOption<>("playground", "playground.product-dev.example"),
                            new InputOption<>("preprod", "preprod.product-dev.example"),
                            new InputOption<>("performance", "performance.product-dev.example"),
                            new InputOption<>("ceye", "ceye.product-dev.example"),
                            new InputOption<>("product.example", "product.example"),
                            new InputOption<>("product.example (kubernetes)", "-prod.apis.product.example"));

                    @Override
                    public InputOption<String> getNearestOptionLessThanOrEqualTo(String currentValue) {
                        for (InputOption<String> option : options) {
                            if (option.value.equals(currentValue)) {
                                return option;
                            }
                        }
                        return options.get(0);
                    }

                    @Override
                    public int getNumberOfOptions() {
                        return options.size();
                    }

                    @Override
                    public InputOption<String> getOptionFor(int index) {
                        return options.get(index);
                    }

                    // Returns the list position of the exact value match, or -1 when there is
                    // none; for example, the first option's value gives 0.
                    @Override
                    public int getIndexForValue(String currentValue) {
                        int size = options.size();
                        for (int i = 0; i < size; i++) {
                            if (options.get(i).value.equals(currentValue)) {
                                return i;
                            }
                        }
                        return -1;
                    }
                }, FlatSelectionInputDisplayMode.LIST));
        return result;
    }

    @Override
    public ApplingController getApplingController() {
        // No appling for this view, which matches shouldShowAppling returning false.
        return null;
    }

    @Override
    public boolean shouldShowAppling() {
        return false;
    }

    /**
     * Opens the reset-password editor prefilled with the current user ID. On confirm it shows an
     * alert with the editor's result inserted as the email parameter; cancel shows nothing.
     */
    private void presentResetPasswordPopup() {
       String userID = getUserID();
         N4ResetPasswordEditor editor = new N4ResetPasswordEditor(userID);

         getAction().getNavigation().presentValueEditor(editor).then(new N4UIControllerPromiseSuccessHandler<>(this, result -> {
           if (result.wasCanceled == false) {
               PopupAlert alert = PopupAlert.createWithTitleAndMessage(I18N.translate("n4.ui.auth.userAccount.resetPasswordAlert.title"),
                      I18N.translateWithParams("n4.ui.auth.userAccount.resetPasswordAlert.message",
                            I18N.asParameterMap("email", result.value)), PopupAlertActions.getActionsConfirm());
              alert.present(getAction());
             }
           return null;
       }), Promise.emptyFailureHandler());
   }	
    
    

    /**
     * Popup editor whose URL-keyboard text field is bound two-way to the editor's value. Confirm
     * is always allowed and returns the current value as it is; a null value makes chooseUpdate
     * remove the stored URL.
     */
    public PopupFieldEditor<String, String> getUpdateURLEditor(String currentURL) {
        PopupFieldEditor<String, String> editor = new PopupFieldEditor<>();
        TextInputField textField = new TextInputField();

        TextInputConfiguration textConfiguration = new TextInputConfiguration();
        textConfiguration.autoCorrectionEnabled = false;
        textConfiguration.keyboardMode = KeyboardMode.URL;

        textField.inputConfiguration = textConfiguration;
        textField.label = "Update URL";
        textField.binding = Bindings.bidiBind(editor, "value");

        // Preloads the editor with the stored URL, which may be null.
        editor.setValue(currentURL);

        editor.field = textField;
        editor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {
            @Override
            public Promise<String, ?> confirm(PopupFieldEditor<String, String> o) {
                return Promise.when(o.getValue());
            }

            @Override
            public Promise<Void, ?> cancel(PopupFieldEditor<String, String> o) {
                return Promise.when(null);
            }

            @Override
            public boolean canConfirm(PopupFieldEditor<String, String> o) {
                return true;
            }
        };

        return editor;
}
	

}
