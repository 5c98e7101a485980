package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记中关联信息列表ViewModel
 */
public class PlotPushListViewModel {
	/**
	 * 节点基本信息
	 */
	public PlotStepCreateViewModel.PlotStepCmnPartModel Step;
	/**
	 * 广告列表信息
	 */
	public List<PlotPushListViewModel.PlotPushSolorPartModel> Solors;
	/**
	 * 问题列表信息
	 */
	public List<PlotPushListViewModel.PlotPushNewsPartModel> Newses;
	/**
	 * 商家列表信息
	 */
	public List<PlotPushListViewModel.PlotPushSellerPartModel> Sellers;
	/**
	 * 小应用列表信息
	 */
	public List<PlotPushListViewModel.PlotPushPluginPartModel> Plugins;
	
	/**
	 * 获取节点基本信息
	 * @return 节点基本信息
	 */
	public PlotStepCreateViewModel.PlotStepCmnPartModel getStep() {
		// Returns the stored reference, not a copy, and null until setStep is called. The step's
		// owner is a PlotStepCreateViewModel, not this list model.
		return this.Step;
	}
 
	/**
	 * 设置节点基本信息
	 * @param value 节点基本信息
	 */
	public void setStep(PlotStepCreateViewModel.PlotStepCmnPartModel value) {
		// Stores the reference as given without copying; null is accepted.
		this.Step = value;
	}
	
	/**
	 * 获取广告列表信息
	 * @return 广告列表信息
	 */
	public List<PlotPushListViewModel.PlotPushSolorPartModel> getSolors() {
		// Hands out the list itself, so adding or removing items through it changes this model;
		// null until set.
		return this.Solors;
	}
	
	/**
	 * 设置广告列表信息
	 * @param value 广告列表信息
	 */
	public void setSolors(List<PlotPushListViewModel.PlotPushSolorPartModel> value) {
		this.Solors = value;
	}
	
	/**
	 * 获取问题列表信息
	 * @return 问题列表信息
	 */
	public List<PlotPushListViewModel.PlotPushNewsPartModel> getNewses() {
		return this.Newses;
	}
	
	/**
	 * 设置问题列表信息
	 * @param value 问题列表信息
	 */
	public void setNewses(List<PlotPushListViewModel.PlotPushNewsPartModel> value) {
		this.Newses = value;
	}
	
	/**
	 * 获取商家列表信息
	 * @return 商家列表信息
	 */
	public List<PlotPushListViewModel.PlotPushSellerPartModel> getSellers() {
		return this.Sellers;
	}
	
	/**
	 * 设置商家列表信息
	 * @param value 商家列表信息
	 */
	public void setSellers(List<PlotPushListViewModel.PlotPushSellerPartModel> value) {
		this.Sellers = value;
	}
	
	/**
	 * 获取小应用列表信息
	 * @return 小应用列表信息
	 */
	public List<PlotPushListViewModel.PlotPushPluginPartModel> getPlugins() {
		return this.Plugins;
	}
	
	/**
	 * 设置小应用列表信息
	 * @param value 小应用列表信息
	 */
	public void setPlugins(List<PlotPushListViewModel.PlotPushPluginPartModel> value) {
		this.Plugins = value;
	}

