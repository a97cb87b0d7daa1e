/*
 * Test helpers shared by the embarkation tests. They seed operations and roster rows straight into
 * the replacement server's lists. They lay out a RecyclerView so that every adapter row exists as
 * a view, answer the yes/no alert dialog, and poll until a toast, a request count or a spoken
 * phrase appears. Rows must be seeded before the app screen asks for them. Operation and boarder
 * ids come from one counter, so within a test instance no two seeded rows share an id.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer.Rec;

/** Operations and roster rows made on the replacement server, and the list/dialog steps of tab 1 and its detail. */
public abstract class EmbarkationTestBase extends AppTest {
    /**
     * One counter for both operation and boarder ids, pre-incremented, so the first row made is
     * 7001 and the next 7002, whatever its kind.
     */
    private int ids = 7000;

    /**
     * ISO yyyy-MM-dd date relative to today on the test JVM's clock: day(0) is today and day(-1)
     * is yesterday.
     */
    protected static String day(int plus) {
        return LocalDate.now().plusDays(plus).toString();
    }

    protected static Rec rec(String... kv) {
        Rec r = new Rec();
        // Arguments are read as key, value, key, value; an odd count throws
        // ArrayIndexOutOfBoundsException when the last key looks for its value.
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    /** An operation of the seeded ship and product (05:00-13:00) on date; start2/end2 override the times. */
    protected Rec operation(String date, String start2, String end2, String endDate, String status) {
        // Product, ship and both harbors come from the server's seeded records, so the operation
        // belongs to the seeded ship; the id is stored as a string.
        Rec o = rec("operation_id", "" + (++ids), "product_id", server.product.s("product_id"), "ship_id", server.ship.s("ship_id"),
                "date", date, "sailing_start_time2", start2, "sailing_end_time2", end2, "sailing_end_date", endDate,
                "departure_harbor_id", server.ship.s("harbor_id"), "enter_harbor_id", server.ship.s("harbor_id"),
                "fishing_plcae", "", "police_mobile", "", "status", status);
        // The row is visible to the app's list requests only once it is in the server list, and
        // the same Rec is returned, so tests can read back changes the server makes to it.
        server.operations.add(o);
        return o;
    }

    /** A roster row: USER (boarding_yn as given, unpaid) or CAPTAIN/SAILOR. */
    protected Rec boarder(Rec op, String type, String name, String mobile, String boardingYn) {
        Rec b = rec("boarding_id", "" + (++ids), "operation_id", op.s("operation_id"), "ship_id", op.s("ship_id"), "boarding_type", type,
                "name", name, "mobile", mobile, "emergency_mobile", "01099990000", "address", "부산광역시 기장군 기장읍 대변리 12",
                "address_detail", "", "postcode", "", "birthday", "1985.03.12", "gender", "M", "boarding_yn", boardingYn);
        // USER rows get the unpaid payment fields; crew rows get a registration number instead,
        // and only CAPTAIN gets an officer number.
        if (type.equals("USER")) {
            b.put("nice_pay_yn", "N");
            b.put("direct_pay_yn", "N");
            b.put("pay_amount", "");
            b.put("pay_approval_no", "");
            b.put("pay_approval_date", "");
        } else {
            b.put("resident_registration_number", "8503121234567");
            b.put("ship_officer_number", type.equals("CAPTAIN") ? "OF-1" : "");
        }
        server.boardings.add(b);
        return b;
    }

    /** The rows a RecyclerView shows now, laid out in full. */
    protected List<View> rows(RecyclerView list) {
        // The list is measured 1080 px wide with up to 20000 px of height, then laid out at the
        // measured height, so that every adapter position has a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        // getAdapter() must already be set; a position with no holder fails the assert with its
        // index in the message.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            assertNotNull("row " + i, h);
            rows.add(h.itemView);
        }
        return rows;
    }

    /** Waits until the rows shown meet cond, and returns them. */
    protected List<View> rowsWhen(RecyclerView list, String what, java.util.function.Predicate<List<View>> cond) {
        // Each poll lays the list out again, since new data becomes rows only on layout; the final
        // call lays out once more to return current views.
        waitFor(what, () -> cond.test(rows(list)));
        return rows(list);
    }

    protected static boolean shown(View row, int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both read false; an id missing from the row
        // throws NullPointerException.
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Answers the app's DlgAlertSelect: "예" (true) or "아니오"; returns its message. */
    protected String answer(FragmentActivity activity, boolean yes) {
        Dialog d = dialog(activity, "DLG_ALERT_SELECT").requireDialog();
        // The message is read before the click, which may dismiss the dialog.
        String msg = ((TextView) d.findViewById(R.id.txtAlertMessage)).getText().toString();
        d.findViewById(yes ? R.id.txtConfirm : R.id.txtCancel).performClick();
        idle();
        return msg;
    }

    protected void waitToast(String text) {
        // Only the most recent toast is compared, so if the same text is already the latest, the
        // wait passes at once.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void waitRequest(String func, int count) {
        // The count is cumulative over the whole test, so count is the total expected so far, not
        // the number of new requests.
        waitFor(func + " x" + count, () -> server.requests.stream().filter(r -> func.equals(r.func())).count() >= count);
        idle();
    }

    /** The TTS engine the app made reports ready (as the device's would); returns what it spoke. */
    protected List<String> spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Before the app has made an engine, there is nothing to report, so an empty list comes
        // back.
        if (tts == null) return new ArrayList<>();
        ShadowTextToSpeech s = shadowOf(tts);
        // Fires the app's init listener with SUCCESS only while nothing has been spoken yet, which
        // is why tests call spoken() once before the step that should speak.
        if (s.getSpokenTextList().isEmpty()) s.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return s.getSpokenTextList();
    }
}
