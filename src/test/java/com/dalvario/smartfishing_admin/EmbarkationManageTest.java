/*
 * Drives the first tab of the main screen after a real login. It covers the day's operation list,
 * moving between dates and picking one from the marked calendar dialog, the direct-operation
 * dialog, deleting, and status changes. Operations and boarders are seeded on the replacement
 * server before open() logs in. Each step is checked against the rows the RecyclerView shows and
 * the fields of the last boarding_master or product_master request the server recorded. Expected
 * times and dates are built with SimpleDateFormat in the default locale, so AM/PM markers and
 * weekday names follow the test's locale rather than fixed strings.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import stubs.server.ReplacementServer.Rec;

/** Tab 1 (FragmentEmbarkationManage): list by date, direct operation, delete, status change. */
public class EmbarkationManageTest extends EmbarkationTestBase {
    /**
     * Set by open(). screen(), list() and pick() all read it, so each test calls open() before
     * touching the tab.
     */
    private MainActivity main;

    private View screen() {
        return current(main).requireView();
    }

    /**
     * Returns the rows as they are bound right now, without waiting for any count. It is used
     * right after a tap, when the expected rows are already shown.
     */
    private List<View> list() {
        return rows((RecyclerView) screen().findViewById(R.id.listEmbarkation));
    }

    /**
     * Waits until the list shows exactly n rows; n = 0 waits for a day without operations.
     */
    private List<View> list(int n) {
        return rowsWhen(screen().findViewById(R.id.listEmbarkation), n + " rows", r -> r.size() == n);
    }

