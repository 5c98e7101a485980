/*
 * Covers follows, cases and search on the stub server over HTTP. Solors and sellers are registered
 * through their multipart create endpoints, using a ticket that is issued and marked verified
 * directly in server.db. Plain persons are inserted and logged in without any call. Most requests
 * go as GET queries built by JavaBeanToURLUtils.getParamToString, with ok() requiring Code OK,
 * while error() returns Code and Message for the refusals. The Robolectric runner is needed
 * because CaseDetailFormModel and SearchListFormModel are constructed with an Activity.
 */
package com.renvovia.stubserver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.formmodel.AmigoAmigoListFormModel;
import com.renvovia.formmodel.AmigoAmigoWFormModel;
import com.renvovia.formmodel.CaseCreateWFormModel;
import com.renvovia.formmodel.CaseDetailFormModel;
import com.renvovia.formmodel.CaseListFormModel;
import com.renvovia.formmodel.CaseRemoveWFormModel;
import com.renvovia.formmodel.CaseTopWFormModel;
import com.renvovia.formmodel.SearchListFormModel;
import com.renvovia.formmodel.SellerInforCreateWFormModel;
import com.renvovia.formmodel.SolorDetailFormModel;
import com.renvovia.formmodel.SolorInforCreateWFormModel;
import com.renvovia.formmodel.WeiboAmigoWFormModel;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.JavaBeanToURLUtils;
import com.renvovia.tool.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Group 2 of the stand-in server over HTTP, with the app's form models and its query/multipart shapes. */
@RunWith(RobolectricTestRunner.class)
public class SocialApiTest extends ServerApiTestBase {

    @Before
    public void up() throws Exception {
        server = StubServer.shared();
    }

    @Test
    public void followChangesListsCountsAndFlagsOfBothSides() throws Exception {
        Map<String, Object> fan = person("粉丝甲");
        JsonObject solor = registerSolor("13700000001", "摄影师老李");
        AmigoAmigoWFormModel follow = new AmigoAmigoWFormModel();
        follow.AccountSN = solor.get("AccountSN").getAsInt();
        follow.Token = (String) fan.get("Token");
        follow.Stamp = (String) fan.get("Stamp");
        // flags prints IsAmigoed then IsCrossed. After the fan's first follow the answer is "2 1",
        // and repeating the identical call later gives "1 1", so the call toggles.
        assertEquals("2 1", flags(get(follow.getKey(), follow)));
        SolorDetailFormModel detail = new SolorDetailFormModel();
        detail.AccountSN = follow.AccountSN;
        detail.Token = follow.Token;
        detail.Stamp = follow.Stamp;
        JsonObject d = get(detail.getKey(), detail);
        // The solor's profile now counts one fan, and shows the fan the same flags the follow call
        // returned.
        assertEquals("1 2 1", d.get("FansAmt") + " " + flags(d));

        WeiboAmigoWFormModel back = new WeiboAmigoWFormModel();
        back.AccountSN = (Integer) fan.get("AccountSN");
        back.Token = solor.get("Token").getAsString();
        back.Stamp = solor.get("Stamp").getAsString();
        // Once the solor follows the fan back through WeiboAmigoW, both flags read 2.
        assertEquals("2 2", flags(get(back.getKey(), back)));
        AmigoAmigoListFormModel list = new AmigoAmigoListFormModel();
        list.Page = 1;
        list.Token = back.Token;
        list.Stamp = back.Stamp;
        // With the solor's session, the getKey list holds the fan as its first row, with IsCrossed
        // 2.
        JsonObject row = get(list.getKey(), list).getAsJsonArray("Amigos").get(0).getAsJsonObject();
        assertEquals(fan.get("AccountSN") + " 粉丝甲 2", row.get("AccountSN") + " " + row.get("AliasName").getAsString() + " " + row.get("IsCrossed"));

        // The fan's repeated follow toggles back, after which the solor's getKey list is empty.
        assertEquals("1 1", flags(get(follow.getKey(), follow)));
        assertEquals(0, get(list.getKey(), list).getAsJsonArray("Amigos").size());
        list.Token = follow.Token;
        // With the fan's session, the getKey2 list is empty, while the getKey list still holds the
        // solor, who follows the fan, now with IsCrossed 1.
        assertEquals(0, get(list.getKey2(), list).getAsJsonArray("Amigos").size());
        row = get(list.getKey(), list).getAsJsonArray("Amigos").get(0).getAsJsonObject();
        assertEquals(solor.get("AccountSN") + " 1", row.get("AccountSN") + " " + row.get("IsCrossed"));
        back.AccountSN = solor.get("AccountSN").getAsInt();
        // The solor's own session with its own AccountSN is refused, so nobody can follow
        // themselves.
        assertEquals("ERROR 不能关注自己", error(back.getKey() + "?" + JavaBeanToURLUtils.getParamToString(back)));
    }

