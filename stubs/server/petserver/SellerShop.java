// Part of the backend stand-in (not rebuilt): the shops' settings, the seller's pets and a pet's detail.
package petserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Paths: sellerSetting/getSellerInfo, saveSellerDetail; seller/auditPet, upPet, downPet, deletePet,
 * sharePet; allPet/clickPet. Works on the shared {@code server.pets} (field names of PetInfoBjres /
 * PetShopping; status "0" down, "1" on sale, "2".."4" ordered or paid, "5" being edited, "6" in
 * review, "7" refused; seller/petManage, which lists them, is Seller's). Seed keys: "shopPets" (more
 * pets of the shop, in each state, added to server.pets), "shops" (a seller's shop: nickName,
 * mobile, portrait, city, sellerSecurity [{imageUrl, text}]) and "breedIntroductions" (category id
 * to [{imageUrl, text, width, height}]).
 */
class SellerShop extends Module {

	private final Map<String, Map<String, Object>> shops = new LinkedHashMap<String, Map<String, Object>>();
	private final Map<String, Object> introductions = new LinkedHashMap<String, Object>();

	SellerShop(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		Map<String, Object> s = (Map<String, Object>) root.get("shops");
		if (s != null) {
			for (Map.Entry<String, Object> e : s.entrySet()) {
				shops.put(e.getKey(), (Map<String, Object>) e.getValue());
			}
		}
		for (Object o : PetServer.list(root.get("shopPets"))) {
			server.pets.add((Map<String, Object>) o);
		}
		Map<String, Object> b = (Map<String, Object>) root.get("breedIntroductions");
		if (b != null) {
			introductions.putAll(b);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if ("sellerSetting".equals(service)) {
			if ("getSellerInfo".equals(op)) {
				PetServer.User u = server.users.get(r.get("userId"));
				if (u == null) {
					return PetServer.fail("用户不存在");
				}
				if (!"1".equals(u.isSeller)) {
					return PetServer.fail("您还不是商家");
				}
				return PetServer.ok(shop(u.userId));
			}
			if ("saveSellerDetail".equals(op)) {
				return save(r);
			}
			return null;
		}
		if ("allPet".equals(service) && "clickPet".equals(op)) {
			Map<String, Object> pet = pet(r.get("petId"));
			return pet == null ? PetServer.fail("该宠物不存在") : PetServer.ok(detail(pet));
		}
		if (!"seller".equals(service)) {
			return null;
		}
		if ("sharePet".equals(op)) {
			String ids = r.get("petId");
			if (PetServer.empty(ids)) {
				return PetServer.fail("请选择要分享的宠物");
			}
			for (String id : ids.split(",")) {
				if (pet(id) == null) {
					return PetServer.fail("该宠物不存在");
				}
			}
			return PetServer.ok(PetServer.BASE + "/petshop/share/pet?petId=" + ids);
		}
		String[] from;
		String msg;
		String to;
		if ("auditPet".equals(op)) {
			from = new String[] { "5", "7" };
			to = "6";
			msg = "该商品不能提交审核";
		} else if ("upPet".equals(op)) {
			from = new String[] { "0" };
			to = "1";
			msg = "该商品不能上架";
		} else if ("downPet".equals(op)) {
			from = new String[] { "1" };
			to = "0";
			msg = "该商品不能下架";
		} else if ("deletePet".equals(op)) {
			from = new String[] { "0", "5", "7" };
			to = null;
			msg = "该商品不能删除";
		} else {
			return null;
		}
		Map<String, Object> pet = pet(r.get("petId"));
		if (pet == null) {
			return PetServer.fail("该宠物不存在");
		}
		if (!java.util.Arrays.asList(from).contains(PetServer.str(pet.get("status")))) {
			return PetServer.fail(msg);
		}
		if (to == null) {
			server.pets.remove(pet);
		} else {
			pet.put("status", to);
		}
		return PetServer.ok();
	}

	/** The page (fields page, pageSize; 1 and 10 when missing) of the list. */
	static List<Object> page(List<Object> all, PetServer.Req r) {
		int page = Math.max(1, PetServer.empty(r.get("page")) ? 1 : PetServer.toInt(r.get("page")));
		int size = Math.max(1, PetServer.empty(r.get("pageSize")) ? 10 : PetServer.toInt(r.get("pageSize")));
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)));
	}

	Map<String, Object> pet(String petId) {
		for (Map<String, Object> p : server.pets) {
			if (petId != null && petId.equals(PetServer.str(p.get("petId")))) {
				return p;
			}
		}
		return null;
	}

	/** The seller's shop as SellerRegisterDetail reads it; made from the user's account the first time. */
	Map<String, Object> shop(String userId) {
		Map<String, Object> s = shops.get(userId);
		if (s == null) {
			PetServer.User u = server.users.get(userId);
			s = new LinkedHashMap<String, Object>();
			s.put("nickName", u == null ? "" : u.nickName);
			s.put("mobile", u == null ? "" : u.mobile);
			s.put("portrait", u == null ? "" : u.portrait);
			s.put("sellerSecurity", new ArrayList<Object>());
			shops.put(userId, s);
		}
		return s;
	}

	/** Name, phone, a new logo (file portraitImg) and the after-sale terms (files images, texts contents). */
	private Map<String, Object> save(PetServer.Req r) {
		PetServer.User u = server.users.get(r.get("userId"));
		if (u == null) {
			return PetServer.fail("用户不存在");
		}
		if (!"1".equals(u.isSeller)) {
			return PetServer.fail("您还不是商家");
		}
		if (PetServer.empty(r.get("nickName"))) {
			return PetServer.fail("请输入商家名称");
		}
		if (!PetServer.isMobile(r.get("mobile"))) {
			return PetServer.fail("手机号码格式不正确");
		}
		List<PetServer.Upload> images = r.fileLists.get("images");
		List<String> texts = r.params.get("contents");
		if (images == null || images.isEmpty()) {
			return PetServer.fail("请至少添加一条售后保障");
		}
		Map<String, Object> s = shop(u.userId);
		s.put("nickName", r.get("nickName").trim());
		s.put("mobile", r.get("mobile"));
		PetServer.Upload logo = r.files.get("portraitImg");
		if (logo != null && logo.data.length > 0) {
			s.put("portrait", server.keep("shop", logo));
		}
		List<Object> terms = new ArrayList<Object>();
		for (int i = 0; i < images.size(); i++) {
			Map<String, Object> t = new LinkedHashMap<String, Object>();
			t.put("imageUrl", server.keep("security", images.get(i)));
			t.put("text", texts != null && i < texts.size() ? texts.get(i).trim() : "");
			int[] wh = size(images.get(i));
			t.put("width", String.valueOf(wh[0]));
			t.put("height", String.valueOf(wh[1]));
			terms.add(t);
		}
		s.put("sellerSecurity", terms);
		return PetServer.ok();
	}

	private static int[] size(PetServer.Upload up) {
		try {
			BufferedImage img = ImageIO.read(new ByteArrayInputStream(up.data));
			if (img != null) {
				return new int[] { img.getWidth(), img.getHeight() };
			}
		} catch (IOException e) {
			// not a picture: shown square
		}
		return new int[] { 0, 0 };
	}

	/** The pet as PetInfoBjres reads it: its own fields, its seller's shop, its breed's introduction. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> detail(Map<String, Object> pet) {
		Map<String, Object> d = new LinkedHashMap<String, Object>(pet);
		String sex = PetServer.str(pet.get("sex"));
		d.put("sex", sex);
		d.put("sexCh", "1".equals(sex) ? "公" : "0".equals(sex) ? "母" : "");
		d.put("sexEn", "1".equals(sex) ? "Male" : "0".equals(sex) ? "Female" : "");
		Map<String, Object> shop = shop(PetServer.str(pet.get("userId")));
		d.put("sellerName", shop.get("nickName"));
		d.put("portrait", shop.get("portrait"));
		d.put("mobile", shop.get("mobile"));
		if (d.get("city") == null && shop.get("city") != null) {
			d.put("city", shop.get("city"));
		}
		if (PetServer.list(d.get("headerImgList")).isEmpty() && pet.get("petUrl") != null) {
			List<Object> one = new ArrayList<Object>();
			one.add(pet.get("petUrl"));
			d.put("headerImgList", one);
		}
		List<Object> security = new ArrayList<Object>();
		for (Object o : PetServer.list(shop.get("sellerSecurity"))) {
			Map<String, Object> t = new LinkedHashMap<String, Object>((Map<String, Object>) o);
			security.add(t);
		}
		d.put("security", sized(security));
		d.put("introduces", sized(PetServer.list(introductions.get(PetServer.str(pet.get("categoryId"))))));
		d.put("descImgList", sized(PetServer.list(pet.get("descImgList"))));
		for (String k : new String[] { "immuneList", "disinsectList" }) {
			d.put(k, PetServer.list(pet.get(k)));
		}
		return d;
	}

	/** Picture-and-text items with a width and height (the app parses both as numbers; "0" shows it square). */
	@SuppressWarnings("unchecked")
	private static List<Object> sized(List<Object> items) {
		List<Object> out = new ArrayList<Object>();
		for (Object o : items) {
			Map<String, Object> m = new LinkedHashMap<String, Object>((Map<String, Object>) o);
			for (String k : new String[] { "width", "height" }) {
				if (PetServer.empty(PetServer.str(m.get(k)))) {
					m.put(k, "0");
				}
			}
			out.add(m);
		}
		return out;
	}
}
