/*
 * Runs the wedding API of the shared stub server end to end, with the app's own form models as
 * requests: GET sends a form as a query string, POST as its JSON body, and upload as multipart.
 * Each test makes fresh accounts with person, which writes straight into the stub's database and
 * logs in. Forms are then signed with auth and sent through get, post, upload or error. get and
 * post require an OK envelope and unwrap its data; error requires an ERROR envelope and returns
 * its message. State such as steps, messages, members and votes lives in the server across the
 * calls of one test, so every test reads it back after each change.
 */
package com.renvovia.stubserver;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renvovia.formmodel.MsgApplyListFormModel;
import com.renvovia.formmodel.MsgHandleWFormModel;
import com.renvovia.formmodel.MsgInviteListFormModel;
import com.renvovia.formmodel.MsgStampListFormModel;
import com.renvovia.formmodel.PatternDetailFormModel;
import com.renvovia.formmodel.PlanAmigoInviteWFormModel;
import com.renvovia.formmodel.PlotAmigoListFormModel;
import com.renvovia.formmodel.PlotApplyJoinFormModel;
import com.renvovia.formmodel.PlotLeadFormModel;
import com.renvovia.formmodel.PlotMineFormModel;
import com.renvovia.formmodel.PlotStepCreateWFormModel;
import com.renvovia.formmodel.PlotStepEditFormModel;
import com.renvovia.formmodel.PlotStepEditWFormModel;
import com.renvovia.formmodel.PlotStepNextWFormModel;
import com.renvovia.formmodel.PlotStepRemoveWFormModel;
import com.renvovia.formmodel.PlotStepTopFormModel;
import com.renvovia.formmodel.PlotVoteCreateWFormModel;
import com.renvovia.formmodel.PlotVotePollWFormModel;
import com.renvovia.formmodel.StepNewSeqFormModel;
import com.renvovia.tool.JavaBeanToJson;
import com.renvovia.tool.JavaBeanToMap;
import com.renvovia.tool.JavaBeanToURLUtils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Weddings over HTTP with the app's form models: query, Gson JSON and multipart as UpLoadUtils sends them. */
public class WeddingsApiTest extends ServerApiTestBase {

