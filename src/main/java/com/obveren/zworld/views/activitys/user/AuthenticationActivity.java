/*
 * Screen with seven text fields bound by ButterKnife and a submit button. The submit button's
 * clicks go to the empty onClick(), and a back layout closes the screen.
 */
package com.obveren.zworld.views.activitys.user;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

public class AuthenticationActivity extends CustomBaseActivity {
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_id_number)
    EditText edIdNumber;
    @BindView(R.id.ed_contact_mode)
    EditText edContactMode;
    @BindView(R.id.ed_company_address)
    EditText edCompanyAddress;
    @BindView(R.id.ed_company_name)
    EditText edCompanyName;
    @BindView(R.id.ed_quarters)
    EditText edQuarters;
    @BindView(R.id.ed_personal_info)
    EditText edPersonalInfo;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Binding must come first, because the annotated EditText fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        setToolbarTitle("向导认证");
        // back is looked up by hand rather than bound, and it is cast to LinearLayout. A layout
        // that declares it as another view type fails here with ClassCastException.
        LinearLayout back =(LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
    }
}
