/*
 * Describes one purchase: the pay type, the user, server and role it is for, the order number, the
 * product, and a callback for the result. The shared user, server and role fields live in the base
 * entity, and every field except the amount is fixed at construction.
 */
package com.talnora.sdk.entrance.entity;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.sdk.entrance.constant.EfunPayType;

/**
 * A purchase of one product for a role.
 */
public class EfunPayEntity extends EfunBaseEntity {
    private final EfunPayType payType;
    private final String roleName;
    private final String roleLevel;
    private final String orderNum;
    private final String productId;
    private final EfunPayCallBack payCallBack;
    /**
     * The constructor does not set the amount, so it stays null, and toString shows null, until
     * setPayMoney is called.
     */
    private String payMoney;

    public EfunPayEntity(EfunPayType payType, String userId, String serverCode, String roleId, String roleName, String roleLevel, String orderNum, String productId, EfunPayCallBack payCallBack) {
        super(userId);
        // The server code and role id go through the base class setters because the base
        // constructor takes only the user id.
        setServerCode(serverCode);
        setRoleId(roleId);
        this.payType = payType;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.orderNum = orderNum;
        this.productId = productId;
        this.payCallBack = payCallBack;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public EfunPayCallBack getPayCallBack() {
        return payCallBack;
    }

    @Override
    public String toString() {
        // Lists every field except the callback, including the inherited user, server and role.
        return "EfunPayEntity{payType=" + payType + ", userId=" + getUserId() + ", serverCode=" + getServerCode()
                + ", roleId=" + getRoleId() + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", orderNum=" + orderNum + ", productId=" + productId + ", payMoney=" + payMoney + "}";
    }
}
