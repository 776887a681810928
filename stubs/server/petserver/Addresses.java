// Part of the backend stand-in (not rebuilt): the users' addresses (personalCenter address paths).
package petserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * personalCenter/queryAlladress, adressInsertAndUpdate, adressDelete, updateIsDefaulAddress on the
 * shared server.addresses: maps with the fields ShoppingAdressListB reads (addressId, recvName,
 * mobile, postcode, city, address, isDefault: "0" for the user's default, "1" for the others) and
 * userId and the region codes. A user's first address is the default.
 */
class Addresses extends Module {

	Addresses(PetServer server) {
		super(server);
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if (!"personalCenter".equals(service)) {
			return null;
		}
		if ("queryAlladress".equals(op)) {
			if (server.users.get(r.get("userId")) == null) {
				return PetServer.fail("请先登录");
			}
			return PetServer.ok(of(r.get("userId")));
		}
		if ("adressInsertAndUpdate".equals(op)) {
			return save(r);
		}
		if ("adressDelete".equals(op)) {
			Map<String, Object> a = byId(r.get("addressId"));
			if (a == null) {
				return PetServer.fail("地址不存在");
			}
			server.addresses.remove(a);
			List<Map<String, Object>> rest = of(PetServer.str(a.get("userId")));
			if ("0".equals(a.get("isDefault")) && !rest.isEmpty()) {
				rest.get(0).put("isDefault", "0");
			}
			return PetServer.ok();
		}
		if ("updateIsDefaulAddress".equals(op)) {
			Map<String, Object> a = byId(r.get("addressId"));
			if (a == null || !PetServer.str(a.get("userId")).equals(r.get("userId"))) {
				return PetServer.fail("地址不存在");
			}
			for (Map<String, Object> o : of(r.get("userId"))) {
				o.put("isDefault", o == a ? "0" : "1");
			}
			return PetServer.ok();
		}
		return null;
	}

	/** A new address (empty addressId) or a change to one of the user's. */
	private Map<String, Object> save(PetServer.Req r) {
		String userId = r.get("userId");
		if (server.users.get(userId) == null) {
			return PetServer.fail("请先登录");
		}
		String[][] required = { { "recvName", "请填写收货人姓名" }, { "mobile", "请填写手机号码" },
				{ "city", "请选择您的地区" }, { "address", "请填写详细地址" } };
		for (String[] field : required) {
			if (PetServer.empty(r.get(field[0]))) {
				return PetServer.fail(field[1]);
			}
		}
		if (!PetServer.isMobile(r.get("mobile"))) {
			return PetServer.fail("手机号码格式不正确");
		}
		Map<String, Object> a;
		if (PetServer.empty(r.get("addressId"))) {
			a = new LinkedHashMap<String, Object>();
			int next = 1;
			for (Map<String, Object> o : server.addresses) {
				next = Math.max(next, PetServer.toInt(PetServer.str(o.get("addressId"))) + 1);
			}
			a.put("addressId", (long) next);
			a.put("userId", userId);
			a.put("isDefault", of(userId).isEmpty() ? "0" : "1");
			server.addresses.add(a);
		} else {
			a = byId(r.get("addressId"));
			if (a == null || !userId.equals(PetServer.str(a.get("userId")))) {
				return PetServer.fail("地址不存在");
			}
		}
		for (String field : new String[] { "recvName", "mobile", "postcode", "city", "address", "provinceCode",
				"cityCode", "districtCode" }) {
			a.put(field, r.get(field) == null ? "" : r.get(field));
		}
		return PetServer.ok();
	}

	/** The user's addresses, oldest first. */
	private List<Map<String, Object>> of(String userId) {
		List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> a : server.addresses) {
			if (PetServer.str(a.get("userId")).equals(userId)) {
				out.add(a);
			}
		}
		return out;
	}

	private Map<String, Object> byId(String addressId) {
		return Seller.find(server.addresses, "addressId", addressId);
	}
}
