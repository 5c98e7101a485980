/*
 * Stores an Amigos list of PlanAmigoPartModel entries, each with an AccountSN, AccountType,
 * RoleType, AliasName, image, SignNote and a Note string. PlanAmigoInviteViewModel shares this
 * same entry type. Data passes only through the public field or the accessor pair, with no checks.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 【计划】好友列表
 */
public class PlanAmigoListViewModel {

	
    
    public List<PlanAmigoListViewModel.PlanAmigoPartModel> Amigos;
    
    /**
     * Named setPlans and getPlans, yet these read and write the Amigos field, so code using either
     * the field or these methods sees one list. No method named getAmigos exists here.
     */
    public void setPlans(List<PlanAmigoListViewModel.PlanAmigoPartModel> plans) {
		Amigos = plans;
	}
    
    public List<PlanAmigoListViewModel.PlanAmigoPartModel> getPlans() {
		return Amigos;
	}

	public class PlanAmigoPartModel {

        public int AccountSN;
        public String AliasName;
        public String ImageUrl;
        public String SignNote;
        public int AccountType;
        public int RoleType;
        public String Note;
        
		public int getAccountSN() {
			return AccountSN;
		}
		public int getAccountType() {
			return AccountType;
		}
		public String getAliasName() {
			return AliasName;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public String getNote() {
			return Note;
		}
		public int getRoleType() {
			return RoleType;
		}
		public String getSignNote() {
			return SignNote;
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
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setNote(String note) {
			Note = note;
		}
		public void setRoleType(int roleType) {
			RoleType = roleType;
		}
		public void setSignNote(String signNote) {
			SignNote = signNote;
		}
        
		
	
	}

}
