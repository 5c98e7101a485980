/*
 * Holds an Amigos list that reuses PlanAmigoListViewModel.PlanAmigoPartModel, so its elements must
 * be created through a PlanAmigoListViewModel instance.
 */
package com.renvovia.viewmodel;

import java.util.List;

/**
 * 【计划】邀请好友列表
 */
public class PlanAmigoInviteViewModel {

	
    
    public List<PlanAmigoListViewModel.PlanAmigoPartModel> Amigos;
    
    public void setAmigos(List<PlanAmigoListViewModel.PlanAmigoPartModel> amigos) {
		Amigos = amigos;
	}
    
    public List<PlanAmigoListViewModel.PlanAmigoPartModel> getAmigos() {
		return Amigos;
	}

}
