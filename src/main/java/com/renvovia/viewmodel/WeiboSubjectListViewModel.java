/*
 * Holds a list of WeiboSubjectListPartModel records in Subjects. Each record has an int SubjectSN
 * and string title, subtitle, note and image URL, all public and mirrored by getters and setters.
 * Each record keeps the list model passed to its constructor in a final field.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class WeiboSubjectListViewModel {
    /**
     * Null until set; setSubjects stores the given list reference as is, so outside changes to
     * that list are visible here.
     */
    public List<WeiboSubjectListViewModel.WeiboSubjectListPartModel> Subjects;

    public List<WeiboSubjectListViewModel.WeiboSubjectListPartModel> getSubjects() {
        return Subjects;
    }

    public void setSubjects(List<WeiboSubjectListViewModel.WeiboSubjectListPartModel> subjects) {
        Subjects = subjects;
    }

    public static class WeiboSubjectListPartModel {
        public int SubjectSN;
        public String SubTitle;
        public String ImageUrl;
        public String Note;
        public String SubjectTitle;
        final WeiboSubjectListViewModel owner;

        /**
         * The only constructor, so callers must supply the owning list model; a null owner is
         * accepted unchecked.
         */
        public WeiboSubjectListPartModel(WeiboSubjectListViewModel dtowner) {
            owner = dtowner;

        }

        public String getImageUrl() {
            return this.ImageUrl;
        }

        public String getNote() {
            return this.Note;
        }

        public String getSubTitle() {
            return this.SubTitle;
        }

        public int getSubjectSN() {
            return this.SubjectSN;
        }

        public String getSubjectTitle() {
            return this.SubjectTitle;
        }

        public void setImageUrl(String imageUrl) {
            this.ImageUrl = imageUrl;
        }

        public void setNote(String note) {
            this.Note = note;
        }

        public void setSubTitle(String subTitle) {
            this.SubTitle = subTitle;
        }

        public void setSubjectSN(int subjectSN) {
            this.SubjectSN = subjectSN;
        }

        public void setSubjectTitle(String subjectTitle) {
            this.SubjectTitle = subjectTitle;
        }
    }
}
