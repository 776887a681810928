// Part of the backend stand-in (not rebuilt): the buyer's orders, the seller's order management,
// payment (the pay channels' parameters and their notifications), coupons and transport ways.
package petserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paths: buyerOrder/orderByPet, orderByList, getTransportWay, getUserOrder, orderDetail,
 * cancelOrder, deleteOrder, confirmReceipt; orderManage/getAllOrderStatus, getOrderBySeller,
 * confirmOrder, confirmShipped, modifyPrice; pay/payListGetParam and the pay channels'
 * notifications (alipayNotify, wxNotify, unionNotify); allPet/getPromotionCode.
 *
 * An order keeps its own copy of the pet it sells. Status: "1" unpaid, "2" deposit paid, "3" waiting
 * for the seller, "4" accepted, "5" waiting for shipping, "6" shipped, "7" done, "8" void (cancelled
 * or not paid in time). An order is paid only when its pay channel's notification arrives.
 * Seed keys: "orderStatuses", "coupons", "orders", and "orderPets" / "orderAddresses" (added to the
 * shared pets and addresses).
 */
class Orders extends Module {

	/** An unpaid order is void after this long. */
	static final long PAY_TIME = 30 * 60 * 1000L;
	/** A shipped order counts as received after this long. */
	static final long RECEIVE_TIME = 10L * 24 * 60 * 60 * 1000;
	static final String NOTIFY = PetServer.BASE + "/petshop/service/pay/";

	private final List<Map<String, Object>> statuses = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
	private final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
	private final Map<String, Map<String, Object>> trades = new LinkedHashMap<String, Map<String, Object>>();
	private int nextOrder = 1;
	private int nextTrade = 1;

	Orders(PetServer server) {
		super(server);
	}

	@Override
	@SuppressWarnings("unchecked")
	void seed(Map<String, Object> root) {
		for (Object o : PetServer.list(root.get("orderStatuses"))) {
			statuses.add((Map<String, Object>) o);
		}
		for (Object o : PetServer.list(root.get("coupons"))) {
			coupons.add((Map<String, Object>) o);
		}
		for (Object o : PetServer.list(root.get("orderPets"))) {
			server.pets.add((Map<String, Object>) o);
		}
		for (Object o : PetServer.list(root.get("orderAddresses"))) {
			server.addresses.add((Map<String, Object>) o);
		}
		long now = System.currentTimeMillis();
		for (Object o : PetServer.list(root.get("orders"))) {
			Map<String, Object> m = (Map<String, Object>) o;
			Map<String, Object> order = newOrder(s(m, "buyerId"), (Map<String, Object>) m.get("pet"));
			order.put("orderId", s(m, "orderId"));
			order.put("status", s(m, "status"));
			order.put("payPart", m.containsKey("payPart") ? s(m, "payPart") : "1");
			order.put("memo", s(m, "memo"));
			order.put("identityNumber", s(m, "identityNumber"));
			if (m.get("validMinutes") != null) {
				order.put("validTime", String.valueOf(now + PetServer.toInt(s(m, "validMinutes")) * 60000L));
			}
			Map<String, Object> address = addressOf(s(m, "buyerId"), s(m, "addressId"));
			if (address != null) {
				shipTo(order, address);
			}
			paidSoFar(order);
			orders.add(order);
		}
	}

	@Override
	Map<String, Object> handle(String service, String op, PetServer.Req r) {
		if ("buyerOrder".equals(service)) {
			return buyer(op, r);
		}
		if ("orderManage".equals(service)) {
			return seller(op, r);
		}
		if ("pay".equals(service)) {
			return pay(op, r);
		}
		if ("allPet".equals(service) && "getPromotionCode".equals(op)) {
			Map<String, Object> c = coupon(r.get("promotionCode"));
			return c == null ? PetServer.fail("优惠码不存在") : PetServer.ok(c);
		}
		return null;
	}

	// ------------------------------------------------------------------ buyer