    /**
     * 笔记相关的问题信息
     */
    public static class PlotPushNewsPartModel {
    	/**
    	 * 笔记关联问题序列号
    	 */
        public String PushSN;
        /**
         * 问题序列号
         */
        public String NewsSN;
        /**
         * 问题关联的图片地址
         */
        public String ImageUrl;
        /**
         * 问题标题
         */
        public String NewsTitle;
        /**
         * 问题的简介
         */
        public String Summary;
        /**
         * 笔记关联问题的创建时间
         */
        public String CreateTime;
        /**
         * 问题的状态
         */
        public int NewsType;
        /**
         * 所属的列表模型
         */
        final PlotPushListViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
    	 * reads it back.
    	 */
    	public PlotPushNewsPartModel(PlotPushListViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取笔记关联问题序列号
    	 * @return 序列号
    	 */
    	public String getPushSN() {
    		// PushSN keys the note-to-question link, while NewsSN keys the question itself; the two
    		// are separate values.
    		return this.PushSN;
    	}
	
    	/**
    	 * 设置笔记关联问题序列号
    	 * @param value 序列号
    	 */
    	public void setPushSN(String value) {
    		this.PushSN = value;
    	}
	
    	/**
    	 * 获取问题序列号
    	 * @return 问题序列号
    	 */
    	public String getNewsSN() {
    		return this.NewsSN;
    	}
	
    	/**
    	 * 设置问题序列号
    	 * @param value 问题序列号
    	 */
    	public void setNewsSN(String value) {
    		this.NewsSN = value;
    	}
	
    	/**
    	 * 获取问题关联的图片地址
    	 * @return 图片地址
    	 */
    	public String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置问题关联的图片地址
    	 * @param value 图片地址
    	 */
    	public void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取问题标题
    	 * @return 问题标题
    	 */
    	public String getNewsTitle() {
    		return this.NewsTitle;
    	}
	
    	/**
    	 * 设置问题标题
    	 * @param value 问题标题
    	 */
    	public void setNewsTitle(String value) {
    		this.NewsTitle = value;
    	}
	
    	/**
    	 * 获取问题的简介
    	 * @return 问题的简介
    	 */
    	public String getSummary() {
    		return this.Summary;
    	}
	
    	/**
    	 * 设置问题的简介
    	 * @param value 问题的简介
    	 */
    	public void setSummary(String value) {
    		this.Summary = value;
    	}
	
    	/**
    	 * 获取笔记关联问题的创建时间
    	 * @return 创建时间
    	 */
    	public String getCreateTime() {
    		// CreateTime is kept as a plain String; nothing here parses or checks its format.
    		return this.CreateTime;
    	}
	
    	/**
    	 * 设置笔记关联问题的创建时间
    	 * @param value 创建时间
    	 */
    	public void setCreateTime(String value) {
    		this.CreateTime = value;
    	}
	
    	/**
    	 * 获取问题的状态
    	 * @return 问题的状态
    	 */
    	public int getNewsType() {
    		// NewsType is a primitive int, so it reads as 0 until set and can never be null.
    		return this.NewsType;
    	}
	
    	/**
    	 * 设置问题的状态
    	 * @param value 问题的状态
    	 */
    	public void setNewsType(int value) {
    		this.NewsType = value;
    	}
    }

    /**
     * 笔记关联的小应用信息
     */
    public static class PlotPushPluginPartModel {
    	/**
    	 * 笔记关联小应用序列号
    	 */
        public String PushSN;
        /**
         * 小应用序列号
         */
        public int PluginSN;
        /**
         * 小应用关联的图片地址
         */
        public String ImageUrl;
        /**
         * 小应用标题
         */
        public String PluginTitle;
        /**
         * 小应用类型
         */
        public int PluginType;
        /**
         * 笔记关联小应用的创建时间
         */
        public String CreateTime;
        /**
         * 所属的列表模型
         */
        final PlotPushListViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
    	 * reads it back.
    	 */
    	public PlotPushPluginPartModel(PlotPushListViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取笔记关联小应用序列号
    	 * @return 序列号
    	 */
    	public String getPushSN() {
    		return this.PushSN;
    	}
	
    	/**
    	 * 设置笔记关联小应用序列号
    	 * @param value 序列号
    	 */
    	public void setPushSN(String value) {
    		this.PushSN = value;
    	}
	
    	/**
    	 * 获取小应用序列号
    	 * @return 小应用序列号
    	 */
    	public int getPluginSN() {
    		// PluginSN is an int while PushSN is a String, so the two keys cannot be swapped; it reads
    		// as 0 until set.
    		return this.PluginSN;
    	}
	
    	/**
    	 * 设置小应用序列号
    	 * @param value 小应用序列号
    	 */
    	public void setPluginSN(int value) {
    		this.PluginSN = value;
    	}
	
    	/**
    	 * 获取小应用关联的图片地址
    	 * @return 图片地址
    	 */
    	public String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置小应用关联的图片地址
    	 * @param value 图片地址
    	 */
    	public void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取小应用标题
    	 * @return 小应用标题
    	 */
    	public String getPluginTitle() {
    		return this.PluginTitle;
    	}
	
    	/**
    	 * 设置小应用标题
    	 * @param value 小应用标题
    	 */
    	public void setPluginTitle(String value) {
    		this.PluginTitle = value;
    	}
	
    	/**
    	 * 获取小应用类型
    	 * @return 小应用类型
    	 */
    	public int getPluginType() {
    		// PluginType reads as 0 until set; any int is stored without a check.
    		return this.PluginType;
    	}
	
    	/**
    	 * 设置小应用类型
    	 * @param value 小应用类型
    	 */
    	public void setPluginType(int value) {
    		this.PluginType = value;
    	}
	
    	/**
    	 * 获取笔记关联小应用的创建时间
    	 * @return 创建时间
    	 */
    	public String getCreateTime() {
    		return this.CreateTime;
    	}
	
    	/**
    	 * 设置笔记关联小应用的创建时间
    	 * @param value 创建时间
    	 */
    	public void setCreateTime(String value) {
    		this.CreateTime = value;
    	}
    }

