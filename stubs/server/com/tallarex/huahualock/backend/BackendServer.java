/*
 * A stand-in for the app's backend, which can't be had (test scope, not part of the app).
 * It serves every endpoint the app calls (Api), from state in memory seeded from stubs/server/seed.json (State),
 * on the JDK's HTTP server at 127.0.0.1.
 *
 * Tests: BackendServer server = BackendServer.startOnce();  (e.g. in @BeforeClass; then server.reset() in @Before)
 *   It starts one server per JVM on a free port and sets the system properties "huahualock.api.url" and
 *   "huahualock.update.url" (read by net.ApiUrls) to http://127.0.0.1:PORT/. A second class loader (another Robolectric
 *   sandbox) that calls startOnce() gets a handle on the same server, which it reaches through /__control/.
 * Standalone: java -cp <classes> com.tallarex.huahualock.backend.BackendServer [port]
 */
package com.tallarex.huahualock.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class BackendServer {

	public static final String API_URL_PROPERTY = "huahualock.api.url";
	public static final String UPDATE_URL_PROPERTY = "huahualock.update.url";
	/** Optional path of the seed file; by default stubs/server/seed.json is looked up from the working directory upwards. */
	public static final String SEED_PROPERTY = "huahualock.server.seed";
	private static final String CONTROL = "/__control/";

	private static BackendServer instance;

	// a server running in this class loader
	private final Object lock = new Object();
	private final String seedJson;
	private HttpServer http;
	private ExecutorService executor;
	private volatile boolean down;
	private State state;
	private final List<String> requests = new ArrayList<>();
	private final Map<String, Map<String, String>> lastParams = new LinkedHashMap<>();
	// or a handle on a server running in another class loader (or process)
	private final String remoteUrl;

	private BackendServer(String seedJson, String remoteUrl) {
		this.seedJson = seedJson;
		this.remoteUrl = remoteUrl;
		if (seedJson != null) state = State.fromSeed(seedJson);
	}

	/**
	 * The one server of this JVM: started on first call (free port on 127.0.0.1), and both URL properties set to it.
	 * Call it before the app's classes load (ApiUrls copies the properties when it loads); if ApiUrls was already loaded
	 * in the caller's class loader, its base URL fields are pointed at the server too.
	 */
	public static synchronized BackendServer startOnce() {
		if (instance == null) {
			String url = System.getProperty(API_URL_PROPERTY);
			if (url != null && ping(url)) {
				instance = new BackendServer(null, url);
			} else {
				BackendServer s = new BackendServer(readSeed(), null);
				s.listen(0);
				System.setProperty(API_URL_PROPERTY, s.url());
				System.setProperty(UPDATE_URL_PROPERTY, s.url());
				System.out.println("[backend stand-in] listening at " + s.url());
				instance = s;
			}
		}
		pointApiUrlsAt(instance.url());
		return instance;
	}

	public static void main(String[] args) throws Exception {
		BackendServer s = new BackendServer(readSeed(), null);
		s.listen(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Backend stand-in listening at " + s.url());
		System.out.println("Run the app with -D" + API_URL_PROPERTY + "=" + s.url() + " -D" + UPDATE_URL_PROPERTY + "=" + s.url());
		Thread.currentThread().join();
	}

	// ---- API for tests (values are plain JDK types, so they cross class loaders) ----

	/** "http://127.0.0.1:PORT/" */
	public String url() {
		return remoteUrl != null ? remoteUrl : "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	/** Until reset(), every API request's connection is closed without a reply (as if the server were unreachable). */
	public void stop() {
		call("stop");
	}

	/** Back to the seed state (request log cleared, update back to the seeded version, server up). */
	public void reset() {
		call("reset");
	}

	/** The last SMS code "sent" to the phone (also printed on stdout), or null. */
	public String smsCode(String phone) {
		return (String) call("smsCode", phone);
	}

	/** The id (hhid) of the user with this phone number, 0 if none. */
	public int userId(String phone) {
		return (Integer) call("userId", phone);
	}

	/** The user as the server holds it (id, phone, password, nickname, gender, role, level, auth, qq, wechat, weibo, headicon), or null. */
	@SuppressWarnings("unchecked")
	public Map<String, Object> user(int id) {
		return (Map<String, Object>) call("user", id);
	}

	public boolean follows(int userId, int targetId) {
		return (Boolean) call("follows", userId, targetId);
	}

	public boolean favourite(int userId, int wallpaperId) {
		return (Boolean) call("favourite", userId, wallpaperId);
	}

	public boolean praised(int userId, int wallpaperId) {
		return (Boolean) call("praised", userId, wallpaperId);
	}

	public int praiseCount(int wallpaperId) {
		return (Integer) call("praiseCount", wallpaperId);
	}

	public boolean textPraised(int userId, int textId) {
		return (Boolean) call("textPraised", userId, textId);
	}

	/** Texts of the comments on a wallpaper, newest first. */
	@SuppressWarnings("unchecked")
	public List<String> comments(int wallpaperId) {
		return (List<String>) call("comments", wallpaperId);
	}

	/** Texts of the feedback received, oldest first. */
	@SuppressWarnings("unchecked")
	public List<String> feedback() {
		return (List<String>) call("feedback");
	}

	/** What /api_update/index advertises from now on (the seed has 2.0.3 / 20003, the app's own version). */
	public void setUpdate(int innerVersion, String version) {
		call("setUpdate", innerVersion, version);
	}

	/** Every request since start or reset, as "METHOD /path" (slashes collapsed, no parameters). */
	@SuppressWarnings("unchecked")
	public List<String> requests() {
		return (List<String>) call("requests");
	}

	/** Parameters (query and body) of the last request to the path, e.g. "/api_feedback/submit", or null. */
	@SuppressWarnings("unchecked")
	public Map<String, String> lastParams(String path) {
		return (Map<String, String>) call("lastParams", path);
	}

	private Object call(String name, Object... args) {
		if (remoteUrl == null) return control(name, args);
		StringBuilder u = new StringBuilder(remoteUrl).append(CONTROL.substring(1)).append(name).append('?');
		for (int k = 0; k < args.length; k++) {
			u.append('a').append(k).append('=').append(URLEncoder.encode(String.valueOf(args[k]), StandardCharsets.UTF_8)).append('&');
		}
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(u.toString()).openConnection();
			try (InputStream in = c.getInputStream()) {
				@SuppressWarnings("unchecked")
				Map<String, Object> r = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				return r.get("value");
			}
		} catch (IOException e) {
			throw new IllegalStateException("backend stand-in at " + remoteUrl + " unreachable", e);
		}
	}

	/** The test API on the server that runs here; args arrive as their String forms when they come through /__control/. */
	private Object control(String name, Object... a) {
		synchronized (lock) {
			State st = state;
			switch (name) {
				case "ping": return "pong";
				case "stop": down = true; return null;
				case "reset":
					down = false;
					state = State.fromSeed(seedJson);
					requests.clear();
					lastParams.clear();
					return null;
				case "smsCode": return st.smsCodes.get(String.valueOf(a[0]));
				case "userId": {
					State.User u = st.userByPhone(String.valueOf(a[0]));
					return u == null ? 0 : u.id;
				}
				case "user": {
					State.User u = st.users.get(i(a[0]));
					if (u == null) return null;
					return Json.obj("id", u.id, "phone", u.phone, "password", u.password, "nickname", u.nickname, "gender", u.gender,
							"role", u.role, "level", u.level, "auth", u.auth, "qq", u.qq, "wechat", u.wechat, "weibo", u.weibo,
							"headicon", Api.avatarRel(u));
				}
				case "follows": return st.isFollowing(i(a[0]), i(a[1]));
				case "favourite": return st.isFav(i(a[0]), i(a[1]));
				case "praised": return st.praiseTime(i(a[0]), i(a[1])) > 0;
				case "praiseCount": return st.praiseCount(i(a[0]));
				case "textPraised": return st.textPraiseTime(i(a[0]), i(a[1])) > 0;
				case "comments": {
					List<State.Comment> l = new ArrayList<>();
					for (State.Comment c : st.comments) if (c.img == i(a[0])) l.add(0, c);
					l.sort((x, y) -> Long.compare(y.ctime, x.ctime));
					List<String> texts = new ArrayList<>();
					for (State.Comment c : l) texts.add(c.text);
					return texts;
				}
				case "feedback": {
					List<String> texts = new ArrayList<>();
					for (Map<String, Object> f : st.feedback) texts.add((String) f.get("context"));
					return texts;
				}
				case "setUpdate":
					st.updateInnerVersion = i(a[0]);
					st.updateVersion = String.valueOf(a[1]);
					return null;
				case "requests": return new ArrayList<>(requests);
				case "lastParams": {
					Map<String, String> m = lastParams.get(String.valueOf(a[0]));
					return m == null ? null : new LinkedHashMap<>(m);
				}
				default: throw new IllegalArgumentException("no control " + name);
			}
		}
	}

	private static int i(Object o) {
		return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o).trim());
	}

	// ---- HTTP ----

	private void listen(int port) {
		try {
			http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 64);
		} catch (IOException e) {
			throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
		}
		executor = Executors.newFixedThreadPool(8, r -> {
			Thread t = new Thread(r, "backend-stand-in");
			t.setDaemon(true);
			return t;
		});
		http.setExecutor(executor);
		http.createContext("/", this::exchange);
		http.start();
	}

	private void exchange(HttpExchange ex) throws IOException {
		try {
			// the target as sent: "//api_x/y?..." would parse as a host name, so it is split by hand
			String target = ex.getRequestURI().toString().replaceFirst("^[a-zA-Z]+://[^/]*", "");
			int q = target.indexOf('?');
			String path = decode(q < 0 ? target : target.substring(0, q)).replaceAll("/{2,}", "/");
			if (path.isEmpty()) path = "/";
			if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
			Map<String, String> params = new LinkedHashMap<>();
			Map<String, byte[]> files = new LinkedHashMap<>();
			parseForm(q < 0 ? null : target.substring(q + 1), params);
			byte[] body = ex.getRequestBody().readAllBytes();
			if (body.length > 0) parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, params, files);

			Api.Reply reply;
			if (path.startsWith(CONTROL)) {
				Object[] args = new Object[params.size()];
				for (int k = 0; k < args.length; k++) args[k] = params.get("a" + k);
				reply = Api.Reply.json(Json.obj("value", control(path.substring(CONTROL.length()), args)));
			} else if (down) {
				ex.close(); // no reply: the client sees the connection drop
				return;
			} else {
				synchronized (lock) {
					requests.add(ex.getRequestMethod() + " " + path);
					lastParams.put(path, params);
					reply = new Api(state, url()).handle(path, params, files);
				}
			}
			ex.getResponseHeaders().set("Content-Type", reply.type);
			boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
			ex.sendResponseHeaders(reply.code, head || reply.body.length == 0 ? -1 : reply.body.length);
			if (!head) {
				try (OutputStream out = ex.getResponseBody()) {
					out.write(reply.body);
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			byte[] msg = Json.write(Json.obj("status", 0, "message", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(500, msg.length);
			try (OutputStream out = ex.getResponseBody()) {
				out.write(msg);
			}
		} finally {
			ex.close();
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	private static void parseForm(String raw, Map<String, String> into) {
		if (raw == null || raw.isEmpty()) return;
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) continue;
			int eq = pair.indexOf('=');
			String k = decode(eq < 0 ? pair : pair.substring(0, eq));
			String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
			if (!k.isEmpty()) into.put(k, v);
		}
	}

	@SuppressWarnings("unchecked")
	private static void parseBody(String type, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
		String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
		if (t.startsWith("multipart/")) {
			int b = t.indexOf("boundary=");
			if (b >= 0) parseMultipart(type.substring(b + 9).replace("\"", "").split(";")[0].trim(), body, params, files);
		} else if (t.contains("json")) {
			Object o = Json.parse(new String(body, StandardCharsets.UTF_8));
			if (o instanceof Map) {
				for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
					params.put(e.getKey(), e.getValue() == null ? "" : e.getValue() instanceof String ? (String) e.getValue() : Json.write(e.getValue()));
				}
			}
		} else {
			parseForm(new String(body, StandardCharsets.UTF_8).trim(), params);
		}
	}

	private static void parseMultipart(String boundary, byte[] body, Map<String, String> params, Map<String, byte[]> files) {
		byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
			start += 2; // CRLF
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
			int next = indexOf(body, delim, start);
			if (headerEnd < 0 || next < 0) break;
			String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			int dataStart = headerEnd + 4;
			int dataEnd = Math.max(dataStart, next - 2); // CRLF before the delimiter
			String name = attribute(headers, "name");
			if (name != null) {
				byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);
				if (attribute(headers, "filename") != null) files.put(name, data);
				else params.put(name, new String(data, StandardCharsets.UTF_8));
			}
			pos = next;
		}
	}

	private static String attribute(String headers, String key) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] hay, byte[] needle, int from) {
		outer:
		for (int k = Math.max(0, from); k <= hay.length - needle.length; k++) {
			for (int j = 0; j < needle.length; j++) if (hay[k + j] != needle[j]) continue outer;
			return k;
		}
		return -1;
	}

	// ---- start-up helpers ----

	private static boolean ping(String url) {
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(url + CONTROL.substring(1) + "ping").openConnection();
			c.setConnectTimeout(1000);
			c.setReadTimeout(2000);
			try (InputStream in = c.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("pong");
			}
		} catch (IOException e) {
			return false;
		}
	}

	private static String readSeed() {
		List<Path> candidates = new ArrayList<>();
		String configured = System.getProperty(SEED_PROPERTY);
		if (configured != null) candidates.add(Paths.get(configured));
		for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
			candidates.add(dir.resolve("stubs/server/seed.json"));
		}
		try {
			Path code = Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
			for (Path dir = code; dir != null; dir = dir.getParent()) candidates.add(dir.resolve("stubs/server/seed.json"));
		} catch (Exception ignored) {
			// no code source: the working directory is enough
		}
		for (Path p : candidates) {
			if (Files.isRegularFile(p)) {
				try {
					return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
				} catch (IOException e) {
					throw new IllegalStateException("cannot read " + p, e);
				}
			}
		}
		throw new IllegalStateException("seed file stubs/server/seed.json not found (set -D" + SEED_PROPERTY + "=path)");
	}

	/** Points ApiUrls' base URL fields at url when ApiUrls already holds other values in this class loader. */
	private static void pointApiUrlsAt(String url) {
		Class<?> apiUrls;
		try {
			apiUrls = Class.forName("com.tallarex.huahualock.net.ApiUrls", true, BackendServer.class.getClassLoader());
		} catch (ClassNotFoundException | LinkageError e) {
			return; // standalone: no app on the class path
		}
		try {
			String oldApi = (String) apiUrls.getField("httpsBaseUrl").get(null);
			String oldUpdate = (String) apiUrls.getField("updateBaseUrl").get(null);
			for (Field f : apiUrls.getFields()) {
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()) || f.getType() != String.class) continue;
				Object v = f.get(null);
				if (v != null && (v.equals(oldApi) || v.equals(oldUpdate)) && !v.equals(url)) f.set(null, url);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
