/*
 * Holds the server base URLs and endpoint paths as static strings, plus nested classes whose
 * constants name request parameters and fields. The base URLs come from system properties when
 * they are set, otherwise from built-in defaults, and are read once when the class loads.
 */
package com.tallarex.huahualock.net;

public class ApiUrls {
	/**
	 * Read from the huahualock.api.url system property during class initialization; setting that
	 * property afterwards does not change this field.
	 */
	public static String httpsBaseUrl = System.getProperty("huahualock.api.url", "https://api.lockapp.example/");
	/**
	 * Gets httpsBaseUrl's value at class load only; assigning a new string to httpsBaseUrl later
	 * leaves this field unchanged.
	 */
	public static String apiBaseUrl = httpsBaseUrl;
	/**
	 * Read from its own property, huahualock.update.url; its default uses plain http, unlike the
	 * API default.
	 */
	public static String updateBaseUrl = System.getProperty("huahualock.update.url", "http://update.lockapp.example/");

	/**
	 * Each path starts with a slash and ends with ?, so callers append key=value pairs, joined by
	 * &, directly after it.
	 */
	public static String weatherPath = "/api_misc/weather?";

	public static String tipsPath = "/api_task/tips?";
	public static String announcementPath = "/api_announcement?";
	public static String feedbackPath = "/api_feedback/submit?";	
	public static String helpPath = "/api_help?";

	public static String wallpapersPath = "/api_wallpaper/get_wallpapers?";
	public static String wallpaperFavPath = "/api_wallpaper/fav?";
	public static String praisePath = "/api_wallpaper/praise?";
	public static String praisedPath = "/api_pretty_text/praised?";
	/**
	 * Same string as wallpaperFavPath, so both fields reach one endpoint.
	 */
	public static String myFavPath = "/api_wallpaper/fav?";

	public static String recommendsPath = "/api_wallpaper/recommends?";
	public static String baseTagsPath = "/api_tag/base_tags?";
	public static String albumByUserPath = "/api_album/get_album_by_user_id?";
	public static String wallpaperByTagPath = "/api_wallpaper/get_wallpaper_by_tag?";
	public static String choicePath = "/api_choice/get_choice?";

	public static String wallpaperByIdPath = "/api_wallpaper/get_wallpaper_by_id?";
	public static String userSearchPath = "/api_user/search?";

	public static String thirdLoginPath = "/api_login/third_login?";
	public static String thirdModifyPath = "/api_login/third_modify?";
	public static String thirdUnbindPath = "/api_login/third_unbind?";
	public static String thirdBindPath = "/api_login/third_bind?";
	public static String sendVcodePath = "/api_reg/send_vcode?";
	public static String regPath = "/api_reg/reg?";
	public static String loginPath = "/app_login/login?";
	public static String profileDetailPath = "/app_login/profile_detail?";
	public static String updatePath = "/app_login/update?";
	public static String userListByRolePath = "/api_user/get_list_by_role?";
	public static String placeByIdPath = "/api_user/get_place_by_id?";
	public static String followPath = "/api_follow/follow?";
	public static String artworkPath = "/api_wallpaper/get_artwork?";
	public static String wallpaperByUserPath = "/api_wallpaper/get_wallpaper_by_user?";
	public static String delCommentPath = "/api_comment/del_comment?";
	public static String imageCommentAddPath = "/api_comment/image_comment_add?";
	public static String imageCommentGetPath = "/api_comment/image_comment_get?";
	public static String myCommentPath = "/api_comment/my_comment?";
	/**
	 * A file URL into the app's bundled assets/web folder, for local pages rather than server
	 * calls.
	 */
	public static String localWebBaseUrl = "file:///android_asset/web/";
	public static String findPwdPath = "/api_reg/find_pwd?";
	public static String resetPwdPath = "/api_reg/reset_pwd?";
	public static String updateIndexPath = "/api_update/index?";
	public static String updateSuccessPath = "/api_update/success?";	
	/**
	 * Identical to updateSuccessPath.
	 */
	public static String updateSuccessAltPath = "/api_update/success?";	
	public static String phoneAppListPath = "/api_app/get_phone_app_list?";
	public static String adPhoneAppListPath = "/api_ad/get_phone_app_list?";
	
