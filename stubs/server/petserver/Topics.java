// Part of the backend stand-in (not rebuilt): the community's topics and the posts written under them.
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * topic/getAllTopic, getTopicById, getListByTopic.
 * <p>
 * The topics are seed.json "topics" (topicId, name, content, coverUrl, and "postIds": the seeded
 * posts written under it, which get that "topicId"). A post is under a topic when its "topicId" is
 * the topic's, as petGroup/publishPost (Posts.java) stores it; its group is answered as Posts
 * answers the community's posts.
 */
class Topics extends Module {

	private final List<Map<String, Object>> topics = new ArrayList<Map<String, Object>>();

	Topics(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("topics"))) {
			Map<String, Object> t = (Map<String, Object>) o;
			topics.add(t);
			for (Object postId : PetServer.list(t.remove("postIds"))) {
				for (Map<String, Object> p : server.module(Posts.class).posts()) {
					if (PetServer.str(postId).equals(PetServer.str(p.get("postId")))) {
						p.put("topicId", PetServer.str(t.get("topicId")));
					}
				}
			}
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"topic".equals(service)) {
			return null;
		}
		if ("getAllTopic".equals(op)) {
			List<Object> list = new ArrayList<Object>();
			for (Map<String, Object> t : topics) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("topicId", PetServer.str(t.get("topicId")));
				m.put("name", PetServer.str(t.get("name")));
				m.put("coverUrl", PetServer.str(t.get("coverUrl")));
				list.add(m);
			}
			return PetServer.ok(list);
		}
		if (!"getTopicById".equals(op) && !"getListByTopic".equals(op)) {
			return null;
		}
		Map<String, Object> t = topic(r.get("topicId"));
		if (t == null) {
			return PetServer.fail("话题不存在");
		}
		if ("getTopicById".equals(op)) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("id", PetServer.str(t.get("topicId")));
			m.put("name", PetServer.str(t.get("name")));
			m.put("content", PetServer.str(t.get("content")));
			m.put("coverUrl", PetServer.str(t.get("coverUrl")));
			return PetServer.ok(m);
		}
		List<Map<String, Object>> under = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : server.module(Posts.class).posts()) {
			if (r.get("topicId").equals(PetServer.str(p.get("topicId")))) {
				under.add(p);
			}
		}
		return server.module(Posts.class).listAnswer(under, r);
	}

	private Map<String, Object> topic(String topicId) {
		for (Map<String, Object> t : topics) {
			if (topicId != null && topicId.equals(PetServer.str(t.get("topicId")))) {
				return t;
			}
		}
		return null;
	}
}
