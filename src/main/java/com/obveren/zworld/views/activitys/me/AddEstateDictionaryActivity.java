/*
 * Runs a form screen that collects one estate record and submits it. The record is made of text
 * fields, one of four transaction types, a trading area, a district and a map position returned by
 * child pickers, a growing list of facility rows, and up to nine photos. Camera or album images
 * are downscaled and re-encoded as PNG on a worker thread, then handed to the main thread through
 * a Handler. There they are uploaded one at a time. Each returned URL is appended both to
 * imgUrlList and to the grid adapter, so the two stay in the same order. The submit button runs
 * checkInput, which validates the fields and fills facilityList and imgList before submit sends
 * everything in one Retrofit call.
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
import com.obveren.zworld.views.widght.OnlySelectPhotoActivity;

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
 * @ProjectName: ZWorld
 * @Package: com.obveren.zworld.views.activitys.me
 * @ClassName: AddEstateDictionaryActivity
 * @Description:添加楼盘字典
 */
public class AddEstateDictionaryActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    /**
     * Four tick icons for the transaction types; onClick gives exactly one of them choice_yy3x and
     * the rest choice_nn3x, matching chooseType.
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
     * Request codes for the three picker screens; their values 0 to 2 differ from the photo codes
     * 3 to 6 below, so one switch in onActivityResult can tell every result apart.
     */
    private final int REQUEST_CHOOSE_TRADING_LOCATION_CODE = 2;
    private final int REQUEST_CHOOSE_SITE_CODE = 0;
    private final int REQUEST_CHOOSE_ADMINISTRATIVE_CODE = 1;

    /**
     * Transaction type sent as params type, "1" to "4"; "1" is sent if no type row is ever tapped.
     */
    private String chooseType = "1";


    @BindView(R.id.et_input_estate_name)
    ContainsEmojiEditText inputEstateNameEt;
    @BindView(R.id.tv_choose_trading)
    TextView chooseTradingTv;
    @BindView(R.id.tv_choose_district)
    TextView chooseDistrictTv;
    @BindView(R.id.tv_choose_location)
    TextView chooseLocationTv;
    @BindView(R.id.et_input_detail_location)
    ContainsEmojiEditText inputDetailLocationEt;
    @BindView(R.id.et_input_developer)
    ContainsEmojiEditText inputDeveloperEt;
    @BindView(R.id.et_input_build_year)
    ContainsEmojiEditText inputBuildYearEt;
    @BindView(R.id.et_input_property_year)
    ContainsEmojiEditText inputPropertyYearEt;
    @BindView(R.id.et_input_plot_ratio)
    ContainsEmojiEditText inputPlotRatioEt;
    @BindView(R.id.et_input_green_rate)
    ContainsEmojiEditText inputGreenRateEt;
    @BindView(R.id.et_input_building_num)
    ContainsEmojiEditText inputBuildingNumEt;
    @BindView(R.id.et_input_household_num)
    ContainsEmojiEditText inputHouseholdNumEt;
    @BindView(R.id.et_input_property_company)
    ContainsEmojiEditText inputPropertyCompanyEt;
    @BindView(R.id.et_input_property_fee)
    ContainsEmojiEditText inputPropertyFeeEt;
    /**
     * Optional phone field: checkInput checks its format only when it is not blank.
     */
    @BindView(R.id.et_input_property_phone)
    ContainsEmojiEditText inoutPropertyPhoneEt;
    @BindView(R.id.et_input_community_situation)
    ContainsEmojiEditText inputCommunitySituationEt;
    /**
     * Holds the facility rows; every child is inflated from item_add_supporting_facilities_view
     * and must contain et_input_type, et_input_describe and iv_add, because the row rewiring and
     * checkInput look those ids up by child index.
     */
    @BindView(R.id.ll_add_container)
    LinearLayout addContainerLL;
    /**
     * Photo grid driven by MyViewAdapter, whose final cell is the add button.
     */
    @BindView(R.id.add_certificate_photos)
    EasyRecylerView addCertificatePhotos;


    /**
     * cityId and cityName come from Remember in initViews; the other ids and names are filled by
     * picker results and stay empty strings in the request if their picker never returns.
     */
    private String cityId = "";
    private String districtId = "";
    private String tradingId = "";
    private String cityName = "";
    private String districtName = "";
    private String tradingName = "";
    private String administrativeId = "";
    private String administrativeName = "";
    /**
     * Coordinates from the site picker, kept as strings; latitude is sent through
     * setDimensionality.
     */
    private String longitude = "";
    private String latitude = "";


    /**
     * Rebuilt from the rows on every checkInput call, so a failed attempt leaves nothing stale
     * behind.
     */
    private List<AddEstateDictionaryParams.FacilityBean> facilityList = new ArrayList<>();
    /**
     * Rebuilt from imgUrlList in checkInput, one ImageurlBean per URL in display order.
     */
    private List<AddEstateDictionaryParams.ImageurlBean> imgList = new ArrayList<>();

    /**
     * Counts rows added and is never lowered by removal; it is only compared with zero, to tell
     * the very first row from later ones.
     */
    private int addViewNum = 0;

    /**
     * These three fields point at the first facility row's views only; later rows are reached
     * through addContainerLL.
     */
    ImageView addIv;

    ContainsEmojiEditText inputTypeEt;
    ContainsEmojiEditText inputDescribeEt;

    private MyViewAdapter adapter;
    private ArrayList<String> datasAll = new ArrayList<>();
    /**
     * Local paths of compressed images waiting to be uploaded; cleared before opening a picker and
     * again once the upload chain finishes.
     */
    private ArrayList<String> datasSelected = new ArrayList<>();
    /**
     * Server URLs of uploaded photos, index-aligned with the adapter's photos; its size also
     * limits how many more images the album picker may return (9 minus size).
     */
    private ArrayList<String> imgUrlList = new ArrayList<>();

    // 拍照的requestCode
    private static final int REQUEST_TAKE_PICTURE = 0x00000003;
    // 裁切图片的requestCode
    private static final int REQUEST_CUTTING = 0x00000004;
    /**
     * DELETE_PHOTO is the request code for the photo viewer; onActivityResult has no case for it,
     * so that screen's result changes nothing here.
     */
    private static final int REQUEST_SELECT_ALBUM = 0x00000005;
    private static final int DELETE_PHOTO = 0x00000006;
    //临时文件名
    private String tempName = "ZWorld_" + System.currentTimeMillis() + ".png";

    private List<AddEstateDictionaryParams.ImageurlBean> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_estate_dictionary;
    }

    @Override
    public void initVariables() {

    }

    /**
     * Binds views, reads the saved city, builds the first facility row and the photo grid, and
     * restricts the property fee input.
     */
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("添加");
        AndroidBug5497Workaround.assistActivity(this);
        cityName = Remember.getString("choose_city_name", "");
        cityId = Remember.getString("choose_city_code", "");

        // Has to run after ButterKnife.bind, since it adds the row to addContainerLL.
        addSupportingFacilitiesView();
        initRecyclerView();
        //物业费监听
        inputPropertyFeeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Keeps the fee to at most one decimal digit, with no leading zero before another
            // digit and no leading dot. Each setText fires this listener again, but the corrected
            // text then passes all three checks.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 4 after "12.3" gives "12.34"; indexOf(".") is 2 and 5 - 1 - 2 =
                // 2 > 1, so the text is cut to subSequence(0, 4) = "12.3" and the cursor moves to
                // the end.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 1) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 2);
                        inputPropertyFeeEt.setText(s);
                        inputPropertyFeeEt.setSelection(s.length());
                    }
                }
                // Example: "05" starts with 0 and its second character is not ".", so the text is
                // reset to "0"; "0.5" is kept. substring(1, 2) is in range because the untrimmed
                // text then has at least two characters.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        inputPropertyFeeEt.setText(s.subSequence(0, 1));
                        inputPropertyFeeEt.setSelection(1);
                        return;
                    }
                }
                // A leading dot, such as ".5", clears the field entirely.
                if (s.toString().startsWith(".")) {
                    inputPropertyFeeEt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sets up a four-column grid; clicks on the last cell pick new photos and clicks on any other
     * cell open the viewer.
     */
    private void initRecyclerView() {
        adapter = new MyViewAdapter(this);
        addCertificatePhotos.setLayoutManager(new GridLayoutManager(this, 4));
        addCertificatePhotos.setAdapter(adapter);
        adapter.setOnIvDeleteListener(new MyViewAdapter.OnIvDeleteListener() {
            @Override
            public void onDelete(int position) {
                // Removes the URL and rebuilds the adapter from imgUrlList, so later positions
                // shift down by one in both lists together.
                imgUrlList.remove(position);
                adapter.clear();
                adapter.addData(imgUrlList);

            }
        });
        adapter.setOnClickLisener(new OnClickLisener() {
            @Override
            public void onClick(int position) {

                // While there are fewer than nine photos, the last cell is the add button. With
                // nine photos getItemCount is 10, and this branch opens the viewer instead of the
                // picker.
                if (position == adapter.getItemCount() - 1) {
                    if (adapter.getItemCount() == 10) {
                        imageBrowerNew(position, imgUrlList);
                    } else {
                        // Empties the upload queue before a new batch arrives from the camera or
                        // album.
                        datasSelected.clear();
                        changeStorePicture();
                    }
                } else {
                    imageBrowerNew(position, imgUrlList);
                }
            }
        });
    }

    /**
     * One handler for the type rows, the pickers, submit and back; each picker's reply comes back
     * through onActivityResult under its own request code.
     */
    @OnClick({R.id.ll_transaction_type_1, R.id.ll_transaction_type_2, R.id.ll_transaction_type_3, R.id.ll_transaction_type_4,
            R.id.ll_choose_district, R.id.ll_choose_location, R.id.btn_sure, R.id.back, R.id.ll_choose_trading})
    public void onClick(View view) {
        switch (view.getId()) {
            // The four type cases act like radio buttons: each one sets chooseType and repaints
            // all four icons.
            case R.id.ll_transaction_type_1:
                chooseType = "1";
                transactionType1Iv.setImageResource(R.mipmap.choice_yy3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_nn3x);
                break;

            case R.id.ll_transaction_type_2:
                chooseType = "2";
                transactionType1Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_yy3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_nn3x);
                break;

            case R.id.ll_transaction_type_3:
                chooseType = "3";
                transactionType1Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_yy3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_nn3x);
                break;

            case R.id.ll_transaction_type_4:
                chooseType = "4";
                transactionType1Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType2Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType3Iv.setImageResource(R.mipmap.choice_nn3x);
                transactionType4Iv.setImageResource(R.mipmap.choice_yy3x);
                break;

            // Validation runs first; submit is reached only when every check passes.
            case R.id.btn_sure:
                checkInput();
                break;

            case R.id.ll_choose_trading:
                Intent intent7 = new Intent(this, ChooseTradingLocationActivity.class);
                startActivityForResult(intent7, REQUEST_CHOOSE_TRADING_LOCATION_CODE);
                break;

            // Reuses ChooseAgentTypeActivity with a district title; it is expected to reply with
            // typeId and typeName.
            case R.id.ll_choose_district:
                Intent intent2 = new Intent(this, ChooseAgentTypeActivity.class);
                intent2.putExtra("title", "行政区");
                startActivityForResult(intent2, REQUEST_CHOOSE_ADMINISTRATIVE_CODE);
                break;

            // Passes the current city name; the reply supplies longitude, latitude and
            // citySiteName.
            case R.id.ll_choose_location:
                Intent intent = new Intent(this, ChooseSiteActivity.class);
                intent.putExtra("titleName", "选择位置");
                intent.putExtra("cityName", cityName);
                startActivityForResult(intent, REQUEST_CHOOSE_SITE_CODE);
                break;

            case R.id.back:
                finish();
                break;
        }

    }


    /**
     * Shows a dialog offering camera, album or cancel; each button closes the dialog after
     * starting its action.
     */
    public void changeStorePicture() {
        // 从相册中选取或拍照
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //绑定布局
        View view_Alert = LayoutInflater.from(this).inflate(R.layout.store_picture_choose_alert, null);
        builder.setView(view_Alert);
        //弹出dialog
        final Dialog dialog = builder.create();
        dialog.show();
        // Touches outside the dialog no longer close it, so one of its three buttons has to be
        // used.
        dialog.setCanceledOnTouchOutside(false);//设置不能有点击dialog以外区域关闭dialog

        TextView tvCamera = (TextView) view_Alert.findViewById(R.id.tv_camera);
        TextView tvAlbum = (TextView) view_Alert.findViewById(R.id.tv_album);
        TextView tvCancel = (TextView) view_Alert.findViewById(R.id.tv_cancel);
        //设置监听器

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
                dialog.dismiss();
            }
        });
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFromAlbum();
                dialog.dismiss();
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
        //判断是否有读取SD卡的权限
        PrivilegeManagementUtils.setSDJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
                Intent intent = new Intent(AddEstateDictionaryActivity.this, OnlySelectPhotoActivity.class);
                // Both callbacks start the same picker, so it opens whichever callback runs.
                // Example: with 3 URLs already uploaded, IMAGE_NUM is 6.
                intent.putExtra(OnlySelectPhotoActivity.IMAGE_NUM, 9 - imgUrlList.size());
                startActivityForResult(intent, REQUEST_SELECT_ALBUM);
            }

            @Override
            public void alreadyOpen() {
                Intent intent = new Intent(AddEstateDictionaryActivity.this, OnlySelectPhotoActivity.class);
                intent.putExtra(OnlySelectPhotoActivity.IMAGE_NUM, 9 - imgUrlList.size());
                startActivityForResult(intent, REQUEST_SELECT_ALBUM);
            }
        });
    }

    /**
     * Only the alreadyOpen callback starts the camera. The camera writes its full-size image to
     * the file named by tempName, which is fixed when the activity is created, so each capture
     * reuses that one file.
     */
    private void takePicture() {

        //判断是否有相机权限
        PrivilegeManagementUtils.setCameraJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {

            }

            @Override
            public void alreadyOpen() {
                //打开系统的拍照功能
                File file = FileUtil.getFile(tempName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, REQUEST_TAKE_PICTURE);

            }
        });


    }

    /**
     * On the first call, builds the first row and keeps its views in the fields; its add icon adds
     * a new row only when both its inputs are filled. Each later call appends a row and then
     * rewires every row by index: the last row gets the add icon with that check on its own
     * inputs, and every earlier row gets the choice_n3x icon plus a handler that removes it.
     */
    private void addSupportingFacilitiesView() {

        if (addViewNum == 0) {
            View addView = LayoutInflater.from(this).inflate(R.layout.item_add_supporting_facilities_view, null);

            inputTypeEt = (ContainsEmojiEditText) addView.findViewById(R.id.et_input_type);
            inputDescribeEt = (ContainsEmojiEditText) addView.findViewById(R.id.et_input_describe);
            addIv = (ImageView) addView.findViewById(R.id.iv_add);
            addIv.setImageResource(R.mipmap.choice_y3x);
            addIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputTypeEt.getText().toString().trim().equalsIgnoreCase("")) {
                        showToast("请填写类型");
                    } else if (inputDescribeEt.getText().toString().trim().equalsIgnoreCase("")) {
                        showToast("请填写描述");
                    } else {
                        addSupportingFacilitiesView();
                    }
                }
            });


            addContainerLL.addView(addView);
            addViewNum++;
        } else {
            // This local addIv hides the field of the same name, so the field keeps pointing at
            // the first row's icon.
            View addView = LayoutInflater.from(this).inflate(R.layout.item_add_supporting_facilities_view, null);
            ImageView addIv = (ImageView) addView.findViewById(R.id.iv_add);
            addIv.setImageResource(R.mipmap.choice_y3x);
            addContainerLL.addView(addView);
            addViewNum++;

            for (int i = 0; i < addContainerLL.getChildCount(); i++) {
                if (i == addContainerLL.getChildCount() - 1) {
                    ContainsEmojiEditText inputType = (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_type);
                    ContainsEmojiEditText inputDescribe = (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_describe);
                    ImageView addIv2 = (ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                    addIv2.setImageResource(R.mipmap.choice_y3x);
                    addIv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (inputType.getText().toString().trim().equalsIgnoreCase("")) {
                                showToast("请填写类型");
                            } else if (inputDescribe.getText().toString().trim().equalsIgnoreCase("")) {
                                showToast("请填写描述");
                            } else {
                                addSupportingFacilitiesView();
                            }
                        }
                    });

                } else {
                    // The captured index finalI is only correct until rows shift;
                    // removeSupportingFacilitiesView rewires every row again for that reason.
                    ImageView addIv3 = (ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                    addIv3.setImageResource(R.mipmap.choice_n3x);
                    final int finalI = i;
                    addIv3.setOnClickListener(new View.OnClickListener() {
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
     * Removes the row at position, then rewires the remaining rows as addSupportingFacilitiesView
     * does. Example: with rows 0, 1 and 2, removing 0 moves the old row 1 to index 0, and its
     * handler then removes index 0. Only rows that are not last get a remove handler, so at least
     * one row always remains.
     */
    private void removeSupportingFacilitiesView(int position) {
        addContainerLL.removeViewAt(position);

        for (int i = 0; i < addContainerLL.getChildCount(); i++) {
            if (i == addContainerLL.getChildCount() - 1) {
                ContainsEmojiEditText inputType = (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_type);
                ContainsEmojiEditText inputDescribe = (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_describe);
                ImageView addIv2 = (ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                addIv2.setImageResource(R.mipmap.choice_y3x);
                addIv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (inputType.getText().toString().trim().equalsIgnoreCase("")) {
                            showToast("请填写类型");
                        } else if (inputDescribe.getText().toString().trim().equalsIgnoreCase("")) {
                            showToast("请填写描述");
                        } else {
                            addSupportingFacilitiesView();
                        }
                    }
                });

            } else {
                ImageView addIv3 = (ImageView) addContainerLL.getChildAt(i).findViewById(R.id.iv_add);
                addIv3.setImageResource(R.mipmap.choice_n3x);
                final int finalI = i;
                addIv3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removeSupportingFacilitiesView(finalI);

                    }
                });
            }
        }

    }

    /**
     * Does nothing unless the result is RESULT_OK, and always passes the call on to super
     * afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Shows a loading dialog and moves decoding and compression to a worker thread.
                // The result list goes to the Handler, so adapter changes and uploads start on the
                // main thread.
                case REQUEST_TAKE_PICTURE:
                    //拍照之后
                    DialogManager.showLoading(this);
                    final List<String> takelist = new ArrayList<String>();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Decodes the captured file reduced toward 250×250 and re-encodes it
                            // as PNG under a new millisecond-named file. PNG is lossless, so
                            // Android ignores the quality value 30.
                            File temp = FileUtil.getFile(tempName);
                            Bitmap bitmap = decodeSampledBitmapFromResource(temp.getAbsolutePath(), 250, 250);
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();//创建输出流
                            bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos); //把压缩后的数据存放到bos中
                            File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                            String absolutePath = compressedFile.getAbsolutePath();//获取压缩后图片的路径
                            FileOutputStream stream = null;//创建文件输出流
                            try {
                                stream = new FileOutputStream(absolutePath);
                                stream.write(bos.toByteArray(), 0, bos.toByteArray().length); //将字节写入文件
                                stream.flush();//刷新此输出流并强制写出所有缓冲的字节

                                takelist.add(absolutePath);

                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                FileUtil.closeStream(stream);
                            }

                            // Sent even when writing failed; an empty list then runs the upload
                            // chain with nothing to send, which just dismisses the loading dialog.
                            Message message = new Message();
                            message.obj = takelist;
                            message.what = MSG_UPLOAD;
                            handler.sendMessage(message);
                        }
                    }).start();


                    break;

                // The district picker's id and name are stored for the request, and the label
                // turns black to show that a choice was made.
                case REQUEST_CHOOSE_ADMINISTRATIVE_CODE:
                    if (data != null) {
                        administrativeId = data.getStringExtra("typeId");
                        administrativeName = data.getStringExtra("typeName");
                        chooseDistrictTv.setText(administrativeName);
                        chooseDistrictTv.setTextColor(getResources().getColor(R.color.text_black));
                    }

                    break;
                // Stores the coordinates and shows the chosen place name in place of the prompt
                // text.
                case REQUEST_CHOOSE_SITE_CODE:
                    if (data != null) {
                        longitude = data.getStringExtra("longitude");
                        latitude = data.getStringExtra("latitude");
                        chooseLocationTv.setText(data.getStringExtra("citySiteName"));
                        chooseLocationTv.setTextColor(getResources().getColor(R.color.text_black));
                    }
                    break;

                // Example: districtname "A" and tradingname "B" show "A-B" and set districtId. An
                // empty or missing districtname shows only the trading name and leaves districtId
                // with its earlier value.
                case REQUEST_CHOOSE_TRADING_LOCATION_CODE:
                    if (data != null) {
                        if (data.getStringExtra("districtname")!=null&&! data.getStringExtra("districtname").equals("")) {
                            districtId = data.getStringExtra("districtid");
                            chooseTradingTv.setText(data.getStringExtra("districtname")+"-"+data.getStringExtra("tradingname"));
                        } else {
                            chooseTradingTv.setText(data.getStringExtra("tradingname"));
                        }
                        districtName = data.getStringExtra("districtname");
                        tradingName = data.getStringExtra("tradingname");
                        tradingId = data.getStringExtra("tradingid");
                        chooseTradingTv.setTextColor(getResources().getColor(R.color.text_black));
                    }

                    break;
                // Keeps the picked paths in a field so the worker thread can read them, then
                // compresses each path the way the camera branch does.
                case REQUEST_SELECT_ALBUM:
                    if (data != null) {
                        DialogManager.showLoading(this);
                        pickedPaths = (ArrayList<String>) data.getSerializableExtra(OnlySelectPhotoActivity.DATA);

                        final List<String> newlist = new ArrayList<String>();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                for (int i = 0; i < pickedPaths.size(); i++) {
                                    String filePath = pickedPaths.get(i);
                                    Bitmap bitmap2 = decodeSampledBitmapFromResource(filePath, 250, 250);
                                    // A file that cannot be decoded yields null and is skipped, so
                                    // the list sent on can be shorter than the selection.
                                    if (bitmap2 == null) {
                                        continue;
                                    }
                                    ByteArrayOutputStream bos2 = new ByteArrayOutputStream();//创建输出流
                                    bitmap2.compress(Bitmap.CompressFormat.PNG, 30, bos2); //把压缩后的数据存放到bos中

                                    File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                                    String absolutePath = compressedFile.getAbsolutePath();//获取压缩后图片的路径
                                    FileOutputStream stream = null;//创建文件输出流
                                    try {
                                        stream = new FileOutputStream(absolutePath);
                                        stream.write(bos2.toByteArray(), 0, bos2.toByteArray().length); //将字节写入文件
                                        stream.flush();//刷新此输出流并强制写出所有缓冲的字节
                                        newlist.add(absolutePath);
                                    } catch (FileNotFoundException e) {
                                        e.printStackTrace();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    } finally {
                                        FileUtil.closeStream(stream);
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


            }

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks fields in screen order and stops at the first failure with a toast. Plot ratio, green
     * rate, household count, property company and property fee are not checked.
     */
    private void checkInput() {
        if (inputEstateNameEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写楼盘名称");
            return;
        }

        // The three picker labels keep their prompt text until a picker result replaces it, so
        // matching that exact text means nothing was chosen yet.
        if (chooseTradingTv.getText().toString().equals("请选择商圈定位")) {
            showToast("请选择商圈定位");
            return;
        }

        if (chooseDistrictTv.getText().toString().equals("请选择行政区")) {
            showToast("请选择行政区");
            return;
        }

        if (chooseLocationTv.getText().toString().equals("请选择定位信息")) {
            showToast("请选择定位信息");
            return;
        }

        if (inputDetailLocationEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写详细地址");
            return;
        }

        if (inputDeveloperEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写开发商");
            return;
        }

        if (inputBuildYearEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写建成年份");
            return;
        }

        if (inputPropertyYearEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写产权年限");
            return;
        }

        if (inputBuildingNumEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写楼栋总数");
            return;
        }

        // A non-blank phone must pass either the mobile or the landline check from ValidateUtils.
        if (!inoutPropertyPhoneEt.getText().toString().trim().equalsIgnoreCase("")    ) {
          if (!ValidateUtils.isMobileNO(inoutPropertyPhoneEt.getText().toString())&&!ValidateUtils.isPhoneNumber(inoutPropertyPhoneEt.getText().toString())) {
              showToast("请填写正确的电话号码");
              return;
          }
        }

        if (inputCommunitySituationEt.getText().toString().trim().equalsIgnoreCase("")) {
            showToast("请填写小区情况");
            return;
        }

        // Every row must have both a type and a description, and any row with a blank field
        // aborts. Since at least one row always exists, at least one facility is required, and an
        // empty trailing row also blocks submission.
        facilityList.clear();
        for (int i = 0; i < addContainerLL.getChildCount(); i++) {
            ContainsEmojiEditText input = (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_type);
            ContainsEmojiEditText input2 = (ContainsEmojiEditText) addContainerLL.getChildAt(i).findViewById(R.id.et_input_describe);
            if (!input.getText().toString().trim().equalsIgnoreCase("") && !input2.getText().toString().trim().equalsIgnoreCase("")) {
                AddEstateDictionaryParams.FacilityBean facilityBean = new AddEstateDictionaryParams.FacilityBean();
                facilityBean.setFacilityname(input.getText().toString());
                facilityBean.setContent(input2.getText().toString());
                facilityList.add(facilityBean);
            } else {
                showToast("请填写配套设施");
                return;
            }
        }

        // At least one uploaded image URL is required.
        if (imgUrlList.size() == 0) {
            showToast("请添加图片");
            return;
        }
        imgList.clear();
        for (int i = 0; i < imgUrlList.size(); i++) {
            AddEstateDictionaryParams.ImageurlBean imageUrlBean = new AddEstateDictionaryParams.ImageurlBean();
            imageUrlBean.setUrl(imgUrlList.get(i));
            imgList.add(imageUrlBean);
        }

        submit();

    }

    /**
     * Shows a loading dialog, copies every field and list into AddEstateDictionaryParams, and
     * sends it asynchronously.
     */
    private void submit() {
        DialogManager.showLoading(this);
        AddEstateDictionaryParams params = new AddEstateDictionaryParams();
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
        // A fee ending in a dot gets a 0 appended, so "12." is sent as "12.0".
        if (inputPropertyFeeEt.getText().toString().endsWith(".")){
            params.setCompany_price(inputPropertyFeeEt.getText().toString()+"0");
        }else {
            params.setCompany_price(inputPropertyFeeEt.getText().toString());
        }


        params.setPhone(inoutPropertyPhoneEt.getText().toString());
        params.setMessage(inputCommunitySituationEt.getText().toString());
        params.setFacility(facilityList);
        params.setImageurl(imgList);
        MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
        reposition.addEstateDictionary(params).enqueue(new Callback<AddEstateDictionaryResult>() {
            @Override
            public void onResponse(Call<AddEstateDictionaryResult> call, Response<AddEstateDictionaryResult> response) {
                DialogManager.dimissDialog();
                // A null body only dismisses the dialog; flag 1 counts as success, and any other
                // flag shows the server's message.
                AddEstateDictionaryResult body = response.body();
                if (body != null) {
                    if (body.getFlag() == 1) {
                        showToast("添加成功");
                        // Posts UserInfoDataEvent on the EventBus, closes this screen, and passes
                        // EstateDictionaryActivity.class to the base class's finishActivity.
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        finish();
                        finishActivity(EstateDictionaryActivity.class);
                    } else {
                        showToast(body.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<AddEstateDictionaryResult> call, Throwable t) {
                // A network failure only dismisses the loading dialog, with no message.
                DialogManager.dimissDialog();
            }
        });
    }

    //上传图片
    private List<byte[]> paramsImageByte = new ArrayList<>();

    /**
     * Reads each queued file into paramsImageByte, then starts the upload chain at index 0.
     * uploadIMGEdit2 reads the files again from their paths.
     */
    private void uploadImage() {
        paramsImageByte.clear();
        for (int i = 0; i < datasSelected.size(); i++) {

            String s = datasSelected.get(i);
            paramsImageByte.add(FileUtil.getByteArrayFromFile(s));
        }

        uploadIMGEdit2(datasSelected, 0);
    }

    /**
     * Uploads imagePaths one at a time, and each success with a URL starts the next index, so URLs
     * arrive in selection order. A null body, a flag other than 1 or a null URL dismisses the
     * dialog and stops the chain, leaving earlier uploads in place and datasSelected uncleared.
     */
    private void uploadIMGEdit2(final List<String> imagePaths, final int index) {
        if (index < imagePaths.size()) {
            File file2 = new File(imagePaths.get(index));
            Map<String, RequestBody> map = new HashMap<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file2);
            map.put("file\";filename=\"" + file2.getName(), requestBody);
            MeReposition reposition = RetrofitManger.initRetrofitJava2().create(MeReposition.class);
            reposition.uploadImg3("0", map).enqueue(new Callback<UploadImgResult>() {
                @Override
                public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                    // On success the URL goes into imgUrlList and the adapter together, keeping
                    // the delete-by-position logic aligned.
                    UploadImgResult body = response.body();
                    if (body != null) {
                        if (body.getFlag() == 1) {
                            if (body.getData().getUrl() != null) {
                                imgUrlList.add(body.getData().getUrl());
                                List<String> photoList = new ArrayList<String>();
                                photoList.add(body.getData().getUrl());
                                adapter.addData(photoList);
                                uploadIMGEdit2(imagePaths, index + 1);
                            } else {
                                DialogManager.dimissDialog();
                            }
                            Log.e("=============", "图片url=" + body.getData().getUrl());
                        } else {
                            DialogManager.dimissDialog();
                            showToast(body.getMessage());
                        }
                    } else {
                        DialogManager.dimissDialog();
                    }
                }

                @Override
                public void onFailure(Call<UploadImgResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                }
            });

        } else {
            // The end of the chain: clears the queue and dismisses the loading dialog.
            LoggerUtils.e("显示原图片上传完毕");
            datasSelected.clear();
            DialogManager.dimissDialog();
        }
    }

    /**
     * Same sequential pattern, but it sends each image's raw bytes in UploadImgParams under
     * tempName as the file name. A flag other than 1 shows the message, and a null URL ends the
     * chain, in both cases without dismissing the dialog here.
     */
    private void uploadIMGEdit(final List<byte[]> paramsImageByte, final int index) {
        if (index < paramsImageByte.size()) {
            UploadImgParams params = new UploadImgParams();
            params.setFile(paramsImageByte.get(index));
            params.setFilename(tempName);
            MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
            reposition.uploadImg(params).enqueue(new Callback<UploadImgResult>() {
                @Override
                public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {

                    UploadImgResult body = response.body();
                    if (body != null) {

                        if (body.getFlag() == 1) {

                            if (body.getData().getUrl() != null) {

                                imgUrlList.add(body.getData().getUrl());

                                List<String> photoList = new ArrayList<String>();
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


    /**
     * Message code used only between the compression threads and the handler below.
     */
    private final int MSG_UPLOAD = 2;
    /**
     * Built with the no-argument constructor on the main thread, so handleMessage runs on the main
     * looper, where the adapter and the upload calls can be used.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_UPLOAD:
                    List<String> result = (ArrayList<String>) msg.obj;//压缩后的照片
                    //调用Activity的方法，上传并显示
                    AddEstateDictionaryActivity.this.setImages2Local(result);
                    break;
            }
        }
    };


    private ArrayList<String> pickedPaths = new ArrayList<>();

    /**
     * The guard counts only the URLs already uploaded, not the new batch; the album picker has
     * already been limited to 9 minus that count. When the guard passes, the batch replaces the
     * queue and uploading starts.
     */
    private void setImages2Local(List<String> result) {
        datasSelected.clear();
        if (imgUrlList.size() <= 9) {
            datasSelected.addAll(result);
            uploadImage();
        } else {
            showToast("最多添加9张图片");
        }
    }


    //显示大图片
    protected void imageBrowerNew(int position, ArrayList<String> urls) {
        // Opens the viewer on all uploaded URLs at the tapped index.
        Intent intent = new Intent(this, LookPhotoActivity.class);
        intent.putExtra("list", urls);
        intent.putExtra("position", position);
        startActivityForResult(intent, DELETE_PHOTO);
    }

    /**
     * 计算inSampleSize，用于压缩图片
     */


    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {


        // 源图片的宽度
        int width = options.outWidth;
        // Example: a 4000×3000 image with a 250×250 target gives widthRatio 16 and heightRatio 12.
        // The smaller one, 12, is chosen, so the decoded image is about 333×250 and neither side
        // falls below the target.
        int height = options.outHeight;
        int inSampleSize = 1;

        // If neither side is larger than the target, or the bounds pass failed and left -1 sizes,
        // the sample size stays 1.
        if (height > reqHeight || width > reqWidth) {

            // 计算出实际宽度和目标宽度的比率
            int widthRatio = Math.round((float) width / (float) reqWidth);
            int heightRatio = Math.round((float) height / (float) reqHeight);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 根据计算的inSampleSize，得到压缩后图片
     */


    public static Bitmap decodeSampledBitmapFromResource(String res, int reqWidth, int reqHeight) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image bounds into options and returns no bitmap; the
        // second pass decodes at the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;

        // Returns null when the file at res cannot be decoded; the album branch skips those, the
        // camera branch has no such check.
        return BitmapFactory.decodeFile(res, options);

    }


    /**
     * photos holds the displayed URLs, and one extra cell at the end is the add button. Both
     * listeners must be set before any cell is tapped, because the holders call them without a
     * null check.
     */
    public static class MyViewAdapter extends RecyclerView.Adapter<MyViewAdapter.MyViewHolder> {
        Context mContext;
        private List<String> photos = new ArrayList<>();
        private List<AddEstateDictionaryParams.ImageurlBean> list = new ArrayList<>();
        private OnClickLisener onClickLisener;
        private OnIvDeleteListener onIvDeleteListener;

        public void setOnClickLisener(OnClickLisener onClickLisener) {
            this.onClickLisener = onClickLisener;
        }

        public interface OnIvDeleteListener {
            public void onDelete(int position);
        }

        public void setOnIvDeleteListener(OnIvDeleteListener onIvDeleteListener) {
            this.onIvDeleteListener = onIvDeleteListener;
        }


        public MyViewAdapter(Context mContext) {
            this.mContext = mContext;
        }


        /**
         * Appends to the list and redraws the whole grid; initRecyclerView uses clear plus addData
         * to rebuild it after a delete.
         */
        public void addData(List<String> photos) {
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }

        public void addDatas(List<AddEstateDictionaryParams.ImageurlBean> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }


        /**
         * Empties both lists and redraws, which leaves only the add cell.
         */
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
        public void onBindViewHolder(final MyViewHolder holder, int position) {
            // The cell just past the last photo is the add button; it is hidden once there are
            // nine photos.
            if (position == photos.size()) {
                holder.iv.setImageResource(R.mipmap.addphoto_publish);
                holder.iv.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.GONE);
                if (photos.size() == 9) {
                    holder.iv.setVisibility(View.GONE);
                    holder.ivDelete.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(photos.get(position)).into(holder.iv);
            }
        }

        @Override
        public int getItemCount() {
            // Example: 3 photos give 4 cells, and 9 photos give 10 cells with the tenth a hidden
            // add cell.
            return photos.size() != 10 ? photos.size() + 1 : 10;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivDelete;
            //播放视频
            ImageView video_play;
            ImageView iv;

            /**
             * Click listeners are attached once per holder; getAdapterPosition is read at click
             * time, so a recycled holder reports its current position.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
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
}
