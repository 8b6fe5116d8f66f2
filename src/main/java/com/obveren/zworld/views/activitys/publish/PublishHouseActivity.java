/*
 * Collects a property listing's fields, uploads its photos one at a time, checks the form and
 * sends it to the server as a new listing or as an edit. initVariables reads the listing type and
 * the edit keys from the intent, and initViews shows the rows that type needs, builds the photo
 * and label grids and loads the labels. When an edit key is present, the detail request starts
 * only after the label request ends, and setEditData then fills every field. Picker screens report
 * back through onActivityResult, and picked or shot photos are compressed on a worker thread and
 * passed through the handler to a sequential upload chain that grows imgUrlList and the photo grid
 * together. checkInput validates mostly by comparing row texts with their placeholder strings, and
 * submit builds PublishHouseParams and calls editHouse or publishHouse, posting EventBus events on
 * success.
 */
package com.obveren.zworld.views.activitys.publish;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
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
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.FileUtil;
import com.obveren.myutils.tool.LoggerUtils;
import com.obveren.myutils.tool.PrivilegeManagementUtils;
import com.obveren.myutils.tool.UriUtils;
import com.obveren.myutils.tool.ValidateUtils;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshEditHouseManageEvent;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.domain.params.UploadImgParams;
import com.obveren.zworld.domain.params.home.HouseResourcesDetailParams;
import com.obveren.zworld.domain.params.publish.HouseSourceLabelParams;
import com.obveren.zworld.domain.params.publish.PublishHouseParams;
import com.obveren.zworld.domain.result.UploadImgResult;
import com.obveren.zworld.domain.result.home.HouseResourcesDetailResult;
import com.obveren.zworld.domain.result.publish.GetConfigureListResult;
import com.obveren.zworld.domain.result.publish.HouseSourceLabelResult;
import com.obveren.zworld.domain.result.publish.PublishHouseResult;
import com.obveren.zworld.reposition.HomeReposition;
import com.obveren.zworld.reposition.MeReposition;
import com.obveren.zworld.reposition.PublishReposition;
import com.obveren.zworld.utils.DownLoadImageService;
import com.obveren.zworld.utils.ImageDownLoadCallBack;
import com.obveren.zworld.views.activitys.LookPhotoActivity;
import com.obveren.zworld.views.activitys.me.ChooseAgentTypeActivity;
import com.obveren.zworld.views.activitys.me.ChooseConfigureActivity;
import com.obveren.zworld.views.activitys.me.EstateDictionaryActivity;
import com.obveren.myutils.widght.AndroidBug5497Workaround;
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
 * Each picked value is held twice: a code string in a private field, which submit sends, and a
 * display name in a TextView. checkInput judges most selections by the TextView, treating a row as
 * unset while it still shows its placeholder text, so the code field and the text must be updated
 * together whenever either changes.
 */
