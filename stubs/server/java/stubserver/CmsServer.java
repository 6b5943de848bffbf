/*
 * Stands in for the DJ's CMS API, Google's geocoder, the media image host and Twitter's status
 * update API, which can't be had here. Runs point http.proxyHost/http.proxyPort at it (see
 * useAsProxy), so it sees the app's fixed URLs with their original path. Content: data/cms.json.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Loads cms.json once, records every .png URL in it, and answers on a loopback HttpServer whose
 * four daemon threads all run handle. handle picks a branch from the request path alone, so
 * through the proxy a URL on any host reaches the same route. CMS answers are built from deep
 * copies of the loaded data, so per-request edits never touch it. After start, only the tweet log,
 * its id counter and the API key change. Call start, then useAsProxy before the app sends
 * requests, and stop at the end.
 */
public class CmsServer {

	/**
	 * Prefix of every CMS route; api() reads the rest as segments, as in events/all/key/K.
	 */
	private static final String API = "/cms/index.php/api/";
	private static final String JSON = "application/json; charset=UTF-8";

	/**
	 * Shared by all handler threads and only read after construction; handlers edit copies made by
	 * copy().
	 */
	private final JSONObject data;
	/**
	 * Maps a URL path to a resource file name. It is filled once in the constructor and only read
	 * afterwards.
	 */
	private final Map<String, String> images = new HashMap<String, String>();
	/**
	 * Synchronized because handler threads add to it concurrently; iterating it still needs the
	 * list's own lock, as getTweets takes.
	 */
	private final List<String> tweets = Collections.synchronizedList(new ArrayList<String>());
	/**
	 * incrementAndGet adds before it returns, so the first tweet gets id 1001.
	 */
	private final AtomicLong tweetIds = new AtomicLong(1000);
	private final HttpServer server;
	/**
	 * Kept so stop can shut the pool down, which HttpServer.stop does not do for an executor the
	 * caller supplied.
	 */
	private final ExecutorService executor;
	/**
	 * Volatile, so a key set from the test thread is seen by the handler threads.
	 */
	private volatile String apiKey;

