/*
 * Tests WXManager's registration and share against WeChat's real OpenSDK under Robolectric, using
 * native graphics so bitmaps encode and decode for real. A package with the signature the SDK
 * expects is installed so the SDK treats WeChat as present. A static URL handler serves HTTPS from
 * the served field, so the share thumbnail needs no network. Each share is caught as the activity
 * start the SDK makes, and its extras are read back by the SDK's own key names.
 */
package org.cocos2dx.javascript.sdk.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Runs against WeChat's real OpenSDK, with a WeChat app installed in the package manager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WXManagerTest {

    /** What the thumbnail's URL serves; null when its host can't be reached. */
    private static byte[] served;

    static {
        // URL.setURLStreamHandlerFactory may be called only once per JVM, hence the static block.
        // Returning null for other protocols leaves them on their default handlers.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null
                : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        if (served == null) {
                            // Acts as an unreachable host, so the share has to go out without a
                            // thumbnail.
                            throw new UnknownHostException(url.getHost());
                        }
                        // connect does nothing and getInputStream returns the served bytes, so any
                        // HTTPS URL the manager opens gets the same content.
                        return new URLConnection(url) {
                            @Override
                            public void connect() {
                            }

                            @Override
                            public InputStream getInputStream() {
                                return new ByteArrayInputStream(served);
                            }
                        };
                    }
                });
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installWeChatAndStart() throws Exception {
        // The signature is read from the SDK's own constant by reflection, so the installed
        // package passes the SDK's signature check.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[] {new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // Starting the activity stores it in WXManager and registers with WeChat before any test
        // shares.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private Bundle share() {
        WXManager.getInstance().share();
        // The SDK sends a share by starting an activity, and that intent's extras carry the
        // serialized message fields.
        Bundle sent = shadowOf(app).getNextStartedActivity().getExtras();
        assertEquals("养成美女恋爱游戏来啦！", sent.getString("_wxobject_title"));
        assertEquals("送你一栋大别墅，招租十位美女，谈个恋爱？再发生点什么？嘿嘿!",
                sent.getString("_wxobject_description"));
        assertEquals("http://game.example/channel/share.html",
                sent.getString("_wxwebpageobject_webpageUrl"));
        // 0 is the OpenSDK's session scene, which sends to a chat rather than to the timeline.
        assertEquals(0, sent.getInt("_wxapi_sendmessagetowx_req_scene"));
        return sent;
    }

    @Test
    public void startRegistersChannelAppId() {
        // The first broadcast is the registration from regToWx. Its app ID is the one for
        // CHANNEL_ID 1.
        assertEquals("weixin://registerapp?appid=YOUR_WX_APP_ID_1",
                shadowOf(app).getBroadcastIntents().get(0).getStringExtra("_mmessage_content"));
    }

    @Test
    public void shareSendsPageWithScaledThumbnail() {
        // A 1×1 PNG is served, yet the thumbnail that arrives is 120×150, so the manager scales to
        // a fixed size whatever the source size.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.PNG, 100, png);
        served = png.toByteArray();
        Bitmap thumb = BitmapFactory.decodeStream(
                new ByteArrayInputStream(share().getByteArray("_wxobject_thumbdata")));
        assertEquals(120, thumb.getWidth());
        assertEquals(150, thumb.getHeight());
    }

    @Test
    public void shareGoesOutWithoutThumbnailWhenNotAnImage() {
        // Three bytes that aren't an image make decoding fail, yet the share still goes out, with
        // no thumb data.
        served = new byte[] {1, 2, 3};
        assertNull(share().getByteArray("_wxobject_thumbdata"));
    }

    @Test
    public void shareGoesOutWithoutThumbnailWhenUnreachable() {
        // null makes the handler throw UnknownHostException.
        served = null;
        assertNull(share().getByteArray("_wxobject_thumbdata"));
    }
}
