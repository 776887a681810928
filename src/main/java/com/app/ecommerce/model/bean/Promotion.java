/*
 * Response wrapper whose result is a PromotionNumber: a promotion code with its id, status,
 * cut-off and discount, all stored as text.
 */
package com.app.ecommerce.model.bean;

import com.app.ecommerce.model.protocol.bean.BaseModeB;

public class Promotion extends BaseModeB{
	
	private PromotionNumber result;
	
	
	public PromotionNumber getResult() {
		return result;
	}

	public void setResult(PromotionNumber result) {
		this.result = result;
	}


	/**
	 * Inner, non-static class: each instance holds a reference to an enclosing Promotion, so code
	 * outside this class needs an outer instance to create one.
	 */
	public class PromotionNumber{
		private String codeId;
		private String promotionCode;
		private String status;
		private String cutOffLine;
		/**
		 * Kept as a string; this code does not say whether it is an amount or a rate.
		 */
		private String discount;
		public String getCodeId() {
			return codeId;
		}
		public String getPromotionCode() {
			return promotionCode;
		}
		public String getStatus() {
			return status;
		}
		public String getCutOffLine() {
			return cutOffLine;
		}
		public String getDiscount() {
			return discount;
		}
		public void setCodeId(String codeId) {
			this.codeId = codeId;
		}
		public void setPromotionCode(String promotionCode) {
			this.promotionCode = promotionCode;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public void setCutOffLine(String cutOffLine) {
			this.cutOffLine = cutOffLine;
		}
		public void setDiscount(String discount) {
			this.discount = discount;
		}
		
	}
}
