/*
 * Names each kind of API call; ApiRequest.dispatchResult switches on it to choose parsing and the
 * Handler message code.
 */
package com.tallarex.huahualock.net;

public enum RequestType {
	RigiterData,
	Login, RequestProfileDetail, UpdateProfile,
	PhotoersReq, PhotoerWorkReq, PhotoerFollowReq, PhotoersPhoteReq,
	PhotoerWorksReq, PhoneCode, ADList,
	GetAppSignList,
	GetInstalledApps, UpdateVersion,
	Announcement,
	GetAppDetail,
	AdviceFeedack,
	GetGongGao, GetWallpapers, SendPraise,
	GetRecommendWallpapers,
	GetWallpaperTags,
	GetWallpaperByTags,GetHuaHuaUserInfo,
	ThirdUnbind, Thirdbind,
	getWeather,

}
