/*
 * Reports player account, purchase, quest and custom events to the Reyun Tracking SDK through one
 * shared instance. Each method passes its arguments straight to the Tracking call of the same name
 * and fills the fields the caller does not supply with fixed values.
 */
package org.cocos2dx.javascript.sdk.reyun;

import com.reyun.game.sdk.Tracking;

import java.util.Map;

public class ReyunManager {

    /**
     * Stays null until the first getInstance call creates the instance, and every later call
     * returns that same object.
     */
    private static ReyunManager _instance = null;

    public static ReyunManager getInstance()
    {
        if (_instance == null)
        {
            _instance = new ReyunManager();
        }
        return _instance;
    }

    /*
     * 用户注册。参数说明：<br>
     * * accountId： 用户帐号ID，String类型；<br>
     * * accountType：帐号类型，String类型；<br>
     * 性别固定传 Tracking.Gender.F，其余字段传固定值<br>
     */
    public void setRegisterWithAccountID(String accountId, String accountType){
        Tracking.setRegisterWithAccountID( accountId, accountType, Tracking.Gender.F, "0", "1", "0");
    }

    /*
     * 用户登录。参数说明：<br>
     * * accountId： 用户帐号ID，String类型；<br>
     * * level：游戏等级，int类型；<br>
     * 性别固定传 Tracking.Gender.F，其余字段传"0"<br>
     */
    public void setLoginWithAccountID(String accountId, int level){
        Tracking.setLoginWithAccountID( accountId, level, "0", "0", Tracking.Gender.F, "0");
    }

    /*
     * 游戏货币购买道具操作接口
     * 参数说明：<br>
     * * itemName： 道具名称，String类型；<br>
     * * itemAmount:本次购买道具的数量，int类型<br>
     * * itemTotalPrice:本次购买支付的货币总量，数值类型<br>
     */
    public void setEconomy(String itemName, int itemAmount, float itemTotalPrice){
        // Every purchase is sent with the same trailing argument 1, and callers have no way to
        // change it.
        Tracking.setEconomy( itemName, itemAmount, itemTotalPrice, 1);
    }

    /*
     * 任务状态变化时调用的接口
     * 参数说明：<br>
     * * questId： 任务ID，String类型；<br>
     * * status: 任务状态，Tracking.QuestStatus类型；<br>
     * * questType： 任务类型，String类型；<br>
     */
    public  void setQuest( String questId,  Tracking.QuestStatus status,  String questType){
        // As in setEconomy, the last argument is always 1, whatever the quest or status.
        Tracking.setQuest( questId, status, questType, 1);
    }

    /*
     * 记录自定义事件
     * 参数说明：<br>
     * * eventName： 事件名，String类型；<br>
     * * extra：事件的键值数据。
     */
    public void setEvent( String eventName,  Map extra){
        // The map is handed over as a raw, untyped Map, just as the caller built it.
        Tracking.setEvent( eventName, extra);
    }
}
