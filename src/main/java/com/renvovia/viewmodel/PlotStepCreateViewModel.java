package com.renvovia.viewmodel;

import java.util.List;

/**
 * 笔记中信息分类列表ViewModel
 */
public class PlotStepCreateViewModel {
	/**
	 * 配置设置的标签信息
	 */
	public List<PlotStepCreateViewModel.SettingIconicPartModel> Iconics;
	
	/**
	 * 获取配置设置的标签信息
	 * @return 配置设置的标签信息
	 */
	public List<PlotStepCreateViewModel.SettingIconicPartModel> getIconics() {
		// Returns the stored list itself, not a copy; null until setIconics is called.
		return this.Iconics;
	}
	
	/**
	 * 设置配置设置的标签信息
	 * @param value 配置设置的标签信息
	 */
	public void setIconics(List<PlotStepCreateViewModel.SettingIconicPartModel> value) {
		this.Iconics = value;
	}

    /**
     * 笔记图片信息
     */
    public static class PlotImageListPartModel {
    	/**
    	 * 图片序列号
    	 */
    	public String ImageSN;
    	/**
    	 * 图片地址
    	 */
    	public String ImageUrl;
    	/**
    	 * 所属的节点模型
    	 */
    	final PlotStepCreateViewModel owner;
	
    	/**
    	 * owner is final and set once here; a null owner is accepted. All accessors are final.
    	 */
    	public PlotImageListPartModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取图片序列号
    	 * @return 图片序列号
    	 */
    	public final String getImageSN() {
    		return this.ImageSN;
    	}
	
    	/**
    	 * 设置图片序列号
    	 * @param value 图片序列号
    	 */
    	public final void setImageSN(String value) {
    		this.ImageSN = value;
    	}
	
    	/**
    	 * 获取图片地址
    	 * @return 图片地址
    	 */
    	public final String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置图片地址
    	 * @param value 图片地址
    	 */
    	public final void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
    }

    /**
     * 笔记节点基础信息
     */
    public static class PlotStepCmnPartModel {
    	/**
    	 * 方案序列号
    	 */
    	public String PlotSN;
    	/**
    	 * 节点序列号
    	 */
    	public String StepSN;
    	/**
    	 * 节点标题
    	 */
    	public String StepTitle;
    	/**
    	 * 节点封面
    	 */
    	public String ImageUrl;
    	/**
    	 * 节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
    	 */
    	public int StepStatus;
    	/**
    	 * 能否编辑
    	 */
    	public int CanEdit;
    	/**
    	 * 所属的节点模型
    	 */
    	final PlotStepCreateViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public PlotStepCmnPartModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取方案序列号
    	 * @return 方案序列号
    	 */
    	public final String getPlotSN() {
    		return this.PlotSN;
    	}
	
    	/**
    	 * 设置方案序列号
    	 * @param value 方案序列号
    	 */
    	public final void setPlotSN(String value) {
    		this.PlotSN = value;
    	}
	
    	/**
    	 * 获取节点序列号
    	 * @return 节点序列号
    	 */
    	public final String getStepSN() {
    		return this.StepSN;
    	}
	
    	/**
    	 * 设置节点序列号
    	 * @param value 节点序列号
    	 */
    	public final void setStepSN(String value) {
    		this.StepSN = value;
    	}
	
    	/**
    	 * 获取节点标题
    	 * @return 节点标题
    	 */
    	public final String getStepTitle() {
    		return this.StepTitle;
    	}
	
    	/**
    	 * 设置节点标题
    	 * @param value 节点标题
    	 */
    	public final void setStepTitle(String value) {
    		this.StepTitle = value;
    	}
	
    	/**
    	 * 获取节点封面
    	 * @return 节点封面
    	 */
    	public final String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置节点封面
    	 * @param value 节点封面
    	 */
    	public final void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
    	 * @return 节点状态
    	 */
    	public final int getStepStatus() {
    		// An unset StepStatus reads as 0, which the table maps to 采访中; values outside 0 to 6 are
    		// stored unchecked.
    		return this.StepStatus;
    	}
	
    	/**
    	 * 设置节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
    	 * @param value 节点状态
    	 */
    	public final void setStepStatus(int value) {
    		this.StepStatus = value;
    	}
	
