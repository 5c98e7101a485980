/*
 * Exercises the stub server's account endpoints over real HTTP with the app's own form models. A
 * ticket from register1 is verified by register2 using the code read from server.db, then spent on
 * person/createw as a Gson JSON body. Login returns the Token and Stamp that the multipart edit
 * and the detail lookup both need. The private query helper rebuilds the URL query the app would
 * send, and ok/call from ServerApiTestBase unwrap the Code/Data envelope.
 */
package com.renvovia.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.formmodel.AccountLoginFormModel;
import com.renvovia.formmodel.AccountRegister1FormModel;
import com.renvovia.formmodel.AccountRegister2FormModel;
import com.renvovia.formmodel.PersonCreateFormModel;
import com.renvovia.formmodel.PersonDetailFormModel;
import com.renvovia.formmodel.PersonEditFormModel;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.MD5;

import org.junit.Before;
import org.junit.Test;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The stand-in server over HTTP with the app's wire shapes: form models as query, Gson JSON, multipart. */
public class AccountsApiTest extends ServerApiTestBase {

    @Before
    public void up() throws Exception {
        // Both tests take the server from StubServer.shared() and use different AccountIDs, so
        // neither depends on accounts the other creates.
        server = StubServer.shared();
    }

    @Test
    public void registerLoginDetailEdit() throws Exception {
        AccountRegister1FormModel r1 = new AccountRegister1FormModel();
        r1.AccountID = "13900000001";
        String ticket = get(r1, "/api/account/register1/").get("Token").getAsString();
        AccountRegister2FormModel r2 = new AccountRegister2FormModel();
        r2.Token = ticket;
        // The code is looked up in the server's ticket store by the ticket token, the same value a
        // user would type in to finish register2.
        r2.Code = server.db.tickets.get(ticket).code;
        get(r2, "/api/account/register2/");
        PersonCreateFormModel create = new PersonCreateFormModel();
        create.Token = ticket;
        create.Code = r2.Code;
        create.AliasName = "小明";
        // Passwords travel as MD5.encode output both here and at login, so both sides must hash
        // the same plain text for the login to match.
        create.Password = MD5.encode("secret");
        create.AccountType = 1;
        ok(call("/api/person/createw/", "application/json", JavaBeanToJson.toJson(create).getBytes(StandardCharsets.UTF_8)));

        AccountLoginFormModel login = new AccountLoginFormModel();
        login.AccountID = "13900000001";
        login.Loginpass = MD5.encode("secret");
        JsonObject me = get(login, "/api/account/personlogin/");
        String token = me.get("Token").getAsString();

        // The multipart body is built by hand: UploadKeys names the part ("ImageUrl") that carries
        // a file, and the server answers that field with a URL whose download must return the
        // uploaded bytes.
        String b = "--XyZ\r\nContent-Disposition: form-data; name=\"Token\"\r\n\r\n" + token
                + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"SignNote\"\r\n\r\n你好 世界"
                + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"UploadKeys\"\r\n\r\nImageUrl"
                + "\r\n--XyZ\r\nContent-Disposition: form-data; name=\"ImageUrl\"; filename=\"a.png\"\r\n\r\nPNGDATA\r\n--XyZ--\r\n";
        String avatar = ok(call("/api/person/editw/", "multipart/form-data; boundary=XyZ", b.getBytes(StandardCharsets.UTF_8)))
                .get("ImageUrl").getAsString();
        assertEquals("PNGDATA", new String(new URL(avatar).openStream().readAllBytes(), StandardCharsets.UTF_8));

        PersonDetailFormModel detail = new PersonDetailFormModel();
        detail.AccountSN = me.get("AccountSN").getAsInt();
        detail.Token = token;
        detail.Stamp = me.get("Stamp").getAsString();
        // The detail must reflect all three writes: AliasName from create, and SignNote and
        // ImageUrl from the multipart edit.
        JsonObject person = get(detail, "/api/person/detail/").getAsJsonObject("Person");
        assertEquals("小明|你好 世界|" + avatar, person.get("AliasName").getAsString() + "|"
                + person.get("SignNote").getAsString() + "|" + person.get("ImageUrl").getAsString());
    }

    @Test
    public void wrongPasswordAndMissingTokenAnswerError() throws Exception {
        AccountLoginFormModel login = new AccountLoginFormModel();
        login.AccountID = "13900000002";
        login.Loginpass = MD5.encode("nope");
        // Both refusals still arrive as an envelope with Code ERROR, which error() reads directly
        // instead of going through ok().
        assertEquals("ERROR 账号或密码错误", error(query(login), "/api/account/personlogin/"));
        assertEquals("ERROR 请先登录", error(query(new PersonEditFormModel()), "/api/person/edit/"));
    }

    private String error(String query, String path) throws Exception {
        // query returns null when the form has an unset field, and the path is then called bare,
        // with no '?'.
        JsonObject o = call(path + (query == null ? "" : "?" + query), null, null);
        return o.get("Code").getAsString() + " " + o.get("Message").getAsString();
    }

    /** The query as JavaBeanToURLUtils.getParamToString makes it: null when any field is null. */
    private static String query(Object form) throws Exception {
        // Each declared field is appended in reflection order as name=value, with the value
        // URL-encoded as UTF-8. For example, AccountID holding 13900000001 becomes
        // AccountID=13900000001, and later fields follow after '&'. A single null field makes the
        // whole result null.
        StringBuilder q = new StringBuilder();
        for (Field f : form.getClass().getDeclaredFields()) {
            if (f.get(form) == null) return null;
            q.append(q.length() == 0 ? "" : "&").append(f.getName()).append('=')
                    .append(URLEncoder.encode(f.get(form).toString(), "UTF-8"));
        }
        return q.toString();
    }

    /**
     * Sends the form as a GET query and requires Code OK, returning only Data.
     */
    private JsonObject get(Object form, String path) throws Exception {
        return ok(call(path + "?" + query(form), null, null));
    }
}
