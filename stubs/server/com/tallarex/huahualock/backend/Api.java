/*
 * Part of the stand-in for the app's backend (test scope, not part of the app): every endpoint the app calls.
 * Each reply is built from State; field names and value types are the ones the app's parsers read.
 * Image paths: wallpaper images (t_360/t_720/t_1080, src_info) are absolute URLs, because the app uses them as they are;
 * avatars, tag icons, special banners and message images are relative paths the app prefixes with its base URL.
 */
package com.tallarex.huahualock.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.tallarex.huahualock.backend.State.Album;
import com.tallarex.huahualock.backend.State.Comment;
import com.tallarex.huahualock.backend.State.Notice;
import com.tallarex.huahualock.backend.State.Praise;
import com.tallarex.huahualock.backend.State.Special;
import com.tallarex.huahualock.backend.State.Tag;
import com.tallarex.huahualock.backend.State.User;
import com.tallarex.huahualock.backend.State.Wallpaper;

final class Api {

	static final class Reply {
		final int code;
		final String type;
		final byte[] body;

		Reply(int code, String type, byte[] body) {
			this.code = code;
			this.type = type;
			this.body = body;
		}

		static Reply json(Object value) {
			return new Reply(200, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
		}
	}

	private static final Pattern NUMBER = Pattern.compile("-?\\d+");
	private static final Pattern PHONE = Pattern.compile("1\\d{10}");

	private final State st;
	/** "http://127.0.0.1:PORT/" */
	private final String base;

	Api(State state, String base) {
		this.st = state;
		this.base = base;
	}

	/** path: the request path with repeated slashes collapsed. p: query and body parameters. files: uploaded files. */
	Reply handle(String path, Map<String, String> p, Map<String, byte[]> files) {
		switch (path) {
			// tags and wallpapers
			case "/api_tag/base_tags": return tags();
			case "/api_wallpaper/get_wallpaper_by_tag":
			case "/api_wallpaper/get_wallpapers": return wallpapersByTag(p, "ctime");
			case "/api_wallpaper/recommends": return wallpapersByTag(p, "praised");
			case "/api_wallpaper/get_wallpaper_by_id": return Reply.json(wallpapersById(p));
			case "/api_wallpaper/get_wallpaper_by_user": return wallpapersByUser(p);
			case "/api_wallpaper/get_artwork": return artwork(p);
			case "/api_wallpaper/praise": return praise(p);
			case "/api_wallpaper/fav": return fav(p);
			case "/api_wallpaper/my_fav": return myFav(p);
			case "/api_pretty_text/praised": return textPraise(p);
			case "/api_choice/get_choice": return choice(p);
			case "/api_album/get_album_by_user_id": return albums(p);
			// users and follows
			case "/api_user/get_list_by_role": return usersByRole(p);
			case "/api_user/get_place_by_id": return usersById(p);
			case "/api_user/search": return search(p);
			case "/api_follow/follow": return follow(p);
			case "/api_follow/get_my_follow": return myFollow(p);
			// comments and messages
			case "/api_comment/image_comment_get": return commentsOf(p);
			case "/api_comment/image_comment_add": return addComment(p);
			case "/api_comment/del_comment": return deleteComment(p);
			case "/api_message/get_message": return messages(p);
			case "/api_message/get_system_message": return systemMessages(p);
			case "/api_feedback/submit": return feedback(p);
			// accounts
			case "/api_reg/send_vcode": return sendCode(p);
			case "/api_reg/reg": return register(p);
			case "/api_reg/find_pwd": return findPassword(p);
			case "/api_reg/reset_pwd": return resetPassword(p);
			case "/app_login/login": return login(p);
			case "/app_login/profile_detail": return profileDetail(p);
			case "/app_login/update": return updateSocialProfile(p);
			case "/api_login/third_modify": return thirdModify(p, files);
			case "/api_login/third_bind": return thirdBind(p);
			case "/api_login/third_unbind": return thirdUnbind(p);
			// misc
			case "/api_misc/weather": return weather(p);
			case "/api_update/index": return updateIndex();
			case "/get_image/dynamic": return dynamicImage(p);
			default: return files(path);
		}
	}

	// ---- helpers ----

	private static String str(Map<String, String> p, String... keys) {
		for (String k : keys) {
			String v = p.get(k);
			if (v != null) return v.trim();
		}
		return "";
	}

	private static int num(Map<String, String> p, int def, String... keys) {
		Matcher m = NUMBER.matcher(str(p, keys));
		return m.find() ? Integer.parseInt(m.group()) : def;
	}

	/** Every integer in the text: "12,7,30", "5, 0, 9", ",19,,20," and "12,34," all work. */
	private static List<Integer> ints(String text) {
		List<Integer> r = new ArrayList<>();
		Matcher m = NUMBER.matcher(text);
		while (m.find()) r.add(Integer.parseInt(m.group()));
		return r;
	}

