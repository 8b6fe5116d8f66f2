/*
 * Handles push broadcasts: the message extra is parsed as JSON, and its title decides which
 * EventBus refresh events are posted and whether a notification is shown. When the ActivityTask
 * stack is non-empty, each known title posts RefreshSysNotReadEvent, shows a notification through
 * showNitification and may post further events, gated by screen-open flags stored in Remember.
 * Titles it does not know show nothing in that case. When the stack is empty, every title except
 * Login_OutMsg gets a notification. Text that is not valid JSON is shown raw through notifi, and
 * exitTrue clears the stored login state.
 */
package com.obveren.zworld.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.tumblr.remember.Remember;
import com.obveren.myutils.ActivityTask;
import com.obveren.zworld.R;
import com.obveren.zworld.domain.event.RefreshAgentListEvent;
import com.obveren.zworld.domain.event.RefreshAuthenticationFeeEvent;
import com.obveren.zworld.domain.event.RefreshMsgFriendListEvent;
import com.obveren.zworld.domain.event.RefreshNearbyAgentListEvent;
import com.obveren.zworld.domain.event.RefreshSysMsgEvent;
import com.obveren.zworld.domain.event.RefreshSysNotReadEvent;
import com.obveren.zworld.domain.event.UserInfoDataEvent;
import com.obveren.zworld.utils.YunBaUtils;
import com.obveren.zworld.views.activitys.MainActivity;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;

import org.json.JSONException;
import org.json.JSONObject;

public class YunBaReceiver extends BroadcastReceiver {

