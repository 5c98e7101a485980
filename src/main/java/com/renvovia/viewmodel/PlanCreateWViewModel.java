/*
 * Carries a single String PlanSN, set and read through the public field or its accessor pair.
 */
package com.renvovia.viewmodel;

/**
 * 计划（我）
 */
public class PlanCreateWViewModel {


	public String PlanSN;

	public String getPlanSN() {
		return PlanSN;
	}

	public void setPlanSN(String planSN) {
		PlanSN = planSN;
	}
	
	

	
	

}