    @Test
    public void uploadedCasesShowInListDetailAndProfileAndOnlyTheOwnerPinsOrRemoves() throws Exception {
        JsonObject solor = registerSolor("13700000002", "化妆师小美");
        int first = createCase(solor, "森系婚礼"), second = createCase(solor, "海边婚礼");
        CaseListFormModel list = new CaseListFormModel();
        list.Page = 1;
        list.Token = solor.get("Token").getAsString();
        list.Stamp = solor.get("Stamp").getAsString();
        // The cases were created first then second, and the list returns them newest first.
        assertEquals(second + "," + first, sns(get(list.getKey(), list).getAsJsonArray("Cases")));

        CaseDetailFormModel detail = new CaseDetailFormModel(Robolectric.buildActivity(Activity.class).get());
        detail.CaseSN = first;
        JsonObject d = get(detail.getKey(), detail);
        JsonArray images = d.getAsJsonArray("Images");
        // ClickAmt is 1 after this single detail read, and the two uploaded images are kept, the
        // first serving "pic1".
        assertEquals("1 2 pic1", d.get("ClickAmt") + " " + images.size() + " " + new String(new URL(images.get(0)
                .getAsJsonObject().get("ImageUrl").getAsString()).openStream().readAllBytes(), StandardCharsets.UTF_8));

        CaseTopWFormModel top = new CaseTopWFormModel();
        top.CaseSN = first;
        // IsToped 2 pins first, so the profile lists it ahead of second even though it is older.
        top.IsToped = 2;
        top.Token = list.Token;
        top.Stamp = list.Stamp;
        get(top.getKey(), top);
        SolorDetailFormModel profile = new SolorDetailFormModel();
        profile.AccountSN = solor.get("AccountSN").getAsInt();
        profile.Token = profile.Stamp = "";
        assertEquals(first + "," + second, sns(get(profile.getKey(), profile).getAsJsonArray("Cases")));

        CaseRemoveWFormModel remove = new CaseRemoveWFormModel();
        remove.CaseSN = first;
        remove.Token = (String) person("路人").get("Token");
        remove.Stamp = "";
        // A different person's token is refused with the ownership message; the owner's token then
        // removes the case.
        assertEquals("ERROR 只能管理自己的案例", error(remove.getKey() + "?" + JavaBeanToURLUtils.getParamToString(remove)));
        remove.Token = list.Token;
        get(remove.getKey(), remove);
        // Only second remains in the owner's list.
        assertEquals(String.valueOf(second), sns(get(list.getKey(), list).getAsJsonArray("Cases")));
    }

