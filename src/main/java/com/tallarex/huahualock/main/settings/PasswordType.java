/*
 * Lists five password-setup modes as named constants, with no behavior attached.
 */
package com.tallarex.huahualock.main.settings;

public enum PasswordType {
	ONLY_CLEAN_PW,
	SET_NUMBER_PW,
	SET_PATTERN_PW,
	WANT_TO_SET_NUMBER_PW,
	WANT_TO_SET_PATTERN_PW;
}