    /**
     * Set at the start of each onReceive so that exitTrue, which takes no context argument, can
     * unsubscribe push topics; it stays null until a broadcast arrives.
     */
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {

        mContext = context;
        Log.e("====", "YunBaReceiver");
        // Only the message-received action is handled; a broadcast with any other action falls
        // through and has no effect.
        if ("io.yunba.android.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
            String msg = intent.getStringExtra("message");
            Log.e("推送的消息内容：",msg);
            try {
                // The message must be a JSON object; anything else throws JSONException and lands
                // in the catch below, which shows the raw text instead.
                JSONObject jsonObject = new JSONObject(msg);
                // optString returns an empty string for a missing key, so a message without a
                // title matches none of the title cases below.
                String title = jsonObject.optString("title");
                String content = jsonObject.optString("content");
                // A non-empty activity stack is taken as the app being open, and only this branch
                // posts refresh events.
                if(!ActivityTask.getStackInstance().isEmpty()) {//程序有打开
                    Log.e("=========","在桌面");
                    if(title!=null&&title.equals("AgentMan_Wait")) {//经纪人认证等待审核
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        return;
                    }
                    if(title!=null&&title.equals("AgentMan_Accept")) {//经纪人认证通过
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        // The flag is read with a default of false, so if it was never stored no
                        // fee refresh is posted.
                        boolean AuthenticationFeeActivity_is_open = Remember.getBoolean("AuthenticationFeeActivity_is_open",false);
                        if(AuthenticationFeeActivity_is_open){//项目列表打开了
                            EventBus.getDefault().post(new RefreshAuthenticationFeeEvent());
                        }
                        //刷新个人信息
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        return;
                    }
                    if(title!=null&&title.equals("AgentMan_Reject")) {//经纪人认证拒绝
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class, content);
                        boolean AuthenticationFeeActivity_is_open = Remember.getBoolean("AuthenticationFeeActivity_is_open", false);
                        if (AuthenticationFeeActivity_is_open) {//项目列表打开了
                            EventBus.getDefault().post(new RefreshAuthenticationFeeEvent());
                        }
                        //刷新个人信息
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        return;
                    }
                    if(title!=null&&title.equals("AgentMan_Expiring")) {//经纪人资质即将到期
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        return;
                    }
                    if(title!=null&&title.equals("AgentMan_Expired")) {//经纪人资质已到期
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        //刷新个人信息
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        return;
                    }
                    if(title!=null&&title.equals("Friend_Apply")) {//好友申请
                        // Each of the four screen refreshes below depends only on its own Remember
                        // flag; for example, with only AgentFragment_is_open true this branch
                        // posts RefreshSysNotReadEvent, RefreshAgentListEvent and
                        // UserInfoDataEvent, plus the notification.
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        //对应4个界面的刷新
                        boolean SysMsgActivity_is_open = Remember.getBoolean("SystemMsgActivity_is_open",false);
                        if(SysMsgActivity_is_open){//系统消息打开了
                            EventBus.getDefault().post(new RefreshSysMsgEvent());
                        }
                        boolean MsgFriendFragment_is_open = Remember.getBoolean("MsgFriendFragment_is_open",false);
                        if(MsgFriendFragment_is_open){//新朋友打开了
                            EventBus.getDefault().post(new RefreshMsgFriendListEvent());
                        }
                        boolean AgentFragment_is_open = Remember.getBoolean("AgentFragment_is_open",false);
                        if(AgentFragment_is_open){//经纪人打开了
                            EventBus.getDefault().post(new RefreshAgentListEvent());
                        }
                        boolean SearchNearbyAgentActivity_is_open = Remember.getBoolean("SearchNearbyAgentActivity_is_open",false);
                        if(SearchNearbyAgentActivity_is_open){//附近经纪人打开了
                            EventBus.getDefault().post(new RefreshNearbyAgentListEvent());
                        }
                        //刷新个人信息
                        EventBus.getDefault().post(new UserInfoDataEvent());
                        return;
                    }
                    if(title!=null&&title.equals("HouseDic_Subscribe")) {//楼盘订阅
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        return;
                    }
                    if(title!=null&&title.equals("HouseResource_Match")) {//房源匹配
                        EventBus.getDefault().post(new RefreshSysNotReadEvent());
                        showNitification(context, MainActivity.class,content);
                        return;
                    }
                    // Login_OutMsg returns silently in both branches, and a title matching none of
                    // these cases also ends without a notification while the app is open.
                    if(title!=null&&title.equals("Login_OutMsg")) {//账号被顶了
                        return;
                    }
                }else{   //程序没有打开
                    if(title!=null&&title.equals("Login_OutMsg")) {//账号被顶了
                        return;
                    }
                    // With the app closed, no refresh events are posted and the notification is
                    // the only effect, whatever the title.
                    showNitification(context, MainActivity.class,content);
                }

            }catch (JSONException e){
                // Falls back to the fixed-id notification with a fixed title and the undecoded
                // message as its body.
                notifi(context,"系统消息",msg);
                e.printStackTrace();
            }
        }
    }
    /**
     * 处理notification
     */
    public void notifi(Context context, String title, String body) {
        // 通过该函数来获取到通知栏的控制服务
        NotificationManager manger = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);// 获取Notification实例
        builder.setSmallIcon(R.mipmap.logoicon72);
        builder.setTicker("零点家天下");
        builder.setContentText(body);
        builder.setContentTitle(title);
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_NO_CLEAR;// 通知不可被清除
        // The fixed id 1 makes each fallback notification replace the previous one instead of
        // stacking, so only the latest unparsed message stays visible.
        manger.notify(1, notification);
    }
    /**
     * Posts an auto-cancelling notification with the default sound; tapping it opens clss with
     * MainActivity's declared parent activities beneath it, so Back follows that parent chain.
     */
    public void showNitification(Context context, Class clss,String content){
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent resultIntent = new Intent(context, clss);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);

        // Request code 0 with FLAG_UPDATE_CURRENT means notifications for the same clss share one
        // PendingIntent, which is updated in place rather than created anew.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification normalNoti = new NotificationCompat.Builder(context)
                .setTicker("零点家天下")
                .setAutoCancel(true)
                .setContentTitle("零点家天下")
                .setContentText(content)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setSmallIcon(R.mipmap.logoicon72)
                .setContentIntent(resultPendingIntent)
                .build();

        // Casting the millisecond clock to int keeps its low 32 bits, so notifications posted in
        // different milliseconds get their own ids and stack. Two posted in the same millisecond
        // share an id, and the later one replaces the first.
        int notufyId =(int) (System.currentTimeMillis());
        manager.notify(notufyId, normalNoti);
    }
    /**
     * Logs the user out locally: unsubscribes the user's push topic, blanks the stored session,
     * profile and city keys, and logs out of RongIM. user_id must be read before it is blanked
     * below, because the topic name is built from it; an empty id skips the unsubscribe.
     */
    private void exitTrue(){
        String userId = Remember.getString("user_id", "");
        if (userId != null && !userId.equals("")) {
            YunBaUtils.unSubscribeAllTopic(mContext, "ZeroWorld_" + userId);
        }
        Remember.putBoolean("login_status", false);
        Remember.putString("token_value", "");
        Remember.putString("rongtoken","");
        Remember.putString("user_id", "");
        Remember.putBoolean("is_agent", false);
        Remember.putString("user_name", "");
        Remember.putString("choose_city_name","");
        Remember.putString("choose_city_code","");
        Remember.putString("Maps","");
        Remember.putString("city_name","");
        RongIM.getInstance().logout();
    }
}
