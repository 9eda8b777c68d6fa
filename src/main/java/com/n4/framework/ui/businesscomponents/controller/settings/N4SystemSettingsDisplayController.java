/*
 * Lets the user pick a display brightness mode from a single-selection list and applies it through
 * system integration. setup reads the current mode into this controller's own observable
 * brightnessMode property, and the selection is bound to that property. A null mode is shown as
 * AUTO, which also serves as the none option. A chosen value is sent to system integration, and
 * only a TRUE result updates this controller and, when one is set, the shared settings context.
 * The static requestStatus fills a context without building a controller.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SystemIntegration;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4SystemSettingsDisplayController extends N4SystemSettingsBaseController
{
  private static final long serialVersionUID = 6162093582044625761L;

  /**
   * Null means no mode has been read yet; the binding shows it as AUTO.
   */
  private N4SystemIntegration.BrightnessMode m_brightnessMode = null;

  public N4SystemSettingsDisplayController(String p_title)
  {
    setTitle(p_title);
  }

  public void setBrightnessMode(N4SystemIntegration.BrightnessMode p_brightnessMode)
  {
    checkImmutable();
    checkAndSetChangedValue("brightnessMode", m_brightnessMode, p_brightnessMode, p -> m_brightnessMode = p);
  }

  public N4SystemIntegration.BrightnessMode getBrightnessMode()
  {
    return m_brightnessMode;
  }

  @Override
  public Promise<Void, ?> setup()
  {
    setBrightnessMode(N4Factory.getInstance().getSystemIntegration().getBrightnessMode());

    return Promise.when(null);
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities p_uiCapabilities, ContentSwitcherTab p_tab)
  {
    DetailContent content = new DetailContent();

    SectionSingleSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode> selection = new SectionSingleSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode>();
    selection.title = I18N.translate("n4.applications.settings.display.brightness.title");

    // AUTO is not among these options; it appears only as the none option supplied by
    // noneOptionDelegate below.
    selection.options = Arrays.asList(N4SystemIntegration.BrightnessMode.SUNLIGHT, N4SystemIntegration.BrightnessMode.BRIGHT, N4SystemIntegration.BrightnessMode.NORMAL, N4SystemIntegration.BrightnessMode.DARK);

    selection.displayMode = new SelectionDisplayModeList();

    // The getter reads this controller's brightnessMode property by name and maps null to AUTO, so
    // the list always has a value to show.
    selection.binding = Bindings.bidiBindComputed(this, context -> {
      N4SystemIntegration.BrightnessMode brightnessMode = (N4SystemIntegration.BrightnessMode) context.get("brightnessMode");

      return brightnessMode != null ? brightnessMode : N4SystemIntegration.BrightnessMode.AUTO;
    }, (context, brightnessMode) -> {

      // Choosing the none option delivers null, which is sent to the system as AUTO.
      if (brightnessMode == null)
      {
        brightnessMode = N4SystemIntegration.BrightnessMode.AUTO;
      }

      // A separate final copy is needed because brightnessMode may be reassigned above, and the
      // asynchronous lambda can only capture an effectively final variable.
      final N4SystemIntegration.BrightnessMode finalBrightnessMode = brightnessMode;

      N4Factory.getInstance().getSystemIntegration().setBrightnessMode(brightnessMode).then(result -> {

        if (Boolean.TRUE.equals(result))
        {
          // The property changes only after the system reports TRUE; on any other result the
          // selection keeps showing the previous mode.
          setBrightnessMode(finalBrightnessMode);

          if (m_context != null)
          {
            m_context.setBrightnessMode(finalBrightnessMode);
          }
        }

        return result;
      }, Promise.emptyFailureHandler());

      // Returns FALSE at once, before the asynchronous apply completes; the shown value changes
      // only through setBrightnessMode in the callback above.
      return Boolean.FALSE;
    });

    selection.delegate = new SectionSelectionDelegate<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode>() {

      @Override
      public TemplateConfig<N4SystemIntegration.BrightnessMode> getTemplateConfigForOption(SectionSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode> p_selection, N4SystemIntegration.BrightnessMode p_option)
      {
        SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
        templateValue.setPrimaryInfo(getDisplayName(p_option));

        TemplateConfig<N4SystemIntegration.BrightnessMode> templateConfig = new TemplateConfig<N4SystemIntegration.BrightnessMode>();
        templateConfig.templateValue = templateValue;
        return templateConfig;
      }

      @Override
      public Promise<N4SystemIntegration.BrightnessMode, ?> convertToValue(SectionSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode> p_selection, N4SystemIntegration.BrightnessMode p_option)
      {
        // Options are already the values, so each is returned unchanged.
        return Promise.when(p_option);
      }
    };

    selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
    selection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode>, N4SystemIntegration.BrightnessMode>() {

      @Override
      public N4SystemIntegration.BrightnessMode getNoneOption(SectionSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode> p_selection)
      {
        // AUTO is the none option, and its label uses the same translated name as the other modes.
        return N4SystemIntegration.BrightnessMode.AUTO;
      }

      @Override
      public String getLabelForNoneOption(SectionSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode> selection, N4SystemIntegration.BrightnessMode p_noneOption)
      {
        return getDisplayName(p_noneOption);
      }

      @Override
      public String getIconForNoneOption(SectionSelection<N4SystemIntegration.BrightnessMode, N4SystemIntegration.BrightnessMode> p_selection, N4SystemIntegration.BrightnessMode p_noneOption)
      {
        return null;
      }

    };

    SelectionSection section = new SelectionSection();
    section.addSelection(selection);

    content.addSection(section);

    return content;
  }

  public static final String getDisplayName(N4SystemIntegration.BrightnessMode p_brightnessMode)
  {
    // The key is built from the enum constant's name; for example, DARK gives
    // "n4.applications.settings.display.brightness.DARK". A null mode throws NullPointerException
    // from name().
    return I18N.translate("n4.applications.settings.display.brightness." + p_brightnessMode.name());
  }

  public static final void requestStatus(N4SystemSettingsContext p_context)
  {
    N4SystemIntegration systemIntegration = N4Factory.getInstance().getSystemIntegration();

    // Without a system integration the context is left unchanged.
    if (systemIntegration != null)
    {
      p_context.setBrightnessMode(systemIntegration.getBrightnessMode());
    }
  }
}
