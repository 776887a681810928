// Part of the backend stand-in (not rebuilt): a seller publishing pets, and the lists the forms pick from.
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * seller/publishPet, editPet (the description's pictures, files descImg, and their texts, JSON desc, kept
 * as descImgList), getPetInfo, petManage on the shared server.pets; seller/getCatCategoryList
 * (the breeds of a kind of pet), getCityList, getDictInfo (vaccines, deworming), and
 * breedProof/ckuNum (a CKU chip number's pet), from seed.json's "categories", "cities", "dicts" and
 * "ckuPets". A pet is a map with the field names of the app's pet beans (PetInfoBjres, PetShopping,
 * PetShowInfoB): type "1" for sale, "2" for breeding; animals "0" dog, "1" cat, "2" bird; sex "1"
 * male, "0" female; status as OrderStyle.petMap ("1" on sale).
 */
class Seller extends Module {

	private final List<Map<String, Object>> categories = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> cities = new ArrayList<Map<String, Object>>();
	private final Map<String, Object> dicts = new LinkedHashMap<String, Object>();
	private final List<Map<String, Object>> ckuPets = new ArrayList<Map<String, Object>>();

	Seller(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("categories"))) {
			categories.add((Map<String, Object>) o);
		}
		for (Object o : PetServer.list(root.get("cities"))) {
			cities.add((Map<String, Object>) o);
		}
		if (root.get("dicts") instanceof Map) {
			dicts.putAll((Map<String, Object>) root.get("dicts"));
		}
		for (Object o : PetServer.list(root.get("ckuPets"))) {
			ckuPets.add((Map<String, Object>) o);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if ("breedProof".equals(service) && "ckuNum".equals(op)) {
			return ckuNum(r);
		}
		if (!"seller".equals(service)) {
			return null;
		}
		if ("getCatCategoryList".equals(op)) {
			List<Object> out = new ArrayList<Object>();
			for (Map<String, Object> c : categories) {
				if (PetServer.str(c.get("animals")).equals(r.get("petType"))) {
					out.add(c);
				}
			}
			return answer(out);
		}
		if ("getCityList".equals(op)) {
			return answer(new ArrayList<Object>(cities));
		}
		if ("getDictInfo".equals(op)) {
			List<Object> out = new ArrayList<Object>();
			for (Object name : PetServer.list(dicts.get(r.get("dictCategory")))) {
				Map<String, Object> m = new LinkedHashMap<String, Object>();
				m.put("dictName", name);
				out.add(m);
			}
			return answer(out);
		}
		if ("publishPet".equals(op) || "editPet".equals(op)) {
			return save(r, "editPet".equals(op));
		}
		if ("getPetInfo".equals(op)) {
			Map<String, Object> pet = pet(r.get("petId"));
			return pet == null ? PetServer.fail("宠物不存在") : PetServer.ok(pet);
		}
		if ("petManage".equals(op)) {
			return petManage(r);
		}
		return null;
	}

	private static Map<String, Object> answer(List<Object> result) {
		return PetServer.ok(result);
	}

	/** The pet of a chip number, when the sex sent ("male" / "female") is the pet's. */
	private Map<String, Object> ckuNum(PetServer.Req r) {
		for (Map<String, Object> p : ckuPets) {
			if (PetServer.str(p.get("ckuNum")).equals(r.get("ckuNum"))
					&& PetServer.str(p.get("gender")).equals(r.get("gender"))) {
				Map<String, Object> out = PetServer.ok();
				out.putAll(p);
				return out;
			}
		}
		return PetServer.fail("未查到该芯片编号的宠物");
	}

	/** A new pet of the seller, or a change to one of the seller's pets. */
	private Map<String, Object> save(PetServer.Req r, boolean edit) {
		PetServer.User u = server.users.get(r.get("userId"));
		if (u == null) {
			return PetServer.fail("请先登录");
		}
		Map<String, Object> pet;
		if (edit) {
			pet = pet(r.get("petId"));
			if (pet == null || !u.userId.equals(PetServer.str(pet.get("userId")))) {
				return PetServer.fail("宠物不存在");
			}
		} else {
			pet = new LinkedHashMap<String, Object>();
			String[][] required = { { "categoryId", "请选择品种" }, { "price", "请填写价格" }, { "sex", "请选择性别" },
					{ "birthday", "请选择出生日期" }, { "addressId", "请选择发货地址" } };
			for (String[] field : required) {
				if (PetServer.empty(r.get(field[0]))) {
					return PetServer.fail(field[1]);
				}
			}
			if (r.fileLists.get("headerImg") == null) {
				return PetServer.fail("请上传宠物图片");
			}
		}
		Map<String, Object> category = r.get("categoryId") == null ? null : find(categories, "categoryId", r.get("categoryId"));
		if (r.get("categoryId") != null && category == null) {
			return PetServer.fail("请选择品种");
		}
		Map<String, Object> address = r.get("addressId") == null ? null
				: find(server.addresses, "addressId", r.get("addressId"));
		if (r.get("addressId") != null && (address == null || !u.userId.equals(PetServer.str(address.get("userId"))))) {
			return PetServer.fail("请选择发货地址");
		}
		if (!edit) {
			int next = 1;
			for (Map<String, Object> p : server.pets) {
				next = Math.max(next, PetServer.toInt(PetServer.str(p.get("petId"))) + 1);
			}
			pet.put("petId", String.valueOf(next));
			pet.put("userId", u.userId);
			pet.put("type", "2".equals(r.get("type")) ? "2" : "1");
			pet.put("failReason", "");
			pet.put("descImgList", new ArrayList<Object>());
			pet.put("desc", new ArrayList<Object>());
			server.pets.add(pet);
		}
		pet.put("sellerName", u.nickName);
		pet.put("userName", u.nickName);
		pet.put("mobile", u.mobile);
		pet.put("portrait", u.portrait);
		for (String field : new String[] { "status", "ckuNo", "price", "orderPrice", "freightPrice", "sex",
				"birthday", "color", "insuranceFlag" }) {
			if (r.get(field) != null) {
				pet.put(field, r.get(field));
			}
		}
		pet.put("isCkuNo", PetServer.empty(PetServer.str(pet.get("ckuNo"))) ? "0" : "1");
		if (category != null) {
			pet.put("categoryId", category.get("categoryId"));
			pet.put("categoryName", category.get("categoryName"));
			pet.put("animals", PetServer.str(category.get("animals")));
		}
		if (address != null) {
			pet.put("addressId", PetServer.str(address.get("addressId")));
			pet.put("address", PetServer.str(address.get("city")) + PetServer.str(address.get("address")));
			Map<String, Object> city = find(cities, "cityCode", PetServer.str(address.get("cityCode")));
			pet.put("city", city != null ? city.get("cityName") : address.get("city"));
		}
		records(pet, "immuneList", r.get("immune"), "0");
		records(pet, "disinsectList", r.get("disinsect"), "1");
		if (r.fileLists.get("headerImg") != null) {
			List<Object> images = new ArrayList<Object>();
			for (PetServer.Upload up : r.fileLists.get("headerImg")) {
				images.add(server.keep("pet", up));
			}
			pet.put("headerImgList", images);
			pet.put("imageUrl", images.get(0));
			pet.put("petUrl", images.get(0));
		}
		if (r.fileLists.get("descImg") != null) {
			List<Object> texts = PetServer.list(r.get("desc") == null ? null : new PetServer.JsonReader(r.get("desc")).read());
			List<Object> items = new ArrayList<Object>();
			for (PetServer.Upload up : r.fileLists.get("descImg")) {
				Map<String, Object> item = new LinkedHashMap<String, Object>();
				item.put("imageUrl", server.keep("desc", up));
				// the form reads a picture's text as imageDesc, the detail as text
				String text = items.size() < texts.size() ? PetServer.str(texts.get(items.size())) : null;
				item.put("imageDesc", text == null ? "" : text);
				item.put("text", item.get("imageDesc"));
				items.add(item);
			}
			pet.put("descImgList", items);
		}
		return PetServer.ok();
	}

	/** The vaccine or deworming records sent as JSON [{date, content}], as PetDetilsQuchong reads them. */
	private static void records(Map<String, Object> pet, String key, String json, String type) {
		if (json == null && pet.containsKey(key)) {
			return;
		}
		List<Object> out = new ArrayList<Object>();
		for (Object o : PetServer.list(json == null ? null : new PetServer.JsonReader(json).read())) {
			Map<?, ?> m = (Map<?, ?>) o;
			Map<String, Object> record = new LinkedHashMap<String, Object>();
			record.put("content", PetServer.str(m.get("content")));
			record.put("immuneDisinsectDate", PetServer.str(m.get("date")));
			record.put("type", type);
			out.add(record);
		}
		pet.put(key, out);
	}

	/** The seller's pets on sale (type "0") or in the warehouse (type "1": every other status), newest first. */
	private Map<String, Object> petManage(PetServer.Req r) {
		List<Object> mine = new ArrayList<Object>();
		boolean onSale = "0".equals(r.get("type"));
		for (int i = server.pets.size() - 1; i >= 0; i--) {
			Map<String, Object> p = server.pets.get(i);
			if (PetServer.str(p.get("userId")).equals(r.get("userId"))
					&& "1".equals(PetServer.str(p.get("status"))) == onSale) {
				mine.add(p);
			}
		}
		int page = Math.max(1, PetServer.toInt(r.get("page")));
		int size = PetServer.toInt(r.get("pageSize")) > 0 ? PetServer.toInt(r.get("pageSize")) : 10;
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("list", new ArrayList<Object>(mine.subList(Math.min(mine.size(), (page - 1) * size),
				Math.min(mine.size(), page * size))));
		return PetServer.ok(result);
	}

	private Map<String, Object> pet(String petId) {
		return find(server.pets, "petId", petId);
	}

	/** The first map whose field has that value (compared as text), or null. */
	static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
		for (Map<String, Object> m : list) {
			if (value != null && value.equals(PetServer.str(m.get(key)))) {
				return m;
			}
		}
		return null;
	}
}
