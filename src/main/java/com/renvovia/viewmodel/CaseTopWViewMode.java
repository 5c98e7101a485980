/*
 * Wraps a list of the top-level CaseInforPartModel case summaries, stored and returned by
 * reference.
 */
package com.renvovia.viewmodel;

import java.util.List;

public class CaseTopWViewMode {

    public List<CaseInforPartModel> Cases;

    public List<CaseInforPartModel> getCases() {
        return Cases;
    }

    public void setCases(List<CaseInforPartModel> cases) {
        Cases = cases;
    }


}
