// Part of the backend stand-in (not rebuilt): the mall tab's advertisements, picks and themes.
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * store/getStoreImage (the mall's scrolling advertisements, "carouselImageList", and its three
 * picks, "imageList") and store/getHomeListPage (its themes, paged: each theme's advertisements,
 * "advertList", and goods, "merchList"). Read from seed.json "mall": "carousel", "picks", "themes".
 */
class Mall extends Module {

	private final List<Object> carousel = new ArrayList<Object>();
	private final List<Object> picks = new ArrayList<Object>();
	private final List<Object> themes = new ArrayList<Object>();

	Mall(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		Object mall = root.get("mall");
		if (mall instanceof Map) {
			carousel.addAll(PetServer.list(((Map<String, Object>) mall).get("carousel")));
			picks.addAll(PetServer.list(((Map<String, Object>) mall).get("picks")));
			themes.addAll(PetServer.list(((Map<String, Object>) mall).get("themes")));
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"store".equals(service)) {
			return null;
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if ("getStoreImage".equals(op)) {
			result.put("carouselImageList", carousel);
			result.put("imageList", picks);
			return PetServer.ok(result);
		}
		if ("getHomeListPage".equals(op)) {
			int page = Math.max(1, PetServer.toInt(r.get("page")));
			int size = PetServer.toInt(r.get("pageSize"));
			size = size <= 0 ? 10 : size;
			int from = Math.min(themes.size(), (page - 1) * size);
			result.put("list", new ArrayList<Object>(themes.subList(from, Math.min(themes.size(), from + size))));
			return PetServer.ok(result);
		}
		return null;
	}
}
