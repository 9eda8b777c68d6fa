/*
 * Guided-flow step that collects a new resource's name and title, and then, depending on its
 * classification, a seat or people capacity or a personID, plus its service location and areas.
 * setup() runs two fetches in parallel. One loads all POS and web-shop sales channels, adds each
 * to the resource's soldOn set, and counts the internal ones to decide whether the location field
 * is editable. The other, for seating tables and consultation spaces only, fetches or creates the
 * capacity feature template value and links it to the resource. getContent binds the text fields
 * straight to the PDO, but binds capacity to this controller's numberValue. persistNumberValue
 * then writes that number into the capacity link on suspend or dispose, before the superclass
 * runs.
 */
package n4.applications.enforePOS.service.controller.peopleAndEquipment.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.AbstractTimeBasedResourceCDO;
import com.n4.framework.cdo.metacompany.resources.HumanResourceCDO;
import com.n4.framework.cdo.metacompany.resources.TimeBasedResourceCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.graph.resource.FeaturesHelper;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.AbstractTimeBasedResource;
import com.n4.framework.metacompany.resources.HumanResourceClassificationType;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.ResourceFeatureType;
import com.n4.framework.metacompany.resources.TimeBasedResourceClassificationType;
import com.n4.framework.metacompany.resources.features.FeatureValueTemplate;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelType;
import com.n4.framework.metacompany.saleschannel.query.SalesChannelAllSalesChannelsScope;
import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueDelegate;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This GuidedFlowStep-Controller collects the fields:<br>
 * 1. name<br>
 * 2. title<br>
 * 3. personID (only HumanResourceClassificationType.STAFF)<br>
 * 4. seat-capacity (only TimeBasedResourceClassificationType.SEATING_TABLE or TimeBasedResourceClassificationType.CONSULTATION_SPACE)<br>
 * 5. service location<br>
 * 6. available areas (sales channels) for the resource<br>
 *
 */
public class N4CreateResourceByClassificationTypeIdentityStep extends GuidedFlowStepController {

	private static final long serialVersionUID = 2996584213495496321L;

	/**
	 * Capacity template value, stored by the fetch callback only for seating tables and
	 * consultation spaces and null otherwise. Its featureValues list is kept sorted ascending and
	 * is the list behind the "featureTemplateValue.featureValues" binding.
	 */
	private FeatureValueTemplate m_featureTemplateValue;
	/**
	 * Stays false until setup's channel fetch resolves, and becomes true only when more than one
	 * fetched channel is an InternalSalesChannel; while false, the location field is read-only.
	 */
	private boolean m_hasMultipleServiceLocations;
	/**
	 * Compared by identity (==) against the classification constants to choose labels and fields,
	 * and to decide whether a capacity feature is prepared.
	 */
	private N4NamedInstance m_type;
	/**
	 * Capacity entered by the user; null means there is nothing to persist.
	 */
	private Long m_numberValue;
	private AbstractTimeBasedResourceCDO m_cdo;

	N4CreateResourceByClassificationTypeIdentityStep(final AbstractTimeBasedResourceCDO cdo) {
		m_cdo = cdo;
		// Human resources take the classification from HumanResourceCDO; every other CDO is cast
		// to TimeBasedResourceCDO, so any other AbstractTimeBasedResourceCDO subtype fails with
		// ClassCastException.
		if (cdo instanceof HumanResourceCDO) {
			m_type = ((HumanResourceCDO) cdo).getPdo().getClassification();
		} else {
			m_type = ((TimeBasedResourceCDO) cdo).getPdo().getClassification();
		}

		this.info = new GuidedFlowStepInfo(
				I18N.translate("n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.label"));
	}

