// Stand-in for the Baidu location SDK's listener interface (no real positioning behind it).
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
