/*
 * Collects the details of a new residential estate and sends them to the server as one
 * AddEstateDictionaryParams request. Location, trading area and administrative district are picked
 * in other activities started for a result. onActivityResult copies the returned ids and names
 * into fields that submit later reads. Photos from the camera or the album are downscaled and
 * re-saved on worker threads, passed back to the main thread through handler, and uploaded one
 * after another. Each returned URL is appended to both imgUrlList and the grid adapter, so the two
 * stay in the same order. The confirm button runs checkInput, which validates the form, turns the
 * facility rows and URLs into beans, and then calls submit.
 */
package com.obveren.zworld.views.activitys.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.tumblr.remember.Remember;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.LoggerUtils;
import com.obveren.myutils.tool.PrivilegeManagementUtils;
import com.obveren.myutils.tool.UriUtils;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.myutils.widght.AndroidBug5497Workaround;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.UploadImgParams;
import com.obveren.zworld.domain.params.me.AddEstateDictionaryParams;
import com.obveren.zworld.domain.result.UploadImgResult;
import com.obveren.zworld.domain.result.me.AddEstateDictionaryResult;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.views.activitys.LookPhotoActivity;
import com.obveren.zworld.views.activitys.agent.ChooseSiteActivity;
import com.obveren.zworld.views.widght.ContainsEmojiEditText;
import com.obveren.zworld.views.widght.OnClickLisener;
import com.obveren.zworld.views.widght.PictureMuchChooseActivity;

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

/**
 * 添加小区字典界面
 */
public class AddEstateDictionaryActivityNew extends CustomBaseActivity {
    @BindView(R.id.add_certificate_photos)
    EasyRecylerView addCertificatePhotos;
    /**
     * Grid adapter whose photos list mirrors imgUrlList: each upload appends one URL to both, and
     * a delete rebuilds the adapter from imgUrlList.
     */
    private MyViewAdapter adapter;

