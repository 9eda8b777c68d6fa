/*
 * Runs a single-step guided flow that imports a user-chosen CSV file through a command supplied by
 * a subclass. The step's primary action starts the import once a file is set. Files over one
 * mebibyte are uploaded with an HTTP PUT and handed to the command as a download address; smaller
 * files are read into memory and handed over as text. A success handler calls showSuccessAlert,
 * which sets m_importDone and refreshes the actions so the button completes the flow. A bad-input
 * command error shows an error alert under the same message identifier and clears the cached text.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.files.FileService;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.net.HTTPMethod;
import com.n4.framework.net.HTTPRequest;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActionType;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationActions;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.function.BiFunction;

import n4.applications.shared.controller.N4SinglePageGuidedFlowController;

/**
 * A guided flow controller that allows importing a CSV file. Subclasses provide the import command and the success
 * handling for the concrete resource type.
 */
public abstract class N4ImportCSVGuidedFlowController<R> extends N4SinglePageGuidedFlowController
{
    /**
     * Size limit in bytes (1024 × 1024 = 1,048,576). A file of 1,048,577 bytes or more takes the
     * upload path, and one of exactly 1,048,576 bytes is read into memory.
     */
    private static final long BIG_FILE_THRESHOLD = 1024 * 1024;

    /**
     * Marker stored in m_csvContent when reading the file fails. handleSmallerFile detects it by
     * reference, which works because getCSVContent stores this exact constant.
     */
    protected static final String CSV_ERROR_CONTENT = "csvErrorContent";

    /**
     * Success and error alerts share this identifier, so each alert first dismisses whichever one
     * is showing and the header holds at most one of them.
     */
    protected static final String MESSAGE_ID = "alertMessage";

    private static final long serialVersionUID = 1120430720129368598L;

    /**
     * Translation key that subclasses read through getSuccessI18nKey to word their success alert.
     */
    private final String successI18nKey;

    private File m_csvFile;

    /**
     * Cached file text; null means not read yet. It is cleared whenever the file changes or a
     * command error is handled.
     */
    private String m_csvContent;

    private N4CSVDelimiter m_csvDelimiter;

    private ImportCSVStepController m_filesStep;

    /**
     * Once true, getActionsForStep turns the primary action from the custom import into a confirm
     * that completes the flow.
     */
    protected boolean m_importDone;

    /**
     * The title is translated here, so callers pass a key. The delimiter property is given the
     * Excel value as its default.
     */
    public N4ImportCSVGuidedFlowController(String title, String successI18nKey)
    {
        super();
        setTitle(I18N.translate(title));
        setDefaultFor("csvDelimiter", N4CSVDelimiter.Excel);
        this.successI18nKey = successI18nKey;
    }

    /**
     * Called from a subclass's success handler. It calls invalidateActions after setting
     * m_importDone so the step's actions are rebuilt with the confirm button.
     */
    protected void showSuccessAlert(StructuredText body)
    {
        AlertMessage alertMessage = new AlertMessage();
        alertMessage.severity = AlertSeverity.INFO;
        alertMessage.body = body;
        alertMessage.icon = "checkmark";
        alertMessage.iconSize = RelativeIconSize.LARGE;
        alertMessage.identifier = MESSAGE_ID;

        HeaderArea header = getHeaderArea();
        header.dismissMessage(MESSAGE_ID);
        header.showAlert(alertMessage);

        m_importDone = true;
        this.invalidateActions();
    }

    /**
     * Fired by the CUSTOM primary action, which getActionsForStep enables only while m_csvFile is
     * non-null. The file size is read from disk here on every click.
     */
    @Override
    public void handleCustomAction(GuidedFlowNavigationAction action)
    {
        if ( this.m_csvFile.length() > BIG_FILE_THRESHOLD )
        {
            handleBiggerFile(action);
        }
        else
        {
            handleSmallerFile(action);
        }
    }