public class PublishHouseActivity extends CustomBaseActivity {
    /**
     * Photo grid adapter. Its photo list is kept in step with imgUrlList: both gain the same URL
     * in the upload callbacks, and a delete rebuilds the adapter from imgUrlList, so a grid
     * position is also an index into imgUrlList.
     */
    private MyViewAdapter adapter;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.add_certificate_photos)
    EasyRecylerView addCertificatePhotos;
    @BindView(R.id.tv_choose_estate)
    TextView chooseEstateTv;
    @BindView(R.id.tv_trading)
    TextView tradingTv;
    @BindView(R.id.tv_money_danwei)
    TextView tv_money_danwei;
    @BindView(R.id.iv_transaction_type_1)
    ImageView iv_transaction_type_1;
    @BindView(R.id.iv_transaction_type_2)
    ImageView iv_transaction_type_2;
    @BindView(R.id.et_input_money)
    ContainsEmojiEditText et_input_money;
    @BindView(R.id.tv_pay_way)
    TextView tv_pay_way;
    @BindView(R.id.et_input_serial_number)
    ContainsEmojiEditText et_input_serial_number;//编号
    @BindView(R.id.ll_no_car)
    LinearLayout ll_no_car;
    @BindView(R.id.et_input_size)
    ContainsEmojiEditText et_input_size;//面积
    @BindView(R.id.et_input_shi)
    ContainsEmojiEditText et_input_shi;//户型室
    @BindView(R.id.et_input_ting)
    ContainsEmojiEditText et_input_ting;//户型厅
    @BindView(R.id.et_input_wei)
    ContainsEmojiEditText et_input_wei;//户型卫
    @BindView(R.id.tv_choose_orientation)
    TextView tv_choose_orientation;//朝向
    @BindView(R.id.et_input_floor_all)
    ContainsEmojiEditText et_input_floor_all;//总层数
    @BindView(R.id.et_input_floor_now)
    ContainsEmojiEditText et_input_floor_now;//所在层数
    @BindView(R.id.tv_choose_house_source)
    TextView tv_choose_house_source;
    @BindView(R.id.et_input_lou)
    ContainsEmojiEditText et_input_lou;//楼号
    @BindView(R.id.et_input_danyuan)
    ContainsEmojiEditText et_input_danyuan;//单元
    @BindView(R.id.et_input_shi2)
    ContainsEmojiEditText et_input_shi2;//室号
    @BindView(R.id.et_input_owner_name)
    ContainsEmojiEditText et_input_owner_name;//业主
    @BindView(R.id.et_input_owner_phone)
    ContainsEmojiEditText et_input_owner_phone;//联系电话
    @BindView(R.id.et_input_car_number)
    ContainsEmojiEditText et_input_car_number;
    @BindView(R.id.tv_choose_label)
    TextView tv_choose_label;
    @BindView(R.id.easyRecyclerView_label)
    EasyRecylerView labelRecyclerView;
    @BindView(R.id.tv_choose_decorate)
    TextView tv_choose_decorate;
    @BindView(R.id.tv_choose_expire)
    TextView tv_choose_expire;
    /**
     * Adapter for the label grid. Its list items carry a boolean type flag that marks a label as
     * checked, and labelList is derived from those flags.
     */
    private NewHouseLabelShowAdapter labelShowAdapter;
    @BindView(R.id.ll_house_huxing)
    LinearLayout ll_house_huxing;
    @BindView(R.id.lineView_house_huxing)
    View lineView_house_huxing;
    @BindView(R.id.ll_house_floor)
    LinearLayout ll_house_floor;
    @BindView(R.id.lineView_house_floor)
    View lineView_house_floor;
    @BindView(R.id.ll_detail_address)
    LinearLayout ll_detail_address;
    @BindView(R.id.lineView_detail_address)
    View lineView_detail_address;
    @BindView(R.id.ll_car_car_type)
    LinearLayout ll_car_car_type;
    @BindView(R.id.lineView_car_car_type)
    View lineView_car_car_type;
    @BindView(R.id.ll_car_car_number)
    LinearLayout ll_car_car_number;
    @BindView(R.id.lineView_car_car_number)
    View lineView_car_car_number;
    @BindView(R.id.tv_choose_car_type)
    TextView tv_choose_car_type;
    //写字楼 商铺 厂房
    @BindView(R.id.ll_business_house_type)
    LinearLayout ll_business_house_type;
    @BindView(R.id.lineView_business_house_type)
    View lineView_business_house_type;
    @BindView(R.id.ll_business_jinshen)
    LinearLayout ll_business_jinshen;//进深
    @BindView(R.id.lineView_business_jinshen)
    View lineView_business_jinshen;
    @BindView(R.id.ll_business_menmiankuan)
    LinearLayout ll_business_menmiankuan;//门面宽
    @BindView(R.id.lineView_business_menmainkuan)
    View lineView_business_menmainkuan;
    @BindView(R.id.ll_business_cenggao)
    LinearLayout ll_business_cenggao;//层高
    @BindView(R.id.lineView_business_cenggao)
    View lineView_business_cenggao;
    @BindView(R.id.ll_business_floor)
    LinearLayout ll_business_floor;//楼层
    @BindView(R.id.lineView_business_floor)
    View lineView_business_floor;
    @BindView(R.id.ll_business_jinji)
    LinearLayout ll_business_jinji;
    @BindView(R.id.lineView_business_jinji)
    View lineView_business_jinji;
    @BindView(R.id.tv_business_house_type)
    TextView tv_business_house_type;//房屋类型
    @BindView(R.id.et_input_jinshen)
    ContainsEmojiEditText et_input_jinshen;//进深
    @BindView(R.id.et_input_menmiankuan)
    ContainsEmojiEditText et_input_menmiankuan;//门面宽
    @BindView(R.id.et_input_cenggao)
    ContainsEmojiEditText et_input_cenggao;//层高
    @BindView(R.id.tv_choose_business_floor)
    TextView tv_choose_business_floor;//楼层
    @BindView(R.id.tv_choose_business_jinji)
    TextView tv_choose_business_jinji;//行业禁忌
    @BindView(R.id.ll_business_serial_number)
    LinearLayout ll_business_serial_number;// 编号
    @BindView(R.id.lineView_business_serial_number)
    View lineView_business_serial_number;// 编号
    @BindView(R.id.et_input_remark)
    ContainsEmojiEditText et_input_remark;// 备注
    @BindView(R.id.lineView_peizhi)
    View lineView_peizhi;
    @BindView(R.id.ll_choose_peizhi)
    LinearLayout ll_choose_peizhi;
    @BindView(R.id.tv_choose_peizhi)
    TextView tv_choose_peizhi;

    /**
     * Server URLs of the photos already uploaded, in grid order. selectFromAlbum caps a new pick
     * at 9 minus its size, checkInput requires it to be non-empty, and checkInput copies it into
     * imgList for submission.
     */
    private ArrayList<String> imgUrlList= new ArrayList<>();//存储图片链接地址
    /**
     * Local paths of compressed files waiting to be uploaded. The grid click clears it before a
     * new pick, and the upload chain clears it when it finishes or stops on an error response, so
     * each batch starts empty.
     */
    private ArrayList<String > datasSelected=new ArrayList<>();

    /**
     * Request code passed to LookPhotoActivity when a thumbnail is opened, kept apart from the
     * picker and camera codes below.
     */
    private static final int DELETE_PHOTO=6;//用于浏览图片预览，直接通过删除之后的图片路径用
    /**
     * The three photo request codes (3, 4, 5) and the picker codes from 1111 upward are all
     * distinct, because onActivityResult routes every returning screen through one switch on the
     * request code.
     */
    private static final int REQUEST_TAKE_PICTURE = 3;
    private static final int REQUEST_CUTTING = 4;
    private static final int REQUEST_SELECT_ALBUM = 5;
    /**
     * Built once when the activity is created, so every camera shot in this instance is written to
     * the same file name. takePicture hands that file to the camera and the REQUEST_TAKE_PICTURE
     * branch reads the same name back to compress it.
     */
    private String tempName="ZWorld_" + System.currentTimeMillis() + ".png";
    /**
     * Replaced by the album picker's result list and then read from the worker thread started in
     * onActivityResult.
     */
    private ArrayList<Uri> pickedUris = new ArrayList<Uri>();
    /**
     * Filled by uploadImage with the bytes of each queued file, one entry per path and in the same
     * order as datasSelected.
     */
    private List<byte[]> paramsImageByte = new ArrayList<>();
    /**
     * Listing type taken from the intent. The code compares it with "1" through "5"; "1" and "4"
     * share one layout and one set of checks. It must be non-null, since initHouseTypeShowView
     * calls equals on it directly.
     */
    private String publishHouseType="";//房屋类型
    /**
     * Sent as hr_category and passed to the payment picker as "type". Switching it clears the
     * price and the payment choice, so those two fields always belong to the current value.
     */
    private String chooseTransactionType="1";//1租      2售
    /**
     * This field and the six below it are set together, either from the estate picker's result or
     * from the loaded detail, and submit sends all seven.
     */
    private String chooseEstateId="";//楼盘id
    private String cityCode="";//城市code
    private String cityName="";//城市名称
    private String districtId="";//区域id
    private String districtName="";//区域名称
    private String tradingId="";//商圈id
    private String tradingName="";//商圈名称
    private String payment_method="";//支付方式
    private String orientation="";//朝向
    private String decorate="";//装修
    private String expire="";//产证
    private List<PublishHouseParams.ImageUrlBean> imgList=new ArrayList<>();
    private String house_source="";//房源来源
    private String parking_number="";//车位编号
    /**
     * Set only by the estate picker's "address" extra; setEditData does not fill it, so an edit
     * keeps an empty address unless the estate is picked again.
     */
    private String address="";//详细地址
    private String serial_number="";//编号
    private String businessType="";//房屋类型 1 商铺 2 厂房
    private String depth="";//进深 写字楼 商铺 厂房
    private String width="";//门面宽 写字楼 商铺 厂房
    private String height="";//层高
    private String business_floor="";//楼层 写字楼
    private String taboo="";//行业禁忌
    private String parking_space="";//车位类型


    /**
     * Rebuilt from the label flags on every label tap and appended to by setEditData. checkInput
     * refuses to submit while it is empty.
     */
    private List<PublishHouseParams.LabelBean> labelList= new ArrayList<>();//标签的选择情况
    /**
     * One HrConfigBean per chosen configuration id. The configuration picker replaces it wholesale
     * and setEditData fills it from the detail.
     */
    private List<PublishHouseParams.HrConfigBean> configList= new ArrayList<>();//配置的选择情况
    /**
     * The configuration picker's raw result list, kept only to build configList.
     */
    private List<GetConfigureListResult.DataBean> chooseConfigure= new ArrayList<>();
    /**
     * Request codes for the picker screens; each maps to one case in onActivityResult that stores
     * a code and a display name.
     */
    private final int REQUEST_CHOOSE_ESTATE_CODE = 1111;
    private final int REQUEST_CHOOSE_PAY_WAY_CODE = 1112;
    private final int REQUEST_CHOOSE_ORIENTATION_CODE = 1113;
    private final int REQUEST_CHOOSE_DECORATE_CODE = 1114;
    private final int REQUEST_CHOOSE_EXPIRE_CODE = 1115;
    private final int REQUEST_CHOOSE_HOUSE_SOURCE_CODE = 1116;
    private final int REQUEST_CHOOSE_PEIZHI_CODE = 1117;
    private final int REQUEST_CHOOSE_BUSINESS_HOUSE_TYPE_CODE = 1118;
    private final int REQUEST_CHOOSE_BUSINESS_FLOOR_CODE = 1119;
    private final int REQUEST_CHOOSE_JINJI_CODE = 1120;
    private final int REQUEST_CHOOSE_CAR_TYPE_CODE = 1121;
    /**
     * Message what-values for the handler below: MSG_UPLOAD carries a list of compressed file
     * paths, MSG_ERROR a text for the log, and MSG_VISIBLE a saved File.
     */
    private final int MSG_VISIBLE = 0;//保存图片成功
    private final int MSG_ERROR = 1;//保存图片失败
    private final int MSG_UPLOAD = 2;//多图上传
    /**
     * Null or empty means a new listing. Any other value makes initLabelData load the detail and
     * makes submit call editHouse, and setEditData reads "lease" and "second" from it to pick the
     * transaction type.
     */
    private String edit="";
    /**
     * Key sent in the detail request that fills the form when editing.
     */
    private String agent_houseid= "";
    /**
     * Sent with editHouse as the hrid so the server knows which listing to update.
     */
    private String hrid= "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_house;
    }

    @Override
    public void initVariables() {
        publishHouseType=getIntent().getStringExtra("publishHouseType");
        edit=getIntent().getStringExtra("edit");
        agent_houseid=getIntent().getStringExtra("agent_houseid");
        hrid=getIntent().getStringExtra("hrid");
    }

    @Override
    public void initViews() {
        // Must run first: the type layout, both grids and the money watcher all use bound views.
        ButterKnife.bind(this);
        toolbarTitle.setText("发布");
        AndroidBug5497Workaround.assistActivity(this);
        // Both adapters must exist before initEditData, because setEditData writes into the photo
        // grid and the label list. Labels are marked only among those already loaded by
        // initLabelData, which starts the detail request once the label request has ended.
        initHouseTypeShowView();
        initRecyclerView();
        initLabelData();
        // Keeps the price text in a money form as the user types: it cuts the fraction to two
        // digits, clears a leading dot and drops extra digits after a leading zero. Each setText
        // here fires onTextChanged again with the new text, which then passes all three checks, so
        // the edits do not repeat.
        et_input_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
                //删除“.”后面超过2位后的数据
                if (s.toString().contains(".")) {
                    // Digits after the dot are length minus 1 minus the dot's index. For "12.345"
                    // that is 6 - 1 - 2 = 3, more than 2, so the text is cut at index 2 + 3 = 5 to
                    // "12.34" and the cursor moves to its end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_input_money.setText(s);
                        et_input_money.setSelection(s.length());
                    }
                }
                //如果"."在起始位置,则清空输入
                if (s.toString().startsWith(".")) {
                    et_input_money.setText("");

                }
                // A leading zero may only be followed by a dot: "07" becomes "0" with the cursor
                // after it, while "0.5" is kept. The length test uses trimmed text, so a lone "0"
                // is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_input_money.setText(s.subSequence(0, 1));
                        et_input_money.setSelection(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void afterTextChanged(Editable edt) {
            }
        });
    }

    private void initHouseTypeShowView() {
        // Sets row visibility for the listing type. "1" and "4" show the ll_no_car block as
        // inflated. "2" hides the huxing, floor and address rows and shows all business rows. "5"
        // shows the floor, cenggao, jinji and serial number rows. "3" hides ll_no_car and the
        // peizhi row and shows the two car rows. Each row toggles together with its divider so no
        // divider is left standing alone; any other value leaves the inflated layout as it is.
        if(publishHouseType.equals("1")||publishHouseType.equals("4")){
            ll_no_car.setVisibility(View.VISIBLE);
        }else if(publishHouseType.equals("2")){
            ll_no_car.setVisibility(View.VISIBLE);
            ll_house_huxing.setVisibility(View.GONE);
            lineView_house_huxing.setVisibility(View.GONE);
            ll_house_floor.setVisibility(View.GONE);
            lineView_house_floor.setVisibility(View.GONE);
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            ll_business_house_type.setVisibility(View.VISIBLE);
            lineView_business_house_type.setVisibility(View.VISIBLE);
            ll_business_jinshen.setVisibility(View.VISIBLE);
            lineView_business_jinshen.setVisibility(View.VISIBLE);
            ll_business_menmiankuan.setVisibility(View.VISIBLE);
            lineView_business_menmainkuan.setVisibility(View.VISIBLE);
            ll_business_cenggao.setVisibility(View.VISIBLE);
            lineView_business_cenggao.setVisibility(View.VISIBLE);
            ll_business_floor.setVisibility(View.VISIBLE);
            lineView_business_floor.setVisibility(View.VISIBLE);
            ll_business_jinji.setVisibility(View.VISIBLE);
            lineView_business_jinji.setVisibility(View.VISIBLE);
            ll_business_serial_number.setVisibility(View.VISIBLE);
            lineView_business_serial_number.setVisibility(View.VISIBLE);
        }else if(publishHouseType.equals("5")){
            ll_no_car.setVisibility(View.VISIBLE);
            ll_house_huxing.setVisibility(View.GONE);
            lineView_house_huxing.setVisibility(View.GONE);
            ll_house_floor.setVisibility(View.VISIBLE);
            lineView_house_floor.setVisibility(View.VISIBLE);
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            ll_business_cenggao.setVisibility(View.VISIBLE);
            lineView_business_cenggao.setVisibility(View.VISIBLE);
            ll_business_jinji.setVisibility(View.VISIBLE);
            lineView_business_jinji.setVisibility(View.VISIBLE);
            ll_business_serial_number.setVisibility(View.VISIBLE);
            lineView_business_serial_number.setVisibility(View.VISIBLE);
        }else if(publishHouseType.equals("3")){
            ll_no_car.setVisibility(View.GONE);
            ll_car_car_type.setVisibility(View.VISIBLE);
            lineView_car_car_type.setVisibility(View.VISIBLE);
            ll_car_car_number.setVisibility(View.VISIBLE);
            lineView_car_car_number.setVisibility(View.VISIBLE);
            lineView_peizhi.setVisibility(View.GONE);
            ll_choose_peizhi.setVisibility(View.GONE);
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // Four columns of thumbnails, with the add tile after the last photo.
        adapter = new MyViewAdapter(this);
        addCertificatePhotos.setLayoutManager(new GridLayoutManager(this,4));
        addCertificatePhotos.setAdapter(adapter);
        // The adapter position equals the index in imgUrlList because both lists grow in step. The
        // URL is removed from imgUrlList, then the adapter is cleared and refilled from it, so the
        // two stay in the same order after the delete.
        adapter.setOnIvDeleteListener(new MyViewAdapter.OnIvDeleteListener() {
            @Override
            public void onDelete(int position) {
                imgUrlList.remove(position);
                adapter.clear();
                adapter.addData(imgUrlList);
            }
        });
        // The last cell is the add tile until the grid is full. With 3 photos the count is 4, so
        // tapping position 3 opens the camera and album dialog while positions 0 to 2 open the
        // viewer. With 9 photos the count is 10, and position 9 goes to the viewer branch instead
        // of the dialog.
        adapter.setOnClickLisener(new OnClickLisener() {
            @Override
            public void onClick(int position) {
                if(position==adapter.getItemCount()-1){
                    if(adapter.getItemCount()==10){
                        imageBrowerNew(position,imgUrlList);
                    }else{
                        // Emptied before the dialog opens so that the coming batch does not join
                        // paths left from an earlier one.
                        datasSelected.clear();
                        changeStorePicture();
                    }
                }else{
                    imageBrowerNew(position,imgUrlList);
                }

            }
        });

        labelShowAdapter = new NewHouseLabelShowAdapter(this);
        labelRecyclerView.setLayoutManager(new GridLayoutManager(this,4));
        labelRecyclerView.setAdapter(labelShowAdapter);
        // Each tap flips the tapped label's flag, then rebuilds labelList from every flag in the
        // adapter instead of adding or removing one entry, so the list cannot hold a label twice.
        // With three labels checked the summary reads "已选择3项", and with none it returns to the
        // gray placeholder.
        labelShowAdapter.setOnClickLisener(new OnClickLisener() {
            @Override
            public void onClick(int position) {
                HouseSourceLabelResult.DataBean dataBean = labelShowAdapter.getList().get(position);
                if(dataBean.isType()){
                    dataBean.setType(false);
                }else {
                    dataBean.setType(true);
                }
                // Writes the same object back at its position; the call is made for the
                // notifyDataSetChanged inside setPositionData, which redraws the colors.
                labelShowAdapter.setPositionData(position,dataBean);

                int num=0;
                labelList.clear();
                for(int i =0;i<labelShowAdapter.getList().size();i++){
                    if(labelShowAdapter.getList().get(i).isType()){
                        num++;
                        HouseSourceLabelResult.DataBean dataBean1 = labelShowAdapter.getList().get(i);
                        PublishHouseParams.LabelBean labelBean = new PublishHouseParams.LabelBean();
                        labelBean.setLabel_id(dataBean1.getId());
                        labelList.add(labelBean);
                    }
                }
                if(num==0){
                    tv_choose_label.setText("请选择标签");
                    tv_choose_label.setTextColor(getResources().getColor(R.color.gray));
                }else{
                    tv_choose_label.setText("已选择"+num+"项");
                    tv_choose_label.setTextColor(getResources().getColor(R.color.text_black));
                }

            }
        });
    }

    /*
    标签的数据
     */
    private void initLabelData() {
        // Loads the label choices once per screen. The edit detail is requested from inside both
        // callbacks, so the form is filled only after this request has ended.
        PublishReposition reposition = RetrofitManger.initRetrofitJava().create(PublishReposition.class);
        reposition.getHouseSourceLabel(new HouseSourceLabelParams()).enqueue(new Callback<HouseSourceLabelResult>() {
            @Override
            public void onResponse(Call<HouseSourceLabelResult> call, Response<HouseSourceLabelResult> response) {
                HouseSourceLabelResult body = response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        // Each label is cleared to unchecked before it reaches the grid, so
                        // earlier flags never come from the server; setEditData later checks the
                        // ones the listing already has.
                        List<HouseSourceLabelResult.DataBean> dataBeanList=new ArrayList<HouseSourceLabelResult.DataBean>();
                        for (int i = 0; i<body.getData().size(); i++){
                            HouseSourceLabelResult.DataBean dataBean = body.getData().get(i);
                            dataBean.setType(false);
                            dataBeanList.add(dataBean);
                        }
                        // addData appends, and this callback runs once per screen, so the grid
                        // shows each label once.
                        labelShowAdapter.addData(dataBeanList);
                    }else{
                        showToast(body.getMessage());
                    }

                }
                // Runs whether or not the label list came back with flag 1. When the labels failed
                // to load, setEditData finds no labels to mark and labelList stays empty, so
                // checkInput will ask for labels again.
                if(edit!=null&&!edit.equals("")){
                    initEditData();
                }

            }
            @Override
            public void onFailure(Call<HouseSourceLabelResult> call, Throwable t) {
                // A failed label request still loads the detail, so the rest of the form is filled
                // even without labels.
                if(edit!=null&&!edit.equals("")){
                    initEditData();
                }
            }
        });
    }

    //编辑的数据显示
    private void initEditData() {
        // The loading dialog shown here is dismissed in both callbacks, so it does not outlive the
        // request.
        DialogManager.showLoading(this);
        HouseResourcesDetailParams params = new HouseResourcesDetailParams();
        params.setToken(getToken());
        params.setAgent_houseid(agent_houseid);
        HomeReposition reposition = RetrofitManger.initRetrofitJava().create(HomeReposition.class);
        //房源详情
        reposition.getHouseResourcesDetail(params).enqueue(new Callback<HouseResourcesDetailResult>() {
            @Override
            public void onResponse(Call<HouseResourcesDetailResult> call, Response<HouseResourcesDetailResult> response) {
                DialogManager.dimissDialog();
                HouseResourcesDetailResult body = response.body();
                if(body!=null){
                    if(body.getFlag()==1){
                        setEditData(body.getData());
                    }else{
                        showToast(body.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<HouseResourcesDetailResult> call, Throwable t) {
                DialogManager.dimissDialog();
            }
        });
    }

    /**
     * 编辑的数据进行编辑
     * @param result
     */
    private void setEditData(HouseResourcesDetailResult.DataBean result) {
        //创建图片
        if(result.getHouseResources()!=null&&result.getHouseResources().getHosueResourcesImageList()!=null){
            // Each stored URL is appended to imgUrlList, and the whole list is handed to the photo
            // adapter once afterward. The photo adapter appends, so this relies on the grid being
            // empty when the detail arrives.
            for(int i =0;i<result.getHouseResources().getHosueResourcesImageList().size();i++){
                PublishHouseParams.ImageUrlBean imageUrlBean=new PublishHouseParams.ImageUrlBean();
                imageUrlBean.setUrl(result.getHouseResources().getHosueResourcesImageList().get(i).getUrl());
                imgUrlList.add(result.getHouseResources().getHosueResourcesImageList().get(i).getUrl());
            }
        }
        adapter.addData(imgUrlList);

        //共享的数据

        if(edit.equals("lease")){
            iv_transaction_type_1.setImageResource(R.mipmap.choice_yy3x);
            iv_transaction_type_2.setImageResource(R.mipmap.choice_nn3x);
            chooseTransactionType="1";
            et_input_money.setHint("请填写租金");
            tv_money_danwei.setText("元");
            et_input_money.setInputType(InputType.TYPE_CLASS_NUMBER);
        }else if(edit.equals("second")){
            iv_transaction_type_1.setImageResource(R.mipmap.choice_nn3x);
            iv_transaction_type_2.setImageResource(R.mipmap.choice_yy3x);
            chooseTransactionType="2";
            et_input_money.setHint("请填写售价");
            tv_money_danwei.setText("万元");
            // A sale price in 万元 accepts a decimal point, a rent price digits only.
            et_input_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }



        // Each type branch first repeats the visibility set by initHouseTypeShowView and then
        // fills only the fields that type shows. Branches other than "3" also fill the
        // configuration list and mark its row as chosen.
        if(publishHouseType.equals("1")||publishHouseType.equals("4")){
            ll_no_car.setVisibility(View.VISIBLE);
            et_input_size.setText(result.getHouseResources().getSize());
            et_input_shi.setText(result.getHouseResources().getRoom());
            et_input_ting.setText(result.getHouseResources().getHall());
            et_input_wei.setText(result.getHouseResources().getToilet());
            //朝向
            String orientationString = "";
            String orientationGet=result.getHouseResources().getOrientation();
            String[]  split= orientationGet.split(",");
            for(int i =0;i<split.length;i++){
                if(split[i].equals("1")){
                    orientationString=orientationString+"东 ";
                }else if(split[i].equals("2")){
                    orientationString=orientationString+"南 ";
                }else if(split[i].equals("3")){
                    orientationString=orientationString+"西 ";
                }else if(split[i].equals("4")){
                    orientationString=orientationString+"北 ";
                }else if(split[i].equals("5")){
                    orientationString=orientationString+"东南 ";
                }else if(split[i].equals("6")){
                    orientationString=orientationString+"东西 ";
                }else if(split[i].equals("7")){
                    orientationString=orientationString+"东北 ";
                }else if(split[i].equals("8")){
                    orientationString=orientationString+"西南 ";
                }else if(split[i].equals("9")){
                    orientationString=orientationString+"西北 ";
                }else if(split[i].equals("10")){
                    orientationString=orientationString+"南北通透 ";
                }
            }
            tv_choose_orientation.setText(orientationString);
            tv_choose_orientation.setTextColor(getResources().getColor(R.color.text_black));
            orientation=orientationGet;
            //楼层
            String s0 = result.getHouseResources().getLayers();
            String s1 = result.getHouseResources().getSunLayers();
            et_input_floor_now.setText(s0);
            et_input_floor_all.setText(s1);
            //装修
            if(result.getHouseResources().getDecorate().equals("1")){
                tv_choose_decorate.setText("毛坯");
            }else if(result.getHouseResources().getDecorate().equals("2")){
                tv_choose_decorate.setText("简装");
            }else if(result.getHouseResources().getDecorate().equals("3")){
                tv_choose_decorate.setText("中装");
            }else if(result.getHouseResources().getDecorate().equals("4")){
                tv_choose_decorate.setText("精装");
            }else if(result.getHouseResources().getDecorate().equals("5")){
                tv_choose_decorate.setText("豪装");
            }
            tv_choose_decorate.setTextColor(getResources().getColor(R.color.text_black));
            decorate=result.getHouseResources().getDecorate();
            //配置
            for (int i =0;i<result.getHouseResources().getHrConfigs().size();i++){
                PublishHouseParams.HrConfigBean configBean = new PublishHouseParams.HrConfigBean();
                configBean.setConfigid(result.getHouseResources().getHrConfigs().get(i).getConfig().getTid());
                configList.add(configBean);
            }
            tv_choose_peizhi.setText("已选择");
            tv_choose_peizhi.setTextColor(getResources().getColor(R.color.text_black));
            //户号等
            String s2 = result.getHouseResources().getFloorNumber();
            String s4 = result.getHouseResources().getUnit();
            String s5 = result.getHouseResources().getRoomNumber();
            et_input_lou.setText(s2);
            et_input_danyuan.setText(s4);
            et_input_shi2.setText(s5);
        }else if(publishHouseType.equals("2")){
            ll_no_car.setVisibility(View.VISIBLE);
            ll_house_huxing.setVisibility(View.GONE);
            lineView_house_huxing.setVisibility(View.GONE);
            ll_house_floor.setVisibility(View.GONE);
            lineView_house_floor.setVisibility(View.GONE);
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            ll_business_house_type.setVisibility(View.VISIBLE);
            lineView_business_house_type.setVisibility(View.VISIBLE);
            ll_business_jinshen.setVisibility(View.VISIBLE);
            lineView_business_jinshen.setVisibility(View.VISIBLE);
            ll_business_menmiankuan.setVisibility(View.VISIBLE);
            lineView_business_menmainkuan.setVisibility(View.VISIBLE);
            ll_business_cenggao.setVisibility(View.VISIBLE);
            lineView_business_cenggao.setVisibility(View.VISIBLE);
            ll_business_floor.setVisibility(View.VISIBLE);
            lineView_business_floor.setVisibility(View.VISIBLE);
            ll_business_jinji.setVisibility(View.VISIBLE);
            lineView_business_jinji.setVisibility(View.VISIBLE);
            ll_business_serial_number.setVisibility(View.VISIBLE);
            lineView_business_serial_number.setVisibility(View.VISIBLE);
            // Code "1" shows 商铺 and "2" 厂房, and the same code is kept in businessType. Any other
            // code leaves the placeholder and an empty businessType.
            if(result.getHouseResources().getType().equals("1")){
                tv_business_house_type.setText("商铺");
                businessType="1";
            }else if(result.getHouseResources().getType().equals("2")){
                tv_business_house_type.setText("厂房");
                businessType="2";
            }
            tv_business_house_type.setTextColor(getResources().getColor(R.color.text_black));
            et_input_size.setText(result.getHouseResources().getSize());
            et_input_jinshen.setText(result.getHouseResources().getDepth());
            et_input_menmiankuan.setText(result.getHouseResources().getWidth());
            et_input_cenggao.setText(result.getHouseResources().getHeight());
            //朝向
            String orientationString = "";
            String orientationGet=result.getHouseResources().getOrientation();
            String[]  split= orientationGet.split(",");
            for(int i =0;i<split.length;i++){
                if(split[i].equals("1")){
                    orientationString=orientationString+"东 ";
                }else if(split[i].equals("2")){
                    orientationString=orientationString+"南 ";
                }else if(split[i].equals("3")){
                    orientationString=orientationString+"西 ";
                }else if(split[i].equals("4")){
                    orientationString=orientationString+"北 ";
                }else if(split[i].equals("5")){
                    orientationString=orientationString+"东南 ";
                }else if(split[i].equals("6")){
                    orientationString=orientationString+"东西 ";
                }else if(split[i].equals("7")){
                    orientationString=orientationString+"东北 ";
                }else if(split[i].equals("8")){
                    orientationString=orientationString+"西南 ";
                }else if(split[i].equals("9")){
                    orientationString=orientationString+"西北 ";
                }else if(split[i].equals("10")){
                    orientationString=orientationString+"南北通透 ";
                }
            }
            tv_choose_orientation.setText(orientationString);
            tv_choose_orientation.setTextColor(getResources().getColor(R.color.text_black));
            orientation=orientationGet;
            //所在楼层
            if(result.getHouseResources().getBusiness_floor().equals("1")){
                tv_choose_business_floor.setText("纯一");
                business_floor="1";
            }else if(result.getHouseResources().getBusiness_floor().equals("2")){
                tv_choose_business_floor.setText("一托二");
                business_floor="2";
            }else if(result.getHouseResources().getBusiness_floor().equals("3")){
                tv_choose_business_floor.setText("一托三");
                business_floor="3";
            }
            tv_choose_business_floor.setTextColor(getResources().getColor(R.color.text_black));
            if(result.getHouseResources().getDecorate().equals("1")){
                tv_choose_decorate.setText("毛坯");
            }else if(result.getHouseResources().getDecorate().equals("2")){
                tv_choose_decorate.setText("简装");
            }else if(result.getHouseResources().getDecorate().equals("3")){
                tv_choose_decorate.setText("中装");
            }else if(result.getHouseResources().getDecorate().equals("4")){
                tv_choose_decorate.setText("精装");
            }else if(result.getHouseResources().getDecorate().equals("5")){
                tv_choose_decorate.setText("豪装");
            }
            tv_choose_decorate.setTextColor(getResources().getColor(R.color.text_black));
            decorate=result.getHouseResources().getDecorate();
            //行业禁忌
            if(result.getHouseResources().getTaboo()!=null){
                if(result.getHouseResources().getTaboo().equals("1")){
                    tv_choose_business_jinji.setText("不限");
                }else if(result.getHouseResources().getTaboo().equals("2")){
                    tv_choose_business_jinji.setText("餐饮除外");
                }
                tv_choose_business_jinji.setTextColor(getResources().getColor(R.color.text_black));
                taboo=result.getHouseResources().getTaboo();
            }
            //配置
            for (int i =0;i<result.getHouseResources().getHrConfigs().size();i++){
                PublishHouseParams.HrConfigBean configBean = new PublishHouseParams.HrConfigBean();
                configBean.setConfigid(result.getHouseResources().getHrConfigs().get(i).getConfig().getTid());
                configList.add(configBean);
            }
            tv_choose_peizhi.setText("已选择");
            tv_choose_peizhi.setTextColor(getResources().getColor(R.color.text_black));
            // A missing serial number leaves the box empty rather than setting null text.
            if(result.getHouseResources().getSerial_number()!=null){
                et_input_serial_number.setText(result.getHouseResources().getSerial_number());
            }

        }else if(publishHouseType.equals("5")){
            ll_no_car.setVisibility(View.VISIBLE);
            ll_house_huxing.setVisibility(View.GONE);
            lineView_house_huxing.setVisibility(View.GONE);
            ll_house_floor.setVisibility(View.VISIBLE);
            lineView_house_floor.setVisibility(View.VISIBLE);
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            ll_business_cenggao.setVisibility(View.VISIBLE);
            lineView_business_cenggao.setVisibility(View.VISIBLE);
            ll_business_jinji.setVisibility(View.VISIBLE);
            lineView_business_jinji.setVisibility(View.VISIBLE);
            ll_business_serial_number.setVisibility(View.VISIBLE);
            lineView_business_serial_number.setVisibility(View.VISIBLE);
            et_input_size.setText(result.getHouseResources().getSize());
            //楼层
            String s0 = result.getHouseResources().getLayers();
            String s1 = result.getHouseResources().getSunLayers();
            et_input_floor_now.setText(s0);
            et_input_floor_all.setText(s1);
            et_input_cenggao.setText(result.getHouseResources().getHeight());
            //朝向
            String orientationString = "";
            String orientationGet=result.getHouseResources().getOrientation();
            String[]  split= orientationGet.split(",");
            for(int i =0;i<split.length;i++){
                if(split[i].equals("1")){
                    orientationString=orientationString+"东 ";
                }else if(split[i].equals("2")){
                    orientationString=orientationString+"南 ";
                }else if(split[i].equals("3")){
                    orientationString=orientationString+"西 ";
                }else if(split[i].equals("4")){
                    orientationString=orientationString+"北 ";
                }else if(split[i].equals("5")){
                    orientationString=orientationString+"东南 ";
                }else if(split[i].equals("6")){
                    orientationString=orientationString+"东西 ";
                }else if(split[i].equals("7")){
                    orientationString=orientationString+"东北 ";
                }else if(split[i].equals("8")){
                    orientationString=orientationString+"西南 ";
                }else if(split[i].equals("9")){
                    orientationString=orientationString+"西北 ";
                }else if(split[i].equals("10")){
                    orientationString=orientationString+"南北通透 ";
                }
            }
            tv_choose_orientation.setText(orientationString);
            tv_choose_orientation.setTextColor(getResources().getColor(R.color.text_black));
            orientation=orientationGet;
            //装修
            if(result.getHouseResources().getDecorate().equals("1")){
                tv_choose_decorate.setText("毛坯");
            }else if(result.getHouseResources().getDecorate().equals("2")){
                tv_choose_decorate.setText("简装");
            }else if(result.getHouseResources().getDecorate().equals("3")){
                tv_choose_decorate.setText("中装");
            }else if(result.getHouseResources().getDecorate().equals("4")){
                tv_choose_decorate.setText("精装");
            }else if(result.getHouseResources().getDecorate().equals("5")){
                tv_choose_decorate.setText("豪装");
            }
            tv_choose_decorate.setTextColor(getResources().getColor(R.color.text_black));
            decorate=result.getHouseResources().getDecorate();
            //行业禁忌
            if(result.getHouseResources().getTaboo().equals("1")){
                tv_choose_business_jinji.setText("不限");
            }else if(result.getHouseResources().getTaboo().equals("2")){
                tv_choose_business_jinji.setText("餐饮除外");
            }
            tv_choose_business_jinji.setTextColor(getResources().getColor(R.color.text_black));
            //配置
            for (int i =0;i<result.getHouseResources().getHrConfigs().size();i++){
                PublishHouseParams.HrConfigBean configBean = new PublishHouseParams.HrConfigBean();
                configBean.setConfigid(result.getHouseResources().getHrConfigs().get(i).getConfig().getTid());
                configList.add(configBean);
            }
            tv_choose_peizhi.setText("已选择");
            tv_choose_peizhi.setTextColor(getResources().getColor(R.color.text_black));
            taboo=result.getHouseResources().getTaboo();
            et_input_serial_number.setText(result.getHouseResources().getSerial_number());

        }else if(publishHouseType.equals("3")){
            ll_no_car.setVisibility(View.GONE);
            ll_car_car_type.setVisibility(View.VISIBLE);
            lineView_car_car_type.setVisibility(View.VISIBLE);
            ll_car_car_number.setVisibility(View.VISIBLE);
            lineView_car_car_number.setVisibility(View.VISIBLE);
            ll_choose_peizhi.setVisibility(View.GONE);
            lineView_peizhi.setVisibility(View.GONE);
            ll_detail_address.setVisibility(View.GONE);
            lineView_detail_address.setVisibility(View.GONE);
            //车位类型
            if(result.getHouseResources().getParking_space().equals("1")){
                tv_choose_car_type.setText("地上");
            }else if(result.getHouseResources().getParking_space().equals("2")){
                tv_choose_car_type.setText("地下");
            }
            tv_choose_car_type.setTextColor(getResources().getColor(R.color.text_black));
            parking_space= result.getHouseResources().getParking_space();
            et_input_car_number.setText(result.getHouseResources().getParking_number());
        }
        //楼盘的选择
        chooseEstateTv.setText(result.getHouseResources().getFloorname());
        chooseEstateTv.setTextColor(getResources().getColor(R.color.text_black));
        chooseEstateId=result.getHouseResources().getFloorid();
        cityCode=result.getHouseResources().getCityid();
        cityName=result.getHouseResources().getCityname();
        districtId=result.getHouseResources().getDistrictid();
        districtName=result.getHouseResources().getDistrictname();
        tradingId=result.getHouseResources().getTradingid();
        tradingName=result.getHouseResources().getTradingname();
        // The same "district-trading" form that the estate picker result writes.
        tradingTv.setText(districtName+"-"+tradingName);
        tradingTv.setTextColor(getResources().getColor(R.color.text_black));
        // Joining with "" gives the price's text form. Setting it also runs the money watcher, so
        // a price with more than two decimal places is cut to two.
        et_input_money.setText(result.getHouseResources().getPrice()+"");

        //支付方式
        if(result.getHouseResources().getPayment_method().equals("1")){
            tv_pay_way.setText("月付");
        }else if(result.getHouseResources().getPayment_method().equals("2")){
            tv_pay_way.setText("季付");
        }else if(result.getHouseResources().getPayment_method().equals("3")){
            tv_pay_way.setText("半年付");
        }else if(result.getHouseResources().getPayment_method().equals("4")){
            tv_pay_way.setText("年付");
        }else if(result.getHouseResources().getPayment_method().equals("5")){
            tv_pay_way.setText("一次性");
        }else if(result.getHouseResources().getPayment_method().equals("6")){
            tv_pay_way.setText("可按揭");
        }else if(result.getHouseResources().getPayment_method().equals("7")){
            tv_pay_way.setText("可分期");
        }
        tv_pay_way.setTextColor(getResources().getColor(R.color.text_black));
        payment_method=result.getHouseResources().getPayment_method();
        //产证
        if(result.getHouseResources().getExpire().equals("1")){
            tv_choose_expire.setText("产证");
        }else if(result.getHouseResources().getExpire().equals("2")){
            tv_choose_expire.setText("合同");
        }
        tv_choose_expire.setTextColor(getResources().getColor(R.color.text_black));
        expire=result.getHouseResources().getExpire();
        //标签的处理
        int num=0;
        List<HouseSourceLabelResult.DataBean> labelShowAdapterList = labelShowAdapter.getList();
        for(int i =0;i<labelShowAdapterList.size();i++){
            for(int j =0;j<result.getHouseResources().getHrLabel().size();j++){
                if(result.getHouseResources().getHrLabel().get(j).getLabel().getId().equals(labelShowAdapterList.get(i).getId())){
                    labelShowAdapterList.get(i).setType(true);
                    labelShowAdapter.setPositionData(i,labelShowAdapterList.get(i));

                    num++;

                    HouseSourceLabelResult.DataBean dataBean1 = labelShowAdapter.getList().get(i);
                    PublishHouseParams.LabelBean labelBean = new PublishHouseParams.LabelBean();
                    labelBean.setLabel_id(dataBean1.getId());
                    labelList.add(labelBean);

                }
            }
        }
        if(num==0){
            tv_choose_label.setText("请选择标签");
            tv_choose_label.setTextColor(getResources().getColor(R.color.gray));
        }else{
            tv_choose_label.setText("已选择"+num+"项");
            tv_choose_label.setTextColor(getResources().getColor(R.color.text_black));
        }
        //房源来源
        house_source=result.getHouseResources().getHouse_source();
        tv_choose_house_source.setText(result.getHouseResources().getHouseSource().getSourceName());
        tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_black));
        //业主信息等
        et_input_owner_name.setText(result.getHouseResources().getOwner_name());
        et_input_owner_phone.setText(result.getHouseResources().getOwner_phone());
        // A null remark leaves the box empty.
        if(result.getHouseResources().getRemark()!=null){
            et_input_remark.setText(result.getHouseResources().getRemark());
        }



    }

    /**
     * Created while the activity is built on the main thread, so handleMessage runs there. Worker
     * threads send compressed paths through it because the upload chain touches views and
     * adapters.
     */
    private Handler handler = new Handler(){
        //子类必须重写此函数，接受数据
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Failure text from the download callbacks is only logged.
                case MSG_ERROR://保存图片失败
                    String fileMsg = (String) msg.obj;
                    Log.e("======", fileMsg);
                    break;
                // The list of compressed file paths from the camera or album worker;
                // setImages2Local queues them and starts the upload chain.
                case MSG_UPLOAD://压缩后的图片上传
                    ArrayList<String> result = (ArrayList<String>) msg.obj;
                    setImages2Local(result);
                    break;
                case MSG_VISIBLE:
                    File file = (File) msg.obj;
                    String p = file.getAbsolutePath();//保存图片的完整路径
                    break;
            }
        }
    };

    /**
     * Runs DownLoadImageService on a new thread and turns its callbacks into handler messages. The
     * loading dialog is dismissed only when the caller passes "final" as the second argument,
     * whether the download succeeded or failed.
     */
    private void onDownLoad(String img,String string) {
        DownLoadImageService service = new DownLoadImageService(getApplicationContext(),
                img, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                Message message = new Message();
                message.obj = file;
                message.what = MSG_VISIBLE;
                handler.sendMessage(message);
                if(string.equals("final")){
                    DialogManager.dimissDialog();
                }
            }

            @Override
            public void onDownLoadSuccess(Bitmap bitmap) {

            }

            @Override
            public void onDownLoadFailed() {
                Message message = new Message();
                message.obj = "保存失败";
                message.what = MSG_ERROR;
                handler.sendMessage(message);
                if(string.equals("final")){
                    DialogManager.dimissDialog();
                }

            }
        });
        new Thread(service).start();
    }
    /**
     * Asks for the photo source in a dialog that a touch outside does not close. Each button
     * starts its action and then dismisses the dialog.
     */
    public void changeStorePicture() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_Alert = LayoutInflater.from(this).inflate(
                R.layout.store_picture_choose_alert, null);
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

    /**
     * Both permission callbacks open the multi-picker with the same limit. The limit is the free
     * slots: with 4 photos in the grid the picker allows 5.
     */
    private void selectFromAlbum() {
        PrivilegeManagementUtils.setSDJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
                Intent intent = new Intent(PublishHouseActivity.this,
                        PictureMuchChooseActivity.class);
                // 9 minus the current count gives the free slots, matching the nine photos the
                // grid can show.
                intent.putExtra("imgNum", 9- imgUrlList.size());
                startActivityForResult(intent, REQUEST_SELECT_ALBUM);
            }

            @Override
            public void alreadyOpen() {
                Intent intent = new Intent(PublishHouseActivity.this,
                        PictureMuchChooseActivity.class);
                intent.putExtra("imgNum", 9- imgUrlList.size());
                startActivityForResult(intent, REQUEST_SELECT_ALBUM);
            }
        });

    }

    /**
     * Only alreadyOpen launches the camera. The camera writes the full-size image to the tempName
     * file, which the REQUEST_TAKE_PICTURE branch reads back.
     */
    private void takePicture() {
        PrivilegeManagementUtils.setCameraJurisdiction(this, new PrivilegeManagementUtils.OnSettingJurisdictionvListener() {
            @Override
            public void notOpen() {
            }

            @Override
            public void alreadyOpen() {
                File file = FileUtil.getFile(tempName);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                //制定图片的保存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                startActivityForResult(intent, REQUEST_TAKE_PICTURE);
            }
        });
    }

    /**
     * Most choice rows open ChooseAgentTypeActivity, and the "title" extra selects which list it
     * shows. The result comes back under the matching request code, where it is stored as a code
     * and a display name.
     */
    @OnClick({R.id.back,R.id.ll_pay_way,R.id.ll_car_car_type,
            R.id.ll_choose_house_source,R.id.ll_choose_orientation,R.id.ll_choose_peizhi,
            R.id.ll_choose_decorate,R.id.ll_choose_expire,R.id.btn_sure,R.id.ll_choose_estate,
            R.id.ll_transaction_type_1,R.id.ll_transaction_type_2,R.id.ll_business_house_type,
            R.id.ll_business_floor,R.id.ll_business_jinji})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_business_house_type:
                Intent intent8 = new Intent(this,ChooseAgentTypeActivity.class);
                intent8.putExtra("title","房屋类型");
                startActivityForResult(intent8,REQUEST_CHOOSE_BUSINESS_HOUSE_TYPE_CODE);
                break;
            case R.id.ll_business_floor:
                Intent intent9 = new Intent(this,ChooseAgentTypeActivity.class);
                intent9.putExtra("title","楼层");
                startActivityForResult(intent9,REQUEST_CHOOSE_BUSINESS_FLOOR_CODE);
                break;
            case R.id.ll_business_jinji:
                Intent intent10 = new Intent(this,ChooseAgentTypeActivity.class);
                intent10.putExtra("title","行业禁忌");
                startActivityForResult(intent10,REQUEST_CHOOSE_JINJI_CODE);
                break;
            case R.id.ll_car_car_type:
                Intent intent11 = new Intent(this,ChooseAgentTypeActivity.class);
                intent11.putExtra("title","车位类型");
                startActivityForResult(intent11,REQUEST_CHOOSE_CAR_TYPE_CODE);
                break;
            case R.id.ll_transaction_type_1:
                // Switching to rent does nothing when rent is already selected. Otherwise it
                // clears the price and the payment choice, because the payment picker is passed
                // the transaction type and the old choice may not apply to the new one.
                if(!chooseTransactionType.equals("1")){
                    iv_transaction_type_1.setImageResource(R.mipmap.choice_yy3x);
                    iv_transaction_type_2.setImageResource(R.mipmap.choice_nn3x);
                    chooseTransactionType="1";
                    et_input_money.setHint("请填写租金");
                    tv_money_danwei.setText("元");
                    et_input_money.setText("");
                    // Rent accepts digits only, while sale accepts a decimal point. The cleared
                    // price keeps the watcher from seeing text of the old kind.
                    et_input_money.setInputType(InputType.TYPE_CLASS_NUMBER);
                    this.payment_method="";//支付方式
                    tv_pay_way.setText("请选择支付方式");
                    tv_pay_way.setTextColor(getResources().getColor(R.color.text_gray));
                }
                break;
            case R.id.ll_transaction_type_2:
                // Mirrors the rent case: the unit becomes 万元, decimals are allowed, and the price
                // and payment choice are cleared.
                if(!chooseTransactionType.equals("2")){
                    iv_transaction_type_1.setImageResource(R.mipmap.choice_nn3x);
                    iv_transaction_type_2.setImageResource(R.mipmap.choice_yy3x);
                    chooseTransactionType="2";
                    et_input_money.setHint("请填写售价");
                    tv_money_danwei.setText("万元");
                    et_input_money.setText("");
                    et_input_money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    this.payment_method="";//支付方式
                    tv_pay_way.setText("请选择支付方式");
                    tv_pay_way.setTextColor(getResources().getColor(R.color.text_gray));
                }
                break;
            case R.id.ll_choose_house_source:
                Intent intent6 = new Intent(this,ChooseAgentTypeActivity.class);
                intent6.putExtra("title","房源来源");
                startActivityForResult(intent6,REQUEST_CHOOSE_HOUSE_SOURCE_CODE);
                break;
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.ll_choose_estate:
                Intent intent1 = new Intent(this, EstateDictionaryActivity.class);
                intent1.putExtra("fromActivity","choose");
                startActivityForResult(intent1,REQUEST_CHOOSE_ESTATE_CODE);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_pay_way:
                Intent intent2 = new Intent(this,ChooseAgentTypeActivity.class);
                intent2.putExtra("title","支付方式");
                // The payment list shown depends on this "type" extra, which is why toggling the
                // transaction type resets the payment.
                intent2.putExtra("type",chooseTransactionType);
                startActivityForResult(intent2,REQUEST_CHOOSE_PAY_WAY_CODE);
                break;
            case R.id.ll_choose_orientation:
                Intent intent3 = new Intent(this,ChooseAgentTypeActivity.class);
                intent3.putExtra("title","朝向");
                startActivityForResult(intent3,REQUEST_CHOOSE_ORIENTATION_CODE);
                break;
            case R.id.ll_choose_decorate:
                Intent intent4 = new Intent(this,ChooseAgentTypeActivity.class);
                intent4.putExtra("title","装修");
                startActivityForResult(intent4,REQUEST_CHOOSE_DECORATE_CODE);
                break;
            case R.id.ll_choose_expire:
                Intent intent5 = new Intent(this,ChooseAgentTypeActivity.class);
                intent5.putExtra("title","产权");
                startActivityForResult(intent5,REQUEST_CHOOSE_EXPIRE_CODE);
                break;
            case R.id.ll_choose_peizhi:
                Intent intent7 = new Intent(this,ChooseConfigureActivity.class);
                intent7.putExtra("title","配置列表");
                startActivityForResult(intent7,REQUEST_CHOOSE_PEIZHI_CODE);
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as backing out of a picker, keeps every field as
        // it was.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_SELECT_ALBUM:
                // Compression runs on a worker thread so that decoding and writing files does not
                // block the screen. The list of finished paths reaches the main thread through the
                // handler.
                if (data != null) {
                    pickedUris = (ArrayList<Uri>) data.getSerializableExtra("android.intent.extra.RETURN_RESULT");
                    final List<String> newlist = new ArrayList<>();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Each URI is resolved to a file path, decoded at reduced size and
                            // written to a new file. A path that cannot be decoded gives a null
                            // bitmap and is skipped, so the list may hold fewer paths than were
                            // picked.
                            for (int i = 0; i < pickedUris.size(); i++) {
                                Uri uri = pickedUris.get(i);
                                String filePath = UriUtils.getPath(PublishHouseActivity.this, uri);
                                //压缩图片
                                Bitmap bitmap2 = decodeSampledBitmapFromResource(filePath, 250, 250);
                                if (bitmap2 == null) {
                                    continue;
                                }
                                ByteArrayOutputStream bos2 = new ByteArrayOutputStream();
                                // PNG is lossless and ignores the quality argument, so the size
                                // drop comes only from the sampled decode.
                                bitmap2.compress(Bitmap.CompressFormat.PNG, 30, bos2);
                                // Each compressed file is named after the current millisecond.
                                File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                                String absolutePath = compressedFile.getAbsolutePath();
                                FileOutputStream stream = null;
                                try {
                                    stream = new FileOutputStream(absolutePath);
                                    stream.write(bos2.toByteArray(), 0, bos2.toByteArray().length);
                                    stream.flush();
                                    // A path is added only after the write has flushed, so a
                                    // failed write drops that image instead of uploading a broken
                                    // file.
                                    newlist.add(absolutePath);
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                } finally {
                                    FileUtil.closeStream(stream);
                                }
                            }
                            // The message is sent even when no image survived; setImages2Local
                            // then starts a chain with nothing queued, which ends at once and
                            // dismisses the dialog.
                            Message message = new Message();
                            message.obj = newlist;
                            message.what = MSG_UPLOAD;
                            handler.sendMessage(message);
                        }
                    }).start();
                }
                break;
            case REQUEST_TAKE_PICTURE:
                // Same compression as the album branch, for the single image the camera wrote to
                // the tempName file.
                final List<String> takelist = new ArrayList<>();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        File temp = FileUtil.getFile(tempName);
                        //压缩图片
                        Bitmap bitmap = decodeSampledBitmapFromResource(temp.getAbsolutePath(), 250, 250);
                        ByteArrayOutputStream bos = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.PNG, 30, bos);
                        File compressedFile = FileUtil.getFile(System.currentTimeMillis() + ".png");
                        String absolutePath = compressedFile.getAbsolutePath();
                        FileOutputStream stream = null;
                        try {
                            stream = new FileOutputStream(absolutePath);
                            stream.write(bos.toByteArray(), 0, bos.toByteArray().length);
                            stream.flush();
                            takelist.add(absolutePath);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            FileUtil.closeStream(stream);
                        }

                        Message message = new Message();
                        message.obj = takelist;
                        message.what = MSG_UPLOAD;
                        handler.sendMessage(message);
                    }
                }).start();
                break;

            case  REQUEST_CHOOSE_ESTATE_CODE://选择楼盘
                // The estate picker returns the estate with its city, district, trading area and
                // address, and all of them replace the current values together.
                if(data!=null){
                    chooseEstateTv.setText(data.getStringExtra("estateName"));
                    chooseEstateId=data.getStringExtra("estateId");
                    cityCode=data.getStringExtra("cityId");
                    cityName=data.getStringExtra("cityName");
                    districtId=data.getStringExtra("districtId");
                    districtName=data.getStringExtra("districtName");
                    tradingId=data.getStringExtra("tradingId");
                    tradingName=data.getStringExtra("tradingName");
                    address=data.getStringExtra("address");
                    tradingTv.setText(data.getStringExtra("districtName")+"-"+data.getStringExtra("tradingName"));
                    chooseEstateTv.setTextColor(getResources().getColor(R.color.text_black));
                    tradingTv.setTextColor(getResources().getColor(R.color.text_black));

                }
                break;
            case REQUEST_CHOOSE_PAY_WAY_CODE:
                if(data!=null){
                    // Choice screens return the stored code as "typePosition" and the display text
                    // as "typeName"; the house source case below reads "typeId" instead.
                    payment_method=data.getStringExtra("typePosition");
                    tv_pay_way.setText(data.getStringExtra("typeName"));
                    tv_pay_way.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_ORIENTATION_CODE:
                if(data!=null){
                    orientation=data.getStringExtra("typePosition");
                    tv_choose_orientation.setText(data.getStringExtra("typeName"));
                    tv_choose_orientation.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_DECORATE_CODE:
                if(data!=null){
                    decorate=data.getStringExtra("typePosition");
                    tv_choose_decorate.setText(data.getStringExtra("typeName"));
                    tv_choose_decorate.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_EXPIRE_CODE:
                if(data!=null){
                    expire=data.getStringExtra("typePosition");
                    tv_choose_expire.setText(data.getStringExtra("typeName"));
                    tv_choose_expire.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_HOUSE_SOURCE_CODE:
                if(data!=null){
                    house_source=data.getStringExtra("typeId");
                    tv_choose_house_source.setText(data.getStringExtra("typeName"));
                    tv_choose_house_source.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_PEIZHI_CODE:
                if(data!=null){
                    // The chosen configurations arrive as a serializable list under the key
                    // "bundle". configList is rebuilt from their tid values, and the row is marked
                    // chosen even when the list is empty.
                    Bundle bundle = data.getExtras();
                    configList.clear();
                    chooseConfigure.clear();
                    chooseConfigure= (List<GetConfigureListResult.DataBean>) bundle.getSerializable("bundle");
                    for (int i =0;i<this.chooseConfigure.size();i++){
                        PublishHouseParams.HrConfigBean configBean = new PublishHouseParams.HrConfigBean();
                        configBean.setConfigid(this.chooseConfigure.get(i).getTid());
                        configList.add(configBean);
                    }

                    tv_choose_peizhi.setText("已选择");
                    tv_choose_peizhi.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_BUSINESS_HOUSE_TYPE_CODE://房屋类型
                if(data!=null){
                    businessType=data.getStringExtra("typePosition");
                    tv_business_house_type.setText(data.getStringExtra("typeName"));
                    tv_business_house_type.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_BUSINESS_FLOOR_CODE://楼层
                if(data!=null){
                    business_floor=data.getStringExtra("typePosition");
                    tv_choose_business_floor.setText(data.getStringExtra("typeName"));
                    tv_choose_business_floor.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_JINJI_CODE://行业禁忌
                if(data!=null){
                    taboo=data.getStringExtra("typePosition");
                    tv_choose_business_jinji.setText(data.getStringExtra("typeName"));
                    tv_choose_business_jinji.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;
            case REQUEST_CHOOSE_CAR_TYPE_CODE://车位类型
                if(data!=null){
                    parking_space=data.getStringExtra("typePosition");
                    tv_choose_car_type.setText(data.getStringExtra("typeName"));
                    tv_choose_car_type.setTextColor(getResources().getColor(R.color.text_black));
                }
                break;

        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast naming the missing
     * field. Selection rows are judged by their placeholder text, so these strings must match the
     * layout and the reset texts exactly; for example, the transaction toggle resets the payment
     * row to "请选择支付方式", which is exactly what the payment check looks for.
     */
    private void checkInput() {
        if(chooseEstateTv.getText().toString().equals("请选择楼盘")){
            showToast("请选择楼盘");
            return;
        }
        if(et_input_money.getText().toString().trim().equalsIgnoreCase("")){
            showToast("请填写金额");
            return;
        }
        if(tv_pay_way.getText().toString().equals("请选择支付方式")){
            showToast("请选择支付方式");
            return;
        }



        // Every type except "3" needs size, orientation and decoration, plus the fields its layout
        // shows: room counts for "1" and "4", depth, width and business floor for "2", floor
        // numbers for "5", and height and taboo for both "2" and "5". Type "3" needs only the
        // parking type.
        if(!publishHouseType.equals("3")){
            if(publishHouseType.equals("2")){
                if(tv_business_house_type.getText().toString().equals("请选择房屋类型")){
                    showToast("请选择房屋类型");
                    return;
                }
            }
            if(et_input_size.getText().toString().trim().equalsIgnoreCase("")){
                showToast("请填写面积");
                return;
            }

            if(publishHouseType.equals("5")){
                if(et_input_floor_now.getText().toString().trim().equalsIgnoreCase("")){
                    showToast("请填写楼层所在层");
                    return;
                }
                if(et_input_floor_all.getText().toString().trim().equalsIgnoreCase("")){
                    showToast("请填写楼层总层数");
                    return;
                }
            }
            if(publishHouseType.equals("1")||publishHouseType.equals("4")) {
                if (et_input_shi.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast("请填写户型室");
                    return;
                }
                if (et_input_ting.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast("请填写户型厅");
                    return;
                }
                if (et_input_wei.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast("请填写户型卫");
                    return;
                }
            }
            if(publishHouseType.equals("2")) {
                if (et_input_jinshen.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast("请填写进深");
                    return;
                }
                if (et_input_menmiankuan.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast("请填写门面宽");
                    return;
                }
            }

            if(publishHouseType.equals("2")||publishHouseType.equals("5")){
                if (et_input_cenggao.getText().toString().trim().equalsIgnoreCase("")) {
                    showToast("请填写层高");
                    return;
                }
            }

            if(tv_choose_orientation.getText().toString().equals("请选择朝向")){
                showToast("请选择朝向");
                return;
            }
            if(publishHouseType.equals("1")||publishHouseType.equals("4")){
                if(et_input_floor_now.getText().toString().trim().equalsIgnoreCase("")){
                    showToast("请填写楼层所在层");
                    return;
                }
                if(et_input_floor_all.getText().toString().trim().equalsIgnoreCase("")){
                    showToast("请填写楼层总层数");
                    return;
                }
            }
            if(publishHouseType.equals("2")){
                if(tv_choose_business_floor.getText().toString().equals("请选择楼层")){
                    showToast("请选择楼层");
                    return;
                }
            }

            if(tv_choose_decorate.getText().toString().equals("请选择装修")){
                showToast("请选择装修");
                return;
            }
            if(publishHouseType.equals("2")||publishHouseType.equals("5")){
                if(tv_choose_business_jinji.getText().toString().equals("请选择行业禁忌")){
                    showToast("请选择行业禁忌");
                    return;
                }
            }


        }else{
            if(tv_choose_car_type.getText().equals("请选择车位类型")){
                showToast("请选择车位类型");
                return;
            }
        }
        // The expire, configuration, label and photo checks apply to every type except that
        // configuration is skipped for "3", whose configuration row is hidden.
        if(tv_choose_expire.getText().toString().equals("请选择产权")){
            showToast("请选择产权");
            return;
        }
        if(!publishHouseType.equals("3")){
            if(tv_choose_peizhi.getText().toString().equals("请选择配置")){
                showToast("请选择配置");
                return;
            }
        }
        if(labelList==null||labelList.size()==0){
            showToast("请选择标签");
            return;
        }
        if(imgUrlList.size()==0){
            showToast("请添加图片");
            return;
        }

        // The owner phone is optional. When filled, it must pass either the mobile or the landline
        // check.
        if(!et_input_owner_phone.getText().toString().trim().equalsIgnoreCase("")){
            if(!(ValidateUtils.isMobileNO(et_input_owner_phone.getText().toString())||
                    ValidateUtils.isPhoneNumber(et_input_owner_phone.getText().toString()))){
                showToast("请填写正确的电话号码");
                return;
            }
        }
        // imgList is rebuilt from imgUrlList on every attempt, so a failed submit followed by a
        // retry sends each photo once, in grid order.
        imgList.clear();
        for(int i =0;i<imgUrlList.size();i++){
            PublishHouseParams.ImageUrlBean imageUrlBean = new PublishHouseParams.ImageUrlBean();
            imageUrlBean.setUrl(imgUrlList.get(i));
            imgList.add(imageUrlBean);
        }
        submit();
    }

    /**
     * Sends every field whatever the type; rows hidden for the type carry empty text or empty
     * codes. The loading dialog is dismissed in every callback, and each success posts its events
     * and closes the screen.
     */
    private void submit() {
        DialogManager.showLoading(this);
        PublishHouseParams params = new PublishHouseParams();
        params.setToken(getToken());
        params.setHousetype(publishHouseType);
        params.setHr_category(chooseTransactionType);
        params.setFloorid(chooseEstateId);
        params.setFloorname(chooseEstateTv.getText().toString());
        params.setCityid(cityCode);
        params.setCityname(cityName);
        params.setDistrictid(districtId);
        params.setDistrictname(districtName);
        params.setTradingid(tradingId);
        params.setTradingname(tradingName);
        // A price that ends in a dot gets a trailing zero, so "12." is sent as "12.0".
        if(et_input_money.getText().toString().endsWith(".")){
            params.setPrice(et_input_money.getText().toString()+"0");
        }else {
            params.setPrice(et_input_money.getText().toString());
        }

        params.setPayment_method(payment_method);
        params.setSize(et_input_size.getText().toString());
        params.setRoom(et_input_shi.getText().toString());
        params.setHall(et_input_ting.getText().toString());
        params.setToilet(et_input_wei.getText().toString());
        params.setOrientation(orientation);
        params.setSunLayers(et_input_floor_all.getText().toString());
        params.setLayers(et_input_floor_now.getText().toString());
        params.setDecorate(decorate);
        params.setExpire(expire);
        params.setImageUrl(imgList);
        params.setHouse_source(house_source);
        params.setFloorNumber(et_input_lou.getText().toString());
        params.setUnit(et_input_danyuan.getText().toString());
        params.setRoomNumber(et_input_shi2.getText().toString());
        params.setOwner_name(et_input_owner_name.getText().toString());
        params.setOwner_phone(et_input_owner_phone.getText().toString());
        if(et_input_remark.getText().toString()!=null){
            params.setRemark(et_input_remark.getText().toString());
        }else{
            params.setRemark("");
        }
        params.setParking_number(et_input_car_number.getText().toString());
        params.setAddress(this.address);
        params.setSerial_number(et_input_serial_number.getText().toString());
        params.setType(this.businessType);
        params.setDepth(et_input_jinshen.getText().toString());
        params.setWidth(et_input_menmiankuan.getText().toString());
        params.setHeight(et_input_cenggao.getText().toString());
        params.setBusiness_floor(business_floor);
        params.setTaboo(taboo);
        params.setParking_space(parking_space);
        params.setLabel(labelList);
        params.setHrConfig(configList);

        PublishReposition reposition = RetrofitManger.initRetrofitJava().create(PublishReposition.class);
        // An edit also sends hrid and calls editHouse, which on success additionally posts
        // RefreshEditHouseManageEvent; a new listing calls publishHouse and posts only
        // UserInfoDataEvent.
        if (edit != null && !edit.equals("")) {
            params.setHrid(hrid);
            reposition.editHouse(params).enqueue(new Callback<PublishHouseResult>() {
                @Override
                public void onResponse(Call<PublishHouseResult> call, Response<PublishHouseResult> response) {
                    DialogManager.dimissDialog();
                    PublishHouseResult body = response.body();
                    if(body!=null){
                        if(body.getFlag()==1){
                            showToast("编辑成功");
                            EventBus.getDefault().post(new RefreshEditHouseManageEvent());
                            EventBus.getDefault().post(new UserInfoDataEvent());
                            finish();
                        }else{
                            showToast(body.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<PublishHouseResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                }
            });
        }else{
            reposition.publishHouse(params).enqueue(new Callback<PublishHouseResult>() {
                @Override
                public void onResponse(Call<PublishHouseResult> call, Response<PublishHouseResult> response) {
                    DialogManager.dimissDialog();
                    PublishHouseResult body = response.body();
                    if(body!=null){
                        if(body.getFlag()==1){
                            showToast("发布成功");
                            EventBus.getDefault().post(new UserInfoDataEvent());
                            finish();
                        }else{
                            showToast(body.getMessage());
                        }
                    }
                }
                @Override
                public void onFailure(Call<PublishHouseResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                }
            });
        }
    }




    /**
     * Reads each queued file into paramsImageByte, shows the loading dialog and starts the upload
     * chain at index 0; the chain dismisses the dialog when it ends or stops.
     */
    private void uploadImage() {
        paramsImageByte.clear();
        for(int i =0;i<datasSelected.size();i++){
            String s = datasSelected.get(i);
            byte[] byteArrayFromFile = FileUtil.getByteArrayFromFile(s);
            paramsImageByte.add(byteArrayFromFile);
        }
        DialogManager.showLoading(this);

        uploadIMGEdit2(datasSelected,0);
    }

    /**
     * Uploads the files one at a time. The next upload starts only from the success callback of
     * the previous one, so the URLs join imgUrlList and the grid in the order the files were
     * queued.
     */
    private void uploadIMGEdit2(final List<String>  imagePaths, final int index) {
        if (index < imagePaths.size()) {
            File file2 = new File(imagePaths.get(index));
            Log.e("============","上传图片地址："+imagePaths.get(index)+",,,file:"+file2);
            Map<String,RequestBody> map = new HashMap<>();
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file2);
            // The map key carries the file name together with the part name "file", and the body
            // is sent as image/png.
            map.put("file\";filename=\"" + file2.getName(),requestBody);
            MeReposition reposition= RetrofitManger.initRetrofitJava2().create(MeReposition.class);
            reposition.uploadImg3("0",map).enqueue(new Callback<UploadImgResult>() {
                @Override
                public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                    UploadImgResult body = response.body();
                    if(body!=null){
                        if(body.getFlag()==1){
                            if(body.getData().getUrl()!=null){
                                imgUrlList.add(body.getData().getUrl());
                                List<String> photoList=new ArrayList<>();
                                photoList.add(body.getData().getUrl());
                                adapter.addData(photoList);
                                // The recursion advances only after the URL has reached both
                                // imgUrlList and the grid, which keeps grid positions equal to
                                // imgUrlList indexes.
                                uploadIMGEdit2(imagePaths, index+1);
                            }
                            Log.e("=============","图片url="+body.getData().getUrl());
                        }else{
                            showToast(body.getMessage());
                        }
                    }
                    // Any response without a usable URL stops the chain: the queue is emptied and
                    // the dialog is dismissed. Photos uploaded before it stay in the grid. With
                    // three files queued and the second rejected, only the first is kept and the
                    // third is never sent.
                    if(body==null||body.getFlag()!=1||body.getData().getUrl()==null){
                        datasSelected.clear();
                        DialogManager.dimissDialog();
                    }
                }
                @Override
                public void onFailure(Call<UploadImgResult> call, Throwable t) {
                    DialogManager.dimissDialog();
                }
            });

        } else {
            // Index past the end: every queued file has been uploaded, so the queue is emptied and
            // the dialog closes.
            LoggerUtils.e("显示原图片上传完毕");
            datasSelected.clear();
            DialogManager.dimissDialog();
        }
    }
    /**
     * The same sequential chain as uploadIMGEdit2, but each step sends one byte array in
     * UploadImgParams, with tempName as the file name for every image.
     */
    private void uploadIMGEdit(final List<byte[]>  paramsImageByte, final int index) {
        if (index < paramsImageByte.size()) {
            UploadImgParams params = new UploadImgParams();
            params.setFile(paramsImageByte.get(index));
            params.setFilename(tempName);
            MeReposition reposition = RetrofitManger.initRetrofitJava().create(MeReposition.class);
            reposition.uploadImg(params).enqueue(new Callback<UploadImgResult>() {
                @Override
                public void onResponse(Call<UploadImgResult> call, Response<UploadImgResult> response) {
                    UploadImgResult body = response.body();
                    if(body!=null){
                        if(body.getFlag()==1){
                            if(body.getData().getUrl()!=null){
                                imgUrlList.add(body.getData().getUrl());
                                List<String> photoList=new ArrayList<>();
                                photoList.add(body.getData().getUrl());
                                adapter.addData(photoList);
                                uploadIMGEdit(paramsImageByte, index+1);
                            }
                            Log.e("=============","图片url="+body.getData().getUrl());
                        }else{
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
     * Accepts the batch only while imgUrlList holds at most 9 URLs; otherwise it shows the
     * nine-photo limit and uploads nothing. The batch replaces anything still queued.
     */
    private void setImages2Local(List<String> result) {
        datasSelected.clear();
        if(imgUrlList.size()<=9){
            datasSelected.addAll(result);
            uploadImage();
        }else{
            showToast("最多添加9张图片");
        }

    }
    /**
     * Opens the viewer on the tapped photo with the full URL list, under the DELETE_PHOTO request
     * code.
     */
    protected void imageBrowerNew(int position, ArrayList<String> urls) {
        Intent intent = new Intent(this, LookPhotoActivity.class);
        intent.putExtra("list", urls);
        intent.putExtra("position", position);
        startActivityForResult(intent, DELETE_PHOTO);
    }
    /**
     * Picks the smaller of the two rounded side ratios so that neither side drops below the
     * requested size. For a 1000 by 800 image and 250 by 250: the height ratio is round(4.0) = 4
     * and the width ratio round(3.2) = 3, so the result is 3. An image already within both bounds
     * gets 1. The decoder reduces the factor to a power of two, so 3 decodes like 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
    /**
     * Two passes: the first sets inJustDecodeBounds, which fills only the width and height without
     * allocating pixels, and the second decodes for real at the computed sample size. For a file
     * that cannot be decoded both passes give nothing, the size stays unknown, the factor stays 1,
     * and the method returns null.
     */
    public static Bitmap decodeSampledBitmapFromResource(String res, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(res, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(res, options);
    }

    /**
     * 标签
     */
    public class NewHouseLabelShowAdapter extends RecyclerView.Adapter{
        private Context context;
        List<HouseSourceLabelResult.DataBean> list;
        public NewHouseLabelShowAdapter(Context context){
            this.context=context;
            list= new ArrayList<>();
        }

        private OnClickLisener onClickLisener;
        public void setOnClickLisener(OnClickLisener onClickLisener){
            this.onClickLisener = onClickLisener;
        }

        /**
         * Appends rather than replaces, so callers load it once per screen.
         */
        public void addData(List<HouseSourceLabelResult.DataBean> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
        public void clear(){
            this.list.clear();
            notifyDataSetChanged();
        }

        public List<HouseSourceLabelResult.DataBean> getList() {
            return list;
        }

        public void setList(List<HouseSourceLabelResult.DataBean> list) {
            this.list = list;
        }
        /**
         * Redraws the whole grid rather than one item, so any flag changes made through getList
         * also show.
         */
        public void setPositionData(int position,HouseSourceLabelResult.DataBean bean) {
            this.list.set(position,bean);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new HuxingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_select_orientation,parent,false));
        }

        /**
         * A checked label is drawn in the main green on the bg_grey2_round1 background, an
         * unchecked one in gray on bg_grey_round1.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holders, int position) {
            HuxingViewHolder holder= (HuxingViewHolder) holders;
            holder.labelTv.setText(list.get(position).getLableName());
            if(list.get(position).isType()){
                holder.labelTv.setTextColor(context.getResources().getColor(R.color.main_green_color));
                holder.labelTv.setBackground(context.getResources().getDrawable(R.drawable.bg_grey2_round1));
            }else{
                holder.labelTv.setTextColor(context.getResources().getColor(R.color.text_grey_5d685e));
                holder.labelTv.setBackground(context.getResources().getDrawable(R.drawable.bg_grey_round1));
            }

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class HuxingViewHolder extends RecyclerView.ViewHolder{
            LinearLayout  itemLL;
            TextView labelTv;
            public HuxingViewHolder(View itemView) {
                super(itemView);
                itemLL= (LinearLayout) itemView.findViewById(R.id.ll_item);
                labelTv = (TextView) itemView.findViewById(R.id.tv_area_name);
                // Taps on the row report the holder's adapter position to the listener, so
                // setOnClickLisener must be called before the grid is shown.
                itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickLisener.onClick(getAdapterPosition());
                    }
                });
            }
        }

    }
    /**
     * Static, so it keeps no reference to the activity beyond the context it is given. Its photos
     * list holds the URLs on show, and one extra cell after them is the add tile.
     */
    public static class MyViewAdapter extends RecyclerView.Adapter<MyViewAdapter.MyViewHolder> {
        Context mContext;
        private List<String> photos = new ArrayList<>();
        private List<PublishHouseParams.ImageUrlBean> list= new ArrayList<>();


        private OnClickLisener onClickLisener;
        public void setOnClickLisener(OnClickLisener onClickLisener){
            this.onClickLisener = onClickLisener;
        }

        private OnIvDeleteListener onIvDeleteListener;

        public void setOnIvDeleteListener(OnIvDeleteListener onIvDeleteListener) {
            this.onIvDeleteListener = onIvDeleteListener;
        }

        public MyViewAdapter(Context mContext) {
            this.mContext = mContext;
        }



        /**
         * Appends, which is why the delete path clears the adapter before refilling it from
         * imgUrlList.
         */
        public void addData(List<String> photos) {
            this.photos.addAll(photos);
            notifyDataSetChanged();
        }

        public void addDatas(List<PublishHouseParams.ImageUrlBean> list) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
        /**
         * Empties both lists so the next addData rebuilds the grid from scratch.
         */
        public void clear(){
            this.photos.clear();
            this.list.clear();
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflating with a null parent means the item root's own layout parameters from the
            // XML are not applied inside the grid.
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.publish_grid_item, null));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The cell just past the last photo is the add tile, without a delete icon. At 9
            // photos that tile is hidden, so at most nine thumbnails and no add tile are shown.
            if (position == photos.size()) {
                holder.iv.setImageResource(R.mipmap.addphoto_publish);
                holder.iv.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.GONE);
                if (photos.size() == 9) {//除去加号进行判断
                    holder.iv.setVisibility(View.GONE);
                    holder.ivDelete.setVisibility(View.GONE);
                }
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                holder.ivDelete.setVisibility(View.VISIBLE);
                // Glide loads the server URL into the thumbnail.
                Glide.with(mContext).load(photos.get(position)).into(holder.iv);

            }

        }

        @Override
        public int getItemCount() {
            // Adds one cell for the add tile. For example, 0 photos give 1 cell, 5 give 6, and 9
            // give 10 with the tile hidden; only 10 photos would give 10 cells with no tile.
            return photos.size() == 10 ? 10 : photos.size() + 1;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView iv;
            ImageView ivDelete;
            ImageView video_play;

            /**
             * Both click listeners report getAdapterPosition to the listeners set by the activity.
             * The delete icon is hidden on the add tile, so delete positions are always photo
             * indexes.
             */
            public MyViewHolder(View itemView) {
                super(itemView);
                iv = (ImageView) itemView.findViewById(R.id.iv_image);
                ivDelete = (ImageView) itemView.findViewById(R.id.icon_delete);
                video_play=(ImageView)itemView.findViewById(R.id.video_play);
                iv.setImageResource(R.mipmap.addphoto_publish);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            onClickLisener.onClick(getAdapterPosition());
                    }
                });
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onIvDeleteListener.onDelete(getAdapterPosition());
                    }
                });


            }

        }

        /**
         * Reports the grid position of the photo whose delete icon was tapped; the activity maps
         * it straight to an index in imgUrlList.
         */
        public interface OnIvDeleteListener {
            void onDelete(int position);
        }
    }
}
