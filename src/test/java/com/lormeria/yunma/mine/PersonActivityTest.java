/*
 * Exercises PersonActivity, ShareActivity and logout under Robolectric. setUp starts the shared
 * server and puts a manager parsed from JSON into MyApplication.manager, whose name and phone the
 * profile is expected to show. The click helper presses a view, drains the main looper and returns
 * the next started intent. The logout test logs in over HTTP through Stand and opens a record list
 * so that another screen is open. It then checks both sides: on the client the toast, the closed
 * screens and the login screen; on the server, that the old token no longer works.
 */
package com.lormeria.yunma.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lormeria.yunma.LoginActivity;
import com.lormeria.yunma.MyApplication;
import com.lormeria.yunma.R;
import com.lormeria.yunma.Stand;
import com.lormeria.yunma.constant.AppConstant;
import com.lormeria.yunma.data.entity.Manager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The profile, logout, the share screen and the TitleLayout header. */
@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    @Before
    public void setUp() {
        Stand.server();
        // The manager must be set before each PersonActivity is built, since the profile fields
        // are read from it.
        MyApplication.manager = new Gson().fromJson("{\"userName\":\"张三\",\"phone\":\"13800000001\"}", Manager.class);
    }

    /**
     * Returns null when the click started no activity, so callers that read its component rely on
     * each row starting one.
     */
    private static Intent click(PersonActivity person, int id) {
        person.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(person).getNextStartedActivity();
    }

    @Test
    public void profileShowsUserAndVersionAndOpensItsRows() {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        assertEquals("张三", person.tv_name.getText().toString());
        assertEquals("13800000001", person.tv_phone.getText().toString());
        assertEquals("1.0.0", person.tv_ver.getText().toString());

        // ACTION_DIAL only opens the dialler with the number filled in, so no call permission is
        // involved.
        Intent dial = click(person, R.id.tv_call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + person.getString(R.string.app_phone), dial.getDataString());
        assertEquals(PriceLogActivity.class.getName(), click(person, R.id.linear_price).getComponent().getClassName());
        assertEquals(SaleLogActivity.class.getName(), click(person, R.id.linear_sale_log).getComponent().getClassName());
        assertEquals(ShareActivity.class.getName(), click(person, R.id.linear_share).getComponent().getClassName());
        // The back row only finishes the screen; no intent is checked for it.
        click(person, R.id.per_back_linear);
        assertTrue(person.isFinishing());
    }

    @Test
    public void pickedPhotoIsSavedForUpload() throws Exception {
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // A real 4x4 PNG is written so the picked file can be decoded; it is delivered as a file
        // Uri in an IMAGE_REQUEST_CODE, RESULT_OK result.
        File photo = new File(person.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        person.onActivityResult(AppConstant.IMAGE_REQUEST_CODE, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Success means a non-empty yunmaTemp.png in the cache dir, the file the app keeps for
        // upload.
        assertTrue(new File(person.getCacheDir(), "yunmaTemp.png").length() > 0);
    }

    @Test
    public void shareScreenShowsItsHeaderAndBackCloses() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals("分享", ((TextView) share.findViewById(R.id.header_title_tv)).getText().toString());
        share.findViewById(R.id.back_linear).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void logoutEndsTheTokenAndOpensLogin() {
        // A fresh login gives a token of its own, so ending it here leaves other tests' tokens
        // working.
        String token = Stand.login("zhangsan", "zs123456");
        MyApplication.token = token;
        // The record list is opened, and its first request allowed to finish, so the test can show
        // that logout also closes a screen that was already open.
        PriceLogActivity records = Robolectric.buildActivity(PriceLogActivity.class).setup().get();
        Stand.waitForReply();
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        person.findViewById(R.id.tv_logout).performClick();
        // Logout goes over the network, so the looper is run, for up to 5 s, until the profile
        // finishes.
        Stand.waitFor(person::isFinishing);

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        assertTrue(records.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        // After logout the server must answer the old token with code 506.
        assertEquals(506, Stand.call("user/appFlush", token, "").get("code").getAsInt());
    }
}
