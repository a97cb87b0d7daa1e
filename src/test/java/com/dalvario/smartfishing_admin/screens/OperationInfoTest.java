/*
 * Tests the operation-info editor, opened as SubActivity with SUB_TYPE 49 and an operation id in
 * DATA. openInfo seeds one operation for today on the server's seeded product and ship, logs in,
 * launches the screen and waits for the ship name. It keeps that record in op, which the server
 * updates in place, so tests can read what each edit wrote. The first test drives every edit:
 * harbours through the search dialog (harbour), times through the picker dialog (pickTime), then
 * place, police phone and price, checking records, requests, toasts and reloaded texts. The second
 * test checks that empty input sends nothing and that a missing DATA closes the screen.
 */
package com.dalvario.smartfishing_admin.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;

import java.time.LocalDate;

import stubs.server.ReplacementServer;

/** Operation-info editor (SUB_TYPE 49, DATA = the operation). */
public class OperationInfoTest extends ScreenTest {

    /**
     * LocalDate.toString gives ISO year-month-day, the same form the screen puts before " HH:mm"
     * in its date lines.
     */
    private final String today = LocalDate.now().toString();
    /**
     * This is the same object added to server.operations, so later assertions on op see the
     * server's updates.
     */
    private ReplacementServer.Rec op;

    /** An operation of the seeded ship today, as a direct add would leave it. */
    private SubActivity openInfo() {
        op = new ReplacementServer.Rec();
        // kv holds flat key/value pairs read two at a time. An odd length would throw on kv[i +
        // 1]. Times, place and police phone start empty.
        String[] kv = {"operation_id", "7001", "product_id", server.product.s("product_id"), "ship_id", server.ship.s("ship_id"),
                "date", today, "sailing_start_time2", "", "sailing_end_time2", "", "sailing_end_date", today,
                "departure_harbor_id", server.ship.s("harbor_id"), "enter_harbor_id", server.ship.s("harbor_id"),
                "fishing_plcae", "", "police_mobile", "", "status", "0"};
        for (int i = 0; i < kv.length; i += 2) op.put(kv[i], kv[i + 1]);
        server.operations.add(op);
        // Login comes after seeding so the screen's first load finds the operation.
        login();
        NetworkData data = new NetworkData();
        // Only the id is set; the screen fetches the rest of the operation by it.
        data.operation_id = "7001";
        SubActivity sub = launch(SubActivity.class, new Intent().putExtra("SUB_TYPE", 49).putExtra("DATA", data));
        waitFor("detail", () -> "해돌이호".equals(text(current(sub).requireView(), R.id.txtShipName)));
        return sub;
    }