	/**
	 * Prepares an introductory promise that has to be resolved before the content is displayed.
	 */
	private Promise<?, ?> fetchOrreateFeatureValue() {
		// Only the two space-like types carry a capacity, and every other type resolves at once
		// with null.
		if (TimeBasedResourceClassificationType.SEATING_TABLE == m_type
				|| TimeBasedResourceClassificationType.CONSULTATION_SPACE == m_type) {
			// The then-stage reads m_featureTemplateValue, so it relies on this callback having
			// stored the template value first.
			return FeaturesHelper.fetchOrCreateCapacityFeatureTemplateValueForClassification(
					(TimeBasedResourceClassificationType) m_type, (FeatureValueTemplate fvt) -> {
						m_featureTemplateValue = fvt;
					}).then((PDORef valueRef) -> {
						// persistNumberValue treats the first entry of the resource's features
						// list as the capacity link, so this link must end up as that first entry.
						final ResourceFeature resourceFeatureLink = new ResourceFeature();

						resourceFeatureLink.setFeature(valueRef);
						resourceFeatureLink.setType(ResourceFeatureType.PRODUCT_FEATURE);
						resourceFeatureLink.setPropertyValue("scaleType",
								ScaleType.CAPACITY);

						m_cdo.getResourcePDO().getFeatures().add(resourceFeatureLink);
						// Sorts ascending by number so the choices appear in order, e.g. 6, 2, 4
						// become 2, 4, 6; the casts assume every value of the template is a
						// NumericFeatureValue.
						m_featureTemplateValue.getFeatureValues().sort((v1, v2) -> {
							return ((NumericFeatureValue) v1).getValue()
									.compareTo(((NumericFeatureValue) v2).getValue());
						});

						return null;
					}, Promise.emptyFailureHandler());
		}
		return Promise.success(null);
	}

	/**
	 * Prepares the RelatedValueConfig for the capacity-FeatureValues
	 */
	private <T> RelatedValueConfig<T, ?> getRelateValueConfig() {

		final RelatedValueConfig cfg = new RelatedValueConfig<>();

		// Offers the capacity template's values as related values; it resolves through this
		// controller, so it is empty until setup has stored the template.
		cfg.binding = Bindings.bind(this, "featureTemplateValue.featureValues");
		cfg.delegate = new RelatedValueDelegate<T, AbstractFeatureValue>() {

			// The label is the number as text, e.g. 4 gives "4"; a non-numeric value is labelled
			// "0".
			public String getLabelForRelatedValue(final T ignored, final AbstractFeatureValue value) {
				if (value instanceof NumericFeatureValue) {
					return ((NumericFeatureValue) value).getValue().toString();
				}

				return "0";
			}

			// Only numeric values can be activated, which keeps the cast in
			// handleRelatedValueActivation valid.
			public boolean canActivateRelatedValue(T ignored, AbstractFeatureValue obj) {
				return obj instanceof NumericFeatureValue;
			}

			public void handleRelatedValueActivation(final T ignored, final AbstractFeatureValue value) {
				// Goes through setNumberValue rather than the field, so the change is announced
				// and the numeric field bound to numberValue shows it.
				setNumberValue(((NumericFeatureValue) value).getValue());
			}
		};

		return cfg;
	}

	/**
	 * Persists (and if necessary creates) NumericFeatureValue
	 */
	private Promise<?, ?> persistNumberValue() {
		// Covers both an empty input and every classification without a capacity field.
		if (m_numberValue == null) {
			return Promise.success(null);
		}

		// Assumes the capacity link added in fetchOrreateFeatureValue is the first feature of the
		// resource.
		final ResourceFeature capacityFeatureLink = m_cdo.getResourcePDO().getFeatures().getFirstValue();
		final AbstractFeatureValue existingValue = capacityFeatureLink.getFeatureValue();

		// The value is unchanged when the link already holds an equal number, e.g. 4 and 4, so
		// nothing is written.
		if (existingValue != null && existingValue instanceof NumericFeatureValue
				&& m_numberValue.equals(((NumericFeatureValue) existingValue).getValue())) {
			return Promise.success(null);
		}

		// Reuses an existing template value with the same number, so the template gets no
		// duplicates; e.g. with 2, 4, 6 and input 4, the existing 4 is linked.
		for (AbstractFeatureValue v : m_featureTemplateValue.getFeatureValues()) {
			if (v instanceof NumericFeatureValue && m_numberValue.equals(((NumericFeatureValue) v).getValue())) {
				capacityFeatureLink.setFeatureValue(v);
				return Promise.success(null);
			}
		}

		// No match exists, so a new value is added through a command, and the link is set only
		// after the command's success handler runs. The list is then re-sorted, e.g. adding 5 to
		// 2, 4, 6 gives 2, 4, 5, 6.
		final NumericFeatureValue newFeatureValue = new NumericFeatureValue(m_numberValue);

		return CommandExecutor
				.executeCommand(m_featureTemplateValue.getAddFeatureValuesCommand(new DataList<>(newFeatureValue)))
				.then((CommandResult result) -> {
					capacityFeatureLink.setFeatureValue(newFeatureValue);
					m_featureTemplateValue.getFeatureValues().sort((v1, v2) -> {
						return ((NumericFeatureValue) v1).getValue()
								.compareTo(((NumericFeatureValue) v2).getValue());
					});
					return null;
				}, Promise.emptyFailureHandler());
	}

