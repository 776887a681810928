// Part of the backend stand-in (not rebuilt): the user's pet profiles and the pet categories they pick from.
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * personalCenter/getPetCategory: the kinds of pet, each with its breeds (PetCategoryB:
 * result[].name, result[].petCategory[].categoryId / categoryName), seeded under "petCategories".
 * personalCenter/savePetDetail: adds (empty id) or changes one of the user's pets, kept in
 * User.pets as UserPetListB reads them (petid, userId, nickName, sex, birthday, category,
 * categoryName, imgUrl); an uploaded portraitImg becomes the pet's picture.
 */
class PetProfile extends Module {

	private final List<Object> categories = new ArrayList<Object>();

	PetProfile(PetServer server) {
		super(server);
	}

	@Override
	void seed(Map<String, Object> root) {
		categories.addAll(PetServer.list(root.get("petCategories")));
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"personalCenter".equals(service)) {
			return null;
		}
		if ("getPetCategory".equals(op)) {
			return PetServer.ok(categories);
		}
		if ("savePetDetail".equals(op)) {
			return savePet(r);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> savePet(PetServer.Req r) {
		PetServer.User u = server.users.get(r.get("userId"));
		if (u == null) {
			return PetServer.fail("用户不存在");
		}
		String categoryName = categoryName(r.get("category"));
		if (categoryName == null) {
			return PetServer.fail("请选择宠物种类");
		}
		if (PetServer.empty(r.get("nickName"))) {
			return PetServer.fail("请填写宠物昵称");
		}
		Map<String, Object> pet;
		if (PetServer.empty(r.get("id"))) {
			pet = new LinkedHashMap<String, Object>();
			pet.put("petid", nextPetId());
			pet.put("userId", u.userId);
			pet.put("imgUrl", "");
			u.pets.add(pet);
		} else {
			pet = null;
			for (Object o : u.pets) {
				if (r.get("id").equals(PetServer.str(((Map<String, Object>) o).get("petid")))) {
					pet = (Map<String, Object>) o;
				}
			}
			if (pet == null) {
				return PetServer.fail("宠物不存在");
			}
		}
		pet.put("nickName", r.get("nickName"));
		pet.put("sex", "0".equals(r.get("sex")) ? 0 : 1);
		pet.put("birthday", r.get("birthday") == null ? "" : r.get("birthday"));
		pet.put("category", r.get("category"));
		pet.put("categoryName", categoryName);
		PetServer.Upload up = r.files.get("portraitImg");
		if (up != null && up.data.length > 0) {
			pet.put("imgUrl", server.keep("pet", up));
		}
		return PetServer.ok();
	}

	/** The breed's name, or null when no kind has that category id. */
	@SuppressWarnings("unchecked")
	private String categoryName(String id) {
		for (Object kind : categories) {
			for (Object c : PetServer.list(((Map<String, Object>) kind).get("petCategory"))) {
				Map<String, Object> m = (Map<String, Object>) c;
				if (id != null && id.equals(PetServer.str(m.get("categoryId")))) {
					return PetServer.str(m.get("categoryName"));
				}
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private int nextPetId() {
		int max = 0;
		for (PetServer.User u : server.users.values()) {
			for (Object o : u.pets) {
				max = Math.max(max, PetServer.toInt(PetServer.str(((Map<String, Object>) o).get("petid"))));
			}
		}
		return max + 1;
	}
}