    private void handleBiggerFile(GuidedFlowNavigationAction action)
    {
        // A fresh UUID per attempt keeps repeated imports from overwriting each other's uploaded
        // file.
        final String uniqueFileId = "CSVImportUpload-".concat(StringHelper.getUUIDString());

        // step 0 uploads the file, step 1 resolves its download URL, step 2 runs the import command
        BiFunction<Integer, Object, Promise<Object, Object>> processUploadStep = (currentStep, hh) -> {
            // The DownloadUrlHolder passed in as hh carries state between steps: step 1 writes the
            // url and the default branch reads it.
            switch ( currentStep )
            {
            case 0:
                return FileService.createUploadPutURI(uniqueFileId, "text/csv").then(createPutURIResult -> {
                    HTTPRequest putRequest = new HTTPRequest(createPutURIResult.primaryResult, HTTPMethod.PUT);
                    putRequest.addProperty("Content-Type", "text/csv");
                    // The length sent in the header is read from disk again here, so the file must
                    // not change between the click and the upload.
                    putRequest.addProperty("Content-Length", Long.toString(m_csvFile.length()));

                    FileInputStream stream;
                    try
                    {
                        // An unreadable file fails this step before any request is sent.
                        stream = new FileInputStream(m_csvFile);
                    }
                    catch ( Exception e )
                    {
                        return Promise.failure(e);
                    }
                    // The request reads the body from this stream, so it is closed only after the
                    // response or the error arrives.
                    putRequest.setContentInputStream(new BufferedInputStream(stream));

                    return N4Instance.getInstance().getRuntimeConfig().executeHTTPRequest(putRequest)
                            .then(httpResponse -> {

                                try
                                {
                                    stream.close();
                                }
                                catch ( Exception e )
                                {
                                    // the stream couldn't be closed
                                }
                                // Status codes from 200 to 399 count as success. For example, 204
                                // and 302 continue, while 404 and 500 fail with the status text.
                                int responseCode = httpResponse.getStatusCode();
                                if ( responseCode < 200 || responseCode >= 400 )
                                {
                                    return Promise.<Void, Object> failure(
                                            "Any error detected: (" + responseCode + "): " + httpResponse.getStatusText());
                                }

                                try
                                {
                                    // wait before the uploaded file is requested
                                    Thread.sleep(3000);
                                }
                                catch ( InterruptedException e )
                                {
                                    e.printStackTrace();
                                }
                                // Returning null lets the chain go on to step 1.
                                return null;
                            }, error -> {
                                try
                                {
                                    stream.close();
                                }
                                catch ( Exception e )
                                {
                                    // the stream couldn't be closed
                                }
                                // The failure is passed through unchanged once the stream is
                                // closed.
                                return error;
                            });
                }, Promise.emptyFailureHandler());
            case 1:
                // The download address is built from a fixed base plus the same id used for the
                // upload in step 0.
                return FileService.createDownloadURI("https://files.vendor.example/" + uniqueFileId).then(createDownloadURIResult -> {
                    ((DownloadUrlHolder) hh).url = createDownloadURIResult.primaryResult.getValue();
                    return null;
                }, Promise.emptyFailureHandler());
            default:
                // On the upload path the command receives the download address instead of the file
                // text.
                return makeCsvImportCommand(((DownloadUrlHolder) hh).url, this.csvDelimiter())
                        .then(new N4UIControllerPromiseSuccessHandler<>(this, makeSuccessHandler()), this.makeCommandErrorHandler());
            }
        };

        // The three steps run inside asyncUI.execute, which shows the translated import message
        // while they run.
        asyncUI.execute(
                () -> Promise.forEach(3, processUploadStep, new DownloadUrlHolder()),
                I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.import.message"));
    }

    private void handleSmallerFile(GuidedFlowNavigationAction action)
    {
        asyncUI.execute(() -> {
            // Read lazily and cached, so a retry after a non-bad-input failure reuses the text
            // already read.
            String csvContent = this.getCSVContent();
            if ( CSV_ERROR_CONTENT == csvContent )
            {
                // the file could not be read
                return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.export.csv.failureAlert.message")));
            }
            // Success is wrapped in the controller's promise success handler. Failures go to the
            // handler that maps bad-input errors to an alert.
            return makeCsvImportCommand(csvContent, this.csvDelimiter())
                    .then(new N4UIControllerPromiseSuccessHandler<>(N4ImportCSVGuidedFlowController.this, makeSuccessHandler()),
                            makeCommandErrorHandler());
        }, I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.guidedFlowController.import.message"));
    }

    /**
     * Builds the failure handler shared by both import paths. Only ErrorCode.BAD_INPUT is turned
     * into an alert; any other error is returned unchanged.
     */
    private N4UIControllerPromiseFailureHandler<CommandError> makeCommandErrorHandler()
    {
        final N4UIControllerPromiseFailureHandler<CommandError> commandHandler =
                new N4UIControllerPromiseFailureHandler<CommandError>(this, error -> {
                    // Clearing the cache makes the next attempt read the file again from disk.
                    m_csvContent = null;

                    String alertMessage = null;
                    if ( ErrorCode.BAD_INPUT == error.getCode() )
                    {
                        alertMessage = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.import.failure.format.message");
                        String code = error.getMessage();
                        // The command's message is appended when present. For example, the base
                        // text with a message "row 4" shows as "<base text>: row 4".
                        if ( !StringHelper.isEmpty(code) )
                        {
                            alertMessage += ": " + code;
                        }
                    }
                    if ( alertMessage != null )
                    {
                        AlertMessage invalidFormatAlert = new AlertMessage();
                        invalidFormatAlert.severity = AlertSeverity.ERROR;
                        invalidFormatAlert.body = new StructuredText(alertMessage);
                        invalidFormatAlert.icon = "conflictindicator";
                        invalidFormatAlert.iconSize = RelativeIconSize.LARGE;
                        invalidFormatAlert.identifier = MESSAGE_ID;

                        HeaderArea header = getHeaderArea();
                        header.dismissMessage(MESSAGE_ID);
                        header.showAlert(invalidFormatAlert);

                        // Resolving with null turns a bad-input failure into a handled outcome, so
                        // no further failure is reported.
                        return Promise.when((Void)null);
                    }
                    else
                    {
                        return error;
                    }
                });
        return commandHandler;
    }

    private String getCSVContent()
    {
        // The cache fills only on first use. Failure stores the marker constant, which stays
        // cached until setCsvFile's change callback resets the field to null.
        if ( m_csvContent == null )
        {
            FileInputStream stream = null;
            try
            {
                stream = new FileInputStream(m_csvFile);
                // The file is decoded as UTF-8.
                m_csvContent = FileHelper.readStreamAsUtf8String(stream, true);
            }
            catch ( IOException e )
            {
                this.m_csvContent = CSV_ERROR_CONTENT;
            }
            finally
            {
                // The stream is null when opening the file threw, so only an opened stream is
                // closed.
                if ( stream != null )
                {
                    try
                    {
                        stream.close();
                    }
                    catch ( IOException e )
                    {
                    }
                }
            }
        }
        return m_csvContent;
    }

    /**
     * Customize the actions to select the one to be used for importing.
     */
    @Override
    public GuidedFlowNavigationActions getActionsForStep(GuidedFlowStepController step)
    {
        // The step is matched by reference against m_filesStep, so setup must have created it
        // first.
        GuidedFlowNavigationActions actions = super.getActionsForStep(step);
        if ( step == m_filesStep )
        {
            if ( m_importDone )
            {
                actions.primary.type = GuidedFlowNavigationActionType.COMPLETE_FLOW;
                actions.primary.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
                actions.primary.isEnabled = true;
            }
            else
            {
                actions.primary.type = GuidedFlowNavigationActionType.CUSTOM;
                actions.primary.label = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.import.action.label");
                // The import button stays disabled until a file is chosen, which keeps
                // handleCustomAction from running with a null file.
                actions.primary.isEnabled = this.m_csvFile != null;
            }
        }
        return actions;
    }

    protected String getSuccessI18nKey()
    {
        return this.successI18nKey;
    }

    // getters and setters
    public File getCsvFile()
    {
        return m_csvFile;
    }

    public void setCsvFile(File file)
    {
        // A new file also drops the cached text so it is not used for a different file.
        this.checkAndSetChangedValue("csvFile", this.m_csvFile, file, newValue -> {
            this.m_csvFile = newValue;
            this.m_csvContent = null;
        });
    }

    public void setCsvDelimiter(N4CSVDelimiter csvDelimiter)
    {
        this.checkAndSetChangedValue("csvDelimiter", this.m_csvDelimiter, csvDelimiter, newValue -> this.m_csvDelimiter = newValue);
    }

    public N4CSVDelimiter getCsvDelimiter()
    {
        return this.m_csvDelimiter;
    }

    /**
     * Turns the chosen delimiter into the string passed to the command. A null delimiter here
     * would throw.
     */
    private String csvDelimiter()
    {
        return this.getCsvDelimiter().toDelimiterString();
    }

    /**
     * Sets up the single step for selecting the file.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // Creates the only step, which getSinglePageStep returns and getActionsForStep matches by
        // identity.
        m_filesStep = new ImportCSVStepController();
        return Promise.when((Void)null);
    }

    @Override
    protected GuidedFlowStepController getSinglePageStep()
    {
        return m_filesStep;
    }

    /**
     * Receives either the file text or a download address, depending on which path
     * handleCustomAction took.
     */
    protected abstract Promise<CommandResult<R, Void>, CommandError> makeCsvImportCommand(String csvContent, String csvDelimiter);

    /*
     * This must be IMPLEMENTED FOR EACH CASES ACCORDING TO REQUIREMENTS
     */
    protected abstract Promise.SuccessHandler<CommandResult<R, Void>> makeSuccessHandler();

    // ///////////////////////////////////////////////////////////////
    // HELPER CLASS

    private class DownloadUrlHolder
    {
        /**
         * Filled by upload step 1 and read by the final step of the same run. A new holder is
         * created for each import.
         */
        String url;
    }
}
