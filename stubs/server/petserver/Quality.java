// Part of the backend stand-in (not rebuilt): the information tags, their articles, subscriptions (quality/*).
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * quality/qualityHomePage, petProblem, subscription, cancelSubscription, managementSubscription,
 * mySubscription. Seed keys "information" (tags: {tagId, name, describe, imageUrl, logo, articles:
 * [{title, coverUrl, webUrl, postDate}]}, newest article first) and "subscriptions" ({userId,
 * tagId}).
 */
class Quality extends Module {

	final List<Map<String, Object>> tags = new ArrayList<Map<String, Object>>();
	final List<Map<String, Object>> subscriptions = new ArrayList<Map<String, Object>>();
	/** When each user last read the articles of their subscriptions (mySubscription). */
	final Map<String, Long> read = new LinkedHashMap<String, Long>();

	Quality(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("information"))) {
			tags.add((Map<String, Object>) o);
		}
		for (Object o : PetServer.list(root.get("subscriptions"))) {
			subscriptions.add((Map<String, Object>) o);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"quality".equals(service)) {
			return null;
		}
		String userId = r.get("userId");
		if ("qualityHomePage".equals(op)) {
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> t : tags) {
				Map<String, Object> m = fields(t, "tagId", "name", "imageUrl", "logo");
				List<Object> posts = new ArrayList<Object>();
				for (Object a : Questions.page(articles(t), "1", "3")) {
					posts.add(fields(a, "title", "webUrl"));
				}
				m.put("post", posts);
				rows.add(m);
			}
			return PetServer.ok(rows);
		}
		if ("managementSubscription".equals(op) || "mySubscription".equals(op)) {
			if (server.users.get(userId) == null) {
				return PetServer.fail("请先登录");
			}
			List<Object> rows = new ArrayList<Object>();
			for (Map<String, Object> t : tags) {
				if (subscribed(userId, t) == null) {
					continue;
				}
				if ("managementSubscription".equals(op)) {
					rows.add(fields(t, "tagId", "name", "describe", "logo"));
				} else {
					for (Object a : articles(t)) {
						Map<String, Object> m = fields(a, "coverUrl", "webUrl");
						m.put("name", ((Map<?, ?>) a).get("title"));
						rows.add(m);
					}
				}
			}
			if ("mySubscription".equals(op)) {
				read.put(userId, System.currentTimeMillis());
				return Questions.listOf(Questions.page(rows, r.get("page"), r.get("pageSize")));
			}
			return PetServer.ok(rows);
		}
		if (!"petProblem".equals(op) && !"subscription".equals(op) && !"cancelSubscription".equals(op)) {
			return null;
		}
		Map<String, Object> tag = tag(r.get("tagId"));
		if (tag == null) {
			return PetServer.fail("没有这个频道");
		}
		if ("petProblem".equals(op)) {
			List<Object> rows = new ArrayList<Object>();
			for (Object a : articles(tag)) {
				rows.add(fields(a, "coverUrl", "webUrl"));
			}
			int size = Math.max(PetServer.toInt(r.get("pageSize")), 1);
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("identify", subscribed(userId, tag) != null ? "0" : "1");
			m.put("totalPage", String.valueOf((rows.size() + size - 1) / size));
			m.put("list", Questions.page(rows, r.get("page"), r.get("pageSize")));
			return PetServer.ok(m);
		}
		if (server.users.get(userId) == null) {
			return PetServer.fail("请先登录");
		}
		Map<String, Object> s = subscribed(userId, tag);
		if ("subscription".equals(op)) {
			if (s != null) {
				return PetServer.fail("您已经订阅过了");
			}
			s = new LinkedHashMap<String, Object>();
			s.put("userId", userId);
			s.put("tagId", PetServer.str(tag.get("tagId")));
			subscriptions.add(s);
		} else {
			if (s == null) {
				return PetServer.fail("您还没有订阅");
			}
			subscriptions.remove(s);
		}
		return PetServer.ok();
	}

	Map<String, Object> tag(String tagId) {
		for (Map<String, Object> t : tags) {
			if (PetServer.str(t.get("tagId")).equals(tagId)) {
				return t;
			}
		}
		return null;
	}

	/** The user's subscription to the tag, or null. */
	Map<String, Object> subscribed(String userId, Map<String, Object> tag) {
		for (Map<String, Object> s : subscriptions) {
			if (PetServer.str(s.get("userId")).equals(userId) && PetServer.str(s.get("tagId")).equals(PetServer.str(tag.get("tagId")))) {
				return s;
			}
		}
		return null;
	}

	static List<Object> articles(Map<String, Object> tag) {
		return PetServer.list(tag.get("articles"));
	}

	/** A copy of those fields of a map, as strings. */
	static Map<String, Object> fields(Object from, String... names) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String n : names) {
			m.put(n, PetServer.str(((Map<?, ?>) from).get(n)));
		}
		return m;
	}
}
