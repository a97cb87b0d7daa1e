/*
 * Shows a full-screen, swipeable gallery of images in a ViewPager, with one FragmentImage per
 * page. onCreate reads the tapped image ("DATA") and an optional board record ("BOARD_DATA") from
 * the intent. init then builds imageList from the board's comma-separated image_urls, or else from
 * its attach_file list, or else from just the single tapped image. The inner adapter reads
 * imageList for its page count and pages, so the list must be filled before the adapter is
 * attached. pageSelect writes a "current/total" indicator at start and on every page change.
 */
package com.dalvario.smartfishing_admin.view.screen.image.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dalvario.smartfishing_admin.base.BaseActivity;
import com.dalvario.smartfishing_admin.data.NetworkData;
import com.dalvario.smartfishing_admin.data.NetworkJson;
import com.dalvario.smartfishing_admin.databinding.ActivityImageBinding;
import com.dalvario.smartfishing_admin.utils.TextUtil;
import com.dalvario.smartfishing_admin.view.screen.image.fragment.FragmentImage;

import java.util.ArrayList;

// com.dalvario.smartfishing_admin.view.screen.image.activity.ImageActivity
public class ImageActivity extends BaseActivity {

    private ActivityImageBinding binding;
    private NetworkData imageData;
    private NetworkData boardData;
    /**
     * Backing list for the pager adapter; the board branch replaces it rather than appending to
     * it.
     */
    private ArrayList<NetworkData> imageList;
    private MyPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Both extras are cast to NetworkData, and either may be absent; init picks its branch by
        // which one is present.
        imageData = (NetworkData) getIntent().getSerializableExtra("DATA");
        boardData = (NetworkData) getIntent().getSerializableExtra("BOARD_DATA");
        init();
    }

    @Override
    public void uiRefresh() {

    }

    @Override
    public void dataUpdate() {

    }

    @Override
    public void onNetworkStart(int htf) {

    }

    @Override
    public void onNetworkEnd(int htf, NetworkJson json) {

    }

    @Override
    public void onNetworkFail(int htf, NetworkJson json) {

    }

    @Override
    public void init() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.txtConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Starts empty so the single-image branch can add to it.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        int postion = -1;
        if (boardData != null) {
            if (!TextUtil.isNull(boardData.image_urls)) {
                imageList = new ArrayList<>();
                // Example: "a.jpg,b.jpg" yields two entries, each a new NetworkData holding only
                // image_url.
                String[] listTxtStringCon = boardData.image_urls.split(",");
                for (String temp : listTxtStringCon) {
                    NetworkData dto = new NetworkData();
                    dto.image_url = temp;
                    imageList.add(dto);
                }
            } else {
                imageList = boardData.attach_file;
            }
            // Finds the tapped image's index by exact URL match; with no match postion stays -1.
            for (int i = 0; i < imageList.size(); i++) {
                if (imageList.get(i).image_url.equals(imageData.image_url)) {
                    postion = i;
                    break;
                }
            }
        } else if (imageData != null) {
            imageList.add(imageData);
        }
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.listImage.setAdapter(pagerAdapter);
        binding.listImage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                pageSelect();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Index 0 needs no call because the pager already starts there, and -1 (not found) also
        // falls through to page 0.
        if (postion > 0) {
            binding.listImage.setCurrentItem(postion, true);
        }
        // Called directly so the indicator is filled even when no page change fires, such as when
        // opening on page 0.
        pageSelect();
    }

    private void pageSelect(){
        // With one image the indicator text is left untouched; on the third of five pages it shows
        // 3/5, because getCurrentItem() is zero-based and gets +1.
        if (imageList == null) return;
        if (imageList.size() > 1) {
            binding.txtIndicator.setText(binding.listImage.getCurrentItem() + 1 + "/" + imageList.size());
        }
    }

    /**
     * Builds a fresh FragmentImage whenever the fragment manager asks for a position, handing it
     * the imageList entry at that index; getCount follows imageList's current size.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter{

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Fragment getItem(int position) {
            FragmentImage fragmentImage = new FragmentImage();
            fragmentImage.setImageData(imageList.get(position));
            return fragmentImage;
        }
    }
}
