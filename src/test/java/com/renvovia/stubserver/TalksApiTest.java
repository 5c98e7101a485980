/*
 * Covers talks, comments, likes and notices on the stub server over HTTP. account() adds an
 * account in city A2SN 310100 straight to server.db and logs it in, giving the Token and Stamp
 * that each form copies. The first post is a hand-built multipart body; lists and counters are
 * read as GET queries via getParamToString, and other writes go as Gson JSON. Several checks
 * depend on call order: a stamplist counter such as TalkAtAmt, CentAmt or NotifyAmt is nonzero
 * until the matching list is read and zero afterwards, so each list call must sit between the two
 * counter reads.
 */
package com.renvovia.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.formmodel.MsgNotifyItemFormModel;
import com.renvovia.formmodel.MsgNotifyListFormModel;
import com.renvovia.formmodel.WeiboCentListFormModel;
import com.renvovia.formmodel.WeiboCentWFormModel;
import com.renvovia.formmodel.WeiboNiceWFormModel;
import com.renvovia.formmodel.WeiboStampListFormModel;
import com.renvovia.formmodel.WeiboTalkAllListFormModel;
import com.renvovia.formmodel.WeiboTalkAtListFormModel;
import com.renvovia.formmodel.WeiboTalkCityListFormModel;
import com.renvovia.formmodel.WeiboTalkWFormModel;
import com.renvovia.formmodel.WeiboTopicDetailFormModel;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToURLUtils;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Talks and notices over HTTP with the app's form models (query, Gson JSON) and a multipart post. */
public class TalksApiTest extends ServerApiTestBase {

    private Map<String, Object> account(String name) throws Exception {
        // Fetches the shared server on every call, so a test's first account() sets server before
        // anything uses it.
        server = StubServer.shared();
        Account a = new Account();
        a.AccountSN = server.db.nextId("account");
        a.AliasName = name;
        // This is the same A2SN the city list is later queried with, which is why the author's
        // talk appears there.
        a.A2SN = 310100;
        server.db.accounts.put(a.AccountSN, a);
        return server.db.login(a);
    }

