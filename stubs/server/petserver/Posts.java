// Part of the backend stand-in (not rebuilt): the pet community's posts, their comments, likes,
// collections and reports, and following a post's author.
package petserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * petGroup/homePage, publishPost, getPostById, postComments, commentPost, likeThePost, collection,
 * tipOff, connerUser; personalCenter/myPetPosts, myPraise, myCollection, cancelConcerned.
 * <p>
 * The posts are the server's shared list (seed.json "posts"). Each post is a map holding its
 * author ("userId") and what it received: "comments" (userId, content, replyUserId, postDate),
 * "likes" and "collects" (userId, date) and "reports" (userId, respondentId, date), so that other
 * modules can read them too. Dates are milliseconds since the epoch, as text. A post written under a
 * topic holds its "topicId" (Topics.java).
 */
class Posts extends Module {

	private int nextCommentId = 1;

	Posts(PetServer server) {
		super(server);
	}

	@Override
	void seed(Map<String, Object> root) {
		for (Map<String, Object> p : posts()) {
			for (Map<String, Object> c : entries(p, "comments")) {
				nextCommentId = Math.max(nextCommentId, PetServer.toInt(PetServer.str(c.get("commentId"))) + 1);
			}
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if ("petGroup".equals(service)) {
			return petGroup(op, r);
		}
		if ("personalCenter".equals(service)) {
			return personalCenter(op, r);
		}
		return null;
	}

	private Map<String, Object> petGroup(String op, PetServer.Req r) {
		if ("homePage".equals(op)) {
			return listAnswer(posts(), r);
		}
		if ("publishPost".equals(op)) {
			return publish(r);
		}
		if ("getPostById".equals(op)) {
			Map<String, Object> p = post(r.get("postId"));
			return p == null ? PetServer.fail("帖子不存在") : PetServer.ok(detail(p, r.get("userId")));
		}
		if ("postComments".equals(op)) {
			Map<String, Object> p = post(r.get("postId"));
			if (p == null) {
				return PetServer.fail("帖子不存在");
			}
			List<Object> list = new ArrayList<Object>();
			List<Map<String, Object>> comments = new ArrayList<Map<String, Object>>(entries(p, "comments"));
			Collections.reverse(comments); // newest first
			for (Map<String, Object> c : page(comments, r)) {
				list.add(comment(c));
			}
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("list", list);
			return PetServer.ok(result);
		}
		if (!Arrays.asList("commentPost", "likeThePost", "collection", "tipOff", "connerUser").contains(op)) {
			return null;
		}
		// the acting user; a report names them as the complainant
		PetServer.User me = server.users.get(r.get("tipOff".equals(op) ? "complainantId" : "userId"));
		if (me == null) {
			return PetServer.fail("请先登录");
		}
		if ("connerUser".equals(op)) {
			String author = r.get("connerUserId");
			if (!server.users.containsKey(author)) {
				return PetServer.fail("用户不存在");
			}
			if (author.equals(me.userId)) {
				return PetServer.fail("不能关注自己");
			}
			if (me.follows.contains(author)) {
				return PetServer.fail("您已经关注过了");
			}
			me.follows.add(author);
			return PetServer.ok();
		}
		Map<String, Object> p = post("commentPost".equals(op) ? r.get("parentId") : r.get("postId"));
		if (p == null) {
			return PetServer.fail("帖子不存在");
		}
		if ("commentPost".equals(op)) {
			if (PetServer.empty(r.get("content"))) {
				return PetServer.fail("评论内容不能为空");
			}
			Map<String, Object> c = entry(me.userId);
			c.put("commentId", String.valueOf(nextCommentId++));
			c.put("content", r.get("content").trim());
			c.put("replyUserId", r.get("replyUserId") == null ? "" : r.get("replyUserId"));
			c.put("postDate", c.remove("date"));
			entries(p, "comments").add(c);
			return PetServer.ok();
		}
		if ("likeThePost".equals(op)) {
			if (has(p, "likes", me.userId)) {
				return PetServer.fail("您已经赞过了");
			}
			entries(p, "likes").add(entry(me.userId));
			return PetServer.ok();
		}
		if ("collection".equals(op)) {
			boolean collected = has(p, "collects", me.userId);
			if ("0".equals(r.get("favorite"))) {
				if (!collected) {
					return PetServer.fail("您还没有收藏");
				}
				remove(p, "collects", me.userId);
				return PetServer.ok();
			}
			if (collected) {
				return PetServer.fail("您已经收藏过了");
			}
			entries(p, "collects").add(entry(me.userId));
			return PetServer.ok();
		}
		// tipOff
		if (has(p, "reports", me.userId)) {
			return PetServer.fail("您已经举报过了");
		}
		Map<String, Object> report = entry(me.userId);
		report.put("respondentId", PetServer.str(p.get("userId")));
		entries(p, "reports").add(report);
		return PetServer.ok();
	}

	/**
	 * A new post from the multipart form: "userId", "type" ("0" a post with its photos as "imgs",
	 * "1" an article with its cover as "coverImg"), "title", "content", "topicId". It goes last in
	 * the shared list, so it is the newest.
	 */
	private Map<String, Object> publish(PetServer.Req r) {
		PetServer.User me = server.users.get(r.get("userId"));
		if (me == null) {
			return PetServer.fail("请先登录");
		}
		String type = "1".equals(r.get("type")) ? "1" : "0";
		List<PetServer.Upload> photos = r.fileLists.get("0".equals(type) ? "imgs" : "coverImg");
		String content = r.get("content") == null ? "" : r.get("content").trim();
		if ("0".equals(type) && content.isEmpty() && photos == null) {
			return PetServer.fail("请输入内容");
		}
		if ("1".equals(type) && (PetServer.empty(r.get("title")) || content.isEmpty())) {
			return PetServer.fail("请输入标题和内容");
		}
		int postId = 0;
		for (Map<String, Object> p : posts()) {
			postId = Math.max(postId, PetServer.toInt(PetServer.str(p.get("postId"))));
		}
		List<Object> images = new ArrayList<Object>();
		for (int i = 0; photos != null && i < photos.size(); i++) {
			images.add(server.keep("post", photos.get(i)));
		}
		Map<String, Object> p = new LinkedHashMap<String, Object>();
		p.put("postId", String.valueOf(postId + 1));
		p.put("userId", me.userId);
		p.put("type", type);
		p.put("title", r.get("title") == null ? "" : r.get("title").trim());
		p.put("content", content);
		p.put("coverUrl", "1".equals(type) && !images.isEmpty() ? images.get(0) : "");
		p.put("imageUrl", "0".equals(type) ? images : new ArrayList<Object>());
		p.put("postDate", String.valueOf(System.currentTimeMillis()));
		p.put("isHot", "0");
		p.put("topicId", PetServer.empty(r.get("topicId")) ? "" : r.get("topicId"));
		server.posts.add(p);
		return PetServer.ok();
	}

	/** A page of those posts, newest first, as PetGroupB reads it: "result" {"list"}, seen by "userId". */
	Map<String, Object> listAnswer(List<Map<String, Object>> all, PetServer.Req r) {
		List<Map<String, Object>> newest = new ArrayList<Map<String, Object>>(all);
		Collections.reverse(newest);
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> p : page(newest, r)) {
			list.add(summary(p, r.get("userId")));
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("list", list);
		return PetServer.ok(result);
	}

	/** Wraps the lists as the beans read them: a "result" that is a list of posts. */
	private Map<String, Object> personalCenter(String op, PetServer.Req r) {
		if ("cancelConcerned".equals(op)) {
			PetServer.User me = server.users.get(r.get("userId"));
			if (me == null) {
				return PetServer.fail("请先登录");
			}
			if (!me.follows.remove(r.get("concernedUserId"))) {
				return PetServer.fail("您还没有关注该用户");
			}
			return PetServer.ok();
		}
		if (!"myPetPosts".equals(op) && !"myPraise".equals(op) && !"myCollection".equals(op)) {
			return null;
		}
		PetServer.User me = server.users.get(r.get("userId"));
		if (me == null) {
			return PetServer.fail("请先登录");
		}
		List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : posts()) {
			if ("myPetPosts".equals(op) ? me.userId.equals(PetServer.str(p.get("userId")))
					: has(p, "myPraise".equals(op) ? "likes" : "collects", me.userId)) {
				mine.add(p);
			}
		}
		Collections.reverse(mine); // newest first
		List<Object> list = new ArrayList<Object>();
		for (Map<String, Object> p : page(mine, r)) {
			list.add(summary(p, me.userId));
		}
		return PetServer.ok(list);
	}

