package com.renvovia.viewmodel;

import java.util.List;

public class WeiboSubjectListViewModel {
    public List<WeiboSubjectListViewModel$WeiboSubjectListPartModel> Subjects;

    public List<WeiboSubjectListViewModel$WeiboSubjectListPartModel> getSubjects() {
        return Subjects;
    }

    /**
     * Keeps the caller's list reference, so edits made through either side are visible to both.
     */
    public void setSubjects(List<WeiboSubjectListViewModel$WeiboSubjectListPartModel> subjects) {
        Subjects = subjects;
    }
}
