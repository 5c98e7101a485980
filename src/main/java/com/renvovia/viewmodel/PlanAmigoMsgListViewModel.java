/*
 * Holds a Msgs list of PlanAmigoMsgPartModel entries. Each entry links a PlanSN to an AccountSN,
 * AccountType, AliasName and image, plus a Note and a CreateTime string. The outer class passes
 * the list reference through untouched, and entries only hold fields, so callers decide order and
 * content.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 【计划】好友消息列表
 */
public class PlanAmigoMsgListViewModel {

	public List<PlanAmigoMsgListViewModel.PlanAmigoMsgPartModel> Msgs;
	
	

	public List<PlanAmigoMsgListViewModel.PlanAmigoMsgPartModel> getMsgs() {
		return Msgs;
	}

	public void setMsgs(List<PlanAmigoMsgListViewModel.PlanAmigoMsgPartModel> msgs) {
		Msgs = msgs;
	}




	/**
	 * Non-static inner class: entries need a PlanAmigoMsgListViewModel instance to be created.
	 * CreateTime stays a string, so no date parsing or ordering happens here.
	 */
	public class PlanAmigoMsgPartModel {

        public String PlanSN;
        public String CreateTime;
        public String Note;
        public String ImageUrl;
        public String AliasName;
        public int AccountSN;
        public int AccountType;
        
		public int getAccountSN() {
			return AccountSN;
		}
		public int getAccountType() {
			return AccountType;
		}
		public String getAliasName() {
			return AliasName;
		}
		public String getCreateTime() {
			return CreateTime;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public String getNote() {
			return Note;
		}
		public String getPlanSN() {
			return PlanSN;
		}
		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}
		public void setAccountType(int accountType) {
			AccountType = accountType;
		}
		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}
		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setNote(String note) {
			Note = note;
		}
		public void setPlanSN(String planSN) {
			PlanSN = planSN;
		}

	}
}
