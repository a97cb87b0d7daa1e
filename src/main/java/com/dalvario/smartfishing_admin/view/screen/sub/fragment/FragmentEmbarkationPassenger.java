/*
 * Hosts a two-page ViewPager for one operation's passengers: page 0 is
 * FragmentEmbarkationPassengerUserAdd and page 1 is FragmentEmbarkationPassengerSailorAdd. Both
 * pages get the intentData passed to setData. The two tab TextViews and the pager stay in step
 * both ways: a tap moves the pager, and each page change calls pageSelect to mark the matching
 * tab. This fragment makes no requests; its data, refresh and network hooks do nothing or defer to
 * the base class.
 */
package com.dalvario.smartfishing_admin.view.screen.sub.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_admin.base.BaseFragment;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.FragmentEmbarkationPassengerBinding;

public class FragmentEmbarkationPassenger extends BaseFragment {

    private FragmentEmbarkationPassengerBinding binding;
    private MyPagerAdapter pagerAdapter;
    private NetworkData intentData;

    /**
     * Call this before the pager builds its pages, because getItem hands intentData to each page
     * at that point. A later call does not reach pages already created.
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
        binding = FragmentEmbarkationPassengerBinding.inflate(inflater, container, false);
        init();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void init() {
        binding.viewTitle.imgBack.setVisibility(View.VISIBLE);
        binding.viewTitle.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivity.onBackPressed();
            }
        });

        // show pager
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The adapter uses the child fragment manager, so the pages belong to this fragment rather
        // than the activity.
        binding.pagerPassenger.setAdapter(pagerAdapter);
        binding.pagerPassenger.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelect(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The page listener is not called for the first page shown, so tab 0 is marked here.
        pageSelect(0);

        // 탭 설정
        binding.txtPassengerUserAddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pagerPassenger.setCurrentItem(0, true);
            }
        });
        binding.txtPassengerSailorAddTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.pagerPassenger.setCurrentItem(1, true);
            }
        });
    }

    /**
     * Clears both tabs, then selects one. Any index other than 0 selects the sailor tab.
     */
    private void pageSelect(int index) {
        binding.txtPassengerUserAddTab.setSelected(false);
        binding.txtPassengerSailorAddTab.setSelected(false);

        if (index == 0) {
            binding.txtPassengerUserAddTab.setSelected(true);
        } else {
            binding.txtPassengerSailorAddTab.setSelected(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void onNetworkEnd(int callRequest, NetworkJson response) {
        super.onNetworkEnd(callRequest, response);
    }

    @Override
    public void onNetworkStart(int callRequest) {
        super.onNetworkStart(callRequest);
    }

    @Override
    public void onNetworkFail(int callRequest, NetworkJson response) {
        super.onNetworkFail(callRequest, response);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 each create a new page fragment and hand it intentData.
            if (position == 0) {
                // 탑승 계약자
                FragmentEmbarkationPassengerUserAdd fragmentEmbarkationPassengerUserAdd = new FragmentEmbarkationPassengerUserAdd();
                fragmentEmbarkationPassengerUserAdd.setData(intentData);
                return fragmentEmbarkationPassengerUserAdd;
            } else if (position == 1) {
                // 선장 및 선원
                FragmentEmbarkationPassengerSailorAdd fragmentEmbarkationPassengerSailorAdd = new FragmentEmbarkationPassengerSailorAdd();
                fragmentEmbarkationPassengerSailorAdd.setData(intentData);
                return fragmentEmbarkationPassengerSailorAdd;
            }

            // Positions above 1 return null, which the count of 2 keeps the pager from asking for.
            return null;
        }
        @Override
        public int getCount() {
            // Must match the branches in getItem and the two tabs that setCurrentItem targets.
            return 2;
        }
    }

    @Override
    public void onBack() {

    }
}
