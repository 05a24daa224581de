/*
 * Receives WeChat callback intents, passes them to the shared WeChatController.api, and reports
 * login authorization results to Unity's LoginPanel object before closing itself.
 */
package com.NorneVel.PowerFun.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.unity3d.player.UnityPlayer;
import com.unityplugins.wechatshare.WeChatController;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        try {
         	// If handleIntent reports the intent unhandled, the activity closes at once; otherwise
         	// onResp closes it.
         	boolean handled = WeChatController.api.handleIntent(this.getIntent(), this);
         	if (!handled)
         		finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp resp)
    {
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
        	// Each payload is a flag, a semicolon, then either a reason or the authorization code.
        	UnityPlayer.UnitySendMessage("LoginPanel", "OnMobileWxLoginResp", "false;用户拒绝授权");
            break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
        	UnityPlayer.UnitySendMessage("LoginPanel", "OnMobileWxLoginResp", "false;用户取消");
            break;
        case BaseResp.ErrCode.ERR_OK:
            // Only auth responses carry a code, so a successful non-auth response sends nothing to
            // Unity.
            if(resp instanceof SendAuth.Resp) {
                UnityPlayer.UnitySendMessage("LoginPanel", "OnMobileWxLoginResp", "true;" + ((SendAuth.Resp) resp).code);
            }
        	
            break;
        }
        // Runs for every error code, including unlisted ones, which send no message.
        finish();
    }
}
