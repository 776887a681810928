// Part of the backend stand-in (not rebuilt): the users' pets' vaccine and deworming records.
package petserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * personalCenter/epidemicPrevention (a user's pets, each with its records and the next dates: a
 * vaccine a year after the last, a deworming three months after the last) and recordVaccine. Seed
 * key "vaccines": {petId, kind ("immune" or "disinsect"), date (yyyy-MM-dd), content}. The record
 * screen sends type "1" for a vaccine and "0" for a deworming; the list is read with "0" for a
 * vaccine and "1" for a deworming: each path answers in its own codes.
 */
class Vaccines extends Module {

	private final List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();

	Vaccines(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("vaccines"))) {
			records.add((Map<String, Object>) o);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"personalCenter".equals(service)) {
			return null;
		}
		if ("epidemicPrevention".equals(op)) {
			PetServer.User u = server.users.get(r.get("userId"));
			if (u == null) {
				return PetServer.fail("请先登录");
			}
			List<Object> pets = new ArrayList<Object>();
			for (Object p : u.pets) {
				pets.add(pet((Map<?, ?>) p));
			}
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("petList", pets);
			return PetServer.ok(m);
		}
		if ("recordVaccine".equals(op)) {
			String kind = "1".equals(r.get("type")) ? "immune" : "0".equals(r.get("type")) ? "disinsect" : null;
			if (!petExists(r.get("petId"))) {
				return PetServer.fail("宠物不存在");
			}
			if (kind == null) {
				return PetServer.fail("记录类型不正确");
			}
			if (PetServer.empty(r.get("content"))) {
				return PetServer.fail("请填写记录");
			}
			if (parse(r.get("immuneDisinsectDate")) == null) {
				return PetServer.fail("请选择日期");
			}
			Map<String, Object> rec = new LinkedHashMap<String, Object>();
			rec.put("petId", r.get("petId"));
			rec.put("kind", kind);
			rec.put("date", r.get("immuneDisinsectDate"));
			rec.put("content", r.get("content"));
			records.add(rec);
			return PetServer.ok();
		}
		return null;
	}

	/** A pet as VaccinePetLisB reads it. */
	private Map<String, Object> pet(Map<?, ?> pet) {
		String id = PetServer.str(pet.get("petid"));
		List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> rec : records) {
			if (id.equals(PetServer.str(rec.get("petId")))) {
				mine.add(rec);
			}
		}
		Collections.sort(mine, new Comparator<Map<String, Object>>() {
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				return PetServer.str(b.get("date")).compareTo(PetServer.str(a.get("date")));
			}
		});
		List<Object> list = new ArrayList<Object>();
		String lastImmune = null, lastDisinsect = null;
		for (Map<String, Object> rec : mine) {
			boolean immune = "immune".equals(rec.get("kind"));
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("type", immune ? "0" : "1");
			m.put("immuneDisinsectDate", rec.get("date"));
			m.put("content", rec.get("content"));
			list.add(m);
			if (immune && lastImmune == null) {
				lastImmune = PetServer.str(rec.get("date"));
			} else if (!immune && lastDisinsect == null) {
				lastDisinsect = PetServer.str(rec.get("date"));
			}
		}
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("id", PetServer.toInt(id));
		m.put("imageUrl", PetServer.str(pet.get("imgUrl")));
		m.put("immuneAnddisinsect", list);
		m.put("nextImmune", after(lastImmune, Calendar.YEAR, 1));
		m.put("nextDisinsect", after(lastDisinsect, Calendar.MONTH, 3));
		return m;
	}

	private boolean petExists(String petId) {
		for (PetServer.User u : server.users.values()) {
			for (Object p : u.pets) {
				if (PetServer.str(((Map<?, ?>) p).get("petid")).equals(petId)) {
					return true;
				}
			}
		}
		return false;
	}

	/** The date that long after the given one, or "" when there is none. */
	private static String after(String date, int field, int amount) {
		Calendar c = Calendar.getInstance();
		if (date == null) {
			return "";
		}
		c.setTime(parse(date));
		c.add(field, amount);
		return format().format(c.getTime());
	}

	private static java.util.Date parse(String date) {
		try {
			return date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}") ? null : format().parse(date);
		} catch (ParseException e) {
			return null;
		}
	}

	private static SimpleDateFormat format() {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		f.setLenient(false);
		return f;
	}
}