	// ------------------------------------------------------------------ answers

	/** A post as PetGroupResultListB reads it, seen by the viewer (isLike). */
	private Map<String, Object> summary(Map<String, Object> p, String viewerId) {
		PetServer.User author = server.users.get(PetServer.str(p.get("userId")));
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("postId", PetServer.str(p.get("postId")));
		m.put("type", text(p, "type", "0"));
		m.put("title", text(p, "title", ""));
		m.put("content", text(p, "content", ""));
		m.put("coverUrl", text(p, "coverUrl", ""));
		m.put("imageUrl", PetServer.list(p.get("imageUrl")));
		m.put("nickName", author == null ? "" : author.nickName);
		m.put("portrait", author == null ? "" : author.portrait);
		m.put("postDate", text(p, "postDate", "0"));
		m.put("commentNum", String.valueOf(entries(p, "comments").size()));
		m.put("likeNum", String.valueOf(entries(p, "likes").size()));
		m.put("isLike", has(p, "likes", viewerId) ? "1" : "0");
		m.put("isHot", text(p, "isHot", "0"));
		return m;
	}

	/** The post as UserFeedDetialResultB reads it: the summary, its author, follow state and likers. */
	private Map<String, Object> detail(Map<String, Object> p, String viewerId) {
		Map<String, Object> m = summary(p, viewerId);
		String author = PetServer.str(p.get("userId"));
		PetServer.User viewer = server.users.get(viewerId);
		m.put("userId", author);
		m.put("isConcerne", viewer != null && viewer.follows.contains(author) ? "1" : "0");
		List<Object> likes = new ArrayList<Object>();
		for (Map<String, Object> l : entries(p, "likes")) {
			PetServer.User u = server.users.get(PetServer.str(l.get("userId")));
			Map<String, Object> like = new LinkedHashMap<String, Object>();
			like.put("userId", PetServer.str(l.get("userId")));
			like.put("nickName", u == null ? "" : u.nickName);
			like.put("portrait", u == null ? "" : u.portrait);
			likes.add(like);
		}
		m.put("likes", likes);
		return m;
	}

