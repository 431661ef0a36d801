/*
 * Holds the parameters for one push-related request, built through one of seven nested builders:
 * login, login role, language, active group, global trigger, guild trigger and scheduled local
 * notification. Each builder collects its own fields with chained setters, and its build() hands
 * itself to a matching private constructor that copies only that builder's fields. Every other
 * field keeps its Java default of null, false or 0. The user id goes to the base entity's
 * constructor, and server code and role id, where a builder has them, go through inherited
 * setters. The class declares getters only.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.google.base.EfunFirebaseCallback;
import com.talnora.sdk.entrance.constant.EfunLanguageEnum;

public class EfunPushEntity extends EfunBaseEntity {


    /**
     * Set only by the login builder; null for every other kind of entity.
     */
    private String store;
    //语言参数
    private EfunLanguageEnum firebaseLanguage;

    //订阅参数
    private String topicName;
    /**
     * Set by the global and guild trigger builders; false for all other kinds.
     */
    private boolean noticeState;
    /**
     * Shared by both trigger builders; null for the other five kinds.
     */
    private EfunFirebaseCallback callback;

    //local
    private String key;
    private String title;
    private String body;
    /**
     * Set only by the local-notification builder. The builder applies no check, so zero or
     * negative values reach the entity unchanged.
     */
    private long waitTime;
    private String guildId;//公会
    private boolean isQuitGuild;

    public String getGuildId() {
        return guildId;
    }

    /**
     * Returns false unless the entity came from the guild builder with setQuitGuild(true).
     */
    public boolean getQuitGuild() {
        return isQuitGuild;
    }

    public String getStore() {
        return store;
    }

    public EfunLanguageEnum getFirebaseLanguage() {
        return firebaseLanguage;
    }

    public String getTopicName() {
        return topicName;
    }

    public boolean getNoticeState() {
        return noticeState;
    }

    public EfunFirebaseCallback getCallback() {
        return callback;
    }


    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public long getWaitTime() {
        return waitTime;
    }

    /**
     * @param userId 只做父类参数用
     */
    private EfunPushEntity(String userId) {
        super(userId);
    }

    /**
     * 登陆参数
     */
    private EfunPushEntity(BuildLogin builder) {
        // Copies only store; role id and server code are never set for login entities.
        super(builder.userId);
        this.store = builder.store;
    }

    /**
     * 角色参数
     */
    private EfunPushEntity(BuildLoginRole builder) {
        // Copies user, server and role; no topic, language or notice fields are filled.
        super(builder.userId);
        setServerCode(builder.serverCode);
        setRoleId(builder.roleId);
    }

    /**
     * 语言参数
     */
    private EfunPushEntity(BuildLanguage builder) {
        // A null language passed to the builder stays null here; nothing substitutes a default.
        super(builder.userId);
        this.firebaseLanguage = builder.firebaseLanguage;
    }

    /**
     * 激活分组
     */
    private EfunPushEntity(BuildActiveGroup build) {
        // Same identity fields as the login-role builder plus topicName.
        super(build.userId);
        setServerCode(build.serverCode);
        setRoleId(build.roleId);
        this.topicName = build.topicName;
    }

    /**
     * 触发世界广播激活状态
     */
    private EfunPushEntity(BuildTriggerGlobal build) {
        // Unlike the guild constructor, this sets no server, role or guild id, so a global trigger
        // carries only user, state and callback.
        super(build.userId);
        this.noticeState = build.noticeState;
        this.callback = build.callback;
    }


    /**
     * 触发公会广播激活状态
     */
    private EfunPushEntity(BuildPushTriggerGuild build) {
        // Copies all seven builder fields; isQuitGuild arrives false when the builder's setter was
        // never called.
        super(build.userId);
        setServerCode(build.serverCode);
        setRoleId(build.roleId);
        this.guildId = build.guildId;
        this.noticeState = build.noticeState;
        this.isQuitGuild = build.isQuitGuild;
        this.callback = build.callback;
    }

    /**
     * 本地推送通知
     */
    private EfunPushEntity(BuildPushScheduleLocal build) {
        // Copies identity plus the notification's key, title, body and waitTime; the notice and
        // callback fields stay at their defaults.
        super(build.userId);
        setServerCode(build.serverCode);
        setRoleId(build.roleId);
        this.key = build.key;
        this.title = build.title;
        this.body = build.body;
        this.waitTime = build.waitTime;
    }

    /**
     * Fields left unset reach the entity as null, since build() checks nothing.
     */
    public static class BuildLogin {
        private String userId;
        private String store;

        public BuildLogin setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildLogin setStore(String store) {
            this.store = store;
            return this;
        }

        /**
         * Values are copied at this point, so later builder changes do not alter an entity already
         * built, and calling build() twice yields two separate entities.
         */
        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }
    }

    public static class BuildLoginRole {
        private String userId;
        private String serverCode;
        private String roleId;


        public BuildLoginRole setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildLoginRole setServerCode(String serverCode) {
            this.serverCode = serverCode;
            return this;
        }

        public BuildLoginRole setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }

    }

    public static class BuildLanguage {
        private String userId;
        private EfunLanguageEnum firebaseLanguage;

        public BuildLanguage setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildLanguage setLanguage(EfunLanguageEnum lan) {
            this.firebaseLanguage = lan;
            return this;
        }

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }
    }

    /**
     * The only builder that sets topicName.
     */
    public static class BuildActiveGroup {

        private String userId;
        private String serverCode;
        private String roleId;
        private String topicName;

        public BuildActiveGroup setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildActiveGroup setServerCode(String serverCode) {
            this.serverCode = serverCode;
            return this;
        }

        public BuildActiveGroup setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public BuildActiveGroup setTopicName(String topicName) {
            this.topicName = topicName;
            return this;
        }

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }
    }

    /**
     * Carries no server or role, unlike the guild trigger builder.
     */
    public static class BuildTriggerGlobal {

        private String userId;
        private boolean noticeState;
        private EfunFirebaseCallback callback;


        public BuildTriggerGlobal setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildTriggerGlobal setNoticeState(boolean noticeState) {
            this.noticeState = noticeState;
            return this;
        }

        public BuildTriggerGlobal setCallback(EfunFirebaseCallback callback) {
            this.callback = callback;
            return this;
        }

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }
    }


    public static class BuildPushTriggerGuild {

        private String userId;
        private String serverCode;
        private String roleId;
        private String guildId;
        private boolean noticeState;
        /**
         * The explicit false matches the Java default, so a guild entity leaves the guild only
         * after setQuitGuild(true).
         */
        private boolean isQuitGuild = false;
        private EfunFirebaseCallback callback;


        public BuildPushTriggerGuild setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildPushTriggerGuild setServerCode(String serverCode) {
            this.serverCode = serverCode;
            return this;
        }

        public BuildPushTriggerGuild setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public BuildPushTriggerGuild setGuildId(String guildId) {
            this.guildId = guildId;
            return this;
        }

        public BuildPushTriggerGuild setNoticeState(boolean noticeState) {
            this.noticeState = noticeState;
            return this;
        }

        public BuildPushTriggerGuild setQuitGuild(boolean quitGuild) {
            isQuitGuild = quitGuild;
            return this;
        }

        public BuildPushTriggerGuild setCallback(EfunFirebaseCallback callback) {
            this.callback = callback;
            return this;
        }

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }
    }

    /**
     * Setters may run in any order. For example, setKey("a").setWaitTime(5).setUserId("u").build()
     * gives key "a", waitTime 5 and user "u", with title, body, server and role null.
     */
    public static class BuildPushScheduleLocal {
        private String userId;
        private String serverCode;
        private String roleId;
        private String key;
        private String title;
        private String body;
        private long waitTime;

        public BuildPushScheduleLocal setKey(String key) {
            this.key = key;
            return this;
        }

        public BuildPushScheduleLocal setTitle(String title) {
            this.title = title;
            return this;
        }

        public BuildPushScheduleLocal setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * Takes a long as given with no range check.
         */
        public BuildPushScheduleLocal setWaitTime(long waitTime) {
            this.waitTime = waitTime;
            return this;
        }

        public BuildPushScheduleLocal setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BuildPushScheduleLocal setServerCode(String serverCode) {
            this.serverCode = serverCode;
            return this;
        }

        public BuildPushScheduleLocal setRoleId(String roleId) {
            this.roleId = roleId;
            return this;
        }

        public EfunPushEntity build() {
            return new EfunPushEntity(this);
        }
    }
}
