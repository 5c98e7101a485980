/*
 * Carries no parameters; getKey only supplies the fixed path for the advert list request.
 */
package com.renvovia.formmodel;

public class ManuAdvListFormModel {
	public String getKey(){
		return "/api/manu/advlist/";
	}
}
