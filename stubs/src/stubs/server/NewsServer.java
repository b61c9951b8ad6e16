/*
 * Stand-in for the app's outside servers: the news feed (news-feed.example), the tags services
 * (tags-api.example, tags-service.example), the push server (push.example), the admin API
 * (api.example), the online check (www.google.com) and the image hosts. It answers every URL the
 * app calls, from stubs/data/news.json (images: stubs/data/image.png; another folder can be given
 * with -Dstubs.data=DIR). The app keeps its URLs; runs point http.proxyHost/http.proxyPort at this
 * server (useAsProxy), so each request arrives with its absolute URL and is answered by path and
 * query.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewsServer {
	static final int PAGE_SIZE = 10;
	static final String JSON = "application/json; charset=utf-8";
	static final String TEXT = "text/plain; charset=utf-8";

	final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	final JsonObject data;
	final byte[] image;
	final HttpServer server;
	final ExecutorService executor = Executors.newCachedThreadPool();
	final List<String> registrations = Collections.synchronizedList(new ArrayList<String>());
	final List<String> notifications = Collections.synchronizedList(new ArrayList<String>());

	NewsServer(int port) throws IOException {
		Path dir = Path.of(System.getProperty("stubs.data", "stubs/data"));
		data = JsonParser.parseString(Files.readString(dir.resolve("news.json"))).getAsJsonObject();
		image = Files.readAllBytes(dir.resolve("image.png"));
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	/** Starts the server on 127.0.0.1 and the given port (0 = a free port). */
	public static NewsServer start(int port) throws IOException {
		return new NewsServer(port);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** Sends every plain http request of this JVM through this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	/** Token registrations received, as "device=.. token=.. tags=a,b", oldest first. */
	public List<String> registrations() {
		return new ArrayList<String>(registrations);
	}

	/** Notifications accepted for sending, each the JSON body that was posted, oldest first. */
	public List<String> notifications() {
		return new ArrayList<String>(notifications);
	}

	public static void main(String[] args) throws IOException {
		NewsServer newsServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println(newsServer.port());
	}

	void handle(HttpExchange exchange) throws IOException {
		try {
			URI uri = exchange.getRequestURI();
			String host = uri.getHost() != null ? uri.getHost() : String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceAll(":.*", "");
			String path = uri.getPath() == null ? "" : uri.getPath();
			Map<String, String> query = query(uri.getRawQuery());
			String name = path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
			switch (name) {
			case "getcategorylist":
				json(exchange, object("Categories", data.getAsJsonArray("Categories")));
				return;
			case "getpagecount": {
				List<JsonObject> articles = articlesOf(intParam(query, "categoryid"));
				if (articles == null) {
					text(exchange, 404, "unknown category");
					return;
				}
				JsonArray counts = new JsonArray();
				counts.add(object("PageCount", gson.toJsonTree((articles.size() + PAGE_SIZE - 1) / PAGE_SIZE)));
				json(exchange, object("PageCounts", counts));
				return;
			}
			case "getarticlespagewise": {
				List<JsonObject> articles = articlesOf(intParam(query, "categoryid"));
				if (articles == null) {
					text(exchange, 404, "unknown category");
					return;
				}
				JsonArray list = page(articles, query);
				json(exchange, object("ArticleContainer", object("Articles", list)));
				return;
			}
			case "getarticle": {
				JsonObject article = findArticle(intParam(query, "categoryid"), query.get("applinkid"));
				if (article == null) {
					text(exchange, 404, "unknown article");
					return;
				}
				json(exchange, object("ArticleItemContainer", object("Article", article)));
				return;
			}
			case "getitemid": {
				JsonObject article = findArticle(intParam(query, "categoryid"), query.get("applinkid"));
				json(exchange, object("itemid", gson.toJsonTree(article == null ? "0" : article.get("id").getAsString())));
				return;
			}
			case "getgallery": {
				int categoryId = intParam(query, "categoryid");
				if (category(categoryId) == null) {
					text(exchange, 404, "unknown category");
					return;
				}
				List<JsonObject> albums = new ArrayList<JsonObject>();
				for (JsonElement element : data.getAsJsonArray("Albums")) {
					JsonObject album = element.getAsJsonObject();
					if (album.get("categoryId").getAsInt() == categoryId) {
						JsonObject copy = album.deepCopy();
						copy.remove("categoryId");
						copy.add("CustomImages", customImages(album));
						albums.add(copy);
					}
				}
				JsonObject container = object("@xmlns:xsi", gson.toJsonTree("http://www.w3.org/2001/XMLSchema-instance"));
				container.add("Album", page(albums, query));
				json(exchange, object("GalleryContainer", container));
				return;
			}
			case "getcategorydatapagewise": {
				JsonObject scores = data.getAsJsonObject("LiveScores");
				if (intParam(query, "categoryid") != scores.get("categoryId").getAsInt()) {
					text(exchange, 404, "unknown category");
					return;
				}
				List<JsonObject> matches = new ArrayList<JsonObject>();
				for (JsonElement match : scores.getAsJsonArray("Match")) {
					matches.add(match.getAsJsonObject());
				}
				json(exchange, object("root", object("Match", page(matches, query))));
				return;
			}
			case "getadsdata":
				json(exchange, data.getAsJsonObject("Ads"));
				return;
			case "gettagswithalltag":
			case "gettags": {
				JsonArray tags = new JsonArray();
				List<JsonElement> candidates = new ArrayList<JsonElement>();
				if (name.equals("gettagswithalltag")) {
					candidates.add(data.get("AllTag"));
				}
				data.getAsJsonArray("Tags").forEach(candidates::add);
				String app = query.containsKey("appname") ? query.get("appname") : query.get("applicationname");
				for (JsonElement element : candidates) {
					JsonObject tag = element.getAsJsonObject();
					if ((app == null || app.equalsIgnoreCase(tag.get("AppName").getAsString()))
							&& (!query.containsKey("clientid") || query.get("clientid").equals(tag.get("ClientID").getAsString()))) {
						tags.add(tag);
					}
				}
				json(exchange, object("tagList", tags));
				return;
			}
			case "settokenuserdata": {
				String tags = query.getOrDefault("tags", "");
				String reason = checkTags(tags);
				if (reason != null) {
					text(exchange, 200, "Failed: " + reason);
					return;
				}
				registrations.add("device=" + query.get("deviceid") + " token=" + query.get("tokencode") + " tags=" + tags);
				text(exchange, 200, "Success");
				return;
			}
			case "validateloginuser": {
				String body = postBody(exchange);
				if (body == null) {
					return;
				}
				JsonObject login = JsonParser.parseString(body).getAsJsonObject();
				int userId = 0;
				for (JsonElement element : data.getAsJsonArray("Users")) {
					JsonObject user = element.getAsJsonObject();
					if (user.get("username").equals(login.get("username"))
							&& user.get("password").equals(login.get("password"))) {
						userId = user.get("userid").getAsInt();
					}
				}
				json(exchange, object("userid", gson.toJsonTree(userId)));
				return;
			}
			case "sendnotification":
				sendNotification(exchange);
				return;
			default:
				String lower = path.toLowerCase(Locale.ROOT);
				if (lower.matches(".*/rss/\\d+\\.xml")) {
					rss(exchange, Integer.parseInt(name.replace(".xml", "")));
				} else if (lower.matches(".*\\.(jpe?g|png|gif)") || host.toLowerCase(Locale.ROOT).contains("image")) {
					send(exchange, 200, "image/png", image);
				} else if (host.equalsIgnoreCase("www.google.com")) {
					text(exchange, 200, "OK");
				} else {
					text(exchange, 404, "not found: " + path);
				}
			}
		} catch (IllegalArgumentException e) {
			text(exchange, 400, "bad request: " + e.getMessage());
		} catch (Exception e) {
			text(exchange, 500, e.toString());
		}
	}

	/** A category's articles as an RSS feed, with the feed's version in a Content element. */
	void rss(HttpExchange exchange, int categoryId) throws IOException {
		List<JsonObject> articles = articlesOf(categoryId);
		if (articles == null) {
			text(exchange, 404, "unknown category");
			return;
		}
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<Content version=\"")
				.append(data.get("FeedVersion").getAsString()).append("\"/>\n<channel>\n");
		for (JsonObject article : articles) {
			xml.append("<item>");
			for (String key : new String[] {"title", "link", "description", "image", "pubDate"}) {
				xml.append('<').append(key).append("><![CDATA[").append(article.has(key) ? article.get(key).getAsString() : "").append("]]></").append(key).append('>');
			}
			xml.append("<categoryname>").append(article.get("category").getAsString()).append("</categoryname></item>\n");
		}
		send(exchange, 200, "application/rss+xml; charset=utf-8", xml.append("</channel>\n</rss>\n").toString().getBytes(StandardCharsets.UTF_8));
	}

	/** The body of a POST as text; for any other method, null after answering 405. */
	String postBody(HttpExchange exchange) throws IOException {
		if (!exchange.getRequestMethod().equals("POST")) {
			text(exchange, 405, "POST only");
			return null;
		}
		return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
	}

	void sendNotification(HttpExchange exchange) throws IOException {
		String body = postBody(exchange);
		if (body == null) {
			return;
		}
		JsonObject post;
		try {
			post = JsonParser.parseString(body).getAsJsonObject();
		} catch (RuntimeException e) {
			text(exchange, 200, "Notification failed: the body is not a JSON object");
			return;
		}
		String tags = post.has("Tags") && !post.get("Tags").isJsonNull() ? post.get("Tags").getAsString() : "";
		String message = post.has("Message") && !post.get("Message").isJsonNull() ? post.get("Message").getAsString().trim() : "";
		int userId = post.has("UserID") && !post.get("UserID").isJsonNull() ? post.get("UserID").getAsInt() : 0;
		boolean knownUser = false;
		for (JsonElement user : data.getAsJsonArray("Users")) {
			knownUser |= user.getAsJsonObject().get("userid").getAsInt() == userId;
		}
		String reason = checkTags(tags);
		if (reason == null && (message.isEmpty() || message.equals("null"))) {
			reason = "no message";
		}
		if (reason == null && !knownUser) {
			reason = "unknown user " + userId;
		}
		if (reason != null) {
			text(exchange, 200, "Notification failed: " + reason);
			return;
		}
		notifications.add(gson.toJson(post));
		text(exchange, 200, "Notification sent to " + decode(tags).replace(",", ", "));
	}

	/** Null when tags (comma separated, spaces maybe as %20) are all known tag names, else why not. */
	String checkTags(String tags) {
		if (tags.trim().isEmpty() || tags.equals("null")) {
			return "no tags";
		}
		Set<String> known = new HashSet<String>();
		known.add(data.getAsJsonObject("AllTag").get("Tags").getAsString());
		for (JsonElement tag : data.getAsJsonArray("Tags")) {
			known.add(tag.getAsJsonObject().get("Tags").getAsString());
		}
		for (String tag : decode(tags).split(",")) {
			if (!known.contains(tag.trim())) {
				return "unknown tag '" + tag.trim() + "'";
			}
		}
		return null;
	}

	JsonObject category(int categoryId) {
		for (JsonElement element : data.getAsJsonArray("Categories")) {
			if (element.getAsJsonObject().get("CategoryId").getAsInt() == categoryId) {
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	/**
	 * The articles of a category and of its subcategories, newest first, as they are sent; null
	 * for an unknown category. A gallery category's articles are its albums, the photos being
	 * the article's custom images.
	 */
	List<JsonObject> articlesOf(int categoryId) {
		JsonObject category = category(categoryId);
		if (category == null) {
			return null;
		}
		List<JsonObject> articles = new ArrayList<JsonObject>();
		if (category.get("IsGallery").getAsInt() == 1) {
			for (JsonElement element : data.getAsJsonArray("Albums")) {
				JsonObject album = element.getAsJsonObject();
				if (album.get("categoryId").getAsInt() == categoryId) {
					JsonObject article = new JsonObject();
					for (String key : new String[] {"applinkid", "title", "caption", "image", "guid", "pubDate"}) {
						article.add(key, album.get(key));
					}
					article.addProperty("id", album.get("applinkid").getAsInt());
					article.add("description", album.get("caption"));
					article.add("category", category.get("CategoryName"));
					article.add("CustomImages", customImages(album));
					articles.add(article);
				}
			}
		} else {
			Set<Integer> ids = new HashSet<Integer>();
			ids.add(categoryId);
			for (JsonElement element : data.getAsJsonArray("Categories")) {
				if (element.getAsJsonObject().get("ParentId").getAsInt() == categoryId) {
					ids.add(element.getAsJsonObject().get("CategoryId").getAsInt());
				}
			}
			for (JsonElement element : data.getAsJsonArray("Articles")) {
				JsonObject article = element.getAsJsonObject();
				boolean member = false;
				for (JsonElement id : article.getAsJsonArray("categories")) {
					member |= ids.contains(id.getAsInt());
				}
				if (member) {
					JsonObject copy = article.deepCopy();
					copy.remove("categories");
					if (!copy.has("CustomImages")) {
						copy.add("CustomImages", object("Images", new JsonArray()));
					}
					articles.add(copy);
				}
			}
		}
		articles.sort((a, b) -> b.get("pubDate").getAsString().compareTo(a.get("pubDate").getAsString()));
		return articles;
	}

	/** An article of the category whose applinkid (or id, as a deep link carries it) is given. */
	JsonObject findArticle(int categoryId, String appLinkId) {
		List<JsonObject> articles = articlesOf(categoryId);
		if (articles != null && appLinkId != null) {
			for (JsonObject article : articles) {
				if (appLinkId.equals(article.get("applinkid").getAsString()) || appLinkId.equals(article.get("id").getAsString())) {
					return article;
				}
			}
		}
		return null;
	}

	JsonObject customImages(JsonObject album) {
		JsonArray images = new JsonArray();
		for (JsonElement element : album.getAsJsonArray("Item")) {
			JsonObject image = new JsonObject();
			image.addProperty("ReferenceId", element.getAsJsonObject().get("picid").getAsString());
			image.addProperty("ColumnName", "description");
			image.add("ImageURL", element.getAsJsonObject().get("url"));
			images.add(image);
		}
		return object("Images", images);
	}

	/** Page "pageno" (from 1) of "responsecount" items, 10 when not given. */
	JsonArray page(List<JsonObject> items, Map<String, String> query) {
		int pageNo = query.containsKey("pageno") ? intParam(query, "pageno") : 1;
		int size = query.containsKey("responsecount") ? intParam(query, "responsecount") : PAGE_SIZE;
		if (pageNo < 1 || size < 1) {
			throw new IllegalArgumentException("pageno and responsecount start at 1");
		}
		JsonArray page = new JsonArray();
		for (int i = (pageNo - 1) * size; i < Math.min(items.size(), pageNo * size); i++) {
			page.add(items.get(i));
		}
		return page;
	}

	JsonObject object(String key, JsonElement value) {
		JsonObject object = new JsonObject();
		object.add(key, value);
		return object;
	}

	static int intParam(Map<String, String> query, String name) {
		try {
			return Integer.parseInt(String.valueOf(query.get(name)).trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(name + "=" + query.get(name));
		}
	}

	/** Query parameters by lower-case name, values decoded. */
	static Map<String, String> query(String rawQuery) {
		Map<String, String> query = new TreeMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				int equals = pair.indexOf('=');
				String key = equals < 0 ? pair : pair.substring(0, equals);
				query.put(decode(key).toLowerCase(Locale.ROOT), equals < 0 ? "" : decode(pair.substring(equals + 1)));
			}
		}
		return query;
	}

	static String decode(String text) {
		try {
			return URLDecoder.decode(text, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return text;
		}
	}

	void json(HttpExchange exchange, JsonElement answer) throws IOException {
		send(exchange, 200, JSON, gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
	}

	static void text(HttpExchange exchange, int code, String answer) throws IOException {
		send(exchange, code, TEXT, answer.getBytes(StandardCharsets.UTF_8));
	}

	static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
