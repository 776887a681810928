// Part of the backend stand-in (not rebuilt): a user's messages and their unread counts (message/*).
package petserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * message/getMessageStatistics, getSystemMessage, receivedComments, receivedPraise, questionAnswer.
 * The comments and likes are read from the shared posts as Posts keeps them: the likes others gave
 * the user's posts, and the comments others wrote on them or in reply to the user on any post; the
 * answers others gave to the user's questions from Questions. Seed key "notices" ({sendName, portrait,
 * content, sendTime}, with a userId when meant for one user only). A message is unread until its
 * list is read (the articles of the subscribed tags: once mySubscription was read).
 */
class Messages extends Module {

	private final List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
	/** When each user last read each kind of message: "userId/kind" to milliseconds. */
	private final Map<String, Long> lastRead = new LinkedHashMap<String, Long>();

	Messages(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("notices"))) {
			notices.add((Map<String, Object>) o);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"message".equals(service)) {
			return null;
		}
		String kind = "getSystemMessage".equals(op) ? "system" : "receivedComments".equals(op) ? "comment"
				: "receivedPraise".equals(op) ? "like" : "questionAnswer".equals(op) ? "question" : null;
		if (kind == null && !"getMessageStatistics".equals(op)) {
			return null;
		}
		String userId = r.get("userId");
		if (server.users.get(userId) == null) {
			return PetServer.fail("请先登录");
		}
		if (kind == null) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("systemNotifyCount", unread(userId, "system"));
			m.put("commentNotifyCount", unread(userId, "comment"));
			m.put("likeNotifyCount", unread(userId, "like"));
			m.put("questionNotifyCount", unread(userId, "question"));
			m.put("subscribeNotifyCount", unread(userId, "subscribe"));
			return PetServer.ok(m);
		}
		List<Object> rows = messages(userId, kind);
		lastRead.put(userId + "/" + kind, System.currentTimeMillis());
		if ("system".equals(kind)) {
			return PetServer.ok(rows);
		}
		return Questions.listOf(Questions.page(rows, r.get("page"), r.get("pageSize")));
	}

	private String unread(String userId, String kind) {
		Long read = "subscribe".equals(kind) ? server.module(Quality.class).read.get(userId) : lastRead.get(userId + "/" + kind);
		int n = 0;
		for (Object o : messages(userId, kind)) {
			if (read == null || time((Map<?, ?>) o) > read) {
				n++;
			}
		}
		return String.valueOf(n);
	}

	/** The user's messages of that kind, newest first. */
	private List<Object> messages(String userId, String kind) {
		List<Object> rows = new ArrayList<Object>();
		if ("system".equals(kind)) {
			for (Map<String, Object> n : notices) {
				if (n.get("userId") == null || userId.equals(PetServer.str(n.get("userId")))) {
					rows.add(Quality.fields(n, "sendName", "portrait", "content", "sendTime"));
				}
			}
		} else if ("question".equals(kind)) {
			Questions questions = server.module(Questions.class);
			for (Map<String, Object> q : questions.questions) {
				if (!userId.equals(PetServer.str(q.get("userId")))) {
					continue;
				}
				for (Map<String, Object> a : Questions.answers(q)) {
					if (!userId.equals(PetServer.str(a.get("userId")))) {
						Map<String, Object> m = questions.row(q);
						from(m, PetServer.str(a.get("userId")));
						m.put("postId", m.get("questionId"));
						m.put("replyContent", a.get("content"));
						m.put("postDate", PetServer.str(a.get("postDate")));
						rows.add(m);
					}
				}
			}
		} else if ("subscribe".equals(kind)) {
			Quality quality = server.module(Quality.class);
			for (Map<String, Object> t : quality.tags) {
				if (quality.subscribed(userId, t) != null) {
					rows.addAll(Quality.articles(t));
				}
			}
		} else {
			for (Object o : server.posts) {
				@SuppressWarnings("unchecked")
				Map<String, Object> post = (Map<String, Object>) o;
				boolean mine = userId.equals(PetServer.str(post.get("userId")));
				for (Map<String, Object> each : Posts.entries(post, "comment".equals(kind) ? "comments" : "likes")) {
					String by = PetServer.str(each.get("userId"));
					if (by == null || by.equals(userId) || !mine && !userId.equals(PetServer.str(each.get("replyUserId")))) {
						continue;
					}
					Map<String, Object> m = new LinkedHashMap<String, Object>();
					from(m, by);
					m.put("postId", PetServer.str(post.get("postId")));
					m.put("coverUrl", cover(post));
					m.put("content", PetServer.str(post.get("content")));
					m.put("rceivedComment", "comment".equals(kind) ? PetServer.str(each.get("content")) : "赞了你的帖子");
					m.put("replyNickName", name(PetServer.str(post.get("userId"))));
					m.put("postDate", String.valueOf(time(each)));
					rows.add(m);
				}
			}
		}
		Collections.sort(rows, new Comparator<Object>() {
			public int compare(Object a, Object b) {
				return Long.compare(time((Map<?, ?>) b), time((Map<?, ?>) a));
			}
		});
		return rows;
	}

	/** Who a message is from: their id, name and picture. */
	private void from(Map<String, Object> m, String userId) {
		PetServer.User u = server.users.get(userId);
		m.put("userId", userId);
		m.put("nickName", name(userId));
		m.put("portrait", u == null ? "" : u.portrait);
	}

	private String name(String userId) {
		PetServer.User u = server.users.get(userId);
		return u == null ? "" : u.nickName;
	}

	/** When it was sent: a notice's sendTime, a comment's or answer's postDate, a like's date. */
	private static long time(Map<?, ?> m) {
		Object t = m.get("sendTime") != null ? m.get("sendTime") : m.get("postDate") != null ? m.get("postDate") : m.get("date");
		try {
			return Long.parseLong(PetServer.str(t));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The post's cover, else its first picture. */
	private static String cover(Map<String, Object> post) {
		List<Object> images = PetServer.list(post.get("imageUrl"));
		String cover = PetServer.str(post.get("coverUrl"));
		return !PetServer.empty(cover) ? cover : images.isEmpty() ? "" : PetServer.str(images.get(0));
	}
}