    	/**
    	 * 获取能否编辑 0：不能，1：能
    	 * @return 0：不能，1：能
    	 */
    	public final int getCanEdit() {
    		// Since 0 means cannot edit and is also the int default, an unset model reads as not
    		// editable; values other than 0 and 1 are stored as given.
    		return this.CanEdit;
    	}
	
    	/**
    	 * 设置能否编辑 0：不能，1：能
    	 * @param value 0：不能，1：能
    	 */
    	public final void setCanEdit(int value) {
    		this.CanEdit = value;
    	}
    }

    /**
     * 笔记节点基础信息
     */
    public static class PlotStepEditPartModel {
    	/**
    	 * 方案序列号
    	 */
    	public String PlotSN;
    	/**
    	 * 节点序列号
    	 */
    	public String StepSN;
    	/**
    	 * 节点标题
    	 */
    	public String StepTitle;
    	/**
    	 * 节点封面
    	 */
    	public String ImageUrl;
    	/**
    	 * 节点描述信息
    	 */
    	public String Note;
    	/**
    	 * 节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
    	 */
    	public int StepStatus;
    	/**
    	 * 能否编辑
    	 */
    	public int CanEdit;
    	/**
    	 * 截止日期
    	 */
    	public String EndTime;
    	/**
    	 * 节点提示信息
    	 */
    	public int TipsType;
    	/**
    	 * 所属的节点模型
    	 */
    	final PlotStepCreateViewModel owner;
	
    	/**
    	 * Repeats the fields of PlotStepCmnPartModel and adds Note, EndTime and TipsType, but does not
    	 * extend it, so a change to one class is not seen by the other. owner is final and set only
    	 * here.
    	 */
    	public PlotStepEditPartModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取方案序列号
    	 * @return 方案序列号
    	 */
    	public final String getPlotSN() {
    		return this.PlotSN;
    	}
	
    	/**
    	 * 设置方案序列号
    	 * @param value 方案序列号
    	 */
    	public final void setPlotSN(String value) {
    		this.PlotSN = value;
    	}
	
    	/**
    	 * 获取节点序列号
    	 * @return 节点序列号
    	 */
    	public final String getStepSN() {
    		return this.StepSN;
    	}
	
    	/**
    	 * 设置节点序列号
    	 * @param value 节点序列号
    	 */
    	public final void setStepSN(String value) {
    		this.StepSN = value;
    	}
	
    	/**
    	 * 获取节点标题
    	 * @return 节点标题
    	 */
    	public final String getStepTitle() {
    		return this.StepTitle;
    	}
	
    	/**
    	 * 设置节点标题
    	 * @param value 节点标题
    	 */
    	public final void setStepTitle(String value) {
    		this.StepTitle = value;
    	}
	
    	/**
    	 * 获取节点封面
    	 * @return 节点封面
    	 */
    	public final String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置节点封面
    	 * @param value 节点封面
    	 */
    	public final void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
	
    	/**
    	 * 获取节点描述信息
    	 * @return 节点描述信息
    	 */
    	public final String getNote() {
    		return this.Note;
    	}
	
    	/**
    	 * 设置节点描述信息
    	 * @param value 节点描述信息
    	 */
    	public final void setNote(String value) {
    		this.Note = value;
    	}
	
    	/**
    	 * 获取节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
    	 * @return 节点状态
    	 */
    	public final int getStepStatus() {
    		// An unset StepStatus reads as 0, which the table maps to 采访中; values outside 0 to 6 are
    		// stored unchecked.
    		return this.StepStatus;
    	}
	
    	/**
    	 * 设置节点状态(0:采访中；1:修改中；2：选举中；3：公布中；4：筹备中；5：预售中；6：已售罄)
    	 * @param value 节点状态
    	 */
    	public final void setStepStatus(int value) {
    		this.StepStatus = value;
    	}
	
    	/**
    	 * 获取能否编辑 0：不能，1：能
    	 * @return 0：不能，1：能
    	 */
    	public final int getCanEdit() {
    		// An unset CanEdit reads as 0, meaning cannot edit; other values are stored as given.
    		return this.CanEdit;
    	}
	
