package com.renvovia.viewmodel;

import java.util.List;

public class SellerIndexViewModel {//商家及商家搜索的品类
	public List<DictCateXViewModel> CateXs;//商品服务品类
	public List<AssemSellerPartModel> Sellers;//商家
	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}
	public List<AssemSellerPartModel> getSellers() {
		return Sellers;
	}
	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	public void setSellers(List<AssemSellerPartModel> sellers) {
		Sellers = sellers;
	}	

	/**
	 * Non-static inner class, so rows are built with an enclosing instance, for example index.new
	 * AssemSellerPartModel().
	 */
	public class AssemSellerPartModel {//拼装商家
		public int AccountSN;//商家帐号SN
		public String AliasName;//别名
		/**
		 * One int per row, whereas search and push rows carry several category values in a single
		 * String.
		 */
		public int CateXSN;//品类SN
		public String ImageUrl;//头像路径
		public String SellerName;//商家名
		public String VividUrl;//图片路径
		public int getAccountSN() {
			return AccountSN;
		}
		public String getAliasName() {
			return AliasName;
		}
		public int getCateXSN() {
			return CateXSN;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public String getSellerName() {
			return SellerName;
		}
		public String getVividUrl() {
			return VividUrl;
		}
		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}
		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}
		public void setCateXSN(int cateXSN) {
			CateXSN = cateXSN;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setSellerName(String sellerName) {
			SellerName = sellerName;
		}
		public void setVividUrl(String vividUrl) {
			VividUrl = vividUrl;
		}
		
	}
}
