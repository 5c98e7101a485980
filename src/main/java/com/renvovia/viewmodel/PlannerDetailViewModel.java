/*
 * Pairs two parts for a planner detail view: a PlannerDetailPartModel defined here and a
 * PersonDetailPartModel taken from PersonDetailViewModel. Both are null until set, and the
 * accessors just read or replace them.
 */
package com.renvovia.viewmodel;

/**
 * 策划人详细细节ViewModel
 */
public class PlannerDetailViewModel {
    public PlannerDetailViewModel.PlannerDetailPartModel Planner;
    public PersonDetailViewModel.PersonDetailPartModel Person;

    public PlannerDetailViewModel.PlannerDetailPartModel getPlanner() {
        return Planner;
    }

    public void setPlanner(PlannerDetailViewModel.PlannerDetailPartModel planner) {
        Planner = planner;
    }

    public PersonDetailViewModel.PersonDetailPartModel getPerson() {
        return Person;
    }

    public void setPerson(PersonDetailViewModel.PersonDetailPartModel person) {
        Person = person;
    }

    public static class PlannerDetailPartModel {
        // Planner
        /**
         * 真名
         */
        public String TrueName;
        /**
         * 备注
         */
        public String Note;

        final PlannerDetailViewModel owner;

        /**
         * The only constructor requires the PlannerDetailViewModel that will hold this part. It is
         * kept in the final owner field and never changes.
         */
        public PlannerDetailPartModel(PlannerDetailViewModel model) {
            owner = model;
        }

        public String getTrueName() {
            return TrueName;
        }

        public void setTrueName(String trueName) {
            TrueName = trueName;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String note) {
            Note = note;
        }
    }
}