    @BindView(R.id.ll_add_container)
    LinearLayout addContainerLL;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.tv_choose_trading)
    TextView chooseTradingTv;
    @BindView(R.id.tv_choose_district)
    TextView chooseDistrictTv;
    @BindView(R.id.tv_choose_location)
    TextView chooseLocationTv;

    /**
     * These three views belong only to the first facility row, inflated when addViewNum is 0.
     * Later rows are reached through the children of addContainerLL.
     */
    ImageView addIv;
    ContainsEmojiEditText inputTypeEt;
    ContainsEmojiEditText inputDescribeEt;

    @BindView(R.id.et_input_property_fee)
    ContainsEmojiEditText inputPropertyFeeEt;
    @BindView(R.id.et_input_building_num)
    ContainsEmojiEditText inputBuildingNumEt;
    @BindView(R.id.et_input_detail_location)
    ContainsEmojiEditText inputDetailLocationEt;
    @BindView(R.id.et_input_developer)
    ContainsEmojiEditText inputDeveloperEt;
    @BindView(R.id.et_input_build_year)
    ContainsEmojiEditText inputBuildYearEt;
    @BindView(R.id.et_input_estate_name)
    ContainsEmojiEditText inputEstateNameEt;
    @BindView(R.id.et_input_property_year)
    ContainsEmojiEditText inputPropertyYearEt;
    @BindView(R.id.et_input_property_company)
    ContainsEmojiEditText inputPropertyCompanyEt;
    @BindView(R.id.et_input_plot_ratio)
    ContainsEmojiEditText inputPlotRatioEt;
    @BindView(R.id.et_input_green_rate)
    ContainsEmojiEditText inputGreenRateEt;
    @BindView(R.id.et_input_community_situation)
    ContainsEmojiEditText inputCommunitySituationEt;
    @BindView(R.id.et_input_household_num)
    ContainsEmojiEditText inputHouseholdNumEt;
    /**
     * Optional phone field. checkInput accepts it empty, or when ValidateUtils recognises it as a
     * mobile or landline number.
     */
    @BindView(R.id.et_input_property_phone)
    ContainsEmojiEditText inoutPropertyPhoneEt;
    /**
     * Four selectable icons. onClick shows exactly one as chosen and stores its number in
     * chooseType.
     */
    @BindView(R.id.iv_transaction_type_1)
    ImageView transactionType1Iv;
    @BindView(R.id.iv_transaction_type_2)
    ImageView transactionType2Iv;
    @BindView(R.id.iv_transaction_type_3)
    ImageView transactionType3Iv;
    @BindView(R.id.iv_transaction_type_4)
    ImageView transactionType4Iv;

    /**
     * Request codes that onActivityResult uses to tell the chooser activities apart. They must not
     * collide with each other or with the photo codes 3 to 6 declared further down.
     */
    private final int REQUEST_CHOOSE_TRADING_LOCATION_CODE = 2;
    private final int REQUEST_CHOOSE_SITE_CODE = 0;
    private final int REQUEST_CHOOSE_ADMINISTRATIVE_CODE = 1;
    /**
     * Transaction type sent to the server: "1" to "4" from the tapped row, or "1" if no row is
     * ever tapped.
     */
    private String chooseType="1";
    /**
     * cityId and cityName come from stored preferences in initViews. districtId and tradingId come
     * from the trading chooser. All of these are sent as-is by submit, so they may still be empty
     * strings.
     */
    private String cityId="";
    private String districtId="";
    private String tradingId="";

    private String cityName="";
    private String districtName="";
    private String tradingName="";

    /**
     * Id and label returned by the administrative-district chooser as typeId and typeName.
     */
    private String administrativeId="";
    private String administrativeName="";
    /**
     * Coordinates kept as the strings returned by the site chooser. latitude is sent in the
     * dimensionality field.
     */
    private String longitude="";
    private String latitude="";

    /**
     * Both lists are cleared and rebuilt on every checkInput pass, so tapping confirm repeatedly
     * does not duplicate entries.
     */
    private List<AddEstateDictionaryParams.FacilityBean> facilityList=new ArrayList<>();
    private List<AddEstateDictionaryParams.ImageurlBean> imgList=new ArrayList<>();

    /**
     * Counts every added row and is never lowered, so only its zero value matters: it marks the
     * first call of addSupportingFacilitiesView.
     */
    private int addViewNum=0;
    /**
     * Local paths of compressed files that are waiting to be uploaded. The upload chain reads this
     * same list object, so it is emptied only after the chain has finished.
     */
    private ArrayList<String> datasAll=new ArrayList<>();
    private ArrayList<String> datasSelected=new ArrayList<>();
    /**
     * Server URLs of uploaded photos, in upload order. The grid's delete position indexes into
     * this list, and checkInput turns each URL into an ImageurlBean.
     */
    private ArrayList<String> imgUrlList=new ArrayList<>();
    /**
     * Fixed once per activity instance. Every camera capture overwrites this same file, and the
     * file is then re-encoded under a new timestamped name.
     */
    private String tempName="ZWorld_"+System.currentTimeMillis()+".png";
    private ArrayList<Uri> pickedUris = new ArrayList<>();
    /**
     * Filled by uploadImage with the bytes of each selected file. Only uploadIMGEdit reads it.
     */
    private List<byte[]> paramsImageByte=new ArrayList<>();
    private List<AddEstateDictionaryParams.ImageurlBean> list=new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_estate_dictionary;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding has to happen first, because every @BindView field is null until it runs.
        ButterKnife.bind(this);
        toolbarTitle.setText("添加");
        AndroidBug5497Workaround.assistActivity(this);
        // City name and id are read from values stored under these keys, defaulting to empty
        // strings when nothing is stored.
        cityName = Remember.getString("choose_city_name", "");
        cityId = Remember.getString("choose_city_code", "");
        //先添加一个配套设施视图
        addSupportingFacilitiesView();
        initRecyclerView();
        // Keeps the fee numeric in shape: at most one digit after the point, no leading zero
        // unless a point follows it, and no leading point.
        inputPropertyFeeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //最多保留一位小数
                if (s.toString().contains(".")) {
                    // Example: "12.34" has its point at index 2 and length 5, so 5-1-2 = 2 digits
                    // follow the point. The text is cut to "12.3" and the cursor moved to the end.
                    // setText fires this watcher again with the shorter text, which then passes.
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        inputPropertyFeeEt.setText(s);
                        inputPropertyFeeEt.setSelection(s.length());
                    }
                }
                // Example: "05" starts with 0, is longer than one character, and its second
                // character is not a point, so the field resets to "0". "0.5" passes this check.
                // The return keeps the next check from acting on the stale s.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        inputPropertyFeeEt.setText(s.subSequence(0, 1));
                        inputPropertyFeeEt.setSelection(1);
                        return;
                    }
                }
                // Example: typing "." or pasting ".5" empties the field.
                if (s.toString().startsWith(".")) {
                    //第一位不能是.
                    inputPropertyFeeEt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void initRecyclerView() {
        adapter = new MyViewAdapter(this);
        // Four cells per row, with the trailing add tile occupying one cell.
        addCertificatePhotos.setLayoutManager(new GridLayoutManager(this, 4));
        addCertificatePhotos.setAdapter(adapter);
        adapter.setOnIvDeleteListener(new MyViewAdapter.OnIvDeleteListener() {
            @Override
            public void onDelete(int position) {
                // position is an adapter position. Because the adapter's photos and imgUrlList
                // hold the same URLs in the same order, it indexes imgUrlList directly. The
                // adapter is then cleared and refilled from the list, not told about a single
                // removal.
                imgUrlList.remove(position);
                adapter.clear();
                adapter.addData(imgUrlList);
            }
        });
        adapter.setOnClickLisener(new OnClickLisener() {
            @Override
            public void onClick(int position) {
                // The last cell is the add tile. With 9 photos, getItemCount returns 10 and that
                // tile is hidden, so a tap on the last cell opens the viewer. Otherwise the
                // pending selection is emptied and the camera/album dialog is shown.
                if (position == adapter.getItemCount() - 1) {
                    if (adapter.getItemCount() == 10) {
                        imageBrowerNew(position, imgUrlList);
                    } else {
                        datasSelected.clear();
                        changeStorePicture();
                    }
                } else {
                    //查看大图
                    imageBrowerNew(position, imgUrlList);
                }
            }
        });
    }

    @OnClick({R.id.back,R.id.ll_transaction_type_1,R.id.ll_transaction_type_2,R.id.ll_transaction_type_3,R.id.ll_transaction_type_4,R.id.btn_sure,R.id.ll_choose_district,R.id.ll_choose_trading,R.id.ll_choose_location})
    public void onClick(View view) {
        // Transaction-type branches only update chooseType and the icons. The chooser branches
        // start activities whose results arrive in onActivityResult.
        switch (view.getId()){
            case R.id.ll_transaction_type_1:
                chooseType="1";
                transactionType1Iv.setImageResource(R.mipmap.choice_yy3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_nn3x);
                break;
            case R.id.ll_transaction_type_2:
                chooseType="2";
                transactionType1Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_yy3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_nn3x);
                break;
            // Confirm does nothing beyond validation until every check in checkInput passes.
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.ll_choose_trading:
                //选择商圈定位
                Intent intentTrading=new Intent(this, ChooseTradingLocationActivity.class);
                startActivityForResult(intentTrading,REQUEST_CHOOSE_TRADING_LOCATION_CODE);
                break;
            case R.id.ll_transaction_type_3:
                chooseType="3";
                transactionType1Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_yy3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_nn3x);
                break;
            case R.id.ll_transaction_type_4:
                chooseType="4";
                transactionType1Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_yy3x);
                break;
            case R.id.ll_choose_district:
                //选择行政区
                Intent intentDistrict=new Intent(this,ChooseAgentTypeActivity.class);
                // The type chooser is reused for districts; the title extra tells it what to list.
                intentDistrict.putExtra("title","行政区");
                startActivityForResult(intentDistrict,REQUEST_CHOOSE_ADMINISTRATIVE_CODE);
                break;
            case R.id.ll_choose_location:
                //选择位置
                Intent intent=new Intent(this,ChooseSiteActivity.class);
                intent.putExtra("titleName","选择位置");
                intent.putExtra("cityName",cityName);
                // The stored city name goes along with the title, so the site chooser receives the
                // current city.
                startActivityForResult(intent,REQUEST_CHOOSE_SITE_CODE);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Shows a camera/album/cancel dialog that ignores taps outside it. Each button dismisses the
     * dialog after starting its action.
     */
    public void changeStorePicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        final Dialog dialog = builder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        TextView tv_camera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tv_album = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tv_cancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
                dialog.dismiss();
            }
        });
        tv_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFromAlbum();
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void selectFromAlbum() {
        // Both permission callbacks open the same multi-picker. It is capped at 9 minus the photos
        // already uploaded, e.g. 6 uploaded leaves room for 3.
        PrivilegeManagementUtils.setSDJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
                Intent intent = new Intent(AddEstateDictionaryActivityNew.this, PictureMuchChooseActivity.class);
                intent.putExtra("imgNum", 9 - imgUrlList.size());
                startActivityForResult(intent, REQUEST_SELECT_ALBUM);
            }

            @Override
            public void alreadyOpen() {
                Intent intent = new Intent(AddEstateDictionaryActivityNew.this, PictureMuchChooseActivity.class);
                intent.putExtra("imgNum", 9- imgUrlList.size());
                startActivityForResult(intent, REQUEST_SELECT_ALBUM);
            }
        });

    }


    /**
     * Photo-flow request codes, kept apart from the chooser codes 0 to 2.
     */
    private static final int REQUEST_TAKE_PICTURE = 3;
    private static final int REQUEST_CUTTING = 4;
    private static final int REQUEST_SELECT_ALBUM = 5;
    private static final int DELETE_PHOTO = 6;

    private void takePicture() {
        // The camera starts only from the callback that reports permission granted. EXTRA_OUTPUT
        // makes it write the full image to the tempName file, which the REQUEST_TAKE_PICTURE
        // branch reads back.
        PrivilegeManagementUtils.setCameraJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {

            }

            @Override
            public void alreadyOpen() {
                File file = FileUtil.getFile(tempName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, REQUEST_TAKE_PICTURE);
            }
        });
    }

    /**
     * 添加配套设施视图
     */
    private void addSupportingFacilitiesView() {
        // The first call stores this row's views in the fields, and wires the add icon to validate
        // this row before appending another.
        if (addViewNum==0){
            //添加视图
            View addView= LayoutInflater.from(this).inflate(R.layout.item_add_supporting_facilities_view,null);
            inputTypeEt=(ContainsEmojiEditText) addView.findViewById(R.id.et_input_type);
            inputDescribeEt=(ContainsEmojiEditText) addView.findViewById(R.id.et_input_describe);
            addIv=(ImageView) addView.findViewById(R.id.iv_add);
            addIv.setImageResource(R.mipmap.choice_y3x);
            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputTypeEt.getText().toString().trim().equalsIgnoreCase("")){
                        showToast("请填写类型");
                    }
                    else if (inputDescribeEt.getText().toString().trim().equalsIgnoreCase("")){
                        showToast("请填写描述");
                    }
                    else {
                        addSupportingFacilitiesView();
                    }
                }
            });
            addContainerLL.addView(addView);
            addViewNum++;
        }
        else {
            //添加视图
            View addView= LayoutInflater.from(this).inflate(R.layout.item_add_supporting_facilities_view,null);
            final ImageView addIv=(ImageView) addView.findViewById(R.id.iv_add);
            addIv.setImageResource(R.mipmap.choice_y3x);
            addContainerLL.addView(addView);
            addViewNum++;

            //循环更改状态
            for (int i=0;i<addContainerLL.getChildCount();i++){
                if (i==addContainerLL.getChildCount()-1){
                    final ContainsEmojiEditText inputType=(ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_type);
                    final ContainsEmojiEditText inputDescribe=(ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_describe);
                    ImageView addIvLast=(ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                    addIvLast.setImageResource(R.mipmap.choice_y3x);
                    addIvLast.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (inputType.getText().toString().trim().equalsIgnoreCase("")){
                                showToast("请填写类型");
                            }
                            else if (inputDescribe.getText().toString().trim().equalsIgnoreCase("")){
                                showToast("请填写描述");
                            }
                            else {
                                addSupportingFacilitiesView();
                            }
                        }
                    });
                }
                else {
                    ImageView addIv2=(ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                    addIv2.setImageResource(R.mipmap.choice_n3x);
                    // The index is captured now. removeSupportingFacilitiesView rewires every row
                    // after each removal, so captured indices are refreshed at that point.
                    final int finalI = i;
                    addIv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            removeSupportingFacilitiesView(finalI);
                        }
                    });
                }
            }
        }
    }

    /**
     * 移除配套设施视图
     */
    private void removeSupportingFacilitiesView(int position){
        // Removes the row, then repeats the add path's rewiring. Example: with rows 0, 1 and 2,
        // removing 1 leaves two rows; row 0 stays a remove row bound to index 0, and the former
        // row 2 becomes row 1 with the add icon.
        addContainerLL.removeViewAt(position);
        //更改最后一个状态
        for (int i=0;i<addContainerLL.getChildCount();i++){
            if (i==addContainerLL.getChildCount()-1){
                final ContainsEmojiEditText inputType=(ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_type);
                final ContainsEmojiEditText inputDescribe=(ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_describe);
                ImageView addIvLast=(ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                addIvLast.setImageResource(R.mipmap.choice_y3x);
                addIvLast.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inputType.getText().toString().trim().equalsIgnoreCase("")){
                            showToast("请填写类型");
                        }
                        else if (inputDescribe.getText().toString().trim().equalsIgnoreCase("")){
                            showToast("请填写描述");
                        }
                        else {
                            addSupportingFacilitiesView();
                        }
                    }
                });
            }
            else {
                ImageView addIv2=(ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                addIv2.setImageResource(R.mipmap.choice_n3x);
                final int finalI = i;
                addIv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeSupportingFacilitiesView(finalI);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Only RESULT_OK results are handled, so a cancelled chooser or camera leaves all state
        // unchanged. super is called in every case.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case REQUEST_CHOOSE_SITE_CODE:
                    //选择位置
                    if (data!=null){
                        // The label turns black once a value is chosen. checkInput detects an
                        // unchosen field by the label still showing its prompt text.
                        longitude=data.getStringExtra("longitude");
                        latitude=data.getStringExtra("latitude");
                        chooseLocationTv.setText(data.getStringExtra("citySiteName"));
                        chooseLocationTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;
                case REQUEST_CHOOSE_TRADING_LOCATION_CODE:
                    //选择商圈定位
                    if (data!=null){
                        // When a district name comes back, the label shows "district-trading" and
                        // districtId is updated. Otherwise only the trading name is shown and
                        // districtId keeps its earlier value. districtName, tradingName and
                        // tradingId are overwritten either way.
                        if (data.getStringExtra("districtname") != null && !data.getStringExtra("districtname").equals("")) {
                            districtId=data.getStringExtra("districtid");
                            chooseTradingTv.setText(data.getStringExtra("districtname") + "-" + data.getStringExtra("tradingname"));
                        }
                        else {
                            chooseTradingTv.setText(data.getStringExtra("tradingname"));
                        }

                        districtName=data.getStringExtra("districtname");
                        tradingName=data.getStringExtra("tradingname");
                        tradingId=data.getStringExtra("tradingid");

                        chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                    }

                    break;
                case REQUEST_CHOOSE_ADMINISTRATIVE_CODE:
                    //选择行政区
                    if (data!=null){
                        administrativeId= data.getStringExtra("typeId");
                        administrativeName= data.getStringExtra("typeName");
                        chooseDistrictTv.setText(administrativeName);
                        chooseDistrictTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;
                case REQUEST_TAKE_PICTURE:
                    // The loading dialog opened here is dismissed by the upload chain once it has
                    // run through its list.
                    DialogManager.showLoading(this);
                    final List<String> takelist = new ArrayList<String>();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            File temp = FileUtil.getFile(tempName);
                            // Decodes the capture downsampled toward 250x250 to bound memory, then
                            // writes it again as PNG under a timestamp name. PNG is lossless, so
                            // the quality argument of 30 has no effect on the output.
                            Bitmap bitmap = decodeSampledBitmapFromResource(temp.getAbsolutePath(), 250, 250);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                            File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                            String absolutePath = compressedFile.getAbsolutePath();
                            try {
                                FileOutputStream stream = new FileOutputStream(absolutePath);
                                try {
                                    stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                                    stream.flush();
                                } finally {
                                    stream.close();
                                }
                                // The path is added only after a successful write. If writing
                                // fails, the list stays empty and the upload chain ends at once,
                                // dismissing the dialog.
                                takelist.add(absolutePath);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            // handler belongs to the main thread, so setImages2Local, the adapter
                            // and the lists are touched only there.
                            Message message = new Message();
                            message.obj = takelist;
                            message.what = MSG_UPLOAD;
                            handler.sendMessage(message);
                        }
                    }).start();

                    break;
                case REQUEST_SELECT_ALBUM:
                    if(data!=null) {
                        DialogManager.showLoading(this);
                        // pickedUris is assigned here on the main thread before the worker starts,
                        // and the worker only reads it.
                        pickedUris = (ArrayList<Uri>) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
                        final List<String> newlist = new ArrayList<String>();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // Each picked URI is resolved to a file path and re-encoded like a
                                // camera shot. Images that fail to decode are skipped, so the
                                // posted list may be shorter than the selection.
                                for (int i = 0; i < pickedUris.size(); i++) {
                                    Uri uri = pickedUris.get(i);
                                    final String filePath = UriUtils.getPath(AddEstateDictionaryActivityNew.this,uri);
                                    Bitmap bitmapPicked = decodeSampledBitmapFromResource(filePath, 250, 250);
                                    if (bitmapPicked == null) {
                                        continue;
                                    }
                                    ByteArrayOutputStream bosPicked = new ByteArrayOutputStream();
                                    bitmapPicked.compress(Bitmap.CompressFormat.PNG, 30, bosPicked);
                                    File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                                    String absolutePathPicked = compressedFile.getAbsolutePath();
                                    try {
                                        FileOutputStream stream = new FileOutputStream(absolutePathPicked);
                                        try {
                                            stream.write(bosPicked.toByteArray(), 0, bosPicked.toByteArray().length);
                                            stream.flush();
                                        } finally {
                                            stream.close();
                                        }
                                        newlist.add(absolutePathPicked);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                Message message = new Message();
                                message.obj = newlist;
                                message.what = MSG_UPLOAD;
                                handler.sendMessage(message);
                            }
                        }).start();
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 检查输入是否合法
     */
    private void checkInput() {
        // Checks run in form order. The first failing check shows its toast and nothing is sent.
        if (inputEstateNameEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写楼盘名称");
        }
        else if (chooseTradingTv.getText().toString().equals("请选择商圈定位")){
            showToast("请选择商圈定位");
        }
        else if (chooseDistrictTv.getText().toString().equals("请选择行政区")){
            showToast("请选择行政区");
        }
        else if (chooseLocationTv.getText().toString().equals("请选择定位信息")){
            showToast("请选择定位信息");
        }
        else if (inputDetailLocationEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写详细地址");
        }
        else if (inputDeveloperEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写开发商");
        }
        else if (inputBuildYearEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写建成年份");
        }
        else if (inputPropertyYearEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写产权年限");
        }
        else if (inputBuildingNumEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写楼栋总数");
        }
        else if (!(inoutPropertyPhoneEt.getText().toString().trim().equalsIgnoreCase("")||ValidateUtils.isMobileNO(inoutPropertyPhoneEt.getText().toString())||ValidateUtils.isPhoneNumber(inoutPropertyPhoneEt.getText().toString()))){
            showToast("请填写正确的电话号码");
        }
        else if (inputCommunitySituationEt.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写小区情况");
        }
        else {
            //检查配套设施是否都填写
            facilityList.clear();
            // Any row with a blank type or description aborts the submit. Entries already added
            // stay in facilityList until the next pass clears it.
            for (int i=0;i<addContainerLL.getChildCount();i++){
                ContainsEmojiEditText inputType= (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_type);
                ContainsEmojiEditText inputDescribe= (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_describe);
                if (inputType.getText().toString().trim().equalsIgnoreCase("")){
                    showToast("请填写配套设施");
                    return;
                }
                else if (inputDescribe.getText().toString().trim().equalsIgnoreCase("")){
                    showToast("请填写配套设施");
                    return;
                }
                else {
                    AddEstateDictionaryParams.FacilityBean facilityBean=new AddEstateDictionaryParams.FacilityBean();
                    facilityBean.setFacilityname(inputType.getText().toString());
                    facilityBean.setContent(inputDescribe.getText().toString());

                    facilityList.add(facilityBean);
                }
            }
            //检测图片有没有添加
            if (imgUrlList.size()==0){
                showToast("请添加图片");
                return;
            }
            //提交申请
            imgList.clear();
            // Image beans are built in imgUrlList order, which matches the grid.
            for (int i=0;i<imgUrlList.size();i++){
                AddEstateDictionaryParams.ImageurlBean imageUrlBean=new AddEstateDictionaryParams.ImageurlBean();
                imageUrlBean.setUrl(imgUrlList.get(i));
                imgList.add(imageUrlBean);
            }
            submit();
        }
    }

    /**
     * 提交申请
     */
    private void submit() {
        // The loading dialog is dismissed in both network callbacks.
        DialogManager.showLoading(this);
        final AddEstateDictionaryParams params=new AddEstateDictionaryParams();
        params.setToken(getToken());
        params.setType(chooseType);
        params.setFloorname(inputEstateNameEt.getText().toString());
        params.setCityid(cityId);
        params.setCityname(cityName);
        params.setDistrictid(districtId);
        params.setDistrictname(districtName);
        params.setTradingid(tradingId);
        params.setTradingname(tradingName);
        params.setAdministrative(administrativeId);
        params.setAdministrativename(administrativeName);
        params.setLongitude(longitude);
        params.setDimensionality(latitude);
        params.setAddress(inputDetailLocationEt.getText().toString());
        params.setDevelopers(inputDeveloperEt.getText().toString());
        params.setYear(inputBuildYearEt.getText().toString());
        params.setExpire(inputPropertyYearEt.getText().toString());
        params.setCubage(inputPlotRatioEt.getText().toString());
        params.setVirescence(inputGreenRateEt.getText().toString());
        params.setSum(inputBuildingNumEt.getText().toString());
        params.setHouseholds(inputHouseholdNumEt.getText().toString());
        params.setCompany(inputPropertyCompanyEt.getText().toString());
        // Example: "12." is sent as "12.0". The fee watcher blocks a leading point but allows a
        // trailing one while the user is typing.
        if (inputPropertyFeeEt.getText().toString().endsWith(".")){
            params.setCompany_price(inputPropertyFeeEt.getText().toString()+"0");
        }
        else {
            params.setCompany_price(inputPropertyFeeEt.getText().toString());
        }
        params.setPhone(inoutPropertyPhoneEt.getText().toString());
        params.setMessage(inputCommunitySituationEt.getText().toString());
        params.setFacility(facilityList);
        params.setImageurl(imgList);

        final MeReposition reposition=RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.addEstateDictionary(params).enqueue(new Callback<AddEstateDictionaryResult>() {
            @Override
            public void onResponse(Call<AddEstateDictionaryResult> call, Response<AddEstateDictionaryResult> response) {
                DialogManager.dimissDialog();
                AddEstateDictionaryResult body=response.body();
                // Flag 1 means success: the refresh event is posted, this screen closes, and the
                // EstateDictionaryActivity screen is closed too. Any other flag shows the server's
                // message. A null body only dismisses the dialog.
                if (body!=null){
                    if (body.getFlag()==1){
                        //添加成功
                        showToast("添加成功");
                        //发送刷新数据事件
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        finish();
                        finishActivity(EstateDictionaryActivity.class);
                    }
                    else {
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<AddEstateDictionaryResult> call, Throwable t) {
                DialogManager.dimissDialog();
                showToast("提交失败");
            }
        });
    }

    private void uploadImage() {
        // Loads every selected file into memory for the byte-based path, then starts the
        // path-based chain at index 0.
        paramsImageByte.clear();
        for (int i=0;i<datasSelected.size();i++){
            String s=datasSelected.get(i);
            paramsImageByte.add(FileUtil.getByteArrayFromFile(s));
        }
        uploadIMGEdit2(datasSelected,0);

    }

    /**
     * Recursive chain: each call uploads imagePaths at index, and its callback invokes the next
     * index whether it succeeded or failed. When index reaches the size, the chain clears
     * datasSelected (the same list object) and dismisses the dialog.
     */
    private void uploadIMGEdit2(final List<String> imagePaths, final int index) {
        if (index < imagePaths.size()) {

            File file2 = new File(imagePaths.get(index));
            Map<String, RequestBody> map = new HashMap<String, RequestBody>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file2);
            // The key holds embedded quote characters, so when it is placed inside a quoted part
            // name it also carries a filename attribute naming the file.
            map.put("file\";filename=\"" + file2.getName(), requestBody);

            MeReposition meReposition = RetrofitManger.initRetrofitJava2().create(MeReposition.class);
            meReposition.uploadImg3("0", map).enqueue(new Callback<UploadImgResult>() {
                @Override
                public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                    UploadImgResult body = response.body();
                    if (body != null) {
                        if (body.getFlag() == 1) {
                            if (body.getData().getUrl() != null) {
                                imgUrlList.add(body.getData().getUrl());
                                List<String> photoList=new ArrayList<>();
                                photoList.add(body.getData().getUrl());
                                adapter.addData(photoList);
                            }

                            Log.e("=============", "图片url=" + body.getData().getUrl());
                        } else {
                            showToast(body.getMessage());
                        }
                    }
                    // The next file is sent only after this one's response arrives, so
                    // imgUrlList and the grid keep the selection order. A file that does not
                    // return a URL is skipped.
                    uploadIMGEdit2(imagePaths, index + 1);
                }

                @Override
                public void onFailure(Call<UploadImgResult> call, Throwable t) {
                    // A failed file only triggers a toast. The chain still moves on, so one bad
                    // file does not block the rest.
                    showToast("图片上传失败");
                    uploadIMGEdit2(imagePaths, index + 1);
                }
            });

        } else {
            LoggerUtils.e("显示原图片上传完毕");
            datasSelected.clear();
            DialogManager.dimissDialog();
        }
    }

    /**
     * Byte-array variant that posts each array with tempName as the file name. It advances only
     * after a success that returns a URL. A network failure dismisses the dialog and calls no
     * further index.
     */
    private void uploadIMGEdit(final List<byte[]> paramsImageByte, final int index) {
        if (index < paramsImageByte.size()) {
            UploadImgParams params=new UploadImgParams();
            params.setFile(paramsImageByte.get(index));
            params.setFilename(tempName);
            final MeReposition meReposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
            meReposition.uploadImg(params).enqueue(new Callback<UploadImgResult>() {
                @Override
                public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                    UploadImgResult body = response.body();
                    if (body != null) {
                        if (body.getFlag() == 1) {
                            if (body.getData().getUrl() != null) {
                                imgUrlList.add(body.getData().getUrl());
                                List<String> photoList=new ArrayList<>();
                                photoList.add(body.getData().getUrl());
                                adapter.addData(photoList);
                                uploadIMGEdit(paramsImageByte, index + 1);
                            }

                            Log.e("=============", "图片url=" + body.getData().getUrl());
                        } else {
                            showToast(body.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(Call<UploadImgResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                }
            });

        } else {
            LoggerUtils.e("显示原图片上传完毕");
            datasSelected.clear();
            DialogManager.dimissDialog();

        }
    }


    private final int MSG_UPLOAD = 2;
    /**
     * The field is initialised while the activity is constructed on the main thread, so messages
     * run on the main looper. MSG_UPLOAD carries the list of compressed file paths built by a
     * worker.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD:
                    ArrayList<String> result = (ArrayList<String>) msg.obj;
                    setImages2Local(result);
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Replaces the pending selection with the new paths and uploads them only while imgUrlList
     * holds at most 9 URLs. The picker's cap of 9 minus the current count limits how many can
     * arrive.
     */
    private void setImages2Local(List<String> result) {
        datasSelected.clear();
        if(imgUrlList.size()<=9) {
            datasSelected.addAll(result);
            uploadImage();
        }else{
            showToast("最多添加9张图片");
        }
    }

    /**
     * One cell per photo URL plus a trailing add tile. The list field and addDatas are not read
     * when binding cells.
     */
    public static class MyViewAdapter extends RecyclerView.Adapter<MyViewAdapter.MyViewHolder> {
        private List<String> photos = new ArrayList<>();
        private List<AddEstateDictionaryParams.ImageurlBean> list=new ArrayList<>();

        Context mContext;
        private OnClickLisener onClickLisener;
        private OnIvDeleteListener onIvDeleteListener;

        public void setOnClickLisener(OnClickLisener onClickLisener) {
            this.onClickLisener = onClickLisener;
        }

        public void setOnIvDeleteListener(OnIvDeleteListener onIvDeleteListener) {
            this.onIvDeleteListener = onIvDeleteListener;
        }

        public interface OnIvDeleteListener {
            void onDelete(int position);
        }

        public MyViewAdapter(Context mContext) {
            this.mContext = mContext;
        }


        /**
         * Appends and refreshes the whole grid. The upload callbacks pass one URL at a time,
         * keeping the order of imgUrlList.
         */
        public void addData(List<String> photos) {
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }
        public void addDatas(List<AddEstateDictionaryParams.ImageurlBean> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            photos.clear();
            list.clear();
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.publish_grid_item, null));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The position equal to photos.size() is the add tile, shown without a delete icon. At
            // 9 photos the whole tile is hidden, so the grid offers no way to add more.
            if (position == photos.size()) {
                //addImage
                holder.iv.setImageResource(R.mipmap.addphoto_publish);
                holder.ivDelete.setVisibility(View.GONE);
                if(photos.size()==9){
                    holder.iv.setVisibility(View.GONE);
                    holder.ivDelete.setVisibility(View.GONE);
                }
            } else {
                //addOther,展示网络图片
                holder.iv.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(photos.get(position))
                        .into(holder.iv);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 photos give 4 cells, the last being the add tile. At 10 photos the count
            // stays at 10, with no add cell.
            return photos.size() != 10 ?  photos.size() + 1 : 10;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView ivDelete;
            ImageView video_play;
            public MyViewHolder(View itemView) {
                super(itemView);
                // Listeners are set once per holder and read getAdapterPosition at tap time, so
                // they follow whatever position the holder is bound to.
                iv = (ImageView) itemView.findViewById(R.id.iv_image);
                ivDelete = (ImageView) itemView.findViewById(R.id.icon_delete);
                video_play = (ImageView) itemView.findViewById(R.id.video_play);
                iv.setImageResource(R.mipmap.addphoto_publish);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickLisener.onClick(getAdapterPosition());
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onIvDeleteListener.onDelete(getAdapterPosition());
                    }
                });
            }
        }
    }

    //查看原图
    protected void imageBrowerNew(int position, ArrayList<String> urls) {
        // Opens the viewer on the full URL list at the tapped index.
        Intent intent = new Intent(this, LookPhotoActivity.class);
        intent.putExtra("list", urls);
        intent.putExtra("position", position);
        startActivityForResult(intent, DELETE_PHOTO);
    }


    // 根据指定的宽和高获得合适的缩放比例
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Example: a 3000-high, 4000-wide photo with a 250x250 target gives ratios round(12.0) =
        // 12 and round(16.0) = 16. The smaller, 12, is returned, dividing each side by about 12.
        // An image already within the target keeps 1.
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
     * Two-pass decode. The bounds-only pass fills outWidth and outHeight without allocating
     * pixels. The second pass decodes with the computed sample size and returns null when the file
     * cannot be decoded.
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

}