    @Test
    public void postListDetailLikeComment() throws Exception {
        Map<String, Object> author = account("作者"), friend = account("好友");
        String at = String.valueOf(friend.get("AccountSN"));
        // AtSNs holds the friend's AccountSN with a trailing comma, and AtNote carries the mention
        // text. TopicSN 2 ties the talk to the topic whose title the list row shows, and
        // UploadKeys marks ImageUrl1 as the file part.
        String b = part("Token", (String) author.get("Token")) + part("TextNote", "我们的婚礼") + part("TopicSN", "2")
                + part("AtSNs", at + ",") + part("AtNote", "@好友$") + part("UploadKeys", "ImageUrl1")
                + "--XyZ\r\nContent-Disposition: form-data; name=\"ImageUrl1\"; filename=\"p.jpg\"\r\n\r\nJPG\r\n--XyZ--\r\n";
        // The body is a String here, which call() encodes as UTF-8.
        String talkSN = ok(call("/api/weibo/talkw/", "multipart/form-data; boundary=XyZ", b)).get("TalkSN").getAsString();

        WeiboTalkAllListFormModel all = new WeiboTalkAllListFormModel();
        all.Page = 1;
        all.Token = (String) friend.get("Token");
        all.Stamp = (String) friend.get("Stamp");
        JsonObject row = get("/api/weibo/talkalllist/", all).getAsJsonArray("Talks").get(0).getAsJsonObject();
        assertEquals(talkSN + "|作者|备婚日记", row.get("TalkSN").getAsString() + "|" + row.get("AliasName").getAsString()
                + "|" + row.get("TopicTitle").getAsString());
        WeiboTalkCityListFormModel city = new WeiboTalkCityListFormModel();
        city.A2SN = 310100;
        city.Token = all.Token;
        city.Stamp = all.Stamp;
        assertEquals(talkSN, first(get("/api/weibo/talkcitylist/", city)));
        WeiboTopicDetailFormModel topic = new WeiboTopicDetailFormModel();
        topic.TopicSN = 2;
        topic.Token = all.Token;
        topic.Stamp = all.Stamp;
        assertEquals(talkSN, first(get("/api/weibo/topicdetail/", topic)));
        WeiboStampListFormModel stamps = new WeiboStampListFormModel();
        stamps.Token = all.Token;
        stamps.Stamp = all.Stamp;
        // The friend was mentioned once, so TalkAtAmt is 1 until talkatlist is read and 0
        // afterwards.
        assertEquals(1, get("/api/weibo/stamplist/", stamps).get("TalkAtAmt").getAsInt());
        WeiboTalkAtListFormModel atMe = new WeiboTalkAtListFormModel();
        atMe.Token = all.Token;
        atMe.Stamp = all.Stamp;
        assertEquals(talkSN, first(get("/api/weibo/talkatlist/", atMe)));
        assertEquals(0, get("/api/weibo/stamplist/", stamps).get("TalkAtAmt").getAsInt());

        // talkimagedetail is queried directly by TalkSN rather than through a form, and the
        // returned URL must serve the uploaded "JPG" bytes.
        String image = ok(call("/api/weibo/talkimagedetail/?TalkSN=" + talkSN, null, null))
                .getAsJsonArray("Images").get(0).getAsJsonObject().get("ImageUrl").getAsString();
        assertEquals("JPG", new String(new URL(image).openStream().readAllBytes(), StandardCharsets.UTF_8));

        WeiboNiceWFormModel nice = new WeiboNiceWFormModel();
        nice.TalkSN = talkSN;
        nice.Token = all.Token;
        nice.Stamp = all.Stamp;
        // One like from the friend makes NiceAmt 1.
        assertEquals(1, get("/api/weibo/nicew/", nice).get("NiceAmt").getAsInt());
        WeiboTalkWFormModel retweet = new WeiboTalkWFormModel();
        retweet.ParentSN = talkSN;
        retweet.Token = all.Token;
        // The retweet form sets only ParentSN and Token; it is what raises the talk's ReptAmt to 1
        // in the detail below.
        ok(call(retweet.getKey(), "application/json", JavaBeanToJson.toJson(retweet)));
        WeiboCentWFormModel cent = new WeiboCentWFormModel();
        cent.TalkSN = talkSN;
        cent.TextNote = "恭喜";
        cent.At2SN = ((Number) author.get("AccountSN")).intValue();
        cent.ParentSN = "";
        cent.Token = all.Token;
        cent.Stamp = all.Stamp;
        ok(call(cent.getKey(), "application/json", JavaBeanToJson.toJson(cent)));
        // The detail query carries PlatType, Width and Height alongside TalkSN, and answers the
        // Talk's counters plus the Nices and Cents lists.
        JsonObject detail = ok(call("/api/weibo/talkdetail/?TalkSN=" + talkSN + "&PlatType=1&Width=720&Height=1280", null, null));
        assertEquals("1|1|1|好友|恭喜", detail.getAsJsonObject("Talk").get("NiceAmt").getAsInt() + "|"
                + detail.getAsJsonObject("Talk").get("ReptAmt").getAsInt() + "|"
                + detail.getAsJsonObject("Talk").get("CentAmt").getAsInt() + "|"
                + detail.getAsJsonArray("Nices").get(0).getAsJsonObject().get("AliasName").getAsString() + "|"
                + detail.getAsJsonArray("Cents").get(0).getAsJsonObject().get("TextNote").getAsString());

        stamps.Token = (String) author.get("Token");
        stamps.Stamp = (String) author.get("Stamp");
        // The friend's comment leaves the author one unread comment until centlist is read.
        assertEquals(1, get("/api/weibo/stamplist/", stamps).get("CentAmt").getAsInt());
        WeiboCentListFormModel received = new WeiboCentListFormModel();
        received.Page = 1;
        received.Token = stamps.Token;
        received.Stamp = stamps.Stamp;
        JsonArray cents = get("/api/weibo/centlist/", received).getAsJsonArray("Cents");
        // Each received row pairs the comment's text and writer with the text of the talk it was
        // made on.
        assertEquals("1 恭喜 好友 我们的婚礼", cents.size() + " " + cents.get(0).getAsJsonObject().get("CentTextNote").getAsString() + " "
                + cents.get(0).getAsJsonObject().get("CentAliasName").getAsString() + " "
                + cents.get(0).getAsJsonObject().get("TalkTextNote").getAsString());
        assertEquals(0, get("/api/weibo/stamplist/", stamps).get("CentAmt").getAsInt());
    }

