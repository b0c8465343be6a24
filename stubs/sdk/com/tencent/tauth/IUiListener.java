// Stand-in for the Tencent QQ SDK's callback interface (no real QQ link).
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError error);

	void onCancel();
}
