/*
 * Builds the personal-center screen: create() binds the member's id, level, experience and medal
 * count to views and wires each entry to push a web, gift, collection or verification fragment
 * through the host activity's FragmentContainerManager. It also drives a cross-promotion notice
 * overlay: create() decides from a stored timestamp whether the overlay may pop up today, then
 * sends a tasks request (type 91). onSuccess filters and reorders the returned list with
 * arrangeNoticeData and shows its first entry. Taps inside the overlay send download-statistics
 * (92) or gift-claim (93) requests, and onSuccess routes each response by its request type. The
 * shared index currentNotices selects the entry in noticesList that every overlay action works on.
 */
package com.talnora.app.support.module.person;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eee.plat.PlatformManager;
import com.eee.plat.module.PlatDataModule;
import com.eee.plat.module.reponse.AreaCodeSelectDataResponseModule;
import com.talnora.app.FragmentContainerManager;
import com.talnora.app.support.fragment.BaseFragment;
import com.talnora.app.support.module.person.gift.GiftCenterContainerFragment;
import com.talnora.app.support.module.person.info.CollectionFragment;
import com.talnora.app.support.module.web.SimpleWebFragment;
import com.talnora.app.support.module.web.WebWidthJsFragment;
import com.talnora.app.support.utils.CommonUtil;
import com.talnora.app.support.utils.ProcessDatasUtils;
import com.talnora.app.support.widget.NoticesContainer;
import com.talnora.core.db.EfunDatabase;
import com.talnora.core.tools.EfunLogUtil;
import com.talnora.core.tools.EfunResourceUtil;
import com.talnora.core.tools.EfunScreenUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import librarys.cardview.CardView;
import librarys.entity.ConfigInfoBean;
import librarys.entity.member.Member;
import librarys.entity.notices.ActExtensionBean;
import librarys.entity.notices.ActExtensionDownloadBean;
import librarys.entity.notices.ActExtensionGiftGetBean;
import librarys.http.request.ActivityExtensionDownloadRequest;
import librarys.http.request.ActivityExtensionGiftRequest;
import librarys.http.request.NoticesTasksRequest;
import librarys.http.response.ActivityExtensionDownloadResponse;
import librarys.http.response.ActivityExtensionGiftResponse;
import librarys.http.response.BaseResponse;
import librarys.http.response.NoticesTasksResponse;
import librarys.http.web.KnockEggAddress;
import librarys.security.DESCoder;
import librarys.utils.AppUtils;
import librarys.utils.SaveInstance;
import librarys.utils.TimeFormat;
import librarys.utils.ToastUtils;
import librarys.utils.TrackingUtils;

/**
 * Expects its host activity to implement FragmentContainerManager; every navigation and onResume
 * cast getActivity() to it.
 */
public class PersonFragment extends BaseFragment {

	private TextView vid;
	private TextView level;
	private TextView experience;
	private TextView nextExpStore;
	private TextView medal;
	private TextView levelInfo;
	private TextView medalInfo;
	private TextView version;
	private TextView collectDataDes;
	private LinearLayout giftCenter;
	private LinearLayout collectData;

	private LinearLayout knockEgg;
	private LinearLayout noticesSys;
	private CardView mNoticeCardView;
	
	/**
	 * Sign-in config read near the end of create; the sign card's click handler does nothing while
	 * this is null.
	 */
	private ConfigInfoBean mConfigSign;
	private CardView personSign;

	private CardView personPhoneVf;
	private CardView personMailVf;
	private NoticesContainer noticesContain;
	/**
	 * Index into noticesList of the notice the overlay shows; reset to 0 on each successful tasks
	 * response and advanced cyclically by the change button.
	 */
	private int currentNotices;
	/**
	 * Notice list from the tasks response, pruned and reordered in place by arrangeNoticeData; it
	 * stays null until that response arrives, and the overlay handlers index into it at tap time.
	 */
	private ArrayList<ActExtensionBean> noticesList;
	/**
	 * Whether the overlay may open by itself when notices arrive; set in create from the stored
	 * date and changed by the do-not-show checkbox.
	 */
	private boolean noticeOpenFlag = false;	
	/**
	 * Scratch copy that lets arrangeNoticeData walk the original order while it removes items from
	 * noticesList.
	 */
	private ArrayList<ActExtensionBean> mNoticesLists =  new ArrayList<ActExtensionBean>();
	