    @Test
    public void leadMineAndStepsCreateEditNextTopRemoveReorder() throws Exception {
        // Every test makes new accounts, so counts such as unread messages or votes start from
        // nothing whatever other tests left in the shared server.
        Map<String, Object> me = person("新郎官");
        String plot = lead(me);
        PlotMineFormModel mine = new PlotMineFormModel();
        auth(mine, me);
        JsonObject d = get(mine.getKey(), mine);
        // EndWeek numbers weekdays from Monday as 1 to Sunday as 7, and CanEdit 2 is what the
        // leader of the wedding gets.
        assertEquals(plot + " 张三&李四的婚礼 2026/10/1 4 2", d.get("PlotSN").getAsString() + " " + d.get("PlotTitle").getAsString()
                + " " + d.get("EndDate").getAsString() + " " + d.get("EndWeek") + " " + d.get("CanEdit"));
        // The pattern of LevelType 2 that lead picks seeds three steps, listed here in their given
        // order with their end dates.
        assertEquals("预订婚宴酒店 2026/4/4,拍婚纱照，约摄影师 2026/6/3,买婚纱礼服 2026/9/1", steps(d, "EndDate"));
        PatternDetailFormModel pattern = new PatternDetailFormModel();
        auth(pattern, me);
        pattern.PatternSN = 99;
        // error sends the form as a JSON body and expects an ERROR envelope, here because no
        // pattern has that number.
        assertEquals("模板不存在", error(pattern.getKey(), JavaBeanToJson.toJson(pattern)));

        PlotStepCreateWFormModel create = new PlotStepCreateWFormModel();
        auth(create, me);
        create.PlotSN = plot;
        create.StepTitle = "订喜糖";
        // Note and ImageUrl go as empty strings, so the server gets both text fields present and
        // blank.
        create.Note = "";
        create.EndTime = "2026/09/20 23:59:59";
        create.TipsType = 3;
        create.ImageUrl = "";
        // The new step's StepSN comes back in the reply and keys the edit, next, top and remove
        // calls below.
        String step = upload(create.getKey(), JavaBeanToMap.paramToMap(create)).get("StepSN").getAsString();
        PlotStepEditWFormModel edit = new PlotStepEditWFormModel();
        auth(edit, me);
        edit.PlotSN = plot;
        edit.StepSN = step;
        edit.StepTitle = "订喜糖喜酒";
        edit.EndTime = create.EndTime;
        edit.TipsType = 3;
        edit.Note = "两百盒";
        upload(edit.getKey(), JavaBeanToMap.paramToMap(edit), "ImageUrl", "icon");
        PlotStepNextWFormModel next = new PlotStepNextWFormModel();
        auth(next, me);
        next.PlotSN = plot;
        next.StepSN = step;
        get(next.getKey(), next);
        PlotStepTopFormModel top = new PlotStepTopFormModel();
        auth(top, me);
        top.PlotSN = plot;
        top.StepSN = step;
        top.StepTop = 2;
        // StepTop 2 pins the step, which puts it first in Steps with IsToped 2.
        post(top.getKey(), top);
        d = get(mine.getKey(), mine);
        JsonObject first = d.getAsJsonArray("Steps").get(0).getAsJsonObject();
        // With TipsType 3 the tip time falls seven days before the end time, and EndWeek 7 marks
        // the end day as a Sunday.
        assertEquals("订喜糖喜酒 两百盒 2 2 2026/9/13 2026/9/20 7", first.get("StepTitle").getAsString() + " " + first.get("Note").getAsString()
                + " " + first.get("StepStatus") + " " + first.get("IsToped") + " " + first.get("TipsTime").getAsString()
                + " " + first.get("EndDate").getAsString() + " " + first.get("EndWeek"));
        assertEquals("icon", new String(new URL(first.get("ImageUrl").getAsString()).openStream().readAllBytes(), StandardCharsets.UTF_8));

        PlotStepRemoveWFormModel remove = new PlotStepRemoveWFormModel();
        auth(remove, me);
        remove.PlotSN = plot;
        // The list is now the pinned new step followed by the three seeded steps, so index 2 is
        // the second seeded step and that is the one removed.
        remove.StepSN = d.getAsJsonArray("Steps").get(2).getAsJsonObject().get("StepSN").getAsString();
        get(remove.getKey(), remove);
        // StepTop 1 unpins the step, so it drops back to its place by SortID.
        top.StepTop = 1;
        post(top.getKey(), top);
        d = get(mine.getKey(), mine);
        // Removal leaves the gap in SortID: the survivors keep 1, 3 and 4 and are not renumbered.
        assertEquals("预订婚宴酒店 1,买婚纱礼服 3,订喜糖喜酒 4", steps(d, "SortID"));
        StepNewSeqFormModel seq = new StepNewSeqFormModel();
        auth(seq, me);
        seq.PlotSN = plot;
        JsonArray s = d.getAsJsonArray("Steps");
        // Sequence lists StepSNs in the new order, here the last, then the first, then the middle
        // step of the current list.
        seq.Sequence = sn(s, 2) + "," + sn(s, 0) + "," + sn(s, 1);
        post(seq.getKey(), seq);
        // Reordering rewrites SortID as 1, 2, 3 in the given order, which closes the gap left by
        // the removal.
        assertEquals("订喜糖喜酒 1,预订婚宴酒店 2,买婚纱礼服 3", steps(get(mine.getKey(), mine), "SortID"));
    }

