/*
 * End-to-end Robolectric tests for the boarding roster, crew screens and departure report, driven
 * against an in-process stub server whose recorded requests and records the tests inspect. Each
 * test seeds an operation and its boarders into the server before logging in and launching a
 * SubActivity, because the screens load their data on start. Small helpers launch screens by sub
 * type, fill CustomEditView fields and click while draining the main looper. Other helpers find
 * dialogs by tag, wait for lists to fill and read back the last request to a given endpoint.
 * Assertions check what the UI shows, the request fields the app sent and how the server's lists
 * and records changed.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.network.CallRetrofit;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Map;

import stubs.server.ReplacementServer.Rec;

/** Add a passenger, remove one, crew list, add crew, boarding confirmation, departure report. */
public class RosterAndReportTest extends EmbarkationTestBase {

    /** SubActivity of a type with an operation row as DATA, as tab 1 starts it. */
    private SubActivity sub(int type, Rec op) {
        // Only the id, ship, date and status of the operation row are copied, so screens opened
        // this way see nothing else from it.
        NetworkData d = new NetworkData();
        d.operation_id = op.s("operation_id");
        d.ship_id = op.s("ship_id");
        d.date = op.s("date");
        d.status = op.s("status");
        Intent i = new Intent();
        // SUB_TYPE picks which screen SubActivity hosts, and DATA carries the operation row.
        i.putExtra("SUB_TYPE", type);
        i.putExtra("DATA", d);
        return launch(SubActivity.class, i);
    }

    /** The operation's detail screen with its roster of n rows loaded. */
    private SubActivity detail(Rec op, int n) {
        SubActivity a = sub(39, op);
        // Polls until the roster shows exactly n rows, which is how the test knows the list
        // request has come back.
        waitFor("roster", () -> rows(roster(a)).size() == n);
        return a;
    }

    private static RecyclerView roster(Activity a) {
        // The main roster list on the detail screen.
        return a.findViewById(R.id.listEmbarkationUser);
    }

    private View row(RecyclerView list, String text) {
        // Returns the first row whose combined text contains the given text, or null when none
        // does.
        for (View r : rows(list)) if (texts(r).contains(text)) return r;
        return null;
    }

    private Rec person(String name, String mobile, String gender) {
        // The reference id is "p" plus the mobile number. Adding the record to server.persons
        // makes it findable by contact and mobile search.
        Rec p = rec("reference_id", "p" + mobile, "_company_id", server.company.s("company_id"), "name", name, "mobile", mobile,
                "birthday", "1990.05.20", "gender", gender, "emergency_mobile", "01066667777", "address", "부산광역시 해운대구 우동 1",
                "address_detail", "", "postcode", "", "finger_number", "");
        server.persons.add(p);
        return p;
    }

    private Rec crew(String type, String name, String mobile, String rrn) {
        // The sailor id is "s" plus the mobile number, so a mobile ending 5555 gives an id ending
        // "s…5555". This is the id the crew add test later expects in boarding_add.
        Rec s = rec("sailor_id", "s" + mobile, "ship_id", server.ship.s("ship_id"), "sailor_type", type, "name", name,
                "resident_registration_number", rrn, "mobile", mobile, "emergency_mobile", "01044446666", "address", "부산광역시 기장군 일광읍 학리 3",
                "address_detail", "101호", "postcode", "46045", "ship_officer_number", "");
        server.sailors.add(s);
        return s;
    }

    private static void type(View root, int id, String s) {
        ((CustomEditView) root.findViewById(id)).setString(s);
    }

    private static String value(View root, int id) {
        return ((CustomEditView) root.findViewById(id)).getString();
    }

    private void click(View root, int id) {
        // Looper work posted by the click runs in idle() before the caller asserts.
        root.findViewById(id).performClick();
        idle();
    }

    /** Answers the admin-password dialog. */
    private DialogFragment password(FragmentActivity a, String pw) {
        // The password dialog is located by its fragment tag. "viewPasswod" is the field id
        // exactly as the layout declares it.
        DialogFragment d = dialog(a, "DLG_PW_CONFIRM");
        type(d.requireView(), R.id.viewPasswod, pw);
        click(d.requireView(), R.id.txtConfirm);
        return d;
    }

    private String alertText(FragmentActivity a) {
        // Reads the message of the DLG_ALERT fragment dialog.
        return ((TextView) dialog(a, "DLG_ALERT").requireDialog().findViewById(R.id.txtAlertMessage)).getText().toString();
    }

