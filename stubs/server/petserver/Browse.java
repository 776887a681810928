// Part of the backend stand-in (not rebuilt): browsing the shop.
package petserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Browsing the shop, read from the shared pets (PetServer.pets), the shared "categories" and
 * "cities" of seed.json (read only) and this module's part of it (key "browse"): allPet/loadActivitiList (the home page's banners), loadHomeListPage (the home
 * page's floors, one per activity of the animal: its advertisements, its first three pets, the
 * activity), catHomePage and catThemeAndAdvertising (the cat page), clickActivity, clickCategory,
 * find and filter (lists of the pets on sale, paged; a filter without ids takes find's breed name), clickBird (a bird's detail), inSearch (the hot search words,
 * most searched first; a search that finds pets counts for its word), loadCategoryList (the
 * categories of an animal); delicateChoose/offlineActivities (offline events). Animals: "0" dogs,
 * "1" cats, "2" birds.
 */
class Browse extends Module {

	private final List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> activities = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> banners = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> adverts = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> catAdverts = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> offline = new ArrayList<Map<String, Object>>();
	private final Map<String, Object> birdDetails = new LinkedHashMap<String, Object>();
	private final Map<String, Integer> searches = new LinkedHashMap<String, Integer>();
	/** City codes to names, from the shared "cities" (the pets name their city). */
	private final Map<String, String> cities = new LinkedHashMap<String, String>();

