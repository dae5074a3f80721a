// Stand-in for ShareSDK (Mob) cn.sharesdk.framework.Platform: share keeps what was shared and reports it done.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public ShareParams lastShared;
	private PlatformActionListener listener;

	Platform() {
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void share(ShareParams params) {
		lastShared = params;
		listener.onComplete(this, 9, new HashMap<String, Object>());
	}

	public static class ShareParams {
		public String imagePath;
		public String text;
	}
}
