/*
 * Holds a Plans list of PlanTaListPartModel rows. Each row pairs a plan's PlanSN and title with
 * account details (AccountSN, AccountType, AliasName, image, SignNote), an int Status, an AmigoAmt
 * count and a CreateTime string. The outer accessors pass the list reference straight through, and
 * the row class only stores values, so any ordering or filtering comes from whoever fills the
 * list.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 【计划】申请列表
 */
public class PlanAmigoApplyViewModel {

    public List<PlanAmigoApplyViewModel.PlanTaListPartModel> Plans;

    /**
     * The unqualified PlanTaListPartModel resolves to the inner class declared below, so this
     * returns the same type the setter accepts.
     */
    public List<PlanTaListPartModel> getPlans() {
		return Plans;
	}

	public void setPlans(List<PlanAmigoApplyViewModel.PlanTaListPartModel> plans) {
		Plans = plans;
	}

	/**
	 * Non-static inner class, so rows must be created through a PlanAmigoApplyViewModel instance.
	 */
	public class PlanTaListPartModel {

        public String PlanSN;
        public String PlanTitle;
        public String AliasName;
        public String ImageUrl;
        public String SignNote;
        public int AccountSN;
        public int AccountType;
        public int Status;
        public int AmigoAmt;
        public String CreateTime;
        
        public int getAccountSN() {
			return AccountSN;
		}
		public int getAccountType() {
			return AccountType;
		}
		public String getAliasName() {
			return AliasName;
		}
		public int getAmigoAmt() {
			return AmigoAmt;
		}
		public String getCreateTime() {
			return CreateTime;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public String getPlanSN() {
			return PlanSN;
		}
		public String getPlanTitle() {
			return PlanTitle;
		}
		public String getSignNote() {
			return SignNote;
		}
		public int getStatus() {
			return Status;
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
		public void setAmigoAmt(int amigoAmt) {
			AmigoAmt = amigoAmt;
		}
		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setPlanSN(String planSN) {
			PlanSN = planSN;
		}
		public void setPlanTitle(String planTitle) {
			PlanTitle = planTitle;
		}
		public void setSignNote(String signNote) {
			SignNote = signNote;
		}
		public void setStatus(int status) {
			Status = status;
		}

    

	
	} 

}
