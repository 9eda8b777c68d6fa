/*
 * Builds the desktop lock screen from two corner logos, a central image, an action container and
 * an optional mission text, and keeps the window in immersive full-screen mode. Each attach
 * re-applies the full-screen flags and loads the organization profile asynchronously, which
 * decides the central image and the mission text. If the factory has a BLE scan service, the view
 * also posts itself as a Runnable for 2500 ms later. That run starts beacon detection, which
 * switches to the staff user whose beacon gives the strongest scan result. Detaching cancels a
 * pending start and stops any running scan. Popups are recorded in a local list and forwarded to
 * the popup helper.
 */
package com.n4.framework.view.desktop;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.factory.ImageLoadSize;
import com.n4.framework.factory.N4BLEScanService;
import com.n4.framework.factory.N4BLEScanServiceCallback;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4UserData;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.ProfessionalIdentityDORef;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.organizationprofiles.OrganizationProfile;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.servicemessage.blescan.BLEScanResult;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DesktopLockScreenType;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestEditorContextViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4UIPromiseFailureHandler;
import com.n4.framework.view.N4UIPromiseSuccessHandler;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4PopupParent;
import com.n4.framework.view.popup.N4PopupParentHelper;
import com.n4.framework.view.root.container.N4AsyncUI;
import com.n4.framework.view.root.container.N4PopupLayerView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Runnable role is the delayed start of beacon detection posted from onAttachedToWindow, and
 * run() is that entry point.
 */
public class N4DesktopLockScreenView extends N4FlowLayout implements N4PopupParent, View.OnClickListener, Runnable {
    private static final String LOG_TAG = N4DesktopLockScreenView.class.getSimpleName();

    private N4AsyncUI m_asyncUI;
    private boolean m_stateBranded;
    private N4PopupParentHelper m_popupHandler;
    private N4ImageBoxView m_logoTopLeftView;
    private N4ImageBoxView m_logoTopRightView;
    private N4ImageBoxView m_imageView;
    private N4DesktopLockScreenActionContainerView m_actionContainerView;
    private N4TextBoxView m_missionView;
    /**
     * Created lazily on the first doShowPopup, so it stays null until a popup is shown.
     */
    private ArrayList<N4Popup> m_popups;
    /**
     * Non-null only while a scan callback is registered with the BLE service; it is cleared after
     * a successful user switch or on detach.
     */
    private N4BLEScanServiceCallback m_bleScanServiceCB;
    /**
     * True while the delayed run() is still pending, so detach knows whether there is a posted
     * callback to remove.
     */
    private boolean m_removeCallback;
    /**
     * Kept as one instance because removeCallbacks matches by identity, and a new method reference
     * would not cancel an already posted check.
     */
    private Runnable m_checkFullScreenHandler;

    public N4DesktopLockScreenView(Context _context) {
        super(_context);

        m_logoTopLeftView = new N4ImageBoxView(_context);
        addView(m_logoTopLeftView);

        m_logoTopRightView = new N4ImageBoxView(_context);
        addView(m_logoTopRightView);

        m_imageView = new N4ImageBoxView(_context);
        addView(m_imageView);

        m_actionContainerView = new N4DesktopLockScreenActionContainerView(_context);
        addView(m_actionContainerView);

        // Being clickable with an empty onClick makes the lock screen take taps itself instead of
        // leaving them unhandled.
        setClickable(true);
        setOnClickListener(this);

        m_popupHandler = new N4PopupParentHelper(this);
        m_asyncUI = new N4AsyncUI(this);
        m_checkFullScreenHandler = this::checkFullScreenState;
    }

    /**
     * Requests a state update only when the value actually changes, so repeated calls with the
     * same value do nothing.
     */
    public void setStateBranded(boolean _branded) {
        if (m_stateBranded != _branded) {
            m_stateBranded = _branded;
            requestUpdateStates();
        }
    }