    @Test
    public void applyShowsInOwnersListAndAcceptingMakesAMember() throws Exception {
        Map<String, Object> owner = person("新娘子"), guest = person("伴娘");
        String plot = lead(owner);
        PlotApplyJoinFormModel apply = new PlotApplyJoinFormModel();
        auth(apply, guest);
        apply.ApplyPlotSN = plot;
        post(apply.getKey(), apply);
        // Applying a second time is refused, so an account can have at most one open request per
        // wedding.
        assertEquals("已申请，请等待处理", error(apply.getKey(), JavaBeanToJson.toJson(apply)));
        MsgStampListFormModel stamps = new MsgStampListFormModel();
        auth(stamps, owner);
        // ApplyAmt counts applications the owner has not yet listed.
        assertEquals(1, get(stamps.getKey(), stamps).get("ApplyAmt").getAsInt());
        MsgApplyListFormModel list = new MsgApplyListFormModel();
        auth(list, owner);
        list.Page = 1;
        JsonObject row = get(list.getKey(), list).getAsJsonArray("Msgs").get(0).getAsJsonObject();
        assertEquals(guest.get("AccountSN") + " " + plot + " 伴娘", row.get("AccountSN") + " " + row.get("PlotSN").getAsString()
                + " " + row.get("AliasName").getAsString());
        // Reading the apply list clears that count, so it drops from 1 to 0.
        assertEquals(0, get(stamps.getKey(), stamps).get("ApplyAmt").getAsInt());

        MsgHandleWFormModel handle = new MsgHandleWFormModel();
        auth(handle, owner);
        handle.PlotSN = plot;
        handle.AccountSN = row.get("AccountSN").getAsInt();
        // Status 9 accepts the request, and that removes it from the owner's list.
        handle.Status = 9;
        get(handle.getKey(), handle);
        assertEquals(0, get(list.getKey(), list).getAsJsonArray("Msgs").size());
        PlotAmigoListFormModel members = new PlotAmigoListFormModel();
        auth(members, guest);
        members.PlotSN = plot;
        members.Page = 1;
        JsonArray m = get(members.getKey(), members).getAsJsonArray("Amigos");
        // RoleType 1 marks the owner and 2 the member who joined, in that order.
        assertEquals("新娘子 1,伴娘 2", m.get(0).getAsJsonObject().get("AliasName").getAsString() + " " + m.get(0).getAsJsonObject().get("RoleType")
                + "," + m.get(1).getAsJsonObject().get("AliasName").getAsString() + " " + m.get(1).getAsJsonObject().get("RoleType"));
        // Once accepted, the guest gets a different refusal, one that names membership instead of
        // a pending request.
        assertEquals("你已是婚礼成员", error(apply.getKey(), JavaBeanToJson.toJson(apply)));
    }

    @Test
    public void inviteShowsInInviteesListAndRejectThenAcceptDecide() throws Exception {
        Map<String, Object> owner = person("主人"), friend = person("老同学");
        String plot = lead(owner);
        PlanAmigoInviteWFormModel invite = new PlanAmigoInviteWFormModel();
        auth(invite, owner);
        invite.PlanSN = plot;
        invite.FansSN = String.valueOf(friend.get("AccountSN"));
        post(invite.getKey(), invite);
        MsgStampListFormModel stamps = new MsgStampListFormModel();
        auth(stamps, friend);
        assertEquals(1, get(stamps.getKey(), stamps).get("InviteAmt").getAsInt());
        MsgInviteListFormModel list = new MsgInviteListFormModel();
        auth(list, friend);
        list.Page = 1;
        JsonObject row = get(list.getKey(), list).getAsJsonArray("Msgs").get(0).getAsJsonObject();
        assertEquals(plot + " 主人", row.get("PlotSN").getAsString() + " " + row.get("AliasName").getAsString());
        // As with applications, listing the invites resets InviteAmt to 0.
        assertEquals(0, get(stamps.getKey(), stamps).get("InviteAmt").getAsInt());

        MsgHandleWFormModel handle = new MsgHandleWFormModel();
        auth(handle, friend);
        handle.PlotSN = plot;
        handle.AccountSN = 1;
        // Status 3 turns the invite down, so the friend is in no wedding and PlotSN comes back
        // empty.
        handle.Status = 3;
        get(handle.getKey(), handle);
        PlotMineFormModel mine = new PlotMineFormModel();
        auth(mine, friend);
        assertEquals("", get(mine.getKey(), mine).get("PlotSN").getAsString());
        // The same invite is sent again, because the rejected one can no longer be handled.
        post(invite.getKey(), invite);
        handle.Status = 9;
        get(handle.getKey(), handle);
        JsonObject d = get(mine.getKey(), mine);
        // After accepting, the friend sees the wedding with CanEdit 1 instead of the leader's 2,
        // and AmigoAmt 2 counts owner and friend.
        assertEquals(plot + " 1 2", d.get("PlotSN").getAsString() + " " + d.get("CanEdit") + " " + d.get("AmigoAmt"));
        // A handled message can't be handled twice; the form goes in the query with no body, as
        // get would send it.
        assertEquals("消息不存在或已处理", error(handle.getKey() + "?" + JavaBeanToURLUtils.getParamToString(handle), null));
    }

