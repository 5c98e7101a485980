/*
 * Holds a parsed message's Code, Data and Message as public fields with plain accessors, and keeps
 * Data untyped as Object.
 */
package com.renvovia.reflection;

/********************************
 * 简述:解析json消息的实体
 ********************************/
public class JsonpMsg {
	public String Code;
	public Object Data;
	public String Message;
	public String getCode() {
		return Code;
	}
	public Object getData() {
		return Data;
	}
	public String getMessage() {
		return Message;
	}
	public void setCode(String code) {
		Code = code;
	}
	public void setData(Object data) {
		Data = data;
	}
	public void setMessage(String message) {
		Message = message;
	}
	
}
