/*
 * Guided-flow step titled "Details" that shows identity details for the device held in the shared
 * N4ConfigureDeviceCDO. Each getContent call builds new content from the CDO's device, host device
 * and view type plus the step's action. Setup resolves at once with nothing to prepare.
 */
package com.n4.framework.ui.businessaccount.controller.devices.configureflow;

import com.n4.framework.async.Promise;
import com.n4.framework.ui.businessaccount.controller.devices.N4DeviceIdentityDetailsContent;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4ConfigureDeviceDetailsStepController extends GuidedFlowStepController
{
    private static final long serialVersionUID = 685036449908590307L;

    private N4ConfigureDeviceCDO m_cdo;

    public N4ConfigureDeviceDetailsStepController(N4ConfigureDeviceCDO cdo)
    {
        m_cdo = cdo;
        info = new GuidedFlowStepInfo(I18N.translate("Details"));
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities)
    {
        return new N4DeviceIdentityDetailsContent(m_cdo.getDevice(), m_cdo.getHostDevice(), m_cdo.getViewType(), getAction());
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Returns an already-resolved promise with a null value, so the flow can move on without
        // waiting.
        return Promise.when(null);
    }
}
