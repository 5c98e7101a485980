/*
 * Supplies a pager item's title and receives the pager list with an index.
 */
package com.renvovia.activity;

import com.renvovia.base.BasePager;

import java.util.List;

public interface PagerDataSource {
	/**
	 * 返回每一个item的标题框中的文字
	 */
	public String getTitle();

	public void setItems(List<BasePager> list, int index);
}