    @Test
    public void voteCreatePollCounts() throws Exception {
        Map<String, Object> owner = person("发起人"), voter = person("投票人");
        String plot = lead(owner);
        PlotMineFormModel mine = new PlotMineFormModel();
        auth(mine, owner);
        String step = sn(get(mine.getKey(), mine).getAsJsonArray("Steps"), 0);
        PlotVoteCreateWFormModel create = new PlotVoteCreateWFormModel();
        auth(create, owner);
        create.PlotSN = plot;
        create.StepSN = step;
        create.VoteTitle = "选哪家酒店";
        create.VoteType = 1;
        // ItemTitles separates the options with a bar, giving three items in that order; VoteType
        // 1 makes the vote single choice.
        create.ItemTitles = "海景|花园|城堡";
        String vote = upload(create.getKey(), JavaBeanToMap.paramToMap(create), "ImageUrl1", "votepic1").get("VoteSN").getAsString();

        PlotStepEditFormModel edit = new PlotStepEditFormModel();
        auth(edit, owner);
        edit.PlotSN = plot;
        edit.StepSN = step;
        // Reading the step with the edit form returns its vote, with the ItemSN of each option.
        JsonArray items = get(edit.getKey(), edit).getAsJsonObject("Vote").getAsJsonArray("Items");
        PlotVotePollWFormModel poll = new PlotVotePollWFormModel();
        auth(poll, owner);
        poll.VoteSN = vote;
        poll.ItemSNs = items.get(1).getAsJsonObject().get("ItemSN").getAsString();
        get(poll.getKey(), poll);
        // The owner's vote is already counted, so a second ballot from the same account is
        // refused.
        assertEquals("已经投过票了", error(poll.getKey() + "?" + JavaBeanToURLUtils.getParamToString(poll), null));
        auth(poll, voter);
        // Re-signing the same poll form as the voter hits the membership check before anything
        // else, since the voter hasn't joined yet.
        assertEquals("不是婚礼成员", error(poll.getKey() + "?" + JavaBeanToURLUtils.getParamToString(poll), null));
        PlotApplyJoinFormModel apply = new PlotApplyJoinFormModel();
        auth(apply, voter);
        apply.ApplyPlotSN = plot;
        post(apply.getKey(), apply);
        MsgHandleWFormModel handle = new MsgHandleWFormModel();
        auth(handle, owner);
        handle.PlotSN = plot;
        handle.AccountSN = ((Number) voter.get("AccountSN")).intValue();
        handle.Status = 9;
        get(handle.getKey(), handle);
        poll.ItemSNs = items.get(0).getAsJsonObject().get("ItemSN").getAsString() + "," + items.get(1).getAsJsonObject().get("ItemSN").getAsString();
        // Two ItemSNs joined by a comma break the single-choice rule and are refused.
        assertEquals("单选投票只能选一项", error(poll.getKey() + "?" + JavaBeanToURLUtils.getParamToString(poll), null));
        poll.ItemSNs = items.get(1).getAsJsonObject().get("ItemSN").getAsString();
        JsonObject counts = get(poll.getKey(), poll);
        // The two ballots on the second option give it 2, the others 0, and VoteAmt totals 2.
        assertEquals("2 海景 0,花园 2,城堡 0", counts.get("VoteAmt") + " " + titles(counts.getAsJsonArray("Items"), "ItemTitle", "VoteAmt"));
        JsonObject v = get(edit.getKey(), edit).getAsJsonObject("Vote");
        // The stored Image1 serves the uploaded text back, and Image2 comes back as an empty
        // string.
        assertEquals("votepic1 ", new String(new URL(v.get("Image1").getAsString()).openStream().readAllBytes(), StandardCharsets.UTF_8)
                + " " + v.get("Image2").getAsString());
    }