    	/**
    	 * 设置能否编辑 0：不能，1：能
    	 * @param value 0：不能，1：能
    	 */
    	public final void setCanEdit(int value) {
    		this.CanEdit = value;
    	}
	
    	/**
    	 * 获取截止日期
    	 * @return 截止日期
    	 */
    	public final String getEndTime() {
    		// EndTime is a plain String; nothing here parses it or checks it against CreateTime or any
    		// range.
    		return this.EndTime;
    	}
	
    	/**
    	 * 设置截止日期
    	 * @param value 截止日期
    	 */
    	public final void setEndTime(String value) {
    		this.EndTime = value;
    	}
	
    	/**
    	 * 获取节点提示信息
    	 * @return 节点提示信息
    	 */
    	public final int getTipsType() {
    		// TipsType reads as 0 until set.
    		return this.TipsType;
    	}
	
    	/**
    	 * 设置节点提示信息
    	 * @param value 节点提示信息
    	 */
    	public final void setTipsType(int value) {
    		this.TipsType = value;
    	}
    }

    /**
     * 笔记编辑信息
     */
    public static class PlotStepEditViewModel {
    	/**
    	 * 笔记基本信息
    	 */
        public PlotStepCreateViewModel.PlotStepEditPartModel Step;
        /**
         * 标签列表
         */
        public List<PlotStepCreateViewModel.SettingIconicPartModel> Iconics;
        /**
         * 图片列表信息
         */
        public List<PlotStepCreateViewModel.PlotImageListPartModel> Images;
        /**
         * 投票信息
         */
        public PlotStepCreateViewModel.PlotVoteInforPartModel Vote;
        /**
         * 所属的节点模型
         */
        final PlotStepCreateViewModel owner;
	
    	/**
    	 * owner is final and set only here. Step, Iconics, Images and Vote all stay null until their
    	 * setters run.
    	 */
    	public PlotStepEditViewModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取笔记基本信息
    	 * @return 笔记基本信息
    	 */
    	public final PlotStepCreateViewModel.PlotStepEditPartModel getStep() {
    		// Step is a PlotStepEditPartModel, unlike the PlotStepCmnPartModel held by
    		// PlotPushListViewModel.
    		return this.Step;
    	}
	
    	/**
    	 * 设置笔记基本信息
    	 * @param value 笔记基本信息
    	 */
    	public final void setStep(PlotStepCreateViewModel.PlotStepEditPartModel value) {
    		this.Step = value;
    	}
	
    	/**
    	 * 获取标签列表
    	 * @return 标签列表
    	 */
    	public final List<PlotStepCreateViewModel.SettingIconicPartModel> getIconics() {
    		return this.Iconics;
    	}
	
    	/**
    	 * 设置标签列表
    	 * @param value 标签列表
    	 */
    	public final void setIconics(List<PlotStepCreateViewModel.SettingIconicPartModel> value) {
    		this.Iconics = value;
    	}
	
    	/**
    	 * 获取图片列表信息
    	 * @return 图片列表信息
    	 */
    	public final List<PlotStepCreateViewModel.PlotImageListPartModel> getImages() {
    		// Returns the live list, not a copy, so changes through it change this model.
    		return this.Images;
    	}
	
    	/**
    	 * 设置图片列表信息
    	 * @param value 图片列表信息
    	 */
    	public final void setImages(List<PlotStepCreateViewModel.PlotImageListPartModel> value) {
    		this.Images = value;
    	}
	
    	/**
    	 * 获取投票信息
    	 * @return 投票信息
    	 */
    	public final PlotStepCreateViewModel.PlotVoteInforPartModel getVote() {
    		// Returns null when no vote has been set.
    		return this.Vote;
    	}
	
    	/**
    	 * 设置投票信息
    	 * @param value 投票信息
    	 */
    	public final void setVote(PlotStepCreateViewModel.PlotVoteInforPartModel value) {
    		this.Vote = value;
    	}
    }

