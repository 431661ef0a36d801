/*
 * Wraps an EfunFacebookProxy in one shared singleton so the app can read the player's Facebook
 * profile, bind a Facebook account to a platform uid, list friends and send invites. Every public
 * method reuses the efp field, and most create it lazily when it is null. efunFacebookProxyInit
 * replaces efp and loads invite settings into bean, which the inviteFriends overloads read for
 * their message text. The bind flow chains Facebook login, a profile request and a server
 * FbBindCmd. On success it saves the Facebook id, gender and name through EfunUiHelper and then
 * syncs friends. Results go back through caller callbacks as numeric codes: 2 or 3 for invites,
 * and -1 or a later result for binding.
 */
package com.talnora.thirdparty.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talnora.core.beans.InviteConfigBean;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.res.EfunResConfiguration;
import com.talnora.core.task.EfunCommandCallBack;
import com.talnora.core.task.command.abstracts.EfunCommand;
import com.talnora.core.task.command.impl.EfunInviteConfigCmd;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.url.EfunDynamicUrl;
import com.talnora.invite.entity.FullFriends;
import com.talnora.invite.task.TaskExcuter;
import com.talnora.invite.task.cmd.FbBindCmd;
import com.talnora.invite.task.response.FbBindResponse;
import com.talnora.tc.util.res.drawable.EfunUiHelper;
import com.talnora.thirdparty.invite.EfunUserMes.UserMessage;
import com.facebook.efun.EfunFacebookProxy;
import com.facebook.efun.EfunFacebookProxy.EfunFbGetInviteFriendsCallBack;
import com.facebook.efun.EfunFacebookProxy.EfunFbInviteFriendsCallBack;
import com.facebook.efun.EfunFacebookProxy.EfunFbLoginCallBack;
import com.facebook.efun.EfunFacebookProxy.EfunFbMyFriendsCallBack;
import com.facebook.efun.EfunFacebookProxy.User;
import com.facebook.efun.InviteFriend;
import com.facebook.internal.ImageRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EfunFBSocialProxy {

    /**
     * The single shared instance, created on the first getInstance call.
     */
    private static EfunFBSocialProxy instance;

    private EfunFBSocialProxy() {

    }

    /**
     * Returns the shared proxy and creates it on the first call. The state fields below belong to
     * this one object, so calls made from different screens see the same efp, bean and results.
     */
    public static EfunFBSocialProxy getInstance() {
        if (instance == null) {
            instance = new EfunFBSocialProxy();
        }
        return instance;
    }

    /**
     * Facebook wrapper that each method reuses. Most methods create it when it is null, and
     * efunFacebookProxyInit always replaces it. Activity results are forwarded to whichever
     * instance it currently holds.
     */
    EfunFacebookProxy efp;
    /**
     * List from the last successful invite. The inviteFriends overloads reset it to null before
     * each request, so after a failed or cancelled invite it stays null.
     */
    List<String> inviteResult;
    /**
     * JSON text of the playing-friends array that synchFBFriend builds and hands to
     * EfunSynfriendsInGame.
     */
    String friends;
    /**
     * Friend objects with fbid, fbname and fbgender keys, rebuilt on each sync.
     */
    JSONArray myGameFriends;
    /**
     * Invite settings loaded asynchronously by efunFacebookProxyInit. It stays null until that
     * command calls back, and while it is null the invite message comes from a string resource.
     */
    InviteConfigBean bean;
    Boolean isInvited;
    /**
     * Set to false when a bind starts and to true once the server accepts the bind.
     */
    Boolean isbind;

    /**
     * Builds the profile synchronously from locally stored values, using the getters that match
     * the EfunUiHelper save calls made after a successful bind. This method makes no network
     * request. The icon URI is set only when a stored Facebook id exists; otherwise FBiconUri
     * keeps whatever getUserMessage returned.
     */
    public EfunUserMes.UserMessage getUserProfile(Context mContext, int width, int height) {
        EfunUserMes.UserMessage mUser = EfunUserMes.getInstance().getUserMessage(mContext, width, height);
        String type = EfunUiHelper.getLoginType(mContext);
        mUser.setLoginType(type);
        mUser.setFBUserName(EfunUiHelper.getFbUserName(mContext));
        final String FBuserId = EfunUiHelper.getFbUserId(mContext);
        mUser.setFBuid(FBuserId);
        if (!TextUtils.isEmpty(FBuserId)) {
            // Width and height are passed as the requested picture size, so 100 and 100 ask for a
            // 100x100 profile picture URI.
            mUser.setFBiconUri(
                    ImageRequest.getProfilePictureUri(FBuserId, width, height));
        }
        mUser.setGender(EfunUiHelper.getFbUserGender(mContext));
        EfunLogUtil.logI("FBiconUri:" + mUser.FBiconUri);
        EfunLogUtil.logI("FBuid:" + mUser.FBuid);
        return mUser;
    }

    /**
     * Asynchronous profile fetch that does nothing when callback is null. mContext is cast to
     * Activity, so an Activity must be passed. It first asks efp for the profile. If that fails,
     * the string resource isLoginWhenGetProfileError decides between reporting onError and logging
     * in again. A cancel of the first request goes to onError.
     */
    public void getUserProfile(final Context mContext, final int width, final int height, final EfunFBgetProfileCallback callback) {
        EfunLogUtil.logI("efun EfunFBSocialProxy","getUserProfile 2 width: "+width+" height:"+height);
        if (efp == null) {
            efp = new EfunFacebookProxy(mContext);
        }
        if (callback != null) {
            efp.getMyProfile(((Activity) mContext), new EfunFbLoginCallBack() {
                @Override
                public void onSuccess(User user) {
                    Log.i("efun", "getMyProfile:onSuccess");
                    UserMessage userMessage = new UserMessage();
                    String FBuserId = user.getUserId();
                    userMessage.setFBuid(FBuserId);
                    userMessage.setFBiconUri(
                            ImageRequest.getProfilePictureUri(FBuserId, width, height));
                    userMessage.setGender(user.getGender());
                    userMessage.setFBUserName(user.getName());
                    callback.onSuccess(userMessage);
                }

                @Override
                public void onError(String message) {
                    Log.i("efun", "getMyProfile:onError,message:" + message);
                    String profileError = EfunResourceUtil.findStringByName(mContext, "isLoginWhenGetProfileError");
                    // Only the exact text "true" enables the login retry. Values such as "TRUE" or
                    // "1" report onError.
                    if (!profileError.equals("true")){
                        callback.onError();
                    }else {
                        // Retry path: a fresh Facebook login, whose user object fills the message
                        // the same way the profile request would.
                        efp.fbLogin(((Activity)mContext), new EfunFbLoginCallBack() {
                            @Override
                            public void onSuccess(User user) {
                                Log.i("efun", "getMyProfilebylogin:onSuccess");
                                UserMessage userMessage = new UserMessage();
                                String FBuserId = user.getUserId();
                                userMessage.setFBuid(FBuserId);
                                userMessage.setFBiconUri(
                                        ImageRequest.getProfilePictureUri(FBuserId, width, height));
                                userMessage.setGender(user.getGender());
                                userMessage.setFBUserName(user.getName());
                                // The login result can come back without a name. In that case the
                                // profile is requested a second time rather than returning a
                                // nameless message.
                                if (!TextUtils.isEmpty(userMessage.getFBUserName())){
                                    callback.onSuccess(userMessage);
                                }else {
                                    efp.getMyProfile(((Activity)mContext), new EfunFbLoginCallBack() {
                                        @Override
                                        public void onSuccess(User user) {
                                            Log.i("efun", "getMyProfileSecondTime:onSuccess");
                                            UserMessage userMessage = new UserMessage();
                                            String FBuserId = user.getUserId();
                                            userMessage.setFBuid(FBuserId);
                                            userMessage.setFBiconUri(
                                                    ImageRequest.getProfilePictureUri(FBuserId, width, height));
                                            userMessage.setGender(user.getGender());
                                            userMessage.setFBUserName(user.getName());
                                            callback.onSuccess(userMessage);
                                        }

                                        // If the second request fails or is cancelled, the
                                        // login-built message is still returned with its id, icon
                                        // and possibly empty name. So onError is not called on
                                        // this branch.
                                        @Override
                                        public void onError(String error) {
                                            callback.onSuccess(userMessage);
                                        }

                                        @Override
                                        public void onCancel() {
                                            callback.onSuccess(userMessage);
                                        }
                                    });
                                }
                            }

                            // If the retry login fails or is cancelled, the caller gets onError.
                            @Override
                            public void onError(String message) {
                                Log.e("efun", "onError : message : " + message);
                                callback.onError();
                            }

                            @Override
                            public void onCancel() {
                                Log.e("efun", "onCancel ");
                                callback.onError();
                            }
                        });
                    }
                }

                @Override
                public void onCancel() {
                    Log.i("efun", "getMyProfile:onCancel");
                    callback.onError();
                }
            });
        }
    }


    /**
     * Binds a Facebook account to the platform uid and does nothing when callback is null. Flow:
     * Facebook login, then a profile request, then FbBindCmd on a TaskExcuter. Server codes 1000
     * or 1006 save the Facebook data and continue into synchFBFriend, which reports the outcome.
     * Other codes log out and report -1. A profile error or cancel also reports -1. A login error
     * or cancel is only logged.
     */
    public void relateEfunAccountToThirdAccount(final Activity mActivity,
                                                final String efunUid,
                                                final EfunBindFBCallback callback) {

        EfunLogUtil.logI("efun EfunFBSocialProxy","relateEfunAccountToThirdAccount efunUid: "+efunUid);
        if (null == callback) return;

        if (efp == null) {
            efp = new EfunFacebookProxy(mActivity);
        }
        // Reset before the asynchronous chain, so isbind reads false until a bind succeeds.
        isbind = false;
        efp.fbLogin(mActivity, new EfunFbLoginCallBack() {

            @Override
            public void onSuccess(User user) {
                // The Facebook uid comes from the login result, not the profile, and is used both
                // in the bind request and as the saved id.
                final String facebook_uid = user.getUserId();
                EfunLogUtil.logI("facebook_uid --> " + facebook_uid);
                efp.getMyProfile(mActivity, new EfunFbLoginCallBack() {

                    @Override
                    public void onSuccess(User profile) {
                        // FullFriends wraps the activity and platform uid. It is passed to
                        // FbBindCmd together with facebook_uid, given after the callback.
                        FullFriends _fullFriends = new FullFriends(mActivity, efunUid);
                        FbBindCmd mFbBindCmd = new FbBindCmd(mActivity, _fullFriends, new EfunCommandCallBack() {

                            @Override
                            public void cmdCallBack(EfunCommand command) {
                                FbBindResponse mResponse = ((FbBindCmd) command).mFbBindResponse;
                                if (null != mResponse) {
                                    // Any server message is shown as a toast, whether or not the
                                    // bind succeeded.
                                    if (!TextUtils.isEmpty(mResponse.getMessage())) {
                                        Toast.makeText(mActivity, mResponse.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    // Both "1000" and "1006" are treated as a completed bind.
                                    if ("1000".equals(mResponse.getCode())
                                            || "1006".equals(mResponse.getCode())) {
                                        // 绑定成功,获取在玩好友,保存fb信息
                                        EfunLogUtil.logI("绑定成功,获取在玩好友,保存fb信息,性别-->"+profile.getGender()+"   名字--> "+profile.getName());
                                        // Stores the id, gender and name that the synchronous
                                        // getUserProfile reads back later.
                                        EfunUiHelper.saveFbUserId(mActivity, facebook_uid);
                                        EfunUiHelper.saveFbUserGender(mActivity, profile.getGender());
                                        EfunUiHelper.saveFbUserName(mActivity, profile.getName());
                                        isbind = true;
                                        // The callback is handed on, so the final code comes from
                                        // the friend sync rather than from here.
                                        synchFBFriend(mActivity, efunUid, callback);
                                    } else {
                                        // The callback was checked at entry, so this is true here.
                                        // The logout runs on a new proxy instance, and any
                                        // exception it throws is caught so that -1 still reaches
                                        // the caller.
                                        if (null != callback) {
                                            EfunLogUtil.logI("EfunFBSocialProxy", "绑定失败，清除token");
                                            try {
                                                new EfunFacebookProxy(mActivity)
                                                        .fbLogout(mActivity);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            callback.onCallback(-1);
                                        }
                                    }
                                }
                            }
                        },facebook_uid);
                        EfunLogUtil.logI("开始绑定：facebook_uid "+facebook_uid+"uid "+efunUid);
                        // The command runs asynchronously, so relateEfunAccountToThirdAccount
                        // returns before the bind result arrives.
                        new TaskExcuter(mActivity, mFbBindCmd).asyncExcute();
                    }

                    @Override
                    public void onError(String error) {
                    	EfunLogUtil.logE("efun myprofile error --> " + error);
                    	callback.onCallback(-1);
                    }

                    @Override
                    public void onCancel() {
                        callback.onCallback(-1);
                    }
                });

            }

            // A login error or cancel is logged here and is not passed to the callback.
            @Override
            public void onError(String error) {
            	EfunLogUtil.logE("error message --> " + error);
            }

            @Override
            public void onCancel() {
            	EfunLogUtil.logI("facebook login cancel");
            }
        });
    }

    /**
     * Forwards a Graph query bundle to efp.requestInviteFriends, and results go straight to the
     * caller's callback. The bundle must be non-null because its "limit" and "fields" strings are
     * read for the log line.
     */
    public void fetchInvitableFriends(Activity activity, Bundle bundle, EfunFbGetInviteFriendsCallBack efunFbGetInviteFriendsCallBack) {
        EfunLogUtil.logI("efun EfunFBSocialProxy","fetchInvitableFriends limit: "+bundle.getString("limit")
                +" fields:"+bundle.getString("fields"));
        if (efp == null) {
            efp = new EfunFacebookProxy(activity);
        }
        efp.requestInviteFriends(activity, bundle, efunFbGetInviteFriendsCallBack);
    }
    /**
     * Default query that asks for up to 3000 friends, with name, id, gender and a picture 300
     * pixels wide.
     */
    public void fetchInvitableFriendsdef(Activity activity, EfunFbGetInviteFriendsCallBack efunFbGetInviteFriendsCallBack){
    	Bundle bundle = new Bundle();
        bundle.putString("limit", "3000");
        bundle.putString("fields", "name,id,gender,picture.width(300)");
        fetchInvitableFriends(activity, bundle, efunFbGetInviteFriendsCallBack);
    }
    /**
     * Always replaces efp with a new proxy bound to this activity. It then requests invite
     * settings using the game code, the preferred and spare dynamic URLs and the tag "Fb". bean is
     * set only when that command calls back, which may happen after an invite has already started.
     */
    public void efunFacebookProxyInit(final Activity activity){
    	EfunLogUtil.logI("efun EfunFBSocialProxy","efunFacebookProxyInit ");
        efp = new EfunFacebookProxy(activity);
    	
    	EfunDynamicUrl.initInviteConfig(new EfunCommandCallBack() {
             @Override
             public void cmdCallBack(EfunCommand cmd) {
                 EfunInviteConfigCmd mEfunInviteConfigCmd = (EfunInviteConfigCmd) cmd;
                 bean = mEfunInviteConfigCmd.getResult();
             }
         }, activity, EfunResConfiguration.getGameCode(activity),
                 EfunResConfiguration.getDynamicPreferredUrl(activity),
                 EfunResConfiguration.getDynamicSpareUrl(activity), "Fb");
    }

    /**
     * Passes the host activity's result to efp. When efp has not been created yet, the result is
     * only logged and dropped.
     */
    public void efunFBonActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        EfunLogUtil.logI("efun EfunFBSocialProxy","efunFBonActivityResult requestCode:"+requestCode
                +" resultCode:"+resultCode);
        if (efp != null) {
            efp.onActivityResult(activity, requestCode, resultCode, data);
            EfunLogUtil.logI("efun EfunFBSocialProxy","efunFBonActivityResult and efp is not null");
        }else{
            EfunLogUtil.logI("efun EfunFBSocialProxy","efunFBonActivityResult but efp is null");
        }
    }

    /**
     * Forwards destruction to efp but keeps the reference, so later calls reuse the same proxy.
     */
    public void efunFBOnDestroy(Activity activity) {
    	EfunLogUtil.logI("efun EfunFBSocialProxy","efunFBOnDestroy");
    	
        if (efp != null) {
            efp.onDestroy(activity);
        }
    }

    /**
     * Invite message comes from the configured fbInviteContent. It falls back to the resource
     * efun_invite_invite_description when bean is null or the content is empty. Success calls
     * onFinish(2, resultList), and an error or cancel calls onFinish(3, null). inviteFriendIdsList
     * must be non-null because its size is logged.
     */
    public void inviteFriends(final Activity activity, List<InviteFriend> inviteFriendIdsList, final EfunFBInviteCallback callback) {
        EfunLogUtil.logI("efun EfunFBSocialProxy","inviteFriends inviteFriendIdsList size"+inviteFriendIdsList.size());
        String message = "";
        if (bean != null) {
            message = bean.getFbInviteContent();
        }
        if (TextUtils.isEmpty(message)) {
            message = EfunResourceUtil.findStringByName(activity, "efun_invite_invite_description");
        }
        EfunLogUtil.logI("efun","邀请好友邀请语:"+message);
        if (efp == null) {
            efp = new EfunFacebookProxy(activity);
        }
        // Cleared so that a stale list from an earlier invite is never kept after this request.
        inviteResult = null;
        efp.inviteFriends(activity, inviteFriendIdsList, message, new EfunFbInviteFriendsCallBack() {

            @Override
            public void onSuccess(String result, final List<String> resultList) {
                inviteResult = resultList;
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onSuccess-->" + result);
                EfunLogUtil.logI("resultList " + resultList);
                if (callback != null) {
                    callback.onFinish(2, resultList);
                }
            }

            @Override
            public void onError(String error) {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onError");
                EfunLogUtil.logE("onError-->" + error);
                if (callback != null) {
                    callback.onFinish(3, null);
                }
            }

            @Override
            public void onCancel() {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onCancel");
                if (callback != null) {
                    callback.onFinish(3, null);
                }
            }
        });
    }

    /**
     * Same message choice and result codes as the shorter overload. On success it also reports the
     * invited ids to the server through EfunSynInvitefriends, along with the user, server and role
     * ids. The list is sent as resultList.toString(), so two ids a and b become "[a, b]".
     */
    public void inviteFriends(final Activity activity,
                              List<InviteFriend> inviteFriendIdsList,
                              final String userID,
                              final String roleid,
                              final String serverCode,
                              final EfunFBInviteCallback callback) {

        EfunLogUtil.logI("efun EfunFBSocialProxy","inviteFriends 2 inviteFriendIdsList size"+inviteFriendIdsList.size()
                +" userID "+userID+" roleid "+roleid+" serverCode "+serverCode);
        String message = "";
        if (bean != null) {
            message = bean.getFbInviteContent();
        }
        if (TextUtils.isEmpty(message)) {
            message = EfunResourceUtil.findStringByName(activity, "efun_invite_invite_description");
        }
        EfunLogUtil.logI("邀请好友", message);
        if (efp == null) {
            efp = new EfunFacebookProxy(activity);
        }
        inviteResult = null;
        efp.inviteFriends(activity, inviteFriendIdsList, message, new EfunFbInviteFriendsCallBack() {

            @Override
            public void onSuccess(String result, final List<String> resultList) {
                inviteResult = resultList;
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onSuccess-->" + result);
                EfunLogUtil.logI("resultList " + resultList);
                // The Facebook id is read from the Efun.db key EFUN_FB_LOGIN_ID, not from the
                // EfunUiHelper value saved by the bind flow.
                String FBuserId = EfunDatabase.getSimpleString(activity, "Efun.db", "EFUN_FB_LOGIN_ID");
                // resultList is dereferenced here, so this line depends on the success callback
                // delivering a non-null list.
                EfunSynInvitefriends.synFriends(activity, userID, serverCode, roleid, FBuserId,
                        resultList.toString());
                if (callback != null) {
                    callback.onFinish(2, resultList);
                }
            }

            @Override
            public void onError(String error) {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onError");
                EfunLogUtil.logE("onError-->" + error);
                if (callback != null) {
                    callback.onFinish(3, null);
                }
            }

            @Override
            public void onCancel() {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onCancel");
                if (callback != null) {
                    callback.onFinish(3, null);
                }
            }
        });
    }

    /**
     * Requests the player's friends with null parameters and passes the raw result to the caller's
     * callback. No state in this object changes.
     */
    public void fetchPlayingFriends(Activity activity, EfunFbMyFriendsCallBack efunFbMyFiendsCallBack) {
        EfunLogUtil.logI("efun EfunFBSocialProxy","fetchPlayingFriends");
        if (efp == null) {
            efp = new EfunFacebookProxy(activity);
        }
        efp.requestMyFriends(activity, null, efunFbMyFiendsCallBack);
    }

    /**
     * Runs only after a successful bind. It turns the Graph friends list into fbid, fbname and
     * fbgender objects and sends them with uid to EfunSynfriendsInGame. A null friend array or a
     * request error reports onCallback(1).
     */
    private void synchFBFriend(final Activity activity, final String uid, final EfunBindFBCallback callback) {
        EfunLogUtil.logI("获取在玩好友");
        efp.requestMyFriends(activity, null, new EfunFbMyFriendsCallBack() {

            @Override
            public void onSuccess(JSONArray friendArray, JSONObject graphObject) {
                Log.d("fb", graphObject.toString());
                try {
                    // With {"friends":{"data":[{"id":"1","name":"A"}]}}, friendArray becomes a
                    // one-element array. If the "friends" key is missing, a JSONException is
                    // logged and the array passed in by efp is kept.
                    friendArray = graphObject.getJSONObject("friends").getJSONArray("data");
                    Log.d("fb", "friends --> " + friendArray.toString());
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                myGameFriends = new JSONArray();

                if (friendArray != null) {
                    try {
                        for (int i = 0; i < friendArray.length(); i++) {
                            JSONObject tempObj = friendArray.optJSONObject(i);
                            if (tempObj != null) {
                                JSONObject friend = new JSONObject();
                                // Missing keys become empty strings, so an entry with only an id
                                // gives fbname "" and fbgender "".
                                friend.put("fbid", tempObj.optString("id", ""));
                                friend.put("fbname", tempObj.optString("name", ""));
                                friend.put("fbgender", tempObj.optString("gender", ""));
                                myGameFriends.put(i, friend);
                            }
                        }
                        // This is set only after the loop finishes. If an exception interrupts the
                        // loop, friends keeps its earlier value.
                        friends = myGameFriends.toString();
                        Log.d("efun", "friends:" + friends);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The callback is handed on to that call instead of being invoked here.
                    EfunSynfriendsInGame.synFriends(activity, uid, friends, callback);
                } else {
                    if (callback != null) {
                        callback.onCallback(1);
                    }
                }
            }


            @Override
            public void onError() {
                if (callback != null) {
                    callback.onCallback(1);
                }
            }
        });
    }


    /**
     * 直接邀请好友接口
     */
    public void sendMessage(final Activity activity, List<InviteFriend> inviteFriendIdsList, String msg,
            final EfunFBInviteCallback callback) {
        // Sends the caller's own msg, skipping the bean or resource message choice, and leaves
        // inviteResult untouched. It uses the same result codes: 2 with the list on success, 3
        // with null on an error or cancel.
        EfunLogUtil.logI("efun","发送的消息:"+msg);
        if (efp == null) {
            efp = new EfunFacebookProxy(activity);
        }
        efp.inviteFriends(activity, inviteFriendIdsList, msg, new EfunFbInviteFriendsCallBack() {

            @Override
            public void onSuccess(String result, final List<String> resultList) {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onSuccess-->" + result);
                EfunLogUtil.logI("resultList " + resultList);
                if (callback != null) {
                    callback.onFinish(2, resultList);
                }
            }

            @Override
            public void onError(String error) {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onError");
                EfunLogUtil.logE("onError-->" + error);
                if (callback != null) {
                    callback.onFinish(3, null);
                }
            }

            @Override
            public void onCancel() {
                EfunLogUtil.logI("EfunFbInviteFriendsCallBack onCancel");
                if (callback != null) {
                    callback.onFinish(3, null);
                }
            }
        });
    }

}
