/*
 * Drives the operation detail screen that is opened from the first tab's list, using operations
 * and boarders seeded on the replacement server. Each test logs in, taps the single listed
 * operation's detail button, and launches the SubActivity whose start intent the app sent. It then
 * works on the roster rows, the QR image, the export dialog, the pay buttons or the print menu.
 * Results are checked in three places: the texts the rows show, the fields of the last matching
 * request the server recorded, and changes to the seeded records, the SMS log or the receipt
 * printer's output.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.screen.main.activity.MainActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import stubs.device.ReceiptPrinter;
import stubs.server.ReplacementServer;
import stubs.server.ReplacementServer.Rec;

/** SubActivity 39 (FragmentEmbarkationDetail): roster + QR, QR export, pay link, card payment, print. */
public class EmbarkationDetailTest extends EmbarkationTestBase {
    /**
     * The detail activity of the current test is set by open(). screen() and roster() read it, so
     * every test must call open() before using them.
     */
    private SubActivity sub;

    /** Opens the operation's detail from tab 1, as the user does; returns once n roster rows are shown. */
    private List<View> open(Rec op, int n) {
        // open() expects exactly one operation for the day; it waits for a single row in the list
        // before tapping that row's detail button.
        MainActivity main = login();
        RecyclerView ops = current(main).requireView().findViewById(R.id.listEmbarkation);
        rowsWhen(ops, "operation", r -> r.size() == 1).get(0).findViewById(R.id.txtEmbarkationDetailGo).performClick();
        // next() waits for the app's start intent for SubActivity and launches the activity with
        // that same intent, so any extras the app put in it reach the detail screen.
        sub = next(SubActivity.class);
        return roster(n);
    }

    /**
     * The fragment's root view is looked up again on each call, not cached, so it always reflects
     * whatever fragment currently sits in the container.
     */
    private View screen() {
        return current(sub).requireView();
    }

    /**
     * Waits until the roster list shows exactly n rows. n = 0 waits for the list to become empty,
     * which the empty-roster check after the event relies on.
     */
    private List<View> roster(int n) {
        return rowsWhen(screen().findViewById(R.id.listEmbarkationUser), n + " roster rows", r -> r.size() == n);
    }