	private static <T> List<T> page(List<T> all, Map<String, String> p, int defLimit) {
		int offset = Math.max(0, num(p, 0, "offset"));
		int limit = num(p, defLimit, "limit", "count", "page_size");
		if (limit <= 0) limit = defLimit;
		if (offset >= all.size()) return new ArrayList<>();
		return new ArrayList<>(all.subList(offset, Math.min(all.size(), offset + limit)));
	}

	private static Map<String, Object> status(int status, String message) {
		return Json.obj("status", status, "message", message);
	}

	private String abs(String rel) {
		return base + rel;
	}

	private static String fmt(double d) {
		String s = String.format(Locale.ROOT, "%.4f", d);
		s = s.replaceAll("0+$", "");
		return s.endsWith(".") ? s + "0" : s;
	}

	private static String wallpaperRel(int id, int width) {
		return "upload/wallpaper/" + id + "_" + width + ".png";
	}

	static String avatarRel(User u) {
		if (!u.externalHead.isEmpty()) return u.externalHead;
		return "upload/avatar/" + u.id + (u.avatarRev > 0 ? "_" + u.avatarRev : "") + ".png";
	}

	private User user(Map<String, String> p, String... keys) {
		return st.users.get(num(p, 0, keys));
	}

	private Comparator<Wallpaper> order(String order) {
		Comparator<Wallpaper> byTime = Comparator.comparingLong((Wallpaper w) -> w.ctime).reversed();
		if ("praised".equals(order)) {
			return Comparator.comparingInt((Wallpaper w) -> st.praiseCount(w.id)).reversed().thenComparing(byTime);
		}
		return byTime;
	}

	// ---- views ----

	private Map<String, Object> ownInfo(User u, int viewer) {
		String head = avatarRel(u);
		return Json.obj("user_id", u.id, "name", u.nickname, "icon", head, "headimgurl", head, "sns", u.sns, "email", u.email,
				"level", u.level, "auth", u.auth, "role", u.role, "des", u.des, "followed", st.isFollowing(viewer, u.id) ? 1 : 0);
	}

	Map<String, Object> wallpaper(Wallpaper w, int viewer) {
		long praisedAt = st.praiseTime(viewer, w.id);
		Map<String, Object> text = Json.obj("lang", "chinese", "text_id", w.textId, "praise", st.textPraiseCount(w.textId),
				"praised_time", (int) st.textPraiseTime(viewer, w.textId));
		List<Object> texts = new ArrayList<>();
		texts.add(text);
		Map<String, Object> m = Json.obj("id", w.id, "type", w.type, "layout", w.layout, "color", w.color, "resource", 0,
				"is_gif", "n", "local_url", w.id + ".uwp",
				"t_360", abs(wallpaperRel(w.id, 360)), "t_720", abs(wallpaperRel(w.id, 720)), "t_1080", abs(wallpaperRel(w.id, 1080)),
				"image", abs(wallpaperRel(w.id, 720)), "ratio", fmt(w.ratio),
				"text", w.text, "text_editor", w.editor, "text_id", texts,
				"praised", st.praiseCount(w.id), "user_praised", praisedAt == 0 ? "0" : Long.toString(praisedAt),
				"fav", st.isFav(viewer, w.id) ? 1 : 0, "comment_num", st.commentCount(w.id),
				"start_time", w.startTime, "end_time", w.endTime, "day_start_time", w.dayStart, "day_end_time", w.dayEnd,
				"times_show", w.timesShow, "ctime", Long.toString(w.ctime));
		User owner = st.users.get(w.owner);
		if (owner != null) m.put("own_info", ownInfo(owner, viewer));
		if (w.srcRatio > 0) {
			m.put("src_info", Json.obj("t_360", abs("upload/source/" + w.id + "_360.png"), "t_720", abs("upload/source/" + w.id + "_720.png"),
					"ratio", fmt(w.srcRatio), "url", abs("upload/source/" + w.id + ".png")));
		}
		return m;
	}

	private List<Object> wallpapers(List<Wallpaper> l, int viewer) {
		List<Object> r = new ArrayList<>();
		for (Wallpaper w : l) r.add(wallpaper(w, viewer));
		return r;
	}

	private Map<String, Object> artist(User u, int viewer) {
		List<Wallpaper> works = new ArrayList<>();
		for (Wallpaper w : st.wallpapers.values()) if (w.owner == u.id) works.add(w);
		works.sort(order("praised"));
		String head = avatarRel(u);
		return Json.obj("user_id", u.id, "name", u.nickname, "icon", head, "sns", u.sns, "email", u.email, "watermark", u.watermark,
				"auth", u.auth, "level", u.level, "ctime", Long.toString(u.ctime), "updated_at", Long.toString(u.updatedAt),
				"img_num", works.size(), "headimgurl", head, "follow_num", st.followCount(u.id), "fans_num", st.fansCount(u.id),
				"role", u.role, "album_num", st.albumCount(u.id), "followed", (int) st.followTime(viewer, u.id),
				"city_id", u.cityId, "fav_num", st.favCount(u.id),
				"recommond_photos", wallpapers(works.subList(0, Math.min(3, works.size())), viewer));
	}

