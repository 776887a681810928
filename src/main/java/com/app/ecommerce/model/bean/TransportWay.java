/*
 * Response wrapper whose result, a PortWay, carries one freight value as text plus a list of Ways,
 * each naming a transport way, a city and a seller id.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

import java.util.ArrayList;

public class TransportWay extends BaseModeB{
	private PortWay result;

	public PortWay getResult() {
		return result;
	}

	public void setResult(PortWay result) {
		this.result = result;
	}
	
	
	/**
	 * Like Ways, an inner non-static class, so each instance is tied to an enclosing TransportWay.
	 */
	public class PortWay{
		private String freight;
		private ArrayList<Ways> list;
		public String getFreight() {
			return freight;
		}
		public ArrayList<Ways> getList() {
			return list;
		}
		public void setFreight(String freight) {
			this.freight = freight;
		}
		public void setList(ArrayList<Ways> list) {
			this.list = list;
		}
		
	}
	public class Ways{
		private String transportWay;
		private String city;
		private String sellerId;
		public String getTransportWay() {
			return transportWay;
		}
		public String getCity() {
			return city;
		}
		public String getSellerId() {
			return sellerId;
		}
		public void setTransportWay(String transportWay) {
			this.transportWay = transportWay;
		}
		public void setCity(String city) {
			this.city = city;
		}
		public void setSellerId(String sellerId) {
			this.sellerId = sellerId;
		}
		
	}
	
}
