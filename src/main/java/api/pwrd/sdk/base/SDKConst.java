/*
 * Integer codes that choose which platform SDK PlatformManager loads, plus tags for role-info
 * submissions and two error codes. The codes are not contiguous: 0 through 9, 100 for a test
 * build, and -1 for running without any SDK.
 */
package api.pwrd.sdk.base;

public class SDKConst {
	public final static int	SDK_TYPE_LAOHU	  = 1;
	public final static int	SDK_TYPE_UC	  	  = 2;
	public final static int	SDK_TYPE_XIAOMI	  = 3;
	public final static int	SDK_TYPE_37	  	  = 4;
	public final static int SDK_TYPE_OLD_IWPLAY = 5;
	public final static int SDK_TYPE_EFUN = 6;
	public final static int SDK_TYPE_FEILIU = 7;
	public final static int SDK_TYPE_ONE = 0;
	public final static int SDK_TYPE_OASIS = 8;
	public final static int SDK_TYPE_ONE_IWPLAY = 9;
	public final static int SDK_TYPE_LAOHU_TEST = 100;
	public final static int SDK_TYPE_NONE = -1;//不使用SDK

	public enum SubmitInfoType {
		LOGIN, CREATE_ROLE, ROLE_LEVEL_CHANGE, ROLE_VIP_LEVEL_CHANGE, RESOURCE_LOADED, FIRST_CHARGE, ACHIVEMENT// 成就
	}

	public static int ERROR_CANCELED = 1;
	public static int ERROR_FAILED = 2;
}
