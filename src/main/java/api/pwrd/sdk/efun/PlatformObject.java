/*
 * Connects the game's PlatformInterface to the EfunSDK singleton. Login, logout, payment, sharing,
 * language and activity lifecycle calls are passed to EfunSDK, most of them posted to the UI
 * thread of MainActivity.currentActivity, and the SDK callbacks come back as the base class's
 * success, cancel and failure callbacks or as Unity messages. Role data submitted by the game is
 * kept in the role field and drives two kinds of reports: numbered status reports through
 * setSDKBall, which send nothing while role is null, and named tracking events through
 * sendTrackEvent. A logout clears role and sets hasChangedServer, which OnLoginSuccess checks on
 * later logins. The constructor initializes EfunSDK, so MainActivity.currentActivity must be set
 * before an instance is created.
 */
package api.pwrd.sdk.efun;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import api.pwrd.core.main.MainActivity;
import api.pwrd.core.unity.UnityMessenger;
import api.pwrd.sdk.base.PlatformInterface;
import api.pwrd.sdk.base.RoleInfo;
import api.pwrd.sdk.base.SDKConst;

import com.talnora.core.callback.EfunPayCallBack;
import com.talnora.interfaces.feature.share.util.EfunFacebookShare;
import com.talnora.interfaces.feature.share.util.EfunLineShare;
import com.talnora.interfaces.feature.share.util.EfunTwitterShare;
import com.talnora.platform.login.comm.bean.LoginParameters;
import com.talnora.platform.login.comm.callback.EfunSystemSettingCallback;
import com.talnora.platform.login.comm.callback.OnEfunLoginListener;
import com.talnora.sdk.callback.EfunShareCallback;
import com.talnora.sdk.entrance.EfunSDK;
import com.talnora.sdk.entrance.constant.EfunPayType;
import com.talnora.sdk.entrance.entity.EfunAdsWallEntity;
import com.talnora.sdk.entrance.entity.EfunLoginEntity;
import com.talnora.sdk.entrance.entity.EfunPayEntity;
import com.talnora.sdk.entrance.entity.EfunPlatformEntity;
import com.talnora.sdk.entrance.entity.EfunSettingEntity;
import com.talnora.sdk.entrance.entity.EfunShareEntity;
import com.talnora.sdk.entrance.entity.EfunTrackingEventEntity;
import com.talnora.web.ads.inter.EfunAdsWeb;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformObject extends PlatformInterface {
    /**
     * Log tag used by every Log call in this class.
     */
    private String TAG="com.tortatix.ff.efun";
    /**
     * Latest role parsed in SubmitRoleInfo; setSDKBall reads its zone, id, name and level, and
     * DoLogout resets it to null.
     */
    private RoleInfo role;
    /**
     * Set to true by a successful logout; while true, each OnLoginSuccess sends status reports 8
     * and 7.
     */
    private boolean hasChangedServer=false;

    @Override
    public String[] GetNecessaryPermissions() {
        return new String[]{ Manifest.permission.READ_EXTERNAL_STORAGE };
    }

    @Override
    protected void DoInit() {
        // Reports success at once, since the SDK is already initialized in the constructor.
        InitSuccessCallBack();
    }

    @Override
    protected void DoLogin() {

        // The listener maps the SDK result code to base-class callbacks; any code other than 1000,
        // 1006 or 1101 produces no callback at all.
        EfunLoginEntity entity =new EfunLoginEntity(true, new OnEfunLoginListener() {
            @Override
            public void onFinishLoginProcess(LoginParameters parameters) {//登录事件回调
                // 1000 和 1006 为登录成功，1101 为取消登录
                if ("1000".equals(parameters.getCode()) || "1006".equals(parameters.getCode())) {
                    // User id and timestamp are turned into strings by concatenating with an empty
                    // string before being handed to the base class.
                    LoginSuccessCallback(""+parameters.getUserId(), parameters.getSign(), ""+parameters.getTimestamp(),parameters.getMessage());
                    OnLoginSuccess();
                } else if ("1101".equals(parameters.getCode())) {
                    LoginCancelledCallBack();
                }
            }
        });

        // The entity is built on the calling thread, but the SDK login call itself is posted to
        // the UI thread.
        MainActivity.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunLogin(MainActivity.currentActivity, entity);
            }
        });
    }

    @Override
    protected void DoLogout() {

        // Only requestCode 1 is treated as a finished logout; every other result from the settings
        // screen is ignored.
        EfunSettingEntity entity =new EfunSettingEntity(new EfunSystemSettingCallback() {
            @Override
            public void onProcessFinished(int requestCode, Object data) {//注销成功回调
                if (requestCode == 1) {//1注销成功
                    hasChangedServer=true;  //标记换服
                    // Both reports go out before role is cleared, because setSDKBall skips sending
                    // when role is null.
                    setSDKBall(3);          //注销时间上报
                    setSDKBall(2);          //注销时，伴随着换服信息上报
                    role=null;              //清理角色信息
                    LogoutSuccessCallBack();
                }
            }
        });

        MainActivity.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunSystemSetting(MainActivity.currentActivity, entity);
            }
        });
    }

    @Override
    protected void DoPayOrder(int serverId, String orderNum, String productId, String productName, int productPrice, int productNum, String productDesc, String extra, String notifyUrl, String roleInfo, String uid, String paySign) {

        // The order's role data comes from the roleInfo argument, not from the role field, so a
        // payment does not depend on an earlier SubmitRoleInfo.
        RoleInfo rInfo=new RoleInfo(roleInfo);
        // Read from the "payType" key of the extra JSON; GetPayType falls back to PAY_GOOGLE when
        // the key or the name is missing.
        EfunPayType payType=GetPayType(extra);
        EfunPayEntity entity =new EfunPayEntity(payType, GetUserID(), ""+serverId, rInfo.roleId, rInfo.roleName, rInfo.lv, orderNum, productId, new EfunPayCallBack() {
            @Override
            public void onPaySuccess(Bundle bundle) {
                PaySuccessCallBack();
            }

            @Override
            public void onPayFailure(Bundle bundle) {
                PayFailedCallBack();
            }
        });
        // The price is passed as a decimal string, e.g. 300 becomes "300".
        entity.setPayMoney(""+productPrice);
        // PayOrderedCallBack below does not wait for this posted pay call or its result.
        MainActivity.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunPay(MainActivity.currentActivity, entity);
            }
        });

        // Google 支付类型不发送下单回调
        if(payType== EfunPayType.PAY_GOOGLE || payType==EfunPayType.PAY_GOOGLE_WEB){

        }else{
            // Only non-Google pay types report the order here.
            PayOrderedCallBack();
        }
    }

    @Override
    protected int DoSdkType(){
        return SDKConst.SDK_TYPE_EFUN;
    }

    @Override
    protected long DoGetAppID() {
        // The app ID is the channel ID widened to long.
        return DoGetChannelID();
    }

    @Override
    protected int DoGetChannelID() {
        // The cast requires currentActivity to be a MainActivity.
        MainActivity mainActivity=(MainActivity)MainActivity.currentActivity;
        return mainActivity.ReadChannelID();
    }

    @Override
    protected String DoGetChannelName() {

        // Any channel ID without a case keeps "efun", e.g. 1001 or 1006.
        String name="efun";
        switch (DoGetChannelID()){
            case 1002:
                name="efun.indo";
                break;
            case 1003:
                name="efun.malay";
                break;
            case 1004:
                name="efun.thai";
                break;
            case 1005:
                name="efun.viet";
                break;
            case 1007:
                name="efun.indo.thirdpay";
                break;
            case 1008:
                name="efun.indo.fourthpay";
                break;
        }
        return name;
    }

    @Override
    public void SubmitRoleInfo(SDKConst.SubmitInfoType type, String info) {

        // The previous role is kept so the level cases can compare old and new values; role is
        // replaced for every submit type.
        RoleInfo oldRole=role;
        role=new RoleInfo(info);
        switch (type) {
            case LOGIN:
                onRoleLogin();
                break;
            case CREATE_ROLE:
                onCreateRole();
                break;
            case ROLE_LEVEL_CHANGE:
                // Levels are stored as strings and parsed as decimal ints; text that is not a
                // number throws NumberFormatException.
                int oldLevel=Integer.parseInt(oldRole.lv);
                onRoleLevelChange(oldLevel, Integer.parseInt(role.lv));
                break;
            case ROLE_VIP_LEVEL_CHANGE:
                int oldVipLevel=Integer.parseInt(oldRole.vip);
                onRoleVipLevelChange(oldVipLevel, Integer.parseInt(role.vip));
                break;
            case RESOURCE_LOADED:
                onResourceLoaded();
                break;
            case FIRST_CHARGE:
                onFirstCharge();
                break;
        }
    }

    private void onResourceLoaded() {
        sendTrackEvent("rl");
    }

    private void onFirstCharge() {
        sendTrackEvent("fr");
    }

    /**
     * Each milestone fires when the old level is below it and the new level reaches or passes it,
     * so a jump over several milestones fires them all in order: on channel 1004, going from level
     * 1 to 9 sends Lv2, Lv3 and Lv8. An unchanged or lower level fires nothing.
     */
    private void onRoleLevelChange(int lv1, int lv2) {

        int channelID=DoGetChannelID();
       if(channelID==1002||channelID==1003){
           if (lv1 < 4 && lv2 >= 4) {
               sendTrackEvent("Lv4");
           }
           if (lv1 < 6 && lv2 >= 6) {
               sendTrackEvent("Lv6");
           }
           if (lv1 < 10 && lv2 >= 10) {
               sendTrackEvent("Lv10");
           }
       }else if(channelID==1004||channelID==1005) {
           if (lv1 < 2 && lv2 >= 2) {
               sendTrackEvent("Lv2");
           }
           if (lv1 < 3 && lv2 >= 3) {
               sendTrackEvent("Lv3");
           }
           if (lv1 < 8 && lv2 >= 8) {
               sendTrackEvent("Lv8");
           }
           if (lv1 < 15 && lv2 >= 15) {
               sendTrackEvent("Lv15");
           }
       }else{
           // Channels other than 1002 to 1005 only log the change.
           Log.e(TAG, "onRoleLevelChange not processed, channelID:" + channelID+",oldLevel:"+lv1+",newLevel:"+lv2);
       }
    }

    /**
     * Same crossing rule as onRoleLevelChange; e.g. VIP 0 to 4 on channel 1005 sends VIP1, VIP2
     * and VIP4, while on 1002 the same change sends only VIP1 and VIP2.
     */
    private void onRoleVipLevelChange(int lv1, int lv2) {

        int channelID=DoGetChannelID();
        switch (channelID){
            case 1002:
            case 1003:
                if (lv1 < 1 && lv2 >= 1) {
                    sendTrackEvent("VIP1");
                }
                if (lv1 < 2 && lv2 >= 2) {
                    sendTrackEvent("VIP2");
                }
                break;

            case 1004:
            case 1005:
                if (lv1 < 1 && lv2 >= 1) {
                    sendTrackEvent("VIP1");
                }
                if (lv1 < 2 && lv2 >= 2) {
                    sendTrackEvent("VIP2");
                }
                if (lv1 < 4 && lv2 >= 4) {
                    sendTrackEvent("VIP4");
                }
                if (lv1 < 11 && lv2 >= 11) {
                    sendTrackEvent("VIP11");
                }
                if (lv1 < 13 && lv2 >= 13) {
                    sendTrackEvent("VIP13");
                }
                if (lv1 < 15 && lv2 >= 15) {
                    sendTrackEvent("VIP15");
                }
                break;
            default:
                Log.e(TAG, "onRoleVipLevelChange not processed, channelID:" + channelID+",oldLevel:"+lv1+",newLevel:"+lv2);
        }

    }

    private void onCreateRole(){
        // A newly created role counts as reaching Lv1 for tracking, then sends status report 1 if
        // role is set.
        sendTrackEvent("Lv1");
        setSDKBall(1);          //创建角色信息上报
    }

    private void onRoleLogin(){
        setSDKBall(1);          //角色登录信息上报
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle method passes MainActivity.currentActivity to the SDK rather than an
        // activity of its own.
        EfunSDK.getInstance().onCreate(MainActivity.currentActivity, bundle);
    }
    @Override
    public void onDestroy() {

        // The status report is posted before the SDK's onDestroy and is sent only if a role was
        // submitted.
        setSDKBall(6);          //游戏销毁时间上报
        EfunSDK.getInstance().onDestroy(MainActivity.currentActivity);
    }
    @Override
    public void onPause() {

        setSDKBall(4);          //游戏暂停时间上报
        EfunSDK.getInstance().onPause(MainActivity.currentActivity);
    }
    @Override
    public void onRestart() {
        EfunSDK.getInstance().onRestart(MainActivity.currentActivity);
    }
    @Override
    public void onResume() {

        setSDKBall(5);          //游戏继续时间上报
        EfunSDK.getInstance().onResume(MainActivity.currentActivity);
    }
    @Override
    public void onStart() {
        EfunSDK.getInstance().onStart(MainActivity.currentActivity);
    }
    @Override
    public void onStop() {
        EfunSDK.getInstance().onStop(MainActivity.currentActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        EfunSDK.getInstance().onActivityResult(MainActivity.currentActivity, requestCode, resultCode, data);
    }

    @Override
    public void ShareImage(String channel, String title, String imagePath, String url) {
        Log.e(TAG, "ShareImage, channel:"+channel+",content:"+title+",imagePath:"+imagePath+",shareLinkUrl:"+url);

        // Both outcomes are forwarded to Unity with the channel name as the message payload.
        EfunShareCallback callback = new EfunShareCallback() {
            @Override
            public void onShareSuccess(Bundle arg0) {
                Log.e(TAG, channel+"分享成功");
                UnityMessenger.SendMessageToMain("ShareImageSuccess", channel);
            }

            @Override
            public void onShareFail(Bundle arg0) {
                Log.e(TAG, channel+"分享失败");
                UnityMessenger.SendMessageToMain("ShareImageFailed", channel);

            }
        };

        EfunShareEntity entity;
        switch (channel) {
            case "Facebook":
                // Facebook takes a one-element bitmap array loaded from imagePath; Twitter and
                // Line need a copy made by CopyShareJpgToSDCard instead.
                entity = EfunFacebookShare.getFBLocalPicShareEntity(new Bitmap[]{getBitmap(imagePath)}, callback);
                break;
            case "Twitter":
                String twitterfilePath = CopyShareJpgToSDCard(imagePath);
                // A null path ends the share here with no success or failure message sent to
                // Unity.
                if(twitterfilePath==null){
                    Log.e(TAG, "Twitter 分享取消，无法在 sdcard 创建图片");
                    return;
                }else{
                    Log.e(TAG, "Twitter 分享调用成功");
                }
                entity = EfunTwitterShare.getTwitterShareEntity(url,twitterfilePath,title,callback);
                break;
            case "Line":
                String linefilePath = CopyShareJpgToSDCard(imagePath);
                if(linefilePath==null){
                    Log.e(TAG, "Line 分享取消，无法在 sdcard 创建图片");
                    return;
                }else{
                    Log.e(TAG, "Line 分享调用成功");
                }
                entity = EfunLineShare.getLineShareEntity(url, title, linefilePath, callback);
                break;
            default:
                Log.w(TAG, "未知的分享渠道：" + channel);
                // An unknown channel also returns without any message to Unity.
                return;
        }
        // Every switch branch either assigns entity once or returns, so it is definitely assigned
        // and usable in the Runnable.
        MainActivity.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunShare(MainActivity.currentActivity, entity);
            }
        });
    }

    /**
     * The entity is built on the calling thread from role as it is at call time, so clearing role
     * right afterwards, as DoLogout does, does not alter a report already posted. The status code
     * is the first argument and the last field is always an empty string.
     */
    private void setSDKBall(int statu){

        if(role!=null){
            final  EfunPlatformEntity entity = new EfunPlatformEntity(statu, GetUserID(),""+role.zoneId, role.roleId, role.roleName, role.lv, "");
            MainActivity.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Send SDK Statu event "+entity.toString());
                    EfunSDK.getInstance().efunPlatformByStatu(MainActivity.currentActivity, entity);
                }
            });
        }
    }

    /**
     * Unlike setSDKBall, tracking events are sent whether or not a role is set; the entity is
     * built inside the UI-thread task.
     */
    private void sendTrackEvent(final String eventName) {
        MainActivity.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunTrackingEventEntity entity = new EfunTrackingEventEntity(eventName);
                EfunSDK.getInstance().efunTrackingEvent(MainActivity.currentActivity, entity);
                Log.e(TAG, "Send SDK Track event:"+eventName+", entity:"+entity.toString());
            }
        });

    }

    private void OnLoginSuccess(){

        // The ads wall is shown after every successful login; its close callback only logs.
        EfunAdsWallEntity entityWall =EfunAdsWallEntity.getAdsWallDefault(true, 1, 1, new EfunAdsWeb.CloseCallBack() {
            @Override
            public void webViewClosed() {
                Log.i(TAG, "广告墙关闭");
            }
        });

        MainActivity.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EfunSDK.getInstance().efunAdsWall(MainActivity.currentActivity, entityWall);

            }
        });

        // Runs on the calling thread right after the ads wall is posted, not after it closes.
        if(hasChangedServer){
            setSDKBall(8);              //登录时再换服一次
            setSDKBall(7);              //登录时上报一次角色信息
        }
    }



    private EfunPayType GetPayType(String info){

        // Both a missing "payType" key and an unknown name lead to the same fallback below.
        JSONObject object=getJsonObject(info);
        EfunPayType payType;
        try {
            String name= object.getString("payType");
            // valueOf is case-sensitive and matches only a constant name. A name with no matching
            // constant throws IllegalArgumentException and falls back to PAY_GOOGLE as well.
            payType= EfunPayType.valueOf(name);

        } catch (JSONException | IllegalArgumentException e) {
            Log.e(TAG,"未知的 payType："+info);
            UnityMessenger.SendMessageToMain("SDKLog", "未知的 payType："+info);
            // The fallback is also reported to Unity through an "SDKLog" message, so a wrong type
            // is visible on the game side.
            payType=EfunPayType.PAY_GOOGLE;
        }
        return payType;
    }

    @Override
    public void ChangeLanguage(String locale){
        // Game locale codes map to SDK locale strings: zhcn and zhsg give "zh_CH", ensg and enin
        // give "en_US". Any other code returns early and leaves the SDK language unchanged.
        String sdkLocale=null;
        switch (locale) {
            case "zhcn":
            case "zhsg":
                sdkLocale= "zh_CH";
                break;
            case "ensg":
            case "enin":
                sdkLocale= "en_US";
                break;
            case "thai":
                sdkLocale= "th_TH";
                break;
            case "viet":
                sdkLocale= "vi_VN";
                break;
            case "indo":
                sdkLocale= "en_ID";
                break;
            default:
                Log.w(TAG, "SDK不支持的语言：" + locale);
                return;
        }
        // Logs the game's code, not the mapped SDK locale.
        Log.w(TAG, "切换SDK语言到：" + locale);
        EfunSDK.getInstance().efunSetLanguage(MainActivity.currentActivity, sdkLocale);
    }

    public PlatformObject(){

        // Initializes the SDK once per instance, using whichever activity is current when the
        // object is created.
        EfunSDK.getInstance().initial(MainActivity.currentActivity);
    }

}
