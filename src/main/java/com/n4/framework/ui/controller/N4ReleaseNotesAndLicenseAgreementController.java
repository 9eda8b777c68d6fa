/*
 * Shows one text document (license agreement, ADV file, release notes or announcement) or, on
 * first start of a Donner, Dasher or Comet system, a welcome page, and records in system local
 * storage that the user accepted or saw it. setup loads the file through readReleaseOrLicenseFile,
 * which returns the file name, its UTF-8 text and a CRC32 of its bytes. getContent builds the
 * footer buttons and the body. Confirming stores the CRC, and checkLicense and checkReleaseNotes
 * later compare it with the current file's CRC. The welcome page replaces itself with a normal
 * license view of the same type.
 */
package com.n4.framework.ui.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultLocalStorageAccess;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertAction;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertTextAction;
import com.n4.framework.ui_api.ui.ConfirmActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.content.text.StructuredTextContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.message.MessageLayout;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.uidl.N4ResourceFileAccess;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4GlobalConfig;

import java.io.InputStream;
import java.util.zip.CRC32;

public class N4ReleaseNotesAndLicenseAgreementController
extends ContentViewController
{
	/**
	 * Process-wide flags shared by all instances: once set, the check methods skip storage and
	 * return true until the process ends.
	 */
	private static boolean s_checkedLicense = false;
	private static boolean s_checkedReleaseNotes = false;

	private static final long serialVersionUID = 4529916955485328483L;
	/**
	 * The CRC is stored as the decimal string of the CRC32 value, and the file name is stored so
	 * checkLicense can re-read exactly the file that was accepted.
	 */
	private static final String KEY_AGREEMENT_CRC = "license_agreement_crc";
	private static final String KEY_AGREEMENT_FILE = "license_agreement_file";
	private static final String KEY_RELEASE_NOTES = "releaseNotes";
	private static final String KEY_ANNOUNCEMENT = "announcement";

	/**
	 * Type codes passed to the constructor; they select the title in initTitle and the file read
	 * in setup.
	 */
	public static final int TYPE_LICENSE = 1;
	public static final int TYPE_ADV = 2;
	public static final int TYPE_RELEASE_NOTES = 3;
	public static final int TYPE_ANNOUNCEMENT = 4;

	private int m_type = 0;
	/**
	 * Set by setup only when a file was read, so it stays null in welcome mode or when no file was
	 * found; the confirm handlers pass it to the store methods.
	 */
	private N4ReleaseOrLicenseFileData m_licenseFileData = null;
	private boolean m_welcomeMode = false;
	private String m_imageURI = null;
	private StructuredText m_licenseText = null;
	private StructuredText m_messageTitle = null;
	/**
	 * Set in getContent for the non-license, non-welcome views and consumed once by startConfirm,
	 * from either the confirm button or dispose.
	 */
	private boolean m_startConfirm = false;

	public N4ReleaseNotesAndLicenseAgreementController( int type )
	{
		this( type, true );
	}

	/**
	 * Welcome mode needs all of: allowWelcome, the license type, an initial start and one of the
	 * three system flags; the public constructor always passes true.
	 */
	private N4ReleaseNotesAndLicenseAgreementController( int type, boolean allowWelcome )
	{
		m_type = type;

		if( allowWelcome && type == TYPE_LICENSE && N4Factory.getInstance().getUserConfig().isInitialStart() &&
			( N4GlobalConfig.SYSTEM_IS_DONNER || N4GlobalConfig.SYSTEM_IS_DASHER || N4GlobalConfig.SYSTEM_IS_COMET ) )
		{
			m_welcomeMode = true;
			String onlineInfoTitle = I18N.translate( "n4.applications.licenseAgreementVC.welcome.title" );
			String messageTitle = I18N.translate( "n4.applications.licenseAgreementVC.welcome.message.title" );
			String onlineInfoText = I18N.translate( "n4.applications.licenseAgreementVC.welcome.message" );
			String offlineInfoTitle = null;
			String offlineInfoText = null;

			if( N4GlobalConfig.SYSTEM_IS_DONNER )
			{
				m_imageURI = "res://cliparts/n4ui/Donner.png";
				offlineInfoTitle = I18N.translate( "n4.applications.licenseAgreementVC.welcome.title.donner" );
				offlineInfoText = I18N.translate( "n4.applications.licenseAgreementVC.welcome.message.donner" );
			}
			else if( N4GlobalConfig.SYSTEM_IS_COMET )
			{
				m_imageURI = "res://cliparts/n4ui/Comet.png";
				offlineInfoTitle = I18N.translate( "n4.applications.licenseAgreementVC.welcome.title.comet" );
				offlineInfoText = I18N.translate( "n4.applications.licenseAgreementVC.welcome.message.comet" );
			}
			else if( N4GlobalConfig.SYSTEM_IS_DASHER )
			{
				m_imageURI = "res://cliparts/n4ui/Dasher.png";
				offlineInfoTitle = I18N.translate( "n4.applications.licenseAgreementVC.welcome.title.dasher" );
				offlineInfoText = I18N.translate( "n4.applications.licenseAgreementVC.welcome.message.dasher" );
			}
			else
			{
				m_imageURI = "res://cliparts/n4ui/Comet.png";
			}

			// A system-specific translation overrides the generic one only when it is non-empty.
			String title = ( !StringHelper.isEmpty( offlineInfoTitle ) ) ? offlineInfoTitle : onlineInfoTitle;
			onlineInfoText = ( !StringHelper.isEmpty( offlineInfoText ) ) ? offlineInfoText : onlineInfoText;
			m_licenseText = new StructuredText( onlineInfoText );
			m_messageTitle = new StructuredText( messageTitle );
			setTitle( title );
		}
		else
		{
			initTitle();
		}
	}

	/**
	 * A type not listed here leaves the title unset.
	 */
	private void initTitle()
	{
		switch( m_type )
		{
			case TYPE_LICENSE:			setTitle( I18N.translate( "n4.applications.licenseAgreementVC.title" ) ); break;
			case TYPE_ADV: 				setTitle( I18N.translate( "n4.applications.businessAccount.controller.adv.title" ) ); break;
			case TYPE_RELEASE_NOTES:	setTitle( I18N.translate( "n4.applications.businessAccount.controller.releaseNotes.title" ) ); break;
			case TYPE_ANNOUNCEMENT:		setTitle( I18N.translate( "n4.applications.businessAccount.controller.announcement.title" ) ); break;
		}
	}

	/**
	 * Welcome mode skips loading because its text was built in the constructor; the returned
	 * promise is already completed.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		if(!m_welcomeMode)
		{
			N4ReleaseOrLicenseFileData fileData = null;

			switch(m_type)
			{
				case TYPE_LICENSE:			fileData = readLicense( false ); break;
				case TYPE_ADV: 				fileData = readADVFile(); break;
				case TYPE_RELEASE_NOTES:	fileData = readReleaseNotes( false ); break;			
			}

			if( fileData != null )
			{
				m_licenseFileData = fileData;
				m_licenseText = new StructuredText( fileData.licenseText );
			}
			else
			{
				// Shown instead of the document when the type has no case above or the read
				// returned null.
				m_licenseText = new StructuredText( "File not found!" );
			}
		}

		return Promise.when( null );
	}
	
	/**
	 * Triggers the delayed application start when the view is left without pressing confirm on a
	 * view that set m_startConfirm.
	 */
	@Override
	public Promise<Void, ?> dispose()
	{
		startConfirm();

		return super.dispose();
	}

	/**
	 * Clearing the flag first means the delayed start runs at most once per time getContent set
	 * it.
	 */
	private void startConfirm()
	{
		if( m_startConfirm )
		{
			m_startConfirm = false;
			getAction().m_impl_task.impl_startApplicationDelayed();
		}
	}

	@Override
	public ContentViewContent getContent( ContentUICapabilities capabilities, ContentSwitcherTab tab )
	{
		// True only for the real license view; the welcome page, although of license type, gets
		// the plain Next button instead.
		boolean license = ( m_type == TYPE_LICENSE && !m_welcomeMode );

		if( license )
		{
			// Not dismissable, so the notice stays for as long as the agreement is shown.
			HeaderArea headerArea = getHeaderArea();
			InfoMessage infoMessage = new InfoMessage();
			infoMessage.body = new StructuredText( I18N.translate( "n4.applications.licenseAgreementVC.info" ) );
			infoMessage.icon = "important";
			infoMessage.iconSize = RelativeIconSize.LARGE;
			infoMessage.isDismissableByUser = false;
			headerArea.showInfo( infoMessage );
		}

		FooterArea footerArea = getFooterArea();
		TextButtonAction confirmAccept = new TextButtonAction();
		
		if( license )
		{
			confirmAccept.label = I18N.translate( "n4.applications.licenseAgreementVC.button.agree" );
		}
		else
		{
			if( m_welcomeMode )
			{
				confirmAccept.label = ConfirmActionLabel.NEXT.getLocalizedString();
			}
			else
			{
				confirmAccept.label = ConfirmActionLabel.CONFIRM.getLocalizedString();
				m_startConfirm = true;
			}
		}

		confirmAccept.type = ActionType.PRIMARY;

		// The anonymous handler needs a final copy of the local flag.
		final boolean finLicense = license;

		confirmAccept.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
		{
			@Override
			public void onEvent( GenericActionBase sender )
			{
				// Accepting needs a second confirmation in a popup. Only the "agree" choice stores
				// the CRC and file name, starts the application and pops the view; "disagree" or a
				// failure leaves the view open.
				if( finLicense )
				{
					final PopupAlertTextAction agreeAction = new PopupAlertTextAction();
					agreeAction.identifier = "agree";
					agreeAction.title = I18N.translate( "n4.applications.licenseAgreementVC.button.agree" );
					final PopupAlertTextAction disagreeAction = new PopupAlertTextAction();
					disagreeAction.identifier = "disagree";
					disagreeAction.title = I18N.translate( "n4.applications.licenseAgreementVC.button.disagree" );
					final PopupAlertActions actions = new PopupAlertActions();
					actions.primaryAction = agreeAction;
					actions.otherActions = new PopupAlertAction[] { disagreeAction };
					final PopupAlert alert = PopupAlert.createWithTitleAndMessage( I18N.translate( "n4.applications.licenseAgreementVC.termsAndCondition.alert.title" ), I18N.translate( "n4.applications.licenseAgreementVC.termsAndCondition.alert.message" ), actions );
					alert.present( getAction() ).
						then( choice ->
					   	{
					   		if( "agree".equals( choice ) )
					   		{
					    		storeLicenseAccepted( m_licenseFileData );
					    		getAction().m_impl_task.impl_startApplicationDelayed();
					    		getUIStack().pop();
					   		}
					   		return choice;
						},
						Promise.<Throwable>emptyAllAnyFailureHandler() );

				}
				else if( m_welcomeMode )
				{
					// The private constructor with allowWelcome false builds a normal license
					// view, so replacing the stack does not lead back into welcome mode.
					m_startConfirm = false;
					N4ReleaseNotesAndLicenseAgreementController license = new N4ReleaseNotesAndLicenseAgreementController( m_type, false );
					getUIStack().replaceAll( license );
				}
				else
				{
					// The CRC is stored before popping so a later checkReleaseNotes in another
					// process sees these notes as shown.
					if( m_type == TYPE_RELEASE_NOTES )
					{
						storeReleaseNotesShown( m_licenseFileData );
					}

					// Calling startConfirm before pop clears the flag, so dispose during the pop
					// does not start the application a second time.
					startConfirm();
					getUIStack().pop();
				}
			}
		} );

		TextButtonAction disagreeActionItem = null;
		
		// The disagree button only pops the view and stores nothing, so the license stays
		// unaccepted.
		if( license )
		{
			disagreeActionItem = new TextButtonAction();
			disagreeActionItem.label = I18N.translate( "n4.applications.licenseAgreementVC.button.disagree" );
			disagreeActionItem.type = ActionType.NORMAL;
			
			disagreeActionItem.onTriggered.add( new EventDelegateHandler<GenericActionBase>()
			{
				@Override
				public void onEvent( GenericActionBase sender )
				{
					getUIStack().pop();
				}
			} );		
		}

		TextButtonActionComponent confirmTextButtons = new TextButtonActionComponent();

		// Disagree is placed before confirm in the button group.
		if( disagreeActionItem != null )
		{
			confirmTextButtons.actions = new TextButtonAction[]{ disagreeActionItem, confirmAccept };
		}
		else
		{
			confirmTextButtons.actions = new TextButtonAction[]{ confirmAccept };
		}

		confirmTextButtons.actionSize = ItemSize3.L;
		confirmTextButtons.size = ComponentSize.CONTENT;

		Toolbar footerToolbar = new Toolbar
			( new AbstractToolbarElement[]
				{
					new ToolbarSpacer(),
					new ToolbarComponentGroup( confirmTextButtons )
				}
			);
		
		footerArea.addToolbar( footerToolbar );

		// Welcome mode shows a centered title and an image message; every other case shows the
		// loaded text as structured text.
		if( m_welcomeMode )
		{
			PageContent welcomePage = new PageContent();
			welcomePage.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

			TitleSection<Object> titleSection = new TitleSection<Object>();
			titleSection.title = Bindings.<StructuredText>bindConstant( m_messageTitle );
			welcomePage.addElement( titleSection );

			Message welcomeMessage = new Message();
			welcomeMessage.imageIdentifier = m_imageURI;
			welcomeMessage.message = m_licenseText;
			welcomeMessage.size = ItemSize5.XL;
			welcomeMessage.layout = MessageLayout.IMAGE_BELOW;

			MessageSection welcomeMessageSection = new MessageSection();
			welcomeMessageSection.messages = new Message[]{ welcomeMessage };

			welcomePage.addElement( welcomeMessageSection );

			return welcomePage;
		}
		else
		{
			StructuredTextContent licenseAgreementContent = new StructuredTextContent();
			licenseAgreementContent.binding = Bindings.<StructuredText>bindConstant( m_licenseText );
			return licenseAgreementContent;
		}
	}

	/**
	 * Maps SYSTEM_TYPE 3 to "windows" and 2 to "macosx", and any other value to "android", so it
	 * never returns null.
	 */
	private static final String getSystemKey()
	{
		return ( ( N4GlobalConfig.SYSTEM_TYPE == 3 ) ? "windows" : ( N4GlobalConfig.SYSTEM_TYPE == 2 ) ? "macosx" : "android" );
	}

	/**
	 * Returns null when resource access or the stream is missing, when the file is shorter than 6
	 * bytes, or on any exception. The CRC covers the raw bytes, so any byte change in the file
	 * yields a new value.
	 */
	private static final N4ReleaseOrLicenseFileData readReleaseOrLicenseFile( String folder, String filename, boolean justCheck )
	{
		try
		{	
			N4ResourceFileAccess access = N4Factory.getInstance().getResourceFileAccess();

			if( access != null )
			{
				InputStream is = access.openAssetResource( folder + filename );

				if( is != null )
				{
					byte[] bytes = FileHelper.readStreamAsByteArray( is, -1, true );

					if( bytes.length < 6 )
					{
						return null;
					}

					CRC32 crc32 = new CRC32();
					crc32.update( bytes );
					long crc = crc32.getValue();
					// With justCheck the text is not decoded; only the name and CRC are needed for
					// comparisons.
					String licenseText = (justCheck ? null : StringHelper.getStringFromUTF8Bytes( bytes ) );
					return new N4ReleaseOrLicenseFileData( filename, licenseText, crc );
				}
			}
		}
		catch( Exception e )
		{
		}

		return null;
	}

	/**
	 * The file name is itself a translation, for example of
	 * "n4.applications.License_agreement.windows" when SYSTEM_TYPE is 3, so each locale can point
	 * to its own file.
	 */
	public static final N4ReleaseOrLicenseFileData readLicense( boolean justCheck )
	{
		return readReleaseOrLicenseFile( "license/", I18N.translate( "n4.applications.License_agreement." + getSystemKey() ), justCheck );
	}

	/**
	 * Used by checkLicense with the stored file name, so the check re-reads the accepted file even
	 * if the locale has since changed.
	 */
	private static final N4ReleaseOrLicenseFileData readLicense( String file, boolean justCheck )
	{
		return readReleaseOrLicenseFile( "license/", file, justCheck );
	}

	public static final N4ReleaseOrLicenseFileData readPrivacyPolicy()
	{
		return readReleaseOrLicenseFile( "license/", I18N.translate("n4.applications.Privacy_Policy"), false );
	}
	
	public static final N4ReleaseOrLicenseFileData readADVFile()
	{
		return readReleaseOrLicenseFile( "license/", I18N.translate("n4.applications.ADV"), false );
	}
	
	/**
	 * Tries names from most to least specific. Example: language "de", system key "android",
	 * platform-specific on Donner gives releasenotes_de_android_donner.txt,
	 * releasenotes_android_donner.txt, releasenotes_de_android.txt, releasenotes_android.txt,
	 * releasenotes_de.txt, then releasenotes.txt. Platform-specific names are tried only when
	 * SYSTEM_TYPE is 1 and the system is not native Android.
	 */
	public static final N4ReleaseOrLicenseFileData readReleaseNotes( boolean justCheck )
	{
		String systemKey = getSystemKey();
		String language = I18N.getLocale().getLanguage();
		boolean platformSpecific = ( N4GlobalConfig.SYSTEM_TYPE == 1 ) && !N4GlobalConfig.SYSTEM_IS_ANDROID_NATIVE;
		N4ReleaseOrLicenseFileData result = readReleaseNotes( language, systemKey, platformSpecific, justCheck );

		if( result == null )
		{
			if( platformSpecific )
			{
				result = readReleaseNotes( language, systemKey, false, justCheck );

				if( result == null )
				{
					if( systemKey != null )
					{ 
						result = readReleaseNotes( language, null, false, justCheck );
					}
				}
			}
			else if( systemKey != null )
			{ 
				result = readReleaseNotes( language, null, false, justCheck );
			}
		}

		return result;
	}
	/**
	 * Tries the language-specific name first, then the same name without the language.
	 */
	private static final N4ReleaseOrLicenseFileData readReleaseNotes( String language, String systemKey, boolean platformSpecific, boolean justCheck )
	{
		N4ReleaseOrLicenseFileData result = readReleaseNotesInternal( language, systemKey, platformSpecific, justCheck );

		if( result == null && language != null )
		{
			result = readReleaseNotesInternal( null, systemKey, platformSpecific, justCheck );
		}

		return result;
	}
	/**
	 * Builds the name from the optional parts in fixed order. For example, language "en", key
	 * "android" and Comet on new hardware give releasenotes_en_android_comet2.txt. If no system
	 * flag matches, platformSpecific adds nothing.
	 */
	private static final N4ReleaseOrLicenseFileData readReleaseNotesInternal( String language, String systemKey, boolean platformSpecific, boolean justCheck )
	{
		String file = "releasenotes";

		if( language != null )
		{
			file += "_" + language;
		}

		if( systemKey != null )
		{
			file += "_" + systemKey;
		}

		if( platformSpecific )
		{
			if( N4GlobalConfig.SYSTEM_IS_DONNER )
			{
				file += "_donner";
			}
			else if( N4GlobalConfig.SYSTEM_IS_COMET )
			{
				file += "_comet";

				if( N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE )
				{
					file += "2";
				}
			}
			else if( N4GlobalConfig.SYSTEM_IS_DASHER )
			{
				file += "_dasher";

				if( N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE )
				{
					file += "2";
				}
			}
		}

		return readReleaseOrLicenseFile( "releasenotes/", file + ".txt", justCheck );
	}

	/**
	 * Returns true without checking storage when developer options are off, the hardware is not
	 * new and SYSTEM_TYPE is 3 or 2; that path does not set the cache flag. Otherwise it returns
	 * false if no CRC is stored, or if the stored file is readable and its CRC differs. A missing
	 * file name or an unreadable file counts as accepted, and acceptance is cached.
	 */
	public static boolean checkLicense()
	{
		if( !s_checkedLicense )
		{
			if( !N4Config.DEVELOPER_OPTIONS_ENABLED && !N4GlobalConfig.SYSTEM_IS_NEW_ENFORE_HARDWARE && (N4GlobalConfig.SYSTEM_TYPE == 3 || N4GlobalConfig.SYSTEM_TYPE == 2) )
			{
				return true;
			}

			N4DefaultLocalStorageAccess defaultStorage = N4Factory.getInstance().getSystemLocalStorageAccess();
			// Despite its name, this holds the stored CRC string.
			String time = defaultStorage.getStringItem( KEY_AGREEMENT_CRC, null );

			if( time == null )
			{
				return false;
			}
			else
			{
				String file = defaultStorage.getStringItem( KEY_AGREEMENT_FILE, null );

				if( file != null )
				{
					N4ReleaseOrLicenseFileData licFile = readLicense( file, true );

					if( licFile != null )
					{
						if( !String.valueOf( licFile.crc32 ).equals( time ) )
						{
							return false;
						}
					}
				}

				s_checkedLicense = true;
			}
		}

		return true;
	}

	/**
	 * Sets the cache flag and writes both keys; fileData must be non-null because its fields are
	 * read directly.
	 */
	public static final void storeLicenseAccepted( N4ReleaseOrLicenseFileData fileData )
	{
		s_checkedLicense = true;
		N4DefaultLocalStorageAccess defaultStorage = N4Factory.getInstance().getSystemLocalStorageAccess();
		defaultStorage.setStringItem( KEY_AGREEMENT_CRC, String.valueOf( fileData.crc32 ) );
		defaultStorage.setStringItem( KEY_AGREEMENT_FILE, fileData.fileName );
	}

	/**
	 * Removes only the stored keys; the static flag is untouched, so a checkLicense already cached
	 * true in this process still returns true.
	 */
	public static final void resetAgreement()
	{
		N4DefaultLocalStorageAccess defaultStorage = N4Factory.getInstance().getSystemLocalStorageAccess();
		defaultStorage.removeItem( KEY_AGREEMENT_CRC );
		defaultStorage.removeItem( KEY_AGREEMENT_FILE );
	}

	/**
	 * The flag is set before checking, so only the first call in a process can return false. No
	 * release notes file also means true.
	 */
	public static boolean checkReleaseNotes()
	{
		if( !s_checkedReleaseNotes )
		{
			s_checkedReleaseNotes = true;
			N4ReleaseOrLicenseFileData releaseNotes = readReleaseNotes( true );

			if( releaseNotes != null )
			{
				N4Factory factory = N4Factory.getInstance();

				if( factory.getUserConfig().isInitialSetup() )
				{
					//on initial setup the current release notes count as already shown
					storeReleaseNotesShown( releaseNotes );
				}
				else
				{
					N4DefaultLocalStorageAccess defaultStorage = factory.getSystemLocalStorageAccess();
					String time = defaultStorage.getStringItem( KEY_RELEASE_NOTES, null );

					if( time == null )
					{
						return false;
					}
					else
					{
						if( !String.valueOf( releaseNotes.crc32 ).equals( time ) )
						{
							return false;
						}
					}
				}
			}
		}

		return true;
	}

	/**
	 * Stores only the CRC, so switching to another fallback file with different bytes counts as
	 * new notes.
	 */
	public static void storeReleaseNotesShown( N4ReleaseOrLicenseFileData fileData )
	{
		s_checkedReleaseNotes = true;
		N4Factory.getInstance().getSystemLocalStorageAccess().setStringItem( KEY_RELEASE_NOTES, String.valueOf( fileData.crc32 ) );
	}

	/**
	 * Immutable result of one file read; licenseText is null when the read used justCheck.
	 */
	public static final class N4ReleaseOrLicenseFileData
	{
		public final long crc32;
		public final String fileName;
		public final String licenseText;

		public N4ReleaseOrLicenseFileData( String fileName, String licenseText, long crc32 )
		{
			this.fileName = fileName;
			this.licenseText = licenseText;
			this.crc32 = crc32;
		}
	}
}