    /** The app's own AlertDialog (boarding method choice) once it is shown. */
    private AlertDialog choice() {
        // Waits for a showing AlertDialog, as opposed to the DialogFragment-based dialogs the
        // other helpers find by tag.
        waitFor("choice", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private Map<String, String> last(String func) {
        // The fields of the most recent request the server recorded for this boarding_master
        // function.
        return server.last("boarding_master", func).fields;
    }

    /** A contacts app with one phone entry (id 5). */
    private static void contacts(String name, String number) {
        // Registers a provider under the contacts authority so the app's contact lookup is
        // answered in-process.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor c = new MatrixCursor(projection);
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++)
                    row[i] = projection[i].equals(Phone.DISPLAY_NAME) ? name : projection[i].equals(Phone.NUMBER) ? number : null;
                // Only a URI ending in id 5 returns a row. Any other id gives an empty cursor.
                if (uri.getLastPathSegment().equals("5")) c.addRow(row);
                return c;
            }

            @Override
            public String getType(Uri uri) {
                return Phone.CONTENT_ITEM_TYPE;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String s, String[] a) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
    }

    // ---------------------------------------------------------------- roster and crew

    @Test
    public void addsAPassengerPickedFromContactsAndFoundByNameAndPhone() {
        // Seeds one waiting guest and a captain, so the roster starts at two rows.
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        person("이영희", "01055551234", "F");
        contacts("이영희", "010-5555-1234");
        login();
        SubActivity a = detail(op, 2);

        click(a.findViewById(android.R.id.content), R.id.llPassengerAdd);
        View dlg = dialog(a, "DLG_CONTACT_SEARCH").requireView();
        click(dlg, R.id.txtContactOpen);
        // The contact button must start a pick for a result, which the shadow captures instead of
        // launching.
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(Phone.CONTENT_URI, pick.intent.getData());
        // The returned data URI ends in /5, the one id the fake provider answers.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "5")));
        idle();
        assertEquals("이영희", value(dlg, R.id.viewName));
        // The number keeps the hyphens it has in contacts.
        assertEquals("010-5555-1234", value(dlg, R.id.viewMobile));
        click(dlg, R.id.txtConfirm);

        // answer confirms the prompt and returns its text, here the "found, register?" question.
        assertEquals("검색되었습니다. 승선 명부에 등록하시겠습니까?", answer(a, true));
        waitToast("이영희님이 승선 명부에 등록되었습니다.");
        // The search request carries the contact's name and the hyphenated number as picked.
        assertEquals("이영희", last("contact_search").get("name"));
        assertEquals("010-5555-1234", last("contact_search").get("mobile"));
        Map<String, String> f = last("boarding_add");
        assertEquals(op.s("operation_id"), f.get("operation_id"));
        assertEquals("USER", f.get("boarding_type"));
        assertEquals("N", f.get("boarding_yn"));
        // boarding_add carries the stored person's digits-only mobile, birthday and address, not
        // the hyphenated form from the search.
        assertEquals("01055551234", f.get("mobile"));
        assertEquals("F", f.get("gender"));
        assertEquals("1990.05.20", f.get("birthday"));
        assertEquals("01066667777", f.get("emergency_mobile"));
        assertEquals("부산광역시 해운대구 우동 1", f.get("address"));
        // the roster reloads: both waiting guests numbered, then the captain
        waitFor("new row", () -> rows(roster(a)).size() == 3);
        assertTrue(texts(rows(roster(a)).get(0)).startsWith("1. 김*수(남,850312)"));
        assertTrue(texts(rows(roster(a)).get(1)).startsWith("2. 이*희(여,900520)"));
        assertTrue(texts(rows(roster(a)).get(2)).contains("선장"));
    }

    @Test
    public void removesAPassengerBehindTheAdminPassword() {
        Rec op = operation(day(0), "", "", day(0), "0");
        Rec gone = boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "USER", "이영희", "01022223333", "Y");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        login();
        SubActivity a = detail(op, 3);

