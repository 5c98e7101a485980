package com.renvovia.viewmodel;

import java.util.List;

public class SellerPushViewModel{//推送商家
	/**
	 * Typed by the other model's inner class, so any change to SettingAdvPartModel's fields
	 * changes what this list carries.
	 */
	public List<SettingAdvListViewModel.SettingAdvPartModel> Advs;//当前正显示的广告列表
	public List<DictCateXViewModel> CateXs;//品类
	public List<PushSellerPartModel> Sellers;//商家
	public List<SettingAdvListViewModel.SettingAdvPartModel> getAdvs() {
		return Advs;
	}
	public List<DictCateXViewModel> getCateXs() {
		return CateXs;
	}
	public List<PushSellerPartModel> getSellers() {
		return Sellers;
	}
	public void setAdvs(List<SettingAdvListViewModel.SettingAdvPartModel> advs) {
		Advs = advs;
	}
	public void setCateXs(List<DictCateXViewModel> cateXs) {
		CateXs = cateXs;
	}
	public void setSellers(List<PushSellerPartModel> sellers) {
		Sellers = sellers;
	}

	public class PushSellerPartModel {//推荐商家相关信息
		public int AccountSN;//商家帐号SN
		public String CateXName;//品类名  （品类 摄影/婚纱/跟拍等）
		public String CateXSNs;//品类SNs (多个)
		public String ImageUrl;//商家头像路径
		public String Profile;//商家描述
		/**
		 * A String, unlike the int SN fields elsewhere, so compare values with equals rather than
		 * ==.
		 */
		public String PushSN;//推送活动SN
		public String SellerName;//商家名
		
		public int getAccountSN() {
			return AccountSN;
		}

		public String getCateXName() {
			return CateXName;
		}

		public String getCateXSNs() {
			return CateXSNs;
		}

		public String getImageUrl() {
			return ImageUrl;
		}

		public String getProfile() {
			return Profile;
		}

		public String getPushSN() {
			return PushSN;
		}

		public String getSellerName() {
			return SellerName;
		}

		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}

		public void setCateXName(String cateXName) {
			CateXName = cateXName;
		}

		public void setCateXSNs(String cateXSNs) {
			CateXSNs = cateXSNs;
		}

		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}

		public void setProfile(String profile) {
			Profile = profile;
		}

		public void setPushSN(String pushSN) {
			PushSN = pushSN;
		}

		public void setSellerName(String sellerName) {
			SellerName = sellerName;
		}

	}
}