	private CmsServer(int port) throws IOException, JSONException {
		// A missing resource or bad JSON throws here; start wraps either in IllegalStateException.
		data = new JSONObject(new String(read("cms.json"), StandardCharsets.UTF_8));
		apiKey = data.getString("api_key");
		collectImages(data);
		// Bound to loopback only; a backlog of 0 means the system default.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// Daemon threads, so a server that is never stopped does not keep the JVM alive.
		executor = Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "CmsServer");
			t.setDaemon(true);
			return t;
		});
		server.setExecutor(executor);
		// A single context on "/" catches every path; handle does the routing.
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server on 127.0.0.1; port 0 picks a free port. */
	public static CmsServer start(int port) {
		try {
			return new CmsServer(port);
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("CmsServer did not start", e);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		// stop(0) closes at once without waiting for exchanges in progress; shutdownNow then
		// interrupts the pool threads.
		server.stop(0);
		executor.shutdownNow();
	}

	/** Replaces the key the API accepts (the app always sends YOUR_API_KEY). */
	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	/** Status texts posted to statuses/update, oldest first. */
	public List<String> getTweets() {
		synchronized (tweets) {
			// Returns a copy, so the caller can iterate without holding the lock.
			return new ArrayList<String>(tweets);
		}
	}

	/**
	 * Routes the JVM's plain HTTP (every host, localhost too) and twitter4j's REST calls to this
	 * server. twitter4j reads its setting once, so call this before twitter4j is first used.
	 */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(getPort()));
		// An empty value overrides the JVM default, which exempts localhost and 127.*, so loopback
		// URLs go through this proxy too.
		System.setProperty("http.nonProxyHosts", "");
		// Sends twitter4j's status updates to the /1.1/statuses/update.json branch of handle.
		System.setProperty("twitter4j.restBaseURL", "http://127.0.0.1:" + getPort() + "/1.1/");
	}

	private void handle(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		// Through the proxy, the request line holds a full URL; only its path is used, so the host
		// never matters.
		String path = uri.getPath();
		try {
			if (path.startsWith(API)) {
				send(ex, 200, JSON, api(path.substring(API.length())).toString());
			} else if (path.equals("/maps/api/geocode/json")) {
				// The raw query is passed so that param decodes each value exactly once:
				// address=Main%20St gives "Main St".
				send(ex, 200, JSON, geocode(param(uri.getRawQuery(), "address")).toString());
			} else if (path.equals("/1.1/statuses/update.json") && "POST".equals(ex.getRequestMethod())) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				// The body is form-encoded, so status=Hi+there gives "Hi there"; without a status
				// parameter the text is null.
				send(ex, 200, JSON, tweet(param(body, "status")).toString());
			} else if (images.containsKey(path)) {
				send(ex, 200, "image/png", read(images.get(path)));
			} else {
				send(ex, 404, "text/plain", "Not found");
			}
		} catch (Exception e) {
			// Any exception, such as a JSONException from a missing field or a missing image
			// resource, becomes a 500 carrying the exception text.
			send(ex, 500, "text/plain", String.valueOf(e));
		} finally {
			// Ends the exchange on every path, including after a failed send.
			ex.close();
		}
	}

	/**
	 * Example: "music/songs/id_cat/3/key/K" splits into segments, the key index k is 4, the tail
	 * is empty, and what is "music/songs/id_cat/3". Only the first "key" segment counts. Trailing
	 * empty segments from a closing slash are dropped by split. Every error still goes out with
	 * HTTP 200 as {"error": ...}.
	 */
	private JSONObject api(String request) throws JSONException {
		List<String> parts = Arrays.asList(request.split("/"));
		int k = parts.indexOf("key");
		// The bounds check comes first, so a path ending in "key" gives the key error rather than
		// an exception.
		if (k < 0 || k + 1 >= parts.size() || !parts.get(k + 1).equals(apiKey)) {
			return error("Invalid API key");
		}
		List<String> tail = parts.subList(k + 2, parts.size());
		// A single "sort/x" pair is accepted but ignored; results keep the order of the data.
		if (!tail.isEmpty() && !(tail.size() == 2 && tail.get(0).equals("sort"))) {
			return error("Unknown request");
		}
		String what = String.join("/", parts.subList(0, k));
		switch (what) {
			case "extras/app": return new JSONObject().put("app", data.get("app"));
			case "categories/all": return new JSONObject().put("Categories", categories());
			case "photos/all": return new JSONObject().put("Photos", data.get("photos"));
			case "events/all": return new JSONObject().put("Events", events());
			case "extras/bio": return new JSONObject().put("bio", data.get("bio"));
			case "extras/social": return new JSONObject().put("social_links", data.get("social_links"));
			case "videos/all": return new JSONObject().put("Videos", data.get("videos"));
			case "extras/contacts": return new JSONObject().put("Contacts", data.get("contacts"));
			default: break;
		}
		// Only digits match; a number beyond int range makes parseInt throw, which handle turns
		// into a 500.
		if (what.matches("music/songs/id_cat/\\d+")) {
			return new JSONObject().put("Songs", songs(Integer.parseInt(what.substring(what.lastIndexOf('/') + 1))));
		}
		return error("Unknown request");
	}

	private static JSONObject error(String message) throws JSONException {
		return new JSONObject().put("error", message);
	}

	/**
	 * Counts the songs of each id_cat on a copy, so total_songs never reaches the shared data. A
	 * category with no songs gets 0, and two songs with id_cat 1 give 2.
	 */
	private JSONArray categories() throws JSONException {
		JSONArray categories = copy(data.getJSONArray("categories"));
		JSONArray songs = data.getJSONArray("songs");
		for (int i = 0; i < categories.length(); i++) {
			JSONObject category = categories.getJSONObject(i);
			int total = 0;
			for (int j = 0; j < songs.length(); j++) {
				if (songs.getJSONObject(j).getInt("id_cat") == category.getInt("id_cat")) total++;
			}
			category.put("total_songs", total);
		}
		return categories;
	}

	/**
	 * An id that no category has gives an empty array; if several categories share the id, the
	 * last title wins, and with none it stays "".
	 */
	private JSONArray songs(int idCat) throws JSONException {
		String catTitle = "";
		JSONArray categories = data.getJSONArray("categories");
		for (int i = 0; i < categories.length(); i++) {
			if (categories.getJSONObject(i).getInt("id_cat") == idCat) {
				catTitle = categories.getJSONObject(i).getString("title");
			}
		}
		// Copied so that the added cat_title does not leak into the shared data.
		JSONArray songs = copy(data.getJSONArray("songs"));
		JSONArray result = new JSONArray();
		for (int i = 0; i < songs.length(); i++) {
			JSONObject song = songs.getJSONObject(i);
			if (song.getInt("id_cat") == idCat) result.put(song.put("cat_title", catTitle));
		}
		return result;
	}

	/** Events as the CMS sends them: the venue's lat/lng are only for the geocoder. */
	private JSONArray events() throws JSONException {
		// Copied before the removal, so geocode can still read lat and lng from the shared data.
		JSONArray events = copy(data.getJSONArray("events"));
		for (int i = 0; i < events.length(); i++) {
			JSONObject venue = events.getJSONObject(i).getJSONObject("venue");
			venue.remove("lat");
			venue.remove("lng");
		}
		return events;
	}

	/** Matches the address the app builds with Venue.getFullAddress(). */
	private JSONObject geocode(String address) throws JSONException {
		JSONArray events = data.getJSONArray("events");
		JSONArray results = new JSONArray();
		// Stops at the first exact match, so at most one result is ever returned.
		for (int i = 0; i < events.length() && results.length() == 0; i++) {
			JSONObject v = events.getJSONObject(i).getJSONObject("venue");
			String full = "";
			// Missing or empty parts are skipped and single spaces are added: zip 1000, city Town
			// and venue_name Club give "1000 Town Club".
			for (String key : new String[] { "zip", "state", "city", "address", "venue_name" }) {
				String part = v.optString(key);
				if (part.length() > 0) full += (full.length() > 0 ? " " : "") + part;
			}
			// A null address never matches, which leads to ZERO_RESULTS.
			if (full.equals(address)) {
				// A matching venue without lat or lng throws here, which handle answers with a
				// 500.
				JSONObject location = new JSONObject().put("lat", v.getDouble("lat")).put("lng", v.getDouble("lng"));
				results.put(new JSONObject().put("geometry", new JSONObject().put("location", location)));
			}
		}
		return new JSONObject().put("results", results).put("status", results.length() > 0 ? "OK" : "ZERO_RESULTS");
	}

	private JSONObject tweet(String text) throws JSONException {
		tweets.add(text);
		// Built per call because SimpleDateFormat is not thread-safe; Locale.US keeps day and
		// month names in English whatever the JVM's locale.
		SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		String now = format.format(new Date());
		long id = tweetIds.incrementAndGet();
		// The user is fixed; only the text, id and time change between tweets.
		JSONObject user = new JSONObject().put("id", 1).put("id_str", "1").put("name", "DJ Sample")
				.put("screen_name", "djsample").put("created_at", now);
		return new JSONObject().put("created_at", now).put("id", id).put("id_str", String.valueOf(id))
				.put("text", text).put("source", "web").put("truncated", false)
				.put("in_reply_to_status_id", JSONObject.NULL).put("in_reply_to_user_id", JSONObject.NULL)
				.put("in_reply_to_screen_name", JSONObject.NULL).put("favorited", false)
				.put("retweeted", false).put("user", user);
	}

	/** Serves each .png URL named in the data (the app's defaults among them) by its file name. */
	private void collectImages(Object node) throws JSONException {
		if (node instanceof JSONObject) {
			JSONArray names = ((JSONObject) node).names();
			// names() is null for an empty object, hence the check.
			for (int i = 0; names != null && i < names.length(); i++) {
				collectImages(((JSONObject) node).get(names.getString(i)));
			}
		} else if (node instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) node).length(); i++) collectImages(((JSONArray) node).get(i));
		} else if (node instanceof String && ((String) node).endsWith(".png")) {
			String path = URI.create((String) node).getPath();
			images.put(path, path.substring(path.lastIndexOf('/') + 1));
		}
	}

	/**
	 * Returns the value of the first pair whose undecoded name matches exactly. Pairs without "="
	 * or with an empty name are skipped. Gives null when the name is absent or the query is null.
	 */
	private static String param(String query, String name) {
		if (query == null) return null;
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equals(name)) {
				return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			}
		}
		return null;
	}

	private static JSONArray copy(JSONArray array) throws JSONException {
		// Deep copy made by writing the array out and parsing it again, so nested objects are not
		// shared.
		return new JSONArray(array.toString());
	}

	private static byte[] read(String name) throws IOException {
		// Resources are looked up under /stubserver/ on the classpath; a null stream is turned
		// into an IOException.
		try (InputStream in = CmsServer.class.getResourceAsStream("/stubserver/" + name)) {
			if (in == null) throw new IOException("missing resource " + name);
			return in.readAllBytes();
		}
	}

	private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
		send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		// The exact length is sent; an empty body has length 0, which HttpServer sends as chunked.
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