    /**
     * Reads the QR back from the ImageView. The bitmap's ARGB pixels are copied with a stride
     * equal to the width into one array of width*height ints, binarized, and decoded with ZXing. A
     * drawable that is not a BitmapDrawable fails the cast, and an image ZXing cannot read makes
     * decode throw.
     */
    private static String qr(ImageView view) throws Exception {
        Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    /**
     * Depth-first search that returns the first view of the given type, the starting view
     * included, or null when there is none. The export dialog's EditText is reached this way, by
     * type rather than by id.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), cls);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void showsTheRosterAndTheBoardingQrOfTheOperation() throws Exception {
        Rec op = operation(day(0), "06:00", "12:00", day(0), "0");
        // The boarder's last argument sets boarded (Y) or waiting (N); the status texts asserted
        // below depend on it.
        boarder(op, "USER", "김민수", "01011112222", "N");
        boarder(op, "CAPTAIN", "박선장", "01033334444", "Y");
        List<View> rows = open(op, 2);
        // Opening the screen sends a detail request for this operation and a full roster request
        // (all_info_yn=Y) in basic order. The print path later requests the same list without
        // order_by.
        assertEquals(op.s("operation_id"), server.last("boarding_master", "detail").fields.get("operation_id"));
        Map<String, String> f = server.last("boarding_master", "boarding_list").fields;
        assertEquals("Y", f.get("all_info_yn"));
        assertEquals("basic", f.get("order_by"));
        // Names, birth dates and addresses arrive masked in the row texts. The waiting guest
        // carries a number, while the captain row has neither a number nor a birth date.
        assertEquals("1. 김*수(남,850312)", text(rows.get(0), R.id.tvUserInfo));
        assertEquals("미승선", text(rows.get(0), R.id.tvStatus));
        assertEquals("1985.**.**", text(rows.get(0), R.id.txtBirthday));
        assertEquals("부산광역시 기장군 기장읍 대변리 **", text(rows.get(0), R.id.txtAddress));
        assertEquals("박*장(남)", text(rows.get(1), R.id.tvUserInfo));
        assertEquals("선장", text(rows.get(1), R.id.tvStatus));
        assertFalse(shown(screen(), R.id.txtEmptyUser));

        // the QR holds the operation's boarding link; a tap shows it large, back closes that first
        ImageView small = screen().findViewById(R.id.imgQrCode);
        // The decoded text must be the boarding link ending in this operation's id, so the QR is
        // built from the id of the operation that was opened.
        assertEquals("https://qr-boarding.example/registration/boarding?code=" + op.s("operation_id"), qr(small));
        small.performClick();
        assertTrue(shown(screen(), R.id.llQrCode));
        // The first back press only hides the enlarged QR and leaves the activity running. The
        // second back press, after the roster check, finishes it.
        sub.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(shown(screen(), R.id.llQrCode));
        assertFalse(sub.isFinishing());

        // the roster emptied elsewhere (event 36 after a change): the empty text shows
        server.boardings.clear();
        // With the server's boarding store cleared, posting event 36 on the default EventBus makes
        // the screen fetch its roster again. AppTest resets the default EventBus before each test,
        // so subscribers from earlier tests do not receive this event.
        EventBus.getDefault().post(new EventData(36, null));
        roster(0);
        assertTrue(shown(screen(), R.id.txtEmptyUser));
        assertEquals("승선 대기자가 없습니다.", text(screen(), R.id.txtEmptyUser));
        sub.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(sub.isFinishing());
    }

    @Test
    public void exportsTheQrLinkBySmsToTheOwnersPhone() throws Exception {
        // The operation has no boarders, so open() waits for zero roster rows.
        open(operation(day(0), "06:00", "12:00", day(0), "0"), 0);
        screen().findViewById(R.id.btnQrExport).performClick();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // A number this short is rejected on the device with a toast, and no request reaches the
        // QR export path on the server.
        find(d.getWindow().getDecorView(), EditText.class).setText("010-12");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("휴대폰 번호를 정확히 넣어 주세요");
        assertNull(server.last(ReplacementServer.QR_PATH, null));

        screen().findViewById(R.id.btnQrExport).performClick();
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), EditText.class).setText("010-1234-5678");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("승선 QR 링크를 문자로 보냈습니다.");
        Map<String, String> f = server.last(ReplacementServer.QR_PATH, null).fields;
        assertEquals("send", f.get("func"));
        // The mobile number is sent with its dashes stripped, and the SMS log is looked up by that
        // digits-only number.
        assertEquals("01012345678", f.get("mobile"));
        assertTrue(server.lastSms("QR_LINK", "01012345678").text.contains("해돌이호"));
    }

    @Test
    public void sendsAPayLinkAndRefundsAnOnlinePayment() {
        Rec op = operation(day(0), "06:00", "12:00", day(0), "0");
        Rec unpaid = boarder(op, "USER", "김민수", "01011112222", "N");
        Rec paid = boarder(op, "USER", "이영희", "01055556666", "N");
        // Marking the second boarder as paid online, with an amount, turns that row's pay-link
        // button into a refund button.
        paid.put("nice_pay_yn", "Y");
        paid.put("pay_amount", "80000");
        List<View> rows = open(op, 2);
        assertEquals("결제 링크 보내기", text(rows.get(0), R.id.txtBoardingPayLink));
        rows.get(0).findViewById(R.id.txtBoardingPayLink).performClick();
        // answer() is compared with the confirmation text and given true to accept. The delete
        // test in the tab-1 file shows that false declines the confirmation.
        assertEquals("결제 링크를 전송하시겠습니까?", answer(sub, true));
        waitToast("결제 링크를 전송했습니다.");
        assertEquals(unpaid.s("boarding_id"), server.last("boarding_master", "send_pay_link").fields.get("boarding_id"));
        // The pay-link SMS is recorded for the unpaid boarder's phone and states the amount.
        assertTrue(server.lastSms("PAY_LINK", "01011112222").text.contains("80000원"));

        assertEquals("결제 환불 하기", text(rows.get(1), R.id.txtBoardingPayLink));
        rows.get(1).findViewById(R.id.txtBoardingPayLink).performClick();
        assertEquals("결제 환불을 진행하시겠습니까?", answer(sub, true));
        waitToast("결제가 취소되었습니다.");
        assertEquals(paid.s("boarding_id"), server.last("boarding_master", "cancel_pay").fields.get("boarding_id"));
        // After the refund, the second row's button goes back to the pay-link label once the
        // roster is shown again.
        rowsWhen(screen().findViewById(R.id.listEmbarkationUser), "refunded", r -> text(r.get(1), R.id.txtBoardingPayLink).equals("결제 링크 보내기"));
    }

    @Test
    public void takesAndCancelsACardPaymentThroughTheCardApp() {
        Rec op = operation(day(0), "06:00", "12:00", day(0), "0");
        Rec guest = boarder(op, "USER", "김민수", "01011112222", "N");
        // Without a direct_pay_yn flag the row offers the pay button. The card approval below
        // later sets the flag to Y on this same server record.
        guest.remove("direct_pay_yn");
        String id = guest.s("boarding_id");
        List<View> rows = open(op, 1);
        assertEquals("결제하기", text(rows.get(0), R.id.txtBoardingPay));
        rows.get(0).findViewById(R.id.txtBoardingPay).performClick();
        // The tap starts the card app for a result. The data URI carries amount 0, editable amount
        // and months, and the boarding id as inputTag1, which the reply sends back unchanged.
        ShadowActivity.IntentForResult card = shadowOf(sub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, card.intent.getAction());
        assertEquals("itwellksnet://card-approval?inputAmount=0&runStrategy=&inputAmountEditable=true&inputMonthEditable=true&inputTag1=" + id,
                card.intent.getDataString());
        // Approval is started with request code 1000001 and the revoke below with 1000002.
        assertEquals(1000001, card.requestCode);
        // receiveResult hands the card app's reply to the activity. The app must report the whole
        // reply to pay_result as JSON text and switch the row to its cancel label.
        shadowOf(sub).receiveResult(card.intent, Activity.RESULT_OK, new Intent().putExtra("approvalNo", "30012345")
                .putExtra("approvalDate", "251217103000").putExtra("sumVal", "80000").putExtra("inputTag1", id));
        rows = rowsWhen(screen().findViewById(R.id.listEmbarkationUser), "paid", r -> text(r.get(0), R.id.txtBoardingPay).equals("결제취소"));
        assertTrue(server.last("boarding_master", "pay_result").fields.get("pay_result").contains("\"approvalNo\":\"30012345\""));
        assertEquals("Y", guest.s("direct_pay_yn"));

        rows.get(0).findViewById(R.id.txtBoardingPay).performClick();
        card = shadowOf(sub).getNextStartedActivityForResult();
        // The revoke URI reuses the amount, approval number and approval date from the earlier
        // approval reply, so it works only after that approval was kept.
        assertEquals("itwellksnet://card-revoke?inputAmount=80000&inputApprovalNo=30012345&inputApprovalDate=251217103000&runStrategy=&inputTag1=" + id,
                card.intent.getDataString());
        assertEquals(1000002, card.requestCode);
        shadowOf(sub).receiveResult(card.intent, Activity.RESULT_OK, new Intent().putExtra("cancelApprovalNo", "30012399")
                .putExtra("cancelApprovalDate", "251217110000").putExtra("inputTag1", id));
        rowsWhen(screen().findViewById(R.id.listEmbarkationUser), "revoked", r -> text(r.get(0), R.id.txtBoardingPay).equals("결제하기"));
        // After the revoke is reported, the server record's flag is back to N.
        assertEquals("N", guest.s("direct_pay_yn"));
    }

    @Test
    public void printsTheRosterAfterTheAdminPassword() {
        Rec op = operation(day(0), "06:00", "12:00", day(0), "0");
        boarder(op, "USER", "김민수", "01011112222", "Y");
        boarder(op, "CAPTAIN", "박선장", "01033334444", "Y");
        open(op, 2);
        // The printer's count is taken before the tap so the wait below accepts only a print made
        // after it.
        int printed = ReceiptPrinter.printed().size();
        screen().findViewById(R.id.llPrint).performClick();
        // Printing first asks for a password in a dialog. The value entered here must pass the
        // app's check before the print question appears.
        View pw = dialog(sub, "DLG_PW_CONFIRM").requireDialog().getWindow().getDecorView();
        ((CustomEditView) pw.findViewById(R.id.viewPasswod)).setString("1111");
        pw.findViewById(R.id.txtConfirm).performClick();
        assertEquals("승선 명부 리스트를 출력하시겠습니까?", answer(sub, true));
        waitFor("print", () -> ReceiptPrinter.printed().size() > printed);
        Map<String, String> f = server.last("boarding_master", "boarding_list").fields;
        assertEquals("Y", f.get("all_info_yn"));
        // The print path requests the full roster without order_by, unlike the screen's basic
        // order.
        assertNull(f.get("order_by"));
        String out = ReceiptPrinter.lastPrinted();
        // The header gives the departure and arrival, each with date, time and port, and a head
        // count split by role: 2 people = 1 captain + 0 crew + 1 guest.
        assertTrue(out.contains("선박: 해돌이호\n출항: " + day(0) + " 06:00 대변항\n입항: " + day(0) + " 12:00 대변항\n인원: 2명 (선장 1, 선원 0, 고객 1)"));
        // The printed list puts the captain first and the boarded guest second, each numbered.
        // Unlike the masked rows on screen, the phone number is printed in full.
        assertTrue(out.indexOf("1. 선장 박선장") > 0 && out.indexOf("2. 승선완료 김민수") > out.indexOf("1. 선장 박선장"));
        assertTrue(out.contains("01011112222"));
    }

    @Test
    public void rosterListsWaitingGuestsThenCaptainCrewAndBoardedGuestsNumberedInServerOrder() {
        // Five boarders in server order: a boarded guest, a waiting guest, a sailor, the captain,
        // and a waiting guest with a reservation.
        Rec op = operation(day(0), "06:00", "12:00", day(0), "0");
        boarder(op, "USER", "이영희", "01055556666", "Y");
        boarder(op, "USER", "김민수", "01011112222", "N");
        boarder(op, "SAILOR", "최선원", "01077778888", "Y");
        boarder(op, "CAPTAIN", "박선장", "01033334444", "Y");
        boarder(op, "USER", "정하나", "01022223333", "N").put("reservation_id", "R-1");
        List<View> rows = open(op, 5);
        // Waiting guests come first, then the captain, the crew and the boarded guests. Each guest
        // keeps the number of its place in the server list: the boarded guest seeded first is 1
        // although it is shown last, and the waiting guests are 2 and 3. Captain and crew get no
        // number.
        String[][] want = {{"2. 김*수(남,850312)", "미승선"}, {"3. 정*나(남,850312)", "미승선"}, {"박*장(남)", "선장"},
                {"최*원(남,850312)", "선원"}, {"1. 이*희(남,850312)", "승선"}};
        for (int i = 0; i < want.length; i++) {
            assertEquals(want[i][0], text(rows.get(i), R.id.tvUserInfo));
            assertEquals(want[i][1], text(rows.get(i), R.id.tvStatus));
        }
        // pay buttons only on guests without a reservation
        assertTrue(shown(rows.get(0), R.id.txtBoardingPay) && shown(rows.get(0), R.id.txtBoardingPayLink));
        // Row 1 is the guest with a reservation and row 2 is the captain; neither shows a pay
        // button.
        assertFalse(shown(rows.get(1), R.id.txtBoardingPay) || shown(rows.get(1), R.id.txtBoardingPayLink));
        assertFalse(shown(rows.get(2), R.id.txtBoardingPay) || shown(rows.get(2), R.id.txtBoardingPayLink));
        // The boarded guest has no reservation and still gets the pay button.
        assertTrue(shown(rows.get(4), R.id.txtBoardingPay));
    }
}