	@SuppressWarnings("unchecked")
	private Map<String, Object> buyer(String op, PetServer.Req r) {
		if ("orderByPet".equals(op) || "orderByList".equals(op)) {
			Map<String, Object> form = json(r);
			String userId = s(form, "userId");
			if (!server.users.containsKey(userId)) {
				return PetServer.fail("请先登录");
			}
			List<Object> ids = PetServer.list(form.get("ids"));
			if (ids.isEmpty()) {
				return PetServer.fail("请选择要购买的宠物");
			}
			List<Map<String, Object>> made = new ArrayList<Map<String, Object>>();
			for (Object id : ids) {
				String petId = petIdOf(op, userId, id);
				Map<String, Object> pet = pet(petId);
				if (pet == null) {
					return PetServer.fail("宠物不存在或已下架");
				}
				if (userId.equals(first(pet, "userId", "sellerId"))) {
					return PetServer.fail("不能购买自己的宠物");
				}
				Map<String, Object> open = openOrderOf(petId);
				if (open != null && !(userId.equals(open.get("buyerId")) && "1".equals(open.get("status")))) {
					return PetServer.fail("该宠物已被下单");
				}
				made.add(open);
			}
			for (int i = 0; i < made.size(); i++) {
				if (made.get(i) == null) {
					Map<String, Object> order = newOrder(userId, pet(petIdOf(op, userId, ids.get(i))));
					order.put("validTime", String.valueOf(System.currentTimeMillis() + PAY_TIME));
					orders.add(order);
					made.set(i, order);
				}
			}
			return PetServer.ok(settlement(userId, made));
		}
		if ("getTransportWay".equals(op)) {
			Map<String, Object> form = json(r);
			Map<String, Object> address = addressById(s(form, "addressId"));
			if (address == null) {
				return PetServer.fail("收货地址不存在");
			}
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			BigDecimal freight = BigDecimal.ZERO;
			for (Object id : PetServer.list(form.get("orderIds"))) {
				Map<String, Object> order = order(PetServer.str(id));
				if (order == null) {
					return PetServer.fail("订单不存在");
				}
				freight = freight.add(money(order.get("freight")));
				Map<String, Object> way = new LinkedHashMap<String, Object>();
				way.put("transportWay", wayTo(order, address));
				way.put("city", order.get("city"));
				way.put("sellerId", order.get("sellerId"));
				list.add(way);
			}
			Map<String, Object> result = new LinkedHashMap<String, Object>();
			result.put("freight", text(freight));
			result.put("list", list);
			return PetServer.ok(result);
		}
		if ("getUserOrder".equals(op)) {
			return page(r, "buyerId", "sellerId");
		}
		if ("orderDetail".equals(op)) {
			Map<String, Object> order = order(r.get("orderId"));
			if (order == null) {
				return PetServer.fail("订单不存在");
			}
			Map<String, Object> view = view(order, "sellerId");
			view.put("mobile", order.get("recvMobile"));
			view.put("sellerMobile", mobileOf(s(order, "sellerId")));
			return PetServer.ok(view);
		}
		if ("cancelOrder".equals(op)) {
			Map<String, Object> order = mine(r, "buyerId");
			if (order == null) {
				return PetServer.fail("订单不存在");
			}
			if (!"1".equals(order.get("status"))) {
				return PetServer.fail("只能取消待付款的订单");
			}
			order.put("status", "8");
			return PetServer.ok();
		}
		if ("confirmReceipt".equals(op)) {
			return step(mine(r, "buyerId"), "6", "7", "商家发货后才能确认收货");
		}
		if ("deleteOrder".equals(op)) {
			String userId = r.get("userId");
			List<Map<String, Object>> gone = new ArrayList<Map<String, Object>>();
			for (String id : r.params.containsKey("orderId") ? r.params.get("orderId") : new ArrayList<String>()) {
				Map<String, Object> order = order(id);
				if (order == null || !(userId.equals(order.get("buyerId")) || userId.equals(order.get("sellerId")))) {
					return PetServer.fail("订单不存在");
				}
				if (!"7".equals(order.get("status")) && !"8".equals(order.get("status"))) {
					return PetServer.fail("只能删除已完成或已失效的订单");
				}
				gone.add(order);
			}
			for (Map<String, Object> order : gone) {
				order.put(userId.equals(order.get("buyerId")) ? "deletedByBuyer" : "deletedBySeller", Boolean.TRUE);
			}
			return PetServer.ok();
		}
		return null;
	}

	private String petIdOf(String op, String userId, Object id) {
		return "orderByList".equals(op) ? server.module(Cart.class).cartPetId(userId, PetServer.str(id)) : PetServer.str(id);
	}