    /**
     * 笔记详情投票信息
     */
    public static class PlotVoteInforPartModel {
    	/**
    	 * 节点投票序列号
    	 */
    	public String VoteSN;
    	/**
    	 * 投票标题
    	 */
    	public String VoteTitle;
    	/**
    	 * 投票创建时间
    	 */
    	public String CreateTime;
    	/**
    	 * 投票类型(0:采访；1:设计；2：选举)
    	 */
    	public int VoteType;
    	/**
    	 * 投票数量
    	 */
    	public int VoteAmt;
    	/**
    	 * 投票参与标签
    	 */
    	public String Image1;
    	/**
    	 * 投票参与标签
    	 */
    	public String Image2;
    	/**
    	 * 投票参与标签
    	 */
    	public String Image3;
    	/**
    	 * 更多标签
    	 */
    	public String Image4;
    	/**
    	 * 投票项目集合
    	 */
    	public List<PlotStepCreateViewModel.PlotVoteItemListPartModel> Items;
    	/**
    	 * 所属的节点模型
    	 */
    	final PlotStepCreateViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public PlotVoteInforPartModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取节点投票序列号
    	 * @return 节点投票序列号
    	 */
    	public final String getVoteSN() {
    		return this.VoteSN;
    	}
	
    	/**
    	 * 设置节点投票序列号
    	 * @param value 节点投票序列号
    	 */
    	public final void setVoteSN(String value) {
    		this.VoteSN = value;
    	}
	
    	/**
    	 * 获取投票标题
    	 * @return 投票标题
    	 */
    	public final String getVoteTitle() {
    		return this.VoteTitle;
    	}
	
    	/**
    	 * 设置投票标题
    	 * @param value 投票标题
    	 */
    	public final void setVoteTitle(String value) {
    		this.VoteTitle = value;
    	}
	
    	/**
    	 * 获取投票创建时间
    	 * @return 投票创建时间
    	 */
    	public final String getCreateTime() {
    		return this.CreateTime;
    	}
	
    	/**
    	 * 设置投票创建时间
    	 * @param value 投票创建时间
    	 */
    	public final void setCreateTime(String value) {
    		this.CreateTime = value;
    	}
	
    	/**
    	 * 获取投票类型(0:采访；1:设计；2：选举)
    	 * @return 投票类型
    	 */
    	public final int getVoteType() {
    		// An unset VoteType reads as 0, which the table maps to 采访; values outside 0 to 2 are
    		// stored unchecked.
    		return this.VoteType;
    	}
	
    	/**
    	 * 设置投票类型(0:采访；1:设计；2：选举)
    	 * @param value 投票类型
    	 */
    	public final void setVoteType(int value) {
    		this.VoteType = value;
    	}
	
    	/**
    	 * 获取投票数量
    	 * @return 投票数量
    	 */
    	public final int getVoteAmt() {
    		// VoteAmt is stored apart from Items; nothing here keeps it equal to their sum, so items
    		// with 3 and 4 votes leave it unchanged rather than 7.
    		return this.VoteAmt;
    	}
	
    	/**
    	 * 设置投票数量
    	 * @param value 投票数量
    	 */
    	public final void setVoteAmt(int value) {
    		this.VoteAmt = value;
    	}
	
    	/**
    	 * 获取投票参与标签
    	 * @return 投票参与标签
    	 */
    	public final String getImage1() {
    		// Image1, Image2 and Image3 share one description and Image4 is a separate slot; each is
    		// an independent String, null until set.
    		return this.Image1;
    	}
	
    	/**
    	 * 设置投票参与标签
    	 * @param value 投票参与标签
    	 */
    	public final void setImage1(String value) {
    		this.Image1 = value;
    	}
	
    	/**
    	 * 获取投票参与标签
    	 * @return 投票参与标签
    	 */
    	public final String getImage2() {
    		return this.Image2;
    	}
	
    	/**
    	 * 设置投票参与标签
    	 * @param value 投票参与标签
    	 */
    	public final void setImage2(String value) {
    		this.Image2 = value;
    	}
	
    	/**
    	 * 获取投票参与标签
    	 * @return 投票参与标签
    	 */
    	public final String getImage3() {
    		return this.Image3;
    	}
	
    	/**
    	 * 设置投票参与标签
    	 * @param value 投票参与标签
    	 */
    	public final void setImage3(String value) {
    		this.Image3 = value;
    	}
	
    	/**
    	 * 获取更多标签
    	 * @return 更多标签
    	 */
    	public final String getImage4() {
    		return this.Image4;
    	}
	
