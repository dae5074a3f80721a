// Stand-in for ShareSDK (Mob) cn.sharesdk.system.email.Email.
package cn.sharesdk.system.email;

import cn.sharesdk.framework.Platform;

public class Email {
	public static final String NAME = "Email";

	public static class ShareParams extends Platform.ShareParams {
	}
}
