package com.renvovia.viewmodel;

/**
 * Each switch is a plain int with no range check. Unset switches read as 0.
 */
public class SetupSwitchDetailViewModel {//设置开关
	public int AtSetup;//@
	public int CentSetup;//过个V  @全加，个数=@人数
	public int DefSetup;//使用@自定义模板1：弹出单选对应的@模板
	public int P2PSetup;//私信
	public int PlanSetup;//策划直播
	
	public int getAtSetup() {
		return AtSetup;
	}

	public int getCentSetup() {
		return CentSetup;
	}

	public int getDefSetup() {
		return DefSetup;
	}

	public int getP2PSetup() {
		return P2PSetup;
	}

	public int getPlanSetup() {
		return PlanSetup;
	}

	public void setAtSetup(int atSetup) {
		AtSetup = atSetup;
	}

	public void setCentSetup(int centSetup) {
		CentSetup = centSetup;
	}

	public void setDefSetup(int defSetup) {
		DefSetup = defSetup;
	}

	public void setP2PSetup(int p2PSetup) {
		P2PSetup = p2PSetup;
	}

	public void setPlanSetup(int planSetup) {
		PlanSetup = planSetup;
	}
	
}
