/*
 * Registers the app with the WeChat OpenSDK and shares a fixed web page link into a chat. regToWx
 * picks the WeChat app ID by channel and creates the api object, and share builds a webpage
 * message and sends it through that object. So init must run before regToWx, and regToWx before
 * share. share downloads its thumbnail image over the network on the thread that calls it, and
 * blocks until the download ends.
 */
package org.cocos2dx.javascript.sdk.wx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.cocos2dx.javascript.AppActivity;

public class WXManager {
    /**
     * 上下文Activity
     */
    public Activity _activity = null;
    /**
     * Created by regToWx and used by share; it stays null until regToWx runs.
     */
    private IWXAPI api;

    private static WXManager _instance = null;
    public static WXManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new WXManager();
        }
        return _instance;
    }

    /**
     * 微信sdk管理器初始化
     * @param activity 上下文Activity
     */
    public void init(Activity activity){
        this._activity = activity;
    }

    /**
     * 注册到微信
     */
    public void regToWx() {

        String APP_ID = "";

        if(AppActivity.CHANNEL_ID == 1){
            APP_ID = "YOUR_WX_APP_ID_1";
        }else if(AppActivity.CHANNEL_ID == 2){
            APP_ID = "YOUR_WX_APP_ID_2";
        }else if(AppActivity.CHANNEL_ID == 3){
            APP_ID = "YOUR_WX_APP_ID_3";
        }else if(AppActivity.CHANNEL_ID == 4){
            APP_ID = "YOUR_WX_APP_ID_4";
        }else if(AppActivity.CHANNEL_ID == 5){
            APP_ID = "YOUR_WX_APP_ID_5";
        }else if(AppActivity.CHANNEL_ID == 6){
            APP_ID = "YOUR_WX_APP_ID_6";
        }else if(AppActivity.CHANNEL_ID == 7){
            APP_ID = "YOUR_WX_APP_ID_7";
        }else if(AppActivity.CHANNEL_ID == 10){
            APP_ID = "YOUR_WX_APP_ID_10";
        }else if(AppActivity.CHANNEL_ID == 11){
            APP_ID = "YOUR_WX_APP_ID_11";
        }else if(AppActivity.CHANNEL_ID == 12){
            APP_ID = "YOUR_WX_APP_ID_12";
        }else if(AppActivity.CHANNEL_ID == 13){
            APP_ID = "YOUR_WX_APP_ID_13";
        }else if(AppActivity.CHANNEL_ID == 14){
            APP_ID = "YOUR_WX_APP_ID_14";
        }

        // The third argument, true, asks the SDK to check the app signature. The same APP_ID is
        // then used to register.
        api = WXAPIFactory.createWXAPI(this._activity, APP_ID, true);
        api.registerApp(APP_ID);
    }

    /**
     * 微信分享
     */
    public void share() {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://game.example/channel/share.html";                     //分享的连接
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "养成美女恋爱游戏来啦！";                       //分享的内容标题
        msg.description = "送你一栋大别墅，招租十位美女，谈个恋爱？再发生点什么？嘿嘿!";         //分享的内容介绍
        // The thumbnail is cleared first, so if the download fails the message goes out without
        // one.
        msg.setThumbImage(null);
        try  {
            // If the download or open throws IOException, or the data is no image, thumbData
            // stays unset and the share still goes out without a thumbnail.
            URL fileUrl = new URL("https://cdn.example/wx/thumb.png");
            InputStream in = fileUrl.openStream();
            // BitmapFactory.decodeStream returns null when the data is not an image. The check on
            // the next line turns that into an IOException, so it is handled by the same catch as
            // a failed download.
            Bitmap thumb = BitmapFactory.decodeStream(in);
            in.close();
            if (thumb == null) throw new IOException("thumbnail is no image");
            // Scales the image to 120 by 150 pixels and then recycles the full-size bitmap,
            // because only the scaled copy is sent.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 150, true);
            thumb.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        }  catch  (IOException e)  {
            e.printStackTrace();
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";                          //标识
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;   //发送到聊天会话
        // Needs api to have been created by regToWx. The request goes to a chat session, with
        // transaction set to "webpage".
        api.sendReq(req);   //向微信发送请求
    }
}