	private String noticeFlag;

	@Override
	protected int LayoutId() {
		// The layout is resolved by resource name at runtime, so that name must exist in the app's
		// resources.
		return EfunResourceUtil.findLayoutIdByName(getActivity(), "efun_pf_fragment_person");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the medal count on each resume so gold added while away shows up; guarded
		// because medal is only assigned in create.
		if(medal!=null) medal.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_medal")+getMember().getGoldValue());
		// Works on the child fragment manager of the fragment currently on the host's stack, not
		// on this fragment's own manager.
		FragmentManager fragmentManager=((FragmentContainerManager)getActivity()).getCurrentStackFragment().getChildFragmentManager();
		FragmentTransaction ft=fragmentManager.beginTransaction();
	     List<Fragment> list = fragmentManager.getFragments(); 
	     if(list != null)
	     { 
	    	 Log.d("fragments","fragments size:"+list.size());
	    	 for (int i = 0; i < list.size(); i++) 
	    	 { 
	    		 // remove every other child fragment of the current stack
	    		 if(list.get(i) != null && list.get(i) != this)
	    		 { 
	    			 ft.remove(list.get(i));
	    		 } 
	    	 } 
	     }
	     // Committed even when the fragment list was null, in which case the transaction is empty.
	     ft.commit();
	}
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void create(View view, Bundle savedInstanceState) {
		vid = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "vid"));
		level = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level"));
		experience = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "exp"));
		nextExpStore = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "next_exp_tips"));
		medal = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal"));
		levelInfo = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "level_info"));
		medalInfo = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "medal_info"));
		version = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "persion_version_des"));
		collectDataDes = (TextView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data_des"));
		giftCenter = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "gift_center"));
		collectData = (LinearLayout)view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "collect_data"));
		knockEgg = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "knock_egg"));
		noticesSys = (LinearLayout) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "notice_layout"));
		mNoticeCardView = (CardView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "notice_cardview"));	
		noticesContain = (NoticesContainer) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "person_notice"));		
		personSign = (CardView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "person_sign"));
		personPhoneVf = (CardView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "person_phone_vf"));
		personMailVf = (CardView) view.findViewById(EfunResourceUtil.findViewIdByName(getActivity(), "person_mail_vf"));
		

		vid.setText(getMember().getUid());// 用户id
		level.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_level")+ this.getMember().getMemberLevel());// 用户等级
		experience.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_person_exp")
				+ this.getMember().getExperienceValue());// 用户经验
		// Remaining experience is levelupExp minus currentExp, placed between two string resources
		// inside parentheses; e.g. 500 and 320 give 180.
		nextExpStore.setText("("+EfunResourceUtil.findStringByName(getActivity(), "efun_pf_person_exp_tips_1")+(getMember().getLevelupExp()-getMember().getCurrentExp())+EfunResourceUtil.findStringByName(getActivity(), "efun_pf_person_exp_tips_2")+")");// 升到下一级还需经验
		medal.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_medal")+ this.getMember().getGoldValue());// 用户金牌数量
 		version.setText("V 2.7.0.0");// 显示版本号
 		
 		// Picks one of two description strings depending on the member gift status check in
 		// CommonUtil.
 		if (CommonUtil.checkMemberGiftStatue(getActivity())) {
 			collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(),
					"efun_pf_persion_collect_data_des"));
		} else {
			collectDataDes.setText(EfunResourceUtil.findStringIdByName(getActivity(),
					"efun_pf_persion_collect_data_des_sec"));
		}

		levelInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "等级说明", getMember().getGameCode());
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(),
						"efun_pf_title_web_level"));
				// createUrl(int) decodes the method name from the given string resource and builds
				// a URL with size, language and package version parameters.
				bundle.putString("KEY_STRING_URL", createUrl(EfunResourceUtil.findStringIdByName(getActivity(),
						"epd_method_member_level")));
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager)getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});

		medalInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "会员说明", getMember().getGameCode());
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(),
						"efun_pf_title_web_medal_info"));
				bundle.putString("KEY_STRING_URL", createUrl(EfunResourceUtil.findStringIdByName(getActivity(),
						"epd_method_member_point")));
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager)getActivity()).addFragment(mSimpleWebFragment, "web_common");
			}
		});

		giftCenter.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "礼包中心", getMember().getGameCode());
				GiftCenterContainerFragment mCenterFragment = new GiftCenterContainerFragment();
				((FragmentContainerManager)getActivity()).addFragment(mCenterFragment, "gift");
			}
		});
		
		collectData.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "个人信息", getMember().getGameCode());
				CollectionFragment mCollectionContainerFragment = new CollectionFragment();
				((FragmentContainerManager) getActivity()).addFragment(
						mCollectionContainerFragment, "PERSION_COLLECTION");
			}
		});

		knockEgg.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "扭蛋", getMember().getGameCode());
				SimpleWebFragment mSimpleWebFragment = new SimpleWebFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE", EfunResourceUtil.findStringByName(getActivity(),
						"efun_pf_title_web_knock_egg"));
				// The no-argument createUrl builds the knock-egg address from account, uid, sign
				// and timestamp rather than the size/language form.
				bundle.putString("KEY_STRING_URL", createUrl());
				bundle.putString("KEY_FROM", "PERSION");
				mSimpleWebFragment.setArguments(bundle);
				((FragmentContainerManager)getActivity()).addFragment(mSimpleWebFragment, "web_common");
				
			}
		});
		noticesSys.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only reveals the overlay; its content is whatever initNoticesContent last set.
				noticesContain.setVisibility(View.VISIBLE);

			}
		});
		personSign.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				TrackingUtils.track("个人中心", "签到", getMember().getGameCode());	
				WebWidthJsFragment mWebWidthJsFragment = new WebWidthJsFragment();
				Bundle bundle = new Bundle();
				bundle.putString("KEY_STRING_TITLE",EfunResourceUtil.findStringByName(getActivity(),"efun_pf_person_sign"));
				// Without a loaded sign config the tap is tracked but no fragment is pushed.
				if(mConfigSign != null){
					bundle.putString("KEY_STRING_URL", mConfigSign.getUrl());
					bundle.putString("KEY_FROM", "PERSION");
					mWebWidthJsFragment.setArguments(bundle);
					((FragmentContainerManager) getActivity()).addFragment(
							mWebWidthJsFragment, "web_common");
				}
			}
		});
		
		/**
		 * 进入手机验证界面
		 */
		personPhoneVf.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {  
				// A fresh PlatDataModule is handed to the host before either branch, so the
				// verification fragment that follows reads its shared state from it.
				PlatDataModule platDataModule=new PlatDataModule();
				((FragmentContainerManager)getActivity()).setPlatDataModule(platDataModule);
				// A member with an authenticated phone goes straight to the finish fragment, with
				// the current phone and area code filled in as both old and new number; any other
				// member starts the phone verification flow.
				if(getMember()!=null && getMember().memberIsAuthPhone()){
					PersionVfFinishFragment finishFragment=new PersionVfFinishFragment();
					platDataModule.getVfRequestMoudle().setPhone(getMember().getPhone());
					platDataModule.getVfRequestMoudle().setNewPhone(getMember().getPhone());
					platDataModule.setPhone_Mail(getMember().getPhone());
					AreaCodeSelectDataResponseModule selectDataResponseModule=new AreaCodeSelectDataResponseModule();
					selectDataResponseModule.setValue(getMember().getAreaCode());
					platDataModule.setSelectDataResponseModule(selectDataResponseModule);
					// Status 3 is what the finish fragment receives for an already-bound contact;
					// the email branch passes the same value.
					finishFragment.setBind_rebing_change_statue(3);
					((FragmentContainerManager)getActivity()).addFragment(finishFragment, "PERSION_PHONE_VF_FRAGMENT");
				}else{
					TrackingUtils.track("个人中心", "手机验证", getMember().getGameCode());
					PersionPhoneVfFragment pvf= new PersionPhoneVfFragment();
					((FragmentContainerManager)getActivity()).addFragment(pvf, "PERSION_PHONE_VF_FRAGMENT");
				}
				
			}
		});
		/**
		 *  进入邮箱验证界面
		 */
		if (getMember()!=null&&!("efun").equals(getMember().getLoginType())) {
			// The mail card is hidden for a non-null member whose login type differs from the
			// checked literal; with a null member the else branch runs and the listener is
			// installed.
			personMailVf.setVisibility(View.GONE);
		} else {
			personMailVf.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PlatDataModule platDataModule=new PlatDataModule();
					// setVfMail(true) marks the shared module for the email flow, which still
					// opens PersionPhoneVfFragment under the same tag as the phone path.
					platDataModule.setVfMail(true);
					((FragmentContainerManager)getActivity()).setPlatDataModule(platDataModule);
					if(getMember().memberIsBindEmail()){
						PersionVfFinishFragment finishFragment=new PersionVfFinishFragment();
						platDataModule.setPhone_Mail(getMember().getEmail());
						platDataModule.getVfRequestMoudle().setEmail(getMember().getEmail());
						platDataModule.getVfRequestMoudle().setValidEmail(getMember().getEmail());
						finishFragment.setBind_rebing_change_statue(3);
						((FragmentContainerManager)getActivity()).addFragment(finishFragment, "PERSION_PHONE_VF_FRAGMENT");
					}else{
						TrackingUtils.track("个人中心", "邮箱验证", getMember().getGameCode());
						PersionPhoneVfFragment pvf= new PersionPhoneVfFragment();
						((FragmentContainerManager)getActivity()).addFragment(pvf, "PERSION_PHONE_VF_FRAGMENT");
					}
				}
			});
		}

		/* 比较时间是否为同一天以确定是否显示弹窗Notices */
		long oldtime=EfunDatabase.getSimpleLong(getActivity(), "platform.db", "DATA_NOTICE_FLAG_SAVE_TIME");
		// Dates are compared by calendar day, so a timestamp saved earlier today suppresses the
		// popup until the day changes; the 0 stored when the checkbox is cleared formats to an
		// epoch date and so differs from today.
		SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
		String old_time=format.format(oldtime);
		String current_time=format.format(System.currentTimeMillis());

		if (!old_time.equals(current_time)) {
			noticeOpenFlag = true;
			// The checkbox mirrors the decision: unchecked means the popup may show today.
			noticesContain.getChangeIcon().setChecked(false);
		} else {
			noticeOpenFlag = false;
			noticesContain.getChangeIcon().setChecked(true);
		}
		/* PersonSign */
		mConfigSign = ProcessDatasUtils.getPersonSignBean();
		if (mConfigSign != null) {
			if (mConfigSign.isOpen()) {
				personSign.setVisibility(View.VISIBLE);
			} else {
				personSign.setVisibility(View.GONE);
			}
		}
		// Overlay listeners are attached before the request goes out, so they exist when the
		// response fills in the content.
		initNotices();
		// The tasks request is sent only when the member has a uid; otherwise noticesList stays
		// null.
		if(getMember().getUid() !=null )
		requestData(createNotictesTasksRequest());

	}

	/**
	 * Attaches listeners to each part of the notice overlay; the handlers read the entry at
	 * currentNotices when tapped, not when attached.
	 */
	private void initNotices() {
		noticesContain.getBackIV().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				noticesContain.setVisibility(View.GONE);
			}
		});
		noticesContain.getGiftIcon().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(getMember()!=null)
				TrackingUtils.track("交叉推广", "游戏礼包", getMember().getGameCode());
				// The notice's state string picks the action: "0" shows the gift error toast, "1"
				// sends a claim request for that notice's game, "2" shows the success string, and
				// any other value does nothing.
				if (noticesList.get(currentNotices).getCurrentState().equals("0")) {
					ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(),
							"efun_pf_notice_toast_error_gift"));
				} else if (noticesList.get(currentNotices).getCurrentState().equals("1")) {
					requestData(createNotictesGetGiftRequest(noticesList.get(currentNotices).getGameBean()
							.getGameCode()));
				} else if (noticesList.get(currentNotices).getCurrentState().equals("2")) {
					ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(),
							"efun_pf_notice_get_gift_success"));
				}
			}
		});
		noticesContain.getGameIcon().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(getMember().getUid() !=null ){
				// Icon, name, content and the look button all send the same download-statistics
				// request; the store link opens only once that request succeeds in onSuccess.
				requestData(createNotictesDownLoadStaticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
				TrackingUtils.track("交叉推广", "游戏iocn", getMember().getGameCode());
			}		}
		});
		noticesContain.getGameName().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(getMember().getUid() !=null ){
				TrackingUtils.track("交叉推广", "游戏标题", getMember().getGameCode());
				requestData(createNotictesDownLoadStaticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
				}
			}
		});

		noticesContain.getGameContent().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(getMember().getUid() !=null ){
				TrackingUtils.track("交叉推广", "游戏描述", getMember().getGameCode());// 埋点
				requestData(createNotictesDownLoadStaticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
			}}
		});

		noticesContain.getChangeTV().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track("交叉推广", "换一个", getMember().getGameCode());
				// Cycles through the list: with three notices the index goes 0, 1, 2, then back to
				// 0.
				if (noticesList.size() > 0) {
					if(currentNotices >= noticesList.size()-1)
					{
						currentNotices = 0;
					}
					else
					{
						currentNotices++;
					}
						
					initNoticesContent(currentNotices);
				}
			}
		});

		noticesContain.getHaveALookTV().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(getMember().getUid() !=null ){
				requestData(createNotictesDownLoadStaticsRequest(noticesList.get(currentNotices).getGameBean().getGameCode()));
				TrackingUtils.track("交叉推广", "去看看", getMember().getGameCode());
			}}
		});

		noticesContain.getChangeIcon().setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				TrackingUtils.track("交叉推广", "今天不再显示", getMember().getGameCode());
				// The checked state after the tap decides: checked stores the current time and
				// suppresses the popup for the rest of the day; unchecked stores 0, so the next
				// create sees a different day and opens it again.
				if (noticesContain.getChangeIcon().isChecked()) {
					ToastUtils.toast(getActivity(), EfunResourceUtil.findStringIdByName(getActivity(),
							"efun_pf_notice_close_tips"));
					EfunDatabase.saveSimpleInfo(getActivity(),
							"platform.db", "DATA_NOTICE_FLAG_SAVE_TIME", System.currentTimeMillis());
					noticeOpenFlag = false;
				} else {
					EfunDatabase.saveSimpleInfo(getActivity(),
							"platform.db", "DATA_NOTICE_FLAG_SAVE_TIME", 0L);
					noticeOpenFlag = true;
				}
				
			}
		});
		noticesContain.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consuming every touch keeps taps on the overlay from reaching the views beneath
				// it.
				return true;
			}
		});

	}

	/**
	 * Fills the overlay from one notice: name, an icon loaded by ImageLoader, description text,
	 * and the end time converted from date-time to date-only format.
	 */
	private void initNoticesContent(int currentIndex) {
		noticesContain.getGameName().setText(noticesList.get(currentIndex).getGameBean().getGameName());
		ImageLoader.getInstance().displayImage(noticesList.get(currentIndex).getGameBean().getSmallpic(),
				noticesContain.getGameIcon());
		noticesContain.getGameContent().setText(noticesList.get(currentIndex).getContext());
		noticesContain.setRewardTime(TimeFormat.string2Date(noticesList.get(currentIndex).getEndTime(),
				"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"));
	}

	private String createUrl() {
		// The base web URL is looked up by a key that DESCoder decodes from a string resource; the
		// method name below is decoded the same way.
		String url = SaveInstance.get().getPlatUrlByKey(
				getActivity(),
				DESCoder.deCode(getActivity(),
						EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String method = DESCoder.deCode(getActivity(), EfunResourceUtil.findStringByName(getActivity(),
				"epd_method_knock_egg"));
		KnockEggAddress address = new KnockEggAddress(getMember().getAccountName(), getMember().getUid(), "app", getParam("KEY_STRING_LANGUAGE"), getMember().getSign(), 
				getMember().getTimestamp(), "2.7.0.0");
		// When the area-prefixed platform name equals the checked value, an extra id/ path segment
		// goes before the method.
		if(CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_platform", getParam("area")).equals("eid")){
			address.setHost(url+"id/"+method+"?");
		}else{
			address.setHost(url+method+"?");
		}
		return address.buildAddress(KnockEggAddress.class);
	}
	
	private String createUrl(int resId){
		String url = SaveInstance.get().getPlatUrlByKey(
				getActivity(),DESCoder.deCode(getActivity(),
						EfunResourceUtil.findStringByName(getActivity(), "epd_key_web")));
		String method = DESCoder.deCode(getActivity(), resId);
		String size;
		// Phones get size=small and any other screen gets size=large.
		if(EfunScreenUtil.getInStance(getActivity()).isPhone(getActivity())){
			size="small";
		}else{
			size="large";
		}
		String language = getParam("KEY_STRING_LANGUAGE");
		EfunLogUtil.logE( url+method+"?size="+size+"&language="+language+"&packageVersion=2.7.0.0");
		// With base B and method M on a phone the result is B + M + "?size=small&language=" + the
		// language parameter + "&packageVersion=" + the fixed version; the same string is logged
		// first.
		return url+method+"?size="+size+"&language="+language+"&packageVersion=2.7.0.0";
	}

	@Override
	public void onSuccess(int requestType, BaseResponse<?> baseResponse) {
		super.onSuccess(requestType, baseResponse);
		// Request types match the setReqType values in the builders below: 91 tasks, 92 download
		// statistics, 93 gift claim.
		if (requestType == 91) {
			NoticesTasksResponse response = (NoticesTasksResponse) baseResponse;
			// Only code "1000" is acted on; any other tasks response shows nothing and leaves
			// noticesList as it was.
			if (response.getData().getCode().equals("1000")) {
				noticesList = response.getData().getActExtensionBeans();
				if (noticesList != null) {
					// Pruning and reordering happen before the size check, so a list whose entries
					// are all filtered out keeps the card hidden.
					arrangeNoticeData(noticesList);
					if (noticesList.size() > 0) {
						currentNotices = 0;
						mNoticeCardView.setVisibility(View.VISIBLE);
						initNoticesContent(currentNotices);
						// The overlay opens by itself only when the day's suppression flag allows
						// it.
						if (noticeOpenFlag) {
							noticesContain.setVisibility(View.VISIBLE);
						}						
					} 
			}
			}
		} else if (requestType == 92) {
			ActivityExtensionDownloadResponse response = (ActivityExtensionDownloadResponse) baseResponse;
			ActExtensionDownloadBean bean = response.getData();
			if (bean.getCode().equals("1000") && !TextUtils.isEmpty(bean.getParams())) {
				String url = noticesList.get(currentNotices).getGameBean().getAndroidDownload();
				if (!TextUtils.isEmpty(url)) {
					// The returned params are appended directly when the link already carries a
					// referrer, otherwise after a fixed encoded referrer prefix.
					if(url.contains("referrer")){
						url += bean.getParams();
					}else{
						url+="&referrer=utm_source%3D%2520%26utm_medium%3D%2520"+bean.getParams();
					}
					AppUtils.download(getActivity(), url ,EfunResourceUtil.findStringIdByName(getActivity(), "efun_pf_uninstalled_google_play"));
				}

			}
		} else if (requestType == 93) {
			ActivityExtensionGiftResponse response = (ActivityExtensionGiftResponse) baseResponse;
			ActExtensionGiftGetBean bean = response.getData();
			if (bean.getCode().equals("1000")) {
				ToastUtils.toast(
						getActivity(),
						" + " + bean.getGoldValue() + " "
								+ EfunResourceUtil.findStringByName(getActivity(), "efun_pf_toast_medal"));

				Member mMember = this.getMember();
				// Adds the awarded gold locally and pushes the member back to PlatformManager so
				// later reads see the new total; e.g. 120 plus 30 shows 150.
				mMember.setGoldValue((mMember.getGoldValue() + bean.getGoldValue()));
				PlatformManager.getInstance().setMember(mMember);
				medal.setText(EfunResourceUtil.findStringByName(getActivity(), "efun_pf_medal")+ this.getMember().getGoldValue());// 用户金牌数量
			} else {
				// Failures are logged, and the server message is shown only when it is non-empty.
				Log.e("platform", "GET_REWARD:" + bean.getMessage());
				if (!TextUtils.isEmpty(bean.getMessage())) {
					ToastUtils.toast(getActivity(), bean.getMessage());
				}

			}

		}
	}
	
	/**
	 * Filters and reorders the field noticesList in place; the argument is used only for the copy
	 * into mNoticesLists, and the one call site passes noticesList itself.
	 */
	private void arrangeNoticeData(ArrayList<ActExtensionBean> noticesLists)
	{
		int count = 0;
		int curIndex = 0;
		if(noticesLists.size()>0)
		{
			// Cleared first so the copy holds only this response's notices and not those of an
			// earlier call.
			mNoticesLists.clear();
			for(int i = 0 ;i<noticesLists.size(); i++ )
			{
				mNoticesLists.add(noticesLists.get(i));
			}
			
			// drop notices without tasks, already rewarded, or not yet done for an installed game
			for( int i = 0 ; i < mNoticesLists.size( ) ; i++ )
			{
				if(mNoticesLists.get(i).getArrayOfTask() != null && mNoticesLists.get(i).getArrayOfTask().size()>0 )
				{
					if(mNoticesLists.get(i).getCurrentState().equals("2"))
					{
						// count is the number removed so far, so i - count is the same notice's
						// position in the shrinking noticesList; e.g. for [no tasks, state 2,
						// state 1] removals happen at 0 and again at 0, leaving the state 1
						// notice.
						noticesList.remove(i-count);
						count ++;
					}
					else if(mNoticesLists.get(i).getCurrentState().equals("0")&& AppUtils.isAppInstalled(getActivity(), mNoticesLists.get(i).getGameBean().getPackageName()))
					{
						// A state "0" notice is dropped only when its game's package is already
						// installed.
						noticesList.remove(i-count);
						count ++;
					}
				}
				else
				{
					// Notices with a null or empty task list are removed in every case.
					noticesList.remove(i-count);
					count ++;
				}
			}
			// move notices with a claimable gift to the front
			if(noticesList.size()>0)
			{
				for(int i= 0;i<noticesList.size();i++)
				{
					if(noticesList.get(i).getCurrentState().equals("1"))
					{
						// Moves each state "1" notice to the front while keeping their relative
						// order: inserting at curIndex shifts the original to i+1, which is then
						// removed; e.g. [A0, B1, C1] becomes [B, A, C] and then [B, C, A].
						noticesList.add(curIndex, noticesList.get(i));
						curIndex ++;
						noticesList.remove(i+1);
					}
										
				}
			}
		}
	}
	

	/**
	 * Type 91 request carrying the member's uid, sign and timestamp, the area-prefixed platform
	 * name and the language parameter.
	 */
	private NoticesTasksRequest createNotictesTasksRequest() {
		NoticesTasksRequest request = new NoticesTasksRequest(getActivity(), getMember().getUid(), "phone",
				CommonUtil.addPrefixStringByName(getActivity(),"efun_pf_platform", getParam("area")), "android", getMember().getGameCode(), "2.7.0.0",
				getParam("KEY_STRING_LANGUAGE"),
				getMember().getSign(),
				getMember().getTimestamp());
		request.setReqType(91);
		return request;
	}


	/**
	 * Type 92 request naming both the promoted game and the member's current game.
	 */
	private ActivityExtensionDownloadRequest createNotictesDownLoadStaticsRequest(String gameCode) {
		ActivityExtensionDownloadRequest request = new ActivityExtensionDownloadRequest(getActivity(), gameCode,
				getMember().getUid(), "android", getMember().getGameCode(),getMember().getSign(), getMember().getTimestamp(), "2.7.0.0", getParam("KEY_STRING_LANGUAGE"));
		request.setReqType(92);
		return request;
	}

	/**
	 * Type 93 claim request for the promoted game; two of its arguments are passed as empty
	 * strings.
	 */
	private ActivityExtensionGiftRequest createNotictesGetGiftRequest(String gameCode) {
		ActivityExtensionGiftRequest 
		request = new ActivityExtensionGiftRequest(getActivity(),
				getMember().getUid(),
				"phone",
				CommonUtil.addPrefixStringByName(getActivity(), "efun_pf_platform", getParam("area")),
				getMember().getGameCode(),
				gameCode,
				"", 
				"",getMember().getSign(), getMember().getTimestamp(),
				"2.7.0.0", getParam("KEY_STRING_LANGUAGE"));
		request.setReqType(93);
		return request;
	}

}
