/*
 * requestSender builds a person-detail request from the sender's number, the stamp and the token.
 * It sends the request with a MessageResponseCallback that holds this listener, the message and
 * the flag. handleResponse then picks the name and picture and hands them to the manager's
 * ChatNotifier.
 */
package com.sydedex;

import com.easemob.chat.EMMessage;
import com.renvovia.RenvoViaApplication;
import com.renvovia.formmodel.PersonDetailFormModel;
import com.renvovia.http.BaseRequest;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.ParserJsonUtils;
import com.renvovia.viewmodel.PersonDetailViewModel;

/**
 * Asks the server for the sender's name and picture, then has the message notified with them.
 */
public class CallListenerImpl implements CallListener {
	private final CallManager manager;

	public CallListenerImpl(CallManager manager) {
		this.manager = manager;
	}

	@Override
	public void requestSender(EMMessage message, boolean isAtMsg) {
		PersonDetailFormModel formModel = new PersonDetailFormModel();
		// The sender id must be a decimal integer; anything else makes parseInt throw before any
		// request is sent.
		formModel.setAccountSN(Integer.parseInt(message.getFrom()));
		formModel.setStamp(RenvoViaApplication.getStamp());
		formModel.setToken(RenvoViaApplication.getToken());
		BaseRequest.httpGet(formModel.getKey(), JavaBeanToURLUtils.getParamToString(formModel),
				new MessageResponseCallback(this, message, isAtMsg));
	}

	@Override
	public void handleResponse(String result, EMMessage message, boolean isAtMsg) {
		// The defaults come from the message: the alias falls back to the sender id and the
		// picture to null. A parsed Person replaces both, even with its own null values.
		String aliasName = message.getStringAttribute("aliasName", message.getFrom());
		String imageUrl = message.getStringAttribute("ImageUrl", null);
		PersonDetailViewModel detail = ParserJsonUtils.parserJson2(ParserJsonUtils.parserJson(result),
				PersonDetailViewModel.class);
		if (detail != null && detail.Person != null) {
			aliasName = detail.Person.AliasName;
			imageUrl = detail.Person.ImageUrl;
		}
		manager.getChatManager().notify(message, aliasName, imageUrl);
	}
}