	public static String apkInfoPath = "/api_ad/get_apk_info?";
	
	public static String myFollowPath = "/api_follow/get_my_follow?";
	public static String myFavoritesPath = "/api_wallpaper/my_fav?";
	public static String messagePath = "/api_message/get_message?";
	public static String systemMessagePath = "/api_message/get_system_message?";

	public class WeatherParams {
	}

	/**
	 * Nested classes serve as namespaces for key names; their static final String fields are
	 * compile-time constants, so they are read as ApiUrls.WallpaperParams.OFFSET without any
	 * ApiUrls instance, although the classes are inner rather than static.
	 */
	public class WallpaperParams {
		public static final String OFFSET = "offset";
		public static final String LIMIT = "limit";
		public static final String GET_SRC = "get_src";
		public static final String ORDER = "order";
		public static final String USER_ID = "user_id";
		public static final String IDS = "ids";
		public static final String ID = "id";
	}

	public class FollowParams {
		public static final String STATUS = "status";
		public static final String STATUS_CODE = "status_code";
		public static final String FOLLOW = "follow";
	}

	public class FollowUserParams {
		public static final String USER_ID = "user_id";
		public static final String FOLLOW = "follow";
	}

	public class EmptyParams {
	}

	/**
	 * offset and limit repeat the strings in WallpaperParams, so either class's constant produces
	 * the same parameter.
	 */
	public class UserListParams {
		public static final String IDS = "ids";
		public static final String USER_ID = "user_id";
		public static final String ROLE = "role";
		public static final String LIMIT = "limit";
		public static final String OFFSET = "offset";
		public static final String ORDER_BY = "order_by";
		public static final String TAG = "tag";
		public static final String CITY_ID = "city_id";
	}

	public class LoginParams {
		public static final String LOGIN_TYPE = "login_type";
		public static final String USER_INFO = "user_info";
	}

	/**
	 * HHID is the same hhid string as in HhidParams and ThirdLoginParams.
	 */
	public class UserInfoKeys {
		public static final String HHID = "hhid";
		public static final String TEL = "tel";
		public static final String QQ = "qq";
		public static final String WECHAT = "wechat";
		public static final String WEIBO = "weibo";
		public static final String HEADICON = "headicon";
		public static final String GENDER = "gender";
		public static final String NICKNAME = "nickname";
		public static final String AUTH = "auth";
		public static final String ROLE = "role";
		public static final String LEVEL = "level";
		public static final String FOLLOW_NUM = "follow_num";
		public static final String MESSAGES = "messages";
		public static final String FAV = "fav";
	}

	public class HhidParams {
		public static final String HHID = "hhid";
	}

	/**
	 * Shares login_type with LoginParams and RegisterParams, so all three set the same parameter
	 * name.
	 */
	public class ThirdLoginParams {
		public static final String LOGIN_TYPE = "login_type";
		public static final String HHID = "hhid";
		public static final String PHONE_ID = "phone_id";
		public static final String NEED_MORE = "need_more";
	}

	/**
	 * Besides credentials these keys carry device and client details: IMEI, client version,
	 * manufacturer, model, OS language and version, and channel id.
	 */
	public class RegisterParams {
		public static final String LOGIN_TYPE = "login_type";
		public static final String USER_NAME = "user_name";
		public static final String PASSWORD = "password";
		public static final String IMEI = "imei";
		public static final String CLIENT_VERSION = "client_version";
		public static final String MANUFACTURER = "manufacturer";
		public static final String MODEL = "model";
		public static final String OS_LANGUAGE = "os_language";
		public static final String OS_VERSION = "os_version";
		public static final String CLIENT_CHANNEL_ID = "client_channel_id";
	}

}
