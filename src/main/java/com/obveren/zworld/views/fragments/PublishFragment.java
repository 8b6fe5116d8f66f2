/*
 * Offers five property categories to publish. Each tap opens PublishHouseActivity with the chosen
 * category as a string code in the publishHouseType extra, so the single publishing screen serves
 * all five.
 */
package com.obveren.zworld.views.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.zworld.R;
import com.obveren.zworld.views.activitys.publish.PublishHouseActivity;

/**
 * 发布
 */
public class PublishFragment extends CustomBaseFragment {

    public static PublishFragment newInstance() {
        PublishFragment fragment = new PublishFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only binds the click handlers; the layout has no fields to bind.
        View view = inflater.inflate(R.layout.fragment_publish, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Category codes: residence "1", shop "2", garage "3", villa "4", office building "5".
     */
    @OnClick({R.id.ll_residence, R.id.ll_business, R.id.ll_car_park, R.id.ll_villa, R.id.ll_office_building})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_residence://住宅
                Intent intent1 = new Intent(getContext(), PublishHouseActivity.class);
                // The type is a String extra, so the receiving activity must read it with
                // getStringExtra; reading it as an int would return the default.
                intent1.putExtra("publishHouseType","1");
                startActivity(intent1);
                break;
            case R.id.ll_business://商铺
                Intent intent2 = new Intent(getContext(), PublishHouseActivity.class);
                intent2.putExtra("publishHouseType","2");
                startActivity(intent2);
                break;
            case R.id.ll_car_park://车库
                Intent intent3 = new Intent(getContext(), PublishHouseActivity.class);
                intent3.putExtra("publishHouseType","3");
                startActivity(intent3);
                break;
            case R.id.ll_villa://别墅
                Intent intent4 = new Intent(getContext(), PublishHouseActivity.class);
                intent4.putExtra("publishHouseType","4");
                startActivity(intent4);
                break;
            case R.id.ll_office_building://写字楼
                Intent intent5 = new Intent(getContext(), PublishHouseActivity.class);
                intent5.putExtra("publishHouseType","5");
                startActivity(intent5);
                break;
        }
    }
}