	private List<Object> artists(List<User> l, int viewer) {
		List<Object> r = new ArrayList<>();
		for (User u : l) r.add(artist(u, viewer));
		return r;
	}

	private int messageCount(User u) {
		int n = 0;
		for (Comment c : st.comments) {
			Wallpaper w = st.wallpapers.get(c.img);
			if (w != null && w.owner == u.id && c.user != u.id) n++;
		}
		for (Praise pr : st.praises) {
			Wallpaper w = st.wallpapers.get(pr.wallpaper);
			if (w != null && w.owner == u.id && pr.user > 0 && pr.user != u.id) n++;
		}
		for (Notice no : st.notices) if (no.to == 0 || no.to == u.id) n++;
		return n;
	}

	private Map<String, Object> profile(User u) {
		return Json.obj("hhid", u.id, "tel", u.phone, "qq", u.qq, "wechat", u.wechat, "weibo", u.weibo, "headicon", avatarRel(u),
				"nickname", u.nickname, "gender", u.gender, "follow_num", st.followCount(u.id), "messages", messageCount(u),
				"fav", st.favCount(u.id), "role", u.role, "level", u.level, "auth", u.auth);
	}

	// ---- tags and wallpapers ----

	private Reply tags() {
		List<Object> l = new ArrayList<>();
		for (Tag t : st.tags.values()) l.add(Json.obj("id", t.id, "name", t.name, "icon", "upload/tag/" + t.id + ".png"));
		Map<String, Object> r = status(1, "ok");
		r.put("data", Json.obj("tags", l));
		return Reply.json(r);
	}

	private Reply wallpapersByTag(Map<String, String> p, String defaultOrder) {
		List<Integer> tags = ints(str(p, "tag_ids", "tags", "tag", "tag_id"));
		List<Wallpaper> l = new ArrayList<>();
		for (Wallpaper w : st.wallpapers.values()) {
			boolean match = tags.isEmpty();
			for (int t : tags) match |= w.hasTag(t);
			if (match) l.add(w);
		}
		String order = str(p, "order_by", "order");
		l.sort(order(order.isEmpty() ? defaultOrder : order));
		return Reply.json(wallpapers(page(l, p, 10), num(p, 0, "user_id")));
	}

	private List<Object> wallpapersById(Map<String, String> p) {
		List<Wallpaper> l = new ArrayList<>();
		for (int id : ints(str(p, "ids", "id"))) {
			Wallpaper w = st.wallpapers.get(id);
			if (w != null) l.add(w);
		}
		return wallpapers(l, num(p, 0, "user_id"));
	}

	private Reply wallpapersByUser(Map<String, String> p) {
		int owner = num(p, 0, "id");
		List<Wallpaper> l = new ArrayList<>();
		for (Wallpaper w : st.wallpapers.values()) if (w.owner == owner) l.add(w);
		l.sort(order(str(p, "order", "order_by")));
		return Reply.json(wallpapers(page(l, p, 8), num(p, 0, "user_id")));
	}

	private Reply artwork(Map<String, String> p) {
		int limit = num(p, 8, "limit");
		int viewer = num(p, 0, "user_id");
		List<Object> r = new ArrayList<>();
		for (int owner : ints(str(p, "ids"))) {
			if (owner <= 0) continue;
			List<Wallpaper> l = new ArrayList<>();
			for (Wallpaper w : st.wallpapers.values()) if (w.owner == owner) l.add(w);
			l.sort(order(str(p, "order", "order_by")));
			r.add(wallpapers(l.subList(0, Math.min(limit, l.size())), viewer));
		}
		return Reply.json(r);
	}

	private Reply praise(Map<String, String> p) {
		int userId = num(p, 0, "user_id");
		int wId = num(p, 0, "wallpaper_id", "w_id");
		if (!st.wallpapers.containsKey(wId)) return Reply.json(status(0, "作品不存在"));
		if (userId > 0 && !st.users.containsKey(userId)) return Reply.json(status(0, "用户不存在"));
		if (userId > 0 && st.praiseTime(userId, wId) > 0) return Reply.json(status(0, "已经赞过了"));
		st.addPraise(Math.max(0, userId), wId, State.now());
		Map<String, Object> r = status(1, "ok");
		r.put("praised", st.praiseCount(wId));
		return Reply.json(r);
	}

	private Reply fav(Map<String, String> p) {
		User u = user(p, "user_id");
		int wId = num(p, 0, "w_id", "wallpaper_id");
		if (u == null) return Reply.json(status(0, "请先登录"));
		if (!st.wallpapers.containsKey(wId)) return Reply.json(status(0, "作品不存在"));
		Map<Integer, Long> mine = st.favs.computeIfAbsent(u.id, k -> new java.util.LinkedHashMap<>());
		if (mine.remove(wId) != null) return Reply.json(status(2, "已取消收藏"));
		mine.put(wId, State.now());
		return Reply.json(status(1, "收藏成功"));
	}

