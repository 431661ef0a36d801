/*
 * Reports a change in a role's status to the platform, together with the user, server and role it
 * concerns, the role name and level, and a remark.
 */
package com.talnora.sdk.entrance.entity;

/**
 * A status report for the platform's floating ball (role login, logout, pause, resume, ...).
 */
public class EfunPlatformEntity extends EfunBaseEntity {
    /**
     * A plain int code; its values are not checked here.
     */
    private final int status;
    private final String roleName;
    private final String roleLevel;
    private final String remark;

    public EfunPlatformEntity(int status, String userId, String serverCode, String roleId, String roleName, String roleLevel, String remark) {
        super(userId);
        setServerCode(serverCode);
        setRoleId(roleId);
        this.status = status;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.remark = remark;
    }

    @Override
    public String toString() {
        // Covers all fields, including the inherited user, server and role, in one line of text.
        return "EfunPlatformEntity{status=" + status + ", userId=" + getUserId() + ", serverCode=" + getServerCode()
                + ", roleId=" + getRoleId() + ", roleName=" + roleName + ", roleLevel=" + roleLevel + ", remark=" + remark + "}";
    }
}