	/** What the settle screen shows: the default address and the orders grouped by shop and city. */
	private Map<String, Object> settlement(String userId, List<Map<String, Object>> made) {
		Map<String, Object> address = addressOf(userId, null);
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("addressId", address == null ? "" : s(address, "addressId"));
		result.put("recvName", address == null ? "" : s(address, "recvName"));
		result.put("mobile", address == null ? "" : s(address, "mobile"));
		result.put("postCode", address == null ? "" : s(address, "postcode"));
		result.put("address", address == null ? "" : fullAddress(address));
		Map<String, Map<String, Object>> shops = new LinkedHashMap<String, Map<String, Object>>();
		for (Map<String, Object> order : made) {
			String key = order.get("sellerId") + "|" + order.get("city");
			Map<String, Object> shop = shops.get(key);
			if (shop == null) {
				shop = new LinkedHashMap<String, Object>();
				PetServer.User seller = server.users.get(s(order, "sellerId"));
				shop.put("sellerId", order.get("sellerId"));
				shop.put("name", seller == null ? "" : seller.nickName);
				shop.put("portrait", seller == null ? "" : seller.portrait);
				shop.put("city", order.get("city"));
				shop.put("isFullPaid", order.get("isFullPaid"));
				shop.put("transportWay", address == null ? "" : wayTo(order, address));
				shop.put("orders", new ArrayList<Object>());
				shops.put(key, shop);
			}
			Map<String, Object> line = new LinkedHashMap<String, Object>();
			for (String f : new String[] { "orderId", "type", "categoryName", "imageUrl", "sex", "birthday", "color",
					"price", "deposit", "freight", "insuranceFlag", "isAdult" }) {
				line.put(f, order.get(f));
			}
			PetServer.list(shop.get("orders")).add(line);
		}
		result.put("shops", new ArrayList<Object>(shops.values()));
		return result;
	}

	// ------------------------------------------------------------------ seller

	private Map<String, Object> seller(String op, PetServer.Req r) {
		if ("getAllOrderStatus".equals(op)) {
			return PetServer.ok(statuses);
		}
		if ("getOrderBySeller".equals(op)) {
			return page(r, "sellerId", "buyerId");
		}
		if ("confirmOrder".equals(op)) {
			return step(mine(r, "sellerId"), "3", "4", "该订单不在等待接单状态");
		}
		if ("confirmShipped".equals(op)) {
			Map<String, Object> order = mine(r, "sellerId");
			if (order != null && "4".equals(order.get("status"))) {
				order.put("status", "5");
			}
			Map<String, Object> answer = step(order, "5", "6", "买家付款后才能发货");
			if (order != null && "6".equals(order.get("status"))) {
				order.put("shippedAt", System.currentTimeMillis());
			}
			return answer;
		}
		if ("modifyPrice".equals(op)) {
			Map<String, Object> order = mine(r, "sellerId");
			if (order == null) {
				return PetServer.fail("订单不存在");
			}
			if (!"1".equals(order.get("status"))) {
				return PetServer.fail("只能修改待付款订单的价格");
			}
			BigDecimal price = amount(r.get("price"));
			BigDecimal deposit = r.get("deposit") == null ? money(order.get("deposit")) : amount(r.get("deposit"));
			BigDecimal freight = r.get("freight") == null ? money(order.get("freight")) : amount(r.get("freight"));
			if (price == null || deposit == null || freight == null) {
				return PetServer.fail("金额须为数字，最多两位小数");
			}
			if (price.signum() <= 0) {
				return PetServer.fail("商品金额必须大于0");
			}
			if ("1".equals(order.get("type")) && (deposit.signum() <= 0 || deposit.compareTo(price) >= 0)) {
				return PetServer.fail("定金必须大于0且小于金额");
			}
			if (freight.signum() < 0) {
				return PetServer.fail("运费必须大于等于0");
			}
			order.put("price", text(price));
			order.put("deposit", text(deposit));
			order.put("freight", text(freight));
			paidSoFar(order);
			return PetServer.ok();
		}
		return null;
	}

