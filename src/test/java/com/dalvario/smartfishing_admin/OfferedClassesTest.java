/*
 * Hosts dialogs, fragments, adapters and grid decorations directly in a SubActivity launched with
 * sub type 0 and checks what they show and hand back. Dialogs report through a callback that
 * appends to the got list, and result() runs pending work and returns the newest entry, so each
 * step checks only the latest choice. Adapter rows are NetworkData parsed from lenient JSON
 * snippets by nd, bound into a RecyclerView added to the host's container and measured at 1080 px
 * wide, then read as text by assertRow. The fragment test first seeds the stub server with an
 * operation, two boardings and a fingerprint record through rec, so the screens that load from it
 * show known data.
 */
package com.dalvario.smartfishing_admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.gps.GPSService;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.view.adapter.BoardingCheckAdapter;
import com.dalvario.smartfishing_admin.view.adapter.CalReservationDayAdapter;
import com.dalvario.smartfishing_admin.view.adapter.CameraAdapter;
import com.dalvario.smartfishing_admin.view.adapter.CancelCheckAdapter;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationAdapter;
import com.dalvario.smartfishing_admin.view.adapter.EmbarkationUserAdapter;
import com.dalvario.smartfishing_admin.view.adapter.FishingImageAdapter;
import com.dalvario.smartfishing_admin.view.adapter.ReportPassengerAdapter;
import com.dalvario.smartfishing_admin.view.adapter.ShipMonthAdapter;
import com.dalvario.smartfishing_admin.view.adapter.ShipNameAdapter;
import com.dalvario.smartfishing_admin.view.adapter.decoration.FourGridSpacesDecoration;
import com.dalvario.smartfishing_admin.view.adapter.decoration.ThreeGridSpacesDecoration;
import com.dalvario.smartfishing_admin.view.adapter.decoration.TwoGridSpacesDecoration;
import com.dalvario.smartfishing_admin.view.adapter.decoration.TwoGridSpacesItemDecoration;
import com.dalvario.smartfishing_admin.view.custom.CustomEditView;
import com.dalvario.smartfishing_admin.view.dialog.DlgBirthSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgFishChipSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgFishSpecies;
import com.dalvario.smartfishing_admin.view.dialog.DlgGoodsSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgLocationMap;
import com.dalvario.smartfishing_admin.view.dialog.DlgPeriodSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgProductDetail;
import com.dalvario.smartfishing_admin.view.dialog.DlgShipFilter;
import com.dalvario.smartfishing_admin.view.screen.sub.activity.SubActivity;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationDetailBackup;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationPassenger;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationPassengerSailorAdd;
import com.dalvario.smartfishing_admin.view.screen.sub.fragment.FragmentEmbarkationReportBackup;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubs.server.ReplacementServer;

/** The dialogs, fragments, adapters and decorations of the first commit that no screen uses yet. */
public class OfferedClassesTest extends AppTest {

    /**
     * Every DlgData handed back, in order; JUnit makes a new test instance per test method, so the
     * list starts empty in each test.
     */
    private final List<DlgData> got = new ArrayList<>();