	Browse(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("categories"))) {
			Map<String, Object> c = new LinkedHashMap<String, Object>((Map<String, Object>) o);
			c.put("icon", PetServer.BASE + "/petshop/img/category-" + str(c.get("categoryId")) + ".png");
			categories.add(c);
		}
		List<Map<String, Object>> cityList = new ArrayList<Map<String, Object>>();
		maps(root.get("cities"), cityList);
		for (Map<String, Object> c : cityList) {
			cities.put(str(c.get("cityCode")), str(c.get("cityName")));
		}
		Map<String, Object> b = (Map<String, Object>) root.get("browse");
		if (b == null) {
			return;
		}
		maps(b.get("activities"), activities);
		maps(b.get("banners"), banners);
		maps(b.get("adverts"), adverts);
		maps(b.get("catAdverts"), catAdverts);
		maps(b.get("offline"), offline);
		if (b.get("birdDetails") instanceof Map) {
			birdDetails.putAll((Map<String, Object>) b.get("birdDetails"));
		}
		if (b.get("hotWords") instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) b.get("hotWords")).entrySet()) {
				searches.put(e.getKey(), PetServer.toInt(PetServer.str(e.getValue())));
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void maps(Object from, List<Map<String, Object>> to) {
		for (Object o : PetServer.list(from)) {
			to.add((Map<String, Object>) o);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if ("delicateChoose".equals(service) && "offlineActivities".equals(op)) {
			return page(new ArrayList<Object>(offline), r);
		}
		if (!"allPet".equals(service)) {
			return null;
		}
		if ("loadActivitiList".equals(op)) {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> m : banners) {
				if (str(m.get("animals")).equals(str(r.get("type")))) {
					out.add(pick(m, "imageUrl", "webUrl"));
				}
			}
			return PetServer.ok(out);
		}
		if ("loadHomeListPage".equals(op)) {
			return page(floors(str(r.get("type"))), r);
		}
		if ("catHomePage".equals(op)) {
			return list(floors("1"));
		}
		if ("catThemeAndAdvertising".equals(op)) {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("theme", new ArrayList<Object>());
			List<Object> ads = new ArrayList<Object>();
			for (Map<String, Object> a : catAdverts) {
				ads.add(pick(a, "advertId", "advertJump", "advertImgurl"));
			}
			m.put("advert", ads);
			return PetServer.ok(m);
		}
		if ("clickActivity".equals(op) || "clickCategory".equals(op) || "filter".equals(op)) {
			List<String> cats = categoriesOf(r);
			if (cats == null) {
				return PetServer.fail("没有这个分类");
			}
			return page(shown(filtered(cats, r)), r);
		}
		if ("find".equals(op)) {
			String key = str(r.get("categoryName")).trim();
			List<Map<String, Object>> found = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> p : server.pets) {
				if (!key.isEmpty() && str(p.get("categoryName")).contains(key) && onSale(p)) {
					found.add(p);
				}
			}
			if (!found.isEmpty() && "1".equals(r.get("page"))) {
				Integer n = searches.get(key);
				searches.put(key, n == null ? 1 : n + 1);
			}
			return page(shown(found), r);
		}
		if ("clickBird".equals(op)) {
			return bird(r.get("petId"));
		}
		if ("inSearch".equals(op)) {
			List<Map.Entry<String, Integer>> words = new ArrayList<Map.Entry<String, Integer>>(searches.entrySet());
			Collections.sort(words, new Comparator<Map.Entry<String, Integer>>() {
				public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
					return b.getValue() - a.getValue();
				}
			});
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < words.size() && i < 8; i++) {
				sb.append(i == 0 ? "" : ",").append(words.get(i).getKey());
			}
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("categoryName", sb.toString());
			return PetServer.ok(m);
		}
		if ("loadCategoryList".equals(op)) {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> c : categories) {
				if (str(c.get("animals")).equals(str(r.get("type")))) {
					out.add(pick(c, "categoryId", "icon"));
				}
			}
			return page(out, r);
		}
		return null;
	}

	/** The home page's floors of the animal: one per activity. */
	private List<Object> floors(String animals) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> act : activities) {
			if (!str(act.get("animals")).equals(animals)) {
				continue;
			}
			Map<String, Object> floor = new LinkedHashMap<String, Object>();
			List<Object> ads = new ArrayList<Object>();
			for (Map<String, Object> a : adverts) {
				if (str(a.get("animals")).equals(animals)) {
					ads.add(pick(a, "advertId", "advertJump", "advertImgurl"));
				}
			}
			floor.put("advertList", ads);
			List<Object> goods = new ArrayList<Object>();
			for (Map<String, Object> p : onSale(split(act.get("categoryIds")))) {
				if (goods.size() < 3) {
					goods.add(pick(p, "petId", "categoryId", "categoryName", "animals", "type", "price", "orderPrice",
							"sex", "birthday", "petUrl", "userId", "status"));
				}
			}
			floor.put("petList", goods);
			List<Object> acts = new ArrayList<Object>();
			acts.add(pick(act, "activityId", "themeClassification", "categoryIds", "imageUrl", "activityDetail"));
			floor.put("activityList", acts);
			out.add(floor);
		}
		return out;
	}

	/** The categories a list request names (activityId, else categoryId, else all); null for an unknown one. */
	private List<String> categoriesOf(PetServer.Req r) {
		if (!PetServer.empty(r.get("activityId"))) {
			for (Map<String, Object> act : activities) {
				if (str(act.get("activityId")).equals(r.get("activityId"))) {
					return split(act.get("categoryIds"));
				}
			}
			return null;
		}
		List<String> out = new ArrayList<String>();
		for (Map<String, Object> c : categories) {
			if (PetServer.empty(r.get("categoryId")) || str(c.get("categoryId")).equals(r.get("categoryId"))) {
				out.add(str(c.get("categoryId")));
			}
		}
		return out.isEmpty() ? null : out;
	}

	/** The pets on sale in those categories that pass the request's filters, in its order. */
	private List<Map<String, Object>> filtered(List<String> cats, PetServer.Req r) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : onSale(cats)) {
			if (matches(p, "animals", r.get("type")) && matches(p, "sex", r.get("sex"))
					&& matches(p, "level", r.get("level")) && matches(p, "source", r.get("source"))
					&& (PetServer.empty(r.get("cityCode")) || str(p.get("city")).equals(cities.get(r.get("cityCode"))))
					&& (PetServer.empty(r.get("categoryName")) || str(p.get("categoryName")).contains(r.get("categoryName").trim()))
					&& within(price(p), r.get("startPrice"), r.get("endPrice"))
					&& within(months(str(p.get("birthday"))), r.get("startMonth"), r.get("endMonth"))) {
				out.add(p);
			}
		}
		final String order = r.get("order");
		if ("0".equals(order) || "1".equals(order)) {
			Collections.sort(out, new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> a, Map<String, Object> b) {
					int c = Double.compare(price(a), price(b));
					return "0".equals(order) ? c : -c;
				}
			});
		}
		return out;
	}

	private List<Map<String, Object>> onSale(List<String> cats) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> p : server.pets) {
			if (cats.contains(str(p.get("categoryId"))) && onSale(p)) {
				out.add(p);
			}
		}
		return out;
	}

	private static boolean onSale(Map<String, Object> p) {
		return p.get("status") == null || "1".equals(str(p.get("status")));
	}

	private static boolean matches(Map<String, Object> p, String field, String wanted) {
		return PetServer.empty(wanted) || wanted.equals(str(p.get(field)));
	}

	private static boolean within(double v, String from, String to) {
		try {
			return (PetServer.empty(from) || v >= Double.parseDouble(from))
					&& (PetServer.empty(to) || v <= Double.parseDouble(to));
		} catch (NumberFormatException e) {
			return true;
		}
	}

	private static double price(Map<String, Object> p) {
		try {
			return Double.parseDouble(str(p.get("price")));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Whole months from the birthday (yyyy-MM-dd) to today. */
	private static double months(String birthday) {
		String[] d = birthday.split("-");
		if (d.length < 3) {
			return 0;
		}
		Calendar now = Calendar.getInstance();
		int m = (now.get(Calendar.YEAR) - PetServer.toInt(d[0])) * 12 + now.get(Calendar.MONTH) + 1 - PetServer.toInt(d[1]);
		return now.get(Calendar.DAY_OF_MONTH) < PetServer.toInt(d[2]) ? m - 1 : m;
	}

	/** The pets as PetShowInfoB reads them, with their sellers' names and portraits. */
	private List<Object> shown(List<Map<String, Object>> pets) {
		List<Object> out = new ArrayList<Object>();
		for (Map<String, Object> p : pets) {
			Map<String, Object> m = pick(p, "petId", "type", "animals", "categoryName", "sex", "birthday", "price",
					"orderPrice", "city", "insuranceFlag");
			m.put("imageUrl", p.get("imageUrl") != null ? p.get("imageUrl") : p.get("petUrl"));
			PetServer.User seller = server.users.get(str(p.get("userId")));
			m.put("userName", seller != null ? seller.nickName : p.get("sellerName"));
			m.put("portrait", seller != null ? seller.portrait : p.get("portrait"));
			out.add(m);
		}
		return out;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> bird(String petId) {
		Map<String, Object> pet = null;
		for (Map<String, Object> p : server.pets) {
			if (str(p.get("petId")).equals(petId) && "2".equals(str(p.get("animals")))) {
				pet = p;
			}
		}
		if (pet == null) {
			return PetServer.fail("没有这只鸟");
		}
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("categoryName", pet.get("categoryName"));
		m.put("headerImg", pet.get("petUrl"));
		Map<String, Object> detail = (Map<String, Object>) birdDetails.get(petId);
		m.put("descImgList", detail != null ? detail.get("descImgList") : new ArrayList<Object>());
		return PetServer.ok(m);
	}

	/** The request's page (page, pageSize; page 1 of 10 by default) of the list, as a paged result. */
	private static Map<String, Object> page(List<Object> all, PetServer.Req r) {
		int page = Math.max(1, PetServer.toInt(r.get("page")));
		int size = PetServer.toInt(r.get("pageSize"));
		size = size <= 0 ? 10 : size;
		int from = Math.min(all.size(), (page - 1) * size);
		return list(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size))));
	}

	private static Map<String, Object> list(List<Object> items) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("list", items);
		return PetServer.ok(m);
	}

	private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (String k : keys) {
			if (from.get(k) != null) {
				m.put(k, str(from.get(k)));
			}
		}
		return m;
	}

	private static List<String> split(Object csv) {
		List<String> out = new ArrayList<String>();
		for (String s : str(csv).split(",")) {
			if (!s.trim().isEmpty()) {
				out.add(s.trim());
			}
		}
		return out;
	}

	private static String str(Object o) {
		return o == null ? "" : PetServer.str(o);
	}
}
