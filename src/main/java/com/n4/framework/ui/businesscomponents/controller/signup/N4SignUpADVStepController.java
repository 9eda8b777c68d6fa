/*
 * Supplies the fourth step of the sign-up guided flow, which displays a text document read through
 * N4ReleaseNotesAndLicenseAgreementController.readADVFile. setup loads that file and wraps its
 * licenseText in a StructuredText. getContent then binds that text as constant content, so setup
 * has to run before getContent or the binding holds null.
 */
package com.n4.framework.ui.businesscomponents.controller.signup;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.N4ReleaseNotesAndLicenseAgreementController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.text.StructuredTextContent;
import com.n4.framework.util.I18N;

/**
 * A guided flow step controller showing the ADV text
 */
public class N4SignUpADVStepController extends N4SignUpFlowStepController {

    private static final long serialVersionUID = 9047391575020424507L;

    private N4ReleaseNotesAndLicenseAgreementController.N4ReleaseOrLicenseFileData m_licenseFileData;

    private N4SignUpCDO m_cdo;

    private StructuredText m_licenseText;

    public N4SignUpADVStepController(N4SignUpCDO cdo) {
        // Step number 4 matches this step's fourth position in the list built by
        // N4SignUpController.getSteps.
        this.m_step = 4;
        m_cdo = cdo;
        this.info = new GuidedFlowStepInfo(I18N.translate("n4.ui.auth.signup.organization.progress.step.adv"));
    }

    public N4ReleaseNotesAndLicenseAgreementController.N4ReleaseOrLicenseFileData getLicenseFileData() {

        return m_licenseFileData;
    }

    @Override
    public Promise<Void, ?> setup() {
        m_licenseFileData =
                N4ReleaseNotesAndLicenseAgreementController
                .readADVFile();

        // The raw text is converted once here, so every later getContent call binds the same
        // StructuredText instance.
        m_licenseText = new StructuredText(m_licenseFileData.licenseText);

        // Reading the file happens synchronously above, so an already resolved promise is
        // returned.
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
        StructuredTextContent content = new StructuredTextContent();
        content.binding = Bindings.bindConstant(m_licenseText);
        return content;
    }

}