    /**
     * 笔记相关的商家信息
     */
    public static class PlotPushSellerPartModel {
    	/**
    	 * 笔记关联商家序列号
    	 */
        public String PushSN;
        /**
         * 商家图片地址
         */
        public String ImageUrl;
        /**
         * 商家名称
         */
        public String SellerName;
        /**
         * 商家简介
         */
        public String Profile;
        /**
         * 商家所属分类序列号集合
         */
        public String CateXSNs;
        /**
         * 商家所属分类名称集合
         */
        public String CateXName;
        /**
         * 笔记关联商家的创建时间
         */
        public String CreateTime;
        /**
         * 商家所属账户序列号
         */
        public int AccountSN;
        /**
         * 所属的列表模型
         */
        final PlotPushListViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
    	 * reads it back.
    	 */
    	public PlotPushSellerPartModel(PlotPushListViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取笔记关联商家序列号
    	 * @return 序列号
    	 */
    	public String getPushSN() {
    		return this.PushSN;
    	}
	
    	/**
    	 * 设置笔记关联商家序列号
    	 * @param value 序列号
    	 */
    	public void setPushSN(String value) {
    		this.PushSN = value;
    	}
	
    	/**
    	 * 获取商家图片地址
    	 * @return 图片地址
    	 */
    	public String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置商家图片地址
    	 * @param value 图片地址
    	 */
    	public void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取商家名称
    	 * @return 商家名称
    	 */
    	public String getSellerName() {
    		return this.SellerName;
    	}
	
    	/**
    	 * 设置商家名称
    	 * @param value 商家名称
    	 */
    	public void setSellerName(String value) {
    		this.SellerName = value;
    	}
	
    	/**
    	 * 获取商家简介
    	 * @return 商家简介
    	 */
    	public String getProfile() {
    		return this.Profile;
    	}
	
    	/**
    	 * 设置商家简介
    	 * @param value 商家简介
    	 */
    	public void setProfile(String value) {
    		this.Profile = value;
    	}
	
    	/**
    	 * 获取商家所属分类序列号集合
    	 * @return 分类序列号集合
    	 */
    	public String getCateXSNs() {
    		// CateXSNs holds several category serials in one String; it is stored and returned
    		// unsplit, with no separator applied here.
    		return this.CateXSNs;
    	}
	
    	/**
    	 * 设置商家所属分类序列号集合
    	 * @param value 分类序列号集合
    	 */
    	public void setCateXSNs(String value) {
    		this.CateXSNs = value;
    	}
	
    	/**
    	 * 获取商家所属分类名称集合
    	 * @return 分类名称集合
    	 */
    	public String getCateXName() {
    		// CateXName is likewise a single String for several names, stored exactly as given.
    		return this.CateXName;
    	}
	
    	/**
    	 * 设置商家所属分类名称集合
    	 * @param value 分类名称集合
    	 */
    	public void setCateXName(String value) {
    		this.CateXName = value;
    	}
	
    	/**
    	 * 获取笔记关联商家的创建时间
    	 * @return 创建时间
    	 */
    	public String getCreateTime() {
    		return this.CreateTime;
    	}
	
    	/**
    	 * 设置笔记关联商家的创建时间
    	 * @param value 创建时间
    	 */
    	public void setCreateTime(String value) {
    		this.CreateTime = value;
    	}
	
    	/**
    	 * 获取商家所属账户序列号
    	 * @return 账户序列号
    	 */
    	public int getAccountSN() {
    		// AccountSN is an int, so it reads as 0 until set rather than null.
    		return this.AccountSN;
    	}
	
    	/**
    	 * 设置商家所属账户序列号
    	 * @param value 账户序列号
    	 */
    	public void setAccountSN(int value) {
    		this.AccountSN = value;
    	}
    }

