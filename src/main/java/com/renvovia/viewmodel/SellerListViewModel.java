package com.renvovia.viewmodel;

import java.util.List;

public class SellerListViewModel {//简介与品类
	public List<DictCateXViewModel> CateXs;//品类
	public List<SellerInforPartModel> Sellers;//商家
	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}
	public List<SellerInforPartModel> getSellers() {
		return Sellers;
	}
	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	public void setSellers(List<SellerInforPartModel> sellers) {
		Sellers = sellers;
	}	

	/**
	 * Keeps a hidden reference to its enclosing SellerListViewModel, like the other inner row
	 * types.
	 */
	public class SellerInforPartModel {//商家属性
		public int AccountSN;//商家帐号SN
		public String AliasName;//商家别名
		public int ClickAmt;//点击数
		public String ImageUrl;//商家头像路径
		public int LikeAmt;//点赞数
		public int PlanAmt;//策划数
		public String SellerName;//商家名
		/**
		 * Set independently of ImageUrl; nothing links the two paths.
		 */
		public String VividUrl;//商家客户端图册
		public int getAccountSN() {
			return AccountSN;
		}
		public String getAliasName() {
			return AliasName;
		}
		public int getClickAmt() {
			return ClickAmt;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public int getLikeAmt() {
			return LikeAmt;
		}
		public int getPlanAmt() {
			return PlanAmt;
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
		public void setClickAmt(int clickAmt) {
			ClickAmt = clickAmt;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setLikeAmt(int likeAmt) {
			LikeAmt = likeAmt;
		}
		public void setPlanAmt(int planAmt) {
			PlanAmt = planAmt;
		}
		public void setSellerName(String sellerName) {
			SellerName = sellerName;
		}
		public void setVividUrl(String vividUrl) {
			VividUrl = vividUrl;
		}
		
	}
}
