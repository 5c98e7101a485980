/*
 * Holds two lists for one screen of data: Advs, whose element type is declared in
 * SettingAdvListViewModel, and Newses, built from the inner NewsInforPartModel class. Every field
 * is public, so callers can use either the fields or the getter/setter pairs, which read and write
 * the same storage with no checks or copying. Lists that are never set stay null, and NewsType
 * stays 0 until set.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class NewsListViewModel {
    public List<SettingAdvListViewModel.SettingAdvPartModel> Advs;
    public List<NewsListViewModel.NewsInforPartModel> Newses;

    public List<SettingAdvListViewModel.SettingAdvPartModel> getAdvs() {
        return this.Advs;
    }

    public List<NewsListViewModel.NewsInforPartModel> getNewses() {
        return this.Newses;
    }

    /**
     * Stores the caller's list reference itself, so later changes made to that list show through
     * getAdvs.
     */
    public void setAdvs(List<SettingAdvListViewModel.SettingAdvPartModel> advs) {
        this.Advs = advs;
    }

    public void setNewses(List<NewsListViewModel.NewsInforPartModel> newses) {
        this.Newses = newses;
    }

    /**
     * Non-static inner class: each new element needs an enclosing NewsListViewModel instance, as
     * in outer.new NewsInforPartModel().
     */
    public class NewsInforPartModel {
        public String CateXName;
        public String CreateTime;
        public String ImageUrl;
        public String NewsSN;
        public String NewsTitle;
        public int NewsType;

        public String getCateXName() {

            return this.CateXName;


        }

        public String getCreateTime() {

            return this.CreateTime;


        }

        public String getImageUrl() {

            return this.ImageUrl;


        }

        public String getNewsSN() {

            return this.NewsSN;


        }

        public String getNewsTitle() {

            return this.NewsTitle;


        }

        public int getNewsType() {

            return this.NewsType;


        }

        public void setCateXName(String cateXName) {

            this.CateXName = cateXName;


        }

        public void setCreateTime(String createTime) {

            this.CreateTime = createTime;


        }

        public void setImageUrl(String imageUrl) {

            this.ImageUrl = imageUrl;


        }

        public void setNewsSN(String newsSN) {

            this.NewsSN = newsSN;


        }

        public void setNewsTitle(String newsTitle) {

            this.NewsTitle = newsTitle;


        }

        public void setNewsType(int newsType) {

            this.NewsType = newsType;


        }
    }
}
