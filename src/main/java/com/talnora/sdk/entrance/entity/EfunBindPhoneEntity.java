/*
 * Carries the parameters for a phone request in one of two modes held in bindPhoneType: bind (1)
 * or check whether a phone is already bound (2). The role/server constructors pass a null user id
 * to the base entity and set role and server through inherited setters. The user-id constructor
 * instead switches to check mode and stores the deprecated callback. That callback is transient,
 * so Java serialization of the entity leaves it out, while efunBindCallback is not marked that
 * way.
 */
package com.talnora.sdk.entrance.entity;

import android.support.annotation.NonNull;

import com.talnora.os.sdk.phone.OnEfunBindPhoneStateCallback;
import com.talnora.sdk.callback.EfunBindCallback;

/**
 * 参数实体类
 */
public class EfunBindPhoneEntity extends EfunBaseEntity {

    /**
     * 绑定
     */
    public static final int BIND_PHONE_TYPE_BIND = 1;

    /**
     * 校验是否绑定了手机号
     */
    public static final int BIND_PHONE_TYPE_CHECK = 2;

    /**
     * 默认绑定
     */
    private int bindPhoneType = BIND_PHONE_TYPE_BIND;

    /**
     * 回调
     */
    @Deprecated
    private transient OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback;

    /**
     * 回调
     */
    private EfunBindCallback efunBindCallback;

    /**
     * Always bind mode, with no callback of either kind, so getEfunBindCallback returns null for
     * entities made here.
     */
    public EfunBindPhoneEntity(String roleId, String serverCode) {
        super(null);
        this.bindPhoneType = BIND_PHONE_TYPE_BIND;
        setRoleId(roleId);
        setServerCode(serverCode);
    }


    /**
     * bindType is stored as given with no check, so values other than 1 and 2 pass through.
     * Passing BIND_PHONE_TYPE_CHECK, for example, gives a check request with role and server set
     * but a null user id.
     */
    public EfunBindPhoneEntity(int bindType,String roleId, String serverCode, EfunBindCallback efunBindCallback) {
        super(null);
        this.bindPhoneType = bindType;
        setRoleId(roleId);
        setServerCode(serverCode);
        this.efunBindCallback = efunBindCallback;
    }

    /**
     * Forces check mode whatever the caller wants; role and server are left unset and
     * efunBindCallback stays null, so only the deprecated callback is set.
     */
    public EfunBindPhoneEntity(String userId, @NonNull OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback) {
        super(userId);
        this.bindPhoneType = BIND_PHONE_TYPE_CHECK;
        this.onEfunBindPhoneStateCallback = onEfunBindPhoneStateCallback;
    }


    public int getBindPhoneType() {
        return bindPhoneType;
    }

    /**
     * Overrides the mode chosen by the constructor without validating it.
     */
    public void setBindPhoneType(int bindPhoneType) {
        this.bindPhoneType = bindPhoneType;
    }

    public OnEfunBindPhoneStateCallback getOnEfunBindPhoneStateCallback() {
        return onEfunBindPhoneStateCallback;
    }

    public void setOnEfunBindPhoneStateCallback(OnEfunBindPhoneStateCallback onEfunBindPhoneStateCallback) {
        this.onEfunBindPhoneStateCallback = onEfunBindPhoneStateCallback;
    }

    public EfunBindCallback getEfunBindCallback() {
        return efunBindCallback;
    }

    public void setEfunBindCallback(EfunBindCallback efunBindCallback) {
        this.efunBindCallback = efunBindCallback;
    }
}