        // The delete link on a guest row first asks for the admin password, then a confirmation.
        row(roster(a), "김*수").findViewById(R.id.txtDelete).performClick();
        password(a, "1111");
        assertEquals("김철수님을 승선자에서 삭제하시겠습니까?", answer(a, true));
        waitToast("김철수님이 승선 명부에서 삭제되었습니다.");
        // The delete request names the removed boarder's boarding_id, and the server drops that
        // record.
        assertEquals(gone.s("boarding_id"), last("boarding_delete").get("boarding_id"));
        assertFalse(server.boardings.contains(gone));
        // After reload the other guest remains and the deleted guest's masked name is gone.
        waitFor("row removed", () -> rows(roster(a)).size() == 2);
        assertNull(row(roster(a), "김*수"));
        assertNotNull(row(roster(a), "이*희"));
    }

    @Test
    public void listsTheCaptainAndCrewAndRemovesACrewMember() {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "박손님", "01011112222", "N");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        Rec gone = boarder(op, "SAILOR", "정해수", "01033334444", "Y");
        boarder(op, "SAILOR", "한바다", "01044445555", "Y");
        login();
        SubActivity a = detail(op, 4);

        // Opens the crew dialog, which lists the captain and both sailors but no guests.
        click(a.findViewById(android.R.id.content), R.id.llSailorDetailGo);
        DialogFragment dlg = dialog(a, "DLG_EMBARKATION_SAILOR");
        RecyclerView list = dlg.requireView().findViewById(R.id.listSailor);
        waitFor("crew", () -> rows(list).size() == 3);
        // The crew list is requested with sailor_info_yn set to Y.
        assertEquals("Y", last("boarding_list").get("sailor_info_yn"));
        View captain = rows(list).get(0);
        assertEquals("선장", text(captain, R.id.txtSailorTypeTitle));
        assertEquals("김선장", text(captain, R.id.txtName));
        // The resident registration number is masked after its first back-half digit.
        assertEquals("850312-1●●●●●●", text(captain, R.id.txtResidentRegistrationNumber));
        assertEquals("OF-1", text(captain, R.id.txtShipOfficerNumber));
        // The captain row has no delete button, and a sailor without an officer number hides that
        // line.
        assertFalse(shown(captain, R.id.imgDelete));
        assertEquals("선원", text(rows(list).get(1), R.id.txtSailorTypeTitle));
        assertEquals("정해수", text(rows(list).get(1), R.id.txtName));
        assertEquals("한바다", text(rows(list).get(2), R.id.txtName));
        assertFalse(shown(rows(list).get(2), R.id.llShipOfficerNumber));

        // Deletes the first sailor from inside the crew dialog without a password prompt.
        rows(list).get(1).findViewById(R.id.imgDelete).performClick();
        assertEquals("정해수을 승선자에서 삭제하시겠습니까?", answer(a, true));
        waitToast("정해수님이 승선 명부에서 삭제되었습니다.");
        assertFalse(server.boardings.contains(gone));
        // The dialog list shrinks to two at once and the dialog stays open. The main roster then
        // reloads from four rows to three.
        assertEquals(2, rows(list).size());
        assertEquals("한바다", text(rows(list).get(1), R.id.txtName));
        assertTrue(dlg.requireDialog().isShowing());
        waitFor("roster reload", () -> rows(roster(a)).size() == 3);
    }

    @Test
    public void addsASailorFromTheShipsCrewList() {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        boarder(op, "SAILOR", "정해수", "01033334444", "Y");
        crew("SAILOR", "정해수", "01033334444", "8001011234567");
        crew("SAILOR", "한바다", "01044445555", "9001011234567");
        crew("CAPTAIN", "김선장", "01012340000", "8503121234567");
        login();
        // The detail roster holds only the captain and one sailor here, so it waits for two rows.
        SubActivity d = detail(op, 2);
        click(d.findViewById(android.R.id.content), R.id.llSailorAdd);
        // Crew add is also behind the admin password, after which a second SubActivity opens with
        // the add form.
        password(d, "1111");
        SubActivity a = next(SubActivity.class);
        View root = current(a).requireView();
        assertTrue(texts(root).contains("선원추가"));
        waitFor("ship info", () -> "해돌이호".equals(text(root, R.id.txtShipName)));

        Spinner spinner = root.findViewById(R.id.spinnerSailor);
        // The spinner holds a new-registration entry plus the ship's two SAILOR crew records; the
        // CAPTAIN record is left out, so it counts three. The request names the ship.
        waitFor("crew list", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 3);
        assertEquals(server.ship.s("ship_id"), server.last("ship_master", "sailor_list").fields.get("ship_id"));
        assertEquals("신규등록", spinner.getAdapter().getItem(0));
        assertEquals("한바다", spinner.getAdapter().getItem(2));
        // Choosing a crew entry fills the form from that record, including the address line.
        spinner.setSelection(2);
        waitFor("prefill", () -> "한바다".equals(value(root, R.id.viewName)));
        assertEquals("9001011234567", value(root, R.id.viewSailorResidentRegistrationNumber));
        assertEquals("부산광역시 기장군 일광읍 학리 3", text(root, R.id.txtAddressSearch1));
        // The add button stays disabled until the terms row is tapped.
        assertFalse(root.findViewById(R.id.txtAddSailor).isEnabled());
        click(root, R.id.llAgreeTerm);
        assertTrue(root.findViewById(R.id.txtAddSailor).isEnabled());
        click(root, R.id.txtAddSailor);

        waitToast("선원 한바다님이 등록되었습니다.");
        Map<String, String> f = last("boarding_add");
        assertEquals(op.s("operation_id"), f.get("operation_id"));
        assertEquals("SAILOR", f.get("boarding_type"));
        // The sailor_id sent is the chosen crew record's id.
        assertEquals("s01044445555", f.get("sailor_id"));
        assertEquals("9001011234567", f.get("resident_registration_number"));
        assertEquals("01044445555", f.get("mobile"));
        assertEquals("01044446666", f.get("emergency_mobile"));
        assertEquals("부산광역시 기장군 일광읍 학리 3", f.get("address"));
        assertEquals("101호", f.get("address_detail"));
        assertEquals("46045", f.get("postcode"));
        // A sailor add omits ship_officer_number altogether.
        assertFalse(f.containsKey("ship_officer_number"));
        assertEquals(3, server.boardings.size());
        // the form is cleared for the next one
        assertEquals("", value(root, R.id.viewName));
        assertFalse(root.findViewById(R.id.txtAddSailor).isEnabled());
    }

    @Test
    public void addsACaptainFoundByPhoneWithTheAddressPage() throws Exception {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "박손님", "01011112222", "N");
        boarder(op, "SAILOR", "정해수", "01033334444", "Y");
        crew("SAILOR", "최선장", "01077778888", "7502021234567");
        login();
        SubActivity d = detail(op, 2);
        click(d.findViewById(android.R.id.content), R.id.llCaptainAdd);
        password(d, "1111");
        SubActivity a = next(SubActivity.class);
        View root = current(a).requireView();
        assertTrue(texts(root).contains("선장추가"));
        Spinner spinner = root.findViewById(R.id.spinnerSailor);
        // The only crew record is a SAILOR, so the captain spinner holds just the new-registration
        // entry.
        waitFor("captain list", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() == 1);

        type(root, R.id.viewMobile, "01077778888");
        // The mobile lookup fills name, registration number and emergency phone from the server's
        // crew record.
        click(root, R.id.txtMobileSearch);
        waitToast("정보를 불러왔습니다.");
        assertEquals("01077778888", last("mobile_search").get("mobile"));
        assertEquals("최선장", value(root, R.id.viewName));
        assertEquals("7502021234567", value(root, R.id.viewSailorResidentRegistrationNumber));
        assertEquals("01044446666", value(root, R.id.viewEmergencyPhone));

        // the address page answers through the bridge the app registers
        click(root, R.id.txtAddressSearch2);
        SubActivity web = next(SubActivity.class);
        // The address page's WebView exposes a JavaScript interface named "Android". The test
        // calls it directly in place of a loaded page.
        Object bridge = shadowOf((WebView) current(web).requireView().findViewById(R.id.web)).getJavascriptInterface("Android");
        Method m = bridge.getClass().getMethod("getAddressInfo", String.class);
        // getMethod finds only public methods, but the declaring class may be non-public, so
        // access is opened before invoke.
        m.setAccessible(true);
        String json = "{\"ADDRESS_DATA\":{\"address\":\"부산광역시 해운대구 중동 1411\",\"roadAddress\":\"부산광역시 해운대구 해운대해변로 264\",\"postcode\":\"48099\"}}";
        // the page calls it on the WebView's own thread
        Thread page = new Thread(() -> {
            try {
                m.invoke(bridge, json);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        page.start();
        page.join();
        idle();
        // Receiving an address closes the web screen. The form shows roadAddress.
        assertTrue(web.isFinishing());
        assertEquals("부산광역시 해운대구 해운대해변로 264", text(root, R.id.txtAddressSearch1));

        // A captain needs an officer number: the terms tap alone leaves the button disabled until
        // it is typed.
        assertTrue(shown(root, R.id.llSailorShipOfficerNumber));
        click(root, R.id.llAgreeTerm);
        assertFalse(root.findViewById(R.id.txtAddSailor).isEnabled());
        type(root, R.id.viewSailorShipOfficerNumber, "제2024-0077호");
        assertTrue(root.findViewById(R.id.txtAddSailor).isEnabled());
        click(root, R.id.txtAddSailor);

        waitToast("선장 최선장님이 등록되었습니다.");
        Map<String, String> f = last("boarding_add");
        assertEquals("CAPTAIN", f.get("boarding_type"));
        assertEquals("제2024-0077호", f.get("ship_officer_number"));
        assertEquals("최선장", f.get("name"));
        assertEquals("7502021234567", f.get("resident_registration_number"));
        // The request sends the lot-number "address" field and postcode from the page's data, not
        // the road address shown in the form.
        assertEquals("부산광역시 해운대구 중동 1411", f.get("address"));
        assertEquals("48099", f.get("postcode"));
        // The found crew record is now stored on the server with sailor_type CAPTAIN.
        assertEquals("CAPTAIN", server.sailors.get(0).s("sailor_type"));
    }

    @Test
    public void confirmsAWaitingGuestBySmsOrSendsThemToFingerprintRegistration() {
        Rec op = operation(day(0), "", "", day(0), "0");
        Rec sms = boarder(op, "USER", "김철수", "01011112222", "N");
        Rec finger = boarder(op, "USER", "이영희", "01022223333", "N");
        boarder(op, "USER", "박손님", "01055556666", "Y");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        login();
        SubActivity a = detail(op, 4);

        // Tapping a waiting guest's status first looks them up by mobile, then offers a choice of
        // confirmation method.
        row(roster(a), "김*수").findViewById(R.id.llStatus).performClick();
        AlertDialog d = choice();
        assertEquals("01011112222", last("mobile_search").get("mobile"));
        assertTrue(((TextView) d.findViewById(android.R.id.message)).getText().toString().startsWith("김철수님은 등록된 지문이 없습니다."));
        // The positive button sends a boarding confirmation SMS for that boarding_id.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("김철수님에게 승선 확인 문자를 보냈습니다.");
        assertEquals(sms.s("boarding_id"), last("send_board_confirm").get("boarding_id"));
        assertNotNull(server.lastSms("BOARD_CONFIRM", "01011112222"));

        // the report screen offers the same choice on a row tap
        SubActivity r = sub(41, op);
        RecyclerView list = report(r).findViewById(R.id.listReportPassenger);
        waitFor("report rows", () -> rows(list).size() == 4);
        row(list, "이영희").performClick();
        // Waits for the second mobile lookup so the choice shown belongs to the second guest.
        waitFor("second lookup", () -> "01022223333".equals(last("mobile_search").get("mobile")));
        // The neutral button starts SubActivity with type 43, passing that guest's row and sending
        // no SMS.
        choice().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        Intent i = started(SubActivity.class);
        assertEquals(43, i.getIntExtra("SUB_TYPE", 0));
        NetworkData row = (NetworkData) i.getSerializableExtra("DATA");
        assertEquals(finger.s("boarding_id"), row.boarding_id);
        assertEquals("이영희", row.name);
        assertNull(server.lastSms("BOARD_CONFIRM", "01022223333"));
    }

    @Test
    public void refusesRosterAndCrewInputTheCodeOrServerRejects() {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        person("김철수", "01011112222", "M");
        login();
        SubActivity a = detail(op, 2);
        View screen = a.findViewById(android.R.id.content);

        // contact search: the phone is required; an unknown one finds nothing; one on the roster is refused
        click(screen, R.id.llPassengerAdd);
        DialogFragment search = dialog(a, "DLG_CONTACT_SEARCH");
        // With the phone empty the search is refused locally and the dialog stays open.
        click(search.requireView(), R.id.txtConfirm);
        waitToast("휴대폰 번호를 입력해 주세요.");
        assertTrue(search.requireDialog().isShowing());
        type(search.requireView(), R.id.viewMobile, "01000000000");
        click(search.requireView(), R.id.txtConfirm);
        // An unknown number makes the server answer with a nothing-found alert.
        assertEquals("검색된 정보가 존재하지 않습니다.", alertText(a));
        click(dialog(a, "DLG_ALERT").requireView(), R.id.txtConfirm);
        click(screen, R.id.llPassengerAdd);
        search = dialog(a, "DLG_CONTACT_SEARCH");
        type(search.requireView(), R.id.viewName, "김철수");
        type(search.requireView(), R.id.viewMobile, "01011112222");
        click(search.requireView(), R.id.txtConfirm);
        // A number already on the roster is found, but boarding_add is refused, and the server's
        // boardings stay at two.
        answer(a, true);
        waitToast("이미 승선 명부에 등록된 연락처입니다.");
        assertEquals(2, server.boardings.size());

        // a wrong admin password deletes nothing
        row(roster(a), "김*수").findViewById(R.id.txtDelete).performClick();
        // A wrong password clears the field and keeps the dialog open, and no delete request is
        // ever sent.
        DialogFragment pw = password(a, "0000");
        waitToast("비밀번호가 일치하지 않습니다.");
        assertEquals("", value(pw.requireView(), R.id.viewPasswod));
        assertTrue(pw.requireDialog().isShowing());
        pw.dismiss();
        idle();
        assertNull(server.last("boarding_master", "boarding_delete"));

        // crew add: lookup needs a phone, phone and emergency phone must differ, a short RRN is refused
        click(screen, R.id.llSailorAdd);
        password(a, "1111");
        SubActivity s = next(SubActivity.class);
        View root = current(s).requireView();
        Spinner spinner = root.findViewById(R.id.spinnerSailor);
        waitFor("crew list", () -> spinner.getAdapter() != null);
        // Lookup with no phone is refused before any request.
        click(root, R.id.txtMobileSearch);
        waitToast("휴대폰 번호를 입력한 뒤 조회하세요");
        type(root, R.id.viewMobile, "01033334444");
        click(root, R.id.txtMobileSearch);
        waitToast("등록된 정보가 없습니다. 직접 입력해주세요.");
        type(root, R.id.viewName, "정해수");
        type(root, R.id.viewSailorResidentRegistrationNumber, "800101123456");
        type(root, R.id.viewEmergencyPhone, "01033334444");
        ((EditText) root.findViewById(R.id.txtAddressSearch1)).setText("부산광역시 기장군 기장읍 3");
        click(root, R.id.llAgreeTerm);
        // The same mobile and emergency phone are refused locally. The last boarding_add is still
        // the earlier USER one, so no crew request went out.
        click(root, R.id.txtAddSailor);
        waitToast("연락처와 비상연락처의 전화번호가 동일하면 안됩니다");
        assertEquals("USER", last("boarding_add").get("boarding_type"));
        type(root, R.id.viewEmergencyPhone, "01099998888");
        // With a 12-digit number the request is sent, carrying the hand-typed address and no
        // postcode, and the refusal comes back. The form keeps its input and nothing is added.
        click(root, R.id.txtAddSailor);
        waitToast("주민등록번호 13자리를 정확히 입력해 주세요.");
        assertEquals("부산광역시 기장군 기장읍 3", last("boarding_add").get("address"));
        assertFalse(last("boarding_add").containsKey("postcode"));
        assertEquals("정해수", value(root, R.id.viewName));
        assertEquals(2, server.boardings.size());
    }

    // ---------------------------------------------------------------- departure report

    private View report(SubActivity a) {
        View root = current(a).requireView();
        // Ready once the ship name is shown and the boarding list has been requested.
        waitFor("report", () -> "해돌이호".equals(text(root, R.id.txtShipName)) && server.last("boarding_master", "boarding_list") != null);
        return root;
    }

    private void harbour(SubActivity a, View root, int edit, String keyword, String name) {
        click(root, edit);
        View dlg = dialog(a, "DLG_HARBOR_SEARCH").requireView();
        // Typing the keyword triggers the search. The row is tapped once the named harbour
        // appears.
        type(dlg, R.id.viewHarbor, keyword);
        RecyclerView list = dlg.findViewById(R.id.listHarbor);
        waitFor("harbour " + name, () -> row(list, name) != null);
        row(list, name).performClick();
        idle();
    }

    private void time(SubActivity a, String title, int hour, int minute) {
        View dlg = dialog(a, "DLG_TIME_PICKER").requireView();
        assertEquals(title, text(dlg, R.id.txtTimePickerTitle));
        TimePicker picker = dlg.findViewById(R.id.timePicker);
        // Sets hour and minute on the picker before confirming, so the confirm reads these values.
        picker.setHour(hour);
        picker.setMinute(minute);
        click(dlg, R.id.txtConfirm);
    }

    private void arrivalDay(SubActivity a, String today, String day) {
        View cal = dialog(a, "DLG_DATE_SELECT").requireView();
        // The prefix of the date string is compared with today's. If it differs, the calendar is
        // moved one page with imgRight, which assumes the target lies in the next page.
        if (!day.startsWith(today.substring(0, 8))) click(cal, R.id.imgRight);
        // Strips a leading zero to match the cell label, so a day part of 07 becomes 7.
        String d = "" + Integer.parseInt(day.substring(8));
        for (View cell : rows((RecyclerView) cal.findViewById(R.id.list_cal)))
            if (text(cell, R.id.txtCal).equals(d)) cell.performClick();
        idle();
        // Confirming the date opens the time picker, which the callers answer or cancel.
        click(cal, R.id.txtDateSelect);
    }

    private Rec harborNamed(String name) {
        for (Rec h : server.harbors) if (h.s("name").equals(name)) return h;
        return null;
    }

    @Test
    public void editsTheDepartureReport() {
        String today = day(0), tomorrow = day(1);
        Rec op = operation(today, "", "", today, "0");
        boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "USER", "이영희", "01022223333", "Y");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        login();
        SubActivity a = sub(41, op);
        View root = report(a);
        // Three on board, counted as captain 1, crew 0 and guests 2.
        assertEquals("3명\n(선장 1, 선원 0, 고객 2)", text(root, R.id.txtBoardingTotalCount));
        assertEquals(today + " 05:00", text(root, R.id.txtOperationDepartDate));
        assertEquals("대변항", text(root, R.id.txtDepartHarbor));
        assertEquals(3, rows((RecyclerView) root.findViewById(R.id.listReportPassenger)).size());
        assertNotNull(row(root.findViewById(R.id.listReportPassenger), "이영희(남"));

        harbour(a, root, R.id.txtDepartHarborEdit, "학리", "학리항");
        waitToast("출항 항구가 변경되었습니다.");
        // Departure and arrival harbours are updated separately, tagged by harbor_type, and both
        // ids land on the server's operation record.
        assertEquals("DEPART", last("harbor_update").get("harbor_type"));
        harbour(a, root, R.id.txtEnterHarborEdit, "다대", "다대포항");
        waitToast("입항 항구가 변경되었습니다.");
        assertEquals(harborNamed("학리항").s("harbor_id"), op.s("departure_harbor_id"));
        assertEquals(harborNamed("다대포항").s("harbor_id"), op.s("enter_harbor_id"));
        waitFor("harbours shown", () -> "다대포항".equals(text(root, R.id.txtEnterHarbor)) && "학리항".equals(text(root, R.id.txtDepartHarbor)));

        // an arrival date whose time is cancelled does not go out with the departure time
        click(root, R.id.txtSailingEndTimeEdit);
        arrivalDay(a, today, tomorrow);
        click(dialog(a, "DLG_TIME_PICKER").requireView(), R.id.txtCancel);
        idle();
        click(root, R.id.txtSailingStartTimeEdit);
        time(a, "출항시각 변경", 4, 30);
        waitFor("start shown", () -> (today + " 04:30").equals(text(root, R.id.txtOperationDepartDate)));
        assertEquals("START", last("time_update").get("time_type"));
        assertNull(last("time_update").get("sailing_end_date"));

        click(root, R.id.txtSailingEndTimeEdit);
        arrivalDay(a, today, tomorrow);
        // The end update sends time_type END, the time as HH:mm and the chosen arrival date.
        time(a, "입항시각 변경", 2, 0);
        waitFor("end shown", () -> (tomorrow + " 02:00").equals(text(root, R.id.txtOperationEnterDate)));
        Map<String, String> f = last("time_update");
        assertEquals("END", f.get("time_type"));
        assertEquals("02:00", f.get("time_value"));
        assertEquals(tomorrow, f.get("sailing_end_date"));

        ((EditText) root.findViewById(R.id.editFishingPlace)).setText("문섬 남쪽 200m");
        click(root, R.id.txtFishingPlaceEdit);
        waitToast("낚시 장소가 변경되었습니다.");
        // The server stores the place under "fishing_plcae", the key as it stands.
        assertEquals("문섬 남쪽 200m", op.s("fishing_plcae"));

        EditText price = root.findViewById(R.id.editPrice);
        price.setText("95000");
        // The price field formats with thousands separators while typing, yet the request sends
        // plain digits.
        assertEquals("95,000", price.getText().toString());
        click(root, R.id.txtFishingPriceEdit);
        waitToast("가격이 변경되었습니다.");
        assertEquals("95000", server.last("product_master", "product_update").fields.get("price"));
        assertEquals("95000", server.product.s("price"));
    }

    @Test
    public void sendsTheDepartureReport() {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "USER", "이영희", "01022223333", "Y");
        boarder(op, "CAPTAIN", "김선장", "01012340000", "Y");
        login();
        SubActivity a = sub(41, op);
        View root = report(a);
        ((EditText) root.findViewById(R.id.editReportShareUserPhone)).setText("0647504112");
        click(root, R.id.txtSendReport);

        assertEquals("명부 전송이 완료되었습니다.", alertText(a));
        // Non-digits are stripped before comparing, since the sent value may carry separators.
        assertEquals("0647504112", last("send_report").get("police_mobile").replaceAll("[^0-9]", ""));
        assertTrue(server.lastSms("REPORT", "0647504112").text.contains("승선 3명(선장 1, 선원 0, 고객 2)"));
        // A sent report moves the operation to status 1 and is announced by speech.
        assertEquals("1", op.s("status"));
        assertTrue(spoken().contains("출항신고가 되었습니다 .안전운항 하십시요"));
        // The sent police number is saved in MyPrefs under "phone".
        assertEquals(last("send_report").get("police_mobile"), a.getSharedPreferences("MyPrefs", 0).getString("phone", null));
        click(dialog(a, "DLG_ALERT").requireView(), R.id.txtConfirm);
        // Confirming the success alert closes the report screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void offersThePoliceSmsWhenTheReportIsRefused() {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "USER", "이영희", "01022223333", "Y");
        boarder(op, "SAILOR", "정해수", "01033334444", "Y");
        login();
        SubActivity a = sub(41, op);
        View root = report(a);
        ((EditText) root.findViewById(R.id.editReportShareUserPhone)).setText("0647504112");
        click(root, R.id.txtSendReport);

        // With no captain boarded, the server refuses the report. The app then offers a police SMS
        // instead, whose button text is asserted.
        Dialog offer = dialog(a, "DLG_ALERT_SELECT").requireDialog();
        assertEquals("출항문자전송\n(담당해경)", ((TextView) offer.findViewById(R.id.txtConfirm)).getText().toString());
        assertEquals("선장 정보가 등록되지 않아 출항신고를 할 수 없습니다.\n(관리자에게 문의)", answer(a, true));
        assertEquals("담당 해양경찰에게 출항 문자를 전송하였습니다.", alertText(a));
        assertEquals(op.s("operation_id"), last("police_send_sms").get("operation_id"));
        // The SMS counts captain 0, crew 1, guests 2. No REPORT SMS is sent, and the status
        // becomes 2.
        assertTrue(server.lastSms("POLICE_SMS", "0647504112").text.contains("승선 3명(선장 0, 선원 1, 고객 2)"));
        assertNull(server.lastSms("REPORT", null));
        assertEquals("2", op.s("status"));
        click(dialog(a, "DLG_ALERT").requireView(), R.id.txtConfirm);
        assertTrue(a.isFinishing());
    }

    @Test
    public void reportNeedsAFishingPlaceAndAPolicePhone() {
        Rec op = operation(day(0), "", "", day(0), "0");
        boarder(op, "USER", "김철수", "01011112222", "N");
        boarder(op, "USER", "이영희", "01022223333", "N");
        login();
        SubActivity a = sub(41, op);
        View root = report(a);

        // An empty fishing place is refused locally, with no update request.
        click(root, R.id.txtFishingPlaceEdit);
        waitToast("낚시 장소를 입력해주세요.");
        assertNull(server.last("boarding_master", "fishing_place_update"));

        assertEquals("", text(root, R.id.editReportShareUserPhone));
        click(root, R.id.txtSendReport);
        // Without a police phone, the report stops after the confirmation and before any request.
        // The status stays 0.
        answer(a, true);
        waitToast("담당 해양경찰 전화번호를 입력해주세요.");
        assertNull(server.last("boarding_master", "police_send_sms"));
        assertEquals("0", op.s("status"));
    }

    @Test
    public void harbourSearchKeepsOnlyTheReplyToTheCurrentKeyword() {
        Rec op = operation(day(0), "", "", day(0), "0");
        login();
        SubActivity a = sub(41, op);
        View root = report(a);
        click(root, R.id.txtDepartHarborEdit);
        DialogFragment dlg = dialog(a, "DLG_HARBOR_SEARCH");
        RecyclerView list = dlg.requireView().findViewById(R.id.listHarbor);
        type(dlg.requireView(), R.id.viewHarbor, "학리");
        waitFor("first search", () -> row(list, "학리항") != null);
        type(dlg.requireView(), R.id.viewHarbor, "부산");
        // Each keyword replaces the list: the second gives four rows, the third a single row.
        waitFor("second search", () -> rows(list).size() == 4 && row(list, "학리항") != null);
        type(dlg.requireView(), R.id.viewHarbor, "대변");
        waitFor("third search", () -> rows(list).size() == 1 && row(list, "대변항") != null);

        // a late reply to an earlier keyword reaches the dialog and is dropped
        boolean[] done = {false};
        // Fires a fresh request for an earlier keyword and hands its reply straight to the dialog,
        // as a late reply would arrive.
        new CallRetrofit(new CallRetrofit.NetworkCallback() {
            public void onNetworkStart(int code) {
            }

            public void onNetworkEnd(int code, NetworkJson json) {
                ((DlgHarborSearch) dlg).onNetworkEnd(code, json);
                done[0] = true;
            }

            public void onNetworkFail(int code, NetworkJson json) {
            }
        }, a).habor("select", "부산");
        waitFor("late reply", () -> done[0]);
        // Gives any work posted by the late reply time to run before the list is checked.
        later(100);
        assertEquals(1, rows(list).size());
        assertNotNull(row(list, "대변항"));
        // The last request the server saw was the stale keyword, so the dropped reply did come
        // from it.
        assertEquals("부산", server.requests.get(server.requests.size() - 1).fields.get("search"));
    }
}
