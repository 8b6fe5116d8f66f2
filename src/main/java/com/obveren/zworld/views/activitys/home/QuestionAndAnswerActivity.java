/*
 * Hosts two tabs that share one container, switching between SystemQAFragment and MyQAFragment. On
 * start it looks both up by tag, so fragments the FragmentManager restored after recreation are
 * reused instead of being added again. Only the system fragment is added up front; MyQAFragment is
 * created on the first tap of its tab. Each tab click recolors both labels, swaps which underline
 * is visible, then hides the other fragment and shows or adds the chosen one in a single
 * transaction.
 */
package com.obveren.zworld.views.activitys.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.zworld.R;

public class QuestionAndAnswerActivity extends CustomBaseActivity {
    @BindView(R.id.tv_system_QA)
    TextView systemQATv;
    @BindView(R.id.tv_my_QA)
    TextView myQATv;
    @BindView(R.id.line_system_QA)
    TextView systemQALine;
    @BindView(R.id.line_my_QA)
    TextView myQALine;

    SystemQAFragment systemQAFragment;
    MyQAFragment myQAFragment;
    FragmentManager fragmentManager;
    /**
     * Used only for the initial add in initView; tab clicks start their own local transactions.
     */
    FragmentTransaction fragmentTransaction;
    /**
     * Set only when an existing fragment is shown again, not when one is newly added.
     */
    Fragment currentFragment;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_question_and_answer;
    }

    @Override
    public void initVariables() {
        //设置隐藏输入法
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        fragmentManager=getSupportFragmentManager();
        // These tags must match the ones passed to add(), or restored fragments would not be found
        // and duplicates would pile up in the container.
        systemQAFragment=(SystemQAFragment)fragmentManager.findFragmentByTag("SystemQAFragment");
        myQAFragment=(MyQAFragment)fragmentManager.findFragmentByTag("MyQAFragment");
        // On a fresh launch this adds the system tab. After recreation the restored instance is
        // kept, and no second copy is added.
        if (systemQAFragment==null){
            fragmentTransaction=fragmentManager.beginTransaction();
            systemQAFragment=new SystemQAFragment();
            fragmentTransaction.add(R.id.ll_fragment_container,systemQAFragment,"SystemQAFragment");
            fragmentTransaction.commit();
        }
    }

    @OnClick({R.id.back, R.id.ll_system_QA, R.id.ll_my_QA})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_system_QA:
                systemQATv.setTextColor(getResources().getColor(R.color.white));
                systemQALine.setVisibility(View.VISIBLE);
                myQATv.setTextColor(getResources().getColor(R.color.text_grey_9ec6b0));
                myQALine.setVisibility(View.INVISIBLE);

                // Hiding and showing in one transaction means a single commit swaps the visible
                // tab with no frame where both or neither are shown.
                FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
                hideFragment(myQAFragment,fragmentTransaction);
                if (systemQAFragment==null){
                    systemQAFragment=new SystemQAFragment();
                    fragmentTransaction.add(R.id.ll_fragment_container,systemQAFragment,"SystemQAFragment");
                }else{
                    currentFragment=systemQAFragment;
                    fragmentTransaction.show(currentFragment);
                }
                fragmentTransaction.commit();
                break;
            case R.id.ll_my_QA:
                systemQATv.setTextColor(getResources().getColor(R.color.text_grey_9ec6b0));
                systemQALine.setVisibility(View.INVISIBLE);
                myQATv.setTextColor(getResources().getColor(R.color.white));
                myQALine.setVisibility(View.VISIBLE);
                FragmentTransaction  fragmentTransaction2=fragmentManager.beginTransaction();
                hideFragment(systemQAFragment,fragmentTransaction2);
                // The first tap adds MyQAFragment, which is visible once added. Later taps only
                // show the kept instance, so its state survives switching.
                if (myQAFragment==null){
                    myQAFragment=new MyQAFragment();
                    fragmentTransaction2.add(R.id.ll_fragment_container,myQAFragment,"MyQAFragment");
                }else{
                    currentFragment=myQAFragment;
                    fragmentTransaction2.show(currentFragment);
                }
                fragmentTransaction2.commit();
                break;
        }
    }
    /**
     * The null check covers MyQAFragment, which does not exist until its tab has been opened once.
     */
    private void hideFragment(Fragment fragment, FragmentTransaction ft) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }
}
