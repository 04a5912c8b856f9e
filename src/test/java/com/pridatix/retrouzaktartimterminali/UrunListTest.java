/*
 * Exercises the product list screen against the mock service: filtering by typed text,
 * pull-to-refresh, and keeping the cached list when a refresh fails. It also opens a product by
 * tap, by a barcode typed with Enter, and by a camera scan. The helpers feed real key and touch
 * events so the screen's own listeners run, rather than calling the adapter directly. assertOpened
 * checks that the started intent targets UrunDetayActivity and carries the expected urunId extra.
 */
package com.pridatix.retrouzaktartimterminali;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.client.android.Intents;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

public class UrunListTest extends ErpServiceTestBase {
    private UrunListActivity liste;
    private EditText txtFind;
    private RecyclerView rsyc;

    private void open() {
        pair();
        liste = Robolectric.buildActivity(UrunListActivity.class).setup().get();
        txtFind = liste.findViewById(R.id.activity_urun_list_txtFind);
        rsyc = liste.findViewById(R.id.activity_urun_list_rsycUrunList);
    }

    /** Types as a keypad or a barcode scanner does: a key event for each character. */
    private void type(String text) {
        // Each character becomes key down and up events from the virtual keyboard map, reaching
        // the EditText's key listeners as hardware input would.
        for (KeyEvent event : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            txtFind.dispatchKeyEvent(event);
        }
    }

    private void typeWithEnter(String text) {
        type(text);
        txtFind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        txtFind.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private String row(int position) {
        // An always-true condition simply idles the main looper once, so pending layout runs
        // before the row is read.
        waitFor(() -> true);
        View item = rsyc.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(R.id.rsyc_urun_list_gorunum_txtUrunAdi)).getText() + " "
                + ((TextView) item.findViewById(R.id.rsyc_urun_list_gorunum_txtAciklama)).getText();
    }

    private void assertOpened(int urunId) {
        Intent detay = shadowOf(liste).getNextStartedActivity();
        assertEquals(UrunDetayActivity.class.getName(), detay.getComponent().getClassName());
        assertEquals(urunId, detay.getIntExtra("urunId", 0));
    }

    /** Pulls the list down, then ends the spinner's animation, which Robolectric does not draw. */
    private void swipeDown(ViewGroup view) throws Exception {
        long t = SystemClock.uptimeMillis();
        // Moves from y 10 to 800 in 10 ms steps, far enough down to start a refresh.
        int[] ys = {10, 60, 400, 800};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 100, ys[i], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 800, 0));
        // onAnimationEnd is protected in View, hence the reflection; matching children by simple
        // name finds the spinner.
        Method animationEnd = View.class.getDeclaredMethod("onAnimationEnd");
        animationEnd.setAccessible(true);
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getClass().getSimpleName().equals("CircleImageView"))
                animationEnd.invoke(view.getChildAt(i));
        }
    }

    @Test
    public void listShowsFiltersRefreshesAndOpensTheTappedProduct() throws Exception {
        open();
        assertEquals(2, rsyc.getAdapter().getItemCount());
        assertEquals("Elma Kırmızı", row(0));

        type("ar");
        assertEquals("ar", txtFind.getText().toString());
        // Filtering by "ar" leaves only Armut, because Elma's name does not contain it.
        assertEquals(1, rsyc.getAdapter().getItemCount());
        assertEquals("Armut Sarı", row(0));

        requests.clear();
        swipeDown(liste.findViewById(R.id.activity_urun_list_swipeRefreshLayout));
        // Only checks that the refresh reached the service; the list content stays the same.
        waitFor(() -> requests.stream().anyMatch(r -> r.contains("\"istek\":\"urunlist\"")));

        rsyc.findViewHolderForAdapterPosition(0).itemView.performClick();
        // With the filter still applied only Armut is shown, so position 0 is product 2.
        assertOpened(2);
    }

    @Test
    public void barcodeTypedOrScannedOpensItsProduct() {
        open();
        typeWithEnter("123");
        assertEquals(liste.getString(R.string.msg_barkod_bulunamadi), ShadowToast.getTextOfLatestToast());
        // An unknown barcode is reported in a toast and clears the field.
        assertEquals("", txtFind.getText().toString());
        typeWithEnter("");
        // Enter on an empty field opens nothing.
        assertNull(shadowOf(liste).getNextStartedActivity());

        typeWithEnter("8690002");
        // 8690002 is Elma's Kasa unit, so the product with ErpId 1 opens.
        assertOpened(1);

        liste.findViewById(R.id.activity_urun_list_btnScanBarcode).performClick();
        Intent scan = shadowOf(liste).getNextStartedActivityForResult().intent;
        shadowOf(liste).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "8690003"));
        assertOpened(2);
    }

    @Test
    public void failedRefreshKeepsTheCachedList() throws Exception {
        pair();
        urunListFails = true;
        requests.clear();
        app.getApiServisi().getUrunList(true);
        // take blocks until the request is recorded, so the 500 answer is already pending or done
        // before the loop starts.
        assertTrue(requests.take().contains("urunlist"));
        // About half a second of idling lets the failed response and any main-thread handling
        // finish.
        for (int i = 0; i < 25; i++) {
            waitFor(() -> true);
            Thread.sleep(20);
        }
        // Still the two products from pairing, so the failure did not clear the cache.
        assertEquals(2, app.getApiServisi().getUrunList(false).size());
    }
}
