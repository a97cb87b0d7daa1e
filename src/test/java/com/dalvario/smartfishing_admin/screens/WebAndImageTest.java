/*
 * Tests two screens. The first is the address-search web page, opened from the form on main tab
 * 11: its JavaScript bridge is called by reflection on a separate thread, and the chosen road
 * address must reach the form while the page closes. The second is the image viewer, opened first
 * with one image and then with a board's comma-joined list. It is fed small PNG files written to
 * the cache by image, and page counts, indicator text and drawn pictures are checked, the last by
 * polling shown.
 */
package com.dalvario.smartfishing_admin.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.view.screen.image.activity.ImageActivity;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

/** Address page bridge (SUB_TYPE 31), image viewer (ImageActivity with DATA / BOARD_DATA). */
public class WebAndImageTest extends ScreenTest {

    @Test
    public void addressPagePostsChosenAddressToTheForm() throws Exception {
        // As in myPage, "N" lets login skip the admin-password gate.
        server.visitationYn = "N";
        MainActivity main = login();
        main.findViewById(R.id.llHomeTab11).performClick();
        idle();
        View form = current(main).requireView();
        form.findViewById(R.id.txtAddressSearch1).performClick();
        SubActivity page = next(SubActivity.class);
        // The address button starts SubActivity with SUB_TYPE 31, the page that hosts the search
        // WebView.
        assertEquals(31, page.getIntent().getIntExtra("SUB_TYPE", -1));
        WebView web = current(page).requireView().findViewById(R.id.web);
        assertEquals("https://address.example/registration/address_search.html", shadowOf(web).getLastLoadedUrl());

        // the page calls window.Android.getAddressInfo(json) from the WebView's own thread
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        Method call = bridge.getClass().getMethod("getAddressInfo", String.class);
        // A WebView exposes a method to page script only if it carries @JavascriptInterface, so
        // the annotation is checked before the call.
        assertNotNull(call.getAnnotation(JavascriptInterface.class));
        // Access is opened so invoke works even if the bridge class is not public.
        call.setAccessible(true);
        // The address fields sit under ADDRESS_DATA; roadAddress is the value expected on the
        // form.
        String json = "{\"ADDRESS_DATA\":{\"roadAddress\":\"부산광역시 기장군 기장읍 대변로 12\",\"postcode\":\"46083\"}}";
        // An exception thrown on this thread does not reach JUnit directly; the wait below then
        // fails instead.
        Thread js = new Thread(() -> {
            try {
                call.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        js.start();
        // join makes sure the call has finished before the wait starts polling the form.
        js.join();
        waitFor("address on the form", () -> "부산광역시 기장군 기장읍 대변로 12".equals(text(form, R.id.txtAddressSearch1)));
        assertTrue(page.isFinishing());
    }

    @Test
    public void imageViewerShowsOneImageAndPagesThroughSeveral() throws Exception {
        login();
        String[] urls = new String[3];
        // Three files board0 to board2 are written, the middle one red and the others green.
        for (int i = 0; i < urls.length; i++) urls[i] = image("board" + i + ".png", i == 1 ? Color.RED : Color.GREEN);

        NetworkData one = new NetworkData();
        one.image_url = urls[0];
        ImageActivity single = launch(ImageActivity.class, new Intent().putExtra("DATA", one));
        ViewPager pager = single.findViewById(R.id.listImage);
        assertEquals(1, pager.getAdapter().getCount());
        // With a single image the indicator stays empty.
        assertEquals("", text(single.getWindow().getDecorView(), R.id.txtIndicator));
        waitFor("the image", () -> shown(single, 0));
        single.findViewById(R.id.txtConfirm).performClick();
        assertTrue(single.isFinishing());

        // a board's images, opened at the one tapped
        NetworkData board = new NetworkData();
        board.image_urls = String.join(",", urls);
        NetworkData tapped = new NetworkData();
        tapped.image_url = urls[1];
        // BOARD_DATA supplies the full list, and DATA's url picks the starting page, index 1 here.
        ImageActivity many = launch(ImageActivity.class, new Intent().putExtra("DATA", tapped).putExtra("BOARD_DATA", board));
        ViewPager pages = many.findViewById(R.id.listImage);
        View top = many.getWindow().getDecorView();
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // The indicator is 1-based: page index 1 of 3 reads "2/3".
        assertEquals("2/3", text(top, R.id.txtIndicator));
        waitFor("the tapped image", () -> shown(many, 1));
        // Moving to index 2 updates the indicator to "3/3" and loads that page's picture.
        pages.setCurrentItem(2);
        idle();
        assertEquals("3/3", text(top, R.id.txtIndicator));
        waitFor("the next image", () -> shown(many, 2));
        many.findViewById(R.id.imgBack).performClick();
        assertTrue(many.isFinishing());
    }

    /** A picture file the viewer can load; returns its address. */
    private String image(String name, int color) throws Exception {
        // An 8×8 bitmap is filled with one colour and written as PNG, which is lossless, so the
        // quality argument of 100 has no effect. The result is returned as a file: URI string.
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(f).toString();
    }

    /** Whether the page's picture is on screen (Picasso hands results over in batches of 200 ms). */
    private boolean shown(ImageActivity activity, int page) {
        // The 100 ms pause gives the image loader time to deliver before the check.
        later(100);
        // FragmentPagerAdapter tags each page fragment "android:switcher:<pager id>:<position>".
        // The check passes only when that fragment's view exists and its imgExtend holds a
        // drawable.
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.listImage + ":" + page);
        return f != null && f.getView() != null && ((ImageView) f.getView().findViewById(R.id.imgExtend)).getDrawable() != null;
    }
}