    @Test
    public void operationInfoEditsHarbourTimesPlacePolicePhoneAndPrice() {
        SubActivity sub = openInfo();
        View root = current(sub).requireView();
        // With sailing_start_time2 empty, the departure line still shows 05:00 after today's date.
        assertEquals(today + " 05:00", text(root, R.id.txtOperationDepartDate));
        assertEquals("대변항", text(root, R.id.txtDepartHarbor));
        assertEquals("선상・참돔,우럭", text(root, R.id.txtProductInfo));

        harbour(sub, R.id.txtEnterHarborEdit, "학리");
        waitFor("enter harbour", () -> "입항 항구가 변경되었습니다.".equals(toast()));
        // The search text matches the harbour at index 1 of the server's list, and that harbour's
        // id becomes the enter harbour.
        assertEquals(server.harbors.get(1).s("harbor_id"), op.get("enter_harbor_id"));
        harbour(sub, R.id.txtDepartHarborEdit, "다대");
        waitFor("depart harbour", () -> "출항 항구가 변경되었습니다.".equals(toast()));
        assertEquals(server.harbors.get(2).s("harbor_id"), op.get("departure_harbor_id"));
        // The departure edit triggers a reload, which then shows both new harbour names.
        waitFor("reload", () -> "다대포항".equals(text(root, R.id.txtDepartHarbor)));
        assertEquals("학리항", text(root, R.id.txtEnterHarbor));

        root.findViewById(R.id.txtSailingStartTimeEdit).performClick();
        pickTime(sub, 6, 30);
        waitFor("start time", () -> (today + " 06:30").equals(text(root, R.id.txtOperationDepartDate)));
        // A pick of 6 and 30 is stored zero-padded as "06:30".
        assertEquals("06:30", op.get("sailing_start_time2"));

        // end: the operation's day is already chosen in the calendar, then the time
        root.findViewById(R.id.txtSailingEndTimeEdit).performClick();
        inDialog(sub, "DLG_DATE_SELECT", R.id.txtDateSelect).performClick();
        idle();
        // The end time goes out as a time_update request with time_type END and the operation's
        // day as sailing_end_date.
        pickTime(sub, 14, 10);
        waitFor("end time", () -> (today + " 14:10").equals(text(root, R.id.txtOperationEnterDate)));
        assertEquals("END", server.last("boarding_master", "time_update").fields.get("time_type"));
        assertEquals(today, server.last("boarding_master", "time_update").fields.get("sailing_end_date"));

        ((EditText) root.findViewById(R.id.editFishingPlace)).setText("기장 앞바다");
        root.findViewById(R.id.txtFishingPlaceEdit).performClick();
        waitFor("place", () -> "기장 앞바다".equals(op.get("fishing_plcae")));

        ((EditText) root.findViewById(R.id.editReportShareUserPhone)).setText("01011112222");
        root.findViewById(R.id.txtPolicePhoneEdit).performClick();
        waitFor("police phone", () -> "01011112222".equals(op.get("police_mobile")));
        String saved = sub.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("phone", "");
        assertEquals("01011112222", saved.replaceAll("\\D", ""));

        EditText price = root.findViewById(R.id.editPrice);
        price.setText("95000");
        // The price field formats as it is set: "95000" shows as "95,000".
        assertEquals("95,000", price.getText().toString());
        root.findViewById(R.id.txtFishingPriceEdit).performClick();
        waitFor("price", () -> "가격이 변경되었습니다.".equals(toast()));
        // Both the product record and the product_update request carry raw digits, without the
        // separator.
        assertEquals("95000", server.product.get("price"));
        assertEquals("95000", server.last("product_master", "product_update").fields.get("price"));
        // After the edits the screen reloads, refilling the place and phone fields from the
        // server.
        waitFor("reload", () -> "기장 앞바다".equals(text(root, R.id.editFishingPlace)));
        assertEquals("01011112222", text(root, R.id.editReportShareUserPhone).replaceAll("\\D", ""));
    }

    @Test
    public void operationInfoNeedsPlaceAndAnOperation() {
        SubActivity sub = openInfo();
        View root = current(sub).requireView();
        // The request count taken here lets the test prove that none of the three clicks below
        // reached the server.
        int before = server.requests.size();
        root.findViewById(R.id.txtFishingPlaceEdit).performClick();
        assertEquals("낚시 장소를 입력해주세요.", toast());
        ((EditText) root.findViewById(R.id.editPrice)).setText("");
        root.findViewById(R.id.txtFishingPriceEdit).performClick();
        root.findViewById(R.id.txtPolicePhoneEdit).performClick();
        // The 500 ms pause gives any asynchronous request time to arrive before the count is
        // compared.
        later(500);
        assertEquals(before, server.requests.size());

        // without an operation the screen closes
        SubActivity none = launch(SubActivity.class, new Intent().putExtra("SUB_TYPE", 49));
        // Without a DATA extra the screen finishes right after launch.
        assertTrue(none.isFinishing());
    }

    /** Searches a harbour from the given edit button and taps the one found. */
    private void harbour(SubActivity sub, int editId, String search) {
        // The search word is typed into the dialog's CustomEditView. The wait requires exactly one
        // match with a laid-out holder, so a word matching several harbours would time out.
        current(sub).requireView().findViewById(editId).performClick();
        View dlg = dialog(sub, "DLG_HARBOR_SEARCH").requireDialog().getWindow().getDecorView();
        type(dlg, R.id.viewHarbor, search);
        RecyclerView list = dlg.findViewById(R.id.listHarbor);
        waitFor("harbour found", () -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
    }

    private void pickTime(SubActivity sub, int hour, int minute) {
        View dlg = dialog(sub, "DLG_TIME_PICKER").requireDialog().getWindow().getDecorView();
        TimePicker picker = dlg.findViewById(R.id.timePicker);
        // The hour is in 24-hour form, so 14 means two in the afternoon.
        picker.setHour(hour);
        picker.setMinute(minute);
        dlg.findViewById(R.id.txtConfirm).performClick();
        idle();
    }
}
