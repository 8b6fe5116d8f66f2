/*
 * Collects an agent's certification form and sends it to the server, either as a new application
 * or, when an "agentId" extra is present, as an edit of an existing record that is loaded once on
 * the first resume. Each row opens a picker with startActivityForResult, and onActivityResult
 * stores the returned IDs in fields and writes display text into the row's TextView. checkInput
 * later validates the form by comparing those texts with their placeholders. Photos for three
 * slots (ID front, ID back, business card) go from a camera or album result through compression to
 * a PNG file, then a MSG_UPLOAD message to handler, a worker thread and uploadAvatar2, whose
 * callback stores the returned URL and shows the slot's clear icon. The field choosePicType is set
 * when a slot is tapped and decides which slot every later photo step writes to, while submit
 * reads all fields and URLs and enqueues the request.
 */
package com.obveren.zworld.views.activitys.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.HttpDoneListener;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.http.RookieHttpManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.PrivilegeManagementUtils;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseDate;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowSex;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.UploadImgParams;
import com.obveren.zworld.domain.params.agent.AgentAuthenticationParams;
import com.obveren.zworld.domain.params.agent.AgentDetailParams;
import com.obveren.zworld.domain.result.UploadImgResult;
import com.obveren.zworld.domain.result.agent.AgentAuthenticationResult;
import com.obveren.zworld.domain.result.agent.AgentDetailResult;
import com.obveren.zworld.domain.result.me.GetCompanyInfoResult;
import com.obveren.zworld.reposition.AgentReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.agent.ChooseSiteActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 经纪人认证信息
 */
