/*
 * Holds one paper's title, note and int PaperSN, together with an Items list of
 * PaperItemPartModel. Each item carries its own int ItemSN, a title, an int ItemType and an
 * OptionNote string. Both levels are public-field holders whose accessors neither validate nor
 * copy. Strings and the list stay null until set, and ints stay 0.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 问卷调查
 */
public class PaperNewestViewModel {
	
	public String PaperNote;
	public String PaperTitle;
	public int PaperSN;
	public List<PaperNewestViewModel.PaperItemPartModel> Items;

	
	public List<PaperNewestViewModel.PaperItemPartModel> getItems() {
		return Items;
	}

	public String getPaperNote() {
		return PaperNote;
	}

	public int getPaperSN() {
		return PaperSN;
	}

	public String getPaperTitle() {
		return PaperTitle;
	}

	public void setItems(List<PaperNewestViewModel.PaperItemPartModel> items) {
		Items = items;
	}

	public void setPaperNote(String paperNote) {
		PaperNote = paperNote;
	}

	public void setPaperSN(int paperSN) {
		PaperSN = paperSN;
	}

	public void setPaperTitle(String paperTitle) {
		PaperTitle = paperTitle;
	}



	/**
	 * Non-static inner class, so each item is created through a PaperNewestViewModel instance, as
	 * in paper.new PaperItemPartModel().
	 */
	public class PaperItemPartModel{

    	public int ItemSN;
    	public String ItemTitle;
    	public int ItemType;
    	public String OptionNote;
    	
    	
    	public int getItemSN() {
    		return ItemSN;
    	}
    	public String getItemTitle() {
    		return ItemTitle;
    	}
    	public int getItemType() {
    		return ItemType;
    	}
    	public String getOptionNote() {
    		return OptionNote;
    	}
    	public void setItemSN(int itemSN) {
    		ItemSN = itemSN;
    	}
    	public void setItemTitle(String itemTitle) {
    		ItemTitle = itemTitle;
    	}
    	public void setItemType(int itemType) {
    		ItemType = itemType;
    	}
    	public void setOptionNote(String optionNote) {
    		OptionNote = optionNote;
    	}
	

	}
}
