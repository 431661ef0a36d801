package com.talnora.sdk.entrance.entity;

import java.io.Serializable;

/**
 * Fields every SDK request shares: the user, and the role and server it acts for.
 */
public class EfunBaseEntity implements Serializable {

    private String userId;
    private String roleId;
    private String serverCode;

    public EfunBaseEntity(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getServerCode() {
        return serverCode;
    }

    public void setServerCode(String serverCode) {
        this.serverCode = serverCode;
    }
}
