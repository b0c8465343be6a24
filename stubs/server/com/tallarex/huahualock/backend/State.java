/*
 * Part of the stand-in for the app's backend (test scope, not part of the app): the server's state in memory,
 * seeded from stubs/server/seed.json. Callers hold the State's lock while they read or change it.
 */
package com.tallarex.huahualock.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class State {

	static final class User {
		int id;
		String phone = "";
		String password = "";
		String nickname = "";
		int gender;
		int role;
		int level;
		String auth = "N";
		String sns = "";
		String email = "";
		String watermark = "";
		String des = "";
		String cityId = "";
		String city = "";
		long ctime;
		long updatedAt;
		int phoneId;
		String qq = "";
		String wechat = "";
		String weibo = "";
		/** A head image URL given by a third-party profile; empty means the server's own avatar path. */
		String externalHead = "";
		/** Bytes of an uploaded head image, or null (then a solid PNG is generated). */
		byte[] avatar;
		int avatarRev;

		boolean hasPassword() {
			return password != null && !password.isEmpty();
		}
	}

	static final class Tag {
		int id;
		String name;
	}

	static final class Wallpaper {
		int id;
		int owner;
		int[] tags = new int[0];
		String text = "";
		String editor = "";
		int textId;
		int type;
		int layout = 1;
		String color = "#FFFFFF";
		double ratio = 0.5625;
		/** Width/height of the source image; 0 means the wallpaper has no source image. */
		double srcRatio;
		long ctime;
		long startTime;
		long endTime;
		int dayStart;
		int dayEnd = 24;
		int timesShow;

		boolean hasTag(int tag) {
			for (int t : tags) if (t == tag) return true;
			return false;
		}
	}

	static final class Album {
		int id;
		int owner;
		String name;
		String desc;
		int[] photos;
		long ctime;
	}

	static final class Special {
		int id;
		String title;
		String desc;
		boolean banner;
		int[] imgIds;
		long ctime;
	}

	static final class Comment {
		int id;
		int img;
		int user;
		int pId;
		String text;
		long ctime;
	}

	static final class Praise {
		int id;
		int user;
		int wallpaper;
		long time;
	}

	static final class Notice {
		int id;
		int to;
		String title;
		long dateline;
	}

	static final class Weather {
		String tempNow;
		String weatherNow;
		String windNow;
		String shidu;
		String aqi;
		List<String[]> forecast = new ArrayList<>();
	}

	final Map<Integer, User> users = new LinkedHashMap<>();
	final Map<Integer, Tag> tags = new LinkedHashMap<>();
	final Map<Integer, Wallpaper> wallpapers = new LinkedHashMap<>();
	final Map<Integer, Album> albums = new LinkedHashMap<>();
	final Map<Integer, Special> specials = new LinkedHashMap<>();
	/** follower -> (followed user -> time) */
	final Map<Integer, Map<Integer, Long>> follows = new LinkedHashMap<>();
	/** user -> (wallpaper -> time) */
	final Map<Integer, Map<Integer, Long>> favs = new LinkedHashMap<>();
	final List<Praise> praises = new ArrayList<>();
	/** text id -> (user -> time) */
	final Map<Integer, Map<Integer, Long>> textPraises = new LinkedHashMap<>();
	final List<Comment> comments = new ArrayList<>();
	final List<Notice> notices = new ArrayList<>();
	final List<Map<String, Object>> feedback = new ArrayList<>();
	/** phone -> the last code "sent" to it */
	final Map<String, String> smsCodes = new LinkedHashMap<>();
	final Map<String, Weather> weather = new LinkedHashMap<>();
	String updateVersion;
	int updateInnerVersion;
	String updateDes;

	private final Random random = new Random();
	int nextUserId;
	int nextPhoneId;
	int nextCommentId;
	int nextPraiseId;

	static long now() {
		return System.currentTimeMillis() / 1000L;
	}

	// ---- seeding ----

	@SuppressWarnings("unchecked")
	static State fromSeed(String seedJson) {
		State st = new State();
		Map<String, Object> seed = (Map<String, Object>) Json.parse(seedJson);
		for (Object o : list(seed, "users")) {
			Map<String, Object> m = (Map<String, Object>) o;
			User u = new User();
			u.id = num(m, "id");
			u.phone = str(m, "phone");
			u.password = str(m, "password");
			u.nickname = str(m, "nickname");
			u.gender = num(m, "gender");
			u.role = num(m, "role");
			u.level = num(m, "level");
			u.auth = str(m, "auth");
			u.sns = str(m, "sns");
			u.email = str(m, "email");
			u.watermark = str(m, "watermark");
			u.des = str(m, "des");
			u.cityId = str(m, "city_id");
			u.city = str(m, "city");
			u.ctime = num(m, "ctime");
			u.updatedAt = u.ctime;
			u.phoneId = num(m, "phone_id");
			u.qq = str(m, "qq");
			u.wechat = str(m, "wechat");
			u.weibo = str(m, "weibo");
			st.users.put(u.id, u);
			st.nextUserId = Math.max(st.nextUserId, u.id + 1);
			st.nextPhoneId = Math.max(st.nextPhoneId, u.phoneId + 1);
		}
		for (Object o : list(seed, "tags")) {
			Map<String, Object> m = (Map<String, Object>) o;
			Tag t = new Tag();
			t.id = num(m, "id");
			t.name = str(m, "name");
			st.tags.put(t.id, t);
		}
		for (Object o : list(seed, "wallpapers")) {
			Map<String, Object> m = (Map<String, Object>) o;
			Wallpaper w = new Wallpaper();
			w.id = num(m, "id");
			w.owner = num(m, "owner");
			w.tags = ints(list(m, "tags"));
			w.text = str(m, "text");
			w.editor = str(m, "text_editor");
			w.textId = num(m, "text_id");
			w.type = num(m, "type");
			w.layout = num(m, "layout");
			w.color = str(m, "color");
			w.ratio = dbl(m, "ratio");
			w.srcRatio = dbl(m, "src_ratio");
			w.ctime = num(m, "ctime");
			w.startTime = num(m, "start_time");
			w.endTime = num(m, "end_time");
			w.dayStart = num(m, "day_start_time");
			w.dayEnd = m.containsKey("day_end_time") ? num(m, "day_end_time") : 24;
			w.timesShow = num(m, "times_show");
			st.wallpapers.put(w.id, w);
		}
		for (Object o : list(seed, "albums")) {
			Map<String, Object> m = (Map<String, Object>) o;
			Album a = new Album();
			a.id = num(m, "id");
			a.owner = num(m, "owner");
			a.name = str(m, "name");
			a.desc = str(m, "desc");
			a.photos = ints(list(m, "photos"));
			a.ctime = num(m, "ctime");
			st.albums.put(a.id, a);
		}
		for (Object o : list(seed, "specials")) {
			Map<String, Object> m = (Map<String, Object>) o;
			Special s = new Special();
			s.id = num(m, "id");
			s.title = str(m, "title");
			s.desc = str(m, "desc");
			s.banner = Boolean.TRUE.equals(m.get("banner"));
			s.imgIds = ints(list(m, "img_ids"));
			s.ctime = num(m, "ctime");
			st.specials.put(s.id, s);
		}
		for (Object o : list(seed, "follows")) {
			int[] f = ints((List<Object>) o);
			st.follows.computeIfAbsent(f[0], k -> new LinkedHashMap<>()).put(f[1], (long) f[2]);
		}
		for (Object o : list(seed, "favs")) {
			int[] f = ints((List<Object>) o);
			st.favs.computeIfAbsent(f[0], k -> new LinkedHashMap<>()).put(f[1], (long) f[2]);
		}
		for (Object o : list(seed, "praises")) {
			int[] f = ints((List<Object>) o);
			st.addPraise(f[0], f[1], f[2]);
		}
		for (Object o : list(seed, "text_praises")) {
			int[] f = ints((List<Object>) o);
			st.textPraises.computeIfAbsent(f[1], k -> new LinkedHashMap<>()).put(f[0], (long) f[2]);
		}
		for (Object o : list(seed, "comments")) {
			Map<String, Object> m = (Map<String, Object>) o;
			Comment c = new Comment();
			c.id = num(m, "id");
			c.img = num(m, "img");
			c.user = num(m, "user");
			c.pId = num(m, "p_id");
			c.text = str(m, "comment");
			c.ctime = num(m, "ctime");
			st.comments.add(c);
			st.nextCommentId = Math.max(st.nextCommentId, c.id + 1);
		}
		for (Object o : list(seed, "system_messages")) {
			Map<String, Object> m = (Map<String, Object>) o;
			Notice n = new Notice();
			n.id = num(m, "id");
			n.to = num(m, "to");
			n.title = str(m, "title");
			n.dateline = num(m, "dateline");
			st.notices.add(n);
		}
		Map<String, Object> up = (Map<String, Object>) seed.get("update");
		st.updateVersion = str(up, "version");
		st.updateInnerVersion = num(up, "inner_version");
		st.updateDes = str(up, "des");
		Map<String, Object> weather = (Map<String, Object>) seed.get("weather");
		for (Map.Entry<String, Object> e : weather.entrySet()) {
			Map<String, Object> m = (Map<String, Object>) e.getValue();
			Weather w = new Weather();
			w.tempNow = str(m, "temp_now");
			w.weatherNow = str(m, "weather_now");
			w.windNow = str(m, "wind_now");
			w.shidu = str(m, "shidu");
			w.aqi = str(m, "aqi");
			for (Object day : list(m, "forecast")) {
				List<Object> d = (List<Object>) day;
				w.forecast.add(new String[] { (String) d.get(0), (String) d.get(1) });
			}
			st.weather.put(e.getKey(), w);
		}
		if (st.nextCommentId == 0) st.nextCommentId = 1;
		return st;
	}

	@SuppressWarnings("unchecked")
	private static List<Object> list(Map<String, Object> m, String k) {
		Object v = m.get(k);
		return v == null ? new ArrayList<>() : (List<Object>) v;
	}

	private static String str(Map<String, Object> m, String k) {
		Object v = m.get(k);
		return v == null ? "" : v.toString();
	}

	private static int num(Map<String, Object> m, String k) {
		Object v = m.get(k);
		return v == null ? 0 : ((Number) v).intValue();
	}

	private static double dbl(Map<String, Object> m, String k) {
		Object v = m.get(k);
		return v == null ? 0 : ((Number) v).doubleValue();
	}

	private static int[] ints(List<Object> l) {
		int[] r = new int[l.size()];
		for (int k = 0; k < r.length; k++) r[k] = ((Number) l.get(k)).intValue();
		return r;
	}

	// ---- queries ----

	User userByPhone(String phone) {
		if (phone == null || phone.isEmpty()) return null;
		for (User u : users.values()) if (phone.equals(u.phone)) return u;
		return null;
	}

	/** kind: "qq", "wechat" or "weibo". */
	User userByBinding(String kind, String openId) {
		if (kind == null || openId == null || openId.isEmpty()) return null;
		for (User u : users.values()) if (openId.equals(binding(u, kind))) return u;
		return null;
	}

	static String binding(User u, String kind) {
		switch (kind) {
			case "qq": return u.qq;
			case "wechat": return u.wechat;
			case "weibo": return u.weibo;
			default: return null;
		}
	}

	static void setBinding(User u, String kind, String value) {
		switch (kind) {
			case "qq": u.qq = value; break;
			case "wechat": u.wechat = value; break;
			case "weibo": u.weibo = value; break;
			default: break;
		}
	}

	/** The social platform a login_type or third_type names, in any case: "qq", "wechat", "weibo", or null. */
	static String platform(String type) {
		if (type == null) return null;
		switch (type.trim().toLowerCase()) {
			case "qq": case "qzone": return "qq";
			case "weixin": case "wechat": case "wx": case "weixin_circle": return "wechat";
			case "sina": case "weibo": case "wb": return "weibo";
			default: return null;
		}
	}

	boolean isFollowing(int follower, int target) {
		Map<Integer, Long> m = follows.get(follower);
		return m != null && m.containsKey(target);
	}

	long followTime(int follower, int target) {
		Map<Integer, Long> m = follows.get(follower);
		Long t = m == null ? null : m.get(target);
		return t == null ? 0 : t;
	}

	int followCount(int user) {
		Map<Integer, Long> m = follows.get(user);
		return m == null ? 0 : m.size();
	}

	int fansCount(int user) {
		int n = 0;
		for (Map<Integer, Long> m : follows.values()) if (m.containsKey(user)) n++;
		return n;
	}

	boolean isFav(int user, int wallpaper) {
		Map<Integer, Long> m = favs.get(user);
		return m != null && m.containsKey(wallpaper);
	}

	int favCount(int user) {
		Map<Integer, Long> m = favs.get(user);
		return m == null ? 0 : m.size();
	}

	int praiseCount(int wallpaper) {
		int n = 0;
		for (Praise p : praises) if (p.wallpaper == wallpaper) n++;
		return n;
	}

	/** Time the user praised the wallpaper, 0 if never (anonymous praises, user 0, are not looked up). */
	long praiseTime(int user, int wallpaper) {
		if (user <= 0) return 0;
		for (Praise p : praises) if (p.user == user && p.wallpaper == wallpaper) return p.time;
		return 0;
	}

	void addPraise(int user, int wallpaper, long time) {
		Praise p = new Praise();
		p.id = ++nextPraiseId;
		p.user = user;
		p.wallpaper = wallpaper;
		p.time = time;
		praises.add(p);
	}

	int textPraiseCount(int textId) {
		Map<Integer, Long> m = textPraises.get(textId);
		return m == null ? 0 : m.size();
	}

	long textPraiseTime(int user, int textId) {
		Map<Integer, Long> m = textPraises.get(textId);
		Long t = (m == null || user <= 0) ? null : m.get(user);
		return t == null ? 0 : t;
	}

	int commentCount(int wallpaper) {
		int n = 0;
		for (Comment c : comments) if (c.img == wallpaper) n++;
		return n;
	}

	Comment comment(int id) {
		for (Comment c : comments) if (c.id == id) return c;
		return null;
	}

	int albumCount(int owner) {
		int n = 0;
		for (Album a : albums.values()) if (a.owner == owner) n++;
		return n;
	}

	Wallpaper wallpaperByTextId(int textId) {
		for (Wallpaper w : wallpapers.values()) if (w.textId == textId) return w;
		return null;
	}

	// ---- changes ----

	String newSmsCode(String phone) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone, code);
		return code;
	}

	User newUser() {
		User u = new User();
		u.id = nextUserId++;
		u.phoneId = nextPhoneId++;
		u.ctime = now();
		u.updatedAt = u.ctime;
		u.level = 1;
		u.nickname = "";
		users.put(u.id, u);
		return u;
	}
}