    public boolean getStateBranded() {
        return m_stateBranded;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public N4PopupParentHelper getPopupParentHandler() {
        return null;
    }

    public N4AsyncUI getAsyncUI() {
        return m_asyncUI;
    }

    public void onResume() {
        // Removing first ensures that repeated onResume calls leave only one pending check, which
        // runs 300 ms later.
        removeCallbacks(m_checkFullScreenHandler);
        postDelayed(m_checkFullScreenHandler, 300);
    }

    public void onPause() {
        removeCallbacks(m_checkFullScreenHandler);
    }

    /**
     * ORs the wanted layout and hide flags into the current system UI visibility, so it only adds
     * flags and never clears any that are already set.
     */
    private void checkFullScreenState() {
        N4ScreenView screenView = getScreenView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Sticky immersive mode is added when there is no screen view or the screen view has not
        // opted out of it.
        if (screenView == null || !screenView.m_noImmersiveFullScreenMode)
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        flags |= getSystemUiVisibility();
        setSystemUiVisibility(flags);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        checkFullScreenState();

        N4Factory factory = N4Factory.getInstance();
        // Beacon detection is scheduled only when a BLE scan service exists; m_removeCallback
        // marks the 2500 ms post as pending.
        if (factory.getBLEScanService() != null) {
            m_removeCallback = true;
            postDelayed(this, 2500);
        }

        // Runs on every attach, so re-attaching reloads branding, images and the mission text.
        onLoadData();
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancels the pending beacon start and stops scanning before the base class detaches.
        deactivateBeaconUnlockDetection();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so a second finger's ACTION_POINTER_DOWN also
        // matches and every new touch re-applies the full-screen flags.
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
            checkFullScreenState();

        return super.dispatchTouchEvent(event);
    }

    private void showData(DataList<PDORef<Document>> _imageRefs, String _mission) {
        // Uses the branded centre logo (or the default logo) when branded or when there are no
        // images. A null list from the failure path takes this branch. Otherwise only the first
        // identity image is shown.
        if (m_stateBranded || _imageRefs == null || _imageRefs.size() <= 0) {
            m_imageView.setImageURI(N4UIBranding.checkExistsBrandedImage("res://images/n4ui/lockscreen_logo_center.png", "res://images/n4ui/enfore-logo.png"));
        } else {
            PDORef<Document> imageRef = _imageRefs.get(0);
            m_imageView.setImageAndFallbackItem(imageRef, null, null, ImageLoadSize.NOT_LIMITED);
        }

        // A null mission removes any existing mission view.
        showMissionView(_mission);
    }

    private void onLoadData() {

        // Must run before m_stateBranded is read below.
        setStateBranded(N4UIBranding.isActive());

        // Corner logos are set only in the branded state; otherwise they keep whatever image they
        // already had.
        if (m_stateBranded) {
            m_logoTopLeftView.setImageURI(N4UIBranding.checkExistsBrandedImage("res://images/n4ui/lockscreen_logo_topleft.png", null));
            m_logoTopRightView.setImageURI(N4UIBranding.checkExistsBrandedImage("res://images/n4ui/lockscreen_logo_topright.png", null));
        }

        // On success the profile's images and mission are shown. On failure showData(null, null)
        // shows the fallback logo and removes the mission view, and the exception is returned
        // onward.
        OrganizationProfile.getSingleton().then(new N4UIPromiseSuccessHandler<>(this, result -> {
            OrganizationProfile orgProfile1 = (OrganizationProfile) result.primaryResult;
            String mission = orgProfile1.getMission();
            showData(orgProfile1.getIdentityImages(), mission);
            return null;
        }), new N4UIPromiseFailureHandler<>(this, exception -> {
            showData(null, null);
            return exception;
        }));

        // Requested right away instead of waiting for the profile promise.
        m_actionContainerView.getLeftActionContainerView().showUserSwitcher();

    }

    /**
     * Builds a list of staff beacon MACs and a map from each lower-cased MAC to its user, then
     * registers one scan callback. Nothing is started if no user has a beacon.
     */
    private void activateBeaconUnlockDetection() {
        final N4Factory factory = N4Factory.getInstance();

        final N4BLEScanService bleScanService = factory.getBLEScanService();

        if (bleScanService == null) {
            return;
        }

        final N4DefaultUserConfig userConfig = factory.getUserConfig();
        final List<N4UserData> userList = userConfig.getUserList();
        final Map<String, N4UserData> beaconStaffMap = new HashMap<>();
        List<String> beaconList = null;

        for (N4UserData userData : userList) {
            // Users without a contact reference, or whose referenced object is not loaded, are
            // skipped.
            final DORef contactRef = userData.contactRef == null ? null : userData.contactRef.getContactObjRef();

            if (contactRef == null || contactRef.getObject() == null) {
                continue;
            }

            final IndividualContact individualContact;

            // A professional identity resolves through its base and an individual contact
            // reference resolves directly. Any other reference type is skipped.
            if (contactRef instanceof ProfessionalIdentityDORef) {
                individualContact = (IndividualContact) ((ProfessionalIdentityDORef) contactRef).getBase();
            } else if (contactRef instanceof IndividualContactDORef) {
                individualContact = ((IndividualContactDORef) contactRef).getObject();
            } else {
                individualContact = null;
            }

            if (individualContact == null) {
                continue;
            }

            final StaffRole staffRole = individualContact.getStaffRole();

            if (staffRole == null
                    || staffRole.getStaffBeacon() == null)
                continue;

            // Created lazily, so it stays null when no user has a staff beacon, and that null
            // skips starting the scan.
            if (beaconList == null) {
                beaconList = new ArrayList<>(userList.size());
            }

            final String beaconMac = staffRole.getStaffBeacon().getMacAddress();
            beaconList.add(beaconMac);
            // The list keeps the MAC as given, but the map key is lower-cased to match the
            // lower-cased scan MAC used for lookup. If two users share a MAC, the later one wins
            // in the map.
            beaconStaffMap.put(beaconMac.toLowerCase(), userData);
        }

        if (beaconList != null) {
            m_bleScanServiceCB = new N4BLEScanServiceCallback(this) {
                // Set while a switch is in flight so that further scan batches are ignored; only a
                // failed switch resets it.
                private boolean inUserSwitch;

                @Override
                public void setBLEScanResult(List<BLEScanResult> scanResults) {
                    if (inUserSwitch) {
                        return;
                    }

                    // Picks the result with the highest RSSI, and the first one wins a tie. For
                    // example, readings of -70 and -55 select the -55 device.
                    final int scanResultCount = scanResults.size();
                    BLEScanResult useableResult = null;
                    int useableResultRSSI = 0;

                    for (int i = 0; i < scanResultCount; i++) {
                        BLEScanResult scanResult = scanResults.get(i);
                        N4Log.d(LOG_TAG, "BLE-Result: device=%s; rssi=%d; mac=%s", scanResult.getManufacturer(), scanResult.getRssi(), scanResult.getMACAddress());
                        int resultRSSI = scanResult.getRssi();
                        if (useableResult == null || resultRSSI > useableResultRSSI) {
                            useableResult = scanResult;
                            useableResultRSSI = resultRSSI;
                        }
                    }

                    if (useableResult != null) {
                        // Only the strongest result is looked up, so a weaker matching beacon in
                        // the same batch is ignored when the strongest one is not a staff beacon.
                        final N4UserData matchingUser = beaconStaffMap.get(useableResult.getMACAddress().toLowerCase());
                        if (matchingUser != null) {
                            inUserSwitch = true;

                            N4BLEScanServiceCallback self = this;
                            // The switch runs through m_asyncUI. Success unregisters this callback
                            // and clears the field, while failure clears inUserSwitch so a later
                            // batch can try again.
                            m_asyncUI.execute(() -> userConfig.switchUserByBeaconLock(matchingUser.userID), null).then(param -> {
                                factory.getBLEScanService().stopBLEScanService(self);
                                m_bleScanServiceCB = null;
                                return param;
                            }, exception -> {
                                inUserSwitch = false;
                                return exception;
                            });
                        }
                    }
                }

                @Override
                public void showException(Exception e) {
                    N4Log.e(LOG_TAG, e);
                }

            };

            // The threshold from the callback class and the beacon MAC list are passed to the
            // service together with the callback.
            int threshold = N4BLEScanServiceCallback.getThreshold();
            bleScanService.startBLEScanService(m_bleScanServiceCB, threshold, null, beaconList);
        }
    }

    private void deactivateBeaconUnlockDetection() {
        // Removes the posted run() only if it has not started yet.
        if (m_removeCallback) {
            removeCallbacks(this);
        }
        // Stops scanning only if a callback is still registered.
        if (m_bleScanServiceCB != null) {
            N4Factory.getInstance().getBLEScanService().stopBLEScanService(m_bleScanServiceCB);
            m_bleScanServiceCB = null;
        }
    }

    @Override
    public void run() {
        // Cleared first so that a later detach does not try to remove a callback that has already
        // run.
        m_removeCallback = false;
        activateBeaconUnlockDetection();
    }

    /**
     * Creates the mission view lazily at child index 0 and requests a config update so
     * onUpdateConfig applies its mission config. Null text removes the view.
     */
    public void showMissionView(String _text) {
        if (_text != null) {
            if (m_missionView == null) {
                m_missionView = new N4TextBoxView(getContext());
                addView(m_missionView, 0);

                requestUpdateConfig();
            }

            m_missionView.setText(_text);
        } else if (m_missionView != null) {
            removeView(m_missionView);
            m_missionView = null;
        }
    }

    @Override
    public void doShowPopup(N4Popup _popup) {
        if (m_popups == null) {
            // Initial capacity 8; created on first use only.
            m_popups = new ArrayList<>(8);
        }

        m_popups.add(_popup);
        m_popupHandler.doShowPopup(_popup);
    }

    @Override
    public void doHidePopup(N4Popup _popup) {
        if (m_popups != null) {
            m_popups.remove(_popup);
        }
        m_popupHandler.doHidePopup(_popup);
    }

    @Override
    public void addPopupLayer(N4PopupLayerView _popupLayerView) {
        addView(_popupLayerView);
        // The new layer is laid out at this view's current size before it is first measured.
        _popupLayerView.layoutInWindowBeforeMeasure(getWidth(), getHeight());
    }

    @Override
    public void removePopupLayer(N4PopupLayerView _popupLayerView) {
        removeView(_popupLayerView);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo _viewContextInfo) {
        final N4RequestViewContextInfo.ContextInfoType infoType = _viewContextInfo.getContextInfoType();
        // An editor-context request is answered here with ROOT and reported as handled; all other
        // info types go to the base class.
        if (N4RequestViewContextInfo.ContextInfoType.EDITOR_CONTEXT == infoType) {
            ((N4RequestEditorContextViewContextInfo) _viewContextInfo).setContext(N4RequestEditorContextViewContextInfo.ContextType.ROOT);
            return true;
        } else {
            return super.requestViewContextInfo(_viewContextInfo);
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType _config, N4States _updatedStates) {
        if (m_stateBranded) {
            // branded state flag
            _updatedStates.addState(1099511627776L);
        }

        super.onUpdateStates(_config, _updatedStates);
    }

    @Override
    protected void onUpdateConfig(N4BoxType _config) {
        // Assumes the config is a lock-screen config. The mission config is applied only when the
        // mission view exists, which is why showMissionView requests a config update after
        // creating it.
        N4DesktopLockScreenType lockScreenConfig = (N4DesktopLockScreenType) _config;

        if (m_missionView != null)
            m_missionView.updateConfig(lockScreenConfig.opt_Mission());
        m_imageView.updateConfig(lockScreenConfig.get_Image());
        m_logoTopLeftView.updateConfig(lockScreenConfig.get_LogoTopLeft());
        m_logoTopRightView.updateConfig(lockScreenConfig.get_LogoTopRight());
        m_actionContainerView.updateConfig(lockScreenConfig.get_ActionsContainer());

        super.onUpdateConfig(_config);
    }
}
