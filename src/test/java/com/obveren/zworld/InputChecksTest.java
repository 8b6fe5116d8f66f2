/*
 * These tests check the rules that account and list screens rely on: the order of the login field
 * checks, the one-place offset between a tapped position and its data index, and the pinyin
 * initials used to index cities. Each test builds an activity with Robolectric and calls the
 * widget or adapter directly. Results are read from the latest toast, from the tapped names
 * collected in order, and from the tags set on the city beans.
 */
package com.obveren.zworld;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.EditText;

import com.obveren.myutils.indexbar.IndexBar.widget.IndexBar;
import com.obveren.myutils.indexbar.cityindex.CityBean;
import com.obveren.myutils.tool.pulltorefresh.PullToRefreshRecyclerView;
import com.obveren.zworld.domain.result.chat.AllUserNotFriendResult;
import com.obveren.zworld.views.activitys.home.AllUserNotFriendListAdapter;
import com.obveren.zworld.views.activitys.home.SearchAllUsersActivity;
import com.obveren.zworld.views.activitys.user.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The input rules and list offsets that the account and list screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class InputChecksTest {

    @Test
    public void loginRefusesAnEmptyOrMalformedPhoneAndAnEmptyPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = login.findViewById(R.id.phonenumber);
        // Each tap reports only the first rule that fails, so the checks run in order: empty
        // phone, then a malformed phone, then an empty password.
        assertEquals("请输入手机号码", tapLogin(login));
        // A number starting 128 is refused, as is the 10-digit 1391234567. The 11-digit
        // 13912345678 passes, so the password check comes next.
        phone.setText("12812345678");
        assertEquals("请填写正确的手机号码", tapLogin(login));
        phone.setText("1391234567");
        assertEquals("请填写正确的手机号码", tapLogin(login));
        phone.setText("13912345678");
        assertEquals("请输入密码", tapLogin(login));
    }

    private static String tapLogin(LoginActivity login) {
        login.findViewById(R.id.btn_login).performClick();
        // Idling the main looper lets the posted toast show before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aTappedRowIsFoundAtItsPositionLessTheRefreshHeader() {
        SearchAllUsersActivity screen = Robolectric.buildActivity(SearchAllUsersActivity.class).setup().get();
        PullToRefreshRecyclerView list = screen.findViewById(R.id.pullToRefreshRecyclerView);
        AllUserNotFriendListAdapter adapter = new AllUserNotFriendListAdapter(screen);
        adapter.setDatas(new ArrayList<>(Arrays.asList(user("7", "张三"), user("8", "李四"))));
        final List<String> tapped = new ArrayList<>();
        // The listener receives the list's position, in which the refresh header is row 0, so 1 is
        // subtracted. Position 2 then maps to index 1, which is 李四.
        adapter.setOnClickListener((position, datas) -> tapped.add(datas.get(position - 1).getUserName()));
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition needs.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_item).performClick();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        // Tapping positions 2 and then 1 records 李四 and then 张三, which shows each tap reaching the
        // matching data item.
        assertEquals(Arrays.asList("李四", "张三"), tapped);
    }

    private static AllUserNotFriendResult.DataBean user(String id, String name) {
        AllUserNotFriendResult.DataBean user = new AllUserNotFriendResult.DataBean();
        user.setUserId(id);
        user.setUserName(name);
        return user;
    }

    @Test
    public void citiesAreIndexedByTheFirstLetterOfTheirPinyin() {
        // The activity only supplies a context for IndexBar.
        SearchAllUsersActivity screen = Robolectric.buildActivity(SearchAllUsersActivity.class).setup().get();
        List<CityBean> cities = new ArrayList<>();
        for (String name : new String[]{"北京", "上海", "Aba", "3号城"}) {
            CityBean city = new CityBean();
            city.setCity(name);
            cities.add(city);
        }
        // Setting the source data writes each bean's index tag in place, so the list is read back
        // directly.
        new IndexBar(screen).setmSourceDatas(cities);
        assertEquals("B", cities.get(0).getBaseIndexTag());
        assertEquals("S", cities.get(1).getBaseIndexTag());
        assertEquals("A", cities.get(2).getBaseIndexTag());
        // A Latin name keeps its own first letter, and a name that starts with a digit is filed
        // under "#".
        assertEquals("#", cities.get(3).getBaseIndexTag());
    }
}
