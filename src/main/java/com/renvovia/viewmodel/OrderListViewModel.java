/*
 * Carries a list of orders, each with contact fields, date strings, an int status and its own list
 * of OrderSolorPartModel entries, so the data nests three levels deep: list, order, entry. All
 * three classes implement Serializable and are non-static inner classes. An entry can be built
 * only through an order instance, and an order only through an OrderListViewModel instance.
 * Serializing an inner instance also writes its enclosing instance. Getters and setters only read
 * and write the public fields.
 */
package com.renvovia.viewmodel;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表视图模型
 */
public class OrderListViewModel implements Serializable {
	
	/**
	 * Declared as the List interface, so serialization succeeds only when the list object actually
	 * stored here is itself serializable, such as an ArrayList.
	 */
	public List<OrderListViewModel.OrderDetailViewModel> OrderList;
	

	

	public List<OrderListViewModel.OrderDetailViewModel> getOrderList() {
		return OrderList;
	}

	public void setOrderList(List<OrderListViewModel.OrderDetailViewModel> orderList) {
		OrderList = orderList;
	}



	/**
	 * 订单详情数据结构
	 */
	public class OrderDetailViewModel implements Serializable{

		public String OrderID;
		public String CreateTime;
		public String TrueName;
		public String Phone;
		public String Address;
		public String ExecDate;
		/**
		 * Lower-case unlike its neighbours, so setStatus assigns through this.status because the
		 * parameter shares its name. A new order reads 0 until it is set.
		 */
		public int status;
		public String CloseTime;
		/**
		 * Typed with the fully qualified nested name because OrderSolorPartModel is declared
		 * inside OrderDetailViewModel, not directly in OrderListViewModel.
		 */
		public List<OrderListViewModel.OrderDetailViewModel.OrderSolorPartModel> Solors;
		
		public String getAddress() {
			return Address;
		}

		public String getCloseTime() {
			return CloseTime;
		}

		public String getCreateTime() {
			return CreateTime;
		}

		public String getExecDate() {
			return ExecDate;
		}

		public String getOrderID() {
			return OrderID;
		}

		public String getPhone() {
			return Phone;
		}

		public List<OrderListViewModel.OrderDetailViewModel.OrderSolorPartModel> getSolors() {
			return Solors;
		}

		public int getStatus() {
			return status;
		}

		public String getTrueName() {
			return TrueName;
		}

		public void setAddress(String address) {
			Address = address;
		}

		public void setCloseTime(String closeTime) {
			CloseTime = closeTime;
		}

		public void setCreateTime(String createTime) {
			CreateTime = createTime;
		}

		public void setExecDate(String execDate) {
			ExecDate = execDate;
		}

		public void setOrderID(String orderID) {
			OrderID = orderID;
		}

		public void setPhone(String phone) {
			Phone = phone;
		}

		public void setSolors(List<OrderListViewModel.OrderDetailViewModel.OrderSolorPartModel> solors) {
			Solors = solors;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public void setTrueName(String trueName) {
			TrueName = trueName;
		}

		
	
	/**
	 * Nested in OrderDetailViewModel. Days holds boxed Integer values, so its elements may be
	 * null, while Cost is kept as a String rather than a number.
	 */
	public class OrderSolorPartModel  implements Serializable{
		
		public int AccountSN;
		public String TrueName;
		public String ImageUrl;
		public String AliasName;
		public int SexyType;
		public int isVIP;
		public int isStar;
		public String CateXName;
		public List<Integer> Days;
		public String Cost;
		public int getAccountSN() {
			return AccountSN;
		}
		public String getAliasName() {
			return AliasName;
		}
		public String getCateXName() {
			return CateXName;
		}
		public String getCost() {
			return Cost;
		}
		public List<Integer> getDays() {
			return Days;
		}
		
		public String getImageUrl() {
			return ImageUrl;
		}
		public int getIsStar() {
			return isStar;
		}
		public int getIsVIP() {
			return isVIP;
		}
		public int getSexyType() {
			return SexyType;
		}
		public String getTrueName() {
			return TrueName;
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
		public void setCost(String cost) {
			Cost = cost;
		}
		public void setDays(List<Integer> days) {
			Days = days;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		public void setIsStar(int isStar) {
			this.isStar = isStar;
		}
		public void setIsVIP(int isVIP) {
			this.isVIP = isVIP;
		}
		public void setSexyType(int sexyType) {
			SexyType = sexyType;
		}
		public void setTrueName(String trueName) {
			TrueName = trueName;
		}
		
		
		

	}



	}
}