	private Reply myFav(Map<String, String> p) {
		User u = user(p, "user_id");
		List<Map.Entry<Integer, Long>> l = new ArrayList<>();
		if (u != null && st.favs.containsKey(u.id)) l.addAll(st.favs.get(u.id).entrySet());
		l.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
		List<Object> r = new ArrayList<>();
		for (Map.Entry<Integer, Long> e : page(l, p, 10)) {
			r.add(Json.obj("w_id", Integer.toString(e.getKey()), "created_at", Long.toString(e.getValue())));
		}
		return Reply.json(r);
	}

	private Reply textPraise(Map<String, String> p) {
		User u = user(p, "user_id");
		int textId = num(p, 0, "text_id");
		if (u == null) return Reply.json(status(0, "请先登录"));
		if (st.wallpaperByTextId(textId) == null) return Reply.json(status(0, "文字不存在"));
		Map<Integer, Long> m = st.textPraises.computeIfAbsent(textId, k -> new java.util.LinkedHashMap<>());
		if (m.containsKey(u.id)) return Reply.json(status(0, "已经赞过了"));
		m.put(u.id, State.now());
		return Reply.json(status(1, "ok"));
	}

	private Reply choice(Map<String, String> p) {
		List<Special> l = new ArrayList<>(st.specials.values());
		l.sort(Comparator.comparingLong((Special s) -> s.ctime).reversed());
		List<Object> r = new ArrayList<>();
		for (Special s : page(l, p, 10)) {
			List<Object> ids = new ArrayList<>();
			for (int id : s.imgIds) ids.add(Json.obj("id", id, "type", 1));
			r.add(Json.obj("id", s.id, "title", s.title, "desc", s.desc, "image", s.banner ? "upload/special/" + s.id + ".png" : "",
					"img_ids", ids, "ctime", Long.toString(s.ctime)));
		}
		return Reply.json(r);
	}

	private Reply albums(Map<String, String> p) {
		int owner = num(p, 0, "user_id");
		List<Object> r = new ArrayList<>();
		for (Album a : st.albums.values()) {
			if (a.owner != owner) continue;
			r.add(Json.obj("id", a.id, "user_id", a.owner, "name", a.name, "num", a.photos.length, "desc", a.desc,
					"cover", a.photos.length > 0 ? abs(wallpaperRel(a.photos[0], 360)) : "", "photos", a.photos,
					"ctime", Long.toString(a.ctime)));
		}
		return Reply.json(r);
	}

	// ---- users and follows ----

	private Reply usersByRole(Map<String, String> p) {
		int role = num(p, 1, "role");
		String city = str(p, "city_id", "city");
		List<Integer> tag = ints(str(p, "tag"));
		List<User> l = new ArrayList<>();
		for (User u : st.users.values()) {
			if (u.role != role) continue;
			if (!city.isEmpty() && !city.equals(u.cityId) && !(u.city.length() > 0 && city.startsWith(u.city))) continue;
			if (!tag.isEmpty()) {
				boolean has = false;
				for (Wallpaper w : st.wallpapers.values()) has |= w.owner == u.id && w.hasTag(tag.get(0));
				if (!has) continue;
			}
			l.add(u);
		}
		if ("level".equals(str(p, "order_by", "order"))) {
			l.sort(Comparator.comparingInt((User u) -> u.level).reversed().thenComparingInt(u -> u.id));
		} else {
			l.sort(Comparator.comparingLong((User u) -> u.ctime).reversed());
		}
		return Reply.json(artists(page(l, p, 8), num(p, 0, "user_id")));
	}

	private Reply usersById(Map<String, String> p) {
		List<User> l = new ArrayList<>();
		for (int id : ints(str(p, "ids"))) {
			User u = st.users.get(id);
			if (u != null) l.add(u);
		}
		return Reply.json(artists(l, num(p, 0, "user_id")));
	}

	private Reply search(Map<String, String> p) {
		String keyword = str(p, "keyword").toLowerCase(Locale.ROOT);
		String typesText = str(p, "types", "type");
		List<Integer> types = ints(typesText.isEmpty() ? "0,1,2" : typesText);
		List<User> l = new ArrayList<>();
		if (!keyword.isEmpty()) {
			for (User u : st.users.values()) {
				if (!types.contains(u.role)) continue;
				if (u.nickname.toLowerCase(Locale.ROOT).contains(keyword) || u.des.toLowerCase(Locale.ROOT).contains(keyword)) l.add(u);
			}
		}
		return Reply.json(artists(page(l, p, 10), num(p, 0, "user_id")));
	}

