// The stand-in server: an account (person 1, solor 2, seller 3, planner 4).
package com.renvovia.stubserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Account {
    public int AccountSN;
    public int AccountType;
    public String AccountID;
    public String Password;
    public String AliasName = "";
    public String TrueName = "";
    public int SexyType = 1;
    public String SignNote = "";
    public String ImageUrl;
    public String NaturUrl;
    public int A1SN, A2SN, A3SN;
    public String CreateTime;
    /** AtSetup, CentSetup, DefSetup, P2PSetup, PlanSetup: 1 off, 2 on. */
    public final Map<String, Integer> setups = new LinkedHashMap<>();
    /** Unread counters: ApplyAmt, InviteAmt, TalkAtAmt, CentAmt (read them with Store.counter). */
    public final Map<String, Integer> counters = new HashMap<>();
    /** What a solor, seller or planner profile adds (Mobile, Email, Profile, CateXSN, CateXName, Cost...). */
    public final Map<String, String> profile = new HashMap<>();

    Account() {
        for (String k : new String[]{"AtSetup", "CentSetup", "DefSetup", "P2PSetup", "PlanSetup"}) setups.put(k, 2);
    }

    public String prop(String key) {
        return profile.getOrDefault(key, "");
    }
}