    @Test
    public void dialogsHandBackTheChoice() {
        // The chip dialog below is built from this comma list served under the key bait.
        server.conts.put("bait", "크릴,갯지렁이");
        // Logging in is needed here because the product dialog later reads the logged-in user's
        // product list.
        SubActivity host = host(true);

        // name and birthday: the name is asked for first
        DlgBirthSearch birth = new DlgBirthSearch();
        // got::add serves as the callback, so each confirmed choice is appended.
        birth.setDialogSetting(got::add);
        View v = show(host, birth);
        // Confirming with an empty name only shows a toast; nothing is handed back.
        v.findViewById(R.id.txtConfirm).performClick();
        assertEquals("승선자 명을 입력하세요", ShadowToast.getTextOfLatestToast());
        assertTrue(got.isEmpty());
        ((CustomEditView) v.findViewById(R.id.viewName)).setString("홍길동");
        ((CustomEditView) v.findViewById(R.id.viewBirthday)).setString("1990.05.12");
        v.findViewById(R.id.txtConfirm).performClick();
        // Name, birthday and button type 1 are joined into one string, so a failure shows all
        // three.
        assertEquals("홍길동 1990.05.12 1", result().dlgOption1Value + " " + result().dlgOption2Value + " " + result().dlgBtnType);

        // one chip of the server's values for the key; confirm waits for a choice
        DlgFishChipSelect chips = new DlgFishChipSelect();
        // The key picks which server values become chips and gives the 미끼선택 title checked below.
        chips.setDialogSetting(got::add, "bait");
        v = show(host, chips);
        assertTrue(texts(v).contains("미끼선택"));
        // Confirm stays off until a chip is chosen.
        assertFalse(v.findViewById(R.id.txtConfirm).isEnabled());
        click(v, "크릴");
        // A second click replaces the first: only the last chip clicked comes back.
        click(v, "갯지렁이");
        v.findViewById(R.id.txtConfirm).performClick();
        assertEquals("갯지렁이", result().dlgOptionValue);

        // the three species groups act as one choice
        DlgFishSpecies species = new DlgFishSpecies();
        species.setDialogSetting(got::add);
        v = show(host, species);
        click(v, "참돔");
        click(v, "벵에돔");
        // Selecting 벵에돔 unselects 참돔, which sits in another species group.
        assertFalse(find(v, "참돔").isSelected());
        v.findViewById(R.id.txtConfirm).performClick();
        assertEquals("벵에돔", result().dlgOptionValue);

        // saved filters come back selected; "전체" is never sent
        DlgShipFilter filter = new DlgShipFilter();
        // Saved species joined by |, no fishing type and the location 부산; the null type leaves 전체
        // selected in the type group.
        filter.setDialogSetting(got::add, "참돔|방어", null, "부산");
        v = show(host, filter);
        assertTrue(find(v.findViewById(R.id.chipFishType), "전체").isSelected());
        assertTrue(find(v, "부산").isSelected() && find(v, "방어").isSelected());
        // The type chips show the raw type code as their text, so the code itself is clicked.
        click(v.findViewById(R.id.chipFishType), "ROCKS_ON_THE_SEASHORE");
        click(v.findViewById(R.id.chipFishLocation), "전체");
        click(v, "우럭");
        v.findViewById(R.id.txtConfirm).performClick();
        // Expected: the type code, an empty location because 전체 was picked, and species not in the
        // order they were chosen: the new 우럭 sits between the saved 참돔 and 방어.
        assertEquals("ROCKS_ON_THE_SEASHORE||참돔|우럭|방어", result().dlgOption1Value + "|" + result().dlgOption2Value + "|" + result().dlgOption3Value);

        // the map starts at the last GPS fix and hands back that point with its address
        Location fix = new Location("gps");
        fix.setLatitude(35.1796);
        fix.setLongitude(129.0756);
        // The dialog starts from the static lastLoc, which is reset after confirm so later code
        // does not start from this fix.
        GPSService.lastLoc = fix;
        DlgLocationMap map = new DlgLocationMap();
        map.setDialogSetting(got::add);
        View mv = show(host, map);
        TextView address = mv.findViewById(R.id.txtAddress);
        // The address is filled in asynchronously, so wait until the text view holds something.
        waitFor("address", () -> address.length() > 0);
        mv.findViewById(R.id.txtConfirm).performClick();
        GPSService.lastLoc = null;
        // The handed-back coordinates match the fix exactly, together with the address that was
        // shown.
        assertEquals("35.1796 129.0756 " + address.getText(), result().dlgData.latitude + " " + result().dlgData.longitude + " " + result().dlgData.address);

        // a 3-month tab, then an end date picked in the date dialog switches to direct input
        DlgPeriodSelect period = new DlgPeriodSelect();
        // Start date, end date and period option 1, which leaves the first tab selected.
        period.setDialogSetting(got::add, "2025-01-01", "2025-01-31", 1);
        v = show(host, period);
        assertEquals("2025-01-01", ((TextView) v.findViewById(R.id.txtStartDate)).getText().toString());
        assertTrue(v.findViewById(R.id.txtPeriodTab1).isSelected());
        // The second tab sets a three-month range ending today before the end date is picked.
        v.findViewById(R.id.txtPeriodTab2).performClick();
        v.findViewById(R.id.txtEndDate).performClick();
        // The date dialog is confirmed unchanged; the expected end date below is today.
        dialog(host, "DLG_DATE_SELECT").requireView().findViewById(R.id.txtDateSelect).performClick();
        v.findViewById(R.id.txtSelect).performClick();
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = day.format(cal.getTime());
        // The expected range comes from the device clock: today 2025-06-15 would give
        // 2025-03-15~2025-06-15.
        cal.add(Calendar.MONTH, -3);
        NetworkData range = result().dlgData;
        // The period option comes back as 3 after the date pick, together with the three-month
        // range.
        assertEquals(day.format(cal.getTime()) + "~" + today + " 3", range.start_date + "~" + range.end_date + " " + range.periodOption);

        // the logged-in company's product, shown read-only
        NetworkData product = FishingManager.getUserInfo().product_list.get(0);
        // Date and memo are set on the first product so the info line is predictable; times and
        // species come from the product the server seeded.
        product.date = "2026-05-01";
        product.memo = "구명조끼 지참";
        DlgProductDetail detail = new DlgProductDetail();
        detail.setDialogSetting(product, got::add);
        v = show(host, detail);
        assertEquals("2026-05-01 05:00~13:00\n[선상]참돔,우럭", ((TextView) v.findViewById(R.id.txtProductInfo)).getText().toString());
        assertTrue(texts(v).contains("구명조끼 지참"));

        // a row tap asks first, then hands back the row's position
        DlgGoodsSelect goods = new DlgGoodsSelect();
        // This dialog takes its callback and row list through setCallback instead of
        // setDialogSetting.
        goods.setCallback(got::add, new ArrayList<>(Arrays.asList(nd("sido:'부산',gugun:'기장군',ship_name:'해돌이호',address:'대변리'"),
                nd("sido:'강원',gugun:'동해시',ship_name:'묵호호',address:'묵호진동',address_detail:'2번 부두'"))));
        v = show(host, goods);
        RecyclerView list = v.findViewById(R.id.listGoods);
        // The list inside the dialog is measured and laid out by hand so that its rows exist as
        // children.
        layout(list);
        // A row reads [sido gugun] ship name, then the address followed by its detail.
        assertRow(list, 1, "[강원 동해시] 묵호호", "묵호진동 2번 부두");
        list.getChildAt(1).performClick();
        // A row tap opens a confirmation tagged DLG_ALERT_SELECT; nothing is handed back until it
        // is confirmed.
        View ask = dialog(host, "DLG_ALERT_SELECT").requireView();
        assertTrue(texts(ask).contains("해당 선박의 상품을 추가하시겠습니까?"));
        ask.findViewById(R.id.txtConfirm).performClick();
        // The result carries the tapped row's position, 1 for the second row.
        assertEquals(1, result().dlgPos);
    }

