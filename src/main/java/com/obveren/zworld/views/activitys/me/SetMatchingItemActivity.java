/*
 * Loads the user's four matching switches from the server, lets the user toggle them, and saves
 * them back. initViews sets up the toolbar and the save button, reads the user id from Remember
 * and starts the load; when the load succeeds, setData copies each server value into a "0"/"1"
 * field, draws the matching switch image and attaches its toggle handler. Tapping save sends the
 * four fields with the user id in one request and closes the screen when the server accepts it.
 * The string fields are the only state shared between loading, toggling and saving.
 */
package com.obveren.zworld.views.activitys.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.params.me.GetMatchingItemParams;
import com.obveren.zworld.domain.params.me.SetMatchingItemParams;
import com.obveren.zworld.domain.result.NoDataResult;
import com.obveren.zworld.domain.result.me.GetMatchingItemResult;
import com.obveren.zworld.reposition.MeReposition;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetMatchingItemActivity extends CustomBaseActivity{

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_right)
    TextView toolbarTitleRight;
    @BindView(R.id.iv_tradingItem)
    ImageView iv_tradingItem;
    @BindView(R.id.iv_typeItem)
    ImageView iv_typeItem;
    @BindView(R.id.iv_areaItem)
    ImageView iv_areaItem;
    @BindView(R.id.iv_priceItem)
    ImageView iv_priceItem;
    /**
     * Sent with both the load and the save requests; initViews replaces it with the stored user_id
     * value, so that value is the one the requests send.
     */
    private String userId="";
    /**
     * Each switch is held as the string "1" for on or "0" for off, and is sent exactly as stored;
     * until setData runs, all four stay "0", so a save made before the load returns sends "0" for
     * every switch.
     */
    private String tradingItem="0";
    private String typeItem="0";
    private String areaItem="0";
    private String priceItem="0";
    @Override
    protected int setLayoutId() {
        return R.layout.activity_set_matching_item;
    }

    @Override
    public void initVariables() {
        userId=getIntent().getStringExtra("userId");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("设置匹配项");
        toolbarTitleRight.setText("保存");
        toolbarTitleRight.setVisibility(View.VISIBLE);

        // Overwrites the id read from the intent in initVariables with the value stored under
        // user_id, or "" when nothing is stored.
        userId=Remember.getString("user_id","");
        initData();
    }

    private void initData() {
        GetMatchingItemParams params=new GetMatchingItemParams();
        params.setUserId(userId);
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.getMatchingItem(params).enqueue(new Callback<GetMatchingItemResult>() {
            @Override
            public void onResponse(Call<GetMatchingItemResult> call, Response<GetMatchingItemResult> response) {
                GetMatchingItemResult result=response.body();
                // A null body is ignored, which leaves the switches untouched and their toggle
                // handlers unattached.
                if(result!=null){
                    // Flag 1 means success; any other flag shows the server's message and leaves
                    // the screen with its defaults.
                    if(result.getFlag()==1){
                        setData(result.getData());
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            // A network failure shows a message and hides the save button, since the switches
            // were never loaded and setData never runs.
            @Override
            public void onFailure(Call<GetMatchingItemResult> call, Throwable t) {
                showToast("加载失败");
                toolbarTitleRight.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Only the exact string "1" turns a switch on; null, "0" or any other value such as "2" shows
     * the off image and stores "0". The views are also made visible here, and the toggle handlers
     * are attached only here, so the switches cannot be changed until a load succeeds.
     */
    private void setData(final GetMatchingItemResult.DataBean result) {
        if(result.getTradingItem()!=null&&result.getTradingItem().equals("1")){
            iv_tradingItem.setImageResource(R.mipmap.switch_y3x);
            iv_tradingItem.setVisibility(View.VISIBLE);
            tradingItem="1";
        }else {
            iv_tradingItem.setImageResource(R.mipmap.switch_n3x);
            iv_tradingItem.setVisibility(View.VISIBLE);
            tradingItem="0";
        }
        if(result.getTypeItem()!=null&&result.getTypeItem().equals("1")){
            iv_typeItem.setImageResource(R.mipmap.switch_y3x);
            iv_typeItem.setVisibility(View.VISIBLE);
            typeItem="1";
        }else {
            iv_typeItem.setImageResource(R.mipmap.switch_n3x);
            iv_typeItem.setVisibility(View.VISIBLE);
            typeItem="0";
        }
        if(result.getAreaItem()!=null&&result.getAreaItem().equals("1")){
            iv_areaItem.setImageResource(R.mipmap.switch_y3x);
            iv_areaItem.setVisibility(View.VISIBLE);
            areaItem="1";
        }else {
            iv_areaItem.setImageResource(R.mipmap.switch_n3x);
            iv_areaItem.setVisibility(View.VISIBLE);
            areaItem="0";
        }
        if(result.getPriceItem()!=null&&result.getPriceItem().equals("1")){
            iv_priceItem.setImageResource(R.mipmap.switch_y3x);
            iv_priceItem.setVisibility(View.VISIBLE);
            priceItem="1";
        }else {
            iv_priceItem.setImageResource(R.mipmap.switch_n3x);
            iv_priceItem.setVisibility(View.VISIBLE);
            priceItem="0";
        }
        // Each tap flips the field between "1" and "0" and swaps the image to match; the field,
        // not the image, is what setMatchingItem sends.
        iv_tradingItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tradingItem.equals("1")){
                    iv_tradingItem.setImageResource(R.mipmap.switch_n3x);
                    tradingItem="0";
                }else {
                    iv_tradingItem.setImageResource(R.mipmap.switch_y3x);
                    tradingItem="1";
                }
            }
        });
        iv_typeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(typeItem.equals("1")){
                    iv_typeItem.setImageResource(R.mipmap.switch_n3x);
                    typeItem="0";
                }else {
                    iv_typeItem.setImageResource(R.mipmap.switch_y3x);
                    typeItem="1";
                }
            }
        });
        iv_areaItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(areaItem.equals("1")){
                    iv_areaItem.setImageResource(R.mipmap.switch_n3x);
                    areaItem="0";
                }else {
                    iv_areaItem.setImageResource(R.mipmap.switch_y3x);
                    areaItem="1";
                }
            }
        });
        iv_priceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(priceItem.equals("1")){
                    iv_priceItem.setImageResource(R.mipmap.switch_n3x);
                    priceItem="0";
                }else {
                    iv_priceItem.setImageResource(R.mipmap.switch_y3x);
                    priceItem="1";
                }
            }
        });
    }

    /**
     * Handles both the back button, which closes without saving, and the save button in the
     * toolbar.
     */
    @OnClick({R.id.back,R.id.toolbar_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_title_right:
                setMatchingItem();
                break;
        }
    }

    /**
     * Builds the request from the current switch fields at the moment save is tapped, so toggles
     * made after that tap are not included in this request.
     */
    private void setMatchingItem() {
        SetMatchingItemParams params=new SetMatchingItemParams();
        params.setUserId(userId);
        params.setTradingItem(tradingItem);
        params.setTypeItem(typeItem);
        params.setAreaItem(areaItem);
        params.setPriceItem(priceItem);
        MeReposition reposition= RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.setMatchingItem(params).enqueue(new Callback<NoDataResult>() {
            @Override
            public void onResponse(Call<NoDataResult> call, Response<NoDataResult> response) {
                NoDataResult result=response.body();
                if(result!=null){
                    // The screen closes only when the server reports flag 1; other flags show the
                    // server message, while a null body leaves the screen open with no feedback
                    // and a failure shows a message.
                    if(result.getFlag()==1){
                        finish();
                    }else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataResult> call, Throwable t) {
                // Only a message is shown; the screen stays open with the user's toggles intact,
                // so save can be tapped again.
                showToast("保存失败");
            }
        });
    }
}
