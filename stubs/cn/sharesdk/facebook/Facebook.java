// Stand-in for ShareSDK (Mob) cn.sharesdk.facebook.Facebook.
package cn.sharesdk.facebook;

import cn.sharesdk.framework.Platform;

public class Facebook {
	public static class ShareParams extends Platform.ShareParams {
	}
}
