/*
 * Robolectric tests that pack a WeChat SendAuth response into a bundle, send it to this app
 * through MMessageActV2, then start WXEntryActivity with the resulting intent and compare what
 * reached the Unity stub's log.
 */
package com.NorneVel.PowerFun.wxapi;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unityplugins.wechatshare.WeChatController;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest
{
	String open(int errCode, boolean fromWeChat)
	{
		var app = RuntimeEnvironment.getApplication();
		WeChatController.api = WXAPIFactory.createWXAPI(app, "wx1", false);
		var resp = new SendAuth.Resp();
		resp.errCode = errCode;
		resp.code = "abc";
		var args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		resp.toBundle(args.bundle = new Bundle());
		// A null token gives the case where notFromWeChatSendsNothing expects no message at all.
		args.bundle.putString("wx_token_key", fromWeChat ? "com.tencent.mm.openapi.token" : null);
		MMessageActV2.send(app, args);
		// Under Robolectric, send only records the intent, so it is fetched here; the activity
		// must finish itself during create.
		assertTrue(Robolectric.buildActivity(WXEntryActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).create().get().isFinishing());
		String sent = "";
		// Joins every line logged under tag Unity, giving an empty string when none was logged.
		for (var item : ShadowLog.getLogsForTag("Unity"))
			sent += item.msg;
		return sent;
	}

	@Test
	public void loginSendsCode()
	{
		assertEquals("LoginPanel.OnMobileWxLoginResp(true;abc)", open(0, true));
	}

	@Test
	public void cancelSendsReason()
	{
		// The SDK uses -2 as its user-cancel code.
		assertEquals("LoginPanel.OnMobileWxLoginResp(false;用户取消)", open(-2, true));
	}

	@Test
	public void notFromWeChatSendsNothing()
	{
		assertEquals("", open(0, false));
	}
}
