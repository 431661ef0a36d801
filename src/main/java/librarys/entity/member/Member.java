/*
 * Parses the member object from the platform's login answer into fields: identity, level and
 * experience, gold, phone and email binding, login type, account name, and the sign and timestamp
 * pair. Gold is the only field that can change after parsing, through its setter.
 */
package librarys.entity.member;

import org.json.JSONObject;

/**
 * The logged-in member, as the platform's login answer describes it.
 */
public class Member {
    private final String uid;
    private final String memberLevel;
    private final String experienceValue;
    private final int levelupExp;
    private final int currentExp;
    /**
     * Not final, unlike every other field, so setGoldValue can replace the gold total after
     * parsing.
     */
    private int goldValue;
    private final String gameCode;
    private final boolean authPhone;
    private final String phone;
    private final String areaCode;
    private final String loginType;
    private final boolean bindEmail;
    private final String email;
    private final String accountName;
    private final String sign;
    private final String timestamp;
    private final String giftStatue;

    public Member(JSONObject json) {
        // Unlike every other string here, a missing uid gives null rather than an empty string, so
        // callers can tell that no member id came back.
        uid = json.optString("uid", null);
        memberLevel = json.optString("memberLevel");
        // experienceValue stays as text, while the two experience counts below are read as ints.
        experienceValue = json.optString("experienceValue");
        // A missing or non-numeric levelupExp or currentExp gives 0, and so does a missing
        // goldValue.
        levelupExp = json.optInt("levelupExp");
        currentExp = json.optInt("currentExp");
        goldValue = json.optInt("goldValue");
        gameCode = json.optString("gameCode");
        // The flags come from the keys isAuthPhone and isBindEmail; a missing key gives false.
        authPhone = json.optBoolean("isAuthPhone");
        phone = json.optString("phone");
        areaCode = json.optString("areaCode");
        loginType = json.optString("loginType");
        bindEmail = json.optBoolean("isBindEmail");
        email = json.optString("email");
        accountName = json.optString("accountName");
        // sign and timestamp are kept as the text the server sent and are never converted.
        sign = json.optString("sign");
        timestamp = json.optString("timestamp");
        giftStatue = json.optString("giftStatue");
    }

    public String getUid() {
        return uid;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public String getExperienceValue() {
        return experienceValue;
    }

    public int getLevelupExp() {
        return levelupExp;
    }

    public int getCurrentExp() {
        return currentExp;
    }

    public int getGoldValue() {
        return goldValue;
    }

    public void setGoldValue(int goldValue) {
        this.goldValue = goldValue;
    }

    public String getGameCode() {
        return gameCode;
    }

    public boolean memberIsAuthPhone() {
        return authPhone;
    }

    public String getPhone() {
        return phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getLoginType() {
        return loginType;
    }

    public boolean memberIsBindEmail() {
        return bindEmail;
    }

    public String getEmail() {
        return email;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * "1" while the gift for filling in the member's details is still to be had.
     */
    public String getGiftStatue() {
        return giftStatue;
    }
}
