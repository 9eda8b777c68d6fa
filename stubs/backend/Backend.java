/*
 * A small working replacement for the program's cloud back end (it can't be had), on this machine only.
 * It serves HTTPS (the certificate that the build makes in target/backend/) for the host names that the
 * program builds from its server setting "localhost:<port>", stores in memory what the program sends and
 * answers from what it stores: sign-in (a plain stand-in for the users of users.txt), the user and
 * organization files, get, create, edit, delete and restore of stored objects, queries, batches,
 * notifications and files. Start (its classes are built with the program's): java -cp target/classes backend.Backend [port] (see the README).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.security.auth.x500.X500Principal;

public class Backend {
	static final String NFON_TYPE = "application/vnd.enfore.nfon+json; charset=UTF-8";

	/** the stored objects by URI without ID ("n4://organization:o1/contacts_individualcontact"), then by ID */
	final Map<String, Map<String, Map<String, Object>>> m_objects = new LinkedHashMap<>();
	/** files PUT by the program, by path */
	final Map<String, byte[]> m_files = new HashMap<>();
	/** the graph's registry: its entries' values by key (a recently used list names its organization and user in its key) */
	final Map<String, Object> m_registry = new HashMap<>();
	/** the registrations for notifications of changes: ID, client, user, the registered object's URI */
	final Map<String, Map<String, String>> m_registrations = new HashMap<>();
	/** the user that last sent a command from a client ID */
	final Map<String, String> m_clients = new HashMap<>();
	private volatile long m_sequenceNumber;
	/** users by lower-case e-mail: password, user space ID, organization ID, ... */
	final Map<String, Map<String, String>> m_users = new LinkedHashMap<>();
	/** the NFON types of the singletons that the store creates empty, by collection short name (types.txt) */
	final Map<String, String> m_types = new HashMap<>();
	/** the data files (stubs/backend/data): the platform's tax categories, the business documents' templates */
	private Path m_data;
	private final List<String[]> m_taxesOfCategories = new ArrayList<>();
	/** the e-mails that the business documents' send commands give: no mail leaves this machine, each is kept here */
	final List<Map<String, Object>> m_outbox = new ArrayList<>();
	/** issued tokens (access and refresh) and the user they belong to */
	final Map<String, String> m_tokens = new HashMap<>();
	private HttpsServer m_server;
	/** This replacement's key and certificate (its HTTPS key store), which also sign the certificates that provisioning gives. */
	private KeyStore m_keyStore;
	/** the program's server setting, as the current request names it ("localhost:8443") */
	private String m_host;

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8443;
		Backend backend = start(port, Paths.get("stubs/backend/users.txt"), Paths.get("target/backend/keystore.p12"));
		System.out.println("Back-end replacement on https://localhost:" + backend.port() + " (server setting localhost:" + backend.port() + ")");
	}

	/** Starts the replacement on 127.0.0.1:port (0 takes a free port) with the users of usersFile. */
	public static Backend start(int port, Path usersFile, Path keystore) throws Exception {
		Backend backend = new Backend();
		for (String line : Files.readAllLines(usersFile, StandardCharsets.UTF_8)) {
			String[] f = line.split(";");
			if (!line.startsWith("#") && f.length >= 5 && !backend.joinOrganization(f[0].trim(), f[1], f[2], f[3], f[4])) {
				backend.addUser(f[0].trim(), f[1], f[2], f[3], f[4], f.length > 5 ? f[5] : null);
			}
		}
		for (String line : Files.readAllLines(usersFile.resolveSibling("types.txt"), StandardCharsets.UTF_8)) {
			String[] f = line.split("=");
			if (!line.startsWith("#") && f.length == 2) {
				backend.m_types.put(f[0].trim(), f[1].trim());
			}
		}
		backend.m_data = usersFile.resolveSibling("data");
		backend.addTaxCategories(backend.m_data.resolve("tax_categories.txt"));
		backend.addTaxes(backend.m_data.resolve("taxes.txt"));
		backend.addScales(backend.m_data.resolve("scales.txt"));
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keystore.toFile())) {
			ks.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "changeit".toCharArray());
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);
		backend.m_keyStore = ks;
		backend.m_server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		backend.m_server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		backend.m_server.createContext("/", backend::handle);
		backend.m_server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend");
			t.setDaemon(true);
			return t;
		}));
		backend.m_server.start();
		return backend;
	}

	public int port() {
		return m_server.getAddress().getPort();
	}

	/** The e-mails that were sent: to, document (its type), of (the object's URI), number. */
	public List<Map<String, Object>> outbox() {
		return m_outbox;
	}

	/**
	 * Stores an object that arrives from outside the program, as NFON (a customer's conversation and message,
	 * which the customer starts on the customer's own channel), in the collection of its URI.
	 */
	public void receive(String collectionURI, String nfon) {
		Map<String, Object> data = map(Json.parse(nfon));
		Map<String, Object> o = inSpace(object((String) data.get("@type"), UUID.randomUUID().toString()), collectionURI);
		data.forEach(o::putIfAbsent);
		store(collectionURI, o);
	}

	public void stop() {
		m_server.stop(0);
	}

	// ---------------------------------------------------------------- HTTP

	void handle(HttpExchange ex) throws IOException {
		try {
			String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
			String path = ex.getRequestURI().getPath();
			InputStream in = ex.getRequestBody();
			if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
				in = new GZIPInputStream(in);
			}
			byte[] body = in.readAllBytes();
			String method = ex.getRequestMethod();
			if (host.startsWith("notifications.") && "GET".equals(method)) {
				events(ex);
				return;
			}
			if (host.startsWith("images.") && "/image".equals(path) && "GET".equals(method)) {
				image(ex, host.replaceFirst(":.*", ""), String.valueOf(ex.getRequestURI().getQuery()));
				return;
			}
			if (host.startsWith("images.") || !"POST".equals(method)) {
				file(ex, method, host.replaceFirst(":.*", "") + path, body);
				return;
			}
			Object command = Json.parse(new String(body, StandardCharsets.UTF_8));
			String client = ex.getRequestHeaders().getFirst("X-Enfore-Client");
			String auth = ex.getRequestHeaders().getFirst("Authorization");
			Object result;
			int status = 200;
			try {
				synchronized (this) {
					String user = auth != null && auth.startsWith("Bearer ") ? m_tokens.get(auth.substring(7)) : null;
					if (user != null && client != null) {
						m_clients.put(client.replaceFirst(".*id=", ""), user);
					}
					m_host = host.substring(host.indexOf('.') + 1);
					result = commandResult(execute(map(command), client == null ? "" : client.replaceFirst(".*id=", ""), user));
				}
			} catch (Refusal r) {
				status = r.status;
				result = error(r.code, r.getMessage());
			}
			byte[] answer = Json.write(result).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", NFON_TYPE);
			ex.sendResponseHeaders(status, answer.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(answer);
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			byte[] answer = Json.write(error("UNKNOWN", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", NFON_TYPE);
			ex.sendResponseHeaders(500, answer.length);
			ex.getResponseBody().write(answer);
			ex.close();
		}
	}

	/**
	 * The event stream of a client (GET notifications.<host>/v1?c=<client ID>&k=<seconds>): a "ping" every k
	 * seconds, and a "message" with the sequence number of each notification stored for the client's user
	 * (the user that last sent a command from that client), until the client closes it.
	 */
	void events(HttpExchange ex) throws IOException {
		Map<String, String> query = new HashMap<>();
		for (String p : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
			query.put(p.replaceFirst("=.*", ""), p.replaceFirst("^[^=]*=", ""));
		}
		long ping = 1000L * (query.containsKey("k") ? Long.parseLong(query.get("k")) : 30L);
		ex.getResponseHeaders().set("Content-Type", "text/event-stream");
		ex.sendResponseHeaders(200, 0);
		long sent = m_sequenceNumber;
		try (OutputStream out = ex.getResponseBody()) {
			for (long lastPing = 0; ; Thread.sleep(200)) {
				StringBuilder events = new StringBuilder();
				synchronized (this) {
					String user = m_clients.get(query.get("c"));
					Map<String, String> u = user == null ? null : m_users.get(user);
					if (u != null) {
						for (Map<String, Object> n : collection("n4://user:" + u.get("userSpace") + "/notifications_notification").values()) {
							long number = (Long) n.get("sequenceNumber");
							if (number > sent) {
								sent = number;
								events.append("event: message\ndata: ").append(number).append("\n\n");
							}
						}
					}
				}
				if (System.currentTimeMillis() - lastPing >= ping) {
					lastPing = System.currentTimeMillis();
					events.append("event: ping\ndata: \n\n");
				}
				if (events.length() > 0) {
					out.write(events.toString().getBytes(StandardCharsets.UTF_8));
					out.flush();
				}
			}
		} catch (IOException | InterruptedException closed) {
			// the client closed the stream
		}
	}

	/** Images and files: PUT stores the body under the path, GET answers it (404 if nothing is stored). */
	void file(HttpExchange ex, String method, String key, byte[] body) throws IOException {
		byte[] stored;
		synchronized (this) {
			if ("PUT".equals(method) || "POST".equals(method)) {
				m_files.put(key, body);
			}
			stored = m_files.get(key);
		}
		if (stored == null) {
			ex.sendResponseHeaders(404, -1);
		} else if ("GET".equals(method)) {
			ex.sendResponseHeaders(200, stored.length);
			ex.getResponseBody().write(stored);
		} else {
			ex.sendResponseHeaders(200, -1);
		}
		ex.close();
	}

	/**
	 * The image service (GET images.<host>/image?i=<space ID>-<object ID>[&f=scale-down&w=..&h=..]): the image stored
	 * under that ID (PUT to images.<host>/files/<ID>), as it was stored; 404 where none is stored, as for a missing image.
	 */
	void image(HttpExchange ex, String host, String query) throws IOException {
		String id = query.replaceFirst("^(.*&)?i=", "").replaceFirst("&.*", "");
		byte[] stored;
		synchronized (this) {
			stored = m_files.get(host + "/files/" + id);
		}
		if (stored == null) {
			ex.sendResponseHeaders(404, -1);
		} else {
			ex.sendResponseHeaders(200, stored.length);
			ex.getResponseBody().write(stored);
		}
		ex.close();
	}

	// ---------------------------------------------------------------- commands

	/** Thrown for an answer with an n4.model.command.Error and a status code. */
	static class Refusal extends RuntimeException {
		final int status;
		final String code;

		Refusal(int status, String code, String message) {
			super(message);
			this.status = status;
			this.code = code;
		}
	}

	/** The value of a command's result with what the result gives besides it. */
	static class Result {
		Object value, secondaryValue, serverChanges;
		Long updateRevision;
		/** other stored objects that the command changed, with their changes (InvalidatedObject), which the program applies to its copies */
		List<Object> invalidated;

		Result(Object value) {
			this.value = value;
		}
	}

	/** The result of an edit of a stored object: its next revision, which the answer gives as the updated revision. */
	static Result revised(Map<String, Object> object) {
		object.put("revision", (Long) object.get("revision") + 1);
		Result result = new Result(null);
		result.updateRevision = (Long) object.get("revision");
		return result;
	}

	Object execute(Map<String, Object> command, String client, String user) {
		String type = String.valueOf(command.get("@type"));
		Map<String, Object> standard = map(command.get("_standard"));
		String target = standard == null ? null : (String) standard.get("targetUri");
		String name = type.substring(type.lastIndexOf('.') + 1);
		if (name.equals("RegisterForScopeCommand")) return registerForScope(command, client, user);
		switch (name) {
		case "SignInAllSpacesCommand":
			return signIn(map(command.get("credentials")), (List<?>) command.get("scope"));
		case "RefreshTokenCommand":
			return refreshToken((String) command.get("refreshToken"), (String) command.get("spaceId"));
		case "SignUpOrganizationAndUserCommand":
			return signUp(command);
		case "GetForCurrentUserCommand":
			return new Result(first(collection("n4://user:" + m_users.get(mustUser(user)).get("userSpace") + "/userfiles_userfile")));
		case "RegisterForObjectCommand":
		case "RegisterForScopeCommand":
		case "RefreshRegistrationCommand":
			return register(command, client, user);
		case "UnregisterCommand":
			m_registrations.remove(command.get("identifier"));
			return new Result(null);
		case "CheckNewNotificationCommand":
			long last = command.get("last") instanceof Long ? (Long) command.get("last") : -1L;
			boolean hasNew = collection(split(target)[0]).values().stream().anyMatch(n -> (Long) n.get("sequenceNumber") > last);
			return new Result(map("@type", "n4.coreservices.notifications.commands.CheckNewNotificationResult", "hasNew", hasNew, "hasNewUnread", hasNew));
		case "GetLastCheckedCommand":
			return new Result(collection(split(target)[0]).values().stream().filter(n -> Boolean.TRUE.equals(n.get("notified"))).mapToLong(n -> (Long) n.get("sequenceNumber")).max().orElse(0L));
		case "CreateUploadPutURLCommand":
			return new Result("https://images." + m_host + "/files/" + command.get("uniqueFileID"));
		case "CreateDownloadURLCommand":
			String file = String.valueOf(command.get("enforeURL"));
			return new Result(map("@type", "n4.coreservices.files.DownloadURL", "value", "https://images." + m_host + "/files/" + file.substring(file.lastIndexOf('/') + 1)));
		case "CommandBatch":
			return batch(command, client, user);
		case "SetAccessRightsCommand2":
			return invite(command, target, user);
		case "RequestCUWOCertificationCommand":
			return cuwoCertification(command);
		// catalogue
		case "MultiFetchFetchObjectsCommand":
			return multiFetch(command, user);
		case "SetPricePerQuantityUnitCommand":
			return setPrice(command, client, user, target);
		case "GetSettingsCommand":
			return settings(user, target);
		case "EvaluateOrderCommand":
			return evaluateOrder(command, target, mustUser(user));
		case "IssueInvoiceCommand":
			return issueInvoice(command, target, mustUser(user));
		case "GetLocalPrintDataCommand":
			mustUser(user);
			return localPrintData(target);
		case "EvaluateTransientInvoiceForItemsCommand":
			mustUser(user);
			return transientInvoice(command, target);
		case "IncomeReevaluateCommand":
			return reevaluateIncome(mustUser(user));
		case "CheckCheckoutStatusCommand":
			mustUser(user);
			return checkCheckoutStatus(command);
		case "CreateIDsCommand":
			return createIDs(command, mustUser(user), target);
		case "ResolveIdentiferCommand":
			return resolveIdentifier(command, mustUser(user), target);
		// the graph's registry, written and read without sign-in as the graph's public data is (a picker's recently used items)
		case "AddRegistryEntryCommand":
		case "UpdateRegistryEntryCommand":
			for (Object entry : (List<?>) command.get("entries")) m_registry.put((String) map(entry).get("key"), map(entry).get("value"));
			return new Result(null);
		case "MgetRegistryEntryCommand": {
			List<Object> entries = new ArrayList<>();
			for (Object key : (List<?>) command.get("keys")) if (m_registry.containsKey(key)) entries.add(map("k", key, "v", m_registry.get(key)));
			return new Result(map("@type", "n4.lang.Map", "entries", entries));
		}
		case "GetLocalizedTemplateCommand":
			return documentTemplate(command);
		case "GetMatchingDevicesCommand":
			return matchingDevices(command, mustUser(user), target);
		case "EmailDocumentsCommand":
			return emailDocuments(command, target, user);
		case "SalesReportsGetReportCommand":
			mustUser(user);
			return salesReport(command, target);
		case "GetReportForQuery":
			mustUser(user);
			return reportForQuery(command, target);
		case "FetchItemsQuery":
		case "FetchGroupsQuery":
			if (target != null && target.matches(".*/(autocomplete|browse)scope2")) return autocomplete(command, user, target);
			break;
		}
		// the graph's public data (the platform's tax categories, the taxes of a country) is queried without sign-in
		if (name.equals("FetchItemsQuery") && target != null && target.startsWith("n4://graph")) {
			return query(name, command, collection(split(target)[0]).values());
		}
		// and fetched by ID (a feature's generic scale)
		if (name.equals("GetCommand") && target != null && target.startsWith("n4://graph")) {
			return new Result(mustExist(collection(split(target)[0]).get(split(target)[1]), target));
		}
		mustUser(user);
		String[] uri = split(target);
		Map<String, Map<String, Object>> objects = collection(uri[0]);
		Map<String, Object> found = uri[1] == null ? null : objects.get(uri[1]);
		Result result;
		// customers: the contacts query, the organizations that an individual's create command brings, an
		// individual's name (a text in the command, a Name in the contact), a smart list's elements, a contact's
		// customer role (added, revoked: inactive, renewed: active again)
		// enfore's chat: a new conversation's send date, a reply stored beside its conversation, the conversations' query
		if (name.equals("CreateConversationItemCommand") && map(command.get("data")) != null) sent(map(command.get("data")), null, null);
		if (name.equals("CreateReplyCommand") && found != null) return reply(command, client, uri[0], found);
		if (name.startsWith("Fetch") && uri[0].endsWith("/conversations_item")) return conversations(name, command, uri[0], objects.values());
		if (uri[0].endsWith("/conversations_contactconversation")) countMessages(uri[0]);
		if (uri[0].endsWith("/allcontactscope")) {
			return contactsQuery(name, command, uri[0].substring(0, uri[0].lastIndexOf('/')));
		}
		if (name.equals("CreateNewIndividualContactCommand")) {
			storeNewOrganizationContacts(command, uri[0]);
		}
		if (found != null && (name.equals("AddElementsCommand") || name.equals("RemoveElementsCommand"))) {
			command = map("@type", type, "_standard", standard, "elements", smartListElements(name, command, found.get("elements")));
			name = "SetElementsCommand";
			listedIn(uri[0] + "/" + uri[1], found, found.get("elements"), command.get("elements"));
		}
		if (found != null && name.matches("(Add|Revoke|Renew)CustomerRoleCommand")) {
			Map<String, Object> role = name.startsWith("Add") || map(found.get("customerRole")) == null ? map("@type", "n4.metacompany.contacts.CustomerRole")
					: new LinkedHashMap<>(map(found.get("customerRole")));
			for (String attribute : new String[] { "customerID", "requiresFormalInvoice" }) {
				if (command.get(attribute) != null) role.put(attribute, command.get(attribute));
			}
			role.put("isActiveCustomer", !name.startsWith("Revoke"));
			numberCustomer(role, uri[0]);
			if (role.get("customerAccount") == null) role.put("customerAccount", select(found, "customerRole.customerAccount"));
			openCustomerAccount(map("customerRole", role, "id", found.get("id"), "name", found.get("name")), uri[0]);
			command = map("@type", type, "_standard", standard, "customerRole", role);
			name = "SetCustomerRoleCommand";
		}
		// the date a contact is a customer since (the identity editor's) stands in its customer role
		if (found != null && name.equals("ContactBaseSetCustomerSinceCommand") && map(found.get("customerRole")) != null) {
			Map<String, Object> role = new LinkedHashMap<>(map(found.get("customerRole")));
			role.put("customerSince", command.get("customerSince"));
			command = map("@type", type, "_standard", standard, "customerRole", role);
			name = "SetCustomerRoleCommand";
		}
		// a staff member's access level (the staff details' field) stands in the contact's staff role
		if (found != null && name.equals("SetStaffAccessLevelCommand") && map(found.get("staffRole")) != null) {
			Map<String, Object> role = new LinkedHashMap<>(map(found.get("staffRole")));
			role.put("accessLevel", command.get("accessLevel"));
			command = map("@type", type, "_standard", standard, "staffRole", role);
			name = "SetStaffRoleCommand";
		}
		// device onboarding: a new sales location's address and location join the organization's contact;
		// a new sales channel's phone and e-mail join its phone and e-mail sets likewise, as does a web address (the business info's, a customer's)
		if (found != null && name.matches("AddLocationsCommand|SetAdd(Addresses|Phones|Emails|WebAddresses)Command")) {
			String added = name.startsWith("Add") ? "locations" : Character.toLowerCase(name.charAt(6)) + name.substring(7, name.length() - 7);
			String attribute = name.startsWith("Add") ? "locations" : Map.of("addresses", "addressSet", "phones", "phoneSet", "emails", "emailSet", "webAddresses", "webAddressSet").get(added);
			Map<String, Object> set = positioned(found.get(attribute), name.startsWith("Add") ? "n4.lang.Set" : "n4.lang.SetWithDefaults", (List<?>) command.get(added));
			// an added item is the set's default for the tokens that the command names (the business info's phone)
			for (Object addition : command.get("defaultTokens") == null ? List.of() : (List<?>) command.get(added))
				for (Object item : (List<?>) map(addition).get("items"))
					set = updatedSet(set, List.of(map("@type", "n4.lang.SetMarkDefaultOperation", "itemID", map(item).get("id"), "tokens", command.get("defaultTokens"))));
			command = map("@type", type, "_standard", standard, attribute, set);
			name = "Set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1) + "Command";
		}
		// a contact's item marked default for tokens by its own command (MarkDefaultAddressCommand: id, tokens), kept as a marked default
		if (found != null && name.matches("MarkDefault(Address|Phone|Email|WebAddress)Command")) {
			String attribute = Character.toLowerCase(name.charAt(11)) + name.substring(12, name.length() - 7) + "Set";
			command = map("@type", type, "_standard", standard, attribute, updatedSet(found.get(attribute),
					List.of(map("@type", "n4.lang.SetMarkDefaultOperation", "itemID", command.get("id"), "tokens", command.get("tokens")))));
			name = "Set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1) + "Command";
		}
		// assembly: a sales item's assembly areas (AddResourceAssemblyAreasCommand) join its set at their positions
		if (found != null && name.equals("AddResourceAssemblyAreasCommand")) {
			command = map("@type", type, "_standard", standard, "assemblyAreas", positioned(found.get("assemblyAreas"), "n4.lang.Set", (List<?>) command.get("assemblyAreas")));
			name = "SetAssemblyAreasCommand";
		}
		// reservations: a service's providers (AddProvidedServicesCommand) provide it, its positioned items joining their set
		if (found != null && name.equals("AddProvidedServicesCommand")) {
			command = map("@type", type, "_standard", standard, "providedServices", positioned(found.get("providedServices"), "n4.lang.Set", (List<?>) command.get("providedServices")));
			name = "SetProvidedServicesCommand";
		}
		// order management: an order's processing slots updated by their IDs
		if (found != null && name.equals("UpdateProcessingSlotStatusSetCommand")) {
			command = map("@type", type, "_standard", standard, "processingSlotStatus", updatedSet(found.get("processingSlotStatus"), (List<?>) command.get("operations")));
			name = "SetProcessingSlotStatusCommand";
		}
		// assembly: a service location's (pickup, delivery) assembly locations updated by set operations
		if (found != null && name.matches("Update(Pickup|Delivery)?AssemblyLocationSetCommand")) {
			String attribute = Character.toLowerCase(name.charAt(6)) + name.substring(7, name.length() - 10) + "s";
			command = map("@type", type, "_standard", standard, attribute, updatedSet(found.get(attribute), (List<?>) command.get("operations")));
			name = "Set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1) + "Command";
		}
		// sales register: a set of an object updated by set operations (a register's floor plans)
		if (found != null && name.matches("\\w+_update\\w+Set")) {
			String attribute = name.substring(name.indexOf("_update") + 7, name.length() - 3);
			attribute = Character.toLowerCase(attribute.charAt(0)) + attribute.substring(1);
			Map<String, Object> inner = target.contains("#") ? innerObject(found, target) : found;
			command = map("@type", type, "_standard", standard, attribute, updatedSet(inner.get(attribute), (List<?>) command.get("operations")));
			describeResources(command.get(attribute));
			name = "Set" + Character.toUpperCase(attribute.charAt(0)) + attribute.substring(1) + "Command";
		}
		if (name.equals("SetIndividualContactNameCommand")) {
			command = new LinkedHashMap<>(command);
			command.put("name", map("@type", "n4.model.common.Name", "fullName", command.get("name")));
			name = "SetNameCommand";
		}
		// payment: a register's other services (payment device, cash drawer, printers ...) are each set by the parameter naming it
		if (name.equals("SetOtherServicesCommand")) name = "OtherServicesCommand";
		// business account: the devices with a service of a kind at a service location
		if (name.startsWith("Fetch") && String.valueOf(select(command, "scope.@type")).matches(".*Device2All(Devices|CashRegisters)Scope")) return devicesQuery(name, command, objects.values());
		// register reports: the money accounts of every kind, and a location's cash ledger entries
		if (name.startsWith("Fetch") && uri[0].endsWith("/ledger_moneyaccount")) return query(name, command, moneyAccounts(uri[0]));
		if (name.startsWith("Fetch") && String.valueOf(select(command, "scope.@type")).endsWith("CashLedgerEntryAllCashLedgerEntriesScope")) return cashLedgerEntriesQuery(name, command, uri[0]);
		if (name.startsWith("Fetch") && String.valueOf(select(command, "scope.@type")).endsWith("TransactionAllDeviceAccountTransactionsScope")) return periodTransactionsQuery(name, command, uri[0]);
		// sales reports: the sales channels (queried as SalesChannel) are stored under their kind (internal ...)
		if (name.startsWith("Fetch") && uri[0].endsWith("/saleschannel_saleschannel")) {
			List<Map<String, Object>> channels = new ArrayList<>();
			for (Map.Entry<String, Map<String, Map<String, Object>>> c : new ArrayList<>(m_objects.entrySet())) {
				if (c.getKey().startsWith(uri[0].substring(0, uri[0].lastIndexOf('/') + 1) + "saleschannel_")) channels.addAll(c.getValue().values());
			}
			return query(name, command, channels);
		}
		if (name.startsWith("Fetch") && String.valueOf(select(command, "scope.@type")).matches(".*BookingPeriodSales(Item|Category)SalesReportPreviewsScope")) return periodSalesQuery(name, command, uri[0].substring(0, uri[0].lastIndexOf('/')));
		if (name.startsWith("Fetch") && uri[0].endsWith("/salesReportPreviewsScope")) return salesReportPreviews(name, command, uri[0]);
		if (name.startsWith("Fetch") && uri[0].endsWith("/summarizableGoodsLogEntries")) return goodsLogEntriesQuery(name, command, uri[0].substring(0, uri[0].lastIndexOf('/')));
		if (name.startsWith("Fetch") && uri[0].endsWith("/resources_invalid")) return salesItemsQuery(name, command, uri[0].substring(0, uri[0].lastIndexOf('/')));
		if (name.startsWith("Fetch") && String.valueOf(select(command, "scope.@type")).endsWith("OrderAllOrdersScope")) {
			collectAssemblyLocations(objects.values(), collection(uri[0].substring(0, uri[0].lastIndexOf('/')) + "/jobs_lineitem").values());
			return ordersQuery(name, command, objects.values());
		}
		// deliveries: an order's line items (the scope's targetsOrder), which belong to it
		if (name.startsWith("Fetch") && String.valueOf(select(command, "scope.@type")).endsWith("LineItemAllLineItemsScope")) return lineItemsQuery(name, command, objects.values());
		if (name.equals("FetchGroupsQuery") && uri[0].endsWith("/" + Activities.SCOPE)) {
			return Activities.timeline(command, objects.values());
		} else if (name.equals("FetchItemsQuery") || name.equals("FetchItemsForGroupQuery") || name.equals("FetchGroupsQuery")) {
			return query(name, command, objects.values());
		}
		// sales register: this device by the UUID of its identifier
		// shift planning: a person's working time or absence
		if (found != null && name.matches("Create(Work|Blocked)TimeLogEntryCommand")) return timeLogEntry(name, command, target);
		// external services: the supplier groups' onboarding endpoints stored in the organization's registry
		if (name.equals("MarketplaceOnboardEndpointsCommand")) return new Result(new ArrayList<>(objects.values()));
		if (name.equals("GetByUUIDCommand")) {
			Object uuid = command.get("uuid");
			return new Result(objects.values().stream().filter(d -> java.util.Objects.equals(uuid, select(d, "deviceIdentifier.uuid"))).findFirst().orElse(null));
		}
		if (name.equals("GetOrganizationFileCommand")) {
			result = new Result(mustExist(first(objects), target));
		} else if (name.equals("GetCommand")) {
			result = new Result(mustExist(found, target));
		} else if (name.equals("GetSingletonCommand")) {
			if (objects.isEmpty()) {
				store(uri[0], inSpace(object(type(uri[0]), UUID.randomUUID().toString()), uri[0]));
			}
			result = new Result(first(objects));
		} else if (name.equals("GetRecordedCardPaymentsAccountCommand")) {
			// payment: the organization's stored-value account that records the card payments (its purpose CREDIT_CARD), made at the first
			Map<String, Object> account = objects.values().stream().filter(a -> "CREDIT_CARD".equals(plain(a.get("purpose")))).findFirst().orElse(null);
			if (account == null) {
				account = inSpace(object("n4.metacompany.ledger.StoredValueAccount", UUID.randomUUID().toString()), uri[0]);
				account.put("purpose", map("@type", "n4.metacompany.ledger.MoneyAccountPurpose", "value", "CREDIT_CARD"));
				store(uri[0], account);
			}
			result = new Result(account);
		} else if (name.matches("Open(Current)?BookingPeriodCommand")) {
			// sales register: a day's booking periods, a register's cash management
			result = openBookingPeriod(command, uri[0], mustExist(found, target), user);
			notifyChange(target, type, client);
		} else if (name.matches("Close(Current)?BookingPeriodCommand")) {
			result = closeBookingPeriod(name, command, uri[0], mustExist(found, target), user);
			notifyChange(target, type, client);
		} else if (name.equals("RecordMoneyCountingCommand")) {
			// register reports: a cash count of a drawer or a vault (Count cash), kept in its current period
			countingProtocol(command, "IN_BETWEEN", currentPeriod(mustExist(found, target)), user);
			result = revised(found);
			notifyChange(target, type, client);
		} else if (name.equals("EnableBookingPeriodsCommand")) {
			result = enableBookingPeriods(command, uri[0], mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("RecordMoneyTransferCommand")) {
			result = recordMoneyTransfer(command, target, mustExist(found, target));
			notifyChange(target, type, client);
			bookIntoVault(command, client);
		} else if (name.equals("RecordNewPaymentTransactionCommand")) {
			// register reports: a cash expense or income paid out of or into a drawer, such as a counted difference booked
			result = recordPaymentTransaction(command, target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("AddVaultCommand")) {
			result = addVault(command, target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("StartCashManagementCommand")) {
			result = startCashManagement(target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("ActivateCashRegisterCommand")) {
			result = activateCashRegister(target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("ActivatePromotionCommand")) {
			result = activatePromotion(mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("AddCommandsCommand")) {
			result = addCommands(command, mustExist(found, target));
		} else if (name.equals("ProcessCommandQueueCommand")) {
			result = processCommandQueue(mustExist(found, target), client, user);
		} else if (name.equals("IncomeRecordPaymentCommand")) {
			result = recordIncomePayment(command, target, mustExist(found, target));
		} else if (name.equals("RecordInvoiceRefundCommand")) {
			result = recordInvoiceRefund(command, target, mustExist(found, target));
		} else if (name.equals("RecordOrderRefundCommand")) {
			result = recordOrderRefund(command, mustExist(found, target));
		} else if (name.equals("ConfirmSalesOrderCommand")) {
			// order management: an order confirmed from the active orders
			result = confirmSalesOrder(mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("ConfirmReservationCommand")) {
			// reservations: a booked reservation confirmed
			result = confirmReservation(command, target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("CancelReservationItemsCommand")) {
			// reservations: booked reservations cancelled
			result = cancelReservationItems(command, target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("StartReservationCommand") || name.equals("StartServiceCommand")) {
			// reservations: a reservation checked in is started (IN_PROCESS), then its service (SHIPPED)
			result = startReservation(command, target, mustExist(found, target), name.equals("StartReservationCommand") ? "IN_PROCESS" : "SHIPPED", client);
			notifyChange(target, type, client);
		} else if (name.equals("OrderProcessCommand")) {
			result = processOrder(mustExist(found, target));
		} else if (name.equals("TrackGoodsDeliveryCommand")) {
			// order management: a ready goods-out order handed over
			result = trackGoodsDelivery(uri[0], mustExist(found, target), client);
			notifyChange(target, type, client);
		} else if (name.matches("(Confirm|Unconfirm)GoodsOutCommand")) {
			// deliveries: a goods-out order's lines ticked as packed, or unticked
			result = confirmGoodsOut(command, name.startsWith("Confirm"), mustExist(found, target), client);
			notifyChange(target, type, client);
		} else if (name.matches("RecordPurchase(Shipment|Receipt)Command")) {
			// purchasing: an issued purchase order shipped by its supplier, or its goods received
			result = recordPurchase(name.contains("Receipt"), uri[0], mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.equals("ChangeStockCommand")) {
			// inventory: a goods receipt, a correction ... of an item's stock
			result = changeStock(command, uri[0], mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.matches("(Start|Stop|Pause|Continue|End|Reconcile)CountCommand|RecountCommand")) {
			// stock taking: an item's count at a storage location
			result = count(name, command, uri[0], mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.matches("(End|Cancel)StockTakingCommand")) {
			Map<String, Object> before = new LinkedHashMap<>(mustExist(found, target));
			result = endStockTaking(name, uri[0], found);
			result.serverChanges = changes(before, found);
			notifyChange(target, type, client);
		} else if (name.matches("Create(QuantityBasedResource|Service)VariantsCommand")) {
			// sales register: a variant root's variants
			result = createVariants(command, uri[0], target, mustExist(found, target));
			notifyChange(target, type, client);
		} else if (name.matches("SendDunningLetters?Command")) {
			// invoicing: an invoice dunned, or each of the invoices that the command names
			result = dun(command, uri[0], found != null ? List.of(uri[1]) : ((List<?>) command.get("invoices")).stream().map(r -> split(String.valueOf(plain(r)))[1]).toList(), found == null, client);
		} else if (name.equals("GetDefaultsCommand")) {
			String defaultsURI = uri[0].substring(0, uri[0].lastIndexOf('/')) + "/settings_orgdefaults";
			String objectType = uri[0].substring(uri[0].lastIndexOf('/') + 1);
			Map<String, Object> defaults = collection(defaultsURI).values().stream().filter(d -> objectType.equals(d.get("objectType"))).findFirst().orElse(null);
			if (defaults == null) {
				defaults = inSpace(object("n4.metacompany.settings.OrgObjectDefaults", UUID.randomUUID().toString()), defaultsURI);
				defaults.put("objectType", objectType);
				defaults.put("defaults", new ArrayList<>());
				store(defaultsURI, defaults);
			}
			result = new Result(defaults);
		} else if (name.startsWith("Create") && map(command.get("data")) != null) {
			Map<String, Object> data = map(command.get("data"));
			Map<String, Object> created = inSpace(object((String) data.get("@type"), data.get("id") != null ? (String) data.get("id") : UUID.randomUUID().toString()), uri[0]);
			data.forEach(created::putIfAbsent);
			if (uri[0].endsWith("/resources_service")) constrainFeatures(created);
			numberCustomer(map(created.get("customerRole")), uri[0]);
			Map<String, Object> unnumbered = new LinkedHashMap<>(created);
			if (uri[0].endsWith("/jobs_order") && created.get("number") == null) numberOrder(created, objects.values());
			if (uri[0].endsWith("/resources_stocktaking")) startStockTaking(uri[0], created);
			Object numbered = changes(unnumbered, created);
			openCustomerAccount(created, uri[0]);
			objects.put((String) created.get("id"), created);
			if (uri[0].endsWith("/resources_storagelocation")) otcStorageLocation(uri[0], created, type, client);
			if (Boolean.TRUE.equals(created.get("useBookingPeriods"))) newBookingPeriod(uri[0], created);
			result = new Result(created);
			result.updateRevision = 1L;
			// the program's copy of a created order takes only the server's changes: its new number (a reservation's header shows it)
			result.serverChanges = numbered;
			notifyChange(uri[0] + "/" + created.get("id"), type, client);
			Activities.log(this, uri[0], uri[0] + "/" + created.get("id"), created, "CREATE");
		} else {
			mustExist(found, target);
			Object serverChanges = null;
			if (name.startsWith("Delete") || name.startsWith("Restore")) {
				found.put("objectState", map("@type", "n4.model.persistence.ObjectState", "value", name.startsWith("Delete") ? "DELETED" : "ACTIVE"));
			} else {
				Map<String, Object> before = new LinkedHashMap<>(found), inner = target.contains("#") ? innerObject(found, target) : found, innerBefore = new LinkedHashMap<>(inner);
				edit(name, command, inner);
				if (name.equals("SetManageCashLedgerCommand")) startCashLedger(uri[0], found);
				if (name.equals("SetServiceLocationCommand") && uri[0].endsWith("/resources_storagelocation")) otcStorageLocation(uri[0], found, type, client);
				// the answer's server changes are all that the edit changed (the program's other copies of the object take them and its
				// revision); an inner object's (a device's cash register service) by its path in the object that executes the command
				serverChanges = changes(before, found);
				if (inner != found) serverChanges = innerChanges(found, inner, changes(innerBefore, inner));
			}
			result = revised(found);
			result.serverChanges = serverChanges;
			notifyChange(target, type, client);
			Activities.log(this, uri[0], target, found, name.startsWith("Delete") ? "DELETE" : "OTHER");
		}
		if (name.equals("CreateOrderAndLineItemsCommand") || name.equals("CreateAndProcessOrderCommand")) {
			storeLineItems((List<?>) command.get("lineItems"), uri[0] + "/" + map(result.value).get("id"));
			summarize(map(result.value), (List<?>) command.get("lineItems"));
			// a reservation booked with its staff: the lines that depend on another are linked as the check-in's are
			if ("RESERVATION".equals(select(map(result.value), "classType.value"))) linkDepending(uri[0].substring(0, uri[0].lastIndexOf('/')) + "/jobs_lineitem", (List<?>) command.get("lineItems"), map(result.value));
		}
		// a reservation's staff assigned: the depending line items are stored with the order and linked to the line they depend on
		if (name.equals("AddDependingLineItemsCommand")) {
			storeLineItems((List<?>) command.get("lineItems"), target);
			linkDepending(uri[0].substring(0, uri[0].lastIndexOf('/')) + "/jobs_lineitem", (List<?>) command.get("lineItems"), found);
		}
		// an order's changed line items (a reservation moved to another start) take the changed attributes; their
		// depending line items stay as the back end linked them (a check-in sends the program's empty list)
		if (name.equals("ChangeOrderCommand") && map(command.get("change")) != null && map(command.get("change")).get("lineItems") instanceof List<?> changed) {
			for (Object item : changed) {
				Map<String, Object> stored = collection(uri[0].substring(0, uri[0].lastIndexOf('/')) + "/jobs_lineitem").get((String) map(item).get("id"));
				if (stored != null) map(item).forEach((k, v) -> { if (!k.matches("belongsTo|(d|hasD)ependingLineItems")) stored.put(k, v); });
			}
		}
		if (name.equals("CreateAndProcessOrderCommand")) processOrder(map(result.value));
		if (name.equals("CreateAndProcessOrderCommand")) invoiceSalesOrder(uri[0], map(result.value));
		if (name.equals("CreateAndProcessOrderCommand")) notifyScopes(uri[0] + "/" + map(result.value).get("id"));
		if (name.matches("(Re)?[Aa]ssignContactCommand")) assignConversations(command, target);
		List<Object> invalidated = new ArrayList<>();
		if (uri[0].matches(".*/resources_(commodity|service)")) invalidated.addAll(countCategoryItems(uri[0], client));
		Map<String, Object> processed = found == null ? null : new LinkedHashMap<>(found);
		List<Object> goodsOuts = name.equals("OrderProcessCommand") ? processFromBoard(uri[0], found, client, invalidated) : List.of();
		// what processing changed in the order (not its revision) is answered, so that the program's copy follows
		if (name.equals("OrderProcessCommand") && result.serverChanges == null) {
			processed.put("revision", found.get("revision"));
			result.serverChanges = changes(processed, found);
		}
		if (name.equals("CreateIncomeTransactionCommand") && Boolean.TRUE.equals(command.get("withOrderUpdates"))) checkedOut(map(result.value));
		if (name.equals("CreateIncomeTransactionCommand")) chargeToCustomer(map(result.value));
		if (name.equals("CreateIncomeTransactionCommand") && sign(map(result.value)) > 0) issueVouchers(map(result.value), uri[0]);
		List<?> secondary = standard == null ? null : (List<?>) standard.get("secondaryCommands");
		if (secondary != null) {
			List<Object> values = new ArrayList<>();
			for (Object c : secondary) {
				values.add(((Result) execute(map(c), client, user)).value);
			}
			result.secondaryValue = values;
		}
		// the goods-out orders that processing created are the process command's secondary value, as the assembly reads it
		if (!goodsOuts.isEmpty()) result.secondaryValue = goodsOuts;
		// a person made in People and equipment has the name of the contact whose professional identity the command
		// names (the contact that its secondary command creates), which the person cards read
		Map<String, Object> contact = name.equals("CreateHumanResourceCommand") ? stored(command.get("professionalIdentity")) : null;
		if (contact != null && contact.get("name") != null) {
			map(result.value).put("contactName", contact.get("name"));
			result.serverChanges = changes(Map.of(), map("contactName", contact.get("name")));
		}
		if (!invalidated.isEmpty()) result.invalidated = invalidated;
		return result;
	}

	// ---------------------------------------------------------------- inventory

	/**
	 * An item's stock change (ChangeStockCommand): each operation's count leaves its source and enters its target (a storage
	 * location and an item condition), or leaves its target if the operation's intent is STOCK_REMOVED; each side is kept as a
	 * goods log entry of the item (resources_logentry_inventory, the count signed, its type an increase or a decrease by the sign, the
	 * item referred to with its display info); then each of the item's storage locations
	 * holds as its current stock, by condition and in all, the sum of the item's entries booked there; the answer gives the item's
	 * storage locations as its server changes, so that the program's copy of the item shows its new stock.
	 */
	Result changeStock(Map<String, Object> command, String items, Map<String, Object> item) {
		String log = items.substring(0, items.lastIndexOf('/')) + "/resources_logentry_inventory";
		Map<String, Object> itemRef = displayedRef(items, item);
		for (Object operation : (List<?>) command.get("operations")) {
			for (String side : new String[] { "source", "target" }) {
				Map<String, Object> stock = map(map(operation).get(side));
				if (stock == null || stock.get("location") == null) continue;
				Map<String, Object> entry = inSpace(object("n4.metacompany.resources.log.GoodsLogEntry", UUID.randomUUID().toString()), log);
				entry.putAll(map("belongsTo", itemRef, "location", stock.get("location"), "itemCondition", stock.get("condition"), "reason", map(operation).get("reason"),
						"customReason", map(operation).get("customReason"), "resourceName", item.get("name"), "effectiveOn", Activities.dateTime(java.time.Instant.now()),
						"status", map("@type", "n4.metacompany.resources.log.LogEntryStatus", "value", "BOOKED"),
						"count", ((Number) map(operation).get("count")).longValue() * (side.equals("source") || "STOCK_REMOVED".equals(plain(map(operation).get("intent"))) ? -1 : 1)));
				entry.put("type", map("@type", "n4.metacompany.resources.log.GoodsLogEntryType", "value", (Long) entry.get("count") < 0 ? "INVENTORY_DECREASE" : "INVENTORY_INCREASE"));
				store(log, entry);
				if (storageLocations(item).stream().noneMatch(l -> java.util.Objects.equals(plain(map(l).get("location")), plain(stock.get("location"))))) {
					storageLocations(item).add(map("@type", "n4.metacompany.resources.ResourceStorageLocation", "id", UUID.randomUUID().toString(), "location", stock.get("location")));
				}
			}
		}
		List<Object> locations = storageLocations(item);
		for (Object stored : new ArrayList<>(locations)) {
			Map<String, Object> location = new LinkedHashMap<>(map(stored));
			Map<String, Object> kpi = map("@type", "n4.metacompany.resources.InventoryKPI", "currentStockByItemCondition", nfonMap());
			long all = 0;
			for (Map<String, Object> entry : collection(log).values()) {
				if (!plain(itemRef).equals(plain(entry.get("belongsTo"))) || !java.util.Objects.equals(plain(entry.get("location")), plain(location.get("location")))) continue;
				Map<String, Object> byCondition = entry(map(kpi.get("currentStockByItemCondition")), String.valueOf(plain(entry.get("itemCondition"))));
				byCondition.put("v", (byCondition.get("v") == null ? 0L : (Long) byCondition.get("v")) + (Long) entry.get("count"));
				all += (Long) entry.get("count");
			}
			kpi.put("currentStock", all);
			location.put("kpi", kpi);
			locations.set(locations.indexOf(stored), location);
		}
		Result result = revised(item);
		result.serverChanges = changes(Map.of(), map("storageLocations", item.get("storageLocations")));
		return result;
	}

	/**
	 * The goods movements (a GoodsLogEntrySummaryScope on the organization's summarizableGoodsLogEntries): each goods log entry
	 * that a stock change booked, as a GoodsLogEntrySummary (its location the summary's storage location, its count's size the quantity,
	 * in millionths, whose sign the entry's type gives).
	 */
	Result goodsLogEntriesQuery(String name, Map<String, Object> command, String organization) {
		List<Map<String, Object>> summaries = new ArrayList<>();
		for (Map<String, Object> entry : collection(organization + "/resources_logentry_inventory").values()) {
			Map<String, Object> summary = new LinkedHashMap<>(entry);
			summary.put("@type", "n4.metacompany.resources.log.GoodsLogEntrySummary");
			summary.put("storageLocation", summary.remove("location"));
			summary.put("quantity", map("@type", "n4.model.common.Quantity", "value", map("@type", "n4.lang.FixedPoint6", "value", String.valueOf(Math.abs((Long) summary.remove("count")) * 1_000_000L))));
			summaries.add(summary);
		}
		return query(name, command, summaries);
	}

	/** A reference to an item of a collection with the display info (name, article ID) that the goods' templates read. */
	static Map<String, Object> displayedRef(String items, Map<String, Object> item) {
		Map<String, Object> ref = ref("n4.model.DataObjectRef", items + "/" + item.get("id"));
		ref.put("displayInfo", map("@type", "n4.metacompany.resources.QuantityBasedResourceDisplayInfo", "name", item.get("name"), "articleID", item.get("articleID")));
		return ref;
	}

	/** The item's storage locations: the items of its set (storageLocations), which it is given empty if it has none. */
	@SuppressWarnings("unchecked")
	static List<Object> storageLocations(Map<String, Object> item) {
		if (map(item.get("storageLocations")) == null) item.put("storageLocations", map("@type", "n4.lang.SetWithDefaults", "items", new ArrayList<>()));
		Map<String, Object> set = map(item.get("storageLocations"));
		if (!(set.get("items") instanceof ArrayList)) set.put("items", new ArrayList<>(set.get("items") == null ? List.of() : (List<Object>) set.get("items")));
		return (List<Object>) set.get("items");
	}

	/**
	 * A new stock taking (CreateStockTakingCommand) starts IN_PROGRESS, numbered, with the counting settings of its first storage
	 * location's service location; each item stocked at one of its storage locations gets a counting companion there
	 * (NOT_COUNTED, the stock by condition as it stands now), which the item's storage location refers to.
	 */
	void startStockTaking(String stockTakings, Map<String, Object> stockTaking) {
		String space = stockTakings.substring(0, stockTakings.lastIndexOf('/')), companions = space + "/resources_stockcountcompanion";
		List<?> locations = (List<?>) select(stockTaking, "storageLocations.items");
		Map<String, Object> serviceLocation = locations == null || locations.isEmpty() || stored(locations.get(0)) == null ? null : stored(stored(locations.get(0)).get("serviceLocation"));
		for (String setting : new String[] { "blindStockCounting", "autoreconcileStockCounting", "showUncountedProductsInStockTakings" }) {
			if (serviceLocation != null && serviceLocation.get(setting) != null) stockTaking.putIfAbsent(setting, serviceLocation.get(setting));
		}
		long toCount = 0;
		for (Map<String, Object> item : collection(space + "/resources_commodity").values()) {
			for (Object rsl : storageLocations(item)) {
				if (locations == null || locations.stream().noneMatch(l -> java.util.Objects.equals(plain(l), plain(map(rsl).get("location"))))) continue;
				Map<String, Object> companion = inSpace(object("n4.metacompany.resources.StockCountingCompanion", UUID.randomUUID().toString()), companions);
				companion.putAll(map("countStatus", countStatus("NOT_COUNTED"), "location", map(rsl).get("location"), "name", item.get("name"), "displayUnit", item.get("displayUnit"),
						"period", ref("n4.model.DataObjectRef", stockTakings + "/" + stockTaking.get("id")), "resource", displayedRef(space + "/resources_commodity", item),
						"currentStock", select(map(rsl), "kpi.currentStockByItemCondition") != null ? select(map(rsl), "kpi.currentStockByItemCondition") : nfonMap(), "countedStock", nfonMap()));
				store(companions, companion);
				map(rsl).put("countStatus", countStatus("NOT_COUNTED"));
				toCount++;
			}
		}
		stockTaking.putAll(map("stockTakingStatus", stockTakingStatus("IN_PROGRESS"), "startTimeStockTaking", Activities.dateTime(java.time.Instant.now()), "resourcesToBeCounted", toCount));
		// its number (periodID), the next after the highest of the stored stock takings, as an order's
		number(stockTaking, collection(stockTakings).values(), "periodID");
	}

	static Map<String, Object> countStatus(String value) {
		return map("@type", "n4.metacompany.resources.StockTakingCountStatus", "value", value);
	}

	static Map<String, Object> stockTakingStatus(String value) {
		return map("@type", "n4.model.common.Status", "type", map("@type", "n4.metacompany.resources.StockTakingStatusType", "value", value));
	}

	/**
	 * An item's count at one of its storage locations (Start, Continue, Pause, Stop, End, Recount ... CountCommand): its
	 * counting companion there moves on (PENDING, PAUSED with the partial counts, back to NOT_COUNTED, counted, or counted
	 * again). An ended count keeps the counted stock, is the storage location's last count and is COUNTED_UNRECONCILED
	 * while it differs from the stock, else COUNTED_RECONCILED. A reconciled count (ReconcileCountCommand) books its stock
	 * changes (as changeStock) and is COUNTED_RECONCILED. The stock taking counts its counted and unreconciled items; the
	 * answer gives the item's storage locations as its server changes and the stock taking's changes as an invalidated object.
	 */
	Result count(String name, Map<String, Object> command, String items, Map<String, Object> item) {
		if (name.equals("ReconcileCountCommand")) changeStock(command, items, item);
		Object location = command.get("storageLocation");
		String id = location == null ? null : String.valueOf(plain(location)).substring(String.valueOf(plain(location)).lastIndexOf(':') + 1);
		Object reconciled = name.equals("ReconcileCountCommand") ? plain(select(map(((List<?>) command.get("operations")).get(0)), "target.location")) : null;
		Map<String, Object> rsl = null;
		for (Object l : storageLocations(item)) {
			if (id == null ? reconciled != null && reconciled.equals(plain(map(l).get("location"))) : id.equals(map(l).get("id"))) rsl = map(l);
		}
		// the item's counting companion at the location, in a stock taking that is not over
		String companions = items.substring(0, items.lastIndexOf('/')) + "/resources_stockcountcompanion";
		Map<String, Object> companion = null;
		for (Map<String, Object> c : collection(companions).values()) {
			Object over = stored(c.get("period")) == null ? null : plain(select(stored(c.get("period")), "stockTakingStatus.type"));
			if (rsl != null && String.valueOf(plain(c.get("resource"))).endsWith("/" + item.get("id")) && java.util.Objects.equals(plain(c.get("location")), plain(rsl.get("location")))
					&& List.of("IN_PROGRESS", "IN_RECONCILIATION").contains(String.valueOf(over))) companion = c;
		}
		Map<String, Object> now = Activities.dateTime(java.time.Instant.now());
		if (name.equals("EndCountCommand") && rsl != null) rsl.put("lastCountedOn", now);
		if (companion == null) return revised(item);
		String status = switch (name) {
			case "StartCountCommand", "ContinueCountCommand", "RecountCommand" -> "PENDING";
			case "PauseCountCommand" -> "PAUSED";
			case "StopCountCommand" -> "NOT_COUNTED";
			case "EndCountCommand" -> "COUNTED_UNRECONCILED";
			default -> "COUNTED_RECONCILED";
		};
		if (name.equals("StartCountCommand")) companion.put("startTimeCount", now);
		if (name.equals("PauseCountCommand")) companion.put("partialCounts", command.get("partialCounts"));
		if (name.matches("StopCountCommand|RecountCommand")) companion.putAll(map("partialCounts", new ArrayList<>(), "countedStock", nfonMap()));
		if (name.equals("EndCountCommand")) {
			companion.putAll(map("countedStock", command.get("countedStock"), "endTimeCount", now, "partialCounts", new ArrayList<>()));
			long unreconciled = 0;
			for (Object e : (List<?>) map(command.get("countedStock")).get("entries")) {
				Object current = entry(map(companion.get("currentStock")), (String) map(e).get("k")).get("v");
				unreconciled += Math.abs(((Number) map(e).get("v")).longValue() - (current == null ? 0L : ((Number) current).longValue()));
			}
			companion.put("unreconciledItems", unreconciled);
			if (unreconciled == 0) status = "COUNTED_RECONCILED";
		}
		if (name.equals("ReconcileCountCommand")) companion.putAll(map("endTimeReconciliation", now, "unreconciledItems", 0L));
		companion.put("countStatus", countStatus(status));
		rsl.put("countStatus", countStatus(status));
		companion.put("revision", (Long) companion.get("revision") + 1);
		notifyChange(companions + "/" + companion.get("id"), "n4.metacompany.resources.StockCountingCompanion", null);
		Map<String, Object> stockTaking = stored(companion.get("period"));
		// the stock taking's new counts are answered as an invalidated object, so that the program's copy (a screen's header) follows
		Object invalidated = stockTaking == null ? null : changed(split((String) plain(companion.get("period")))[0], stockTaking, s -> stockTakingCounts(s, companions), null);
		Result result = revised(item);
		result.serverChanges = changes(Map.of(), map("storageLocations", item.get("storageLocations")));
		if (invalidated != null) result.invalidated = new ArrayList<>(List.of(invalidated));
		return result;
	}

	/**
	 * A stock taking's counts from its companions: counted (COUNTED_...) and unreconciled ones; in reconciliation, it is
	 * COMPLETED_RECONCILIATION once none is left unreconciled.
	 */
	void stockTakingCounts(Map<String, Object> stockTaking, String companions) {
		long counted = 0, unreconciled = 0;
		for (Map<String, Object> c : collection(companions).values()) {
			if (!String.valueOf(plain(c.get("period"))).endsWith("/" + stockTaking.get("id"))) continue;
			if (String.valueOf(plain(c.get("countStatus"))).startsWith("COUNTED_")) counted++;
			if ("COUNTED_UNRECONCILED".equals(plain(c.get("countStatus")))) unreconciled++;
		}
		stockTaking.putAll(map("countedResources", counted, "currentUnreconciledCountedResources", unreconciled, "unreconciledCountedResources", unreconciled));
		if (unreconciled == 0 && "IN_RECONCILIATION".equals(plain(select(stockTaking, "stockTakingStatus.type")))) {
			stockTaking.putAll(map("stockTakingStatus", stockTakingStatus("COMPLETED_RECONCILIATION"), "endTimeReconciliation", Activities.dateTime(java.time.Instant.now())));
		}
	}

	/**
	 * A stock taking ended (EndStockTakingCommand) or cancelled (CancelStockTakingCommand): its uncounted companions are
	 * CANCELED; ended, it is IN_RECONCILIATION while counts are left unreconciled, else COMPLETED.
	 */
	Result endStockTaking(String name, String stockTakings, Map<String, Object> stockTaking) {
		String companions = stockTakings.replace("/resources_stocktaking", "/resources_stockcountcompanion");
		for (Map<String, Object> c : collection(companions).values()) {
			if (String.valueOf(plain(c.get("period"))).endsWith("/" + stockTaking.get("id")) && (name.startsWith("Cancel") || !String.valueOf(plain(c.get("countStatus"))).startsWith("COUNTED_"))) {
				c.put("countStatus", countStatus("CANCELED"));
			}
		}
		stockTakingCounts(stockTaking, companions);
		stockTaking.putAll(map("endTimeStockTaking", Activities.dateTime(java.time.Instant.now()), "stockTakingStatus", stockTakingStatus(name.startsWith("Cancel") ? "CANCELED"
				: (Long) stockTaking.get("currentUnreconciledCountedResources") > 0 ? "IN_RECONCILIATION" : "COMPLETED")));
		return revised(stockTaking);
	}

	// ---------------------------------------------------------------- order management

	/**
	 * The orders' query (OrderAllOrdersScope): the orders whose job status (status) and fulfillment status are among the
	 * scope's (conditionsJobStatusType, conditionsFulfillmentStatusType) and, if asked, that have a processing slot in one of
	 * its statuses (conditionsHasProcessingSlotStatus), then the scope's other conditions, sorts and paging.
	 */
	Result ordersQuery(String name, Map<String, Object> command, java.util.Collection<Map<String, Object>> orders) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		// the register's order switcher: a POS order is one of sales order type POS, an active register order a
		// POS order not checked out, and an order is from (or not from) the person who represents it (accountRepresentative)
		Object pos = scope.remove("conditionsIsPOSOrder"), activeRegister = scope.remove("conditionsIsActiveRegisterOrder");
		// a processing register's active order: not checked out, neither cancelled nor completed, and not fulfilled
		Object active = scope.remove("conditionsIsActiveOrder");
		List<?> from = (List<?>) scope.remove("conditionsOrdersFrom"), notFrom = (List<?>) scope.remove("conditionsOrdersNotFrom");
		List<?> jobStatus = (List<?>) scope.remove("conditionsJobStatusType"), fulfillmentStatus = (List<?>) scope.remove("conditionsFulfillmentStatusType");
		List<?> slotStatus = (List<?>) scope.remove("conditionsHasProcessingSlotStatus");
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> order : orders) {
			List<?> slots = map(order.get("processingSlotStatus")) == null ? List.of() : (List<?>) map(order.get("processingSlotStatus")).get("items");
			if (slotStatus != null && !slotStatus.isEmpty() && slots.stream().noneMatch(e -> slotStatus.stream().anyMatch(w -> accepts(w, java.util.Collections.singletonList(plain(map(e).get("status"))))))) continue;
			boolean isPos = "POS".equals(plain(order.get("salesOrderType")));
			Object representative = plain(select(order, "accountRepresentative.contact"));
			if (pos != null && !pos.equals(isPos) || activeRegister != null && !activeRegister.equals(isPos && !"CHECKED_OUT".equals(plain(order.get("checkoutStatus"))))
					|| active != null && !active.equals(!"CHECKED_OUT".equals(plain(order.get("checkoutStatus"))) && !List.of("CANCELLED", "COMPLETED").contains(plain(select(order, "status.type"))) && !"FULFILLED".equals(plain(select(order, "fulfillmentStatus.type"))))
					|| from != null && !from.isEmpty() && from.stream().noneMatch(f -> java.util.Objects.equals(plain(f), representative))
					|| notFrom != null && notFrom.stream().anyMatch(f -> java.util.Objects.equals(plain(f), representative))) continue;
			if ((jobStatus == null || jobStatus.isEmpty() || jobStatus.stream().anyMatch(w -> accepts(w, java.util.Collections.singletonList(plain(select(order, "status.type"))))))
					&& (fulfillmentStatus == null || fulfillmentStatus.isEmpty() || fulfillmentStatus.stream().anyMatch(w -> accepts(w, java.util.Collections.singletonList(plain(select(order, "fulfillmentStatus.type"))))))) {
				found.add(order);
			}
		}
		Map<String, Object> rest = new LinkedHashMap<>(command);
		rest.put("scope", scope);
		return query(name, rest, found);
	}

	/**
	 * Assembly: an order stands at the assembly locations of its stored lines (the register gives each line one),
	 * which the assembly screen's query asks for (conditionsAssemblyLocation).
	 */
	static void collectAssemblyLocations(java.util.Collection<Map<String, Object>> orders, java.util.Collection<Map<String, Object>> lineItems) {
		for (Map<String, Object> order : orders) {
			java.util.Set<Object> locations = new java.util.LinkedHashSet<>();
			Object own = map(order.get("assemblyLocations")) != null ? map(order.get("assemblyLocations")).get("items") : order.get("assemblyLocations");
			if (own instanceof List) locations.addAll((List<?>) own);
			for (Map<String, Object> item : lineItems) {
				if (item.get("assemblyLocation") != null && String.valueOf(plain(item.get("belongsTo"))).endsWith("/" + order.get("id"))) locations.add(item.get("assemblyLocation"));
			}
			if (!locations.isEmpty()) order.put("assemblyLocations", new ArrayList<>(locations));
		}
	}

	/** A sales order confirmed (ConfirmSalesOrderCommand): a new one (ACKNOWLEDGED) becomes CONFIRMED. */
	Result confirmSalesOrder(Map<String, Object> order) {
		status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
		return revised(order);
	}

	/**
	 * A reservation confirmed (ConfirmReservationCommand): the order and its stored line items that the command names (all
	 * of them when it names none) and those that depend on them, where new (ACKNOWLEDGED), become CONFIRMED, and PENDING where PLANNED (as the manager's
	 * lists ask for); the line items' registered scopes are told; the answer carries the order's change.
	 */
	Result confirmReservation(Map<String, Object> command, String order, Map<String, Object> found) {
		List<Object> named = new ArrayList<>();
		for (Object item : command.get("lineItems") instanceof List ? (List<?>) command.get("lineItems") : List.of()) named.add(plain(item));
		String orders = split(order)[0];
		for (Map<String, Object> item : collection(orders.substring(0, orders.lastIndexOf('/')) + "/jobs_lineitem").values()) {
			// a named line's depending lines (its staff, booked with it) are confirmed with it
			String on = String.valueOf(plain(item.get("dependsOn")));
			if (order.equals(plain(item.get("belongsTo"))) && (named.isEmpty() || named.stream().anyMatch(n -> String.valueOf(n).endsWith("/" + item.get("id"))
					|| on.endsWith("/" + String.valueOf(n).substring(String.valueOf(n).lastIndexOf('/') + 1))))) {
				status(item, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
				status(item, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
				revised(item);
				notifyScopes(orders.substring(0, orders.lastIndexOf('/')) + "/jobs_lineitem/" + item.get("id"));
			}
		}
		Map<String, Object> before = new LinkedHashMap<>(found);
		status(found, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
		status(found, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
		Object serverChanges = changes(before, found);
		Result result = revised(found);
		result.serverChanges = serverChanges;
		return result;
	}

	/**
	 * A reservation checked in (StartReservationCommand, then StartServiceCommand): the order's stored line items that the
	 * command names, and those that depend on them (the assigned staff), take the given fulfillment status (IN_PROCESS when
	 * started, SHIPPED once its service started) and are ACTIVE, each answered as an invalidated object (so that the program's
	 * copy follows), notified; the order too; the answer carries the order's change.
	 */
	Result startReservation(Map<String, Object> command, String order, Map<String, Object> found, String fulfillment, String client) {
		List<String> named = new ArrayList<>();
		List<Object> invalidated = new ArrayList<>();
		for (Object item : command.get("lineItems") instanceof List ? (List<?>) command.get("lineItems") : List.of()) named.add(String.valueOf(plain(item)).replaceAll(".*/", ""));
		String orders = split(order)[0], lineItems = orders.substring(0, orders.lastIndexOf('/')) + "/jobs_lineitem";
		for (Map<String, Object> item : collection(lineItems).values()) {
			if (!order.equals(plain(item.get("belongsTo")))) continue;
			if (named.contains(String.valueOf(item.get("id"))) || named.contains(String.valueOf(plain(item.get("dependsOn"))).replaceAll(".*/", ""))) {
				invalidated.add(changed(lineItems, item, i -> {
					status(i, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", fulfillment, "ACKNOWLEDGED", "CONFIRMED", "IN_PROCESS");
					status(i, "status", "n4.metacompany.jobs.JobStatusType", "ACTIVE", "PLANNED", "PENDING");
				}, client));
			}
		}
		Map<String, Object> before = new LinkedHashMap<>(found);
		status(found, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", fulfillment, "ACKNOWLEDGED", "CONFIRMED", "IN_PROCESS");
		status(found, "status", "n4.metacompany.jobs.JobStatusType", "ACTIVE", "PLANNED", "PENDING");
		Object serverChanges = changes(before, found);
		Result result = revised(found);
		result.serverChanges = serverChanges;
		result.invalidated = invalidated;
		return result;
	}

	/**
	 * Reservations cancelled (CancelReservationItemsCommand): the order's stored line items that the command names become
	 * CANCELLED with the reason given, their registered scopes told; the order too once all its line items are cancelled;
	 * the answer carries the order's change.
	 */
	Result cancelReservationItems(Map<String, Object> command, String order, Map<String, Object> found) {
		List<String> named = new ArrayList<>();
		for (Object item : command.get("lineItems") instanceof List ? (List<?>) command.get("lineItems") : List.of()) named.add(String.valueOf(plain(item)));
		String orders = split(order)[0], lineItems = orders.substring(0, orders.lastIndexOf('/')) + "/jobs_lineitem";
		boolean all = true;
		for (Map<String, Object> item : collection(lineItems).values()) {
			if (!order.equals(plain(item.get("belongsTo")))) continue;
			if (named.stream().anyMatch(n -> n.endsWith("/" + item.get("id")))) {
				status(item, "status", "n4.metacompany.jobs.JobStatusType", "CANCELLED", "PLANNED", "PENDING", "ACTIVE");
				if (command.get("reason") != null) item.put("cancelationReason", command.get("reason"));
				revised(item);
				notifyScopes(lineItems + "/" + item.get("id"));
			}
			all &= "CANCELLED".equals(select(item, "status.type.value"));
		}
		Map<String, Object> before = new LinkedHashMap<>(found);
		if (all) status(found, "status", "n4.metacompany.jobs.JobStatusType", "CANCELLED", "PLANNED", "PENDING", "ACTIVE");
		Object serverChanges = changes(before, found);
		Result result = revised(found);
		result.serverChanges = serverChanges;
		return result;
	}

	/**
	 * An order processed from the active orders or the assembly (OrderProcessCommand). Each started course of a sales order
	 * (a STARTED slot of its processingSlotStatus) whose lines (processingSlot) have not gone out yet goes out through its own
	 * goods-out order. A confirmed sales order ("Start preparing") goes IN_PROCESS, and, unless a course went out, its goods go out through
	 * one goods-out order. A pending goods-out order processed whose lines are all packed (CONFIRMED) is ACTIVE
	 * and IN_PROCESS ("Ready for pickup"); a course's is first CONFIRMED, and ready once its course is finished (PREPARED).
	 * Each change is a next revision, notified; the created goods-out orders are answered, and their sales lines' changes
	 * described in invalidated.
	 */
	List<Object> processFromBoard(String collection, Map<String, Object> order, String client, List<Object> invalidated) {
		String uri = collection + "/" + order.get("id"), lineItems = collection.replaceFirst("[^/]*$", "jobs_lineitem");
		List<Object> created = new ArrayList<>();
		List<?> slots = map(order.get("processingSlotStatus")) == null ? List.of() : (List<?>) map(order.get("processingSlotStatus")).get("items");
		for (Object slot : slots) {
			Object ref = plain(map(slot).get("processingSlot"));
			if ("STARTED".equals(plain(map(slot).get("status"))) && collection(lineItems).values().stream().anyMatch(line -> uri.equals(plain(line.get("belongsTo")))
					&& ref != null && ref.equals(plain(line.get("processingSlot"))) && !refers(line, "GOODS_LINEITEM"))) created.add(goodsOut(collection, order, map(slot).get("processingSlot"), client, invalidated));
		}
		if ("SALES_ORDER".equals(select(order, "type.value")) && "CONFIRMED".equals(select(order, "fulfillmentStatus.type.value"))) {
			status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "IN_PROCESS", "CONFIRMED");
			if (!refers(order, "GOODS_OUT") && created.isEmpty()) created.add(goodsOut(collection, order, null, client, invalidated));
		} else if ("GOODS_OUT".equals(select(order, "type.value")) && "PENDING".equals(select(order, "status.type.value"))
				&& collection(lineItems).values().stream().noneMatch(line -> uri.equals(plain(line.get("belongsTo")))
						&& !"CONFIRMED".equals(select(line, "fulfillmentStatus.type.value")))) {
			if (order.get("currentProcessingSlot") == null || finished(order)) {
				status(order, "status", "n4.metacompany.jobs.JobStatusType", "ACTIVE", "PENDING");
				status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "IN_PROCESS", "ACKNOWLEDGED", "CONFIRMED");
			} else {
				status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
			}
		} else if (created.isEmpty()) {
			return created;
		}
		revised(order);
		notifyChange(uri, "OrderProcessCommand", client);
		return created;
	}

	/** Whether a course's goods-out order's course (currentProcessingSlot) is finished (PREPARED) on the sales order it refers to. */
	boolean finished(Map<String, Object> goodsOut) {
		for (Object reference : (List<?>) goodsOut.get("references")) {
			if (!"SALES_ORDER".equals(plain(map(reference).get("key")))) continue;
			String[] sold = split((String) plain(map(reference).get("ref")));
			Object slots = map(collection(sold[0]).get(sold[1]).get("processingSlotStatus")).get("items");
			return ((List<?>) slots).stream().anyMatch(s -> plain(goodsOut.get("currentProcessingSlot")).equals(plain(map(s).get("processingSlot"))) && "PREPARED".equals(plain(map(s).get("status"))));
		}
		return false;
	}

	/**
	 * A sales order's goods going out: a new goods-out order (GOODS_OUT, PENDING, ACKNOWLEDGED) with its class, channel,
	 * sales types, number, date and customer, picked up or delivered as it is sold (goodsOutType, and its lines' pickup, or
	 * delivery and its address), at the assembly locations of its
	 * lines, that refers to it (SALES_ORDER) and that it refers to (GOODS_OUT); its lines, summarized, are copies of the
	 * order's (of a course's, its slot, then its currentProcessingSlot), each referred to by its original (GOODS_LINEITEM), to
	 * be ticked as packed; each change is notified, and the originals' are described in invalidated (where given).
	 */
	Map<String, Object> goodsOut(String collection, Map<String, Object> order, Object slot, String client, List<Object> invalidated) {
		String uri = collection + "/" + order.get("id");
		Map<String, Object> goodsOut = inSpace(object("n4.metacompany.jobs.Order", UUID.randomUUID().toString()), collection);
		for (String k : new String[] { "classType", "salesChannel", "salesTypes", "number", "orderDate", "entity" }) {
			if (order.get(k) != null) goodsOut.put(k, order.get(k));
		}
		if (slot == null && order.get("totalAmount") != null) goodsOut.put("totalAmount", order.get("totalAmount"));
		if (slot != null) goodsOut.put("currentProcessingSlot", slot);
		goodsOut.put("type", map("@type", "n4.metacompany.jobs.OrderType", "value", "GOODS_OUT"));
		status(goodsOut, "status", "n4.metacompany.jobs.JobStatusType", "PENDING");
		status(goodsOut, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "ACKNOWLEDGED");
		boolean delivered = select(order, "salesTypes.items") instanceof List && ((List<?>) select(order, "salesTypes.items")).stream().anyMatch(t -> "DELIVERY".equals(plain(t)));
		goodsOut.put("goodsOutType", map("@type", "n4.metacompany.jobs.orders.GoodsOutType", "value", delivered ? "DELIVERY" : "PICKUP"));
		goodsOut.put("references", List.of(map("@type", "n4.model.common.Reference", "key", map("@type", "n4.model.common.ReferenceKey", "value", "SALES_ORDER"),
				"ref", ref("n4.model.DataObjectRef", uri))));
		store(collection, goodsOut);
		// its lines: a copy of each of the sales order's (the course's), to be ticked as packed
		String lineItems = collection.substring(0, collection.lastIndexOf('/')) + "/jobs_lineitem";
		List<Object> copies = new ArrayList<>();
		for (Map<String, Object> line : new ArrayList<>(collection(lineItems).values())) {
			if (!uri.equals(plain(line.get("belongsTo"))) || slot != null && !plain(slot).equals(plain(line.get("processingSlot")))) continue;
			Map<String, Object> copy = lineCopy(line, lineItems, collection + "/" + goodsOut.get("id"));
			status(copy, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "ACKNOWLEDGED", "ACKNOWLEDGED", "CONFIRMED", "IN_PROCESS");
			store(lineItems, copy);
			copies.add(copy);
			Object change = changed(lineItems, line, sold -> refer(sold, "GOODS_LINEITEM", lineItems + "/" + copy.get("id")), client);
			if (invalidated != null) invalidated.add(change);
		}
		// picked up or delivered as its lines are: their pickup (its time and collector) or their delivery (its address and time)
		for (Object copy : copies) for (String k : new String[] { "pickup", "delivery" }) if (map(copy).get(k) != null) goodsOut.putIfAbsent(k, map(copy).get(k));
		// a delivery goes to its recipient at its delivery address
		if (select(goodsOut, "delivery.deliveryAddress") != null) for (String k : new String[] { "deliveryAddress", "recipientAddress" }) goodsOut.put(k, select(goodsOut, "delivery.deliveryAddress"));
		summarize(goodsOut, copies);
		collectAssemblyLocations(List.of(goodsOut), collection(lineItems).values());
		refer(order, "GOODS_OUT", collection + "/" + goodsOut.get("id"));
		notifyChange(collection + "/" + goodsOut.get("id"), "OrderProcessCommand", client);
		return goodsOut;
	}

	/** A new line (not yet stored) with all of a line's values, belonging to another order. */
	Map<String, Object> lineCopy(Map<String, Object> line, String lineItems, String order) {
		Map<String, Object> copy = inSpace(object((String) line.get("@type"), UUID.randomUUID().toString()), lineItems);
		line.forEach(copy::putIfAbsent);
		copy.put("belongsTo", ref("n4.model.DataObjectRef", order));
		return copy;
	}

	/** Whether an object refers to another under a key. */
	static boolean refers(Map<String, Object> object, String key) {
		return object.get("references") instanceof List && ((List<?>) object.get("references")).stream().anyMatch(r -> key.equals(plain(map(r).get("key"))));
	}

	/** Adds a reference (key, to the stored object at uri) to an object's references. */
	static void refer(Map<String, Object> object, String key, String uri) {
		List<Object> references = new ArrayList<>(object.get("references") instanceof List ? (List<?>) object.get("references") : List.of());
		references.add(map("@type", "n4.model.common.Reference", "key", map("@type", "n4.model.common.ReferenceKey", "value", key), "ref", ref("n4.model.DataObjectRef", uri)));
		object.put("references", references);
	}

	/**
	 * A ready goods-out order handed over (TrackGoodsDeliveryCommand): it is COMPLETED and SHIPPED; a course's
	 * (currentProcessingSlot) is served, its course DONE on the sales order it refers to (SALES_ORDER); that order is FULFILLED
	 * when picked up (goodsOutType PICKUP), else SHIPPED, once all its goods are handed over; each change is a next revision,
	 * notified, the sales order's answered as an invalidated object, so that the program's copy follows.
	 */
	Result trackGoodsDelivery(String collection, Map<String, Object> goodsOut, String client) {
		status(goodsOut, "status", "n4.metacompany.jobs.JobStatusType", "COMPLETED", "ACTIVE");
		status(goodsOut, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "SHIPPED", "IN_PROCESS");
		List<Object> invalidated = new ArrayList<>();
		for (Object reference : goodsOut.get("references") instanceof List ? (List<?>) goodsOut.get("references") : List.of()) {
			String[] order = "SALES_ORDER".equals(plain(map(reference).get("key"))) ? split((String) plain(map(reference).get("ref"))) : null;
			Map<String, Object> found = order == null ? null : collection(order[0]).get(order[1]);
			if (found == null) continue;
			invalidated.add(changed(order[0], found, sold -> {
				if (map(sold.get("processingSlotStatus")) != null) {
					List<Object> slots = new ArrayList<>();
					for (Object slot : (List<?>) map(sold.get("processingSlotStatus")).get("items")) {
						Map<String, Object> copy = new LinkedHashMap<>(map(slot));
						if (goodsOut.get("currentProcessingSlot") != null && plain(goodsOut.get("currentProcessingSlot")).equals(plain(copy.get("processingSlot"))) && "PREPARED".equals(plain(copy.get("status"))))
							copy.put("status", map("@type", "n4.metacompany.jobs.orders.ProcessingSlotStatus", "value", "DONE"));
						slots.add(copy);
					}
					sold.put("processingSlotStatus", map("@type", map(sold.get("processingSlotStatus")).get("@type"), "items", slots));
				}
				if (handedOver(order[0], sold)) status(sold, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "PICKUP".equals(select(goodsOut, "goodsOutType.value")) ? "FULFILLED" : "SHIPPED", "IN_PROCESS");
			}, client));
		}
		Result result = revised(goodsOut);
		if (!invalidated.isEmpty()) result.invalidated = invalidated;
		return result;
	}

	/** Whether all of a sales order's goods are handed over: each of its lines went out (GOODS_LINEITEM), each of its goods-out orders is COMPLETED. */
	boolean handedOver(String collection, Map<String, Object> order) {
		String uri = collection + "/" + order.get("id");
		if (collection(collection.replaceFirst("[^/]*$", "jobs_lineitem")).values().stream().anyMatch(line -> uri.equals(plain(line.get("belongsTo"))) && !refers(line, "GOODS_LINEITEM"))) return false;
		return ((List<?>) order.get("references")).stream().filter(r -> "GOODS_OUT".equals(plain(map(r).get("key"))))
				.allMatch(r -> "COMPLETED".equals(select(collection(collection).get(split((String) plain(map(r).get("ref")))[1]), "status.type.value")));
	}

	/**
	 * A goods-out order's lines ticked as packed (ConfirmGoodsOutCommand): each line named (lineItems) goes from
	 * ACKNOWLEDGED to CONFIRMED, or back when unticked (UnconfirmGoodsOutCommand); each change is a next revision, notified,
	 * and answered as an invalidated object with its change, so that the program's copy of the line follows.
	 */
	Result confirmGoodsOut(Map<String, Object> command, boolean confirm, Map<String, Object> order, String client) {
		List<Object> invalidated = new ArrayList<>();
		for (Object line : (List<?>) command.get("lineItems")) {
			String[] uri = split((String) plain(line));
			invalidated.add(changed(uri[0], mustExist(collection(uri[0]).get(uri[1]), uri[0] + "/" + uri[1]), item -> status(item, "fulfillmentStatus",
					"n4.metacompany.jobs.FulfillmentStatusType", confirm ? "CONFIRMED" : "ACKNOWLEDGED", confirm ? "ACKNOWLEDGED" : "CONFIRMED"), client));
			// the sales order's line that it copies (GOODS_LINEITEM) is handled in full, or again not at all
			for (Map<String, Object> sold : new ArrayList<>(collection(uri[0]).values())) {
				if (sold.get("references") instanceof List && ((List<?>) sold.get("references")).stream().anyMatch(r -> "GOODS_LINEITEM".equals(plain(map(r).get("key")))
						&& (uri[0] + "/" + uri[1]).equals(plain(map(r).get("ref"))))) {
					invalidated.add(changed(uri[0], sold, item -> item.put("handledQuantity", confirm ? item.get("quantity") : null), client));
				}
			}
		}
		Result result = revised(order);
		result.invalidated = invalidated;
		return result;
	}

	/** A stored object changed: a next revision, notified, and described as an invalidated object with its change, so that the program's copy follows. */
	Object changed(String collection, Map<String, Object> item, java.util.function.Consumer<Map<String, Object>> change, String client) {
		Map<String, Object> before = new LinkedHashMap<>(item);
		change.accept(item);
		Object invalidated = map("@type", "n4.model.command.InvalidatedObject", "reference", map("@type", "n4.model.DataObjectRef", "ref", collection + "/" + item.get("id"), "displayInfo",
				map("@type", item.get("@type") + "DisplayInfo", "revision", before.get("revision"), "minorRevision", 0L)), "changes", changes(before, item), "updateRevision", revised(item).updateRevision, "updateMinorRevision", 0L);
		notifyChange(collection + "/" + item.get("id"), "ConfirmGoodsOutCommand", client);
		return invalidated;
	}

	/**
	 * A category's item count, after a command on an item: each category of the space counts the stored items
	 * (products and services, not deleted) that name it as their category or among their browse categories; a changed
	 * count is stored as the category's totalCount and answered as an invalidated object, so that the program's copy (the
	 * category's row and header) follows.
	 */
	List<Object> countCategoryItems(String collection, String client) {
		String space = collection.substring(0, collection.lastIndexOf('/')), categories = space + "/categories_category";
		List<Object> invalidated = new ArrayList<>();
		for (Map<String, Object> category : collection(categories).values()) {
			String uri = categories + "/" + category.get("id");
			long count = 0;
			for (String kind : new String[] { "/resources_commodity", "/resources_service" }) {
				for (Map<String, Object> item : collection(space + kind).values()) {
					Object browse = map(item.get("browseCategories")) != null ? map(item.get("browseCategories")).get("items") : item.get("browseCategories");
					if (!"DELETED".equals(select(item, "objectState.value")) && (uri.equals(plain(item.get("category"))) || browse instanceof List<?> l && l.stream().anyMatch(c -> uri.equals(plain(c))))) count++;
				}
			}
			long counted = count;
			if (count != (category.get("totalCount") instanceof Number n ? n.longValue() : 0L)) invalidated.add(changed(categories, category, c -> c.put("totalCount", counted), client));
		}
		return invalidated;
	}

	/** The references to time-based resources (a floor plan's tables) in a value, as the server describes them: each display info lists the stored resource's features. */
	@SuppressWarnings("unchecked")
	void describeResources(Object value) {
		if (value instanceof List) ((List<Object>) value).forEach(this::describeResources);
		Map<String, Object> m = map(value);
		if (m == null) return;
		Map<String, Object> info = map(m.get("displayInfo"));
		if (info != null && "n4.metacompany.resources.TimeBasedResourceDisplayInfo".equals(info.get("@type")) && m.get("ref") instanceof String) {
			String[] uri = split((String) m.get("ref"));
			Object stored = uri[1] == null || collection(uri[0]).get(uri[1]) == null ? null : collection(uri[0]).get(uri[1]).get("features");
			List<Object> features = new ArrayList<>();
			for (Object f : stored instanceof List ? (List<Object>) stored : map(stored) != null ? (List<Object>) map(stored).get("items") : List.of()) {
				features.add(map("@type", "n4.metacompany.resources.ResourceFeatureDisplayInfo", "name", select(map(f), "feature.displayInfo.name"), "featureValue", map(f).get("featureValue"), "scaleType", map(f).get("scaleType")));
			}
			info.put("features", features);
		}
		m.values().forEach(this::describeResources);
	}

	/**
	 * A service's depending features (the constraints that a reservation of it fills in) as the server keeps them:
	 * each takes its feature's value definition and scale, which the program sends no setter for, so that a reservation's
	 * details offer a field for its value (the party size of a CAPACITY feature).
	 */
	void constrainFeatures(Map<String, Object> service) {
		Object set = service.get("dependingFeatures");
		for (Object constraint : set instanceof List ? (List<?>) set : map(set) != null && map(set).get("items") instanceof List ? (List<?>) map(set).get("items") : List.of()) {
			Map<String, Object> feature = map(constraint) == null ? null : stored(map(constraint).get("feature"));
			for (String attribute : new String[] { "valueDefinition", "scale" })
				if (feature != null && feature.get(attribute) != null) map(constraint).putIfAbsent(attribute, feature.get(attribute));
		}
	}

	/**
	 * A stored set ({"items": [...]}) after set operations: an update replaces the values of the items with the same ID, an add appends its items;
	 * a marked default is kept under its sorted tokens joined by ':' (as DataSetWithDefaults keys them), a cleared one is dropped by its item or tokens.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> updatedSet(Object set, List<?> operations) {
		List<Object> items = new ArrayList<>(map(set) == null ? List.of() : (List<?>) map(set).get("items"));
		Map<String, Object> defaults = new LinkedHashMap<>(map(set) == null || map(map(set).get("defaults")) == null ? Map.of() : map(map(set).get("defaults")));
		for (Object operation : operations) {
			Object sent = map(operation).get("items");
			if (String.valueOf(map(operation).get("@type")).matches(".*Set(Mark|Clear)DefaultOperation")) {
				Object tokens = map(operation).get("tokens");
				List<String> sorted = new ArrayList<>();
				for (Object token : tokens instanceof List ? (List<?>) tokens : map(tokens) != null ? (List<?>) map(tokens).get("items") : List.of()) sorted.add(String.valueOf(token));
				java.util.Collections.sort(sorted);
				if (String.valueOf(map(operation).get("@type")).endsWith("SetMarkDefaultOperation")) defaults.put(String.join(":", sorted), map(operation).get("itemID"));
				else if (map(operation).get("itemID") != null) defaults.values().removeIf(id -> id.equals(map(operation).get("itemID")));
				else defaults.remove(String.join(":", sorted));
			}
			if (sent == null) continue;
			for (Object item : sent instanceof List ? (List<?>) sent : (List<?>) map(sent).get("items")) {
				if (String.valueOf(map(operation).get("@type")).endsWith("SetUpdateOperation")) {
					items.replaceAll(e -> java.util.Objects.equals(map(e).get("id"), map(item).get("id")) ? item : e);
				} else {
					items.add(item);
				}
			}
		}
		Map<String, Object> result = map("@type", map(set) == null ? "n4.lang.Set" : map(set).get("@type"), "items", items);
		if (!defaults.isEmpty()) result.put("defaults", defaults);
		return result;
	}

	/**
	 * A line item as the search index knows a reservation: whether it is a root item (depends on no other), is linked to a
	 * sales order (refers to one), its other date time (its time span's start), its order's service location and customer (entity).
	 */
	Map<String, Object> reservationIndexed(Map<String, Object> lineItem) {
		Map<String, Object> indexed = new LinkedHashMap<>(lineItem);
		indexed.put("isRootItem", lineItem.get("dependsOn") == null);
		indexed.put("isLinkedToSalesOrder", refers(lineItem, "SALES_ORDER"));
		indexed.put("otherDateTime", select(lineItem, "duration.start"));
		String[] order = lineItem.get("belongsTo") == null ? null : split(String.valueOf(plain(lineItem.get("belongsTo"))));
		if (indexed.get("serviceLocation") == null && order != null && order[1] != null && collection(order[0]).get(order[1]) != null)
			indexed.put("serviceLocation", collection(order[0]).get(order[1]).get("serviceLocation"));
		if (order != null && order[1] != null && collection(order[0]).get(order[1]) != null) indexed.put("entity", collection(order[0]).get(order[1]).get("entity"));
		return indexed;
	}

	/**
	 * The line items' query (LineItemAllLineItemsScope): those that belong to one of the scope's orders (targetsOrder); a
	 * reservation manager's that are root items (depend on no other), whose time span (duration: start and
	 * length) overlaps the range (conditionsOverlapDateRange, closed-open), whose status type and fulfillment status type
	 * are among the asked (conditionsJobStatusType, filterFulfillmentStatus); then its other conditions.
	 */
	Result lineItemsQuery(String name, Map<String, Object> command, java.util.Collection<Map<String, Object>> lineItems) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		List<?> orders = (List<?>) scope.get("targetsOrder");
		Object root = scope.remove("conditionsIsRoot");
		Map<String, Object> range = map(scope.remove("conditionsOverlapDateRange"));
		List<?> statuses = (List<?>) scope.remove("conditionsJobStatusType"), fulfillments = (List<?>) scope.get("filterFulfillmentStatus");
		List<Map<String, Object>> found = new ArrayList<>(lineItems);
		if (orders != null) found.removeIf(lineItem -> orders.stream().noneMatch(o -> java.util.Objects.equals(plain(o), plain(lineItem.get("belongsTo")))));
		if (root != null) found.removeIf(lineItem -> Boolean.TRUE.equals(root) == (lineItem.get("dependsOn") != null));
		if (statuses != null) found.removeIf(lineItem -> !statuses.stream().map(Backend::plain).toList().contains(plain(select(lineItem, "status.type"))));
		if (fulfillments != null) found.removeIf(lineItem -> !fulfillments.stream().map(Backend::plain).toList().contains(plain(select(lineItem, "fulfillmentStatus.type"))));
		if (range != null) found.removeIf(lineItem -> !overlaps(map(lineItem.get("duration")), range));
		Map<String, Object> rest = new LinkedHashMap<>(command);
		rest.put("scope", scope);
		if ("timeline".equals(select(scope, "groupBy.token")) && select(scope, "groupBy.axis") != null && !name.equals("FetchItemsQuery")) return lineItemsTimeline(name, rest, found);
		return query(name, rest, found);
	}

	/**
	 * Line items on a time axis (groupBy "timeline", the reservation history's days): grouped by the axis unit in which
	 * their time span starts; the groups before the query's offset (a date time) newest first, or from it on oldest first,
	 * as its direction asks; a group's items (FetchItemsForGroupQuery) those that start in the group's unit.
	 */
	Result lineItemsTimeline(String name, Map<String, Object> command, List<Map<String, Object>> lineItems) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope"))), items = new LinkedHashMap<>(command);
		String size = String.valueOf(plain(select(scope, "groupBy.axis.groupSize")));
		// the units are the axis origin's (its offset in minutes and its time zone), as the program compares them
		Map<String, Object> origin = map(select(scope, "groupBy.axis.groupOrigin"));
		long shift = origin != null && origin.get("offset") instanceof Number ? ((Number) origin.get("offset")).longValue() * 60 : 0;
		scope.remove("groupBy");
		items.put("scope", scope);
		items.remove("offset");
		items.remove("limit");
		java.util.TreeMap<java.time.Instant, List<Map<String, Object>>> groups = new java.util.TreeMap<>();
		for (Object item : (List<?>) map(query("FetchItemsQuery", items, lineItems).value).get("items")) {
			Object start = select(map(item), "duration.start.value");
			if (start != null) groups.computeIfAbsent(Activities.crop(java.time.Instant.parse((String) start).plusSeconds(shift), size).minusSeconds(shift), k -> new ArrayList<>()).add(map(item));
		}
		if (name.equals("FetchItemsForGroupQuery")) {
			Object group = select(command, "groupValue.value");
			List<Map<String, Object>> found = group == null ? List.of() : groups.getOrDefault(java.time.Instant.parse((String) group), List.of());
			int offset = command.get("offset") instanceof Number ? ((Number) command.get("offset")).intValue() : 0;
			int limit = command.get("limit") instanceof Number ? ((Number) command.get("limit")).intValue() : Integer.MAX_VALUE;
			return new Result(map("@type", "n4.model.query.ItemsResult", "items", page(found, offset, limit), "total", (long) found.size(), "skipped", (long) offset));
		}
		Object from = select(command, "offset.value");
		java.util.NavigableMap<java.time.Instant, List<Map<String, Object>>> asked = from == null ? groups
				: "BEFORE".equals(plain(command.get("direction"))) ? groups.headMap(java.time.Instant.parse((String) from), false).descendingMap()
				: groups.tailMap(java.time.Instant.parse((String) from), true);
		int perGroup = command.get("limitPerGroup") instanceof Number ? ((Number) command.get("limitPerGroup")).intValue() : Integer.MAX_VALUE;
		int limit = command.get("limit") instanceof Number ? ((Number) command.get("limit")).intValue() : Integer.MAX_VALUE;
		List<Object> result = new ArrayList<>();
		for (Map.Entry<java.time.Instant, List<Map<String, Object>>> g : asked.entrySet()) {
			Map<String, Object> groupValue = origin == null ? Activities.dateTime(g.getKey()) : new LinkedHashMap<>(origin);
			groupValue.put("value", Activities.dateTime(g.getKey()).get("value"));
			result.add(map("@type", "n4.model.query.Group", "groupValue", groupValue, "items", page(g.getValue(), 0, perGroup), "total", (long) g.getValue().size()));
		}
		return new Result(map("@type", "n4.model.query.GroupsResult", "items", page(result, 0, limit), "total", (long) result.size(), "skipped", 0L, "hasMoreGroups", limit < result.size()));
	}

	/** Whether a time span (start and a duration in a unit of time) overlaps a range of date times (lower inclusive, upper exclusive, either open). */
	static boolean overlaps(Map<String, Object> span, Map<String, Object> range) {
		if (span == null || select(span, "start.value") == null) return false;
		java.time.Instant start = java.time.Instant.parse((String) select(span, "start.value"));
		long seconds = Map.of("SECONDS", 1L, "MINUTES", 60L, "HOURS", 3600L, "DAYS", 86400L, "WEEKS", 604800L).getOrDefault(String.valueOf(select(span, "duration.unit.name")), 0L);
		java.time.Instant end = start.plusSeconds(new java.math.BigDecimal(String.valueOf(select(span, "duration.value.value"))).movePointLeft(6).multiply(java.math.BigDecimal.valueOf(seconds)).longValue());
		Object lower = select(range, "lower.value"), upper = select(range, "upper.value");
		return (upper == null || start.isBefore(java.time.Instant.parse((String) upper))) && (lower == null || end.isAfter(java.time.Instant.parse((String) lower)));
	}

	/**
	 * An order's summary of its lines ("2x Espresso, 1x Cheesecake") and their number, as the order lists show them, and
	 * the kinds of its lines (lineItemTypes), which the deliveries' lists ask for (conditionsLineItemType), and, where the
	 * order brings none, the sales types of its lines (salesTypes), which the order's view reads.
	 */
	void summarize(Map<String, Object> order, List<?> lineItems) {
		List<String> lines = new ArrayList<>();
		java.util.Set<Object> types = new java.util.LinkedHashSet<>();
		Map<Object, Object> salesTypes = new LinkedHashMap<>();
		for (Object item : lineItems == null ? List.of() : lineItems) {
			Object quantity = plain(select(map(item), "quantity.value"));
			// a quantity's value is a FixedPoint6 (millionths)
			java.math.BigDecimal count = new java.math.BigDecimal(String.valueOf(quantity == null ? 1 : quantity)).movePointLeft(map(select(map(item), "quantity.value")) != null ? 6 : 0);
			lines.add(count.stripTrailingZeros().toPlainString() + "x " + map(item).get("name"));
			if (map(item).get("type") != null) types.add(map(item).get("type"));
			if (map(item).get("salesType") != null) salesTypes.putIfAbsent(plain(map(item).get("salesType")), map(item).get("salesType"));
		}
		order.putIfAbsent("salesTypes", map("@type", "n4.lang.EnumSet", "items", new ArrayList<>(salesTypes.values())));
		order.put("summary", String.join(", ", lines));
		order.put("numberOfItems", (long) lines.size());
		order.put("lineItemTypes", map("@type", "n4.lang.EnumSet", "items", new ArrayList<>(types)));
	}

	// ---------------------------------------------------------------- business account

	/**
	 * The devices' query (Device2AllDevicesScope): the devices that have a service of one of the scope's service types
	 * (conditionsServiceType) and stand at one of its service locations (conditionsServiceLocation), then the scope's
	 * other conditions, sorts and paging. The cash registers' query (Device2AllCashRegistersScope, sales settings)
	 * also asks for a service in one of its statuses (conditionsCashRegisterStatus) and whether the device is active
	 * (conditionsIsActive: not deactivated).
	 */
	Result devicesQuery(String name, Map<String, Object> command, java.util.Collection<Map<String, Object>> devices) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		List<?> types = (List<?>) scope.remove("conditionsServiceType"), locations = (List<?>) scope.remove("conditionsServiceLocation");
		List<?> statuses = (List<?>) scope.remove("conditionsCashRegisterStatus");
		Object active = scope.remove("conditionsIsActive");
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> device : devices) {
			List<Object> services = new ArrayList<>(), serviceStatuses = new ArrayList<>();
			Object items = select(device, "services.items");
			for (Object service : items instanceof List ? (List<?>) items : List.of()) services.add(plain(map(service).get("deviceServiceType")));
			for (Object service : items instanceof List ? (List<?>) items : List.of()) serviceStatuses.add(plain(map(service).get("status")));
			if (active != null && !active.equals(!Boolean.TRUE.equals(device.get("deactivated")))
					|| statuses != null && !statuses.isEmpty() && statuses.stream().noneMatch(t -> accepts(t, serviceStatuses))) continue;
			if ((types == null || types.isEmpty() || types.stream().anyMatch(t -> accepts(t, services)))
					&& (locations == null || locations.isEmpty() || locations.stream().anyMatch(l -> accepts(l, java.util.Collections.singletonList(plain(select(device, "serviceLocation.location"))))))) {
				found.add(device);
			}
		}
		Map<String, Object> rest = new LinkedHashMap<>(command);
		rest.put("scope", scope);
		return query(name, rest, found);
	}

	// ---------------------------------------------------------------- sales register

	/**
	 * The sales items' query (ResourceAllSalesItemScope, on "<space>/resources_invalid": resources of every kind): the space's
	 * products and services whose sales item type is one of the scope's (conditionsSalesItemType), then its other conditions,
	 * sorts and paging.
	 */
	Result salesItemsQuery(String name, Map<String, Object> command, String space) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		List<?> types = (List<?>) scope.remove("conditionsSalesItemType");
		List<Map<String, Object>> found = new ArrayList<>();
		for (String kind : new String[] { "/resources_commodity", "/resources_service" }) {
			for (Map<String, Object> resource : collection(space + kind).values()) {
				if (types == null || types.isEmpty() || types.stream().anyMatch(t -> accepts(t, java.util.Collections.singletonList(salesItemType(resource))))) found.add(resource);
			}
		}
		Map<String, Object> rest = new LinkedHashMap<>(command);
		rest.put("scope", scope);
		return query(name, rest, found);
	}

	/** A variant root's new variants, each stored beside it as a variant of it; the root counts its stored variants. */
	Result createVariants(Map<String, Object> command, String collection, String root, Map<String, Object> found) {
		for (Object sent : (List<?>) command.get("variants")) {
			Map<String, Object> variant = inSpace(object((String) map(sent).get("@type"), map(sent).get("id") != null ? (String) map(sent).get("id") : UUID.randomUUID().toString()), collection);
			map(sent).forEach(variant::putIfAbsent);
			variant.put("variantRoot", ref("n4.model.DataObjectRef", root));
			store(collection, variant);
		}
		found.put("variantsCount", collection(collection).values().stream().filter(o -> root.equals(plain(o.get("variantRoot")))).count());
		return revised(found);
	}

	/** A resource's sales item type, as the register's search filter reads it: a product's by its type, a service that is a sales item SERVICE, else none. */
	static String salesItemType(Map<String, Object> resource) {
		if (!String.valueOf(resource.get("@type")).endsWith("QuantityBasedResource")) return Boolean.TRUE.equals(resource.get("isSalesItem")) ? "SERVICE" : null;
		String type = String.valueOf(plain(resource.get("type")));
		return type.matches("PRODUCT|PICKUP_PRODUCT") ? "INVENTORY" : type.startsWith("ESCROW") ? "ESCROW" : type.matches("GIFT_CARD|.*_VOUCHER") ? "SALES_VOUCHER" : type;
	}

	/** An inner object's changes with selectors from its object: the attribute that lists it, its ID ("services[#i:<ID>].<selector>"). */
	static Map<String, Object> innerChanges(Map<String, Object> object, Map<String, Object> inner, Map<String, Object> changes) {
		String path = object.entrySet().stream().filter(e -> e.getValue() instanceof List<?> l ? l.contains(inner) : map(e.getValue()) != null && map(e.getValue()).get("items") instanceof List<?> items && items.contains(inner))
				.map(Map.Entry::getKey).findFirst().orElse(null);
		if (changes != null) for (Object change : (List<?>) changes.get("changes")) map(change).put("selector", path + "[#i:" + inner.get("id") + "]." + map(change).get("selector"));
		return changes;
	}

	/** The object inside a stored one that a target's "#<inner short>:<inner ID>" names (a device's service), or the stored one. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> innerObject(Map<String, Object> object, String target) {
		String id = target.substring(target.lastIndexOf(':') + 1);
		for (Object value : object.values()) {
			Map<String, Object> set = map(value);
			for (Object item : value instanceof List ? (List<Object>) value : set != null && set.get("items") instanceof List ? (List<Object>) set.get("items") : List.of()) {
				if (map(item) != null && id.equals(map(item).get("id"))) return map(item);
			}
		}
		return object;
	}

	/** A new booking period of an account that uses them, NEW until it is opened, as the account's current period. */
	Map<String, Object> newBookingPeriod(String accounts, Map<String, Object> account) {
		String periods = accounts.substring(0, accounts.lastIndexOf('/')) + "/ledger_bookingperiod";
		Map<String, Object> period = inSpace(object("n4.metacompany.ledger.BookingPeriod", UUID.randomUUID().toString()), periods);
		period.put("status", map("@type", "n4.model.common.Status", "type", map("@type", "n4.metacompany.ledger.BookingPeriodStatusType", "value", "NEW")));
		period.put("recordedAt", ref("n4.model.DataObjectRef", accounts + "/" + account.get("id")));
		// it starts from the account's balance (none yet: zero in its currency), which the day's start counts
		Object balance = account.get("balance") != null || account.get("currency") == null ? account.get("balance")
				: map("@type", "n4.model.common.Money", "unit", account.get("currency"), "amount", map("@type", "n4.lang.FixedPoint6", "value", "0"));
		if (balance != null) {
			period.put("startBalance", balance);
			period.put("currentBalance", balance);
			account.put("balance", balance);
		}
		store(periods, period);
		account.put("currentBookingPeriod", ref("n4.model.DataObjectRef", periods + "/" + period.get("id")));
		return period;
	}

	/**
	 * Opens the account's current period (a new one unless it is NEW), with the counted cash as its opening balance and the
	 * account's; a count that the opening sends stays with the period (INITIAL, against the balance it was expected at).
	 */
	Result openBookingPeriod(Map<String, Object> command, String accounts, Map<String, Object> account, String user) {
		Map<String, Object> current = currentPeriod(account);
		Map<String, Object> period = current != null && "NEW".equals(select(current, "status.type.value")) ? current : newBookingPeriod(accounts, account);
		countingProtocol(command, "INITIAL", period, user);
		period.put("status", map("@type", "n4.model.common.Status", "type", map("@type", "n4.metacompany.ledger.BookingPeriodStatusType", "value", "OPEN")));
		period.put("startDate", map("@type", "n4.model.common.DateTime", "value", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
		if (command.get("parentPeriod") != null) period.put("parentPeriod", command.get("parentPeriod"));
		Object balance = command.get("manualBalance") != null ? command.get("manualBalance") : account.get("balance");
		if (balance != null) {
			for (String attribute : new String[] { "openingBalance", "startBalance", "currentBalance" }) period.put(attribute, balance);
			account.put("balance", balance);
		}
		revised(period);
		Result result = revised(account);
		return result;
	}

	/** A register's cash management: its cash account (a cash drawer in the register's currency, with its first booking period) on the register's service. */
	Result startCashManagement(String target, Map<String, Object> device) {
		Map<String, Object> service = innerObject(device, target);
		String accounts = split(target)[0].substring(0, split(target)[0].lastIndexOf('/')) + "/ledger_cashaccount";
		Map<String, Object> account = inSpace(object("n4.metacompany.ledger.CashAccount", UUID.randomUUID().toString()), accounts);
		account.put("name", device.get("name"));
		account.put("useBookingPeriods", Boolean.TRUE);
		account.put("containerType", map("@type", "n4.metacompany.ledger.CashContainerType", "value", "CASH_DRAWER"));
		account.put("currency", service.get("defaultCurrency"));
		account.put("serviceLocation", select(device, "serviceLocation.location"));
		// described by the register's name, which the cash ledger's refusal names (N4RegisterReportHelper)
		account.put("recordedAt", map("@type", "n4.model.DataObjectRef", "ref", split(target)[0] + "/" + device.get("id"), "displayInfo", map("@type", "n4.metacompany.devices.Device2DisplayInfo", "name", device.get("name"))));
		store(accounts, account);
		newBookingPeriod(accounts, account);
		service.put("hasManagedCashContainer", Boolean.TRUE);
		service.put("cashAccount", ref("n4.model.DataObjectRef", accounts + "/" + account.get("id")));
		Result result = revised(device);
		return result;
	}

	// ---------------------------------------------------------------- device onboarding

	/** A set (of the given type when there is none yet) with the items of positioned additions, each at the start or the end. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> positioned(Object current, String setType, List<?> additions) {
		Map<String, Object> set = map(current) != null ? new LinkedHashMap<>(map(current)) : map("@type", setType);
		List<Object> items = new ArrayList<>(set.get("items") instanceof List ? (List<Object>) set.get("items") : List.of());
		for (Object addition : additions) {
			items.addAll("AT_START".equals(plain(select(map(addition), "position.type"))) ? 0 : items.size(), (List<Object>) map(addition).get("items"));
		}
		set.put("items", items);
		return set;
	}

	/** A register's activation: the device's cash register service that the target names is ACTIVE from now on. */
	Result activateCashRegister(String target, Map<String, Object> device) {
		Map<String, Object> service = innerObject(device, target);
		Map<String, Object> status = map(service.get("status"));
		service.put("status", status == null ? "ACTIVE" : map("@type", status.get("@type"), "value", "ACTIVE"));
		Result result = revised(device);
		return result;
	}

	/** A promotion's activation: it is active from now on, or scheduled while its stored start date lies ahead. */
	Result activatePromotion(Map<String, Object> promotion) {
		Object start = plain(promotion.get("startDate"));
		boolean ahead = start instanceof String && ((String) start).compareTo(String.valueOf(plain(Activities.dateTime(java.time.Instant.now())))) > 0;
		Map<String, Object> status = map(promotion.get("status")) == null ? map("@type", "n4.model.common.Status") : new LinkedHashMap<>(map(promotion.get("status")));
		status.put("type", map("@type", "n4.metacompany.promotion.PromotionStatusType", "value", ahead ? "SCHEDULED" : "ACTIVE"));
		promotion.put("status", status);
		return revised(promotion);
	}

	// ---------------------------------------------------------------- payment

	/**
	 * An order's price rules' evaluation: the organization's active promotions whose conditions and limitations
	 * the order meets (any order or line; a line of the named resources, category or tags; the named customers or sales
	 * channels) discount the lines that their value targets take in by their percent or amount, as the line's primary
	 * discount with one applied application per promotion; the line's gross amount is its price for the quantity less these and its manual discounts,
	 * each manual discount recorded as an applied application of its own discount (manualApplications). A line that
	 * no promotion discounts any longer gets its applications taken away. Each line gets its share of the order's manual
	 * discounts as an applied application from the order, and its taxes (taxLine) on its gross amount less that
	 * share; the order its tax totals: the lines' tax and net amounts summed per tax (by the tax's ID) and its net amount.
	 */
	Result evaluateOrder(Map<String, Object> command, String target, String user) {
		List<Map<String, Object>> lines = new ArrayList<>();
		for (Object line : (List<?>) select(map(command.get("context")), "lineItems")) lines.add(map(line));
		List<Object> changes = new ArrayList<>();
		String organization = target.substring(0, target.lastIndexOf('/') + 1);
		Map<String, Map<String, Object>> promotions = new LinkedHashMap<>();
		m_objects.forEach((uri, objects) -> objects.values().stream().filter(o -> uri.startsWith(organization) && "ACTIVE".equals(select(o, "status.type.value"))
				&& map(o.get("value")) != null && java.util.stream.Stream.concat(((List<?>) o.getOrDefault("conditions", List.of())).stream(), ((List<?>) o.getOrDefault("limitations", List.of())).stream())
						.allMatch(c -> lines.stream().anyMatch(l -> promotionTargets(map(c), l, map(command.get("context")))))).forEach(o -> promotions.put(uri + "/" + o.get("id"), o)));
		long total = 0, totalDiscount = 0, totalNet = 0;
		List<Object> taxed = new ArrayList<>();
		Map<String, long[]> byTax = new LinkedHashMap<>();
		List<Long> grosses = new ArrayList<>();
		Map<String, Map<String, Object>> sent = new HashMap<>();
		for (Map<String, Object> line : lines) {
			long base = amount(line.get("pricePerUnit")) * count(line.get("quantity")) / 1000000L, discounted = 0;
			List<Object> applications = new ArrayList<>();
			for (Map.Entry<String, Map<String, Object>> promoted : promotions.entrySet()) {
				Map<String, Object> promotion = promoted.getValue();
				if (!promotionTargets(map(promotion.get("valueTarget")), line, map(command.get("context")))) continue;
				Map<String, Object> value = map(promotion.get("value"));
				long discount = Math.min(base - discounted, "PERCENTAGE".equals(select(value, "type.value")) ? base * count(map("value", value.get("percent"))) / 100000000L : amount(value.get("amount")));
				discounted += discount;
				Map<String, Object> money = money(select(line, "pricePerUnit.unit"), discount);
				applications.add(map("@type", "n4.metacompany.jobs.orders.PriceAdjustmentApplication", "amount", map("@type", "n4.metacompany.jobs.orders.PriceAdjustmentAmount", "grossAmount", money, "netAmount", money),
						"applied", true, "selected", true, "description", promotion.get("name"), "promotion", ref("n4.model.DataObjectRef", promoted.getKey())));
			}
			Map<String, Object> primary = map(line.get("primaryDiscount")) == null ? map("@type", "n4.metacompany.jobs.orders.ItemDiscount") : new LinkedHashMap<>(map(line.get("primaryDiscount")));
			long gross = Math.max(0, base - discounted - amount(select(line, "primaryDiscount.manualValue.amount")) - amount(select(line, "secondaryDiscount.manualValue.amount")));
			totalDiscount += discounted;
			boolean promoted = !applications.isEmpty() || select(primary, "applications.items") instanceof List<?> stored && stored.stream().anyMatch(a -> map(a).get("promotion") != null);
			List<Object> manual = manualApplications(line, "primaryDiscount");
			applications.addAll(manual);
			// a manual discount's application (the primary one's goes with the promotions' when there are any)
			for (String kind : new String[] { "primaryDiscount", "secondaryDiscount" }) {
				List<Object> given = kind.equals("primaryDiscount") ? manual : manualApplications(line, kind);
				if (given.isEmpty() || promoted && given == manual) continue;
				Map<String, Object> recorded = new LinkedHashMap<>(map(line.get(kind)));
				recorded.put("applications", map("@type", "n4.lang.Set", "items", given));
				sent.put(line.get("id") + kind, recorded);
				taxed.add(lineChange(organization, line, kind, recorded));
			}
			if (!promoted) {
				grosses.add(line.get("grossAmount") != null ? amount(line.get("grossAmount")) : gross);
				total += grosses.get(grosses.size() - 1);
				continue;
			}
			total += gross;
			grosses.add(gross);
			primary.put("applications", map("@type", "n4.lang.Set", "items", applications));
			sent.put(line.get("id") + "primaryDiscount", primary);
			Map<String, Object> discount = money(select(line, "pricePerUnit.unit"), discounted);
			primary.put("amount", map("@type", "n4.metacompany.jobs.orders.PriceAdjustmentAmount", "grossAmount", discount, "netAmount", discount));
			changes.add(map("@type", "n4.metacompany.pricerules.EvaluatedObjectChanges", "ref", ref("n4.model.DataObjectRef", organization + "jobs_lineitem/" + line.get("id")), "changes", map("@type", "n4.model.persistence.ChangeSet", "changes", List.of(
					map("@type", "n4.model.persistence.Change", "type", "M", "selector", "primaryDiscount", "value", primary),
					map("@type", "n4.model.persistence.Change", "type", "M", "selector", "grossAmountBeforePrimaryDiscounts", "value", money(select(line, "pricePerUnit.unit"), base)),
					map("@type", "n4.model.persistence.Change", "type", "M", "selector", "grossAmount", "value", money(select(line, "pricePerUnit.unit"), gross))))));
		}
		// the order's total: its lines' gross amounts less the order's own manual discounts (sent only when a line changed)
		Map<String, Object> order = map(map(command.get("context")).get("order"));
		total -= amount(select(order, "primaryDiscount.manualValue.amount")) + amount(select(order, "secondaryDiscount.manualValue.amount"));
		Object unit = lines.isEmpty() ? null : select(lines.get(0), "pricePerUnit.unit") != null ? select(lines.get(0), "pricePerUnit.unit") : select(lines.get(0), "grossAmount.unit");
		// each line's share of the order's manual discounts (by the lines' gross amounts, to the cent, the last line taking the
		// remainder) as an applied application from the order, taken off its gross amount before its taxes
		long[] shares = new long[lines.size()];
		long grossSum = grosses.stream().mapToLong(Long::longValue).sum();
		for (String kind : new String[] { "primaryDiscount", "secondaryDiscount" }) {
			long discount = amount(select(order, kind + ".manualValue.amount")), left = discount;
			for (int i = 0; i < lines.size() && discount != 0; i++) {
				Map<String, Object> line = lines.get(i), value = sent.get(line.get("id") + kind);
				long share = i == lines.size() - 1 ? left : grossSum == 0 ? 0 : Math.round(discount * (double) grosses.get(i) / grossSum / 10000) * 10000;
				left -= share;
				shares[i] += share;
				if (value == null) {
					value = map(line.get(kind)) == null ? map("@type", "n4.metacompany.jobs.orders.ItemDiscount") : new LinkedHashMap<>(map(line.get(kind)));
					taxed.add(lineChange(organization, line, kind, value));
				}
				value.put("applicationsFromOrder", map("@type", "n4.lang.Set", "items", manualApplications(map(kind, map("manualValue", map("amount", money(unit, share)))), kind)));
			}
		}
		for (int i = 0; i < lines.size(); i++) totalNet += taxLine(taxed, byTax, lines.get(i), organization, grosses.get(i) - shares[i]);
		List<Object> orderChanges = new ArrayList<>();
		if (!changes.isEmpty()) orderChanges.addAll(List.of(map("@type", "n4.model.persistence.Change", "type", "M", "selector", "totalAmount", "value", money(unit, total)),
				map("@type", "n4.model.persistence.Change", "type", "M", "selector", "grossDiscount", "value", money(unit, totalDiscount))));
		// the order's tax totals: per tax its lines' tax amounts (taxAmounts) and taxed net amounts (netAmounts), and its net amount
		Map<String, Object> taxAmounts = nfonMap(), netAmounts = nfonMap();
		byTax.forEach((id, sums) -> {
			entry(taxAmounts, id).put("v", money(unit, sums[0]));
			entry(netAmounts, id).put("v", money(unit, sums[1]));
		});
		orderChanges.addAll(List.of(map("@type", "n4.model.persistence.Change", "type", "M", "selector", "taxAmounts", "value", taxAmounts),
				map("@type", "n4.model.persistence.Change", "type", "M", "selector", "netAmounts", "value", netAmounts),
				map("@type", "n4.model.persistence.Change", "type", "M", "selector", "netAmount", "value", money(unit, totalNet))));
		Map<String, Object> onOrder = unit == null ? null : map("@type", "n4.metacompany.pricerules.EvaluatedObjectChanges", "changes", map("@type", "n4.model.persistence.ChangeSet", "changes", orderChanges));
		changes.addAll(taxed);
		return new Result(map("@type", "n4.metacompany.pricerules.OrderEvaluationResult", "changesOnOrder", onOrder, "changesOnLineItems", changes, "newLineItems", new ArrayList<>(), "removedLineItemRefs", new ArrayList<>()));
	}

	/** The evaluation's change of one attribute of an order's line (its selector) to a value. */
	static Map<String, Object> lineChange(String organization, Map<String, Object> line, String selector, Object value) {
		return map("@type", "n4.metacompany.pricerules.EvaluatedObjectChanges", "ref", ref("n4.model.DataObjectRef", organization + "jobs_lineitem/" + line.get("id")), "changes",
				map("@type", "n4.model.persistence.ChangeSet", "changes", List.of(map("@type", "n4.model.persistence.Change", "type", "M", "selector", selector, "value", value))));
	}

	/**
	 * A line's manual discount of the given kind as the evaluation records it: one applied application of its
	 * manual amount, which the income's discounts (IncomeTransactionHelper.addDiscounts) take over; none without one.
	 */
	static List<Object> manualApplications(Map<String, Object> line, String kind) {
		long manual = amount(select(line, kind + ".manualValue.amount"));
		if (manual == 0) return new ArrayList<>();
		Map<String, Object> money = money(select(line, kind + ".manualValue.amount.unit"), manual);
		return new ArrayList<>(List.of(map("@type", "n4.metacompany.jobs.orders.PriceAdjustmentApplication", "amount", map("@type", "n4.metacompany.jobs.orders.PriceAdjustmentAmount",
				"grossAmount", money, "netAmount", money), "applied", true, "selected", true)));
	}

	/**
	 * A line's taxes as the evaluation gives them: its taxes (lineTaxes), and the net amount (rounded to the cent)
	 * and tax amount of its gross amount at their rate, added to the changes when they differ from the line's. Each tax adds
	 * to its sums (by the tax's ID) its share of the tax amount (by its rate, rounded to the cent) and the net amount.
	 * Answers the line's net amount (its gross amount when it has no taxes).
	 */
	long taxLine(List<Object> changes, Map<String, long[]> byTax, Map<String, Object> line, String organization, long gross) {
		Map<String, Object> taxes = lineTaxes(line, organization);
		if (taxes == null) return gross;
		long rate = ((List<?>) taxes.get("items")).stream().mapToLong(this::taxRate).sum(), net = netOf(gross, rate);
		for (Object taxRef : (List<?>) taxes.get("items")) {
			long[] sums = byTax.computeIfAbsent(String.valueOf(plain(taxRef)).replaceAll(".*/", ""), id -> new long[2]);
			sums[0] += rate == 0 ? 0 : Math.round((gross - net) * (double) taxRate(taxRef) / rate / 10000) * 10000;
			sums[1] += net;
		}
		Object unit = select(line, "pricePerUnit.unit") != null ? select(line, "pricePerUnit.unit") : select(line, "grossAmount.unit");
		if (unit == null || taxes.equals(line.get("taxes")) && line.get("netAmount") != null && amount(line.get("netAmount")) == net) return net;
		changes.add(map("@type", "n4.metacompany.pricerules.EvaluatedObjectChanges", "ref", ref("n4.model.DataObjectRef", organization + "jobs_lineitem/" + line.get("id")),
				"changes", map("@type", "n4.model.persistence.ChangeSet", "changes", List.of(map("@type", "n4.model.persistence.Change", "type", "M", "selector", "taxes", "value", taxes),
						map("@type", "n4.model.persistence.Change", "type", "M", "selector", "netAmount", "value", money(unit, net)),
						map("@type", "n4.model.persistence.Change", "type", "M", "selector", "taxAmount", "value", money(unit, gross - net))))));
		return net;
	}

	/**
	 * Whether a promotion's condition, limitation or value target takes in a line of an order: any order or line; a line
	 * of the resources, the category or the tags it names (by ID; the line's stored item's category and tags); an order
	 * whose customer or sales channel it names.
	 */
	boolean promotionTargets(Map<String, Object> target, Map<String, Object> line, Map<String, Object> context) {
		Object type = select(target, "type.value");
		if ("ANY_ORDER".equals(type) || "ANY_LINE_ITEM".equals(type)) return true;
		java.util.Set<String> named = ids(target.get("references"));
		named.addAll(ids(target.get("ref")));
		Map<String, Object> item = "RESOURCE_CATEGORY".equals(type) || "TAG".equals(type) ? stored(line.get("resource")) : null;
		Object of = "RESOURCE".equals(type) ? line.get("resource") : item != null ? item.get("RESOURCE_CATEGORY".equals(type) ? "category" : "tags")
				: "SALES_CHANNEL".equals(type) ? select(context, "order.salesChannel") : String.valueOf(type).startsWith("CUSTOMER") ? context.get("customer") : null;
		return ids(of).stream().anyMatch(named::contains);
	}

	/** The IDs of a reference, a list of references or a set (its items). */
	static java.util.Set<String> ids(Object refs) {
		java.util.Set<String> ids = new java.util.HashSet<>();
		if (map(refs) != null && map(refs).get("items") instanceof List) refs = map(refs).get("items");
		for (Object r : refs instanceof List ? (List<?>) refs : java.util.Collections.singletonList(refs)) {
			if (plain(r) != null) ids.add(String.valueOf(plain(r)).replaceAll(".*[/:]", ""));
		}
		return ids;
	}

	/** An income transaction's reevaluation (a split payment's next part): this replacement keeps no rewards or vouchers, so it earns none and none apply. */
	Result reevaluateIncome(String user) {
		return new Result(map("@type", "n4.metacompany.pricerules.InvoiceEvaluationResult", "earnedRewards", new ArrayList<>(), "applicableSalesVouchers", new ArrayList<>()));
	}

	/**
	 * A transient invoice for orders (EvaluateTransientInvoiceForItemsCommand, settling a table's order): each
	 * stored line of the named orders, or of the named unit items, earns its gross amount; the total is their sum, and paid is what the orders handled.
	 */
	Result transientInvoice(Map<String, Object> command, String target) {
		String organization = target.substring(0, target.lastIndexOf('/') + 1);
		List<Object> earned = new ArrayList<>();
		long total = 0, paid = 0;
		Object unit = null;
		Object named = map(command.get("orders")) != null ? map(command.get("orders")).get("items") : command.get("orders");
		for (Object order : named instanceof List ? (List<?>) named : List.of()) {
			Map<String, Object> stored = collection(organization + "jobs_order").get(String.valueOf(plain(order)).replaceAll(".*/", ""));
			paid += stored == null ? 0 : amount(stored.get("handledAmount"));
			for (Map<String, Object> item : collection(organization + "jobs_lineitem").values()) {
				if (!String.valueOf(plain(order)).equals(plain(item.get("belongsTo")))) continue;
				long gross = item.get("grossAmount") != null ? amount(item.get("grossAmount")) : amount(item.get("pricePerUnit")) * count(item.get("quantity")) / 1000000L;
				unit = select(item, "pricePerUnit.unit");
				total += gross;
				earned.add(map("@type", "n4.metacompany.ledger.EarnedLineItemAmount", "lineItem", ref("n4.model.DataObjectRef", organization + "jobs_lineitem/" + item.get("id")),
						"grossAmount", money(unit, gross), "quantity", item.get("quantity")));
			}
		}
		// an invoice's unit items (the part of a settlement being paid): each earns its line's gross amount for the quantity taken
		for (Object part : command.get("unitItems") instanceof List ? (List<?>) command.get("unitItems") : List.of()) {
			Map<String, Object> item = stored(map(part).get("lineItem"));
			if (item == null) continue;
			long gross = (item.get("grossAmount") != null ? amount(item.get("grossAmount")) : amount(item.get("pricePerUnit")) * count(item.get("quantity")) / 1000000L)
					* count(map(part).get("fulfilledQuantity")) / Math.max(1L, count(item.get("quantity")));
			unit = select(item, "pricePerUnit.unit");
			total += gross;
			earned.add(map("@type", "n4.metacompany.ledger.EarnedLineItemAmount", "lineItem", ref("n4.model.DataObjectRef", organization + "jobs_lineitem/" + item.get("id")),
					"grossAmount", money(unit, gross), "quantity", map(part).get("fulfilledQuantity")));
		}
		return new Result(map("@type", "n4.metacompany.pricerules.TransientInvoiceEvaluationResult", "lineItemInvoicingData", earned,
				"totalGrossAmount", money(unit, total), "paidAmount", money(unit, paid)));
	}

	/**
	 * An order's invoice for the unit items named (IssueInvoiceCommand, a table's settlement): an income transaction
	 * (INCOME_CREDIT, numbered next) of what they earn as the transient invoice computes it, due in full, PLANNED while tentative, else
	 * PENDING, referring to the order, which lists it among its invoices.
	 */
	Result issueInvoice(Map<String, Object> command, String target, String user) {
		String[] order = split(target);
		Map<String, Object> found = mustExist(collection(order[0]).get(order[1]), target);
		Map<String, Object> evaluated = map(transientInvoice(command, order[0]).value);
		String incomes = order[0].replaceFirst("[^/]*$", "ledger_income");
		Map<String, Object> income = inSpace(object("n4.metacompany.ledger.IncomeTransaction", UUID.randomUUID().toString()), incomes);
		numberOrder(income, collection(incomes).values());
		income.putAll(map("type", map("@type", "n4.metacompany.ledger.IncomeTransactionType", "value", "INCOME_CREDIT"), "description", command.get("description"),
				"amount", evaluated.get("totalGrossAmount"), "totalGrossAmount", evaluated.get("totalGrossAmount"), "lineItemReferences", evaluated.get("lineItemInvoicingData"),
				"salesChannel", found.get("salesChannel"), "references", new ArrayList<>(List.of(map("@type", "n4.model.common.Reference", "key",
						map("@type", "n4.model.common.ReferenceKey", "value", "SALES_ORDER"), "ref", ref("n4.model.DataObjectRef", target))))));
		income.put("due", map("@type", "n4.metacompany.ledger.DueTracking", "amount", evaluated.get("totalGrossAmount"), "reflectedAmount", evaluated.get("totalGrossAmount")));
		status(income, "status", "n4.metacompany.ledger.TransactionProcessingStatusType", Boolean.TRUE.equals(command.get("tentative")) ? "PLANNED" : "PENDING");
		store(incomes, income);
		List<Object> invoices = new ArrayList<>(found.get("invoices") instanceof List ? (List<?>) found.get("invoices") : List.of());
		invoices.add(ref("n4.model.DataObjectRef", incomes + "/" + income.get("id")));
		found.put("invoices", invoices);
		revised(found);
		notifyScopes(incomes + "/" + income.get("id"));
		return new Result(income);
	}

	/**
	 * An invoice's local print data (GetLocalPrintDataCommand, paying a table's invoice): one assembly slip for each
	 * order and assembly location of the stored lines that the invoice names; no pickup slips (none are stored for invoices).
	 */
	Result localPrintData(String target) {
		String[] income = split(target);
		Map<String, Object> invoice = mustExist(collection(income[0]).get(income[1]), target);
		Map<String, Map<String, Object>> slips = new LinkedHashMap<>();
		for (Object earned : invoice.get("lineItemReferences") instanceof List ? (List<?>) invoice.get("lineItemReferences") : List.of()) {
			Map<String, Object> item = stored(map(earned).get("lineItem"));
			if (item == null || item.get("assemblyLocation") == null) continue;
			Map<String, Object> order = stored(item.get("belongsTo"));
			slips.computeIfAbsent(plain(item.get("belongsTo")) + " " + plain(item.get("assemblyLocation")), key -> map("@type", "n4.metacompany.ledger.AssemblySlipData",
					"order", item.get("belongsTo"), "assemblyLocation", item.get("assemblyLocation"), "ediData", map("@type", "n4.datainterchangeformat.jobs.OrderAssemblySlipEDIFormat",
							"orderNumber", order == null ? null : order.get("number"))));
		}
		return new Result(map("@type", "n4.metacompany.ledger.LocalPrintData", "assemblySlips", new ArrayList<>(slips.values()), "pickupSlips", new ArrayList<>()));
	}

	/** An order stored without a number (a delivery, a purchase order ...) is numbered next after the highest number of the stored orders. */
	static void numberOrder(Map<String, Object> order, java.util.Collection<Map<String, Object>> orders) {
		number(order, orders, "number");
	}

	/** Numbers an object in its field: the next after the highest number the stored objects hold there. */
	static void number(Map<String, Object> object, java.util.Collection<Map<String, Object>> stored, String field) {
		long highest = 0;
		for (Map<String, Object> other : stored) {
			if (other.get(field) instanceof String && ((String) other.get(field)).matches("\\d{1,18}")) highest = Math.max(highest, Long.parseLong((String) other.get(field)));
		}
		object.put(field, String.valueOf(highest + 1));
	}

	/** The next numbers of the identifier types asked for (transactions, invoice numbers ...), counted on per type in the organization's ID generator. */
	Result createIDs(Map<String, Object> command, String user, String target) {
		Map<String, Map<String, Object>> generator = collection(split(target)[0]);
		Map<String, Object> counters = generator.computeIfAbsent("counters", id -> inSpace(object("n4.metacompany.util.IDGenerator", id), split(target)[0]));
		List<Object> ids = new ArrayList<>();
		for (Object type : (List<?>) command.get("types")) {
			String name = String.valueOf(plain(type));
			long next = counters.get(name) instanceof Long ? (Long) counters.get(name) + 1 : 1L;
			counters.put(name, next);
			ids.add(map("@type", "n4.metacompany.util.TypedIdentifier", "identifier", String.valueOf(next), "type", type));
		}
		return new Result(ids);
	}

	/** What a code (entered or scanned) names among the intents asked for: the sales items whose product identifiers hold it (RESOURCE). */
	Result resolveIdentifier(Map<String, Object> command, String user, String target) {
		String space = split(target)[0].substring(0, split(target)[0].lastIndexOf('/'));
		List<?> intents = (List<?>) command.get("intents");
		List<Object> results = new ArrayList<>();
		// payment: the sales vouchers whose code (SALES_VOUCHER) or external code (EXTERNAL_VOUCHER) it is
		for (Map<String, Object> voucher : collection(space + "/ledger_salesvoucher").values()) {
			String intent = command.get("identifier").equals(voucher.get("voucherID")) ? "SALES_VOUCHER" : command.get("identifier").equals(voucher.get("externalVoucherID")) ? "EXTERNAL_VOUCHER" : null;
			if (intent == null || (intents != null && intents.stream().noneMatch(i -> intent.equals(plain(i))))) continue;
			results.add(map("@type", "n4.metacompany.links.ResolveLinkResult", "intent", map("@type", "n4.metacompany.links.LinkIntent", "value", intent),
					"primaryObject", voucher, "reference", ref("n4.model.DataObjectRef", space + "/ledger_salesvoucher/" + voucher.get("id"))));
		}
		for (Map.Entry<String, Map<String, Map<String, Object>>> collection : m_objects.entrySet()) {
			if (!collection.getKey().startsWith(space + "/resources_") || (intents != null && intents.stream().noneMatch(i -> "RESOURCE".equals(plain(i))))) continue;
			for (Map<String, Object> item : collection.getValue().values()) {
				if (!(item.get("productIdentifiers") instanceof List) || "DELETED".equals(select(item, "objectState.value"))
						|| ((List<?>) item.get("productIdentifiers")).stream().noneMatch(p -> command.get("identifier").equals(map(p).get("value")))) continue;
				results.add(map("@type", "n4.metacompany.links.ResolveLinkResult", "intent", map("@type", "n4.metacompany.links.LinkIntent", "value", "RESOURCE"),
						"primaryObject", item, "reference", ref("n4.model.DataObjectRef", collection.getKey() + "/" + item.get("id"))));
			}
		}
		return new Result(results);
	}

	/** Device discovery: the stored devices, not deleted, whose identifier has the given one's UUID or serial number. */
	Result matchingDevices(Map<String, Object> command, String user, String target) {
		Map<String, Object> wanted = map(command.get("deviceIdentifier"));
		List<Object> results = new ArrayList<>();
		for (Map<String, Object> device : collection(split(target)[0]).values()) {
			Map<String, Object> identifier = map(device.get("deviceIdentifier"));
			if (wanted == null || identifier == null || "DELETED".equals(select(device, "objectState.value"))) continue;
			if (wanted.get("uuid") != null ? wanted.get("uuid").equals(identifier.get("uuid"))
					: wanted.get("serialNumber") != null && wanted.get("serialNumber").equals(identifier.get("serialNumber"))) results.add(device);
		}
		return new Result(results);
	}

	/**
	 * Stored depending line items (a reservation's staff) linked to the line they depend on: they take the order's fulfillment
	 * status where they have none (a resource's workload asks for the confirmed ones) and, while planned, the job status of a
	 * confirmed line (the Occupancy asks for PENDING ones), and that line names them among its
	 * depending line items and has depending line items (a resource's workload finds its reservations by them; the
	 * Occupancy puts a reservation in the tracks of their resources).
	 */
	void linkDepending(String lines, List<?> lineItems, Map<String, Object> order) {
		for (Object item : lineItems == null ? List.of() : lineItems) {
			Map<String, Object> stored = collection(lines).get((String) map(item).get("id")), main = stored(stored.get("dependsOn"));
			if (main == null) continue;
			stored.putIfAbsent("fulfillmentStatus", order.get("fulfillmentStatus"));
			// added to a confirmed reservation (PENDING), a planned one takes its line's job status, as the confirmation gives it
			Object job = select(main, "status.type.value");
			if (job != null && !"PLANNED".equals(job)) status(stored, "status", "n4.metacompany.jobs.JobStatusType", (String) job, "PLANNED");
			List<Object> depending = new ArrayList<>(main.get("dependingLineItems") instanceof List<?> d ? d : List.of());
			if (depending.stream().noneMatch(d -> String.valueOf(plain(d)).equals(lines + "/" + stored.get("id"))))
				depending.add(lineRef(String.valueOf(map(stored.get("dependsOn")).get("@type")), lines + "/" + stored.get("id"), stored));
			main.put("dependingLineItems", depending);
			main.put("hasDependingLineItems", Boolean.TRUE);
		}
	}

	/** An order's line items, which its create command brings, stored beside the orders, each belonging to the order. */
	void storeLineItems(List<?> lineItems, String order) {
		String orders = split(order)[0], collection = orders.substring(0, orders.lastIndexOf('/')) + "/jobs_lineitem";
		for (Object item : lineItems == null ? List.of() : lineItems) {
			Map<String, Object> stored = inSpace(object((String) map(item).get("@type"), (String) map(item).get("id")), collection);
			stored.put("belongsTo", ref("n4.model.DataObjectRef", order));
			map(item).forEach(stored::putIfAbsent);
			// a line's customer is its order's (a reservation's line, which the register's order takes its customer from)
			Map<String, Object> owner = collection(orders).get(split(order)[1]);
			if (stored.get("entity") == null && owner != null && owner.get("entity") != null) stored.put("entity", owner.get("entity"));
			store(collection, stored);
		}
	}

	/** A command queue's further commands, after those that it holds. */
	Result addCommands(Map<String, Object> command, Map<String, Object> queue) {
		for (String attribute : new String[] { "commands", "descriptions" }) {
			List<Object> items = new ArrayList<>(queue.get(attribute) instanceof List ? (List<?>) queue.get(attribute) : List.of());
			items.addAll((List<?>) command.get(attribute));
			queue.put(attribute, items);
		}
		return revised(queue);
	}

	/** A command queue's processing: its commands one after the other as if sent so; COMPLETED, or FAILED at the first refused one (PARTIALLY_FAILED when the queue goes on past errors). */
	Result processCommandQueue(Map<String, Object> queue, String client, String user) {
		String status = "COMPLETED";
		for (Object c : queue.get("commands") instanceof List ? (List<?>) queue.get("commands") : List.of()) {
			try {
				execute(map(c), client, user);
			} catch (Refusal r) {
				status = Boolean.TRUE.equals(queue.get("dontStopOnError")) ? "PARTIALLY_FAILED" : "FAILED";
				if (status.equals("FAILED")) break;
			}
		}
		queue.put("status", map("@type", "n4.metacompany.commandqueues.CommandQueueStatus", "value", status));
		return revised(queue);
	}

	static long amount(Object money) {
		return map(money) == null ? 0L : Long.parseLong(String.valueOf(select(map(money), "amount.value")));
	}

	/** A quantity's value (in millionths), 0 for none. */
	static long count(Object quantity) {
		return map(quantity) == null ? 0L : Long.parseLong(String.valueOf(select(map(quantity), "value.value")));
	}

	static Map<String, Object> money(Object unit, long amount) {
		return map("@type", "n4.model.common.Money", "unit", unit, "amount", map("@type", "n4.lang.FixedPoint6", "value", String.valueOf(amount)));
	}

	/** Sets a status (of the given status type) that is still unset or one of the given ones. */
	static void status(Map<String, Object> object, String attribute, String statusType, String value, String... from) {
		Object current = select(object, attribute + ".type.value");
		if (current == null || List.of(from).contains(current)) {
			object.put(attribute, map("@type", "n4.model.common.Status", "type", map("@type", statusType, "value", value)));
		}
	}

	/** -1 for a credit memo (INCOME_DEBIT), whose amounts go out, else 1. */
	static long sign(Map<String, Object> income) {
		return "INCOME_DEBIT".equals(plain(income.get("type"))) ? -1 : 1;
	}

	/**
	 * The sales order of an income transaction made at its checkout (the transaction dated then, unless it is, and its
	 * whole amount due, unless the due sent has an amount, until it is paid, or a credit memo's paid out): invoiced for
	 * its total, PENDING and CONFIRMED (as the register anticipates), the transaction among its invoices, and each line item of the transaction paid by its share
	 * (less by a credit memo's) and invoiced for its quantity (a credit memo's quantities count as refunded on the invoice).
	 */
	void checkedOut(Map<String, Object> income) {
		income.putIfAbsent("transactionDate", Activities.dateTime(java.time.Instant.now()));
		long sign = sign(income);
		if (select(income, "due.reflectedAmount") == null) income.put("due", map("@type", "n4.metacompany.ledger.DueTracking", "amount", income.get("amount"), "reflectedAmount", income.get("amount")));
		for (Object reference : income.get("references") instanceof List ? (List<?>) income.get("references") : List.of()) {
			String[] order = "SALES_ORDER".equals(plain(map(reference).get("key"))) ? split((String) plain(map(reference).get("ref"))) : null;
			Map<String, Object> found = order == null ? null : collection(order[0]).get(order[1]);
			if (found == null) continue;
			found.put("invoicedAmount", found.get("totalAmount"));
			status(found, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
			status(found, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
			List<Object> invoices = new ArrayList<>(found.get("invoices") instanceof List ? (List<?>) found.get("invoices") : List.of());
			invoices.add(ref("n4.model.DataObjectRef", order[0].replaceFirst("[^/]*$", "ledger_income/") + income.get("id")));
			found.put("invoices", invoices);
			for (Object earned : income.get("lineItemReferences") instanceof List ? (List<?>) income.get("lineItemReferences") : List.of()) {
				String[] item = split((String) plain(map(earned).get("lineItem")));
				Map<String, Object> lineItem = collection(item[0]).get(item[1]);
				if (lineItem == null) continue;
				lineItem.put("paidAmount", money(select(map(earned), "grossAmount.unit"), amount(lineItem.get("paidAmount")) + sign * amount(map(earned).get("grossAmount"))));
				if (sign > 0) lineItem.put("invoicedQuantity", map("@type", "n4.model.common.Quantity", "unit", select(map(earned), "quantity.unit"), "value",
						map("@type", "n4.lang.FixedPoint6", "value", String.valueOf(count(lineItem.get("invoicedQuantity")) + count(map(earned).get("quantity"))))));
				status(lineItem, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
				status(lineItem, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
			}
			revised(found);
		}
	}

	/**
	 * A payment on an income transaction: a payment transaction of the amount by the payment info's method, on the
	 * command's date (or now), stored with an item for the income transaction, and a payment of the income transaction
	 * that refers to it (with its date and method to show, and the card's account info if the payment info has one); the transaction's sales orders handled by the amount more
	 * (less for a credit memo's: what is paid so far, which the register shows, and a split payment's rest starts from),
	 * and processed once the payments cover the transaction's amount; then it is also BOOKED
	 * with nothing due; the money account (a register's cash drawer) and its current booking period hold the amount more
	 * (less for a credit memo's, an INCOME_DEBIT: the refund paid out). With a receipt e-mail address the transaction's receipt is mailed to it (kept in the outbox, as
	 * EmailDocumentsCommand keeps it). A transaction still without a number (one paid in parts, whose first part the
	 * register records without one) takes the invoice number that the register drew for the payment (invoiceNumber).
	 */
	Result recordIncomePayment(Map<String, Object> command, String target, Map<String, Object> income) {
		if (income.get("number") == null && command.get("invoiceNumber") instanceof String) income.put("number", command.get("invoiceNumber"));
		if (command.get("receiptEmail") instanceof String && !((String) command.get("receiptEmail")).isEmpty())
			m_outbox.add(map("to", command.get("receiptEmail"), "document", "RECEIPT", "of", target, "number", income.get("number")));
		String transactions = split(target)[0].replaceFirst("[^/]*$", "ledger_payment");
		Object date = command.get("transactionDate") != null ? command.get("transactionDate") : Activities.dateTime(java.time.Instant.now());
		// the paid transaction described by its number, which the register reports' Transactions tab shows
		Map<String, Object> item = map("@type", "n4.metacompany.ledger.PaymentItem", "id", UUID.randomUUID().toString(), "amount", command.get("amount"), "paidTransaction", map("@type", "n4.model.DataObjectRef", "ref", target,
				"displayInfo", map("@type", "n4.metacompany.ledger.IncomeTransactionDisplayInfo", "number", income.get("number"), "transactionDate", income.get("transactionDate"), "amount", income.get("amount"))));
		Map<String, Object> transaction = inSpace(object("n4.metacompany.ledger.PaymentTransaction", UUID.randomUUID().toString()), transactions);
		transaction.putAll(map("amount", command.get("amount"), "paymentMethod", select(command, "paymentInfo.method"), "transactionDate", date, "referencedTransactions", new ArrayList<>(List.of(item)),
				"type", map("@type", "n4.metacompany.ledger.PaymentTransactionType", "value", sign(income) < 0 ? "DEBIT" : "CREDIT")));
		if (command.get("tip") != null) transaction.put("tip", command.get("tip"));
		store(transactions, transaction);
		Map<String, Object> transactionRef = ref("n4.model.ExtendedDataObjectRef", transactions + "/" + transaction.get("id") + "#ledger_paymentitem:" + item.get("id"));
		transactionRef.put("baseDisplayInfo", map("@type", "n4.metacompany.ledger.PaymentTransactionDisplayInfo", "transactionDate", date, "amount", command.get("amount"), "paymentMethod", select(command, "paymentInfo.method")));
		List<Object> payments = new ArrayList<>(income.get("payments") instanceof List ? (List<?>) income.get("payments") : List.of());
		payments.add(map("@type", "n4.metacompany.ledger.Payment", "amount", command.get("amount"), "paymentMethod", select(command, "paymentInfo.method"), "transaction", transactionRef,
				"paymentAccountInfo", select(command, "paymentInfo.paymentAccountInfo")));
		income.put("payments", payments);
		Object unit = select(income, "amount.unit");
		long open = amount(income.get("amount")) - payments.stream().mapToLong(p -> amount(map(p).get("amount"))).sum();
		for (Map<String, Object> order : salesOrders(income)) {
			order.put("handledAmount", money(unit, amount(order.get("handledAmount")) + sign(income) * amount(command.get("amount"))));
			if (open <= 0) processOrder(order);
			else revised(order);
		}
		income.put("due", map("@type", "n4.metacompany.ledger.DueTracking", "amount", money(unit, Math.max(open, 0)), "reflectedAmount", money(unit, Math.max(open, 0))));
		if (open <= 0) status(income, "status", "n4.metacompany.ledger.TransactionProcessingStatusType", "BOOKED", "PLANNED", "PENDING");
		if ("SALES_VOUCHER".equals(plain(select(command, "paymentInfo.method")))) redeemVouchers(command);
		String[] account = command.get("moneyAccount") == null ? null : split((String) plain(command.get("moneyAccount")));
		Map<String, Object> found = account == null ? null : collection(account[0]).get(account[1]);
		if (found != null) {
			long paid = sign(income) * amount(command.get("amount"));
			moveBalance(found, unit, paid);
			List<Object> periods = bookIntoPeriods(found, String.valueOf(plain(select(command, "paymentInfo.method"))), money(unit, paid), income);
			transaction.put("bookingPeriods", periods);
			revised(found);
			// the staff member's period: the payment counts in the current period of the transaction's staff member's account
			Map<String, Object> member = income.get("staffMember") == null ? null : collection(split((String) plain(income.get("staffMember")))[0]).get(split((String) plain(income.get("staffMember")))[1]);
			String[] staffAccount = member == null || select(member, "staffRole.staffAccount") == null ? null : split((String) plain(select(member, "staffRole.staffAccount")));
			if (staffAccount != null && collection(staffAccount[0]).get(staffAccount[1]) != null)
				periods.addAll(bookIntoPeriods(collection(staffAccount[0]).get(staffAccount[1]), String.valueOf(plain(select(command, "paymentInfo.method"))), money(unit, paid), income));
		}
		return revised(income);
	}

	/**
	 * The sales vouchers that a checkout sells (payment): for each voucher line item that the income transaction
	 * bills (its resource a gift card or voucher), one per code that the register gave it (its manufacturerIds, one
	 * SALES_VOUCHER identifier a unit), ISSUED, worth the line's gross amount per unit, unless a voucher has that code already.
	 */
	void issueVouchers(Map<String, Object> income, String incomes) {
		String vouchers = incomes.replaceFirst("[^/]*$", "ledger_salesvoucher");
		for (Object earned : income.get("lineItemReferences") instanceof List ? (List<?>) income.get("lineItemReferences") : List.of()) {
			String[] item = split((String) plain(map(earned).get("lineItem")));
			Map<String, Object> lineItem = collection(item[0]).get(item[1]);
			String[] resourceURI = lineItem == null || lineItem.get("resource") == null ? null : split((String) plain(lineItem.get("resource")));
			Map<String, Object> resource = resourceURI == null ? null : collection(resourceURI[0]).get(resourceURI[1]);
			if (resource == null || !"SALES_VOUCHER".equals(salesItemType(resource)) || !(lineItem.get("manufacturerIds") instanceof List) || count(map(earned).get("quantity")) == 0) continue;
			Map<String, Object> value = money(select(map(earned), "grossAmount.unit"), amount(map(earned).get("grossAmount")) * 1_000_000L / count(map(earned).get("quantity")));
			for (Object code : (List<?>) lineItem.get("manufacturerIds")) {
				if (collection(vouchers).values().stream().anyMatch(v -> code.equals(v.get("voucherID")))) continue;
				Map<String, Object> voucher = inSpace(object("n4.metacompany.ledger.SalesVoucher", UUID.randomUUID().toString()), vouchers);
				voucher.putAll(map("voucherID", code, "name", resource.get("name"), "type", map("@type", "n4.metacompany.ledger.SalesVoucherType", "value", plain(resource.get("type"))),
						"initialValue", value, "valueBalance", value, "issueDate", Activities.dateTime(java.time.Instant.now()),
						"resource", ref("n4.model.DataObjectRef", resourceURI[0] + "/" + resourceURI[1]), "voucherResource", ref("n4.model.DataObjectRef", resourceURI[0] + "/" + resourceURI[1])));
				status(voucher, "status", "n4.metacompany.ledger.SalesVoucherStatusType", "ISSUED");
				store(vouchers, voucher);
			}
		}
	}

	/** A payment by sales voucher takes its amount off the balances of the command's vouchers, in turn: PARTIALLY_REDEEMED, or REDEEMED at nothing left. */
	void redeemVouchers(Map<String, Object> command) {
		long open = amount(command.get("amount"));
		for (Object reference : command.get("salesVouchers") instanceof List ? (List<?>) command.get("salesVouchers") : List.of()) {
			String[] uri = split((String) plain(reference));
			Map<String, Object> voucher = mustExist(collection(uri[0]).get(uri[1]), (String) plain(reference));
			long taken = Math.min(open, amount(voucher.get("valueBalance")));
			open -= taken;
			voucher.put("valueBalance", money(select(voucher, "valueBalance.unit"), amount(voucher.get("valueBalance")) - taken));
			voucher.put("lastUsed", Activities.dateTime(java.time.Instant.now()));
			status(voucher, "status", "n4.metacompany.ledger.SalesVoucherStatusType", amount(voucher.get("valueBalance")) == 0 ? "REDEEMED" : "PARTIALLY_REDEEMED", "ISSUED", "PARTIALLY_REDEEMED");
			revised(voucher);
		}
	}

	/** The stored sales orders that an income transaction refers to (its SALES_ORDER references). */
	List<Map<String, Object>> salesOrders(Map<String, Object> income) {
		List<Map<String, Object>> orders = new ArrayList<>();
		for (Object reference : income.get("references") instanceof List ? (List<?>) income.get("references") : List.of()) {
			String[] order = "SALES_ORDER".equals(plain(map(reference).get("key"))) ? split((String) plain(map(reference).get("ref"))) : null;
			if (order != null && collection(order[0]).get(order[1]) != null) orders.add(collection(order[0]).get(order[1]));
		}
		return orders;
	}

	/** The checkout of an income transaction's sales orders checked (`CheckCheckoutStatusCommand`, after a payment on an existing invoice): each is processed. */
	Result checkCheckoutStatus(Map<String, Object> command) {
		String[] uri = split((String) plain(command.get("income")));
		salesOrders(mustExist(collection(uri[0]).get(uri[1]), (String) plain(command.get("income")))).forEach(this::processOrder);
		return new Result(null);
	}

	/**
	 * A refund of an income transaction by its credit memo (stored just before, with the quantities that it refunds):
	 * each line item reference of the invoice has the memo's quantity of its line item more refunded, the invoice has the
	 * memo's amount more refunded, the date and reason of its last refund and the memo among its related invoices; the
	 * memo relates to the invoice.
	 */
	Result recordInvoiceRefund(Map<String, Object> command, String target, Map<String, Object> income) {
		String[] memoURI = split((String) plain(command.get("refundTransaction")));
		Map<String, Object> memo = mustExist(collection(memoURI[0]).get(memoURI[1]), (String) plain(command.get("refundTransaction")));
		List<?> refunded = memo.get("lineItemReferences") instanceof List ? (List<?>) memo.get("lineItemReferences") : List.of();
		for (Object earned : income.get("lineItemReferences") instanceof List ? (List<?>) income.get("lineItemReferences") : List.of()) {
			for (Object back : refunded) {
				if (!Objects.equals(plain(map(earned).get("lineItem")), plain(map(back).get("lineItem")))) continue;
				long quantity = count(map(earned).get("refundedQuantity")) + count(map(back).get("quantity"));
				map(earned).put("refundedQuantity", map("@type", "n4.model.common.Quantity", "unit", select(map(back), "quantity.unit"), "value", map("@type", "n4.lang.FixedPoint6", "value", String.valueOf(quantity))));
			}
		}
		Object unit = select(memo, "amount.unit");
		income.put("totalRefundAmount", money(unit, amount(income.get("totalRefundAmount")) + amount(memo.get("amount"))));
		income.put("lastRefundDate", Activities.dateTime(java.time.Instant.now()));
		if (command.get("reason") != null) income.put("lastRefundReason", command.get("reason"));
		List<Object> related = new ArrayList<>(income.get("relatedInvoices") instanceof List ? (List<?>) income.get("relatedInvoices") : List.of());
		related.add(ref("n4.model.DataObjectRef", memoURI[0] + "/" + memoURI[1]));
		income.put("relatedInvoices", related);
		memo.put("relatedTo", ref("n4.model.DataObjectRef", target));
		revised(memo);
		return revised(income);
	}

	/**
	 * A refund paid out on an order (sales history): a payment of the credit memo that the command names (its
	 * income), by the command's amount, method and money account, as recordIncomePayment books it (the cash drawer less).
	 */
	Result recordOrderRefund(Map<String, Object> command, Map<String, Object> order) {
		String memo = (String) plain(command.get("income"));
		String[] memoURI = split(memo);
		recordIncomePayment(command, memo, mustExist(collection(memoURI[0]).get(memoURI[1]), memo));
		return revised(order);
	}

	// ---------------------------------------------------------------- register reports

	/**
	 * A staff member's account, which the staff role names and whose periods the register reports' staff period
	 * shows: a creditor account in the organization's currency, named for the staff member; periods once enabled
	 * (EnableBookingPeriodsCommand).
	 */
	Map<String, Object> staffAccount(String org, Object name) {
		String accounts = "n4://organization:" + org + "/ledger_creditoraccount";
		Map<String, Object> account = inSpace(object("n4.metacompany.ledger.CreditorAccount", UUID.randomUUID().toString()), accounts);
		account.put("name", plain(name));
		account.put("currency", first(collection("n4://organization:" + org + "/organizationfiles_organizationfile")).get("accountCurrency"));
		store(accounts, account);
		return ref("n4.model.DataObjectRef", accounts + "/" + account.get("id"));
	}

	/** A staff member's person resource (resources_human, where the program's own are stored), with the member's name: the staff role's staffResource, which assignments store and their cards show. */
	Map<String, Object> staffResource(String org, Object name) {
		String resources = "n4://organization:" + org + "/resources_human";
		Map<String, Object> resource = inSpace(object("n4.metacompany.resources.HumanResource", UUID.randomUUID().toString()), resources);
		resource.put("name", plain(name));
		store(resources, resource);
		// described by its name, which the assigned resource's card shows
		return map("@type", "n4.model.DataObjectRef", "ref", resources + "/" + resource.get("id"), "displayInfo", map("@type", "n4.metacompany.resources.HumanResourceDisplayInfo", "name", resource.get("name")));
	}

	/** Booking periods of an account enabled (a first, NEW period where it has none) or disabled. */
	Result enableBookingPeriods(Map<String, Object> command, String accounts, Map<String, Object> account) {
		account.put("useBookingPeriods", command.get("enable"));
		if (Boolean.TRUE.equals(command.get("enable")) && currentPeriod(account) == null) newBookingPeriod(accounts, account);
		return revised(account);
	}

	/**
	 * A payment into a money account counts in the KPI of the current booking period of that account and of each account
	 * recorded at the same device (the device's account, whose period the register reports show): its amount more in
	 * the period's incoming payments (a payment out, a credit memo's refund, in its outgoing payments, as the register
	 * reports read refunds), under the payment's method and, split as the income transaction's items are taxed
	 * (taxShares), under each tax's ID ("NO_TAX" for an untaxed item's share).
	 */
	@SuppressWarnings("unchecked")
	List<Object> bookIntoPeriods(Map<String, Object> moneyAccount, String method, Object amount, Map<String, Object> income) {
		Map<String, Long> shares = taxShares(income, Math.abs(amount(amount)));
		return bookIntoPeriods(moneyAccount, kpi -> {
			Map<String, Object> byMethod = entry((Map<String, Object>) kpi.computeIfAbsent(amount(amount) < 0 ? "paymentOut" : "paymentIn", k -> nfonMap()), method);
			shares.forEach((tax, share) -> {
				Map<String, Object> byTax = entry((Map<String, Object>) byMethod.computeIfAbsent("v", k -> nfonMap()), tax);
				byTax.put("v", money(map(amount).get("unit"), amount(byTax.get("v")) + share));
			});
		});
	}

	/** A payment of an income transaction split by its items' gross amounts, by the ID of each item's (first) tax, "NO_TAX" for none; the last share takes the rounding rest. */
	static Map<String, Long> taxShares(Map<String, Object> income, long paid) {
		Map<String, Long> gross = new LinkedHashMap<>(), shares = new LinkedHashMap<>();
		long total = 0, left = paid;
		for (Object line : income.get("items") instanceof List ? (List<?>) income.get("items") : List.of()) {
			Object tax = select(map(line), "taxes.items") instanceof List<?> taxes && !taxes.isEmpty() ? plain(taxes.get(0)) : null;
			gross.merge(tax == null ? "NO_TAX" : String.valueOf(tax).replaceAll(".*/", ""), amount(map(line).get("amount")), Long::sum);
			total += amount(map(line).get("amount"));
		}
		if (total == 0) return new LinkedHashMap<>(Map.of("NO_TAX", paid));
		for (Map.Entry<String, Long> e : gross.entrySet()) {
			shares.put(e.getKey(), Math.round((double) paid * e.getValue() / total / 10000) * 10000);
			left -= shares.get(e.getKey());
		}
		shares.merge(gross.keySet().stream().reduce((a, b) -> b).get(), left, Long::sum);
		return shares;
	}

	/** Books into the KPI of the current booking period of the money account and of each account recorded at the same device; answers those periods (a transaction's bookingPeriods). */
	List<Object> bookIntoPeriods(Map<String, Object> moneyAccount, java.util.function.Consumer<Map<String, Object>> booking) {
		Object device = plain(moneyAccount.get("recordedAt"));
		List<Object> periods = new ArrayList<>();
		for (Map<String, Map<String, Object>> objects : new ArrayList<>(m_objects.values())) {
			for (Map<String, Object> account : objects.values()) {
				if (account != moneyAccount && (device == null || !device.equals(plain(account.get("recordedAt"))))) continue;
				Map<String, Object> period = currentPeriod(account);
				if (period == null) continue;
				Map<String, Object> kpi = map(period.get("kpi")) != null ? map(period.get("kpi")) : map("@type", "n4.metacompany.ledger.BookingPeriodMoneyKPI");
				booking.accept(kpi);
				period.put("kpi", kpi);
				revised(period);
				periods.add(ref("n4.model.DataObjectRef", String.valueOf(plain(account.get("currentBookingPeriod")))));
			}
		}
		return periods;
	}

	/**
	 * A sales report (SalesReportsGetReportCommand): the stored income transactions dated in the period (a day,
	 * week, month or year from its start, or all for TOTAL) sum up per item line: a credit memo's (INCOME_DEBIT) lines as
	 * refunds, the others as sales; net is gross less the line's taxes. A channel's or a staff member's report takes the
	 * transactions of that channel or staff member, an item's report its lines of that item. The figures are split by
	 * the item's type, channel, staff member and item (the top and flop five by sales).
	 */
	Result salesReport(Map<String, Object> command, String target) {
		String period = String.valueOf(plain(command.get("timePeriodType")));
		java.time.LocalDate start = java.time.LocalDate.parse(String.valueOf(plain(command.get("timePeriodStart"))));
		java.time.LocalDate end = salesPeriodEnd(start, period);
		Map<String, Object> report = map("@type", "n4.metacompany.reports.sales.SalesReport", "contextType", command.get("contextType"), "contextObject", command.get("contextObject"),
				"timePeriodType", command.get("timePeriodType"), "timePeriodStart", command.get("timePeriodStart"));
		report.put("data", salesReportData(target, start.toString(), end == null ? "~" : end.toString(), String.valueOf(plain(command.get("contextType"))), plain(command.get("contextObject"))));
		return new Result(report);
	}

	/** The end of a sales report's period (SalesReportTimePeriodType) from its start: a day, week, month or year on; none for TOTAL. */
	static java.time.LocalDate salesPeriodEnd(java.time.LocalDate start, String period) {
		return period.equals("DAY") ? start.plusDays(1) : period.equals("WEEK") ? start.plusWeeks(1) : period.equals("MONTH") ? start.plusMonths(1)
				: period.equals("YEAR") ? start.plusYears(1) : null;
	}

	/**
	 * The previews of the sales reports of a period type (SalesReportPreviewsScope: the accounting's months and years, a
	 * report's history): one for each day, week, month or year in which a stored income transaction is dated, in
	 * the scope's context, with its totals as salesReport sums them; the scope's range of period starts picks among them.
	 */
	Result salesReportPreviews(String name, Map<String, Object> command, String target) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		String period = String.valueOf(plain(scope.remove("conditionsTimePeriodType"))), context = String.valueOf(plain(scope.remove("conditionsContextType")));
		Object of = plain(scope.remove("conditionsContextObject"));
		java.util.TreeSet<java.time.LocalDate> starts = new java.util.TreeSet<>(java.util.Comparator.reverseOrder());
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			Object date = plain(income.get("transactionDate") != null ? income.get("transactionDate") : income.get("sourceDocumentDate"));
			if (date == null || "DELETED".equals(plain(income.get("objectState")))) continue;
			java.time.LocalDate day = java.time.LocalDate.parse(String.valueOf(date).substring(0, 10));
			starts.add(period.equals("YEAR") ? day.withDayOfYear(1) : period.equals("MONTH") ? day.withDayOfMonth(1) : period.equals("WEEK") ? day.with(java.time.DayOfWeek.MONDAY)
					: period.equals("DAY") ? day : java.time.LocalDate.of(2000, 1, 1));
		}
		List<Map<String, Object>> previews = new ArrayList<>();
		for (java.time.LocalDate start : starts) {
			java.time.LocalDate end = salesPeriodEnd(start, period);
			Map<String, Object> data = salesReportData(target, start.toString(), end == null ? "~" : end.toString(), context, of);
			if (amount(data.get("salesAmountGross")) == 0 && amount(data.get("refundAmountGross")) == 0) continue;
			Map<String, Object> preview = object("n4.metacompany.reports.sales.query.SalesReportPreview", context + "-" + of + "-" + period + "-" + start);
			preview.putAll(map("timePeriodType", map("@type", "n4.metacompany.reports.sales.SalesReportTimePeriodType", "value", period), "timePeriodStart", map("@type", "n4.model.common.Date", "value", start.toString()),
					"salesAmountGross", data.get("salesAmountGross"), "salesAmountNet", data.get("salesAmountNet"), "salesTotalGross", data.get("salesTotalGross"), "salesTotalNet", data.get("salesTotalNet")));
			previews.add(preview);
		}
		Map<String, Object> query = new LinkedHashMap<>(command);
		query.put("scope", scope);
		return query(name, query, previews);
	}

	/**
	 * A staff member's sales in a period (GetReportForQuery of the staff period's query), in the GraphQL answer's
	 * shape that the period view reads: the sales report's figures (as salesReport sums them) as FP6 numbers, by item type
	 * and by item.
	 */
	@SuppressWarnings("unchecked")
	Result reportForQuery(Map<String, Object> command, String target) {
		Map<String, Object> request = map(Json.parse((String) command.get("query"))), variables = map(request.get("variables"));
		if (String.valueOf(request.get("query")).contains("reservationsReports(")) return reservationsReport(String.valueOf(request.get("query")), variables, target);
		if (variables.containsKey("startDate0")) return oneClickReport(String.valueOf(request.get("query")), variables, target);
		java.util.regex.Matcher field = java.util.regex.Pattern.compile("salesReports\\([^)]*\\)\\s*\\{\\s*(\\w+)").matcher(String.valueOf(request.get("query")));
		if (java.util.regex.Pattern.compile("\\bby(Item|StaffMember|SalesChannel|SalesCategory|Option|BTO)\\(").matcher(String.valueOf(request.get("query"))).find()) return oneClickReport(String.valueOf(request.get("query")), variables, target);
		if (field.find() && !field.group(1).equals("staffMember")) return dashboardReport(field.group(1), variables, target);
		Map<String, Object> data = salesReportData(target, String.valueOf(variables.get("startDateTime")), String.valueOf(variables.get("endDateTime")), "STAFF_MEMBER", variables.get("staffMember"));
		Map<String, Object> staff = fp6(data);
		List<Object> byType = new ArrayList<>(), byItem = new ArrayList<>();
		for (Object sales : (List<Object>) data.get("salesAmountsBySalesItemType")) byType.add(map("resourceType", plain(map(sales).get("salesItemType")), "salesAmountNetFP6",
				amount(map(sales).get("salesAmountNet")), "salesAmountGrossFP6", amount(map(sales).get("salesAmountGross"))));
		for (Object item : (List<Object>) data.get("salesItemTopN")) {
			Map<String, Object> row = fp6(map(item));
			row.putAll(map("name", select(map(item), "item.displayInfo.name"), "ref", plain(map(item).get("item")), "salesUnits", count(map(item).get("salesUnits")) / 1e6,
					"unitType", "n4.model.common.UnitOfQuantity", "unitName", "PIECES"));
			byItem.add(row);
		}
		staff.putAll(map("byResourceType", byType, "byItem", byItem));
		return new Result(Json.write(map("data", map("salesReports", map("staffMember", staff)))));
	}

	/** The end (exclusive) of a dashboard report's period that starts on start: a Day, SevenDays, Month, Quarter or Year. */
	static java.time.LocalDate reportPeriodEnd(java.time.LocalDate start, String period) {
		return period.equals("Day") ? start.plusDays(1) : period.equals("SevenDays") ? start.plusDays(7) : period.equals("Month") ? start.plusMonths(1)
				: period.equals("Quarter") ? start.plusMonths(3) : start.plusYears(1);
	}

	/** A sold line's item type, as the sales reports group it: its resource's build-to-order type, a service, or else inventory. */
	static String soldItemType(Map<String, Object> resource) {
		return resource == null ? "INVENTORY" : "BUILD_TO_ORDER".equals(select(resource, "displayInfo.type.value")) ? "BUILD_TO_ORDER"
				: String.valueOf(plain(resource)).contains("/resources_service") ? "SERVICE" : "INVENTORY";
	}

	/**
	 * A dashboard one-click report (GetReportForQuery of a graphql/dashboard/oneclick query): for each period
	 * that the query asks (t0 ... t11, from its startDate0 ... for a day, seven days, month, quarter or year), the stored
	 * income transactions dated in it (of the asked channel or channels), summed per item line as salesReportData sums
	 * them: sales and refunds (FP6), by item type, by tax (each line's tax from its stored rate, the line's amount
	 * including it), by item (the flop items' query asks them ascending), staff member, channel, the item's sales category
	 * and option (the lines sold as an item's option, or as the option of the asked build-to-order item), the build-to-order
	 * items, sorted by the query's sort (else the gross sales), the number of orders and the revenue per guest (as
	 * revenuePerGuest works it out), under the query's segment. A
	 * home dashboard widget's query of these groups (one period, from its startDate) is answered the same, under
	 * salesReports.
	 */
	@SuppressWarnings("unchecked")
	Result oneClickReport(String query, Map<String, Object> variables, String target) {
		String segment = query.contains("salesChannels(") ? "salesChannels" : query.contains("salesChannel(") ? "salesChannel" : "total";
		List<String> channels = variables.get("salesChannels") instanceof List ? ((List<Object>) variables.get("salesChannels")).stream().map(String::valueOf).toList()
				: variables.get("salesChannel") != null ? List.of(String.valueOf(variables.get("salesChannel"))) : null;
		String period = String.valueOf(variables.get("timePeriod"));
		Map<String, Object> data = new LinkedHashMap<>();
		boolean single = !variables.containsKey("startDate0");
		for (int k = 0; k < 12 && (single ? k == 0 : query.contains("t" + k + ":")); k++) {
			if (k >= 4 && !Boolean.TRUE.equals(variables.get(k < 7 ? "upTo7" : "upTo12"))) break;
			java.time.LocalDate start = java.time.LocalDate.parse(String.valueOf(variables.get(single ? "startDate" : "startDate" + k)).substring(0, 10));
			java.time.LocalDate end = reportPeriodEnd(start, period);
			Map<String, long[]> byType = new LinkedHashMap<>(), byTax = new LinkedHashMap<>(), byItem = new LinkedHashMap<>(), byStaff = new LinkedHashMap<>(), byChannel = new LinkedHashMap<>(), byCategory = new LinkedHashMap<>(), byOption = new LinkedHashMap<>(), byBTO = new LinkedHashMap<>();
			Map<String, Map<String, long[]>> optionsOf = new HashMap<>();
			Map<String, Object> names = new HashMap<>();
			long[] total = new long[6];
			for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
				if (!incomeDated(income, start.toString(), end.toString())) continue;
				if (!ofChannels(income, channels)) continue;
				boolean refund = sign(income) < 0;
				for (String[] of : new String[][] { { "staffMember", "s" }, { "salesChannel", "c" } }) {
					if (map(income.get(of[0])) == null) continue;
					names.put(plain(income.get(of[0])) + "", select(map(income.get(of[0])), "displayInfo.name"));
					(of[1].equals("s") ? byStaff : byChannel).computeIfAbsent(String.valueOf(plain(income.get(of[0]))), x -> new long[9])[6]++;
				}
				for (Object line : income.get("items") instanceof List ? (List<?>) income.get("items") : List.of()) {
					Map<String, Object> item = map(line), resource = map(select(item, "mergedItemData.resource"));
					List<?> taxRefs = select(item, "taxes.items") instanceof List ? (List<?>) select(item, "taxes.items") : List.of();
					long gross = grossAmount(item), net = netAmount(item), units = count(select(item, "mergedItemData.quantity")), rates = taxRefs.stream().mapToLong(this::taxRate).sum();
					for (Object taxRef : taxRefs) {
						// the item's tax amount, shared between its taxes by their rates
						long taxAmount = rates == 0 ? 0 : (gross - net) * taxRate(taxRef) / rates;
						add(byTax.computeIfAbsent(String.valueOf(plain(taxRef)), x -> new long[6]), refund ? new long[] { 0, 0, taxAmount, gross - taxAmount, 0, 0 } : new long[] { taxAmount, gross - taxAmount, 0, 0, 0, 0 });
					}
					long[] figures = refund ? new long[] { 0, 0, gross, net, 0, units } : new long[] { gross, net, 0, 0, units, 0 };
					String type = soldItemType(resource);
					add(total, figures);
					add(byType.computeIfAbsent(type, x -> new long[6]), figures);
					Map<String, Object> stored = resource == null ? null : stored(resource), category = stored == null ? null : map(stored.get("category"));
					if (category != null && select(category, "displayInfo.name") == null && stored(category) != null) {
						category = new LinkedHashMap<>(category);
						category.put("displayInfo", map("name", select(stored(category), "displayInfo.name") != null ? select(stored(category), "displayInfo.name") : stored(category).get("name")));
					}
					Object parent = null;
					for (Object other : item.get("resourceOptionSnapshot") != null ? (List<?>) income.get("items") : List.of())
						if (String.valueOf(map(other).get("id")).equals(String.valueOf(select(item, "mergedItemData.dependsOn")))) parent = plain(select(map(other), "mergedItemData.resource"));
					for (Object[] group : new Object[][] { { byStaff, income.get("staffMember") }, { byChannel, income.get("salesChannel") }, { byItem, resource }, { byCategory, category },
							{ byOption, item.get("resourceOptionSnapshot") != null ? resource : null }, { byBTO, type.equals("BUILD_TO_ORDER") ? resource : null },
							{ parent == null ? byOption : optionsOf.computeIfAbsent(String.valueOf(parent), x -> new LinkedHashMap<>()), parent == null ? null : resource } }) {
						if (map(group[1]) == null) continue;
						names.put(plain(group[1]) + "", select(map(group[1]), "displayInfo.name"));
						long[] sum = ((Map<String, long[]>) group[0]).computeIfAbsent(String.valueOf(plain(group[1])), x -> new long[9]);
						for (int i = 0; i < 6; i++) sum[i] += figures[i];
						sum[refund ? 8 : 7]++;
					}
				}
			}
			Map<String, Object> block = oneClickFigures(total);
			List<Object> types = new ArrayList<>(), taxes = new ArrayList<>();
			byType.forEach((type, f) -> { Map<String, Object> row = oneClickFigures(f); row.put("resourceType", type); types.add(row); });
			byTax.forEach((ref, f) -> taxes.add(map("ref", ref, "taxAmountFP6", f[0], "taxedAmountFP6", f[1], "refundTaxAmountFP6", f[2], "refundTaxedAmountFP6", f[3])));
			block.putAll(map("byResourceType", types, "byTax", taxes, "numberOfOrders", byChannel.values().stream().mapToLong(f -> f[6]).sum()));
			block.putAll(salesByTime(target, start.toString(), end.toString(), channels));
			block.put("revenuePerGuest", revenuePerGuest(target, start.toString(), end.toString(), channels));
			dashboardFigures(block, start, end, period, channels == null ? null : new ArrayList<>(channels), target);
			block.putAll(invoiceFigures(target, start.toString(), end.toString(), channels));
			List<Object[]> groups = new ArrayList<>(List.of(new Object[][] { { "byItem", byItem }, { "byStaffMember", byStaff }, { "bySalesChannel", byChannel }, { "bySalesCategory", byCategory },
					{ "byOption", byOption }, { "byBTO", byBTO } }));
			for (int i = 0; i < 5; i++) if (Boolean.TRUE.equals(variables.get("withItem" + i))) groups.add(new Object[] { "i" + i, optionsOf.getOrDefault(String.valueOf(variables.get("itemRef" + i)), Map.of()) });
			for (Object[] group : groups) {
				List<Map<String, Object>> rows = new ArrayList<>();
				((Map<String, long[]>) group[1]).forEach((ref, f) -> {
					Map<String, Object> row = oneClickFigures(f);
					row.putAll(map("ref", ref, "name", names.get(ref), "numberOfOrders", f[6], "salesUnits", f[4] / 1e6, "refundUnits", f[5] / 1e6, "unitType", "n4.model.common.UnitOfQuantity", "unitName", "PIECES",
							"numberOfSalesPositions", f[7], "numberOfSalesAfterRefundsPositions", f[7] - f[8], "numberOfRefundPositions", f[8]));
					rows.add(row);
				});
				String sort = variables.get("sort") == null ? "salesAmountGrossFP6" : variables.get("sort").toString().substring(0, 1).toLowerCase() + variables.get("sort").toString().substring(1) + (variables.get("sort").toString().startsWith("Number") ? "" : "FP6");
				java.util.function.ToLongFunction<Map<String, Object>> by = row -> row.get(sort) instanceof Long ? (Long) row.get(sort) : 0L;
				// sorted by their refunds (the most returned items), only those with refunded lines are listed
				if (sort.startsWith("refund") || sort.equals("numberOfRefundPositions")) rows.removeIf(row -> (Long) row.get("numberOfRefundPositions") == 0);
				rows.sort((a, b) -> Long.compare(by.applyAsLong(b), by.applyAsLong(a)));
				if (query.contains("ascending: true")) java.util.Collections.reverse(rows);
				block.put((String) group[0], rows);
			}
			data.put(single ? "salesReports" : "t" + k, map(segment, block));
		}
		return new Result(Json.write(map("data", data)));
	}

	/**
	 * A stored income item's net amount: the one that the program keeps with it from its line's evaluation
	 * (taxLine's, to the cent), else its amount less its taxes at their rate, to the cent as taxLine works it out.
	 */
	long netAmount(Map<String, Object> item) {
		if (select(item, "mergedItemData.netAmount") != null) return amount(select(item, "mergedItemData.netAmount"));
		List<?> taxRefs = select(item, "taxes.items") instanceof List ? (List<?>) select(item, "taxes.items") : List.of();
		return netOf(grossAmount(item), taxRefs.stream().mapToLong(this::taxRate).sum());
	}

	/**
	 * A stored income item's amount less its line's share of the order's discounts (the evaluation gives each line
	 * its share, which the program keeps with the item as its order discounts, and takes it off the line's net amount but
	 * not off its gross amount).
	 */
	static long grossAmount(Map<String, Object> item) {
		long gross = amount(item.get("amount"));
		for (Object applied : select(item, "mergedItemData.orderDiscounts") instanceof List<?> discounts ? discounts : List.of()) gross -= amount(select(map(applied), "amount.grossAmount"));
		return gross;
	}

	/** The net amount of a gross amount taxed at a rate (FP6 percent), rounded to the cent. */
	static long netOf(long gross, long rate) {
		return Math.round(gross * 100e6 / (100e6 + rate) / 10000) * 10000;
	}

	/** A tax's rate (FP6 percent), from the stored tax that the reference names; 0 where none is stored. */
	long taxRate(Object taxRef) {
		Object value = select(stored(taxRef), "value.rate.value");
		return value == null ? 0 : Long.parseLong(String.valueOf(value));
	}

	/** The FP6 figures of a one-click report's period or row: sales, refunds and their difference, gross and net. */
	static Map<String, Object> oneClickFigures(long[] f) {
		return map("salesAmountGrossFP6", f[0], "salesAmountNetFP6", f[1], "refundAmountGrossFP6", f[2], "refundAmountNetFP6", f[3], "revenueAfterRefundGrossFP6", f[0] - f[2],
				"revenueAfterRefundNetFP6", f[1] - f[3]);
	}

	/**
	 * The home dashboard's widgets (GetReportForQuery of graphql/dashboard/...): the sales of the query's period
	 * (from its startDate, a day, seven days, a month, a quarter or a year), in total or for its sales channel(s), as
	 * salesReport sums them, with the number of orders, under the query's field.
	 */
	@SuppressWarnings("unchecked")
	Result dashboardReport(String field, Map<String, Object> variables, String target) {
		java.time.LocalDate start = java.time.LocalDate.parse(String.valueOf(variables.get("startDate")).substring(0, 10));
		String period = String.valueOf(variables.get("timePeriod"));
		java.time.LocalDate end = reportPeriodEnd(start, period);
		List<Object> channels = field.equals("salesChannel") ? List.of(String.valueOf(variables.get("salesChannel")))
				: variables.get("salesChannels") instanceof List ? (List<Object>) variables.get("salesChannels") : null;
		Map<String, Object> answer = new LinkedHashMap<>();
		for (Object channel : channels != null ? channels : java.util.Collections.singletonList((Object) null))
			fp6(salesReportData(target, start.toString(), end.toString(), channel == null ? "TOTAL" : "SALES_CHANNEL", channel)).forEach((name, value) -> answer.merge(name, value, (a, b) -> (Long) a + (Long) b));
		long orders = 0;
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			if (!incomeDated(income, start.toString(), end.toString()) || sign(income) < 0 || !ofChannels(income, channels)) continue;
			orders++;
		}
		answer.put("numberOfOrders", orders);
		answer.putAll(salesByTime(target, start.toString(), end.toString(), channels));
		answer.put("revenuePerGuest", revenuePerGuest(target, start.toString(), end.toString(), channels));
		dashboardFigures(answer, start, end, period, channels, target);
		answer.putAll(invoiceFigures(target, start.toString(), end.toString(), channels));
		return new Result(Json.write(map("data", map("salesReports", map(field, answer)))));
	}

	/**
	 * The dashboard's revenue per guest: the guests that the program records are the people of a reservation (its
	 * line item's CAPACITY feature value, as the seating chart shows it), so the guests of the sales orders that the sales
	 * dated from start until before end (of the channels, if given) refer to are those of their lines and of the
	 * reservation lines that these name (RESERVATION_LINEITEM), each counted once; the sales and lines of the transactions
	 * with guests, per guest.
	 */
	Map<String, Object> revenuePerGuest(String target, String start, String end, List<?> channels) {
		java.util.Set<Object> counted = new java.util.HashSet<>();
		long guests = 0, gross = 0, net = 0, lines = 0;
		Map<String, Map<String, Object>> lineItems = collection(target.replaceFirst("[^/]*$", "jobs_lineitem"));
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			if (!incomeDated(income, start, end) || sign(income) < 0 || !ofChannels(income, channels)) continue;
			long people = 0;
			for (Object reference : income.get("references") instanceof List ? (List<?>) income.get("references") : List.of()) {
				Object order = "SALES_ORDER".equals(plain(map(reference).get("key"))) ? plain(map(reference).get("ref")) : null;
				for (Map<String, Object> line : order == null ? List.<Map<String, Object>>of() : new ArrayList<>(lineItems.values())) {
					if (!order.equals(plain(line.get("belongsTo")))) continue;
					List<Map<String, Object>> reserved = new ArrayList<>(List.of(line));
					for (Object named : line.get("references") instanceof List ? (List<?>) line.get("references") : List.of())
						if ("RESERVATION_LINEITEM".equals(plain(map(named).get("key"))) && stored(map(named).get("ref")) != null) reserved.add(stored(map(named).get("ref")));
					for (Map<String, Object> item : reserved) {
						if (!counted.add(item.get("id"))) continue;
						for (Object feature : item.get("resourceFeatureValues") instanceof List ? (List<?>) item.get("resourceFeatureValues") : List.of()) {
							Object value = select(map(feature), "featureValue.value");
							if (!"CAPACITY".equals(plain(map(feature).get("scaleType"))) || value == null) continue;
							people += map(value) != null ? count(value) / 1000000 : value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
						}
					}
				}
			}
			if (people == 0) continue;
			Map<String, Object> f = fp6(salesReportData(target, start, end, "INCOME", income.get("id")));
			guests += people;
			gross += (Long) f.get("salesAmountGrossFP6");
			net += (Long) f.get("salesAmountNetFP6");
			lines += income.get("items") instanceof List ? ((List<?>) income.get("items")).size() : 0;
		}
		return map("guestCount", guests, "averageSalesAmountGrossFP6", guests == 0 ? 0.0 : (double) gross / guests, "averageSalesAmountNetFP6", guests == 0 ? 0.0 : (double) net / guests,
				"averageItemsOrderedPerGuest", guests == 0 ? 0.0 : (double) lines / guests);
	}

	/**
	 * The dashboard's further figures, from the same income transactions: the number of refunds; the average
	 * order (sales and revenue after refunds per order, lines per order); the discounts granted on the sold lines (their
	 * item and order discounts, as the amounts granted, like the refunds) and the number of orders with one; the promotions
	 * applied (a discount of a price rule, or one whose description names one of the organization's stored promotions, as
	 * the order evaluation describes a promotion's: by name, how often, the discount summed as the total is); the escrow lines sold (in) and refunded (out); the sales voucher lines sold and refunded (units and
	 * amounts), and of the vouchers that the period's sales issued (their line items' codes) the value used so far and how
	 * many were used (what the active vouchers widget takes off the sold ones); the tips paid with the payments, in total
	 * and by staff member; and, unless given, the revenue by tax, as the one-click report sums it.
	 */
	@SuppressWarnings("unchecked")
	void dashboardFigures(Map<String, Object> answer, java.time.LocalDate start, java.time.LocalDate end, String period, List<Object> channels, String target) {
		long refunds = 0, lines = 0, discountedOrders = 0;
		long[] discount = new long[2], escrow = new long[6], vouchers = new long[6];
		java.util.Set<Object> codes = new java.util.HashSet<>();
		Map<String, long[]> promotions = new LinkedHashMap<>(), tips = new LinkedHashMap<>();
		Map<String, Object> names = new HashMap<>();
		java.util.Set<Object> promotionNames = new java.util.HashSet<>();
		m_objects.forEach((uri, objects) -> { if (uri.startsWith(target.replaceFirst("[^/]*$", "promotion_"))) objects.values().forEach(o -> promotionNames.add(o.get("name"))); });
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			if (!incomeDated(income, start.toString(), end.toString()) || !ofChannels(income, channels)) continue;
			boolean refund = sign(income) < 0, discounted = false;
			if (refund) refunds++;
			for (Object payment : income.get("payments") instanceof List ? (List<?>) income.get("payments") : List.of()) {
				Map<String, Object> paid = stored(map(payment).get("transaction"));
				if (paid == null || amount(paid.get("tip")) == 0) continue;
				String staff = String.valueOf(plain(income.get("staffMember")));
				names.putIfAbsent(staff, select(map(income.get("staffMember")), "displayInfo.name"));
				add(tips.computeIfAbsent(staff, x -> new long[2]), new long[] { amount(paid.get("tip")), 1 });
			}
			for (Object line : income.get("items") instanceof List ? (List<?>) income.get("items") : List.of()) {
				Map<String, Object> item = map(line), resource = stored(select(item, "mergedItemData.resource"));
				long gross = grossAmount(item), net = netAmount(item), units = count(select(item, "mergedItemData.quantity")) / 1000000;
				String type = resource == null ? "" : String.valueOf(salesItemType(resource));
				if (type.equals("ESCROW")) add(escrow, refund ? new long[] { 0, 0, 0, gross, net, 1 } : new long[] { gross, net, 1, 0, 0, 0 });
				if (type.equals("SALES_VOUCHER")) add(vouchers, refund ? new long[] { 0, 0, units, gross, 0, 0 } : new long[] { units, gross, 0, 0, 0, 0 });
				if (refund) continue;
				lines++;
				for (String kind : new String[] { "itemDiscounts", "orderDiscounts" })
					for (Object applied : select(item, "mergedItemData." + kind) instanceof List ? (List<?>) select(item, "mergedItemData." + kind) : List.of()) {
						discount[0] += amount(select(map(applied), "amount.grossAmount"));
						discount[1] += amount(select(map(applied), "amount.netAmount"));
						discounted = true;
						if (map(applied).get("description") != null && (map(applied).get("rule") != null || promotionNames.contains(map(applied).get("description"))))
							add(promotions.computeIfAbsent(String.valueOf(map(applied).get("description")), x -> new long[3]),
									new long[] { 1, amount(select(map(applied), "amount.grossAmount")), amount(select(map(applied), "amount.netAmount")) });
					}
			}
			if (discounted) discountedOrders++;
			for (Object earned : !refund && income.get("lineItemReferences") instanceof List ? (List<?>) income.get("lineItemReferences") : List.of()) {
				Map<String, Object> lineItem = stored(map(earned).get("lineItem"));
				if (lineItem != null && lineItem.get("manufacturerIds") instanceof List) codes.addAll((List<?>) lineItem.get("manufacturerIds"));
			}
		}
		for (Map<String, Object> voucher : collection(target.replaceFirst("[^/]*$", "ledger_salesvoucher")).values()) {
			long used = amount(voucher.get("initialValue")) - amount(voucher.get("valueBalance"));
			if (voucher.get("voucherID") != null && codes.contains(voucher.get("voucherID")) && used != 0) add(vouchers, new long[] { 0, 0, 0, 0, 1, used });
		}
		long orders = (Long) answer.get("numberOfOrders");
		Map<String, Object> average = new LinkedHashMap<>();
		for (String figure : new String[] { "SalesAmountGrossFP6", "SalesAmountNetFP6", "RevenueAfterRefundGrossFP6", "RevenueAfterRefundNetFP6" })
			average.put("average" + figure, orders == 0 ? 0L : (Long) answer.getOrDefault(Character.toLowerCase(figure.charAt(0)) + figure.substring(1), 0L) / orders);
		average.put("averageNumberOfItems", orders == 0 ? 0.0 : (double) lines / orders);
		List<Object> promoted = new ArrayList<>();
		promotions.forEach((name, f) -> promoted.add(map("name", name, "count", f[0], "salesDiscountGrossFP6", f[1], "salesDiscountNetFP6", f[2])));
		List<Object> tipped = new ArrayList<>();
		tips.forEach((staff, f) -> { if (names.get(staff) != null) tipped.add(map("ref", staff, "name", names.get(staff), "tipAmountFP6", f[0], "numberOfTips", f[1])); });
		Map<String, Object> ofPeriod = map("startDate0", start.toString(), "timePeriod", period);
		if (channels != null) ofPeriod.put("salesChannels", channels);
		answer.putAll(map("numberOfRefunds", refunds, "salesDiscountGrossFP6", discount[0], "salesDiscountNetFP6", discount[1], "numberOfDiscounts", discountedOrders, "orderStatistics", average,
				"promotions", promoted, "escrow", map("inGrossFP6", escrow[0], "inNetFP6", escrow[1], "inCount", escrow[2], "outGrossFP6", escrow[3], "outNetFP6", escrow[4], "outCount", escrow[5]),
				"salesVouchers", map("numberOfVouchersSold", vouchers[0], "amountSoldFP6", vouchers[1], "numberOfVouchersRefunded", vouchers[2], "amountRefundedFP6", vouchers[3],
						"numberOfVouchersRedeemed", vouchers[4], "amountRedeemedFP6", vouchers[5]),
				"tip", map("tipAmountFP6", tips.values().stream().mapToLong(f -> f[0]).sum(), "numberOfTips", tips.values().stream().mapToLong(f -> f[1]).sum(), "byStaffMember", tipped)));
		if (!answer.containsKey("byTax")) answer.put("byTax", select(map(Json.parse((String) oneClickReport("t0:", ofPeriod, target).value)), "data.t0.total.byTax"));
	}

	/**
	 * The dashboard's invoices, from the stored income transactions (of the channels, if given): of those dated
	 * from start until before end (INCOME_CREDIT) the billed ones, those paid in full and those still due (invoicesOpen);
	 * all invoices still due (whenever issued), due or overdue (after their overdue date) and by dunning level.
	 */
	Map<String, Object> invoiceFigures(String target, String start, String end, List<?> channels) {
		long[] billed = new long[6], due = new long[2], overdue = new long[2];
		Map<String, long[]> dunning = new LinkedHashMap<>();
		String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			if ("DELETED".equals(plain(income.get("objectState"))) || !ofChannels(income, channels)) continue;
			long open = sign(income) > 0 ? amount(select(income, "due.amount")) : 0;
			if (open > 0) {
				Object overdueDate = select(income, "overdueDate.value");
				add(overdueDate != null && String.valueOf(overdueDate).compareTo(today) < 0 ? overdue : due, new long[] { 1, open });
				Object level = select(income, "dunningLevel.value");
				add(dunning.computeIfAbsent(level == null ? "NONE" : String.valueOf(level), k -> new long[2]), new long[] { 1, open });
			}
			if (!incomeDated(income, start, end)) continue;
			if (sign(income) > 0) add(billed, new long[] { 1, amount(income.get("amount")), open > 0 ? 0 : 1, open > 0 ? 0 : amount(income.get("amount")), open > 0 ? 1 : 0, open });
		}
		List<Object> byDunning = new ArrayList<>();
		dunning.forEach((level, f) -> byDunning.add(map("dunningLevel", level, "numberOfInvoices", f[0], "dueAmountFP6", f[1])));
		return map("invoicesOpen", map("numberOfInvoicesBilled", billed[0], "billedAmountFP6", billed[1], "numberOfInvoicesPaid", billed[2], "paidAmountFP6", billed[3],
						"numberOfOutstandingInvoices", billed[4], "dueAmountFP6", billed[5]),
				"due", map("numberOfOutstandingInvoices", due[0], "dueAmountFP6", due[1]), "overdue", map("numberOfOutstandingInvoices", overdue[0], "dueAmountFP6", overdue[1]),
				"byDunning", byDunning);
	}

	/**
	 * The home dashboard's reservation widgets (GetReportForQuery of graphql/dashboard/reservations/...): the
	 * reservations of the query's period (as dashboardReport reads it) under the query's segment, or, for the widgets
	 * over time (no-shows over time, upcoming reservations), those of each period that it asks (t0 ..., from its startDateN
	 * for its time period, or from its startDateTimeN until its endDateTimeN) under tN.
	 */
	Result reservationsReport(String query, Map<String, Object> variables, String target) {
		String segment = query.contains("salesChannels(") ? "salesChannels" : query.contains("salesChannel(") ? "salesChannel" : "total", period = String.valueOf(variables.get("timePeriod"));
		List<?> channels = segment.equals("salesChannel") ? List.of(String.valueOf(variables.get("salesChannel"))) : segment.equals("salesChannels") && variables.get("salesChannels") instanceof List ? (List<?>) variables.get("salesChannels") : null;
		Map<String, Object> data = new LinkedHashMap<>();
		for (int k = 0; query.contains("t" + k + ":") && (variables.get("startDate" + k) != null || variables.get("startDateTime" + k) != null && variables.get("endDateTime" + k) != null); k++) {
			String start = variables.get("startDateTime" + k) != null ? String.valueOf(variables.get("startDateTime" + k)) : String.valueOf(variables.get("startDate" + k)).substring(0, 10);
			data.put("t" + k, map(segment, reservationsIn(target, start, variables.get("startDateTime" + k) != null ? String.valueOf(variables.get("endDateTime" + k))
					: reportPeriodEnd(java.time.LocalDate.parse(start), period).toString(), channels)));
		}
		if (!query.contains("t0:")) {
			String start = String.valueOf(variables.get("startDate")).substring(0, 10);
			data.put("reservationsReports", map(segment, reservationsIn(target, start, reportPeriodEnd(java.time.LocalDate.parse(start), period).toString(), channels)));
		}
		return new Result(Json.write(map("data", data)));
	}

	/**
	 * The stored reservations (root line items with a time span) that start from start until before end, of the sales
	 * channels if given (their order's, or for one not yet started the channel of its service location): the cancelled
	 * ones, their share, by service and by reason, the no-shows (cancelled for NO_SHOW) and their share, the upcoming ones
	 * (not cancelled, starting from now on), and all of them by their order's origin.
	 */
	Map<String, Object> reservationsIn(String target, String start, String end, List<?> channels) {
		long all = 0, cancelled = 0, noShows = 0, upcoming = 0;
		Map<String, Long> byService = new LinkedHashMap<>(), byReason = new LinkedHashMap<>(), byOrigin = new LinkedHashMap<>();
		for (Map<String, Object> line : collection(target.replaceFirst("[^/]*$", "jobs_lineitem")).values()) {
			Object date = select(line, "duration.start.value");
			if (line.get("dependsOn") != null || date == null || String.valueOf(date).compareTo(start) < 0 || String.valueOf(date).compareTo(end) >= 0) continue;
			Map<String, Object> order = stored(line.get("belongsTo"));
			String location = String.valueOf(plain(line.get("serviceLocation") != null || order == null ? line.get("serviceLocation") : order.get("serviceLocation")));
			if (channels != null && (order != null && order.get("salesChannel") != null ? !channels.contains(String.valueOf(plain(order.get("salesChannel"))))
					: channels.stream().noneMatch(c -> stored(c) != null && location.equals(String.valueOf(plain(stored(c).get("location"))))))) continue;
			all++;
			byOrigin.merge(order == null || order.get("orderOrigin") == null ? "UNSPECIFIED" : String.valueOf(plain(order.get("orderOrigin"))), 1L, Long::sum);
			if (!"CANCELLED".equals(select(line, "status.type.value"))) {
				if (!java.time.Instant.parse(String.valueOf(date)).isBefore(java.time.Instant.now())) upcoming++;
				continue;
			}
			cancelled++;
			Map<String, Object> service = stored(line.get("resource"));
			byService.merge(String.valueOf(select(line, "resource.displayInfo.name") != null || service == null ? select(line, "resource.displayInfo.name") : service.get("name")), 1L, Long::sum);
			String reason = line.get("cancelationReason") == null ? null : String.valueOf(plain(line.get("cancelationReason")));
			if (reason != null) byReason.merge(reason, 1L, Long::sum);
			if ("NO_SHOW".equals(reason)) noShows++;
		}
		List<Object> services = new ArrayList<>(), reasons = new ArrayList<>(), origins = new ArrayList<>();
		byService.forEach((name, n) -> services.add(map("name", name, "numberOfReservationsCancelled", n)));
		byReason.forEach((reason, n) -> reasons.add(map("reason", reason, "numberOfReservations", n)));
		byOrigin.forEach((origin, n) -> origins.add(map("orderOrigin", origin, "numberOfReservations", n)));
		Map<String, Object> answer = map("service", map("numberOfReservationsCancelled", cancelled, "proportionOfReservationsCancelled", all == 0 ? 0.0 : (double) cancelled / all),
				"noShow", map("numberOfReservations", noShows, "proportionOfReservations", all == 0 ? 0.0 : (double) noShows / all),
				"byService", services, "cancellationByReason", reasons, "byOrderChannel", origins, "upComing", List.of(map("numberOfReservations", upcoming)));
		return answer;
	}

	/** The time of day of each hour, as the one-click report groups the hours (Night 0-3, Morning 4-8, ... Evening 18-23). */
	static final String[] TIMES_OF_DAY = { "Night", "Night", "Night", "Night", "Morning", "Morning", "Morning", "Morning", "Morning", "Forenoon", "Forenoon", "Forenoon",
			"Noon", "Noon", "Noon", "Afternoon", "Afternoon", "Afternoon", "Evening", "Evening", "Evening", "Evening", "Evening", "Evening" };

	/**
	 * The dashboard's sales by time, delivery type and payment method, from the income transactions dated from
	 * start until before end (of the channels, if given), each summed as salesReportData sums it: by the hour of its date
	 * (UTC, as stored), that hour's time of day and its weekday (1 Monday ... 7 Sunday), each averaged over the days with
	 * sales in it, with the average number of orders; by its order's delivery type (a direct sale counts as take-away),
 * there also by item type;
	 * and its payments by method (a credit memo's paid out), the most frequent first, and by card type (the payment's account
	 * info, which a payment terminal reports; a manual card payment has none).
	 */
	@SuppressWarnings("unchecked")
	Map<String, Object> salesByTime(String target, String start, String end, List<?> channels) {
		Map<String, long[]> sums = new java.util.TreeMap<>();
		Map<String, java.util.Set<String>> days = new HashMap<>();
		Map<String, long[]> paid = new LinkedHashMap<>(), byCard = new LinkedHashMap<>(), deliveredTypes = new LinkedHashMap<>();
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			if (!incomeDated(income, start, end) || !ofChannels(income, channels)) continue;
			Map<String, Object> report = salesReportData(target, start, end, "INCOME", income.get("id")), f = fp6(report);
			String date = String.valueOf(plain(income.get("transactionDate") != null ? income.get("transactionDate") : income.get("sourceDocumentDate")));
			int hour = date.length() >= 13 ? Integer.parseInt(date.substring(11, 13)) : 0;
			String delivery = salesOrders(income).stream().map(o -> String.valueOf(select(o, "deliveryType.value"))).findFirst().orElse("");
			delivery = delivery.equals("DIRECT_SALE") ? "TAKE_AWAY" : delivery.equals("INHOUSE_CONSUMPTION") ? delivery : "";
			for (Object sold : delivery.isEmpty() ? List.of() : (List<?>) report.get("salesAmountsBySalesItemType"))
				add(deliveredTypes.computeIfAbsent(delivery + ":" + select(map(sold), "salesItemType.value"), k -> new long[2]), new long[] { amount(map(sold).get("salesAmountGross")), amount(map(sold).get("salesAmountNet")) });
			for (String key : new String[] { "byHourOfDay:" + (hour < 10 ? "0" : "") + hour, "byTimeOfDay:" + TIMES_OF_DAY[hour],
					"byWeekday:" + java.time.LocalDate.parse(date.substring(0, 10)).getDayOfWeek().getValue(), "byDeliveryType:" + delivery }) {
				if (key.endsWith(":")) continue;
				add(sums.computeIfAbsent(key, k -> new long[5]), new long[] { (Long) f.get("salesAmountGrossFP6"), (Long) f.get("salesAmountNetFP6"),
						(Long) f.get("revenueAfterRefundGrossFP6"), (Long) f.get("revenueAfterRefundNetFP6"), sign(income) > 0 ? 1 : 0 });
				days.computeIfAbsent(key, k -> new java.util.HashSet<>()).add(date.substring(0, 10));
			}
			for (Object payment : income.get("payments") instanceof List ? (List<?>) income.get("payments") : List.of()) {
				long[] p = paid.computeIfAbsent(String.valueOf(plain(map(payment).get("paymentMethod"))), k -> new long[2]);
				p[0] += sign(income) * amount(map(payment).get("amount"));
				p[1]++;
				Object card = plain(select(map(payment), "paymentAccountInfo.cardType"));
				if (card == null) continue;
				long[] c = byCard.computeIfAbsent(plain(map(payment).get("paymentMethod")) + ":" + card, k -> new long[2]);
				c[0] += sign(income) * amount(map(payment).get("amount"));
				c[1]++;
			}
		}
		Map<String, Object> answer = map("byHourOfDay", new ArrayList<>(), "byTimeOfDay", new ArrayList<>(), "byWeekday", new ArrayList<>(), "byDeliveryType", new ArrayList<>());
		sums.forEach((key, f) -> {
			String[] group = key.split(":");
			Map<String, Object> row;
			if (group[0].equals("byDeliveryType")) {
				row = map("name", group[1], "salesAmountGrossFP6", f[0], "salesAmountNetFP6", f[1], "revenueAfterRefundGrossFP6", f[2], "revenueAfterRefundNetFP6", f[3], "byResourceType", new ArrayList<>());
				for (Map.Entry<String, long[]> sold : deliveredTypes.entrySet())
					if (sold.getKey().startsWith(group[1] + ":")) ((List<Object>) row.get("byResourceType")).add(map("resourceType", sold.getKey().substring(group[1].length() + 1), "salesAmountGrossFP6", sold.getValue()[0], "salesAmountNetFP6", sold.getValue()[1]));
			} else {
				long n = days.get(key).size();
				row = map("averageSalesAmountGrossFP6", f[0] / n, "averageSalesAmountNetFP6", f[1] / n, "averageRevenueAfterRefundGrossFP6", f[2] / n, "averageRevenueAfterRefundNetFP6", f[3] / n,
						"averageNumberOfOrders", (double) f[4] / n);
				row.put(group[0].equals("byTimeOfDay") ? "timeOfDay" : group[0].equals("byWeekday") ? "dayOfWeek" : "hourOfDay", group[0].equals("byTimeOfDay") ? group[1] : (Object) Long.parseLong(group[1]));
			}
			((List<Object>) answer.get(group[0])).add(row);
		});
		List<Object> methods = new ArrayList<>();
		paid.forEach((method, p) -> methods.add(map("name", method, "paidAmountFP6", p[0], "numberOfPayments", p[1])));
		methods.sort((a, b) -> Long.compare((Long) map(b).get("numberOfPayments"), (Long) map(a).get("numberOfPayments")));
		answer.put("byPaymentMethod", methods);
		List<Object> cards = new ArrayList<>();
		byCard.forEach((card, c) -> cards.add(map("name", card.split(":")[1], "paymentMethod", card.split(":")[0], "paidAmountFP6", c[0], "numberOfPayments", c[1])));
		answer.put("byCardType", cards);
		return answer;
	}

	/** The platform's purpose of a money account of each kind, for an account stored without one. */
	static final Map<String, String> PURPOSES = Map.of("DeviceAccount", "DEVICE", "CashAccount", "CASH", "TrackingAccount", "TRACKING", "BankAccount", "BANK");

	/** The organization's money accounts of every kind (the ledger_...account collections), each with its purpose. */
	List<Map<String, Object>> moneyAccounts(String moneyAccounts) {
		String space = moneyAccounts.substring(0, moneyAccounts.lastIndexOf('/') + 1);
		List<Map<String, Object>> accounts = new ArrayList<>();
		for (Map.Entry<String, Map<String, Map<String, Object>>> c : new ArrayList<>(m_objects.entrySet())) {
			if (!c.getKey().startsWith(space + "ledger_") || !c.getKey().endsWith("account")) continue;
			for (Map<String, Object> account : c.getValue().values()) {
				Map<String, Object> copy = new LinkedHashMap<>(account);
				String kind = String.valueOf(account.get("@type")).replaceFirst(".*\\.", "");
				if (copy.get("purpose") == null && PURPOSES.containsKey(kind)) copy.put("purpose", map("@type", "n4.metacompany.ledger.MoneyAccountPurpose", "value", PURPOSES.get(kind)));
				accounts.add(copy);
			}
		}
		return accounts;
	}

	/**
	 * A location's cash ledger turned on (SetManageCashLedgerCommand): its first period, from today, opens with the cash
	 * that the location's drawers held when their days closed today began (or hold now), and its current balance adds
	 * the ledger's entries.
	 */
	void startCashLedger(String locations, Map<String, Object> location) {
		if (!Boolean.TRUE.equals(location.get("manageCashLedger")) || location.get("currentCashLedgerPeriod") != null) return;
		String space = locations.substring(0, locations.lastIndexOf('/')), periods = space + "/ledger_cashledgerperiod";
		Map<String, Object> period = inSpace(object("n4.metacompany.ledger.CashLedgerPeriod", UUID.randomUUID().toString()), periods);
		String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
		period.putAll(map("serviceLocation", ref("n4.model.DataObjectRef", locations + "/" + location.get("id")), "startDate", map("@type", "n4.model.common.Date", "value", today)));
		long opening = 0;
		Object unit = null;
		for (Map<String, Object> drawer : drawers(space, locations + "/" + location.get("id"))) {
			Map<String, Object> first = dayPeriods(space, drawer, today).stream().findFirst().orElse(null);
			opening += amount(first != null ? first.get("startBalance") : drawer.get("balance"));
			unit = select(drawer, "balance.unit") != null ? select(drawer, "balance.unit") : drawer.get("currency");
		}
		period.put("openingBalance", money(unit, opening));
		store(periods, period);
		location.put("currentCashLedgerPeriod", ref("n4.model.DataObjectRef", periods + "/" + period.get("id")));
		bookCashLedger(space + "/ledger_cashaccount", null);
	}

	/** The cash drawers (cash accounts) at a location. */
	List<Map<String, Object>> drawers(String space, String location) {
		List<Map<String, Object>> drawers = new ArrayList<>();
		for (Map<String, Object> drawer : collection(space + "/ledger_cashaccount").values()) if (location.equals(plain(drawer.get("serviceLocation")))) drawers.add(drawer);
		return drawers;
	}

	/** A drawer's booking periods closed on the given day (ISO date) or later, in the order they closed. */
	List<Map<String, Object>> dayPeriods(String space, Map<String, Object> drawer, String from) {
		String drawerURI = space + "/ledger_cashaccount/" + drawer.get("id");
		List<Map<String, Object>> periods = new ArrayList<>();
		for (Map<String, Object> period : collection(space + "/ledger_bookingperiod").values()) {
			Object closed = select(period, "closedDate.value");
			if (drawerURI.equals(plain(period.get("recordedAt"))) && closed != null && String.valueOf(closed).compareTo(from) >= 0) periods.add(period);
		}
		periods.sort(java.util.Comparator.comparing(p -> String.valueOf(select(p, "closedDate.value"))));
		return periods;
	}

	/**
	 * A location's cash ledger entries in a ledger period: each day that one of its drawers closed in the period, the cash
	 * that the day took in (its closing less its start balance) as the day's income, numbered in the order they closed.
	 */
	List<Map<String, Object>> cashLedgerEntries(String space, Map<String, Object> ledgerPeriod) {
		String from = String.valueOf(select(ledgerPeriod, "startDate.value")), periodURI = space + "/ledger_cashledgerperiod/" + ledgerPeriod.get("id");
		List<Map<String, Object>> days = new ArrayList<>();
		for (Map<String, Object> drawer : drawers(space, String.valueOf(plain(ledgerPeriod.get("serviceLocation"))))) {
			for (Map<String, Object> day : dayPeriods(space, drawer, from)) {
				Map<String, Object> d = new LinkedHashMap<>(day);
				d.put("drawerName", drawer.get("name"));
				days.add(d);
			}
		}
		days.sort(java.util.Comparator.comparing(p -> String.valueOf(select(p, "closedDate.value"))));
		List<Map<String, Object>> entries = new ArrayList<>();
		for (Map<String, Object> day : days) {
			long number = entries.size() + 1, amount = amount(day.get("closingBalance")) - amount(day.get("startBalance"));
			Map<String, Object> entry = inSpace(object("n4.metacompany.ledger.CashLedgerEntry", periodURI.hashCode() + "-" + number), space + "/ledger_cashledgerentry");
			String closed = String.valueOf(select(day, "closedDate.value"));
			entry.putAll(map("number", number, "sortKey", String.format("%09d", number), "period", ref("n4.model.DataObjectRef", periodURI), "serviceLocation", ledgerPeriod.get("serviceLocation"),
					"type", map("@type", "n4.metacompany.ledger.CashLedgerEntryType", "value", amount < 0 ? "INCOME_DEBIT" : "INCOME_CREDIT"), "amount", money(select(day, "closingBalance.unit"), amount),
					"date", map("@type", "n4.model.common.Date", "value", closed.substring(0, 10)), "transactionDate", day.get("closedDate"), "accountName", day.get("drawerName"),
					"additionalDescription", day.get("periodID") != null ? day.get("periodID") : String.valueOf(number)));
			entries.add(entry);
		}
		return entries;
	}

	/** The entries of the ledger periods that a cash ledger scope targets. */
	Result cashLedgerEntriesQuery(String name, Map<String, Object> command, String collection) {
		String space = collection.substring(0, collection.lastIndexOf('/'));
		List<Map<String, Object>> entries = new ArrayList<>();
		for (Object target : select(command, "scope.targetsPeriod") instanceof List ? (List<?>) select(command, "scope.targetsPeriod") : List.of()) {
			String[] uri = split(String.valueOf(plain(target)));
			Map<String, Object> period = collection(uri[0]).get(uri[1]);
			if (period != null) entries.addAll(cashLedgerEntries(space, period));
		}
		return query(name, command, entries);
	}

	/**
	 * A device account's transactions of a booking period (TransactionAllDeviceAccountTransactionsScope, the register
	 * reports' Transactions tab): the stored payments and money transfers booked in one of the target periods
	 * (their bookingPeriods), in a period of one of the target device accounts, of one of the report types asked
	 * (conditionsTransactionReportType): a money transfer is MONEY_TRANSFER, a payment of an expense EXPENSE, another
	 * payment (a sale's, a refund's) REVENUE; then the scope's sorts and paging.
	 */
	Result periodTransactionsQuery(String name, Map<String, Object> command, String collection) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		List<?> periods = (List<?>) scope.remove("targetsBookingPeriod"), accounts = (List<?>) scope.remove("targetsDeviceAccount"), types = (List<?>) scope.remove("conditionsTransactionReportType");
		String space = collection.substring(0, collection.lastIndexOf('/') + 1);
		List<Map<String, Object>> found = new ArrayList<>();
		for (String kind : new String[] { "ledger_payment", "ledger_moneytransfer" }) {
			for (Map<String, Object> transaction : collection(space + kind).values()) {
				List<?> booked = transaction.get("bookingPeriods") instanceof List<?> list ? list : List.of();
				String type = String.valueOf(transaction.get("@type")).endsWith("MoneyTransfer") ? "MONEY_TRANSFER" : (transaction.get("referencedTransactions") instanceof List<?> items ? items : List.of())
						.stream().anyMatch(item -> "EXPENSE".equals(plain(map(item).get("paymentItemType")))) ? "EXPENSE" : "REVENUE";
				if (periods != null && booked.stream().noneMatch(p -> periods.stream().anyMatch(target -> Objects.equals(plain(target), plain(p))))) continue;
				if (accounts != null && booked.stream().noneMatch(p -> accounts.stream().anyMatch(target -> Objects.equals(plain(target), plain(select(stored(p), "recordedAt")))))) continue;
				if (types == null || types.stream().anyMatch(t -> type.equals(plain(t)))) found.add(transaction);
			}
		}
		Map<String, Object> rest = new LinkedHashMap<>(command);
		rest.put("scope", scope);
		return query(name, rest, found);
	}

	/** Each current cash ledger period (of the locations with a ledger) balances at its opening balance and its entries. */
	void bookCashLedger(String accounts, Map<String, Object> account) {
		if (account != null && !String.valueOf(account.get("@type")).endsWith("CashAccount")) return;
		String space = accounts.substring(0, accounts.lastIndexOf('/'));
		for (Map<String, Object> location : collection(space + "/resources_servicelocation").values()) {
			if (location.get("currentCashLedgerPeriod") == null) continue;
			String[] uri = split(String.valueOf(plain(location.get("currentCashLedgerPeriod"))));
			Map<String, Object> period = collection(uri[0]).get(uri[1]);
			long balance = amount(period.get("openingBalance"));
			List<Map<String, Object>> entries = cashLedgerEntries(space, period);
			for (Map<String, Object> entry : entries) balance += amount(entry.get("amount"));
			period.put("currentBalance", money(select(period, "openingBalance.unit"), balance));
			period.put("numberOfLastCashLedgerEntry", (long) entries.size());
		}
	}

	/** A report's money figures as FP6 numbers, under the GraphQL answer's names. */
	static Map<String, Object> fp6(Map<String, Object> figures) {
		return map("salesAmountNetFP6", amount(figures.get("salesAmountNet")), "salesAmountGrossFP6", amount(figures.get("salesAmountGross")), "refundAmountNetFP6",
				amount(figures.get("refundAmountNet")), "refundAmountGrossFP6", amount(figures.get("refundAmountGross")), "revenueAfterRefundNetFP6",
				amount(figures.get("salesTotalNet")), "revenueAfterRefundGrossFP6", amount(figures.get("salesTotalGross")));
	}

	/** Whether a stored income transaction is kept (not deleted) and dated (its transaction or else its document date) from start to before end. */
	static boolean incomeDated(Map<String, Object> income, String start, String end) {
		Object date = plain(income.get("transactionDate") != null ? income.get("transactionDate") : income.get("sourceDocumentDate"));
		return !"DELETED".equals(plain(income.get("objectState"))) && date != null && String.valueOf(date).compareTo(start) >= 0 && String.valueOf(date).compareTo(end) < 0;
	}

	/** Whether a stored income transaction is of one of the sales channels, if any are given. */
	static boolean ofChannels(Map<String, Object> income, List<?> channels) {
		return channels == null || channels.contains(String.valueOf(plain(income.get("salesChannel"))));
	}

	/** The figures of a sales report from the transactions dated from start (ISO text) until before end, in the given context. */
	Map<String, Object> salesReportData(String target, String start, String end, String context, Object of) {
		Map<String, long[]> byType = new LinkedHashMap<>(), byChannel = new LinkedHashMap<>(), byStaff = new LinkedHashMap<>(), byItem = new LinkedHashMap<>();
		Map<String, Object> refs = new HashMap<>();
		long[] total = new long[6];
		Object unit = null;
		for (Map<String, Object> income : collection(target.replaceFirst("[^/]*$", "ledger_income")).values()) {
			if (!incomeDated(income, start, end)) continue;
			if (context.equals("SALES_CHANNEL") && !String.valueOf(of).equals(plain(income.get("salesChannel")))) continue;
			if (context.equals("STAFF_MEMBER") && !String.valueOf(of).equals(plain(income.get("staffMember")))) continue;
			if (context.equals("INCOME") && !String.valueOf(of).equals(String.valueOf(income.get("id")))) continue;
			boolean refund = sign(income) < 0;
			for (Object line : income.get("items") instanceof List ? (List<?>) income.get("items") : List.of()) {
				Map<String, Object> item = map(line), resource = map(select(item, "mergedItemData.resource"));
				if (context.startsWith("SALES_ITEM") && (resource == null || !String.valueOf(of).equals(plain(resource)))) continue;
				long gross = grossAmount(item), net = netAmount(item), units = count(select(item, "mergedItemData.quantity"));
				unit = select(item, "amount.unit");
				long[] figures = refund ? new long[] { 0, 0, gross, net, 0, units } : new long[] { gross, net, 0, 0, units, 0 };
				String type = soldItemType(resource);
				add(total, figures);
				add(byType.computeIfAbsent(type, k -> new long[6]), figures);
				for (Object[] group : new Object[][] { { byChannel, income.get("salesChannel") }, { byStaff, income.get("staffMember") }, { byItem, resource } }) {
					if (map(group[1]) == null) continue;
					refs.put(String.valueOf(plain(group[1])), map("@type", "n4.model.DataObjectRef", "ref", plain(group[1]), "displayInfo", map(group[1]).get("displayInfo")));
					add(((Map<String, long[]>) group[0]).computeIfAbsent(String.valueOf(plain(group[1])), k -> new long[6]), figures);
				}
			}
		}
		final Object currency = unit != null ? unit : map("@type", "n4.model.common.Currency", "name", "EUR");
		Map<String, Object> data = map("@type", "n4.metacompany.reports.sales." + (context.startsWith("SALES_ITEM") ? "SalesReportDataForSalesItem" : "SalesReportDataForContext"));
		data.putAll(figures(total, currency, false));
		List<Object> sales = new ArrayList<>(), refunds = new ArrayList<>(), channels = new ArrayList<>(), staff = new ArrayList<>(), items = new ArrayList<>();
		byType.forEach((type, f) -> {
			Object itemType = map("@type", "n4.metacompany.reports.sales.SalesItemType", "value", type);
			sales.add(map("@type", "n4.metacompany.reports.sales.SalesReportSalesAmountsForSalesItemType", "salesItemType", itemType, "salesAmountGross", money(currency, f[0]), "salesAmountNet", money(currency, f[1])));
			refunds.add(map("@type", "n4.metacompany.reports.sales.SalesReportRefundAmountsForSalesItemType", "salesItemType", itemType, "refundAmountGross", money(currency, f[2]), "refundAmountNet", money(currency, f[3])));
		});
		byChannel.forEach((ref, f) -> channels.add(inContext(refs.get(ref), f, currency)));
		byStaff.forEach((ref, f) -> staff.add(inContext(refs.get(ref), f, currency)));
		byItem.forEach((ref, f) -> {
			Map<String, Object> top = map("@type", "n4.metacompany.reports.sales.SalesReportTopItemData", "item", refs.get(ref));
			top.putAll(figures(f, currency, true));
			items.add(top);
		});
		items.sort((a, b) -> Long.compare(amount(map(b).get("salesAmountGross")), amount(map(a).get("salesAmountGross"))));
		List<Object> flop = new ArrayList<>(items);
		java.util.Collections.reverse(flop);
		data.putAll(map("salesChannels", channels, "staffMembers", staff));
		if (context.startsWith("SALES_ITEM")) data.put("variants", new ArrayList<>());
		else data.putAll(map("salesAmountsBySalesItemType", sales, "refundAmountsBySalesItemType", refunds, "salesDiscountBySalesItemType", new ArrayList<>(),
				"salesItemTopN", new ArrayList<>(items.subList(0, Math.min(5, items.size()))), "salesItemFlopN", new ArrayList<>(flop.subList(0, Math.min(5, flop.size())))));
		return data;
	}

	static void add(long[] sum, long[] figures) {
		for (int i = 0; i < sum.length; i++) sum[i] += figures[i];
	}

	/** A report's figures: sales, refunds and their difference, gross and net (with the units where asked). */
	static Map<String, Object> figures(long[] f, Object currency, boolean units) {
		Map<String, Object> m = map("salesAmountGross", money(currency, f[0]), "salesAmountNet", money(currency, f[1]), "refundAmountGross", money(currency, f[2]),
				"refundAmountNet", money(currency, f[3]), "salesTotalGross", money(currency, f[0] - f[2]), "salesTotalNet", money(currency, f[1] - f[3]));
		if (units) m.putAll(map("salesUnits", pieces(f[4]), "refundUnits", pieces(f[5]), "salesTotalUnits", pieces(f[4] - f[5])));
		return m;
	}

	static Map<String, Object> pieces(long value) {
		return map("@type", "n4.model.common.Quantity", "unit", map("@type", "n4.model.common.UnitOfQuantity", "name", "PIECES"), "value", map("@type", "n4.lang.FixedPoint6", "value", String.valueOf(value)));
	}

	static Map<String, Object> inContext(Object ref, long[] f, Object currency) {
		Map<String, Object> m = map("@type", "n4.metacompany.reports.sales.SalesReportSalesAmountsInContext", "context", ref);
		m.putAll(figures(f, currency, false));
		return m;
	}

	/**
	 * Cash into or out of a money account (RecordMoneyTransferCommand, the register reports' cash transactions): the
	 * transfer is stored; the account's balance and its current period's balance go up (INCOMING) or down by its amount;
	 * the amount counts in the periods' transfers in or out (bookIntoPeriods), under the transfer's target account.
	 */
	@SuppressWarnings("unchecked")
	Result recordMoneyTransfer(Map<String, Object> command, String target, Map<String, Object> account) {
		Map<String, Object> sent = map(command.get("transaction"));
		Map<String, Object> transfer = storeTransaction(sent, target, "ledger_moneytransfer", "n4.metacompany.ledger.MoneyTransfer");
		boolean in = "INCOMING".equals(plain(sent.get("direction")));
		Object unit = select(sent, "amount.unit");
		long moved = (in ? 1 : -1) * amount(sent.get("amount"));
		moveBalance(account, unit, moved);
		transfer.put("bookingPeriods", bookIntoPeriods(account, kpi -> {
			Map<String, Object> byAccount = entry((Map<String, Object>) kpi.computeIfAbsent(in ? "transferIn" : "transferOut", k -> nfonMap()), String.valueOf(plain(sent.get("targetAccount"))));
			byAccount.put("v", money(unit, amount(byAccount.get("v")) + Math.abs(moved)));
		}));
		revised(account);
		Result result = new Result(transfer);
		result.updateRevision = (Long) transfer.get("revision");
		return result;
	}

	/** A transaction that a command sends (a money transfer, a payment), stored as sent in the target's space under the given collection, dated now where it comes without a date. */
	Map<String, Object> storeTransaction(Map<String, Object> sent, String target, String collection, String type) {
		String transactions = split(target)[0].replaceFirst("[^/]*$", collection);
		Map<String, Object> transaction = inSpace(object(type, sent.get("id") != null ? (String) sent.get("id") : UUID.randomUUID().toString()), transactions);
		sent.forEach(transaction::putIfAbsent);
		if (transaction.get("transactionDate") == null) transaction.put("transactionDate", Activities.dateTime(java.time.Instant.now()));
		store(transactions, transaction);
		return transaction;
	}

	/** A money account's balance and its current period's, moved by an amount (more when positive, less when negative). */
	void moveBalance(Map<String, Object> account, Object unit, long moved) {
		account.put("balance", money(unit, amount(account.get("balance")) + moved));
		Map<String, Object> current = currentPeriod(account);
		if (current != null) current.put("currentBalance", money(unit, amount(current.get("currentBalance")) + moved));
	}

	/**
	 * A payment transaction recorded on a money account (RecordNewPaymentTransactionCommand: a cash expense or income of the
	 * register reports, such as a counted shortfall or overhang booked): stored, its amount less (DEBIT, paid out) or more
	 * (CREDIT) in the account's balance and its current period's; the periods' KPIs count it under its method as an expense
	 * or a payment of an income, out or in, split as the paid transaction's items are taxed.
	 */
	@SuppressWarnings("unchecked")
	Result recordPaymentTransaction(Map<String, Object> command, String target, Map<String, Object> account) {
		Map<String, Object> sent = map(command.get("transaction"));
		Map<String, Object> transaction = storeTransaction(sent, target, "ledger_payment", "n4.metacompany.ledger.PaymentTransaction");
		Object unit = select(sent, "amount.unit"), method = plain(select(sent, "paymentInfo.method"));
		long moved = ("DEBIT".equals(plain(sent.get("type"))) ? -1 : 1) * amount(sent.get("amount"));
		moveBalance(account, unit, moved);
		for (Object item : sent.get("referencedTransactions") instanceof List<?> items ? items : List.of()) {
			Map<String, Object> paid = stored(map(item).get("paidTransaction"));
			// a paid expense described as stored: its date, amount and references (their labels), which the Transactions tab's row reads
			if (paid != null && String.valueOf(paid.get("@type")).endsWith("ExpenseTransaction")) map(map(item).get("paidTransaction")).put("displayInfo", map("@type", "n4.metacompany.ledger.ExpenseTransactionDisplayInfo",
					"transactionDate", paid.get("transactionDate"), "amount", paid.get("amount"), "references", String.join(", ", (paid.get("references") instanceof List<?> references ? references : List.of()).stream().map(r -> map(r).get("label")).filter(Objects::nonNull).map(String::valueOf).toList())));
			String figure = ("EXPENSE".equals(plain(map(item).get("paymentItemType"))) ? "expense" : "payment") + (moved < 0 ? "Out" : "In");
			Map<String, Long> shares = taxShares(paid != null ? paid : map(), amount(map(item).get("amount")));
			transaction.put("bookingPeriods", bookIntoPeriods(account, kpi -> {
				Map<String, Object> byMethod = entry((Map<String, Object>) kpi.computeIfAbsent(figure, k -> nfonMap()), String.valueOf(method));
				shares.forEach((tax, share) -> {
					Map<String, Object> byTax = entry((Map<String, Object>) byMethod.computeIfAbsent("v", k -> nfonMap()), tax);
					byTax.put("v", money(unit, amount(byTax.get("v")) + share));
				});
			}));
		}
		revised(account);
		Result result = new Result(transaction);
		result.updateRevision = (Long) transaction.get("revision");
		return result;
	}

	/**
	 * A cash vault added to a service location (AddVaultCommand, the register reports' vault settings): a cash account
	 * (VAULT) with the given name at the location, in the currency of a cash account there, with an open booking period;
	 * the location lists it, and the answer carries that change, so that the program's copy of the location lists it too.
	 */
	Result addVault(Map<String, Object> command, String target, Map<String, Object> location) {
		Map<String, Object> before = new LinkedHashMap<>(location);
		String accounts = split(target)[0].substring(0, split(target)[0].lastIndexOf('/')) + "/ledger_cashaccount", here = split(target)[0] + "/" + location.get("id");
		Map<String, Object> vault = inSpace(object("n4.metacompany.ledger.CashAccount", UUID.randomUUID().toString()), accounts);
		vault.put("name", command.get("name"));
		vault.put("containerType", map("@type", "n4.metacompany.ledger.CashContainerType", "value", "VAULT"));
		vault.put("serviceLocation", ref("n4.model.DataObjectRef", here));
		for (Map<String, Object> other : collection(accounts).values())
			if (other.get("currency") != null && here.equals(plain(other.get("serviceLocation")))) vault.put("currency", other.get("currency"));
		vault.put("useBookingPeriods", Boolean.TRUE);
		store(accounts, vault);
		openBookingPeriod(map(), accounts, vault, null);
		location.put("vaults", updatedSet(location.get("vaults"), List.of(map("@type", "n4.lang.SetAddOperation", "items", List.of(ref("n4.model.DataObjectRef", accounts + "/" + vault.get("id")))))));
		Object serverChanges = changes(before, location);
		Result result = revised(location);
		result.serverChanges = serverChanges;
		return result;
	}

	/** Cash moved to or from a vault (a transfer whose target account is a VAULT): the vault's and its current period's balance take the other side. */
	void bookIntoVault(Map<String, Object> command, String client) {
		Map<String, Object> sent = map(command.get("transaction")), vault = sent == null ? null : stored(sent.get("targetAccount"));
		if (vault == null || !"VAULT".equals(select(vault, "containerType.value"))) return;
		long moved = ("INCOMING".equals(plain(sent.get("direction"))) ? -1 : 1) * amount(sent.get("amount"));
		vault.put("balance", money(select(sent, "amount.unit"), amount(vault.get("balance")) + moved));
		Map<String, Object> current = currentPeriod(vault);
		if (current != null) {
			current.put("currentBalance", vault.get("balance"));
			revised(current);
		}
		revised(vault);
		notifyChange(String.valueOf(plain(sent.get("targetAccount"))), "n4.metacompany.ledger.CashAccount", client);
	}

	/**
	 * Closes an account's current booking period: CLOSED at this moment, at the counted balance where the command gives
	 * one (a register's cash drawer), else at its current balance, which the account keeps. A drawer's next period
	 * (CloseCurrentBookingPeriodCommand) follows as NEW from that balance, for the next day's start to open; the
	 * CloseBookingPeriodCommand opens the next period only when it asks for it (openNewPeriod). A count that the close
	 * sends stays with the closed period.
	 */
	Result closeBookingPeriod(String name, Map<String, Object> command, String accounts, Map<String, Object> account, String user) {
		Map<String, Object> period = currentPeriod(account);
		if (period == null || !"OPEN".equals(select(period, "status.type.value"))) throw new Refusal(409, "CONFLICT", "No open booking period");
		countingProtocol(command, "FINISH", period, user);
		Object balance = command.get("manualBalance") != null ? command.get("manualBalance") : period.get("currentBalance");
		status(period, "status", "n4.metacompany.ledger.BookingPeriodStatusType", "CLOSED", "OPEN");
		period.put("closedDate", map("@type", "n4.model.common.DateTime", "value", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
		// a location's period (its tracking account's) closes with the totals of the registers' days under it
		if (String.valueOf(account.get("@type")).endsWith("TrackingAccount")) period.put("kpi", locationKpi(accounts, period));
		if (command.get("manualBalance") != null) period.put("endBalanceManual", balance);
		if (balance != null) {
			period.put("closingBalance", balance);
			account.put("balance", balance);
		}
		revised(period);
		if (name.equals("CloseCurrentBookingPeriodCommand")) {
			newBookingPeriod(accounts, account);
		} else if (Boolean.TRUE.equals(command.get("openNewPeriod"))) {
			newBookingPeriod(accounts, account);
			openBookingPeriod(map(), accounts, account, null);
		}
		bookCashLedger(accounts, account);
		Result result = revised(account);
		if (name.equals("CloseBookingPeriodCommand")) result.value = map("@type", "n4.metacompany.ledger.CloseBookingPeriodResult", "hasBlockers", Boolean.FALSE);
		return result;
	}

	/**
	 * The counting protocol that a command sends (its entries: a count of each coin or bill) added to a period's counted
	 * balances, which the register reports' cash tab lists: of the given type, counted now by the user's staff contact,
	 * its total the entries' sum and the amount expected the period's current balance.
	 */
	void countingProtocol(Map<String, Object> command, String type, Map<String, Object> period, String user) {
		if (!(command.get("countingProtocol") instanceof List<?> entries) || period == null) return;
		long total = 0;
		for (Object entry : entries) {
			Object count = plain(map(entry).get("count"));
			total += amount(map(entry).get("denomination")) * (count instanceof Number ? ((Number) count).longValue() : 0);
		}
		Map<String, Object> protocol = map("@type", "n4.metacompany.ledger.CountingProtocol", "entries", entries,
				"type", map("@type", "n4.metacompany.ledger.CountingProtocolType", "value", type), "expectedAmount", period.get("currentBalance"),
				"total", money(entries.isEmpty() ? select(period, "currentBalance.unit") : select(map(entries.get(0)), "denomination.unit"), total),
				"countedOn", map("@type", "n4.model.common.DateTime", "value", java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString()));
		Object contact = user == null ? null : select(first(collection("n4://user:" + m_users.get(user).get("userSpace") + "/userfiles_userfile")), "accessInfos");
		contact = contact instanceof List<?> infos && !infos.isEmpty() ? plain(map(infos.get(0)).get("individualContact")) : null;
		if (stored(contact) != null) protocol.put("countedBy", map("@type", "n4.model.DataObjectRef", "ref", split((String) contact)[0] + "/" + split((String) contact)[1],
				"displayInfo", map("@type", "n4.metacompany.contacts.IndividualContactDisplayInfo", "name", select(stored(contact), "name.fullName"))));
		List<Object> counted = new ArrayList<>(period.get("countedBalances") instanceof List<?> before ? before : List.of());
		counted.add(protocol);
		period.put("countedBalances", counted);
		revised(period);
	}

	/** The KPI of a location's period: the sum of the KPIs of the device accounts' periods under it (its registers' days). */
	Map<String, Object> locationKpi(String accounts, Map<String, Object> period) {
		String periods = accounts.substring(0, accounts.lastIndexOf('/')) + "/ledger_bookingperiod", uri = periods + "/" + period.get("id");
		Object kpi = map("@type", "n4.metacompany.ledger.BookingPeriodMoneyKPI");
		for (Map<String, Object> child : collection(periods).values()) {
			if (uri.equals(plain(child.get("parentPeriod"))) && String.valueOf(plain(child.get("recordedAt"))).contains("/ledger_deviceaccount/")) kpi = added(kpi, child.get("kpi"));
		}
		return map(kpi);
	}

	/** A sum of KPI figures: money added, NFON maps and KPIs added key by key. */
	static Object added(Object sum, Object value) {
		Map<String, Object> v = map(value);
		if (v == null) return sum;
		if (v.containsKey("amount")) return money(v.get("unit"), amount(sum) + amount(v));
		Map<String, Object> total = map(sum) != null ? map(sum) : v.get("entries") instanceof List ? nfonMap() : map("@type", v.get("@type"));
		if (v.get("entries") instanceof List) {
			for (Object e : (List<?>) v.get("entries")) {
				Map<String, Object> entry = entry(total, String.valueOf(map(e).get("k")));
				entry.put("v", added(entry.get("v"), map(e).get("v")));
			}
		} else {
			v.forEach((k, x) -> total.put(k, k.equals("@type") ? x : added(total.get(k), x)));
		}
		return total;
	}

	/**
	 * A booking period's sales per sales item (BookingPeriodSalesItemSalesReportPreviewsScope, the period summary's Sales tab):
	 * the invoiced lines of the stored orders of the period (those of its account, ordered from its start until it
	 * closed) and of the periods under it (a location's), summed per item, largest first, by the item's sales category. Per
	 * sales category instead (BookingPeriodSalesCategorySalesReportPreviewsScope, the Categories tab): the same lines summed
	 * per their item's category (none for items without one), gross and net.
	 */
	Result periodSalesQuery(String name, Map<String, Object> command, String space) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		String uri = String.valueOf(plain(scope.remove("conditionsBookingPeriod")));
		List<Map<String, Object>> periods = new ArrayList<>();
		for (Map<String, Object> p : collection(space + "/ledger_bookingperiod").values()) {
			if (uri.equals(space + "/ledger_bookingperiod/" + p.get("id")) || uri.equals(plain(p.get("parentPeriod")))) periods.add(p);
		}
		java.util.Set<Object> orders = new java.util.HashSet<>();
		for (Map<String, Object> order : collection(space + "/jobs_order").values()) {
			Object date = select(order, "orderDate.value");
			for (Map<String, Object> p : periods) {
				if (date == null || p.get("startDate") == null || !java.util.Objects.equals(plain(order.get("deviceAccount")), plain(p.get("recordedAt")))) continue;
				java.time.Instant at = java.time.Instant.parse(String.valueOf(date)), closed = select(p, "closedDate.value") == null ? null : java.time.Instant.parse(String.valueOf(select(p, "closedDate.value")));
				if (!at.isBefore(java.time.Instant.parse(String.valueOf(select(p, "startDate.value")))) && (closed == null || !at.isAfter(closed))) orders.add(space + "/jobs_order/" + order.get("id"));
			}
		}
		boolean byCategory = String.valueOf(scope.get("@type")).endsWith("CategorySalesReportPreviewsScope");
		Map<Object, Map<String, Object>> previews = new LinkedHashMap<>();
		for (Map<String, Object> line : collection(space + "/jobs_lineitem").values()) {
			long units = count(line.get("invoicedQuantity"));
			if (!orders.contains(plain(line.get("belongsTo"))) || units == 0 || map(line.get("resource")) == null) continue;
			long gross = amount(line.get("grossAmount")) * units / Math.max(1L, count(line.get("quantity")));
			Object unit = select(line, "grossAmount.unit");
			Map<String, Object> resource = stored(line.get("resource"));
			Object category = resource == null ? null : resource.get("category");
			if (byCategory) {
				long net = line.get("netAmount") == null ? gross : amount(line.get("netAmount")) * units / Math.max(1L, count(line.get("quantity")));
				Map<String, Object> preview = previews.computeIfAbsent(String.valueOf(plain(category)), c -> object("n4.metacompany.reports.sales.query.BookingPeriodSalesCategorySalesReportPreview", uri.hashCode() + "-" + c.hashCode()));
				preview.putAll(map("salesCategory", category, "salesAmountGross", money(unit, amount(preview.get("salesAmountGross")) + gross), "salesTotalGross", money(unit, amount(preview.get("salesTotalGross")) + gross),
						"salesAmountNet", money(unit, amount(preview.get("salesAmountNet")) + net), "salesTotalNet", money(unit, amount(preview.get("salesTotalNet")) + net)));
				continue;
			}
			Map<String, Object> preview = previews.computeIfAbsent(plain(line.get("resource")), r -> object("n4.metacompany.reports.sales.query.BookingPeriodSalesItemSalesReportPreview", uri.hashCode() + "-" + line.get("id")));
			preview.putAll(map("salesItem", line.get("resource"), "salesCategory", category, "salesUnits", pieces(count(preview.get("salesUnits")) + units),
					"salesAmountGross", money(unit, amount(preview.get("salesAmountGross")) + gross), "salesTotalGross", money(unit, amount(preview.get("salesTotalGross")) + gross)));
		}
		List<Map<String, Object>> items = new ArrayList<>(previews.values());
		items.sort((a, b) -> Long.compare(amount(b.get("salesTotalGross")), amount(a.get("salesTotalGross"))));
		Map<String, Object> query = new LinkedHashMap<>(command);
		query.put("scope", scope);
		return query(name, query, items);
	}

	/** A money account's current booking period, or null if it has none stored. */
	Map<String, Object> currentPeriod(Map<String, Object> account) {
		String[] uri = account.get("currentBookingPeriod") == null ? null : split((String) plain(account.get("currentBookingPeriod")));
		return uri == null ? null : collection(uri[0]).get(uri[1]);
	}

	static Map<String, Object> nfonMap() {
		return map("@type", "n4.lang.Map", "entries", new ArrayList<>());
	}

	/** The entry (k, v) of a key in an NFON map, added (without a value) if the map has none. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> entry(Map<String, Object> nfonMap, String key) {
		List<Object> entries = (List<Object>) nfonMap.get("entries");
		for (Object e : entries) {
			if (key.equals(map(e).get("k"))) return map(e);
		}
		Map<String, Object> created = map("@type", "n4.lang.MapEntry", "k", key);
		entries.add(created);
		return created;
	}

	/**
	 * An order's processing: at the register a direct sale or an order eaten in house (a table's) whose handled amount covers
	 * its total, with no line to pick up or deliver, is handed over, COMPLETED
	 * and FULFILLED; a delivery recorded at once (GOODS_IN received, GOODS_OUT handed over) is booked, COMPLETED and FULFILLED.
	 */
	Result processOrder(Map<String, Object> order) {
		// an order with lines to pick up or deliver is not handed over at the register: it waits, confirmed, to be assembled
		boolean handedOver = m_objects.entrySet().stream().filter(c -> c.getKey().endsWith("/jobs_lineitem")).flatMap(c -> c.getValue().values().stream())
				.noneMatch(item -> String.valueOf(plain(item.get("belongsTo"))).endsWith("/" + order.get("id")) && ("PICKUP".equals(select(item, "salesType.value")) || "DELIVERY".equals(select(item, "salesType.value"))));
		if (handedOver && String.valueOf(select(order, "deliveryType.value")).matches("DIRECT_SALE|INHOUSE_CONSUMPTION") && amount(order.get("handledAmount")) >= amount(order.get("totalAmount"))) {
			status(order, "status", "n4.metacompany.jobs.JobStatusType", "COMPLETED", "PLANNED", "PENDING");
			status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "FULFILLED", "ACKNOWLEDGED", "CONFIRMED");
		}
		// lines given an assembly location go there, through a goods-out order, to be assembled
		String orders = "n4://organization:" + order.get("spaceOrg") + "/jobs_order";
		// an unpaid order served in house whose lines go to an assembly location (a gastro order sent to the kitchen) is
		// confirmed there with those lines, as a checked-out order is
		if (handedOver && "SALES_ORDER".equals(select(order, "type.value")) && "PLANNED".equals(select(order, "status.type.value"))) {
			for (Map<String, Object> item : collection(orders.replaceFirst("[^/]*$", "jobs_lineitem")).values()) {
				if (!String.valueOf(plain(item.get("belongsTo"))).endsWith("/" + order.get("id")) || item.get("assemblyLocation") == null) continue;
				status(item, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
				status(item, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
				status(order, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
				status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
			}
		}
		if (!handedOver && "SALES_ORDER".equals(select(order, "type.value")) && !refers(order, "GOODS_OUT") && collection(orders.replaceFirst("[^/]*$", "jobs_lineitem")).values().stream()
				.anyMatch(item -> String.valueOf(plain(item.get("belongsTo"))).endsWith("/" + order.get("id")) && item.get("assemblyLocation") != null)) goodsOut(orders, order, null, null, null);
		// an issued purchase order is sent to its supplier: PENDING and CONFIRMED, as the purchasing list's Issued asks
		if ("PURCHASE_ORDER".equals(select(order, "type.value")) && "PLANNED".equals(select(order, "status.type.value"))) {
			status(order, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
			status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
		}
		if (List.of("GOODS_IN", "GOODS_OUT").contains(select(order, "type.value")) && "PLANNED".equals(select(order, "status.type.value"))) {
			status(order, "status", "n4.metacompany.jobs.JobStatusType", "COMPLETED", "PLANNED");
			status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "FULFILLED", "ACKNOWLEDGED", "CONFIRMED");
			if ("GOODS_IN".equals(select(order, "type.value"))) receiveGoods(orders, order);
		}
		return revised(order);
	}

	/**
	 * A received goods-in order's lines enter their items' stock, as the stock change of a goods receipt
	 * (PURCHASE for a purchase, SALES_RETURN for a sales return): each line's quantity in pieces, in NEW condition, at the
	 * line's storage location, else the order's, else the OTC storage location of the service location where the device of the
	 * order's device account stands (the storage location made for that service location), where the program's own line
	 * lookup also ends.
	 */
	void receiveGoods(String orders, Map<String, Object> order) {
		Object at = plain(select(stored(select(stored(order.get("deviceAccount")), "recordedAt")), "serviceLocation.location"));
		String storageLocations = orders.replaceFirst("[^/]*$", "resources_storagelocation");
		Object location = order.get("storageLocation") != null ? order.get("storageLocation") : collection(storageLocations).values().stream()
				.filter(l -> at != null && at.equals(plain(l.get("serviceLocation")))).map(l -> ref("n4.model.DataObjectRef", storageLocations + "/" + l.get("id"))).findFirst().orElse(null);
		for (Map<String, Object> line : collection(orders.replaceFirst("[^/]*$", "jobs_lineitem")).values()) {
			Map<String, Object> item = stored(line.get("resource"));
			if (!(orders + "/" + order.get("id")).equals(plain(line.get("belongsTo"))) || item == null) continue;
			changeStock(map("operations", List.of(map("count", count(line.get("quantity")) / 1000000, "reason", map("@type", "n4.metacompany.resources.StockChangeReason", "value",
					"SALES".equals(select(order, "classType.value")) ? "SALES_RETURN" : "PURCHASE"), "target", map("@type", "n4.metacompany.resources.StockItem", "location",
					line.get("storageLocation") != null ? line.get("storageLocation") : location, "condition", map("@type", "n4.metacompany.resources.ItemCondition", "value", "NEW"))))),
					split((String) plain(line.get("resource")))[0], item);
		}
	}

	/**
	 * An issued purchase order shipped (RecordPurchaseShipmentCommand: SHIPPED) or received (RecordPurchaseReceiptCommand:
	 * RECEIVED). Its goods come in through a new goods-in order of its class, supplier and storage location that refers to it
	 * (PURCHASE_ORDER) and that it refers to (GOODS_IN), with copies of its lines at their prices per unit, summarized (so that the incoming deliveries'
	 * tabs find it by its lines' kinds); that order is processed as a delivery recorded at once, so the goods enter the stock.
	 * Notified.
	 */
	Result recordPurchase(boolean receipt, String orders, Map<String, Object> order) {
		status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", receipt ? "RECEIVED" : "SHIPPED", "ACKNOWLEDGED", "CONFIRMED", "IN_PROCESS", "SHIPPED");
		if (!receipt || refers(order, "GOODS_IN")) return revised(order);
		String uri = orders + "/" + order.get("id"), lineItems = orders.replaceFirst("[^/]*$", "jobs_lineitem");
		Map<String, Object> goodsIn = inSpace(object("n4.metacompany.jobs.Order", UUID.randomUUID().toString()), orders);
		for (String k : new String[] { "classType", "entity", "storageLocation", "deviceAccount", "totalAmount" }) {
			if (order.get(k) != null) goodsIn.put(k, order.get(k));
		}
		goodsIn.put("type", map("@type", "n4.metacompany.jobs.OrderType", "value", "GOODS_IN"));
		goodsIn.put("orderDate", Activities.dateTime(java.time.Instant.now()));
		status(goodsIn, "status", "n4.metacompany.jobs.JobStatusType", "PLANNED");
		numberOrder(goodsIn, collection(orders).values());
		refer(goodsIn, "PURCHASE_ORDER", uri);
		store(orders, goodsIn);
		List<Object> copies = new ArrayList<>();
		for (Map<String, Object> line : new ArrayList<>(collection(lineItems).values())) {
			if (!uri.equals(plain(line.get("belongsTo")))) continue;
			Map<String, Object> copy = lineCopy(line, lineItems, orders + "/" + goodsIn.get("id"));
			// its price per unit is the purchase order line's, which a manual price gives where the line has none of its own
			if (copy.get("pricePerUnit") == null) copy.put("pricePerUnit", select(line, "priceInfo.manualValue.pricePerUnit"));
			store(lineItems, copy);
			copies.add(copy);
		}
		summarize(goodsIn, copies);
		processOrder(goodsIn);
		refer(order, "GOODS_IN", orders + "/" + goodsIn.get("id"));
		notifyScopes(orders + "/" + goodsIn.get("id"));
		return revised(order);
	}

	/**
	 * A storage location made for a service location, or given one: the first becomes the service location's OTC
	 * storage location (otcStorageLocation, which only the server sets), as the program's setup makes it for the shop of a
	 * device (N4ApplicationData.onUpdateServiceLocation) and asks for it no more once it is set. Revised and notified (as by
	 * the storage location's command).
	 */
	void otcStorageLocation(String storageLocations, Map<String, Object> storageLocation, String type, String client) {
		Map<String, Object> at = stored(storageLocation.get("serviceLocation"));
		if (at == null || at.get("otcStorageLocation") != null) return;
		at.put("otcStorageLocation", ref("n4.model.DataObjectRef", storageLocations + "/" + storageLocation.get("id")));
		revised(at);
		notifyChange((String) plain(storageLocation.get("serviceLocation")), type, client);
	}

	/** The stored object that a reference names, or null. */
	Map<String, Object> stored(Object ref) {
		if (!(plain(ref) instanceof String)) return null;
		String[] uri = split((String) plain(ref));
		return collection(uri[0]).get(uri[1]);
	}

	/**
	 * A reference to a stored line item described as the program's LineItem##DisplayInfo does: the line's name, short name and
	 * resource; a line without a name (a reservation's staff) is named by its stored resource, its short name the
	 * resource's title or name, as the program names a provider.
	 */
	Map<String, Object> lineRef(String type, String uri, Map<String, Object> line) {
		Map<String, Object> resource = line.get("name") == null ? stored(line.get("resource")) : null;
		Object name = resource == null ? line.get("name") : resource.get("name");
		Object shortName = line.get("shortName") != null || resource == null ? line.get("shortName") : resource.get("title") != null ? resource.get("title") : name;
		return map("@type", type, "ref", uri, "displayInfo", map("@type", "n4.metacompany.jobs.LineItemDisplayInfo", "name", name, "shortName", shortName, "resource", line.get("resource")));
	}

	/**
	 * An invoiced sales order's processing (MOTO): its invoice, an income transaction (INCOME_CREDIT, MOTO, PENDING)
	 * to the order's customer of its total, numbered next, issued now, and due in full (PAYABLE_ON) after the days of its
	 * first payment option's target; its items and line item references are the order's stored lines (an item as the model's
	 * IncomeItem holds it: gross amount, the line's figures in its merged item data; a reference to it an inner object's,
	 * ExtendedDataObjectRef; a line's reference described as the program's LineItem##DisplayInfo does, its name read by the
	 * invoice's row), and the order refers to it (INCOME) and lists it among its invoices, invoiced for its total, PENDING and CONFIRMED.
	 */
	void invoiceSalesOrder(String collection, Map<String, Object> order) {
		if (!"SALES_ORDER".equals(select(order, "type.value")) || !"MOTO".equals(select(order, "salesOrderType.value"))) return;
		String uri = collection + "/" + order.get("id"), incomes = collection.replaceFirst("[^/]*$", "ledger_income");
		Map<String, Object> income = inSpace(object("n4.metacompany.ledger.IncomeTransaction", UUID.randomUUID().toString()), incomes);
		numberOrder(income, collection(incomes).values());
		List<?> options = order.get("paymentOptions") instanceof List ? (List<?>) order.get("paymentOptions") : List.of();
		long days = options.isEmpty() ? 0 : count(select(map(options.get(0)), "target.duration")) / 1000000;
		String due = java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(days).toString();
		Map<String, Object> dueDate = map("@type", "n4.model.common.Date", "value", due);
		income.putAll(map("type", map("@type", "n4.metacompany.ledger.IncomeTransactionType", "value", "INCOME_CREDIT"),
				"orderingType", map("@type", "n4.metacompany.ledger.OrderingType", "value", "MOTO"), "amount", order.get("totalAmount"),
				"totalGrossAmount", order.get("totalAmount"), "transactionDate", Activities.dateTime(java.time.Instant.now()), "originalDueDate", dueDate, "overdueDate", dueDate,
				"invoiceAddress", order.get("invoiceAddress"), "paymentOptions", options, "salesChannel", order.get("salesChannel")));
		for (String contact : new String[] { "contactObjRef", "individualContact", "organizationContact" }) {
			if (select(order, "entity." + contact) != null) income.put("entity", ref("n4.model.DataObjectRef", (String) plain(select(order, "entity." + contact))));
		}
		status(income, "status", "n4.metacompany.ledger.TransactionProcessingStatusType", "PENDING");
		income.put("due", map("@type", "n4.metacompany.ledger.DueTracking", "amount", order.get("totalAmount"), "reflectedAmount", order.get("totalAmount"), "date", dueDate,
				"status", map("@type", "n4.metacompany.ledger.DueStatus", "type", map("@type", "n4.metacompany.ledger.DueStatusType", "value", "PAYABLE_ON"), "date", Activities.dateTime(java.time.Instant.now()))));
		List<Object> items = new ArrayList<>(), earned = new ArrayList<>();
		String lineItems = collection.substring(0, collection.lastIndexOf('/')) + "/jobs_lineitem";
		for (Map<String, Object> line : collection(lineItems).values()) {
			if (!uri.equals(plain(line.get("belongsTo")))) continue;
			Map<String, Object> item = map("@type", "n4.metacompany.ledger.IncomeItem", "id", UUID.randomUUID().toString(), "name", line.get("name"),
					"includingTax", Boolean.TRUE, "amount", line.get("grossAmount"), "taxes", line.get("taxes"),
					"mergedItemData", map("@type", "n4.metacompany.ledger.MergedIncomeItemData", "resource", line.get("resource"), "unit", line.get("sourceUnit"),
							"pricePerUnit", line.get("grossPricePerUnit"), "quantity", line.get("quantity"), "netAmount", line.get("netAmount"), "grossAmount", line.get("grossAmount")));
			items.add(item);
			earned.add(map("@type", "n4.metacompany.ledger.EarnedLineItemAmount", "lineItem", lineRef("n4.model.DataObjectRef", lineItems + "/" + line.get("id"), line),
					"incomeItem", ref("n4.model.ExtendedDataObjectRef", incomes + "/" + income.get("id") + "#ledger_incomeitem:" + item.get("id")),
					"grossAmount", line.get("grossAmount"), "quantity", line.get("quantity")));
		}
		income.put("items", items);
		income.put("lineItemReferences", earned);
		income.put("references", new ArrayList<>(List.of(map("@type", "n4.model.common.Reference", "key", map("@type", "n4.model.common.ReferenceKey", "value", "SALES_ORDER"),
				"ref", ref("n4.model.DataObjectRef", uri)))));
		store(incomes, income);
		notifyScopes(incomes + "/" + income.get("id"));
		List<Object> references = new ArrayList<>(order.get("references") instanceof List ? (List<?>) order.get("references") : List.of());
		references.add(map("@type", "n4.model.common.Reference", "key", map("@type", "n4.model.common.ReferenceKey", "value", "INCOME"), "ref", ref("n4.model.DataObjectRef", incomes + "/" + income.get("id"))));
		order.put("references", references);
		order.put("invoices", new ArrayList<>(List.of(ref("n4.model.DataObjectRef", incomes + "/" + income.get("id")))));
		order.put("invoicedAmount", order.get("totalAmount"));
		status(order, "status", "n4.metacompany.jobs.JobStatusType", "PENDING", "PLANNED");
		status(order, "fulfillmentStatus", "n4.metacompany.jobs.FulfillmentStatusType", "CONFIRMED", "ACKNOWLEDGED");
	}

	/**
	 * Invoices dunned (SendDunningLetterCommand, SendDunningLettersCommand): each stored one's dunning level is raised to the
	 * next (LEVEL_1 first) as far as its maxDunningLevel, or LEVEL_4 when it has none, and the letter to the e-mail address or
	 * phone is kept in the outbox. Each answers TRUE where its level was raised, FALSE where it stood at its last; the list
	 * command answers the list of them.
	 */
	Result dun(Map<String, Object> command, String incomes, List<String> ids, boolean list, String client) {
		List<String> levels = new ArrayList<>(List.of("LEVEL_1", "LEVEL_2", "LEVEL_3", "LEVEL_4"));
		List<Object> raised = new ArrayList<>();
		for (String id : ids) {
			Map<String, Object> invoice = mustExist(collection(incomes).get(id), incomes + "/" + id);
			int next = levels.indexOf(select(invoice, "dunningLevel.value")) + 1;
			Object max = select(invoice, "maxDunningLevel.value");
			raised.add(next <= (levels.contains(max) ? levels.indexOf(max) : levels.size() - 1));
			if (!Boolean.TRUE.equals(raised.get(raised.size() - 1))) continue;
			invoice.put("dunningLevel", map("@type", "n4.metacompany.ledger.DunningLevel", "value", levels.get(next)));
			revised(invoice);
			Object to = command.get("email") != null ? command.get("email") : command.get("phone");
			if (to != null) m_outbox.add(map("to", to, "document", "DUNNING_LETTER_" + levels.get(next), "of", incomes + "/" + id, "number", invoice.get("number")));
			notifyChange(incomes + "/" + id, String.valueOf(command.get("@type")), client);
		}
		return new Result(list ? raised : raised.get(0));
	}

	// ---------------------------------------------------------------- printing

	/** A business document's handlebars template: the data file named for its type (receipt_template.hbs); a type without one has none. */
	Result documentTemplate(Map<String, Object> command) {
		Path file = m_data.resolve(String.valueOf(map(command.get("type")).get("value")).toLowerCase() + "_template.hbs");
		try {
			return new Result(map("@type", "n4.metacompany.documents.commands.DocumentTemplateResponse", "content", Files.readString(file), "version", "1"));
		} catch (IOException e) {
			throw new Refusal(404, "NOT_FOUND", "No template: " + file.getFileName());
		}
	}

	/** An object's business documents of a type sent by e-mail (EmailDocumentsCommand): the mail to the address, of that document of the stored object, kept in the outbox. */
	Result emailDocuments(Map<String, Object> command, String target, String user) {
		mustUser(user);
		String[] uri = split(target);
		Map<String, Object> object = mustExist(collection(uri[0]).get(uri[1]), target);
		m_outbox.add(map("to", map(command.get("address")).get("address"), "document", map(command.get("bizDocumentType")).get("value"), "of", target, "number", object.get("number")));
		return new Result(null);
	}

	/**
	 * A staff member's invitation (SetAccessRightsCommand2: the staff list's new staff member and its re-sent invitation):
	 * the e-mail to the address of the contact that it represents, which names the organization, the
	 * application (schema) and the permission groups that the invited user will get on accepting; the organization's
	 * access infos change only then. A representation without an e-mail address is refused. Answers the address.
	 */
	Result invite(Map<String, Object> command, String target, String user) {
		mustUser(user);
		Map<String, Object> representation = map(command.get("userRepresentation"));
		Map<String, Object> email = representation == null ? null : map(representation.get("email"));
		if (email == null || email.get("address") == null) throw new Refusal(400, "BAD_INPUT", "The invited staff member has no e-mail address");
		m_outbox.add(map("to", email.get("address"), "document", "INVITATION", "of", target.substring(0, target.lastIndexOf('/')),
				"application", command.get("schema"), "permissionGroups", command.get("permissionGroups")));
		return new Result(email.get("address"));
	}

	// ---------------------------------------------------------------- catalogue

	/** The platform's tax categories (data file: ID;name), in the graph space that every organization reads without a token. */
	void addTaxCategories(Path file) throws IOException {
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			String[] f = line.split(";");
			if (!line.startsWith("#") && f.length == 2) {
				Map<String, Object> category = object("n4.graph.categories.GlobalCategory", f[0]);
				category.put("name", f[1]);
				category.put("type", map("@type", "n4.model.common.categories.CategoryType", "value", "TAX"));
				category.put("isActive", Boolean.TRUE);
				store("n4://graph/categories_globalcategory", category);
			}
		}
	}

	/** The taxes of a country (data file: ID;country;rate type;rate;name;tax category ID;from), in the graph space; and which category's lines each taxes from its date on. */
	void addTaxes(Path file) throws IOException {
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			String[] f = line.split(";");
			if (line.startsWith("#") || f.length != 7) continue;
			Map<String, Object> tax = object("n4.graph.taxes.Tax", f[0]);
			tax.putAll(map("name", f[4], "country", map("@type", "n4.model.common.Country", "value", f[1]), "type", map("@type", "n4.model.common.TaxType", "value", "VAT"),
					"rateType", map("@type", "n4.graph.taxes.TaxRateType", "value", f[2]), "value", map("@type", "n4.graph.taxes.TaxValue",
							"type", map("@type", "n4.graph.taxes.TaxValueType", "value", "RATE"), "rate", map("@type", "n4.lang.FixedPoint6", "value", f[3] + "000000"))));
			store("n4://graph/taxes_tax", tax);
			m_taxesOfCategories.add(f);
		}
	}

	/** The platform's generic scales of features (data file: ID;scale type;measure type of a unit scale or none;name), in the graph space. */
	void addScales(Path file) throws IOException {
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			String[] f = line.split(";");
			if (line.startsWith("#") || f.length != 4) continue;
			boolean unit = !f[2].isEmpty();
			Map<String, Object> scale = object(unit ? "n4.graph.features.UnitScale" : "n4.graph.features.GenericScale", f[0]);
			scale.put("name", f[3]);
			scale.put("scaleType", map("@type", "n4.graph.features.ScaleType", "value", f[1]));
			if (unit) scale.put("allowedUnitGroup", map("@type", "n4.model.common.MeasureType", "value", f[2]));
			store(unit ? "n4://graph/features_unitscale" : "n4://graph/features_genericscale", scale);
		}
	}

	/**
	 * A line's taxes: those chosen in its price editor, else the tax of its item's tax category in the
	 * organization's country that is in force today (the latest from date not after today); null when there is none.
	 */
	Map<String, Object> lineTaxes(Map<String, Object> line, String organization) {
		if (select(line, "taxInfo.manualValue.taxes.items") instanceof List<?> chosen && !chosen.isEmpty()) return map(select(line, "taxInfo.manualValue.taxes"));
		Object category = plain(select(stored(line.get("resource")), "taxCategory"));
		Map<String, Object> file = collection(organization + "organizationfiles_organizationfile").get(organization.replaceAll("^n4://organization:|/$", ""));
		Object country = file != null && file.get("addresses") instanceof List<?> addresses && !addresses.isEmpty() ? plain(map(addresses.get(0)).get("country")) : null;
		String[] tax = null;
		for (String[] t : m_taxesOfCategories) {
			if (t[1].equals(country) && String.valueOf(category).endsWith("/" + t[5]) && t[6].compareTo(java.time.LocalDate.now().toString()) <= 0 && (tax == null || t[6].compareTo(tax[6]) > 0)) tax = t;
		}
		if (tax == null) return null;
		Map<String, Object> taxRef = ref("n4.model.DataObjectRef", "n4://graph/taxes_tax/" + tax[0]), stored = stored(taxRef);
		// its display info: the tax's name, type and rate, which the line's editor and the income's amounts read
		taxRef.put("displayInfo", map("@type", "n4.graph.taxes.TaxDisplayInfo", "name", stored.get("name"), "type", stored.get("type"), "rate", select(stored, "value.rate")));
		return map("@type", "n4.lang.Set", "items", new ArrayList<>(List.of(taxRef)));
	}

	/** A resource's price: the parameter pricePerQuantityUnit is its attribute pricePerUnit, with priceIsGross. */
	Result setPrice(Map<String, Object> command, String client, String user, String target) {
		mustUser(user);
		String[] uri = split(target);
		Map<String, Object> found = mustExist(collection(uri[0]).get(uri[1]), target);
		Map<String, Object> before = new LinkedHashMap<>(found);
		found.put("pricePerUnit", command.get("pricePerQuantityUnit"));
		found.put("priceIsGross", command.get("priceIsGross"));
		Object serverChanges = changes(before, found);
		Result result = revised(found);
		result.serverChanges = serverChanges;
		notifyChange(target, String.valueOf(command.get("@type")), client);
		return result;
	}

	/**
	 * A search of the organization's objects (AutocompleteScope2; BrowseScope2 without a term): each target names a searchable type
	 * ("...SearchableQuantityBasedResource" and its "...SalesItem" search the stored QuantityBasedResource objects), the member whose
	 * text holds the search term (any case), and value conditions (OrCondition: one of them); the results are
	 * SearchResultObjects with the object's URI and its display object (which names the object too: a person's full name, and lists a person's
	 * professional identities; its reference carries the object's display info), sorted by name, without repeats.
	 */
	Result autocomplete(Map<String, Object> command, String user, String target) {
		mustUser(user);
		Map<String, Object> scope = map(command.get("scope"));
		String term = scope.get("filterSearchTerm") == null ? "" : String.valueOf(scope.get("filterSearchTerm")).toLowerCase();
		String space = target.substring(0, target.lastIndexOf('/') + 1);
		Map<String, Map<String, Object>> results = new java.util.TreeMap<>();
		Map<String, String> searchedAs = new HashMap<>();
		for (Object t : (List<?>) scope.get("targets")) {
			Map<String, Object> searchTarget = map(t);
			String type = String.valueOf(searchTarget.get("type"));
			String searched = type.substring(type.lastIndexOf('.') + 1).replaceFirst("^Searchable", "").replaceFirst("SalesItem$", "");
			// a supplier's or customer's role search ("ContactRoleIndividualSupplier", "ContactRoleOrganizationalCustomer") searches the
			// contacts of that kind that hold the role; the role's conditions (isActiveCustomer: not revoked) are the role's members
			java.util.regex.Matcher role = java.util.regex.Pattern.compile("ContactRole(Individual|Organizational)(Supplier|Customer)").matcher(searched);
			String roleName = role.matches() ? role.group(2).toLowerCase() + "Role" : null;
			if (roleName != null) searched = role.group(1).equals("Individual") ? "IndividualContact" : "OrganizationContact";
			// a kind of stock item ("QuantityBasedResourceSalesItem") searches the stock items, its conditions pick the kind
			if (searched.startsWith("QuantityBasedResource")) searched = "QuantityBasedResource";
			// an invoice or a credit memo (the dashboard's search) searches the income transactions of that type
			String incomeType = searched.equals("IncomeTransactionInvoice") ? "INCOME_CREDIT" : searched.equals("IncomeTransactionCreditMemo") ? "INCOME_DEBIT" : null;
			if (incomeType != null) searched = "IncomeTransaction";
			// a sales order (the dashboard's search) searches the orders of that type
			String orderType = searched.equals("OrderSalesOrder") ? "SALES_ORDER" : null;
			if (orderType != null) searched = "Order";
			// a reservation ("LineItemReservation", the register's reservations) searches the line items, with what the index knows of them
			boolean reservation = searched.equals("LineItemReservation");
			if (reservation) searched = "LineItem";
			for (Map.Entry<String, Map<String, Map<String, Object>>> c : m_objects.entrySet()) {
				if (!c.getKey().startsWith(space)) continue;
				for (Map<String, Object> stored : c.getValue().values()) {
					Map<String, Object> o = reservation ? reservationIndexed(stored) : stored;
					String oType = String.valueOf(o.get("@type"));
					Object member = searchTarget.get("member") == null ? "" : plain(select(o, String.valueOf(searchTarget.get("member"))));
					// the additional names (the dashboard's search) hold the object's name where it has none of its own
					// (an order, named by its date, by its number too)
					if (member == null && "additionalNames".equals(searchTarget.get("member"))) member = map(o.get("name")) != null ? map(o.get("name")).values()
							: o.get("name") != null && o.get("number") != null ? o.get("name") + " " + o.get("number") : o.get("name") != null ? o.get("name") : o.get("number");
					Map<String, Object> subject = o;
					if ("customerRole".equals(roleName) && map(o.get(roleName)) != null) {
						subject = new HashMap<>(o);
						subject.put("isActiveCustomer", true);
						subject.putAll(map(o.get(roleName)));
					}
					if (!oType.substring(oType.lastIndexOf('.') + 1).equals(searched) || member == null || (incomeType != null && !incomeType.equals(select(o, "type.value"))) || (orderType != null && !orderType.equals(select(o, "type.value")))
							|| (roleName != null && o.get(roleName) == null)
							|| !String.valueOf(member).toLowerCase().contains(term) || !holds((List<?>) searchTarget.get("conditions"), subject, true)) continue;
					Map<String, Object> display = map("@type", oType + "DisplayObject", "revision", o.get("revision"));
					for (String k : new String[] { "name", "classType", "type", "intendedUse", "description", "pricePerUnit", "brand", "manufacturer", "articleID", "salesTypes" }) {
						if (o.get(k) != null) display.put(k, map(o.get(k)) != null && k.equals("name") ? map(o.get(k)).get("fullName") : o.get(k));
					}
					// its reference described as the object's other references are (a picked reference names the object)
					display.put("reference", Activities.describedRef(c.getKey() + "/" + o.get("id"), o, display.get("name")));
					// an income transaction's display object (an invoice's, the dashboard's and the dunning's search): what its row shows
					// (its number, amount, date, status, dunning level and overdue date)
					boolean income = oType.endsWith(".IncomeTransaction");
					for (String k : income ? new String[] { "number", "amount", "status", "transactionDate", "dunningLevel", "overdueDate" } : new String[0])
						if (o.get(k) != null) display.put(k, o.get(k));
					// an order's display object: what its row shows (its number, customer, lines, amount, date and states)
					for (String k : oType.endsWith(".Order") ? new String[] { "number", "entity", "summary", "totalAmount", "orderDate", "status", "fulfillmentStatus" } : new String[0])
						if (o.get(k) != null) display.put(k, o.get(k));
					if (income && o.get("amount") != null) {
						// what is still due of it
						if (select(o, "due.amount") != null) display.put("fullDueAmount", select(o, "due.amount"));
						// what is paid of it (its amount less what is still due) and the numbers of the orders that it bills
						display.put("paidAmount", money(select(o, "amount.unit"), amount(o.get("amount")) - amount(select(o, "due.amount"))));
						List<Object> orderNumbers = new ArrayList<>();
						for (Object r : o.get("references") instanceof List ? (List<?>) o.get("references") : List.of()) {
							Map<String, Object> order = map(r) == null ? null : stored(map(r).get("ref"));
							if (order != null && order.get("number") != null) orderNumbers.add(order.get("number"));
						}
						display.put("orderNumbersFromReferences", orderNumbers);
						// its lines (each item's name and quantity) and, for a credit memo, the number of the invoice that it refunds
						List<Object> previews = new ArrayList<>();
						for (Object earned : o.get("lineItemReferences") instanceof List ? (List<?>) o.get("lineItemReferences") : List.of()) {
							Map<String, Object> line = map(earned) == null ? null : stored(map(earned).get("lineItem"));
							if (line != null) previews.add(map("@type", "n4.metacompany.ledger.EarnedLineItemAmountPreview", "resourceName", select(line, "resource.displayInfo.name"), "quantity", map(earned).get("quantity")));
						}
						display.put("lineItemReferencePreviews", previews);
						Map<String, Object> invoice = stored(o.get("relatedTo"));
						if (invoice != null && invoice.get("number") != null) display.put("invoiceNumbersFromReferences", List.of(invoice.get("number")));
					}
					// a reservation's display object: what its row shows (the customer, the service, the time, the states)
					for (String k : reservation ? new String[] { "status", "fulfillmentStatus", "belongsTo", "resource", "quantity", "duration", "serviceLocation", "orderDate", "entity", "dependsOn", "dependingLineItems" } : new String[0])
						if (o.get(k) != null) display.put(k, o.get(k));
					// the unit that the price is for (a resource's unit is its display object's quantityUnit)
					if (o.get("unit") != null) display.put("quantityUnit", o.get("unit"));
					// a feature value template's display object (the features picker): its feature, scale type and values
					if (oType.endsWith(".FeatureValueTemplate")) {
						display.putAll(map("feature", o.get("feature"), "scaleType", o.get("scaleType"), "values", o.get("featureValues") instanceof List ? o.get("featureValues") : new ArrayList<>()));
					}
					if (oType.endsWith(".IndividualContact")) {
						List<Object> identities = new ArrayList<>();
						for (Object i : map(o.get("professionalIdentitySet")) == null ? List.of() : (List<?>) map(o.get("professionalIdentitySet")).get("items"))
							identities.add(map("@type", "n4.metacompany.contacts.display.ProfessionalIdentityForDisplayObject", "organizationName", map(map(i).get("organizationName")) != null ? map(map(i).get("organizationName")).get("commonName") : null));
						display.put("professionalIdentities", identities);
					}
					results.put(String.valueOf(o.get("name")).toLowerCase() + c.getKey() + o.get("id"), map("@type", "n4.search.SearchResultObject",
							"ref", c.getKey() + "/" + o.get("id"), "displayObject", display, "score", 1.0));
					searchedAs.put(String.valueOf(o.get("name")).toLowerCase() + c.getKey() + o.get("id"), type);
				}
			}
		}
		List<Object> items = new ArrayList<>(results.values());
		if (String.valueOf(command.get("@type")).endsWith("FetchGroupsQuery")) return autocompleteGroups(scope, results, searchedAs);
		return new Result(map("@type", "n4.model.query.ItemsResult", "items", items, "total", (long) items.size(), "skipped", 0L));
	}

	/**
	 * The search's results in the scope's groups (groupBy "config"): each group definition names the searched
	 * types that it gathers, its identifier is the group's value; at most itemLimitPerGroup results a group, empty groups left out.
	 */
	static Result autocompleteGroups(Map<String, Object> scope, Map<String, Map<String, Object>> results, Map<String, String> searchedAs) {
		Map<String, Object> groupBy = map(scope.get("groupBy"));
		List<?> definitions = groupBy == null || !(groupBy.get("groups") instanceof List) ? List.of(map("values", new ArrayList<>(searchedAs.values()))) : (List<?>) groupBy.get("groups");
		int perGroup = scope.get("itemLimitPerGroup") instanceof Number ? ((Number) scope.get("itemLimitPerGroup")).intValue() : Integer.MAX_VALUE;
		List<Object> groups = new ArrayList<>();
		for (Object d : definitions) {
			List<Map<String, Object>> items = new ArrayList<>();
			Object values = plain(map(d).get("values"));
			results.forEach((key, r) -> { if (values instanceof List && ((List<?>) values).contains(searchedAs.get(key))) items.add(r); });
			if (!items.isEmpty()) groups.add(map("@type", "n4.model.query.Group", "groupValue", map(d).get("identifier"), "items", page(items, 0, perGroup), "total", (long) items.size()));
		}
		return new Result(map("@type", "n4.model.query.GroupsResult", "items", groups, "total", (long) groups.size(), "skipped", 0L, "hasMoreGroups", false));
	}

	/**
	 * The attributes that a condition names under another name: the sales channels that a resource is sold on (soldOn); the date
	 * that the dunning's search ranges an income transaction over (otherDate: its overdue date); a sales channel's location (locations).
	 */
	static final Map<String, String> ALIASES = Map.of("salesChannel", "soldOn", "salesChannels", "soldOn", "anyServiceLocation", "serviceLocation", "sequenceNumbers", "sequenceNumber",
			"moneyAccountPurpose", "purpose", "otherDate", "overdueDate", "locations", "location");

	/** A date time's instant, or a date's (yyyy-mm-dd) start in UTC. */
	static java.time.Instant instant(Object value) {
		String text = String.valueOf(value);
		return text.length() == 10 ? java.time.LocalDate.parse(text).atStartOfDay(java.time.ZoneOffset.UTC).toInstant() : java.time.Instant.parse(text);
	}

	/**
	 * Whether an object meets all (or, for an OrCondition, one) of the search's value conditions (a list holds the value); isActive is its
	 * object state, isPOSOrder whether an order is of sales order type POS (the register's, as ordersQuery tells it).
	 */
	static boolean holds(List<?> conditions, Map<String, Object> o, boolean all) {
		for (Object c : conditions == null ? List.of() : conditions) {
			Map<String, Object> condition = map(c);
			boolean met;
			if (condition.get("conditions") instanceof List) {
				met = holds((List<?>) condition.get("conditions"), o, !String.valueOf(condition.get("@type")).endsWith("OrCondition"));
			} else if (condition.get("condition") != null) {
				// NotCondition: its condition unmet
				met = !holds(List.of(condition.get("condition")), o, true);
			} else if (String.valueOf(condition.get("@type")).endsWith("RangeCondition")) {
				// from (inclusive) to (exclusive), date times by their instant, dates by their day's start
				String named = String.valueOf(condition.get("member"));
				Object value = select(o, (o.containsKey(named) ? named : ALIASES.getOrDefault(named, named)) + ".value");
				Object from = select(condition, "from.value"), to = select(condition, "to.value");
				met = value != null && (from == null || !instant(value).isBefore(instant(from))) && (to == null || instant(value).isBefore(instant(to)));
			} else {
				String named = String.valueOf(condition.get("member"));
				// an income transaction's due status stands in its due tracking
				String member = o.containsKey(named) ? named : named.equals("dueStatus") ? "due.status" : ALIASES.getOrDefault(named, named);
				// a status (fulfillmentStatus, status) by its type
				boolean byType = map(plain(condition.get("value"))) != null && map(plain(condition.get("value"))).get("type") != null;
				Object value = member.equals("isActive") ? "ACTIVE".equals(plain(o.get("objectState"))) : member.equals("isPOSOrder") ? "POS".equals(plain(o.get("salesOrderType")))
						: select(o, byType ? member + ".type" : member);
				Object items = map(value) != null && map(value).get("items") instanceof List ? map(value).get("items") : value;
				Object wanted = plain(byType ? map(plain(condition.get("value"))).get("type") : condition.get("value"));
				met = items instanceof List ? ((List<?>) items).stream().anyMatch(v -> java.util.Objects.equals(plain(v), wanted))
						: java.util.Objects.equals(plain(value), wanted) || (value == null && Boolean.FALSE.equals(wanted));
			}
			if (met != all) return met;
		}
		return all;
	}

	/** An object's settings (OrgObjectSettings in the organization's settings_orgsettings, created empty on the first fetch). */
	Result settings(String user, String target) {
		mustUser(user);
		String[] uri = split(target);
		mustExist(collection(uri[0]).get(uri[1]), target);
		String settingsURI = uri[0].substring(0, uri[0].lastIndexOf('/')) + "/settings_orgsettings";
		Map<String, Object> settings = collection(settingsURI).values().stream().filter(o -> target.equals(plain(o.get("objectRef")))).findFirst().orElse(null);
		if (settings == null) {
			settings = inSpace(object("n4.metacompany.settings.OrgObjectSettings", UUID.randomUUID().toString()), settingsURI);
			settings.put("objectRef", ref("n4.model.DataObjectRef", target));
			settings.put("objectType", uri[0].substring(uri[0].lastIndexOf('/') + 1));
			settings.put("settings", new ArrayList<>());
			store(settingsURI, settings);
		}
		return new Result(settings);
	}

	/** Several stored objects at once: a map from each asked URI to its object (an unknown URI is left out). */
	Result multiFetch(Map<String, Object> command, String user) {
		mustUser(user);
		List<Object> entries = new ArrayList<>();
		for (Object info : (List<?>) command.get("objects")) {
			String uri = (String) map(info).get("uri");
			String[] part = split(uri);
			Map<String, Object> found = part[1] == null ? null : collection(part[0]).get(part[1]);
			if (found != null) entries.add(map("k", uri, "v", found));
		}
		return new Result(map("@type", "n4.lang.Map", "entries", entries));
	}

	Result register(Map<String, Object> command, String client, String user) {
		String id = command.get("identifier") != null ? (String) command.get("identifier") : UUID.randomUUID().toString();
		Map<String, Object> source = map(command.get("sourceObject"));
		m_registrations.put(id, new HashMap<>(Map.of("client", client, "user", mustUser(user),
				"uri", source != null ? String.valueOf(source.get("ref")) : "")));
		return new Result(map("@type", "n4.metacompany.alerts.RegistrationResult", "identifier", id, "expiry", 300L));
	}

	/** Stores a notification for each other client that registered for the changed object, in its user's notifications. */
	void notifyChange(String objectURI, String commandType, String client) {
		notifyScopes(objectURI);
		for (Map.Entry<String, Map<String, String>> r : m_registrations.entrySet()) {
			Map<String, String> registration = r.getValue();
			if (registration.get("uri").equals(objectURI) && !registration.get("client").equals(client)) {
				String notifications = "n4://user:" + m_users.get(registration.get("user")).get("userSpace") + "/notifications_notification";
				Map<String, Object> n = inSpace(object("n4.coreservices.notifications.Notification", UUID.randomUUID().toString()), notifications);
				n.put("sequenceNumber", ++m_sequenceNumber);
				n.put("registrationIdentifier", r.getKey());
				n.put("notifiedForObject", ref("n4.model.DataObjectRef", objectURI));
				n.put("name", commandType);
				store(notifications, n);
			}
		}
	}

	// ---------------------------------------------------------------- scope notifications

	/** the scopes registered for notifications (RegisterForScopeCommand), by registration ID: the scope and the URIs of the stored objects in it */
	final Map<String, Map<String, Object>> m_scopes = new HashMap<>();

	/**
	 * A registration for the changes of a scope (RegisterForScopeCommand): registered as one for an object is, with the
	 * scope and the stored objects that are in it now, so that a change tells whether an object came into the scope, left
	 * it or changed in it.
	 */
	Result registerForScope(Map<String, Object> command, String client, String user) {
		Result result = register(command, client, user);
		Map<String, Object> scope = map(command.get("scope"));
		java.util.Set<String> members = new java.util.HashSet<>();
		m_objects.forEach((collection, objects) -> objects.values().forEach(o -> {
			if (inScope(scope, collection, o)) members.add(collection + "/" + o.get("id"));
		}));
		m_scopes.put((String) map(result.value).get("identifier"), map("scope", scope, "members", members));
		return result;
	}

	/**
	 * Whether a stored object of a collection is of the scope's type ("<module>.query.<Type>All<Types>Scope" and a contact's
	 * "<module>.query.<Type>IndividualConversationHistoryScopeScope" select "<module>.<Type>") and is found by the scope's query.
	 */
	boolean inScope(Map<String, Object> scope, String collection, Map<String, Object> o) {
		String type = String.valueOf(scope.get("@type")).replace(".query.", ".").replaceFirst("(All\\w*|(Individual|Organization)ConversationHistoryScope)Scope$", "");
		if (!type.equals(o.get("@type"))) return false;
		Map<String, Object> query = map("scope", scope);
		Result found = type.equals("n4.metacompany.jobs.Order") ? ordersQuery("FetchItemsQuery", query, List.of(o))
				: type.equals("n4.metacompany.jobs.LineItem") ? lineItemsQuery("FetchItemsQuery", query, List.of(o))
				: type.equals("n4.metacompany.conversations.ConversationItem") ? conversations("FetchItemsQuery", query, collection, List.of(o)) : query("FetchItemsQuery", query, List.of(o));
		return !((List<?>) map(found.value).get("items")).isEmpty();
	}

	/**
	 * Notifies each registered scope of a changed stored object (SCOPE_CHANGE), the registering device included: ADDED when
	 * the object came into the scope, REMOVED when it left it, CHANGED when it stays in it; stored in the registering user's
	 * notifications for the registering device, with the object's reference at its revision.
	 */
	@SuppressWarnings("unchecked")
	void notifyScopes(String objectURI) {
		String[] uri = split(objectURI);
		Map<String, Object> o = uri[1] == null ? null : collection(uri[0]).get(uri[1]);
		for (Map.Entry<String, Map<String, Object>> s : m_scopes.entrySet()) {
			Map<String, String> registration = m_registrations.get(s.getKey());
			java.util.Set<String> members = (java.util.Set<String>) s.getValue().get("members");
			String key = uri[0] + "/" + uri[1];
			boolean now = o != null && inScope(map(s.getValue().get("scope")), uri[0], o), was = now ? !members.add(key) : members.remove(key);
			if (registration == null || o == null || !now && !was) continue;
			String notifications = "n4://user:" + m_users.get(registration.get("user")).get("userSpace") + "/notifications_notification";
			Map<String, Object> n = inSpace(object("n4.coreservices.notifications.Notification", UUID.randomUUID().toString()), notifications);
			n.put("sequenceNumber", ++m_sequenceNumber);
			n.put("registrationIdentifier", s.getKey());
			n.put("deviceIdentifier", registration.get("client"));
			n.put("type", map("@type", "n4.coreservices.notifications.NotificationType", "value", "SCOPE_CHANGE"));
			n.put("scopeChangeType", map("@type", "n4.metacompany.alerts.ScopeChangeType", "value", !now ? "REMOVED" : was ? "CHANGED" : "ADDED"));
			n.put("notifiedForObject", map("@type", "n4.model.DataObjectRef", "ref", key, "displayInfo", map("@type", o.get("@type") + "DisplayInfo", "revision", o.getOrDefault("revision", 0L), "minorRevision", 0L)));
			n.put("updateRevision", o.getOrDefault("revision", 0L));
			n.put("updateMinorRevision", 0L);
			store(notifications, n);
		}
	}

	// ---------------------------------------------------------------- shift planning

	/**
	 * A person's working time (CreateWorkTimeLogEntryCommand) or absence (CreateBlockedTimeLogEntryCommand, with its
	 * reason), sent to the human resource: a booked time log entry that belongs to the resource, over the command's time
	 * span, stored with the space's other time log entries.
	 */
	Result timeLogEntry(String name, Map<String, Object> command, String target) {
		String entries = target.substring(0, target.indexOf('/', 5)) + "/resources_logentry_time";
		Map<String, Object> entry = inSpace(object("n4.metacompany.resources.log.TimeLogEntry", UUID.randomUUID().toString()), entries);
		entry.put("belongsTo", ref("n4.model.DataObjectRef", target));
		entry.put("type", map("@type", "n4.metacompany.resources.log.TimeLogEntryType", "value", name.contains("Work") ? "WORK_TIME" : "BLOCK"));
		entry.put("status", map("@type", "n4.metacompany.resources.log.LogEntryStatus", "value", "BOOKED"));
		entry.put("duration", command.get("timeSpan"));
		for (String k : new String[] { "serviceLocation", "description", "reason", "customReason" }) if (command.get(k) != null) entry.put(k, command.get(k));
		store(entries, entry);
		return new Result(entry);
	}

	// ---------------------------------------------------------------- customers

	/**
	 * The contacts query (AllContacts, "<space>/allcontactscope") over the space's individual and organization
	 * contacts: its types (ContactType2, from the contact's kind and its customer and supplier roles), internal
	 * contacts (the owner and staff) or not, the highlight colour filter and the general lookup filter (a text in
	 * the contact's name or its e-mail addresses and phone numbers), then the scope's other conditions.
	 */
	Result contactsQuery(String name, Map<String, Object> command, String space) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		List<Object> types = new ArrayList<>();
		for (Object t : scope.get("types") instanceof List ? (List<?>) scope.remove("types") : List.of()) types.add(plain(t));
		Object internal = scope.remove("conditionsIsInternal"), locations = scope.remove("conditionsServiceLocation");
		Object highlight = scope.remove("filterHasHighlightColor"), lookup = scope.remove("filterGeneralLookup");
		Object since = scope.remove("conditionsCustomerSince"), lastOrder = scope.remove("conditionsLastOrderDate");
		List<Map<String, Object>> contacts = new ArrayList<>();
		for (String kind : new String[] { "/contacts_individualcontact", "/contacts_organizationcontact" }) {
			for (Map<String, Object> c : collection(space + kind).values()) {
				if (!types.isEmpty() && java.util.Collections.disjoint(types, contactTypes(c))) continue;
				if (internal != null && !internal.equals(isInternalContact(c))) continue;
				if (locations instanceof List && !((List<?>) locations).isEmpty() && !worksAt(c, (List<?>) locations)) continue;
				if (highlight != null && highlight.equals(map(c.get("highlightColor")) == null || "NONE".equals(plain(c.get("highlightColor"))))) continue;
				if (lookup != null && !Json.write(List.of(c.getOrDefault("name", ""), c.getOrDefault("organizationName", ""), c.getOrDefault("emailSet", ""),
						c.getOrDefault("phoneSet", ""))).toLowerCase().contains(String.valueOf(lookup).toLowerCase())) continue;
				// returning customers: a customer since a date (its role's) whose last order falls in a range
				if (since != null && !accepts(since, java.util.Collections.singletonList(plain(select(c, "customerRole.customerSince"))))) continue;
				if (lastOrder != null && !accepts(lastOrder, java.util.Collections.singletonList(lastOrderDate(space, c)))) continue;
				contacts.add(c);
			}
		}
		Map<String, Object> query = new LinkedHashMap<>(command);
		query.put("scope", scope);
		return query(name, query, contacts);
	}

	/** A contact's last order date: the latest order date of the space's orders for it (their entity's contact), else null. */
	Object lastOrderDate(String space, Map<String, Object> contact) {
		String uri = space + (String.valueOf(contact.get("@type")).endsWith("IndividualContact") ? "/contacts_individualcontact/" : "/contacts_organizationcontact/") + contact.get("id");
		return collection(space + "/jobs_order").values().stream().filter(o -> uri.equals(plain(select(o, "entity.individualContact"))) || uri.equals(plain(select(o, "entity.organizationContact"))))
				.map(o -> plain(o.get("orderDate"))).filter(d -> d instanceof String).max(java.util.Comparator.comparing(d -> (String) d)).orElse(null);
	}

	/**
	 * Whether a staff contact works at one of the service locations: the owner at each of them, a staff role at its
	 * main, current and additional locations, and at each of them while it names no main location.
	 */
	static boolean worksAt(Map<String, Object> contact, List<?> locations) {
		Map<String, Object> role = map(contact.get("staffRole"));
		if (Boolean.TRUE.equals(contact.get("ownerRole")) || role != null && role.get("serviceLocation") == null) return true;
		List<Object> at = new ArrayList<>();
		for (String k : new String[] { "serviceLocation", "currentServiceLocation", "additionalServiceLocations" }) {
			Object v = role == null ? null : role.get(k);
			for (Object l : map(v) != null && map(v).get("items") instanceof List ? (List<?>) map(v).get("items") : v instanceof List ? (List<?>) v : java.util.Collections.singletonList(v)) at.add(plain(l));
		}
		return locations.stream().anyMatch(l -> at.contains(plain(l)));
	}

	/** The ContactType2 values of a contact: its kind, staff, and B2C/B2B customer and supplier, INACTIVE_ while the role is inactive. */
	static List<Object> contactTypes(Map<String, Object> contact) {
		boolean individual = String.valueOf(contact.get("@type")).endsWith("IndividualContact");
		List<Object> types = new ArrayList<>(List.of(individual ? "INDIVIDUAL" : "ORGANIZATION"));
		Map<String, Object> staff = map(contact.get("staffRole"));
		if (staff != null || Boolean.TRUE.equals(contact.get("ownerRole"))) types.add((staff != null && Boolean.FALSE.equals(staff.get("isActiveStaff")) ? "INACTIVE_" : "") + "STAFF");
		Map<String, Object> customer = map(contact.get("customerRole"));
		if (customer != null) types.add((Boolean.FALSE.equals(customer.get("isActiveCustomer")) ? "INACTIVE_" : "") + (individual ? "B2C" : "B2B") + "CUSTOMER");
		Map<String, Object> supplier = map(contact.get("supplierRole"));
		if (supplier != null) types.add((Boolean.FALSE.equals(supplier.get("isActiveSupplier")) ? "INACTIVE_" : "") + (individual ? "B2C" : "B2B") + "SUPPLIER");
		return types;
	}

	/** A smart list's elements after AddElementsCommand (at the start or the end, as its position says) or RemoveElementsCommand (by ID). */
	@SuppressWarnings("unchecked")
	static Map<String, Object> smartListElements(String name, Map<String, Object> command, Object current) {
		Map<String, Object> set = map(current) != null ? new LinkedHashMap<>(map(current)) : map("@type", "n4.lang.Set");
		List<Object> items = new ArrayList<>(set.get("items") instanceof List ? (List<Object>) set.get("items") : current instanceof List ? (List<Object>) current : List.of());
		if (name.equals("RemoveElementsCommand")) {
			items.removeIf(e -> ((List<?>) command.get("elementIDs")).contains(map(e).get("id")));
		} else {
			items.addAll("AT_START".equals(plain(map(command.get("position")) == null ? null : map(command.get("position")).get("type"))) ? 0 : items.size(),
					(List<Object>) command.get("elements"));
		}
		set.put("items", items);
		return set;
	}

	/**
	 * The stored contacts that a smart list's elements refer to (a customer on a customer list) list their elements back in
	 * their smartListElements, as the customer profile's customer lists read them: a reference to the element in the list,
	 * with the list's display info (its name and purpose).
	 */
	@SuppressWarnings("unchecked")
	void listedIn(String list, Map<String, Object> smartList, Object before, Object after) {
		List<Object> old = map(before) != null && map(before).get("items") instanceof List ? (List<Object>) map(before).get("items") : before instanceof List ? (List<Object>) before : List.of();
		List<Object> now = (List<Object>) map(after).get("items");
		for (Object element : java.util.stream.Stream.concat(old.stream(), now.stream()).toList()) {
			Object value = select(map(element), "value.refValue");
			Map<String, Object> referent = String.valueOf(plain(value)).contains("/contacts_") ? stored(value) : null;
			if (referent == null) continue;
			String ref = list + "#smartlists_element:" + map(element).get("id");
			List<Object> elements = new ArrayList<>(referent.get("smartListElements") instanceof List ? (List<Object>) referent.get("smartListElements") : List.of());
			elements.removeIf(e -> ref.equals(plain(e)));
			if (now.contains(element)) elements.add(map("@type", "n4.model.ExtendedDataObjectRef", "ref", ref, "baseDisplayInfo",
					map("@type", "n4.metacompany.smartlists.SmartListDisplayInfo", "name", smartList.get("name"), "purpose", smartList.get("purpose"))));
			referent.put("smartListElements", elements);
		}
	}

	static Boolean isInternalContact(Map<String, Object> contact) {
		return Boolean.TRUE.equals(contact.get("isInternal"));
	}

	/** The new organization contacts that an individual's create command holds beside the individual (its organizationContacts). */
	void storeNewOrganizationContacts(Map<String, Object> command, String individuals) {
		String organizations = individuals.substring(0, individuals.lastIndexOf('/')) + "/contacts_organizationcontact";
		for (Object o : command.get("organizationContacts") instanceof List ? (List<?>) command.get("organizationContacts") : List.of()) {
			Map<String, Object> data = map(o);
			if (data == null || collection(organizations).containsKey(data.get("id"))) continue;
			Map<String, Object> created = inSpace(object((String) data.get("@type"), (String) data.get("id")), organizations);
			data.forEach(created::putIfAbsent);
			numberCustomer(map(created.get("customerRole")), organizations);
			store(organizations, created);
		}
	}

	/** A new customer role without a customer number gets the next after the highest that the organization's contacts hold. */
	void numberCustomer(Map<String, Object> role, String contacts) {
		if (role == null || role.get("customerID") != null) return;
		String space = contacts.substring(0, contacts.lastIndexOf('/'));
		long highest = 0;
		for (String kind : new String[] { "/contacts_individualcontact", "/contacts_organizationcontact" }) {
			for (Map<String, Object> contact : collection(space + kind).values()) {
				Object number = select(contact, "customerRole.customerID");
				if (number instanceof String && ((String) number).matches("\\d{1,18}")) highest = Math.max(highest, Long.parseLong((String) number));
			}
		}
		role.put("customerID", String.valueOf(highest + 1));
	}

	/** A contact's customer role without a customer account gets its own debtor account, named for the contact. */
	void openCustomerAccount(Map<String, Object> contact, String contacts) {
		Map<String, Object> role = map(contact.get("customerRole"));
		if (role == null || role.get("customerAccount") != null) return;
		String accountURI = contacts.substring(0, contacts.lastIndexOf('/')) + "/ledger_debtoraccount";
		Map<String, Object> account = inSpace(object("n4.metacompany.ledger.DebtorAccount", UUID.randomUUID().toString()), accountURI);
		account.put("name", plain(contact.get("name")));
		account.put("debtor", ref("n4.model.DataObjectRef", contacts + "/" + contact.get("id")));
		store(accountURI, account);
		role.put("customerAccount", ref("n4.model.DataObjectRef", accountURI + "/" + account.get("id")));
	}

	/** An income transaction for a customer (its entity) without a debtor account is booked to the customer's account. */
	void chargeToCustomer(Map<String, Object> income) {
		Object entity = income == null || income.get("debtorAccount") != null ? null : plain(income.get("entity"));
		if (!(entity instanceof String)) return;
		String[] contact = split((String) entity);
		Object account = select(collection(contact[0]).getOrDefault(contact[1], Map.of()), "customerRole.customerAccount");
		if (account != null) income.put("debtorAccount", account);
	}

	// ---------------------------------------------------------------- enfore's chat

	/** A conversation item as sent now: its send date, and for a reply its parent and its conversation's root (else it is a root). */
	static Map<String, Object> sent(Map<String, Object> item, Map<String, Object> parentRef, Object rootRef) {
		item.putIfAbsent("sendDate", Activities.dateTime(java.time.Instant.now()));
		item.put("isRoot", parentRef == null);
		if (parentRef != null) {
			item.put("parent", parentRef);
			item.put("root", rootRef);
		}
		return item;
	}

	/**
	 * A reply to a stored conversation item (CreateReplyCommand): stored beside it, counted in the replies of its parent
	 * and in all those of its conversation's root; its reference to the root carries the root's subject and number of
	 * participants, which its bubble shows; the answer carries the stored reply, which the sender's program then lists as
	 * created.
	 */
	Result reply(Map<String, Object> command, String client, String collection, Map<String, Object> parent) {
		Map<String, Object> data = map(command.get("reply"));
		Map<String, Object> reply = inSpace(object((String) data.get("@type"), data.get("id") != null ? (String) data.get("id") : UUID.randomUUID().toString()), collection);
		data.forEach(reply::putIfAbsent);
		Map<String, Object> parentRef = ref("n4.model.DataObjectRef", collection + "/" + parent.get("id"));
		Map<String, Object> root = parent.get("root") == null ? parent : collection(collection).get(split((String) map(parent.get("root")).get("ref"))[1]);
		Map<String, Object> rootRef = parent.get("root") == null ? parentRef : new LinkedHashMap<>(map(parent.get("root")));
		if (root != null) {
			Object participants = map(root.get("participants")) != null ? map(root.get("participants")).get("items") : root.get("participants");
			rootRef.put("displayInfo", map("@type", "n4.metacompany.conversations.ConversationItemDisplayInfo", "subject", root.get("subject"),
					"participantCount", (long) (participants instanceof List ? ((List<?>) participants).size() : 0)));
		}
		store(collection, sent(reply, parentRef, rootRef));
		parent.put("replyCount", (parent.get("replyCount") instanceof Long ? (Long) parent.get("replyCount") : 0L) + 1);
		// its conversation's root counts all the replies in it
		if (root != null)
			root.put("replyTotalCount", (root.get("replyTotalCount") instanceof Long ? (Long) root.get("replyTotalCount") : 0L) + 1);
		Result result = revised(parent);
		result.value = reply;
		notifyChange(collection + "/" + parent.get("id"), String.valueOf(command.get("@type")), client);
		return result;
	}

	/**
	 * A customer assigned to a staff member (AssignContactCommand, ReassignContactCommand on the customer's contact): the
	 * contact's conversations are assigned to that member (connectedCustomer's Mine list).
	 */
	void assignConversations(Map<String, Object> command, String target) {
		for (Map<String, Object> c : collection(target.substring(0, target.indexOf('/', 5)) + "/conversations_contactconversation").values())
			if (target.equals(plain(c.get("companionOf")))) c.put("assignedTo", command.get("assignedTo"));
	}

	/** A customer's conversations (connectedCustomer) count their messages: the items of the conversations that the customer started. */
	void countMessages(String conversations) {
		String items = conversations.replace("_contactconversation", "_item");
		for (Map<String, Object> c : collection(conversations).values())
			c.put("totalMessagesCount", collection(items).values().stream().filter(o -> Json.write(select(root(items, o), "originator")).contains(String.valueOf(plain(c.get("companionOf"))))).count());
	}

	/** A conversation item's root: the item itself, or the stored root that it names (null where that is not stored). */
	Map<String, Object> root(String collection, Map<String, Object> o) {
		return o.get("root") == null ? o : collection(collection).get(split(String.valueOf(plain(o.get("root"))))[1]);
	}

	/**
	 * The conversation items' query (ConversationItemAllConversationsScope): of the scope's types, the conversations
	 * themselves (their roots) where the scope's conditions is true, the items of the conversations (targetsRoot: the
	 * root and its replies), the replies to items (targetsParent), the items at a location (targetsMcLocation) or
	 * with a participant (conditionsParticipant); then its sorts and paging.
	 */
	Result conversations(String name, Map<String, Object> command, String collection, java.util.Collection<Map<String, Object>> items) {
		Map<String, Object> scope = new LinkedHashMap<>(map(command.get("scope")));
		List<?> types = (List<?>) scope.remove("type"), roots = (List<?>) scope.remove("targetsRoot"), parents = (List<?>) scope.remove("targetsParent");
		List<?> locations = (List<?>) scope.remove("targetsMcLocation"), participants = (List<?>) scope.remove("conditionsParticipant");
		boolean conversationsOnly = Boolean.TRUE.equals(scope.remove("conditions"));
		// a contact's conversation history (connectedCustomer): the items the contact sent and the replies to them
		List<?> contacts = (List<?>) (scope.containsKey("targetsIndividualContact") ? scope.remove("targetsIndividualContact") : scope.remove("targetsOrganizationContact"));
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> o : items) {
			String uri = collection + "/" + o.get("id");
			Map<String, Object> root = root(collection, o);
			if (contacts != null && !contacts.isEmpty() && (root == null || !Json.write(root.get("originator")).contains(String.valueOf(plain(contacts.get(0)))))) continue;
			if (types != null && !types.isEmpty() && types.stream().noneMatch(t -> java.util.Objects.equals(plain(t), plain(o.get("type"))))) continue;
			if (conversationsOnly && o.get("parent") != null) continue;
			if (roots != null && !roots.isEmpty() && roots.stream().map(Backend::plain).noneMatch(r -> r.equals(uri) || r.equals(plain(o.get("root"))))) continue;
			if (parents != null && !parents.isEmpty() && parents.stream().map(Backend::plain).noneMatch(p -> p.equals(plain(o.get("parent"))))) continue;
			if (locations != null && !locations.isEmpty() && !Json.write(o.get("mcLocations")).contains(String.valueOf(plain(locations.get(0))))) continue;
			if (participants != null && !participants.isEmpty() && participants.stream().noneMatch(p -> Json.write(o.get("participants")).contains(String.valueOf(plain(p))))) continue;
			found.add(o);
		}
		Map<String, Object> query = new LinkedHashMap<>(command);
		query.put("scope", scope);
		return query(name, query, found);
	}

	// ---------------------------------------------------------------- queries

	/**
	 * A query on a collection with the scope's conditions ("conditions<Attribute>", "types": the values that the
	 * attribute may have), object state (ACTIVE unless the scope names others or asks for deleted ones), sorts
	 * ("+name", "-date"), paging (offset, limit) and grouping (the groupBy token's attribute).
	 */
	Result query(String name, Map<String, Object> command, java.util.Collection<Map<String, Object>> objects) {
		Map<String, Object> scope = map(command.get("scope"));
		List<Map<String, Object>> items = new ArrayList<>();
		for (Map<String, Object> o : objects) {
			if (matches(scope, o)) items.add(o);
		}
		Object sorts = scope.get("sorts");
		if (sorts instanceof List) {
			List<?> list = (List<?>) sorts;
			for (int i = list.size() - 1; i >= 0; i--) {
				String sort = String.valueOf(list.get(i));
				java.util.Comparator<Map<String, Object>> c = java.util.Comparator.comparing(o -> comparable(select(o, sort.substring(1))), java.util.Comparator.nullsFirst(java.util.Comparator.naturalOrder()));
				items.sort(sort.startsWith("-") ? c.reversed() : c);
			}
		}
		Map<String, Object> groupBy = map(scope.get("groupBy"));
		String token = groupBy == null ? null : (String) groupBy.get("token");
		if (name.equals("FetchItemsForGroupQuery")) {
			Object groupValue = plain(command.get("groupValue"));
			items.removeIf(o -> token != null && !java.util.Objects.equals(plain(grouping(o, token)), groupValue));
		}
		int offset = command.get("offset") instanceof Number ? ((Number) command.get("offset")).intValue() : 0;
		int limit = command.get("limit") instanceof Number ? ((Number) command.get("limit")).intValue() : Integer.MAX_VALUE;
		if (!name.equals("FetchGroupsQuery")) {
			return new Result(map("@type", "n4.model.query.ItemsResult", "items", page(items, offset, limit), "total", (long) items.size(), "skipped", (long) offset));
		}
		Map<Object, List<Map<String, Object>>> groups = new LinkedHashMap<>();
		for (Map<String, Object> o : items) {
			groups.computeIfAbsent(token == null ? null : plain(grouping(o, token)), k -> new ArrayList<>()).add(o);
		}
		int perGroup = command.get("limitPerGroup") instanceof Number ? ((Number) command.get("limitPerGroup")).intValue() : Integer.MAX_VALUE;
		List<Object> result = new ArrayList<>();
		for (Map.Entry<Object, List<Map<String, Object>>> g : groups.entrySet()) {
			Object value = g.getValue().isEmpty() || token == null ? null : grouping(g.getValue().get(0), token);
			result.add(map("@type", "n4.model.query.Group", "groupValue", value, "items", page(g.getValue(), 0, perGroup), "total", (long) g.getValue().size()));
		}
		return new Result(map("@type", "n4.model.query.GroupsResult", "items", page(result, offset, limit), "total", (long) result.size(),
				"skipped", (long) offset, "hasMoreGroups", offset + limit < result.size()));
	}

	static <T> List<T> page(List<T> list, int offset, int limit) {
		return new ArrayList<>(list.subList(Math.min(offset, list.size()), (int) Math.min((long) offset + limit, list.size())));
	}

	static boolean matches(Map<String, Object> scope, Map<String, Object> o) {
		List<?> states = scope.get("objectState") instanceof List ? (List<?>) scope.get("objectState") : null;
		Object state = plain(o.get("objectState"));
		if (states != null ? states.stream().noneMatch(st -> java.util.Objects.equals(plain(st), state))
				: !(Boolean.TRUE.equals(scope.get("deleted")) ? "DELETED" : "ACTIVE").equals(state)) {
			return false;
		}
		// a list's search (filterGeneralLookup: the inventory list's search field): the objects whose name holds the text, in any case
		Object lookup = scope.get("filterGeneralLookup");
		if (lookup instanceof String && !String.valueOf(plain(o.get("name"))).toLowerCase().contains(((String) lookup).toLowerCase())) return false;
		// a debtor account's transactions (a customer's history): those booked to one of the target accounts
		List<?> debtors = scope.get("targetsDebtorAccount") instanceof List ? (List<?>) scope.get("targetsDebtorAccount") : null;
		if (debtors != null && debtors.stream().noneMatch(d -> java.util.Objects.equals(plain(d), plain(o.get("debtorAccount"))))) return false;
		// a location period's booking periods: those whose parent is one of the target periods
		List<?> parents = scope.get("targetsParentPeriod") instanceof List ? (List<?>) scope.get("targetsParentPeriod") : null;
		if (parents != null && parents.stream().noneMatch(p -> java.util.Objects.equals(plain(p), plain(o.get("parentPeriod"))))) return false;
		// a stock taking's counting companions: those of the target stock takings, storage locations and items
		for (String[] t : new String[][] { { "targetsPeriod", "period" }, { "targetsLocation", "location" }, { "targetsResource", "resource" } }) {
			List<?> targets = String.valueOf(scope.get("@type")).endsWith("CountingCompanionsScope") && scope.get(t[0]) instanceof List ? (List<?>) scope.get(t[0]) : null;
			if (targets != null && targets.stream().noneMatch(v -> java.util.Objects.equals(plain(v), plain(o.get(t[1]))))) return false;
		}
		// a variant root's variants: the variants scope's one condition is the root
		if (String.valueOf(scope.get("@type")).matches(".*Variants(New)?Scope") && !java.util.Objects.equals(plain(scope.get("conditions")), plain(o.get("variantRoot")))) return false;
		for (Map.Entry<String, Object> e : scope.entrySet()) {
			String key = e.getKey();
			if (e.getValue() == null || !(key.startsWith("conditions") && key.length() > 10 || key.equals("types"))) continue;
			String named = key.equals("types") ? "type" : Character.toLowerCase(key.charAt(10)) + key.substring(11);
			String attribute = o.containsKey(named) ? named : ALIASES.getOrDefault(named, named);
			List<?> wanted = e.getValue() instanceof List ? (List<?>) e.getValue() : List.of(e.getValue());
			if (wanted.isEmpty()) continue;
			// an income transaction's status is its processing status; a promotion's status type its status's type
			// an income transaction's due date and due status stand in its due tracking
			// a conversation is unassigned while nobody is assigned to it
			// a conversation's assignee (a contact reference) by the contact it names
			Object value = named.equals("assignedTo") && map(o.get(named)) != null && map(o.get(named)).containsKey("contactObjRef") ? select(o, "assignedTo.contactObjRef")
					: o.containsKey(attribute) ? o.get(attribute) : attribute.equals("processingStatus") || attribute.equals("statusType") ? select(o, "status.type")
					: attribute.equals("isUnassigned") ? (Object) (o.get("assignedTo") == null) : attribute.equals("stockTakingStatusType") ? select(o, "stockTakingStatus.type")
					: attribute.matches("due(Date|Status)") ? select(o, attribute.equals("dueDate") ? "due.date" : "due.status.type") : o.entrySet().stream()
					.filter(a -> a.getKey().toLowerCase().contains(attribute.toLowerCase())).map(Map.Entry::getValue).findFirst().orElse(null);
			if (value == null && wanted.equals(List.of(Boolean.FALSE))) continue; // an unset flag is false
			// a status object (a resource's availability status: the Occupancy's people) by its type
			if (map(value) != null && plain(value) instanceof Map && map(map(value).get("type")) != null) value = map(value).get("type");
			List<Object> values = new ArrayList<>();
			Object items = value instanceof Map && ((Map<?, ?>) value).get("items") instanceof List ? ((Map<?, ?>) value).get("items") : value;
			for (Object v : items instanceof List ? (List<?>) items : java.util.Collections.singletonList(items)) values.add(plain(v));
			// a resource stands at its service location and at its additional ones
			if (named.equals("anyServiceLocation") && o.get("additionalServiceLocations") instanceof List) ((List<?>) o.get("additionalServiceLocations")).forEach(v -> values.add(plain(v)));
			if (wanted.stream().noneMatch(w -> accepts(w, values))) return false;
		}
		return true;
	}

	/** Whether a condition accepts one of the values: a range (lower or from inclusive, upper or to exclusive) or a value. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static boolean accepts(Object condition, List<Object> values) {
		Map<String, Object> m = map(condition);
		if (m == null || !(m.containsKey("lower") || m.containsKey("upper") || m.containsKey("from") || m.containsKey("to"))) {
			return values.contains(plain(condition));
		}
		// numbers, and dates and times by their ISO text
		Object lower = plain(m.containsKey("lower") ? m.get("lower") : m.get("from"));
		Object upper = plain(m.containsKey("upper") ? m.get("upper") : m.get("to"));
		return values.stream().anyMatch(v -> (v instanceof Double || v instanceof String) && (lower == null || v.getClass() == lower.getClass() && ((Comparable) v).compareTo(lower) >= 0)
				&& (upper == null || v.getClass() == upper.getClass() && ((Comparable) v).compareTo(upper) < 0));
	}

	/**
	 * What an object is grouped by: the token's attribute, else for a token "<member>Type" its member's type (offerTargetType:
	 * offerTarget.type), and for "start" a line item's time span's start (the reservation manager's days).
	 */
	static Object grouping(Map<String, Object> o, String token) {
		Object value = token.equals("start") && select(o, token) == null ? select(o, "duration.start") : select(o, token);
		return value == null && token.endsWith("Type") ? select(o, token.substring(0, token.length() - 4) + ".type") : value;
	}

	/** A value as compared: a reference's URI, an enum's name, a name's text, else the value. */
	static Object plain(Object v) {
		Map<String, Object> m = map(v);
		if (m == null) return v instanceof Number ? (Object) ((Number) v).doubleValue() : v;
		for (String k : new String[] { "ref", "value", "id", "commonName", "fullName", "lastName" }) {
			if (m.get(k) != null) return plain(m.get(k));
		}
		return m;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	static Comparable comparable(Object v) {
		Object p = plain(v);
		return p instanceof Comparable ? (Comparable) (p instanceof String ? ((String) p).toLowerCase() : p) : p == null ? null : String.valueOf(p);
	}

	/** The value at a dotted path ("name.firstName") of an object. */
	static Object select(Map<String, Object> o, String path) {
		Object v = o;
		for (String part : path.split("\\.")) {
			v = map(v) == null ? null : map(v).get(part);
		}
		return v;
	}

	/** The commands of a batch, one after the other; the values are a map by command ID, and it invalidates what they do. */
	Result batch(Map<String, Object> command, String client, String user) {
		List<Object> values = new ArrayList<>();
		List<Object> secondaryValues = new ArrayList<>();
		List<Result> results = new ArrayList<>();
		for (Object c : (List<?>) command.get("commands")) {
			Result r = (Result) execute(map(c), client, user);
			results.add(r);
			String id = (String) map(map(c).get("_standard")).get("commandID");
			values.add(map("k", id, "v", r.value));
			secondaryValues.add(map("k", id, "v", r.secondaryValue));
		}
		Result result = new Result(map("@type", "n4.lang.Map", "entries", values));
		result.secondaryValue = map("@type", "n4.lang.Map", "entries", secondaryValues);
		// and the objects that they invalidated
		List<Object> invalidated = new ArrayList<>();
		for (Result r : results) if (r.invalidated != null) invalidated.addAll(r.invalidated);
		if (!invalidated.isEmpty()) result.invalidated = invalidated;
		// the batch's own object (its target) learns what its commands changed and its revision after them
		String target = (String) map(command.get("_standard")).get("targetUri");
		List<Object> changes = new ArrayList<>();
		for (int i = 0; i < results.size(); i++) {
			if (!java.util.Objects.equals(target, select(map(((List<?>) command.get("commands")).get(i)), "_standard.targetUri"))) continue;
			if (results.get(i).serverChanges != null) changes.addAll((List<?>) map(results.get(i).serverChanges).get("changes"));
			if (results.get(i).updateRevision != null) result.updateRevision = results.get(i).updateRevision;
		}
		if (!changes.isEmpty()) result.serverChanges = map("@type", "n4.model.persistence.ChangeSet", "changes", changes);
		return result;
	}

	/**
	 * What an edit changed in a stored object, as the changes of a change set: each attribute modified or dropped, with
	 * its new value.
	 */
	static Map<String, Object> changes(Map<String, Object> before, Map<String, Object> after) {
		List<Object> changes = new ArrayList<>();
		for (String attribute : new java.util.LinkedHashSet<>(java.util.stream.Stream.concat(before.keySet().stream(), after.keySet().stream()).collect(java.util.stream.Collectors.toList()))) {
			if (java.util.Objects.equals(before.get(attribute), after.get(attribute))) continue;
			changes.add(map("@type", "n4.model.persistence.Change", "type", after.get(attribute) == null ? "D" : "M", "selector", attribute, "value", after.get(attribute), "oldValue", before.get(attribute)));
		}
		return changes.isEmpty() ? null : map("@type", "n4.model.persistence.ChangeSet", "changes", changes);
	}

	/**
	 * A typed edit command, applied to the stored object by attribute: "Set<Attribute>Command" (or Update,
	 * Change) with one parameter sets that attribute; "Add<Attribute>Command" and "Remove<Attribute>Command"
	 * with one list add its items to the attribute's list or set, or remove them; any other command sets
	 * (or, with null, clears) each attribute that one of its parameters names.
	 */
	@SuppressWarnings("unchecked")
	static void edit(String name, Map<String, Object> command, Map<String, Object> object) {
		Map<String, Object> parameters = new LinkedHashMap<>(command);
		parameters.remove("@type");
		parameters.remove("_standard");
		if (name.matches("(Set|Remove)(Default|Setting)Command")) {
			setting(name.startsWith("Set"), name.contains("Default") ? "defaults" : "settings", parameters, object);
			return;
		}
		String verb = name.replaceFirst("^(Set|Update|Change|Add|Remove).*", "$1");
		String attribute = name.replaceFirst("^(Set|Update|Change|Add|Remove)(.+)Command$", "$2");
		attribute = attribute.isEmpty() ? attribute : Character.toLowerCase(attribute.charAt(0)) + attribute.substring(1);
		// the organization contact's name command sets its organizationName, the attribute its one parameter names
		if (name.equals("SetOrganizationContactNameCommand")) attribute = "organizationName";
		// the organization profile's commands set the attribute their one parameter names; its four legal texts stand in
		// its legal information
		if (name.matches("SetOrganizationProfile\\w+Command") && parameters.size() == 1) {
			attribute = parameters.keySet().iterator().next();
			if (attribute.matches("termsOfService|privacyPolicy|imprint|revocationDeclaration")) {
				Map<String, Object> legal = map(object.get("legal")) != null ? map(object.get("legal")) : map("@type", "n4.metacompany.organizationprofiles.LegalInformation");
				legal.put(attribute, parameters.get(attribute));
				object.put("legal", legal);
				return;
			}
		}
		// the order singleton's payment options command sets its paymentOptions, the attribute its one parameter names
		if (name.equals("SetSingletonPaymentOptionsCommand")) attribute = "paymentOptions";
		Object single = parameters.size() == 1 ? parameters.values().iterator().next() : null;
		// a register's command sets the attribute its one parameter names (SetRegisterPickupTypesCommand: pickupTypes), as do a sales
		// channel's (SetChannelSalesTypesCommand: salesTypes) and an assembly location's SetBtoAssemblyConfigurationCommand
		// (btoConfiguration)
		if (name.matches("SetRegister\\w+Command|SetChannel(Sales|Pickup)TypesCommand|SetBtoAssemblyConfigurationCommand") && parameters.size() == 1) attribute = parameters.keySet().iterator().next();
		if (!verb.equals(name) && single != null) {
			if (verb.equals("Add") || verb.equals("Remove")) {
				Object current = object.get(attribute);
				boolean set = map(current) != null;
				List<Object> items = new ArrayList<>(set ? (List<Object>) map(current).get("items") : current instanceof List ? (List<Object>) current : List.of());
				for (Object item : single instanceof List ? (List<?>) single : List.of(single)) {
					items.removeIf(e -> java.util.Objects.equals(plain(e), plain(item)));
					if (verb.equals("Add")) items.add(item);
				}
				object.put(attribute, set ? map("@type", map(current).get("@type"), "items", items) : items);
			} else {
				// a set updated by set operations (the organization file's access levels) is applied to the stored set
				object.put(attribute, verb.equals("Update") && parameters.containsKey("operations") ? updatedSet(object.get(attribute), (List<?>) single)
						: verb.equals("Update") && parameters.containsKey("changed" + name.substring(6, name.length() - 7)) ? updatedMap(object.get(attribute), map(single)) : single);
			}
			return;
		}
		parameters.forEach((k, v) -> {
			if (v == null) object.remove(k);
			else object.put(k, v);
		});
	}

	/**
	 * A map (n4.lang.Map: its entries with key k and value v) updated by its changed entries, as the application data's
	 * UpdateWorkflowRightsCommand and UpdateDashboardRightsCommand send them: each replaces the stored entry
	 * of its key or is added; the other entries stay.
	 */
	@SuppressWarnings("unchecked")
	static Map<String, Object> updatedMap(Object stored, Map<String, Object> changed) {
		List<Object> entries = map(stored) != null ? new ArrayList<>((List<Object>) map(stored).get("entries")) : new ArrayList<>();
		for (Object entry : (List<Object>) changed.get("entries")) {
			entries.removeIf(e -> java.util.Objects.equals(map(e).get("k"), map(entry).get("k")));
			entries.add(entry);
		}
		return map("@type", "n4.lang.Map", "entries", entries);
	}

	/** Sets (or removes) the value of a named default or setting for its context in the object's list of setting values. */
	@SuppressWarnings("unchecked")
	static void setting(boolean set, String attribute, Map<String, Object> parameters, Map<String, Object> object) {
		List<Object> list = object.get(attribute) instanceof List ? new ArrayList<>((List<Object>) object.get(attribute)) : new ArrayList<>();
		Map<String, Object> named = null;
		for (Object o : list) {
			if (java.util.Objects.equals(map(o).get("name"), parameters.get("name"))) named = map(o);
		}
		if (named == null) {
			named = map("@type", "n4.model.settings.SettingValues", "name", parameters.get("name"), "values", new ArrayList<>());
			list.add(named);
		}
		List<Object> values = new ArrayList<>((List<Object>) named.get("values"));
		values.removeIf(v -> java.util.Objects.equals(map(v).get("context"), parameters.get("context")));
		if (set) {
			values.add(map("@type", "n4.model.settings.SettingValue", "context", parameters.get("context"), "value", parameters.get("value")));
		}
		named.put("values", values);
		object.put(attribute, list);
	}

	Map<String, Object> mustExist(Map<String, Object> found, String target) {
		if (found == null) {
			throw new Refusal(404, "NOT_FOUND", "Not found: " + target);
		}
		return found;
	}

	/** The type of a singleton that the store creates empty, from types.txt by the collection's short name. */
	String type(String collection) {
		String shortName = collection.substring(collection.lastIndexOf('/') + 1);
		String type = m_types.get(shortName);
		if (type == null) {
			throw new Refusal(404, "NOT_FOUND", "No type for " + shortName + " in types.txt");
		}
		return type;
	}

	/** Sets the object's space (spaceOrg or spaceUser) from the collection's URI. */
	static Map<String, Object> inSpace(Map<String, Object> object, String collection) {
		String space = collection.substring(5, collection.indexOf('/', 5));
		if (space.startsWith("organization:")) object.put("spaceOrg", space.substring(13));
		if (space.startsWith("user:")) object.put("spaceUser", space.substring(5));
		return object;
	}

	/** Splits "n4://<space>/<short>[/<ID>[#<inner short>:<inner ID>]]" into the collection ("n4://<space>/<short>") and the ID. */
	static String[] split(String uri) {
		if (uri == null) {
			throw new Refusal(400, "BAD_INPUT", "No target URI");
		}
		int hash = uri.indexOf('#');
		String base = hash < 0 ? uri : uri.substring(0, hash);
		String[] parts = base.substring(5).split("/");
		return new String[] { "n4://" + parts[0] + "/" + parts[1], parts.length > 2 ? parts[2] : null };
	}

	String mustUser(String user) {
		if (user == null || !m_users.containsKey(user)) {
			throw new Refusal(401, "OAUTH_PERMISSION_INVALID_TOKEN", "Not signed in");
		}
		return user;
	}

	// ---------------------------------------------------------------- sign-in (a plain stand-in)

	void addUser(String email, String password, String firstName, String lastName, String organizationName, String fullAddress) {
		String key = email.toLowerCase();
		Map<String, String> u = new HashMap<>();
		int n = m_users.size() + 1;
		u.put("email", email);
		u.put("password", password);
		u.put("userSpace", "u" + n + "-" + UUID.randomUUID().toString().substring(0, 8));
		u.put("organization", "o" + n + "-" + UUID.randomUUID().toString().substring(0, 8));
		m_users.put(key, u);
		String org = u.get("organization");
		String orgURI = "n4://organization:" + org + "/organizationfiles_organizationfile";
		Map<String, Object> orgFile = object("n4.metacompany.organizationfiles.OrganizationFile", org);
		orgFile.put("spaceOrg", org);
		// the name under both attributes, as the program's sign-up sends it
		orgFile.put("organizationName", map("@type", "n4.model.common.OrganizationName", "commonName", organizationName, "registeredBusinessName", organizationName));
		// the organization's address (the register reads the first, and its country for its taxes; a new item's tax starts
		// from it) in Germany, and the account currency that prices start from
		orgFile.put("accountCurrency", map("@type", "n4.model.common.Currency", "name", "EUR"));
		Map<String, Object> address = map("@type", "n4.model.common.Address", "id", "a-" + n, "name", organizationName, "country", map("@type", "n4.model.common.Country", "value", "DE"));
		// its full address as a line of users.txt gives it (the business account's info shows it; a sign-up gives the whole address)
		if (fullAddress != null) address.put("fullAddress", fullAddress);
		orgFile.put("addresses", new ArrayList<>(List.of(address)));
		store(orgURI, orgFile);
		String contactURI = "n4://organization:" + org + "/contacts_organizationcontact";
		Map<String, Object> contact = object("n4.metacompany.contacts.OrganizationContact", "oc-" + n);
		contact.put("spaceOrg", org);
		contact.put("name", organizationName);
		contact.put("organizationName", orgFile.get("organizationName"));
		// the organization's address on its contact too, which a purchase order's invoice and delivery address pick from
		contact.put("addressSet", map("@type", "n4.lang.SetWithDefaults", "items", new ArrayList<>(List.of(address))));
		store(contactURI, contact);
		orgFile.put("organizationContact", ref("n4.model.DataObjectRef", contactURI + "/" + contact.get("id")));
		// with the contact's name, which a customer chat reads from the user's access info to tell its own messages
		map(orgFile.get("organizationContact")).put("displayInfo", map("@type", "n4.metacompany.contacts.OrganizationContactDisplayInfo", "name", contact.get("name")));
		Map<String, Object> identity = map("@type", "n4.metacompany.contacts.ProfessionalIdentity", "id", "pi-" + n);
		identity.put("organizationName", orgFile.get("organizationName"));
		identity.put("organizationContact", orgFile.get("organizationContact"));
		identity.put("emailSet", emailSet(email, n));
		List<Object> identities = new ArrayList<>();
		identities.add(identity);
		Map<String, Object> staff = object("n4.metacompany.contacts.IndividualContact", "ic-" + n);
		staff.put("spaceOrg", org);
		staff.put("name", map("@type", "n4.model.common.Name", "firstName", firstName, "lastName", lastName, "fullName", firstName + " " + lastName));
		staff.put("ownerRole", Boolean.TRUE);
		// the owner's staff role, which the sign-in on an onboarded device reads
		staff.put("staffRole", map("@type", "n4.metacompany.contacts.StaffRole", "isActiveStaff", Boolean.TRUE, "staffAccount", staffAccount(org, staff.get("name")),
				"staffResource", staffResource(org, staff.get("name"))));
		staff.put("professionalIdentitySet", map("@type", "n4.lang.Set", "items", identities));
		String staffURI = "n4://organization:" + org + "/contacts_individualcontact";
		store(staffURI, staff);
		Map<String, Object> accessInfo = map("@type", "n4.model.common.auth.AccessInfo",
				"organization", ref("n4.model.DataObjectRef", orgURI + "/" + org),
				"organizationContact", orgFile.get("organizationContact"),
				"individualContact", ref("n4.model.ExtendedDataObjectRef", staffURI + "/" + staff.get("id") + "#contacts_professionalidentity:" + identity.get("id")),
				"userAccepted", Boolean.TRUE);
		List<Object> accessInfos = new ArrayList<>();
		accessInfos.add(accessInfo);
		Map<String, Object> userFile = object("n4.coreservices.userfiles.UserFile", "uf-" + n);
		userFile.put("spaceUser", u.get("userSpace"));
		userFile.put("primaryEmail", email);
		userFile.put("name", map("@type", "n4.model.common.Name", "firstName", firstName, "lastName", lastName, "fullName", firstName + " " + lastName));
		userFile.put("accessInfos", accessInfos);
		store("n4://user:" + u.get("userSpace") + "/userfiles_userfile", userFile);
		addUnspecifiedAccounts(org);
	}

	/** A professional identity's e-mail addresses: the user's sign-in address, which the switch-user dialog signs in with. */
	static Map<String, Object> emailSet(String email, int n) {
		return map("@type", "n4.lang.SetWithDefaults", "items", new ArrayList<>(List.of(map("@type", "n4.model.common.Email", "id", "e-" + n, "address", email))));
	}

	/**
	 * The organization's unspecified debtor and creditor: the unknown customer's and supplier's accounts, which its account mapping names.
	 * The unknown customer is an individual contact, as the program reads it (the pickup editor, the customer field, an order's entity).
	 */
	void addUnspecifiedAccounts(String org) {
		List<Object> entries = new ArrayList<>();
		for (String[] kind : new String[][] { { "DEBTOR", "debtor", "Unknown customer" }, { "CREDITOR", "creditor", "Unknown supplier" } }) {
			boolean individual = kind[0].equals("DEBTOR");
			String contactURI = "n4://organization:" + org + (individual ? "/contacts_individualcontact" : "/contacts_organizationcontact");
			Map<String, Object> contact = inSpace(object("n4.metacompany.contacts." + (individual ? "Individual" : "Organization") + "Contact", UUID.randomUUID().toString()), contactURI);
			contact.put("name", individual ? map("@type", "n4.model.common.Name", "lastName", kind[2], "fullName", kind[2]) : kind[2]);
			store(contactURI, contact);
			String accountURI = "n4://organization:" + org + "/ledger_" + kind[1] + "account";
			Map<String, Object> account = inSpace(object("n4.metacompany.ledger." + kind[1].substring(0, 1).toUpperCase() + kind[1].substring(1) + "Account", UUID.randomUUID().toString()), accountURI);
			account.put("name", kind[2]);
			account.put(kind[1], ref("n4.model.DataObjectRef", contactURI + "/" + contact.get("id")));
			// the unknown customer's reference carries its display name, as the server describes a reference: the program tells
			// the unknown customer by that name and shows an order's number in its place (getNameFromEntityRef)
			if (individual) map(account.get(kind[1])).put("displayInfo", map("@type", "n4.metacompany.contacts.IndividualContactDisplayInfo", "name", kind[2]));
			store(accountURI, account);
			entries.add(map("@type", "n4.lang.MapEntry", "k", "UNSPECIFIED_" + kind[0], "v", ref("n4.model.DataObjectRef", accountURI + "/" + account.get("id"))));
		}
		String mappingURI = "n4://organization:" + org + "/ledger_accountmapping";
		Map<String, Object> mapping = inSpace(object("n4.metacompany.ledger.AccountMapping", UUID.randomUUID().toString()), mappingURI);
		mapping.put("accounts", map("@type", "n4.lang.Map", "entries", entries));
		store(mappingURI, mapping);
	}

	/**
	 * A user of users.txt whose organization another user there already has (the same organization name) joins it
	 * as its staff (colleagues that chat): the organization's individual contact with a staff role and its
	 * user file with access to that organization. False when no user has that organization yet.
	 */
	boolean joinOrganization(String email, String password, String firstName, String lastName, String organizationName) {
		String org = m_users.values().stream().map(u -> u.get("organization")).filter(o -> organizationName.equals(plain(map(first(collection(
				"n4://organization:" + o + "/organizationfiles_organizationfile"))).get("organizationName")))).findFirst().orElse(null);
		if (org == null) return false;
		int n = m_users.size() + 1;
		Map<String, String> u = new HashMap<>(Map.of("email", email, "password", password, "userSpace", "u" + n + "-" + UUID.randomUUID().toString().substring(0, 8), "organization", org));
		m_users.put(email.toLowerCase(), u);
		Map<String, Object> orgFile = first(collection("n4://organization:" + org + "/organizationfiles_organizationfile"));
		Map<String, Object> identity = map("@type", "n4.metacompany.contacts.ProfessionalIdentity", "id", "pi-" + n, "organizationName", orgFile.get("organizationName"),
				"organizationContact", orgFile.get("organizationContact"), "emailSet", emailSet(email, n));
		String staffURI = "n4://organization:" + org + "/contacts_individualcontact";
		Map<String, Object> staff = inSpace(object("n4.metacompany.contacts.IndividualContact", "ic-" + n), staffURI);
		staff.put("name", map("@type", "n4.model.common.Name", "firstName", firstName, "lastName", lastName, "fullName", firstName + " " + lastName));
		staff.put("staffRole", map("@type", "n4.metacompany.contacts.StaffRole", "staffAccount", staffAccount(org, staff.get("name")), "staffResource", staffResource(org, staff.get("name"))));
		staff.put("professionalIdentitySet", map("@type", "n4.lang.Set", "items", new ArrayList<>(List.of(identity))));
		store(staffURI, staff);
		Map<String, Object> userFile = object("n4.coreservices.userfiles.UserFile", "uf-" + n);
		userFile.put("spaceUser", u.get("userSpace"));
		userFile.put("primaryEmail", email);
		userFile.put("name", staff.get("name"));
		userFile.put("accessInfos", new ArrayList<>(List.of(map("@type", "n4.model.common.auth.AccessInfo", "organization", ref("n4.model.DataObjectRef",
				"n4://organization:" + org + "/organizationfiles_organizationfile/" + org), "organizationContact", orgFile.get("organizationContact"),
				"individualContact", ref("n4.model.ExtendedDataObjectRef", staffURI + "/" + staff.get("id") + "#contacts_professionalidentity:" + identity.get("id")),
				"userAccepted", Boolean.TRUE))));
		store("n4://user:" + u.get("userSpace") + "/userfiles_userfile", userFile);
		return true;
	}

	Result signIn(Map<String, Object> credentials, List<?> scope) {
		String key = String.valueOf(credentials.get("username")).toLowerCase();
		Map<String, String> u = m_users.get(key);
		if (u == null || !u.get("password").equals(credentials.get("password"))) {
			throw new Refusal(400, "BAD_INPUT", "Wrong user name or password");
		}
		String refresh = token(key);
		List<Object> infos = new ArrayList<>();
		infos.add(accessTokenInfo(key, u.get("userSpace"), scope));
		infos.add(accessTokenInfo(key, u.get("organization"), scope));
		return new Result(map("@type", "n4.coreservices.auth.SignInAllSpacesResult", "refreshToken", refresh,
				"userSpaceId", u.get("userSpace"), "expiresIn", 3600L, "accessTokenInfos", infos));
	}

	Result refreshToken(String refresh, String spaceId) {
		String key = m_tokens.get(refresh);
		if (key == null) {
			throw new Refusal(400, "OAUTH_PERMISSION_INVALID_TOKEN", "Unknown refresh token");
		}
		return new Result(map("@type", "n4.coreservices.auth.RefreshTokenResult", "expiresIn", 3600L,
				"accessTokenInfo", accessTokenInfo(key, spaceId, null)));
	}

	/** Adds the organization and its user (the owner) to the store; the value is the new organization's ID. */
	Result signUp(Map<String, Object> command) {
		Map<String, Object> user = map(command.get("user"));
		Map<String, Object> organization = map(command.get("organization"));
		Map<String, Object> name = map(organization.get("name"));
		String email = String.valueOf(user.get("emailAddress"));
		if (m_users.containsKey(email.toLowerCase())) {
			throw new Refusal(409, "EMAIL_EXIST", "A user with this e-mail exists");
		}
		String[] fullName = String.valueOf(user.get("fullName")).split(" ", 2);
		addUser(email, String.valueOf(user.get("password")), fullName[0], fullName.length > 1 ? fullName[1] : "", name == null ? email : String.valueOf(name.get("commonName")), null);
		String org = m_users.get(email.toLowerCase()).get("organization");
		Map<String, Object> orgFile = collection("n4://organization:" + org + "/organizationfiles_organizationfile").get(org);
		// the organization's name as the sign-up sent it, its registered business name too
		if (name != null) map(orgFile.get("organizationName")).putAll(name);
		// its address as sent, with its parts (street, number, postal code, city, country), in the organization file and its
		// contact (one address), which the business info's address editor reads, and its legal form
		if (map(organization.get("address")) != null) map(((List<?>) orgFile.get("addresses")).get(0)).putAll(map(organization.get("address")));
		if (organization.get("legalEntityType") != null) orgFile.put("legalEntityType", organization.get("legalEntityType"));
		return new Result(org);
	}

	Map<String, Object> accessTokenInfo(String user, String spaceId, List<?> scope) {
		return map("@type", "n4.coreservices.auth.AccessTokenInfo", "accessToken", token(user),
				"spaceScope", map("@type", "n4.coreservices.auth.SpaceScope", "spaceId", spaceId, "scope", scope == null ? new ArrayList<>() : scope));
	}

	String token(String user) {
		String token = UUID.randomUUID().toString();
		m_tokens.put(token, user);
		return token;
	}

	// ---------------------------------------------------------------- store

	Map<String, Map<String, Object>> collection(String uri) {
		return m_objects.computeIfAbsent(uri, k -> new LinkedHashMap<>());
	}

	void store(String collectionURI, Map<String, Object> object) {
		collection(collectionURI).put((String) object.get("id"), object);
	}

	static Map<String, Object> first(Map<String, Map<String, Object>> collection) {
		return collection.isEmpty() ? null : collection.values().iterator().next();
	}

	static Map<String, Object> object(String type, String id) {
		Map<String, Object> o = map("@type", type, "id", id, "revision", 1L, "minorRevision", 0L,
				"objectState", map("@type", "n4.model.persistence.ObjectState", "value", "ACTIVE"));
		return o;
	}

	static Map<String, Object> ref(String type, String uri) {
		return map("@type", type, "ref", uri);
	}

	/**
	 * Provisioning of a device's client certificate (the UI test frame's certificates): the device sends its EC
	 * public key (X.509 encoded), its serial number and its signature (SHA384withECDSA) of the key followed by the serial
	 * number; once the signature checks out with that key, the answer is a certificate of the key for the serial number,
	 * valid for a year and signed with this replacement's own key, in PEM followed by this replacement's certificate.
	 */
	Result cuwoCertification(Map<String, Object> command) {
		try {
			return certify(command);
		} catch (GeneralSecurityException e) {
			throw new Refusal(400, "BAD_INPUT", String.valueOf(e));
		}
	}

	Result certify(Map<String, Object> command) throws GeneralSecurityException {
		byte[] key = Base64.getMimeDecoder().decode((String) map(command.get("devicePublicKey")).get("value"));
		String serial = String.valueOf(command.get("deviceSerialNumber"));
		Signature check = Signature.getInstance("SHA384withECDSA");
		check.initVerify(KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(key)));
		check.update(key);
		check.update(serial.getBytes());
		if (!check.verify(Base64.getMimeDecoder().decode((String) map(command.get("signature")).get("value")))) {
			throw new Refusal(400, "BAD_INPUT", "The signature does not match the device's key and serial number");
		}
		String alias = m_keyStore.aliases().nextElement();
		X509Certificate issuer = (X509Certificate) m_keyStore.getCertificate(alias);
		// sha256WithRSAEncryption (1.2.840.113549.1.1.11), the algorithm of this replacement's RSA key
		byte[] algorithm = der(0x30, der(0x06, new byte[] { 0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7, 0x0d, 1, 1, 0x0b }), der(0x05));
		long now = System.currentTimeMillis();
		SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
		byte[] validity = der(0x30, der(0x17, utc.format(new Date(now - 86400000L)).getBytes()), der(0x17, utc.format(new Date(now + 365 * 86400000L)).getBytes()));
		byte[] tbs = der(0x30, der(0xa0, der(0x02, new byte[] { 2 })), der(0x02, BigInteger.valueOf(now).toByteArray()), algorithm,
				issuer.getSubjectX500Principal().getEncoded(), validity, new X500Principal("CN=" + serial).getEncoded(), key);
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign((PrivateKey) m_keyStore.getKey(alias, "changeit".toCharArray()));
		signature.update(tbs);
		byte[] signatureBits = signature.sign();
		byte[] bits = new byte[signatureBits.length + 1];
		System.arraycopy(signatureBits, 0, bits, 1, signatureBits.length);
		Base64.Encoder pem = Base64.getMimeEncoder(64, "\n".getBytes());
		return new Result("-----BEGIN CERTIFICATE-----\n" + pem.encodeToString(der(0x30, tbs, algorithm, der(0x03, bits))) + "\n-----END CERTIFICATE-----\n"
				+ "-----BEGIN CERTIFICATE-----\n" + pem.encodeToString(issuer.getEncoded()) + "\n-----END CERTIFICATE-----\n");
	}

	/** A DER element: its tag, its length and its contents. */
	static byte[] der(int tag, byte[]... contents) {
		java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
		for (byte[] c : contents) body.writeBytes(c);
		int n = body.size();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		out.write(tag);
		if (n < 128) out.write(n);
		else if (n < 256) out.write(new byte[] { (byte) 0x81, (byte) n }, 0, 2);
		else out.write(new byte[] { (byte) 0x82, (byte) (n >> 8), (byte) n }, 0, 3);
		out.writeBytes(body.toByteArray());
		return out.toByteArray();
	}

	// ---------------------------------------------------------------- results

	static Map<String, Object> commandResult(Object result) {
		Result r = (Result) result;
		Map<String, Object> m = map("@type", "n4.model.command.CommandResult", "value", r.value);
		if (r.secondaryValue != null) m.put("secondaryValue", r.secondaryValue);
		if (r.updateRevision != null) m.put("updateRevision", r.updateRevision);
		if (r.serverChanges != null) m.put("serverChanges", r.serverChanges);
		if (r.invalidated != null) m.put("invalidated", r.invalidated);
		return m;
	}

	static Map<String, Object> error(String code, String message) {
		return map("@type", "n4.model.command.Error", "code", map("@type", "n4.model.common.ErrorCode", "value", code), "message", message);
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> map(Object o) {
		return o instanceof Map ? (Map<String, Object>) o : null;
	}

	static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			if (keysAndValues[i + 1] != null) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return m;
	}

	// ---------------------------------------------------------------- JSON

	/** The plain JSON that NFON is written in: objects, arrays, strings, numbers (Long or Double), booleans, null. */
	static class Json {
		private final String s;
		private int i;

		private Json(String s) {
			this.s = s;
		}

		static Object parse(String text) {
			Json j = new Json(text);
			return j.value();
		}

		private char next() {
			while (Character.isWhitespace(s.charAt(i))) i++;
			return s.charAt(i);
		}

		private Object value() {
			char c = next();
			if (c == '{') {
				Map<String, Object> m = new LinkedHashMap<>();
				i++;
				while (next() != '}') {
					String k = (String) value();
					next();
					i++; // ':'
					m.put(k, value());
					if (next() == ',') i++;
				}
				i++;
				return m;
			}
			if (c == '[') {
				List<Object> l = new ArrayList<>();
				i++;
				while (next() != ']') {
					l.add(value());
					if (next() == ',') i++;
				}
				i++;
				return l;
			}
			if (c == '"') {
				StringBuilder b = new StringBuilder();
				for (i++; s.charAt(i) != '"'; i++) {
					char ch = s.charAt(i);
					if (ch == '\\') {
						ch = s.charAt(++i);
						switch (ch) {
						case 'n': ch = '\n'; break;
						case 't': ch = '\t'; break;
						case 'r': ch = '\r'; break;
						case 'b': ch = '\b'; break;
						case 'f': ch = '\f'; break;
						case 'u': ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; break;
						default: break;
						}
					}
					b.append(ch);
				}
				i++;
				return b.toString();
			}
			int start = i;
			while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
			String word = s.substring(start, i);
			if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
			if (word.equals("null")) return null;
			if (word.matches("-?\\d+")) return Long.valueOf(word);
			return Double.valueOf(word);
		}

		static String write(Object o) {
			StringBuilder b = new StringBuilder();
			write(b, o);
			return b.toString();
		}

		private static void write(StringBuilder b, Object o) {
			if (o instanceof Map) {
				b.append('{');
				boolean first = true;
				for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
					if (!first) b.append(',');
					first = false;
					write(b, String.valueOf(e.getKey()));
					b.append(':');
					write(b, e.getValue());
				}
				b.append('}');
			} else if (o instanceof List) {
				b.append('[');
				boolean first = true;
				for (Object e : (List<?>) o) {
					if (!first) b.append(',');
					first = false;
					write(b, e);
				}
				b.append(']');
			} else if (o instanceof String) {
				b.append('"');
				for (char c : ((String) o).toCharArray()) {
					if (c == '"' || c == '\\') b.append('\\').append(c);
					else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
					else b.append(c);
				}
				b.append('"');
			} else {
				b.append(o);
			}
		}
	}
}
