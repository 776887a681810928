// Part of the backend stand-in (not rebuilt): the buyers' carts (购物清单).
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths: buyerListing/addToList, getAllListing, delListing. A cart line is a user's pet of the
 * shared {@code server.pets}; the list gives them grouped by seller as ShoppingCartProductB reads
 * them (name, portrait, list of ShoppingCart lines, whose status is "0" while the pet is on sale
 * and "1" after). Seed key "cart": [{listId, userId, petId}].
 */
class Cart extends Module {

	private final List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
	private int nextListId = 1;

	Cart(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("cart"))) {
			Map<String, Object> line = (Map<String, Object>) o;
			lines.add(line);
			nextListId = Math.max(nextListId, PetServer.toInt(PetServer.str(line.get("listId"))) + 1);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"buyerListing".equals(service)) {
			return null;
		}
		String userId = r.get("userId");
		if (server.users.get(userId) == null) {
			return PetServer.fail("请先登录");
		}
		if ("addToList".equals(op)) {
			Map<String, Object> pet = server.module(SellerShop.class).pet(r.get("petId"));
			if (pet == null) {
				return PetServer.fail("该宠物不存在");
			}
			if (!"1".equals(PetServer.str(pet.get("status")))) {
				return PetServer.fail("该宠物已经被抱走");
			}
			if (userId.equals(PetServer.str(pet.get("userId")))) {
				return PetServer.fail("不能购买自己的宠物");
			}
			for (Map<String, Object> l : lines) {
				if (userId.equals(l.get("userId")) && r.get("petId").equals(l.get("petId"))) {
					return PetServer.fail("您已经添加过了");
				}
			}
			Map<String, Object> line = new LinkedHashMap<String, Object>();
			line.put("listId", String.valueOf(nextListId++));
			line.put("userId", userId);
			line.put("petId", r.get("petId"));
			lines.add(line);
			return PetServer.ok();
		}
		if ("delListing".equals(op)) {
			List<String> ids = r.params.get("listId");
			int removed = 0;
			for (int i = lines.size() - 1; ids != null && i >= 0; i--) {
				Map<String, Object> l = lines.get(i);
				if (userId.equals(l.get("userId")) && ids.contains(PetServer.str(l.get("listId")))) {
					lines.remove(i);
					removed++;
				}
			}
			return removed == 0 ? PetServer.fail("清单不存在") : PetServer.ok();
		}
		if ("getAllListing".equals(op)) {
			return list(userId, r);
		}
		return null;
	}

	/** The pet of that user's cart line (Orders settles a cart through it). */
	String cartPetId(String userId, String listId) {
		for (Map<String, Object> l : lines) {
			if (userId != null && userId.equals(l.get("userId")) && listId != null
					&& listId.equals(PetServer.str(l.get("listId")))) {
				return PetServer.str(l.get("petId"));
			}
		}
		return null;
	}

	/** The user's lines, newest first, paged, then grouped by seller. */
	private Map<String, Object> list(String userId, PetServer.Req r) {
		SellerShop shops = server.module(SellerShop.class);
		List<Object> mine = new ArrayList<Object>();
		for (int i = lines.size() - 1; i >= 0; i--) {
			Map<String, Object> l = lines.get(i);
			Map<String, Object> pet = shops.pet(PetServer.str(l.get("petId")));
			if (userId.equals(l.get("userId")) && pet != null) {
				mine.add(line(l, pet));
			}
		}
		Map<String, Map<String, Object>> bySeller = new LinkedHashMap<String, Map<String, Object>>();
		for (Object o : SellerShop.page(mine, r)) {
			@SuppressWarnings("unchecked")
			Map<String, Object> line = (Map<String, Object>) o;
			String seller = (String) line.remove("sellerId");
			Map<String, Object> group = bySeller.get(seller);
			if (group == null) {
				Map<String, Object> shop = shops.shop(seller);
				group = new LinkedHashMap<String, Object>();
				group.put("name", shop.get("nickName"));
				group.put("portrait", shop.get("portrait"));
				group.put("list", new ArrayList<Object>());
				bySeller.put(seller, group);
			}
			PetServer.list(group.get("list")).add(line);
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("list", new ArrayList<Object>(bySeller.values()));
		return PetServer.ok(result);
	}

	private static Map<String, Object> line(Map<String, Object> l, Map<String, Object> pet) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("listId", PetServer.str(l.get("listId")));
		m.put("petId", PetServer.str(pet.get("petId")));
		// the cart's line type: "1" a breeding offer (the pet's type "2"), "0" a pet for sale
		m.put("type", "2".equals(PetServer.str(pet.get("type"))) ? "1" : "0");
		m.put("categoryName", pet.get("categoryName"));
		m.put("imageUrl", pet.get("petUrl"));
		m.put("sex", PetServer.str(pet.get("sex")));
		m.put("birthday", pet.get("birthday"));
		m.put("color", pet.get("color"));
		m.put("price", PetServer.str(pet.get("price")));
		m.put("deposit", PetServer.str(pet.get("orderPrice")));
		m.put("status", "1".equals(PetServer.str(pet.get("status"))) ? "0" : "1");
		m.put("sellerId", PetServer.str(pet.get("userId")));
		return m;
	}
}
