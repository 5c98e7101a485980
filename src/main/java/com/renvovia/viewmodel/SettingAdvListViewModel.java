package com.renvovia.viewmodel;

import java.util.List;

public class SettingAdvListViewModel {//广告列表
	public List<SettingAdvPartModel> Advs;//当前正显示的广告列表

	public List<SettingAdvPartModel> getAdvs() {
		return Advs;
	}

	public void setAdvs(List<SettingAdvPartModel> advs) {
		Advs = advs;
	}

	/**
	 * Non-static inner class, so an item is created with an enclosing instance, e.g. advList.new
	 * SettingAdvPartModel(), including when filling SellerPushViewModel.
	 */
	public class SettingAdvPartModel {//广告项
		public String AdvName;//广告区块名
		public int AdvSN;//广告SN
		public String ImageUrl;//图片路径
		/**
		 * Stored as given; nothing here checks the link.
		 */
		public String LinkUrl;//链接路径
		public String Note;//描述
		public String getAdvName() {
			return AdvName;
		}
		public int getAdvSN() {
			return AdvSN;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public String getLinkUrl() {
			return LinkUrl;
		}
		public String getNote() {
			return Note;
		}
		public void setAdvName(String advName) {
			AdvName = advName;
		}
		public void setAdvSN(int advSN) {
			AdvSN = advSN;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setLinkUrl(String linkUrl) {
			LinkUrl = linkUrl;
		}
		public void setNote(String note) {
			Note = note;
		}
		
	}
}