	/** A page of the orders where the user is on that side, of the status asked ("0" or none: all). */
	private Map<String, Object> page(PetServer.Req r, String side, String other) {
		String userId = r.get("userId");
		if (!server.users.containsKey(userId)) {
			return PetServer.fail("请先登录");
		}
		String status = r.get("status");
		List<Map<String, Object>> mine = new ArrayList<Map<String, Object>>();
		for (int i = orders.size() - 1; i >= 0; i--) {
			Map<String, Object> order = orders.get(i);
			expire(order);
			boolean deleted = Boolean.TRUE.equals(order.get("buyerId".equals(side) ? "deletedByBuyer" : "deletedBySeller"));
			if (userId.equals(order.get(side)) && !deleted
					&& (PetServer.empty(status) || "0".equals(status) || status.equals(order.get("status")))) {
				mine.add(order);
			}
		}
		int size = Math.max(1, PetServer.toInt(r.get("pageSize")));
		int page = Math.max(1, PetServer.toInt(r.get("page")));
		List<Object> list = new ArrayList<Object>();
		for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
			Map<String, Object> view = view(mine.get(i), other);
			view.put("mobile", mobileOf(s(mine.get(i), other)));
			list.add(view);
		}
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("list", list);
		result.put("totalPage", String.valueOf(Math.max(1, (mine.size() + size - 1) / size)));
		return PetServer.ok(result);
	}

	// ------------------------------------------------------------------ pay

	private Map<String, Object> pay(String op, PetServer.Req r) {
		if ("payListGetParam".equals(op)) {
			return payParam(json(r));
		}
		if ("alipayNotify".equals(op)) {
			return paid(trade("tradeNo", r.get("out_trade_no")), "TRADE_SUCCESS".equals(r.get("trade_status")));
		}
		if ("wxNotify".equals(op)) {
			return paid(trade("prepayId", r.get("prepay_id")), "SUCCESS".equals(r.get("result_code")));
		}
		if ("unionNotify".equals(op)) {
			return paid(trade("tn", r.get("tn")), "00".equals(r.get("respCode")));
		}
		return null;
	}

	/** Checks what is to be paid and answers the chosen channel's parameters for it. */
	private Map<String, Object> payParam(Map<String, Object> form) {
		String userId = s(form, "userId");
		if (!server.users.containsKey(userId)) {
			return PetServer.fail("请先登录");
		}
		Map<String, Object> address = addressOf(userId, s(form, "addressId"));
		if (address == null || !s(address, "addressId").equals(s(form, "addressId"))) {
			return PetServer.fail("请先选择您的地址");
		}
		if (PetServer.empty(s(form, "identityNumber"))) {
			return PetServer.fail("请先输入您的身份证号");
		}
		String code = s(form, "promotionCode");
		Map<String, Object> coupon = null;
		if (!PetServer.empty(code) && !"0".equals(code)) {
			coupon = coupon(code);
			if (coupon == null || !"0".equals(coupon.get("status"))
					|| Long.parseLong(s(coupon, "cutOffLine")) < System.currentTimeMillis()) {
				return PetServer.fail("优惠码不可用");
			}
		}
		List<Map<String, Object>> payOrders = new ArrayList<Map<String, Object>>();
		List<String> parts = new ArrayList<String>();
		List<String> memos = new ArrayList<String>();
		for (Object o : PetServer.list(form.get("payOrders"))) {
			@SuppressWarnings("unchecked")
			Map<String, Object> group = (Map<String, Object>) o;
			for (Object id : PetServer.list(group.get("orderIdList"))) {
				Map<String, Object> order = order(PetServer.str(id));
				if (order == null || !userId.equals(order.get("buyerId"))) {
					return PetServer.fail("订单不存在");
				}
				expire(order);
				if (!"1".equals(order.get("status")) && !"2".equals(order.get("status"))) {
					return PetServer.fail("该订单已不能支付");
				}
				payOrders.add(order);
				parts.add("0".equals(s(group, "payPart")) ? "0" : "1");
				memos.add(s(group, "meno"));
			}
		}
		if (payOrders.isEmpty()) {
			return PetServer.fail("没有要支付的订单");
		}
		String payType = s(form, "payType");
		if (!"0".equals(payType) && !"1".equals(payType) && !"2".equals(payType)) {
			return PetServer.fail("不支持的支付方式");
		}
		BigDecimal total = BigDecimal.ZERO;
		List<Object> ids = new ArrayList<Object>();
		for (int i = 0; i < payOrders.size(); i++) {
			Map<String, Object> order = payOrders.get(i);
			if ("1".equals(order.get("status"))) {
				order.put("payPart", parts.get(i));
				order.put("memo", memos.get(i));
				order.put("identityNumber", s(form, "identityNumber"));
				shipTo(order, address);
				order.put("discount", i == 0 && coupon != null ? s(coupon, "discount") : "0.00");
				paidSoFar(order);
			}
			total = total.add(due(order));
			ids.add(order.get("orderId"));
		}
		String tradeNo = "T" + (System.currentTimeMillis() / 1000) + String.format("%04d", nextTrade++);
		Map<String, Object> trade = new LinkedHashMap<String, Object>();
		trade.put("tradeNo", tradeNo);
		trade.put("prepayId", "wx" + tradeNo);
		trade.put("tn", "20" + tradeNo.substring(1));
		trade.put("orderIds", ids);
		trade.put("coupon", coupon);
		trade.put("amount", text(total));
		trades.put(tradeNo, trade);
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		if ("1".equals(payType)) {
			String info = "partner=\"2088000000000000\"&seller_id=\"pay@petshop.example\"&out_trade_no=\"" + tradeNo
					+ "\"&subject=\"宠物订单\"&body=\"" + ids.size() + "只宠物\"&total_fee=\"" + text(total)
					+ "\"&notify_url=\"" + NOTIFY + "alipayNotify\"&service=\"mobile.securitypay.pay\""
					+ "&payment_type=\"1\"&_input_charset=\"utf-8\"&it_b_pay=\"30m\"";
			// The sign is the MD5 of the parameter string, whereas sign_type RSA in Alipay's
			// mobile payment names an RSA signature of that string made with the merchant's
			// private key.
			result.put("param", info + "&sign=\"" + PetServer.md5(info) + "\"&sign_type=\"RSA\"");
		} else if ("2".equals(payType)) {
			result.put("appid", "wx-petshop");
			result.put("partnerid", "1900000109");
			result.put("prepayid", trade.get("prepayId"));
			result.put("noncestr", PetServer.md5(tradeNo).substring(0, 16));
			result.put("timestamp", System.currentTimeMillis() / 1000);
			result.put("packageName", "Sign=WXPay");
			// WeChat Pay signs an app's pay parameters over all of them, sorted by name, with the
			// merchant key appended; here the sign is only the uppercase MD5 of the trade number
			// joined to the total.
			result.put("sign", PetServer.md5(tradeNo + total).toUpperCase());
		} else {
			result.put("param", trade.get("tn"));
		}
		return PetServer.ok(result);
	}

	/** A channel's notification: the trade's orders go paid (deposit or in full), its coupon is used. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> paid(Map<String, Object> trade, boolean success) {
		if (trade == null) {
			return PetServer.fail("交易不存在");
		}
		if (!success || Boolean.TRUE.equals(trade.get("paid"))) {
			return PetServer.ok();
		}
		trade.put("paid", Boolean.TRUE);
		for (Object id : PetServer.list(trade.get("orderIds"))) {
			Map<String, Object> order = order(PetServer.str(id));
			boolean deposit = "1".equals(order.get("status")) && "0".equals(order.get("payPart"))
					&& "1".equals(order.get("type")) && !"1".equals(order.get("isFullPaid"))
					&& !"1".equals(order.get("isAdult"));
			order.put("status", deposit ? "2" : "5");
			paidSoFar(order);
		}
		if (trade.get("coupon") != null) {
			((Map<String, Object>) trade.get("coupon")).put("status", "1");
		}
		return PetServer.ok();
	}

	// ------------------------------------------------------------------ records

	/** A new unpaid order of the buyer for the pet, holding its own copy of the pet's data. */
	private Map<String, Object> newOrder(String buyerId, Map<String, Object> pet) {
		Map<String, Object> o = new LinkedHashMap<String, Object>();
		int n = nextOrder++;
		o.put("orderId", String.valueOf(8000 + n));
		o.put("orderNum", String.format("PS%d%04d", System.currentTimeMillis() / 1000, n));
		o.put("status", "1");
		o.put("buyerId", buyerId);
		o.put("sellerId", first(pet, "userId", "sellerId"));
		o.put("petId", first(pet, "petId"));
		o.put("type", PetServer.empty(first(pet, "type")) ? "1" : first(pet, "type"));
		o.put("categoryName", first(pet, "categoryName"));
		o.put("imageUrl", first(pet, "imageUrl", "petUrl"));
		o.put("sex", first(pet, "sex"));
		o.put("birthday", first(pet, "birthday"));
		o.put("color", first(pet, "color"));
		o.put("price", text(money(first(pet, "price"))));
		o.put("deposit", text(money(first(pet, "deposit", "orderPrice"))));
		o.put("freight", text(money(first(pet, "freight", "freightPrice"))));
		o.put("insuranceFlag", PetServer.empty(first(pet, "insuranceFlag")) ? "0" : first(pet, "insuranceFlag"));
		o.put("isAdult", PetServer.empty(first(pet, "isAdult")) ? "0" : first(pet, "isAdult"));
		o.put("isFullPaid", PetServer.empty(first(pet, "isFullPaid")) ? "0" : first(pet, "isFullPaid"));
		o.put("city", first(pet, "city"));
		o.put("payPart", "1");
		o.put("discount", "0.00");
		o.put("transportWay", "");
		o.put("memo", "");
		paidSoFar(o);
		return o;
	}

	/** The order as the app's OrderSeller reads it; name and portrait are the other side's. */
	private Map<String, Object> view(Map<String, Object> order, String other) {
		Map<String, Object> v = new LinkedHashMap<String, Object>();
		for (String f : new String[] { "orderId", "orderNum", "status", "type", "imageUrl", "categoryName", "sex",
				"birthday", "color", "price", "deposit", "freight", "actualAmount", "paidAmount", "payPart",
				"validTime", "transportWay", "memo", "addressId", "recvName", "postcode", "address",
				"identityNumber" }) {
			v.put(f, order.get(f));
		}
		PetServer.User u = server.users.get(s(order, other));
		v.put("name", u == null ? "" : u.nickName);
		v.put("portrait", u == null ? "" : u.portrait);
		if ("6".equals(order.get("status"))) {
			Object at = order.get("shippedAt");
			long since = at == null ? 0 : System.currentTimeMillis() - ((Number) at).longValue();
			v.put("receivingTime", String.valueOf(Math.max(0, RECEIVE_TIME - since)));
		}
		return v;
	}

	/** The amount of the order (price and freight less its discount) and what has been paid. */
	private static void paidSoFar(Map<String, Object> o) {
		BigDecimal all = money(o.get("price")).add(money(o.get("freight"))).subtract(money(o.get("discount")));
		o.put("actualAmount", text(all.max(BigDecimal.ZERO)));
		String status = s(o, "status");
		if ("2".equals(status)) {
			o.put("paidAmount", o.get("deposit"));
		} else if ("1".equals(status) || "8".equals(status) && o.get("paidAmount") == null) {
			o.put("paidAmount", "0.00");
		} else if (!"8".equals(status)) {
			o.put("paidAmount", o.get("actualAmount"));
		}
	}

	/** What paying the order now costs: its deposit, its whole amount, or the rest after the deposit. */
	private static BigDecimal due(Map<String, Object> o) {
		BigDecimal all = money(o.get("actualAmount"));
		if ("2".equals(o.get("status"))) {
			return all.subtract(money(o.get("deposit"))).max(BigDecimal.ZERO);
		}
		boolean deposit = "0".equals(o.get("payPart")) && "1".equals(o.get("type")) && !"1".equals(o.get("isFullPaid"))
				&& !"1".equals(o.get("isAdult"));
		return deposit ? money(o.get("deposit")) : all;
	}

	/** An unpaid order past its time is void. */
	private static void expire(Map<String, Object> o) {
		if ("1".equals(o.get("status")) && o.get("validTime") != null
				&& Long.parseLong(s(o, "validTime")) < System.currentTimeMillis()) {
			o.put("status", "8");
		}
	}

	private Map<String, Object> step(Map<String, Object> order, String from, String to, String refusal) {
		if (order == null) {
			return PetServer.fail("订单不存在");
		}
		if (!from.equals(order.get("status"))) {
			return PetServer.fail(refusal);
		}
		order.put("status", to);
		paidSoFar(order);
		return PetServer.ok();
	}

	/** The request's order when the request's user is on that side of it. */
	private Map<String, Object> mine(PetServer.Req r, String side) {
		Map<String, Object> order = order(r.get("orderId"));
		return order != null && r.get("userId") != null && r.get("userId").equals(order.get(side)) ? order : null;
	}

	private Map<String, Object> order(String orderId) {
		for (Map<String, Object> o : orders) {
			if (o.get("orderId").equals(orderId)) {
				return o;
			}
		}
		return null;
	}

	/** The pet's order that is not void, if any. */
	private Map<String, Object> openOrderOf(String petId) {
		for (Map<String, Object> o : orders) {
			expire(o);
			if (petId.equals(o.get("petId")) && !"8".equals(o.get("status"))) {
				return o;
			}
		}
		return null;
	}

	private Map<String, Object> pet(String petId) {
		for (Map<String, Object> p : server.pets) {
			if (petId != null && petId.equals(first(p, "petId"))) {
				return p;
			}
		}
		return null;
	}

	private Map<String, Object> trade(String field, String value) {
		for (Map<String, Object> t : trades.values()) {
			if (t.get(field).equals(value)) {
				return t;
			}
		}
		return null;
	}

	private Map<String, Object> coupon(String code) {
		for (Map<String, Object> c : coupons) {
			if (c.get("promotionCode").equals(code)) {
				return c;
			}
		}
		return null;
	}

	/** The user's address of that id, or with no id the default one (else the first). */
	private Map<String, Object> addressOf(String userId, String addressId) {
		Map<String, Object> found = null;
		for (Map<String, Object> a : server.addresses) {
			if (!s(a, "userId").equals(userId)) {
				continue;
			}
			if (addressId != null ? addressId.equals(s(a, "addressId")) : "0".equals(s(a, "isDefault"))) {
				return a;
			}
			if (found == null && addressId == null) {
				found = a;
			}
		}
		return found;
	}

	private Map<String, Object> addressById(String addressId) {
		for (Map<String, Object> a : server.addresses) {
			if (s(a, "addressId").equals(addressId)) {
				return a;
			}
		}
		return null;
	}

	private static void shipTo(Map<String, Object> order, Map<String, Object> address) {
		order.put("addressId", s(address, "addressId"));
		order.put("recvName", s(address, "recvName"));
		order.put("recvMobile", s(address, "mobile"));
		order.put("postcode", s(address, "postcode"));
		order.put("address", fullAddress(address));
		order.put("transportWay", wayTo(order, address));
	}

	private static String fullAddress(Map<String, Object> address) {
		return s(address, "city") + s(address, "address");
	}

	/** Within the shop's city the pet goes by car, else by air. */
	private static String wayTo(Map<String, Object> order, Map<String, Object> address) {
		String city = s(order, "city");
		return !city.isEmpty() && s(address, "city").contains(city) ? "同城专车送达" : "航空托运";
	}

	private String mobileOf(String userId) {
		PetServer.User u = server.users.get(userId);
		return u == null ? "" : u.mobile;
	}

	// ------------------------------------------------------------------ values

	@SuppressWarnings("unchecked")
	private static Map<String, Object> json(PetServer.Req r) {
		try {
			Object o = new PetServer.JsonReader(r.text).read();
			return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
		} catch (RuntimeException e) {
			return new LinkedHashMap<String, Object>();
		}
	}

	/** The field as text, "" when absent. */
	private static String s(Map<String, Object> m, String name) {
		String v = m == null ? null : PetServer.str(m.get(name));
		return v == null ? "" : v;
	}

	/** The first of the fields that the pet has (the app's beans name some of them twice). */
	private static String first(Map<String, Object> m, String... names) {
		for (String n : names) {
			if (!s(m, n).isEmpty()) {
				return s(m, n);
			}
		}
		return "";
	}

	private static BigDecimal money(Object o) {
		try {
			return new BigDecimal(PetServer.str(o)).setScale(2, RoundingMode.HALF_UP);
		} catch (RuntimeException e) {
			return BigDecimal.ZERO.setScale(2);
		}
	}

	/** An amount as the app sends it (a number, at most two decimals), or null. */
	private static BigDecimal amount(String s) {
		try {
			BigDecimal v = new BigDecimal(s.trim());
			return v.stripTrailingZeros().scale() > 2 ? null : v.setScale(2);
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static String text(BigDecimal v) {
		return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
	}
}