	private Reply follow(Map<String, String> p) {
		User me = user(p, "user_id");
		User target = user(p, "follow");
		Map<String, Object> fail = Json.obj("follow", 0, "status", 0);
		if (me == null) {
			fail.put("message", "请先登录");
			return Reply.json(fail);
		}
		if (target == null || target.id == me.id) {
			fail.put("message", "不能关注该用户");
			return Reply.json(fail);
		}
		Map<Integer, Long> mine = st.follows.computeIfAbsent(me.id, k -> new java.util.LinkedHashMap<>());
		if (mine.remove(target.id) != null) return Reply.json(Json.obj("follow", target.id, "status", 2, "message", "已取消关注"));
		mine.put(target.id, State.now());
		return Reply.json(Json.obj("follow", target.id, "status", 1, "message", "关注成功"));
	}

	private Reply myFollow(Map<String, String> p) {
		User u = user(p, "user_id");
		List<Map.Entry<Integer, Long>> l = new ArrayList<>();
		if (u != null && st.follows.containsKey(u.id)) l.addAll(st.follows.get(u.id).entrySet());
		l.sort(Map.Entry.<Integer, Long>comparingByValue().reversed());
		List<Object> r = new ArrayList<>();
		for (Map.Entry<Integer, Long> e : page(l, p, 10)) {
			User f = st.users.get(e.getKey());
			if (f == null) continue;
			r.add(Json.obj("follow", f.id, "created_at", Long.toString(e.getValue()), "follow_info", Json.obj("headimgurl", avatarRel(f),
					"nickname", f.nickname, "gender", f.gender, "role", f.role, "auth", f.auth, "level", Integer.toString(f.level))));
		}
		return Reply.json(r);
	}

	// ---- comments and messages ----

	private Map<String, Object> comment(Comment c) {
		User u = st.users.get(c.user);
		Map<String, Object> m = Json.obj("id", c.id, "comment", c.text, "user_id", c.user, "p_id", c.pId,
				"created_at", Long.toString(c.ctime), "user_info", Json.obj("nickname", u == null ? "" : u.nickname,
						"gender", u == null ? 0 : u.gender, "headimgurl", u == null ? "" : avatarRel(u)));
		Comment parent = c.pId > 0 ? st.comment(c.pId) : null;
		if (parent != null) {
			User pu = st.users.get(parent.user);
			m.put("p_user_info", Json.obj("id", parent.user, "nickname", pu == null ? "" : pu.nickname));
		}
		return m;
	}

	private Reply commentsOf(Map<String, String> p) {
		int img = num(p, 0, "img_id");
		List<Comment> l = new ArrayList<>();
		for (Comment c : st.comments) if (c.img == img) l.add(c);
		l.sort(Comparator.comparingLong((Comment c) -> c.ctime).thenComparingInt(c -> c.id).reversed());
		List<Object> r = new ArrayList<>();
		for (Comment c : l) r.add(comment(c));
		return Reply.json(r);
	}

	private Reply addComment(Map<String, String> p) {
		User u = user(p, "user_id");
		int img = num(p, 0, "img_id");
		String text = str(p, "comment");
		int pId = num(p, 0, "p_id");
		String error = null;
		if (u == null) error = "请先登录";
		else if (!st.wallpapers.containsKey(img)) error = "作品不存在";
		else if (text.isEmpty()) error = "评论不能为空";
		else if (pId > 0 && (st.comment(pId) == null || st.comment(pId).img != img)) error = "回复的评论不存在";
		if (error != null) return Reply.json(Json.obj("id", 0, "status", 0, "message", error));
		Comment c = new Comment();
		c.id = st.nextCommentId++;
		c.img = img;
		c.user = u.id;
		c.pId = Math.max(0, pId);
		c.text = text;
		c.ctime = State.now();
		st.comments.add(c);
		return Reply.json(Json.obj("id", c.id, "status", 1, "message", "评论成功"));
	}

	private Reply deleteComment(Map<String, String> p) {
		int userId = num(p, 0, "user_id");
		Comment c = st.comment(num(p, 0, "comment_id"));
		if (c == null) return Reply.json(Json.obj("status_code", 404, "message", "评论不存在"));
		Wallpaper w = st.wallpapers.get(c.img);
		if (userId <= 0 || (c.user != userId && (w == null || w.owner != userId))) {
			return Reply.json(Json.obj("status_code", 403, "message", "没有权限删除这条评论"));
		}
		st.comments.remove(c);
		return Reply.json(Json.obj("status_code", 200, "message", "删除成功"));
	}