    @Test
    public void searchFindsPersonsSolorsAndSellersByName() throws Exception {
        person("搜索测试人");
        registerSolor("13700000003", "搜索测试主持");
        SellerInforCreateWFormModel seller = new SellerInforCreateWFormModel();
        seller.Token = ticket("13700000004");
        // ticket() already marks the ticket verified, so the code is read back only to fill the
        // form.
        seller.Code = server.db.tickets.get(seller.Token).code;
        seller.AccountType = 3;
        seller.AliasName = "店主";
        seller.Password = MD5.encode("secret");
        seller.SellerName = "搜索测试婚纱馆";
        // Every remaining text field gets "x", so each part of the multipart body carries a value.
        seller.ReleName = seller.Phone = seller.Email = seller.Faxnb = seller.Address = seller.Profile = "x";
        // The CateXName asserted for the shop below is the server's name for CateXSN 11.
        seller.CateXSN = 11;
        upload(seller.getKey(), JavaBeanToMap.paramToMap(seller), "ImageUrl", "logo");

        SearchListFormModel search = new SearchListFormModel(Robolectric.buildActivity(Activity.class).get());
        search.Keyword = "搜索测试";
        search.Page = 1;
        // getKey1, getKey2 and getKey3 search persons, solors and sellers, answering the Persons,
        // Solors and Sellers arrays.
        assertEquals("搜索测试人", get(search.getKey1(), search).getAsJsonArray("Persons").get(0).getAsJsonObject().get("AliasName").getAsString());
        JsonArray solors = get(search.getKey2(), search).getAsJsonArray("Solors");
        // A size of 1 holds because no other solor name created in these tests contains the
        // keyword.
        assertEquals("1 搜索测试主持", solors.size() + " " + solors.get(0).getAsJsonObject().get("AliasName").getAsString());
        JsonObject shop = get(search.getKey3(), search).getAsJsonArray("Sellers").get(0).getAsJsonObject();
        assertEquals("搜索测试婚纱馆 婚纱礼服", shop.get("SellerName").getAsString() + " " + shop.get("CateXName").getAsString());
    }

    /**
     * Adds a person account straight to server.db and logs it in; the returned session map carries
     * Token, Stamp and AccountSN.
     */
    private Map<String, Object> person(String alias) {
        Account a = new Account();
        a.AccountSN = server.db.nextId("account");
        a.AccountType = 1;
        a.AliasName = alias;
        server.db.accounts.put(a.AccountSN, a);
        return server.db.login(a);
    }

    private String ticket(String phone) {
        // Issues a register ticket for the phone and marks it verified, which replaces the
        // register2 round trip that AccountsApiTest makes over HTTP.
        Store.Ticket t = server.db.issue(phone, "register");
        t.verified = true;
        return t.token;
    }

    /**
     * Returns the create answer's Data, whose AccountSN, Token and Stamp the tests then use as the
     * solor's session.
     */
    private JsonObject registerSolor(String phone, String alias) throws Exception {
        SolorInforCreateWFormModel f = new SolorInforCreateWFormModel();
        f.Token = ticket(phone);
        f.Code = server.db.tickets.get(f.Token).code;
        f.AccountType = 2;
        f.AliasName = alias;
        f.TrueName = f.Mobile = phone;
        f.Email = f.Profile = "x";
        f.Password = MD5.encode("secret");
        f.CateXSN = 2;
        return upload(f.getKey(), JavaBeanToMap.paramToMap(f), "ImageUrl", "head");
    }

    private int createCase(JsonObject owner, String title) throws Exception {
        CaseCreateWFormModel f = new CaseCreateWFormModel();
        f.CaseTitle = title;
        f.Note = "简介";
        f.CateXSN = 211;
        f.Token = owner.get("Token").getAsString();
        f.Stamp = owner.get("Stamp").getAsString();
        // Uploads two images with "pic1" first, and returns the CaseSN from Data that identifies
        // the new case.
        return upload(f.getKey(), JavaBeanToMap.paramToMap(f), "ImageUrl1", "pic1", "ImageUrl2", "pic2").get("CaseSN").getAsInt();
    }

    private static String flags(JsonObject o) {
        // JsonElement.toString prints numbers bare, for example "2 1".
        return o.get("IsAmigoed") + " " + o.get("IsCrossed");
    }

    private static String sns(JsonArray a) {
        StringBuilder b = new StringBuilder();
        // Joins the CaseSN values with commas in list order, for example "12,11" for two cases.
        for (int i = 0; i < a.size(); i++) b.append(i == 0 ? "" : ",").append(a.get(i).getAsJsonObject().get("CaseSN"));
        return b.toString();
    }

    private JsonObject get(String path, Object form) throws Exception {
        return ok(call(path + "?" + JavaBeanToURLUtils.getParamToString(form), null, null));
    }

    private String error(String pathAndQuery) throws Exception {
        JsonObject o = call(pathAndQuery, null, null);
        return o.get("Code").getAsString() + " " + o.get("Message").getAsString();
    }
}
