// Part of the backend stand-in (not rebuilt): the user centre's people, the follows and fans lists and another user's page.
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * personalCenter/myConcerned (whom the user follows), myFans (who follows the user);
 * petGroup/otherHomePage (another user's data). Unfollowing (cancelConcerned) is Posts'. The
 * follows are the users' own lists (PetServer.User.follows); a row's latest news is the user's
 * latest post.
 */
class People extends Module {

	People(PetServer server) {
		super(server);
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if ("personalCenter".equals(service) && ("myConcerned".equals(op) || "myFans".equals(op))) {
			PetServer.User u = server.users.get(r.get("userId"));
			if (u == null) {
				return PetServer.fail("用户不存在");
			}
			List<PetServer.User> people = new ArrayList<PetServer.User>();
			for (PetServer.User o : server.users.values()) {
				if ("myFans".equals(op) ? o.follows.contains(u.userId) : u.follows.contains(o.userId)) {
					people.add(o);
				}
			}
			return rows(page(people, PetServer.toInt(r.get("page")), PetServer.toInt(r.get("pageSize"))));
		}
		if ("petGroup".equals(service) && "otherHomePage".equals(op)) {
			PetServer.User viewed = server.users.get(r.get("viewedUserId"));
			if (viewed == null) {
				return PetServer.fail("用户不存在");
			}
			return PetServer.ok(server.info(viewed));
		}
		return null;
	}

	/** The page (from 1) of that size; a size of 0 or less gives the whole list. */
	private static <T> List<T> page(List<T> all, int page, int size) {
		if (size <= 0) {
			return all;
		}
		int from = Math.max(0, (Math.max(page, 1) - 1) * size);
		return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
	}

	/** The rows as UserFollowResultB reads them. */
	private Map<String, Object> rows(List<PetServer.User> people) {
		List<Object> rows = new ArrayList<Object>();
		for (PetServer.User o : people) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("userId", o.userId);
			m.put("nickname", o.nickName);
			m.put("portrait", o.portrait);
			m.put("lastestInfomation", latestPost(o.userId));
			rows.add(m);
		}
		return PetServer.ok(rows);
	}

	/** The text of the user's last post, or "" when the user has posted nothing. */
	private String latestPost(String userId) {
		String latest = "";
		for (Object p : server.posts) {
			if (p instanceof Map && userId.equals(PetServer.str(((Map<?, ?>) p).get("userId")))) {
				Object content = ((Map<?, ?>) p).get("content");
				latest = content == null ? "" : PetServer.str(content);
			}
		}
		return latest;
	}
}