	private Reply messages(Map<String, String> p) {
		int to = num(p, 0, "addressee_id");
		boolean praise = "praise".equals(str(p, "message_type"));
		List<Object[]> l = new ArrayList<>(); // {time, id, sender, wallpaper, text}
		if (praise) {
			for (Praise pr : st.praises) {
				Wallpaper w = st.wallpapers.get(pr.wallpaper);
				if (w != null && w.owner == to && pr.user > 0 && pr.user != to) {
					l.add(new Object[] { pr.time, pr.id, pr.user, w.id, "赞了你的作品" });
				}
			}
		} else {
			for (Comment c : st.comments) {
				Wallpaper w = st.wallpapers.get(c.img);
				if (w != null && w.owner == to && c.user != to) l.add(new Object[] { c.ctime, c.id, c.user, w.id, c.text });
			}
		}
		Comparator<Object[]> byTime = Comparator.comparingLong(a -> (Long) a[0]);
		l.sort("asc".equalsIgnoreCase(str(p, "order_by")) ? byTime : byTime.reversed());
		List<Object> r = new ArrayList<>();
		for (Object[] m : page(l, p, 10)) {
			User sender = st.users.get((Integer) m[2]);
			r.add(Json.obj("id", m[1].toString(), "created_at", m[0].toString(), "sender_id", m[2].toString(),
					"sender_info", Json.obj("nickname", sender == null ? "" : sender.nickname, "headimgurl", sender == null ? "" : avatarRel(sender)),
					"image", wallpaperRel((Integer) m[3], 360), "band_id", m[3].toString(), "msg", m[4]));
		}
		return Reply.json(r);
	}

	private Reply systemMessages(Map<String, String> p) {
		int to = num(p, 0, "addressee_id");
		List<Notice> l = new ArrayList<>();
		for (Notice n : st.notices) if (n.to == 0 || n.to == to) l.add(n);
		Comparator<Notice> byTime = Comparator.comparingLong(n -> n.dateline);
		l.sort("asc".equalsIgnoreCase(str(p, "order_by")) ? byTime : byTime.reversed());
		List<Object> r = new ArrayList<>();
		for (Notice n : page(l, p, 10)) {
			r.add(Json.obj("id", Integer.toString(n.id), "dateline", Long.toString(n.dateline), "title", n.title,
					"url", abs("notice/" + n.id + ".html")));
		}
		return Reply.json(r);
	}

	private Reply feedback(Map<String, String> p) {
		st.feedback.add(Json.obj("user_id", num(p, 0, "user_id"), "context", str(p, "context"), "contact", str(p, "contact"),
				"time", State.now()));
		return Reply.json(status(1, "感谢你的反馈"));
	}

	// ---- accounts ----

	private Reply sendCode(Map<String, String> p) {
		String phone = str(p, "phone_num");
		if (!PHONE.matcher(phone).matches()) return Reply.json(status(0, "手机号无效"));
		String code = st.newSmsCode(phone);
		// In this stub the code only goes to standard output, while the real service sends it to
		// the phone by SMS.
		System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
		return Reply.json(status(1, "验证码已发送"));
	}

	private boolean codeMatches(String phone, String code) {
		return !code.isEmpty() && code.equals(st.smsCodes.get(phone));
	}

	private Reply register(Map<String, String> p) {
		String phone = str(p, "phone_num");
		String password = str(p, "password", "pwd");
		if (!PHONE.matcher(phone).matches() || st.userByPhone(phone) != null) return Reply.json(status(-1, "手机号无效或已注册"));
		if (!codeMatches(phone, str(p, "code"))) return Reply.json(status(-2, "验证码错误"));
		if (password.length() < 6) return Reply.json(status(0, "密码至少6位"));
		st.smsCodes.remove(phone);
		User u = st.newUser();
		u.phone = phone;
		u.password = password;
		u.nickname = "用户" + phone.substring(7);
		Map<String, Object> r = status(1, "注册成功");
		r.put("data", Json.obj("hhid", u.id));
		return Reply.json(r);
	}

	private Reply findPassword(Map<String, String> p) {
		String phone = str(p, "phone_num");
		String password = str(p, "pwd", "password");
		User u = st.userByPhone(phone);
		if (u == null) return Reply.json(status(-1, "手机号无效"));
		if (!codeMatches(phone, str(p, "code"))) return Reply.json(status(-2, "验证码错误"));
		if (password.equals(u.password)) return Reply.json(status(-3, "新密码与原密码一致"));
		if (password.length() < 6) return Reply.json(status(0, "密码至少6位"));
		st.smsCodes.remove(phone);
		u.password = password;
		return Reply.json(status(1, "密码已重置"));
	}

	private Reply resetPassword(Map<String, String> p) {
		User u = user(p, "user_id");
		String npwd = str(p, "npwd");
		String opwd = str(p, "opwd");
		if (u == null) return Reply.json(status(0, "用户不存在"));
		if (npwd.length() < 6) return Reply.json(status(0, "密码至少6位"));
		if (opwd.isEmpty() ? u.hasPassword() : !opwd.equals(u.password)) return Reply.json(status(0, "原密码错误"));
		u.password = npwd;
		return Reply.json(status(1, "密码已修改"));
	}

