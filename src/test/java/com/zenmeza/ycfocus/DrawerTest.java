/*
 * Drives the drawer of MainActivity under Robolectric: each test clicks drawer views by resource
 * id, follows the Intent the click produced into the page it names, and checks the text,
 * preferences, clipboard or dialog that remains. Login, the VIP page, logout and account deletion
 * share one MainActivity controller, so the screen is resumed after each returning page before its
 * account views are read again. The info test walks feedback, update, share, about, the sharing
 * list, the privacy page and exit on one screen instance, in that order.
 */
package com.zenmeza.ycfocus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenmeza.ycfocus.AD.ADSDK;
import com.zenmeza.ycfocus.Activity.MainActivity;
import com.zenmeza.ycfocus.Activity.WebViewActivity;
import com.zenmeza.ycfocus.wxapi.AboutUsActivity;
import com.zenmeza.ycfocus.wxapi.DelUserActivity;
import com.zenmeza.ycfocus.wxapi.LoginActivity;
import com.zenmeza.ycfocus.wxapi.PayVIPActivity;
import com.zenmeza.ycfocus.wxapi.YYPaySDK;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's account, VIP and info entries, and the web pages they open. */
public class DrawerTest extends AppTestCase {

    /**
     * Presses child index 1 of the page's content root, where LoginActivity, PayVIPActivity and
     * DelUserActivity are expected to hold their action button, then idles so anything the click
     * queued has run before the caller asserts.
     */
    private static void clickPageButton(Activity page) {
        ViewGroup layout = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        layout.getChildAt(1).performClick();
        idle();
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void loginShowsAnUnpaidAccountUntilLogoutOrDeletion() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        // Before any login the name view shows the login prompt and the logout row is gone.
        assertEquals("登录账号", text(main, R.id.id_user_name));
        assertEquals(View.GONE, main.findViewById(R.id.id_login_out).getVisibility());

        main.findViewById(R.id.id_login_layout).performClick();
        clickPageButton(start(LoginActivity.class, next(main)));
        // The controller is resumed so MainActivity re-reads the account that LoginActivity just
        // stored.
        resume(controller);
        // The logged-in name is the device brand and model joined by a carriage return, not by a
        // space.
        assertEquals(Build.BRAND + "\r" + Build.MODEL, text(main, R.id.id_user_name));
        assertEquals("普通用户", text(main, R.id.id_offtime));
        assertEquals(View.VISIBLE, main.findViewById(R.id.id_vip_layout).getVisibility());

        main.findViewById(R.id.id_vip_layout).performClick();
        clickPageButton(start(PayVIPActivity.class, next(main)));
        // With no payment service the VIP page only toasts, and the VIP flag in YYPaySDK stays
        // false.
        assertEquals("支付服务不可用，未开通VIP", ShadowToast.getTextOfLatestToast());
        assertFalse(YYPaySDK.getVip(app()));

        main.findViewById(R.id.id_login_out).performClick();
        // Confirming the logout dialog clears the session ID and puts the login prompt back.
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", YYPaySDK.getSessionID(app()));
        assertEquals("登录账号", text(main, R.id.id_user_name));

        // With no session, checkLogin opens LoginActivity, which next(main) picks up.
        YYPaySDK.getInstance().checkLogin(main);
        clickPageButton(start(LoginActivity.class, next(main)));
        resume(controller);
        main.findViewById(R.id.id_del_user).performClick();
        // Deleting the account through DelUserActivity also leaves the session ID cleared.
        clickPageButton(start(DelUserActivity.class, next(main)));
        assertEquals("", YYPaySDK.getSessionID(app()));
    }

    @Test
    public void expiredSessionOffersLoginAgain() {
        // Seeds the SDK preferences with a session whose off time is 1, far below the current
        // clock, so the screen's startup check treats it as expired.
        app().getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE).edit().putString("sessionID", "old").putLong("sessionOffTime", 1).apply();
        main();
        assertEquals("您的登录信息已过期，请重新登录！", shadowOf(dialog()).getMessage().toString());
        clickButton(DialogInterface.BUTTON_POSITIVE);
        // Accepting the expiry dialog starts LoginActivity, read here from the application's
        // started-activity queue.
        assertEquals(LoginActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void infoEntriesOpenTheirPages() {
        // Fixes ANDROID_ID so the copy button's clipboard content is known in advance.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        MainActivity main = main().get();
        main.findViewById(R.id.id_user_id_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a1b2c3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        main.findViewById(R.id.id_bt_quetion).performClick();
        // Feedback is a SENDTO Intent whose subject carries the app version and whose body carries
        // the phone's Android version.
        Intent mail = next(main);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("问题反馈1.0.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("【手机版本】: Android"));

        // Child index 1 of the update row shows the version label; clicking the row opens a market
        // URI for the package.
        assertEquals("当前版本1.0.0", ((TextView) ((ViewGroup) main.findViewById(R.id.id_bt_update)).getChildAt(1)).getText());
        main.findViewById(R.id.id_bt_update).performClick();
        assertEquals("market://details?id=com.zenmeza.ycfocus", next(main).getDataString());
        main.findViewById(R.id.id_bt_share).performClick();
        // Share wraps its Intent in a chooser.
        assertEquals(Intent.ACTION_CHOOSER, next(main).getAction());
        main.findViewById(R.id.id_about_us).performClick();
        AboutUsActivity about = start(AboutUsActivity.class, next(main));
        assertEquals("当前版本1.0.0", ((TextView) about.findViewById(R.id.id_version)).getText());

        main.findViewById(R.id.bt_share_list).performClick();
        assertEquals("第三方信息共享清单", shadowOf(dialog()).getTitle());

        main.findViewById(R.id.id_private).performClick();
        Intent page = next(main);
        // The privacy entry passes the page address to WebViewActivity in the "url" extra.
        assertEquals(ADSDK.HOST + "/private.html", page.getStringExtra("url"));
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("《隐私政策》", ((TextView) ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(1)).getText());
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(ADSDK.HOST + "/private.html", shadowOf(webView).getLastLoadedUrl());
        // A loading dialog stays open while the page loads; the test calls onPageFinished itself
        // because the shadow WebView does not load pages, and the dialog then closes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ADSDK.HOST + "/private.html");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Exit finishes MainActivity rather than only closing the drawer.
        main.findViewById(R.id.id_bt_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
