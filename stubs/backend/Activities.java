/*
 * The back-end replacement's activity log (part of stubs/backend, see Backend.java): each object that a user
 * creates or changes in an organization's space is logged as an activity of that organization (who did it,
 * when, which object), and the activity feed's timeline query (FetchGroupsQuery on "allactivityscope")
 * answers the logged activities grouped by the time unit that the query's axis gives, newest first.
 */
package backend;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

final class Activities {

	static final String SCOPE = "allactivityscope";

	private Activities() {
	}

	/**
	 * The object's reference with its display info, as the program describes one (its class <type>DisplayInfo): the name given
	 * (its name or subject), its subject and a resource's class type (which a picker reads for a variant root).
	 */
	static Map<String, Object> describedRef(String objectURI, Map<String, Object> object, Object name) {
		Map<String, Object> ref = Backend.ref("n4.model.DataObjectRef", objectURI);
		if (name instanceof String) ref.put("displayInfo", Backend.map("@type", object.get("@type") + "DisplayInfo", "name", name, "subject", object.get("subject"), "classType", object.get("classType")));
		return ref;
	}

	/** Logs that the object stored under objectURI was created (CREATE), changed (OTHER) or deleted (DELETE). */
	static void log(Backend backend, String collectionURI, String objectURI, Map<String, Object> object, String actionType) {
		if (!collectionURI.startsWith("n4://organization:") || collectionURI.endsWith("/" + SCOPE) || object == null) return;
		String activities = collectionURI.substring(0, collectionURI.lastIndexOf('/') + 1) + SCOPE;
		String type = (String) object.get("@type");
		Object name = object.get("name") instanceof String ? object.get("name") : object.get("subject");
		Map<String, Object> ref = describedRef(objectURI, object, name);
		// and its display object (<type>DisplayObject: the reference, the name and what the object holds of its attributes)
		Map<String, Object> displayObject = Backend.map("@type", type + "DisplayObject", "reference", ref, "name", name);
		for (String attribute : new String[] { "type", "subject", "body", "sendDate", "originator", "participantCount" }) {
			if (object.get(attribute) != null) displayObject.put(attribute, object.get(attribute));
		}
		Map<String, Object> actor = Backend.map("@type", "n4.metacompany.activitylog.Actor", "displayObject", displayObject,
				"groupingType", Backend.map("@type", "n4.metacompany.activitylog.ActorGroupingType", "value", "PRIMARY"),
				"storyID", type.substring(type.lastIndexOf('.') + 1) + (actionType.equals("CREATE") ? "Created" : actionType.equals("DELETE") ? "Deleted" : "Changed"),
				"reference", Backend.map("@type", "n4.metacompany.activitylog.ActivityRef", "dataObjectRef", ref));
		Map<String, Object> activity = Backend.inSpace(Backend.object("n4.metacompany.activitylog.Activity", UUID.randomUUID().toString()), activities);
		activity.put("when", dateTime(Instant.now()));
		activity.put("actionType", Backend.map("@type", "n4.metacompany.activitylog.ActionType", "value", actionType));
		activity.put("importance", Backend.map("@type", "n4.metacompany.activitylog.ActivityImportance", "value", "PRIMARY"));
		activity.put("actors", new ArrayList<>(List.of(actor)));
		backend.store(activities, activity);
	}

	/** The timeline: the activities in groups of the axis' unit (hour, day, ...), newest group and activity first. */
	static Backend.Result timeline(Map<String, Object> command, java.util.Collection<Map<String, Object>> activities) {
		Map<String, Object> axis = Backend.map(Backend.map(Backend.map(command.get("scope")).get("groupBy")).get("axis"));
		String size = axis == null ? "HOUR" : String.valueOf(Backend.plain(axis.get("groupSize")));
		TreeMap<Instant, List<Map<String, Object>>> groups = new TreeMap<>(java.util.Comparator.reverseOrder());
		for (Map<String, Object> a : activities) {
			Instant when = Instant.parse((String) Backend.map(a.get("when")).get("value"));
			groups.computeIfAbsent(crop(when, size), k -> new ArrayList<>()).add(a);
		}
		int perGroup = command.get("limitPerGroup") instanceof Number ? ((Number) command.get("limitPerGroup")).intValue() : Integer.MAX_VALUE;
		List<Object> result = new ArrayList<>();
		for (Map.Entry<Instant, List<Map<String, Object>>> g : groups.entrySet()) {
			g.getValue().sort((a, b) -> ((String) Backend.map(b.get("when")).get("value")).compareTo((String) Backend.map(a.get("when")).get("value")));
			result.add(Backend.map("@type", "n4.model.query.Group", "groupValue", dateTime(g.getKey()), "items", Backend.page(g.getValue(), 0, perGroup), "total", (long) g.getValue().size()));
		}
		int offset = command.get("offset") instanceof Number ? ((Number) command.get("offset")).intValue() : 0;
		int limit = command.get("limit") instanceof Number ? ((Number) command.get("limit")).intValue() : Integer.MAX_VALUE;
		return new Backend.Result(Backend.map("@type", "n4.model.query.GroupsResult", "items", Backend.page(result, offset, limit), "total", (long) result.size(),
				"skipped", (long) offset, "hasMoreGroups", offset + limit < result.size()));
	}

	static Instant crop(Instant when, String size) {
		ZonedDateTime t = when.atZone(ZoneOffset.UTC);
		switch (size) {
		case "MINUTE": return t.truncatedTo(ChronoUnit.MINUTES).toInstant();
		case "QUARTER_HOUR": return t.truncatedTo(ChronoUnit.HOURS).withMinute(t.getMinute() / 15 * 15).toInstant();
		case "HALF_HOUR": return t.truncatedTo(ChronoUnit.HOURS).withMinute(t.getMinute() / 30 * 30).toInstant();
		case "HOUR": return t.truncatedTo(ChronoUnit.HOURS).toInstant();
		case "WEEK": return t.truncatedTo(ChronoUnit.DAYS).minusDays(t.getDayOfWeek().getValue() - 1).toInstant();
		case "MONTH": return t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).toInstant();
		case "QUARTER": return t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).withMonth((t.getMonthValue() - 1) / 3 * 3 + 1).toInstant();
		case "HALF_YEAR": return t.truncatedTo(ChronoUnit.DAYS).withDayOfMonth(1).withMonth((t.getMonthValue() - 1) / 6 * 6 + 1).toInstant();
		case "YEAR": return t.truncatedTo(ChronoUnit.DAYS).withDayOfYear(1).toInstant();
		default: return t.truncatedTo(ChronoUnit.DAYS).toInstant();
		}
	}

	static Map<String, Object> dateTime(Instant instant) {
		return Backend.map("@type", "n4.model.common.DateTime", "value", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(instant.atZone(ZoneOffset.UTC)), "offset", 0L);
	}
}