	public void setNumberValue(Long newValue) {
		// The property name must match the "numberValue" paths bound in getContent, so that bound
		// fields see the change.
		checkAndSetChangedValue("numberValue", m_numberValue, newValue, (value) -> {
			this.m_numberValue = value;
		});
	}

	public Long getNumberValue() {
		return this.m_numberValue;
	}

	public GuidedFlowContent getContent(final ContentUICapabilities capabilities) {
		// Takes the PDO from the flow's CDO rather than m_cdo, and requires the owning flow to be
		// an N4CreatePeopleAndEquipmentGuidedFlow.
		final AbstractTimeBasedResource pdo = (AbstractTimeBasedResource) ((N4CreatePeopleAndEquipmentGuidedFlow) getGuidedFlowController())
				.getCDO().getResourcePDO();
		final InputSection identityStepSection = new InputSection();
		final InputFieldSet identityFieldSet = new InputFieldSet();
		identityStepSection.addFieldSet(identityFieldSet);

		// Setup the fields(-sections) per classification type
		if (TimeBasedResourceClassificationType.SEATING_TABLE == m_type) {
			identityStepSection.title = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.table.title");
			final TextInputField nameField = new TextInputField();

			nameField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.table.name.label");
			nameField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.table.name.cta");
			nameField.binding = Bindings.bidiBind(pdo, "name");

			identityFieldSet.addField(nameField);

			final TextInputField shortNameField = new TextInputField();

			shortNameField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.table.shortName.label");
			shortNameField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.table.shortName.cta");
			shortNameField.binding = Bindings.bidiBind(pdo, "title");

			identityFieldSet.addField(shortNameField);

			final NumericInputField seatField = new NumericInputField();

			seatField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.table.seats.label");
			// The seat count is held in m_numberValue, not on the PDO, and reaches the resource
			// only through persistNumberValue on suspend or dispose.
			seatField.binding = BindingsHelper.long2BigDecimalBinding(this, "numberValue");

			identityFieldSet.addField(seatField);
		} else if (TimeBasedResourceClassificationType.CONSULTATION_SPACE == m_type) {
			identityStepSection.title = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.consultingSpace.title");
			final TextInputField nameField = new TextInputField();

			nameField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.consultingSpace.name.label");
			nameField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.consultingSpace.name.cta");
			nameField.binding = Bindings.bidiBind(pdo, "name");

			identityFieldSet.addField(nameField);

			final TextInputField shortNameField = new TextInputField();

			shortNameField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.consultingSpace.shortName.label");
			shortNameField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.consultingSpace.shortName.cta");
			shortNameField.binding = Bindings.bidiBind(pdo, "title");

			identityFieldSet.addField(shortNameField);

			final NumericInputField numberOfPeopleField = new NumericInputField();

			numberOfPeopleField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.consultingSpace.people.label");
			// Stored like the seat count, in m_numberValue, and persisted the same way.
			numberOfPeopleField.binding = BindingsHelper.long2BigDecimalBinding(this, "numberValue");

			identityFieldSet.addField(numberOfPeopleField);
		} else if (HumanResourceClassificationType.STAFF == m_type) {
			identityStepSection.title = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.title");
			final TextInputField nameField = new TextInputField();

			nameField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.name.label");
			nameField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.name.cta");
			nameField.binding = Bindings.bidiBind(pdo, "name");

			identityFieldSet.addField(nameField);

			final TextInputField shortNameField = new TextInputField();

			shortNameField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.shortName.label");
			shortNameField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.shortName.cta");
			shortNameField.binding = Bindings.bidiBind(pdo, "title");

			identityFieldSet.addField(shortNameField);

			final TextInputField personIdField = new TextInputField();

			personIdField.label = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.personID.label");
			personIdField.callToAction = I18N.translate(
					"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.staff.personID.cta");
			// Only staff get the personID field; a classification matching no branch shows just
			// the location field.
			personIdField.binding = Bindings.bidiBind(pdo, "personID");

			identityFieldSet.addField(personIdField);
		}

		final N4ServiceLocationAndAreasSelectionField serviceLocationAndAreasField = N4ResourceUIHelper
				.getServiceLocationAndAreaInputField(pdo, getAction());

		serviceLocationAndAreasField.label = I18N.translate(
				"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.location.label");
		serviceLocationAndAreasField.callToAction = I18N.translate(
				"n4.applications.enforePOS.service.abstractTimeBasedResource.create.flow.identityStep.location.cta");

		// With at most one internal sales channel there is nothing to choose, so the field is
		// shown read-only.
		if (!m_hasMultipleServiceLocations) {
			serviceLocationAndAreasField.accessLimitation = AccessLimitation.READ_ONLY;
		}

		identityFieldSet.addField(serviceLocationAndAreasField);

		final LightDetailContent detailContent = new LightDetailContent();

		detailContent.addSection(identityStepSection);

		return detailContent;
	}

