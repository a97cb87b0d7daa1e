/*
 * Loads and edits one boarding operation. dataUpdate asks for the detail (request 39) of the
 * operation passed to setData, and onNetworkEnd stores the reply in detailData. uiRefresh then
 * fills the views from it. The edit buttons send requests for the harbor, sailing times, fishing
 * place, police phone and price, each built from detailData's ids. Every update reply except 47
 * shows any error_message and calls dataUpdate again, so the screen reloads from the server after
 * each change. The chosen harbor arrives as EventBus event 29, so the fragment registers in
 * onCreateView and unregisters in onDestroyView.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationInfoBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.dialog.DlgDateSelect;
import com.dalvario.smartfishing_admin.view.dialog.DlgHarborSearch;
import com.dalvario.smartfishing_admin.view.dialog.DlgTimePicker;

import java.text.NumberFormat;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentEmbarkationInfo extends BaseFragment {

    private FragmentEmbarkationInfoBinding binding;
    /**
     * Latest reply to request 39. Every edit request takes its operation_id or product_id from
     * here, so those requests depend on the detail having arrived.
     */
    private NetworkData detailData;
    /**
     * Set through setData. Only its operation_id is read, to request the detail.
     */
    private NetworkData intentData;
    /**
     * The harbor TextView that the next harbor search result goes to. The depart or enter edit
     * click sets it before the dialog opens, and onEvent reads it to choose DEPART or ENTER.
     */
    private TextView selectTextView;
    /**
     * Holds the end date picked in the date dialog until the next END modifyDate call sends it. It
     * is cleared after one send, and a start-time change never carries it.
     */
    private String salingEndDate;

    /**
     * Call this before the view is created: init ends in dataUpdate, which leaves the screen when
     * this is still null.
     */
    public void setData(NetworkData detailData) {
        intentData = detailData;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The check keeps a repeated onCreateView on the same instance from registering twice,
        // which EventBus does not allow.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding = FragmentEmbarkationInfoBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Shows the phone last saved by the police phone edit click, or an empty field if none was
        // saved. uiRefresh later replaces it with the server's police_mobile when that is present.
        SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        String savedPhone = pref.getString("phone", "");
        binding.editReportShareUserPhone.setText(savedPhone);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;

        // Unregisters to match the registration in onCreateView, so harbor events stop once the
        // views are gone.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void init() {
        // The phone keyboard and the formatting watcher mean the text read later already carries
        // the separators that were inserted. That formatted text is what gets sent and saved.
        binding.editReportShareUserPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        binding.editReportShareUserPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        binding.txtDepartHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextView = binding.txtDepartHarbor;
                searchHarbor();
            }
        });

        binding.txtEnterHarborEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTextView = binding.txtEnterHarbor;
                searchHarbor();
            }
        });

        binding.txtSailingStartTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefers sailing_start_time2 over sailing_start_time, the same order uiRefresh
                // uses for display, so the picker opens at the time shown on screen.
                String val = TextUtil.isNull(detailData.sailing_start_time2) ? detailData.sailing_start_time : detailData.sailing_start_time2;
                DlgTimePicker dlgTimePicker = new DlgTimePicker();
                dlgTimePicker.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null)
                            return;

                        // Only button type 1 sends the change. Any other value sends nothing.
                        if (dlgData.dlgBtnType == 1) {
                            modifyDate(dlgData.time, "START");
                        }
                    }
                }, "출항시각 변경", val);

                baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
            }
        });

        binding.txtSailingEndTimeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog opens at sailing_end_date when it is set, else at the operation
                // date. After the date step the time picker follows, so an END request can carry
                // both date and time.
                String dateFirst = detailData.date;
                if (!TextUtil.isNull(detailData.sailing_end_date))
                    dateFirst = detailData.sailing_end_date;

                DlgDateSelect dlgDateSelect = new DlgDateSelect();
                dlgDateSelect.setDialogSetting(new DialogListener() {
                    @Override
                    public void onSendDlgData(DlgData dlgData) {
                        if (dlgData == null)
                            return;

                        // The date is kept only for button type 1. The time picker below still
                        // opens for other types, and the END change then goes out without a new
                        // date.
                        if (dlgData.dlgBtnType == 1) {
                            Debug.showDebug("---->>" + dlgData.dlgData.date);
                            salingEndDate = dlgData.dlgData.date;
                        }

                        // Same order as uiRefresh: sailing_end_time2 when set, else
                        // sailing_end_time.
                        String val = !TextUtil.isNull(detailData.sailing_end_time2) ? detailData.sailing_end_time2 : detailData.sailing_end_time;
                        Debug.showDebug("--------------------->>" + val);

                        DlgTimePicker dlgTimePicker = new DlgTimePicker();
                        dlgTimePicker.setDialogSetting(new DialogListener() {
                            @Override
                            public void onSendDlgData(DlgData dlgData) {
                                if (dlgData == null)
                                    return;

                                if (dlgData.dlgBtnType == 1) {
                                    modifyDate(dlgData.time, "END");
                                }

                            }
                        }, "입항시각 변경", val);

                        baseActivity.dialogShow(dlgTimePicker, "DLG_TIME_PICKER");
                    }
                }, dateFirst);
                baseActivity.dialogShow(dlgDateSelect, "DLG_DATE_SELECT");
            }
        });

        binding.txtFishingPlaceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty place shows a toast and sends nothing. The reply to the update comes
                // back as request 451.
                if(TextUtil.isNull(binding.editFishingPlace.getText().toString())) {
                    Debug.showToast(baseActivity, "낚시 장소를 입력해주세요.");
                } else {
                    NetworkData data = new NetworkData();
                    data.func_type = "fishing_place_update";
                    data.fishing_plcae = binding.editFishingPlace.getText().toString();
                    data.operation_id = detailData.operation_id;
                    callRetrofit.boarding_master(451, data);
                }
            }
        });

        binding.txtPolicePhoneEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNumber = binding.editReportShareUserPhone.getText().toString();
                // An empty number sends nothing. Otherwise the number is sent as police_mobile and
                // also saved under phone in MyPrefs, which onViewCreated and uiRefresh fall back
                // to.
                if(!TextUtil.isNull(phoneNumber)) {
                    NetworkData data = new NetworkData();
                    data.func_type = "police_mobile_update";
                    data.operation_id = detailData.operation_id;
                    data.police_mobile = phoneNumber;
                    callRetrofit.boarding_master(452, data);

                    SharedPreferences prefs = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("phone", phoneNumber);
                    editor.apply();
                }
            }
        });

        binding.editPrice.addTextChangedListener(new TextWatcher() {
            // The text this watcher last wrote itself. Text equal to it is skipped, so the
            // watcher's own output is not formatted again.
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!editable.toString().equals(current)) {
                    // The watcher removes itself before setText so its own change does not
                    // re-enter afterTextChanged, then adds itself back. Commas are stripped and
                    // the number is regrouped for Locale.KOREA, so typing 12345 gives 12,345 with
                    // the cursor at the end. Text that does not parse as a long stays as typed:
                    // empty, non-digits, or too many digits.
                    binding.editPrice.removeTextChangedListener(this);
                    String cleanString = editable.toString().replaceAll("[,]", "");
                    try {
                        long parsed = Long.parseLong(cleanString);
                        String formatted = NumberFormat.getNumberInstance(Locale.KOREA).format(parsed);
                        current = formatted;
                        binding.editPrice.setText(formatted);
                        binding.editPrice.setSelection(formatted.length());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    binding.editPrice.addTextChangedListener(this);

                }
            }
        });

        binding.txtFishingPriceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = binding.editPrice.getText().toString();
                if(!TextUtil.isNull(s)) {
                    NetworkData data = new NetworkData();
                    data.func_type = "product_update";
                    data.product_id = detailData.product_id;
                    // The commas added by the watcher are removed, so the price goes out as plain
                    // digits. This is the only edit sent through product_master, with product_id
                    // taken from the detail.
                    data.price = s.replaceAll(",", "");
                    callRetrofit.product_master(143, data);
                }
            }
        });
        // Requests the detail once the views and listeners are ready. The fields fill when request
        // 39 answers.
        dataUpdate();
    }

    /**
     * type is "START" or "END". An end date picked beforehand goes out with an END request only.
     */
    private void modifyDate(String time, String type) {
        Debug.showDebug("-------------------------------------- 변경할 시각 " + time);

        NetworkData data = new NetworkData();
        data.func_type = "time_update";
        data.operation_id = detailData.operation_id;
        data.time_type = type;
        data.time_value = time;

        if("END".equals(type) && !TextUtil.isNull(salingEndDate)) {
            data.sailing_end_date = salingEndDate;
            salingEndDate = null;
        }

        // The reply to request 74 posts event 36 and reloads the detail.
        callRetrofit.boarding_master(74, data);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void dataUpdate() {
        if(intentData == null) {
            // With no operation there is nothing to load, so the screen is left.
            baseActivity.onBackPressed();
            return;
        }

        NetworkData data = new NetworkData();
        data.func_type = "detail";
        data.operation_id = intentData.operation_id;
        callRetrofit.boarding_master(39, data);
    }

    @Override
    public void uiRefresh() {

        // Every view is blanked first, so a null detailData leaves empty fields instead of the
        // previous operation's values.
        binding.txtShipName.setText(null);
        binding.txtBoardingTotalCount.setText(null);
        binding.txtOperationDepartDate.setText(null);
        binding.txtOperationEnterDate.setText(null);
        binding.txtDepartHarbor.setText(null);
        binding.txtEnterHarbor.setText(null);
        binding.txtProductInfo.setText(null);
        binding.editFishingPlace.setText(null);
        binding.editPrice.setText(null);
        binding.editReportShareUserPhone.setText(null);


        if(detailData != null) {
            binding.editPrice.setText(detailData.price);
            binding.editFishingPlace.setText(detailData.fishing_plcae);
            // The cursor moves to the end of the place text only when there is text.
            if(!TextUtil.isNull(detailData.fishing_plcae)) {
                binding.editFishingPlace.setSelection(detailData.fishing_plcae.length());
            }
            binding.txtShipName.setText(detailData.ship_name);

            // With total 5, captain 1, sailor 1 and customers 3, this reads 5명 and then (선장 1, 선원
            // 1, 고객 3) on a second line.
            String value = String.valueOf(detailData.boarding_total_count) + "명" + "\n(" + "선장 " +  String.valueOf(detailData.boarding_captain_count) + ", 선원 " + String.valueOf(detailData.boarding_sailor_count) + ", 고객 " + String.valueOf(detailData.boarding_count) + ")";
            binding.txtBoardingTotalCount.setText(value);
            // The start line always uses the operation date. sailing_start_time2 wins over
            // sailing_start_time when set.
            if(!TextUtil.isNull(detailData.sailing_start_time2)) {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time2);
            } else {
                binding.txtOperationDepartDate.setText(detailData.date + " " + detailData.sailing_start_time);
            }

            // sailing_end_date is used only together with sailing_end_time2. Otherwise the
            // operation date is shown with sailing_end_time.
            if(!TextUtil.isNull(detailData.sailing_end_time2)) {
                String endDate = detailData.date;
                if(!TextUtil.isNull(detailData.sailing_end_date))
                    endDate = detailData.sailing_end_date;

                binding.txtOperationEnterDate.setText(endDate + " " + detailData.sailing_end_time2);
            } else {
                binding.txtOperationEnterDate.setText(detailData.date + " " + detailData.sailing_end_time);
            }

            binding.txtDepartHarbor.setText(detailData.departure_harbor_name);
            binding.txtEnterHarbor.setText(detailData.enter_harbor_name);

            // Fishing type ROCKS_ON_THE_SEASHORE shows 갯바위 and any other type shows 선상, joined to
            // the species text by a middle dot.
            String type = "선상";
            if(detailData.fishing_type.equals("ROCKS_ON_THE_SEASHORE"))
                type = "갯바위";
            String fish_names = type + "・" + FishingManager.getFishSpecies(detailData.fish_species, detailData.fish_species_direct, -1);
            binding.txtProductInfo.setText(fish_names);

            // The server's police_mobile wins. The locally saved phone fills in only when it is
            // empty.
            if (!TextUtil.isNull(detailData.police_mobile)) {
                binding.editReportShareUserPhone.setText(detailData.police_mobile);
            } else {
                SharedPreferences pref = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
                String savedPhone = pref.getString("phone", "");
                binding.editReportShareUserPhone.setText(savedPhone);
            }
        }
    }

    @Override
    public void onNetworkEnd(int callRequest, NetworkJson response) {
        super.onNetworkEnd(callRequest, response);
        // Request 39 replaces detailData and redraws. The update codes below show any error
        // message and then request the detail again, so the screen follows the server.
        if(callRequest == 39) {
            // 탑승정보 가져오기
            detailData = null;
            detailData = response.data;
            uiRefresh();
        } else if(callRequest == 143) {
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
            dataUpdate();
        } else if(callRequest == 451) {
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
            dataUpdate();
        } else if(callRequest == 452) {
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
            dataUpdate();
        } else if(callRequest == 45) {
            // 출항/입항 항구 변경
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
            dataUpdate();
        } else if (callRequest == 47) {
            // 출항신고
            EventBus.getDefault().post(new EventData(36));
            baseActivity.playTTS("출항신고가 되었습니다 .안전운항 하십시요", null);
            baseActivity.showAlert(new DialogListener() {
                @Override
                public void onSendDlgData(DlgData dlgData) {
                    baseActivity.finish();
                }
            }, "확인", "출항신고서 전송이 완료되었습니다.", true);
        } else if(callRequest == 42) {
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
            // Request 42 posts event 36 before reloading, as request 74 does below.
            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        } else if (callRequest == 74) {
            // Modify Date
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
            EventBus.getDefault().post(new EventData(36));
            dataUpdate();
        }
    }

    /**
     * The dialog's listener does nothing. The chosen harbor arrives instead as EventBus event 29
     * in onEvent.
     */
    private void searchHarbor() {
        DlgHarborSearch dlgHarborSearch = new DlgHarborSearch();
        dlgHarborSearch.setDialogSetting(new DialogListener() {
            @Override
            public void onSendDlgData(DlgData dlgData) {

            }
        });
        baseActivity.dialogShow(dlgHarborSearch, "DLG_HARBOR_SEARCH");
    }

    @Subscribe
    public void onEvent(EventData event) {
        if(event.getEvent() == 29) {
            // 항구 선택 완료
            NetworkData data = (NetworkData) event.getData();

            // The TextView changes at once, before the server answers. The reply to request 45
            // then reloads the detail and redraws it from the server.
            selectTextView.setText(data.name);
            NetworkData netData = new NetworkData();

            netData.func_type = "harbor_update";
            netData.harbor_id = data.harbor_id;
            netData.operation_id = detailData.operation_id;

            // harbor_type follows which TextView the click stored: DEPART for the depart view,
            // ENTER for anything else.
            if(selectTextView == binding.txtDepartHarbor)
                netData.harbor_type = "DEPART";
            else
                netData.harbor_type = "ENTER";

            callRetrofit.boarding_master(45, netData);
        }
    }

    @Override
    public void onNetworkStart(int callRequest) {
        super.onNetworkStart(callRequest);
    }

    @Override
    public void onNetworkFail(int callRequest, NetworkJson response) {
        super.onNetworkFail(callRequest, response);

        // Only a failed request 47 shows the server message here. Other failures get only the base
        // class handling.
        if(callRequest == 47) {
            if(!TextUtil.isNull(response.error_message))
                Debug.showToast(baseActivity, response.error_message);
        }
    }

    @Override
    public void onBack() {

    }
}
