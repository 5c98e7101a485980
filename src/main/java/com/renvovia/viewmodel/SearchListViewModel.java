/*
 * Holds three result lists for one search, each with its own row shape: people, sellers, and a
 * third kind that adds counters and level fields. The lists and every row field are public, so
 * callers can fill them by direct assignment as well as through accessors. The outer class has
 * getters but no setters, so direct assignment is the only way to fill its lists. The three row
 * types are non-static inner classes, so each row is created through an enclosing instance, as
 * search.new SearchPersonPartModel().
 */
package com.renvovia.viewmodel;

import java.util.List;

public class SearchListViewModel {//搜索列表
	/**
	 * Null until assigned; the getter hands back this same list reference, so adding to the
	 * returned list changes the model.
	 */
	public List<SearchPersonPartModel> Persons;
	public List<SearchSellerPartModel> Sellers;
	public List<SearchSolorPartModel> Solors;
	public List<SearchPersonPartModel> getPersons() {
		return Persons;
	}
	public List<SearchSellerPartModel> getSellers() {
		return Sellers;
	}
	public List<SearchSolorPartModel> getSolors() {
		return Solors;
	}

	/**
	 * Inner, not static nested: each row keeps a hidden reference to the SearchListViewModel that
	 * created it, and its int field reads 0 until set.
	 */
	public class SearchPersonPartModel {//搜索属性值对象
		public String A2Name;//所在区县
		public int AccountSN;//用户SN
		public String AliasName;//用户别名
		public String ImageUrl;//用户头像路径
		public String SignNote;//签名标语
		public String getA2Name() {
			return A2Name;
		}
		public int getAccountSN() {
			return AccountSN;
		}
		public String getAliasName() {
			return AliasName;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public String getSignNote() {
			return SignNote;
		}
		public void setA2Name(String a2Name) {
			A2Name = a2Name;
		}
		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}
		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setSignNote(String signNote) {
			SignNote = signNote;
		}
		
	}

	public class SearchSellerPartModel {//检索到商家属性
		public int AccountSN;//商家帐号SN
		public String CateXName;//品类名  （品类 摄影/婚纱/跟拍等）
		/**
		 * Several category values held in one String; nothing in this class splits or checks it,
		 * unlike the single int CateXSN in SellerIndexViewModel rows.
		 */
		public String CateXSNs;//品类SNs (多个)
		public String ImageUrl;//商家头像路径
		public String Profile;//商家描述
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
		public void setSellerName(String sellerName) {
			SellerName = sellerName;
		}
		
	}

	public class SearchSolorPartModel {//检索到独立唱将
		public String A2Name;//所在区县
		public int AccountSN;//用户SN
		public String AliasName;//用户别名
		public String CateXName;//品类名  （品类 摄影/婚纱/跟拍等）
		/**
		 * Defaults to 0 and accepts any int, negatives included; no range check here.
		 */
		public int FansAmt;//粉丝数
		public String ImageUrl;//用户头像路径
		/**
		 * An int, not a boolean, so any value is stored; the accessor name getIsStart gives the
		 * bean property name isStart.
		 */
		public int isStart;//是否已参与了评选
		public int isVIP;//VIP级别
		public String SignNote;//签名标语
		public String getA2Name() {
			return A2Name;
		}
		public int getAccountSN() {
			return AccountSN;
		}
		public String getAliasName() {
			return AliasName;
		}
		public String getCateXName() {
			return CateXName;
		}
		public int getFansAmt() {
			return FansAmt;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public int getIsStart() {
			return isStart;
		}
		public int getIsVIP() {
			return isVIP;
		}
		public String getSignNote() {
			return SignNote;
		}
		public void setA2Name(String a2Name) {
			A2Name = a2Name;
		}
		public void setAccountSN(int accountSN) {
			AccountSN = accountSN;
		}
		public void setAliasName(String aliasName) {
			AliasName = aliasName;
		}
		public void setCateXName(String cateXName) {
			CateXName = cateXName;
		}
		public void setFansAmt(int fansAmt) {
			FansAmt = fansAmt;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setIsStart(int isStart) {
			this.isStart = isStart;
		}
		public void setIsVIP(int isVIP) {
			this.isVIP = isVIP;
		}
		public void setSignNote(String signNote) {
			SignNote = signNote;
		}	
	}
}