	private Reply login(Map<String, String> p) {
		String name = str(p, "user_name");
		String password = str(p, "password");
		String type = str(p, "login_type");
		String platform = State.platform(type);
		User u;
		boolean created = false;
		if (platform != null) {
			if (name.isEmpty()) return Reply.json(status(0, "登录失败"));
			u = st.userByBinding(platform, name);
			if (u == null) {
				u = st.newUser();
				State.setBinding(u, platform, name);
				created = true;
			}
		} else {
			u = "hhid".equalsIgnoreCase(type) ? st.users.get(num(p, 0, "user_name")) : st.userByPhone(name);
			if (u == null && !"phone_num".equalsIgnoreCase(type) && name.matches("\\d{6}")) u = st.users.get(Integer.parseInt(name));
			if (u == null || !u.hasPassword() || !u.password.equals(password)) return Reply.json(status(0, "用户名或密码错误"));
		}
		Map<String, Object> r = status(1, "登录成功");
		r.put("data", Json.obj("hhid", u.id, "phone_id", u.phoneId, "login_type", type, "need_more", created));
		return Reply.json(r);
	}

	private Reply profileDetail(Map<String, String> p) {
		User u = user(p, "hhid", "user_id");
		if (u == null) return Reply.json(status(0, "用户不存在"));
		Map<String, Object> r = status(1, "ok");
		r.put("data", profile(u));
		return Reply.json(r);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> jsonParam(Map<String, String> p, String key) {
		String v = str(p, key);
		for (int round = 0; round < 2 && !v.startsWith("{") && v.contains("%"); round++) {
			v = java.net.URLDecoder.decode(v, StandardCharsets.UTF_8);
		}
		try {
			Object o = Json.parse(v);
			return o instanceof Map ? (Map<String, Object>) o : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String get(Map<String, Object> m, String... keys) {
		for (String k : keys) {
			Object v = m.get(k);
			if (v != null && !v.toString().isEmpty()) return v.toString();
		}
		return "";
	}

	private static int gender(String g) {
		switch (g.toLowerCase(Locale.ROOT)) {
			case "1": case "m": case "男": return 1;
			case "2": case "f": case "女": return 2;
			default: return 0;
		}
	}

	private Reply updateSocialProfile(Map<String, String> p) {
		String platform = State.platform(str(p, "login_type"));
		Map<String, Object> info = jsonParam(p, "user_info");
		if (platform == null || info == null) return Reply.json(status(0, "参数错误"));
		String[] keys = { "union_id", "openid", "id_str", "uid" };
		User u = null;
		for (String key : keys) {
			if (u == null) u = st.userByBinding(platform, get(info, key));
		}
		if (u == null) {
			String id = get(info, keys);
			if (id.isEmpty()) return Reply.json(status(0, "参数错误"));
			u = st.newUser();
			State.setBinding(u, platform, id);
		}
		String nick = get(info, "nickname", "screen_name");
		if (!nick.isEmpty()) u.nickname = nick;
		String head = get(info, "headimgurl", "profile_image_url", "figureurl_qq_1");
		if (!head.isEmpty() && u.avatar == null) u.externalHead = head;
		String g = get(info, "sex", "gender");
		if (!g.isEmpty()) u.gender = gender(g);
		u.updatedAt = State.now();
		Map<String, Object> r = status(1, "ok");
		r.put("data", profile(u));
		return Reply.json(r);
	}

	private Reply thirdModify(Map<String, String> p, Map<String, byte[]> files) {
		Map<String, Object> info = jsonParam(p, "user_info");
		User u = info == null ? null : st.users.get(ints(get(info, "hhID", "hhid")).stream().findFirst().orElse(0));
		if (u == null) return Reply.json(status(0, "用户不存在"));
		byte[] head = files.get("headimg");
		if (head != null && head.length > 0) {
			u.avatar = head;
			u.avatarRev++;
			u.externalHead = "";
			u.updatedAt = State.now();
			Map<String, Object> r = status(1, "头像已更新");
			r.put("headimgurl", avatarRel(u));
			return Reply.json(r);
		}
		String nick = get(info, "nickname");
		if (!nick.isEmpty()) u.nickname = nick;
		String g = get(info, "gender");
		if (!g.isEmpty()) u.gender = gender(g);
		u.updatedAt = State.now();
		return Reply.json(status(1, "资料已更新"));
	}

	private Reply thirdBind(Map<String, String> p) {
		String platform = State.platform(str(p, "third_type"));
		User u = user(p, "user_id");
		String openId = str(p, "openid");
		if (platform == null || u == null || openId.isEmpty()) return Reply.json(status(0, "绑定失败"));
		User other = st.userByBinding(platform, openId);
		if (other != null && other != u) return Reply.json(status(0, "该账号已绑定其他用户"));
		State.setBinding(u, platform, openId);
		return Reply.json(status(1, "绑定成功"));
	}

	private Reply thirdUnbind(Map<String, String> p) {
		String platform = State.platform(str(p, "third_type"));
		User u = user(p, "user_id");
		if (platform == null || u == null || State.binding(u, platform).isEmpty()) return Reply.json(status(0, "解绑失败"));
		int others = 0;
		for (String k : new String[] { "qq", "wechat", "weibo" }) if (!k.equals(platform) && !State.binding(u, k).isEmpty()) others++;
		if (!u.hasPassword() && others == 0) {
			Map<String, Object> r = status(1, "请先设置密码");
			r.put("delstatus", 0);
			return Reply.json(r);
		}
		State.setBinding(u, platform, "");
		Map<String, Object> r = status(1, "解绑成功");
		r.put("delstatus", 1);
		return Reply.json(r);
	}

	// ---- misc ----

	private Reply weather(Map<String, String> p) {
		String city = str(p, "city");
		String key = null;
		for (String k : st.weather.keySet()) {
			if (!city.isEmpty() && (city.equals(k) || city.startsWith(k) || k.startsWith(city))) {
				key = k;
				break;
			}
		}
		if (key == null) return Reply.json(status(0, "unknown city"));
		State.Weather w = st.weather.get(key);
		List<Object> days = new ArrayList<>();
		java.time.LocalDate today = java.time.LocalDate.now();
		for (int d = 0; d < w.forecast.size(); d++) {
			days.add(Json.obj("date", today.plusDays(d).toString(), "weather", w.forecast.get(d)[0], "temp", w.forecast.get(d)[1]));
		}
		Map<String, Object> r = status(1, "ok");
		r.put("data", Json.obj("city", key, "temp_now", w.tempNow, "weather_now", w.weatherNow, "wind_now", w.windNow,
				"shidu", w.shidu, "aqi", w.aqi, "forecast", days));
		return Reply.json(r);
	}

	private String apkName() {
		return "update-" + st.updateVersion + ".apk";
	}

	private Reply updateIndex() {
		Map<String, Object> r = status(1, "ok");
		r.put("data", Json.obj("download_url", abs("download/" + apkName()), "version", st.updateVersion,
				"inner_version", st.updateInnerVersion, "des", st.updateDes));
		return Reply.json(r);
	}

	private Reply dynamicImage(Map<String, String> p) {
		Wallpaper w = st.wallpapers.get(num(p, 0, "id"));
		if (w == null) return notFound();
		int width = num(p, 720, "w");
		int height = num(p, (int) Math.round(width / w.ratio), "h");
		return png(Images.solidPng("wallpaper", w.id, width, height));
	}

	private static Reply png(byte[] bytes) {
		return new Reply(200, "image/png", bytes);
	}

	private static Reply notFound() {
		return new Reply(404, "application/json; charset=utf-8", Json.write(status(0, "not found")).getBytes(StandardCharsets.UTF_8));
	}

	private static final Pattern IMAGE = Pattern.compile("/upload/(wallpaper|source|avatar|tag|special)/(\\d+)(?:_(\\d+))?\\.png");
	private static final Pattern NOTICE = Pattern.compile("/notice/(\\d+)\\.html");

	/** Images, the update package and notice pages. */
	private Reply files(String path) {
		Matcher m = IMAGE.matcher(path);
		if (m.matches()) {
			String kind = m.group(1);
			int id = Integer.parseInt(m.group(2));
			int size = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
			switch (kind) {
				case "wallpaper": {
					Wallpaper w = st.wallpapers.get(id);
					if (w == null || size == 0) return notFound();
					return png(Images.solidPng(kind, id, size, (int) Math.round(size / w.ratio)));
				}
				case "source": {
					Wallpaper w = st.wallpapers.get(id);
					if (w == null || w.srcRatio <= 0) return notFound();
					int width = size == 0 ? 1080 : size;
					return png(Images.solidPng(kind, id, width, (int) Math.round(width / w.srcRatio)));
				}
				case "avatar": {
					User u = st.users.get(id);
					if (u == null) return notFound();
					if (u.avatar != null) return new Reply(200, "image/png", u.avatar);
					return png(Images.solidPng(kind, id, 200, 200));
				}
				case "tag":
					return st.tags.containsKey(id) ? png(Images.solidPng(kind, id, 120, 120)) : notFound();
				default:
					return st.specials.containsKey(id) ? png(Images.solidPng(kind, id, 720, 360)) : notFound();
			}
		}
		if (path.equals("/download/" + apkName())) {
			return new Reply(200, "application/vnd.android.package-archive", Images.apk(st.updateVersion, st.updateInnerVersion));
		}
		Matcher n = NOTICE.matcher(path);
		if (n.matches()) {
			for (Notice no : st.notices) {
				if (no.id == Integer.parseInt(n.group(1))) {
					String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + no.title + "</title></head><body><h1>"
							+ no.title + "</h1></body></html>";
					return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
				}
			}
		}
		return notFound();
	}
}
