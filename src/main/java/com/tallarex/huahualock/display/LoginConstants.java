/*
 * Defines the LoginKey enum, pairing each login and profile field with a string key that toString
 * returns.
 */
package com.tallarex.huahualock.display;

public class LoginConstants {
    public enum LoginKey {
        PHONEID	("phone_id"),
        PHONE_NUM	("phone_num"),
        HHID ("hhid"),
        CURLOGINTYPE("curLoginType"),
        QQ_OPENID	("qq_openid"),
        WECHAT_UNIONID		("wechat_unionid"),
        WEIBO_ID	("weibo_id"),
        HEAD_ICON_URL	("head_icon_url"),
        NICK_NAME		("nick_name"),
        GENDER		("gender"),
        LEVEL	("level"),
        AUTH	("auth"),
        ROLE	("role"),
        FOLLOW_NUM ("follow_num"),
        MESSAGES_NUM ("message_num"),
        CARDS_NUM ("card_num"),
        FAV_NUM ("fav_num"),
        NUMBER_PASSWORD("usernumberpassword");

        private String value;

        LoginKey(String value) {
            this.value = value;
        }

        /**
         * Returns the stored key rather than the constant name, so NUMBER_PASSWORD prints as
         * usernumberpassword and CURLOGINTYPE as curLoginType.
         */
        public String toString() {
            return value;
        }
    }
}
