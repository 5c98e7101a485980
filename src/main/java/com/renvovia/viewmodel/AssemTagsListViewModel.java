/*
 * Holds a list of tag entries, each pairing a tag number with a keyword.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class AssemTagsListViewModel {

    public List<AssemTagsPartModel> Tagses;

    public List<AssemTagsPartModel> getTagses() {
        return Tagses;
    }

    public void setTagses(List<AssemTagsPartModel> tagses) {
        Tagses = tagses;
    }

    /**
     * Non-static inner class: every entry needs an enclosing list model to be created and keeps a
     * reference to it.
     */
    public class AssemTagsPartModel {

        //组合标记序号
        public int TagsSN;
        //关键字
        public String Keyword;

        public int getTagsSN() {
            return TagsSN;
        }

        public void setTagsSN(int tagsSN) {
            TagsSN = tagsSN;
        }

        public String getKeyword() {
            return Keyword;
        }

        public void setKeyword(String keyword) {
            Keyword = keyword;
        }

    }
}
