/*
 * Collects the string constants the app shares: keys for stored values and page addresses.
 * LOGIN_STATUS and TOKEN_VALUE hold the same text that the base activity and fragment pass to
 * Remember as literals. If only one side is renamed, stored login state is no longer found.
 */
package com.obveren.myutils.constant;

public class ConstantValues {

	public static final String WXAppId = "YOUR_WX_APP_ID";//微信appid
	/**
	 * The RONG_ keys group an id, name, avatar and token for one account.
	 */
	public static final String RONG_ID = "rongid";//融云id
	public static final String RONG_NAME = "rongname";//融云name
	public static final String RONG_AVATAR = "rongavatar";//融云avatar
	public static final String RONG_TOKEN = "rongtoken";//融云token
	/**
	 * The RONG_TO_ variants repeat id, name and avatar for the other side, with no token key.
	 */
	public static final String RONG_TO_ID = "rongtoid";
	public static final String RONG_TO_NAME = "rongtoname";
	public static final String RONG_TO_AVATAR = "rongtoavatar";
	/**
	 * Must match the literal Remember reads in CustomBaseActivity and CustomBaseFragment, or the
	 * login flag reads as false.
	 */
	public static final String LOGIN_STATUS = "login_status";
	/**
	 * The base classes read this key with an empty-string default, so an unset token comes back as
	 * an empty string rather than null.
	 */
	public static final String TOKEN_VALUE = "token_value";
	public static final String CITY_NAME = "city_name";
	public static final String CITY_CODE = "city_code";
	public static final String PROVINCE_NAME = "province_name";
	public static final String AREA_NAME = "area_name";
	public static final String AREA_CODE = "area_code";
	public static final String SERVICE_CODE = "service_code";
	public static final String PACKAGE_NAME = "package_name";
	public static final String PACKAGE_CODE = "package_code";
	public static final String LATITUDE = "latitude";//纬度
	public static final String LONGITUDE = "longitude";//经度
	public static final String ADCODE = "adCode";
	public static final String COUNTY_CODE = "countyCode";//县级城市code
	public static final String USER_NAME = "user_name";
	public static final String USER_ID = "user_id";
	public static final String USER_INFO = "user_info";
	public static final String REGISTER_AGREEMENT = "http://www.estate-portal.example/Yb_ZeroWorld/view/page/initialization/registered.html";//用户注册协议
	public static final String INTEGRAL_EXPLANATION = "http://www.estate-portal.example/Yb_ZeroWorld/view/page/initialization/integral.html";//积分说明
	/**
	 * Addresses ending in '=' expect the record id appended directly, with no separator added by
	 * these constants.
	 */
	public static final String DERIVE_DETAIL = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/derivative/derivativeDetail.html?id=";//衍生详情
	public static final String REMEMBER_MAX_HEADER_HEIGHT = "remember_max_header_height";//可伸缩的头头最高度
	public static final String REMEMBER_HEIGHT_OFFSET_DIS = "remember_height_offset_dis";//头头伸缩偏移量
	public static final String AGENT_STATE = "agent_state";//认证状态
	public static final String NEWS_DETAIL = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/information/informationDetail.html?id=";//新闻资讯
	/**
	 * These three take differently named parameters (guideid, tourid, id), so callers must append
	 * the id that matches each page.
	 */
	public static final String DAOYOU = "http://www.estate-portal.example/Yb_ZeroWorld/h5/getguide?guideid=";//导游
	public static final String YOUKE = "http://www.estate-portal.example/Yb_ZeroWorld/h5/gettour?tourid=";//游客
	public static final String TIYAN = "http://www.estate-portal.example/Yb_ZeroWorld/h5/getexperiencebyid?id=";//体验
	public static final String NEW_HOUSE_DETAIL = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/XFroom/detail.html?id=";//我的关注新房
	/**
	 * The second-hand and rental pages take an agent_houseid value rather than a plain id.
	 */
	public static final String SECOND_HOUSE_DETAIL = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/ESroom/detail.html?agent_houseid=";//我的关注二手房
	public static final String LEASE_HOUSE_DETAIL = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/ZFroom/detail.html?agent_houseid=";//我的关注租房
	public static final String TAXATION_DETAIL = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/tax/taxDetail.html?id=";//我的关注税率
	/**
	 * Takes a floorid value appended at the end.
	 */
	public static final String ESTATE_DICTIONARY = "http://www.estate-portal.example/Yb_ZeroWorld/appView/page/floorCode/floorDetail.html?floorid=";//楼盘字典
	public static final String DY_INFO = "daoyou";//微信分享时，分享的导游类型
	public static final String ABOUT_US = "http://www.estate-portal.example/Yb_ZeroWorld/view/page/initialization/about.html";//关于我们
	public static final String APP_DOWNLOAD_URL = "";//App下载地址
	public static final String XIANLU = "http://www.estate-portal.example/Yb_ZeroWorld/h5/getlinebyid?id=";//线路
	public static final String MAP="Maps";


	/**
	 * The _IS_OPEN keys embed a screen name followed by _is_open, which keeps the flag for each
	 * screen under its own key.
	 */
	public static final String AGENT_FRAGMENT_IS_OPEN = "AgentFragment_is_open";
	public static final String AUTHENTICATION_FEE_ACTIVITY_IS_OPEN = "AuthenticationFeeActivity_is_open";
	public static final String MSG_FRIEND_FRAGMENT_IS_OPEN = "MsgFriendFragment_is_open";
	/**
	 * The constant name says NEARBY_AGENT_ACTIVITY, but the stored text uses
	 * SearchNearbyAgentActivity, so match on the value, not the constant name.
	 */
	public static final String NEARBY_AGENT_ACTIVITY_IS_OPEN = "SearchNearbyAgentActivity_is_open";
	public static final String SYS_MSG_ACTIVITY_IS_OPEN = "SystemMsgActivity_is_open";
	public static final String IS_AGENT = "is_agent";


	public static final String REMEMBER_CITY = "remember_city";//城市选择

	/**
	 * The CHOOSE_CITY_ keys are separate from CITY_NAME and CITY_CODE, so a city picked by hand is
	 * stored apart from the one under the earlier keys.
	 */
	public static final String CHOOSE_CITY_CODE = "choose_city_code";
	public static final String CHOOSE_CITY_NAME = "choose_city_name";
	public static final String IS_OPEN_SOUND = "is_open_sound";
	public static final String IS_OPEN_SHOCK= "is_open_shock";

}