    private Map<String, Object> person(String alias) throws Exception {
        // Accounts are created in the shared server, and server is set here so that later calls
        // reach that same instance.
        server = StubServer.shared();
        Account a = new Account();
        // nextId keeps the new AccountSN apart from every other account, and no password or
        // registration step is involved.
        a.AccountSN = server.db.nextId("account");
        a.AccountType = 1;
        a.AliasName = alias;
        server.db.accounts.put(a.AccountSN, a);
        // The login map is where auth takes Token and Stamp from, and where tests read AccountSN.
        return server.db.login(a);
    }

    /** Leads a wedding (pattern of LevelType 2) for that person; answers its PlotSN. */
    private String lead(Map<String, Object> who) throws Exception {
        PlotLeadFormModel f = new PlotLeadFormModel();
        auth(f, who);
        f.GroomName = "张三";
        f.BrideName = "李四";
        f.WedDate = "2026-10-01";
        f.WedAddr = "上海";
        f.LevelType = 2;
        f.PriceType = 3;
        return post(f.getKey(), f).get("PlotSN").getAsString();
    }

    /**
     * Reflection sets the public Token and Stamp fields, so one helper signs any form model; a
     * form without them throws NoSuchFieldException.
     */
    private static void auth(Object form, Map<String, Object> who) throws Exception {
        form.getClass().getField("Token").set(form, who.get("Token"));
        form.getClass().getField("Stamp").set(form, who.get("Stamp"));
    }

    private static String sn(JsonArray steps, int i) {
        return steps.get(i).getAsJsonObject().get("StepSN").getAsString();
    }

    private static String steps(JsonObject detail, String field) {
        return titles(detail.getAsJsonArray("Steps"), "StepTitle", field);
    }

    /**
     * Joins a "title value" pair for each element with commas; a string value is added unquoted
     * and anything else in its JSON form, so numbers print bare, e.g. "预订婚宴酒店 1,买婚纱礼服 3".
     */
    private static String titles(JsonArray a, String title, String field) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : a) {
            JsonElement v = e.getAsJsonObject().get(field);
            // A missing field gives v null and throws, so every element must carry the asked
            // field.
            b.append(b.length() == 0 ? "" : ",").append(e.getAsJsonObject().get(title).getAsString()).append(" ")
                    .append(v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() ? v.getAsString() : v.toString());
        }
        return b.toString();
    }

    private JsonObject get(String path, Object form) throws Exception {
        // Only the query string carries the form; no content type and no body go with it.
        return ok(call(path + "?" + JavaBeanToURLUtils.getParamToString(form), null, null));
    }

    private JsonObject post(String path, Object form) throws Exception {
        return ok(call(path, "application/json", JavaBeanToJson.toJson(form).getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * json may be null, in which case nothing is sent as a body and the path alone has to carry
     * any parameters.
     */
    private String error(String path, String json) throws Exception {
        JsonObject o = call(path, "application/json", json == null ? null : json.getBytes(StandardCharsets.UTF_8));
        // The whole envelope is the assertion message, so a reply that isn't an error shows what
        // came back.
        assertEquals(o.toString(), "ERROR", o.get("Code").getAsString());
        return o.get("Message").getAsString();
    }
}
