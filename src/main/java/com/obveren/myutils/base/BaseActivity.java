/*
 * Base activity that registers itself in the shared ActivityTask stack for its lifetime and fixes
 * the setup order: setLayoutId, then initVariables, then initViews. It shows toasts through
 * Toaster, sets a toolbar title by id, and finishes activities by class or all at once. Subclasses
 * must also supply the IUserState methods.
 */
package com.obveren.myutils.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.obveren.myutils.ActivityTask;
import com.obveren.myutils.R;
import com.obveren.myutils.tool.Toaster;

import java.util.ArrayList;

public abstract class BaseActivity extends AppCompatActivity implements IToaster, IUserState {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed before the layout is set, so the activity is already in the stack while
        // initVariables and initViews run.
        ActivityTask.getStackInstance().push(this);
        setContentView(setLayoutId());
        initVariables();
        initViews();
    }

    @Override
    protected void onDestroy() {
        ActivityTask.getStackInstance().remove(this);
        super.onDestroy();
    }

    /**
     * 布局id
     */
    protected abstract int setLayoutId();

    /**
     * 读取传入的数据
     */
    public abstract void initVariables();

    /**
     * 初始化控件
     */
    public abstract void initViews();

    @Override
    public void showToast(String toast) {
        new Toaster(getApplicationContext(), toast).showLoading();
    }

    /**
     * 设置标题栏文字
     */
    public void setToolbarTitle(String title) {
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarTitle.setText(title);
    }

    public void finishCurrentActivity() {
        finish();
    }

    /**
     * 关闭指定类的Activity
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy so removals from the shared stack cannot disturb the loop; exact class
        // equality means subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(ActivityTask.getStackInstance())) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭所有Activity
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(ActivityTask.getStackInstance())) {
            activity.finish();
        }
        // The stack is emptied at once; each later onDestroy then removes an element that is
        // already gone.
        ActivityTask.getStackInstance().clear();
    }
}