public class AgentAuthenticationActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The text of this view doubles as state: onClick, checkInput and submit compare it with the
     * placeholder "请选择类型" and with "经纪人" to decide which rows apply, so these literals have to
     * match in every place that reads them.
     */
    @BindView(R.id.tv_agent_type)
    TextView agentTypeTv;
    /**
     * submit makes it unclickable and every submit callback makes it clickable again, so a second
     * tap cannot send another request while one is in flight.
     */
    @BindView(R.id.btn_sure)
    TextView btn_sure;
    /**
     * Hidden together with chooseCompanyStoreLL, lineView1 and lineView3 for the free agent type
     * ("自由经纪人", agentType "1"), and shown for "经纪人".
     */
    @BindView(R.id.ll_choose_company)
    LinearLayout chooseCompanyLL;
    @BindView(R.id.tv_choose_company)
    TextView chooseCompanyTv;
    //品牌
    @BindView(R.id.ll_company_brand)
    LinearLayout companyBrandLL;
    /**
     * Filled either from the company result, where the brand comes with the company, or from the
     * brand picker; checkInput tests its text against "请选择品牌".
     */
    @BindView(R.id.tv_company_brand)
    TextView companyBrandTv;
    @BindView(R.id.ll_company_store)
    LinearLayout chooseCompanyStoreLL;
    @BindView(R.id.tv_company_store)
    TextView chooseCompanyStoreTv;
    /**
     * Shows only "已选择" once a choice exists; the value that is actually sent lives in
     * businessType.
     */
    @BindView(R.id.tv_business_type)
    TextView chooseBusinessTypeTv;
    @BindView(R.id.tv_experience)
    TextView chooseExperienceTv;
    /**
     * Its clickable flag is switched off for the "经纪人" type and after a store is picked, because
     * the trading area then comes from the store; that blocks the ll_choose_trading case in
     * onClick.
     */
    @BindView(R.id.ll_choose_trading)
    LinearLayout chooseTradingLL;
    @BindView(R.id.tv_choose_trading)
    TextView chooseTradingTv;
    /**
     * Shows "已选择" or the placeholder "请选择主营楼盘"; the chosen floor IDs live in chooseEstateList.
     */
    @BindView(R.id.tv_choose_estate)
    TextView chooseEstateTv;
    /**
     * Shows the place name from the site picker; checkInput tests it against "请选择经纪人定位".
     */
    @BindView(R.id.tv_choose_agent_location)
    TextView tv_choose_agent_location;
    @BindView(R.id.et_input_user_name)
    ContainsEmojiEditText edInputUserName;//姓名
    @BindView(R.id.tv_choose_sex)
    TextView chooseSexTv;
    @BindView(R.id.tv_choose_birthday)
    TextView chooseBirthdayTv;
    /**
     * onResume shows a Glide-loaded image here when idCardPositiveUrl is non-empty, and otherwise
     * the add_photo3x placeholder scaled CENTER_INSIDE.
     */
    @BindView(R.id.iv_id_card_positive)
    ImageView idCardPositionIv;
    /**
     * Its visibility records whether the ID front is filled. It becomes VISIBLE when an image is
     * loaded or shown and GONE when cleared, and checkInput refuses to submit while it is GONE;
     * the other two clear icons work the same way for their slots.
     */
    @BindView(R.id.iv_clear_positive)
    ImageView clearCardPositionIv;
    @BindView(R.id.iv_id_card_negative)
    ImageView idCardNegationIv;
    @BindView(R.id.iv_clear_negative)
    ImageView clearCardNegationIv;
    @BindView(R.id.iv_business_card)
    ImageView businessCardIv;
    @BindView(R.id.iv_clear_business_card)
    ImageView clearCardBusinessIv;
    /**
     * Reads "（选填）" for the free agent type and is empty for "经纪人".
     */
    @BindView(R.id.tv_choose_write)
    TextView chooseWriteTv;
    @BindView(R.id.lineView1)
    View lineView1;
    @BindView(R.id.lineView2)
    View lineView2;
    @BindView(R.id.lineView3)
    View lineView3;
    /**
     * The empty listener set in initViews makes this layout clickable, so it consumes taps instead
     * of letting them reach the views beneath it.
     */
    @BindView(R.id.rl_dialog)
    RelativeLayout rl_dialog;
    /**
     * Request codes for the picker activities. They share one switch in onActivityResult with the
     * photo codes 0 to 2, so every value has to stay distinct.
     */
    private final int REQUEST_CHOOSE_SITE_CODE = 12;
    private final int REQUEST_CHOOSE_COMPANY_BRAND_CODE = 11;
    private final int REQUEST_CHOOSE_TRADING_LOCATION_CODE = 10;
    private final int REQUEST_CHOOSE_SEX_CODE = 9;
    private final int REQUEST_CHOOSE_ESTATE_CODE = 8;
    private final int REQUEST_CHOOSE_EXPERIENCE_CODE = 7;
    private final int REQUEST_CHOOSE_BUSINESS_TYPE_CODE = 6;//业务类型
    private final int REQUEST_CHOOSE_COMPANY_STORE_CODE = 5;//店面
    private final int REQUEST_CHOOSE_COMPANY_CODE = 4;//公司
    private final int REQUEST_CHOOSE_TYPE_CODE = 3;//经纪人类型
    private final static int REQUEST_TAKE_PICTURE = 0;             //调用相机的请求码
    private final static int REQUEST_SELECT_ALBUM = 1;             //调用相册的请求码
    private final static int REQUEST_CUTTING = 2;
    /**
     * Camera output and crop save names, one per slot. The timestamp is taken when the activity is
     * created, so every camera or crop photo for a slot in this activity overwrites the same file.
     */
    private String tempName1 = "ZWorld1_" + System.currentTimeMillis() + ".png";
    private String tempName2 = "ZWorld2_" + System.currentTimeMillis() + ".png";
    private String tempName3 = "ZWorld3_" + System.currentTimeMillis() + ".png";
    /**
     * Selects the slot used by the camera file, the saved crop and the upload callbacks. onClick
     * sets it right after changeStorePicture returns, which is before the user can tap a dialog
     * option, so takePicture already sees the new value.
     */
    private String choosePicType = "0";//0 未关联 1身份证正面 2身份证反面 3名片
    private MyPopUpWindowSex myPopUpWindow;
    /**
     * Rebuilt each time the birthday row is tapped; the confirm listener reads the chosen time
     * from it.
     */
    private MyPopUpWindowChooseDate myPopUpWindowChooseDate;
    /**
     * Store list of the chosen company, delivered with the company picker result. The store row
     * refuses to open while the list is empty, which is also the state after setData loads a
     * record, because setData does not fill it.
     */
    private List<GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean> storeInfoBeanList = new ArrayList<>();//公司店面列表
    /**
     * Read from preferences in initViews. When editing, cityCode is replaced by the loaded
     * record's cityId and is sent as cityId; cityName is only passed to the site picker.
     */
    private String cityCode = "", cityName = "";//城市名字和城市编码
    /**
     * setData sets "1" for the free agent and "2" for "经纪人"; the type picker sets it to its
     * returned typePosition.
     */
    private String chooseAgentType = "";//经纪人类型
    private String chooseCompanyId = "";//选择的公司ID
    private String companyBrandsId = "";//选择的品牌ID
    private String companyStoreId = "";//选择的店面ID
    /**
     * Stored from the business type picker, but submit sends the businessType string rather than
     * this list.
     */
    private List<String> businessTypeList = new ArrayList<>();//选择的业务类型
    private String businessType = "";
    private String experience = "";//选择的经验
    private String sex = "";//选择的性别
    /**
     * setData appends the loaded floor IDs, and the estate picker result replaces the whole list.
     * submit sends it as buildId.
     */
    private List<String> chooseEstateList = new ArrayList<>();//选择的物业
    /**
     * Set from the chosen store, the trading picker or the loaded record. The estate picker stays
     * blocked only while both IDs are empty and the trading text still shows its placeholder.
     */
    private String districtId = "";//商圈地区id
    private String tradingId = "";//经纪人商圈id
    /**
     * Filled only by the site picker or the loaded record, and sent as lon, lat and locationName.
     */
    private String longitude = "";
    private String latitude = "";
    private String locationName = "";
    /**
     * Copied from the loaded record and sent back only when editing.
     */
    private String agentManState = "";
    private String applyDate = "";
    /**
     * An empty value means the slot has no image. onResume, the clear buttons and the upload
     * callbacks read or write these, and submit sends them as they are.
     */
    private String idCardPositiveUrl = "";//身份证正面图片地址
    private String idCardNegativeUrl = "";//身份证反面图片地址
    private String businessCardUrl = "";//名片地址
    private String userId = "";
    /**
     * A non-empty value means editing: onResume loads the record and submit calls editAgentData
     * instead of agentAuthentication. It is null when the starting Intent has no "agentId" extra,
     * which is why every check tests for null before equals.
     */
    private String agentId = "";//如果不是""就是编辑经纪人信息

    /**
     * Message.what for a compressed photo path sent to handler. Request codes travel through
     * onActivityResult instead, so sharing the value 2 with REQUEST_CUTTING does not mix the two.
     */
    private final int MSG_UPLOAD = 2;

    @Override
    protected int setLayoutId() {

        return R.layout.activity_agent_authentication;
    }

    @Override
    public void initVariables() {
        agentId = getIntent().getStringExtra("agentId");
    }

    @Override
    public void initViews() {
        // Binding has to come before any bound view is touched, since every @BindView field is
        // null until then.
        ButterKnife.bind(this);
        toolbarTitle.setText("经纪人认证");
        // Each key read from the preference store falls back to an empty string when it has no
        // value.
        cityCode = Remember.getString("choose_city_code", "");
        userId = Remember.getString("user_id", "");
        cityName = Remember.getString("choose_city_name", "");
        rl_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void onResume() {
        // This runs after onActivityResult whenever a picker or the camera returns, so the slots
        // are redrawn from the URL fields each time. A photo that is still uploading therefore
        // shows the previous URL's image, or the placeholder, until its upload callback stores the
        // new URL.
        super.onResume();

        if (idCardPositiveUrl != null && !idCardPositiveUrl.equals("")) {
            Glide.with(this).load(idCardPositiveUrl)
                    .transform(new CenterCrop(this))
                    .into(idCardPositionIv);
            clearCardPositionIv.setVisibility(View.VISIBLE);
        } else {
            // With no URL the slot goes back to the add-photo icon, and its clear icon is hidden,
            // which checkInput reads as not uploaded.
            idCardPositionIv.setImageResource(R.mipmap.add_photo3x);
            idCardPositionIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            clearCardPositionIv.setVisibility(View.GONE);
        }
        if (idCardNegativeUrl != null && !idCardNegativeUrl.equals("")) {
            Glide.with(this).load(idCardNegativeUrl)
                    .transform(new CenterCrop(this))
                    .into(idCardNegationIv);
            clearCardNegationIv.setVisibility(View.VISIBLE);
        } else {
            idCardNegationIv.setImageResource(R.mipmap.add_photo3x);
            idCardNegationIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            clearCardNegationIv.setVisibility(View.GONE);
        }
        if (businessCardUrl != null && !businessCardUrl.equals("")) {
            Glide.with(this).load(businessCardUrl)
                    .transform(new CenterCrop(this))
                    .into(businessCardIv);
            clearCardBusinessIv.setVisibility(View.VISIBLE);
        } else {
            businessCardIv.setImageResource(R.mipmap.add_photo3x);
            businessCardIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            clearCardBusinessIv.setVisibility(View.GONE);
        }
        // The record is loaded only on the first resume. Without this flag every return from a
        // picker would refetch it, and setData would overwrite the user's new choices.
        if (firstIn) {
            if (agentId != null && !agentId.equals("")) {
                initAgentData();
            }
            firstIn = false;
        }
    }

    private void initAgentData() {
        // Asks the server for the record of agentId. A failed call is ignored and leaves the form
        // blank.
        AgentDetailParams params = new AgentDetailParams();
        params.setId(agentId);
        AgentReposition reposition = RetrofitManger.initRetrofitJava().create(AgentReposition.class);
        reposition.getAgentDetail(params).enqueue(new Callback<AgentDetailResult>() {
            @Override
            public void onResponse(Call<AgentDetailResult> call, Response<AgentDetailResult> response) {
                AgentDetailResult result = response.body();
                // body() is null for a non-success HTTP status, and the activity may be finishing
                // by the time the reply arrives; either case does nothing. A flag other than 1
                // shows the server message.
                if (result != null && !isFinishing()) {
                    if (result.getFlag() == 1) {
                        if (result.getData() != null) {
                            setData(result.getData());
                        }
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AgentDetailResult> call, Throwable t) {

            }
        });
    }

    private boolean firstIn = true;

    /**
     * Copies a loaded record into the same fields and views the pickers fill, so checkInput and
     * submit treat it like user input. The first block runs only when agentMan is non-null, and
     * getAgentType must then be non-null or equals throws. Each ID is taken only when its display
     * name is also present, so an ID without a name leaves its row at the placeholder and its
     * field empty.
     */
    private void setData(AgentDetailResult.DataBean result) {
        if (result.getAgentMan() != null) {
            // Mirrors the free agent branch of the REQUEST_CHOOSE_TYPE_CODE case in
            // onActivityResult.
            if (result.getAgentMan().getAgentType().equals("1")) {
                chooseAgentType = "1";
                agentTypeTv.setText("自由经纪人");
                agentTypeTv.setTextColor(getResources().getColor(R.color.text_black));
                chooseCompanyLL.setVisibility(View.GONE);
                chooseCompanyStoreLL.setVisibility(View.GONE);
                lineView1.setVisibility(View.GONE);
                lineView3.setVisibility(View.GONE);
                companyBrandLL.setClickable(true);
                chooseTradingLL.setClickable(true);
                chooseWriteTv.setText("（选填）");
                // For the free agent the trading area is taken only when both IDs and both named
                // objects exist. The later district and trading block can set it again.
                if (result.getAgentMan().getDistrictId() != null && result.getAgentMan().getDistrict() != null
                        && result.getAgentMan().getTradingId() != null && result.getAgentMan().getTrading() != null) {
                    if (result.getAgentMan().getDistrict().getDistrictname() != null
                            && result.getAgentMan().getTrading().getTradingname() != null) {
                        districtId = result.getAgentMan().getDistrictId();
                        tradingId = result.getAgentMan().getTradingId();
                        chooseTradingTv.setText(result.getAgentMan().getDistrict().getDistrictname() + "-"
                                + result.getAgentMan().getTrading().getTradingname());
                        chooseTradingLL.setClickable(true);
                        chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                }
            } else if (result.getAgentMan().getAgentType().equals("2")) {
                chooseAgentType = "2";
                agentTypeTv.setText("经纪人");
                agentTypeTv.setTextColor(getResources().getColor(R.color.text_black));
                chooseCompanyLL.setVisibility(View.VISIBLE);
                chooseCompanyStoreLL.setVisibility(View.VISIBLE);
                lineView1.setVisibility(View.VISIBLE);
                lineView3.setVisibility(View.VISIBLE);
                companyBrandLL.setClickable(false);
                chooseTradingLL.setClickable(false);
                chooseWriteTv.setText("");
            }
            if (result.getAgentMan().getCompanyId() != null) {
                if (result.getAgentMan().getCi() != null && result.getAgentMan().getCi().getCompanyName() != null) {
                    chooseCompanyTv.setText(result.getAgentMan().getCi().getCompanyName());
                    chooseCompanyTv.setTextColor(getResources().getColor(R.color.text_black));
                    chooseCompanyId = result.getAgentMan().getCompanyId();
                }
            }
            if (result.getAgentMan().getCompanyBrandsId() != null) {
                if (result.getAgentMan().getCb() != null && result.getAgentMan().getCb().getBrandName() != null) {
                    companyBrandTv.setText(result.getAgentMan().getCb().getBrandName());
                    companyBrandTv.setTextColor(getResources().getColor(R.color.text_black));
                    companyBrandsId = result.getAgentMan().getCompanyBrandsId();
                }
            }
            if (result.getAgentMan().getStoreFrontId() != null) {
                if (result.getAgentMan().getSfi() != null && result.getAgentMan().getSfi().getStoreName() != null) {
                    chooseCompanyStoreTv.setText(result.getAgentMan().getSfi().getStoreName());
                    chooseCompanyStoreTv.setTextColor(getResources().getColor(R.color.text_black));
                    companyStoreId = result.getAgentMan().getStoreFrontId();
                }
            }
            // Applies to both types and reads the IDs from the nested objects rather than from
            // getDistrictId and getTradingId. When both blocks run, these values are the ones
            // kept.
            if (result.getAgentMan().getDistrict() != null && result.getAgentMan().getDistrict().getDistrictname() != null
                    && result.getAgentMan().getDistrict().getDistrictid() != null) {
                if (result.getAgentMan().getTrading() != null && result.getAgentMan().getTrading().getTradingid() != null
                        && result.getAgentMan().getTrading().getTradingname() != null) {
                    districtId = result.getAgentMan().getDistrict().getDistrictid();
                    tradingId = result.getAgentMan().getTrading().getTradingid();
                    chooseTradingTv.setText(result.getAgentMan().getDistrict().getDistrictname() + "-"
                            + result.getAgentMan().getTrading().getTradingname());
                    chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                }
            }
            // businessType keeps the stored string unchanged; the row itself only shows "已选择".
            if (result.getAgentMan().getBusinessType() != null) {
                chooseBusinessTypeTv.setText("已选择");
                chooseBusinessTypeTv.setTextColor(getResources().getColor(R.color.text_black));
                businessType = result.getAgentMan().getBusinessType();
            }
            if (result.getAgentMan().getExperienceCount() != null) {
                // "11" is shown as "10年以上", and any other count gets "年" appended, so "3" becomes
                // "3年". The raw count is what goes back into experience.
                if (result.getAgentMan().getExperienceCount().equals("11")) {
                    chooseExperienceTv.setText("10年以上");
                } else {
                    chooseExperienceTv.setText(result.getAgentMan().getExperienceCount() + "年");
                }
                chooseExperienceTv.setTextColor(getResources().getColor(R.color.text_black));
                experience = result.getAgentMan().getExperienceCount();
            }
            if (result.getAgentMan().getUserName() != null) {
                edInputUserName.setText(result.getAgentMan().getUserName());
            }
            // Values other than "1" and "2" leave the placeholder text, which checkInput will
            // still reject, but the text turns black and the value is stored in sex.
            if (result.getAgentMan().getGender() != null) {
                if (result.getAgentMan().getGender().equals("1")) {
                    chooseSexTv.setText("男");
                } else if (result.getAgentMan().getGender().equals("2")) {
                    chooseSexTv.setText("女");
                }
                chooseSexTv.setTextColor(getResources().getColor(R.color.text_black));
                sex = result.getAgentMan().getGender();
            }
            // Only the text is set, because submit reads the birthday back from this TextView.
            if (result.getAgentMan().getBirthday() != null) {
                chooseBirthdayTv.setText(result.getAgentMan().getBirthday());
                chooseBirthdayTv.setTextColor(getResources().getColor(R.color.text_black));
            }
            // Storing the URL keeps onResume from replacing the image with the placeholder, and
            // lets submit send it again unchanged.
            if (result.getAgentMan().getIdPicForwardUrl() != null) {
                Glide.with(this).load(result.getAgentMan().getIdPicForwardUrl())
                        .transform(new CenterCrop(this))
                        .into(idCardPositionIv);
                idCardPositiveUrl = result.getAgentMan().getIdPicForwardUrl();
                clearCardPositionIv.setVisibility(View.VISIBLE);
            }
            if (result.getAgentMan().getIdPicBackUrl() != null) {
                Glide.with(this).load(result.getAgentMan().getIdPicBackUrl())
                        .transform(new CenterCrop(this))
                        .into(idCardNegationIv);
                idCardNegativeUrl = result.getAgentMan().getIdPicBackUrl();
                clearCardNegationIv.setVisibility(View.VISIBLE);
            }
            if (result.getAgentMan().getCardPicUrl() != null) {
                Glide.with(this).load(result.getAgentMan().getCardPicUrl())
                        .transform(new CenterCrop(this))
                        .into(businessCardIv);
                businessCardUrl = result.getAgentMan().getCardPicUrl();
                clearCardBusinessIv.setVisibility(View.VISIBLE);
            }
        }

        // Floor IDs are appended to whatever chooseEstateList already holds, and entries with a
        // null floorid are skipped. This part runs even when agentMan is null.
        if (result.getListFloor() != null && result.getListFloor().size() > 0) {
            chooseEstateTv.setText("已选择");
            chooseEstateTv.setTextColor(getResources().getColor(R.color.text_black));
            for (int i = 0; i < result.getListFloor().size(); i++) {
                if (result.getListFloor().get(i).getFloorid() != null) {
                    chooseEstateList.add(result.getListFloor().get(i).getFloorid());
                }
            }
        }
        // Every remaining field belongs to agentMan.
        if (result.getAgentMan() == null) {
            return;
        }
        if (result.getAgentMan().getLon() != null) {
            longitude = result.getAgentMan().getLon();
        }
        if (result.getAgentMan().getLat() != null) {
            latitude = result.getAgentMan().getLat();
        }
        if (result.getAgentMan().getLocationName() != null) {
            locationName = result.getAgentMan().getLocationName();
            tv_choose_agent_location.setText(result.getAgentMan().getLocationName());
            tv_choose_agent_location.setTextColor(getResources().getColor(R.color.text_black));
        }
        // Replaces the city taken from preferences, so an edit keeps the record's own city.
        if (result.getAgentMan().getCityId() != null) {
            cityCode = result.getAgentMan().getCityId();
        }
        if (result.getAgentMan().getAgentManState() != null) {
            agentManState = result.getAgentMan().getAgentManState();
        }
        if (result.getAgentMan().getApplyDate() != null) {
            applyDate = result.getAgentMan().getApplyDate();
        }
    }

    @OnClick({R.id.back, R.id.btn_sure, R.id.ll_agent_type, R.id.ll_choose_company, R.id.ll_company_brand, R.id.ll_business_type,
            R.id.ll_experience, R.id.ll_choose_estate, R.id.ll_choose_trading, R.id.ll_choose_agent_location, R.id.ll_choose_sex,
            R.id.ll_choose_birthday, R.id.iv_id_card_positive, R.id.iv_clear_positive, R.id.iv_id_card_negative, R.id.iv_clear_negative,
            R.id.iv_business_card, R.id.iv_clear_business_card, R.id.ll_company_store
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://点击确认
                checkInput();
                break;
            case R.id.ll_agent_type://选择经纪人类型
                Intent intent = new Intent(this, ChooseAgentTypeActivity.class);
                intent.putExtra("title", "经纪人类型");
                startActivityForResult(intent, REQUEST_CHOOSE_TYPE_CODE);
                break;
            case R.id.ll_choose_company://选择公司
                // The type row still shows its placeholder, so no type has been chosen yet.
                if (agentTypeTv.getText().toString().equals("请选择类型")) {
                    showToast("请选择类型");
                } else {
                    Intent intent1 = new Intent(this, ChooseAgentTypeActivity.class);
                    intent1.putExtra("title", "公司列表");
                    startActivityForResult(intent1, REQUEST_CHOOSE_COMPANY_CODE);
                }
                break;
            case R.id.ll_company_brand://品牌
                if (agentTypeTv.getText().toString().equals("请选择类型")) {
                    showToast("请选择类型");
                } else {
                    // Only a type other than "经纪人" opens the brand list. For "经纪人" the brand
                    // arrives with the company, and the tap does nothing.
                    if (!agentTypeTv.getText().toString().equals("经纪人")) {
                        Intent intent2 = new Intent(this, ChooseAgentTypeActivity.class);
                        intent2.putExtra("title", "品牌列表");
                        startActivityForResult(intent2, REQUEST_CHOOSE_COMPANY_BRAND_CODE);
                    }
                }
                break;
            case R.id.ll_company_store://店面
                // Only the company picker fills the store list, so a company has to be picked in
                // this session first.
                if (storeInfoBeanList.size() == 0) {
                    showToast("请选择公司");
                } else {
                    Intent intent2 = new Intent(this, ChooseCompanyStoreActivity.class);
                    intent2.putExtra("title", "店面列表");
                    intent2.putExtra("companyId", chooseCompanyId);
                    startActivityForResult(intent2, REQUEST_CHOOSE_COMPANY_STORE_CODE);
                }
                break;
            case R.id.ll_business_type://业务类型
                Intent intent3 = new Intent(this, ChooseConfigureActivity.class);
                intent3.putExtra("title", "业务类型");
                startActivityForResult(intent3, REQUEST_CHOOSE_BUSINESS_TYPE_CODE);
                break;
            case R.id.ll_experience://行业经验
                Intent intent4 = new Intent(this, ChooseAgentTypeActivity.class);
                intent4.putExtra("title", "行业经验");
                startActivityForResult(intent4, REQUEST_CHOOSE_EXPERIENCE_CODE);
                break;
            case R.id.ll_choose_estate://主营物业
                // Blocks only while all three show that nothing is chosen. The picker receives an
                // empty districtId and the current tradingId.
                if (chooseTradingTv.getText().toString().equals("请选择商圈定位") && districtId.equals("") && tradingId.equals("")) {
                    showToast("请选择商圈定位");
                } else {
                    Intent intent5 = new Intent(this, ChooseMainEstateDictionaryActivity.class);
                    intent5.putExtra("districtId", "");
                    intent5.putExtra("tradingId", tradingId);
                    startActivityForResult(intent5, REQUEST_CHOOSE_ESTATE_CODE);
                }
                break;
            case R.id.ll_choose_agent_location://选择经纪人定位
                Intent intent8 = new Intent(this, ChooseSiteActivity.class);
                intent8.putExtra("titleName", "选择场所");
                intent8.putExtra("cityName", cityName);
                startActivityForResult(intent8, REQUEST_CHOOSE_SITE_CODE);
                break;
            // Reached only while the row is clickable. It is switched off for "经纪人" and after a
            // store is picked, because the store result supplies the trading area.
            case R.id.ll_choose_trading:
                Intent intent7 = new Intent(this, ChooseTradingLocationActivity.class);
                startActivityForResult(intent7, REQUEST_CHOOSE_TRADING_LOCATION_CODE);
                break;
            case R.id.ll_choose_sex://选择性别
                Intent intent6 = new Intent(this, ChooseAgentTypeActivity.class);
                intent6.putExtra("title", "选择性别");
                startActivityForResult(intent6, REQUEST_CHOOSE_SEX_CODE);
                break;
            case R.id.ll_choose_birthday://选择生日
                // Confirm handler of the date popup: it copies the chosen time into the birthday
                // text, which submit later sends.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chooseBirthdayTv.setText(myPopUpWindowChooseDate.getchooseTime());
                        chooseBirthdayTv.setTextColor(getResources().getColor(R.color.text_black));
                        myPopUpWindowChooseDate.dismiss();
                    }
                };
                // The current time is the popup's starting value.
                long birth = System.currentTimeMillis();
                myPopUpWindowChooseDate = new MyPopUpWindowChooseDate(this, listener, birth);
                // The popup is shown at the bottom centre, anchored to ll_container.
                myPopUpWindowChooseDate.showAtLocation((View) findViewById(R.id.ll_container),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_id_card_positive://身份证正面
                // changeStorePicture only shows a dialog and returns, so choosePicType on the next
                // line is already set when the user picks camera or album.
                changeStorePicture();
                choosePicType = "1";
                break;
            case R.id.iv_clear_positive://重新选择身份证正面
                // Clearing empties the URL and hides the clear icon, so checkInput asks for this
                // photo again and onResume keeps showing the placeholder.
                clearCardPositionIv.setVisibility(View.GONE);
                idCardPositionIv.setImageResource(R.mipmap.add_photo3x);
                idCardPositionIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                idCardPositiveUrl = "";
                break;
            case R.id.iv_id_card_negative://身份证反面
                changeStorePicture();
                choosePicType = "2";
                break;
            case R.id.iv_clear_negative://重新选择身份证反面
                clearCardNegationIv.setVisibility(View.GONE);
                idCardNegationIv.setImageResource(R.mipmap.add_photo3x);
                idCardNegationIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                idCardNegativeUrl = "";
                break;
            case R.id.iv_business_card://名片
                changeStorePicture();
                choosePicType = "3";
                break;
            case R.id.iv_clear_business_card://重新选择名片
                clearCardBusinessIv.setVisibility(View.GONE);
                businessCardIv.setImageResource(R.mipmap.add_photo3x);
                businessCardIv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                businessCardUrl = "";
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    public void changeStorePicture() {
        // Offers camera, album or cancel for the slot named in choosePicType, and tapping outside
        // does not close the dialog. Each option first checks its permission through
        // PrivilegeManagementUtils. When the permission is not granted the dialog just closes;
        // when it is, the matching intent starts and the dialog closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivilegeManagementUtils.setCameraJurisdiction(AgentAuthenticationActivity.this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
                    @Override
                    public void notOpen() {
                        dialog.dismiss();
                    }

                    @Override
                    public void alreadyOpen() {
                        takePicture();
                        dialog.dismiss();
                    }
                });
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivilegeManagementUtils.setSDJurisdiction(AgentAuthenticationActivity.this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
                    @Override
                    public void notOpen() {
                        dialog.dismiss();
                    }

                    @Override
                    public void alreadyOpen() {
                        selectFromAlbum();
                        dialog.dismiss();
                    }
                });
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void selectFromAlbum() {
        // The picked image comes back as a content Uri in data.getData() under
        // REQUEST_SELECT_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_SELECT_ALBUM);
    }

    private void takePicture() {
        // The camera writes the full-size picture into the slot's temp file passed as EXTRA_OUTPUT
        // and returns no bitmap, so the REQUEST_TAKE_PICTURE case reads that same file back.
        File file = null;
        if (choosePicType.equals("1")) {
            file = FileUtil.getFile(tempName1);
        } else if (choosePicType.equals("2")) {
            file = FileUtil.getFile(tempName2);
        } else if (choosePicType.equals("3")) {
            file = FileUtil.getFile(tempName3);
        }
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    private void setPic2View(Intent data) {
        // Handles a crop result that carries the picture inline as the "data" extra (see
        // startPhotoZoom). The bitmap is written to the slot's temp file, shown at once in the
        // slot with its clear icon, and uploaded with uploadAvatar. Without extras nothing
        // happens.
        if (data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                Log.e("==========", "Bitmap photo:" + photo);
                // uploadAvatar also requests the loading dialog, and its callbacks are what
                // dismiss it.
                DialogManager.showLoading(AgentAuthenticationActivity.this);
                saveAvatar2File(photo);
                if (choosePicType.equals("1")) {
                    uploadAvatar(tempName1, choosePicType);

                    idCardPositionIv.setImageBitmap(photo);
                    clearCardPositionIv.setVisibility(View.VISIBLE);
                    idCardPositionIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (choosePicType.equals("2")) {
                    uploadAvatar(tempName2, choosePicType);

                    idCardNegationIv.setImageBitmap(photo);
                    clearCardNegationIv.setVisibility(View.VISIBLE);
                    idCardNegationIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else if (choosePicType.equals("3")) {
                    uploadAvatar(tempName3, choosePicType);

                    businessCardIv.setImageBitmap(photo);
                    clearCardBusinessIv.setVisibility(View.VISIBLE);
                    businessCardIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
    }


    /**
     * 处理图片大小
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // Requests a 1:1 crop scaled to 200 by 200 and returned inline through return-data, so the
        // result arrives under REQUEST_CUTTING and setPic2View reads it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);// 裁剪宽高比
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_CUTTING);
    }

    private void saveAvatar2File(Bitmap photo) {
        // Writes photo into the slot's temp file, the same name the following uploadAvatar call
        // reads. PNG is lossless, so the quality value 100 does not change the output. An
        // IOException is only logged, which leaves the file absent or partial.
        File file = null;
        if (choosePicType.equals("1")) {
            file = FileUtil.getFile(tempName1);
        } else if (choosePicType.equals("2")) {
            file = FileUtil.getFile(tempName2);
        } else if (choosePicType.equals("3")) {
            file = FileUtil.getFile(tempName3);
        }
        Log.e("========", "File file:" + file);
        try {
            FileOutputStream fOut = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    private void uploadAvatar(String tempName, final String choosePicType) {
        // The loading dialog is posted to the main thread so this method can also be called from
        // elsewhere.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.showLoading(AgentAuthenticationActivity.this);
            }
        });
        // Sends the slot file's bytes inside UploadImgParams through uploadImg. Because the
        // choosePicType parameter is final, the callback updates the slot chosen at call time,
        // even if the field changes while the request runs.
        File file = FileUtil.getFile(tempName);
        Log.e("==============", "开始转流：" + System.currentTimeMillis());
        byte[] photo = FileUtil.getByteArrayFromFile(tempName);
        Log.e("==============", "转流完成：" + System.currentTimeMillis());
        //封装上传的参数
        UploadImgParams params = new UploadImgParams();
        params.setFile(photo);
        params.setFilename(tempName1);
        File file2 = new File(tempName);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("filename", parseRequestBody("test.png"));
        map.put("state", parseRequestBody("0"));
        map.put(parseImageMapKey("file", file.getName()), parseImageRequestBody(file2));

        Log.e("==============", "开始上传：" + System.currentTimeMillis());

        MeReposition reposition = RetrofitManger.initRetrofitJava2().create(MeReposition.class);
        reposition.uploadImg(params).enqueue(new Callback<UploadImgResult>() {
            @Override
            public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                Log.e("==============", "上传成功：" + System.currentTimeMillis());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.dimissDialog();
                    }
                });
                UploadImgResult result = response.body();
                if (result != null && !isFinishing()) {
                    if (result.getFlag() == 1) {
                        // Once the flag is 1, getData is assumed non-null. The URL then goes into
                        // the slot's field and view, and the clear icon is shown, which satisfies
                        // checkInput.
                        if (result.getData().getUrl() != null) {
                            if (choosePicType.equals("1")) {
                                idCardPositiveUrl = result.getData().getUrl();
                                Glide.with(AgentAuthenticationActivity.this).load(idCardPositiveUrl)
                                        .transform(new CenterCrop(AgentAuthenticationActivity.this))
                                        .into(idCardPositionIv);
                                clearCardPositionIv.setVisibility(View.VISIBLE);
                                idCardPositionIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (choosePicType.equals("2")) {
                                idCardNegativeUrl = result.getData().getUrl();
                                Glide.with(AgentAuthenticationActivity.this).load(idCardNegativeUrl)
                                        .transform(new CenterCrop(AgentAuthenticationActivity.this))
                                        .into(idCardNegationIv);
                                clearCardNegationIv.setVisibility(View.VISIBLE);
                                idCardNegationIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else if (choosePicType.equals("3")) {
                                businessCardUrl = result.getData().getUrl();
                                Glide.with(AgentAuthenticationActivity.this).load(businessCardUrl)
                                        .transform(new CenterCrop(AgentAuthenticationActivity.this))
                                        .into(businessCardIv);
                                clearCardBusinessIv.setVisibility(View.VISIBLE);
                                businessCardIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            }
                        }
                        Log.e("=============", "图片url=" + result.getData().getUrl());
                    } else {
                        showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadImgResult> call, Throwable t) {
                Log.e("==============", "上传失败：" + System.currentTimeMillis());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogManager.dimissDialog();
                        showToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Wraps a plain string as a text/plain request body for a multipart part.
     */
    public static RequestBody parseRequestBody(String paramsStr) {
        return RequestBody.create(MediaType.parse("text/plain"), paramsStr);
    }

    public static RequestBody parseImageRequestBody(File file) {
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    /**
     * Builds a part key that carries a file name: ("file", "a.png") gives file"; filename="a.png.
     * Used as a Retrofit part map key, it sits inside name="...", so the part header reads
     * name="file"; filename="a.png".
     */
    public static String parseImageMapKey(String keyStr, String fileName) {
        return keyStr + "\"; filename=\"" + fileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Cancelled results are ignored here. super.onActivityResult still runs at the end, except
        // on the album path when no data came back.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_TAKE_PICTURE:
                    // This callback already runs on the main thread, so the Runnable runs at once,
                    // and the decode, compression and file write all happen on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            File temp = null;
                            if (choosePicType.equals("1")) {
                                temp = FileUtil.getFile(tempName1);
                            } else if (choosePicType.equals("2")) {
                                temp = FileUtil.getFile(tempName2);
                            } else if (choosePicType.equals("3")) {
                                temp = FileUtil.getFile(tempName3);
                            }
                            // Decodes the camera file sampled toward 250 by 250 (see
                            // calculateInSampleSize), so a full-size photo is not loaded whole.
                            // decodeFile returns null if the file cannot be read or decoded.
                            Bitmap bitmap = decodeSampledBitmapFromResource(temp.getAbsolutePath(), 250, 250);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            // PNG ignores the quality argument, so the size drop comes only from
                            // the sampling. The result goes to a new timestamp-named file, and the
                            // slot's temp file stays in place.
                            bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                            File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                            String absolutePath = compressedFile.getAbsolutePath();
                            FileOutputStream stream = null;
                            try {
                                stream = new FileOutputStream(absolutePath);
                                stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                                stream.flush();
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                // On a write failure no message is sent, so nothing is uploaded
                                // and the slot keeps its previous state.
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            } finally {
                                FileUtil.closeStream(stream);
                            }
                            // The path is delivered through handler, so setImages2Local runs on a
                            // later pass of the main loop, after this callback has returned.
                            Message message = new Message();
                            message.obj = absolutePath;
                            message.what = MSG_UPLOAD;
                            handler.sendMessage(message);
                        }
                    });

                    break;
                case REQUEST_CUTTING:
                    // Only the crop flow started by startPhotoZoom returns this code.
                    if (data != null) {
                        setPic2View(data);
                    }
                    break;
                // Follows the camera case, but starts from the full-size image behind the picked
                // Uri. If the image cannot be read or decoded, absolutePath stays null and
                // setImages2Local ignores it.
                case REQUEST_SELECT_ALBUM:
                    if (data != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e("==============", data.getData() + "");
                                String absolutePath = null;
                                try {
                                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(AgentAuthenticationActivity.this.getContentResolver(), data.getData());
                                    if (bitmap == null) {
                                        throw new IOException("cannot decode " + data.getData());
                                    }
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    // Same compression as the camera case but without sampling, so
                                    // the saved PNG keeps the picked image's full dimensions.
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                                    File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                                    absolutePath = compressedFile.getAbsolutePath();
                                    FileOutputStream stream = new FileOutputStream(absolutePath);
                                    try {
                                        stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                                        stream.flush();
                                    } finally {
                                        // Closing in finally releases the file handle even when
                                        // write or flush throws; the exception then reaches the
                                        // outer catch.
                                        stream.close();
                                    }
                                } catch (FileNotFoundException e1) {
                                    e1.printStackTrace();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                Message message = new Message();
                                message.obj = absolutePath;
                                message.what = MSG_UPLOAD;
                                handler.sendMessage(message);
                            }
                        });
                        break;
                    }
                    // With no data the method returns here and skips super.onActivityResult.
                    return;
                case REQUEST_CHOOSE_TYPE_CODE:
                    //经纪人类型
                    if (data != null) {
                        // The picker returns display text as typeName and a code as typePosition.
                        // The rest of the class compares the text, while submit sends the code.
                        agentTypeTv.setText(data.getStringExtra("typeName"));
                        agentTypeTv.setTextColor(getResources().getColor(R.color.text_black));
                        chooseAgentType = data.getStringExtra("typePosition");
                        // Only the exact text "自由经纪人" selects the free agent layout; any other
                        // name gets the company layout.
                        if (data.getStringExtra("typeName").equals("自由经纪人")) {
                            chooseCompanyLL.setVisibility(View.GONE);
                            chooseCompanyStoreLL.setVisibility(View.GONE);
                            lineView1.setVisibility(View.GONE);
                            lineView3.setVisibility(View.GONE);
                            companyBrandLL.setClickable(true);
                            chooseTradingLL.setClickable(true);
                            chooseWriteTv.setText("（选填）");
                        } else {
                            chooseCompanyLL.setVisibility(View.VISIBLE);
                            chooseCompanyStoreLL.setVisibility(View.VISIBLE);
                            lineView1.setVisibility(View.VISIBLE);
                            lineView3.setVisibility(View.VISIBLE);
                            companyBrandLL.setClickable(false);
                            chooseTradingLL.setClickable(false);
                            chooseWriteTv.setText("");
                        }
                        //重新选择经纪人类型以后初始化
                        chooseCompanyId = "";
                        // A new type makes company, brand, store and trading stale, so each is
                        // reset to its placeholder, which checkInput reads as not chosen. Estates,
                        // business type and the remaining rows are kept.
                        chooseCompanyTv.setText("请选择公司");
                        chooseCompanyTv.setTextColor(getResources().getColor(R.color.text_gray));

                        companyBrandsId = "";
                        companyBrandTv.setText("请选择品牌");
                        companyBrandTv.setTextColor(getResources().getColor(R.color.text_gray));

                        companyStoreId = "";
                        chooseCompanyStoreTv.setText("请选择店面名称");
                        chooseCompanyStoreTv.setTextColor(getResources().getColor(R.color.text_gray));

                        districtId = "";
                        tradingId = "";
                        chooseTradingTv.setText("请选择商圈定位");
                        chooseTradingTv.setTextColor(getResources().getColor(R.color.text_gray));
                    }

                    break;
                case REQUEST_CHOOSE_COMPANY_CODE://经纪人公司
                    if (data != null) {
                        // The company result also carries its brand, so the brand row is filled
                        // and locked. Its store list, taken from the "bundle" extra, is what
                        // enables the store row.
                        chooseCompanyTv.setText(data.getStringExtra("typeName"));
                        chooseCompanyId = data.getStringExtra("companyId");
                        companyBrandsId = data.getStringExtra("companyBrandId");
                        companyBrandTv.setText(data.getStringExtra("companyBrand"));
                        storeInfoBeanList = new ArrayList<>();
                        storeInfoBeanList = (List<GetCompanyInfoResult.DataBean.ListCompanyStoreInfoBean>) data.getExtras().getSerializable("bundle");
                        companyBrandLL.setClickable(false);
                        companyBrandTv.setTextColor(getResources().getColor(R.color.text_black));
                        chooseCompanyTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;

                case REQUEST_CHOOSE_COMPANY_STORE_CODE://经纪人店面
                    if (data != null) {
                        // A store fixes the trading area: its district and trading IDs and names
                        // are copied in, and the trading row is locked.
                        chooseCompanyStoreTv.setText(data.getStringExtra("typeName"));
                        companyStoreId = data.getStringExtra("typeId");
                        districtId = data.getStringExtra("districtId");
                        tradingId = data.getStringExtra("tradingId");
                        chooseTradingTv.setText(data.getStringExtra("districtName")
                                + "-" + data.getStringExtra("tradingName"));
                        chooseTradingLL.setClickable(false);
                        chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                        chooseCompanyStoreTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;
                case REQUEST_CHOOSE_BUSINESS_TYPE_CODE://业务类型
                    if (data != null) {
                        businessTypeList = new ArrayList<>();
                        businessTypeList = (List<String>) data.getExtras().getSerializable("list");
                        chooseBusinessTypeTv.setText("已选择");
                        chooseBusinessTypeTv.setTextColor(getResources().getColor(R.color.text_black));
                        // businessType is the string submit actually sends.
                        businessType = data.getStringExtra("businessType");
                    }
                    break;
                case REQUEST_CHOOSE_TRADING_LOCATION_CODE:
                    if (data != null) {
                        // With a district name the text reads "district-trading", for example
                        // "A-B", and districtId is updated. Without one only the trading name is
                        // shown, and districtId keeps its previous value.
                        if (data.getStringExtra("districtname") != null && !data.getStringExtra("districtname").equals("")) {
                            districtId = data.getStringExtra("districtid");
                            chooseTradingTv.setText(data.getStringExtra("districtname")
                                    + "-" + data.getStringExtra("tradingname"));

                        } else {
                            chooseTradingTv.setText(data.getStringExtra("tradingname"));
                        }
                        tradingId = data.getStringExtra("tradingid");
                        chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;
                case REQUEST_CHOOSE_SEX_CODE:
                    //性别
                    if (data != null) {
                        // sex holds the returned typePosition code, not the text shown in the row.
                        chooseSexTv.setText(data.getStringExtra("typeName"));
                        chooseSexTv.setTextColor(getResources().getColor(R.color.text_black));
                        sex = data.getStringExtra("typePosition");
                    }
                    break;
                case REQUEST_CHOOSE_ESTATE_CODE:
                    if (data != null) {
                        // The whole list is replaced, and an empty list puts back the placeholder
                        // and grey text.
                        chooseEstateList = data.getStringArrayListExtra("list");
                        if (chooseEstateList.size() == 0) {
                            chooseEstateTv.setText("请选择主营楼盘");
                            chooseEstateTv.setTextColor(getResources().getColor(R.color.text_gray));
                        } else {
                            chooseEstateTv.setText("已选择");
                            chooseEstateTv.setTextColor(getResources().getColor(R.color.text_black));
                        }
                    }
                    break;
                case REQUEST_CHOOSE_EXPERIENCE_CODE:
                    if (data != null) {
                        chooseExperienceTv.setText(data.getStringExtra("typeName"));
                        chooseExperienceTv.setTextColor(getResources().getColor(R.color.text_black));
                        // experience stores the picker's typePosition code, which submit sends as
                        // experienceCount.
                        experience = data.getStringExtra("typePosition");
                    }
                    break;
                case REQUEST_CHOOSE_COMPANY_BRAND_CODE://品牌列表
                    if (data != null) {
                        companyBrandTv.setText(data.getStringExtra("typeName"));
                        companyBrandTv.setTextColor(getResources().getColor(R.color.text_black));
                        // Reachable only for types other than "经纪人"; it stores the brand's typeId.
                        companyBrandsId = data.getStringExtra("typeId");
                    }
                    break;
                case REQUEST_CHOOSE_SITE_CODE://选择场所
                    // Takes the place name and its coordinates from the site picker; the name is
                    // shown and all three are sent on submit.
                    locationName = data.getStringExtra("citySiteName");
                    longitude = data.getStringExtra("longitude");
                    latitude = data.getStringExtra("latitude");
                    tv_choose_agent_location.setText(locationName);
                    tv_choose_agent_location.setTextColor(getResources().getColor(R.color.text_black));
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     * 验证输入
     */
    private void checkInput() {
        // Checks run in a fixed order and stop at the first failure, which shows its toast. Most
        // rows are judged by whether their text still equals the placeholder, and the three photos
        // by their clear icons.
        if (agentTypeTv.getText().toString().equals("请选择类型")) {
            showToast("请选择类型");
        } else {
            // Company, brand and store are required only for "经纪人"; the free agent goes straight
            // to the common checks.
            if (agentTypeTv.getText().toString().equals("经纪人")) {
                if (chooseCompanyTv.getText().toString().equals("请选择公司")) {
                    showToast("请选择公司");
                    return;
                } else if (companyBrandTv.getText().toString().equals("请选择品牌")) {
                    showToast("请选择品牌");
                    return;
                } else if (chooseCompanyStoreTv.getText().toString().equals("请选择店面名称")) {
                    showToast("请选择店面名称");
                    return;
                }
            }
            if (chooseBusinessTypeTv.getText().toString().equals("请选择业务类型")) {
                showToast("请选择业务类型");
            } else if (chooseExperienceTv.getText().toString().equals("请选择行业经验")) {
                showToast("请选择行业经验");
            } else if (chooseTradingTv.getText().toString().equals("请选择商圈定位")) {
                showToast("请选择商圈定位");
            } else if (tv_choose_agent_location.getText().toString().equals("请选择经纪人定位")) {
                showToast("请选择经纪人定位");
            } else if (edInputUserName.getText().toString().trim().equalsIgnoreCase("")) {
                showToast("请填写姓名");
            } else if (chooseSexTv.getText().toString().equals("请选择性别")) {
                showToast("请选择性别");
            } else if (chooseBirthdayTv.getText().toString().equals("请选择生日")) {
                showToast("请选择生日");
            } else if (clearCardPositionIv.getVisibility() == View.GONE) {
                showToast("请上传身份证正面");
            } else if (clearCardNegationIv.getVisibility() == View.GONE) {
                showToast("请上传身份证反面");
            } else if (clearCardBusinessIv.getVisibility() == View.GONE) {
                showToast("请上传名片");
            } else {
                //提交
                submit();
            }
        }
    }

    /*
     * 提交经纪人认证信息
     */
    private void submit() {
        // Shows loading and disables the button, then copies every field into
        // AgentAuthenticationParams. Each callback undoes both.
        DialogManager.showLoading(this);
        btn_sure.setClickable(false);
        AgentAuthenticationParams params = new AgentAuthenticationParams();
        params.setUserId(userId);
        params.setAgentType(chooseAgentType);
        params.setCityId(cityCode);
        // For the free agent, company and store are sent empty, and the brand is sent only if one
        // was chosen.
        if (agentTypeTv.getText().toString().equals("经纪人")) {
            params.setCompanyId(chooseCompanyId);
            params.setCompanyBrandsId(companyBrandsId);
            params.setStoreFrontId(companyStoreId);
        } else {
            params.setCompanyId("");
            if (companyBrandTv.getText().toString().equals("请选择品牌")) {
                params.setCompanyBrandsId("");
            } else {
                params.setCompanyBrandsId(companyBrandsId);
            }
            params.setStoreFrontId("");
        }
        params.setBusinessType(businessType);
        params.setExperienceCount(experience);
        params.setDistrictId(districtId);
        params.setTradingId(tradingId);
        params.setBuildId(chooseEstateList);
        params.setLon(longitude);
        params.setLat(latitude);
        params.setLocationName(locationName);
        params.setUserName(edInputUserName.getText().toString());
        params.setGender(sex);
        // The birthday comes from the shown text, since no field holds it.
        params.setBirthday(chooseBirthdayTv.getText().toString());
        params.setIdPicForwardUrl(idCardPositiveUrl);
        params.setIdPicBackUrl(idCardNegativeUrl);
        params.setCardPicUrl(businessCardUrl);

        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        // An agentId turns this into an edit, which also sends the id, agentManState and applyDate
        // from the loaded record.
        if (agentId != null && !agentId.equals("")) {
            //修改经纪人信息
            params.setId(agentId);
            params.setAgentManState(agentManState);
            params.setApplyDate(applyDate);
            reposition.editAgentData(params).enqueue(new Callback<AgentAuthenticationResult>() {
                @Override
                public void onResponse(Call<AgentAuthenticationResult> call, Response<AgentAuthenticationResult> response) {
                    DialogManager.dimissDialog();
                    btn_sure.setClickable(true);
                    // A null body re-enables the button without any toast and leaves the form
                    // open.
                    AgentAuthenticationResult result = response.body();
                    if (result != null) {
                        if (result.getFlag() == 1) {
                            showToast("修改成功");
                            // Posted so that subscribers to UserInfoDataEvent can refresh user
                            // data; the screen closes right after.
                            EventBus.getDefault().post(new UserInfoDataEvent());
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AgentAuthenticationResult> call, Throwable t) {
                    // A network failure only clears the dialog and re-enables the button, and the
                    // form stays open for another try.
                    DialogManager.dimissDialog();
                    btn_sure.setClickable(true);
                }
            });
        } else {
            // A new application, handled by the same callbacks apart from a different success
            // toast.
            reposition.agentAuthentication(params).enqueue(new Callback<AgentAuthenticationResult>() {
                @Override
                public void onResponse(Call<AgentAuthenticationResult> call, Response<AgentAuthenticationResult> response) {
                    DialogManager.dimissDialog();
                    btn_sure.setClickable(true);
                    AgentAuthenticationResult result = response.body();
                    if (result != null) {
                        if (result.getFlag() == 1) {
                            showToast("提交成功");
                            EventBus.getDefault().post(new UserInfoDataEvent());
                            finish();
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<AgentAuthenticationResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                    btn_sure.setClickable(true);
                }
            });
        }
    }

    /**
     * Derives the decode sample size from the bounds stored in options. Each ratio is rounded, so
     * the result can end below the target: 480 high by 640 wide toward 250 by 250 gives
     * heightRatio round(1.92)=2 and widthRatio round(2.56)=3, so the sample is 2, about 240 by
     * 320. A photo 3000 high by 4000 wide gives 12 and 16, so 12, and an image no larger than the
     * target on either side stays at 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Decodes in two passes. The first, with inJustDecodeBounds set, only fills outWidth and
     * outHeight and returns no bitmap; the second decodes with the computed inSampleSize. res is
     * passed to decodeFile as a file path, and null is returned if the file cannot be decoded.
     */
    public static Bitmap decodeSampledBitmapFromResource(String res,
                                                         int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(res, options);
        return bitmap;
    }

    private void setImages2Local(final String absolute) {
        // A null path from a failed album read stops here, so no loading dialog or upload starts.
        Log.e("====", "absolute:" + absolute);
        if (absolute != null) {
            Log.e("============", "choosePicType:" + choosePicType);
            // The three branches are the same: each starts a worker thread that runs
            // uploadAvatar2. Inside run, choosePicType is the field as read at that moment and is
            // passed on as uploadAvatar2's fixed copy. A value of "0" starts nothing.
            if (choosePicType.equals("1")) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        uploadAvatar2(absolute, choosePicType);
                    }
                });
                thread.start();
            } else if (choosePicType.equals("2")) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        uploadAvatar2(absolute, choosePicType);
                    }
                });
                thread.start();
            } else if (choosePicType.equals("3")) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        uploadAvatar2(absolute, choosePicType);
                    }
                });
                thread.start();
            }
        }
    }

    private void uploadAvatar2(String absolute, final String choosePicType) {
        // This runs on the worker thread started by setImages2Local, so the dialog has to be
        // posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogManager.showLoading(AgentAuthenticationActivity.this);
            }
        });
        Log.e("=========", "准备上传ss");
        final File file2 = new File(absolute);

        Map<String, RequestBody> map = new HashMap<>();
        // The file is sent as a single image/png part. Its key, built the same way as in
        // parseImageMapKey, adds the file name to the part header: for a file named 123.png the
        // key is file";filename="123.png.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file2);
        map.put("file\";filename=\"" + file2.getName(), requestBody);

        Log.e("=========", "开始上传ss");
        MeReposition reposition = RetrofitManger.initRetrofitJava2().create(MeReposition.class);
        // The call is only enqueued, so the worker thread ends right after this, and Retrofit
        // delivers the callbacks.
        reposition.uploadImg3("0", map)
                .enqueue(new Callback<UploadImgResult>() {
                    @Override
                    public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                        Log.e("==============", "上传成功：" + System.currentTimeMillis());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogManager.dimissDialog();
                            }
                        });
                        UploadImgResult result = response.body();
                        // A null body or a finishing activity leaves the slot unchanged after the
                        // dialog closes. Flag 1 stores the URL for the slot captured in
                        // choosePicType, loads it and shows the clear icon that checkInput
                        // requires; any other flag shows the server message.
                        if (result != null && !isFinishing()) {
                            if (result.getFlag() == 1) {
                                // getData() is assumed non-null once the flag is 1.
                                if (result.getData().getUrl() != null) {
                                    if (choosePicType.equals("1")) {
                                        idCardPositiveUrl = result.getData().getUrl();
                                        Glide.with(AgentAuthenticationActivity.this).load(idCardPositiveUrl)
                                                .transform(new CenterCrop(AgentAuthenticationActivity.this))
                                                .into(idCardPositionIv);
                                        clearCardPositionIv.setVisibility(View.VISIBLE);
                                        idCardPositionIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else if (choosePicType.equals("2")) {
                                        idCardNegativeUrl = result.getData().getUrl();
                                        Glide.with(AgentAuthenticationActivity.this).load(idCardNegativeUrl)
                                                .transform(new CenterCrop(AgentAuthenticationActivity.this))
                                                .into(idCardNegationIv);
                                        clearCardNegationIv.setVisibility(View.VISIBLE);
                                        idCardNegationIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    } else if (choosePicType.equals("3")) {
                                        businessCardUrl = result.getData().getUrl();
                                        Glide.with(AgentAuthenticationActivity.this).load(businessCardUrl)
                                                .transform(new CenterCrop(AgentAuthenticationActivity.this))
                                                .into(businessCardIv);
                                        clearCardBusinessIv.setVisibility(View.VISIBLE);
                                        businessCardIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    }
                                }
                                Log.e("=============", "图片url=" + result.getData().getUrl());
                            } else {
                                showToast(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImgResult> call, Throwable t) {
                        // On failure only the dialog closes: the slot keeps its previous image and
                        // URL, and the user gets no message.
                        Log.e("=========", "上传ss失败");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                DialogManager.dimissDialog();
                            }
                        });
                    }
                });
    }

    /**
     * Sends the file's bytes through RookieHttpManger to "uploadApp". The outcome is only logged,
     * and no slot or URL is updated.
     */
    private void uploadAvatar3(String tempName, final String choosePicType) {
        Log.e("=========", "准备上传333");
        Log.e("==============", "开始转流333：" + System.currentTimeMillis());
        byte[] photo = FileUtil.getByteArrayFromFile(tempName);
        Log.e("==============", "转流完成333：" + System.currentTimeMillis());
        //封装上传的参数
        UploadImgParams params = new UploadImgParams();
        params.setFile(photo);
        params.setFilename(tempName1);

        Log.e("==============", "开始上传333：" + System.currentTimeMillis());

        String url = "uploadApp";
        RookieHttpManger.executePost(AgentAuthenticationActivity.this, url, params, new HttpDoneListener() {
            @Override
            public void requestSuccess(String result) {
                Log.e("==============", "上传成功333：" + result);
            }

            @Override
            public void requestFailed(int errCode, String errMessage) {
                Log.e("==============", "上传失败333：" + errMessage);
            }
        });
    }

    // 图片压缩保存后，在主线程收到路径并开始上传
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is built without a Looper while the activity is constructed on the main
            // thread, so handleMessage runs there. Only MSG_UPLOAD is acted on, and its obj is a
            // file path, or null after a failed album read.
            switch (msg.what) {
                case MSG_UPLOAD:
                    final String absolutePath = (String) msg.obj;
                    setImages2Local(absolutePath);
                    break;
                default:
                    break;
            }
        }
    };
}