    /** "yy.MM.dd a hh시mm분" of a yyyy-MM-dd date and HH:mm, as the rows show it. */
    private static String when(String date, String hm) throws Exception {
        // Parses with a 24-hour pattern and reformats with a 12-hour clock plus the locale's AM/PM
        // marker. 13:00 therefore comes out as the PM marker followed by 01시00분, which the delete
        // test uses to identify the 13:00 row.
        return new SimpleDateFormat("yy.MM.dd a hh시mm분").format(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date + " " + hm));
    }

    /**
     * Produces a four-digit year, month and day with the locale's short weekday name in
     * parentheses, the form of the date header.
     */
    private static String label(String date) throws Exception {
        return new SimpleDateFormat("yyyy년MM월dd일 (E)").format(new SimpleDateFormat("yyyy-MM-dd").parse(date));
    }

    /**
     * Returns the latest list query. Its boarding_date tells which day the tab last requested.
     */
    private Map<String, String> lastSelect() {
        return server.last("boarding_master", "select").fields;
    }

    private void open() {
        main = login();
    }

    /**
     * Taps a view of the tab and idles the main looper once so the click's posted work runs.
     * Replies from the server still need list(n) or waitRequest.
     */
    private void tap(int id) {
        screen().findViewById(id).performClick();
        idle();
    }

    /** Picks an entry of the app's list dialog (hours / minutes). */
    private void pick(Dialog add, int field, int pos) {
        // Opens the list dialog behind the field. Scrolling to the position and calling rows(menu)
        // come before the holder lookup, because RecyclerView binds holders only for laid-out
        // rows. A far entry such as hour 22 could otherwise have no holder and cause a null
        // dereference.
        add.findViewById(field).performClick();
        Dialog more = dialog(main, "DLG_MORE").requireDialog();
        RecyclerView menu = more.findViewById(R.id.listMoreMenu);
        menu.scrollToPosition(pos);
        rows(menu);
        menu.findViewHolderForAdapterPosition(pos).itemView.performClick();
        idle();
    }

    @Test
    public void listsADatesOperationsAndMovesBetweenDatesAndByTheMarkedCalendar() throws Exception {
        LocalDate now = LocalDate.now();
        // other is yesterday unless today is the 1st, in which case it is tomorrow. Either way it
        // lies in a day of the current month that has operations, so the current month's calendar
        // can mark it.
        String today = day(0), tomorrow = day(1), other = now.getDayOfMonth() > 1 ? day(-1) : day(1);
        operation(today, "14:00", "18:00", today, "0");
        operation(today, "", "", "", "1");
        operation(tomorrow, "06:00", "12:00", tomorrow, "0");
        // When other is tomorrow, that day already has an operation and is not seeded twice.
        if (!other.equals(tomorrow)) operation(other, "09:00", "15:00", other, "0");
        open();

        // today: both operations, earliest first, with ship, counts and times
        assertEquals(today, lastSelect().get("boarding_date"));
        assertEquals(label(today), ((TextView) screen().findViewById(R.id.txtEmbarkation)).getText().toString());
        // Today lists two rows. The operation seeded without times shows 05:00 and 13:00 and comes
        // before the 14:00 operation.
        List<View> rows = list(2);
        assertEquals("해돌이호", text(rows.get(0), R.id.txtShipName));
        assertEquals("승선 0 / 정원 20명", text(rows.get(0), R.id.tvShipPersonnelComment));
        assertEquals("출항예정 : " + when(today, "05:00"), text(rows.get(0), R.id.tvPeriod));
        assertEquals("입항예정 : " + when(today, "13:00"), text(rows.get(0), R.id.tvPeriod2));
        assertEquals("출항예정 : " + when(today, "14:00"), text(rows.get(1), R.id.tvPeriod));

        // next day, then a day without operations
        tap(R.id.imgNext);
        rows = list(1);
        assertEquals(tomorrow, lastSelect().get("boarding_date"));
        assertEquals(label(tomorrow), ((TextView) screen().findViewById(R.id.txtEmbarkation)).getText().toString());
        assertEquals("입항예정 : " + when(tomorrow, "12:00"), text(rows.get(0), R.id.tvPeriod2));
        tap(R.id.imgNext);
        // Two days ahead has nothing seeded, so the empty view is shown and the list is hidden.
        list(0);
        assertEquals(day(2), lastSelect().get("boarding_date"));
        assertTrue(shown(screen(), R.id.llEmbarkationEmpty));
        assertFalse(shown(screen(), R.id.listEmbarkation));

        // the date dialog marks the days that have operations; picking one lists it
        tap(R.id.txtEmbarkation);
        Dialog cal = dialog(main, "DLG_DATE_SELECT").requireDialog();
        List<View> cells = rowsWhen(cal.findViewById(R.id.list_cal), "month", r -> r.size() >= 28);
        // Counts the blank cells before day 1. getDayOfWeek runs from 1 (Monday) to 7 (Sunday),
        // and % 7 turns Sunday into 0, so a month starting on a Wednesday gets 3 blanks. Day d
        // then sits at index blanks + d - 1, as in a grid whose weeks start on Sunday.
        int blanks = now.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        // Chooses a day with no operation: the 1st when today is past the 15th, otherwise the
        // month's last day. For example, with today the 20th, other is the 19th and tomorrow is
        // the 21st, so the 1st is clear of both.
        LocalDate plain = now.withDayOfMonth(now.getDayOfMonth() > 15 ? 1 : now.lengthOfMonth());
        View marked = cells.get(blanks + LocalDate.parse(other).getDayOfMonth() - 1);
        // Marked days carry the oval background and are compared by constant state, because each
        // getDrawable call returns a new Drawable object. An unmarked day has no background at
        // all.
        assertEquals(main.getDrawable(R.drawable.bg_oval_f_ffffff_b_19000000).getConstantState(), marked.findViewById(R.id.llCal).getBackground().getConstantState());
        assertNull(cells.get(blanks + plain.getDayOfMonth() - 1).findViewById(R.id.llCal).getBackground());
        marked.performClick();
        idle();
        TextView apply = cal.findViewById(R.id.txtDateSelect);
        // The apply button repeats the picked date with 년, 월 and 일 placed after the year, the
        // month and the day.
        assertEquals(other.replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1년 $2월 $3일") + " 적용", apply.getText().toString());
        apply.performClick();
        list(1);
        assertEquals(other, lastSelect().get("boarding_date"));
        assertEquals(label(other), ((TextView) screen().findViewById(R.id.txtEmbarkation)).getText().toString());
        // Going back one day starts from the picked date, not from today.
        tap(R.id.imgPrev);
        // This is the fifth select: the first load, two next taps and the calendar pick came
        // before it.
        waitRequest("select", 5);
        assertEquals(LocalDate.parse(other).minusDays(1).toString(), lastSelect().get("boarding_date"));
    }

    @Test
    public void addsADirectOperationAndRefusesAStartAfterTheEnd() throws Exception {
        String today = day(0);
        open();
        tap(R.id.txtProductAdd);
        Dialog add = dialog(main, "DLG_OPERATION_ADD").requireDialog();
        // Hours are picked by list position, so position 7 sends 07:00. Start 7 with end 5 is
        // refused with a toast, the dialog stays open, and nothing is sent.
        pick(add, R.id.llSailingStartHour, 7);
        pick(add, R.id.llSailingEndHour, 5);
        add.findViewById(R.id.txtProductAdd).performClick();
        idle();
        waitToast("출항 및 입항 시간을 정확히 입력해 주세요.");
        assertTrue(add.isShowing());
        assertNull(server.last("product_master", "direct_product_add"));

        pick(add, R.id.llSailingEndHour, 15);
        // Minute position 1 gives :30, as the 15:30 end time sent below shows.
        pick(add, R.id.llSailingEndMin, 1);
        ((EditText) add.findViewById(R.id.editPrice)).setText("55000");
        // The field adds thousands separators to its text as it is set, but the request carries
        // the plain digits.
        assertEquals("55,000", ((EditText) add.findViewById(R.id.editPrice)).getText().toString());
        add.findViewById(R.id.txtProductAdd).performClick();
        waitToast("출항이 추가되었습니다.");
        Map<String, String> f = server.last("product_master", "direct_product_add").fields;
        assertEquals(server.ship.s("ship_id"), f.get("ship_id"));
        assertEquals(today, f.get("date"));
        assertEquals("07:00", f.get("sailing_start_time"));
        assertEquals("15:30", f.get("sailing_end_time"));
        assertEquals("55000", f.get("price"));
        // A trip that ends on the same day sends no sailing_end_date key at all.
        assertFalse(f.containsKey("sailing_end_date"));

        // arrival on the next day
        tap(R.id.txtProductAdd);
        add = dialog(main, "DLG_OPERATION_ADD").requireDialog();
        pick(add, R.id.llSailingStartHour, 22);
        pick(add, R.id.llSailingEndHour, 4);
        // With start 22 and end 4, checking the next-day box makes the request carry tomorrow as
        // the end date.
        add.findViewById(R.id.llNextDayCheck).performClick();
        add.findViewById(R.id.txtProductAdd).performClick();
        // The last-request lookup could still return the first add, so the wait counts
        // direct_product_add requests until there are two.
        waitFor("second add", () -> server.requests.stream().filter(r -> "direct_product_add".equals(r.func())).count() == 2);
        assertEquals(day(1), server.last("product_master", "direct_product_add").fields.get("sailing_end_date"));

        // Both added operations are listed for today with 07:00 first. The overnight operation
        // shows its arrival on the next day.
        List<View> rows = list(2);
        assertEquals("출항예정 : " + when(today, "07:00"), text(rows.get(0), R.id.tvPeriod));
        assertEquals("입항예정 : " + when(today, "15:30"), text(rows.get(0), R.id.tvPeriod2));
        assertEquals("입항예정 : " + when(day(1), "04:00"), text(rows.get(1), R.id.tvPeriod2));
    }

    @Test
    public void deletesAnOperationWithoutBoardersAfterConfirming() {
        // This operation starts first at 06:00 and has no boarders, so its row offers delete.
        Rec empty = operation(day(0), "06:00", "12:00", day(0), "0");
        operation(day(0), "13:00", "18:00", day(0), "0");
        open();
        list(2).get(0).findViewById(R.id.txtDelete).performClick();
        // Declining the confirmation sends no delete request.
        assertEquals("삭제하시겠습니까?", answer(main, false));
        assertNull(server.last("boarding_master", "boarding_operation_delete"));

        list().get(0).findViewById(R.id.txtDelete).performClick();
        answer(main, true);
        waitToast("삭제되었습니다.");
        assertEquals(empty.s("operation_id"), server.last("boarding_master", "boarding_operation_delete").fields.get("operation_id"));
        List<View> rows = list(1);
        // The remaining row is the 13:00 operation, shown as 01시00분 in the rows' 12-hour format.
        assertTrue(text(rows.get(0), R.id.tvPeriod).endsWith("01시00분"));
        // The server also dropped the record from its store, not just from the list.
        assertFalse(server.operations.contains(empty));
    }

    @Test
    public void changesTheStatusToDepartedThenArrivedAndSpeaksTheArrival() {
        // With status 1 the row shows the status-change button rather than opening the report
        // screen.
        Rec op = operation(day(0), "06:00", "12:00", day(0), "1");
        open();
        View row = list(1).get(0);
        assertEquals("상태변경 확인", text(row, R.id.txtEmbarkationReportGo));
        row.findViewById(R.id.txtEmbarkationReportGo).performClick();
        waitToast("상태가 출항으로 변경되었습니다.");
        // The first change sends status 5 and produces no speech.
        assertEquals("5", server.last("boarding_master", "update_report").fields.get("status"));
        assertNull(ShadowTextToSpeech.getLastTextToSpeechInstance());

        // The list reloads after the change. Once its label shows the departed state, the same
        // button sends status 3, and the app speaks exactly one arrival message.
        rowsWhen(screen().findViewById(R.id.listEmbarkation), "departed", r -> text(r.get(0), R.id.tvReportStatus).equals("출항"))
                .get(0).findViewById(R.id.txtEmbarkationReportGo).performClick();
        waitToast("상태가 입항으로 변경되었습니다.");
        assertEquals("3", server.last("boarding_master", "update_report").fields.get("status"));
        // The server record itself now holds status 3.
        assertEquals("3", op.s("status"));
        assertEquals(List.of("입항 신고가 되었습니다. 수고 하셧습니다"), spoken());
    }

    @Test
    public void rowsRollTheArrivalOverToTheNextDayAndOfferDeleteOnlyWithoutBoarders() throws Exception {
        String today = day(0), tomorrow = day(1);
        // An operation without times shows the product's times. With one waiting guest its count
        // is 1, and no delete is offered.
        Rec guests = operation(today, "", "", "", "5");
        boarder(guests, "USER", "김민수", "01011112222", "N");
        Rec crewOnly = operation(today, "10:00", "16:00", today, "0");
        boarder(crewOnly, "CAPTAIN", "박선장", "01033334444", "Y");
        // Start 22:00 and end 04:00 on the same date make the row move the arrival to the next
        // day. The following operation already ends tomorrow and is shown unchanged.
        operation(today, "22:00", "04:00", today, "0");
        operation(today, "23:00", "02:00", tomorrow, "0");
        open();
        // The operation without times comes first because its product start time, 05:00, precedes
        // 10:00.
        List<View> rows = list(4);
        // product times, no roll-over; a guest aboard: no delete, status label hidden
        assertEquals("입항예정 : " + when(today, "13:00"), text(rows.get(0), R.id.tvPeriod2));
        assertEquals("승선 1 / 정원 20명", text(rows.get(0), R.id.tvShipPersonnelComment));
        assertFalse(shown(rows.get(0), R.id.txtDelete));
        assertFalse(shown(rows.get(0), R.id.tvReportStatus));
        assertEquals("상태변경 확인", text(rows.get(0), R.id.txtEmbarkationReportGo));
        // crew only counts no guests: delete is offered; status 0 shows its label
        assertEquals("승선 0 / 정원 20명", text(rows.get(1), R.id.tvShipPersonnelComment));
        assertTrue(shown(rows.get(1), R.id.txtDelete));
        assertTrue(shown(rows.get(1), R.id.tvReportStatus));
        assertEquals("출항신고 전", text(rows.get(1), R.id.tvReportStatus));
        assertEquals("출항신고서", text(rows.get(1), R.id.txtEmbarkationReportGo));
        // 22:00 -> 04:00 the same date rolls over to the next day; an end already on the next day stays
        assertEquals("입항예정 : " + when(tomorrow, "04:00"), text(rows.get(2), R.id.tvPeriod2));
        assertEquals("출항예정 : " + when(today, "23:00"), text(rows.get(3), R.id.tvPeriod));
        assertEquals("입항예정 : " + when(tomorrow, "02:00"), text(rows.get(3), R.id.tvPeriod2));
    }

    @Test
    public void statusButtonSendsFiveAfterAReportThreeAfterDepartureAndNothingElse() {
        // Statuses 2, 3 and 0 in start-time order. Tapping the status-2 row sends status 5.
        operation(day(0), "05:00", "09:00", day(0), "2");
        Rec arrived = operation(day(0), "06:00", "10:00", day(0), "3");
        Rec unreported = operation(day(0), "07:00", "11:00", day(0), "0");
        open();
        list(3).get(0).findViewById(R.id.txtEmbarkationReportGo).performClick();
        waitToast("상태가 출항으로 변경되었습니다.");
        assertEquals("5", server.last("boarding_master", "update_report").fields.get("status"));

        // arrived: the request carries no status
        rowsWhen(screen().findViewById(R.id.listEmbarkation), "departed", r -> text(r.get(0), R.id.tvReportStatus).equals("출항"))
                .get(1).findViewById(R.id.txtEmbarkationReportGo).performClick();
        // Waiting for the second update_report ensures the fields read next belong to the arrived
        // row, not to the earlier status-5 request.
        waitRequest("update_report", 2);
        Map<String, String> f = server.last("boarding_master", "update_report").fields;
        assertEquals(arrived.s("operation_id"), f.get("operation_id"));
        assertFalse(f.containsKey("status"));

        // not yet reported: the departure report screen opens instead
        while (shadowOf(app()).getNextStartedActivity() != null) ;
        // Intents started earlier were drained just above, so the next intent read is the one this
        // tap starts.
        list().get(2).findViewById(R.id.txtEmbarkationReportGo).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(SubActivity.class.getName(), i.getComponent().getClassName());
        // The report screen is SubActivity with sub type 41 and the operation as serialized
        // NetworkData under DATA.
        assertEquals(41, i.getIntExtra("SUB_TYPE", 0));
        assertEquals(unreported.s("operation_id"), ((NetworkData) i.getSerializableExtra("DATA")).operation_id);
        // The unreported row sent no update_report, so the count stays at two.
        assertEquals(2, server.requests.stream().filter(r -> "update_report".equals(r.func())).count());
    }
}