	public Promise<Void, ?> setup() {
		final List<Promise<?, ?>> setupPromises = new ArrayList<>();

		final SalesChannelAllSalesChannelsScope scope = new SalesChannelAllSalesChannelsScope();
		// Restricts the fetch to POS and web-shop channels.
		scope.type = Arrays.asList(SalesChannelType.POS, SalesChannelType.WEB_SHOP);

		final Promise<?, ?> fetchOrCreateAssignedDate = scope.createDataSource().fetchAll()
				.then((source) -> {
					// Every non-null fetched channel is added to soldOn, so by default the new
					// resource is sold on all of them.
					final DataSet soldOn = m_cdo.getResourcePDO().getSoldOn();
					final long count = source.getNumberOfItems();
					int serviceLocationCount = 0;

					for (long idx = 0; idx < count; ++idx) {
						final SalesChannel salesChannel = source.get(idx);

						if (salesChannel != null) {
							// Only internal channels count as service locations.
							if (salesChannel instanceof InternalSalesChannel) {
								++serviceLocationCount;
							}
							soldOn.add(salesChannel.getDOReference(false));
						}
					}

					m_hasMultipleServiceLocations = serviceLocationCount > 1;

					return null;
				}, Promise.emptyFailureHandler());
		setupPromises.add(fetchOrCreateAssignedDate);

		final Promise<?, ?> fetchOrCreateFeatureValue = fetchOrreateFeatureValue();
		setupPromises.add(fetchOrCreateFeatureValue);

		// Waits for both the channel fetch and the feature preparation, then maps the combined
		// result to Void.
		return Promise.all(setupPromises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Save NumericFeatureValue changes before suspending.
	 */
	public Promise<Void, ?> suspend() {
		// The capacity is persisted first, and the superclass suspend runs only in that promise's
		// success handler.
		return persistNumberValue().then(ignore -> N4CreateResourceByClassificationTypeIdentityStep.super.suspend(),
				Promise.emptyFailureHandler());
	}

	/**
	 * Save NumericFeatureValue changes before dispose.
	 */
	public Promise<Void, ?> dispose() {
		// The same order as suspend: the capacity is persisted before the superclass dispose runs.
		return persistNumberValue().then(ignore -> N4CreateResourceByClassificationTypeIdentityStep.super.dispose(),
				Promise.emptyFailureHandler());
	}
}