	/** A comment as UserFeedCommentListB reads it. */
	private Map<String, Object> comment(Map<String, Object> c) {
		PetServer.User u = server.users.get(PetServer.str(c.get("userId")));
		PetServer.User to = server.users.get(PetServer.str(c.get("replyUserId")));
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("commentId", PetServer.str(c.get("commentId")));
		m.put("userId", PetServer.str(c.get("userId")));
		m.put("nickName", u == null ? "" : u.nickName);
		m.put("portrait", u == null ? "" : u.portrait);
		m.put("sex", u == null ? "" : u.sex);
		m.put("content", PetServer.str(c.get("content")));
		m.put("replyUserId", to == null ? "" : to.userId);
		m.put("replyNickName", to == null ? "" : to.nickName);
		m.put("postDate", PetServer.str(c.get("postDate")));
		return m;
	}

	// ------------------------------------------------------------------ state

	@SuppressWarnings("unchecked")
	List<Map<String, Object>> posts() {
		List<Map<String, Object>> l = new ArrayList<Map<String, Object>>();
		for (Object o : server.posts) {
			if (o instanceof Map) {
				l.add((Map<String, Object>) o);
			}
		}
		return l;
	}

	private Map<String, Object> post(String postId) {
		for (Map<String, Object> p : posts()) {
			if (postId != null && postId.equals(PetServer.str(p.get("postId")))) {
				return p;
			}
		}
		return null;
	}

	/** The post's list under that key (made when missing), of maps each with a "userId". */
	@SuppressWarnings("unchecked")
	static List<Map<String, Object>> entries(Map<String, Object> p, String key) {
		Object o = p.get(key);
		if (!(o instanceof List)) {
			o = new ArrayList<Object>();
			p.put(key, o);
		}
		return (List<Map<String, Object>>) o;
	}

	private static boolean has(Map<String, Object> p, String key, String userId) {
		for (Map<String, Object> e : entries(p, key)) {
			if (userId != null && userId.equals(PetServer.str(e.get("userId")))) {
				return true;
			}
		}
		return false;
	}

	private static void remove(Map<String, Object> p, String key, String userId) {
		for (Map<String, Object> e : entries(p, key)) {
			if (userId.equals(PetServer.str(e.get("userId")))) {
				entries(p, key).remove(e);
				return;
			}
		}
	}

	private static Map<String, Object> entry(String userId) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("userId", userId);
		m.put("date", String.valueOf(System.currentTimeMillis()));
		return m;
	}

	private static String text(Map<String, Object> p, String key, String otherwise) {
		String s = PetServer.str(p.get(key));
		return s == null ? otherwise : s;
	}

	/** The page asked for ("page" from 1, "pageSize", 20 when not given). */
	private static <T> List<T> page(List<T> all, PetServer.Req r) {
		int page = Math.max(1, PetServer.toInt(r.get("page")));
		int size = PetServer.toInt(r.get("pageSize"));
		if (size <= 0) {
			size = 20;
		}
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}
}
