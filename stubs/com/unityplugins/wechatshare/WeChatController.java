// Stand-in for the game's WeChat plugin.
package com.unityplugins.wechatshare;

public class WeChatController
{
	public static com.tencent.mm.opensdk.openapi.IWXAPI api;
}