    @Test
    public void fragmentsOpenInAHost() {
        SubActivity host = host(true);
        // Seeds the server so the fragments below have an operation to load.
        NetworkData op = operation();

        // the older roster: crew first, numbered guests masked; the mobile lookup opens the check (42)
        FragmentEmbarkationDetailBackup roster = new FragmentEmbarkationDetailBackup();
        // The operation is set before the fragment is switched in, so the fragment has it when it
        // starts.
        roster.setData(op);
        host.switchContent(roster, R.id.container, false, false);
        // Wait for both the view and the loaded roster; the guest's name is numbered and masked as
        // 홍*동.
        waitFor("roster", () -> roster.getView() != null && texts(roster.requireView()).contains("1. 홍*동(남)"));
        String t = texts(roster.requireView());
        // Comparing indexOf positions proves the captain's row comes before the numbered guest.
        assertTrue(t, t.indexOf("선장") < t.indexOf("1. 홍*동(남)") && t.contains("미승선") && t.contains("결제하기"));
        roster.requireView().findViewById(R.id.llPassengerAdd).performClick();
        View v = dialog(host, "DLG_MOBILE_SEARCH").requireView();
        ((CustomEditView) v.findViewById(R.id.viewMobile)).setString("010-5555-6666");
        v.findViewById(R.id.txtConfirm).performClick();
        Intent[] check = new Intent[1];
        // Polls the started activities until the fingerprint check is launched; the one-element
        // array lets the lambda keep the intent.
        waitFor("fingerprint check", () -> (check[0] = shadowOf(app()).getNextStartedActivity()) != null);
        NetworkData sent = (NetworkData) check[0].getSerializableExtra(DefineUtil.INTENT_KEY.DATA);
        // Sub type 42, the operation id and the name found by the mobile lookup are checked in one
        // string.
        assertEquals("42 " + op.operation_id + " 홍길동", check[0].getIntExtra(DefineUtil.INTENT_KEY.SUB_TYPE, 0) + " " + sent.operation_id + " " + sent.fingerInfo.name);
        // The dashed number typed in is sent to the server unchanged.
        assertEquals("010-5555-6666", server.last("boarding_master", "mobile_search").fields.get("mobile"));

        // the older report: operation header and unmasked roster
        FragmentEmbarkationReportBackup report = new FragmentEmbarkationReportBackup();
        report.setData(op);
        host.switchContent(report, R.id.container, false, false);
        waitFor("report", () -> report.getView() != null && texts(report.requireView()).contains("홍길동(남)"));
        t = texts(report.requireView());
        // The header counts 2 people, the captain and one guest with no crew, as seeded by
        // operation().
        assertTrue(t, t.contains("해돌이호") && t.contains("2명\n(선장 1, 선원 0, 고객 1)") && t.contains("선상・참돔,우럭") && t.contains("대변항"));

        // the two-page add screen: guest page first, crew page by its tab
        FragmentEmbarkationPassenger pax = new FragmentEmbarkationPassenger();
        pax.setData(op);
        host.switchContent(pax, R.id.container, false, false);
        // The ship name appears once the guest page has loaded.
        waitFor("guest page", () -> pax.getView() != null && texts(pax.requireView()).contains("해돌이호"));
        assertTrue(pax.requireView().findViewById(R.id.txtPassengerUserAddTab).isSelected());
        pax.requireView().findViewById(R.id.txtPassengerSailorAddTab).performClick();
        idle();
        // The crew tab moves the pager to its second page, index 1.
        assertEquals(1, ((ViewPager) pax.requireView().findViewById(R.id.pagerPassenger)).getCurrentItem());
        assertTrue(pax.requireView().findViewById(R.id.txtPassengerSailorAddTab).isSelected());
        // The crew page exists as a child fragment of the add screen.
        assertTrue(pax.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentEmbarkationPassengerSailorAdd));
    }

    @Test
    public void adaptersBindTheirRows() throws Exception {
        // No login: the adapters take all their data from the rows passed in.
        SubActivity host = host(false);

        // Rows show masked names with gender, ROCKS_ON_THE_SEASHORE as 갯바위, species with | turned
        // into commas, and 0 visits when visit_count is missing.
        RecyclerView rv = bind(host, new BoardingCheckAdapter(host), null,
                nd("gender:'M',name:'홍길동',ship_name:'해돌이호',mobile:'01012345678',fishing_type:'ROCKS_ON_THE_SEASHORE',fish_species:'참돔|우럭',visit_count:'3',finger_type:'오른손 검지',date:'2026-05-01',sailing_start_time:'05:00',sailing_end_time:'13:00',boarding_yn:'N'"),
                nd("gender:'F',name:'김영희',ship_name:'묵호호',fishing_type:'ABOARD',fish_species:'방어',date:'2026-05-01',sailing_start_time:'05:00',sailing_end_time:'13:00',boarding_yn:'Y'"));
        assertRow(rv, 0, "홍*동(남)", "해돌이호", "갯바위・참돔,우럭", "방문 3회", "지문 오른손 검지");
        assertRow(rv, 1, "김*희(여)", "묵호호", "선상・방어", "방문 0회");
        // The fingerprint button shows on the first row (not boarded, with a finger type) and is
        // hidden on the second.
        assertTrue(rv.getChildAt(0).findViewById(R.id.llFingerGo).isShown() && !rv.getChildAt(1).findViewById(R.id.llFingerGo).isShown());

        // lunar new year 2025 (1.1) is 8물
        rv = bind(host, new CalReservationDayAdapter(host), null,
                nd("day:'29',date:'2025-01-29',product_list:[{},{}],product_info:{fixed_number:'10',current_reservation_count:'3',remain_count:'7',fish_species:'참돔|우럭',date:'2025-01-29'}"),
                nd("day:'30',date:'2025-01-30',isSelect:true"));
        // Day 29 shows its species followed by the tide 8물, the booked and fixed counts as (3/10),
        // and 2 from the two-element product_list.
        assertRow(rv, 0, "29", "참돔,8물", "(3/10)", "2");
        assertTrue(rv.getChildAt(1).findViewById(R.id.txtCal).isSelected());

        rv = bind(host, new CameraAdapter(host), null, nd("ship_name:'해돌이호',toast_cam_on_off_yn:'Y'"), nd("ship_name:'묵호호',toast_cam_on_off_yn:'N'"));
        assertRow(rv, 1, "묵호호");
        // The camera icon is selected only when toast_cam_on_off_yn is Y.
        assertTrue(rv.getChildAt(0).findViewById(R.id.imgCameraOnOff).isSelected() && !rv.getChildAt(1).findViewById(R.id.imgCameraOnOff).isSelected());

        rv = bind(host, new EmbarkationAdapter(host), null,
                nd("boarding_count:'10',boarding_complete_count:'4',ship_name:'해돌이호',sailing_start_time:'05:00',sailing_end_time:'13:00',fishing_type:'ABOARD',fish_species:'참돔|우럭',status:'0'"),
                nd("boarding_count:'0',boarding_complete_count:'0',ship_name:'묵호호',sailing_start_time:'06:00',sailing_end_time:'12:00',fishing_type:'ROCKS_ON_THE_SEASHORE',fish_species_direct:'쏨뱅이',status:'1'"));
        // The six remaining come from boarding_count 10 minus boarding_complete_count 4.
        assertRow(rv, 0, "05:00~13:00・선상・참돔,우럭", "승선고객 10명", "6명\n남음", "4명", "출항신고서");
        // With status 1 the row asks for a status change, and fish_species_direct is shown where
        // fish_species is missing.
        assertRow(rv, 1, "06:00~12:00・갯바위・쏨뱅이", "상태변경 확인");

        rv = bind(host, new EmbarkationUserAdapter(host), null,
                nd("boarding_yn:'N',name:'홍길동',mobile:'01012345678',emergency_mobile:'01099998888',birthday:'1990.05.12',address:'대변리',address_detail:'1층',direct_pay_yn:'N'"),
                nd("boarding_yn:'Y',name:'김영희',mobile:'01022223333',emergency_mobile:'01044445555',birthday:'1992.03.04',address:'묵호진동',reservation_id:'77'"));
        assertRow(rv, 0, "홍길동", "1990.05.12", "대변리 1층", "미승선", "결제하기");
        assertRow(rv, 1, "김영희", "승선완료");
        // The boarded row shows 승선완료 and no payment text.
        assertFalse(texts(rv.getChildAt(1)).contains("결제"));

        rv = bind(host, new ReportPassengerAdapter(host), null,
                nd("boarding_type:'USER',name:'홍길동',mobile:'01012345678',birthday:'1990.05.12',gender:'M',address:'대변리'"),
                nd("boarding_type:'SAILOR',name:'박선원',mobile:'01022223333',resident_registration_number:'0501014123456',address:'학리'"));
        // A guest's number is built from birthday 1990.05.12 and gender M as 900512-1 with the
        // rest masked; a crew member's comes from the first seven digits of the registration
        // number, so 0501014123456 gives 050101-4.
        assertRow(rv, 0, "홍길동", "900512-1●●●●●●", "대변리");
        assertRow(rv, 1, "박선원", "050101-4●●●●●●", "선원");

        rv = bind(host, new ShipMonthAdapter(host), null, nd("month_str:'5',isSelect:true"), nd("month_str:'6'"));
        assertRow(rv, 1, "6월");
        // The month indicator shows only on the selected row.
        assertTrue(rv.getChildAt(0).findViewById(R.id.imgIndicator).isShown() && !rv.getChildAt(1).findViewById(R.id.imgIndicator).isShown());

        rv = bind(host, new ShipNameAdapter(host), null, nd("ship_name:'해돌이호'"), nd("ship_name:'묵호호',isSelect:true"));
        assertRow(rv, 0, "해돌이호");
        // isSelect marks the ship name as selected.
        assertTrue(rv.getChildAt(1).findViewById(R.id.txtShipName).isSelected());

        rv = bind(host, new CancelCheckAdapter(host), null, nd("title:'기상 악화',isSelect:true"), nd("title:'일정 변경'"));
        assertRow(rv, 1, "일정 변경");
        // The check image shows only on the selected reason.
        assertTrue(rv.getChildAt(0).findViewById(R.id.imgCancelCheck).isShown() && !rv.getChildAt(1).findViewById(R.id.imgCancelCheck).isShown());

        // a picture file of the fishing board, loaded by Picasso
        File png = new File(host.getCacheDir(), "board.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Writes a real 40x30 PNG into the cache so Picasso has a file URI to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The second row has no image_url, for comparison with the loaded one.
        RecyclerView images = bind(host, new FishingImageAdapter(host), null, nd("image_url:'" + png.toURI() + "'"), nd(""));
        ImageView board = images.getChildAt(0).findViewById(R.id.imgFishingBoard);
        // Picasso batches its results on a delay of its own thread: let the clock run
        waitFor("board image", () -> {
            // The clock is advanced inside the poll, since the condition alone cannot make time
            // pass.
            later(300);
            return board.getDrawable() != null && board.getDrawable().getIntrinsicWidth() > 0;
        });
        // The row without a URL ends with no drawable of positive intrinsic width.
        assertTrue(((ImageView) images.getChildAt(1).findViewById(R.id.imgFishingBoard)).getDrawable().getIntrinsicWidth() <= 0);

        // spacing of the grid decorations (left|right of the first two cells)
        assertEquals("16|12 12|16 8", gaps(host, 2, new TwoGridSpacesDecoration(24, 8, 16, host)));
        // Without a separate edge argument the outer edges take the full 24 while the inner gap is
        // still split into 12 and 12.
        assertEquals("24|12 12|24 8", gaps(host, 2, new TwoGridSpacesItemDecoration(24, 8, host)));
        // With three columns the 20 gap splits into 10 per side, and the first cell's outer edge
        // is 16.
        assertEquals("16|10 10|10 8", gaps(host, 3, new ThreeGridSpacesDecoration(20, 8, 16, host)));
        // Four columns show the same values for the first two cells as three columns.
        assertEquals("16|10 10|10 8", gaps(host, 4, new FourGridSpacesDecoration(20, 8, 16, host)));
    }

    // ---------------------------------------------------------------- helpers

    private SubActivity host(boolean login) {
        // Logging in first gives screens the user's product data and a token.
        if (login) login();
        // a sub type with no case leaves the container empty
        return launch(SubActivity.class, new Intent().putExtra(DefineUtil.INTENT_KEY.SUB_TYPE, 0));
    }

    private View show(SubActivity host, DialogFragment dlg) {
        // The simple class name serves as the tag, so the dialog can be found again under the same
        // tag.
        String tag = dlg.getClass().getSimpleName();
        host.dialogShow(dlg, tag);
        return dialog(host, tag).requireView();
    }

    private DlgData result() {
        // Pending callbacks run first so the newest choice is already in the list.
        idle();
        assertFalse("no result", got.isEmpty());
        return got.get(got.size() - 1);
    }

    private static NetworkData nd(String fields) {
        // Gson parses leniently, so the snippets can use unquoted keys and single-quoted strings;
        // an empty snippet gives an object with every field at its default.
        return new Gson().fromJson("{" + fields + "}", NetworkData.class);
    }

    /**
     * Depth-first search for a TextView whose text matches exactly; returns the first match in
     * child order, or null.
     */
    private static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        // Fails with the text that was looked for instead of a NullPointerException on click.
        assertTrue("no view with " + text, v != null);
        v.performClick();
    }

    private static void layout(View v) {
        // A fixed width of 1080 px and up to 20000 px of height let a RecyclerView lay out every
        // row at once.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The rows in a RecyclerView of the host, laid out. */
    private RecyclerView bind(SubActivity host, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager lm, NetworkData... rows) throws Exception {
        // The adapters share no common type with setArrayList, so it is called by reflection; an
        // adapter without setArrayList(ArrayList) throws NoSuchMethodException.
        adapter.getClass().getMethod("setArrayList", ArrayList.class).invoke(adapter, new ArrayList<>(Arrays.asList(rows)));
        RecyclerView rv = new RecyclerView(host);
        // A linear list is used unless a grid manager is passed, as gaps does.
        rv.setLayoutManager(lm != null ? lm : new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        ((ViewGroup) host.findViewById(R.id.container)).addView(rv);
        // The child count equals the number of rows only if all of them fit the measured height.
        layout(rv);
        assertEquals(rows.length, rv.getChildCount());
        return rv;
    }

    private static void assertRow(RecyclerView rv, int row, String... shown) {
        // All of a row's texts are joined, so each expected piece only has to appear somewhere in
        // the row.
        String t = texts(rv.getChildAt(row));
        for (String s : shown) assertTrue(s + " not in row " + row + ":\n" + t, t.contains(s));
    }

    private String gaps(SubActivity host, int span, RecyclerView.ItemDecoration deco) throws Exception {
        GridLayoutManager lm = new GridLayoutManager(host, span);
        // Two cells in a grid of the given span, so both sit in the first row.
        RecyclerView rv = bind(host, new ShipNameAdapter(host), lm, nd("ship_name:'a'"), nd("ship_name:'b'"));
        rv.addItemDecoration(deco);
        // Laid out again so the added decoration's offsets are applied before they are read.
        layout(rv);
        View a = rv.getChildAt(0), b = rv.getChildAt(1);
        return lm.getLeftDecorationWidth(a) + "|" + lm.getRightDecorationWidth(a) + " " + lm.getLeftDecorationWidth(b) + "|"
                + lm.getRightDecorationWidth(b) + " " + lm.getBottomDecorationHeight(a);
    }

    private static ReplacementServer.Rec rec(List<ReplacementServer.Rec> rows, String... kv) {
        ReplacementServer.Rec r = new ReplacementServer.Rec();
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        rows.add(r);
        return r;
    }

    /** An operation of the seeded ship with its captain and one guest waiting to board, known by fingerprint. */
    private NetworkData operation() {
        // Ship and harbor ids are read from the server's seeded records so the new rows refer to
        // them.
        String ship = server.ship.s("ship_id"), harbor = server.ship.s("harbor_id");
        // Operation 9001 on the seeded ship, leaving from and returning to the seeded harbor.
        rec(server.operations, "operation_id", "9001", "product_id", server.product.s("product_id"), "ship_id", ship, "date", "2026-05-01",
                "sailing_start_time2", "", "sailing_end_time2", "", "sailing_end_date", "2026-05-01", "departure_harbor_id", harbor,
                "enter_harbor_id", harbor, "fishing_plcae", "", "police_mobile", "", "status", "0");
        // The guest has not boarded and has not paid, which gives the 미승선 and 결제하기 texts of the
        // roster.
        rec(server.boardings, "boarding_id", "9101", "operation_id", "9001", "ship_id", ship, "boarding_type", "USER", "name", "홍길동",
                "mobile", "01055556666", "emergency_mobile", "01077778888", "address", "대변리", "address_detail", "1층", "birthday", "1990.05.12",
                "gender", "M", "boarding_yn", "N", "nice_pay_yn", "N", "direct_pay_yn", "N");
        // The boarded captain carries a registration number and is the one crew member in the
        // report's count.
        rec(server.boardings, "boarding_id", "9102", "operation_id", "9001", "ship_id", ship, "boarding_type", "CAPTAIN", "name", "김선장",
                "mobile", "01012345678", "birthday", "1970.01.01", "gender", "M", "boarding_yn", "Y", "resident_registration_number", "7001011234567");
        // A person with the guest's name and mobile under the seeded company, so the mobile lookup
        // finds a fingerprint record.
        rec(server.persons, "reference_id", "9201", "_company_id", server.company.s("company_id"), "name", "홍길동", "mobile", "01055556666",
                "birthday", "1990.05.12", "gender", "M", "finger_number", "2", "_fingerprint", "x");
        // Only the ids are handed back; the fragments read the rest from the server.
        return nd("operation_id:'9001',ship_id:'" + ship + "'");
    }
}
