package com.renvovia.viewmodel;

/**
 * 策划人详细细节ViewModel
 */
public class PlannerDetailViewModel {
    public PlannerDetailViewModel$PlannerDetailPartModel Planner;
    /**
     * Person reuses the part model of PersonDetailViewModel, so a change to that class changes
     * this view too.
     */
    public PersonDetailViewModel$PersonDetailPartModel Person;

    public PlannerDetailViewModel$PlannerDetailPartModel getPlanner() {
        return Planner;
    }

    public void setPlanner(PlannerDetailViewModel$PlannerDetailPartModel planner) {
        Planner = planner;
    }

    public PersonDetailViewModel$PersonDetailPartModel getPerson() {
        return Person;
    }

    public void setPerson(PersonDetailViewModel$PersonDetailPartModel person) {
        Person = person;
    }
}