    /**
     * 笔记关联广告信息
     */
    public static class PlotPushSolorPartModel {
    	/**
    	 * 笔记关联广告序列号
    	 */
        public String PushSN;
        /**
         * 广告关联的品牌LOGO图片地址
         */
        public String ImageUrl;
        /**
         * 广告关联的品牌名称
         */
        public String A2Name;
        /**
         * 广告的别名
         */
        public String AliasName;
        /**
         * 广告的签名
         */
        public String SignNote;
        /**
         * 广告所属品类名称
         */
        public String CateXName;
        /**
         * 关联广告的创建时间
         */
        public String CreateTime;
        /**
         * 广告关联的账号序列号
         */
        public int AccountSN;
        /**
         * 广告关联的粉丝数量
         */
        public int FansAmt;
        /**
         * 所属的列表模型
         */
        final PlotPushListViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept as is, and nothing in this class
    	 * reads it back.
    	 */
    	public PlotPushSolorPartModel(PlotPushListViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取笔记关联广告序列号
    	 * @return 序列号
    	 */
    	public String getPushSN() {
    		return this.PushSN;
    	}
	
    	/**
    	 * 设置笔记关联广告序列号
    	 * @param value 序列号
    	 */
    	public void setPushSN(String value) {
    		this.PushSN = value;
    	}
	
    	/**
    	 * 获取广告关联的品牌LOGO图片地址
    	 * @return LOGO图片地址
    	 */
    	public String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置广告关联的品牌LOGO图片地址
    	 * @param value LOGO图片地址
    	 */
    	public void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取广告关联的品牌名称
    	 * @return 品牌名称
    	 */
    	public String getA2Name() {
    		return this.A2Name;
    	}
	
    	/**
    	 * 设置广告关联的品牌名称
    	 * @param value 品牌名称
    	 */
    	public void setA2Name(String value) {
    		this.A2Name = value;
    	}
	
    	/**
    	 * 获取广告的别名
    	 * @return 别名
    	 */
    	public String getAliasName() {
    		return this.AliasName;
    	}
	
    	/**
    	 * 设置广告的别名
    	 * @param value 别名
    	 */
    	public void setAliasName(String value) {
    		this.AliasName = value;
    	}
	
    	/**
    	 * 获取广告的签名
    	 * @return 签名
    	 */
    	public String getSignNote() {
    		return this.SignNote;
    	}
	
    	/**
    	 * 设置广告的签名
    	 * @param value 签名
    	 */
    	public void setSignNote(String value) {
    		this.SignNote = value;
    	}
	
    	/**
    	 * 获取广告所属品类名称
    	 * @return 品类名称
    	 */
    	public String getCateXName() {
    		// CateXName is one String, stored and returned as given.
    		return this.CateXName;
    	}
	
    	/**
    	 * 设置广告所属品类名称
    	 * @param value 品类名称
    	 */
    	public void setCateXName(String value) {
    		this.CateXName = value;
    	}
	
    	/**
    	 * 获取关联广告的创建时间
    	 * @return 创建时间
    	 */
    	public String getCreateTime() {
    		return this.CreateTime;
    	}
	
    	/**
    	 * 设置关联广告的创建时间
    	 * @param value 创建时间
    	 */
    	public void setCreateTime(String value) {
    		this.CreateTime = value;
    	}
	
    	/**
    	 * 获取广告关联的账号序列号
    	 * @return 账号序列号
    	 */
    	public int getAccountSN() {
    		// AccountSN is an int and reads as 0 until set.
    		return this.AccountSN;
    	}
	
    	/**
    	 * 设置广告关联的账号序列号
    	 * @param value 账号序列号
    	 */
    	public void setAccountSN(int value) {
    		this.AccountSN = value;
    	}
	
    	/**
    	 * 获取广告关联的粉丝数量
    	 * @return 粉丝数量
    	 */
    	public int getFansAmt() {
    		// FansAmt is an int, so counts above 2,147,483,647 cannot be held; it reads as 0 until
    		// set.
    		return this.FansAmt;
    	}
	
    	/**
    	 * 设置广告关联的粉丝数量
    	 * @param value 粉丝数量
    	 */
    	public void setFansAmt(int value) {
    		this.FansAmt = value;
    	}
    }
}