    @Test
    public void noticeListDetailDelete() throws Exception {
        Map<String, Object> me = account("读者");
        WeiboStampListFormModel stamps = new WeiboStampListFormModel();
        stamps.Token = (String) me.get("Token");
        stamps.Stamp = (String) me.get("Stamp");
        // A freshly created account already counts 3 notices in NotifyAmt.
        assertEquals(3, get("/api/weibo/stamplist/", stamps).get("NotifyAmt").getAsInt());
        MsgNotifyListFormModel list = new MsgNotifyListFormModel();
        list.Token = stamps.Token;
        list.Stamp = stamps.Stamp;
        list.Page = 1;
        JsonObject top = get("/api/msg/notifylist/", list).getAsJsonArray("Notifies").get(0).getAsJsonObject();
        // Reading the notice list clears NotifyAmt.
        assertEquals(0, get("/api/weibo/stamplist/", stamps).get("NotifyAmt").getAsInt());
        JsonObject detail = ok(call("/api/msg/notifydetail/?PlatType=1&Width=720&Height=1280&NotifySN=" + top.get("NotifySN").getAsInt(), null, null));
        assertEquals(top.get("NotifyTitle").getAsString(), detail.get("NotifyTitle").getAsString());

        MsgNotifyItemFormModel del = new MsgNotifyItemFormModel();
        del.NotifySN = top.get("NotifySN").getAsInt();
        del.Token = list.Token;
        del.Stamp = list.Stamp;
        // Deleting the top notice leaves 2, and none of them has the deleted title.
        ok(call(del.getKey(), "application/json", JavaBeanToJson.toJson(del)));
        JsonArray left = get("/api/msg/notifylist/", list).getAsJsonArray("Notifies");
        assertEquals(2, left.size());
        assertEquals(false, left.toString().contains(top.get("NotifyTitle").getAsString()));
    }

    @Test
    public void longTalkAndUnknownTalkAnswerError() throws Exception {
        WeiboTalkWFormModel post = new WeiboTalkWFormModel();
        post.Token = (String) account("话多").get("Token");
        // That is 141 characters, one over the limit named in the expected message.
        post.TextNote = "好".repeat(141);
        assertEquals("内容不能超过140字", call(post.getKey(), "application/json", JavaBeanToJson.toJson(post)).get("Message").getAsString());
        // TalkSN 999 is unknown. Both answers here are checked only by Message, without reading
        // Code.
        assertEquals("动态不存在", call("/api/weibo/talkdetail/?TalkSN=999", null, null).get("Message").getAsString());
    }

    private static String part(String name, String value) {
        // One text part with the fixed XyZ boundary that every multipart call here declares.
        return "--XyZ\r\nContent-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + value + "\r\n";
    }

    private static String first(JsonObject data) {
        // The TalkSN of the first row in a Talks array.
        return data.getAsJsonArray("Talks").get(0).getAsJsonObject().get("TalkSN").getAsString();
    }

    private JsonObject get(String path, Object form) throws Exception {
        // Sends the form as a GET query and requires Code OK.
        return ok(call(path + "?" + JavaBeanToURLUtils.getParamToString(form), null, null));
    }
}
