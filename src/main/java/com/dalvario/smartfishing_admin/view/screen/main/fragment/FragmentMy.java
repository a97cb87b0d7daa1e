/*
 * Runs the account ("more") tab of the admin app. `init` sets up click handlers for password
 * settings, profile edit, logout, service rules and two boarding-auth toggles, shows an update
 * link when the server's version code is higher than the installed one, and turns parts of two
 * layout texts into tappable links. `onStart` requests the profile, and whenever the network layer
 * reports type 4 the saved user info is redrawn by `uiRefresh`. While the view exists the fragment
 * is subscribed to EventBus, and certain events start another profile request. `binding`,
 * `userInfo` and `installUrl` are the state shared between these methods.
 */
package com.dalvario.smartfishing_admin.view.screen.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.dalvario.smartfishing_admin.R;
import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.DlgData;
import com.dalvario.smartfishing_admin.data.EventData;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentMyBinding;
import com.dalvario.smartfishing_admin.listener.DialogListener;
import com.dalvario.smartfishing_admin.utils.Debug;
import com.dalvario.smartfishing_admin.utils.DefineUtil;
import com.dalvario.smartfishing_admin.utils.FishingManager;
import com.dalvario.smartfishing_admin.utils.InfoOfAppUtil;
import com.dalvario.smartfishing_admin.utils.MoveUtil;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.utils.image.CircleTransform;
import com.dalvario.smartfishing_admin.view.dialog.DlgServiceRuleAll;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentMy extends BaseFragment
{
    public FragmentMy()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    private FragmentMyBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // `onCreateView` can run again after `onDestroyView` unregistered the fragment, so the
        // `isRegistered` check lets it re-register without EventBus rejecting a duplicate
        // registration.
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        binding = FragmentMyBinding.inflate(inflater, container, false);
        // `init` dereferences `binding` everywhere, so it must run only after the inflate above
        // has assigned it.
        init();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the registration in `onCreateView`, so events stop reaching a fragment whose
        // `binding` no longer belongs to a live view.
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    public void init()
    {
        binding.viewTitle.txtLeftTitle.setText("더보기");
        binding.viewTitle.txtLeftTitle.setVisibility(View.VISIBLE);
        binding.llPasswordSetting.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.SYSTEM_PASSWORD_SETTING, null, false);
            }
        });

        binding.txtProfileEdit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                baseActivity.goSubTypeAct(DefineUtil.SUB_TYPE.PROFILE_EDIT, null, false);
            }
        });

        binding.txtLogout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The logout request is fired with request code 403 and not awaited. Local user
                // info is cleared and every activity is closed before the login screen opens, so
                // no old screen keeps a stale session.
                NetworkData logout = new NetworkData();
                logout.func_type = "logout";
                callRetrofit.profile(403, logout);
                FishingManager.removeUserInfo();
                BaseActivity.allActivityClose();
                baseActivity.goLoginAct(DefineUtil.LOGIN_TYPE.LOGIN, true, null);
            }
        });

        binding.llServiceRule.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                DlgServiceRuleAll dlg = new DlgServiceRuleAll();
                dlg.setDialogSetting(new DialogListener()
                {
                    @Override
                    public void onSendDlgData(DlgData dData)
                    {

                    }
                });
                baseActivity.dialogShow(dlg, "DLG_SERVICE_RULE_ALL");
            }
        });

        binding.llMobileAuthYN.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NetworkData rData = new NetworkData();
                rData.func_type = "company_master_boarding_write_update";
                // The value sent is the opposite of the current selected state, and the view is
                // flipped right after. For example, a selected toggle sends "N" and becomes
                // unselected. Only the mobile-auth field is set in this request.
                if(v.isSelected()) rData.boarding_mobile_auth_yn = "N";
                else rData.boarding_mobile_auth_yn = "Y";
                v.setSelected(!v.isSelected());
                callRetrofit.company_master(rData, null);
            }
        });
        binding.llIdentificationYN.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NetworkData rData = new NetworkData();
                rData.func_type = "company_master_boarding_write_update";
                // Same toggle rule as the mobile-auth handler, applied to the identification field
                // only. `uiRefresh` later resets both toggles from the server's stored values.
                if(v.isSelected()) rData.boarding_identification_auth_yn = "N";
                else rData.boarding_identification_auth_yn = "Y";
                v.setSelected(!v.isSelected());
                callRetrofit.company_master(rData, null);
            }
        });

        // Default state is the gray "latest version" label. ANDing the paint flags with the
        // complement of `UNDERLINE_TEXT_FLAG` clears only the underline bit and keeps every other
        // flag.
        binding.txtCurrentVersionState.setText("최신버전");
        binding.txtCurrentVersionState.setTextColor(Color.parseColor("#999999"));
        binding.txtCurrentVersionState.setPaintFlags(binding.txtCurrentVersionState.getPaintFlags() & (~ Paint.UNDERLINE_TEXT_FLAG));

        binding.txtCurrentVersion.setText("버전 " + InfoOfAppUtil.getVersionName(baseActivity));
        NetworkJson json = FishingManager.getServiceInfo();
        if(json != null)
        {
            if(json != null && json.data != null)
            {
                NetworkData nData = json.data;
                int nowVersion = InfoOfAppUtil.getVersionCode(baseActivity);
                // `current_version` must hold an integer string for `parseInt`. For example, an
                // installed version code of 12 and a server value of "13" switch the label to the
                // blue underlined update link, while equal values keep the default label.
                int currentVersion = Integer.parseInt(nData.current_version);
                // Stored in the field so the click listener below reads it at tap time instead of
                // capturing a local.
                installUrl = nData.donwload_url;
                if(nowVersion < currentVersion)
                {
                    binding.txtCurrentVersionState.setText("업데이트 받기");
                    binding.txtCurrentVersionState.setTextColor(Color.parseColor("#1e76db"));
                    TextUtil.textviewUnderLine(binding.txtCurrentVersionState, binding.txtCurrentVersionState.getText().toString());
                    binding.txtCurrentVersionState.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // When the server gave no download URL, a store details URI is used,
                            // and the field is overwritten so later taps reuse it.
                            if(TextUtil.isNull(installUrl)) installUrl = "market://details?id=com.dalvario.smartfishing_master";
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(installUrl));
                            startActivity(intent);
                        }
                    });
                }
            }
        }

        String comment = binding.txtCustomerCenterComment.getText().toString();
        SpannableString spannableString = new SpannableString(comment);
        // Spans are located by searching the text already in the layout, so that text must contain
        // these exact substrings. Otherwise `indexOf` returns -1 and `setSpan` rejects the range.
        // The 11 added below is the length of "(0000-0000)", parentheses included.
        int position1 = comment.indexOf("(0000-0000)");
        int position2 = position1 + 11;
        int position3 = comment.indexOf("점심12:00~13:00");

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the number span hands "0000-0000" to `MoveUtil.call`.
                MoveUtil.call(baseActivity, "0000-0000");
            }
        }, position1, position2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1e76db")), position1, position2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The lunch-hours substring only gets a color, not a click handler, so tapping it does
        // nothing.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1e76db")), position3, position3 + "점심12:00~13:00".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // `ClickableSpan` receives taps only when the `TextView` uses `LinkMovementMethod`.
        // Without this line the spans would render but not respond.
        binding.txtCustomerCenterComment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtCustomerCenterComment.setText(spannableString);

        String comment2 = binding.txtAgreeComment.getText().toString();
        SpannableString spannableString2 = new SpannableString(comment2);
        // `position1` and `position2` are reused here for the company-intro span. Each label's end
        // offset is its start plus the label's own length.
        position1 = comment2.indexOf("회사소개");
        position2 = position1 + "회사소개".length();
        int position4 = comment2.indexOf("서비스이용약관");
        int position5 = position4 + "서비스이용약관".length();
        int position6 = comment2.indexOf("개인정보처리방침");
        int position7 = position6 + "개인정보처리방침".length();
        // Each of the three labels gets an explicit underline and then, below, a click handler
        // over the identical range.
        spannableString2.setSpan(new UnderlineSpan(), position1, position2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new UnderlineSpan(), position4, position5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new UnderlineSpan(), position6, position7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                MoveUtil.doExternalInternetConnectionIntent(baseActivity, "https://company.example/");
            }
        }, position1, position2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                baseActivity.showRule(DefineUtil.RULE_TYPE.USE_TERM);
            }
        }, position4, position5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new ClickableSpan()
        {
            @Override
            public void onClick(View widget)
            {
                baseActivity.showRule(DefineUtil.RULE_TYPE.PRIVACY);
            }
        }, position6, position7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.txtAgreeComment.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtAgreeComment.setText(spannableString2);
    }

    /**
     * Filled by `uiRefresh` from `FishingManager`. `shareLink` declares its own local of the same
     * name instead of reading this field.
     */
    private NetworkData userInfo;

    /**
     * Builds a share message from the company name followed by a blank line and the join-request
     * deep link, then passes it to `MoveUtil.share`. It returns without sharing if the user info,
     * its `company_info`, or the link is missing. It is called after a type 78 network result has
     * been saved.
     */
    private void shareLink()
    {
        NetworkData userInfo = FishingManager.getUserInfo();
        if(userInfo == null) return;
        NetworkData company_info = userInfo.company_info;
        if(company_info == null) return;
        String join_request_deep_link = company_info.join_request_deep_link;
        if(TextUtil.isNull(join_request_deep_link)) return;

        Debug.showDebug("================================================>>" + join_request_deep_link);
        String title = company_info.company_name + "입니다. 보다 편리하고 안전한 스마트승선을 위하여 [어복황제 앱 회원가입] 및 앱메뉴 [더보기]에서 ‘1회용 전자승선명부’  작성을 요청합니다.";
        title += "\n\n" + join_request_deep_link;
        MoveUtil.share(baseActivity, title);
    }

    /**
     * Set in `init` from the saved service info and read, possibly replaced by the fallback URI,
     * when the update label is tapped.
     */
    private String installUrl;

    @Override
    public void onStart()
    {
        super.onStart();
        // The profile is requested on every start, so data edited on sub screens is reloaded when
        // this tab becomes visible again.
        dataUpdate();
    }

    @Override
    public void dataUpdate()
    {
        callRetrofit.profile("select",null);
    }

    @Override
    public void uiRefresh() {
        // Expects saved user info with a non-null `company_info`, which the type 4 handler stores
        // before calling this method.
        userInfo = FishingManager.getUserInfo();
        binding.txtNickname.setText(userInfo.nickname + " 님");
        // Clears any previous bitmap before Picasso loads the new image asynchronously, or before
        // the default drawable is applied as background.
        binding.imgProfile.setImageBitmap(null);

        if(!TextUtil.isNull(userInfo.profile_image_path)) Picasso.get().load(userInfo.profile_image_path).transform(new CircleTransform()).into(binding.imgProfile);
        else binding.imgProfile.setBackgroundResource(R.drawable.ic_profile_default);

        NetworkData company_info = userInfo.company_info;

        int ship_count = 0;
        // Blank counts stay 0, and non-blank ones must be integer strings.
        if(!TextUtil.isNull(company_info.ship_count)) ship_count = Integer.parseInt(company_info.ship_count);
        int product_count = 0;
        if(!TextUtil.isNull(company_info.product_count)) product_count = Integer.parseInt(company_info.product_count);

        if(ship_count > 0)
        {
            // highest review score among the ships
            int review_score = 0;
            for(NetworkData sData : userInfo.ship_list)
            {
                if(!TextUtil.isNull(sData.max_review_score))
                {
                    int rScore = Integer.parseInt(sData.max_review_score);
                    // Scores "3", "5", "4" trace as 0→3, 3→5, 5 stays because 5 > 4, giving 5.
                    // Equal scores also replace, and the first parsed score is always taken
                    // because `review_score` starts at 0.
                    if(review_score == 0 || review_score <= rScore)
                    {
                        review_score = rScore;
                    }
                }
            }
        }

        // Each toggle is reset first and then selected only when the server value is exactly "Y",
        // so blank or any other value shows as unselected.
        binding.llMobileAuthYN.setSelected(false);
        if(!TextUtil.isNull(company_info.boarding_mobile_auth_yn) && company_info.boarding_mobile_auth_yn.equals("Y")) binding.llMobileAuthYN.setSelected(true);

        binding.llIdentificationYN.setSelected(false);
        if(!TextUtil.isNull(company_info.boarding_identification_auth_yn) && company_info.boarding_identification_auth_yn.equals("Y")) binding.llIdentificationYN.setSelected(true);
    }

    @Override
    public void onNetworkEnd(int type, NetworkJson nData)
    {
        super.onNetworkEnd(type, nData);
        // Type 4 saves the user info and redraws the screen, 78 saves it and opens the share
        // sheet, and 79 only saves it.
        if(type == 4)
        {
            FishingManager.saveNetworkUserInfo(nData);
            uiRefresh();
        }
        else if(type == 78)
        {
            FishingManager.saveNetworkUserInfo(nData);
            shareLink();
        }
        else if(type == 79)
        {
            FishingManager.saveNetworkUserInfo(nData);
        }
    }

    @Override
    public void onNetworkStart(int type)
    {
        super.onNetworkStart(type);
    }

    @Override
    public void onNetworkFail(int type, NetworkJson nData)
    {
        super.onNetworkFail(type, nData);
    }

    @Subscribe
    public void onEvent(EventData eData)
    {
        // Events 32, 33, 34, 35 and 39 each start a fresh profile request, whose type 4 result
        // then refreshes the UI through `onNetworkEnd`.
        if(eData.getEvent() == 34 || eData.getEvent() == 39 || eData.getEvent() == 32 || eData.getEvent() == 35 || eData.getEvent() == 33)
        {
            Debug.showDebug("------------- PROFILE_REFRESH");
            dataUpdate();
        }
    }

    @Override
    public void onBack()
    {

    }
}