    	/**
    	 * 设置更多标签
    	 * @param value 更多标签
    	 */
    	public final void setImage4(String value) {
    		this.Image4 = value;
    	}
	
    	/**
    	 * 获取投票项目集合
    	 * @return 投票项目集合
    	 */
    	public final List<PlotStepCreateViewModel.PlotVoteItemListPartModel> getItems() {
    		// Returns the live list, null until set; changes through it change this model.
    		return this.Items;
    	}
	
    	/**
    	 * 设置投票项目集合
    	 * @param value 投票项目集合
    	 */
    	public final void setItems(List<PlotStepCreateViewModel.PlotVoteItemListPartModel> value) {
    		this.Items = value;
    	}
    }

    /**
     * 笔记详情投票项目信息
     */
    public static class PlotVoteItemListPartModel {
    	/**
    	 * 投票项目序列号
    	 */
    	public String ItemSN;
    	/**
    	 * 投票项目标题
    	 */
    	public String ItemTitle;
    	/**
    	 * 投票数量
    	 */
    	public int VoteAmt;
    	/**
    	 * 所属的节点模型
    	 */
    	final PlotStepCreateViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public PlotVoteItemListPartModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取投票项目序列号
    	 * @return 投票项目序列号
    	 */
    	public final String getItemSN() {
    		return this.ItemSN;
    	}
	
    	/**
    	 * 设置投票项目序列号
    	 * @param value 投票项目序列号
    	 */
    	public final void setItemSN(String value) {
    		this.ItemSN = value;
    	}
	
    	/**
    	 * 获取投票项目标题
    	 * @return 投票项目标题
    	 */
    	public final String getItemTitle() {
    		return this.ItemTitle;
    	}
	
    	/**
    	 * 设置投票项目标题
    	 * @param value 投票项目标题
    	 */
    	public final void setItemTitle(String value) {
    		this.ItemTitle = value;
    	}
	
    	/**
    	 * 获取投票数量
    	 * @return 投票数量
    	 */
    	public final int getVoteAmt() {
    		// VoteAmt reads as 0 until set and is not tied to the parent's total.
    		return this.VoteAmt;
    	}
	
    	/**
    	 * 设置投票数量
    	 * @param value 投票数量
    	 */
    	public final void setVoteAmt(int value) {
    		this.VoteAmt = value;
    	}
    }

    /**
     * 标签设置信息
     */
    public static class SettingIconicPartModel {
    	/**
    	 * 标签序列号
    	 */
        public int IconicSN;
        /**
         * 标签标题
         */
        public String IconicTitle;
        /**
         * 标签图片地址
         */
        public String ImageUrl;
        /**
         * 所属的节点模型
         */
        final PlotStepCreateViewModel owner;
	
    	/**
    	 * owner is final and set only here; a null owner is kept, and nothing in this class reads it
    	 * back.
    	 */
    	public SettingIconicPartModel(PlotStepCreateViewModel owner) {
    		this.owner = owner;
    	}
	
    	/**
    	 * 获取标签序列号
    	 * @return 标签序列号
    	 */
    	public final int getIconicSN() {
    		// IconicSN is an int, while most serial fields in these models are Strings; it reads as 0
    		// until set.
    		return this.IconicSN;
    	}
	
    	/**
    	 * 设置标签序列号
    	 * @param value 标签序列号
    	 */
    	public final void setIconicSN(int value) {
    		this.IconicSN = value;
    	}
	
    	/**
    	 * 获取标签标题
    	 * @return 标签标题
    	 */
    	public final String getIconicTitle() {
    		return this.IconicTitle;
    	}
	
    	/**
    	 * 设置标签标题
    	 * @param value 标签标题
    	 */
    	public final void setIconicTitle(String value) {
    		this.IconicTitle = value;
    	}
	
    	/**
    	 * 获取标签图片地址
    	 * @return 标签图片地址
    	 */
    	public final String getImageUrl() {
    		return this.ImageUrl;
    	}
	
    	/**
    	 * 设置标签图片地址
    	 * @param value 标签图片地址
    	 */
    	public final void setImageUrl(String value) {
    		this.ImageUrl = value;
    	}
    }
}
